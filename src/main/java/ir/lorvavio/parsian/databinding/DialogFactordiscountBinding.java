/*
 * Binds the dialog_factordiscount layout to eleven child views under a RelativeLayout root: an
 * ImageButton, two MaterialButtons, four TextViews, an EditText, a RadioGroup and two
 * RadioButtons. The inflate overloads create the view tree and pass it to bind, which checks the
 * eleven IDs one after another and calls the private constructor only when all are found. A
 * missing child ends bind with a NullPointerException naming the first absent ID, so a returned
 * binding never holds a null field.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class DialogFactordiscountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton dfdBtnCalc;

  @NonNull
  public final MaterialButton dfdBtnCancelfdiscount;

  @NonNull
  public final MaterialButton dfdBtnSabt;

  /**
   * The four dfd TextViews share one type, so each field is tied to its view only by the ID used
   * in bind. Reordering lookups or constructor arguments would still compile but would bind the
   * wrong views.
   */
  @NonNull
  public final TextView dfdTxtDumkol;

  @NonNull
  public final TextView dfdTxtFdiscount;

  @NonNull
  public final TextView dfdTxtLimit;

  @NonNull
  public final TextView dfdTxtMandehdis;

  /**
   * Typed EditText, so the view with ID dfd_txt_moneydiscount must be an EditText or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final EditText dfdTxtMoneydiscount;

  /**
   * radioGroup, radioMoney and radioPercent are bound independently by ID; this binding does not
   * check whether the two buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioMoney;

  @NonNull
  public final RadioButton radioPercent;

  private DialogFactordiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton dfdBtnCalc, @NonNull MaterialButton dfdBtnCancelfdiscount,
      @NonNull MaterialButton dfdBtnSabt, @NonNull TextView dfdTxtDumkol,
      @NonNull TextView dfdTxtFdiscount, @NonNull TextView dfdTxtLimit,
      @NonNull TextView dfdTxtMandehdis, @NonNull EditText dfdTxtMoneydiscount,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioMoney,
      @NonNull RadioButton radioPercent) {
    this.rootView = rootView;
    this.dfdBtnCalc = dfdBtnCalc;
    this.dfdBtnCancelfdiscount = dfdBtnCancelfdiscount;
    this.dfdBtnSabt = dfdBtnSabt;
    this.dfdTxtDumkol = dfdTxtDumkol;
    this.dfdTxtFdiscount = dfdTxtFdiscount;
    this.dfdTxtLimit = dfdTxtLimit;
    this.dfdTxtMandehdis = dfdTxtMandehdis;
    this.dfdTxtMoneydiscount = dfdTxtMoneydiscount;
    this.radioGroup = radioGroup;
    this.radioMoney = radioMoney;
    this.radioPercent = radioPercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFactordiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is then called on it.
   * The inflater is told not to attach, so the root is added at most once.
   */
  @NonNull
  public static DialogFactordiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_factordiscount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFactordiscountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // The eleven lookups run from dfd_btn_calc to radioPercent. For example, if the layout lacked
    // only radioMoney, nine lookups succeed, id is set to R.id.radioMoney, the break skips
    // radioPercent and the constructor, and the exception names radioMoney.
    missingId: {
      id = R.id.dfd_btn_calc;
      ImageButton dfdBtnCalc = ViewBindings.findChildViewById(rootView, id);
      if (dfdBtnCalc == null) {
        break missingId;
      }

      id = R.id.dfd_btn_cancelfdiscount;
      MaterialButton dfdBtnCancelfdiscount = ViewBindings.findChildViewById(rootView, id);
      if (dfdBtnCancelfdiscount == null) {
        break missingId;
      }

      id = R.id.dfd_btn_sabt;
      MaterialButton dfdBtnSabt = ViewBindings.findChildViewById(rootView, id);
      if (dfdBtnSabt == null) {
        break missingId;
      }

      id = R.id.dfd_txt_dumkol;
      TextView dfdTxtDumkol = ViewBindings.findChildViewById(rootView, id);
      if (dfdTxtDumkol == null) {
        break missingId;
      }

      id = R.id.dfd_txt_fdiscount;
      TextView dfdTxtFdiscount = ViewBindings.findChildViewById(rootView, id);
      if (dfdTxtFdiscount == null) {
        break missingId;
      }

      id = R.id.dfd_txt_limit;
      TextView dfdTxtLimit = ViewBindings.findChildViewById(rootView, id);
      if (dfdTxtLimit == null) {
        break missingId;
      }

      id = R.id.dfd_txt_mandehdis;
      TextView dfdTxtMandehdis = ViewBindings.findChildViewById(rootView, id);
      if (dfdTxtMandehdis == null) {
        break missingId;
      }

      id = R.id.dfd_txt_moneydiscount;
      EditText dfdTxtMoneydiscount = ViewBindings.findChildViewById(rootView, id);
      if (dfdTxtMoneydiscount == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioMoney;
      RadioButton radioMoney = ViewBindings.findChildViewById(rootView, id);
      if (radioMoney == null) {
        break missingId;
      }

      id = R.id.radioPercent;
      RadioButton radioPercent = ViewBindings.findChildViewById(rootView, id);
      if (radioPercent == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share the
      // TextView or MaterialButton type, so a swap would compile yet assign views to the wrong
      // fields.
      return new DialogFactordiscountBinding((RelativeLayout) rootView, dfdBtnCalc,
          dfdBtnCancelfdiscount, dfdBtnSabt, dfdTxtDumkol, dfdTxtFdiscount, dfdTxtLimit,
          dfdTxtMandehdis, dfdTxtMoneydiscount, radioGroup, radioMoney, radioPercent);
    }
    // getResourceName turns the integer id into its resource name, so the message shows a readable
    // ID rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
