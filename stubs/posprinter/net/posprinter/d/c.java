/*
 * Stand-in for the Xprinter SDK (net.posprinter), a device SDK that no package registry serves; the app carries one of its classes, POSConnect.
 * The Bluetooth printer search (the SDK's class d.c): a reports the paired devices' addresses,
 * b ends the search.
 */
package net.posprinter.d;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import net.posprinter.posprinterface.IStrCallback;

public class c {
    public static void a(IStrCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) return;
        try {
            for (BluetoothDevice d : adapter.getBondedDevices()) callback.receive(d.getAddress());
        } catch (SecurityException e) {
            // no Bluetooth permission: nothing found
        }
    }

    public static void b() {
    }
}
