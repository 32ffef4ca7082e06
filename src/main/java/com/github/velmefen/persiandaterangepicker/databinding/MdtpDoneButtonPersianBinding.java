/*
 * Gives typed access to the cancel and ok MaterialButtons of the done-button layout and to its
 * LinearLayout root. inflate builds the tree from R.layout.mdtp_done_button_persian and calls
 * bind. bind finds cancel first and then ok, and throws with the first absent id, so any returned
 * binding holds both buttons.
 */
package com.github.velmefen.persiandaterangepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.velmefen.persiandaterangepicker.R;
import com.google.android.material.button.MaterialButton;

public final class MdtpDoneButtonPersianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton ok;

  private MdtpDoneButtonPersianBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancel, @NonNull MaterialButton ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpDoneButtonPersianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView on parent requires it to be non-null whenever attachToParent is true. Otherwise parent
   * only shapes the root's layout params.
   */
  @NonNull
  public static MdtpDoneButtonPersianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mdtp_done_button_persian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpDoneButtonPersianBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If cancel exists and ok does not, id is R.id.ok at the break and the message ends with
      // ok's resource name.
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both buttons are found.
      return new MdtpDoneButtonPersianBinding((LinearLayout) rootView, cancel, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
