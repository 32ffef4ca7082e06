/*
 * Holds totals for one goods code: SumKol, Enter and Outed, all doubles. It only stores what
 * callers set and computes nothing, so nothing here keeps SumKol in step with the other two.
 */
package ir.lorvavio.parsian.models.parsian;

public class EntityAccGoodsCard {

    long GoodsCode;
    double SumKol;
    double Enter;
    double Outed;

    public long getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(long goodsCode) {
        GoodsCode = goodsCode;
    }

    public double getSumKol() {
        return SumKol;
    }

    public void setSumKol(double sumKol) {
        SumKol = sumKol;
    }

    public double getEnter() {
        return Enter;
    }

    public void setEnter(double enter) {
        Enter = enter;
    }

    public double getOuted() {
        return Outed;
    }

    public void setOuted(double outed) {
        Outed = outed;
    }

}
