/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary), a device SDK that no package registry serves.
 * A plain device: connect takes the Bluetooth printer of the config bean, and every job written
 * while connected is kept in printer/rongta/job-NNN.bin under the java.io.tmpdir folder (on Android
 * the app's cache dir), so a run can see the page reach the printer. The stand-in writes at once.
 */
package com.rt.printerlibrary.printer;

import com.rt.printerlibrary.bean.BluetoothEdrConfigBean;
import com.rt.printerlibrary.connect.PrinterInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class RTPrinter {
    private PrinterInterface printerInterface;
    private boolean connected;

    public void setPrinterInterface(PrinterInterface printerInterface) {
        this.printerInterface = printerInterface;
    }

    public void connect(BluetoothEdrConfigBean bean) throws Exception {
        if (printerInterface == null) throw new IllegalStateException("No printer interface set");
        if (bean == null || bean.bluetoothDevice == null) throw new IOException("No Bluetooth device");
        printerInterface.setConfigObject(bean);
        connected = true;
    }

    public void disConnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public void writeMsgAsync(byte[] data) {
        if (!connected) return;
        File dir = new File(System.getProperty("java.io.tmpdir"), "printer/rongta");
        dir.mkdirs();
        File f = new File(dir, String.format(Locale.US, "job-%03d.bin", dir.list().length + 1));
        try {
            FileOutputStream out = new FileOutputStream(f);
            try {
                out.write(data);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            connected = false;
        }
    }
}
