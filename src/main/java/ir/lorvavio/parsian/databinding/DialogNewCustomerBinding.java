/*
 * Gives typed access to the root RelativeLayout of the dialog_new_customer layout and seventeen
 * child views: two ImageButtons, a HelpButton, a MaterialButton, a CheckBox, eight EditTexts, a
 * Spinner and three TextViews. Both inflate overloads delegate to bind, which searches the root
 * for each id in field order. bind stops at the first id with no view and throws a
 * NullPointerException naming it; otherwise it builds an immutable binding. The class only looks
 * views up; filling the Spinner, reading the text fields or handling clicks is done by whoever
 * holds the binding.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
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

/**
 * View binding for dialog_new_customer.xml
 *
 * Usage:
 *   DialogNewCustomerBinding b = DialogNewCustomerBinding.inflate(getLayoutInflater());
 */
public final class DialogNewCustomerBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the received view to RelativeLayout only after every child
     * lookup succeeds, so a wrong root class shows up as ClassCastException, not as a missing id.
     */
    @NonNull
    private final RelativeLayout rootView;

    /** btn_filter */
    @NonNull
    public final ImageButton btnFilter;

    /** helpButton */
    @NonNull
    public final HelpButton helpButton;

    /**
     * Typed ImageButton, unlike newcBtnRegister; the view with id newc_btn_map must be an
     * ImageButton or subclass for the cast in bind to pass.
     */
    @NonNull
    public final ImageButton newcBtnMap;

    /** button "register" */
    @NonNull
    public final MaterialButton newcBtnRegister;

    @NonNull
    public final CheckBox newcCheckCurrent;

    @NonNull
    public final EditText newcTxtAddress;

    @NonNull
    public final EditText newcTxtEghtesad;

    /**
     * Declared as TextView, so the lookup accepts a TextView or any subclass such as EditText,
     * while callers reach only the TextView API through this field.
     */
    @NonNull
    public final TextView newcTxtLatlang;

    @NonNull
    public final EditText newcTxtMellicode;

    @NonNull
    public final EditText newcTxtMobile;

    @NonNull
    public final EditText newcTxtName;

    @NonNull
    public final EditText newcTxtOther;

    @NonNull
    public final EditText newcTxtTel;

    /** spn_kolsel */
    @NonNull
    public final Spinner spnKolsel;

    /** txtEditMode */
    @NonNull
    public final TextView txtEditMode;

    /** txtPostalCode */
    @NonNull
    public final EditText txtPostalCode;

    /**
     * Read from id txt_route, so field and id differ in spelling style; the id, not the field
     * name, decides which view is found.
     */
    @NonNull
    public final TextView txtRoute;

    /**
     * Private: only bind calls it, and only after all seventeen references have passed a null
     * check, so no public field is ever null.
     */
    private DialogNewCustomerBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageButton btnFilter,
            @NonNull HelpButton helpButton,
            @NonNull ImageButton newcBtnMap,
            @NonNull MaterialButton newcBtnRegister,
            @NonNull CheckBox newcCheckCurrent,
            @NonNull EditText newcTxtAddress,
            @NonNull EditText newcTxtEghtesad,
            @NonNull TextView newcTxtLatlang,
            @NonNull EditText newcTxtMellicode,
            @NonNull EditText newcTxtMobile,
            @NonNull EditText newcTxtName,
            @NonNull EditText newcTxtOther,
            @NonNull EditText newcTxtTel,
            @NonNull Spinner spnKolsel,
            @NonNull TextView txtEditMode,
            @NonNull EditText txtPostalCode,
            @NonNull TextView txtRoute) {
        this.rootView = rootView;
        this.btnFilter = btnFilter;
        this.helpButton = helpButton;
        this.newcBtnMap = newcBtnMap;
        this.newcBtnRegister = newcBtnRegister;
        this.newcCheckCurrent = newcCheckCurrent;
        this.newcTxtAddress = newcTxtAddress;
        this.newcTxtEghtesad = newcTxtEghtesad;
        this.newcTxtLatlang = newcTxtLatlang;
        this.newcTxtMellicode = newcTxtMellicode;
        this.newcTxtMobile = newcTxtMobile;
        this.newcTxtName = newcTxtName;
        this.newcTxtOther = newcTxtOther;
        this.newcTxtTel = newcTxtTel;
        this.spnKolsel = spnKolsel;
        this.txtEditMode = txtEditMode;
        this.txtPostalCode = txtPostalCode;
        this.txtRoute = txtRoute;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewCustomerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters during inflation; when attachToParent is true the
        // root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_new_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewCustomerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below; the return
        // inside it is the only exit that skips the throw.
        missingId: {
            id = R.id.btn_filter;
            ImageButton btnFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnFilter == null) {
                break missingId;
            }
            id = R.id.helpButton;
            // The lookup is generic, so the custom HelpButton binds the same way as platform
            // widgets; the view with this id must be a HelpButton or subclass, or the assignment
            // throws ClassCastException.
            HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }
            id = R.id.newc_btn_map;
            ImageButton newcBtnMap = ViewBindings.findChildViewById(rootView, id);
            if (newcBtnMap == null) {
                break missingId;
            }
            id = R.id.newc_btn_register;
            MaterialButton newcBtnRegister = ViewBindings.findChildViewById(rootView, id);
            if (newcBtnRegister == null) {
                break missingId;
            }
            id = R.id.newc_check_current;
            CheckBox newcCheckCurrent = ViewBindings.findChildViewById(rootView, id);
            if (newcCheckCurrent == null) {
                break missingId;
            }
            id = R.id.newc_txt_address;
            EditText newcTxtAddress = ViewBindings.findChildViewById(rootView, id);
            if (newcTxtAddress == null) {
                break missingId;
            }
            id = R.id.newc_txt_eghtesad;
            EditText newcTxtEghtesad = ViewBindings.findChildViewById(rootView, id);
            if (newcTxtEghtesad == null) {
                break missingId;
            }
            id = R.id.newc_txt_latlang;
            TextView newcTxtLatlang = ViewBindings.findChildViewById(rootView, id);
            if (newcTxtLatlang == null) {
                break missingId;
            }
            id = R.id.newc_txt_mellicode;
            EditText newcTxtMellicode = ViewBindings.findChildViewById(rootView, id);
            if (newcTxtMellicode == null) {
                break missingId;
            }
            id = R.id.newc_txt_mobile;
            EditText newcTxtMobile = ViewBindings.findChildViewById(rootView, id);
            if (newcTxtMobile == null) {
                break missingId;
            }
            id = R.id.newc_txt_name;
            EditText newcTxtName = ViewBindings.findChildViewById(rootView, id);
            if (newcTxtName == null) {
                break missingId;
            }
            id = R.id.newc_txt_other;
            EditText newcTxtOther = ViewBindings.findChildViewById(rootView, id);
            if (newcTxtOther == null) {
                break missingId;
            }
            id = R.id.newc_txt_tel;
            EditText newcTxtTel = ViewBindings.findChildViewById(rootView, id);
            if (newcTxtTel == null) {
                break missingId;
            }
            id = R.id.spn_kolsel;
            // The Spinner is returned as inflated; bind sets no adapter or selection on it.
            Spinner spnKolsel = ViewBindings.findChildViewById(rootView, id);
            if (spnKolsel == null) {
                break missingId;
            }
            id = R.id.txtEditMode;
            TextView txtEditMode = ViewBindings.findChildViewById(rootView, id);
            if (txtEditMode == null) {
                break missingId;
            }
            id = R.id.txtPostalCode;
            EditText txtPostalCode = ViewBindings.findChildViewById(rootView, id);
            if (txtPostalCode == null) {
                break missingId;
            }
            id = R.id.txt_route;
            TextView txtRoute = ViewBindings.findChildViewById(rootView, id);
            if (txtRoute == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned non-null; arguments follow the
            // constructor's parameter order, which matches the field order.
            return new DialogNewCustomerBinding(
                    (RelativeLayout) rootView,
                    btnFilter,
                    helpButton,
                    newcBtnMap,
                    newcBtnRegister,
                    newcCheckCurrent,
                    newcTxtAddress,
                    newcTxtEghtesad,
                    newcTxtLatlang,
                    newcTxtMellicode,
                    newcTxtMobile,
                    newcTxtName,
                    newcTxtOther,
                    newcTxtTel,
                    spnKolsel,
                    txtEditMode,
                    txtPostalCode,
                    txtRoute);
        }
        // id still holds the lookup that failed, so the message names it, e.g. a name ending in
        // id/newc_txt_mobile when the mobile field is the first absent view.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
