/*
 * Stores a code-and-name list in the local SQLite table KolCode and reads it back as KolCode
 * objects, with the same class acting as row value and data-access helper. Only
 * getAllProducts(int[]) opens and closes the database itself; getAllProducts(),
 * getGroupNameByCode, insert, deleteProduct, IsRow and Clear_Table need open() to have been called
 * first. FillData imports the list from a compressed JSON field in the background inside one
 * transaction, then passes the whole source object on to MoeenCode's import.
 */
package ir.lorvavio.parsian.models.parsian;

import android.app.ProgressDialog;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class KolCode {
    private DataBase db;
    private SQLiteDatabase database;
    public static final String TABLE_NAME = "KolCode";

    public static final String COLUMN_Code="Code";
    public static final String COLUMN_CName="CName";
    public  static final String Craete_Table="create table " + TABLE_NAME + "(" + COLUMN_Code + " integer primary key,"  +COLUMN_CName + "  text  );";

    int Code;
    String CName;




    Context vContext;

    /**
     * Row-value constructor: db and vContext stay null, so database methods cannot run on such an
     * object.
     */
    public KolCode(){

    }
    public  KolCode(Context context)  {
        db= new DataBase(context);
        vContext=context;
    }

    private String[] allColumns = { COLUMN_Code,
            COLUMN_CName};
    public void open() {
        database = db.getWritableDatabase();
    }

    public void close() {
        db.close();
    }

    public int getCode() { return Code;   }
    public void setCode(int code) { Code = code;}

    public String getCName() { return CName; }
    public void setCName(String cName) {CName = cName;}

    /**
     * Bind order matches the statement compiled in FillData; clearing bindings prepares the
     * statement for the next row.
     */
    public void insert(int Code, String CName,SQLiteStatement sqLiteStatement)
    {

        sqLiteStatement.bindLong(1, Code);
        sqLiteStatement.bindString(2, CName);
        sqLiteStatement.execute();
        sqLiteStatement.clearBindings();

    }

    public void deleteProduct(int ID)
    {
        database.delete(TABLE_NAME, COLUMN_Code + " = " + ID, null);
    }
    public Boolean IsRow(int ID){
        Cursor cursor = database.query(TABLE_NAME,allColumns, COLUMN_Code + " = " + ID, null, null, null, null);
        if (cursor.getCount()>0){cursor.close();return true;}
        else {cursor.close();return false;}
    }

    public void Clear_Table(){
        database.execSQL("delete from " + TABLE_NAME);
    }
    /**
     * Shared instance created by with(); getInstance returns null until with() has run once.
     */
    public static KolCode Instance;
    public static KolCode getInstance() { return Instance; }
    /**
     * Only the first Context passed is kept; later calls return the cached instance and ignore
     * their argument.
     */
    public static KolCode with(Context vContext) {
        if (Instance == null) {
            Instance = new KolCode(vContext);
        }
        return Instance;
    }

    public List<KolCode> getAllProducts() {
        List<KolCode> Products = new ArrayList<KolCode>();
        Cursor cursor = database.query(TABLE_NAME,allColumns, null, null, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            KolCode comment = cursorToGoodsGroup(cursor);
            Products.add(comment);
            cursor.moveToNext();
        }
        cursor.close();
        return Products;
    }

    /**
     * Builds a parameterised IN clause with one extra "-1" argument. Example: IDs {3, 7} gives
     * "Code IN(?,?,?);" with arguments "3", "7", "-1". An empty array leaves the condition null,
     * so every row is returned.
     */
    public List<KolCode> getAllProducts(int[] IDs) {
       String Condition=null;
        String[] Args=null;
        if (IDs.length>0) {
            Args = new String[IDs.length+1];
            Condition = COLUMN_Code + " IN(";
            int i=0;
            for (; i < IDs.length; i++) {
                Condition += "?,";
                Args[i] = String.valueOf(IDs[i]);
            }
            Condition += "?";
            Args[i] = "-1";
            Condition+= ");";
        }
        List<KolCode> Products = new ArrayList<KolCode>();
        // leading "all accounts" entry
        KolCode _kc =new KolCode();_kc.setCode(-2);_kc.setCName("همه حساب ها");Products.add(_kc);
        open();
        Cursor cursor = database.query(TABLE_NAME,allColumns, Condition, Args, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            KolCode comment = cursorToGoodsGroup(cursor);
            Products.add(comment);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return Products;
    }

    /**
     * Reads the first matching row directly, so a row with this code must exist.
     */
    public KolCode getGroupNameByCode(int Code)
    {
        Cursor cursor = database.query(TABLE_NAME,allColumns, COLUMN_Code + "=" + String.valueOf(Code), null, null, null, null);
        cursor.moveToFirst();
        KolCode goodsGroup=cursorToGoodsGroup(cursor);
        cursor.close();

        return goodsGroup;
    }



    /**
     * Reads by position: column 0 is Code, column 1 is CName.
     */
    private KolCode cursorToGoodsGroup(Cursor cursor) {
        KolCode goodsGroup  = new KolCode();
        goodsGroup.setCode(cursor.getInt(0));
        goodsGroup.setCName(cursor.getString(1));


        return goodsGroup;
    }

    /**
     * AllData must hold a "Kol" field containing a compressed JSON array string; the same object
     * is later handed to MoeenCode.
     */
    public  void FillData(DeletageInsertDataBaseFinish Delegate,JSONObject AllData)
    {
        new FillData(Delegate).execute(AllData);
    }


    public ProgressDialog pDialog;
    class FillData extends AsyncTask<JSONObject,Integer,Integer> {
        private DeletageInsertDataBaseFinish Delegate=null;
        public FillData(DeletageInsertDataBaseFinish Delegate){
            this.Delegate=Delegate;
        }
        /**
         * Kept so onPostExecute can pass the full source object to the next import step.
         */
        JSONObject Data;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            pDialog = new ProgressDialog(vContext, R.style.CustomDialogTheme2);
            pDialog.setMessage(vContext.getString(R.string.msg_inserting) +"  " + vContext.getString(R.string.txt_kol));
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected Integer doInBackground(JSONObject... params) {
            int Count=0;
            try{
                Data=params[0];
                JSONArray jsonArray=new JSONArray(Compressing.decompress(params[0].getString("Kol")));

                JSONObject jsonObject;
                Count=jsonArray.length();
                int i;
                open();
                database.beginTransaction();
                // Clearing runs inside the transaction, so a failing row keeps the old rows.
                Clear_Table();
                SQLiteStatement insertStmt = database.compileStatement("insert into " + KolCode.TABLE_NAME + " ("+
                        KolCode.COLUMN_Code
                        + "," + KolCode.COLUMN_CName
                        + ") values(?,?)");

                for (i=0;i<Count;i++){
                    jsonObject=jsonArray.getJSONObject(i);
                    insert(jsonObject.getInt("Code"),jsonObject.getString("CName"),insertStmt);
                    // Percent done, for example 50 and 100 for two rows.
                    publishProgress(((i+1)*100)/Count);
                }

                database.setTransactionSuccessful();
                database.endTransaction();
                close();

            }catch(Exception e){
                e.printStackTrace();
                // Ending the transaction without marking it successful rolls back both the inserts
                // and the earlier clear.
                if (database != null && database.inTransaction()) {
                    database.endTransaction();
                    close();
                }
                Count=0;
            }
            return Count;
        }
        @Override
        protected void onProgressUpdate(Integer... values) {
            pDialog.setProgress(values[0]);
        }
        protected void onPostExecute(Integer Count){
            pDialog.dismiss();
            if (Count>0){
                MyToast.makeText(vContext, vContext.getString(R.string.msg_insert), MyToast.LENGTH_SHORT);
                GlobalUtils.PlaySound(GlobalUtils.Code_SoundUpdate);
                // Signals the delegate with 1004 and then starts the MoeenCode import, chaining
                // the next load step.
                Delegate.InsertDataBaseFinishEvent(1004);
                   new MoeenCode(vContext).FillData(Delegate, Data);
            }
        }
    }
}
