/*
 * Opens the general settings screen on Android 10 and later, or the data roaming settings on
 * earlier versions, and shows an alert through GlobalUtils when no activity can handle the intent.
 */
package ir.lorvavio.parsian.ParsianUtils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

public class InternetSettingsUtil {

    public static void openInternetSettings(Context context) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent = new Intent(Settings.ACTION_SETTINGS);
        } else {
            intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
        }

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            GlobalUtils.alert("صفحه تنظیمات اینترنت پیدا نشد از منوی تنظیمات دستگاهتان اتصال به اینترنت را بررسی کنید", context);
        }
    }
}
