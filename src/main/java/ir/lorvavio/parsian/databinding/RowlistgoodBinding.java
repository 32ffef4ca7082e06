/*
 * Holds references to the views of the rowlistgood row layout: a CardView root with one image view
 * and five text views. inflate builds the row and passes its root to bind. bind finds five
 * children by id in order, takes the root itself as rlsgCard, then finds txt_fanninum. It throws a
 * NullPointerException naming the first id it cannot find. Callers reach the widgets through the
 * public final fields and the row's root through getRoot.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class RowlistgoodBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final CardView rlsgCard;

  @NonNull
  public final TextView txtFanninum;

  private RowlistgoodBinding(@NonNull CardView rootView, @NonNull ImageView rlgImgGood,
      @NonNull TextView rlgMojodi, @NonNull TextView rlgTxtCname, @NonNull TextView rlgTxtCode,
      @NonNull TextView rlgTxtPrice, @NonNull CardView rlsgCard, @NonNull TextView txtFanninum) {
    this.rootView = rootView;
    this.rlgImgGood = rlgImgGood;
    this.rlgMojodi = rlgMojodi;
    this.rlgTxtCname = rlgTxtCname;
    this.rlgTxtCode = rlgTxtCode;
    this.rlgTxtPrice = rlgTxtPrice;
    this.rlsgCard = rlsgCard;
    this.txtFanninum = txtFanninum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlistgoodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is neither attached nor given a container's layout parameters, so
    // the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistgoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's type decide the row's
    // layout parameters. If attachToParent is true, parent must not be null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.rowlistgood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistgoodBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // Each id is stored before its lookup, so when a view is absent the break leaves that view's
    // id in id. Views are checked in declaration order, and txt_fanninum comes last.
    missingId: {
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

      // A root that is not a CardView throws ClassCastException here, but only once the five
      // earlier views were found. An absent earlier view is reported first.
      CardView rlsgCard = (CardView) rootView;

      id = R.id.txt_fanninum;
      TextView txtFanninum = ViewBindings.findChildViewById(rootView, id);
      if (txtFanninum == null) {
        break missingId;
      }

      return new RowlistgoodBinding((CardView) rootView, rlgImgGood, rlgMojodi, rlgTxtCname,
          rlgTxtCode, rlgTxtPrice, rlsgCard, txtFanninum);
    }
    // id now holds the id of the absent view; getResourceName turns it into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
