/*
 * Shows a list of checks split into two kinds and summary charts for them, as one fragment with
 * three tabs. Each tab's integer tag drives DisplayItems: tag 0 shows the statistics layout (a pie
 * or bar chart of totals, plus a per-day line chart for one Persian month), and tags 1 and 2 load
 * a filtered list through FillData. The fields HCode, selDate, SortModel and NextDays are shared
 * by the list query, the charts, the filter dialog and the menu icons. Every reload path reads the
 * selected tab's tag and calls DisplayItems or DisplayChecks, so the visible tab decides what gets
 * queried. After server data is stored, InsertDataBaseFinishEvent refreshes whichever tab is
 * showing.
 */
package ir.lorvavio.parsian.fragments.checks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ir.lorvavio.parsian.Interfaces.DeletageInsertDataBaseFinish;
import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.CheckRecyBinder;
import ir.lorvavio.parsian.customview.MyMarkerView;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.fragments.FragmentDialogHesab;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.models.parsian.Check;
import ir.lorvavio.parsian.models.parsian.GroupCheck;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.operation.ItemClickSupport;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.persiancalender.CivilDate;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.parsian.CheckActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements DeletageInsertDataBaseFinish so that Check.FillData, which is passed this fragment
 * after a server download, can call InsertDataBaseFinishEvent once the rows are stored.
 */
public class ChecksFragment extends Fragment implements DeletageInsertDataBaseFinish {
    private PieChart mChart;
    /**
     * Chart mode for the statistics tab: 0 draws the pie chart and 1 draws the bar chart. The
     * img_changechart click flips it between these two values.
     */
    short charttype = 0;
    BarChart barChart;
    LinearLayout layout_amar;
    LinearLayout layout_list;
    LinearLayout layout_parent;
    RecyclerView recyclerViewlist;
    TabLayout tab_type;
    ImageView img_changechart;
    Button btn_next;
    Button btn_ago;
    TextSwitcher lbl_current;
    TextView txt_date;
    TextView txt_sumpar;
    TextView txt_sumdar;
    TextView txt_sumlist;
    private LineChart lineChart;
    /**
     * Month cursor for the line chart, starting at today's Persian date. btn_next and btn_ago move
     * it one month at a time, and DrawLineChart reads its year and month, so the label and the
     * queried month stay in step.
     */
    CivilDate pc;
    FloatingActionButton fab;
    CheckRecyBinder adapter;
    /**
     * The list most recently loaded by FillData. It is also the list handed to the adapter.
     */
    List<Check> allchecks;
    AppSetting appSetting;
    /***
     * Param for Filter Data
     */
    int NextDays;
    /**
     * Date-range filter. Null means no date filter. It is set by the date picker or the next-days
     * button, passed to getAllProducts, and tested by refreshMenu to color the filter icon.
     */
    SelDate selDate;
    double MoneyFrom;
    double MoneyTo;
    /**
     * Account filter in three dash-separated parts. FillData turns it into three ints with
     * Hesab.HCodeSplit, and an empty string is treated as {0,0,0}. It is also passed as-is to
     * GetSumChecks and GetGroupCheck for the charts.
     */
    String HCode = "0-0-0";
    /**
     * Sort order passed to getAllProducts. The sort menu item toggles it between 1 and 0, and
     * refreshMenu shows the sort icon yellow when it is 0.
     */
    int SortModel = 1;
    /***
     * Param for Filter Data
     */
    private int OpenType;
    /**
     * Code and CodeServer, like HCode, are read from the intent extras only when the fragment is
     * opened with TYPE_OPEN_ACCARD.
     */
    private int Code;
    private int CodeServer;

    /**
     * setHasOptionsMenu(true) is required for onCreateOptionsMenu and onOptionsItemSelected to be
     * called for this fragment. Without it the search, filter, sort and download actions would not
     * appear.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Binds views, builds the three tabs, reads the launch extras, and wires every click handler.
     * It then selects the chart tab, which triggers the first data load through the tab listener.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_cheks, container, false);
        appSetting = new AppSetting(getActivity());
        mChart = (PieChart) view.findViewById(R.id.piechart_check);
        barChart = (BarChart) view.findViewById(R.id.barchart_check);
        lineChart = (LineChart) view.findViewById(R.id.linechart_check);
        layout_amar = (LinearLayout) view.findViewById(R.id.layout_checkamar);
        layout_list = (LinearLayout) view.findViewById(R.id.layout_checklist);
        layout_parent = (LinearLayout) view.findViewById(R.id.layout_parent);
        fab = (FloatingActionButton) view.findViewById(R.id.checkrass_fab);
        recyclerViewlist = (RecyclerView) view.findViewById(R.id.list_checks);
        GlobalUtils.setupLinerRecycler(recyclerViewlist, getActivity());
        /**********************************************Line Char Managment********************************/
        btn_next = (Button) view.findViewById(R.id.btn_next);
        btn_ago = (Button) view.findViewById(R.id.btn_ago);
        lbl_current = (TextSwitcher) view.findViewById(R.id.lbl_current);
        txt_date = (TextView) view.findViewById(R.id.txt_date);
        txt_sumpar = (TextView) view.findViewById(R.id.txt_sumpar);
        txt_sumdar = (TextView) view.findViewById(R.id.txt_sumdar);
        txt_sumlist = (TextView) view.findViewById(R.id.txt_sumlist);
        /**********************************************Line Char Managment********************************/
        tab_type = (TabLayout) view.findViewById(R.id.tab_type);
        img_changechart = (ImageView) view.findViewById(R.id.img_changechart);
        pc = DateTimeUtils.GetPersianDate();
        // Tab index and tag differ: index 0 has tag 2, index 1 has tag 1, index 2 has tag 0. All
        // other code reads the tag and not the position, so DisplayItems(tag) chooses between the
        // chart and the list kinds.
        TabLayout.Tab tabLayoutReport = tab_type.newTab();
        tabLayoutReport.setText("پرداختنی");
        tabLayoutReport.setTag(2);
        tab_type.addTab(tabLayoutReport);
        TabLayout.Tab tabLayoutFinancial = tab_type.newTab();
        tabLayoutFinancial.setText("دریافتنی");
        tabLayoutFinancial.setTag(1);
        tab_type.addTab(tabLayoutFinancial);
        TabLayout.Tab tabLayoutManagment = tab_type.newTab();
        tabLayoutManagment.setText("نمودار");
        tabLayoutManagment.setTag(0);
        tab_type.addTab(tabLayoutManagment);
        // Must run after the tabs are added, because it only restyles the tab views that already
        // exist.
        changeTabsFont();
        // Only selection changes reload data. Reselecting the current tab does nothing.
        tab_type.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                DisplayItems(Integer.valueOf(tab.getTag().toString()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The hosting activity's intent must carry extras. getExtras() returns null when there are
        // none, and b.getInt would then throw. For any OpenType other than TYPE_OPEN_ACCARD, HCode
        // keeps its default value.
        Intent intent = getActivity().getIntent();
        Bundle b = intent.getExtras();
        OpenType = b.getInt("OpenType");
        if (OpenType == CheckArchiviesFragment.TYPE_OPEN_ACCARD) {
            HCode = b.getString("HCode");
            Code = b.getInt("Code");
            CodeServer = b.getInt("CodeServer");
        }
        // Loads the saved day count so the filter dialog can prefill it. okNextdays writes the
        // count back when the user changes it.
        NextDays = appSetting.GetNextCheckDays();
        RefreshImageChartType();
        // The listener is already registered, so selecting index 2 (tag 0) calls DisplayItems(0).
        // The fragment therefore opens on the statistics view with both charts drawn.
        tab_type.getTabAt(2).select();
        txt_date.setText(DateTimeUtils.getShamsiDetails());
        // Flips chart mode, updates the toggle icon, and redraws only the pie or bar chart. The
        // line chart is not redrawn here.
        img_changechart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (charttype == 0) {
                    charttype = 1;
                } else {
                    charttype = 0;
                }
                RefreshImageChartType();
                ShowMain();
            }
        });
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });
        // A TextSwitcher needs its factory before setCurrentText or setText, because the factory
        // creates the two TextViews it switches between.
        lbl_current.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                TextView myText = new TextView(getActivity());
                myText.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                myText.setTextSize(16);
                return myText;
            }
        });
        Animation in = AnimationUtils.loadAnimation(getActivity(),
                android.R.anim.slide_in_left);
        Animation out = AnimationUtils.loadAnimation(getActivity(),
                android.R.anim.slide_out_right);
        lbl_current.setInAnimation(in);
        lbl_current.setOutAnimation(out);
        // setCurrentText changes the label without animation for the first display. The month
        // buttons use setText, which plays the slide animations.
        lbl_current.setCurrentText(pc.getShamsiYear() + " " + pc.getPersianMonthName());
        // Moves the shared cursor pc forward one month, then relabels and redraws the line chart
        // for the new year and month. For example, the last month of a year rolls into the first
        // month of the next year through addPersianDate.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pc.addPersianDate(Calendar.MONTH, 1);
                lbl_current.setText(pc.getPersianMonthName() + " " + pc.getShamsiYear());
                DrawLineChart();
            }
        });
        btn_ago.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pc.addPersianDate(Calendar.MONTH, -1);
                lbl_current.setText(pc.getPersianMonthName() + " " + pc.getShamsiYear());
                DrawLineChart();
            }
        });
        // A long press toggles that row's flag in adapter.selected, repaints the list, and shows
        // or hides the fab. The position indexes both adapter.selected and adapter.Items.
        // Returning false does not consume the event.
        ItemClickSupport.addTo(recyclerViewlist).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, final int position, View v) {
                adapter.selected[position] = !adapter.selected[position];
                adapter.notifyDataSetChanged();
                ShowHideRaas();
                return false;
            }
        });
        // Collects the Items whose selected flag is true, in list order, and passes them to the
        // host activity's DisplayView(2, ...). Nothing happens when the static
        // CheckActivity.checkactivitiy is null.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckActivity.checkactivitiy != null)
                {
                    List<Check> selectedCheck = new ArrayList<Check>();
                    for (int i = 0; i < adapter.Items.size(); i++) {
                        if (adapter.selected[i] == true) {
                            selectedCheck.add(adapter.Items.get(i));
                        }
                    }
                    CheckActivity.checkactivitiy.DisplayView(2, selectedCheck);
                }
            }
        });
        return view;
    }

    /**
     * Shows the fab when at least one entry of adapter.selected is true and hides it otherwise.
     * The loop stops at the first selected row. With an empty array, the fab is hidden.
     */
    private void ShowHideRaas() {
        boolean isselect = false;
        for(int i = 0 ; i < adapter.selected.length ; i++)
        {
            if (adapter.selected[i] == true)
            {
                isselect = true;
                break;
            }
        }
        if (isselect)
        {fab.show();}else{fab.hide();}
    }

    /**
     * Picks the toggle icon from charttype: the graph drawable for mode 0 and the pie drawable for
     * mode 1.
     */
    public void RefreshImageChartType() {
        if (charttype == 0)
            img_changechart.setImageDrawable(getResources().getDrawable(R.drawable.svg_graph));
        else
            img_changechart.setImageDrawable(getResources().getDrawable(R.drawable.svg_piechart));
    }

    /**
     * Handles a tab tag. Tag 0 shows the statistics layout and draws the main chart and the line
     * chart. Tags 1 and 2 show the list layout and load the list through DisplayChecks with an
     * empty search text. Any other value changes nothing.
     */
    private void DisplayItems(int position) {
        switch (position) {
            case 0:
                layout_amar.setVisibility(View.VISIBLE);
                layout_list.setVisibility(View.GONE);
                ShowMain();
                DrawLineChart();
                break;
            case 1:
                layout_amar.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                DisplayChecks(1, "");
                break;
            case 2:
                layout_amar.setVisibility(View.GONE);
                layout_list.setVisibility(View.VISIBLE);
                DisplayChecks(2, "");
                break;
        }
    }

    /**
     * Shows exactly one of the pie and bar charts, according to charttype, and redraws only the
     * visible one.
     */
    private void ShowMain() {
        if (charttype == 0){
            mChart.setVisibility(View.VISIBLE);
            barChart.setVisibility(View.GONE);
            DrawPieChart();
        }
        else{
            mChart.setVisibility(View.GONE);
            barChart.setVisibility(View.VISIBLE);
            DrawGraphChart();
        }
    }

    /**
     * Draws the per-day line chart for pc's year and month, one line per check kind. It also
     * writes the two kind totals for that month into txt_sumdar and txt_sumpar.
     */
    private void DrawLineChart() {
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Benyamin.TTF");
        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);
        // enable touch gestures
        lineChart.setTouchEnabled(true);
        // enable scaling and dragging
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(true);
        MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setAvoidFirstLastClipping(true);
        // The x axis spans days 1 to 31 with a granularity of 1, so each grid step is one day of
        // the month.
        xAxis.setAxisMinimum(1);
        xAxis.setAxisMaximum(31);
        xAxis.setLabelCount(31, true);
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setInverted(false);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        ArrayList<Entry> yVals2 = new ArrayList<Entry>();
        // GetGroupCheck returns GroupCheck rows for the selected month and account, each with a
        // day, a money amount and a check kind. The kind decides which line the row goes to.
        List<GroupCheck> checks = Check.with(getActivity()).GetGroupCheck(pc.getShamsiYear(), pc.getPersianMonth(), HCode);
        xAxis.setLabelCount(31);
        // The y-axis ceiling is the largest row amount, but never less than 100000. For example,
        // amounts of 40000 and 250000 give a maximum of 250000, while amounts of only 40000 keep
        // it at 100000.
        float maxnumber = 100000;
        for (int i = 0; i < checks.size(); i++) {
            if (checks.get(i).getMoney() > maxnumber) {
                maxnumber = (float) (checks.get(i).getMoney());
            }
        }

        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisMaximum(maxnumber);
        double sumdar = 0;
        double sumpar = 0;
        if (checks.size() > 0) {
            int dar = 0, par = 0;
            for (int i = 0; i < checks.size(); i++) {
                // Kind 0 goes to yVals1 (set1, green) and adds to sumdar. Kind 1 goes to yVals2
                // (set2, red) and adds to sumpar. Rows of any other kind are skipped and counted
                // in neither total.
                if (checks.get(i).getCheckKind() == 0) {
                    yVals1.add(new Entry(checks.get(i).getDay(), checks.get(i).getMoney()));
                    dar++;
                    sumdar += checks.get(i).getMoney();
                } else if (checks.get(i).getCheckKind() == 1) {
                    yVals2.add(new Entry(checks.get(i).getDay(), checks.get(i).getMoney()));
                    par++;
                    sumpar += checks.get(i).getMoney();
                }
            }

            // A line that got no rows receives a single (0,0) point, so both datasets always have
            // at least one entry when they are passed to LineData.
            if (dar == 0) {
                yVals1.add(new Entry(0, 0));
            }
            if (par == 0) {
                yVals2.add(new Entry(0, 0));
            }
        } else {
            yVals1.add(new Entry(0, 0));
            yVals2.add(new Entry(0, 0));

        }
        // MPAndroidChart line datasets expect entries in ascending x order for drawing and
        // highlighting. GroupCheck rows are not guaranteed to come back sorted by day, so both
        // lists are sorted here.
        Collections.sort(yVals1, new EntryXComparator());
        Collections.sort(yVals2, new EntryXComparator());
        LineDataSet set1 = new LineDataSet(yVals1, "دریافتنی");
        set1.setLineWidth(1.5f);
        set1.setCircleRadius(4f);
        set1.setValueTypeface(tf);
        set1.setDrawValues(false);
        set1.setColor(getResources().getColor(R.color.green));
        set1.setCircleColor(getResources().getColor(R.color.green));

        LineDataSet set2 = new LineDataSet(yVals2, "پرداختنی");
        set2.setLineWidth(1.5f);
        set2.setCircleRadius(4f);
        set2.setValueTypeface(tf);
        set2.setDrawValues(false);
        set2.setColor(getResources().getColor(R.color.red));
        set2.setCircleColor(getResources().getColor(R.color.red));
        // create a data object with the datasets
        LineData data = new LineData(set1, set2);
        // set data
        lineChart.setData(data);
        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTypeface(tf);
        l.setTextSize(15f);
        txt_sumdar.setText(GlobalUtils.GetCurrecncyMoney(sumdar));
        txt_sumpar.setText(GlobalUtils.GetCurrecncyMoney(sumpar));
        lineChart.invalidate();
    }

    /**
     * Draws two bars, index 0 for the kind 0 total and index 1 for the kind 1 total, using the
     * same GetSumChecks calls as the pie chart, so both chart modes show the same figures.
     */
    private void DrawGraphChart() {
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Benyamin.TTF");
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        barChart.setMaxVisibleValueCount(60);
        // scaling can now only be done on x- and y-axis separately
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(tf);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(2);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setTypeface(tf);
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = barChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setTypeface(tf);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(14f);
        l.setXEntrySpace(4f);
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        // The first GetSumChecks argument selects the check kind (0 or 1), matching the kinds used
        // in DrawLineChart. The middle argument is 1 for both calls.
        float sumdar = Check.with(getActivity()).GetSumChecks(0, 1, HCode);
        yVals1.add(new BarEntry(0, sumdar));
        float sumpar = Check.with(getActivity()).GetSumChecks(1, 1, HCode);
        yVals1.add(new BarEntry(1, sumpar));
        barChart.animateY(1200);
        BarDataSet set1;
        set1 = new BarDataSet(yVals1, "نمودار کلی چک ها");
        final ArrayList<String> xEntrys = new ArrayList<String>();
        xEntrys.add(getString(R.string.txt_daryaftany));
        xEntrys.add(getString(R.string.txt_pardakhtany));
        // IndexAxisValueFormatter labels x positions 0 and 1 with the two strings in xEntrys.
        // Their order must match the BarEntry x values above, and the two colors are applied to
        // the bars in the same order.
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xEntrys));
        set1.setColors(new int[]{getResources().getColor(R.color.green),
                getResources().getColor(R.color.red)});
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setValueTypeface(tf);
        data.setBarWidth(0.9f);
        barChart.setData(data);
    }

    /**
     * Maps a tab tag to a list kind: tag 2 loads CheckKind 1, and any other tag loads CheckKind 0.
     * For tag 0 it first selects the tab at index 1 (tag 1). That selection fires the tab
     * listener, which loads kind 0 with no search text, and the FillData call after it reloads
     * kind 0 with Value. So a search typed on the chart tab switches to the list.
     */
    public void DisplayChecks(int Kind, String Value) {
        if (Kind == 0)
            tab_type.getTabAt(1).select();
        FillData(Kind == 2 ? 1 : 0, Value);
    }
    private Menu menu;
    /**
     * Keeps the Menu so refreshMenu can recolor the filter and sort icons later. The SearchView
     * reloads the current tab on every text change.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        this.menu = menu;
        inflater.inflate(R.menu.menu_check, menu);
        super.onCreateOptionsMenu(menu, inflater);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }


            @Override
            public boolean onQueryTextChange(String newText) {
                // Reads the selected tab's tag and re-queries the list with the new text on each
                // keystroke. An empty text shows the unsearched list.
                int SelectedMenu = Integer.valueOf(tab_type.getTabAt(tab_type.getSelectedTabPosition()).getTag().toString());
                DisplayChecks(SelectedMenu, newText);
                return false;
            }

        });
    }

    /**
     * Handles the download, filter and sort actions. Every branch returns true, so the item counts
     * as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.ac_menu_getonline)//Get Online Datas from Server
        {
            try {
                JSONObject jsonOBJ_PACKET = new JSONObject();
                // The packet carries the admin ID as CID. SDate and EDate are sent as fixed
                // strings.
                jsonOBJ_PACKET.put("CID", appSetting.GetAdminID());
                jsonOBJ_PACKET.put("SDate", "K");
                jsonOBJ_PACKET.put("EDate", "N");
                // The request is built with result id 1202. The listener attached below receives
                // its Response.
                RequestOperatins operatins = new RequestOperatins(null, jsonOBJ_PACKET.toString(), 1, appSetting.getGetChecks_URL(), getActivity(), 1202, "");
                operatins.SetonResultHttpListenner(new RequestOperatins.ResultHttpRequest() {
                    @Override
                    public void onResultHttpRequest(Response przResult, int ResultID, Object prjAddValue) {
                        // Status 0 means success, and Message then holds a JSON object. Any other
                        // status shows Message in a toast.
                        if (przResult.Status == 0) {
                            try {
                                JSONObject jsonOBJ_PACKET = new JSONObject(przResult.Message);
                                // getInt throws when the Code key is missing, and that sends
                                // control to the catch block before anything is stored.
                                jsonOBJ_PACKET.getInt("Code");
                                final int CompanyID = jsonOBJ_PACKET.getInt("CompanyID");
                                final String UpdateDateTime = jsonOBJ_PACKET.getString("UpdateDateTime");
                                final String UpdateDateTimeFa = jsonOBJ_PACKET.getString("UpdateDateTimeFa");
                                // Data is stored, and both update stamps saved, only when the
                                // returned CompanyID equals the local admin ID. A mismatched reply
                                // is dropped without any message.
                                if (CompanyID == appSetting.GetAdminID()) {
                                    Check chk = new Check(getActivity());
                                    // Passing this fragment as the delegate means
                                    // InsertDataBaseFinishEvent runs after storing, which redraws
                                    // the current tab from the new rows.
                                    chk.FillData(ChecksFragment.this, jsonOBJ_PACKET.getString("Data"), "[]");
                                    appSetting.SetLastCheckUpdate(UpdateDateTime);
                                    appSetting.SetLastCheckUpdateFa(UpdateDateTimeFa);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            MyToast.makeText(getActivity(), przResult.Message, MyToast.LENGTH_SHORT);
                        }
                    }
                });

            } catch (Exception e) {
            }
        } else if (id == R.id.ac_menu_filter) {//Filter
            ShowFilterDialog();
        } else if (id == R.id.action_search) {
        } else if (id == R.id.ac_menu_sort) {
            // Flips the sort order and reloads the current tab. FillData then calls refreshMenu,
            // which recolors the sort icon.
            if (SortModel == 1) {
                SortModel = 0;
            } else {
                SortModel = 1;
            }
            int SelectedMenu = Integer.valueOf(tab_type.getTabAt(tab_type.getSelectedTabPosition()).getTag().toString());
            DisplayChecks(SelectedMenu, "");
        }
        return true;
    }

    /**
     * Loads the checks of one kind that match the account, sort order, search text and date range.
     * It replaces the adapter, shows the total amount, and updates the fab and menu icons.
     */
    public void FillData(int CheckKind, String Value) {
        int[] coderestul = new int[]{0, 0, 0};
        // An empty HCode keeps {0,0,0}. Otherwise the three parts of HCode become the three
        // account arguments; for example, the default "0-0-0" also yields zeros.
        if (!HCode.equals("")) {
            coderestul = Hesab.HCodeSplit(HCode);
        }
        allchecks = Check.with(getActivity()).getAllProducts(coderestul[0], coderestul[1], coderestul[2], SortModel, CheckKind, -1, Value, false, selDate);
        // A new adapter is made on each load, so ShowHideRaas and the fab work on the new
        // adapter's selected flags.
        adapter = new CheckRecyBinder(getActivity(), allchecks);
        recyclerViewlist.setAdapter(adapter);
        double summoney = 0;
        // The total is the plain sum of getMoney over the loaded rows. An empty list shows a total
        // of 0.
        for (int i = 0; i < allchecks.size(); i++) {
            summoney += allchecks.get(i).getMoney();
        }
        txt_sumlist.setText(" مجموع:" + GlobalUtils.GetCurrecncyMoney(summoney));
        ShowHideRaas();
        refreshMenu();
    }

    /**
     * TabLayout keeps its tabs inside its first child. Each tab view is scanned for TextView
     * children, which get the custom typeface and size.
     */
    private void changeTabsFont() {
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Benyamin.TTF");
        ViewGroup vg = (ViewGroup) tab_type.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(tf);
                    ((TextView) tabViewChild).setTextSize(15);
                    ((TextView) tabViewChild).setGravity(4);
                }
            }
        }

    }

    /**
     * Draws a two-slice pie of the kind 0 and kind 1 totals for HCode, with green and red in entry
     * order. Percentages are off, so the slices show raw amounts.
     */
    protected void DrawPieChart() {
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Benyamin.TTF");
        mChart.getDescription().setEnabled(false);
        mChart.setHoleRadius(25f);
        mChart.setTransparentCircleRadius(14f);
        mChart.setEntryLabelTypeface(tf);
        mChart.setUsePercentValues(false);
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mChart.getLegend();
        l.setFormSize(10f);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextColor(getResources().getColor(R.color.black));
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setTextSize(15);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setTypeface(tf);
        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();
        float sumdar = Check.with(getActivity()).GetSumChecks(0, 1, HCode);
        yVals1.add(new PieEntry(sumdar, getString(R.string.txt_daryaftany)));
        float sumpar = Check.with(getActivity()).GetSumChecks(1, 1, HCode);
        yVals1.add(new PieEntry(sumpar, getString(R.string.txt_pardakhtany)));
        PieDataSet dataSet = new PieDataSet(yVals1, "نمودار کلی چک ");
        dataSet.setColors(new int[]{getResources().getColor(R.color.green),
                getResources().getColor(R.color.red)});
        dataSet.setSliceSpace(2f);
        dataSet.setValueTextColor(Color.BLACK);
        dataSet.setValueTextSize(13f);
        dataSet.setValueTypeface(tf);
        PieData data = new PieData(dataSet);
        mChart.setData(data);
    }

    private SpannableString generateCenterText() {
        SpannableString s = new SpannableString(" ");
        s.setSpan(new RelativeSizeSpan(2f), 0, 8, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 8, s.length(), 0);
        return s;
    }

    /***
     * Show Filter Dialog to Filter Checks
     */
    public void ShowFilterDialog() {
        // The current filter values are copied first because the pickers below write selDate and
        // HCode immediately. Cancel restores these copies.
        final SelDate OldselDate = selDate;
        final String OldHcode = HCode;
        final double OldmoneyFrom = MoneyFrom;
        final double OldmoneyTo = MoneyTo;
        final Dialog dlg = new Dialog(getActivity());
        dlg.setContentView(R.layout.dialog_filtercheck);
        dlg.setTitle("فیلتر چک ها");
        Button ok = (Button) dlg.findViewById(R.id.btn_ok);
        Button okNextdays = (Button) dlg.findViewById(R.id.btn_oknextdays);
        Button Cancell = (Button) dlg.findViewById(R.id.btn_cancel);
        Button btn_clearfilter = (Button) dlg.findViewById(R.id.btn_clearfilter);
        final EditText txt_DaysNext = (EditText) dlg.findViewById(R.id.txt_daysnext);
        final ImageButton btn_seldate = (ImageButton) dlg.findViewById(R.id.btn_seldate);
        final TextView txt_seldate = (TextView) dlg.findViewById(R.id.txt_seldate);
        final TextView txt_selhesab = (TextView) dlg.findViewById(R.id.txt_selhesab);
        final ImageButton btn_selhesab = (ImageButton) dlg.findViewById(R.id.btn_selhesab);
        if (selDate != null)
            txt_seldate.setText(selDate.toString());
        // The account row is filled only when HCode is non-empty, by looking up the name for that
        // code.
        if (!HCode.equals(""))
            txt_selhesab.setText(Hesab.with(getActivity()).GetHesabByHCode(HCode).getHesabName());
        if (NextDays > 0)
            txt_DaysNext.setText(NextDays + "");
        btn_seldate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PromptDialog pdd = new PromptDialog();
                // The chosen range is stored in selDate at once, before OK is pressed. It takes
                // effect on the next reload, and Cancel restores the earlier value.
                pdd.promptRangeDateForResult("انتخاب تاریخ", "لطفا یک بازه تاریخی انتخاب کنید؟", new PromptDialog.DialogInputDateInterface() {
                    @Override
                    public void onResult(SelDate selDates) {
                        txt_seldate.setText(selDates.toString());
                        selDate = selDates;
                    }

                    @Override
                    public void onCancel() {

                    }
                }, getActivity());
            }
        });
        btn_selhesab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getFragmentManager();
                int level = -2;
                FragmentDialogHesab DialogHesab = new FragmentDialogHesab("انتخاب حساب",  level);
                DialogHesab.show(fm, "customerOPeration");
                // Mode true means an account was chosen. Its code replaces HCode at once and its
                // name is shown in the dialog.
                DialogHesab.SetonResultLisener(new FragmentDialogHesab.OnSelectHesab() {
                    @Override
                    public void OnResultSelectHesab(boolean Mode, String HCodes, String Name) {
                        if (Mode == true) {
                            txt_selhesab.setText(Name);
                            HCode = HCodes;
                        }
                    }
                });
            }
        });
        btn_clearfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account filter is cleared only for TYPE_OPEN_REPORT, so a view opened for
                // one account keeps that account. The date range and money bounds are always
                // reset, and the current tab is reloaded.
                if (OpenType == CheckArchiviesFragment.TYPE_OPEN_REPORT)
                    HCode = "";

                selDate = null;
                MoneyFrom = 0;
                MoneyTo = 0;
                int SelectedMenu = Integer.valueOf(tab_type.getTabAt(tab_type.getSelectedTabPosition()).getTag().toString());
                DisplayChecks(SelectedMenu, "");
                dlg.dismiss();
            }
        });
        // Applies whatever the pickers already stored by reloading the current tab, then closes
        // the dialog.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int SelectedMenu = Integer.valueOf(tab_type.getTabAt(tab_type.getSelectedTabPosition()).getTag().toString());
                DisplayChecks(SelectedMenu, "");
                dlg.dismiss();
            }
        });
        // Builds a range from today to today plus the entered number of days. For example, 7 gives
        // SDate today and EDate seven days later, computed on a fresh CivilDate so the chart
        // cursor pc is untouched. Empty input or a value of 0 or less keeps the dialog open. The
        // count is saved to settings for next time.
        okNextdays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (txt_DaysNext.getText().length() > 0) {
                    int days = Integer.valueOf(txt_DaysNext.getText() + "");
                    if (days > 0) {
                        NextDays = days;
                        if (selDate == null)
                            selDate = new SelDate();
                        selDate.setSDate(DateTimeUtils.GetShamsiDate());
                        CivilDate pc = DateTimeUtils.GetPersianDate();
                        pc.addPersianDate(Calendar.DAY_OF_MONTH, NextDays);
                        selDate.setEDate(pc.getPersianShortDate());
                        int SelectedMenu = Integer.valueOf(tab_type.getTabAt(tab_type.getSelectedTabPosition()).getTag().toString());
                        DisplayChecks(SelectedMenu, "");
                        appSetting.setNextCheckDays(NextDays);
                        dlg.dismiss();
                    }
                }
            }
        });
        // Restores the values saved when the dialog opened, undoing any picker choices, and closes
        // the dialog without reloading.
        Cancell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selDate = OldselDate;
                HCode = OldHcode;
                MoneyFrom = OldmoneyFrom;
                MoneyTo = OldmoneyTo;
                dlg.dismiss();
            }
        });
        dlg.show();
    }

    /**
     * Called after downloaded checks are stored. It redraws whatever the selected tab shows,
     * either the charts or the list.
     */
    @Override
    public void InsertDataBaseFinishEvent(int Action) {
        int SelectedMenu = Integer.valueOf(tab_type.getTabAt(tab_type.getSelectedTabPosition()).getTag().toString());
        DisplayItems(SelectedMenu);
    }
    /**
     * The filter icon turns yellow when an account or date range is set, and is white only when
     * HCode is empty or "0-0-0" and selDate is null. The sort icon is yellow for SortModel 0.
     */
    public void refreshMenu() {
        if (this.menu != null) {
            final MenuItem searchView = this.menu.findItem(R.id.ac_menu_filter);
            if ((HCode.equals("") || HCode.equals("0-0-0")) && selDate == null) {
                menuIconColor(searchView, Color.WHITE);
            } else {
                menuIconColor(searchView, Color.YELLOW);
            }
            final MenuItem desc = this.menu.findItem(R.id.ac_menu_sort);
            if (SortModel == 0)
            {
                menuIconColor(desc, Color.YELLOW);
            }
            else
            {
                menuIconColor(desc, Color.WHITE);
            }
        }
    }

    /**
     * mutate() gives this menu item its own drawable state, so the color filter does not spread to
     * other users of the same icon resource. A missing icon is ignored.
     */
    public static void menuIconColor(MenuItem menuItem, int color) {
        final Drawable drawable = menuItem.getIcon();
        if (drawable != null) {
            drawable.mutate();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }
}
