/*
 * Stand-in for the GPrinter SDK's print service interface (an AIDL interface of a device SDK that
 * no package registry serves). The service runs inside the app (com.gprinter.service.GpPrintService),
 * so Stub.asInterface hands back the local object.
 */
package com.gprinter.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface GpService extends IInterface {

    /** Opens port index: type 1 USB, 3 Ethernet, 4 Bluetooth; returns a GpCom.ERROR_CODE ordinal. */
    int openPort(int index, int type, String address, int port) throws RemoteException;

    void closePort(int index) throws RemoteException;

    /** 3 when the port's printer is connected, 0 when not. */
    int getPrinterConnectStatus(int index) throws RemoteException;

    /** 0 for ESC commands (receipts), 1 for TSC (labels). */
    int getPrinterCommandType(int index) throws RemoteException;

    /** Sends Base64-encoded ESC command bytes; returns a GpCom.ERROR_CODE ordinal. */
    int sendEscCommand(int index, String base64) throws RemoteException;

    abstract class Stub extends Binder implements GpService {
        private static final String DESCRIPTOR = "com.gprinter.aidl.GpService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static GpService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof GpService ? (GpService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
