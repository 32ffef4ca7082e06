/*
 * An immutable year, month and day of the Persian calendar; the final fields are set once by the
 * constructor, which does not check their ranges.
 */
package ir.lorvavio.parsian.persiancalender;

/**
 * One day of the Persian (Shamsi) calendar.
 */
public class PersianDate {
    private final int year;
    private final int month;
    private final int day;

    public PersianDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDayOfMonth() {
        return day;
    }
}
