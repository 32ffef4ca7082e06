/*
 * Gives typed access to the row laid out in R.layout.rowlistnews: rlnTxtAuther, rlnTxtDate and
 * rlnTxtTitle text views under a LinearLayout root. inflate builds the tree and calls bind. bind
 * finds the three text views by id in that order and either returns them together or throws for
 * the first one missing.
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

public final class RowlistnewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rlnTxtAuther;

  @NonNull
  public final TextView rlnTxtDate;

  @NonNull
  public final TextView rlnTxtTitle;

  private RowlistnewsBinding(@NonNull LinearLayout rootView, @NonNull TextView rlnTxtAuther,
      @NonNull TextView rlnTxtDate, @NonNull TextView rlnTxtTitle) {
    this.rootView = rootView;
    this.rlnTxtAuther = rlnTxtAuther;
    this.rlnTxtDate = rlnTxtDate;
    this.rlnTxtTitle = rlnTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that holds all three text views.
    return rootView;
  }

  @NonNull
  public static RowlistnewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller adds the row where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches inflate; the parent only shapes layout params, and when
    // attachToParent is true the parent must not be null for the addView below.
    View root = inflater.inflate(R.layout.rowlistnews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistnewsBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so the throw after the block can name it.
    int id;
    // A null lookup breaks here to the throw; the constructor only sees views that were all found.
    missingId: {
      id = R.id.rln_txt_auther;
      TextView rlnTxtAuther = ViewBindings.findChildViewById(rootView, id);
      if (rlnTxtAuther == null) {
        break missingId;
      }

      id = R.id.rln_txt_date;
      TextView rlnTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (rlnTxtDate == null) {
        break missingId;
      }

      id = R.id.rln_txt_title;
      TextView rlnTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlnTxtTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException even when every
      // child was found.
      return new RowlistnewsBinding((LinearLayout) rootView, rlnTxtAuther, rlnTxtDate,
          rlnTxtTitle);
    }
    // Produces a name such as package:id/rln_txt_date for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
