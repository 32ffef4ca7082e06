// Stand-in for MPAndroidChart (com.github.mikephil.charting): bars growing from 0 at each entry's x.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws each data set's bars from the clamped 0 baseline, scaled by phaseY, with optional shadow
 * and value text. The x range is always padded by half a bar width, which the library does only
 * with fit-bars on, and shadows use a fixed grey, not each data set's shadow colour.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow = false;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** A light column behind each bar over the whole height. */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    /** Values above the bar top, or just inside it. */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    @Override
    protected float xRangePadding() {
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected boolean yFromZero() {
        return true;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float base = yToPx(Math.max(minY, Math.min(maxY, 0f)));
        paint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = xToPx(e.getX() - half);
                float right = xToPx(e.getX() + half);
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(235, 235, 235));
                    canvas.drawRect(left, contentRect.top, right, contentRect.bottom, paint);
                }
                float top = yToPx(e.getY() * phaseY);
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                if (set.isDrawValuesEnabled() && valuesVisible()) {
                    setTextStyle(set.getValueTypeface(), set.getValueTextSize(), set.getValueTextColor());
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    float y = drawValueAboveBar ? Math.min(top, base) - dp(3) : Math.min(top, base) + dp(3) - textPaint.ascent();
                    canvas.drawText(formatNumber(e.getY()), (left + right) / 2, y, textPaint);
                }
            }
        }
    }
}
