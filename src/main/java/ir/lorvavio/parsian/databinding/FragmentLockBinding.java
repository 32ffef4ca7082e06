/*
 * Binds the three required views of the fragment_lock layout, a MaterialButton, an ImageButton and
 * a TextView, beneath a LinearLayout root. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up the three ids in order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class FragmentLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton lockBtnCheck;

  @NonNull
  public final ImageButton lockBtnSettings;

  @NonNull
  public final TextView lockTxtMesaage;

  /**
   * Private, so instances come only from bind after all three views were found.
   */
  private FragmentLockBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton lockBtnCheck,
      @NonNull ImageButton lockBtnSettings, @NonNull TextView lockTxtMesaage) {
    this.rootView = rootView;
    this.lockBtnCheck = lockBtnCheck;
    this.lockBtnSettings = lockBtnSettings;
    this.lockTxtMesaage = lockTxtMesaage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the lock layout's root, which
    // bind casts to LinearLayout. The parent supplies only layout params.
    View root = inflater.inflate(R.layout.fragment_lock, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLockBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.lock_btn_check;
      MaterialButton lockBtnCheck = ViewBindings.findChildViewById(rootView, id);
      if (lockBtnCheck == null) {
        break missingId;
      }

      id = R.id.lock_btn_settings;
      ImageButton lockBtnSettings = ViewBindings.findChildViewById(rootView, id);
      if (lockBtnSettings == null) {
        break missingId;
      }

      id = R.id.lock_txt_mesaage;
      TextView lockTxtMesaage = ViewBindings.findChildViewById(rootView, id);
      if (lockTxtMesaage == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentLockBinding((LinearLayout) rootView, lockBtnCheck, lockBtnSettings,
          lockTxtMesaage);
    }
    // The resolved resource name, for example one ending in id/lock_btn_check, makes the exception
    // name the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
