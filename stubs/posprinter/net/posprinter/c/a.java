/*
 * Stand-in for the Xprinter SDK (net.posprinter), a device SDK that no package registry serves; the app carries one of its classes, POSConnect.
 * The serial port finder (the SDK's class c.a): the serial devices under /dev.
 */
package net.posprinter.c;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class a {
    public String[] a() {
        List<String> ports = new ArrayList<>();
        String[] names = new File("/dev").list();
        if (names != null) {
            for (String n : names) {
                if (n.startsWith("ttyS") || n.startsWith("ttyUSB") || n.startsWith("ttyACM")) ports.add("/dev/" + n);
            }
        }
        return ports.toArray(new String[0]);
    }
}
