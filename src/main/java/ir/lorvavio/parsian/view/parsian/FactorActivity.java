/*
 * Lists locally stored factors so they can be reviewed, deleted, reported and uploaded in a batch.
 * The status, date range, kind and filter text are held in fields, and FillData reads them
 * together with the saved sort order. FillData is called by the spinners, the text box, the sort
 * button, deletions and onResume, and each time it rebuilds the list, the counters and the total.
 * Send-all walks a snapshot of the shown list one factor at a time: SendOneFactor starts a
 * request, and OperationResult receives the reply under code 1204 and moves on to the next factor,
 * so FactorIndex is state the two share. Tapping an item opens FactorDetailsActivity, and a long
 * press opens a delete menu that can also remove the factor on the server.
 */
package ir.lorvavio.parsian.view.parsian;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.lorvavio.parsian.Interfaces.ResultOperationDeletage;
import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.FactorBinder;
import ir.lorvavio.parsian.binders.SpinnerArrayAdapter;
import ir.lorvavio.parsian.binders.TitlesListBinder;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.hmodels.ExtraDataPA;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.hmodels.TitlesList;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.FactorDetails;
import ir.lorvavio.parsian.models.parsian.FactorMessage;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.persiancalender.CivilDate;
import ir.lorvavio.parsian.print.GeneratePDF;
import ir.lorvavio.parsian.service.GetLastLocation;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements ResultOperationDeletage so that upload requests started in SendOneFactor report back
 * through OperationResult on this activity.
 */
public class FactorActivity extends AppCompatActivity implements ResultOperationDeletage {
    EditText txt_filter;
    ListView list_factors;
    TextView txt_unsend,txt_factorscount,txt_sum;
    /**
     * Stays null until a location request succeeds, and send-all only requires it when level 160
     * is enabled.
     */
    Location mCurrentLocation=null;
    Spinner spn_type,spn_date,spn_factortype;
    ImageButton btn_sort;
    Button btn_sendall;
    /**
     * allfactors is replaced by a new list on every FillData, while send_factors keeps the list
     * that was on screen when send-all started, so a reload during an upload does not change which
     * factors are sent.
     */
    List<Factor> allfactors,send_factors;
    ProgressDialog pDialog;
    FactorBinder adapter;
    /**
     * Number of the factor under the last long press, set in onCreateContextMenu and read when a
     * context menu item is chosen.
     */
    long FactorNum=0;
    /**
     * Status holds a status code (0, 1 or 2) rather than a spinner position. FactorIndex is the
     * position in send_factors of the factor currently being uploaded. SortModel toggles between 0
     * and 1.
     */
    int FactorKind=0,FactorStatus=0, selectedposition=0,FactorIndex=0,Status=0,SortModel=0;
    Hesab hesab;
    /**
     * A null value means no date bounds, which is the All entry of the date spinner.
     */
    SelDate selDate;
    String HCode;
    AppSetting appSetting;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factor);
        appSetting=new AppSetting(FactorActivity.this);
        pDialog = new ProgressDialog(FactorActivity.this);
        pDialog.setMessage(getString(R.string.msg_getlastlocation));
        pDialog.setIndeterminate(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        list_factors=findViewById(R.id.factor_list);
        spn_type=findViewById(R.id.factor_spn_type);
        spn_date=findViewById(R.id.factor_spn_data);
        btn_sort=findViewById(R.id.factor_btn_sort);
        spn_factortype=findViewById(R.id.factor_spn_ftype);
        txt_unsend=findViewById(R.id.factor_txt_unsend);
        txt_factorscount=findViewById(R.id.factor_txt_factorscount);
        txt_filter=findViewById(R.id.factor_txt_filter);
        btn_sendall=findViewById(R.id.factor_send_all);
        txt_sum=findViewById(R.id.factor_txt_sum);
        // The range starts as today to today, so any FillData run before the date spinner fires
        // has a range to use.
        selDate=new SelDate();selDate.setSDate(DateTimeUtils.GetShamsiDate());selDate.setEDate(selDate.getSDate());
        registerForContextMenu(list_factors);
        // Send-all is hidden here when level 168 is off. FillData also shows or hides it on every
        // reload.
        if (GlobalUtils.CheckLevel( 168)==0) btn_sendall.setVisibility(View.GONE);
        allfactors=new ArrayList<Factor>();
        // The sort order is read from settings, so the choice made with the sort button survives
        // restarts.
        SortModel=appSetting.GetSortFactors();
        // Runs delete(-1,0) on the factor store each time the screen is created, before any list
        // is loaded.
        Factor.with(FactorActivity.this).delete(-1,0);
        list_factors.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Remembered so that FillData can scroll back to this row when the screen resumes
                // after the details screen closes.
                selectedposition=position;
                Intent intent;
                intent = new Intent(view.getContext(), FactorDetailsActivity.class);
                intent.putExtra("FactorType",101);
                intent.putExtra("FactorNum",allfactors.get(position).getFactor_Num());
                intent.putExtra("FactorKind",allfactors.get(position).getFactorKind());
                // Joins the three account parts with dashes. For example, T=1, M=20 and K=300 give
                // "1-20-300".
                HCode=allfactors.get(position).getAcc_T() +
                        "-" + allfactors.get(position).getAcc_M() +
                        "-" + allfactors.get(position).getAcc_K();
                intent.putExtra("HCode",HCode);

                // An IO value of 10 marks the factor as a new customer, sent as 1. Any other IO
                // value sends 0.
                intent.putExtra("newCustomer",(allfactors.get(position).getIO()==10?1:0));

                ExtraDataPA extraDetails;
                // The row id is the decimal concatenation of number and kind, not a sum. For
                // example, number 45 and kind 2 give "452", which becomes 452. The joined digits
                // must fit in an int, or Integer.valueOf throws.
                int RowID=Integer.valueOf(""+allfactors.get(position).getFactor_Num()+allfactors.get(position).getFactorKind());
                // with(...) is called before getInstance(), the same order used for TitlesList
                // further down.
                ExtraDataPA.with(FactorActivity.this);
                extraDetails=ExtraDataPA.getInstance().getExtraData(RowID,103);
                // Type 103 extra data is passed along when it exists, and an empty string is
                // passed otherwise.
                intent.putExtra("newCustomerDetails",(extraDetails!=null?extraDetails.getData():""));

                // The new-customer flag is also stored in settings, not only in the intent, so
                // code that reads AppSetting sees it too.
                if(allfactors.get(position).getIO()==10)
                {
                    appSetting.setFlagNewCustomer(1);
                }
                else
                {
                    appSetting.setFlagNewCustomer(0);
                }
                startActivity(intent);
            }
        });
        list_factors.setOnItemLongClickListener(
                new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                        // Returning false leaves the long press unconsumed, so Android goes on to
                        // show the context menu registered for the list.
                        return false;
                    }
                }
        );
        txt_filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke reloads the list from the store, using the current text as a
                // filter.
                FillData();
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        btn_sendall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With level 160 on, a location must be obtained first. The upload only starts
                // inside the callback, and only when res is 0. Any other result does nothing.
                if(GlobalUtils.CheckLevel(160)==1)
                {
                    new GetLastLocation(FactorActivity.this, true).SetonResultLisener(new GetLastLocation.ResultRequestLocationDeletage() {
                        @Override
                        public void RequestLocationResult(byte res, Location location) {
                            if (res == 0) {
                                mCurrentLocation = location;
                                // Check_Factor returns 2 only when both the work-status check and
                                // the location check pass.
                                if(Check_Factor()==2)
                                {
                                    send_factors=allfactors;
                                    FactorIndex=0;
                                    // Starts the chain. Each later factor is sent from
                                    // OperationResult, or directly from SendOneFactor when a
                                    // factor is skipped.
                                    SendOneFactor(FactorIndex);
                                }

                            }
                        }
                    });
                }
                else
                {
                    // Without level 160, mCurrentLocation may still be null, but Check_Factor does
                    // not look at it in that case.
                    if(Check_Factor()==2)
                    {
                        send_factors=allfactors;
                        FactorIndex=0;
                        SendOneFactor(FactorIndex);
                    }
                }
            }
        });
        TitlesList.with(FactorActivity.this);
        List<TitlesList> fkinds= TitlesList.getInstance().getAllItems(10);
        final   TitlesListBinder titlesListBinder=new TitlesListBinder(FactorActivity.this,fkinds);
        spn_factortype.setAdapter(titlesListBinder);
        spn_factortype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner gives a position, and it is mapped to the kind code through the same
                // list the adapter shows. Android also fires this for the first selection after
                // layout, so a list load happens as the screen starts.
                FactorKind=fkinds.get(position).getCode();
                FillData();

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        txt_filter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Clears the filter text when the touch is released
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only a touch whose x lies before the width minus the left padding clears the
                    // text. With width 400 and padding 40, a release at x=350 clears it and one at
                    // x=380 does not.
                    if (event.getX() < view.getWidth() - view.getPaddingLeft()) {
                        ((EditText) view).setText("");

                    }
                }
                // Returning false lets the EditText handle the touch as usual, for focus and
                // cursor placement.
                return false;
            }
        });
        // The entries are shown as pre-factor, registered and sent, but their codes are 0, 2 and
        // 1. Status must be read from getCode(), never from the position.
        final List<TitlesList> ts=new ArrayList<>();
        TitlesList item=new TitlesList();
        item.setTitle(getString(R.string.pre_factor));item.setCode(0);
        ts.add(item);
        item=new TitlesList();
        item.setTitle(getString(R.string.txt_registered));item.setCode(2);
        ts.add(item);
        item=new TitlesList();
        item.setTitle(getString(R.string.txt_sended));item.setCode(1);
        ts.add(item);
        TitlesListBinder titlesListBinder1=new TitlesListBinder(FactorActivity.this,ts);
        spn_type.setAdapter(titlesListBinder1);
        // Position 1 is Registered, code 2, which is the only status send-all uploads.
        spn_type.setSelection(1);
        spn_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Status=ts.get(position).getCode();
                FillData();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
        List<String> DateTypeList=new ArrayList<>();
        DateTypeList.add(getString(R.string.txt_twolastday));
        DateTypeList.add(getString(R.string.txt_lastweek));
        DateTypeList.add(getString(R.string.txt_lastmonth));
        DateTypeList.add(getString(R.string.txt_selectdate));
        DateTypeList.add(getString(R.string.txt_all));
        SpinnerArrayAdapter dAapter=new SpinnerArrayAdapter(FactorActivity.this,R.layout.spinner_item,DateTypeList);
        spn_date.setAdapter(dAapter);
        spn_date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A fresh SelDate is made on every selection, so the dialog case and the All case
                // do not change a range object that was set earlier.
                selDate=new SelDate();
                switch (position)
                {
                    case 0:
                        CivilDate d = DateTimeUtils.GetPersianDate();
                        selDate.setEDate(d.getShamsiYear()+"/"+d.getPersianMonth()+"/"+d.getShamsiDay());
                        // Two-day range: the end is today and the start is moved back one day, for
                        // example from the 10th to the 9th of the month.
                        d.addPersianDate(Calendar.DAY_OF_MONTH, -1);
                        selDate.setSDate(d.getShamsiYear()+"/"+d.getPersianMonth()+"/"+d.getShamsiDay());
                        FillData();
                        break;
                    case 1:
                        d = DateTimeUtils.GetPersianDate();
                        selDate.setEDate(d.getShamsiYear()+"/"+d.getPersianMonth()+"/"+d.getShamsiDay());
                        // The start is moved back seven days while the end stays today.
                        d.addPersianDate(Calendar.DAY_OF_MONTH, -7);
                        selDate.setSDate(d.getShamsiYear()+"/"+d.getPersianMonth()+"/"+d.getShamsiDay());
                        FillData();
                        break;
                    case 2:
                        d = DateTimeUtils.GetPersianDate();
                        selDate.setEDate(d.getShamsiYear()+"/"+d.getPersianMonth()+"/"+d.getShamsiDay());
                        // Thirty days back, counted as days rather than calendar months.
                        d.addPersianDate(Calendar.DAY_OF_MONTH, -30);
                        selDate.setSDate(d.getShamsiYear()+"/"+d.getPersianMonth()+"/"+d.getShamsiDay());
                        FillData();
                        break;
                    case 3:
                        // Today, as the screen starts, until the dialog returns a range.
                        selDate.setSDate(DateTimeUtils.GetShamsiDate());selDate.setEDate(selDate.getSDate());
                        // FillData is not called here. The list only reloads when the dialog
                        // returns a range.
                        new PromptDialog().promptRangeDateForResult(getString(R.string.txt_warning), getString(R.string.msg_selectdate), new PromptDialog.DialogInputDateInterface() {
                            @Override
                            public void onCancel() {
                                // Cancelling moves the spinner back to the two-day entry, which
                                // sets its own range and reloads.
                                spn_date.setSelection(0);
                            }
                            @Override
                            public void onResult(SelDate selDate) {
                                // The parameter hides the field, so the qualified name is needed
                                // to store the chosen range.
                                FactorActivity.this.selDate =selDate;
                                FillData();
                            }
                        },FactorActivity.this);
                        break;
                    case 4:
                        // A null range means no date limit. FillData's label for this position
                        // avoids calling selDate.toString(), because the range is null.
                        selDate=null;
                        FillData();
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
        btn_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(SortModel==0)
                {
                    appSetting.SetSortFactors(1);
                }
                else
                {
                    appSetting.SetSortFactors(0);
                }
                // The value is read back from settings after it is written, so the field always
                // matches what is stored.
                SortModel=appSetting.GetSortFactors();
                FillData();
            }
        });
    }
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (v.getId()==R.id.factor_list) {
            getMenuInflater().inflate(R.menu.listfactoritemmenu, menu);
            AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
            // The pressed item's key is kept in fields because onContextItemSelected gets no
            // position of its own.
            FactorNum = allfactors.get(info.position).getFactor_Num();
            FactorKind = allfactors.get(info.position).getFactorKind();
            super.onCreateContextMenu(menu, v, menuInfo);
        }
    }
    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.factoritemsdelete) {
            PromptDialog.With(FactorActivity.this).promptAlertDialog(getString(R.string.txt_warning),
                    getString(R.string.msg_suredelete), 2,1,new PromptDialog.setOnDialogAlertResult() {
                        @Override
                        public void onResultYES() {
                           // Loads every stored row of the chosen factor. The whole list is what
                           // deleteFactor removes.
                           final List<Factor> factor = Factor.with(FactorActivity.this).getAllFactorItems(FactorNum,FactorKind);
                            // Deleting on the server is only offered for sent factors (code 1)
                            // when level 212 is on. Every other case deletes locally at once.
                            if(GlobalUtils.CheckLevel(212)>0 && Status==1)
                            {
                                PromptDialog.With(FactorActivity.this).promptAlertDialog(getString(R.string.txt_warning),
                                        getString(R.string.msg_suredeleteserver), 2,1,new PromptDialog.setOnDialogAlertResult() {
                                            @Override
                                            public void onResultYES() {
                                                try
                                                {
                                                    JSONArray array=new JSONArray();
                                                    // Only the first row's server id is sent.
                                                    array.put(factor.get(0).getServerID());
                                                    JSONObject listjs=new JSONObject();
                                                    // The array is stored as text, so "list" holds a
                                                    // JSON string, not a nested array.
                                                    listjs.put("list",array.toString());
                                                    AppSetting appSetting = new AppSetting(FactorActivity.this);
                                                    RequestOperatins op=new RequestOperatins(null,listjs.toString(),1,appSetting.DeleteAllFactors_URL(),FactorActivity.this,0,"");
                                                    op.SetonResultHttpListenner(new RequestOperatins.ResultHttpRequest() {
                                                        @Override
                                                        public void onResultHttpRequest(Response response, int requestcode, Object obj) {
                                                            // A Status of 0 means the server deleted the factor,
                                                            // so the local copy is removed as well.
                                                            if(response.Status==0)
                                                            {
                                                                Factor.with(FactorActivity.this).deleteFactor(factor);
                                                                FillData();
                                                            }
                                                            else
                                                            {
                                                                // On a server error, the server's message is shown
                                                                // and the user is asked whether to delete locally
                                                                // anyway. Yes does the same local delete as the
                                                                // success path.
                                                                PromptDialog.With(FactorActivity.this).promptAlertDialog("توجه",
                                                                        response.Message + "\nآیا عملیات حذف را از حافظه محلی ادامه می دهید؟", 2,1,new PromptDialog.setOnDialogAlertResult() {
                                                                            @Override
                                                                            public void onResultYES() {
                                                                                Factor.with(FactorActivity.this).deleteFactor(factor);
                                                                                FillData();
                                                                            }
                                                                            @Override
                                                                            public void onResultNO() {}
                                                                            @Override
                                                                            public void onResultOK() {}
                                                                        });
                                                            }
                                                        }
                                                    });
                                                }
                                                catch (Exception ex){}
                                            }
                                            @Override
                                            public void onResultNO() {
                                                // Declining the server delete still removes the
                                                // factor from this device and leaves the server copy
                                                // as it is.
                                                Factor.with(FactorActivity.this).deleteFactor(factor);
                                                FillData();
                                            }
                                            @Override
                                            public void onResultOK() {}

                                        });
                            }
                            else
                            {
                                // Local-only delete for factors that are not sent, or when level
                                // 212 is off.
                                Factor.with(FactorActivity.this).deleteFactor(factor);
                                FillData();
                            }
                        }
                        @Override
                        public void onResultNO() {}
                        @Override
                        public void onResultOK() {}
                    });
        }
        return true;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.factor, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id==R.id.factor_menu_delete)
        {
            PromptDialog.With(FactorActivity.this).promptAlertDialog(getString(R.string.txt_warning),
                    getString(R.string.msg_sureoperation), 2,1,new PromptDialog.setOnDialogAlertResult() {
                        @Override
                        public void onResultYES() {
                            // Deletes only the factors currently listed, meaning those that match
                            // every active filter, not every factor in the store.
                            for (int i=0;i<allfactors.size();i++)
                            {
                                List<Factor> factor = Factor.with(FactorActivity.this).getAllFactorItems(allfactors.get(i).getFactor_Num(),allfactors.get(i).getFactorKind());
                                Factor.with(FactorActivity.this).deleteFactor(factor);
                            }
                            FillData();
                        }
                        @Override
                        public void onResultNO() {}

                        @Override
                        public void onResultOK() {

                        }
                    });
            return true;
        }
        else if(id==R.id.factor_report)
        {
            new PromptDialog().promptSingleDateForResult(getString(R.string.txt_warning), getString(R.string.msg_selectdate), new PromptDialog.DialogInputDateInterface() {
                @Override
                public void onResult(SelDate selDate) {
                    GeneratePDF generatePDF=new GeneratePDF(FactorActivity.this);
                    // The report covers statuses 0, 1 and 2 for the chosen date and the current
                    // kind filter.
                    generatePDF.GeneratePDFReportFactor(new int[] {0,1,2},selDate,FactorKind);
                }
                @Override
                public void onCancel() {}
            },FactorActivity.this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume shows any changes made in the details screen and restores the saved
        // scroll position.
        FillData();
    }
    public void FillData() {
        // Send-all is only shown for registered factors (code 2), the only status SendOneFactor
        // will send, and only with level 168.
        if(Status==2 && GlobalUtils.CheckLevel(168)!=0)
        {btn_sendall.setVisibility(View.VISIBLE);}
        else{btn_sendall.setVisibility(View.GONE);}
        // The store is opened only for the filtered query and closed right after it.
        Factor f=new Factor(FactorActivity.this);
        f.open();
        allfactors = f.getAllFactors(new int[] {Status},selDate,FactorKind,SortModel,txt_filter.getText().toString());
        f.close();
        // The label depends on the date spinner position. Positions 1 to 3 print the range itself,
        // which is why the All entry, where selDate is null, has its own text.
        String msg=spn_date.getSelectedItemPosition()==0 ? " دو روز اخیر" :
                (spn_date.getSelectedItemPosition()==1 ||spn_date.getSelectedItemPosition()==2 ||spn_date.getSelectedItemPosition()==3 ?selDate.toString():
                        (spn_date.getSelectedItemPosition()==4? " همه فاکتور ها":""));
        // This count does not use the filter text, so it can be larger than the number of rows
        // shown.
        txt_unsend.setText("با این فیلتر تعداد "+ f.getFactorCountByStatus(Status,selDate,FactorKind)+" فاکتور "+msg+" پیدا شد");
        adapter=new FactorBinder(FactorActivity.this,allfactors);
        list_factors.setAdapter(adapter);
        // The total comes from sumfactors, so it covers only the rows currently listed.
        txt_sum.setText("جمع فاکتور ها:"+ GlobalUtils.GetCurrecncyMoney(sumfactors()));
        list_factors.setSelection(selectedposition);

        // The array is indexed by status code: s[0] for pre-factors, s[1] for sent and s[2] for
        // registered. Only the kind filter applies to it.
        int[] s=Factor.with(FactorActivity.this).getFactorCountByStatus(FactorKind);

        txt_factorscount.setText("در کل تعداد "+s[0] + " پیش فاکتور و"+s[2]+"ثبت شده و"+s[1]+ " ارسال شده");
    }
    /**
     * Starts at 1, drops to 0 when work status is required but off, and gains 1 when location
     * passes or is not required. For example, work off with a location gives 0+1=1, and both
     * checks passing gives 2.
     */
    public int Check_Factor()
    {
        int res=1;
        AppSetting appSetting=new AppSetting(FactorActivity.this);
        if(GlobalUtils.CheckLevel(GlobalUtils.StartWork)==1)
        {
            if(appSetting.GetWorkStatus()==0)
            {
                res=0;
                final String msg="امکان ارسال فاکتور وجود ندارد حالت شروع به کار را فعال کنید و مجددا اقدام به ثبت فاکتور نمایید";
                // An alert explains the refusal. res still goes on to the location check, so both
                // alerts can appear.
                GlobalUtils.alert( msg,this);
            }
        }
        if(GlobalUtils.CheckLevel(160)==1)
        {
            if(mCurrentLocation==null)
            {
                final String msg="امکان ارسال فاکتور وجود ندارد مکان یاب گوشی خود را روشن کنید و مجددا اقدام به ثبت فاکتور نمایید";
                GlobalUtils.alert( msg,this);
            }
            else
            {
                // Only a location already stored by GetLastLocation counts. This method does not
                // request one.
                res++;
            }
        }else {res++;}
        return res;
    }
    /**
     * Exceptions are only logged. When no request is made, the next factor is sent directly.
     */
    public void SendOneFactor(int i)
    {
        boolean sent=false;
        try {
            long fnum=send_factors.get(i).getFactor_Num();
            int fkind=send_factors.get(i).getFactorKind();
            Factor factor = new Factor(FactorActivity.this);
            // A factor with serial "0" gets a generated serial saved first, so the check below
            // sees the new value.
            if (factor.getSerialFactor(fnum,fkind).equals("0")) {
                factor.updateSerialFactor(fnum,fkind, factor.SerialGenerator(fnum,fkind));
            }
            int Factor_Status = factor.getFactorStatus(fnum,fkind);
            String serial = factor.getSerialFactor(fnum,fkind);
            // Only registered factors (status 2) with a real serial are uploaded. Any others are
            // skipped without a message.
            if (Factor_Status == 2 && (!serial.equals("0"))) {
                FactorMessage obj = factor.CreateSendMessage(fnum,fkind,mCurrentLocation);
                // The "number,kind" text travels with the request and returns as obj in
                // OperationResult, which splits it to find the factor again.
                String reqString = fnum + "," + fkind;
                if (obj != null) {
                    // Request code 1204 marks the reply for OperationResult. From here the chain
                    // continues in that callback, not in this method.
                    new RequestOperatins(FactorActivity.this, obj.JSONMEssage().toString(), 1,appSetting.getSendMessageFactor_URL2(), this, 1204, reqString).execute("");
                    sent=true;
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // Nothing was sent, so the chain moves to the next factor now, because no callback will
        // come. Several skipped factors in a row recurse once each.
        if(!sent)
        {
            FactorIndex++;
            if(FactorIndex<send_factors.size())
            {
                SendOneFactor(FactorIndex);
            }
        }
    }
    @Override
    public void OperationResult(Response response, int requestcode, Object obj) {
        try {
            if (requestcode == 1204) {
                // Splits the text built in SendOneFactor. For example, "45,2" gives number 45 and
                // kind 2.
                String[] p = obj.toString().split(",");
                int fnum = Integer.valueOf(p[0]);
                int fkind = Integer.valueOf(p[1]);
                if (response.Status == 0) {
                    // A successful reply carries compressed JSON that must contain "ServerID".
                    JSONObject jsonObject = new JSONObject(Compressing.decompress((response.Message.toString())));
                    String ServerID = jsonObject.getString("ServerID");
                    // The value is not kept, but getString throws if "message" is missing, which
                    // sends the reply to the error toast.
                    jsonObject.getString("message");
                    Factor factor = new Factor(FactorActivity.this);
                    // The server id is stored and the status is changed to 1, sent. The next
                    // FillData then drops the factor from the registered list, while send_factors
                    // is unaffected.
                    factor.updateServerID(fnum,fkind,ServerID);
                    factor.open();
                    factor.ChangeStatus(1, fnum,fkind);
                    factor.close();
                    MyToast.makeText(FactorActivity.this, "فاکتور شماره " + fnum + " ارسال شد", MyToast.LENGTH_SHORT);
                }
                else {
                    MyToast.makeText(FactorActivity.this, "فاکتور شماره " + fnum + " " + response.Message, MyToast.LENGTH_SHORT);
                }
            }
            FillData();
        }catch (Exception e)
        {
            e.printStackTrace();
            MyToast.makeText(FactorActivity.this,"خطایی حین انجام عملیات رخ داده است", MyToast.LENGTH_SHORT);
            FillData();
        }
        // The index moves on after every callback, whether it succeeded or failed, so one rejected
        // factor does not stop the rest of the batch.
        FactorIndex++;
        if(FactorIndex<send_factors.size())
        {
            SendOneFactor(FactorIndex);
        }
    }
    /**
     * Adds up sumkol for each listed factor by recalculating its details from the store. An empty
     * list gives 0.
     */
    public double sumfactors()
    {
        double total=0;
        for (int i=0;i<allfactors.size();i++)
        {   ExtraDataPA extraDetails=new ExtraDataPA(FactorActivity.this);
            extraDetails.setRowID(Integer.valueOf(""+FactorNum+FactorKind));
            extraDetails.setType(101);
            FactorDetails fd=new FactorDetails(FactorActivity.this);
            // Each factor is recalculated by number and kind, so the total reflects the stored
            // detail rows, not a cached amount.
            fd.CalcFactorDetails(allfactors.get(i).getFactor_Num(),allfactors.get(i).getFactorKind());
            total+=fd.sumkol;
        }
        return total;
    }
}
