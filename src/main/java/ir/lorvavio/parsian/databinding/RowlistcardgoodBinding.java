/*
 * Inflates rowlistcardgood and binds its CardView root, exposed also as rlsgCard, together with
 * four TextViews: rlsgTxtDate, rlsgTxtDiscount, rlsgTxtPrice and rlsgTxtTedad. Both inflate
 * overloads funnel into bind. bind resolves the four TextViews in that order, and the first one
 * missing ends bind with a NullPointerException carrying its resource name.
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

public final class RowlistcardgoodBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView. bind assigns it from the root by cast, so only the four TextViews can
   * be reported missing.
   */
  @NonNull
  public final CardView rlsgCard;

  @NonNull
  public final TextView rlsgTxtDate;

  @NonNull
  public final TextView rlsgTxtDiscount;

  @NonNull
  public final TextView rlsgTxtPrice;

  @NonNull
  public final TextView rlsgTxtTedad;

  private RowlistcardgoodBinding(@NonNull CardView rootView, @NonNull CardView rlsgCard,
      @NonNull TextView rlsgTxtDate, @NonNull TextView rlsgTxtDiscount,
      @NonNull TextView rlsgTxtPrice, @NonNull TextView rlsgTxtTedad) {
    this.rootView = rootView;
    this.rlsgCard = rlsgCard;
    this.rlsgTxtDate = rlsgTxtDate;
    this.rlsgTxtDiscount = rlsgTxtDiscount;
    this.rlsgTxtPrice = rlsgTxtPrice;
    this.rlsgTxtTedad = rlsgTxtTedad;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlistcardgoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card's layout params are not resolved against a container, and the
    // caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistcardgoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The addView below does so only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.rowlistcardgood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistcardgoodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, before any id is assigned. If it is not a CardView,
      // ClassCastException is thrown instead of the NullPointerException below.
      CardView rlsgCard = (CardView) rootView;

      // Each id is stored before its search so the message names the right view. If rlsg_txt_date
      // and rlsg_txt_discount resolve but rlsg_txt_price does not, the message names
      // rlsg_txt_price and rlsg_txt_tedad is skipped.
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

      // The root is passed twice, as rootView and as rlsgCard, so both fields hold one object.
      return new RowlistcardgoodBinding((CardView) rootView, rlsgCard, rlsgTxtDate,
          rlsgTxtDiscount, rlsgTxtPrice, rlsgTxtTedad);
    }
    // getResourceName expands id into its full resource name, or throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
