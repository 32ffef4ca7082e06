package ir.lorvavio.parsian.dispatch;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import ir.lorvavio.parsian.dispatch.DispatchModels.DispatchFactor;

import java.util.ArrayList;
import java.util.List;

/**
 * مسیر توزیع: توقف‌های در انتظارِ دارای موقعیت به ترتیب بازدید (از موقعیت فعلی راننده).
 */
public class DispatchRoute {

    /** Every row: the route stops in visit order, then the other rows in their given order. */
    public final List<DispatchFactor> ordered = new ArrayList<>();
    /** Pending rows (status 0) with a location, in visit order. */
    public final List<DispatchFactor> routeStops = new ArrayList<>();
    /** Pending rows without a location; they are left out of the route. */
    public final List<DispatchFactor> noLocation = new ArrayList<>();
    /** The driver's last known position {lat, lng}, or null. */
    public double[] start;
    /** Straight-line length of the route, from the start when known. */
    public double meters;

    private DispatchRoute() { }

    /** Orders the pending rows with a location by RouteOptimizer, from the driver's position. */
    public static DispatchRoute build(Activity activity, List<DispatchFactor> rows) {
        DispatchRoute route = new DispatchRoute();
        route.start = GeoUtils.lastKnownLocation(activity);
        List<DispatchFactor> stops = new ArrayList<>();
        List<double[]> points = new ArrayList<>();
        List<DispatchFactor> rest = new ArrayList<>();
        for (DispatchFactor f : rows) {
            double[] ll = f.status == DispatchModels.STATUS_PENDING ? f.location() : null;
            if (ll != null) {
                stops.add(f);
                points.add(ll);
            } else {
                if (f.status == DispatchModels.STATUS_PENDING) route.noLocation.add(f);
                rest.add(f);
            }
        }
        double lat = route.start == null ? Double.NaN : route.start[0];
        double lng = route.start == null ? Double.NaN : route.start[1];
        List<Integer> order = RouteOptimizer.order(lat, lng, points);
        for (int i : order) {
            route.routeStops.add(stops.get(i));
        }
        route.meters = RouteOptimizer.totalMeters(lat, lng, points, order);
        route.ordered.addAll(route.routeStops);
        route.ordered.addAll(rest);
        return route;
    }

    /** The stops' locations in visit order. */
    public List<double[]> stopPoints() {
        List<double[]> out = new ArrayList<>();
        for (DispatchFactor f : routeStops) {
            out.add(f.location());
        }
        return out;
    }

    /** A line about pending customers left out of the route; empty when there are none. */
    public String locationSummary() {
        if (noLocation.isEmpty()) return "";
        return noLocation.size() + " مشتری در انتظار بدون موقعیت (خارج از مسیر) — برای دیدن لمس کنید";
    }

    /** Lists the pending customers that have no location. */
    public void showNoLocationDialog(Activity activity) {
        String message;
        if (noLocation.isEmpty()) {
            message = "همه مشتریان در انتظار موقعیت دارند";
        } else {
            StringBuilder sb = new StringBuilder();
            for (DispatchFactor f : noLocation) {
                if (sb.length() > 0) sb.append('\n');
                sb.append("• ").append(f.customerName).append(" — فاکتور ").append(f.factorNo);
            }
            message = sb.toString();
        }
        new AlertDialog.Builder(activity)
                .setTitle("مشتریان بدون موقعیت")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
