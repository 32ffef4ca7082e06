/*
 * Holds one month's figures for a chart: a month index plus a count and a money amount for each of
 * two sides, Par and Dar. It is a plain holder with getters and setters and no logic; DarMoney is
 * declared after the accessors but behaves like the other fields.
 */
package ir.lorvavio.parsian.models.parsian;

public class CheckChartMonthly {
    int MonthIndex;
    int ParCount;
    double ParMoney;
    int DarCount;

    public int getMonthIndex() {
        return MonthIndex;
    }

    public void setMonthIndex(int monthIndex) {
        MonthIndex = monthIndex;
    }

    public int getParCount() {
        return ParCount;
    }

    public void setParCount(int parCount) {
        ParCount = parCount;
    }

    public double getParMoney() {
        return ParMoney;
    }

    public void setParMoney(double parMoney) {
        ParMoney = parMoney;
    }

    public int getDarCount() {
        return DarCount;
    }

    public void setDarCount(int darCount) {
        DarCount = darCount;
    }

    public double getDarMoney() {
        return DarMoney;
    }

    public void setDarMoney(double darMoney) {
        DarMoney = darMoney;
    }

    double DarMoney;
}
