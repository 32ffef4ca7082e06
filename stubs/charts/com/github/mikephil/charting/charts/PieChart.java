// Stand-in for MPAndroidChart (com.github.mikephil.charting): a pie with a hole, centre text, slice
// labels and values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private Typeface entryLabelTypeface;
    private boolean usePercentValues = false;
    private CharSequence centerText = "";
    private Typeface centerTextTypeface;
    private float centerTextSize = 12f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** Radius of the light ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setEntryLabelTypeface(Typeface tf) {
        entryLabelTypeface = tf;
    }

    /** Values are shown as percent of the total instead of as they are. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextTypeface(Typeface tf) {
        centerTextTypeface = tf;
    }

    /** Size in sp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    private float total(PieDataSet set) {
        float sum = 0;
        for (int i = 0; i < set.getEntryCount(); i++)
            sum += Math.abs(set.getEntryForIndex(i).getValue());
        return sum;
    }

    private float radius() {
        return Math.max(0, Math.min(contentRect.width(), contentRect.height()) / 2 - dp(4));
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float cx = contentRect.centerX();
        float cy = contentRect.centerY();
        float r = radius();
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float sum = total(set);
        paint.setStyle(Paint.Style.FILL);
        if (sum == 0) {
            paint.setColor(Color.rgb(225, 225, 225));
            canvas.drawCircle(cx, cy, r, paint);
        } else {
            float angle = 270f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f * phaseY;
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle, sweep, true, paint);
                angle += sweep;
            }
            // Gaps here are white lines painted from the centre over the pie; MPAndroidChart
            // instead shrinks each slice to leave empty space between them.
            if (set.getSliceSpace() > 0 && set.getEntryCount() > 1) {
                paint.setColor(Color.WHITE);
                paint.setStrokeWidth(dp(set.getSliceSpace()));
                angle = 270f;
                for (int i = 0; i < set.getEntryCount(); i++) {
                    double rad = Math.toRadians(angle);
                    canvas.drawLine(cx, cy, cx + (float) Math.cos(rad) * r, cy + (float) Math.sin(rad) * r, paint);
                    angle += Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f * phaseY;
                }
            }
        }
        float hole = r * holeRadius / 100f;
        if (transparentCircleRadius > holeRadius) {
            paint.setColor(Color.argb(100, 255, 255, 255));
            canvas.drawCircle(cx, cy, r * transparentCircleRadius / 100f, paint);
        }
        if (hole > 0) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, hole, paint);
        }
        if (centerText.length() > 0 && hole > 0) {
            setTextStyle(centerTextTypeface, centerTextSize, Color.BLACK);
            int width = (int) Math.max(1, hole * 1.6f);
            StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), textPaint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            int save = canvas.save();
            canvas.translate(cx - width / 2f, cy - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restoreToCount(save);
        }
        if (sum > 0)
            drawSliceTexts(canvas, set, sum, cx, cy, hole, r);
    }

    private void drawSliceTexts(Canvas canvas, PieDataSet set, float sum, float cx, float cy, float hole, float r) {
        float labelRadius = hole > 0 ? (hole + r) / 2 : r * 0.65f;
        float angle = 270f;
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / sum * 360f * phaseY;
            if (e.getValue() != 0) {
                double mid = Math.toRadians(angle + sweep / 2);
                float x = cx + (float) Math.cos(mid) * labelRadius;
                float y = cy + (float) Math.sin(mid) * labelRadius;
                boolean label = e.getLabel() != null && e.getLabel().length() > 0;
                if (set.isDrawValuesEnabled()) {
                    // Adding " %" here differs from MPAndroidChart, where percent mode only
                    // rescales the values and the sign comes from a PercentFormatter the app sets.
                    String value = usePercentValues ? formatNumber(Math.abs(e.getValue()) / sum * 100f) + " %" : formatNumber(e.getValue());
                    setTextStyle(set.getValueTypeface(), set.getValueTextSize(), set.getValueTextColor());
                    canvas.drawText(value, x, label ? y : y - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
                    y += textPaint.getFontSpacing();
                }
                if (label) {
                    // The colour and size of entry labels are fixed here; MPAndroidChart has
                    // setters for both, and its default label colour is white.
                    setTextStyle(entryLabelTypeface, 10f, Color.BLACK);
                    canvas.drawText(e.getLabel(), x, y, textPaint);
                }
            }
            angle += sweep;
        }
    }

    @Override
    protected void collectLegend(List<Integer> colors, List<String> labels) {
        PieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            colors.add(set.getColor(i));
            String label = set.getEntryForIndex(i).getLabel();
            labels.add(label == null ? "" : label);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        PieDataSet set = mData.getDataSet();
        float sum = total(set);
        float cx = contentRect.centerX();
        float cy = contentRect.centerY();
        float r = radius();
        double distance = Math.hypot(x - cx, y - cy);
        if (sum == 0 || distance > r || distance < r * holeRadius / 100f)
            return null;
        double touch = (Math.toDegrees(Math.atan2(y - cy, x - cx)) - 270 + 720) % 360;
        float start = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getValue()) / sum * 360f;
            if (touch >= start && touch < start + sweep) {
                double mid = Math.toRadians(270 + start + sweep / 2);
                float labelRadius = (r * holeRadius / 100f + r) / 2;
                return new Highlight(i, e.getValue(), 0, cx + (float) Math.cos(mid) * labelRadius, cy + (float) Math.sin(mid) * labelRadius);
            }
            start += sweep;
        }
        return null;
    }

    @Override
    protected Entry getEntryForHighlight(Highlight h) {
        PieDataSet set = mData.getDataSet();
        int index = (int) h.getX();
        return index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }
}
