/*
 * Lets the user pick one of four downloadable tools with radio buttons, preselected from the
 * DefaultSelect intent extra. The user can then fetch the tool from a direct server link or from
 * its store page, or open an online download page in WebViewActivity. The two fetch buttons share
 * the same four-way check of which radio is checked, and fall back to a prompt toast when none is.
 * For the app itself, the server button first queries the CheckVersion endpoint and opens a link
 * only when the response status is 0.
 */
package ir.lorvavio.parsian.view.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.hmodels.DownloadCenterView;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.setting.AppSetting;

import java.lang.reflect.Type;

public class DownloadCenterActivity extends AppCompatActivity {
    /**
     * Codes expected in the DefaultSelect extra; each selects the matching radio button in
     * onCreate.
     */
    public static final int Googleplay = 100;
    public static final int BarcodeReader = 101;
    public static final int Calculator = 102;
    public static final int LorvaVio = 103;

    int DefaultSelect = 0;

    RadioButton radio_googleplay;
    RadioButton radio_barcodereader;
    RadioButton radio_calculator;
    RadioButton radio_lorvavio;
    Button btn_fromserver;
    Button btn_frommarket;
    Button btn_onlinedownloadserver;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_download_center);

        // A value other than the four codes, or a missing key (getInt then returns 0), leaves
        // every radio unchecked.
        DefaultSelect = getIntent().getExtras().getInt("DefaultSelect");

        btn_fromserver = (Button) findViewById(R.id.btn_server);
        btn_frommarket = (Button) findViewById(R.id.btn_market);
        btn_onlinedownloadserver = (Button) findViewById(R.id.btn_onlinedownloadcenter);

        radio_googleplay = (RadioButton) findViewById(R.id.dc_radio_googleplay);
        radio_barcodereader = (RadioButton) findViewById(R.id.dc_radio_barcodereader);
        radio_calculator = (RadioButton) findViewById(R.id.dc_radio_calculator);
        radio_lorvavio = (RadioButton) findViewById(R.id.dc_radio_lorvavio);

        // Only one branch runs, so at most one radio is checked here; for example 101 checks the
        // barcode reader.
        if (DefaultSelect == Googleplay)
            radio_googleplay.setChecked(true);
        else if (DefaultSelect == BarcodeReader)
            radio_barcodereader.setChecked(true);
        else if (DefaultSelect == Calculator)
            radio_calculator.setChecked(true);
        else if (DefaultSelect == LorvaVio)
            radio_lorvavio.setChecked(true);

        btn_fromserver.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The first three tools map to fixed APK links opened through GlobalUtils.goToUrl,
                // while the app entry asks the server which link to open.
                if (radio_googleplay.isChecked())
                    GlobalUtils.goToUrl("http://downloads.example/Downloads/Android/GooglePlayServiceLorvaVio.apk",DownloadCenterActivity.this);
                else if (radio_barcodereader.isChecked())
                    GlobalUtils.goToUrl("http://downloads.example/Downloads/Android/GoogleBarcodeReader.apk",DownloadCenterActivity.this);
                else if (radio_calculator.isChecked())
                    GlobalUtils.goToUrl("http://downloads.example/Downloads/Android/ToolBox.apk",DownloadCenterActivity.this);
                else if (radio_lorvavio.isChecked())
                {
                    // The request URL is the stored BaseAddress with the CheckVersion path
                    // appended directly, so BaseAddress needs a trailing slash for the path to
                    // join correctly.
                    RequestOperatins.With(null,0, AppSetting.With(DownloadCenterActivity.this).BaseAddress+"api/Tools/CheckVersion",DownloadCenterActivity.this,0,null,true).SetonResultHttpListenner(
                            new RequestOperatins.ResultHttpRequest() {
                                @Override
                                public void onResultHttpRequest(Response result, int id, Object value) {
                                    // Status 0 is handled as an available update: Message is
                                    // parsed as a JSON DownloadCenterView and its Link1 is opened.
                                    // Any other status shows a toast saying the version is
                                    // current.
                                    if (result.Status==0) {
                                        Type listType = new TypeToken<DownloadCenterView>() {}.getType();
                                       DownloadCenterView deserializedData = new Gson().fromJson(result.Message, listType);
                                        // startActivity throws when no installed app can handle
                                        // the view intent, and the catch turns that into an alert
                                        // instead of a crash.
                                        try {
                                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deserializedData.Link1));
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            GlobalUtils.alert("نرم افزار مرور گر نصب نیست یا پیدا نشد", DownloadCenterActivity.this);
                                        }
                                    } else {
                                        MyToast.makeText(DownloadCenterActivity.this,"نسخه شما بروز است",0);
                                    }
                                }
                            }
                    );
                }
                else
                    MyToast.makeText(DownloadCenterActivity.this,"لطفا یکی از موارد را انتخاب کنید",MyToast.LENGTH_SHORT);
            }
        });

        btn_frommarket.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Uses the same selection order as the server button, but each tool opens its
                // store page through a market: URI.
                if (radio_googleplay.isChecked())
                    GlobalUtils.goToUrl("market://details?id=com.google.android.gms&hl=en",DownloadCenterActivity.this);
                else if (radio_barcodereader.isChecked())
                    GlobalUtils.goToUrl("market://details?id=com.google.zxing.client.android",DownloadCenterActivity.this);
                else if (radio_calculator.isChecked())
                    GlobalUtils.goToUrl("market://details?id=ir.shahbaz.SHZToolBox",DownloadCenterActivity.this);
                else if (radio_lorvavio.isChecked())
                    GlobalUtils.goToUrl("market://details?id=ir.lorvavio.parsian",DownloadCenterActivity.this);
                else
                    MyToast.makeText(DownloadCenterActivity.this,"لطفا یکی از موارد را انتخاب کنید",MyToast.LENGTH_SHORT);
            }
        });

        btn_onlinedownloadserver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the online page inside the app, passing the address and title as extras
                // under the keys Url and Title.
                Intent intent = new Intent(DownloadCenterActivity.this, WebViewActivity.class);
                intent.putExtra("Url","http://downloads.example/download");
                intent.putExtra("Title","آخرین تغییرات");
                startActivity(intent);
            }
        });
    }
}
