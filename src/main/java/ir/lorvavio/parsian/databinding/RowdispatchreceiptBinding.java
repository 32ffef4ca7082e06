/*
 * Inflates and binds a row layout with a LinearLayout root containing an ImageButton and three
 * TextViews. bind locates each by id in a fixed order, returns a binding only when all four exist,
 * and otherwise throws with the resource name of the first one missing. The fields are final and
 * non-null, so holders can read them directly after creation.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class RowdispatchreceiptBinding implements ViewBinding {
  /**
   * Root row view, returned unchanged by getRoot; the four public fields are descendants of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only non-TextView child in this row; it is looked up first, so it is the id reported if it
   * and others are missing.
   */
  @NonNull
  public final ImageButton rdcBtnDelete;

  @NonNull
  public final TextView rdcTxtAmount;

  @NonNull
  public final TextView rdcTxtSub;

  @NonNull
  public final TextView rdcTxtTitle;

  private RowdispatchreceiptBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton rdcBtnDelete, @NonNull TextView rdcTxtAmount,
      @NonNull TextView rdcTxtSub, @NonNull TextView rdcTxtTitle) {
    this.rootView = rootView;
    this.rdcBtnDelete = rdcBtnDelete;
    this.rdcTxtAmount = rdcTxtAmount;
    this.rdcTxtSub = rdcTxtSub;
    this.rdcTxtTitle = rdcTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowdispatchreceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowdispatchreceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by the inflater; attaching
    // happens only through addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rowdispatchreceipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowdispatchreceiptBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The label block is left at the first null result with id still naming that lookup; for
      // instance, if rdc_txt_amount is missing, id is R.id.rdc_txt_amount when the block is
      // exited.
      id = R.id.rdc_btn_delete;
      ImageButton rdcBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (rdcBtnDelete == null) {
        break missingId;
      }

      id = R.id.rdc_txt_amount;
      TextView rdcTxtAmount = ViewBindings.findChildViewById(rootView, id);
      if (rdcTxtAmount == null) {
        break missingId;
      }

      id = R.id.rdc_txt_sub;
      TextView rdcTxtSub = ViewBindings.findChildViewById(rootView, id);
      if (rdcTxtSub == null) {
        break missingId;
      }

      id = R.id.rdc_txt_title;
      TextView rdcTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (rdcTxtTitle == null) {
        break missingId;
      }

      // Runs only when the button and all three text views were found; the root must be a
      // LinearLayout for the cast to succeed.
      return new RowdispatchreceiptBinding((LinearLayout) rootView, rdcBtnDelete, rdcTxtAmount,
          rdcTxtSub, rdcTxtTitle);
    }
    // Resolves the failing id to its package:id/entry name and throws NullPointerException with it
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
