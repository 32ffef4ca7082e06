/*
 * Binds the rowmainlist layout, whose root is a CardView, to that card plus two image views and a
 * title text. inflate creates the row from the layout resource and hands it to bind. bind reuses
 * the root as cardLayout and searches only the other three children by ID, so a built instance has
 * all four fields non-null.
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

public final class RowmainlistBinding implements ViewBinding {
  /**
   * This is the same view as cardLayout, because bind passes the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView imgCircle;

  @NonNull
  public final TextView rmlTxtTitle;

  @NonNull
  public final ImageView seepicImg;

  private RowmainlistBinding(@NonNull CardView rootView, @NonNull CardView cardLayout,
      @NonNull ImageView imgCircle, @NonNull TextView rmlTxtTitle, @NonNull ImageView seepicImg) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.imgCircle = imgCircle;
    this.rmlTxtTitle = rmlTxtTitle;
    this.seepicImg = seepicImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowmainlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowmainlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation. The row is attached to it solely
    // by the addView below, when requested.
    View root = inflater.inflate(R.layout.rowmainlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowmainlistBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The card is the root itself, so there is nothing to search for here. id is still unset,
      // but no break can happen before the next assignment. A root that is not a CardView throws
      // ClassCastException.
      CardView cardLayout = (CardView) rootView;

      // From here on, each lookup sets id first, so a missing view is reported by its own ID.
      id = R.id.img_circle;
      ImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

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

      return new RowmainlistBinding((CardView) rootView, cardLayout, imgCircle, rmlTxtTitle,
          seepicImg);
    }
    // Reached only through a break. For example, if rml_txt_title is missing, the message ends
    // with its package:id/rml_txt_title name and seepic_img is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
