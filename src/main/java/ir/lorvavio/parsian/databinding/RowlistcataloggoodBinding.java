/*
 * Inflates rowlistcataloggood and exposes the ImageView rlgImgGood, five TextViews and the
 * CardView root, which doubles as rlsgCard. Both inflate overloads funnel into bind. bind walks
 * the children in field order and takes rlsgCard from the root partway through, between
 * rlg_txt_price and txt_fanninum. The first child that cannot be found ends bind with a
 * NullPointerException carrying that child's resource name.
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

public final class RowlistcataloggoodBinding implements ViewBinding {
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
   * Same object as rootView. bind takes it by casting the root, not by a child search, so it is
   * never the reported missing view.
   */
  @NonNull
  public final CardView rlsgCard;

  @NonNull
  public final TextView txtFanninum;

  private RowlistcataloggoodBinding(@NonNull CardView rootView, @NonNull ImageView rlgImgGood,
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
  public static RowlistcataloggoodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's layout params stay unresolved until the caller attaches the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistcataloggoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows the parent's layout params. addView attaches only when
    // attachToParent is true, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.rowlistcataloggood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistcataloggoodBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so after a break, id holds the first absent view. If
    // rlg_img_good, rlg_mojodi and rlg_txt_cname resolve but rlg_txt_code does not, the message
    // names rlg_txt_code and the remaining views are not searched.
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

      // This cast leaves id on rlg_txt_price. That does not matter, because a failing cast throws
      // ClassCastException rather than breaking out of the block.
      CardView rlsgCard = (CardView) rootView;

      id = R.id.txt_fanninum;
      TextView txtFanninum = ViewBindings.findChildViewById(rootView, id);
      if (txtFanninum == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as rlsgCard, so both fields are one object.
      return new RowlistcataloggoodBinding((CardView) rootView, rlgImgGood, rlgMojodi, rlgTxtCname,
          rlgTxtCode, rlgTxtPrice, rlsgCard, txtFanninum);
    }
    // getResourceName expands the int id into its full resource name for the message, and it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
