/*
 * Drives the delivery screens end to end against an in-process SalesServer. Before each test the
 * driver logs in, the test waits for the v3 token, and fine location is granted; screens are then
 * launched by intent with a simulated GPS fix. Results are read both from the views and from the
 * server's dispatch rows. Helpers lay out the RecyclerView so rows exist without a window, idle
 * the main looper so dialogs and posted work appear, and poll with AppSession.waitFor for
 * asynchronous loads and sends. Failed sends are produced by pointing the temporary server name at
 * an unreachable port or at a second local HttpServer.
 */
package ir.lorvavio.parsian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import ir.lorvavio.parsian.dispatch.DispatchFactorActivity;
import ir.lorvavio.parsian.dispatch.DispatchHttp;
import ir.lorvavio.parsian.dispatch.DispatchListActivity;
import ir.lorvavio.parsian.dispatch.DispatchMapActivity;
import ir.lorvavio.parsian.dispatch.DispatchStore;
import ir.lorvavio.parsian.dispatch.NavLauncher;
import ir.lorvavio.parsian.hmodels.ExtraDataPA;
import ir.lorvavio.parsian.hmodels.PALocation;
import ir.lorvavio.parsian.hmodels.Roles;
import ir.lorvavio.parsian.hmodels.TitlesList;
import ir.lorvavio.parsian.models.parsian.AccountCard;
import ir.lorvavio.parsian.models.parsian.BadHesab;
import ir.lorvavio.parsian.models.parsian.Check;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.KolCode;
import ir.lorvavio.parsian.models.parsian.MessageRequest;
import ir.lorvavio.parsian.models.parsian.MoeenCode;
import ir.lorvavio.parsian.models.parsian.Telephones;
import ir.lorvavio.parsian.setting.AppSetting;
import salesserver.SalesServer;

/**
 * The driver's delivery list, delivering an invoice, the map and navigation links. Nothing
 * in the app opens these screens; they are started by their intents, the driver logged in and holding
 * the v3 token the way the app gets it. The driver stands in Karaj, so the route starts there.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {

    private static final String KARAJ = "فروشگاه ستاره کرج", NIKAN = "فروشگاه نیکان", BAHAR = "سوپرمارکت بهار",
            PARSE = "هایپر پارسه", AFTAB = "مینی\u200cمارکت آفتاب";

    /**
     * Started in driverLogsIn and stopped in stop for every test; serverRow reads its dispatch
     * rows.
     */
    private SalesServer server;

    @Before
    public void driverLogsIn() throws Exception {
        // Order matters: the server must run before login, and waitFor blocks until the token is
        // stored, so no test starts without it.
        server = AppSession.startServer();
        AppSession.login("ranandeh", "1234");
        Context app = AppSession.context();
        DispatchHttp.requestV3TokenAsync(app, "ranandeh", "1234");
        AppSession.waitFor(() -> !new AppSetting(app).GetV3Token().isEmpty());
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Starts a dispatch screen by its intent, the phone's GPS fix in Karaj. */
    private static <T extends Activity> ActivityController<T> launch(Class<T> screen, Intent intent) {
        // buildActivity only creates the activity; the fix is injected before setup runs its
        // lifecycle, so the screen already has a location when it first asks.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.835);
        here.setLongitude(50.96);
        // The fix carries the current time; 35.835, 50.96 is the Karaj point the route starts
        // from.
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) c.get().getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled before the fix is simulated on it.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        return c.setup();
    }

    /**
     * Shortcut for tests that don't need the controller for later lifecycle steps.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return launch(screen, intent).get();
    }

    /** Opens the list's first stop and enters 10 returned of its first line. */
    private static DispatchFactorActivity firstStopReturningTen(DispatchListActivity list) {
        // Robolectric doesn't start the screen a click requests, so the next started intent is
        // taken and launched by hand.
        rows(list).get(0).performClick();
        DispatchFactorActivity factor = start(DispatchFactorActivity.class, shadowOf(list).getNextStartedActivity());
        factor.findViewById(R.id.dsf_btn_return_this).performClick();
        // The first child of drt_list is the row for the invoice's first line.
        AlertDialog returns = dialog();
        ((EditText) ((ViewGroup) returns.findViewById(R.id.drt_list)).getChildAt(0)
                .findViewById(R.id.rdr_txt_return)).setText("10");
        click(returns, AlertDialog.BUTTON_POSITIVE);
        return factor;
    }

    /** The list's rows as drawn: one view per row. */
    private static List<View> rows(DispatchListActivity list) {
        // Without a window the RecyclerView has no size and attaches no children; measuring and
        // laying it out at 1000 by 5000 px attaches the rows, but only those that fit in that
        // height.
        RecyclerView rv = list.findViewById(R.id.dsl_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 5000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    private static List<String> customers(DispatchListActivity list) {
        List<String> out = new ArrayList<>();
        // One customer name per attached row, in display order.
        for (View row : rows(list)) out.add(text(row, R.id.rds_txt_customer));
        return out;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the activity's whole decor view.
     */
    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Money as the screen shows it, in Latin digits and separators. */
    private static String latin(String s) {
        StringBuilder sb = new StringBuilder();
        // Maps Persian digits U+06F0 to U+06F9 to ASCII by offset and the Arabic thousands
        // separator to a comma; for example '۵' minus '۰' is 5, plus '0' gives '5'. Other
        // characters pass unchanged.
        for (char c : s.toCharArray()) sb.append(c >= '۰' && c <= '۹' ? (char) (c - '۰' + '0') : c == '٬' ? ',' : c);
        return sb.toString();
    }

    /** The dialog a click opened, once shown. */
    private static AlertDialog dialog() {
        // Idle first, so a show() posted by the click has run before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void type(AlertDialog d, int id, String value) {
        ((EditText) d.findViewById(id)).setText(value);
    }

    /**
     * Idles after the click, so the dismissal and whatever the button posts finish before the test
     * goes on.
     */
    private static void click(AlertDialog d, int button) {
        d.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Linear search by Id; a missing row fails with its id instead of a null pointer.
     */
    private JsonObject serverRow(long id) {
        for (JsonObject row : server.dispatchRows()) {
            if (row.get("Id").getAsLong() == id) return row;
        }
        throw new AssertionError("no row " + id);
    }

    @Test
    public void todaysListShowsTheStopsInRouteOrderWithFiltersAndSummary() {
        // A null intent starts the list with its defaults.
        DispatchListActivity list = start(DispatchListActivity.class, null);
        // The list loads asynchronously, so waitFor polls until four rows are attached.
        AppSession.waitFor(() -> customers(list).size() == 4);
        // Pending stops from the driver's place (yesterday's Karaj stop, overdue, first), then the done one.
        assertEquals(Arrays.asList(KARAJ, NIKAN, BAHAR, PARSE), customers(list));
        // The first stop's invoice text carries the overdue marker at its end.
        assertTrue(text(rows(list).get(0), R.id.rds_txt_factor).endsWith(list.getString(R.string.dispatch_overdue)));
        // The summary must begin with 4 invoices, 1 delivered or recorded and 3 pending; the rest
        // of the text is not checked, and the actual summary is the failure message.
        assertTrue(text(list, R.id.dsl_txt_summary), text(list, R.id.dsl_txt_summary)
                .startsWith("4 فاکتور — تحویل/ثبت 1 — در انتظار 3 — "));

        // As used here: position 1 keeps the three pending stops, 2 the one done, 0 all of them.
        Spinner status = list.findViewById(R.id.dsl_spn_status);
        status.setSelection(1);
        AppSession.waitFor(() -> customers(list).size() == 3);
        assertEquals(Arrays.asList(KARAJ, NIKAN, BAHAR), customers(list));
        status.setSelection(2);
        AppSession.waitFor(() -> customers(list).size() == 1);
        assertEquals(Arrays.asList(PARSE), customers(list));

        status.setSelection(0);
        ((Spinner) list.findViewById(R.id.dsl_spn_period)).setSelection(1);
        AppSession.waitFor(() -> customers(list).size() == 5);
        assertEquals(Arrays.asList(KARAJ, NIKAN, BAHAR, PARSE, AFTAB), customers(list));
    }

    @Test
    public void deliveringTheFirstStopWithAReturnAndCashAndCheckReachesTheServer() {
        // The controller is kept so the list can be paused and resumed later to reload it.
        ActivityController<DispatchListActivity> listing = launch(DispatchListActivity.class, null);
        DispatchListActivity list = listing.get();
        AppSession.download(list, 252);
        AppSession.waitFor(() -> customers(list).size() == 4);
        // 10 bottles of the first line come back: the screen turns to a partial delivery.
        DispatchFactorActivity factor = firstStopReturningTen(list);
        assertTrue(((RadioButton) factor.findViewById(R.id.dsf_rb_partial)).isChecked());

        // Cash into the driver's till, then "add next" and a check.
        factor.findViewById(R.id.dsf_btn_add_receipt).performClick();
        // NEUTRAL saves this receipt and opens a fresh receipt dialog, which dialog() picks up
        // next.
        AlertDialog cash = dialog();
        type(cash, R.id.ddr_txt_amount, "1000000");
        click(cash, AlertDialog.BUTTON_NEUTRAL);
        AlertDialog check = dialog();
        // The check option switches the same dialog to check fields: number and due date.
        check.findViewById(R.id.ddr_rb_check).performClick();
        type(check, R.id.ddr_txt_amount, "2000000");
        type(check, R.id.ddr_txt_chknum, "556677");
        type(check, R.id.ddr_txt_duedate, "1405/08/15");
        click(check, AlertDialog.BUTTON_POSITIVE);
        // Due 3,894,000 less the return (385,000) and the receipts (3,000,000).
        assertTrue(text(factor, R.id.dsf_txt_remain), latin(text(factor, R.id.dsf_txt_remain)).contains("509,000"));

        factor.findViewById(R.id.dsf_btn_save).performClick();
        // Saving is asynchronous; the success toast marks the send as finished.
        AppSession.waitFor(() -> "ثبت و برای سرور ارسال شد".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = serverRow(9004);
        // Status 2 follows this partial delivery; the later tests see 1 after a full delivery and
        // 0 on a stop not yet saved.
        assertEquals(2, saved.get("Status").getAsInt());
        assertEquals(3000000, saved.get("ReceivedTotal").getAsDouble(), 0);
        // The cash receipt comes first and carries the till account 1-101-1; the check, second,
        // carries its number 556677.
        assertEquals("1-101-1", saved.getAsJsonArray("Receipts").get(0).getAsJsonObject().get("ac").getAsString());
        assertEquals("556677", saved.getAsJsonArray("Receipts").get(1).getAsJsonObject().get("cn").getAsString());
        assertEquals(10, saved.getAsJsonObject("ReturnFactor").getAsJsonArray("r").get(0).getAsJsonObject()
                .get("q").getAsDouble(), 0);

        // The screen offers the next stop; "later" closes it and the list leads with that stop.
        AlertDialog next = dialog();
        assertTrue(((TextView) next.findViewById(android.R.id.message)).getText().toString().startsWith(NIKAN));
        click(next, AlertDialog.BUTTON_NEGATIVE);
        // NEGATIVE ("later") must finish the delivery screen.
        assertTrue(factor.isFinishing());
        // Pausing and resuming makes the list reload; afterwards the Karaj stop is gone and NIKAN
        // leads.
        listing.pause().resume();
        AppSession.waitFor(() -> customers(list).size() == 3);
        assertEquals(Arrays.asList(NIKAN, BAHAR, PARSE), customers(list));
    }

    @Test
    public void deletingTheReturnOfASavedDeliveryClearsItOnTheServer() {
        DispatchListActivity list = start(DispatchListActivity.class, null);
        AppSession.waitFor(() -> customers(list).size() == 4);
        DispatchFactorActivity factor = firstStopReturningTen(list);
        factor.findViewById(R.id.dsf_btn_save).performClick();
        // The edit starts only after the server has recorded the partial delivery (status 2).
        AppSession.waitFor(() -> serverRow(9004).get("Status").getAsInt() == 2);

        // Edited: the return line is deleted and the invoice counted as delivered in full.
        Intent edit = new Intent(factor, DispatchFactorActivity.class)
                .putExtra(DispatchFactorActivity.EXTRA_ROW, serverRow(9004).toString());
        DispatchFactorActivity again = start(DispatchFactorActivity.class, edit);
        ((ViewGroup) again.findViewById(R.id.dsf_list_returns)).getChildAt(0)
                .findViewById(R.id.rrl_btn_delete).performClick();
        again.findViewById(R.id.dsf_rb_delivered).performClick();
        again.findViewById(R.id.dsf_btn_save).performClick();
        AppSession.waitFor(() -> serverRow(9004).get("Status").getAsInt() == 1);
        // Once the return line is deleted, the server's ReturnAmount drops back to 0.
        assertEquals(0, serverRow(9004).get("ReturnAmount").getAsDouble(), 0);
    }

    @Test
    public void aDeliverySavedWhileAnEarlierOneOfTheStopIsBeingSentStaysQueuedWhenItCannotBeSent() throws Exception {
        // In front of the app: the first send is held until the second delivery is saved, then
        // accepted; the second finds the server down.
        CountDownLatch secondSaved = new CountDownLatch(1);
        AtomicInteger sends = new AtomicInteger();
        HttpServer front = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        front.createContext("/", ex -> {
            // Requests are numbered in arrival order: the first is answered 200 with HasError
            // false, any later one 503 with no body (length -1).
            int n = sends.incrementAndGet();
            byte[] ok = "{\"HasError\":false}".getBytes(StandardCharsets.UTF_8);
            try {
                // The wait is bounded at 10 seconds so a broken run can't hang; an interrupt
                // becomes an IOException.
                secondSaved.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            ex.sendResponseHeaders(n == 1 ? 200 : 503, n == 1 ? ok.length : -1);
            if (n == 1) ex.getResponseBody().write(ok);
            ex.close();
        });
        front.start();
        // The temporary server name sends the app's requests to this front server instead of
        // SalesServer.
        new AppSetting(AppSession.context()).SetTempServerName("http://127.0.0.1:" + front.getAddress().getPort() + "/");
        // Both screens open from the same row intent, so the two deliveries are for one stop.
        Intent stop = new Intent(AppSession.context(), DispatchFactorActivity.class)
                .putExtra(DispatchFactorActivity.EXTRA_ROW, serverRow(9004).toString());
        DispatchFactorActivity first = start(DispatchFactorActivity.class, stop);
        first.findViewById(R.id.dsf_rb_delivered).performClick();
        first.findViewById(R.id.dsf_btn_save).performClick();
        DispatchFactorActivity second = start(DispatchFactorActivity.class, stop);
        second.findViewById(R.id.dsf_rb_notpresent).performClick();
        second.findViewById(R.id.dsf_btn_save).performClick();
        secondSaved.countDown();
        AppSession.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().endsWith("ثبت روی گوشی ماند و بعداً ارسال می‌شود"));
        front.stop(0);
        // Exactly one delivery stays queued on the phone: the one answered with 503.
        assertEquals(1, new DispatchStore(AppSession.context()).pendingCount());
    }

    /** Installs an app that opens geo: links. */
    private static void installNavApp(String pkg) {
        // Registers a dummy activity with an ACTION_VIEW filter for the geo scheme in the DEFAULT
        // category, so the package manager resolves geo: intents to it.
        ShadowPackageManager pm = shadowOf(AppSession.context().getPackageManager());
        ComponentName c = new ComponentName(pkg, pkg + ".Nav");
        pm.addActivityIfNotPresent(c);
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        pm.addIntentFilterForActivity(c, geo);
    }

    @Test
    public void theMapShowsTheDaysStopsAndNavigationOpensGeoRouteAndDialLinks() {
        DispatchListActivity list = start(DispatchListActivity.class, null);
        AppSession.waitFor(() -> customers(list).size() == 4);
        // Two apps are installed; the chooser below lists them at positions 0 and 1.
        installNavApp(NavLauncher.GOOGLE_MAPS_PACKAGE);
        installNavApp("org.rajman.neshan.traffic.tehran");

        list.findViewById(R.id.dsl_btn_map).performClick();
        DispatchMapActivity map = start(DispatchMapActivity.class, shadowOf(list).getNextStartedActivity());
        // The info line starts by counting three pending stops.
        assertTrue(text(map, R.id.dsm_txt_info), text(map, R.id.dsm_txt_info).startsWith("3 توقف در انتظار"));
        List<String> markers = new ArrayList<>();
        for (Object o : ((MapView) map.findViewById(R.id.dsm_map)).getOverlays()) {
            if (o instanceof Marker) markers.add(((Marker) o).getTitle());
        }
        // Overlay order is the driver's position, then the pending stops numbered in route order;
        // the done stop PARSE has no marker.
        assertEquals(Arrays.asList("موقعیت شما", "1. " + KARAJ, "2. " + NIKAN, "3. " + BAHAR), markers);

        // Next stop: the driver picks Neshan (and keeps it); it gets a geo link to the Karaj stop.
        map.findViewById(R.id.dsm_btn_next).performClick();
        AlertDialog choose = dialog();
        ListView apps = choose.findViewById(R.id.dna_list);
        assertEquals("نشان", apps.getAdapter().getItem(1));
        ((CheckBox) choose.findViewById(R.id.dna_chk_remember)).setChecked(true);
        // Picking position 1 with "remember" checked starts the geo intent aimed at that app's
        // package.
        apps.performItemClick(null, 1, 1);
        Intent geo = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, geo.getAction());
        assertEquals("org.rajman.neshan.traffic.tehran", geo.getPackage());
        // Six-decimal coordinates of the Karaj stop, with its name passed through Uri.encode as
        // the label in q=lat,lng(label).
        assertEquals("geo:35.840000,50.939100?q=35.840000,50.939100(" + android.net.Uri.encode(KARAJ) + ")",
                geo.getDataString());

        // With Google Maps made the default from the menu, the whole route opens as one link.
        shadowOf(map).clickMenuItem(R.id.menu_dispatch_nav_default);
        ((ListView) dialog().findViewById(R.id.dna_list)).performItemClick(null, 0, 0);
        map.findViewById(R.id.dsm_btn_google).performClick();
        Intent route = shadowOf(map).getNextStartedActivity();
        assertEquals(NavLauncher.GOOGLE_MAPS_PACKAGE, route.getPackage());
        // Directions link: the last pending stop is the destination and the earlier ones are
        // waypoints joined by %7C (an encoded '|'), in route order.
        assertEquals("https://www.google.com/maps/dir/?api=1&travelmode=driving&destination=35.744800,51.463600"
                + "&waypoints=35.840000,50.939100%7C35.721900,51.334700", route.getDataString());

        // The delivery screen dials the customer's mobile.
        rows(list).get(0).performClick();
        DispatchFactorActivity factor = start(DispatchFactorActivity.class, shadowOf(list).getNextStartedActivity());
        factor.findViewById(R.id.dsf_btn_call).performClick();
        Intent dial = shadowOf(factor).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the first customer's mobile as a tel: URI.
        assertEquals("tel:09121234504", dial.getDataString());
    }

    @Test
    public void aPartialDeliveryWithoutAReturnedLineIsRefusedAndAnOfflineDeliveryIsSentLater() {
        DispatchListActivity list = start(DispatchListActivity.class, null);
        AppSession.waitFor(() -> customers(list).size() == 4);
        rows(list).get(0).performClick();
        Intent toFactor = shadowOf(list).getNextStartedActivity();
        DispatchFactorActivity factor = start(DispatchFactorActivity.class, toFactor);

        factor.findViewById(R.id.dsf_rb_partial).performClick();
        factor.findViewById(R.id.dsf_btn_save).performClick();
        // A partial delivery with no returned line is refused with a toast before anything is
        // sent, so the server row stays at status 0.
        assertEquals("برای تحویل ناقص حداقل یک قلم برگشتی از همین فاکتور وارد کنید", ShadowToast.getTextOfLatestToast());
        assertEquals(0, serverRow(9004).get("Status").getAsInt());

        // Delivered while the server can't be reached: kept on the phone, sent at the next load.
        AppSetting setting = new AppSetting(factor);
        // Nothing listens on loopback port 1, so the save can't be sent and stays on the phone.
        setting.SetTempServerName("http://127.0.0.1:1/");
        factor.findViewById(R.id.dsf_rb_delivered).performClick();
        factor.findViewById(R.id.dsf_btn_save).performClick();
        AppSession.waitFor(() -> ShadowToast.getTextOfLatestToast().endsWith("ثبت روی گوشی ماند و بعداً ارسال می‌شود"));
        assertEquals(0, serverRow(9004).get("Status").getAsInt());

        // Pointing back at the real server, then opening a new list, sends the queued delivery
        // during the load.
        setting.SetTempServerName(server.baseUrl());
        DispatchListActivity again = start(DispatchListActivity.class, null);
        AppSession.waitFor(() -> serverRow(9004).get("Status").getAsInt() == 1 && customers(again).size() == 3);
        // The sent delivery is stored on the server row under "Delivery".
        assertNotNull(serverRow(9004).get("Delivery"));
    }
}
