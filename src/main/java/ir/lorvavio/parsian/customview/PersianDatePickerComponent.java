/*
 * Compound view of three number pickers for a Persian (Shamsi) date that starts on today's date
 * from DateTimeUtils. Changing the month or year re-runs updateDayPicker, so the day range always
 * matches the chosen month. The choice is read back as a yyyy/MM/dd string or as a CivilDate.
 */
package ir.lorvavio.parsian.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.persiancalender.CivilDate;

import java.util.Locale;

public class PersianDatePickerComponent extends LinearLayout {
    private NumberPicker npDay, npMonth, npYear;
    /**
     * Array order matches month values 1 to 12, because setDisplayedValues maps the minimum value
     * to the first entry.
     */
    private final String[] persianMonths = {
            "فروردین", "اردیبهشت", "خرداد", "تیر",
            "مرداد", "شهریور", "مهر", "آبان",
            "آذر", "دی", "بهمن", "اسفند"
    };

    public PersianDatePickerComponent(Context context) {
        super(context);
        init(context);
    }

    public PersianDatePickerComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.persian_date_picker, this, true);
        npDay = findViewById(R.id.npDay);
        npMonth = findViewById(R.id.npMonth);
        npYear = findViewById(R.id.npYear);
        CivilDate cv= DateTimeUtils.GetPersianDate();

        // Month Picker
        npMonth.setMinValue(1);
        npMonth.setMaxValue(12);
        npMonth.setDisplayedValues(persianMonths);

        // Year Picker
        npYear.setMinValue(1300);
        npYear.setMaxValue(1430);
        npYear.setValue(cv.getShamsiYear());
        npMonth.setValue(cv.getPersianMonth());
        // The day range must be set before the day value, otherwise the day picker's default range
        // would clamp today's day.
        updateDayPicker(); // تنظیم اولیه روز
        npDay.setValue(cv.getShamsiDay());




        // Listeners
        npMonth.setOnValueChangedListener((picker, oldVal, newVal) -> updateDayPicker());
        npYear.setOnValueChangedListener((picker, oldVal, newVal) -> updateDayPicker());
    }

    private void updateDayPicker() {
        int month = npMonth.getValue();
        int year = npYear.getValue();

        int maxDays;
        // Months 1 to 6 have 31 days and 7 to 11 have 30; month 12 has 30 days in a leap year and
        // 29 otherwise.
        if (month <= 6) maxDays = 31;
        else if (month <= 11) maxDays = 30;
        else maxDays = isLeapYear(year) ? 30 : 29;

        int currentDay = npDay.getValue();
        npDay.setMinValue(1);
        npDay.setMaxValue(maxDays);

        // جلوگیری از انتخاب روزهای نامعتبر
        npDay.setValue(Math.min(currentDay, maxDays));
    }

    private boolean isLeapYear(int year) {
        // Uses a 33-year cycle: 1403 % 33 is 17, so 1403 is leap and its twelfth month gets 30
        // days, while 1404 % 33 is 18 and gets 29.
        int r = year % 33;
        return r == 1 || r == 5 || r == 9 || r == 13 || r == 17 || r == 22 || r == 26 || r == 30;
    }

    public String getSelectedDate() {
        int day = npDay.getValue();
        int month = npMonth.getValue();
        int year = npYear.getValue();
        // Pads to fixed widths, for example 1403/01/05; under the default locale the digits may
        // come out in a non-Latin script.
        return String.format(Locale.getDefault(), "%04d/%02d/%02d", year, month, day);
    }

    public CivilDate getPersianCalenderValue() {
        int day = npDay.getValue();
        int month = npMonth.getValue();
        int year = npYear.getValue();
        return   new CivilDate(year, month, day);
    }
}
