package ir.lorvavio.parsian.models.parsian;

/**
 * One check in the rass (weighted due date) calculation: its due date, its money and the days
 * from the start date to that due date.
 */
public class CheckRass {
    private long Day;
    private String Date;
    private double Money;

    public long getDay() {
        return Day;
    }

    public void setDay(long day) {
        Day = day;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }
}
