/*
 * Gives typed access to the card row laid out in R.layout.rowlistmessagefactor, which shows a
 * date, a status and a title. inflate builds the tree and then calls bind. bind resolves the three
 * text views by id in that order and throws for the first one missing. The root card fills both
 * rootView and rlsgCard.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class RowlistmessagefactorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView rlmrTxtDate;

  @NonNull
  public final TextView rlmrTxtStatus;

  @NonNull
  public final TextView rlmrTxtTitle;

  /**
   * The same object as rootView; bind passes the cast root for both fields.
   */
  @NonNull
  public final CardView rlsgCard;

  private RowlistmessagefactorBinding(@NonNull CardView rootView, @NonNull TextView rlmrTxtDate,
      @NonNull TextView rlmrTxtStatus, @NonNull TextView rlmrTxtTitle,
      @NonNull CardView rlsgCard) {
    this.rootView = rootView;
    this.rlmrTxtDate = rlmrTxtDate;
    this.rlmrTxtStatus = rlmrTxtStatus;
    this.rlmrTxtTitle = rlmrTxtTitle;
    this.rlsgCard = rlsgCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlistmessagefactorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so nothing gives the row layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistmessagefactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only shapes layout params, and attachToParent is
    // handled below, where a null parent would fail on addView.
    View root = inflater.inflate(R.layout.rowlistmessagefactor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistmessagefactorBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so after a break it identifies the missing view.
    int id;
    // Any null lookup breaks to the throw after the block, so the constructor only ever gets
    // non-null views.
    missingId: {
      id = R.id.rlmr_txt_date;
      TextView rlmrTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (rlmrTxtDate == null) {
        break missingId;
      }

      id = R.id.rlmr_txt_status;
      TextView rlmrTxtStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlmrTxtStatus == null) {
        break missingId;
      }

      id = R.id.rlmr_txt_title;
      TextView rlmrTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlmrTxtTitle == null) {
        break missingId;
      }

      // The root itself is the card; a root of another type makes this cast throw
      // ClassCastException.
      CardView rlsgCard = (CardView) rootView;

      return new RowlistmessagefactorBinding((CardView) rootView, rlmrTxtDate, rlmrTxtStatus,
          rlmrTxtTitle, rlsgCard);
    }
    // getResourceName returns a name such as package:id/rlmr_txt_status for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
