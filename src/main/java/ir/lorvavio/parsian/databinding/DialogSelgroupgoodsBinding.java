/*
 * Binds the dialog_selgroupgoods layout to one ListView inside a LinearLayout root. inflate
 * produces the tree and passes its root to bind. bind looks up list_groupgood, throws with the
 * resource name if it is absent, and otherwise builds the binding through the private constructor.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class DialogSelgroupgoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after bind; its content comes from whatever adapter the caller sets.
   */
  @NonNull
  public final ListView listGroupgood;

  private DialogSelgroupgoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listGroupgood) {
    this.rootView = rootView;
    this.listGroupgood = listGroupgood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelgroupgoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelgroupgoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. When
    // attaching, addView is called on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_selgroupgoods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelgroupgoodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The break is taken only when list_groupgood is not found under rootView, and id then names
    // that list.
    missingId: {
      id = R.id.list_groupgood;
      ListView listGroupgood = ViewBindings.findChildViewById(rootView, id);
      if (listGroupgood == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException for any other type.
      return new DialogSelgroupgoodsBinding((LinearLayout) rootView, listGroupgood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
