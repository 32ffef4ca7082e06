/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary), a device SDK that no package registry serves.
 * Alignment: 0 left, 1 centre, 2 right.
 */
package com.rt.printerlibrary.setting;

public class CommonSetting {
    private int align;

    public void setAlign(int align) {
        this.align = align;
    }

    public int getAlign() {
        return align;
    }
}
