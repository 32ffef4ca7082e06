/*
 * Callback receiving an integer action result and an untyped payload object.
 */
package ir.lorvavio.parsian.Interfaces;

public interface ActionResultOperationDeletage {
    void ActionResult(int Action_Result, Object obj);
}
