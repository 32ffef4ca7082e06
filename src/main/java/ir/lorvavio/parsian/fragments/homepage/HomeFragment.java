/*
 * Builds the app's home screen, which shows either a sales pie chart or a list or grid of
 * operation tiles loaded from the local TitlesList store, plus an optional message bar with a
 * link. A tap on a tile passes the tile's code to RunOperation, which opens the matching activity.
 * Before that, a chain of gate checks runs: unread messages first, then, for some codes, work
 * status and fresh data. Each failing check shows a prompt and stops the action. The chart sums
 * factor prices over four chained date ranges that end today, and the message bar can be replaced
 * at runtime through setMessgae.
 */
package ir.lorvavio.parsian.fragments.homepage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ir.lorvavio.parsian.operation.ItemClickSupport;
import ir.lorvavio.parsian.ParsianUtils.ColorUtils;
import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.FactorKindBinder;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.fragments.checks.CheckArchiviesFragment;
import ir.lorvavio.parsian.hmodels.MainListBinder;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.hmodels.TitlesList;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.operation.PermissionOperation;
import ir.lorvavio.parsian.persiancalender.CivilDate;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.MainActivity;
import ir.lorvavio.parsian.view.main.MapActivity;
import ir.lorvavio.parsian.view.parsian.AccountCardActivity;
import ir.lorvavio.parsian.view.parsian.CheckActivity;
import ir.lorvavio.parsian.view.parsian.DealerFactorActivity;
import ir.lorvavio.parsian.view.parsian.FactorActivity;
import ir.lorvavio.parsian.view.parsian.GoodKardexActivity;
import ir.lorvavio.parsian.view.parsian.ListGoodActivity;
import ir.lorvavio.parsian.view.parsian.ListHesabActivity;
import ir.lorvavio.parsian.view.parsian.NoFactorActivity;
import ir.lorvavio.parsian.view.parsian.PrizeActivity;
import ir.lorvavio.parsian.view.parsian.RequestsActivity;
import ir.lorvavio.parsian.view.parsian.SalesManagerActivity;
import ir.lorvavio.parsian.view.parsian.TelephoneActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeFragment extends Fragment {

    /**
     * Values for Mode: MODE_CHART starts the screen on the pie chart and MODE_LIST on the tile
     * list; any other value leaves both views as the layout declares them.
     */
    public static final int MODE_CHART = 0;
    public static final int MODE_LIST = 1;
    private Typeface tf;
    TextView txt_CompanyName;
    TextView txt_ShamsiDate;
    FloatingActionButton myFab;
    AppSetting appSetting;
    List<TitlesList> allminlist;
    private LinearLayout layout_title;
    private PieChart mChart;
    private RecyclerView mainList;
    private LinearLayout layout_chart;
    LayoutAnimationController controller;
    Button btn_change;
    Button btn_calc;
    ImageView img_startwork;
    TextView txt_link;
    TextView txt_message;
    LinearLayout layoutLink;
    /**
     * Read once in onCreateView, so changing it afterwards has no effect until the view is built
     * again.
     */
    int Mode = MODE_CHART;
    /**
     * Default link and message for the message bar; ShowMessage hides the whole bar when the
     * message is empty and only the link when the link is empty.
     */
    private String _link = "http://vendor.example/";
    private String _message = "جهت بروزرسانی کلیک کنید";

   /**
    * Android re-creates fragments through this no-argument constructor, so after such a
    * re-creation Mode, _message and _link fall back to the field defaults.
    */
   public HomeFragment() {

    }

    /**
     * Both strings must be non-null, because ShowMessage calls length() on them.
     */
    public HomeFragment(int mode,String _message,String _link) {
        this.Mode = mode;
        this._link = _link;
        this._message = _message;
    }

    /**
     * Finds the views, loads the tiles and wires the listeners, then shows the chart or the list
     * depending on Mode; it returns the inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = null;
        // Any exception during setup is only printed, so setup stops at the failing step and the
        // listeners after that step are not attached.
        try {
            v = inflater.inflate(R.layout.fragment_home, container, false);
            appSetting = new AppSetting(getActivity());
            layout_chart = (LinearLayout) v.findViewById(R.id.frg_home_layoutchart);
            layout_title = (LinearLayout) v.findViewById(R.id.home_layout_title);
            img_startwork = (ImageView) v.findViewById(R.id.home_img_startwork);
            layoutLink = (LinearLayout) v.findViewById(R.id.layoutLink);
            txt_CompanyName = (TextView) v.findViewById(R.id.home_txt_companyname);
            txt_link = (TextView) v.findViewById(R.id.txt_link);
            txt_message = (TextView) v.findViewById(R.id.txt_message);
            btn_change = (Button) v.findViewById(R.id.home_btn_change);
            btn_calc = (Button) v.findViewById(R.id.home_btn_clac);
            myFab = (FloatingActionButton) v.findViewById(R.id.home_fab);

            // Must run after layoutLink, txt_message and txt_link are found above, since
            // ShowMessage only toggles those views.
            ShowMessage();

            txt_CompanyName.setText(appSetting.GetCompanyName());
            mainList = (RecyclerView) v.findViewById(R.id.frg_home_listview);
            txt_ShamsiDate = (TextView) v.findViewById(R.id.home_txt_shamsi);
            mChart = (PieChart) v.findViewById(R.id.frg_home_piechart);
            controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_anim);
            mainList.setLayoutAnimation(controller);
            txt_ShamsiDate.setText(DateTimeUtils.getShamsiDetails());
            // Tiles come from the local TitlesList store, which is opened only for this query with
            // argument 13 and closed right after; allminlist is also the list the click listener
            // reads by position.
            allminlist = new ArrayList<>();
            TitlesList tl = new TitlesList(getActivity());
            tl.open();
            allminlist = tl.getAllItemsWithRoles(13);
            tl.close();


            // Both branches hide the button, so the floating button starts hidden whatever the
            // level checks return.
            if ((GlobalUtils.CheckLevel(192) == 1) ||
                    (GlobalUtils.CheckLevel(193) == 1)) {
                myFab.hide();
            } else myFab.hide();
            // A tile view setting of 0 gives a vertical list; any other value gives a three-column
            // staggered grid, and the same setting is passed to the adapter.
            if (appSetting.GetTileViewHome() == 0) {
                setupLinierRecycler();
            } else {
                setupGridRecycler();
            }
            MainListBinder mlb = new MainListBinder(allminlist, getActivity(), appSetting.GetTileViewHome());
            mainList.setAdapter(mlb);
            // The clicked position indexes allminlist, so the adapter must show the items in that
            // same order for the right code to reach RunOperation.
            ItemClickSupport.addTo(mainList).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    RunOperation(allminlist.get(position).getCode());
                }
            });
            // Switches one way only, from chart to list, and resets the activity title to the main
            // title.
            btn_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layout_chart.setVisibility(View.GONE);
                    mainList.setVisibility(View.VISIBLE);
                    getActivity().setTitle(getString(R.string.main_title));
                }
            });
            // Opens _link in an outside app; if no app can handle the intent, startActivity throws
            // and the user sees an alert instead of a crash.
            txt_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(_link));
                        startActivity(i);
                    } catch (Exception e) {
                        GlobalUtils.alert("نرم افزار مرورگر نصب نیست یا پیدا نشد", requireActivity());
                    }
                }
            });
            // The floating button starts operation 100 and passes through the same gates as a tile
            // tap.
            myFab.setOnClickListener((view) -> RunOperation(100));

            mainList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    // Because && binds tighter than ||, any downward scroll hides the button,
                    // while an upward scroll hides it only when it is shown.
                    if (dy > 0 || dy < 0 && myFab.isShown())
                        myFab.hide();
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        myFab.hide();
                    }

                    super.onScrollStateChanged(recyclerView, newState);
                }
            });


            // Only in chart mode is DrawChart called, so the chart queries run only when the chart
            // will be visible.
            if (Mode == MODE_LIST) {
                layout_chart.setVisibility(View.GONE);
                mainList.setVisibility(View.VISIBLE);
            } else if (Mode == MODE_CHART) {
                DrawChart();
                layout_chart.setVisibility(View.VISIBLE);
                mainList.setVisibility(View.GONE);
            }
            img_startwork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MainActivity) getActivity()).displayView(102);
                }
            });
            // The icon shows only for users whose StartWork level is exactly 1; FireBrick marks a
            // work status of 0 and the dark primary colour any other status.
            if (GlobalUtils.CheckLevel(GlobalUtils.StartWork) == 1) {
                if (appSetting.GetWorkStatus() == 0)
                    img_startwork.setColorFilter(ColorUtils.FireBrick);
                else img_startwork.setColorFilter(ColorUtils.primary_dark);

            } else {
                img_startwork.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Setup errors are printed and the view is still returned, possibly with only some
            // listeners attached.
            e.printStackTrace();
        }
        // Set outside the try, so this listener is attached even when setup inside the try threw
        // early, as long as the button was found.
        btn_calc.setOnClickListener((view) -> GlobalUtils.RunCalculatoe((AppCompatActivity) requireActivity()));
        return v;
    }

    /**
     * Shows the message bar only for a non-empty message, and the link only when the link is
     * non-empty as well; the message text is marked selected only in that case.
     */
    private void ShowMessage() {

        if (_message.length() > 0) {
            layoutLink.setVisibility(View.VISIBLE);
            txt_message.setText(_message);

            if (_link.length() > 0) {
                txt_message.setSelected(true);
                txt_link.setVisibility(View.VISIBLE);
            } else {
                txt_link.setVisibility(View.GONE);
            }

        } else {
            layoutLink.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when the StartWork level is 0 or below, or when work has already started
     * (status not 0). Otherwise it shows a prompt whose yes answer opens view 102, and it returns
     * false at once without waiting for the answer.
     */
    public boolean CheckStartWork() {
        if (GlobalUtils.CheckLevel(GlobalUtils.StartWork) > 0) {
            if (appSetting.GetWorkStatus() == 0) {
                PromptDialog.With(getActivity()).promptAlertDialog("توجه", getString(R.string.msg_enablestartwork), 2, 1, new PromptDialog.setOnDialogAlertResult() {
                    @Override
                    public void onResultYES() {
                        ((MainActivity) getActivity()).displayView(102);
                    }

                    @Override
                    public void onResultNO() {

                    }

                    @Override
                    public void onResultOK() {

                    }
                });
                return false;
            } else return true;
        } else {
            return true;
        }
    }

    /**
     * Vertical list with fixed size set, which lets RecyclerView skip re-measuring itself when
     * items change.
     */
    private void setupLinierRecycler() {
        mainList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mainList.setLayoutManager(linearLayoutManager);
    }

    /**
     * Three columns laid out vertically; items keep their own heights, so rows need not line up.
     */
    private void setupGridRecycler() {
        final int spanCount = 3;
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, LinearLayoutManager.VERTICAL);
        mainList.setLayoutManager(layoutManager);
    }

    /**
     * Each branch matches one code, and CheckStartWork sits after the code test, so its prompt
     * appears only for codes that require it. When a gate fails, no later branch can match the
     * same code, so nothing opens. Codes not listed here do nothing. CheckNewMesage runs first and
     * blocks every code, even those without other gates.
     */
    protected void RunOperation(int CodeServer) {
        if (CheckNewMesage()) {
            if (CodeServer == 110 && CheckStartWork()) {

                Intent intent = new Intent(getActivity(), ListHesabActivity.class);
                intent.putExtra("Code", 110);
                intent.putExtra("KolCode", GlobalUtils.GetACFromSettings("Bed"));
                startActivity(intent);
            } else if (CodeServer == 116 && CheckStartWork()) {
                startActivity(new Intent(getActivity(), NoFactorActivity.class));
            } else if (CodeServer == 100 && CheckStartWork() && CheckRequreNewData()) {
                Intent intent = new Intent(getActivity(), ListHesabActivity.class);
                intent.putExtra("Code", 100);
                intent.putExtra("KolCode", GlobalUtils.GetACFromSettings("Bed"));
                startActivity(intent);
            } else if (CodeServer == 101 && CheckStartWork()) {
                startActivity(new Intent(getActivity(), FactorActivity.class));
            } else if (CodeServer == 102) {
                Intent intent = new Intent(getActivity(), ListHesabActivity.class);
                intent.putExtra("Code", 102);
                intent.putExtra("KolCode", GlobalUtils.GetACFromSettings("Bed"));
                startActivity(intent);
            } else if (CodeServer == 103) {
                // The goods list opens with fixed zero values for account code, factor number and
                // factor kind.
                Intent intent = new Intent(getActivity(), ListGoodActivity.class);
                intent.putExtra("HCode", "0-0-0");
                intent.putExtra("FactorNum", 0L);
                intent.putExtra("FactorKind", 0);
                startActivity(intent);
            } else if (CodeServer == 104) {
                Intent intent = new Intent(getActivity(), ListHesabActivity.class);
                intent.putExtra("Code", 104);
                intent.putExtra("KolCode", GlobalUtils.GetACFromSettings("Bed"));
                startActivity(intent);
            } else if (CodeServer == 117) {

                Intent intent = new Intent(getActivity(), SalesManagerActivity.class);
                intent.putExtra("Code", 117);

                startActivity(intent);
            } else if (CodeServer == 105) {
                // Passes 0x101 (257) as CodeServer and 111 as Code, with the account code read
                // from the Sell setting.
                Intent intent = new Intent(getActivity(), AccountCardActivity.class);
                intent.putExtra("CodeServer", 0x101);
                intent.putExtra("HCode", GlobalUtils.GetHCodeFromSettings("Sell"));
                intent.putExtra("Code", 111);
                startActivity(intent);
            } else if (CodeServer == 106) {
                Intent intent = new Intent(getActivity(), ListHesabActivity.class);
                intent.putExtra("Code", 106);
                // Unlike the other account lists, this one is filtered by the Bank account setting
                // instead of Bed.
                intent.putExtra("KolCode", GlobalUtils.GetACFromSettings("Bank"));
                startActivity(intent);
            } else if (CodeServer == 107) {
                Intent intent = new Intent(getActivity(), TelephoneActivity.class);
                intent.putExtra("Code", 107);
                startActivity(intent);
            } else if (CodeServer == 108 && CheckStartWork()) {
                startActivity(new Intent(getActivity(), RequestsActivity.class));
            } else if (CodeServer == 109 && CheckStartWork()) {
                // The map opens only when the permission request reports success; on refusal
                // nothing happens and no message is shown.
                PermissionOperation.With(getActivity()).RequestPermissions(false, false,false, true, (requestCode, status) -> {
                    if (status) {
                        Intent intent1 = new Intent(getActivity(), MapActivity.class);
                        intent1.putExtra("TypeBoard", 101);
                        startActivity(intent1);

                    }
                });
            } else if (CodeServer == 111) {
                Intent intent = new Intent(getActivity(), CheckActivity.class);
                intent.putExtra("OpenType", CheckArchiviesFragment.TYPE_OPEN_REPORT);
                startActivity(intent);
            } else if (CodeServer == 112) {
                startActivity(new Intent(getActivity(), DealerFactorActivity.class));
            } else if (CodeServer == 113) {
                startActivity(new Intent(getActivity(), GoodKardexActivity.class));
            } else if (CodeServer == 114) {
                // Operation 114 only shows a toast and opens no screen.
                MyToast.makeText(getActivity(), getString(R.string.msg_intest), MyToast.LENGTH_SHORT);
            } else if (CodeServer == 115) {
                startActivity(new Intent(getActivity(), PrizeActivity.class));
            }
        }
    }

    /**
     * Parses both times with the pattern yyyy-MM-dd'T'HH:mm:ss in the default time zone and
     * returns end minus start in whole hours. Integer division truncates, so 5,400,000 ms (90
     * minutes) gives 1. A parse failure returns -1.
     */
    public long CalcDifferenceTwoTimeByHours(String startDate, String endDate) {
        try {
            // SimpleDateFormat converts the
            // string format to date object
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                    Locale.US);

            // Try Construct the two dates
            // for the starting and the end date
            Date d1 = sdf.parse(startDate);
            // The comparison that follows only prints which time comes first; the value returned
            // does not depend on it.
            Date d2 = sdf.parse(endDate);

            int startEndCompare = d1.compareTo(d2);

            if (startEndCompare < 0) {
                System.out.println(startDate + " is before " + endDate);
            } else if (startEndCompare > 0) {
                System.out.println(startDate + " is after " + endDate);
            } else {
                System.out.println(startDate + " is equal to " + endDate);
            }
            // Get msec from each, and subtract.
            long diffHours = (d2.getTime() - d1.getTime()) / 3600000L;
            // Logs under the tag Hesab before returning the hour count.
            Log.d("Hesab", "The difference in hours is: " + diffHours + " hours");
            return diffHours;
        }
        catch (ParseException e) {
            // A time that does not match the pattern ends up here.
            return -1L;
        }
    }

    /**
     * Returns true when level 219 is 0 or below, or when CheckNewUpdate reports status 2. Any
     * other status shows that response's message in a prompt whose yes answer opens view 103, and
     * the method returns false right away.
     */
    private boolean CheckRequreNewData() {
        if (GlobalUtils.CheckLevel(219) > 0) {
            Response res = MainActivity.ma.CheckNewUpdate(getActivity());
            if (res.Status != 2) {
                PromptDialog.With(getActivity()).promptAlertDialog("توجه", res.Message, 2, 1, new PromptDialog.setOnDialogAlertResult() {
                    @Override
                    public void onResultYES() {
                        MainActivity.ma.displayView(103);
                    }

                    @Override
                    public void onResultNO() {

                    }

                    @Override
                    public void onResultOK() {

                    }
                });
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Blocks every operation while level 217 is above 0 and the activity reports unread messages;
     * the prompt's yes answer opens view 104.
     */
    private boolean CheckNewMesage() {
        // The cast runs before any check, so the host activity must be a MainActivity for
        // RunOperation to work at all.
        MainActivity main = ((MainActivity) getActivity());
        if (GlobalUtils.CheckLevel(217) > 0) {
            if (main.get_countMessageBox() > 0) {
                PromptDialog.With(getActivity()).promptAlertDialog("توجه", "شما باید ابتدا پیغام های ناخوانده صندوق پیام تان را بخوانید", 1, 1, new PromptDialog.setOnDialogAlertResult() {
                    @Override
                    public void onResultYES() {
                        MainActivity.ma.displayView(104);
                    }

                    @Override
                    public void onResultNO() {

                    }

                    @Override
                    public void onResultOK() {

                    }
                });
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Reads the keyboard's current input method subtype, builds a Locale from its locale string
     * and shows that locale's display language in a toast; it assumes an input method subtype is
     * active.
     */
    public void DDDD() {
        InputMethodManager imeManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodSubtype currentInputMethodSubtype = imeManager.getCurrentInputMethodSubtype();
        String localeString = currentInputMethodSubtype.getLocale();
        Locale locale = new Locale(localeString);
        String displayName = locale.getDisplayLanguage();

        MyToast.makeText(getActivity(), displayName, 0);
    }

    /**
     * Lists the CHECK_OPEARTION entries in a dialog; the dialog is dismissed after any item tap,
     * but only the first two positions open a screen.
     */
    public void ShowCheckDialog() {


        Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.setContentView(R.layout.dialog_selmoeencode);
        dialog.setTitle(getString(R.string.txt_selecttype) + " " + getString(R.string.txt_report));
        final ListView list = (ListView) dialog.findViewById(R.id.list_moeencode);
        FactorKindBinder fkb = new FactorKindBinder(getActivity(),
                new ArrayList<>(Arrays.asList(GlobalUtils.CHECK_OPEARTION)));
        list.setAdapter(fkb);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Position 0 opens the same check report as operation 111, and position 1 opens
                // the account list with Code 111 filtered by Bed.
                if (position == 0) {
                    Intent intent = new Intent(getActivity(), CheckActivity.class);
                    intent.putExtra("OpenType", CheckArchiviesFragment.TYPE_OPEN_REPORT);
                    startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent(getActivity(), ListHesabActivity.class);
                    intent.putExtra("Code", 111);
                    intent.putExtra("KolCode", GlobalUtils.GetACFromSettings("Bed"));
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Sets up the chart's look, then adds four slices: today, last week, two weeks back and last
     * month. Each slice is the sum from getFactorSumPriceByDate(1, range) over its own date range.
     * The result is a NumberFormatException if the sum's string form is not a number; called from
     * onCreateView, that exception is caught there and the rest of setup is skipped.
     */
    protected void DrawChart() {
        tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/XBTitre.TTF");
        mChart.getDescription().setEnabled(false);
        mChart.setHoleRadius(45f);
        mChart.setTransparentCircleRadius(50f);
        // This local tf shadows the field assigned above, so the center text and the slice values
        // both use this font, and the field keeps the other one.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/XBRoya.TTF");
        mChart.setCenterTextTypeface(tf);
        mChart.setCenterText(generateCenterText());
        mChart.setCenterTextSize(10f);
        mChart.setCenterTextTypeface(tf);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);

        l.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));

        // Slices are added in the order today, last week, two weeks back, last month, which is
        // also the order the legend lists them and the colour template is applied.
        ArrayList<PieEntry> yVals1 = new ArrayList<PieEntry>();
        // Dates are built as year/month/day strings. For each range, the end is read from pDate
        // before the addPersianDate call and the start after it, with field 5 and offsets 0, -7,
        // -14 and -30.
        SelDate selDate = new SelDate();
        CivilDate pDate = DateTimeUtils.GetPersianDate();
        String currentday = pDate.getShamsiYear() + "/" + pDate.getPersianMonth() + "/" + pDate.getShamsiDay();
        selDate.setEDate(currentday);
        pDate.addPersianDate(5, 0);
        currentday = pDate.getShamsiYear() + "/" + pDate.getPersianMonth() + "/" + pDate.getShamsiDay();
        selDate.setSDate(currentday);


        // Factor.with is called before each getInstance use, so each sum query goes through an
        // instance set up with this activity.
        Factor.with(getActivity());
        float today = Float.valueOf(String.valueOf(Factor.getInstance().getFactorSumPriceByDate(1, selDate)));

        yVals1.add(new PieEntry(today, getString(R.string.txt_today)));
        currentday = pDate.getShamsiYear() + "/" + pDate.getPersianMonth() + "/" + pDate.getShamsiDay();

        selDate.setEDate(currentday);
        // The end here is read from pDate with no change since the previous start was read, so
        // every range begins its end where the one before it started.
        pDate.addPersianDate(5, -7);
        currentday = pDate.getShamsiYear() + "/" + pDate.getPersianMonth() + "/" + pDate.getShamsiDay();
        selDate.setSDate(currentday);

        Factor.with(getActivity());
        float lastSaturday = Float.valueOf(String.valueOf(Factor.getInstance().getFactorSumPriceByDate(1, selDate)));

        yVals1.add(new PieEntry(lastSaturday, getString(R.string.txt_lastweek)));

        currentday = pDate.getShamsiYear() + "/" + pDate.getPersianMonth() + "/" + pDate.getShamsiDay();

        selDate.setEDate(currentday);
        pDate.addPersianDate(5, -14);
        currentday = pDate.getShamsiYear() + "/" + pDate.getPersianMonth() + "/" + pDate.getShamsiDay();
        selDate.setSDate(currentday);

        Factor.with(getActivity());
        float llastSaturday = Float.valueOf(String.valueOf(Factor.getInstance().getFactorSumPriceByDate(1, selDate)));

        yVals1.add(new PieEntry(llastSaturday, getString(R.string.txt_twolastweek)));


        currentday = pDate.getShamsiYear() + "/" + pDate.getPersianMonth() + "/" + pDate.getShamsiDay();

        selDate.setEDate(currentday);
        pDate.addPersianDate(5, -30);
        currentday = pDate.getShamsiYear() + "/" + pDate.getPersianMonth() + "/" + pDate.getShamsiDay();
        selDate.setSDate(currentday);

        Factor.with(getActivity());
        float llMonth = Float.valueOf(String.valueOf(Factor.getInstance().getFactorSumPriceByDate(1, selDate)));

        yVals1.add(new PieEntry(llMonth, getString(R.string.txt_lastmonth)));

        // The data set label is made of two string resources joined by a space, and slices are
        // separated by a 2-pixel gap.
        PieDataSet dataSet = new PieDataSet(yVals1, getString(R.string.txt_chart) + " " + getString(R.string.txt_sale));//title
        dataSet.setColors(ColorTemplate.VORDIPLOM_COLORS);
        dataSet.setSliceSpace(2f);


        dataSet.setValueTextColor(Color.BLACK);
        dataSet.setValueTextSize(12f);
        PieData data = new PieData(dataSet);
        data.setValueTypeface(tf);

        mChart.setData(data);
    }

    /**
     * Doubles the size of the first 8 characters and greys the rest, so the txt_yoursale string
     * must be at least 8 characters long, or setSpan throws.
     */
    private SpannableString generateCenterText() {
        SpannableString s = new SpannableString(getString(R.string.txt_yoursale));
        s.setSpan(new RelativeSizeSpan(2f), 0, 8, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 8, s.length(), 0);
        return s;
    }


    /**
     * Replaces the message and link and redraws the bar at once. It must be called after
     * onCreateView has found the bar's views, and with non-null strings.
     */
    public void setMessgae(String _message, String _link) {
        this._message = _message;
        this._link = _link;
        ShowMessage();
    }
}
