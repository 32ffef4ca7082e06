/*
 * Binds the activity_prize_details layout: a RelativeLayout root holding one ListView and two
 * MaterialButtons. Both inflate overloads lead into bind. bind finds the three children in the
 * order list, prized_btn_goods, prized_btn_prizegoods and returns a binding only when all are
 * present. The two buttons have the same type and differ only by id, so swapping their ids in the
 * layout would still bind without error, but each field would point at the other button.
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

public final class ActivityPrizeDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView lvPrizedetils;

    @NonNull
    public final MaterialButton prizedBtnGoods;

    @NonNull
    public final MaterialButton prizedBtnPrizegoods;

    /**
     * Private, so instances come only from bind after all three views were found. None of the
     * final fields is therefore null.
     */
    private ActivityPrizeDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull ListView lvPrizedetils, @NonNull MaterialButton prizedBtnGoods,
            @NonNull MaterialButton prizedBtnPrizegoods) {
        this.rootView = rootView;
        this.lvPrizedetils = lvPrizedetils;
        this.prizedBtnGoods = prizedBtnGoods;
        this.prizedBtnPrizegoods = prizedBtnPrizegoods;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrizeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrizeDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so root is the layout's own root. A non-null parent
        // still shapes its layout params, and the addView below attaches it. parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_prize_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrizeDetailsBinding bind(@NonNull View rootView) {
        // On the first missing view, break out and report its resource id.
        int id;
        // Example: if lv_prizedetils is present but prized_btn_goods is not, id equals
        // R.id.prized_btn_goods when the block is left. The exception message then carries that
        // id's resource name, and prized_btn_prizegoods is never looked up.
        missingId: {
            id = R.id.lv_prizedetils;
            ListView lvPrizedetils = ViewBindings.findChildViewById(rootView, id);
            if (lvPrizedetils == null) {
                break missingId;
            }

            id = R.id.prized_btn_goods;
            MaterialButton prizedBtnGoods = ViewBindings.findChildViewById(rootView, id);
            if (prizedBtnGoods == null) {
                break missingId;
            }

            id = R.id.prized_btn_prizegoods;
            MaterialButton prizedBtnPrizegoods = ViewBindings.findChildViewById(rootView, id);
            if (prizedBtnPrizegoods == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout.
            return new ActivityPrizeDetailsBinding((RelativeLayout) rootView, lvPrizedetils,
                    prizedBtnGoods, prizedBtnPrizegoods);
        }
        // Reached only by a break. The NullPointerException message carries the full resource name
        // of the missing id, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
