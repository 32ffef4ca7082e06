/*
 * Gives typed access to the card row laid out in R.layout.rowlistmessagerequest: a details
 * ImageButton and text, four MaterialButtons for delete, print, send and show, and date, status
 * and title text views. inflate builds the tree and hands it to bind. bind resolves the children
 * by id in a fixed order and throws at the first one absent, so a returned binding holds all nine
 * children plus the root card. That card fills both rootView and rlsgCard.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class RowlistmessagerequestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * An ImageButton, unlike the four MaterialButton fields below.
   */
  @NonNull
  public final ImageButton btnDetails;

  @NonNull
  public final MaterialButton rlmrBtnDelete;

  @NonNull
  public final MaterialButton rlmrBtnPrint;

  @NonNull
  public final MaterialButton rlmrBtnSend;

  @NonNull
  public final MaterialButton rlmrBtnShow;

  @NonNull
  public final TextView rlmrTxtDate;

  @NonNull
  public final TextView rlmrTxtStatus;

  @NonNull
  public final TextView rlmrTxtTitle;

  /**
   * The same object as rootView; bind casts the root once and passes it for both arguments.
   */
  @NonNull
  public final CardView rlsgCard;

  @NonNull
  public final TextView txtDetails;

  private RowlistmessagerequestBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnDetails, @NonNull MaterialButton rlmrBtnDelete,
      @NonNull MaterialButton rlmrBtnPrint, @NonNull MaterialButton rlmrBtnSend,
      @NonNull MaterialButton rlmrBtnShow, @NonNull TextView rlmrTxtDate,
      @NonNull TextView rlmrTxtStatus, @NonNull TextView rlmrTxtTitle, @NonNull CardView rlsgCard,
      @NonNull TextView txtDetails) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.rlmrBtnDelete = rlmrBtnDelete;
    this.rlmrBtnPrint = rlmrBtnPrint;
    this.rlmrBtnSend = rlmrBtnSend;
    this.rlmrBtnShow = rlmrBtnShow;
    this.rlmrTxtDate = rlmrTxtDate;
    this.rlmrTxtStatus = rlmrTxtStatus;
    this.rlmrTxtTitle = rlmrTxtTitle;
    this.rlsgCard = rlsgCard;
    this.txtDetails = txtDetails;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the card that holds every child field of this row.
    return rootView;
  }

  @NonNull
  public static RowlistmessagerequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the row has no parent layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistmessagerequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; the parent only shapes layout params, and attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.rowlistmessagerequest, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistmessagerequestBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break the message names the view that was missing.
    int id;
    // Any null lookup breaks out to the throw; only a full set of children reaches the
    // constructor.
    missingId: {
      id = R.id.btn_details;
      ImageButton btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.rlmr_btn_delete;
      // Typed as MaterialButton, so a view with this id of another type fails here and not through
      // the missing-view path.
      MaterialButton rlmrBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlmrBtnDelete == null) {
        break missingId;
      }

      id = R.id.rlmr_btn_print;
      MaterialButton rlmrBtnPrint = ViewBindings.findChildViewById(rootView, id);
      if (rlmrBtnPrint == null) {
        break missingId;
      }

      id = R.id.rlmr_btn_send;
      MaterialButton rlmrBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (rlmrBtnSend == null) {
        break missingId;
      }

      id = R.id.rlmr_btn_show;
      MaterialButton rlmrBtnShow = ViewBindings.findChildViewById(rootView, id);
      if (rlmrBtnShow == null) {
        break missingId;
      }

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

      // This cast runs before the txt_details lookup, so when the root is not a CardView,
      // ClassCastException is thrown even if txt_details is also missing.
      CardView rlsgCard = (CardView) rootView;

      // Checked last, so the message names txt_details only when every earlier child was found.
      id = R.id.txt_details;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      return new RowlistmessagerequestBinding((CardView) rootView, btnDetails, rlmrBtnDelete,
          rlmrBtnPrint, rlmrBtnSend, rlmrBtnShow, rlmrTxtDate, rlmrTxtStatus, rlmrTxtTitle,
          rlsgCard, txtDetails);
    }
    // Maps the int id to a name such as package:id/rlmr_btn_print for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
