/*
 * A radial gradient centered at a point given as percentages of the bounds, with a radius of half
 * the bounds width; the color choice follows the same three cases as LinearGradient.
 */
package com.zoho.charts.model.Gradient;

import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Shader;

public class RadialGradient extends Gradient {

    float x1, y1;


    public RadialGradient(float x1, float y1) {
        this.x1 = x1;
        this.y1 = y1;
    }

    @Override
    public Shader applyGradient(RectF bounds, int mColor) {
        float startX = ((x1 / 100f) * bounds.width()) + bounds.left;
        float startY = ((y1 / 100f) * bounds.height()) + bounds.top;
        float x = bounds.width() / 2;
        // A width of 0 gives radius 0, which Android's RadialGradient rejects, so null is returned
        // and callers must allow for no shader.
        if (x == 0) {
            return null;
        }
        if (colors.length >= 2 && stopPoints.length == 0) {
            return new android.graphics.RadialGradient(startX, startY, x, this.colors[0], this.colors[1], tilemode);
        } else if ((colors.length >= 2 && stopPoints.length >= 2) && (colors.length == stopPoints.length)) {
            return new android.graphics.RadialGradient(startX, startY, x, this.colors, this.stopPoints, tilemode);
        } else {
            android.graphics.RadialGradient gr;
            int red = Color.red(mColor);
            int green = Color.green(mColor);
            int blue = Color.blue(mColor);
            // Here the fade is reversed: the center gets mColor at the stored alpha and the edge
            // gets mColor as given.
            gr = new android.graphics.RadialGradient(startX, startY, x, Color.argb(alpha, red, green, blue), mColor, tilemode);
            return gr;
        }
    }

    @Override
    public void setColors(int[] colors) {
        this.colors = colors;
    }

    @Override
    public void setStopPoints(float[] stopPoints) {
        this.stopPoints = stopPoints;
    }


}
