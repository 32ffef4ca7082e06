/*
 * Inflates and binds a row layout whose root is a CardView, exposing a title TextView and an
 * ImageView found by id. The card field and getRoot both refer to the root itself. bind throws
 * with the resource name of the first id it cannot find, so any instance holds non-null views.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class RowHomeDashboardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView; bind assigns it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final TextView rmlTxtTitle;

  @NonNull
  public final ImageView seepicImg;

  private RowHomeDashboardBinding(@NonNull CardView rootView, @NonNull CardView cardLayout,
      @NonNull TextView rmlTxtTitle, @NonNull ImageView seepicImg) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.rmlTxtTitle = rmlTxtTitle;
    this.seepicImg = seepicImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent while attachToRoot stays false; parent must be non-null when
   * attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static RowHomeDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_home_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeDashboardBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches only beneath the given view, so the root card cannot be found
      // that way and is taken by cast. If the root is not a CardView, this throws
      // ClassCastException before any id is checked.
      CardView cardLayout = (CardView) rootView;

      id = R.id.rml_txt_title;
      TextView rmlTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (rmlTxtTitle == null) {
        break missingId;
      }

      id = R.id.seepic_img;
      ImageView seepicImg = ViewBindings.findChildViewById(rootView, id);
      if (seepicImg == null) {
        break missingId;
      }

      return new RowHomeDashboardBinding((CardView) rootView, cardLayout, rmlTxtTitle, seepicImg);
    }
    // Reached only through a break, with id holding whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
