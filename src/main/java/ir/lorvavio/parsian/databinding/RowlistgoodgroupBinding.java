/*
 * Wraps the rowlistgoodgroup layout: a LinearLayout root holding one text view, rlgg_txt_name.
 * inflate builds the row and passes it to bind. bind finds that single view and throws a
 * NullPointerException naming the id if it is absent.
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

import ir.lorvavio.parsian.R;

public final class RowlistgoodgroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rlggTxtName;

  /**
   * Private; only bind creates instances, after rlgg_txt_name has been found.
   */
  private RowlistgoodgroupBinding(@NonNull LinearLayout rootView, @NonNull TextView rlggTxtName) {
    this.rootView = rootView;
    this.rlggTxtName = rlggTxtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlistgoodgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistgoodgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so bind always receives the row root and
    // not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.rowlistgoodgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistgoodgroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // With only one lookup, rlgg_txt_name is the only id that can reach the error path.
    missingId: {
      id = R.id.rlgg_txt_name;
      TextView rlggTxtName = ViewBindings.findChildViewById(rootView, id);
      if (rlggTxtName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RowlistgoodgroupBinding((LinearLayout) rootView, rlggTxtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
