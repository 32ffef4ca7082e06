/*
 * Plain holder of string fields describing one error and the user and app reporting it.
 */
package ir.lorvavio.parsian.hmodels;

public class LogModel {
    public String ErrorException;
    public String ErrorMessage;
    public String ErrorLocal;
    public String UserName;
    public String UserId;
    public String ClientType;
    public String AppName;
}
