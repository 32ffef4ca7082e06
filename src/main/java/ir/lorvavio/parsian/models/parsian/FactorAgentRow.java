/*
 * Holds one row of the FactorAgentRows table and also acts as the data-access object for that
 * table when built with a Context. With(context) or the Context constructor creates a DataBase
 * helper. Each query method opens a writable handle, runs its statement, turns rows into new plain
 * instances through cursorToItem, then closes the handle, so callers never call open or close
 * themselves. Instances made with the other two constructors carry data only, for addSetting and
 * updateSetting to write. getFactorAgentsRowByFactorType picks active rows of one factor type
 * whose comma-separated product list holds a given good id.
 */
package ir.lorvavio.parsian.models.parsian;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import ir.lorvavio.parsian.database.DataBase;

import java.util.ArrayList;
import java.util.List;

public class FactorAgentRow {

    public static final int  Increaser=1;
    public static final int  Reducer=2;


    /**
     * The three codes that getCodeTitle recognises; any other short value gets its fallback label.
     */
    public static final   int CodeOnlyZarib=101;
    public static final   int CodeOnlyConst=102;
    public static final   int CodeZaribConst=103;



    public static final String TABLE_NAME = "FactorAgentRows";
    private static final String COLUMN_ID = "Id";
    private static final String COLUMN_NAME = "Name";
    private static final String COLUMN_FACTORTYPE = "FactorType";
    private static final String COLUMN_ZARIB = "Zarib";
    private static final String COLUMN_CONSTVAL = "ConstVal";
    private static final String COLUMN_Status = "Status";
    /**
     * This column name must keep the same spelling as in Craete_Table, since the projection, the
     * LIKE query and every insert and update go through this constant.
     */
    private static final String  COLUMN_CONTAINPRODUCTS="ContsainProducts";
    private static final String  COLUMN_AgentType="AgentType";
    private static final String  COLUMN_AgentCode="AgentCode";

    private int Id;
    private String Name;
    private short FactorType;
    private double Zarib;
    private double ConstVal;
    /**
     * Comma-separated good ids with no spaces, e.g. "3,5,9", as the LIKE patterns in
     * getFactorAgentsRowByFactorType expect.
     */
    private String ContainProducts;
    private short AgentType;
    /**
     * Boxed; stored as an INTEGER column and read back as true when the stored value is greater
     * than zero.
     */
    private Boolean Status;
    private short AgentCode;



    /**
     * The column order here differs from allColumns, which is harmless because cursorToItem looks
     * every column up by name.
     */
    public static final String Craete_Table="CREATE TABLE FactorAgentRows (Id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, AgentCode INTEGER, FactorType INTEGER, AgentType INTEGER, Zarib REAL, ConstVal REAL, ContsainProducts TEXT, Status INTEGER);";


    public static FactorAgentRow Instance;
    public ProgressDialog pDialog;

    /**
     * Projection for getAllFactorAgentRow; it must include every column cursorToItem reads, or
     * getColumnIndex returns -1 and that read fails.
     */
    private String[] allColumns = { COLUMN_ID,COLUMN_NAME,COLUMN_FACTORTYPE, COLUMN_ZARIB, COLUMN_CONSTVAL,
    COLUMN_CONTAINPRODUCTS,COLUMN_Status,COLUMN_AgentType,COLUMN_AgentCode };

    /**
     * Used by cursorToItem to build result rows; dataBase stays null, so such an instance cannot
     * run queries.
     */
    public FactorAgentRow(){

    }

    /**
     * Set only by the Context constructor; every method that calls open() needs an instance made
     * through With or that constructor.
     */
    private DataBase dataBase;
    Context vContext;

    /**
     * Assigned by open() and closed by close(); each query method pairs the two, so the handle
     * lives for one call only.
     */
    private SQLiteDatabase db;


    /**
     * Builds a row in memory to pass to addSetting or updateSetting; id is ignored on insert and
     * selects the row on update.
     */
    public FactorAgentRow(int id, String name, short factorType,double zarib, double constVal, String containProducts,Boolean Status,short AgentType,short AgentCode) {
        Id = id;
        Name = name;
        FactorType=factorType;
        Zarib=zarib;
        ConstVal=constVal;
        ContainProducts=containProducts;
        this.Status=Status;
        this.AgentType=AgentType;
        this.AgentCode=AgentCode;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public short getFactorType() {
        return FactorType;
    }

    public void setFactorType(short factorType) {
        FactorType = factorType;
    }

    public double getZarib() {
        return Zarib;
    }

    public void setZarib(double zarib) {
        Zarib = zarib;
    }

    public double getConstVal() {
        return ConstVal;
    }

    public void setConstVal(double constVal) {
        ConstVal = constVal;
    }

    public String getContainProducts() {
        return ContainProducts;
    }

    public void setContainProducts(String containProducts) {
        ContainProducts = containProducts;
    }

    public short getAgentType() {
        return AgentType;
    }

    public void setAgentType(short agentType) {
        AgentType = agentType;
    }

    public Boolean getStatus() {
        return Status;
    }

    public void setStatus(Boolean status) {
        Status = status;
    }

    public short getAgentCode() {
        return AgentCode;
    }

    public void setAgentCode(short agentCode) {
        this.AgentCode = agentCode;
    }

    @Override
    public String toString() {
        // Used in the insert-failure log; it leaves out status, agent type and agent code, and
        // labels the text "Settings".
        return "Settings{" +
                "id=" + Id +
                ", name='" + Name + '\'' +
                ", factorType='"+FactorType+'\''+
                ", Zarib="+Zarib+
                ", ConstVal="+ConstVal+
                ", ContainProducts='"+ContainProducts+'\''+
                '}';
    }

    public FactorAgentRow(Context context)
    {
        this.dataBase = new DataBase(context);
        vContext = context;
    }

    /**
     * Each call makes a new instance with its own DataBase helper.
     */
    public static FactorAgentRow With(Context cxt){
        return new FactorAgentRow(cxt);

    }


    public void open() {
        db = dataBase.getWritableDatabase();
    }

    /**
     * Needs open() to have run first, or db is still null.
     */
    public void close() {
        db.close();
    }


    /**
     * Returns every row, active or not; an empty table gives an empty list, not null.
     */
    public List<FactorAgentRow> getAllFactorAgentRow() {
        List<FactorAgentRow> objects = new ArrayList<>();
        this.open();
        Cursor cursor = db.query(TABLE_NAME,allColumns,null,null,null,null,null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            FactorAgentRow item = cursorToItem(cursor);
            objects.add(item);
            cursor.moveToNext();
        }
        cursor.close();
        this.close();
        return  objects;
    }



    /**
     * Both ids are numbers concatenated into the SQL. The four clauses match the id in the middle,
     * at the start, at the end, or as the whole list: for GoodID 5, "3,5,9", "5,9", "3,5" and "5"
     * match, while "15,3" does not, because each pattern is bounded by commas. Only Status=1 rows
     * are returned; addSetting and updateSetting store true as 1.
     */
    public List<FactorAgentRow> getFactorAgentsRowByFactorType(int FactorType,long GoodID) {
        List<FactorAgentRow> objects = new ArrayList<>();
        this.open();
        String  sql="SELECT * FROM "+TABLE_NAME+"  WHERE Status=1 and FactorType="+FactorType+" and ("+COLUMN_CONTAINPRODUCTS+"  LIKE '%,"+GoodID+",%' OR "+COLUMN_CONTAINPRODUCTS+" LIKE '"+GoodID+",%' OR "+ COLUMN_CONTAINPRODUCTS+" LIKE '%,"+GoodID+"' OR "+COLUMN_CONTAINPRODUCTS+"="+GoodID+")";
        Cursor cursor = db.rawQuery(sql,null);

        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop body
        // never runs.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            FactorAgentRow item = cursorToItem(cursor);
            objects.add(item);
            cursor.moveToNext();
        }
        cursor.close();
        this.close();
        return  objects;
    }


    /**
     * Looks columns up by name, so it works with both the fixed projection and SELECT *.
     */
    private FactorAgentRow cursorToItem(Cursor cursor){
        FactorAgentRow item=new FactorAgentRow();
        item.setId(cursor.getInt(cursor.getColumnIndex(COLUMN_ID)));
        item.setName(cursor.getString(cursor.getColumnIndex(COLUMN_NAME)));
        item.setFactorType(cursor.getShort(cursor.getColumnIndex(COLUMN_FACTORTYPE)));
        item.setAgentType(cursor.getShort(cursor.getColumnIndex(COLUMN_AgentType)));
        item.setZarib(cursor.getDouble(cursor.getColumnIndex(COLUMN_ZARIB)));
        item.setConstVal(cursor.getDouble(cursor.getColumnIndex(COLUMN_CONSTVAL)));
        item.setContainProducts(cursor.getString(cursor.getColumnIndex(COLUMN_CONTAINPRODUCTS)));
        item.setStatus(cursor.getShort(cursor.getColumnIndex(COLUMN_Status))>0) ;
        item.setAgentCode(cursor.getShort(cursor.getColumnIndex(COLUMN_AgentCode)));
        return item;
    }

    /**
     * SQLite column names are case-insensitive, so "id" matches the Id column; returns null when
     * no row has that id.
     */
    public FactorAgentRow getRowById(int id) {
        this.open();
        Cursor cursor = db.rawQuery( "SELECT * FROM "+TABLE_NAME+" where id=?",
                new String[]{String.valueOf(id)});
        FactorAgentRow item;
        if (cursor.moveToFirst()) {
            item = cursorToItem(cursor);
        }
        else {
            item=null;
        }
        cursor.close();
        this.close();
        return item;
    }



    /**
     * Id is not put, so AUTOINCREMENT assigns a new one; returns that row id, or -1 after logging
     * the failure.
     */
    public long addSetting(FactorAgentRow item) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, item.getName());
        values.put(COLUMN_FACTORTYPE, item.getFactorType());
        values.put(COLUMN_ZARIB, item.getZarib());
        values.put(COLUMN_CONSTVAL, item.getConstVal());
        values.put(COLUMN_CONTAINPRODUCTS, item.getContainProducts());
        values.put(COLUMN_Status, item.getStatus());
        values.put(COLUMN_AgentType, item.getAgentType());
        values.put(COLUMN_AgentCode, item.getAgentCode());

        this.open();
        long id = db.insert(TABLE_NAME, null, values);
        if (id == -1) {
            Log.e("DatabaseHelper", "Insertion failed for: "+ item.toString());
        }
        this.close();
        return id;
    }

    /**
     * Overwrites all eight data columns of the row whose Id equals item.getId(); returns the
     * number of rows changed, 0 when no such id exists.
     */
    public int updateSetting(FactorAgentRow item) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, item.getName());
        values.put(COLUMN_FACTORTYPE, item.getFactorType());
        values.put(COLUMN_ZARIB, item.getZarib());
        values.put(COLUMN_CONSTVAL, item.getConstVal());
        values.put(COLUMN_CONTAINPRODUCTS, item.getContainProducts());
        values.put(COLUMN_Status, item.getStatus());
        values.put(COLUMN_AgentType, item.getAgentType());
        values.put(COLUMN_AgentCode, item.getAgentCode());

        this.open();
        // updating row
        int i = db.update(TABLE_NAME, values, "id=?",
                new String[]{String.valueOf(item.getId())});
        this.close();
        return i;
    }

    /**
     * Returns the number of rows removed, 0 when the id is absent.
     */
    public int deleteSetting(int id) {
        this.open();
        int i = db.delete(TABLE_NAME, "id=?",
                new String[]{String.valueOf(id)});
        this.close();
        return i;
    }



    /**
     * Returns a fixed Persian label for each of the three Code constants and a fallback label for
     * any other value.
     */
    public static String getCodeTitle(short code)
    {
        if(code==CodeOnlyZarib)
            return "فقط ضریب";
        if(code==CodeOnlyConst)
            return "فقط ثابت";
        if(code==CodeZaribConst)
            return "ضریب و ثابت";

        return "نامشخص";
    }



}
