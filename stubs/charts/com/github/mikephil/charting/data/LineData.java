// Stand-in for MPAndroidChart (com.github.mikephil.charting): the lines of a line chart.
package com.github.mikephil.charting.data;

import java.util.Arrays;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(new java.util.ArrayList<>(Arrays.asList(dataSets)));
    }
}
