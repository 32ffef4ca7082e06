/*
 * Binds the dialog_printsettings layout and gives direct access to its OK button, the check_sixcm
 * checkbox and the dps_txt_printfactorheight text field. A binding comes from inflating the layout
 * or from a tree that is already inflated. In both cases bind checks the three children before
 * construction, so a returned object never holds a null view.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class DialogPrintsettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final CheckBox checkSixcm;

  @NonNull
  public final EditText dpsTxtPrintfactorheight;

  private DialogPrintsettingsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnOk,
      @NonNull CheckBox checkSixcm, @NonNull EditText dpsTxtPrintfactorheight) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.checkSixcm = checkSixcm;
    this.dpsTxtPrintfactorheight = dpsTxtPrintfactorheight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller places getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so its return value is always the dialog's root and
    // never parent.
    View root = inflater.inflate(R.layout.dialog_printsettings, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or a NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintsettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup skip construction and fall through to the error
    // path, with id still set to that lookup's id.
    missingId: {
      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.check_sixcm;
      CheckBox checkSixcm = ViewBindings.findChildViewById(rootView, id);
      if (checkSixcm == null) {
        break missingId;
      }

      id = R.id.dps_txt_printfactorheight;
      EditText dpsTxtPrintfactorheight = ViewBindings.findChildViewById(rootView, id);
      if (dpsTxtPrintfactorheight == null) {
        break missingId;
      }

      // Built only after all three lookups return a view; a root that is not a LinearLayout makes
      // this cast throw.
      return new DialogPrintsettingsBinding((LinearLayout) rootView, btnOk, checkSixcm,
          dpsTxtPrintfactorheight);
    }
    // Example: a layout without check_sixcm leaves id equal to R.id.check_sixcm here, and the
    // exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
