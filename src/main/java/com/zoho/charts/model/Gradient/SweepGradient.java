/*
 * Builds a rotated sweep shader for arcs through the static apply method, as applyGradient returns
 * null; the gradient's own non-zero sweep overrides the one passed in, and stops come from stop
 * points, even spacing or a fallback fade.
 */
package com.zoho.charts.model.Gradient;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;

public class SweepGradient extends Gradient {
    float sweepAngle;

    public SweepGradient(float sweepAngle) {
        this.sweepAngle = sweepAngle;
    }

    public static Shader apply(SweepGradient gradient, float centerX, float centerY, float startAngle, float sweepAngle, int defaultColor) {
        int[] colors = gradient.colors;
        float[] stops;
        float sweep = gradient.sweepAngle != 0f ? gradient.sweepAngle : sweepAngle;
        // Stop points are scaled by sweep/360: points {0, 0.5, 1} with a 90 degree sweep give {0,
        // 0.125, 0.25}.
        if (gradient.stopPoints.length > 1) {
            stops = new float[gradient.stopPoints.length];
            // All stops are scaled as fractions of a full turn.
            stops[0] = (gradient.stopPoints[0] * sweep) / 360f;
            for (int i = 1; i < gradient.stopPoints.length; ++i) {
                stops[i] = (gradient.stopPoints[i] * sweep) / 360f;
            }
        } else if (colors.length > 1) {
            stops = new float[colors.length];
            stops[0] = 0f;
            // Even spacing over the sweep: three colors and 180 degrees give a step of 90 and
            // stops {0, 0.25, 0.5}.
            float stop = sweep / (colors.length - 1);
            float acc = 0f;
            for (int i = 1; i < colors.length; ++i) {
                acc += stop;
                stops[i] = acc / 360f;
            }
        } else {
            // With fewer than two colors and stop points, the fade runs from the default color at
            // the stored alpha to the full default color.
            int red = Color.red(defaultColor);
            int green = Color.green(defaultColor);
            int blue = Color.blue(defaultColor);
            int alphaColor = Color.argb(gradient.alpha, red, green, blue);
            colors = new int[]{alphaColor, defaultColor};
            stops = new float[]{0f, sweep / 360f};
        }
        // Only the stop-points branch can differ in count from the colors; that case logs and
        // yields null.
        if (!(stops.length == colors.length)) {
            Log.e("shape : sweep gradient", "stops and colors lengths are not equal");
            return null;
        }

        Shader shader = new android.graphics.SweepGradient(centerX, centerY, colors, stops);
        Matrix rotationMatrix = new Matrix();
        // Rotating about the center moves the gradient's zero angle to startAngle, so the colors
        // begin where the arc begins.
        rotationMatrix.setRotate(startAngle, centerX, centerY);
        shader.setLocalMatrix(rotationMatrix);

        return shader;
    }

    @Override
    public Shader applyGradient(RectF bounds, int mColor) {
        return null;
    }

}
