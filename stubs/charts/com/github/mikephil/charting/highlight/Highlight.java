// Stand-in for MPAndroidChart (com.github.mikephil.charting): the entry a touch selected.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;
    private final float drawX;
    private final float drawY;

    /**
     * Takes the draw position here, where MPAndroidChart sets it later through setDraw.
     */
    public Highlight(float x, float y, int dataSetIndex, float drawX, float drawY) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
        this.drawX = drawX;
        this.drawY = drawY;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    /** Position on the chart view, in pixels. */
    public float getDrawX() {
        return drawX;
    }

    public float getDrawY() {
        return drawY;
    }
}
