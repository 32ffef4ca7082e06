package ir.lorvavio.parsian.ParsianUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * Builds the intent that asks the user to exempt the app from battery optimization, so location
 * uploads keep running. Null before API 23, and null when the app is already exempt unless
 * alsoWhenWhiteListed is set (then the settings list of exempt apps opens).
 */
public class PowerSaverHelper {

    public static Intent prepareIntentForWhiteListingOfBatteryOptimization(Context context, String packageName, boolean alsoWhenWhiteListed) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return null;
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm == null)
            return null;
        if (pm.isIgnoringBatteryOptimizations(packageName)) {
            if (!alsoWhenWhiteListed)
                return null;
            return new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
        }
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + packageName));
        return intent;
    }
}
