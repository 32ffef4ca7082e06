/*
 * Holds a latitude and longitude pair, set to 0,0 when no Location is given, and converts Android
 * Location objects to and from a small JSON text. The JSON keeps Lat and Long as strings and Time
 * as a number, and the static readers parse them back.
 */
package ir.lorvavio.parsian.hmodels;

import android.location.Location;

import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

public class JLocation {

    double Lat = 0;
    double Lang = 0;

    public double getLat() {
        return Lat;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public double getLang() {
        return Lang;
    }

    public void setLang(double lang) {
        Lang = lang;
    }

    @Override
    public String toString() {
        // Gives the text lat,lang, for example 35.7,51.4.
        return this.Lat + "," + this.Lang;
    }

    /**
     * A null Location resets both values to 0, which CheckZero then reports.
     */
    public void setJLocation(Location mLocation) {
        if (mLocation != null) {
            this.Lat = mLocation.getLatitude();
            this.Lang = mLocation.getLongitude();
        } else {
            this.Lat = 0;
            this.Lang = 0;
        }

    }

    /**
     * True only when both values are exactly 0.
     */
    public boolean CheckZero() {
        if (this.Lat == 0 && this.Lang == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null mLocation throws inside the try, so the caller gets an empty string.
     */
    public static String Location2JLocationString(Location mLocation) {
        String vBuffer = "";
        try {
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put("Lat", mLocation.getLatitude() + "");
            mJSONObject.put("Long", mLocation.getLongitude() + "");
            mJSONObject.put("Time", mLocation.getTime());
            vBuffer = mJSONObject.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return vBuffer;
    }

    /**
     * The Location has an empty provider. If parsing fails partway, the fields set before the
     * failure keep their values and the rest stay at their defaults.
     */
    public static Location JLocationString2Location(String vBuffer) {
        Location mLocation = new Location("");
        try {
            JSONObject mJSONObject = new JSONObject(vBuffer);
            mLocation.setLatitude(Double.valueOf(mJSONObject.getString("Lat")));
            mLocation.setLongitude(Double.valueOf(mJSONObject.getString("Long")));
            mLocation.setTime(Long.valueOf(mJSONObject.getString("Time")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mLocation;
    }

    /**
     * Falls back to 0,0 when the text is not valid JSON or lacks Lat or Long.
     */
    public static GeoPoint JLocationString2LatLong(String vBuffer) {
        try {
            JSONObject mJSONObject = new JSONObject(vBuffer);
            return new GeoPoint(Double.valueOf(mJSONObject.getString("Lat")), Double.valueOf(mJSONObject.getString("Long")));
        } catch (Exception e) {
            e.printStackTrace();
            return new GeoPoint(0.0, 0.0);
        }
    }


}
