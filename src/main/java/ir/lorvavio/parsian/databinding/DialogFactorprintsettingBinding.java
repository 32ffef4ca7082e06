/*
 * Wraps an inflated dialog_factorprintsetting layout so callers reach its 24 child views through
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind resolves every required child by ID in a fixed order and then hands
 * them all to the private constructor. The first ID that does not resolve stops binding with a
 * NullPointerException naming that resource, so any binding that is returned has every field set.
 * The root is a ScrollView, returned by getRoot.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class DialogFactorprintsettingBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the view it is given to ScrollView,
   * so the layout's root must be that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field below is final and set once by the constructor from a view that bind found,
   * so each stays non-null and keeps pointing at a child of this root for the binding's lifetime.
   */
  @NonNull
  public final CheckBox checkBarcode;

  @NonNull
  public final CheckBox checkBarcodecameraadd;

  @NonNull
  public final CheckBox checkImagelogo;

  @NonNull
  public final CheckBox checkPrintOnlyEqual;

  @NonNull
  public final CheckBox checkPrintkurdis;

  @NonNull
  public final CheckBox checkShowdiscountrow;

  @NonNull
  public final CheckBox checkShowremain;

  @NonNull
  public final CheckBox checkShowvat;

  @NonNull
  public final CheckBox checkShowvatsrow;

  @NonNull
  public final MaterialButton dfpsBtnCancel;

  @NonNull
  public final MaterialButton dfpsBtnOk;

  @NonNull
  public final CheckBox dfpsCheckCount;

  @NonNull
  public final CheckBox dfpsCheckEqual;

  @NonNull
  public final CheckBox dfpsCheckLastpricegoods;

  @NonNull
  public final CheckBox dfpsCheckOnlyshop;

  @NonNull
  public final CheckBox dfpsCheckShowcreaditalert;

  @NonNull
  public final EditText dfpsEdtMessage;

  @NonNull
  public final LinearLayout dfpsLayoutOnlyshop;

  @NonNull
  public final Spinner dfpsSpnMainprice;

  @NonNull
  public final Spinner dfpsSpnSelprice;

  @NonNull
  public final ImageView imgImagelogo;

  @NonNull
  public final LinearLayout layoutBarcode;

  @NonNull
  public final LinearLayout layoutSupermarket;

  @NonNull
  public final EditText txtBarcodeStatrt;

  /**
   * Private, so instances come only from bind, which checks each argument for null first. Most
   * parameters share the CheckBox type and are positional, so passing them in a different order
   * would still compile but would wire fields to the wrong views.
   */
  private DialogFactorprintsettingBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox checkBarcode, @NonNull CheckBox checkBarcodecameraadd,
      @NonNull CheckBox checkImagelogo, @NonNull CheckBox checkPrintOnlyEqual,
      @NonNull CheckBox checkPrintkurdis, @NonNull CheckBox checkShowdiscountrow,
      @NonNull CheckBox checkShowremain, @NonNull CheckBox checkShowvat,
      @NonNull CheckBox checkShowvatsrow, @NonNull MaterialButton dfpsBtnCancel,
      @NonNull MaterialButton dfpsBtnOk, @NonNull CheckBox dfpsCheckCount,
      @NonNull CheckBox dfpsCheckEqual, @NonNull CheckBox dfpsCheckLastpricegoods,
      @NonNull CheckBox dfpsCheckOnlyshop, @NonNull CheckBox dfpsCheckShowcreaditalert,
      @NonNull EditText dfpsEdtMessage, @NonNull LinearLayout dfpsLayoutOnlyshop,
      @NonNull Spinner dfpsSpnMainprice, @NonNull Spinner dfpsSpnSelprice,
      @NonNull ImageView imgImagelogo, @NonNull LinearLayout layoutBarcode,
      @NonNull LinearLayout layoutSupermarket, @NonNull EditText txtBarcodeStatrt) {
    this.rootView = rootView;
    this.checkBarcode = checkBarcode;
    this.checkBarcodecameraadd = checkBarcodecameraadd;
    this.checkImagelogo = checkImagelogo;
    this.checkPrintOnlyEqual = checkPrintOnlyEqual;
    this.checkPrintkurdis = checkPrintkurdis;
    this.checkShowdiscountrow = checkShowdiscountrow;
    this.checkShowremain = checkShowremain;
    this.checkShowvat = checkShowvat;
    this.checkShowvatsrow = checkShowvatsrow;
    this.dfpsBtnCancel = dfpsBtnCancel;
    this.dfpsBtnOk = dfpsBtnOk;
    this.dfpsCheckCount = dfpsCheckCount;
    this.dfpsCheckEqual = dfpsCheckEqual;
    this.dfpsCheckLastpricegoods = dfpsCheckLastpricegoods;
    this.dfpsCheckOnlyshop = dfpsCheckOnlyshop;
    this.dfpsCheckShowcreaditalert = dfpsCheckShowcreaditalert;
    this.dfpsEdtMessage = dfpsEdtMessage;
    this.dfpsLayoutOnlyshop = dfpsLayoutOnlyshop;
    this.dfpsSpnMainprice = dfpsSpnMainprice;
    this.dfpsSpnSelprice = dfpsSpnSelprice;
    this.imgImagelogo = imgImagelogo;
    this.layoutBarcode = layoutBarcode;
    this.layoutSupermarket = layoutSupermarket;
    this.txtBarcodeStatrt = txtBarcodeStatrt;
  }

  /**
   * Satisfies ViewBinding and narrows the return type to ScrollView, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * places it somewhere.
   */
  @NonNull
  public static DialogFactorprintsettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFactorprintsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
    // return parent instead of the new root. Passing parent still lets the root's layout
    // attributes become layout params suited to that parent.
    View root = inflater.inflate(R.layout.dialog_factorprintsetting, parent, false);
    // Attaching is done by hand after inflation, which requires a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, so it also serves callers that inflated
   * the layout themselves; it either returns a complete binding or throws.
   */
  @NonNull
  public static DialogFactorprintsettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still readable after a break, where
    // it names the view that was not found.
    int id;
    // Every failed lookup breaks out of this block, skipping the return and falling through to the
    // throw at the end. The constructor runs only when all 24 lookups succeed.
    missingId: {
      id = R.id.checkBarcode;
      // findChildViewById searches below rootView and returns null when the ID is absent. Its
      // result is cast to the variable's type, so a view of an unrelated class under this ID fails
      // with ClassCastException rather than producing a null.
      CheckBox checkBarcode = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss. For example, if check_showvat is absent, the seven lookups
      // before it succeed, id holds R.id.check_showvat at the break, and the lookups after it are
      // never tried.
      if (checkBarcode == null) {
        break missingId;
      }

      id = R.id.check_barcodecameraadd;
      CheckBox checkBarcodecameraadd = ViewBindings.findChildViewById(rootView, id);
      if (checkBarcodecameraadd == null) {
        break missingId;
      }

      id = R.id.check_imagelogo;
      CheckBox checkImagelogo = ViewBindings.findChildViewById(rootView, id);
      if (checkImagelogo == null) {
        break missingId;
      }

      id = R.id.checkPrintOnlyEqual;
      CheckBox checkPrintOnlyEqual = ViewBindings.findChildViewById(rootView, id);
      if (checkPrintOnlyEqual == null) {
        break missingId;
      }

      id = R.id.check_printkurdis;
      CheckBox checkPrintkurdis = ViewBindings.findChildViewById(rootView, id);
      if (checkPrintkurdis == null) {
        break missingId;
      }

      id = R.id.check_showdiscountrow;
      CheckBox checkShowdiscountrow = ViewBindings.findChildViewById(rootView, id);
      if (checkShowdiscountrow == null) {
        break missingId;
      }

      id = R.id.check_showremain;
      CheckBox checkShowremain = ViewBindings.findChildViewById(rootView, id);
      if (checkShowremain == null) {
        break missingId;
      }

      id = R.id.check_showvat;
      CheckBox checkShowvat = ViewBindings.findChildViewById(rootView, id);
      if (checkShowvat == null) {
        break missingId;
      }

      id = R.id.check_showvatsrow;
      CheckBox checkShowvatsrow = ViewBindings.findChildViewById(rootView, id);
      if (checkShowvatsrow == null) {
        break missingId;
      }

      // Both buttons are resolved as MaterialButton, so the layout must declare them as that class
      // or a subclass.
      id = R.id.dfps_btn_cancel;
      MaterialButton dfpsBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dfpsBtnCancel == null) {
        break missingId;
      }

      id = R.id.dfps_btn_ok;
      MaterialButton dfpsBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (dfpsBtnOk == null) {
        break missingId;
      }

      id = R.id.dfps_check_count;
      CheckBox dfpsCheckCount = ViewBindings.findChildViewById(rootView, id);
      if (dfpsCheckCount == null) {
        break missingId;
      }

      id = R.id.dfps_check_equal;
      CheckBox dfpsCheckEqual = ViewBindings.findChildViewById(rootView, id);
      if (dfpsCheckEqual == null) {
        break missingId;
      }

      id = R.id.dfps_check_lastpricegoods;
      CheckBox dfpsCheckLastpricegoods = ViewBindings.findChildViewById(rootView, id);
      if (dfpsCheckLastpricegoods == null) {
        break missingId;
      }

      id = R.id.dfps_check_onlyshop;
      CheckBox dfpsCheckOnlyshop = ViewBindings.findChildViewById(rootView, id);
      if (dfpsCheckOnlyshop == null) {
        break missingId;
      }

      id = R.id.dfps_check_showcreaditalert;
      CheckBox dfpsCheckShowcreaditalert = ViewBindings.findChildViewById(rootView, id);
      if (dfpsCheckShowcreaditalert == null) {
        break missingId;
      }

      id = R.id.dfps_edt_message;
      EditText dfpsEdtMessage = ViewBindings.findChildViewById(rootView, id);
      if (dfpsEdtMessage == null) {
        break missingId;
      }

      // Container layouts are required just like the input controls; removing one from the layout
      // makes binding fail even if its children remain.
      id = R.id.dfps_layout_onlyshop;
      LinearLayout dfpsLayoutOnlyshop = ViewBindings.findChildViewById(rootView, id);
      if (dfpsLayoutOnlyshop == null) {
        break missingId;
      }

      id = R.id.dfps_spn_mainprice;
      Spinner dfpsSpnMainprice = ViewBindings.findChildViewById(rootView, id);
      if (dfpsSpnMainprice == null) {
        break missingId;
      }

      id = R.id.dfps_spn_selprice;
      Spinner dfpsSpnSelprice = ViewBindings.findChildViewById(rootView, id);
      if (dfpsSpnSelprice == null) {
        break missingId;
      }

      id = R.id.img_imagelogo;
      ImageView imgImagelogo = ViewBindings.findChildViewById(rootView, id);
      if (imgImagelogo == null) {
        break missingId;
      }

      id = R.id.layout_barcode;
      LinearLayout layoutBarcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcode == null) {
        break missingId;
      }

      id = R.id.layout_supermarket;
      LinearLayout layoutSupermarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutSupermarket == null) {
        break missingId;
      }

      // This is the last lookup, so getting past its check means every required view exists under
      // rootView.
      id = R.id.txtBarcodeStatrt;
      EditText txtBarcodeStatrt = ViewBindings.findChildViewById(rootView, id);
      if (txtBarcodeStatrt == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView. The arguments follow the constructor's
      // parameter order exactly.
      return new DialogFactorprintsettingBinding((ScrollView) rootView, checkBarcode,
          checkBarcodecameraadd, checkImagelogo, checkPrintOnlyEqual, checkPrintkurdis,
          checkShowdiscountrow, checkShowremain, checkShowvat, checkShowvatsrow, dfpsBtnCancel,
          dfpsBtnOk, dfpsCheckCount, dfpsCheckEqual, dfpsCheckLastpricegoods, dfpsCheckOnlyshop,
          dfpsCheckShowcreaditalert, dfpsEdtMessage, dfpsLayoutOnlyshop, dfpsSpnMainprice,
          dfpsSpnSelprice, imgImagelogo, layoutBarcode, layoutSupermarket, txtBarcodeStatrt);
    }
    // Turns the numeric ID into its full resource name, for example
    // ir.lorvavio.parsian:id/check_showvat. This is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller can never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
