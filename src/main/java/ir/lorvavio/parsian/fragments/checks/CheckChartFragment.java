/*
 * Shows twelve rows, one for each Shamsi month of a chosen year, each with the count and total of
 * kind 0 and kind 1 checks from Check.GetGroupCheckMontly. The date object pc holds the current
 * year; the previous and next buttons step it and relabel the switcher. Those buttons, the active
 * radio button and the end of onCreateView all call FillDate. FillDate rebuilds the shared list,
 * picks all or active checks from the radio state, and sets a new adapter each time. In
 * account-card mode, HCode from the launching intent is passed to the query along with the year.
 */
package ir.lorvavio.parsian.fragments.checks;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.CheckMonthRecyBinder;
import ir.lorvavio.parsian.models.parsian.Check;
import ir.lorvavio.parsian.models.parsian.CheckChartMonthly;
import ir.lorvavio.parsian.models.parsian.GroupCheckMontly;
import ir.lorvavio.parsian.persiancalender.CivilDate;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.ArrayList;
import java.util.List;

public class CheckChartFragment extends Fragment {
    public int OpenType = 0;
    /**
     * The default "0-0-0" is passed to the query unless account-card mode replaces it.
     */
    String HCode = "0-0-0";
    AppSetting appSetting;
    Button btn_ago;
    Button btn_next;
    TextSwitcher lbl_current;
    RadioButton radio_all;
    RadioButton radio_active;
    /**
     * Only its year is used, by the label and by the query.
     */
    CivilDate pc;
    RecyclerView recyclerViewlist;
    /**
     * Reused across loads; FillDate clears and refills it.
     */
    List<CheckChartMonthly> list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chekschart, container, false);
        appSetting = new AppSetting(getActivity());
        btn_next = (Button) view.findViewById(R.id.btn_next);
        btn_ago = (Button) view.findViewById(R.id.btn_ago);
        lbl_current = (TextSwitcher) view.findViewById(R.id.lbl_current);
        radio_all = (RadioButton) view.findViewById(R.id.check_all);
        radio_active = (RadioButton) view.findViewById(R.id.check_active);
        lbl_current.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView myText = new TextView(getActivity());
                myText.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                myText.setTextSize(16);
                return myText;
            }
        });
        recyclerViewlist = (RecyclerView) view.findViewById(R.id.list_checks);
        GlobalUtils.setupLinerRecycler(recyclerViewlist, getActivity());
        pc = DateTimeUtils.GetPersianDate();
        // On every setText the new label slides in from the left while the old one slides out to
        // the right.
        Animation in = AnimationUtils.loadAnimation(getActivity(), android.R.anim.slide_in_left);
        Animation out = AnimationUtils.loadAnimation(getActivity(), android.R.anim.slide_out_right);
        lbl_current.setInAnimation(in);
        lbl_current.setOutAnimation(out);
        // The first label is the bare year without the prefix the button handlers add;
        // setCurrentText shows it without animating.
        lbl_current.setCurrentText(pc.getShamsiYear() + "");
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pc.addPersianDate(1, 1);
                lbl_current.setText("سال " + pc.getShamsiYear());
                FillDate();
            }
        });
        btn_ago.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pc.addPersianDate(1, -1);
                lbl_current.setText("سال " + pc.getShamsiYear());
                FillDate();
            }
        });
        // radio_all's listener does nothing. Reloads come from radio_active's listener, which
        // fires on each change of that button's checked state, on or off.
        radio_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        radio_active.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FillDate();
            }
        });

        // Same intent contract as the archive fragment: extras must exist, and only
        // TYPE_OPEN_ACCARD reads HCode.
        OpenType = getActivity().getIntent().getExtras().getInt("OpenType");
        if (OpenType == CheckArchiviesFragment.TYPE_OPEN_ACCARD) {
            HCode = getActivity().getIntent().getExtras().getString("HCode");
        }

        // Runs after HCode is read so the first load already uses it.
        FillDate();

        return view;
    }

    /**
     * Example: groups (month 3, kind 0, count 2, money 500) and (month 3, kind 1, count 1, money
     * 200) put 2 and 500 in row 3's Dar fields and 1 and 200 in its Par fields. Months with no
     * group keep whatever a new CheckChartMonthly starts with, and a later group for the same
     * month and kind overwrites an earlier one.
     */
    public void FillDate() {
        list.clear();
        int Active = 0;
        // Active is 1 only when radio_active is checked, otherwise 0, even when neither button is
        // checked.
        if (radio_active.isChecked()) {
            Active = 1;
        } else if (radio_all.isChecked()) {
            Active = 0;
        }
        List<GroupCheckMontly> GroupCheckMontly = Check.with(getActivity()).GetGroupCheckMontly(pc.getShamsiYear(), Active, HCode);
        for (int i = 1; i <= 12; i++) {
            CheckChartMonthly month = new CheckChartMonthly();
            month.setMonthIndex(i);
            for (int j = 0; j < GroupCheckMontly.size(); j++) {
                if (GroupCheckMontly.get(j).getMonth() == i) {
                    if (GroupCheckMontly.get(j).getCheckKind() == 0) {
                        month.setDarCount(GroupCheckMontly.get(j).getCount());
                        month.setDarMoney(GroupCheckMontly.get(j).getMoney());
                    } else if (GroupCheckMontly.get(j).getCheckKind() == 1) {
                        month.setParCount(GroupCheckMontly.get(j).getCount());
                        month.setParMoney(GroupCheckMontly.get(j).getMoney());
                    }
                }
            }
            list.add(month);
        }
        CheckMonthRecyBinder ChequeMonthRecyBinder = new CheckMonthRecyBinder(getActivity(), list);
        recyclerViewlist.setAdapter(ChequeMonthRecyBinder);

    }
}
