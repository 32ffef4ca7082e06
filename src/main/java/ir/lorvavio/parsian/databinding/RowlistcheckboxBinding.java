/*
 * Binds the rowlistcheckbox layout, a CardView root holding one CheckBox, to typed fields. inflate
 * builds the tree from R.layout.rowlistcheckbox and calls bind, which finds the CheckBox by id or
 * throws with its resource name.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class RowlistcheckboxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox rlcCheck;

  /**
   * The root card itself, assigned by cast in bind rather than found as a child.
   */
  @NonNull
  public final CardView rlsgCard;

  private RowlistcheckboxBinding(@NonNull CardView rootView, @NonNull CheckBox rlcCheck,
      @NonNull CardView rlsgCard) {
    this.rootView = rootView;
    this.rlcCheck = rlcCheck;
    this.rlsgCard = rlsgCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlistcheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistcheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so bind receives the card. If attachToParent is true, a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.rowlistcheckbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistcheckboxBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.rlc_check;
      CheckBox rlcCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlcCheck == null) {
        break missingId;
      }

      // This cast runs only after rlc_check is found. A root that is not a CardView and has no
      // rlc_check reports the missing id, not a ClassCastException.
      CardView rlsgCard = (CardView) rootView;

      return new RowlistcheckboxBinding((CardView) rootView, rlcCheck, rlsgCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
