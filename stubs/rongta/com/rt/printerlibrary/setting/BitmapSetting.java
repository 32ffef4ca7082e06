/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary), a device SDK that no package registry serves.
 * The widest an image may print, in dots; a wider image is scaled down to it.
 */
package com.rt.printerlibrary.setting;

import com.rt.printerlibrary.enumerate.BmpPrintMode;

public class BitmapSetting {
    private BmpPrintMode bmpPrintMode = BmpPrintMode.MODE_SINGLE_COLOR;
    private int limitWidth = 576;

    public void setBmpPrintMode(BmpPrintMode mode) {
        bmpPrintMode = mode;
    }

    public BmpPrintMode getBmpPrintMode() {
        return bmpPrintMode;
    }

    public void setBimtapLimitWidth(int width) {
        limitWidth = width;
    }

    public int getBimtapLimitWidth() {
        return limitWidth;
    }
}
