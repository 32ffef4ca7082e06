/*
 * Stores and reads rows of the ExtraData SQLite table, where each row attaches a text payload to
 * an owner row identified by RowID and a numeric Type. The same class serves both as the row
 * value, with getters and setters, and as the data-access object, which holds a DataBase helper
 * built from a Context. Nearly every query method opens the writable database, runs its statements
 * and closes the helper again, so callers need not open or close it; Clear_Table is the exception.
 * A nested NewCustomer type reads a customer record out of a JSON string.
 */
package ir.lorvavio.parsian.hmodels;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ir.lorvavio.parsian.database.DataBase;

import org.json.JSONObject;

public class ExtraDataPA {

    @Override
    public String toString() {
        return "ExtraDataPA{" +
                "ID=" + ID +
                ", RowID=" + RowID +
                ", Type=" + Type +
                ", Data='" + Data + '\'' +
                '}';
    }

    public ProgressDialog pDialog;

    /**
     * Table and column names; allColumns lists them in the order that cursorToMainList reads by
     * index.
     */
    public static final String TABLE_NAME = "ExtraData";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_RowID = "RowID";
    public static final String COLUMN_Type = "Type";
    public static final String COLUMN_Data = "Data";

    /**
     * Values written to the Type column to tell apart the kinds of payload kept for the same
     * RowID.
     */
    public static final int CHECKS_IN_FACTOR_TYPE = 101;
    public static final int CHECKS_IN_REQUEST_TYPE = 102;
    public static final int CHECKS_IN_NEWCUSTOMER_TYPE = 103;
    public static final int Signstur_IN_Factor_TYPE = 104;

    int ID;
    int RowID;
    int Type;
    String Data;

    private String[] allColumns = {COLUMN_ID, COLUMN_RowID, COLUMN_Type, COLUMN_Data};

    /**
     * DDL for the table. ID is assigned by AUTOINCREMENT, and nothing makes the RowID and Type
     * pair unique, so several rows can share one.
     */
    public static final String Craete_Table = "create table " + TABLE_NAME + "("
            + COLUMN_ID + " integer primary key AUTOINCREMENT,"
            + COLUMN_RowID + "  integer , "
            + COLUMN_Type + "  integer , "
            + COLUMN_Data + "  text );";

    Context vContext;
    private DataBase db;
    private SQLiteDatabase database;

    public ExtraDataPA(Context vContext) {

        db = new DataBase(vContext);
        this.vContext = vContext;

    }

    public ExtraDataPA() {
    }

    public static ExtraDataPA Instance;

    /**
     * Lazily creates one shared instance from the first Context given; later calls return that
     * same instance and ignore their argument.
     */
    public static ExtraDataPA with(Context vContext){
        if (Instance == null)
        {
            Instance = new ExtraDataPA(vContext);
        }
        return Instance;
    }
    /**
     * Returns null until with() has been called.
     */
    public static ExtraDataPA getInstance(){
        return Instance;
    }


    /**
     * Needs the Context constructor, since the no-argument constructor leaves db null.
     */
    public void open() {

        database = db.getWritableDatabase();
    }

    public void close() {
        db.close();
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getRowID() {
        return RowID;
    }

    public void setRowID(int rowID) {
        RowID = rowID;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }


    /**
     * Only RowID, Type and Data are written, and ID comes from AUTOINCREMENT. The return value is
     * the new row id from SQLiteDatabase.insert, or -1 on failure.
     */
    public long insert(ExtraDataPA vExtraData) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_RowID, vExtraData.RowID);
        values.put(COLUMN_Type, vExtraData.Type);
        values.put(COLUMN_Data, vExtraData.Data);
        open();
        long insertId = database.insert(TABLE_NAME, null, values);
        close();
        return insertId;
    }

    /**
     * Rewrites every row matching the given RowID and Type. When none match, nothing is inserted,
     * so IsRow can be used to choose between insert and update.
     */
    public void update(ExtraDataPA vExtraData) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_RowID, vExtraData.RowID);
        values.put(COLUMN_Type, vExtraData.Type);
        values.put(COLUMN_Data, vExtraData.Data);
        open();
        database.update(TABLE_NAME, values, COLUMN_RowID + "=" + vExtraData.RowID + " and " + COLUMN_Type + "=" + vExtraData.Type, null);
        close();
    }

    /**
     * Uses this object's own RowID and Type fields as the key.
     */
    public void deleteProduct() {
        open();
        database.delete(TABLE_NAME, COLUMN_RowID + "=" + RowID + " and " + COLUMN_Type + "=" + Type, null);
        close();
    }

    public void deleteProduct(int vRowID, int vType) {
        open();
        database.delete(TABLE_NAME, COLUMN_RowID + "=" + vRowID + " and " + COLUMN_Type + "=" + vType, null);
        close();
    }

    /**
     * Removes the rows for this RowID of every Type.
     */
    public void deleteProduct(int vRowID) {
        open();
        database.delete(TABLE_NAME, COLUMN_RowID + "=" + vRowID, null);
        close();
    }

    /**
     * Removes all rows whose RowID is zero or negative.
     */
    public void deleteEditExtra() {
        open();
        database.delete(TABLE_NAME, COLUMN_RowID + "<=0", null);
        close();
    }

    /**
     * Returns null when no row matches; with several matches, only the first row read is returned.
     */
    public ExtraDataPA getExtraData(int vRowID, int vExtraType) {
        open();
        ExtraDataPA vExtraData = new ExtraDataPA();
        Cursor cursor = database.query(TABLE_NAME, allColumns, COLUMN_RowID + "=" + vRowID + " and " + COLUMN_Type + "=" + vExtraType, null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                vExtraData = cursorToMainList(cursor);
            }
            cursor.close();
            close();
            return vExtraData;
        }
        cursor.close();
        close();
        return null;
    }

    // The new RowID is the new id followed by the type digits
    public void CopyExtraData(int vOldID, long vNewID, int vType) {
        open();
        // Copies every row whose RowID is vOldID, whatever its Type, into a temporary table,
        // changes the copies there and inserts them back.
        String DetailsTemp = "CREATE TEMPORARY TABLE ExtraTemp AS SELECT * FROM ExtraData Where RowID="+vOldID;

        database.execSQL(DetailsTemp);
        // The long and the int are appended as text, so vNewID 57 and vType 2 give RowID 572.
        // Setting ID to NULL lets AUTOINCREMENT give each copy a new key on insert.
        String query4 = "UPDATE ExtraTemp SET ID=NULL,RowID="+vNewID+vType;
        database.execSQL(query4);
        String query5 = "INSERT INTO ExtraData SELECT * FROM ExtraTemp";
        database.execSQL(query5);
        // The temporary table is dropped so that the next call can create it again.
        String query6 = "DROP TABLE ExtraTemp";
        database.execSQL(query6);
        close();
    }


    /**
     * Checks for a row keyed by this object's own RowID and Type fields.
     */
    public Boolean IsRow() {
        open();
        Cursor cursor = database.query(TABLE_NAME, allColumns, COLUMN_RowID + "=" + RowID + " and " + COLUMN_Type + "=" + Type, null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            close();
            return true;
        }
        cursor.close();
        close();
        return false;
    }

    /**
     * Does not call open() and runs on the database field as last opened, so open() must come
     * first.
     */
    public void Clear_Table() {
        String drop_advertisement = "delete from " + TABLE_NAME;
        database.execSQL(drop_advertisement);

    }

    /**
     * Reads columns by position, relying on the order of allColumns: ID, RowID, Type, Data.
     */
    private ExtraDataPA cursorToMainList(Cursor cursor) {
        ExtraDataPA temp = new ExtraDataPA();
        temp.setID(cursor.getInt(0));
        temp.setRowID(cursor.getInt(1));
        temp.setType(cursor.getInt(2));
        temp.setData(cursor.getString(3));
        return temp;
    }

    /**
     * Deletes rows of type vType whose RowID matches no Factor row. The key is Factor_Num followed
     * by the FactorKind digits, read as an integer, the same scheme CopyExtraData builds:
     * Factor_Num 57 with FactorKind 2 gives 572.
     */
    public void ClearFactorExtraData(int vType) {
        String query1 = "delete from " + TABLE_NAME + " where " + COLUMN_Type + "=" + vType + " and " + COLUMN_RowID + " not in(select cast(Factor_Num||FactorKind  as integer) from Factor)";
        open();
        database.execSQL(query1);
        close();
    }

    /**
     * Expects a row with this ID, because the cursor is read right after moveToFirst without
     * checking the count.
     */
    public ExtraDataPA getByID(long vID) {
        open();
        Cursor cursor = database.query(TABLE_NAME, allColumns, COLUMN_ID + "=" + vID, null, null, null, null);
        cursor.moveToFirst();
        ExtraDataPA vExtra = cursorToMainList(cursor);
        cursor.close();
        close();
        return vExtra;
    }

    /**
     * Counts every row of the table, of any Type.
     */
    public int getCount() {
        open();
        Cursor cursor = database.query(TABLE_NAME, allColumns, null, null, null, null, null);
        int vCount = cursor.getCount();
        cursor.close();
        close();
        return vCount;
    }

    /**
     * Customer fields filled from a JSON object by getNewcustomerfromJSON.
     */
    public static class NewCustomer {
        public String Name;
        public int MoeenCode;
        public String Tel;
        public String Mobile;
        public String Des;
        public String Eghtesad;
        public String MelliCode;

        /**
         * Returns a new object and leaves this one unchanged. getString and getInt throw when a
         * key is missing or a value does not fit; the catch then returns the object with the
         * fields read so far set and the rest left null or 0.
         */
        public NewCustomer getNewcustomerfromJSON(String vBuffer) {

            NewCustomer vNewCustomer = new NewCustomer();

            try {
                JSONObject mJSONObject = new JSONObject(vBuffer);
                vNewCustomer.Name = mJSONObject.getString("Name");
                vNewCustomer.MoeenCode = mJSONObject.getInt("MoeenCode");
                vNewCustomer.Tel = mJSONObject.getString("Tel");
                vNewCustomer.Mobile = mJSONObject.getString("Mobile");
                vNewCustomer.Des = mJSONObject.getString("Des");
                vNewCustomer.Eghtesad = mJSONObject.getString("Eghtesad");
                vNewCustomer.MelliCode = mJSONObject.getString("MelliCode");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return vNewCustomer;
        }
    }
}
