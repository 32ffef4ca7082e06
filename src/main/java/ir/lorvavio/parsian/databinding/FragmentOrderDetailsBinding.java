/*
 * Maps the fragment_order_details layout onto typed fields. The layout is a FrameLayout with a
 * Button, a RecyclerView and two TextViews. inflate creates the tree from the resource and always
 * passes it to bind. bind looks up four children by ID and also exposes the root itself as a named
 * field. The instance either holds every widget or is never created, because bind throws naming
 * the first missing ID.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class FragmentOrderDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnOk;

    /**
     * Refers to the same FrameLayout as rootView and getRoot, not to a separate child.
     */
    @NonNull
    public final FrameLayout fragmentOrderDetails;

    @NonNull
    public final RecyclerView orderRowView;

    @NonNull
    public final TextView txtFooter;

    @NonNull
    public final TextView txtHeader;

    private FragmentOrderDetailsBinding(@NonNull FrameLayout rootView, @NonNull Button btnOk,
            @NonNull FrameLayout fragmentOrderDetails, @NonNull RecyclerView orderRowView,
            @NonNull TextView txtFooter, @NonNull TextView txtHeader) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.fragmentOrderDetails = fragmentOrderDetails;
        this.orderRowView = orderRowView;
        this.txtFooter = txtFooter;
        this.txtHeader = txtHeader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root here. When attachToParent is true, the root is added
        // by hand, and a null parent then throws.
        View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        // Search order is btnOk, orderRowView, txtFooter, txtHeader. If btnOk and txtHeader are
        // both absent, the search stops at btnOk and only that ID is reported.
        missingId: {
            id = R.id.btnOk;
            Button btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            // The root is used directly for this field, so there is no lookup, no null check and
            // no change to id. If the root is not a FrameLayout, this cast throws
            // ClassCastException before any later child is searched.
            FrameLayout fragmentOrderDetails = (FrameLayout) rootView;

            id = R.id.orderRowView;
            RecyclerView orderRowView = ViewBindings.findChildViewById(rootView, id);
            if (orderRowView == null) {
                break missingId;
            }

            id = R.id.txtFooter;
            TextView txtFooter = ViewBindings.findChildViewById(rootView, id);
            if (txtFooter == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            // Reached only after all four lookups succeeded. The root is passed twice, once as
            // rootView and once as fragmentOrderDetails.
            return new FragmentOrderDetailsBinding((FrameLayout) rootView, btnOk,
                    fragmentOrderDetails, orderRowView, txtFooter, txtHeader);
        }
        // id still holds the ID of the child whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
