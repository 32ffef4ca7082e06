/*
 * Represents one row of the AccountCard SQLite table and also acts as that table's data access
 * object, usually through the shared Instance made by with(Context). Callers must open() before
 * IsRow, Clear_Table or the row count, while the two filtered getAccountCards methods open and
 * close the database themselves. FillData runs on an AsyncTask: it decompresses a JSON array,
 * deletes rows matching the given Kol and Moeen codes, inserts each row through one compiled
 * statement inside a transaction, shows percentage progress in a dialog and notifies a delegate on
 * success. The remaining methods convert between JSON and AccountCard or AccountRequest objects
 * without touching the database.
 */
package ir.lorvavio.parsian.models.parsian;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;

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
import org.json.JSONException;
import org.json.JSONObject;

public class AccountCard {

    /**
     * Package-private fields, read directly by insert; objects made with the no-argument
     * constructor only carry these values and have no DataBase or Context.
     */
    int ID,Sanad_Num;
    String SanadDate;
    int KolCode,MoeenCode,TafsiliCode;
    double Bed,Bes;
    String Comment;
    int Factor_Num;
    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getSanad_Num() {
        return Sanad_Num;
    }

    public void setSanad_Num(int sanad_Num) {
        Sanad_Num = sanad_Num;
    }

    public String getSanadDate() {
        return SanadDate;
    }

    public void setSanadDate(String sanadDate) {
        SanadDate = sanadDate;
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

    public double getBed() {
        return Bed;
    }

    public void setBed(double bed) {
        Bed = bed;
    }

    public double getBes() {
        return Bes;
    }

    public void setBes(double bes) {
        Bes = bes;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public int getFactor_Num() {
        return Factor_Num;
    }

    public void setFactor_Num(int factor_Num) {
        Factor_Num = factor_Num;
    }

    public static final String TABLE_NAME = "AccountCard";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_Sanad_Num = "Sanad_Num";
    public static final String COLUMN_SanadDate = "SanadDate";
    public static final String COLUMN_KolCode = "KolCode";
    public static final String COLUMN_MoeenCode = "MoeenCode";
    public static final String COLUMN_TafsiliCode = "TafsiliCode";
    public static final String COLUMN_Bed = "Bed";
    public static final String COLUMN_Bes = "Bes";
    public static final String COLUMN_Comment = "Comment";
    public static final String COLUMN_Factor_Num = "Factor_Num";

    public static AccountCard Instance = null;
    /**
     * Column order here matches allColumns, the insert bindings and cursorToAccountCard; ID has no
     * primary key or unique constraint, so rows with the same ID can coexist.
     */
    public static final String Craete_Table = "create table "
            + AccountCard.TABLE_NAME +"(" + COLUMN_ID + " INTEGER, "
            + COLUMN_Sanad_Num + " INTEGER  ,"
            + COLUMN_SanadDate+ " text  ,"
            + COLUMN_KolCode+ " integer  ,"
            + COLUMN_MoeenCode+ " integer  ,"
            + COLUMN_TafsiliCode+ " integer  ,"
            + COLUMN_Bed+ " real  ,"
            + COLUMN_Bes+ " real  ,"
            + COLUMN_Comment+ " text  ,"
            + COLUMN_Factor_Num+" INTEGER  "
            + ");";

    public static AccountCard getInstance()   {
        return Instance ;
    }

    /**
     * Creates the shared instance on first call only, so the Context passed first is the one kept;
     * later Contexts are ignored.
     */
    public static AccountCard with(Context vContext) {

        if(Instance == null) {
            Instance = new AccountCard( vContext ) ;
        }

        return Instance;
    }

    public AccountCard(){}
    private DataBase db;
    Context vContext;
    public AccountCard(Context vContext) {
        db = new DataBase(vContext);
        this.vContext=vContext;
    }

    /**
     * Binds indexes 1 to 10 in the column order of the insert compiled in FillData; the caller
     * owns the statement, and clearBindings leaves it empty for the next row. Android's bindString
     * throws IllegalArgumentException on a null SanadDate or Comment.
     */
    public void insert (AccountCard accountcard,SQLiteStatement statement) {
        statement.bindLong(1, accountcard.ID);
        statement.bindLong(2, accountcard.Sanad_Num);
        statement.bindString(3, accountcard.SanadDate);
        statement.bindLong(4, accountcard.getKolCode());
        statement.bindLong(5, accountcard.getMoeenCode());
        statement.bindLong(6, accountcard.getTafsiliCode());
        statement.bindDouble(7, accountcard.Bed);
        statement.bindDouble(8, accountcard.Bes);
        statement.bindString(9, accountcard.Comment);
        statement.bindLong(10, accountcard.Factor_Num);

        statement.execute();
        statement.clearBindings();
    }

    /**
     * Indexes 0 to 9 of this array are the positions cursorToAccountCard reads.
     */
    private String[] allColumns =
            {COLUMN_ID, COLUMN_Sanad_Num,COLUMN_SanadDate,
                    COLUMN_KolCode,COLUMN_MoeenCode,COLUMN_TafsiliCode,
                    COLUMN_Bed,COLUMN_Bes,COLUMN_Comment,COLUMN_Factor_Num};
    /**
     * Null until open(); each method that uses it without calling open() itself needs open() to
     * have run first.
     */
    public SQLiteDatabase database;

    public void open() {
        database =  db.getWritableDatabase() ;
    }

    public void close() {
        db.close();
    }
    /**
     * Needs open() first; returns true when at least one row has this ID, fetching one column
     * since only the count matters.
     */
    public Boolean IsRow(int nID)
    {

        Cursor cursor=database.query(TABLE_NAME,new String[] {COLUMN_Sanad_Num},COLUMN_ID + " = " + nID,null,null,null,null);
        if (cursor.getCount() > 0)
        {
            cursor.close();
            return true;
        }
        else
        {
            cursor.close();
            return false;
        }
    }
    public void Clear_Table(){
        database.execSQL("delete from "+ TABLE_NAME);
    }
    public void Clear_Table(int kolcode){
        database.execSQL("delete from "+ TABLE_NAME + " where " + COLUMN_KolCode + "=" + kolcode);
    }
    public void Clear_Table(int kolcode,int moeencode){
        database.execSQL("delete from "+ TABLE_NAME + " where " + COLUMN_KolCode + "=" + kolcode + " and " + COLUMN_MoeenCode + "=" + moeencode);
    }
    /**
     * A negative moeencode or tafsilicode drops that condition, for example (5, -1, 3) deletes
     * every row with KolCode 5 and TafsiliCode 3 under any MoeenCode.
     */
    public void Clear_Table(int kolcode,int moeencode,int tafsilicode){
        String query = "delete from "+ TABLE_NAME + " where " + COLUMN_KolCode + "=" + kolcode;
        if(moeencode>=0)
            query+= " and " + COLUMN_MoeenCode + "=" + moeencode;
        if(tafsilicode>=0)
            query+=" and " + COLUMN_TafsiliCode + "=" + tafsilicode;
        database.execSQL(query);
    }
    /**
     * Returns rows matching all three codes taken from hcode, optionally limited to a date range
     * when filterdate is 1; any nonzero sortorder gives newest first, with Sanad_Num then ID
     * breaking ties.
     */
    public List<AccountCard> getAccountCards(String hcode,int filterdate,String sdate,String edate,int sortorder) {

        open();
        // The ORDER BY text is appended to the selection argument; this works only because
        // groupBy, having, orderBy and limit are all passed null, so nothing follows the WHERE
        // clause.
        String Sort=" order by date("+ COLUMN_SanadDate + ") ASC," + COLUMN_Sanad_Num+" ASC, "+ COLUMN_ID+" ASC ";
        if(sortorder!=0)
        {
            Sort=" order by date("+ COLUMN_SanadDate + ") DESC," + COLUMN_Sanad_Num+" DESC, "+ COLUMN_ID+" DESC ";
        }
        String DateFilter="";
        List<AccountCard> AccountCards = new ArrayList();
        // The three parts are bound in order to KolCode, MoeenCode and TafsiliCode.
        int[] hc=Hesab.HCodeSplit(hcode);
        String[] args=new String[]{String.valueOf(hc[0]),String.valueOf(hc[1]),String.valueOf(hc[2])};
        if(filterdate==1)
        {
            // dates are bound as arguments after the three account codes
            DateFilter=" and date("+ COLUMN_SanadDate + ") between ? and ?";
            args=new String[]{args[0],args[1],args[2],String.valueOf(sdate),String.valueOf(edate)};
        }
        Cursor cursor = database.query(TABLE_NAME,
                allColumns, COLUMN_KolCode + " =? and "+COLUMN_MoeenCode+" =? and "+COLUMN_TafsiliCode+" =? " + DateFilter +Sort, args, null, null,null);

        // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AccountCard AccountCard = cursorToAccountCard(cursor);
            AccountCards.add(AccountCard);
            cursor.moveToNext();
        }
        // Make sure to close the cursor

        cursor.close();
        // Closes the DataBase helper, so the next database use needs open() again.
        close();
        return AccountCards;
    }
    /**
     * Same query as the hcode version, but a negative moeencode or tafsilicode acts as a wildcard:
     * (3, -1, -1, 0, …) returns every row with KolCode 3. DateArgs stays null when there are no
     * placeholders.
     */
    public List<AccountCard> getAccountCards(int kolcode, int moeencode,int tafsilicode,int filterdate,String sdate,String edate,int sortorder) {

        open();

        String Sort=" order by date("+ COLUMN_SanadDate + ") ASC," + COLUMN_Sanad_Num+" ASC, "+ COLUMN_ID+" ASC ";
        if(sortorder!=0)
        {
            Sort=" order by date("+ COLUMN_SanadDate + ") DESC," + COLUMN_Sanad_Num+" DESC, "+ COLUMN_ID+" DESC ";
        }
        String DateFilter="";
        String[] DateArgs=null;
        if(filterdate==1)
        {
            DateFilter=" and date("+ COLUMN_SanadDate + ") between ? and ?";
            DateArgs=new String[]{String.valueOf(sdate),String.valueOf(edate)};
        }
        List<AccountCard> AccountCards = new ArrayList();

        String QueryString=COLUMN_KolCode + " =" +kolcode+" ";

        if(moeencode>=0)
            QueryString+="and "+ COLUMN_MoeenCode + " =" +moeencode+" ";
        if(tafsilicode>=0)
            QueryString+="and "+ COLUMN_TafsiliCode + " =" +tafsilicode+" ";

        Cursor cursor = database.query(TABLE_NAME,
                allColumns, QueryString + DateFilter +Sort, DateArgs, null, null,null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AccountCard AccountCard = cursorToAccountCard(cursor);
            AccountCards.add(AccountCard);
            cursor.moveToNext();
        }
        // Make sure to close the cursor

        cursor.close();
        close();
        return AccountCards;
    }
    /**
     * Needs open() first; all columns are fetched, but only whether any row matches is used.
     */
    public boolean IsRow(String hcode) {

        int[] hc=Hesab.HCodeSplit(hcode);
        Cursor cursor = database.query(TABLE_NAME,
                allColumns, COLUMN_KolCode + " =? and "+COLUMN_MoeenCode+" =? and "+COLUMN_TafsiliCode+" =? ", new String[]{String.valueOf(hc[0]),String.valueOf(hc[1]),String.valueOf(hc[2])}, null, null, null);
        cursor.moveToFirst();

        if (cursor.getCount() > 0)
        {
            cursor.close();
            return true;
        }
        else
        {
            cursor.close();
            return false;
        }


    }
    /**
     * Returns the total row count; needs open() first and leaves the database open.
     */
    public int getAccountCards() {

        Cursor cursor = database.query(TABLE_NAME,
                allColumns, null, null, null, null,null);

        int count = cursor.getCount();
        cursor.close();
        return  count;
    }

    /**
     * Reads columns by position, so the cursor must have been queried with allColumns.
     */
    private AccountCard cursorToAccountCard(Cursor cursor) {
        AccountCard AccountCard = new AccountCard();
        AccountCard.setID(cursor.getInt(0));
        AccountCard.setSanad_Num(cursor.getInt(1));
        AccountCard.setSanadDate(cursor.getString(2));
        AccountCard.setKolCode(cursor.getInt(3));
        AccountCard.setMoeenCode(cursor.getInt(4));
        AccountCard.setTafsiliCode(cursor.getInt(5));
        AccountCard.setBed(cursor.getDouble(6));
        AccountCard.setBes(cursor.getDouble(7));
        AccountCard.setComment(cursor.getString(8));
        AccountCard.setFactor_Num(cursor.getInt(9));
        return AccountCard;
    }

    /**
     * params[0] is the compressed JSON array of rows; params[1] is a JSON array whose first string
     * is the comma-separated Kol, Moeen and Tafsili codes.
     */
    class FillData extends AsyncTask<String, Integer, Integer>
    {
        String Limits;
        DeletageInsertDataBaseFinish Delegate;

        public FillData(DeletageInsertDataBaseFinish delegate) {
            this.Delegate = delegate;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(vContext,R.style.CustomDialogTheme2);
            pDialog.setMessage(vContext.getString(R.string.msg_inserting) + "  " + vContext.getString(R.string.txt_accountcards));
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Integer doInBackground(String... params) {
            SQLiteStatement stmt = null;
            try {
                JSONArray jsonArray;
                Limits=params[1];
                // One object is reused for every row, because insert copies its values into the
                // statement before the next row overwrites them.
                AccountCard accountCard=new AccountCard();

                //******************get limits for delete
                JSONArray jsonArray1 = new JSONArray(Limits);
                // For a limit string of "12,3,0", Kolcode is 12 and Moeencode 3; fewer than three
                // parts or a non-numeric part throws, returning 0 before the database is opened.
                String[] limit=jsonArray1.getString(0).split(",");
                int Kolcode=Integer.valueOf(limit[0]);
                int Moeencode=Integer.valueOf(limit[1]);
                int Tafsilicode=Integer.valueOf(limit[2]);

                // Both payloads are parsed before open(), so a bad payload changes nothing.
                jsonArray = new JSONArray(Compressing.decompress(params[0]));

                int numofrows=jsonArray.length();

                //*******************insert all rows
                open();
                // The delete and all inserts share this transaction; ending it without
                // setTransactionSuccessful rolls everything back.
                database.beginTransaction();
                // Removes every row with this KolCode and MoeenCode, across all TafsiliCode
                // values, before the new rows go in; a failing row keeps the old ones.
                Clear_Table(Kolcode,Moeencode);
                stmt = database.compileStatement(
                        "insert into " + AccountCard.TABLE_NAME + " ("
                                + AccountCard.COLUMN_ID + ","
                                + AccountCard.COLUMN_Sanad_Num + ","
                                + AccountCard.COLUMN_SanadDate + ","
                                + AccountCard.COLUMN_KolCode + ","
                                + AccountCard.COLUMN_MoeenCode + ","
                                + AccountCard.COLUMN_TafsiliCode + ","
                                + AccountCard.COLUMN_Bed+ ","
                                + AccountCard.COLUMN_Bes + ","
                                + AccountCard.COLUMN_Comment+ ","
                                + AccountCard.COLUMN_Factor_Num + ") " +
                                "values(?,?,?,?,?,?,?,?,?,?)");

                    new GlobalUtils();
                    for (int i = 0; i < numofrows; i++) {

                        JSONObject c = jsonArray.getJSONObject(i);
                        accountCard.setID(c.getInt("ID"));
                        accountCard.setSanad_Num(c.getInt("SN"));
                        // Dates are stored as returned by DateTimeUtils.CorrectDate2SQLLite, the
                        // text the date() filters and sorts later read.
                        accountCard.setSanadDate(DateTimeUtils.CorrectDate2SQLLite(c.getString("SD")));
                        accountCard.setKolCode(c.getInt("K"));
                        accountCard.setMoeenCode(c.getInt("M"));
                        accountCard.setTafsiliCode(c.getInt("T"));
                        accountCard.setBed(c.getDouble("BD"));
                        accountCard.setBes(c.getDouble("BS"));
                        accountCard.setComment(c.getString("CM"));
                        // A missing or non-integer FN stores 0 instead of failing; every other key
                        // is required, and a missing one aborts the whole batch.
                        try {
                            accountCard.setFactor_Num(c.getInt("FN"));
                        }catch (Exception ex){accountCard.setFactor_Num(0);}
                        insert(accountCard,stmt);

                            int fil_Progress = i + 1;
                            // The multiplication comes first so integer division keeps precision:
                            // with 3 rows, progress goes 33, 66, 100. With zero rows the loop
                            // never runs, so there is no division by zero.
                            int fil=((fil_Progress * 100) / numofrows) ;
                            publishProgress(fil);
                    }
                    database.setTransactionSuccessful();
                    database.endTransaction();
                    close();
                return numofrows;
            } catch (Exception e) {
                e.printStackTrace();
                if (stmt != null) stmt.close();
                if (database != null && database.isOpen() && database.inTransaction()) {
                    database.endTransaction();
                    close();
                }
                return 0 ;
            }

        }

        protected void onProgressUpdate(Integer... values) {
            pDialog.setProgress(values[0]);
        }

        protected void onPostExecute(Integer returnvalue) {
            pDialog.dismiss();
            // An empty array also returns 0, so a successful load of zero rows shows no toast and
            // does not call the delegate.
            if(returnvalue>0)
            {
                MyToast.makeText(vContext,vContext.getString(R.string.msg_insert), MyToast.LENGTH_SHORT);
                Delegate.InsertDataBaseFinishEvent(1008);
            }
        }
    }

    /**
     * Belongs to the outer instance, so FillData tasks started on the same instance share this one
     * dialog.
     */
    public ProgressDialog pDialog;
    /**
     * Answer and Limits become params[0] and params[1]; as with any AsyncTask, execute must be
     * called on the UI thread.
     */
    public void FillData(DeletageInsertDataBaseFinish delegate,String Answer,String Limits)
    {
        FillData fl=new FillData(delegate);
        fl.execute(Answer,Limits);
    }
    /**
     * Expects the decompressed text to be a JSON object whose "ACards" value is a row array. Rows
     * that fail to parse are skipped, while an outer parse failure returns null rather than an
     * empty list.
     */
    public List<AccountCard> GetAnswerAccountCardFromJSON(String Records) {

        List<AccountCard> aList=new ArrayList<AccountCard>();
        JSONArray jsonArray = null;
        try {
            JSONObject jObject = new JSONObject(Compressing.decompress(Records));
            jsonArray = new JSONArray(jObject.getString("ACards"));

            new GlobalUtils();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                        JSONObject c = jsonArray.getJSONObject(i);
                        AccountCard accountCard = new AccountCard();

                        accountCard.setID(c.getInt("ID"));
                        accountCard.setSanad_Num(c.getInt("SN"));
                        accountCard.setSanadDate(DateTimeUtils.CorrectDate2SQLLite(c.getString("SD")));
                        accountCard.setKolCode(c.getInt("K"));
                        accountCard.setMoeenCode(c.getInt("M"));
                        accountCard.setTafsiliCode(c.getInt("T"));
                        accountCard.setBed(c.getDouble("BD"));
                        accountCard.setBes(c.getDouble("BS"));
                        accountCard.setComment(c.getString("CM"));
                        try {
                            accountCard.setFactor_Num(c.getInt("FN"));
                        }catch (Exception ex){accountCard.setFactor_Num(0);}

                        aList.add(accountCard);

                    }catch (Exception e){}
            }



        } catch (Exception e) {
            e.printStackTrace();
            aList=null;
        }
        return aList;
    }
    /**
     * putOpt leaves out a key whose value is null, so a null SDate or EDate is omitted while the
     * three codes are always written.
     */
    public JSONObject JSONRequest(AccountRequest accountCardRequest)
    {
        JSONObject jo=null;
        try {
            jo=new JSONObject();
            jo.putOpt(AccountRequest.COLUMN_KolCode,accountCardRequest.KolCode);
            jo.putOpt(AccountRequest.COLUMN_MoeenCode,accountCardRequest.MoeenCode);
            jo.putOpt(AccountRequest.COLUMN_TafsiliCode,accountCardRequest.TafsiliCode);
            jo.putOpt(AccountRequest.COLUMN_SDate,accountCardRequest.SDate);
            jo.putOpt(AccountRequest.COLUMN_EDate,accountCardRequest.EDate);

        }catch (Exception ex) {jo=null;}

        return jo;
    }
    /**
     * opt getters return defaults for missing keys instead of throwing; null is returned only when
     * SJSON is not a JSON object.
     */
    public static AccountRequest GetAccountRequest (String SJSON)
    {
        AccountRequest accountCardRequest=null;
        try {

            JSONObject jo=new JSONObject(SJSON);
            accountCardRequest=new AccountRequest();
            accountCardRequest.KolCode=jo.optInt(AccountRequest.COLUMN_KolCode);
            accountCardRequest.MoeenCode=jo.optInt(AccountRequest.COLUMN_MoeenCode);
            accountCardRequest.TafsiliCode=jo.optInt(AccountRequest.COLUMN_TafsiliCode);
            accountCardRequest.SDate=jo.optString(AccountRequest.COLUMN_SDate);
            accountCardRequest.EDate=jo.optString(AccountRequest.COLUMN_EDate);

        }catch(JSONException ec){
            accountCardRequest=null;
            ec.printStackTrace();
        }
        return accountCardRequest;

    }
}
