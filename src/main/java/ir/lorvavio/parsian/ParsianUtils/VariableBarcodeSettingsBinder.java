/*
 * Binds the variable-barcode section of the settings screen to one VariableBarcodeFormat loaded
 * from AppSetting. After the form is filled, every text or checkbox change calls refresh. refresh
 * reads the whole form back into the shared format, enables or disables the related fields, and
 * shows either the validation message or the parsed result of the test field. save() reads the
 * form once more and stores the values only under the rules noted there.
 */
package ir.lorvavio.parsian.ParsianUtils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.setting.AppSetting;

/**
 * اتصال فرم «بارکدهای متغیر» (وزنی / تعدادی) در صفحه تنظیمات.
 */
public class VariableBarcodeSettingsBinder {

    private final AppSetting appSetting;
    /**
     * Shared working copy that readForm overwrites on each change, so it always mirrors the form
     * rather than the stored settings.
     */
    private final VariableBarcodeFormat format;

    private final CheckBox checkEnabled;
    private final View layoutBody;
    private final CheckBox checkCountPrefix;
    private final EditText edtCountPrefix;
    private final CheckBox checkWeight;
    private final EditText edtWeightPrefix;
    private final EditText edtCodeLen;
    private final CheckBox checkInt;
    private final EditText edtIntLen;
    private final CheckBox checkDec;
    private final EditText edtDecLen;
    private final CheckBox checkTrailing;
    private final TextView txtPattern;
    private final EditText edtTest;
    private final TextView txtPreview;

    public VariableBarcodeSettingsBinder(View root, AppSetting appSetting) {
        this.appSetting = appSetting;
        this.format = VariableBarcodeFormat.load(appSetting);
        checkEnabled = root.findViewById(R.id.check_varbarcode);
        layoutBody = root.findViewById(R.id.layout_varbarcode);
        checkCountPrefix = root.findViewById(R.id.check_vb_countprefix);
        edtCountPrefix = root.findViewById(R.id.edt_vb_countprefix);
        checkWeight = root.findViewById(R.id.check_vb_weight);
        edtWeightPrefix = root.findViewById(R.id.edt_vb_weightprefix);
        edtCodeLen = root.findViewById(R.id.edt_vb_codelen);
        checkInt = root.findViewById(R.id.check_vb_int);
        edtIntLen = root.findViewById(R.id.edt_vb_intlen);
        checkDec = root.findViewById(R.id.check_vb_dec);
        edtDecLen = root.findViewById(R.id.edt_vb_declen);
        checkTrailing = root.findViewById(R.id.check_vb_trailing);
        txtPattern = root.findViewById(R.id.txt_vb_pattern);
        edtTest = root.findViewById(R.id.edt_vb_test);
        txtPreview = root.findViewById(R.id.txt_vb_preview);

        // Fill runs before any listener is attached, so the initial setText and setChecked calls
        // don't each trigger a refresh; a single refresh follows at the end.
        fillForm();
        TextWatcher rewire = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refresh();
            }
        };
        // The test field shares the watcher, so typing a sample barcode also re-runs parsing and
        // the preview.
        for (EditText field : new EditText[]{edtCountPrefix, edtWeightPrefix, edtCodeLen, edtIntLen, edtDecLen, edtTest}) {
            field.addTextChangedListener(rewire);
        }
        CompoundButton.OnCheckedChangeListener recheck = (cb, checked) -> refresh();
        for (CheckBox box : new CheckBox[]{checkEnabled, checkCountPrefix, checkWeight, checkInt, checkDec, checkTrailing}) {
            box.setOnCheckedChangeListener(recheck);
        }
        refresh();
    }

    private void fillForm() {
        checkEnabled.setChecked(format.Enabled);
        checkCountPrefix.setChecked(format.CountPrefixEnabled);
        edtCountPrefix.setText(format.CountPrefixes);
        checkWeight.setChecked(format.WeightEnabled);
        edtWeightPrefix.setText(format.WeightPrefixes);
        edtCodeLen.setText(String.valueOf(format.CodeLen));
        checkInt.setChecked(format.IntEnabled);
        edtIntLen.setText(String.valueOf(format.IntLen));
        checkDec.setChecked(format.DecEnabled);
        edtDecLen.setText(String.valueOf(format.DecLen));
        checkTrailing.setChecked(format.TrailingAllowed);
    }

    /**
     * Text fields are trimmed before being stored.
     */
    private void readForm() {
        format.Enabled = checkEnabled.isChecked();
        format.CountPrefixEnabled = checkCountPrefix.isChecked();
        format.CountPrefixes = edtCountPrefix.getText().toString().trim();
        format.WeightEnabled = checkWeight.isChecked();
        format.WeightPrefixes = edtWeightPrefix.getText().toString().trim();
        // An unreadable code length becomes -1, which validate rejects. Unreadable integer or
        // decimal lengths become 0, which fail only while that part is enabled.
        format.CodeLen = parseIntOr(edtCodeLen, -1);
        format.IntEnabled = checkInt.isChecked();
        format.IntLen = parseIntOr(edtIntLen, 0);
        format.DecEnabled = checkDec.isChecked();
        format.DecLen = parseIntOr(edtDecLen, 0);
        format.TrailingAllowed = checkTrailing.isChecked();
    }

    /**
     * Any exception, such as on empty or non-numeric text, returns def instead of throwing.
     */
    private static int parseIntOr(EditText field, int def) {
        try {
            return Integer.parseInt(field.getText().toString().trim());
        } catch (Exception e) {
            return def;
        }
    }

    private int color(int id) {
        // Resolves a color resource using the preview view's context.
        return ContextCompat.getColor(txtPreview.getContext(), id);
    }

    /** بازسازی الگو و نمونه آزمایشی با مقادیر فعلی فرم */
    private void refresh() {
        // The format must be refreshed from the form before validate, describe or parse, since
        // they read its fields directly.
        readForm();
        layoutBody.setVisibility(format.Enabled ? View.VISIBLE : View.GONE);
        edtCountPrefix.setEnabled(format.CountPrefixEnabled);
        edtWeightPrefix.setEnabled(format.WeightEnabled);
        edtIntLen.setEnabled(format.IntEnabled);
        edtDecLen.setEnabled(format.DecEnabled);

        String error = format.validate();
        // On a validation error the pattern summary is hidden and the error is shown in the
        // preview instead.
        txtPattern.setText(error == null ? format.describe() : "");
        txtPattern.setVisibility(error == null ? View.VISIBLE : View.GONE);
        String sample = edtTest.getText().toString().trim();
        if (error != null) {
            txtPreview.setTextColor(color(R.color.good_negativemovjodi));
            txtPreview.setText(error);
            return;
        }
        // An empty sample clears the preview without changing its text color.
        if (sample.isEmpty()) {
            txtPreview.setText("");
            return;
        }
        // A null result gets a neutral-colored message. A match shows type, prefix if any, product
        // code and quantity, rounded through GlobalUtils.RoundString with 6.
        VariableBarcodeFormat.Result result = format.parse(sample);
        if (result == null) {
            txtPreview.setTextColor(color(R.color.on_surface_variant));
            txtPreview.setText("\u0628\u0627 \u0627\u0644\u06af\u0648 \u062a\u0637\u0628\u06cc\u0642 \u0646\u062f\u0627\u0631\u062f \u2014 \u06a9\u0644 \u0628\u0627\u0631\u06a9\u062f \u062c\u0633\u062a\u062c\u0648 \u0645\u06cc\u200c\u0634\u0648\u062f");
            return;
        }
        txtPreview.setTextColor(color(R.color.good_possitivemovjodi));
        txtPreview.setText((result.isWeight() ? "\u0648\u0632\u0646\u06cc" : "\u062a\u0639\u062f\u0627\u062f\u06cc")
                + (result.Prefix.isEmpty() ? "" : " (\u067e\u06cc\u0634\u0648\u0646\u062f " + result.Prefix + ")")
                + " | \u0628\u0627\u0631\u06a9\u062f \u06a9\u0627\u0644\u0627: " + result.GoodBarcode
                + " | \u0645\u0642\u062f\u0627\u0631: " + GlobalUtils.RoundString(result.Quantity, 6));
    }

    /** ذخیره فرم - رشته خطا یا {@code null} */
    public String save() {
        // When enabled and invalid, returns the error and nothing is stored. When disabled and
        // invalid, only the disabled flag is written, so the other stored fields keep their
        // earlier values. When valid, all fields are written even if disabled. Returns null in
        // both latter cases.
        readForm();
        String error = format.validate();
        if (format.Enabled && error != null) {
            return error;
        }
        if (error == null) {
            format.save(appSetting);
        } else {
            appSetting.SetGLVarBarcodeEnabled(false);
        }
        return null;
    }
}
