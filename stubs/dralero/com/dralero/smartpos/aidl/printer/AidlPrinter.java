/*
 * Stand-in for the Dralero smart-POS terminal's printer AIDL interface (a device SDK that can't be
 * had here). It has only what the app calls; on a device without the terminal service nothing
 * binds, and a local implementation (a test's, say) is handed back by Stub.asInterface.
 */
package com.dralero.smartpos.aidl.printer;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AidlPrinter extends IInterface {

    void initPrinter() throws RemoteException;

    /** Prints the bitmap at the given left offset; the outcome comes to the listener. */
    void printBmpFast(Bitmap bitmap, int offset, AidlPrinterStateChangeListener listener) throws RemoteException;

    abstract class Stub extends Binder implements AidlPrinter {
        private static final String DESCRIPTOR = "com.dralero.smartpos.aidl.printer.AidlPrinter";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AidlPrinter asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof AidlPrinter ? (AidlPrinter) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
