/*
 * Holds a FactorHead and its rows, with details kept both as a Details object and as a String
 * field.
 */
package ir.lorvavio.parsian.hmodels.orderdetials;

import java.util.List;

public class DCompressFactorHead1 {
    public ir.lorvavio.parsian.hmodels.orderdetials.FactorHead FactorHead;
    public Details details;
    public List<ir.lorvavio.parsian.hmodels.orderdetials.FactorRow> FactorRows;
    public String Details;
}
