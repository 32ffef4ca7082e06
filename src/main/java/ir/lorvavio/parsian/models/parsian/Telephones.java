/*
 * Keeps contact rows (name, phone numbers, address, free text, coordinates and three code strings,
 * keyed by a Kol/Moeen/Tafsili code triple) in an SQLite table, and the same class serves as both
 * the row model and its data-access object. The shared instance from with(Context) holds the
 * DataBase helper and the context. IsRow, Clear_Table, UpdateLatLang, getcount and the list
 * queries use the SQLiteDatabase set by open(), so the caller must open first. The single-row
 * lookups open and close around themselves. FillData decompresses and parses a JSON array off the
 * UI thread, replaces the whole table in one transaction and shows progress before notifying a
 * delegate.
 */
package ir.lorvavio.parsian.models.parsian;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;

import ir.lorvavio.parsian.Interfaces.DeletageInsertDataBaseFinish;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.database.DataBase;
import ir.lorvavio.parsian.operation.Compressing;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Telephones {

	public static final String TABLE_NAME = "Telephone";
	public static final String COLUMN_ID = "Code";
	public static final String COLUMN_KolCode = "KolCode";
	public static final String COLUMN_MoeenCode = "MoeenCode";
	public static final String COLUMN_TafsiliCode = "TafsiliCode";
	public static final String COLUMN_CName = "CName";
	public static final String COLUMN_Tel = "Tel";
	public static final String COLUMN_Mobile = "Mobile";
	public static final String COLUMN_Address = "Address";
	public static final String COLUMN_Other = "Other";
	public static final String COLUMN_GeoLat = "GeoLat";
	public static final String COLUMN_GeoLang = "GeoLang";
	public static final String COLUMN_CodeEco = "CodeEco";
	public static final String COLUMN_CodeNat = "CodeNat";
	public static final String COLUMN_CodePost = "CodePost";

	/**
	 * The order here fixes the cursor indexes read in cursorToTelephones (0 is Code, 13 is
	 * CodePost), so reordering or inserting a column shifts every field that method reads.
	 */
	private String[] allColumns = { COLUMN_ID, COLUMN_KolCode, COLUMN_MoeenCode, COLUMN_TafsiliCode, COLUMN_CName,
			COLUMN_Tel, COLUMN_Mobile, COLUMN_Address, COLUMN_Other, COLUMN_GeoLat, COLUMN_GeoLang, COLUMN_CodeEco,
			COLUMN_CodeNat, COLUMN_CodePost };

	/**
	 * Set by the first with() call and then reused, so later calls with another Context still get
	 * the instance holding the first one.
	 */
	public static Telephones Instance;
	/**
	 * Code is the only key; the three code columns have no unique constraint, so one triple can
	 * match several rows and the triple lookups take the first.
	 */
	public static final String Craete_Table = "create table " + TABLE_NAME + "("
			+ COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ COLUMN_KolCode + " integer  ," + COLUMN_MoeenCode
			+ "  integer , " + COLUMN_TafsiliCode + "  integer , "
			+ COLUMN_CName + "  text , " + COLUMN_Tel + "  text , "
			+ COLUMN_Mobile + "  text , " + COLUMN_Address + "  text , "
			+ COLUMN_Other + "  text , " + COLUMN_GeoLat + "  real , "
			+ COLUMN_GeoLang + "  real , "
			+ COLUMN_CodeEco + "  text , "
			+ COLUMN_CodeNat + "  text , "
			+ COLUMN_CodePost + "  text "
			+ " );";
	int ID,KolCode,MoeenCode,TafsiliCode;
	String CName,Tel,Mobile,Address,Other;
	double GeoLat,GeoLang;
	String  CodeEco,CodeNat,CodePost;
	private DataBase db;
	private SQLiteDatabase database;
	Context vContext;
	public ProgressDialog pDialog;

	/**
	 * Builds a plain row value with empty-string defaults (CName stays null) and no DataBase, so
	 * the database methods need an instance made through the Context constructor.
	 */
	public Telephones() {
		Tel = "";
		Mobile = "";
		Address = "";
		Other = "";
		GeoLat = 0.0;
		GeoLang = 0.0;
		CodeEco = "";
		CodeNat = "";
		CodePost = "";
	}

	public Telephones(Context context) {
		db = new DataBase(context);
		vContext = context;
	}

	public static Telephones with(Context context) {
		if (Instance == null)
			Instance = new Telephones(context);
		return Instance;
	}

	public static Telephones getInstance() {
		return Instance;
	}

	/**
	 * Must run before any method that reads the database field directly; the single-row
	 * getTelephones overloads call close() on return, so a caller who still needs the connection
	 * must call open() again.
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

	public String getCName() {
		return CName;
	}

	public void setCName(String CName) {
		this.CName = CName;
	}

	public String getTel() {
		return Tel;
	}

	public void setTel(String tel) {
		Tel = tel;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getOther() {
		return Other;
	}

	public void setOther(String other) {
		Other = other;
	}

	public double getGeoLat() {
		return GeoLat;
	}

	public void setGeoLat(double geoLat) {

		GeoLat = geoLat;
	}

	public double getGeoLang() {
		return GeoLang;
	}

	public void setGeoLang(double geoLang) {
		GeoLang = geoLang;
	}
	/**
	 * Falls back to an empty string when the field is null, e.g. when the row was read from a NULL
	 * column.
	 */
	public String getCodeEco() {
		return Objects.requireNonNullElse(CodeEco, "");
	}

	public void setCodeEco(String codeEco) {
		CodeEco = codeEco;
	}

	public String getCodeNat() {
		return Objects.requireNonNullElse(CodeNat, "");
	}

	public void setCodeNat(String codeNat) {
		CodeNat = codeNat;
	}

	public String getCodePost() {
		return Objects.requireNonNullElse(CodePost, "");
	}

	public void setCodePost(String codePost) {
		CodePost = codePost;
	}

	/**
	 * Binds in the same order as the 13 placeholders of the statement compiled in doInBackground
	 * (KolCode first, CodePost last). The integer codes go through bindDouble and land in
	 * integer-affinity columns. clearBindings lets the same statement be reused for the next row.
	 */
	public void insert(Telephones model, SQLiteStatement stmt) {
		stmt.bindDouble(1, model.KolCode);
		stmt.bindDouble(2, model.MoeenCode);
		stmt.bindDouble(3, model.TafsiliCode);
		stmt.bindString(4, model.CName);
		stmt.bindString(5, model.Tel);
		stmt.bindString(6, model.Mobile);
		stmt.bindString(7, model.Address);
		stmt.bindString(8, model.Other);
		stmt.bindDouble(9, model.GeoLat);
		stmt.bindDouble(10, model.GeoLang);
		stmt.bindString(11, model.CodeEco);
		stmt.bindString(12, model.CodeNat);
		stmt.bindString(13, model.CodePost);
		stmt.execute();
		stmt.clearBindings();
	}

	/**
	 * Counts rows whose Code equals id and closes the cursor on both return paths.
	 */
	public Boolean IsRow(long id) {
		String where =  COLUMN_ID + " = " + id ;
		Cursor cursor = database.query(TABLE_NAME, allColumns, where, null,
				null, null, null);

		if (cursor.getCount() > 0) {
			cursor.close();
			return true;
		}

		cursor.close();
		return false;
	}

	/**
	 * Removes every row; when called from FillData it runs inside that transaction, so a failed
	 * import rolls it back.
	 */
	public void Clear_Table() {
		database.execSQL("delete from " + TABLE_NAME);
	}

	/**
	 * Updates every row matching the triple; if none match, nothing changes and no error is
	 * raised.
	 */
	public void UpdateLatLang(int KolCode, int MoeenCode, int TafsiliCode, double GeoLat, double GeoLang) {
		ContentValues newValues = new ContentValues();
		newValues.put(COLUMN_GeoLat, GeoLat);
		newValues.put(COLUMN_GeoLang, GeoLang);

		String where = COLUMN_KolCode + " = " + KolCode + " and " +
				COLUMN_MoeenCode + " = " + MoeenCode + " and " +
				COLUMN_TafsiliCode + " = " + TafsiliCode;

		database.update(TABLE_NAME, newValues, where, null);
	}

	/**
	 * Both terms must match, each in any one of the four text columns. Example: saerch "Ali" with
	 * searchTEL "" keeps rows containing Ali anywhere, because "%%" matches any non-null value. A
	 * null term becomes the literal "%null%".
	 */
	public List<Telephones> getAllTelephones(String saerch, String searchTEL, int moeencode) {
		List<Telephones> allcomment = new ArrayList<>();
		// search terms are passed as bound arguments
		String likeSearch = "%" + saerch + "%";
		String likeTel = "%" + searchTEL + "%";
		String where = "(" + COLUMN_CName + " like ? or "
				+ COLUMN_Tel + " like ? or "
				+ COLUMN_Address + " like ? or "
				+ COLUMN_Mobile + " like ?) and (" +
				COLUMN_CName + " like ? or "+
				COLUMN_Mobile + " like ? or "+
				COLUMN_Tel + " like ? or "+
				COLUMN_Address + " like ?)" ;
		String[] args = { likeSearch, likeSearch, likeSearch, likeSearch, likeTel, likeTel, likeTel, likeTel };

		// A moeencode of -1 or lower leaves the Moeen filter off.
		if(moeencode > -1)
			where = where +  " and " + COLUMN_MoeenCode + "=" + moeencode;
		Cursor cursor = database.query(TABLE_NAME, allColumns, where, args,
				null, null, null);

		// On an empty result moveToFirst leaves the cursor after the last row, so the loop is
		// skipped and an empty list is returned.
		cursor.moveToFirst();
		Telephones comment;
		while (!cursor.isAfterLast()) {
			comment = cursorToTelephones(cursor);
			allcomment.add(comment);
			cursor.moveToNext();
		}
		cursor.close();
		return allcomment;
	}

	public List<Telephones> getAllTelephones() {
		List<Telephones> allcomment = new ArrayList<Telephones>();

		Cursor cursor = database.query(TABLE_NAME, allColumns, null, null, null,
				null, null);
		cursor.moveToFirst();
		Telephones comment;
		while (!cursor.isAfterLast()) {
			comment = cursorToTelephones(cursor);
			allcomment.add(comment);
			cursor.moveToNext();
		}
		cursor.close();
		return allcomment;
	}

	public List<Telephones> getAllTelephones(int moeencode) {
		List<Telephones> allcomment = new ArrayList<Telephones>();

		Cursor cursor = database.query(TABLE_NAME, allColumns,
				COLUMN_MoeenCode + "=" + moeencode, null, null,
				null, null);
		cursor.moveToFirst();
		Telephones comment;
		while (!cursor.isAfterLast()) {
			comment = cursorToTelephones(cursor);
			allcomment.add(comment);
			cursor.moveToNext();
		}
		cursor.close();
		return allcomment;
	}

	/**
	 * The code string is split by Hesab.HCodeSplit into three ints used as Kol, Moeen and Tafsili.
	 * Unlike the int overloads, a miss returns a fresh empty Telephones instead of null.
	 */
	public Telephones getTelephones(String code) {
		Telephones model = null;
		int[] code_split = Hesab.HCodeSplit(code);
		String[] args = { String.valueOf(code_split[0]), String.valueOf(code_split[1]), String.valueOf(code_split[2]) };

		open();
		Cursor cursor = database.query(TABLE_NAME, allColumns, COLUMN_KolCode + "=? and " + COLUMN_MoeenCode + "=? and "
				+ COLUMN_TafsiliCode + "=?", args, null, null, null);

		if (cursor.getCount() > 0) {
			cursor.moveToFirst();
			model = cursorToTelephones(cursor);
		}
		cursor.close();
		close();

		if (model != null) {
			return model;
		}else
			return new Telephones();
	}

	/**
	 * Builds every row only to count them, so the cost grows with the table; the result equals the
	 * row count.
	 */
	public int getcount() {
		List<Telephones> allcomment = new ArrayList<Telephones>();
		Cursor cursor = database.query(TABLE_NAME, allColumns, null, null, null,
				null, null);
		cursor.moveToFirst();
		Telephones comment;
		while (!cursor.isAfterLast()) {
			comment = cursorToTelephones(cursor);
			allcomment.add(comment);
			cursor.moveToNext();
		}
		cursor.close();
		return allcomment.size() ;
	}
	/**
	 * Returns null when no row matches the triple, and the first row when several do.
	 */
	public Telephones getTelephones(int KolCode, int MoeenCode, int TafsiliCode) {

		Telephones model = null;
		String[] args = { String.valueOf(KolCode), String.valueOf(MoeenCode), String.valueOf(TafsiliCode) };

		open();
		Cursor cursor = database.query(TABLE_NAME, allColumns, COLUMN_KolCode + "=? and " + COLUMN_MoeenCode + "=? and "
				+ COLUMN_TafsiliCode + "=?", args, null, null, null);
		cursor.moveToFirst();
		if (cursor.getCount() > 0)
			model = cursorToTelephones(cursor);
		cursor.close();
		close();
		return model;
	}

	/**
	 * Looks up by the Code primary key and returns null when it is absent.
	 */
	public Telephones getTelephones(int id) {

		Telephones model = null;
		String[] args = { String.valueOf(id)};

		open();
		Cursor cursor = database.query(TABLE_NAME, allColumns, COLUMN_ID + "=?"
				, args, null, null, null);
		cursor.moveToFirst();
		if (cursor.getCount() > 0)
			model = cursorToTelephones(cursor);
		cursor.close();
		close();
		return model;
	}

	/**
	 * Reads by position, so it relies on the query projecting allColumns in its declared order.
	 */
	private Telephones cursorToTelephones(Cursor cursor) {

		Telephones model = new Telephones();
		model.setID(cursor.getInt(0));
		model.setKolCode(cursor.getInt(1));
		model.setMoeenCode(cursor.getInt(2));
		model.setTafsiliCode(cursor.getInt(3));
		model.setCName(cursor.getString(4));
		model.setTel(cursor.getString(5));
		model.setMobile(cursor.getString(6));
		model.setAddress(cursor.getString(7));
		model.setOther(cursor.getString(8));
		model.setGeoLat(cursor.getDouble(9));
		model.setGeoLang(cursor.getDouble(10));
		model.setCodeEco(cursor.getString(11));
		model.setCodeNat(cursor.getString(12));
		model.setCodePost(cursor.getString(13));

		return model;
	}

	/**
	 * Starts the import asynchronously and returns at once. AsyncTask needs execute on the UI
	 * thread, and the dialog needs this instance's vContext.
	 */
	public void FillData(DeletageInsertDataBaseFinish Delegate,String Data) {
		Telephones.FillData fill = new Telephones.FillData(Delegate);
		fill.execute(Data);

	}

	@Override
	public String toString() {
		return "Telephones{" +
				"ID=" + ID +
				", KolCode=" + KolCode +
				", MoeenCode=" + MoeenCode +
				", TafsiliCode=" + TafsiliCode +
				", CName='" + CName + '\'' +
				", Tel='" + Tel + '\'' +
				", Mobile='" + Mobile + '\'' +
				", Address='" + Address + '\'' +
				", Other='" + Other + '\'' +
				", GeoLat=" + GeoLat +
				", GeoLang=" + GeoLang +
				", CodeEco='" + CodeEco + '\'' +
				", CodeNat='" + CodeNat + '\'' +
				", CodePost='" + CodePost + '\'' +
				'}';
	}

	/**
	 * Works through the outer instance's database, pDialog and vContext rather than holding its
	 * own copies.
	 */
	class FillData extends AsyncTask<String, Integer, Integer> {
		DeletageInsertDataBaseFinish Delegate;
		public FillData(DeletageInsertDataBaseFinish delegate) {
			Delegate = delegate;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// A horizontal, non-cancelable dialog whose 0–100 value is driven by onProgressUpdate.
			pDialog = new ProgressDialog(vContext, R.style.CustomDialogTheme2);
			pDialog.setMessage(vContext.getString(R.string.msg_inserting) + "  " + vContext.getString(R.string.txt_telephone));
			pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Integer doInBackground(String... params) {
			try {
				// Any decompression or parsing failure jumps to the outer catch before the
				// database is opened.
				JSONArray array = new JSONArray(Compressing.decompress(params[0]));
				final int len = array.length();
				open();

				// The delete and all inserts share one transaction, so if any row throws, the old
				// table contents survive after endTransaction without a success mark.
				database.beginTransaction();
				Clear_Table();
				SQLiteStatement stmt = database.compileStatement("insert into " + TABLE_NAME + " (KolCode,MoeenCode,TafsiliCode,CName,Tel,Mobile,Address,Other,GeoLat,GeoLang,CodeEco,CodeNat,CodePost) values(?,?,?,?,?,?,?,?,?,?,?,?,?)");

				for (int i = 0; i < len; i++) {
					JSONObject obj = array.getJSONObject(i);

					Telephones telephones = new Telephones();
					// These keys are required: a missing one throws, aborts the loop and rolls
					// back the whole import.
					telephones.KolCode = obj.getInt("KolCode");
					telephones.MoeenCode = obj.getInt("MoeenCode");
					telephones.TafsiliCode = obj.getInt("TafsiliCode");
					telephones.CName = obj.getString("CName");
					telephones.Tel = obj.getString("Tel");
					telephones.Mobile =obj.getString("Mobile");
					telephones.Address =obj.getString("Address");
					telephones.Other = obj.getString("Other");
					try {
						// LatLang holds a nested JSON string; if it is missing or malformed, both
						// coordinates fall back to 0.0.
						JSONObject cordinate = new JSONObject(obj.getString("LatLang"));
						telephones.setGeoLat(cordinate.getDouble("Lat"));
						telephones.setGeoLang(cordinate.getDouble("Lang"));
					}catch (Exception e){
						telephones.setGeoLat(0.0);
						telephones.setGeoLang(0.0);
					}
					// The three codes are set together, so if CodeEco is present but CodeNat is
					// missing, all three end up empty.
					try {
						telephones.setCodeEco(obj.getString("CodeEco"));
						telephones.setCodeNat(obj.getString("CodeNat"));
						telephones.setCodePost(obj.getString("CodePost"));
					}catch (Exception e){
						telephones.setCodeEco("");
						telephones.setCodeNat("");
						telephones.setCodePost("");
					}


					insert(telephones, stmt);
					// Percent of rows done, e.g. with len 200, row i=0 gives 0 and i=199 gives
					// 100. An empty array never enters the loop, so there is no division, and it
					// commits an empty table while returning 0.
					publishProgress(((i + 1) * 100) / len);
				}

				database.setTransactionSuccessful();
				database.endTransaction();
				close();
				return len;
			} catch (Exception ex) {
				ex.printStackTrace();
				// The transaction is ended only if one is active, which is not the case when the
				// failure happened before open().
				if (database != null && database.isOpen() && database.inTransaction()) {
					database.endTransaction();
					close();
				}
				return 0;
			}
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			pDialog.setProgress(values[0]);
		}

		@Override
		protected void onPostExecute(Integer s) {
			pDialog.dismiss();
			// Only a positive row count triggers the toast, sound and delegate call; a zero result
			// from an empty array or a failure just dismisses the dialog.
			if (s > 0) {
				MyToast.makeText(vContext,vContext.getString(R.string.msg_insert),MyToast.LENGTH_SHORT);
				GlobalUtils.PlaySound(GlobalUtils.Code_SoundUpdate);
				Delegate.InsertDataBaseFinishEvent(1007);
			}
		}
	}
}
