/*
 * Shows a list of EntityAccGoodsCard rows fetched from a server, with totals of their enter, outed
 * and SumKol values. onCreate reads HCode from the launching intent and calls ShowCardGood.
 * ShowCardGood builds a JSON request from the admin ID, GoodCode, HCode and a date range, and
 * handles the reply in a RequestOperatins callback. A successful reply is decompressed, parsed by
 * Gson into the list field and passed to ShowGoodCard, which builds a fresh adapter and recomputes
 * the three sums. The options menu either repeats the request with the stored range or asks for a
 * new range and requests with that.
 */
package ir.lorvavio.parsian.view.parsian;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.binders.AccGoodsCardexRecyBinder;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.models.parsian.EntityAccGoodsCard;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.ItemClickSupport;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.setting.AppSetting;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AccGoodsCardexActivity extends AppCompatActivity {
    RecyclerView list_recy;
    List<EntityAccGoodsCard> list;
    SelDate seldate;
    AccGoodsCardexRecyBinder adapter;
    private TextView lbl_sumsumkol;
    TextView lbl_input,lbl_output;
    /**
     * Never reassigned in this class, so every request sends GoodCode -1.
     */
    private long GoodCode=-1;
    private String HCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accgoods_cardex);
        // Both bounds start as "N". This SelDate is the one the refresh menu item reuses, because
        // a range picked from the calendar goes straight to ShowCardGood and is never stored here.
        seldate=new SelDate();
        seldate.setSDate("N");
        seldate.setEDate("N");
        list_recy = (RecyclerView) findViewById(R.id.dialog_list_goodcard);
        lbl_output=(TextView)findViewById(R.id.lbl_output);
        lbl_input=(TextView)findViewById(R.id.lbl_input);
        lbl_sumsumkol=(TextView)findViewById(R.id.lbl_sumkol);

        GlobalUtils.setupLinerRecycler(list_recy, this);

        // getExtras() must be non-null, so the activity has to be started with an intent that
        // carries extras.
        HCode=getIntent().getExtras().getString("HCode");
        ShowCardGood(this,GoodCode,HCode,seldate);

        // Taps on a row are registered but do nothing.
        ItemClickSupport.addTo(list_recy)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {

                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                    }
                });
    }

    /**
     * The request JSON carries the keys CID, GoodCode, HCode, SDate and EDate, and the URL comes
     * from GetLastPriceGoodInFactor_URL. The result listener is attached after the
     * RequestOperatins object is built.
     */
    public void ShowCardGood(Context context, long goodcode, String hcode, SelDate seldate) {
        try {
            // The old list is emptied before the request goes out. If the reply fails, the list
            // stays empty but the sum labels keep their previous totals.
            if (list != null) list.clear();
            AppSetting appSetting = new AppSetting(context);
            JSONObject Data = new JSONObject();
            Data.put("CID", appSetting.GetAdminID());
            Data.put("GoodCode", goodcode);
            Data.put("HCode", hcode);
            Data.put("SDate", seldate.getSDate());
            Data.put("EDate", seldate.getEDate());
            RequestOperatins requestOperatins = new RequestOperatins(null, Data.toString(), 1, appSetting.GetLastPriceGoodInFactor_URL(), context, 1209, "");
            RequestOperatins.ResultHttpRequest resultHttpRequest = new RequestOperatins.ResultHttpRequest() {
                @Override
                public void onResultHttpRequest(Response response, int RequestCode, Object listItem) {
                    // Only status 0 is treated as success. Any other status shows response.Message
                    // itself as the toast text and leaves the list cleared.
                    if (response.Status == 0) {
                        try {
                            Type type = new TypeToken<List<EntityAccGoodsCard>>() {
                            }.getType();
                            // If decompression or parsing fails, the user is told and an empty
                            // list with zero totals is shown.
                            list = new Gson().fromJson(Compressing.decompress(response.Message), type);
                            ShowGoodCard(list, context);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            MyToast.makeText(context,"خطایی در حین پردازش اطلاعات رخ داده است",0);
                            list = new ArrayList<>();
                            ShowGoodCard(list, context);
                        }
                    } else {
                        // The server's message is shown as is and ShowGoodCard is not called, so
                        // the old adapter and labels stay on screen.
                        MyToast.makeText(context, response.Message, 0);
                    }
                }
            };
            requestOperatins.SetonResultHttpListenner(resultHttpRequest);
        } catch (Exception ex) {
            MyToast.makeText(context,"خطایی در حین پردازش اطلاعات رخ داده است",0);
            ex.printStackTrace();
        }
    }

    /**
     * Replaces the adapter on every call instead of updating the old one, then totals three
     * columns in one pass. For example, rows with enter 10 and 4 and outed 3 and 0 give an input
     * of 14 and an output of 3. An empty list gives three zeros, and a null list throws here.
     */
    public  void ShowGoodCard(List<EntityAccGoodsCard> list,Context context)
    {
        adapter = new AccGoodsCardexRecyBinder(context, list);
        list_recy.setAdapter(adapter);
        double enter=0,outed=0,sumkol=0;
        for(int i=0;i<list.size();i++)
        {
            outed=outed+list.get(i).getOuted();
            enter=enter+list.get(i).getEnter();
            sumkol=sumkol+list.get(i).getSumKol();
        }
        // Each total is formatted by GlobalUtils.RoundString and put after a fixed label.
        lbl_input.setText("جمع ورودی:"+GlobalUtils.RoundString(enter));
        lbl_output.setText("جمع خروجی:"+GlobalUtils.RoundString(outed));
        lbl_sumsumkol.setText("جمع مانده:"+GlobalUtils.RoundString(sumkol));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.acgoodkardex, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.ac_menu_getonline) {
         // Refresh reuses the stored seldate, not any range chosen earlier from the calendar.
         ShowCardGood(this,GoodCode,HCode,seldate);
        }
        if (id == R.id.ac_menu_setcalender) {
           PromptDialog promptDialog=new PromptDialog();
           // The chosen range is used for this one request only, and cancelling the dialog does
           // nothing.
           promptDialog.promptRangeDateForResult("انتخاب تاریخ", "لطفا یک بازه تاریخی انتخاب کنید؟", new PromptDialog.DialogInputDateInterface() {
                @Override
                public void onResult(SelDate sd) {
                    ShowCardGood(AccGoodsCardexActivity.this,GoodCode,HCode,sd);
                }

                @Override
                public void onCancel() {

                }
            },this);
        }
        // Every item, known or not, is reported as handled.
        return true;
    }
}
