/*
 * Binds the dialog_fragmentmap layout, whose LinearLayout root contains an osmdroid MapView, two
 * MaterialButton, an ImageButton and a TextView. inflate builds the tree and passes its root to
 * bind. bind resolves the five IDs in order and calls the private constructor only when all are
 * present; otherwise it throws a NullPointerException naming the first missing ID. The binding
 * only holds references and does no map setup, so configuring the MapView is left to the code that
 * uses it.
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

import org.osmdroid.views.MapView;

public final class DialogFragmentmapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as org.osmdroid.views.MapView, so the layout must declare that class or a subclass under
   * the map ID, or bind fails on the cast.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final MaterialButton mapdialogBtnCencel;

  @NonNull
  public final ImageButton mapdialogBtnClear;

  @NonNull
  public final MaterialButton mapdialogBtnSellocation;

  @NonNull
  public final TextView mapdialogTxtLatlang;

  /**
   * Private, so instances are only built by bind after every view has been found. The two
   * MaterialButton arguments are positional and could be swapped without a compile error.
   */
  private DialogFragmentmapBinding(@NonNull LinearLayout rootView, @NonNull MapView map,
      @NonNull MaterialButton mapdialogBtnCencel, @NonNull ImageButton mapdialogBtnClear,
      @NonNull MaterialButton mapdialogBtnSellocation, @NonNull TextView mapdialogTxtLatlang) {
    this.rootView = rootView;
    this.map = map;
    this.mapdialogBtnCencel = mapdialogBtnCencel;
    this.mapdialogBtnClear = mapdialogBtnClear;
    this.mapdialogBtnSellocation = mapdialogBtnSellocation;
    this.mapdialogTxtLatlang = mapdialogTxtLatlang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-appropriate layout params while
    // still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.dialog_fragmentmap, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentmapBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If mapdialog_btn_clear is absent, map and
    // mapdialog_btn_cencel resolve, id is left at R.id.mapdialog_btn_clear, and the throw below
    // reports it.
    missingId: {
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapdialog_btn_cencel;
      MaterialButton mapdialogBtnCencel = ViewBindings.findChildViewById(rootView, id);
      if (mapdialogBtnCencel == null) {
        break missingId;
      }

      id = R.id.mapdialog_btn_clear;
      ImageButton mapdialogBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (mapdialogBtnClear == null) {
        break missingId;
      }

      id = R.id.mapdialog_btn_sellocation;
      MaterialButton mapdialogBtnSellocation = ViewBindings.findChildViewById(rootView, id);
      if (mapdialogBtnSellocation == null) {
        break missingId;
      }

      id = R.id.mapdialog_txt_latlang;
      TextView mapdialogTxtLatlang = ViewBindings.findChildViewById(rootView, id);
      if (mapdialogTxtLatlang == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. The arguments must match the
      // constructor's parameter order.
      return new DialogFragmentmapBinding((LinearLayout) rootView, map, mapdialogBtnCencel,
          mapdialogBtnClear, mapdialogBtnSellocation, mapdialogTxtLatlang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is always fatal here: no binding with a null map or button is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
