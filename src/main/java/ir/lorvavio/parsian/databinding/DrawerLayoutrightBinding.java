/*
 * Wraps the inflated drawer_layoutright layout: a LinearLayout root that holds one required
 * FrameLayout, with both exposed as typed final fields. Callers use an inflate overload, which
 * inflates the layout and hands it to bind, or call bind directly on a view inflated elsewhere.
 * bind checks that the frame exists and builds the instance, and throws NullPointerException with
 * the resource name when the frame is missing.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class DrawerLayoutrightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drawerLayoutFragmentRight;

  @NonNull
  public final FrameLayout drawerLayoutFrameRight;

  /**
   * Private, so instances come only from bind, which passes only views it has checked for null.
   */
  private DrawerLayoutrightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerLayoutFragmentRight,
      @NonNull FrameLayout drawerLayoutFrameRight) {
    this.rootView = rootView;
    this.drawerLayoutFragmentRight = drawerLayoutFragmentRight;
    this.drawerLayoutFrameRight = drawerLayoutFrameRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLayoutrightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand so that bind always receives the layout's own root rather
    // than the parent; if attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.drawer_layoutright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerLayoutrightBinding bind(@NonNull View rootView) {
    // The root itself becomes this field, so a root of any other type fails here with
    // ClassCastException before any lookup.
    LinearLayout drawerLayoutFragmentRight = (LinearLayout) rootView;

    int id;
    // The lookup stores its ID in id first, so breaking out of this block leaves id naming the
    // view that was missing.
    missingId: {
      id = R.id.drawer_layout_frame_right;
      FrameLayout drawerLayoutFrameRight = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayoutFrameRight == null) {
        break missingId;
      }

      return new DrawerLayoutrightBinding((LinearLayout) rootView, drawerLayoutFragmentRight,
          drawerLayoutFrameRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
