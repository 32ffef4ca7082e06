// Stand-in for MPAndroidChart (com.github.mikephil.charting): entries with a label, colours and value text style.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private final List<T> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private int valueTextColor = Color.BLACK;
    private float valueTextSize = 10f;
    private Typeface valueTypeface;
    private boolean drawValues = true;

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
        this.label = label;
        // The default colour and value text size of 10 differ from MPAndroidChart, whose defaults
        // are rgb(140, 234, 255) and 17.
        colors.add(Color.rgb(100, 160, 220));
    }

    public List<T> getEntries() {
        return entries;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    public void setColors(int... values) {
        colors.clear();
        for (int c : values)
            colors.add(c);
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    @Override
    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    @Override
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public void setValueTypeface(Typeface tf) {
        valueTypeface = tf;
    }

    @Override
    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    /**
     * The bounds are recomputed on every call, while MPAndroidChart caches them and needs
     * calcMinMax or notifyDataChanged after entries change.
     */
    @Override
    public float getXMin() {
        float m = Float.MAX_VALUE;
        for (T e : entries) m = Math.min(m, e.getX());
        return entries.isEmpty() ? 0f : m;
    }

    @Override
    public float getXMax() {
        float m = -Float.MAX_VALUE;
        for (T e : entries) m = Math.max(m, e.getX());
        return entries.isEmpty() ? 0f : m;
    }

    @Override
    public float getYMin() {
        float m = Float.MAX_VALUE;
        for (T e : entries) m = Math.min(m, e.getY());
        return entries.isEmpty() ? 0f : m;
    }

    @Override
    public float getYMax() {
        float m = -Float.MAX_VALUE;
        for (T e : entries) m = Math.max(m, e.getY());
        return entries.isEmpty() ? 0f : m;
    }
}
