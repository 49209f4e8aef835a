/*
 * Draws a marker as a downward-pointing pentagon whose body sits above the shape's vertical
 * centre. Each call rebuilds one reused path, rotates the canvas around the shape's centre when an
 * angle is set, then fills, strokes or does both according to the shape's style.
 */
package com.zoho.charts.plot.legend;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.zoho.charts.plot.ShapeGenerator.IMarkerShapeRenderer;
import com.zoho.charts.shape.MarkerShape;

class CustomThumbMarker implements IMarkerShapeRenderer {

    private final Path thumbPath = new Path();

    public CustomThumbMarker() {}

    @Override
    public void drawMarker(MarkerShape shape, Canvas canvas, Paint paint) {
        // Clearing the reused path keeps outlines from earlier calls out of this drawing.
        thumbPath.reset();
        float width = shape.getBoundSize().width;
        float height = shape.getBoundSize().height;
        // With y 100 and height 30, top is 115; left serves only as the rotation pivot.
        int top = (int) (shape.getY() + (height/2));
        int left = (int) (shape.getX() + width/2);
        if (shape.getRotationAngle() != 0) {
            canvas.save();
            canvas.rotate(shape.getRotationAngle(), left, top);
        }
        // The body is 50 units tall above the vertical centre, and the point sits 20 below it at
        // width/2. Horizontally it always spans 8 to width-8 from the shape's x.
        thumbPath.moveTo(8, top - 50);
        thumbPath.lineTo(width - 8, top - 50);
        thumbPath.lineTo(width - 8, top);
        thumbPath.lineTo(width / 2, top + 20);
        thumbPath.lineTo(8, top);
        thumbPath.close();
        // The points are laid out from x 0, so with x 10 and width 40 the body spans x 18 to 42
        // and the tip sits at 30.
        thumbPath.offset(shape.getX(), 0);
        Paint.Style style = shape.getStyle();
        if (style == Paint.Style.FILL || style == Paint.Style.FILL_AND_STROKE) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(thumbPath, paint);
        }
        if (style == Paint.Style.STROKE || style == Paint.Style.FILL_AND_STROKE) {
            paint.setStyle(Paint.Style.STROKE);
            // The fill pass keeps the paint's own colour, but this pass replaces its colour and
            // alpha, and those changes stay on the caller's paint.
            paint.setColor(shape.getStrokeColor());
            paint.setAlpha(shape.getStrokeAlpha());
            canvas.drawPath(thumbPath, paint);
        }
        if (shape.getRotationAngle() != 0) {
            canvas.restore();
        }
    }
}
