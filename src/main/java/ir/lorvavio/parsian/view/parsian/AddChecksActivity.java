/*
 * Lets the user enter, browse, edit and delete a list of cheques one at a time, then hands the
 * whole list back to the calling screen as a JSON string. The incoming list arrives as JSON in the
 * "message" extra and is parsed into checks. Index and Status decide what the form shows: Status 0
 * means the fields mirror the cheque at Index, and Status 1 means they hold a new, unsaved entry.
 * FillField and NewCheck load the fields, CheckFiled validates them before CreateCheck or
 * EditCheck write to the list, and CalcMandeh shows the uncovered remainder. Every exit goes
 * through setOutPutIntent.
 */
package ir.lorvavio.parsian.view.parsian;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.ParsianUtils.NumberToString;
import ir.lorvavio.parsian.binders.TitlesListBinder;
import ir.lorvavio.parsian.customview.MyEditText;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.fragments.FragmentDialogKeypad;
import ir.lorvavio.parsian.hmodels.SelDate;
import ir.lorvavio.parsian.hmodels.TitlesList;
import ir.lorvavio.parsian.models.parsian.Check;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.print.GeneratePDF;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddChecksActivity extends AppCompatActivity {
    /**
     * Request code for the account picker; its value 1 matches the literal 1 passed to
     * startActivityForResult and tested in onActivityResult.
     */
    public static  final int ResultCodeHesabSelectionCheck =1 ;
    /**
     * Request code for the bank account picker; value 2 matches the literal used when Type is 105.
     */
    public static  final int ResultCodeHesabBankSelectionCheck =2;

    TextInputLayout btn_banklist,btn_selrdate,btn_selsdate ,btn_hesab, btn_keypad;

    Object Extra;
    LinearLayout layout_bank,layout_finish;
    ImageButton btn_prev,btn_next,btn_delete,btn_add,btn_register,btn_print;
    Button btn_ok,btn_cancel,btn_deleteall;
    TextView txt_count,txt_mandeh,lbl_money;
    EditText txt_bank,txt_sdate,txt_rdate,txt_number,txt_accnum,txt_hesab,txt_des,txt_sayad;
    MyEditText txt_money;


    /**
     * Holds only saved cheques; refresh replaces this instance with the list parsed from Message.
     */
    List<Check> checks=new ArrayList<Check>();
    /**
     * Index is the position of the displayed cheque in checks, or -1 when the list is empty.
     * Status is 0 while editing that cheque and 1 while entering a new one. Type is stamped onto
     * every cheque as its kind, and 102 and 105 change the title and the bank picker.
     */
    int Index,Status,Type;
    /**
     * 'A' hides add, delete, register and print; 'B' shows print; any other value hides only
     * print.
     */
    char Access;
    /**
     * Message is the incoming JSON list, and OrginalMessage is its untouched copy returned on
     * cancel. Hcode and BankHcode are the three-part account and bank account codes that
     * Hesab.HCodeSplit turns into three ints when a cheque is built.
     */
    String Message,OrginalMessage,Hcode="0-0-0",BankHcode="0-0-0";
    /**
     * Total amount the cheques are meant to cover; CalcMandeh subtracts the saved cheques from it.
     */
    double Mondeh;

    // دریافت اطلاعات از کلاس فراخوانی شده
    public void setIntent(){

        // getExtras() must not be null. For a missing string key Bundle returns null, which would
        // replace the "0-0-0" default of Hcode, so the caller should pass every key, with message
        // possibly empty.
        Type=getIntent().getExtras().getInt("type");
        Message=getIntent().getExtras().getString("message");
        Index=getIntent().getExtras().getInt("index");
        Access=getIntent().getExtras().getChar("access");
        Hcode=getIntent().getExtras().getString("hcode");
        Mondeh=getIntent().getExtras().getDouble("mondeh");
        Extra=getIntent().getExtras().getString("extra");

        // Kept apart from Message so cancel can return the list exactly as it arrived.
        OrginalMessage=Message;// پیغام اصلی را نگه میدارد
    }

    // فراخوانی هنگام ایجاد شدن
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addchecks);

        // Must run before the views are configured, because Access and Type drive visibility,
        // hints and the title below.
        setIntent();

        // پیدا کردن آبجکت ها
        btn_banklist = findViewById(R.id.btn_banklist);
        btn_selsdate =  findViewById(R.id.btn_sdate);
        btn_selrdate =  findViewById(R.id.btn_rdate);
        btn_hesab =  findViewById(R.id.btn_hesab);
        btn_keypad =  findViewById(R.id.btn_keypad);
        layout_bank=(LinearLayout) findViewById(R.id.layout_bank);
        layout_finish=(LinearLayout) findViewById(R.id.layout_finish);

        btn_prev = (ImageButton) findViewById(R.id.chreq_btn_prev);
        btn_next = (ImageButton) findViewById(R.id.chreq_btn_next);
        btn_delete = (ImageButton) findViewById(R.id.chreq_btn_delete);
        btn_add = (ImageButton) findViewById(R.id.chreq_btn_add);
        btn_print = (ImageButton) findViewById(R.id.chreq_btn_print);
        btn_register = (ImageButton) findViewById(R.id.chreq_btn_register);

        btn_ok = (Button) findViewById(R.id.fcheck_btn_ok);
        btn_cancel = (Button) findViewById(R.id.fcheck_btn_cancel);
        btn_deleteall = (Button) findViewById(R.id.fcheck_btn_deleteall);
        txt_count = (TextView) findViewById(R.id.fcheck_lbl_count);
        txt_mandeh = (TextView) findViewById(R.id.fcheck_lbl_mandeh);
        txt_bank = (EditText) findViewById(R.id.fcheck_txt_bank);
        txt_sdate = (EditText) findViewById(R.id.fcheck_txt_sdate);
        txt_rdate = (EditText) findViewById(R.id.fcheck_txt_rdate);
        txt_number = (EditText) findViewById(R.id.fcheck_txt_number);
        txt_sayad = (EditText) findViewById(R.id.fcheck_txt_sayyad);
        txt_accnum = (EditText) findViewById(R.id.fcheck_txt_accnum);
        txt_money = (MyEditText) findViewById(R.id.fcheck_txt_money);
        txt_hesab = (EditText) findViewById(R.id.fcheck_txt_hesab);
        txt_des = (EditText) findViewById(R.id.fcheck_txt_des);

        lbl_money = (TextView) findViewById(R.id.fcheck_lbl_money);



        // تنظیم قیافه ظاهری کلاس جاری با توجه به دسترسی کاربر
        if (Access=='A'){
            btn_add.setVisibility(View.GONE);
            btn_delete.setVisibility(View.GONE);
            btn_register.setVisibility(View.GONE);
            btn_print.setVisibility(View.GONE);
        }else
        {
            btn_print.setVisibility(View.GONE);
        }
        if (Access=='B'){
            btn_print.setVisibility(View.VISIBLE);
        }




        // Registers the form contents as a new cheque or updates the current one, and stays on the
        // screen.
        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ارسال به تابع ایجاد چک یا ذخیره کردن چک
                SaveAndEditCheck();
            }
        });

        btn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prints only the saved list; values still in the form but not registered are left
                // out.
                if (checks.size()>0) {
                    //چاپ لیست چک ها
                    new GeneratePDF(AddChecksActivity.this).GenerateCheck(checks, 2);
                }else {
                    MyToast.makeText(AddChecksActivity.this, "چک وارد نشده است", MyToast.LENGTH_SHORT);
                }
            }
        });
        // دکمه قبلی
        btn_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation is ignored while a new entry is open (Status 1), so unsaved input is
                // not overwritten by FillField; Index stops at 0.
                if (checks.size()>0 && Status==0) {
                    if (Index - 1 >= 0) {
                        Index--;
                        FillField(Index);
                        MyToast.makeText(AddChecksActivity.this, getString(R.string.txt_prev), MyToast.LENGTH_SHORT);
                    }
                }
            }
        });
        // دکمه بعدی
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checks.size()>0 && Status==0) {
                    // Stops at the last cheque, so Index never passes checks.size() - 1.
                    if (Index + 1 < checks.size()) {
                        Index++;
                        FillField(Index);
                        MyToast.makeText(AddChecksActivity.this, getString(R.string.txt_next), MyToast.LENGTH_SHORT);
                    }
                }
            }
        });
        // دکمه جدید
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status must be 1 before NewCheck so the next register appends. Index is left
                // unchanged, so the counter keeps the previous position.
                Status = 1;// کلید ایجاد
                // ایجاد - ثبت دفعه قبل - پاک کردن
                NewCheck();
            }
        });
        // دکمه حذف
        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // حذف چک جاری
                if (Status==0) {
                    // Removes the displayed cheque and jumps to the last remaining one, not its
                    // neighbour. For example, deleting index 0 of three cheques shows index 1, the
                    // last of the two left.
                    checks.remove(Index);
                    if (checks.size() > 0) {
                        Index = checks.size() - 1;//آخرین مورد
                        Status = 0;
                        FillField(Index);
                    } else {
                        // پاک کردن
                        Index = -1;
                        // With the list now empty the form becomes a blank new entry at Index -1.
                        Status = 1;
                        NewCheck();
                    }
                    MyToast.makeText(AddChecksActivity.this, getString(R.string.msg_deletesuccess), MyToast.LENGTH_SHORT);
                    // Only the removal branch changes the list, so only it needs the remainder
                    // recalculated.
                    CalcMandeh();// محاسبه مانده
                }else
                {
                    // حالت ثبت جدید
                    if (checks.size() > 0) {
                        // In Status 1 nothing is removed; the unsaved entry is discarded and the
                        // last saved cheque is shown again.
                        Index = checks.size() - 1;//آخرین مورد
                        FillField(Index);
                        Status = 0;
                    } else {
                        // پاک کردن
                        Index = -1;
                        Status = 1;
                        NewCheck();
                    }
                    MyToast.makeText(AddChecksActivity.this, getString(R.string.msg_nosave), MyToast.LENGTH_SHORT);
                }
            }
        });
        // انتخاب بانک
        btn_banklist.setStartIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // For Type 102 only a bank name is picked from the titles list and BankHcode is
                // left as it was; for Type 105 a bank account is picked, which also sets BankHcode
                // and the account number.
                if (Type == 102){
                    // در صورتی که چک دریافتی باشد
                    ShowDialogBanksList();// نمایش دیالوگ جستجوی بانک ها
                }

                //اکسپلور حساب ها
                else if (Type == 105){
                    // در صورتی که چک پرداختنی باشد
                    //استفاده از اکسپلور جستجوی حساب
                    Intent in = new Intent(AddChecksActivity.this,ListHesabActivity.class);
                    in.putExtra("Code",GlobalUtils.ResultInActivity);
                    in.putExtra("KolCode",11);
                    // Literal 2 equals ResultCodeHesabBankSelectionCheck, which onActivityResult
                    // checks.
                    startActivityForResult(in,2);
                }
            }
        });

        btn_keypad.setStartIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current amount to the keypad as a whole number in a string; a chosen
                // value is written back with setTextValue.
                FragmentDialogKeypad fragmentDialogKeypad = new FragmentDialogKeypad("ماشین حساب",Double.valueOf(txt_money.getTextValue()).longValue()+"");
                fragmentDialogKeypad.show(getSupportFragmentManager(), "customerOPeration");
                fragmentDialogKeypad.SetonResultLisener((isSet, value) -> {
                    if(isSet){
                        txt_money.setTextValue(value);
                    }
                });
            }
        });

        btn_selsdate.setStartIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the issue date field from the picked date; cancelling leaves the field
                // unchanged.
                new PromptDialog().promptSingleDateForResult(v.getContext().getString(R.string.txt_warning),
                        v.getContext().getString(R.string.msg_selectdate)
                        , new PromptDialog.DialogInputDateInterface() {
                    @Override
                    public void onResult(SelDate selDate) {
                        txt_sdate.setText(selDate.getSDate());
                    }

                    @Override
                    public void onCancel() {

                    }
                }, AddChecksActivity.this);
            }
        });

        btn_hesab.setStartIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(AddChecksActivity.this, ListHesabActivity.class);
                in.putExtra("Code",GlobalUtils.ResultInActivity);
                in.putExtra("KolCode",12);
                // Literal 1 equals ResultCodeHesabSelectionCheck; the result sets Hcode and the
                // account name.
                startActivityForResult(in,1);
            }
        });

        btn_selrdate.setStartIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PromptDialog().promptSingleDateForResult(v.getContext().getString(R.string.txt_warning),
                        v.getContext().getString(R.string.msg_selectdate)
                        , new PromptDialog.DialogInputDateInterface() {
                    @Override
                    public void onResult(SelDate selDate) {
                        // Sets the due date field the same way as the issue date.
                        txt_rdate.setText(selDate.getSDate());
                    }

                    @Override
                    public void onCancel() {

                    }
                }, AddChecksActivity.this);
            }
        });


        txt_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i2,
                                      int i3) {
                // Shows the amount in words under the field; an empty field shows the words for
                // "0", and any conversion error shows the invalid message.
                try {
                    if (!txt_money.getText().toString().equals("")){
                        NumberToString n = new NumberToString();
                        lbl_money.setText(n.num2str(txt_money.getTextValueString()));
                    }else
                    {
                        NumberToString n = new NumberToString();
                        lbl_money.setText(n.num2str("0"));
                    }
                } catch (Exception e) {
                    lbl_money.setText(getString(R.string.msg_invalid));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is removed first because setText below would fire it again and
                // recurse, then it is re-added.
                txt_money.removeTextChangedListener(this);
                try {
                    String v = s.toString();
                    // Regroups the digits with ',' separators through GlobalUtils.DigitsSplitter
                    // and moves the cursor to the end; only NumberFormatException is caught here.
                    txt_money.setText(GlobalUtils.DigitsSplitter(v,','));
                    txt_money.setSelection(txt_money.getText().length());
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
                txt_money.addTextChangedListener(this);
            }
        });

        // عملیات دکمه اوکی
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ذخیره کردن مراحل و خروج
                SaveChecks();
            }
        });
        // عملیات دکمه لغو
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // لغو کردن مراحل و خروج - بدون ذخیره کردن
                setOutPutIntent(true, OrginalMessage);// ارسال پیام اصلی به فرم اصلی
            }
        });
        // عملیات دکمه حذف همه
        btn_deleteall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // حذف کردن همه و لغو مراحل و خروج - بدون ذخیره کردن
                setOutPutIntent(true,"");// ارسال پیام خالی به فرم اصلی
            }
        });


        // تنظیم عنوان فرم
        switch (Type) {
            case 102: //دریافتنی
                  setTitle(getString(R.string.txt_daryaft));
                btn_hesab.setHint("صاحب چک");
                break;
            case 105://پرداختنی
                setTitle(getString(R.string.txt_pardakht));
                btn_hesab.setHint("گیرنده چک");
                break;
        }

        // refresh must run first so CalcMandeh sums the parsed cheques.
        refresh();
        CalcMandeh();
    }
    // ذخیره و ویرایش کردن چک ها
    private boolean SaveAndEditCheck() {
        // Returns false without touching the list when validation fails. Otherwise Status 1
        // appends the cheque and switches to editing it at the new last Index, and Status 0
        // replaces the cheque at Index.
        if (CheckFiled()) {
            // اگر وضعیت وارد کردن مقدار باشد
            if (Status==1){
                checks.add(CreateCheck());
                Index=checks.size()-1;
                FillField(Index);
                Status=0;
                MyToast.makeText(AddChecksActivity.this,getString(R.string.msg_addsuccess),MyToast.LENGTH_SHORT);
                CalcMandeh();
            }else
            // اگر وضعیت بروزرسانی مقدار باشد
            {
                EditCheck(Index);
                FillField(Index);
                Status=0;
                MyToast.makeText(AddChecksActivity.this,getString(R.string.msg_savesuccess),MyToast.LENGTH_SHORT);
                CalcMandeh();
            }
            return true;
        }else {
            return false;
        }
    }

    // ثبت کردن چک ها و ذخیره کردن آنها و خروج از فرم
    public void SaveChecks(){
        // ابتدا مقادیر را بررسی میکنیم و در صورت صحت
        // آنگاه ذخیره کن و از فرم خارج شو
        if (SaveAndEditCheck()){
            try {
                setOutPutIntent(true,Objects2JSON().toString());// ارسال جیسان به فرم قبلی
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    //بازگرداندن نتیجه به فرم فراخوانی کننده
    public void setOutPutIntent(boolean result,String message){
        // The result code is always RESULT_OK; the caller tells the outcomes apart only by the
        // "message" value.
        Intent intent=new Intent();
        intent.putExtra("result",result);//وضعیت اجرای مراحل
        intent.putExtra("message",message);//پیام ارسالی
        setResult(RESULT_OK,intent);
        this.finish();
    }



    // محاسبه مانده بین مبلغ کل با سر جمع مبالغ چک ها و نمایش پیام
    public void CalcMandeh(){
        // Sums only saved cheques, so an amount typed but not registered is not counted. For
        // example, Mondeh 1,000,000 with cheques of 300,000 and 200,000 shows 500,000, and the
        // figure goes negative when the cheques exceed the total.
        double mandeh=0;
        for (int i = 0; i < checks.size(); i++) {
            mandeh += checks.get(i).getMoney();
        }
        txt_mandeh.setText(getString(R.string.txt_mandeh) + ":" +  GlobalUtils.GetCurrecncyMoney(Mondeh - mandeh));
    }

    //بررسی مقادیر فیلدها و بررسی صحت عملکردها
    public Boolean CheckFiled(){
        //نام بانک
        if (txt_bank.getText().toString().equals("")) {
            MyToast.makeText(AddChecksActivity.this, getString(R.string.msg_empty), MyToast.LENGTH_SHORT);
            return false;
        }
        //تاریخ صدور
        if (txt_sdate.getText().toString().equals("")) {
            MyToast.makeText(AddChecksActivity.this, getString(R.string.msg_empty), MyToast.LENGTH_SHORT);
            return false;
        }
        //تاریخ وصول
        if (txt_rdate.getText().toString().equals("")) {
            MyToast.makeText(AddChecksActivity.this, getString(R.string.msg_empty), MyToast.LENGTH_SHORT);
            return false;
        }
        //شماره چک
        if (txt_number.getText().toString().equals("")) {
            MyToast.makeText(AddChecksActivity.this, getString(R.string.msg_empty), MyToast.LENGTH_SHORT);
            return false;
        } else {
            //اگر با تعدادی از شماره چک ها مشابهت داشت
            for (int i = 0; i < checks.size(); i++) {
                // اگر ایندکس متفاوت باشد یعنی در چک های دیگر به دنبال مشابهت بگرد
                // ولی اگر ایندکس یکی باشد یعنی خود همین چک رو ویرایش و از روی خودش مقایسه میکند
                if (Status==0 && Index==i)
                    continue;// این چک رو نجو و برو سراغه بقیه
                // اگر شماره های دیگر یکسان بود
                if (checks.get(i).getChk_Num().equals(txt_number.getText().toString())) {
                    MyToast.makeText(AddChecksActivity.this, getString(R.string.msg_repeatvalue), MyToast.LENGTH_SHORT);
                    return false;
                }
            }
        }
        //شماره حساب
        if (txt_accnum.getText().toString().equals("")) {
            MyToast.makeText(AddChecksActivity.this, getString(R.string.msg_empty), MyToast.LENGTH_SHORT);
            return false;
        }
        //مبلغ
        if (txt_money.getText().toString().equals("")) {
            MyToast.makeText(AddChecksActivity.this, getString(R.string.msg_empty), MyToast.LENGTH_SHORT);
            return false;
        }
        //مبلغ نباید صفر باشد
        if (txt_money.getTextValue()<=0) {
            MyToast.makeText(AddChecksActivity.this, getString(R.string.msg_nozero), MyToast.LENGTH_SHORT);
            return false;
        }
        //حساب
        if (txt_hesab.getText().toString().equals("")) {
            MyToast.makeText(AddChecksActivity.this, getString(R.string.txt_unknown), MyToast.LENGTH_SHORT);
            return false;
        }
        //فیلدهای ثبت  - صحت کامل بیان میکند که فیلد صحیح است
        return true;
    }

    // تبدیل چک ها به جیسان
    public JSONArray Objects2JSON(){
        // Keeps list order, so the caller receives cheques in the order they were entered.
        JSONArray jsonArray=new JSONArray();
        for (int i = 0; i < checks.size(); i++) {
            jsonArray.put(Check.ROW2JSON(checks.get(i)));
        }
        return jsonArray;
    }

    // ایجاد کردن چک
    public Check CreateCheck(){
        // Builds a cheque from the form with fixed defaults: document number -1, empty give date,
        // Vos_Pas 0 and IsActive 1. The account and bank codes come from Hcode and BankHcode, each
        // split into three ints.
        Check row=new Check();
        row.setChk_Num(txt_number.getText().toString());
        row.setAcc_Num(txt_accnum.getText().toString());
        row.setSayad(txt_sayad.getText().toString());
        row.setSanad_Num(-1);//شماره سند
        row.setExpDate(txt_sdate.getText().toString());
        row.setRecDate(txt_rdate.getText().toString());
        row.setGiv_Date("");
        row.setMoney(txt_money.getTextValue());
        int[] Code=Hesab.HCodeSplit(Hcode);
        row.setAcc_K(Code[0]);
        row.setAcc_M(Code[1]);
        row.setAcc_T(Code[2]);
        int[] Code2=Hesab.HCodeSplit(BankHcode);
        row.setBank_K(Code2[0]);
        row.setBank_M(Code2[1]);
        row.setBank_T(Code2[2]);
        row.setChk_Kind(Type);
        row.setComment(txt_des.getText().toString());
        row.setBank(txt_bank.getText().toString());
        row.setVos_Pas(0);
        row.setIsActive(1);
        return row;
    }
    // ویرایش کردن چک
    public Check EditCheck(int idx){
        // Builds a fresh cheque rather than modifying the stored one, so any field not set here is
        // not carried over. List.set throws if idx is out of range, and the returned row is not
        // used by SaveAndEditCheck.
        Check row=new Check();
        row.setChk_Num(txt_number.getText().toString());
        row.setAcc_Num(txt_accnum.getText().toString());
        row.setSanad_Num(-1);//شماره سند
        row.setExpDate(txt_sdate.getText().toString());
        row.setRecDate(txt_rdate.getText().toString());
        row.setGiv_Date("");
        row.setMoney(txt_money.getTextValue());
        int[] Code=Hesab.HCodeSplit(Hcode);
        row.setAcc_K(Code[0]);
        row.setAcc_M(Code[1]);
        row.setAcc_T(Code[2]);
        int[] Code2=Hesab.HCodeSplit(BankHcode);
        row.setBank_K(Code2[0]);
        row.setBank_M(Code2[1]);
        row.setBank_T(Code2[2]);
        row.setChk_Kind(Type);
        row.setComment(txt_des.getText().toString());
        row.setBank(txt_bank.getText().toString());
        row.setSayad(txt_sayad.getText().toString());
        row.setVos_Pas(0);
        row.setIsActive(1);

        checks.set(idx,row);
        return row;
    }
    // وارد کردن چک ها با استفاده از یک پارامتر ایندکس - که می تواند فیلد قبل یا بعد را نمایش دهد
    public void FillField(int idx){
        // Any exception is swallowed, leaving the fields as far as they got; for example, idx -1
        // fails on the first get and nothing changes.
        try {

            txt_number.setText(checks.get(idx).getChk_Num());
            txt_accnum.setText(checks.get(idx).getAcc_Num());
            txt_sdate.setText(checks.get(idx).getExpDate());
            txt_rdate.setText(checks.get(idx).getRecDate());
            // BankHcode and Hcode are restored from the cheque, so a later save keeps that
            // cheque's account codes instead of those of the previous one.
            BankHcode=Hesab.HCodeConnector(
                    new int[] {checks.get(idx).getBank_K(),checks.get(idx).getBank_M(),checks.get(idx).getBank_T()} );
            // The amount is truncated to a whole number, then reformatted with separators by the
            // money watcher.
            txt_money.setText((long) checks.get(idx).getMoney() + "");
            NumberToString n=new NumberToString();
            lbl_money.setText(n.num2str(txt_money.getTextValueString()));
            Hesab hesab=new Hesab(this);
            hesab.open();
            // The assignment to Hcode happens inside the argument, so Hcode is updated before the
            // account name is looked up in the Hesab store.
            Hesab hse=hesab.GetHesabByHCode(Hcode=Hesab.HCodeConnector(
                    new int[] {checks.get(idx).getAcc_K(),checks.get(idx).getAcc_M(),checks.get(idx).getAcc_T()} ) );
            String HesabName=hse.getHesabName();
            hesab.close();
            txt_hesab.setText(HesabName);
            txt_des.setText(checks.get(idx).getComment());
            txt_bank.setText(checks.get(idx).getBank());
            txt_sayad.setText(checks.get(idx).getSayad());
            // These flags are written onto the stored cheque itself, not just the form.
            checks.get(idx).setVos_Pas(0);
            checks.get(idx).setIsActive(1);
            // شماره چک و لیست چک ها
            txt_count.setText((Index+1)+" از "+checks.size());
        }catch (Exception ex){

        }
    }
    // بازسازی کردن فیلدهای متنی و فیلدهای صریح و مشخص شده
    // این تابع در ابتدا هنگام ایجاد فرم اجرا میشود
    public void refresh(){
        // A non-empty message is parsed and its last cheque is shown in edit mode. An empty one
        // starts a blank new entry at Index -1. Errors are printed and the form keeps its initial
        // state.
        try {
            if (!Message.equals("")) {
                checks = Check.JSON2ListCheck(Message);//تبدیل پیغام دریافتی به شیی
                Index=checks.size()-1;// آخرین چک
                FillField(Index);
                Status=0;// یعنی بروزرسانی چون از یک لیست میباشد یا آپدیت میکنیم
            }else {
                // پیغامی ارسال نشده یعنی فرم ساخت وارد کردن چک خالی ایجاد شود
                Status=1;// جدید
                Index=-1;
                NewCheck();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // ثبت جدید در فرم برای درج کردن
    public void NewCheck(){
        // When cheques exist, the next number is the last cheque's number plus one, so "123456"
        // gives "123457", and its bank and account number are copied. A number that is not a plain
        // integer throws, which skips every reset below and shows the error toast.
        try {
            if (checks.size()>0) {
                // استفاده از مقادیر چک قبلی
                txt_number.setText((Long.valueOf(checks.get(checks.size()-1).getChk_Num())+1)+"");
                txt_bank.setText(checks.get(checks.size()-1).getBank());
                txt_accnum.setText(checks.get(checks.size()-1).getAcc_Num());
            }else {
                //پاک کردن
                txt_number.setText("");
                txt_bank.setText("");
                txt_accnum.setText("");
            }

            // The issue date defaults to today's date from DateTimeUtils.GetShamsiDate, while the
            // due date is left empty for the user.
            txt_sdate.setText(DateTimeUtils.GetShamsiDate());
            txt_rdate.setText("");
            txt_sayad.setText("");
            txt_money.setText("");
            NumberToString n = new NumberToString();
            lbl_money.setText(n.num2str("0"));
            Hesab hesab=new Hesab(this);
            hesab.open();
            // The account is not cleared; the current Hcode is reused, so a new cheque keeps the
            // last selected or loaded account.
            String HesabName=hesab.GetHesabByHCode(Hcode).getHesabName();
            hesab.close();
            txt_hesab.setText(HesabName);
            txt_des.setText("");

            // شماره چک و لیست چک ها
            txt_count.setText(((Index+1)+getString(R.string.txt_from)+checks.size()));
            MyToast.makeText(AddChecksActivity.this,getString(R.string.msg_newandsave),MyToast.LENGTH_LONG);
        }catch (Exception e){
            MyToast.makeText(AddChecksActivity.this,"NewCheck:\n"+getString(R.string.msg_error),MyToast.LENGTH_SHORT);
         }
    }


    // نمایش لیست بانک ها و انتخاب کردن از آن
    public void ShowDialogBanksList(){
        // Lists titles of group 11 and copies only the chosen title into the bank field; BankHcode
        // and the account number are not changed.
        final Dialog dialog=new Dialog(AddChecksActivity.this,ir.lorvavio.parsian.R.style.Dialog);
        dialog.setContentView(ir.lorvavio.parsian.R.layout.dialog_selmoeencode);
        dialog.setTitle(getString(ir.lorvavio.parsian.R.string.dialog_select)+" "+getString(ir.lorvavio.parsian.R.string.txt_bank));
        ListView list=(ListView) dialog.findViewById(ir.lorvavio.parsian.R.id.list_moeencode);

        TitlesList.with(this);
        final List<TitlesList> titles=TitlesList.getInstance().getAllItems(11);//11 مربوط به بانک ها

        list.setAdapter(new TitlesListBinder(AddChecksActivity.this,titles));

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                txt_bank.setText(titles.get(position).getTitle());
                txt_bank.setSelection(txt_bank.length());
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void  onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Results other than RESULT_OK are ignored, so cancelling a picker keeps the previous code
        // and text.
        if (requestCode == 1) {
            if(resultCode == RESULT_OK){
                Hcode = data.getStringExtra("HCode");
                Hesab hesab = new Hesab(this);
                hesab.open();
                txt_hesab.setText(hesab.GetHesabByHCode(Hcode).getHesabName());
                hesab.close();
            }
        }
        // Sets the bank account code and fills both the bank name and its account number from the
        // chosen account.
        if (requestCode == ResultCodeHesabBankSelectionCheck) {
            if(resultCode == RESULT_OK){
                BankHcode = data.getStringExtra("HCode");
                Hesab hesab = Hesab.with(this).GetHesabByHCode(BankHcode);
                txt_bank.setText(hesab.getHesabName());
                txt_accnum.setText(hesab.getAccNum());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
