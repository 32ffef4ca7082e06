/*
 * Stand-in for JavaPOS's jpos.events.DataEvent, as the Bixolon Android SDK ships it (a device SDK that
 * no package registry serves).
 */
package jpos.events;

public class DataEvent extends JposEvent {
    private final int status;

    public DataEvent(Object source, int status) {
        super(source);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
