/*
 * Binds the activity_fullscreen_view layout, a LinearLayout root around one ViewPager. It uses the
 * same flow: inflate calls bind, which fails at once if the pager is absent.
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
import androidx.viewpager.widget.ViewPager;

import ir.lorvavio.parsian.R;

public final class ActivityFullscreenViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager pager;

  private ActivityFullscreenViewBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while deferring attachment lets it supply layout params; the view is
    // added only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fullscreen_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is recorded before the search so the failure path can report it by name.
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new ActivityFullscreenViewBinding((LinearLayout) rootView, pager);
    }
    // Only pager can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
