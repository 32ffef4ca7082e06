/*
 * Start checks permission and builds the provider list, then tries the newest cached fix before
 * doing anything else. If that fix is too old, Start optionally shows a progress dialog, registers
 * one listener per provider and schedules a timeout. Every path ends in Finish. Finish uses the
 * finished flag so that the first of a location callback, the timeout or an error wins. Before
 * calling the caller, Finish cancels the timeout, unregisters every listener and closes the
 * dialog. All callbacks are delivered on the main looper, so this state needs no synchronization.
 */
package ir.lorvavio.parsian.service;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import ir.lorvavio.parsian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One-shot location fix from Android's LocationManager. SetonResultLisener starts the request;
 * the listener gets exactly one call on the main thread: RESULT_OK with the location, or an error
 * code with a null location. A known location younger than MAX_AGE_MS is answered at once;
 * otherwise the GPS and network providers are asked for a fresh fix, and after TIMEOUT_MS the
 * newest known location (if any) is answered instead.
 */
public class GetLastLocation {

    /**
     * Callers can compare the result with 0 for success, as FactorDetailsActivity.Send does.
     */
    public static final byte RESULT_OK = 0;
    public static final byte RESULT_NOPERMISSION = 1;
    public static final byte RESULT_PROVIDERDISABLED = 2;
    public static final byte RESULT_TIMEOUT = 3;

    /**
     * 120000 ms: a cached fix no older than two minutes is answered without asking the providers.
     */
    static final long MAX_AGE_MS = 2 * 60 * 1000;
    /**
     * 30000 ms wait for a fresh fix before falling back to the cached one.
     */
    static final long TIMEOUT_MS = 30 * 1000;

    public interface ResultRequestLocationDeletage {
        void RequestLocationResult(byte Result, Location location);
    }

    private final Context context;
    private final boolean showProgress;
    /**
     * Assigned before Start runs, so even an immediate Finish (no permission, no provider) reaches
     * the caller.
     */
    private ResultRequestLocationDeletage caller;
    private LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressDialog pDialog;
    /**
     * Once set, later location callbacks or a late timeout make Finish return without doing
     * anything.
     */
    private boolean finished = false;
    /**
     * Kept so Finish can unregister each per-provider listener; removeUpdates needs the same
     * listener object that was registered.
     */
    private final List<LocationListener> listeners = new ArrayList<>();

    public GetLastLocation(Context context, boolean showProgress) {
        this.context = context;
        this.showProgress = showProgress;
    }

    /**
     * Registers the listener and starts the request. Call it once per instance.
     */
    public void SetonResultLisener(ResultRequestLocationDeletage caller) {
        this.caller = caller;
        Start();
    }

    private void Start() {
        // Either permission lets the request go ahead. The GPS provider is used only with fine
        // permission; the network provider is used with either.
        boolean fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!fine && !coarse) {
            Finish(RESULT_NOPERMISSION, null);
            return;
        }
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (locationManager != null) {
            // GPS needs ACCESS_FINE_LOCATION, so with coarse permission alone only the network
            // provider is asked.
            if (fine && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                providers.add(LocationManager.GPS_PROVIDER);
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                providers.add(LocationManager.NETWORK_PROVIDER);
        }
        // Also reached when getSystemService returned null, because the list then stays empty.
        if (providers.isEmpty()) {
            Finish(RESULT_PROVIDERDISABLED, null);
            return;
        }
        Location known = LastKnown(providers);
        // Example: a fix taken 90 s ago is answered at once, while one taken 3 minutes ago falls
        // through to a fresh request.
        if (known != null && System.currentTimeMillis() - known.getTime() <= MAX_AGE_MS) {
            Finish(RESULT_OK, known);
            return;
        }
        // A ProgressDialog needs an Activity window. With any other context the request runs
        // without the dialog.
        if (showProgress && context instanceof Activity) {
            pDialog = new ProgressDialog(context);
            pDialog.setMessage(context.getString(R.string.msg_getlastlocation));
            pDialog.setIndeterminate(true);
            // Not cancelable, so the dialog stays until Finish dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();
        }
        try {
            for (String provider : providers) {
                LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        Finish(RESULT_OK, location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                listeners.add(listener);
                // A minimum time and distance of 0 ask for updates as soon as possible. The first
                // update delivered on the main looper ends the whole request and unregisters every
                // listener.
                locationManager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            Finish(RESULT_NOPERMISSION, null);
            return;
        }
        // At the timeout the newest cached fix is taken whatever its age, since the providers may
        // have refreshed it during the wait. The result is a timeout only when no provider has any
        // fix.
        handler.postDelayed(() -> {
            Location last = LastKnown(providers);
            if (last != null)
                Finish(RESULT_OK, last);
            else
                Finish(RESULT_TIMEOUT, null);
        }, TIMEOUT_MS);
    }

    /**
     * The newest of the providers' last known locations, or null.
     */
    private Location LastKnown(List<String> providers) {
        Location best = null;
        for (String provider : providers) {
            try {
                Location l = locationManager.getLastKnownLocation(provider);
                // Keeps the fix with the latest time; a provider that throws SecurityException is
                // skipped.
                if (l != null && (best == null || l.getTime() > best.getTime()))
                    best = l;
            } catch (SecurityException ignored) {
            }
        }
        return best;
    }

    private void Finish(byte result, Location location) {
        if (finished)
            return;
        finished = true;
        // A null token removes every callback and message on this handler, which here is only the
        // timeout.
        handler.removeCallbacksAndMessages(null);
        if (locationManager != null) {
            for (LocationListener l : listeners)
                locationManager.removeUpdates(l);
        }
        listeners.clear();
        // dismiss can throw once the activity window is gone. The error is swallowed so the caller
        // is still told the result.
        if (pDialog != null && pDialog.isShowing()) {
            try {
                pDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
        if (caller != null)
            caller.RequestLocationResult(result, location);
    }
}
