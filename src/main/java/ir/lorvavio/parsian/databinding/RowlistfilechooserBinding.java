/*
 * Keeps references to the three child views of the rowlistfilechooser layout, whose root is a
 * LinearLayout. The inflate overloads build the tree from that layout and pass it to bind. bind
 * looks up TextView01, TextView02 and img1 by id and throws if any of them is absent. bind can
 * also wrap a tree that was inflated elsewhere.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class RowlistfilechooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TextView01;

  @NonNull
  public final TextView TextView02;

  @NonNull
  public final ImageView img1;

  /**
   * Private, so instances only come from bind, after all three views have been found.
   */
  private RowlistfilechooserBinding(@NonNull LinearLayout rootView, @NonNull TextView TextView01,
      @NonNull TextView TextView02, @NonNull ImageView img1) {
    this.rootView = rootView;
    this.TextView01 = TextView01;
    this.TextView02 = TextView02;
    this.img1 = img1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlistfilechooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistfilechooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching is done separately below, so
    // the returned root is the row itself and not the parent.
    View root = inflater.inflate(R.layout.rowlistfilechooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistfilechooserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // The three lookups run in order and stop at the first absent view, whose id is then left in
    // id for the error message.
    missingId: {
      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.TextView02;
      TextView TextView02 = ViewBindings.findChildViewById(rootView, id);
      if (TextView02 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this happens only after all
      // three children were found.
      return new RowlistfilechooserBinding((LinearLayout) rootView, TextView01, TextView02, img1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
