/*
 * Wraps the fragment_navigation_drawer layout, whose root is itself a ListView with no child views
 * bound. Because there is nothing to look up, bind only checks for null and casts. inflate builds
 * the view from the resource and passes it through bind, and getRoot returns that same ListView.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.lorvavio.parsian.R;

public final class FragmentNavigationDrawerBinding implements ViewBinding {
    @NonNull
    private final ListView rootView;

    private FragmentNavigationDrawerBinding(@NonNull ListView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ListView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root by itself. Attaching is done by hand only when asked,
        // and it throws if parent is null.
        View root = inflater.inflate(R.layout.fragment_navigation_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNavigationDrawerBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so a null root is reported here by parameter name
        // instead of failing at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any class other than ListView throws ClassCastException.
        return new FragmentNavigationDrawerBinding((ListView) rootView);
    }
}
