/*
 * Stand-in for the Koohii printer SDK's Bluetooth service (com.zj.btsdk), a device SDK that no
 * package registry serves. A plain device: connect takes the printer at once and reports it to the
 * handler as the SDK does (what 1 with arg1 2 connecting, then 3 connected; what 6 when it fails),
 * and every write while connected is kept in the app's files dir as printer/koohii/job-NNN.bin, so
 * a run can see the page reach the printer.
 */
package com.zj.btsdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class BluetoothService {
    public static final int STATE_NONE = 0;
    public static final int STATE_LISTEN = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_CONNECTION_LOST = 5;
    public static final int MESSAGE_UNABLE_CONNECT = 6;

    private final Context context;
    private final Handler handler;
    private int state = STATE_NONE;

    public BluetoothService(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public synchronized int getState() {
        return state;
    }

    private synchronized void setState(int newState) {
        state = newState;
        handler.obtainMessage(MESSAGE_STATE_CHANGE, newState, -1).sendToTarget();
    }

    public synchronized void start() {
        setState(STATE_LISTEN);
    }

    /** The device with this MAC address, or null when there is no Bluetooth or the address is bad. */
    public BluetoothDevice getDevByMac(String mac) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) return null;
        return adapter.getRemoteDevice(mac);
    }

    public synchronized void connect(BluetoothDevice device) {
        setState(STATE_CONNECTING);
        if (device == null) {
            state = STATE_LISTEN;
            handler.obtainMessage(MESSAGE_UNABLE_CONNECT).sendToTarget();
            return;
        }
        setState(STATE_CONNECTED);
    }

    public synchronized void write(byte[] data) {
        if (state != STATE_CONNECTED) return;
        File dir = new File(context.getFilesDir(), "printer/koohii");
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
            state = STATE_NONE;
            handler.obtainMessage(MESSAGE_CONNECTION_LOST).sendToTarget();
        }
    }

    public synchronized void stop() {
        state = STATE_NONE;
    }
}
