/*
 * Lists the no-visit reports of one day, fetched from the server, and starts new reports. selDate
 * holds the shown day; the day buttons, the date picker and a successful report change it and call
 * FillData. FillData clears the list and posts a request whose answer fills the adapter only while
 * that day is still shown. Each path to a new report ends in ShowNoVisit: the HCode extra, an
 * account picked in ListHesabActivity, or a new-customer form.
 */
package ir.lorvavio.parsian.view.parsian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.MessageFactorRecyBinder;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.databinding.ActivityNoFactorBinding;
import ir.lorvavio.parsian.fragments.NewCustomerDialogFragment;
import ir.lorvavio.parsian.fragments.NoVisitDialogFragment;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.models.parsian.FactorMessage;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.persiancalender.CivilDate;
import ir.lorvavio.parsian.setting.AppSetting;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * No-visit (no order) reports. Opened with an "HCode" extra, it asks at once for the report of
 * that customer; without one, the menu picks a customer from ListHesabActivity or a new customer.
 * Each report goes to the server through NoVisitDialogFragment (type 501). The list shows, per
 * day, the visitor's reports as the server holds them (GetAllFactors_URL), each with its status.
 */
public class NoFactorActivity extends AppCompatActivity {

    static final int REQUEST_SELECT_HESAB = 1;

    ActivityNoFactorBinding binding;
    String HCode;
    /**
     * The shown day; only SDate is read, and EDate is kept equal to it.
     */
    SelDate selDate;
    MessageFactorRecyBinder adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNoFactorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.invoices_title_novisit));
        Bundle extras = getIntent().getExtras();
        // Null when the activity is opened without an account.
        HCode = extras != null ? extras.getString("HCode") : null;

        selDate = Today();
        GlobalUtils.setupLinerRecycler(binding.listItems, this);
        // One adapter for the activity's life; FillData only replaces its items.
        adapter = new MessageFactorRecyBinder(this, new ArrayList<>());
        binding.listItems.setAdapter(adapter);

        binding.menu1Layout.setVisibility(View.GONE);
        binding.menu2Layout.setVisibility(View.GONE);
        binding.fabMain.setOnClickListener(v -> {
            // menu1Layout's state decides, so both menus open and close together.
            int vis = binding.menu1Layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            binding.menu1Layout.setVisibility(vis);
            binding.menu2Layout.setVisibility(vis);
        });
        binding.fabWithCustomer.setOnClickListener(v -> {
            CloseMenu();
            Intent intent = new Intent(this, ListHesabActivity.class);
            intent.putExtra("Code", GlobalUtils.ResultInActivity);
            // The picker runs in result mode at the Kol the settings keep under "Bed"; the HCode
            // comes back in onActivityResult.
            intent.putExtra("KolCode", GlobalUtils.GetACFromSettings("Bed"));
            startActivityForResult(intent, REQUEST_SELECT_HESAB);
        });
        binding.fabNewCustomer.setOnClickListener(v -> {
            CloseMenu();
            NewCustomerDialogFragment newCustomer = new NewCustomerDialogFragment(GlobalUtils.GetACFromSettings("Bed"), "", false);
            newCustomer.SetonResultLisener((Selected, Data) -> {
                // A cancelled or empty form starts nothing; a filled one reports for the new
                // customer under "0-0-0".
                if (Selected && Data != null && !Data.isEmpty())
                    ShowNoVisit("0-0-0", Data);
            });
            newCustomer.show(getSupportFragmentManager(), "newcustomer");
        });
        binding.newNovisit.setVisibility(HCode != null ? View.VISIBLE : View.GONE);
        binding.newNovisit.setOnClickListener(v -> ShowNoVisit(HCode));

        binding.btnAgo.setOnClickListener(v -> MoveDay(-1));
        binding.btnNext.setOnClickListener(v -> MoveDay(1));
        binding.btnSeldate.setOnClickListener(v -> new PromptDialog().promptSingleDateForResult(getString(R.string.txt_warning),
                getString(R.string.msg_selectdate), new PromptDialog.DialogInputDateInterface() {
                    @Override
                    public void onResult(SelDate result) {
                        selDate = result;
                        FillData();
                    }

                    @Override
                    public void onCancel() {
                    }
                }, this));
        FillData();

        // Only on first creation, so a recreated activity does not ask again.
        if (HCode != null && savedInstanceState == null)
            ShowNoVisit(HCode);
    }

    void CloseMenu() {
        binding.menu1Layout.setVisibility(View.GONE);
        binding.menu2Layout.setVisibility(View.GONE);
    }

    void ShowNoVisit(String hcode) {
        ShowNoVisit(hcode, null);
    }

    /**
     * Opens the report dialog for an account, or for a new customer when newCustomerJson is set
     * (its account code is then "0-0-0"), and lists the report once the server took it.
     */
    void ShowNoVisit(final String hcode, final String newCustomerJson) {
        String title = getString(R.string.invoices_title_novisit);
        NoVisitDialogFragment dialog = newCustomerJson == null ? new NoVisitDialogFragment(title, hcode)
                : new NoVisitDialogFragment(title, hcode, newCustomerJson);
        dialog.SetonResultLisener((isSuccess, Message) -> {
            // On failure nothing changes here; on success the view returns to today so the new
            // report is listed.
            if (!isSuccess)
                return;
            MyToast.makeText(this, Message, MyToast.LENGTH_SHORT);
            selDate = Today();
            FillData();
        });
        dialog.show(getSupportFragmentManager(), "novisit");
    }

    static SelDate Today() {
        SelDate today = new SelDate();
        today.setSDate(DateTimeUtils.GetShamsiDate());
        today.setEDate(today.getSDate());
        return today;
    }

    void MoveDay(int days) {
        // Steps from the shown day in the Persian calendar, so crossing a month or year is left to
        // addPersianDate; the parts are joined unpadded and CorrectDateSlashes normalizes them.
        selDate.CalcRealSDate("/");
        CivilDate d = selDate.getPCSDate();
        d.addPersianDate(Calendar.DAY_OF_MONTH, days);
        SelDate moved = new SelDate();
        moved.setSDate(SelDate.CorrectDateSlashes(d.getShamsiYear() + "/" + d.getPersianMonth() + "/" + d.getShamsiDay()));
        moved.setEDate(moved.getSDate());
        selDate = moved;
        FillData();
    }

    public void FillData() {
        // The day is fixed here and captured by the callback below.
        String day = SelDate.CorrectDateSlashes(selDate.getSDate());
        binding.lblCurrent.setText(day);
        // The old list is cleared first, so a previous day's rows never sit under the new date
        // while the request runs.
        adapter.setItem(new ArrayList<>());
        try {
            AppSetting appSetting = new AppSetting(this);
            JSONObject data = new JSONObject();
            data.put("CompanyID", appSetting.GetAdminID());
            data.put("VisitorID", appSetting.GetID());
            data.put("Type", GlobalUtils.Factor_Kinds_NOVISIT);
            data.put("SDate", day);
            data.put("EDate", day);
            // The answer may come after the user has moved on; the callback drops it when its day
            // no longer matches selDate, so only the latest day's list is shown.
            new RequestOperatins(null, data.toString(), RequestOperatins.POST_REQUEST, appSetting.GetAllFactors_URL(), this, 0, null)
                    .SetonResultHttpListenner((response, code, tag) -> {
                        // On status 0, Message is the compressed JSON list of the day's reports.
                        if (!day.equals(SelDate.CorrectDateSlashes(selDate.getSDate())))
                            return;
                        // A non-zero status shows the server's message and leaves the list empty.
                        if (response.Status != 0) {
                            MyToast.makeText(this, response.Message, MyToast.LENGTH_SHORT);
                            return;
                        }
                        try {
                            // TypeToken keeps the generic element type for Gson.
                            Type type = new TypeToken<List<FactorMessage>>() {
                            }.getType();
                            adapter.setItem(new Gson().fromJson(Compressing.decompress(response.Message), type));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
        } catch (Exception e) {
            // Reached when the request body cannot be built.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without HCode starts nothing.
        if (requestCode == REQUEST_SELECT_HESAB && resultCode == Activity.RESULT_OK && data != null) {
            String hcode = data.getStringExtra("HCode");
            if (hcode != null)
                ShowNoVisit(hcode);
        }
    }
}
