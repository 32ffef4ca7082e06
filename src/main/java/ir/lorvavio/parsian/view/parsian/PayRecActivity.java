/*
 * Builds, stores and optionally sends one receipt or payment. onCreate sets defaults from the
 * extras and settings, lets LoadRequest override them from a stored request (which can make the
 * form read-only), shows the accounts and signature, then wires the controls. Every change to an
 * amount, check list or card result ends in RefreshSums, which recomputes the total and the
 * account's balance after it. Pickers and card terminals answer through onActivityResult by
 * request code, through SzztPayment or through onReceiveResult, and approved card payments pass
 * through PosApproved. Save stores the JSON via RequestsActivity.SaveRequest, then either finishes
 * or sends it and finishes in OperationResult.
 */
package ir.lorvavio.parsian.view.parsian;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lanmedor.sdk.fanava.rahyab.api.PaymentCallback;
import com.lanmedor.sdk.fanava.rahyab.api.SDKManager;
import com.melvonex.thirdparty.container.ThirdPartyDTO;
import com.melvonex.thirdparty.listener.ResultListener;
import com.melvonex.thirdparty.manager.ThirdPartyManager;

import ir.lorvavio.parsian.Interfaces.ResultOperationDeletage;
import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.ParsianUtils.Imageutils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyEditText;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.databinding.ActivityPayRecBinding;
import ir.lorvavio.parsian.fragments.FragmentDialogKeypad;
import ir.lorvavio.parsian.fragments.FragmentDialogSignature;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.models.parsian.Check;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.MessageRequest;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.pos.PosUtils;
import ir.lorvavio.parsian.pos.saman.SamanKishActivity;
import ir.lorvavio.parsian.pos.sunyard.SunyardAsanPardakhtActivity;
import ir.lorvavio.parsian.pos.szzt.ResultActivity;
import ir.lorvavio.parsian.pos.top.TopPosUtil;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A receipt (Type 102) or payment (Type 105) for one account: cash and bank amounts, checks and
 * transferred checks through AddChecksActivity, discount, description and signature; the bank
 * amount can be paid on the card terminal chosen in settings. It is queued as a MessageRequest
 * whose Request is the compressed
 * {Type, HCode, Date, San:"[{C,M}]", Bank:"[{C,M}]", Checks, Checkst, Des, Discount, Signature}.
 * Extras: Type, optional HCode (the account) and RequestID (a stored request to show or edit).
 */
public class PayRecActivity extends AppCompatActivity implements ResultOperationDeletage, ResultListener {

    /**
     * Request codes for startActivityForResult; onActivityResult handles the two terminal codes
     * first, before the RESULT_OK check that the pickers need.
     */
    static final int REQUEST_HESAB = 1;
    static final int REQUEST_SAN = 2;
    static final int REQUEST_BANK = 3;
    static final int REQUEST_CHECKS = 4;
    static final int REQUEST_CHECKST = 5;
    static final int REQUEST_POS_SAMAN = 6;
    static final int REQUEST_POS_SUNYARD = 7;

    ActivityPayRecBinding binding;
    AppSetting appSetting;
    /**
     * 102 receipt or 105 payment; a missing extra means receipt.
     */
    int Type;
    /**
     * 0 for a new form; LoadRequest resets it to 0 when no row has this ID.
     */
    int RequestID;
    /** The stored request being shown, or null for a new one. */
    MessageRequest request;
    /** A sent request ('A') is only shown. */
    boolean ReadOnly = false;
    /**
     * Empty means no account: Save refuses, ShowHesab shows the no-account text, and OpenChecks
     * sends "0-0-0".
     */
    String HCode = "";
    /**
     * Cash and bank account codes start from settings and are replaced by a stored request or a
     * picker result.
     */
    String SanHCode;
    String BankHCode;
    /**
     * Shamsi date of the form, today unless a stored request or the date picker sets it.
     */
    String Date;
    /**
     * Check lists in the string form AddChecksActivity returns as "message"; empty means none and
     * sums to 0.
     */
    String Checks = "";
    String Checkst = "";
    /**
     * Signature string for Imageutils.convert; empty means none.
     */
    String Signature = "";
    /**
     * The account's balance from Hesab, 0 without an account; Due and RefreshSums read its sign by
     * Type.
     */
    double Remain = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayRecBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        appSetting = new AppSetting(this);

        Bundle extras = getIntent().getExtras();
        Type = extras != null ? extras.getInt("Type", GlobalUtils.RequestDaryaftCode) : GlobalUtils.RequestDaryaftCode;
        RequestID = extras != null ? extras.getInt("RequestID", 0) : 0;
        // HCode is replaced only when the extra is present, so it stays empty otherwise.
        if (extras != null && extras.getString("HCode") != null)
            HCode = extras.getString("HCode");
        setTitle(Type == GlobalUtils.RequestPardakhtCode ? R.string.txt_pardakht : R.string.txt_daryaft);

        // Defaults are set before LoadRequest, whose optString calls fall back to them when a key
        // is missing.
        SanHCode = appSetting.GetSanCode();
        BankHCode = appSetting.GetBankCode();
        Date = DateTimeUtils.GetShamsiDate();

        // Transferred checks are given away only in a payment.
        if (Type != GlobalUtils.RequestPardakhtCode)
            binding.rpLayoutChecktransfoem.setVisibility(View.GONE);
        // Without discount access the discount controls are hidden, but the field still counts in
        // Total, for example with a value loaded from a stored request.
        if (GlobalUtils.CheckLevel(GlobalUtils.AccessDiscountOnRequest) == 0) {
            binding.rpBtnDiscount.setVisibility(View.GONE);
            binding.rpLayoutTakhfif.setVisibility(View.GONE);
        }
        // An empty UsePos setting means no terminal, so the card button is hidden.
        if (appSetting.GetUsePos().isEmpty())
            binding.btnPos.setVisibility(View.GONE);
        // Hidden by default; LoadRequest shows it again for a stored request that is not
        // read-only.
        binding.rpBtnDelete.setVisibility(View.GONE);

        // Must run before the ReadOnly check and the Show calls, which depend on what it loads.
        if (RequestID > 0)
            LoadRequest();
        if (ReadOnly) {
            binding.rpBtnOk.setVisibility(View.GONE);
            binding.rpBtnDelete.setVisibility(View.GONE);
            binding.btnPos.setVisibility(View.GONE);
        }

        binding.rpTxtDate.setText(Date);
        ShowHesab();
        ShowSanBank();
        ShowSignature();
        // Sums are shown once here, because values set by LoadRequest came before the watchers
        // were attached.
        RefreshSums();

        AttachMoneyWatcher(binding.rpTxtSanamount);
        AttachMoneyWatcher(binding.rpTxtBankamount);
        AttachMoneyWatcher(binding.rpTxtTakhfiffactor);

        // The date can be changed only with access and on an editable form.
        if (GlobalUtils.CheckLevel(GlobalUtils.AccessChangeDateFactorAndRequest) > 0 && !ReadOnly) {
            binding.rpTxtDate.setOnClickListener(v -> new PromptDialog().promptSingleDateForResult(
                    getString(R.string.txt_warning), getString(R.string.msg_selectdate),
                    new PromptDialog.DialogInputDateInterface() {
                        @Override
                        public void onResult(SelDate selDate) {
                            Date = selDate.getSDate();
                            binding.rpTxtDate.setText(Date);
                        }

                        @Override
                        public void onCancel() {
                        }
                    }, this));
        }
        // The account picker opens at the Kol the settings keep under "Bank" for a payment and
        // under "Bed" for a receipt.
        binding.rpBtnSelhesab.setOnClickListener(v -> PickHesab(REQUEST_HESAB,
                GlobalUtils.GetACFromSettings(Type == GlobalUtils.RequestPardakhtCode ? "Bank" : "Bed")));
        binding.rpBtnSan.setOnClickListener(v -> PickHesab(REQUEST_SAN, GlobalUtils.GetACFromSettings("Cash")));
        binding.rpBtnSelbank.setOnClickListener(v -> PickHesab(REQUEST_BANK, GlobalUtils.GetACFromSettings("Bank")));
        binding.btnKeySan.setOnClickListener(v -> Keypad(binding.rpTxtSanamount));
        binding.btnKeyBank.setOnClickListener(v -> Keypad(binding.rpTxtBankamount));
        binding.btnSanfillmoney.setOnClickListener(v -> FillRest(binding.rpTxtSanamount));
        binding.btnBankfillmoney.setOnClickListener(v -> FillRest(binding.rpTxtBankamount));
        // Checks open with the form's Type; transferred checks always open with the receipt code.
        binding.rpBtnCheck.setOnClickListener(v -> OpenChecks(REQUEST_CHECKS, Type, Checks));
        binding.rpBtnCheckt.setOnClickListener(v -> OpenChecks(REQUEST_CHECKST, GlobalUtils.RequestDaryaftCode, Checkst));
        binding.rpBtnDiscount.setOnClickListener(v -> binding.rpLayoutTakhfif.setVisibility(
                binding.rpLayoutTakhfif.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        binding.rpBtnSignature.setOnClickListener(v -> {
            // A read-only form keeps its signature.
            if (ReadOnly)
                return;
            FragmentDialogSignature signature = new FragmentDialogSignature(getString(R.string.payments_signature), Signature);
            signature.SetonResultLisener((istrue, sign) -> {
                if (istrue) {
                    Signature = sign == null ? "" : sign;
                    ShowSignature();
                }
            });
            signature.show(getSupportFragmentManager(), "Signature");
        });
        binding.btnPos.setOnClickListener(v -> PayByPos());
        binding.rpBtnOk.setOnClickListener(v -> Save());
        binding.rpBtnCancel.setOnClickListener(v -> finish());
        // After confirmation, deletes the stored row RequestID directly and closes without saving;
        // the button is visible only for a loaded, editable request.
        binding.rpBtnDelete.setOnClickListener(v -> PromptDialog.With(this).promptAlertDialog(
                getString(R.string.txt_warning), getString(R.string.msg_suredelete), 2, 1,
                new PromptDialog.setOnDialogAlertResult() {
                    @Override
                    public void onResultYES() {
                        MessageRequest db = new MessageRequest(PayRecActivity.this);
                        db.open();
                        db.deleteRequest(RequestID);
                        db.close();
                        finish();
                    }

                    @Override
                    public void onResultNO() {
                    }

                    @Override
                    public void onResultOK() {
                    }
                }));
    }

    /** Fills the form from the stored request RequestID. */
    private void LoadRequest() {
        // No row with this ID turns the screen into a new form.
        request = new MessageRequest(this).getMessageRByID(RequestID);
        if (request == null) {
            RequestID = 0;
            return;
        }
        ReadOnly = request.getStatus() == 'A';
        if (!ReadOnly)
            binding.rpBtnDelete.setVisibility(View.VISIBLE);
        try {
            // San and Bank are JSON arrays stored as strings, and only their first element is
            // read. Example: San [{"C":code,"M":500000}] sets the cash account to code and the
            // cash amount to 500000.
            JSONObject jo = new JSONObject(Compressing.decompress(request.getRequest()));
            HCode = jo.optString("HCode", HCode);
            Date = jo.optString("Date", Date);
            // getString throws when San or Bank is missing, and the catch then keeps whatever was
            // read before that point.
            JSONObject san = new JSONObject(new JSONArray(jo.getString("San")).get(0).toString());
            SanHCode = san.optString("C", SanHCode);
            binding.rpTxtSanamount.setTextValue(san.optDouble("M", 0));
            JSONObject bank = new JSONObject(new JSONArray(jo.getString("Bank")).get(0).toString());
            BankHCode = bank.optString("C", BankHCode);
            binding.rpTxtBankamount.setTextValue(bank.optDouble("M", 0));
            Checks = jo.optString("Checks", "");
            Checkst = jo.optString("Checkst", "");
            binding.rpTxtDes.setText(jo.optString("Des", ""));
            binding.rpTxtTakhfiffactor.setTextValue(jo.optDouble("Discount", 0));
            Signature = jo.optString("Signature", "");
        } catch (Exception e) {
            e.printStackTrace();
            MyToast.makeText(this, getString(R.string.Error_Fail_Oparation), MyToast.LENGTH_SHORT);
        }
    }

    private void ShowHesab() {
        // With no account the balance is 0, so Due and the after-balance treat the account as
        // settled.
        if (HCode.isEmpty()) {
            Remain = 0;
            binding.rpTxtHesab.setText(R.string.payments_msg_nohesab);
            binding.rpTxtRemain.setText("");
            return;
        }
        Hesab hesab = new Hesab(this).GetHesabByHCode(HCode);
        Remain = hesab.getRemain();
        binding.rpTxtHesab.setText(hesab.getHesabName());
        binding.rpTxtRemain.setText(GlobalUtils.GetRemain(Remain, 1, this));
    }

    private void ShowSanBank() {
        binding.rpTxtSan.setText(new Hesab(this).GetHesabByHCode(SanHCode).getHesabName());
        binding.rpTxtBank.setText(new Hesab(this).GetHesabByHCode(BankHCode).getHesabName());
    }

    private void ShowSignature() {
        // Clearing the drawable removes an earlier image when the signature becomes empty.
        if (!Signature.isEmpty())
            binding.rpImgSignature.setImageBitmap(Imageutils.convert(Signature));
        else
            binding.rpImgSignature.setImageDrawable(null);
    }

    private static double CheckSum(String checks) {
        // An empty list returns 0 without calling SumCheckMoney.
        return checks.isEmpty() ? 0 : Check.SumCheckMoney(checks);
    }

    private double Total() {
        // Everything this form settles: cash, bank, discount and both check lists. Example: cash
        // 300, bank 200, discount 50 and checks 450 give 1000.
        return binding.rpTxtSanamount.getTextValue() + binding.rpTxtBankamount.getTextValue()
                + binding.rpTxtTakhfiffactor.getTextValue() + CheckSum(Checks) + CheckSum(Checkst);
    }

    /** What the account still owes (receipt) or is owed (payment) before this form. */
    private double Due() {
        // Example: a receipt with Remain 1000 has 1000 due; a payment with Remain -800 has 800
        // due.
        return Type == GlobalUtils.RequestPardakhtCode ? -Remain : Remain;
    }

    private void RefreshSums() {
        binding.rpTxtCheck.setTextValue(CheckSum(Checks));
        binding.rpTxtCheckt.setTextValue(CheckSum(Checkst));
        double total = Total();
        binding.rpTxtMandeh.setText(GlobalUtils.GetCurrecncyMoney(total));
        // A receipt lowers the balance and a payment raises it. Example: Remain 1000 and a total
        // of 1000 in a receipt leave 0; Remain -800 and a total of 800 in a payment also leave 0.
        double after = Type == GlobalUtils.RequestPardakhtCode ? Remain + total : Remain - total;
        binding.rpTxtMandehkol.setText(GlobalUtils.GetRemain(after, 1, this));
    }

    /** Groups the digits while typing and keeps the sums current. */
    private void AttachMoneyWatcher(final MyEditText field) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher removes itself before rewriting the text, else setText would call
                // afterTextChanged again without end; it is added back even when formatting
                // throws.
                field.removeTextChangedListener(this);
                try {
                    field.setText(GlobalUtils.DigitsSplitter(s.toString(), ','));
                    // The cursor goes to the end, since the grouped text can be longer than what
                    // was typed.
                    field.setSelection(field.getText().length());
                    RefreshSums();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                field.addTextChangedListener(this);
            }
        });
    }

    private void Keypad(final MyEditText field) {
        if (ReadOnly)
            return;
        // The keypad starts from the field's value with the fraction dropped.
        FragmentDialogKeypad keypad = new FragmentDialogKeypad(getString(R.string.payments_keypad),
                (long) field.getTextValue() + "");
        keypad.SetonResultLisener((isSet, value) -> {
            if (isSet) {
                field.setTextValue(value);
                RefreshSums();
            }
        });
        keypad.show(getSupportFragmentManager(), "Keypad");
    }

    /** Puts into field what is still due after the other amounts of the form. */
    private void FillRest(MyEditText field) {
        if (ReadOnly)
            return;
        // The rest is the due amount minus every other amount in the form. Example: receipt due
        // 1000, checks 300 and this field at 100 (total 400) give 1000 - (400 - 100) = 700; a
        // negative rest is written as it is.
        double rest = Due() - (Total() - field.getTextValue());
        field.setTextValue(rest);
        RefreshSums();
    }

    private void PickHesab(int requestCode, int kolCode) {
        if (ReadOnly)
            return;
        Intent in = new Intent(this, ListHesabActivity.class);
        // Result mode of ListHesabActivity, which sends the chosen HCode back under "HCode".
        in.putExtra("Code", GlobalUtils.ResultInActivity);
        in.putExtra("KolCode", kolCode);
        startActivityForResult(in, requestCode);
    }

    private void OpenChecks(int requestCode, int checkType, String message) {
        Intent in = new Intent(this, AddChecksActivity.class);
        in.putExtra("type", checkType);
        in.putExtra("message", message);
        in.putExtra("index", 0);
        // 'A' opens the checks read-only and 'B' editable, following ReadOnly.
        in.putExtra("access", ReadOnly ? 'A' : 'B');
        in.putExtra("hcode", HCode.isEmpty() ? "0-0-0" : HCode);
        // The amount left for this list: the due minus the other amounts, leaving out this list's
        // own sum.
        in.putExtra("mondeh", Due() - (Total() - CheckSum(message)));
        in.putExtra("extra", "");
        startActivityForResult(in, requestCode);
    }

    /**
     * Pays the bank amount on the card terminal chosen in settings (AppSetting UsePos). The
     * approved amount comes back into the bank amount, with the terminal's reference in the
     * description.
     */
    private void PayByPos() {
        // The bank amount is sent as a whole number, so any fraction is dropped.
        final long amount = (long) binding.rpTxtBankamount.getTextValue();
        if (amount <= 0) {
            MyToast.makeText(this, getString(R.string.payments_msg_posnoamount), MyToast.LENGTH_SHORT);
            return;
        }
        String pos = appSetting.GetUsePos();
        // A new random ID per attempt, used as the reserve number for SDKManager.purchase and as
        // the ThirdPartyDTO session ID.
        String reserve = UUID.randomUUID().toString();
        try {
            // The terminal is chosen by the package name in settings; any value matching none of
            // the first four goes to SunyardAsanPardakhtActivity.
            if (pos.equals(PosUtils.SamanKishN910PackageName)) {
                Intent in = new Intent(this, SamanKishActivity.class);
                in.putExtra("Action", "Pay");
                in.putExtra("Amount", String.valueOf(amount));
                startActivityForResult(in, REQUEST_POS_SAMAN);
            } else if (pos.equals(PosUtils.TopPackageName)) {
                // The TOP host app is started without a result; its receipt is its own.
                TopPosUtil.sendTransaction(this, appSetting.GetCompanyName(), "card", String.valueOf(amount),
                        null, String.valueOf(RequestID), null, "", 0);
            } else if (pos.equals(PosUtils.SzztPackageName)) {
                // SDKManager answers later through SzztPayment.
                SDKManager.purchase(this, reserve, String.valueOf(amount), new SzztPayment());
            } else if (pos.equals(PosUtils.MorfanPackageName)) {
                ThirdPartyDTO dto = new ThirdPartyDTO();
                dto.setSessionID(reserve);
                dto.setPackageName(getPackageName());
                dto.setAmount(String.valueOf(amount));
                // The reply arrives in onReceiveResult, as this activity is the ResultListener.
                ThirdPartyManager.getInstance().sendRequestSale(dto, this);
            } else {
                Intent in = new Intent(this, SunyardAsanPardakhtActivity.class);
                in.putExtra("Action", "Pay");
                in.putExtra("Amount", String.valueOf(amount));
                startActivityForResult(in, REQUEST_POS_SUNYARD);
            }
        } catch (Exception e) {
            // Any exception while starting the terminal shows the no-POS message and leaves the
            // form unchanged.
            e.printStackTrace();
            MyToast.makeText(this, getString(R.string.payments_msg_nopos), MyToast.LENGTH_SHORT);
        }
    }

    /** An approved card payment: its amount becomes the bank amount. */
    private void PosApproved(double amount, String reference) {
        // The bank amount is replaced by the approved amount, which can differ from what was sent.
        binding.rpTxtBankamount.setTextValue(amount);
        String line = getString(R.string.payments_pos_paid, reference == null ? "" : reference);
        String des = binding.rpTxtDes.getText().toString();
        // The reference line is appended under any existing description.
        binding.rpTxtDes.setText(des.isEmpty() ? line : des + "\n" + line);
        RefreshSums();
        MyToast.makeText(this, line, MyToast.LENGTH_SHORT);
    }

    /** Answers of the SZZT terminal, delivered by SDKManager.CallbackReceiver. */
    class SzztPayment implements PaymentCallback {
        @Override
        public void onPaymentSucceed(String terminalNo, String merchantId, String posSerial, String invoiceReserveNumber,
                                     String traceNumber, String rrn, String referenceNumber, String purchaseAmount,
                                     String txnDate, String txnTime, String maskedPan, String panHash) {
            // Each callback posts its UI work with runOnUiThread.
            runOnUiThread(() -> {
                try {
                    // An unreadable amount skips PosApproved but still shows the terminal's result
                    // screen.
                    PosApproved(Double.parseDouble(purchaseAmount), traceNumber);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                startActivity(ResultActivity.getIntent(PayRecActivity.this,
                        getString(R.string.payments_pos_ok), terminalNo, traceNumber, rrn, purchaseAmount,
                        maskedPan, txnDate + " " + txnTime));
            });
        }

        @Override
        public void onPaymentInitializationFailed(String invoiceReserveNumber, String maskedPan, String errorDescription,
                                                  String panHash) {
            runOnUiThread(() -> MyToast.makeText(PayRecActivity.this, errorDescription, MyToast.LENGTH_SHORT));
        }

        @Override
        public void onPaymentFailed(int errorCode, String errorDescription, String terminalNo, String merchantId,
                                    String posSerial, String invoiceReserveNumber, String traceNumber, String rrn,
                                    String referenceNumber, String purchaseAmount, String txnDate, String txnTime,
                                    String maskedPan, String panHash) {
            // A failure changes no amounts and only shows the result screen with the error code
            // and text.
            runOnUiThread(() -> startActivity(ResultActivity.getIntent(PayRecActivity.this,
                    getString(R.string.payments_pos_failed), errorCode + " " + errorDescription, terminalNo,
                    traceNumber, purchaseAmount)));
        }

        @Override
        public void onPaymentCancelled(String invoiceReserveNumber, String maskedPan, String panHash) {
            runOnUiThread(() -> MyToast.makeText(PayRecActivity.this, getString(R.string.payments_pos_failed),
                    MyToast.LENGTH_SHORT));
        }
    }

    /** Reply of the Morefun terminal app to sendRequestSale. */
    @Override
    public void onReceiveResult(Bundle resultData) {
        // A null bundle is ignored.
        if (resultData == null)
            return;
        final ThirdPartyDTO response = ThirdPartyManager.getInstance().receiveResponse(resultData);
        runOnUiThread(() -> {
            // Response code "0" counts as approved; anything else, or no response, shows a message
            // instead.
            if (response != null && "0".equals(response.getResponseCode())) {
                try {
                    PosApproved(Double.parseDouble(response.getAmount()), response.getReferenceNumber());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                MyToast.makeText(this, response == null ? getString(R.string.payments_pos_failed)
                        : response.getResponseMessage(), MyToast.LENGTH_SHORT);
            }
        });
    }

    /** Checks the form and queues it; sends it at once when settings ask for that. */
    private void Save() {
        // An account is required and Total must be positive; the discount counts toward Total, so
        // a form with only a discount passes.
        if (HCode.isEmpty()) {
            MyToast.makeText(this, getString(R.string.payments_msg_nohesab), MyToast.LENGTH_SHORT);
            return;
        }
        double san = binding.rpTxtSanamount.getTextValue();
        double bank = binding.rpTxtBankamount.getTextValue();
        if (Total() <= 0) {
            MyToast.makeText(this, getString(R.string.payments_msg_noamount), MyToast.LENGTH_SHORT);
            return;
        }
        MessageRequest saved;
        try {
            JSONObject jo = new JSONObject();
            jo.put("Type", Type);
            jo.put("HCode", HCode);
            jo.put("Date", Date);
            // San and Bank go in as strings of one-element arrays, the form LoadRequest reads
            // back.
            jo.put("San", new JSONArray().put(new JSONObject().put("C", SanHCode).put("M", san)).toString());
            jo.put("Bank", new JSONArray().put(new JSONObject().put("C", BankHCode).put("M", bank)).toString());
            jo.put("Checks", Checks);
            jo.put("Checkst", Checkst);
            jo.put("Des", binding.rpTxtDes.getText().toString());
            jo.put("Discount", binding.rpTxtTakhfiffactor.getTextValue());
            jo.put("Signature", Signature);
            // A loaded request is passed back in, otherwise a new one is made; either gets the
            // form's date as LastAccessDate.
            if (request != null)
                request.setLastAccessDate(Date);
            else {
                request = new MessageRequest();
                request.setLastAccessDate(Date);
            }
            saved = RequestsActivity.SaveRequest(this, Type, request, jo.toString());
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in building or storing gives null, then the error toast, and the form
            // stays open.
            saved = null;
        }
        if (saved == null) {
            MyToast.makeText(this, getString(R.string.msg_error), MyToast.LENGTH_SHORT);
            return;
        }
        MyToast.makeText(this, getString(R.string.payments_msg_queued), MyToast.LENGTH_SHORT);
        if (appSetting.GetSendRequestImmediately()) {
            // The send runs with this activity as delegate and the saved ID as the tag that
            // OperationResult gets back as obj.
            new RequestOperatins(this, saved.JSONMEssage().toString(), RequestOperatins.POST_REQUEST,
                    appSetting.getSendMessageRequest_URL(), this, RequestOperatins.CODE_SENDMessageREQUEST,
                    saved.getID()).execute("");
        } else {
            finish();
        }
    }

    @Override
    public void OperationResult(Response response, int actionResult, Object obj) {
        // The activity closes after any send result, once SendResult has handled a request send.
        if (actionResult == RequestOperatins.CODE_SENDMessageREQUEST)
            RequestsActivity.SendResult(this, response, (Integer) obj);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_POS_SAMAN || requestCode == REQUEST_POS_SUNYARD) {
            // Success needs RESULT_OK and a true "Success" extra; an amount that does not parse
            // becomes 0.
            if (resultCode == RESULT_OK && data != null && data.getBooleanExtra("Success", false)) {
                double amount = 0;
                try {
                    amount = Double.parseDouble(data.getStringExtra("Amount"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The terminal's Stan is read untyped and preferred; RefNum is used when there is
                // none.
                Object stan = data.getExtras().get("Stan");
                PosApproved(amount, stan == null ? data.getStringExtra("RefNum") : String.valueOf(stan));
            } else if (data != null && data.getStringExtra("Message") != null) {
                MyToast.makeText(this, data.getStringExtra("Message"), MyToast.LENGTH_SHORT);
            }
            return;
        }
        // A cancelled picker keeps every earlier value.
        if (resultCode != RESULT_OK || data == null)
            return;
        switch (requestCode) {
            case REQUEST_HESAB:
                // The balance is reloaded only when an HCode came back, as ShowHesab reads Remain
                // for it.
                if (data.getStringExtra("HCode") != null) {
                    HCode = data.getStringExtra("HCode");
                    ShowHesab();
                }
                break;
            case REQUEST_SAN:
                if (data.getStringExtra("HCode") != null)
                    SanHCode = data.getStringExtra("HCode");
                ShowSanBank();
                break;
            case REQUEST_BANK:
                if (data.getStringExtra("HCode") != null)
                    BankHCode = data.getStringExtra("HCode");
                ShowSanBank();
                break;
            case REQUEST_CHECKS:
                // The returned list replaces the old one, and a missing message clears it.
                Checks = data.getStringExtra("message") == null ? "" : data.getStringExtra("message");
                break;
            case REQUEST_CHECKST:
                Checkst = data.getStringExtra("message") == null ? "" : data.getStringExtra("message");
                break;
        }
        // Sums are refreshed after any picker, as a new account changes Remain and new checks
        // change Total.
        RefreshSums();
    }
}
