/*
 * Ties the selgood_catalog layout, whose root is a LinearLayout, to eleven typed fields: five
 * buttons, a TouchImageView and five text views. The inflate methods create the tree and pass its
 * root to bind. bind fetches each descendant by id in field order and either builds the binding
 * with all of them or throws, naming the first one not found. Fields are final and set only by the
 * private constructor, so a binding is obtained only through inflate or bind.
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

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.TouchImageView;

public final class SelgoodCatalogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton sgcBtnAddpic;

  @NonNull
  public final MaterialButton sgcBtnNext;

  @NonNull
  public final MaterialButton sgcBtnPlayvideo;

  @NonNull
  public final MaterialButton sgcBtnPrev;

  @NonNull
  public final MaterialButton sgcBtnSelect;

  /**
   * This is a project custom view, not a platform ImageView. bind requires the view with this id
   * to be that type, because the generic lookup result is cast when assigned to it.
   */
  @NonNull
  public final TouchImageView sgcImgImgdisplay;

  @NonNull
  public final TextView sgcTxtCname;

  @NonNull
  public final TextView sgcTxtCount;

  @NonNull
  public final TextView sgcTxtGroupname;

  @NonNull
  public final TextView sgcTxtMovjodi;

  @NonNull
  public final TextView txtPrice;

  private SelgoodCatalogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton sgcBtnAddpic, @NonNull MaterialButton sgcBtnNext,
      @NonNull MaterialButton sgcBtnPlayvideo, @NonNull MaterialButton sgcBtnPrev,
      @NonNull MaterialButton sgcBtnSelect, @NonNull TouchImageView sgcImgImgdisplay,
      @NonNull TextView sgcTxtCname, @NonNull TextView sgcTxtCount,
      @NonNull TextView sgcTxtGroupname, @NonNull TextView sgcTxtMovjodi,
      @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.sgcBtnAddpic = sgcBtnAddpic;
    this.sgcBtnNext = sgcBtnNext;
    this.sgcBtnPlayvideo = sgcBtnPlayvideo;
    this.sgcBtnPrev = sgcBtnPrev;
    this.sgcBtnSelect = sgcBtnSelect;
    this.sgcImgImgdisplay = sgcImgImgdisplay;
    this.sgcTxtCname = sgcTxtCname;
    this.sgcTxtCount = sgcTxtCount;
    this.sgcTxtGroupname = sgcTxtGroupname;
    this.sgcTxtMovjodi = sgcTxtMovjodi;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelgoodCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelgoodCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards still lets parent supply layout params for the
    // root. Passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.selgood_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelgoodCatalogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the view that was
    // missing.
    int id;
    // Every failed lookup breaks out to the error path below, and only a full run reaches the
    // return, so a returned binding never holds a null field.
    missingId: {
      // Lookups run in this order. If sgc_btn_addpic and sgc_txt_count are both absent, only
      // sgc_btn_addpic is reported.
      id = R.id.sgc_btn_addpic;
      MaterialButton sgcBtnAddpic = ViewBindings.findChildViewById(rootView, id);
      if (sgcBtnAddpic == null) {
        break missingId;
      }

      id = R.id.sgc_btn_next;
      MaterialButton sgcBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (sgcBtnNext == null) {
        break missingId;
      }

      id = R.id.sgc_btn_playvideo;
      MaterialButton sgcBtnPlayvideo = ViewBindings.findChildViewById(rootView, id);
      if (sgcBtnPlayvideo == null) {
        break missingId;
      }

      id = R.id.sgc_btn_prev;
      MaterialButton sgcBtnPrev = ViewBindings.findChildViewById(rootView, id);
      if (sgcBtnPrev == null) {
        break missingId;
      }

      id = R.id.sgc_btn_select;
      MaterialButton sgcBtnSelect = ViewBindings.findChildViewById(rootView, id);
      if (sgcBtnSelect == null) {
        break missingId;
      }

      id = R.id.sgc_img_imgdisplay;
      TouchImageView sgcImgImgdisplay = ViewBindings.findChildViewById(rootView, id);
      if (sgcImgImgdisplay == null) {
        break missingId;
      }

      id = R.id.sgc_txt_cname;
      TextView sgcTxtCname = ViewBindings.findChildViewById(rootView, id);
      if (sgcTxtCname == null) {
        break missingId;
      }

      id = R.id.sgc_txt_count;
      TextView sgcTxtCount = ViewBindings.findChildViewById(rootView, id);
      if (sgcTxtCount == null) {
        break missingId;
      }

      id = R.id.sgc_txt_groupname;
      TextView sgcTxtGroupname = ViewBindings.findChildViewById(rootView, id);
      if (sgcTxtGroupname == null) {
        break missingId;
      }

      id = R.id.sgc_txt_movjodi;
      TextView sgcTxtMovjodi = ViewBindings.findChildViewById(rootView, id);
      if (sgcTxtMovjodi == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A root that is not a LinearLayout
      // therefore fails with ClassCastException here, even though every child was found.
      return new SelgoodCatalogBinding((LinearLayout) rootView, sgcBtnAddpic, sgcBtnNext,
          sgcBtnPlayvideo, sgcBtnPrev, sgcBtnSelect, sgcImgImgdisplay, sgcTxtCname, sgcTxtCount,
          sgcTxtGroupname, sgcTxtMovjodi, txtPrice);
    }
    // The name has the form package:type/entry. A missing sgc_btn_next gives "Missing required
    // view with ID: ir.lorvavio.parsian:id/sgc_btn_next".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
