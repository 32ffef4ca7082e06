/*
 * Gives typed access to the end-time header row, a RelativeLayout holding the hour and minute
 * labels, two spacer text views, a separator, a center view and the AM/PM label and hit area.
 * inflate builds R.layout.mdtp_time_header_label_end_persian and passes it to bind. bind looks up
 * eight children in a fixed order and builds the binding only when every one is present. Otherwise
 * it throws with the resource name of the first missing id.
 */
package com.github.velmefen.persiandaterangepicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.velmefen.persiandaterangepicker.PersianAccessibleTextView;
import com.github.velmefen.persiandaterangepicker.R;

public final class MdtpTimeHeaderLabelEndPersianBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PersianAccessibleTextView ampmHitspaceEndPersian;

  @NonNull
  public final TextView ampmLabelEnd;

  /**
   * Typed as plain View, so any view type carrying center_view_end satisfies bind.
   */
  @NonNull
  public final View centerViewEnd;

  @NonNull
  public final TextView hourSpaceEnd;

  @NonNull
  public final PersianAccessibleTextView hoursEndPersian;

  @NonNull
  public final PersianAccessibleTextView minutesEndPersian;

  @NonNull
  public final TextView minutesSpaceEnd;

  @NonNull
  public final TextView separatorEnd;

  private MdtpTimeHeaderLabelEndPersianBinding(@NonNull RelativeLayout rootView,
      @NonNull PersianAccessibleTextView ampmHitspaceEndPersian, @NonNull TextView ampmLabelEnd,
      @NonNull View centerViewEnd, @NonNull TextView hourSpaceEnd,
      @NonNull PersianAccessibleTextView hoursEndPersian,
      @NonNull PersianAccessibleTextView minutesEndPersian, @NonNull TextView minutesSpaceEnd,
      @NonNull TextView separatorEnd) {
    this.rootView = rootView;
    this.ampmHitspaceEndPersian = ampmHitspaceEndPersian;
    this.ampmLabelEnd = ampmLabelEnd;
    this.centerViewEnd = centerViewEnd;
    this.hourSpaceEnd = hourSpaceEnd;
    this.hoursEndPersian = hoursEndPersian;
    this.minutesEndPersian = minutesEndPersian;
    this.minutesSpaceEnd = minutesSpaceEnd;
    this.separatorEnd = separatorEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays unattached.
   */
  @NonNull
  public static MdtpTimeHeaderLabelEndPersianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater without attaching, so the root gets layout params for it, and
   * attaching happens through addView. That requires a non-null parent when attachToParent is
   * true.
   */
  @NonNull
  public static MdtpTimeHeaderLabelEndPersianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mdtp_time_header_label_end_persian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpTimeHeaderLabelEndPersianBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the report: only the first failed lookup is named. If both
      // hours_end_persian and separator_end are missing, id still holds hours_end_persian at the
      // break.
      id = R.id.ampm_hitspace_end_persian;
      PersianAccessibleTextView ampmHitspaceEndPersian = ViewBindings.findChildViewById(rootView, id);
      if (ampmHitspaceEndPersian == null) {
        break missingId;
      }

      id = R.id.ampm_label_end;
      TextView ampmLabelEnd = ViewBindings.findChildViewById(rootView, id);
      if (ampmLabelEnd == null) {
        break missingId;
      }

      id = R.id.center_view_end;
      // Any view found under this id is accepted, because the target is View.
      View centerViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (centerViewEnd == null) {
        break missingId;
      }

      id = R.id.hour_space_end;
      TextView hourSpaceEnd = ViewBindings.findChildViewById(rootView, id);
      if (hourSpaceEnd == null) {
        break missingId;
      }

      id = R.id.hours_end_persian;
      PersianAccessibleTextView hoursEndPersian = ViewBindings.findChildViewById(rootView, id);
      if (hoursEndPersian == null) {
        break missingId;
      }

      id = R.id.minutes_end_persian;
      PersianAccessibleTextView minutesEndPersian = ViewBindings.findChildViewById(rootView, id);
      if (minutesEndPersian == null) {
        break missingId;
      }

      id = R.id.minutes_space_end;
      TextView minutesSpaceEnd = ViewBindings.findChildViewById(rootView, id);
      if (minutesSpaceEnd == null) {
        break missingId;
      }

      id = R.id.separator_end;
      TextView separatorEnd = ViewBindings.findChildViewById(rootView, id);
      if (separatorEnd == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, after all eight lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      return new MdtpTimeHeaderLabelEndPersianBinding((RelativeLayout) rootView,
          ampmHitspaceEndPersian, ampmLabelEnd, centerViewEnd, hourSpaceEnd, hoursEndPersian,
          minutesEndPersian, minutesSpaceEnd, separatorEnd);
    }
    // getResourceName maps the id held at the break to its package:type/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
