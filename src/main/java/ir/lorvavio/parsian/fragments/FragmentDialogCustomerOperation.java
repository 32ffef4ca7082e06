/*
 * Shows a read-only summary of one account, looked up by HCode: its name, remaining balance,
 * credit limit, address and bad-account record. The data comes from Hesab, Telephones and
 * BadHesab, each reached through with() on the activity. Only the two-argument constructor sets
 * HCode; with the empty constructor, the lookups run with a null code.
 */
package ir.lorvavio.parsian.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.models.parsian.BadHesab;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.Telephones;
import ir.lorvavio.parsian.setting.AppSetting;

public class FragmentDialogCustomerOperation extends DialogFragment {
    String Title;
    String HCode;
    TextView txt_hname, txt_address, txt_mandeh, txt_credit, txt_badmandeh, txt_badcheck, txt_message;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Dialog);
    }
    public FragmentDialogCustomerOperation() {
    }
    public FragmentDialogCustomerOperation(String Title, String HCode) {
        this.Title = Title;
        this.HCode = HCode;
    }
    @SuppressLint("MissingInflatedId")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_customeroperation, container, false);
        // This title is replaced by Title at the end of onCreateView.
        getDialog().setTitle(R.string.home_customeroperation);
        txt_hname = (TextView) rootView.findViewById(R.id.customer_txt_hname);
        txt_address = (TextView) rootView.findViewById(R.id.customer_txt_address);
        txt_mandeh = (TextView) rootView.findViewById(R.id.customer_txt_reman);
        txt_credit = (TextView) rootView.findViewById(R.id.customer_txt_creadit);
        txt_badmandeh = (TextView) rootView.findViewById(R.id.customer_txt_badhesabmandeh);
        txt_badcheck = (TextView) rootView.findViewById(R.id.customer_txt_badhesabcheck);
        txt_message = (TextView) rootView.findViewById(R.id.customer_txt_message);
        // Hesab.with is called first and its return value is discarded; the lookup on the next
        // line goes through getInstance.
        Hesab.with(getActivity());
        Hesab hesab= Hesab.getInstance().GetHesabByHCode(HCode);
        txt_hname.setText(hesab.getHesabName());
        txt_mandeh.setText(GlobalUtils.GetRemain(hesab.getRemain(), 1, getActivity()));
        txt_credit.setText(GlobalUtils.GetCurrecncyMoney(hesab.getMaxCredit()));
        txt_address.setText( Telephones.with(getActivity()).getTelephones(HCode).getAddress());
        AppSetting app = new AppSetting(getActivity());
        // Combines the bad-account status title taken from the app settings with a fixed message
        // that the operation cannot continue.
        txt_message.setText(getString(R.string.msg_basetheroles) + ":" + BadHesab.getBadHesabTitle(app.getBadHesabStatus()) + "\n" + getString(R.string.msg_nocontinueoperation));
        // The bad-account record is found by the account's kol, moeen and tafsili codes, not by
        // HCode.
        BadHesab bhesab=BadHesab.with(getActivity()).getBadHesab(hesab.getKolCode(),hesab.getMoeenCode(),hesab.getTafsiliCode());
        txt_badmandeh.setText(getString(R.string.txt_lastbuyagain)+":" + bhesab.getLastBedDate());
        // Builds one line from a label, the cheque count, the word for cheque, a price label and
        // the total cheque amount formatted as currency.
        txt_badcheck.setText(getString(R.string.txt_accoun)+" "+bhesab.getBakChkNumber()+" "+getString(R.string.cheque)+" "+getString(R.string.txt_price)+" ="+ GlobalUtils.GetCurrecncyMoney(bhesab.getBakChkMoney()));
        getDialog().setTitle(Title);
        return rootView;
    }



}
