/*
 * Holds a Shamsi (Iranian) date together with its Gregorian (Miladi) equivalent, and keeps the two
 * in step through persianToCivil, which converts the Shamsi fields with CalendarTool. The
 * three-argument constructor, setPersianDate and addPersianDate all end by calling it. The
 * single-field setters do not, so the Miladi fields stay stale until persianToCivil runs.
 * getMiladiDate exposes the Gregorian side as a Calendar, which addPersianDate uses for date
 * arithmetic before converting back.
 */
package ir.lorvavio.parsian.persiancalender;

import ir.lorvavio.parsian.ParsianUtils.CalendarTool;
import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class CivilDate {

    private int shamsiYear;
    private int shamsiMonth;
    private int shamsiDay;
    private int miladiYear;
    private int miladiMonth;
    private int miladiDay;


    public CivilDate(int shamsiYear, int shamsiMonth, int shamsiDay) {
        this.shamsiYear = shamsiYear;
        this.shamsiMonth = shamsiMonth;
        this.shamsiDay = shamsiDay;
        persianToCivil();
    }

    public CivilDate(PersianDate d)
    {
    }

    public int getShamsiYear() {
        return shamsiYear;
    }

    public void setShamsiYear(int shamsiYear) {
        this.shamsiYear = shamsiYear;
    }

    public int getPersianMonth() {
        return shamsiMonth;
    }

    public void setShamsiMonth(int shamsiMonth) {
        this.shamsiMonth = shamsiMonth;
    }

    public int getShamsiDay() {
        return shamsiDay;
    }

    public void setShamsiDay(int shamsiDay) {
        this.shamsiDay = shamsiDay;
    }

    public int getMiladiYear() {
        return miladiYear;
    }

    public void setMiladiYear(int miladiYear) {
        this.miladiYear = miladiYear;
    }

    public int getMiladiMonth() {
        return miladiMonth;
    }

    public void setMiladiMonth(int miladiMonth) {
        this.miladiMonth = miladiMonth;
    }

    public int getMiladiDay() {
        return miladiDay;
    }

    public void setMiladiDay(int miladiDay) {
        this.miladiDay = miladiDay;
    }

    /**
     * Sets all three Shamsi fields before converting, so the conversion never sees a half-updated
     * date.
     */
    public void setPersianDate(int shamsiYear, int shamsiMonth, int shamsiDay)
    {
        setShamsiYear(shamsiYear);
        setShamsiMonth(shamsiMonth);
        setShamsiDay(shamsiDay);
        persianToCivil();
    }


    public Calendar getMiladiDate()
    {
        Calendar calendar=Calendar.getInstance();
        // Calendar months are zero-based, so Miladi month 3 is passed as 2; the time-of-day fields
        // keep the moment getInstance was called.
        calendar.set(getMiladiYear(),getMiladiMonth()-1,getMiladiDay());
        return calendar;
    }

    public void addPersianDate(int field,int days)
    {
        Calendar c=getMiladiDate();
        // Any other field value leaves the calendar untouched, and the same date is rebuilt below.
        switch (field)
        {
            case Calendar.YEAR:
                c.add(Calendar.YEAR,days);
                break;
            case Calendar.MONTH:
                c.add(Calendar.MONTH,days);
                break;
            case Calendar.DAY_OF_MONTH:
                c.add(Calendar.DAY_OF_MONTH,days);
                break;
        }
        // Arithmetic is done on the Gregorian calendar, the result of DateTimeUtils.cc supplies
        // the new Shamsi fields, and persianToCivil then refreshes the Miladi ones.
        CivilDate cc=DateTimeUtils.cc(c);
        setShamsiYear(cc.getShamsiYear());
        setShamsiMonth(cc.getPersianMonth());
        setShamsiDay(cc.getShamsiDay());
        persianToCivil();
    }

    public String getPersianMonthName() {
        String monthName = "";
        String[] persianMonth = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
        // A month outside 1..12 returns an empty string instead of raising an index error.
        if (shamsiMonth >= 1 && shamsiMonth<= 12) {
            monthName = persianMonth[shamsiMonth - 1];
        }
        return monthName;
    }

    public String getPersianShortDate() {
        // US symbols keep the digits ASCII whatever the device locale; for 1402, 5, 3 the result
        // is "1402/05/03", and values wider than the pattern print in full.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);

        DecimalFormat _shortMonthFormatter = new DecimalFormat("00", symbols);
        DecimalFormat _shortYearFormatter = new DecimalFormat("0000", symbols);
        return _shortYearFormatter.format(shamsiYear) + "/" + _shortMonthFormatter.format(shamsiMonth) + "/" + _shortMonthFormatter.format(shamsiDay);

    }

    public void persianToCivil()
    {

        CalendarTool ir=new CalendarTool();
        // The Iranian date must be set before the Gregorian getters are read.
        ir.setIranianDate(getShamsiYear(), getPersianMonth(), getShamsiDay());
        setMiladiYear(ir.getGregorianYear());
        setMiladiMonth(ir.getGregorianMonth());
        setMiladiDay(ir.getGregorianDay());
    }
}
