/*
 * Gives typed access to the root ScrollView of the dialog_newfactornum layout and nine views below
 * it: one MaterialButton, four RadioButtons, two EditTexts and two LinearLayouts. The inflate
 * overloads pass the inflated root to bind, which looks the views up in field order. bind builds
 * the binding only if each view is found; otherwise it throws a NullPointerException that names
 * the first missing id. Showing or hiding layoutMain and layoutSecond, and reading the radio
 * buttons and text fields, is left to the caller.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

/**
 * View binding for dialog_newfactornum.xml
 *
 * Usage:
 *   DialogNewfactornumBinding b = DialogNewfactornumBinding.inflate(getLayoutInflater());
 */
public final class DialogNewfactornumBinding implements ViewBinding {

    /**
     * A ScrollView holds a single direct child, so every lookup in bind finds its view inside that
     * child's subtree; getRoot returns this ScrollView itself.
     */
    @NonNull
    private final ScrollView rootView;

    /** button "ok" */
    @NonNull
    public final MaterialButton dnfnBtnOk;

    /**
     * The four RadioButtons are bound independently; this class sets up no grouping or exclusive
     * selection among them.
     */
    @NonNull
    public final RadioButton dnfnRadioStartcustom;

    @NonNull
    public final RadioButton dnfnRadioStartone;

    @NonNull
    public final EditText dnfnTxtCustome;

    /** layout_main */
    @NonNull
    public final LinearLayout layoutMain;

    /** layout_second */
    @NonNull
    public final LinearLayout layoutSecond;

    @NonNull
    public final RadioButton radioHanded;

    @NonNull
    public final RadioButton radioRandom;

    @NonNull
    public final EditText txtSecondfactornumber;

    /**
     * Private: bind is the only caller, and it passes each reference only after its null check, so
     * the public fields are never null.
     */
    private DialogNewfactornumBinding(
            @NonNull ScrollView rootView,
            @NonNull MaterialButton dnfnBtnOk,
            @NonNull RadioButton dnfnRadioStartcustom,
            @NonNull RadioButton dnfnRadioStartone,
            @NonNull EditText dnfnTxtCustome,
            @NonNull LinearLayout layoutMain,
            @NonNull LinearLayout layoutSecond,
            @NonNull RadioButton radioHanded,
            @NonNull RadioButton radioRandom,
            @NonNull EditText txtSecondfactornumber) {
        this.rootView = rootView;
        this.dnfnBtnOk = dnfnBtnOk;
        this.dnfnRadioStartcustom = dnfnRadioStartcustom;
        this.dnfnRadioStartone = dnfnRadioStartone;
        this.dnfnTxtCustome = dnfnTxtCustome;
        this.layoutMain = layoutMain;
        this.layoutSecond = layoutSecond;
        this.radioHanded = radioHanded;
        this.radioRandom = radioRandom;
        this.txtSecondfactornumber = txtSecondfactornumber;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewfactornumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewfactornumBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached so parent only lends layout parameters; with
        // attachToParent true it is added next, so parent must not be null then.
        View root = inflater.inflate(R.layout.dialog_newfactornum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewfactornumBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each null lookup breaks to the throw after it; only the return at its end
        // avoids that throw.
        missingId: {
            // id is overwritten before each lookup and so always names the one in progress; when
            // several views are missing, the earliest in this order is reported.
            id = R.id.dnfn_btn_ok;
            MaterialButton dnfnBtnOk = ViewBindings.findChildViewById(rootView, id);
            if (dnfnBtnOk == null) {
                break missingId;
            }
            id = R.id.dnfn_radio_startcustom;
            RadioButton dnfnRadioStartcustom = ViewBindings.findChildViewById(rootView, id);
            if (dnfnRadioStartcustom == null) {
                break missingId;
            }
            id = R.id.dnfn_radio_startone;
            RadioButton dnfnRadioStartone = ViewBindings.findChildViewById(rootView, id);
            if (dnfnRadioStartone == null) {
                break missingId;
            }
            id = R.id.dnfn_txt_custome;
            EditText dnfnTxtCustome = ViewBindings.findChildViewById(rootView, id);
            if (dnfnTxtCustome == null) {
                break missingId;
            }
            // Both containers are looked up by id like the controls; each must be a LinearLayout,
            // or the assignment throws ClassCastException instead of reporting a missing id.
            id = R.id.layout_main;
            LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutMain == null) {
                break missingId;
            }
            id = R.id.layout_second;
            LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
            if (layoutSecond == null) {
                break missingId;
            }
            id = R.id.radio_handed;
            RadioButton radioHanded = ViewBindings.findChildViewById(rootView, id);
            if (radioHanded == null) {
                break missingId;
            }
            id = R.id.radio_random;
            RadioButton radioRandom = ViewBindings.findChildViewById(rootView, id);
            if (radioRandom == null) {
                break missingId;
            }
            id = R.id.txt_secondfactornumber;
            EditText txtSecondfactornumber = ViewBindings.findChildViewById(rootView, id);
            if (txtSecondfactornumber == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root is cast to ScrollView only
            // now, so a root of another class fails here with ClassCastException.
            return new DialogNewfactornumBinding(
                    (ScrollView) rootView,
                    dnfnBtnOk,
                    dnfnRadioStartcustom,
                    dnfnRadioStartone,
                    dnfnTxtCustome,
                    layoutMain,
                    layoutSecond,
                    radioHanded,
                    radioRandom,
                    txtSecondfactornumber);
        }
        // getResourceName turns the int id back into a readable name, e.g. one ending in
        // id/dnfn_btn_ok when the OK button is absent.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
