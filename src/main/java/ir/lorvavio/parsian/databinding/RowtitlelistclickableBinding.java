/*
 * Binds the rowtitlelistclickable layout, a row rooted in a CardView, to a delete image button, a
 * title text, an image view and the card itself. inflate creates the row and delegates to bind, or
 * bind runs on an existing row. bind finds three children by ID and takes the card from the root,
 * then passes all of them to the private constructor.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class RowtitlelistclickableBinding implements ViewBinding {
  /**
   * This is the same view as cardLayout, because bind passes the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final TextView rmlTxtTitle;

  @NonNull
  public final ImageView seepicImg;

  private RowtitlelistclickableBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnDelete, @NonNull CardView cardLayout, @NonNull TextView rmlTxtTitle,
      @NonNull ImageView seepicImg) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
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
  public static RowtitlelistclickableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowtitlelistclickableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. The row is added to it only by the addView
    // below, when attachToParent is true.
    View root = inflater.inflate(R.layout.rowtitlelistclickable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowtitlelistclickableBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_delete;
      // The delete button is searched first, so if it is absent the error names btn_delete and no
      // other lookup runs.
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // This is a cast of the root, not a search, so id still holds R.id.btn_delete and no break
      // can happen here. A root of another type throws ClassCastException.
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

      return new RowtitlelistclickableBinding((CardView) rootView, btnDelete, cardLayout,
          rmlTxtTitle, seepicImg);
    }
    // Reached only via a break. For example, a missing seepic_img gives a message ending in its
    // package:id/seepic_img name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
