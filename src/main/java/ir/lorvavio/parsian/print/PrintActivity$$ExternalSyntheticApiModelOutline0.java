/*
 * Static helper methods that each forward straight to one platform call and return its result. The
 * calls are: checking a runtime permission on PrintActivity, requesting permissions on it,
 * building a NotificationChannel, building a Notification.Builder bound to a channel id, and
 * starting EndlessService in the foreground with a service type.
 */
package ir.lorvavio.parsian.print;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;

import ir.lorvavio.parsian.service.EndlessService;

public final /* synthetic */ class PrintActivity$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ int m(PrintActivity printActivity, String str) {
        return printActivity.checkSelfPermission(str);
    }

    public static /* synthetic */ NotificationChannel m(String str, CharSequence charSequence, int i) {
        return new NotificationChannel(str, charSequence, i);
    }

    public static /* synthetic */ Notification.Builder m(Context context, String str) {
        return new Notification.Builder(context, str);
    }

    public static /* synthetic */ void m(PrintActivity printActivity, String[] strArr, int i) {
        printActivity.requestPermissions(strArr, i);
    }

    public static /* synthetic */ void m(EndlessService endlessService, int i, Notification notification, int i2) {
        endlessService.startForeground(i, notification, i2);
    }

    /**
     * Both no-argument overloads have empty bodies and do nothing when called.
     */
    public static /* synthetic */ void m() {
    }

    public static /* synthetic */ void m$1() {
    }
}
