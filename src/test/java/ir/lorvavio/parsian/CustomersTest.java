/*
 * Robolectric tests of the customer and account screens, run against an in-process SalesServer
 * that AppSession starts for each test. setUp starts the server, then logs in as visitor1 and
 * downloads accounts (252) and phones (254), except for tests whose names begin with "map", which
 * open their own session. The private helpers build activities from extras, read labels, lay out
 * lists so their rows can be tapped, click menu entries, feed the location service and tap the
 * map. The tests check what the screens show, the intents they start, and what reaches the server
 * or the local request queue.
 */
package ir.lorvavio.parsian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.osmdroid.config.Configuration;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.ParsianUtils.LocationWorkerUtils;
import ir.lorvavio.parsian.fragments.homepage.HomeFragment;
import ir.lorvavio.parsian.hmodels.PALocation;
import ir.lorvavio.parsian.models.parsian.MessageRequest;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.service.EndlessService;
import ir.lorvavio.parsian.view.main.MainActivity;
import ir.lorvavio.parsian.view.main.MapActivity;
import ir.lorvavio.parsian.view.parsian.AccGoodsCardexActivity;
import ir.lorvavio.parsian.view.parsian.AccountCardActivity;
import ir.lorvavio.parsian.view.parsian.HesabActivity;
import ir.lorvavio.parsian.view.parsian.ListHesabActivity;
import ir.lorvavio.parsian.view.parsian.ShowServerFactorActivity;
import ir.lorvavio.parsian.view.parsian.TelephoneActivity;
import salesserver.SalesServer;

/** Customers and accounts: list, details, phone book, ledger, new customer and the map. */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {

    /**
     * JUnit fills this with the running test's name before setUp runs, so setUp can skip the
     * default session for the map tests.
     */
    @Rule
    public TestName name = new TestName();

    /**
     * Each test gets its own server, started in setUp and stopped in tearDown; tests read its
     * invoices() and locations() to compare with what the screens show or send.
     */
    private SalesServer server;

    @Before
    public void setUp() throws Exception {
        // A user agent other than the package name lets newCustomerWithAMapPointIsQueuedAsARequest
        // check that opening the map dialog sets it to the package name.
        Configuration.getInstance().setUserAgentValue("osmdroid");
        // This has to come before any login: it points the app's settings at the server's address
        // and drops model instances left by the previous test.
        server = AppSession.startServer();
        // Map tests log in themselves: mapShowsUsersPositions logs in as modir with no downloads,
        // and the tracked-visitor test logs in as visitor2 through StartTest.
        if (!name.getMethodName().startsWith("map")) {
            session("visitor1", 252, 254);
        }
    }

    @After
    public void tearDown() {
        // The next test starts a new server on a free port, so each server is stopped here.
        server.stop();
    }

    /**
     * Every user here shares the password "1234"; with no codes, only the login happens.
     */
    private static void session(String user, int... codes) {
        AppSession.login(user, "1234");
        if (codes.length > 0) {
            // download takes an Activity, so a plain Activity is built just to supply one.
            AppSession.download(Robolectric.buildActivity(Activity.class).setup().get(), codes);
        }
    }

    /**
     * extras come in name/value pairs, e.g. ("Code", 110, "HCode", "1-301-3"). An Integer value
     * goes in as an int extra and any other value is cast to String, so another type throws
     * ClassCastException and an odd count runs past the array.
     */
    private static <T extends Activity> T start(Class<T> type, Object... extras) {
        Intent intent = new Intent(AppSession.context(), type);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        // setup() takes the activity through create, start and resume, so its views exist and its
        // first load has begun when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Returns null when no toast has been shown yet; otherwise it reads the message view of the
     * app's own toast layout.
     */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : text(t.getView(), R.id.custom_MyToast_message);
    }

    /** The list laid out, so its rows are views a user can tap. */
    private static RecyclerView rows(View root, int id) {
        RecyclerView rows = root.findViewById(id);
        // Robolectric lays nothing out by itself; measuring and laying out at 1000 by 4000 pixels
        // makes the adapter bind rows as child views. Only rows that fit in that height become
        // children that getChildAt can reach.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        return rows;
    }

    /** The row of the list showing this text in the view textId. */
    private static View row(RecyclerView rows, int textId, String value) {
        // Only bound children are searched, not every adapter item, and the first row with that
        // text wins.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i), textId).equals(value)) return rows.getChildAt(i);
        }
        throw new AssertionError(value + " not listed");
    }

    /** Picks an entry of the latest list prompt (PromptDialog.promptAlertList). */
    private static void choose(String title) {
        // The latest dialog is taken to be the list prompt just opened, such as the action list
        // shown after tapping a customer.
        Dialog prompt = ShadowDialog.getLatestDialog();
        row(rows(prompt.getWindow().getDecorView(), R.id.list_select), R.id.txt_title, title).performClick();
    }

    private static View dialog(FragmentActivity a, String tag) {
        // Dialog fragments are added asynchronously, so this idles the looper until the tag is
        // known; waitFor fails the test after 20 seconds.
        AppSession.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** Clicks an options menu entry the way the user sees the menu: it must be shown. */
    private static void menu(Activity a, int id) {
        // A PopupMenu only supplies an empty Menu here. The activity fills it as it would for its
        // own bar, so an entry the activity hides for this user fails the assertion instead of
        // being clicked anyway.
        Menu menu = new PopupMenu(a, a.getWindow().getDecorView()).getMenu();
        a.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(id).isVisible());
        a.onOptionsItemSelected(menu.findItem(id));
    }

    /** The device's location service with a fresh fix here (and the location permissions held). */
    private static void gpsAt(double lat, double lang) {
        // The location and notification permissions are granted first so the app's permission
        // checks pass before it reads a position or starts tracking.
        shadowOf((Application) AppSession.context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        LocationManager lm = (LocationManager) AppSession.context().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lang);
        // The position carries the current time so it counts as a recent one.
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
        // Two seconds of main-looper time let listeners and delayed work pick up the new position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Taps the map as drawn (its markers are hit where they were drawn), with no tile downloads. */
    private static void tap(MapView map, float x, float y) {
        // With data connection off, osmdroid fetches no tiles; drawing into an offscreen bitmap
        // gives the overlays the screen positions that hit tests use.
        map.setUseDataConnection(false);
        map.draw(new Canvas(Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 milliseconds apart make a tap; the idle second
        // lets the map's delayed tap handling run.
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Keeps only the Marker overlays, in the map's overlay order.
     */
    private static List<Marker> markers(MapView map) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker) markers.add((Marker) o);
        }
        return markers;
    }

    /**
     * The tests tell marker kinds apart by id prefix: "H-" for customers, "V-", "G-" and "R-" for
     * users, "Route-" for route points.
     */
    private static List<String> titles(MapView map, String idPrefix) {
        List<String> titles = new ArrayList<>();
        for (Marker m : markers(map)) {
            if (m.getId().startsWith(idPrefix)) titles.add(m.getTitle());
        }
        return titles;
    }

    /**
     * The int extra TypeBoard selects which map mode MapActivity opens in.
     */
    private static MapActivity map(int typeBoard) {
        return start(MapActivity.class, "TypeBoard", typeBoard);
    }

    private List<JSONObject> queuedRequests(Context context, int code) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (MessageRequest r : MessageRequest.with(context).getAllMessageRequest(0, null, code)) {
            // Queued request bodies are stored compressed; decompressing one gives the JSON the
            // app built for the server.
            out.add(new JSONObject(Compressing.decompress(r.getRequest())));
        }
        return out;
    }

    @Test
    public void findACustomerByNameOrCodeAndOpenItsDetails() {
        // Code 110 with the KolCode from the "Bed" setting opens the customer list as the app
        // opens it.
        ListHesabActivity list = start(ListHesabActivity.class, "Code", 110, "KolCode", GlobalUtils.GetACFromSettings("Bed"));
        EditText name = list.findViewById(R.id.hesab_txt_search);
        EditText code = list.findViewById(R.id.hesab_txt_search2);

        name.setText("بهار");
        // The list filters as the text changes, so it is laid out again to get the new rows.
        RecyclerView rows = rows(list.getWindow().getDecorView(), R.id.recyc_list_hesab);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("سوپرمارکت بهار", text(rows.getChildAt(0), R.id.rhl_txt_hname));

        // The name field is cleared first so the code search is not narrowed by the earlier name.
        name.setText("");
        code.setText("5");
        rows = rows(list.getWindow().getDecorView(), R.id.recyc_list_hesab);
        assertEquals(1, rows.getAdapter().getItemCount());
        // A long press opens the account details; the intent it started is then used to build
        // HesabActivity.
        rows.getChildAt(0).performLongClick();

        HesabActivity details = Robolectric.buildActivity(HesabActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("مینی‌مارکت آفتاب", text(details, R.id.lbl_hesabname));
        assertEquals("کد حساب:5-302-3", text(details, R.id.lbl_hcode));
        assertEquals("مانده:۱۵٬۰۰۰٬۰۰۰ بدهکار", text(details, R.id.lbl_remain));
        assertEquals("اعتبار:۱۵٬۰۰۰٬۰۰۰", text(details, R.id.lbl_credit));
        assertEquals("تعداد چک برگشتی:1", text(details, R.id.lbl_backchecknumber));
        assertEquals("مشتری بد حساب", text(details, R.id.lbl_warning));
        assertEquals(" موبایل:09121234505", text(details, R.id.lbl_mobile));
        details.findViewById(R.id.lbl_tel).performClick();
        // Tapping the phone label starts an intent whose data is a tel: URI of the stored number.
        assertEquals("tel:026-34005566", shadowOf(details).getNextStartedActivity().getDataString());
    }

    @Test
    public void phoneBookSearchPicksAnAccountForTheCaller() {
        // Opened with GlobalUtils.ResultInActivity, the book returns the picked account instead of
        // acting on it.
        TelephoneActivity book = start(TelephoneActivity.class, "Code", GlobalUtils.ResultInActivity);
        ListView rows = book.findViewById(R.id.tel_listView);
        ((EditText) book.findViewById(R.id.tel_txt_filter)).setText("کرج");
        // The two filter fields combine: the first leaves 2 entries, adding the second leaves 1.
        assertEquals(2, rows.getAdapter().getCount());
        ((EditText) book.findViewById(R.id.tel_txt_filter2)).setText("آفتاب");
        assertEquals(1, rows.getAdapter().getCount());

        shadowOf(rows).performItemClick(0);
        assertTrue(book.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(book).getResultCode());
        assertEquals("5-302-3", shadowOf(book).getResultIntent().getStringExtra("HCode"));
    }

    @Test
    public void accountLedgerFromTheServerFilteredAndSorted() {
        // As the customer list opens it for an account.
        AccountCardActivity card = start(AccountCardActivity.class, "HCode", "1-301-3", "Code", 110, "CodeServer", 255);
        // The ledger is fetched from the server in the background; the adapter is only set once
        // the answer has arrived.
        AppSession.waitFor(() -> ((RecyclerView) card.findViewById(R.id.lgf_list)).getAdapter() != null);
        assertEquals("فروشگاه نیکان", card.getSupportActionBar().getTitle());
        RecyclerView rows = rows(card.getWindow().getDecorView(), R.id.lgf_list);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("مانده اول دوره", text(rows.getChildAt(0), R.id.rlac_txt_comment));
        assertEquals("۱۲٬۵۰۰٬۰۰۰", text(rows.getChildAt(2), R.id.rlac_txt_mandeh));

        // After sorting, the running balance 12,500,000 of the last row comes first, so the order
        // is reversed.
        menu(card, R.id.ac_menu_sort);
        rows = rows(card.getWindow().getDecorView(), R.id.lgf_list);
        assertEquals("دریافت نقد", text(rows.getChildAt(0), R.id.rlac_txt_comment));
        assertEquals("۱۲٬۵۰۰٬۰۰۰", text(rows.getChildAt(0), R.id.rlac_txt_mandeh));

        // From the first day of the month two months back to today: the opening balance is older.
        menu(card, R.id.ac_menu_filter);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.startDate);
        NumberPicker year = picker.findViewById(R.id.npYear), month = picker.findViewById(R.id.npMonth);
        // Two months back from the picker's month, wrapping the year: month 2 gives 0, so month 12
        // of the year before; month 5 gives 3 in the same year.
        int m = month.getValue() - 2;
        if (m < 1) {
            m += 12;
            year.setValue(year.getValue() - 1);
        }
        month.setValue(m);
        ((NumberPicker) picker.findViewById(R.id.npDay)).setValue(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Accept).performClick();
        rows = rows(card.getWindow().getDecorView(), R.id.lgf_list);
        // The range starts after the opening balance row, so only 2 of the 3 rows remain.
        assertEquals(2, rows.getAdapter().getItemCount());
        // The filter label must show the range from day 01 of the start month to a full date; on
        // failure the label itself is the message.
        assertTrue(text(card, R.id.ac_txt_filter), text(card, R.id.ac_txt_filter).matches("\\d{4}/\\d\\d/01 تا \\d{4}/\\d\\d/\\d\\d"));

        // Tapping an invoice row opens the server-side invoice view for that invoice's number.
        row(rows, R.id.rlac_txt_comment, "فاکتور فروش شماره ۱۵۰۱").performClick();
        Intent invoice = shadowOf(card).getNextStartedActivity();
        assertEquals(ShowServerFactorActivity.class.getName(), invoice.getComponent().getClassName());
        assertEquals(1501, invoice.getIntExtra("FactorNum", 0));
    }

    @Test
    public void dailySalesReport() {
        // As the home page's tile 105 opens it.
        AccountCardActivity card = start(AccountCardActivity.class, "CodeServer", 0x101,
                "HCode", GlobalUtils.GetHCodeFromSettings("Sell"), "Code", 111);
        AppSession.waitFor(() -> ((RecyclerView) card.findViewById(R.id.lgf_list)).getAdapter() != null);
        RecyclerView rows = rows(card.getWindow().getDecorView(), R.id.lgf_list);
        // visitor1's one invoice of today in the data: 1505 to Hyper Parseh.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("فاکتور فروش شماره 1505 - هایپر پارسه", text(rows.getChildAt(0), R.id.rlac_txt_comment));
        // The expected total is taken from the server's own invoice 1505, so the check follows the
        // data file.
        double sum = server.invoices().stream().filter(i -> i.get("FactorNum").getAsInt() == 1505).findFirst().get().get("Sum").getAsDouble();
        // The sum label is the sale string, a colon and the sum in the app's currency format.
        assertEquals(card.getString(R.string.txt_sale) + ":" + GlobalUtils.GetCurrecncyMoney(sum), text(card, R.id.ac_txt_sum));
    }

    @Test
    public void goodsCardOfOneAccount() {
        // setUp downloads only accounts and phones; this card also needs goods (251), downloaded
        // here before it opens.
        AppSession.download(Robolectric.buildActivity(Activity.class).setup().get(), 251);
        AccGoodsCardexActivity card = start(AccGoodsCardexActivity.class, "HCode", "1-301-3");
        AppSession.waitFor(() -> ((RecyclerView) card.findViewById(R.id.dialog_list_goodcard)).getAdapter() != null);
        RecyclerView rows = rows(card.getWindow().getDecorView(), R.id.dialog_list_goodcard);
        // Invoice 1501 sold three goods to the account; return 1504 brought 12 of one back.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("12", text(row(rows, R.id.txt_row, "چیپس ساده ۶۰ گرمی"), R.id.txt_enter));
        // Inputs total 12, the returned quantity; outputs total 384 over the three goods sold.
        assertEquals("جمع ورودی:12", text(card, R.id.lbl_input));
        assertEquals("جمع خروجی:384", text(card, R.id.lbl_output));
    }

    @Test
    public void newCustomerWithAMapPointIsQueuedAsARequest() throws Exception {
        // The position is set before the form opens, so the form starts with it in its point
        // field.
        gpsAt(35.75, 51.41);
        ListHesabActivity list = start(ListHesabActivity.class, "Code", 110, "KolCode", GlobalUtils.GetACFromSettings("Bed"));
        list.findViewById(R.id.hesab_btn_newcustomer).performClick();
        View form = dialog(list, "NewCustomer");
        assertEquals("35.75,51.41", text(form, R.id.newc_txt_latlang));

        form.findViewById(R.id.btn_filter).performClick();
        // The group is chosen from the "customerOPeration" dialog's list.
        row(rows(dialog(list, "customerOPeration"), R.id.list_group), R.id.txt_title, "مشتریان کرج").performClick();
        ((EditText) form.findViewById(R.id.newc_txt_address)).setText("کرج، گوهردشت");

        // An empty name is refused with the form's message, and nothing is queued.
        form.findViewById(R.id.newc_btn_register).performClick();
        assertEquals("لطفا مشخصات را وارد نمایید", toast());
        // The refusal leaves the request queue empty for the new-customer code.
        assertEquals(0, queuedRequests(list, GlobalUtils.RequestNewCustomerCode).size());

        ((EditText) form.findViewById(R.id.newc_txt_name)).setText("بقالی نو");
        form.findViewById(R.id.newc_btn_map).performClick();
        View picker = dialog(list, "Dialog");
        assertEquals(list.getPackageName(), Configuration.getInstance().getUserAgentValue());
        MapView mapView = picker.findViewById(R.id.map);
        // The new position moves the map there; a tap 40 pixels right of centre keeps the latitude
        // near 35.83 and gives a longitude above 50.99.
        gpsAt(35.83, 50.99);
        // The map follows the device; a tap to the east of it picks that point.
        tap(mapView, mapView.getWidth() / 2f + 40, mapView.getHeight() / 2f);
        picker.findViewById(R.id.mapdialog_btn_sellocation).performClick();
        // A condition that already holds just idles the main looper once, letting posted work
        // finish.
        AppSession.waitFor(() -> true);
        String[] point = text(form, R.id.newc_txt_latlang).split(",");
        assertEquals(35.83, Double.parseDouble(point[0]), 0.001);
        assertTrue(point[1], Double.parseDouble(point[1]) > 50.99);

        form.findViewById(R.id.newc_btn_register).performClick();
        AppSession.waitFor(() -> true);
        List<JSONObject> queued = queuedRequests(list, GlobalUtils.RequestNewCustomerCode);
        assertEquals(1, queued.size());
        JSONObject customer = queued.get(0);
        assertEquals("بقالی نو", customer.getString("Name"));
        // A new customer goes out with HCode "0-0-0" and MoeenCode 302, and its point is the one
        // picked on the map.
        assertEquals("0-0-0", customer.getString("HCode"));
        assertEquals(302, customer.getInt("MoeenCode"));
        assertEquals(Double.parseDouble(point[0]), customer.getDouble("Lat"), 0.0001);
        assertEquals(Double.parseDouble(point[1]), customer.getDouble("Lang"), 0.0001);
    }

    @Test
    public void editingACustomerIsQueuedAsARequest() throws Exception {
        ListHesabActivity list = start(ListHesabActivity.class, "Code", 110, "KolCode", GlobalUtils.GetACFromSettings("Bed"));
        // Tapping a customer row opens a list of actions, from which the edit entry is chosen.
        row(rows(list.getWindow().getDecorView(), R.id.recyc_list_hesab), R.id.rhl_txt_hname, "فروشگاه نیکان").performClick();
        choose("ویرایش مشتری");
        View form = dialog(list, "NewCustomer");
        assertEquals("فروشگاه نیکان", text(form, R.id.newc_txt_name));
        // The edit form opens with the stored account's name and point.
        assertEquals("35.7219,51.3347", text(form, R.id.newc_txt_latlang));

        ((EditText) form.findViewById(R.id.newc_txt_mobile)).setText("09120000000");
        form.findViewById(R.id.newc_btn_register).performClick();
        AppSession.waitFor(() -> true);
        // An edit is queued under its own request code and keeps the account's HCode.
        List<JSONObject> queued = queuedRequests(list, GlobalUtils.RequestEditCustomerCode);
        assertEquals(1, queued.size());
        assertEquals("1-301-3", queued.get(0).getString("HCode"));
        assertEquals("09120000000", queued.get(0).getString("Mobile"));
        assertEquals(35.7219, queued.get(0).getDouble("Lat"), 0.00001);
    }

    @Test
    public void mapShowsCustomersWithTheirActions() {
        // setUp skipped the session for map tests, so the login and downloads happen here.
        session("visitor1", 252, 254);
        gpsAt(35.75, 51.41);
        MapActivity map = map(MapActivity.TYPE_Board_MAP);
        MapView mapView = map.findViewById(R.id.map);
        // The customers entry adds one "H-" marker per customer that has a stored point.
        menu(map, R.id.map_menu_hesabs);
        // Every customer with a stored point; the miscellaneous customer has none.
        assertEquals(List.of("فروشگاه نیکان", "سوپرمارکت بهار", "هایپر پارسه", "فروشگاه ستاره کرج", "مینی‌مارکت آفتاب"),
                titles(mapView, "H-"));

        Marker shop = null;
        for (Marker m : markers(mapView)) {
            if ("سوپرمارکت بهار".equals(m.getTitle())) shop = m;
        }
        for (String action : new String[]{"مشاهده جزئیات حساب", "مسیریابی به سمت این مشتری"}) {
            // The map is centred on the marker again on each pass, so its pixel position is on
            // screen when projected.
            mapView.getController().setCenter(shop.getPosition());
            shadowOf(Looper.getMainLooper()).idle();
            Point p = mapView.getProjection().toPixels(shop.getPosition(), null);
            // The tap lands 10 pixels above the marker's point, on the icon drawn above it.
            tap(mapView, p.x, p.y - 10);
            choose(action);
        }
        // The most recent first: the route, then the details.
        assertEquals("geo:0,0?q=35.7448,51.4636", shadowOf(map).getNextStartedActivity().getDataString());
        assertEquals("2-301-3", shadowOf(map).getNextStartedActivity().getStringExtra("HCode"));
    }

    @Test
    public void mapShowsUsersPositions() {
        session("modir");
        MapActivity map = map(MapActivity.TYPE_Board_MAP);
        MapView mapView = map.findViewById(R.id.map);
        menu(map, R.id.map_menu_users);
        // User positions come from the server after the menu click, so the test waits for the
        // first "V-" markers.
        AppSession.waitFor(() -> !titles(mapView, "V-").isEmpty());
        assertEquals(List.of("علی رضایی", "محمد حسینی"), titles(mapView, "V-"));
        assertEquals(List.of("رضا محمدی"), titles(mapView, "G-"));
        assertEquals(List.of("حسن کریمی"), titles(mapView, "R-"));
    }

    @Test
    public void mapShowsADaysRoute() {
        session("modir");
        // Two positions taken today by the location worker.
        gpsAt(35.70, 51.33);
        // collectLocation stores a position from the current location; two calls with two
        // positions give two route points.
        LocationWorkerUtils.Companion.getInstance(AppSession.context()).collectLocation(null);
        gpsAt(35.71, 51.35);
        LocationWorkerUtils.Companion.getInstance(AppSession.context()).collectLocation(null);
        MapActivity map = map(MapActivity.TYPE_Board_MAP);
        MapView mapView = map.findViewById(R.id.map);
        menu(map, R.id.map_menu_routemap);
        // Accepting the date dialog as it opens draws the route for that day.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Accept).performClick();
        assertEquals(List.of("شروع", "پایان"), titles(mapView, "Route-"));
        // The last marker added is the route's end, at the second position's latitude 35.71.
        assertEquals(35.71, markers(mapView).get(markers(mapView).size() - 1).getPosition().getLatitude(), 0.0001);
        assertNotNull(((RecyclerView) map.findViewById(R.id.recycler_rout_list)).getAdapter());
        // The route list has one row per stored position.
        assertEquals(2, ((RecyclerView) map.findViewById(R.id.recycler_rout_list)).getAdapter().getItemCount());
    }

    @Test
    public void mapShowsTheRouteTheTrackedVisitorsWorkDayRecorded() {
        // visitor2 has location tracking (160) on: starting the work day starts the location service.
        StartTest.grantPermissions();
        gpsAt(35.70, 51.33);
        MainActivity main = StartTest.main("visitor2");
        // Opening the start-work page and pressing its button starts the work day; the test then
        // waits until the home page is shown.
        main.displayView(MainActivity.VIEW_STARTWORK);
        AppSession.waitFor(() -> true);
        main.findViewById(R.id.startwork_btn_startwork).performClick();
        AppSession.waitFor(() -> StartTest.fragment(main) instanceof HomeFragment);
        // Robolectric records the started service without running it, so EndlessService is built
        // from that intent and started by hand.
        Intent service = shadowOf((Application) AppSession.context()).getNextStartedService();
        ServiceController<EndlessService> tracking = Robolectric.buildService(EndlessService.class, service).create().startCommand(0, 1);
        // The start report, then the service's positions: one at once, one when the interval has passed.
        AppSession.waitFor(() -> server.locations().size() == 2);
        // the next position is sent once the app has heard this upload's answer
        AppSession.waitFor(() -> PALocation.with(main).getAllItemsForWebService(PALocation.Status_Location_NotSended).isEmpty());
        gpsAt(35.71, 51.35);
        // Three minutes of looper time pass the tracking interval, so the service takes the new
        // position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        AppSession.waitFor(() -> server.locations().size() == 3);
        assertEquals("35.71", server.locations().get(2).get("Lat").getAsString());
        // The service is destroyed before the map opens, so it adds no more positions.
        tracking.destroy();

        MapActivity map = map(MapActivity.TYPE_Board_MAP);
        menu(map, R.id.map_menu_routemap);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Accept).performClick();
        // The route drawn for the day comes from the positions the tracking recorded.
        assertEquals(List.of("شروع", "پایان"), titles(map.findViewById(R.id.map), "Route-"));
        assertEquals(2, ((RecyclerView) map.findViewById(R.id.recycler_rout_list)).getAdapter().getItemCount());
    }
}
