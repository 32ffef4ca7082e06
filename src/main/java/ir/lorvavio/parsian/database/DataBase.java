/*
 * Opens the app's single SQLite file and, the first time the file is made, creates every model's
 * table from that model's create statement. Models open and close their own helpers on the same
 * file.
 */
package ir.lorvavio.parsian.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ir.lorvavio.parsian.hmodels.ExtraDataPA;
import ir.lorvavio.parsian.hmodels.MessageChat;
import ir.lorvavio.parsian.hmodels.PALocation;
import ir.lorvavio.parsian.hmodels.Roles;
import ir.lorvavio.parsian.hmodels.TitlesList;
import ir.lorvavio.parsian.models.parsian.AccountCard;
import ir.lorvavio.parsian.models.parsian.BadHesab;
import ir.lorvavio.parsian.models.parsian.Check;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.FactorAgentRow;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.models.parsian.GoodsGroup;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.KolCode;
import ir.lorvavio.parsian.models.parsian.MessageRequest;
import ir.lorvavio.parsian.models.parsian.MoeenCode;
import ir.lorvavio.parsian.models.parsian.Prize;
import ir.lorvavio.parsian.models.parsian.ProductDiscount;
import ir.lorvavio.parsian.models.parsian.Telephones;

/**
 * The app's database, LorvaVio.db. Each model makes its own helper and closes it after use;
 * the tables are those of the models' Craete_Table strings.
 */
public class DataBase extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "LorvaVio.db";
    /**
     * onCreate runs only when the file does not yet exist, so a changed create statement reaches
     * an installed file only through a higher version and an onUpgrade that applies it.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Statements run in this order; a new model's table must be added here to be created.
     */
    private static final String[] TABLES = {
            Hesab.Craete_Table, BadHesab.Craete_Table, KolCode.Craete_Table, MoeenCode.Craete_Table,
            Telephones.Craete_Table, GoodsGroup.Craete_Table, Goods.Craete_Table,
            ProductDiscount.Craete_Table, Factor.Craete_Table, FactorAgentRow.Craete_Table,
            AccountCard.Craete_Table, Check.Craete_Table, Prize.Craete_Table,
            MessageRequest.Craete_Table, ExtraDataPA.Craete_Table, Roles.Craete_Table,
            TitlesList.Craete_Table, PALocation.Craete_Table, MessageChat.Craete_Table
    };

    public DataBase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs onCreate in a transaction, so if one statement throws, none of the
        // tables are kept.
        for (String table : TABLES) {
            db.execSQL(table);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
