/*
 * Bundles one FactorHead, its FactorRow list and a Details object in public fields.
 */
package ir.lorvavio.parsian.hmodels.orderdetials;

import java.util.List;

public class DCompressFactorHead {
    public Details Details;
    public ir.lorvavio.parsian.hmodels.orderdetials.FactorHead FactorHead;
    public List<ir.lorvavio.parsian.hmodels.orderdetials.FactorRow> FactorRows;
}
