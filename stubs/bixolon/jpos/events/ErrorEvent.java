/*
 * Stand-in for JavaPOS's jpos.events.ErrorEvent, as the Bixolon Android SDK ships it (a device SDK
 * that no package registry serves).
 */
package jpos.events;

public class ErrorEvent extends JposEvent {
    private final int errorCode;
    private final int errorCodeExtended;
    private final int errorLocus;
    private final int errorResponse;

    public ErrorEvent(Object source, int errorCode, int errorCodeExtended, int errorLocus, int errorResponse) {
        super(source);
        this.errorCode = errorCode;
        this.errorCodeExtended = errorCodeExtended;
        this.errorLocus = errorLocus;
        this.errorResponse = errorResponse;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getErrorCodeExtended() {
        return errorCodeExtended;
    }

    public int getErrorLocus() {
        return errorLocus;
    }

    public int getErrorResponse() {
        return errorResponse;
    }
}
