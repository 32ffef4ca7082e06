/*
 * Stores prize patterns in the Prize SQLite table and looks them up by goods code. Each row keeps
 * JSON text: Goods holds a "Goods" array of codes, Pattern a "Pattern" array of tiers with
 * CountBuy, and PrizeGoods a "PrizeGoods" array of codes. FillData and FillDataNoneThred replace
 * the whole table from a compressed JSON array inside one transaction, the first on an AsyncTask
 * behind a progress dialog. FindGoodPattern scans all rows for the first whose Goods list contains
 * a code. The Context constructor sets up the DataBase helper, while the no-argument constructor
 * only gives a row holder.
 */
package ir.lorvavio.parsian.models.parsian;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.database.DataBase;
import ir.lorvavio.parsian.operation.Compressing;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Prize {


    /**
     * Null on instances built with the no-argument constructor, so those cannot call open.
     */
    private DataBase db;

    int ID;
    String PatternName;
    String Pattern;
    String PrizeGoods;
    String Goods;
    String LastDate;

    public ProgressDialog pDialog;


    Context vContext;

    public Prize() {

    }

    public Prize(Context context) {
        this.db = new DataBase(context);
        vContext = context;
    }


    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getPatternName() {
        return PatternName;
    }

    public void setPatternName(String patternName) {
        PatternName = patternName;
    }

    public String getPattern() {
        return Pattern;
    }

    public void setPattern(String pattern) {
        Pattern = pattern;
    }

    public String getPrizeGoods() {
        return PrizeGoods;
    }

    public void setPrizeGoods(String prizeGoods) {
        PrizeGoods = prizeGoods;
    }

    public String getGoods() {
        return Goods;
    }

    public void setGoods(String goods) {
        Goods = goods;
    }

    public String getLastDate() {
        return LastDate;
    }

    public void setLastDate(String lastDate) {
        LastDate = lastDate;
    }

    public static final String TABLE_NAME = "Prize";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_PatternName = "PatternName";
    public static final String COLUMN_Pattern = "Pattern";

    public static final String COLUMN_PrizeGoods = "PrizeGoods";
    public static final String COLUMN_Goods = "Goods";
    public static final String COLUMN_LastDate = "LastDate";


    /**
     * Column order here matches allColumns and the insert statement, which cursorToPrize and
     * insert rely on by position.
     */
    public static final String Craete_Table = "create table " + TABLE_NAME + "("
            + COLUMN_ID + " integer PRIMARY KEY,"
            + COLUMN_PatternName + " text ,"
            + COLUMN_Pattern + " text ,"
            + COLUMN_PrizeGoods + " text ,"
            + COLUMN_Goods + " text ,"
            + COLUMN_LastDate + " text"
            + ");";


    private String[] allColumns = {COLUMN_ID,
            COLUMN_PatternName, COLUMN_Pattern,
            COLUMN_PrizeGoods,COLUMN_Goods,COLUMN_LastDate};


    /**
     * Set only by open(); deleteProduct, Clear_Table, getAllProducts and getPrize all need open()
     * called first.
     */
    private SQLiteDatabase database;

    // Open The Database
    public void open() {
        this.database = db.getWritableDatabase();
    }

    // Close The Database
    public void close() {
        db.close();
    }

    /**
     * Binds the six values by position to a statement with six placeholders, executes it, then
     * clears bindings so the same statement can serve the next row.
     */
    public void insert(Prize item, SQLiteStatement stmt) {
        stmt.bindLong(1, item.getID());
        stmt.bindString(2, item.getPatternName());
        stmt.bindString(3, item.getPattern());
        stmt.bindString(4, item.getPrizeGoods());
        stmt.bindString(5, item.getGoods());
        stmt.bindString(6, item.getLastDate());
        stmt.execute();
        stmt.clearBindings();
    }


    public void deleteProduct(int item) {
        database.delete(TABLE_NAME, Prize.COLUMN_ID + " = " + item, null);
    }

    public void Clear_Table() {
        database.execSQL("delete from " + TABLE_NAME);
    }

    public List<Prize> getAllProducts() {
        List<Prize> dataBases = new ArrayList<Prize>();
        Cursor cursor = database.query(TABLE_NAME,
                allColumns, null, null, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Prize dataBase = cursorToPrize(cursor);
            dataBases.add(dataBase);
            cursor.moveToNext();
        }

        cursor.close();
        return dataBases;
    }

    /**
     * A row with this ID must exist; with no match the cursor has no current row and reading it in
     * cursorToPrize throws.
     */
    public Prize getPrize(int ID){
        Cursor cursor = database.query(TABLE_NAME,
                allColumns, Prize.COLUMN_ID + "="+ID, null, null, null, null);
        cursor.moveToFirst();


        Prize dataBase = cursorToPrize(cursor);
        cursor.close();
        return dataBase;


    }

    /**
     * Reads by column index, so the cursor must return columns in allColumns order.
     */
    private Prize cursorToPrize(Cursor cursor) {

        Prize dataBase = new Prize();
        dataBase.setID(cursor.getInt(0));
        dataBase.setPatternName(cursor.getString(1));
        dataBase.setPattern(cursor.getString(2));
        dataBase.setPrizeGoods(cursor.getString(3));
        dataBase.setGoods(cursor.getString(4));
        dataBase.setLastDate(cursor.getString(5));

        return dataBase;
    }




    public List<Factor>CalcGoodPrize(Factor factor){

        try {
           List<Factor> FactorGoods=new ArrayList<Factor>();

            List<Double> PatternItems=new ArrayList<Double>();
            // The leading 0.0 puts a zero threshold before the CountBuy values read from the
            // pattern tiers.
            PatternItems.add(0.0);
            // Finds the pattern row whose Goods list contains this factor's goods code; null means
            // the goods has no prize pattern.
            Prize prize  = FindGoodPattern(factor.getGoodsCode());

            if (prize!=null)
            {

                JSONObject jsonObjectPattern=new JSONObject(prize.getPattern());
                JSONArray itemsPattern =new JSONArray(jsonObjectPattern.getString("Pattern"));

                for (int j = 0; j < itemsPattern.length(); j++) {

                    JSONObject itemObjPattern =new JSONObject(itemsPattern.getString(j));
                    PatternItems.add(itemObjPattern.getDouble("CountBuy"));

                }

                JSONObject jsonObjectPrizePattern=new JSONObject(prize.getPrizeGoods());
                JSONArray itemsPrizePattern =new JSONArray(jsonObjectPrizePattern.getString("PrizeGoods"));
                for (int j = 0; j < PatternItems.size()-1; j++) {
                    if ( factor.getTedad()>PatternItems.get(j))
                    {
                        // فاکتور میتواند جایزه داشته باشد
                        double d=factor.getTedad();
                        double next=PatternItems.get(j+1);
                    }
                }

                JSONObject t =new JSONObject(itemsPattern.getString(0));
                double tap=t.getDouble("CountBuy");
                if (factor.getTedad()> 0) {



                    Factor pricefactor = new Factor(vContext);
                    pricefactor.open();



                    pricefactor.close();


                }

            }

            return FactorGoods;
        } catch (Exception e) {
            e.printStackTrace();
            // Any JSON or database failure yields null instead of a list.
            return null;
        }
    }

    /**
     * Opens this instance's database, loads every row, then parses each row's Goods JSON and
     * compares each entry as text with the decimal form of GoodCode. Returns the first matching
     * row in query order, or null when nothing matches or parsing fails.
     */
    public Prize FindGoodPattern(long GoodCode){

        try {
            List<Prize> prizes = new ArrayList<Prize>();
            Prize prizeagent = new Prize(vContext);
            open();
            prizes = getAllProducts();

            for (int i = 0; i < prizes.size(); i++) {


                JSONObject obj =new JSONObject(prizes.get(i).getGoods());
                JSONArray items =new JSONArray(obj.getString("Goods"));

                for (int j = 0; j < items.length(); j++) {

                    // The comparison is textual, so a stored code "0123" does not match 123.
                    if ( items.getString(  (j)   ).equals(  String.valueOf(GoodCode)  ))
                    {



                        return  prizes.get(i);



                    }

                }

            }

            close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Runs the same import as FillData, but on the calling thread and without progress reporting.
     */
    public void FillDataNoneThred(String jsonString) {
        try {

            // One holder is reused for every row; insert copies its values into the statement
            // before the next row overwrites them.
            Prize tasks = new Prize();
            // After decompressing, the text must be a JSON array of objects with ID, PatternName,
            // Pattern, PrizeGoods, Goods and LastDate; getInt or getString throws on a missing key
            // and aborts the whole import.
            String dataUncompress = Compressing.decompress(jsonString);
            JSONArray items = new JSONArray(dataUncompress);
            int count = items.length();

            open();
            database.beginTransaction();
            // Clearing inside the transaction means a failure on any row also undoes the delete,
            // leaving the previous rows in place.
            Clear_Table();

            SQLiteStatement stmt = database.compileStatement("insert into " + Prize.TABLE_NAME + " (" + Prize.COLUMN_ID + "," + Prize.COLUMN_PatternName + ","
                    + Prize.COLUMN_Pattern + "," + Prize.COLUMN_PrizeGoods + "," +Prize.COLUMN_Goods + "," + Prize.COLUMN_LastDate + ") values(?,?,?,?,?,?)");

            for (int i = 0; i < count; i++) {

                JSONObject itemObj = items.getJSONObject(i);

                tasks.setID(itemObj.getInt("ID"));
                tasks.setPatternName(itemObj.getString("PatternName"));
                tasks.setPattern(itemObj.getString("Pattern"));
                tasks.setPrizeGoods(itemObj.getString("PrizeGoods"));
                tasks.setGoods(itemObj.getString("Goods"));
                tasks.setLastDate(itemObj.getString("LastDate"));
                insert(tasks,stmt);


            }
            // Without setTransactionSuccessful, endTransaction would roll back every insert.
            database.setTransactionSuccessful();
            database.endTransaction();
            close();

        } catch (Exception e) {
            e.printStackTrace();
            // Ending a transaction that was not marked successful rolls it back.
            if (database != null && database.isOpen() && database.inTransaction()) {
                database.endTransaction();
                close();
            }
        }
    }

    /**
     * Starts the import asynchronously and returns at once; the table is replaced only when
     * doInBackground finishes.
     */
    public void FillData(String jsonString) {
        FillData pnr = new FillData();
        pnr.execute(jsonString);
    }

    class FillData extends AsyncTask<String, Integer, Integer> {
        /**
         * Before starting background thread Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(vContext, R.style.CustomDialogTheme2);
            pDialog.setMessage(vContext.getString(R.string.msg_inserting));
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Not cancellable, so the dialog stays until onPostExecute dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        /**
         * Inserts the decompressed rows in a transaction and reports progress
         * */
        @Override
        protected Integer doInBackground(String... jsonString) {
            int count = 0;

            try
            {

                Prize tasks = new Prize();
                String dataUncompress = Compressing.decompress(jsonString[0]);
                JSONArray items = new JSONArray(dataUncompress);

                // count is also the return value; for an empty array it is 0, so the loop and its
                // division never run and no toast follows.
                count = items.length();

                open();
                database.beginTransaction();
                Clear_Table();

                SQLiteStatement stmt = database.compileStatement("insert into " + Prize.TABLE_NAME + " (" + Prize.COLUMN_ID + "," + Prize.COLUMN_PatternName + ","
                        + Prize.COLUMN_Pattern + "," + Prize.COLUMN_PrizeGoods + "," + Prize.COLUMN_Goods + "," + Prize.COLUMN_LastDate + ") values(?,?,?,?,?,?)");

                for (int i = 0; i < count; i++) {

                    JSONObject itemObj = items.getJSONObject(i);

                    tasks.setID(itemObj.getInt("ID"));
                    tasks.setPatternName(itemObj.getString("PatternName"));
                    tasks.setPattern(itemObj.getString("Pattern"));
                    tasks.setPrizeGoods(itemObj.getString("PrizeGoods"));
                    tasks.setGoods(itemObj.getString("Goods"));
                    tasks.setLastDate(itemObj.getString("LastDate"));
                    insert(tasks,stmt);


                    // Percentage done in integer arithmetic: with 3 rows the dialog shows 33, 66,
                    // then 100.
                    publishProgress((i + 1) * 100 / count);
                }
                database.setTransactionSuccessful();
                database.endTransaction();
                close();

                return count;
            }
            catch (Exception e)
            {
                 e.printStackTrace();
                 if (database != null && database.isOpen() && database.inTransaction()) {
                     database.endTransaction();
                     close();
                 }
                 // 0 tells onPostExecute nothing was imported, the same as an empty array.
                 return 0;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Update the progress dialog
            pDialog.setProgress(values[0]);
        }

        /**
         * After completing background task Dismiss the progress dialog
         * **/
        @Override
        protected void onPostExecute(Integer Ncount) {
            pDialog.dismiss();

            // The toast and update sound follow only an import that inserted at least one row.
            if (Ncount > 0) {

                MyToast.makeText(vContext, vContext.getString(R.string.msg_insert),
                        MyToast.LENGTH_SHORT);
                GlobalUtils.PlaySound(GlobalUtils.Code_SoundUpdate);
            }

        }

    }

}
