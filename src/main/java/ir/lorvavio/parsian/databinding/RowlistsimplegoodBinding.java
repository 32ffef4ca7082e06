/*
 * Binds the rowlistsimplegood layout, a row rooted in a CardView, to fourteen typed fields: nine
 * text views, two image buttons, a spinner, a linear layout and the card itself. inflate creates
 * the row from the layout resource and passes it to bind, or bind can be called alone on a row
 * that is already inflated. bind resolves thirteen children by ID in a fixed order and takes the
 * card straight from the root. Only then does the private constructor store them, so every field
 * of a built instance is non-null.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class RowlistsimplegoodBinding implements ViewBinding {
  /**
   * This is the same object as rlsgSimplecard, because bind passes the root under both names.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogNewsText;

  @NonNull
  public final TextView rlnTxtAuther;

  @NonNull
  public final TextView rlnTxtDate;

  @NonNull
  public final ImageButton rlsgBtnDec;

  @NonNull
  public final ImageButton rlsgBtnInc;

  @NonNull
  public final LinearLayout rlsgLayoutSeegood;

  @NonNull
  public final TextView rlsgLblCount;

  @NonNull
  public final TextView rlsgLblPrice;

  /**
   * Not found by a child search: bind fills this with the root view itself, so it is the CardView
   * that getRoot returns.
   */
  @NonNull
  public final CardView rlsgSimplecard;

  @NonNull
  public final Spinner rlsgSpnPrice;

  @NonNull
  public final TextView rlsgTxtCname;

  @NonNull
  public final TextView rlsgTxtEqual;

  @NonNull
  public final TextView rlsgTxtMojodi;

  @NonNull
  public final TextView rlsgTxtUnitname;

  /**
   * Parameters arrive in the order bind resolves them. The constructor only assigns them, so all
   * checking happens in bind before this point.
   */
  private RowlistsimplegoodBinding(@NonNull CardView rootView, @NonNull TextView dialogNewsText,
      @NonNull TextView rlnTxtAuther, @NonNull TextView rlnTxtDate, @NonNull ImageButton rlsgBtnDec,
      @NonNull ImageButton rlsgBtnInc, @NonNull LinearLayout rlsgLayoutSeegood,
      @NonNull TextView rlsgLblCount, @NonNull TextView rlsgLblPrice,
      @NonNull CardView rlsgSimplecard, @NonNull Spinner rlsgSpnPrice,
      @NonNull TextView rlsgTxtCname, @NonNull TextView rlsgTxtEqual,
      @NonNull TextView rlsgTxtMojodi, @NonNull TextView rlsgTxtUnitname) {
    this.rootView = rootView;
    this.dialogNewsText = dialogNewsText;
    this.rlnTxtAuther = rlnTxtAuther;
    this.rlnTxtDate = rlnTxtDate;
    this.rlsgBtnDec = rlsgBtnDec;
    this.rlsgBtnInc = rlsgBtnInc;
    this.rlsgLayoutSeegood = rlsgLayoutSeegood;
    this.rlsgLblCount = rlsgLblCount;
    this.rlsgLblPrice = rlsgLblPrice;
    this.rlsgSimplecard = rlsgSimplecard;
    this.rlsgSpnPrice = rlsgSpnPrice;
    this.rlsgTxtCname = rlsgTxtCname;
    this.rlsgTxtEqual = rlsgTxtEqual;
    this.rlsgTxtMojodi = rlsgTxtMojodi;
    this.rlsgTxtUnitname = rlsgTxtUnitname;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlistsimplegoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistsimplegoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. The row joins the
    // parent solely through the addView below, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.rowlistsimplegood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistsimplegoodBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // This is the first lookup, so a row without dialog_news_text leaves bind before any later
      // view is searched. Each following block repeats the pattern: set id, search, and break on
      // null.
      id = R.id.dialog_news_text;
      TextView dialogNewsText = ViewBindings.findChildViewById(rootView, id);
      if (dialogNewsText == null) {
        break missingId;
      }

      id = R.id.rln_txt_auther;
      TextView rlnTxtAuther = ViewBindings.findChildViewById(rootView, id);
      if (rlnTxtAuther == null) {
        break missingId;
      }

      id = R.id.rln_txt_date;
      TextView rlnTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (rlnTxtDate == null) {
        break missingId;
      }

      id = R.id.rlsg_btn_dec;
      ImageButton rlsgBtnDec = ViewBindings.findChildViewById(rootView, id);
      if (rlsgBtnDec == null) {
        break missingId;
      }

      id = R.id.rlsg_btn_inc;
      ImageButton rlsgBtnInc = ViewBindings.findChildViewById(rootView, id);
      if (rlsgBtnInc == null) {
        break missingId;
      }

      id = R.id.rlsg_layout_seegood;
      // The type comes from the declared variable, so the view found under rlsg_layout_seegood is
      // treated as a LinearLayout for this field.
      LinearLayout rlsgLayoutSeegood = ViewBindings.findChildViewById(rootView, id);
      if (rlsgLayoutSeegood == null) {
        break missingId;
      }

      id = R.id.rlsg_lbl_count;
      TextView rlsgLblCount = ViewBindings.findChildViewById(rootView, id);
      if (rlsgLblCount == null) {
        break missingId;
      }

      id = R.id.rlsg_lbl_price;
      TextView rlsgLblPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlsgLblPrice == null) {
        break missingId;
      }

      // This is a cast of the root, not a search, so id still holds R.id.rlsg_lbl_price and no
      // break can happen here. If the root is not a CardView, ClassCastException is thrown instead
      // of the missing-view error.
      CardView rlsgSimplecard = (CardView) rootView;

      id = R.id.rlsg_spn_price;
      // The spinner is looked up like the text views; a missing rlsg_spn_price stops bind before
      // the four remaining text views are checked.
      Spinner rlsgSpnPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlsgSpnPrice == null) {
        break missingId;
      }

      id = R.id.rlsg_txt_cname;
      TextView rlsgTxtCname = ViewBindings.findChildViewById(rootView, id);
      if (rlsgTxtCname == null) {
        break missingId;
      }

      id = R.id.rlsg_txt_equal;
      TextView rlsgTxtEqual = ViewBindings.findChildViewById(rootView, id);
      if (rlsgTxtEqual == null) {
        break missingId;
      }

      id = R.id.rlsg_txt_mojodi;
      TextView rlsgTxtMojodi = ViewBindings.findChildViewById(rootView, id);
      if (rlsgTxtMojodi == null) {
        break missingId;
      }

      id = R.id.rlsg_txt_unitname;
      TextView rlsgTxtUnitname = ViewBindings.findChildViewById(rootView, id);
      if (rlsgTxtUnitname == null) {
        break missingId;
      }

      // The root is passed twice, once as the CardView root and once as rlsgSimplecard; both refer
      // to the same view.
      return new RowlistsimplegoodBinding((CardView) rootView, dialogNewsText, rlnTxtAuther,
          rlnTxtDate, rlsgBtnDec, rlsgBtnInc, rlsgLayoutSeegood, rlsgLblCount, rlsgLblPrice,
          rlsgSimplecard, rlsgSpnPrice, rlsgTxtCname, rlsgTxtEqual, rlsgTxtMojodi, rlsgTxtUnitname);
    }
    // Reached only through a break. For example, a row lacking rlsg_txt_mojodi gives "Missing
    // required view with ID: " followed by its package:id/rlsg_txt_mojodi name; rlsg_txt_unitname
    // is never searched in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
