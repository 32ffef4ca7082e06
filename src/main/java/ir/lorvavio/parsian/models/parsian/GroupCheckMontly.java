/*
 * Holds the count and summed money of the checks of one kind due in one month, keyed by year,
 * month and kind; a bean with no logic.
 */
package ir.lorvavio.parsian.models.parsian;

/**
 * The count and money of the checks of one kind falling due in one month.
 */
public class GroupCheckMontly {
    /**
     * The key parts are boxed Integers, so an unset one is null and unboxing it throws.
     */
    private Integer Year;
    private Integer Month;
    private Integer CheckKind;
    /**
     * Count is a primitive int and reads 0 until set.
     */
    private int Count;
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

    public Integer getCheckKind() {
        return CheckKind;
    }

    public void setCheckKind(Integer checkKind) {
        CheckKind = checkKind;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public float getMoney() {
        return Money;
    }

    public void setMoney(float money) {
        Money = money;
    }
}
