/*
 * Binds the rowlisttitleslist layout, a row rooted in a LinearLayout with one icon image and one
 * title text, to typed fields. inflate creates the row and delegates to bind, which finds both
 * children by ID before the private constructor stores them.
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

public final class RowlisttitleslistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView rltlImgIcon;

  @NonNull
  public final TextView rltlTxtTitle;

  private RowlisttitleslistBinding(@NonNull LinearLayout rootView, @NonNull ImageView rltlImgIcon,
      @NonNull TextView rltlTxtTitle) {
    this.rootView = rootView;
    this.rltlImgIcon = rltlImgIcon;
    this.rltlTxtTitle = rltlTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlisttitleslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlisttitleslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies its layout params. addView then joins
    // the row to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.rowlisttitleslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlisttitleslistBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The icon is looked up before the title, so if both are absent the error names
      // rltl_img_icon.
      id = R.id.rltl_img_icon;
      ImageView rltlImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (rltlImgIcon == null) {
        break missingId;
      }

      id = R.id.rltl_txt_title;
      TextView rltlTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (rltlTxtTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new RowlisttitleslistBinding((LinearLayout) rootView, rltlImgIcon, rltlTxtTitle);
    }
    // id holds the ID whose lookup returned null, and getResourceName turns it into
    // package:id/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
