/*
 * Binds the bluetooth_device_name_item layout, whose root is itself a TextView, so the binding
 * holds only that root and does no child lookups.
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

public final class BluetoothDeviceNameItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private BluetoothDeviceNameItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothDeviceNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothDeviceNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bluetooth_device_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothDeviceNameItemBinding bind(@NonNull View rootView) {
    // Explicit null check, because there are no id lookups that would otherwise fail; a null root
    // is reported as a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    return new BluetoothDeviceNameItemBinding((TextView) rootView);
  }
}
