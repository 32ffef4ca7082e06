/*
 * Maps the settings_user layout, rooted in a ScrollView, onto twelve CheckBox fields plus the
 * LinearLayout tabUser. inflate creates the tree and calls bind. bind finds all thirteen
 * descendants by id in field order and builds the binding only when none is missing; otherwise it
 * throws with the name of the first absent id. Binding sets no checked state or listeners, so
 * callers read and wire the boxes themselves.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class SettingsUserBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns the scroll container itself, not the content layout
   * inside it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each CheckBox field is non-null once bind returns. The field names mirror the layout ids, with
   * underscores turned to camel case.
   */
  @NonNull
  public final CheckBox checkAutocheckupdate;

  @NonNull
  public final CheckBox checkChangehesablist;

  @NonNull
  public final CheckBox checkHashelpbutton;

  @NonNull
  public final CheckBox checkLastfactorselection;

  @NonNull
  public final CheckBox checkUsePos;

  @NonNull
  public final CheckBox settingCheckAutoupdatemovjodi;

  @NonNull
  public final CheckBox settingCheckDeal;

  @NonNull
  public final CheckBox settingCheckEqual;

  @NonNull
  public final CheckBox settingCheckEqualtwoice;

  @NonNull
  public final CheckBox settingCheckFirstoption;

  @NonNull
  public final CheckBox settingCheckSignature;

  @NonNull
  public final CheckBox settingCheckSort;

  /**
   * Found among the root's descendants by tab_user, not cast from the root as tabMain is in the
   * settings_main binding, so it and getRoot are different views.
   */
  @NonNull
  public final LinearLayout tabUser;

  private SettingsUserBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox checkAutocheckupdate, @NonNull CheckBox checkChangehesablist,
      @NonNull CheckBox checkHashelpbutton, @NonNull CheckBox checkLastfactorselection,
      @NonNull CheckBox checkUsePos, @NonNull CheckBox settingCheckAutoupdatemovjodi,
      @NonNull CheckBox settingCheckDeal, @NonNull CheckBox settingCheckEqual,
      @NonNull CheckBox settingCheckEqualtwoice, @NonNull CheckBox settingCheckFirstoption,
      @NonNull CheckBox settingCheckSignature, @NonNull CheckBox settingCheckSort,
      @NonNull LinearLayout tabUser) {
    this.rootView = rootView;
    this.checkAutocheckupdate = checkAutocheckupdate;
    this.checkChangehesablist = checkChangehesablist;
    this.checkHashelpbutton = checkHashelpbutton;
    this.checkLastfactorselection = checkLastfactorselection;
    this.checkUsePos = checkUsePos;
    this.settingCheckAutoupdatemovjodi = settingCheckAutoupdatemovjodi;
    this.settingCheckDeal = settingCheckDeal;
    this.settingCheckEqual = settingCheckEqual;
    this.settingCheckEqualtwoice = settingCheckEqualtwoice;
    this.settingCheckFirstoption = settingCheckFirstoption;
    this.settingCheckSignature = settingCheckSignature;
    this.settingCheckSort = settingCheckSort;
    this.tabUser = tabUser;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes stay unresolved and the result is
    // detached until callers place it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. With attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.settings_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsUserBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the return and lands on the error path. A binding is
    // built only when all thirteen lookups succeed.
    missingId: {
      id = R.id.check_autocheckupdate;
      CheckBox checkAutocheckupdate = ViewBindings.findChildViewById(rootView, id);
      if (checkAutocheckupdate == null) {
        break missingId;
      }

      id = R.id.check_changehesablist;
      CheckBox checkChangehesablist = ViewBindings.findChildViewById(rootView, id);
      if (checkChangehesablist == null) {
        break missingId;
      }

      id = R.id.check_hashelpbutton;
      CheckBox checkHashelpbutton = ViewBindings.findChildViewById(rootView, id);
      if (checkHashelpbutton == null) {
        break missingId;
      }

      id = R.id.check_lastfactorselection;
      CheckBox checkLastfactorselection = ViewBindings.findChildViewById(rootView, id);
      if (checkLastfactorselection == null) {
        break missingId;
      }

      // With the four lookups before this one succeeding and checkUsePos absent, the break leaves
      // id at R.id.checkUsePos and the message ends with id/checkUsePos.
      id = R.id.checkUsePos;
      CheckBox checkUsePos = ViewBindings.findChildViewById(rootView, id);
      if (checkUsePos == null) {
        break missingId;
      }

      id = R.id.setting_check_autoupdatemovjodi;
      CheckBox settingCheckAutoupdatemovjodi = ViewBindings.findChildViewById(rootView, id);
      if (settingCheckAutoupdatemovjodi == null) {
        break missingId;
      }

      id = R.id.setting_check_deal;
      CheckBox settingCheckDeal = ViewBindings.findChildViewById(rootView, id);
      if (settingCheckDeal == null) {
        break missingId;
      }

      id = R.id.setting_check_equal;
      CheckBox settingCheckEqual = ViewBindings.findChildViewById(rootView, id);
      if (settingCheckEqual == null) {
        break missingId;
      }

      id = R.id.setting_check_equaltwoice;
      CheckBox settingCheckEqualtwoice = ViewBindings.findChildViewById(rootView, id);
      if (settingCheckEqualtwoice == null) {
        break missingId;
      }

      id = R.id.setting_check_firstoption;
      CheckBox settingCheckFirstoption = ViewBindings.findChildViewById(rootView, id);
      if (settingCheckFirstoption == null) {
        break missingId;
      }

      id = R.id.setting_check_signature;
      CheckBox settingCheckSignature = ViewBindings.findChildViewById(rootView, id);
      if (settingCheckSignature == null) {
        break missingId;
      }

      id = R.id.setting_check_sort;
      CheckBox settingCheckSort = ViewBindings.findChildViewById(rootView, id);
      if (settingCheckSort == null) {
        break missingId;
      }

      // Checked last, after every box. A layout lacking only tab_user still runs all twelve
      // checkbox lookups before failing.
      id = R.id.tab_user;
      LinearLayout tabUser = ViewBindings.findChildViewById(rootView, id);
      if (tabUser == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a ScrollView throws
      // ClassCastException only once all views have been found.
      return new SettingsUserBinding((ScrollView) rootView, checkAutocheckupdate,
          checkChangehesablist, checkHashelpbutton, checkLastfactorselection, checkUsePos,
          settingCheckAutoupdatemovjodi, settingCheckDeal, settingCheckEqual,
          settingCheckEqualtwoice, settingCheckFirstoption, settingCheckSignature, settingCheckSort,
          tabUser);
    }
    // A missing check_autocheckupdate gives "Missing required view with ID:
    // ir.lorvavio.parsian:id/check_autocheckupdate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
