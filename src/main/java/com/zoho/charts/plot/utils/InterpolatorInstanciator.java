/*
 * Builds linear interpolators between two fixed endpoints for floats, doubles and ARGB colors.
 * Each interpolator maps a ratio r to (1 - r) * a + r * b. Through getPercentage, it maps a value
 * back to its ratio.
 */
package com.zoho.charts.plot.utils;

import android.graphics.Color;

public class InterpolatorInstanciator {

    public static Interpolator<Float> getInterpolator(final float a, final float b){
        return new Interpolator<Float>() {

            @Override
            public Float interpolate(Double r) {
                return (float) ((1 - r) * a + r * b);
            }

            @Override
            public double getPercentage(Float value) {
                // Equal endpoints would divide by zero, so every value reports ratio 0.
                if (a == b){
                    return 0;
                }
                return (value - a)/(b-a);
            }

        };
    }

    public static Interpolator<Integer> getColorInterpolator(final int a, final int b){
        return new Interpolator<Integer>() {

            // These scratch channel fields are reused on each call; the parameter r shadows the
            // red field, hence this.r.
            int r,g,bl,al;
            @Override
            public Integer interpolate(Double r) {
                // Each channel is blended on its own and truncated by the int cast; for example,
                // red 0 to 255 at r = 0.5 gives 127.
                this.r = (int) ((1 - r) * Color.red(a) + r * Color.red((b)));
                bl = (int) ((1 - r) * Color.blue(a) + r * Color.blue((b)));
                g = (int) ((1 - r) * Color.green(a) + r * Color.green((b)));
                al = (int) ((1 - r) * Color.alpha(a) + r * Color.alpha((b)));
                return Color.argb(al, this.r, g, bl);
            }

            @Override
            public double getPercentage(Integer value) {
                // With equal colors the ratio is a step: 1 at or above a, otherwise 0.
                if (a == b){
                    if(value >= a){
                        return 1;
                    } else {
                        return 0;
                    }
                }
                return (double) (value - a)/(b-a);
            }

        };
    }

    public static Interpolator<Double> getInterpolator(final double a, final double b){
        return new Interpolator<Double>() {

            @Override
            public Double interpolate(Double r) {
                return ((1 - r) * a + r * b);
            }

            @Override
            public double getPercentage(Double value) {
                if (a == b){
                    return 0;
                }
                return (value - a)/(b-a);
            }

        };
    }

}
