package ir.lorvavio.parsian.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the account pickers of the dispatch operations.
 *
 * <p>Accounts are read from the local {@code hesab} table only. A checkbox
 * <i>“all accounts”</i> widens the list to the whole table for the users who want
 * to pick any account manually.
 */
public final class DispatchAccounts {

    private static final String PREFS = "dispatch_prefs";

    private DispatchAccounts() { }

    /** The account group a dispatch type selects from. */
    private static int kolFor(int dispatchCode) {
        // Codes 2, 4 and any unknown code all read the Bank group. Only 1 (Cash) and 3 (RecDoc)
        // differ.
        switch (dispatchCode) {
            case 1:
                return GlobalUtils.GetACFromSettings("Cash");
            case 3:
                return GlobalUtils.GetACFromSettings("RecDoc");
            default:
                return GlobalUtils.GetACFromSettings("Bank");
        }
    }

    /** Human label of a dispatch type's account group. */
    public static String groupTitle(int dispatchCode) {
        // Code 4 has its own title but selects from the same Bank group as code 2.
        switch (dispatchCode) {
            case 1:
                return "صندوق";
            case 2:
                return "بانک / کارتخوان";
            case 3:
                return "حساب چک (اسناد دریافتنی)";
            case 4:
                return "حساب کارت به کارت (بانک)";
            default:
                return "حساب";
        }
    }

    public static final class Acc {
        public final String code;
        public final String name;

        Acc(String code, String name) {
            this.code = code;
            // A null name becomes empty, so toString and the picker never see null.
            this.name = name == null ? "" : name;
        }

        @Override
        public String toString() {
            // The list adapter shows this text: the code alone when the name is empty, otherwise
            // "name  (code)".
            return name.isEmpty() ? code : name + "  (" + code + ")";
        }
    }

    /**
     * Searches the hesab table for names containing {@code query}, restricted to the
     * dispatch type's account group unless {@code allAccounts} is set.
     */
    public static List<Acc> list(Context ctx, int dispatchCode, String query, boolean allAccounts) {
        // The lookup receives -2 when all accounts are requested or when no usable group is
        // configured.
        int kol = -2;
        if (!allAccounts) {
            kol = kolFor(dispatchCode);
            // A group setting of zero or below behaves like the all-accounts checkbox, so the
            // whole table is listed.
            if (kol <= 0) {
                kol = -2;
            }
        }

        List<Hesab> hesabs = Hesab.with(ctx).getAllHesab(
                0,
                kol,
                -2,
                query == null ? "" : query,
                "",
                (byte) 0,
                ""
        );

        List<Acc> out = new ArrayList<>();
        for (Hesab h : hesabs) {
            out.add(new Acc(h.getHCode(), h.getHesabName()));
        }
        return out;
    }

    /** True if {@code code} resolves to a real account row (not a placeholder). */
    private static boolean existsInTable(Context ctx, String code) {
        if (code == null || code.isEmpty()) {
            return false;
        }
        // A row is returned even for an unknown code. It is told apart by the placeholder prefix
        // on its name.
        Hesab h = Hesab.with(ctx).GetHesabByHCodeNoMessage(code);
        // A row with a null name still counts as existing.
        return h != null
                && (h.getHesabName() == null || !h.getHesabName().startsWith("حساب پیدا نشد"));
    }

    /**
     * Resolves a default account for a dispatch type: the one remembered from the
     * last pick, else the app-setting default, else the first one of the group.
     * Every remembered or setting candidate is verified against the table.
     */
    public static Acc defaultFor(Context ctx, int dispatchCode) {
        SharedPreferences sp = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The value is stored by remember() as "code|name".
        String saved = sp.getString("acc_" + dispatchCode, "");
        if (!saved.isEmpty()) {
            int sep = saved.indexOf('|');
            // Requiring sep > 0 rejects an empty code. The split is at the first '|', so "12|A|B"
            // gives code "12" and name "A|B". The name is not refreshed from the table.
            if (sep > 0 && existsInTable(ctx, saved.substring(0, sep))) {
                return new Acc(saved.substring(0, sep), saved.substring(sep + 1));
            }
        }

        AppSetting setting = new AppSetting(ctx);
        String fromSetting;
        // Cash (1) uses the San code; every other type uses the bank code.
        if (dispatchCode == 1) {
            fromSetting = setting.GetSanCode();
        } else {
            fromSetting = setting.GetBankCode();
        }
        // check accounts never fall back to the setting default
        if (fromSetting != null && !fromSetting.isEmpty()
                && !fromSetting.equals("0-0-0")
                && dispatchCode != 3
                && existsInTable(ctx, fromSetting)) {
            // The name is taken from the table here, not from the setting.
            Hesab h = Hesab.with(ctx).GetHesabByHCodeNoMessage(fromSetting);
            return new Acc(h.getHCode(), h.getHesabName());
        }

        // As a last resort the first row of the group is used. This returns null when the table
        // has no match, so callers must handle null.
        List<Acc> all = list(ctx, dispatchCode, "", false);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Remembers the chosen account for the dispatch type. */
    public static void remember(Context ctx, int dispatchCode, Acc acc) {
        // A null pick leaves the previously remembered account in place.
        if (acc == null) {
            return;
        }
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit()
                .putString("acc_" + dispatchCode, acc.code + "|" + acc.name)
                .apply();
    }

    public interface OnPicked {
        void onPicked(Acc acc);
    }

    /**
     * Shows a single picker dialog: a search box, an <i>“all accounts”</i> checkbox
     * and the matching accounts. When nothing matches, a hint tells the user to
     * update the accounts or to tick the all-accounts checkbox.
     */
    public static void pick(Activity act, int dispatchCode, final OnPicked cb) {
        View v = LayoutInflater.from(act).inflate(R.layout.dialog_dispatch_account, null);
        final EditText txtSearch = (EditText) v.findViewById(R.id.dda_txt_search);
        final CheckBox chkAll = (CheckBox) v.findViewById(R.id.dda_chk_all);
        final ListView lv = (ListView) v.findViewById(R.id.dda_list);
        final TextView empty = (TextView) v.findViewById(R.id.dda_txt_empty);

        final List<Acc> items = new ArrayList<>();
        final ArrayAdapter<Acc> adapter = new ArrayAdapter<>(act,
                android.R.layout.simple_list_item_1, items);
        lv.setAdapter(adapter);

        // Every keystroke and checkbox change re-queries the table on the GUI thread.
        Runnable refresh = () -> {
            items.clear();
            items.addAll(list(act, dispatchCode, txtSearch.getText().toString().trim(),
                    chkAll.isChecked()));
            adapter.notifyDataSetChanged();
            empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            // The text is set even while hidden, so it always matches the current checkbox state.
            empty.setText(chkAll.isChecked()
                    ? "حسابی پیدا نشد؛ حساب\u200cها را از بخش بروزرسانی گوشی دریافت کنید"
                    : "حسابی در این گروه روی گوشی نیست؛ «همه حساب\u200cها» را بزنید یا حساب\u200cهای صندوق/بانک را بروزرسانی کنید");
        };

        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                refresh.run();
            }
        });
        chkAll.setOnCheckedChangeListener((b, checked) -> refresh.run());
        // Fills the list once before the dialog is shown. Later refreshes come only from the
        // listeners.
        refresh.run();

        AlertDialog dlg = new AlertDialog.Builder(act)
                .setTitle(groupTitle(dispatchCode))
                .setView(v)
                .setNegativeButton(R.string.dispatch_cancel, null)
                .create();

        // The pick is remembered before the callback, so a defaultFor() call made inside the
        // callback already returns it.
        lv.setOnItemClickListener((parent, view, pos, id) -> {
            Acc chosen = items.get(pos);
            remember(act, dispatchCode, chosen);
            dlg.dismiss();
            cb.onPicked(chosen);
        });
        dlg.show();
    }
}
