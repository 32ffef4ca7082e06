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
 * A class for binding the "Custom Toast1" view.
 */
public final class CustomToast1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView customMyToastMessage;

    /**
     * The constructor is private, so every instance comes from bind, and customMyToastMessage is
     * never null.
     */
    private CustomToast1Binding(@NonNull LinearLayout rootView,
            @NonNull TextView customMyToastMessage) {
        this.rootView = rootView;
        this.customMyToastMessage = customMyToastMessage;
    }

    /**
     * Get the root view of the "Custom Toast1" view.
     * @return The root view.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate the "Custom Toast1" view.
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The inflated view.
     */
    @NonNull
    public static CustomToast1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the "Custom Toast1" view.
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The parent ViewGroup to which the inflated view will be attached.
     * @param attachToParent Whether the inflated view should be attached to the parent.
     * @return The inflated view.
     */
    @NonNull
    public static CustomToast1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflated root is returned rather than parent, which is the
        // view bind needs. parent only provides layout params here.
        View root = inflater.inflate(R.layout.custom_toast1, parent, false);
        // A true flag with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind the "Custom Toast1" view.
     * @param rootView The root view of the "Custom Toast1" view.
     * @return The bound view.
     */
    @NonNull
    public static CustomToast1Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.custom_MyToast_message;
            TextView customMyToastMessage = ViewBindings.findChildViewById(rootView, id);
            if (customMyToastMessage == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new CustomToast1Binding((LinearLayout) rootView, customMyToastMessage);
        }
        // The message carries the full resource name, ending in id/custom_MyToast_message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
