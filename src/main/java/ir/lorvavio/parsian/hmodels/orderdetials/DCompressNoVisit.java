/*
 * Plain holder for four String values, each reached through a getter and setter pair. The setters
 * do no checks, so null or any text is stored as given, and the fields start as null.
 */
package ir.lorvavio.parsian.hmodels.orderdetials;

public class DCompressNoVisit {
    private String Reason;
    private String HCode;
    private String NextDate;
    private String Time;

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getHCode() {
        return HCode;
    }

    public void setHCode(String HCode) {
        this.HCode = HCode;
    }

    public String getNextDate() {
        return NextDate;
    }

    public void setNextDate(String nextDate) {
        NextDate = nextDate;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }
}
