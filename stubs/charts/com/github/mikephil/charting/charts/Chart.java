// Stand-in for MPAndroidChart (com.github.mikephil.charting): the base chart view. It keeps the data,
// legend and description, animates the y values, draws the legend and hands the rest to the chart
// kinds; a tap selects the nearest entry, tells the listener and shows the marker there.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds data, legend, description, marker and listener. onDraw resets contentRect to the padded
 * view, then draws either the no-data text or the legend and description, each trimming
 * contentRect, then drawChart, then the marker at the highlight. animateY drives phaseY from 0 to
 * 1, redrawing on each frame.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    /** Shown while there is no data or no entry. */
    public static final String NO_DATA_TEXT = "No chart data available.";

    protected T mData;
    protected float phaseY = 1f;
    protected final RectF contentRect = new RectF();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final DecimalFormat numberFormat = new DecimalFormat("###,###,###,##0.##");
    private boolean touchEnabled = true;
    private IMarker marker;
    private OnChartValueSelectedListener selectionListener;
    private Highlight highlighted;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, Easing.EasingOption.Linear);
    }

    /** Grows the values from 0 to their size over the given time. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing.getInterpolator());
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        phaseY = 0f;
        animator.start();
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public Highlight getHighlighted() {
        return highlighted;
    }

    /** Selects the entry of h (null clears the selection) and tells the listener. */
    public void highlightValue(Highlight h) {
        // Unlike the library, whose one-argument highlightValue does not call the listener, this
        // always tells it; a highlight matching no entry clears the selection.
        Entry e = h == null ? null : getEntryForHighlight(h);
        highlighted = e == null ? null : h;
        if (e == null) {
            if (selectionListener != null)
                selectionListener.onNothingSelected();
        } else {
            if (marker != null)
                marker.refreshContent(e, h);
            if (selectionListener != null)
                selectionListener.onValueSelected(e, h);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null)
            return super.onTouchEvent(event);
        // Any finger lift selects the nearest entry, even after a drag. The library uses a tap
        // gesture, and there tapping the highlighted entry again clears it, while here it stays
        // selected.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        contentRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        if (mData == null || mData.getEntryCount() == 0) {
            textPaint.setTypeface(null);
            textPaint.setColor(Color.rgb(150, 150, 150));
            textPaint.setTextSize(sp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, contentRect.centerX(), contentRect.centerY(), textPaint);
            return;
        }
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        collectLegend(colors, labels);
        if (legend.isEnabled() && !labels.isEmpty())
            drawLegend(canvas, colors, labels);
        if (description.isEnabled() && description.getText().length() > 0) {
            setTextStyle(description.getTypeface(), description.getTextSize(), description.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), contentRect.right, contentRect.bottom - textPaint.descent(), textPaint);
            contentRect.bottom -= textPaint.getFontSpacing();
        }
        drawChart(canvas);
        if (highlighted != null && marker != null)
            marker.draw(canvas, highlighted.getDrawX(), highlighted.getDrawY());
    }

    /** Draws the data inside contentRect. */
    protected abstract void drawChart(Canvas canvas);

    /** One colour and label per legend row. */
    protected abstract void collectLegend(List<Integer> colors, List<String> labels);

    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected Entry getEntryForHighlight(Highlight h) {
        if (mData == null || h.getDataSetIndex() < 0 || h.getDataSetIndex() >= mData.getDataSetCount())
            return null;
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX() && e.getY() == h.getY())
                return e;
        }
        return null;
    }

    private void drawLegend(Canvas canvas, List<Integer> colors, List<String> labels) {
        setTextStyle(legend.getTypeface(), legend.getTextSize(), legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(legend.getFormSize());
        float gap = dp(4);
        float space = dp(legend.getXEntrySpace());
        float lineHeight = Math.max(form, textPaint.getFontSpacing());
        float[] widths = new float[labels.size()];
        for (int i = 0; i < labels.size(); i++)
            widths[i] = (legend.getForm() == Legend.LegendForm.NONE ? 0 : form + gap) + textPaint.measureText(labels.get(i));

        boolean horizontal = legend.getOrientation() == Legend.LegendOrientation.HORIZONTAL;
        List<List<Integer>> rows = new ArrayList<>();
        if (horizontal) {
            List<Integer> row = new ArrayList<>();
            float used = 0;
            for (int i = 0; i < labels.size(); i++) {
                // Rows wrap whenever the next label would pass the content width; the library
                // keeps one line unless word wrap is turned on.
                if (!row.isEmpty() && used + space + widths[i] > contentRect.width()) {
                    rows.add(row);
                    row = new ArrayList<>();
                    used = 0;
                }
                used += (row.isEmpty() ? 0 : space) + widths[i];
                row.add(i);
            }
            rows.add(row);
        } else {
            for (int i = 0; i < labels.size(); i++) {
                List<Integer> row = new ArrayList<>();
                row.add(i);
                rows.add(row);
            }
        }
        float blockHeight = rows.size() * lineHeight;
        float blockWidth = 0;
        for (List<Integer> row : rows) {
            float w = 0;
            for (int i : row) w += widths[i] + (w > 0 ? space : 0);
            blockWidth = Math.max(blockWidth, w);
        }

        float top;
        if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP)
            top = contentRect.top;
        else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM)
            top = contentRect.bottom - blockHeight;
        else
            top = contentRect.centerY() - blockHeight / 2;

        for (int r = 0; r < rows.size(); r++) {
            List<Integer> row = rows.get(r);
            float rowWidth = 0;
            for (int i : row) rowWidth += widths[i] + (rowWidth > 0 ? space : 0);
            float w = horizontal ? rowWidth : blockWidth;
            float x;
            if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT)
                x = contentRect.left;
            else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT)
                x = contentRect.right - w;
            else
                x = contentRect.centerX() - w / 2;
            float centerY = top + r * lineHeight + lineHeight / 2;
            for (int i : row) {
                paint.setColor(colors.get(i));
                paint.setStyle(Paint.Style.FILL);
                switch (legend.getForm()) {
                    case CIRCLE:
                        canvas.drawCircle(x + form / 2, centerY, form / 2, paint);
                        break;
                    case LINE:
                        paint.setStrokeWidth(dp(2));
                        canvas.drawLine(x, centerY, x + form, centerY, paint);
                        break;
                    case SQUARE:
                        canvas.drawRect(x, centerY - form / 2, x + form, centerY + form / 2, paint);
                        break;
                    default:
                        break;
                }
                float textX = x + (legend.getForm() == Legend.LegendForm.NONE ? 0 : form + gap);
                canvas.drawText(labels.get(i), textX, centerY - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
                x += widths[i] + space;
            }
        }

        if (!legend.isDrawInsideEnabled()) {
            if (horizontal) {
                if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP)
                    contentRect.top += blockHeight + gap;
                else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM)
                    contentRect.bottom -= blockHeight + gap;
            } else {
                if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT)
                    contentRect.left += blockWidth + gap;
                else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT)
                    contentRect.right -= blockWidth + gap;
            }
        }
    }

    protected void setTextStyle(android.graphics.Typeface typeface, float sizeSp, int color) {
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(sp(sizeSp));
        textPaint.setColor(color);
    }

    protected String formatNumber(float value) {
        return numberFormat.format(value);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
