/*
 * Chart marker that, when a point is touched, writes its day and money amount into tvContent and
 * draws itself centred above that point.
 */
package ir.lorvavio.parsian.customview;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import ir.lorvavio.parsian.ParsianUtils.GlobalUtils;
import ir.lorvavio.parsian.R;

/**
 * Marker of the checks line chart: shows the day and the money of the touched point above it.
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The x value is cast to int, so a fractional x is cut to its whole day; the y value goes
        // through the money formatter.
        tvContent.setText((int) e.getX() + ": " + GlobalUtils.GetCurrecncyMoney(e.getY()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Half the width to the left centres the marker on the point, and its full height up puts
        // it above.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
