/*
 * Parses numeric scanner text into a product code plus a weight or count quantity, using a
 * configurable layout of prefix, fixed-length code, integer digits, decimal digits and optional
 * trailing digits. Prefix lists are kept as raw text and split by splitPrefixes each time
 * validate, describe or parse needs them, so the public fields are the only state. validate checks
 * the fields, describe builds a summary line, and parse does the matching. load and save copy each
 * field to and from AppSetting.
 */
package ir.lorvavio.parsian.ParsianUtils;

import android.text.TextUtils;

import ir.lorvavio.parsian.setting.AppSetting;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * قالب بارکدهای متغیر (وزنی / تعدادی).
 * <p>
 * ساختار رشته خروجی بارکدخوان برحسب این قالب:
 * <pre>[پیشوند] + [کد کالا] + [بخش صحیح] + [بخش اعشار] + [ارقام اضافه]</pre>
 */
public class VariableBarcodeFormat {

    /**
     * Values of Result.Type: parse sets TYPE_WEIGHT only after a weight prefix matches, and
     * TYPE_COUNT otherwise.
     */
    public static final int TYPE_WEIGHT = 1;
    public static final int TYPE_COUNT = 2;

    /**
     * When false, parse returns null for every input.
     */
    public boolean Enabled;
    public boolean CountPrefixEnabled;
    /**
     * Raw prefix text as typed, split on each use by splitPrefixes; only read when
     * CountPrefixEnabled is set.
     */
    public String CountPrefixes;
    public boolean WeightEnabled;
    public String WeightPrefixes;
    /**
     * Number of digits taken as the product code right after the matched prefix; validate allows 1
     * to 20.
     */
    public int CodeLen;
    public boolean IntEnabled;
    /**
     * Only counts toward the layout while IntEnabled is set, as intLen() returns 0 otherwise; the
     * same holds for DecLen and DecEnabled.
     */
    public int IntLen;
    public boolean DecEnabled;
    public int DecLen;
    /**
     * When false, the text must end exactly after the decimal part; when true, extra digits after
     * it are ignored.
     */
    public boolean TrailingAllowed;

    /** ساختار تحلیل شده یک بارکد متغیر */
    public static class Result {
        /** TYPE_WEIGHT یا TYPE_COUNT */
        public int Type;
        /** پیشوندی که باعث تطبیق شده (ممکن است رشته خالی باشد) */
        public String Prefix;
        /** کد بارکد کالا */
        public String GoodBarcode;
        /** مقدار تعداد/وزن - ساخته شده از بخش‌های صحیح و اعشار */
        public double Quantity;

        public boolean isWeight() {
            return Type == TYPE_WEIGHT;
        }
    }

    /** تجزیه رشته پیشوندهای جدا شده با , یا ، یا فاصله به لیست پیشوند */
    public static List<String> splitPrefixes(String prefixes) {
        // Splits on runs of the listed separators or whitespace and drops empty items. A leading
        // separator yields an empty first item from split, which is skipped, so " 21, 22  23"
        // gives [21, 22, 23]; null gives an empty list.
        List<String> result = new ArrayList<>();
        if (prefixes == null) {
            return result;
        }
        for (String item : prefixes.split("[,\u060c\\s]+")) {
            if (!item.trim().isEmpty()) {
                result.add(item.trim());
            }
        }
        return result;
    }

    /** طول واقعی بخش صحیح (0 اگر غیرفعال) */
    private int intLen() {
        // parse builds its offsets from this, so a disabled part takes no digits even if IntLen
        // still holds a value.
        return IntEnabled ? IntLen : 0;
    }

    /** طول واقعی بخش اعشار (0 اگر غیرفعال) */
    private int decLen() {
        return DecEnabled ? DecLen : 0;
    }

    /** اعتبارسنجی تنظیمات - رشته خطا یا {@code null} */
    public String validate() {
        // Checks run in this order and the first failure returns its message; null means every
        // check passed.
        if (CodeLen < 1 || CodeLen > 20) {
            return "\u062a\u0639\u062f\u0627\u062f \u0627\u0631\u0642\u0627\u0645 \u0628\u0627\u0631\u06a9\u062f \u06a9\u0627\u0644\u0627 \u0628\u0627\u06cc\u062f \u0628\u06cc\u0646 1 \u062a\u0627 20 \u0628\u0627\u0634\u062f";
        }
        if (IntEnabled && (IntLen < 1 || IntLen > 9)) {
            return "\u0627\u0631\u0642\u0627\u0645 \u0628\u062e\u0634 \u0635\u062d\u06cc\u062d \u0628\u0627\u06cc\u062f \u0628\u06cc\u0646 1 \u062a\u0627 9 \u0628\u0627\u0634\u062f";
        }
        if (DecEnabled && (DecLen < 1 || DecLen > 6)) {
            return "\u0627\u0631\u0642\u0627\u0645 \u0628\u062e\u0634 \u0627\u0639\u0634\u0627\u0631 \u0628\u0627\u06cc\u062f \u0628\u06cc\u0646 1 \u062a\u0627 6 \u0628\u0627\u0634\u062f";
        }
        if (!IntEnabled && !DecEnabled) {
            return "\u062d\u062f\u0627\u0642\u0644 \u0628\u062e\u0634 \u0635\u062d\u06cc\u062d \u06cc\u0627 \u0627\u0639\u0634\u0627\u0631 \u0631\u0627 \u0641\u0639\u0627\u0644 \u06a9\u0646\u06cc\u062f";
        }
        // A disabled list is treated as empty, so its text is neither required nor checked.
        List<String> countList = CountPrefixEnabled ? splitPrefixes(CountPrefixes) : new ArrayList<String>();
        List<String> weightList = WeightEnabled ? splitPrefixes(WeightPrefixes) : new ArrayList<String>();
        if (CountPrefixEnabled && countList.isEmpty()) {
            return "\u067e\u06cc\u0634\u0648\u0646\u062f \u062a\u0639\u062f\u0627\u062f\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f";
        }
        if (WeightEnabled && weightList.isEmpty()) {
            return "\u067e\u06cc\u0634\u0648\u0646\u062f \u0648\u0632\u0646\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f";
        }
        List<String> all = new ArrayList<>(countList);
        all.addAll(weightList);
        for (String prefix : all) {
            // Each prefix must be 1 to 6 ASCII digits; parse accepts only digit strings, so a
            // prefix with other characters could never match.
            if (!prefix.matches("\\d{1,6}")) {
                return "\u067e\u06cc\u0634\u0648\u0646\u062f \u00ab" + prefix
                        + "\u00bb \u0628\u0627\u06cc\u062f \u06f1 \u062a\u0627 \u06f6 \u0631\u0642\u0645 \u0628\u0627\u0634\u062f";
            }
        }
        // A prefix in both lists is rejected because parse tries weight prefixes first, so the
        // count entry would never be reached.
        for (String prefix : weightList) {
            if (countList.contains(prefix)) {
                return "\u067e\u06cc\u0634\u0648\u0646\u062f \u00ab" + prefix
                        + "\u00bb \u0647\u0645 \u0648\u0632\u0646\u06cc \u0648 \u0647\u0645 \u062a\u0639\u062f\u0627\u062f\u06cc \u062a\u0639\u0631\u06cc\u0641 \u0634\u062f\u0647 \u0627\u0633\u062a";
            }
        }
        return null;
    }

    /** خلاصه الگو برای نمایش */
    public String describe() {
        // Builds the summary as bracketed segments: prefixes, code length, then integer, decimal
        // and trailing parts when enabled.
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        List<String> segments = new ArrayList<>();
        if (WeightEnabled && !splitPrefixes(WeightPrefixes).isEmpty()) {
            segments.add(TextUtils.join(",", splitPrefixes(WeightPrefixes)) + " \u0648\u0632\u0646\u06cc");
        }
        if (CountPrefixEnabled && !splitPrefixes(CountPrefixes).isEmpty()) {
            segments.add(TextUtils.join(",", splitPrefixes(CountPrefixes)) + " \u062a\u0639\u062f\u0627\u062f\u06cc");
        } else {
            segments.add("\u062a\u0639\u062f\u0627\u062f\u06cc \u0628\u062f\u0648\u0646 \u067e\u06cc\u0634\u0648\u0646\u062f");
        }
        builder.append(TextUtils.join(" | ", segments));
        // Math.max keeps the shown length from going negative; the settings form stores -1 when
        // the code length field cannot be parsed.
        builder.append("][\u06a9\u062f ").append(Math.max(CodeLen, 0)).append(" \u0631\u0642\u0645]");
        if (IntEnabled) {
            builder.append("[\u0635\u062d\u06cc\u062d ").append(IntLen).append("]");
        }
        if (DecEnabled) {
            builder.append("[\u0627\u0639\u0634\u0627\u0631 ").append(DecLen).append("]");
        }
        if (TrailingAllowed) {
            builder.append("[\u2026]");
        }
        return builder.toString();
    }

    /** انتخاب بهترین پیشوند - بیشترین طول تطابق */
    private static String matchPrefix(String text, List<String> prefixes) {
        // Returns the longest matching prefix, or null if none match. With prefixes [2, 21], text
        // "21…" gives "21" and text "22…" gives "2"; for equal lengths the first in the list is
        // kept.
        String best = null;
        for (String prefix : prefixes) {
            if (text.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        return best;
    }

    /**
     * تحلیل یک متن - {@code null} یعنی الگوی متغیر تطبیق ندارد
     */
    public Result parse(String text) {
        // Returns null on disabled format, null or blank text, or any non-digit character after
        // trimming.
        if (!Enabled || text == null) {
            return null;
        }
        String value = text.trim();
        if (value.isEmpty() || !value.matches("\\d+")) {
            return null;
        }
        int type;
        String prefix;
        // Weight prefixes are tried first. With count prefixes off, any text not taken by a weight
        // prefix is read as count with an empty prefix. With count prefixes on, unmatched text
        // returns null.
        if (WeightEnabled && (prefix = matchPrefix(value, splitPrefixes(WeightPrefixes))) != null) {
            type = TYPE_WEIGHT;
        } else if (CountPrefixEnabled && (prefix = matchPrefix(value, splitPrefixes(CountPrefixes))) != null) {
            type = TYPE_COUNT;
        } else if (!CountPrefixEnabled) {
            type = TYPE_COUNT;
            prefix = "";
        } else {
            return null;
        }
        // Example: prefix "21", CodeLen 5, IntLen 2, DecLen 3 gives codeStart 2, intStart 7,
        // decStart 9, end 12.
        int codeStart = prefix.length();
        int intStart = codeStart + CodeLen;
        int decStart = intStart + intLen();
        int end = decStart + decLen();
        // Text shorter than the layout never matches, even when trailing digits are allowed.
        if (value.length() < end) {
            return null;
        }
        if (!TrailingAllowed && value.length() != end) {
            return null;
        }
        // A disabled part becomes "0" so the decimal string below is always well formed.
        String intPart = intLen() > 0 ? value.substring(intStart, decStart) : "0";
        String decPart = decLen() > 0 ? value.substring(decStart, end) : "0";
        Result result = new Result();
        result.Type = type;
        result.Prefix = prefix;
        result.GoodBarcode = value.substring(codeStart, intStart);
        // Continuing the example, "211234501250" gives code "12345", intPart "01", decPart "250",
        // and "01.250" becomes 1.25. With the integer part disabled, decPart "250" gives "0.250",
        // which is 0.25.
        result.Quantity = new BigDecimal(intPart + "." + decPart).doubleValue();
        return result;
    }

    /**
     * Builds a new format with each field read from its matching AppSetting getter; no validation
     * is done here.
     */
    public static VariableBarcodeFormat load(AppSetting appSetting) {
        VariableBarcodeFormat result = new VariableBarcodeFormat();
        result.Enabled = appSetting.GetGLVarBarcodeEnabled();
        result.CountPrefixEnabled = appSetting.GetGLVarBarcodeCountPrefixEnabled();
        result.CountPrefixes = appSetting.GetGLVarBarcodeCountPrefixes();
        result.WeightEnabled = appSetting.GetGLVarBarcodeWeightEnabled();
        result.WeightPrefixes = appSetting.GetGLVarBarcodeWeightPrefixes();
        result.CodeLen = appSetting.GetGLVarBarcodeCodeLen();
        result.IntEnabled = appSetting.GetGLVarBarcodeIntEnabled();
        result.IntLen = appSetting.GetGLVarBarcodeIntLen();
        result.DecEnabled = appSetting.GetGLVarBarcodeDecEnabled();
        result.DecLen = appSetting.GetGLVarBarcodeDecLen();
        result.TrailingAllowed = appSetting.GetGLVarBarcodeTrailing();
        return result;
    }

    /**
     * Writes each field back through its AppSetting setter without validating; callers such as the
     * settings form validate first.
     */
    public void save(AppSetting appSetting) {
        appSetting.SetGLVarBarcodeEnabled(Enabled);
        appSetting.SetGLVarBarcodeCountPrefixEnabled(CountPrefixEnabled);
        appSetting.SetGLVarBarcodeCountPrefixes(CountPrefixes);
        appSetting.SetGLVarBarcodeWeightEnabled(WeightEnabled);
        appSetting.SetGLVarBarcodeWeightPrefixes(WeightPrefixes);
        appSetting.SetGLVarBarcodeCodeLen(CodeLen);
        appSetting.SetGLVarBarcodeIntEnabled(IntEnabled);
        appSetting.SetGLVarBarcodeIntLen(IntLen);
        appSetting.SetGLVarBarcodeDecEnabled(DecEnabled);
        appSetting.SetGLVarBarcodeDecLen(DecLen);
        appSetting.SetGLVarBarcodeTrailing(TrailingAllowed);
    }
}
