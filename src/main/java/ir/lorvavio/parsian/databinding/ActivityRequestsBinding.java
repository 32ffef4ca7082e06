/*
 * Binds the activity_requests layout, rooted in a LinearLayout, to ten typed fields: six
 * ImageButtons, a HelpButton from the app's customview package, a TextView, a RecyclerView and a
 * Spinner. inflate creates the view tree and passes its root to bind. bind looks the children up
 * by id in declaration order. It either builds the binding or throws with the resource name of the
 * first absent id. The fields only expose the views; no adapters, listeners or list contents are
 * set in this class.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;
import ir.lorvavio.parsian.customview.HelpButton;

public final class ActivityRequestsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnDaryaft;

    @NonNull
    public final ImageButton btnEditcustomer;

    @NonNull
    public final ImageButton btnNewcustomer;

    @NonNull
    public final ImageButton btnPardakht;

    /**
     * HelpButton is the app's own view type. bind receives it typed as HelpButton, so the view
     * with id helpButton must be that class or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final HelpButton helpButton;

    @NonNull
    public final TextView lblCount;

    @NonNull
    public final ImageButton requestBtnFilter;

    @NonNull
    public final ImageButton requestBtnSort;

    /**
     * A reference only. No adapter or layout manager is set on it in this class.
     */
    @NonNull
    public final RecyclerView requestLists;

    /**
     * A reference only. No adapter is set on this Spinner in this class.
     */
    @NonNull
    public final Spinner requestSpnType;

    /**
     * Private. It is reached only from bind after all ten lookups returned non-null views, and its
     * parameter order must match the arguments there.
     */
    private ActivityRequestsBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnDaryaft, @NonNull ImageButton btnEditcustomer,
            @NonNull ImageButton btnNewcustomer, @NonNull ImageButton btnPardakht,
            @NonNull HelpButton helpButton, @NonNull TextView lblCount,
            @NonNull ImageButton requestBtnFilter, @NonNull ImageButton requestBtnSort,
            @NonNull RecyclerView requestLists, @NonNull Spinner requestSpnType) {
        this.rootView = rootView;
        this.btnDaryaft = btnDaryaft;
        this.btnEditcustomer = btnEditcustomer;
        this.btnNewcustomer = btnNewcustomer;
        this.btnPardakht = btnPardakht;
        this.helpButton = helpButton;
        this.lblCount = lblCount;
        this.requestBtnFilter = requestBtnFilter;
        this.requestBtnSort = requestBtnSort;
        this.requestLists = requestLists;
        this.requestSpnType = requestSpnType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRequestsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRequestsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so root is the layout root. A non-null parent still
        // supplies layout params, and the addView below attaches it. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_requests, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRequestsBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource id.
        int id;
        // Each step stores its id before searching, so the break leaves the missing id in id.
        // Example: if btn_daryaft resolves but btn_editcustomer does not, the message names
        // btn_editcustomer, and the eight later lookups are skipped.
        missingId: {
            id = R.id.btn_daryaft;
            ImageButton btnDaryaft = ViewBindings.findChildViewById(rootView, id);
            if (btnDaryaft == null) {
                break missingId;
            }

            id = R.id.btn_editcustomer;
            ImageButton btnEditcustomer = ViewBindings.findChildViewById(rootView, id);
            if (btnEditcustomer == null) {
                break missingId;
            }

            id = R.id.btn_newcustomer;
            ImageButton btnNewcustomer = ViewBindings.findChildViewById(rootView, id);
            if (btnNewcustomer == null) {
                break missingId;
            }

            id = R.id.btn_pardakht;
            ImageButton btnPardakht = ViewBindings.findChildViewById(rootView, id);
            if (btnPardakht == null) {
                break missingId;
            }

            // This id is helpButton in camel case, unlike the snake_case ids around it. The R.id
            // name must match the layout exactly.
            id = R.id.helpButton;
            HelpButton helpButton = ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }

            id = R.id.lbl_count;
            TextView lblCount = ViewBindings.findChildViewById(rootView, id);
            if (lblCount == null) {
                break missingId;
            }

            id = R.id.request_btn_filter;
            ImageButton requestBtnFilter = ViewBindings.findChildViewById(rootView, id);
            if (requestBtnFilter == null) {
                break missingId;
            }

            id = R.id.request_btn_sort;
            ImageButton requestBtnSort = ViewBindings.findChildViewById(rootView, id);
            if (requestBtnSort == null) {
                break missingId;
            }

            id = R.id.request_lists;
            RecyclerView requestLists = ViewBindings.findChildViewById(rootView, id);
            if (requestLists == null) {
                break missingId;
            }

            id = R.id.request_spn_type;
            Spinner requestSpnType = ViewBindings.findChildViewById(rootView, id);
            if (requestSpnType == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ActivityRequestsBinding((LinearLayout) rootView, btnDaryaft, btnEditcustomer,
                    btnNewcustomer, btnPardakht, helpButton, lblCount, requestBtnFilter,
                    requestBtnSort, requestLists, requestSpnType);
        }
        // Reached only by a break. The NullPointerException names the first missing view by its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
