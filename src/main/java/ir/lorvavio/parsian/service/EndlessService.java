/*
 * Runs a repeating location upload loop on the main looper for as long as the service lives.
 * onStartCommand posts an ongoing notification and promotes the service to the foreground, then
 * posts the tick once. Each tick asks the shared LocationWorkerUtils instance to collect a
 * position and then reposts itself after that instance's interval. onDestroy removes the pending
 * tick, which ends the loop. The running flag and the handler are the only state shared between
 * these methods.
 */
package ir.lorvavio.parsian.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import ir.lorvavio.parsian.ParsianUtils.LocationWorkerUtils;

/**
 * Foreground location service of the work day, started by LocationWorkerUtils.Start and ended by
 * Stop. While it runs, a position is taken and uploaded at once and then every interval.
 */
public class EndlessService extends Service {
    public static final int NOTIFICATION_ID = 1301;
    public static final String CHANNEL_ID = "parsian_location";

    /**
     * Bound to the main looper, so the tick, onStartCommand and onDestroy all run on the main
     * thread and running needs no locking.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running = false;

    /**
     * Collects with a null completion callback and then reschedules itself. The interval is read
     * again on every run, so a changed interval takes effect from the next delay.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            LocationWorkerUtils worker = LocationWorkerUtils.Companion.getInstance(EndlessService.this);
            worker.collectLocation(null);
            handler.postDelayed(this, worker.getIntervalMillis());
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Notification channels exist only from API 26; on older versions NotificationCompat
            // ignores the channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "موقعیت کاری", NotificationManager.IMPORTANCE_LOW);
                getSystemService(NotificationManager.class).createNotificationChannel(channel);
            }
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                    .setContentTitle("ساعت کاری")
                    .setContentText("موقعیت شما در حال ثبت و ارسال است")
                    .setOngoing(true)
                    .build();
            // The three-argument startForeground that takes a service type exists only from API
            // 29; older versions use the plain two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
            else
                startForeground(NOTIFICATION_ID, notification);
        } catch (Exception ex) {
            // Without location permission Android refuses a location foreground service.
            ex.printStackTrace();
            // Stops at once and asks not to be restarted, so the system does not recreate a
            // service that failed to go foreground.
            stopSelf();
            return START_NOT_STICKY;
        }
        // A repeated start command only refreshes the foreground notification. Without this check
        // a second tick chain would run alongside the first and double the upload rate.
        if (!running) {
            running = true;
            handler.post(tick);
        }
        // START_STICKY has the system recreate the service after it is killed. The recreated call
        // may get a null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Cancels the pending tick; otherwise the main-looper handler would keep collecting after
        // the service is gone.
        handler.removeCallbacks(tick);
        running = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
