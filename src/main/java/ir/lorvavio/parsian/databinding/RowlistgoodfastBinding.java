/*
 * Keeps references to the four text views of the rowlistgoodfast layout, plus its root CardView.
 * inflate creates the row and passes the root to bind. bind looks up rlg_mojodi, rlg_txt_cname,
 * rlg_txt_code and rlg_txt_price in that order and throws at the first one it cannot find. Only
 * after all four are found is the root cast to CardView. It uses the same text view ids as
 * RowlistgoodBinding but has no image view and no txt_fanninum.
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

public final class RowlistgoodfastBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView rlgMojodi;

  @NonNull
  public final TextView rlgTxtCname;

  @NonNull
  public final TextView rlgTxtCode;

  @NonNull
  public final TextView rlgTxtPrice;

  /**
   * Refers to the root itself, so it and getRoot return the same CardView.
   */
  @NonNull
  public final CardView rlsgCard;

  private RowlistgoodfastBinding(@NonNull CardView rootView, @NonNull TextView rlgMojodi,
      @NonNull TextView rlgTxtCname, @NonNull TextView rlgTxtCode, @NonNull TextView rlgTxtPrice,
      @NonNull CardView rlsgCard) {
    this.rootView = rootView;
    this.rlgMojodi = rlgMojodi;
    this.rlgTxtCname = rlgTxtCname;
    this.rlgTxtCode = rlgTxtCode;
    this.rlgTxtPrice = rlgTxtPrice;
    this.rlsgCard = rlsgCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlistgoodfastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistgoodfastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout parameters at inflation. The explicit addView below
    // attaches the row when asked, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.rowlistgoodfast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistgoodfastBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // Each id is stored before its lookup, so breaking out leaves the id of the first absent view
    // for the error below.
    missingId: {
      id = R.id.rlg_mojodi;
      TextView rlgMojodi = ViewBindings.findChildViewById(rootView, id);
      if (rlgMojodi == null) {
        break missingId;
      }

      id = R.id.rlg_txt_cname;
      TextView rlgTxtCname = ViewBindings.findChildViewById(rootView, id);
      if (rlgTxtCname == null) {
        break missingId;
      }

      id = R.id.rlg_txt_code;
      TextView rlgTxtCode = ViewBindings.findChildViewById(rootView, id);
      if (rlgTxtCode == null) {
        break missingId;
      }

      id = R.id.rlg_txt_price;
      TextView rlgTxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlgTxtPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView. Because this comes after the
      // lookups, absent children are reported before a wrong root type.
      CardView rlsgCard = (CardView) rootView;

      return new RowlistgoodfastBinding((CardView) rootView, rlgMojodi, rlgTxtCname, rlgTxtCode,
          rlgTxtPrice, rlsgCard);
    }
    // For example, if rlg_txt_code is absent, id still holds R.id.rlg_txt_code and the message
    // ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
