/*
 * Gives typed access to the activity_profile layout: a RelativeLayout root with two
 * MaterialButtons, five EditText fields and eight TextViews. The inflate overloads inflate the
 * layout and pass its root to bind. bind finds the fifteen child views one by one and builds the
 * binding only when none is missing. The constructor only stores what bind found. When the layout
 * changes, the fields, the constructor parameters and the lookup sequence must stay in step.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class ActivityProfileBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton profBtnChangepassword;

    @NonNull
    public final MaterialButton profBtnSave;

    /**
     * The prof_txt_* fields other than profTxtUsername are EditText. profTxtUsername is a plain
     * TextView, so EditText-only methods are not reachable through it without a cast.
     */
    @NonNull
    public final EditText profTxtAddress;

    @NonNull
    public final EditText profTxtCity;

    @NonNull
    public final EditText profTxtDes;

    @NonNull
    public final EditText profTxtEmail;

    @NonNull
    public final EditText profTxtFullname;

    @NonNull
    public final TextView profTxtUsername;

    /**
     * The txt_* fields are plain TextView references. Their ids mix cases, as in txt_companyname,
     * txt_DateRegister and txt_Type.
     */
    @NonNull
    public final TextView txtCompanyname;

    @NonNull
    public final TextView txtDateRegister;

    @NonNull
    public final TextView txtHCode;

    @NonNull
    public final TextView txtLastTimeLogin;

    @NonNull
    public final TextView txtLastVerifyCode;

    @NonNull
    public final TextView txtStatus;

    @NonNull
    public final TextView txtType;

    /**
     * Private. bind calls it only once all fifteen lookups have succeeded, so every field set here
     * is non-null. The parameter order must match the argument order in bind.
     */
    private ActivityProfileBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton profBtnChangepassword, @NonNull MaterialButton profBtnSave,
            @NonNull EditText profTxtAddress, @NonNull EditText profTxtCity,
            @NonNull EditText profTxtDes, @NonNull EditText profTxtEmail,
            @NonNull EditText profTxtFullname, @NonNull TextView profTxtUsername,
            @NonNull TextView txtCompanyname, @NonNull TextView txtDateRegister,
            @NonNull TextView txtHCode, @NonNull TextView txtLastTimeLogin,
            @NonNull TextView txtLastVerifyCode, @NonNull TextView txtStatus,
            @NonNull TextView txtType) {
        this.rootView = rootView;
        this.profBtnChangepassword = profBtnChangepassword;
        this.profBtnSave = profBtnSave;
        this.profTxtAddress = profTxtAddress;
        this.profTxtCity = profTxtCity;
        this.profTxtDes = profTxtDes;
        this.profTxtEmail = profTxtEmail;
        this.profTxtFullname = profTxtFullname;
        this.profTxtUsername = profTxtUsername;
        this.txtCompanyname = txtCompanyname;
        this.txtDateRegister = txtDateRegister;
        this.txtHCode = txtHCode;
        this.txtLastTimeLogin = txtLastTimeLogin;
        this.txtLastVerifyCode = txtLastVerifyCode;
        this.txtStatus = txtStatus;
        this.txtType = txtType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: no layout params from a container, and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, and the addView below
        // attaches it. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource id.
        int id;
        // id is reassigned before each lookup, so a break leaves the missing id in it. Example: if
        // the two buttons and the five EditText views resolve but prof_txt_username does not, the
        // block is left at that point. The message names prof_txt_username, and the seven txt_*
        // lookups after it never run.
        missingId: {
            id = R.id.prof_btn_changepassword;
            MaterialButton profBtnChangepassword = ViewBindings.findChildViewById(rootView, id);
            if (profBtnChangepassword == null) {
                break missingId;
            }

            id = R.id.prof_btn_save;
            MaterialButton profBtnSave = ViewBindings.findChildViewById(rootView, id);
            if (profBtnSave == null) {
                break missingId;
            }

            id = R.id.prof_txt_address;
            EditText profTxtAddress = ViewBindings.findChildViewById(rootView, id);
            if (profTxtAddress == null) {
                break missingId;
            }

            id = R.id.prof_txt_city;
            EditText profTxtCity = ViewBindings.findChildViewById(rootView, id);
            if (profTxtCity == null) {
                break missingId;
            }

            id = R.id.prof_txt_des;
            EditText profTxtDes = ViewBindings.findChildViewById(rootView, id);
            if (profTxtDes == null) {
                break missingId;
            }

            id = R.id.prof_txt_email;
            EditText profTxtEmail = ViewBindings.findChildViewById(rootView, id);
            if (profTxtEmail == null) {
                break missingId;
            }

            id = R.id.prof_txt_fullname;
            EditText profTxtFullname = ViewBindings.findChildViewById(rootView, id);
            if (profTxtFullname == null) {
                break missingId;
            }

            id = R.id.prof_txt_username;
            // The result is typed TextView. If the view with this id were an unrelated type, the
            // assignment would throw ClassCastException instead of the missing-view exception.
            TextView profTxtUsername = ViewBindings.findChildViewById(rootView, id);
            if (profTxtUsername == null) {
                break missingId;
            }

            id = R.id.txt_companyname;
            TextView txtCompanyname = ViewBindings.findChildViewById(rootView, id);
            if (txtCompanyname == null) {
                break missingId;
            }

            // Resource ids are case-sensitive. R.id.txt_DateRegister must match the layout's id
            // exactly, capitals included, or this lookup finds nothing.
            id = R.id.txt_DateRegister;
            TextView txtDateRegister = ViewBindings.findChildViewById(rootView, id);
            if (txtDateRegister == null) {
                break missingId;
            }

            id = R.id.txt_HCode;
            TextView txtHCode = ViewBindings.findChildViewById(rootView, id);
            if (txtHCode == null) {
                break missingId;
            }

            id = R.id.txt_LastTimeLogin;
            TextView txtLastTimeLogin = ViewBindings.findChildViewById(rootView, id);
            if (txtLastTimeLogin == null) {
                break missingId;
            }

            id = R.id.txt_LastVerifyCode;
            TextView txtLastVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (txtLastVerifyCode == null) {
                break missingId;
            }

            id = R.id.txt_status;
            TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
            if (txtStatus == null) {
                break missingId;
            }

            id = R.id.txt_Type;
            TextView txtType = ViewBindings.findChildViewById(rootView, id);
            if (txtType == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout.
            return new ActivityProfileBinding((RelativeLayout) rootView, profBtnChangepassword,
                    profBtnSave, profTxtAddress, profTxtCity, profTxtDes, profTxtEmail,
                    profTxtFullname, profTxtUsername, txtCompanyname, txtDateRegister, txtHCode,
                    txtLastTimeLogin, txtLastVerifyCode, txtStatus, txtType);
        }
        // Reached only through a break. The message gives the full resource name for the id that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
