/*
 * Binds the range_time_picker_dialog_persian layout, which pairs start and end
 * PersianRadialPickerLayout pickers with their header text views inside a TabHost whose strip and
 * content frame use the platform IDs. inflate creates the layout and hands its root to bind. bind
 * resolves each required child by ID, throws on the first one absent, and passes all of them to
 * the private constructor. The root is exposed twice, through getRoot and as timePickerDialog, and
 * both refer to the same LinearLayout.
 */
package com.github.velmefen.persiandaterangepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.velmefen.persiandaterangepicker.R;
import com.github.velmefen.persiandaterangepicker.time.PersianRadialPickerLayout;

public final class RangeTimePickerDialogPersianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout endDateGroup;

  @NonNull
  public final LinearLayout startDateGroup;

  @NonNull
  public final TabHost tabHost;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabWidget tabs;

  /**
   * This is the same object as rootView, because bind assigns the root here rather than searching
   * for it among the children.
   */
  @NonNull
  public final LinearLayout timePickerDialog;

  @NonNull
  public final PersianRadialPickerLayout timePickerEndPersian;

  @NonNull
  public final TextView timePickerHeader;

  @NonNull
  public final TextView timePickerHeaderEnd;

  @NonNull
  public final PersianRadialPickerLayout timePickerPersian;

  private RangeTimePickerDialogPersianBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout endDateGroup, @NonNull LinearLayout startDateGroup,
      @NonNull TabHost tabHost, @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs,
      @NonNull LinearLayout timePickerDialog,
      @NonNull PersianRadialPickerLayout timePickerEndPersian, @NonNull TextView timePickerHeader,
      @NonNull TextView timePickerHeaderEnd,
      @NonNull PersianRadialPickerLayout timePickerPersian) {
    this.rootView = rootView;
    this.endDateGroup = endDateGroup;
    this.startDateGroup = startDateGroup;
    this.tabHost = tabHost;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
    this.timePickerDialog = timePickerDialog;
    this.timePickerEndPersian = timePickerEndPersian;
    this.timePickerHeader = timePickerHeader;
    this.timePickerHeaderEnd = timePickerHeaderEnd;
    this.timePickerPersian = timePickerPersian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeTimePickerDialogPersianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeTimePickerDialogPersianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then attaching through addView keeps the binding root the inflated
    // layout, while a given parent still supplies layout params. A null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.range_time_picker_dialog_persian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeTimePickerDialogPersianBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, and a null result breaks to the error path with id still
    // set, so the message names the first missing view in this order. For example, a layout
    // without the end header fails on time_picker_header_end after seven earlier lookups succeed.
    missingId: {
      id = R.id.end_date_group;
      LinearLayout endDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (endDateGroup == null) {
        break missingId;
      }

      id = R.id.start_date_group;
      LinearLayout startDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (startDateGroup == null) {
        break missingId;
      }

      id = R.id.tabHost;
      TabHost tabHost = ViewBindings.findChildViewById(rootView, id);
      if (tabHost == null) {
        break missingId;
      }

      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The dialog view is the root itself, so it is cast rather than looked up and can never
      // trigger the missing-ID path. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout timePickerDialog = (LinearLayout) rootView;

      id = R.id.time_picker_end_persian;
      PersianRadialPickerLayout timePickerEndPersian = ViewBindings.findChildViewById(rootView, id);
      if (timePickerEndPersian == null) {
        break missingId;
      }

      id = R.id.time_picker_header;
      TextView timePickerHeader = ViewBindings.findChildViewById(rootView, id);
      if (timePickerHeader == null) {
        break missingId;
      }

      id = R.id.time_picker_header_end;
      TextView timePickerHeaderEnd = ViewBindings.findChildViewById(rootView, id);
      if (timePickerHeaderEnd == null) {
        break missingId;
      }

      id = R.id.time_picker_persian;
      PersianRadialPickerLayout timePickerPersian = ViewBindings.findChildViewById(rootView, id);
      if (timePickerPersian == null) {
        break missingId;
      }

      return new RangeTimePickerDialogPersianBinding((LinearLayout) rootView, endDateGroup,
          startDateGroup, tabHost, tabcontent, tabs, timePickerDialog, timePickerEndPersian,
          timePickerHeader, timePickerHeaderEnd, timePickerPersian);
    }
    // getResourceName gives the package:type/name form of the last ID tried, which is the ID of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
