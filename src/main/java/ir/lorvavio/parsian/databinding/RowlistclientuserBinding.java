/*
 * Binds the rowlistclientuser layout, a LinearLayout root with one TextView, to typed fields.
 * inflate builds the tree, and bind finds txt_name under the root or throws naming it.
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

public final class RowlistclientuserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtName;

  private RowlistclientuserBinding(@NonNull LinearLayout rootView, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlistclientuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistclientuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. If attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.rowlistclientuser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistclientuserBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.txt_name;
      // Only views below the root are searched, so a root that itself carries the txt_name id does
      // not satisfy this lookup.
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // A root of another ViewGroup type passes the lookup but fails here with ClassCastException.
      return new RowlistclientuserBinding((LinearLayout) rootView, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
