package ir.lorvavio.parsian.view.parsian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.MessageFactorRecyBinder;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.databinding.ActivityNoFactorBinding;
import ir.lorvavio.parsian.fragments.NewCustomerDialogFragment;
import ir.lorvavio.parsian.fragments.NoVisitDialogFragment;
import ir.lorvavio.parsian.hmodels.NewCustomerView;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.models.parsian.FactorMessage;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.persiancalender.CivilDate;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * No-visit (no order) reports. Opened with an "HCode" extra, it asks at once for the report of
 * that customer; without one, the menu picks a customer from ListHesabActivity or a new customer.
 * Each report goes to the server through NoVisitDialogFragment (type 501). The list shows, per
 * day, the reports sent from this device since the app started; nothing else keeps them.
 */
public class NoFactorActivity extends AppCompatActivity {

    static final int REQUEST_SELECT_HESAB = 1;
    /**
     * Reports sent while the process lives, newest first.
     */
    static final List<FactorMessage> sentReports = new ArrayList<>();

    ActivityNoFactorBinding binding;
    String HCode;
    SelDate selDate;
    MessageFactorRecyBinder adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNoFactorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.invoices_title_novisit));
        Bundle extras = getIntent().getExtras();
        HCode = extras != null ? extras.getString("HCode") : null;

        selDate = new SelDate();
        GlobalUtils.setupLinerRecycler(binding.listItems, this);
        adapter = new MessageFactorRecyBinder(this, new ArrayList<>());
        binding.listItems.setAdapter(adapter);

        binding.menu1Layout.setVisibility(View.GONE);
        binding.menu2Layout.setVisibility(View.GONE);
        binding.fabMain.setOnClickListener(v -> {
            int vis = binding.menu1Layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            binding.menu1Layout.setVisibility(vis);
            binding.menu2Layout.setVisibility(vis);
        });
        binding.fabWithCustomer.setOnClickListener(v -> {
            CloseMenu();
            Intent intent = new Intent(this, ListHesabActivity.class);
            intent.putExtra("Code", GlobalUtils.ResultInActivity);
            intent.putExtra("KolCode", GlobalUtils.GetACFromSettings("Bed"));
            startActivityForResult(intent, REQUEST_SELECT_HESAB);
        });
        binding.fabNewCustomer.setOnClickListener(v -> {
            CloseMenu();
            NewCustomerDialogFragment newCustomer = new NewCustomerDialogFragment(GlobalUtils.GetACFromSettings("Bed"), "", false);
            newCustomer.SetonResultLisener((Selected, Data) -> {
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
            if (!isSuccess)
                return;
            MyToast.makeText(this, Message, MyToast.LENGTH_SHORT);
            FactorMessage report = new FactorMessage();
            report.setType(GlobalUtils.Factor_Kinds_NOVISIT);
            report.setStatus('B');
            report.setCustomerID(hcode);
            report.setCustomer(CustomerName(hcode, newCustomerJson));
            report.setFDateTime(SelDate.CorrectDateSlashes(DateTimeUtils.GetShamsiDate()) + " " + DateTimeUtils.GetTime());
            sentReports.add(0, report);
            selDate = new SelDate();
            FillData();
        });
        dialog.show(getSupportFragmentManager(), "novisit");
    }

    String CustomerName(String hcode, String newCustomerJson) {
        if (newCustomerJson != null) {
            NewCustomerView nc = NewCustomerView.With().DecodeFromJson(newCustomerJson);
            return "مشتری جدید-" + nc.Name;
        }
        return Hesab.with(this).GetHesabByHCode(hcode).getHesabName();
    }

    void MoveDay(int days) {
        CivilDate d = selDate.getPCSDate();
        d.addPersianDate(Calendar.DAY_OF_MONTH, days);
        SelDate moved = new SelDate();
        moved.setSDate(SelDate.CorrectDateSlashes(d.getShamsiYear() + "/" + d.getPersianMonth() + "/" + d.getShamsiDay()));
        moved.setEDate(moved.getSDate());
        selDate = moved;
        FillData();
    }

    public void FillData() {
        String day = SelDate.CorrectDateSlashes(selDate.getSDate());
        binding.lblCurrent.setText(day);
        List<FactorMessage> list = new ArrayList<>();
        for (FactorMessage m : sentReports) {
            if (m.getFDateTime() != null && m.getFDateTime().startsWith(day))
                list.add(m);
        }
        adapter.setItem(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_HESAB && resultCode == Activity.RESULT_OK && data != null) {
            String hcode = data.getStringExtra("HCode");
            if (hcode != null)
                ShowNoVisit(hcode);
        }
    }
}
