/*
 * Binds the dialog_seepic layout, whose root is a RelativeLayout holding a Gallery and delete and
 * share image buttons. inflate builds the tree and passes it to bind, which is also callable on an
 * existing tree. bind confirms all three children exist before it builds the object, and otherwise
 * it throws naming the first missing id.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class DialogSeepicBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout, so getRoot and the cast in bind use that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Gallery gallery;

  @NonNull
  public final ImageButton seepicBtnDelete;

  @NonNull
  public final ImageButton seepicBtnShare;

  private DialogSeepicBinding(@NonNull RelativeLayout rootView, @NonNull Gallery gallery,
      @NonNull ImageButton seepicBtnDelete, @NonNull ImageButton seepicBtnShare) {
    this.rootView = rootView;
    this.gallery = gallery;
    this.seepicBtnDelete = seepicBtnDelete;
    this.seepicBtnShare = seepicBtnShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeepicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeepicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the result is the RelativeLayout root and never
    // parent.
    View root = inflater.inflate(R.layout.dialog_seepic, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeepicBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the three lookups, so a break leaves it naming the view that
    // was not found, starting with gallery.
    missingId: {
      id = R.id.gallery;
      Gallery gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.seepic_btn_delete;
      ImageButton seepicBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (seepicBtnDelete == null) {
        break missingId;
      }

      id = R.id.seepic_btn_share;
      ImageButton seepicBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (seepicBtnShare == null) {
        break missingId;
      }

      // All three children are present here; the cast throws ClassCastException if rootView is not
      // a RelativeLayout.
      return new DialogSeepicBinding((RelativeLayout) rootView, gallery, seepicBtnDelete,
          seepicBtnShare);
    }
    // Example: without seepic_btn_share, the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
