package ir.lorvavio.parsian.hmodels.orderdetials;

/**
 * Public fields only; Lat and Lang are doubles, while the phone fields are Strings.
 */
public class NewCustomer {
    public String HCode;
    public String MelliCode;
    public int KolCode;
    public int MoeenCode;
    public String Name;
    public String Tel;
    public String Mobile;
    public String Eghtesad;
    public String Des;
    public String Other;
    public double Lat;
    public double Lang;
}
