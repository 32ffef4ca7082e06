/*
 * Lets the user pick a date range, then fetches, checks and lists kardex rows for that range.
 * onCreate wires the filter button and opens the range prompt at once. Each confirmed range sets
 * the title and starts a GetDealerFactors task with the admin ID, both dates and the HCode from
 * AppSetting. On success the task replaces alldfactors with the parsed rows and calls FillData to
 * rebind the list. Cancelling the prompt leaves the current list and title as they are.
 */
package ir.lorvavio.parsian.view.parsian;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.GoodDealerKardexBinder;
import ir.lorvavio.parsian.customview.MyDialog;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.models.parsian.GoodKardex;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.HttpRequest;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GoodKardexActivity extends AppCompatActivity {

    ImageButton btn_filter;
    ListView lv_gkardex;
    GoodDealerKardexBinder adapter;
    TextView txt_lastupdate, txt_title;
    /**
     * Starts empty in onCreate and is replaced, not appended to, by each response that passes the
     * checks. It keeps its value when the request, the status check or the company check fails.
     */
    List<GoodKardex> alldfactors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_kardex);

        txt_lastupdate = findViewById(R.id.gk_txt_lastdate);
        txt_title = findViewById(R.id.gk_txt_titels);
        btn_filter = findViewById(R.id.gk_btn_filter);
        lv_gkardex = findViewById(R.id.goodkardex_listview);

        alldfactors = new ArrayList<>();


        btn_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialog();
            }
        });

        // Opens the range prompt as soon as the screen is created, so the list stays empty until a
        // range is confirmed.
        ShowDialog();

    }


    public void ShowDialog() {
        PromptDialog promptDialog = new PromptDialog();
        promptDialog.promptRangeDateForResult(getString(R.string.msg_selectdate), getString(R.string.txt_selectdatefromstarttmonth), new PromptDialog.DialogInputDateInterface() {
            @Override
            public void onResult(SelDate SDate) {
                String Title = "از " + SDate.getSDate() + " تا " + SDate.getEDate();
                txt_title.setText(Title);
                AppSetting appSetting = new AppSetting(GoodKardexActivity.this);
                GetDealerFactors trf = new GetDealerFactors(GoodKardexActivity.this);
                // The argument order is fixed: doInBackground reads index 0 as the company ID, 1
                // and 2 as the slash-corrected start and end dates, and 3 as the dealer code. A
                // new task is built for each range because an AsyncTask instance can run only
                // once.
                trf.execute(String.valueOf(appSetting.GetAdminID()),
                        SelDate.CorrectDateSlashes(SDate.getSDate()),
                        SelDate.CorrectDateSlashes(SDate.getEDate()),
                        appSetting.GetHCode());

            }

            @Override
            public void onCancel() {

            }
        }, this);
    }

    public void FillData() {
        // A new adapter is built on each call because onPostExecute assigns a fresh list to
        // alldfactors. The adapter is handed whichever list the field holds at this call.
        adapter = new GoodDealerKardexBinder(this, alldfactors);
        lv_gkardex.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_good_kardex, menu);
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


    /**
     * Runs the kardex request off the UI thread. onPreExecute and onPostExecute run on the UI
     * thread, so the wait dialog and the list updates happen there.
     */
    class GetDealerFactors extends AsyncTask<String, Void, JSONObject> {

        private MyDialog pDialog;
        Context Caller;
        AppSetting appSetting;

        public GetDealerFactors(Context caller) {
            super();
            this.Caller = caller;
            appSetting = new AppSetting(Caller);
        }

        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new MyDialog(Caller, R.style.CustomDialogTheme2);
            pDialog.setMessage("لطفا کمی صبر کنید");
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            // Cancelable is true, so the back key can close the wait dialog. onPostExecute still
            // calls dismiss.
            pDialog.setCancelable(true);
            pDialog.show();

        }

        @Override
        protected JSONObject doInBackground(String... args) {
            try {
                JSONObject postdata = new JSONObject();
                postdata.put("CID", args[0]);
                postdata.put("SDate", args[1]);
                postdata.put("EDate", args[2]);
                postdata.put("DealerCode", args[3]);
                // Type is always sent as 1 from this screen.
                postdata.put("Type", 1);
                JSONObject respons = new HttpRequest(Caller).makeHttpPostRequest(appSetting.getGetDealerGoodKardex_URL(), postdata.toString());
                return respons;

            } catch (Exception e) {
                // Any failure while building the body or sending the request becomes null.
                // onPostExecute reports null with the generic error toast.
                return null;

            }

        }



        protected void onPostExecute(JSONObject response) {
            // Dismisses first, so the dialog closes on every outcome below.
            pDialog.dismiss();
            if (response != null) {

                try {
                    int Status = response.getInt("status");
                    if (Status == 0) {
                        // On status 0 the message field is itself a JSON string and is parsed a
                        // second time. On any other status, message is shown as plain text by the
                        // toast in the else branch.
                        JSONObject obj = new JSONObject(response.optString("message"));
                        // Required fields; a missing one is reported as an error
                        obj.getInt("Code");
                        int CompanyID = obj.getInt("CompanyID");
                        obj.getString("UpdateDateTime");
                        String LastUpdateDate = obj.getString("UpdateDateTimeFa");

                        // Rows are shown only when the reply's CompanyID equals the stored admin
                        // ID. A mismatch shows the support toast and leaves the list as it was.
                        if (CompanyID == appSetting.GetAdminID()) {
                            String updata = obj.getString("Data");
                            // Data arrives compressed and is decompressed before JSON2GoodKardex
                            // parses it. If the parser returns null, no new adapter is built and
                            // the read-error toast is shown.
                            String data = Compressing.decompress(updata);
                            GoodKardex goodKardex = new GoodKardex();
                            alldfactors = goodKardex.JSON2GoodKardex(data);
                            if (alldfactors != null) {
                                FillData();
                                String LastUpdate = "آخرین بروز رسانی  " + LastUpdateDate;
                                txt_lastupdate.setText(LastUpdate);
                            } else {
                                MyToast.makeText(Caller, "در خواندن اطلاعات خطایی رخ داده است", MyToast.LENGTH_SHORT);
                            }
                        } else {
                            MyToast.makeText(Caller, "با بخش پشتیبانی تماس بگیرید", MyToast.LENGTH_SHORT);
                        }


                    } else {
                        MyToast.makeText(Caller, response.getString("message"), MyToast.LENGTH_SHORT);

                    }
                } catch (Exception ex) {
                    // Catches a missing status or required field, a bad nested JSON string, and
                    // decompression or parsing errors thrown above.
                    MyToast.makeText(Caller, Caller.getString(R.string.msg_error), MyToast.LENGTH_SHORT);
                    ex.printStackTrace();
                }
            } else {
                MyToast.makeText(Caller, Caller.getString(R.string.msg_error), MyToast.LENGTH_SHORT);
            }
        }
    }

}
