/*
 * Shows one account's details, looked up by the HCode passed in the launching intent, and offers
 * dialing, map and route actions for it. onCreate binds the views and loads the Hesab, BadHesab
 * and Telephones records for that code. It then fills the labels and hides the rows whose data is
 * absent. The tel field is set once here and read later by the click listeners, each of which
 * checks it for null first. The map action needs a permission level and a granted permission
 * request. The route action waits for a location result before opening an external map.
 */
package ir.lorvavio.parsian.view.parsian;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.models.parsian.BadHesab;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.Telephones;
import ir.lorvavio.parsian.operation.PermissionOperation;
import ir.lorvavio.parsian.service.GetLastLocation;
import ir.lorvavio.parsian.view.main.MapActivity;

public class HesabActivity extends AppCompatActivity {
    TextView txt_hname,txt_hcode,txt_remain,txt_creadit,txt_lastbed,txt_address,txt_tel,txt_geo,
            txt_mobile,txt_other,txt_codepost,txt_codenat,txt_codeeco,lblDiscount;
    /**
     * Account code from the intent extras. It is used for all three lookups and is passed on to
     * MapActivity.
     */
    String HCode;
    TextView txt_maxcheck,txt_warning,txt_activecheck,txt_checkbacknumber,txt_checkbackmoney,lbl_titletel;
    TableRow rowbadhesab;
    Button btn_route;
    Telephones tel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hesabop);
        txt_hname = (TextView) findViewById(R.id.lbl_hesabname);
        txt_hcode = (TextView) findViewById(R.id.lbl_hcode);
        txt_remain = (TextView) findViewById(R.id.lbl_remain);
        lblDiscount = (TextView) findViewById(R.id.lblDiscount);
        txt_creadit = (TextView) findViewById(R.id.lbl_credit);
        txt_lastbed = (TextView) findViewById(R.id.lbl_lastbed);
        txt_address = (TextView) findViewById(R.id.lbl_address);
        txt_mobile = (TextView) findViewById(R.id.lbl_mobile);
        txt_tel = (TextView) findViewById(R.id.lbl_tel);
        txt_other = (TextView) findViewById(R.id.lbl_other);
        txt_geo = (TextView) findViewById(R.id.lbl_geo);

        rowbadhesab = (TableRow) findViewById((R.id.rowbadhesab));
        txt_maxcheck = (TextView)findViewById(R.id.lbl_maxcheck);
        txt_activecheck=(TextView)findViewById(R.id.lbl_activecheck);
        txt_checkbacknumber =(TextView)findViewById(R.id.lbl_backchecknumber);
        txt_checkbackmoney=(TextView)findViewById(R.id.lbl_backcheckmoney);
        txt_warning = (TextView)findViewById(R.id.lbl_warning);
        btn_route = findViewById(R.id.btn_routemap);
        txt_codeeco = findViewById(R.id.lbl_codeeco);
        txt_codenat = findViewById(R.id.lbl_codenat);
        txt_codepost = findViewById(R.id.lbl_codepostal);
        lbl_titletel=findViewById(R.id.lbl_titletel);


        Bundle bundle = getIntent().getExtras();
        // Read with no default, so the lookups below receive null when the extra is absent.
        HCode = bundle.getString("HCode");

        Hesab hesab = Hesab.with(this).GetHesabByHCode(HCode);

        txt_hname.setText(hesab.getHesabName());
        // The remaining balance is formatted by GetRemain with 2 and this context. The other money
        // values go through GetCurrecncyMoney.
        txt_remain.setText("مانده:"+ GlobalUtils.GetRemain(hesab.getRemain(),2,this));
        txt_hcode.setText("کد حساب:"+HCode);
        txt_creadit.setText("اعتبار:"+ GlobalUtils.GetCurrecncyMoney(hesab.getMaxCredit()));
        // The last debt date is passed through CorrectDateSlashes with "-" before it is shown.
        txt_lastbed.setText("آخرین بدهی:"+SelDate.CorrectDateSlashes(hesab.getLastBedDate(),"-"));
        txt_maxcheck.setText("اعتبار چک:"+GlobalUtils.GetCurrecncyMoney(hesab.getMaxCheck()));
        txt_activecheck.setText(" چک فعال:"+hesab.getActiveCheck());
        // The text set here never stays, because both branches of the BadHesab check below
        // overwrite txt_warning.
        txt_warning.setText(" چک فعال:"+hesab.getActiveCheck());
        lblDiscount.setText(" تخفیف ثابت:"+GlobalUtils.GetCurrecncyMoney(hesab.getDiscount())+"%");

        BadHesab badHesab = BadHesab.with(this).getBadHesab(HCode);
        // A KolCode of -1 takes the else branch, which hides the returned-check row and clears the
        // warning. Any other value fills in the returned-check count and total and shows the
        // bad-account label.
        if(badHesab.getKolCode()!=-1){
            txt_checkbacknumber.setText("تعداد چک برگشتی:"+badHesab.getBakChkNumber());
            txt_checkbackmoney.setText("جمع برگشتی:"+GlobalUtils.GetCurrecncyMoney(badHesab.getBakChkMoney()));
            txt_warning.setText("مشتری بد حساب");

        }else {
            rowbadhesab.setVisibility(View.GONE);
            txt_warning.setText("");
        }

        tel = Telephones.with(this).getTelephones(HCode);
        // A null result skips this whole block, so every contact label keeps its layout text. An
        // ID of 0 only replaces the section title and also leaves the other labels untouched.
        if(tel!=null){
            if(tel.getID()!=0){
                Log.d("Hesab",tel.toString());
                // Each contact field follows the same rule: a non-empty value is shown with its
                // prefix, and an empty one hides its label with GONE so it takes no space. Because
                // isEmpty is called, these getters must not return null.
                if(!tel.getAddress().isEmpty()){
                    txt_address.setText("آدرس:"+tel.getAddress());
                }else {
                    txt_address.setVisibility(View.GONE);
                }
                if(!tel.getMobile().isEmpty()){
                    txt_mobile.setText(" موبایل:"+tel.getMobile());
                }else {
                    txt_mobile.setVisibility(View.GONE);
                }
                if(!tel.getTel().isEmpty()){
                    txt_tel.setText(" تلفن:"+tel.getTel());
                }else {
                    txt_tel.setVisibility(View.GONE);
                }
                if(!tel.getOther().isEmpty()){
                    txt_other.setText("سایر:"+tel.getOther());
                }else {
                    txt_other.setVisibility(View.GONE);
                }
                // Either coordinate above zero counts as having a location, and the map and route
                // clicks use the same test. With GeoLat -5 and GeoLang -3, both fail, so the
                // no-location text is shown, a map tap does nothing and the route button shows its
                // toast.
                if(tel.getGeoLang()>0 || tel.getGeoLat()>0){
                    txt_geo.setText("داری موقعیت جغرافیایی");
                }else {
                    txt_geo.setText("بدون موقعیت جغرافیایی");
                }
                if(!tel.getCodeEco().isEmpty()){
                    txt_codeeco.setText(" کداقتصادی:"+tel.getCodeEco());
                }else {
                    txt_codeeco.setVisibility(View.GONE);
                }
                if(!tel.getCodeNat().isEmpty()){
                    txt_codenat.setText(" کدملی: "+tel.getCodeNat());
                }else {
                    txt_codenat.setVisibility(View.GONE);
                }
                if(!tel.getCodePost().isEmpty()){
                    txt_codepost.setText(" کد پستی:"+tel.getCodePost());
                }else {
                    txt_codepost.setVisibility(View.GONE);
                }
            }else {
               lbl_titletel.setText("اطلاعات تماس موجود نیست");
            }
        }
        txt_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tel == null) return;
                // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
                // call permission is needed. The listener returns early when no Telephones record
                // was loaded.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+tel.getTel()));
                startActivity(callIntent);
            }
        });
        txt_mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tel == null) return;
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+tel.getMobile()));
                startActivity(callIntent);
            }
        });
        txt_geo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Access needs a level of at least 1 from CheckLevel(109). Below that, an alert is
                // shown whatever the coordinates are.
                if(GlobalUtils.CheckLevel(109) >= 1) {
                    if (tel != null && (tel.getGeoLang() > 0 || tel.getGeoLat() > 0)) {
                        // Only the fourth permission flag is set. MapActivity opens, with
                        // TypeBoard 105 and this HCode, only when the callback reports access; a
                        // denial does nothing further.
                        PermissionOperation.With(HesabActivity.this).RequestPermissions(false, false,
                                false, true, (requestCode, access) -> {
                                    if (access) {
                                        Intent intent = new Intent(HesabActivity.this, MapActivity.class);
                                        intent.putExtra("TypeBoard", 105);
                                        intent.putExtra("HCode", HCode);
                                        startActivity(intent);
                                    }
                                });
                    }
                }else {
                    GlobalUtils.alert("شما مجاز به دسترسی به این قسمت نمی باشد",HesabActivity.this);
                }
            }
        });
        btn_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tel != null && (tel.getGeoLang() > 0 || tel.getGeoLat() > 0)){
                    // The location lookup is started with true as its second argument. The
                    // external map opens only when the listener reports a validation of 0; any
                    // other value ends silently.
                    GetLastLocation getLastLocation = new GetLastLocation(HesabActivity.this,true);
                    getLastLocation.SetonResultLisener((validation, location) -> {
                        if (validation == 0) {
                            // The geo:0,0?q=lat,lng form asks a map app to place a marker at the
                            // query coordinates, here GeoLat then GeoLang, rather than centring on
                            // 0,0.
                            Uri gmmIntentUri = Uri.parse("geo:0,0?q="+tel.getGeoLat()+","+tel.getGeoLang());
                            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                            startActivity(mapIntent);

                        }
                    });


                }else {
                    // Shown when no Telephones record was loaded or when neither coordinate is
                    // above zero.
                    MyToast.makeText(HesabActivity.this,"این حساب داری موقعیت جغرافیای ثبت شده نمی باشد به بخش ارسال درخواست ها مراجعه نمایید",0);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.hesab, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here and takes no action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
