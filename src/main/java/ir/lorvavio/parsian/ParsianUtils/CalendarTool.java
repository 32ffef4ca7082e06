/*
 * setIranianDate turns a Persian date into an absolute day count, then splits that count into
 * Gregorian 400-year, 100-year, 4-year and single-year blocks and finally into months. The result
 * is kept in three fields read by the getters, so each getter reports the last date set and 0
 * before any call. The year, month and day are used as given, with no range check.
 */
package ir.lorvavio.parsian.ParsianUtils;

/**
 * Converts a Persian (Iranian) date to the Gregorian one, counting days through the same
 * 33-year cycle that DateTimeUtils uses for the other direction.
 */
public class CalendarTool {
    /**
     * Written only by setIranianDate; read by the getters and getGregorianDate.
     */
    private int gregorianYear;
    private int gregorianMonth;
    private int gregorianDay;

    public void setIranianDate(int year, int month, int day) {
        int jy = year + 1595;
        // Adds 365 days a year, eight leap days per whole 33-year cycle, the leap days of the
        // partial cycle, and the days before this month: 31 each for months 1 to 6, then 186 plus
        // 30 each. For 1403/1/1, jy is 2998 and days comes to 739330.
        long days = -355668 + (365L * jy) + ((jy / 33) * 8) + (((jy % 33) + 3) / 4) + day
                + ((month < 7) ? (month - 1) * 31 : ((month - 7) * 30) + 186);
        // 146097 is the number of days in 400 Gregorian years; 739330 gives 5 blocks, so gy is
        // 2000 and 8845 days remain.
        int gy = 400 * (int) (days / 146097);
        days %= 146097;
        // Only past the first, leap-bearing century of a 400-year block are 36524-day centuries
        // counted, with the day adjustments that keep the century years non-leap.
        if (days > 36524) {
            days--;
            gy += 100 * (int) (days / 36524);
            days %= 36524;
            if (days >= 365) days++;
        }
        // 1461 days make four years; 8845 days give 6 blocks, so gy becomes 2024 with 79 days
        // left.
        gy += 4 * (int) (days / 1461);
        days %= 1461;
        // Past the first 366-day year of a four-year block, the remaining years are 365 days each,
        // hence the minus one.
        if (days > 365) {
            gy += (int) ((days - 1) / 365);
            days = (days - 1) % 365;
        }
        // Days are zero-based up to here; 79 becomes day 80 of the year.
        int gd = (int) days + 1;
        boolean leap = (gy % 4 == 0 && gy % 100 != 0) || gy % 400 == 0;
        int[] monthDays = {31, leap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gm = 0;
        // Subtracts whole months: 80 minus 31 is 49, minus February's 29 in the leap year 2024 is
        // 20, which fits March, so 1403/1/1 gives 2024/3/20.
        while (gm < 12 && gd > monthDays[gm]) {
            gd -= monthDays[gm];
            gm++;
        }
        gregorianYear = gy;
        gregorianMonth = gm + 1;
        gregorianDay = gd;
    }

    public int getGregorianYear() {
        return gregorianYear;
    }

    public int getGregorianMonth() {
        return gregorianMonth;
    }

    public int getGregorianDay() {
        return gregorianDay;
    }

    /** The Gregorian date as year/month/day, for example 2024/3/25. */
    public String getGregorianDate() {
        return gregorianYear + "/" + gregorianMonth + "/" + gregorianDay;
    }
}
