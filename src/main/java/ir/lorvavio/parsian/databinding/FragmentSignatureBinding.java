/*
 * Binds the fragment_signature layout, a ScrollView root holding three MaterialButtons and a
 * SignaturePad from the gcacace signature-pad library. The inflate overloads inflate the layout
 * and optionally append it to a parent, and both then call bind. bind checks the four IDs in order
 * and builds the binding, or throws a NullPointerException naming the first ID it cannot find.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

/**
 * Class generowana przez view binding, do zaincjowania layoutu fragment_signature.xml
 */

public final class FragmentSignatureBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton sigBtnCancel;

    @NonNull
    public final MaterialButton sigBtnClear;

    @NonNull
    public final MaterialButton sigBtnSabt;

    @NonNull
    public final SignaturePad signaturePad;

    /**
     * Reachable only from bind, so all four views are non-null and belong to the tree under
     * rootView.
     */
    private FragmentSignatureBinding(@NonNull ScrollView rootView,
            @NonNull MaterialButton sigBtnCancel, @NonNull MaterialButton sigBtnClear,
            @NonNull MaterialButton sigBtnSabt, @NonNull SignaturePad signaturePad) {
        this.rootView = rootView;
        this.sigBtnCancel = sigBtnCancel;
        this.sigBtnClear = sigBtnClear;
        this.sigBtnSabt = sigBtnSabt;
        this.signaturePad = signaturePad;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns the ScrollView itself, which bind
        // casts. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignatureBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is assigned before its lookup, so a break leaves id naming the view that was not
        // found.
        missingId: {
            id = R.id.sig_btn_cancel;
            MaterialButton sigBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (sigBtnCancel == null) {
                break missingId;
            }

            id = R.id.sig_btn_clear;
            MaterialButton sigBtnClear = ViewBindings.findChildViewById(rootView, id);
            if (sigBtnClear == null) {
                break missingId;
            }

            id = R.id.sig_btn_sabt;
            MaterialButton sigBtnSabt = ViewBindings.findChildViewById(rootView, id);
            if (sigBtnSabt == null) {
                break missingId;
            }

            id = R.id.signature_pad;
            // The SignaturePad type must match the view class declared for signature_pad, or the
            // implicit cast on assignment throws ClassCastException.
            SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
            if (signaturePad == null) {
                break missingId;
            }

            // Casting requires the root passed to bind to be a ScrollView.
            return new FragmentSignatureBinding((ScrollView) rootView, sigBtnCancel, sigBtnClear,
                    sigBtnSabt, signaturePad);
        }
        // Produces a name such as ir.lorvavio.parsian:id/sig_btn_clear for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps the @NonNull promise on every field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
