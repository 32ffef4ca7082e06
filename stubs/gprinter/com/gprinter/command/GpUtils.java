/*
 * Stand-in for the GPrinter SDK's byte helper, a device SDK that no package registry serves.
 */
package com.gprinter.command;

import java.util.Vector;

public class GpUtils {
    public static byte[] ByteTo_byte(Vector<Byte> vector) {
        byte[] out = new byte[vector.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = vector.get(i);
        }
        return out;
    }
}
