/*
 * Plain holder with public fields and no behaviour: seven Strings, seven ints and one double.
 */
package ir.lorvavio.parsian.hmodels.orderdetials;

/**
 * GD="1385/04/27",ED="1385/04/27",RD="1385/04/27",
 * BK="1",AC="2",CN="3",BT=1101, K=310807,T=1,M=2
 */
public class Check {
    public String GD;
    public String ED;
    public String RD;
    public String BK;
    public String AC;
    public String CN;
    public String CM;
    public int BT;
    public int K;
    public int T;
    public int M;
    public int BM;
    public int BKK;
    public int CK;
    public double MY;
}
