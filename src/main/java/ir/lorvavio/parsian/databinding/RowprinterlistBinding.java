/*
 * Binds the rowprinterlist layout to a LinearLayout root and six children: a CardView, four image
 * views and a title text. inflate builds the row from the layout resource and passes it to bind,
 * or bind runs alone on an existing row. bind searches the six children in field order and calls
 * the private constructor only after all six are found, so every public field of a built instance
 * is non-null.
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

public final class RowprinterlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a child found under card_layout, not the root; getRoot returns the LinearLayout that
   * holds it.
   */
  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView imgCircle;

  @NonNull
  public final ImageView imgDefault;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView rmlTxtTitle;

  @NonNull
  public final ImageView seepicImg;

  private RowprinterlistBinding(@NonNull LinearLayout rootView, @NonNull CardView cardLayout,
      @NonNull ImageView imgCircle, @NonNull ImageView imgDefault, @NonNull ImageView imgType,
      @NonNull TextView rmlTxtTitle, @NonNull ImageView seepicImg) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.imgCircle = imgCircle;
    this.imgDefault = imgDefault;
    this.imgType = imgType;
    this.rmlTxtTitle = rmlTxtTitle;
    this.seepicImg = seepicImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowprinterlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowprinterlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params. The row becomes its child only through
    // the addView below, when attachToParent is true.
    View root = inflater.inflate(R.layout.rowprinterlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowprinterlistBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Each block sets id before searching, so the first missing view among the six ends bind and
      // the ones after it are never searched.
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

      id = R.id.img_default;
      // img_default and img_type sit between the circle image and the title in the lookup order.
      // If both are missing, only img_default is reported.
      ImageView imgDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgDefault == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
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

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException instead of
      // the missing-view error.
      return new RowprinterlistBinding((LinearLayout) rootView, cardLayout, imgCircle, imgDefault,
          imgType, rmlTxtTitle, seepicImg);
    }
    // id holds the failed lookup's ID. For example, a row lacking img_type gives "Missing required
    // view with ID: " followed by its package:id/img_type name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
