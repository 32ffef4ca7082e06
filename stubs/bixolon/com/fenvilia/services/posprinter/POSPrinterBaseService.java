/*
 * Stand-in for the Bixolon Android SDK's printer service, a device SDK that no package registry
 * serves. It holds the printer state and the DirectIO command whose reply is awaited (0 = none).
 */
package com.fenvilia.services.posprinter;

public class POSPrinterBaseService {
    private final POSPrinterProperties properties = new POSPrinterProperties();
    private int directIOCommand;

    public POSPrinterProperties getProperties() {
        return properties;
    }

    public int getDirectIOCommand() {
        return directIOCommand;
    }

    public void setDirectIOCommand(int command) {
        directIOCommand = command;
    }
}
