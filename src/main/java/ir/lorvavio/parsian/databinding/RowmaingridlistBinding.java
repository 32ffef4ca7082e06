/*
 * Binds the rowmaingridlist layout to a LinearLayout root and four children: a CardView, two image
 * views and a title text. inflate builds the row and passes it to bind, or bind runs on an
 * existing row. bind finds all four children by ID in field order before the private constructor
 * stores them. Unlike RowmainlistBinding, which uses the same child IDs, the card here is a child
 * of the root.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class RowmaingridlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView imgCircle;

  @NonNull
  public final TextView rmlTxtTitle;

  @NonNull
  public final ImageView seepicImg;

  private RowmaingridlistBinding(@NonNull LinearLayout rootView, @NonNull CardView cardLayout,
      @NonNull ImageView imgCircle, @NonNull TextView rmlTxtTitle, @NonNull ImageView seepicImg) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.imgCircle = imgCircle;
    this.rmlTxtTitle = rmlTxtTitle;
    this.seepicImg = seepicImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowmaingridlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowmaingridlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The row is added to it only through the addView
    // below, when attachToParent is true.
    View root = inflater.inflate(R.layout.rowmaingridlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowmaingridlistBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // card_layout is searched below the root like any other child. If it is absent, bind stops
      // before the image and title lookups.
      id = R.id.card_layout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new RowmaingridlistBinding((LinearLayout) rootView, cardLayout, imgCircle, rmlTxtTitle,
          seepicImg);
    }
    // Reached only after a failed lookup. For example, a row without seepic_img gives a message
    // ending in its package:id/seepic_img name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
