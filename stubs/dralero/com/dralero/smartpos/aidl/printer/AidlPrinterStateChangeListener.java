/*
 * Stand-in for the Dralero smart-POS terminal's print-result callback AIDL interface (a device SDK
 * that can't be had here). The app subclasses Stub to hear how a print ended.
 */
package com.dralero.smartpos.aidl.printer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AidlPrinterStateChangeListener extends IInterface {

    void onPrintFinish() throws RemoteException;

    void onPrintError(int error) throws RemoteException;

    void onPrintOutOfPaper() throws RemoteException;

    abstract class Stub extends Binder implements AidlPrinterStateChangeListener {
        private static final String DESCRIPTOR = "com.dralero.smartpos.aidl.printer.AidlPrinterStateChangeListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
