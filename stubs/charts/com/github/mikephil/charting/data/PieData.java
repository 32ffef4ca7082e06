// Stand-in for MPAndroidChart (com.github.mikephil.charting): the one data set of a pie.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(new ArrayList<PieDataSet>());
        getDataSets().add(dataSet);
    }

    public PieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }
}
