/*
 * Stand-in for the Tosan Techno P10 terminal printer SDK (com.pos.sdk.printer), a device SDK that no package registry serves.
 * One line of a print job; position 0 left, 1 centre, 2 right.
 */
package com.pos.sdk.printer.models;

public abstract class PrintLine {
    public final int position;

    protected PrintLine(int position) {
        this.position = position;
    }
}
