/*
 * Holds typed references to every view of one rowlistcheck row: a CardView root, one ImageButton
 * and thirteen TextViews. inflate creates the tree from R.layout.rowlistcheck and hands it to
 * bind. bind resolves the fourteen children by id in a fixed order, stops at the first that is
 * absent and throws with that view's resource name. The root is exposed twice, through getRoot and
 * through the rlsgCard field.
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

import ir.lorvavio.parsian.R;

public final class RowlistcheckBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same instance as rlsgCard.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final TextView checkTxtAccNum;

  @NonNull
  public final TextView checkTxtAccRow;

  @NonNull
  public final TextView checkTxtBank;

  @NonNull
  public final TextView checkTxtChkKind;

  @NonNull
  public final TextView checkTxtChkNum;

  @NonNull
  public final TextView checkTxtComment;

  @NonNull
  public final TextView checkTxtExpDate;

  @NonNull
  public final TextView checkTxtGivDate;

  @NonNull
  public final TextView checkTxtHesab;

  @NonNull
  public final TextView checkTxtMoney;

  @NonNull
  public final TextView checkTxtRecDate;

  @NonNull
  public final TextView checkTxtVosPas;

  /**
   * This is not a child. bind assigns the root card itself here, because findChildViewById never
   * matches the root.
   */
  @NonNull
  public final CardView rlsgCard;

  @NonNull
  public final TextView txtDes;

  private RowlistcheckBinding(@NonNull CardView rootView, @NonNull ImageButton btnShare,
      @NonNull TextView checkTxtAccNum, @NonNull TextView checkTxtAccRow,
      @NonNull TextView checkTxtBank, @NonNull TextView checkTxtChkKind,
      @NonNull TextView checkTxtChkNum, @NonNull TextView checkTxtComment,
      @NonNull TextView checkTxtExpDate, @NonNull TextView checkTxtGivDate,
      @NonNull TextView checkTxtHesab, @NonNull TextView checkTxtMoney,
      @NonNull TextView checkTxtRecDate, @NonNull TextView checkTxtVosPas,
      @NonNull CardView rlsgCard, @NonNull TextView txtDes) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.checkTxtAccNum = checkTxtAccNum;
    this.checkTxtAccRow = checkTxtAccRow;
    this.checkTxtBank = checkTxtBank;
    this.checkTxtChkKind = checkTxtChkKind;
    this.checkTxtChkNum = checkTxtChkNum;
    this.checkTxtComment = checkTxtComment;
    this.checkTxtExpDate = checkTxtExpDate;
    this.checkTxtGivDate = checkTxtGivDate;
    this.checkTxtHesab = checkTxtHesab;
    this.checkTxtMoney = checkTxtMoney;
    this.checkTxtRecDate = checkTxtRecDate;
    this.checkTxtVosPas = checkTxtVosPas;
    this.rlsgCard = rlsgCard;
    this.txtDes = txtDes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowlistcheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowlistcheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens afterwards so bind receives the
    // card, and a null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.rowlistcheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowlistcheckBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Lookups run in field order. Each one sets id before searching, so the exit path below
    // reports the view that failed.
    missingId: {
      id = R.id.btn_share;
      // The generic result is cast to ImageButton on assignment. An id that exists but belongs to
      // another widget class therefore throws ClassCastException instead of reaching the
      // missing-view path.
      ImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.check_txt_acc_num;
      TextView checkTxtAccNum = ViewBindings.findChildViewById(rootView, id);
      if (checkTxtAccNum == null) {
        break missingId;
      }

      id = R.id.check_txt_acc_row;
      TextView checkTxtAccRow = ViewBindings.findChildViewById(rootView, id);
      if (checkTxtAccRow == null) {
        break missingId;
      }

      id = R.id.check_txt_Bank;
      TextView checkTxtBank = ViewBindings.findChildViewById(rootView, id);
      if (checkTxtBank == null) {
        break missingId;
      }

      id = R.id.check_txt_Chk_Kind;
      TextView checkTxtChkKind = ViewBindings.findChildViewById(rootView, id);
      if (checkTxtChkKind == null) {
        break missingId;
      }

      id = R.id.check_txt_chk_num;
      TextView checkTxtChkNum = ViewBindings.findChildViewById(rootView, id);
      if (checkTxtChkNum == null) {
        break missingId;
      }

      id = R.id.check_txt_Comment;
      TextView checkTxtComment = ViewBindings.findChildViewById(rootView, id);
      if (checkTxtComment == null) {
        break missingId;
      }

      id = R.id.check_txt_ExpDate;
      TextView checkTxtExpDate = ViewBindings.findChildViewById(rootView, id);
      if (checkTxtExpDate == null) {
        break missingId;
      }

      id = R.id.check_txt_Giv_Date;
      TextView checkTxtGivDate = ViewBindings.findChildViewById(rootView, id);
      if (checkTxtGivDate == null) {
        break missingId;
      }

      id = R.id.check_txt_hesab;
      TextView checkTxtHesab = ViewBindings.findChildViewById(rootView, id);
      if (checkTxtHesab == null) {
        break missingId;
      }

      id = R.id.check_txt_Money;
      TextView checkTxtMoney = ViewBindings.findChildViewById(rootView, id);
      if (checkTxtMoney == null) {
        break missingId;
      }

      id = R.id.check_txt_RecDate;
      TextView checkTxtRecDate = ViewBindings.findChildViewById(rootView, id);
      if (checkTxtRecDate == null) {
        break missingId;
      }

      id = R.id.check_txt_Vos_Pas;
      TextView checkTxtVosPas = ViewBindings.findChildViewById(rootView, id);
      if (checkTxtVosPas == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a CardView throws ClassCastException
      // only after the first thirteen lookups succeed; an earlier absent id is reported first.
      CardView rlsgCard = (CardView) rootView;

      // txtDes is searched last, so it is reported only when every other child is present.
      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      // The fourteen found views and two references to the root are passed by position. Their
      // order must match the constructor's parameters: most are TextViews, so a swap would still
      // compile and bind the wrong text.
      return new RowlistcheckBinding((CardView) rootView, btnShare, checkTxtAccNum, checkTxtAccRow,
          checkTxtBank, checkTxtChkKind, checkTxtChkNum, checkTxtComment, checkTxtExpDate,
          checkTxtGivDate, checkTxtHesab, checkTxtMoney, checkTxtRecDate, checkTxtVosPas, rlsgCard,
          txtDes);
    }
    // Turns the saved id into the form package:id/entry, for example ending in id/check_txt_Money
    // if that view was the first one absent. An id unknown to these resources makes
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
