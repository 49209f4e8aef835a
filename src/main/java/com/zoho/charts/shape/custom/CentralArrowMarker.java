package com.zoho.charts.shape.custom;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.zoho.charts.plot.ShapeGenerator.IMarkerShapeRenderer;
import com.zoho.charts.shape.MarkerShape;

/**
 * Draws a horizontal line as wide as the marker bound, centred on the marker position, with
 * arrowhead strokes at both ends, so it points outwards from the centre. A non-zero rotationAngle
 * (degrees) turns the whole arrow.
 */
public class CentralArrowMarker implements IMarkerShapeRenderer {

    private final int rotationAngle;

    public CentralArrowMarker(int rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    @Override
    public void drawMarker(MarkerShape mShape, Canvas canvas, Paint paint) {
        paint.setColor(mShape.getStrokeColor());

        canvas.save();
        canvas.translate(mShape.getX(), mShape.getY());
        if (rotationAngle != 0) {
            canvas.rotate(rotationAngle);
        }

        float halfWidth = mShape.getBoundSize().width / 2f;
        // The head strokes are a third of the half width long, and half as tall as they are long.
        float headLength = halfWidth / 3f;
        float headHeight = headLength / 2f;

        canvas.drawLine(-halfWidth, 0, halfWidth, 0, paint);
        canvas.drawLine(halfWidth - headLength, -headHeight, halfWidth, 0, paint);
        canvas.drawLine(halfWidth - headLength, headHeight, halfWidth, 0, paint);
        canvas.drawLine(-halfWidth + headLength, -headHeight, -halfWidth, 0, paint);
        canvas.drawLine(-halfWidth + headLength, headHeight, -halfWidth, 0, paint);

        canvas.restore();
    }
}
