/*
 * Maps the settings_main layout onto typed fields: six MaterialButtons, two ImageButtons, a
 * HelpButton, two Spinners, a TextView and tabMain. inflate builds the tree from the layout and
 * calls bind. bind resolves twelve views by id, stops at the first one that is absent and reports
 * it by resource name. tabMain is not looked up; it is the root itself, so it and getRoot refer to
 * the same LinearLayout.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.HelpButton;

public final class SettingsMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnResetsettings;

  @NonNull
  public final ImageButton btnServer;

  /**
   * HelpButton is a project custom view. The view under helpButton must be of that type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HelpButton helpButton;

  @NonNull
  public final ImageButton settingBtnLastlocation;

  @NonNull
  public final MaterialButton settingBtnProfile;

  @NonNull
  public final MaterialButton settingBtnSignature;

  @NonNull
  public final Spinner settingSpnSelfont;

  @NonNull
  public final Spinner settingSpnSellang;

  @NonNull
  public final TextView settingTxtServeraddress;

  @NonNull
  public final MaterialButton settingsBtnBackup;

  @NonNull
  public final MaterialButton settingsBtnChangelanguage;

  @NonNull
  public final MaterialButton settingsBtnRestorebackup;

  /**
   * Same object as rootView, because bind casts the root into both. Changes made through tabMain
   * act on the root.
   */
  @NonNull
  public final LinearLayout tabMain;

  private SettingsMainBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnResetsettings, @NonNull ImageButton btnServer,
      @NonNull HelpButton helpButton, @NonNull ImageButton settingBtnLastlocation,
      @NonNull MaterialButton settingBtnProfile, @NonNull MaterialButton settingBtnSignature,
      @NonNull Spinner settingSpnSelfont, @NonNull Spinner settingSpnSellang,
      @NonNull TextView settingTxtServeraddress, @NonNull MaterialButton settingsBtnBackup,
      @NonNull MaterialButton settingsBtnChangelanguage,
      @NonNull MaterialButton settingsBtnRestorebackup, @NonNull LinearLayout tabMain) {
    this.rootView = rootView;
    this.btnResetsettings = btnResetsettings;
    this.btnServer = btnServer;
    this.helpButton = helpButton;
    this.settingBtnLastlocation = settingBtnLastlocation;
    this.settingBtnProfile = settingBtnProfile;
    this.settingBtnSignature = settingBtnSignature;
    this.settingSpnSelfont = settingSpnSelfont;
    this.settingSpnSellang = settingSpnSellang;
    this.settingTxtServeraddress = settingTxtServeraddress;
    this.settingsBtnBackup = settingsBtnBackup;
    this.settingsBtnChangelanguage = settingsBtnChangelanguage;
    this.settingsBtnRestorebackup = settingsBtnRestorebackup;
    this.tabMain = tabMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below keeps parent for layout params only. attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.settings_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break always leaves id on the view that was not found. The
    // return is reached only when all twelve lookups are non-null.
    missingId: {
      // Order matters for reporting: if btn_resetsettings and helpButton are both missing, only
      // btn_resetsettings appears in the exception.
      id = R.id.btn_resetsettings;
      MaterialButton btnResetsettings = ViewBindings.findChildViewById(rootView, id);
      if (btnResetsettings == null) {
        break missingId;
      }

      id = R.id.btn_server;
      ImageButton btnServer = ViewBindings.findChildViewById(rootView, id);
      if (btnServer == null) {
        break missingId;
      }

      id = R.id.helpButton;
      HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.setting_btn_lastlocation;
      ImageButton settingBtnLastlocation = ViewBindings.findChildViewById(rootView, id);
      if (settingBtnLastlocation == null) {
        break missingId;
      }

      id = R.id.setting_btn_profile;
      MaterialButton settingBtnProfile = ViewBindings.findChildViewById(rootView, id);
      if (settingBtnProfile == null) {
        break missingId;
      }

      id = R.id.setting_btn_signature;
      MaterialButton settingBtnSignature = ViewBindings.findChildViewById(rootView, id);
      if (settingBtnSignature == null) {
        break missingId;
      }

      // bind sets no adapter or selection on either Spinner; it only stores the references.
      id = R.id.setting_spn_selfont;
      Spinner settingSpnSelfont = ViewBindings.findChildViewById(rootView, id);
      if (settingSpnSelfont == null) {
        break missingId;
      }

      id = R.id.setting_spn_sellang;
      Spinner settingSpnSellang = ViewBindings.findChildViewById(rootView, id);
      if (settingSpnSellang == null) {
        break missingId;
      }

      id = R.id.setting_txt_serveraddress;
      TextView settingTxtServeraddress = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtServeraddress == null) {
        break missingId;
      }

      id = R.id.settings_btn_backup;
      MaterialButton settingsBtnBackup = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnBackup == null) {
        break missingId;
      }

      id = R.id.settings_btn_changelanguage;
      MaterialButton settingsBtnChangelanguage = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnChangelanguage == null) {
        break missingId;
      }

      id = R.id.settings_btn_restorebackup;
      MaterialButton settingsBtnRestorebackup = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnRestorebackup == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, so this cast comes after the checks. A
      // root that is not a LinearLayout throws ClassCastException here, after every lookup has
      // succeeded.
      LinearLayout tabMain = (LinearLayout) rootView;

      return new SettingsMainBinding((LinearLayout) rootView, btnResetsettings, btnServer,
          helpButton, settingBtnLastlocation, settingBtnProfile, settingBtnSignature,
          settingSpnSelfont, settingSpnSellang, settingTxtServeraddress, settingsBtnBackup,
          settingsBtnChangelanguage, settingsBtnRestorebackup, tabMain);
    }
    // getResourceName yields package:type/entry. A missing btn_server gives "Missing required view
    // with ID: ir.lorvavio.parsian:id/btn_server".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
