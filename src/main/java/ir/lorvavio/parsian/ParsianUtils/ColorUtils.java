/*
 * Resolves colour resources into static ints and groups them into light and dark arrays. It also
 * keeps hand-written hex palettes as strings and builds #AARRGGBB strings from a percentage alpha
 * plus a base colour. All state is static and set once when the class loads; nothing recomputes
 * it.
 */
package ir.lorvavio.parsian.ParsianUtils;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.view.main.LorvaVioApplication;

/**
 * Every field is read from the application context during class initialization, so this class must
 * not be touched before LorvaVioApplication.getContext() returns a context; otherwise
 * initialization fails and the class stays unusable. The colours are resolved once and do not
 * follow later resource changes.
 */
public class ColorUtils {
    public static int yellow = LorvaVioApplication.getContext().getResources().getColor(R.color.yellow);
    public static int fuchsia = LorvaVioApplication.getContext().getResources().getColor(R.color.fuchsia);
    public static int olive = LorvaVioApplication.getContext().getResources().getColor(R.color.olive);
    public static int Linen = LorvaVioApplication.getContext().getResources().getColor(R.color.Linen);
    public static int LavenderBlush = LorvaVioApplication.getContext().getResources().getColor(R.color.LavenderBlush);
    public static int lime = LorvaVioApplication.getContext().getResources().getColor(R.color.lime);
    public static int teal = LorvaVioApplication.getContext().getResources().getColor(R.color.teal);
    public static int green = LorvaVioApplication.getContext().getResources().getColor(R.color.green);
    public static int NavajoWhite = LorvaVioApplication.getContext().getResources().getColor(R.color.NavajoWhite);
    public static int LightSalmon = LorvaVioApplication.getContext().getResources().getColor(R.color.LightSalmon);
    public static int OrangeRed = LorvaVioApplication.getContext().getResources().getColor(R.color.OrangeRed);
    public static int LightCoral = LorvaVioApplication.getContext().getResources().getColor(R.color.LightCoral);
    public static int DarkSalmon = LorvaVioApplication.getContext().getResources().getColor(R.color.DarkSalmon);
    public static int Chocolate = LorvaVioApplication.getContext().getResources().getColor(R.color.Chocolate);
    public static int PaleTurquoise = LorvaVioApplication.getContext().getResources().getColor(R.color.PaleTurquoise);
    public static int LightGreen = LorvaVioApplication.getContext().getResources().getColor(R.color.LightGreen);
    public static int DarkTurquoise = LorvaVioApplication.getContext().getResources().getColor(R.color.DarkTurquoise);
    public static int Goldenrod = LorvaVioApplication.getContext().getResources().getColor(R.color.Goldenrod);
    public static int seekbar_progress = LorvaVioApplication.getContext().getResources().getColor(R.color.seekbar_progress);
    public static int maroon = LorvaVioApplication.getContext().getResources().getColor(R.color.maroon);
    public static int Red = LorvaVioApplication.getContext().getResources().getColor(R.color.Red);
    public static int Crimson = LorvaVioApplication.getContext().getResources().getColor(R.color.Crimson);
    public static int MediumVioletRed = LorvaVioApplication.getContext().getResources().getColor(R.color.MediumVioletRed);
    public static int FireBrick = LorvaVioApplication.getContext().getResources().getColor(R.color.FireBrick);
    public static int Brown = LorvaVioApplication.getContext().getResources().getColor(R.color.Brown);
    public static int DarkViolet = LorvaVioApplication.getContext().getResources().getColor(R.color.DarkViolet);
    public static int DarkMagenta = LorvaVioApplication.getContext().getResources().getColor(R.color.DarkMagenta);
    public static int Purple = LorvaVioApplication.getContext().getResources().getColor(R.color.Purple);
    public static int Indigo = LorvaVioApplication.getContext().getResources().getColor(R.color.Indigo);
    public static int DarkSlateGray = LorvaVioApplication.getContext().getResources().getColor(R.color.DarkSlateGray);
    public static int MidnightBlue = LorvaVioApplication.getContext().getResources().getColor(R.color.MidnightBlue);
    public static int DarkGreen = LorvaVioApplication.getContext().getResources().getColor(R.color.DarkGreen);
    public static int Navy = LorvaVioApplication.getContext().getResources().getColor(R.color.Navy);


    public static int blue_actionbar = LorvaVioApplication.getContext().getResources().getColor(R.color.blue_actionbar);

    public static int accent = LorvaVioApplication.getContext().getResources().getColor(R.color.accent);
    public static int primary_dark = LorvaVioApplication.getContext().getResources().getColor(R.color.primary_dark);

    /**
     * Static initializers run in textual order, so these arrays must stay below the colour fields
     * they copy; declared above them, they would capture zeros. The arrays hold copies of the
     * ints, so reassigning a field later does not change an array.
     */
    public static int[] LightColors = {yellow,fuchsia, olive,Linen,lime,
            Chocolate,DarkTurquoise,DarkSalmon, teal, LavenderBlush,LightGreen, OrangeRed,PaleTurquoise ,Goldenrod, LightSalmon};

    /**
     * Contains blue_actionbar but not accent or primary_dark. Code that picks an index from one
     * array must bound it by that array's own length, since the two arrays can differ in size.
     */
    public static int[] DarkColors = {seekbar_progress, maroon, Red, Crimson,  MediumVioletRed, FireBrick, Brown,DarkViolet,
            DarkMagenta, Purple, Indigo, DarkSlateGray, MidnightBlue, DarkGreen, Navy, blue_actionbar};

    /**
     * Colour strings in #RRGGBB form. Entries repeat, so an index wrapped with the array length
     * cycles through the same colours.
     */
    public static String[] homepallet = {"#da532c", "#009f00", "#0078c9", "#af193f", "#9cf600",
            "#8b45e1", "#b50d9b", "#3c90ee", "#008080", "#ffba00",
            "#3cff00", "#0cd1ca", "#f900ea", "#f94600", "#af193f",
            "#008080", "#da532c", "#ffba00", "#9cf600", "#8b45e1",
            "#b50d9b", "#3c90ee", "#008080", "#da532c", "#009f00",
            "#0078c9", "#af193f", "#9cf600", "#8b45e1", "#b50d9b",
            "#3c90ee", "#008080", "#ffba00", "#3cff00", "#0cd1ca",
            "#f900ea", "#f94600", "#af193f", "#008080", "#da532c",
            "#ffba00", "#9cf600", "#8b45e1", "#b50d9b", "#3c90ee",
            "#008080"};

    /**
     * Runs in 21 steps from pure red to pure blue, the red part falling and the blue part rising
     * by about 0x0D per step, and then repeats the same 21 values once.
     */
    public static String[] homepallet2 = {"#FF0000", "#F2000D", "#E6001A", "#D90026", "#CC0033", "#BF0040", "#B2004C", "#A60059",
            "#990066", "#8C0073", "#800080", "#73008C", "#660099", "#5900A6", "#4D00B2", "#4000BF", "#3300CC", "#2600D9", "#1900E6",
            "#0D00F2", "#0000FF", "#FF0000", "#F2000D", "#E6001A", "#D90026", "#CC0033", "#BF0040", "#B2004C", "#A60059",
            "#990066", "#8C0073", "#800080", "#73008C", "#660099", "#5900A6", "#4D00B2", "#4000BF", "#3300CC", "#2600D9", "#1900E6",
            "#0D00F2", "#0000FF"};

    /**
     * Colours come in triples shaped A, B, A, where the middle entry is a different shade, for
     * example #E74C3C, #C0392B, #E74C3C.
     */
    public static String[] homepalletblue = {"#E74C3C", "#C0392B", "#E74C3C", "#9B59B6", "#8E44AD", "#9B59B6", "#2874A6", "#1F618D",
            "#2874A6", "#D4AC0D", "#D68910", "#D4AC0D", "#CA6F1E", "#BA4A00", "#CA6F1E", "#28B463", "#229954", "#28B463",
            "#95A5A6", "#7F8C8D", "#95A5A6", "#5D6D7E", "#566573", "#5D6D7E"};


    /**
     * alpha is a percentage from 0 to 100, which gives a two-digit alpha prefix. Every "#" in
     * baseColor is removed before the prefix goes in front. For example, alpha 50 and "#da532c"
     * give 255*0.5=127.5, truncated to 127, which is "7f", so the result is "#7fda532c". A null
     * baseColor throws.
     */
    public static String setColorAlpha(int alpha, String baseColor) {
        String c = baseColor.replace("#", "");
        StringBuilder builder = new StringBuilder(c);
        // The cast truncates and does not round, so 100 maps to 255 ("ff") and 1 maps to 2.
        int alfa = (int) (255 * (alpha / 100.0));
        // A value under 16 gives a single hex digit, so a zero is padded in. For example, alpha 2
        // gives 5, which becomes "#05".
        if (Integer.toHexString((int) (255 * (alpha / 100.0))).length() == 1) {
            builder.insert(0, "#0" + Integer.toHexString(alfa));
        } else {
            builder.insert(0, "#" + Integer.toHexString((int) (255 * (alpha / 100.0))));
        }
        return builder.toString();
    }
}
