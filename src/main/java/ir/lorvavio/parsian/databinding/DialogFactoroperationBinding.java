/*
 * Wraps the dialog_factoroperation layout, whose root is a LinearLayout. bind casts the given view
 * and stores it both as the private root and as dfoLayout, and the inflate overloads pass the
 * inflated view to bind.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.lorvavio.parsian.R;

public final class DialogFactoroperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object that getRoot returns, since bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout dfoLayout;

  private DialogFactoroperationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dfoLayout) {
    this.rootView = rootView;
    this.dfoLayout = dfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFactoroperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFactoroperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_factoroperation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFactoroperationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here; a root that is not a LinearLayout throws ClassCastException at
    // this cast.
    LinearLayout dfoLayout = (LinearLayout) rootView;

    return new DialogFactoroperationBinding((LinearLayout) rootView, dfoLayout);
  }
}
