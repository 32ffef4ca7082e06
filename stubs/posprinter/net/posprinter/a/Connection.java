/*
 * Stand-in for the Xprinter SDK (net.posprinter), a device SDK that no package registry serves; the app carries one of its classes, POSConnect.
 * The stand-in's own base of the SDK's connection classes (a.a Bluetooth, a.b network, a.c NFC,
 * a.e serial, a.f USB). A plain device: connecting takes the printer named by the info at once, and
 * every byte sent while connected is kept in the app's files dir (the context given to
 * POSConnect.init) as printer/xprinter/job-NNN.bin, so a run can see the page reach the printer.
 */
package net.posprinter.a;

import net.posprinter.IConnectListener;
import net.posprinter.IDeviceConnection;
import net.posprinter.POSConnect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public abstract class Connection implements IDeviceConnection {
    private String info;

    @Override
    public void connect(String info, IConnectListener listener) {
        boolean ok = info != null && info.length() > 0 && POSConnect.getAppCtx() != null;
        this.info = ok ? info : null;
        if (listener != null) {
            listener.onStatus(ok ? POSConnect.CONNECT_SUCCESS : POSConnect.CONNECT_FAIL, info, ok ? "connected" : "connect failed");
        }
    }

    @Override
    public void close() {
        info = null;
    }

    @Override
    public boolean isConnect() {
        return info != null;
    }

    @Override
    public boolean sendData(byte[] data) {
        if (info == null || POSConnect.getAppCtx() == null) return false;
        File dir = new File(POSConnect.getAppCtx().getFilesDir(), "printer/xprinter");
        dir.mkdirs();
        File f = new File(dir, String.format(Locale.US, "job-%03d.bin", dir.list().length + 1));
        try {
            FileOutputStream out = new FileOutputStream(f);
            try {
                out.write(data);
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
