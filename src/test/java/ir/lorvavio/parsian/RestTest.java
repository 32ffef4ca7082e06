/*
 * Robolectric tests that run against a local sales server, which is started before each test and
 * stopped after it, with permissions granted up front. One test fills the variable-barcode form on
 * the settings page and checks the live preview of a sample barcode. It then leaves the page so
 * the form is saved, checks what reached AppSetting, and checks that an incomplete form is
 * refused. Another test taps the help button on three screens, reads the browser intent's URL and
 * fetches those pages over HTTP. The last test gives a file picker a zip and a text file and
 * checks that only the zip is listed and returned.
 */
package ir.lorvavio.parsian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import ir.lorvavio.parsian.customview.HelpButton;
import ir.lorvavio.parsian.fileChooser.FileChooserActivity;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.MainActivity;
import ir.lorvavio.parsian.view.parsian.PayRecActivity;
import ir.lorvavio.parsian.view.parsian.RequestsActivity;
import salesserver.SalesServer;

/** The variable-barcode settings, the manual behind the help button, the file picker. */
@RunWith(RobolectricTestRunner.class)
public class RestTest {

    private SalesServer server;

    /**
     * Each test gets a fresh server, so one test's saved data cannot reach the next. JUnit runs
     * stop() even after a failed assertion.
     */
    @Before
    public void start() throws Exception {
        server = AppSession.startServer();
        StartTest.grantPermissions();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * setText notifies the field's text watchers, so forms that react while the user types, such
     * as the barcode preview, update without any key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void variableBarcodeSettingsReadASampleAndAreKeptOnlyWhenValid() {
        MainActivity main = HomePagesTest.open(MainActivity.VIEW_SETTING);
        ((CheckBox) main.findViewById(R.id.check_varbarcode)).setChecked(true);
        ((CheckBox) main.findViewById(R.id.check_vb_weight)).setChecked(true);
        type(main, R.id.edt_vb_weightprefix, "21");
        type(main, R.id.edt_vb_codelen, "5");
        ((CheckBox) main.findViewById(R.id.check_vb_int)).setChecked(true);
        type(main, R.id.edt_vb_intlen, "2");
        ((CheckBox) main.findViewById(R.id.check_vb_dec)).setChecked(true);
        type(main, R.id.edt_vb_declen, "3");
        // With prefix 21, code length 5, integer length 2 and decimal length 3, the twelve-digit
        // sample splits as 21, 12345, 01 and 500. The preview must therefore show the code 12345
        // and the weight 01.500, which reads as 1.5.
        type(main, R.id.edt_vb_test, "211234501500");
        String preview = ((TextView) main.findViewById(R.id.txt_vb_preview)).getText().toString();
        assertTrue(preview, preview.contains("12345") && preview.contains("1.5"));

        // Leaving the settings page is what saves the form, and the wait lets that work run before
        // AppSetting is read.
        main.displayView(MainActivity.VIEW_HOME);
        AppSession.waitFor(() -> true);
        AppSetting setting = new AppSetting(main);
        assertTrue(setting.GetGLVarBarcodeEnabled());
        assertEquals("21", setting.GetGLVarBarcodeWeightPrefixes());
        assertEquals(3, setting.GetGLVarBarcodeDecLen());

        // A form without a code length is refused with its message and the saved one stays.
        main.displayView(MainActivity.VIEW_SETTING);
        AppSession.waitFor(() -> true);
        // The form reopens with the saved code length of 5, which shows that the first save was
        // stored.
        assertEquals("5", ((EditText) main.findViewById(R.id.edt_vb_codelen)).getText().toString());
        type(main, R.id.edt_vb_codelen, "");
        main.displayView(MainActivity.VIEW_HOME);
        AppSession.waitFor(() -> true);
        // The refusal shows a toast, and the stored code length keeps its earlier value.
        assertFalse(ShadowToast.shownToastCount() == 0);
        assertEquals(5, setting.GetGLVarBarcodeCodeLen());
    }

    @Test
    public void helpButtonOpensTheManualTheServerKnows() throws IOException {
        MainActivity main = HomePagesTest.open(MainActivity.VIEW_UPDATE);
        // getNextStartedActivity removes each intent it returns, so this loop empties the queue
        // and the next intent read can only come from the help tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the start-up's own requests (battery optimization) are not the manual
        }
        // Each manual URL is the server's base URL, then Download/Manual/, then a serial for the
        // screen: UPDATE here, and REQUESTS and PAYREC below.
        String page = manual(main);
        assertEquals(server.baseUrl() + "Download/Manual/UPDATE", page);
        // the browser is shown the manual's page; a serial the server lacks has none
        assertEquals("text/html; charset=utf-8 200 <h3>دریافت اطلاعات</h3>", fetch(page));
        // For an unknown serial only the prefix is checked, because a body without the
        // body-then-h3 pattern is left whole by fetch.
        assertTrue(fetch(server.baseUrl() + "Download/Manual/NONE").startsWith("text/html; charset=utf-8 404"));
        // the receipt screen and the request queue open their own manuals
        RequestsActivity queue = Robolectric.buildActivity(RequestsActivity.class).setup().get();
        assertEquals(server.baseUrl() + "Download/Manual/REQUESTS", manual(queue));
        // The click on btn_daryaft starts the receipt screen, and its intent is passed to
        // Robolectric so the screen is built with the extras the app gave it.
        queue.findViewById(R.id.btn_daryaft).performClick();
        PayRecActivity pay = Robolectric.buildActivity(PayRecActivity.class, shadowOf(queue).getNextStartedActivity()).setup().get();
        assertEquals(server.baseUrl() + "Download/Manual/PAYREC", manual(pay));
    }

    /** Taps the screen's help button and returns the page the browser is asked to show. */
    private static String manual(Activity screen) {
        HelpButton help = screen.findViewById(R.id.helpButton);
        long now = SystemClock.uptimeMillis();
        // The test dispatches only an ACTION_UP at (1,1), with no ACTION_DOWN, so the browser
        // intent has to come from the button's handling of the up event.
        help.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // peekNextStartedActivity leaves the intent queued, so the wait can poll until the intent
        // appears and getNextStartedActivity then takes it.
        AppSession.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        return browser.getData().toString();
    }

    /** The content type, status and (for a manual) the first heading of a page the server answers. */
    private static String fetch(String url) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        // A non-200 answer carries its body on the error stream, and getInputStream would throw an
        // IOException for a 4xx status.
        InputStream in = http.getResponseCode() == 200 ? http.getInputStream() : http.getErrorStream();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        // The greedy prefix runs to the last <body>, and the lazy group keeps only the first h3
        // after it. For example, <html><body><h3>X</h3><p>y</p> becomes <h3>X</h3>. The result is
        // content type, status and heading, joined by spaces.
        return http.getContentType() + " " + http.getResponseCode() + " " + body.replaceAll("(?s).*<body>(<h3>.*?</h3>).*", "$1");
    }

    @Test
    public void filePickerReturnsTheZipPicked() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        assertTrue(root.isDirectory() || root.mkdirs());
        File zip = new File(root, "Pictures.zip");
        // createNewFile returns false for a file that already exists, so the test requires both
        // files to be new in the storage root.
        assertTrue(zip.createNewFile());
        assertTrue(new File(root, "notes.txt").createNewFile());
        // As UpdateFragment.doOpen asks for it.
        Intent intent = new Intent(AppSession.context(), FileChooserActivity.class)
                .putExtra("Type", 11)
                .putStringArrayListExtra("filterFileExtension", new ArrayList<>(Collections.singletonList("zip")));
        // setup() runs create, start and resume, so the list has been filled from the storage root
        // before it is inspected.
        ActivityController<FileChooserActivity> controller = Robolectric.buildActivity(FileChooserActivity.class, intent).setup();
        FileChooserActivity picker = controller.get();
        ListView list = picker.findViewById(R.id.filechooser_list);
        // populateItems makes the ListView create its item views, so getCount, getItemAtPosition
        // and performItemClick all see the adapter's entries.
        shadowOf(list).populateItems();
        int index = -1;
        // Every listed entry is checked. The text file must be filtered out by the extension list,
        // and the zip's position is kept for the click.
        for (int i = 0; i < list.getCount(); i++) {
            File f = (File) list.getItemAtPosition(i);
            assertFalse(f.getName().equals("notes.txt"));
            if (f.equals(zip)) index = i;
        }
        assertTrue(index >= 0);
        // Picking a file finishes the picker with RESULT_OK and the file's Uri as the result data,
        // which is what the calling screen reads.
        shadowOf(list).performItemClick(index);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Uri.fromFile(zip), shadowOf(picker).getResultIntent().getData());
    }
}
