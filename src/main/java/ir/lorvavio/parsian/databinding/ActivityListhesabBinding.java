/*
 * Binds the activity_listhesab layout to fifteen typed views under a LinearLayout root, among them
 * three spinners, two EditTexts, a RecyclerView and the custom HelpButton. The inflate overloads
 * create the layout and call bind. bind looks each view up by ID in a fixed order and builds the
 * binding only if all are found; otherwise it throws, naming the first missing ID. The private
 * constructor leaves bind as the only way to get an instance, so every field in a returned binding
 * is non-null.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.HelpButton;

public final class ActivityListhesabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so the layout may use ImageView or any subclass of it under btn_cleartext1
   * and btn_cleartext2.
   */
  @NonNull
  public final ImageView btnCleartext1;

  @NonNull
  public final ImageView btnCleartext2;

  @NonNull
  public final ImageButton btnFilter;

  /**
   * HelpButton is this app's own view class; bind casts the view found under R.id.helpButton to
   * it, so the layout must use that class or a subclass.
   */
  @NonNull
  public final HelpButton helpButton;

  @NonNull
  public final MaterialButton hesabBtnNewcustomer;

  @NonNull
  public final LinearLayout hesabLayoutNewnum;

  @NonNull
  public final LinearLayout hesabLytOther;

  @NonNull
  public final Spinner hesabSpnFtype;

  @NonNull
  public final Spinner hesabSpnKol;

  @NonNull
  public final Spinner hesabSpnStatus;

  @NonNull
  public final TextView hesabTxtMandehkol;

  @NonNull
  public final EditText hesabTxtSearch;

  @NonNull
  public final EditText hesabTxtSearch2;

  @NonNull
  public final RecyclerView recycListHesab;

  @NonNull
  public final TextView txtRoute;

  private ActivityListhesabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCleartext1, @NonNull ImageView btnCleartext2,
      @NonNull ImageButton btnFilter, @NonNull HelpButton helpButton,
      @NonNull MaterialButton hesabBtnNewcustomer, @NonNull LinearLayout hesabLayoutNewnum,
      @NonNull LinearLayout hesabLytOther, @NonNull Spinner hesabSpnFtype,
      @NonNull Spinner hesabSpnKol, @NonNull Spinner hesabSpnStatus,
      @NonNull TextView hesabTxtMandehkol, @NonNull EditText hesabTxtSearch,
      @NonNull EditText hesabTxtSearch2, @NonNull RecyclerView recycListHesab,
      @NonNull TextView txtRoute) {
    this.rootView = rootView;
    this.btnCleartext1 = btnCleartext1;
    this.btnCleartext2 = btnCleartext2;
    this.btnFilter = btnFilter;
    this.helpButton = helpButton;
    this.hesabBtnNewcustomer = hesabBtnNewcustomer;
    this.hesabLayoutNewnum = hesabLayoutNewnum;
    this.hesabLytOther = hesabLytOther;
    this.hesabSpnFtype = hesabSpnFtype;
    this.hesabSpnKol = hesabSpnKol;
    this.hesabSpnStatus = hesabSpnStatus;
    this.hesabTxtMandehkol = hesabTxtMandehkol;
    this.hesabTxtSearch = hesabTxtSearch;
    this.hesabTxtSearch2 = hesabTxtSearch2;
    this.recycListHesab = recycListHesab;
    this.txtRoute = txtRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListhesabBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root's layout_*
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListhesabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater apply the root's layout_*
    // attributes using the parent's layout parameter type, while still returning the root itself.
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_listhesab, parent, false);
    // parent is used only when attachToParent is true, and in that case it must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListhesabBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it identifies the view that was missing.
    int id;
    // The first null lookup breaks to the throw after the block. For example, if hesab_spn_kol
    // were missing, the eight lookups before it would succeed, id would become R.id.hesab_spn_kol,
    // and the remaining six would be skipped.
    missingId: {
      id = R.id.btn_cleartext1;
      ImageView btnCleartext1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCleartext1 == null) {
        break missingId;
      }

      id = R.id.btn_cleartext2;
      ImageView btnCleartext2 = ViewBindings.findChildViewById(rootView, id);
      if (btnCleartext2 == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      ImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      // This ID is camel-case, unlike most in this layout; the login layout's binding looks up the
      // same R.id.helpButton.
      id = R.id.helpButton;
      HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.hesab_btn_newcustomer;
      MaterialButton hesabBtnNewcustomer = ViewBindings.findChildViewById(rootView, id);
      if (hesabBtnNewcustomer == null) {
        break missingId;
      }

      id = R.id.hesab_layout_newnum;
      LinearLayout hesabLayoutNewnum = ViewBindings.findChildViewById(rootView, id);
      if (hesabLayoutNewnum == null) {
        break missingId;
      }

      id = R.id.hesab_lyt_other;
      LinearLayout hesabLytOther = ViewBindings.findChildViewById(rootView, id);
      if (hesabLytOther == null) {
        break missingId;
      }

      id = R.id.hesab_spn_ftype;
      Spinner hesabSpnFtype = ViewBindings.findChildViewById(rootView, id);
      if (hesabSpnFtype == null) {
        break missingId;
      }

      id = R.id.hesab_spn_kol;
      Spinner hesabSpnKol = ViewBindings.findChildViewById(rootView, id);
      if (hesabSpnKol == null) {
        break missingId;
      }

      id = R.id.hesab_spn_status;
      Spinner hesabSpnStatus = ViewBindings.findChildViewById(rootView, id);
      if (hesabSpnStatus == null) {
        break missingId;
      }

      id = R.id.hesab_txt_mandehkol;
      TextView hesabTxtMandehkol = ViewBindings.findChildViewById(rootView, id);
      if (hesabTxtMandehkol == null) {
        break missingId;
      }

      id = R.id.hesab_txt_search;
      EditText hesabTxtSearch = ViewBindings.findChildViewById(rootView, id);
      if (hesabTxtSearch == null) {
        break missingId;
      }

      id = R.id.hesab_txt_search2;
      EditText hesabTxtSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (hesabTxtSearch2 == null) {
        break missingId;
      }

      id = R.id.recyc_list_hesab;
      // Finding the RecyclerView here only confirms that the view exists; no adapter or layout
      // manager is set on it.
      RecyclerView recycListHesab = ViewBindings.findChildViewById(rootView, id);
      if (recycListHesab == null) {
        break missingId;
      }

      id = R.id.txt_route;
      TextView txtRoute = ViewBindings.findChildViewById(rootView, id);
      if (txtRoute == null) {
        break missingId;
      }

      // Casting rootView assumes a LinearLayout root; a different root type fails here with
      // ClassCastException.
      return new ActivityListhesabBinding((LinearLayout) rootView, btnCleartext1, btnCleartext2,
          btnFilter, helpButton, hesabBtnNewcustomer, hesabLayoutNewnum, hesabLytOther,
          hesabSpnFtype, hesabSpnKol, hesabSpnStatus, hesabTxtMandehkol, hesabTxtSearch,
          hesabTxtSearch2, recycListHesab, txtRoute);
    }
    // getResourceName returns the full "package:id/name" form, for example
    // "ir.lorvavio.parsian:id/txt_route".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a binding with some views
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
