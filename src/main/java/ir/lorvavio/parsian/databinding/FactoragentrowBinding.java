/*
 * Binds the factoragentrow layout, a LinearLayout row whose five TextViews are resolved by ID and
 * kept as public final fields. inflate produces the view tree and forwards it to bind, and bind
 * may also be called alone on a view inflated elsewhere. Lookups run in declared order and stop at
 * the first absent view, whose resource name goes into a NullPointerException. Unlike the drawer
 * bindings, the root is cast only when the instance is built, after every child has been found.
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

import ir.lorvavio.parsian.R;

public final class FactoragentrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgentType;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvFactorType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView txtEdit;

  /**
   * Private; bind is the only caller and passes only views it has verified as non-null.
   */
  private FactoragentrowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgentType,
      @NonNull TextView tvCode, @NonNull TextView tvFactorType, @NonNull TextView tvName,
      @NonNull TextView txtEdit) {
    this.rootView = rootView;
    this.tvAgentType = tvAgentType;
    this.tvCode = tvCode;
    this.tvFactorType = tvFactorType;
    this.tvName = tvName;
    this.txtEdit = txtEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FactoragentrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FactoragentrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the row itself rather than the
    // parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.factoragentrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FactoragentrowBinding bind(@NonNull View rootView) {
    // id records the ID being looked up; a failure at tvName, for instance, exits the block with
    // id equal to R.id.tvName.
    int id;
    missingId: {
      id = R.id.tvAgentType;
      TextView tvAgentType = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentType == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvFactorType;
      TextView tvFactorType = ViewBindings.findChildViewById(rootView, id);
      if (tvFactorType == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong type throws ClassCastException only
      // after all five children were found.
      return new FactoragentrowBinding((LinearLayout) rootView, tvAgentType, tvCode, tvFactorType,
          tvName, txtEdit);
    }
    // The message carries the resource name of the first missing ID, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
