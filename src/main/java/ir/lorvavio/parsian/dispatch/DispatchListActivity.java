/*
 * Shows the dispatch invoices for a day as a list in route order, with a status filter and a
 * period filter. load asks DispatchRepository for the day plus the chosen period. show passes the
 * result through DispatchRoute.build, filters the ordered list by the status spinner into rows,
 * and rebuilds the summary line. lastData keeps the last unfiltered result, so a status change
 * only filters again, while a period change, the refresh button and onResume fetch new data. Both
 * spinner positions are saved in the "dispatch_ui" preferences and restored on the next launch.
 */
package ir.lorvavio.parsian.dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.view.main.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * فهرست فاکتورهای ارسال به ترتیب مسیر، با فیلتر وضعیت و دوره.
 */
public class DispatchListActivity extends BaseActivity {

    /**
     * Groups thousands with no fraction digits, so 1234567.0 is shown as "1,234,567"; any
     * fractional part is rounded away.
     */
    static final DecimalFormat MONEY = new DecimalFormat("#,###");
    /** تعداد روزهای هر گزینه دوره، به ترتیب اندیس اسپینر */
    private static final int[] PERIOD_DAYS = {0, 7, 30};

    private DispatchRepository repo;
    /**
     * Set once in onCreate and not refreshed in onResume; it is used for the overdue check and as
     * the day sent to the map screen.
     */
    private String day;

    private TextView txtSummary, txtMessage, txtEmpty;
    private ProgressBar progress;
    private RecyclerView list;
    private Adapter adapter;
    private Spinner spnStatus, spnPeriod;

    /**
     * Filtered rows that back the adapter; the list object itself never changes, only its contents
     * are cleared and refilled in show.
     */
    private final List<DispatchModels.DispatchFactor> rows = new ArrayList<>();
    /**
     * Unfiltered data from the last show call, reused when only the status filter changes.
     */
    private List<DispatchModels.DispatchFactor> lastData = new ArrayList<>();
    /**
     * Stays null until the first show call, which is why the click handlers check it first.
     */
    private DispatchRoute route;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch_list);
        setTitle(R.string.home_dispatch);

        repo = new DispatchRepository(this);
        day = DispatchStore.today();

        txtSummary = findViewById(R.id.dsl_txt_summary);
        txtMessage = findViewById(R.id.dsl_txt_message);
        txtEmpty = findViewById(R.id.dsl_txt_empty);
        progress = findViewById(R.id.dsl_progress);
        list = findViewById(R.id.dsl_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new Adapter();
        list.setAdapter(adapter);

        spnStatus = findViewById(R.id.dsl_spn_status);
        spnPeriod = findViewById(R.id.dsl_spn_period);
        spnStatus.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{
                getString(R.string.dispatch_filter_all),
                getString(R.string.dispatch_filter_pending),
                getString(R.string.dispatch_filter_done)}));
        spnPeriod.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{
                getString(R.string.dispatch_period_today),
                getString(R.string.dispatch_period_7),
                getString(R.string.dispatch_period_30)}));
        SharedPreferences sp = getSharedPreferences("dispatch_ui", MODE_PRIVATE);
        // getInt falls back to 0 on the first launch, which selects "all" and "today".
        spnStatus.setSelection(sp.getInt("status", 0));
        spnPeriod.setSelection(sp.getInt("period", 0));
        spnStatus.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view,
                                       int position, long id) {
                getSharedPreferences("dispatch_ui", MODE_PRIVATE).edit()
                        .putInt("status", position).apply();
                // Applies the new filter to the data already in memory, with no repository call.
                show(lastData);
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });
        spnPeriod.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            // Belongs to this listener instance only, so just the first callback of the period
            // spinner is skipped.
            private boolean first = true;

            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view,
                                       int position, long id) {
                getSharedPreferences("dispatch_ui", MODE_PRIVATE).edit()
                        .putInt("period", position).apply();
                if (first) {       // رویداد اولیه هنگام چیدن کامپوننت — لود اضافه لازم نیست
                    first = false;
                    return;
                }
                load();
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });

        findViewById(R.id.dsl_btn_refresh).setOnClickListener(v -> load());
        txtSummary.setOnClickListener(v -> {
            // Tapping the summary opens the route's dialog for invoices without a location, but
            // only after a first show.
            if (route != null) route.showNoLocationDialog(this);
        });
        findViewById(R.id.dsl_btn_map).setOnClickListener(v -> {
            Intent i = new Intent(this, DispatchMapActivity.class);
            // Passes the screen's fixed day, so the map screen uses the same day as this list.
            i.putExtra("dispatch_day", day);
            startActivity(i);
        });
        findViewById(R.id.dsl_btn_route).setOnClickListener(v -> openGoogleRoute());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dispatch, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_dispatch_nav_default) {
            NavLauncher.changeDefault(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on every resume, so the list also refreshes after returning from the invoice
        // screen.
        load();
    }

    private void load() {
        // Without a token nothing is fetched: the message is shown and the list stored under "all"
        // is displayed instead.
        if (!repo.hasToken()) {
            showMessage(getString(R.string.dispatch_no_token));
            show(repo.store().loadList("all"));
            return;
        }
        progress.setVisibility(View.VISIBLE);
        // getSelectedItemPosition returns -1 when nothing is selected, so Math.max keeps the index
        // at 0; position 2 gives 30 days.
        int days = PERIOD_DAYS[Math.max(0, spnPeriod.getSelectedItemPosition())];
        repo.loadDay(day, days, (data, message) -> {
            // The callback hides the progress bar and then shows the message and the data.
            progress.setVisibility(View.GONE);
            showMessage(message);
            show(data);
        });
    }

    private void show(List<DispatchModels.DispatchFactor> data) {
        lastData = data;
        // The route is built from the full data before filtering, so its stops and location
        // summary ignore the status filter.
        route = DispatchRoute.build(this, data);

        rows.clear();
        // Position 0 ("all") matches neither skip below, so every invoice is kept; an invoice
        // counts as pending only when its status is 0.
        int status = spnStatus.getSelectedItemPosition();
        for (DispatchModels.DispatchFactor f : route.ordered) {
            boolean pending = f.status == 0;
            if (status == 1 && !pending) continue;   // در انتظار
            if (status == 2 && pending) continue;    // انجام‌شده
            rows.add(f);
        }
        adapter.notifyDataSetChanged();

        // Totals cover only the filtered rows: with the pending filter, the done count is always
        // 0.
        int done = 0, pend = 0;
        double received = 0, due = 0;
        for (DispatchModels.DispatchFactor f : rows) {
            if (f.status == 0) pend++;
            else done++;
            received += f.receivedTotal;
            due += f.due();
        }
        // Queued sends come from the local store and are counted whatever filter is active.
        int queued = repo.store().pendingCount();
        // Locale.US keeps the %d numbers in ASCII digits.
        String summary = String.format(Locale.US,
                "%d فاکتور — تحویل/ثبت %d — در انتظار %d — دریافتی %s از قابل دریافت %s",
                rows.size(), done, pend, MONEY.format(received), MONEY.format(due));
        if (queued > 0) {
            summary += "\n" + queued + " ثبت در صف ارسال";
        }
        if (!route.locationSummary().isEmpty()) {
            summary += "\n" + route.locationSummary();
        }
        txtSummary.setText(summary);
        txtEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        list.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void showMessage(String message) {
        // A null or empty message hides the view instead of showing an empty line.
        txtMessage.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
        txtMessage.setText(message);
    }

    private void openGoogleRoute() {
        // The route needs at least one stop; the first stop's customer name is passed to
        // NavLauncher along with all stop points.
        if (route == null || route.routeStops.isEmpty()) {
            Toast.makeText(this, "توقف در انتظاری با موقعیت مشخص وجود ندارد",
                    Toast.LENGTH_LONG).show();
            return;
        }
        NavLauncher.showRouteMenu(this, route.stopPoints(), route.routeStops.get(0).customerName);
    }

    /**
     * Maps a status code to a color: 1 is green, 2 orange, 3 and 4 red, and any other code, 0
     * included, uses the primary color.
     */
    static int statusColor(Context ctx, int status) {
        switch (status) {
            case 1: return ContextCompat.getColor(ctx, R.color.Green);
            case 2: return ContextCompat.getColor(ctx, R.color.Orange);
            case 3:
            case 4: return ContextCompat.getColor(ctx, R.color.Red);
            default: return ContextCompat.getColor(ctx, R.color.primary);
        }
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlistdispatch, parent, false);
            return new Holder(v);
        }

        @Override
        public void onBindViewHolder(Holder h, int position) {
            DispatchModels.DispatchFactor f = rows.get(position);
            // The sequence number is the position in the filtered list, so the numbers start again
            // from 1 after a filter change.
            h.seq.setText(String.valueOf(position + 1));
            h.customer.setText(f.customerName);
            // تاخیر تحویل: فاکتور در انتظار که روز تحویلش پیش از امروز است
            boolean overdue = f.status == 0
                    && DispatchRepository.deliveryDay(f).compareTo(day) < 0;
            h.factor.setText("فاکتور " + f.factorNo + " — "
                    + (f.factorDate != null ? f.factorDate : "")
                    + (f.havaleNo > 0 ? " — حواله " + f.havaleNo : "")
                    + (overdue ? " — " + getString(R.string.dispatch_overdue) : ""));
            // The amount column shows what is due, while the received total is shown separately
            // below.
            h.amount.setText(MONEY.format(f.due()));
            String address = f.address();
            // An empty address with no location shows a notice; an empty address with a location
            // leaves the field blank.
            h.address.setText(address.isEmpty()
                    ? (f.location() == null ? "آدرس و موقعیت ثبت نشده" : "") : address);
            // Status text, then a queued marker when pendingSends > 0, then an accounting marker
            // when accounted is set.
            h.status.setText(DispatchModels.statusTitle(f.status)
                    + (f.pendingSends > 0 ? " (در صف ارسال)" : "")
                    + (f.accounted ? " — ثبت‌شده در حسابداری" : ""));
            h.status.setTextColor(statusColor(DispatchListActivity.this, f.status));
            h.received.setText("دریافتی: " + MONEY.format(f.receivedTotal));
            h.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(DispatchListActivity.this, DispatchFactorActivity.class);
                // The whole row is sent to the invoice screen as Gson JSON under "dispatch_row".
                intent.putExtra("dispatch_row", new Gson().toJson(f));
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    private static class Holder extends RecyclerView.ViewHolder {
        /**
         * Looks up the row's text views once per inflated view, so each bind only sets their
         * values.
         */
        final TextView seq, customer, factor, amount, address, status, received;

        Holder(View v) {
            super(v);
            seq = v.findViewById(R.id.rds_txt_seq);
            customer = v.findViewById(R.id.rds_txt_customer);
            factor = v.findViewById(R.id.rds_txt_factor);
            amount = v.findViewById(R.id.rds_txt_amount);
            address = v.findViewById(R.id.rds_txt_address);
            status = v.findViewById(R.id.rds_txt_status);
            received = v.findViewById(R.id.rds_txt_received);
        }
    }
}
