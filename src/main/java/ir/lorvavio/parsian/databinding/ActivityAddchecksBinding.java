/*
 * Binds the activity_addchecks layout to 28 typed fields under a LinearLayout root: text input
 * layouts, image buttons, material buttons, labels, edit fields including one MyEditText, and two
 * nested LinearLayouts. Both inflate methods produce a tree and pass it to bind, which can also be
 * called on an existing tree. bind looks every view up in field order and constructs the binding
 * only when all 28 are found, so each public field is non-null for the binding's life. The first
 * missing id aborts with an exception naming it.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyEditText;

/**
 * Holds only references into one inflated tree and keeps no other state, so bindings made from two
 * separate inflations point at different views.
 */
public final class ActivityAddchecksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five btn fields are typed as TextInputLayout, not as buttons, so code using them gets only
   * TextInputLayout methods.
   */
  @NonNull
  public final TextInputLayout btnBanklist;

  @NonNull
  public final TextInputLayout btnHesab;

  @NonNull
  public final TextInputLayout btnKeypad;

  @NonNull
  public final TextInputLayout btnRdate;

  @NonNull
  public final TextInputLayout btnSdate;

  @NonNull
  public final ImageButton chreqBtnAdd;

  @NonNull
  public final ImageButton chreqBtnDelete;

  @NonNull
  public final ImageButton chreqBtnNext;

  @NonNull
  public final ImageButton chreqBtnPrev;

  @NonNull
  public final ImageButton chreqBtnPrint;

  @NonNull
  public final ImageButton chreqBtnRegister;

  @NonNull
  public final MaterialButton fcheckBtnCancel;

  @NonNull
  public final MaterialButton fcheckBtnDeleteall;

  @NonNull
  public final MaterialButton fcheckBtnOk;

  @NonNull
  public final TextView fcheckLblCount;

  @NonNull
  public final TextView fcheckLblMandeh;

  @NonNull
  public final TextView fcheckLblMoney;

  @NonNull
  public final EditText fcheckTxtAccnum;

  @NonNull
  public final EditText fcheckTxtBank;

  @NonNull
  public final EditText fcheckTxtDes;

  @NonNull
  public final EditText fcheckTxtHesab;

  /**
   * This is the one edit field typed as MyEditText; the other eight text fields are plain
   * EditText.
   */
  @NonNull
  public final MyEditText fcheckTxtMoney;

  @NonNull
  public final EditText fcheckTxtNumber;

  @NonNull
  public final EditText fcheckTxtRdate;

  @NonNull
  public final EditText fcheckTxtSayyad;

  @NonNull
  public final EditText fcheckTxtSdate;

  @NonNull
  public final LinearLayout layoutBank;

  @NonNull
  public final LinearLayout layoutFinish;

  /**
   * Takes the root plus all 28 views in field order. Many neighbouring parameters share a type,
   * such as the eight EditText ones, so a misordered argument in bind would compile and bind the
   * wrong view.
   */
  private ActivityAddchecksBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout btnBanklist, @NonNull TextInputLayout btnHesab,
      @NonNull TextInputLayout btnKeypad, @NonNull TextInputLayout btnRdate,
      @NonNull TextInputLayout btnSdate, @NonNull ImageButton chreqBtnAdd,
      @NonNull ImageButton chreqBtnDelete, @NonNull ImageButton chreqBtnNext,
      @NonNull ImageButton chreqBtnPrev, @NonNull ImageButton chreqBtnPrint,
      @NonNull ImageButton chreqBtnRegister, @NonNull MaterialButton fcheckBtnCancel,
      @NonNull MaterialButton fcheckBtnDeleteall, @NonNull MaterialButton fcheckBtnOk,
      @NonNull TextView fcheckLblCount, @NonNull TextView fcheckLblMandeh,
      @NonNull TextView fcheckLblMoney, @NonNull EditText fcheckTxtAccnum,
      @NonNull EditText fcheckTxtBank, @NonNull EditText fcheckTxtDes,
      @NonNull EditText fcheckTxtHesab, @NonNull MyEditText fcheckTxtMoney,
      @NonNull EditText fcheckTxtNumber, @NonNull EditText fcheckTxtRdate,
      @NonNull EditText fcheckTxtSayyad, @NonNull EditText fcheckTxtSdate,
      @NonNull LinearLayout layoutBank, @NonNull LinearLayout layoutFinish) {
    this.rootView = rootView;
    this.btnBanklist = btnBanklist;
    this.btnHesab = btnHesab;
    this.btnKeypad = btnKeypad;
    this.btnRdate = btnRdate;
    this.btnSdate = btnSdate;
    this.chreqBtnAdd = chreqBtnAdd;
    this.chreqBtnDelete = chreqBtnDelete;
    this.chreqBtnNext = chreqBtnNext;
    this.chreqBtnPrev = chreqBtnPrev;
    this.chreqBtnPrint = chreqBtnPrint;
    this.chreqBtnRegister = chreqBtnRegister;
    this.fcheckBtnCancel = fcheckBtnCancel;
    this.fcheckBtnDeleteall = fcheckBtnDeleteall;
    this.fcheckBtnOk = fcheckBtnOk;
    this.fcheckLblCount = fcheckLblCount;
    this.fcheckLblMandeh = fcheckLblMandeh;
    this.fcheckLblMoney = fcheckLblMoney;
    this.fcheckTxtAccnum = fcheckTxtAccnum;
    this.fcheckTxtBank = fcheckTxtBank;
    this.fcheckTxtDes = fcheckTxtDes;
    this.fcheckTxtHesab = fcheckTxtHesab;
    this.fcheckTxtMoney = fcheckTxtMoney;
    this.fcheckTxtNumber = fcheckTxtNumber;
    this.fcheckTxtRdate = fcheckTxtRdate;
    this.fcheckTxtSayyad = fcheckTxtSayyad;
    this.fcheckTxtSdate = fcheckTxtSdate;
    this.layoutBank = layoutBank;
    this.layoutFinish = layoutFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind; for inflated bindings this is the
    // freshly inflated layout.
    return rootView;
  }

  @NonNull
  public static ActivityAddchecksBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root's XML layout parameters have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddchecksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, which keeps root as the inflated LinearLayout
    // instead of the parent. Attaching happens through addView and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_addchecks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddchecksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so the id in the exception is the earliest missing one in that
    // order. With 28 checks, a layout that lacks both btn_hesab and layout_finish reports only
    // btn_hesab, and every lookup after it is skipped.
    missingId: {
      id = R.id.btn_banklist;
      // findChildViewById returns a generic type, so an id that exists but belongs to a different
      // view class fails at this assignment with ClassCastException instead of taking the
      // missing-view path.
      TextInputLayout btnBanklist = ViewBindings.findChildViewById(rootView, id);
      if (btnBanklist == null) {
        break missingId;
      }

      id = R.id.btn_hesab;
      TextInputLayout btnHesab = ViewBindings.findChildViewById(rootView, id);
      if (btnHesab == null) {
        break missingId;
      }

      id = R.id.btn_keypad;
      TextInputLayout btnKeypad = ViewBindings.findChildViewById(rootView, id);
      if (btnKeypad == null) {
        break missingId;
      }

      id = R.id.btn_rdate;
      TextInputLayout btnRdate = ViewBindings.findChildViewById(rootView, id);
      if (btnRdate == null) {
        break missingId;
      }

      id = R.id.btn_sdate;
      TextInputLayout btnSdate = ViewBindings.findChildViewById(rootView, id);
      if (btnSdate == null) {
        break missingId;
      }

      // Six ImageButton lookups follow. None of them is optional, so removing any of these ids
      // from the layout makes bind throw.
      id = R.id.chreq_btn_add;
      ImageButton chreqBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (chreqBtnAdd == null) {
        break missingId;
      }

      id = R.id.chreq_btn_delete;
      ImageButton chreqBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (chreqBtnDelete == null) {
        break missingId;
      }

      id = R.id.chreq_btn_next;
      ImageButton chreqBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (chreqBtnNext == null) {
        break missingId;
      }

      id = R.id.chreq_btn_prev;
      ImageButton chreqBtnPrev = ViewBindings.findChildViewById(rootView, id);
      if (chreqBtnPrev == null) {
        break missingId;
      }

      id = R.id.chreq_btn_print;
      ImageButton chreqBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (chreqBtnPrint == null) {
        break missingId;
      }

      id = R.id.chreq_btn_register;
      ImageButton chreqBtnRegister = ViewBindings.findChildViewById(rootView, id);
      if (chreqBtnRegister == null) {
        break missingId;
      }

      // As with every lookup here, a null result breaks out before the later lookups, leaving id
      // on R.id.fcheck_btn_cancel, fcheck_btn_deleteall or fcheck_btn_ok.
      id = R.id.fcheck_btn_cancel;
      MaterialButton fcheckBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (fcheckBtnCancel == null) {
        break missingId;
      }

      id = R.id.fcheck_btn_deleteall;
      MaterialButton fcheckBtnDeleteall = ViewBindings.findChildViewById(rootView, id);
      if (fcheckBtnDeleteall == null) {
        break missingId;
      }

      id = R.id.fcheck_btn_ok;
      MaterialButton fcheckBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (fcheckBtnOk == null) {
        break missingId;
      }

      // The three label TextViews are required too; a layout that drops any of them cannot be
      // bound by this class.
      id = R.id.fcheck_lbl_count;
      TextView fcheckLblCount = ViewBindings.findChildViewById(rootView, id);
      if (fcheckLblCount == null) {
        break missingId;
      }

      id = R.id.fcheck_lbl_mandeh;
      TextView fcheckLblMandeh = ViewBindings.findChildViewById(rootView, id);
      if (fcheckLblMandeh == null) {
        break missingId;
      }

      id = R.id.fcheck_lbl_money;
      TextView fcheckLblMoney = ViewBindings.findChildViewById(rootView, id);
      if (fcheckLblMoney == null) {
        break missingId;
      }

      id = R.id.fcheck_txt_accnum;
      EditText fcheckTxtAccnum = ViewBindings.findChildViewById(rootView, id);
      if (fcheckTxtAccnum == null) {
        break missingId;
      }

      id = R.id.fcheck_txt_bank;
      EditText fcheckTxtBank = ViewBindings.findChildViewById(rootView, id);
      if (fcheckTxtBank == null) {
        break missingId;
      }

      id = R.id.fcheck_txt_des;
      EditText fcheckTxtDes = ViewBindings.findChildViewById(rootView, id);
      if (fcheckTxtDes == null) {
        break missingId;
      }

      id = R.id.fcheck_txt_hesab;
      EditText fcheckTxtHesab = ViewBindings.findChildViewById(rootView, id);
      if (fcheckTxtHesab == null) {
        break missingId;
      }

      id = R.id.fcheck_txt_money;
      // Same generic lookup as the others; the layout must declare a MyEditText at
      // fcheck_txt_money for this assignment to succeed.
      MyEditText fcheckTxtMoney = ViewBindings.findChildViewById(rootView, id);
      if (fcheckTxtMoney == null) {
        break missingId;
      }

      id = R.id.fcheck_txt_number;
      EditText fcheckTxtNumber = ViewBindings.findChildViewById(rootView, id);
      if (fcheckTxtNumber == null) {
        break missingId;
      }

      id = R.id.fcheck_txt_rdate;
      EditText fcheckTxtRdate = ViewBindings.findChildViewById(rootView, id);
      if (fcheckTxtRdate == null) {
        break missingId;
      }

      id = R.id.fcheck_txt_sayyad;
      EditText fcheckTxtSayyad = ViewBindings.findChildViewById(rootView, id);
      if (fcheckTxtSayyad == null) {
        break missingId;
      }

      id = R.id.fcheck_txt_sdate;
      EditText fcheckTxtSdate = ViewBindings.findChildViewById(rootView, id);
      if (fcheckTxtSdate == null) {
        break missingId;
      }

      id = R.id.layout_bank;
      // layout_bank and layout_finish are looked up as descendants. They are separate from the
      // root LinearLayout, which is never checked by id.
      LinearLayout layoutBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutBank == null) {
        break missingId;
      }

      id = R.id.layout_finish;
      LinearLayout layoutFinish = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinish == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all 28 lookups pass, and it throws
      // ClassCastException if the layout's root is another type.
      return new ActivityAddchecksBinding((LinearLayout) rootView, btnBanklist, btnHesab, btnKeypad,
          btnRdate, btnSdate, chreqBtnAdd, chreqBtnDelete, chreqBtnNext, chreqBtnPrev, chreqBtnPrint,
          chreqBtnRegister, fcheckBtnCancel, fcheckBtnDeleteall, fcheckBtnOk, fcheckLblCount,
          fcheckLblMandeh, fcheckLblMoney, fcheckTxtAccnum, fcheckTxtBank, fcheckTxtDes,
          fcheckTxtHesab, fcheckTxtMoney, fcheckTxtNumber, fcheckTxtRdate, fcheckTxtSayyad,
          fcheckTxtSdate, layoutBank, layoutFinish);
    }
    // Reached only through a break, so id holds a resource id from R here, and getResourceName
    // returns its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
