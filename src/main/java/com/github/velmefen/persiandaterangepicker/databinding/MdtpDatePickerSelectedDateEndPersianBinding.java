/*
 * Gives typed access to the views of the end-date header layout: a day and a month text view, a
 * month-and-day container, a year view, and the LinearLayout root. Both inflate variants build the
 * tree from R.layout.mdtp_date_picker_selected_date_end_persian and hand it to bind. bind looks up
 * each required child below the root, casts the root and calls the private constructor. A binding
 * never exists with a child missing, because bind throws instead.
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

public final class MdtpDatePickerSelectedDateEndPersianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView datePickerDayEnd;

  @NonNull
  public final PersianAccessibleLinearLayout datePickerMonthAndDayEndPersian;

  @NonNull
  public final TextView datePickerMonthEnd;

  @NonNull
  public final PersianAccessibleTextView datePickerYearEndPersian;

  /**
   * Refers to the same object as rootView, because bind stores the cast root here rather than the
   * result of a child lookup.
   */
  @NonNull
  public final LinearLayout dayPickerSelectedDateLayoutEnd;

  private MdtpDatePickerSelectedDateEndPersianBinding(@NonNull LinearLayout rootView,
      @NonNull TextView datePickerDayEnd,
      @NonNull PersianAccessibleLinearLayout datePickerMonthAndDayEndPersian,
      @NonNull TextView datePickerMonthEnd,
      @NonNull PersianAccessibleTextView datePickerYearEndPersian,
      @NonNull LinearLayout dayPickerSelectedDateLayoutEnd) {
    this.rootView = rootView;
    this.datePickerDayEnd = datePickerDayEnd;
    this.datePickerMonthAndDayEndPersian = datePickerMonthAndDayEndPersian;
    this.datePickerMonthEnd = datePickerMonthEnd;
    this.datePickerYearEndPersian = datePickerYearEndPersian;
    this.dayPickerSelectedDateLayoutEnd = dayPickerSelectedDateLayoutEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpDatePickerSelectedDateEndPersianBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent but false, so the root takes layout params sized for parent while
   * attaching is done by addView. That call needs a non-null parent whenever attachToParent is
   * true.
   */
  @NonNull
  public static MdtpDatePickerSelectedDateEndPersianBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mdtp_date_picker_selected_date_end_persian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpDatePickerSelectedDateEndPersianBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id holding the one that failed. For
      // example, if date_picker_day_end is found and date_picker_month_and_day_end_persian is not,
      // the exception names the latter.
      id = R.id.date_picker_day_end;
      TextView datePickerDayEnd = ViewBindings.findChildViewById(rootView, id);
      if (datePickerDayEnd == null) {
        break missingId;
      }

      id = R.id.date_picker_month_and_day_end_persian;
      PersianAccessibleLinearLayout datePickerMonthAndDayEndPersian = ViewBindings.findChildViewById(rootView, id);
      if (datePickerMonthAndDayEndPersian == null) {
        break missingId;
      }

      id = R.id.date_picker_month_end;
      TextView datePickerMonthEnd = ViewBindings.findChildViewById(rootView, id);
      if (datePickerMonthEnd == null) {
        break missingId;
      }

      id = R.id.date_picker_year_end_persian;
      PersianAccessibleTextView datePickerYearEndPersian = ViewBindings.findChildViewById(rootView, id);
      if (datePickerYearEndPersian == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout dayPickerSelectedDateLayoutEnd = (LinearLayout) rootView;

      return new MdtpDatePickerSelectedDateEndPersianBinding((LinearLayout) rootView,
          datePickerDayEnd, datePickerMonthAndDayEndPersian, datePickerMonthEnd,
          datePickerYearEndPersian, dayPickerSelectedDateLayoutEnd);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
