/*
 * Lists stored checks for one kind and one status, filtered by an account code, a date range and
 * search text, and shows their total amount under the list. onCreateView builds the two kind tabs,
 * reads the opening mode from the activity's intent, then selects a kind tab. That tab's listener
 * calls LoadStatus, which rebuilds the status tabs, and selecting a status tab calls FillData,
 * which queries Check, replaces the adapter, sums the amounts and recolors the menu. Type, Resid,
 * SortModel, HCode and selDate are the shared filter state read by every FillData call. The search
 * box, the sort item and the filter dialog change those fields and then reload.
 */
package ir.lorvavio.parsian.fragments.checks;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.CheckRecyBinder;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.fragments.FragmentDialogHesab;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.hmodels.TitlesList;
import ir.lorvavio.parsian.models.parsian.Check;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.persiancalender.CivilDate;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.ArrayList;
import java.util.List;

public class CheckArchiviesFragment extends Fragment {
    int Code = 0;
    int CodeServer = 0;
    /**
     * Tag of the selected kind tab, 1 or 0; it picks which status list LoadStatus shows and is
     * passed to the query.
     */
    int Type = 0;
    /**
     * Tag of the selected status tab, taken from the TitlesList codes.
     */
    int Resid = 0;
    /**
     * Toggled between 1 and 0 by the sort item; 0 also turns the sort icon yellow.
     */
    int SortModel = 1;
    String SearchText = "";
    private double MoneyFrom;
    private double MoneyTo;
    /**
     * Day count for the quick upcoming-range filter, loaded from AppSetting and saved back when
     * that filter is applied.
     */
    private int NextDays;
    public int OpenType = 0;
    /**
     * Account code in three dash-separated parts that FillData splits into ints; an empty string
     * falls back to {0, 0, 0}.
     */
    String HCode = "0-0-0";

    /**
     * Date range passed to the query; null means no range is set, which also keeps the filter icon
     * white.
     */
    SelDate selDate = null;

    TabLayout tab_type;
    TabLayout tab_status;
    TextView txt_sumlist;
    RecyclerView recyclerViewlist;
    /**
     * Result of the latest query, replaced on every FillData.
     */
    List<Check> allchecks;
    CheckRecyBinder adapter;
    /**
     * OpenType values from the launching intent: account-card mode takes HCode from the intent,
     * and only report mode lets the filter dialog clear HCode.
     */
    public static int TYPE_OPEN_ACCARD = 101;
    public static int TYPE_OPEN_REPORT = 102;
    SelDate seldate;
    AppSetting appSetting;
    /**
     * Kept from onCreateOptionsMenu so refreshMenu can recolor icons; it stays null until the menu
     * is created.
     */
    private Menu menu;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_archivecheks, container, false);
        appSetting = new AppSetting(getActivity());
        seldate = null;
        recyclerViewlist = (RecyclerView) view.findViewById(R.id.list_checks);
        GlobalUtils.setupLinerRecycler(recyclerViewlist, getActivity());
        txt_sumlist = (TextView) view.findViewById(R.id.txt_sumlist);
        tab_type = (TabLayout) view.findViewById(R.id.tab_type);
        tab_status = (TabLayout) view.findViewById(R.id.tab_status);
        // Two kind tabs whose tags carry the kind value that onTabSelected parses into Type. The
        // first tab is added while no listener is attached, so its automatic selection loads
        // nothing.
        TabLayout.Tab tab = tab_type.newTab();
        tab.setText("پرداختنی");
        tab.setTag(1);
        tab_type.addTab(tab);
        tab = tab_type.newTab();
        tab.setText("دریافتنی");
        tab.setTag(0);
        tab_type.addTab(tab);
        NextDays = appSetting.GetNextCheckDays();
        // Applied after both tabs exist, because it only restyles tab views already in the strip.
        changeTabsFont();
        allchecks = new ArrayList<>();

        // Requires the intent to carry extras; a missing "OpenType" reads as 0, which matches
        // neither mode, so HCode stays "0-0-0".
        OpenType = getActivity().getIntent().getExtras().getInt("OpenType");
        if (OpenType == TYPE_OPEN_ACCARD) {
            HCode = getActivity().getIntent().getExtras().getString("HCode");
            Code = getActivity().getIntent().getExtras().getInt("Code");
            CodeServer = getActivity().getIntent().getExtras().getInt("CodeServer");
        }
        tab_type.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tags are set as Integer, so the string round trip yields 0 or 1.
                Type = Integer.valueOf(tab.getTag().toString());
                // Rebuilding the status tabs is what triggers the first FillData for the new kind.
                LoadStatus(Type);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tab_status.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Resid = Integer.valueOf(tab.getTag().toString());
                FillData(SearchText);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Index 1 holds tag 0, and index 0 is already selected from being added first, so this
        // change fires the listener and loads the status tabs for kind 0.
        tab_type.getTabAt(1).select();
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_check, menu);
        this.menu = menu;
        super.onCreateOptionsMenu(menu, inflater);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each keystroke re-queries and rebuilds the adapter with the text as filter.
                // Changing tabs or sort reloads with the same text, so the visible search text
                // keeps applying.
                SearchText = s;
                FillData(s);
                return false;
            }
        });

        MenuItem menuItem3 = menu.findItem(R.id.ac_menu_getonline);
        menuItem3.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.ac_menu_filter) {
            ShowFilterDialog();
        } else if (itemId != R.id.action_search && itemId == R.id.ac_menu_sort) {
            // Example: starting at 1, one tap sets 0 and reloads, and refreshMenu then paints the
            // sort icon yellow; a second tap restores 1.
            if (SortModel == 1)
                SortModel = 0;
            else
                SortModel = 1;
            FillData(SearchText);
        }
        // Returns true for every item, including ones not handled here.
        return true;
    }

    /**
     * Uses TitlesList group 14 for kind 0 and group 15 for kind 1.
     */
    private void LoadStatus(int Type) {
        List<TitlesList> titlesLists = new ArrayList<>();
        if (Type == 0) {
            titlesLists = TitlesList.with(getActivity()).getAllItems(14);
        } else if (Type == 1) {
            titlesLists = TitlesList.with(getActivity()).getAllItems(15);
        }
        // Adding to the emptied strip selects the first new tab, which through the status listener
        // sets Resid and calls FillData; the select at the end then only reselects that tab, and
        // reselection does nothing.
        tab_status.removeAllTabs();
        TabLayout.Tab tab;
        for (int i = 0; i < titlesLists.size(); i++) {
            tab = tab_status.newTab();
            tab.setText(titlesLists.get(i).getTitle());
            tab.setTag(titlesLists.get(i).getCode());
            tab_status.addTab(tab);
        }
        // Status tabs are recreated on every kind change, so the font has to be applied again each
        // time.
        changeTabsFontStatus();
        tab_status.getTabAt(0).select();
    }

    /**
     * Each reload runs the full query with the current kind, status, sort, account and date fields
     * plus Filter, swaps in a new adapter, and then recomputes the total.
     */
    public void FillData(String Filter) {

        int[] HCodes = new int[]{0, 0, 0};
        if (!HCode.equals("")) {
            HCodes = Hesab.HCodeSplit(HCode);
        }

        allchecks = Check.with(getActivity()).getAllProducts(HCodes[0], HCodes[1], HCodes[2], SortModel, Type, Resid, Filter, true, selDate);
        adapter = new CheckRecyBinder(getActivity(), allchecks);
        recyclerViewlist.setAdapter(adapter);
        // Total of getMoney over the loaded rows. For example, rows of 1,500,000 and 250,000 give
        // 1,750,000 before currency formatting, and an empty result shows 0.
        double moReshesh = 0;
        for (int i = 0; i < allchecks.size(); i++) {
            moReshesh += allchecks.get(i).getMoney();
        }
        txt_sumlist.setText(" مجموع:" + GlobalUtils.GetCurrecncyMoney(moReshesh));
        // This can run from onCreateView before the options menu exists, which refreshMenu
        // tolerates.
        refreshMenu();
    }

    /**
     * Walks the strip (child 0 of the TabLayout) and each tab view's children, restyling every
     * TextView it finds.
     */
    private void changeTabsFont() {
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Benyamin.TTF");
        ViewGroup vg = (ViewGroup) tab_type.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(typeface);
                    ((TextView) tabViewChild).setTextSize(15);
                    ((TextView) tabViewChild).setGravity(4);
                }
            }
        }
    }

    /**
     * Same walk as changeTabsFont, applied to the status strip.
     */
    private void changeTabsFontStatus() {
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Benyamin.TTF");
        ViewGroup vg = (ViewGroup) tab_status.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(typeface);
                    ((TextView) tabViewChild).setTextSize(15);
                    ((TextView) tabViewChild).setGravity(4);
                }
            }
        }
    }

    public void ShowFilterDialog() {
        // Current filter values, restored when the dialog is cancelled
        SelDate sd1 = this.selDate;
        String w1 = HCode;
        double m1 = MoneyFrom;
        double m2 = MoneyTo;
        // Plain Dialog built from dialog_filtercheck; all button handlers below close over these
        // views and the saved copies.
        final Dialog dlg = new Dialog(getActivity());
        dlg.setContentView(R.layout.dialog_filtercheck);
        dlg.setTitle("فیلتر چک ها");
        Button btn_ok = (Button) dlg.findViewById(R.id.btn_ok);
        Button btn_oknextdays = (Button) dlg.findViewById(R.id.btn_oknextdays);
        Button btn_cancel = (Button) dlg.findViewById(R.id.btn_cancel);
        Button btn_clearfilter = (Button) dlg.findViewById(R.id.btn_clearfilter);
        EditText txt_daysnext = (EditText) dlg.findViewById(R.id.txt_daysnext);
        final ImageButton btn_seldate = (ImageButton) dlg.findViewById(R.id.btn_seldate);
        final TextView txt_seldate = (TextView) dlg.findViewById(R.id.txt_seldate);
        ImageButton btn_selhesab = (ImageButton) dlg.findViewById(R.id.btn_selhesab);
        final TextView txt_selhesab = (TextView) dlg.findViewById(R.id.txt_selhesab);
        if (this.selDate != null) {
            txt_seldate.setText(this.selDate.toString());
        }
        // Shows the saved account's name; any non-empty code, including "0-0-0", is looked up.
        if (!HCode.equals("")) {
            Hesab hesab = Hesab.with(getActivity()).GetHesabByHCode(HCode);
            txt_selhesab.setText(hesab.getHesabName());
        }
        // Prefills the day count only when a positive value was saved.
        if (NextDays > 0) {
            txt_daysnext.setText(NextDays + "");
        }
        btn_seldate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PromptDialog promptDialog = new PromptDialog();
                promptDialog.promptRangeDateForResult("انتخاب تاریخ", "لطفا یک بازه تاریخی انتخاب کنید؟", new PromptDialog.DialogInputDateInterface() {
                    @Override
                    public void onResult(SelDate seD) {
                        txt_seldate.setText(seD.toString());
                        // The pickers write straight into the fragment's fields. OK just reloads
                        // with them, and Cancel, back or an outside touch puts back the saved values.
                        selDate = seD;
                    }

                    @Override
                    public void onCancel() {

                    }
                }, getActivity());
            }
        });
        btn_selhesab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fm = requireActivity().getSupportFragmentManager();
                FragmentDialogHesab fragmentDialogHesab = new FragmentDialogHesab("انتخاب حساب", -2);
                fragmentDialogHesab.show(fm, "customerOPeration");
                fragmentDialogHesab.SetonResultLisener(new FragmentDialogHesab.OnSelectHesab() {
                    @Override
                    public void OnResultSelectHesab(boolean Success, String HSCode, String HSName) {
                        if (Success) {
                            txt_selhesab.setText(HSName);
                            // Like the date picker, the account choice goes into HCode at once and
                            // stays unless the dialog is cancelled.
                            HCode = HSCode;
                        }
                    }
                });
            }
        });
        btn_clearfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only report mode drops the account; account-card mode keeps the account it was
                // opened for, while the date and amount bounds are reset.
                if (OpenType == TYPE_OPEN_REPORT) {
                    HCode = "";
                }
                selDate = null;
                MoneyFrom = 0;
                MoneyTo = 0;
                // Reloads with empty text; SearchText itself is left as is, so the next sort or
                // tab change applies it again.
                FillData("");
                dlg.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reloads, because the pickers have already written selDate and HCode;
                // dismiss does not fire the cancel listener, so those edits stay.
                FillData("");
                dlg.dismiss();
            }
        });
        btn_oknextdays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input or a value of 0 or less does nothing and leaves the dialog open.
                if (txt_daysnext.getText().length() > 0) {
                    int day = Integer.valueOf(txt_daysnext.getText().toString());
                    if (day > 0) {
                        NextDays = day;
                        if (selDate == null)
                            selDate = new SelDate();
                        // Sets the start to today's Shamsi date and the end to today's Persian
                        // date advanced by NextDays through addPersianDate, overwriting any range
                        // chosen before.
                        selDate.setSDate(DateTimeUtils.GetShamsiDate());
                        CivilDate cdd = DateTimeUtils.GetPersianDate();
                        cdd.addPersianDate(5, NextDays);
                        selDate.setEDate(cdd.getPersianShortDate());
                        FillData("");
                        // Saved so that the next dialog, and the next fragment through
                        // onCreateView, start with this count.
                        appSetting.setNextCheckDays(NextDays);
                        dlg.dismiss();
                    }
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses cancel rather than dismiss so that the cancel listener below restores the
                // saved filter values.
                dlg.cancel();
            }
        });
        dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                selDate = sd1;
                HCode = w1;
                MoneyFrom = m1;
                MoneyTo = m2;
            }
        });
        dlg.show();
    }

    /**
     * The filter icon turns yellow when an account other than the default or a date range is set,
     * and the sort icon turns yellow when SortModel is 0; the amount bounds affect neither color.
     */
    public void refreshMenu() {
        if (menu != null) {
            MenuItem item1 = menu.findItem(R.id.ac_menu_filter);
            // The default "0-0-0" selects no account, so it counts as no filter like "".
            if ((HCode.equals("") || HCode.equals("0-0-0")) && selDate == null) {
                menuIconColor(item1, Color.WHITE);
            } else {
                menuIconColor(item1, Color.YELLOW);
            }
            MenuItem item2 = menu.findItem(R.id.ac_menu_sort);
            if (SortModel == 0) {
                menuIconColor(item2, Color.YELLOW);
            } else {
                menuIconColor(item2, Color.WHITE);
            }
        }
    }

    /**
     * mutate gives this icon its own drawable state so the tint does not spread to other users of
     * the same resource; SRC_ATOP tints only the drawn pixels, and an item without an icon is
     * skipped.
     */
    public static void menuIconColor(MenuItem item, int color) {
        Drawable drawable = item.getIcon();
        if (drawable != null) {
            drawable.mutate();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

}
