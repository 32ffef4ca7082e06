/*
 * Shows a filtered list of accounts and acts on the one tapped, as the launching Code asks.
 * onCreate builds the Kol, remain, invoice-kind and route filters and two search boxes. Every
 * change calls FillData, which reloads the rows with all filters and swaps the list and adapter
 * together, so tap positions index the rows shown. The route filter hangs on the Kol: choosing
 * another Kol clears it. New and edited customers from the form are stored by SaveRequest as
 * unsent MessageRequest rows.
 */
package ir.lorvavio.parsian.view.parsian;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.HesabRecyBinder;
import ir.lorvavio.parsian.binders.KolCodeBinder;
import ir.lorvavio.parsian.binders.TitlesListBinder;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.databinding.ActivityListhesabBinding;
import ir.lorvavio.parsian.fragments.FragmentDialogCustomerOperation;
import ir.lorvavio.parsian.fragments.FragmentDialogMoeenCode;
import ir.lorvavio.parsian.fragments.NewCustomerDialogFragment;
import ir.lorvavio.parsian.fragments.checks.CheckArchiviesFragment;
import ir.lorvavio.parsian.hmodels.TitleValue;
import ir.lorvavio.parsian.hmodels.TitlesList;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.KolCode;
import ir.lorvavio.parsian.models.parsian.MessageRequest;
import ir.lorvavio.parsian.models.parsian.Telephones;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.ItemClickSupport;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Lists the accounts of one Kol (the "KolCode" extra), filtered by name, route, Kol and remain.
 * What a tap on an account does is chosen by the "Code" extra: 100 new invoice, 102 receipt,
 * 104 account card, 106 payment, 110 customer operations, 111 the account's checks, and
 * GlobalUtils.ResultInActivity (1124) returns the account's HCode to the caller. A long press
 * opens the account's details.
 */
public class ListHesabActivity extends AppCompatActivity {

    ActivityListhesabBinding binding;
    HesabRecyBinder adapter;
    /**
     * The rows FillData last loaded; click and long-click positions index into it, so it is only
     * replaced together with the adapter built from it.
     */
    List<Hesab> allhesab = new ArrayList<>();
    /**
     * Entries of the Kol spinner in position order; onCreate may append one entry for a launching
     * Kol that the limits left out.
     */
    List<KolCode> kolCodes;
    List<TitlesList> factorKinds;
    /**
     * The action code from the "Code" extra; it sets the title, which controls stay visible and
     * what a tap does, and is not changed afterwards.
     */
    int Code = 0;
    /**
     * The Kol passed to getAllHesab; it comes from the "KolCode" extra, defaults to -2, and falls
     * back to -2 when no spinner entry can hold the launching value.
     */
    int KolCodeSel = -2;
    /**
     * -2 means no route (Moeen) filter, as getAllHesab reads it.
     */
    int MoeenCodeSel = -2;
    /**
     * Spinner position of the remain filter, used directly as getAllHesab's remain argument; 0
     * until the spinner reports a choice.
     */
    int RemainFilter = 0;
    /**
     * Invoice kind for Code 100 only, starting at the sale kind; the kind spinner overwrites it
     * with the code of the entry picked.
     */
    int FactorKind = GlobalUtils.Factor_Kinds_FOROSH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListhesabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // getExtras is read without a null check, so the activity has to be started with extras,
        // as both starts in NoFactorActivity and PayRecActivity do.
        Bundle bundle = getIntent().getExtras();
        Code = bundle.getInt("Code");
        KolCodeSel = bundle.getInt("KolCode", -2);
        setTitle(GetTitle(Code));

        GlobalUtils.setupLinerRecycler(binding.recycListHesab, this);

        // Kol spinner: position 0 is the "all accounts" entry (-2); the launching Kol is selected.
        int[] limits = GlobalUtils.GetLimitsHKol();
        // A null limit set is passed as an empty array, so getAllProducts always gets an array.
        kolCodes = KolCode.with(this).getAllProducts(limits == null ? new int[0] : limits);
        // With no break, the last entry with the code wins; kolPosition stays -1 when none
        // matches.
        int kolPosition = -1;
        for (int i = 0; i < kolCodes.size(); i++) {
            if (kolCodes.get(i).getCode() == KolCodeSel)
                kolPosition = i;
        }
        // A launching Kol outside the user's limits (e.g. the bank Kol a check asks for) is added.
        if (kolPosition < 0 && KolCodeSel > 0) {
            // The lookup for the single code is read from index 1, matching the spinner where
            // index 0 is the all-accounts entry; with fewer rows a blank KolCode is filled in.
            // Example: code 7 with no row gives an entry with code 7 named "7".
            List<KolCode> own = KolCode.with(this).getAllProducts(new int[]{KolCodeSel});
            KolCode kolCode = own.size() > 1 ? own.get(1) : new KolCode();
            kolCode.setCode(KolCodeSel);
            if (kolCode.getCName() == null)
                kolCode.setCName(String.valueOf(KolCodeSel));
            kolCodes.add(kolCode);
            kolPosition = kolCodes.size() - 1;
        }
        binding.hesabSpnKol.setAdapter(new KolCodeBinder(this, kolCodes));
        // An unmatched Kol at or below zero is set to -2, so the filter agrees with the spinner's
        // default entry.
        if (kolPosition >= 0)
            binding.hesabSpnKol.setSelection(kolPosition);
        else
            KolCodeSel = -2;
        binding.hesabSpnKol.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only a change of Kol clears the route, since the route dialog is given one Kol;
                // the spinner also reports its initial selection, so this reload can run after
                // onCreate's own.
                if (kolCodes.get(position).getCode() != KolCodeSel) {
                    KolCodeSel = kolCodes.get(position).getCode();
                    ClearRoute();
                }
                FillData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Remain filter: the position is the ReamainFilter of getAllHesab (0 all, 1 positive,
        // 2 negative, 3 zero).
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.customers_remainfilters));
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.hesabSpnStatus.setAdapter(statusAdapter);
        binding.hesabSpnStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each change reloads the list at once.
                RemainFilter = position;
                FillData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The invoice kind is chosen only for a new invoice.
        if (Code == 100) {
            factorKinds = TitlesList.with(this).getAllItems(GlobalUtils.TitleList_FactorKinds);
            binding.hesabSpnFtype.setAdapter(new TitlesListBinder(this, factorKinds));
            // Preselects the entry whose code equals FactorKind; if none matches, the spinner
            // keeps its first entry.
            for (int i = 0; i < factorKinds.size(); i++) {
                if (factorKinds.get(i).getCode() == FactorKind) {
                    binding.hesabSpnFtype.setSelection(i);
                    break;
                }
            }
            binding.hesabSpnFtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    FactorKind = factorKinds.get(position).getCode();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else {
            // For any other code hesabLayoutNewnum is hidden, and OnSelectHesab does not read
            // FactorKind.
            binding.hesabLayoutNewnum.setVisibility(View.GONE);
        }

        // The new-customer button is kept only on the new-invoice (100) and customer-operations
        // (110) screens.
        if (Code != 100 && Code != 110)
            binding.hesabBtnNewcustomer.setVisibility(View.GONE);
        binding.hesabBtnNewcustomer.setOnClickListener(v -> {
            // CheckLevel must return a positive level; the form then opens empty in new mode and
            // is queued as RequestNewCustomerCode.
            if (GlobalUtils.CheckLevel(GlobalUtils._AccessNewCustomer, true, this) > 0)
                ShowCustomerForm(GlobalUtils.RequestNewCustomerCode, "", false);
        });

        // Route (Moeen) filter: picks a route under the selected Kol, or clears the one set.
        binding.btnFilter.setOnClickListener(v -> {
            // The button toggles: with no route set (-2) it asks for one, otherwise it clears the
            // route already set.
            if (MoeenCodeSel == -2) {
                // The dialog gets the selected Kol, which can be -2 when all accounts are shown.
                FragmentDialogMoeenCode dialogMoeenCode = new FragmentDialogMoeenCode("انتخاب گروه حساب", KolCodeSel);
                dialogMoeenCode.show(getSupportFragmentManager(), "customerOPeration");
                dialogMoeenCode.SetonResultLisener((selected, moeenCode) -> {
                    // A cancelled dialog leaves the route and the list as they were.
                    if (selected) {
                        MoeenCodeSel = moeenCode.getCode();
                        binding.txtRoute.setText(moeenCode.getCName());
                        FillData();
                    }
                });
            } else {
                ClearRoute();
                FillData();
            }
        });

        // Shared by both search boxes; every text change runs a full FillData with both texts.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                FillData();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        binding.hesabTxtSearch.addTextChangedListener(watcher);
        binding.hesabTxtSearch2.addTextChangedListener(watcher);
        // Clearing a box fires the watcher, so the list reloads without a separate call.
        binding.btnCleartext1.setOnClickListener(v -> binding.hesabTxtSearch.setText(""));
        binding.btnCleartext2.setOnClickListener(v -> binding.hesabTxtSearch2.setText(""));

        // Positions are read from allhesab at tap time, which matches the rows shown because
        // FillData swaps the list and adapter together.
        ItemClickSupport.addTo(binding.recycListHesab)
                .setOnItemClickListener((RecyclerView recyclerView, int position, View v) -> OnSelectHesab(allhesab.get(position)));
        ItemClickSupport.addTo(binding.recycListHesab)
                .setOnItemLongClickListener((RecyclerView recyclerView, int position, View v) -> {
                    // Returning true reports the long press as handled.
                    ShowDetails(allhesab.get(position).getHCode());
                    return true;
                });

        // First load with the filters as set so far.
        FillData();
    }

    /**
     * Screen title by action code; any other code, including the result mode, gets the generic
     * choose-account title.
     */
    private static String GetTitle(int code) {
        switch (code) {
            case 100:
                return "فاکتور جدید";
            case 102:
                return "دریافت";
            case 104:
                return "کارت حساب مشتری";
            case 106:
                return "پرداخت";
            case 110:
                return "عملیات مشتری";
            case 111:
                return "چک های مشتری";
            default:
                return "انتخاب حساب";
        }
    }

    /**
     * Resets the route filter and its label; callers reload afterwards.
     */
    private void ClearRoute() {
        MoeenCodeSel = -2;
        binding.txtRoute.setText("");
    }

    /**
     * Reloads the accounts with every filter, replaces the list and the adapter together, and
     * shows the sum of their remains.
     */
    public void FillData() {
        // All filters are read fresh from the fields and views, so FillData takes no arguments and
        // any listener can call it.
        allhesab = Hesab.with(this).getAllHesab(RemainFilter, KolCodeSel, MoeenCodeSel,
                binding.hesabTxtSearch.getText().toString(), binding.hesabTxtSearch2.getText().toString(),
                (byte) 0, DateTimeUtils.GetShamsiDate("-"));
        // A new adapter is made for every load instead of updating the old one.
        adapter = new HesabRecyBinder(this, allhesab);
        binding.recycListHesab.setAdapter(adapter);
        // Sums the remains of the rows shown. Example: remains 1500 and -500 give two accounts
        // with a sum of 1000, formatted by GetRemain.
        double sum = 0;
        for (Hesab h : allhesab)
            sum += h.getRemain();
        binding.hesabTxtMandehkol.setText(allhesab.size() + " حساب، جمع مانده: " + GlobalUtils.GetRemain(sum, 2, this));
    }

    /**
     * Does what the launching Code asks with the picked account.
     */
    public void OnSelectHesab(Hesab hesab) {
        String HCode = hesab.getHCode();
        // Result mode returns the HCode under "HCode" with RESULT_OK, where NoFactorActivity and
        // PayRecActivity read it, and closes.
        if (Code == GlobalUtils.ResultInActivity) {
            Intent intent = new Intent();
            intent.putExtra("HCode", HCode);
            setResult(RESULT_OK, intent);
            finish();
        } else if (Code == 100) {
            // New invoice of the kind picked on this screen; the false flag is the one the
            // operations menu sets to true for a no-visit.
            Factor.with(this).NewFactor(HCode, false, FactorKind, this);
        } else if (Code == 102) {
            // Receipt and payment both open PayRecActivity and differ only in the request code
            // passed as Type.
            StartPayRec(GlobalUtils.RequestDaryaftCode, HCode);
        } else if (Code == 106) {
            StartPayRec(GlobalUtils.RequestPardakhtCode, HCode);
        } else if (Code == 104) {
            StartAccountCard(HCode);
        } else if (Code == 110) {
            ShowOperations(hesab);
        } else if (Code == 111) {
            // Code 111 opens the account's checks in CheckActivity; a code with no branch here
            // makes a tap do nothing.
            Intent intent = new Intent(this, CheckActivity.class);
            intent.putExtra("OpenType", CheckArchiviesFragment.TYPE_OPEN_ACCARD);
            intent.putExtra("HCode", HCode);
            intent.putExtra("Code", 111);
            intent.putExtra("CodeServer", 258);
            startActivity(intent);
        }
    }

    /**
     * A new receipt (102) or payment (105) of the account; RequestID 0 means no stored request.
     */
    private void StartPayRec(int type, String HCode) {
        Intent intent = new Intent(this, PayRecActivity.class);
        intent.putExtra("Type", type);
        // RequestID 0 makes PayRecActivity skip LoadRequest and start an empty form for this
        // account.
        intent.putExtra("RequestID", 0);
        intent.putExtra("HCode", HCode);
        startActivity(intent);
    }

    private void StartAccountCard(String HCode) {
        // Used both for Code 104 and from the operations menu; both pass the same extras.
        Intent intent = new Intent(this, AccountCardActivity.class);
        intent.putExtra("HCode", HCode);
        intent.putExtra("Code", 110);
        intent.putExtra("CodeServer", 255);
        startActivity(intent);
    }

    private void ShowDetails(String HCode) {
        Intent intent = new Intent(this, HesabActivity.class);
        intent.putExtra("HCode", HCode);
        startActivity(intent);
    }

    /**
     * The customer operations of one account, each gated by its access level.
     */
    private void ShowOperations(Hesab hesab) {
        String HCode = hesab.getHCode();
        List<TitleValue> titleValues = new ArrayList<>();
        // Each entry carries a fixed value string, and the switch below dispatches on that value,
        // not on position, so reordering the entries does not change what each one does.
        titleValues.add(new TitleValue("مشاهده جزئیات حساب", "Details"));
        titleValues.add(new TitleValue("صدور فاکتور فروش جدید", "NewFactor"));
        titleValues.add(new TitleValue("کارت حساب", "AccountCard"));
        titleValues.add(new TitleValue("کارت کالای حساب", "GoodsCard"));
        titleValues.add(new TitleValue("صدور عدم ویزیت", "NoVisit"));
        titleValues.add(new TitleValue("وضعیت بد حسابی", "BadHesab"));
        titleValues.add(new TitleValue("ویرایش مشتری", "EditCustomer"));
        PromptDialog.With(this).promptAlertList("انتخاب عملیات مشتری\n" + hesab.getHesabName(), titleValues, false, 0, new PromptDialog.setOnDialogListResult() {
            @Override
            public void onResultSelected(TitleValue data, int SelectedPosition) {
                switch (data.getValue()) {
                    case "Details":
                        ShowDetails(HCode);
                        break;
                    case "NewFactor":
                        // NewFactor, AccountCard, NoVisit and EditCustomer check an access level
                        // first; Details, GoodsCard and BadHesab open without one.
                        if (GlobalUtils.CheckLevel(100, true, ListHesabActivity.this) > 0)
                            Factor.with(ListHesabActivity.this).NewFactor(HCode, false, GlobalUtils.Factor_Kinds_FOROSH, ListHesabActivity.this);
                        break;
                    case "AccountCard":
                        if (GlobalUtils.CheckLevel(102, true, ListHesabActivity.this) > 0)
                            StartAccountCard(HCode);
                        break;
                    case "GoodsCard": {
                        Intent intent = new Intent(ListHesabActivity.this, AccGoodsCardexActivity.class);
                        intent.putExtra("HCode", HCode);
                        startActivity(intent);
                        break;
                    }
                    case "NoVisit":
                        if (GlobalUtils.CheckLevel(116, true, ListHesabActivity.this) > 0)
                            Factor.with(ListHesabActivity.this).NewFactor(HCode, true, GlobalUtils.Factor_Kinds_FOROSH, ListHesabActivity.this);
                        break;
                    case "BadHesab":
                        new FragmentDialogCustomerOperation("عملیات مشتری", HCode).show(getSupportFragmentManager(), "customerOPeration");
                        break;
                    case "EditCustomer":
                        if (GlobalUtils.CheckLevel(GlobalUtils._AccessEditCustomer, true, ListHesabActivity.this) > 0)
                            ShowCustomerForm(GlobalUtils.RequestEditCustomerCode, CustomerJson(hesab), true);
                        break;
                }
            }

            @Override
            public void onResultCancel() {
            }
        });
    }

    /**
     * The account and its contact record in the form NewCustomerDialogFragment fills itself from.
     */
    private String CustomerJson(Hesab hesab) {
        // Contact fields come from the Telephones record of the same HCode.
        Telephones tel = Telephones.with(this).getTelephones(hesab.getHCode());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Name", hesab.getHesabName());
            jsonObject.put("HCode", hesab.getHCode());
            jsonObject.put("KolCode", hesab.getKolCode());
            jsonObject.put("MoeenCode", hesab.getMoeenCode());
            // Null text fields become empty strings; the coordinates are put as returned.
            jsonObject.put("Tel", Text(tel.getTel()));
            jsonObject.put("Mobile", Text(tel.getMobile()));
            jsonObject.put("Des", Text(tel.getAddress()));
            jsonObject.put("Other", Text(tel.getOther()));
            jsonObject.put("Eghtesad", Text(tel.getCodeEco()));
            jsonObject.put("MelliCode", Text(tel.getCodeNat()));
            jsonObject.put("PostalCode", Text(tel.getCodePost()));
            jsonObject.put("Lat", tel.getGeoLat());
            jsonObject.put("Lang", tel.getGeoLang());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private static String Text(String s) {
        return s == null ? "" : s;
    }

    /**
     * Opens the customer form; what it registers is queued as a request of requestCode (101 new
     * customer, 106 edited customer) for the requests screen to send.
     */
    private void ShowCustomerForm(int requestCode, String json, boolean editMode) {
        // The form is given the Kol now selected in the list.
        NewCustomerDialogFragment dialog = new NewCustomerDialogFragment(KolCodeSel, json, editMode);
        dialog.SetonResultLisener((selected, data) -> {
            if (selected) {
                // The form closes only after the request was stored; on failure it stays open with
                // what was entered.
                if (SaveRequest(requestCode, data)) {
                    MyToast.makeText(this, "درخواست ثبت شد، از بخش درخواست ها ارسال نمایید", MyToast.LENGTH_SHORT);
                    dialog.dismiss();
                } else {
                    MyToast.makeText(this, getString(R.string.msg_error), MyToast.LENGTH_SHORT);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "NewCustomer");
    }

    /**
     * Stores the request unsent (status 'B') with its JSON compressed, as the request binders
     * read and send it.
     */
    private boolean SaveRequest(int requestCode, String json) {
        try {
            AppSetting appSetting = new AppSetting(this);
            // ServerID 0 and status 'B' mark the row as not yet sent; the sender is this user and
            // the receiver is the admin ID from settings.
            MessageRequest request = new MessageRequest();
            request.setServerID(0);
            request.setSender(appSetting.GetID());
            request.setReciver(appSetting.GetAdminID());
            request.setCode(requestCode);
            // Only the compressed JSON is stored; the Answer starts empty.
            request.setRequest(Compressing.compress(json));
            request.setAnswer("");
            request.setStatus('B');
            request.setPriority(0);
            request.setLastAccessDate(DateTimeUtils.GetShamsiDate());
            MessageRequest.with(this).insert(request);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
