/*
 * Binds the centermactivity_main layout, a LinearLayout root with a MaterialButton and a TextView
 * found by id. The inflate overloads produce the view tree and pass it to bind. bind returns an
 * instance only when both views exist; otherwise it throws with the missing view's resource name.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class CentermactivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCheckUpdate;

  @NonNull
  public final TextView txtVertion;

  /**
   * Private so that every instance comes from bind with both views already resolved.
   */
  private CentermactivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCheckUpdate, @NonNull TextView txtVertion) {
    this.rootView = rootView;
    this.btnCheckUpdate = btnCheckUpdate;
    this.txtVertion = txtVertion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CentermactivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CentermactivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately through addView
    // when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.centermactivity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CentermactivityMainBinding bind(@NonNull View rootView) {
    int id;
    // btnCheckUpdate is looked up first; if it is missing, id stays R.id.btnCheckUpdate and
    // txtVertion is not searched at all.
    missingId: {
      id = R.id.btnCheckUpdate;
      MaterialButton btnCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckUpdate == null) {
        break missingId;
      }

      id = R.id.txtVertion;
      TextView txtVertion = ViewBindings.findChildViewById(rootView, id);
      if (txtVertion == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException for any other root type.
      return new CentermactivityMainBinding((LinearLayout) rootView, btnCheckUpdate, txtVertion);
    }
    // getResourceName maps the int id back to its name so the error identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
