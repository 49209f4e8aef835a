/*
 * Draws a needle-shaped marker as a closed four-point path. The path starts at the marker's (x, y)
 * and runs to a tip one bound-width to the right, with two side points set 10% of the width along
 * and half the height above and below. The needle is rotated about (x, y) by the marker's angle,
 * then filled, stroked or both according to the marker's style.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.zoho.charts.plot.ShapeGenerator.IMarkerShapeRenderer;
import com.zoho.charts.plot.utils.FSize;

public class NeedleMarker implements IMarkerShapeRenderer {

    /**
     * One path is shared by every instance and reset at the start of each draw, so no path is
     * allocated per call.
     */
    private static final Path NEEDLE_PATH = new Path();


    @Override
    public void drawMarker(MarkerShape markerShape, Canvas canvas, Paint markerPaint) {
        NEEDLE_PATH.reset();
        FSize size = markerShape.getBoundSize();
        // For example, a width of 40 gives an indent of 4, so the side points sit at x+4 and the
        // tip at x+40.
        float indent = size.width * 0.1f;
        float x = markerShape.getX();
        float y = markerShape.getY();
        NEEDLE_PATH.moveTo(x,y);
        NEEDLE_PATH.lineTo(x+indent,y-size.height/2);
        NEEDLE_PATH.lineTo(x+size.width,y);
        NEEDLE_PATH.lineTo(x+indent,y+size.height/2);
        NEEDLE_PATH.close();

        canvas.save();
        // Rotating about (x, y) swings the needle around its base point rather than its centre.
        canvas.rotate(markerShape.getRotationAngle(), x, y);
        Paint.Style markerStyle = markerShape.getStyle();

        //Draw the path with the help of canvas
        if (markerStyle == Paint.Style.FILL || markerStyle == Paint.Style.FILL_AND_STROKE) {

            markerPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(NEEDLE_PATH, markerPaint);
        }

        if (markerStyle == Paint.Style.STROKE || markerStyle == Paint.Style.FILL_AND_STROKE) {

            // The stroke pass sets style, width, color and alpha on the passed paint, and these
            // stay set after the method returns.
            markerPaint.setStyle(Paint.Style.STROKE);
            markerPaint.setStrokeWidth(markerShape.getStrokeWidth());
            markerPaint.setColor(markerShape.getStrokeColor());
            markerPaint.setAlpha(markerShape.getStrokeAlpha());
            canvas.drawPath(NEEDLE_PATH, markerPaint);
        }

        // Restoring undoes the rotation so later drawing on the canvas is not turned.
        canvas.restore();
    }
}
