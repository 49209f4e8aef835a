/*
 * Draws a marker as a rectangle centered on the shape's x and y and sized by its bound size, with
 * color, stroke width, alpha and style taken from the shape.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.shape.MarkerShape;

public class RectMarkerRenderer implements IMarkerShapeRenderer {

    @Override
    public void drawMarker(MarkerShape shape, Canvas canvas, Paint paint) {
        // The reset keeps settings from an earlier marker from carrying over; save and restore
        // leave the canvas state as the caller had it.
        paint.reset();
        canvas.save();
        paint.setColor(shape.getColor());
        paint.setStrokeWidth(shape.getStrokeWidth());
        paint.setAlpha(shape.getAlpha());
        paint.setStyle(shape.getStyle());
        float x = shape.getX(), y = shape.getY();
        FSize markerSize = shape.getBoundSize();
        float width = markerSize.width, height = markerSize.height;

        float left = x - width / 2f;
        float right = x + width / 2f;
        float top = y - height / 2f;
        float bottom = y + height / 2f;
        canvas.drawRect(left, top, right, bottom, paint);

        canvas.restore();
    }

}
