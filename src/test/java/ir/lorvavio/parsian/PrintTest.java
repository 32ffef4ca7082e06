/*
 * Robolectric tests for printing in the Parsian app. They build invoice, report, account-card,
 * receipt and cheque PDFs from the app's screens, read the PDFs back with iText, and open them on
 * the print screen. They also send the pages to Bluetooth and network printers and check the print
 * settings. The runner and the two shadows let PdfRenderer work in the sandbox: iText supplies the
 * page count and sizes, and pages are drawn as blank bitmaps. Tests that need data log in against
 * a local SalesServer held in one field, and the After method stops it. Printer jobs are checked
 * as files under the app's files directory, in printer/<maker>.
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
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.Normalizer;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.fragments.SelGoodDialogFragment;
import ir.lorvavio.parsian.hmodels.ExtraDataPA;
import ir.lorvavio.parsian.hmodels.Roles;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.hmodels.TitlesList;
import ir.lorvavio.parsian.models.parsian.AccountCard;
import ir.lorvavio.parsian.models.parsian.Check;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.MessageRequest;
import ir.lorvavio.parsian.models.parsian.Telephones;
import ir.lorvavio.parsian.print.BluetoothDeviceList;
import ir.lorvavio.parsian.print.GeneratePDF;
import ir.lorvavio.parsian.print.PrintActivity;
import ir.lorvavio.parsian.print.PrintSettingsActivity;
import ir.lorvavio.parsian.print.oscarprinter.PrinterIpAddressActivity;
import ir.lorvavio.parsian.view.main.MainActivity;
import ir.lorvavio.parsian.view.parsian.AccountCardActivity;
import ir.lorvavio.parsian.view.parsian.AddChecksActivity;
import ir.lorvavio.parsian.view.parsian.FactorActivity;
import ir.lorvavio.parsian.view.parsian.FactorDetailsActivity;
import ir.lorvavio.parsian.view.parsian.PayRecActivity;
import ir.lorvavio.parsian.view.parsian.RequestsActivity;
import ir.lorvavio.parsian.view.parsian.ShowServerFactorActivity;
import salesserver.SalesServer;

/** Printing: invoice and report PDFs, their pages, sharing, the printers and the print settings. */
@RunWith(PrintTest.Runner.class)
@Config(shadows = {PrintTest.ShadowPdfRenderer.class, PrintTest.ShadowPage.class}, instrumentedPackages = "com.sun.pdfview")
public class PrintTest {

    /**
     * Robolectric never loads com.sun.* in its sandbox, so the renderer stand-in (com.sun.pdfview)
     * would meet the host's Android classes, not the app's: this runner lets the sandbox load it.
     * (The instrumentedPackages entry only keeps this sandbox apart from the other test classes'.)
     */
    public static class Runner extends RobolectricTestRunner {
        /**
         * Only hands the test class to Robolectric's runner; the change is in the class-loader
         * configuration below.
         */
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Copies every setting of the default configuration into a builder, so the anonymous
            // configuration below differs only in which classes it acquires.
            InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
            return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
                    b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
                    b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
                @Override
                public boolean shouldAcquire(String name) {
                    // Classes whose names start with com.sun.pdfview. are acquired by the sandbox
                    // loader; every other name still falls through to the default rule.
                    return name.startsWith("com.sun.pdfview.") || super.shouldAcquire(name);
                }
            };
        }
    }

    /** Robolectric has no PDF engine: pages are counted and sized with iText and come out as blank paper. */
    @Implements(PdfRenderer.class)
    public static class ShadowPdfRenderer {
        /**
         * The PdfRenderer this shadow stands behind, passed to the Page constructor so ShadowPage
         * can reach this shadow again.
         */
        @RealObject
        PdfRenderer real;
        /**
         * Opened once per renderer in the constructor and read by ShadowPage for page sizes;
         * close() is empty, so the reader is never closed here.
         */
        PdfReader reader;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor fd) throws IOException {
            // Reads the PDF straight from the descriptor the app opened, so the page count and
            // sizes come from the same file the app would render.
            reader = new PdfReader(new FileInputStream(fd.getFileDescriptor()));
        }

        @Implementation
        protected int getPageCount() {
            return reader.getNumberOfPages();
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            // Calls the real Page constructor through reflection; under Robolectric that runs
            // ShadowPage.__constructor__, which looks up the page size.
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                    ReflectionHelpers.ClassParameter.from(PdfRenderer.class, real),
                    ReflectionHelpers.ClassParameter.from(int.class, index));
        }

        /**
         * Empty so the app's close call succeeds; no native resources exist to release.
         */
        @Implementation
        protected void close() {
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        com.itextpdf.text.Rectangle size;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            // Gets this renderer's shadow to reach the iText reader it opened.
            ShadowPdfRenderer doc = Shadow.extract(renderer);
            // PdfRenderer numbers pages from 0 and iText from 1, so index 0 reads page 1.
            size = doc.reader.getPageSize(index + 1);
        }

        @Implementation
        protected int getWidth() {
            // Truncates points to whole pixels; an A4 page gives 595 by 842.
            return (int) size.getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) size.getHeight();
        }

        /**
         * Left empty, so the destination bitmap keeps whatever the app put in it: blank paper.
         */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }

    // Set only by tests that log in; null otherwise, which is why stop() checks for it.
    private SalesServer server;

    @Before
    public void fresh() {
        // The file provider keeps its folders in a static; each test has a new application.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Reports external storage as mounted, since the PDFs and page images are written under
        // the app's external files directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Grants the Bluetooth permissions up front so printer connections and device lists never
        // stop to ask.
        shadowOf((Application) AppSession.context()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    @After
    public void stop() {
        // Tests that never log in leave server null and have nothing to stop.
        if (server != null) server.stop();
    }

    /** Logs in as visitor1, opens the main screen the login leads to and downloads the kinds asked. */
    private MainActivity loggedIn(int... downloads) throws Exception {
        // Starts the server first, because the login request needs it.
        server = AppSession.startServer();
        Intent next = AppSession.login("visitor1", "1234");
        // The login must lead to the main screen; otherwise the rest of a test would run without a
        // session.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Builds the main screen from the intent the login returned, so it starts in the logged-in
        // state.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppSession.download(main, downloads);
        return main;
    }

    /** Writes an invoice row the way the goods dialog does, for account 1-301-3 (فروشگاه نیکان). */
    private static void invoiceRow(long num, long goods, double count, double price) {
        // Calls the dialog fragment's own Insert directly, without showing the dialog, so the row
        // goes through the app's write path.
        new SelGoodDialogFragment().Insert(AppSession.context(), num, 1, "1-301-3", goods, count, 0, 0, 0, price, "", 0, 0, 0);
    }

    /** The PDF's text as iText reads it back: Persian comes out in presentation forms and visual order. */
    private static String text(File pdf) throws IOException {
        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder sb = new StringBuilder();
        // Extracts every page in order, one line break after each, so all pages can be searched as
        // one string.
        for (int i = 1; i <= reader.getNumberOfPages(); i++) sb.append(PdfTextExtractor.getTextFromPage(reader, i)).append('\n');
        reader.close();
        // NFKC folds Arabic presentation forms back into base letters, so the result can be
        // compared with plain Persian strings passed through rtl.
        return Normalizer.normalize(sb, Normalizer.Form.NFKC);
    }

    /** Persian text as it stands in a PDF line read back (right to left, so reversed). */
    private static String rtl(String s) {
        // Reverses the characters to match the visual order that the extracted PDF text comes out
        // in.
        return new StringBuilder(s).reverse().toString();
    }

    /** The print screen's intent a screen started. */
    private static Intent printStartedBy(Activity screen) {
        // Takes the next activity the screen started; a null means the print button started
        // nothing.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertNotNull("no print screen started", intent);
        assertEquals(PrintActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The PDF a print intent names (Type 100 from a server invoice uses lower-case keys). */
    private static File pdfOf(Intent print) {
        // Prefers the capitalised extra and falls back to the lower-case one, so both key styles
        // resolve to the same file.
        String path = print.getStringExtra("FilePath") != null ? print.getStringExtra("FilePath") : print.getStringExtra("filepath");
        String name = print.getStringExtra("FileName") != null ? print.getStringExtra("FileName") : print.getStringExtra("filename");
        return new File(path, name);
    }

    /** Opens the print screen and waits until its pages are drawn and shown. */
    private static PrintActivity showPages(Intent intent) {
        // Runs the print screen through create, start and resume with the given intent, which
        // names the PDF to show.
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class, intent).setup().get();
        ViewPager pager = print.findViewById(R.id.pager);
        // The pager gets its adapter only once the pages have been drawn, so its presence means
        // the pages are ready.
        AppSession.waitFor(() -> pager.getAdapter() != null);
        return print;
    }

    private static String status(PrintActivity print) {
        // The status label's text, where the print screen reports connection and print results.
        return ((TextView) print.findViewById(R.id.print_txt_status)).getText().toString();
    }

    @Test
    public void invoicePdfIsMadeShownAndShared() throws Exception {
        // Logs in and downloads kinds 251 and 252 before any invoice rows are written.
        loggedIn(251, 252);
        // Invoice 7 gets two rows: 12 × 35,000 = 420,000 and 6 × 12,000 = 72,000.
        invoiceRow(7, 1001, 12, 35000);
        invoiceRow(7, 1002, 6, 12000);
        // Marks invoice 7 of kind 1 as registered, so the details screen can print it.
        Factor.with(AppSession.context()).ChangeStatus(Factor.STATUS_Registerd, 7, 1);
        FactorDetailsActivity details = Robolectric.buildActivity(FactorDetailsActivity.class, new Intent()
                .putExtra("FactorType", 101).putExtra("FactorNum", 7L).putExtra("FactorKind", 1)
                .putExtra("HCode", "1-301-3")).setup().get();
        // Printing creates the PDF and starts the print screen, whose intent printStartedBy picks
        // up.
        details.findViewById(R.id.factor_btn_print).performClick();
        PrintActivity print = showPages(printStartedBy(details));

        // The details screen writes the invoice to Factors/<number>.pdf under the external files
        // directory.
        File pdf = new File(print.getExternalFilesDir(null), "Factors/7.pdf");
        String t = text(pdf);
        assertTrue(t, t.contains(rtl("فروشگاه نیکان")));
        // Checks the two line totals and their sum, 420,000 + 72,000 = 492,000, written with
        // Persian digits and separators.
        assertTrue(t, t.contains("۴۲۰٬۰۰۰") && t.contains("۷۲٬۰۰۰") && t.contains("۴۹۲٬۰۰۰"));
        ViewPager pager = print.findViewById(R.id.pager);
        // A two-row invoice fits on one page, so the pager shows exactly one page.
        assertEquals(1, pager.getAdapter().getCount());
        // The print screen saves the drawn page as Factors/temp.png; its width is the A4 width in
        // points, 595, because ShadowPage gives the page's size in points.
        Bitmap first = BitmapFactory.decodeFile(new File(print.getExternalFilesDir(null), "Factors/temp.png").getPath());
        assertEquals(595, first.getWidth());

        // share: a PDF viewer is installed
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_SEND);
        pdfs.addDataType("application/pdf");
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.Send");
        shadowOf(print.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(print.getPackageManager()).addIntentFilterForActivity(viewer, pdfs);
        print.findViewById(R.id.print_btn_sharefile).performClick();
        Intent chooser = shadowOf(print).getNextStartedActivity();
        // The share button starts a chooser that wraps the real send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The PDF is shared through the app's FileProvider under this authority, not as a bare
        // file path.
        assertEquals("ir.lorvavio.parsian.provider", uri.getAuthority());
        assertTrue(uri.toString(), uri.getPath().endsWith("Factors/7.pdf"));
    }

    @Test
    public void serverInvoicePdfAndItsFormalA5() throws Exception {
        // Logs in and downloads the same two kinds as the other invoice tests.
        loggedIn(251, 252);
        ShowServerFactorActivity show = Robolectric.buildActivity(ShowServerFactorActivity.class, new Intent()
                .putExtra("FactorNum", 1501).putExtra("SanadNum", 4501)).setup().get();
        ListView rows = show.findViewById(R.id.list_rows);
        // Waits until the server invoice's three rows have loaded; printing any earlier would
        // print an incomplete invoice.
        AppSession.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);

        show.findViewById(R.id.btn_print).performClick();
        Intent intent = printStartedBy(show);
        // pdfOf checks both capitalised and lower-case keys, so it finds this PDF under either
        // style.
        String t = text(pdfOf(intent));
        // the net and the remain of the server's own sums (net 12,685,200 after 300,000 of row
        // discount; 5,000,000 paid in cash)
        assertTrue(t, t.contains(rtl("فروشگاه نیکان")) && t.contains("۱۲٬۶۸۵٬۲۰۰") && t.contains("۷٬۶۸۵٬۲۰۰"));
        PrintActivity print = showPages(intent);
        assertEquals(1, ((ViewPager) print.findViewById(R.id.pager)).getAdapter().getCount());

        show.findViewById(R.id.btn_printformal).performClick();
        intent = printStartedBy(show);
        // The formal print is requested with Type 120.
        assertEquals(120, intent.getIntExtra("Type", 0));
        t = text(pdfOf(intent));
        // Compares the first page's width with iText's A5 width, allowing 0.1 points either way.
        assertEquals(PageSize.A5.getWidth(),
                new PdfReader(pdfOf(intent).getPath()).getPageSize(1).getWidth(), 0.1);
        assertTrue(t, t.contains(rtl("فاکتور فروش")) && t.contains("۱۲٬۶۸۵٬۲۰۰") && t.contains("۷٬۶۸۵٬۲۰۰"));
        print = showPages(intent);
        // On the print screen the print button also opens a chooser; its stream names the formal
        // file, the invoice number followed by A5.
        print.findViewById(R.id.print_btn_print).performClick();
        Intent chooser = shadowOf(print).getNextStartedActivity();
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("ir.lorvavio.parsian.provider", uri.getAuthority());
        assertTrue(uri.toString(), uri.getPath().endsWith("Factors/1501A5.pdf"));
    }

    @Test
    public void factorReportFromTheInvoiceList() throws Exception {
        loggedIn(251, 252);
        invoiceRow(8, 1001, 24, 35000);
        Factor.with(AppSession.context()).ChangeStatus(Factor.STATUS_Registerd, 8, 1);
        FactorActivity list = Robolectric.buildActivity(FactorActivity.class).setup().get();
        // Chooses the report entry from the list's options menu, which opens a dialog whose accept
        // button makes the report.
        shadowOf(list).clickMenuItem(R.id.factor_report);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Accept).performClick();
        Intent intent = printStartedBy(list);
        // The invoice report reaches the print screen with Type 101.
        assertEquals(101, intent.getIntExtra("Type", 0));
        String t = text(pdfOf(intent));
        assertTrue(t, t.contains(rtl("فروشگاه نیکان")));
        showPages(intent);
    }

    @Test
    public void accountCardPdfFromItsScreen() throws Exception {
        loggedIn(251, 252);
        AccountCardActivity card = Robolectric.buildActivity(AccountCardActivity.class, new Intent()
                .putExtra("HCode", "1-301-3").putExtra("Code", 110).putExtra("CodeServer", 255)).setup().get();
        RecyclerView rows = card.findViewById(R.id.lgf_list);
        // Waits for the card's three rows before printing, so the PDF is built from the loaded
        // rows.
        AppSession.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        shadowOf(card).clickMenuItem(R.id.ac_menu_print);
        Intent intent = printStartedBy(card);
        assertEquals(101, intent.getIntExtra("Type", 0));
        String t = text(pdfOf(intent));
        // Checks the shop name and two amounts from the card, 12,750,000 and 5,000,000.
        assertTrue(t, t.contains(rtl("فروشگاه نیکان")) && t.contains("۱۲٬۷۵۰٬۰۰۰") && t.contains("۵٬۰۰۰٬۰۰۰"));
        showPages(intent);
    }

    @Test
    public void receiptVoucherFromTheRequestsList() throws Exception {
        loggedIn(251, 252);
        PayRecActivity pay = Robolectric.buildActivity(PayRecActivity.class, new Intent()
                .putExtra("Type", 102).putExtra("HCode", "1-301-3")).setup().get();
        ((EditText) pay.findViewById(R.id.rp_txt_sanamount)).setText("2500000");
        pay.findViewById(R.id.rp_btn_ok).performClick();
        // The payment screen finishes once the receipt is saved, which means the request now
        // exists.
        AppSession.waitFor(pay::isFinishing);

        RequestsActivity requests = Robolectric.buildActivity(RequestsActivity.class).setup().get();
        RecyclerView rows = requests.findViewById(R.id.request_lists);
        // Waits until the requests list holds exactly one row, the receipt just made, so row 0 is
        // that receipt.
        AppSession.waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.rlmr_btn_print).performClick();
        Intent intent = printStartedBy(requests);
        // The receipt voucher reaches the print screen with Type 102.
        assertEquals(102, intent.getIntExtra("Type", 0));
        String t = text(pdfOf(intent));
        assertTrue(t, t.contains(rtl("فروشگاه نیکان")) && t.contains("۲٬۵۰۰٬۰۰۰"));
        showPages(intent);
    }

    @Test
    public void checkReceiptFromTheChecksForm() throws Exception {
        loggedIn(251, 252);
        PayRecActivity pay = Robolectric.buildActivity(PayRecActivity.class, new Intent()
                .putExtra("Type", 102).putExtra("HCode", "1-301-3")).setup().get();
        // The cheque button starts the cheques form for a result; the test builds that form from
        // the started intent.
        pay.findViewById(R.id.rp_btn_check).performClick();
        AddChecksActivity checks = Robolectric.buildActivity(AddChecksActivity.class,
                shadowOf(pay).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) checks.findViewById(R.id.fcheck_txt_bank)).setText("ملت");
        ((EditText) checks.findViewById(R.id.fcheck_txt_rdate)).setText("1405/10/20");
        ((EditText) checks.findViewById(R.id.fcheck_txt_number)).setText("123456");
        ((EditText) checks.findViewById(R.id.fcheck_txt_accnum)).setText("9988");
        ((EditText) checks.findViewById(R.id.fcheck_txt_money)).setText("3000000");
        // The cheque is registered before printing, so the print has a saved cheque to use.
        checks.findViewById(R.id.chreq_btn_register).performClick();
        checks.findViewById(R.id.chreq_btn_print).performClick();
        Intent intent = printStartedBy(checks);
        assertEquals(103, intent.getIntExtra("Type", 0));
        String t = text(pdfOf(intent));
        // The cheque number is checked in Arabic-Indic digits, unlike the Persian digits the
        // amounts use.
        assertTrue(t, t.contains(rtl("فروشگاه نیکان")) && t.contains("۳٬۰۰۰٬۰۰۰") && t.contains("١٢٣٤٥٦"));
        showPages(intent);
    }

    /** A one-page report from the invoice list's report maker, as the printer jobs' page. */
    private static PrintActivity reportOnScreen() {
        // A bare Activity is enough as host: GeneratePDF only needs a context to write the report
        // and start the print screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SelDate day = new SelDate();
        day.setSDate("1403/05/10");
        day.setEDate("1403/05/10");
        // Start and end date are the same day, so the report covers one day.
        new GeneratePDF(host).GeneratePDFReportFactor(new int[]{0, 1, 2}, day, 1);
        return showPages(printStartedBy(host));
    }

    /** Picks the connection kind and then the printer from the print screen's two dialogs. */
    private static void choosePrinter(PrintActivity print, int kind, String title) {
        // First dialog: the connection kind, chosen by the radio button with the given id.
        print.findViewById(R.id.print_btn_printertype).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(kind)).setChecked(true);
        dialog.findViewById(R.id.btn_select).performClick();
        // Second dialog: the printers of that kind, listed once the kind is selected.
        RecyclerView printers = ShadowDialog.getLatestDialog().findViewById(R.id.list_printers);
        // The rows are bound after the dialog opens, so the search waits until at least one row
        // exists.
        AppSession.waitFor(() -> printers.getChildCount() > 0);
        for (int i = 0; i < printers.getChildCount(); i++) {
            View row = printers.getChildAt(i);
            // Matches a row by its visible title and clicks the first match.
            if (((TextView) row.findViewById(R.id.rml_txt_title)).getText().toString().equals(title)) {
                row.performClick();
                return;
            }
        }
        // No row with that title means the printer is not offered for this kind, which fails the
        // test.
        throw new AssertionError(title + " not listed");
    }

    /** Connects through the Bluetooth device list, picking its first row. */
    private static BluetoothDeviceList connectBluetooth(PrintActivity print) {
        print.findViewById(R.id.print_btn_connect).performClick();
        // The connect button starts the device list for a result; this intent is later used to
        // pair the result with the request.
        Intent pick = shadowOf(print).getNextStartedActivityForResult().intent;
        BluetoothDeviceList devices = Robolectric.buildActivity(BluetoothDeviceList.class, pick).setup().get();
        ListView paired = devices.findViewById(R.id.lvPairedDevices);
        // Clicks row 0 of the paired-device list, which sets that screen's result.
        paired.performItemClick(null, 0, 0);
        // Hands the device list's result back to the print screen as if the list had finished.
        shadowOf(print).receiveResult(pick, Activity.RESULT_OK, shadowOf(devices).getResultIntent());
        // Runs the main-looper work the result triggers, so the connection status has been set
        // when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return devices;
    }

    private static BluetoothDevice pairedPrinter(String address, String name) {
        // The adapter hands back a device for the address; the name is set on its shadow so the
        // device list shows it.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        return device;
    }

    private static File printed(String maker) {
        // The printer job files that reached this maker; listFiles gives null when the folder does
        // not exist.
        File[] jobs = new File(AppSession.context().getFilesDir(), "printer/" + maker).listFiles();
        assertNotNull("nothing reached " + maker, jobs);
        // Exactly one job is expected, so a print that sends too much or nothing fails here.
        assertEquals(1, jobs.length);
        return jobs[0];
    }

    @Test
    public void withNoPrinterChosenOrConnectedTheScreenSaysSo() {
        PrintActivity print = reportOnScreen();
        String none = print.getString(R.string.msg_nopintertype);
        // With no printer chosen, the screen's title is the no-printer message.
        assertEquals(none, print.getTitle().toString());
        print.findViewById(R.id.print_btn_print).performClick();
        assertEquals(none, status(print));

        // Choosing a printer without connecting changes the message: printing now reports the
        // printer is not ready.
        choosePrinter(print, R.id.radio_blotouth, "Bixolon 300-310");
        print.findViewById(R.id.print_btn_print).performClick();
        assertEquals(print.getString(R.string.msg_notreadyprinter), status(print));
        // Nothing was sent, so the bixolon job folder was never made and list() returns null.
        assertNull(new File(print.getFilesDir(), "printer/bixolon").list());
    }

    @Test
    public void aPdfThatCannotBeReadIsReported() {
        // The named PDF is never written, so the screen cannot open it.
        Robolectric.buildActivity(PrintActivity.class, new Intent().putExtra("Type", 101)
                .putExtra("FilePath", AppSession.context().getFilesDir().getPath()).putExtra("FileName", "gone.pdf")).setup();
        // The error reaches the user as a toast, read through the payments test's helper.
        assertEquals("اشکالی در عملیات تولید خروجی چاپ رخ داده است", PaymentsTest.toast());
    }

    @Test
    public void pagesReachTheChosenBluetoothPrinterAndTheChoiceIsKept() {
        BluetoothDevice other = pairedPrinter("00:11:22:33:44:01", "Other");
        BluetoothDevice bixolon = pairedPrinter("00:11:22:33:44:55", "SPP-R310");
        // The Bixolon device comes first in the bonded set, so connectBluetooth's row 0 picks it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new LinkedHashSet<>(Arrays.asList(bixolon, other)));
        PrintActivity print = reportOnScreen();
        choosePrinter(print, R.id.radio_blotouth, "Bixolon 300-310");
        assertEquals("Bixolon 300-310", print.getTitle().toString());
        connectBluetooth(print);
        // After connecting, the status shows the connected text.
        assertEquals(print.getString(R.string.txt_connect), status(print));
        print.findViewById(R.id.print_btn_print).performClick();
        assertEquals(print.getString(R.string.msg_operationsuccess), status(print));
        Bitmap page = BitmapFactory.decodeFile(printed("bixolon").getPath());
        // The page sent to the Bixolon printer keeps the A4 size in points, 595 by 842.
        assertEquals(595, page.getWidth());
        assertEquals(842, page.getHeight());

        // kept: the next print screen has the printer, the device list shows the device first
        print.finish();
        // A new print screen reads the saved choice, so its title already names the printer.
        PrintActivity again = reportOnScreen();
        assertEquals("Bixolon 300-310", again.getTitle().toString());
        // Reverses the bonded order, with the other device first, to show the list's order does
        // not come from the adapter.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new LinkedHashSet<>(Arrays.asList(other, bixolon)));
        again.findViewById(R.id.print_btn_connect).performClick();
        BluetoothDeviceList devices = Robolectric.buildActivity(BluetoothDeviceList.class,
                shadowOf(again).getNextStartedActivityForResult().intent).setup().get();
        ListView paired = devices.findViewById(R.id.lvPairedDevices);
        // The device connected to before is listed first even though the adapter now lists it
        // second.
        assertTrue(paired.getItemAtPosition(0).toString().endsWith("00:11:22:33:44:55"));
    }

    @Test
    public void pagesReachTheNetworkPrinterAtTheAddressGiven() {
        PrintActivity print = reportOnScreen();
        // Chooses the network printer, whose connect button asks for an address.
        choosePrinter(print, R.id.radio_wifi, "Oscar");
        print.findViewById(R.id.print_btn_connect).performClick();
        Intent ask = shadowOf(print).getNextStartedActivityForResult().intent;
        PrinterIpAddressActivity form = Robolectric.buildActivity(PrinterIpAddressActivity.class, ask).setup().get();
        int[] secs = {R.id.txt_sec1, R.id.txt_sec2, R.id.txt_sec3, R.id.txt_sec4};
        // The fourth part is above 255, so the address is refused.
        String[] ip = {"127", "0", "0", "300"};
        for (int i = 0; i < 4; i++) ((EditText) form.findViewById(secs[i])).setText(ip[i]);
        form.findViewById(R.id.btn_connect).performClick();
        assertEquals(form.getString(R.string.print_msg_badip), ((TextView) form.findViewById(R.id.lbl_message)).getText().toString());
        // A refused address shows the bad-address message and the form stays open.
        assertFalse(form.isFinishing());
        ((EditText) form.findViewById(R.id.txt_sec4)).setText("1");
        // With the fourth part set to 1 the address is accepted and the form's result holds it.
        form.findViewById(R.id.btn_connect).performClick();
        shadowOf(print).receiveResult(ask, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        // Connecting to a network printer completes after the result is handed over, so the test
        // waits for the connected status text.
        AppSession.waitFor(() -> status(print).equals("متصل شد"));
        print.findViewById(R.id.print_btn_print).performClick();
        File jobs = new File(print.getFilesDir(), "printer/oscar");
        // the raster page the printing thread sends: 576 dots (72 bytes) a row
        AppSession.waitFor(() -> jobs.list() != null && jobs.list().length == 1 && printed("oscar").length() > 72 * 800);

        PrinterIpAddressActivity again = Robolectric.buildActivity(PrinterIpAddressActivity.class).setup().get();
        // A new address form opens with the last fourth part, 1, already filled in, which shows
        // the address is kept.
        assertEquals("1", ((EditText) again.findViewById(R.id.txt_sec4)).getText().toString());
    }

    /** The print settings screen's list of options. */
    private static PreferenceFragmentCompat printSettings() {
        PrintSettingsActivity settings = Robolectric.buildActivity(PrintSettingsActivity.class).setup().get();
        // The settings activity hosts one fragment, the preference list.
        return (PreferenceFragmentCompat) settings.getSupportFragmentManager().getFragments().get(0);
    }

    /** Taps the option at this row of the print settings screen. */
    private static void tap(PreferenceFragmentCompat settings, int row) {
        RecyclerView list = settings.getListView();
        // Scrolls the row into place and runs the looper so its view holder exists;
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** The largest font size that the PDF's first page sets. */
    private static float largestFont(PdfReader pdf) throws IOException {
        // Reads the raw content stream as ISO-8859-1, so each byte is one character, and matches
        // every "<size> Tf" font operator.
        Matcher size = Pattern.compile("([\\d.]+) Tf").matcher(new String(pdf.getPageContent(1), StandardCharsets.ISO_8859_1));
        float largest = 0;
        while (size.find()) largest = Math.max(largest, Float.parseFloat(size.group(1)));
        return largest;
    }

    @Test
    public void printOptionsAreSetInOnePlaceAndReachThePdfAndThePrinter() throws Exception {
        MainActivity main = loggedIn(251, 252);
        invoiceRow(7, 1001, 12, 35000);
        invoiceRow(7, 1002, 6, 12000);
        Factor.with(AppSession.context()).ChangeStatus(Factor.STATUS_Registerd, 7, 1);
        FactorDetailsActivity details = Robolectric.buildActivity(FactorDetailsActivity.class, new Intent()
                .putExtra("FactorType", 101).putExtra("FactorNum", 7L).putExtra("FactorKind", 1)
                .putExtra("HCode", "1-301-3")).setup().get();
        details.findViewById(R.id.factor_btn_print).performClick();
        File pdf = new File(showPages(printStartedBy(details)).getExternalFilesDir(null), "Factors/7.pdf");
        // Reads the first PDF into memory, since the second print overwrites the same file.
        PdfReader plain = new PdfReader(Files.readAllBytes(pdf.toPath()));

        // the settings page: "print signature" ticked and the signature drawn
        main.displayView(MainActivity.VIEW_SETTING);
        AppSession.waitFor(() -> true);
        ((CheckBox) main.findViewById(R.id.setting_check_signature)).setChecked(true);
        HomePagesTest.drawSignature(main);
        // the print settings screen shows it, and sets printing twice, the font size and rows per page
        PreferenceFragmentCompat settings = printSettings();
        // The print settings screen reads the same stored option, so it shows the signature switch
        // as on.
        assertTrue(((SwitchPreferenceCompat) settings.findPreference("setting_signature")).isChecked());
        // The row tapped here turns on printing twice, which the job count checks at the end.
        tap(settings, 1);
        ((SeekBarPreference) settings.findPreference("setting_printfontsize")).setValue(10);
        ((EditTextPreference) settings.findPreference("setting_printheight")).setText("1");

        details.findViewById(R.id.factor_btn_print).performClick();
        PrintActivity print = showPages(printStartedBy(details));
        PdfReader styled = new PdfReader(pdf.getPath());
        // Raising the font-size setting to 10 makes the largest font in the PDF larger than
        // before.
        assertTrue(largestFont(styled) > largestFont(plain));
        // the signature image under the last page's signature labels
        assertNull(plain.getPageResources(1).getAsDict(PdfName.XOBJECT));
        // The signature image is an XObject on the last page, and the first PDF has none.
        assertNotNull(styled.getPageResources(styled.getNumberOfPages()).getAsDict(PdfName.XOBJECT));
        // two rows, one a page: the page is half as tall and the rows run onto more pages
        assertTrue(styled.getNumberOfPages() > plain.getNumberOfPages());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(pairedPrinter("00:11:22:33:44:66", "Koohii")));
        choosePrinter(print, R.id.radio_blotouth, "Koohii");
        connectBluetooth(print);
        print.findViewById(R.id.print_btn_print).performClick();
        int pages = ((ViewPager) print.findViewById(R.id.pager)).getAdapter().getCount();
        // With printing twice on, every page on screen reaches the printer two times, giving twice
        // the page count in job files.
        assertEquals(2 * pages, new File(print.getFilesDir(), "printer/koohii").list().length);
    }

    @Test
    public void paperWidthIsKeptAndPrintedTo() throws Exception {
        // Row 5 is the 6 cm paper switch; the second settings screen finds it on, which shows the
        // choice was stored.
        tap(printSettings(), 5);
        assertTrue(((SwitchPreferenceCompat) printSettings().findPreference("setting_6cm")).isChecked());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(pairedPrinter("00:11:22:33:44:66", "Koohii")));
        PrintActivity print = reportOnScreen();
        choosePrinter(print, R.id.radio_blotouth, "Koohii");
        connectBluetooth(print);
        print.findViewById(R.id.print_btn_print).performClick();
        byte[] job = Files.readAllBytes(printed("koohii").toPath());
        // a raster image 400 dots wide (50 bytes a row) for 6 cm paper, not 600
        assertEquals(50, job[4]);
    }
}
