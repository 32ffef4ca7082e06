/*
 * Spells a number string as words taken from string resources. It left-pads the number to whole
 * three-digit groups, spells each non-zero group with getnum3 and follows it with the scale word
 * for its position. The word tables are loaded from the application context when an instance is
 * created, so LorvaVioApplication must already provide its context by then.
 */
package ir.lorvavio.parsian.ParsianUtils;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.view.main.LorvaVioApplication;

public class NumberToString {
    /**
     * Digit words 0 to 9, indexed by the units digit.
     */
    private String[] yakan = {LorvaVioApplication.getContext().getString(R.string.zero), LorvaVioApplication.getContext().getString(R.string.one), LorvaVioApplication.getContext().getString(R.string.two), LorvaVioApplication.getContext().getString(R.string.three), LorvaVioApplication.getContext().getString(R.string.four), LorvaVioApplication.getContext().getString(R.string.five), LorvaVioApplication.getContext().getString(R.string.six), LorvaVioApplication.getContext().getString(R.string.seven), LorvaVioApplication.getContext().getString(R.string.eight), LorvaVioApplication.getContext().getString(R.string.nine)};
    /**
     * Indexed by the tens digit; slots 0 and 1 are empty because 10 to 19 come from dahyek,
     * indexed by the units digit.
     */
    private String[] dahgan = {"", "", LorvaVioApplication.getContext().getString(R.string.twenty), LorvaVioApplication.getContext().getString(R.string.thirty), LorvaVioApplication.getContext().getString(R.string.forty), LorvaVioApplication.getContext().getString(R.string.fivety), LorvaVioApplication.getContext().getString(R.string.sixty), LorvaVioApplication.getContext().getString(R.string.seventy), LorvaVioApplication.getContext().getString(R.string.eighty), LorvaVioApplication.getContext().getString(R.string.ninety)};
    private String[] dahyek = {LorvaVioApplication.getContext().getString(R.string.ten), LorvaVioApplication.getContext().getString(R.string.eleven), LorvaVioApplication.getContext().getString(R.string.twelve), LorvaVioApplication.getContext().getString(R.string.thirteen), LorvaVioApplication.getContext().getString(R.string.fourteen), LorvaVioApplication.getContext().getString(R.string.fifteen), LorvaVioApplication.getContext().getString(R.string.sixteen), LorvaVioApplication.getContext().getString(R.string.seventeen), LorvaVioApplication.getContext().getString(R.string.eighteen), LorvaVioApplication.getContext().getString(R.string.nineteen)};
    /**
     * Indexed by the hundreds digit; slot 0 is empty.
     */
    private String[] sadgan = {"", LorvaVioApplication.getContext().getString(R.string.one_hundred), LorvaVioApplication.getContext().getString(R.string.two_hundred), LorvaVioApplication.getContext().getString(R.string.three_hundred), LorvaVioApplication.getContext().getString(R.string.four_hundred), LorvaVioApplication.getContext().getString(R.string.five_hundred), LorvaVioApplication.getContext().getString(R.string.six_hundred), LorvaVioApplication.getContext().getString(R.string.seven_hundred), LorvaVioApplication.getContext().getString(R.string.eight_hundred), LorvaVioApplication.getContext().getString(R.string.nine_hundred)};
    /**
     * Scale words indexed by group position counted from the right. The five entries match
     * num2str's 15-digit limit.
     */
    private String[] basex = {"", LorvaVioApplication.getContext().getString(R.string.thousand), LorvaVioApplication.getContext().getString(R.string.million), LorvaVioApplication.getContext().getString(R.string.billion), LorvaVioApplication.getContext().getString(R.string.trillion)};

    /**
     * Spells 1 to 999: hundreds, then either a single 10 to 19 word or tens and units. On the
     * tens-and-units path each piece gets a trailer of a space, txt_and and a space, and the last
     * 3 characters are cut, which removes the trailer exactly when txt_and is one character. For
     * 305 the result is the three-hundred word, the connector, then the five word. With 0 nothing
     * is appended and substring throws, which is why num2str skips zero groups.
     */
    private String getnum3(int num3) {
        String s1 = "";
        int d3 = num3 % 100;
        int d1 = num3 / 100;
        int d2 = d3 / 10;
        int d31 = d3 % 10;
        if (d1 != 0)
            s1 = sadgan[d1] + " " + LorvaVioApplication.getContext().getString(R.string.txt_and) + " ";
        if (d3 >= 10 && d3 <= 19)
            return s1 + dahyek[d31];
        else {
            if (d2 != 0)
                s1 += dahgan[d2] + " " + LorvaVioApplication.getContext().getString(R.string.txt_and) + " ";
            if (d31 != 0)
                s1 += yakan[d31] + " " + LorvaVioApplication.getContext().getString(R.string.txt_and) + " ";
        }
        return s1.substring(0, s1.length() - 3);
    }

    /**
     * Strips commas, rejects more than 15 digits and answers "0" directly. Trace "1,234,005": it
     * is padded to "001234005", giving MaxBlock 2. Groups 1, 234 and 5 get million, thousand and
     * no scale, each followed by " و ", and the last 3 characters are cut. Non-numeric input, or
     * input whose groups are all zero so that Result stays empty, ends in an exception and returns
     * "".
     */
    public String num2str(String NumberInput) {
        try {
            NumberInput = NumberInput.replace(",", "");
            if (NumberInput.length() > 15) {
                return LorvaVioApplication.getContext().getString(R.string.txt_valueisbig);
            }
            if (NumberInput.equals("0")) {
                return yakan[0];
            }
            NumberInput = PadLeft(NumberInput, "0");
            int MaxBlock = NumberInput.length() / 3 - 1; // -1 => shoruo az 0
            String Result = "";
            for (int i = 0; i <= MaxBlock; i++) {
                int Part = Integer.parseInt(NumberInput.substring(i * 3, (i + 1) * 3));
                if (Part != 0) {
                    Result += getnum3(Part) + " " + basex[MaxBlock - i] + " و ";
                }
            }
            Result = Result.substring(0, Result.length() - 3);
            return Result;
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * Rounds the length up to a multiple of 3 and fills the gap with pad: "1234" becomes "001234",
     * while "123" is unchanged.
     */
    public String PadLeft(String input, String pad) {
        int LengthNewString = ((input.length() - 1) / 3 + 1) * 3;
        String NewString = "";
        for (int i = 0; i < LengthNewString; ++i) {
            NewString = NewString + "" + pad;
        }
        String leftfiller = NewString.substring(0, NewString.length() - input.length());
        NewString = leftfiller + "" + input;
        return NewString;
    }
}
