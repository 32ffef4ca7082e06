/*
 * Gives typed access to the root LinearLayout of the dialog_gms_update layout and its two
 * MaterialButtons. Both inflate overloads inflate the layout and hand the root to bind. bind looks
 * up each button by id and builds the binding only when both are present; otherwise it throws a
 * NullPointerException naming the missing id. The private constructor sets every field once, so a
 * binding never changes after bind returns.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

/**
 * View binding for dialog_gms_update.xml
 *
 * Usage:
 *   DialogGmsUpdateBinding b = DialogGmsUpdateBinding.inflate(getLayoutInflater());
 *   // IDs: dgu_btn_close | dgu_btn_downloadcenter
 */
public final class DialogGmsUpdateBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts whatever view it receives to LinearLayout, so a root of
     * another class fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /** button "close" */
    @NonNull
    public final MaterialButton dguBtnClose;

    /** button "downloadcenter" */
    @NonNull
    public final MaterialButton dguBtnDownloadcenter;

    private DialogGmsUpdateBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton dguBtnClose,
            @NonNull MaterialButton dguBtnDownloadcenter) {
        this.rootView = rootView;
        this.dguBtnClose = dguBtnClose;
        this.dguBtnDownloadcenter = dguBtnDownloadcenter;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGmsUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGmsUpdateBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view while parent still supplies its
        // layout parameters; the addView below attaches it instead, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_gms_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGmsUpdateBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id of the lookup in progress, so after a break it names the first button
        // not found, e.g. the close button if both are missing.
        missingId: {
            id = R.id.dgu_btn_close;
            MaterialButton dguBtnClose = ViewBindings.findChildViewById(rootView, id);
            if (dguBtnClose == null) {
                break missingId;
            }
            id = R.id.dgu_btn_downloadcenter;
            MaterialButton dguBtnDownloadcenter = ViewBindings.findChildViewById(rootView, id);
            if (dguBtnDownloadcenter == null) {
                break missingId;
            }

            return new DialogGmsUpdateBinding(
                    (LinearLayout) rootView,
                    dguBtnClose,
                    dguBtnDownloadcenter);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
