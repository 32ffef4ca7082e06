/*
 * Keeps the product-group tree in the local SQLite table GoodsGroup and reads it back as
 * GoodsGroup objects, so one class serves both as a row value and as a data-access helper bound to
 * a Context. Most query methods open the database, run SQL, map rows through cursorToGoodsGroup
 * and close it again, while insert, deleteProduct, IsRow and Clear_Table expect the caller to have
 * opened it. IsService acts as a visibility flag: refreshByGood recomputes it from shown goods and
 * spreads it up to ancestors, and getAllProducts lists only visible branches. FillData loads a
 * compressed payload in the background, replaces groups and discounts, then passes the goods part
 * on to Goods.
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
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsGroup {
    private DataBase db;
    private SQLiteDatabase database;
    public static final String TABLE_NAME = "GoodsGroup";

    public static final String COLUMN_Code="Code";
    public static final String COLUMN_CName="CName";
    public static final String COLUMN_IsService="IsService";
    public static final String COLUMN_Parent="Parent";

    long Code;
    String CName;
    /**
     * Boxed, so it stays null on a group built by the no-argument constructor; refreshByGood
     * checks for null before unboxing it.
     */
    Boolean  IsService;
    long Parent;
    /**
     * Not a table column; filled only when a query returns a fifth column, see cursorToGoodsGroup.
     */
    int ChieldCount;
    /**
     * Not a table column; filled only when a query returns a sixth column.
     */
    int GoodsCount;

    /**
     * Column order here matches the bind indexes used by insert and the position-based reads in
     * cursorToGoodsGroup.
     */
    public  static final String Craete_Table="create table " + TABLE_NAME + "(" + COLUMN_Code + " integer primary key,"  +COLUMN_CName + "  text , " + COLUMN_IsService +"  integer , " + COLUMN_Parent + "  integer );";


    Context vContext;

    /**
     * Returns a fresh instance on each call; nothing is cached.
     */
    static public GoodsGroup With(Context vContext) {
        return new GoodsGroup(vContext);
    }


    /**
     * Used for row values only: db and vContext stay null, so database methods must not be called
     * on such an object.
     */
    public GoodsGroup(){

    }
    public GoodsGroup(Context context)  {
        db= new DataBase(context);
        vContext=context;
    }

    private String[] allColumns = { COLUMN_Code,
            COLUMN_CName, COLUMN_IsService,COLUMN_Parent };

    /**
     * On failure the field database keeps its earlier value, which is null before the first
     * successful open.
     */
    public boolean open() {
        try {
            database = db.getWritableDatabase();
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public void close() {
        db.close();
    }

    public long getCode() { return Code;   }
    public void setCode(int code) { Code = code;}

    public String getCName() { return CName; }
    public void setCName(String cName) {CName = cName;}

    public Boolean getIsService() {return IsService; }
    public void setIsService(Boolean isService) {IsService = isService;}

    public long getParent() {return Parent;}
    public void setParent(int parent) { Parent = parent;}

    public int getChieldCount() {
        return ChieldCount;
    }

    public void setChieldCount(int chieldCount) {
        ChieldCount = chieldCount;
    }

    public int getGoodsCount() {
        return GoodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        GoodsCount = goodsCount;
    }

    /**
     * Bind indexes 1 to 4 follow the column list of the statement compiled in FillData; clearing
     * bindings afterwards keeps one row's values from leaking into the next execute.
     */
    public void insert(int code, String CName, int IsService, int parent, SQLiteStatement sqLiteStatement)
    {
        sqLiteStatement.bindLong(1, code);
        sqLiteStatement.bindString(2, CName);
        sqLiteStatement.bindLong(3, IsService);
        sqLiteStatement.bindLong(4, parent);
        sqLiteStatement.execute();
        sqLiteStatement.clearBindings();
    }

    public void deleteProduct(int ID)
    {
        database.delete(TABLE_NAME, COLUMN_Code + " = " + ID, null);
    }

    /**
     * Three steps: reset every group to hidden, mark groups that directly hold a shown good, then
     * walk each marked group's ancestors and mark any still hidden. The connection is closed
     * before getAllProductsByService because that method opens and closes it itself.
     */
    public void refreshByGood(){
        open();
        database.execSQL("update goodsgroup set IsService=0");
        database.execSQL("update goodsgroup set IsService=1 where code in(select groupcode from goods where isshow=1 and groupcode=goodsgroup.Code);");
        close();
        List<GoodsGroup> lstGoodsGroups=getAllProductsByService(1);
        for (int i=0;i<lstGoodsGroups.size();i++)
        {
            GoodsGroup goodsGroupChild=lstGoodsGroups.get(i);

            // mark every ancestor of a visible group as visible too
            GoodsGroup GroupTmp=goodsGroupChild;
            while (GroupTmp.getParent()>0) {
                // For a missing code this returns a group with Parent 0 and IsService null, so the
                // loop ends and the null check below skips the update.
                GroupTmp=getGroupNameByCode(GroupTmp.getParent());
                if (GroupTmp.getIsService()!=null && !GroupTmp.getIsService()){
                    String query="update " + TABLE_NAME + " set " + COLUMN_IsService+ "=1 where " + COLUMN_Code + "=" + String.valueOf(GroupTmp.getCode());
                    open();
                    database.execSQL(query);
                    close();
                }

            }
        }
    }

    public Boolean IsRow(int ID){
        Cursor cursor = database.query(TABLE_NAME,allColumns, COLUMN_Code + " = " + ID, null, null, null, null);
        if (cursor.getCount()>0){cursor.close();return true;}
        else {cursor.close();return false;}
    }

    public Boolean TestConnection(int ID){
        try{open();
            Cursor cursor = database.query(TABLE_NAME,allColumns, COLUMN_Code + " = " + ID, null, null, null, null);
            if (cursor.getCount()>0)
            {cursor.close(); close();return true;}
            else {cursor.close(); close(); return true;}
        }catch (Exception ex){
            return false;
        }


    }

    public void Clear_Table(){
        database.execSQL("delete from " + TABLE_NAME);
    }

    public void  SetShowGroupGoods(int IsService){
        open();
        database.execSQL("update GoodsGroup set IsService=" + String.valueOf(IsService) + " where  Parent=0");
        close();
    }
    /**
     * Returns every group whose Parent is above 0, i.e. all non-root groups.
     */
    public List<GoodsGroup> getAllProductsByLevel(int Parent) {
        List<GoodsGroup> Products = new ArrayList<GoodsGroup>();
        open();
        String QueryText="select " + COLUMN_Code+"," +COLUMN_CName+"," +COLUMN_IsService +"," +COLUMN_Parent+ " from " + TABLE_NAME +"  where " + COLUMN_Parent + ">0;";

        Cursor cursor = database.rawQuery(QueryText, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            GoodsGroup comment = cursorToGoodsGroup(cursor);
            Products.add(comment);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return Products;
    }

    public List<GoodsGroup> getAllProductsByService(int Service) {
        List<GoodsGroup> Products = new ArrayList<GoodsGroup>();
        open();
        String QueryText="select " + COLUMN_Code+"," +COLUMN_CName+"," +COLUMN_IsService +"," +COLUMN_Parent+ " from " + TABLE_NAME +"  where " + COLUMN_IsService + "=" + String.valueOf(Service);

        Cursor cursor = database.rawQuery(QueryText, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            GoodsGroup comment = cursorToGoodsGroup(cursor);
            Products.add(comment);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return Products;
    }

    /**
     * Lists visible direct children of Parent. ChieldCount counts visible groups whose Parent is
     * this group, GoodsCount counts its shown goods, and groups where both are 0 are dropped. The
     * filter is bound as a LIKE argument wrapped in percent signs, so an empty filter keeps every
     * row with a name.
     */
    public List<GoodsGroup> getAllProducts(long Parent, String filter) {
        List<GoodsGroup> Products = new ArrayList<GoodsGroup>();
        open();
        String QueryText="select * from (select GoodsGroup.Code,GoodsGroup.CName, IsService, Parent,(select count(*) from (select Parent from GoodsGroup where IsService=1)as TTTT where GoodsGroup.Code=TTTT.Parent) as ChieldCount,(select count(Goods.COde) from Goods where Goods.IsShow=1 and Goods.GroupCode=GoodsGroup.Code) as GoodsCount from GoodsGroup where  Parent=" + String.valueOf(Parent) + " and IsService=1 ) as T where  not(GoodsCount=0 and ChieldCount=0) and CName like ?;";

        Cursor cursor = database.rawQuery(QueryText, new String[]{"%" + filter + "%"});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            GoodsGroup comment = cursorToGoodsGroup(cursor);
            Products.add(comment);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return Products;
    }

    public GoodsGroup getGroupNameByCode(long Code)
    {
        open();
       // ChieldCount here counts every row whose Parent equals this code, whatever its IsService
       // value.
       String QueryText="select " + COLUMN_Code+"," +COLUMN_CName+"," +COLUMN_IsService +"," +COLUMN_Parent+",(select count(*) from (select Parent from " + TABLE_NAME + ")as TTTT where " + TABLE_NAME +"." + COLUMN_Code + "=TTTT." + COLUMN_Parent + ")as ChieldCount"  + " from " + TABLE_NAME +" where " + COLUMN_Code + "=" + String.valueOf(Code);

        Cursor cursor = database.rawQuery(QueryText, null);
        cursor.moveToFirst();
        GoodsGroup goodsGroup=new GoodsGroup();
        // When no row matches, the result is a blank group with Code -1 and Parent 0, which
        // callers can test for.
        if (cursor.getCount()>0)
              goodsGroup=cursorToGoodsGroup(cursor);
            else
            goodsGroup.setCode(-1);

        cursor.close();
        close();
      return goodsGroup;
    }


    public boolean checkGroupCode(long Code)
    {
        open();
        String QueryText="select " + COLUMN_Code +" from " + TABLE_NAME +" where " + COLUMN_Code + "=" + String.valueOf(Code);

        Cursor cursor = database.rawQuery(QueryText, null);
        cursor.moveToFirst();
        boolean Flag = cursor.getCount()>0 ;
        cursor.close();
        close();
        return Flag;
    }


    /**
     * Climbs from StartParrent towards the root, adding each group found. It stops when a group's
     * Parent is 0 or a code has no row, so the list runs from the starting group up to the topmost
     * one.
     */
    public List<GoodsGroup> getParentRoute(long StartParrent)
    {
        List<GoodsGroup> PrentList=new ArrayList<GoodsGroup>();
        long GetNextParent=StartParrent;
        open();
        while (GetNextParent!=0)
        {
            Cursor cursor = database.query(TABLE_NAME,allColumns, COLUMN_Code + "=" + String.valueOf(GetNextParent), null, null, null, null);
            cursor.moveToFirst();
            if (cursor.getCount()>0)
            {
                GoodsGroup goodsGroup=cursorToGoodsGroup(cursor);
                PrentList.add(goodsGroup);
                GetNextParent=goodsGroup.getParent();
            }
            else
                GetNextParent=0;
            cursor.close();
        }
        close();
        return PrentList;
    }

    /**
     * Builds the path root-first by prepending each name. Example: list [C, B, A] gives "C>", then
     * "B>C>", then "A>B>C>", with a trailing separator.
     */
    public String getRouteToString(List<GoodsGroup> goodsGroupList)
    {
        String PrentString="";
        for (int i=0;i<goodsGroupList.size();i++)
        {
            PrentString=goodsGroupList.get(i).getCName() + ">" + PrentString;
        }
        return PrentString;
    }


    @Override
    public String toString() {
        return "GoodsGroup [Code=" + Code + ", CName=" + CName + ", IsService="
                + IsService + "]";
    }
    /**
     * Reads by column position, so every query feeding it must select Code, CName, IsService and
     * Parent in that order. The optional fifth and sixth columns fill ChieldCount and GoodsCount.
     */
    private GoodsGroup cursorToGoodsGroup(Cursor cursor) {
        GoodsGroup goodsGroup  = new GoodsGroup();
        // Codes pass through int here, and any non-zero IsService becomes true.
        goodsGroup.setCode(cursor.getInt(0));
        goodsGroup.setCName(cursor.getString(1));
        goodsGroup.setIsService(cursor.getInt(2)!=0);
        goodsGroup.setParent(cursor.getInt(3));
        if (cursor.getColumnCount()>4) goodsGroup.setChieldCount(cursor.getInt(4));
        if (cursor.getColumnCount()>5) goodsGroup.setGoodsCount(cursor.getInt(5));

      return goodsGroup;
    }


    public  void FillData(DeletageInsertDataBaseFinish Delegate,String Data)
    {
        new FillData(Delegate).execute(Data);
    }


    /**
     * Set in onPreExecute and shared with the task's progress and finish callbacks.
     */
    public ProgressDialog pDialog;
    class FillData extends AsyncTask<String,Integer,Integer> {
        private DeletageInsertDataBaseFinish Delegate=null;
        public FillData(DeletageInsertDataBaseFinish Delegate){
            this.Delegate=Delegate;
        }
        String LPrices,GoodData;
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            pDialog = new ProgressDialog(vContext, R.style.CustomDialogTheme2);
            pDialog.setMessage(vContext.getString(R.string.msg_inserting) +" گروه کالاها");
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.show();
        }
        @Override
        protected Integer doInBackground(String... params) {
            int Count=0;
            try{
                // The payload is a compressed JSON object holding GoodsGroup, LPrices and Goods as
                // strings, plus an optional Discounts array.
                JSONObject AllData=new JSONObject(Compressing.decompress(params[0]));
                JSONArray jsonArray=new JSONArray(AllData.getString("GoodsGroup"));
                LPrices=AllData.getString("LPrices");
                GoodData=AllData.getString("Goods");

                JSONObject jsonObject;
                Count=jsonArray.length();
                int i;
                open();
                database.beginTransaction();
                try {
                // Clearing runs inside the transaction, so a failing row keeps the old groups.
                Clear_Table();
                SQLiteStatement insertStmt = database.compileStatement("insert into " + GoodsGroup.TABLE_NAME + " ("+
                        GoodsGroup.COLUMN_Code
                        + "," + GoodsGroup.COLUMN_CName
                        + "," + GoodsGroup.COLUMN_IsService
                        + "," + GoodsGroup.COLUMN_Parent
                        + ") values(?,?,?,?)");

                for (i=0;i<Count;i++){
                    jsonObject=jsonArray.getJSONObject(i);
                    int Parent=0;
                    // A missing or non-integer Parent leaves 0, making the group a root.
                    try{Parent=jsonObject.getInt("Parent");}catch (Exception e){}
                    // Every imported group starts visible (IsService 1).
                    insert(jsonObject.getInt("Code"),jsonObject.getString("CName"),1,Parent,insertStmt);
                    // Percent done. With Count 3 this gives 33, 66 and 100; when Count is 0 the
                    // loop never runs, so there is no division by zero.
                    publishProgress(((i+1)*100)/Count);
                }
                database.setTransactionSuccessful();
                } finally {
                database.endTransaction();
                close();
                }
                // Discounts are replaced in a second transaction of their own, after the group
                // transaction has already been committed.
                if (AllData.has("Discounts")){
                    JSONArray jsonArray2=new JSONArray(AllData.getString("Discounts"));
                    int tmp=jsonArray2.length();
                    ProductDiscount _productDiscount=new ProductDiscount(vContext);
                    _productDiscount.open();
                    _productDiscount.database.beginTransaction();
                    try {
                    _productDiscount.Clear_Table();
                    SQLiteStatement insertStmt2 = _productDiscount.database.compileStatement("insert into ProductDiscount (ID,CID,PID,AccId,DisValue) values(?,?,?,?,?)");
                    for (int ii=0;ii<tmp;ii++){
                        JSONObject jObject2=jsonArray2.getJSONObject(ii);
                        ProductDiscount productDiscount=new ProductDiscount();
                        productDiscount.setID(jObject2.getInt("ID"));
                        productDiscount.setCID(jObject2.getInt("CID"));
                        productDiscount.setPID(jObject2.getString("PID"));
                        productDiscount.setAccId(jObject2.getString("AccId"));
                        productDiscount.setDisValue(jObject2.getDouble("DisValue"));
                        _productDiscount.insert(productDiscount,insertStmt2);
                        // Progress restarts from 0 for the discount phase.
                        publishProgress(((ii+1)*100)/tmp);
                    }
                    _productDiscount.database.setTransactionSuccessful();
                    } finally {
                    _productDiscount.database.endTransaction();
                    _productDiscount.close();
                    }
                    // The returned total is groups plus discounts.
                    Count+=tmp;
                }



            }catch(Exception e){
                e.printStackTrace();
                // Any exception yields 0, so onPostExecute skips the delegate and the goods
                // import, even if the group commit already happened.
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
            // On success it signals the delegate with 1001, stores LPrices only when the saved
            // limits are empty or "{}", and then starts the goods import, chaining the next load
            // step.
            if (Count>0){
                MyToast.makeText(vContext, vContext.getString(R.string.msg_insert), MyToast.LENGTH_SHORT);
                GlobalUtils.PlaySound(GlobalUtils.Code_SoundUpdate);
                Delegate.InsertDataBaseFinishEvent(1001);
                AppSetting appSetting =new AppSetting(vContext);
                if (appSetting.GetLimitsP().equals("{}") || appSetting.GetLimitsP().equals(""))
                    appSetting.SetLPrices(LPrices);
                new Goods(vContext).FillData(Delegate, GoodData);
            }
        }
    }

}
