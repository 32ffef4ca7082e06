// Stand-in for MPAndroidChart (com.github.mikephil.charting): labels an axis by index into a list of names.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = new ArrayList<>(values);
    }

    /** The name at the rounded value; empty outside the list. */
    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= values.size())
            return "";
        return values.get(index);
    }
}
