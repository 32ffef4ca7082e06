/*
 * Binds the views of the dialog_dispatch_receipt layout, whose root is a ScrollView, to 26 public
 * fields: buttons, two radio groups with six radio buttons, two nested LinearLayouts, and
 * text-input layouts and edit texts. Both inflate overloads inflate that layout and pass the root
 * to bind. bind resolves every field by ID in a fixed order and throws on the first one it cannot
 * find. The binding holds references only; reading and writing the widgets is left to its callers.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ir.lorvavio.parsian.R;

public final class DialogDispatchReceiptBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the inflated root to be a ScrollView and casts it before
   * storing it here.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton ddrBtnAccount;

  @NonNull
  public final MaterialButton ddrBtnRemaining;

  @NonNull
  public final TextInputLayout ddrLayoutCard;

  @NonNull
  public final LinearLayout ddrLayoutCheck;

  @NonNull
  public final LinearLayout ddrLayoutPos;

  @NonNull
  public final TextInputLayout ddrLayoutTerminal;

  /**
   * The six RadioButtons and the two RadioGroups are all looked up independently by ID, so this
   * binding records no link between a button and a group; any grouping exists only in the layout.
   */
  @NonNull
  public final RadioButton ddrRbC2c;

  @NonNull
  public final RadioButton ddrRbCash;

  @NonNull
  public final RadioButton ddrRbCheck;

  @NonNull
  public final RadioButton ddrRbPay;

  @NonNull
  public final RadioButton ddrRbPos;

  @NonNull
  public final RadioButton ddrRbReceive;

  @NonNull
  public final RadioGroup ddrRgDir;

  @NonNull
  public final RadioGroup ddrRgKind;

  /**
   * ddrTilAmount and ddrTxtAmount are separate lookups, and the binding does not tie the layout to
   * its edit text.
   */
  @NonNull
  public final TextInputLayout ddrTilAmount;

  @NonNull
  public final TextInputEditText ddrTxtAmount;

  @NonNull
  public final TextInputEditText ddrTxtBank;

  @NonNull
  public final TextInputEditText ddrTxtBranch;

  @NonNull
  public final TextInputEditText ddrTxtCard;

  @NonNull
  public final TextInputEditText ddrTxtChknum;

  @NonNull
  public final TextInputEditText ddrTxtDes;

  @NonNull
  public final TextInputEditText ddrTxtDuedate;

  @NonNull
  public final TextInputEditText ddrTxtOwner;

  @NonNull
  public final TextInputEditText ddrTxtSayad;

  @NonNull
  public final TextInputEditText ddrTxtTerminal;

  @NonNull
  public final TextInputEditText ddrTxtTrace;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null. The parameters are positional and many share a type, so an argument placed in the wrong
   * slot would still compile.
   */
  private DialogDispatchReceiptBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton ddrBtnAccount, @NonNull MaterialButton ddrBtnRemaining,
      @NonNull TextInputLayout ddrLayoutCard, @NonNull LinearLayout ddrLayoutCheck,
      @NonNull LinearLayout ddrLayoutPos, @NonNull TextInputLayout ddrLayoutTerminal,
      @NonNull RadioButton ddrRbC2c, @NonNull RadioButton ddrRbCash, @NonNull RadioButton ddrRbCheck,
      @NonNull RadioButton ddrRbPay, @NonNull RadioButton ddrRbPos, @NonNull RadioButton ddrRbReceive,
      @NonNull RadioGroup ddrRgDir, @NonNull RadioGroup ddrRgKind,
      @NonNull TextInputLayout ddrTilAmount, @NonNull TextInputEditText ddrTxtAmount,
      @NonNull TextInputEditText ddrTxtBank, @NonNull TextInputEditText ddrTxtBranch,
      @NonNull TextInputEditText ddrTxtCard, @NonNull TextInputEditText ddrTxtChknum,
      @NonNull TextInputEditText ddrTxtDes, @NonNull TextInputEditText ddrTxtDuedate,
      @NonNull TextInputEditText ddrTxtOwner, @NonNull TextInputEditText ddrTxtSayad,
      @NonNull TextInputEditText ddrTxtTerminal, @NonNull TextInputEditText ddrTxtTrace) {
    this.rootView = rootView;
    this.ddrBtnAccount = ddrBtnAccount;
    this.ddrBtnRemaining = ddrBtnRemaining;
    this.ddrLayoutCard = ddrLayoutCard;
    this.ddrLayoutCheck = ddrLayoutCheck;
    this.ddrLayoutPos = ddrLayoutPos;
    this.ddrLayoutTerminal = ddrLayoutTerminal;
    this.ddrRbC2c = ddrRbC2c;
    this.ddrRbCash = ddrRbCash;
    this.ddrRbCheck = ddrRbCheck;
    this.ddrRbPay = ddrRbPay;
    this.ddrRbPos = ddrRbPos;
    this.ddrRbReceive = ddrRbReceive;
    this.ddrRgDir = ddrRgDir;
    this.ddrRgKind = ddrRgKind;
    this.ddrTilAmount = ddrTilAmount;
    this.ddrTxtAmount = ddrTxtAmount;
    this.ddrTxtBank = ddrTxtBank;
    this.ddrTxtBranch = ddrTxtBranch;
    this.ddrTxtCard = ddrTxtCard;
    this.ddrTxtChknum = ddrTxtChknum;
    this.ddrTxtDes = ddrTxtDes;
    this.ddrTxtDuedate = ddrTxtDuedate;
    this.ddrTxtOwner = ddrTxtOwner;
    this.ddrTxtSayad = ddrTxtSayad;
    this.ddrTxtTerminal = ddrTxtTerminal;
    this.ddrTxtTrace = ddrTxtTrace;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDispatchReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDispatchReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout
    // parameters; attaching is done by the explicit addView below, and bind always receives the
    // same root view.
    View root = inflater.inflate(R.layout.dialog_dispatch_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDispatchReceiptBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The lookups run in alphabetical order of their IDs, and only the first missing one is
    // reported. Example: if both ddr_rb_pos and ddr_txt_trace are absent, the block exits at the
    // ddr_rb_pos check with id still set to it; only after that view exists would a later call
    // report ddr_txt_trace.
    missingId: {
      id = R.id.ddr_btn_account;
      // findChildViewById searches below rootView, so an ID placed on the root itself is not found
      // by these lookups.
      MaterialButton ddrBtnAccount = ViewBindings.findChildViewById(rootView, id);
      if (ddrBtnAccount == null) {
        break missingId;
      }

      id = R.id.ddr_btn_remaining;
      MaterialButton ddrBtnRemaining = ViewBindings.findChildViewById(rootView, id);
      if (ddrBtnRemaining == null) {
        break missingId;
      }

      id = R.id.ddr_layout_card;
      TextInputLayout ddrLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (ddrLayoutCard == null) {
        break missingId;
      }

      id = R.id.ddr_layout_check;
      LinearLayout ddrLayoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (ddrLayoutCheck == null) {
        break missingId;
      }

      id = R.id.ddr_layout_pos;
      LinearLayout ddrLayoutPos = ViewBindings.findChildViewById(rootView, id);
      if (ddrLayoutPos == null) {
        break missingId;
      }

      id = R.id.ddr_layout_terminal;
      TextInputLayout ddrLayoutTerminal = ViewBindings.findChildViewById(rootView, id);
      if (ddrLayoutTerminal == null) {
        break missingId;
      }

      id = R.id.ddr_rb_c2c;
      RadioButton ddrRbC2c = ViewBindings.findChildViewById(rootView, id);
      if (ddrRbC2c == null) {
        break missingId;
      }

      id = R.id.ddr_rb_cash;
      RadioButton ddrRbCash = ViewBindings.findChildViewById(rootView, id);
      if (ddrRbCash == null) {
        break missingId;
      }

      id = R.id.ddr_rb_check;
      RadioButton ddrRbCheck = ViewBindings.findChildViewById(rootView, id);
      if (ddrRbCheck == null) {
        break missingId;
      }

      id = R.id.ddr_rb_pay;
      RadioButton ddrRbPay = ViewBindings.findChildViewById(rootView, id);
      if (ddrRbPay == null) {
        break missingId;
      }

      id = R.id.ddr_rb_pos;
      RadioButton ddrRbPos = ViewBindings.findChildViewById(rootView, id);
      if (ddrRbPos == null) {
        break missingId;
      }

      id = R.id.ddr_rb_receive;
      RadioButton ddrRbReceive = ViewBindings.findChildViewById(rootView, id);
      if (ddrRbReceive == null) {
        break missingId;
      }

      id = R.id.ddr_rg_dir;
      RadioGroup ddrRgDir = ViewBindings.findChildViewById(rootView, id);
      if (ddrRgDir == null) {
        break missingId;
      }

      id = R.id.ddr_rg_kind;
      RadioGroup ddrRgKind = ViewBindings.findChildViewById(rootView, id);
      if (ddrRgKind == null) {
        break missingId;
      }

      id = R.id.ddr_til_amount;
      TextInputLayout ddrTilAmount = ViewBindings.findChildViewById(rootView, id);
      if (ddrTilAmount == null) {
        break missingId;
      }

      id = R.id.ddr_txt_amount;
      TextInputEditText ddrTxtAmount = ViewBindings.findChildViewById(rootView, id);
      if (ddrTxtAmount == null) {
        break missingId;
      }

      id = R.id.ddr_txt_bank;
      TextInputEditText ddrTxtBank = ViewBindings.findChildViewById(rootView, id);
      if (ddrTxtBank == null) {
        break missingId;
      }

      id = R.id.ddr_txt_branch;
      TextInputEditText ddrTxtBranch = ViewBindings.findChildViewById(rootView, id);
      if (ddrTxtBranch == null) {
        break missingId;
      }

      id = R.id.ddr_txt_card;
      TextInputEditText ddrTxtCard = ViewBindings.findChildViewById(rootView, id);
      if (ddrTxtCard == null) {
        break missingId;
      }

      id = R.id.ddr_txt_chknum;
      TextInputEditText ddrTxtChknum = ViewBindings.findChildViewById(rootView, id);
      if (ddrTxtChknum == null) {
        break missingId;
      }

      id = R.id.ddr_txt_des;
      TextInputEditText ddrTxtDes = ViewBindings.findChildViewById(rootView, id);
      if (ddrTxtDes == null) {
        break missingId;
      }

      id = R.id.ddr_txt_duedate;
      TextInputEditText ddrTxtDuedate = ViewBindings.findChildViewById(rootView, id);
      if (ddrTxtDuedate == null) {
        break missingId;
      }

      id = R.id.ddr_txt_owner;
      TextInputEditText ddrTxtOwner = ViewBindings.findChildViewById(rootView, id);
      if (ddrTxtOwner == null) {
        break missingId;
      }

      id = R.id.ddr_txt_sayad;
      TextInputEditText ddrTxtSayad = ViewBindings.findChildViewById(rootView, id);
      if (ddrTxtSayad == null) {
        break missingId;
      }

      id = R.id.ddr_txt_terminal;
      TextInputEditText ddrTxtTerminal = ViewBindings.findChildViewById(rootView, id);
      if (ddrTxtTerminal == null) {
        break missingId;
      }

      id = R.id.ddr_txt_trace;
      TextInputEditText ddrTxtTrace = ViewBindings.findChildViewById(rootView, id);
      if (ddrTxtTrace == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView and fails with a ClassCastException
      // otherwise. The 26 arguments must stay in the same order as the constructor's parameters,
      // since adjacent ones such as the six RadioButtons or the many TextInputEditTexts would swap
      // silently.
      return new DialogDispatchReceiptBinding((ScrollView) rootView, ddrBtnAccount, ddrBtnRemaining,
          ddrLayoutCard, ddrLayoutCheck, ddrLayoutPos, ddrLayoutTerminal, ddrRbC2c, ddrRbCash,
          ddrRbCheck, ddrRbPay, ddrRbPos, ddrRbReceive, ddrRgDir, ddrRgKind, ddrTilAmount,
          ddrTxtAmount, ddrTxtBank, ddrTxtBranch, ddrTxtCard, ddrTxtChknum, ddrTxtDes, ddrTxtDuedate,
          ddrTxtOwner, ddrTxtSayad, ddrTxtTerminal, ddrTxtTrace);
    }
    // Reached only after a break, so id names the first view that was missing; getResourceName
    // turns it into a readable package:id/ name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
