/*
 * Holds one line of a goods card: the factor number, kind and date, the goods code, price,
 * quantity in Tedad, discount, the Sanad_Num value and an Acc string. All fields go through plain
 * accessors with no checks and no derived values, so any arithmetic such as price times quantity
 * is left to callers.
 */
package ir.lorvavio.parsian.models.parsian;

public class EntityGoodCard {

    int Factor_num;
    int factorKind;
    String Factor_Date;
    long GoodsCode;
    double Price;
    /**
     * Kept as a double, so fractional quantities are stored as given.
     */
    double Tedad;
    double GoodsDiscont;
    int Sanad_Num;
    String Acc;

    public int getFactor_num() {
        return Factor_num;
    }

    public void setFactor_num(int factor_num) {
        Factor_num = factor_num;
    }

    public int getFactorKind() {
        return factorKind;
    }

    public void setFactorKind(int factorKind) {
        this.factorKind = factorKind;
    }

    public String getFactor_Date() {
        return Factor_Date;
    }

    public void setFactor_Date(String factor_Date) {
        Factor_Date = factor_Date;
    }

    public long getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(long goodsCode) {
        GoodsCode = goodsCode;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getTedad() {
        return Tedad;
    }

    public void setTedad(double tedad) {
        Tedad = tedad;
    }


    public double getGoodsDiscont() {
        return GoodsDiscont;
    }

    public void setGoodsDiscont(double goodsDiscont) {
        GoodsDiscont = goodsDiscont;
    }

    public int getSanad_Num() {
        return Sanad_Num;
    }

    public void setSanad_Num(int sanad_Num) {
        Sanad_Num = sanad_Num;
    }

    public String getAcc() {
        return Acc;
    }

    public void setAcc(String acc) {
        Acc = acc;
    }

    /**
     * Lists every field; string fields are wrapped in single quotes, so a null Factor_Date or Acc
     * shows as 'null'.
     */
    @Override
    public String toString() {
        return "EntityGoodCard{" +
                "Factor_num=" + Factor_num +
                ", factorKind=" + factorKind +
                ", Factor_Date='" + Factor_Date + '\'' +
                ", GoodsCode=" + GoodsCode +
                ", Price=" + Price +
                ", Tedad=" + Tedad +
                ", GoodsDiscont=" + GoodsDiscont +
                ", Sanad_Num=" + Sanad_Num +
                ", Acc='" + Acc + '\'' +
                '}';
    }
}
