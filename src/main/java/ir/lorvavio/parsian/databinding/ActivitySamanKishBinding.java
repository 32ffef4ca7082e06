/*
 * Binds the activity_saman_kish layout: a LinearLayout root holding a TextView and an ImageView.
 * Both inflate overloads end in bind. bind finds the two children by id, etSaleAmount and then
 * imageView, and either builds the binding or throws with the first missing id.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.lorvavio.parsian.R;

public final class ActivitySamanKishBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView, not EditText, so only the TextView API is available through this field.
     */
    @NonNull
    public final TextView etSaleAmount;

    @NonNull
    public final ImageView imageView;

    private ActivitySamanKishBinding(@NonNull LinearLayout rootView,
            @NonNull TextView etSaleAmount, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.etSaleAmount = etSaleAmount;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySamanKishBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySamanKishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is not asked to attach, so root is the layout's own root. The addView below
        // attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_saman_kish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySamanKishBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource id.
        int id;
        // id tracks the lookup in progress. If etSaleAmount is missing, the break happens before
        // imageView is searched, and the message names etSaleAmount.
        missingId: {
            id = R.id.etSaleAmount;
            TextView etSaleAmount = ViewBindings.findChildViewById(rootView, id);
            if (etSaleAmount == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ActivitySamanKishBinding((LinearLayout) rootView, etSaleAmount, imageView);
        }
        // Reached only through a break. The message carries the full resource name of the missing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
