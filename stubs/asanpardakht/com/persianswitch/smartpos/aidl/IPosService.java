/*
 * Stand-in for the Asan Pardakht smart-POS service's AIDL interface (a device SDK that can't be had
 * here): one call that starts a transaction and hands back the screen to run it. Stub hands back
 * a binder living in this process; on a phone without the service nothing binds.
 */
package com.persianswitch.smartpos.aidl;

import android.app.PendingIntent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPosService extends IInterface {

    PendingIntent startTransaction(int operationCode, String hostRequestJson, String extra, int hostId,
                                   String language) throws RemoteException;

    abstract class Stub extends Binder implements IPosService {
        private static final String DESCRIPTOR = "com.persianswitch.smartpos.aidl.IPosService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPosService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPosService ? (IPosService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
