/*
 * Inflates printpageimage and exposes its single TouchImageView, imgImgdisplay, found under a
 * LinearLayout root. bind throws a NullPointerException naming img_imgdisplay when that view is
 * absent.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.TouchImageView;

public final class PrintpageimageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TouchImageView imgImgdisplay;

  private PrintpageimageBinding(@NonNull LinearLayout rootView,
      @NonNull TouchImageView imgImgdisplay) {
    this.rootView = rootView;
    this.imgImgdisplay = imgImgdisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintpageimageBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout params are not resolved and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintpageimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. addView below attaches only when attachToParent
    // is true, and a null parent in that case fails there.
    View root = inflater.inflate(R.layout.printpageimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintpageimageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is a single lookup, so on failure id can only be img_imgdisplay.
      id = R.id.img_imgdisplay;
      TouchImageView imgImgdisplay = ViewBindings.findChildViewById(rootView, id);
      if (imgImgdisplay == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PrintpageimageBinding((LinearLayout) rootView, imgImgdisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
