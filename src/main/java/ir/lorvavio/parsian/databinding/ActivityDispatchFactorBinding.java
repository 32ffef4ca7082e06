/*
 * Collects the views of the activity_dispatch_factor layout, whose root is a LinearLayout, into
 * one object with a final field per view, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind, which can also be called on a root inflated elsewhere. bind looks
 * up thirty child ids in a fixed order and passes them all to the private constructor. The first
 * id with no matching view stops binding with a NullPointerException naming that id, so a partly
 * filled instance is never returned.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ir.lorvavio.parsian.R;

public final class ActivityDispatchFactorBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to LinearLayout before storing it
   * here, so the layout's root element must be a LinearLayout or bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds one view found under the root by id; all are final and set only in the
   * private constructor, so they stay tied to the one tree passed to bind.
   */
  @NonNull
  public final MaterialButton dsfBtnAddReceipt;

  @NonNull
  public final MaterialButton dsfBtnCall;

  @NonNull
  public final MaterialButton dsfBtnItems;

  @NonNull
  public final MaterialButton dsfBtnNavigate;

  @NonNull
  public final MaterialButton dsfBtnReturnOther;

  @NonNull
  public final MaterialButton dsfBtnReturnThis;

  @NonNull
  public final MaterialButton dsfBtnSave;

  @NonNull
  public final LinearLayout dsfLayoutReceipts;

  @NonNull
  public final LinearLayout dsfLayoutReturn;

  @NonNull
  public final LinearLayout dsfListItems;

  @NonNull
  public final LinearLayout dsfListReceipts;

  @NonNull
  public final LinearLayout dsfListReturns;

  /**
   * The RadioButton fields are looked up one by one like every other view; nothing in this class
   * ties them to dsfRgStatus.
   */
  @NonNull
  public final RadioButton dsfRbDelivered;

  @NonNull
  public final RadioButton dsfRbNotpresent;

  @NonNull
  public final RadioButton dsfRbPartial;

  @NonNull
  public final RadioButton dsfRbReturned;

  @NonNull
  public final RadioGroup dsfRgStatus;

  @NonNull
  public final TextView dsfTxtAccounting;

  @NonNull
  public final TextView dsfTxtAddress;

  @NonNull
  public final TextView dsfTxtCustomer;

  @NonNull
  public final TextView dsfTxtFactorTitle;

  @NonNull
  public final TextView dsfTxtMoney;

  /**
   * The only field typed as an editable text input; the remaining text fields are plain TextView
   * and the buttons are MaterialButton.
   */
  @NonNull
  public final TextInputEditText dsfTxtNote;

  @NonNull
  public final TextView dsfTxtPhone;

  @NonNull
  public final TextView dsfTxtReceiptsEmpty;

  @NonNull
  public final TextView dsfTxtRemain;

  @NonNull
  public final TextView dsfTxtRemainAccount;

  @NonNull
  public final TextView dsfTxtReturnAmount;

  @NonNull
  public final TextView dsfTxtReturnEmpty;

  @NonNull
  public final TextView dsfTxtRows;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument order of the new call in bind exactly: many
   * neighbours share a type, and a swapped pair would still compile but bind the wrong views.
   */
  private ActivityDispatchFactorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton dsfBtnAddReceipt, @NonNull MaterialButton dsfBtnCall,
      @NonNull MaterialButton dsfBtnItems, @NonNull MaterialButton dsfBtnNavigate,
      @NonNull MaterialButton dsfBtnReturnOther, @NonNull MaterialButton dsfBtnReturnThis,
      @NonNull MaterialButton dsfBtnSave, @NonNull LinearLayout dsfLayoutReceipts,
      @NonNull LinearLayout dsfLayoutReturn, @NonNull LinearLayout dsfListItems,
      @NonNull LinearLayout dsfListReceipts, @NonNull LinearLayout dsfListReturns,
      @NonNull RadioButton dsfRbDelivered, @NonNull RadioButton dsfRbNotpresent,
      @NonNull RadioButton dsfRbPartial, @NonNull RadioButton dsfRbReturned,
      @NonNull RadioGroup dsfRgStatus, @NonNull TextView dsfTxtAccounting,
      @NonNull TextView dsfTxtAddress, @NonNull TextView dsfTxtCustomer,
      @NonNull TextView dsfTxtFactorTitle, @NonNull TextView dsfTxtMoney,
      @NonNull TextInputEditText dsfTxtNote, @NonNull TextView dsfTxtPhone,
      @NonNull TextView dsfTxtReceiptsEmpty, @NonNull TextView dsfTxtRemain,
      @NonNull TextView dsfTxtRemainAccount, @NonNull TextView dsfTxtReturnAmount,
      @NonNull TextView dsfTxtReturnEmpty, @NonNull TextView dsfTxtRows) {
    this.rootView = rootView;
    this.dsfBtnAddReceipt = dsfBtnAddReceipt;
    this.dsfBtnCall = dsfBtnCall;
    this.dsfBtnItems = dsfBtnItems;
    this.dsfBtnNavigate = dsfBtnNavigate;
    this.dsfBtnReturnOther = dsfBtnReturnOther;
    this.dsfBtnReturnThis = dsfBtnReturnThis;
    this.dsfBtnSave = dsfBtnSave;
    this.dsfLayoutReceipts = dsfLayoutReceipts;
    this.dsfLayoutReturn = dsfLayoutReturn;
    this.dsfListItems = dsfListItems;
    this.dsfListReceipts = dsfListReceipts;
    this.dsfListReturns = dsfListReturns;
    this.dsfRbDelivered = dsfRbDelivered;
    this.dsfRbNotpresent = dsfRbNotpresent;
    this.dsfRbPartial = dsfRbPartial;
    this.dsfRbReturned = dsfRbReturned;
    this.dsfRgStatus = dsfRgStatus;
    this.dsfTxtAccounting = dsfTxtAccounting;
    this.dsfTxtAddress = dsfTxtAddress;
    this.dsfTxtCustomer = dsfTxtCustomer;
    this.dsfTxtFactorTitle = dsfTxtFactorTitle;
    this.dsfTxtMoney = dsfTxtMoney;
    this.dsfTxtNote = dsfTxtNote;
    this.dsfTxtPhone = dsfTxtPhone;
    this.dsfTxtReceiptsEmpty = dsfTxtReceiptsEmpty;
    this.dsfTxtRemain = dsfTxtRemain;
    this.dsfTxtRemainAccount = dsfTxtRemainAccount;
    this.dsfTxtReturnAmount = dsfTxtReturnAmount;
    this.dsfTxtReturnEmpty = dsfTxtReturnEmpty;
    this.dsfTxtRows = dsfTxtRows;
  }

  /**
   * The return type is narrower than the View that ViewBinding declares, so callers get
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching, so LayoutInflater has
   * no parent from which to build LayoutParams for the root.
   */
  @NonNull
  public static ActivityDispatchFactorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent requires a non-null parent: with null and true, inflation completes and then
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityDispatchFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater returns the layout's own root rather than parent.
    // The parent, when given, still supplies LayoutParams for that root, and attaching is done by
    // hand on the next lines.
    View root = inflater.inflate(R.layout.activity_dispatch_factor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * The view passed in must be the LinearLayout root itself, not an ancestor of it, since lookups
   * search only below it and the cast applies to it.
   */
  @NonNull
  public static ActivityDispatchFactorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labelled block skips the constructor call and goes to the error path;
    // without a break, the block always ends in its return.
    missingId: {
      // id is written before each lookup, so at a break it still holds the id that failed; for
      // example, if all seven buttons are found but dsf_layout_receipts is absent, id equals
      // R.id.dsf_layout_receipts at the break.
      id = R.id.dsf_btn_add_receipt;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent. The result is assigned straight to the declared type, so a view of an unrelated
      // class under this id throws ClassCastException rather than being reported as missing.
      MaterialButton dsfBtnAddReceipt = ViewBindings.findChildViewById(rootView, id);
      if (dsfBtnAddReceipt == null) {
        break missingId;
      }

      id = R.id.dsf_btn_call;
      MaterialButton dsfBtnCall = ViewBindings.findChildViewById(rootView, id);
      if (dsfBtnCall == null) {
        break missingId;
      }

      id = R.id.dsf_btn_items;
      MaterialButton dsfBtnItems = ViewBindings.findChildViewById(rootView, id);
      if (dsfBtnItems == null) {
        break missingId;
      }

      id = R.id.dsf_btn_navigate;
      MaterialButton dsfBtnNavigate = ViewBindings.findChildViewById(rootView, id);
      if (dsfBtnNavigate == null) {
        break missingId;
      }

      id = R.id.dsf_btn_return_other;
      MaterialButton dsfBtnReturnOther = ViewBindings.findChildViewById(rootView, id);
      if (dsfBtnReturnOther == null) {
        break missingId;
      }

      id = R.id.dsf_btn_return_this;
      MaterialButton dsfBtnReturnThis = ViewBindings.findChildViewById(rootView, id);
      if (dsfBtnReturnThis == null) {
        break missingId;
      }

      id = R.id.dsf_btn_save;
      MaterialButton dsfBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (dsfBtnSave == null) {
        break missingId;
      }

      id = R.id.dsf_layout_receipts;
      LinearLayout dsfLayoutReceipts = ViewBindings.findChildViewById(rootView, id);
      if (dsfLayoutReceipts == null) {
        break missingId;
      }

      id = R.id.dsf_layout_return;
      LinearLayout dsfLayoutReturn = ViewBindings.findChildViewById(rootView, id);
      if (dsfLayoutReturn == null) {
        break missingId;
      }

      id = R.id.dsf_list_items;
      LinearLayout dsfListItems = ViewBindings.findChildViewById(rootView, id);
      if (dsfListItems == null) {
        break missingId;
      }

      id = R.id.dsf_list_receipts;
      LinearLayout dsfListReceipts = ViewBindings.findChildViewById(rootView, id);
      if (dsfListReceipts == null) {
        break missingId;
      }

      id = R.id.dsf_list_returns;
      LinearLayout dsfListReturns = ViewBindings.findChildViewById(rootView, id);
      if (dsfListReturns == null) {
        break missingId;
      }

      id = R.id.dsf_rb_delivered;
      RadioButton dsfRbDelivered = ViewBindings.findChildViewById(rootView, id);
      if (dsfRbDelivered == null) {
        break missingId;
      }

      id = R.id.dsf_rb_notpresent;
      RadioButton dsfRbNotpresent = ViewBindings.findChildViewById(rootView, id);
      if (dsfRbNotpresent == null) {
        break missingId;
      }

      id = R.id.dsf_rb_partial;
      RadioButton dsfRbPartial = ViewBindings.findChildViewById(rootView, id);
      if (dsfRbPartial == null) {
        break missingId;
      }

      id = R.id.dsf_rb_returned;
      RadioButton dsfRbReturned = ViewBindings.findChildViewById(rootView, id);
      if (dsfRbReturned == null) {
        break missingId;
      }

      // Because lookups run in this fixed order, when several ids are absent, only the first one
      // in the sequence is named in the exception.
      id = R.id.dsf_rg_status;
      RadioGroup dsfRgStatus = ViewBindings.findChildViewById(rootView, id);
      if (dsfRgStatus == null) {
        break missingId;
      }

      id = R.id.dsf_txt_accounting;
      TextView dsfTxtAccounting = ViewBindings.findChildViewById(rootView, id);
      if (dsfTxtAccounting == null) {
        break missingId;
      }

      id = R.id.dsf_txt_address;
      TextView dsfTxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (dsfTxtAddress == null) {
        break missingId;
      }

      id = R.id.dsf_txt_customer;
      TextView dsfTxtCustomer = ViewBindings.findChildViewById(rootView, id);
      if (dsfTxtCustomer == null) {
        break missingId;
      }

      id = R.id.dsf_txt_factor_title;
      TextView dsfTxtFactorTitle = ViewBindings.findChildViewById(rootView, id);
      if (dsfTxtFactorTitle == null) {
        break missingId;
      }

      id = R.id.dsf_txt_money;
      TextView dsfTxtMoney = ViewBindings.findChildViewById(rootView, id);
      if (dsfTxtMoney == null) {
        break missingId;
      }

      id = R.id.dsf_txt_note;
      TextInputEditText dsfTxtNote = ViewBindings.findChildViewById(rootView, id);
      if (dsfTxtNote == null) {
        break missingId;
      }

      id = R.id.dsf_txt_phone;
      TextView dsfTxtPhone = ViewBindings.findChildViewById(rootView, id);
      if (dsfTxtPhone == null) {
        break missingId;
      }

      id = R.id.dsf_txt_receipts_empty;
      TextView dsfTxtReceiptsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (dsfTxtReceiptsEmpty == null) {
        break missingId;
      }

      id = R.id.dsf_txt_remain;
      TextView dsfTxtRemain = ViewBindings.findChildViewById(rootView, id);
      if (dsfTxtRemain == null) {
        break missingId;
      }

      id = R.id.dsf_txt_remain_account;
      TextView dsfTxtRemainAccount = ViewBindings.findChildViewById(rootView, id);
      if (dsfTxtRemainAccount == null) {
        break missingId;
      }

      id = R.id.dsf_txt_return_amount;
      TextView dsfTxtReturnAmount = ViewBindings.findChildViewById(rootView, id);
      if (dsfTxtReturnAmount == null) {
        break missingId;
      }

      id = R.id.dsf_txt_return_empty;
      TextView dsfTxtReturnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (dsfTxtReturnEmpty == null) {
        break missingId;
      }

      // Last of the thirty lookups; once it passes, every argument of the constructor call below
      // is non-null.
      id = R.id.dsf_txt_rows;
      TextView dsfTxtRows = ViewBindings.findChildViewById(rootView, id);
      if (dsfTxtRows == null) {
        break missingId;
      }

      // The cast of the root runs only after every lookup has succeeded, so a missing id is
      // reported before a wrong root type would be.
      return new ActivityDispatchFactorBinding((LinearLayout) rootView, dsfBtnAddReceipt,
          dsfBtnCall, dsfBtnItems, dsfBtnNavigate, dsfBtnReturnOther, dsfBtnReturnThis, dsfBtnSave,
          dsfLayoutReceipts, dsfLayoutReturn, dsfListItems, dsfListReceipts, dsfListReturns,
          dsfRbDelivered, dsfRbNotpresent, dsfRbPartial, dsfRbReturned, dsfRgStatus,
          dsfTxtAccounting, dsfTxtAddress, dsfTxtCustomer, dsfTxtFactorTitle, dsfTxtMoney,
          dsfTxtNote, dsfTxtPhone, dsfTxtReceiptsEmpty, dsfTxtRemain, dsfTxtRemainAccount,
          dsfTxtReturnAmount, dsfTxtReturnEmpty, dsfTxtRows);
    }
    // Reached only through a break. getResourceName turns the failing integer id into a name of
    // the form package:id/entry, for example one ending in id/dsf_txt_rows, so the message names
    // the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result and means a caller never
    // holds a binding with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
