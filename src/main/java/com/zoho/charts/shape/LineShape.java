/*
 * Copies, bounds and draws a segment. Draw runs the parent's step first, then the optional path
 * effect, the line, a reset of the effect and finally the sub-shapes.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;

/**
 * A straight segment from (startX, startY) to (endX, endY), drawn with the shape's stroke width,
 * colour and alpha and an optional path effect (dashes).
 */
public class LineShape extends AbstractShape {

    protected float startX;

    protected float startY;

    protected float endX;

    protected float endY;

    protected PathEffect pathEffect;

    @Override
    public LineShape copy() {
        LineShape lineShape = new LineShape();
        super.copy(lineShape);
        lineShape.startX = startX;
        lineShape.startY = startY;
        lineShape.endX = endX;
        lineShape.endY = endY;
        // The copy shares this same PathEffect object rather than a duplicate.
        lineShape.pathEffect = pathEffect;
        return lineShape;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // A disabled shape draws nothing, its sub-shapes included.
        if (isEnabled()) {
            super.draw(canvas, paint);
            // A null pathEffect leaves the paint's own effect in place.
            if (pathEffect != null) {
                paint.setPathEffect(pathEffect);
            }
            canvas.drawLine(startX, startY, endX, endY, paint);
            // Resetting to null keeps dashes out of the sub-shapes drawn with this paint, and also
            // drops any effect the paint had before.
            paint.setPathEffect(null);
            if (subShapes != null) {
                for (IShape shape : subShapes) {
                    shape.draw(canvas, paint);
                }
            }
        }
    }

    @Override
    public RectF getBound() {
        // The box spans both ends in either order; e.g. (10, 40) to (30, 5) gives left 10, top 5,
        // right 30, bottom 40, and a level line has zero height.
        return new RectF(Math.min(startX, endX), Math.min(startY, endY), Math.max(startX, endX), Math.max(startY, endY));
    }

    public float getStartX() {
        return startX;
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }

    public float getStartY() {
        return startY;
    }

    public void setStartY(float startY) {
        this.startY = startY;
    }

    public float getEndX() {
        return endX;
    }

    public void setEndX(float endX) {
        this.endX = endX;
    }

    public float getEndY() {
        return endY;
    }

    public void setEndY(float endY) {
        this.endY = endY;
    }

    public PathEffect getPathEffect() {
        return pathEffect;
    }

    public void setPathEffect(PathEffect pathEffect) {
        this.pathEffect = pathEffect;
    }
}
