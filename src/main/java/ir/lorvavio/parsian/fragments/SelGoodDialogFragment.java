/*
 * Shows a dialog for setting the quantity, unit price, discount and taxes of one good, then saves
 * it as a new row of a factor or as an update to an existing row. onCreateView loads the good, its
 * price list and any per-account discount record. It seeds the shared working fields either from
 * the stored row (Type 1) or from the good's defaults, and wires every control so that each change
 * edits those fields and then calls FillData to recompute and redisplay the totals. The add button
 * runs price, credit and duplicate checks, then goes to AddGoodToFactor, which saves through
 * Insert (via InsertRowFactor) or UpdateRowFactor and finally notifies the onSelectGoodLisener.
 */
package ir.lorvavio.parsian.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ir.lorvavio.parsian.ParsianUtils.DateTimeUtils;
import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.binders.PriceGoodBinder;
import ir.lorvavio.parsian.customview.MyToast;
import ir.lorvavio.parsian.customview.PromptDialog;
import ir.lorvavio.parsian.hmodels.ImageAdapter;
import ir.lorvavio.parsian.hmodels.TitlesList;
import ir.lorvavio.parsian.models.parsian.Factor;
import ir.lorvavio.parsian.models.parsian.Goods;
import ir.lorvavio.parsian.models.parsian.Hesab;
import ir.lorvavio.parsian.models.parsian.PriceGood;
import ir.lorvavio.parsian.models.parsian.ProductDiscount;
import ir.lorvavio.parsian.setting.AppSetting;
import ir.lorvavio.parsian.view.main.FullScreenViewActivity;
import ir.lorvavio.parsian.view.parsian.GoodCardexActivity;
import ir.lorvavio.parsian.view.parsian.GoodDetailsActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The fields below are the working state that every listener reads and writes. FillData reads
 * Count, selectedprice and the percentage fields directly, so those must hold their values before
 * any call to it.
 */
public class SelGoodDialogFragment extends DialogFragment {
    /**
     * Id of the factor row being edited; it stays -1 when the dialog adds a new row.
     */
    int RowIDFactor = -1;
    /**
     * Picks the dialog title from title category 10. Kinds 2 and 4 turn off the stock check on the
     * first increment, and only kind 1 runs the credit-excess calculation in the add button.
     */
    int FactorKind;
    TextView txtTaxAmountValue;
    EditText txt_goodcomment;
    TextView txt_sumdiscount;
    TextView txt_sumvat;
    TextView txt_sumprice;
    TextView txt_other;
    TextView txt_CName;
    TextView txt_equalcount;
    TextView txt_Movjodi;
    Button btn_discountm;
    Button btn_discountp;
    Button btn_cardex;
    Button btn_lastprice;
    Button btn_price;
    Button btn_Count;
    TextView txt_sumpure;
    TextView txt_unit;
    Spinner spn_price;
    Gallery picGallery;
    ImageButton btn_calc;
    ImageButton btn_add;
    ImageButton btn_inc;
    ImageButton btn_dec;
    ImageButton btn_playvideos;
    ImageButton btnShowGood;
    ImageButton btn_other;
    ImageButton btn_share;
    TextView txt_lf;
    TextView txt_lk;
    LinearLayout layout_other, layout_price, layout_discount, layout_lf;
    private LinearLayout layout_prize;
    CheckBox check_equal;
    CheckBox check_prizegood;
    CheckBox check_prizeone;
    AppSetting appSetting;
    Goods good;
    ProductDiscount productDiscount;
    LinearLayout panel_pics;
    /**
     * Number of the factor the row belongs to; Insert uses it to find existing rows and to copy
     * their header values.
     */
    long FactorNum;
    /**
     * Account code used for the discount record, last price, price kind and credit lookups; Insert
     * also splits it into the row's three account code parts.
     */
    String HCode;
    long goodcode;
    int Type;//0 = Add 1 = Edit
    /**
     * Count is the working quantity. CountTemp holds the quantity already stored in the edited
     * row, and 0 for a new row, so stock checks compare only the extra amount Count - CountTemp
     * with the stock.
     */
    double Count, CountTemp;
    /** The count a new line starts with (0 unless a variable barcode carries one). */
    public double StartCount;
    /**
     * The percentage fields are inputs that FillData scales by the line total, and the amount
     * fields hold the results. TaxAmount is a per-unit value that FillData multiplies by Count
     * into TaxAmountValue.
     */
    double DiscountPercent, Discount, FirstDiscount, Avarez, AvarezPercent, Vat, VatPercent, FirstVat, FirstAvarez, TaxAmount, TaxAmountValue;
    ArrayList<String> videos;
    /**
     * Notified with a success message after a save; it may be null, and each use checks for that.
     */
    onSelectGoodLisener caller;
    /**
     * A value of 3 hides the picture panel and selects the up-down window animation; any other
     * value shows pictures and uses the in-out animation.
     */
    int CallerType;
    /**
     * The spinner listener reads prices only from position 1 onward. Position 0 leaves
     * selectedprice untouched, which is how a typed price or the stored price of an edited row
     * stays in effect.
     */
    private List<PriceGood> list_price;
    private Animation animShow, animHide;
    /**
     * Adapter over the good's picture files; it is assigned only when the picture panel is built,
     * that is, when CallerType is not 3.
     */
    ImageAdapter imgAdapt;
    /**
     * Becomes 1 once a quantity above stock has been accepted, or on the first increment for
     * factor kinds 2 and 4. While it is 1, the stock checks in the increment button and the count
     * dialog are skipped.
     */
    int checkbishl = 0;
    /**
     * Stays -1 until the gallery reports a selection; the share button does nothing while it is
     * negative.
     */
    private int imagePosition = -1;
    /**
     * Unit price used for the totals and saved with the row. 0 means no price chosen yet, and the
     * add button refuses that unless the row is a prize row, where 1 or 0 is set by the prize-one
     * box.
     */
    double selectedprice;

    /**
     * A fragment recreated by the system is built with this constructor, so every field keeps its
     * Java default, e.g. goodcode 0 and HCode null.
     */
    public SelGoodDialogFragment() {
    }

    /**
     * Only type 1 uses id, as the row to edit; any other type leaves RowIDFactor at -1 and behaves
     * as an add.
     */
    public SelGoodDialogFragment(String HCode, long FNum, long GoodID, int type, int id, int callerType, int factorKind, onSelectGoodLisener caller) {
        FactorKind = factorKind;
        FactorNum = FNum;
        this.HCode = HCode;
        goodcode = GoodID;
        Type = type;
        if (type == 1) RowIDFactor = id;
        this.caller = caller;
        this.CallerType = callerType;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Runs after onCreateView, when the dialog window exists, and chooses its enter and exit
     * animation by caller type.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (this.CallerType == 3)
            getDialog().getWindow().getAttributes().windowAnimations = ir.lorvavio.parsian.R.style.DialogAnimationUpDown;
        else
            getDialog().getWindow().getAttributes().windowAnimations = ir.lorvavio.parsian.R.style.DialogAnimationInOut;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selgood, container, false);
        TitlesList.with(getActivity());
        // The title comes from title category 10, looked up by factor kind; TitlesList must be
        // initialised first, which the previous call does.
        getDialog().setTitle(TitlesList.getInstance().getItemByCatCode(10, FactorKind).getTitle());
        appSetting = new AppSetting(getActivity());
        // Centres the window, makes it full screen and keeps the soft keyboard hidden on open; the
        // edited attributes are written back further down.
        WindowManager.LayoutParams wmlp = getDialog().getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        getDialog().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getDialog().getWindow().setAttributes(wmlp);
        txt_sumprice = (TextView) view.findViewById(R.id.txt_sumkol);
        txt_sumdiscount = (TextView) view.findViewById(R.id.txt_sumpricediscount);
        txt_sumvat = (TextView) view.findViewById(R.id.txt_sumpricevat);
        txtTaxAmountValue = (TextView) view.findViewById(R.id.txtTaxAmountValue);
        txt_sumpure = (TextView) view.findViewById(R.id.txt_sumpricepure);
        btn_Count = (Button) view.findViewById(R.id.rlg_btn_Count);
        btn_price = (Button) view.findViewById(R.id.selgood_btn_price);
        txt_CName = (TextView) view.findViewById(R.id.selgood_txt_cname);
        txt_other = (TextView) view.findViewById(R.id.selgood_txt_other);
        panel_pics = (LinearLayout) view.findViewById(R.id.selgood_seepic_panelpic);
        txt_Movjodi = (TextView) view.findViewById(R.id.selgood_txt_mojody);
        btn_inc = (ImageButton) view.findViewById(R.id.rlg_btn_inc);
        btn_playvideos = (ImageButton) view.findViewById(R.id.rlg_btn_playvideo);
        btn_calc = (ImageButton) view.findViewById(R.id.dfd_btn_calc);
        btn_dec = (ImageButton) view.findViewById(R.id.rlg_btn_dec);
        btn_add = (ImageButton) view.findViewById(R.id.rlg_btn_add);
        btnShowGood = (ImageButton) view.findViewById(R.id.btnShowGood);
        btn_discountp = (Button) view.findViewById(R.id.selgood_btn_discountp);
        btn_discountm = (Button) view.findViewById(R.id.selgood_btn_discountm);
        btn_lastprice = (Button) view.findViewById(R.id.selgood_btn_lastrpice);
        btn_cardex = (Button) view.findViewById(R.id.selgood_btn_cardex);
        layout_other = (LinearLayout) view.findViewById(R.id.selgod_layout_other);
        layout_prize = (LinearLayout) view.findViewById(R.id.layout_check_prizeone);
        btn_other = (ImageButton) view.findViewById(R.id.rlg_btn_other);
        animShow = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_in);
        animHide = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_out);
        spn_price = (Spinner) view.findViewById(R.id.rlg_spn_price);
        picGallery = (Gallery) view.findViewById(R.id.selgood_gallery);
        btn_share = (ImageButton) view.findViewById(R.id.selgood_btn_share);
        check_equal = (CheckBox) view.findViewById(R.id.rlg_check_equal);
        check_prizegood = (CheckBox) view.findViewById(R.id.selgood_check_prizegood);
        check_prizeone = (CheckBox) view.findViewById(R.id.selgood_check_prizeone);
        txt_unit = (TextView) view.findViewById(R.id.rlc_txt_unit);
        txt_equalcount = (TextView) view.findViewById(R.id.selgood_txt_equalcount);
        layout_discount = (LinearLayout) view.findViewById(R.id.selgod_layout_discount);
        layout_price = (LinearLayout) view.findViewById(R.id.selgod_layout_price);
        txt_goodcomment = (EditText) view.findViewById(R.id.selgod_txt_comment);
        txt_lf = (TextView) view.findViewById(R.id.selgod_txt_lf);
        txt_lk = (TextView) view.findViewById(R.id.selgod_txt_lk);
        layout_lf = (LinearLayout) view.findViewById(R.id.selgod_layout_lf);

        // Level 167 must be exactly 1 to show the discount section. FillData only computes
        // discounts when the level is positive.
        if (GlobalUtils.CheckLevel(167) != 1)
            layout_discount.setVisibility(View.GONE);


        // Levels 189, 203 and 210 each show or hide one control: the prize checkbox row, the
        // cardex button and the last-price button.
        if (GlobalUtils.CheckLevel(189) == 1) {
            layout_prize.setVisibility(View.VISIBLE);
        } else {
            layout_prize.setVisibility(View.GONE);
        }

        if (GlobalUtils.CheckLevel(203) == 1) {
            btn_cardex.setVisibility(View.VISIBLE);
        } else {
            btn_cardex.setVisibility(View.GONE);
        }

        if (GlobalUtils.CheckLevel(210) == 1) {
            btn_lastprice.setVisibility(View.VISIBLE);
        } else {
            btn_lastprice.setVisibility(View.GONE);
        }


        // The extra-info panel opens in the state stored in settings; the toggle flips the stored
        // flag and the panel together and animates the change.
        layout_other.setVisibility(appSetting.GetSelGoodOther() ? View.VISIBLE : View.GONE);
        btn_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appSetting.SetSelGoodOther(!appSetting.GetSelGoodOther());
                if (layout_other.getVisibility() == View.GONE) {
                    layout_other.startAnimation(animShow);
                    layout_other.setVisibility(View.VISIBLE);
                } else if (layout_other.getVisibility() == View.VISIBLE) {
                    layout_other.startAnimation(animHide);
                    layout_other.setVisibility(View.GONE);
                }
            }
        });
        // Per-account discount record for this good; for a new row its value takes the place of
        // the good's own discount percentage.
        productDiscount = (new ProductDiscount(getActivity()).FetchOne(String.valueOf(goodcode), HCode));
        // Clears the working amounts before they are loaded either from the stored row or from the
        // good's defaults further down.
        TaxAmount = Discount = Vat = Avarez = Count = selectedprice = FirstDiscount = FirstVat = FirstAvarez = 0;
        good = Goods.with(getActivity()).getGoodsByCode(goodcode);
        // Levels 201 and 202 each show their own line, and either one makes layout_lf visible;
        // with neither, only the two text lines are hidden.
        if (GlobalUtils.CheckLevel(201) > 0) {
            layout_lf.setVisibility(View.VISIBLE);
            txt_lf.setText("آخرین فروش:" + GlobalUtils.GetCurrecncyMoney(good.getLF()));
        } else {
            txt_lf.setVisibility(View.GONE);
        }
        if (GlobalUtils.CheckLevel(202) > 0) {
            layout_lf.setVisibility(View.VISIBLE);
            txt_lk.setVisibility(View.VISIBLE);
            txt_lk.setText("آخرین خرید:" + GlobalUtils.GetCurrecncyMoney(good.getLK()));
        } else {
            txt_lk.setVisibility(View.GONE);
        }
        //check level for amount and behfro
        if (GlobalUtils.CheckLevel(180) == 0) {
            btn_price.setVisibility(View.VISIBLE);
        } else {
            btn_price.setVisibility(View.GONE);
        }

        // The price list is built from the price kinds and access flags stored in settings, and
        // PriceGoodBinder renders it in the spinner.
        List<String> list_kind;
        List<Integer> list_Access;
        list_kind = PriceGood.ListLPrices(appSetting.GetLPrices());
        list_Access = PriceGood.ListAccessPrices(appSetting.GetLPrices());
        list_price = PriceGood.GetLprices(good, list_kind, list_Access,getActivity());
        PriceGoodBinder prizeAdapter = new PriceGoodBinder(getActivity(), list_price);
        spn_price.setAdapter(prizeAdapter);
        txt_CName.setText(good.getCName());
        // A stored text of "null" is shown as an empty string.
        txt_other.setText(good.getOther().equals("null") ? "" : good.getOther());
        btn_Count.setText("0");
        txt_unit.setText("واحد اصلی:" + good.getUnitName_1());
        btn_price.setText(getString(R.string.txt_handprice));
        // With the last-price setting equal to 1, the last price recorded for this good and
        // account becomes the starting price, but only when it is positive.
        if(appSetting.GetLastPrice() == 1){
            double LF = Factor.with(getActivity()).GetLastPrice(goodcode, HCode);
            if (LF > 0) {
                selectedprice = LF;
            }
        }
        /**Get price by priceKind default*/
        if (GlobalUtils.CheckLevel(208)>0) {
            // When the account has a positive price kind, that index into the full price list
            // overrides any last price. A nonzero price locks the spinner, while a zero price only
            // shows a warning toast and leaves the spinner free.
            Hesab hesabdet = ir.lorvavio.parsian.models.parsian.Hesab.with(getActivity()).GetHesabByHCode(HCode);
            if(hesabdet.getPriceKind() > 0) {
                selectedprice = ((PriceGood) PriceGood.GetAllLprices(good, getActivity()).get(hesabdet.getPriceKind())).getPrice();
                if(selectedprice == 0){
                    MyToast.makeText(getActivity(),"قیمت  برای این کالا به عنوان پیشفرض ثبت نشده است لطفا قیمت را انتخاب و یا وارد کنید",1);

                }else{
                    spn_price.setEnabled(false);
                }
            }
        }

        //set price for product
        if(selectedprice != 0){
            // Selects the first entry from position 1 whose price equals selectedprice, e.g.
            // prices [x, 500, 700] with 700 select position 2; with no match the spinner keeps its
            // default. The spinner listener attached below reports the selection after layout, and
            // for a position above 0 it copies that entry's price into selectedprice.
            for(int i = 1; i < list_price.size(); i++){
                if(list_price.get(i).getPrice() == selectedprice){
                    spn_price.setSelection(i);
                    break;
                }
            }
        }else{
            // With no price yet, position 1 is chosen when it exists, so its price becomes the
            // default through the spinner listener.
            if(list_price.size() > 1){
                spn_price.setSelection(1);
            }else{
                selectedprice = 0;
            }
        }
        // The box is labelled with the good's pack size. It is set again further down from the
        // SelGoodCheckEqual setting, and that later call decides its starting state.
        check_equal.setText(GlobalUtils.RoundString(good.getEqual()) + " تایی");
        check_prizeone.setChecked(appSetting.GetPrizeOne());
        SetMovjodiTXT();
        if(appSetting.GetEqual() && good.getEqual() > 0){
            check_equal.setChecked(true);
        }
        // Picture lookup is skipped for caller type 3, which also leaves imgAdapt unassigned.
        if (CallerType == 3) {
            panel_pics.setVisibility(View.GONE);
        } else {
            final ArrayList<String> pics = new ArrayList<>();
            AppSetting appSetting = new AppSetting(getActivity());
            pics.clear();
            File file;
            // Checks for <code>_0.jpg through <code>_9.jpg in the goods picture folder under the
            // public Pictures directory. Only existing files are listed, so gaps in the numbering
            // are skipped.
            for (int i = 0; i < 10; i++) {
                file = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), appSetting.GetPathGoodsPicture() + File.separator + good.getCode() + "_" + i + ".jpg");
                if (file.exists()) {
                    pics.add(file.getPath());
                }
            }

            imgAdapt = new ImageAdapter(getActivity(), pics);


            if (pics.size() > 0) {
                panel_pics.setVisibility(View.VISIBLE);
                picGallery.setAdapter(imgAdapt);
                // Tapping a picture opens the full-screen viewer at that position with the whole
                // list of paths.
                picGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        Intent intent = new Intent(getActivity(), FullScreenViewActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("ImageLists", pics);
                        startActivity(intent);
                    }
                });
            } else {
                panel_pics.setVisibility(View.GONE);
            }
        }
        // Editing: the stored row supplies price, count and amounts, and the percentages are
        // worked back from them so that FillData reproduces the same amounts. E.g. price 1000,
        // count 4 and discount 400 give DiscountPercent 400*100/4000 = 10, and a VAT of 360 gives
        // VatPercent 360*100/(4000-400) = 10.
        if (Type == 1) {
            Factor f = Factor.with(getActivity()).getRowFactorItems(RowIDFactor);
            selectedprice = f.getPrice();
            Count = f.getTedad();
            TaxAmountValue = f.getTaxAmountValue();
            // TaxAmount is per unit, so FillData's TaxAmount * Count returns the stored value at
            // the same count, e.g. 120 / 4 = 30 and 30 * 4 = 120.
            TaxAmount = TaxAmountValue / Count;
            Discount = f.getDiscont();
            FirstDiscount = f.getDiscont();
            DiscountPercent = (Discount * 100) / (selectedprice * Count);
            Vat = f.getVatValue();
            FirstVat = f.getVatValue();
            VatPercent = (Vat * 100) / ((selectedprice * Count) - Discount);
            Avarez = f.getAvarezRowValue();
            FirstAvarez = f.getAvarezRowValue();
            AvarezPercent = (Avarez * 100) / ((selectedprice * Count) - Discount);
            // Remembers the stored quantity so stock checks count only what is added on top of it.
            CountTemp = Count;
            // This search starts at index 0, unlike the earlier one, and selects the first entry
            // whose price equals the stored price. With no match, the spinner is left at entry 0,
            // which keeps the stored price.
            spn_price.setSelection(0);
            for (int i = 0; i < list_price.size(); i++) {
                if (selectedprice == list_price.get(i).getPrice()) {
                    spn_price.setSelection(i);
                    break;
                }
            }
            txt_goodcomment.setText(f.getGoodsComment());
        } else {
            // Adding: the count starts at StartCount, the per-unit tax comes from the good, and
            // each percentage is taken only when it is positive and its access level allows it.
            Count = StartCount;
            TaxAmount = good.getTaxAmount();

            // With level 167, a discount record for the account takes precedence over the good's
            // percentage. A record whose value is not positive leaves DiscountPercent unset rather
            // than falling back to the good's value.
            if (GlobalUtils.CheckLevel(167) >= 1) {
                if(productDiscount != null){
                    if (productDiscount.getDisValue() > 0)
                        DiscountPercent = (productDiscount.getDisValue());
                }else{
                    if (good.getDiscontPer() > 0)
                        DiscountPercent = (good.getDiscontPer());
                }
            }
            if (good.getVATPercent() > 0 && GlobalUtils.CheckLevel(213) == 1)
                VatPercent = (good.getVATPercent());
            if (good.getAvarezPercent() > 0 && GlobalUtils.CheckLevel(215) == 1)
                AvarezPercent = (good.getAvarezPercent());
        }
        // Video files for the good are looked up in the Videos folder under the application path;
        // the play button is shown only when at least one is found.
        videos = GlobalUtils.GetFilesOfGood(getActivity(), appSetting.GetApplicationPath() + File.separator + "Videos" + File.separator, "" + good.getCode(), "VPA");
        if (videos.size() > 0) {
            btn_playvideos.setVisibility(View.VISIBLE);
        } else {
            btn_playvideos.setVisibility(View.GONE);
        }
        btn_playvideos.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onClick(View v) {
                if (videos.size() > 0) {
                    GlobalUtils.ShowDialogListFile(videos, 0, appSetting.GetApplicationPath() + "Videos", getActivity());
                }
            }
        });
        btn_calc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalUtils.RunCalculatoe((AppCompatActivity) requireActivity());
            }
        });
        // Adds one pack when the equal box is checked, otherwise one unit. Exceeding stock is
        // allowed only with level 166, and after that checkbishl stays 1 so later increments skip
        // the test. E.g. stock 5, CountTemp 0 and Count 5 give 5+1 > 5, so without level 166 Count
        // stays 5 and a toast is shown.
        btn_inc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Factor kinds 2 and 4 set the flag before the test, so increments never block on
                // stock for them.
                if (FactorKind == 2 || FactorKind == 4) {
                    checkbishl = 1;
                }
                if (check_equal.isChecked()) {
                    double equal = good.getEqual();
                    double Movjodi = good.getMovjodi();
                    // Only the quantity beyond the stored row is compared with stock, e.g. editing
                    // a row of 3 with stock 2: Count 4, pack 1 gives 1+1 = 2, which is not above
                    // 2, so the step is allowed.
                    if ((Count - CountTemp) + equal > Movjodi && checkbishl == 0) {
                        if (GlobalUtils.CheckLevel(166) == 1) {
                            Count = Count + equal;
                            checkbishl = 1;
                        } else {
                            MyToast.makeText(getActivity(), getString(R.string.txt_noinventory) + "-" + getString(R.string.msg_nocontinueoperation), MyToast.LENGTH_SHORT);
                        }
                    } else {
                        Count = Count + equal;
                    }
                } else {
                    double Movjodi = good.getMovjodi();
                    if (Count - CountTemp + 1 > Movjodi && checkbishl == 0) {
                        if (GlobalUtils.CheckLevel(166) == 1) {
                            Count = Count + 1;
                            checkbishl = 1;
                        } else {
                            MyToast.makeText(getActivity(), getString(R.string.txt_noinventory) + "-" + getString(R.string.msg_nocontinueoperation), MyToast.LENGTH_SHORT);
                        }
                    } else {
                        Count = Count + 1;
                    }
                }
                FillData();
            }
        });
        // Subtracts one pack or one unit but refuses to go below zero, e.g. with pack size 12 and
        // Count 10 the step is refused with an alert and Count stays 10.
        btn_dec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check_equal.isChecked()) {
                    double equal = good.getEqual();
                    if ((Count - equal) < 0) {
                        GlobalUtils.alert(getString(R.string.msg_nonegativevalue), v.getContext());
                    } else {
                        Count = Count - equal;
                    }
                } else {
                    if ((Count - 1) < 0) {
                        GlobalUtils.alert(getString(R.string.msg_nonegativevalue), v.getContext());

                    } else {
                        Count = Count - 1;
                    }
                }
                FillData();
            }
        });

        // Opens the good's details screen for the current good and account.
        btnShowGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GoodDetailsActivity.class);
                intent.putExtra("GoodCode",good.getCode());
                intent.putExtra("HCode",HCode);
                startActivityForResult(intent, 1001);
            }
        });

        // A zero count is refused, and a price is required unless the prize box is checked. With
        // the credit alert setting on, level 188 and a positive credit limit, a kind-1 factor
        // computes how far this line plus the factor's current total would exceed the credit still
        // free, which is the limit minus the remaining balance.
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Count != 0) {
                    if(!(check_prizegood.isChecked() || selectedprice > 0)){
                        GlobalUtils.alert(getString(R.string.msg_invalidprice), v.getContext());
                        return;
                    }
                    if(appSetting.GetShowCreaditAlert()){
                        double MaxCreadit = ir.lorvavio.parsian.models.parsian.Hesab.with(getActivity()).GetHesabByHCode(HCode).getMaxCredit();
                        double Remain = ir.lorvavio.parsian.models.parsian.Hesab.with(getActivity()).GetHesabByHCode(HCode).getRemain();
                        double creditExcess = 0;
                        if (GlobalUtils.CheckLevel(188) == 1 && MaxCreadit > 0) {
                            if (FactorKind == 1) {
                                Factor f=Factor.with(getActivity());
                                double SumPrice = f.getFactorSumPrice(FactorNum, FactorKind);
                                // E.g. limit 10000, remaining 4000, factor total 5000 and a line
                                // of 3 x 800 give 2400 + 5000 - 6000 = 1400, which is above 0, so
                                // the confirmation is shown.
                                creditExcess = (Count * selectedprice) + SumPrice - (MaxCreadit - Remain);
                            }
                        }
                        // Only Yes proceeds; the return after showing the prompt keeps the row
                        // from being added until it is answered.
                        if(creditExcess > 0){
                            PromptDialog.With(requireActivity()).promptAlertDialog("نمایش این هشدار را می توانید از صفحه فاکتور، تنظیمات فاکتور غیر فعال کنید \nتوجه مهم", "\n با افزودن این کالا مبلغ فاکتور از مانده سقف اعتبار مشتری +مانده حسابش بیشتر می شود،توجه کنید در صفحه ثبت نهایی فاکتور باید دریافتی داشته باشید\n" +
                                    "ادامه می دهید؟", 2, 0 , new PromptDialog.setOnDialogAlertResult(){
                                @Override
                                public void onResultYES() {
                                    AddGoodToFactor();
                                }

                                @Override
                                public void onResultNO() {

                                }
                                @Override
                                public void onResultOK() {

                                }
                            });
                            return;
                        }
                    }
                    AddGoodToFactor();
                } else {
                    GlobalUtils.alert(getString(R.string.msg_invalidamount), v.getContext());
                }
            }
        });
        // A positive keypad result replaces selectedprice and moves the spinner to position 0. The
        // spinner listener leaves the price alone at that position, so the typed price survives; a
        // result of 0 or less changes nothing.
        btn_price.setOnClickListener(v -> {
            FragmentManager fm = getFragmentManager();
            FragmentDialogKeypad dialogPKeypad = new FragmentDialogKeypad("ماشین حساب", "0");
            dialogPKeypad.show(fm, "customerOPeration");
            dialogPKeypad.SetonResultLisener((result, mprice) -> {
                if (result) {
                    if (mprice > 0) {
                        Double price = (double) mprice;
                        btn_price.setText(GlobalUtils.GetCurrecncyMoney(price));
                        selectedprice = (double) mprice;
                        spn_price.setSelection(0);
                        FillData();
                    }
                }
            });
        });
        btn_Count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {
                // Small quantity dialog. In pack mode the typed number is multiplied by the pack
                // size, and the result is rounded to three decimals, e.g. pack size 12 and input
                // 2.5 give Count 30; empty input gives 0.
                Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
                dialog.setContentView(R.layout.dialog_selectcount_fragment);
                dialog.setTitle(getString(R.string.txt_count));
                TextView movjodi = (TextView) dialog.findViewById(R.id.dsgf_txt_movjodi);
                final EditText txt_Count = (EditText) dialog.findViewById(R.id.dsgf_txt_count);
                Button btn_ok = (Button) dialog.findViewById(R.id.dsgf_btn_ok);
                Button btn_cancel = (Button) dialog.findViewById(R.id.dsgf_btn_cancel);
                if (GlobalUtils.CheckLevel(GlobalUtils.AccSeeMovjodiGoods) == 1) {
                    if (good.getMovjodi() <= 0)
                        movjodi.setTextColor(getResources().getColor(R.color.good_negativemovjodi));
                    else
                        movjodi.setTextColor(getResources().getColor(R.color.good_possitivemovjodi));
                    movjodi.setText(Goods.GetEqualStringCount(good, good.getMovjodi(), appSetting.GetEqual(), appSetting.GetEqualTwoice()));
                } else
                    movjodi.setText(getString(R.string.txt_unview));
                // Keeps the count from before the edit so that cancel, or a refused stock check,
                // can restore it.
                Double FirstCount = GlobalUtils.Round(Count, 3);
                txt_Count.requestFocus();
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (txt_Count.getText().toString().equals("")) {
                            Count = 0;
                        } else {
                            if (check_equal.isChecked()) {
                                Count = GlobalUtils.Round(Double.valueOf(txt_Count.getText().toString()) * good.getEqual(), 3);

                            } else {
                                Count = GlobalUtils.Round(Double.valueOf(txt_Count.getText().toString()), 3);
                            }
                        }
                        dialog.dismiss();

                        // Same stock rule as the increment button, using only the quantity beyond
                        // the stored row. Without level 166 an excess is undone by restoring
                        // FirstCount, and FillData then redisplays it.
                        if ((Count - CountTemp) > good.getMovjodi() && checkbishl == 0) {
                            if (GlobalUtils.CheckLevel(166) == 1) {
                                btn_Count.setText(GlobalUtils.RoundString(Count));
                                checkbishl = 1;
                            } else {
                                MyToast.makeText(getActivity(), getString(R.string.txt_noinventory) + "-" + getString(R.string.msg_nocontinueoperation), MyToast.LENGTH_SHORT);
                                Count = FirstCount;
                            }
                        }
                        FillData();
                    }
                });
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Count = FirstCount;
                        dialog.dismiss();
                    }
                });
                txt_Count.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {

                    }
                });
                dialog.show();
            }
        });
        // Tracks the centred picture so the share button knows which one to send.
        picGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                imagePosition = pos;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Re-encodes the selected picture as a JPEG at quality 100 into <code>.jpg in the app's
        // external files folder and offers it through a chooser. Above API 23 the file goes
        // through FileProvider with read permission granted, otherwise as a plain file URI. Any
        // exception shows a toast instead.
        btn_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (imgAdapt.getCount() > 0 && imagePosition >= 0) {
                    try {

                        Bitmap bmp = imgAdapt.getPic(imagePosition);
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/jpeg");
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        File f = new File(requireActivity().getExternalFilesDir(null) + File.separator + good.getCode() + ".jpg", "");
                        Log.d("Hesab", f.getPath());
                        f.createNewFile();
                        // try-with-resources closes the stream even when the write fails.
                        try (FileOutputStream fo = new FileOutputStream(f)) {
                            fo.write(bytes.toByteArray());
                        }

                        if (f.exists()) {
                            Intent s = new Intent(Intent.ACTION_SEND);
                            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
                                Uri photoURI = FileProvider.getUriForFile(requireActivity(), "ir.lorvavio.parsian.provider", f);
                                s.putExtra(Intent.EXTRA_STREAM, photoURI);
                            } else {
                                s.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
                            }
                            s.setType("image/jpeg");
                            s.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The chooser is started only when some app can handle the send
                            // intent.
                            if (s.resolveActivity(requireActivity().getPackageManager()) != null) {
                                startActivity(Intent.createChooser(s, getString(R.string.txt_sharefile)));
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(requireActivity(), "خطایی در حین اشتراک گذاری رخ داده است", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                }
            }
        });
        // Position 0 keeps the current selectedprice, so a typed price or an edited row's price is
        // not overwritten, while any higher position takes that entry's price. FillData runs in
        // both cases.
        spn_price.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    selectedprice = list_price.get(position).getPrice();
                    btn_price.setText(getString(R.string.txt_handprice));
                }
                FillData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Opens the cardex screen for the good with the account code; the cardex button below
        // opens the same screen with an empty code.
        btn_lastprice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), GoodCardexActivity.class);
                intent.putExtra("HCode",HCode);
                intent.putExtra("GoodCode",good.getCode());
                startActivity(intent);
            }
        });

        btn_cardex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), GoodCardexActivity.class);
                intent.putExtra("HCode","");
                intent.putExtra("GoodCode",good.getCode());
                startActivity(intent);
            }
        });

        // Discount by amount, refused when level 228 is 0. The amount must lie between 0 and the
        // line total. It is turned into a percentage rounded to 2 places and checked against level
        // 228's value when that is positive, e.g. a total of 4000 and an input of 300 give 7.5%.
        btn_discountm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GlobalUtils.CheckLevel(228) == 0) {
                    GlobalUtils.alert("مجوز ویرایش میزان تخفیف داده نشده", requireActivity());
                    return;
                }
                String Def = "Null";
                if (Discount > 0)
                    Def = String.valueOf(new BigDecimal(GlobalUtils.Round(Discount)));
                PromptDialog.With(getActivity()).promptInputDialog("مبلغ تخفیف را وارد کنید", Def, 2, 0, false, new PromptDialog.setOnDialogInputResult() {
                    @Override
                    public void onResultInput(String inputText) {
                        if (inputText.isEmpty())
                            return;
                        double TakhfifH = Double.parseDouble(inputText);
                        if (TakhfifH >= 0) {
                            if (TakhfifH <= selectedprice * Count) {
                                double THP = GlobalUtils.Round((100 * TakhfifH) / (selectedprice * Count), 2);
                                double maxTakhfif = GlobalUtils.GetValueLevelDouble(228, 0.0);
                                if (maxTakhfif > 0) {
                                    if (THP > maxTakhfif) {
                                        GlobalUtils.alert("سقف مجاز تخفیف برای شما " + GlobalUtils.GetCurrecncyMoney(maxTakhfif) + "% می باشد", requireActivity());
                                        return;
                                    }
                                }
                                // Both values are stored because FillData recomputes Discount from
                                // DiscountPercent on every refresh.
                                Discount = TakhfifH;
                                DiscountPercent = THP;
                                good.setDiscontPer(0.0);
                            } else {
                                MyToast.makeText(getActivity(), getString(R.string.txt_discount) + " " + getString(R.string.txt_inpossible), MyToast.LENGTH_SHORT);
                            }
                        }
                        FillData();
                    }

                    @Override
                    public void onResultCancel() {

                    }
                });
            }
        });
        // Discount by percentage: the cap is checked first, then the amount is the percentage
        // times the line total / 100, e.g. 12.5% of 4000 gives 500. A percentage over 100 yields
        // an amount above the total and is refused. FillData runs only when the value is accepted.
        btn_discountp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GlobalUtils.CheckLevel(228) == 0) {
                    GlobalUtils.alert("مجوز ویرایش میزان تخفیف داده نشده", requireActivity());
                    return;
                }
                String Def = "Null";
                if (Discount > 0)
                    Def = "" + GlobalUtils.Round((Discount * 100) / (selectedprice * Count));
                PromptDialog.With(getActivity()).promptInputDialog("درصد تخفیف را وارد کنید", Def, 2, 0, false, new PromptDialog.setOnDialogInputResult() {
                    @Override
                    public void onResultInput(String inputText) {
                        if (inputText.isEmpty())
                            return;
                        double tkhfifp = Double.parseDouble(inputText);
                        double maxTakhfif = GlobalUtils.GetValueLevelDouble(228, 0.0);
                        if (maxTakhfif > 0) {
                            if (tkhfifp > maxTakhfif) {
                                GlobalUtils.alert("سقف مجاز تخفیف برای شما " + GlobalUtils.GetCurrecncyMoney(maxTakhfif) + "% می باشد", requireActivity());
                                return;
                            }
                        }
                        if (tkhfifp >= 0) {
                            double tkhfifh = (tkhfifp * (selectedprice * Count)) / 100;
                            if (tkhfifh <= selectedprice * Count) {
                                Discount = tkhfifh;
                                DiscountPercent = tkhfifp;
                                good.setDiscontPer(0.0);
                                FillData();
                            } else {
                                MyToast.makeText(getActivity(), getString(R.string.txt_discount) + " " + getString(R.string.txt_inpossible), MyToast.LENGTH_SHORT);
                            }
                        }
                    }

                    @Override
                    public void onResultCancel() {

                    }
                });
            }
        });
        // Sets the box's starting state before its listener is attached, so this call neither
        // writes the setting nor calls FillData.
        check_equal.setChecked((appSetting.GetSelGoodCheckEqual() && good.getEqual() > 0));
        // Checking the box for a good with no pack size is undone at once. The nested
        // setChecked(false) re-enters this listener with false, which stores the setting and
        // refreshes the totals.
        check_equal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && good.getEqual() == 0) {
                    check_equal.setChecked(false);
                    appSetting.SetSelGoodCheckEqual(false);
                } else {
                    appSetting.SetSelGoodCheckEqual(isChecked);
                    FillData();
                }
            }
        });
        // Matters only while the prize box is checked: the choice is saved to settings and sets
        // the unit price to 1 or 0.
        check_prizeone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (check_prizegood.isChecked()) {
                    appSetting.SetPrizeOne(isChecked);
                    if (isChecked)
                        selectedprice = 1;
                    else
                        selectedprice = 0;
                    FillData();
                }
            }
        });
        // A prize row hides the price and discount controls and takes its price from the prize-one
        // box. Unchecking restores the controls and takes the price at list position 1, or 0 when
        // the list has no such entry, without moving the spinner.
        check_prizegood.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    layout_price.setVisibility(View.GONE);
                    layout_discount.setVisibility(View.GONE);
                    check_prizeone.setVisibility(View.VISIBLE);
                    if (check_prizeone.isChecked())
                        selectedprice = 1;
                    else
                        selectedprice = 0;
                    FillData();
                } else {
                    check_prizeone.setVisibility(View.INVISIBLE);
                    layout_price.setVisibility(View.VISIBLE);
                    layout_discount.setVisibility(View.VISIBLE);
                    if (list_price.size() > 1) {
                        selectedprice = list_price.get(1).getPrice();
                    } else {
                        selectedprice = 0;
                    }
                    FillData();
                }
            }
        });
        // First computation of the totals, once every field and listener is in place.
        FillData();
        return view;
    }

    /**
     * For a new row, first asks the factor whether this good already has a row (-1 means no) and
     * asks for confirmation before inserting a duplicate. For an edit, saves through
     * UpdateRowFactor, reports success to the caller, and dismisses the dialog whether or not the
     * update worked.
     */
    private void AddGoodToFactor() {
        if (Type == 0) {//Add

            Factor f = new Factor(getActivity());
            f.open();
            int IsRowExist = f.IsRowGood(FactorNum, good.getCode(), FactorKind);
            f.close();
            if (IsRowExist != -1) {
                PromptDialog.With(getActivity()).promptAlertDialog(getString(R.string.txt_warning),
                        "کد کالا تکراری است آیا باز هم مایل به ثبت کالا می باشد؟" ,
                        2, 1, new PromptDialog.setOnDialogAlertResult() {
                            @Override
                            public void onResultYES() {
                                InsertRowFactor();
                            }

                            @Override
                            public void onResultNO() {

                            }

                            @Override
                            public void onResultOK() {

                            }
                        });
            } else {
                InsertRowFactor();
            }
        } else {//UPDATE
            if (UpdateRowFactor(getActivity(), RowIDFactor, Count, CountTemp, goodcode, good.getMovjodi(),
                    Discount, Vat, Avarez, selectedprice, txt_goodcomment.getText().toString(), 0, TaxAmountValue) == 0) {
                MyToast.makeText(requireActivity(), getString(R.string.msg_savesuccess), MyToast.LENGTH_SHORT);
                if (caller != null){
                    caller.OnClickonSelectGoodLisener(getActivity().getString(R.string.txt_registersuucees));
                }
            } else {
                MyToast.makeText(requireActivity(), getActivity().getString(R.string.msg_error), MyToast.LENGTH_SHORT);
            }
            getDialog().dismiss();
        }
    }

    /**
     * Parameters with the same names as fields (Discount, Vat, Avarez, TaxAmountValue, goodcode)
     * hide those fields here, so only the passed values are written. The values are loaded into a
     * fresh Factor and row RowID is updated between open and close. Returns 0 on success and -1
     * when an exception is thrown.
     */
    public int UpdateRowFactor(Context context, int RowID, double tedad, double TedadFirst, long goodcode, double Movjodi, double Discount, double Vat, double Avarez, double Price,
                               String Tozihat, double agentRow, double TaxAmountValue) {
        try {
            Factor f = new Factor(context);
            f.setTedad(tedad);
            f.setAgentRow(agentRow);
            f.setDiscont(Discount);
            f.setPrice(Price);
            f.setGoodsComment(Tozihat);
            f.setVatValue(Vat);
            f.setAvarezRowValue(Avarez);
            f.setTaxAmountValue(TaxAmountValue);
            f.open();
            f.UpdateFactorRow(RowID, f.getTedad(), f.getPrice(), f.getDiscont(), f.getGoodsComment(), f.getVatValue(),f.getAvarezRowValue(), f.getAgentRow(), f.getTaxAmountValue());
            f.close();
            return 0;
        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * Inserts the current working values as a new row. On success it dismisses and notifies the
     * caller; on failure it shows an error and leaves the dialog open for another try.
     */
    public void InsertRowFactor() {
        if (Insert(getActivity(),FactorNum,FactorKind,HCode,good.getCode(),Count,
                Discount, Vat, Avarez, selectedprice, txt_goodcomment.getText().toString(), good.getMovjodi(),0,TaxAmountValue) != -1) {
            getDialog().dismiss();
            if (caller != null)
                caller.OnClickonSelectGoodLisener(getActivity().getString(R.string.txt_registersuucees));
        } else {
            MyToast.makeText(getActivity(), getString(R.string.msg_error), MyToast.LENGTH_SHORT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog);
    }

    /**
     * Builds a full Factor row and inserts it. When the factor has no rows yet, this row sets the
     * header: today's Shamsi date with dashes, the time, a number, zeroed totals, dealer codes
     * from the app's own account code and account codes from HCode. Otherwise each header field is
     * copied from the existing head so all rows of a factor match. Returns 0 on success and -1 on
     * any exception.
     */
    public int Insert(Context context, Long FactorNum, int FactorKind, String HCode, long GoodsCode, double tedad,
                      double Discount, double Vat, double Avarez, double Price, String Tozihat, double Mojody, double agentRow, double TaxAmountValue) {
        try {
            AppSetting appSetting = new AppSetting(context);
            Factor f = new Factor(context);
            f.setFactor_Num(FactorNum);
            if (f.getAllFactorRows(FactorNum, FactorKind).size() == 0) {
                f.setFactor_Date(DateTimeUtils.CorrectDateSlashes(DateTimeUtils.GetShamsiDate(), "/", "-"));
                f.setFactor_Time(DateTimeUtils.GetTime());
                f.setDes("");
                int SecondNumber = appSetting.GetSecondFactorNumber();
                // With no second factor number configured, the number is the factor kind followed
                // by a random value from 10000 to 99999, e.g. kind 1 and 34567 give 134567.
                // Otherwise the configured counter is used and then advanced by one.
                if (SecondNumber == 0) {
                    String rand = "" + FactorKind + (new Random().nextInt((99999 - 10000) + 1) + 10000);
                    f.setNumber(Long.valueOf(rand));
                } else {
                    f.setNumber(SecondNumber);
                    appSetting.SetSecondFactorNumber((SecondNumber + 1));
                }
                f.setFDiscont(0.0);
                f.setFVatValue(0.0);
                f.setAvarezKolValue(0.0);
                f.setDaryaft_Hand(0.0);
                f.setDaryaft_Bank(0.0);
                f.setDealTasvieh(0);
                f.setLatLong("[]");
                f.setSerial("0");
                f.setServerID("0");
                //Set Dealer for Factor
                int[] codes = ir.lorvavio.parsian.models.parsian.Hesab.HCodeSplit(appSetting.GetHCode());
                f.setDealer_K(codes[0]);
                f.setDealer_M(codes[1]);
                f.setDealer_T(codes[2]);

                //Set Hesab Code for Factor
                codes = ir.lorvavio.parsian.models.parsian.Hesab.HCodeSplit(HCode);
                f.setAcc_K(codes[0]);
                f.setAcc_M(codes[1]);
                f.setAcc_T(codes[2]);

                f.setBankCode(appSetting.GetBankCode());
                f.setSandoghCode(appSetting.GetSanCode());
                f.setBankCode1("0-0-0");
                f.setBankCode2("0-0-0");
                f.setBankCode3("0-0-0");

                f.setBankVal1(0.0);
                f.setBankVal2(0.0);
                f.setBankVal3(0.0);
            } else {
                Factor firstFactor = f.getFactorHead(FactorNum, FactorKind);
                f.setFactor_Date(firstFactor.getFactor_Date());
                f.setFactor_Time(firstFactor.getFactor_Time());
                f.setDes(firstFactor.getDes());
                f.setNumber(firstFactor.getNumber());
                f.setFDiscont(firstFactor.getFDiscont());
                f.setDaryaft_Hand(firstFactor.getDaryaft_Hand());
                f.setDaryaft_Bank(firstFactor.getDaryaft_Bank());
                f.setBankVal1(firstFactor.getBankVal1());
                f.setBankVal2(firstFactor.getBankVal2());
                f.setBankVal3(firstFactor.getBankVal3());
                f.setDealTasvieh(firstFactor.getDealTasvieh());
                f.setLatLong(firstFactor.getLatLong());
                f.setSerial(firstFactor.getSerial());
                f.setServerID(firstFactor.getServerID());
                f.setNumber(firstFactor.getNumber());
                //Set Hesab Code for Factor
                f.setAcc_K(firstFactor.getAcc_K());
                f.setAcc_M(firstFactor.getAcc_M());
                f.setAcc_T(firstFactor.getAcc_T());
                f.setDealer_K(firstFactor.getDealer_K());
                f.setDealer_M(firstFactor.getDealer_M());
                f.setDealer_T(firstFactor.getDealer_T());
                f.setBankCode(firstFactor.getBankCode());
                f.setBankCode1(firstFactor.getBankCode1());
                f.setBankCode2(firstFactor.getBankCode2());
                f.setBankCode3(firstFactor.getBankCode3());
                f.setSandoghCode(firstFactor.getSandoghCode());
            }
            if (appSetting.getFlagNewCustomer() == 1) {
                f.setIO(10);
            } else {
                f.setIO(2);
            }
            f.setFactorKind(FactorKind);
            // Type "V" uses 1 for both StrhCode fields; every other type uses the configured code
            // for both.
            if (appSetting.GetType().equals("V")) {
                f.setStrhCode(1);
                f.setStrhCodeDest(1);
            } else {
                f.setStrhCode(appSetting.GetStrhCode());
                f.setStrhCodeDest(appSetting.GetStrhCode());
            }
            // The new row takes the factor's current status.
            f.setStatus(f.getFactorStatus(FactorNum, FactorKind));
            f.setGoodsCode((GoodsCode));
            f.setTedad(tedad);
            f.setDiscont(Discount);
            f.setVatValue(Vat);
            f.setTaxAmountValue(TaxAmountValue);
            f.setAvarezRowValue(Avarez);
            f.setPrice(Price);
            f.setGoodsComment(Tozihat);
            f.setAgentRow(agentRow);
            f.insert(f);
            return 0;
        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;
        }
    }

    /**
     * Recomputes the line from Count, selectedprice and the percentages, then updates the labels
     * and buttons. The discount is a percentage of the gross, VAT and avarez are percentages of
     * gross minus discount, and the other tax is the per-unit tax times Count. E.g. 4 x 1000 with
     * 10% discount, 9% VAT and 1% avarez give a discount of 400, VAT of 324, avarez of 36 and a
     * net of 3960 plus any other tax.
     */
    public void FillData() {
        double sumkol = Count * selectedprice;
        // Without a positive level 167, Discount keeps its current value (0 for new rows, the
        // stored amount when editing) instead of following the percentage.
        if (GlobalUtils.CheckLevel(167) > 0) {
            Discount = (sumkol * DiscountPercent) / 100;
            if (Discount == 0)
                btn_discountm.setText(getString(R.string.txt_discount) + " " + getString(R.string.txt_hand));
            else
                btn_discountm.setText(GlobalUtils.GetCurrecncyMoney(Discount));
            if (DiscountPercent == 0)
                btn_discountp.setText(getString(R.string.txt_discount) + " " + getString(R.string.txt_percent));
            else
                btn_discountp.setText(GlobalUtils.formatDouble(DiscountPercent) + "%");
        }

        double KolBadAvarez = (sumkol - Discount);
        // A zero percentage leaves Vat as it was rather than zeroing it; the same holds for Avarez
        // and TaxAmountValue below.
        if (VatPercent > 0)
            Vat = (KolBadAvarez * VatPercent) / 100;

        if (AvarezPercent > 0)
            Avarez = (KolBadAvarez * AvarezPercent) / 100;
        if (TaxAmount > 0)
            TaxAmountValue = TaxAmount * Count;

        // From here KolBadAvarez equals sumkol only when discount, VAT and avarez are all zero or
        // cancel out; that choice picks the gross label and decides whether the net line is shown.
        KolBadAvarez = KolBadAvarez + (Vat + Avarez);

        txt_sumprice.setText(getString(KolBadAvarez == sumkol ? R.string.txt_sumpure : R.string.txt_sumkol) + ":" + GlobalUtils.GetCurrecncyMoney(sumkol));

        if (Discount > 0) {
            txt_sumdiscount.setVisibility(View.VISIBLE);
            txt_sumdiscount.setText(" تخفیف:" + GlobalUtils.GetCurrecncyMoney(Discount));
        } else {
            txt_sumdiscount.setVisibility(View.GONE);
        }
        if (Vat + Avarez > 0) {
            txt_sumvat.setVisibility(View.VISIBLE);
            txt_sumvat.setText("مالیات و عوارض:" + GlobalUtils.GetCurrecncyMoney((Vat + Avarez)));
        } else {
            txt_sumvat.setVisibility(View.GONE);
        }
        if (TaxAmountValue > 0) {
            txtTaxAmountValue.setVisibility(View.VISIBLE);
            txtTaxAmountValue.setText("جمع سایر مالیات:" + GlobalUtils.GetCurrecncyMoney(TaxAmountValue));
        } else {
            txtTaxAmountValue.setVisibility(View.GONE);
        }
        if (sumkol != KolBadAvarez) {
            txt_sumpure.setVisibility(View.VISIBLE);
            // The net shown also adds TaxAmountValue, which KolBadAvarez leaves out.
            txt_sumpure.setText(getString(R.string.txt_sumpure) + ":" +  GlobalUtils.GetCurrecncyMoney((sumkol + TaxAmountValue + (Vat + Avarez)) - Discount));
        } else {
            txt_sumpure.setVisibility(View.GONE);
        }
        // The pack breakdown text is refreshed only for goods with a positive pack size.
        if (good.getEqual() > 0)
            txt_equalcount.setText(Goods.GetEqualStringCount(good, Count, appSetting.GetEqual(),false));
        btn_Count.setText(GlobalUtils.RoundString(Count));
        btn_price.setText(GlobalUtils.GetCurrecncyMoney(selectedprice));

    }

    /**
     * Shows the good's stock, coloured by whether it is at or below zero, when the
     * AccSeeMovjodiGoods level is 1, and a not-viewable text otherwise; the count dialog repeats
     * the same logic for its own label.
     */
    public void SetMovjodiTXT() {
        if (GlobalUtils.CheckLevel(GlobalUtils.AccSeeMovjodiGoods) == 1) {
            if (good.getMovjodi() <= 0)
                txt_Movjodi.setTextColor(getResources().getColor(R.color.good_negativemovjodi));
            else
                txt_Movjodi.setTextColor(getResources().getColor(R.color.good_possitivemovjodi));

            txt_Movjodi.setText(Goods.GetEqualStringCount(good, good.getMovjodi(), appSetting.GetEqual(), appSetting.GetEqualTwoice()));
        } else
            txt_Movjodi.setText(getString(R.string.txt_unview));

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Implemented by the screen that opens the dialog; after a successful save it receives a
     * message string.
     */
    public interface onSelectGoodLisener {
        void OnClickonSelectGoodLisener(String Message);
    }
}
