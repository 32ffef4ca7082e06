/*
 * Public fields with no methods; the ints and doubles default to 0 and the Strings to null until a
 * caller sets them.
 */
package ir.lorvavio.parsian.hmodels.orderdetials;

public class FactorHead {
    public int Number;
    public String Factor_Date;
    public int Factor_Num;
    public double FVatValue;
    public int StrhCode;
    public int StrhCodeDest;
    public int Dealer_K;
    public int Dealer_M;
    public int Dealer_T;
    public int Acc_K;
    public int Acc_M;
    public int Acc_T;
    public int FactorKind;
    public int PrintCount;
    public String Factor_Time;
    public int DealTasvieh;
    public double AvarezKolValue;
    public double FDiscont;
}
