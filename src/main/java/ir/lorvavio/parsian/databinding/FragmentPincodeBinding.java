/*
 * Wraps the fragment_pincode layout, whose root LinearLayout is the only bound view. inflate
 * builds it from the resource and passes it to bind. bind checks for null and casts, and getRoot
 * returns that LinearLayout.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.lorvavio.parsian.R;

public final class FragmentPincodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FragmentPincodeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPincodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPincodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached to parent by hand only when attachToParent is true, and that step
        // throws if parent is null.
        View root = inflater.inflate(R.layout.fragment_pincode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPincodeBinding bind(@NonNull View rootView) {
        // The annotation does not stop a null at run time, so it is caught here and reported by
        // parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException.
        return new FragmentPincodeBinding((LinearLayout) rootView);
    }
}
