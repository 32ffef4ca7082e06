/*
 * Holds typed references to the views of the activity_good_cardex layout, so callers read them as
 * fields instead of looking them up by id each time. Both inflate overloads build the layout and
 * hand its root to bind. bind looks up eight child views by id in a fixed order, stops at the
 * first one that is absent, and only when all are present builds the object through the private
 * constructor. The result never changes after that: getRoot returns the RelativeLayout root and
 * each public field is one child view.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class ActivityGoodCardexBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so a root of any other type throws
   * ClassCastException there, after every child lookup has already succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dialogListGoodcard;

  @NonNull
  public final TextView lblInput;

  @NonNull
  public final TextView lblOutput;

  @NonNull
  public final TextView rlsgTxtDate;

  @NonNull
  public final TextView rlsgTxtDiscount;

  @NonNull
  public final TextView rlsgTxtPrice;

  @NonNull
  public final TextView rlsgTxtTedad;

  @NonNull
  public final TextView txtGoodname;

  private ActivityGoodCardexBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dialogListGoodcard, @NonNull TextView lblInput,
      @NonNull TextView lblOutput, @NonNull TextView rlsgTxtDate, @NonNull TextView rlsgTxtDiscount,
      @NonNull TextView rlsgTxtPrice, @NonNull TextView rlsgTxtTedad,
      @NonNull TextView txtGoodname) {
    this.rootView = rootView;
    this.dialogListGoodcard = dialogListGoodcard;
    this.lblInput = lblInput;
    this.lblOutput = lblOutput;
    this.rlsgTxtDate = rlsgTxtDate;
    this.rlsgTxtDiscount = rlsgTxtDiscount;
    this.rlsgTxtPrice = rlsgTxtPrice;
    this.rlsgTxtTedad = rlsgTxtTedad;
    this.txtGoodname = txtGoodname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodCardexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodCardexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout root itself rather than the parent; a
    // non-null parent still supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_good_cardex, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodCardexBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so a break leaves id naming the first missing
    // view; for example, if lbl_input is absent the block exits with id = R.id.lbl_input and the
    // later lookups never run.
    missingId: {
      id = R.id.dialog_list_goodcard;
      RecyclerView dialogListGoodcard = ViewBindings.findChildViewById(rootView, id);
      if (dialogListGoodcard == null) {
        break missingId;
      }

      id = R.id.lbl_input;
      TextView lblInput = ViewBindings.findChildViewById(rootView, id);
      if (lblInput == null) {
        break missingId;
      }

      id = R.id.lbl_output;
      TextView lblOutput = ViewBindings.findChildViewById(rootView, id);
      if (lblOutput == null) {
        break missingId;
      }

      id = R.id.rlsg_txt_date;
      TextView rlsgTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (rlsgTxtDate == null) {
        break missingId;
      }

      id = R.id.rlsg_txt_discount;
      TextView rlsgTxtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlsgTxtDiscount == null) {
        break missingId;
      }

      id = R.id.rlsg_txt_price;
      TextView rlsgTxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlsgTxtPrice == null) {
        break missingId;
      }

      id = R.id.rlsg_txt_tedad;
      TextView rlsgTxtTedad = ViewBindings.findChildViewById(rootView, id);
      if (rlsgTxtTedad == null) {
        break missingId;
      }

      id = R.id.txt_goodname;
      TextView txtGoodname = ViewBindings.findChildViewById(rootView, id);
      if (txtGoodname == null) {
        break missingId;
      }

      return new ActivityGoodCardexBinding((RelativeLayout) rootView, dialogListGoodcard, lblInput,
          lblOutput, rlsgTxtDate, rlsgTxtDiscount, rlsgTxtPrice, rlsgTxtTedad, txtGoodname);
    }
    // Reached only through a break; the full resource name of the failing id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
