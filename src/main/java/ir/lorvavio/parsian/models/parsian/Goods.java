/*
 * Stores goods in a local SQLite table, fills it from server JSON, filters it and updates it. A
 * Goods object is both a row value holder and, when built with a Context, a data-access object.
 * Its open() sets the shared database field that most queries use. Some methods open and close the
 * database themselves, while others expect the caller to have opened it. Bulk work runs as four
 * AsyncTasks: FillData rebuilds the table in one transaction, AddLimitsK recomputes which goods
 * and groups are shown, and the two UpdateMovjodi tasks rewrite Movjodi or add to it from
 * compressed data. Static helpers format a quantity in primary and secondary units using Equal.
 */
package ir.lorvavio.parsian.models.parsian;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;
import android.util.Log;

import ir.lorvavio.parsian.Interfaces.DeletageInsertDataBaseFinish;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.database.DataBase;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.LorvaVioApplication;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Goods {
    /**
     * Process-wide instance, set only by with(); getInstance() returns null until with() has run.
     */
    public static Goods Instance;

    public Goods() {
    }

    /**
     * INDEX_CNAME, INDEX_CODE and INDEX_MOVJODY equal positions 0, 2 and 3 of the select list
     * built in getAllGoodsCurcer.
     */
    public static final int INDEX_CNAME = 0;
    public static final int INDEX_GROUPCODE = 1;
    public static final int INDEX_CODE = 2;
    public static final int INDEX_MOVJODY = 3;

    /**
     * Context used for the DataBase helper, the AppSetting lookups and the dialogs and toasts of
     * the tasks; it is null for objects made with the no-argument constructor.
     */
    Context vContext;

    public static Goods getInstance() {
        return Instance;
    }

    /**
     * Creates the instance on the first call only. Later calls ignore their Context and return the
     * first instance, so the tasks keep showing dialogs through that first Context.
     */
    public static Goods with(Context pack) {
        if (Instance == null)
            Instance = new Goods(pack);
        return Instance;
    }


    /**
     * When Equal is positive, the text says how many UnitName_1 units (Equal, rounded by
     * GlobalUtils.RoundString) make one UnitName_2, matching the division done in
     * GetEqualStringCount. With Equal at 0 or below, a fixed Persian phrase is returned instead.
     */
    public static String GetEqualStringBase(Goods good) {
        StringBuilder sb = new StringBuilder();
        if (good.getEqual() > 0) {
            sb.append("هر ").append(GlobalUtils.RoundString(good.getEqual())).append(" ").append(good.getUnitName_1()).append(" معادل یک ").append(good.getUnitName_2());
        } else {
            sb.append("واحد فرعی ندارد");
        }
        return sb.toString();
    }

    /**
     * Formats a count of a good: zero gives "0", and with Equal at 0 or below, or with both flags
     * false, the result is the count plus UnitName_1. Otherwise the count is split into whole
     * secondary units and a primary remainder, and both also puts the plain primary amount on a
     * first line. Example: Equal 12, count 30 and both true give "30 UnitName_1", a newline, then
     * "2 UnitName_2 و6 UnitName_1". The Boolean flags are unboxed when Equal is positive, so they
     * must not be null then.
     */
    public static String GetEqualStringCount(Goods good, double count, Boolean equal, Boolean both) {
        StringBuilder sb = new StringBuilder();
        int a;
        double s;
        if (count == 0) {
            sb.append(0);
            return sb.toString();
        }
        if (good.getEqual() <= 0 || (!equal && !both)) {
            sb.append(GlobalUtils.RoundString(count)).append(" ").append(good.getUnitName_1());
            return sb.toString();
        } else if (both) {
            // A negative count skips this first line but still goes through the split below.
            if (count > 0) {
                sb.append(GlobalUtils.RoundString(count)).append(" ").append(good.getUnitName_1()).append("\n");
            }
            // The cast truncates toward zero: count 30 with Equal 12 gives 2, and count -30 gives
            // -2. A result of 0 prints no secondary part.
            a = (int) (count / good.getEqual());
            if (a == 0) {

            } else {
                sb.append(a).append(" ").append(good.getUnitName_2());
            }
            // Java's % on doubles keeps the sign of count, so 30 % 12 is 6 and -30 % 12 is -6. An
            // exact multiple such as 24 % 12 leaves no primary part.
            s = (double) (count % good.getEqual());
            if (s == 0) {


            } else {
                // The joining text is added only when a secondary part was printed, so a count
                // below Equal prints as the remainder alone, for example "6 UnitName_1".
                if (a != 0) {
                    sb.append(" و");
                }
                sb.append(GlobalUtils.RoundString(s)).append(" ").append(good.getUnitName_1());
            }
            return sb.toString();
        } else if (equal) {

            // Same split as the both branch, without the first line holding the plain count.
            a = (int) (count / good.getEqual());
            if (a == 0) {

            } else {
                sb.append(a).append(" ").append(good.getUnitName_2());
            }
            s = (double) (count % good.getEqual());
            if (s == 0) {


            } else {
                if (a != 0) {
                    sb.append(" و");
                }
                sb.append(GlobalUtils.RoundString(s)).append(" ").append(good.getUnitName_1());
            }
            return sb.toString();
        }
        return sb.toString();
    }

    /**
     * Only this constructor creates the DataBase helper. Objects from the no-argument constructor
     * are plain row holders with no helper, so open() and the queries need an object made here.
     */
    public Goods(Context pack) {
        db = new DataBase(pack);
        vContext = pack;
    }

    /**
     * Set by open(). IsRow, getAllGoods, the bulk update helpers and others use it directly, so
     * they need open() to have been called first.
     */
    public SQLiteDatabase database;
    private DataBase db;
    /**
     * One dialog field shared by FillData, AddLimitsK and both UpdateMovjodi tasks. Each
     * onPreExecute replaces it, and the later callbacks use whatever it holds at that moment.
     */
    public ProgressDialog pDialog;

    /**
     * Takes a writable database from the helper. The self-contained methods in this class call it
     * at their start and call close() at their end.
     */
    public void open() {
        database = db.getWritableDatabase();

    }


    /**
     * Closes through the helper. The tasks call close() before calling methods that open and close
     * the database on their own, such as AfterGood and SetParentShow.
     */
    public void close() {
        db.close();
    }

    public long getCode() {
        return Code;
    }

    public void setCode(long code) {
        Code = code;
    }

    public long getGroupCode() {
        return GroupCode;
    }

    public void setGroupCode(long groupCode) {
        GroupCode = groupCode;
    }

    public String getCName() {
        return CName;
    }

    public void setCName(String cName) {
        CName = cName;
    }

    public String getCLatin() {
        return CLatin;
    }

    public void setCLatin(String cLatin) {
        CLatin = cLatin;
    }

    public String getBarcode() {
        return Barcode;
    }

    public void setBarcode(String barcode) {
        Barcode = barcode;
    }

    public String getUnitName_1() {
        return UnitName_1;
    }

    public void setUnitName_1(String unitName_1) {
        UnitName_1 = unitName_1;
    }

    public String getFaniNum() {
        return FaniNum;
    }

    public void setFaniNum(String faniNum) {
        FaniNum = faniNum;
    }

    public double getEqual() {
        return Equal;
    }

    public void setEqual(double equal) {
        Equal = equal;
    }

    public double getPrice_1() {
        return Price_1;
    }

    public void setPrice_1(double price_1) {
        Price_1 = price_1;
    }

    public double getPrice_2() {
        return Price_2;
    }

    public void setPrice_2(double price_2) {
        Price_2 = price_2;
    }

    public double getPrice_3() {
        return Price_3;
    }

    public void setPrice_3(double price_3) {
        Price_3 = price_3;
    }

    public double getPrice_4() {
        return Price_4;
    }

    public void setPrice_4(double price_4) {
        Price_4 = price_4;
    }

    public double getPrice_5() {
        return Price_5;
    }

    public void setPrice_5(double price_5) {
        Price_5 = price_5;
    }

    public long getParentID() {
        return ParentID;
    }

    public void setParentID(long parentID) {
        ParentID = parentID;
    }

    public double getVATPercent() {
        return VATPercent;
    }

    public void setVATPercent(double vATPercent) {
        VATPercent = vATPercent;
    }

    public double getDealerPercent() {
        return DealerPercent;
    }

    public void setDealerPercent(double dealerPercent) {
        DealerPercent = dealerPercent;
    }

    public int getIsShow() {
        return IsShow;
    }

    public void setIsShow(int isShow) {
        IsShow = isShow;
    }

    public String getOther() {
        return Other;
    }

    public void setOther(String other) {
        Other = other;
    }

    public double getExtraSel() {
        return ExtraSel;
    }

    public void setExtraSel(double extraSel) {
        ExtraSel = extraSel;
    }

    public double getMovjodi() {
        return Movjodi;
    }

    public void setMovjodi(double movjodi) {
        Movjodi = movjodi;
    }

    public int getIsActive() {
        return IsActive;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }

    public int getHaveChild() {
        return HaveChild;
    }

    public void setHaveChild(int haveChild) {
        HaveChild = haveChild;
    }

    public int getOrderPoint() {
        return OrderPoint;
    }

    public void setOrderPoint(int orderPoint) {
        OrderPoint = orderPoint;
    }

    public double getLF() {
        return LF;
    }

    public void setLF(double LF) {
        this.LF = LF;
    }

    public double getLK() {
        return LK;
    }

    public void setLK(double LK) {
        this.LK = LK;
    }

    /**
     * These names are shared by Craete_Table, allColumns and the raw SQL strings, and FillData
     * also uses them as JSON keys, so the server rows must carry the same names.
     */
    public static final String TABLE_NAME = "Goods";
    public static final String COLUMN_id = "_id";
    public static final String COLUMN_Code = "Code";
    public static final String COLUMN_GroupCode = "GroupCode";
    public static final String COLUMN_CName = "CName";
    public static final String COLUMN_CLatin = "CLatin";
    public static final String COLUMN_Barcode = "Barcode";
    public static final String COLUMN_UnitName_1 = "UnitName_1";
    public static final String COLUMN_FaniNum = "FaniNum";
    public static final String COLUMN_Equal = "Equal";
    public static final String COLUMN_Price_1 = "Price_1";
    public static final String COLUMN_Price_2 = "Price_2";
    public static final String COLUMN_Price_3 = "Price_3";
    public static final String COLUMN_Price_4 = "Price_4";
    public static final String COLUMN_Price_5 = "Price_5";
    public static final String COLUMN_ParentID = "ParentID";
    public static final String COLUMN_VATPercent = "VATPercent";
    public static final String COLUMN_DealerPercent = "DealerPercent";
    public static final String COLUMN_AvarezPercent = "AvarezPercent";
    public static final String COLUMN_CashPercent = "CashPercent";
    public static final String COLUMN_DiscontPer = "DiscontPer";
    public static final String COLUMN_IsShow = "IsShow";
    public static final String COLUMN_ExtraSel = "ExtraSel";
    public static final String COLUMN_Movjodi = "Movjodi";
    public static final String COLUMN_FirstMovjodi = "FirstMovjodi";
    public static final String COLUMN_Other = "Other";
    public static final String COLUMN_IsActive = "IsActive";
    public static final String COLUMN_HaveChild = "HaveChild";
    public static final String COLUMN_OrderPoint = "OrderPoint";
    public static final String COLUMN_LF = "LF";
    public static final String COLUMN_LK = "LK";
    public static final String COLUMN_OrderAll = "OrderAll";
    public static final String COLUMN_OrderGroup = "OrderGroup";
    public static final String COLUMN_UnitName_2 = "UnitName_2";
    public static final String COLUMN_HasPicture = "HasPicture";


    /**
     * FillData writes these fields directly by name. FirstMovjodi is read back by cursorToGoods
     * but is not written by insert(), so rows loaded by FillData leave that column NULL.
     */
    double Equal, Price_1, Price_2, Price_3, Price_4, Price_5, VATPercent, DealerPercent, AvarezPercent, CashPercent, DiscontPer, ExtraSel, Movjodi, FirstMovjodi, LF, LK;
    String Other;
    int IsShow, IsActive, HaveChild, OrderPoint, OrderAll, OrderGroup;
    long Code, GroupCode, ParentID;
    String CName, CLatin, Barcode, UnitName_1, FaniNum, UnitName_2;
    int HasPicture;

    public double getAvarezPercent() {
        return AvarezPercent;
    }

    public void setAvarezPercent(double avarezPercent) {
        AvarezPercent = avarezPercent;
    }

    public double getCashPercent() {
        return CashPercent;
    }

    public void setCashPercent(double cashPercent) {
        CashPercent = cashPercent;
    }

    public double getDiscontPer() {
        return DiscontPer;
    }

    public void setDiscontPer(double discontPer) {
        DiscontPer = discontPer;
    }

    public double getFirstMovjodi() {
        return FirstMovjodi;
    }

    public void setFirstMovjodi(double firstMovjodi) {
        FirstMovjodi = firstMovjodi;
    }

    public String getUnitName_2() {
        return UnitName_2;
    }

    public void setUnitName_2(String UnitName_2) {
        this.UnitName_2 = UnitName_2;
    }

    public int getOrderAll() {
        return OrderAll;
    }

    public void setOrderAll(int orderAll) {
        OrderAll = orderAll;
    }

    public int getOrderGroup() {
        return OrderGroup;
    }

    public void setOrderGroup(int orderGroup) {
        OrderGroup = orderGroup;
    }

    public int getHasPicture() {
        return HasPicture;
    }

    public void setHasPicture(int hasPicture) {
        HasPicture = hasPicture;
    }

    /**
     * Per-unit amount of other taxes, read by the invoice line dialog. No column or server key
     * carries it, so it stays 0.
     */
    double TaxAmount;

    public double getTaxAmount() {
        return TaxAmount;
    }

    /**
     * Projection for every query passed to cursorToGoods. cursorToGoods reads by position, so its
     * indexes 0 to 32 must follow this order; for example, Movjodi is index 21 and UnitName_2 is
     * index 31.
     */
    private String[] allColumns = {COLUMN_Code,
            COLUMN_GroupCode,
            COLUMN_CName,
            COLUMN_CLatin,
            COLUMN_Barcode,
            COLUMN_UnitName_1,
            COLUMN_FaniNum,
            COLUMN_Equal,
            COLUMN_Price_1,
            COLUMN_Price_2,
            COLUMN_Price_3,
            COLUMN_Price_4,
            COLUMN_Price_5,
            COLUMN_ParentID,
            COLUMN_VATPercent,
            COLUMN_DealerPercent,
            COLUMN_AvarezPercent,
            COLUMN_CashPercent,
            COLUMN_DiscontPer,
            COLUMN_IsShow,
            COLUMN_ExtraSel,
            COLUMN_Movjodi,
            COLUMN_FirstMovjodi,
            COLUMN_Other,
            COLUMN_IsActive,
            COLUMN_HaveChild,
            COLUMN_OrderPoint, COLUMN_LF, COLUMN_LK,
            COLUMN_OrderAll, COLUMN_OrderGroup,
            COLUMN_UnitName_2, COLUMN_HasPicture
    };


    /**
     * _id is the only key and Code has no unique constraint. A repeated Code therefore gives two
     * rows, and lookups by Code such as getGoodsByCode read the first row the query returns.
     */
    public static final String Craete_Table =
            "create table " + TABLE_NAME + "(" +
                    COLUMN_id + " integer primary key AUTOINCREMENT," +
                    COLUMN_Code + " integer  ," +
                    COLUMN_GroupCode + " integer  ," +
                    COLUMN_CName + "  text , " +
                    COLUMN_CLatin + "  text , " +
                    COLUMN_Barcode + "  text , " +
                    COLUMN_UnitName_1 + "  text , " +
                    COLUMN_FaniNum + "  text , " +
                    COLUMN_Equal + "  real , " +
                    COLUMN_Price_1 + "  real , " +
                    COLUMN_Price_2 + "  real , " +
                    COLUMN_Price_3 + "  real , " +
                    COLUMN_Price_4 + "  real , " +
                    COLUMN_Price_5 + "  real , " +
                    COLUMN_ParentID + "  integer , " +
                    COLUMN_VATPercent + "  real , " +
                    COLUMN_DealerPercent + "  real , " +
                    COLUMN_AvarezPercent + "  real , " +
                    COLUMN_CashPercent + "  real , " +
                    COLUMN_DiscontPer + "  real , " +
                    COLUMN_IsShow + " integer  ," +
                    COLUMN_ExtraSel + "  real , " +
                    COLUMN_Movjodi + "  real , " +
                    COLUMN_FirstMovjodi + "  real , " +
                    COLUMN_Other + "  text ," +
                    COLUMN_IsActive + "  integer ," +
                    COLUMN_HaveChild + "  integer ," +
                    COLUMN_OrderPoint + "  integer , " +
                    COLUMN_LF + "  real , " +
                    COLUMN_LK + "  real , " +
                    COLUMN_OrderAll + "  integer , " +
                    COLUMN_OrderGroup + "  integer , " +
                    COLUMN_UnitName_2 + "  text ," +
                    COLUMN_HasPicture + "  integer );";

    /**
     * Lists only part of the fields, leaving out, among others, Other, UnitName_2, IsActive and
     * the avarez, cash and discount percentages.
     */
    @Override
    public String toString() {
        return "Goods{" +
                "Code=" + Code +
                ", GroupCode=" + GroupCode +
                ", CName='" + CName + '\'' +
                ", CLatin='" + CLatin + '\'' +
                ", Barcode='" + Barcode + '\'' +
                ", UnitName_1='" + UnitName_1 + '\'' +
                ", FaniNum='" + FaniNum + '\'' +
                ", Equal=" + Equal +
                ", Price_1=" + Price_1 +
                ", Price_2=" + Price_2 +
                ", Price_3=" + Price_3 +
                ", Price_4=" + Price_4 +
                ", Price_5=" + Price_5 +
                ", ParentID=" + ParentID +
                ", VATPercent=" + VATPercent +
                ", DealerPercent=" + DealerPercent +
                ", IsShow=" + IsShow +
                ", ExtraSel=" + ExtraSel +
                ", Movjodi=" + Movjodi +
                ", FirstMovjodi=" + FirstMovjodi +
                ", LF=" + LF +
                ", LK='" + LK + '\'' +
                '}';
    }


    /**
     * Binds one good to a statement compiled from FillData's insert SQL and runs it. Positions 1
     * to 32 follow that statement's column list, not allColumns: AvarezPercent is 28 here but 16
     * in allColumns. A new column must therefore be added at matching places in both the SQL and
     * these bindings.
     */
    public void insert(Goods g, SQLiteStatement stmt) {
        try {

            stmt.bindLong(1, g.Code);
            stmt.bindLong(2, g.GroupCode);
            // Android's bindString throws for a null argument, so a null CName, CLatin, Barcode,
            // UnitName_1, FaniNum, Other or UnitName_2 sends the row to the catch below.
            stmt.bindString(3, g.CName);
            stmt.bindString(4, g.CLatin);
            stmt.bindString(5, g.Barcode);
            stmt.bindString(6, g.UnitName_1);
            stmt.bindString(7, g.FaniNum);
            stmt.bindDouble(8, g.Equal);
            stmt.bindDouble(9, g.Price_1);
            stmt.bindDouble(10, g.Price_2);
            stmt.bindDouble(11, g.Price_3);
            stmt.bindDouble(12, g.Price_4);
            stmt.bindDouble(13, g.Price_5);
            // ParentID is a long bound as a double; SQLite's integer affinity on the ParentID
            // column stores whole values as integers again.
            stmt.bindDouble(14, g.ParentID);
            stmt.bindDouble(15, g.VATPercent);
            stmt.bindDouble(16, g.DealerPercent);
            stmt.bindLong(17, g.IsShow);
            stmt.bindDouble(18, g.ExtraSel);
            stmt.bindDouble(19, g.Movjodi);
            stmt.bindString(20, g.Other);
            stmt.bindLong(21, g.IsActive);
            stmt.bindLong(22, g.HaveChild);
            stmt.bindLong(23, g.OrderPoint);
            stmt.bindDouble(24, g.LF);
            stmt.bindDouble(25, g.LK);
            stmt.bindLong(26, g.OrderAll);
            stmt.bindLong(27, g.OrderGroup);
            stmt.bindDouble(28, g.AvarezPercent);
            stmt.bindDouble(29, g.CashPercent);
            stmt.bindDouble(30, g.DiscontPer);
            stmt.bindString(31, g.UnitName_2);
            stmt.bindLong(32, g.HasPicture);
            stmt.execute();
            // Clears the values so the next row bound to this reused statement starts from none.
            stmt.clearBindings();
        } catch (Exception ee) {
            if (database.isOpen()) {
                close();
            }
            ee.printStackTrace();
        }
    }

    /**
     * Sets Movjodi to tedad for every row with the given Code. It uses the database field as is,
     * so the caller must have opened it; UpdateMovjodiGarm calls it inside its transaction.
     */
    public void UpdateMovjodidb(long GoodCode, Double tedad) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_Movjodi, tedad);
        database.update(TABLE_NAME, values, COLUMN_Code + " = " + GoodCode, null);
    }

    /**
     * Adds tedad to the current Movjodi rather than replacing it, so 5 plus 2.0 gives 7. Opens and
     * closes the database itself.
     */
    public void DeleteGoodWithUpdateMovhodi(long GoodCode, Double tedad) {
        open();
        String str = "update Goods set Movjodi=Movjodi+" + tedad
                +
                " where Code=" + GoodCode;
        database.execSQL(str);
        close();
    }

    /**
     * True when at least one row has this Code; needs an open database.
     */
    public Boolean IsRow(long id) {

        Cursor cursor = database.query(TABLE_NAME, allColumns, COLUMN_Code + " = " + id, null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }


    /**
     * Opens and closes the database itself, and returns true when some row names id as its
     * ParentID.
     */
    public Boolean HasChield(long id) {
        open();
        Cursor cursor = database.query(TABLE_NAME, allColumns, COLUMN_ParentID + " = " + id, null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            close();
            return true;
        } else {
            cursor.close();
            close();
            return false;
        }
    }


    /**
     * True when any row has a non-zero ParentID, that is, when the table holds any parent-child
     * link; needs an open database.
     */
    public Boolean HasParent() {

        Cursor cursor = database.query(TABLE_NAME, allColumns, COLUMN_ParentID + " !=0", null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    /**
     * Deletes every row but keeps the table. FillData calls it after beginTransaction, so a failed
     * reload brings the rows back.
     */
    public void Clear_Table() {
        database.execSQL("delete from " + TABLE_NAME);
    }

    public void SetShowGoods(int value) {
        // Writes value to IsShow on every row. AddLimitsK passes 0 to hide all goods before
        // showing the allowed ones.
        database.execSQL("update Goods set IsShow=" + value);
    }

    public void SetHaveChilds() {
        // Marks a row 1 when its Code appears as any row's ParentID, otherwise 0. SQLite's integer
        // affinity turns the quoted '1' and '0' into integers.
        database.execSQL("update Goods set HaveChild=(CASE WHEN Goods.Code in(select ParentID from Goods) THEN '1'  ELSE '0' end)");
    }


    public void ResetGoods() {
        database.execSQL("update Goods set Movjodi=0");
    }

    /**
     * Returns full goods whose search column, chosen by goodSearch, contains both texts, narrowed
     * further by Type, group and activity; needs an open database. Filter "ab" with an empty
     * Filter2 matches any value containing "ab", because "%%" matches any non-null text.
     */
    public List<Goods> getAllGoods(int Type, long goodGroup, String Filter, String Filter2, int goodSearch, int goodActive, int maxInventorySort) {


        AppSetting appSetting = new AppSetting(vContext);


        // Each clause starts with " and" because it is appended after the two like conditions.
        String Str = "";
        if (Type == 0)
            Str = " and " + COLUMN_Movjodi + "<=0";
        if (Type == 1)
            Str = " and " + COLUMN_Movjodi + ">0";
        // Str for each Type: 0 gives Movjodi<=0 and IsShow=1, 1 gives Movjodi>0 and IsShow=1, and
        // 2 gives IsShow=1 alone. Types 3 and 4 replace the whole text, so they test OrderPoint or
        // HasPicture without IsShow. Any other value gives IsShow=1.
        if (Type == 2)
            Str = " and " + COLUMN_IsShow + "=1";
        else
            Str = Str + " and " + COLUMN_IsShow + "=1";
        if (Type == 3)
            Str = " and " + COLUMN_Movjodi + "<=" + COLUMN_OrderPoint + " and " + COLUMN_OrderPoint + ">0";
        if (Type == 4) {
            Str = " and " + COLUMN_HasPicture + ">0";
        }
        // A goodGroup of -1 means no group filter.
        if (goodGroup != -1)
            Str = " " + Str + " and " + COLUMN_GroupCode + "=" + goodGroup;
        // A goodActive of 0 limits the result to IsActive=1; any other value also includes
        // inactive goods.
        if (goodActive == 0) {
            Str = Str + " and " + COLUMN_IsActive + "=1 ";
        }

        List<Goods> goods = new ArrayList<Goods>();
        String ASC = "";
        // With maxInventorySort 0, goods are sorted by CName when AppSetting.GetSort() is 1 and by
        // GroupCode otherwise. Any other maxInventorySort lists the largest Movjodi first.
        if (maxInventorySort == 0)
            if (appSetting.GetSort() == 1) {
                ASC = ASC + COLUMN_CName + " ASC ";
            } else {
                ASC = ASC + COLUMN_GroupCode + " ASC ";
            }
        else {
            ASC = ASC + COLUMN_Movjodi + " Desc ";
        }
        // The column name comes from getSearchTypeColumn and is written into the SQL text, while
        // the search texts go in as bound arguments. CAST to text lets numeric columns such as
        // Code be searched with like. A NULL in the searched column makes the like test NULL, so
        // such rows are left out.
        Cursor cursor = database.query(TABLE_NAME, allColumns, " CAST(" + getSearchTypeColumn(goodSearch) + " AS text) like ? and CAST(" + getSearchTypeColumn(goodSearch) + " AS text) like ? "
                + Str, new String[]{"%" + Filter + "%", "%" + Filter2 + "%"}, null, null, ASC);


        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop does
        // not run and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Goods product = cursorToGoods(cursor);
            goods.add(product);
            cursor.moveToNext();
        }

        cursor.close();
        return goods;
    }


    /**
     * Maps the search selector to a column: 101 Code, 102 CName, 103 FaniNum and 104 Barcode, with
     * any other value falling back to CName. The result is placed into SQL unquoted, so only these
     * constants may be returned.
     */
    public String getSearchTypeColumn(int index) {
        switch (index) {
            case 101:
                return COLUMN_Code;

            case 102:
                return COLUMN_CName;


            case 103:
                return COLUMN_FaniNum;

            case 104:
                return COLUMN_Barcode;

            default:
                return COLUMN_CName;


        }
    }

    /**
     * Returns the codes as strings in list order; an empty list gives an empty result.
     */
    public ArrayList<String> ConvertGoods2ArrayString(List<Goods> goods) {
        ArrayList<String> out = new ArrayList<>();
        for (int i = 0; i < goods.size(); i++) {
            out.add(String.valueOf(goods.get(i).getCode()));
        }
        return out;
    }


    /**
     * Codes of shown leaf goods (HaveChild=0) whose CName contains Parameter, optionally within
     * one group; needs an open database. When GetSort() is not 1 the order is null, so SQLite
     * returns the rows in no fixed order.
     */
    public ArrayList<String> getAllGoodsCode(String Parameter, int GoodGroup) {
        ArrayList<String> goods = new ArrayList<String>();

        AppSetting appSetting = new AppSetting(vContext);
        String Str = "";

        if (GoodGroup != -1)
            Str = " and " + COLUMN_GroupCode + "=" + GoodGroup;
        Str = Str + " and " + COLUMN_IsShow + "=1";
        Str = Str + " and " + COLUMN_HaveChild + "=0";
        String ASC = null;
        if (appSetting.GetSort() == 1)
            ASC = COLUMN_CName + " ASC";
        Cursor cursor = database.query(TABLE_NAME, new String[]{COLUMN_Code}, COLUMN_CName + " like ? " + Str, new String[]{"%" + Parameter + "%"}, null, null, ASC);


        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String out = String.valueOf(cursor.getLong(0));
            goods.add(out);
            cursor.moveToNext();
        }

        cursor.close();
        return goods;
    }


    /**
     * Builds a cursor for list adapters with CName (marked for goods already in the given factor),
     * _id, Code, a Movjodi text column, Equal, UnitName_1 and Price_1. The caller owns the cursor
     * and must close it; needs an open database.
     */
    public Cursor getAllGoodsCurcer(int Type, int goodGroup, String Filter, String Filter2, long FactorNum, long parentID, int goodSearch, int goodDisplay, int goodActive) {


        AppSetting appSetting = new AppSetting(vContext);

        String Str = "";
        // Unlike getAllGoods, Str here has no leading " and" because it follows "where" directly.
        // Type 0 gives "Movjodi<=0 and IsShow=1", Type 2 gives " IsShow=1", and Type 3 replaces
        // the text with the OrderPoint test.
        if (Type == 0)
            Str = COLUMN_Movjodi + "<=0";
        if (Type == 1)
            Str = COLUMN_Movjodi + ">0";
        if (Type == 2)
            Str = " " + COLUMN_IsShow + "=1";
        else
            Str = Str + " and " + COLUMN_IsShow + "=1";
        if (Type == 3)
            Str = COLUMN_Movjodi + "<=" + COLUMN_OrderPoint + " and " + COLUMN_OrderPoint + ">0";

        if (goodGroup != -1)
            Str = " " + Str + " and " + COLUMN_GroupCode + "=" + goodGroup;
        if (goodActive == 0) {
            Str = Str + " and " + COLUMN_IsActive + "=1 ";
        }
        // The two search texts come last, in the same order as the bound arguments passed to
        // rawQuery below.
        Str = Str + " and (" + "CAST(" + getSearchTypeColumn(goodSearch) + " as text) like ?) and (" + "CAST(" + getSearchTypeColumn(goodSearch) + " as text) like ?)";


        String ASC = "";
        if (appSetting.GetSort() == 1) {
            ASC = " order by " + COLUMN_CName + " ASC";
        } else {
            ASC = " order by " + COLUMN_GroupCode + " ASC";
        }

        // Rows that are some good's parent show a fixed Persian label in the Movjodi column. Other
        // rows show Movjodi and Price_1 joined by two spaces, for example "5.0  1200.0".
        String Movjodi = "(CASE WHEN Goods.Code in(select ParentID from Goods) THEN 'گروه کالا'  ELSE( "
                + COLUMN_Movjodi + "||'  '||" + COLUMN_Price_1 + ")  END)  as " + COLUMN_Movjodi;


        // CName gets "-" plus a fixed marker when the Code appears among Factor.GoodsCode for
        // Factor_Num equal to FactorNum. _id is selected because Android's CursorAdapter requires
        // that column.
        String Query = "select "
                + "" + COLUMN_CName + "||'-'||(CASE WHEN Goods.Code in(select Factor.GoodsCode from Factor where Factor_Num=" + FactorNum + ") THEN '***ثبت شده'  ELSE ''  END) as " + COLUMN_CName + "," + COLUMN_id + "," + COLUMN_Code + "," + Movjodi + "," + COLUMN_Equal + "," + COLUMN_UnitName_1 + "," + COLUMN_Price_1
                + " from " + TABLE_NAME + " where " + Str + " " + ASC;


        Cursor cursor = database.rawQuery(Query, new String[]{"%" + Filter + "%", "%" + Filter2 + "%"});


        // The cursor is returned on its first row, or past the end when empty.
        if (cursor != null) {
            cursor.moveToFirst();
        }

        return cursor;
    }

    /**
     * All goods with the given IsShow value, in table order; needs an open database. FillData and
     * MovjodiStrh call it with 1.
     */
    public List<Goods> getAllGoodsIsShow(int IsShow) {
        List<Goods> goods = new ArrayList<Goods>();
        Cursor cursor;
        cursor = database.query(TABLE_NAME, allColumns, COLUMN_IsShow + "=" + IsShow, null, null, null, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Goods product = cursorToGoods(cursor);
            goods.add(product);
            cursor.moveToNext();
        }

        cursor.close();
        return goods;
    }

    /**
     * Opens and closes the database itself. When no row has this Code, cursorToGoods fails on the
     * empty cursor and returns null, so the caller gets a placeholder from CreateFakeGood instead
     * of null.
     */
    public Goods getGoodsByCode(long Code) {
        Goods product = null;
        open();
        Cursor cursor = database.query(TABLE_NAME, allColumns
                , COLUMN_Code + " = " + Code, null, null, null, null);
        cursor.moveToFirst();
        product = cursorToGoods(cursor);
        cursor.close();
        close();
        if (product == null) {
            product=CreateFakeGood(Code);
        }
        return product;
    }

    /**
     * Placeholder with the requested Code, a fixed Persian name, empty unit names and Equal 0.
     * Equal 0 makes GetEqualStringCount use the single-unit form.
     */
    private Goods CreateFakeGood(long code){
        Goods good = new Goods();
        good.setCode(code);
        good.setCName("کالا پیدا نشد");
        good.setUnitName_1("");
        good.setUnitName_2("");
        good.setEqual(0);
        return good;
    }

    /**
     * Opens and closes the database itself. Returns null when no row has this barcode and the
     * first match when several do; here the barcode is a bound argument, unlike in the code
     * lookups.
     */
    public Goods getGoodsByBarcode(String Barcode) {
        Goods product = null;
        open();
        Cursor cursor = database.query(TABLE_NAME, allColumns
                , COLUMN_Barcode + "=?", new String[]{String.valueOf(Barcode)}, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            product = cursorToGoods(cursor);
        }
        cursor.close();
        close();
        return product;
    }

    /**
     * Reads a row in allColumns order into a new Goods. Any exception, such as reading an empty or
     * unpositioned cursor, gives null, which getGoodsByCode treats as not found.
     */
    private Goods cursorToGoods(Cursor cursor) {
        try{
            Goods Goods = new Goods();

            Goods.setCode(cursor.getLong(0));
            Goods.setGroupCode(cursor.getLong(1));
            Goods.setCName(cursor.getString(2));
            Goods.setCLatin(cursor.getString(3));
            Goods.setBarcode(cursor.getString(4));
            Goods.setUnitName_1(cursor.getString(5));
            Goods.setFaniNum(cursor.getString(6));
            Goods.setEqual(cursor.getDouble(7));
            Goods.setPrice_1(cursor.getDouble(8));
            Goods.setPrice_2(cursor.getDouble(9));
            Goods.setPrice_3(cursor.getDouble(10));
            Goods.setPrice_4(cursor.getDouble(11));
            Goods.setPrice_5(cursor.getDouble(12));
            Goods.setParentID(cursor.getLong(13));
            Goods.setVATPercent(cursor.getDouble(14));
            Goods.setDealerPercent(cursor.getDouble(15));

            Goods.setAvarezPercent(cursor.getDouble(16));
            Goods.setCashPercent(cursor.getDouble(17));
            Goods.setDiscontPer(cursor.getDouble(18));


            Goods.setIsShow(cursor.getInt(19));
            Goods.setExtraSel(cursor.getDouble(20));
            Goods.setMovjodi(cursor.getDouble(21));

            Goods.setFirstMovjodi(cursor.getDouble(22));

            Goods.setOther(cursor.getString(23));
            Goods.setIsActive(cursor.getInt(24));
            Goods.setHaveChild(cursor.getInt(25));
            Goods.setOrderPoint(cursor.getInt(26));
            Goods.setLF(cursor.getDouble(27));
            Goods.setLK(cursor.getDouble(28));

            Goods.setOrderAll(cursor.getInt(29));
            Goods.setOrderGroup(cursor.getInt(30));


            Goods.setUnitName_2(cursor.getString(31));
            Goods.setHasPicture(cursor.getInt(32));

            return Goods;

        }catch (Exception e){
            return null;
        }

    }

    /**
     * Restores a snapshot taken before a reload: for each listed good it sets IsShow=1 and writes
     * back its old Movjodi by Code, in one transaction. It opens and closes the database itself. A
     * snapshot Code no longer in the table matches no row, and an empty list does nothing.
     */
    public void AfterGood(List<Goods> agoGoods) {
        if (agoGoods.size() > 0) {
            try {
                open();
                String sql = "update  " + TABLE_NAME + " set " + COLUMN_IsShow + "=1 ," +
                        COLUMN_Movjodi + "=? where " + COLUMN_Code + "=?";

                database.beginTransaction();
                SQLiteStatement stmt = database.compileStatement(sql);
                for (int i = 0; i < agoGoods.size(); i++) {
                    stmt.bindDouble(1, agoGoods.get(i).getMovjodi());
                    stmt.bindLong(2, agoGoods.get(i).getCode());

                    stmt.execute();
                    stmt.clearBindings();


                }
                database.setTransactionSuccessful();
                database.endTransaction();
                close();
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }


    /**
     * Shows goods with positive Movjodi while other rows keep their current IsShow; needs an open
     * database.
     */
    public void RefreshGoods() {
        ContentValues values = new ContentValues();
        values.put(COLUMN_IsShow, 1);
        database.update(TABLE_NAME, values, COLUMN_Movjodi + ">0", null);
    }

    /**
     * Writes value as the Movjodi of every row. UpdateMovjodiGarm calls it with 0 when its options
     * ask for it.
     */
    public void ZeroGoods(int value) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_Movjodi, value);
        database.update(TABLE_NAME, values, null, null);
    }

    /**
     * The reset must come first: every group is unmarked, then only groups holding at least one
     * shown good get IsService=1. Uses the GoodsGroup table in the same database; needs an open
     * database.
     */
    public void RefreshGroupCodeLimited() {
        database.execSQL("update GoodsGroup set IsService=0");
        database.execSQL("update GoodsGroup set IsService=1 where Code in (select " + Goods.COLUMN_GroupCode + " from Goods where " + Goods.COLUMN_IsShow + "=1)");
    }

    /**
     * Starts the full reload on a background thread; the delegate is called only on success.
     */
    public void FillData(DeletageInsertDataBaseFinish delegate, String Data) {
        FillData fd = new FillData(delegate);
        fd.execute(Data);
    }

    // Stock of the shown goods as "code,movjodi" entries
    public JSONArray MovjodiStrh() {
        // Opens only around the read, then builds entries such as "15,3.0" from the long code and
        // the double Movjodi. Any failure returns null instead of an array.
        try {
            JSONArray jobj = new JSONArray();
            open();
            List<Goods> goods = getAllGoodsIsShow(1);
            close();

            for (int i = 0; i < goods.size(); i++) {
                jobj.put(i, goods.get(i).getCode() + "," + goods.get(i).getMovjodi());
            }
            return jobj;
        } catch (Exception ee) {
            ee.printStackTrace();
            return null;
        }
    }

    /**
     * Replaces the whole table from a JSON array of good objects, inserting the rows in one
     * transaction behind a progress dialog. Visibility, the earlier stock snapshot and the picture
     * counts are then reapplied. The result is the number of JSON rows, or 0 on failure.
     */
    class FillData extends AsyncTask<String, Integer, Integer> {
        DeletageInsertDataBaseFinish Delegate;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the UI thread before doInBackground, so the dialog is already showing while
            // rows are inserted.
            pDialog = new ProgressDialog(vContext, R.style.CustomDialogTheme2);
            pDialog.setMessage(vContext.getString(R.string.msg_inserting) + " کالاها ");
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        public FillData(DeletageInsertDataBaseFinish delegate) {
            Delegate = delegate;
        }

        @Override
        protected Integer doInBackground(String... args) {
            try {

                // Other is stored from the JSON unless CheckLevel(211) returns 1, in which case it
                // is saved as empty text.
                boolean seedetails = GlobalUtils.CheckLevel(211) != 1;


                JSONArray GoodsJSON = new JSONArray(args[0]);


                int len = GoodsJSON.length();
                List<Goods> AgoGoods = new ArrayList<>();
                open();
                AppSetting app = new AppSetting(LorvaVioApplication.getContext());
                // For app type "G", the currently shown goods and their Movjodi are read before
                // the table is cleared, so AfterGood can restore them after the reload.
                if (app.GetType().equals("G")) {
                    AgoGoods = getAllGoodsIsShow(1);
                }
                // The column order here fixes the bind positions that insert() uses; FirstMovjodi
                // is not listed.
                String sql = "insert into " + TABLE_NAME
                        + " (" +
                        COLUMN_Code + "," +
                        COLUMN_GroupCode + "," +
                        COLUMN_CName + "," +
                        COLUMN_CLatin + "," +
                        COLUMN_Barcode + "," +
                        COLUMN_UnitName_1 + "," +
                        COLUMN_FaniNum + "," +
                        COLUMN_Equal + "," +
                        COLUMN_Price_1 + "," +
                        COLUMN_Price_2 + "," +
                        COLUMN_Price_3 + "," +
                        COLUMN_Price_4 + "," +
                        COLUMN_Price_5 + "," +
                        COLUMN_ParentID + "," +
                        COLUMN_VATPercent + "," +
                        COLUMN_DealerPercent + "," +

                        COLUMN_IsShow + "," +
                        COLUMN_ExtraSel + "," +
                        COLUMN_Movjodi + "," +
                        COLUMN_Other + "," +
                        COLUMN_IsActive + "," +
                        COLUMN_HaveChild + "," +
                        COLUMN_OrderPoint + "," +
                        COLUMN_LF + "," +
                        COLUMN_LK + "," +
                        COLUMN_OrderAll + "," +
                        COLUMN_OrderGroup + "," +
                        COLUMN_AvarezPercent + "," +
                        COLUMN_CashPercent + "," +
                        COLUMN_DiscontPer + "," +
                        COLUMN_UnitName_2 + "," +
                        COLUMN_HasPicture +
                        ") values(" +
                        "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                // Everything from the delete to the last insert belongs to this transaction.
                database.beginTransaction();
                // The old rows are deleted inside the transaction, so the delete is part of it.
                Clear_Table();
                // Compiled once and reused for every row; insert() clears its bindings after each
                // execute.
                SQLiteStatement stmt = database.compileStatement(sql);
                JSONObject row;

                Goods g;
                Log.d("Hesab", len + "");
                for (int i = 0; i < len; i++) {
                    row = GoodsJSON.getJSONObject(i);

                    g = new Goods();
                    // A missing required key, such as Code, CName or Equal, throws outside any
                    // inner try and aborts the load. The outer catch then ends the transaction
                    // without marking it successful, so the delete and all inserts roll back.
                    g.Code = (long) row.getLong(COLUMN_Code);
                    g.GroupCode = row.getInt(COLUMN_GroupCode);
                    g.CName = row.getString(COLUMN_CName);
                    g.CLatin = row.getString(COLUMN_CLatin);
                    g.Barcode = row.getString(COLUMN_Barcode);
                    g.UnitName_1 = row.getString(COLUMN_UnitName_1);
                    g.FaniNum = row.getString(COLUMN_FaniNum);

                    if (seedetails)
                        g.Other = row.getString(COLUMN_Other);
                    else
                        g.Other = "";
                    // org.json returns a JSON null from getString as the text "null". That is why
                    // each nullable field is compared with "null" and mapped to a default.
                    if (row.getString(COLUMN_Equal).equals("null"))
                        g.Equal = 0;
                    else
                        g.Equal = row.getDouble(COLUMN_Equal);
                    // The Price, IsActive, percentage, OrderPoint, LF, LK and UnitName_2 reads
                    // each have their own try, so a missing or non-numeric value gives a default
                    // instead of stopping the load.
                    try {

                        if (row.getString(COLUMN_Price_1).equals("null"))
                            g.Price_1 = 0;
                        else
                            g.Price_1 = row.getDouble(COLUMN_Price_1);
                    } catch (Exception e) {
                        try {
                            g.Price_1 = 0;
                        } catch (Exception ee) {

                        }
                    }
                    try {
                        if (row.getString(COLUMN_Price_2).equals("null"))
                            g.Price_2 = 0;
                        else
                            g.Price_2 = row.getDouble(COLUMN_Price_2);
                    } catch (Exception e) {
                        try {
                            g.Price_2 = 0;
                        } catch (Exception ee) {

                        }
                    }
                    try {
                        if (row.getString(COLUMN_Price_3).equals("null"))
                            g.Price_3 = 0;
                        else
                            g.Price_3 = row.getDouble(COLUMN_Price_3);
                    } catch (Exception e) {
                        try {
                            g.Price_3 = 0;
                        } catch (Exception ee) {

                        }
                    }
                    try {
                        if (row.getString(COLUMN_Price_4).equals("null"))
                            g.Price_4 = 0;
                        else
                            g.Price_4 = row.getDouble(COLUMN_Price_4);
                    } catch (Exception e) {
                        try {
                            g.Price_4 = 0;
                        } catch (Exception ee) {

                        }
                    }
                    try {
                        if (row.getString(COLUMN_Price_5).equals("null"))
                            g.Price_5 = 0;
                        else
                            g.Price_5 = row.getDouble(COLUMN_Price_5);
                    } catch (Exception e) {
                        try {
                            g.Price_5 = 0;
                        } catch (Exception ee) {

                        }
                    }
                    if (row.getString(COLUMN_VATPercent).equals("null"))
                        g.VATPercent = 0;
                    else
                        g.VATPercent = row.getDouble(COLUMN_VATPercent);

                    if (row.getString(COLUMN_ParentID).equals("null"))
                        g.ParentID = 0;
                    else
                        g.ParentID = row.getLong(COLUMN_ParentID);

                    if (row.getString(COLUMN_DealerPercent).equals("null"))
                        g.DealerPercent = 0;
                    else
                        g.DealerPercent = row.getDouble(COLUMN_DealerPercent);


                    // Every reloaded row starts shown, with Movjodi 0 and HaveChild 0; stock and
                    // visibility are adjusted after the commit.
                    g.IsShow = 1;
                    g.ExtraSel = 0;
                    g.Movjodi = 0;
                    try {

                        // A null or missing IsActive counts as active (1), unlike the numeric
                        // fields, which default to 0.
                        if (row.getString(COLUMN_IsActive).equals("null"))
                            g.IsActive = 1;
                        else
                            g.IsActive = row.getInt(COLUMN_IsActive);
                    } catch (Exception e) {
                        try {
                            g.IsActive = 1;
                        } catch (Exception ee) {

                        }
                    }
                    try {
                        // The percentages are read with getInt, so a JSON value of 9.5 is stored
                        // as 9.
                        if (row.getString(COLUMN_AvarezPercent).equals("null"))
                            g.AvarezPercent = 0;
                        else
                            g.AvarezPercent = row.getInt(COLUMN_AvarezPercent);
                    } catch (Exception e) {
                        try {
                            g.AvarezPercent = 0;
                        } catch (Exception ee) {

                        }
                    }
                    try {
                        if (row.getString(COLUMN_CashPercent).equals("null"))
                            g.CashPercent = 0;
                        else
                            g.CashPercent = row.getInt(COLUMN_CashPercent);
                    } catch (Exception e) {
                        try {
                            g.CashPercent = 0;
                        } catch (Exception ee) {

                        }
                    }
                    try {
                        if (row.getString(COLUMN_DiscontPer).equals("null"))
                            g.DiscontPer = 0;
                        else
                            g.DiscontPer = row.getInt(COLUMN_DiscontPer);
                    } catch (Exception e) {
                        try {
                            g.DiscontPer = 0;
                        } catch (Exception ee) {

                        }
                    }

                    g.HaveChild = 0;
                    try {
                        g.OrderPoint = row.getInt(COLUMN_OrderPoint);
                    } catch (Exception e) {
                        try {
                            g.OrderPoint = 0;
                        } catch (Exception ee) {

                        }
                    }
                    try {
                        if (row.getString(COLUMN_LF).equals("null"))
                            g.LF = 0;
                        else
                            g.LF = row.getDouble(COLUMN_LF);
                    } catch (Exception e) {
                        try {
                            g.LF = 0;
                        } catch (Exception ee) {

                        }
                    }
                    try {
                        if (row.getString(COLUMN_LK).equals("null"))
                            g.LK = 0;
                        else
                            g.LK = row.getDouble(COLUMN_LK);
                    } catch (Exception e) {
                        try {
                            g.LK = 0;
                        } catch (Exception ee) {

                        }
                    }
                    g.OrderAll = 0;
                    g.OrderGroup = 0;
                    try {
                        // A null or missing UnitName_2 gets a fixed Persian default rather than
                        // empty text.
                        if (row.getString(COLUMN_UnitName_2).equals("null"))
                            g.UnitName_2 = "بسته";
                        else
                            g.UnitName_2 = row.getString(COLUMN_UnitName_2);
                    } catch (Exception e) {
                        try {
                            g.UnitName_2 = "بسته";
                        } catch (Exception ee) {

                        }
                    }
                    g.HasPicture = 0;

                    insert(g, stmt);
                    // Progress uses integer division, so with len 3 the steps are 33, 66 and 100.
                    // When len is 0 the loop does not run, so there is no division by zero.
                    publishProgress((int) ((i + 1) * 100 / len));
                }
                // The transaction is committed only here. Reaching endTransaction without this
                // call rolls back the delete and every insert.
                database.setTransactionSuccessful();
                database.endTransaction();
                close();

                // SetShowGoods runs in its own open/close pair, and AfterGood then opens and
                // closes the database itself. SetShowGoods must come first, or it would overwrite
                // the IsShow=1 that AfterGood restores.
                if (app.GetType().equals("G")) {
                    int a = GlobalUtils.CheckLevel(184);
                    Log.d("Hesab", a + "");
                    open();

                    SetShowGoods((GlobalUtils.CheckLevel(184) > 0) ? 1 : 0);

                    close();
                    if (AgoGoods.size() > 0) {
                        AfterGood(AgoGoods);
                    }

                }


                // Every row was inserted with HasPicture 0, so the picture counts are rebuilt from
                // the picture folder.
                RefreshAllGoodsMedia();
                close();
                // An empty array returns 0, which onPostExecute treats the same as a failure.
                return len;
            } catch (Exception ee) {
                // Ends any open transaction without success, rolling back the reload, before
                // closing.
                if (database.isOpen()) {
                    if (database.inTransaction())
                        database.endTransaction();
                    close();
                }
                ee.printStackTrace();
            }

            return 0;

        }

        protected void onProgressUpdate(Integer... progress) {
            // Runs on the UI thread with the percentage passed to publishProgress.
            pDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(Integer result) {
            pDialog.dismiss();
            // On success only, shows the toast and plays the update sound. It then reapplies the
            // access limits when GlobalUtils.GetLimitsK on the stored limits is above 0, or
            // otherwise refreshes groups from goods.
            if (result > 0) {
                MyToast.makeText(vContext, vContext.getString(R.string.msg_insert), MyToast.LENGTH_SHORT);
                GlobalUtils.PlaySound(GlobalUtils.Code_SoundUpdate);

                AppSetting app = new AppSetting(vContext);
                if (GlobalUtils.GetLimitsK(app.GetLimitsK()) > 0) {
                    AddLimitsK(app.GetLimitsK(), true);
                } else {
                    GoodsGroup gggg = new GoodsGroup(vContext);
                    gggg.refreshByGood();

                }

                // When the AddLimitsK branch ran, that task is still running asynchronously, so
                // the delegate may get 1002 before visibility is final.
                Delegate.InsertDataBaseFinishEvent(1002);


            }


        }
    }

    /////Show Goods With Limits
    public void AddLimitsK(String Data, boolean showdialog) {
        // Starts a task that recomputes which goods and groups are shown from Data; showdialog
        // only controls the progress dialog.
        new AddLimitsK(showdialog).execute(Data);
    }

    /**
     * Applies access limits. For software "Parsian", Data is a JSON array of either group objects
     * or plain good codes. For "Sokan", the group codes come from GlobalUtils.GetLimitsKArray and
     * Data is not read. The result is the array length, which stays 0 in the "Sokan" branch, so
     * that branch shows no toast.
     */
    class AddLimitsK extends AsyncTask<String, Integer, Integer> {
        boolean Showdialog = false;

        public AddLimitsK(boolean sh) {
            Showdialog = sh;
        }

        /**
         * When Showdialog is false, no dialog is created here, and the progress and post callbacks
         * also skip the dialog.
         */
        protected void onPreExecute() {
            super.onPreExecute();

            if (Showdialog) {
                pDialog = new ProgressDialog(vContext);

                pDialog = new ProgressDialog(vContext, R.style.CustomDialogTheme2);
                pDialog.setMessage(vContext.getString(R.string.msg_inserting) + " دسترسی کالاها ");
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pDialog.setCancelable(false);
                pDialog.show();
            }
        }

        protected Integer doInBackground(String... args) {
            try {
                int len = 0;
                AppSetting app = new AppSetting(vContext);
                if (app.GetSoftwareUSE().equals("Parsian")) {
                    JSONArray ja = new JSONArray(args[0]);


                    len = ja.length();

                    List<String> groups = new ArrayList<>();

                    // An empty array leaves visibility unchanged and returns 0.
                    if (len > 0) {
                        // Entries given as objects use the group-based format
                        boolean version = true;
                        // The format is decided by the first entry alone. If it parses as a
                        // JSONObject, every entry is read as an object; otherwise every entry is
                        // read as a code.
                        try {
                            JSONObject ghhh = new JSONObject(ja.get(0).toString());
                        } catch (Exception ee) {
                            version = false;
                        }
                        if (version) {
                            // Starts from nothing shown: all groups are unmarked through
                            // GoodsGroup and all goods are hidden. Each "G" group is then marked
                            // and its goods shown.
                            GoodsGroup.With(vContext).SetShowGroupGoods(0);

                            open();
                            SetShowGoods(0);
                            String sql1 = "update GoodsGroup set IsService=1 where Code=?";
                            String sql2 = "update Goods set IsShow=1 where GroupCode=?";
                            for (int i = 0; i < len; i++) {
                                JSONObject obj = new JSONObject(ja.get(i).toString());
                                database.execSQL(sql1, new Object[]{obj.getString("G")});
                                database.execSQL(sql2, new Object[]{obj.getString("G")});
                                // "E" is a JSON array of codes to hide. A code that checkGroupCode
                                // also finds as a group code unmarks that group too and is
                                // remembered in groups.
                                JSONArray Codes = new JSONArray(obj.getString("E"));
                                if (Codes.length() > 0) {
                                    String sql3 = "update Goods set IsShow=0 where Code=?";
                                    String sql4 = "update GoodsGroup set IsService=0 where Code=?";
                                    for (int j = 0; j < Codes.length(); j++) {
                                        String s = Codes.getString(j);
                                        database.execSQL(sql3, new Object[]{s});
                                        boolean gg = GoodsGroup.With(vContext).checkGroupCode(Long.parseLong(s));
                                        if (gg) {
                                            database.execSQL(sql4, new Object[]{s});
                                            groups.add(s);
                                        }

                                    }
                                }


                                publishProgress((int) ((i + 1) * 100 / len));
                            }

                            // Every level-1 group not remembered in groups is marked and has its
                            // goods shown, including groups that no "G" entry named. Example: with
                            // level-1 groups 10 and 20, and 20 listed in some "E" array, 10 is
                            // marked while 20 stays unmarked.
                            List<GoodsGroup> gg = GoodsGroup.With(vContext).getAllProductsByLevel(1);
                            for (int i = 0; i < gg.size(); i++) {
                                long code = gg.get(i).getCode();
                                boolean fided = true;
                                for (int j = 0; j < groups.size(); j++) {
                                    // Codes are compared as longs, so "010" matches 10.
                                    if (Long.parseLong(groups.get(j)) == code) {
                                        fided = false;
                                        break;
                                    }
                                }

                                if (fided) {
                                    database.execSQL(sql1, new Object[]{code});
                                    database.execSQL(sql2, new Object[]{code});
                                }
                            }

                            close();


                        } else {
                            // Plain format: all goods are hidden, each listed code is shown, and
                            // the groups are then refreshed from the shown goods.
                            open();
                            SetShowGoods(0);
                            String sql1 = "update Goods set IsShow=1 where Code=?";
                            for (int i = 0; i < len; i++) {
                                String code = ja.get(i).toString();
                                database.execSQL(sql1, new Object[]{code});

                                publishProgress((int) ((i + 1) * 100 / len));
                            }


                            close();

                            GoodsGroup gggg = new GoodsGroup(vContext);
                            gggg.refreshByGood();

                        }
                    }
                } else if (app.GetSoftwareUSE().equals("Sokan")) {
                    // Hides all goods and unmarks all groups, then shows the goods and marks the
                    // groups whose code is in the list. InSqlCreator supplies the text placed
                    // after the column name, built from the integer codes.
                    int[] a = GlobalUtils.GetLimitsKArray();
                    open();
                    SetShowGoods(0);
                    String sql2 = "update GoodsGroup set IsService=0";
                    database.execSQL(sql2);
                    String str = GlobalUtils.InSqlCreator(a);
                    String sql1 = "update Goods set IsShow=1 where GroupCode" + str;
                    String sql3 = "update GoodsGroup set IsService=1 where Code" + str;
                    database.execSQL(sql1);
                    database.execSQL(sql3);
                    close();
                    GoodsGroup gggg = new GoodsGroup(vContext);
                    gggg.refreshByGood();

                }

                // len is 0 for "Sokan" and for any other software value; for other values nothing
                // is changed.
                return len;
            } catch (Exception ee) {
                // Errors are printed and 0 is returned, with an open database closed first.
                if (database.isOpen()) {
                    close();
                }
                ee.printStackTrace();
            }

            return 0;

        }

        protected void onProgressUpdate(Integer... progress) {
            if (Showdialog) {
                pDialog.setProgress(progress[0]);
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            if (Showdialog) {
                pDialog.dismiss();
            }
            if (result > 0) {
                MyToast.makeText(vContext, vContext.getString(R.string.msg_insert), MyToast.LENGTH_SHORT);
                GlobalUtils.PlaySound(GlobalUtils.Code_SoundUpdate);
            }
        }
    }

    // Update stock from compressed data
    public void UpdateMovjodi(DeletageInsertDataBaseFinish delegate, String Data, Boolean showdialog) {
        // showdialog also decides whether the delegate is told: UpdateMovjodi reports 1003 only
        // when its dialog was shown.
        new UpdateMovjodi(delegate, showdialog).execute(Data);
    }

    ///////Uptade Goods movjody
    class UpdateMovjodi extends AsyncTask<String, Integer, Integer> {
        DeletageInsertDataBaseFinish Delegate;
        Boolean IsShowDialog = true;

        public UpdateMovjodi(DeletageInsertDataBaseFinish delegate, Boolean showdialog) {
            Delegate = delegate;
            IsShowDialog = showdialog;
        }

        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is always created so that pDialog is set, but it is shown only when
            // IsShowDialog is true.
            pDialog = new ProgressDialog(vContext);

            pDialog.setMessage(vContext.getString(R.string.msg_inserting) + " موجودی ");
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            if (IsShowDialog)
                pDialog.show();
        }

        /**
         * Overwrites Movjodi from a compressed JSON array of objects holding "Mojody" and "Code",
         * all in one transaction. The result is the entry count, including entries that failed.
         */
        protected Integer doInBackground(String... args) {
            try {


                JSONArray ja = new JSONArray(Compressing.decompress(args[0]));

                JSONObject row;
                int len = ja.length();
                open();
                String sql = "update  " + TABLE_NAME + " set " +
                        COLUMN_Movjodi + "=? " +
                        " where " + COLUMN_Code + "=?";

                database.beginTransaction();
                SQLiteStatement stmt = database.compileStatement(sql);


                for (int i = 0; i < len; i++) {
                    // A bad entry is printed and skipped, so one row with a missing key does not
                    // stop the transaction or the other updates.
                    try {
                        row = ja.getJSONObject(i);

                        // Movjodi becomes exactly "Mojody". A code with no matching row changes
                        // nothing.
                        stmt.bindDouble(1, row.getDouble("Mojody"));
                        stmt.bindLong(2, row.getLong(COLUMN_Code));

                        stmt.execute();
                        stmt.clearBindings();
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                    if (IsShowDialog)
                        publishProgress((int) ((i + 1) * 100 / len));
                }
                database.setTransactionSuccessful();
                database.endTransaction();
                close();


                return len;
            } catch (Exception ee) {
                ee.printStackTrace();
            }

            return 0;

        }

        protected void onProgressUpdate(Integer... progress) {
            if (IsShowDialog)
                pDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(Integer result) {
            // The delegate gets 1003 only when the dialog was shown and the array had entries;
            // with IsShowDialog false the task finishes without notice.
            if (IsShowDialog) {
                pDialog.dismiss();

                if (result > 0) {
                    MyToast.makeText(vContext, vContext.getString(R.string.msg_insert), MyToast.LENGTH_SHORT);

                    Delegate.InsertDataBaseFinishEvent(1003);
                }
            }
        }
    }


    public void UpdateMovjodiGarm(DeletageInsertDataBaseFinish delegate, String Data) {
        new UpdateMovjodiGarm(delegate).execute(Data);
    }

    ///////Uptade Goods movjody and show goods
    class UpdateMovjodiGarm extends AsyncTask<String, Integer, Integer> {
        DeletageInsertDataBaseFinish Delegate;

        public UpdateMovjodiGarm(DeletageInsertDataBaseFinish delegate) {
            Delegate = delegate;
        }

        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(vContext,R.style.CustomDialogTheme2);

            pDialog.setMessage(vContext.getString(R.string.msg_inserting) + " موجودی ");
            pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            pDialog.setCancelable(false);
            pDialog.show();
        }

        /**
         * Adds stock and shows goods from a compressed JSON array whose last element holds
         * options. For every other element, "A" is the Code and "C" is added to Movjodi, and the
         * good is shown. A "Z" above 0 zeroes that good before the addition.
         */
        protected Integer doInBackground(String... args) {
            try {

                JSONArray ja = new JSONArray(Compressing.decompress(args[0]));

                JSONObject row;
                int len = ja.length();
                // The last entry carries the options, not a good
                JSONObject extra = ja.getJSONObject(len - 1);

                open();
                // StrhZero 1 zeroes every good's Movjodi before the additions, outside the
                // transaction.
                if (extra.getInt("StrhZero") == 1) {
                    ZeroGoods(0);
                }
                String sql = "update  " + TABLE_NAME + " set " +
                        COLUMN_IsShow + "=?" + "," +
                        COLUMN_Movjodi + "=Movjodi+?" +
                        " where " + COLUMN_Code + "=?";

                database.beginTransaction();
                SQLiteStatement stmt = database.compileStatement(sql);


                // The loop stops before the last element, which holds only the options.
                for (int i = 0; i < len - 1; i++) {
                    row = ja.getJSONObject(i);

                    stmt.bindLong(1, 1);
                    stmt.bindDouble(2, row.getDouble("C"));
                    long GoodCode = row.getLong("A");
                    stmt.bindLong(3, GoodCode);
                    // The reset runs before the statement executes, so the good ends at exactly
                    // "C": Movjodi 10 with C 4 becomes 4 when Z is 1 and 14 when Z is 0.
                    if (row.getInt("Z") > 0) {
                        UpdateMovjodidb(GoodCode, 0.0);
                    }

                    stmt.execute();
                    stmt.clearBindings();

                    // Progress divides by len, which counts the options entry, so the last step
                    // stays below 100; with len 5 it is 80.
                    publishProgress((int) ((i + 1) * 100 / len));
                }
                database.setTransactionSuccessful();
                database.endTransaction();

                // When CheckLevel(184) is 1, all goods are shown, not only those in the data.
                if (GlobalUtils.CheckLevel(184) == 1) {

                    SetShowGoods(1);
                }
                // The database is closed here, before SetParentShow opens and closes it on its
                // own.
                close();

                SetParentShow();

                GoodsGroup gggg = new GoodsGroup(vContext);
                gggg.refreshByGood();
                // Returns len including the options entry. An empty array fails when reading
                // element -1, so the task returns 0.
                return len;
            } catch (Exception ee) {
                ee.printStackTrace();
            }

            return 0;

        }

        protected void onProgressUpdate(Integer... progress) {
            pDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(Integer result) {
            pDialog.dismiss();

            // On success the stored limits are reapplied with a dialog, and 1003 is sent at once
            // while AddLimitsK is still running.
            if (result > 0) {
                MyToast.makeText(vContext, vContext.getString(R.string.msg_insert), MyToast.LENGTH_SHORT);

                AppSetting app = new AppSetting(vContext);
                String str = app.GetLimitsK();
                AddLimitsK(str, true);
                Delegate.InsertDataBaseFinishEvent(1003);
            }
        }
    }

    /**
     * Shows every good whose Code is the ParentID of a shown good, so a shown item brings its
     * parent row into the lists. Opens and closes the database itself.
     */
    private void SetParentShow() {
        open();
        String s = "update Goods set IsShow=1 where Code in(select ParentID from Goods where ParentID>0 and IsShow=1);";
        database.execSQL(s);
        close();


    }


    /**
     * Rebuilds HasPicture from the picture folder. All rows are reset to 0, then each .jpg or
     * .jpeg file adds 1 to the good whose Code is the file name up to the first "_". Returns the
     * number of files whose update ran; with no folder, nothing changes and 0 is returned.
     */
    public int RefreshAllGoodsMedia() {
        int c = 0;
        File dir = new File(AppSetting.With(vContext).GetPathPicture());
        if (dir.exists()) {
            open();

            String str = "update Goods set HasPicture=0";
            database.execSQL(str);
            close();
            File[] jpgfiles = dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File file) {
                    // The extension test is case-sensitive, so a file ending in ".JPG" is not
                    // counted.
                    return file.getPath().endsWith(".jpg") || file.getPath().endsWith(".jpeg");
                }

            });
            if (dir.length() > 0 && jpgfiles != null) {
                for (int i = 0; i < jpgfiles.length; i++) {


                    // File names start with the good code followed by "_"
                    String[] ss = jpgfiles[i].getName().split("_");

                    // "125_1.jpg" and "125_2.jpg" give good 125 a HasPicture of 2. A name such as
                    // "125.jpg" has no "_", so ss[0] is "125.jpg", parseLong throws and the file
                    // is skipped.
                    try {
                        if (RefreshGoodPictures(Long.parseLong(ss[0])))
                            c++;
                    } catch (Exception e) {

                    }

                }
            }

        }
        return c;
    }


    /**
     * Sets HasPicture to 1 for one code, opening and closing the database itself; returns false
     * only if the statement throws.
     */
    public boolean RefreshGoodMedia(long code) {
        try {
            open();

            String str = "update Goods set HasPicture=1 where Code=" + code;
            database.execSQL(str);
            close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Adds 1 to HasPicture for one code and returns true whenever the statement runs, even if no
     * row has that code. Each call opens and closes the database, so RefreshAllGoodsMedia reopens
     * it once per file.
     */
    public boolean RefreshGoodPictures(long code) {
        open();
        boolean c = false;
        try {

            String str = "update Goods set HasPicture=HasPicture+1 where Code=" + code;
            database.execSQL(str);
            c = true;
        } catch (Exception e) {

        }
        close();
        return c;
    }

}
