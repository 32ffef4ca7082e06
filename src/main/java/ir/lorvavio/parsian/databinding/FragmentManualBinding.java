/*
 * Maps the fragment_manual layout onto typed fields. inflate builds the view tree from the layout
 * resource and always passes its root to bind. bind finds the two text views and the web view by
 * ID and either returns one instance holding all three or throws. Callers then read the widgets
 * from the public final fields and use getRoot as the fragment's content view.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class FragmentManualBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtSeevideobrowser;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final WebView webview1;

    private FragmentManualBinding(@NonNull LinearLayout rootView,
            @NonNull TextView txtSeevideobrowser, @NonNull TextView txtTitle,
            @NonNull WebView webview1) {
        this.rootView = rootView;
        this.txtSeevideobrowser = txtSeevideobrowser;
        this.txtTitle = txtTitle;
        this.webview1 = webview1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means the root gets no layout params from a
        // container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent is still passed so the root's
        // layout params come from it. Attaching happens by hand below, and with attachToParent
        // true and a null parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_manual, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentManualBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its ID.
        int id;
        // Each step stores its ID in id before searching, so after a break id names exactly the
        // missing child. If only txt_title is absent, the first lookup succeeds, id becomes
        // R.id.txt_title, the second lookup returns null, and the exception names that ID.
        missingId: {
            id = R.id.txt_seevideobrowser;
            TextView txtSeevideobrowser = ViewBindings.findChildViewById(rootView, id);
            if (txtSeevideobrowser == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.webview1;
            WebView webview1 = ViewBindings.findChildViewById(rootView, id);
            if (webview1 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout. Any other root type throws
            // ClassCastException here, even though all three children were found.
            return new FragmentManualBinding((LinearLayout) rootView, txtSeevideobrowser, txtTitle,
                    webview1);
        }
        // getResourceName turns the numeric ID into its full resource name, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
