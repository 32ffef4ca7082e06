/*
 * Binds the dialog_discount_input layout to a title TextView, a type-indicator TextView, a
 * TextInputEditText, a TextInputLayout, and cancel and OK Buttons. The inflate overloads create
 * the view tree and delegate to bind, which looks up the six children by ID and builds the
 * instance only once every lookup has returned a view. The LinearLayout root stays private and is
 * exposed through getRoot. A missing child ends bind with a NullPointerException naming that
 * child's ID.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.lorvavio.parsian.R;

public final class DialogDiscountInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextInputEditText discountEditText;

  /**
   * discount_input_layout is typed TextInputLayout, so a view with that ID of another type makes
   * bind throw ClassCastException instead of returning null.
   */
  @NonNull
  public final TextInputLayout discountInputLayout;

  @NonNull
  public final TextView discountTypeIndicator;

  @NonNull
  public final Button okButton;

  private DialogDiscountInputBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull TextView dialogTitle,
      @NonNull TextInputEditText discountEditText, @NonNull TextInputLayout discountInputLayout,
      @NonNull TextView discountTypeIndicator, @NonNull Button okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogTitle = dialogTitle;
    this.discountEditText = discountEditText;
    this.discountInputLayout = discountInputLayout;
    this.discountTypeIndicator = discountTypeIndicator;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false and calling addView separately means a given parent still
   * shapes the root's layout parameters even when the root is not attached. If attachToParent is
   * true and parent is null, the call fails at addView.
   */
  @NonNull
  public static DialogDiscountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_discount_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // IDs are checked in the order cancel_button, dialog_title, discount_edit_text,
    // discount_input_layout, discount_type_indicator, ok_button. For example, if only ok_button is
    // missing, the first five lookups succeed, id ends as R.id.ok_button, and that name goes into
    // the message.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.discount_edit_text;
      TextInputEditText discountEditText = ViewBindings.findChildViewById(rootView, id);
      if (discountEditText == null) {
        break missingId;
      }

      id = R.id.discount_input_layout;
      TextInputLayout discountInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountInputLayout == null) {
        break missingId;
      }

      id = R.id.discount_type_indicator;
      TextView discountTypeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (discountTypeIndicator == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogDiscountInputBinding((LinearLayout) rootView, cancelButton, dialogTitle,
          discountEditText, discountInputLayout, discountTypeIndicator, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
