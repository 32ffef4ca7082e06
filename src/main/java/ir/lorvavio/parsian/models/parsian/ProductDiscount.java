/*
 * Keeps per-product discount values in the ProductDiscount SQLite table, each row holding ID, CID,
 * PID, AccId and DisValue. Instances built with a Context set up the DataBase helper and serve as
 * the access object; the no-argument constructor only builds row holders for cursorToItem. getAll
 * and FetchOne open and close the database themselves, while deleteProduct, IsRow and Clear_Table
 * use the database field, which open() must set first.
 */
package ir.lorvavio.parsian.models.parsian;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import ir.lorvavio.parsian.database.DataBase;

import java.util.ArrayList;
import java.util.List;

public class ProductDiscount {

    public SQLiteDatabase database;
    private DataBase db;

    int ID;
    int CID;
    String PID;
    String AccId;
    double DisValue;
    public ProgressDialog pDialog;

    /**
     * Shorthand for the Context constructor, allowing calls such as
     * ProductDiscount.With(context).getAll().
     */
    public static ProductDiscount With(Context context) {
        return new ProductDiscount(context);
    }


    Context vContext;

    public ProductDiscount() {

    }

    public ProductDiscount(Context context) {
        this.db = new DataBase(context);
        vContext = context;
    }


    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getCID() {
        return CID;
    }

    public void setCID(int CID) {
        this.CID = CID;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getAccId() {
        return AccId;
    }

    public void setAccId(String accId) {
        AccId = accId;
    }

    public double getDisValue() {
        return DisValue;
    }

    public void setDisValue(double disValue) {
        DisValue = disValue;
    }

    public static final String TABLE_NAME = "ProductDiscount";
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_CID = "CID";
    public static final String COLUMN_PID = "PID";
    public static final String COLUMN_AccId = "AccId";
    public static final String COLUMN_DisValue = "DisValue";


    public static final String Craete_Table = "create table " + TABLE_NAME + "("
            + COLUMN_ID + " integer primary key,"
            + COLUMN_CID + "  integer , "
            + COLUMN_PID + "  text , "
            + COLUMN_AccId + "  text , "
            + COLUMN_DisValue + "  real "
            + ");";


    private String[] allColumns = {COLUMN_ID,
            COLUMN_CID,
            COLUMN_PID,
            COLUMN_AccId,
            COLUMN_DisValue
    };

    // Open The Database
    public boolean open() {
        // Returns false instead of throwing when opening fails; database then keeps whatever value
        // it had before.
        try {
            this.database = db.getWritableDatabase();
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    // Close The Database
    public void close() {
        db.close();
    }

    /**
     * Binds ID, CID, PID, AccId and DisValue to positions 1–5, so the caller's statement must have
     * five placeholders in that order; clearing bindings lets one statement be reused per row.
     */
    public void insert(ProductDiscount item, SQLiteStatement stmt) {

        stmt.bindLong(1, item.getID());
        stmt.bindLong(2, item.getCID());
        stmt.bindString(3, item.getPID());
        stmt.bindString(4, item.getAccId());
        stmt.bindDouble(5, item.getDisValue());

        stmt.execute();
        stmt.clearBindings();

    }

    public void deleteProduct(int ID) {
        database.delete(TABLE_NAME, ProductDiscount.COLUMN_ID + " = " + ID, null);
    }

    /**
     * True when at least one row has this ID; the cursor is closed on both paths.
     */
    public Boolean IsRow(int ID) {
        Cursor cursor = database.query(TABLE_NAME,
                allColumns, "ID = " + ID, null, null, null, null);
        int numofrows = cursor.getCount();
        if (numofrows > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }

    }

    public void Clear_Table() {
        database.execSQL("delete from " + TABLE_NAME);
    }

    public List<ProductDiscount> getAll() {
        List<ProductDiscount> products = new ArrayList<ProductDiscount>();

        open();
        String sql = "select * from " + TABLE_NAME;
        // select * yields the columns in table order, which cursorToItem reads by index.
        Cursor cursor = database.rawQuery(sql, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ProductDiscount product = cursorToItem(cursor);
            products.add(product);
            cursor.moveToNext();
        }
        cursor.close();
        close();
        return products;
    }


    /**
     * PID and AccId are passed as bound arguments rather than spliced into the SQL; returns the
     * first matching row, or null when none matches.
     */
    public ProductDiscount FetchOne(String PID, String AccId) {
        ProductDiscount result = null;
        open();
        String sql = "select * from " + TABLE_NAME + " where " + COLUMN_PID + "=? and " + COLUMN_AccId + "=?";
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(PID), String.valueOf(AccId)});
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            result = cursorToItem(cursor);
        }

        cursor.close();
        close();
        return result;
    }

    @Override
    public String toString() {
        return "ProductDiscount{" +
                "ID=" + ID +
                ", CID=" + CID +
                ", PID='" + PID + '\'' +
                ", AccId='" + AccId + '\'' +
                ", DisValue=" + DisValue +
                '}';
    }

    /**
     * Indexes 0–4 follow the create-table order ID, CID, PID, AccId, DisValue.
     */
    private ProductDiscount cursorToItem(Cursor cursor) {

        ProductDiscount product = new ProductDiscount();

        product.setID(cursor.getInt(0));
        product.setCID(cursor.getInt(1));
        product.setPID(cursor.getString(2));
        product.setAccId(cursor.getString(3));
        product.setDisValue(cursor.getDouble(4));

        return product;
    }

}
