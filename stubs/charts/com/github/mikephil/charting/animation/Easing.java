// Stand-in for MPAndroidChart (com.github.mikephil.charting): the easing curves the app passes to animateY.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public enum EasingOption {
        Linear, EaseInOutQuad;

        public TimeInterpolator getInterpolator() {
            if (this == EaseInOutQuad) {
                return t -> t < 0.5f ? 2f * t * t : -1f + (4f - 2f * t) * t;
            }
            return t -> t;
        }
    }
}
