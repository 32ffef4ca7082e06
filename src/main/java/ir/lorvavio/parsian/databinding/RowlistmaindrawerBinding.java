/*
 * Gives typed access to the row laid out in R.layout.rowlistmaindrawer: an icon image, a counter
 * text and a title text under a RelativeLayout root. inflate builds the tree and passes it to
 * bind; bind finds the three children by id and either returns them all or throws for the first
 * one that is absent.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class RowlistmaindrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rlmdImgIcon;

  @NonNull
  public final TextView rlmdTxtCounter;

  @NonNull
  public final TextView rlmdTxtTitle;

  private RowlistmaindrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rlmdImgIcon, @NonNull TextView rlmdTxtCounter,
      @NonNull TextView rlmdTxtTitle) {
    this.rootView = rootView;
    this.rlmdImgIcon = rlmdImgIcon;
    this.rlmdTxtCounter = rlmdTxtCounter;
    this.rlmdTxtTitle = rlmdTxtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that holds the icon and both text views.
    return rootView;
  }

  @NonNull
  public static RowlistmaindrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the row has no parent layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistmaindrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, and attaching is done below, so inflate never adds the row by
    // itself; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.rowlistmaindrawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistmaindrawerBinding bind(@NonNull View rootView) {
    // Always holds the id of the last lookup, so the throw below can name the view that failed.
    int id;
    // Lookups run in the order icon, counter, title; the first null breaks out, so only that one
    // is reported.
    missingId: {
      id = R.id.rlmd_img_icon;
      ImageView rlmdImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlmdImgIcon == null) {
        break missingId;
      }

      id = R.id.rlmd_txt_counter;
      TextView rlmdTxtCounter = ViewBindings.findChildViewById(rootView, id);
      if (rlmdTxtCounter == null) {
        break missingId;
      }

      id = R.id.rlmd_txt_title;
      TextView rlmdTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlmdTxtTitle == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException even though all
      // three children were found.
      return new RowlistmaindrawerBinding((RelativeLayout) rootView, rlmdImgIcon, rlmdTxtCounter,
          rlmdTxtTitle);
    }
    // Turns the int id into its resource name, for example package:id/rlmd_txt_title, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
