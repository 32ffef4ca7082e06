/*
 * Stand-in for the Tosan Techno P10 terminal printer SDK (com.pos.sdk.printer), a device SDK that no package registry serves.
 */
package com.pos.sdk.printer.models;

import android.graphics.Bitmap;

public class BitmapPrintLine extends PrintLine {
    public final Bitmap bitmap;

    public BitmapPrintLine(Bitmap bitmap, int position) {
        super(position);
        this.bitmap = bitmap;
    }
}
