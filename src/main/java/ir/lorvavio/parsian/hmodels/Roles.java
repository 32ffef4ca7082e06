/*
 * Model and data access for the Roles table (Code, Status, Value) combined in one class.
 * with(Context) creates a single process-wide instance that owns the DataBase helper. insert,
 * deleteProduct, IsRow, Clear_Table and getAllItems use the database field directly, so open()
 * must have run first. update, FillData, GetAccessStatus and GetAccessValue open and close the
 * database themselves. Objects built with the no-argument constructor, as cursorToMainList does,
 * have no helper and serve only as row values.
 */
package ir.lorvavio.parsian.hmodels;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ir.lorvavio.parsian.database.DataBase;

import java.util.ArrayList;
import java.util.List;

public class Roles {
    private SQLiteDatabase database;
    private DataBase db;

    Context vContext;

    public static Roles Instance;

    public static Roles getInstance()
    {
        return  Instance;
    }

    public static Roles with (Context vContext)
    {
        // Only the first Context passed is kept. Later calls return that same instance whatever
        // Context they pass, and getInstance returns null until with has run once.
        if(null == Instance)
        {
            Instance = new Roles(vContext);
        }
        return Instance;
    }
    public void open() {
        database = db.getWritableDatabase();
    }
    public void close() {
        db.close();
    }
    public ProgressDialog pDialog;

    public Roles() {

    }
    public Roles(Context vContext) {
        this.db = new DataBase(vContext);
        this.vContext=vContext;
    }


    // Start Model Section
    public static final String TABLE_NAME = "Roles";


    public static final String COLUMN_Code = "Code";
    public static final String COLUMN_Status = "Status";
    public static final String COLUMN_Value = "Value";



    /**
     * Code is the primary key. SQLiteDatabase.insert reports a duplicate Code by returning -1
     * rather than throwing, and insert here ignores that return value.
     */
    public static final String Craete_Table ="create table "+TABLE_NAME +
            "("+COLUMN_Code+" integer primary key,"+
            COLUMN_Status+"  integer , "+
            COLUMN_Value+"  text " +
            ");";

    /**
     * This column order fixes the indexes 0, 1 and 2 that cursorToMainList reads. Reordering this
     * array without changing that method would put values into the wrong fields.
     */
    private String[] allColumns = {
            COLUMN_Code,
            COLUMN_Status,
            COLUMN_Value};



    int Code;
    int Status;
    String Value;


    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public void insert(Roles vObject){
        ContentValues values = new ContentValues();


        values.put(COLUMN_Code, vObject.Code);
        values.put(COLUMN_Status, vObject.Status);
        values.put(COLUMN_Value, vObject.Value);


        database.insert(TABLE_NAME, null,values);
    }
    @Override
    public String toString() {
        return "Roles{" +
                "Code=" + Code +
                ", Status=" + Status +
                ", Value='" + Value + '\'' +
                '}';
    }


    /**
     * Changes only a row whose Code already matches and never inserts one. If no row has vCode,
     * nothing changes. The database is closed afterwards, so later direct-access methods need
     * open() again.
     */
    public void update(int vCode, int vStatus, String vValue ){
        ContentValues values = new ContentValues();

        values.put(COLUMN_Status, vStatus);
        values.put(COLUMN_Value, vValue);



        if (database == null || !database.isOpen()){
            open();
        }

        database.update(TABLE_NAME, values, COLUMN_Code +"="+vCode, null);

        if (database.isOpen()){
            close();
        }
    }


    /**
     * Needs an earlier open(), because this uses the database field without opening it.
     */
    public void deleteProduct(int vID){
        database.delete(TABLE_NAME, COLUMN_Code+ " = " + vID, null);
    }

    /**
     * Needs an earlier open(). Returns true when at least one row has the given Code, and closes
     * the cursor on both paths.
     */
    public Boolean IsRow(int vtProductID)
    {
        Cursor cursor= database.query(TABLE_NAME,allColumns,COLUMN_Code+" = "+vtProductID, null, null, null, null);

        if (cursor.getCount()>0){
            cursor.close();

            return true;
        }
        else {
            cursor.close();
            return false;
        }
    }


    public void Clear_Table(){
        database.execSQL("delete from "+ TABLE_NAME);
    }

    public List<Roles> getAllItems(){
        List<Roles> vReturn =new ArrayList<>();;



        Cursor cursor= database.query(Roles.TABLE_NAME,allColumns,
                null, null, null, null, null);

        // On an empty table moveToFirst finds no row and isAfterLast is already true, so the loop
        // is skipped and an empty list is returned.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()){

            vReturn.add(cursorToMainList(cursor));

            cursor.moveToNext();
        }

        cursor.close();

        return vReturn;

    }

    private Roles cursorToMainList(Cursor cursor) {
        Roles vReturn=new Roles();
        vReturn.setCode(cursor.getInt(0));
        vReturn.setStatus(cursor.getInt(1));
        vReturn.setValue(cursor.getString(2));
        return vReturn;
    }



    /**
     * Inserts the whole list between one open() and one close(). A row whose Code already exists
     * fails on its own in insert while the remaining rows are still written.
     */
    public void FillData(List<Roles> vDataList){
        open();

        for (int i = 0; i < vDataList.size() ; i++) {
            insert(vDataList.get(i));
        }
        close();
    }

    /**
     * A missing Code yields status 0. For example, GetAccessStatus(5) with no row 5 builds a
     * placeholder with Status 0 and returns 0.
     */
    public int GetAccessStatus(int vCode){
        Roles vObj;
        open();

        Cursor cursor= database.query(Roles.TABLE_NAME,allColumns,COLUMN_Code+" = "+vCode, null, null, null, null);

        cursor.moveToFirst();

        if (cursor.getCount()>0){
            vObj=cursorToMainList(cursor);
            cursor.close();
            close();

        }else {
            cursor.close();
            vObj=new Roles();
            vObj.setCode(vCode);
            vObj.setStatus(0);
            close();

        }
        return vObj.getStatus();
    }


    /**
     * When no row matches, reading from the empty cursor throws. The catch closes the cursor and
     * the database and returns "". A stored NULL Value comes back from getString as null, not "".
     */
    public String GetAccessValue(int vCode){
        Roles vObj;
        Cursor cursor = null;
        try {

            open();

            cursor= database.query(Roles.TABLE_NAME,allColumns,COLUMN_Code+" = "+vCode, null, null, null, null);

            cursor.moveToFirst();
            vObj=cursorToMainList(cursor);
            cursor.close();
            close();



            return vObj.getValue();
        } catch (Exception e) {

            if (cursor != null) {
                cursor.close();
            }
            close();
            return "";
        }

    }

}
