package ir.lorvavio.parsian.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import ir.lorvavio.parsian.ParsianUtils.LocationWorkerUtils;
import ir.lorvavio.parsian.setting.AppSetting;

/**
 * One location round, started by AlarmWakeLocationReceiver: while the work day is started, one
 * position is stored and the not-sent ones are uploaded; then the service stops.
 */
public class UpdateLocationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (new AppSetting(this).GetWorkStatus() > 0)
            LocationWorkerUtils.Companion.getInstance(this).collectLocation(() -> stopSelf(startId));
        else
            stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
