/*
 * Binds the social_driver layout but exposes only its RelativeLayout root; no child views are
 * looked up. inflate builds the tree, and bind wraps the root without any id checks.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.lorvavio.parsian.R;

public final class SocialDriverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SocialDriverBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.social_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialDriverBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time. This explicit check throws a
    // NullPointerException with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type than RelativeLayout throws ClassCastException here.
    return new SocialDriverBinding((RelativeLayout) rootView);
  }
}
