/*
 * Looks up code and name pairs in several lookup tables by a search text, with the SEARCH_
 * constants choosing the table, the two columns, the extra filter and a dialog title.
 * GetTableName, GetAllColumes and GetTitleSearch map a search type to those parts. getAllItems
 * combines them into one query on the open database and turns each row into a new MSearch holding
 * only Code and Name. Unlike ExtraDataPA, this class leaves open() and close() to the caller.
 */
package ir.lorvavio.parsian.hmodels;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.database.DataBase;

import java.util.ArrayList;
import java.util.List;

public class MSearch {

    public static final String COLUMN_Name = "Name";
    public static final String COLUMN_Code = "Code";
    public static final int SEARCH_GROUPGOOD = 101;
    public static final int SEARCH_MOEEN = 102;
    public static final int SEARCH_KOL = 103;
    public static final int SEARCH_TAFSILI = 104;
    public static final int SEARCH_GOOD = 105;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String Code;
    public String Name;


    /**
     * vContext and db are set only by the Context constructor. The no-argument constructor leaves
     * them null, which is enough for result objects but not for querying or GetTitleSearch.
     */
    Context vContext;
    private DataBase db;
    private SQLiteDatabase database;

    public MSearch(Context vContext) {

        db = new DataBase(vContext);
        this.vContext = vContext;
    }

    public MSearch() {
    }

    public void open() {

        database = db.getWritableDatabase();
    }

    public void close() {
        db.close();
    }

    /**
     * open() must already have been called. SEARCH_TAFSILI and SEARCH_GOOD filter only on the
     * name column, and unknown types leave the cursor null. The search text is wrapped in %, so it
     * matches anywhere, and any % or _ it contains act as wildcards.
     */
    public List<MSearch> getAllItems(int SearchType, int MoeenCode, int[] TafsilCodes, String vSearchText) {

        Cursor cursor = null;
        List<MSearch> mSearch = new ArrayList<>();
        // Column 0 is the code and column 1 is the name; the like filter and cursorToMSearch both
        // use this order.
        String[] mColumns = GetAllColumes(SearchType);
        String[] mTafsilFilters = null;
        String TFilter = "";
        String vLike = "%" + vSearchText + "%";

        // For SEARCH_MOEEN, the MoeenCode argument filters the KolCode column, and TafsilCodes
        // must not be null.
        if (SearchType == SEARCH_MOEEN) {

            TFilter += " and KolCode=" + MoeenCode;
            if (TafsilCodes.length > 0) {
                // first argument is the search text, then the tafsil codes
                mTafsilFilters = new String[TafsilCodes.length + 2];
                mTafsilFilters[0] = vLike;
                TFilter += " and Code IN(";
                int i;
                for (i = 0; i < TafsilCodes.length; i++) {
                    TFilter += "?,";
                    mTafsilFilters[i + 1] = String.valueOf(TafsilCodes[i]);
                }
                // The closing placeholder takes -1, so TafsilCodes {5, 9} build " and Code
                // IN(?,?,?);" with the arguments %text%, 5, 9 and -1, and the list never ends in a
                // comma.
                TFilter += "?";
                mTafsilFilters[i + 1] = "-1";
                TFilter += ");";
            } else {
                mTafsilFilters = new String[]{vLike};
            }

            cursor = database.query(GetTableName(SearchType), mColumns, mColumns[1] + " like ?" + TFilter, mTafsilFilters, null, null, null);
        }
        if (SearchType == SEARCH_KOL) {
            // For SEARCH_KOL, the same MoeenCode argument is matched against Code itself.
            TFilter += " and Code=" + MoeenCode;
            cursor = database.query(GetTableName(SearchType), mColumns, mColumns[1] + " like ?" + TFilter, new String[]{vLike}, null, null, null);
        }
        if (SearchType == SEARCH_GROUPGOOD) {
            // The group search keeps only rows with IsService=1.
            cursor = database.query(GetTableName(SearchType), mColumns, mColumns[1] + " like ? and IsService=1", new String[]{vLike}, null, null, null);
        }
        if (SearchType == SEARCH_TAFSILI || SearchType == SEARCH_GOOD) {
            cursor = database.query(GetTableName(SearchType), mColumns, mColumns[1] + " like ?", new String[]{vLike}, null, null, null);
        }
        // An empty result puts the cursor after the last row at once, so the loop adds nothing and
        // the list is empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            MSearch mSCursor = cursorToMSearch(cursor);
            mSearch.add(mSCursor);
            cursor.moveToNext();
        }
        cursor.close();

        return mSearch;

    }

    /**
     * Reads by position in the GetAllColumes order, code first and then name, both as strings.
     */
    private MSearch cursorToMSearch(Cursor cursor) {
        MSearch mSearch = new MSearch();
        mSearch.setCode(cursor.getString(0));
        mSearch.setName(cursor.getString(1));
        return mSearch;
    }

    /**
     * Types 101, 102, 103 and 105 use Code and CName, and only SEARCH_TAFSILI uses HCode and
     * HesabName; an unknown type gives an array of two nulls.
     */
    public String[] GetAllColumes(int SearchType) {
        String[] mColumns = new String[2];
        switch (SearchType) {
            case SEARCH_GROUPGOOD:
                mColumns[0] = COLUMN_Code;
                mColumns[1] = "CName";
                return mColumns;
            case SEARCH_MOEEN:
                mColumns[0] = COLUMN_Code;
                mColumns[1] = "CName";
                return mColumns;
            case SEARCH_KOL:
                mColumns[0] = COLUMN_Code;
                mColumns[1] = "CName";
                return mColumns;
            case SEARCH_TAFSILI:
                mColumns[0] = "HCode";
                mColumns[1] = "HesabName";
                return mColumns;
            case SEARCH_GOOD:
                mColumns[0] = COLUMN_Code;
                mColumns[1] = "CName";
                return mColumns;
        }
        return mColumns;
    }

    /**
     * Returns a localized title for each type and the unknown text for anything else; needs
     * vContext.
     */
    public String GetTitleSearch(int SearchType) {
        switch (SearchType) {
            case SEARCH_GROUPGOOD:
                return vContext.getString(R.string.txt_selectgroupgood);
            case SEARCH_MOEEN:
                return vContext.getString((R.string.txt_select_moeencode));
            case SEARCH_KOL:
                return vContext.getString(R.string.txt_selectkolcode);
            case SEARCH_TAFSILI:
                return vContext.getString(R.string.txt_selecthesab);
            case SEARCH_GOOD:
                return vContext.getString(R.string.txt_select_good);
        }
        return vContext.getString(R.string.txt_unknown);
    }

    /**
     * An unknown type returns the localized unknown text; getAllItems calls this only for known
     * types.
     */
    public String GetTableName(int SearchType) {
        switch (SearchType) {
            case SEARCH_GROUPGOOD:
                return "GoodsGroup";
            case SEARCH_MOEEN:
                return "MoeenCode";
            case SEARCH_TAFSILI:
                return "Hesab";
            case SEARCH_KOL:
                return "KolCode";
            case SEARCH_GOOD:
                return "Goods";
        }
        return vContext.getString(R.string.txt_unknown);
    }

}
