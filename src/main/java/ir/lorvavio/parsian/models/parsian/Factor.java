/*
 * Stores factors in one local SQLite table where each row is a single goods line that also carries
 * a full copy of its factor's header values, so a factor is the set of rows sharing Factor_Num and
 * FactorKind. The class is both the row model and the data-access object: an instance built with a
 * Context owns a DataBase helper, and each query method opens the database, runs its statement and
 * closes it again, while no-arg instances are plain value holders filled from cursors. Header
 * edits, status changes and totals address rows by the Factor_Num/FactorKind pair, and row edits
 * address the ID column. Registering or backing a factor adjusts Goods.Movjodi inside a
 * transaction, and CreateSendMessage gathers head, rows, settings and extra data into a compressed
 * JSON message. The Sabad Forosh section gates starting a new factor or a no-visit record on
 * permission levels, pending factors and the device's distance from the account's stored location.
 */
package ir.lorvavio.parsian.models.parsian;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.location.Location;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.database.DataBase;
import ir.lorvavio.parsian.fragments.FragmentDialogCustomerOperation;
import ir.lorvavio.parsian.hmodels.ExtraDataPA;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.service.GetLastLocation;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.LorvaVioApplication;
import ir.lorvavio.parsian.view.parsian.FactorDetailsActivity;
import ir.lorvavio.parsian.view.parsian.NoFactorActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields mirror the columns one to one, with status holding Status and Des holding Description.
 * Instances made by the cursor readers or the no-arg constructor have a null db, so open, close
 * and every query method fail on them with a NullPointerException; only instances made with a
 * Context, or the shared one from with(), may run queries.
 */
public class Factor {

    /**
     * Several raw queries below write the table name as the literal "Factor" or "factor" rather
     * than using this constant, so a rename must change those strings as well.
     */
    public static final String TABLE_NAME = "Factor";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_Factor_Num = "Factor_Num";
    public static final String COLUMN_Factor_Date = "Factor_Date";
    public static final String COLUMN_Factor_Time = "Factor_Time";
    public static final String COLUMN_TitleCode = "TitleCode";
    public static final String COLUMN_IO = "IO";
    public static final String COLUMN_FactorKind = "FactorKind";
    public static final String COLUMN_Number = "Number";
    public static final String COLUMN_Acc_K = "Acc_K";
    public static final String COLUMN_Acc_M = "Acc_M";
    public static final String COLUMN_Acc_T = "Acc_T";
    public static final String COLUMN_Dealer_K = "Dealer_K";
    public static final String COLUMN_Dealer_M = "Dealer_M";
    public static final String COLUMN_Dealer_T = "Dealer_T";
    public static final String COLUMN_StrhCode = "StrhCode";
    public static final String COLUMN_StrhCodeDest = "StrhCodeDest";
    public static final String COLUMN_FDiscont = "FDiscont";
    public static final String COLUMN_Status = "Status";
    public static final String COLUMN_Des = "Description";
    public static final String COLUMN_Daryaft_Hand = "Daryaft_Hand";
    public static final String COLUMN_Daryaft_Bank = "Daryaft_Bank";
    public static final String COLUMN_DealTasvieh = "DealTasvieh";
    public static final String COLUMN_LatLong = "LatLong";
    public static final String COLUMN_Serial = "Serial";
    public static final String COLUMN_ServerID = "ServerID";
    public static final String COLUMN_GoodsCode = "GoodsCode";
    public static final String COLUMN_Tedad = "Tedad";
    public static final String COLUMN_Price = "Price";
    public static final String COLUMN_Discont = "Discont";
    public static final String COLUMN_GoodsComment = "GoodsComment";
    public static final String COLUMN_PrintCount = "PrintCount";
    public static final String COLUMN_VatValue = "VatValue";
    public static final String COLUMN_FVatValue = "FVatValue";
    public static final String COLUMN_AvarezRowValue = "AvarezRowValue";
    public static final String COLUMN_AvarezKolValue = "AvarezKolValue";

    /**
     * The bank and fund code columns are NOT NULL with a '0-0-0' default. Because insert always
     * puts these keys, a null field value is sent as NULL, the constraint rejects the row and
     * SQLiteDatabase.insert returns -1, which insert drops; these fields, like Serial and
     * ServerID, need values before insert.
     */
    public static final String COLUMN_BankCode = "BankCode";
    public static final String COLUMN_SandoghCode = "SandoghCode";
    public static final String COLUMN_AgentRow = "AgentRow";
    public static final String COLUMN_BankCode1 = "BankCode1";
    public static final String COLUMN_BankCode2 = "BankCode2";
    public static final String COLUMN_BankCode3 = "BankCode3";

    public static final String COLUMN_BankVal1 = "BankVal1";
    public static final String COLUMN_BankVal2 = "BankVal2";
    public static final String COLUMN_BankVal3 = "BankVal3";

    public static final String COLUMN_TaxAmountValue = "TaxAmountValue";
    /**
     * Header values such as FDiscont, Des, Status or Serial are repeated on every row of one
     * factor and are updated together by the Factor_Num/FactorKind methods, while GoodsCode
     * through TaxAmountValue, plus AgentRow, differ from row to row.
     */
    int ID;
    long Factor_Num;
    String Factor_Date;
    String Factor_Time;
    int TitleCode;
    int IO;
    int FactorKind;
    double Number;
    int Acc_K;
    int Acc_M;
    int Acc_T;
    int Dealer_K;
    int Dealer_M;
    int Dealer_T;
    int StrhCode;
    int StrhCodeDest;
    double FDiscont;
    int status;
    String Des;
    double Daryaft_Hand;
    double Daryaft_Bank;
    int DealTasvieh;
    String LatLong;
    String Serial;
    String ServerID;
    long GoodsCode;
    double Tedad;
    double Price;
    double Discont;
    String GoodsComment;
    int PrintCount;
    double VatValue;
    double FVatValue;
    double AvarezRowValue;
    double AvarezKolValue;
    public ProgressDialog pDialog;
    String BankCode;
    String SandoghCode;
    double AgentRow;
    String BankCode1;
    String BankCode2;
    String BankCode3;
    double BankVal1;
    double BankVal2;
    double BankVal3;

    double TaxAmountValue;

    /**
     * ID is an autoincrementing key, which lets CopyFactor set ID to NULL and have SQLite hand out
     * fresh keys on reinsertion. Serial and ServerID default to '0', matching the "0" and 0 that
     * getSerialFactor and getServerID return when a factor has no rows.
     */
    public static final String Craete_Table = "create table " + TABLE_NAME + " (" +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + ", " +
            COLUMN_Factor_Num + " integer " + ", " +
            COLUMN_Factor_Date + " text " + ", " +
            COLUMN_Factor_Time + " text " + ", " +
            COLUMN_TitleCode + " integer " + ", " +
            COLUMN_IO + " integer " + ", " +
            COLUMN_FactorKind + " integer " + ", " +
            COLUMN_Number + " real " + ", " +
            COLUMN_Acc_K + " integer " + ", " +
            COLUMN_Acc_M + " integer " + ", " +
            COLUMN_Acc_T + " integer " + ", " +
            COLUMN_Dealer_K + " integer " + ", " +
            COLUMN_Dealer_M + " integer " + ", " +
            COLUMN_Dealer_T + " integer " + ", " +
            COLUMN_StrhCode + " integer " + ", " +
            COLUMN_StrhCodeDest + " integer " + ", " +
            COLUMN_GoodsCode + " integer " + ", " +
            COLUMN_Tedad + " real " + ", " +
            COLUMN_Price + " real " + ", " +
            COLUMN_Discont + " real " + ", " +
            COLUMN_FDiscont + " real " + ", " +
            COLUMN_Status + " integer " + ", " +
            COLUMN_GoodsComment + " text " + ", " +
            COLUMN_Des + " text " + ", " +
            COLUMN_Daryaft_Hand + " text " + ", " +
            COLUMN_Daryaft_Bank + " real " + "," +
            COLUMN_DealTasvieh + " real " + "," +
            COLUMN_LatLong + " text " + "," +
            COLUMN_Serial + " text " + " NOT NULL DEFAULT '0'" + "," +
            COLUMN_ServerID + " text " + " NOT NULL DEFAULT '0'" + ", " +
            COLUMN_PrintCount + " integer "+","+
            COLUMN_VatValue + " real "+","+
            COLUMN_FVatValue + " real "+","+
            COLUMN_AvarezRowValue + " real "+","+
            COLUMN_AvarezKolValue + " real " +","+
            COLUMN_BankCode + " text " + " NOT NULL DEFAULT '0-0-0'" + "," +
            COLUMN_SandoghCode + " text " + " NOT NULL DEFAULT '0-0-0'" + "," +
            COLUMN_AgentRow+ " real "+","+
            COLUMN_BankCode1 + " text " + " NOT NULL DEFAULT '0-0-0'" + "," +
            COLUMN_BankCode2 + " text " + " NOT NULL DEFAULT '0-0-0'" + "," +
            COLUMN_BankCode3 + " text " + " NOT NULL DEFAULT '0-0-0'" + "," +
            COLUMN_BankVal1 + " real " + "," +
            COLUMN_BankVal2 + " real "+"," +
            COLUMN_BankVal3 + " real "+"," +
            COLUMN_TaxAmountValue + " real "+
            ");";
    /**
     * Status codes kept in the Status column of every row of a factor. getFactorCountByStatus(int)
     * fills an array indexed by status 0 to 2 only, so rows with STATUS_Backed or STATUS_EDIT are
     * never counted there.
     */
    public static final int STATUS_NotRegisterd = 0;
    public static final int STATUS_Sended = 1;
    public static final int STATUS_Registerd = 2;
    public static final int STATUS_Backed = 3;
    public static final int STATUS_EDIT = 4;
    public static final int FACTOR_CHANGE_INC = 1;
    public static final int FACTOR_CHANGE_DEC = -1;
    /**
     * Shared instance created lazily by with(); getInstance returns null until with has run at
     * least once.
     */
    public static Factor Instance;
    /**
     * Projection that cursorTofactor reads by position, ID at 0 through TaxAmountValue at 44.
     * Every query whose cursor goes to cursorTofactor must use exactly this array, and a new
     * column has to be added here and in cursorTofactor at the same index.
     */
    private String[] allColumns = {COLUMN_ID,
            COLUMN_Factor_Num, COLUMN_Factor_Date, COLUMN_Factor_Time, COLUMN_TitleCode, COLUMN_IO,
            COLUMN_FactorKind, COLUMN_Number, COLUMN_Acc_K, COLUMN_Acc_M,
            COLUMN_Acc_T, COLUMN_Dealer_K, COLUMN_Dealer_M, COLUMN_Dealer_T,
            COLUMN_StrhCode, COLUMN_StrhCodeDest, COLUMN_FDiscont, COLUMN_Status,
            COLUMN_Des,
            COLUMN_Daryaft_Hand, COLUMN_Daryaft_Bank, COLUMN_DealTasvieh, COLUMN_LatLong, COLUMN_Serial, COLUMN_ServerID,
            COLUMN_GoodsCode, COLUMN_Tedad, COLUMN_Price, COLUMN_Discont, COLUMN_GoodsComment, COLUMN_PrintCount,
            COLUMN_VatValue, COLUMN_FVatValue,
            COLUMN_AvarezRowValue, COLUMN_AvarezKolValue, COLUMN_BankCode,
            COLUMN_SandoghCode, COLUMN_AgentRow,
            COLUMN_BankCode1, COLUMN_BankCode2, COLUMN_BankCode3, COLUMN_BankVal1, COLUMN_BankVal2,
            COLUMN_BankVal3, COLUMN_TaxAmountValue
    };

    /**
     * Projection read by getFactorHead at positions 0 to 34. It leaves out ID, TitleCode and the
     * goods values but includes AgentRow, which varies per row, so a DISTINCT query over it
     * returns one result per different AgentRow within a factor.
     */
    private String[] allColumnsHead = {
            COLUMN_Factor_Num, COLUMN_Factor_Date, COLUMN_Factor_Time, COLUMN_IO,
            COLUMN_FactorKind, COLUMN_Number, COLUMN_Acc_K, COLUMN_Acc_M,
            COLUMN_Acc_T, COLUMN_Dealer_K, COLUMN_Dealer_M, COLUMN_Dealer_T,
            COLUMN_StrhCode, COLUMN_StrhCodeDest, COLUMN_FDiscont, COLUMN_Status,
            COLUMN_Des,
            COLUMN_Daryaft_Hand, COLUMN_Daryaft_Bank, COLUMN_DealTasvieh, COLUMN_LatLong, COLUMN_Serial, COLUMN_ServerID,
            COLUMN_PrintCount,COLUMN_FVatValue,COLUMN_AvarezKolValue,COLUMN_BankCode,COLUMN_SandoghCode,
            COLUMN_AgentRow,COLUMN_BankCode1,COLUMN_BankCode2,COLUMN_BankCode3,COLUMN_BankVal1,
            COLUMN_BankVal2,COLUMN_BankVal3};
    /**
     * Projection read by getAllFactorRows at positions 0 to 8, in this order; ID is not part of
     * it.
     */
    private String[] allColumnsRows = {
            COLUMN_GoodsCode, COLUMN_Tedad, COLUMN_Price, COLUMN_Discont, COLUMN_GoodsComment,
            COLUMN_VatValue, COLUMN_AvarezRowValue, COLUMN_AgentRow,COLUMN_TaxAmountValue
    };
    /**
     * Context used by deleteFactor, the discount helpers and CreateSendMessage; it is null on
     * no-arg instances, so those methods need a Context-built instance.
     */
    Context vContext;
    private SQLiteDatabase database;
    private DataBase db;

    /**
     * Value-holder constructor used by the cursor readers; db, database and vContext stay null.
     */
    public Factor() {
    }

    /**
     * Each Context-built instance creates its own DataBase helper, so CheackFactorStatus, which
     * makes a new instance, works through a different helper from the shared one.
     */
    public Factor(Context context) {
        db = new DataBase(context);
        vContext = context;
    }

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public long getFactor_Num() {
        return Factor_Num;
    }

    public void setFactor_Num(long factor_Num) {
        Factor_Num = factor_Num;
    }

    public String getFactor_Date() {
        return Factor_Date;
    }

    public void setFactor_Date(String factor_Date) {
        Factor_Date = factor_Date;
    }

    public String getFactor_Time() {
        return Factor_Time;
    }

    public void setFactor_Time(String factor_Time) {
        Factor_Time = factor_Time;
    }

    public int getTitleCode() {
        return TitleCode;
    }

    public void setTitleCode(int titleCode) {
        TitleCode = titleCode;
    }

    public int getIO() {
        return IO;
    }

    public void setIO(int iO) {
        IO = iO;
    }

    public int getFactorKind() {
        return FactorKind;
    }

    public void setFactorKind(int factorKind) {
        FactorKind = factorKind;
    }

    public double getNumber() {
        return Number;
    }

    public void setNumber(double number) {
        Number = number;
    }

    public int getAcc_K() {
        return Acc_K;
    }

    public void setAcc_K(int acc_K) {
        Acc_K = acc_K;
    }

    public int getAcc_M() {
        return Acc_M;
    }

    public void setAcc_M(int acc_M) {
        Acc_M = acc_M;
    }

    public int getAcc_T() {
        return Acc_T;
    }

    public void setAcc_T(int acc_T) {
        Acc_T = acc_T;
    }

    public int getDealer_K() {
        return Dealer_K;
    }

    public void setDealer_K(int dealer_K) {
        Dealer_K = dealer_K;
    }

    public int getDealer_M() {
        return Dealer_M;
    }

    public void setDealer_M(int dealer_M) {
        Dealer_M = dealer_M;
    }

    public int getDealer_T() {
        return Dealer_T;
    }

    public void setDealer_T(int dealer_T) {
        Dealer_T = dealer_T;
    }

    public int getStrhCode() {
        return StrhCode;
    }

    public void setStrhCode(int strhCode) {
        StrhCode = strhCode;
    }

    public int getStrhCodeDest() {
        return StrhCodeDest;
    }

    public void setStrhCodeDest(int strhCodeDest) {
        StrhCodeDest = strhCodeDest;
    }

    public long getGoodsCode() {
        return GoodsCode;
    }

    public void setGoodsCode(long goodsCode) {
        GoodsCode = goodsCode;
    }

    public double getTedad() {
        return Tedad;
    }

    public void setTedad(double tedad) {
        Tedad = tedad;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getDiscont() {
        return Discont;
    }

    public void setDiscont(double discont) {
        Discont = discont;
    }

    public String getGoodsComment() {
        return GoodsComment;
    }

    public void setGoodsComment(String goodsComment) {
        GoodsComment = goodsComment;
    }

    public double getFDiscont() {
        return FDiscont;
    }

    public void setFDiscont(double fDiscont) {
        FDiscont = fDiscont;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDes() {
        return Des;
    }

    public void setDes(String des) {
        Des = des;
    }

    public double getDaryaft_Hand() {
        return Daryaft_Hand;
    }

    public void setDaryaft_Hand(double daryaft_Hand) {
        Daryaft_Hand = daryaft_Hand;
    }

    public double getDaryaft_Bank() {
        return Daryaft_Bank;
    }

    public void setDaryaft_Bank(double daryaft_Bank) {
        Daryaft_Bank = daryaft_Bank;
    }

    public int getDealTasvieh() {
        return DealTasvieh;
    }

    public void setDealTasvieh(int dealTasvieh) {
        DealTasvieh = dealTasvieh;
    }

    public String getLatLong() {
        return LatLong;
    }

    public void setLatLong(String latLong) {
        LatLong = latLong;
    }

    public String getSerial() {
        return Serial;
    }

    public void setSerial(String serial) {
        Serial = serial;
    }

    public String getServerID() {
        return ServerID;
    }

    public void setServerID(String serverID) {
        ServerID = serverID;
    }

    public int getPrintCount() {
        return PrintCount;
    }

    public void setPrintCount(int printCount) {
        PrintCount = printCount;
    }

    public double getVatValue() {
        return VatValue;
    }

    public void setVatValue(double vatValue) {
        VatValue = vatValue;
    }

    public double getFVatValue() {
        return FVatValue;
    }

    public void setFVatValue(double fVatValue) {
        FVatValue = fVatValue;
    }

    public double getAvarezRowValue() {
        return AvarezRowValue;
    }

    public void setAvarezRowValue(double avarezRowValue) {
        AvarezRowValue = avarezRowValue;
    }

    public double getAvarezKolValue() {
        return AvarezKolValue;
    }

    public void setAvarezKolValue(double avarezKolValue) {
        AvarezKolValue = avarezKolValue;
    }

    public String getBankCode() {
        return BankCode;
    }

    public void setBankCode(String bankCode) {
        BankCode = bankCode;
    }

    public String getSandoghCode() {
        return SandoghCode;
    }

    public void setSandoghCode(String sandoghCode) {
        SandoghCode = sandoghCode;
    }

    public double getAgentRow() {
        return AgentRow;
    }

    public void setAgentRow(double agentRow) {
        AgentRow = agentRow;
    }

    public double getBankVal1() {
        return BankVal1;
    }

    public void setBankVal1(double bankVal1) {
        BankVal1 = bankVal1;
    }

    public double getBankVal2() {
        return BankVal2;
    }

    public void setBankVal2(double bankVal2) {
        BankVal2 = bankVal2;
    }

    public double getBankVal3() {
        return BankVal3;
    }

    public void setBankVal3(double bankVal3) {
        BankVal3 = bankVal3;
    }

    public String getBankCode1() {
        return BankCode1;
    }

    public void setBankCode1(String bankCode1) {
        BankCode1 = bankCode1;
    }

    public String getBankCode2() {
        return BankCode2;
    }

    public void setBankCode2(String bankCode2) {
        BankCode2 = bankCode2;
    }

    public String getBankCode3() {
        return BankCode3;
    }

    public void setBankCode3(String bankCode3) {
        BankCode3 = bankCode3;
    }

    public double getTaxAmountValue() {
        return TaxAmountValue;
    }

    public void setTaxAmountValue(double taxAmountValue) {
        TaxAmountValue = taxAmountValue;
    }

    /**
     * Replaces database with a writable handle from the helper. Every data method calls open()
     * first and close() last, so the handle is only meant to be used between those two calls.
     */
    public void open() {
        database = db.getWritableDatabase();
    }

    /**
     * Closes the helper. A method that calls another data method while it holds the database open,
     * for example inside a transaction, would have the connection closed underneath it; that is
     * why SetBackFactor and SetRegisterFactor read their rows before opening.
     */
    public void close() {
        db.close();
    }

    public static Factor getInstance() {
        return Instance;
    }

    /**
     * The first context passed builds the shared instance; later calls ignore their argument and
     * return that same object, so it keeps the first context for its whole life.
     */
    public static Factor with(Context context) {
        if (Instance == null)
            Instance = new Factor(context);
        return Instance;
    }

    /**
     * Values are taken from the argument, not from this object, which only supplies the open
     * database; ID is omitted so SQLite assigns it. The new row ID, or -1 on a constraint failure,
     * returned by database.insert is not used.
     */
    public void insert(Factor factor) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_Factor_Num, factor.Factor_Num);
        values.put(COLUMN_Factor_Date, factor.Factor_Date);
        values.put(COLUMN_Factor_Time, factor.Factor_Time);
        values.put(COLUMN_TitleCode, factor.TitleCode);
        values.put(COLUMN_IO, factor.IO);
        values.put(COLUMN_FactorKind, factor.FactorKind);
        values.put(COLUMN_Number, factor.Number);
        values.put(COLUMN_Acc_K, factor.Acc_K);
        values.put(COLUMN_Acc_M, factor.Acc_M);
        values.put(COLUMN_Acc_T, factor.Acc_T);
        values.put(COLUMN_Dealer_K, factor.Dealer_K);
        values.put(COLUMN_Dealer_M, factor.Dealer_M);
        values.put(COLUMN_Dealer_T, factor.Dealer_T);
        values.put(COLUMN_StrhCode, factor.StrhCode);
        values.put(COLUMN_StrhCodeDest, factor.StrhCodeDest);
        values.put(COLUMN_FDiscont, factor.FDiscont);
        values.put(COLUMN_Status, factor.status);
        values.put(COLUMN_Des, factor.Des);
        values.put(COLUMN_Daryaft_Hand, factor.Daryaft_Hand);
        values.put(COLUMN_Daryaft_Bank, factor.Daryaft_Bank);
        values.put(COLUMN_DealTasvieh, factor.DealTasvieh);
        values.put(COLUMN_LatLong, factor.LatLong);
        values.put(COLUMN_Serial, factor.Serial);
        values.put(COLUMN_ServerID, factor.ServerID);
        values.put(COLUMN_GoodsCode, factor.GoodsCode);
        values.put(COLUMN_Tedad, factor.Tedad);
        values.put(COLUMN_Price, factor.Price);
        values.put(COLUMN_Discont, factor.Discont);
        values.put(COLUMN_GoodsComment, factor.GoodsComment);
        values.put(COLUMN_PrintCount, factor.PrintCount);
        values.put(COLUMN_VatValue, factor.VatValue);
        values.put(COLUMN_FVatValue, factor.FVatValue);
        values.put(COLUMN_AvarezRowValue, factor.AvarezRowValue);
        values.put(COLUMN_AvarezKolValue, factor.AvarezKolValue);
        values.put(COLUMN_BankCode, factor.BankCode);
        values.put(COLUMN_SandoghCode, factor.SandoghCode);
        values.put(COLUMN_AgentRow, factor.AgentRow);
        values.put(COLUMN_BankCode1, factor.BankCode1);
        values.put(COLUMN_BankCode2, factor.BankCode2);
        values.put(COLUMN_BankCode3, factor.BankCode3);
        values.put(COLUMN_BankVal1, factor.BankVal1);
        values.put(COLUMN_BankVal2, factor.BankVal2);
        values.put(COLUMN_BankVal3, factor.BankVal3);
        values.put(COLUMN_TaxAmountValue, factor.TaxAmountValue);
        open();
        database.insert(TABLE_NAME, null, values);
        close();
    }

    /**
     * Removes one goods line by its ID; stock in Goods is not changed here.
     */
    public void deleteFactorRow(int RowID) {
        open();
        database.delete(TABLE_NAME, COLUMN_ID + " = " + RowID, null);
        close();
    }

    /**
     * Overwrites the eight per-row values of the row with this ID; header columns of the factor
     * and its other rows are left as they are.
     */
    public void UpdateFactorRow(int RowID, double Tedad, double Price, double Discont,
                                String GoodsComment, double VatValue,
                                double AvarezRowValue, double AgentRow,double TaxAmountValue) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_Tedad, Tedad);
        values.put(COLUMN_Price, Price);
        values.put(COLUMN_Discont, Discont);
        values.put(COLUMN_GoodsComment, GoodsComment);
        values.put(COLUMN_VatValue, VatValue);
        values.put(COLUMN_AvarezRowValue, AvarezRowValue);
        values.put(COLUMN_AgentRow, AgentRow);
        values.put(COLUMN_TaxAmountValue, TaxAmountValue);
        open();
        database.update(TABLE_NAME, values, COLUMN_ID + " = " + RowID, null);
        close();
    }

    /**
     * حذف فاکتور
     * @param factorinstance
     * در صورتی که فاکتور ثبت شده باشد ردیف های آن حذف می شوند و در نوع G موجودی کالا اصلاح می شود
     */
    public void deleteFactor(List<Factor> factorinstance) {
        // All steps sit in one try block: an empty list fails at get(0) with
        // IndexOutOfBoundsException, which is printed, and nothing is deleted. Number, kind and
        // status are taken from the first element only.
        long factorNum = 0;
        try {
            factorNum = factorinstance.get(0).getFactor_Num();
            int factorKind = factorinstance.get(0).getFactorKind();
            int status = factorinstance.get(0).getStatus();
            AppSetting appSetting = new AppSetting(vContext);
            // Other statuses skip this loop entirely, so their rows are removed only by
            // delete(...) below and stock is never touched for them. For the registered case the
            // stock call for a row runs before that row is deleted.
            if (status == STATUS_Registerd) {
                long GoodCode = 0;
                double Tedad = 0;
                for (int i = 0; i < factorinstance.size(); i++) {
                    GoodCode = factorinstance.get(i).getGoodsCode();
                    Tedad = factorinstance.get(i).getTedad();
                    if (appSetting.GetType().equals("G")) {
                        Goods.with(vContext).DeleteGoodWithUpdateMovhodi(GoodCode, Tedad);
                    }
                    deleteFactorRow(factorinstance.get(i).getID());
                }
            }
            {
                // These run for every status. Keys 101, 103 and 104 are the same keys
                // CreateSendMessage reads for Checks, NewCustomer and Signature.
                ExtraDataPA.with(vContext).ClearFactorExtraData(103);
                ExtraDataPA.with(vContext).ClearFactorExtraData(101);
                ExtraDataPA.with(vContext).ClearFactorExtraData(104);
            }
            // Removes whatever rows of this number and kind remain; for a registered factor these
            // are the rows that were not in the list.
            delete(factorNum, factorKind);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes Factor With factorKind
     */
    public void delete(long FactorNum, int FactorKind) {
        // A FactorKind of 0 or below drops the kind filter, so delete(7, 0) removes factor 7 of
        // every kind, not only one.
        String strsql = COLUMN_Factor_Num + "=" + FactorNum;
        if (FactorKind > 0)
            strsql += " and " + COLUMN_FactorKind + "=" + FactorKind;
        open();
        database.delete(TABLE_NAME, strsql, null);
        close();
    }

    /**
     * True when a row with this ID exists; the full allColumns projection is fetched only to
     * count.
     */
    public Boolean IsRow(int RowID) {
        open();
        Cursor cur = database.query(TABLE_NAME, allColumns, COLUMN_ID + " = " + RowID, null, null, null, null);
        if (cur.getCount() > 0) {
            cur.close();
            close();
            return true;
        } else {
            cur.close();
            close();
            return false;
        }
    }

    /**
     * Returns the ID of a row with this goods code in the given factor, or -1 when there is none.
     * With several matching rows the first one the cursor returns is used; there is no ORDER BY.
     */
    public int IsRowGood(long factor_Num, long GoodCode, int FactorKind) {
        open();
        Cursor cur = database.query(TABLE_NAME, allColumns, COLUMN_FactorKind + " = " + FactorKind + " and " + COLUMN_Factor_Num + "=" + factor_Num + " and " + COLUMN_GoodsCode + "=" + GoodCode, null, null, null, null);
        cur.moveToFirst();
        Factor temp = null;
        int retVal;
        if (cur.getCount() > 0) {
            temp = cursorTofactor(cur);
            retVal = temp.getID();
        } else {
            retVal = -1;
        }
        cur.close();
        close();
        return retVal;

    }

    /**
     * Same lookup as IsRowGood but returns the whole row through cursorTofactor, or null when no
     * row matches.
     */
    public Factor GetRowItemByGoodCode(long factor_Num, long GoodCode, int FactorKind) {
        open();
        Cursor cur = database.query(TABLE_NAME, allColumns, COLUMN_FactorKind + " = " + FactorKind + " and " + COLUMN_Factor_Num + "=" + factor_Num + " and " + COLUMN_GoodsCode + "=" + GoodCode, null, null, null, null);
        cur.moveToFirst();
        Factor temp = null;
        if (cur.getCount() > 0) {
            temp = cursorTofactor(cur);
        }
        cur.close();
        close();
        return temp;

    }

    /**
     * @param GoodCode Goods code
     * @param HesabCenter Local Code of Hesab it Define as HCodeConnector()
     * @return Last Price From "Factor" with Goodcode and Hesab
     */
    public double GetLastPrice( long GoodCode,String HesabCenter) {
        // Hesab.HCodeSplit turns the account code into three parts used as Acc_K, Acc_M and Acc_T.
        // Sorting by ID descending puts the most recently inserted matching row first, across all
        // kinds and statuses, and its Price is returned; 0 when no row matches.
        open();
        int[] HesabCode = Hesab.HCodeSplit(HesabCenter);
        Cursor cur = database.query(TABLE_NAME, allColumns, COLUMN_Acc_K + " = " + HesabCode[0] +
                        " and " + COLUMN_Acc_M + "=" + HesabCode[1] +
                        " and " + COLUMN_Acc_T + "=" + HesabCode[2] +
                        " and  " + COLUMN_GoodsCode + "=" + GoodCode,
                null, null, null, COLUMN_ID + " Desc ");
        cur.moveToFirst();
        double Result = 0;
        if (cur.getCount() > 0) {
            Factor temp = cursorTofactor(cur);
            Result = temp.getPrice();
        }
        cur.close();
        close();
        return Result;
    }

    /**
     * Deletes every row of every factor; the table itself stays.
     */
    public void Clear_Table() {
        open();
        database.execSQL("delete from " + TABLE_NAME);
        close();
    }

    /**
     * Returns one header per factor whose account name matches QueryKind, limited to the given
     * statuses and kind, optionally a date range, ordered by date ascending when sort is 0 and
     * descending otherwise.
     */
    public List<Factor> getAllFactors(int[] status, SelDate myDate, int FactorKind, int sort, String QueryKind) {
        List<Factor> factors = new ArrayList<Factor>();
        String HeaderColumn[] = new String[]{COLUMN_Factor_Num, COLUMN_Factor_Date, COLUMN_Factor_Time, COLUMN_FactorKind, COLUMN_Number, COLUMN_Acc_K, COLUMN_Acc_M, COLUMN_Acc_T, COLUMN_Dealer_K, COLUMN_Dealer_M, COLUMN_Dealer_T,
                COLUMN_Status, COLUMN_FDiscont, COLUMN_Serial, COLUMN_ServerID, COLUMN_IO,COLUMN_FVatValue};

        // The statuses become a comma list for the IN clause, e.g. {1, 2} gives "1,2". An empty
        // array makes substring(0, -1) throw, so at least one status is required.
        String grp = "";
        for (int i = 0; i < status.length; i++) {
            grp += status[i] + ",";
        }
        grp = grp.substring(0, grp.length() - 1);


        // The join matches each row to Hesab on its three account code parts; DISTINCT over the
        // header columns collapses the goods rows of a factor into one result when their listed
        // values agree.
        String sql = "select DISTINCT " + GlobalUtils.StringArray2String(HeaderColumn) +
                " from " + TABLE_NAME + "  join Hesab on Factor.Acc_K=Hesab.KolCode " +
                "and Factor.Acc_M=Hesab.MoeenCode and Factor.Acc_T=Hesab.TafsiliCode " +
                "where HesabName like ?";
        sql += " and " + COLUMN_Status + " in (" + grp + ")";

        if (!sql.equals("")) {
            sql += " and " + COLUMN_FactorKind + "=" + FactorKind + " ";
        }
        // CorrectDateDash formats the start and end for SQLite's date(); BETWEEN includes both
        // ends. Only QueryKind is bound as a parameter, the other filters are concatenated into
        // the SQL.
        if (myDate != null) {
            sql += " and date(" + COLUMN_Factor_Date + ") between '" + myDate.CorrectDateDash(myDate.getSDate()) + "' and '" + myDate.CorrectDateDash(myDate.getEDate()) + "'";
        }
        if (sort == 0)
            sql += " order by date(" + COLUMN_Factor_Date + ") asc";
        else
            sql += " order by date(" + COLUMN_Factor_Date + ") desc";

        open();
        // QueryKind is wrapped in % on both sides, so it matches anywhere in HesabName.
        Cursor cur = database.rawQuery(sql, new String[]{"%" + QueryKind + "%"});
        cur.moveToFirst();
        while (!cur.isAfterLast()) {
            // Columns are read by position in HeaderColumn order; only these 17 fields are set,
            // and ID, goods values and the rest keep their defaults.
            Factor temp = new Factor();
            temp.setFactor_Num(cur.getLong(0));// Number
            temp.setFactor_Date(cur.getString(1));// Date
            temp.setFactor_Time(cur.getString(2));// Time
            temp.setFactorKind(cur.getInt(3));// FactorKind
            temp.setNumber(cur.getDouble(4));// Number
            temp.setAcc_K(cur.getInt(5));// Acc_K
            temp.setAcc_M(cur.getInt(6));// Acc_M
            temp.setAcc_T(cur.getInt(7));// Acc_T
            temp.setDealer_K(cur.getInt(8));// Dealer_K
            temp.setDealer_M(cur.getInt(9));// Dealer_M
            temp.setDealer_T(cur.getInt(10));// Dealer_T
            temp.setStatus(cur.getInt(11));// Status
            temp.setFDiscont(cur.getDouble(12));// FDiscont
            temp.setSerial(cur.getString(13));// COLUMN_Serial
            temp.setServerID(cur.getString(14));// COLUMN_ServerID
            temp.setIO(cur.getInt(15));//IO
            temp.setFVatValue(cur.getDouble(16));//FVatValue
            factors.add(temp);
            cur.moveToNext();
        }
        cur.close();
        close();
        return factors;
    }

    /**
     * Reads Status from the first distinct value for this factor. A factor with no rows gives 0,
     * the same value as STATUS_NotRegisterd, so callers cannot tell a missing factor from an
     * unregistered one.
     */
    public int getFactorStatus(long FNumber, int FKind) {
        String where = COLUMN_Factor_Num + " = " + FNumber;
        where += " and " + COLUMN_FactorKind + " = " + FKind;
        String[] MyColumn = {COLUMN_Status};
        open();
        Cursor cur = database.query(true, TABLE_NAME, MyColumn, where, null, null, null, null, null);
        cur.moveToFirst();
        int Resualt;
        if (cur.getCount() > 0) {
            Resualt = cur.getInt(0);
        } else {
            Resualt = 0;
        }
        cur.close();
        close();
        return Resualt;
    }

    /**
     * return Count Row
     */
    public int getFactorCountByStatus(int status, SelDate myDate, int FactorKind) {
        // Counts distinct Factor_Num values, so a factor with five rows counts once. A null myDate
        // means no date filter.
        String where = COLUMN_Status + " = " + status;
        where += " and " + COLUMN_FactorKind + "=" + FactorKind;
        if (myDate != null) {
            where += " and date(" + COLUMN_Factor_Date + ") between '" + myDate.CorrectDateDash(myDate.getSDate()) + "' and '" + myDate.CorrectDateDash(myDate.getEDate()) + "' ";
        }

        String[] MyColumn = {COLUMN_Factor_Num};
        open();
        Cursor cur = database.query(true, TABLE_NAME, MyColumn, where, null, null, null, null, null);
        cur.moveToFirst();
        int ResualtVal = cur.getCount();
        cur.close();
        close();
        return ResualtVal;
    }

    /**
     * The inner query yields one row per factor-and-status pair of this kind and the outer one
     * counts those per status. res[s] is set for s from 0 to 2 and higher statuses are skipped.
     * Example: factor 5 with status 0 and factors 6 and 7 with status 2 give {1, 0, 2}.
     */
    public int[] getFactorCountByStatus(int FactorKind) {
        int[] res = new int[]{0, 0, 0};
        int Count;
        int Status;
        open();
        Cursor cur = database.rawQuery("select count(FactorKind),Status from (select Factor_Num,FactorKind,Status from factor where FactorKind=" + FactorKind + "  group by FactorKind,Factor_Num,Status) group by status", null);
        cur.moveToFirst();
        if (cur.getCount() > 0) {
            while (!cur.isAfterLast()) {
                Count = cur.getInt(0);
                Status = cur.getInt(1);
                if (Status < 3)
                    res[Status] = Count;
                cur.moveToNext();
            }
        }
        cur.close();
        close();
        return res;
    }

    /**
     * Number of distinct factor numbers of this kind, regardless of status.
     */
    public int getFactorCount(int FactorKind) {
        String[] MyColumn = {COLUMN_Factor_Num};
        open();
        Cursor cur = database.query(true, TABLE_NAME, MyColumn, COLUMN_FactorKind + "=" + FactorKind, null, null, null, null, null);
        cur.moveToFirst();
        int ResualtVal = cur.getCount();
        cur.close();
        close();
        return ResualtVal;
    }


    /**
     * Sets the status on every row of the factor, keeping the per-factor value uniform.
     */
    public void ChangeStatus(int Status, long factor_Num, int FactorKind) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_Status, Status);
        open();
        database.update(TABLE_NAME, values, COLUMN_Factor_Num + " = " + factor_Num + " and " + COLUMN_FactorKind + "=" + FactorKind, null);
        close();
    }

    /**
     * Duplicates every row of factor Fnumberfrom into Fnumberto of the same kind: copy into a
     * temporary table, set ID to NULL, the new number and the status, insert back, then drop the
     * temp table. The parameter STATUS_NotRegisterd shadows the class constant, so the status
     * written is whatever the caller passes. Example: copying 12 to 13 with three rows adds three
     * rows numbered 13 with fresh IDs, while Serial, ServerID and the other columns are copied
     * unchanged.
     */
    public void CopyFactor(long Fnumberfrom, long Fnumberto, int FactorKind, int STATUS_NotRegisterd) {
        open();
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE  TEMPORARY TABLE FactorTemp AS ");
        sb.append("SELECT * FROM ");
        sb.append(TABLE_NAME);
        sb.append(" Where ").append(COLUMN_FactorKind).append("=").append(FactorKind).append(" and ").append(COLUMN_Factor_Num).append("=").append(Fnumberfrom);
        database.execSQL(sb.toString());
        sb = new StringBuilder();
        sb.append("UPDATE FactorTemp SET ");
        sb.append(COLUMN_ID).append("=").append("NULL").append(",");
        sb.append(COLUMN_Factor_Num).append("=").append(Fnumberto).append(",");
        sb.append(COLUMN_Status).append("=").append(STATUS_NotRegisterd);
        database.execSQL(sb.toString());
        sb = new StringBuilder();
        sb.append("INSERT INTO ").append(TABLE_NAME);
        sb.append(" SELECT * FROM FactorTemp");
        database.execSQL(sb.toString());
        sb = new StringBuilder();
        // Dropping matters because the next call creates FactorTemp again, and CREATE TABLE fails
        // if that name still exists on the connection.
        sb.append("DROP TABLE FactorTemp");
        database.execSQL(sb.toString());
        close();
    }

    /**
     * Writes the factor-level discount to every row of the factor; per-row Discont values are
     * changed separately by ChangeDiscountRows.
     */
    public void ChangeFDiscount(double FDiscount, long factor_Num, int FactorKind) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_FDiscont, FDiscount);
        open();
        database.update(TABLE_NAME, values, COLUMN_Factor_Num + "=" + factor_Num + " and " + COLUMN_FactorKind + "=" + FactorKind, null);
        close();
    }

    /**
     * Recomputes Discont, VatValue and AvarezRowValue of each row from the Goods VAT and Avarez
     * percentages, writing each row by ID. When Fdiscount is 100 or less, Discount is applied as a
     * percent and Fdiscount plays no further part. Rows priced 1 or less are skipped in both
     * modes.
     */
    public void ChangeDiscountRows(double Discount, long factor_Num, int FactorKind, double Fdiscount) {

        List<Factor> factor = new ArrayList<>();
        // The rows are fetched through the shared instance, which opens and closes its own
        // connection before the loops below reopen it per row.
        factor = with(vContext).getAllFactorItems(factor_Num, FactorKind);
        double TotalPrice = 0;
        double RowDiscount;
        double RowVat;
        double RowAvarez;
        Goods mGoods;

        if (factor != null && !factor.isEmpty()) {

            // The total includes every row, also those priced 1 or less that the loops skip, so
            // their share is never floored into a row and ends up in the remainder below.
            for (Factor item : factor) {
                TotalPrice += item.getTedad() * item.getPrice();
            }

            // Fdiscount is an amount: spread it over the rows by their share of the total
            if (Fdiscount > 100) {
                // Working record per row: sum is Tedad times Price, frac the exact share of
                // Fdiscount, fiexd its floor and later the discount actually written, and fraction
                // the part that flooring dropped.
                class TempRow {
                    Factor item;
                    int fiexd;
                    double fraction;
                    double frac;
                    Goods good;
                    double sum;

                    TempRow(Factor item, Goods InItem) {
                        this.item = item;
                        this.good = InItem;
                        this.sum = item.getTedad() * item.getPrice();
                    }
                }

                double mFhesabCumulative = 0;
                List<TempRow> temp = new ArrayList<>();

                for (Factor item : factor) {
                    if (item.getPrice() <= 1) continue;
                    mGoods = Goods.with(vContext).getGoodsByCode(item.getGoodsCode());
                    TempRow fd = new TempRow(item, mGoods);
                    // Example: rows worth 1000, 2000 and 3000, total 6000, with Fdiscount 1000
                    // give exact shares 166.67, 333.33 and 500 and floors 166, 333 and 500, so the
                    // running sum of floors is 999.
                    fd.frac = fd.sum / TotalPrice * Fdiscount;
                    fd.fiexd = (int) Math.floor(fd.frac);
                    fd.fraction = fd.frac - fd.fiexd;
                    temp.add(fd);
                    mFhesabCumulative += fd.fiexd;

                }


                // the rounded-off remainder goes to the rows with the largest fractions
                final int remainder = (int) (Fdiscount - mFhesabCumulative);
                // Sorting by fraction, largest first, gives the lost units to the rows closest to
                // rounding up. In the example the 166.67 row becomes 167, so the written discounts
                // 167, 333 and 500 add up to exactly 1000.
                Collections.sort(temp, new Comparator<TempRow>() {
                    public int compare(TempRow o1,
                                       TempRow o2) {
                        return Double.compare(o2.fraction, o1.fraction);
                    }
                });


                // Each row receives at most one extra unit; the size check keeps the index in
                // range when the remainder is larger than the number of rows.
                for (int i = 0; i < remainder && i < temp.size(); i++) {
                    temp.get(i).fiexd++;
                }

                for (TempRow item : temp) {
                    // VAT and Avarez are taken on the row total after its discount and rounded to
                    // whole units by GlobalUtils.Round(…, 0); the discount written just below is
                    // already a whole number.
                    RowVat = (item.sum - item.fiexd) * item.good.getVATPercent() / 100;
                    RowAvarez = (item.sum - item.fiexd) * item.good.getAvarezPercent() / 100;
                    ContentValues values = new ContentValues();
                    values.put(COLUMN_Discont, item.fiexd);
                    values.put(COLUMN_VatValue, GlobalUtils.Round(RowVat, 0));
                    values.put(COLUMN_AvarezRowValue, GlobalUtils.Round(RowAvarez, 0));
                    open();
                    database.update(TABLE_NAME, values, COLUMN_ID + "=" + item.item.getID(), null);
                    close();
                }
            } else {
                // Example: Tedad 2, Price 5000 and Discount 10 give RowDiscount 1000; with a 9
                // percent VAT on the goods, the row VAT is (10000 - 1000) × 9 / 100 = 810.
                for (Factor item : factor) {
                    if (item.getPrice() <= 1) continue;
                    mGoods = Goods.with(vContext).getGoodsByCode(item.getGoodsCode());
                    RowDiscount = item.getTedad() * item.getPrice() * Discount / 100;
                    RowVat = (item.getTedad() * item.getPrice() - RowDiscount) * mGoods.getVATPercent() / 100;
                    RowAvarez = (item.getTedad() * item.getPrice() - RowDiscount) * mGoods.getAvarezPercent() / 100;
                    ContentValues values = new ContentValues();
                    values.put(COLUMN_Discont, GlobalUtils.Round(RowDiscount, 0));
                    values.put(COLUMN_VatValue, GlobalUtils.Round(RowVat, 0));
                    values.put(COLUMN_AvarezRowValue, GlobalUtils.Round(RowAvarez, 0));
                    open();
                    database.update(TABLE_NAME, values, COLUMN_ID + "=" + item.getID(), null);
                    close();
                }
            }
        }
    }

    /**
     * Applies one VAT percent to every row priced above 1, with Discont subtracted from the unit
     * price before multiplying by Tedad. Example: Tedad 3, Price 1000, Discont 100 and Vat 9 give
     * 3 × 900 × 9 / 100 = 243, rounded to whole units.
     */
    public void ChangeVatRows(double Vat, long factor_Num, int FactorKind) {
        List<Factor> factor = new ArrayList<>();
        factor = with(vContext).getAllFactorItems(factor_Num, FactorKind);
        double RowVat;
        for (Factor item : factor) {
            if (item.getPrice() <= 1) continue;
            RowVat = GlobalUtils.Round(item.getTedad() * (item.getPrice() - item.getDiscont()) * Vat / 100, 0);
            ContentValues values = new ContentValues();
            values.put(COLUMN_VatValue, RowVat);
            open();
            database.update(TABLE_NAME, values, COLUMN_ID + "=" + item.getID(), null);
            close();
        }
    }

    /**
     * Same formula as ChangeVatRows for AvarezRowValue. Example: Tedad 3, Price 1000, Discont 100
     * and Avarez 3 give 3 × 900 × 3 / 100 = 81.
     */
    public void ChangeAvarezRows(double Avarez, long factor_Num, int FactorKind) {
        List<Factor> factor = new ArrayList<>();
        factor = with(vContext).getAllFactorItems(factor_Num, FactorKind);
        double RowAvarez;
        for (Factor item : factor) {
            if (item.getPrice() <= 1) continue;
            RowAvarez = GlobalUtils.Round(item.getTedad() * (item.getPrice() - item.getDiscont()) * Avarez / 100, 0);

            ContentValues values = new ContentValues();
            values.put(COLUMN_AvarezRowValue, RowAvarez);
            open();
            database.update(TABLE_NAME, values, COLUMN_ID + "=" + item.getID(), null);
            close();
        }
    }

    /**
     * True when at least one factor number has a Status equal to the argument; the value is
     * matched against the Status column.
     */
    public boolean HasRows(int FactorKind) {
        String where = COLUMN_Status + "=" + FactorKind;
        String[] MyColumn = {COLUMN_Factor_Num};
        open();
        Cursor cur = database.query(true, TABLE_NAME, MyColumn, where, null, null, null, null, null);
        cur.moveToFirst();
        int ResualtVal = cur.getCount();
        cur.close();
        close();
        if (ResualtVal > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Full rows of one factor through cursorTofactor, in whatever order SQLite returns them; an
     * empty list when the factor has no rows.
     */
    public List<Factor> getAllFactorItems(long FNum, int FKind) {
        List<Factor> factors = new ArrayList<Factor>();
        String where = COLUMN_Factor_Num + " = " + FNum;
        where += " and " + COLUMN_FactorKind + " = " + FKind;
        open();
        Cursor cur = database.query(TABLE_NAME, allColumns, where, null, null, null, null);
        cur.moveToFirst();
        while (!cur.isAfterLast()) {
            Factor temp = cursorTofactor(cur);
            factors.add(temp);
            cur.moveToNext();
        }
        cur.close();
        close();
        return factors;
    }

    /**
     * Lighter row list holding only the nine allColumnsRows values. ID stays 0 on these objects,
     * so they cannot be used with the by-ID update or delete methods.
     */
    public List<Factor> getAllFactorRows(long FNum, int FKind) {
        List<Factor> factors = new ArrayList<Factor>();
        String where = COLUMN_Factor_Num + " = " + FNum;
        where += " and " + COLUMN_FactorKind + " = " + FKind;
        open();
        Cursor cur = database.query(TABLE_NAME, allColumnsRows, where, null, null, null, null);
        cur.moveToFirst();
        while (!cur.isAfterLast()) {
            Factor temp = new Factor();
            temp.setGoodsCode(cur.getLong(0));
            temp.setTedad(cur.getDouble(1));
            temp.setPrice(cur.getDouble(2));
            temp.setDiscont(cur.getDouble(3));
            temp.setGoodsComment(cur.getString(4));
            temp.setVatValue(cur.getDouble(5));
            temp.setAvarezRowValue(cur.getDouble(6));
            temp.setAgentRow(cur.getDouble(7));
            temp.setTaxAmountValue(cur.getDouble(8));
            factors.add(temp);
            cur.moveToNext();
        }
        cur.close();
        close();
        return factors;
    }

    /**
     * Returns null when the factor has no rows. When the DISTINCT query returns several results,
     * for example rows with different AgentRow values, only the first is read. Position 28,
     * AgentRow, is skipped, so the returned head has AgentRow 0.
     */
    public Factor getFactorHead(long factor_NumAtr, int FactorKind) {
        Factor temp = null;
        open();
        Cursor cur = database.query(true, TABLE_NAME, allColumnsHead, COLUMN_Factor_Num + " = " + factor_NumAtr + " and " + COLUMN_FactorKind + "=" + FactorKind, null, null, null, null, null);
        cur.moveToFirst();
        if (cur.getCount() > 0) {
            temp = new Factor();
            temp.setFactor_Num(cur.getLong(0));// Number
            temp.setFactor_Date(cur.getString(1));// Date
            temp.setFactor_Time(cur.getString(2));// Time
            temp.setIO(cur.getInt(3));//IO
            temp.setFactorKind(cur.getInt(4));// FactorKind
            temp.setNumber(cur.getDouble(5));// Number
            temp.setAcc_K(cur.getInt(6));// Acc_K
            temp.setAcc_M(cur.getInt(7));// Acc_M
            temp.setAcc_T(cur.getInt(8));// Acc_T
            temp.setDealer_K(cur.getInt(9));// Dealer_K
            temp.setDealer_M(cur.getInt(10));// Dealer_M
            temp.setDealer_T(cur.getInt(11));// Dealer_T
            temp.setStrhCode(cur.getInt(12));// StrhCode
            temp.setStrhCodeDest(cur.getInt(13));// StrhCodeDest
            temp.setFDiscont(cur.getDouble(14));// FDiscont
            temp.setStatus(cur.getInt(15));// Status
            temp.setDes(cur.getString(16));// Description
            temp.setDaryaft_Hand(cur.getDouble(17));// Daryaft_Hand
            temp.setDaryaft_Bank(cur.getDouble(18));// Daryaft_Bank
            temp.setDealTasvieh(cur.getInt(19));// DealTasvieh
            temp.setLatLong(cur.getString(20));// LatLong
            temp.setSerial(cur.getString(21));// COLUMN_Serial
            temp.setServerID(cur.getString(22));// COLUMN_ServerID
            temp.setPrintCount(cur.getInt(23));// COLUMN_PrintCount
            temp.setFVatValue(cur.getDouble(24));// FVatValue
            temp.setAvarezKolValue(cur.getDouble(25));// AvarezKolValue
            temp.setBankCode(cur.getString(26));// BankCode
            temp.setSandoghCode(cur.getString(27));// SandoghCode
            temp.setBankCode1(cur.getString(29));// BankCode1
            temp.setBankCode2(cur.getString(30));// BankCode2
            temp.setBankCode3(cur.getString(31));// BankCode3
            temp.setBankVal1(cur.getDouble(32));// BankVal1
            temp.setBankVal2(cur.getDouble(33));// BankVal2
            temp.setBankVal3(cur.getDouble(34));// BankVal3



        }
        cur.close();
        close();
        return temp;
    }

    /**
     * The row must exist: with no match the cursor has no current row and reading it throws before
     * cur.close() and close() run.
     */
    public Factor getRowFactorItems(int RowId) {
        open();
        Cursor cur = database.query(TABLE_NAME, allColumns, COLUMN_ID + " = " + RowId, null, null, null, null);
        cur.moveToFirst();
        Factor temp = cursorTofactor(cur);
        cur.close();
        close();
        return temp;
    }

    /**
     * Loads every full row of the factor just to count them.
     */
    public int GetCountRowsByFactorNum(long FNum, int FKind) {
        List<Factor> factors = getAllFactorItems(FNum, FKind);
        return factors.size();
    }

    public long getNewFactorNum(int FactorSellKind) {
        long x;
        open();
        // Numbers are per kind: max plus 1, or 1 when the kind has no rows because ifnull turns
        // the empty max into 0. Example: kind 1 with factors 40 and 41 gives 42. Nothing is
        // reserved, so two calls before an insert return the same number.
        Cursor cur = database.rawQuery("select ifnull(max(Factor_Num),0)+1 as NewNum from Factor where FactorKind=" + FactorSellKind, null);
        if (cur.getCount() > 0) {
            cur.moveToFirst();
            x = cur.getLong(0);
        } else {
            x = 1;
        }
        cur.close();
        close();
        return x;
    }

    /**
     * Sum(Tedad *Price)
     */
    public double getFactorSumPrice(long FNum, int FKind) {
        // Gross total of Price × Tedad over the factor's rows, before row discounts, VAT and
        // Avarez. Example: rows 2 × 5000 and 1 × 3000 give 13000.
        double CountTotal;
        open();
        Cursor cur = database.rawQuery("select sum(Price*Tedad) from Factor where Factor_Num = " + FNum + " and " + COLUMN_FactorKind + "=" + FKind + ";", null);
        if (cur.moveToFirst()) {
            CountTotal = cur.getDouble(0);
        } else {
            CountTotal = 0;
        }
        cur.close();
        close();
        return CountTotal;
    }

    /**
     * Sums Price × Tedad over all factors of this kind dated within the range with status
     * Registerd or Sended; date must not be null, since its bounds are read directly.
     */
    public double getFactorSumPriceByDate(int FactorType, SelDate date) {
        double CountTotal;
        open();
        String datewhere = " and date(" + COLUMN_Factor_Date + ") between '" + SelDate.CorrectDateDash(date.getSDate()) + "' and '" + SelDate.CorrectDateDash(date.getEDate()) + "'";
        Cursor cur = database.rawQuery("select sum(Price*Tedad) from Factor where " +
                COLUMN_FactorKind + "=" + FactorType + datewhere + " and " + COLUMN_Status + " in (" + STATUS_Registerd + "," + STATUS_Sended + ");", null);
        if (cur.moveToFirst()) {
            CountTotal = cur.getDouble(0);
        } else {
            CountTotal = 0;
        }
        cur.close();
        close();
        return CountTotal;
    }

    /**
     * Sum of the per-row VAT values that ChangeDiscountRows and ChangeVatRows write.
     */
    public double getFactorVATByRows(long FNum, int FKind) {
        double Total;
        open();
        Cursor cur = database.rawQuery("select sum(VatValue) from Factor where Factor_Num = " + FNum + " and " + COLUMN_FactorKind + "=" + FKind + ";", null);
        if (cur.moveToFirst()) {
            Total = cur.getDouble(0);
        } else {
            Total = 0;
        }
        cur.close();
        close();
        return Total;
    }

    /**
     * Sum of the per-row Avarez values that ChangeDiscountRows and ChangeAvarezRows write.
     */
    public double getFactorAVAREZByRows(long FNum, int FKind) {
        double Total;
        open();
        Cursor cur = database.rawQuery("select sum(AvarezRowValue) from Factor where Factor_Num = " + FNum + " and " + COLUMN_FactorKind + "=" + FKind + ";", null);
        if (cur.moveToFirst()) {
            Total = cur.getDouble(0);
        } else {
            Total = 0;
        }
        cur.close();
        close();
        return Total;
    }


    /**
     * Sum of the per-row TaxAmountValue column over the factor.
     */
    public double getFactortaxAmountValueRows(long FNum, int FKind) {
        double Total;
        open();
        Cursor cur = database.rawQuery("select sum(TaxAmountValue) from Factor where Factor_Num = " + FNum + " and " + COLUMN_FactorKind + "=" + FKind + ";", null);
        if (cur.moveToFirst()) {
            Total = cur.getDouble(0);
        } else {
            Total = 0;
        }
        cur.close();
        close();
        return Total;
    }

    /**
     * Sum of the per-row Discont amounts; with the amount mode of ChangeDiscountRows this equals
     * the spread Fdiscount.
     */
    public double getFactorSumGoodDiscount(long FNum, int FKind) {
        double Total;
        open();
        Cursor cur = database.rawQuery("select sum(Discont) from Factor where Factor_Num = " + FNum + " and " + COLUMN_FactorKind + "=" + FKind + ";", null);
        if (cur.moveToFirst()) {
            Total = cur.getDouble(0);
        } else {
            Total = 0;
        }
        cur.close();
        close();
        return Total;
    }

    /**
     * Writes the details to every row of the factor. The five text values are bound to the ? marks
     * in the order Des, LatLong, Factor_Date, BankCode, SandoghCode, matching the Object array;
     * the numbers are concatenated into the SQL. BankCode1 to 3 and BankVal1 to 3 are not changed
     * here.
     */
    public void SetDetails(String Des, double DaryaftHand, double DaryaftBank, int DealTasvieh,
                           long factor_Num, String LatLong, int FactorKind, String Factor_Date,
                           String BankCode, String SandoghCode) {
        open();
        database.execSQL("update " + TABLE_NAME + " set " + COLUMN_Des + "=?, " +
                COLUMN_Daryaft_Hand + "=" + DaryaftHand + ", " +
                COLUMN_Daryaft_Bank + "=" + DaryaftBank + " , " + COLUMN_DealTasvieh + "=" +
                DealTasvieh + "," + COLUMN_LatLong + "=?," + COLUMN_Factor_Date + "=?," +
                "" + COLUMN_BankCode + "=?," +
                "" + COLUMN_SandoghCode + "=?" +
                " "
                + " where " + COLUMN_Factor_Num + " =" + factor_Num + " and " + COLUMN_FactorKind + "=" + FactorKind,
                new Object[]{Des, LatLong, Factor_Date, BankCode, SandoghCode});
        close();
    }

    /**
     * The factor must exist: moveToFirst on an empty cursor leaves no row, and the first getString
     * throws. When DISTINCT yields several results only the first is read.
     */
    public Factor GetDetails(long factor_Num, int FactorKind) {
        Factor factor = new Factor();
        final String[] COLUMNS = new String[]{
                COLUMN_Des, COLUMN_Daryaft_Hand, COLUMN_Daryaft_Bank, COLUMN_DealTasvieh, COLUMN_LatLong,
                COLUMN_BankCode,COLUMN_SandoghCode,COLUMN_BankCode1,COLUMN_BankCode2,COLUMN_BankCode3,
                COLUMN_BankVal1,COLUMN_BankVal2,COLUMN_BankVal3};
        open();
        Cursor cur = database.query(true, TABLE_NAME, COLUMNS, COLUMN_Factor_Num + " = " + factor_Num + " and " + COLUMN_FactorKind + "=" + FactorKind, null, null, null, null, null);
        cur.moveToFirst();
        factor.setDes(cur.getString(0));// Description
        factor.setDaryaft_Hand(cur.getDouble(1));// Daryaft_Hand
        factor.setDaryaft_Bank(cur.getDouble(2));// Daryaft_Bank
        factor.setDealTasvieh(cur.getInt(3));// DealTasvieh
        factor.setLatLong(cur.getString(4));// LatLong
        factor.setBankCode(cur.getString(5));// bank code
        factor.setSandoghCode(cur.getString(6));// sandoug code
        factor.setBankCode1(cur.getString(7));// bank code
        factor.setBankCode2(cur.getString(8));// bank code
        factor.setBankCode3(cur.getString(9));// bank code
        factor.setBankVal1(cur.getDouble(10));// bank value
        factor.setBankVal2(cur.getDouble(11));// bank value
        factor.setBankVal3(cur.getDouble(12));// bank value
        cur.close();
        close();
        return factor;
    }


    /**
     * Adds each row's Tedad back to Goods.Movjodi in one transaction, then marks the factor
     * STATUS_Backed. Rows are read before open() because getAllFactorItems opens and closes the
     * database itself, which would close the connection inside the transaction; ChangeStatus
     * likewise runs after close(). Example: a row with Tedad 4 raises that item's Movjodi by 4
     * whatever the kind. Returns the number of rows processed.
     */
    public int SetBackFactor(long Fnumber, int FactorKind) {
        List<Factor> items = getAllFactorItems(Fnumber, FactorKind);
        int i = 0;

        open();
        database.beginTransaction();
        SQLiteStatement stmtUpd = database.compileStatement("update  Goods set Movjodi=Movjodi+(?) where Code=?");
        for (i = 0; i < items.size(); i++) {
            stmtUpd.bindDouble(1, items.get(i).getTedad());// Tedad
            stmtUpd.bindDouble(2, items.get(i).getGoodsCode());// GoodsCode
            stmtUpd.execute();
            stmtUpd.clearBindings();
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        close();
        ChangeStatus(STATUS_Backed, Fnumber, FactorKind);

        return i;
    }

    /**
     * Kind 1 subtracts each row's Tedad from Movjodi and kind 2 adds it; any other kind keeps the
     * multiplier 0, so rows are still iterated but stock does not change. Example: Tedad 5 on kind
     * 1 lowers Movjodi by 5. The factor's status is not changed here.
     */
    public int SetRegisterFactor(long Fnumber, int FactorKind) {
        int i;
        List<Factor> items = getAllFactorItems(Fnumber, FactorKind);
        // Multiplier
        int factorType = 0;
        if (FactorKind == 1) factorType = -1;
        else if (FactorKind == 2) factorType = 1;

        open();
        database.beginTransaction();
        SQLiteStatement stmtUpd = database.compileStatement("update  Goods set Movjodi=Movjodi+(?) where Code=?");
        for (i = 0; i < items.size(); i++) {
            stmtUpd.bindDouble(1, items.get(i).getTedad() * factorType);// Tedad
            stmtUpd.bindDouble(2, items.get(i).getGoodsCode());// GoodsCode
            stmtUpd.execute();
            stmtUpd.clearBindings();
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        close();
        return i;
    }

    /**
     * Same stock update with the multiplier supplied by the caller, e.g. -1 to subtract or 1 to
     * add each Tedad; rows are again read before the transaction opens.
     */
    public int SetRegisterFactor(long Fnumber, int FactorKind, int factorType) {
        int i = 0;


        List<Factor> items = getAllFactorItems(Fnumber, FactorKind);
        open();
        database.beginTransaction();
        SQLiteStatement stmtUpd = database.compileStatement("update  Goods set Movjodi=Movjodi+(?) where Code=?");
        for (i = 0; i < items.size(); i++) {
            stmtUpd.bindDouble(1, items.get(i).getTedad() * factorType);// Tedad
            stmtUpd.bindDouble(2, items.get(i).getGoodsCode());// GoodsCode
            stmtUpd.execute();
            stmtUpd.clearBindings();

        }
        database.setTransactionSuccessful();
        database.endTransaction();
        close();
        return i;
    }

    /**
     * Total quantity of all rows of the factor.
     */
    public double getFactorSumCount(long FNum, int FKind) {
        double CountTotal;
        open();
        Cursor cur = database.rawQuery("select sum(Tedad) from Factor where Factor_Num = " + FNum +
                " and " + COLUMN_FactorKind + "=" + FKind + ";", null);
        if (cur.moveToFirst()) {
            CountTotal = cur.getDouble(0);
        } else {
            CountTotal = 0;
        }
        cur.close();
        close();
        return CountTotal;
    }

    @Override
    public String toString() {
        return "Factor{" +
                "ID=" + ID +
                ", Factor_Num=" + Factor_Num +
                ", Factor_Date='" + Factor_Date + '\'' +
                ", Factor_Date='" + Factor_Time + '\'' +
                ", FactorKind=" + FactorKind +
                ", Acc_K=" + Acc_K +
                ", Acc_M=" + Acc_M +
                ", Acc_T=" + Acc_T +
                ", status=" + status +
                ", ServerID='" + ServerID + '\'' +
                ", Serial='" + Serial + '\'' +
                '}';
    }

    public String toStringRow() {
        return "Factor{" +
                "ID=" + ID +
                ", Vat=" + VatValue +
                ", Proce='" + Price + '\'' +
                ", Tedat='" + Tedad + '\'' +
                ", Discount=" + Discont +
                ", AgentRow=" + AgentRow +
                ", Avarez=" + AvarezRowValue +
                '}';
    }


    /**
     * Builds an object with FactorHead, FactorRows and Details from getFactorHead and
     * getAllFactorRows. Details holds SanadDetails as a plain string, not a nested object. Any
     * exception, including a null head for a missing factor, is swallowed; since the three keys
     * are put only after every read succeeds, a failure returns an empty object.
     */
    public JSONObject GetJSONFactor(long FNumberTemp, String SanadDetails,int FactorType) {
        JSONObject jsonObj = new JSONObject();
        List<Factor> items = new ArrayList<>();
        try {

            Factor mFactorHead = new Factor();
            mFactorHead = getFactorHead(FNumberTemp,FactorType);

            JSONObject jHead = new JSONObject();
            jHead.put(Factor.COLUMN_Factor_Num, mFactorHead.getFactor_Num());
            jHead.put(Factor.COLUMN_Factor_Date, mFactorHead.getFactor_Date());
            jHead.put(Factor.COLUMN_Factor_Time, mFactorHead.getFactor_Time());
            jHead.put(Factor.COLUMN_FactorKind, mFactorHead.getFactorKind());
            jHead.put(Factor.COLUMN_Number, mFactorHead.getNumber());
            jHead.put(Factor.COLUMN_Acc_K, mFactorHead.getAcc_K());
            jHead.put(Factor.COLUMN_Acc_M, mFactorHead.getAcc_M());
            jHead.put(Factor.COLUMN_Acc_T, mFactorHead.getAcc_T());
            jHead.put(Factor.COLUMN_Dealer_K, mFactorHead.getDealer_K());
            jHead.put(Factor.COLUMN_Dealer_M, mFactorHead.getDealer_M());
            jHead.put(Factor.COLUMN_Dealer_T, mFactorHead.getDealer_T());
            jHead.put(Factor.COLUMN_StrhCode, mFactorHead.getStrhCode());
            jHead.put(Factor.COLUMN_StrhCodeDest, mFactorHead.getStrhCodeDest());
            jHead.put(Factor.COLUMN_FDiscont, mFactorHead.getFDiscont());
            jHead.put(Factor.COLUMN_FVatValue, mFactorHead.getFVatValue());
            jHead.put(Factor.COLUMN_AvarezKolValue, mFactorHead.getAvarezKolValue());
            jHead.put(Factor.COLUMN_DealTasvieh, mFactorHead.getDealTasvieh());
            jHead.put(Factor.COLUMN_PrintCount, mFactorHead.getPrintCount());
            JSONArray jSON = new JSONArray();
            // Rows come from getAllFactorRows, so each child carries the nine row values and no
            // ID.
            items = getAllFactorRows(FNumberTemp, FactorType);


            for (int i = 0; i < items.size(); i++) {
                JSONObject jChild = new JSONObject();
                jChild.put(Factor.COLUMN_GoodsCode, items.get(i).getGoodsCode());
                jChild.put(Factor.COLUMN_Tedad, items.get(i).getTedad());
                jChild.put(Factor.COLUMN_AgentRow, items.get(i).getAgentRow());
                jChild.put(Factor.COLUMN_Price, items.get(i).getPrice());
                jChild.put(Factor.COLUMN_Discont, items.get(i).getDiscont());
                jChild.put(Factor.COLUMN_GoodsComment, items.get(i).getGoodsComment());
                jChild.put(Factor.COLUMN_VatValue, items.get(i).getVatValue());
                jChild.put(Factor.COLUMN_AvarezRowValue, items.get(i).getAvarezRowValue());
                jChild.put(Factor.COLUMN_TaxAmountValue, items.get(i).getTaxAmountValue());
                jSON.put(jChild);
            }

            jsonObj.putOpt("FactorHead", jHead);
            jsonObj.putOpt("FactorRows", jSON);
            jsonObj.putOpt("Details", SanadDetails);

        } catch (Exception e) {
        }
        return jsonObj;
    }

    /**
     * Reads the current row by position; the cursor must come from a query projecting allColumns
     * and already be on a row, which callers ensure with moveToFirst and a count check where
     * shown.
     */
    private Factor cursorTofactor(Cursor cur) {
        Factor temp = new Factor();
        temp.setID(cur.getInt(0));
        temp.setFactor_Num(cur.getLong(1));
        temp.setFactor_Date(cur.getString(2));
        temp.setFactor_Time(cur.getString(3));
        temp.setTitleCode(cur.getInt(4));
        temp.setIO(cur.getInt(5));
        temp.setFactorKind(cur.getInt(6));
        temp.setNumber(cur.getDouble(7));
        temp.setAcc_K(cur.getInt(8));
        temp.setAcc_M(cur.getInt(9));
        temp.setAcc_T(cur.getInt(10));
        temp.setDealer_K(cur.getInt(11));
        temp.setDealer_M(cur.getInt(12));
        temp.setDealer_T(cur.getInt(13));
        temp.setStrhCode(cur.getInt(14));
        temp.setStrhCodeDest(cur.getInt(15));
        temp.setFDiscont(cur.getDouble(16));
        temp.setStatus(cur.getInt(17));
        temp.setDes(cur.getString(18));
        temp.setDaryaft_Hand(cur.getDouble(19));
        temp.setDaryaft_Bank(cur.getDouble(20));
        temp.setDealTasvieh(cur.getInt(21));
        temp.setLatLong(cur.getString(22));
        temp.setSerial(cur.getString(23));
        temp.setServerID(cur.getString(24));
        temp.setGoodsCode(cur.getLong(25));
        temp.setTedad(cur.getDouble(26));
        temp.setPrice(cur.getDouble(27));
        temp.setDiscont(cur.getDouble(28));
        temp.setGoodsComment(cur.getString(29));
        temp.setPrintCount(cur.getInt(30));
        temp.setVatValue(cur.getDouble(31));
        temp.setFVatValue(cur.getDouble(32));
        temp.setAvarezRowValue(cur.getDouble(33));
        temp.setAvarezKolValue(cur.getDouble(34));
        temp.setBankCode(cur.getString(35));
        temp.setSandoghCode(cur.getString(36));
        temp.setAgentRow(cur.getDouble(37));//  var agentrow
        temp.setBankCode1(cur.getString(38));// bank code
        temp.setBankCode2(cur.getString(39));// bank code
        temp.setBankCode3(cur.getString(40));// bank code
        temp.setBankVal1(cur.getDouble(41));// bank value
        temp.setBankVal2(cur.getDouble(42));// bank value
        temp.setBankVal3(cur.getDouble(43));// bank value
        temp.setTaxAmountValue(cur.getDouble(44));// tax amount

        return temp;
    }


    /**
     * Uses the database field without calling open(), so open() must have run on this instance
     * beforehand. LIMIT 0 returns no rows but keeps the projection; a missing table or column
     * makes rawQuery throw, which the empty catch turns into false.
     */
    public boolean CheckExistColume(String tableName, String columnToCheck) {
        Cursor cursor = null;
        try {
            // Query no rows, only the columns
            cursor = database.rawQuery(
                    "SELECT " + columnToCheck + " FROM "
                            + tableName + " LIMIT 0", null);
            // getColumnIndex() will return the index of the column
            // which we have provided.
            return cursor.getColumnIndex(columnToCheck) != -1;
        } catch (Exception Exp) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }


    /**
     * Gathers settings, head, totals, serial, extra data and rows into a FactorMessage with a
     * compressed JSON body. Any exception, such as a null head for a missing factor, is printed
     * and null is returned.
     */
    public FactorMessage CreateSendMessage(long FactorNumberTemp, int FactorType, Location mLocation) {
        try {
            Factor mFactorHead = new Factor();
            int[] HesabCode = new int[3];
            mFactorHead = getFactorHead(FactorNumberTemp, FactorType);
            AppSetting appSetting = new AppSetting(vContext);
            FactorMessage mFactorMessage = new FactorMessage();
            mFactorMessage.setCompanyID(appSetting.GetAdminID());
            mFactorMessage.setVisitorID(appSetting.GetID());
            mFactorMessage.setVisirorName(appSetting.GetFullName());
            HesabCode[0] = mFactorHead.getAcc_K();
            HesabCode[1] = mFactorHead.getAcc_M();
            HesabCode[2] = mFactorHead.getAcc_T();
            // The account code is rebuilt from the head's three parts by Hesab.HCodeConnector; the
            // same string is the CustomerID and the key for the account name lookup below.
            String PCode = Hesab.HCodeConnector(HesabCode);
            mFactorMessage.setCustomerID(PCode);
            mFactorMessage.setSum(getFactorSumPrice(FactorNumberTemp, FactorType));
            mFactorMessage.setSerial(getSerialFactor(FactorNumberTemp, FactorType));
            // When level 160 is 1, LatLong holds the device location passed in under SL and the
            // location stored on the factor under RL; mLocation must then be non-null.
            if (GlobalUtils.CheckLevel(160) == 1) {
                JSONObject reqLanLat = new JSONObject();
                JSONObject SendLanLat = new JSONObject();

                SendLanLat.put("Lat", String.valueOf(mLocation.getLatitude()));
                SendLanLat.put("Long", String.valueOf(mLocation.getLongitude()));

                reqLanLat.put("SL", SendLanLat.toString());
                reqLanLat.put("RL", mFactorHead.getLatLong());

                mFactorMessage.setLatLong(reqLanLat.toString());
            }
            mFactorMessage.setFDateTime("");
            JSONObject jSanadDetails = new JSONObject();
            jSanadDetails.put("Des", mFactorHead.getDes());
            jSanadDetails.put("Daryaft_Hand", mFactorHead.getDaryaft_Hand());
            jSanadDetails.put("Daryaft_Bank", mFactorHead.getDaryaft_Bank());
            jSanadDetails.put("BankVal1", mFactorHead.getBankVal1());
            jSanadDetails.put("BankVal2", mFactorHead.getBankVal2());
            jSanadDetails.put("BankVal3", mFactorHead.getBankVal3());
            jSanadDetails.put("Tasvieh", mFactorHead.getDealTasvieh());
            jSanadDetails.put("Type", appSetting.GetType());
            jSanadDetails.put("SanCode", mFactorHead.getSandoghCode());
            jSanadDetails.put("BankCode", mFactorHead.getBankCode());
            jSanadDetails.put("BankCode1", mFactorHead.getBankCode1());
            jSanadDetails.put("BankCode2", mFactorHead.getBankCode2());
            jSanadDetails.put("BankCode3", mFactorHead.getBankCode3());
            jSanadDetails.put("FKinde", FactorType);
            ExtraDataPA instanceExtraData = ExtraDataPA.with(vContext);
            // Extra data is keyed by the decimal concatenation of number and kind, e.g. factor 25
            // of kind 1 gives "251", read as 251. A concatenation beyond the int range makes
            // Integer.valueOf throw NumberFormatException, and the method returns null.
            int funiqe = Integer.valueOf(FactorNumberTemp + "" + FactorType);
            ExtraDataPA extraData = instanceExtraData.getExtraData(funiqe, 101);
            // Keys 101 and 104 fill Checks and Signature with the stored data, or with "N" when
            // nothing is stored under that key.
            if (extraData != null) {
                jSanadDetails.put("Checks", extraData.getData());
            } else
                jSanadDetails.put("Checks", "N");

            extraData = instanceExtraData.getExtraData(funiqe, 104);
            if (extraData != null) {
                jSanadDetails.put("Signature", extraData.getData());
            } else
                jSanadDetails.put("Signature", "N");

            // Level 186 adds the output of Goods.MovjodiStrh to the details.
            if (GlobalUtils.CheckLevel(186) == 1) {
                Goods goods = new Goods(vContext);
                jSanadDetails.put("Movjodi", goods.MovjodiStrh());
            }
            Hesab mHesab = new Hesab(vContext);
            mHesab.open();
            String Name = mHesab.GetHesabByHCode(PCode).getHesabName();
            mHesab.close();


            ExtraDataPA mExtraDataPA = ExtraDataPA.with(vContext);
            // When data exists under key 103, it is compressed into NewCustomer and the account
            // name is replaced by a fixed label; otherwise NewCustomer is "N" and the looked-up
            // name stays.
            extraData = mExtraDataPA.getExtraData(funiqe, 103);
            if (extraData != null) {
                jSanadDetails.put("NewCustomer", Compressing.compress(extraData.getData()));
                Name = "مشتری جدید";
            } else {
                jSanadDetails.put("NewCustomer", "N");
            }
            mFactorMessage.setCustomer(Name);

            // The details JSON is passed as a string into GetJSONFactor, and the whole result is
            // compressed into the message body; the message gets status 'B' and the kind as its
            // type.
            String SendMessage = GetJSONFactor(FactorNumberTemp,
                    jSanadDetails.toString(), FactorType).toString();
            String test = Compressing.compress(SendMessage);
            mFactorMessage.setMessage(test);
            mFactorMessage.setStatus('B');
            mFactorMessage.setType(FactorType);
            return mFactorMessage;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sets the same Serial on every row of the factor.
     */
    public void updateSerialFactor(long FactorNumber, int FactorType, String Serial) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_Serial, Serial);
        open();
        database.update(TABLE_NAME, values, COLUMN_Factor_Num + " = " + FactorNumber + " and " + COLUMN_FactorKind + "=" + FactorType, null);
        close();
    }

    /**
     * Returns the factor's Serial, "0" when the factor has no rows, or a fixed fallback string
     * after closing if the query throws.
     */
    public String getSerialFactor(long FNumber, int FKind) {
        try {
            String where = COLUMN_Factor_Num + " = " + FNumber;
            where += " and " + COLUMN_FactorKind + " = " + FKind;
            String[] Column = {COLUMN_Serial};
            open();
            Cursor cur = database.query(true, TABLE_NAME, Column, where, null, null, null, null, null);
            cur.moveToFirst();
            String ResualtVal;
            if (cur.getCount() > 0) {
                ResualtVal = cur.getString(0);
            } else {
                ResualtVal = "0";
            }
            cur.close();
            close();
            return ResualtVal;
        } catch (Exception e) {
            e.printStackTrace();
            close();
            return "salam";
        }

    }

    public void updateServerID(long FactorNumber, int FactorType, String ServerID) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ServerID, ServerID);
        open();
        database.update(TABLE_NAME, values, COLUMN_Factor_Num + " = " + FactorNumber + " and " + COLUMN_FactorKind + "=" + FactorType, null);
        close();
    }

    /**
     * Reads ServerID, a text column, as an int; 0 when the factor has no rows.
     */
    public int getServerID(long FNumber, int FKind) {
        String where = COLUMN_Factor_Num + " = " + FNumber;
        where += " and " + COLUMN_FactorKind + " = " + FKind;
        String[] Column = {COLUMN_ServerID};
        open();
        Cursor cur = database.query(true, TABLE_NAME, Column, where, null, null, null, null, null);
        cur.moveToFirst();
        int ResualtVal;
        if (cur.getCount() > 0) {
            ResualtVal = cur.getInt(0);
        } else {
            ResualtVal = 0;
        }
        cur.close();
        close();
        return ResualtVal;
    }


    /**
     * Joins admin ID, a random non-negative long, factor number and kind with underscores, e.g.
     * admin 7, random 123456, factor 15, kind 1 give "7_123456_15_1". Math.abs leaves
     * Long.MIN_VALUE unchanged, so in that single case the random part is negative. The settings
     * come from the application context rather than vContext.
     */
    public String SerialGenerator(long FactorNumber, int FactorType) {
        AppSetting appSetting = new AppSetting(LorvaVioApplication.getContext());
        Random random = new Random();
        long mNum = (random.nextLong());
        mNum = Math.abs(mNum);
        String retVal = appSetting.GetAdminID() + "_" + mNum + "_" + FactorNumber + "_" + FactorType;
        return retVal;
    }

    /**
     * A count of 0 or more is written as given; a negative value instead increments the stored
     * count in SQL, so -1 on a factor printed twice makes it 3.
     */
    public void UpdatePrintCount(long FactorNumber, int FactorType, int pCount) {
        if (pCount >= 0) {
            ContentValues values = new ContentValues();
            values.put(COLUMN_PrintCount, pCount);
            open();
            database.update(TABLE_NAME, values, COLUMN_Factor_Num + " = " + FactorNumber + " and " + COLUMN_FactorKind + "=" + FactorType, null);
            close();
        } else {
            open();
            database.execSQL("update " + TABLE_NAME + " set " + COLUMN_PrintCount + "=(" + COLUMN_PrintCount + "+1) where " + COLUMN_Factor_Num + "=" + FactorNumber + " and " + COLUMN_FactorKind + "=" + FactorType);
            close();
        }

    }



    // ***************************  Sabad Forosh ***********************************

    public boolean CheackFactorStatus(int FactorSellKind, Context mContext) {
        // Returns true when a new factor of FactorSellKind may start and shows an alert for each
        // refusal. Both pending checks count kind 1 factors whatever FactorSellKind is:
        // unregistered ones block unless level 172 is non-zero, registered ones block when level
        // 191 is 1. Then kind 1 needs level 193, kind 2 level 192 and kind 4 level 205 at 1; other
        // kinds pass. For app types "M", "D" and "F" a refusal shows R.string.txt_msgcontactus,
        // otherwise a kind-specific message.
        boolean Res = false;
        AppSetting mAppSetting = new AppSetting(mContext);
        // getFactorCountByStatus opens and closes the database itself, so the surrounding open and
        // close on this separate instance only bracket that call.
        Factor mFactor = new Factor(mContext);
        mFactor.open();
        int status = mFactor.getFactorCountByStatus(Factor.STATUS_NotRegisterd, null, 1);
        mFactor.close();
        if (status > 0 && GlobalUtils.CheckLevel(172) == 0) {
            GlobalUtils.alert("فاکتور های ثبت نشده ای موجود است" + " امکان صدور فاکتور جدید وجود ندارد", mContext);
            Res = false;
        } else if (Factor.with(mContext).getFactorCountByStatus(Factor.STATUS_Registerd, null, 1) > 0 && GlobalUtils.CheckLevel(191) == 1) {
            GlobalUtils.alert("فاکتور های ارسال نشده ای موجود است" + " امکان صدور فاکتور جدید وجود ندارد،به قسمت فاکتور ها مراجعه نمایید", mContext);
            Res = false;
        } else if (GlobalUtils.CheckLevel(193) == 1 || FactorSellKind != 1) {
            if (GlobalUtils.CheckLevel(192) == 1 || FactorSellKind != 2) {
                if (GlobalUtils.CheckLevel(205) == 1 || FactorSellKind != 4) {
                    Res = true;
                } else {
                    if (mAppSetting.GetType().equals("M") || mAppSetting.GetType().equals("D") || mAppSetting.GetType().equals("F")) {
                        GlobalUtils.alert(mContext.getString(R.string.txt_msgcontactus), mContext);
                        Res = false;
                    } else {
                        GlobalUtils.alert("مجاز به صدور فاکتور برگشت از فروش نمی باشید", mContext);
                        Res = false;
                    }
                }
            } else {
                if (mAppSetting.GetType().equals("M") || mAppSetting.GetType().equals("D") || mAppSetting.GetType().equals("F")) {
                    GlobalUtils.alert(mContext.getString(R.string.txt_msgcontactus), mContext);
                    Res = false;
                } else {
                    GlobalUtils.alert("مجاز به صدورفاکتور خرید نمی باشید", mContext);
                    Res = false;
                }
            }
        } else {
            if (mAppSetting.GetType().equals("M") || mAppSetting.GetType().equals("D") || mAppSetting.GetType().equals("F")) {
                GlobalUtils.alert(mContext.getString(R.string.txt_msgcontactus), mContext);
                Res = false;
            } else {
                GlobalUtils.alert("مجاز به صدور فاکتور فروش نمی باشید", mContext);
                Res = false;
            }
        }
        return Res;
    }

    /**
     * With NoFactorKala false, CheackFactorStatus must pass, and then only FactorSellKind 1
     * continues; other kinds return with no further action. With NoFactorKala true the status
     * checks are skipped and the flow goes to NoFactorActivity under the same distance rule.
     */
    public void NewFactor(final String HCode, boolean NoFactorKala, final int FactorSellKind, final Context mContext) {

        final AppSetting appSetting = new AppSetting(mContext);


        if (NoFactorKala == false) {

            if (CheackFactorStatus(FactorSellKind, mContext)) {


                final Hesab mHesab = Hesab.with(mContext).GetHesabByHCode(HCode);
                if (FactorSellKind == 1) {

                    // An account flagged by BadHesab.checkBadHesab gets the customer-operation
                    // dialog instead of a new factor; mContext must be an AppCompatActivity for
                    // the fragment manager cast.
                    BadHesab mBadHesab = new BadHesab(mContext);
                    boolean bh = mBadHesab.checkBadHesab(HCode);
                    // check Bad Hesab
                    if (bh) {
                        FragmentManager fm = ((AppCompatActivity) mContext).getSupportFragmentManager();
                        FragmentDialogCustomerOperation dFragmentDialogCustomerOperation = new FragmentDialogCustomerOperation("عملیات مشتری",HCode);
                        dFragmentDialogCustomerOperation.show(fm, "customerOPeration");

                    }else{

                        // Level 204 turns on the distance rule, except for the account whose code
                        // GlobalUtils.GetHCodeFromSettings("Other") returns. The account's
                        // coordinates come from its Telephones entry, and the result arrives later
                        // through the GetLastLocation callback.
                        if(GlobalUtils.CheckLevel(204)>0 && (!GlobalUtils.GetHCodeFromSettings("Other").equals(mHesab.getHCode())) ) {

                            final Location lochesab = new Location("");
                            Telephones mTelephone = Telephones.with(mContext).getTelephones(mHesab.getHCode());
                            lochesab.setLatitude(mTelephone.getGeoLat());
                            lochesab.setLongitude(mTelephone.getGeoLang());
                            new GetLastLocation(mContext, true).SetonResultLisener(new GetLastLocation.ResultRequestLocationDeletage() {
                                @Override
                                public void RequestLocationResult(byte ErrorCode, Location snLoc) {
                                    if (ErrorCode != 0) {
                                        GlobalUtils.alert("موقعیت مکانی شما پیدا نشد،لطفا تنظیمات مکان نما را بررسی کنید", mContext);
                                    } else {
                                        // The limit comes from GlobalUtils.GetValueLevelInt(204,
                                        // 600) and distanceTo returns meters. Example: with a
                                        // limit of 1500, a distance of 800 opens the factor
                                        // screen, while 2300 shows an alert with both values
                                        // divided by 1000 because each exceeds 1000.
                                        float Fdistance = GlobalUtils.GetValueLevelInt(204, 600);
                                        float mDistance = snLoc.distanceTo(lochesab);
                                        if (snLoc.distanceTo(lochesab) > (Fdistance)) {
                                            String txtDistance = Fdistance > 1000 ? GlobalUtils.RoundString(Fdistance / 1000) + " کیلومتری " : GlobalUtils.RoundString(Fdistance) + " متری ";
                                            txtDistance += " از مشتری باشید \nفاصله شما ";
                                            txtDistance += mDistance > 1000 ? GlobalUtils.RoundString(mDistance / 1000) + " کیلومتر " : GlobalUtils.RoundString(mDistance) + " متر ";
                                            GlobalUtils.alert(" برای صدور فاکتور باید حداقل در فاصله مستقیم " + txtDistance, mContext);
                                        } else {
                                            // FactorDetailsActivity receives FactorType 100, the
                                            // account code, the kind and newCustomer 0; the same
                                            // extras are sent on the path without the distance
                                            // rule below.
                                            Intent intent = new Intent(mContext, FactorDetailsActivity.class);
                                            intent.putExtra("FactorType", 100);
                                            intent.putExtra("HCode", HCode);
                                            intent.putExtra("FactorKind", FactorSellKind);
                                            intent.putExtra("newCustomer", 0);
                                            mContext.startActivity(intent);
                                        }
                                    }
                                }
                            });
                        } else {
                            Intent intent = new Intent(mContext, FactorDetailsActivity.class);
                            intent.putExtra("FactorType", 100);
                            intent.putExtra("HCode", HCode);
                            intent.putExtra("FactorKind", FactorSellKind);
                            intent.putExtra("newCustomer", 0);
                            mContext.startActivity(intent);
                        }
                    }
                }


            }
        }
        // No factor
        else {
            // Unlike the factor branch, the distance rule here has no exception for the "Other"
            // account and no status or permission checks before it.
            final Hesab mHesab = Hesab.with(mContext).GetHesabByHCode(HCode);
            // 204 پابند بودن به موقعیت مشتری
            if (GlobalUtils.CheckLevel(204) > 0) {
                final Location lochesab = new Location("");
                Telephones mTelephone = Telephones.with(mContext).getTelephones(mHesab.getHCode());


                lochesab.setLatitude(mTelephone.getGeoLat());
                lochesab.setLongitude(mTelephone.getGeoLang());
                new GetLastLocation(mContext, true).SetonResultLisener(new GetLastLocation.ResultRequestLocationDeletage() {
                    @Override
                    public void RequestLocationResult(byte ErrorCode, Location snLoc) {
                        if (ErrorCode != 0) {
                            GlobalUtils.alert("موقعیت مکانی شما پیدا نشد،لطفا تنظیمات مکان نما را بررسی کنید", mContext);
                        } else {
                            float Fdistance = GlobalUtils.GetValueLevelInt(204, 600);
                            float mDistance = snLoc.distanceTo(lochesab);
                            if (snLoc.distanceTo(lochesab) > (Fdistance)) {
                                String txtDistance = Fdistance > 1000 ? GlobalUtils.RoundString(Fdistance / 1000) + " کیلومتری " : GlobalUtils.RoundString(Fdistance) + " متری ";
                                txtDistance += " از مشتری باشید \nفاصله شما ";
                                txtDistance += mDistance > 1000 ? GlobalUtils.RoundString(mDistance / 1000) + " کیلومتر " : GlobalUtils.RoundString(mDistance) + " متر ";
                                GlobalUtils.alert(" برای صدور عدم ویزیت باید حداقل در فاصله مستقیم " + txtDistance, mContext);
                            } else {
                                Intent intent = new Intent(mContext, NoFactorActivity.class);
                                intent.putExtra("HCode", HCode);
                                mContext.startActivity(intent);
                            }
                        }
                    }
                });
            } else {
                // Without level 204 the no-visit screen opens at once with only the account code
                // as extra.
                Intent intent = new Intent(mContext, NoFactorActivity.class);
                intent.putExtra("HCode", HCode);
                mContext.startActivity(intent);
            }
        }
    }
    // ***************************   End Sabad Forosh ***********************************


}
