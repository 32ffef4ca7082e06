/*
 * Holds one row of a FactorHead's rows as public fields, each paired with a getter and setter.
 * Because the fields are public, callers can skip the accessors, and the setters store values
 * without checks.
 */
package ir.lorvavio.parsian.hmodels.orderdetials;

public class FactorRow {
    /**
     * Held as long, so codes above the int range fit here.
     */
    public long GoodsCode;
    /**
     * Held as double, so fractional values are possible here as well as in the price and discount
     * fields.
     */
    public double Tedad;
    public double Price;
    public double Discont;
    public String GoodsComment;
    public double VatValue;
    public double AvarezRowValue;

    public long getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(long goodsCode) {
        GoodsCode = goodsCode;
    }

    public double getTedad() {
        return Tedad;
    }

    public void setTedad(double tedad) {
        Tedad = tedad;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getDiscont() {
        return Discont;
    }

    public void setDiscont(double discont) {
        Discont = discont;
    }

    public String getGoodsComment() {
        return GoodsComment;
    }

    public void setGoodsComment(String goodsComment) {
        GoodsComment = goodsComment;
    }

    public double getVatValue() {
        return VatValue;
    }

    public void setVatValue(double vatValue) {
        VatValue = vatValue;
    }

    public double getAvarezRowValue() {
        return AvarezRowValue;
    }

    public void setAvarezRowValue(double avarezRowValue) {
        AvarezRowValue = avarezRowValue;
    }
}
