/*
 * Binds the dialog_filtercheck layout: ten required children under a LinearLayout root, namely
 * four MaterialButton, two ImageButton, three TextView and one EditText, exposed as final public
 * fields. Either inflate overload builds the tree and hands the root to bind. bind resolves each
 * ID in field order and calls the private constructor only once all of them are found. The first
 * ID that does not resolve ends binding with a NullPointerException carrying its resource name, so
 * no returned binding is missing a view.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class DialogFiltercheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnClearfilter;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final MaterialButton btnOknextdays;

  @NonNull
  public final ImageButton btnSeldate;

  @NonNull
  public final ImageButton btnSelhesab;

  @NonNull
  public final TextView text2;

  @NonNull
  public final EditText txtDaysnext;

  @NonNull
  public final TextView txtSeldate;

  @NonNull
  public final TextView txtSelhesab;

  /**
   * Private, so every instance is built by bind after its null checks. The ten view arguments are
   * positional, and several share a type, so their order must follow the order that bind passes
   * them in.
   */
  private DialogFiltercheckBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnClearfilter,
      @NonNull MaterialButton btnOk, @NonNull MaterialButton btnOknextdays,
      @NonNull ImageButton btnSeldate, @NonNull ImageButton btnSelhesab, @NonNull TextView text2,
      @NonNull EditText txtDaysnext, @NonNull TextView txtSeldate, @NonNull TextView txtSelhesab) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClearfilter = btnClearfilter;
    this.btnOk = btnOk;
    this.btnOknextdays = btnOknextdays;
    this.btnSeldate = btnSeldate;
    this.btnSelhesab = btnSelhesab;
    this.text2 = text2;
    this.txtDaysnext = txtDaysnext;
    this.txtSeldate = txtSeldate;
    this.txtSelhesab = txtSelhesab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFiltercheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiltercheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root itself. Attaching happens on the
    // next lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_filtercheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiltercheckBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it runs, so a break leaves id naming the failed view. For
    // example, if txt_daysnext is missing, the seven lookups before it succeed and the error names
    // txt_daysnext.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_clearfilter;
      MaterialButton btnClearfilter = ViewBindings.findChildViewById(rootView, id);
      if (btnClearfilter == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_oknextdays;
      MaterialButton btnOknextdays = ViewBindings.findChildViewById(rootView, id);
      if (btnOknextdays == null) {
        break missingId;
      }

      id = R.id.btn_seldate;
      ImageButton btnSeldate = ViewBindings.findChildViewById(rootView, id);
      if (btnSeldate == null) {
        break missingId;
      }

      id = R.id.btn_selhesab;
      ImageButton btnSelhesab = ViewBindings.findChildViewById(rootView, id);
      if (btnSelhesab == null) {
        break missingId;
      }

      id = R.id.text2;
      // The result is only cast to the variable's type, so this TextView lookup also accepts any
      // TextView subclass placed under the ID.
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.txt_daysnext;
      EditText txtDaysnext = ViewBindings.findChildViewById(rootView, id);
      if (txtDaysnext == null) {
        break missingId;
      }

      id = R.id.txt_seldate;
      TextView txtSeldate = ViewBindings.findChildViewById(rootView, id);
      if (txtSeldate == null) {
        break missingId;
      }

      id = R.id.txt_selhesab;
      TextView txtSelhesab = ViewBindings.findChildViewById(rootView, id);
      if (txtSelhesab == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. A different root type fails here
      // with ClassCastException, after all the lookups have passed.
      return new DialogFiltercheckBinding((LinearLayout) rootView, btnCancel, btnClearfilter, btnOk,
          btnOknextdays, btnSeldate, btnSelhesab, text2, txtDaysnext, txtSeldate, txtSelhesab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
