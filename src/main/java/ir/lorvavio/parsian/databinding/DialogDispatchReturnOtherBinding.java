/*
 * Binds the views of the dialog_dispatch_return_other layout, whose root is a ScrollView, to three
 * MaterialButtons, one TextInputLayout and eight TextInputEditTexts. The two inflate overloads
 * inflate that layout and hand the root to bind, which checks every required child in turn. If any
 * child is absent, bind throws and no binding is built. A returned binding therefore holds all
 * twelve views, and it keeps only references to them.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.lorvavio.parsian.R;

public final class DialogDispatchReturnOtherBinding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the inflated root to ScrollView before storing it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton drrBtnListPrice;

  @NonNull
  public final MaterialButton drrBtnPickGood;

  @NonNull
  public final MaterialButton drrBtnViewInvoices;

  /**
   * drrTilPrice is looked up on its own, so the binding makes no link between this layout and
   * drrTxtPrice or any other edit text.
   */
  @NonNull
  public final TextInputLayout drrTilPrice;

  @NonNull
  public final TextInputEditText drrTxtCode;

  @NonNull
  public final TextInputEditText drrTxtCount;

  @NonNull
  public final TextInputEditText drrTxtName;

  @NonNull
  public final TextInputEditText drrTxtPrice;

  @NonNull
  public final TextInputEditText drrTxtReason;

  @NonNull
  public final TextInputEditText drrTxtSaledate;

  @NonNull
  public final TextInputEditText drrTxtSaleno;

  @NonNull
  public final TextInputEditText drrTxtUnit;

  /**
   * Private, so bind is the only caller, and it passes views it has already checked for null.
   * Eight of the parameters are TextInputEditTexts, so swapping two of them at the call site would
   * still compile.
   */
  private DialogDispatchReturnOtherBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton drrBtnListPrice, @NonNull MaterialButton drrBtnPickGood,
      @NonNull MaterialButton drrBtnViewInvoices, @NonNull TextInputLayout drrTilPrice,
      @NonNull TextInputEditText drrTxtCode, @NonNull TextInputEditText drrTxtCount,
      @NonNull TextInputEditText drrTxtName, @NonNull TextInputEditText drrTxtPrice,
      @NonNull TextInputEditText drrTxtReason, @NonNull TextInputEditText drrTxtSaledate,
      @NonNull TextInputEditText drrTxtSaleno, @NonNull TextInputEditText drrTxtUnit) {
    this.rootView = rootView;
    this.drrBtnListPrice = drrBtnListPrice;
    this.drrBtnPickGood = drrBtnPickGood;
    this.drrBtnViewInvoices = drrBtnViewInvoices;
    this.drrTilPrice = drrTilPrice;
    this.drrTxtCode = drrTxtCode;
    this.drrTxtCount = drrTxtCount;
    this.drrTxtName = drrTxtName;
    this.drrTxtPrice = drrTxtPrice;
    this.drrTxtReason = drrTxtReason;
    this.drrTxtSaledate = drrTxtSaledate;
    this.drrTxtSaleno = drrTxtSaleno;
    this.drrTxtUnit = drrTxtUnit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDispatchReturnOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root's layout_ attributes unresolved until some container adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDispatchReturnOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only lends layout parameters; the
    // addView below performs the attach, and bind works on the same root either way.
    View root = inflater.inflate(R.layout.dialog_dispatch_return_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDispatchReturnOtherBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Checks run in alphabetical order of the IDs, from drr_btn_list_price to drr_txt_unit, and
    // the first missing one ends the block. Example: if drr_til_price and drr_txt_unit are both
    // absent, the exit happens at the fourth check with id set to R.id.drr_til_price, and
    // drr_txt_unit is not reported on that call.
    missingId: {
      id = R.id.drr_btn_list_price;
      MaterialButton drrBtnListPrice = ViewBindings.findChildViewById(rootView, id);
      if (drrBtnListPrice == null) {
        break missingId;
      }

      id = R.id.drr_btn_pick_good;
      MaterialButton drrBtnPickGood = ViewBindings.findChildViewById(rootView, id);
      if (drrBtnPickGood == null) {
        break missingId;
      }

      id = R.id.drr_btn_view_invoices;
      MaterialButton drrBtnViewInvoices = ViewBindings.findChildViewById(rootView, id);
      if (drrBtnViewInvoices == null) {
        break missingId;
      }

      id = R.id.drr_til_price;
      TextInputLayout drrTilPrice = ViewBindings.findChildViewById(rootView, id);
      if (drrTilPrice == null) {
        break missingId;
      }

      id = R.id.drr_txt_code;
      TextInputEditText drrTxtCode = ViewBindings.findChildViewById(rootView, id);
      if (drrTxtCode == null) {
        break missingId;
      }

      id = R.id.drr_txt_count;
      TextInputEditText drrTxtCount = ViewBindings.findChildViewById(rootView, id);
      if (drrTxtCount == null) {
        break missingId;
      }

      id = R.id.drr_txt_name;
      TextInputEditText drrTxtName = ViewBindings.findChildViewById(rootView, id);
      if (drrTxtName == null) {
        break missingId;
      }

      id = R.id.drr_txt_price;
      TextInputEditText drrTxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (drrTxtPrice == null) {
        break missingId;
      }

      id = R.id.drr_txt_reason;
      TextInputEditText drrTxtReason = ViewBindings.findChildViewById(rootView, id);
      if (drrTxtReason == null) {
        break missingId;
      }

      id = R.id.drr_txt_saledate;
      TextInputEditText drrTxtSaledate = ViewBindings.findChildViewById(rootView, id);
      if (drrTxtSaledate == null) {
        break missingId;
      }

      id = R.id.drr_txt_saleno;
      TextInputEditText drrTxtSaleno = ViewBindings.findChildViewById(rootView, id);
      if (drrTxtSaleno == null) {
        break missingId;
      }

      id = R.id.drr_txt_unit;
      TextInputEditText drrTxtUnit = ViewBindings.findChildViewById(rootView, id);
      if (drrTxtUnit == null) {
        break missingId;
      }

      // The cast requires a ScrollView root, and a different root type fails here with a
      // ClassCastException. The argument order must track the constructor's parameter list
      // exactly.
      return new DialogDispatchReturnOtherBinding((ScrollView) rootView, drrBtnListPrice,
          drrBtnPickGood, drrBtnViewInvoices, drrTilPrice, drrTxtCode, drrTxtCount, drrTxtName,
          drrTxtPrice, drrTxtReason, drrTxtSaledate, drrTxtSaleno, drrTxtUnit);
    }
    // Only reached through a break, so id is the first missing view's ID, converted here to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
