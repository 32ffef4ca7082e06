// Stand-in for MPAndroidChart (com.github.mikephil.charting): the colour key of a chart, its place and look.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /**
     * This stub lacks MPAndroidChart's EMPTY and DEFAULT forms, so code that uses them fails to
     * compile.
     */
    public enum LegendForm {NONE, SQUARE, CIRCLE, LINE}

    public enum LegendHorizontalAlignment {LEFT, CENTER, RIGHT}

    public enum LegendVerticalAlignment {TOP, CENTER, BOTTOM}

    public enum LegendOrientation {HORIZONTAL, VERTICAL}

    private LegendForm form = LegendForm.SQUARE;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside = false;
    private float formSize = 8f;
    private float xEntrySpace = 6f;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        horizontalAlignment = value;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        verticalAlignment = value;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setOrientation(LegendOrientation value) {
        orientation = value;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public void setDrawInside(boolean value) {
        drawInside = value;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    /** Size of the colour mark in dp. */
    public void setFormSize(float size) {
        formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    /** Space between two entries in a row, in dp. */
    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }
}
