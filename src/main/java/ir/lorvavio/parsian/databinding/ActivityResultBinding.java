/*
 * Binds the activity_result layout: a LinearLayout root with one MaterialButton and one TextView.
 * inflate loads the layout and calls bind. bind looks up the return button first and then the text
 * view, and throws naming the missing id if either lookup fails.
 */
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

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class ActivityResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnReturn;

    @NonNull
    public final TextView tvResult;

    /**
     * Private, so instances exist only after bind found both views. Neither field can be null.
     */
    private ActivityResultBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnReturn,
            @NonNull TextView tvResult) {
        this.rootView = rootView;
        this.btnReturn = btnReturn;
        this.tvResult = tvResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is the layout root, not parent. The addView below attaches
        // it, so parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResultBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource id.
        int id;
        // id is set before each search. If btn_return is missing, the block is left at once and
        // tv_result is not looked up, so only btn_return is reported.
        missingId: {
            id = R.id.btn_return;
            MaterialButton btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new ActivityResultBinding((LinearLayout) rootView, btnReturn, tvResult);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
