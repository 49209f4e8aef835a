/*
 * Animates a bar rectangle by moving each edge from its start toward its end position, and returns
 * a new RectF for each frame.
 */
package com.zoho.charts.plot.utils;

import android.animation.TypeEvaluator;
import android.graphics.RectF;

public class MyBarEvaluator implements TypeEvaluator<RectF> {
    public MyBarEvaluator() {
    }

    @Override
    public RectF evaluate(float fraction, RectF startValue, RectF endValue) {
        // Each offset is truncated before it is added: left 10 to 15 at fraction 0.5 gives 12.
        float left = startValue.left + (int) ((endValue.left - startValue.left) * fraction);
        float top = startValue.top + (int) ((endValue.top - startValue.top) * fraction);
        float right = startValue.right + (int) ((endValue.right - startValue.right) * fraction);
        float bottom = startValue.bottom + (int) ((endValue.bottom - startValue.bottom) * fraction);
        return new RectF(left, top, right, bottom);
    }
}
