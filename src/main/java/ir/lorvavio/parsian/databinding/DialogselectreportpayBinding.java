/*
 * Binds the dialogselectreportpay layout to two Material buttons held in a RelativeLayout root.
 * inflate builds the tree and hands its root to bind. bind checks btn_daryaft and then
 * btn_pardakht, and only builds the instance through the private constructor when both are found.
 * If either is missing, the exception names the first one absent.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class DialogselectreportpayBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; this is the view to show in the dialog.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both buttons are final and non-null once bind returns, so listeners can be set without a null
   * check.
   */
  @NonNull
  public final MaterialButton btnDaryaft;

  @NonNull
  public final MaterialButton btnPardakht;

  private DialogselectreportpayBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnDaryaft, @NonNull MaterialButton btnPardakht) {
    this.rootView = rootView;
    this.btnDaryaft = btnDaryaft;
    this.btnPardakht = btnPardakht;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogselectreportpayBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogselectreportpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens via addView, and
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.dialogselectreportpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogselectreportpayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If btn_daryaft is missing, the break leaves id at R.id.btn_daryaft and btn_pardakht is never
    // looked up. If only btn_pardakht is missing, id ends at R.id.btn_pardakht.
    missingId: {
      id = R.id.btn_daryaft;
      MaterialButton btnDaryaft = ViewBindings.findChildViewById(rootView, id);
      if (btnDaryaft == null) {
        break missingId;
      }

      id = R.id.btn_pardakht;
      MaterialButton btnPardakht = ViewBindings.findChildViewById(rootView, id);
      if (btnPardakht == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException.
      return new DialogselectreportpayBinding((RelativeLayout) rootView, btnDaryaft, btnPardakht);
    }
    // getResourceName turns the failed id into its qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
