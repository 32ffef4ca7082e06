/*
 * Robolectric tests that drive the app's invoice screens end to end against the SalesServer
 * started before each test. Each test first logs in through MainActivity, which also fills the
 * `main` field that later helpers and store lookups rely on, so logIn must come before them. The
 * tests act by clicking views, following the intents an activity started, and reading the latest
 * dialog or toast. They then check results in the local Factor and Goods stores and in the
 * server's invoices() list. newInvoice and pickCustomer open FactorDetailsActivity for a customer,
 * addLines fills it through ListGoodActivity, and row, deleteRow, dialog and text call
 * AppSession.waitFor and lay out lists before reading views.
 */
package ir.lorvavio.parsian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.ParsianUtils.VariableBarcodeFormat;
import ir.lorvavio.parsian.binders.NoVisitCaueseRecyBinder;
import ir.lorvavio.parsian.hmodels.CheckListView;
import ir.lorvavio.parsian.hmodels.ExtraDataPA;
import ir.lorvavio.parsian.hmodels.PALocation;
import ir.lorvavio.parsian.hmodels.Roles;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.hmodels.TitlesList;
import ir.lorvavio.parsian.models.parsian.AccountCard;
import ir.lorvavio.parsian.models.parsian.BadHesab;
import ir.lorvavio.parsian.models.parsian.Check;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.FactorAgentRow;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.KolCode;
import ir.lorvavio.parsian.models.parsian.MessageRequest;
import ir.lorvavio.parsian.models.parsian.MoeenCode;
import ir.lorvavio.parsian.models.parsian.Telephones;
import ir.lorvavio.parsian.persiancalender.CivilDate;
import ir.lorvavio.parsian.print.PrintActivity;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.parsian.AccountCardActivity;
import ir.lorvavio.parsian.view.main.MainActivity;
import ir.lorvavio.parsian.view.parsian.DealerFactorActivity;
import ir.lorvavio.parsian.view.parsian.FactorActivity;
import ir.lorvavio.parsian.view.parsian.FactorDetailsActivity;
import ir.lorvavio.parsian.view.parsian.ListGoodActivity;
import ir.lorvavio.parsian.view.parsian.ListHesabActivity;
import ir.lorvavio.parsian.view.parsian.NoFactorActivity;
import ir.lorvavio.parsian.view.parsian.PrizeActivity;
import ir.lorvavio.parsian.view.parsian.PrizeDetailsActivity;
import ir.lorvavio.parsian.view.parsian.ShowServerFactorActivity;
import salesserver.SalesServer;

/**
 * Invoices as visitor1 (and garm1, a van seller) works them against the stand-in server: write,
 * save, list, edit, send, delete, print, no-visit reports, the visitor's commission and prizes.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {

    /**
     * Started fresh for every test in setUp and stopped in tearDown, so no invoice list carries
     * over between tests.
     */
    private SalesServer server;
    /**
     * The logged-in home activity; it stays null until logIn runs, and Factor.with(main),
     * Goods.with(main) and the intents built here all depend on it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppSession.startServer();
    }

    /** Logs in through the login screen and downloads goods, accounts, phones and stock. */
    private void logIn(String user) {
        // AppSession.login builds the login intent for the user with password 1234, and setup()
        // takes MainActivity through its lifecycle before the download step uses it.
        main = Robolectric.buildActivity(MainActivity.class, AppSession.login(user, "1234")).setup().get();
        AppSession.download(main, 251, 252, 254, 253);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newInvoiceWithDiscountAndPrizeIsSavedListedAndEdited() {
        logIn("visitor1");
        ActivityController<FactorDetailsActivity> dc = newInvoice();
        FactorDetailsActivity details = dc.get();
        // 10 cola (35,000, 3% customer discount) and 5 water (12,000) at 9% VAT and 1% Avarez,
        // and 2 milk as a prize at price 0.
        addLines(dc, new int[]{0, 10}, new int[]{1, 5}, new int[]{2, -2});
        // Three rows are expected, because the prize milk line is stored as its own row next to
        // the two paid lines.
        assertEquals(3, Factor.with(main).getAllFactorItems(1, 1).size());
        // A 5% invoice discount replaces the line discounts.
        details.findViewById(R.id.factord_btn_operation).performClick();
        clickText(dialog(), "تخفیف فاکتور");
        Dialog discount = dialog();
        ((EditText) discount.findViewById(R.id.dfd_txt_moneydiscount)).setText("5");
        discount.findViewById(R.id.dfd_btn_sabt).performClick();
        // Sum before discount: 10 × 35,000 + 5 × 12,000 = 350,000 + 60,000 = 410,000.
        assertTrue(text(details, R.id.txt_sumkol).endsWith(money(410000)));
        // 5% of 410,000 is 20,500, taken in place of the per-line customer discounts.
        assertTrue(text(details, R.id.txt_discount_value).endsWith(money(20500)));
        // Taxes on the discounted base 410,000 − 20,500 = 389,500: VAT 9% gives 35,055 and Avarez
        // 1% gives 3,895.
        assertTrue(text(details, R.id.txt_discountcheck).contains(money(35055) + " - عوارض: " + money(3895)));
        assertTrue(text(details, R.id.txt_pure).endsWith(money(410000 - 20500 + 35055 + 3895)));

        details.findViewById(R.id.factor_btn_register).performClick();
        // Pressing register is what moves the local invoice (number 1, kind 1) to
        // STATUS_Registerd.
        assertEquals(Factor.STATUS_Registerd, Factor.with(main).getFactorStatus(1, 1));
        FactorActivity factors = Robolectric.buildActivity(FactorActivity.class).setup().get();
        ListView list = factors.findViewById(R.id.factor_list);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(text(factors, R.id.factor_txt_sum).endsWith(money(410000)));

        // Reopen, edit: one more water, the prize line removed, saved again.
        shadowOf(list).performItemClick(0);
        // The list's item click does not open the screen itself; the started intent is taken from
        // the shadow and built into a new FactorDetailsActivity.
        dc = Robolectric.buildActivity(FactorDetailsActivity.class, shadowOf(factors).getNextStartedActivity()).setup();
        details = dc.get();
        assertEquals("فروشگاه نیکان", text(details, R.id.factor_txt_hname));
        details.findViewById(R.id.factord_btn_operation).performClick();
        clickText(dialog(), "ویرایش فاکتور");
        // Row 1 is the water line; the line form opens as a DialogFragment tagged "selgood", and
        // rlg_btn_inc raises its count from 5 to 6.
        row(details.findViewById(R.id.factor_listfactor), 1).performClick();
        AppSession.waitFor(() -> true);
        View line = ((DialogFragment) details.getSupportFragmentManager().findFragmentByTag("selgood")).getView();
        line.findViewById(R.id.rlg_btn_inc).performClick();
        line.findViewById(R.id.rlg_btn_add).performClick();
        // Row 2 is the prize milk line; a long press asks for confirmation and btn_yes removes it,
        // which leaves two rows.
        row(details.findViewById(R.id.factor_listfactor), 2).performLongClick();
        dialog().findViewById(R.id.btn_yes).performClick();
        details.findViewById(R.id.factor_btn_register).performClick();

        List<Factor> rows = Factor.with(main).getAllFactorItems(1, 1);
        assertEquals(2, rows.size());
        assertEquals(6, rows.get(1).getTedad(), 0);
        assertEquals(Factor.STATUS_Registerd, rows.get(0).getStatus());
        assertTrue(Factor.with(main).getAllFactorItems(-1, 1).isEmpty());
        // After the edit: 350,000 + 6 × 12,000 = 422,000; 5% is 21,100; the base 400,900 gives 9%
        // VAT 36,081 and 1% Avarez 4,009.
        assertTrue(text(details, R.id.txt_pure).endsWith(money(422000 - 21100 + 36081 + 4009)));
    }

    /** Saves the edited invoice and sends all from the invoice list, waiting until it is sent. */
    private FactorActivity registerAndSendAll(ActivityController<FactorDetailsActivity> dc) {
        // The invoice must be registered before send-all, since the wait below only ends when
        // invoice 1 turns to STATUS_Sended.
        dc.get().findViewById(R.id.factor_btn_register).performClick();
        FactorActivity factors = Robolectric.buildActivity(FactorActivity.class).setup().get();
        factors.findViewById(R.id.factor_send_all).performClick();
        // Blocks until the send finishes, so callers can read server.invoices() right after this
        // returns.
        AppSession.waitFor(() -> Factor.with(main).getFactorStatus(1, 1) == Factor.STATUS_Sended);
        return factors;
    }

    @Test
    public void aSaleForACustomerTheServerFlagsOpensItsOperationsInstead() {
        logIn("visitor1");
        // 5-302-3, flagged with an overdue balance among the downloaded bad accounts.
        ListHesabActivity hesabs = pickCustomer("آفتاب");
        AppSession.waitFor(() -> true);
        // A tap on a flagged customer shows the "customerOPeration" fragment in the customer list
        // instead of opening the invoice screen.
        assertTrue(hesabs.getSupportFragmentManager().findFragmentByTag("customerOPeration") != null);
        Intent next;
        // Drains every intent the list started and fails if any of them targets
        // FactorDetailsActivity; intents with no component pass.
        while ((next = shadowOf(hesabs).getNextStartedActivity()) != null)
            assertTrue(next.getComponent() == null || !next.getComponent().getClassName().equals(FactorDetailsActivity.class.getName()));
    }

    @Test
    public void sentInvoiceKeepsItsServerIdAndIsShownFromTheServer() {
        logIn("visitor1");
        ActivityController<FactorDetailsActivity> dc = newInvoice();
        addLines(dc, new int[]{0, 10});
        FactorActivity factors = registerAndSendAll(dc);

        // The invoice just sent is the last one the server holds.
        JsonObject sent = last(server.invoices());
        assertEquals("1-301-3", sent.get("CustomerID").getAsString());
        // The ServerID in the server's record matches the one stored locally for invoice 1, which
        // shows the phone kept the id returned by the send.
        assertEquals(sent.get("ServerID").getAsInt(), Factor.with(main).getServerID(1, 1));
        assertEquals(10, sent.getAsJsonArray("FactorRows").get(0).getAsJsonObject().get("Tedad").getAsInt());

        Intent intent = new Intent(main, ShowServerFactorActivity.class);
        intent.putExtra("FactorNum", sent.get("FactorNum").getAsInt());
        intent.putExtra("SanadNum", sent.get("SanadNum").getAsInt());
        // ShowServerFactorActivity is given only the FactorNum and SanadNum from the server
        // record, so what it shows can only come from the server.
        ShowServerFactorActivity shown = Robolectric.buildActivity(ShowServerFactorActivity.class, intent).setup().get();
        ListView rows = shown.findViewById(R.id.list_rows);
        AppSession.waitFor(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getCount());
        String head = text(shown, R.id.txt_header);
        assertTrue(head, head.contains("حساب:فروشگاه نیکان"));
        // 10 × 35,000 = 350,000 as the invoice total, and the 3% customer discount on it is
        // 10,500.
        assertTrue(head, head.contains("جمع فاکتور:" + money(350000)));
        assertTrue(head, head.contains("تخفیف کل:" + money(10500)));
    }

    @Test
    public void sentInvoiceShowsItsNetInDailySales() {
        logIn("visitor1");
        ActivityController<FactorDetailsActivity> dc = newInvoice();
        addLines(dc, new int[]{0, 10});
        // 350,000 less the 3% discount, with 9% VAT and 1% Avarez.
        assertTrue(text(dc.get(), R.id.txt_pure).endsWith(money(373450)));
        registerAndSendAll(dc);

        // As the home page's tile 105 opens it: today's seeded 1505 and the one sent.
        AccountCardActivity card = Robolectric.buildActivity(AccountCardActivity.class, new Intent(main, AccountCardActivity.class)
                .putExtra("CodeServer", 257).putExtra("HCode", GlobalUtils.GetHCodeFromSettings("Sell")).putExtra("Code", 111)).setup().get();
        AppSession.waitFor(() -> ((RecyclerView) card.findViewById(R.id.lgf_list)).getAdapter() != null);
        // Reads the total of the seeded invoice 1505 from the server, so the expected figure does
        // not hard-code it.
        double seeded = server.invoices().stream().filter(i -> i.get("FactorNum").getAsInt() == 1505).findFirst().get().get("Sum").getAsDouble();
        // The card's sales line must equal that seeded total plus the 373,450 net of the invoice
        // sent here.
        assertEquals(card.getString(R.string.txt_sale) + ":" + money(seeded + 373450), text(card, R.id.ac_txt_sum));
    }

    @Test
    public void printButtonHandsPrintActivityWhatItReads() {
        logIn("visitor1");
        ActivityController<FactorDetailsActivity> dc = newInvoice();
        addLines(dc, new int[]{0, 10});
        dc.get().findViewById(R.id.factor_btn_register).performClick();
        dc.get().findViewById(R.id.factor_btn_print).performClick();
        // The print button starts PrintActivity directly, so the intent is caught from the details
        // activity's shadow.
        Intent print = shadowOf(dc.get()).getNextStartedActivity();
        assertEquals(PrintActivity.class.getName(), print.getComponent().getClassName());
        // The extras are read as int and long types, so a change in their type on the sending side
        // would fail these lookups too.
        assertEquals(100, print.getExtras().getInt("Type"));
        assertEquals(1L, print.getExtras().getLong("FactorNum"));
        assertEquals(1, print.getExtras().getInt("FactorKind"));
    }

    @Test
    public void invoicesAreDeletedLocallyAndSentOnesAlsoOnTheServer() {
        logIn("visitor1");
        ActivityController<FactorDetailsActivity> dc = newInvoice();
        addLines(dc, new int[]{0, 10});
        FactorActivity factors = registerAndSendAll(dc);
        // Server count after the first invoice was sent; both deletions are measured against it.
        int held = server.invoices().size();
        dc = newInvoice();
        addLines(dc, new int[]{1, 4});
        dc.get().findViewById(R.id.factor_btn_register).performClick();

        // The registered one goes from the phone alone.
        factors = Robolectric.buildActivity(FactorActivity.class).setup().get();
        // The new registered invoice (number 2) sits at row 0 of the default list, and deleting it
        // must not contact the server.
        deleteRow(factors, 0);
        dialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(Factor.with(main).getAllFactorItems(2, 1).isEmpty());
        assertEquals(held, server.invoices().size());

        // The sent one, with level 212, also from the server.
        ((Spinner) factors.findViewById(R.id.factor_spn_type)).setSelection(2);
        AppSession.waitFor(() -> true);
        deleteRow(factors, 0);
        dialog().findViewById(R.id.btn_yes).performClick();
        // A sent invoice asks for confirmation twice, and only after both does the server lose one
        // record.
        dialog().findViewById(R.id.btn_yes).performClick();
        // The local delete of a sent invoice completes asynchronously, so the test waits on the
        // local store before counting server records.
        AppSession.waitFor(() -> Factor.with(main).getAllFactorItems(1, 1).isEmpty());
        assertEquals(held - 1, server.invoices().size());
    }

    @Test
    public void noVisitReportWithItsReasonReachesTheServer() {
        logIn("visitor1");
        NoFactorActivity noVisit = Robolectric.buildActivity(NoFactorActivity.class).setup().get();
        noVisit.findViewById(R.id.fabMain).performClick();
        noVisit.findViewById(R.id.fabWithCustomer).performClick();
        // The customer picker is started for a result, so the same intent must be passed back to
        // receiveResult below.
        Intent pick = shadowOf(noVisit).getNextStartedActivity();
        ListHesabActivity hesabs = Robolectric.buildActivity(ListHesabActivity.class, pick).setup().get();
        row(hesabs.findViewById(R.id.recyc_list_hesab), 0).performClick();
        // Feeds the list's result intent back into NoFactorActivity, which then shows the
        // "novisit" form for that customer.
        shadowOf(noVisit).receiveResult(pick, Activity.RESULT_OK, shadowOf(hesabs).getResultIntent());
        AppSession.waitFor(() -> true);

        View form = ((DialogFragment) noVisit.getSupportFragmentManager().findFragmentByTag("novisit")).getView();
        assertEquals("فروشگاه نیکان", ((TextView) form.findViewById(R.id.nofactor_txt_hesabname)).getText().toString());
        row(form.findViewById(R.id.nofactor_list_reasons), 0).findViewById(R.id.rlc_check).performClick();
        ((EditText) form.findViewById(R.id.nofactor_txt_reason)).setText("فردا دوباره");
        form.findViewById(R.id.nofactor_btn_register).performClick();
        // Waits until the server's last record is a type 501 entry, since the send runs in the
        // background.
        AppSession.waitFor(() -> last(server.invoices()).get("Type").getAsInt() == 501);

        JsonObject report = last(server.invoices()).getAsJsonObject("Details");
        assertEquals("1-301-3", report.get("HCode").getAsString());
        // The stored reason is the ticked first reason, a newline, then the typed text.
        assertEquals("مغازه بسته بود\nفردا دوباره", report.get("Reason").getAsString());
        // The new report must also appear as the single item in the activity's own list.
        AppSession.waitFor(() -> ((RecyclerView) noVisit.findViewById(R.id.list_items)).getAdapter().getItemCount() == 1);
    }

    /** A ticked reason keeps its tick when its row is scrolled away and reused for another one. */
    @Test
    public void noVisitReasonKeepsItsTickWhenItsRowIsReused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<CheckListView> reasons = new ArrayList<>();
        for (String reason : activity.getResources().getStringArray(R.array.Titels_NoFactorResons))
            reasons.add(new CheckListView(reason, false));
        NoVisitCaueseRecyBinder adapter = new NoVisitCaueseRecyBinder(activity, reasons);
        // One ViewHolder is created and bound to two positions in turn, as a RecyclerView does
        // when it recycles a row.
        NoVisitCaueseRecyBinder.ItemViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        // Ticks reason 0 through the view; rebinding the same holder to position 5 must not clear
        // the tick stored in reasons.get(0).
        row.itemView.findViewById(R.id.rlc_check).performClick();
        adapter.onBindViewHolder(row, 5);
        assertTrue(reasons.get(0).getSelected());
    }

    @Test
    public void dealerCommissionPerInvoiceForADateRange() {
        logIn("visitor1");
        DealerFactorActivity dealer = Robolectric.buildActivity(DealerFactorActivity.class).setup().get();
        // The range opens at once for a visitor: from eight days ago to today. Without one, fetching asks for it.
        Dialog range = dialog();
        dealer.findViewById(R.id.btnFetchData).performClick();
        // Without a chosen range, fetching shows this custom toast and does not load data.
        assertEquals("تاریخ را انتخاب کنید", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.custom_MyToast_message)).getText());
        // The start date is today minus 8 days in the Persian calendar; the end stays at today, as
        // checked after accept.
        CivilDate from = DateTimeUtils.GetPersianDate();
        from.addPersianDate(Calendar.DAY_OF_MONTH, -8);
        View start = range.findViewById(R.id.startDate);
        ((NumberPicker) start.findViewById(R.id.npYear)).setValue(from.getShamsiYear());
        ((NumberPicker) start.findViewById(R.id.npMonth)).setValue(from.getPersianMonth());
        ((NumberPicker) start.findViewById(R.id.npDay)).setValue(from.getShamsiDay());
        range.findViewById(R.id.btn_Accept).performClick();
        assertTrue(text(dealer, R.id.txtDateSelected).endsWith(" تا " + SelDate.CorrectDateSlashes(DateTimeUtils.GetShamsiDate())));
        dealer.findViewById(R.id.btnFetchData).performClick();
        ListView list = dealer.findViewById(R.id.dfactors_listView);
        AppSession.waitFor(() -> list.getAdapter() != null);
        // visitor1's invoices 1502, the return 1504 and 1505: commission 44,640 - 12,000 + 107,064.
        assertEquals(3, list.getAdapter().getCount());
        // Commission total: 44,640 − 12,000 + 107,064 = 139,704, the return 1504 counting
        // negative.
        assertTrue(text(dealer, R.id.factor_txt_sumpercent).endsWith(money(139704)));
        // Invoice total: 2,808,000 − 330,000 + 4,346,880 = 6,824,880.
        assertTrue(text(dealer, R.id.factor_txt_sumfactors).endsWith(money(2808000 - 330000 + 4346880)));
        shadowOf(list).performItemClick(0);
        Intent open = shadowOf(dealer).getNextStartedActivity();
        assertEquals(ShowServerFactorActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1502, open.getIntExtra("FactorNum", 0));
        // A tap opens the server view of invoice 1502 with its SanadNum 4502.
        assertEquals(4502, open.getIntExtra("SanadNum", 0));
    }

    @Test
    public void prizeSchemesAndTheirDetails() {
        logIn("visitor1");
        PrizeActivity prizes = Robolectric.buildActivity(PrizeActivity.class).setup().get();
        prizes.findViewById(R.id.prize_btn_getprize).performClick();
        ListView list = prizes.findViewById(R.id.prize_list);
        // The list fills asynchronously after the fetch button, so the test waits for both
        // schemes.
        AppSession.waitFor(() -> list.getAdapter().getCount() == 2);
        shadowOf(list).performItemClick(0);
        PrizeDetailsActivity details = Robolectric.buildActivity(PrizeDetailsActivity.class,
                shadowOf(prizes).getNextStartedActivity()).setup().get();
        ListView steps = details.findViewById(R.id.lv_prizedetils);
        assertEquals(2, steps.getAdapter().getCount());
        // Builds the first row through the adapter directly, so no list layout is needed to read
        // its "from" value.
        View first = steps.getAdapter().getView(0, null, steps);
        assertEquals("10", ((TextView) first.findViewById(R.id.prized_txt_from)).getText().toString());
    }

    @Test
    public void anInvoiceWithoutLinesIsNotSaved() {
        logIn("visitor1");
        ActivityController<FactorDetailsActivity> dc = newInvoice();
        // Registering with no lines shows the empty-invoice message in the latest dialog and saves
        // nothing.
        dc.get().findViewById(R.id.factor_btn_register).performClick();
        assertEquals(main.getString(R.string.invoices_msg_emptyfactor), message());
        // A line without a count is refused by the line form too.
        dc.get().findViewById(R.id.factord_btn_addgood).performClick();
        ListGoodActivity goods = Robolectric.buildActivity(ListGoodActivity.class,
                shadowOf(dc.get()).getNextStartedActivity()).setup().get();
        row(goods.findViewById(R.id.lgf_listgood), 0).performClick();
        AppSession.waitFor(() -> true);
        ((DialogFragment) goods.getSupportFragmentManager().findFragmentByTag("")).getView()
                .findViewById(R.id.rlg_btn_add).performClick();
        assertEquals(main.getString(R.string.msg_invalidamount), message());
        assertTrue(Factor.with(main).getAllFactorItems(1, 1).isEmpty());
    }

    @Test
    public void vanSaleTakesStockOnSaveGivesItBackOnDeleteAndSendsOnlyOnceWorkStarted() {
        logIn("garm1");
        // Stock of good 1001 before the sale; the van seller's save must take 10 from it and the
        // delete must return it.
        double stock = Goods.with(main).getGoodsByCode(1001).getMovjodi();
        ActivityController<FactorDetailsActivity> dc = newInvoice();
        addLines(dc, new int[]{0, 10});
        dc.get().findViewById(R.id.factor_btn_register).performClick();
        assertEquals(stock - 10, Goods.with(main).getGoodsByCode(1001).getMovjodi(), 0);

        int held = server.invoices().size();
        FactorActivity factors = Robolectric.buildActivity(FactorActivity.class).setup().get();
        factors.findViewById(R.id.factor_send_all).performClick();
        // Level 159: the work day must be started first.
        assertTrue(message().startsWith("امکان ارسال فاکتور وجود ندارد حالت شروع به کار"));
        assertEquals(held, server.invoices().size());
        assertEquals(Factor.STATUS_Registerd, Factor.with(main).getFactorStatus(1, 1));

        deleteRow(factors, 0);
        dialog().findViewById(R.id.btn_yes).performClick();
        // Deleting the unsent invoice restores the stock to the exact value read at the start.
        assertEquals(stock, Goods.with(main).getGoodsByCode(1001).getMovjodi(), 0);
    }

    @Test
    public void variableBarcodesAddTheirGoodWithTheQuantityTheyCarry() {
        logIn("visitor1");
        // The format as the settings page saves it: weight prefix 22, count prefix 23, a 13-digit
        // good's barcode, 2 whole and 3 decimal digits.
        VariableBarcodeFormat format = new VariableBarcodeFormat();
        format.Enabled = format.WeightEnabled = format.CountPrefixEnabled = format.IntEnabled = format.DecEnabled = true;
        format.WeightPrefixes = "22";
        format.CountPrefixes = "23";
        format.CodeLen = 13;
        format.IntLen = 2;
        format.DecLen = 3;
        // Saving through AppSetting is what the barcode field reads, so it must happen before the
        // invoice screen opens.
        format.save(new AppSetting(main));
        FactorDetailsActivity details = newInvoice().get();
        // Traced: "22" weight prefix, 13-digit good barcode, then "01" and "250" give 1.25; "23"
        // count prefix, then "03" and "000" give 3.
        for (String barcode : new String[]{"22626010002002701250", "23626010001001103000"}) {
            EditText field = details.findViewById(R.id.factd_txt_barcode);
            field.setText(barcode);
            // The search action on the barcode field starts the lookup, which opens the "selgood"
            // line form with the quantity filled in.
            field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            AppSession.waitFor(() -> true);
            View line = ((DialogFragment) details.getSupportFragmentManager().findFragmentByTag("selgood")).getView();
            line.findViewById(R.id.rlg_btn_add).performClick();
            AppSession.waitFor(() -> true);
        }
        List<Factor> rows = Factor.with(main).getAllFactorItems(1, 1);
        assertEquals(2, rows.size());
        // Rows keep the scan order: the weight line first, then the counted line.
        assertEquals(2002, rows.get(0).getGoodsCode());
        assertEquals(1.25, rows.get(0).getTedad(), 0);
        assertEquals(1001, rows.get(1).getGoodsCode());
        assertEquals(3, rows.get(1).getTedad(), 0);
    }

    /** The customer list as the home page's new-invoice tile opens it; a tap on its first customer. */
    private ActivityController<FactorDetailsActivity> newInvoice() {
        // With an empty search the first customer row is tapped, and the intent that tap started
        // builds the details screen.
        return Robolectric.buildActivity(FactorDetailsActivity.class, shadowOf(pickCustomer("")).getNextStartedActivity()).setup();
    }

    /** The new-invoice customer list, searched for a name; a tap on its first customer. */
    private ListHesabActivity pickCustomer(String search) {
        Intent intent = new Intent(main, ListHesabActivity.class);
        intent.putExtra("Code", 100);
        // The list is opened as the new-invoice tile opens it: Code 100 and the debtor account
        // code from settings.
        intent.putExtra("KolCode", GlobalUtils.GetACFromSettings("Bed"));
        ListHesabActivity hesabs = Robolectric.buildActivity(ListHesabActivity.class, intent).setup().get();
        ((EditText) hesabs.findViewById(R.id.hesab_txt_search)).setText(search);
        row(hesabs.findViewById(R.id.recyc_list_hesab), 0).performClick();
        return hesabs;
    }

    /** Adds lines through the goods list: {row, count}, a negative count for a prize line. */
    private static void addLines(ActivityController<FactorDetailsActivity> dc, int[]... lines) {
        dc.get().findViewById(R.id.factord_btn_addgood).performClick();
        ListGoodActivity goods = Robolectric.buildActivity(ListGoodActivity.class,
                shadowOf(dc.get()).getNextStartedActivity()).setup().get();
        for (int[] l : lines) {
            row(goods.findViewById(R.id.lgf_listgood), l[0]).performClick();
            AppSession.waitFor(() -> true);
            View v = ((DialogFragment) goods.getSupportFragmentManager().findFragmentByTag("")).getView();
            // A negative count ticks the prize box first; Math.abs then gives the count typed, so
            // {2, -2} adds 2 prize units.
            if (l[1] < 0)
                v.findViewById(R.id.selgood_check_prizegood).performClick();
            // The count is typed in a separate dialog opened from the line form, then confirmed
            // before the line is added.
            v.findViewById(R.id.rlg_btn_Count).performClick();
            Dialog count = dialog();
            ((EditText) count.findViewById(R.id.dsgf_txt_count)).setText(String.valueOf(Math.abs(l[1])));
            count.findViewById(R.id.dsgf_btn_ok).performClick();
            v.findViewById(R.id.rlg_btn_add).performClick();
            AppSession.waitFor(() -> true);
        }
        // Pauses and resumes the details activity so its own callbacks run after the lines were
        // stored by another activity.
        dc.pause().resume();
    }

    /** Long-presses a row of the invoice list and picks delete in its menu. */
    private static void deleteRow(FactorActivity factors, int position) {
        ListView list = factors.findViewById(R.id.factor_list);
        // The list must be measured and laid out before getChildAt works; the child index equals
        // the adapter position only while the list starts at its top.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.getChildAt(position).performLongClick();
        // The menu item is sent straight to onContextItemSelected, as if picked from the context
        // menu the long press opened.
        factors.onContextItemSelected(new RoboMenuItem(R.id.factoritemsdelete));
    }

    private static View row(RecyclerView list, int position) {
        AppSession.waitFor(() -> true);
        // Lays out a tall RecyclerView so holders exist; findViewHolderForAdapterPosition gives
        // null for a position not laid out, which would throw here.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Dialog dialog() {
        AppSession.waitFor(() -> true);
        // Returns the most recently shown dialog, so callers must read it right after the click
        // that opens it.
        return ShadowDialog.getLatestDialog();
    }

    private static String message() {
        // Reads the message view of the latest dialog; it throws if that dialog has no txt_message
        // view.
        return ((TextView) dialog().findViewById(R.id.txt_message)).getText().toString();
    }

    private static void clickText(Dialog d, String title) {
        ArrayList<View> found = new ArrayList<>();
        // Collects every view in the dialog whose text matches the title and clicks the first one;
        // with no match get(0) throws.
        d.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        AppSession.waitFor(() -> true);
    }

    private static String text(Activity a, int id) {
        AppSession.waitFor(() -> true);
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String money(double m) {
        // Formats amounts the same way the screens do, so assertions compare formatted strings.
        return GlobalUtils.GetCurrecncyMoney(m);
    }

    private static JsonObject last(List<JsonObject> list) {
        // Throws on an empty list; callers use it only after the server holds at least one
        // invoice.
        return list.get(list.size() - 1);
    }
}
