package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

/**
 * Draws a marker of type LINE: a stroke as long as the bound width, centred on the marker and
 * turned by its rotation angle (0 is horizontal).
 */
public class LineMarker {

    public static void drawMarker(MarkerShape markerShape, Canvas canvas, Paint paintObject) {
        if (markerShape.getLineDashIntervals() != null && markerShape.getLineDashIntervals().length > 0) {
            paintObject.setPathEffect(new DashPathEffect(markerShape.getLineDashIntervals(), markerShape.getLineDashPhase()));
        }
        // A line has no inside, so it is always stroked: in the stroke colour when the style asks
        // for a stroke, and in the fill colour the paint already has otherwise.
        paintObject.setStyle(Paint.Style.STROKE);
        paintObject.setStrokeWidth(markerShape.getStrokeWidth());
        Paint.Style style = markerShape.getStyle();
        if (style == Paint.Style.STROKE || style == Paint.Style.FILL_AND_STROKE) {
            paintObject.setColor(markerShape.getStrokeColor());
            paintObject.setAlpha(markerShape.getStrokeAlpha());
        }
        float halfLength = markerShape.getBoundSize().width / 2f;
        canvas.save();
        canvas.rotate(markerShape.getRotationAngle(), markerShape.getX(), markerShape.getY());
        canvas.drawLine(markerShape.getX() - halfLength, markerShape.getY(), markerShape.getX() + halfLength, markerShape.getY(), paintObject);
        canvas.restore();
    }
}
