/*
 * Stores message requests in a local SQLite table, and each object serves both as one row and as
 * the data-access helper for that table. A single instance from with(Context) holds the DataBase
 * helper and the connection in database. Rows are written from ContentValues, read back by
 * cursorToMessageRequest in allColumns order, and returned as new MessageRequest objects. Some
 * methods wrap their own work in open() and close(), while others use the connection left by an
 * earlier open(), so the caller must keep that order. JSONMEssage and JSON2MessageRequest turn one
 * object into JSON keyed by the column names and back.
 */
package ir.lorvavio.parsian.models.parsian;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ir.lorvavio.parsian.database.DataBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MessageRequest {


    public static final String TABLE_NAME = "MessageRequest";

    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_ServerID = "ServerID";
    public static final String COLUMN_Sender = "Sender";
    public static final String COLUMN_Reciver = "Reciver";
    public static final String COLUMN_Code = "Code";
    public static final String COLUMN_Request = "Request";
    public static final String COLUMN_Answer = "Answer";
    public static final String COLUMN_Status = "Status";
    public static final String COLUMN_Priority = "Priority";
    public static final String COLUMN_LastAccessDate = "LastAccessDate";

    /**
     * Status and Priority are declared text. Status is written as a one-character string, and
     * Priority is written as an int that the text affinity stores as text; cursorToMessageRequest
     * reads it back with getInt.
     */
    public static final String Craete_Table =
            "create table MessageRequest(" +
                    "ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "ServerID integer  ," +
                    "Sender integer  ," +

                    "Reciver integer  ," +
                    "Code integer  ," +
                    "Request text  ," +
                    "Answer text  ," +
                    "Status text  ," +
                    "Priority text  ," +
                    "LastAccessDate text  " +
                    ");";

    public MessageRequest() {

    }

    /**
     * These fields mirror the table columns one to one. ID is assigned by SQLite on insert and is
     * the local key, while ServerID is a separate key used by the ServerID-based lookups and
     * updates.
     */
    int ID;
    int ServerID;
    int Sender;
    int Reciver;
    int Code;
    String Request;
    String Answer;
    char Status;
    int Priority;
    String LastAccessDate;

    public int getID() {
        return ID;
    }

    public void setID(int iD) {
        ID = iD;
    }

    public int getServerID() {
        return ServerID;
    }

    public void setServerID(int serverID) {
        ServerID = serverID;
    }

    public int getSender() {
        return Sender;
    }

    public void setSender(int sender) {
        Sender = sender;
    }

    public int getReciver() {
        return Reciver;
    }

    public void setReciver(int reciver) {
        Reciver = reciver;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getRequest() {
        return Request;
    }

    public void setRequest(String request) {
        Request = request;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public char getStatus() {
        return Status;
    }

    public void setStatus(char status) {
        Status = status;
    }

    public int getPriority() {
        return Priority;
    }

    public void setPriority(int priority) {
        Priority = priority;
    }

    public String getLastAccessDate() {
        return LastAccessDate;
    }

    public void setLastAccessDate(String lastAccessDate) {
        LastAccessDate = lastAccessDate;
    }



    //Require to progress Bar dialog Show and Dismiss(Hide)
    public ProgressDialog pDialog;

    //Singelton pattern
    public static MessageRequest Instance;

    public static MessageRequest getInstance() {
        return Instance;
    }

    /**
     * Creates the shared instance lazily on the first call, so the Context passed later is
     * ignored. getInstance returns null until this has run once.
     */
    public static MessageRequest with(Context context) {
        if (Instance == null)
            Instance = new MessageRequest(context);
        return Instance;
    }

    /**
     * Set only by open(). Methods that never call open() work on whatever connection an earlier
     * open() left here.
     */
    private SQLiteDatabase database;
    private DataBase db;
    /**
     * The order here fixes the cursor indexes 0 to 9 that cursorToMessageRequest reads, so a new
     * column must be added here and there together.
     */
    private String[] allColumns = {COLUMN_ID,
            COLUMN_ServerID, COLUMN_Sender, COLUMN_Reciver, COLUMN_Code, COLUMN_Request, COLUMN_Answer, COLUMN_Status, COLUMN_Priority, COLUMN_LastAccessDate};


    public void open() {
        database = db.getWritableDatabase();
    }

    Context vContext;

    public MessageRequest(Context context) {
        db = new DataBase(context);
        vContext = context;
    }



    /**
     * Closes the helper, which ends the connection held in database. After any self-opening method
     * returns, open() must be called again before a method that does not open.
     */
    public void close() {
        db.close();
    }

    /**
     * Opens and closes the connection itself. ID is left out of the values so that AUTOINCREMENT
     * assigns it.
     */
    public MessageRequest insert(MessageRequest LocationForm) {
        ContentValues values = new ContentValues();

        values.put(COLUMN_ServerID, LocationForm.ServerID);
        values.put(COLUMN_Sender, LocationForm.Sender);
        values.put(COLUMN_Reciver, LocationForm.Reciver);
        values.put(COLUMN_Code, LocationForm.Code);
        values.put(COLUMN_Request, LocationForm.Request);
        values.put(COLUMN_Answer, LocationForm.Answer);
        values.put(COLUMN_Status, String.valueOf(LocationForm.Status));
        values.put(COLUMN_Priority, LocationForm.Priority);
        values.put(COLUMN_LastAccessDate, LocationForm.LastAccessDate);

        open();
        // The row id returned by insert is the ID column, because an INTEGER PRIMARY KEY is the
        // rowid. That is why it can select the new row.
        int insertId = (int) database.insert(TABLE_NAME, null, values);
        Cursor cursor = database.query(TABLE_NAME,
                allColumns, COLUMN_ID + " = " + insertId, null,
                null, null, null);
        cursor.moveToFirst();
        // The result is built from the stored row, not from the argument, so it carries the
        // generated ID and the values as SQLite kept them.
        MessageRequest newComment = cursorToMessageRequest(cursor);
        cursor.close();
        close();
        return newComment;
    }

    /**
     * Needs a prior open(). Matches on the local ID and leaves ServerID unchanged, then reads the
     * row back the same way insert does.
     */
    public MessageRequest update(MessageRequest LocationForm) {
        ContentValues values = new ContentValues();

        values.put(COLUMN_Sender, LocationForm.Sender);
        values.put(COLUMN_Reciver, LocationForm.Reciver);
        values.put(COLUMN_Code, LocationForm.Code);
        values.put(COLUMN_Request, LocationForm.Request);
        values.put(COLUMN_Answer, LocationForm.Answer);
        values.put(COLUMN_Status, String.valueOf(LocationForm.Status));
        values.put(COLUMN_Priority, LocationForm.Priority);
        values.put(COLUMN_LastAccessDate, LocationForm.LastAccessDate);

        database.update(TABLE_NAME, values, "ID=" + LocationForm.ID, null);
        Cursor cursor = database.query(TABLE_NAME,
                allColumns, COLUMN_ID + " = " + LocationForm.ID, null,
                null, null, null);
        cursor.moveToFirst();
        MessageRequest newComment = cursorToMessageRequest(cursor);
        cursor.close();
        return newComment;
    }

    /**
     * Needs a prior open(). Deletes by the local ID, not by ServerID.
     */
    public void deleteRequest(int ID) {
        database.delete(TABLE_NAME, COLUMN_ID
                + " = " + ID, null);
    }

    /**
     * Needs a prior open(). Tests whether a row with this local ID exists.
     */
    public Boolean IsRow(int ID) {

        Cursor cursor = database.query(TABLE_NAME,
                allColumns, COLUMN_ID + " = " + ID, null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;

    }

    /**
     * Same check as IsRow, but against ServerID, so several local rows may match.
     */
    public Boolean IsRowServerID(int ServerID) {

        Cursor cursor = database.query(TABLE_NAME,
                allColumns, COLUMN_ServerID + " = " + ServerID, null, null, null, null);
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;

    }

    /**
     * Needs a prior open(). Removes every row; AUTOINCREMENT still keeps counting IDs from where
     * it stopped.
     */
    public void Clear_Table() {
        database.execSQL("delete from " + TABLE_NAME);
    }

    //3='B',2='C',1='A', any other value deletes all rows
    public void Clear_MessageRequest(int Status) {
        String wherClause = "";
        if (Status == 3)
            wherClause = " where " + COLUMN_Status + "='B'";
        else if (Status == 2)
            wherClause = " where " + COLUMN_Status + "='C'";
        else if (Status == 1)
            wherClause = " where " + COLUMN_Status + "='A'";

        // An empty where clause turns this into an unconditional delete of the whole table.
        database.execSQL("delete from " + TABLE_NAME + wherClause);
    }

    //0='B',1='A',2=no status filter
    //if LastAccessDate != null get where iclude LastAccessDate
    public List<MessageRequest> getAllMessageRequest(int Status, String LastAccessDate, int Code) {
        // Opens and closes itself. For example, Status 1, LastAccessDate "x" and Code 7 build
        // Status='A' and LastAccessDate=? and Code=7, with the argument list holding "x".
        open();
        String where = null;
        String[] whereArgs = null;
        if (Status == 0)
            where = COLUMN_Status + "='B'";

        if (Status == 1)
            where = COLUMN_Status + "='A'";
        if (Status == 2)
            where = null;

        if (LastAccessDate != null) {
            // The date is passed as a bound argument, while Code is placed into the text directly
            // as an integer.
            whereArgs = new String[]{LastAccessDate};
            if (Status != 2)
                where += " and " + COLUMN_LastAccessDate + "=?";
            else
                where = COLUMN_LastAccessDate + "=?";
        }
        // Appended after " and" when a clause is already built above, otherwise it is the whole clause.
        if (Code > 0)
            where = (where == null ? "" : where + " and ") + COLUMN_Code + "=" + Code;


        List<MessageRequest> allComments = new ArrayList<MessageRequest>();

        // A null where returns every row, as when Status is 2 with no date and Code is 0 or less.
        Cursor cursor = database.query(TABLE_NAME,
                allColumns, where, whereArgs, null, null, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            MessageRequest comment = cursorToMessageRequest(cursor);
            allComments.add(comment);
            cursor.moveToNext();
        }
        // make sure to close the cursor
        cursor.close();
        close();
        return allComments;
    }


    /**
     * Needs a prior open(). Matches ServerID, not the local ID, and takes the first matching row.
     */
    public MessageRequest getMessageRequestByID(int ID) {

        Cursor cursor = database.query(TABLE_NAME,
                allColumns, COLUMN_ServerID + " = " + ID, null, null, null, null);
        cursor.moveToFirst();
        MessageRequest newComment = cursorToMessageRequest(cursor);
        cursor.close();

        return newComment;
    }

    /**
     * Looks up by the local ID, opening and closing the connection itself. Returns null when no
     * row matches.
     */
    public MessageRequest getMessageRByID(int ID) {
        open();
        Cursor cursor = database.query(TABLE_NAME,
                allColumns, COLUMN_ID + " = " + ID, null, null, null, null);
        cursor.moveToFirst();
        MessageRequest newComment = null;
        if (cursor.getCount() > 0)
            newComment = cursorToMessageRequest(cursor);
        cursor.close();
        close();
        return newComment;
    }

    /**
     * Compares the stored status text exactly, for example "A", through a bound argument. Opens
     * and closes itself.
     */
    public boolean CheckHaveMessageByStatus(String Status) {
        open();

        Cursor cursor = database.query(TABLE_NAME,
                allColumns, COLUMN_Status + " =?", new String[]{Status}, null, null, null);
        cursor.moveToFirst();
        boolean Result = false;
        if (cursor.getCount() > 0)
            Result = true;
        cursor.close();
        close();
        return Result;
    }

    /**
     * Reads the cursor by position, which relies on the column order in allColumns.
     */
    private MessageRequest cursorToMessageRequest(Cursor cursor) {
        MessageRequest comment = new MessageRequest();

        comment.setID(cursor.getInt(0));
        comment.setServerID(cursor.getInt(1));
        comment.setSender(cursor.getInt(2));
        comment.setReciver(cursor.getInt(3));
        comment.setCode(cursor.getInt(4));
        comment.setRequest(cursor.getString(5));
        comment.setAnswer(cursor.getString(6));
        // Only the first character of the stored status text is kept, matching how
        // String.valueOf(char) wrote it.
        comment.setStatus(cursor.getString(7).charAt(0));
        comment.setPriority(cursor.getInt(8));
        comment.setLastAccessDate(cursor.getString(9));


        return comment;
    }


    /**
     * Needs a prior open(). Every row with this ServerID gets the new Answer, Status and
     * LastAccessDate. ServerID is written back with the same value it is matched on.
     */
    public void updateMessageRequest(MessageRequest LocationForm) {
        ContentValues values = new ContentValues();

        values.put(COLUMN_ServerID, LocationForm.ServerID);
        values.put(COLUMN_Answer, LocationForm.Answer);
        values.put(COLUMN_Status, String.valueOf(LocationForm.Status));
        values.put(COLUMN_LastAccessDate, LocationForm.LastAccessDate);


        database.update(TABLE_NAME, values, COLUMN_ServerID + " = " + LocationForm.ServerID, null);
    }

    /**
     * Needs a prior open(). Only the Status of the row with the object's local ID changes.
     */
    public void updateMessageRequestStatus(String Status, MessageRequest LocationForm) {
        ContentValues values = new ContentValues();

        values.put(COLUMN_Status, Status);

        database.update(TABLE_NAME, values, COLUMN_ID + " = " + LocationForm.ID, null);
    }

    /**
     * ColumnName becomes the ContentValues key and Value is stored as text in that column of the
     * row with local ID ID. Unlike the other status and ServerID updates, it opens and closes
     * itself.
     */
    public void updateMessageRequestByCOLUMN(String ColumnName, String Value, int ID) {
        ContentValues values = new ContentValues();

        values.put(ColumnName, Value);

        open();
        database.update(TABLE_NAME, values, COLUMN_ID + " = " + ID, null);
        close();
    }


    /**
     * Same as updateMessageRequestStatus, but takes the local ID directly and needs a prior
     * open().
     */
    public void updateMessageRequestStatusByID(String Status, int ID) {
        ContentValues values = new ContentValues();

        values.put(COLUMN_Status, Status);

        database.update(TABLE_NAME, values, COLUMN_ID + " = " + ID, null);
    }

    /**
     * Needs a prior open(). Sets ServerID on the row found by the object's local ID.
     */
    public void updateMessageRequestServerID(int ServerID, MessageRequest LocationForm) {
        ContentValues values = new ContentValues();

        values.put(COLUMN_ServerID, ServerID);

        database.update(TABLE_NAME, values, COLUMN_ID + " = " + LocationForm.ID, null);
    }

    /**
     * Same as updateMessageRequestServerID, but takes the ID directly.
     */
    public void updateMessageRequestServerIDByID(int ServerID, int ID) {
        ContentValues values = new ContentValues();

        values.put(COLUMN_ServerID, ServerID);

        database.update(TABLE_NAME, values, COLUMN_ID + " = " + ID, null);


    }

    /**
     * The match is on the same ServerID value being written, so in effect only Answer changes, on
     * every row with that ServerID.
     */
    public void updateMessageRequestByAnswer(MessageRequest LocationForm) {
        ContentValues values = new ContentValues();

        values.put(COLUMN_ServerID, LocationForm.ServerID);
        values.put(COLUMN_Answer, LocationForm.Answer);

        database.update(TABLE_NAME, values, COLUMN_ServerID + " = " + LocationForm.ServerID, null);
    }

    @Override
    public String toString() {
        return "MessageRequest [ID=" + ID + ", ServerID=" + ServerID + ", Sender=" + Sender + ", Reciver=" + Reciver + ", Code=" + Code + ", Request=" + Request + ", Answer=" + Answer + ", Status=" + Status + ", Priority=" + Priority + ", LastAccessDate=" + LastAccessDate + "]";
    }

    /**
     * ID and ServerID go in with put. The rest use putOpt, which skips null values, so a null
     * Request, Answer or LastAccessDate is left out. Any JSON exception makes the method return
     * null.
     */
    public JSONObject JSONMEssage() {
        try {
            JSONObject MessageObj = new JSONObject();
            MessageObj.put(COLUMN_ID, ID);
            MessageObj.put(COLUMN_ServerID, ServerID);
            MessageObj.putOpt(COLUMN_Sender, Sender);
            MessageObj.putOpt(COLUMN_Reciver, Reciver);
            MessageObj.putOpt(COLUMN_Code, Code);
            MessageObj.putOpt(COLUMN_Request, Request);
            MessageObj.putOpt(COLUMN_Answer, Answer);
            MessageObj.putOpt(COLUMN_Status, Status);
            MessageObj.putOpt(COLUMN_Priority, Priority);
            MessageObj.putOpt(COLUMN_LastAccessDate, LastAccessDate);
            return MessageObj;
        } catch (Exception ex) {
            return null;
        }

    }

    /**
     * Request, Answer and LastAccessDate stay null when missing, as JSONMEssage leaves them out
     * through putOpt when they are null. Every other key is required. The first missing or
     * mistyped one stops parsing, and the partly filled object is returned instead of null, so
     * later fields keep their defaults (0, null, '\0').
     */
    public static MessageRequest JSON2MessageRequest(String jsonMessageRquestStr) {
        // This local Instance hides the static singleton of the same name, so parsing never
        // replaces the shared instance.
        MessageRequest Instance = new MessageRequest();
        try {
            JSONObject obj = new JSONObject(jsonMessageRquestStr);
            Instance.ID = obj.getInt(COLUMN_ID);
            Instance.ServerID = obj.getInt(COLUMN_ServerID);
            Instance.Sender = obj.getInt(COLUMN_Sender);
            Instance.Reciver = obj.getInt(COLUMN_Reciver);
            Instance.Code = obj.getInt(COLUMN_Code);
            Instance.Request = obj.optString(COLUMN_Request, null);
            Instance.Answer = obj.optString(COLUMN_Answer, null);
            Instance.Status = obj.getString(COLUMN_Status).charAt(0);
            Instance.Priority = obj.getInt(COLUMN_Priority);
            Instance.LastAccessDate = obj.optString(COLUMN_LastAccessDate, null);

            return Instance;
        } catch (Exception ex) {
            ex.printStackTrace();
            return Instance;
        }
    }

}
