/*
 * Binds the rowlisttelephone layout, a row rooted in a LinearLayout with one image view and four
 * text views, to typed fields. inflate builds the row from the layout resource and passes it to
 * bind, or bind runs alone on an existing row. bind searches for all five children in field order
 * and only then calls the private constructor, so no partly bound instance can exist.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class RowlisttelephoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rhtImgMap;

  @NonNull
  public final TextView rltTxtAddress;

  @NonNull
  public final TextView rltTxtHname;

  @NonNull
  public final TextView rltTxtMoeen;

  @NonNull
  public final TextView rltTxtTel;

  private RowlisttelephoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView rhtImgMap,
      @NonNull TextView rltTxtAddress, @NonNull TextView rltTxtHname, @NonNull TextView rltTxtMoeen,
      @NonNull TextView rltTxtTel) {
    this.rootView = rootView;
    this.rhtImgMap = rhtImgMap;
    this.rltTxtAddress = rltTxtAddress;
    this.rltTxtHname = rltTxtHname;
    this.rltTxtMoeen = rltTxtMoeen;
    this.rltTxtTel = rltTxtTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlisttelephoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlisttelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. Attaching is left to the addView below,
    // and the same bind path runs whether or not the row was added.
    View root = inflater.inflate(R.layout.rowlisttelephone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlisttelephoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The image view is searched first. Because id is set before each search, the exception
      // names the first of the five views that is absent, even when several are missing.
      id = R.id.rht_img_map;
      ImageView rhtImgMap = ViewBindings.findChildViewById(rootView, id);
      if (rhtImgMap == null) {
        break missingId;
      }

      id = R.id.rlt_txt_address;
      TextView rltTxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (rltTxtAddress == null) {
        break missingId;
      }

      id = R.id.rlt_txt_hname;
      TextView rltTxtHname = ViewBindings.findChildViewById(rootView, id);
      if (rltTxtHname == null) {
        break missingId;
      }

      id = R.id.rlt_txt_moeen;
      TextView rltTxtMoeen = ViewBindings.findChildViewById(rootView, id);
      if (rltTxtMoeen == null) {
        break missingId;
      }

      id = R.id.rlt_txt_tel;
      TextView rltTxtTel = ViewBindings.findChildViewById(rootView, id);
      if (rltTxtTel == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails at this cast with ClassCastException
      // rather than the missing-view error.
      return new RowlisttelephoneBinding((LinearLayout) rootView, rhtImgMap, rltTxtAddress,
          rltTxtHname, rltTxtMoeen, rltTxtTel);
    }
    // Reached only via a break. For example, if rlt_txt_moeen is missing, the message ends with
    // its package:id/rlt_txt_moeen name and rlt_txt_tel is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
