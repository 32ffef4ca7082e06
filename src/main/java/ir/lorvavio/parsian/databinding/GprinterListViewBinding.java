/*
 * Binds a list row layout: a LinearLayout root with a MaterialButton btTestConnect, an ImageView
 * and two TextViews. inflate builds the row and optionally attaches it. bind then finds the four
 * children by id and returns an instance holding them, or throws NullPointerException naming the
 * first id it could not find.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class GprinterListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btTestConnect;

  @NonNull
  public final ImageView ivOperationItem;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOperationItem;

  private GprinterListViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btTestConnect, @NonNull ImageView ivOperationItem,
      @NonNull TextView tvInfo, @NonNull TextView tvOperationItem) {
    this.rootView = rootView;
    this.btTestConnect = btTestConnect;
    this.ivOperationItem = ivOperationItem;
    this.tvInfo = tvInfo;
    this.tvOperationItem = tvOperationItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GprinterListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GprinterListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater use parent only to build the row's
    // layout params. The row is added only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.gprinter_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GprinterListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. For example, if tvInfo is absent, btTestConnect and
      // ivOperationItem are found, id becomes R.id.tvInfo, and the exception message names that
      // resource.
      id = R.id.btTestConnect;
      MaterialButton btTestConnect = ViewBindings.findChildViewById(rootView, id);
      if (btTestConnect == null) {
        break missingId;
      }

      id = R.id.ivOperationItem;
      ImageView ivOperationItem = ViewBindings.findChildViewById(rootView, id);
      if (ivOperationItem == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvOperationItem;
      TextView tvOperationItem = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationItem == null) {
        break missingId;
      }

      // This is reached only after all four views were found. A root of another class than
      // LinearLayout throws ClassCastException at this cast.
      return new GprinterListViewBinding((LinearLayout) rootView, btTestConnect, ivOperationItem,
          tvInfo, tvOperationItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
