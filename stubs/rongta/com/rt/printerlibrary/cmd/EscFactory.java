/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary), a device SDK that no package registry serves.
 */
package com.rt.printerlibrary.cmd;

public class EscFactory {
    public Cmd create() {
        return new Cmd();
    }
}
