/*
 * Stand-in for JavaPOS's jpos.events.DirectIOEvent, as the Bixolon Android SDK ships it (a device
 * SDK that no package registry serves).
 */
package jpos.events;

public class DirectIOEvent extends JposEvent {
    private final int eventNumber;
    private final int data;
    private final Object object;

    public DirectIOEvent(Object source, int eventNumber, int data, Object object) {
        super(source);
        this.eventNumber = eventNumber;
        this.data = data;
        this.object = object;
    }

    public int getEventNumber() {
        return eventNumber;
    }

    public int getData() {
        return data;
    }

    public Object getObject() {
        return object;
    }
}
