/*
 * Draws a line arrow centred on a marker's position. The canvas is moved to the marker point and
 * optionally turned, then a horizontal shaft as long as the marker's bound width is drawn through
 * the origin, with two head strokes meeting at its right end. Saving and restoring the canvas
 * keeps the translation and rotation from affecting later shapes.
 */
package com.zoho.charts.shape.custom;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.zoho.charts.plot.ShapeGenerator.IMarkerShapeRenderer;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.MarkerShape;

public class ArrowMarker implements IMarkerShapeRenderer {

    /**
     * Turn in degrees applied to the canvas before drawing; zero skips the rotate call.
     */
    private int rotationAngle = 0;

    private final FSize size = FSize.getInstance(0, 0);

    public ArrowMarker(int rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    @Override
    public void drawMarker(MarkerShape mShape, Canvas canvas, Paint paint) {
        paint.setColor(mShape.getStrokeColor());

        canvas.save();

        canvas.translate(mShape.getX(), mShape.getY());
        if(rotationAngle != 0) {
            canvas.rotate(rotationAngle);
        }

        //will take the rotated size
        Utils.getSizeOfRotatedRectangleByDegrees(mShape.getBoundSize().width, mShape.getBoundSize().height, 0, size);

        // The shaft runs from -width/2 to +width/2 along y = 0, so a width of 60 gives -30 to 30.
        float startX = -mShape.getBoundSize().width / 2f;
        float startY = 0;
        float endX = mShape.getBoundSize().width / 2f;
        float endY = 0;

        // Draw the body
        canvas.drawLine(startX, startY, endX, endY, paint);

        // Draw the arrow line
        float arrowLineLength = 30;
        // Head strokes start 30 px back from the tip and 20 px above and below the shaft. With the
        // tip at x = 30 they run from (0, -20) and (0, 20) to (30, 0).
        float arrowLineXPos = endX-arrowLineLength;

        canvas.drawLine(arrowLineXPos, -20,
                endX, endY, paint);
        canvas.drawLine(arrowLineXPos, 20,
                endX, endY, paint);

        if(rotationAngle != 0) {
            canvas.rotate(0);
        }
        canvas.restore();
    }
    public int getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(int rotationAngle) {
        this.rotationAngle = rotationAngle;
    }
}
