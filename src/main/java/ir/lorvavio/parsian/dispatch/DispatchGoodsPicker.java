/*
 * Searches the device goods table and shows a live-search dialog for choosing one goods. search
 * picks the search type by whether the query is all digits, copies at most 80 matches into Pick
 * values, and closes the table even when the query throws. pick inflates the same dialog layout as
 * the account picker and hides its checkbox. It reruns search on every text change and hands the
 * tapped Pick to the callback after the dialog is dismissed.
 */
package ir.lorvavio.parsian.dispatch;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.models.parsian.Goods;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Goods picker for the dispatch operations.
 *
 * <p>Each {@link Pick} carries the goods code, name, first unit label and the
 * stored list price.
 */
public final class DispatchGoodsPicker {

    /** A chosen goods. */
    public static final class Pick {
        public final String code;
        public final String name;
        public final String unit;
        public final double listPrice;   // Goods.Price_1

        /**
         * A null name or unit becomes an empty string, so toString and callers never see null.
         */
        Pick(String code, String name, String unit, double listPrice) {
            this.code = code;
            this.name = name == null ? "" : name;
            this.unit = unit == null ? "" : unit;
            this.listPrice = listPrice;
        }

        @Override
        public String toString() {
            // ArrayAdapter shows this text in each row; an empty name still gives "  (12)" for
            // code 12, with no fallback to the bare code.
            return name + "  (" + code + ")";
        }
    }

    public interface OnPicked {
        void onPicked(Pick pick);
    }

    private DispatchGoodsPicker() { }

    /**
     * The cap is applied while copying results, not in the table query itself.
     */
    private static final int MAX_RESULTS = 80;

    /** Searches the goods table; returns up to {@link #MAX_RESULTS} entries. */
    static List<Pick> search(Activity act, String query) {
        String q = query == null ? "" : query.trim();
        // The pattern needs at least one digit, so "123" gives 101, while "12a" or an empty query
        // gives 102.
        boolean numeric = q.matches("\\d+");
        // all-digit queries use search type 101, anything else 102
        int searchType = numeric ? 101 : 102;

        Goods goods = Goods.with(act);
        // Every open is paired with the close in the finally block, even when getAllGoods throws.
        goods.open();
        List<Goods> list;
        try {
            list = goods.getAllGoods(
                    2,
                    -1L,
                    q,
                    "",
                    searchType,
                    1,
                    0
            );
        } finally {
            goods.close();
        }

        List<Pick> out = new ArrayList<>();
        for (Goods g : list) {
            if (out.size() >= MAX_RESULTS) {
                break;
            }
            // The goods code is turned into a String here; the list price is Price_1 as stored.
            out.add(new Pick(String.valueOf(g.getCode()), g.getCName(),
                    g.getUnitName_1(), g.getPrice_1()));
        }
        return out;
    }

    /**
     * Shows the goods picker dialog, live-searching the device list.
     *
     * @param act calling activity (GUI thread)
     * @param cb  called with the chosen goods
     */
    public static void pick(Activity act, final OnPicked cb) {
        View v = LayoutInflater.from(act).inflate(R.layout.dialog_dispatch_account, null);
        final EditText txtSearch = (EditText) v.findViewById(R.id.dda_txt_search);
        txtSearch.setHint(R.string.dispatch_return_good_search);
        // Goods have no all-accounts mode, so the checkbox is hidden and never read.
        v.findViewById(R.id.dda_chk_all).setVisibility(View.GONE);
        final ListView lv = (ListView) v.findViewById(R.id.dda_list);
        final TextView empty = (TextView) v.findViewById(R.id.dda_txt_empty);

        final List<Pick> items = new ArrayList<>();
        final ArrayAdapter<Pick> adapter = new ArrayAdapter<>(act,
                android.R.layout.simple_list_item_1, items);
        lv.setAdapter(adapter);

        Runnable refresh = () -> {
            items.clear();
            // The raw text is passed on untrimmed because search trims it itself.
            items.addAll(search(act, txtSearch.getText().toString()));
            adapter.notifyDataSetChanged();
            empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            empty.setText("کالایی پیدا نشد؛ اگر لیست کالاها روی گوشی نیست آن را بروزرسانی کنید");
        };

        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                refresh.run();
            }
        });
        // The first run fills the list with an empty query before the dialog appears.
        refresh.run();

        AlertDialog dlg = new AlertDialog.Builder(act)
                .setTitle(R.string.dispatch_return_pick_good)
                .setView(v)
                .setNegativeButton(R.string.dispatch_cancel, null)
                .create();

        // The listener is set after create() so the lambda can reach dlg; the dialog is dismissed
        // before the callback runs.
        lv.setOnItemClickListener((parent, view, pos, id) -> {
            Pick chosen = items.get(pos);
            dlg.dismiss();
            cb.onPicked(chosen);
        });
        dlg.show();
    }

    /** Plain numeric formatting without decimals. */
    public static String plain(double v) {
        // Locale.US keeps ASCII digits, and rounding is half-up, so 1234.5 gives "1235".
        return String.format(Locale.US, "%.0f", v);
    }
}
