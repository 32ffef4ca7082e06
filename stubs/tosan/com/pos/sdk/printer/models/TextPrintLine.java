/*
 * Stand-in for the Tosan Techno P10 terminal printer SDK (com.pos.sdk.printer), a device SDK that no package registry serves.
 */
package com.pos.sdk.printer.models;

public class TextPrintLine extends PrintLine {
    public final String text;
    public final int size;
    public final boolean bold;

    public TextPrintLine(String text, int position, int size, boolean bold) {
        super(position);
        this.text = text;
        this.size = size;
        this.bold = bold;
    }
}
