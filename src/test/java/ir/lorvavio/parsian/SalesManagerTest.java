/*
 * Robolectric tests of the sales manager's screens against a local sales server, which is started
 * and stopped around each test. Helpers log the manager in with permissions and GPS set, open the
 * pending list from the home tiles, and read RecyclerView rows by laying them out at a fixed size
 * and joining their texts. A no-visit report is posted over HTTP as the visitor, and the settings
 * are cleared between the visitor's and the manager's logins. The tests approve an order and a
 * report and check both the list and the server's records. They then add, edit and delete an
 * invoice-agent rule and check the local store.
 */
package ir.lorvavio.parsian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.models.parsian.FactorAgentRow;
import ir.lorvavio.parsian.models.parsian.FactorMessage;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.MainActivity;
import ir.lorvavio.parsian.view.parsian.NoFactorActivity;
import ir.lorvavio.parsian.view.parsian.SalesManagerActivity;
import salesserver.SalesServer;

/**
 * The sales manager approves pending orders (code 117, from the home tile) and keeps the
 * invoice-agent rules (code 223, started by its intent). The manager logs in and opens the home screen.
 * The visitor's no-visit reports of a day, as the server holds them, show the approval.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesManagerTest {

    private SalesServer server;

    @Before
    public void start() throws Exception {
        server = AppSession.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The manager logs in; the home screen opens with the phone's permissions given. */
    private static MainActivity managerHome() {
        // login returns the intent that starts the main screen. The grants and the GPS flag are
        // set before the screen is built, so its start-up sees them.
        Intent main = AppSession.login("modir", "1234");
        shadowOf((Application) AppSession.context()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        // The manager's role 160 (position tracking) wants the GPS on.
        shadowOf((LocationManager) AppSession.context().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // setup() runs the lifecycle through resume, so the home screen's start-up work begins
        // here.
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    private static List<View> rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        // Measuring and laying out at a fixed 1000 by 8000 size makes the RecyclerView bind its
        // rows. Only rows that fit in that height are returned, and no row in these tests exceeds
        // it.
        rv.layout(0, 0, 1000, 8000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    /** The texts of a row, joined by "|". */
    private static String texts(View v) {
        // Works depth-first. A TextView gives its text, and a group gives the non-empty texts of
        // its children in order, so empty views add no separator; a row holding A, an empty view
        // and B gives A|B. Any other view gives an empty string.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = texts(((ViewGroup) v).getChildAt(i));
                if (!t.isEmpty()) sb.append(sb.length() == 0 ? "" : "|").append(t);
            }
        }
        return sb.toString();
    }

    private static List<String> orders(Activity a) {
        List<String> out = new ArrayList<>();
        for (View row : rows(a, R.id.listOrder)) {
            // Each entry is the customer text and the order-type text joined by a space, which is
            // the form the tests compare against.
            out.add(((TextView) row.findViewById(R.id.txt_customer)).getText() + " " + ((TextView) row.findViewById(R.id.txt_type)).getText());
        }
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /** The visitor reports a visit with no order, sent as the no-visit dialog sends it. */
    private static void visitorReportsNoVisit(String serial) throws Exception {
        // Logging in as the visitor fills AppSetting with the visitor's company, id and name, and
        // the message below carries those values.
        AppSession.login("visitor1", "1234");
        AppSetting setting = new AppSetting(AppSession.context());
        JSONObject jo = new JSONObject();
        jo.put("Reason", "مغازه بسته بود\n");
        jo.put("HCode", "3-301-3");
        jo.put("NextDate", "N");
        jo.put("Time", "11:20");
        FactorMessage m = new FactorMessage();
        m.setCompanyID(setting.GetAdminID());
        m.setVisitorID(setting.GetID());
        m.setVisirorName(setting.GetFullName());
        m.setCustomer("هایپر پارسه");
        m.setFDateTime("");
        // The report's fields (reason, customer code, next date and time) travel as a compressed
        // JSON string inside the message.
        m.setMessage(Compressing.compress(jo.toString()));
        m.setStatus('B');
        m.setType(501);
        // The serial is the only value that differs between calls, so two calls with different
        // serials post two separate reports.
        m.setSerial(serial);
        m.setCustomerID("3-301-3");
        // The response arrives in a listener after the request completes. The one-element array
        // lets the lambda store it, and the wait polls until the array is set.
        Response[] answer = new Response[1];
        new RequestOperatins(null, m.JSONMEssage().toString(), 1, setting.getSendMessageFactor_URL2(),
                AppSession.context(), 1204, null, false)
                .SetonResultHttpListenner((response, code, o) -> answer[0] = response);
        AppSession.waitFor(() -> answer[0] != null);
        // A status of 0 is taken as success; otherwise the server's message becomes the
        // assertion's text.
        assertEquals(answer[0].Message, 0, answer[0].Status);
        // The visitor logs out as the logout does, so the manager's login is a real one.
        setting.ClearAllSetting();
    }

    /** The manager opens the pending orders from the home tile (code 117) and waits for their count. */
    private static SalesManagerActivity pendingOrders(int count) {
        MainActivity home = managerHome();
        AppSession.download(home, 251, 252);
        // The home screen shows the chart; the user switches it to the tiles (once start-up has settled).
        AppSession.waitFor(() -> {
            home.findViewById(R.id.home_btn_change).performClick();
            return rows(home, R.id.frg_home_listview).size() == 5;
        });
        for (View tile : rows(home, R.id.frg_home_listview)) {
            // Every tile whose joined texts include the pending-orders title is clicked. The
            // started intent must carry code 117.
            if (texts(tile).contains("سفارش های در انتظار")) tile.performClick();
        }
        Intent toManager = shadowOf(home).getNextStartedActivity();
        assertEquals(117, toManager.getIntExtra("Code", 0));
        SalesManagerActivity manager = Robolectric.buildActivity(SalesManagerActivity.class, toManager).setup().get();
        // The wait checks for the list first, because the list may be replaced by a detail view,
        // and its entries may arrive after setup returns.
        AppSession.waitFor(() -> manager.findViewById(R.id.listOrder) != null && orders(manager).size() == count);
        return manager;
    }

    @Test
    public void code117ListsSearchesOpensAndApprovesAPendingOrder() throws Exception {
        // One report plus the two orders already on the server gives three entries, with the
        // report first.
        visitorReportsNoVisit("NV-1");
        SalesManagerActivity manager = pendingOrders(3);
        assertEquals(Arrays.asList("هایپر پارسه عدم ویزیت", "مینی\u200cمارکت آفتاب فروش", "هایپر پارسه فروش"), orders(manager));

        // Search by the visitor who wrote them.
        Spinner users = manager.findViewById(R.id.spnClientUserList);
        // Selection 2 narrows the list to a single order. Selection 1 then leaves two entries: the
        // report and the other order.
        users.setSelection(2);
        manager.findViewById(R.id.btnRefresh).performClick();
        AppSession.waitFor(() -> orders(manager).size() == 1);
        assertEquals(Arrays.asList("مینی\u200cمارکت آفتاب فروش"), orders(manager));
        users.setSelection(1);
        manager.findViewById(R.id.btnRefresh).performClick();
        AppSession.waitFor(() -> orders(manager).size() == 2);

        // The no-visit shows its reason and customer.
        rows(manager, R.id.listOrder).get(0).performClick();
        // Opening an entry swaps the list for a detail view in the same activity. A no-visit
        // header starts with the reason, and an order header starts with the customer.
        AppSession.waitFor(() -> manager.findViewById(R.id.txtHeader) != null && text(manager, R.id.txtHeader).startsWith("دلیل"));
        assertTrue(text(manager, R.id.txtHeader), text(manager, R.id.txtHeader).contains("مشتری: هایپر پارسه"));
        assertEquals("تایید عدم ویزیت", text(manager, R.id.btnOk));
        // Back returns to the filtered list, which still holds two entries.
        manager.onBackPressed();

        // The order opens with its rows and is approved.
        AppSession.waitFor(() -> manager.findViewById(R.id.listOrder) != null && orders(manager).size() == 2);
        // The second entry is the order. Its header and its two item rows come from the server's
        // copy, and the first row starts with the good's name and 48.
        rows(manager, R.id.listOrder).get(1).performClick();
        AppSession.waitFor(() -> manager.findViewById(R.id.txtHeader) != null && text(manager, R.id.txtHeader).startsWith("مشتری:"));
        assertTrue(text(manager, R.id.txtHeader).startsWith("مشتری:هایپر پارسه"));
        List<View> items = rows(manager, R.id.orderRowView);
        assertEquals(2, items.size());
        assertTrue(texts(items.get(0)), texts(items.get(0)).startsWith("آبمیوه پرتقال ۱ لیتری|48"));
        assertEquals("تایید سفارش", text(manager, R.id.btnOk));
        // Approving removes the order from the list and shows a custom toast. On the server,
        // invoice 1005 now has status B.
        manager.findViewById(R.id.btnOk).performClick();
        AppSession.waitFor(() -> manager.findViewById(R.id.listOrder) != null && orders(manager).size() == 1);
        assertEquals(Arrays.asList("هایپر پارسه عدم ویزیت"), orders(manager));
        assertEquals("سفارش هایپر پارسه تایید شد",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.custom_MyToast_message)).getText());
        JsonObject approved = server.invoices().stream()
                .filter(i -> i.get("ServerID").getAsInt() == 1005).findFirst().get();
        assertEquals("هایپر پارسه", approved.get("Customer").getAsString());
        assertEquals("B", approved.get("Status").getAsString());
    }

    @Test
    public void noVisitReportsOfTheChosenDayComeFromTheServerWithTheManagersApproval() throws Exception {
        visitorReportsNoVisit("NV-1");
        visitorReportsNoVisit("NV-2");
        // The manager approves the newer report.
        SalesManagerActivity manager = pendingOrders(4);
        rows(manager, R.id.listOrder).get(0).performClick();
        AppSession.waitFor(() -> manager.findViewById(R.id.txtHeader) != null && text(manager, R.id.txtHeader).startsWith("دلیل"));
        manager.findViewById(R.id.btnOk).performClick();
        AppSession.waitFor(() -> manager.findViewById(R.id.listOrder) != null && orders(manager).size() == 3);
        // The manager's settings are cleared before the visitor logs in again, just as the
        // visitor's were cleared before the manager logged in.
        new AppSetting(AppSession.context()).ClearAllSetting();

        // The visitor logs in again and opens the no-visit reports: today's two, the newer one reviewed.
        AppSession.login("visitor1", "1234");
        NoFactorActivity noVisit = Robolectric.buildActivity(NoFactorActivity.class).setup().get();
        // The report list holds today's two reports from the server. The approved one comes first
        // and shows as reviewed; the other shows as not reviewed.
        AppSession.waitFor(() -> rows(noVisit, R.id.list_items).size() == 2);
        List<View> reports = rows(noVisit, R.id.list_items);
        assertEquals("هایپر پارسه|بررسی شده", texts(reports.get(0).findViewById(R.id.rlmr_txt_title)) + "|"
                + texts(reports.get(0).findViewById(R.id.rlmr_txt_status)));
        assertEquals("بررسی نشده", texts(reports.get(1).findViewById(R.id.rlmr_txt_status)));
        // btn_ago moves to an earlier day. The wait dialog hides when loading ends, and since that
        // day has no reports the list is empty.
        noVisit.findViewById(R.id.btn_ago).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        AppSession.waitFor(() -> !wait.isShowing());
        assertTrue(rows(noVisit, R.id.list_items).isEmpty());
    }

    @Test
    public void code223AddsARulePickingAGoodThenEditsAndDeletesIt() {
        MainActivity home = managerHome();
        AppSession.download(home, 251);
        SalesManagerActivity rules = Robolectric.buildActivity(SalesManagerActivity.class,
                new Intent(home, SalesManagerActivity.class).putExtra("Code", 223)).setup().get();
        AppSession.waitFor(() -> rules.findViewById(R.id.btnAdd) != null);
        assertTrue(rows(rules, R.id.recyclerView).isEmpty());

        rules.findViewById(R.id.btnAdd).performClick();
        AppSession.waitFor(() -> rules.findViewById(R.id.editTextName) != null);
        // Name, agent code, factor and constant are filled before the good is picked, and the name
        // check after the pick confirms the form kept them.
        type(rules, R.id.editTextName, "جایزه نوشابه");
        ((Spinner) rules.findViewById(R.id.spnAgentCode)).setSelection(2);
        type(rules, R.id.editTextZarib, "1.5");
        type(rules, R.id.editTextConstVal, "2000");
        // The good is picked from the goods list (all goods) by a long press.
        rules.findViewById(R.id.buttonSelGood).performClick();
        AppSession.waitFor(() -> rules.findViewById(R.id.lgf_listgood) != null);
        ((Spinner) rules.findViewById(R.id.lgf_spn_searchtype)).setSelection(2);
        AppSession.waitFor(() -> !rows(rules, R.id.lgf_listgood).isEmpty());
        assertTrue(texts(rows(rules, R.id.lgf_listgood).get(0)).startsWith("نوشابه کولا ۱.۵ لیتری"));
        rows(rules, R.id.lgf_listgood).get(0).performLongClick();
        AppSession.waitFor(() -> rules.findViewById(R.id.editTextName) != null);
        assertEquals("1001", text(rules, R.id.editTextContsainProducts));
        assertEquals("جایزه نوشابه", text(rules, R.id.editTextName));
        // A lone decimal point is refused like an empty field, and the rule stays open.
        type(rules, R.id.editTextZarib, ".");
        rules.findViewById(R.id.buttonSave).performClick();
        assertEquals("مقادیر را کنترل کنید",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.custom_MyToast_message)).getText());
        type(rules, R.id.editTextZarib, "1.5");
        rules.findViewById(R.id.buttonSave).performClick();
        AppSession.waitFor(() -> rules.findViewById(R.id.btnAdd) != null && rows(rules, R.id.recyclerView).size() == 1);
        // The saved row's texts are the name, the invoice type, the calculation kind, the
        // direction and the edit link.
        assertEquals("جایزه نوشابه|فاکتور فروش|ضریب و ثابت|افزاینده|ویرایش", texts(rows(rules, R.id.recyclerView).get(0)));

        // Edit: the saved values come back and save again.
        rows(rules, R.id.recyclerView).get(0).findViewById(R.id.txtEdit).performClick();
        AppSession.waitFor(() -> rules.findViewById(R.id.editTextName) != null);
        assertEquals("2000", text(rules, R.id.editTextConstVal));
        type(rules, R.id.editTextName, "جایزه نوشابه ویژه");
        // radioDec switches the direction, so the row's fourth text changes, while the constant
        // 2000 and the product code 1001 stay in the local store.
        rules.findViewById(R.id.radioDec).performClick();
        rules.findViewById(R.id.buttonSave).performClick();
        AppSession.waitFor(() -> rules.findViewById(R.id.btnAdd) != null);
        assertEquals("جایزه نوشابه ویژه|فاکتور فروش|ضریب و ثابت|کاهنده|ویرایش", texts(rows(rules, R.id.recyclerView).get(0)));
        FactorAgentRow saved = FactorAgentRow.With(home).getAllFactorAgentRow().get(0);
        assertEquals(2000, saved.getConstVal(), 0);
        assertEquals("1001", saved.getContainProducts());

        rows(rules, R.id.recyclerView).get(0).findViewById(R.id.txtEdit).performClick();
        AppSession.waitFor(() -> rules.findViewById(R.id.buttonDelete) != null);
        // Reopening the rule offers deletion. Afterwards both the list and the local store must be
        // empty.
        rules.findViewById(R.id.buttonDelete).performClick();
        AppSession.waitFor(() -> rules.findViewById(R.id.btnAdd) != null);
        assertTrue(rows(rules, R.id.recyclerView).isEmpty());
        assertTrue(FactorAgentRow.With(home).getAllFactorAgentRow().isEmpty());
    }
}
