/*
 * Stand-in for JavaPOS's jpos.events.OutputCompleteEvent, as the Bixolon Android SDK ships it (a device SDK that
 * no package registry serves).
 */
package jpos.events;

public class OutputCompleteEvent extends JposEvent {
    private final int outputID;

    public OutputCompleteEvent(Object source, int outputID) {
        super(source);
        this.outputID = outputID;
    }

    public int getOutputID() {
        return outputID;
    }
}
