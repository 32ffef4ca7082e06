/*
 * Maps the fragment_salesmanager layout onto typed fields. The layout is a ConstraintLayout with
 * an ImageButton, a RecyclerView, a Spinner and a TextView. inflate creates the tree and always
 * routes it through bind. bind searches the four children in a fixed order, exposes the root under
 * a second name, and throws on the first child not found. Callers read the widgets from the public
 * fields and use getRoot as the fragment's view.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class FragmentSalesmanagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton btnRefresh;

    @NonNull
    public final RecyclerView listOrder;

    /**
     * Holds the same ConstraintLayout as rootView, the object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout salesManagerFragment;

    @NonNull
    public final Spinner spnClientUserList;

    @NonNull
    public final TextView txtMessage;

    private FragmentSalesmanagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton btnRefresh, @NonNull RecyclerView listOrder,
            @NonNull ConstraintLayout salesManagerFragment, @NonNull Spinner spnClientUserList,
            @NonNull TextView txtMessage) {
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.listOrder = listOrder;
        this.salesManagerFragment = salesManagerFragment;
        this.spnClientUserList = spnClientUserList;
        this.txtMessage = txtMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSalesmanagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSalesmanagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attaching is done below, only
        // on request, and requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_salesmanager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSalesmanagerBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        // Search order is btnRefresh, listOrder, spnClientUserList, txtMessage. id is set before
        // each search, so a missing spnClientUserList is reported by its own ID even though it
        // comes after the root cast.
        missingId: {
            id = R.id.btnRefresh;
            ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.listOrder;
            RecyclerView listOrder = ViewBindings.findChildViewById(rootView, id);
            if (listOrder == null) {
                break missingId;
            }

            // This field is the root itself, not found by ID, so it has no null check and leaves
            // id unchanged. If the root is not a ConstraintLayout, this cast throws
            // ClassCastException before the spinner and text view are searched.
            ConstraintLayout salesManagerFragment = (ConstraintLayout) rootView;

            id = R.id.spnClientUserList;
            // A view with this ID that is not a Spinner throws ClassCastException at this
            // assignment instead of being reported as missing.
            Spinner spnClientUserList = ViewBindings.findChildViewById(rootView, id);
            if (spnClientUserList == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            // All four children were found. The root is passed both as rootView and as
            // salesManagerFragment.
            return new FragmentSalesmanagerBinding((ConstraintLayout) rootView, btnRefresh,
                    listOrder, salesManagerFragment, spnClientUserList, txtMessage);
        }
        // id names the child whose lookup returned null, turned into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
