/*
 * Base for chart fill gradients: it stores colors, stop points, a fallback alpha and a tile mode
 * that subclasses turn into a Shader.
 */
package com.zoho.charts.model.Gradient;

import android.graphics.RectF;
import android.graphics.Shader;

public abstract class Gradient {
    int[] colors = new int[0];
    float[] stopPoints = new float[0];
    /**
     * Alpha, 0 to 255, of the faded end that subclasses build from the base color when the colors
     * aren't usable.
     */
    int alpha = 80;
    Shader.TileMode tilemode = Shader.TileMode.CLAMP;

    public abstract Shader applyGradient(RectF bounds, int mColor);

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setStopPoints(float[] stopPoints) {
        this.stopPoints = stopPoints;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setTitlemode(Shader.TileMode tilemode) {
        this.tilemode = tilemode;
    }
}
