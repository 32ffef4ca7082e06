/*
 * Maps the fragment_novisit layout, a RelativeLayout with a MaterialButton, a CheckBox, a
 * RecyclerView, two TextViews and an EditText, onto typed final fields. inflate creates the tree
 * from the resource and always hands it to bind. bind resolves the six children in a fixed order
 * and fails on the first one not found. Callers keep the returned instance, reach the widgets
 * through its public fields, and install getRoot as the fragment's view.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class FragmentNovisitBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton nofactorBtnRegister;

    @NonNull
    public final CheckBox nofactorCheckNextdate;

    @NonNull
    public final RecyclerView nofactorListReasons;

    @NonNull
    public final TextView nofactorTxtHesabname;

    @NonNull
    public final TextView nofactorTxtNextdate;

    @NonNull
    public final EditText nofactorTxtReason;

    /**
     * The constructor is private, so bind is the only way to build an instance. bind calls it only
     * after every lookup returned non-null, so no field of a live instance is null.
     */
    private FragmentNovisitBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton nofactorBtnRegister, @NonNull CheckBox nofactorCheckNextdate,
            @NonNull RecyclerView nofactorListReasons, @NonNull TextView nofactorTxtHesabname,
            @NonNull TextView nofactorTxtNextdate, @NonNull EditText nofactorTxtReason) {
        this.rootView = rootView;
        this.nofactorBtnRegister = nofactorBtnRegister;
        this.nofactorCheckNextdate = nofactorCheckNextdate;
        this.nofactorListReasons = nofactorListReasons;
        this.nofactorTxtHesabname = nofactorTxtHesabname;
        this.nofactorTxtNextdate = nofactorTxtNextdate;
        this.nofactorTxtReason = nofactorTxtReason;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNovisitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNovisitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The root is added to it by hand below, and
        // only when attachToParent is true; a null parent in that case throws.
        View root = inflater.inflate(R.layout.fragment_novisit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNovisitBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        // Lookups run in field order: button, checkbox, list, then the three text views. If both
        // nofactor_check_nextdate and nofactor_txt_reason are absent, only nofactor_check_nextdate
        // is reported, because the block is left at the first null and id still holds that ID.
        missingId: {
            id = R.id.nofactor_btn_register;
            MaterialButton nofactorBtnRegister = ViewBindings.findChildViewById(rootView, id);
            if (nofactorBtnRegister == null) {
                break missingId;
            }

            id = R.id.nofactor_check_nextdate;
            CheckBox nofactorCheckNextdate = ViewBindings.findChildViewById(rootView, id);
            if (nofactorCheckNextdate == null) {
                break missingId;
            }

            id = R.id.nofactor_list_reasons;
            // The found view is cast to the declared type at this assignment. A view with this ID
            // that is not a RecyclerView throws ClassCastException instead of breaking out.
            RecyclerView nofactorListReasons = ViewBindings.findChildViewById(rootView, id);
            if (nofactorListReasons == null) {
                break missingId;
            }

            id = R.id.nofactor_txt_hesabname;
            TextView nofactorTxtHesabname = ViewBindings.findChildViewById(rootView, id);
            if (nofactorTxtHesabname == null) {
                break missingId;
            }

            id = R.id.nofactor_txt_nextdate;
            TextView nofactorTxtNextdate = ViewBindings.findChildViewById(rootView, id);
            if (nofactorTxtNextdate == null) {
                break missingId;
            }

            id = R.id.nofactor_txt_reason;
            EditText nofactorTxtReason = ViewBindings.findChildViewById(rootView, id);
            if (nofactorTxtReason == null) {
                break missingId;
            }

            // Reaching this return means all six lookups succeeded. The cast still fails if the
            // layout's root is not a RelativeLayout.
            return new FragmentNovisitBinding((RelativeLayout) rootView, nofactorBtnRegister,
                    nofactorCheckNextdate, nofactorListReasons, nofactorTxtHesabname,
                    nofactorTxtNextdate, nofactorTxtReason);
        }
        // id holds the ID of the child that was not found. For a missing reason field, the message
        // is the fixed prefix followed by the full resource name ending in id/nofactor_txt_reason.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
