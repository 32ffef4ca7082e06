/*
 * Wraps the inflated welcome_slide4 layout, whose root is a RelativeLayout, and exposes that root
 * through the ViewBinding contract. Both inflate overloads end in bind, which wraps the given
 * view. The one-argument form inflates without a parent.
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

public final class WelcomeSlide4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private WelcomeSlide4Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeSlide4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeSlide4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and attaching is done by addView below, so passing
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.welcome_slide4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeSlide4Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws if the view is not a RelativeLayout.
    return new WelcomeSlide4Binding((RelativeLayout) rootView);
  }
}
