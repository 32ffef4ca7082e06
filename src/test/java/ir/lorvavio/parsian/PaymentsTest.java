/*
 * These Robolectric tests drive the receipt and payment screen, the check editor, the request
 * queue, the check report screens and the card-terminal hand-offs against a local SalesServer.
 * Every test first calls session, directly or through openChecks, which starts the server, logs
 * in, grants permissions and downloads data code 252; the @After hook stops the server again. The
 * helpers type into fields and click, then call AppSession.waitFor so posted work runs, and they
 * lay out RecyclerViews so their rows exist. Robolectric does not chain started activities, so
 * each result is passed back by hand with receiveResult, and sent reads back what reached the
 * server.
 */
package ir.lorvavio.parsian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.lanmedor.payonepos.activities.CardPaymentActivity;
import com.melvonex.payapp.SaleActivity;
import com.melvonex.thirdparty.manager.ThirdPartyManager;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.fragments.checks.CheckArchiviesFragment;
import ir.lorvavio.parsian.models.parsian.MessageRequest;
import ir.lorvavio.parsian.persiancalender.CivilDate;
import ir.lorvavio.parsian.pos.PosUtils;
import ir.lorvavio.parsian.pos.saman.SamanKishActivity;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.MainActivity;
import ir.lorvavio.parsian.view.parsian.AddChecksActivity;
import ir.lorvavio.parsian.view.parsian.CheckActivity;
import ir.lorvavio.parsian.view.parsian.ListHesabActivity;
import ir.lorvavio.parsian.view.parsian.PayRecActivity;
import ir.lorvavio.parsian.view.parsian.RequestsActivity;
import ir.sep.android.Service.Proxy;
import ir.sep.android.smartpos.ThirdPartyActivity;
import salesserver.SalesServer;

/** Receipts, payments, their checks, the request queue, the check screens and card payment. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {

    /**
     * Set by session and left null until then.
     */
    SalesServer server;

    @After
    public void stop() {
        // The null check lets teardown pass when a test fails before session has started the
        // server.
        if (server != null) server.stop();
    }

    /** The stand-in server, visitor1 logged in, the home screen started and the asked data downloaded. */
    void session(int... codes) throws Exception {
        server = AppSession.startServer();
        Intent main = AppSession.login("visitor1", "1234");
        // The permissions are granted before the home screen is built, so it starts with them
        // already held.
        shadowOf((Application) AppSession.context()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // The codes pick which data sets are downloaded; every test here passes 252.
        AppSession.download(home, codes);
    }

    /**
     * The app's toasts carry their text in a custom layout, so the message is read from that view.
     * If no toast has been shown, getLatestToast returns null and the test fails with an
     * exception.
     */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.custom_MyToast_message))
                .getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Sets the text directly, with no key events, so any text watchers on the field still fire.
     */
    static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    static void click(View v) {
        v.performClick();
        // The condition is already met, so this only gives AppSession.waitFor its chance to run
        // the work the click posted before the test reads the screen.
        AppSession.waitFor(() -> true);
    }

    /** The rows of a list as laid out on the screen. */
    static List<View> rows(RecyclerView list) {
        AppSession.waitFor(() -> true);
        // A RecyclerView creates child views only for rows that fit, so the list gets a fixed
        // width of 1080 and a height of up to 20000. For example, three check rows all become
        // children as long as their total height stays under 20000 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    /** Accepts the date picker that is showing, with the date it offers (today). */
    static void acceptDate() {
        // Only works while the date picker is the most recent dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_Accept));
    }

    static void clickStartIcon(Activity a, int layout) {
        // The editor's pickers open from the start icon of a TextInputLayout, which is found by
        // Material's own view id.
        click(((TextInputLayout) a.findViewById(layout)).findViewById(com.google.android.material.R.id.text_input_start_icon));
    }

    /** Picks the account at row of the customer list opened with this code, as the home tiles open it. */
    PayRecActivity openPayRec(int code, String kolSetting, int row) {
        Intent i = new Intent(AppSession.context(), ListHesabActivity.class);
        i.putExtra("Code", code);
        // kolSetting is a settings key, such as "Bed" or "Bank", that GlobalUtils turns into the
        // account group listed.
        i.putExtra("KolCode", GlobalUtils.GetACFromSettings(kolSetting));
        ListHesabActivity list = Robolectric.buildActivity(ListHesabActivity.class, i).setup().get();
        click(rows(list.findViewById(R.id.recyc_list_hesab)).get(row));
        // Clicking a row starts the receipt screen, and its intent is read from the list and built
        // here.
        return Robolectric.buildActivity(PayRecActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** Enters two checks of the given amounts in the check editor the receipt opens, and returns to it. */
    void twoChecks(PayRecActivity pay, String first, String second) {
        // The check button starts the editor for a result, so that request is kept to forward the
        // editor's answer at the end.
        click(pay.findViewById(R.id.rp_btn_check));
        Intent asked = shadowOf(pay).getNextStartedActivityForResult().intent;
        AddChecksActivity add = Robolectric.buildActivity(AddChecksActivity.class, asked).setup().get();
        type(add, R.id.fcheck_txt_bank, "ملت");
        type(add, R.id.fcheck_txt_number, "5001");
        type(add, R.id.fcheck_txt_accnum, "7788");
        type(add, R.id.fcheck_txt_money, first);
        clickStartIcon(add, R.id.btn_rdate);
        acceptDate();
        click(add.findViewById(R.id.chreq_btn_register));
        // Register stores the first check, and add starts the next one.
        click(add.findViewById(R.id.chreq_btn_add));
        // The editor prefills the next number in the series, so 5001 becomes 5002. Bank and
        // account carry over, and only the amount and date are entered again.
        assertEquals("5002", text(add, R.id.fcheck_txt_number));
        type(add, R.id.fcheck_txt_money, second);
        clickStartIcon(add, R.id.btn_rdate);
        acceptDate();
        click(add.findViewById(R.id.fcheck_btn_ok));
        // OK closes the editor with its result, which is then handed back to the receipt as
        // Android would.
        assertTrue(add.isFinishing());
        shadowOf(pay).receiveResult(asked, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    RequestsActivity openQueue() {
        return Robolectric.buildActivity(RequestsActivity.class).setup().get();
    }

    static JsonObject sent(SalesServer server, int i) {
        // Returns the RequestData object of the i-th request the server recorded, counted from
        // zero.
        return server.requests().get(i).getAsJsonObject("RequestData");
    }

    @Test
    public void receiptIsQueuedListedAndSent() throws Exception {
        session(252);
        // In the queue's settings the user turns off sending right after registering.
        ActivityController<RequestsActivity> open = Robolectric.buildActivity(RequestsActivity.class).setup();
        RequestsActivity queue = open.get();
        shadowOf(queue).clickMenuItem(R.id.payments_menu_settings);
        AppSession.waitFor(() -> true);
        androidx.appcompat.app.AlertDialog settings = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) findFirst(settings.getWindow().getDecorView(), CheckBox.class)).setChecked(false);
        click(settings.getButton(DialogInterface.BUTTON_POSITIVE));
        // The queue is paused while the receipt is made and resumed afterwards, as when the user
        // leaves the screen and comes back. Its rows are read only after the resume.
        open.pause();

        PayRecActivity pay = openPayRec(102, "Bed", 0);
        assertEquals("فروشگاه نیکان", text(pay, R.id.rp_txt_hesab));
        type(pay, R.id.rp_txt_sanamount, "500000");
        type(pay, R.id.rp_txt_bankamount, "300000");
        twoChecks(pay, "1000000", "2000000");
        // The two checks total 1,000,000 + 2,000,000 = 3,000,000, shown with grouping separators.
        assertEquals("3,000,000", text(pay, R.id.rp_txt_check));
        click(pay.findViewById(R.id.rp_btn_ok));
        // With sending turned off, registering only queues the receipt, and its screen closes.
        assertEquals(pay.getString(R.string.payments_msg_queued), toast());
        assertTrue(pay.isFinishing());

        open.resume();
        List<View> shown = rows(queue.findViewById(R.id.request_lists));
        assertEquals(1, shown.size());
        assertEquals(queue.getString(R.string.txt_nosended), text(shown.get(0), R.id.rlmr_txt_status));
        click(shown.get(0).findViewById(R.id.rlmr_btn_send));
        // Waits until the server has the one request and the row's status has changed to sent.
        AppSession.waitFor(() -> server.requests().size() == 1
                && text(rows(queue.findViewById(R.id.request_lists)).get(0), R.id.rlmr_txt_status)
                .equals(queue.getString(R.string.txt_sended)));
        JsonObject r = sent(server, 0);
        assertEquals(102, r.get("Type").getAsInt());
        assertEquals("1-301-3", r.get("HCode").getAsString());
        assertTrue(r.get("San").getAsString().contains("500000"));
        assertTrue(r.get("Bank").getAsString().contains("300000"));
        // Checks travels as a JSON array inside a string, so it is parsed again before counting.
        assertEquals(2, new JSONArray(r.get("Checks").getAsString()).length());
    }

    @Test
    public void paymentIsSentOnRegister() throws Exception {
        session(252);
        // Sending right after registering is left on here, so the payment goes straight to the
        // server.
        PayRecActivity pay = openPayRec(106, "Bank", 1);
        type(pay, R.id.rp_txt_sanamount, "400000");
        type(pay, R.id.rp_txt_bankamount, "100000");
        twoChecks(pay, "700000", "800000");
        click(pay.findViewById(R.id.rp_btn_ok));
        AppSession.waitFor(() -> pay.isFinishing());
        assertEquals(1, server.requests().size());
        JsonObject r = sent(server, 0);
        // The screen opened with code 106 sends its request with Type 105.
        assertEquals(105, r.get("Type").getAsInt());
        assertEquals(2, new JSONArray(r.get("Checks").getAsString()).length());

        List<View> shown = rows(openQueue().findViewById(R.id.request_lists));
        assertEquals(1, shown.size());
        // The request that was sent stays listed in the queue, marked as sent.
        assertEquals(pay.getString(R.string.txt_sended), text(shown.get(0), R.id.rlmr_txt_status));
    }

    /** Opens the account list the check editor's picker starts, checks its count and picks the row. */
    static void pick(AddChecksActivity add, int layout, int count, int row) {
        clickStartIcon(add, layout);
        Intent asked = shadowOf(add).getNextStartedActivityForResult().intent;
        ListHesabActivity list = Robolectric.buildActivity(ListHesabActivity.class, asked).setup().get();
        // The list's header begins with the number of accounts followed by a word. It is also
        // passed as the assert message, so a failure shows the header's actual text.
        assertTrue(text(list, R.id.hesab_txt_mandehkol), text(list, R.id.hesab_txt_mandehkol).startsWith(count + " حساب"));
        click(rows(list.findViewById(R.id.recyc_list_hesab)).get(row));
        // The picked account comes back to the editor as the list's result, forwarded by hand.
        shadowOf(add).receiveResult(asked, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    @Test
    public void payableCheckTakesItsBankAndReceiverFromTheirAccounts() throws Exception {
        session(252);
        PayRecActivity pay = openPayRec(106, "Bank", 1);
        click(pay.findViewById(R.id.rp_btn_check));
        AddChecksActivity add = Robolectric.buildActivity(AddChecksActivity.class,
                shadowOf(pay).getNextStartedActivityForResult().intent).setup().get();
        // Kol 11 holds the banks, Kol 12 the persons.
        pick(add, R.id.btn_banklist, 3, 1);
        // Picking from the bank group fills both the bank name and its account number, 71122.
        assertEquals("بانک تجارت - جاری ۷۱۱۲۲", text(add, R.id.fcheck_txt_bank));
        assertEquals("71122", text(add, R.id.fcheck_txt_accnum));
        pick(add, R.id.btn_hesab, 3, 0);
        assertEquals("شرکت تامین نوشیدنی البرز", text(add, R.id.fcheck_txt_hesab));
    }

    @Test
    public void reopenedChecksKeepTheirBankAccountWhenConfirmed() throws Exception {
        session(252);
        PayRecActivity pay = openPayRec(106, "Bank", 1);
        click(pay.findViewById(R.id.rp_btn_check));
        Intent asked = shadowOf(pay).getNextStartedActivityForResult().intent;
        AddChecksActivity add = Robolectric.buildActivity(AddChecksActivity.class, asked).setup().get();
        pick(add, R.id.btn_banklist, 3, 1);
        type(add, R.id.fcheck_txt_number, "5001");
        type(add, R.id.fcheck_txt_money, "700000");
        clickStartIcon(add, R.id.btn_rdate);
        acceptDate();
        click(add.findViewById(R.id.fcheck_btn_ok));
        // The editor returns its checks as a JSON array string in the "message" extra.
        String saved = shadowOf(add).getResultIntent().getStringExtra("message");
        shadowOf(pay).receiveResult(asked, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        // The user opens the checks again and confirms them unchanged.
        click(pay.findViewById(R.id.rp_btn_check));
        AddChecksActivity again = Robolectric.buildActivity(AddChecksActivity.class,
                shadowOf(pay).getNextStartedActivityForResult().intent).setup().get();
        // The editor reopens with the checks it saved, and OK is pressed without any edits.
        click(again.findViewById(R.id.fcheck_btn_ok));
        String confirmed = shadowOf(again).getResultIntent().getStringExtra("message");
        // The integer fields BKK, BM and BT of the first check must come back unchanged after the
        // check is confirmed again.
        for (String part : new String[] {"BKK", "BM", "BT"})
            assertEquals(part, new JSONArray(saved).getJSONObject(0).getInt(part), new JSONArray(confirmed).getJSONObject(0).getInt(part));
    }

    /**
     * Depth-first and pre-order: the view itself is tested before its children. Returns null when
     * nothing in the tree is of the given kind.
     */
    static View findFirst(View v, Class<?> kind) {
        if (kind.isInstance(v)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findFirst(((ViewGroup) v).getChildAt(i), kind);
                if (f != null) return f;
            }
        return null;
    }

    static DialogFragment dialogFragment(FragmentActivity a, String tag) {
        AppSession.waitFor(() -> true);
        // Runs after the wait so the fragment transaction has been committed. Returns null when no
        // fragment has the tag, and the cast fails when that fragment is not a DialogFragment.
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void queuedNewCustomerIsOpenedResentAndDeleted() throws Exception {
        session(252);
        RequestsActivity queue = openQueue();
        click(queue.findViewById(R.id.btn_newcustomer));
        View form = dialogFragment(queue, "NewCustomer").getView();
        // The filter button opens a second dialog, tagged customerOPeration, that lists the
        // routes. Its first row is picked for the new customer.
        click(form.findViewById(R.id.btn_filter));
        RecyclerView routes = dialogFragment(queue, "customerOPeration").getView().findViewById(R.id.list_group);
        click(rows(routes).get(0));
        ((EditText) form.findViewById(R.id.newc_txt_name)).setText("فروشگاه نو");
        ((EditText) form.findViewById(R.id.newc_txt_address)).setText("تهران");
        click(form.findViewById(R.id.newc_btn_register));
        // The new customer is stored in the queue, not sent.
        assertEquals(queue.getString(R.string.payments_msg_queued), toast());

        List<View> shown = rows(queue.findViewById(R.id.request_lists));
        assertEquals(1, shown.size());
        // Show reopens the stored request in the same form, with its fields filled in.
        click(shown.get(0).findViewById(R.id.rlmr_btn_show));
        form = dialogFragment(queue, "NewCustomer").getView();
        assertEquals("فروشگاه نو", ((EditText) form.findViewById(R.id.newc_txt_name)).getText().toString());
        ((EditText) form.findViewById(R.id.newc_txt_mobile)).setText("09120000000");
        click(form.findViewById(R.id.newc_btn_register));
        // Registering from the reopened form updates that request, so the queue still holds a
        // single row.
        shown = rows(queue.findViewById(R.id.request_lists));
        assertEquals(1, shown.size());
        click(shown.get(0).findViewById(R.id.rlmr_btn_send));
        AppSession.waitFor(() -> server.requests().size() == 1);
        JsonObject r = sent(server, 0);
        assertEquals("فروشگاه نو", r.get("Name").getAsString());
        assertEquals("09120000000", r.get("Mobile").getAsString());

        click(rows(queue.findViewById(R.id.request_lists)).get(0).findViewById(R.id.rlmr_btn_delete));
        // Delete asks for confirmation first, and the yes button of that dialog removes the row.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        assertEquals(0, rows(queue.findViewById(R.id.request_lists)).size());
        // The stored requests are gone as well, not only the row on screen.
        assertEquals(0, new MessageRequest(queue).getAllMessageRequest(2, null, 0).size());
    }

    @Test
    public void receiptWithNoAmountIsRefused() throws Exception {
        session(252);
        PayRecActivity pay = openPayRec(102, "Bed", 0);
        click(pay.findViewById(R.id.rp_btn_ok));
        // With no amount entered, register is refused before anything is stored.
        assertEquals(pay.getString(R.string.payments_msg_noamount), toast());
        // No card reader is set up: its button is hidden, and the button's word with it.
        assertEquals(View.GONE, StartTest.withText(pay.getWindow().getDecorView(), pay.getString(R.string.payments_pos)).getVisibility());
        // A receipt begun from the queue has no account yet.
        RequestsActivity queue = openQueue();
        click(queue.findViewById(R.id.btn_daryaft));
        // The queue's receipt button starts the receipt screen without an account.
        PayRecActivity blank = Robolectric.buildActivity(PayRecActivity.class, shadowOf(queue).getNextStartedActivity()).setup().get();
        type(blank, R.id.rp_txt_sanamount, "500000");
        click(blank.findViewById(R.id.rp_btn_ok));
        assertEquals(pay.getString(R.string.payments_msg_nohesab), toast());
        // Neither attempt stored a request.
        assertEquals(0, new MessageRequest(pay).getAllMessageRequest(2, null, 0).size());
    }

    @Test
    public void cardPaymentOnSamanKishComesBackIntoTheReceipt() throws Exception {
        session(252);
        // Selects this terminal package, which makes the receipt's card button start its
        // card-payment screen.
        new AppSetting(AppSession.context()).SetUsePos(PosUtils.SamanKishN910PackageName);
        // The app binds to the terminal's service by component name, and this maps that name to a
        // Proxy service run in process, so the bind succeeds.
        shadowOf((Application) AppSession.context()).setComponentNameAndServiceForBindService(
                new ComponentName("ir.sep.android.smartpos", "ir.sep.android.Service.Proxy"),
                Robolectric.setupService(Proxy.class).onBind(null));
        PayRecActivity pay = openPayRec(102, "Bed", 0);
        type(pay, R.id.rp_txt_bankamount, "250000");
        click(pay.findViewById(R.id.btn_pos));
        Intent asked = shadowOf(pay).getNextStartedActivityForResult().intent;
        SamanKishActivity saman = Robolectric.buildActivity(SamanKishActivity.class, asked).setup().get();
        // The terminal's sale screen lives in its own app: its answer comes back as Android returns it.
        Intent sale = shadowOf(saman).getNextStartedActivityForResult().intent;
        shadowOf(saman).receiveResult(sale, Activity.RESULT_OK, ThirdPartyActivity.answer(sale));
        // ProgressDialog is a subclass of AlertDialog, so the second test keeps the wait from
        // ending on the progress dialog instead of the message that follows it.
        AppSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        // Dismissing the message lets the terminal screen finish with its result.
        ShadowDialog.getLatestDialog().dismiss();
        AppSession.waitFor(saman::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(saman).getResultCode());
        shadowOf(pay).receiveResult(asked, shadowOf(saman).getResultCode(), shadowOf(saman).getResultIntent());
        // The amount comes back from the terminal, shown with grouping separators: 250000 becomes
        // 250,000.
        assertEquals("250,000", text(pay, R.id.rp_txt_bankamount));
        assertTrue(text(pay, R.id.rp_txt_des), text(pay, R.id.rp_txt_des).contains(
                shadowOf(saman).getResultIntent().getStringExtra("Stan")));
    }

    /**
     * Robolectric's ResultReceiver.send calls the receiver it is given directly, which for the proxy
     * that ThirdPartyManager hands over does nothing; Android sends through its binder to the app.
     */
    @Implements(ResultReceiver.class)
    public static class BinderResultReceiver {
        /**
         * The ResultReceiver being shadowed, injected by Robolectric.
         */
        @RealObject ResultReceiver real;

        @Implementation
        protected void send(int resultCode, Bundle resultData) {
            // With @Direct the call runs the framework's own send, not this shadow, which would
            // otherwise call itself again.
            reflector(Sending.class, real).send(resultCode, resultData);
        }

        @ForType(ResultReceiver.class)
        interface Sending {
            @Direct
            void send(int resultCode, Bundle resultData);
        }
    }

    @Test
    @Config(shadows = BinderResultReceiver.class)
    public void cardPaymentOnSzztAndMorefunComesBackIntoTheReceipt() throws Exception {
        session(252);
        new AppSetting(AppSession.context()).SetUsePos(PosUtils.SzztPackageName);
        PayRecActivity pay = openPayRec(102, "Bed", 0);
        type(pay, R.id.rp_txt_bankamount, "120000");
        // The terminal app's card-payment screen answers by broadcast: first a cancel, then an approval.
        click(pay.findViewById(R.id.btn_pos));
        // This terminal's screen is started with no result requested, and its answer arrives by
        // broadcast.
        click(Robolectric.buildActivity(CardPaymentActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get().cancel);
        // A cancel leaves the description empty.
        assertEquals("", text(pay, R.id.rp_txt_des));
        click(pay.findViewById(R.id.btn_pos));
        click(Robolectric.buildActivity(CardPaymentActivity.class, shadowOf(pay).getNextStartedActivity()).setup().get().pay);
        // After an approval the receipt starts another screen, whose resultValues carry the
        // reference at index 2. The description must show it in the paid message.
        List<String> shown = shadowOf(pay).getNextStartedActivity().getStringArrayListExtra("resultValues");
        assertEquals(pay.getString(R.string.payments_pos_paid, shown.get(2)), text(pay, R.id.rp_txt_des));
        assertEquals("120,000", text(pay, R.id.rp_txt_bankamount));

        // The same test then switches to the other terminal package, which uses the third-party
        // manager's request and response.
        new AppSetting(pay).SetUsePos(PosUtils.MorfanPackageName);
        pay = openPayRec(102, "Bed", 0);
        type(pay, R.id.rp_txt_bankamount, "120000");
        click(pay.findViewById(R.id.btn_pos));
        Intent asked = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals("com.melvonex.thp", asked.getAction());
        // The sale screen gets a copy of the intent, so changes it makes to its own intent do not
        // reach the one handed back in receiveResult.
        SaleActivity sale = Robolectric.buildActivity(SaleActivity.class, new Intent(asked)).setup().get();
        click(sale.pay);
        shadowOf(pay).receiveResult(asked, shadowOf(sale).getResultCode(), shadowOf(sale).getResultIntent());
        // The manager parses the same result extras the receipt received, and its reference number
        // must appear in the paid message.
        String reference = ThirdPartyManager.getInstance().receiveResponse(shadowOf(sale).getResultIntent().getExtras())
                .getReferenceNumber();
        assertEquals(pay.getString(R.string.payments_pos_paid, reference), text(pay, R.id.rp_txt_des));
    }

    // ----- checks -----

    /** Opens the check screen from the home tile and accepts the download it offers. */
    CheckActivity openChecks() throws Exception {
        session(252);
        Intent i = new Intent(AppSession.context(), CheckActivity.class);
        // Opens the check screen as the report view.
        i.putExtra("OpenType", CheckArchiviesFragment.TYPE_OPEN_REPORT);
        CheckActivity checks = Robolectric.buildActivity(CheckActivity.class, i).setup().get();
        // The download prompt is recognised by its yes button, because a different dialog may be
        // the latest one at first.
        AppSession.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        // The stored update time is set once the insert has begun; its progress dialog closes when it ends.
        AppSession.waitFor(() -> new AppSetting(checks).GetLastCheckUpdate().startsWith("20")
                && !ShadowDialog.getLatestDialog().isShowing());
        return checks;
    }

    static Fragment shown(CheckActivity a) {
        AppSession.waitFor(() -> true);
        // The fragment in the check screen's container, read after pending transactions have run.
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_frag);
    }

    static void tab(View root, int tabs, int index) {
        ((TabLayout) root.findViewById(tabs)).getTabAt(index).select();
        AppSession.waitFor(() -> true);
    }

    static void nav(CheckActivity a, int item) {
        ((BottomNavigationView) a.findViewById(R.id.checks_navigation)).setSelectedItemId(item);
        AppSession.waitFor(() -> true);
    }

    @Test
    public void checksAreDownloadedAndListedPayableAndReceivable() throws Exception {
        CheckActivity checks = openChecks();
        View list = shown(checks).getView();
        // Tab 0 lists payable checks and tab 1 receivable ones.
        tab(list, R.id.tab_type, 0);
        List<View> payable = rows(list.findViewById(R.id.list_checks));
        assertEquals(1, payable.size());
        assertEquals("900100", text(payable.get(0), R.id.check_txt_chk_num));
        tab(list, R.id.tab_type, 1);
        assertEquals(3, rows(list.findViewById(R.id.list_checks)).size());
        // The sum uses the app's own currency formatting, so the comparison does not depend on how
        // the separators are written.
        assertTrue(text(list, R.id.txt_sumlist).contains(GlobalUtils.GetCurrecncyMoney(26200000)));
    }

    @Test
    public void archiveListsByStatusAndDueDate() throws Exception {
        CheckActivity checks = openChecks();
        nav(checks, R.id.archive);
        Fragment archive = shown(checks);
        View root = archive.getView();
        tab(root, R.id.tab_status, 1);
        // Status tabs are picked by index. At index 1, two receivable checks are listed.
        assertEquals(2, rows(root.findViewById(R.id.list_checks)).size());
        tab(root, R.id.tab_status, 5);
        List<View> returned = rows(root.findViewById(R.id.list_checks));
        assertEquals(1, returned.size());
        // At status index 5 only check 112233 is listed, for receivable and for payable alike.
        assertEquals("112233", text(returned.get(0), R.id.check_txt_chk_num));
        tab(root, R.id.tab_type, 0);
        assertEquals(1, rows(root.findViewById(R.id.list_checks)).size());

        tab(root, R.id.tab_type, 1);
        tab(root, R.id.tab_status, 1);
        shadowOf(checks).clickMenuItem(R.id.ac_menu_filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.txt_daysnext)).setText("30");
        // Limiting the list to checks due in the next 30 days keeps only 456123.
        click(filter.findViewById(R.id.btn_oknextdays));
        List<View> due = rows(root.findViewById(R.id.list_checks));
        assertEquals(1, due.size());
        assertEquals("456123", text(due.get(0), R.id.check_txt_chk_num));
        shadowOf(checks).clickMenuItem(R.id.ac_menu_filter);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_clearfilter));
        assertEquals(2, rows(root.findViewById(R.id.list_checks)).size());
        // A range of today alone: neither check is due today.
        shadowOf(checks).clickMenuItem(R.id.ac_menu_filter);
        filter = ShadowDialog.getLatestDialog();
        click(filter.findViewById(R.id.btn_seldate));
        acceptDate();
        // Accepting the offered date gives a range of today alone.
        click(filter.findViewById(R.id.btn_ok));
        assertEquals(0, rows(root.findViewById(R.id.list_checks)).size());
    }

    @Test
    public void weightedDueDateOfSelectedChecks() throws Exception {
        CheckActivity checks = openChecks();
        View list = shown(checks).getView();
        tab(list, R.id.tab_type, 1);
        List<View> receivable = rows(list.findViewById(R.id.list_checks));
        // Newest due first: 3,200,000 in 45 days, 8,000,000 in 20 days.
        receivable.get(0).performLongClick();
        rows(list.findViewById(R.id.list_checks)).get(1).performLongClick();
        click(list.findViewById(R.id.checkrass_fab));
        View rass = shown(checks).getView();
        // The selected total is 3,200,000 + 8,000,000 = 11,200,000.
        assertTrue(text(rass, R.id.lbl_rasssum).contains(GlobalUtils.GetCurrecncyMoney(11200000)));
        // The amount-weighted due day is (3,200,000 × 45 + 8,000,000 × 20) / 11,200,000 =
        // 304,000,000 / 11,200,000 ≈ 27.14, shown as 27.
        assertEquals("راس چکها: 27 روز ", text(rass, R.id.lbl_rassday));
        CivilDate day = DateTimeUtils.GetPersianDate();
        // The shown date is today plus those 27 days, on the Persian calendar.
        day.addPersianDate(java.util.Calendar.DATE, 27);
        assertEquals("تاریخ راس: " + day.getPersianShortDate(), text(rass, R.id.lbl_rasstime));
    }

    @Test
    public void twelveMonthChartCountsChecksByDueMonth() throws Exception {
        CheckActivity checks = openChecks();
        nav(checks, R.id.chart);
        View chart = shown(checks).getView();
        List<View> months = rows(chart.findViewById(R.id.list_checks));
        // One row per month of the year.
        assertEquals(12, months.size());
        // Due dates of the stand-in's checks, days from today: receivable and payable.
        int year = DateTimeUtils.GetPersianDate().getShamsiYear();
        // Indexed by Persian month 1 to 12, so slot 0 stays unused. dar counts receivable checks
        // and par counts payable ones.
        int[] dar = new int[13], par = new int[13];
        // Each pair is a check's days from today and its kind: 0 is receivable and 1 payable.
        for (int[] c : new int[][]{{20, 0}, {45, 0}, {-120, 0}, {30, 1}}) {
            CivilDate d = DateTimeUtils.GetPersianDate();
            d.addPersianDate(java.util.Calendar.DATE, c[0]);
            // Only checks due in the current Persian year are counted. A check 45 days ahead that
            // falls in the next year adds to no month, and neither does one 120 days back in the
            // year before.
            if (d.getShamsiYear() == year) (c[1] == 0 ? dar : par)[d.getPersianMonth()]++;
        }
        for (int m = 1; m <= 12; m++) {
            // Each month's row shows its two counts as plain numbers, and a month with no checks
            // shows 0.
            assertEquals(dar[m] + "", text(months.get(m - 1), R.id.txt_checkdarcount));
            assertEquals(par[m] + "", text(months.get(m - 1), R.id.txt_checkparcount));
        }
    }
}
