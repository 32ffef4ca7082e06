/*
 * Binds the dialog_geocustomer layout, a LinearLayout root holding two TextView and three
 * MaterialButton children, to typed final fields. inflate creates the views and hands the root to
 * bind. bind looks up each ID in field order and calls the private constructor once all five are
 * found. A missing view ends binding with a NullPointerException that carries its resource name,
 * so a returned binding has no null field.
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

public final class DialogGeocustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView geoTxtHname;

  @NonNull
  public final MaterialButton geotBtnCurrentposition;

  @NonNull
  public final MaterialButton geotBtnMap;

  @NonNull
  public final MaterialButton geotBtnRegister;

  @NonNull
  public final TextView geotTxtLatlang;

  /**
   * Private, so construction goes through bind. The arguments are positional and the three buttons
   * share a type, so swapping them would compile but wire the wrong views.
   */
  private DialogGeocustomerBinding(@NonNull LinearLayout rootView, @NonNull TextView geoTxtHname,
      @NonNull MaterialButton geotBtnCurrentposition, @NonNull MaterialButton geotBtnMap,
      @NonNull MaterialButton geotBtnRegister, @NonNull TextView geotTxtLatlang) {
    this.rootView = rootView;
    this.geoTxtHname = geoTxtHname;
    this.geotBtnCurrentposition = geotBtnCurrentposition;
    this.geotBtnMap = geotBtnMap;
    this.geotBtnRegister = geotBtnRegister;
    this.geotTxtLatlang = geotTxtLatlang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeocustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params until the caller places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeocustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root rather than parent. A
    // requested attach is done by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_geocustomer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeocustomerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id naming the missing view. For example, if
    // geot_btn_register is absent, the three earlier IDs resolve and the error names
    // geot_btn_register.
    missingId: {
      id = R.id.geo_txt_hname;
      TextView geoTxtHname = ViewBindings.findChildViewById(rootView, id);
      if (geoTxtHname == null) {
        break missingId;
      }

      id = R.id.geot_btn_currentposition;
      MaterialButton geotBtnCurrentposition = ViewBindings.findChildViewById(rootView, id);
      if (geotBtnCurrentposition == null) {
        break missingId;
      }

      id = R.id.geot_btn_map;
      MaterialButton geotBtnMap = ViewBindings.findChildViewById(rootView, id);
      if (geotBtnMap == null) {
        break missingId;
      }

      id = R.id.geot_btn_register;
      MaterialButton geotBtnRegister = ViewBindings.findChildViewById(rootView, id);
      if (geotBtnRegister == null) {
        break missingId;
      }

      id = R.id.geot_txt_latlang;
      TextView geotTxtLatlang = ViewBindings.findChildViewById(rootView, id);
      if (geotTxtLatlang == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the arguments follow the constructor's
      // parameter order.
      return new DialogGeocustomerBinding((LinearLayout) rootView, geoTxtHname,
          geotBtnCurrentposition, geotBtnMap, geotBtnRegister, geotTxtLatlang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from ever holding a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
