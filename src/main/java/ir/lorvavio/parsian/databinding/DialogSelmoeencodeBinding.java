/*
 * Binds the dialog_selmoeencode layout to its one ListView under a LinearLayout root. inflate
 * creates the view tree and hands the root to bind. bind requires list_moeencode to be present and
 * reports its resource name if it is missing; otherwise it returns an instance holding both views.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class DialogSelmoeencodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once in the constructor after bind's null check.
   */
  @NonNull
  public final ListView listMoeencode;

  private DialogSelmoeencodeBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listMoeencode) {
    this.rootView = rootView;
    this.listMoeencode = listMoeencode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelmoeencodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelmoeencodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_selmoeencode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelmoeencodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With one lookup, a null result means id is R.id.list_moeencode when control leaves the
    // block.
    missingId: {
      id = R.id.list_moeencode;
      ListView listMoeencode = ViewBindings.findChildViewById(rootView, id);
      if (listMoeencode == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new DialogSelmoeencodeBinding((LinearLayout) rootView, listMoeencode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
