/*
 * Binds the fragment_startwork layout, a LinearLayout root with a HelpButton, a MaterialButton, an
 * ImageView and two TextViews. inflate creates the tree, appends it to the parent only when asked,
 * and passes it to bind. bind resolves the five IDs in order, and only when all are present does
 * it cast the root and construct the binding. The first absent ID ends the lookups with a
 * NullPointerException whose message carries that ID's resource name.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.HelpButton;

/**
 * Class generowana przez view binding, do zaincjowania layoutu fragment_startwork.xml
 */

public final class FragmentStartworkBinding implements ViewBinding {
    /**
     * The exact view given to bind, returned by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HelpButton helpButton;

    @NonNull
    public final MaterialButton startworkBtnStartwork;

    @NonNull
    public final TextView startworkDes;

    @NonNull
    public final ImageView startworkImgStatus;

    @NonNull
    public final TextView startworkTxtStatus;

    /**
     * Private, so bind is the only path to an instance and every argument has already been checked
     * for null.
     */
    private FragmentStartworkBinding(@NonNull LinearLayout rootView,
            @NonNull HelpButton helpButton, @NonNull MaterialButton startworkBtnStartwork,
            @NonNull TextView startworkDes, @NonNull ImageView startworkImgStatus,
            @NonNull TextView startworkTxtStatus) {
        this.rootView = rootView;
        this.helpButton = helpButton;
        this.startworkBtnStartwork = startworkBtnStartwork;
        this.startworkDes = startworkDes;
        this.startworkImgStatus = startworkImgStatus;
        this.startworkTxtStatus = startworkTxtStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStartworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStartworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attach=false makes the inflater return the layout's own LinearLayout, which bind
        // needs for its cast. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_startwork, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStartworkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The same R.id.helpButton is used in fragment_selgood. Each binding searches only the
            // tree it is given, so the shared ID does not make one binding pick up another
            // layout's view.
            id = R.id.helpButton;
            HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }

            id = R.id.startwork_btn_startwork;
            MaterialButton startworkBtnStartwork = ViewBindings.findChildViewById(rootView, id);
            if (startworkBtnStartwork == null) {
                break missingId;
            }

            id = R.id.startwork_des;
            TextView startworkDes = ViewBindings.findChildViewById(rootView, id);
            if (startworkDes == null) {
                break missingId;
            }

            id = R.id.startwork_img_status;
            ImageView startworkImgStatus = ViewBindings.findChildViewById(rootView, id);
            if (startworkImgStatus == null) {
                break missingId;
            }

            // Last lookup. A missing startwork_txt_status is reported only when the four views
            // before it were found.
            id = R.id.startwork_txt_status;
            TextView startworkTxtStatus = ViewBindings.findChildViewById(rootView, id);
            if (startworkTxtStatus == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the supplied root is not a LinearLayout,
            // even when all five children were found.
            return new FragmentStartworkBinding((LinearLayout) rootView, helpButton,
                    startworkBtnStartwork, startworkDes, startworkImgStatus, startworkTxtStatus);
        }
        // Runs only after a break. id still holds the failed lookup's ID, which getResourceName
        // turns into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
