/*
 * Lets the user pick an installed map app that handles geo: links, remembers that pick in shared
 * preferences, and launches navigation to one point or to a multi-stop route, plus a dial helper.
 * installedApps probes the package manager with a sample geo intent, and preferredApp checks the
 * stored package against that list, so an app that was uninstalled reads as no choice. navigateTo
 * and showRouteMenu use the stored app directly, or open the chooser dialog first and continue in
 * its callback. Routes go to Google Maps as one directions web link holding many stops; any other
 * app receives only the first stop.
 */
package ir.lorvavio.parsian.dispatch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import ir.lorvavio.parsian.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * انتخاب برنامه مسیریاب، هدایت به یک مقصد یا مسیر چندتوقفه، و تماس تلفنی.
 */
public final class NavLauncher {

    private NavLauncher() {}

    /**
     * Preferences file and key holding the chosen package name; a missing or empty value means no
     * default has been chosen.
     */
    private static final String PREFS = "dispatch_prefs";
    private static final String KEY_NAV_PACKAGE = "nav_package";
    /**
     * Used both by NavApp.isGoogle to pick the multi-stop route path and to pin the route link
     * intent to Google Maps.
     */
    public static final String GOOGLE_MAPS_PACKAGE = "com.google.android.apps.maps";
    /** سقف توقف میانی در لینک وبِ گوگل (مقصد جدا از واسطه‌ها). */
    public static final int GOOGLE_MAX_WAYPOINTS = 9;

    /**
     * Package name plus the label shown in the chooser, which comes from persianLabel or from the
     * resolver's own label.
     */
    public static final class NavApp {
        public final String packageName;
        public final String label;

        NavApp(String packageName, String label) {
            this.packageName = packageName;
            this.label = label;
        }

        boolean isGoogle() { return GOOGLE_MAPS_PACKAGE.equals(packageName); }
    }

    /** برچسب فارسی برای برنامه‌های شناخته‌شده (نشان، بلد، ویز، گوگل). */
    private static String persianLabel(String packageName, String fallback) {
        // Lowercased so the substring checks ignore case; any package whose name merely contains
        // one of the words gets that label, while Google is matched only by its exact package.
        String p = packageName.toLowerCase(Locale.ROOT);
        if (p.contains("neshan")) return "نشان";
        if (p.contains("balad")) return "بلد";
        if (p.contains("waze")) return "ویز";
        if (p.equals(GOOGLE_MAPS_PACKAGE)) return "گوگل مپ";
        return fallback;
    }

    /** URI استاندارد نقشه (geo:) با نقطه علامت‌گذاری و برچسب. */
    private static Uri geoUri(double lat, double lng, String label) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale is; 35.7
        // becomes "35.700000".
        String ll = String.format(Locale.US, "%.6f,%.6f", lat, lng);
        // Parentheses are replaced because the label sits inside "(...)" in q, and a ")" would end
        // it early; a null label becomes empty. Example: 35.7, 51.4, "Shop (A)" gives
        // geo:35.700000,51.400000?q=35.700000,51.400000(Shop%20%20A%20).
        String q = Uri.encode(label == null ? "" : label.replace("(", " ").replace(")", " "));
        return Uri.parse("geo:" + ll + "?q=" + ll + "(" + q + ")");
    }

    /** برنامه‌های مسیریاب نصب‌شده روی دستگاه (غیر از همین برنامه). */
    public static List<NavApp> installedApps(Context context) {
        PackageManager pm = context.getPackageManager();
        // The coordinates only make the intent resolvable; the probe is never launched, it just
        // finds activities that handle geo: views.
        Intent probe = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:35.0,51.0?q=35.0,51.0"));
        List<NavApp> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        // One package can expose several matching activities, so seen keeps one entry per package;
        // this app's own package is skipped so it never offers itself.
        for (ResolveInfo ri : pm.queryIntentActivities(probe, PackageManager.MATCH_ALL)) {
            String pkg = ri.activityInfo.packageName;
            if (seen.contains(pkg) || pkg.equals(context.getPackageName())) continue;
            seen.add(pkg);
            out.add(new NavApp(pkg, persianLabel(pkg, String.valueOf(ri.loadLabel(pm)))));
        }
        return out;
    }

    /** مسیریاب پیش‌فرض انتخاب‌شده؛ null یعنی هنوز انتخاب نشده. */
    public static NavApp preferredApp(Context context) {
        // Each call re-queries installed apps below, so a saved package that is no longer
        // installed yields null and the chooser appears again.
        String pkg = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_NAV_PACKAGE, "");
        if (pkg.isEmpty()) return null;
        for (NavApp app : installedApps(context)) {
            if (app.packageName.equals(pkg)) return app;
        }
        return null; // برنامه انتخابی حذف شده
    }

    public static void setPreferredApp(Context context, NavApp app) {
        SharedPreferences.Editor e = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        // Passing null removes the key, so preferredApp returns null afterwards.
        if (app == null) e.remove(KEY_NAV_PACKAGE); else e.putString(KEY_NAV_PACKAGE, app.packageName);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // an immediate preferredApp already sees the new value.
        e.apply();
    }

    /** فهرست مسیریاب‌های دستگاه؛ انتخاب با دیالوگ، اختیاری با تیک ذخیره. */
    public static void chooseApp(Activity activity, boolean isChange, OnAppChosen callback) {
        List<NavApp> apps = installedApps(activity);
        // With no app the callback is never called, so the caller's navigation or route simply
        // does not happen.
        if (apps.isEmpty()) {
            Toast.makeText(activity, R.string.dispatch_nav_no_app, Toast.LENGTH_LONG).show();
            return;
        }
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_dispatch_navapp, null);
        TextView txtCurrent = dialogView.findViewById(R.id.dna_txt_current);
        CheckBox chkRemember = dialogView.findViewById(R.id.dna_chk_remember);
        ListView list = dialogView.findViewById(R.id.dna_list);
        NavApp current = preferredApp(activity);
        txtCurrent.setText(current == null ? "برنامه پیش‌فرضی انتخاب نشده است"
                : "پیش‌فرض فعلی: " + current.label);
        // در حالت «تغییر»، ذخیره‌سازی اجباری است.
        chkRemember.setVisibility(isChange ? View.GONE : View.VISIBLE);
        List<String> labels = new ArrayList<>();
        for (NavApp a : apps) labels.add(a.label);
        // labels is built in the same order as apps, so the clicked position indexes apps
        // directly.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, labels));
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.dispatch_nav_choose)
                .setView(dialogView)
                .setNegativeButton(R.string.dispatch_cancel, null)
                .create();
        // Set after create because the listener needs the dialog reference to dismiss it.
        list.setOnItemClickListener((parent, view, which, id) -> {
            NavApp chosen = apps.get(which);
            // In change mode the pick is always saved; otherwise only when the box is ticked, so a
            // one-off pick leaves the default unset and the dialog shows again next time.
            if (isChange || chkRemember.isChecked()) setPreferredApp(activity, chosen);
            dialog.dismiss();
            callback.onChosen(chosen);
        });
        dialog.show();
    }

    /** تغییر برنامه پیش‌فرض مسیریاب. */
    public static void changeDefault(Activity activity) {
        // Change mode: the choice is saved and the callback only confirms it.
        chooseApp(activity, true, app -> Toast.makeText(activity,
                "برنامه مسیریاب پیش‌فرض: " + app.label, Toast.LENGTH_SHORT).show());
    }

    public interface OnAppChosen { void onChosen(NavApp app); }

    /** هدایت به یک مقصد (تک نقطه). */
    public static void navigateTo(Activity activity, double lat, double lng, String label) {
        NavApp preferred = preferredApp(activity);
        if (preferred != null) {
            navigateWith(activity, preferred, lat, lng, label);
        } else {
            chooseApp(activity, false,
                    app -> navigateWith(activity, app, lat, lng, label));
        }
    }

    /**
     * هدف‌گذاری صریح با geo: روی بسته مسیریاب انتخاب‌شده.
     */
    public static void navigateWith(android.content.Context context, NavApp app, double lat, double lng,
                                    String destinationLabel) {
        Intent intent = new Intent(Intent.ACTION_VIEW, geoUri(lat, lng, destinationLabel));
        // Pinning the package skips the system chooser; if the app was removed after the list was
        // built, the launch throws and the toast below shows instead.
        intent.setPackage(app.packageName);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.dispatch_nav_no_app, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * هدایت به «مسیر»: اگر برنامه پیش‌فرض گوگل باشد از لینک چندتوقفه
     * استفاده می‌شود؛ برای بقیه فقط توقف اول همراه با هشدار.
     */
    public static void showRouteMenu(Activity activity, List<double[]> stops, String firstLabel) {
        // Checked before any app lookup, so no chooser opens for an empty route.
        if (stops.isEmpty()) {
            Toast.makeText(activity, "توقف در انتظاری با موقعیت مشخص وجود ندارد", Toast.LENGTH_LONG).show();
            return;
        }
        NavApp preferred = preferredApp(activity);
        if (preferred != null) {
            startRoute(activity, preferred, stops, firstLabel);
        } else {
            chooseApp(activity, false,
                    app -> startRoute(activity, app, stops, firstLabel));
        }
    }

    private static void startRoute(Activity activity, NavApp app, List<double[]> stops, String firstLabel) {
        if (app.isGoogle()) {
            // لینک گوگل حداکثر ۱۰ نقطه می‌گیرد؛ اگر همه توقف‌ها باز نشد اعلام می‌شود.
            int opened = openGoogleRoute(activity, stops);
            // No toast at zero because openGoogleRoute already reported its failure; with 14
            // stops, 10 open and the toast says so.
            if (opened < stops.size() && opened > 0) {
                Toast.makeText(activity,
                        opened + " توقف اول در گوگل مپ باز شد (سقف لینک گوگل)",
                        Toast.LENGTH_LONG).show();
            }
        } else {
            // سایر مسیریاب‌ها فقط یک مقصد می‌گیرند؛ توقف اول باز می‌شود.
            navigateWith(activity, app, stops.get(0)[0], stops.get(0)[1], firstLabel);
            // A single stop needs no warning, because the one destination already covers it.
            if (stops.size() > 1) {
                Toast.makeText(activity,
                        app.label + " فقط یک مقصد می‌گیرد؛ بعد از ثبت تحویل هر مشتری مسیر توقف بعدی پیشنهاد می‌شود",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * باز کردن لینک دایرکتِ گوگل‌مپ با حداکثر ۱۰ نقطه.
     * @return تعداد نقاطی که باز شدند (0 = ناموفق).
     */
    public static int openGoogleRoute(Context context, List<double[]> stops) {
        if (stops.isEmpty()) return 0;
        // At most ten points: the last of the first n stops is the destination and the ones before
        // it are waypoints, so intermediates and last are equal. Example: 3 stops give destination
        // stops[2] and waypoints stops[0]|stops[1]; 12 stops give destination stops[9], waypoints
        // 0 to 8, and stops 10 and 11 left out.
        int n = Math.min(stops.size(), 1 + GOOGLE_MAX_WAYPOINTS);
        int intermediates = n - 1;
        int last = n - 1;

        // No origin is added, so the starting point is left to the app that opens the link.
        StringBuilder url = new StringBuilder(
                "https://www.google.com/maps/dir/?api=1&travelmode=driving&destination=");
        double[] dest = stops.get(last);
        url.append(String.format(Locale.US, "%.6f,%.6f", dest[0], dest[1]));
        if (n > 1) {
            url.append("&waypoints=");
            for (int i = 0; i < intermediates; i++) {
                // %7C is the URL-encoded "|" that separates waypoints.
                if (i > 0) url.append("%7C"); // جداکنندهٔ |
                double[] s = stops.get(i);
                url.append(String.format(Locale.US, "%.6f,%.6f", s[0], s[1]));
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
        intent.setPackage(GOOGLE_MAPS_PACKAGE);
        try {
            context.startActivity(intent);
            // Reports how many stops were put in the link, not whether the app actually showed
            // them.
            return n;
        } catch (ActivityNotFoundException e) {
            // گوگل‌مپ نیست؛ مرورگر/برنامه پیش‌فرض وب
            intent.setPackage(null);
            try {
                context.startActivity(intent);
                return n;
            } catch (ActivityNotFoundException e2) {
                Toast.makeText(context, "گوگل مپ یا مرورگر پیدا نشد", Toast.LENGTH_LONG).show();
                return 0;
            }
        }
    }

    /** تماس تلفنی با مشتری. */
    public static void dial(Context context, String phone) {
        // Null or blank numbers are ignored without feedback.
        if (phone == null || phone.trim().isEmpty()) return;
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed.
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
        } catch (ActivityNotFoundException ignored) {
            // دستگاه بدون شماره‌گیر
        }
    }
}
