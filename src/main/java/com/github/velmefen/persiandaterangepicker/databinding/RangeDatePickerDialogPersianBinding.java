/*
 * Binds the range_date_picker_dialog_persian layout: a LinearLayout root holding start and end
 * date groups and a TabHost whose tab strip and content frame use the platform IDs
 * android.R.id.tabs and android.R.id.tabcontent. The inflate overloads create the layout and pass
 * it to bind. bind resolves each child by ID, throws on the first one absent, and otherwise builds
 * the binding through the private constructor.
 */
package com.github.velmefen.persiandaterangepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.velmefen.persiandaterangepicker.R;

public final class RangeDatePickerDialogPersianBinding implements ViewBinding {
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

  private RangeDatePickerDialogPersianBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout endDateGroup, @NonNull LinearLayout startDateGroup,
      @NonNull TabHost tabHost, @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs) {
    this.rootView = rootView;
    this.endDateGroup = endDateGroup;
    this.startDateGroup = startDateGroup;
    this.tabHost = tabHost;
    this.tabcontent = tabcontent;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeDatePickerDialogPersianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeDatePickerDialogPersianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and addView does so only when asked, which keeps the binding
    // root the inflated LinearLayout. Passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.range_date_picker_dialog_persian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeDatePickerDialogPersianBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in field order, and id always holds the ID being searched, so breaking out
    // reports the first missing one. For example, a layout lacking the tab strip breaks at
    // android.R.id.tabs after the four earlier views were found.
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

      // TabHost.setup looks for these platform IDs, so the layout must use android.R IDs here
      // rather than the library's own R.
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

      return new RangeDatePickerDialogPersianBinding((LinearLayout) rootView, endDateGroup,
          startDateGroup, tabHost, tabcontent, tabs);
    }
    // getResourceName resolves the ID to its full package:type/name form, and for the two platform
    // IDs the package part is android.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
