/*
 * Stand-in for the Sewoo printer SDK's ESC/POS printer, a device SDK that no package registry
 * serves. A plain device: while the Bluetooth port is connected, every bitmap printed is kept as a
 * PNG in printer/sewoo/page-NNN.png under the java.io.tmpdir folder (on Android the app's cache
 * dir), so a run can see the page reach the printer.
 */
package com.sewoo.jpos.printer;

import android.graphics.Bitmap;

import com.sewoo.port.android.BluetoothPort;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class ESCPOSPrinter {
    private int status;

    public ESCPOSPrinter() {
    }

    /** Reads the printer status into status(): 0 when ready. */
    public int printerCheck() {
        status = 0;
        return status;
    }

    public int status() {
        return status;
    }

    /** Returns 0 when the page was taken, -1 when no printer is connected or it could not be kept. */
    public int printBitmap(Bitmap bitmap, int alignment) {
        if (!BluetoothPort.getInstance().isConnected()) return -1;
        File dir = new File(System.getProperty("java.io.tmpdir"), "printer/sewoo");
        dir.mkdirs();
        File f = new File(dir, String.format(Locale.US, "page-%03d.png", dir.list().length + 1));
        try {
            FileOutputStream out = new FileOutputStream(f);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }
}
