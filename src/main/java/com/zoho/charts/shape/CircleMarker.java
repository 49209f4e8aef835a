/*
 * Draws a MarkerShape as a circle centred at its x and y, with a radius of half its bound width,
 * filled, stroked or both according to its paint style. It changes the passed Paint's style and
 * path effect, and for strokes its width, color and alpha, and leaves those changes in place after
 * it returns.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

public class CircleMarker {

    public static void drawMarker(MarkerShape markerShape, Canvas canvas, Paint paintObject) {
        Paint.Style style = markerShape.getStyle();
        DashPathEffect dashPathEffect = null;
        // A dash effect is set only when intervals are present and non-empty. Otherwise the paint
        // keeps whatever path effect it already had.
        if (markerShape.getLineDashIntervals() != null && markerShape.getLineDashIntervals().length > 0){
            dashPathEffect = new DashPathEffect(markerShape.getLineDashIntervals(),markerShape.getLineDashPhase());
            paintObject.setPathEffect(dashPathEffect);
        }

        // The fill pass uses the paint's current color. For FILL_AND_STROKE the fill is drawn
        // first and the outline second, so the outline sits on top.
        if (style == Paint.Style.FILL || style == Paint.Style.FILL_AND_STROKE) {
            paintObject.setStyle(Paint.Style.FILL);
            // A bound width of 12 gives a radius of 6.
            canvas.drawCircle(markerShape.getX(), markerShape.getY(), markerShape.getBoundSize().width / 2, paintObject);
        }

        if (style == Paint.Style.STROKE || style == Paint.Style.FILL_AND_STROKE) {
            paintObject.setStyle(Paint.Style.STROKE);
            paintObject.setStrokeWidth(markerShape.getStrokeWidth());
            paintObject.setColor(markerShape.getStrokeColor());
            paintObject.setAlpha(markerShape.getStrokeAlpha());
            canvas.drawCircle(markerShape.getX(), markerShape.getY(), markerShape.getBoundSize().width / 2, paintObject);
        }
    }
}
