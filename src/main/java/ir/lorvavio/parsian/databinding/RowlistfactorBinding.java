/*
 * Binds the rowlistfactor layout, a LinearLayout root with three TextViews, to typed fields. Both
 * inflate overloads end in bind. bind resolves the date, name and sumkol views in that order and
 * throws naming the first absent one, so a returned binding never holds a null view.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class RowlistfactorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rlfTxtDate;

  @NonNull
  public final TextView rlfTxtName;

  @NonNull
  public final TextView rlfTxtSumkol;

  /**
   * Private, and called only by bind after all three lookups succeed.
   */
  private RowlistfactorBinding(@NonNull LinearLayout rootView, @NonNull TextView rlfTxtDate,
      @NonNull TextView rlfTxtName, @NonNull TextView rlfTxtSumkol) {
    this.rootView = rootView;
    this.rlfTxtDate = rlfTxtDate;
    this.rlfTxtName = rlfTxtName;
    this.rlfTxtSumkol = rlfTxtSumkol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlistfactorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the row gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistfactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent size the row while keeping the returned view the
    // row itself. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.rowlistfactor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistfactorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.rlf_txt_date;
      TextView rlfTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (rlfTxtDate == null) {
        break missingId;
      }

      id = R.id.rlf_txt_name;
      TextView rlfTxtName = ViewBindings.findChildViewById(rootView, id);
      if (rlfTxtName == null) {
        break missingId;
      }

      // This is the last lookup, so rlf_txt_sumkol is reported only when both date and name were
      // found.
      id = R.id.rlf_txt_sumkol;
      TextView rlfTxtSumkol = ViewBindings.findChildViewById(rootView, id);
      if (rlfTxtSumkol == null) {
        break missingId;
      }

      return new RowlistfactorBinding((LinearLayout) rootView, rlfTxtDate, rlfTxtName, rlfTxtSumkol);
    }
    // getResourceName gives the form package:id/entry, for example ending in id/rlf_txt_name. An
    // id unknown to these resources throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
