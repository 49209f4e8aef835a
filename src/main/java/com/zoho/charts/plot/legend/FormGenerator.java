/*
 * Holds two helpers that paint a legend form filling a width by height area, either as a rectangle
 * or as a centred circle.
 */
package com.zoho.charts.plot.legend;

import android.graphics.Canvas;
import android.graphics.Paint;

class FormGenerator {

    public FormGenerator() {}

    private static void circleForm(Canvas canvas, Paint paint, int width, int height) {
        // The radius is half the smaller side, so 30 by 20 gives radius 10 centred at (15, 10).
        int h = width;
        if (width > height) { h = height; }
        canvas.drawCircle(width / 2, height / 2, h / 2.0F, paint);
    }

    private static void squareForm(Canvas canvas, Paint paint, int width, int height) {
        canvas.drawRect(0, 0, width, height, paint);
    }
}
