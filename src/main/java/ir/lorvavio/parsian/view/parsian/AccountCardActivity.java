/*
 * Shows the entries for one account, identified by kol, moeen and tafsili codes, from a local
 * SQLite table that is refreshed from the server. onCreate reads Code, CodeServer and HCode from
 * the intent, sets the title according to the mode and calls FetchData. FetchData starts an
 * AsyncTask that posts the request in the background and checks the reply in onPostExecute. A
 * matching reply goes to Update, which replaces the stored rows for those codes in one
 * transaction. Update then calls FillData, which reads the table back with the current date filter
 * and sort order into a new adapter. The menu items refetch, toggle a date filter, toggle the sort
 * order or print a PDF.
 */
package ir.lorvavio.parsian.view.parsian;

import android.content.Intent;
import android.database.sqlite.SQLiteStatement;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.binders.AccountCardRecyBinder;
import ir.lorvavio.parsian.customview.MyDialog;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.models.parsian.AccountCard;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.HttpRequest;
import ir.lorvavio.parsian.operation.ItemClickSupport;
import ir.lorvavio.parsian.print.GeneratePDF;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccountCardActivity extends AppCompatActivity {
	RecyclerView list_recy;
	/**
	 * Mode taken from the intent. 110 titles the screen with the account name. 111 shows the sales
	 * sum and narrows the query to kol only.
	 */
	int Code=0;
	AppSetting appSetting;
	AccountCardRecyBinder adapter;
	int kol;
	int moeen;
	int tafsili;

	/**
	 * Default value until onCreate overwrites it from the intent extras.
	 */
	String HCode = "0-0-0";
	List<AccountCard> allAccountCard;
	AccountCardActivity accountCardActivity;
	SelDate selDate;
	/**
	 * 0 means no date filter and 1 means selDate bounds the local query. The filter menu item
	 * toggles it.
	 */
	int FilterDate=0;
	TextView txt_sum;
	/**
	 * Sent to the server as Code and compared with the Code in the reply, so replies that carry
	 * another code are ignored.
	 */
	int CodeServer=0;
	TextView txt_filter;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_card);
		accountCardActivity = this;
		selDate = new SelDate();
		// Placeholder bounds, used only while FilterDate is 0.
		selDate.setSDate("0000/00/00");
		selDate.setEDate("0000/00/00");
		appSetting=new AppSetting(this);
		list_recy = (RecyclerView) findViewById(R.id.lgf_list);
		GlobalUtils.setupLinerRecycler(list_recy, this);
		txt_filter=(TextView)findViewById(R.id.ac_txt_filter);
		txt_sum=(TextView)findViewById(R.id.ac_txt_sum);
		SetFonts();
		allAccountCard=new ArrayList<>();

		// getExtras() must be non-null. A missing int key reads as 0, which matches neither mode.
		Code   = getIntent().getExtras().getInt("Code");
		CodeServer=getIntent().getExtras().getInt("CodeServer");

		txt_filter.setVisibility(View.GONE);
		txt_sum.setVisibility(View.GONE);
		ItemClickSupport.addTo(list_recy)
				.setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {

					@Override
					public void onItemClicked(RecyclerView recyclerView, int position, View v) {
						// A row tap opens a factor only when the app type is not "D". Rows whose
						// Factor_Num is 0 or less only show a toast.
						if(!appSetting.GetType().equals("D")) {
							if (allAccountCard.get(position).getFactor_Num() > 0) {
								Intent intent = new Intent(AccountCardActivity.this, ShowServerFactorActivity.class);
								intent.putExtra("FactorNum", allAccountCard.get(position).getFactor_Num());
								intent.putExtra("SanadNum", allAccountCard.get(position).getSanad_Num());
								startActivity(intent);


							} else {
								MyToast.makeText(AccountCardActivity.this, "این سند مرتبط با فاکتور نمی باشد", MyToast.LENGTH_SHORT);
							}
						}else
						{
							GlobalUtils.alert(getString(R.string.txt_msgcontactus), AccountCardActivity.this);
						}
					}
				});

		ItemClickSupport.addTo(list_recy)
				.setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
					// Shows the factor number, comment, date, Bed and Bes of the row in an alert.
					// Returning true consumes the press.
					@Override
					public boolean onItemLongClicked(RecyclerView recyclerView, int position, View v) {
						String Info="شماره فاکتور:"+allAccountCard.get(position).getFactor_Num()+"\n";
						Info=Info+"شرح:"+allAccountCard.get(position).getComment()+"\n";
						Info=Info+allAccountCard.get(position).getSanadDate()+"\n";
						Info=Info+"بدهکار:"+GlobalUtils.GetCurrecncyMoney(allAccountCard.get(position).getBed())+"\n";
						Info=Info+"بستانکار:"+GlobalUtils.GetCurrecncyMoney(allAccountCard.get(position).getBes());
						GlobalUtils.alert(Info,AccountCardActivity.this);
						return true;
					}
				});
		// HCode is assigned from the extras inside the call, then split into three ints in kol,
		// moeen, tafsili order.
		int[]arr=Hesab.HCodeSplit(HCode=getIntent().getExtras().getString("HCode"));
		kol=arr[0];
		moeen=arr[1];
		tafsili=arr[2];

		if(Code==110)
		{
			ActionBar supportActionBar = getSupportActionBar();
			// Hesab.with(this) runs before the getInstance() lookup. If the lookup by HCode
			// returns null, getHesabName() throws.
			Hesab.with(this);
			supportActionBar.setTitle(Hesab.getInstance().GetHesabByHCode(HCode).getHesabName());
		}

		if(Code==111)
		{
			getSupportActionBar().setTitle(R.string.txt_reportdailysale);
			// With moeen and tafsili set to -1, both the server Limits and the local query use kol
			// alone, for example ["5,-1,-1"] for kol 5.
			moeen=-1;
			tafsili=-1;
			DateTimeUtils.GetShamsiDate();
			txt_sum.setVisibility(View.VISIBLE);
		}
		// The list stays empty until the fetch finishes, because FillData runs only from Update or
		// from the menu.
		FetchData();
	}
	public void FillData() {



		// Reads the local table, not the server. The codes, FilterDate, the dash-corrected selDate
		// bounds and SortModel decide which rows come back and in what order.
		allAccountCard = AccountCard.with(this).getAccountCards(kol, moeen, tafsili, FilterDate,SelDate.CorrectDateDash(selDate.getSDate()), SelDate.CorrectDateDash(selDate.getEDate()), SortModel);

		// An empty result still gets a new adapter, so any old rows disappear from the screen.
		if(allAccountCard.size()==0)
		{
			MyToast.makeText(this, getString(R.string.txt_emptyaccountcard), MyToast.LENGTH_LONG);
		}


		adapter = new AccountCardRecyBinder(this, allAccountCard, SortModel, HCode, Code);
		list_recy.setAdapter(adapter);
		if(Code==111)
		{
			txt_sum.setText(getString(R.string.txt_sale)+":"+GlobalUtils.GetCurrecncyMoney(SumForosh()));
		}
	}


	/**
	 * Sums getBes over every loaded row. For example, Bes values of 1200 and 800 give 2000, and no
	 * rows give 0.
	 */
	public double SumForosh()
	{
		double sum=0;
		for(int i=0;i<allAccountCard.size();i++)
		{
			sum=sum+allAccountCard.get(i).getBes();
		}
		return sum;
	}
	/**
	 * Holds 0 or 1. The sort menu item flips it, and it is passed to both the query and the
	 * adapter.
	 */
	int SortModel = 0;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.account_card, menu);
		return true;
	}


	public void FetchData() {
		// The arguments map to Code, CompanyID, LastData and Limits in doInBackground, and
		// LastData is a fixed value. Limits is a JSON array string with one "kol,moeen,tafsili"
		// element, so kol 1, moeen 2, tafsili 3 give ["1,2,3"].
		new GetMessageForoshData().execute(String.valueOf(CodeServer), String.valueOf(appSetting.GetAdminID()), "2015-01-01", "[\"" + kol + "," + moeen + "," + tafsili + "\"]");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.ac_menu_getonline) {

			FetchData();
		} else if (id == R.id.ac_menu_filter) {
			// The filter item toggles. With no filter set it asks for a range. With a filter set
			// it hides the label and reloads every row.
			if (FilterDate == 0) {
				PromptDialog promptDialog=new PromptDialog();
				promptDialog.promptRangeDateForResult(getString(R.string.txt_warning), getString(R.string.dialog_selectdate), new PromptDialog.DialogInputDateInterface() {
					@Override
					public void onResult(SelDate sd) {
						// Only a chosen range turns the filter on. Cancelling leaves FilterDate at
						// 0.
						selDate=sd;
						FilterDate=1;
						FillData();
						txt_filter.setVisibility(View.VISIBLE);
						txt_filter.setText(sd.toString());
					}

					@Override
					public void onCancel() {

					}
				},this);
			} else {
				txt_filter.setVisibility(View.GONE);
				txt_filter.setText("");
				FilterDate = 0;
				FillData();
			}

		} else if (id == R.id.ac_menu_print) {
			GeneratePDF g=new GeneratePDF(this);
			// The PDF uses its own query by the HCode string with sort order 0, so it ignores the
			// on-screen sort but keeps the date filter.
			g.GeneratePDFAccountCard(this.HCode,AccountCard.with(this).getAccountCards(this.HCode, FilterDate,SelDate.CorrectDateDash(selDate.getSDate()), SelDate.CorrectDateDash(selDate.getEDate()),0));
		}

		else if (id == R.id.ac_menu_sort) {
			// Flips between the two orders and rereads the local table without a network call.
			if (SortModel == 0) {
				SortModel = 1;
			} else {

				SortModel = 0;
			}
			FillData();
		}
		return true;
	}

	public void SetFonts() {

	}

	/**
	 * Called from onPostExecute on the main thread, so the parsing and all the inserts run on the
	 * UI thread.
	 */
	public void Update(String result) {

		try {
			result = Compressing.decompress(result);
			JSONArray arr = new JSONArray(result);

			int CNT = arr.length();
			// One AccountCard object serves both as the open database handle and as the row holder
			// that is refilled for each record.
			AccountCard accountCard = new AccountCard(this);
			accountCard.open();
			// The stored rows for this kol/moeen/tafsili are deleted inside the transaction.
			// After the loop, the table holds only rows from this response.
			accountCard.database.beginTransaction();
			SQLiteStatement stmt = null;
			try {
			accountCard.Clear_Table(kol, moeen, tafsili);
			String insertAccountCardSql = "insert into AccountCard (ID,Sanad_Num,SanadDate,KolCode,MoeenCode,TafsiliCode,Bed,Bes,Comment,Factor_Num) values(?,?,?,?,?,?,?,?,?,?)";
			// One compiled insert is reused for every row and closed in the finally block.
			stmt = accountCard.database.compileStatement(insertAccountCardSql);

			new GlobalUtils();
			for (int i = 0; i < CNT; i++) {
				// Each record is read through the keys ID, SN, SD, K, M, T, BD, BS, CM and FN. Any
				// missing key except FN throws, which ends the update with nothing committed.
				JSONObject rec = arr.getJSONObject(i);
				accountCard.setID(rec.getInt("ID"));
				accountCard.setSanad_Num(rec.getInt("SN"));
				accountCard.setSanadDate(DateTimeUtils.CorrectDate2SQLLite(rec.getString("SD")));
				accountCard.setKolCode(rec.getInt("K"));
				accountCard.setMoeenCode(rec.getInt("M"));
				accountCard.setTafsiliCode(rec.getInt("T"));
				accountCard.setBed(rec.getDouble("BD"));
				accountCard.setBes(rec.getDouble("BS"));
				accountCard.setComment(rec.getString("CM"));
				// A missing or non-integer FN stores Factor_Num 0, which the tap handler treats as
				// a row with no factor.
				try {
					accountCard.setFactor_Num(rec.getInt("FN"));
				}catch (Exception ex){

					accountCard.setFactor_Num(0);
				}
				// Rows whose ID is already stored are skipped, so when IDs repeat in one response
				// the first record wins.
				boolean rResult = accountCard.IsRow(accountCard.getID());
				if (!rResult) {
					accountCard.insert(accountCard, stmt);
				}
			}
			// Without this call endTransaction rolls back, undoing both the clear and the inserts.
			accountCard.database.setTransactionSuccessful();
			} finally {
				if (stmt != null) {
					stmt.close();
				}
				// The transaction ends, committing only if setTransactionSuccessful was reached,
				// and the database is closed either way.
				accountCard.database.endTransaction();
				accountCard.close();
			}
			// Reached only when the whole update succeeded. On failure the screen keeps showing
			// the old rows.
			FillData();


		} catch (Exception ex) {

			MyToast.makeText(AccountCardActivity.this, AccountCardActivity.this.getString(R.string.msg_error), MyToast.LENGTH_SHORT);
			ex.printStackTrace();
		}

	}


	/**
	 * Background task that fetches the account card data from the server
	 */
	class GetMessageForoshData extends AsyncTask<String, Void, JSONObject> {

		private MyDialog pDialog;
		private Object hResponse;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new MyDialog(AccountCardActivity.this, R.style.CustomDialogTheme2);
			pDialog.setMessage(AccountCardActivity.this.getString(R.string.msg_pleasewait));
			pDialog.setIndeterminate(false);
			pDialog.setCanceledOnTouchOutside(false);
			pDialog.setCancelable(true);
			pDialog.show();

		}

		@Override
		protected JSONObject doInBackground(String... Inf) {
			JSONObject results = null;
			try {
				JSONObject Data = new JSONObject();
				Data.put("Code", Inf[0]);
				Data.put("CompanyID", Inf[1]);
				Data.put("LastData", Inf[2]);
				Data.put("UserName", appSetting.GetUserName());
				Data.put("Limits", Inf[3]);

				HttpRequest jsonParser = new HttpRequest(AccountCardActivity.this);
				hResponse = jsonParser.makeHttpPostRequest(appSetting.getGetMessageData_URL(),  Data.toString());
				JSONObject jsonResult = (JSONObject) hResponse;
				results = jsonResult;

			} catch (Exception ex) {
				results = null;
			}
			return results;
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 **/
		@Override
		protected void onPostExecute(JSONObject results) {
			// dismiss the dialog once done
			pDialog.dismiss();
			if (results != null) {
				try {
					int status = results.getInt("status");
					if (status == 0)
					{
						String message = results.optString("message");
						// The message field holds a second JSON document as a string. It is parsed
						// here to get Code, CompanyID and Data.
						JSONObject obj = new JSONObject(message);
						// This local Code hides the activity's Code field, and it is what gets
						// compared with CodeServer.
						int Code = obj.getInt("Code");
						int CID = obj.getInt("CompanyID");
						String DT = obj.getString("UpdateDateTime");
						// A reply for another company shows a support message. A reply for another
						// server code is dropped without any notice.
						if (CID == appSetting.GetAdminID()) {
							if(CodeServer==Code)
							{
								String Data = obj.getString("Data");
								Update(Data);
							}

						} else {
							MyToast.makeText(AccountCardActivity.this, AccountCardActivity.this.getString(R.string.msg_callsupportcenter), MyToast.LENGTH_SHORT);
						}

					} else {
						// A nonzero status shows the server's own message text.
						MyToast.makeText(AccountCardActivity.this, results.getString("message"), MyToast.LENGTH_SHORT);
					}

				} catch (Exception e) {

					MyToast.makeText(AccountCardActivity.this, AccountCardActivity.this.getString(R.string.msg_error), MyToast.LENGTH_SHORT);
					e.printStackTrace();
				}


			} else {
				MyToast.makeText(AccountCardActivity.this, AccountCardActivity.this.getString(R.string.msg_error), MyToast.LENGTH_SHORT);
			}

		}

	}
}
