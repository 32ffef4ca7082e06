/*
 * Binds the dialog_selectprinter layout to a RecyclerView held under a LinearLayout root. The
 * inflate overloads build the view tree and defer to bind, which finds the list by id and wraps it
 * with the root. If the list is absent, binding throws with the id's resource name instead of
 * returning a partial object.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class DialogSelectprinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and checked in bind, so callers can set an adapter or layout manager on it without a
   * null test.
   */
  @NonNull
  public final RecyclerView listPrinters;

  private DialogSelectprinterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listPrinters) {
    this.rootView = rootView;
    this.listPrinters = listPrinters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectprinterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectprinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; with true
    // the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_selectprinter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectprinterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from the single lookup leaves id at R.id.list_printers for the message below.
    missingId: {
      id = R.id.list_printers;
      RecyclerView listPrinters = ViewBindings.findChildViewById(rootView, id);
      if (listPrinters == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another type gives ClassCastException.
      return new DialogSelectprinterBinding((LinearLayout) rootView, listPrinters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
