/*
 * Stand-in for the Dralero smart-POS terminal's device-manager AIDL interface (a device SDK that
 * can't be had here). It has only what the app calls; on a device without the terminal service
 * nothing binds, so the app's screens wait as they would on an ordinary phone.
 */
package com.dralero.smartpos.aidl.sys;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AidlDeviceManager extends IInterface {

    IBinder getDevice(int deviceType) throws RemoteException;

    abstract class Stub extends Binder implements AidlDeviceManager {
        public static AidlDeviceManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(AidlDeviceManager.class.getName());
            return local instanceof AidlDeviceManager ? (AidlDeviceManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
