/*
 * Stand-in for JavaPOS's event base class (jpos.events.JposEvent), as the Bixolon Android SDK ships
 * it (a device SDK that no package registry serves).
 */
package jpos.events;

import java.util.EventObject;

public class JposEvent extends EventObject {
    public JposEvent(Object source) {
        super(source);
    }
}
