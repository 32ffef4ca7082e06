package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

/**
 * A ViewBinding object for the custom marker view layout.
 *
 * <p>This ViewBinding class corresponds to the custom_marker_view.xml layout file.</p>
 */
public final class CustomMarkerViewBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout because bind casts the root to it. getRoot returns this exact
     * instance.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The tvContent TextView from the custom_marker_view.xml layout file.
     */
    @NonNull
    public final TextView tvContent;

    private CustomMarkerViewBinding(@NonNull RelativeLayout rootView,
                                    @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    /**
     * Gets the root view of the custom marker view layout.
     *
     * @return The root view of the custom marker view layout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the custom marker view layout using the given LayoutInflater.
     *
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @return The inflated CustomMarkerViewBinding object.
     */
    @NonNull
    public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the custom marker view layout using the given LayoutInflater and parent ViewGroup.
     *
     * @param inflater The LayoutInflater to use for inflating the layout.
     * @param parent The parent ViewGroup to which the layout should be attached.
     * @param attachToParent Whether or not to attach the newly inflated view to the parent ViewGroup.
     * @return The inflated CustomMarkerViewBinding object.
     */
    @NonNull
    public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the new root instead of parent, while
        // parent can still supply layout params for it.
        View root = inflater.inflate(R.layout.custom_marker_view, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given View object to create a new CustomMarkerViewBinding object.
     *
     * @param rootView The View object to bind.
     * @return The bound CustomMarkerViewBinding object.
     */
    @NonNull
    public static CustomMarkerViewBinding bind(@NonNull View rootView) {
        int id;
        // With one lookup, the labeled block only separates the success return from the shared
        // error path below.
        missingId: {
            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Fails with ClassCastException if the layout's root element is not a RelativeLayout.
            return new CustomMarkerViewBinding((RelativeLayout) rootView, tvContent);
        }
        // This line is reached only via break, so id is always the tvContent id here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
