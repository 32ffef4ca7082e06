/*
 * Shows the movement card of one good for one account: its rows, the input and output quantity
 * sums, and, on tap, a summary of the row's factor. onCreate reads the "GoodCode" and "HCode"
 * extras, shows the good's name from Goods and calls ShowCardGood. ShowCardGood posts the query
 * and, on success, hands the decompressed list to ShowGoodCard. list_ef starts empty, is replaced
 * by each result, and the click listener indexes into it.
 */
package ir.lorvavio.parsian.view.parsian;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.GoodCardexRecyBinder;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.models.parsian.EntityGoodCard;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.ItemClickSupport;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.setting.AppSetting;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GoodCardexActivity extends AppCompatActivity {

    /**
     * Rows behind the RecyclerView; clicked positions index this list directly.
     */
    List<EntityGoodCard> list_ef;
    TextView lbl_goodname , lbl_output , lbl_input; RecyclerView list_recy;
    GoodCardexRecyBinder adapter;
    private String HCode ;
    private long GoodCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_cardex);
        list_recy = (RecyclerView) findViewById(R.id.dialog_list_goodcard);
        lbl_goodname = (TextView) findViewById(R.id.txt_goodname);
        lbl_output = (TextView) findViewById(R.id.lbl_output);
        lbl_input = (TextView) findViewById(R.id.lbl_input);
        GlobalUtils.setupLinerRecycler(list_recy ,this);
        // Both extras are required. If the intent carries no extras, getExtras() returns null and
        // this line throws, and a missing "GoodCode" reads as 0.
        HCode = getIntent().getExtras().getString("HCode");
        GoodCode = getIntent().getExtras().getLong("GoodCode");
        list_ef = new ArrayList<>();
        Goods _g = Goods.with(GoodCardexActivity.this).getGoodsByCode(GoodCode);
        lbl_goodname.setText("" + _g.getCName());
        ShowCardGood(GoodCode ,HCode);

        // OnClick Listener
        ItemClickSupport.addTo(list_recy).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                // The alert has three lines: the factor kind title, the factor number, and the
                // name of the row's account, looked up by its Acc code.
                String factorKind = "فاکتور " + GlobalUtils.GetFactorKindTitle(GoodCardexActivity.this,list_ef.get(position).getFactorKind()) + "\n";
                factorKind +=  "شماره فاکتور " + list_ef.get(position).getFactor_num() +  "\n";
                Hesab hesab = Hesab.with(GoodCardexActivity.this).GetHesabByHCode(list_ef.get(position).getAcc());
                factorKind += "حساب " + hesab.getHesabName() ;
                GlobalUtils.alert(factorKind, GoodCardexActivity.this);


            }
        });

    }

    /**
     * Posts CID, GoodCode and HCode as JSON. When Status is 0 the listener expects a compressed
     * JSON array of EntityGoodCard in the message; otherwise it shows the message. Decompression
     * or parse errors are only printed and leave the previous list on screen.
     */
    public void ShowCardGood(long GoodCode ,String HCode )
    {
        try
        {
            AppSetting appSetting = new AppSetting(GoodCardexActivity.this);
            JSONObject postdata = new JSONObject();
            postdata.put("CID",appSetting.GetAdminID());
            postdata.put("GoodCode",GoodCode);
            postdata.put("HCode",HCode);
            new RequestOperatins(null,postdata.toString(),1
                    ,appSetting.GetLastPriceGoodInFactor_URL(),
                    GoodCardexActivity.this,1209,"").SetonResultHttpListenner((_res, r, _obj) -> {
                        if(_res.Status == 0)
                        {
                            try
                            {
                                Type typeList = new TypeToken<List<EntityGoodCard>>() {}.getType();
                                String dataunzip = Compressing.decompress(_res.Message);
                                List<EntityGoodCard> sublist =new Gson().fromJson(dataunzip, typeList);
                                ShowGoodCard(sublist);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        else
                        {
                            MyToast.makeText(GoodCardexActivity.this,_res.Message,0);
                        }
                    });

        }
        catch (Exception e)
        {
            // Failures while building the JSON or starting the request show a processing error
            // toast.
            MyToast.makeText(GoodCardexActivity.this,"خطایی در حین پردازش اطلاعات رخ داده است",0);
            e.printStackTrace();
        }

    }

    /**
     * Replaces the list and adapter, then sums Tedad by factor kind: kind 1 counts as output,
     * kinds 2 and 4 as input, and other kinds are ignored. Example: kind 1 with 5, kind 2 with 3,
     * kind 4 with 2 and kind 3 with 7 give output 5 and input 5.
     */
    public void ShowGoodCard(List<EntityGoodCard> list)
    {
        list_ef = list;
        adapter = new GoodCardexRecyBinder(this, list_ef);
        list_recy.setAdapter(adapter);
        double input = 0 , output = 0;
        for(int i=0;i<list_ef.size(); i++)
        {
            if(list_ef.get(i).getFactorKind() == 1)
            {
                output += list_ef.get(i).getTedad();
            }
            else if(list_ef.get(i).getFactorKind() == 2 || list_ef.get(i).getFactorKind() == 4)
            {
                input += list_ef.get(i).getTedad();
            }
        }
        // Both sums are formatted by GlobalUtils.RoundString after fixed labels.
        lbl_input.setText("جمع ورودی:" +GlobalUtils.RoundString(input));
        lbl_output.setText("جمع خروجی:" + GlobalUtils.RoundString(output));
    }

}
