/*
 * Lists a company's dealer factors for a chosen date range, downloaded from the server, and shows
 * the pure and dealer-percent totals under the list. onCreate reads the user type from AppSetting:
 * types "G" and "V" go straight to the date dialog, while "M" and "S" first load a client list
 * into the visitor spinner. The date dialog only stores selDate; the fetch button then runs
 * FetchData, which starts the GetDealerFactors task. Its result, like the request kind 1211
 * handled by OperationResult, replaces alldfactors and goes through FillData and sumfactors.
 * alldfactors, selDate and visitorsList are shared by the listeners, the task and the callbacks.
 */
package ir.lorvavio.parsian.view.parsian;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import ir.lorvavio.parsian.Interfaces.ResultOperationDeletage;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.DealerFactorsBinder;
import ir.lorvavio.parsian.customview.MyDialog;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.hmodels.ClientListView;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.hmodels.VisitorsBinder;
import ir.lorvavio.parsian.models.parsian.DFactors;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.HttpRequest;
import ir.lorvavio.parsian.servicemodels.ClientUserService;
import ir.lorvavio.parsian.setting.AppSetting;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DealerFactorActivity extends AppCompatActivity implements ResultOperationDeletage {

    DealerFactorsBinder adapter;
    ListView lv_dfactors;

    TextView txtDateSelected, txt_lastupdate , txt_sumfactors , txt_sumpercent;
    ImageButton btn_filterdate , btnFetchData;
    Spinner spn_visitors;
    SelDate selDate;
    /**
     * Rows shown by the list; each successful download replaces the list rather than adding to it,
     * and clicked positions index into it directly.
     */
    List<DFactors> alldfactors;
       /**
        * Spinner entries for "M" and "S" users: the fetched client list with the current user's
        * own entry added last. It stays empty for other types and is also passed to the factor
        * binder.
        */
       List<ClientListView> visitorsList;

    AppSetting appSetting;
    /**
     * Totals rebuilt from zero by sumfactors on every FillData.
     */
    double sumfactors = 0 , sumpercent = 0;

    /**
     * Kinds passed to DealerFactorsBinder by FillData: TOTAL for the list from OperationResult,
     * ONE for the list from GetDealerFactors, which also sends ONE as the request "Type".
     */
    public static final byte TOTAL=0;
    public static final byte ONE=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_factor);
        visitorsList = new ArrayList<>();
        appSetting = new AppSetting(this);
        lv_dfactors = (ListView)findViewById(R.id.dfactors_listView);
        txtDateSelected = (TextView)findViewById(R.id.txtDateSelected);
        txt_lastupdate = (TextView)findViewById(R.id.dfactors_txt_lastupdate);
        btn_filterdate = (ImageButton)findViewById(R.id.dfactors_btn_filter);
        txt_sumfactors = (TextView)findViewById(R.id.factor_txt_sumfactors);
        txt_sumpercent = (TextView)findViewById(R.id.factor_txt_sumpercent);
        spn_visitors = (Spinner)findViewById(R.id.dfactors_spn_visitors);
        btnFetchData = (ImageButton)findViewById(R.id.btnFetchData);
        alldfactors = new ArrayList<>();
        selDate = new SelDate();

        lv_dfactors.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row opens the server factor screen only when both FN and SN are positive; they
                // travel as the "FactorNum" and "SanadNum" extras. Zero or negative values get a
                // toast instead.
                if(alldfactors.get(position).getFN() > 0 && alldfactors.get(position).getSN() > 0)
                {
                    Intent iii = new Intent(DealerFactorActivity.this,ShowServerFactorActivity.class);
                    iii.putExtra("FactorNum",alldfactors.get(position).getFN());
                    iii.putExtra("SanadNum",alldfactors.get(position).getSN());
                    startActivity(iii);
                }
                else
                {
                    MyToast.makeText(DealerFactorActivity.this,"شماره فاکتور یا سند معتبر نمی باشد",MyToast.LENGTH_SHORT);
                }
            }
        });
        btn_filterdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialog();
            }
        });
        // "G" and "V" users see no visitor spinner and get the date dialog at once. A type matched
        // by neither branch, such as "R", which FetchData accepts, gets no dialog here and must
        // use the filter button.
        if(appSetting.GetType().equals("G") || appSetting.GetType().equals("V"))
        {
            spn_visitors.setVisibility(View.GONE);
            ShowDialog();
        }
        else if(appSetting.GetType().equals("M") || appSetting.GetType().equals("S"))
        {
            spn_visitors.setVisibility(View.VISIBLE);
            // Stays 0 for "M"; "S" users pass their own ID instead.
            int VisitorID = 0;
            if(appSetting.GetType().equals("S"))
            {
                VisitorID =appSetting.GetID();
            }
            // Loads the spinner's client list; the result arrives in this anonymous callback, not
            // in the activity's own OperationResult.
            ClientUserService.With(this).FetchClientUserList(
                    new ResultOperationDeletage() {
                        @Override
                        public void OperationResult(Response _res,int _RequestKind , Object _obj) {
                            // Status 0 means the message holds a JSON array of ClientListView. Any
                            // other status shows the message and closes the activity, as does a
                            // parse failure below.
                            if(_res.Status == 0)
                            {
                                try
                                {
                                    Type typeList = new TypeToken<List<ClientListView>>(){}.getType();
                                    visitorsList =new Gson().fromJson(_res.Message, typeList);
                                    // The current user is appended after the fetched entries, so
                                    // with an empty fetched list the spinner holds only this entry
                                    // and FetchData will send nothing.
                                    ClientListView all = new ClientListView();
                                    all.setID(appSetting.GetID());
                                    all.setFullName(appSetting.GetFullName());
                                    all.setType(appSetting.GetType());
                                    all.setHCode(appSetting.GetHCode());
                                    visitorsList.add(all);
                                    VisitorsBinder visitorsBinder = new VisitorsBinder(DealerFactorActivity.this,visitorsList,true);
                                    spn_visitors.setAdapter(visitorsBinder);
                                    // The date dialog opens only after the spinner is filled, so a
                                    // date cannot be picked before the visitor list exists.
                                    ShowDialog();
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                    MyToast.makeText(DealerFactorActivity.this,getString(R.string.msg_error),MyToast.LENGTH_SHORT);
                                    DealerFactorActivity.this.finish();
                                }
                            }
                            else
                            {
                                MyToast.makeText(DealerFactorActivity.this,_res.Message,MyToast.LENGTH_SHORT);
                                DealerFactorActivity.this.finish();
                            }
                        }
                    },appSetting.GetAdminID(),"V","N",VisitorID,true);
        }
        btnFetchData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               FetchData();
            }
        });

    }

    /**
     * Opens the range date prompt. A confirmed range replaces selDate, is shown in txtDateSelected
     * and is followed by a request to press the fetch button, since choosing a date downloads
     * nothing. Cancel keeps the previous selDate.
     */
    public void ShowDialog()
    {
        PromptDialog promptDialog = new PromptDialog();
        promptDialog.promptRangeDateForResult(
                getString(R.string.msg_selectdate),
                getString(R.string.txt_selectdatefromstarttmonth),
                new PromptDialog.DialogInputDateInterface() {
                    @Override
                    public void onResult(SelDate obj) {
                        selDate = obj;
                        txtDateSelected.setText(selDate.toString());
                        MyToast.makeText(DealerFactorActivity.this,"لطفا دکمه دریافت را لمس کنید",0);
                    }

                    @Override
                    public void onCancel() {

                    }
                },this);
    }
    private void FetchData()
    {
        // Without a start date no request is sent.
        if (selDate.getSDate() == null) {
            MyToast.makeText(DealerFactorActivity.this, "تاریخ را انتخاب کنید", 0);
            return;
        }
        // These types query their own account code from AppSetting. The first three parts from
        // HCodeSplit become the Kol, Moeen and Tafsil request fields in that order, and both dates
        // pass through CorrectDateSlashes first.
        if(appSetting.GetType().equals("G") || appSetting.GetType().equals("V") || appSetting.GetType().equals("R"))
        {
            int hcodes[] = Hesab.HCodeSplit(appSetting.GetHCode());
            GetDealerFactors _getitems = new GetDealerFactors(this);
            _getitems.execute(String.valueOf(appSetting.GetAdminID()),SelDate.CorrectDateSlashes(selDate.getSDate()),SelDate.CorrectDateSlashes(selDate.getEDate()),String.valueOf(hcodes[0]),String.valueOf(hcodes[1]),String.valueOf(hcodes[2]));
        }
        else if(appSetting.GetType().equals("M") || appSetting.GetType().equals("S"))
        {
            // A size above 1 means at least one fetched entry besides the appended own entry. With
            // only that entry, nothing is sent and no message is shown.
            if(visitorsList.size() > 1)
            {
                // The spinner position indexes visitorsList, the same list its adapter was built
                // from.
                ClientListView visitor = visitorsList.get(spn_visitors.getSelectedItemPosition());
                // "0-0-0" is refused as an account code before any request.
                if(visitor.getHCode().equals("0-0-0"))
                {
                    MyToast.makeText(DealerFactorActivity.this,"کد حساب کاربر نامعتبر است",MyToast.LENGTH_SHORT);
                }
                else
                {
                    int hcodes[] = Hesab.HCodeSplit(visitor.getHCode());
                    GetDealerFactors _getitems = new GetDealerFactors(this);
                    _getitems.execute(String.valueOf(appSetting.GetAdminID()),SelDate.CorrectDateSlashes(selDate.getSDate()),SelDate.CorrectDateSlashes(selDate.getEDate()),String.valueOf(hcodes[0]),String.valueOf(hcodes[1]),String.valueOf(hcodes[2]));
                }
            }
        }
    }

    /**
     * Builds a new adapter from alldfactors with the given kind, then recomputes the totals. An
     * empty list still replaces the previous rows and also shows a nothing-to-show toast.
     */
    public void FillData(byte kind)
    {
        adapter = new DealerFactorsBinder(this,alldfactors,kind,visitorsList);
        lv_dfactors.setAdapter(adapter);
        sumfactors();
        if(alldfactors.size() == 0)
        {
            MyToast.makeText(DealerFactorActivity.this,getString(R.string.msg_notanytoshow),MyToast.LENGTH_SHORT);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dealer_factor, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void OperationResult(Response _res,int r, Object _obj) {
        // Only request kind 1211 is handled; other kinds are ignored.
        if(r == 1211)
        {
            if(_res.Status == 0)
            {
                try
                {
                    // The message is a JSON object whose Data field is compressed. Code and
                    // UpdateDateTime are read but not used, yet getInt and getString throw
                    // JSONException when a key is missing. That exception lands in the catch and
                    // is only printed, with no toast.
                    JSONObject secondobject = new JSONObject(_res.Message);
                    int Code = secondobject.getInt("Code");
                    int CompanyID = secondobject.getInt("CompanyID");
                    String UpdateDateTime = secondobject.getString("UpdateDateTime");
                    String UpdateDateTimeFa = secondobject.getString("UpdateDateTimeFa");
                    // Data for another company is not shown; the user is told to call support
                    // instead.
                    if(CompanyID == appSetting.GetAdminID())
                    {
                        String unzipdata = Compressing.decompress( secondobject.getString("Data"));
                        // Uses the total-list parser, unlike GetDealerFactors. A null result shows
                        // an error toast instead of calling FillData.
                        alldfactors = new DFactors().JSON2DFactorsTotalList(unzipdata);
                        if(alldfactors != null)
                        {
                            txt_lastupdate.setText(getString(R.string.txt_lastupdate) + " " + UpdateDateTimeFa);
                            FillData(TOTAL);
                        }
                        else
                        {
                            MyToast.makeText(DealerFactorActivity.this,getString(R.string.msg_error),MyToast.LENGTH_SHORT);
                        }
                    }
                    else
                    {
                        MyToast.makeText(DealerFactorActivity.this,getString(R.string.msg_callsupportcenter),MyToast.LENGTH_SHORT);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                MyToast.makeText(DealerFactorActivity.this,_res.Message,MyToast.LENGTH_SHORT);
            }
        }
    }
    public void sumfactors()
    {
        // Both totals restart at zero and are rebuilt from alldfactors, with FName parsed as an
        // integer kind; kinds other than 1 and 4 are skipped. Example: kind 1 with Pure 1000 and
        // DP 50 plus kind 4 with Pure 300 and DP 10 gives 700 and 40. A non-numeric FName makes
        // Integer.valueOf throw NumberFormatException, which reaches FillData's caller.
        sumfactors = 0; sumpercent = 0;
        // Factor kind 1 adds to the totals, kind 4 subtracts from them
        for(int i = 0; i < alldfactors.size() ;i++)
        {
            if( Integer.valueOf(alldfactors.get(i).getFName()) == 1 )
            {
                sumfactors = sumfactors + alldfactors.get(i).getPure();
                sumpercent = sumpercent + alldfactors.get(i).getDP();
            }
            else
                if(Integer.valueOf(alldfactors.get(i).getFName()) == 4)
                {
                    sumfactors = sumfactors - alldfactors.get(i).getPure();
                    sumpercent = sumpercent - alldfactors.get(i).getDP();
                }
        }
        // Both totals are formatted by GlobalUtils.GetCurrecncyMoney after their fixed labels.
        txt_sumfactors.setText(getString(R.string.txt_sumkol) + ":" + GlobalUtils.GetCurrecncyMoney(sumfactors));
        txt_sumpercent.setText(getString(R.string.txt_sumdealer) + ":" + GlobalUtils.GetCurrecncyMoney(sumpercent));

    }

    /**
     * Background POST of the factor query. execute's six strings are, in order, the company ID,
     * start date, end date and the three account code parts. onPostExecute replaces alldfactors
     * and refreshes the screen.
     */
    class GetDealerFactors extends android.os.AsyncTask<String, Void, JSONObject> {

        private MyDialog pDialog;
        Context Caller;
        /**
         * This task's own AppSetting, built from the Caller context, supplies the URL and the
         * company check. It is separate from the activity's field of the same name.
         */
        AppSetting appSetting;
        public GetDealerFactors(Context a) {
            Caller = a;
            appSetting = new AppSetting(Caller);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress dialog stays up for the whole request. The back key can close it but a
            // touch outside cannot, and onPostExecute dismisses it.
            pDialog = new MyDialog(Caller, R.style.CustomDialogTheme2);
            pDialog.setMessage(getString(R.string.msg_pleasewait));
            pDialog.setIndeterminate(false);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... Parameters) {
            // Any failure while building or sending the request returns null, which onPostExecute
            // reports with the generic error toast.
            try {
                // Create a new JSON object
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("CID",Parameters[0]);
                jsonObject.put("SDate",Parameters[1]);
                jsonObject.put("EDate",Parameters[2]);
                jsonObject.put("Kol",Parameters[3]);
                jsonObject.put("Moeen",Parameters[4]);
                jsonObject.put("Tafsil",Parameters[5]);
                jsonObject.put("Type",ONE);
                // Make a HTTP Request
                JSONObject jsonResult = (JSONObject) new HttpRequest(DealerFactorActivity.this).makeHttpPostRequest(appSetting.getGetDealerFactor_URL(), jsonObject.toString());
                return jsonResult;
            }catch (Exception Ex){
                return null;
            }


        }

        protected void onPostExecute(JSONObject Result) {
            pDialog.dismiss();
            if (Result != null) {
                try
                {
                    // The reply wraps a "status" and a "message" string. The message is itself
                    // JSON with Code, CompanyID, the update times and compressed Data, the same
                    // shape OperationResult reads.
                    if( Result.getInt("status") == 0)
                    {
                        JSONObject secondobject = new JSONObject(Result.optString("message"));
                        int Code = secondobject.getInt("Code");
                        int CompanyID = secondobject.getInt("CompanyID");
                        String UpdateDateTime = secondobject.getString("UpdateDateTime");
                        String UpdateDateTimeFa = secondobject.getString("UpdateDateTimeFa");
                        // Only data for this company is shown; a mismatch asks the user to call
                        // support.
                        if(CompanyID == appSetting.GetAdminID())
                        {
                            String unzipdata = Compressing.decompress( secondobject.getString("Data"));
                            DFactors dfactors = new DFactors();
                            alldfactors = dfactors.JSON2DFactorsList(unzipdata);
                            if(alldfactors != null)
                            {
                                txt_lastupdate.setText(getString(R.string.txt_lastupdate) + UpdateDateTimeFa );
                                // After the list is filled, the update time is also shown as a
                                // toast.
                                FillData(ONE);
                                MyToast.makeText(Caller,UpdateDateTimeFa,MyToast.LENGTH_SHORT);
                            }
                            else
                            {
                                MyToast.makeText(Caller,getString(R.string.msg_error),MyToast.LENGTH_SHORT);
                            }
                        }
                        else
                        {
                            MyToast.makeText(Caller,getString(R.string.msg_callsupportcenter),MyToast.LENGTH_SHORT);
                        }

                    }
                    else
                    {
                        MyToast.makeText(Caller,Result.getString("message"),MyToast.LENGTH_SHORT);
                    }
                }
                catch (Exception e)
                {
                    // Any JSON, decompression or parsing error, including one thrown while filling
                    // the list or summing it, shows the generic error toast.
                    MyToast.makeText(Caller,Caller.getString(R.string.msg_error),MyToast.LENGTH_SHORT);
                    e.printStackTrace();
                }
            }
            else
            {
                MyToast.makeText(Caller,Caller.getString(R.string.msg_error),MyToast.LENGTH_SHORT);
            }
        }
    }

}
