/*
 * A linear gradient whose end points are percentages of the shape's bounds, mapped to pixels on
 * each applyGradient call.
 */
package com.zoho.charts.model.Gradient;

import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Shader;

public class LinearGradient extends Gradient {

    float x1, y1, x2, y2;

    public LinearGradient(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;

    }

    @Override
    public Shader applyGradient(RectF bounds, int mColor) {
        // Percent to pixels: with x1 = 50, left = 10 and width 200, startX = 10 + 100 = 110.
        float startX = ((x1 / 100f) * bounds.width()) + bounds.left;
        float startY = ((y1 / 100f) * bounds.height()) + bounds.top;

        float endX = ((x2 / 100f) * bounds.width()) + bounds.left;
        float endY = ((y2 / 100f) * bounds.height()) + bounds.top;
        // Two or more colors without stops use just the first two; equal-length colors and stops
        // use all of them; any other mix, such as three colors with two stops, fades mColor to its
        // own RGB at the stored alpha.
        if (colors.length >= 2 && stopPoints.length == 0) {
            return new android.graphics.LinearGradient(startX, startY, endX, endY, this.colors[0], this.colors[1], tilemode);
        } else if ((colors.length >= 2 && stopPoints.length >= 2) && (colors.length == stopPoints.length)) {
            return new android.graphics.LinearGradient(startX, startY, endX, endY, this.colors, this.stopPoints, tilemode);
        } else {
            int red = Color.red(mColor);
            int green = Color.green(mColor);
            int blue = Color.blue(mColor);
            int endColor = Color.argb(alpha, red, green, blue);
            return new android.graphics.LinearGradient(startX, startY, endX, endY, mColor, endColor, tilemode);
        }

    }
}
