/*
 * Stand-in for the Dralero smart-POS terminal's APK-install callback AIDL interface (a device
 * SDK that can't be had here).
 */
package com.dralero.smartpos.aidl.sys;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPackageInstallListener extends IInterface {

    void onInstallFinished() throws RemoteException;

    void onInstallError(int errorCode) throws RemoteException;

    abstract class Stub extends Binder implements IPackageInstallListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
