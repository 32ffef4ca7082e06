/*
 * Gives typed access to the card row laid out in R.layout.rowlistmessagemessagebox: a status
 * image, delete and read MaterialButtons, and date, sender-name and subject text views. inflate
 * builds the tree and passes it to bind. bind looks up each child by id in declaration order and
 * returns a binding only when all six are found, otherwise it throws naming the first absent id.
 * The root card is stored both as rootView and as rlsgCard, so either reference reaches the same
 * view.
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

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class RowlistmessagemessageboxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgStatus;

  /**
   * Only a reference is held here; no listener is set in this class, so click handling is up to
   * the caller.
   */
  @NonNull
  public final MaterialButton rlmbBtnDelete;

  @NonNull
  public final MaterialButton rlmbBtnRead;

  @NonNull
  public final TextView rlmbTxtDate;

  @NonNull
  public final TextView rlmbTxtSendername;

  @NonNull
  public final TextView rlmbTxtSubject;

  /**
   * The same CardView as rootView, exposed publicly because rootView is private.
   */
  @NonNull
  public final CardView rlsgCard;

  private RowlistmessagemessageboxBinding(@NonNull CardView rootView, @NonNull ImageView imgStatus,
      @NonNull MaterialButton rlmbBtnDelete, @NonNull MaterialButton rlmbBtnRead,
      @NonNull TextView rlmbTxtDate, @NonNull TextView rlmbTxtSendername,
      @NonNull TextView rlmbTxtSubject, @NonNull CardView rlsgCard) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.rlmbBtnDelete = rlmbBtnDelete;
    this.rlmbBtnRead = rlmbBtnRead;
    this.rlmbTxtDate = rlmbTxtDate;
    this.rlmbTxtSendername = rlmbTxtSendername;
    this.rlmbTxtSubject = rlmbTxtSubject;
    this.rlsgCard = rlsgCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the card that holds the image, both buttons and the three text views.
    return rootView;
  }

  @NonNull
  public static RowlistmessagemessageboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add the row itself, for example through a
    // list adapter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistmessagemessageboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate; parent only provides layout params, and attaching
    // happens next.
    View root = inflater.inflate(R.layout.rowlistmessagemessagebox, parent, false);
    // When this is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistmessagemessageboxBinding bind(@NonNull View rootView) {
    // Holds the most recently tried id, so a break leaves the missing view's id here.
    int id;
    // Lookups go img_status, rlmb_btn_delete, rlmb_btn_read, rlmb_txt_date, rlmb_txt_sendername,
    // rlmb_txt_subject; the first null one is reported and the rest are not checked.
    missingId: {
      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.rlmb_btn_delete;
      // The result is typed as MaterialButton; a view with this id of another type fails at this
      // assignment, not with the missing-view error.
      MaterialButton rlmbBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlmbBtnDelete == null) {
        break missingId;
      }

      id = R.id.rlmb_btn_read;
      MaterialButton rlmbBtnRead = ViewBindings.findChildViewById(rootView, id);
      if (rlmbBtnRead == null) {
        break missingId;
      }

      id = R.id.rlmb_txt_date;
      TextView rlmbTxtDate = ViewBindings.findChildViewById(rootView, id);
      if (rlmbTxtDate == null) {
        break missingId;
      }

      id = R.id.rlmb_txt_sendername;
      TextView rlmbTxtSendername = ViewBindings.findChildViewById(rootView, id);
      if (rlmbTxtSendername == null) {
        break missingId;
      }

      id = R.id.rlmb_txt_subject;
      TextView rlmbTxtSubject = ViewBindings.findChildViewById(rootView, id);
      if (rlmbTxtSubject == null) {
        break missingId;
      }

      // Cast after every lookup, so a missing child is reported before a wrong root type would
      // cause ClassCastException.
      CardView rlsgCard = (CardView) rootView;

      return new RowlistmessagemessageboxBinding((CardView) rootView, imgStatus, rlmbBtnDelete,
          rlmbBtnRead, rlmbTxtDate, rlmbTxtSendername, rlmbTxtSubject, rlsgCard);
    }
    // Maps the int id to its full resource name, such as package:id/rlmb_btn_read, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
