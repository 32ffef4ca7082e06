/*
 * Stores chat messages in the local SQLite Chat table and also carries one message as a value. A
 * MessageChat built with a Context does the data access: call open() first, then insert, query or
 * delete, then close(). The no-argument constructor only builds row values, which cursorToChat
 * fills from a cursor. Rows can be listed all together or filtered by two sender types, and a
 * single message can be turned into JSON.
 */
package ir.lorvavio.parsian.hmodels;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ir.lorvavio.parsian.database.DataBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MessageChat {

	public static final String TABLE_NAME = "Chat";
	public static final String COLUMN_ID = "ID";
	public static final String COLUMN_SenderType = "SenderType";
	public static final String COLUMN_SenderName = "SenderName";
	public static final String COLUMN_MessageType = "MessageType";
	public static final String COLUMN_Data = "Data";
	public static final String COLUMN_SenderUserName = "SenderUserName";

	// Database creation sql statement
	public static final String Craete_Table = "create table " + TABLE_NAME
			+ "(" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ COLUMN_SenderType + " integer ," + COLUMN_SenderName + "  text , "
			+ COLUMN_MessageType + "  integer , " + COLUMN_Data + "  text );";

	public ProgressDialog pDialog;
	// Database fields
	private SQLiteDatabase database;
	private DataBase db;
	Context vContext;
	/**
	 * The column order here fixes the indexes cursorToChat reads: 0 ID, 1 SenderType, 2
	 * SenderName, 3 MessageType, 4 Data.
	 */
	private String[] allColumns = { COLUMN_ID , COLUMN_SenderType,
			COLUMN_SenderName, COLUMN_MessageType, COLUMN_Data };

	public MessageChat() {

	}

	/**
	 * Builds the database helper only; database stays null until open() is called, so every query
	 * method needs open() first.
	 */
	public MessageChat(Context context) {
		db = new DataBase(context);
		vContext = context;

	}

	public void open() {
		database = db.getWritableDatabase();

	}

	/**
	 * Closing the helper closes the database that open() returned; call open() again before any
	 * further query.
	 */
	public void close() {
		db.close();
	}

	int ID;
	int SenderType;
	String SenderName;
	int MessageType;
	String Data;

	public int getSenderType() {
		return SenderType;
	}

	public void setSenderType(int senderType) {
		SenderType = senderType;
	}

	public String getSenderName() {
		return SenderName;
	}

	public void setSenderName(String senderName) {
		SenderName = senderName;
	}

	public int getMessageType() {
		return MessageType;
	}

	public void setMessageType(int messageType) {
		MessageType = messageType;
	}

	public String getData() {
		return Data;
	}

	public void setData(String data) {
		Data = data;
	}

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public static String getColumnData() {
		return COLUMN_Data;
	}

	/**
	 * Writes the four values, then reads the row back by the returned row ID, so the result
	 * carries the ID SQLite assigned; for example, the first insert into an empty table gets ID 1
	 * and the returned object has ID 1.
	 */
	public MessageChat insert(int SenderType, String SenderName,
			int MessageType, String Data) {

		ContentValues m_data = new ContentValues();
		m_data.put(COLUMN_SenderType, SenderType);
		m_data.put(COLUMN_SenderName, SenderName);
		m_data.put(COLUMN_MessageType, MessageType);
		m_data.put(COLUMN_Data, Data);

		int insertId = (int) database.insert(TABLE_NAME, null, m_data);
		Cursor cursor = database.query(TABLE_NAME, allColumns, COLUMN_ID + " = "
				+ insertId, null, null, null, null);
		cursor.moveToFirst();
		MessageChat newComment = cursorToChat(cursor);
		cursor.close();
		return newComment;

	}

	// Deletes a given chat message
	public void deleteProduct(int oID) {

		database.delete(TABLE_NAME, "ID = " + oID, null);

	}

	// Checks if Row Is Exist
	public Boolean IsRow(int id) {
		Boolean rBool = false;
		Cursor cursor = database.query(TABLE_NAME, allColumns, "ID = " + id,
				null, null, null, null);
		if (cursor.getCount() > 0) {
			rBool = true;
			cursor.close();
		} else
			cursor.close();

		return rBool;
	}

	public void Clear_Table() {
		this.database.execSQL("delete from " + TABLE_NAME);
	}

	/**
	 * Deletes rows whose SenderType equals either value; passing the same value twice clears only
	 * that one type.
	 */
	public void Clear_Table(int Type1, int Type2) {
		this.database.execSQL("delete from " + TABLE_NAME + " where "
				+ COLUMN_SenderType + " in (" + Type1 + "," + Type2 + ")");
	}

	public List<MessageChat> getAllItems() {
		List<MessageChat> comments = new ArrayList<MessageChat>();

		Cursor cursor = database.query(TABLE_NAME, allColumns, null, null, null,
				null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			MessageChat comment = cursorToChat(cursor);
			comments.add(comment);
			cursor.moveToNext();
		}
		// Make sure to close the cursor
		cursor.close();
		return comments;
	}

	/**
	 * Only Types[0] and Types[1] are used: a shorter array throws ArrayIndexOutOfBoundsException
	 * and extra entries are ignored. Both values are bound as string arguments.
	 */
	public List<MessageChat> getAllItemsBySender(int[] Types) {
		List<MessageChat> comments = new ArrayList<MessageChat>();
		Cursor cursor = database.query(TABLE_NAME, allColumns, COLUMN_SenderType
				+ " in(?,?)", new String[] { Types[0] + "", Types[1] + "" },
				null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			MessageChat comment = cursorToChat(cursor);
			comments.add(comment);
			cursor.moveToNext();
		}
		// Make sure to close the cursor
		cursor.close();
		return comments;
	}

	/**
	 * Reads columns by position, so it depends on the allColumns order; the returned object has no
	 * database helper and serves only as a value.
	 */
	private MessageChat cursorToChat(Cursor cursor) {
		MessageChat order = new MessageChat();
		order.setID(cursor.getInt(0));
		order.setSenderType(cursor.getInt(1));
		order.setSenderName(cursor.getString(2));
		order.setMessageType(cursor.getInt(3));
		order.setData(cursor.getString(4));

		return order;
	}

	@Override
	public String toString() {
		return "MessageChat [SenderName=" + SenderName + ", Data=" + Data + "]";
	}

	/**
	 * Builds a JSON object from this message plus the given sender user name, which is not stored
	 * in the table; if building fails, the string "{}" is returned.
	 */
	public String toJsonString(String SenderUserName) {
		String mRetString = "{}";
		try {

			JSONObject jO = new JSONObject();
			jO.put("SenderType", SenderType);
			jO.put("SenderName", SenderName);
			jO.put("SenderUserName", SenderUserName);
			jO.put("MessageType", MessageType);
			jO.put("MessageType", MessageType);
			jO.put("Data", Data);

			mRetString = jO.toString();

		} catch (Exception ex) {

		}

		return mRetString;
	}
}
