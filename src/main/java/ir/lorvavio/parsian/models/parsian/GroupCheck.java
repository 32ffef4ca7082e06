/*
 * Holds the summed money of the checks of one kind due on one day, keyed by year, month, day and
 * kind, as a plain getter and setter bean.
 */
package ir.lorvavio.parsian.models.parsian;

/**
 * The money of the checks of one kind falling due on one day.
 */
public class GroupCheck {
    /**
     * The key parts are boxed Integers, so an unset part stays null and unboxing it into an int
     * throws NullPointerException.
     */
    private Integer Year;
    private Integer Month;
    private Integer Day;
    private Integer CheckKind;
    /**
     * Money is a float, which keeps about seven significant digits.
     */
    private float Money;

    public Integer getYear() {
        return Year;
    }

    public void setYear(Integer year) {
        Year = year;
    }

    public Integer getMonth() {
        return Month;
    }

    public void setMonth(Integer month) {
        Month = month;
    }

    public Integer getDay() {
        return Day;
    }

    public void setDay(Integer day) {
        Day = day;
    }

    public Integer getCheckKind() {
        return CheckKind;
    }

    public void setCheckKind(Integer checkKind) {
        CheckKind = checkKind;
    }

    public float getMoney() {
        return Money;
    }

    public void setMoney(float money) {
        Money = money;
    }
}
