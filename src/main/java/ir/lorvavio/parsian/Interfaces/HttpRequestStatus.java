/*
 * Callback delivering an integer request status together with a result string.
 */
package ir.lorvavio.parsian.Interfaces;

public interface HttpRequestStatus {
    void OperationResult(int callingDetailStatus, String retObj);
}
