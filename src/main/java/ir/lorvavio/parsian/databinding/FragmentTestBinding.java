/*
 * Binds the fragment_test layout, which exposes no child views, only its LinearLayout root.
 * inflate inflates the layout, appends it to a parent on request and calls bind. bind checks for a
 * null root and casts it.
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

/**
 * Class generowana przez view binding, do zaincjowania layoutu fragment_test.xml
 */

public final class FragmentTestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FragmentTestBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestBinding bind(@NonNull View rootView) {
        // With no child IDs to look up, this explicit check is the only thing that rejects a null
        // root before construction.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new FragmentTestBinding((LinearLayout) rootView);
    }
}
