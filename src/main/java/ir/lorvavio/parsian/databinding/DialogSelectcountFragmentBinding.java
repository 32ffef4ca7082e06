/*
 * Binds the dialog_selectcount_fragment layout, whose root is a LinearLayout, to two buttons, an
 * edit field and a text view. The inflate overloads create the tree and delegate to bind, which
 * checks each id in turn before calling the private constructor. The fields are final and set
 * once, so they refer to the views of the one tree that was bound.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class DialogSelectcountFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; this is the view to pass to a dialog or container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton dsgfBtnCancel;

  @NonNull
  public final MaterialButton dsgfBtnOk;

  @NonNull
  public final EditText dsgfTxtCount;

  @NonNull
  public final TextView dsgfTxtMovjodi;

  private DialogSelectcountFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton dsgfBtnCancel, @NonNull MaterialButton dsgfBtnOk,
      @NonNull EditText dsgfTxtCount, @NonNull TextView dsgfTxtMovjodi) {
    this.rootView = rootView;
    this.dsgfBtnCancel = dsgfBtnCancel;
    this.dsgfBtnOk = dsgfBtnOk;
    this.dsgfTxtCount = dsgfTxtCount;
    this.dsgfTxtMovjodi = dsgfTxtMovjodi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectcountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectcountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the root is added by hand below; a true
    // attachToParent with a null parent is not guarded.
    View root = inflater.inflate(R.layout.dialog_selectcount_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectcountFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run cancel, ok, count, then movjodi. If only dsgf_txt_count is absent, the two
    // buttons are found first, the break leaves id at R.id.dsgf_txt_count, and dsgf_txt_movjodi is
    // never checked.
    missingId: {
      id = R.id.dsgf_btn_cancel;
      MaterialButton dsgfBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dsgfBtnCancel == null) {
        break missingId;
      }

      id = R.id.dsgf_btn_ok;
      MaterialButton dsgfBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dsgfBtnOk == null) {
        break missingId;
      }

      id = R.id.dsgf_txt_count;
      EditText dsgfTxtCount = ViewBindings.findChildViewById(rootView, id);
      if (dsgfTxtCount == null) {
        break missingId;
      }

      id = R.id.dsgf_txt_movjodi;
      TextView dsgfTxtMovjodi = ViewBindings.findChildViewById(rootView, id);
      if (dsgfTxtMovjodi == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      return new DialogSelectcountFragmentBinding((LinearLayout) rootView, dsgfBtnCancel,
          dsgfBtnOk, dsgfTxtCount, dsgfTxtMovjodi);
    }
    // The break lands here with id naming the first absent view; the resource name replaces the
    // bare integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
