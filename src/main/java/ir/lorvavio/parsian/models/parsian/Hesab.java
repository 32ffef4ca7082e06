/*
 * Stores and queries ledger accounts in the SQLite table Hesab. Each row carries a balance, a
 * name, an HCode built from KolCode, MoeenCode and TafsiliCode, and credit and cheque limits. The
 * class works both as a plain value object, built with the no-arg constructor and filled through
 * setters, and as the data access object, built with a Context so that it owns a DataBase helper.
 * The lookup methods open the database, query it and close it again, while the sum, next-code,
 * insert, delete and clear helpers use the database field as it stands, so the caller must call
 * open() first and close() after. The nested FillData task replaces the whole table from a
 * compressed JSON array inside one transaction and then rebuilds each HCode from the three numeric
 * codes, and static helpers convert between HCode text in the form Tafsili-Moeen-Kol and its three
 * integers.
 */
package ir.lorvavio.parsian.models.parsian;

import android.app.ProgressDialog;
import android.content.ContentValues;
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
import ir.lorvavio.parsian.operation.Compressing;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Hesab {

    // Database table
    public static final String TABLE_NAME = "Hesab";
    public static final String COLUMN_AccNum = "AccNum";
    public static final String COLUMN_ActiveCheck = "ActiveCheck";
    public static final String COLUMN_Discount = "Discount";
    public static final String COLUMN_HCode = "HCode";
    public static final String COLUMN_HesabName = "HesabName";
    public static final String COLUMN_ID = "Code";
    public static final String COLUMN_KolCode = "KolCode";
    public static final String COLUMN_LastBedDate = "LastBedDate";
    public static final String COLUMN_MaxCheck = "MaxCheck";
    public static final String COLUMN_MaxCredit = "MaxCredit";
    public static final String COLUMN_MoeenCode = "MoeenCode";
    public static final String COLUMN_PriceKind = "PriceKind";
    public static final String COLUMN_Remain = "Remain";
    public static final String COLUMN_TafsiliCode = "TafsiliCode";

    /**
     * Column order here matches allColumns and the indexes read in cursorToHesab, so index 0 is
     * Code and 13 is Discount, and adding a column means updating all three. Code is an
     * AUTOINCREMENT key that neither insert path sets, so after Clear_Table new ids continue above
     * the largest one used before.
     */
    public static final String Craete_Table = "create table " + TABLE_NAME +
            "("
            + COLUMN_ID + " integer primary key autoincrement,"
            + COLUMN_Remain + "  real , "
            + COLUMN_HesabName + "  text , "
            + COLUMN_HCode + "  text , "
            + COLUMN_KolCode + "  integer , "
            + COLUMN_MoeenCode + "  integer , "
            + COLUMN_TafsiliCode + "  integer , "
            + COLUMN_MaxCredit + "  real , "
            + COLUMN_LastBedDate + "  text ,"
            + COLUMN_PriceKind + "  integer , "
            + COLUMN_MaxCheck + "  real , "
            + COLUMN_ActiveCheck + "  integer , "
            + COLUMN_AccNum + "  text ,"
            + COLUMN_Discount + "  real );";
    /**
     * Shared instance created lazily by with(Context); it stays null until with is first called,
     * so getInstance can return null.
     */
    public static Hesab Instance;
    double Remain;
    int ID;
    String HesabName;
    String HCode;
    int KolCode;
    int MoeenCode;
    int TafsiliCode;
    double MaxCredit;
    String AccNum;
    String LastBedDate;
    /**
     * Not a table column: only getAllHesab fills it, from its computed LastBedDayCount column, and
     * objects from the other queries leave it at 0.
     */
    double LastBedDayCount;
    int PriceKind;
    double MaxCheck;
    int ActiveCheck;
    double Discount;
    /**
     * Created in FillData.onPreExecute and used by the task's progress and post callbacks; it is
     * built from vContext, so only a Hesab constructed with a Context can run FillData.
     */
    public ProgressDialog pDialog;
    /**
     * Set only by the Context constructor and null in value objects.
     */
    Context vContext;
    // Database fields
    private SQLiteDatabase database;
    /**
     * Database helper; it is null in objects made with the no-arg constructor, so open() and
     * close() on those throw NullPointerException.
     */
    private DataBase db;
    /**
     * Projection for the single-row lookups; its order defines the indexes that cursorToHesab
     * reads.
     */
    private String[] allColumns = {COLUMN_ID,
            COLUMN_Remain,
            COLUMN_HesabName,
            COLUMN_HCode,
            COLUMN_KolCode,
            COLUMN_MoeenCode,
            COLUMN_TafsiliCode,
            COLUMN_MaxCredit,
            COLUMN_LastBedDate,
            COLUMN_PriceKind,
            COLUMN_MaxCheck,
            COLUMN_ActiveCheck,
            COLUMN_AccNum,
            COLUMN_Discount};
    public static Hesab getInstance() {
        return Instance;
    }

    /**
     * Returns the existing instance when there is one, so a Context passed on a later call is
     * ignored and the first Context stays in use for dialogs and the helper.
     */
    public static Hesab with(Context context) {
        if (Instance == null)
            Instance = new Hesab(context);
        return Instance;
    }

    /**
     * Builds a bare value holder with no helper or Context, used for rows read from cursors and
     * JSON.
     */
    public Hesab() {

    }

    public Hesab(Context context) {
        db = new DataBase(context);
        vContext = context;
    }

    /**
     * Gets the helper's writable database and stores it in database; the methods that do not open
     * it themselves rely on this call having been made.
     */
    public void open() {
        database = db.getWritableDatabase();
    }

    /**
     * Closes the helper and so its database; the database field still points to the closed handle,
     * so open() must run again before the next direct use.
     */
    public void close() {
        db.close();
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getHesabName() {
        return HesabName;
    }

    public void setHesabName(String hesabName) {
        HesabName = hesabName;
    }

    public String getHCode() {
        return HCode;
    }

    public void setHCode(String HCode) {
        this.HCode = HCode;
    }

    public int getKolCode() {
        return KolCode;
    }

    public void setKolCode(int kolCode) {
        KolCode = kolCode;
    }

    public int getMoeenCode() {
        return MoeenCode;
    }

    public void setMoeenCode(int moeenCode) {
        MoeenCode = moeenCode;
    }

    public int getTafsiliCode() {
        return TafsiliCode;
    }

    public void setTafsiliCode(int tafsiliCode) {
        TafsiliCode = tafsiliCode;
    }

    public double getMaxCredit() {
        return MaxCredit;
    }

    public void setMaxCredit(double maxCredit) {
        MaxCredit = maxCredit;
    }

    public void setRemain(double remain) {
        Remain = remain;
    }

    public double getRemain() {
        return Remain;
    }

    public String getLastBedDate() {
        return LastBedDate;
    }

    public void setLastBedDate(String lastBedDate) {
        this.LastBedDate = lastBedDate;
    }

    public int getPriceKind() {
        return PriceKind;
    }

    public void setPriceKind(int priceKind) {
        PriceKind = priceKind;
    }

    public double getLastBedDayCount() {
        return LastBedDayCount;
    }

    public void setLastBedDayCount(double lastBedDayCount) {
        LastBedDayCount = lastBedDayCount;
    }

    public double getMaxCheck() {
        return MaxCheck;
    }

    public void setMaxCheck(double maxCheck) {
        MaxCheck = maxCheck;
    }

    public int getActiveCheck() {
        return ActiveCheck;
    }

    public void setActiveCheck(int activeCheck) {
        ActiveCheck = activeCheck;
    }

    public String getAccNum() {
        return AccNum;
    }

    public void setAccNum(String AccNum) {
        this.AccNum = AccNum;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double Discount) {
        this.Discount = Discount;
    }

    /**
     * Binds the thirteen values in the column order of the statement compiled in
     * FillData.doInBackground, with index 1 as Remain and 13 as Discount, then clears the bindings
     * so the same statement can serve the next row. SQLiteStatement.bindString does not accept
     * null, so HesabName, HCode, LastBedDate and AccNum must be non-null here.
     */
    public void insert(Hesab Item, SQLiteStatement insertStmt) {
        insertStmt.bindDouble(1, Item.getRemain());
        insertStmt.bindString(2, Item.getHesabName());
        insertStmt.bindString(3, Item.getHCode());
        insertStmt.bindLong(4, Item.getKolCode());
        insertStmt.bindLong(5, Item.getMoeenCode());
        insertStmt.bindLong(6, Item.getTafsiliCode());
        insertStmt.bindDouble(7, Item.getMaxCredit());
        insertStmt.bindString(8, Item.getLastBedDate());
        insertStmt.bindLong(9, Item.getPriceKind());
        insertStmt.bindDouble(10, Item.getMaxCheck());
        insertStmt.bindLong(11, Item.getActiveCheck());
        insertStmt.bindString(12, Item.getAccNum());
        insertStmt.bindDouble(13, Item.getDiscount());
        insertStmt.execute();
        insertStmt.clearBindings();
    }

    /**
     * Opens the database, sets the balance of every row whose HCode equals the argument and closes
     * it; a code with no row changes nothing.
     */
    public void UpdateRemain(String HCode, double Remain) {
        ContentValues args = new ContentValues();
        args.put(COLUMN_Remain, Remain);
        open();
        database.update(TABLE_NAME, args, COLUMN_HCode + "=?",
                new String[]{HCode});
        close();
    }

    /**
     * Deletes every row whose HCode equals the argument; the database must already be open.
     */
    public void deleteProduct(String CustomerID) {
        database.delete(TABLE_NAME, COLUMN_HCode + " = ?", new String[]{CustomerID});
    }

    /**
     * Opens the database, checks whether any row has this HCode and closes it; the cursor is
     * closed on both branches before returning.
     */
    public Boolean IsRow(String HCode) {
        Boolean ISRow = false;
        open();
        Cursor cursor = database.query(TABLE_NAME, allColumns, COLUMN_HCode + "=?",
                new String[]{HCode}, null, null, null);
        if (cursor.getCount() > 0) {
            ISRow = true;
            cursor.close();
        } else
            cursor.close();
        close();
        return ISRow;
    }

    /**
     * Returns the first matching row. With no match it returns a new object whose HCode is the
     * argument and whose name is a fixed text followed by that code, so the result is non-null
     * either way.
     */
    public Hesab GetHesabByHCode(String HCode) {
        open();
        Cursor cursor = database.query(TABLE_NAME,
                allColumns, COLUMN_HCode + " =?", new String[]{String.valueOf(HCode)}, null, null, null);
        cursor.moveToFirst();
        Hesab Obj = new Hesab();
        if (cursor.getCount() > 0)
            Obj = cursorToHesab(cursor);
        else {
            Obj.HCode = HCode;
            Obj.HesabName = " حساب پیدا نشد" + HCode;
        }
        cursor.close();
        close();
        return Obj;
    }

    /**
     * Same lookup as GetHesabByHCode, except that the fixed name returned on a miss does not
     * include the code.
     */
    public Hesab GetHesabByHCodeNoMessage(String HCode) {
        open();
        Cursor cursor = database.query(TABLE_NAME,
                allColumns, COLUMN_HCode + " =?", new String[]{String.valueOf(HCode)}, null, null, null);
        cursor.moveToFirst();
        Hesab Obj = new Hesab();
        if (cursor.getCount() > 0)
            Obj = cursorToHesab(cursor);
        else {
            Obj.HCode = HCode;
            Obj.HesabName = "حساب پیدا نشد";
        }
        cursor.close();
        close();
        return Obj;
    }

    /**
     * Sums Remain over the rows of one KolCode; the database must already be open. ReamainFilter
     * 1, 2 and 3 add Remain>0, Remain<0 and Remain=0, with the 0 bound as the text "0", which
     * SQLite compares numerically because Remain has REAL affinity. sum() returns a single row
     * even when no row matches. Example: balances 100, -40 and 0 under one KolCode give 60 with
     * filter 0, 100 with filter 1 and -40 with filter 2.
     */
    public double GetRemainKol(int KolCode, int ReamainFilter) {
        List<String> listOfParams = new ArrayList<>();
        listOfParams.add(String.valueOf(KolCode));
        String[] params;
        String query = "select sum(Remain)as Remain from Hesab where KolCode=?";
        if (ReamainFilter > 0) {
            if (ReamainFilter == 1)
                query = "select sum(Remain)as Remain from Hesab where KolCode=? and Remain>? ";
            else if (ReamainFilter == 2)
                query = "select sum(Remain)as Remain from Hesab where KolCode=? and Remain<? ";
            else if (ReamainFilter == 3)
                query = "select sum(Remain)as Remain from Hesab where KolCode=? and Remain=? ";
            listOfParams.add("0");
        }
        params = listOfParams.toArray(new String[listOfParams.size()]);

        Cursor cursor = database.rawQuery(query,
                params);
        cursor.moveToFirst();
        double result = cursor.getCount() > 0 ? cursor.getDouble(0) : 0;
        cursor.close();
        return result;
    }
    /**
     * Same sum as GetRemainKol, narrowed to one MoeenCode within the KolCode; the two codes are
     * bound first and the 0 for the filter last, matching the order of the placeholders in each
     * query text.
     */
    public double GetRemainMoen(int KolCode,int MoeenCode, int ReamainFilter) {
        String[] params;
        List<String> listOfParams = new ArrayList<>();
        listOfParams.add(String.valueOf(KolCode));
        listOfParams.add(String.valueOf(MoeenCode));
        String  query="select sum(Remain)as Remain from Hesab where KolCode=? and MoeenCode=?";
        if (ReamainFilter > 0) {
            if (ReamainFilter == 1)
                query = "select sum(Remain)as Remain from Hesab where KolCode=? and MoeenCode=? and Remain>? ";
           else if (ReamainFilter == 2)
                query = "select sum(Remain)as Remain from Hesab where KolCode=? and MoeenCode=? and Remain<? ";
             else if (ReamainFilter == 3)
                query = "select sum(Remain)as Remain from Hesab where KolCode=? and MoeenCode=? and Remain=? ";
            listOfParams.add("0");

        }
 params = listOfParams.toArray(new String[listOfParams.size()]);

        Cursor cursor = database.rawQuery(query,
                params);
        cursor.moveToFirst();
        double result = cursor.getCount() > 0 ? cursor.getDouble(0) : 0;
        cursor.close();
        return result;
    }

    /**
     * Sums Remain for one exact Kol, Moeen and Tafsili combination with no balance filter; the
     * database must already be open.
     */
    public double GetRemainTafsili(int KolCode, int MoeenID, int TafsiliCode) {
        Cursor cursor = database.rawQuery("select sum(Remain)as Remain from Hesab where KolCode=? and MoeenCode=? and TafsiliCode=?",
                new String[]{String.valueOf(KolCode), String.valueOf(MoeenID), String.valueOf(TafsiliCode)});
        cursor.moveToFirst();
        double result = cursor.getCount() > 0 ? cursor.getDouble(0) : 0;
        cursor.close();
        return result;
    }

    /**
     * Reads the full row for HCode. cursorToHesab is called without a count check, so when nothing
     * matches, the read on the empty cursor throws inside cursorToHesab and the result is its
     * default object, with HCode "0-0-0" and zeros.
     */
    public Hesab GetMaxCreaditByHCode(String HCode) {
        open();
        Cursor cursor = database.query(TABLE_NAME,
                allColumns, COLUMN_HCode + " =?", new String[]{String.valueOf(HCode)}, null, null, null);
        cursor.moveToFirst();
        Hesab Obj = cursorToHesab(cursor);
        cursor.close();
        close();
        return Obj;
    }

    /**
     * Uses the same query and the same fallback as GetMaxCreaditByHCode; both return the whole
     * row, not only the value in the name.
     */
    public Hesab GetRemainByHCode(String HCode) {
        open();
        Cursor cursor = database.query(TABLE_NAME,
                allColumns, COLUMN_HCode + " =?", new String[]{String.valueOf(HCode)}, null, null, null);
        cursor.moveToFirst();
        Hesab Obj = cursorToHesab(cursor);
        cursor.close();
        close();
        return Obj;
    }

    /**
     * Deletes every row; the database must already be open. Under FillData this runs inside the
     * transaction, so a failed import rolls the deletion back.
     */
    public void Clear_Table() {
        database.execSQL("delete from " + TABLE_NAME);
    }

    /**
     * Writes only Remain, HesabName, HCode, the three codes and MaxCredit; the other columns have
     * no defaults in the schema and stay null. The database must already be open.
     */
    public void InsertNewHesab(Hesab hesab) {

        ContentValues args = new ContentValues();
        args.put(COLUMN_Remain, hesab.getRemain());
        args.put(COLUMN_HesabName, hesab.getHesabName());
        args.put(COLUMN_HCode, hesab.getHCode());
        args.put(COLUMN_KolCode, hesab.getKolCode());
        args.put(COLUMN_MoeenCode, hesab.getMoeenCode());
        args.put(COLUMN_TafsiliCode, hesab.getTafsiliCode());
        args.put(COLUMN_MaxCredit, hesab.getMaxCredit());
        database.insert(TABLE_NAME, null,
                args);

    }

    /**
     * Proposes the next TafsiliCode under one Kol and Moeen as the largest existing code plus 1,
     * so codes 1, 2 and 5 give 6. A computed 0 is turned into 1. The database must already be
     * open.
     */
    public int GetNewTafsili(int kol,int Moen) {

        Cursor cursor = database.rawQuery("select max(TafsiliCode)+1 as newnum from Hesab where KolCode=? and  MoeenCode=?",
                new String[]{kol+"",Moen+""});
        cursor.moveToFirst();
        int num = cursor.getInt(0);
        cursor.close();
        if(num==0) {
            return 1;
        }
        else
            return num;
    }
    /**
     * Works like GetNewTafsili but starts from the smallest existing code, so codes 3 and 7 give
     * 4; a computed 0 again becomes 1.
     */
    public int GetNewCustomerTafsili(int kol,int Moen) {

        Cursor cursor = database.rawQuery("select min(TafsiliCode)+1 as newnum from Hesab where KolCode=? and  MoeenCode=?",
                new String[]{kol+"",Moen+""});
        cursor.moveToFirst();
        int num = cursor.getInt(0);
        cursor.close();
        if(num==0) {
            return 1;
        }
        else
            return num;
    }

    /**
     * Lists accounts filtered by name, TafsiliCode text, Kol and Moeen codes and balance sign,
     * optionally sorted by balance, and computes LastBedDayCount for each row relative to EndDate.
     * EndDate must be non-null, and the empty string switches the day count off. Rows are read
     * with cursorToHesabView, whose indexes follow allcolumns below.
     */
    public List<Hesab> getAllHesab(int ReamainFilter, int KolID, int MoeenID, String NameFilter, String TafsiliCodeFilter, byte SortFilter, String EndDate) {
        List<Hesab> HesabList = new ArrayList<>();
        String select = "";
        String OrderBy = "";
        String Filters = "";
        String LastBedDateD = "";
        // With an end date, julianday of EndDate minus julianday of LastBedDate gives the day
        // count, so a LastBedDate ten days before EndDate gives 10.0, and a date that is null or
        // cannot be parsed gives -1 through ifnull. Without an end date, the expression compares
        // the text name with -1 and yields 0 for any name other than the text "-1", which keeps
        // the column count and index 12 unchanged.
        boolean hasEndDate = !EndDate.equals("");
        // the end date is bound as the first query parameter
        if (hasEndDate)
            LastBedDateD = "ifnull(julianday(?) - julianday(" + COLUMN_LastBedDate + "),-1) as LastBedDayCount";
        else
            LastBedDateD = "" + COLUMN_HesabName + "=-1 as LastBedDayCount";
        // The table qualifier is kept on Code and the three code columns. This order fixes the
        // indexes in cursorToHesabView, with LastBedDayCount at 12, so AccNum and Discount sit one
        // place later than in allColumns.
        String[] allcolumns = {TABLE_NAME + "." + COLUMN_ID,
                COLUMN_Remain,
                COLUMN_HesabName,
                COLUMN_HCode,
                TABLE_NAME + "." + COLUMN_KolCode,
                TABLE_NAME + "." + COLUMN_MoeenCode,
                TABLE_NAME + "." + COLUMN_TafsiliCode,
                COLUMN_MaxCredit,
                COLUMN_LastBedDate,
                COLUMN_PriceKind,
                COLUMN_MaxCheck,
                COLUMN_ActiveCheck,
                LastBedDateD,
                COLUMN_AccNum,
                COLUMN_Discount};

        // The Kol and Moeen filters are skipped for -2 or below, so -1 still filters on code -1,
        // and the values are ints concatenated into the SQL. Any ReamainFilter other than 1, 2 or
        // 3 adds no balance condition.
        if (KolID > -2) Filters += " and " + TABLE_NAME + "." + COLUMN_KolCode + "=" + KolID + " ";
        if (MoeenID > -2) Filters += " and " + TABLE_NAME + "." + COLUMN_MoeenCode + "=" + MoeenID + " ";
        if (ReamainFilter == 1)
            Filters += " and " + COLUMN_Remain + ">0 ";
        else if (ReamainFilter == 2)
            Filters += " and " + COLUMN_Remain + "<0 ";
        else if (ReamainFilter == 3)
            Filters += " and " + COLUMN_Remain + "=0 ";

        // SortFilter 2 sorts by balance descending and 1 ascending; any other value adds no ORDER
        // BY and leaves the row order to SQLite.
        if (SortFilter == 2)
            OrderBy += " Order By " + COLUMN_Remain + " desc ";
        else if (SortFilter == 1)
            OrderBy += " Order By " + COLUMN_Remain + " asc ";
        // Joins the columns with commas, and the substring then drops the trailing comma.
        for (int i = 0; i < allcolumns.length; i++)
            select += allcolumns[i] + ",";
        select = select.substring(0, select.length() - 1);
        open();
        // The first LIKE pattern tests HesabName and the second TafsiliCode. An empty filter
        // becomes "%%", which matches every non-null value, and rows with a null HesabName are
        // never returned.
        String query = "select " + select + " from " + TABLE_NAME + " "
                + " where (" + COLUMN_HesabName + " like ?) and (" + TABLE_NAME + "." + COLUMN_TafsiliCode + " like ?) " + Filters + OrderBy;
        // Placeholders are numbered by their position in the text, and the select list comes
        // before the WHERE clause, which is why EndDate has to precede the two LIKE patterns.
        // TafsiliCode is an integer, but LIKE compares its text, so the filter "5" matches 5, 15
        // and 50. A % or _ inside either filter acts as a wildcard.
        String[] queryParams = hasEndDate
                ? new String[]{EndDate, "%" + NameFilter + "%", "%" + TafsiliCodeFilter + "%"}
                : new String[]{"%" + NameFilter + "%", "%" + TafsiliCodeFilter + "%"};
        Cursor cursor = database.rawQuery(query, queryParams);
        cursor.moveToFirst();
        // The loop also handles an empty result, because the cursor then already counts as after
        // the last row.
        while (!cursor.isAfterLast()) {
            Hesab Obj = cursorToHesabView(cursor);
            HesabList.add(Obj);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        close();
        return HesabList;
    }

    /**
     * Reads a row in allColumns order. Any exception, such as reading from an empty cursor,
     * discards the values already read and returns a default object with zeros, empty strings and
     * HCode "0-0-0".
     */
    private Hesab cursorToHesab(Cursor cursor) {
        Hesab Obj = new Hesab();
        try {
            Obj.setID(cursor.getInt(0));
            Obj.setRemain(cursor.getDouble(1));
            Obj.setHesabName(cursor.getString(2));
            Obj.setHCode(cursor.getString(3));
            Obj.setKolCode(cursor.getInt(4));
            Obj.setMoeenCode(cursor.getInt(5));
            Obj.setTafsiliCode(cursor.getInt(6));
            Obj.setMaxCredit(cursor.getDouble(7));
            Obj.setLastBedDate(cursor.getString(8));
            Obj.setPriceKind(cursor.getInt(9));
            Obj.setMaxCheck(cursor.getDouble(10));
            Obj.setActiveCheck(cursor.getInt(11));
            Obj.setAccNum(cursor.getString(12));
            Obj.setDiscount(cursor.getDouble(13));
        } catch (Exception e) {
            Obj.setID(0);
            Obj.setRemain(0);
            Obj.setHesabName("");
            Obj.setHCode("0-0-0");
            Obj.setKolCode(0);
            Obj.setMoeenCode(0);
            Obj.setTafsiliCode(0);
            Obj.setMaxCredit(0);
            Obj.setLastBedDate("");
            Obj.setPriceKind(0);
            Obj.setMaxCheck(0);
            Obj.setActiveCheck(0);
            Obj.setAccNum("");
            Obj.setDiscount(0);
        }
        return Obj;

    }

    /**
     * Same mapping for the getAllHesab projection, which has fifteen columns with LastBedDayCount
     * at index 12. The defaults on failure match cursorToHesab, plus a zero day count.
     */
    private Hesab cursorToHesabView(Cursor cursor) {
        Hesab Obj = new Hesab();
        try {
            Obj.setID(cursor.getInt(0));
            Obj.setRemain(cursor.getDouble(1));
            Obj.setHesabName(cursor.getString(2));
            Obj.setHCode(cursor.getString(3));
            Obj.setKolCode(cursor.getInt(4));
            Obj.setMoeenCode(cursor.getInt(5));
            Obj.setTafsiliCode(cursor.getInt(6));
            Obj.setMaxCredit(cursor.getDouble(7));
            Obj.setLastBedDate(cursor.getString(8));
            Obj.setPriceKind(cursor.getInt(9));
            Obj.setMaxCheck(cursor.getDouble(10));
            Obj.setActiveCheck(cursor.getInt(11));
            Obj.setLastBedDayCount(cursor.getDouble(12));
            Obj.setAccNum(cursor.getString(13));
            Obj.setDiscount(cursor.getDouble(14));
        } catch (Exception e) {
            Obj.setID(0);
            Obj.setRemain(0);
            Obj.setHesabName("");
            Obj.setHCode("0-0-0");
            Obj.setKolCode(0);
            Obj.setMoeenCode(0);
            Obj.setTafsiliCode(0);
            Obj.setMaxCredit(0);
            Obj.setLastBedDate("");
            Obj.setPriceKind(0);
            Obj.setMaxCheck(0);
            Obj.setActiveCheck(0);
            Obj.setLastBedDayCount(0);
            Obj.setAccNum("");
            Obj.setDiscount(0);
        }
        return Obj;

    }


    /**
     * Includes only the identity, code, balance, credit, account number and last date fields;
     * PriceKind, MaxCheck, ActiveCheck, Discount and LastBedDayCount are left out.
     */
    @Override
    public String toString() {
        return "Hesab{" +
                "Remain=" + Remain +
                ", ID=" + ID +
                ", HesabName='" + HesabName + '\'' +
                ", HCode='" + HCode + '\'' +
                ", KolCode=" + KolCode +
                ", MoeenCode=" + MoeenCode +
                ", TafsiliCode=" + TafsiliCode +
                ", MaxCredit=" + MaxCredit +
                ", AccNum=" + AccNum +
                ", LastBedDate='" + LastBedDate + '\'' +
                '}';
    }

    /**
     * Starts the import task and returns at once; the result reaches the delegate from
     * onPostExecute. AsyncTask requires execute to be called on the main thread, and this object
     * must have been built with a Context for the dialog.
     */
    public void FillData(DeletageInsertDataBaseFinish delegate, JSONObject jsonObject) {
        new FillData(delegate).execute(jsonObject);
    }


    /**
     * Runs the bulk import. onPreExecute shows a non-cancelable horizontal progress dialog,
     * doInBackground rewrites the table and reports percent progress, and onPostExecute closes the
     * dialog and, on a positive count, notifies the delegate and starts the BadHesab import with
     * the same JSON.
     */
    class FillData extends AsyncTask<JSONObject, Integer, Integer> {

        DeletageInsertDataBaseFinish Delegate;
        /**
         * Kept by doInBackground so that onPostExecute can pass the same object to BadHesab.
         */
        JSONObject Data;
        public FillData(DeletageInsertDataBaseFinish delegate) {
            this.Delegate = delegate;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(vContext, R.style.CustomDialogTheme2);
            pDialog.setMessage(vContext.getString(R.string.msg_inserting) + " "
                    + vContext.getString(R.string.txt_hesabs));
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Integer doInBackground(JSONObject... params) {
            try {
                Data = params[0];
                // The accounts arrive as a compressed string under the key Tafzil, which is
                // decompressed into the text of a JSON array.
                String Jf = Compressing.decompress(params[0].getString("Tafzil"));
                JSONArray JSON = new JSONArray(Jf);

                Log.d("Hesab", JSON.toString());
                int jsonTotalCount = JSON.length();
                open();
                // Clearing the table and all the inserts share one transaction, so the table is
                // replaced as one unit and any exception rolls the old rows back.
                database.beginTransaction();
                Clear_Table();
                SQLiteStatement insertStmt = database.compileStatement(
                        "insert into " + TABLE_NAME + " " +
                                "(" + COLUMN_Remain + "," + COLUMN_HesabName + "," + COLUMN_HCode + "," + COLUMN_KolCode
                                + "," + COLUMN_MoeenCode + "," + COLUMN_TafsiliCode + "," + COLUMN_MaxCredit
                                + "," + COLUMN_LastBedDate + "," + COLUMN_PriceKind
                                + "," + COLUMN_MaxCheck + "," + COLUMN_ActiveCheck + "," + COLUMN_AccNum + "," + COLUMN_Discount + ")" +
                                " values" +
                                "(?,?,?,?,?,?,?,?,?,?,?,?,?)");
                // A missing required key (HesabName, HCode, the three codes or MaxCredit) makes
                // its getter throw and aborts the whole import. Remain uses optDouble, which
                // yields NaN when the key is missing, and each remaining field falls back to 0 or
                // "" in its own try block.
                for (int i = 0; i < jsonTotalCount; i++) {
                    JSONObject jsonObject = JSON.getJSONObject(i);
                    Hesab Item = new Hesab();
                    Item.setRemain(jsonObject.optDouble("Remain"));
                    Item.setHesabName(jsonObject.getString("HesabName"));
                    Item.setHCode(jsonObject.getString("HCode"));
                    Item.setKolCode(jsonObject.getInt("KolCode"));
                    Item.setMoeenCode(jsonObject.getInt("MoeenCode"));
                    Item.setTafsiliCode(jsonObject.getInt("TafsiliCode"));
                    Item.setMaxCredit(jsonObject.getDouble("MaxCredit"));
                    try {
                        Item.setLastBedDate(DateTimeUtils.CorrectDate2SQLLiteNull(jsonObject.getString("LastBed")));
                    } catch (Exception ex) {
                        Item.setLastBedDate("");
                    }
                    try {
                        Item.setPriceKind(jsonObject.getInt("PK"));
                    } catch (Exception ex) {
                        Item.setPriceKind(0);
                    }
                    try {
                        Item.setMaxCheck(jsonObject.getDouble("MCK"));
                    } catch (Exception ex) {
                        Item.setMaxCheck(0);
                    }
                    try {
                        Item.setActiveCheck(jsonObject.getInt("ACK"));
                    } catch (Exception ex) {
                        Item.setActiveCheck(0);
                    }
                    try {
                        Item.setAccNum(jsonObject.getString("AccNum"));
                    } catch (Exception ex) {
                        Item.setAccNum("");
                    }
                    try {
                        Item.setDiscount(jsonObject.getDouble("Discount"));
                    } catch (Exception ex) {
                        Item.setDiscount(0);
                    }
                    insert(Item, insertStmt);
                    // Integer percentage of rows done: with 250 rows the first gives 0, the 125th
                    // gives 50 and the last gives 100. The loop body does not run when the array
                    // is empty, so there is no division by zero.
                    publishProgress(((i + 1) * 100 / jsonTotalCount));
                }
                database.setTransactionSuccessful();
                database.endTransaction();
                // Runs after the commit and overwrites every HCode with
                // TafsiliCode-MoeenCode-KolCode, so codes 7, -2 and 1 give "7--2-1", the same text
                // that HCodeConnector builds; the HCode values from the JSON are therefore not
                // kept.
                database.execSQL("update " + TABLE_NAME + " set " + COLUMN_HCode + "=cast(" + COLUMN_TafsiliCode + " as text)|| '-' ||cast(" + COLUMN_MoeenCode + " as text)|| '-' ||cast(" + COLUMN_KolCode + " as text)");
                close();
                // An empty array still commits the cleared table but returns 0, so onPostExecute
                // then only dismisses the dialog.
                if (jsonTotalCount > 0) {
                    return jsonTotalCount;
                } else return 0;

            } catch (Exception ex) {
                ex.printStackTrace();
                // Ending a transaction that was not marked successful rolls it back and restores
                // the rows Clear_Table removed. The check skips this when the failure happened
                // before the transaction began or after it ended.
                if (database != null && database.isOpen() && database.inTransaction())
                    database.endTransaction();
                close();
                return 0;
            }


        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            pDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Integer i) {
            pDialog.dismiss();
            // Only a positive count triggers the toast, the sound and the delegate call. Errors in
            // the follow-up BadHesab import are swallowed so that they do not affect this result.
            if (i > 0) {
                MyToast.makeText(vContext, vContext.getString(R.string.msg_insert), MyToast.LENGTH_SHORT);
                GlobalUtils.PlaySound(GlobalUtils.Code_SoundUpdate);
                Delegate.InsertDataBaseFinishEvent(1006);
                try {
                    BadHesab BadHesab = new BadHesab(vContext);
                    BadHesab.FillData(Data);
                } catch (Exception ex) {
                }
            }

        }

    }

    /**
     * Parses the same way as HCodeSplit: the first number goes to TafsiliCode, the second to
     * MoeenCode and any later one to KolCode. For example, "7--2-1" gives TafsiliCode 7, MoeenCode
     * -2 and KolCode 1. A non-numeric part throws NumberFormatException.
     */
    public static Hesab HCodeSplitToHesab(String HCode) {
        String Val = "";
        // String.split drops trailing empty strings, so a trailing "-" adds nothing, while a
        // leading one makes the first number negative, as in "-3-4-5" giving TafsiliCode -3. Fewer
        // than three numbers leave the remaining codes at 0.
        String[] HCodeSplit = HCode.split("-");
        int[] HCodeSplitLen = new int[HCodeSplit.length];
        for (int i = 0; i < HCodeSplit.length; i++) {
            HCodeSplitLen[i] = HCodeSplit[i].length();
        }
        int TafsiliCodeInt = 0, MoeenCodeInt = 0, KolCodeInt = 0;
        int counter = 2;
        for (int i = 0; i < HCodeSplit.length; i++) {
            // an empty part marks a minus sign for the next number
            if (HCodeSplitLen[i] == 0) {
                Val = "-";
            } else {
                if (counter == 2)
                    TafsiliCodeInt = Integer.parseInt(Val + HCodeSplit[i]);
                else if (counter == 1)
                    MoeenCodeInt = Integer.parseInt(Val + HCodeSplit[i]);
                else
                    KolCodeInt = Integer.parseInt(Val + HCodeSplit[i]);
                Val = "";
                counter--;
            }
        }
        Hesab Hesab = new Hesab();
        Hesab.setKolCode(KolCodeInt);
        Hesab.setMoeenCode(MoeenCodeInt);
        Hesab.setTafsiliCode(TafsiliCodeInt);
        return Hesab;

    }

    /**
     * Parses an HCode into an array ordered Kol, Moeen, Tafsili: the first number goes to index 2,
     * the second to index 1 and the third to index 0, and an empty part before a number makes it
     * negative. For example, "7--2-1" splits into "7", "", "2", "1" and gives {1, -2, 7}, while
     * "7-2" gives {0, 2, 7}. A fourth number drives the index below 0 and throws
     * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
     */
    public static int[] HCodeSplit(String HCode) {
        String Val = "";
        String[] HCodeSplit = HCode.split("-");
        int[] HCodeSplitLen = new int[HCodeSplit.length];
        for (int i = 0; i < HCodeSplit.length; i++) {
            HCodeSplitLen[i] = HCodeSplit[i].length();
        }
        int[] ActualCode = new int[3];
        ActualCode[0] = 0;
        ActualCode[1] = 0;
        ActualCode[2] = 0;
        int counter = 2;
        for (int i = 0; i < HCodeSplit.length; i++) {
            // an empty part marks a minus sign for the next number
            if (HCodeSplitLen[i] == 0) {
                Val = "-";
            } else {
                ActualCode[counter] = Integer.parseInt(Val + HCodeSplit[i]);
                Val = "";
                counter--;
            }
        }
        return ActualCode;
    }

    /**
     * Inverse of HCodeSplit: it takes the array in Kol, Moeen, Tafsili order and writes it back as
     * Tafsili-Moeen-Kol, so {1, -2, 7} becomes "7--2-1", which splits back to the same array.
     */
    public static String HCodeConnector(int[] HCodeSpliti) {
        String Val = "";
        Val += HCodeSpliti[2] + "-" + HCodeSpliti[1] + "-" + HCodeSpliti[0];
        return Val;
    }

    /**
     * Builds the same Tafsili-Moeen-Kol text from separate codes, matching the HCode rewrite in
     * FillData.
     */
    public static String HCodeConnector(int KolCode, int MoeenID, int TafsiliCode) {
        String Val = "";
        Val += TafsiliCode + "-" + MoeenID + "-" + KolCode;
        return Val;
    }
}
