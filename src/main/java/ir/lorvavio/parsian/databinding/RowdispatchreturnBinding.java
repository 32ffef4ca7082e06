/*
 * Inflates and binds a row layout with a LinearLayout root, two TextViews and one EditText, each
 * found by id. bind checks the three ids in order and throws with the first missing id's resource
 * name, so any binding it returns has all fields non-null. The EditText is the one child in this
 * row typed for text entry.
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

import ir.lorvavio.parsian.R;

public final class RowdispatchreturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rdrTxtCount;

  @NonNull
  public final TextView rdrTxtName;

  /**
   * Typed as EditText even though its id and name follow the txt pattern of the TextViews; bind
   * looks it up as an EditText.
   */
  @NonNull
  public final EditText rdrTxtReturn;

  private RowdispatchreturnBinding(@NonNull LinearLayout rootView, @NonNull TextView rdrTxtCount,
      @NonNull TextView rdrTxtName, @NonNull EditText rdrTxtReturn) {
    this.rootView = rootView;
    this.rdrTxtCount = rdrTxtCount;
    this.rdrTxtName = rdrTxtName;
    this.rdrTxtReturn = rdrTxtReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowdispatchreturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only for layout params with attachToRoot false, then calls addView itself if
   * asked; a null parent with attachToParent true fails at that call.
   */
  @NonNull
  public static RowdispatchreturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rowdispatchreturn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowdispatchreturnBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first, so exiting the block leaves it on the first missing child. For
      // example, a layout lacking only rdr_txt_return passes the first two checks and reports
      // rdr_txt_return.
      id = R.id.rdr_txt_count;
      TextView rdrTxtCount = ViewBindings.findChildViewById(rootView, id);
      if (rdrTxtCount == null) {
        break missingId;
      }

      id = R.id.rdr_txt_name;
      TextView rdrTxtName = ViewBindings.findChildViewById(rootView, id);
      if (rdrTxtName == null) {
        break missingId;
      }

      id = R.id.rdr_txt_return;
      EditText rdrTxtReturn = ViewBindings.findChildViewById(rootView, id);
      if (rdrTxtReturn == null) {
        break missingId;
      }

      // All three lookups succeeded; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new RowdispatchreturnBinding((LinearLayout) rootView, rdrTxtCount, rdrTxtName,
          rdrTxtReturn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
