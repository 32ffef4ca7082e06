/*
 * Binds the dialog_date_picker layout, whose root is a ScrollView, to an accept Button, two
 * PersianDatePickerComponent views for start and end, and a LinearLayout with ID secondDate. The
 * inflate overloads build the tree and call bind, which resolves the four children by ID before
 * constructing the instance. A missing child makes bind throw a NullPointerException carrying its
 * ID.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.PersianDatePickerComponent;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final PersianDatePickerComponent endDate;

  /**
   * Held as a plain LinearLayout, so the view with ID secondDate must be a LinearLayout or bind
   * fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final LinearLayout secondDate;

  @NonNull
  public final PersianDatePickerComponent startDate;

  private DialogDatePickerBinding(@NonNull ScrollView rootView, @NonNull Button btnAccept,
      @NonNull PersianDatePickerComponent endDate, @NonNull LinearLayout secondDate,
      @NonNull PersianDatePickerComponent startDate) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.endDate = endDate;
    this.secondDate = secondDate;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent only shapes layout parameters; when attachToParent is
   * true, parent must be non-null for addView.
   */
  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Because the two date pickers share a type, lookup order only affects which ID is reported.
    // With btn_Accept present and endDate absent, id is R.id.endDate and startDate is never
    // checked.
    missingId: {
      id = R.id.btn_Accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.endDate;
      PersianDatePickerComponent endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.secondDate;
      LinearLayout secondDate = ViewBindings.findChildViewById(rootView, id);
      if (secondDate == null) {
        break missingId;
      }

      id = R.id.startDate;
      PersianDatePickerComponent startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new DialogDatePickerBinding((ScrollView) rootView, btnAccept, endDate, secondDate,
          startDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
