/*
 * onCreate decides which invoice number to work on (WorkNum) and wires every button to an action.
 * Each action reads or writes the local invoice store through Factor and ExtraDataPA and then
 * calls FillData. FillData rereads the rows, head and totals and shows only the buttons that fit
 * the current status. Row-changing actions first check IsEditable. The status moves from
 * pre-invoice to registered (Register) to sent (Send, then OperationResult), and can move back
 * through BackToPreFactor and BackToNotSent. Editing a registered invoice runs StartEdit, then
 * Register (which calls SaveEdit) or CancelEdit. Stock on the device moves only for type G, with
 * the sign given by StockMultiplier.
 */
package ir.lorvavio.parsian.view.parsian;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.Interfaces.ResultOperationDeletage;
import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.ParsianUtils.Imageutils;
import ir.lorvavio.parsian.ParsianUtils.VariableBarcodeFormat;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.FactorItemsRecyBinder;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.databinding.ActivityFactordetailsBinding;
import ir.lorvavio.parsian.databinding.ContentFactordetailsBinding;
import ir.lorvavio.parsian.databinding.DialogFactordiscountBinding;
import ir.lorvavio.parsian.databinding.DialogFactoroperationBinding;
import ir.lorvavio.parsian.databinding.DialogFactorprintsettingBinding;
import ir.lorvavio.parsian.fragments.BarcodeScannerDialogFragment;
import ir.lorvavio.parsian.fragments.FragmentDialogSignature;
import ir.lorvavio.parsian.fragments.SelGoodDialogFragment;
import ir.lorvavio.parsian.hmodels.ExtraDataPA;
import ir.lorvavio.parsian.hmodels.NewCustomerView;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.hmodels.TitlesList;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.FactorDetails;
import ir.lorvavio.parsian.models.parsian.FactorMessage;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.PriceGood;
import ir.lorvavio.parsian.models.parsian.Telephones;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.ItemClickSupport;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.print.PrintActivity;
import ir.lorvavio.parsian.service.GetLastLocation;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Invoice editor. Extras: FactorType 100 opens a new invoice (a fresh number of FactorKind for the
 * account HCode), 101 opens the saved invoice FactorNum; newCustomer 1 marks a new-customer
 * invoice, whose details (newCustomerDetails) are kept as extra data type 103.
 * A pre-invoice (status 0) is edited in place. A registered invoice (status 2) is edited on a
 * copy under number -1 with status 4, which register writes back and cancel-edit drops.
 */
public class FactorDetailsActivity extends AppCompatActivity implements ResultOperationDeletage {

    public static final int TYPE_NEW = 100;
    public static final int TYPE_OPEN = 101;
    /**
     * There is only one edit copy per kind, because StartEdit deletes any leftover copy before
     * making a new one.
     */
    static final long EDIT_NUM = -1;
    /**
     * Request code passed to RequestOperatins, so OperationResult can ignore replies to any other
     * request.
     */
    static final int CODE_SENDFACTOR = 1204;

    ActivityFactordetailsBinding binding;
    ContentFactordetailsBinding content;
    AppSetting appSetting;
    String HCode, newCustomerDetails;
    int FactorKind, newCustomer, FactorType;
    /**
     * FactorNum is the invoice's own number; WorkNum is the number being edited (EDIT_NUM while
     * a registered invoice is edited on its copy).
     */
    long FactorNum, WorkNum;
    List<Factor> items = new ArrayList<>();
    FactorItemsRecyBinder adapter;
    /**
     * Filled only when Send must get a location fix first; otherwise CreateSendMessage receives
     * null.
     */
    Location mCurrentLocation = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFactordetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        content = ContentFactordetailsBinding.bind(binding.getRoot().findViewById(R.id.factord_content));
        setSupportActionBar(binding.factordToolbar);
        appSetting = new AppSetting(this);

        Bundle extras = getIntent().getExtras();
        // Requires the starting intent to carry extras. Each value below falls back to its default
        // when absent: a new invoice of kind 1 for account 0-0-0.
        FactorType = extras.getInt("FactorType", TYPE_NEW);
        HCode = extras.getString("HCode", "0-0-0");
        FactorKind = extras.getInt("FactorKind", 1);
        newCustomer = extras.getInt("newCustomer", 0);
        newCustomerDetails = extras.getString("newCustomerDetails", "");
        if (FactorType == TYPE_OPEN) {
            FactorNum = extras.getLong("FactorNum");
        } else {
            // A new invoice takes the store's next number for its kind; a result of 0 or below
            // starts numbering at 1.
            FactorNum = Factor.with(this).getNewFactorNum(FactorKind);
            if (FactorNum <= 0)
                FactorNum = 1;
        }
        // Both numbers start equal; only StartEdit moves WorkNum to EDIT_NUM, and SaveEdit and
        // CancelEdit move it back.
        WorkNum = FactorNum;
        // SelGoodDialogFragment marks the rows of a new-customer invoice with IO 10 by this flag.
        appSetting.setFlagNewCustomer(newCustomer);
        if (newCustomer == 1 && newCustomerDetails != null && !newCustomerDetails.isEmpty()) {
            ExtraDataPA extra = ExtraDataPA.with(this);
            // Checked first, so reopening the same new-customer invoice does not store its details
            // a second time.
            if (extra.getExtraData(RowID(FactorNum), ExtraDataPA.CHECKS_IN_NEWCUSTOMER_TYPE) == null) {
                ExtraDataPA row = new ExtraDataPA();
                row.setRowID(RowID(FactorNum));
                row.setType(ExtraDataPA.CHECKS_IN_NEWCUSTOMER_TYPE);
                row.setData(newCustomerDetails);
                extra.insert(row);
            }
        }

        GlobalUtils.setupLinerRecycler(content.factorListfactor, this);
        // A tap edits the row and a long press asks to delete it. Both handlers check the position
        // against items, which FillData refreshes.
        ItemClickSupport.addTo(content.factorListfactor).setOnItemClickListener((recyclerView, position, v) -> EditRow(position));
        ItemClickSupport.addTo(content.factorListfactor).setOnItemLongClickListener((recyclerView, position, v) -> {
            DeleteRow(position);
            return true;
        });

        binding.factordFab.setOnClickListener(v -> AddGoods());
        content.factordBtnAddgood.setOnClickListener(v -> AddGoods());
        content.factordBtnOperation.setOnClickListener(v -> ShowOperations());
        content.factordBtnDate.setOnClickListener(v -> ChangeDate());
        // Toggles the totals panel between shown and hidden.
        content.factordBtnSeedetails.setOnClickListener(v -> content.factordLayoutSumend.setVisibility(
                content.factordLayoutSumend.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        content.factorBtnRegister.setOnClickListener(v -> Register(false));
        content.factorBtnFastsend.setOnClickListener(v -> Register(true));
        content.factorBtnSendserver.setOnClickListener(v -> Send());
        content.factorBtnNosendserver.setOnClickListener(v -> BackToPreFactor());
        content.factorBtnUndo.setOnClickListener(v -> BackToNotSent());
        content.factorBtnPrint.setOnClickListener(v -> Print());
        content.factorBtnDeletefactor.setOnClickListener(v -> DeleteFactor());
        // CancelEdit acts only while on the copy; FillData then shows the registered invoice
        // again.
        content.factorBtnCanceledit.setOnClickListener(v -> {
            CancelEdit();
            FillData();
        });
        // Scanned codes go through the same AddByBarcode as codes typed into the field.
        content.factordBtnCamerabarcode.setOnClickListener(v -> {
            if (!IsEditable()) {
                GlobalUtils.alert(GlobalUtils.NoAccessFactor, this);
                return;
            }
            BarcodeScannerDialogFragment scanner = new BarcodeScannerDialogFragment();
            scanner.setBarcodeScanListener(new BarcodeScannerDialogFragment.BarcodeScanListener() {
                @Override
                public void onBarcodeScanned(String result) {
                    AddByBarcode(result);
                }

                @Override
                public void onScanCancelled() {
                }
            });
            scanner.show(getSupportFragmentManager(), "barcode");
        });
        content.factdTxtBarcode.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the keyboard's done or search action, or a hardware Enter on key down only,
            // so one press adds one line. The field is then cleared for the next code.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                AddByBarcode(content.factdTxtBarcode.getText().toString());
                content.factdTxtBarcode.setText("");
                return true;
            }
            return false;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lines are added in ListGoodActivity, so the invoice is reread on every return.
        FillData();
    }

    @Override
    public void onBackPressed() {
        if (binding.factordDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.factordDrawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        // Leaving while on the copy would keep the copy in the store. Yes drops the copy and
        // closes the screen; no stays here.
        if (WorkNum == EDIT_NUM) {
            PromptDialog.With(this).promptAlertDialog(getString(R.string.txt_warning),
                    "تغییرات ویرایش ذخیره نشده است، از ویرایش خارج می شوید؟", 2, 1, new PromptDialog.setOnDialogAlertResult() {
                        @Override
                        public void onResultYES() {
                            CancelEdit();
                            finish();
                        }

                        @Override
                        public void onResultNO() {
                        }

                        @Override
                        public void onResultOK() {
                        }
                    });
            return;
        }
        super.onBackPressed();
    }

    /**
     * Extra data key of an invoice: the digits of the number followed by the kind's.
     */
    int RowID(long num) {
        // Example: number 25 of kind 1 gives "251", which is 251; EDIT_NUM (-1) of kind 1 gives
        // "-11", which is -11. The joined digits must fit in an int, or Integer.valueOf throws
        // NumberFormatException.
        return Integer.valueOf("" + num + FactorKind);
    }

    int Status() {
        // Reads the status of WorkNum, so while editing this is the copy's STATUS_EDIT, not the
        // status of the registered invoice.
        return Factor.with(this).getFactorStatus(WorkNum, FactorKind);
    }

    boolean IsEditable() {
        int s = Status();
        return s == Factor.STATUS_NotRegisterd || s == Factor.STATUS_EDIT;
    }

    /**
     * Goods stock multiplier of a registration, as Factor.SetRegisterFactor uses it: a sale takes
     * the count out of stock, a purchase puts it in.
     */
    int StockMultiplier() {
        // Any other kind gives 0, so SetRegisterFactor moves no stock for it.
        if (FactorKind == 1) return -1;
        if (FactorKind == 2) return 1;
        return 0;
    }

    /**
     * Stock is kept on the device only for van sale (type G), as Factor.deleteFactor does.
     */
    boolean KeepsStock() {
        return appSetting.GetType().equals("G");
    }

    public void FillData() {
        Factor f = Factor.with(this);
        // Everything below reads WorkNum, so during an edit the screen shows the copy's rows, head
        // and totals.
        items = f.getAllFactorItems(WorkNum, FactorKind);
        int status = Status();
        Factor head = f.getFactorHead(WorkNum, FactorKind);

        String kindTitle = "";
        try {
            // The title comes from category 10 of TitlesList. Any exception, such as a missing
            // item, falls back to GlobalUtils' title for the kind.
            TitlesList.with(this);
            kindTitle = TitlesList.getInstance().getItemByCatCode(10, FactorKind).getTitle();
        } catch (Exception e) {
            kindTitle = GlobalUtils.GetFactorKindTitle(this, FactorKind);
        }
        setTitle(kindTitle + " " + FactorNum);

        // Header: customer, date and state
        Hesab hesab = Hesab.with(this).GetHesabByHCode(HCode);
        String name = hesab.getHesabName();
        // The name from the new-customer JSON replaces the account name only when it decodes
        // successfully.
        if (newCustomer == 1 && newCustomerDetails != null && !newCustomerDetails.isEmpty()) {
            NewCustomerView nc = NewCustomerView.With().DecodeFromJson(newCustomerDetails);
            if (nc.DecodeSuccess)
                name = "مشتری جدید-" + nc.Name;
        }
        content.factorTxtHname.setText(name);
        String address = Telephones.with(this).getTelephones(HCode).getAddress();
        content.factorTxtAddress.setText(address == null ? "" : address);
        content.factorTxtRemain.setText("مانده: " + GlobalUtils.GetRemain(hesab.getRemain(), 1, this));
        content.factorTxtCreadit.setText("اعتبار: " + GlobalUtils.GetCurrecncyMoney(hesab.getMaxCredit()));
        // When no head row is found, today's Shamsi date and the current time are shown instead.
        if (head != null) {
            content.factorTxtDate.setText(SelDate.CorrectDateSlashes(head.getFactor_Date()));
            content.factorTxtTime.setText(head.getFactor_Time());
        } else {
            content.factorTxtDate.setText(DateTimeUtils.GetShamsiDate());
            content.factorTxtTime.setText(DateTimeUtils.GetTime());
        }
        String statusTitle;
        switch (status) {
            case Factor.STATUS_Registerd:
                statusTitle = getString(R.string.txt_registered);
                break;
            case Factor.STATUS_Sended:
                statusTitle = getString(R.string.txt_sended);
                break;
            case Factor.STATUS_EDIT:
                statusTitle = "در حال ویرایش";
                break;
            case Factor.STATUS_Backed:
                statusTitle = "برگشت خورده";
                break;
            default:
                statusTitle = getString(R.string.pre_factor);
        }
        content.factordTxtStatus.setText(kindTitle + " - " + statusTitle);

        // Lines
        adapter = new FactorItemsRecyBinder(this, items);
        content.factorListfactor.setAdapter(adapter);

        // Totals
        FactorDetails fd = new FactorDetails(this);
        // CalcFactorDetails fills the public total fields that the lines below read, so it has to
        // run first.
        fd.CalcFactorDetails(WorkNum, FactorKind);
        content.txtSumcount.setText("تعداد اقلام: " + items.size() + " - جمع تعداد: " + GlobalUtils.RoundString(f.getFactorSumCount(WorkNum, FactorKind)));
        content.txtSumkol.setText(getString(R.string.txt_sumkol) + ": " + GlobalUtils.GetCurrecncyMoney(fd.sumkol));
        content.txtDiscountValue.setText(getString(R.string.txt_discount) + ": " + GlobalUtils.GetCurrecncyMoney(fd.discountkala));
        content.txtDiscountcheck.setText("ارزش افزوده: " + GlobalUtils.GetCurrecncyMoney(fd.vatRows)
                + " - عوارض: " + GlobalUtils.GetCurrecncyMoney(fd.avarezRows)
                + " - سایر مالیات: " + GlobalUtils.GetCurrecncyMoney(fd.taxAmountValueRows));
        content.txtPure.setText(getString(R.string.factord_factorpure) + ": " + GlobalUtils.GetCurrecncyMoney(fd.PureFactorValue));
        content.txtEnd.setText("دریافتی: " + GlobalUtils.GetCurrecncyMoney(fd.Dadeh));
        content.txtMandehfactor.setText("مانده فاکتور: " + GlobalUtils.GetCurrecncyMoney(fd.RemainFactor));

        // Operations that fit the state
        boolean editable = status == Factor.STATUS_NotRegisterd || status == Factor.STATUS_EDIT;
        boolean editing = WorkNum == EDIT_NUM;
        content.factdLayoutRegister.setVisibility(editable ? View.VISIBLE : View.GONE);
        // Fast send is hidden on the copy, because Send refuses to act unless WorkNum equals
        // FactorNum.
        content.factordLayoutFastsend.setVisibility(editable && !editing ? View.VISIBLE : View.GONE);
        content.factdLayoutCanceledit.setVisibility(editing ? View.VISIBLE : View.GONE);
        content.factdLayoutSendserver.setVisibility(status == Factor.STATUS_Registerd ? View.VISIBLE : View.GONE);
        content.factdLayoutNosendserver.setVisibility(status == Factor.STATUS_Registerd ? View.VISIBLE : View.GONE);
        content.factdLayoutNosend.setVisibility(status == Factor.STATUS_Sended ? View.VISIBLE : View.GONE);
        content.factdLayoutPrint.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        // Delete is hidden on the copy because DeleteFactor works on FactorNum. It is also hidden
        // with no lines, which keeps factor.get(0) in DeleteFactor within range.
        content.factdLayoutDelete.setVisibility(!items.isEmpty() && !editing ? View.VISIBLE : View.GONE);
        content.factordBtnAddgood.setEnabled(editable);
        binding.factordFab.setVisibility(editable ? View.VISIBLE : View.GONE);
        content.factdTxtBarcode.setEnabled(editable);
    }

    void AddGoods() {
        if (!IsEditable()) {
            GlobalUtils.alert(GlobalUtils.NoAccessFactor, this);
            return;
        }
        Intent intent = new Intent(this, ListGoodActivity.class);
        intent.putExtra("HCode", HCode);
        // Passes WorkNum, so while editing the new lines go onto the copy. onResume rereads the
        // invoice on return.
        intent.putExtra("FactorNum", WorkNum);
        intent.putExtra("FactorKind", FactorKind);
        startActivity(intent);
    }

    void AddByBarcode(String barcode) {
        if (barcode == null || barcode.trim().isEmpty())
            return;
        if (!IsEditable()) {
            GlobalUtils.alert(GlobalUtils.NoAccessFactor, this);
            return;
        }
        // A variable (weight / count) barcode of the saved format carries the good's barcode and
        // the count.
        VariableBarcodeFormat.Result variable = VariableBarcodeFormat.load(appSetting).parse(barcode);
        // parse returns null for a code that is not in the saved variable format; the trimmed text
        // itself is then looked up.
        Goods good = Goods.with(this).getGoodsByBarcode(variable != null ? variable.GoodBarcode : barcode.trim());
        if (good == null) {
            MyToast.makeText(this, "کالایی با این بارکد پیدا نشد", MyToast.LENGTH_SHORT);
            return;
        }
        // The dialog's callback rereads the invoice. StartCount carries the variable code's
        // quantity, or 0 for a plain barcode.
        SelGoodDialogFragment line = new SelGoodDialogFragment(HCode, WorkNum, good.getCode(), 0, -1, 0, FactorKind,
                Message -> FillData());
        line.StartCount = variable != null ? variable.Quantity : 0;
        line.show(getSupportFragmentManager(), "selgood");
    }

    void EditRow(int position) {
        if (position < 0 || position >= items.size())
            return;
        if (!IsEditable()) {
            GlobalUtils.alert(GlobalUtils.NoAccessFactor, this);
            return;
        }
        Factor row = items.get(position);
        // Same dialog as AddByBarcode, but given 1 and the row's ID in place of 0 and -1, so it
        // opens the existing line.
        new SelGoodDialogFragment(HCode, WorkNum, row.getGoodsCode(), 1, row.getID(), 0, FactorKind,
                Message -> FillData()).show(getSupportFragmentManager(), "selgood");
    }

    void DeleteRow(int position) {
        if (position < 0 || position >= items.size())
            return;
        if (!IsEditable()) {
            GlobalUtils.alert(GlobalUtils.NoAccessFactor, this);
            return;
        }
        final Factor row = items.get(position);
        String goodName = Goods.with(this).getGoodsByCode(row.getGoodsCode()).getCName();
        PromptDialog.With(this).promptAlertDialog(getString(R.string.txt_warning),
                "ردیف " + goodName + " حذف شود؟", 2, 1, new PromptDialog.setOnDialogAlertResult() {
                    @Override
                    public void onResultYES() {
                        // Deletes by row ID, so this works on whichever invoice the row belongs
                        // to, copy or original.
                        Factor.with(FactorDetailsActivity.this).deleteFactorRow(row.getID());
                        FillData();
                    }

                    @Override
                    public void onResultNO() {
                    }

                    @Override
                    public void onResultOK() {
                    }
                });
    }

    void ChangeDate() {
        // Also refused when there are no lines. The date is stored through the head, which
        // onResult rereads and skips if it is missing.
        if (!IsEditable() || items.isEmpty()) {
            GlobalUtils.alert(GlobalUtils.NoAccessFactor, this);
            return;
        }
        // A result of 0 from the access check stops the change.
        if (GlobalUtils.CheckLevel(GlobalUtils.AccessChangeDateFactorAndRequest, true, this) == 0)
            return;
        new PromptDialog().promptSingleDateForResult(getString(R.string.txt_warning), getString(R.string.msg_selectdate), new PromptDialog.DialogInputDateInterface() {
            @Override
            public void onResult(SelDate selDate) {
                Factor head = Factor.with(FactorDetailsActivity.this).getFactorHead(WorkNum, FactorKind);
                if (head == null)
                    return;
                // Only the date changes. Every other head field is passed back unchanged from the
                // head just read.
                SaveDetails(head, head.getDes(), SelDate.CorrectDateDash(selDate.getSDate()));
                FillData();
            }

            @Override
            public void onCancel() {
            }
        }, this);
    }

    void SaveDetails(Factor head, String des, String date) {
        // SetDetails rewrites all these head fields together, so callers must pass the current
        // values of the fields they want to keep.
        Factor.with(this).SetDetails(des, head.getDaryaft_Hand(), head.getDaryaft_Bank(), head.getDealTasvieh(),
                WorkNum, head.getLatLong(), FactorKind, date, head.getBankCode(), head.getSandoghCode());
    }

    /**
     * Registers the invoice (pre-invoice to registered, or the edited copy back onto the invoice).
     * An invoice without lines is refused. With andSend the registered invoice is sent at once.
     */
    void Register(boolean andSend) {
        Factor f = Factor.with(this);
        // Rows are reread instead of taken from items, so lines added since the last FillData
        // count toward the empty check.
        items = f.getAllFactorItems(WorkNum, FactorKind);
        if (items.isEmpty()) {
            GlobalUtils.alert(getString(R.string.invoices_msg_emptyfactor), this);
            return;
        }
        // On the copy, registering means writing the edit back. Otherwise only a pre-invoice can
        // be registered; any other status returns without a message.
        if (WorkNum == EDIT_NUM) {
            SaveEdit();
        } else {
            if (Status() != Factor.STATUS_NotRegisterd)
                return;
            f.ChangeStatus(Factor.STATUS_Registerd, FactorNum, FactorKind);
            // Stock moves after the status change. Example: a kind 1 line of 3 units, multiplier
            // -1, lowers stock by 3.
            if (KeepsStock())
                f.SetRegisterFactor(FactorNum, FactorKind, StockMultiplier());
        }
        MyToast.makeText(this, getString(R.string.msg_savesuccess), MyToast.LENGTH_SHORT);
        FillData();
        // Send runs after FillData, so its own status check sees the registered state.
        if (andSend)
            Send();
    }

    void StartEdit() {
        Factor f = Factor.with(this);
        // Removes any copy left over from an unfinished edit, along with its extra data, so
        // CopyFactor writes into an empty slot.
        f.delete(EDIT_NUM, FactorKind);
        ExtraDataPA.with(this).deleteEditExtra();
        f.CopyFactor(FactorNum, EDIT_NUM, FactorKind, Factor.STATUS_EDIT);
        // Copies the extra data (signature, new-customer details) from the invoice's key to the
        // copy's; for number 25 of kind 1, from 251 to -11.
        ExtraDataPA.with(this).CopyExtraData(RowID(FactorNum), EDIT_NUM, FactorKind);
        WorkNum = EDIT_NUM;
        FillData();
    }

    void SaveEdit() {
        Factor f = Factor.with(this);
        // deleteFactor gives the stock of the registered invoice back (type G) and drops its rows
        // and its extra data; the copy's extra data is then copied back under the invoice's key.
        f.deleteFactor(f.getAllFactorItems(FactorNum, FactorKind));
        // Writes the copy back under the invoice's number with registered status.
        f.CopyFactor(EDIT_NUM, FactorNum, FactorKind, Factor.STATUS_Registerd);
        ExtraDataPA.with(this).CopyExtraData(RowID(EDIT_NUM), FactorNum, FactorKind);
        // The copy and its extra data are removed only after being written back, leaving one
        // invoice under FactorNum.
        f.delete(EDIT_NUM, FactorKind);
        ExtraDataPA.with(this).deleteEditExtra();
        WorkNum = FactorNum;
        // Takes stock again for the new lines after deleteFactor gave back the old ones. Example:
        // 5 units sold before the edit and 3 after: +5, then -3.
        if (KeepsStock())
            f.SetRegisterFactor(FactorNum, FactorKind, StockMultiplier());
    }

    void CancelEdit() {
        if (WorkNum != EDIT_NUM)
            return;
        Factor.with(this).delete(EDIT_NUM, FactorKind);
        ExtraDataPA.with(this).deleteEditExtra();
        WorkNum = FactorNum;
    }

    /**
     * A registered, unsent invoice goes back to pre-invoice, with its stock given back (type G).
     */
    void BackToPreFactor() {
        if (Status() != Factor.STATUS_Registerd)
            return;
        if (GlobalUtils.CheckLevel(GlobalUtils.AccessBackFactor, true, this) == 0)
            return;
        PromptDialog.With(this).promptAlertDialog(getString(R.string.txt_warning), getString(R.string.msg_sureoperation), 2, 1, new PromptDialog.setOnDialogAlertResult() {
            @Override
            public void onResultYES() {
                Factor f = Factor.with(FactorDetailsActivity.this);
                // The negated multiplier reverses Register's movement, so a kind 1 invoice gives
                // its units back to stock before becoming a pre-invoice again.
                if (KeepsStock())
                    f.SetRegisterFactor(FactorNum, FactorKind, -StockMultiplier());
                f.ChangeStatus(Factor.STATUS_NotRegisterd, FactorNum, FactorKind);
                FillData();
            }

            @Override
            public void onResultNO() {
            }

            @Override
            public void onResultOK() {
            }
        });
    }

    /**
     * A sent invoice is marked registered again, so it can be sent once more (it keeps its serial).
     */
    void BackToNotSent() {
        if (Status() != Factor.STATUS_Sended)
            return;
        if (GlobalUtils.CheckLevel(GlobalUtils.AccessNosendedserver, true, this) == 0)
            return;
        PromptDialog.With(this).promptAlertDialog(getString(R.string.txt_warning), getString(R.string.msg_sureoperation), 2, 1, new PromptDialog.setOnDialogAlertResult() {
            @Override
            public void onResultYES() {
                Factor.with(FactorDetailsActivity.this).ChangeStatus(Factor.STATUS_Registerd, FactorNum, FactorKind);
                FillData();
            }

            @Override
            public void onResultNO() {
            }

            @Override
            public void onResultOK() {
            }
        });
    }

    /**
     * Sends the registered invoice as FactorActivity does: level 159 needs the work day started,
     * level 160 a location fix.
     */
    void Send() {
        // Does nothing on the copy or for any status other than registered.
        if (WorkNum != FactorNum || Status() != Factor.STATUS_Registerd)
            return;
        // When level 160 is set a fix is needed first. With this Activity as context a progress
        // dialog is shown, and result 0 is GetLastLocation.RESULT_OK.
        if (GlobalUtils.CheckLevel(160) == 1) {
            new GetLastLocation(this, true).SetonResultLisener((res, location) -> {
                if (res == 0) {
                    mCurrentLocation = location;
                    if (CheckSend())
                        SendFactor();
                } else {
                    GlobalUtils.alert("امکان ارسال فاکتور وجود ندارد مکان یاب گوشی خود را روشن کنید و مجددا اقدام به ثبت فاکتور نمایید", this);
                }
            });
        } else if (CheckSend()) {
            SendFactor();
        }
    }

    boolean CheckSend() {
        // Refuses only when the StartWork level applies and the stored work status is 0.
        if (GlobalUtils.CheckLevel(GlobalUtils.StartWork) == 1 && appSetting.GetWorkStatus() == 0) {
            GlobalUtils.alert("امکان ارسال فاکتور وجود ندارد حالت شروع به کار را فعال کنید و مجددا اقدام به ثبت فاکتور نمایید", this);
            return false;
        }
        return true;
    }

    void SendFactor() {
        try {
            Factor factor = new Factor(this);
            // A serial of "0" means none has been assigned yet. One is generated once and kept
            // when the invoice is sent again later.
            if (factor.getSerialFactor(FactorNum, FactorKind).equals("0"))
                factor.updateSerialFactor(FactorNum, FactorKind, factor.SerialGenerator(FactorNum, FactorKind));
            FactorMessage msg = factor.CreateSendMessage(FactorNum, FactorKind, mCurrentLocation);
            if (msg == null) {
                MyToast.makeText(this, getString(R.string.msg_error), MyToast.LENGTH_SHORT);
                return;
            }
            // The reply arrives in this activity's OperationResult under CODE_SENDFACTOR; the last
            // argument carries the number and kind as text.
            new RequestOperatins(this, msg.JSONMEssage().toString(), 1, appSetting.getSendMessageFactor_URL2(), this,
                    CODE_SENDFACTOR, FactorNum + "," + FactorKind).execute("");
        } catch (Exception e) {
            e.printStackTrace();
            MyToast.makeText(this, getString(R.string.msg_error), MyToast.LENGTH_SHORT);
        }
    }

    @Override
    public void OperationResult(Response response, int requestcode, Object obj) {
        if (requestcode != CODE_SENDFACTOR)
            return;
        try {
            if (response.Status == 0) {
                // The reply is compressed JSON carrying the invoice's ServerID.
                JSONObject reply = new JSONObject(Compressing.decompress(response.Message));
                Factor factor = new Factor(this);
                // The ServerID is stored before the status changes. A reply without ServerID
                // throws first, so the invoice stays registered and an error toast is shown.
                factor.updateServerID(FactorNum, FactorKind, reply.getString("ServerID"));
                factor.ChangeStatus(Factor.STATUS_Sended, FactorNum, FactorKind);
                MyToast.makeText(this, "فاکتور شماره " + FactorNum + " ارسال شد", MyToast.LENGTH_SHORT);
            } else {
                MyToast.makeText(this, "فاکتور شماره " + FactorNum + " " + response.Message, MyToast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyToast.makeText(this, "خطایی حین انجام عملیات رخ داده است", MyToast.LENGTH_SHORT);
        }
        // Runs after every outcome, so the buttons match whatever status the invoice now has.
        FillData();
    }

    /**
     * Hands the invoice to PrintActivity (Type 100 with its number and kind).
     */
    void Print() {
        if (items.isEmpty())
            return;
        if (GlobalUtils.CheckLevel(GlobalUtils.AccessPrint, true, this) == 0)
            return;
        // Printing a pre-invoice is blocked when the CannotPishFactorPrint level is set.
        if (Status() == Factor.STATUS_NotRegisterd && GlobalUtils.CheckLevel(GlobalUtils.CannotPishFactorPrint) == 1) {
            GlobalUtils.alert("چاپ پیش فاکتور مجاز نیست", this);
            return;
        }
        // Updates the print count with -1 before opening PrintActivity. Passes WorkNum, so on the
        // copy the copy is printed.
        Factor.with(this).UpdatePrintCount(WorkNum, FactorKind, -1);
        Intent intent = new Intent(this, PrintActivity.class);
        intent.putExtra("Type", 100);
        intent.putExtra("FactorNum", WorkNum);
        intent.putExtra("FactorKind", FactorKind);
        startActivity(intent);
    }

    /**
     * Deletes the invoice; a sent one is also deleted on the server with level 212, as
     * FactorActivity does.
     */
    void DeleteFactor() {
        if (GlobalUtils.CheckLevel(GlobalUtils.AccessDeleteFactor, true, this) == 0)
            return;
        PromptDialog.With(this).promptAlertDialog(getString(R.string.txt_warning), getString(R.string.msg_suredelete), 2, 1, new PromptDialog.setOnDialogAlertResult() {
            @Override
            public void onResultYES() {
                final List<Factor> factor = Factor.with(FactorDetailsActivity.this).getAllFactorItems(FactorNum, FactorKind);
                // The server is involved only for a sent invoice when the level allows it. The
                // local rows are deleted, and the screen closed, only after the server answers 0.
                if (GlobalUtils.CheckLevel(GlobalUtils.AccessDeleteFactorFromServer) > 0 && Status() == Factor.STATUS_Sended) {
                    try {
                        JSONArray array = new JSONArray();
                        array.put(factor.get(0).getServerID());
                        JSONObject listjs = new JSONObject();
                        listjs.put("list", array.toString());
                        // The reply is handled by the listener set here, with request code 0, not
                        // by OperationResult.
                        new RequestOperatins(null, listjs.toString(), 1, appSetting.DeleteAllFactors_URL(), FactorDetailsActivity.this, 0, "")
                                .SetonResultHttpListenner((response, requestcode, o) -> {
                                    if (response.Status == 0) {
                                        Factor.with(FactorDetailsActivity.this).deleteFactor(factor);
                                        finish();
                                    } else {
                                        MyToast.makeText(FactorDetailsActivity.this, response.Message, MyToast.LENGTH_SHORT);
                                    }
                                });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // Otherwise the invoice is deleted only locally and the screen closes.
                    Factor.with(FactorDetailsActivity.this).deleteFactor(factor);
                    finish();
                }
            }

            @Override
            public void onResultNO() {
            }

            @Override
            public void onResultOK() {
            }
        });
    }

    void ShowOperations() {
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        DialogFactoroperationBinding op = DialogFactoroperationBinding.inflate(getLayoutInflater());
        dialog.setContentView(op.getRoot());
        boolean editable = IsEditable();
        int status = Status();
        // Discount and description need an editable invoice with lines. Edit needs a registered
        // invoice not already on its copy. Signature needs lines. Print settings are always
        // offered.
        if (editable && !items.isEmpty())
            AddOperation(op, dialog, "تخفیف فاکتور", this::ShowDiscountDialog);
        if (editable && !items.isEmpty())
            AddOperation(op, dialog, "توضیحات فاکتور", this::ShowDescription);
        if (status == Factor.STATUS_Registerd && WorkNum == FactorNum)
            AddOperation(op, dialog, "ویرایش فاکتور", this::StartEdit);
        if (!items.isEmpty())
            AddOperation(op, dialog, getString(R.string.txt_signature), this::ShowSignature);
        AddOperation(op, dialog, "تنظیمات چاپ", this::ShowPrintSetting);
        dialog.show();
    }

    void AddOperation(DialogFactoroperationBinding op, Dialog dialog, String title, Runnable action) {
        MaterialButton button = new MaterialButton(this);
        button.setText(title);
        // Closes the menu before running the action, so the action's own dialog is not left under
        // it.
        button.setOnClickListener(v -> {
            dialog.dismiss();
            action.run();
        });
        op.dfoLayout.addView(button);
    }

    void ShowDescription() {
        final Factor head = Factor.with(this).getFactorHead(WorkNum, FactorKind);
        if (head == null)
            return;
        String def = head.getDes() == null || head.getDes().isEmpty() ? "Null" : head.getDes();
        PromptDialog.With(this).promptInputDialog("توضیحات فاکتور", def, 0, 0, true, new PromptDialog.setOnDialogInputResult() {
            @Override
            public void onResultInput(String Input) {
                // Keeps the head's current date; only the description changes.
                SaveDetails(head, Input, head.getFactor_Date());
                FillData();
            }

            @Override
            public void onResultCancel() {
            }
        });
    }

    /**
     * Factor-level discount: a percent, or an amount (above 100) spread over the lines by
     * Factor.ChangeDiscountRows. The value is kept in FDiscont.
     */
    void ShowDiscountDialog() {
        if (GlobalUtils.CheckLevel(GlobalUtils.AccessFDiscount, true, this) == 0)
            return;
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        final DialogFactordiscountBinding d = DialogFactordiscountBinding.inflate(getLayoutInflater());
        dialog.setContentView(d.getRoot());
        final Factor f = Factor.with(this);
        final FactorDetails fd = new FactorDetails(this);
        fd.CalcFactorDetails(WorkNum, FactorKind);
        final double sum = fd.sumkol;
        // A cap of 0 (the default when the level has no value) means no limit on the discount.
        final double maxPercent = GlobalUtils.GetValueLevelDouble(GlobalUtils.AccessFDiscount, 0.0);
        Factor head = f.getFactorHead(WorkNum, FactorKind);
        double current = head == null ? 0 : head.getFDiscont();
        d.dfdTxtDumkol.setText(getString(R.string.txt_sumkol) + ": " + GlobalUtils.GetCurrecncyMoney(sum));
        d.dfdTxtFdiscount.setText(getString(R.string.txt_discount) + ": " + (current > 100 ? GlobalUtils.GetCurrecncyMoney(current) : GlobalUtils.formatDouble(current) + "%"));
        if (maxPercent > 0)
            d.dfdTxtLimit.setText("سقف مجاز تخفیف: " + GlobalUtils.formatDouble(maxPercent) + "%");
        else
            d.dfdTxtLimit.setVisibility(View.GONE);
        // A stored value up to 100 is shown as a percent and a larger one as an amount, matching
        // how ChangeDiscountRows reads it.
        d.radioPercent.setChecked(current <= 100);
        d.radioMoney.setChecked(current > 100);
        if (current > 0)
            d.dfdTxtMoneydiscount.setText(GlobalUtils.formatDouble(current));
        // Example: a sum of 2,000,000 with 10 in percent mode takes 200,000 off and shows
        // 1,800,000; with 300,000 in amount mode it shows 1,700,000.
        final Runnable showRemain = () -> {
            double v = ParseDouble(d.dfdTxtMoneydiscount.getText().toString());
            double amount = d.radioPercent.isChecked() ? sum * v / 100 : v;
            d.dfdTxtMandehdis.setText("جمع بعد از تخفیف: " + GlobalUtils.GetCurrecncyMoney(sum - amount));
        };
        showRemain.run();
        d.dfdTxtMoneydiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showRemain.run();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        d.radioGroup.setOnCheckedChangeListener((group, checkedId) -> showRemain.run());
        d.dfdBtnCalc.setOnClickListener(v -> GlobalUtils.RunCalculatoe(this));
        d.dfdBtnCancelfdiscount.setOnClickListener(v -> {
            // Clears both the stored value and the per-row discounts.
            f.ChangeFDiscount(0, WorkNum, FactorKind);
            f.ChangeDiscountRows(0, WorkNum, FactorKind, 0);
            dialog.dismiss();
            FillData();
        });
        d.dfdBtnSabt.setOnClickListener(v -> {
            double value = ParseDouble(d.dfdTxtMoneydiscount.getText().toString());
            if (value < 0) {
                MyToast.makeText(this, getString(R.string.msg_nonegativevalue), MyToast.LENGTH_SHORT);
                return;
            }
            boolean percent = d.radioPercent.isChecked();
            if (percent && value > 100) {
                MyToast.makeText(this, getString(R.string.txt_discount) + " " + getString(R.string.txt_inpossible), MyToast.LENGTH_SHORT);
                return;
            }
            // Factor.ChangeDiscountRows reads values above 100 as an amount, so a smaller amount
            // cannot be told from a percent.
            if (!percent && (value <= 100 || value > sum)) {
                MyToast.makeText(this, getString(R.string.txt_discount) + " " + getString(R.string.txt_inpossible), MyToast.LENGTH_SHORT);
                return;
            }
            // An amount is turned into a percent only to check the cap. Example: 300,000 of
            // 2,000,000 is 15%, which a 10% cap refuses.
            double asPercent = percent ? value : (sum > 0 ? value * 100 / sum : 0);
            if (maxPercent > 0 && asPercent > maxPercent) {
                GlobalUtils.alert("سقف مجاز تخفیف برای شما " + GlobalUtils.formatDouble(maxPercent) + "% می باشد", this);
                return;
            }
            f.ChangeFDiscount(value, WorkNum, FactorKind);
            // A percent goes as the second argument of ChangeDiscountRows, and an amount as the
            // fourth, with 0 in the other.
            if (percent)
                f.ChangeDiscountRows(value, WorkNum, FactorKind, 0);
            else
                f.ChangeDiscountRows(0, WorkNum, FactorKind, value);
            dialog.dismiss();
            FillData();
        });
        dialog.show();
    }

    static double ParseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            // Empty or non-numeric text counts as 0.
            return 0;
        }
    }

    /**
     * The customer's signature is kept as extra data type 104 of the invoice.
     */
    void ShowSignature() {
        // Keyed by WorkNum, so on the copy the signature is stored under the copy's key and
        // reaches the invoice when SaveEdit copies the extra data back.
        final int rowId = RowID(WorkNum);
        final ExtraDataPA extra = ExtraDataPA.with(this);
        ExtraDataPA old = extra.getExtraData(rowId, ExtraDataPA.Signstur_IN_Factor_TYPE);
        FragmentDialogSignature sig = new FragmentDialogSignature(getString(R.string.txt_signature), old == null ? "" : old.getData());
        sig.SetonResultLisener((istrue, Signature) -> {
            if (!istrue)
                return;
            // The old signature is removed first, so at most one remains; an empty signature just
            // clears it.
            extra.deleteProduct(rowId, ExtraDataPA.Signstur_IN_Factor_TYPE);
            if (!Signature.isEmpty()) {
                ExtraDataPA row = new ExtraDataPA();
                row.setRowID(rowId);
                row.setType(ExtraDataPA.Signstur_IN_Factor_TYPE);
                row.setData(Signature);
                extra.insert(row);
            }
        });
        sig.show(getSupportFragmentManager(), "signature");
    }

    void ShowPrintSetting() {
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        final DialogFactorprintsettingBinding p = DialogFactorprintsettingBinding.inflate(getLayoutInflater());
        dialog.setContentView(p.getRoot());
        p.dfpsCheckEqual.setChecked(appSetting.GetFactorPrintEqual());
        p.checkPrintOnlyEqual.setChecked(appSetting.GetFactorPrintOnlyEqual());
        p.checkShowvat.setChecked(appSetting.GetFactorWithVat());
        p.checkShowdiscountrow.setChecked(appSetting.GetShowRowDiscount());
        p.checkShowvatsrow.setChecked(appSetting.GetShowRowVats());
        p.checkImagelogo.setChecked(appSetting.GetPrintImageLogo());
        p.dfpsCheckCount.setChecked(appSetting.GetFactorPrintCount());
        p.checkPrintkurdis.setChecked(appSetting.GetPrintKurdish());
        p.dfpsCheckLastpricegoods.setChecked(appSetting.GetLastPrice() == 1);
        p.dfpsCheckShowcreaditalert.setChecked(appSetting.GetShowCreaditAlert());
        // Checked when the stored value is 0; on save the box is inverted back the same way.
        p.checkShowremain.setChecked(appSetting.GetShowRemainInPrint() == 0);
        p.dfpsCheckOnlyshop.setChecked(appSetting.GetOnlyShop());
        p.dfpsEdtMessage.setText(appSetting.GetMessageOnlyShop());
        p.dfpsLayoutOnlyshop.setVisibility(appSetting.GetOnlyShop() ? View.VISIBLE : View.GONE);
        p.dfpsCheckOnlyshop.setOnCheckedChangeListener((b, c) -> p.dfpsLayoutOnlyshop.setVisibility(c ? View.VISIBLE : View.GONE));
        p.checkBarcode.setChecked(appSetting.getBarcode() == 1);
        p.txtBarcodeStatrt.setText(appSetting.GetStartBarcodeChars());
        p.layoutBarcode.setVisibility(appSetting.getBarcode() == 1 ? View.VISIBLE : View.GONE);
        p.checkBarcode.setOnCheckedChangeListener((b, c) -> p.layoutBarcode.setVisibility(c ? View.VISIBLE : View.GONE));
        p.checkBarcodecameraadd.setChecked(appSetting.GetCameraBarCodeAdd() == 1);
        String logo = appSetting.GetImageLogo();
        if (logo != null && !logo.isEmpty()) {
            try {
                Bitmap bmp = Imageutils.convert(logo);
                p.imgImagelogo.setImageBitmap(bmp);
            } catch (Exception ignored) {
            }
        }
        List<String> prices = PriceGood.ListLPrices(appSetting.GetLPrices());
        ArrayAdapter<String> mainAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, prices);
        mainAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        p.dfpsSpnMainprice.setAdapter(mainAdapter);
        ArrayAdapter<String> selAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, prices);
        selAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        p.dfpsSpnSelprice.setAdapter(selAdapter);
        // The stored index is applied only when it lies within the price list; otherwise the
        // spinner keeps its first item.
        if (appSetting.GetMainPrice() < prices.size())
            p.dfpsSpnMainprice.setSelection(appSetting.GetMainPrice());
        if (appSetting.GetSelPrice() < prices.size())
            p.dfpsSpnSelprice.setSelection(appSetting.GetSelPrice());
        p.dfpsBtnCancel.setOnClickListener(v -> dialog.dismiss());
        p.dfpsBtnOk.setOnClickListener(v -> {
            appSetting.SetFactorPrintEqual(p.dfpsCheckEqual.isChecked());
            appSetting.SetFactorPrintOnlyEqual(p.checkPrintOnlyEqual.isChecked());
            appSetting.SetFactorWithVat(p.checkShowvat.isChecked());
            appSetting.SetShowRowDiscount(p.checkShowdiscountrow.isChecked());
            appSetting.SetShowRowVats(p.checkShowvatsrow.isChecked());
            appSetting.SetPrintImageLogo(p.checkImagelogo.isChecked());
            appSetting.SetFactorPrintCount(p.dfpsCheckCount.isChecked());
            appSetting.SetPrintKurdish(p.checkPrintkurdis.isChecked());
            appSetting.SetLastPrice(p.dfpsCheckLastpricegoods.isChecked() ? 1 : 0);
            appSetting.SetShowCreaditAlert(p.dfpsCheckShowcreaditalert.isChecked());
            appSetting.SetShowRemainInPrint(p.checkShowremain.isChecked() ? 0 : 1);
            appSetting.SetOnlyShop(p.dfpsCheckOnlyshop.isChecked());
            appSetting.SetMessageOnlyShop(p.dfpsEdtMessage.getText().toString());
            appSetting.setBarcode(p.checkBarcode.isChecked() ? 1 : 0);
            appSetting.SetStartBarcodeChars(p.txtBarcodeStatrt.getText().toString());
            appSetting.SetCameraBarCodeAdd(p.checkBarcodecameraadd.isChecked() ? 1 : 0);
            // getSelectedItemPosition returns -1 for an empty list, and nothing is saved then.
            if (p.dfpsSpnMainprice.getSelectedItemPosition() >= 0)
                appSetting.SetMainPrice(p.dfpsSpnMainprice.getSelectedItemPosition());
            if (p.dfpsSpnSelprice.getSelectedItemPosition() >= 0)
                appSetting.SetSelPrice(p.dfpsSpnSelprice.getSelectedItemPosition());
            dialog.dismiss();
            FillData();
        });
        dialog.show();
    }
}
