// Stand-in for MPAndroidChart (com.github.mikephil.charting): one line with its point circles.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private int circleColor = Color.rgb(100, 160, 220);

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    /** Width in dp. */
    public void setLineWidth(float width) {
        // Kept unclamped in dp; MPAndroidChart limits the width to 0 to 10 dp and stores it in
        // pixels.
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** Radius in dp. */
    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public int getCircleColor() {
        return circleColor;
    }
}
