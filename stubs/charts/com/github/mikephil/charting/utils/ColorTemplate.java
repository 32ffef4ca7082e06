// Stand-in for MPAndroidChart (com.github.mikephil.charting): a ready set of light slice colours.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    /** Five light colours (green, yellow, orange, blue, pink) that keep black text readable. */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(185, 240, 150), Color.rgb(250, 240, 150), Color.rgb(250, 205, 150),
            Color.rgb(150, 220, 250), Color.rgb(250, 160, 175)
    };
}
