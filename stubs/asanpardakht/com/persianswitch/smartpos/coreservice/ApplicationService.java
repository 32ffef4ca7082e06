/*
 * Stand-in for the Asan Pardakht terminal service (com.persianswitch.smartpos.coreservice
 * .ApplicationService), which can't be had here. startTransaction hands back the stand-in payment
 * screen for the host request it was given.
 */
package com.persianswitch.smartpos.coreservice;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.persianswitch.smartpos.aidl.IPosService;

public class ApplicationService extends Service {

    private final IPosService.Stub binder = new IPosService.Stub() {
        @Override
        public PendingIntent startTransaction(int operationCode, String hostRequestJson, String extra, int hostId,
                                              String language) {
            Intent screen = new Intent(ApplicationService.this, PaymentActivity.class);
            screen.putExtra(PaymentActivity.EXTRA_OPERATION, operationCode);
            screen.putExtra(PaymentActivity.EXTRA_REQUEST, hostRequestJson);
            return PendingIntent.getActivity(ApplicationService.this, operationCode, screen,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
