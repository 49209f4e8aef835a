/*
 * Draws a needle marker: a round head centred on the shape's point, with radius equal to the bound
 * height, tapering to a tip one bound width away along +x, all rotated about the centre. Fill or
 * stroke is chosen from the paint's current style, not the shape's.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.zoho.charts.plot.ShapeGenerator.IMarkerShapeRenderer;
import com.zoho.charts.plot.utils.FSize;

public class RoundBottomNeedleMarker implements IMarkerShapeRenderer {

    /**
     * Shared by every call and reset before each use.
     */
    private static final Path NEEDLE_PATH = new Path();

    public int startAngle = 30;

    public int sweepAngle = 300;

    @Override
    public void drawMarker(MarkerShape shape, Canvas canvas, Paint paint) {

        Path path = NEEDLE_PATH;
        path.reset();
        RectF arcRect = new RectF();

        FSize size = shape.getBoundSize();
        float arcRadius = size.height;

        float cx = shape.getX();
        float cy = shape.getY();

        arcRect.set(cx - arcRadius, cy-arcRadius, cx+arcRadius, cy+arcRadius);

        path.moveTo(cx,cy);
        // The arc covers 30 to 330 degrees and leaves a 60-degree gap around +x. The line to the
        // tip and the close join the gap's ends. For example, height 10 and width 50 put the arc
        // ends at (8.66, ±5) from the centre and the tip at (50, 0).
        path.addArc(arcRect, startAngle, sweepAngle);

        path.lineTo(cx+size.width, cy);
        path.close();

        canvas.save();
        canvas.rotate(shape.getRotationAngle(), shape.getX(), shape.getY());
        int fillColor = paint.getColor();
        Paint.Style style = paint.getStyle();
        if(style == Paint.Style.FILL || style == Paint.Style.FILL_AND_STROKE) {
            paint.setColor(fillColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);
        }
        if(style == Paint.Style.STROKE || style == Paint.Style.FILL_AND_STROKE) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(shape.getStrokeWidth());
            paint.setColor(shape.getStrokeColor());
            paint.setAlpha(shape.getStrokeAlpha());
            canvas.drawPath(path, paint);
        }

        canvas.restore();
    }

}
