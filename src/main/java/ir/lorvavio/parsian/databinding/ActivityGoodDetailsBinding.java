/*
 * Holds typed references to the twenty-three child views of the activity_good_details layout,
 * among them text views, four material buttons, a spinner, two linear layouts and a HelpButton, so
 * callers use fields instead of id lookups. Either inflate overload creates the layout and passes
 * its root to bind. bind resolves every child by id in declaration order, aborts at the first
 * absent one with a NullPointerException that names it, and otherwise constructs the object in one
 * call. After construction every field is final and non-null, and getRoot returns the
 * RelativeLayout at the top of the layout.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.HelpButton;

public final class ActivityGoodDetailsBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts its argument to RelativeLayout only at the end, so a root of
   * another type fails there with ClassCastException rather than with a missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout gdLayoutLf;

  @NonNull
  public final LinearLayout gdLayoutLk;

  @NonNull
  public final TextView gdTxtLf;

  @NonNull
  public final TextView gdTxtLk;

  @NonNull
  public final MaterialButton gdetailsBtnCard;

  @NonNull
  public final MaterialButton gdetailsBtnCardextocustomer;

  @NonNull
  public final MaterialButton gdetailsBtnSeepic;

  @NonNull
  public final MaterialButton gdetailsBtnSeevideo;

  @NonNull
  public final Spinner gdetailsSpnPrices;

  @NonNull
  public final TextView gdetailsTxtBarcode;

  @NonNull
  public final TextView gdetailsTxtClatin;

  @NonNull
  public final TextView gdetailsTxtCname;

  @NonNull
  public final TextView gdetailsTxtCode;

  @NonNull
  public final TextView gdetailsTxtEqual;

  @NonNull
  public final TextView gdetailsTxtFanninum;

  @NonNull
  public final TextView gdetailsTxtGroup;

  @NonNull
  public final TextView gdetailsTxtMovjodi;

  @NonNull
  public final TextView gdetailsTxtOrderpoint;

  @NonNull
  public final TextView gdetailsTxtUnit;

  /**
   * Declared as the HelpButton class from the customview package, so the view with id helpButton
   * in this layout must be that class for the assignment in bind to succeed.
   */
  @NonNull
  public final HelpButton helpButton;

  @NonNull
  public final TextView txtDealer;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtOther;

  /**
   * Twenty-four parameters in the same order as the fields; most are TextView, so swapping two of
   * them at the call in bind still compiles but wires the wrong view to a field, which is why the
   * argument order there must match this list exactly.
   */
  private ActivityGoodDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout gdLayoutLf, @NonNull LinearLayout gdLayoutLk,
      @NonNull TextView gdTxtLf, @NonNull TextView gdTxtLk,
      @NonNull MaterialButton gdetailsBtnCard, @NonNull MaterialButton gdetailsBtnCardextocustomer,
      @NonNull MaterialButton gdetailsBtnSeepic, @NonNull MaterialButton gdetailsBtnSeevideo,
      @NonNull Spinner gdetailsSpnPrices, @NonNull TextView gdetailsTxtBarcode,
      @NonNull TextView gdetailsTxtClatin, @NonNull TextView gdetailsTxtCname,
      @NonNull TextView gdetailsTxtCode, @NonNull TextView gdetailsTxtEqual,
      @NonNull TextView gdetailsTxtFanninum, @NonNull TextView gdetailsTxtGroup,
      @NonNull TextView gdetailsTxtMovjodi, @NonNull TextView gdetailsTxtOrderpoint,
      @NonNull TextView gdetailsTxtUnit, @NonNull HelpButton helpButton,
      @NonNull TextView txtDealer, @NonNull TextView txtDes, @NonNull TextView txtOther) {
    this.rootView = rootView;
    this.gdLayoutLf = gdLayoutLf;
    this.gdLayoutLk = gdLayoutLk;
    this.gdTxtLf = gdTxtLf;
    this.gdTxtLk = gdTxtLk;
    this.gdetailsBtnCard = gdetailsBtnCard;
    this.gdetailsBtnCardextocustomer = gdetailsBtnCardextocustomer;
    this.gdetailsBtnSeepic = gdetailsBtnSeepic;
    this.gdetailsBtnSeevideo = gdetailsBtnSeevideo;
    this.gdetailsSpnPrices = gdetailsSpnPrices;
    this.gdetailsTxtBarcode = gdetailsTxtBarcode;
    this.gdetailsTxtClatin = gdetailsTxtClatin;
    this.gdetailsTxtCname = gdetailsTxtCname;
    this.gdetailsTxtCode = gdetailsTxtCode;
    this.gdetailsTxtEqual = gdetailsTxtEqual;
    this.gdetailsTxtFanninum = gdetailsTxtFanninum;
    this.gdetailsTxtGroup = gdetailsTxtGroup;
    this.gdetailsTxtMovjodi = gdetailsTxtMovjodi;
    this.gdetailsTxtOrderpoint = gdetailsTxtOrderpoint;
    this.gdetailsTxtUnit = gdetailsTxtUnit;
    this.helpButton = helpButton;
    this.txtDealer = txtDealer;
    this.txtDes = txtDes;
    this.txtOther = txtOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, so it is the view to pass to setContentView or to
    // add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityGoodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent, which is what bind
    // needs; the parent, when given, only supplies layout params at this point.
    View root = inflater.inflate(R.layout.activity_good_details, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodDetailsBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so its last value is still readable after a break, where
    // it is turned into the error message.
    int id;
    // The labeled block replaces nested ifs: any failed lookup jumps straight past the return to
    // the exception code below.
    missingId: {
      id = R.id.gd_layout_lf;
      // The element type is inferred from the declared variable, so a view with this id that is
      // not a LinearLayout fails with ClassCastException at this assignment instead of returning
      // null.
      LinearLayout gdLayoutLf = ViewBindings.findChildViewById(rootView, id);
      if (gdLayoutLf == null) {
        break missingId;
      }

      id = R.id.gd_layout_lk;
      LinearLayout gdLayoutLk = ViewBindings.findChildViewById(rootView, id);
      if (gdLayoutLk == null) {
        break missingId;
      }

      id = R.id.gd_txt_lf;
      TextView gdTxtLf = ViewBindings.findChildViewById(rootView, id);
      if (gdTxtLf == null) {
        break missingId;
      }

      id = R.id.gd_txt_lk;
      TextView gdTxtLk = ViewBindings.findChildViewById(rootView, id);
      if (gdTxtLk == null) {
        break missingId;
      }

      id = R.id.gdetails_btn_card;
      MaterialButton gdetailsBtnCard = ViewBindings.findChildViewById(rootView, id);
      if (gdetailsBtnCard == null) {
        break missingId;
      }

      id = R.id.gdetails_btn_cardextocustomer;
      MaterialButton gdetailsBtnCardextocustomer = ViewBindings.findChildViewById(rootView, id);
      if (gdetailsBtnCardextocustomer == null) {
        break missingId;
      }

      id = R.id.gdetails_btn_seepic;
      MaterialButton gdetailsBtnSeepic = ViewBindings.findChildViewById(rootView, id);
      if (gdetailsBtnSeepic == null) {
        break missingId;
      }

      id = R.id.gdetails_btn_seevideo;
      MaterialButton gdetailsBtnSeevideo = ViewBindings.findChildViewById(rootView, id);
      if (gdetailsBtnSeevideo == null) {
        break missingId;
      }

      // The only Spinner in the layout; the same type rule applies, so the view with id
      // gdetails_spn_prices must be a Spinner or a subclass of it.
      id = R.id.gdetails_spn_prices;
      Spinner gdetailsSpnPrices = ViewBindings.findChildViewById(rootView, id);
      if (gdetailsSpnPrices == null) {
        break missingId;
      }

      id = R.id.gdetails_txt_barcode;
      TextView gdetailsTxtBarcode = ViewBindings.findChildViewById(rootView, id);
      if (gdetailsTxtBarcode == null) {
        break missingId;
      }

      id = R.id.gdetails_txt_clatin;
      TextView gdetailsTxtClatin = ViewBindings.findChildViewById(rootView, id);
      if (gdetailsTxtClatin == null) {
        break missingId;
      }

      id = R.id.gdetails_txt_cname;
      TextView gdetailsTxtCname = ViewBindings.findChildViewById(rootView, id);
      if (gdetailsTxtCname == null) {
        break missingId;
      }

      id = R.id.gdetails_txt_code;
      TextView gdetailsTxtCode = ViewBindings.findChildViewById(rootView, id);
      if (gdetailsTxtCode == null) {
        break missingId;
      }

      id = R.id.gdetails_txt_equal;
      TextView gdetailsTxtEqual = ViewBindings.findChildViewById(rootView, id);
      if (gdetailsTxtEqual == null) {
        break missingId;
      }

      id = R.id.gdetails_txt_fanninum;
      TextView gdetailsTxtFanninum = ViewBindings.findChildViewById(rootView, id);
      if (gdetailsTxtFanninum == null) {
        break missingId;
      }

      id = R.id.gdetails_txt_group;
      TextView gdetailsTxtGroup = ViewBindings.findChildViewById(rootView, id);
      if (gdetailsTxtGroup == null) {
        break missingId;
      }

      id = R.id.gdetails_txt_movjodi;
      TextView gdetailsTxtMovjodi = ViewBindings.findChildViewById(rootView, id);
      if (gdetailsTxtMovjodi == null) {
        break missingId;
      }

      id = R.id.gdetails_txt_orderpoint;
      TextView gdetailsTxtOrderpoint = ViewBindings.findChildViewById(rootView, id);
      if (gdetailsTxtOrderpoint == null) {
        break missingId;
      }

      id = R.id.gdetails_txt_unit;
      TextView gdetailsTxtUnit = ViewBindings.findChildViewById(rootView, id);
      if (gdetailsTxtUnit == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike the snake_case ids around it; the field name
      // helpButton comes from it unchanged.
      id = R.id.helpButton;
      HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.txt_dealer;
      TextView txtDealer = ViewBindings.findChildViewById(rootView, id);
      if (txtDealer == null) {
        break missingId;
      }

      id = R.id.txt_des;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txt_other;
      TextView txtOther = ViewBindings.findChildViewById(rootView, id);
      if (txtOther == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null; the arguments follow the
      // constructor's parameter order one to one.
      return new ActivityGoodDetailsBinding((RelativeLayout) rootView, gdLayoutLf, gdLayoutLk,
          gdTxtLf, gdTxtLk, gdetailsBtnCard, gdetailsBtnCardextocustomer, gdetailsBtnSeepic,
          gdetailsBtnSeevideo, gdetailsSpnPrices, gdetailsTxtBarcode, gdetailsTxtClatin,
          gdetailsTxtCname, gdetailsTxtCode, gdetailsTxtEqual, gdetailsTxtFanninum,
          gdetailsTxtGroup, gdetailsTxtMovjodi, gdetailsTxtOrderpoint, gdetailsTxtUnit, helpButton,
          txtDealer, txtDes, txtOther);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: ir.lorvavio.parsian:id/txt_des".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it reaches whoever called bind or either inflate
    // overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
