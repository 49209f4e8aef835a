/*
 * Animates a size by blending width and height linearly, writes each frame into the FSize given at
 * construction, and returns that same object every time.
 */
package com.zoho.charts.plot.utils;

import android.animation.TypeEvaluator;

public class MyFSizeEvaluator implements TypeEvaluator<FSize> {
    FSize source;
    public MyFSizeEvaluator(FSize source) {
        this.source = source;
    }
    @Override
    public FSize evaluate(float fraction, FSize startValue, FSize endValue) {
        float width = ((endValue.width - startValue.width) * fraction + startValue.width);
        float height = ((endValue.height - startValue.height) * fraction + startValue.height);

        source.width= width;
        source.height= height;

        return source;
    }
}
