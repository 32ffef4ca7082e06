/*
 * Lists telephone records from the local database, filtered by two free-text fields and an
 * optional account group chosen in a dialog. A tapped row either opens a contact dialog or is
 * returned to the calling activity, depending on the "Code" extra. FillData is the single reload
 * path: each filter change queries Telephones again and replaces both allhesab and the adapter, so
 * list positions always index allhesab. DialogTel reads the full record by ID and wires dial, SMS
 * and map buttons to it.
 */
package ir.lorvavio.parsian.view.parsian;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.TelephoneBinder;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.fragments.FragmentDialogMoeenCode;
import ir.lorvavio.parsian.models.parsian.MoeenCode;
import ir.lorvavio.parsian.models.parsian.Telephones;
import ir.lorvavio.parsian.operation.PermissionOperation;
import ir.lorvavio.parsian.view.main.MapActivity;

import java.util.ArrayList;
import java.util.List;

public class TelephoneActivity extends AppCompatActivity {

    ListView hesablist;
    EditText txt_filter;
    ImageButton btn_filter;
    TextView txt_moeenname;
    EditText txt_filter2;
    TelephoneBinder adapter;
    /**
     * Rows currently bound to the list. FillData replaces this together with the adapter, so a
     * tapped position can be looked up here.
     */
    List<Telephones> allhesab;
    /**
     * Mode taken from the "Code" intent extra. 107 opens the contact dialog on tap,
     * GlobalUtils.ResultInActivity returns the row to the caller, and any other value ignores
     * taps.
     */
    int Code=0;
    /**
     * 0 while no group filter is set and 1 after one is chosen; the filter button either chooses
     * or clears depending on this flag.
     */
    int filtered=0;
    /**
     * Group code passed to the query; -1 is the value used while no group is chosen.
     */
    int MoeenCodesel=-1;
    /**
     * Read once when the activity object is created, then handed to the group-selection dialog.
     */
    int KolCodeSel=GlobalUtils.GetACFromSettings("Bed");
    public final static int ResultCodeTelephone=125;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telephone2);
        hesablist=(ListView)findViewById(R.id.tel_listView);
        txt_filter=(EditText)findViewById(R.id.tel_txt_filter);
        btn_filter=(ImageButton)findViewById(R.id.tel_btn_filter);
        txt_moeenname=(TextView)findViewById(R.id.tel_txt_filtername);
        allhesab=new ArrayList<>();
        // The launching intent must carry extras, because getExtras() is used directly; the mode
        // is read only once here.
        Code=getIntent().getExtras().getInt("Code");
        txt_filter2=(EditText)findViewById(R.id.tel_txt_filter2);
        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result listener is attached after show because the choice only arrives
                // later, when the user confirms in the dialog.
                if(filtered==0){//set filter
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentDialogMoeenCode obj = new FragmentDialogMoeenCode("انتخاب گروه حساب",KolCodeSel);
                    obj.show(fm, "customerOPeration");
                    obj.SetonResultLisener(new FragmentDialogMoeenCode.OnSelectMoeenCode() {
                        @Override
                        public void OnResultSelectMoeenCodeListener(boolean OK, MoeenCode Code) {
                            // Only a confirmed choice changes state; cancelling leaves the list
                            // and the flag as they were.
                            if (OK) {
                                MoeenCodesel=Code.getCode();
                                txt_moeenname.setText(Code.getCName());
                                filtered=1;
                                FillData();
                            }
                        }
                    });
                }else{//renew
                    // Clears only the group filter. The reload still applies both text filters.
                    filtered=0;
                    MoeenCodesel=-1;
                    FillData();
                    txt_moeenname.setText("");
                }
            }
        });
        hesablist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                if (Code==107){
                    DialogTel(position);
                }
                else if (Code==GlobalUtils.ResultInActivity)
                {
                    Intent intent = new Intent();
                    // Joins three codes with dashes; for example, Tafsili 15, Moeen 2 and Kol 1
                    // give "15-2-1".
                    intent.putExtra("HCode",allhesab.get(position).getTafsiliCode()+"-"+allhesab.get(position).getMoeenCode()+"-"+allhesab.get(position).getKolCode());
                    setResult(RESULT_OK, intent);
                    finish();//finishing activity
                }
            }
        });
        txt_filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()>0){
                    // A trailing space switches to the second field. The space is stripped and
                    // focus moves to txt_filter2. The setText call fires this watcher again with
                    // the trimmed text, which then reaches FillData, so typing "ali " leaves "ali"
                    // here and reloads.
                    if (s.charAt(s.length()-1)==' '){
                        // a trailing space moves input to the second filter
                        txt_filter2.requestFocus();
                        txt_filter.setText(s.subSequence(0,s.length()-1));
                    }else{
                        FillData();
                    }
                }else{
                    // Clearing the field also reloads, so the list widens again.
                    FillData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        txt_filter2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every change in the second field, including clearing it, rereads the list using
                // both texts.
                FillData();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        FillData();
    }

    private void FillData() {

        // Opens, queries and closes the database on each call, on the UI thread. A new adapter is
        // built each time rather than the old one being updated.
        Telephones telephones=new Telephones(TelephoneActivity.this);
        telephones.open();
        allhesab=telephones.getAllTelephones(txt_filter.getText().toString(),txt_filter2.getText().toString(),MoeenCodesel);
        telephones.close();
        adapter=new TelephoneBinder(TelephoneActivity.this,allhesab);
        hesablist.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_telephone, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // The settings item is consumed with no action; other items go to the superclass.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Postion indexes allhesab as it was when the row was tapped. Coordinates and codes come from
     * that list row, while the displayed texts come from a fresh read by ID.
     */
    public void DialogTel(final int Postion) {

        final Dialog dialog=new Dialog(this,R.style.Dialog);
        dialog.setContentView(R.layout.dialog_telephone);
        dialog.setTitle(R.string.txt_contact);
        TextView txt_CName= (TextView) dialog.findViewById(R.id.dialog_rtl_cname);
        final TextView txt_Tel=(TextView)dialog.findViewById(R.id.dialog_rtl_tel);
        final TextView txt_Mobile=(TextView)dialog.findViewById(R.id.dialog_rtl_mobile);
        TextView txt_address=(TextView)dialog.findViewById(R.id.dialog_rtl_adress);
        TextView txt_Des=(TextView)dialog.findViewById(R.id.dialog_rtl_des);
        ImageButton tel_btn_call = (ImageButton) dialog.findViewById(R.id.tel_btn_call);
        ImageButton tel_btn_mobilecall = (ImageButton) dialog.findViewById(R.id.tel_btn_mobilecall);
        ImageButton tel_btn_mobilesms = (ImageButton) dialog.findViewById(R.id.tel_btn_mobilesms);
        ImageButton tel_btn_map=(ImageButton)dialog.findViewById(R.id.tel_btn_map);
        Telephones telephones=new Telephones(TelephoneActivity.this);
        telephones.open();
        Telephones temp=telephones.getTelephones(allhesab.get(Postion).getID());
        telephones.close();

        // If the record is missing, a toast is shown, but the dialog still opens with empty
        // fields.
        if(temp!=null){
            txt_CName.setText(temp.getCName());
            txt_Tel.setText(temp.getTel());
            txt_Mobile.setText(temp.getMobile());
            txt_address.setText(temp.getAddress());
            txt_Des.setText(temp.getOther());
        }else{
            MyToast.makeText(TelephoneActivity.this,getString(R.string.msg_notanytoshow),MyToast.LENGTH_SHORT);
        }
        // Coordinates of exactly 0 and 0 count as having no location, so the map button is hidden.
        if (allhesab.get(Postion).getGeoLat()==0&&allhesab.get(Postion).getGeoLang()==0){
            tel_btn_map.setVisibility(View.GONE);
        }else{
            tel_btn_map.setVisibility(View.VISIBLE);

        }
        tel_btn_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call. The number is read from the text view when the button is pressed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+txt_Tel.getText()));
                startActivity(callIntent);
            }
        });
        tel_btn_mobilecall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+txt_Mobile.getText()));
                startActivity(callIntent);
            }
        });
        tel_btn_mobilesms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // smsto: with an empty sms_body opens a messaging app addressed to the mobile
                // number, with no text.
                Uri uri = Uri.parse("smsto:"+txt_Mobile.getText());
                Intent i = new Intent(Intent.ACTION_SENDTO, uri);
                i.putExtra("sms_body", "");
                startActivity(i);
            }
        });
        tel_btn_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a level of at least 1 for check 109, then requests permission.
                // MapActivity opens only if the request is accepted, with TypeBoard 105 and the
                // same dash-joined HCode used on the result path.
                if (GlobalUtils.CheckLevel(109) >= 1) {
                    PermissionOperation.With(TelephoneActivity.this).RequestPermissions(false, false, false, true, ((requestCode, accept) -> {
                        if (accept) {
                            Intent intent = new Intent(TelephoneActivity.this, MapActivity.class);
                            intent.putExtra("TypeBoard", 105);
                            intent.putExtra("HCode", allhesab.get(Postion).getTafsiliCode() + "-" + allhesab.get(Postion).getMoeenCode() + "-" + allhesab.get(Postion).getKolCode());
                            startActivity(intent);
                        }
                    }));
                } else {
                    GlobalUtils.alert("شما مجاز به دسترسی به این قسمت نمی باشید", TelephoneActivity.this);
                }
            }
        });
        dialog.show();
    }
}
