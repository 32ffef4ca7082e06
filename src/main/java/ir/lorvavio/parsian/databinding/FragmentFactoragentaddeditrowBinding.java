/*
 * Binds the fragment_factoragentaddeditrow layout, whose LinearLayout root holds twenty child
 * views: three buttons, a check box, four text fields, three nested LinearLayouts, two radio
 * buttons, two spinners and five labels. The inflate overloads inflate this layout and hand it to
 * bind. bind searches for each child by id in a fixed order and returns a fully filled instance.
 * If it cannot find an id, it throws a NullPointerException naming the first such id. The binding
 * holds only final references, so it reflects the one view tree it came from and must be rebuilt
 * whenever that layout is inflated again.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class FragmentFactoragentaddeditrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * buttonDelete and buttonSelGood are ImageButtons while buttonSave is a plain Button; each
   * field's type must match the view class declared in the layout, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final ImageButton buttonSelGood;

  @NonNull
  public final CheckBox checkStatus;

  @NonNull
  public final EditText editTextConstVal;

  @NonNull
  public final EditText editTextContsainProducts;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextZarib;

  /**
   * The three LinearLayout fields are bound like any other child, so their ids must be present in
   * the layout even though they are containers rather than inputs.
   */
  @NonNull
  public final LinearLayout layoutConst;

  @NonNull
  public final LinearLayout layoutZarib;

  @NonNull
  public final LinearLayout layoutZaribConst;

  /**
   * radioDec and radioInc are bound as two separate RadioButtons; this class keeps no link between
   * them.
   */
  @NonNull
  public final RadioButton radioDec;

  @NonNull
  public final RadioButton radioInc;

  @NonNull
  public final Spinner spnAgentCode;

  @NonNull
  public final Spinner spnFactortype;

  @NonNull
  public final TextView tvConstVal;

  @NonNull
  public final TextView tvContainProducts;

  @NonNull
  public final TextView tvFactorType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvZarib;

  /**
   * Twenty-one parameters in the same order as the lookups in bind. Adding a view needs a field, a
   * parameter here, an assignment below and a lookup in bind, all kept in step.
   */
  private FragmentFactoragentaddeditrowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonDelete, @NonNull Button buttonSave,
      @NonNull ImageButton buttonSelGood, @NonNull CheckBox checkStatus,
      @NonNull EditText editTextConstVal, @NonNull EditText editTextContsainProducts,
      @NonNull EditText editTextName, @NonNull EditText editTextZarib,
      @NonNull LinearLayout layoutConst, @NonNull LinearLayout layoutZarib,
      @NonNull LinearLayout layoutZaribConst, @NonNull RadioButton radioDec,
      @NonNull RadioButton radioInc, @NonNull Spinner spnAgentCode, @NonNull Spinner spnFactortype,
      @NonNull TextView tvConstVal, @NonNull TextView tvContainProducts,
      @NonNull TextView tvFactorType, @NonNull TextView tvName, @NonNull TextView tvZarib) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonSave = buttonSave;
    this.buttonSelGood = buttonSelGood;
    this.checkStatus = checkStatus;
    this.editTextConstVal = editTextConstVal;
    this.editTextContsainProducts = editTextContsainProducts;
    this.editTextName = editTextName;
    this.editTextZarib = editTextZarib;
    this.layoutConst = layoutConst;
    this.layoutZarib = layoutZarib;
    this.layoutZaribConst = layoutZaribConst;
    this.radioDec = radioDec;
    this.radioInc = radioInc;
    this.spnAgentCode = spnAgentCode;
    this.spnFactortype = spnFactortype;
    this.tvConstVal = tvConstVal;
    this.tvContainProducts = tvContainProducts;
    this.tvFactorType = tvFactorType;
    this.tvName = tvName;
    this.tvZarib = tvZarib;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching, so the caller decides where the returned root goes.
   */
  @NonNull
  public static FragmentFactoragentaddeditrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   * Inflating with attachToRoot false makes the inflater return this layout's root rather than
   * parent, so bind receives the right view.
   */
  @NonNull
  public static FragmentFactoragentaddeditrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_factoragentaddeditrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, checked only by the cast on return. Lookups run top to bottom
   * and the first miss ends the search: if both tvConstVal and tvZarib are absent, the message
   * names tvConstVal because it is looked up earlier.
   */
  @NonNull
  public static FragmentFactoragentaddeditrowBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.buttonDelete;
      ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.buttonSelGood;
      ImageButton buttonSelGood = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelGood == null) {
        break missingId;
      }

      id = R.id.checkStatus;
      CheckBox checkStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkStatus == null) {
        break missingId;
      }

      id = R.id.editTextConstVal;
      EditText editTextConstVal = ViewBindings.findChildViewById(rootView, id);
      if (editTextConstVal == null) {
        break missingId;
      }

      id = R.id.editTextContsainProducts;
      EditText editTextContsainProducts = ViewBindings.findChildViewById(rootView, id);
      if (editTextContsainProducts == null) {
        break missingId;
      }

      id = R.id.editTextName;
      EditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextZarib;
      EditText editTextZarib = ViewBindings.findChildViewById(rootView, id);
      if (editTextZarib == null) {
        break missingId;
      }

      id = R.id.layoutConst;
      LinearLayout layoutConst = ViewBindings.findChildViewById(rootView, id);
      if (layoutConst == null) {
        break missingId;
      }

      id = R.id.layoutZarib;
      LinearLayout layoutZarib = ViewBindings.findChildViewById(rootView, id);
      if (layoutZarib == null) {
        break missingId;
      }

      id = R.id.layoutZaribConst;
      LinearLayout layoutZaribConst = ViewBindings.findChildViewById(rootView, id);
      if (layoutZaribConst == null) {
        break missingId;
      }

      id = R.id.radioDec;
      RadioButton radioDec = ViewBindings.findChildViewById(rootView, id);
      if (radioDec == null) {
        break missingId;
      }

      id = R.id.radioInc;
      RadioButton radioInc = ViewBindings.findChildViewById(rootView, id);
      if (radioInc == null) {
        break missingId;
      }

      id = R.id.spnAgentCode;
      Spinner spnAgentCode = ViewBindings.findChildViewById(rootView, id);
      if (spnAgentCode == null) {
        break missingId;
      }

      // The resource id uses an underscore, spn_factortype, while the field is spnFactortype, so a
      // search in the layout must use the underscore name.
      id = R.id.spn_factortype;
      Spinner spnFactortype = ViewBindings.findChildViewById(rootView, id);
      if (spnFactortype == null) {
        break missingId;
      }

      id = R.id.tvConstVal;
      TextView tvConstVal = ViewBindings.findChildViewById(rootView, id);
      if (tvConstVal == null) {
        break missingId;
      }

      id = R.id.tvContainProducts;
      TextView tvContainProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvContainProducts == null) {
        break missingId;
      }

      id = R.id.tvFactorType;
      TextView tvFactorType = ViewBindings.findChildViewById(rootView, id);
      if (tvFactorType == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvZarib;
      TextView tvZarib = ViewBindings.findChildViewById(rootView, id);
      if (tvZarib == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded; the cast to LinearLayout is the last
      // check before the instance exists.
      return new FragmentFactoragentaddeditrowBinding((LinearLayout) rootView, buttonDelete,
          buttonSave, buttonSelGood, checkStatus, editTextConstVal, editTextContsainProducts,
          editTextName, editTextZarib, layoutConst, layoutZarib, layoutZaribConst, radioDec,
          radioInc, spnAgentCode, spnFactortype, tvConstVal, tvContainProducts, tvFactorType, tvName,
          tvZarib);
    }
    // id holds the last value assigned before the break, so the resource name reported is the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
