// Stand-in for MPAndroidChart (com.github.mikephil.charting): a chart on an x axis and left/right y
// axes, with labels and grid lines; BarChart and LineChart draw the data on it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out axes around the data area and maps values to pixels: drawChart computes the x and y
 * ranges, shrinks contentRect by label sizes, draws grid, labels and axis lines, then clips and
 * calls the subclass's drawData. A touch picks the entry nearest in x first, then in y.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground = false;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom = false;
    private int maxVisibleValueCount = 100;
    protected float minX, maxX, minY, maxY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Kept for the caller; this stand-in draws the whole range and does not pan. */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /** Kept for the caller; this stand-in does not zoom. */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    /** Values are written on the points only while the data holds at most this many entries. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    protected boolean valuesVisible() {
        return mData.getEntryCount() <= maxVisibleValueCount;
    }

    /** Extra room on both sides of the data's x range (half a bar for bar charts). */
    protected float xRangePadding() {
        return 0f;
    }

    /** Whether the y range must include 0 (bars grow from 0). */
    protected boolean yFromZero() {
        return false;
    }

    private void computeRanges() {
        minX = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : mData.getXMin() - xRangePadding();
        maxX = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : mData.getXMax() + xRangePadding();
        if (maxX <= minX)
            maxX = minX + 1;
        float dataMin = yFromZero() ? Math.min(0, mData.getYMin()) : mData.getYMin();
        float dataMax = yFromZero() ? Math.max(0, mData.getYMax()) : mData.getYMax();
        // Both y axes share the left axis's range and custom bounds, and the right axis labels the
        // same values; the library scales the right axis from the data sets that depend on it.
        minY = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : dataMin;
        maxY = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum()
                : dataMax + Math.abs(dataMax - minY) * axisLeft.getSpaceTop() / 100f;
        if (maxY <= minY)
            maxY = minY + 1;
    }

    protected float xToPx(float x) {
        return contentRect.left + (x - minX) / (maxX - minX) * contentRect.width();
    }

    protected float yToPx(float y) {
        float part = (y - minY) / (maxY - minY) * contentRect.height();
        return axisLeft.isInverted() ? contentRect.top + part : contentRect.bottom - part;
    }

    /** Label positions of an axis between min and max. */
    protected List<Float> axisValues(AxisBase axis, float min, float max) {
        List<Float> values = new ArrayList<>();
        int count = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            float step = (max - min) / (count - 1);
            for (int i = 0; i < count; i++)
                values.add(min + i * step);
            return values;
        }
        double raw = (max - min) / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double step = (residual > 5 ? 10 : residual > 2 ? 5 : residual > 1 ? 2 : 1) * magnitude;
        if (axis.isGranularityEnabled() && step < axis.getGranularity())
            step = axis.getGranularity();
        for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-4; v += step)
            values.add((float) v);
        return values;
    }

    private String label(AxisBase axis, float value) {
        if (axis.getValueFormatter() != null)
            return axis.getValueFormatter().getFormattedValue(value);
        return formatNumber(value);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeRanges();
        float gap = dp(4);
        List<Float> yValues = axisValues(axisLeft, minY, maxY);
        float leftWidth = 0;
        float rightWidth = 0;
        setTextStyle(axisLeft.getTypeface(), axisLeft.getTextSize(), axisLeft.getTextColor());
        if (axisLeft.isEnabled() && axisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            for (float v : yValues) leftWidth = Math.max(leftWidth, textPaint.measureText(label(axisLeft, v)) + gap);
        setTextStyle(axisRight.getTypeface(), axisRight.getTextSize(), axisRight.getTextColor());
        if (axisRight.isEnabled() && axisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            for (float v : yValues) rightWidth = Math.max(rightWidth, textPaint.measureText(label(axisRight, v)) + gap);
        setTextStyle(xAxis.getTypeface(), xAxis.getTextSize(), xAxis.getTextColor());
        float xLabelHeight = xAxis.isEnabled() ? textPaint.getFontSpacing() + gap : 0;
        contentRect.left += leftWidth;
        contentRect.right -= rightWidth;
        contentRect.top += gap * 2;
        if (xAxis.getPosition() == XAxis.XAxisPosition.TOP)
            contentRect.top += xLabelHeight;
        else
            contentRect.bottom -= xLabelHeight;
        if (contentRect.width() <= 0 || contentRect.height() <= 0)
            return;

        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(contentRect, paint);
        }
        paint.setStrokeWidth(dp(0.7f));
        for (float v : yValues) {
            float py = yToPx(v);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.rgb(220, 220, 220));
                canvas.drawLine(contentRect.left, py, contentRect.right, py, paint);
            }
            drawYLabel(canvas, axisLeft, v, py, true);
            drawYLabel(canvas, axisRight, v, py, false);
        }
        if (xAxis.isEnabled()) {
            setTextStyle(xAxis.getTypeface(), xAxis.getTextSize(), xAxis.getTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = xAxis.getPosition() == XAxis.XAxisPosition.TOP
                    ? contentRect.top - gap - textPaint.descent()
                    : contentRect.bottom + gap - textPaint.ascent();
            for (float v : axisValues(xAxis, minX, maxX)) {
                float px = xToPx(v);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.rgb(220, 220, 220));
                    canvas.drawLine(px, contentRect.top, px, contentRect.bottom, paint);
                }
                String text = label(xAxis, v);
                float half = textPaint.measureText(text) / 2;
                // Every label is clamped inside the view here, while the library shifts only the
                // first and last labels.
                if (xAxis.isAvoidFirstLastClippingEnabled())
                    px = Math.max(half, Math.min(getWidth() - half, px));
                canvas.drawText(text, px, baseline, textPaint);
            }
        }
        paint.setColor(Color.GRAY);
        canvas.drawLine(contentRect.left, contentRect.top, contentRect.left, contentRect.bottom, paint);
        float axisY = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? contentRect.top : contentRect.bottom;
        canvas.drawLine(contentRect.left, axisY, contentRect.right, axisY, paint);

        int save = canvas.save();
        canvas.clipRect(contentRect.left - dp(6), contentRect.top - dp(6), contentRect.right + dp(6), contentRect.bottom + dp(6));
        drawData(canvas);
        canvas.restoreToCount(save);
    }

    private void drawYLabel(Canvas canvas, YAxis axis, float value, float py, boolean left) {
        if (!axis.isEnabled())
            return;
        setTextStyle(axis.getTypeface(), axis.getTextSize(), axis.getTextColor());
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float x;
        if (left) {
            textPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = outside ? contentRect.left - dp(2) : contentRect.left + dp(2);
        } else {
            textPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = outside ? contentRect.right + dp(2) : contentRect.right - dp(2);
        }
        canvas.drawText(label(axis, value), x, py - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }

    /** Draws the data points; contentRect, xToPx and yToPx are ready. */
    protected abstract void drawData(Canvas canvas);

    @Override
    protected void collectLegend(List<Integer> colors, List<String> labels) {
        for (int k = 0; k < mData.getDataSetCount(); k++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(k);
            // Only the first colour of each data set reaches the legend; the library lists a form
            // per colour for a data set with several colours.
            colors.add(set.getColor(0));
            labels.add(set.getLabel() == null ? "" : set.getLabel());
        }
    }

    /** The entry nearest to the touch, measured on the x axis first. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (maxX <= minX || !contentRect.contains(x, y))
            return null;
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int k = 0; k < mData.getDataSetCount(); k++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(k);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float px = xToPx(e.getX());
                float py = yToPx(e.getY());
                double distance = Math.abs(px - x) * 1000 + Math.abs(py - y);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), k, px, py);
                }
            }
        }
        return best;
    }
}
