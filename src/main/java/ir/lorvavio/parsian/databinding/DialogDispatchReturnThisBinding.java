/*
 * Binds the dialog_dispatch_return_this layout, whose root is a ScrollView, to its single required
 * LinearLayout child. Both inflate overloads inflate that layout and pass the root to bind.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class DialogDispatchReturnThisBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout drtList;

  private DialogDispatchReturnThisBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout drtList) {
    this.rootView = rootView;
    this.drtList = drtList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDispatchReturnThisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDispatchReturnThisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dispatch_return_this, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDispatchReturnThisBinding bind(@NonNull View rootView) {
    // With a single required view, the lookup throws directly instead of breaking out of a labeled
    // block; the message carries that ID's full resource name.
    int id = R.id.drt_list;
    LinearLayout drtList = ViewBindings.findChildViewById(rootView, id);
    if (drtList == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Requires the inflated root to be a ScrollView; any other root type fails with a
    // ClassCastException.
    return new DialogDispatchReturnThisBinding((ScrollView) rootView, drtList);
  }
}
