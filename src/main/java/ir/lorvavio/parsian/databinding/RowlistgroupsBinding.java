/*
 * Wraps the rowlistgroups layout, a CardView row with three text views. bind first takes the root
 * as rlsgCard, then looks up txt_chield, txt_goods and txt_title in order. It throws a
 * NullPointerException naming the first absent id. The inflate overloads create the row and end in
 * bind.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class RowlistgroupsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root returned by getRoot, because bind assigns it from the root.
   */
  @NonNull
  public final CardView rlsgCard;

  @NonNull
  public final TextView txtChield;

  @NonNull
  public final TextView txtGoods;

  @NonNull
  public final TextView txtTitle;

  private RowlistgroupsBinding(@NonNull CardView rootView, @NonNull CardView rlsgCard,
      @NonNull TextView txtChield, @NonNull TextView txtGoods, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.rlsgCard = rlsgCard;
    this.txtChield = txtChield;
    this.txtGoods = txtGoods;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlistgroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row stays unattached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistgroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below via addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rowlistgroups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistgroupsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    missingId: {
      // Unlike the other row bindings, the cast comes before any lookup, so a root that is not a
      // CardView throws ClassCastException before any child is searched. No break can happen
      // before the first id assignment, so the error path always has an id.
      CardView rlsgCard = (CardView) rootView;

      id = R.id.txt_chield;
      TextView txtChield = ViewBindings.findChildViewById(rootView, id);
      if (txtChield == null) {
        break missingId;
      }

      id = R.id.txt_goods;
      TextView txtGoods = ViewBindings.findChildViewById(rootView, id);
      if (txtGoods == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new RowlistgroupsBinding((CardView) rootView, rlsgCard, txtChield, txtGoods, txtTitle);
    }
    // Converts the absent view's id into its resource name for the message, for example the name
    // for txt_goods when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
