package ir.lorvavio.parsian.dispatch;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import org.json.JSONObject;

/**
 * موقعیت‌یابی توزیع: فاصله دو نقطه، خواندن موقعیت مشتری و آخرین موقعیت معلوم راننده.
 */
public final class GeoUtils {

    private static final double EARTH_RADIUS_METERS = 6371000.0;

    private GeoUtils() { }

    /** Great-circle (haversine) distance in metres between two lat/lng points. */
    public static double distanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METERS * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Reads a customer location: the app's JSON form {"Lat":..,"Lang":..} (also "Long"/"Lng",
     * numbers or numeric strings) or plain "lat,lng". Returns {lat, lng}, or null when the text is
     * empty, unreadable, out of range or the unset 0,0.
     */
    public static double[] parseLatLang(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        String s = text.trim();
        double lat;
        double lng;
        try {
            if (s.startsWith("{")) {
                JSONObject o = new JSONObject(s);
                lat = Double.parseDouble(o.getString("Lat").trim());
                String key = o.has("Lang") ? "Lang" : o.has("Long") ? "Long" : "Lng";
                lng = Double.parseDouble(o.getString(key).trim());
            } else {
                String[] parts = s.split("[,،\\s]+");
                if (parts.length != 2) return null;
                lat = Double.parseDouble(parts[0]);
                lng = Double.parseDouble(parts[1]);
            }
        } catch (Exception e) {
            return null;
        }
        if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180
                || (lat == 0 && lng == 0)) {
            return null;
        }
        return new double[]{lat, lng};
    }

    /**
     * The newest last-known fix of any location provider as {lat, lng}; null without a location
     * permission or when no provider has a fix.
     */
    public static double[] lastKnownLocation(Activity activity) {
        boolean fine = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = ContextCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!fine && !coarse) return null;
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return null;
        Location best = null;
        try {
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            }
        } catch (SecurityException e) {
            return null;
        }
        return best == null ? null : new double[]{best.getLatitude(), best.getLongitude()};
    }
}
