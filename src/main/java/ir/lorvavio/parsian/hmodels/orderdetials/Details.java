/*
 * Public fields only; checks are held both as a String and as a list of Check, and the new
 * customer both as a String and as a NewCustomer.
 */
package ir.lorvavio.parsian.hmodels.orderdetials;

import java.util.List;

public class Details {
    public String Checks;
    public String BankCode;
    public String SanCode;
    public List<Check> checks;
    public double Daryaft_Bank;
    public double Daryaft_Hand;
    public String Signature;
    public String NewCustomer;
    public NewCustomer newCustomer;
    public String Type;
    public String Des;
    public int Tasvieh;
    public int FKinde;
}
