/*
 * Stand-in for the Woosim printer SDK's command builder (com.Sinap.woosimprinter), a device SDK
 * that no package registry serves. It returns plain ESC/POS page-mode commands; the bytes reach
 * the printer through the app's BluetoothPrintService.
 */
package com.Sinap.woosimprinter;

public class WoosimCmd {
    /** ESC L: select page mode. */
    public static byte[] setPageMode() {
        return new byte[]{0x1B, 0x4C};
    }

    /** FF in page mode: print the page and return to standard mode. */
    public static byte[] PM_setStdMode() {
        return new byte[]{0x0C};
    }
}
