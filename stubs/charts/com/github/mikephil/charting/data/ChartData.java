// Stand-in for MPAndroidChart (com.github.mikephil.charting): the data sets a chart draws.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<T> dataSets;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        // An index out of range throws here; MPAndroidChart returns null instead.
        return dataSets.get(index);
    }

    public int getEntryCount() {
        int n = 0;
        for (T s : dataSets) n += s.getEntryCount();
        return n;
    }

    public void setValueTypeface(Typeface tf) {
        for (T s : dataSets) s.setValueTypeface(tf);
    }

    public void setValueTextSize(float size) {
        for (T s : dataSets) s.setValueTextSize(size);
    }

    /**
     * Bounds are recomputed on each call; MPAndroidChart caches them until notifyDataChanged.
     */
    public float getXMin() {
        float m = Float.MAX_VALUE;
        for (T s : dataSets) if (s.getEntryCount() > 0) m = Math.min(m, s.getXMin());
        return m == Float.MAX_VALUE ? 0f : m;
    }

    public float getXMax() {
        float m = -Float.MAX_VALUE;
        for (T s : dataSets) if (s.getEntryCount() > 0) m = Math.max(m, s.getXMax());
        return m == -Float.MAX_VALUE ? 0f : m;
    }

    public float getYMin() {
        float m = Float.MAX_VALUE;
        for (T s : dataSets) if (s.getEntryCount() > 0) m = Math.min(m, s.getYMin());
        return m == Float.MAX_VALUE ? 0f : m;
    }

    public float getYMax() {
        float m = -Float.MAX_VALUE;
        for (T s : dataSets) if (s.getEntryCount() > 0) m = Math.max(m, s.getYMax());
        return m == -Float.MAX_VALUE ? 0f : m;
    }
}
