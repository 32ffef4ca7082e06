package ir.lorvavio.parsian.pos.dralero.model;

/**
 * The update server's acknowledgement of a reported update status.
 */
public class UpdateStatusResponse {
    private boolean success;
}
