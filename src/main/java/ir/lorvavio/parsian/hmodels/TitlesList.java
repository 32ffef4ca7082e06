/*
 * Serves both as a row of the TitlesList SQLite table and as the object that reads and writes that
 * table through the DataBase helper. Only an instance made with a Context, normally the shared one
 * from with(), has a helper; rows built by the other constructors or by cursorToMainList only
 * carry values. Most data methods wrap each statement in open() and close(), but Update,
 * deleteProduct, IsRow and getAllItemsWithRoles use the database field as left by an earlier
 * open(). InsertTitleList replaces a whole category by deleting its rows and inserting each title
 * with an ID taken from getNewCode.
 */
package ir.lorvavio.parsian.hmodels;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.database.DataBase;

import java.util.ArrayList;
import java.util.List;

public class TitlesList {

    public static final String TABLE_NAME = "TitlesList"; // table name
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_Title = "Title";
    public static final String COLUMN_Code = "Code";
    public static final String COLUMN_Category = "Category";
    public static final String COLUMN_Icon = "Icon";
    public static final String COLUMN_AccessCode = "AccessCode";
    public static final String COLUMN_ShowStatus = "ShowStatus";

    /**
     * Table schema; the column order ID, Code, Title, Category, AccessCode, ShowStatus, Icon is
     * the same order used by allColumns, so the cursor indices 0 to 6 in cursorToMainList line up
     * with it.
     */
    public static final String Craete_Table = "create table " + TABLE_NAME + "("
            + COLUMN_ID + " integer primary key,"
            + COLUMN_Code + " integer," + COLUMN_Title + "  text " + ", " + COLUMN_Category + "  integer " +
            ", " + COLUMN_AccessCode + "  integer " + ", " + COLUMN_ShowStatus + "  integer " + ", " + COLUMN_Icon + "  text " + ");";
    public ProgressDialog pDialog;
    int ID;
    int Code;
    String Title;
    int Category;
    int AccessCode;
    int ShowStatus;
    String Icon;
    /**
     * Projection for every query here; cursorToMainList reads by position, so reordering this
     * array means changing those indices too.
     */
    private String[] allColumns = {COLUMN_ID,
            COLUMN_Code, COLUMN_Title, COLUMN_Category, COLUMN_AccessCode, COLUMN_ShowStatus, COLUMN_Icon};
    private DataBase db;
    private SQLiteDatabase database;
    Context vContext;

    // Constructor
    public TitlesList(int code, String title) {
        this.Code = code;
        this.Title = title;

    }

    /**
     * The only constructor that creates a DataBase helper; on instances from the other
     * constructors db stays null, so open() would throw a NullPointerException.
     */
    public TitlesList(Context context) {
        this.db = new DataBase(context);
        vContext = context;
    }

    public TitlesList() {
    }

    /**
     * Stores the writable handle in a field that the query and write methods read instead of
     * taking it as a parameter.
     */
    public void open() {
        database = this.db.getWritableDatabase();
    }

    /**
     * Closes the helper, not the database field itself; methods that skip open() still reach the
     * handle kept in that field.
     */
    public void close() {
        db.close();

    }

    public int getID() {
        return this.ID;
    }

    public void setID(int id) {
        this.ID = id;
    }

    public int getCode() {
        return this.Code;
    }

    public void setCode(int code) {
        this.Code = code;
    }

    public String getTitle() {
        return this.Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public int getCategory() {
        return this.Category;
    }

    public void setCategory(int category) {
        this.Category = category;
    }

    public int getAccessCode() {
        return this.AccessCode;
    }

    public void setAccessCode(int accessCode) {
        this.AccessCode = accessCode;
    }


    public String getIcon() {
        return this.Icon;
    }

    public void setIcon(String icon) {
        this.Icon = icon;
    }

    public int getShowStatus() {
        return this.ShowStatus;
    }

    public void setShowStatus(int showStatus) {
        this.ShowStatus = showStatus;
    }

    @Override
    public String toString() {
        return "TitlesList{" +
                "Code=" + Code +
                ", Title='" + Title + '\'' +
                ", Category=" + Category +
                ", AccessCode=" + AccessCode +
                ", Icon='" + Icon + '\'' +
                ", ShowStatus=" + ShowStatus +
                '}';
    }

    //------------------------ instance of TitlesList ------------------------------//
    public static TitlesList Instance;

    /**
     * Returns null until with() has run at least once.
     */
    public static TitlesList getInstance() {
        return Instance;
    }

    /**
     * Lazily creates one shared instance; only the first Context passed is kept, and later calls
     * return the same object whatever context they pass.
     */
    public static TitlesList with(Context vContext) {
        if (Instance == null) {
            Instance = new TitlesList(vContext);
        }
        return Instance;
    }

    /**
     * Writes all seven columns, including an explicit ID, so the caller must supply an ID that is
     * not already in the table, since ID is the primary key.
     */
    public void insert(TitlesList vMainList) {
        open();
        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, vMainList.ID);
        values.put(COLUMN_Code, vMainList.Code);
        values.put(COLUMN_Title, vMainList.Title);
        values.put(COLUMN_Category, vMainList.Category);
        values.put(COLUMN_Icon, vMainList.Icon);
        values.put(COLUMN_AccessCode, vMainList.AccessCode);
        values.put(COLUMN_ShowStatus, vMainList.ShowStatus);
        database.insert(TABLE_NAME, null, values);
        close();
    }

    /**
     * Matches on Code, not ID, and changes only Title, Icon and Category; every row sharing that
     * Code is updated, whatever its category.
     */
    public void Update(TitlesList vMainList) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_Title, vMainList.Title);
        values.put(COLUMN_Icon, vMainList.Icon);
        values.put(COLUMN_Category, vMainList.Category);
        database.update(TABLE_NAME, values, COLUMN_Code + "=" + vMainList.Code, null);
    }

    public void deleteProduct(int Id) {
        // Deletes by primary key and needs open() to have been called first.
        database.delete(TABLE_NAME, COLUMN_ID + " = " + Id, null);
    }

    // get new id for this table
    public int getNewCode() {
        // An aggregate query without GROUP BY always returns one row, so the branch always runs
        // and the starting value 1 is overwritten; with IDs 1 to 5 stored the result is 6, while
        // on an empty table max() yields NULL.
        int vMax = 1;
        open();
        Cursor cur = database.rawQuery("select max(" + COLUMN_ID + ")+1 as NewNum from " + TABLE_NAME, null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            vMax = cur.getInt(0);
        }
        cur.close();
        close();
        return vMax;
    }

    public Boolean IsRow(int Id) {
        boolean vResualt = false;
        // Reports whether a row with this ID exists; it does not open the database itself.
        Cursor cur = database.query(TABLE_NAME, allColumns, COLUMN_ID + " = " + Id, null, null, null, null);
        if (cur.getCount() > 0) {
            vResualt = true;
        }
        cur.close();
        return vResualt;
    }

    public Boolean IsCodeRow(int vCateogry) {
        // True when any row belongs to the given Category; if the query fails, the repair path
        // below runs and false is returned.
        boolean vResualt = false;
        try {
            open();
            Cursor cur = database.query(TABLE_NAME, allColumns, COLUMN_Category + " = " + vCateogry, null, null, null, null);
            if (cur.getCount() > 0) {
                vResualt = true;
            }
            cur.close();
            close();
        } catch (Exception ex) {
            // older databases lack these columns; add them and ask for a fresh login
            try {
                // Each ALTER runs in its own try, so an error from a column that already exists
                // does not stop the other column from being added.
                String TablePost = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_AccessCode + " integer NOT NULL DEFAULT '0'";
                database.execSQL(TablePost);
            } catch (Exception e) {
            }
            try {
                String TablePost = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_ShowStatus + " integer NOT NULL DEFAULT '0'";
                database.execSQL(TablePost);
            } catch (Exception e) {
            }
            ex.printStackTrace();
            close();
            MyToast.makeText(vContext, "نیاز به ورود مجدد به برنامه دارید", MyToast.LENGTH_SHORT);
        }
        return vResualt;
    }

    public void Clear_Table() {
        open();
        database.execSQL("delete from " + TitlesList.TABLE_NAME);
        close();
    }

    /**
     * Deletes by Code across all categories, unlike the category and ID variants below.
     */
    public void Clear_Table(int vCode) {
        open();
        database.execSQL("delete from " + TitlesList.TABLE_NAME + " where " + COLUMN_Code + "=" + vCode);
        close();
    }

    public void Clear_TableByCategory(int vCategory) {
        open();
        database.execSQL("delete from " + TitlesList.TABLE_NAME + " where " + COLUMN_Category + "=" + vCategory);
        close();
    }

    public void Clear_TableByID(int vID) {
        open();
        database.execSQL("delete from " + TitlesList.TABLE_NAME + " where " + COLUMN_ID + "=" + vID);
        close();
    }

    public void Clear_TableByCategory(int[] vCategorys) {
        // The text from GlobalUtils.InSqlCreator is appended right after the column name, so it
        // must form the rest of the WHERE condition on its own.
        String vCs = GlobalUtils.InSqlCreator(vCategorys);
        open();
        database.execSQL("delete from " + TitlesList.TABLE_NAME + " where " + COLUMN_Category + " " + vCs);
        close();
    }

    public List<TitlesList> getAllItems(int vCatCode) {
        List<TitlesList> communications = new ArrayList<TitlesList>();
        open();
        // Only visible rows (ShowStatus 1) of the category are returned; with no match,
        // moveToFirst leaves the cursor after the last row, the loop is skipped and an empty list
        // comes back.
        Cursor cursor = database.query(TABLE_NAME, allColumns, COLUMN_Category + "=" + vCatCode + " and " + COLUMN_ShowStatus + "=1", null, null, null, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            TitlesList vMainList = cursorToMainList(cursor);
            communications.add(vMainList);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return communications;
    }

    public List<TitlesList> getAllItemsWithRoles(int vCatCode) {
        List<TitlesList> communications = new ArrayList<TitlesList>();
        // Keeps rows whose Code appears with Status 1 in the Roles table and ignores ShowStatus;
        // it neither opens nor closes the database.
        Cursor cursor = database.query(TABLE_NAME, allColumns, COLUMN_Code + " in(select Code from Roles where Status=1) and " + COLUMN_Category + "=" + vCatCode, null, null, null, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            TitlesList vMainList = cursorToMainList(cursor);
            communications.add(vMainList);
            cursor.moveToNext();
        }
        cursor.close();
        return communications;
    }

    public TitlesList getItemByCatCode(int vCatCode, int vCode) {
        // Never returns null: with no match it returns an empty object whose ints are 0 and whose
        // Title holds a fixed not-found text.
        TitlesList communications = new TitlesList();
        open();
        Cursor cursor = database.query(TABLE_NAME, allColumns, COLUMN_Category + "=" + vCatCode + " and " + COLUMN_Code + "=" + vCode, null, null, null, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            communications = cursorToMainList(cursor);

        } else {
            communications.Title = "پیدا نشد";
        }
        cursor.close();
        close();
        return communications;
    }


    /**
     * Builds a detached row object from the current cursor position using the column order of
     * allColumns.
     */
    private TitlesList cursorToMainList(Cursor cursor) {
        TitlesList vMainList = new TitlesList();
        vMainList.setID(cursor.getInt(0));
        vMainList.setCode(cursor.getInt(1));
        vMainList.setTitle(cursor.getString(2));
        vMainList.setCategory(cursor.getInt(3));
        vMainList.setAccessCode(cursor.getInt(4));
        vMainList.setShowStatus(cursor.getInt(5));
        vMainList.setIcon(cursor.getString(6));
        return vMainList;
    }

    /**
     * Builds unsaved rows carrying only a Title and an empty Icon, leaving every int field at 0.
     */
    public static List<TitlesList> ConvertFromArrayString(List<String> vInput) {
        List<TitlesList> communications = new ArrayList<TitlesList>();
        for (int i = 0; i < vInput.size(); i++) {
            TitlesList vMainList = new TitlesList();
            vMainList.setTitle(vInput.get(i));
            vMainList.setIcon("");
            communications.add(vMainList);
        }
        return communications;
    }

    /**
     * The row count comes from vTitle, so every non-null optional array must be at least that
     * long. A null array falls back to Code 0, Icon "", AccessCode 1 or ShowStatus 1. Three titles
     * with vCode null give three rows with Code 0 and consecutive IDs, because getNewCode runs
     * before each insert.
     */
    public void InsertTitleList(int vCatCode, int[] vCode, String[] vTitle, String[] vIcon, int[] vAccessCode, int[] vShowStatus) {
        Clear_TableByCategory(vCatCode);
        for (int i = 0; i < vTitle.length; i++) {
            TitlesList vMainList = new TitlesList();
            vMainList.setID(getNewCode());
            vMainList.setTitle(vTitle[i]);
            if (vCode != null) {
                vMainList.setCode(vCode[i]);
            } else {
                vMainList.setCode(0);
            }
            if (vIcon != null) {
                vMainList.setIcon(vIcon[i]);
            } else {
                vMainList.setIcon("");
            }
            if (vAccessCode != null) {
                vMainList.setAccessCode(vAccessCode[i]);
            } else {
                vMainList.setAccessCode(1);
            }
            if (vShowStatus != null) {
                vMainList.setShowStatus(vShowStatus[i]);
            } else {
                vMainList.setShowStatus(1);
            }
            vMainList.setCategory(vCatCode);
            insert(vMainList);
        }

    }

    /**
     * Adds one row without clearing the category first and applies no defaults, so the values are
     * stored as passed.
     */
    public void InsertTitle(int vCatCode, int vCode, String vTitle, String vIcon, int vAccessCode, int vShowStatus) {
        TitlesList vMainList = new TitlesList();
        vMainList.setID(getNewCode());
        vMainList.setTitle(vTitle);
        vMainList.setCode(vCode);
        vMainList.setIcon(vIcon);
        vMainList.setAccessCode(vAccessCode);
        vMainList.setShowStatus(vShowStatus);
        vMainList.setCategory(vCatCode);
        insert(vMainList);
    }

}
