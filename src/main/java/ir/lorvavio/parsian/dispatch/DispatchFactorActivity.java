/*
 * Runs the delivery screen for one sale invoice. The intent carries the dispatch row as JSON;
 * onCreate decodes it, picks fresh, edit or read-only mode from its status, fills the customer and
 * invoice views, and pre-selects the saved status. The dialogs change two lists, one of
 * returned-goods lines and one of receipts, and every change ends in render, which works out again
 * the return split, the signed receipt total and the remaining amount. The status radio group
 * rewrites the return list through onStatusChanged. save checks the status against the returns,
 * asks for confirmation on overpayment, sends a DeliverRequest through the repository, then offers
 * navigation to the next stop of the day's route before finishing.
 */
package ir.lorvavio.parsian.dispatch;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.fragments.FragmentDialogKeypad;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.view.main.BaseActivity;
import ir.lorvavio.parsian.view.parsian.AccountCardActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Delivery of a sale invoice: delivery status, returned goods, receipts and
 * payments collected from the customer.
 * <p>
 * The remaining amount is <code>due − returns of this invoice − signed receipts</code>.
 * Receipts larger than the remaining amount are not blocked; the user is only
 * asked to confirm before saving.
 */
public class DispatchFactorActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller puts the DispatchFactor serialized as JSON; onCreate
     * finishes at once when it decodes to null.
     */
    public static final String EXTRA_ROW = "dispatch_row";
    /**
     * One Gson instance serves all three uses: decoding the row, decoding the saved return
     * document, and encoding the return tree in doSave.
     */
    private static final Gson GSON = new Gson();

    /**
     * Created in onCreate; doSave uses it for deliver, and offerNextStop uses it to load the day's
     * stored list.
     */
    private DispatchRepository repo;
    /**
     * The invoice being delivered; every money figure and the mode flags come from it.
     */
    private DispatchModels.DispatchFactor row;
    /**
     * Taken once from row.factorDoc(); it holds the invoice totals and item rows that renderItems,
     * the return dialogs and detailsText read.
     */
    private DispatchModels.FactorDoc doc;

    /** Receipts entered on this screen (in edit mode, seeded with the saved ones). */
    private final List<DispatchModels.Receipt> newReceipts = new ArrayList<>();
    /** Returned goods lines, from this invoice or from other invoices. */
    private final List<DispatchModels.ReturnRow> returnLines = new ArrayList<>();

    /**
     * These views are looked up once in onCreate, before the first render, because render and its
     * helpers write into them on every change.
     */
    private TextView txtMoney;
    private TextView txtRowsDetail;
    private TextView txtRemain;
    private TextView txtReturnAmount;
    private TextView txtReceiptsEmpty;
    private TextView txtReturnEmpty;
    private LinearLayout listItems;
    private LinearLayout listReceipts;
    private LinearLayout listReturns;
    private EditText txtNote;
    private RadioGroup rgStatus;
    private View layoutReturn;
    private View layoutReceipts;
    /**
     * Looked up with findViewById and checked for null in renderAccounting before use.
     */
    private TextView txtAccounting;

    /** Editing an earlier delivery that is not recorded in accounting yet. */
    private boolean editMode;
    /** If the status is final, we only need to view, not edit. */
    private boolean readOnly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch_factor);
        repo = new DispatchRepository(this);

        // Gson returns null for a missing extra or a JSON null, and the null check below turns
        // that into an immediate finish, so the rest of the class can assume row is set.
        String json = getIntent().getStringExtra(EXTRA_ROW);
        row = GSON.fromJson(json, DispatchModels.DispatchFactor.class);
        if (row == null) {
            finish();
            return;
        }
        // Needs row to be non-null, so it must stay after the check above.
        doc = row.factorDoc();

        //-----------------------------
        editMode = row.status != 0 && row.canEdit && !row.accounted;
        // Status 0 opens a first delivery, where both flags are false. A saved status with canEdit
        // set and not yet accounted gives edit mode. Any other saved status gives read-only mode,
        // so the two flags are never both true.
        readOnly = row.status != 0 && !editMode;
        // Title prefix follows the mode, read-only before edit, then the invoice number.
        setTitle((readOnly ? "مشاهده ثبت فاکتور " : (editMode ? "ویرایش فاکتور " : "تحویل فاکتور ")) + row.factorNo);
        // In edit mode the saved receipts are copied into the editable list, and receivedNet and
        // renderReceipts then skip row.receipts so those receipts are not counted or drawn twice.
        if (editMode) newReceipts.addAll(row.receipts); // editable receipt list starts from the server's

        txtAccounting = findViewById(R.id.dsf_txt_accounting);

        //-----------------------------
        // Customer card with call and navigation actions.
        TextView txtCustomer = findViewById(R.id.dsf_txt_customer);
        // The name is shown as given; the address and phone below fall back to a placeholder text
        // when empty.
        txtCustomer.setText(row.customerName);

        String address = row.address();
        ((TextView) findViewById(R.id.dsf_txt_address)).setText(address.isEmpty() ? "آدرس ثبت نشده" : address);
        // Mobile is preferred and the landline is used only when the mobile is empty; the call
        // button dials whichever value was chosen here.
        String phone = !row.mobile().isEmpty() ? row.mobile() : row.tel();
        ((TextView) findViewById(R.id.dsf_txt_phone)).setText(phone.isEmpty() ? "تلفن ثبت نشده" : phone);
        findViewById(R.id.dsf_btn_call).setOnClickListener(v -> NavLauncher.dial(this, phone));
        findViewById(R.id.dsf_btn_navigate).setOnClickListener(v -> {
            // location() gives latitude at index 0 and longitude at index 1, or null when the
            // customer has no stored position, in which case only a toast is shown.
            double[] latLng = row.location();
            if (latLng == null) {
                Toast.makeText(this, "موقعیت مشتری در حسابداری ثبت نشده است", Toast.LENGTH_LONG).show();
                return;
            }
            NavLauncher.navigateTo(this, latLng[0], latLng[1], row.customerName);
        });

        // Header is the invoice number, then the date (blank when null), then havaleNo only when
        // it is positive.
        TextView txtFactorTitle = findViewById(R.id.dsf_txt_factor_title);
        txtFactorTitle.setText("فاکتور " + row.factorNo + " — " + (row.factorDate == null ? "" : row.factorDate)
                + (row.havaleNo > 0 ? " — حواله " + row.havaleNo : ""));

        //-----------------------------
        // Money summary and breakdown of the invoice totals.
        txtMoney = findViewById(R.id.dsf_txt_money);
        txtRowsDetail = findViewById(R.id.dsf_txt_rows);
        TextView txtAccount = findViewById(R.id.dsf_txt_remain_account);
        // doc.accountRemain is a snapshot taken when the document was built, and the label says
        // so, because the live balance may have moved since then.
        txtAccount.setText("مانده حساب مشتری هنگام ساخت حواله: " + money(doc.accountRemain) + " (بعد از آن تغییر کرده است)");

        // The breakdown text does not depend on returns or receipts, so it is built once here and
        // render does not rebuild it.
        txtRowsDetail.setText(detailsText());

        //-----------------------------
        // Collapsible item list: each line with quantity, separate price and discount, and tax.
        listItems = findViewById(R.id.dsf_list_items);
        // Item rows come from doc and do not change on this screen, so they are drawn once here
        // and not in render.
        renderItems();
        MaterialButton btnItems = findViewById(R.id.dsf_btn_items);
        btnItems.setOnClickListener(v -> {
            // Visibility of the details text stands for the state of the whole section: both views
            // and the button label are switched together from that one test.
            boolean show = txtRowsDetail.getVisibility() != View.VISIBLE;
            txtRowsDetail.setVisibility(show ? View.VISIBLE : View.GONE);
            listItems.setVisibility(show ? View.VISIBLE : View.GONE);
            btnItems.setText(show ? R.string.dispatch_hide_items : R.string.dispatch_show_items);
        });

        // These must be assigned before the onStatusChanged call at the end of onCreate, because
        // that call runs render.
        rgStatus = findViewById(R.id.dsf_rg_status);
        layoutReturn = findViewById(R.id.dsf_layout_return);
        layoutReceipts = findViewById(R.id.dsf_layout_receipts);
        listReceipts = findViewById(R.id.dsf_list_receipts);
        listReturns = findViewById(R.id.dsf_list_returns);
        txtReturnAmount = findViewById(R.id.dsf_txt_return_amount);
        txtRemain = findViewById(R.id.dsf_txt_remain);
        txtReceiptsEmpty = findViewById(R.id.dsf_txt_receipts_empty);
        txtReturnEmpty = findViewById(R.id.dsf_txt_return_empty);
        txtNote = findViewById(R.id.dsf_txt_note);

        //-----------------------------
        // Restore the previously saved delivery note and returns.
        if (row.delivery != null && row.delivery.note != null) txtNote.setText(row.delivery.note);
        // Restored lines are loaded before the first onStatusChanged, so they pass through the
        // same status rules: a full return refills them and a full delivery drops this invoice's
        // lines.
        loadExistingReturn();

        // Status 2, 3 and 4 map to their buttons; the default branch covers 0 and 1, so a first
        // delivery starts as delivered.
        switch (row.status) {
            case 2:
                ((RadioButton) findViewById(R.id.dsf_rb_partial)).setChecked(true);
                break;
            case 3:
                ((RadioButton) findViewById(R.id.dsf_rb_returned)).setChecked(true);
                break;
            case 4:
                ((RadioButton) findViewById(R.id.dsf_rb_notpresent)).setChecked(true);
                break;
            default:
                ((RadioButton) findViewById(R.id.dsf_rb_delivered)).setChecked(true);
                break;
        }
        //-----------------------------
        rgStatus.setOnCheckedChangeListener((group, id) -> onStatusChanged());
        findViewById(R.id.dsf_btn_return_this).setOnClickListener(v -> showReturnThisDialog());
        findViewById(R.id.dsf_btn_return_other).setOnClickListener(v -> showReturnOtherDialog());
        // New receipts always open on the cash kind; the "add next" button reopens the dialog with
        // the last kind instead.
        findViewById(R.id.dsf_btn_add_receipt).setOnClickListener(v -> showReceiptDialog(R.id.ddr_rb_cash));
        findViewById(R.id.dsf_btn_save).setOnClickListener(v -> save());

        // Read-only mode disables the controls before the first render, so renderReturns and the
        // rest already see readOnly set.
        if (readOnly) applyReadOnly();
        if (editMode) ((MaterialButton) findViewById(R.id.dsf_btn_save)).setText(R.string.dispatch_save_edit);
        // Called by hand because the status listener is attached only after the radio was
        // pre-checked, so that pre-check did not fire it; this call draws the screen for the first
        // time.
        onStatusChanged();
    }

    /** If the invoice is finally recorded, everything is only review mode. */
    private void applyReadOnly() {
        // All four status buttons are disabled, so the saved status cannot change in review mode.
        for (int id : new int[]{R.id.dsf_rb_delivered, R.id.dsf_rb_partial,
                R.id.dsf_rb_returned, R.id.dsf_rb_notpresent}) {
            findViewById(id).setEnabled(false);
        }
        // Hiding the save button here is what stops a read-only invoice from being resubmitted.
        for (int id : new int[]{R.id.dsf_btn_return_this, R.id.dsf_btn_return_other,
                R.id.dsf_btn_add_receipt, R.id.dsf_btn_save}) {
            findViewById(id).setVisibility(View.GONE);
        }
        // The note stays visible, holding the restored text, but cannot be edited.
        txtNote.setEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dispatch, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu item only changes the default navigation app; other items go to the base
        // activity.
        if (item.getItemId() == R.id.menu_dispatch_nav_default) {
            NavLauncher.changeDefault(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //----------------------------
    // Derived calculations
    //----------------------------

    /** Status chosen in the radio group: 1 delivered, 2 partial, 3 returned, 4 not present. */
    private int selectedStatus() {
        // Returns 1 when the delivered button is checked and also when nothing is checked (id -1).
        int id = rgStatus.getCheckedRadioButtonId();
        if (id == R.id.dsf_rb_partial) return 2;
        if (id == R.id.dsf_rb_returned) return 3;
        if (id == R.id.dsf_rb_notpresent) return 4;
        return 1;
    }

    /** For the store not present, no goods are returned and no money is received. */
    private void onStatusChanged() {
        boolean notPresent = selectedStatus() == 4;
        // Not present hides both sections; remaining() then reports 0 whatever the receipt list
        // holds.
        layoutReturn.setVisibility(notPresent ? View.GONE : View.VISIBLE);
        layoutReceipts.setVisibility(notPresent ? View.GONE : View.VISIBLE);
        // In review mode the lists are left exactly as loaded, and no status rule touches them.
        if (readOnly) {
            // Review mode only displays the loaded state.
            render();
        } else if (notPresent) {
            // Not present discards every return line, both from this invoice and from others.
            returnLines.clear();
        } else if (selectedStatus() == 3) {
            // Full return: this invoice is completely returned.
            fillAllFromThisInvoice();
        } else if (selectedStatus() == 1) {
            // Full delivery: do not keep returned goods from the same invoice.
            returnLines.removeIf(this::isThisInvoice);
        }
        render();
    }

    private boolean isThisInvoice(DispatchModels.ReturnRow r) {
        // When the invoice number is 0 or less, no line counts as this invoice's, so lines without
        // a number are never treated as a return of this invoice.
        return row.factorNo > 0 && r.saleFactorNo == row.factorNo;
    }

    /** Out of total returned goods, what is returned from this same invoice. */
    private double returnThis() {
        // Together with returnOther this splits returnLines into two disjoint sums; only this part
        // reduces remaining().
        double sum = 0;
        for (DispatchModels.ReturnRow r : returnLines)
            if (isThisInvoice(r)) sum += r.amount;
        return sum;
    }

    /** Out of total returned goods, what is returned from other invoices or without number. */
    private double returnOther() {
        // These lines are saved with the return document but never reduce this invoice's remaining
        // amount.
        double sum = 0;
        for (DispatchModels.ReturnRow r : returnLines)
            if (!isThisInvoice(r)) sum += r.amount;
        return sum;
    }

    /**
     * Signed total of receipts; payments (dir 2) count negative. In edit mode
     * the saved receipts are already part of newReceipts.
     */
    private double receivedNet() {
        // Receipts add and payments (dir 2) subtract. For example, a 2000 cash receipt and a 500
        // payment give 1500. Outside edit mode the saved receipts are added to the new ones; in
        // edit mode newReceipts already holds them.
        double sum = 0;
        if (!editMode) for (DispatchModels.Receipt r : row.receipts) {
            sum += r.dir == 2 ? -r.amount : r.amount;
        }
        for (DispatchModels.Receipt r : newReceipts) {
            sum += r.dir == 2 ? -r.amount : r.amount;
        }
        return sum;
    }

    private double remaining() {
        // Example: due 5000, this-invoice returns 300 and net receipts 1500 give 5000 − 300 − 1500
        // = 3200. A negative result means more was received than was due.
        if (selectedStatus() == 4) return 0;
        return row.due() - returnThis() - receivedNet();
    }

    private static String money(double v) {
        // Rounds to a whole number before using the list screen's shared MONEY formatter, so
        // 1234.6 is shown as 1235.
        return DispatchListActivity.MONEY.format(Math.round(v));
    }

    //----------------------------
    // Rendering
    //----------------------------

    private void render() {
        // Net of the invoice, amounts paid at invoicing and the settlement discount are shown only
        // when positive, then the amount due, which is what remaining() starts from.
        StringBuilder sb = new StringBuilder();
        sb.append("خالص فاکتور: <b>").append(money(row.net())).append("</b>");
        if (doc.paid > 0) {
            sb.append("<br>دریافتی هنگام ثبت فاکتور: ").append(money(doc.paid));
        }
        if (doc.settlementDiscount > 0) {
            sb.append("<br>تخفیف تسویه (رسید دریافتی): ").append(money(doc.settlementDiscount));
        }
        sb.append("<br>قابل دریافت از این فاکتور: <b>").append(money(row.due())).append("</b>");
        txtMoney.setText(Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_COMPACT));

        // The list views are redrawn before the totals so that the lines on screen and the sums
        // below always match.
        renderReturns();
        renderReceipts();
        renderAccounting();

        // The same-invoice return is always shown, even at 0; other returns appear only when
        // positive, with a note that they do not reduce the remaining amount.
        double ret1 = returnThis(), ret2 = returnOther();
        StringBuilder rt = new StringBuilder();
        rt.append("برگشت از همین فاکتور: <b>").append(money(ret1)).append("</b>");
        if (ret2 > 0) {
            rt.append("<br>برگشت از فاکتورهای دیگر/بدون شماره: <b>").append(money(ret2))
                    .append("</b> (از مانده این فاکتور کم نمی‌شود)");
        }
        txtReturnAmount.setText(Html.fromHtml(rt.toString(), Html.FROM_HTML_MODE_COMPACT));

        // A negative remaining amount adds a warning after the figure; save asks for confirmation
        // only when it is below −1.
        double remaining = remaining();
        txtRemain.setText(Html.fromHtml("دریافتی شما (خالص): <b>" + money(receivedNet()) + "</b>"
                + "<br>مانده قابل دریافت از این فاکتور: <b>" + money(remaining) + "</b>"
                + (remaining < 0 ? " (بیشتر از مانده دریافت شده)" : ""), Html.FROM_HTML_MODE_COMPACT));
    }

    /** Shows whether the delivery is recorded in accounting, with its documents, or whether it can still be edited. */
    private void renderAccounting() {
        // Accounted details are shown only when the row is accounted and a delivery object exists;
        // otherwise the text explains whether the delivery can still be edited.
        if (txtAccounting == null) return;
        StringBuilder sb = new StringBuilder();
        DispatchModels.Delivery d = row.delivery;
        if (row.accounted && d != null) {
            sb.append("<b>در حسابداری ثبت شده است</b>");
            if (d.accountedBy != null && !d.accountedBy.isEmpty()) sb.append(" — ").append(d.accountedBy);
            if (d.accounting != null) {
                for (DispatchModels.AccEntry e : d.accounting) {
                    sb.append("<br>• ");
                    // An entry without a title is labeled by kind: kind 2 as a return invoice, any
                    // other kind as a receipt or payment.
                    sb.append(e.title != null && !e.title.isEmpty() ? e.title
                            : (e.kind == 2 ? "فاکتور برگشت" : "دریافت/پرداخت"));
                    if (e.number > 0) sb.append(" — شماره ").append(e.number);
                    if (e.sanadNo > 0) sb.append(" — سند ").append(e.sanadNo);
                }
            }
        } else if (editMode) {
            sb.append("ثبت شما هنوز در حسابداری ثبت نشده؛ تا آن زمان می‌توانید آن را ویرایش کنید.");
        } else if (readOnly) {
            sb.append("ثبت این فاکتور نهایی شده است و قابل ویرایش نیست؛ برای تغییر با مدیر تماس بگیرید.");
        }
        // A first delivery produces no text here, so the view is hidden instead of left empty.
        txtAccounting.setVisibility(sb.length() == 0 ? View.GONE : View.VISIBLE);
        txtAccounting.setText(Html.fromHtml(sb.toString(), Html.FROM_HTML_MODE_COMPACT));
    }

    /** Breakdown of the invoice totals; zero items are left out. */
    private String detailsText() {
        // Gross is always listed; each discount, tax or extra line is added only when it is
        // non-zero.
        StringBuilder sb = new StringBuilder();
        sb.append("جمع قبل از تخفیف: ").append(money(doc.gross)).append('\n');
        if (doc.rowDiscount != 0) sb.append("تخفیف ردیف‌ها: ").append(money(doc.rowDiscount)).append('\n');
        if (doc.headerDiscount != 0) sb.append("تخفیف فاکتور: ").append(money(doc.headerDiscount)).append('\n');
        if (doc.tax != 0) sb.append("مالیات و ارزش افزوده: ").append(money(doc.tax)).append('\n');
        if (doc.extra != 0) sb.append("اضافات/کسورات: ").append(money(doc.extra)).append('\n');
        // When doc.net is 0 the row's own amount is shown as the net; trim removes the trailing
        // newline of the last line.
        sb.append("خالص: ").append(money(doc.net != 0 ? doc.net : row.amount)).append('\n');
        return sb.toString().trim();
    }

    /** One row per invoice item with quantity, price, discount, tax and net. */
    private void renderItems() {
        listItems.removeAllViews();
        // With no item rows, a single placeholder line is added in place of the list.
        if (doc.rows.isEmpty()) {
            TextView t = new TextView(this);
            t.setText("اقلام فاکتور در حواله نیست");
            t.setTextSize(12);
            listItems.addView(t);
            return;
        }
        LayoutInflater inf = LayoutInflater.from(this);
        for (DispatchModels.RowDoc r : doc.rows) {
            // Inflated with attachToRoot false so the layout parameters come from the list, and
            // then added explicitly.
            View v = inf.inflate(R.layout.rowdispatchitem, listItems, false);
            ((TextView) v.findViewById(R.id.rdi_txt_name)).setText(r.name);
            ((TextView) v.findViewById(R.id.rdi_txt_qty)).setText(qty(r.count) + " "
                    + (r.unit == null ? "" : r.unit) + " × " + money(r.price));
            // Discount and tax percentage share one line, joined by a dash only when both are
            // present; the view is hidden when both are 0.
            StringBuilder extra = new StringBuilder();
            if (r.discount != 0) extra.append("تخفیف ").append(money(r.discount));
            if (r.taxPercent != 0) {
                if (extra.length() > 0) extra.append(" — ");
                extra.append("مالیات ").append(qty(r.taxPercent)).append("٪");
            }
            TextView txtExtra = v.findViewById(R.id.rdi_txt_extra);
            txtExtra.setText(extra);
            txtExtra.setVisibility(extra.length() == 0 ? View.GONE : View.VISIBLE);
            ((TextView) v.findViewById(R.id.rdi_txt_net)).setText(money(r.net));
            listItems.addView(v);
        }
    }

    /** Restores the return lines saved with the previous delivery. */
    private void loadExistingReturn() {
        // Nothing is restored when the saved return is absent or a JSON null.
        if (row.returnFactor == null || row.returnFactor.isJsonNull()) return;
        try {
            // A document that cannot be parsed is ignored, and the screen starts with no restored
            // return lines.
            DispatchModels.ReturnDoc rd = GSON.fromJson(row.returnFactor, DispatchModels.ReturnDoc.class);
            if (rd != null && rd.rows != null) returnLines.addAll(rd.rows);
        } catch (Exception ignored) {
        }
    }

    /** Creates a return line from a row of this invoice using the row's net unit price and net amount. */
    private DispatchModels.ReturnRow lineFromRow(DispatchModels.RowDoc r, double count) {
        // The line keeps this invoice's number and date, so isThisInvoice recognises it.
        DispatchModels.ReturnRow rr = new DispatchModels.ReturnRow();
        rr.saleFactorNo = row.factorNo;
        rr.saleFactorDate = row.factorDate;
        rr.code = r.code;
        rr.name = r.name;
        rr.unit = r.unit;
        rr.count = count;
        // Net unit price is rounded to a whole number for display and storage.
        rr.netUnitPrice = Math.round(r.netUnit());
        // A full-quantity return takes the row's exact net; a partial one is prorated and rounded.
        rr.amount = count >= r.count ? Math.round(r.net) : Math.round(r.net * count / r.count);
        return rr;
    }

    /** A full return automatically inserts every row of the same invoice into the return list. */
    private void fillAllFromThisInvoice() {
        // Earlier lines of this invoice are removed first so the refill never duplicates them;
        // rows with zero quantity are skipped.
        returnLines.removeIf(this::isThisInvoice);
        for (DispatchModels.RowDoc r : doc.rows) {
            if (r.count > 0) returnLines.add(lineFromRow(r, r.count));
        }
    }

    private void renderReturns() {
        listReturns.removeAllViews();
        // The empty-list text is switched by the list itself, not by the number of views drawn.
        txtReturnEmpty.setVisibility(returnLines.isEmpty() ? View.VISIBLE : View.GONE);
        LayoutInflater inf = LayoutInflater.from(this);
        // Works over a copy of returnLines; each row's delete button later removes its own line
        // from the real list and redraws everything.
        for (DispatchModels.ReturnRow r : new ArrayList<>(returnLines)) {
            View v = inf.inflate(R.layout.rowdispatchretline, listReturns, false);
            ((TextView) v.findViewById(R.id.rrl_txt_name)).setText(r.name);
            String head = r.saleFactorNo > 0 ? "فاکتور " + r.saleFactorNo : "بدون شماره فاکتور";
            ((TextView) v.findViewById(R.id.rrl_txt_sub)).setText(head + " — " + qty(r.count) + " "
                    + (r.unit == null ? "" : r.unit) + " × " + money(r.netUnitPrice)
                    + (r.reason == null || r.reason.isEmpty() ? "" : " — " + r.reason));
            ((TextView) v.findViewById(R.id.rrl_txt_amount)).setText(money(r.amount));
            // In review mode the delete button is hidden and no listener is attached.
            if (readOnly) {
                v.findViewById(R.id.rrl_btn_delete).setVisibility(View.GONE);
            } else {
                v.findViewById(R.id.rrl_btn_delete).setOnClickListener(x -> {
                    returnLines.remove(r);
                    render();
                });
            }
            listReturns.addView(v);
        }
    }

    //----------------------------
    // Return from the same invoice
    //----------------------------

    /** Lets the user enter a return quantity for each row of this invoice. */
    private void showReturnThisDialog() {
        // Without item rows nothing can be picked from this invoice, so the user is sent to the
        // other-invoice return instead.
        if (doc.rows.isEmpty()) {
            Toast.makeText(this, "اقلام فاکتور در حواله نیست؛ از «برگشت از فاکتور قبلی / بدون شماره» استفاده کنید",
                    Toast.LENGTH_LONG).show();
            return;
        }
        // Inflated with no parent because the view becomes the dialog's content.
        View root = LayoutInflater.from(this).inflate(R.layout.dialog_dispatch_return_this, null);
        LinearLayout list = root.findViewById(R.id.drt_list);
        // Inputs are added in the same order as doc.rows, and the confirm handler relies on that
        // to pair inputs.get(i) with doc.rows.get(i).
        List<EditText> inputs = new ArrayList<>();
        LayoutInflater inf = LayoutInflater.from(this);
        for (DispatchModels.RowDoc r : doc.rows) {
            View v = inf.inflate(R.layout.rowdispatchreturn, list, false);
            ((TextView) v.findViewById(R.id.rdr_txt_name)).setText(r.name);
            ((TextView) v.findViewById(R.id.rdr_txt_count)).setText("فاکتور: " + qty(r.count) + " "
                    + (r.unit == null ? "" : r.unit) + " × " + money(r.netUnit()) + " (خالص)");
            EditText input = v.findViewById(R.id.rdr_txt_return);
            // Default the field to how much of this row was already returned.
            double already = 0;
            // Pre-fills each field with the quantity already returned for the row, matched by this
            // invoice, code and name, so reopening the dialog shows the current return.
            for (DispatchModels.ReturnRow x : returnLines) {
                if (isThisInvoice(x) && same(x.code, r.code) && same(x.name, r.name)) {
                    already += x.count;
                }
            }
            if (already > 0) input.setText(qty(already));
            inputs.add(input);
            list.addView(v);
        }
        // The positive button gets a null listener here and a real one in setOnShowListener;
        // replacing the button's click handler keeps the dialog open when validation fails.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dispatch_return_this_title)
                .setView(root)
                .setPositiveButton(R.string.dispatch_add, null)
                .setNegativeButton(R.string.dispatch_cancel, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> {
                    List<DispatchModels.ReturnRow> built = new ArrayList<>();
                    for (int i = 0; i < doc.rows.size(); i++) {
                        DispatchModels.RowDoc r = doc.rows.get(i);
                        // Empty or unparsable fields give 0 and are skipped.
                        double back = parse(inputs.get(i).getText().toString());
                        if (back <= 0) continue;
                        // A single quantity above the invoice count stops the whole confirm before
                        // returnLines is touched, so the earlier return stays unchanged.
                        if (back > r.count) {
                            Toast.makeText(this, "تعداد برگشتی «" + r.name + "» از تعداد فاکتور بیشتر است",
                                    Toast.LENGTH_LONG).show();
                            return;
                        }
                        built.add(lineFromRow(r, back));
                    }
                    // Replace earlier lines of this invoice; lines from other invoices stay.
                    returnLines.removeIf(this::isThisInvoice);
                    // The new set replaces every earlier line of this invoice, and inserting at
                    // index 0 keeps it above the lines from other invoices.
                    returnLines.addAll(0, built); // the same-invoice return is always above
                    double builtSum = 0;
                    // If the built total is within 1 of the invoice net, for example 4999.6
                    // against 5000, the status becomes returned, and the status listener then
                    // refills the list at full quantities; any other non-empty result becomes
                    // partial. An empty result leaves the status as it was.
                    for (DispatchModels.ReturnRow x : built) builtSum += x.amount;
                    // Returning the whole net means a full return, otherwise a partial delivery.
                    if (!built.isEmpty() && Math.abs(builtSum - row.net()) < 1) {
                        ((RadioButton) findViewById(R.id.dsf_rb_returned)).setChecked(true);
                    } else if (!built.isEmpty()) {
                        ((RadioButton) findViewById(R.id.dsf_rb_partial)).setChecked(true);
                    }
                    // Runs after any status change, so the screen shows the final list even when
                    // the listener has already drawn it.
                    render();
                    dialog.dismiss();
                }));
        dialog.show();
    }

    //----------------------------
    // Return from another invoice / without invoice number
    //----------------------------

    /**
     * Adds a return line from another invoice or without an invoice number.
     * Such a line does not reduce the remaining amount of this invoice.
     * A good can be picked from the goods list; its list price is only offered
     * as a suggestion and the price can be entered by hand.
     */
    private void showReturnOtherDialog() {
        // Same pattern as the other dialog: the click handler is set on show so a failed check
        // keeps the dialog open.
        View root = LayoutInflater.from(this).inflate(R.layout.dialog_dispatch_return_other, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dispatch_return_other)
                .setView(root)
                .setPositiveButton(R.string.dispatch_add, null)
                .setNegativeButton(R.string.dispatch_cancel, null)
                .create();

        // Button that copies the picked good's list price into the price field.
        double[] listPrice = {0};
        // The button stays hidden until a picked good has a positive list price; the one-element
        // array lets the picker callback store a price that the button click reads later.
        View btnListPrice = root.findViewById(R.id.drr_btn_list_price);
        btnListPrice.setVisibility(View.GONE);
        btnListPrice.setOnClickListener(v ->
                ((EditText) root.findViewById(R.id.drr_txt_price))
                        .setText(DispatchGoodsPicker.plain(listPrice[0])));

        // Picking a good fills name, code and unit, but leaves the price field for the user or the
        // list-price button.
        root.findViewById(R.id.drr_btn_pick_good).setOnClickListener(v ->
                DispatchGoodsPicker.pick(this, good -> {
                    ((EditText) root.findViewById(R.id.drr_txt_name)).setText(good.name);
                    ((EditText) root.findViewById(R.id.drr_txt_code)).setText(good.code);
                    ((EditText) root.findViewById(R.id.drr_txt_unit)).setText(good.unit);
                    listPrice[0] = good.listPrice;
                    if (good.listPrice > 0) {
                        ((MaterialButton) btnListPrice).setText(getString(R.string.dispatch_return_list_price)
                                + ": " + money(good.listPrice));
                        btnListPrice.setVisibility(View.VISIBLE);
                    }
                }));
        // Opens the customer's account card so the user can look up the earlier invoice number and
        // date.
        root.findViewById(R.id.drr_btn_view_invoices).setOnClickListener(v -> openCustomerInvoices());
        // The end icon of the price field opens the keypad.
        ((TextInputLayout) root.findViewById(R.id.drr_til_price))
                .setEndIconOnClickListener(v -> openKeypad(
                        getString(R.string.dispatch_keypad_title_price),
                        (EditText) root.findViewById(R.id.drr_txt_price)));

        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> {
                    DispatchModels.ReturnRow r = new DispatchModels.ReturnRow();
                    // Persian or Arabic-Indic digits are converted and every non-digit is dropped;
                    // an empty result means no invoice number (0).
                    String saleNo = toLatinDigits(text(root, R.id.drr_txt_saleno))
                            .replaceAll("[^0-9]", "");
                    r.saleFactorNo = saleNo.isEmpty() ? 0 : Long.parseLong(saleNo);
                    r.saleFactorDate = toLatinDigits(text(root, R.id.drr_txt_saledate));
                    r.name = text(root, R.id.drr_txt_name);
                    r.code = text(root, R.id.drr_txt_code);
                    r.unit = text(root, R.id.drr_txt_unit);
                    // parse returns 0 for bad text, so the checks below reject both missing and
                    // unparsable count or price.
                    r.count = parse(text(root, R.id.drr_txt_count));
                    r.netUnitPrice = parse(text(root, R.id.drr_txt_price));
                    r.reason = text(root, R.id.drr_txt_reason);

                    if (r.name.isEmpty()) {
                        toast("نام کالا را وارد کنید");
                        return;
                    }
                    if (r.count <= 0) {
                        toast("تعداد برگشتی را وارد کنید");
                        return;
                    }
                    if (r.netUnitPrice <= 0) {
                        toast("قیمت واحد خالص را وارد کنید");
                        return;
                    }
                    // The date is optional; when given after digit conversion it must be exactly
                    // four, two and two digits separated by slashes.
                    if (!r.saleFactorDate.isEmpty() && !r.saleFactorDate.matches("\\d{4}/\\d{2}/\\d{2}")) {
                        toast("تاریخ فاکتور را مثل 1405/07/01 وارد کنید");
                        return;
                    }
                    // Example: 3 × 1250.5 = 3751.5, which Math.round turns into 3752.
                    r.amount = Math.round(r.count * r.netUnitPrice);
                    // Appended at the end, after any lines of this invoice; it enters returnOther
                    // unless its number equals this invoice's.
                    returnLines.add(r); // does not affect the remaining of this invoice
                    render();
                    dialog.dismiss();
                }));
        dialog.show();
    }

    /** Opens the customer's account card if the account exists on the device. */
    private void openCustomerInvoices() {
        // The card opens only when the customer's account code is found on the device; a failure
        // during the lookup or the launch ends in a toast.
        String acc = row.customerAccCode;
        try {
            if (acc != null && !acc.isEmpty() && Hesab.with(this).GetHesabByHCodeNoMessage(acc) != null) {
                Intent i = new Intent(this, AccountCardActivity.class);
                i.putExtra("HCode", acc);
                i.putExtra("Code", 110);
                i.putExtra("CodeServer", 255);
                startActivity(i);
            } else {
                Toast.makeText(this, "حساب این مشتری روی گوشی نیست؛ ابتدا حساب‌های مشتریان را بروزرسانی کنید",
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            Toast.makeText(this, "کارت حساب مشتری باز نشد", Toast.LENGTH_LONG).show();
        }
    }

    //----------------------------
    // Receipts
    //----------------------------

    private void renderReceipts() {
        listReceipts.removeAllViews();
        // Outside edit mode the saved receipts are drawn first without delete buttons and then the
        // new ones; in edit mode only newReceipts is drawn, all deletable, since it holds the
        // saved ones too.
        boolean hasAny = (!editMode && !row.receipts.isEmpty()) || !newReceipts.isEmpty();
        txtReceiptsEmpty.setVisibility(hasAny ? View.GONE : View.VISIBLE);
        LayoutInflater inf = LayoutInflater.from(this);
        if (!editMode) {
            for (DispatchModels.Receipt r : row.receipts) {
                listReceipts.addView(receiptView(inf, r, false));
            }
        }
        for (DispatchModels.Receipt r : new ArrayList<>(newReceipts)) {
            listReceipts.addView(receiptView(inf, r, true));
        }
    }

    /** One receipt row; only receipts entered on this screen can be deleted. */
    private View receiptView(LayoutInflater inf, DispatchModels.Receipt r, boolean canDelete) {
        View v = inf.inflate(R.layout.rowdispatchreceipt, listReceipts, false);
        ((TextView) v.findViewById(R.id.rdc_txt_title))
                .setText((canDelete && !editMode ? "+ " : "✓ ") + r.title());
        StringBuilder sub = new StringBuilder();
        if (r.accName != null && !r.accName.isEmpty()) sub.append(r.accName);
        // Kind 3 (cheque) adds the bank and due date after the account name; the account code is
        // shown only when the sub-line would otherwise be empty.
        if (r.kind == 3) {
            if (r.bank != null && !r.bank.isEmpty()) {
                sub.append(sub.length() > 0 ? " — " : "").append(r.bank);
            }
            if (r.dueDate != null && !r.dueDate.isEmpty()) sub.append(" — سررسید ").append(r.dueDate);
        }
        ((TextView) v.findViewById(R.id.rdc_txt_sub))
                .setText(sub.length() == 0 ? (r.accCode == null ? "" : r.accCode) : sub.toString());
        ((TextView) v.findViewById(R.id.rdc_txt_amount))
                .setText((r.dir == 2 ? "−" : "") + money(r.amount));
        // Deleting removes the receipt from newReceipts and runs render, so remaining() and the
        // totals follow.
        View btn = v.findViewById(R.id.rdc_btn_delete);
        if (canDelete) {
            btn.setOnClickListener(x -> {
                newReceipts.remove(r);
                render();
            });
        } else {
            btn.setVisibility(View.GONE);
        }
        return v;
    }

    /** Receipt/payment dialog; each kind starts with its default account. */
    private void showReceiptDialog(int defaultRadioId) {
        View root = LayoutInflater.from(this).inflate(R.layout.dialog_dispatch_receipt, null);
        RadioGroup rgKind = root.findViewById(R.id.ddr_rg_kind);
        View layoutCheck = root.findViewById(R.id.ddr_layout_check);
        View layoutPos = root.findViewById(R.id.ddr_layout_pos);
        View layoutTerminal = root.findViewById(R.id.ddr_layout_terminal);
        View layoutCard = root.findViewById(R.id.ddr_layout_card);
        MaterialButton btnAccount = root.findViewById(R.id.ddr_btn_account);
        MaterialButton btnRemaining = root.findViewById(R.id.ddr_btn_remaining);
        EditText txtAmount = root.findViewById(R.id.ddr_txt_amount);

        // The end icon of the amount field opens the keypad.
        ((TextInputLayout) root.findViewById(R.id.ddr_til_amount))
                .setEndIconOnClickListener(v -> openKeypad(
                        getString(R.string.dispatch_keypad_title_amount), txtAmount));

        // One-element holder so the kind listener, the account picker callback and the add buttons
        // all share the account chosen last.
        DispatchAccounts.Acc[] current = new DispatchAccounts.Acc[1];
        Runnable refreshAcc = () -> {
            int k = kindOf(rgKind.getCheckedRadioButtonId());
            btnAccount.setText(current[0] == null
                    ? DispatchAccounts.groupTitle(k) + ": " + getString(R.string.dispatch_account_pick)
                    : DispatchAccounts.groupTitle(k) + ": " + current[0]);
        };
        // Changing the kind shows only its fields (cheque for 3, shared POS/card fields for 2 and
        // 4, terminal for 2, card for 4) and resets the account to that kind's remembered default.
        rgKind.setOnCheckedChangeListener((g, id) -> {
            int k = kindOf(id);
            layoutCheck.setVisibility(k == 3 ? View.VISIBLE : View.GONE);
            layoutPos.setVisibility(k == 2 || k == 4 ? View.VISIBLE : View.GONE);
            layoutTerminal.setVisibility(k == 2 ? View.VISIBLE : View.GONE);
            layoutCard.setVisibility(k == 4 ? View.VISIBLE : View.GONE);
            // Each kind uses its own account group (cash/cheque/POS/card transfer).
            current[0] = DispatchAccounts.defaultFor(this, k);
            refreshAcc.run();
        });
        ((RadioButton) root.findViewById(defaultRadioId)).setChecked(true);
        // Setting the check fires the listener only if the state changed, so the default account
        // and field visibility are also applied directly here for the initial kind.
        current[0] = DispatchAccounts.defaultFor(this, kindOf(defaultRadioId));
        layoutCheck.setVisibility(defaultRadioId == R.id.ddr_rb_check ? View.VISIBLE : View.GONE);
        layoutPos.setVisibility(defaultRadioId == R.id.ddr_rb_pos || defaultRadioId == R.id.ddr_rb_c2c
                ? View.VISIBLE : View.GONE);
        layoutTerminal.setVisibility(defaultRadioId == R.id.ddr_rb_pos ? View.VISIBLE : View.GONE);
        layoutCard.setVisibility(defaultRadioId == R.id.ddr_rb_c2c ? View.VISIBLE : View.GONE);
        refreshAcc.run();

        // The picker is opened for the kind checked at click time, not the one the dialog opened
        // with.
        btnAccount.setOnClickListener(v -> DispatchAccounts.pick(this, kindOf(rgKind.getCheckedRadioButtonId()),
                a -> {
                    current[0] = a;
                    refreshAcc.run();
                }));

        // Captured when the dialog opens; the button fills the rounded amount and is hidden when
        // nothing remains.
        double remaining = remaining();
        btnRemaining.setText("مبلغ مانده: " + money(remaining));
        btnRemaining.setVisibility(remaining > 0 ? View.VISIBLE : View.GONE);
        btnRemaining.setOnClickListener(v -> txtAmount.setText(String.valueOf(Math.round(remaining))));

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dispatch_add_receipt)
                .setView(root)
                // "Add next" saves this receipt and reopens the dialog with the same kind selected.
                .setPositiveButton(R.string.dispatch_add, null)
                .setNeutralButton(R.string.dispatch_add_next, null)
                .setNegativeButton(R.string.dispatch_cancel, null)
                .create();
        // Positive adds and closes. Neutral saves the checked kind first, then adds, closes and
        // reopens a fresh dialog with that kind, which also recomputes the remaining-amount
        // button.
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setOnClickListener(v -> {
                        if (addReceiptFrom(root, rgKind, current[0])) dialog.dismiss();
                    });
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                    .setOnClickListener(v -> {
                        int k = rgKind.getCheckedRadioButtonId();
                        if (addReceiptFrom(root, rgKind, current[0])) {
                            dialog.dismiss();
                            showReceiptDialog(k);
                        }
                    });
        });
        dialog.show();
    }

    /** Reads, checks, and adds a receipt; Returns true on success. */
    private boolean addReceiptFrom(View root, RadioGroup rgKind, DispatchAccounts.Acc acc) {
        DispatchModels.Receipt r = new DispatchModels.Receipt();
        // The direction defaults to receipt (1) unless the pay button is checked (2), which makes
        // receivedNet subtract it.
        r.dir = ((RadioGroup) root.findViewById(R.id.ddr_rg_dir)).getCheckedRadioButtonId()
                == R.id.ddr_rb_pay ? 2 : 1;
        r.kind = kindOf(rgKind.getCheckedRadioButtonId());
        r.amount = parse(text(root, R.id.ddr_txt_amount));
        r.des = text(root, R.id.ddr_txt_des);

        // Amount is checked before account, so a missing amount is reported first.
        if (r.amount <= 0) {
            toast("مبلغ را وارد کنید");
            return false;
        }
        if (acc == null) {
            toast("حساب (" + DispatchAccounts.groupTitle(r.kind) + ") را انتخاب کنید");
            return false;
        }
        r.accCode = acc.code;
        r.accName = acc.name;
        // For cheques a cheque number or a Sayad id is required; a Sayad id must be 16 digits and
        // the due date must match the four/two/two digit form.
        if (r.kind == 3) {
            r.chkNum = toLatinDigits(text(root, R.id.ddr_txt_chknum));
            r.sayad = toLatinDigits(text(root, R.id.ddr_txt_sayad));
            r.bank = text(root, R.id.ddr_txt_bank);
            r.branch = text(root, R.id.ddr_txt_branch);
            r.dueDate = toLatinDigits(text(root, R.id.ddr_txt_duedate));
            r.owner = text(root, R.id.ddr_txt_owner);
            if (r.chkNum.isEmpty() && r.sayad.isEmpty()) {
                toast("شماره چک یا شناسه صیاد الزامی است");
                return false;
            }
            if (!r.sayad.isEmpty() && !r.sayad.matches("\\d{16}")) {
                toast("شناسه صیاد باید ۱۶ رقم باشد");
                return false;
            }
            if (!r.dueDate.matches("\\d{4}/\\d{2}/\\d{2}")) {
                toast("تاریخ سررسید را مثل 1405/08/15 وارد کنید");
                return false;
            }
        } else if (r.kind == 2 || r.kind == 4) {
            r.traceNo = toLatinDigits(text(root, R.id.ddr_txt_trace));
            r.terminalId = text(root, R.id.ddr_txt_terminal);
            r.cardNo = toLatinDigits(text(root, R.id.ddr_txt_card));
        }
        // Remember the chosen account as the default for this kind.
        DispatchAccounts.remember(this, r.kind, acc);
        // render runs before the dialog closes, so the totals and the list already include this
        // receipt.
        newReceipts.add(r);
        render();
        return true;
    }

    //----------------------------
    // Save and double-click protection
    //----------------------------

    private void save() {
        // Only returns of this invoice can make a partial delivery valid; lines from other
        // invoices do not count.
        int status = selectedStatus();
        double returnSum = returnThis();

        if (status == 2 && returnSum <= 0) {
            Toast.makeText(this,
                    "برای تحویل ناقص حداقل یک قلم برگشتی از همین فاکتور وارد کنید",
                    Toast.LENGTH_LONG).show();
            return;
        }
        // A full return is rebuilt from the invoice rows at save time, even if lines were deleted
        // after the status was chosen.
        if (status == 3) {
            fillAllFromThisInvoice();
        }
        // Overpayment within 1 is treated as rounding; below −1 the user must confirm before
        // doSave runs.
        double remain = remaining();
        if (remain < -1) {
            new AlertDialog.Builder(this)
                    .setMessage("دریافتی شما " + money(-remain)
                            + " ریال از مانده این فاکتور بیشتر است. ثبت شود؟")
                    .setPositiveButton("بله، ثبت شود", (d, w) -> doSave(status))
                    .setNegativeButton(R.string.dispatch_cancel, null)
                    .show();
            return;
        }
        doSave(status);
    }

    private void doSave(int status) {
        // With replace set in edit mode, the receipts sent here take the place of the saved ones;
        // otherwise only the receipts added in this session are sent.
        DispatchModels.DeliverRequest req = new DispatchModels.DeliverRequest();
        req.status = status;
        req.replace = editMode;
        // In edit mode this list replaces the receipts saved before.
        req.receipts.addAll(newReceipts);

        DispatchModels.Delivery d = new DispatchModels.Delivery();
        // When no last location is known, lat and lng keep their default values.
        double[] loc = GeoUtils.lastKnownLocation(this);
        if (loc != null) {
            d.lat = loc[0];
            d.lng = loc[1];
        }
        d.note = txtNote.getText().toString().trim();
        req.delivery = d;

        // Both parts are summed, so the saved return amount includes lines from other invoices
        // even though they do not reduce this invoice's remaining amount.
        double returnSum = returnThis() + returnOther();
        // When lines remain they are sent as the return document; when none remain but a return
        // was saved before, an empty document with amount 0 is sent to clear it; otherwise no
        // return fields are set.
        if (!returnLines.isEmpty()) {
            DispatchModels.ReturnDoc ret = new DispatchModels.ReturnDoc();
            ret.amount = returnSum;
            ret.rows = new ArrayList<>(returnLines);
            req.returnFactor = GSON.toJsonTree(ret);
            req.returnAmount = returnSum;
        } else if ((row.returnAmount > 0
                || (row.returnFactor != null && !row.returnFactor.isJsonNull()))) {
            // All return lines were removed: the previously saved return is cleared.
            DispatchModels.ReturnDoc ret = new DispatchModels.ReturnDoc();
            req.returnFactor = GSON.toJsonTree(ret);
            req.returnAmount = 0d;
        }

        // Double-click protection: disable the button until the process completes.
        View btnSave = findViewById(R.id.dsf_btn_save);
        // The callback does not enable the button again; after the toast, offerNextStop either
        // finishes the screen or shows a dialog whose every outcome finishes it.
        btnSave.setEnabled(false);

        // The toast shows the error text when there is one, otherwise a sent-to-server message;
        // either way the flow goes on to the next stop.
        repo.deliver(row, req, (local, error) -> {
            Toast.makeText(this, error == null
                            ? "ثبت و برای سرور ارسال شد"
                            : error,
                    Toast.LENGTH_LONG).show();
            offerNextStop();
        });
    }

    /** After saving, offers navigation to the next stop on the route. */
    private void offerNextStop() {
        // Takes the first stop of the day's rebuilt route whose id differs from this row.
        DispatchModels.DispatchFactor next = null;
        for (DispatchModels.DispatchFactor r : DispatchRoute.build(this,
                repo.store().loadList(DispatchRepository.dayOf(row))).routeStops) {
            if (r.id != row.id) {
                next = r;
                break;
            }
        }
        // With no other stop the screen simply closes.
        if (next == null) {
            finish();
            return;
        }
        double[] loc = next.location();
        NavLauncher.NavApp app = NavLauncher.preferredApp(this);
        DispatchModels.DispatchFactor finalNext = next;
        AlertDialog.Builder b = new AlertDialog.Builder(this)
                .setTitle(R.string.dispatch_nav_continue)
                .setMessage(next.customerName
                        + (next.address().isEmpty() ? "" : ("\n" + next.address())));
        // The button names the preferred navigation app when one is set; without a stored location
        // only a toast is shown, and the screen finishes in every branch, including cancel.
        b.setPositiveButton(app == null
                        ? getString(R.string.dispatch_navigate)
                        : getString(R.string.dispatch_nav_next_with, app.label),
                (d, w) -> {
                    if (loc == null) {
                        Toast.makeText(this, "موقعیت مشتری در حسابداری ثبت نشده است", Toast.LENGTH_LONG).show();
                    } else {
                        NavLauncher.navigateTo(this, loc[0], loc[1], finalNext.customerName);
                    }
                    finish();
                });
        b.setNegativeButton("بعداً", (d, w) -> finish());
        b.setOnCancelListener(d -> finish());
        b.show();
    }

    //----------------------------
    // Helpers
    //----------------------------

    /**
     * Opens the app's own keypad for entering an amount. The entered
     * amount is written to the target field.
     */
    private void openKeypad(String title, EditText target) {
        // The field's current value, cut to a whole number, seeds the keypad; a confirmed non-null
        // result replaces the field text.
        double current = parse(target.getText().toString());
        FragmentDialogKeypad keypad = new FragmentDialogKeypad(title,
                String.valueOf((long) current));
        keypad.SetonResultLisener((result, value) -> {
            if (result && value != null) target.setText(String.valueOf(value));
        });
        keypad.show(getSupportFragmentManager(), "dispatchKeypad");
    }

    private void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Null counts as empty and surrounding spaces are ignored, so null and a string of spaces
     * match.
     */
    private static boolean same(String a, String b) {
        String x = a == null ? "" : a.trim();
        String y = b == null ? "" : b.trim();
        return x.equals(y);
    }

    /**
     * Gives an empty string for null text, so callers can use isEmpty without a null check.
     */
    private static String text(View root, int id) {
        CharSequence c = ((TextView) root.findViewById(id)).getText();
        return c == null ? "" : c.toString().trim();
    }

    /**
     * Converts digits and drops both kinds of thousands separator, with the Arabic decimal mark as
     * the point: "۱٬۲۳۴٫۵" becomes 1234.5. Any failure returns 0, which the callers reject as
     * missing.
     */
    private static double parse(String s) {
        try {
            s = toLatinDigits(s).replace(",", "").replace("٬", "")
                    .replace("٫", ".");
            return Double.parseDouble(s);
        } catch (Exception ignore) {
            return 0;
        }
    }

    /** Converts Persian and Arabic-Indic digits to ASCII digits. */
    static String toLatinDigits(String s) {
        // Each digit is mapped by its offset from the range start, for example U+06F5 − U+06F0 +
        // '0' gives '5'; other characters pass through unchanged.
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c >= 0x06F0 && c <= 0x06F9) sb.append((char) (c - 0x06F0 + '0'));
            else if (c >= 0x0660 && c <= 0x0669) sb.append((char) (c - 0x0660 + '0'));
            else sb.append(c);
        }
        return sb.toString();
    }

    private static String qty(double d) {
        // Whole values print without a fraction (2.0 becomes "2"); others use Double's own text
        // (2.5 stays "2.5").
        if (d == Math.rint(d)) return String.valueOf((long) d);
        return String.format(Locale.US, "%s", d);
    }

    /** Receipt kind for the checked radio: 1 cash, 2 POS, 3 cheque, 4 card-to-card. */
    private static int kindOf(int checkedId) {
        // Any unmatched id, including the cash button and -1, maps to cash (1).
        if (checkedId == R.id.ddr_rb_pos) return 2;
        if (checkedId == R.id.ddr_rb_c2c) return 4;
        if (checkedId == R.id.ddr_rb_check) return 3;
        return 1;
    }
}
