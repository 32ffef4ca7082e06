/*
 * Gives typed access to the root LinearLayout of the dialog_goodprize layout; there are no child
 * views to look up, so bind only checks and casts the root.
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
 * View binding for dialog_goodprize.xml
 *
 * Usage:
 *   DialogGoodprizeBinding b = DialogGoodprizeBinding.inflate(getLayoutInflater());
 */
public final class DialogGoodprizeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private DialogGoodprizeBinding(
            @NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGoodprizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGoodprizeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters here; when attachToParent is true the view is
        // added afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_goodprize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGoodprizeBinding bind(@NonNull View rootView) {
        // Fails at once with message rootView on null; a non-null root that is not a LinearLayout
        // fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new DialogGoodprizeBinding(
                (LinearLayout) rootView);

    }

}
