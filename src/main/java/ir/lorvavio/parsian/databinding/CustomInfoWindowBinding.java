package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

/**
 * A ViewBinding object for the custom info window layout.
 * <p>
 * This class provides access to the views in the custom_info_window.xml layout.
 * </p>
 */
public final class CustomInfoWindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView infoWindowTitle;

    /**
     * Only bind calls this, and only after confirming infoWindowTitle is non-null.
     */
    private CustomInfoWindowBinding(@NonNull LinearLayout rootView,
            @NonNull TextView infoWindowTitle) {
        this.rootView = rootView;
        this.infoWindowTitle = infoWindowTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This code retrieves the root view of the custom info window.
        return rootView;
    }

    @NonNull
    public static CustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // This code inflates the custom info window layout with the given LayoutInflater instance.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This code inflates the custom info window layout with the given LayoutInflater instance and parent view group.
        View root = inflater.inflate(R.layout.custom_info_window, parent, false);
        // A true flag needs a non-null parent. Inflating with attachToRoot false keeps the
        // returned view as the layout root that bind expects.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomInfoWindowBinding bind(@NonNull View rootView) {
        // This code binds the custom info window layout with the given root view.
        int id = R.id.info_window_title;
        // There is a single required view, so no labeled block is needed: id already holds the
        // failing resource id.
        TextView infoWindowTitle = ViewBindings.findChildViewById(rootView, id);
        if (infoWindowTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout's root element is not a LinearLayout.
        return new CustomInfoWindowBinding((LinearLayout) rootView, infoWindowTitle);
    }
}
