/*
 * Stand-in for the Saman Kish (SEP) smart-POS terminal's proxy AIDL interface (a device SDK that
 * can't be had here): the calls the app makes to verify, reverse and print. Stub hands back a
 * binder living in this process; on a phone without the terminal service nothing binds.
 */
package ir.sep.android.Service;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IProxy extends IInterface {

    /** Prints a bitmap; 0 when printed. */
    int PrintByBitmap(Bitmap bitmap) throws RemoteException;

    int PrintByString(String text) throws RemoteException;

    /** 0 verified and receipt printed, 1 verified without receipt, anything else failed. */
    int VerifyTransaction(int appId, String refNum, String resNum) throws RemoteException;

    int ReverseTransaction(int appId, String refNum, String resNum) throws RemoteException;

    int PrintByRefNum(String refNum) throws RemoteException;

    abstract class Stub extends Binder implements IProxy {
        private static final String DESCRIPTOR = "ir.sep.android.Service.IProxy";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IProxy asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IProxy ? (IProxy) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
