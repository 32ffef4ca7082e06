/*
 * Stand-in for the Bixolon Android SDK's printer service state, a device SDK that no package
 * registry serves. State follows JavaPOS: 2 idle, 4 error.
 */
package com.fenvilia.services.posprinter;

public class POSPrinterProperties {
    private boolean coverOpen, recEmpty, recNearEnd;
    private int state = 2;

    public boolean isCoverOpen() { return coverOpen; }
    public void setCoverOpen(boolean v) { coverOpen = v; }
    public boolean isRecEmpty() { return recEmpty; }
    public void setRecEmpty(boolean v) { recEmpty = v; }
    public boolean isRecNearEnd() { return recNearEnd; }
    public void setRecNearEnd(boolean v) { recNearEnd = v; }
    public int getState() { return state; }
    public void setState(int v) { state = v; }
}
