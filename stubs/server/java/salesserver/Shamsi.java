/*
 * Stand-in for the company's sales server, which can't be had here.
 * Solar Hijri (Shamsi) dates, which the app shows and sends as "yyyy/MM/dd" or "yyyy-MM-dd".
 */
package salesserver;

import java.time.LocalDate;
import java.util.Locale;

final class Shamsi {

    private static final int[] G_DAYS_BEFORE = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    private Shamsi() {
    }

    static int[] fromGregorian(LocalDate date) {
        int gy = date.getYear();
        int gm = date.getMonthValue();
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + date.getDayOfMonth() + G_DAYS_BEFORE[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = days < 186 ? 1 + (int) (days / 31) : 7 + (int) ((days - 186) / 30);
        int jd = days < 186 ? 1 + (int) (days % 31) : 1 + (int) ((days - 186) % 30);
        return new int[]{(int) jy, jm, jd};
    }

    static LocalDate toGregorian(int jy, int jm, int jd) {
        long y = jy + 1595;
        long days = -355668 + 365 * y + (y / 33) * 8 + ((y % 33) + 3) / 4 + jd
                + (jm < 7 ? (jm - 1) * 31 : (jm - 7) * 30 + 186);
        long gy = 400 * (days / 146097);
        days %= 146097;
        if (days > 36524) {
            days--;
            gy += 100 * (days / 36524);
            days %= 36524;
            if (days >= 365) {
                days++;
            }
        }
        gy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            gy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        return LocalDate.ofYearDay((int) gy, (int) days + 1);
    }

    /** "1403/08/27" */
    static String format(LocalDate date) {
        int[] s = fromGregorian(date);
        return String.format(Locale.ROOT, "%04d/%02d/%02d", s[0], s[1], s[2]);
    }

    /**
     * Normalises a Shamsi date written with "/" or "-" and with or without zero padding to
     * "yyyy/MM/dd"; null when the text is not such a date.
     */
    static String normalize(String text) {
        if (text == null) {
            return null;
        }
        String[] p = text.trim().split("[/-]");
        try {
            if (p.length == 3 && Integer.parseInt(p[0]) < 1700) {
                return String.format(Locale.ROOT, "%04d/%02d/%02d",
                        Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2].split(" ")[0]));
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return null;
    }

    /** A day given either as Gregorian "yyyy-MM-dd" (or "y/m/d") or as a Shamsi date; null if neither. */
    static LocalDate parseDay(String text) {
        if (text == null) {
            return null;
        }
        String[] p = text.trim().split("[/ T-]");
        try {
            int y = Integer.parseInt(p[0]);
            int m = Integer.parseInt(p[1]);
            int d = Integer.parseInt(p[2]);
            return y < 1700 ? toGregorian(y, m, d) : LocalDate.of(y, m, d);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
