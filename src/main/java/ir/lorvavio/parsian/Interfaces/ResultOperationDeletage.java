/*
 * Callback delivering a Response along with an integer action code and an untyped payload.
 */
package ir.lorvavio.parsian.Interfaces;

import ir.lorvavio.parsian.hmodels.Response;

public interface ResultOperationDeletage {
    void OperationResult(Response response, int actionResult, Object obj);
}
