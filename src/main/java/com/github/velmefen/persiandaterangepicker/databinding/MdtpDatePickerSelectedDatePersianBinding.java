/*
 * Gives typed access to the views of the start-date header: day and month text views, a
 * month-and-day container, a year view, and the LinearLayout root. Either inflate overload builds
 * the tree from R.layout.mdtp_date_picker_selected_date_persian and passes it to bind. bind
 * searches below the root for each child in a fixed order. It returns a binding only when all four
 * are present, and otherwise throws with the first missing id.
 */
package com.github.velmefen.persiandaterangepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.velmefen.persiandaterangepicker.PersianAccessibleLinearLayout;
import com.github.velmefen.persiandaterangepicker.PersianAccessibleTextView;
import com.github.velmefen.persiandaterangepicker.R;

public final class MdtpDatePickerSelectedDatePersianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView datePickerDay;

  @NonNull
  public final TextView datePickerMonth;

  @NonNull
  public final PersianAccessibleLinearLayout datePickerMonthAndDayPersian;

  @NonNull
  public final PersianAccessibleTextView datePickerYearPersian;

  /**
   * Set to the root itself in bind, so it and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout dayPickerSelectedDateLayout;

  private MdtpDatePickerSelectedDatePersianBinding(@NonNull LinearLayout rootView,
      @NonNull TextView datePickerDay, @NonNull TextView datePickerMonth,
      @NonNull PersianAccessibleLinearLayout datePickerMonthAndDayPersian,
      @NonNull PersianAccessibleTextView datePickerYearPersian,
      @NonNull LinearLayout dayPickerSelectedDateLayout) {
    this.rootView = rootView;
    this.datePickerDay = datePickerDay;
    this.datePickerMonth = datePickerMonth;
    this.datePickerMonthAndDayPersian = datePickerMonthAndDayPersian;
    this.datePickerYearPersian = datePickerYearPersian;
    this.dayPickerSelectedDateLayout = dayPickerSelectedDateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpDatePickerSelectedDatePersianBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params to the inflater but is attached to only through addView, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static MdtpDatePickerSelectedDatePersianBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mdtp_date_picker_selected_date_persian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpDatePickerSelectedDatePersianBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run day, month, month-and-day, year, and the first failure wins. If both
      // date_picker_month and date_picker_year_persian are absent, id is date_picker_month at the
      // break, so only that one is reported.
      id = R.id.date_picker_day;
      TextView datePickerDay = ViewBindings.findChildViewById(rootView, id);
      if (datePickerDay == null) {
        break missingId;
      }

      id = R.id.date_picker_month;
      TextView datePickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (datePickerMonth == null) {
        break missingId;
      }

      id = R.id.date_picker_month_and_day_persian;
      PersianAccessibleLinearLayout datePickerMonthAndDayPersian = ViewBindings.findChildViewById(rootView, id);
      if (datePickerMonthAndDayPersian == null) {
        break missingId;
      }

      id = R.id.date_picker_year_persian;
      PersianAccessibleTextView datePickerYearPersian = ViewBindings.findChildViewById(rootView, id);
      if (datePickerYearPersian == null) {
        break missingId;
      }

      // Cast after the child lookups, so a non-LinearLayout root throws ClassCastException only
      // once all children are found.
      LinearLayout dayPickerSelectedDateLayout = (LinearLayout) rootView;

      return new MdtpDatePickerSelectedDatePersianBinding((LinearLayout) rootView, datePickerDay,
          datePickerMonth, datePickerMonthAndDayPersian, datePickerYearPersian,
          dayPickerSelectedDateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
