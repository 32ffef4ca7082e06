/*
 * Stand-in for JavaPOS's jpos.JposException, as the Bixolon Android SDK ships it (a device SDK that
 * no package registry serves).
 */
package jpos;

public class JposException extends Exception {
    private final int errorCode;

    public JposException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
