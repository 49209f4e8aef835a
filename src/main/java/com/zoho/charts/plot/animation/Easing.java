package com.zoho.charts.plot.animation;

import android.animation.TimeInterpolator;

/**
 * Easing of the chart's build-up animations.
 */
public class Easing {

    /**
     * Maps the elapsed fraction of an animation (0 to 1) to the fraction of its change.
     */
    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }
}
