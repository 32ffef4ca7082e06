/*
 * Binds the dialog_telephone layout to five text views and four image buttons under a
 * RelativeLayout root. inflate produces the tree and passes its root to bind. bind finds each of
 * the nine views by id in a fixed sequence and stops at the first one absent, throwing with its
 * resource name. Only when all nine are found does it call the private constructor, so a returned
 * binding has every field set.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class DialogTelephoneBinding implements ViewBinding {
  /**
   * Narrowed to RelativeLayout through getRoot, so callers can use it as that type without
   * casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The five text views come first in bind's lookup order and are each set once.
   */
  @NonNull
  public final TextView dialogRtlAdress;

  @NonNull
  public final TextView dialogRtlCname;

  @NonNull
  public final TextView dialogRtlDes;

  @NonNull
  public final TextView dialogRtlMobile;

  @NonNull
  public final TextView dialogRtlTel;

  /**
   * The four image buttons are checked after all text views, so a missing text view is reported
   * before any missing button.
   */
  @NonNull
  public final ImageButton telBtnCall;

  @NonNull
  public final ImageButton telBtnMap;

  @NonNull
  public final ImageButton telBtnMobilecall;

  @NonNull
  public final ImageButton telBtnMobilesms;

  /**
   * Private; bind calls it with the nine views, all already checked as non-null.
   */
  private DialogTelephoneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogRtlAdress, @NonNull TextView dialogRtlCname,
      @NonNull TextView dialogRtlDes, @NonNull TextView dialogRtlMobile,
      @NonNull TextView dialogRtlTel, @NonNull ImageButton telBtnCall,
      @NonNull ImageButton telBtnMap, @NonNull ImageButton telBtnMobilecall,
      @NonNull ImageButton telBtnMobilesms) {
    this.rootView = rootView;
    this.dialogRtlAdress = dialogRtlAdress;
    this.dialogRtlCname = dialogRtlCname;
    this.dialogRtlDes = dialogRtlDes;
    this.dialogRtlMobile = dialogRtlMobile;
    this.dialogRtlTel = dialogRtlTel;
    this.telBtnCall = telBtnCall;
    this.telBtnMap = telBtnMap;
    this.telBtnMobilecall = telBtnMobilecall;
    this.telBtnMobilesms = telBtnMobilesms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTelephoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching is done by addView
    // below when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_telephone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTelephoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each check overwrites id before its lookup, so a break leaves id at the one that failed. If
    // the first eight are present and tel_btn_mobilesms is absent, all eight lookups run and the
    // message names tel_btn_mobilesms.
    missingId: {
      id = R.id.dialog_rtl_adress;
      TextView dialogRtlAdress = ViewBindings.findChildViewById(rootView, id);
      if (dialogRtlAdress == null) {
        break missingId;
      }

      id = R.id.dialog_rtl_cname;
      TextView dialogRtlCname = ViewBindings.findChildViewById(rootView, id);
      if (dialogRtlCname == null) {
        break missingId;
      }

      id = R.id.dialog_rtl_des;
      TextView dialogRtlDes = ViewBindings.findChildViewById(rootView, id);
      if (dialogRtlDes == null) {
        break missingId;
      }

      id = R.id.dialog_rtl_mobile;
      TextView dialogRtlMobile = ViewBindings.findChildViewById(rootView, id);
      if (dialogRtlMobile == null) {
        break missingId;
      }

      id = R.id.dialog_rtl_tel;
      TextView dialogRtlTel = ViewBindings.findChildViewById(rootView, id);
      if (dialogRtlTel == null) {
        break missingId;
      }

      id = R.id.tel_btn_call;
      ImageButton telBtnCall = ViewBindings.findChildViewById(rootView, id);
      if (telBtnCall == null) {
        break missingId;
      }

      id = R.id.tel_btn_map;
      ImageButton telBtnMap = ViewBindings.findChildViewById(rootView, id);
      if (telBtnMap == null) {
        break missingId;
      }

      id = R.id.tel_btn_mobilecall;
      ImageButton telBtnMobilecall = ViewBindings.findChildViewById(rootView, id);
      if (telBtnMobilecall == null) {
        break missingId;
      }

      id = R.id.tel_btn_mobilesms;
      ImageButton telBtnMobilesms = ViewBindings.findChildViewById(rootView, id);
      if (telBtnMobilesms == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other type throws ClassCastException before the
      // missing-view path could apply.
      return new DialogTelephoneBinding((RelativeLayout) rootView, dialogRtlAdress, dialogRtlCname,
          dialogRtlDes, dialogRtlMobile, dialogRtlTel, telBtnCall, telBtnMap, telBtnMobilecall,
          telBtnMobilesms);
    }
    // Only a break reaches this point, with id naming the first of the nine views that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
