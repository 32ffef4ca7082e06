/*
 * Wraps the activity_prize layout, whose root is a RelativeLayout, and exposes one MaterialButton
 * and one ListView as final fields. The inflate overloads load the layout and pass the root to
 * bind. bind finds both children by id and returns the binding, or throws naming the first id it
 * could not find.
 */
package ir.lorvavio.parsian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.lorvavio.parsian.R;

public final class ActivityPrizeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton prizeBtnGetprize;

    @NonNull
    public final ListView prizeList;

    private ActivityPrizeBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton prizeBtnGetprize, @NonNull ListView prizeList) {
        this.rootView = rootView;
        this.prizeBtnGetprize = prizeBtnGetprize;
        this.prizeList = prizeList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrizeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the return value is the layout root, and the addView below does
        // the attaching. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_prize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrizeBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource id.
        int id;
        // id is set before each lookup so that after a break it names the missing view.
        // prize_btn_getprize is checked first, so if both views are missing, only that one is
        // reported.
        missingId: {
            id = R.id.prize_btn_getprize;
            MaterialButton prizeBtnGetprize = ViewBindings.findChildViewById(rootView, id);
            if (prizeBtnGetprize == null) {
                break missingId;
            }

            id = R.id.prize_list;
            ListView prizeList = ViewBindings.findChildViewById(rootView, id);
            if (prizeList == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout.
            return new ActivityPrizeBinding((RelativeLayout) rootView, prizeBtnGetprize, prizeList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
