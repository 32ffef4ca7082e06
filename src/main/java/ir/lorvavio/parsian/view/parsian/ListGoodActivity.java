/*
 * Shows a goods list screen: onCreate reads HCode, FactorNum and FactorKind from the launching
 * Intent, and displayView puts a ListGoodClassicFragment built from them into the good_fragment
 * container. The options menu opens a display-type picker and a search-settings dialog, which both
 * save to AppSetting and then rebuild the fragment and the action bar title. A stock refresh item
 * sends a JSON request through RequestOperatins under operation code 1209. OperationResult takes
 * the reply, checks its company ID against the stored admin ID, updates stock through Goods and
 * saves the returned update timestamps.
 */
package ir.lorvavio.parsian.view.parsian;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import ir.lorvavio.parsian.Interfaces.DeletageInsertDataBaseFinish;
import ir.lorvavio.parsian.Interfaces.ResultOperationDeletage;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.fragments.goodslist.ListGoodClassicFragment;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.hmodels.TitleValue;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements two callback interfaces: InsertDataBaseFinishEvent rebuilds the list on code 1003,
 * and OperationResult handles replies to the stock request sent from the menu.
 */
public class ListGoodActivity extends AppCompatActivity
		 implements DeletageInsertDataBaseFinish, ResultOperationDeletage {

	public static final int CALLER_CLASSIC=0;
	public static final int CALLER_GRID=1;
	public static final int CALLER_FAST=2;
    public static final int CALLER_CATALOG=3;
	public static final int CALLER_Simple=4;
	public static final int CALLER_Stright=5;
	public static final int CALLER_Order=6;
	/**
	 * Search-mode codes saved through appSetting.setGoodSearch, then read back to preselect a
	 * radio button and to pick the title in Refresh.
	 */
	public static final int SEARCH_CODE=101;
	public static final int SEARCH_NAME=102;
	public static final int SEARCH_FANNINUM=103;
	public static final int SEARCH_BARCODE=104;

	/**
	 * Static, so one value is shared by every instance of this activity and outlives it; it starts
	 * at -1.
	 */
	public static int PositionRootClicked=-1;
	public static int PositionChildClicked;
	AppSetting appSetting;
	LinearLayout layout;
	/**
	 * Filled from the Intent extras in onCreate and passed to every fragment that displayView
	 * creates.
	 */
	String HCode;
	long FactorNum;
	int FactorKind;
	ProgressDialog pDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_listgood);
		this.appSetting=new AppSetting(this);
		// getExtras() must return a bundle, so the launching Intent has to carry extras; a missing
		// key gives null for HCode and 0 for FactorNum and FactorKind.
		HCode=   getIntent().getExtras().getString("HCode") ;
		FactorNum=   getIntent().getExtras().getLong("FactorNum") ;
		FactorKind= getIntent().getExtras().getInt("FactorKind");
		 layout =  (LinearLayout) findViewById(R.id.good_fragment);
		// A stored type of -1 means no display type has been chosen yet; the first run shows a
		// hint and stores 2, which is index 2 in the DisplaySelGoodType list.
		if (appSetting.GetTypeSelGood()!=-1) {
			displayView();
		}else {
			GlobalUtils.alert(" توجه : با لمس  منوی بالا می توانید شیوه نمایش و انتخاب لیست کالاها را تغییر دهید",this);
			appSetting.SetTypeSelGood(2);
			displayView();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.list_good, menu);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume so the title follows a search mode that may have changed while the
		// activity was hidden.
		Refresh();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Each branch returns true, and unmatched ids also reach the final return true, so no item
		// is ever passed on to the superclass.
		if (id==R.id.selgood_type) {
			DisplaySelGoodType();
			return true;
		}else if (id==R.id.selgood_goodsearchsettings) {
			ShowDialogGoodSearchSettings();
			return  true;
		}
		else if (id==R.id.menu_ordergood) {
			displayView();
			return  true;
		}
		else if (id==R.id.selgood_getdata) {
			try {
				// Type "G" sends a visitor-based payload to the Garm URL, and other types send a
				// Code 253 payload to the message URL. The tag "G" or "V" comes back as Extera so
				// OperationResult knows which reply format to parse.
				if (appSetting.GetType().equals("G")) {
					JSONObject InJSonObject = new JSONObject();
					InJSonObject.put("VisitorID", "" + this.appSetting.GetID());
					InJSonObject.put("CompanyID", this.appSetting.GetAdminID());
					InJSonObject.put("LastData", this.appSetting.GetLastMovjodiUpdate());
					// The activity is passed both as the context and as the listener, so the reply
					// returns to OperationResult with code 1209.
					RequestOperatins requestOperatins = new RequestOperatins(this, InJSonObject.toString(), 1, this.appSetting.getGetDataGarm_URL(), this, 1209, "G");
					requestOperatins.execute("");
				}else {
					JSONObject InJSonObject = new JSONObject();
					InJSonObject.put("Code", 253);
					InJSonObject.put("CompanyID", "" + this.appSetting.GetAdminID());
					InJSonObject.put("LastData",  this.appSetting.GetLastMovjodiUpdate());
					InJSonObject.put("UserName", this.appSetting.GetUserName());
					InJSonObject.put("Limits", "[]");
					RequestOperatins requestOperatins = new RequestOperatins(this, InJSonObject.toString(), 1, this.appSetting.getGetMessageData_URL(), this, 1209, "V");
					requestOperatins.execute("");
				}
			}catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return true;
	}
	/**
	 * The list order sets the stored type: picking entry i stores i, from 0 to 3.
	 */
	public void DisplaySelGoodType() {
		List<TitleValue> dt=new ArrayList<>();
		dt.add(new TitleValue("کلاسیک",""));
		dt.add(new TitleValue("کامل",""));
		dt.add(new TitleValue("سریع",""));
		dt.add(new TitleValue("کاتالوگ",""));
		PromptDialog.With(this)
				.promptAlertList("نوع نمایش کالا ها",dt, false, 0, new PromptDialog.setOnDialogListResult() {
					@Override
					public void onResultSelected(TitleValue obj, int index) {
						MyToast.makeText(getBaseContext(), dt.get(index).getTitle(), MyToast.LENGTH_SHORT);
						// These checks store the chosen index only when it is 0 to 3; displayView
						// runs even when nothing was stored.
						if (index==0) {
							appSetting.SetTypeSelGood(0);
						}
						if (index==1) {
							appSetting.SetTypeSelGood(1);
						}
						if (index==2) {
							appSetting.SetTypeSelGood(2);
						}
						if (index==3) {
							appSetting.SetTypeSelGood(3);
						}
						displayView();

					}

					@Override
					public void onResultCancel() {

					}

				});
	}
	public void ShowDialogGoodSearchSettings() {
		final Dialog dialog=new Dialog(this, R.style.Dialog);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setTitle("تنظیمات جستجو");
		dialog.setContentView(R.layout.dialog_goodsearchsetting);
		ImageButton btn_inc = (ImageButton) dialog.findViewById(R.id.btn_inc);
		ImageButton btn_dec = (ImageButton) dialog.findViewById(R.id.btn_dec);
		final TextView txt_count = (TextView) dialog.findViewById(R.id.txt_count);
		RadioButton radio_code = (RadioButton) dialog.findViewById(R.id.dgss_radio_code);
		RadioButton radio_name = (RadioButton) dialog.findViewById(R.id.dgss_radio_name);
		RadioButton radio_fanninum = (RadioButton) dialog.findViewById(R.id.dgss_radio_fanninum);
		RadioButton radio_barcode = (RadioButton) dialog.findViewById(R.id.radio_barcode);
		final CheckBox check_activesearchgood=(CheckBox) dialog.findViewById(R.id.dgss_check_activegood);
		final CheckBox check_emptysearchbox=(CheckBox) dialog.findViewById(R.id.dgss_check_emptysearchbox);
		final CheckBox check_allprice=(CheckBox) dialog.findViewById(R.id.check_allprice);
		final CheckBox checkMaxInventory=(CheckBox) dialog.findViewById(R.id.checkMaxInventory);
		final CheckBox check_equaltwoice=(CheckBox) dialog.findViewById(R.id.check_equaltwoice);
		final CheckBox check_equal=(CheckBox) dialog.findViewById(R.id.check_equal);
		Button btn_save = (Button) dialog.findViewById(R.id.dgss_btn_save);
		Button btn_close= (Button) dialog.findViewById(R.id.dgss_btn_close);
		// Held in a one-element array so the anonymous listeners can change it; the buttons keep
		// it from 1 to 5, so increment at 5 stays 5 and decrement at 1 stays 1.
		final int[] count = {appSetting.GetColCountInFastSearch()};
		txt_count.setText(count[0] +"");
		// If the stored mode matches none of the four codes, no radio button starts checked.
		if (appSetting.getGoodSearch()==SEARCH_CODE) {
			radio_code.setChecked(true);
		}
		else if (appSetting.getGoodSearch()==SEARCH_NAME) {
			radio_name.setChecked(true);
		}
		else if (appSetting.getGoodSearch()==SEARCH_FANNINUM) {
			radio_fanninum.setChecked(true);
		}
		else if (appSetting.getGoodSearch()==SEARCH_BARCODE) {
			radio_barcode.setChecked(true);
		}
		// Permission level 187 controls only whether the checkbox is visible; its checked state is
		// still loaded and saved when it is hidden.
		if (GlobalUtils.CheckLevel(187)==1) {
			check_activesearchgood.setVisibility(View.VISIBLE);
		}else {
			check_activesearchgood.setVisibility(View.GONE);
		}

		if (appSetting.getGoodActiveSearch() == 1)
			check_activesearchgood.setChecked(true);
		else
			check_activesearchgood.setChecked(false);

		if (appSetting.GetMaxInventorySort() == 1)
			checkMaxInventory.setChecked(true);
		else
			checkMaxInventory.setChecked(false);

		if (appSetting.GetShowAllPrice() == 1)
			check_allprice.setChecked(true);
		else
			check_allprice.setChecked(false);

		if (appSetting.getEmptySearchText() == 1) {
			check_emptysearchbox.setChecked(true);
		}else {
			check_emptysearchbox.setChecked(false);
		}
		check_equal.setChecked(appSetting.GetEqual());
		check_equaltwoice.setChecked(this.appSetting.GetEqualTwoice());
		// Save writes every control back to AppSetting. If no radio button is checked, the search
		// mode keeps its old value. The list is rebuilt before the dialog closes so the new
		// settings take effect.
		btn_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (radio_code.isChecked()) {
					appSetting.setGoodSearch(SEARCH_CODE);
				}else if (radio_name.isChecked()) {
					appSetting.setGoodSearch(SEARCH_NAME);
				}else if (radio_fanninum.isChecked()) {
					appSetting.setGoodSearch(SEARCH_FANNINUM);
				}
				else if (radio_barcode.isChecked()) {
					appSetting.setGoodSearch(SEARCH_BARCODE);
				}
				appSetting.setGoodActiveSearch(check_activesearchgood.isChecked()?1:0);
				appSetting.setEmptySearchText(check_emptysearchbox.isChecked()?1:0);
				appSetting.SetShowAllPrice(check_allprice.isChecked()?1:0);
				appSetting.setMaxInventorySort(checkMaxInventory.isChecked()?1:0);
				appSetting.SetColCountInFastSearch(count[0]);
				appSetting.setEqual(check_equal.isChecked());
				appSetting.setEqualTwoice(check_equaltwoice.isChecked());
				displayView();
				dialog.dismiss();
			}
		});
		btn_inc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (count[0] +1 <=5) {
					count[0] += 1;
				}
				txt_count.setText(String.valueOf(count[0]));
			}
		});
		btn_dec.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if ( count[0] -1 >0) {
					count[0] -= 1;
				}
				txt_count.setText(String.valueOf(count[0]));
			}
		});
		// Closing discards all edits, including the count, because values are saved only in the
		// save handler.
		btn_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	/**
	 * The title only separates code search from everything else: name, fanninum and barcode modes
	 * all get the name label.
	 */
	public void Refresh() {
		String title="کالاها";
		int searchMode;
		title = title+"-";
		searchMode= appSetting.getGoodSearch() ;
		if (searchMode==SEARCH_CODE) {
			title+="جستجو کد";
		}
		else {
			title +="جستجو نام";
		}
		
		getSupportActionBar().setTitle(title);
	}
	/**
	 * Always builds a new ListGoodClassicFragment whatever display type is stored. replace removes
	 * the previous fragment in the container, and commit runs the change asynchronously.
	 */
	public void  displayView() {
		Fragment fragment;
		fragment = new ListGoodClassicFragment(HCode ,FactorNum,FactorKind);
		getSupportFragmentManager().beginTransaction().replace(R.id.good_fragment,fragment).commit();
		Refresh();
	}

	@Override
	public void InsertDataBaseFinishEvent(int finishEventCode) {
		// Only code 1003 reloads the list; other finish codes are ignored.
		if (finishEventCode== 1003) {
			displayView();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes the activity result on to each fragment the manager holds, so the list fragment
		// also receives results delivered to this activity.
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		for (Fragment fragment : fragments) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void OperationResult(Response resultObg, int OperationCode, Object Extera) {
		// A null response, or any operation code other than 1209, is ignored without a message.
		if (resultObg != null) {
			if (OperationCode == 1209) {
				if (resultObg.Status == 0) {
					JSONObject objResp;
					Goods objGood;
					// A non-"G" reply must contain Code, CompanyID, UpdateDateTime,
					// UpdateDateTimeFa and Data. The getInt on Code is discarded, but it throws
					// when the key is missing, so a reply without Code goes to the catch.
					if (! Extera.toString().equals("G")) {
						objGood = new Goods(this);
						try {
							objResp = new JSONObject(resultObg.Message);
							objResp.getInt("Code");
							int MessageKind = objResp.getInt("CompanyID");
							String DateTime = objResp.getString("UpdateDateTime");
							String DateTimeFa = objResp.getString("UpdateDateTimeFa");
							// Stock and timestamps are saved only for the current company. Because
							// the saved UpdateDateTime is sent as LastData in the next request, a
							// reply for another company leaves the next request unchanged.
							if (MessageKind == this.appSetting.GetAdminID()) {
								objGood.UpdateMovjodi(this, objResp.getString("Data"), true);
								this.appSetting.SetLastMovjodiUpdate(DateTime);
								this.appSetting.SetLastMovjodiUpdateFa(DateTimeFa);
							}
						} catch (Exception ex) {
							ex.printStackTrace();
							MyToast.makeText(this, "خطا در بروزرسانی موجودی کالاها", MyToast.LENGTH_SHORT);
						}
					} else {
						objGood = new Goods(this);
						try {
							objResp = new JSONObject(resultObg.Message);
							// The same presence check as above, here on VisitorID; the G reply
							// carries its timestamps in LastUpdate and LastUpdateFa.
							objResp.getInt("VisitorID");
							int MessageKind = objResp.getInt("CompanyID");
							String DateTime = objResp.getString("LastUpdate");
							String DateTimeFa = objResp.getString("LastUpdateFa");
							if (MessageKind == this.appSetting.GetAdminID()) {
								objGood = new Goods(this);
								objGood.UpdateMovjodiGarm(this, objResp.getString("Data"));
								this.appSetting.SetLastMovjodiUpdate(DateTime);
								this.appSetting.SetLastMovjodiUpdateFa(DateTimeFa);
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				}else {
					// A nonzero Status shows the server's Message text to the user as a toast.
					MyToast.makeText(this,resultObg.Message,MyToast.LENGTH_SHORT);
				}
			}
		}

	}
}
