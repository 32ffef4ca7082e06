/*
 * Wraps the device_item layout, whose root is the only view kept: bind casts the given view to
 * TextView, and both inflate overloads pass their result into bind.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.lorvavio.parsian.R;

public final class DeviceItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DeviceItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets parent supply layout parameters while
    // leaving attachment to attachToParent. Parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed here; a root that is not a TextView throws ClassCastException at
    // this cast.
    return new DeviceItemBinding((TextView) rootView);
  }
}
