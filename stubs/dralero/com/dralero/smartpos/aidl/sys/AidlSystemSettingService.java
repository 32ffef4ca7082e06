/*
 * Stand-in for the Dralero smart-POS terminal's system-settings AIDL interface (a device SDK
 * that can't be had here), with only the call the app makes: installing a downloaded APK.
 */
package com.dralero.smartpos.aidl.sys;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AidlSystemSettingService extends IInterface {

    void installApkBack(String apkPath, IPackageInstallListener listener) throws RemoteException;

    abstract class Stub extends Binder implements AidlSystemSettingService {
        public static AidlSystemSettingService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(AidlSystemSettingService.class.getName());
            return local instanceof AidlSystemSettingService ? (AidlSystemSettingService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
