/*
 * Gives typed access to the card row laid out in R.layout.rowlisthesab, which holds two images and
 * five text views. Callers either inflate the layout, which hands the new tree to bind, or pass an
 * existing row straight to bind. bind looks up each child by id in a fixed order and stops at the
 * first one it cannot find. Any object it returns therefore holds every view, and the root card is
 * stored twice, as rootView and as rlsgCard.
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

public final class RowlisthesabBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgCustomerservice;

  @NonNull
  public final ImageView rhlImgMap;

  @NonNull
  public final TextView rhlTxtAddress;

  @NonNull
  public final TextView rhlTxtHname;

  @NonNull
  public final TextView rhlTxtLastbeddate;

  @NonNull
  public final TextView rhlTxtMoeenname;

  @NonNull
  public final TextView rhlTxtRemain;

  /**
   * This is the same object as rootView, because bind casts the root itself and passes it for both
   * fields.
   */
  @NonNull
  public final CardView rlsgCard;

  private RowlisthesabBinding(@NonNull CardView rootView, @NonNull ImageView imgCustomerservice,
      @NonNull ImageView rhlImgMap, @NonNull TextView rhlTxtAddress, @NonNull TextView rhlTxtHname,
      @NonNull TextView rhlTxtLastbeddate, @NonNull TextView rhlTxtMoeenname,
      @NonNull TextView rhlTxtRemain, @NonNull CardView rlsgCard) {
    this.rootView = rootView;
    this.imgCustomerservice = imgCustomerservice;
    this.rhlImgMap = rhlImgMap;
    this.rhlTxtAddress = rhlTxtAddress;
    this.rhlTxtHname = rhlTxtHname;
    this.rhlTxtLastbeddate = rhlTxtLastbeddate;
    this.rhlTxtMoeenname = rhlTxtMoeenname;
    this.rhlTxtRemain = rhlTxtRemain;
    this.rlsgCard = rlsgCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the top card of the row, which holds every child field, so the caller can put it in
    // a list or container.
    return rootView;
  }

  @NonNull
  public static RowlisthesabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the row gets no layout params until something adds it to
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlisthesabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the parent only supplies layout params and attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.rowlisthesab, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlisthesabBinding bind(@NonNull View rootView) {
    // Holds the id that was looked up last, so after a break it names the view that was missing.
    int id;
    // A failed lookup leaves this labeled block and goes to the throw below; only a complete set
    // of views reaches the return.
    missingId: {
      id = R.id.img_customerservice;
      ImageView imgCustomerservice = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomerservice == null) {
        break missingId;
      }

      id = R.id.rhl_img_map;
      ImageView rhlImgMap = ViewBindings.findChildViewById(rootView, id);
      if (rhlImgMap == null) {
        break missingId;
      }

      id = R.id.rhl_txt_address;
      TextView rhlTxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (rhlTxtAddress == null) {
        break missingId;
      }

      id = R.id.rhl_txt_hname;
      TextView rhlTxtHname = ViewBindings.findChildViewById(rootView, id);
      if (rhlTxtHname == null) {
        break missingId;
      }

      id = R.id.rhl_txt_lastbeddate;
      TextView rhlTxtLastbeddate = ViewBindings.findChildViewById(rootView, id);
      if (rhlTxtLastbeddate == null) {
        break missingId;
      }

      id = R.id.rhl_txt_moeenname;
      TextView rhlTxtMoeenname = ViewBindings.findChildViewById(rootView, id);
      if (rhlTxtMoeenname == null) {
        break missingId;
      }

      id = R.id.rhl_txt_remain;
      TextView rhlTxtRemain = ViewBindings.findChildViewById(rootView, id);
      if (rhlTxtRemain == null) {
        break missingId;
      }

      // The root is the card itself; if it is not a CardView this cast throws ClassCastException,
      // not the missing-view error.
      CardView rlsgCard = (CardView) rootView;

      return new RowlisthesabBinding((CardView) rootView, imgCustomerservice, rhlImgMap,
          rhlTxtAddress, rhlTxtHname, rhlTxtLastbeddate, rhlTxtMoeenname, rhlTxtRemain, rlsgCard);
    }
    // getResourceName gives the full name of the missing id, in the form
    // package:id/rhl_txt_remain, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
