/*
 * Builds current date and time strings, converts Gregorian dates to the Shamsi calendar by
 * counting days as integers, and reshapes three-part date strings between "/" and "-" forms.
 * GetShamsiDate and cc run the same conversion. The first formats it as padded text, and the
 * second wraps the result in CivilDate, which GetPersianDate and getShamsiDetails build on.
 * Shamsi-to-Gregorian conversion goes through PersianDate and CivilDate. Every method is static,
 * and the only values they share are the millisecond unit constants.
 */
package ir.lorvavio.parsian.ParsianUtils;

import android.text.format.Time;

import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.persiancalender.CivilDate;
import ir.lorvavio.parsian.persiancalender.PersianDate;

import java.util.TimeZone;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils{



    /**
     * Uses the device's default time zone, while the Shamsi methods read the clock in Asia/Tehran;
     * Locale.US keeps the digits ASCII.
     */
    public static String GetDateTime() {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String strDt = simpleDate.format(now.getTime());
        return strDt;
    }

    public static String GetShamsiDate() {
        return GetShamsiDate("/");
    }

    /**
     * Counts days from a fixed epoch, then removes 12053-day cycles, 1461-day blocks, single years
     * and finally month lengths. For Gregorian 2024-03-20, days reaches 1094997. That is 90 cycles
     * with 10227 left, giving year 1375, and 10227 is exactly 7 blocks, adding 28, so the result
     * is 1403/01/01.
     */
    public static String GetShamsiDate(String splitter) {
        String result;

        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tehran"));
        int gYear = now.get(Calendar.YEAR);
        int gMonth = now.get(Calendar.MONTH) + 1;
        int gDay = now.get(Calendar.DAY_OF_MONTH);
        int[] gdm = {0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gy2;
        // After February the leap-year terms use the next year, which counts the current year's
        // leap day that gdm leaves out.
        if (gMonth > 2)
            gy2 = gYear + 1;
        else
            gy2 = gYear;

        int days = 355666 + 365 * gYear + ((gy2 + 3) / 4) - ((gy2 + 99) / 100) + ((gy2 + 399) / 400) + gDay;

        // gdm starts with 0, so for gMonth 3 the loop adds 0, 31 and 28: only the months before
        // the current one.
        for (int i = 0; i < gMonth; ++i)
            days += gdm[i];

        int sYear = 33 * (days / 12053) - 1595;
        days %= 12053;
        sYear += 4 * (days / 1461);
        days %= 1461;
        // The first year of a 1461-day block holds 366 days (0 to 365), so later years subtract
        // that extra day before dividing by 365.
        if (days > 365) {
            sYear += ((days - 1) / 365);
            days = (days - 1) % 365;
        }

        int sMonth;
        int[] sdm = {31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29};
        // Stops at index 11, so any remaining days fall in the last month; sMonth is 0-based until
        // the increment below.
        for (sMonth = 0; sMonth < 11 && days >= sdm[sMonth]; ++sMonth) {
            days -= sdm[sMonth];
        }
        int sDay = days + 1;
        DecimalFormat df;
        DecimalFormat df2;
        DecimalFormatSymbols sampleSymbols = new DecimalFormatSymbols(Locale.US);
        df2 = new DecimalFormat("00", sampleSymbols);
        df = new DecimalFormat("0000", sampleSymbols);
        sMonth++;
        result = df.format(sYear) + splitter + df2.format(sMonth) + splitter + df2.format(sDay);

        return result;
    }



    public static String GetDateTime(String MySplitter) {
        Calendar now = Calendar.getInstance();
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String strDt = simpleDate.format(now.getTime()).replace(" ",MySplitter);
        return strDt;
    }

    /**
     * String.split treats MySplitter as a regular expression, so "." or "|" must be escaped. Pads
     * month and day: "1403/1/5" with "/" and "-" gives "1403-01-05". Fewer than three parts throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String CorrectDateSlashes(String InputDate,String MySplitter,String MySplitter2)
    {
        String[] MyDate=InputDate.split(MySplitter);
        if (MyDate[1].length() == 1){
            MyDate[1]="0"+MyDate[1];
        }
        if (MyDate[2].length() == 1){
            MyDate[2]="0"+MyDate[2];
        }
        return MyDate[0]+MySplitter2+MyDate[1]+MySplitter2+MyDate[2];
    }

    /**
     * Returns only the whole days between mSelDate's start and end. Long division truncates toward
     * zero, so 36 hours gives 1 and minus 36 hours gives -1.
     */
    public static long printDifference(SelDate mSelDate) {
        //milliseconds
        Calendar GC_StartDate= mSelDate.getGCSDate();
        long different = mSelDate.getGCEDate().getTime().getTime() - GC_StartDate.getTime().getTime();
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;
        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;
        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;
        long elapsedSeconds = different / secondsInMilli;
        return elapsedDays;
    }


    /**
     * Each unit builds on the previous one; daysInMilli is 86,400,000.
     */
    private static final long secondsInMilli = 1000;
    private static final long minutesInMilli = secondsInMilli * 60;
    private static final long hoursInMilli = minutesInMilli * 60;
    private static final long daysInMilli = hoursInMilli * 24;

    /**
     * Both strings must match MM/dd/yyyy HH:mm:ss. Returns the minute field of the difference,
     * modulo 60: 10:00:00 to 11:30:00 on the same day is 90 minutes and yields 30. A parse failure
     * returns 0.
     */
    public static long DifferentTime(String S,String E)
    {
        SimpleDateFormat simpleDate = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        try {
            Date Start = simpleDate.parse(S);
            Date End = simpleDate.parse(E);
            long TotalMinutes = End.getTime() - Start.getTime();
            long elapsedMinutes = (TotalMinutes / minutesInMilli) % 60;
            return elapsedMinutes;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Hour and minute are not padded, so 9:05 becomes "9:5".
     */
    public static String GetTime(){
        Time now = new Time();
        now.setToNow();
        String time = now.hour+":"+now.minute;
        return time;
    }

    /**
     * Reading in Tehran time makes the Shamsi day change at Tehran midnight, whatever the device
     * zone.
     */
    public static ir.lorvavio.parsian.persiancalender.CivilDate GetPersianDate() {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tehran"));
        return cc(now);
    }

    /**
     * Runs the same arithmetic as GetShamsiDate on the given Calendar's fields and hands CivilDate
     * the year, the 1-based month and the 1-based day.
     */
    public static ir.lorvavio.parsian.persiancalender.CivilDate cc(Calendar now) {
        int gYear = now.get(Calendar.YEAR);
        int gMonth = now.get(Calendar.MONTH) + 1;
        int gDay = now.get(Calendar.DAY_OF_MONTH);
        int[] gdm = {0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gy2;
        int days;
        if (gMonth > 2) {
            gy2 = gYear + 1;
        } else {
            gy2 = gYear;
        }
        days = 355666 + (365 * gYear) + ((int) ((gy2 + 3) / 4)) - ((int) ((gy2 + 99) / 100)) + ((int) ((gy2 + 399) / 400)) + gDay;
        for (int i = 0; i < gMonth; ++i) {
            days += gdm[i];
        }
        int sYear = 33 * ((int) (days / 12053)) - 1595;
        days %= 12053;
        sYear += 4 * ((int) (days / 1461));
        days %= 1461;
        if (days > 365) {
            sYear += (int) ((days - 1) / 365);
            days = (days - 1) % 365;
        }
        int sMonth;
        int[] sdm = {31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29};
        for (sMonth = 0; sMonth < 11 && days >= sdm[sMonth]; sMonth++) {
            days -= sdm[sMonth];
        }
        return new ir.lorvavio.parsian.persiancalender.CivilDate(sYear, sMonth + 1, days + 1);
    }


    public static String ShamsiToMiladi(int y,int m ,int d)
    {
        PersianDate pdate=new PersianDate(y, m, d);
        CivilDate mdate=new CivilDate(pdate);
        return String.format(Locale.ENGLISH,"%04d-%02d-%02d", mdate.getMiladiYear(), mdate.getMiladiMonth(), mdate.getMiladiDay());
    }


    /**
     * Reverses the three parts and always joins them with "/", so "1403-01-05" becomes
     * "05/01/1403". Input without "/" is split on "-".
     */
    public static String CorrectDate(String MyDate) {
        if (MyDate.contains("/") == true) {
            String[] Date = MyDate.split("/");
            return Date[2]+"/"+Date[1]+"/"+Date[0];
        }
        else {
            String[] Date = MyDate.split("-");
            return Date[2]+"/"+Date[1]+"/"+Date[0];
        }
    }


    /**
     * Keeps the part order and turns "/" into "-". Empty or short input returns "". A null
     * argument throws NullPointerException at length(), which is outside the try.
     */
    public static String CorrectDate2SQLLite(String MyDate) {
        if (MyDate.length() > 0) {
            try {
                String[] Date = MyDate.split("/");
                return Date[0]+"-"+Date[1]+"-"+Date[2];
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        else
        {
            return "";
        }
    }

    /**
     * Splits on "-" if it is present, otherwise on "/", and returns the Gregorian date as unpadded
     * day-month-year. No separator, missing parts or non-numeric parts all return "01-01-2000".
     */
    public static String ConvertPersianToMiladi(String MyDate)
    {
        try {
            String[] Date;
            if (MyDate.contains("-") == true) {
                Date = MyDate.split("-");
            } else if (MyDate.contains("/") == true) {
                Date = MyDate.split("/");
            } else {
                return "01-01-2000";
            }
            int year = Integer.parseInt(Date[0]);
            int month = Integer.parseInt(Date[1]);
            int day = Integer.parseInt(Date[2]);
            CivilDate mdate = new CivilDate(year, month, day);
            mdate.setPersianDate(year, month, day);
            int Gyear = mdate.getMiladiYear();
            int Gmonth = mdate.getMiladiMonth();
            int Gday = mdate.getMiladiDay();
            return Gday + "-" + Gmonth + "-" + Gyear;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return "01-01-2000";
        }
    }

    public static String CorrectDate2SQLLiteNull(String MyDate) {
        if (MyDate.length() > 0) {
            try {
                String[] Date = MyDate.split("/");
                return Date[0]+"-"+Date[1]+"-"+Date[2];
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        else
        {
            return "";
        }
    }

    /**
     * Inverse of CorrectDate2SQLLite: "1403-01-05" gives "1403/01/05". Empty or short input
     * returns "".
     */
    public static String SQLLite2CorrectDate(String MyDate) {
        if (MyDate.length() > 0) {
            try {
                String[] Date = MyDate.split("-");
                return Date[0]+"/"+Date[1]+"/"+Date[2];
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        else
        {
            return "";
        }
    }


    /**
     * Gives day, month name and year of the Tehran-based date, separated by two spaces.
     */
    public static String getShamsiDetails() {
        CivilDate cp = GetPersianDate();
        return cp.getShamsiDay() + "  " + cp.getPersianMonthName() + "  " + cp.getShamsiYear();
    }

}
