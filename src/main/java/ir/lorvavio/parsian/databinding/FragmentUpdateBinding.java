/*
 * Binds the update layout. Inflation, or a view tree the caller already holds, goes through bind,
 * which looks up 35 required children by id in a fixed order and keeps them in public final fields
 * beside the LinearLayout root. The fields are grouped by view class: one HelpButton, ten buttons,
 * eight check boxes, eight LinearLayout sections and eight text views. Some suffixes recur across
 * groups; movjodi, for instance, appears as a button, a check box, a layout and a text view. An
 * instance exists only when every lookup has succeeded, so none of its fields is null.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.HelpButton;

/**
 * Implementing ViewBinding lets generic callers reach the root through getRoot. Each public field
 * is set once in the private constructor, and only bind calls that constructor.
 */
public final class FragmentUpdateBinding implements ViewBinding {
  /**
   * This is the same View object bind received, cast to LinearLayout, so getRoot hands back the
   * caller's own tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Of the app's own HelpButton class. Because bind looks it up first, a layout lacking it fails
   * before any other id is checked.
   */
  @NonNull
  public final HelpButton helpButton;

  /**
   * The button fields are MaterialButton except updateBtnClear, which is an ImageButton. Changing
   * a view's class in the layout needs the matching field, constructor parameter and local in bind
   * changed together.
   */
  @NonNull
  public final MaterialButton updateBtnAccbanks;

  @NonNull
  public final MaterialButton updateBtnAccustomers;

  @NonNull
  public final MaterialButton updateBtnCheck;

  @NonNull
  public final ImageButton updateBtnClear;

  @NonNull
  public final MaterialButton updateBtnDelete;

  @NonNull
  public final MaterialButton updateBtnDeletepics;

  @NonNull
  public final MaterialButton updateBtnMovjodi;

  @NonNull
  public final MaterialButton updateBtnPicture;

  @NonNull
  public final MaterialButton updateBtnResetstrh;

  @NonNull
  public final MaterialButton updateBtnUpdateall;

  /**
   * There are eight check boxes: accbank, accustomers, goods, hesab, movjodi, picture memory,
   * picture server and tel. This class only holds them and neither reads nor sets their checked
   * state.
   */
  @NonNull
  public final CheckBox updateCheckAccbank;

  @NonNull
  public final CheckBox updateCheckAccustomers;

  @NonNull
  public final CheckBox updateCheckGoods;

  @NonNull
  public final CheckBox updateCheckHesab;

  @NonNull
  public final CheckBox updateCheckMovjodi;

  @NonNull
  public final CheckBox updateCheckPictureMemory;

  @NonNull
  public final CheckBox updateCheckPictureServer;

  @NonNull
  public final CheckBox updateCheckTel;

  /**
   * These eight sections are held as plain references; nothing here changes their visibility or
   * children.
   */
  @NonNull
  public final LinearLayout updateLayoutAccbank;

  @NonNull
  public final LinearLayout updateLayoutAcccard;

  @NonNull
  public final LinearLayout updateLayoutCheck;

  @NonNull
  public final LinearLayout updateLayoutGoods;

  @NonNull
  public final LinearLayout updateLayoutHesab;

  @NonNull
  public final LinearLayout updateLayoutMovjodi;

  @NonNull
  public final LinearLayout updateLayoutPicture;

  @NonNull
  public final LinearLayout updateLayoutTel;

  /**
   * The text views do not pair one-to-one with the check boxes: acccard and picpath have text
   * views but no check box of the same suffix.
   */
  @NonNull
  public final TextView updateTxtAccbanks;

  @NonNull
  public final TextView updateTxtAcccard;

  @NonNull
  public final TextView updateTxtCheck;

  @NonNull
  public final TextView updateTxtGoods;

  @NonNull
  public final TextView updateTxtHesab;

  @NonNull
  public final TextView updateTxtMovjodi;

  @NonNull
  public final TextView updateTxtPicpath;

  @NonNull
  public final TextView updateTxtTel;

  /**
   * Parameters follow the field order and the lookup order in bind. The call at the end of bind
   * passes them by position, so swapping two of the same class, such as two TextViews, would still
   * compile but store the wrong views.
   */
  private FragmentUpdateBinding(@NonNull LinearLayout rootView, @NonNull HelpButton helpButton,
      @NonNull MaterialButton updateBtnAccbanks, @NonNull MaterialButton updateBtnAccustomers,
      @NonNull MaterialButton updateBtnCheck, @NonNull ImageButton updateBtnClear,
      @NonNull MaterialButton updateBtnDelete, @NonNull MaterialButton updateBtnDeletepics,
      @NonNull MaterialButton updateBtnMovjodi, @NonNull MaterialButton updateBtnPicture,
      @NonNull MaterialButton updateBtnResetstrh, @NonNull MaterialButton updateBtnUpdateall,
      @NonNull CheckBox updateCheckAccbank, @NonNull CheckBox updateCheckAccustomers,
      @NonNull CheckBox updateCheckGoods, @NonNull CheckBox updateCheckHesab,
      @NonNull CheckBox updateCheckMovjodi, @NonNull CheckBox updateCheckPictureMemory,
      @NonNull CheckBox updateCheckPictureServer, @NonNull CheckBox updateCheckTel,
      @NonNull LinearLayout updateLayoutAccbank, @NonNull LinearLayout updateLayoutAcccard,
      @NonNull LinearLayout updateLayoutCheck, @NonNull LinearLayout updateLayoutGoods,
      @NonNull LinearLayout updateLayoutHesab, @NonNull LinearLayout updateLayoutMovjodi,
      @NonNull LinearLayout updateLayoutPicture, @NonNull LinearLayout updateLayoutTel,
      @NonNull TextView updateTxtAccbanks, @NonNull TextView updateTxtAcccard,
      @NonNull TextView updateTxtCheck, @NonNull TextView updateTxtGoods,
      @NonNull TextView updateTxtHesab, @NonNull TextView updateTxtMovjodi,
      @NonNull TextView updateTxtPicpath, @NonNull TextView updateTxtTel) {
    this.rootView = rootView;
    this.helpButton = helpButton;
    this.updateBtnAccbanks = updateBtnAccbanks;
    this.updateBtnAccustomers = updateBtnAccustomers;
    this.updateBtnCheck = updateBtnCheck;
    this.updateBtnClear = updateBtnClear;
    this.updateBtnDelete = updateBtnDelete;
    this.updateBtnDeletepics = updateBtnDeletepics;
    this.updateBtnMovjodi = updateBtnMovjodi;
    this.updateBtnPicture = updateBtnPicture;
    this.updateBtnResetstrh = updateBtnResetstrh;
    this.updateBtnUpdateall = updateBtnUpdateall;
    this.updateCheckAccbank = updateCheckAccbank;
    this.updateCheckAccustomers = updateCheckAccustomers;
    this.updateCheckGoods = updateCheckGoods;
    this.updateCheckHesab = updateCheckHesab;
    this.updateCheckMovjodi = updateCheckMovjodi;
    this.updateCheckPictureMemory = updateCheckPictureMemory;
    this.updateCheckPictureServer = updateCheckPictureServer;
    this.updateCheckTel = updateCheckTel;
    this.updateLayoutAccbank = updateLayoutAccbank;
    this.updateLayoutAcccard = updateLayoutAcccard;
    this.updateLayoutCheck = updateLayoutCheck;
    this.updateLayoutGoods = updateLayoutGoods;
    this.updateLayoutHesab = updateLayoutHesab;
    this.updateLayoutMovjodi = updateLayoutMovjodi;
    this.updateLayoutPicture = updateLayoutPicture;
    this.updateLayoutTel = updateLayoutTel;
    this.updateTxtAccbanks = updateTxtAccbanks;
    this.updateTxtAcccard = updateTxtAcccard;
    this.updateTxtCheck = updateTxtCheck;
    this.updateTxtGoods = updateTxtGoods;
    this.updateTxtHesab = updateTxtHesab;
    this.updateTxtMovjodi = updateTxtMovjodi;
    this.updateTxtPicpath = updateTxtPicpath;
    this.updateTxtTel = updateTxtTel;
  }

  /**
   * Adding this root to a hierarchy brings all 35 bound children with it, since they are its
   * descendants.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the layout file are not resolved against any
   * container, and the view stays detached.
   */
  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent here only supplies layout params. Attachment happens in the next step, and
    // attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before searching, so when the block is left early, id holds the
    // resource id of the view that was not found.
    int id;
    // The normal path returns from inside this labelled block. The error lines after it run only
    // when a break jumps past that return.
    missingId: {
      id = R.id.helpButton;
      // findChildViewById is generic, so its result is cast to HelpButton at this assignment. A
      // view of another class under this id throws ClassCastException instead of yielding null.
      HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.update_btn_accbanks;
      MaterialButton updateBtnAccbanks = ViewBindings.findChildViewById(rootView, id);
      if (updateBtnAccbanks == null) {
        break missingId;
      }

      id = R.id.update_btn_accustomers;
      MaterialButton updateBtnAccustomers = ViewBindings.findChildViewById(rootView, id);
      if (updateBtnAccustomers == null) {
        break missingId;
      }

      id = R.id.update_btn_check;
      MaterialButton updateBtnCheck = ViewBindings.findChildViewById(rootView, id);
      if (updateBtnCheck == null) {
        break missingId;
      }

      id = R.id.update_btn_clear;
      // This is the only ImageButton lookup; the layout must declare update_btn_clear as an
      // ImageButton or a subclass of it.
      ImageButton updateBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (updateBtnClear == null) {
        break missingId;
      }

      id = R.id.update_btn_delete;
      MaterialButton updateBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (updateBtnDelete == null) {
        break missingId;
      }

      id = R.id.update_btn_deletepics;
      MaterialButton updateBtnDeletepics = ViewBindings.findChildViewById(rootView, id);
      if (updateBtnDeletepics == null) {
        break missingId;
      }

      id = R.id.update_btn_movjodi;
      MaterialButton updateBtnMovjodi = ViewBindings.findChildViewById(rootView, id);
      if (updateBtnMovjodi == null) {
        break missingId;
      }

      id = R.id.update_btn_picture;
      MaterialButton updateBtnPicture = ViewBindings.findChildViewById(rootView, id);
      if (updateBtnPicture == null) {
        break missingId;
      }

      id = R.id.update_btn_resetstrh;
      MaterialButton updateBtnResetstrh = ViewBindings.findChildViewById(rootView, id);
      if (updateBtnResetstrh == null) {
        break missingId;
      }

      id = R.id.update_btn_updateall;
      MaterialButton updateBtnUpdateall = ViewBindings.findChildViewById(rootView, id);
      if (updateBtnUpdateall == null) {
        break missingId;
      }

      id = R.id.update_check_accbank;
      CheckBox updateCheckAccbank = ViewBindings.findChildViewById(rootView, id);
      if (updateCheckAccbank == null) {
        break missingId;
      }

      id = R.id.update_check_accustomers;
      CheckBox updateCheckAccustomers = ViewBindings.findChildViewById(rootView, id);
      if (updateCheckAccustomers == null) {
        break missingId;
      }

      // For example, if the layout lacked update_check_goods, the thirteen lookups before it
      // succeed, id becomes R.id.update_check_goods, the null result breaks out, and the thrown
      // message names that resource.
      id = R.id.update_check_goods;
      CheckBox updateCheckGoods = ViewBindings.findChildViewById(rootView, id);
      if (updateCheckGoods == null) {
        break missingId;
      }

      id = R.id.update_check_hesab;
      CheckBox updateCheckHesab = ViewBindings.findChildViewById(rootView, id);
      if (updateCheckHesab == null) {
        break missingId;
      }

      id = R.id.update_check_movjodi;
      CheckBox updateCheckMovjodi = ViewBindings.findChildViewById(rootView, id);
      if (updateCheckMovjodi == null) {
        break missingId;
      }

      id = R.id.update_check_picture_memory;
      CheckBox updateCheckPictureMemory = ViewBindings.findChildViewById(rootView, id);
      if (updateCheckPictureMemory == null) {
        break missingId;
      }

      id = R.id.update_check_picture_server;
      CheckBox updateCheckPictureServer = ViewBindings.findChildViewById(rootView, id);
      if (updateCheckPictureServer == null) {
        break missingId;
      }

      id = R.id.update_check_tel;
      CheckBox updateCheckTel = ViewBindings.findChildViewById(rootView, id);
      if (updateCheckTel == null) {
        break missingId;
      }

      // The sections are checked only after all buttons and check boxes. Since binding stops at
      // the first gap, the message names just one view even when several are absent.
      id = R.id.update_layout_accbank;
      LinearLayout updateLayoutAccbank = ViewBindings.findChildViewById(rootView, id);
      if (updateLayoutAccbank == null) {
        break missingId;
      }

      id = R.id.update_layout_acccard;
      LinearLayout updateLayoutAcccard = ViewBindings.findChildViewById(rootView, id);
      if (updateLayoutAcccard == null) {
        break missingId;
      }

      id = R.id.update_layout_check;
      LinearLayout updateLayoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (updateLayoutCheck == null) {
        break missingId;
      }

      id = R.id.update_layout_goods;
      LinearLayout updateLayoutGoods = ViewBindings.findChildViewById(rootView, id);
      if (updateLayoutGoods == null) {
        break missingId;
      }

      id = R.id.update_layout_hesab;
      LinearLayout updateLayoutHesab = ViewBindings.findChildViewById(rootView, id);
      if (updateLayoutHesab == null) {
        break missingId;
      }

      id = R.id.update_layout_movjodi;
      LinearLayout updateLayoutMovjodi = ViewBindings.findChildViewById(rootView, id);
      if (updateLayoutMovjodi == null) {
        break missingId;
      }

      id = R.id.update_layout_picture;
      LinearLayout updateLayoutPicture = ViewBindings.findChildViewById(rootView, id);
      if (updateLayoutPicture == null) {
        break missingId;
      }

      id = R.id.update_layout_tel;
      LinearLayout updateLayoutTel = ViewBindings.findChildViewById(rootView, id);
      if (updateLayoutTel == null) {
        break missingId;
      }

      // Text views are looked up last, so a missing one is reported only once every earlier view
      // is present.
      id = R.id.update_txt_accbanks;
      TextView updateTxtAccbanks = ViewBindings.findChildViewById(rootView, id);
      if (updateTxtAccbanks == null) {
        break missingId;
      }

      id = R.id.update_txt_acccard;
      TextView updateTxtAcccard = ViewBindings.findChildViewById(rootView, id);
      if (updateTxtAcccard == null) {
        break missingId;
      }

      id = R.id.update_txt_check;
      TextView updateTxtCheck = ViewBindings.findChildViewById(rootView, id);
      if (updateTxtCheck == null) {
        break missingId;
      }

      id = R.id.update_txt_goods;
      TextView updateTxtGoods = ViewBindings.findChildViewById(rootView, id);
      if (updateTxtGoods == null) {
        break missingId;
      }

      id = R.id.update_txt_hesab;
      TextView updateTxtHesab = ViewBindings.findChildViewById(rootView, id);
      if (updateTxtHesab == null) {
        break missingId;
      }

      id = R.id.update_txt_movjodi;
      TextView updateTxtMovjodi = ViewBindings.findChildViewById(rootView, id);
      if (updateTxtMovjodi == null) {
        break missingId;
      }

      id = R.id.update_txt_picpath;
      TextView updateTxtPicpath = ViewBindings.findChildViewById(rootView, id);
      if (updateTxtPicpath == null) {
        break missingId;
      }

      id = R.id.update_txt_tel;
      TextView updateTxtTel = ViewBindings.findChildViewById(rootView, id);
      if (updateTxtTel == null) {
        break missingId;
      }

      // At this point all 35 lookups are non-null. The argument list must match the constructor's
      // parameter order exactly.
      return new FragmentUpdateBinding((LinearLayout) rootView, helpButton, updateBtnAccbanks,
          updateBtnAccustomers, updateBtnCheck, updateBtnClear, updateBtnDelete,
          updateBtnDeletepics, updateBtnMovjodi, updateBtnPicture, updateBtnResetstrh,
          updateBtnUpdateall, updateCheckAccbank, updateCheckAccustomers, updateCheckGoods,
          updateCheckHesab, updateCheckMovjodi, updateCheckPictureMemory, updateCheckPictureServer,
          updateCheckTel, updateLayoutAccbank, updateLayoutAcccard, updateLayoutCheck,
          updateLayoutGoods, updateLayoutHesab, updateLayoutMovjodi, updateLayoutPicture,
          updateLayoutTel, updateTxtAccbanks, updateTxtAcccard, updateTxtCheck, updateTxtGoods,
          updateTxtHesab, updateTxtMovjodi, updateTxtPicpath, updateTxtTel);
    }
    // getResourceName returns the full package:type/entry form, which makes the message identify
    // the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, this needs no throws clause and reaches whatever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
