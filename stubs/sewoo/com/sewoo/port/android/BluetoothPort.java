/*
 * Stand-in for the Sewoo printer SDK's Bluetooth port, a device SDK that no package registry
 * serves. A plain device: connect remembers the printer it was given; ESCPOSPrinter prints only
 * while a printer is connected.
 */
package com.sewoo.port.android;

import android.bluetooth.BluetoothDevice;

import java.io.IOException;

public class BluetoothPort {
    private static final BluetoothPort INSTANCE = new BluetoothPort();
    private BluetoothDevice device;

    private BluetoothPort() {
    }

    public static BluetoothPort getInstance() {
        return INSTANCE;
    }

    public synchronized void connect(BluetoothDevice device) throws IOException {
        if (device == null) throw new IOException("No device");
        this.device = device;
    }

    public synchronized void disconnect() throws IOException, InterruptedException {
        if (device == null) throw new IOException("Not connected");
        device = null;
    }

    public synchronized boolean isConnected() {
        return device != null;
    }
}
