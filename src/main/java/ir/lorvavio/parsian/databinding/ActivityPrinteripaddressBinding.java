/*
 * Holds typed references to the views of the activity_printeripaddress layout: a ConstraintLayout
 * root, two MaterialButtons, two ImageButtons, a TextView and four EditText fields. Callers either
 * inflate the layout through one of the inflate overloads, both of which end in bind, or call bind
 * on a view tree they already have. bind finds each child by id in a fixed order and builds the
 * instance only when all of them are found. Otherwise it throws, naming the first missing id. Once
 * built, the fields are final, so the instance is a fixed lookup table for that view tree.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class ActivityPrinteripaddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final ImageButton btnClear;

    @NonNull
    public final MaterialButton btnConnect;

    @NonNull
    public final ImageButton btnSettings;

    /**
     * bind does not look this up by id. It assigns the root view itself here, so exitLayout and
     * getRoot() return the same ConstraintLayout object.
     */
    @NonNull
    public final ConstraintLayout exitLayout;

    @NonNull
    public final TextView lblMessage;

    /**
     * txtSec1 to txtSec4 are four separate EditText views, each found by its own id in bind.
     * Nothing in this class links their contents.
     */
    @NonNull
    public final EditText txtSec1;

    @NonNull
    public final EditText txtSec2;

    @NonNull
    public final EditText txtSec3;

    @NonNull
    public final EditText txtSec4;

    /**
     * Private, so bind is the only way to get an instance. bind calls it only after every lookup
     * has returned a non-null view.
     */
    private ActivityPrinteripaddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnCancel, @NonNull ImageButton btnClear,
            @NonNull MaterialButton btnConnect, @NonNull ImageButton btnSettings,
            @NonNull ConstraintLayout exitLayout, @NonNull TextView lblMessage,
            @NonNull EditText txtSec1, @NonNull EditText txtSec2, @NonNull EditText txtSec3,
            @NonNull EditText txtSec4) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnClear = btnClear;
        this.btnConnect = btnConnect;
        this.btnSettings = btnSettings;
        this.exitLayout = exitLayout;
        this.lblMessage = lblMessage;
        this.txtSec1 = txtSec1;
        this.txtSec2 = txtSec2;
        this.txtSec3 = txtSec3;
        this.txtSec4 = txtSec4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrinteripaddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere. The caller must add getRoot() to a window or view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrinteripaddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the platform inflater even when attachToParent is true. A non-null
        // parent still supplies the root's layout params, and the addView below does the
        // attaching. This way root stays the layout's own root and not parent, which is what the
        // inflater returns when it attaches.
        View root = inflater.inflate(R.layout.activity_printeripaddress, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrinteripaddressBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource id.
        int id;
        // Labelled block: id is set before each lookup, so after a break it holds exactly the id
        // that was not found. Example: if btn_cancel and btn_clear resolve but btn_connect does
        // not, the break skips all later lookups and the message names btn_connect. Ids after it
        // are never checked.
        missingId: {
            id = R.id.btn_cancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_clear;
            ImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btn_connect;
            MaterialButton btnConnect = ViewBindings.findChildViewById(rootView, id);
            if (btnConnect == null) {
                break missingId;
            }

            id = R.id.btn_settings;
            ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSettings == null) {
                break missingId;
            }

            // The root itself is cast, not searched for. If rootView is not a ConstraintLayout,
            // this throws ClassCastException before lbl_message is looked up, not the missing-view
            // exception.
            ConstraintLayout exitLayout = (ConstraintLayout) rootView;

            id = R.id.lbl_message;
            TextView lblMessage = ViewBindings.findChildViewById(rootView, id);
            if (lblMessage == null) {
                break missingId;
            }

            id = R.id.txt_sec1;
            EditText txtSec1 = ViewBindings.findChildViewById(rootView, id);
            if (txtSec1 == null) {
                break missingId;
            }

            id = R.id.txt_sec2;
            EditText txtSec2 = ViewBindings.findChildViewById(rootView, id);
            if (txtSec2 == null) {
                break missingId;
            }

            id = R.id.txt_sec3;
            EditText txtSec3 = ViewBindings.findChildViewById(rootView, id);
            if (txtSec3 == null) {
                break missingId;
            }

            id = R.id.txt_sec4;
            EditText txtSec4 = ViewBindings.findChildViewById(rootView, id);
            if (txtSec4 == null) {
                break missingId;
            }

            return new ActivityPrinteripaddressBinding((ConstraintLayout) rootView, btnCancel,
                    btnClear, btnConnect, btnSettings, exitLayout, lblMessage, txtSec1, txtSec2,
                    txtSec3, txtSec4);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
