/*
 * Binds the activity_listgood layout, whose LinearLayout root holds one required LinearLayout
 * child with ID good_fragment. inflate creates the layout and passes its root to bind, which
 * throws if that child is absent and otherwise returns the binding.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class ActivityListgoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goodFragment;

  private ActivityListgoodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goodFragment) {
    this.rootView = rootView;
    this.goodFragment = goodFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListgoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListgoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_listgood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListgoodBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if replaces the labeled-block pattern, and the message
    // still carries the full resource name of good_fragment.
    int id = R.id.good_fragment;
    LinearLayout goodFragment = ViewBindings.findChildViewById(rootView, id);
    if (goodFragment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root handed to bind is not a LinearLayout.
    return new ActivityListgoodBinding((LinearLayout) rootView, goodFragment);
  }
}
