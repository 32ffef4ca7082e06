/*
 * Stores and queries rows of a local SQLite table keyed by three integer account codes, each row
 * also holding a date, a money amount and a count. Lookups open the database, run an equality
 * query on the three codes and close it again, so each lookup call stands on its own. Bulk loading
 * goes through FillData, an AsyncTask that decompresses a JSON array from the given object,
 * replaces the whole table inside one transaction while showing percentage progress in a dialog,
 * and then stores a setting read from the same object. The same class also serves as the row value
 * returned by lookups.
 */
package ir.lorvavio.parsian.models.parsian;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;

import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.database.DataBase;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.setting.AppSetting;

import org.json.JSONArray;
import org.json.JSONObject;

public class BadHesab {

    public ProgressDialog pDialog;

    public static BadHesab Instance;
    /**
     * Creates the shared instance on first use; only the context of the first call is kept, and
     * contexts passed on later calls are ignored.
     */
    public static BadHesab with(Context context) {
        if (Instance == null) {
            Instance = new BadHesab(context);
        }
        return Instance;
    }

    /**
     * Returns null until with has been called once.
     */
    public static BadHesab getInstance() {
        return Instance;
    }

    /**
     * Used by FillData for the progress dialog, strings, toast and settings, so FillData only
     * works on an instance built with the context constructor.
     */
    Context vContext;
    int KolCode;
    int MoeenCode;
    int TafsiliCode;
    String LastBedDate;
    double BakChkMoney;
    int BakChkNumber;

    /**
     * Assigned only by open; Clear_Table and the queries read it, so open must run before them.
     */
    private SQLiteDatabase database;
    private DataBase db;
    public static final String TABLE_NAME = "BadHesab";


    public static final String COLUMN_KolCode = "KolCode";
    public static final String COLUMN_MoeenCode = "MoeenCode";
    public static final String COLUMN_TafsiliCode = "TafsiliCode";
    public static final String COLUMN_LastBedDate = "LastBedDate";
    public static final String COLUMN_BakChkMoney = "BakChkMoney";
    public static final String COLUMN_BakChkNumber = "BakChkNumber";
    /**
     * The column order here matches allColumns, the 0 to 5 indices read in cursorToHesab and the
     * bind positions of the insert statement in FillData.
     */
    public static final String Craete_Table = "create table BadHesab("+
            COLUMN_KolCode +" integer ,"+
            COLUMN_MoeenCode  +"  integer , "+
            COLUMN_TafsiliCode  +"  integer , "+
            COLUMN_LastBedDate  +"  text , "+
            COLUMN_BakChkMoney  +"  real , "+
            COLUMN_BakChkNumber  +"  integer "+
            ");";

    private String[] allColumns = {COLUMN_KolCode,COLUMN_MoeenCode, COLUMN_TafsiliCode, COLUMN_LastBedDate,
            COLUMN_BakChkMoney,COLUMN_BakChkNumber
    };

    /**
     * Value-only instance: db and vContext stay null, so open, close and FillData cannot be used
     * on it.
     */
    public BadHesab() {}
    public BadHesab(Context ctx) {
        db = new DataBase(ctx);
        vContext = ctx;
    }

    public void open(){
        database = db.getWritableDatabase();
    }

    public void close(){
        db.close();
    }


    public  int getKolCode() { return KolCode;}
    public  void setKolCode(int KolCode) {this.KolCode=KolCode;}

    public  int getMoeenCode() { return MoeenCode;}
    public  void setMoeenCode(int MoeenCode) {this.MoeenCode=MoeenCode;}

    public  int getTafsiliCode() { return TafsiliCode;}
    public  void setTafsiliCode(int TafsiliCode) {this.TafsiliCode=TafsiliCode;}

    public  String getLastBedDate() { return LastBedDate;}
    public  void setLastBedDate(String LastBedDate) {this.LastBedDate=LastBedDate;}

    public  double getBakChkMoney() { return BakChkMoney;}
    public  void setBakChkMoney(double BakChkMoney) {this.BakChkMoney=BakChkMoney;}

    public  int getBakChkNumber() { return BakChkNumber;}
    public  void setBakChkNumber(int BakChkNumber) {this.BakChkNumber=BakChkNumber;}


    /**
     * Returns true when at least one row matches all three codes, so duplicate rows still give
     * true. The database is opened and closed inside the call on both return paths.
     */
    public boolean checkBadHesab(int K,int M,int T){


        open();

        Cursor c = database.query(TABLE_NAME,allColumns,null,null,null,null,null);
        c.close();
        Cursor cursor = database.query(TABLE_NAME,allColumns, COLUMN_KolCode+"="+K+" and  "+COLUMN_MoeenCode+"="+M+" and "+COLUMN_TafsiliCode+"="+T , null,null,null,null);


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
	 * Splits the combined code into its three parts through Hesab and delegates to the integer
	 * overload.
	 */
	public boolean checkBadHesab(String HCode)
	{
		Hesab hesab = Hesab.HCodeSplitToHesab(HCode);
		int K,M,T;
        K = hesab.getKolCode();
        M = hesab.getMoeenCode();
        T = hesab.getTafsiliCode();
		return checkBadHesab(K,M,T);
	}

    public BadHesab getBadHesab(String HCode)
    {
        // Array positions 0, 1 and 2 are taken as the three codes in that order.
        int[] arr = Hesab.HCodeSplit(HCode);
        return getBadHesab(arr[0],arr[1],arr[2]);
    }


    /**
     * Returns a new object built from the first matching row. When nothing matches, moveToFirst
     * leaves the cursor on no row, reading it throws, and the catch returns an empty object with
     * KolCode -1, so callers test for -1 to detect a miss.
     */
    public BadHesab getBadHesab(int K,int M,int T){
        BadHesab Taf = new BadHesab();
        Cursor cursor = null;
        try{


            open();

            Cursor c = database.query(TABLE_NAME,allColumns,null,null,null,null,null);
            c.close();
            cursor = database.query(TABLE_NAME,allColumns, COLUMN_KolCode+"="+K+" and  "+COLUMN_MoeenCode+"="+M+" and "+COLUMN_TafsiliCode+"="+T , null,null,null,null);
            cursor.moveToFirst();


            Taf = cursorToHesab(cursor);
            cursor.close();
            close();

            return Taf;
        } catch (Exception ex) {
            if (cursor != null) {
                cursor.close();
                close();
            }
            Taf.setKolCode(-1);
            return Taf;
        }
    }

    /**
     * Binds positions 1 to 6 in the column order of the statement compiled in FillData, executes
     * it, then clears the bindings so the same statement can take the next row.
     */
    public void insert(BadHesab Hesab,SQLiteStatement statement) {

        statement.bindLong(1, Hesab.getKolCode());
        statement.bindLong(2, Hesab.getMoeenCode());
        statement.bindLong(3, Hesab.getTafsiliCode());
        statement.bindString(4, Hesab.getLastBedDate());
        statement.bindDouble(5, Hesab.getBakChkMoney());
        statement.bindLong(6, Hesab.getBakChkNumber());

        statement.execute();

        statement.clearBindings();
    }
    /**
     * Needs an open database; in FillData it runs after beginTransaction.
     */
    public void Clear_Table(){

        database.execSQL("delete from "+TABLE_NAME);
    }

    /**
     * Reads columns by position, so it relies on the query selecting allColumns in their declared
     * order.
     */
    private BadHesab cursorToHesab(Cursor cursor){
        BadHesab Hesab = new BadHesab();

        Hesab.setKolCode(cursor.getInt(0));
        Hesab.setMoeenCode(cursor.getInt(1));
        Hesab.setTafsiliCode(cursor.getInt(2));
        Hesab.setLastBedDate(cursor.getString(3));
        Hesab.setBakChkMoney(cursor.getDouble(4));
        Hesab.setBakChkNumber(cursor.getInt(5));

        return Hesab;
    }

    /**
     * Maps codes 0 through 6 to fixed Persian titles; any other value, negatives included, keeps
     * the default title.
     */
    public static String getBadHesabTitle(int BadHesabNo)
    {
    	String title = "نامعلوم";
    	switch (BadHesabNo) {
		case 0:
			title = "فقط چک برگشتی";
			break;

		case 1:
			title = "چک برگشتی و بدهی بیشتر از یکماه";
			break;
			
		case 2:
			title = "چک برگشتی و بدهی بیشتر از  دو ماه";
			break;
			
		case 3:
			title = "چک برگشتی و بدهی بیشتر از سه ماه";
			break;
			
		case 4:
			title = "چک برگشتی و بدهی بیشتر از چهار ماه";
			break;
			
		case 5:
			title = "چک برگشتی و بدهی بیشتر از پنج ماه";
			break;
			
		case 6:
			title = "چک برگشتی و بدهی بیشتر از شش ماه";
			break;
			
		default:
			break;
		}
		return title;
    }

    public void FillData(JSONObject Data) {
        FillData fillData = new FillData();
        fillData.execute(Data);
    }

    /**
     * onPreExecute and the progress and result callbacks run on the UI thread and doInBackground
     * on a worker thread; the pDialog field is shared between them.
     */
    class FillData extends AsyncTask<JSONObject, Integer, Integer> {

        /**
         * Saved in doInBackground so onPostExecute can read the settings entry from the same
         * object.
         */
        JSONObject Data;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(vContext, R.style.CustomDialogTheme2);
            pDialog.setMessage(vContext.getString(R.string.msg_inserting));
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected Integer doInBackground(JSONObject... params) {
            // Tracks whether a transaction is open, so the catch ends one only after
            // beginTransaction ran; failures while decompressing or parsing happen before open and
            // need no cleanup.
            boolean began = false;
            try {

                JSONObject json = params[0];
                Data = json;
                JSONArray jsons_Tafsili = new JSONArray(Compressing.decompress(json.getString("BadHesab")));

                int size = jsons_Tafsili.length();
                open();
                // The delete and all inserts share one transaction and are committed together by
                // setTransactionSuccessful.
                database.beginTransaction();
                began = true;
                // This delete runs inside the transaction, so it is undone if the import fails.
                Clear_Table();

                // Compiled once and reused for every row; insert clears the bindings after each
                // execution.
                SQLiteStatement InsertHesab = database.compileStatement("insert into " + BadHesab.TABLE_NAME +
                        " (" + BadHesab.COLUMN_KolCode +","+ BadHesab.COLUMN_MoeenCode +","+
                        BadHesab.COLUMN_TafsiliCode +","+ BadHesab.COLUMN_LastBedDate+","+
                        BadHesab.COLUMN_BakChkMoney +","+BadHesab.COLUMN_BakChkNumber+
                        ") values(?,?,?,?,?,?)");


                for (int row = 0; row < size; row++) {
                    JSONObject jsonObject = jsons_Tafsili.getJSONObject(row);
                    BadHesab BadHesab = new BadHesab();
                    BadHesab.setKolCode(jsonObject.getInt("KolCode"));
                    BadHesab.setMoeenCode(jsonObject.getInt("MoeenCode"));
                    BadHesab.setTafsiliCode(jsonObject.getInt("TafsiliCode"));
                    new GlobalUtils();
                    BadHesab.setLastBedDate(DateTimeUtils.CorrectDate2SQLLite(jsonObject.getString("LB")));
                    BadHesab.setBakChkMoney(jsonObject.getDouble("BM"));
                    BadHesab.setBakChkNumber(jsonObject.getInt("BC"));
                    insert(BadHesab, InsertHesab);
                    // Percentage of rows done: with 3 rows this publishes 33, 66 and 100. An empty
                    // array skips the loop, so the division never runs with size 0.
                    publishProgress((row + 1) * 100 / size);
                }
                database.setTransactionSuccessful();
                // Marking success before endTransaction is what makes the commit happen; the catch
                // calls endTransaction without that mark.
                database.endTransaction();
                close();


                // Returns the row count, so an empty array yields 0 and onPostExecute then shows
                // no toast and skips the setting, even though the emptied table was committed.
                return size;

            } catch (Exception ex) {

                ex.printStackTrace();
                if (began) {
                    database.endTransaction();
                    close();
                }
                return 0;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            pDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(Integer result) {

            pDialog.dismiss();
            // Only a positive count is treated as success; 0 comes from both the failure path and
            // an empty array.
            if (result>0) {
                MyToast.makeText(vContext, vContext.getString(R.string.msg_insert), MyToast.LENGTH_SHORT);
                GlobalUtils.PlaySound(GlobalUtils.Code_SoundUpdate);

                try {
                    // A missing or unreadable settings entry is only printed and does not undo the
                    // import, which is already committed.
                    JSONObject HesabSetting = new JSONObject(Compressing.decompress(Data.getString("HesabSetting")));
                    new AppSetting(vContext).setBadHesabStatus(HesabSetting.getInt("BadHesab"));
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        }
    }


}
