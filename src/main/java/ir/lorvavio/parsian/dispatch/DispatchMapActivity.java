/*
 * Shows the pending dispatch stops on an osmdroid map, numbered in the order `DispatchRoute`
 * produces, and joined by a straight polyline that starts at the driver's position when it is
 * known. Each `onResume` calls `draw()`, which rebuilds `route` from `DispatchStore` and replaces
 * every overlay. The buttons, marker taps and the info text all read that `route` field. They hand
 * coordinates to `NavLauncher` for turn-by-turn navigation, or open `DispatchFactorActivity` with
 * the stop serialized as JSON.
 */
package ir.lorvavio.parsian.dispatch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.dispatch.DispatchModels.DispatchFactor;
import ir.lorvavio.parsian.view.main.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;

/**
 * نقشهٔ توقف‌های در انتظار.
 * خط مستقیم بین توقف‌ها با عدد ترتیبی روی مارکر.
 */
public class DispatchMapActivity extends BaseActivity {

    public static final String EXTRA_DAY = "dispatch_day";

    private String day;
    private MapView map;
    private DispatchRoute route;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The osmdroid configuration is set before `setContentView` inflates the `MapView`, so the
        // view uses this user agent and keeps its tile cache under the app's external files
        // directory.
        Configuration.getInstance().setUserAgentValue(getPackageName());
        File base = new File(getExternalFilesDir(null), "osmdroid");
        Configuration.getInstance().setOsmdroidBasePath(base);
        Configuration.getInstance().setOsmdroidTileCache(new File(base, "tiles"));

        setContentView(R.layout.activity_dispatch_map);
        setTitle(R.string.dispatch_map);

        // The day falls back to `DispatchStore.today()` when the caller passes no `EXTRA_DAY`.
        day = getIntent().getStringExtra(EXTRA_DAY);
        if (day == null) {
            day = DispatchStore.today();
        }

        map = findViewById(R.id.dsm_map);
        map.setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE);
        map.setMultiTouchControls(true);
        map.getController().setZoom(13.0);

        findViewById(R.id.dsm_btn_next).setOnClickListener(v -> navigateNext());
        // `route` stays null until `draw()` runs in `onResume`, hence the null guard before
        // showing the dialog for stops that have no location.
        findViewById(R.id.dsm_txt_info).setOnClickListener(v -> {
            if (route != null) route.showNoLocationDialog(this);
        });

        // منوی انتخاب برنامهٔ مسیریابی برای کل مسیر
        findViewById(R.id.dsm_btn_google).setOnClickListener(v -> {
            // The same empty check as in `navigateNext()`: the route menu needs at least one
            // located stop, and it labels the trip with the first stop's customer name.
            if (route == null || route.routeStops.isEmpty()) {
                Toast.makeText(this, "توقف در انتظاری با موقعیت مشخص وجود ندارد", Toast.LENGTH_LONG).show();
                return;
            }
            NavLauncher.showRouteMenu(this, route.stopPoints(),
                    route.routeStops.get(0).customerName);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dispatch, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_dispatch_nav_default) {
            NavLauncher.changeDefault(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The `MapView` lifecycle calls are paired with the activity's `onResume`/`onPause`, as
        // osmdroid expects.
        map.onResume();
        // Redrawing on every resume reloads the store, so changes saved in
        // `DispatchFactorActivity` appear when the user returns.
        draw();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    private void draw() {
        route = DispatchRoute.build(this, new DispatchStore(this).loadList("all"));
        // The overlays are cleared first so that repeated resumes do not stack duplicate markers
        // and lines.
        map.getOverlays().clear();

        // `pts` holds the optional start point followed by the stops in route order; the same list
        // drives both the polyline and the camera fit.
        List<GeoPoint> pts = new ArrayList<>();
        if (route.start != null) {
            GeoPoint from = new GeoPoint(route.start[0], route.start[1]);
            pts.add(from);
            Marker me = new Marker(map);
            me.setPosition(from);
            me.setTitle("موقعیت شما");
            me.setIcon(ContextCompat
                    .getDrawable(this, R.drawable.ico_locdriver));
            // A bottom-centre anchor puts the pin's tip on the driver's coordinate, unlike the
            // centred number icons.
            me.setAnchor(0.5f, 1.0f);
            map.getOverlays().add(me);
        }
        for (int i = 0; i < route.routeStops.size(); i++) {
            final DispatchFactor df = route.routeStops.get(i);
            double[] ll = df.location();
            GeoPoint p = new GeoPoint(ll[0], ll[1]);
            pts.add(p);
            Marker m = new Marker(map);
            m.setPosition(p);
            // The label number is i + 1, so the first stop in `routeStops` shows "1. name",
            // matching `numberIcon(i + 1)`.
            m.setTitle((i + 1) + ". " + df.customerName);
            m.setSnippet("فاکتور " + df.factorNo + " — "
                    + DispatchListActivity.MONEY.format(df.due()));
            m.setIcon(numberIcon(i + 1));
            m.setAnchor(0.5f, 0.5f);
            // Returning true consumes the tap, so the default info window does not open and the
            // action dialog is shown instead.
            m.setOnMarkerClickListener((marker, mapView) -> {
                onStopClicked(df);
                return true;
            });
            map.getOverlays().add(m);
        }

        // A line needs two or more points; it is inserted at index 0 so it is drawn beneath every
        // marker.
        if (pts.size() > 1) {
            Polyline line = new Polyline(map);
            line.setPoints(pts);
            line.getOutlinePaint().setColor(ContextCompat.getColor(this, R.color.primary));
            line.getOutlinePaint().setStrokeWidth(6f);
            map.getOverlays().add(0, line);
        }

        // A single point cannot form a bounding box, so the map centres on it at zoom 15 instead.
        if (pts.size() == 1) {
            map.getController().setCenter(pts.get(0));
            map.getController().setZoom(15.0);
        } else if (pts.size() > 1) {
            final BoundingBox box = BoundingBox.fromGeoPointsSafe(pts);
            // The zoom is posted so that it runs after layout, when the map has a size. The box is
            // widened 1.3x so that edge markers are not clipped.
            map.post(() -> map.zoomToBoundingBox(box.increaseByScale(1.3f), false));
        }
        map.invalidate();

        // `Locale.US` keeps the digits Latin and the decimal point a dot; for example, 12345 m is
        // shown as "12.3".
        String info = String.format(Locale.US,
                "%d توقف در انتظار — حدود %.1f کیلومتر (خط مستقیم)",
                route.routeStops.size(), route.meters / 1000.0);
        String locSum = route.locationSummary();
        if (!locSum.isEmpty()) info = info + "\n" + locSum;
        if (route.start == null) {
            info = info + "\nموقعیت فعلی شما در دسترس نیست؛ ترتیب از اولین مشتری حساب شد";
        }
        ((TextView) findViewById(R.id.dsm_txt_info)).setText(info);
    }

    /** دیالوگ توقف لمس‌شده: حرکت مستقیم یا باز کردن فاکتور برای ثبت */
    private void onStopClicked(final DispatchFactor df) {
        new AlertDialog.Builder(this)
                .setTitle(df.customerName)
                .setMessage("فاکتور " + df.factorNo + " — "
                        + DispatchListActivity.MONEY.format(df.due())
                        + "\n" + df.address())
                .setPositiveButton(R.string.dispatch_navigate, (d, w) -> {
                    double[] ll = df.location();
                    NavLauncher.navigateTo(this, ll[0], ll[1], df.customerName);
                })
                .setNeutralButton(R.string.dispatch_save, (d, w) -> {
                    Intent i = new Intent(this, DispatchFactorActivity.class);
                    // The stop is passed as JSON under "dispatch_row". Its transient cached
                    // documents and `pendingSends` are left out by Gson.
                    i.putExtra("dispatch_row", new Gson().toJson(df));
                    startActivity(i);
                })
                .setNegativeButton(R.string.dispatch_cancel, null)
                .show();
    }

    private void navigateNext() {
        if (route == null || route.routeStops.isEmpty()) {
            Toast.makeText(this, "توقف در انتظاری با موقعیت مشخص وجود ندارد",
                    Toast.LENGTH_LONG).show();
            return;
        }
        // "Next" always means the first entry of `routeStops`, the first stop in the computed
        // order.
        DispatchFactor next = route.routeStops.get(0);
        double[] ll = next.location();
        NavLauncher.navigateTo(this, ll[0], ll[1], next.customerName);
    }

    /** مارکر عددی ترتیبی (دایرهٔ پر رنگ اصلی با عدد سفید) */
    private BitmapDrawable numberIcon(int n) {
        // The icon is a 30 dp square; at density 2 that is 60 px, with a filled circle of radius
        // 29 and a white 2 dp ring inset inside it.
        float dp = getResources().getDisplayMetrics().density;
        int size = (int) (30 * dp);
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(ContextCompat.getColor(this, R.color.primary));
        float cx = size / 2f;
        c.drawCircle(cx, cx, cx - 1f, p);
        p.setColor(Color.WHITE);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(2f * dp);
        c.drawCircle(cx, cx, cx - 2f * dp, p);
        p.setStyle(Paint.Style.FILL);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTypeface(Typeface.DEFAULT_BOLD);
        // `scaledDensity` makes the number follow the user's font-size setting.
        p.setTextSize(13f * getResources().getDisplayMetrics().scaledDensity);
        Paint.FontMetrics fm = p.getFontMetrics();
        // `ascent` is negative and `descent` positive, so subtracting their average from the
        // centre centres the digits vertically; for example, ascent −20 and descent 5 give a
        // baseline at cx + 7.5.
        c.drawText(String.valueOf(n), cx, cx - (fm.ascent + fm.descent) / 2f, p);
        return new BitmapDrawable(getResources(), bmp);
    }
}
