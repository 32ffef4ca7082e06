/*
 * Stand-in for the Bixolon Android SDK's printer command constants, a device SDK that no package
 * registry serves. The automatic status back value of a printer with nothing to report: the fixed
 * bits of the ASB pattern only (byte 0 bit 4, byte 3 = 0x0F).
 */
package com.fenvilia.printer;

public class PrinterCommand {
    public static final byte[] AUTOMATIC_STATUS_BACK_INITIAL_VALUE = {0x10, 0x00, 0x00, 0x0F};
}
