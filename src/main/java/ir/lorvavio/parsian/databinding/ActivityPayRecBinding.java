/*
 * Binds the views of the activity_pay_rec layout, whose root is a LinearLayout, to typed final
 * fields so callers avoid repeated findViewById calls and casts. A caller gets an instance from
 * inflate, which inflates the layout and then calls bind, or from bind directly when the view tree
 * already exists. bind looks up 58 child views by id in a fixed order and hands them, with the
 * root, to the private constructor, which stores each once. If any lookup comes back empty, no
 * instance is built and bind throws a NullPointerException naming the first id that was not found.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.HelpButton;
import ir.lorvavio.parsian.customview.MyEditText;

public final class ActivityPayRecBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout; it is exposed only through getRoot, which
   * callers hand to setContentView or attach themselves.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is marked non-null because bind checks every lookup for null before
   * constructing the binding, so no instance can exist with an empty field.
   */
  @NonNull
  public final ImageButton btnAddtolist;

  @NonNull
  public final ImageButton btnAvarez;

  @NonNull
  public final ImageButton btnBankfillmoney;

  @NonNull
  public final ImageButton btnKeyBank;

  @NonNull
  public final ImageButton btnKeyKarmozd;

  @NonNull
  public final ImageButton btnKeySan;

  @NonNull
  public final ImageButton btnLoadfromlist;

  @NonNull
  public final ImageButton btnPos;

  @NonNull
  public final ImageButton btnSanfillmoney;

  @NonNull
  public final ImageButton btnTasviehSelDate;

  @NonNull
  public final ImageButton btnVat;

  /**
   * The only CheckBox in the binding; code that reads its checked state depends on the
   * check_newfactor id being a CheckBox in the layout, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final CheckBox checkNewfactor;

  @NonNull
  public final HelpButton helpButton;

  @NonNull
  public final LinearLayout layoutAvarez;

  @NonNull
  public final LinearLayout layoutTaxAmount;

  @NonNull
  public final LinearLayout layoutVat;

  /**
   * rpBtnCancel, rpBtnDelete, rpBtnOk and rpBtnSignature are the only MaterialButton fields; every
   * other btn or rp_btn field is an ImageButton, so code that calls MaterialButton methods can use
   * only these four.
   */
  @NonNull
  public final MaterialButton rpBtnCancel;

  @NonNull
  public final ImageButton rpBtnCheck;

  @NonNull
  public final ImageButton rpBtnCheckt;

  @NonNull
  public final MaterialButton rpBtnDelete;

  @NonNull
  public final ImageButton rpBtnDiscount;

  @NonNull
  public final MaterialButton rpBtnOk;

  @NonNull
  public final ImageButton rpBtnSan;

  @NonNull
  public final ImageButton rpBtnSelbank;

  @NonNull
  public final ImageButton rpBtnSelhesab;

  @NonNull
  public final MaterialButton rpBtnSignature;

  @NonNull
  public final ImageView rpImgSignature;

  /**
   * The LinearLayout fields are containers that bind also requires, so deleting one of these
   * sections from the layout makes bind throw; a section that is not wanted on screen has to stay
   * in the tree, for example with its visibility changed.
   */
  @NonNull
  public final LinearLayout rpLayoutBank;

  @NonNull
  public final LinearLayout rpLayoutCheck;

  @NonNull
  public final LinearLayout rpLayoutChecktransfoem;

  @NonNull
  public final LinearLayout rpLayoutDes;

  @NonNull
  public final LinearLayout rpLayoutHesab;

  @NonNull
  public final LinearLayout rpLayoutKarmozd;

  @NonNull
  public final LinearLayout rpLayoutMandeh;

  @NonNull
  public final LinearLayout rpLayoutRemain;

  @NonNull
  public final LinearLayout rpLayoutSan;

  @NonNull
  public final LinearLayout rpLayoutTakhfif;

  @NonNull
  public final LinearLayout rpLayoutTasvieh;

  @NonNull
  public final TextView rpTxtBank;

  /**
   * Ten fields use the MyEditText type from the customview package, while rpTxtDes and
   * rpTxtTasvieh are plain EditText; the type here must match the element in the layout for each
   * id.
   */
  @NonNull
  public final MyEditText rpTxtBankamount;

  @NonNull
  public final MyEditText rpTxtCheck;

  @NonNull
  public final MyEditText rpTxtCheckt;

  @NonNull
  public final TextView rpTxtDate;

  /**
   * Declared as plain EditText, so only EditText methods are available on it, unlike the
   * MyEditText fields around it.
   */
  @NonNull
  public final EditText rpTxtDes;

  @NonNull
  public final TextView rpTxtHesab;

  @NonNull
  public final MyEditText rpTxtKarmozdAmount;

  @NonNull
  public final TextView rpTxtMandeh;

  @NonNull
  public final TextView rpTxtMandehkol;

  @NonNull
  public final TextView rpTxtRemain;

  @NonNull
  public final TextView rpTxtSan;

  @NonNull
  public final MyEditText rpTxtSanamount;

  @NonNull
  public final MyEditText rpTxtTakhfiffactor;

  @NonNull
  public final MyEditText rpTxtTakhfifkala;

  @NonNull
  public final EditText rpTxtTasvieh;

  @NonNull
  public final MyEditText txtAvarezrows;

  @NonNull
  public final TextView txtSumfactor;

  @NonNull
  public final MyEditText txtTaxAmountValue;

  @NonNull
  public final MyEditText txtVatrows;

  /**
   * Private so the only way to build a binding is through bind, which guarantees every argument is
   * non-null; many adjacent parameters share a type, so the argument order in the call inside bind
   * must match this list exactly or views are silently stored in the wrong fields.
   */
  private ActivityPayRecBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAddtolist, @NonNull ImageButton btnAvarez,
      @NonNull ImageButton btnBankfillmoney, @NonNull ImageButton btnKeyBank,
      @NonNull ImageButton btnKeyKarmozd, @NonNull ImageButton btnKeySan,
      @NonNull ImageButton btnLoadfromlist, @NonNull ImageButton btnPos,
      @NonNull ImageButton btnSanfillmoney, @NonNull ImageButton btnTasviehSelDate,
      @NonNull ImageButton btnVat, @NonNull CheckBox checkNewfactor,
      @NonNull HelpButton helpButton, @NonNull LinearLayout layoutAvarez,
      @NonNull LinearLayout layoutTaxAmount, @NonNull LinearLayout layoutVat,
      @NonNull MaterialButton rpBtnCancel, @NonNull ImageButton rpBtnCheck,
      @NonNull ImageButton rpBtnCheckt, @NonNull MaterialButton rpBtnDelete,
      @NonNull ImageButton rpBtnDiscount, @NonNull MaterialButton rpBtnOk,
      @NonNull ImageButton rpBtnSan, @NonNull ImageButton rpBtnSelbank,
      @NonNull ImageButton rpBtnSelhesab, @NonNull MaterialButton rpBtnSignature,
      @NonNull ImageView rpImgSignature, @NonNull LinearLayout rpLayoutBank,
      @NonNull LinearLayout rpLayoutCheck, @NonNull LinearLayout rpLayoutChecktransfoem,
      @NonNull LinearLayout rpLayoutDes, @NonNull LinearLayout rpLayoutHesab,
      @NonNull LinearLayout rpLayoutKarmozd, @NonNull LinearLayout rpLayoutMandeh,
      @NonNull LinearLayout rpLayoutRemain, @NonNull LinearLayout rpLayoutSan,
      @NonNull LinearLayout rpLayoutTakhfif, @NonNull LinearLayout rpLayoutTasvieh,
      @NonNull TextView rpTxtBank, @NonNull MyEditText rpTxtBankamount,
      @NonNull MyEditText rpTxtCheck, @NonNull MyEditText rpTxtCheckt, @NonNull TextView rpTxtDate,
      @NonNull EditText rpTxtDes, @NonNull TextView rpTxtHesab,
      @NonNull MyEditText rpTxtKarmozdAmount, @NonNull TextView rpTxtMandeh,
      @NonNull TextView rpTxtMandehkol, @NonNull TextView rpTxtRemain, @NonNull TextView rpTxtSan,
      @NonNull MyEditText rpTxtSanamount, @NonNull MyEditText rpTxtTakhfiffactor,
      @NonNull MyEditText rpTxtTakhfifkala, @NonNull EditText rpTxtTasvieh,
      @NonNull MyEditText txtAvarezrows, @NonNull TextView txtSumfactor,
      @NonNull MyEditText txtTaxAmountValue, @NonNull MyEditText txtVatrows) {
    this.rootView = rootView;
    this.btnAddtolist = btnAddtolist;
    this.btnAvarez = btnAvarez;
    this.btnBankfillmoney = btnBankfillmoney;
    this.btnKeyBank = btnKeyBank;
    this.btnKeyKarmozd = btnKeyKarmozd;
    this.btnKeySan = btnKeySan;
    this.btnLoadfromlist = btnLoadfromlist;
    this.btnPos = btnPos;
    this.btnSanfillmoney = btnSanfillmoney;
    this.btnTasviehSelDate = btnTasviehSelDate;
    this.btnVat = btnVat;
    this.checkNewfactor = checkNewfactor;
    this.helpButton = helpButton;
    this.layoutAvarez = layoutAvarez;
    this.layoutTaxAmount = layoutTaxAmount;
    this.layoutVat = layoutVat;
    this.rpBtnCancel = rpBtnCancel;
    this.rpBtnCheck = rpBtnCheck;
    this.rpBtnCheckt = rpBtnCheckt;
    this.rpBtnDelete = rpBtnDelete;
    this.rpBtnDiscount = rpBtnDiscount;
    this.rpBtnOk = rpBtnOk;
    this.rpBtnSan = rpBtnSan;
    this.rpBtnSelbank = rpBtnSelbank;
    this.rpBtnSelhesab = rpBtnSelhesab;
    this.rpBtnSignature = rpBtnSignature;
    this.rpImgSignature = rpImgSignature;
    this.rpLayoutBank = rpLayoutBank;
    this.rpLayoutCheck = rpLayoutCheck;
    this.rpLayoutChecktransfoem = rpLayoutChecktransfoem;
    this.rpLayoutDes = rpLayoutDes;
    this.rpLayoutHesab = rpLayoutHesab;
    this.rpLayoutKarmozd = rpLayoutKarmozd;
    this.rpLayoutMandeh = rpLayoutMandeh;
    this.rpLayoutRemain = rpLayoutRemain;
    this.rpLayoutSan = rpLayoutSan;
    this.rpLayoutTakhfif = rpLayoutTakhfif;
    this.rpLayoutTasvieh = rpLayoutTasvieh;
    this.rpTxtBank = rpTxtBank;
    this.rpTxtBankamount = rpTxtBankamount;
    this.rpTxtCheck = rpTxtCheck;
    this.rpTxtCheckt = rpTxtCheckt;
    this.rpTxtDate = rpTxtDate;
    this.rpTxtDes = rpTxtDes;
    this.rpTxtHesab = rpTxtHesab;
    this.rpTxtKarmozdAmount = rpTxtKarmozdAmount;
    this.rpTxtMandeh = rpTxtMandeh;
    this.rpTxtMandehkol = rpTxtMandehkol;
    this.rpTxtRemain = rpTxtRemain;
    this.rpTxtSan = rpTxtSan;
    this.rpTxtSanamount = rpTxtSanamount;
    this.rpTxtTakhfiffactor = rpTxtTakhfiffactor;
    this.rpTxtTakhfifkala = rpTxtTakhfifkala;
    this.rpTxtTasvieh = rpTxtTasvieh;
    this.txtAvarezrows = txtAvarezrows;
    this.txtSumfactor = txtSumfactor;
    this.txtTaxAmountValue = txtTaxAmountValue;
    this.txtVatrows = txtVatrows;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to LinearLayout, matching the cast applied to
   * rootView in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root is free-standing and the
   * caller decides where it goes, as with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityPayRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment even when the caller asks for it, because
    // LayoutInflater.inflate returns the parent instead of the inflated view when it attaches;
    // passing the parent still lets its layout parameters apply to the root.
    View root = inflater.inflate(R.layout.activity_pay_rec, parent, false);
    // Attaching is done here by hand; a caller that passes true with a null parent gets a
    // NullPointerException from addView, so attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated layout root rather than the parent, which is what makes the cast
    // to LinearLayout in bind valid.
    return bind(root);
  }

  /**
   * Accepts any view but builds a binding only if every required id is found under it; rootView
   * must itself be a LinearLayout, and a different type fails with a ClassCastException at the
   * constructor call, but only after all 58 lookups have succeeded.
   */
  @NonNull
  public static ActivityPayRecBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break out of this labelled block skips the return and falls through to the exception code
    // below, so reaching the code after the block always means one lookup returned null and id
    // holds that lookup's resource id.
    missingId: {
      // Each lookup assigns its result to a typed local, which casts the found view; a view with
      // the right id but the wrong class throws a ClassCastException here rather than taking the
      // missing-id path.
      id = R.id.btn_addtolist;
      ImageButton btnAddtolist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddtolist == null) {
        break missingId;
      }

      id = R.id.btn_avarez;
      ImageButton btnAvarez = ViewBindings.findChildViewById(rootView, id);
      if (btnAvarez == null) {
        break missingId;
      }

      id = R.id.btn_bankfillmoney;
      ImageButton btnBankfillmoney = ViewBindings.findChildViewById(rootView, id);
      if (btnBankfillmoney == null) {
        break missingId;
      }

      id = R.id.btn_keyBank;
      ImageButton btnKeyBank = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyBank == null) {
        break missingId;
      }

      id = R.id.btn_keyKarmozd;
      ImageButton btnKeyKarmozd = ViewBindings.findChildViewById(rootView, id);
      if (btnKeyKarmozd == null) {
        break missingId;
      }

      id = R.id.btn_keySan;
      ImageButton btnKeySan = ViewBindings.findChildViewById(rootView, id);
      if (btnKeySan == null) {
        break missingId;
      }

      id = R.id.btn_loadfromlist;
      ImageButton btnLoadfromlist = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadfromlist == null) {
        break missingId;
      }

      // Example: if the layout has no btn_pos, the seven lookups before it succeed, id is left as
      // R.id.btn_pos, the break skips every later lookup and the message names btn_pos.
      id = R.id.btn_pos;
      ImageButton btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.btn_sanfillmoney;
      ImageButton btnSanfillmoney = ViewBindings.findChildViewById(rootView, id);
      if (btnSanfillmoney == null) {
        break missingId;
      }

      // Ids mix snake_case and camelCase, as in btnTasviehSelDate here and btn_keyBank above; each
      // field name is the camelCase form of its id, so renaming an id in the layout means renaming
      // the field and every use of it.
      id = R.id.btnTasviehSelDate;
      ImageButton btnTasviehSelDate = ViewBindings.findChildViewById(rootView, id);
      if (btnTasviehSelDate == null) {
        break missingId;
      }

      id = R.id.btn_vat;
      ImageButton btnVat = ViewBindings.findChildViewById(rootView, id);
      if (btnVat == null) {
        break missingId;
      }

      id = R.id.check_newfactor;
      CheckBox checkNewfactor = ViewBindings.findChildViewById(rootView, id);
      if (checkNewfactor == null) {
        break missingId;
      }

      id = R.id.helpButton;
      HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.layout_avarez;
      LinearLayout layoutAvarez = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvarez == null) {
        break missingId;
      }

      id = R.id.layoutTaxAmount;
      LinearLayout layoutTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxAmount == null) {
        break missingId;
      }

      id = R.id.layout_vat;
      LinearLayout layoutVat = ViewBindings.findChildViewById(rootView, id);
      if (layoutVat == null) {
        break missingId;
      }

      // The declared MaterialButton type must match the layout; if the layout element for this id
      // became a plain Button, the cast in this assignment would fail.
      id = R.id.rp_btn_cancel;
      MaterialButton rpBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (rpBtnCancel == null) {
        break missingId;
      }

      id = R.id.rp_btn_check;
      ImageButton rpBtnCheck = ViewBindings.findChildViewById(rootView, id);
      if (rpBtnCheck == null) {
        break missingId;
      }

      id = R.id.rp_btn_checkt;
      ImageButton rpBtnCheckt = ViewBindings.findChildViewById(rootView, id);
      if (rpBtnCheckt == null) {
        break missingId;
      }

      id = R.id.rp_btn_delete;
      MaterialButton rpBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (rpBtnDelete == null) {
        break missingId;
      }

      id = R.id.rp_btn_discount;
      ImageButton rpBtnDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rpBtnDiscount == null) {
        break missingId;
      }

      id = R.id.rp_btn_ok;
      MaterialButton rpBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (rpBtnOk == null) {
        break missingId;
      }

      id = R.id.rp_btn_san;
      ImageButton rpBtnSan = ViewBindings.findChildViewById(rootView, id);
      if (rpBtnSan == null) {
        break missingId;
      }

      id = R.id.rp_btn_selbank;
      ImageButton rpBtnSelbank = ViewBindings.findChildViewById(rootView, id);
      if (rpBtnSelbank == null) {
        break missingId;
      }

      id = R.id.rp_btn_selhesab;
      ImageButton rpBtnSelhesab = ViewBindings.findChildViewById(rootView, id);
      if (rpBtnSelhesab == null) {
        break missingId;
      }

      id = R.id.rp_btn_signature;
      MaterialButton rpBtnSignature = ViewBindings.findChildViewById(rootView, id);
      if (rpBtnSignature == null) {
        break missingId;
      }

      id = R.id.rp_img_signature;
      ImageView rpImgSignature = ViewBindings.findChildViewById(rootView, id);
      if (rpImgSignature == null) {
        break missingId;
      }

      id = R.id.rp_layout_bank;
      LinearLayout rpLayoutBank = ViewBindings.findChildViewById(rootView, id);
      if (rpLayoutBank == null) {
        break missingId;
      }

      id = R.id.rp_layout_check;
      LinearLayout rpLayoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (rpLayoutCheck == null) {
        break missingId;
      }

      id = R.id.rp_layout_checktransfoem;
      LinearLayout rpLayoutChecktransfoem = ViewBindings.findChildViewById(rootView, id);
      if (rpLayoutChecktransfoem == null) {
        break missingId;
      }

      id = R.id.rp_layout_des;
      LinearLayout rpLayoutDes = ViewBindings.findChildViewById(rootView, id);
      if (rpLayoutDes == null) {
        break missingId;
      }

      id = R.id.rp_layout_hesab;
      LinearLayout rpLayoutHesab = ViewBindings.findChildViewById(rootView, id);
      if (rpLayoutHesab == null) {
        break missingId;
      }

      id = R.id.rp_layout_karmozd;
      LinearLayout rpLayoutKarmozd = ViewBindings.findChildViewById(rootView, id);
      if (rpLayoutKarmozd == null) {
        break missingId;
      }

      id = R.id.rp_layout_mandeh;
      LinearLayout rpLayoutMandeh = ViewBindings.findChildViewById(rootView, id);
      if (rpLayoutMandeh == null) {
        break missingId;
      }

      id = R.id.rp_layout_remain;
      LinearLayout rpLayoutRemain = ViewBindings.findChildViewById(rootView, id);
      if (rpLayoutRemain == null) {
        break missingId;
      }

      id = R.id.rp_layout_san;
      LinearLayout rpLayoutSan = ViewBindings.findChildViewById(rootView, id);
      if (rpLayoutSan == null) {
        break missingId;
      }

      id = R.id.rp_layout_takhfif;
      LinearLayout rpLayoutTakhfif = ViewBindings.findChildViewById(rootView, id);
      if (rpLayoutTakhfif == null) {
        break missingId;
      }

      id = R.id.rp_layout_tasvieh;
      LinearLayout rpLayoutTasvieh = ViewBindings.findChildViewById(rootView, id);
      if (rpLayoutTasvieh == null) {
        break missingId;
      }

      id = R.id.rp_txt_bank;
      TextView rpTxtBank = ViewBindings.findChildViewById(rootView, id);
      if (rpTxtBank == null) {
        break missingId;
      }

      id = R.id.rp_txt_bankamount;
      // The lookups run in the same order as the constructor parameters, so a new view is added in
      // three matching places: a field, a constructor parameter with its assignment, and a lookup
      // with its argument in the final call.
      MyEditText rpTxtBankamount = ViewBindings.findChildViewById(rootView, id);
      if (rpTxtBankamount == null) {
        break missingId;
      }

      id = R.id.rp_txt_check;
      MyEditText rpTxtCheck = ViewBindings.findChildViewById(rootView, id);
      if (rpTxtCheck == null) {
        break missingId;
      }

      id = R.id.rp_txt_checkt;
      MyEditText rpTxtCheckt = ViewBindings.findChildViewById(rootView, id);
      if (rpTxtCheckt == null) {
        break missingId;
      }

      id = R.id.rp_txt_date;
      TextView rpTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (rpTxtDate == null) {
        break missingId;
      }

      id = R.id.rp_txt_des;
      EditText rpTxtDes = ViewBindings.findChildViewById(rootView, id);
      if (rpTxtDes == null) {
        break missingId;
      }

      id = R.id.rp_txt_hesab;
      TextView rpTxtHesab = ViewBindings.findChildViewById(rootView, id);
      if (rpTxtHesab == null) {
        break missingId;
      }

      id = R.id.rp_txt_karmozdAmount;
      MyEditText rpTxtKarmozdAmount = ViewBindings.findChildViewById(rootView, id);
      if (rpTxtKarmozdAmount == null) {
        break missingId;
      }

      id = R.id.rp_txt_mandeh;
      TextView rpTxtMandeh = ViewBindings.findChildViewById(rootView, id);
      if (rpTxtMandeh == null) {
        break missingId;
      }

      id = R.id.rp_txt_mandehkol;
      TextView rpTxtMandehkol = ViewBindings.findChildViewById(rootView, id);
      if (rpTxtMandehkol == null) {
        break missingId;
      }

      id = R.id.rp_txt_remain;
      TextView rpTxtRemain = ViewBindings.findChildViewById(rootView, id);
      if (rpTxtRemain == null) {
        break missingId;
      }

      id = R.id.rp_txt_san;
      TextView rpTxtSan = ViewBindings.findChildViewById(rootView, id);
      if (rpTxtSan == null) {
        break missingId;
      }

      id = R.id.rp_txt_sanamount;
      MyEditText rpTxtSanamount = ViewBindings.findChildViewById(rootView, id);
      if (rpTxtSanamount == null) {
        break missingId;
      }

      id = R.id.rp_txt_takhfiffactor;
      MyEditText rpTxtTakhfiffactor = ViewBindings.findChildViewById(rootView, id);
      if (rpTxtTakhfiffactor == null) {
        break missingId;
      }

      id = R.id.rp_txt_takhfifkala;
      MyEditText rpTxtTakhfifkala = ViewBindings.findChildViewById(rootView, id);
      if (rpTxtTakhfifkala == null) {
        break missingId;
      }

      // rp_txt_tasvieh is bound as a plain EditText while its sibling amount fields are
      // MyEditText; the layout element type has to stay compatible with EditText.
      id = R.id.rp_txt_tasvieh;
      EditText rpTxtTasvieh = ViewBindings.findChildViewById(rootView, id);
      if (rpTxtTasvieh == null) {
        break missingId;
      }

      id = R.id.txt_avarezrows;
      MyEditText txtAvarezrows = ViewBindings.findChildViewById(rootView, id);
      if (txtAvarezrows == null) {
        break missingId;
      }

      id = R.id.txt_sumfactor;
      TextView txtSumfactor = ViewBindings.findChildViewById(rootView, id);
      if (txtSumfactor == null) {
        break missingId;
      }

      // Another camelCase id, txtTaxAmountValue; its field name is identical to the id.
      id = R.id.txtTaxAmountValue;
      MyEditText txtTaxAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTaxAmountValue == null) {
        break missingId;
      }

      // The last required lookup; only when this one also succeeds does execution reach the
      // constructor call and return from inside the labelled block.
      id = R.id.txt_vatrows;
      MyEditText txtVatrows = ViewBindings.findChildViewById(rootView, id);
      if (txtVatrows == null) {
        break missingId;
      }

      // Casts the root to LinearLayout and passes all 58 found views in constructor parameter
      // order; the block ends with this return, so the exception code below runs only on a break.
      return new ActivityPayRecBinding((LinearLayout) rootView, btnAddtolist, btnAvarez,
          btnBankfillmoney, btnKeyBank, btnKeyKarmozd, btnKeySan, btnLoadfromlist, btnPos,
          btnSanfillmoney, btnTasviehSelDate, btnVat, checkNewfactor, helpButton, layoutAvarez,
          layoutTaxAmount, layoutVat, rpBtnCancel, rpBtnCheck, rpBtnCheckt, rpBtnDelete,
          rpBtnDiscount, rpBtnOk, rpBtnSan, rpBtnSelbank, rpBtnSelhesab, rpBtnSignature,
          rpImgSignature, rpLayoutBank, rpLayoutCheck, rpLayoutChecktransfoem, rpLayoutDes,
          rpLayoutHesab, rpLayoutKarmozd, rpLayoutMandeh, rpLayoutRemain, rpLayoutSan,
          rpLayoutTakhfif, rpLayoutTasvieh, rpTxtBank, rpTxtBankamount, rpTxtCheck, rpTxtCheckt,
          rpTxtDate, rpTxtDes, rpTxtHesab, rpTxtKarmozdAmount, rpTxtMandeh, rpTxtMandehkol,
          rpTxtRemain, rpTxtSan, rpTxtSanamount, rpTxtTakhfiffactor, rpTxtTakhfifkala, rpTxtTasvieh,
          txtAvarezrows, txtSumfactor, txtTaxAmountValue, txtVatrows);
    }
    // Converts the numeric id into its full resource name, in the package:type/entry form, so the
    // message shows a readable name such as one ending in id/btn_pos rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, because the lookups stop at the first null; several
    // missing views show up one at a time as each is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
