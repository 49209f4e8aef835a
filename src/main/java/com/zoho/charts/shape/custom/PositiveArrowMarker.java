/*
 * Fills a red block arrow that points up from a marker's position, reusing one Path for the
 * outline on every call. The canvas is translated to the marker point and, for any non-zero
 * rotation angle, turned a quarter turn, with save and restore keeping these changes local.
 */
package com.zoho.charts.shape.custom;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.zoho.charts.plot.ShapeGenerator.IMarkerShapeRenderer;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.MarkerShape;

public class PositiveArrowMarker implements IMarkerShapeRenderer {
    private final FSize size = FSize.getInstance(0, 0);
    private int rotationAngle = 0;
    /**
     * Reset at the start of each draw so earlier outlines do not pile up.
     */
    private final Path path = new Path();
    /**
     * arrowHeight is the arrow's breadth along x and arrowWidth its length along y, both in
     * pixels.
     */
    public float arrowHeight = 30;
    public float arrowWidth = 200;

    public PositiveArrowMarker(int rotationAngle){
        this.rotationAngle = rotationAngle;
    }

    @Override
    public void drawMarker(MarkerShape markerShape, Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        canvas.save();

        canvas.translate(markerShape.getX(), markerShape.getY());
        if(rotationAngle != 0) {
            // The stored angle acts only as a switch: any non-zero value turns the canvas by 90
            // degrees.
            canvas.rotate(90);
        }

        Utils.getSizeOfRotatedRectangleByDegrees(markerShape.getBoundSize().width, markerShape.getBoundSize().height, 0, size);

        float startX = markerShape.getBoundSize().width / 2f;
        // With the default 200, endY is -200, so the body spans y 0 to -200 and the point sits 10
        // px beyond it at -210. Because canvas y grows downward, this places the arrow above the
        // marker point.
        float endY = (float) 0 - arrowWidth;

        path.reset();
        path.moveTo(startX, 0);
        path.lineTo(startX,endY);
        path.lineTo(startX+(arrowHeight/2),endY-10);
        path.lineTo(startX+arrowHeight,endY);
        path.lineTo(startX+arrowHeight,0);
        path.close();
        canvas.drawPath(path, paint);

        if(rotationAngle != 0) {
            canvas.rotate(0);
        }
        canvas.restore();

    }
}
