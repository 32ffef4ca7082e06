/*
 * Gives typed access to the root LinearLayout of the dialog_goodsearchsetting layout and sixteen
 * child views: two ImageButtons, six CheckBoxes, two MaterialButtons, four RadioButtons, a nested
 * LinearLayout and a TextView. The inflate overloads inflate the layout and pass its root to bind,
 * which looks the children up one by one in field order. bind constructs the binding only after
 * every lookup succeeds. The first lookup that returns null stops the sequence, and its id is
 * reported in the thrown NullPointerException. The binding only holds references; reading or
 * changing the checkboxes, radio buttons and count text is left to the caller.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

/**
 * View binding for dialog_goodsearchsetting.xml
 *
 * Usage:
 *   DialogGoodsearchsettingBinding b = DialogGoodsearchsettingBinding.inflate(getLayoutInflater());
 */
public final class DialogGoodsearchsettingBinding implements ViewBinding {

    /**
     * Returned by getRoot with its concrete LinearLayout type; bind casts the received view to
     * this type only after all sixteen lookups succeed.
     */
    @NonNull
    private final LinearLayout rootView;

    /** btn_dec */
    @NonNull
    public final ImageButton btnDec;

    /** btn_inc */
    @NonNull
    public final ImageButton btnInc;

    /**
     * Each CheckBox field is filled by a lookup whose result is cast to CheckBox, so a view with
     * this id of another class throws ClassCastException in bind instead of reporting a missing
     * id.
     */
    @NonNull
    public final CheckBox checkAllprice;

    @NonNull
    public final CheckBox checkEqual;

    @NonNull
    public final CheckBox checkEqualtwoice;

    @NonNull
    public final CheckBox checkMaxInventory;

    @NonNull
    public final MaterialButton dgssBtnClose;

    @NonNull
    public final MaterialButton dgssBtnSave;

    @NonNull
    public final CheckBox dgssCheckActivegood;

    @NonNull
    public final CheckBox dgssCheckEmptysearchbox;

    /**
     * This class sets up no link between the four RadioButtons; any exclusive selection among them
     * is not handled here.
     */
    @NonNull
    public final RadioButton dgssRadioCode;

    @NonNull
    public final RadioButton dgssRadioFanninum;

    @NonNull
    public final RadioButton dgssRadioName;

    /** LinearLayout2 */
    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final RadioButton radioBarcode;

    /** txt_count */
    @NonNull
    public final TextView txtCount;

    /**
     * Private, so instances only come from bind, which passes each argument only after a non-null
     * check; the public fields are therefore never null.
     */
    private DialogGoodsearchsettingBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageButton btnDec,
            @NonNull ImageButton btnInc,
            @NonNull CheckBox checkAllprice,
            @NonNull CheckBox checkEqual,
            @NonNull CheckBox checkEqualtwoice,
            @NonNull CheckBox checkMaxInventory,
            @NonNull MaterialButton dgssBtnClose,
            @NonNull MaterialButton dgssBtnSave,
            @NonNull CheckBox dgssCheckActivegood,
            @NonNull CheckBox dgssCheckEmptysearchbox,
            @NonNull RadioButton dgssRadioCode,
            @NonNull RadioButton dgssRadioFanninum,
            @NonNull RadioButton dgssRadioName,
            @NonNull LinearLayout linearLayout2,
            @NonNull RadioButton radioBarcode,
            @NonNull TextView txtCount) {
        this.rootView = rootView;
        this.btnDec = btnDec;
        this.btnInc = btnInc;
        this.checkAllprice = checkAllprice;
        this.checkEqual = checkEqual;
        this.checkEqualtwoice = checkEqualtwoice;
        this.checkMaxInventory = checkMaxInventory;
        this.dgssBtnClose = dgssBtnClose;
        this.dgssBtnSave = dgssBtnSave;
        this.dgssCheckActivegood = dgssCheckActivegood;
        this.dgssCheckEmptysearchbox = dgssCheckEmptysearchbox;
        this.dgssRadioCode = dgssRadioCode;
        this.dgssRadioFanninum = dgssRadioFanninum;
        this.dgssRadioName = dgssRadioName;
        this.linearLayout2 = linearLayout2;
        this.radioBarcode = radioBarcode;
        this.txtCount = txtCount;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoodsearchsettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoodsearchsettingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout parameters; addView then
        // attaches when asked, which requires parent to be non-null in that case.
        View root = inflater.inflate(R.layout.dialog_goodsearchsetting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGoodsearchsettingBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: every null check breaks out to the throw after it, and the return inside
        // the block is the only way to skip that throw.
        missingId: {
            // id is reassigned before each lookup, so it always holds the id being searched; the
            // order of these steps decides which missing view is reported when several are absent,
            // e.g. btn_dec before txt_count.
            id = R.id.btn_dec;
            ImageButton btnDec = ViewBindings.findChildViewById(rootView, id);
            if (btnDec == null) {
                break missingId;
            }
            id = R.id.btn_inc;
            ImageButton btnInc = ViewBindings.findChildViewById(rootView, id);
            if (btnInc == null) {
                break missingId;
            }
            id = R.id.check_allprice;
            CheckBox checkAllprice = ViewBindings.findChildViewById(rootView, id);
            if (checkAllprice == null) {
                break missingId;
            }
            id = R.id.check_equal;
            CheckBox checkEqual = ViewBindings.findChildViewById(rootView, id);
            if (checkEqual == null) {
                break missingId;
            }
            id = R.id.check_equaltwoice;
            CheckBox checkEqualtwoice = ViewBindings.findChildViewById(rootView, id);
            if (checkEqualtwoice == null) {
                break missingId;
            }
            id = R.id.checkMaxInventory;
            CheckBox checkMaxInventory = ViewBindings.findChildViewById(rootView, id);
            if (checkMaxInventory == null) {
                break missingId;
            }
            id = R.id.dgss_btn_close;
            MaterialButton dgssBtnClose = ViewBindings.findChildViewById(rootView, id);
            if (dgssBtnClose == null) {
                break missingId;
            }
            id = R.id.dgss_btn_save;
            MaterialButton dgssBtnSave = ViewBindings.findChildViewById(rootView, id);
            if (dgssBtnSave == null) {
                break missingId;
            }
            id = R.id.dgss_check_activegood;
            CheckBox dgssCheckActivegood = ViewBindings.findChildViewById(rootView, id);
            if (dgssCheckActivegood == null) {
                break missingId;
            }
            id = R.id.dgss_check_emptysearchbox;
            CheckBox dgssCheckEmptysearchbox = ViewBindings.findChildViewById(rootView, id);
            if (dgssCheckEmptysearchbox == null) {
                break missingId;
            }
            id = R.id.dgss_radio_code;
            RadioButton dgssRadioCode = ViewBindings.findChildViewById(rootView, id);
            if (dgssRadioCode == null) {
                break missingId;
            }
            id = R.id.dgss_radio_fanninum;
            RadioButton dgssRadioFanninum = ViewBindings.findChildViewById(rootView, id);
            if (dgssRadioFanninum == null) {
                break missingId;
            }
            id = R.id.dgss_radio_name;
            RadioButton dgssRadioName = ViewBindings.findChildViewById(rootView, id);
            if (dgssRadioName == null) {
                break missingId;
            }
            // A nested LinearLayout is looked up like the controls; it must lie below the root,
            // since findChildViewById searches the root's children and their descendants, not the
            // root itself.
            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }
            id = R.id.radio_barcode;
            RadioButton radioBarcode = ViewBindings.findChildViewById(rootView, id);
            if (radioBarcode == null) {
                break missingId;
            }
            id = R.id.txt_count;
            TextView txtCount = ViewBindings.findChildViewById(rootView, id);
            if (txtCount == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null; the root cast here is the
            // only check that the received view is a LinearLayout.
            return new DialogGoodsearchsettingBinding(
                    (LinearLayout) rootView,
                    btnDec,
                    btnInc,
                    checkAllprice,
                    checkEqual,
                    checkEqualtwoice,
                    checkMaxInventory,
                    dgssBtnClose,
                    dgssBtnSave,
                    dgssCheckActivegood,
                    dgssCheckEmptysearchbox,
                    dgssRadioCode,
                    dgssRadioFanninum,
                    dgssRadioName,
                    linearLayout2,
                    radioBarcode,
                    txtCount);
        }
        // Reached only through a break; getResourceName turns the stored int back into a name
        // ending in id/ and the layout id, e.g. id/txt_count when only the text view is missing.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
