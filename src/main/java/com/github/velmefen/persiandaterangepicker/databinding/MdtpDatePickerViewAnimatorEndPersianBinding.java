/*
 * Wraps the end-date animator layout, whose root view is itself a PersianAccessibleDateAnimator.
 * Both getRoot and animatorEndPersian return that one object. The inflate overloads build the tree
 * from R.layout.mdtp_date_picker_view_animator_end_persian and call bind, which does no child
 * lookup.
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

public final class MdtpDatePickerViewAnimatorEndPersianBinding implements ViewBinding {
  @NonNull
  private final PersianAccessibleDateAnimator rootView;

  @NonNull
  public final PersianAccessibleDateAnimator animatorEndPersian;

  private MdtpDatePickerViewAnimatorEndPersianBinding(
      @NonNull PersianAccessibleDateAnimator rootView,
      @NonNull PersianAccessibleDateAnimator animatorEndPersian) {
    this.rootView = rootView;
    this.animatorEndPersian = animatorEndPersian;
  }

  @Override
  @NonNull
  public PersianAccessibleDateAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpDatePickerViewAnimatorEndPersianBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static MdtpDatePickerViewAnimatorEndPersianBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mdtp_date_picker_view_animator_end_persian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpDatePickerViewAnimatorEndPersianBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would end up stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    PersianAccessibleDateAnimator animatorEndPersian = (PersianAccessibleDateAnimator) rootView;

    return new MdtpDatePickerViewAnimatorEndPersianBinding(
        (PersianAccessibleDateAnimator) rootView, animatorEndPersian);
  }
}
