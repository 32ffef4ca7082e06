/*
 * Gives typed access to the card row laid out in R.layout.rowlistmoeencode, which holds the
 * txtChield and txtTitle text views. inflate builds the tree and passes it to bind. bind casts the
 * root to a card first, then looks up both text views by id and throws for the first one missing.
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

public final class RowlistmoeencodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final CardView rlsgCard;

  @NonNull
  public final TextView txtChield;

  @NonNull
  public final TextView txtTitle;

  private RowlistmoeencodeBinding(@NonNull CardView rootView, @NonNull CardView rlsgCard,
      @NonNull TextView txtChield, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.rlsgCard = rlsgCard;
    this.txtChield = txtChield;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlistmoeencodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the row has no parent layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistmoeencodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; attachToParent is handled below and needs a non-null parent
    // when true.
    View root = inflater.inflate(R.layout.rowlistmoeencode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistmoeencodeBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so a break leaves the missing view's id here for the message.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CardView throws ClassCastException before
      // any missing child is checked.
      CardView rlsgCard = (CardView) rootView;

      id = R.id.txt_chield;
      TextView txtChield = ViewBindings.findChildViewById(rootView, id);
      if (txtChield == null) {
        // Leaves the block before txt_title is tried, so only txt_chield is reported even if both
        // are missing.
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new RowlistmoeencodeBinding((CardView) rootView, rlsgCard, txtChield, txtTitle);
    }
    // getResourceName turns the id into a name such as package:id/txt_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
