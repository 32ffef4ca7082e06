/*
 * Hosts a screen whose bottom navigation swaps one of four check fragments into a single
 * container, and shows the chart tab only when GlobalUtils.CheckLevel(181) is positive. On
 * creation it shows the first fragment and calls Check. Check posts a request and compares each
 * returned UpdateDateTime with the stored last check update; if any is newer, it asks the user
 * whether to fetch, and a yes answer calls GetData. GetData fetches check data and hands it to
 * Check.FillData when the returned CompanyID matches the stored admin id, then stores the new
 * update times. The InsertDataBaseFinishEvent callback redisplays the first fragment.
 */
package ir.lorvavio.parsian.view.parsian;

import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.lorvavio.parsian.Interfaces.DeletageInsertDataBaseFinish;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.fragments.checks.CheckArchiviesFragment;
import ir.lorvavio.parsian.fragments.checks.CheckChartFragment;
import ir.lorvavio.parsian.fragments.checks.CheckRassFragment;
import ir.lorvavio.parsian.fragments.checks.ChecksFragment;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.models.parsian.Check;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.setting.AppSetting;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckActivity extends AppCompatActivity implements DeletageInsertDataBaseFinish {
    /**
     * Set in onCreate and cleared in onDestroy; DisplayView uses it as the context for its
     * access-denied toast.
     */
    static public CheckActivity checkactivitiy;
    AppSetting appSetting;
    Toolbar toolbar;
    BottomNavigationView nav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call
        // must stay above it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        appSetting=new AppSetting(this);
        setContentView(R.layout.activity_check);

        checkactivitiy = this;
        toolbar = findViewById(R.id.check_toolbar);
        nav=findViewById(R.id.checks_navigation);

        setSupportActionBar(toolbar);
        nav.setSelectedItemId(R.id.home);
        nav.setOnNavigationItemSelectedListener(item -> {
            if (item.getItemId()==R.id.home){
                DisplayView(0,null);
            }else if (item.getItemId()==R.id.archive){
                DisplayView(1,null);
            }else if (item.getItemId()==R.id.rass){
                DisplayView(2,null);
            }else if (item.getItemId()==R.id.chart){
                DisplayView(3,null);
            }
            // For the chart item, returning false when CheckLevel(181) is zero or less leaves the
            // item unselected, while DisplayView(3) has already shown a toast instead.
            return item.getItemId()!=R.id.chart || GlobalUtils.CheckLevel(181)>0;
        });
        DisplayView(0,null);

        Check();
    }

    /**
     * Positions 0 to 3 map to the list, archive, rass and chart fragments, and only position 2
     * uses the list. For any other position, or for 3 without access, no fragment is chosen and
     * the current one stays; for example, DisplayView(3,null) at level 0 only shows a toast.
     */
    public void DisplayView(int positon,List<Check>al) {
        Fragment[] fragment=new Fragment[1];
        switch (positon) {
            case 0:
                fragment[0]=new ChecksFragment();
                break;
            case 1:
                fragment[0]=new CheckArchiviesFragment();
                break;
            case 2:
                nav.setVerticalScrollbarPosition(2);
                fragment[0]=new CheckRassFragment(al);
                break;
            case 3:
                if (GlobalUtils.CheckLevel(181)>0) fragment[0]=new CheckChartFragment();
                else {
                    MyToast.makeText(checkactivitiy, "این گزارش برای این دسترسی در اختیار نمی باشد", 0);
                }
                break;
            default:
                break;
        }
        // The transaction runs only when a fragment was chosen, so a denied or unknown position
        // never empties the container.
        if (fragment[0]!=null){
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            trans.setCustomAnimations ( R.anim.in_from_right, R.anim.in_from_left);
            trans.replace(R.id.fragment_frag, fragment[0]);
            trans.commit();
        }
    }

    /**
     * Sends CID, UID and code 258 under request code 1210. Status 0 leads to the update
     * comparison, status 2 shows the server message, and other statuses are ignored.
     */
    public void Check(){
        try {
            JSONObject json=new JSONObject();
            json.put("CID",appSetting.GetAdminID());
            json.put("UID",appSetting.GetID());
            json.put("Code", 258);
            RequestOperatins nt = new RequestOperatins(null,json.toString(), 0,appSetting.GetUpdatesDateTime_URL(),this,1210,"",false);
            nt.SetonResultHttpListenner(new RequestOperatins.ResultHttpRequest() {
                @Override
                public void onResultHttpRequest(Response Res, int Request_Code, Object Tag) {
                    if (Res.Status == 0) {
                        try {
                            // The message arrives compressed, and after decompression it must be a
                            // JSON array of objects that each carry UpdateDateTime.
                            String s= Compressing.decompress(Res.Message);
                            // "N" is a sentinel. Any newer entry overwrites it with the same
                            // notice, so several newer entries still produce a single line.
                            String[] stxt={"N"};

                            JSONArray jsonArray=new JSONArray(s);
                            SimpleDateFormat sft1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                            StringBuilder txtupdate= new StringBuilder();

                            for (int i=0;i<jsonArray.length();i++){
                                JSONObject js=jsonArray.getJSONObject(i);
                                Date dRes= sft1.parse(js.getString("UpdateDateTime"));
                                js.getInt("Code");

                                // The stored time is reparsed for every entry. If it does not
                                // match the pattern, the parse throws and the catch below ends the
                                // check without a prompt.
                                Date D= sft1.parse(appSetting.GetLastCheckUpdate());
                                if (dRes.compareTo(D)>0) stxt[0]="بروزرسانی چکها موجود است";

                            }
                            // Only values that are not the sentinel are appended, so the builder
                            // stays empty when nothing is newer.
                            for (int i=0;i<stxt.length;i++) if (!stxt[i].equals("N")) txtupdate.append(stxt[i]).append("\n");

                            // The prompt appears only when a notice was built; only the yes answer
                            // acts, by calling GetData.
                            if (txtupdate.length()>0)
                                PromptDialog.With(CheckActivity.this)
                                        .promptAlertDialog(getString(R.string.txt_warning),(txtupdate.append("اطلاعات جدید را دریافت می کنید؟")).toString(), 2,1,new PromptDialog.setOnDialogAlertResult() {
                                            @Override
                                            public void onResultYES() {
                                                GetData();
                                            }

                                            @Override
                                            public void onResultNO() {

                                            }

                                            @Override
                                            public void onResultOK() {

                                            }
                                        });

                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }else if (Res.Status==2){
                        MyToast.makeText(CheckActivity.this, Res.Message, 0);
                    }

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Requests checks for the stored admin id under request code 1202, with fixed SDate and EDate
     * values. The response must be a JSON object with Code, CompanyID, the two update times and
     * Data; a non-zero status shows its message as a short toast.
     */
    public void GetData(){
        try {
            JSONObject js=new JSONObject();
            js.put("CID",appSetting.GetAdminID());
            js.put("SDate","K");
            js.put("EDate","N");

            RequestOperatins nt = new RequestOperatins(null,js.toString(), 1,appSetting.getGetChecks_URL(),this,1202,"");
            nt.SetonResultHttpListenner(new RequestOperatins.ResultHttpRequest() {
                @Override
                public void onResultHttpRequest(Response Res, int Request_Code, Object Tag) {
                    if (Res.Status == 0) {
                        try {
                            JSONObject jsonObject=new JSONObject(Res.Message);
                            jsonObject.getInt("Code");
                            int CompanyID=jsonObject.getInt("CompanyID");
                            String UpdateDateTime=jsonObject.getString("UpdateDateTime");
                            String UpdateDateTimeFa=jsonObject.getString("UpdateDateTimeFa");

                            // A response for another company is dropped and the stored times stay
                            // unchanged, so the next Check will prompt again.
                            if (CompanyID==appSetting.GetAdminID()){
                                Check c=new Check(CheckActivity.this);
                                String Ms=jsonObject.getString("Data");
                                c.FillData(CheckActivity.this,Ms,"[]");

                                // The times are saved only after FillData returns without
                                // throwing, so later Check calls compare against the data actually
                                // loaded.
                                appSetting.SetLastCheckUpdate(UpdateDateTime);
                                appSetting.SetLastCheckUpdateFa(UpdateDateTimeFa);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        MyToast.makeText(CheckActivity.this, Res.Message, MyToast.LENGTH_SHORT);
                    }
                }
            });
        }catch (Exception e){

        }
    }

    @Override
    protected void onDestroy() {
        // The identity test keeps an older instance that is destroyed late from clearing the
        // reference held by a newer one.
        if (checkactivitiy == this) checkactivitiy = null;
        super.onDestroy();
    }

    @Override
    public void InsertDataBaseFinishEvent(int Typ) {
        // Typ is ignored, and the first fragment is always shown again.
        DisplayView(0,null);
    }
}
