/*
 * Binds the four child views of the activity_dispatch_map layout, whose root is a LinearLayout, to
 * final fields. The inflate overloads lead to bind, which finds each id under the root in order
 * and throws a NullPointerException naming the first one absent.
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

import org.osmdroid.views.MapView;

public final class ActivityDispatchMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton dsmBtnGoogle;

  @NonNull
  public final MaterialButton dsmBtnNext;

  /**
   * Typed as an osmdroid MapView; this class only holds the reference and neither configures the
   * map nor forwards lifecycle calls to it.
   */
  @NonNull
  public final MapView dsmMap;

  @NonNull
  public final TextView dsmTxtInfo;

  private ActivityDispatchMapBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton dsmBtnGoogle, @NonNull MaterialButton dsmBtnNext,
      @NonNull MapView dsmMap, @NonNull TextView dsmTxtInfo) {
    this.rootView = rootView;
    this.dsmBtnGoogle = dsmBtnGoogle;
    this.dsmBtnNext = dsmBtnNext;
    this.dsmMap = dsmMap;
    this.dsmTxtInfo = dsmTxtInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDispatchMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDispatchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below; attachToParent true with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_dispatch_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDispatchMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigning id before each lookup leaves the failing id in place when a break leaves the
      // block.
      id = R.id.dsm_btn_google;
      MaterialButton dsmBtnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (dsmBtnGoogle == null) {
        break missingId;
      }

      id = R.id.dsm_btn_next;
      MaterialButton dsmBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (dsmBtnNext == null) {
        break missingId;
      }

      id = R.id.dsm_map;
      MapView dsmMap = ViewBindings.findChildViewById(rootView, id);
      if (dsmMap == null) {
        break missingId;
      }

      id = R.id.dsm_txt_info;
      TextView dsmTxtInfo = ViewBindings.findChildViewById(rootView, id);
      if (dsmTxtInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new ActivityDispatchMapBinding((LinearLayout) rootView, dsmBtnGoogle, dsmBtnNext,
          dsmMap, dsmTxtInfo);
    }
    // Only reached by a break; the resource name of the id that failed becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
