/*
 * Inflates and binds a layout with a LinearLayout root, exposing six check boxes, six text fields,
 * a nested LinearLayout and two text views as public final fields. Both inflate overloads end in
 * bind, which looks up every child by id and either builds the binding or throws if any id is
 * absent. So every field is non-null on any instance that exists. Callers inflate or bind once and
 * then reach the views through the fields, with getRoot as the view to place on screen.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class IncludeVariableBarcodeBinding implements ViewBinding {
  /**
   * Outermost LinearLayout of the inflated layout, handed back by getRoot; it is a different
   * object from layoutVarbarcode.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkVarbarcode;

  @NonNull
  public final CheckBox checkVbCountprefix;

  @NonNull
  public final CheckBox checkVbDec;

  @NonNull
  public final CheckBox checkVbInt;

  @NonNull
  public final CheckBox checkVbTrailing;

  @NonNull
  public final CheckBox checkVbWeight;

  @NonNull
  public final EditText edtVbCodelen;

  @NonNull
  public final EditText edtVbCountprefix;

  @NonNull
  public final EditText edtVbDeclen;

  @NonNull
  public final EditText edtVbIntlen;

  @NonNull
  public final EditText edtVbTest;

  @NonNull
  public final EditText edtVbWeightprefix;

  /**
   * A LinearLayout nested under the root and found by id like the other children, so it is never
   * the same object as getRoot().
   */
  @NonNull
  public final LinearLayout layoutVarbarcode;

  @NonNull
  public final TextView txtVbPattern;

  @NonNull
  public final TextView txtVbPreview;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before they are stored here.
   */
  private IncludeVariableBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkVarbarcode, @NonNull CheckBox checkVbCountprefix,
      @NonNull CheckBox checkVbDec, @NonNull CheckBox checkVbInt, @NonNull CheckBox checkVbTrailing,
      @NonNull CheckBox checkVbWeight, @NonNull EditText edtVbCodelen,
      @NonNull EditText edtVbCountprefix, @NonNull EditText edtVbDeclen, @NonNull EditText edtVbIntlen,
      @NonNull EditText edtVbTest, @NonNull EditText edtVbWeightprefix,
      @NonNull LinearLayout layoutVarbarcode, @NonNull TextView txtVbPattern,
      @NonNull TextView txtVbPreview) {
    this.rootView = rootView;
    this.checkVarbarcode = checkVarbarcode;
    this.checkVbCountprefix = checkVbCountprefix;
    this.checkVbDec = checkVbDec;
    this.checkVbInt = checkVbInt;
    this.checkVbTrailing = checkVbTrailing;
    this.checkVbWeight = checkVbWeight;
    this.edtVbCodelen = edtVbCodelen;
    this.edtVbCountprefix = edtVbCountprefix;
    this.edtVbDeclen = edtVbDeclen;
    this.edtVbIntlen = edtVbIntlen;
    this.edtVbTest = edtVbTest;
    this.edtVbWeightprefix = edtVbWeightprefix;
    this.layoutVarbarcode = layoutVarbarcode;
    this.txtVbPattern = txtVbPattern;
    this.txtVbPreview = txtVbPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the view will sit in a known ViewGroup.
   */
  @NonNull
  public static IncludeVariableBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so layout params are resolved against it, with
   * attachToRoot always false. Attaching, when asked for, is done afterwards by addView, so parent
   * must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static IncludeVariableBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_variable_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths funnel into bind, so a layout lacking any required id fails the same way
    // however the binding was made.
    return bind(root);
  }

  /**
   * Checks the fifteen ids in a fixed order and returns only when all are found. The root must
   * also be a LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static IncludeVariableBarcodeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned just before each lookup, so at a break it holds the id that failed. For
      // example, if check_vb_dec is absent, the first two lookups succeed, id becomes
      // R.id.check_vb_dec, and only that id is reported even when later ids are missing too.
      id = R.id.check_varbarcode;
      CheckBox checkVarbarcode = ViewBindings.findChildViewById(rootView, id);
      if (checkVarbarcode == null) {
        break missingId;
      }

      id = R.id.check_vb_countprefix;
      CheckBox checkVbCountprefix = ViewBindings.findChildViewById(rootView, id);
      if (checkVbCountprefix == null) {
        break missingId;
      }

      id = R.id.check_vb_dec;
      CheckBox checkVbDec = ViewBindings.findChildViewById(rootView, id);
      if (checkVbDec == null) {
        break missingId;
      }

      id = R.id.check_vb_int;
      CheckBox checkVbInt = ViewBindings.findChildViewById(rootView, id);
      if (checkVbInt == null) {
        break missingId;
      }

      id = R.id.check_vb_trailing;
      CheckBox checkVbTrailing = ViewBindings.findChildViewById(rootView, id);
      if (checkVbTrailing == null) {
        break missingId;
      }

      id = R.id.check_vb_weight;
      CheckBox checkVbWeight = ViewBindings.findChildViewById(rootView, id);
      if (checkVbWeight == null) {
        break missingId;
      }

      id = R.id.edt_vb_codelen;
      EditText edtVbCodelen = ViewBindings.findChildViewById(rootView, id);
      if (edtVbCodelen == null) {
        break missingId;
      }

      id = R.id.edt_vb_countprefix;
      EditText edtVbCountprefix = ViewBindings.findChildViewById(rootView, id);
      if (edtVbCountprefix == null) {
        break missingId;
      }

      id = R.id.edt_vb_declen;
      EditText edtVbDeclen = ViewBindings.findChildViewById(rootView, id);
      if (edtVbDeclen == null) {
        break missingId;
      }

      id = R.id.edt_vb_intlen;
      EditText edtVbIntlen = ViewBindings.findChildViewById(rootView, id);
      if (edtVbIntlen == null) {
        break missingId;
      }

      id = R.id.edt_vb_test;
      EditText edtVbTest = ViewBindings.findChildViewById(rootView, id);
      if (edtVbTest == null) {
        break missingId;
      }

      id = R.id.edt_vb_weightprefix;
      EditText edtVbWeightprefix = ViewBindings.findChildViewById(rootView, id);
      if (edtVbWeightprefix == null) {
        break missingId;
      }

      id = R.id.layout_varbarcode;
      LinearLayout layoutVarbarcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutVarbarcode == null) {
        break missingId;
      }

      id = R.id.txt_vb_pattern;
      TextView txtVbPattern = ViewBindings.findChildViewById(rootView, id);
      if (txtVbPattern == null) {
        break missingId;
      }

      id = R.id.txt_vb_preview;
      TextView txtVbPreview = ViewBindings.findChildViewById(rootView, id);
      if (txtVbPreview == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null views.
      return new IncludeVariableBarcodeBinding((LinearLayout) rootView, checkVarbarcode,
          checkVbCountprefix, checkVbDec, checkVbInt, checkVbTrailing, checkVbWeight, edtVbCodelen,
          edtVbCountprefix, edtVbDeclen, edtVbIntlen, edtVbTest, edtVbWeightprefix,
          layoutVarbarcode, txtVbPattern, txtVbPreview);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends in id/
    // followed by the missing entry, such as id/check_vb_dec.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
