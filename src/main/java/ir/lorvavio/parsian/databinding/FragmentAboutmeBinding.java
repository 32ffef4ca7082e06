/*
 * Binds the fragment_aboutme layout, whose ConstraintLayout root contains four MaterialButtons, an
 * ImageView, a ScrollView and nine TextViews, each exposed as a public final field. The inflate
 * overloads inflate that layout and pass its root to bind, which looks up every child by ID in the
 * order the fields are declared and builds the binding only when all fifteen are present. The
 * first missing view ends the search, and its ID is turned into a resource name for the
 * NullPointerException message. Nothing is cached: each bind call performs fresh lookups and
 * returns a new instance.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class FragmentAboutmeBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so callers reach it only through the ViewBinding method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCheckVersion;

  @NonNull
  public final MaterialButton btnDownloadCenter;

  @NonNull
  public final MaterialButton btnLastChange;

  @NonNull
  public final MaterialButton btnManual;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtAppSetting;

  @NonNull
  public final TextView txtCopyRight;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtSite;

  @NonNull
  public final TextView txtTell;

  @NonNull
  public final TextView txtVeersionDate;

  @NonNull
  public final TextView txtVersion;

  /**
   * Private; bind calls it only after all fifteen lookups returned non-null views.
   */
  private FragmentAboutmeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCheckVersion, @NonNull MaterialButton btnDownloadCenter,
      @NonNull MaterialButton btnLastChange, @NonNull MaterialButton btnManual,
      @NonNull ImageView imgLogo, @NonNull ScrollView scrollView2, @NonNull TextView txtAddress,
      @NonNull TextView txtAppSetting, @NonNull TextView txtCopyRight, @NonNull TextView txtDes,
      @NonNull TextView txtEmail, @NonNull TextView txtSite, @NonNull TextView txtTell,
      @NonNull TextView txtVeersionDate, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.btnCheckVersion = btnCheckVersion;
    this.btnDownloadCenter = btnDownloadCenter;
    this.btnLastChange = btnLastChange;
    this.btnManual = btnManual;
    this.imgLogo = imgLogo;
    this.scrollView2 = scrollView2;
    this.txtAddress = txtAddress;
    this.txtAppSetting = txtAppSetting;
    this.txtCopyRight = txtCopyRight;
    this.txtDes = txtDes;
    this.txtEmail = txtEmail;
    this.txtSite = txtSite;
    this.txtTell = txtTell;
    this.txtVeersionDate = txtVeersionDate;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutmeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_ attributes are not turned
    // into layout params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because inflate would otherwise return the
    // parent and bind needs the ConstraintLayout root itself; attaching with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_aboutme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutmeBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so at the throw below it holds the ID of the first view
    // that came back null.
    int id;
    missingId: {
      id = R.id.btnCheckVersion;
      MaterialButton btnCheckVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckVersion == null) {
        break missingId;
      }

      id = R.id.btnDownloadCenter;
      MaterialButton btnDownloadCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadCenter == null) {
        break missingId;
      }

      id = R.id.btnLastChange;
      MaterialButton btnLastChange = ViewBindings.findChildViewById(rootView, id);
      if (btnLastChange == null) {
        break missingId;
      }

      id = R.id.btnManual;
      MaterialButton btnManual = ViewBindings.findChildViewById(rootView, id);
      if (btnManual == null) {
        break missingId;
      }

      // Buttons are checked first; if all four exist but imgLogo is missing, the message names
      // imgLogo and the nine TextViews are never searched.
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtAppSetting;
      TextView txtAppSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtAppSetting == null) {
        break missingId;
      }

      id = R.id.txtCopyRight;
      TextView txtCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (txtCopyRight == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtSite;
      TextView txtSite = ViewBindings.findChildViewById(rootView, id);
      if (txtSite == null) {
        break missingId;
      }

      id = R.id.txtTell;
      TextView txtTell = ViewBindings.findChildViewById(rootView, id);
      if (txtTell == null) {
        break missingId;
      }

      id = R.id.txtVeersionDate;
      TextView txtVeersionDate = ViewBindings.findChildViewById(rootView, id);
      if (txtVeersionDate == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds; any other root type
      // throws ClassCastException here.
      return new FragmentAboutmeBinding((ConstraintLayout) rootView, btnCheckVersion,
          btnDownloadCenter, btnLastChange, btnManual, imgLogo, scrollView2, txtAddress,
          txtAppSetting, txtCopyRight, txtDes, txtEmail, txtSite, txtTell, txtVeersionDate,
          txtVersion);
    }
    // getResourceName yields the full package:type/entry name, which is appended to the fixed
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
