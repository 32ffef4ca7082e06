/*
 * Stand-in for the Rongta printer SDK (com.rt.printerlibrary), a device SDK that no package registry serves.
 * The classic-Bluetooth connection settings: the printer device.
 */
package com.rt.printerlibrary.bean;

import android.bluetooth.BluetoothDevice;

public class BluetoothEdrConfigBean {
    public final BluetoothDevice bluetoothDevice;

    public BluetoothEdrConfigBean(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }
}
