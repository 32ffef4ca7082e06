/*
 * Binds the activity_hesabop layout to typed references: one MaterialButton, twenty TextViews and
 * one TableRow under a RelativeLayout root. The two inflate overloads create that layout and pass
 * its root to bind. bind looks up each child by ID in a fixed order and either builds the binding
 * or throws on the first view it cannot find. Instances come only from bind, because the
 * constructor is private, so every field of a returned binding refers to a view that was found.
 * getRoot returns the same root view that bind received.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class ActivityHesabopBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as RelativeLayout because bind casts the view it is given
   * to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * None of the public fields is ever null in a constructed binding, since bind calls the
   * constructor only after every lookup has returned a view.
   */
  @NonNull
  public final MaterialButton btnRoutemap;

  @NonNull
  public final TextView lblActivecheck;

  @NonNull
  public final TextView lblAddress;

  @NonNull
  public final TextView lblBackcheckmoney;

  @NonNull
  public final TextView lblBackchecknumber;

  @NonNull
  public final TextView lblCodeeco;

  @NonNull
  public final TextView lblCodenat;

  @NonNull
  public final TextView lblCodepostal;

  @NonNull
  public final TextView lblCredit;

  @NonNull
  public final TextView lblDiscount;

  @NonNull
  public final TextView lblGeo;

  @NonNull
  public final TextView lblHcode;

  @NonNull
  public final TextView lblHesabname;

  @NonNull
  public final TextView lblLastbed;

  @NonNull
  public final TextView lblMaxcheck;

  @NonNull
  public final TextView lblMobile;

  @NonNull
  public final TextView lblOther;

  @NonNull
  public final TextView lblRemain;

  @NonNull
  public final TextView lblTel;

  @NonNull
  public final TextView lblTitletel;

  @NonNull
  public final TextView lblWarning;

  @NonNull
  public final TableRow rowbadhesab;

  /**
   * Private, so bind is the single way to create a binding; it stores the given views as they are
   * and does no checks of its own.
   */
  private ActivityHesabopBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnRoutemap, @NonNull TextView lblActivecheck,
      @NonNull TextView lblAddress, @NonNull TextView lblBackcheckmoney,
      @NonNull TextView lblBackchecknumber, @NonNull TextView lblCodeeco,
      @NonNull TextView lblCodenat, @NonNull TextView lblCodepostal, @NonNull TextView lblCredit,
      @NonNull TextView lblDiscount, @NonNull TextView lblGeo, @NonNull TextView lblHcode,
      @NonNull TextView lblHesabname, @NonNull TextView lblLastbed, @NonNull TextView lblMaxcheck,
      @NonNull TextView lblMobile, @NonNull TextView lblOther, @NonNull TextView lblRemain,
      @NonNull TextView lblTel, @NonNull TextView lblTitletel, @NonNull TextView lblWarning,
      @NonNull TableRow rowbadhesab) {
    this.rootView = rootView;
    this.btnRoutemap = btnRoutemap;
    this.lblActivecheck = lblActivecheck;
    this.lblAddress = lblAddress;
    this.lblBackcheckmoney = lblBackcheckmoney;
    this.lblBackchecknumber = lblBackchecknumber;
    this.lblCodeeco = lblCodeeco;
    this.lblCodenat = lblCodenat;
    this.lblCodepostal = lblCodepostal;
    this.lblCredit = lblCredit;
    this.lblDiscount = lblDiscount;
    this.lblGeo = lblGeo;
    this.lblHcode = lblHcode;
    this.lblHesabname = lblHesabname;
    this.lblLastbed = lblLastbed;
    this.lblMaxcheck = lblMaxcheck;
    this.lblMobile = lblMobile;
    this.lblOther = lblOther;
    this.lblRemain = lblRemain;
    this.lblTel = lblTel;
    this.lblTitletel = lblTitletel;
    this.lblWarning = lblWarning;
    this.rowbadhesab = rowbadhesab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the layout's root are not applied; it
   * is the same as the three-argument overload with null and false.
   */
  @NonNull
  public static ActivityHesabopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHesabopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout parameters for the root. Passing false keeps
    // inflate returning the layout root itself rather than the parent, and any attaching is done
    // by hand just below.
    View root = inflater.inflate(R.layout.activity_hesabop, parent, false);
    // When attachToParent is true, parent is dereferenced here, so callers must pass a non-null
    // parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHesabopBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up; after a break it still names the view that was not
    // found, and the code after the block reports it.
    int id;
    // Labeled block: each failed lookup breaks out to the throw, so the return inside is reached
    // only if all twenty-two lookups succeed. Lookups run in field order and stop at the first
    // miss. If lbl_geo were absent, the ten views before it would be found, id would be set to
    // R.id.lbl_geo, and the later IDs would never be checked.
    missingId: {
      id = R.id.btn_routemap;
      // findChildViewById searches beneath rootView, and its result is cast to the declared type.
      // A view with this ID but of an unrelated class fails with a ClassCastException rather than
      // a break.
      MaterialButton btnRoutemap = ViewBindings.findChildViewById(rootView, id);
      if (btnRoutemap == null) {
        break missingId;
      }

      id = R.id.lbl_activecheck;
      TextView lblActivecheck = ViewBindings.findChildViewById(rootView, id);
      if (lblActivecheck == null) {
        break missingId;
      }

      id = R.id.lbl_address;
      TextView lblAddress = ViewBindings.findChildViewById(rootView, id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lbl_backcheckmoney;
      TextView lblBackcheckmoney = ViewBindings.findChildViewById(rootView, id);
      if (lblBackcheckmoney == null) {
        break missingId;
      }

      id = R.id.lbl_backchecknumber;
      TextView lblBackchecknumber = ViewBindings.findChildViewById(rootView, id);
      if (lblBackchecknumber == null) {
        break missingId;
      }

      id = R.id.lbl_codeeco;
      TextView lblCodeeco = ViewBindings.findChildViewById(rootView, id);
      if (lblCodeeco == null) {
        break missingId;
      }

      id = R.id.lbl_codenat;
      TextView lblCodenat = ViewBindings.findChildViewById(rootView, id);
      if (lblCodenat == null) {
        break missingId;
      }

      id = R.id.lbl_codepostal;
      TextView lblCodepostal = ViewBindings.findChildViewById(rootView, id);
      if (lblCodepostal == null) {
        break missingId;
      }

      id = R.id.lbl_credit;
      TextView lblCredit = ViewBindings.findChildViewById(rootView, id);
      if (lblCredit == null) {
        break missingId;
      }

      // Unlike the other IDs here, this one is camel-case (lblDiscount), so the layout must keep
      // that exact ID name.
      id = R.id.lblDiscount;
      TextView lblDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lblDiscount == null) {
        break missingId;
      }

      id = R.id.lbl_geo;
      TextView lblGeo = ViewBindings.findChildViewById(rootView, id);
      if (lblGeo == null) {
        break missingId;
      }

      id = R.id.lbl_hcode;
      TextView lblHcode = ViewBindings.findChildViewById(rootView, id);
      if (lblHcode == null) {
        break missingId;
      }

      id = R.id.lbl_hesabname;
      TextView lblHesabname = ViewBindings.findChildViewById(rootView, id);
      if (lblHesabname == null) {
        break missingId;
      }

      id = R.id.lbl_lastbed;
      TextView lblLastbed = ViewBindings.findChildViewById(rootView, id);
      if (lblLastbed == null) {
        break missingId;
      }

      id = R.id.lbl_maxcheck;
      TextView lblMaxcheck = ViewBindings.findChildViewById(rootView, id);
      if (lblMaxcheck == null) {
        break missingId;
      }

      id = R.id.lbl_mobile;
      TextView lblMobile = ViewBindings.findChildViewById(rootView, id);
      if (lblMobile == null) {
        break missingId;
      }

      id = R.id.lbl_other;
      TextView lblOther = ViewBindings.findChildViewById(rootView, id);
      if (lblOther == null) {
        break missingId;
      }

      id = R.id.lbl_remain;
      TextView lblRemain = ViewBindings.findChildViewById(rootView, id);
      if (lblRemain == null) {
        break missingId;
      }

      id = R.id.lbl_tel;
      TextView lblTel = ViewBindings.findChildViewById(rootView, id);
      if (lblTel == null) {
        break missingId;
      }

      id = R.id.lbl_titletel;
      TextView lblTitletel = ViewBindings.findChildViewById(rootView, id);
      if (lblTitletel == null) {
        break missingId;
      }

      id = R.id.lbl_warning;
      TextView lblWarning = ViewBindings.findChildViewById(rootView, id);
      if (lblWarning == null) {
        break missingId;
      }

      id = R.id.rowbadhesab;
      TableRow rowbadhesab = ViewBindings.findChildViewById(rootView, id);
      if (rowbadhesab == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityHesabopBinding((RelativeLayout) rootView, btnRoutemap, lblActivecheck,
          lblAddress, lblBackcheckmoney, lblBackchecknumber, lblCodeeco, lblCodenat, lblCodepostal,
          lblCredit, lblDiscount, lblGeo, lblHcode, lblHesabname, lblLastbed, lblMaxcheck, lblMobile,
          lblOther, lblRemain, lblTel, lblTitletel, lblWarning, rowbadhesab);
    }
    // Turns the numeric ID into its full resource name, such as
    // "ir.lorvavio.parsian:id/btn_routemap", so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers of bind or inflate get an
    // exception and never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
