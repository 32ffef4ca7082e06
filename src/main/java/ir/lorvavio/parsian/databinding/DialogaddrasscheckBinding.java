/*
 * Binds the dialogaddrasscheck layout to two Material buttons, a MyEditText amount field and a
 * date text view under a LinearLayout root. The inflate overloads create the tree and defer to
 * bind, which looks up the four ids in order. The first missing view ends binding with an
 * exception; otherwise the private constructor stores all four views.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.MyEditText;

public final class DialogaddrasscheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  /**
   * Typed as the project's MyEditText, so the view at txt_money must be of that class or a
   * subclass.
   */
  @NonNull
  public final MyEditText txtMoney;

  @NonNull
  public final TextView txtSeldate;

  private DialogaddrasscheckBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnOk,
      @NonNull MyEditText txtMoney, @NonNull TextView txtSeldate) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.txtMoney = txtMoney;
    this.txtSeldate = txtSeldate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogaddrasscheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogaddrasscheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back for bind. Attaching is left to
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialogaddrasscheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogaddrasscheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run btn_cancel, btn_ok, txt_money, txt_seldate, and the first null breaks out with
    // id at that view. For example, a layout without btn_ok reports btn_ok, and txt_money and
    // txt_seldate are never looked up.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txt_money;
      // findChildViewById is generic, so assigning to MyEditText inserts a cast. A view with this
      // id but of another class throws ClassCastException here, not the missing-view error.
      MyEditText txtMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_seldate;
      TextView txtSeldate = ViewBindings.findChildViewById(rootView, id);
      if (txtSeldate == null) {
        break missingId;
      }

      // The root cast likewise requires a LinearLayout.
      return new DialogaddrasscheckBinding((LinearLayout) rootView, btnCancel, btnOk, txtMoney,
          txtSeldate);
    }
    // The break leaves id at the failed lookup, and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
