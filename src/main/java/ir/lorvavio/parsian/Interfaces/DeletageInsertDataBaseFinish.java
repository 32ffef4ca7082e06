/*
 * Callback fired when a database insert finishes, given the action code.
 */
package ir.lorvavio.parsian.Interfaces;

public interface DeletageInsertDataBaseFinish {

    void InsertDataBaseFinishEvent(int action);
}
