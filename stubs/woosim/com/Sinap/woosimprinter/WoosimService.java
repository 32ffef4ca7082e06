/*
 * Stand-in for the Woosim printer SDK's receive-side parser (com.Sinap.woosimprinter), a device SDK
 * that no package registry serves. It keeps the bytes the printer sent back; the app only hands
 * them over.
 */
package com.Sinap.woosimprinter;

import android.os.Handler;

import java.io.ByteArrayOutputStream;

public class WoosimService {
    private final Handler handler;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    public WoosimService(Handler handler) {
        this.handler = handler;
    }

    public void processRcvData(byte[] data, int length) {
        received.write(data, 0, length);
    }

    /** Everything received so far. */
    public byte[] getReceived() {
        return received.toByteArray();
    }
}
