/*
 * Fetches one registered factor from the server by factor and document number and shows its header
 * summary and item rows. onCreate posts a JSON request with request code 1205, and OperationResult
 * receives the reply and decompresses it. DecodeFactor then fills the FactorHead, factorrows and
 * sum fields, which FillData renders into the header TextView and the list adapter. The two print
 * buttons read factorrows at click time, so they work on whatever rows have been decoded by then.
 */
package ir.lorvavio.parsian.view.parsian;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.lorvavio.parsian.Interfaces.ResultOperationDeletage;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.FactorItemBinder;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.hmodels.Response;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.operation.Compressing;
import ir.lorvavio.parsian.operation.RequestOperatins;
import ir.lorvavio.parsian.print.GeneratePDF;
import ir.lorvavio.parsian.print.GenereateFormalPDF;
import ir.lorvavio.parsian.print.PrintActivity;
import ir.lorvavio.parsian.setting.AppSetting;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowServerFactorActivity extends AppCompatActivity implements ResultOperationDeletage {
    int FactorNum = 0;
    private int SanadNum;
    TextView txt_head;
    Factor FactorHead;
    List<Factor> factorrows;
    ListView list_rows;
    Button btn_print, btn_printformal;
    /**
     * Running total of Tedad times Price over the decoded rows, reset on each decode and shown as
     * the factor sum.
     */
    double sum = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_server_factor);
        txt_head = findViewById(R.id.txt_header);
        list_rows = findViewById(R.id.list_rows);
        btn_print = findViewById(R.id.btn_print);
        btn_printformal = findViewById(R.id.btn_printformal);
        FactorHead = new Factor();
        factorrows = new ArrayList<Factor>();

        // Both numbers come from the launching Intent's extras, which must exist. They are sent to
        // the server and also printed in the header as given, not as read back from the reply.
        FactorNum = getIntent().getExtras().getInt("FactorNum");
        SanadNum = getIntent().getExtras().getInt("SanadNum");
        AppSetting setting = new AppSetting(this);
        try {
            JSONObject mainObject = new JSONObject();
            mainObject.put("CID", setting.GetAdminID());
            mainObject.put("FactorNum", FactorNum);
            mainObject.put("SanadNum", SanadNum);

            // Request code 1205 is echoed back to OperationResult, which only handles that code.
            // If building the JSON throws, the exception is swallowed and no request is sent.
            new RequestOperatins(this, mainObject.toString(), 1, setting.GetServerFactorRegistered_URL(), this, 1205, "").execute("");
        } catch (Exception ex) {
        }

        btn_print.setOnClickListener(v -> {
            GeneratePDF generatePDF = new GeneratePDF(this);
            // GeneratePDFFactor returns a pair read as file path at index 0 and file name at index
            // 1, and both are passed to PrintActivity.
            String[] filename = generatePDF.GeneratePDFFactor(factorrows, false);
            Intent intent = new Intent(this, PrintActivity.class);
            intent.putExtra("FactorNum", 0);
            intent.putExtra("FactorKind",0);
            intent.putExtra("Type", 100);
            intent.putExtra("filepath", filename[0]);
            intent.putExtra("filename", filename[1]);
            startActivity(intent);
        });
        btn_printformal.setOnClickListener(v -> {
            GenereateFormalPDF generatePDF = new GenereateFormalPDF(this);
            generatePDF.GeneratePDFFactor(factorrows, false);
        });
    }


    @Override
    public void OperationResult(Response response, int RequestCode, Object obj) {
        if (RequestCode == 1205) {
            // Status 0 is the success path, where Message holds a compressed payload. Any other
            // status toasts Message as it is.
            if (response.Status == 0) {
                try {
                    String factorstr = Compressing.decompress(response.Message);
                    // Must run before FillData, since FillData only reads the fields DecodeFactor
                    // filled.
                    DecodeFactor(factorstr);
                    FillData();
                } catch (Exception exception) {
                    MyToast.makeText(this, "خطایی در حسن رمزگشایی فاکتور از سرور رخ داده است", MyToast.LENGTH_SHORT);
                    exception.printStackTrace();
                }
            } else {
                MyToast.makeText(this, response.Message, MyToast.LENGTH_SHORT);
            }
        }
    }

    public void DecodeFactor(String json) {
        try {
            JSONObject jsonAll = new JSONObject(json);
            // FactorHead and FactorRows are each stored as a string holding a JSON array, so each
            // is parsed a second time from its string value.
            JSONArray jsonArray_head = new JSONArray(jsonAll.getString("FactorHead"));
            if (jsonArray_head.length() > 0) {
                // Only the first element of the header array is read. The time is set to the fixed
                // "N", and Number mirrors Factor_Num.
                JSONObject jobj=new JSONObject(jsonArray_head.getJSONObject(0).toString());
                FactorHead.setFactor_Num(jobj.getLong("Factor_Num"));
                FactorHead.setFactor_Date(jobj.getString("Factor_Date"));
                FactorHead.setFactor_Time("N");
                FactorHead.setFactorKind(jobj.getInt("FactorKind"));
                FactorHead.setNumber(FactorHead.getFactor_Num());
                FactorHead.setStatus(2);
                int sanad_num=jobj.getInt("Sanad_Num");
                // Fields from Acc onward sit in their own try. A bad or missing value there stops
                // the remaining header fields from being set but still lets the rows be decoded.
                try {
               // HCodeSplit yields the three parts of a code, stored here as K, M and T from
               // indices 0, 1 and 2.
               int[] acc=Hesab.HCodeSplit(jobj.getString("Acc"));
                FactorHead.setAcc_K(acc[0]);
                FactorHead.setAcc_M(acc[1]);
                FactorHead.setAcc_T(acc[2]);
             int[] dealer=Hesab.HCodeSplit(jobj.getString("Dealer"));
                FactorHead.setDealer_K(dealer[0]);
                FactorHead.setDealer_M(dealer[1]);
                FactorHead.setDealer_T(dealer[2]);
              String hesabdaramad=jobj.getString("Driver");
              double SumBed=jobj.getDouble("Bed");
              double PercentBed=jobj.getDouble("DealerPercent");
              // The TruckNum value is what gets stored as the factor's VAT value.
              double valuevat=jobj.getDouble("TruckNum");
                    FactorHead.setFVatValue(valuevat);
              int hesabvat_code=  jobj.getInt("StrhCode");
              double daryaftdasti=jobj.getDouble("Pocket");
                    FactorHead.setDaryaft_Hand(daryaftdasti);
              double discont=jobj.getDouble("Discont");
                    FactorHead.setFDiscont(discont);
              String farmin=jobj.getString("FactorComment");
                    FactorHead.setDes(farmin);
              double bankdaryafti=0;
              // Bank is optional: when it is missing or not numeric, Daryaft_Bank keeps whatever
              // the new Factor held.
              try {
                  bankdaryafti=jobj.getDouble("Bank");
                  FactorHead.setDaryaft_Bank(bankdaryafti);
              }
              catch (Exception ex){

              }
                }
                catch (Exception exception)
                {
                    exception.printStackTrace();
                }

            }

            JSONArray jsonArray_rows = new JSONArray(jsonAll.getString("FactorRows"));
            // Clearing the list and sum first means a repeated decode replaces the rows instead of
            // adding to them.
            factorrows.clear();
            sum = 0;
            for (int i = 0; i < jsonArray_rows.length(); i++) {
                Factor factor = new Factor();
                // Only the first row carries the header fields, copied from FactorHead; later rows
                // hold just their own item data. Factor_Num and FactorKind are then overwritten
                // from the row itself.
                if (i == 0) {
                    factor.setFactor_Num(FactorHead.getFactor_Num());
                    factor.setFactor_Date(FactorHead.getFactor_Date());
                    factor.setFactor_Time(FactorHead.getFactor_Time());
                    factor.setFactorKind(FactorHead.getFactorKind());
                    factor.setNumber(FactorHead.getNumber());
                    factor.setAcc_K(FactorHead.getAcc_K());
                    factor.setAcc_M(FactorHead.getAcc_M());
                    factor.setAcc_T(FactorHead.getAcc_T());
                    factor.setDealer_K(FactorHead.getDealer_K());
                    factor.setDealer_M(FactorHead.getDealer_M());
                    factor.setDealer_T(FactorHead.getDealer_T());
                    factor.setDaryaft_Hand(FactorHead.getDaryaft_Hand());
                    factor.setDaryaft_Bank(FactorHead.getDaryaft_Bank());
                    factor.setFDiscont(FactorHead.getFDiscont());
                    factor.setFVatValue(FactorHead.getFVatValue());
                    factor.setDes(FactorHead.getDes());
                    factor.setStatus(FactorHead.getStatus());
                }
                JSONObject obj=new JSONObject(jsonArray_rows.getJSONObject(i).toString());
                factor.setFactor_Num(obj.getLong("Factor_Num"));
                factor.setFactorKind(obj.getInt("FactorKind"));
                factor.setGoodsCode(obj.getLong("GoodsCode"));
                factor.setTedad(obj.getDouble("Tedad"));
                factor.setPrice(obj.getDouble("Price"));
                // For example, rows of 2 × 1000 and 1 × 500 give a sum of 2500. The per-row
                // GoodsDiscont is not subtracted here.
                sum=sum+(factor.getTedad()*factor.getPrice());
                factor.setGoodsComment(obj.getString("GoodsComment"));
                // A missing or non-numeric GoodsDiscont falls back to a discount of 0 instead of
                // aborting the row.
                try {
                    factor.setDiscont(obj.getDouble("GoodsDiscont"));
                }
                catch (Exception e){
                    factor.setDiscont(0);
                }


                factorrows.add(factor);
            }
        } catch (Exception e) {
           // Any failure in the outer parse ends decoding, and rows added before it remain in
           // factorrows.
           e.printStackTrace();
        }
    }

    public void FillData() {
        StringBuilder str_head = new StringBuilder();
        // The account key is joined as T-M-K with dashes, while the dealer key below is built
        // through HCodeConnector from K, M and T.
        String hesab_K=FactorHead.getAcc_T()+"-"+FactorHead.getAcc_M()+"-"+FactorHead.getAcc_K();
        Hesab hesab=Hesab.with(this).GetHesabByHCode(hesab_K);
        str_head.append("فاکتور شماره:" + FactorNum + " , ");
        str_head.append(" شماره سند:" + SanadNum + " , ");
        str_head.append("تاریخ:" + FactorHead.getFactor_Date() + "\n");
        // The visitor line is added only when the dealer's K part is positive, so a factor with no
        // dealer code skips the lookup.
        if(FactorHead.getDealer_K()>0)
        {
           String fcode= Hesab.HCodeConnector(FactorHead.getDealer_K(),FactorHead.getDealer_M(),FactorHead.getDealer_T());
            Hesab dealer=Hesab.with(this).GetHesabByHCode(fcode);
            str_head.append("ویزیتور:" + dealer.getHesabName() + "\n");
        }
        str_head.append("حساب:" + hesab.getHesabName() + "\n");
        // sum is the undiscounted row total. The total discount, tax and receipts are shown as
        // separate lines rather than combined with it.
        str_head.append("جمع فاکتور:" + GlobalUtils.GetCurrecncyMoney(sum) + "\n");
        str_head.append("تخفیف کل:" +  GlobalUtils.GetCurrecncyMoney(FactorHead.getFDiscont()) + "\n");
        str_head.append("مالیات:" + GlobalUtils.GetCurrecncyMoney(FactorHead.getFVatValue()) + "\n");
        str_head.append("دریافت دستی:" + GlobalUtils.GetCurrecncyMoney(FactorHead.getDaryaft_Hand()) + "\n");
        str_head.append("دریافت بانک:" + GlobalUtils.GetCurrecncyMoney(FactorHead.getDaryaft_Bank()) + "\n");
        // The description line is appended only when non-empty, and without a trailing newline
        // since it is last.
        if (FactorHead.getDes() != null && FactorHead.getDes().length() > 0)
            str_head.append("شرح فاکتور:" + FactorHead.getDes());
        txt_head.setText(str_head.toString());
        FactorItemBinder factorItemBinder = new FactorItemBinder(this,factorrows);
        list_rows.setAdapter(factorItemBinder);
    }
}
