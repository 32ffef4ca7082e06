/*
 * Keeps a local SQLite log of recorded positions, each with a time string, a send status and a
 * result flag, and turns those rows into upload JSON, map points or display text. Instances built
 * with a Context, usually the shared one from with(), run the queries; no-argument instances are
 * row values filled by cursorToMainList. Most query methods open the writable database and close
 * the helper themselves. Update, deleteProduct and IsRow do not, so open() must come before them.
 */
package ir.lorvavio.parsian.hmodels;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.database.DataBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

public class PALocation {
	public static final String TABLE_NAME = "PALocation";
	public static final String COLUMN_ID = "ID";
	public static final String COLUMN_LatLong = "LatLong";
	public static final String COLUMN_DateTime = "FDateTime";
	public static final String COLUMN_Status = "Status";
	public static final String COLUMN_Result = "Result";
	private int count;

	// Database creation sql statement
	public static final String Craete_Table = "CREATE TABLE " + TABLE_NAME
			+ " ( " +
			COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
            COLUMN_LatLong + " TEXT," +
            COLUMN_DateTime + " TEXT," +
            COLUMN_Status + " INTEGER," +
            COLUMN_Result + " INTEGER"+
			" )";

	public ProgressDialog pDialog;
	// Database fields
	private SQLiteDatabase database;
	private DataBase db;
	Context vContext;
	/**
	 * The column order here sets the indexes cursorToMainList reads: 0 ID, 1 LatLong, 2 FDateTime,
	 * 3 Status, 4 Result.
	 */
	private String[] allColumns = { COLUMN_ID, COLUMN_LatLong, COLUMN_DateTime,
			COLUMN_Status, COLUMN_Result };

	/**
	 * Values stored in the Status column; UpdateStatusLocation writes them, and getAllItems(int)
	 * and IsLocationNotSended filter by them.
	 */
	public static final byte Status_Location_NotSended = 0;
	public static final byte Status_Location_Sended = 1;

	/**
	 * Result values. ConvertListToLatLang keeps only rows whose Result equals
	 * Result_Location_Success, and PALocation2String shows one label for 0 and the other label for
	 * any other value.
	 */
	public static final byte Result_Location_Success = 1;
	public static final byte Result_Location_UnSuccess = 0;

	public PALocation() {

	}

	public PALocation(Context context) {
		db = new DataBase(context);
		vContext = context;

	}

	/**
	 * Each call fetches the writable database into the shared field; after close(), that field
	 * refers to a closed database until open() runs again.
	 */
	public void open() {
		database = db.getWritableDatabase();

	}

	public void close() {
		db.close();
	}

	long ID;
	String LatLong;
	String FDateTime;
	int Status;
	int Result;

	public long getID() {
		return ID;
	}

    public void setID(long id) {
        this.ID = id;
    }

    public String getLatLong() {
        return LatLong;
    }

    public void setLatLong(String latLong) {
        this.LatLong = latLong;
    }

    public String getDateTime() {
        return FDateTime;
    }

    public void setDateTime(String dateTime) {
        this.FDateTime = dateTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        this.Status = status;
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int result) {
        this.Result = result;
    }

    @Override
    public String toString() {
        return "PALocation{" +
                "ID=" + ID +
                ", LatLong=" + LatLong +
                ", DateTime='" + FDateTime + '\'' +
                ", Status=" + Status +
                ", Result=" + Result +
                '}';
    }

    /**
     * Shared instance; it is null until with() is first called, so getInstance() returns null
     * before then.
     */
    public static PALocation Instance;
    public static PALocation getInstance() {

        return Instance;
    }


    /**
     * Creates the shared instance on the first call only; later calls return it unchanged and
     * ignore the Context they pass.
     */
    public static PALocation with(Context context) {
        if (Instance == null)
            Instance = new PALocation(context);

        return Instance;
    }

    /**
     * ID is not written, so SQLite assigns the next AUTOINCREMENT value; the method opens and
     * closes the database around the single insert.
     */
    public void insert(PALocation paLocation) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_LatLong, paLocation.LatLong);
        contentValues.put(COLUMN_DateTime, paLocation.FDateTime);
        contentValues.put(COLUMN_Status, paLocation.Status);
        contentValues.put(COLUMN_Result, paLocation.Result);
        open();
        database.insert(TABLE_NAME, null, contentValues);
        close();
    }

    /**
     * Does not open the database itself, so open() must have been called. The row is matched by
     * paLocation.ID, and all five columns are overwritten, with ID set to its own value.
     */
    public void Update(PALocation paLocation) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_ID, paLocation.ID);
        contentValues.put(COLUMN_LatLong, paLocation.LatLong);
        contentValues.put(COLUMN_DateTime, paLocation.FDateTime);
        contentValues.put(COLUMN_Status, paLocation.Status);
        contentValues.put(COLUMN_Result, paLocation.Result);

        database.update(TABLE_NAME, contentValues, COLUMN_ID + "=" + paLocation.ID, null);


    }

    // Updates the status of the locations of the given date, or of all locations when date is "N"
    public void UpdateStatusLocation(byte status , String date) {
        open();
        ContentValues m_data = new ContentValues();
        m_data.put(COLUMN_Status, status);

        String Qu = null;
        String[] QuArgs = null;


        // Both bounds are the same date, so the between test reduces to matching the day of
        // FDateTime. With "N", Qu and QuArgs stay null, which update treats as no filter. A null
        // date throws NullPointerException here.
        if (!date.equals("N")) {
            Qu = " " +
                    "date(" + COLUMN_DateTime + ") between date(?) and date(?) ";
            QuArgs = new String[] { date, date };
        }


        database.update(TABLE_NAME, m_data, Qu, QuArgs);
        close();

    }

    // Deletes a given location
    public void deleteProduct(int oID) {

        database.delete(TABLE_NAME, COLUMN_ID + " = " + oID, null);

    }

    // Checks if Row Is Exist
    public Boolean IsRow(int id) {
        // Needs a prior open(). The cursor is closed on both branches, and the helper is left
        // open.
        Boolean rBool = false;
        Cursor cursor = database.query(TABLE_NAME, allColumns, COLUMN_ID + " = " + id,
                null, null, null, null);
        if (cursor.getCount() > 0) {
            rBool = true;
            cursor.close();
        } else
            cursor.close();

        return rBool;
    }

    // Checks if any location has the given status
    public Boolean IsLocationNotSended(byte statuslocation) {
        // Opens and closes the database itself. For example, passing Status_Location_NotSended
        // returns true when at least one row still has status 0.
        open();
        Boolean rBool = false;
        Cursor cursor = database.query(TABLE_NAME, allColumns,
                COLUMN_Status + " = " + statuslocation,
                null, null, null, null);
        if (cursor.getCount() > 0) {
            rBool = true;

            cursor.close();
            close();
        } else {
            cursor.close();
            close();
        }

        return rBool;
    }

    // check if row exist in table
    public Boolean IsCodeRow(int id) {
        // Does the same check as IsRow but opens and closes the database itself. On any exception
        // it closes the helper, builds a MyToast message and returns false, as if the row were
        // absent.
        try {
            open();
            Boolean rBool = false;
            Cursor cursor = database.query(TABLE_NAME, allColumns,
                    COLUMN_ID + " = " + id, null, null, null, null);
            if (cursor.getCount() > 0) {
                rBool = true;

            }

            cursor.close();
            close();

            return rBool;
        } catch (Exception ex) {
            close();
            MyToast.makeText(vContext,
                    "نیاز به ورود مجدد به برنامه دارید", MyToast.LENGTH_SHORT)
                    ;
            return false;
        }
    }

    public void Clear_Table() {
        open();
        this.database.execSQL("delete from " + TABLE_NAME);
        close();
    }

    /**
     * Deletes the single row whose ID equals TypeID.
     */
    public void Clear_Table(int TypeID) {
        open();
        this.database.execSQL("delete from " + TABLE_NAME + " where "
                + COLUMN_ID + "=" + TypeID);
        close();
    }

    /**
     * Returns rows with the given Status in no guaranteed order, since the query has no ORDER BY;
     * an empty table gives an empty list.
     */
    public List<PALocation> getAllItems(int status) {
        List<PALocation> categories = new ArrayList<PALocation>();
        open();
        Cursor cursor = database.query(TABLE_NAME, allColumns, COLUMN_Status + "=" + status,
                null, null, null, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
        	PALocation category = cursorToMainList(cursor);
            categories.add(category);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        close();
        return categories;
    }

    public List<PALocation> getAllItemsForWebService(int status) {
        List<PALocation> categories = new ArrayList<PALocation>();
        open();

        Cursor cursor = database.query(TABLE_NAME, allColumns, COLUMN_Status + "=" + status,
                null, null, null, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
        	PALocation category = cursorToMainList(cursor);
            categories.add(category);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        close();

        return categories;
    }

    /**
     * Builds a JSON array with one object per location. Each object carries the same vCode as
     * VisitorID and leaves out ID and Status. An empty list gives "[]", and a failure while
     * building gives an empty string.
     */
    public static String PALocationToJSonString(List<PALocation> customerLocation,int vCode) {
        String mJSON = "";
        try {

            JSONArray jArray = new JSONArray();

            for (int i = 0; i < customerLocation.size(); i++) {

                JSONObject customerCV = new JSONObject();

                customerCV.put("VisitorID", vCode);
                customerCV.put("FDateTime", customerLocation.get(i).getDateTime());
                customerCV.put("LatLong", customerLocation.get(i).getLatLong());
                customerCV.put("Result", customerLocation.get(i).getResult());

                jArray.put(customerCV);
            }

            mJSON = jArray.toString();

        } catch (Exception ex) {

            ex.printStackTrace();
        }

        return mJSON;
    }

    /**
     * Keeps the list order and skips unsuccessful rows: results 1, 0, 1 give two points, from the
     * first and third rows. Each LatLong string is parsed by JLocation.JLocationString2LatLong.
     */
    public static List<GeoPoint> ConvertListToLatLang (List<PALocation> paLocationList) {
        List<GeoPoint> latLongList = new ArrayList<GeoPoint>();

        for (int i = 0; i < paLocationList.size(); i++) {

                if (paLocationList.get(i).getResult() == Result_Location_Success)
                    latLongList.add(JLocation.JLocationString2LatLong(paLocationList.get(i).getLatLong()));
        }


        return latLongList;
    }

    /**
     * Both bound arguments are the same date, so a row matches when the day part of FDateTime
     * equals that day. Values that SQLite's date() cannot parse give NULL and never match.
     */
    public List<PALocation> getAllItems(String date) {
        List<PALocation> categories = new ArrayList<PALocation>();
        open();
        Cursor cursor = database.query(TABLE_NAME, allColumns, " " +
                "date(" + COLUMN_DateTime + ") between date(?) and date(?) ",
                new String[] { String.valueOf(date), String.valueOf(date) }, null, null, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
        	PALocation category = cursorToMainList(cursor);
            categories.add(category);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        close();
        return categories;
    }

    public PALocation getItemByCatCode(int CatID, int Code) {
    	PALocation Mline = new PALocation();
        open();
        Cursor cursor = database.query(TABLE_NAME, allColumns, "Category=" + CatID + " and Code=" + Code,
                null, null, null, null);
        cursor.moveToFirst();
        Mline = cursorToMainList(cursor);
        cursor.moveToNext();
        // Make sure to close the cursor
        cursor.close();
        close();
        return Mline;
    }



    /**
     * Reads by position, so it relies on columns arriving in the allColumns order. The select * in
     * getLastLocation yields the same order because the table was created with the same column
     * sequence.
     */
    private PALocation cursorToMainList(Cursor cursor) {
    	PALocation tableAddress = new PALocation();

        tableAddress.setID(cursor.getLong(0));
        tableAddress.setLatLong(cursor.getString(1));
        tableAddress.setDateTime(cursor.getString(2));
        tableAddress.setStatus(cursor.getInt(3));
        tableAddress.setResult(cursor.getInt(4));

        return tableAddress;
    }

    // Returns the most recently stored location, or null when there is none
    public PALocation getLastLocation() {

        this.open();
        // AUTOINCREMENT IDs only grow, so the highest ID belongs to the row inserted last; LIMIT 1
        // keeps just that row.
        Cursor cur = database.rawQuery("select  * " +

                "  from " + TABLE_NAME + " order by " + COLUMN_ID + " desc LIMIT 1", null);
        cur.moveToFirst();

        PALocation paLocation = null;

        int mRes = cur.getCount();
        if (mRes > 0) {
            paLocation = cursorToMainList(cur);
        }
        // Closing database connection
        cur.close();
        this.close();


        return paLocation;
    }

    /**
     * Builds multi-line display text. Status 0 selects the first label and any other value the
     * second, and Result is handled the same way; for example, status 1 with result 0 shows the
     * second status label and the first result label.
     */
    public static String PALocation2String(PALocation paLocation) {
        String message = "";
        message += "زمان:" + paLocation.getDateTime() + "\n";
        message += "وضعیت:" + (paLocation.getStatus() == 0 ? " ارسال نشده " : " ارسال شده ") + "\n";
        message += "نتیجه:" + (paLocation.getResult() == 0 ? " ناموفق " : " موفق ") + "\n";
        message += "سایر:" + paLocation.getLatLong() + "\n";
        message += "ID:" + paLocation.getID() + "\n";
        return message;
    }

    /**
     * count(*) always returns exactly one row, so the branch is taken and mRes holds the number of
     * rows on that day, or 0 when none match.
     */
    public long getCount(String date) {

        this.open();
        String qu  = "select count(*) from " + TABLE_NAME + " where  " +
                " date(" + COLUMN_DateTime
                + ") between date(?) and date(?) ";

        Cursor cur = database.rawQuery(qu , new String[] { String.valueOf(date), String.valueOf(date) });

        long  mRes = 0;
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            mRes = cur.getLong(0);
        }
        // Closing database connection
        cur.close();
        this.close();
        return mRes;
    }

}
