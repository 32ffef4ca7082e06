package ir.lorvavio.parsian.hmodels;

import java.util.Calendar;

import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.persiancalender.CivilDate;

/**
 * A chosen date range: the Shamsi start and end as text (1402/03/05), their Miladi text, and,
 * once CalcRealSDate or CalcRealEDate has run, the same days as CivilDate and Calendar. A new one
 * has no range until its caller sets it.
 */
public class SelDate {
    private String SDate;
    private String EDate;
    private String SDateMiladi;
    private String EDateMiladi;
    private CivilDate PCSDate;
    private CivilDate PCEDate;
    private Calendar GCSDate;
    private Calendar GCEDate;

    public String getSDate() {
        return SDate;
    }

    public void setSDate(String SDate) {
        this.SDate = SDate;
    }

    public String getEDate() {
        return EDate;
    }

    public void setEDate(String EDate) {
        this.EDate = EDate;
    }

    public String getSDateMiladi() {
        return SDateMiladi;
    }

    public void setSDateMiladi(String SDateMiladi) {
        this.SDateMiladi = SDateMiladi;
    }

    public String getEDateMiladi() {
        return EDateMiladi;
    }

    public void setEDateMiladi(String EDateMiladi) {
        this.EDateMiladi = EDateMiladi;
    }

    public CivilDate getPCSDate() {
        return PCSDate;
    }

    public CivilDate getPCEDate() {
        return PCEDate;
    }

    public Calendar getGCSDate() {
        return GCSDate;
    }

    public Calendar getGCEDate() {
        return GCEDate;
    }

    /** Reads the start text, split by splitter, into PCSDate and GCSDate. */
    public void CalcRealSDate(String splitter) {
        PCSDate = toCivil(SDate, splitter);
        GCSDate = PCSDate.getMiladiDate();
    }

    /** Reads the end text, split by splitter, into PCEDate and GCEDate. */
    public void CalcRealEDate(String splitter) {
        PCEDate = toCivil(EDate, splitter);
        GCEDate = PCEDate.getMiladiDate();
    }

    private static CivilDate toCivil(String date, String splitter) {
        String[] parts = date.split(splitter.equals(".") || splitter.equals("|") ? "\\" + splitter : splitter);
        return new CivilDate(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
    }

    /** "1402/3/5" gives "1402-03-05", the form the tables keep. */
    public static String CorrectDateDash(String date) {
        return DateTimeUtils.CorrectDateSlashes(date.replace("-", "/"), "/", "-");
    }

    /** "1402-03-05" read with "-" gives "1402/03/05". */
    public static String CorrectDateSlashes(String date, String splitter) {
        return DateTimeUtils.CorrectDateSlashes(date, splitter, "/");
    }

    /** A date with "-" or "/" gives the padded "/" form. */
    public static String CorrectDateSlashes(String date) {
        return CorrectDateSlashes(date.replace("-", "/"), "/");
    }

    /** "1402-03-05" read with "-" gives "05/03/1402". */
    public static String CorrectDateSlashesReverse(String date, String splitter) {
        String[] parts = CorrectDateSlashes(date, splitter).split("/");
        return parts[2] + "/" + parts[1] + "/" + parts[0];
    }

    /** The range as one text: the start alone when it ends the same day. */
    public String toOneString() {
        if (EDate == null || EDate.isEmpty() || EDate.equals(SDate)) {
            return SDate;
        }
        return SDate + " تا " + EDate;
    }

    /** The text screens show for the range, as toOneString gives it. */
    @Override
    public String toString() {
        return toOneString();
    }
}
