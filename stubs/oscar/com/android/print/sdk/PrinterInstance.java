/*
 * Stand-in for the Oscar printer SDK's connection (com.android.print.sdk.PrinterInstance), a device
 * SDK that no package registry serves. It is a plain device: opening a connection needs only an
 * address (Wi-Fi) or a device (USB), and every byte sent is kept in a file under the app's files
 * dir, printer/oscar/job-NNN.bin, one file a call, so a run can see what reached the printer.
 */
package com.android.print.sdk;

import android.content.Context;
import android.hardware.usb.UsbDevice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class PrinterInstance {
    private final Context context;
    private final String ipAddress;
    private final int port;
    private final UsbDevice usbDevice;
    private boolean connected;

    /** A network printer at ipAddress:port. */
    public PrinterInstance(Context context, String ipAddress, int port) {
        this.context = context;
        this.ipAddress = ipAddress;
        this.port = port;
        this.usbDevice = null;
    }

    /** A printer on the given USB device. */
    public PrinterInstance(Context context, UsbDevice usbDevice) {
        this.context = context;
        this.ipAddress = null;
        this.port = 0;
        this.usbDevice = usbDevice;
    }

    public boolean openConnection() {
        connected = usbDevice != null || (ipAddress != null && ipAddress.length() > 0 && port > 0);
        return connected;
    }

    public void closeConnection() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Returns the number of bytes taken, or -1 when not connected or the bytes could not be kept. */
    public int sendBytesData(byte[] data) {
        if (!connected) return -1;
        File dir = new File(context.getFilesDir(), "printer/oscar");
        dir.mkdirs();
        File f = new File(dir, String.format(Locale.US, "job-%03d.bin", dir.list().length + 1));
        try {
            FileOutputStream out = new FileOutputStream(f);
            try {
                out.write(data);
            } finally {
                out.close();
            }
            return data.length;
        } catch (IOException e) {
            return -1;
        }
    }
}
