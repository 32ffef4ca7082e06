/*
 * Stand-in for the GPrinter SDK's print service (a device SDK that no package registry serves),
 * bound by the app with an explicit in-app intent. It is a plain device: a port is connected once
 * it was opened with an address, and every command sent to it is kept, decoded, in the app's files
 * dir as printer/gprinter/job-NNN.bin, so a run can see the page reach the printer. Ports stay open
 * for the life of the process, as with the real service.
 */
package com.gprinter.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Base64;

import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class GpPrintService extends Service {
    private static final int PORTS = 20;
    private static final String[] addresses = new String[PORTS];

    private final GpService.Stub binder = new GpService.Stub() {
        @Override
        public int openPort(int index, int type, String address, int port) {
            if (index < 0 || index >= PORTS) return GpCom.ERROR_CODE.INVALID_PORT_NUMBER.ordinal();
            if (address == null || address.length() == 0) return GpCom.ERROR_CODE.INVALID_DEVICE_PARAMETERS.ordinal();
            synchronized (addresses) {
                addresses[index] = type + "," + address + (port > 0 ? ":" + port : "");
            }
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }

        @Override
        public void closePort(int index) {
            if (index < 0 || index >= PORTS) return;
            synchronized (addresses) {
                addresses[index] = null;
            }
        }

        @Override
        public int getPrinterConnectStatus(int index) {
            if (index < 0 || index >= PORTS) return 0;
            synchronized (addresses) {
                return addresses[index] != null ? 3 : 0;
            }
        }

        @Override
        public int getPrinterCommandType(int index) {
            return 0;
        }

        @Override
        public int sendEscCommand(int index, String base64) {
            if (getPrinterConnectStatus(index) != 3) return GpCom.ERROR_CODE.PORT_IS_NOT_OPEN.ordinal();
            File dir = new File(getFilesDir(), "printer/gprinter");
            dir.mkdirs();
            File f = new File(dir, String.format(Locale.US, "job-%03d.bin", dir.list().length + 1));
            try {
                FileOutputStream out = new FileOutputStream(f);
                try {
                    out.write(Base64.decode(base64, Base64.DEFAULT));
                } finally {
                    out.close();
                }
                return GpCom.ERROR_CODE.SUCCESS.ordinal();
            } catch (IOException | IllegalArgumentException e) {
                return GpCom.ERROR_CODE.FAILED.ordinal();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
