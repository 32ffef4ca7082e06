/*
 * Inflates persian_date_picker and keeps the NumberPickers npDay, npMonth and npYear, plus
 * persianDatePickerLayout, which is the LinearLayout root itself. Both inflate overloads funnel
 * into bind. bind finds the pickers in npDay, npMonth, npYear order and throws a
 * NullPointerException naming the first picker id it could not find.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class PersianDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker npDay;

  @NonNull
  public final NumberPicker npMonth;

  @NonNull
  public final NumberPicker npYear;

  /**
   * Same object as rootView: bind assigns it by casting the root, not by a child search.
   */
  @NonNull
  public final LinearLayout persianDatePickerLayout;

  private PersianDatePickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker npDay,
      @NonNull NumberPicker npMonth, @NonNull NumberPicker npYear,
      @NonNull LinearLayout persianDatePickerLayout) {
    this.rootView = rootView;
    this.npDay = npDay;
    this.npMonth = npMonth;
    this.npYear = npYear;
    this.persianDatePickerLayout = persianDatePickerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersianDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params stay unresolved and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersianDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does that only when asked, and it needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.persian_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersianDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each picker id is stored before its search, so a break leaves id on the missing one. If
    // npDay and npMonth resolve but npYear does not, the message names npYear.
    missingId: {
      id = R.id.npDay;
      NumberPicker npDay = ViewBindings.findChildViewById(rootView, id);
      if (npDay == null) {
        break missingId;
      }

      id = R.id.npMonth;
      NumberPicker npMonth = ViewBindings.findChildViewById(rootView, id);
      if (npMonth == null) {
        break missingId;
      }

      id = R.id.npYear;
      NumberPicker npYear = ViewBindings.findChildViewById(rootView, id);
      if (npYear == null) {
        break missingId;
      }

      // The root is cast rather than searched, so this line cannot break out. A non-LinearLayout
      // root throws ClassCastException instead.
      LinearLayout persianDatePickerLayout = (LinearLayout) rootView;

      return new PersianDatePickerBinding((LinearLayout) rootView, npDay, npMonth, npYear,
          persianDatePickerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
