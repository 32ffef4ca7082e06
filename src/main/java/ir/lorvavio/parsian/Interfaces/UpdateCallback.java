/*
 * Single-method callback through which a caller is handed a Response.
 */
package ir.lorvavio.parsian.Interfaces;

import ir.lorvavio.parsian.hmodels.Response;

public interface UpdateCallback {
    void onUpdateChecked(Response response);
}
