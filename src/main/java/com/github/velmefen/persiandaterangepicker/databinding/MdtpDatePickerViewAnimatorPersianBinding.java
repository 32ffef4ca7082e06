/*
 * Wraps the start-date animator layout, where the root view is itself the
 * PersianAccessibleDateAnimator, so getRoot and animatorPersian return that same object. inflate
 * builds the tree from R.layout.mdtp_date_picker_view_animator_persian and passes it to bind,
 * which only checks and casts the root.
 */
package com.github.velmefen.persiandaterangepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.velmefen.persiandaterangepicker.R;
import com.github.velmefen.persiandaterangepicker.date.PersianAccessibleDateAnimator;

public final class MdtpDatePickerViewAnimatorPersianBinding implements ViewBinding {
  @NonNull
  private final PersianAccessibleDateAnimator rootView;

  @NonNull
  public final PersianAccessibleDateAnimator animatorPersian;

  private MdtpDatePickerViewAnimatorPersianBinding(
      @NonNull PersianAccessibleDateAnimator rootView,
      @NonNull PersianAccessibleDateAnimator animatorPersian) {
    this.rootView = rootView;
    this.animatorPersian = animatorPersian;
  }

  @Override
  @NonNull
  public PersianAccessibleDateAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpDatePickerViewAnimatorPersianBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent provides layout params during inflation and must be non-null when attachToParent is
   * true, because addView is then called on it.
   */
  @NonNull
  public static MdtpDatePickerViewAnimatorPersianBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mdtp_date_picker_view_animator_persian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpDatePickerViewAnimatorPersianBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently, so the explicit check keeps null from reaching the
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not the animator type.
    PersianAccessibleDateAnimator animatorPersian = (PersianAccessibleDateAnimator) rootView;

    return new MdtpDatePickerViewAnimatorPersianBinding((PersianAccessibleDateAnimator) rootView,
        animatorPersian);
  }
}
