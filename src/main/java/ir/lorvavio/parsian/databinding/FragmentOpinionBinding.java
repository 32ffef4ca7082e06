/*
 * Maps the fragment_opinion layout, a LinearLayout with a MaterialButton, a TextView and an
 * EditText, onto public final fields. inflate always creates the tree detached and routes it
 * through bind. bind checks opi_btn_send, opi_txt_des and opi_txt_text in that order and throws,
 * naming the first one absent. A returned instance holds all three widgets plus the root for
 * getRoot.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class FragmentOpinionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton opiBtnSend;

    @NonNull
    public final TextView opiTxtDes;

    @NonNull
    public final EditText opiTxtText;

    private FragmentOpinionBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton opiBtnSend, @NonNull TextView opiTxtDes,
            @NonNull EditText opiTxtText) {
        this.rootView = rootView;
        this.opiBtnSend = opiBtnSend;
        this.opiTxtDes = opiTxtDes;
        this.opiTxtText = opiTxtText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOpinionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOpinionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater set the root's layout params without attaching it. The
        // explicit addView below is the only attach, and it requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_opinion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOpinionBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        // id is updated before every search, so the break leaves it pointing at the child not
        // found. If opi_txt_text alone is missing, the first two lookups succeed and the exception
        // names opi_txt_text.
        missingId: {
            id = R.id.opi_btn_send;
            MaterialButton opiBtnSend = ViewBindings.findChildViewById(rootView, id);
            if (opiBtnSend == null) {
                break missingId;
            }

            id = R.id.opi_txt_des;
            TextView opiTxtDes = ViewBindings.findChildViewById(rootView, id);
            if (opiTxtDes == null) {
                break missingId;
            }

            id = R.id.opi_txt_text;
            EditText opiTxtText = ViewBindings.findChildViewById(rootView, id);
            if (opiTxtText == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new FragmentOpinionBinding((LinearLayout) rootView, opiBtnSend, opiTxtDes,
                    opiTxtText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
