/*
 * Works out the weighted average due day ("rass") of a set of checks against a start date picked
 * on a button, and shows it with the total amount and the resulting due date. The fragment keeps
 * one list of Check objects, which the add/edit dialog and long-click delete change. After each
 * change fillList rebuilds every derived value and the RecyclerView from that list. The start date
 * is not stored in a field; it is read back from the button text each time fillList runs.
 */
package ir.lorvavio.parsian.fragments.checks;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.CheckRassRecyBinder;
import ir.lorvavio.parsian.customview.MyEditText;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.models.parsian.Check;
import ir.lorvavio.parsian.models.parsian.CheckRass;
import ir.lorvavio.parsian.operation.ItemClickSupport;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * از این فرگمنت برای محاسبه روز های رسی چک ها استفاده می شود
 */
public class CheckRassFragment extends Fragment {

    Button btn_rassstart;
    RecyclerView list_checks;
    FloatingActionButton fab;
    TextView lbl_rassday, lbl_rasstime, lbl_rasssum;
    /**
     * Shared by the dialog, the delete handler and fillList; row positions in the RecyclerView
     * match indices here because fillList builds its rows in list order.
     */
    List<Check> list;
    AppSetting appSetting;

    public CheckRassFragment() {
    }

    public CheckRassFragment(List<Check> checks) {
        this.list = checks;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checksrass, container, false);
        appSetting = new AppSetting(getActivity());
        btn_rassstart = (Button) view.findViewById(R.id.btn_rassstartdate);
        lbl_rassday = (TextView) view.findViewById(R.id.lbl_rassday);
        lbl_rasstime = (TextView) view.findViewById(R.id.lbl_rasstime);
        lbl_rasssum = (TextView) view.findViewById(R.id.lbl_rasssum);
        list_checks = (RecyclerView) view.findViewById(R.id.list_checks);
        fab = (FloatingActionButton) view.findViewById(R.id.checkrass_fab);
        GlobalUtils.setupLinerRecycler(list_checks, getActivity());
        btn_rassstart.setText(DateTimeUtils.GetShamsiDate("/"));
        // The no-argument constructor leaves list null, so an empty list is created here before
        // fillList iterates it.
        if (list == null)
            list = new ArrayList<>();
        fillList();
        btn_rassstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PromptDialog().promptSingleDateForResult(getString(R.string.txt_warning), getString(R.string.msg_selectdate), new PromptDialog.DialogInputDateInterface() {
                    @Override
                    public void onResult(SelDate date) {
                        // Putting the picked date into the button text is what changes the start
                        // date, since fillList parses it from there.
                        btn_rassstart.setText(date.getSDate());
                        fillList();
                    }

                    @Override
                    public void onCancel() {
                    }
                }, getActivity());
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialoAddCheck(-1);
            }
        });
        ItemClickSupport.addTo(list_checks).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
                // Deleting by adapter position works only because the rows were built from this
                // list in the same order.
                list.remove(position);
                fillList();
                return true;
            }
        });
        ItemClickSupport.addTo(list_checks).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                DialoAddCheck(position);
            }
        });
        fillList();
        return view;
    }

    /**
     * A position of -1 opens the dialog to add a new check; any other value edits the check at
     * that index in list.
     */
    private void DialoAddCheck(final int position) {
        final Dialog dlg = new Dialog(getActivity(), R.style.Dialog);
        final MyEditText txt_money;
        Button btn_ok, btn_cancel;
        final TextView txt_date;
        dlg.setContentView(R.layout.dialogaddrasscheck);
        dlg.setTitle("افزودن چک");
        txt_money = (MyEditText) dlg.findViewById(R.id.txt_money);
        txt_date = (TextView) dlg.findViewById(R.id.txt_seldate);
        btn_ok = (Button) dlg.findViewById(R.id.btn_ok);
        btn_cancel = (Button) dlg.findViewById(R.id.btn_cancel);
        txt_money.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // The watcher is removed while the text is replaced, because setText would
                // otherwise trigger afterTextChanged again and recurse.
                txt_money.removeTextChangedListener(this);
                try {
                    String originalString = s.toString();
                    // Reformats the typed digits with ',' as a grouping separator on each edit,
                    // then puts the cursor at the end, since the text length changes.
                    txt_money.setText(GlobalUtils.DigitsSplitter(originalString, ',')); // Set s back to the view after temporarily removing the text change listener
                    txt_money.setSelection(txt_money.getText().length()); // Place cursor at the end
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
                txt_money.addTextChangedListener(this);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        if (position == -1)
            txt_date.setText(DateTimeUtils.GetShamsiDate("/"));
        else {
            txt_money.setTextValue(list.get(position).getMoney());
            // Stored dates use '-' as their separator (fillList parses them with "-"), so the date
            // is converted back for display.
            txt_date.setText(SelDate.CorrectDateSlashes(list.get(position).getRecDate(), "-"));
        }
        txt_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PromptDialog().promptSingleDateForResult(getString(R.string.txt_warning), getString(R.string.msg_selectdate), new PromptDialog.DialogInputDateInterface() {
                    @Override
                    public void onResult(SelDate date) {
                        txt_date.setText(date.getSDate());
                    }

                    @Override
                    public void onCancel() {
                    }
                }, getActivity());
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or non-positive amounts are ignored and the dialog stays open, so no check
                // with zero money is ever added to list.
                if (txt_money.getText().length() > 0) {
                    double money = txt_money.getTextValue();
                    if (money > 0) {
                        if (position == -1) {
                            Check check = new Check();
                            check.setMoney(money);
                            // The displayed date is converted to the stored form, which fillList
                            // later reads with the "-" separator.
                            check.setRecDate(DateTimeUtils.CorrectDate2SQLLite(txt_date.getText().toString()));
                            list.add(check);
                            fillList();
                        } else {
                            list.get(position).setMoney(money);
                            list.get(position).setRecDate(DateTimeUtils.CorrectDate2SQLLite(txt_date.getText().toString()));
                        }

                        fillList();
                        dlg.dismiss();
                    }
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        dlg.show();
    }

    /**
     * با استفاده از تاریخ ها رس چک ها را محاسبه می کند
     */
    public void fillList() {
        List<CheckRass> rasses = new ArrayList<>();
        SelDate startDate = new SelDate();
        startDate.setSDate(btn_rassstart.getText().toString());
        // The start date is parsed with "/" because the button shows dates in that format.
        startDate.CalcRealSDate("/");
        double sum = 0;
        double Comulative = 0;
        for (int i = 0; i < list.size(); i++) {
            CheckRass rass = new CheckRass();
            // the same SelDate holds the start date and each check's date
            startDate.setEDate(list.get(i).getRecDate());
            startDate.CalcRealEDate("-");
            rass.setDay(DateTimeUtils.printDifference(startDate));
            rass.setDate(list.get(i).getRecDate());
            rass.setMoney(list.get(i).getMoney());
            sum += list.get(i).getMoney();
            // Accumulates amount times day count, the numerator of the weighted mean.
            Comulative += list.get(i).getMoney() * rass.getDay();
            rasses.add(rass);
        }
        lbl_rasssum.setText("جمع مبلغ: " + GlobalUtils.GetCurrecncyMoney(sum));
        // With an empty list both sums are 0, 0/0 gives NaN, and Math.round(NaN) returns 0, so the
        // due date shown equals the start date.
        long rassDay = Math.round(Comulative / sum);
        lbl_rassday.setText("راس چکها: " + rassDay + " روز ");

        // A fresh SelDate is parsed from the button text, so adding days here does not alter
        // startDate.
        SelDate calcSelDate = new SelDate();
        calcSelDate.setSDate(btn_rassstart.getText().toString());
        calcSelDate.CalcRealSDate("/");
        // Moves the start date forward by the rounded due day on the Persian calendar to get the
        // due date shown.
        calcSelDate.getPCSDate().addPersianDate(Calendar.DATE, (int) rassDay);

        lbl_rasstime.setText("تاریخ راس: " + calcSelDate.getPCSDate().getPersianShortDate());
        CheckRassRecyBinder binder = new CheckRassRecyBinder(getActivity(), rasses);
        list_checks.setAdapter(binder);
    }
}
