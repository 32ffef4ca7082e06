/*
 * Keeps a tree of MoeenCode entries in a local SQLite table and reads it back as MoeenCode
 * objects. Each entry has a code, a name, a KolCode and a parent code. Lookups add a computed
 * ChieldCount column that counts the rows naming an entry as Parent, and getParentRoute with
 * getRouteToString walk up the parents and print the chain. FillData runs an AsyncTask that
 * decompresses a JSON array from the given data and replaces the whole table in one transaction
 * through a compiled statement. It shows progress in a dialog and then passes the same data on to
 * Hesab. A singleton from with(Context) owns the connection, and methods that do not open it
 * themselves need a prior open().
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

public class MoeenCode {

	
	
	public static final String TABLE_NAME = "MoeenCode";
	
	public static final String COLUMN_Code = "Code";
	public static final String COLUMN_CName = "CName";
	public static final String COLUMN_KolCode = "KolCode";
	public static final String COLUMN_Parent = "Parent";
	public static final String COLUMN_ChieldCount = "ChieldCount";
	
	/**
	 * Only four columns are stored. ChieldCount is never saved and exists only as a column
	 * computed in the select lists of GetMoeen and getAllProducts.
	 */
	public static final String Craete_Table=
			"create table MoeenCode("+
			"Code integer ," +
			"CName  text , " +
			"KolCode integer ," +	
			"Parent  integer " +
			" );";
    
	public MoeenCode()
	{
		
	}

			int Code;
			String CName;
			int KolCode;
			int Parent;
			/**
			 * Stays 0 unless the cursor it was read from carried the computed fifth column.
			 */
			int ChieldCount;

			public int getCode() {
				return Code;
			}

			public void setCode(int code) {
				Code = code;
			}

			public String getCName() {
				return CName;
			}

			public void setCName(String cName) {
				CName = cName;
			}

			public int getKolCode() {
				return KolCode;
			}

			public void setKolCode(int kolCode) {
				KolCode = kolCode;
			}

			public int getParent() {
				return Parent;
			}

			public void setParent(int parent) {
				Parent = parent;
			}

			public int getChieldCount() {
				return ChieldCount;
			}

			public void setChieldCount(int chieldCount) {
				ChieldCount = chieldCount;
			}
			
	
			
	//Require to progress Bar dialog Show and Dismiss(Hide)
		public ProgressDialog pDialog;
		
		//Singelton pattern
		//Instance
		//Begin//
		public static MoeenCode Instance;
		
		public static MoeenCode getInstance() {			
			return Instance; 
		}
		
		Context vContext;
		
		/**
		 * Creates the shared instance lazily, so the Context given on later calls is ignored.
		 * getInstance returns null until this has run.
		 */
		public static MoeenCode with(Context context)
		{			
			if(Instance==null)
				Instance=new MoeenCode(context);
			return Instance;
		}
		
		
		public MoeenCode(Context context)
		{
			db = new DataBase(context);
			vContext=context;
		}		
		
		
	//End//	
	
	private SQLiteDatabase database;
	  private DataBase db;
	  /**
	   * Holds only the stored columns, so query calls that use it never fill ChieldCount.
	   */
	  private String[] allColumns = { COLUMN_Code, COLUMN_CName,COLUMN_KolCode,COLUMN_Parent};


	  public void open() {
		    database = db.getWritableDatabase();
	  }
	  

	  public void close() {
		    db.close();
	  }
	  
	  /**
	   * The bind positions 1 to 4 must match the placeholder order in the insert SQL compiled in
	   * doInBackground. The caller owns the statement and the transaction around it.
	   */
	  public void insert(int Code,String CName,int KolCode,int Parent,SQLiteStatement statment)
	  {
		    statment.bindLong(1,Code);
		    statment.bindString(2,CName);
		    statment.bindLong(3, KolCode);
		    statment.bindLong(4, Parent);

		    statment.execute();
		    // Clears the bound values so the next row on the same reused statement starts from
		    // empty bindings.
		    statment.clearBindings();	    
	  }
	  
	  /**
	   * Needs a prior open(). Deletes every row with this Code, whatever its KolCode.
	   */
	  public void deleteProduct(int ProductCode) {
		    database.delete(TABLE_NAME, COLUMN_Code
		        + " = " + ProductCode, null);
		  }
	  
	  /**
	   * Needs a prior open(). Checks Code only, across all KolCode values.
	   */
	  public Boolean IsRow(int ProductCode) {
		  
		    Cursor cursor = database.query(TABLE_NAME,
		            allColumns, COLUMN_Code + " = " + ProductCode, null, null, null, null);
		    if(cursor.getCount()>0)
		    {
		    	cursor.close();
		    	return true;
		    }
		    cursor.close();
		    return false;
		    
		  }


	  /**
	   * @param KolCode filters by KolCode only when greater than 0
	   * @param Code
	   * @return MoeenCode, or a placeholder from TempMoeen() when not found
	   */
	  public MoeenCode GetMoeen(int KolCode, int Code)
	  {
		  // Needs a prior open(). For example, KolCode 3 and Code 12 select the row with Code=12
		  // and KolCode=3, while KolCode 0 matches Code 12 under any KolCode.
		  String where = COLUMN_Code + "=" + Code;
		 
			  if(KolCode>0)
				  where += " and " + COLUMN_KolCode + "=" +KolCode;

		  
			  String selectColm="";
					selectColm= COLUMN_Code+"," + COLUMN_CName+","+COLUMN_KolCode+","+COLUMN_Parent;
			  
			  // extra column: number of rows whose Parent is this Code
			  selectColm+=",(select count(*) from (select "+COLUMN_Parent+" from "+TABLE_NAME+")as TTTT where MoeenCode." + COLUMN_Code + "=TTTT." + COLUMN_Parent +") as " +COLUMN_ChieldCount;

		    String qwe="select "+selectColm+" from  " + TABLE_NAME + " where " + where;
		    Cursor cursor = database.rawQuery(qwe,null);
		    
			  cursor.moveToFirst();
			  boolean Have=cursor.getCount()>0;
			  // Only the first matching row is used.
			  MoeenCode Product=(Have? cursorToGoodsGroup(cursor):TempMoeen());
		    
		    cursor.close();
		    return Product; 
	  }
	  
	  
	  /**
	   * Parent and ChieldCount keep their default 0, so callers can tell a miss by Code -1.
	   */
	  public MoeenCode TempMoeen()
	  {
		  MoeenCode GGroup =new MoeenCode();
		  GGroup.setCode(-1);		  
		  GGroup.setCName("");
		  GGroup.setKolCode(-1);
		  return GGroup;
	  }
	  
	  /** 
	   * @param Parent
	   * @return number of rows whose Parent is the given code
	   */
	  public int CheckChield(int Parent)
	  {
		  
		  open();
		  // Counts the rows returned by the cursor instead of using SQL count. Opens and closes
		  // itself.
		  Cursor cursor = database.query(TABLE_NAME,allColumns, COLUMN_Parent + "="+Parent, null, null, null, null);
		  cursor.moveToFirst();
		  int Chield=cursor.getCount();
		  cursor.close();
		  close();
		  return Chield;
	  }
	  
	  public void Clear_Table() { 		
		    database.execSQL("delete from "+ TABLE_NAME);	
		  }
	  

	 /**
	  * Opens and closes itself. For example, IDs {5,9} give the arguments "%key%","5","9","-10"
	  * and the clause Code IN(?,?,?). Then Parent is added, so only direct children of Parent
	  * match.
	  */
	 public List<MoeenCode> getAllProducts(int KolCode,int[] AddiotionIDS,int Parent,String searchKey) {
		    open();

		    String where = COLUMN_KolCode + "=" + KolCode;	
		    
		    where+=" and " + COLUMN_CName + " like ? ";
		    String likeValue="%"+searchKey+"%";
		    
		    String[] WhereValue;
		    
		    if(AddiotionIDS.length>0)
		    {
		    	int t=AddiotionIDS.length+2;
		    	WhereValue=new String[t];  	
		    	WhereValue[0]=likeValue;
		    	
		    	String InParameter="Code IN(";
		    	 int i;
		    	for(i=0;i<AddiotionIDS.length;i++)
		    	{
		    	InParameter+="?,";
		    	WhereValue[i+1]=String.valueOf(AddiotionIDS[i]);		    	
		    	}
		    	// trailing placeholder closes the list after the last comma
		    	InParameter+="?";
		    	
		    	// The placeholder after the last comma is bound to -10, which keeps the IN list
		    	// valid. With an empty array the Code filter is left out altogether.
		    	WhereValue[i+1]="-10";
		    	
		    	// The KolCode condition is already in where, so this is always true here and the
		    	// IN list is joined with and.
		    	if(where.length()>0)
		    		InParameter=" and "+InParameter;
		    	where+=InParameter+") ";
		    }
		    else
		    {
		    	WhereValue=new String[]{likeValue};
		    }
		    
		    
		    List<MoeenCode> allComments = new ArrayList<MoeenCode>();


		    String selectColm="";
			selectColm= COLUMN_Code+"," + COLUMN_CName+","+COLUMN_KolCode+","+COLUMN_Parent;
			
			// extra column: number of rows whose Parent is this Code
			selectColm+=",(select count(*) from (select "+COLUMN_Parent+" from "+TABLE_NAME+")as TTTT where MoeenCode." + COLUMN_Code + "=TTTT." + COLUMN_Parent +") as " +COLUMN_ChieldCount;

		    String qwe="select "+selectColm+" from  " + TABLE_NAME + " where "+where+" and "+COLUMN_Parent+"="+Parent;
		    Cursor cursor = database.rawQuery(qwe,WhereValue);
		    
		    cursor.moveToFirst();
		    while (!cursor.isAfterLast()) {
		      MoeenCode comment = cursorToGoodsGroup(cursor);
		      allComments.add(comment);
		      cursor.moveToNext();
		    }
		    // make sure to close the cursor
		    cursor.close();
		    close();
		    return allComments;
		  }
	 

	 
	 
	 //Get SubGroup Name Group
		  public MoeenCode  getGroupNameByCode(int GroupCode)
		  {
			  open();
			      Cursor cursor = database.query(TABLE_NAME,
			          allColumns, COLUMN_Code + "=" + GroupCode, null , null, null, null);
			      // moveToFirst is false on an empty result, which gives the TempMoeen
			      // placeholder. This query has four columns, so ChieldCount stays 0.
			      MoeenCode MoeenS = (cursor.moveToFirst()? cursorToGoodsGroup(cursor):TempMoeen());
			      cursor.close();
			      close();
			      return MoeenS;
		  }
		  
		
		  /**
		   * Walks up the tree, nearest ancestor first, within one KolCode. For example, Parent 12
		   * with row 12 pointing to 4 and row 4 pointing to 0 gives [12, 4]. The walk stops at
		   * Parent 0 or at a code that is not found.
		   */
		  public List<MoeenCode> getParentRoute(int Parent,int KolCode)
		  {
			  
			  List<MoeenCode> AllItem=new ArrayList<MoeenCode>();
			  
			  open();
			  if(Parent!=0)
			  {			  
			  while(Parent!=0)
			  {
				  
				  Cursor cursor = database.query(TABLE_NAME,
				          allColumns, COLUMN_KolCode + "=" + KolCode +" and " + COLUMN_Code + "=" + Parent, null , null, null, null);
				      cursor.moveToFirst();
				     
				      if(cursor.getCount()>0)
				      {
				      	MoeenCode MoeenS = cursorToGoodsGroup(cursor);
				      	AllItem.add(MoeenS);
				      	Parent=MoeenS.Parent;
				      }
				      else
				      	Parent=0;
				      cursor.close();				      
			  }
			  }			 
			  
			  
			  
			  close();
			  
			  return AllItem;
		  }
		  
		  /**
		   * Puts each name in front of the text so far, so the list from getParentRoute prints
		   * root first. Names B then A give A>B>, and an empty list gives an empty string.
		   */
		  public static String getRouteToString(List<MoeenCode> AllGroupItem)
		  {
			  String FullStr="";
			  for(int i=0;i<AllGroupItem.size();i++)
			  {
				  FullStr=AllGroupItem.get(i).getCName()+">"+FullStr;
			  }
			  
			  return FullStr;
		  }
	  
	  
	  private MoeenCode cursorToGoodsGroup(Cursor cursor) {
			MoeenCode CGoodsGroup = new MoeenCode();
			
			CGoodsGroup.setCode(cursor.getInt(0));
			CGoodsGroup.setCName(cursor.getString(1));
			CGoodsGroup.setKolCode(cursor.getInt(2));
			CGoodsGroup.setParent(cursor.getInt(3));
				
			// A fifth column is present only when GetMoeen or getAllProducts added the ChieldCount
			// subquery.
			if(cursor.getColumnCount()>4)
					CGoodsGroup.setChieldCount(cursor.getInt(4));
						
			return CGoodsGroup;
		}
	  

		  /**
		   * Starts the background import. The dialog it shows is kept in pDialog on this instance
		   * so that the progress and finish callbacks reach it.
		   */
		  public void FillData(DeletageInsertDataBaseFinish Delegate, JSONObject data)
		  	{		  		
		  		new FillData(Delegate).execute(data);
		  	}
	  	
	  	class FillData extends AsyncTask<JSONObject, Integer, Integer> {
			DeletageInsertDataBaseFinish Delegate;
			JSONObject Data;
			
			public FillData(DeletageInsertDataBaseFinish delegate) {
				Delegate=delegate;
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// The dialog is built on vContext, the Context given to the constructor, and
				// cannot be cancelled while rows are written.
				pDialog = new ProgressDialog(vContext,R.style.CustomDialogTheme2);
				pDialog.setMessage(vContext.getString(R.string.msg_inserting) + "  "  + vContext.getString(R.string.txt_moeen) );
				pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

				pDialog.setCancelable(false);				
				
				pDialog.show();
			}
			

			@Override
			protected Integer doInBackground(JSONObject... data) {
				try {
					Data=data[0];
		        	// The array is read from the text under the key Moeen, after
		        	// Compressing.decompress has turned it back into JSON.
		        	JSONArray DataArray=new JSONArray(Compressing.decompress(data[0].getString("Moeen")));
		        	
		        	int Count=DataArray.length();
		        					
		        	// Start you DataBase
		    		open();
		    		
		    		
		   			database.beginTransaction();
		   			try
		   			{  
		    		// Remove from table, inside the transaction so a failing row keeps the old rows
		    		Clear_Table(); 

		   	        	
		   		        String sql = "insert into " + TABLE_NAME
		   		                + " ("+COLUMN_Code+","+COLUMN_CName+","+COLUMN_KolCode+","+COLUMN_Parent+") values(?,?,?,?)";

		   		        SQLiteStatement statment = database.compileStatement(sql);
		   		        try
		   		        {

		    			for(int i =0;i<Count ; i++)
		    			{
		    					JSONObject Obj=DataArray.getJSONObject(i);
		    					
		    					// Parent is optional in each JSON item. A missing or non-integer
		    					// value leaves it 0, which marks a root entry.
		    					int Parent=0;
		    					try
		    					{
		    						Parent=Obj.getInt(COLUMN_Parent);
		    					}	    						
		    					catch(Exception e){}
		    					
		    					// A missing Code, CName or KolCode throws here, which skips
		    					// setTransactionSuccessful, rolls back the delete and inserts, and
		    					// makes the task return 0.
		    					insert( Obj.getInt(COLUMN_Code),Obj.getString(COLUMN_CName),Obj.getInt(COLUMN_KolCode),Parent,statment);		
		        					
		        			// put the progress value here
		        			    					publishProgress((i + 1) * 100 / Count);
		    			}
		    			
		   		        }
		   		        finally
		   		        {
		   		        	statment.close();
		   		        }
		   			database.setTransactionSuccessful();
		   			}
		   			finally
		   			{
		   			database.endTransaction();
		   			close();	
		   			}
				
					// An empty array still commits the cleared table, but returns 0, so
					// onPostExecute neither reports nor chains.
					return Count;
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				return 0;
			}
			
			@Override
			protected void onProgressUpdate(Integer... progress) {
				// Receives the percent from publishProgress. For example, with 3 rows it shows 33,
				// 66 and 100.
				pDialog.setProgress(progress[0]);

			}

			@Override
			protected void onPostExecute(Integer TariningID) {
				pDialog.dismiss();
				
				// TariningID holds the row count returned by doInBackground. Any count of 0 or
				// less only dismisses the dialog.
				if(TariningID>0)
	    		{
					MyToast.makeText(vContext, vContext.getString(R.string.msg_insert), MyToast.LENGTH_SHORT );
					GlobalUtils.PlaySound(GlobalUtils.Code_SoundUpdate);
					// Reports the value 1005 to the delegate first, and only then hands the same
					// JSONObject kept in Data to Hesab's FillData.
					Delegate.InsertDataBaseFinishEvent(1005);
					
					// continue with the Hesab data from the same response
					new Hesab(vContext).FillData(Delegate, Data);
	    		}
				
			}

		
		}
	  
	
	
}
