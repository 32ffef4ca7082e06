/*
 * Binds the rowlistgoodorder layout: a CardView root holding four image buttons, one image view
 * and four text views. inflate creates the row and passes it to bind. bind finds the nine child
 * views by id in a fixed order, takes the root itself as rlsgCard, and throws a
 * NullPointerException naming the first id it cannot find. Its image and text view ids are the
 * same rlg ids used by RowlistgoodBinding, with the four buttons imgFirst, imgLast, imgNext and
 * imgPrivous added.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class RowlistgoodorderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The four buttons are looked up first in bind, so an absent button is reported before any
   * absent image or text view.
   */
  @NonNull
  public final ImageButton imgFirst;

  @NonNull
  public final ImageButton imgLast;

  @NonNull
  public final ImageButton imgNext;

  @NonNull
  public final ImageButton imgPrivous;

  @NonNull
  public final ImageView rlgImgGood;

  @NonNull
  public final TextView rlgMojodi;

  @NonNull
  public final TextView rlgTxtCname;

  @NonNull
  public final TextView rlgTxtCode;

  @NonNull
  public final TextView rlgTxtPrice;

  /**
   * Refers to the root itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CardView rlsgCard;

  private RowlistgoodorderBinding(@NonNull CardView rootView, @NonNull ImageButton imgFirst,
      @NonNull ImageButton imgLast, @NonNull ImageButton imgNext, @NonNull ImageButton imgPrivous,
      @NonNull ImageView rlgImgGood, @NonNull TextView rlgMojodi, @NonNull TextView rlgTxtCname,
      @NonNull TextView rlgTxtCode, @NonNull TextView rlgTxtPrice, @NonNull CardView rlsgCard) {
    this.rootView = rootView;
    this.imgFirst = imgFirst;
    this.imgLast = imgLast;
    this.imgNext = imgNext;
    this.imgPrivous = imgPrivous;
    this.rlgImgGood = rlgImgGood;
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
  public static RowlistgoodorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistgoodorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater returns the row itself and the parent only shapes
    // its layout parameters. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.rowlistgoodorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistgoodorderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // Every id is written before its lookup, which lets the shared error path below report the
    // exact view. The order is the four buttons, then rlg_img_good, then the four text views.
    missingId: {
      id = R.id.img_first;
      ImageButton imgFirst = ViewBindings.findChildViewById(rootView, id);
      if (imgFirst == null) {
        break missingId;
      }

      id = R.id.img_last;
      ImageButton imgLast = ViewBindings.findChildViewById(rootView, id);
      if (imgLast == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageButton imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_privous;
      ImageButton imgPrivous = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivous == null) {
        break missingId;
      }

      id = R.id.rlg_img_good;
      ImageView rlgImgGood = ViewBindings.findChildViewById(rootView, id);
      if (rlgImgGood == null) {
        break missingId;
      }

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

      // This cast comes after all nine lookups, so an absent child is reported before a wrong root
      // type can throw ClassCastException.
      CardView rlsgCard = (CardView) rootView;

      return new RowlistgoodorderBinding((CardView) rootView, imgFirst, imgLast, imgNext, imgPrivous,
          rlgImgGood, rlgMojodi, rlgTxtCname, rlgTxtCode, rlgTxtPrice, rlsgCard);
    }
    // id still holds the first absent view's id. For example, with img_next absent, the message
    // names img_next even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
