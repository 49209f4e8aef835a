package com.zoho.charts.plot.animation;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Moves a pie's centre in a straight line from the start point to the end point.
 */
public class MyPieCenterEvaluator implements TypeEvaluator<PointF> {

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        return new PointF(startValue.x + (endValue.x - startValue.x) * fraction,
                startValue.y + (endValue.y - startValue.y) * fraction);
    }
}
