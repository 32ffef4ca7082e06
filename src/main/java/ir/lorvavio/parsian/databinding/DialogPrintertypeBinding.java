/*
 * Wraps the dialog_printertype layout and exposes its select button and three radio buttons as
 * fields once they are found by id. Both inflate overloads end in bind, so lookup and validation
 * live in one place, and bind either returns a complete object or throws naming the first absent
 * view.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class DialogPrintertypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSelect;

  @NonNull
  public final RadioButton radioBlotouth;

  @NonNull
  public final RadioButton radioUsb;

  @NonNull
  public final RadioButton radioWifi;

  private DialogPrintertypeBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSelect,
      @NonNull RadioButton radioBlotouth, @NonNull RadioButton radioUsb,
      @NonNull RadioButton radioWifi) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.radioBlotouth = radioBlotouth;
    this.radioUsb = radioUsb;
    this.radioWifi = radioWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintertypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintertypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new subtree; parent, when given, only supplies
    // layout parameters before the optional addView below.
    View root = inflater.inflate(R.layout.dialog_printertype, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintertypeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each search, so after a break it holds the id of the missing
    // view; btn_select is checked first and radio_wifi last.
    missingId: {
      id = R.id.btn_select;
      MaterialButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.radio_blotouth;
      RadioButton radioBlotouth = ViewBindings.findChildViewById(rootView, id);
      if (radioBlotouth == null) {
        break missingId;
      }

      id = R.id.radio_usb;
      RadioButton radioUsb = ViewBindings.findChildViewById(rootView, id);
      if (radioUsb == null) {
        break missingId;
      }

      id = R.id.radio_wifi;
      RadioButton radioWifi = ViewBindings.findChildViewById(rootView, id);
      if (radioWifi == null) {
        break missingId;
      }

      // All four views are non-null here, matching the @NonNull fields; rootView must be a
      // LinearLayout or the cast throws.
      return new DialogPrintertypeBinding((LinearLayout) rootView, btnSelect, radioBlotouth,
          radioUsb, radioWifi);
    }
    // Turns the numeric id into its resource name, so the message ends in id/radio_usb when that
    // radio button is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
