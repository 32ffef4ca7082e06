/*
 * Binds the activity_accgoods_cardex layout to typed fields: one RecyclerView and six TextViews
 * under a RelativeLayout root. Both inflate methods end in bind, and bind can also be called on a
 * tree the caller already holds. bind resolves every view before it builds the object, so a
 * returned binding has no null field, and a missing id ends in an exception instead.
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

public final class ActivityAccgoodsCardexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dialogListGoodcard;

  @NonNull
  public final TextView lblInput;

  @NonNull
  public final TextView lblOutput;

  @NonNull
  public final TextView lblSumkol;

  @NonNull
  public final TextView rlsgTxtDate;

  @NonNull
  public final TextView rlsgTxtDiscount;

  @NonNull
  public final TextView rlsgTxtTedad;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private ActivityAccgoodsCardexBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dialogListGoodcard, @NonNull TextView lblInput,
      @NonNull TextView lblOutput, @NonNull TextView lblSumkol, @NonNull TextView rlsgTxtDate,
      @NonNull TextView rlsgTxtDiscount, @NonNull TextView rlsgTxtTedad) {
    this.rootView = rootView;
    this.dialogListGoodcard = dialogListGoodcard;
    this.lblInput = lblInput;
    this.lblOutput = lblOutput;
    this.lblSumkol = lblSumkol;
    this.rlsgTxtDate = rlsgTxtDate;
    this.rlsgTxtDiscount = rlsgTxtDiscount;
    this.rlsgTxtTedad = rlsgTxtTedad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccgoodsCardexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccgoodsCardexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root stays the inflated layout rather than becoming
    // the parent; parent only supplies layout parameters here, and addView below does the
    // attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_accgoods_cardex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccgoodsCardexBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_list_goodcard;
      // Each lookup leaves id set to the view being sought. If the first two views are present and
      // lbl_output is absent, the third check breaks out holding R.id.lbl_output, and the four
      // later lookups never run.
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

      id = R.id.lbl_sumkol;
      TextView lblSumkol = ViewBindings.findChildViewById(rootView, id);
      if (lblSumkol == null) {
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

      id = R.id.rlsg_txt_tedad;
      TextView rlsgTxtTedad = ViewBindings.findChildViewById(rootView, id);
      if (rlsgTxtTedad == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all
      // seven children were found.
      return new ActivityAccgoodsCardexBinding((RelativeLayout) rootView, dialogListGoodcard,
          lblInput, lblOutput, lblSumkol, rlsgTxtDate, rlsgTxtDiscount, rlsgTxtTedad);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
