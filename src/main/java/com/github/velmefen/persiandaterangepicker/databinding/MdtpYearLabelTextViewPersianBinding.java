/*
 * Wraps the single-view mdtp_year_label_text_view_persian layout, whose root is itself a
 * PersianTextViewWithCircularIndicator, so binding needs no child lookups.
 */
package com.github.velmefen.persiandaterangepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.velmefen.persiandaterangepicker.R;
import com.github.velmefen.persiandaterangepicker.date.PersianTextViewWithCircularIndicator;

public final class MdtpYearLabelTextViewPersianBinding implements ViewBinding {
  @NonNull
  private final PersianTextViewWithCircularIndicator rootView;

  private MdtpYearLabelTextViewPersianBinding(
      @NonNull PersianTextViewWithCircularIndicator rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PersianTextViewWithCircularIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpYearLabelTextViewPersianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdtpYearLabelTextViewPersianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so the binding's root is always
    // the inflated view and never the parent.
    View root = inflater.inflate(R.layout.mdtp_year_label_text_view_persian, parent, false);
    // A null parent with attachToParent set fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpYearLabelTextViewPersianBinding bind(@NonNull View rootView) {
    // With no children to check, this null check is the only validation, and a root of any other
    // type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MdtpYearLabelTextViewPersianBinding((PersianTextViewWithCircularIndicator) rootView);
  }
}
