/*
 * Binds the rowlistselgoodfast row layout to two typed TextView fields, kept next to its
 * LinearLayout root. Either inflate builds the row and hands it to bind, or a caller runs bind
 * directly on a row that already exists. bind finds each child by ID before the private
 * constructor stores it, so a built instance never holds a null view.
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

public final class RowlistselgoodfastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rlsgfTxtMovjodi;

  @NonNull
  public final TextView rlsgfTxtName;

  private RowlistselgoodfastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rlsgfTxtMovjodi, @NonNull TextView rlsgfTxtName) {
    this.rootView = rootView;
    this.rlsgfTxtMovjodi = rlsgfTxtMovjodi;
    this.rlsgfTxtName = rlsgfTxtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlistselgoodfastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistselgoodfastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach set to false lets it build layout params from
    // that parent without adding the view. The optional addView below does the adding only when
    // asked, and the binding is returned either way.
    View root = inflater.inflate(R.layout.rowlistselgoodfast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistselgoodfastBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the ID that failed. For example,
      // if only rlsgf_txt_name is absent, the message ends with that ID's resource name in
      // package:id/entry form.
      id = R.id.rlsgf_txt_movjodi;
      TextView rlsgfTxtMovjodi = ViewBindings.findChildViewById(rootView, id);
      if (rlsgfTxtMovjodi == null) {
        break missingId;
      }

      id = R.id.rlsgf_txt_name;
      TextView rlsgfTxtName = ViewBindings.findChildViewById(rootView, id);
      if (rlsgfTxtName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new RowlistselgoodfastBinding((LinearLayout) rootView, rlsgfTxtMovjodi,
          rlsgfTxtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
