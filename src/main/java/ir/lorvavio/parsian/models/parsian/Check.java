/*
 * Keeps a local SQLite table of checks in sync with JSON data and answers the app's queries about
 * it, with each Check instance serving both as a row value and as the access object for the table.
 * FillData decompresses a JSON array in the background, maps each element through JSONROW2OBJECT,
 * and replaces the whole table inside one transaction. The query methods filter by account codes,
 * kind, status, text or date, then map cursor rows back to Check, GroupCheck or GroupCheckMontly.
 * Most query methods call open() and close() themselves, but insert, the delete methods, the
 * three-argument getAllProducts and getGroupNameByCode use the shared database field and expect
 * open() to have been called first.
 */
package ir.lorvavio.parsian.models.parsian;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;
import android.util.Log;

import ir.lorvavio.parsian.Interfaces.DeletageInsertDataBaseFinish;
import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.database.DataBase;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.operation.Compressing;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One class holds both a check row's fields and the SQL helpers for the Checks table, so an
 * instance built with a Context (via with) is used for database work, while instances built with
 * the no-argument constructor only carry data.
 */
public class Check {

    public static final String TABLE_NAME = "Checks";
    public static final String COLUMN_Row = "Row";
    public static final String COLUMN_Chk_Num = "Chk_Num";
    public static final String COLUMN_Acc_Num = "Acc_Num";
    public static final String COLUMN_Sanad_Num = "Sanad_Num";
    public static final String COLUMN_ExpDate = "ExpDate";
    public static final String COLUMN_RecDate = "RecDate";
    public static final String COLUMN_Giv_Date = "Giv_Date";
    public static final String COLUMN_Money = "Money";
    public static final String COLUMN_Acc_K = "Acc_K";
    public static final String COLUMN_Acc_M = "Acc_M";
    public static final String COLUMN_Acc_T = "Acc_T";
    public static final String COLUMN_Chk_Kind = "Chk_Kind";
    public static final String COLUMN_Comment = "Comment";
    public static final String COLUMN_Bank = "Bank";
    public static final String COLUMN_Vos_Pas = "Vos_Pas";
    public static final String COLUMN_IsActive = "IsActive";
    public static final String COLUMN_Sayad = "Sayad";
    public static final String COLUMN_Assigned = "Assigned";
    public static final String COLUMN_Received = "Received";


    /**
     * Row has no primary key or unique constraint, so the table can hold several rows with the
     * same Row value; the date columns are text and are read by SQLite's date and strftime
     * functions in the queries below.
     */
    public static final String Craete_Table = "create table " + TABLE_NAME + "(" +
            "" + COLUMN_Row + " integer ," + COLUMN_Chk_Num + " text ," + COLUMN_Acc_Num + " text ," +
            "" + COLUMN_Sanad_Num + " integer ," + COLUMN_ExpDate + " text ," + COLUMN_RecDate + " text ," +
            "" + COLUMN_Giv_Date + " text ," + COLUMN_Money + " real ," + COLUMN_Acc_K + " integer ," +
            "" + COLUMN_Acc_M + " integer ," + COLUMN_Acc_T + " integer ," + COLUMN_Chk_Kind + " integer ," +
            "" + COLUMN_Comment + " text ," + COLUMN_Bank + " text ," + COLUMN_Vos_Pas + " integer ," + COLUMN_IsActive + " integer ," + COLUMN_Sayad + " text " +
            "," + COLUMN_Assigned + " text ," + COLUMN_Received + "  text );";

    /**
     * The 19 placeholders follow the same column order as allColumns, and insert binds them by
     * position 1 to 19 in that order.
     */
    public static final String SQL_INSERT = "insert into "
            + TABLE_NAME + "(" + COLUMN_Row + "," + COLUMN_Chk_Num + ","
            + COLUMN_Acc_Num + "," + COLUMN_Sanad_Num + "," + COLUMN_ExpDate + "," + COLUMN_RecDate + "," + COLUMN_Giv_Date + ""
            + "," + COLUMN_Money + "," + COLUMN_Acc_K + "," + COLUMN_Acc_M + "," + COLUMN_Acc_T + "," + COLUMN_Chk_Kind + "," +
            "" + COLUMN_Comment + "," + COLUMN_Bank + "," + COLUMN_Vos_Pas + "," + COLUMN_IsActive + "," + COLUMN_Sayad + "," + COLUMN_Assigned + "," + COLUMN_Received + ")" +
            " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Shared instance created lazily by with(Context); getInstance returns null until with has run
     * once.
     */
    public static Check Instance;
    /**
     * Set by open() and used by every SQL call in this class; close() closes the helper behind it.
     */
    public SQLiteDatabase database;
    public ProgressDialog pDialog;
    public DataBase db;
    /**
     * The order here fixes the column indexes 0 to 18 that cursorToGoodsGroup reads, so adding or
     * moving a column means updating both places.
     */
    private String[] allColumns = {COLUMN_Row, COLUMN_Chk_Num, COLUMN_Acc_Num, COLUMN_Sanad_Num, COLUMN_ExpDate, COLUMN_RecDate, COLUMN_Giv_Date, COLUMN_Money,
            COLUMN_Acc_K, COLUMN_Acc_M, COLUMN_Acc_T, COLUMN_Chk_Kind, COLUMN_Comment, COLUMN_Bank, COLUMN_Vos_Pas, COLUMN_IsActive, COLUMN_Sayad, COLUMN_Assigned, COLUMN_Received};
    Context vContext;
    int Row;
    String Chk_Num;
    String Acc_Num;
    int Sanad_Num;
    String ExpDate;
    String RecDate;
    String Giv_Date;
    double Money;
    int Chk_Kind;
    String Comment;
    String Bank;
    int Vos_Pas;
    int IsActive;
    String Sayad;
    String Assigned;
    String Received;
    /**
     * Bank_K, Bank_M and Bank_T have no table column; they only travel through ROW2JSON and
     * JSON2ROW.
     */
    int Bank_K;
    int Bank_M;
    int Bank_T;
    int Acc_T;
    int Acc_K;
    int Acc_M;


    public Check() {
    }

    public Check(Context context) {
        db = new DataBase(context);
        vContext = context;
    }

    public static Check getInstance() {
        return Instance;
    }

    /**
     * Only the first call creates the instance, so the Context passed then is kept for later
     * callers and any later Context argument is ignored.
     */
    public static Check with(Context context) {
        if (Instance == null) {
            Instance = new Check(context);
        }
        return Instance;
    }

    /**
     * Must run before insert, deleteProduct, Clear_Table and the two query methods that do not
     * open the database themselves.
     */
    public void open() {
        database = db.getWritableDatabase();
    }

    public void close() {
        db.close();
    }

    public int getRow() {
        return Row;
    }

    public void setRow(int row) {
        Row = row;
    }

    public String getChk_Num() {
        return Chk_Num;
    }

    public void setChk_Num(String chk_Num) {
        Chk_Num = chk_Num;
    }

    public String getAcc_Num() {
        return Acc_Num;
    }

    public void setAcc_Num(String acc_Num) {
        Acc_Num = acc_Num;
    }

    public int getSanad_Num() {
        return Sanad_Num;
    }

    public void setSanad_Num(int sanad_Num) {
        Sanad_Num = sanad_Num;
    }

    public String getExpDate() {
        return ExpDate;
    }

    public void setExpDate(String expDate) {
        ExpDate = expDate;
    }

    public String getRecDate() {
        return RecDate;
    }

    public void setRecDate(String recDate) {
        RecDate = recDate;
    }

    public String getGiv_Date() {
        return Giv_Date;
    }

    public void setGiv_Date(String giv_Date) {
        Giv_Date = giv_Date;
    }

    public double getMoney() {
        return Money;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public int getAcc_K() {
        return Acc_K;
    }

    public void setAcc_K(int acc_K) {
        Acc_K = acc_K;
    }

    public int getAcc_M() {
        return Acc_M;
    }

    public void setAcc_M(int acc_M) {
        Acc_M = acc_M;
    }

    public int getAcc_T() {
        return Acc_T;
    }

    public void setAcc_T(int acc_T) {
        Acc_T = acc_T;
    }

    public int getChk_Kind() {
        return Chk_Kind;
    }

    public void setChk_Kind(int chk_Kind) {
        Chk_Kind = chk_Kind;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getBank() {
        return Bank;
    }

    public void setBank(String bank) {
        Bank = bank;
    }

    public int getVos_Pas() {
        return Vos_Pas;
    }

    public void setVos_Pas(int vos_Pas) {
        Vos_Pas = vos_Pas;
    }

    public int getIsActive() {
        return IsActive;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }

    public int getBank_K() {
        return Bank_K;
    }

    public void setBank_K(int bank_K) {
        Bank_K = bank_K;
    }

    public int getBank_M() {
        return Bank_M;
    }

    public void setBank_M(int bank_M) {
        Bank_M = bank_M;
    }

    public int getBank_T() {
        return Bank_T;
    }

    public void setBank_T(int bank_T) {
        Bank_T = bank_T;
    }

    public String getSayad() {
        return Sayad;
    }

    public void setSayad(String sayad) {
        Sayad = sayad;
    }

    public String getAssigned() {
        return Assigned;
    }

    public void setAssigned(String assigned) {
        Assigned = assigned;
    }

    public String getReceived() {
        return Received;
    }

    public void setReceived(String received) {
        Received = received;
    }

    public void insert(Check check) {
        // Bind indexes 1-19 follow the column order of SQL_INSERT. Android's bindString rejects
        // null, so every String field except the optional Sayad, Assigned and Received must be set
        // before calling this. The caller must have called open().
        SQLiteStatement state = database.compileStatement(SQL_INSERT);
        state.bindLong(1, check.Row);
        state.bindString(2, check.Chk_Num);
        state.bindString(3, check.Acc_Num);
        state.bindLong(4, check.Sanad_Num);
        state.bindString(5, check.ExpDate);
        state.bindString(6, check.RecDate);
        state.bindString(7, check.Giv_Date);
        state.bindDouble(8, check.Money);
        state.bindLong(9, check.Acc_K);
        state.bindLong(10, check.Acc_M);
        state.bindLong(11, check.Acc_T);
        state.bindLong(12, check.Chk_Kind);
        state.bindString(13, check.Comment);
        state.bindString(14, check.Bank);
        state.bindLong(15, check.Vos_Pas);
        state.bindLong(16, check.IsActive);
        state.bindString(17, check.Sayad == null ? "" : check.Sayad);
        state.bindString(18, check.Assigned == null ? "" : check.Assigned);
        state.bindString(19, check.Received == null ? "" : check.Received);
        state.execute();
        state.clearBindings();
        state.close();
    }


    /**
     * Deletes by Row, and because Row is not unique, every row with that value is removed.
     */
    public void deleteProduct(int Clasification_Code) {
        database.delete(TABLE_NAME, COLUMN_Row + " = " + Clasification_Code, null);
    }

    public void Clear_Table() {
        database.execSQL("delete from " + TABLE_NAME);
    }

    /**
     * The three Clear_Table overloads narrow the delete from one Acc_K to an Acc_K/Acc_M pair to
     * all three account codes.
     */
    public void Clear_Table(int Acc_K_Code) {
        database.execSQL("delete from " + TABLE_NAME + " where " + COLUMN_Acc_K + "=" + Acc_K_Code);
    }

    public void Clear_Table(int Acc_K_Code, int Acc_M_Code) {
        database.execSQL("delete from " + TABLE_NAME + " where " + COLUMN_Acc_K + "=" + Acc_K_Code + " and " + COLUMN_Acc_M + "=" + Acc_M_Code);
    }

    public void Clear_Table(int Acc_K_Code, int Acc_M_Code, int Acc_T_Code) {
        database.execSQL("delete from " + TABLE_NAME + " where " + COLUMN_Acc_K + "=" + Acc_K_Code + " and " + COLUMN_Acc_M + "=" + Acc_M_Code + " and " + COLUMN_Acc_T + "=" + Acc_T_Code);
    }

    /**
     * Both ends of the range are inclusive, and the bound strings must be in a form SQLite's
     * date() accepts, or date() yields NULL and nothing matches.
     */
    public void Clear_Table(String sStartDate, String sEndDate) {
        database.execSQL("delete from " + TABLE_NAME + " where date(" + COLUMN_RecDate + ") between date(?) and date(?)", new Object[]{sStartDate, sEndDate});
    }

    //Sum of active checks of one kind, limited to one account when all three codes are given
    public float GetSumChecks(int chk_kind, int MyCorrect, String GroupKeyCodes) {
        float Count = 0;
        String Sel = "";
        Cursor cursor;
        int HCodes[];
        HCodes = Hesab.HCodeSplit(GroupKeyCodes);
        // The account filter is added only when all three split codes are nonzero; for example,
        // codes 5,0,0 add no filter, so active checks of the kind from every account are summed.
        if (HCodes[0] != 0 && HCodes[1] != 0 && HCodes[2] != 0) {
            Sel += " and  " + COLUMN_Acc_K + "=" + HCodes[0] + " and    " + COLUMN_Acc_M + "=" + HCodes[1] + "  and   " + COLUMN_Acc_T + "=" + HCodes[2];
        }
        this.open();
        String SQL = "select sum(Money) from " + TABLE_NAME + " where Chk_Kind=" + chk_kind + " and IsActive=1 " + Sel;
        cursor = database.rawQuery(SQL, null);
        cursor.moveToFirst();
        // An aggregate query without GROUP BY always returns exactly one row, so this check always
        // passes, even when no check matches.
        if (cursor.getCount() > 0) {
            Count = cursor.getFloat(0);
        }
        cursor.close();
        this.close();
        return Count;
    }

    public List<GroupCheck> GetGroupCheck(int Year, int Month, String GroKeyCodes) {
        List<GroupCheck> Checks = new ArrayList<>();
        // Pads a single-digit month to match strftime's two-digit '%m' output, e.g. Month 3
        // becomes "03" while 12 stays "12".
        String SMonth = (Month + "").length() == 1 ? "0" + Month + "" : Month + "";
        int HCodes[] = Hesab.HCodeSplit(GroKeyCodes);
        String Selection = "";
        if (HCodes[0] != 0 && HCodes[1] != 0 && HCodes[2] != 0) {
            Selection += " and  " + COLUMN_Acc_K + "=" + HCodes[0] + " and    " + COLUMN_Acc_M + "=" + HCodes[1] + "  and   " + COLUMN_Acc_T + "=" + HCodes[2];
        }
        this.open();
        // Groups active checks per calendar day and kind within one month, so a day with both
        // kinds yields two GroupCheck entries; WHERE compares the text aliases year and month,
        // with Year written as a quoted string.
        String SQL = "select strftime('%d', " + COLUMN_RecDate + ") as day," +
                "strftime('%m', " + COLUMN_RecDate + ") as month," +
                "strftime('%Y', " + COLUMN_RecDate + ") as year," +
                "sum(money)," +
                COLUMN_Chk_Kind +
                " from " + TABLE_NAME + "  " +
                " where year='" + Year + "' " +
                "and month='" + SMonth + "' " +
                "and isactive=1 " +
                Selection +
                " group by day,month,year,chk_kind order by day";

        Cursor cursor = database.rawQuery(SQL, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            GroupCheck check = cursorToGroupCheck(cursor);
            Checks.add(check);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        this.close();
        return Checks;
    }

    /**
     * Only isActive == 1 restricts the query to active checks; any other value includes inactive
     * ones, and count(money) gives the number of checks per month and kind.
     */
    public List<GroupCheckMontly> GetGroupCheckMontly(int Year, int isActive, String GroKeyCodes) {
        List<GroupCheckMontly> Checks = new ArrayList<>();
        String Selection = "";
        int HCodes[] = Hesab.HCodeSplit(GroKeyCodes);
        if (HCodes[0] != 0 && HCodes[1] != 0 && HCodes[2] != 0) {
            Selection += " and  " + COLUMN_Acc_K + "=" + HCodes[0] + " and    " + COLUMN_Acc_M + "=" + HCodes[1] + "  and   " + COLUMN_Acc_T + "=" + HCodes[2];
        }
        this.open();
        String SQL = "select strftime('%m', " + COLUMN_RecDate + ") as month," +
                "strftime('%Y', " + COLUMN_RecDate + ") as year," +
                "sum(money)," +
                COLUMN_Chk_Kind + ",count(money)" +
                " from " + TABLE_NAME + "  " +
                " where year='" + Year + "'" +
                (isActive == 1 ? " and isactive=" + isActive + " " : " ") +
                Selection +
                " group by month,year,chk_kind order by year";

        Cursor cursor = database.rawQuery(SQL, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            GroupCheckMontly check = cursorToGroupCheckMontly(cursor);
            Checks.add(check);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        this.close();
        return Checks;
    }

    /**
     * Does not call open(), so the caller must have opened the database; Acc_T_Code is not used in
     * the filter.
     */
    public List<Check> getAllProducts(int Acc_K_Code, int Acc_M_Code[], int Acc_T_Code) {
        String Filter = " Acc_K=" + Acc_K_Code + "";
        String[] filterArg = null;
        // One "?" is written per Acc_M code, and an empty array leaves filterArg null and the
        // filter on Acc_K only.
        if (Acc_M_Code.length > 0) {
            filterArg = new String[Acc_M_Code.length + 1];
            Filter += " and " + COLUMN_Acc_M + " IN(";
            int i = 0;
            for (; i < Acc_M_Code.length; i++) {
                Filter += "?,";
                filterArg[i] = String.valueOf(Acc_M_Code[i]);
            }
            // The last placeholder closes the IN list and is bound to "-1", so with codes {2,4}
            // the list becomes IN(?,?,?) with args "2","4","-1".
            Filter += "?" + ");";
            filterArg[i] = "-1";
        }


        List<Check> Groups = new ArrayList<>();
        Cursor cursor = database.query(TABLE_NAME, allColumns, Filter, filterArg, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Check Group = cursorToGoodsGroup(cursor);
            Groups.add(Group);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return Groups;
    }

    /**
     * Builds the WHERE clause step by step, with -1 for IsGiv or Vos_Pas_Code and an empty
     * SearchText each meaning no filter; SearchText must not be null, since equals is called on
     * it.
     */
    public List<Check> getAllProducts(int Acc_K_Code, int Acc_M_Code, int Acc_T_Code, int mOrderBy, int IsGiv, int Vos_Pas_Code, String SearchText, boolean Available, SelDate mSelDate) {
        List<Check> Groups = new ArrayList<>();
        String whereClause = "";
        String[] whereArgs = null;
        if (IsGiv != -1) {
            whereClause = " 1=1  and " + COLUMN_Chk_Kind + "=" + IsGiv;
        } else {
            whereClause = " 1=1 ";
        }
        if (!SearchText.equals("")) {
            // The same %text% pattern is bound four times, once for each column; Row is matched
            // with LIKE too, so searching "12" also finds rows numbered 112.
            whereClause += " and (" + COLUMN_Bank + " like ? or " + COLUMN_Row + " like ? or " + COLUMN_Chk_Num + " like ? or " + COLUMN_Acc_Num + " like ?) ";
            String pattern = "%" + SearchText + "%";
            whereArgs = new String[]{pattern, pattern, pattern, pattern};
        }
        if (Vos_Pas_Code != -1) {
            whereClause += " and " + COLUMN_Vos_Pas + "=" + Vos_Pas_Code;
        }
        // Available false limits the result to active checks, while true includes inactive ones.
        if (!Available) {
            whereClause += " and " + COLUMN_IsActive + "=1 ";
        }
        // If any one code is nonzero, all three are compared, so 5,0,0 matches only rows whose
        // Acc_M and Acc_T are literally 0.
        if (Acc_K_Code != 0 || Acc_M_Code != 0 || Acc_T_Code != 0) {
            whereClause += " and " + COLUMN_Acc_K + "=" + Acc_K_Code + " and " + COLUMN_Acc_M + "=" + Acc_M_Code + " and " + COLUMN_Acc_T + "=" + Acc_T_Code + " ";
        }
        if (mSelDate != null) {
            whereClause += " and " + COLUMN_RecDate + " between date('" + SelDate.CorrectDateDash(mSelDate.getSDate()) + "') and date('" + SelDate.CorrectDateDash(mSelDate.getEDate()) + "') ";
        }

        // The ORDER BY is appended to the selection string because query() places the selection
        // right after WHERE and the orderBy argument is left null; mOrderBy 0 sorts oldest first
        // and any other value newest first.
        String orderByClause = mOrderBy == 0 ? " order by date(RecDate) ASC" : " order by date(RecDate) DESC";
        this.open();
        Cursor cursor = database.query(TABLE_NAME, allColumns, whereClause + orderByClause, whereArgs, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Check Group = cursorToGoodsGroup(cursor);
            Groups.add(Group);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        this.close();
        return Groups;
    }

    /**
     * Returns the first row with that Acc_K, or null when none exists; the database must already
     * be open.
     */
    public Check getGroupNameByCode(int Code) {
        Cursor cursor = database.query(TABLE_NAME, allColumns, COLUMN_Acc_K + "=" + Code, null, null, null, null);
        Check Group = cursor.moveToFirst() ? cursorToGoodsGroup(cursor) : null;
        // Make sure to close the cursor
        cursor.close();
        return Group;
    }

    private Check cursorToGoodsGroup(Cursor cursor) {
        Check check = new Check();
        check.setRow(cursor.getInt(0));
        check.setChk_Num(cursor.getString(1));
        check.setAcc_Num(cursor.getString(2));
        check.setSanad_Num(cursor.getInt(3));
        check.setExpDate(cursor.getString(4));
        check.setRecDate(cursor.getString(5));
        check.setGiv_Date(cursor.getString(6));
        check.setMoney(cursor.getDouble(7));
        check.setAcc_K(cursor.getInt(8));
        check.setAcc_M(cursor.getInt(9));
        check.setAcc_T(cursor.getInt(10));
        check.setChk_Kind(cursor.getInt(11));
        check.setComment(cursor.getString(12));
        check.setBank(cursor.getString(13));
        check.setVos_Pas(cursor.getInt(14));
        check.setIsActive(cursor.getInt(15));
        check.setSayad(cursor.getString(16));
        check.setAssigned(cursor.getString(17));
        check.setReceived(cursor.getString(18));
        return check;
    }

    /**
     * Reads the day, month, year, sum and kind columns of GetGroupCheck by position, parsing the
     * zero-padded strftime text, e.g. "05" becomes 5.
     */
    private GroupCheck cursorToGroupCheck(Cursor cursor) {
        GroupCheck check = new GroupCheck();
        check.setDay(Integer.valueOf(cursor.getString(0)));
        check.setMonth(Integer.valueOf(cursor.getString(1)));
        check.setYear(Integer.valueOf(cursor.getString(2)));
        check.setMoney(cursor.getFloat(3));
        check.setCheckKind(Integer.valueOf(cursor.getString(4)));
        return check;
    }

    /**
     * Column order matches GetGroupCheckMontly's select list: month, year, sum, kind, then count.
     */
    private GroupCheckMontly cursorToGroupCheckMontly(Cursor cursor) {
        GroupCheckMontly Montly = new GroupCheckMontly();
        Montly.setMonth(Integer.valueOf(cursor.getString(0)));
        Montly.setYear(Integer.valueOf(cursor.getString(1)));
        Montly.setMoney(cursor.getFloat(2));
        Montly.setCheckKind(Integer.valueOf(cursor.getString(3)));
        Montly.setCount(cursor.getInt(4));
        return Montly;
    }

    /**
     * Kind 0 and 1 map to the same labels as TypesName; any other value gets the fallback label.
     */
    public static String GetChkKIndText(int ChkKind) {
        switch (ChkKind) {
            case 0:
                return "دریافتنی";
            case 1:
                return "پرداختنی";
            default:
                return "نامشخص";
        }

    }

    /**
     * Looks the status code up in the parallel code array for the kind and returns the label at
     * the same index, e.g. VosPas 28 with kind 1 matches index 3 of PardakhtanyCode; an unknown
     * kind or code falls through to the fallback label.
     */
    public static String GetVosPasText(int VosPas, int ChkKInd) {
        if (ChkKInd == 0) {
            for (int i = 0; i < DaryaftanyCode.length; i++) {
                if (VosPas == DaryaftanyCode[i]) {
                    return Daryaftany[i];
                }
            }
        } else if (ChkKInd == 1) {
            for (int i = 0; i < PardakhtanyCode.length; i++) {
                if (VosPas == PardakhtanyCode[i]) {
                    return Pardakhtany[i];
                }
            }
        }
        return "وضعیت نامشخص";
    }

    /**
     * Starts the background import and returns at once; the delegate is called later, from
     * onPostExecute, only when at least one row was imported.
     */
    public void FillData(DeletageInsertDataBaseFinish mDeletageInsertDataBaseFinish, String Data, String Limits) {
        FillData fd = new FillData(mDeletageInsertDataBaseFinish);
        fd.execute(Data, Limits);
    }

    /**
     * Maps a server row with short keys to a Check, converting the three dates with
     * DateTimeUtils.CorrectDate2SQLLite. Any missing or mistyped key stops the mapping there and
     * returns a partly filled Check instead of throwing.
     */
    public static Check JSONROW2OBJECT(JSONObject json) {
        Check check = new Check();
        try {
            check.setRow(json.getInt("RW"));
            check.setChk_Num(json.getString("CN"));
            check.setAcc_Num(json.getString("AC"));
            check.setSanad_Num(json.getInt("SN"));
            GlobalUtils mGlobalUtils = new GlobalUtils();
            check.setExpDate(DateTimeUtils.CorrectDate2SQLLite(json.getString("ED")));
            check.setRecDate(DateTimeUtils.CorrectDate2SQLLite(json.getString("RD")));
            check.setGiv_Date(DateTimeUtils.CorrectDate2SQLLite(json.getString("GD")));
            check.setMoney(json.getDouble("MY"));
            check.setAcc_K(json.getInt("K"));
            check.setAcc_M(json.getInt("M"));
            check.setAcc_T(json.getInt("T"));
            // Sayad, Assigned and Received are optional; if one is missing, the ones after it stay
            // null, and insert later stores them as empty strings.
            try {
                check.setSayad(json.getString("Sayad"));
                check.setAssigned(json.getString("Assigned"));
                check.setReceived(json.getString("Received"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            check.setChk_Kind(json.getInt("CK"));
            check.setComment(json.getString("CM"));
            check.setBank(json.getString("BK"));
            check.setVos_Pas(json.getInt("VP"));
            check.setIsActive(json.getInt("IA"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return check;
    }

    /**
     * Writes only the fields JSON2ROW reads back, including the bank codes, but not Row,
     * Sanad_Num, Vos_Pas, IsActive, Assigned or Received.
     */
    public static JSONObject ROW2JSON(Check check) {
        JSONObject json = new JSONObject();
        try {
            json.put("CN", check.getChk_Num());
            json.put("AC", check.getAcc_Num());

            json.put("ED", check.getExpDate());
            json.put("RD", check.getRecDate());
            json.put("GD", check.getGiv_Date());
            json.put("MY", check.getMoney());
            json.put("K", check.getAcc_K());
            json.put("M", check.getAcc_M());
            json.put("T", check.getAcc_T());
            json.put("BKK", check.getBank_K());
            json.put("BM", check.getBank_M());
            json.put("BT", check.getBank_T());

            json.put("CK", check.getChk_Kind());
            json.put("CM", check.getComment());
            json.put("Sayad", check.getSayad());
            json.put("BK", check.getBank());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return json;
    }

    /**
     * Any parse error or missing MY key resets the result to 0 rather than returning a partial
     * sum.
     */
    public static double SumCheckMoney(String JSONCheck) {
        double Sum = 0;
        try {
            JSONArray jsonChecks = new JSONArray(JSONCheck);
            for (int i = 0; i < jsonChecks.length(); i++) {
                JSONObject j = jsonChecks.getJSONObject(i);
                Sum += j.getDouble("MY");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Sum = 0;
        }
        return Sum;
    }

    /**
     * Returns 0 when the text is not a JSON array.
     */
    public static int CountChecks(String JSONCheck) {
        int Count = 0;
        try {
            JSONArray jsonChecks = new JSONArray(JSONCheck);
            Count = jsonChecks.length();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return Count;
    }

    /**
     * Reverse of ROW2JSON: a missing required key returns the Check filled up to that point, and
     * Sayad is read separately because it may be absent.
     */
    public static Check JSON2ROW(JSONObject json) {
        Check check = new Check();
        try {
            check.setChk_Num(json.getString("CN"));
            check.setAcc_Num(json.getString("AC"));
            check.setExpDate(json.getString("ED"));
            check.setRecDate(json.getString("RD"));
            check.setGiv_Date(json.getString("GD"));
            check.setMoney(json.getDouble("MY"));
            check.setAcc_K(json.getInt("K"));
            check.setAcc_M(json.getInt("M"));
            check.setAcc_T(json.getInt("T"));
            check.setBank_K(json.getInt("BKK"));
            check.setBank_M(json.getInt("BM"));
            check.setBank_T(json.getInt("BT"));
            check.setChk_Kind(json.getInt("CK"));
            check.setComment(json.getString("CM"));
            check.setBank(json.getString("BK"));
        } catch (Exception e) {
            e.printStackTrace();
            return check;
        }

        try {
            check.setSayad(json.getString("Sayad"));
        } catch (Exception ex) {
        }
        return check;
    }

    /**
     * An empty string gives an empty list; a parse failure partway keeps the checks added so far,
     * and a null argument is caught in the same way and yields an empty list.
     */
    public static List<Check> JSON2ListCheck(String JSONCheck) {
        List<Check> lst = new ArrayList<>();
        try {
            if (!JSONCheck.equals("")) {
                JSONArray jsonChecks = new JSONArray(JSONCheck);
                for (int i = 0; i < jsonChecks.length(); i++) {
                    JSONObject j = jsonChecks.getJSONObject(i);
                    Check check = Check.JSON2ROW(j);
                    lst.add(check);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return lst;
    }

    public static final String[] TypesName = {
            "دریافتنی",
            "پرداختنی"
    };
    /**
     * Codes at the same index as their labels in TypesName.
     */
    public static final int[] TypesCode = {0, 1};

    public static final String[] Daryaftany = {
            "صندوق",
            "درجریان",
            "وصول",
            "واگذاری",
            "عودت واگذاری",
            "برگشتی",
            "عودت سرحساب",
            "عودت مشتری"
    };
    /**
     * Parallel to Daryaftany, with eight entries each; GetVosPasText relies on the two arrays
     * keeping the same order and length.
     */
    public static final int[] DaryaftanyCode = {0, 1, 2, 3, 4, 5, 6, 25};

    public static final String[] Pardakhtany = {
            "درجریان",
            "پاس",
            "برگشتی",
            "عودت"
    };
    /**
     * Parallel to Pardakhtany, with four entries each.
     */
    public static final int[] PardakhtanyCode = {0, 7, 8, 28};

    @Override
    public String toString() {
        String str = "مشخصات چک\n" +
                "  شماره چک " + Chk_Num + "\n" +
                " شماره حساب " + Acc_Num + "\n" +
                "  تاریخ صدور " + ExpDate + "\n" +
                "  تاریخ رسید " + RecDate + "\n" +
                "  تاریخ وص/بر/واگ " + Giv_Date + "\n" +
                " مبلغ " + GlobalUtils.GetCurrecncyMoney(Money) + "\n" +
                " نوع چک " + GetChkKIndText(Chk_Kind) + "\n" +
                "  شرح " + Comment + "\n" +
                " نام بانک " + Bank + "\n" + GetVosPasText(Vos_Pas, Chk_Kind) + "\n";
        // Sayad, Assigned and Received must not be null here; rows read back from the table hold
        // empty strings for them because insert stores "" in place of null.
        str += Sayad.length() > 0 ? " صیادی " + Sayad + "\n" : "";
        str += Assigned.length() > 0 ? " واگذار شده " + Assigned + "\n" : "";
        str += Received.length() > 0 ? " وصل شده به " + Received + "\n" : "";
        return str;

    }

    /**
     * Inner task that uses the enclosing instance's vContext, pDialog, database, open, close,
     * Clear_Table and insert, so it only works on an instance built with a Context.
     */
    class FillData extends AsyncTask<String, Integer, Integer> {
        DeletageInsertDataBaseFinish Delegate;
        String Data;
        String Limits;

        public FillData(DeletageInsertDataBaseFinish mDeletageInsertDataBaseFinish) {
            Delegate = mDeletageInsertDataBaseFinish;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is not cancelable, so the user waits until onPostExecute dismisses it.
            pDialog = new ProgressDialog(vContext, R.style.CustomDialogTheme2);
            String msg = vContext.getString(R.string.msg_inserting) + "  " + vContext.getString(R.string.txt_checks);
            pDialog.setMessage(msg);
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Integer doInBackground(String... params) {
            try {
                Limits = params[1];
                Check mC = new Check();
                Data = params[0];
                // params[0] is compressed text that must decompress to a JSON array; any failure
                // here or inside the loop ends in the catch and returns 0.
                JSONArray mJA = new JSONArray(Compressing.decompress(params[0]));
                int Total = mJA.length();
                // The old rows are deleted inside the same transaction as the inserts, so they are
                // kept when any insert fails.
                open();
                database.beginTransaction();
                try {
                    Clear_Table();
                    Log.d("Hesab", mJA.toString());
                    for (int i = 0; i < Total; i++) {
                        JSONObject j = mJA.getJSONObject(i);
                        mC = Check.JSONROW2OBJECT(j);
                        insert(mC);
                        // Integer percentage of rows done, e.g. with Total 3 the dialog shows 33,
                        // 66 and then 100.
                        int progress = (100 * (i + 1)) / Total;
                        publishProgress(progress);
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    close();
                }
                // With an empty array the loop does not run, but the clear is still committed, so
                // the table ends up empty while 0 is returned.
                return Total;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return 0;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            pDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Integer I) {
            pDialog.dismiss();
            // A result of 0 covers both failure and an empty import, and in both cases the toast,
            // the sound and the delegate call with code 1009 are skipped.
            if (I > 0) {
                MyToast.makeText(vContext, vContext.getString(R.string.msg_insert), MyToast.LENGTH_SHORT);
                GlobalUtils.PlaySound(GlobalUtils.Code_SoundUpdate);
                Delegate.InsertDataBaseFinishEvent(1009);
            }
        }
    }
}
