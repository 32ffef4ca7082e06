/*
 * Robolectric tests of the main screen's pages and the activities they open, each against a sales
 * server started before the test and stopped after it. A test logs in through StartTest, switches
 * pages with displayView or by placing a fragment directly, works the widgets with StartTest's
 * dialog helpers, and then checks the screen, what the server recorded (work log, locations,
 * opinions, user fields), or what the app stored in AppSetting or its SQLite database. SyncCount
 * reads that database directly, so those checks do not depend on any screen.
 */
package ir.lorvavio.parsian;

import static ir.lorvavio.parsian.StartTest.dialogText;
import static ir.lorvavio.parsian.StartTest.fragment;
import static ir.lorvavio.parsian.StartTest.press;
import static ir.lorvavio.parsian.StartTest.shown;
import static ir.lorvavio.parsian.StartTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import ir.lorvavio.parsian.fragments.homepage.AboutMeFragment;
import ir.lorvavio.parsian.fragments.homepage.ChatFragment;
import ir.lorvavio.parsian.fragments.homepage.HomeFragment;
import ir.lorvavio.parsian.fragments.homepage.NewsFragment;
import ir.lorvavio.parsian.fragments.homepage.PinCodeFragment;
import ir.lorvavio.parsian.hmodels.MainDrawerItem;
import ir.lorvavio.parsian.hmodels.MessageChat;
import ir.lorvavio.parsian.service.EndlessService;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.DownloadCenterActivity;
import ir.lorvavio.parsian.view.main.MainActivity;
import ir.lorvavio.parsian.view.main.MessageActivity;
import ir.lorvavio.parsian.view.main.ProfileActivity;
import ir.lorvavio.parsian.view.main.WebViewActivity;
import salesserver.SalesServer;

/** The home-page fragments and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {

    /**
     * Started fresh for each test and stopped unconditionally after it; no test here clears it.
     */
    SalesServer server;
    /**
     * Opened on the application context and queried after actions to see what the screens stored.
     */
    AppSetting setting;

    @Before
    public void start() throws Exception {
        server = AppSession.startServer();
        setting = new AppSetting(AppSession.context());
        // Permissions are granted before any screen opens.
        StartTest.grantPermissions();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Logs visitor1 in through StartTest and shows the page with that view number.
     */
    static MainActivity open(int view) {
        return open(StartTest.main("visitor1"), view);
    }

    /**
     * Returns the same activity so calls can be chained; the wait after displayView lets the
     * page's fragment come up before its views are looked up.
     */
    static MainActivity open(MainActivity main, int view) {
        main.displayView(view);
        AppSession.waitFor(() -> true);
        return main;
    }

    static Fragment show(MainActivity main, Fragment fragment) {
        // commitNow runs the replacement synchronously, so the fragment's view exists as soon as
        // this returns.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_frag, fragment).commitNow();
        return fragment;
    }

    static String text(Activity activity, int id) {
        // Fails with a cast error when the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void here(Activity activity) {
        // A GPS location stamped with the current time and delivered through the shadow location
        // manager; pages that read the location get these coordinates.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(35.72);
        here.setLongitude(51.33);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /**
     * The start-work button toggles: the first press starts the day, the second ends it, each
     * returning to the home fragment and reporting to the server.
     */
    @Test
    public void startAndEndTheWorkDayWithTheLocationReport() {
        MainActivity main = StartTest.main("visitor1");
        // The role is set through StartTest before the page opens, with its values as they stand.
        StartTest.role(160, 1, "3");
        main.displayView(MainActivity.VIEW_STARTWORK);
        AppSession.waitFor(() -> true);
        // The location is fed after the page is shown and before the press.
        here(main);
        main.findViewById(R.id.startwork_btn_startwork).performClick();
        AppSession.waitFor(() -> fragment(main) instanceof HomeFragment);
        assertEquals(1, setting.GetWorkStatus());
        // The first log entry is the start, "S", with location result 2; ending the day adds "E"
        // with result 3.
        assertEquals("S", server.workLog().get(0).get("Type").getAsString());
        assertEquals(2, server.locations().get(0).get("Result").getAsInt());
        // Starting the day also starts the endless service.
        assertEquals(EndlessService.class.getName(),
                shadowOf((Application) AppSession.context()).getNextStartedService().getComponent().getClassName());

        main.displayView(MainActivity.VIEW_STARTWORK);
        AppSession.waitFor(() -> true);
        // The page now shows the working status, and the same button ends the day.
        assertEquals(main.getString(R.string.msg_working), text(main, R.id.startwork_txt_status));
        main.findViewById(R.id.startwork_btn_startwork).performClick();
        AppSession.waitFor(() -> fragment(main) instanceof HomeFragment);
        assertEquals(0, setting.GetWorkStatus());
        assertEquals("E", server.workLog().get(1).get("Type").getAsString());
        assertEquals(3, server.locations().get(1).get("Result").getAsInt());
    }

    /**
     * The clear button asks for a password; a wrong one leaves the data, while the admin's
     * temporary one leads to a confirmation that empties the tables, checked here on two of them.
     */
    @Test
    public void clearingEveryTableNeedsTheAdminsTemporaryPassword() {
        MainActivity main = open(MainActivity.VIEW_UPDATE);
        AppSession.download(main, 251, 252);
        assertTrue(SyncCount.rows("Goods") > 0);
        main.findViewById(R.id.update_btn_clear).performClick();
        ((EditText) shown(R.id.txt_input).findViewById(R.id.txt_input)).setText("1111");
        press(R.id.btn_ok);
        // Waits for the refusal toast, then shows the goods are still there.
        AppSession.waitFor(() -> !toast().isEmpty());
        assertTrue(SyncCount.rows("Goods") > 0);

        main.findViewById(R.id.update_btn_clear).performClick();
        ((EditText) shown(R.id.txt_input).findViewById(R.id.txt_input)).setText("9876");
        press(R.id.btn_ok);
        // The right password leads to the delete-all confirmation first; nothing is cleared before
        // yes.
        AppSession.waitFor(() -> main.getString(R.string.msg_deleteall).equals(dialogText()));
        press(R.id.btn_yes);
        assertEquals(0, SyncCount.rows("Goods"));
        assertEquals(0, SyncCount.rows("Hesab"));
    }

    /**
     * Zeroing stock asks for confirmation, sets good 1001's stock to 0 and makes the stock label
     * end with the not-updated text.
     */
    @Test
    public void zeroStockResetsTheGoodsStockAndItsDate() {
        MainActivity main = open(MainActivity.VIEW_UPDATE);
        AppSession.download(main, 251, 253);
        assertTrue(SyncCount.stock(1001) > 0);
        main.findViewById(R.id.update_btn_resetstrh).performClick();
        press(R.id.btn_yes);
        assertEquals(0, SyncCount.stock(1001), 0);
        assertEquals(main.getString(R.string.msg_zeroinventory), toast());
        assertTrue(text(main, R.id.update_txt_movjodi).endsWith(main.getString(R.string.txt_noupdate)));
    }

    /**
     * The archive holds two entries under a "Pictures/" folder; after unpacking both files sit
     * directly in the goods picture folder, and the result dialog mentions the count 2.
     */
    @Test
    public void thePicturesZipIsPickedAndUnpackedIntoTheGoodsPictureFolder() throws Exception {
        MainActivity main = open(MainActivity.VIEW_UPDATE);
        File zip = new File(main.getCacheDir(), "Pictures.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[]{"Pictures/1001_1.jpg", "Pictures/1002_1.jpg"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(new byte[]{1, 2, 3});
                out.closeEntry();
            }
        }
        ((CheckBox) main.findViewById(R.id.update_check_picture_memory)).setChecked(true);
        // Checking the memory box starts the file picker for a result; the result is delivered
        // before the picture button is pressed, because that button unpacks the chosen file.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        main.findViewById(R.id.update_btn_picture).performClick();
        AppSession.waitFor(() -> true);
        // The goods picture folder is the public Pictures directory followed by the path from
        // AppSetting.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + setting.GetPathGoodsPicture());
        assertTrue(new File(folder, "1001_1.jpg").exists());
        assertTrue(new File(folder, "1002_1.jpg").exists());
        assertTrue(dialogText(), dialogText().contains("2"));
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // measure(0, 0) passes unspecified specs of size 0; the fixed layout that follows is what
        // creates the holders. Returns the holder rather than its item view.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Reads, filters and deletes the messages the server holds for visitor1.
     */
    @Test
    public void inboxListsFiltersOpensAndDeletesMessages() {
        MainActivity main = open(MainActivity.VIEW_INBOX);
        RecyclerView list = main.findViewById(R.id.inbox_list);
        // The server's box for this user holds two messages of the last week, one of them unread.
        AppSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        ((android.widget.Spinner) main.findViewById(R.id.inbox_spn_date)).setSelection(3);
        // Date filter position 3 narrows the list to one message.
        AppSession.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("هدف فروش ماه", ((TextView) row(list, 0).itemView.findViewById(R.id.rlmb_txt_subject)).getText().toString());

        // The read button starts the message activity, which loads subject and body itself, hence
        // the wait on the subject.
        row(list, 0).itemView.findViewById(R.id.rlmb_btn_read).performClick();
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), read.getComponent().getClassName());
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class, read).setup().get();
        AppSession.waitFor(() -> text(message, R.id.message_txt_subject).equals("هدف فروش ماه"));
        assertEquals("هدف فروش این ماه ۵۰۰ میلیون ریال است.", text(message, R.id.message_txt_message));

        ((android.widget.Spinner) main.findViewById(R.id.inbox_spn_date)).setSelection(0);
        // Position 0 brings both messages back; deleting one after confirmation leaves one.
        AppSession.waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).itemView.findViewById(R.id.rlmb_btn_delete).performClick();
        press(R.id.btn_yes);
        AppSession.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    /**
     * Text that is too short is refused locally and never reaches the server; a longer one is sent
     * and confirmed by a toast.
     */
    @Test
    public void anOpinionOfMoreThanTenLettersIsSent() {
        MainActivity main = open(MainActivity.VIEW_OPINION);
        EditText text = main.findViewById(R.id.opi_txt_text);
        text.setText("خوب");
        main.findViewById(R.id.opi_btn_send).performClick();
        // The refusal appears as a dialog, and the server's opinion list stays empty.
        assertEquals(main.getString(R.string.msg_notemptyyourtext), dialogText());
        assertTrue(server.opinions().isEmpty());

        text.setText("برنامه بسیار کاربردی است");
        main.findViewById(R.id.opi_btn_send).performClick();
        AppSession.waitFor(() -> toast().equals("نظر شما ثبت شد؛ با تشکر"));
        assertEquals("برنامه بسیار کاربردی است", server.opinions().get(0).get("Text").getAsString());

        // Sent again and the page left before the answer: no crash.
        main.findViewById(R.id.opi_btn_send).performClick();
        // The wait dialog shown by the resend is captured at once, before the page is replaced.
        android.app.Dialog wait = ShadowDialog.getLatestDialog();
        show(main, new AboutMeFragment());
        AppSession.waitFor(() -> !wait.isShowing());
    }

    /**
     * The checkboxes store their values as soon as they change, with no save button; the
     * auto-stock box is turned back off.
     */
    @Test
    public void settingsStoreTheirOptionsAndRefuseAutoStockWithoutItsRole() {
        MainActivity main = open(MainActivity.VIEW_SETTING);
        ((CheckBox) main.findViewById(R.id.setting_check_sort)).setChecked(true);
        ((CheckBox) main.findViewById(R.id.check_changehesablist)).setChecked(true);
        ((CheckBox) main.findViewById(R.id.setting_check_equal)).setChecked(true);
        // Each checked box maps to a stored setting: sort 1, change account list by invoice 1,
        // equal true.
        assertEquals(1, setting.GetSort());
        assertEquals(1, setting.GetChangeHesabListByFactor());
        assertTrue(setting.GetEqual());
        // visitor1's role 158 (automatic stock update) is off.
        CheckBox auto = main.findViewById(R.id.setting_check_autoupdatemovjodi);
        auto.setChecked(true);
        // The box refuses the change and the stored value stays 0.
        assertFalse(auto.isChecked());
        assertEquals(0, setting.GetAutoUpdateMovjodi());
    }

    /**
     * A failed connection test keeps the dialog open and leaves the stored server as it was; only
     * a working address closes the dialog and is shown on the page.
     */
    @Test
    public void settingsTestTheServerBeforeStoringIt() {
        MainActivity main = open(MainActivity.VIEW_SETTING);
        String address = server.baseUrl();
        main.findViewById(R.id.btn_server).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog opens in manual-entry mode.
        assertTrue(((RadioButton) dialog.findViewById(R.id.radio_hand)).isChecked());
        ((EditText) dialog.findViewById(R.id.selectserver_txt_server)).setText(address + "x/");
        dialog.findViewById(R.id.selectserver_btn_ok).performClick();
        AppSession.waitFor(() -> dialogText().startsWith("تست اتصال موفقیت آمیز نبود"));
        // The stored server is still the working address after the bad one failed its test.
        assertEquals(address, setting.GetTempServerName());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.selectserver_txt_server)).setText(address);
        // The working address passes the test and closes the dialog.
        dialog.findViewById(R.id.selectserver_btn_ok).performClick();
        AppSession.waitFor(() -> !dialog.isShowing());
        assertEquals(main.getString(R.string.txt_serverconnected) + " " + address + " متصل هستید",
                text(main, R.id.setting_txt_serveraddress));
    }

    /**
     * The signature is stored only through the dialog's save button, which drawSignature presses.
     */
    @Test
    public void aSignatureDrawnInTheDialogIsStored() {
        drawSignature(open(MainActivity.VIEW_SETTING));
        assertFalse(setting.getUserSignature().isEmpty());
    }

    /** Draws a stroke in the settings page's signature dialog and saves it. */
    static void drawSignature(MainActivity main) {
        // The dialog fragment is looked up by its tag "Signature" once it has been added.
        main.findViewById(R.id.setting_btn_signature).performClick();
        AppSession.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("Signature") != null);
        View dialog = main.getSupportFragmentManager().findFragmentByTag("Signature").getView();
        View pad = dialog.findViewById(R.id.signature_pad);
        // The pad gets a 600 by 300 box so every touch point falls inside it.
        pad.layout(0, 0, 600, 300);
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        // One stroke: down at (50, 50), ten moves of 40 right and 15 down every 20 ms, the tenth
        // reaching (450, 200), then up there at 300 ms.
        for (int i = 1; i <= 10; i++)
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 50 + i * 40, 50 + i * 15, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 450, 200, 0));
        // The save button stores the drawn signature, which the test reads back from AppSetting.
        dialog.findViewById(R.id.sig_btn_sabt).performClick();
        AppSession.waitFor(() -> true);
    }

    /**
     * Backup shares a copy of the database through a chooser; restore needs the admin password,
     * then lists backup files to choose from.
     */
    @Test
    public void theDatabaseIsBackedUpAndRestoredBehindThePassword() throws Exception {
        MainActivity main = open(MainActivity.VIEW_SETTING);
        main.findViewById(R.id.settings_btn_backup).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        File[] backups = main.getExternalFilesDir("Backups").listFiles();
        // Exactly one backup, the same length in bytes as the database file.
        assertEquals(1, backups.length);
        assertEquals(main.getDatabasePath("LorvaVio.db").length(), backups[0].length());

        main.findViewById(R.id.settings_btn_restorebackup).performClick();
        ((EditText) shown(R.id.txt_input).findViewById(R.id.txt_input)).setText("9876");
        // The restore accepts the same temporary password as clearing the tables.
        press(R.id.btn_ok);
        AppSession.waitFor(() -> shown(R.id.list_select) != null);
        RecyclerView files = shown(R.id.list_select).findViewById(R.id.list_select);
        // Picking the first file restores it, and a success toast follows.
        row(files, 0).itemView.performClick();
        AppSession.waitFor(() -> toast().equals(main.getString(R.string.msg_restoresuccess)));
    }

    /**
     * Each language choice recreates the main activity; the recreated screen's strings are checked
     * in English, Arabic and back in Persian, and the stored language ends as "fa".
     */
    @Test
    public void aChosenLanguageRecreatesMainInItAndPersianRestoresIt() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, AppSession.login("visitor1", "1234")).setup();
        AppSession.waitFor(() -> fragment(main.get()) != null);
        // Position 1 gives English, 2 Arabic and 0 Persian.
        assertEquals(List.of("Home", "New invoice", "Apply language and font"), chooseLanguage(main, 1));
        assertEquals(List.of("الصفحة الرئيسية", "فاتورة جديدة", "تطبيق اللغة والخط"), chooseLanguage(main, 2));
        assertEquals(List.of("صفحه اصلی", "فاکتور جدید", "اعمال زبان و قلم"), chooseLanguage(main, 0));
        assertEquals("fa", setting.getLanguage());
    }

    /** Applies the language at a position of the settings page's list: the recreated Main's first drawer item, first home tile and the settings page's apply button. */
    static List<String> chooseLanguage(ActivityController<MainActivity> controller, int position) {
        // Opens the settings page on the current main activity; later lookups go through the
        // controller because this instance is replaced.
        MainActivity before = open(controller.get(), MainActivity.VIEW_SETTING);
        ((Spinner) before.findViewById(R.id.setting_spn_sellang)).setSelection(position);
        // Applying the language recreates the activity; the wait ends when the controller holds a
        // different instance.
        before.findViewById(R.id.settings_btn_changelanguage).performClick();
        AppSession.waitFor(() -> controller.get() != before);
        MainActivity main = controller.get();
        // Three strings are returned: the first drawer item, the first home tile, and the apply
        // button once settings is opened on the new instance.
        String drawer = ((MainDrawerItem) ((ListView) main.findViewById(R.id.list_slidermenu)).getAdapter().getItem(0)).getTitle();
        String tile = StartTest.tiles(main).get(0);
        return List.of(drawer, tile, text(open(main, MainActivity.VIEW_SETTING), R.id.settings_btn_changelanguage));
    }
    /**
     * The about page fills its contact fields from the server, opens the manual in the web view
     * with the server's manual page and a serial query, and opens the download center with
     * selection 103.
     */
    @Test
    public void aboutShowsTheServersContactsAndOpensItsPages() {
        MainActivity main = open(MainActivity.VIEW_ABOUT);
        // Waits until the server's contact details have filled the page.
        AppSession.waitFor(() -> text(main, R.id.txtTell).equals("09120001122"));
        assertEquals("تهران، خیابان ولیعصر، پلاک ۱۲۰", text(main, R.id.txtAddress));
        main.findViewById(R.id.btnManual).performClick();
        Intent manual = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), manual.getComponent().getClassName());
        assertTrue(manual.getStringExtra("Url").startsWith(server.baseUrl() + "Pages/Manual?serial="));
        main.findViewById(R.id.btnDownloadCenter).performClick();
        // The download center is asked to preselect 103, the value the download center test starts
        // from.
        assertEquals(103, shadowOf(main).getNextStartedActivity().getIntExtra("DefaultSelect", 0));
    }

    /**
     * The news and pin-code pages share the news list layout and receive the same three items from
     * the server; the first item's dialog shows its title and author.
     */
    @Test
    public void newsFromTheServerAreListedAndOpenInADialog() {
        MainActivity main = StartTest.main("visitor1");
        for (Fragment page : new Fragment[]{new NewsFragment(), new PinCodeFragment()}) {
            show(main, page);
            ListView list = page.getView().findViewById(R.id.news_list);
            AppSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
            list.performItemClick(list.getChildAt(0), 0, 0);
            android.app.Dialog dialog = shown(R.id.dialog_news_ok);
            assertEquals("جشنواره فروش پاییزه", ((TextView) dialog.findViewById(R.id.dialog_news_title)).getText().toString());
            assertEquals("واحد فروش", ((TextView) dialog.findViewById(R.id.dialog_news_auther)).getText().toString());
            dialog.findViewById(R.id.dialog_news_ok).performClick();
        }
        // The server can't be reached and the user leaves the page before the answer: no crash.
        setting.SetTempServerName("http://127.0.0.1:1/");
        // Each page is shown against the unreachable address and left at once for another page.
        for (Fragment page : new Fragment[]{new NewsFragment(), new PinCodeFragment()}) {
            show(main, page);
            android.app.Dialog wait = ShadowDialog.getLatestDialog();
            show(main, new AboutMeFragment());
            AppSession.waitFor(() -> !wait.isShowing());
        }
    }

    /**
     * Three messages are stored locally in channels 0, 2 and 1 before the chat page opens; the
     * default view lists two, the support box one, clear empties only the channel shown, and the
     * manager box brings two back.
     */
    @Test
    public void chatShowsEachChannelsRowsAndClearsOne() {
        MainActivity main = StartTest.main("visitor1");
        MessageChat chat = new MessageChat(main);
        // The chat store is opened before inserting and closed before the page reads it.
        chat.open();
        chat.insert(0, "مدیر فروش", 1, "سلام، گزارش امروز را بفرستید");
        chat.insert(2, "علی رضایی", 1, "ارسال شد");
        chat.insert(1, "پشتیبانی", 1, "نسخه جدید آماده است");
        chat.close();
        show(main, new ChatFragment());
        ListView list = main.findViewById(R.id.chat_list);
        assertEquals(2, list.getAdapter().getCount());
        main.findViewById(R.id.chat_check_support).performClick();
        // The list is looked up again after each click.
        assertEquals(1, ((ListView) main.findViewById(R.id.chat_list)).getAdapter().getCount());
        main.findViewById(R.id.chat_btn_clear).performClick();
        assertEquals(0, ((ListView) main.findViewById(R.id.chat_list)).getAdapter().getCount());
        main.findViewById(R.id.chat_check_manager).performClick();
        assertEquals(2, ((ListView) main.findViewById(R.id.chat_list)).getAdapter().getCount());
    }

    /**
     * The profile asks for the password when it opens; the correct one loads the user's data from
     * the server.
     */
    @Test
    public void profileAsksThePasswordShowsEditsAndChangesIt() {
        AppSession.login("visitor1", "1234");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ((EditText) shown(R.id.txt_input).findViewById(R.id.txt_input)).setText("1234");
        // Confirms the opening password prompt.
        press(R.id.btn_ok);
        AppSession.waitFor(() -> text(profile, R.id.prof_txt_fullname).equals("علی رضایی"));
        assertEquals("تهران", text(profile, R.id.prof_txt_city));
        // The type label shows the visitor text for this user.
        assertEquals(profile.getString(R.string.txt_visitor), text(profile, R.id.txt_Type));

        profile.findViewById(R.id.prof_btn_changepassword).performClick();
        android.app.Dialog pass = shown(R.id.pass_btn_ok);
        ((EditText) pass.findViewById(R.id.pass_txt_old)).setText("1234");
        ((EditText) pass.findViewById(R.id.pass_txt_new)).setText("5678");
        ((EditText) pass.findViewById(R.id.pass_txt_confirm)).setText("5679");
        // A new password and a confirmation that differ are refused with a toast, and the server
        // keeps the old one.
        pass.findViewById(R.id.pass_btn_ok).performClick();
        assertEquals(profile.getString(R.string.msg_noacceptvalue), toast());
        ((EditText) pass.findViewById(R.id.pass_txt_new)).setText("5678");
        ((EditText) pass.findViewById(R.id.pass_txt_confirm)).setText("5678");
        // A matching pair is sent and becomes the server's stored password.
        pass.findViewById(R.id.pass_btn_ok).performClick();
        AppSession.waitFor(() -> server.user("visitor1").get("Password").getAsString().equals("5678"));

        ((EditText) profile.findViewById(R.id.prof_txt_city)).setText("کرج");
        // Saving an edited city closes the profile and updates the server's record.
        profile.findViewById(R.id.prof_btn_save).performClick();
        AppSession.waitFor(profile::isFinishing);
        assertEquals("کرج", server.user("visitor1").get("City").getAsString());
    }

    /**
     * A wrong password in the opening prompt closes the profile with the login-failed toast.
     */
    @Test
    public void aWrongPasswordClosesTheProfile() {
        AppSession.login("visitor1", "1234");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ((EditText) shown(R.id.txt_input).findViewById(R.id.txt_input)).setText("0000");
        press(R.id.btn_ok);
        AppSession.waitFor(profile::isFinishing);
        assertEquals(profile.getString(R.string.msg_loginfail), toast());
    }

    /**
     * Selection 103 checks this radio; the server button asks the server for the newest version
     * and opens its download path with a view intent.
     */
    @Test
    public void downloadCenterOpensTheServersNewestVersionLink() {
        Intent intent = new Intent(AppSession.context(), DownloadCenterActivity.class).putExtra("DefaultSelect", 103);
        DownloadCenterActivity center = Robolectric.buildActivity(DownloadCenterActivity.class, intent).setup().get();
        assertTrue(((RadioButton) center.findViewById(R.id.dc_radio_lorvavio)).isChecked());
        center.findViewById(R.id.btn_server).performClick();
        // The view intent starts only after the server answers, so the test peeks until it
        // appears.
        AppSession.waitFor(() -> shadowOf(center).peekNextStartedActivity() != null);
        Intent view = shadowOf(center).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.baseUrl() + "Download/App/12.10.40", view.getDataString());
    }

    /**
     * The web view activity uses the Title extra as its title and loads the Url extra.
     */
    @Test
    public void webViewLoadsTheGivenPageUnderItsTitle() {
        Intent intent = new Intent(AppSession.context(), WebViewActivity.class)
                .putExtra("Url", server.baseUrl() + "Pages/Manual").putExtra("Title", "راهنمای جامع");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("راهنمای جامع", web.getTitle().toString());
        assertEquals(server.baseUrl() + "Pages/Manual", shadowOf((WebView) web.findViewById(R.id.webview1)).getLastLoadedUrl());
    }

    /**
     * The social page only has to show some text.
     */
    @Test
    public void socialShowsTheDriversPage() {
        SocialActivity social = Robolectric.buildActivity(SocialActivity.class).setup().get();
        assertFalse(StartTest.texts(social.getWindow().getDecorView()).isEmpty());
    }

    /** Table counts of the app's database. */
    static final class SyncCount {
        /**
         * Counts the rows of one table; the name is joined into the SQL as given, so callers pass
         * literal table names.
         */
        static int rows(String table) {
            try (android.database.Cursor c = new ir.lorvavio.parsian.database.DataBase(AppSession.context())
                    .getReadableDatabase().rawQuery("select count(*) from " + table, null)) {
                // count(*) without grouping always returns one row, so moveToFirst lands on it.
                c.moveToFirst();
                return c.getInt(0);
            }
        }

        /**
         * Reads the stock column of the goods row with that code, bound as a query parameter.
         */
        static double stock(long code) {
            try (android.database.Cursor c = new ir.lorvavio.parsian.database.DataBase(AppSession.context())
                    .getReadableDatabase().rawQuery("select Movjodi from Goods where Code=?", new String[]{String.valueOf(code)})) {
                // With no matching row the cursor is empty and getDouble throws.
                c.moveToFirst();
                return c.getDouble(0);
            }
        }
    }
}
