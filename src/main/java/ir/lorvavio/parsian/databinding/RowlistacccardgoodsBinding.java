/*
 * Inflates rowlistacccardgoods and exposes the CardView root as rlsgCard, along with the TextViews
 * txtEnter, txtOuted, txtRow and txtSumkol found under it. Both inflate overloads funnel into
 * bind. bind checks the four TextViews in that order and throws a NullPointerException naming the
 * first id not found.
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

public final class RowlistacccardgoodsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView as rootView. It is taken by casting the root, so it never fails a
   * lookup.
   */
  @NonNull
  public final CardView rlsgCard;

  @NonNull
  public final TextView txtEnter;

  @NonNull
  public final TextView txtOuted;

  @NonNull
  public final TextView txtRow;

  @NonNull
  public final TextView txtSumkol;

  private RowlistacccardgoodsBinding(@NonNull CardView rootView, @NonNull CardView rlsgCard,
      @NonNull TextView txtEnter, @NonNull TextView txtOuted, @NonNull TextView txtRow,
      @NonNull TextView txtSumkol) {
    this.rootView = rootView;
    this.rlsgCard = rlsgCard;
    this.txtEnter = txtEnter;
    this.txtOuted = txtOuted;
    this.txtRow = txtRow;
    this.txtSumkol = txtSumkol;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlistacccardgoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the card's layout params are not resolved and the caller must attach
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistacccardgoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from it without attaching.
    // addView then attaches only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.rowlistacccardgoods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistacccardgoodsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any search, so id is still unassigned here. A non-CardView root throws
      // ClassCastException rather than reaching the missing-view path.
      CardView rlsgCard = (CardView) rootView;

      // From here each id is stored before its search. If txt_enter and txt_outed resolve but
      // txt_row does not, id stays on txt_row and txt_sumkol is never looked up.
      id = R.id.txt_enter;
      TextView txtEnter = ViewBindings.findChildViewById(rootView, id);
      if (txtEnter == null) {
        break missingId;
      }

      id = R.id.txt_outed;
      TextView txtOuted = ViewBindings.findChildViewById(rootView, id);
      if (txtOuted == null) {
        break missingId;
      }

      id = R.id.txt_row;
      TextView txtRow = ViewBindings.findChildViewById(rootView, id);
      if (txtRow == null) {
        break missingId;
      }

      id = R.id.txt_sumkol;
      TextView txtSumkol = ViewBindings.findChildViewById(rootView, id);
      if (txtSumkol == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as rlsgCard, so both fields are one object.
      return new RowlistacccardgoodsBinding((CardView) rootView, rlsgCard, txtEnter, txtOuted,
          txtRow, txtSumkol);
    }
    // getResourceName expands id into its full resource name and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
