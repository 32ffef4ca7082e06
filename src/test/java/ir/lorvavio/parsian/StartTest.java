/*
 * Drives the app through Robolectric against a local sales server and checks the start path: intro
 * slides, the login screen, the main screen's start-up checks and lock states, then the drawer,
 * home tiles, sales chart, logout and exit. A fresh server is started before each test and stopped
 * after it. Tests that need different server data start a second server from an edited copy of the
 * data file and make the app use it. The static helpers find views and dialogs by text or id,
 * press dialog buttons once they appear, read toasts, and collect or tap home tiles; StartRun
 * calls several of them too.
 */
package ir.lorvavio.parsian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import com.github.mikephil.charting.charts.PieChart;

import ir.lorvavio.parsian.fragments.SelGoodDialogFragment;
import ir.lorvavio.parsian.fragments.homepage.AboutMeFragment;
import ir.lorvavio.parsian.fragments.homepage.HomeFragment;
import ir.lorvavio.parsian.fragments.homepage.InboxFragment;
import ir.lorvavio.parsian.fragments.homepage.LockFragment;
import ir.lorvavio.parsian.fragments.homepage.OpinionFragment;
import ir.lorvavio.parsian.fragments.homepage.SettingFragment;
import ir.lorvavio.parsian.fragments.homepage.StartWorkFragment;
import ir.lorvavio.parsian.fragments.homepage.UpdateFragment;
import ir.lorvavio.parsian.hmodels.Roles;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.LoginActivity;
import ir.lorvavio.parsian.view.main.MainActivity;
import ir.lorvavio.parsian.view.main.MapActivity;
import ir.lorvavio.parsian.view.parsian.AccountCardActivity;
import ir.lorvavio.parsian.view.parsian.CheckActivity;
import ir.lorvavio.parsian.view.parsian.DealerFactorActivity;
import ir.lorvavio.parsian.view.parsian.FactorActivity;
import ir.lorvavio.parsian.view.parsian.GoodKardexActivity;
import ir.lorvavio.parsian.view.parsian.ListGoodActivity;
import ir.lorvavio.parsian.view.parsian.ListHesabActivity;
import ir.lorvavio.parsian.view.parsian.NoFactorActivity;
import ir.lorvavio.parsian.view.parsian.PrizeActivity;
import ir.lorvavio.parsian.view.parsian.RequestsActivity;
import ir.lorvavio.parsian.view.parsian.SalesManagerActivity;
import ir.lorvavio.parsian.view.parsian.TelephoneActivity;
import salesserver.SalesServer;

/** The start path: intro, login, the main screen's start-up checks, drawer, tiles and logout. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Started before each test and stopped after it; noServerWithRole219LocksUntilOnline stops it
     * during the test to take the app offline.
     */
    SalesServer server;
    /**
     * Settings of the app context, read by the assertions for login status, server name, lock
     * code, work status and token.
     */
    AppSetting setting;

    @Before
    public void start() throws Exception {
        server = AppSession.startServer();
        setting = new AppSetting(AppSession.context());
    }

    @After
    public void stop() {
        // Runs after failing tests as well, so no server outlives its test.
        server.stop();
    }

    // ----- helpers (shared with HomePagesTest) -----

    static void grantPermissions() {
        // Grants these permissions on the application shadow, so tests that call this get past the
        // main screen's permission check; the test that leaves it out ends on the lock view with
        // code 105.
        shadowOf((Application) AppSession.context()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
    }

    /** A stand-in server started from a copy of the data file changed by edit. */
    static SalesServer editedServer(Consumer<JsonObject> edit) throws Exception {
        // Parses the same data file the per-test server uses, so edit changes only this in-memory
        // copy and never the file on disk.
        JsonObject data = JsonParser.parseString(Files.readString(Path.of(AppSession.DATA_FILE))).getAsJsonObject();
        edit.accept(data);
        // The edited data goes to a temporary file; deleteOnExit removes it when the JVM ends, not
        // when this server stops.
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), data.toString());
        SalesServer other = SalesServer.start(file.getPath(), 0);
        // Stores the new server's address as the app's server name, so activities built afterwards
        // use it; callers stop the returned server in a finally block.
        new AppSetting(AppSession.context()).SetTempServerName(other.baseUrl());
        return other;
    }

    static JsonObject user(JsonObject data, String name) {
        // Linear search of the users array by exact, case-sensitive UserName, returning the live
        // object so edits land in the data being written.
        for (var u : data.getAsJsonArray("users"))
            if (u.getAsJsonObject().get("UserName").getAsString().equals(name))
                return u.getAsJsonObject();
        // An unknown name fails the test with the name as its message instead of returning null.
        throw new AssertionError(name);
    }

    /** Logs in through the login screen and starts the main screen it opens, after its first checks. */
    static MainActivity main(String user) {
        // Signs in with the shared password and builds the main screen from the intent the login
        // screen started, so it gets the same extras as a real start.
        Intent next = AppSession.login(user, "1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Returns only once a fragment is in the container, so callers can inspect or switch views
        // at once.
        AppSession.waitFor(() -> fragment(main) != null);
        return main;
    }

    /** Gives the logged-in user a role as the login would have stored it. */
    static void role(int code, int status, String value) {
        // Writes code, status and value into the role store; role(160, 1, "3") for example enables
        // role 160 with value 3 before the main screen starts.
        Roles roles = new Roles(AppSession.context());
        roles.open();
        roles.update(code, status, value);
    }

    static Fragment fragment(MainActivity main) {
        // The fragment in this container is the main screen's current view; tests compare its
        // class to see what displayView, a drawer item or a lock chose.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_frag);
    }

    /** Waits for the next dialog with the given button and presses it. */
    static void press(int button) {
        // Waits first because dialogs appear after background work, then clicks the button in the
        // newest showing dialog that has it visible.
        AppSession.waitFor(() -> shown(button) != null);
        shown(button).findViewById(button).performClick();
        AppSession.waitFor(() -> true);
    }

    /** The newest showing dialog that shows the given button, or null. */
    static Dialog shown(int button) {
        // Walked from the end so the newest match wins; isShowing skips dialogs already closed,
        // and the visibility check skips layouts that hold the button but hide it.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            if (d.isShowing() && d.findViewById(button) != null && d.findViewById(button).getVisibility() == View.VISIBLE)
                return d;
        }
        return null;
    }

    static String dialogText() {
        // Reads txt_message of the latest dialog even after it closed; with no dialog yet it
        // returns an empty string, so contains and startsWith checks simply stay false.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : ((TextView) dialog.findViewById(R.id.txt_message)).getText().toString();
    }

    /** The text of the latest toast, the app's own toast view included. */
    static String toast() {
        // Before any toast this returns an empty string, which conditions such as
        // !toast().isEmpty() rely on.
        Toast t = ShadowToast.getLatestToast();
        if (t == null)
            return "";
        // The app's own toast carries its text in custom_MyToast_message of a custom view, so that
        // view is read first; other toasts fall back to Robolectric's recorded text.
        if (t.getView() != null && t.getView().findViewById(R.id.custom_MyToast_message) != null)
            return ((TextView) t.getView().findViewById(R.id.custom_MyToast_message)).getText().toString();
        return ShadowToast.getTextOfLatestToast();
    }

    static List<String> texts(View v) {
        // Depth-first in child order; a view that is not VISIBLE drops its whole subtree. Unlike
        // StartRun's print it does not test whether the view is on screen, and it keeps empty
        // texts.
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE)
            return out;
        if (v instanceof TextView)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /**
     * Depth-first search for the first TextView, buttons included, whose text equals the given
     * text exactly; hidden views are not skipped, and null means no match, which makes a caller's
     * performClick throw.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    // ----- WelcomeActivity -----

    @Test
    public void introShowsOnceThenOpensLoginOrMainByTheLoginStatus() {
        // On the first start the slides show: three presses of the next label reach the last
        // slide, whose label ends the intro and starts the login screen.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        View root = welcome.getWindow().getDecorView();
        for (int i = 0; i < 3; i++)
            withText(root, "بعدی").performClick();
        withText(root, "پایان").performClick();
        // getNextStartedActivity removes the recorded intent, so each started activity is checked
        // once.
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // Later starts skip the slides.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // A second WelcomeActivity in the same test finishes at once and goes straight to login,
        // because the first run recorded that the intro was seen.
        assertTrue(again.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // Status 0 marks a logged-in user (a good login leaves 0, a failed one 1), so the welcome
        // screen now starts MainActivity.
        setting.setStatusLogin(0);
        WelcomeActivity loggedIn = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(loggedIn).getNextStartedActivity().getComponent().getClassName());
    }

    // ----- LoginActivity -----

    @Test
    public void serverIsSetByHandInTheSelectServerDialogAndStoredOnlyWhenItsTestPasses() {
        String address = server.baseUrl();
        // Another server name is stored first, so the test can show that a failed connection test
        // leaves it unchanged.
        setting.SetTempServerName("http://app2.sales-server.example/");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.findViewById(R.id.login_btn_selectserver).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog opens with radio_lorvavio checked; switching to hand entry makes the typed
        // address the one tested.
        assertTrue(((RadioButton) dialog.findViewById(R.id.radio_lorvavio)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.radio_hand)).setChecked(true);
        ((EditText) dialog.findViewById(R.id.selectserver_txt_server)).setText(address + "wrong/");
        dialog.findViewById(R.id.selectserver_btn_ok).performClick();
        // An address with a wrong path fails the connection test, shows the failure dialog and
        // keeps the earlier stored name.
        AppSession.waitFor(() -> dialogText().startsWith("تست اتصال موفقیت آمیز نبود"));
        assertEquals("http://app2.sales-server.example/", setting.GetTempServerName());

        login.findViewById(R.id.login_btn_selectserver).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        ((RadioButton) second.findViewById(R.id.radio_hand)).setChecked(true);
        ((EditText) second.findViewById(R.id.selectserver_txt_server)).setText(address);
        second.findViewById(R.id.selectserver_btn_ok).performClick();
        // With the server's real address the test passes; only then is the name stored, and a
        // toast reports the connection.
        AppSession.waitFor(() -> address.equals(setting.GetTempServerName()));
        assertEquals("اتصال به سرور شرکت پخش آرمان برقرار است", toast());
    }

    @Test
    public void loginStoresTheUsersRolesAndOpensMain() throws Exception {
        // Signs in through the login screen and returns the intent it started.
        Intent next = AppSession.login("visitor1", "1234");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // 0 is the logged-in status that the welcome and login tests also read.
        assertEquals(0, setting.GetStatusLogin());
        assertEquals("V", setting.GetType());
        // The login stores the user's roles from the server: role 100 enabled, role 160 stored
        // disabled but with its value 3.
        assertEquals(1, Roles.with(AppSession.context()).GetAccessStatus(100));
        assertEquals(0, Roles.with(AppSession.context()).GetAccessStatus(160));
        assertEquals("3", Roles.with(AppSession.context()).GetAccessValue(160));
        // The v3 dispatch token is fetched with the same credentials.
        AppSession.waitFor(() -> !setting.GetV3Token().isEmpty());
    }

    @Test
    public void anEmptyFieldOrAWrongPasswordShowsItsMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = login.findViewById(R.id.login_txt_password);
        ((EditText) login.findViewById(R.id.login_txt_username)).setText("visitor1");
        login.findViewById(R.id.login_btn_login).performClick();
        // The empty password is caught before any request, so the toast is there without waiting.
        assertEquals(login.getString(R.string.txt_noempty), toast());

        password.setText("9999");
        login.findViewById(R.id.login_btn_login).performClick();
        // A wrong password needs the server's answer, so the test waits for it; then the password
        // field is cleared, no activity is started and the status stays 1, logged out.
        AppSession.waitFor(() -> toast().equals("نام کاربری یا کلمه عبور اشتباه است"));
        assertEquals("", password.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(1, setting.GetStatusLogin());
    }

    // ----- MainActivity start-up checks -----

    @Test
    public void startUpChecksRunInOrderUnreadMessagesThenClockThenNewData() {
        grantPermissions();
        MainActivity main = main("visitor1");
        assertTrue(fragment(main) instanceof HomeFragment);
        // CheckUser: one unread message in the server's box for this user.
        AppSession.waitFor(() -> dialogText().contains("1پیام خوانده نشده"));
        // Cancelling the unread-message dialog lets the next check run; which dialog text appears
        // next shows the order.
        press(R.id.btn_cancel);
        // CheckDateTime passes, then CheckNewData finds data newer than the (empty) stored dates.
        AppSession.waitFor(() -> dialogText().contains("بروزرسانی کالا ها موجود است"));
        // Yes on the new-data prompt switches the main view to the update fragment.
        press(R.id.btn_yes);
        assertTrue(fragment(main) instanceof UpdateFragment);

        // The menu's refresh runs the checks again.
        shadowOf(main).clickMenuItem(R.id.main_menu_refresh);
        // The refresh menu item restarts the checks from the home view, so the unread-message
        // dialog appears again.
        AppSession.waitFor(() -> fragment(main) instanceof HomeFragment && dialogText().contains("1پیام خوانده نشده"));
    }

    @Test
    public void refusedPermissionsLockTheAppUntilCheckAgainFindsThemGranted() {
        // No permissions are granted before this main screen starts, so its permission check fails
        // and shows a notice.
        AppSession.login("visitor1", "1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Confirming the notice with OK leads to the lock view with lock code 105.
        press(R.id.btn_ok);
        AppSession.waitFor(() -> fragment(main) instanceof LockFragment);
        assertEquals(105, setting.GetLockCode());
        assertEquals("جهت عملکرد صحیح برنامه مجوزهای مورد نظر را باید صادر کنید",
                ((TextView) main.findViewById(R.id.lock_txt_mesaage)).getText().toString());

        grantPermissions();
        // The lock view's check button repeats the check; with the permissions now granted it
        // returns to the home view.
        main.findViewById(R.id.lock_btn_check).performClick();
        AppSession.waitFor(() -> fragment(main) instanceof HomeFragment);
    }

    @Test
    public void aUserTheServerNoLongerAcceptsIsLockedAndSentBackToLogin() throws Exception {
        grantPermissions();
        AppSession.login("visitor1", "1234");
        // The login runs against the per-test server first, then a second server with the same
        // data but the user marked inactive becomes the app's server, so only the main screen's
        // user check sees the change.
        SalesServer other = editedServer(data -> user(data, "visitor1").addProperty("Active", false));
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Lock code 101 is the inactive-account lock; its check button logs out, opens login
            // and sets the status back to 1.
            AppSession.waitFor(() -> setting.GetLockCode() == 101 && fragment(main) instanceof LockFragment);
            assertEquals("حساب کاربری شما غیرفعال شده است", ((TextView) main.findViewById(R.id.lock_txt_mesaage)).getText().toString());
            main.findViewById(R.id.lock_btn_check).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(1, setting.GetStatusLogin());
        } finally {
            // Stopped in finally, so a failed assertion does not leave the second server running.
            other.stop();
        }
    }

    @Test
    public void aDeviceClockFarFromTheServersLocksTheNextViewAndOffersTheDateSettings() throws Exception {
        grantPermissions();
        AppSession.login("visitor1", "1234");
        // Chooses a company zone far from the machine's. For a local offset of +3:30, Pago Pago at
        // -11 gives a 14.5-hour gap; at UTC or west of it, Kiritimati at +14 is used, so the gap
        // is always many hours.
        String zone = java.time.ZoneId.systemDefault().getRules().getOffset(java.time.Instant.now()).getTotalSeconds() > 0
                ? "Pacific/Pago_Pago" : "Pacific/Kiritimati";
        SalesServer other = editedServer(data -> data.getAsJsonObject("company").addProperty("TimeZone", zone));
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Cancelling this dialog lets the start-up checks go on to the clock check.
            press(R.id.btn_cancel);
            // The clock check stores code 102, but the lock takes effect on the next view change,
            // so displayView(VIEW_INBOX) ends on the lock view instead of the inbox.
            AppSession.waitFor(() -> setting.GetLockCode() == 102);
            main.displayView(MainActivity.VIEW_INBOX);
            AppSession.waitFor(() -> true);
            assertTrue(fragment(main) instanceof LockFragment);
            assertTrue(((TextView) main.findViewById(R.id.lock_txt_mesaage)).getText().toString().startsWith("ساعت دستگاه با ساعت سرور"));
            // The lock's settings button opens the system date settings.
            main.findViewById(R.id.lock_btn_settings).performClick();
            assertEquals(android.provider.Settings.ACTION_DATE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        } finally {
            other.stop();
        }
    }

    @Test
    public void noServerWithRole219LocksUntilOnline() {
        grantPermissions();
        AppSession.login("visitor1", "1234");
        // Role 219 with status 1 makes the app require the server; stopping the server before the
        // main screen starts leaves it unreachable, which gives lock 107.
        role(219, 1, "");
        server.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppSession.waitFor(() -> setting.GetLockCode() == 107 && fragment(main) instanceof LockFragment);
        assertTrue(((TextView) main.findViewById(R.id.lock_txt_mesaage)).getText().toString().contains("اتصال به اینترنت"));
    }

    @Test
    public void gpsOffDuringTheWorkDayWithRole160LocksTheNextView() {
        grantPermissions();
        AppSession.login("visitor1", "1234");
        // Role 160 with value 3 and work status 1 make a disabled GPS provider a lock reason, code
        // 103, applied when the next view opens.
        role(160, 1, "3");
        setting.SetWorkStatus(1);
        LocationManager lm = (LocationManager) AppSession.context().getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        var controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppSession.waitFor(() -> setting.GetLockCode() == 103);
        main.displayView(MainActivity.VIEW_SETTING);
        AppSession.waitFor(() -> true);
        assertTrue(fragment(main) instanceof LockFragment);

        // With both providers enabled, pause and resume run the activity's resume path again, and
        // the settings view then opens normally.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        controller.pause().resume();
        main.displayView(MainActivity.VIEW_SETTING);
        AppSession.waitFor(() -> true);
        assertTrue(fragment(main) instanceof SettingFragment);
    }

    // ----- drawer, tiles, logout -----

    @Test
    public void drawerItemsOpenTheirViews() {
        grantPermissions();
        MainActivity main = main("visitor1");
        ListView drawer = main.findViewById(R.id.list_slidermenu);
        // Drawer positions 0 to 6 map in order to these fragment classes; after each click the
        // class in the container is checked.
        Class<?>[] views = {HomeFragment.class, StartWorkFragment.class, UpdateFragment.class, InboxFragment.class,
                OpinionFragment.class, SettingFragment.class, AboutMeFragment.class};
        for (int i = 0; i < views.length; i++) {
            drawer.performItemClick(drawer.getChildAt(i), i, i);
            AppSession.waitFor(() -> true);
            assertEquals(views[i], fragment(main).getClass());
        }
        // Positions 7 and 8 only ask for confirmation, log in again and exit with end of work; the
        // first is cancelled so the second can show.
        drawer.performItemClick(drawer.getChildAt(7), 7, 7);
        assertEquals(main.getString(R.string.msg_loginagain), dialogText());
        press(R.id.btn_cancel);
        drawer.performItemClick(drawer.getChildAt(8), 8, 8);
        assertEquals(main.getString(R.string.msg_exitwithendwork), dialogText());
    }

    /**
     * Collects every tile title. Each position is scrolled to and the list measured and laid out
     * at 1080 by 1920, because RecyclerView keeps view holders only for laid-out rows.
     */
    static List<String> tiles(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.frg_home_listview);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rml_txt_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Same scroll and layout as tiles, then clicks the tile's item view and returns the intent it
     * started, or null if none.
     */
    static Intent tap(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.frg_home_listview);
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppSession.waitFor(() -> true);
        // getNextStartedActivity removes the intent, so each tap reports only its own start.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeTilesFollowTheRolesAndEachOpensItsScreen() {
        grantPermissions();
        MainActivity main = main("visitor1");
        // visitor1's roles give these sixteen tiles in this order; screens and codes below follow
        // the same positions.
        assertEquals(List.of("فاکتور جدید", "فاکتورها", "دریافت", "کالاها", "کارت حساب مشتری", "فروش روزانه", "پرداخت",
                "دفترچه تلفن", "درخواست ها", "نقشه", "عملیات مشتری", "چک ها", "پورسانت ویزیتور", "گردش کالا", "جوایز",
                "عدم مراجعه"), tiles(main));
        // The server's notice from the user check stands above the tiles.
        assertEquals("جشنواره فروش پاییزه: ۵٪ تخفیف ویژه نوشیدنی‌ها تا پایان ماه",
                ((TextView) main.findViewById(R.id.txt_message)).getText().toString());
        Class<?>[] screens = {ListHesabActivity.class, FactorActivity.class, ListHesabActivity.class, ListGoodActivity.class,
                ListHesabActivity.class, AccountCardActivity.class, ListHesabActivity.class, TelephoneActivity.class,
                RequestsActivity.class, MapActivity.class, ListHesabActivity.class, CheckActivity.class,
                DealerFactorActivity.class, GoodKardexActivity.class, PrizeActivity.class, NoFactorActivity.class};
        // The Code extra of each started intent; getIntExtra falls back to 0, so 0 also covers
        // tiles that pass none. Several tiles open ListHesabActivity and differ only here, such as
        // tile 0 with 100 and tile 2 with 102.
        int[] codes = {100, 0, 102, 0, 104, 111, 106, 107, 0, 0, 110, 0, 0, 0, 0, 0};
        for (int i = 0; i < screens.length; i++) {
            Intent started = tap(main, i);
            assertNotNull("tile " + i, started);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(codes[i], started.getIntExtra("Code", 0));
        }
    }

    @Test
    public void aManagersTilesComeFromItsOwnRoles() {
        grantPermissions();
        MainActivity main = main("modir");
        // The manager gets five tiles of its own; the fifth, at position 4, opens
        // SalesManagerActivity with code 117.
        assertEquals(List.of("فروش روزانه", "نقشه", "چک ها", "پورسانت ویزیتور", "سفارش های در انتظار"), tiles(main));
        Intent started = tap(main, 4);
        assertEquals(SalesManagerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(117, started.getIntExtra("Code", 0));
    }

    @Test
    public void theSalesChartShowsTodaysRegisteredSales() {
        grantPermissions();
        MainActivity main = main("visitor1");
        SelGoodDialogFragment rows = new SelGoodDialogFragment();
        // Two rows under the keys 7 and 1: 3 units at 35000 and 2 at 12000, so 105000 + 24000 =
        // 129000, the value expected on today's slice once that document is marked registered.
        rows.Insert(main, 7L, 1, "3-301-1", 1001, 3, 0, 0, 0, 35000, "", 0, 0, 0);
        rows.Insert(main, 7L, 1, "3-301-1", 1002, 2, 0, 0, 0, 12000, "", 0, 0, 0);
        new Factor(main).ChangeStatus(Factor.STATUS_Registerd, 7, 1);
        shadowOf(main).clickMenuItem(R.id.main_menu_chart);
        AppSession.waitFor(() -> true);
        assertEquals(View.VISIBLE, main.findViewById(R.id.frg_home_layoutchart).getVisibility());
        PieChart chart = main.findViewById(R.id.frg_home_piechart);
        // Entry 0 carries the today label; the 0.1 delta allows for float rounding.
        assertEquals(main.getString(R.string.txt_today), chart.getData().getDataSet().getEntryForIndex(0).getLabel());
        assertEquals(129000f, chart.getData().getDataSet().getEntryForIndex(0).getValue(), 0.1f);
    }

    @Test
    public void logoutResetsTheUserOnTheServerAndReturnsToLogin() {
        grantPermissions();
        MainActivity main = main("visitor1");
        // The server marks the user logged in after main(), and the check below expects that flag
        // cleared after logout.
        assertTrue(server.user("visitor1").get("LoggedIn").getAsBoolean());
        // With role 159 (work day required) the end of work is reported too.
        role(159, 1, "");
        // With role 159 enabled, logout also reports the end of work, seen as type E in the first
        // work-log entry.
        main.displayView(MainActivity.VIEW_LOGOUT);
        press(R.id.btn_yes);
        // The start-up's battery-optimization request may come first.
        AppSession.waitFor(() -> {
            // Intents without a component, such as the battery-optimization request, are taken off
            // and skipped until one naming an activity is recorded.
            Intent next = shadowOf(main).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) shadowOf(main).getNextStartedActivity();
            return next != null && next.getComponent() != null;
        });
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals(1, setting.GetStatusLogin());
        // Logout clears the stored roles, so role 100 reads 0 again.
        assertEquals(0, Roles.with(AppSession.context()).GetAccessStatus(100));
        assertFalse(server.user("visitor1").get("LoggedIn").getAsBoolean());
        assertEquals("E", server.workLog().get(0).get("Type").getAsString());
    }

    @Test
    public void exitReportsTheEndOfWorkAndTheLastPositionThenCloses() {
        grantPermissions();
        MainActivity main = main("visitor1");
        // A GPS fix at 35.7, 51.4 with the current time is fed to the location manager, so exit
        // has a last position to report.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.7);
        here.setLongitude(51.4);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) main.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(here);
        main.displayView(MainActivity.VIEW_EXIT);
        press(R.id.btn_yes);
        // The activity finishes only after the confirmed exit's work runs, so the test waits for
        // it.
        AppSession.waitFor(main::isFinishing);
        assertEquals("E", server.workLog().get(server.workLog().size() - 1).get("Type").getAsString());
        JsonObject last = server.locations().get(server.locations().size() - 1);
        // The newest location record carries result 3 and the simulated latitude, compared within
        // 0.0001.
        assertEquals(3, last.get("Result").getAsInt());
        assertEquals(35.7, last.get("Lat").getAsDouble(), 0.0001);
    }
}
