package ir.lorvavio.parsian.operation;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that lays its cells out from right to left, as Persian text reads.
 */
public class RtlGridLayoutManager extends GridLayoutManager {

    public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    protected boolean isLayoutRTL() {
        return true;
    }
}
