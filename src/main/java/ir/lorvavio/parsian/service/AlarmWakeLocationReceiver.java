/*
 * Broadcast receiver that starts UpdateLocationService for every intent it receives, ignoring the
 * intent's action and extras.
 */
package ir.lorvavio.parsian.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmWakeLocationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent background = new Intent(context, UpdateLocationService.class);
        context.startService(background);
    }
}
