/*
 * Holds the four text views of the rowlistgoodkardex layout under a LinearLayout root. Both
 * inflate overloads end in bind. bind looks up the four ids in a fixed order and throws a
 * NullPointerException naming the first one that is absent. bind also accepts a view tree inflated
 * by other code. The fields are public and final, and the private constructor sets them once.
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

public final class RowlistgoodkardexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gkardexTxtGoodname;

  @NonNull
  public final TextView gkardexTxtPrice;

  @NonNull
  public final TextView gkardexTxtTarget;

  @NonNull
  public final TextView gkardexTxtTedad;

  /**
   * Only bind calls this, so every field is non-null once an instance exists.
   */
  private RowlistgoodkardexBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gkardexTxtGoodname, @NonNull TextView gkardexTxtPrice,
      @NonNull TextView gkardexTxtTarget, @NonNull TextView gkardexTxtTedad) {
    this.rootView = rootView;
    this.gkardexTxtGoodname = gkardexTxtGoodname;
    this.gkardexTxtPrice = gkardexTxtPrice;
    this.gkardexTxtTarget = gkardexTxtTarget;
    this.gkardexTxtTedad = gkardexTxtTedad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlistgoodkardexBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row carries no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistgoodkardexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row and not the parent. The addView
    // below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.rowlistgoodkardex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistgoodkardexBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // Lookups run in the order gkardex_txt_goodname, gkardex_txt_Price, gkardex_txt_target,
    // gkardex_txt_Tedad. The first absent one ends the block with its id left in id.
    missingId: {
      id = R.id.gkardex_txt_goodname;
      TextView gkardexTxtGoodname = ViewBindings.findChildViewById(rootView, id);
      if (gkardexTxtGoodname == null) {
        break missingId;
      }

      id = R.id.gkardex_txt_Price;
      TextView gkardexTxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (gkardexTxtPrice == null) {
        break missingId;
      }

      id = R.id.gkardex_txt_target;
      TextView gkardexTxtTarget = ViewBindings.findChildViewById(rootView, id);
      if (gkardexTxtTarget == null) {
        break missingId;
      }

      id = R.id.gkardex_txt_Tedad;
      TextView gkardexTxtTedad = ViewBindings.findChildViewById(rootView, id);
      if (gkardexTxtTedad == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this happens only after all
      // four children were found.
      return new RowlistgoodkardexBinding((LinearLayout) rootView, gkardexTxtGoodname,
          gkardexTxtPrice, gkardexTxtTarget, gkardexTxtTedad);
    }
    // The message carries the resource name of the first absent view, for example the one for
    // gkardex_txt_target when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
