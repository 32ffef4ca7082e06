/*
 * Binds the views of the mdtp_time_header_label_persian layout to typed fields, so callers can
 * reach the hour, minute, separator, AM/PM and spacing views without repeated lookups. Either
 * inflate overload creates the layout and passes the new root to bind. bind looks up each child by
 * ID and fills the private constructor, and it can also be called alone on a view inflated
 * elsewhere. Every field is set once and holds a found view after a successful bind.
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

public final class MdtpTimeHeaderLabelPersianBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot, and bind casts the given view to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PersianAccessibleTextView ampmHitspacePersian;

  @NonNull
  public final TextView ampmLabel;

  @NonNull
  public final View centerView;

  @NonNull
  public final TextView hourSpace;

  @NonNull
  public final PersianAccessibleTextView hoursPersian;

  @NonNull
  public final PersianAccessibleTextView minutesPersian;

  @NonNull
  public final TextView minutesSpace;

  @NonNull
  public final TextView separator;

  private MdtpTimeHeaderLabelPersianBinding(@NonNull RelativeLayout rootView,
      @NonNull PersianAccessibleTextView ampmHitspacePersian, @NonNull TextView ampmLabel,
      @NonNull View centerView, @NonNull TextView hourSpace,
      @NonNull PersianAccessibleTextView hoursPersian,
      @NonNull PersianAccessibleTextView minutesPersian, @NonNull TextView minutesSpace,
      @NonNull TextView separator) {
    this.rootView = rootView;
    this.ampmHitspacePersian = ampmHitspacePersian;
    this.ampmLabel = ampmLabel;
    this.centerView = centerView;
    this.hourSpace = hourSpace;
    this.hoursPersian = hoursPersian;
    this.minutesPersian = minutesPersian;
    this.minutesSpace = minutesSpace;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpTimeHeaderLabelPersianBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params generated from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdtpTimeHeaderLabelPersianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment happens through addView below.
    // This keeps the returned root the layout's own top view rather than the parent, while a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.mdtp_time_header_label_persian, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException here, so callers
    // must supply a parent when asking to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpTimeHeaderLabelPersianBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and on the first null result the break
    // skips the return with id still naming that view. The error therefore reports the first
    // missing view in this order: if hours_persian is absent, the four earlier views were found
    // and id is R.id.hours_persian.
    missingId: {
      id = R.id.ampm_hitspace_persian;
      PersianAccessibleTextView ampmHitspacePersian = ViewBindings.findChildViewById(rootView, id);
      if (ampmHitspacePersian == null) {
        break missingId;
      }

      id = R.id.ampm_label;
      TextView ampmLabel = ViewBindings.findChildViewById(rootView, id);
      if (ampmLabel == null) {
        break missingId;
      }

      id = R.id.center_view;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.hour_space;
      TextView hourSpace = ViewBindings.findChildViewById(rootView, id);
      if (hourSpace == null) {
        break missingId;
      }

      id = R.id.hours_persian;
      PersianAccessibleTextView hoursPersian = ViewBindings.findChildViewById(rootView, id);
      if (hoursPersian == null) {
        break missingId;
      }

      id = R.id.minutes_persian;
      PersianAccessibleTextView minutesPersian = ViewBindings.findChildViewById(rootView, id);
      if (minutesPersian == null) {
        break missingId;
      }

      id = R.id.minutes_space;
      TextView minutesSpace = ViewBindings.findChildViewById(rootView, id);
      if (minutesSpace == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new MdtpTimeHeaderLabelPersianBinding((RelativeLayout) rootView, ampmHitspacePersian,
          ampmLabel, centerView, hourSpace, hoursPersian, minutesPersian, minutesSpace, separator);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
