/*
 * Carries three account codes and a date range; each COLUMN_ constant names the JSON key that
 * AccountCard's conversion methods use for the field beside it.
 */
package ir.lorvavio.parsian.models.parsian;

public class AccountRequest {
    public static final String COLUMN_KolCode = "KolCode";
    public int KolCode;
    public static final String COLUMN_MoeenCode = "MoeenCode";
    public int MoeenCode;
    public static final String COLUMN_TafsiliCode = "TafsiliCode";
    public int TafsiliCode;
    public static final String COLUMN_SDate = "SDate";
    public String SDate;
    public static final String COLUMN_EDate = "EDate";
    public String EDate;

}
