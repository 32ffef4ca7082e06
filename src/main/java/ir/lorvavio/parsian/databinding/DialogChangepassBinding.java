/*
 * Binds the dialog_changepass layout: a cancel and an OK MaterialButton plus three EditTexts for
 * the old, new and confirmed text. The inflate overloads produce the view tree and hand it to
 * bind, which finds all five children by ID and only then builds the instance around the
 * LinearLayout root. Otherwise bind throws a NullPointerException naming the first missing ID.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class DialogChangepassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton passBtnCancel;

  @NonNull
  public final MaterialButton passBtnOk;

  /**
   * The three EditTexts share one type, so code reading them relies on each field matching the ID
   * bound in bind: passTxtConfirm to pass_txt_confirm, passTxtNew to pass_txt_new, and passTxtOld
   * to pass_txt_old.
   */
  @NonNull
  public final EditText passTxtConfirm;

  @NonNull
  public final EditText passTxtNew;

  @NonNull
  public final EditText passTxtOld;

  private DialogChangepassBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton passBtnCancel, @NonNull MaterialButton passBtnOk,
      @NonNull EditText passTxtConfirm, @NonNull EditText passTxtNew, @NonNull EditText passTxtOld) {
    this.rootView = rootView;
    this.passBtnCancel = passBtnCancel;
    this.passBtnOk = passBtnOk;
    this.passTxtConfirm = passTxtConfirm;
    this.passTxtNew = passTxtNew;
    this.passTxtOld = passTxtOld;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangepassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it after
   * inflation.
   */
  @NonNull
  public static DialogChangepassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_changepass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangepassBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // The order is cancel, OK, confirm, new, old. If every child but pass_txt_old is present, id
    // ends at R.id.pass_txt_old and the exception names that ID.
    missingId: {
      id = R.id.pass_btn_cancel;
      MaterialButton passBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (passBtnCancel == null) {
        break missingId;
      }

      id = R.id.pass_btn_ok;
      MaterialButton passBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (passBtnOk == null) {
        break missingId;
      }

      id = R.id.pass_txt_confirm;
      EditText passTxtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (passTxtConfirm == null) {
        break missingId;
      }

      id = R.id.pass_txt_new;
      EditText passTxtNew = ViewBindings.findChildViewById(rootView, id);
      if (passTxtNew == null) {
        break missingId;
      }

      id = R.id.pass_txt_old;
      EditText passTxtOld = ViewBindings.findChildViewById(rootView, id);
      if (passTxtOld == null) {
        break missingId;
      }

      return new DialogChangepassBinding((LinearLayout) rootView, passBtnCancel, passBtnOk,
          passTxtConfirm, passTxtNew, passTxtOld);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
