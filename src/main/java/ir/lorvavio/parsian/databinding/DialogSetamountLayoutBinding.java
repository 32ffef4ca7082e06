/*
 * Binds the dialog_setamount_layout to three plain buttons and one amount field under a
 * LinearLayout root. inflate builds the tree and passes its root to bind, which resolves the four
 * ids in a fixed order. The private constructor runs only after every view is found, so no field
 * of a returned binding is null.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class DialogSetamountLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and public, so callers read them directly to set listeners or read
   * etAmount2's text.
   */
  @NonNull
  public final Button btnCancel2;

  @NonNull
  public final Button btnDelete2;

  @NonNull
  public final Button btnPayment2;

  @NonNull
  public final EditText etAmount2;

  private DialogSetamountLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel2,
      @NonNull Button btnDelete2, @NonNull Button btnPayment2, @NonNull EditText etAmount2) {
    this.rootView = rootView;
    this.btnCancel2 = btnCancel2;
    this.btnDelete2 = btnDelete2;
    this.btnPayment2 = btnPayment2;
    this.etAmount2 = etAmount2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetamountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetamountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs.
    // Attachment is left to addView, and a null parent there throws.
    View root = inflater.inflate(R.layout.dialog_setamount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetamountLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checked order is btnCancel2, btnDelete2, btnPayment2, etAmount2. If btnDelete2 and etAmount2
    // are both absent, the break happens at btnDelete2, so the message names only that first gap.
    missingId: {
      id = R.id.btnCancel2;
      Button btnCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel2 == null) {
        break missingId;
      }

      id = R.id.btnDelete2;
      Button btnDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete2 == null) {
        break missingId;
      }

      id = R.id.btnPayment2;
      Button btnPayment2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment2 == null) {
        break missingId;
      }

      id = R.id.etAmount2;
      EditText etAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (etAmount2 == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException otherwise.
      return new DialogSetamountLayoutBinding((LinearLayout) rootView, btnCancel2, btnDelete2,
          btnPayment2, etAmount2);
    }
    // id holds the failed lookup's id; getResourceName makes the message readable rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
