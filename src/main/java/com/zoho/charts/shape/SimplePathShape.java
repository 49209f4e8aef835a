/*
 * A shape drawn from any Path with an optional PathEffect. It is filled, stroked or both using the
 * inherited style, colors and stroke width, and its sub-shapes are drawn over it.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;

import java.util.List;

public class SimplePathShape extends AbstractShape {

    private Path path;
    private PathEffect pathEffect;

    public SimplePathShape() {
        path = null;
        pathEffect = null;
    }

    @Override
    public SimplePathShape copy() {
        SimplePathShape pathShape = new SimplePathShape();

        super.copy(pathShape);
        // The path geometry is duplicated, so editing the copy's path leaves this one alone. The
        // path effect object is shared.
        pathShape.path = new Path(this.path);
        pathShape.pathEffect = this.pathEffect;

        return pathShape;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if(isEnabled()) {
            // Clears settings left by earlier shapes before super.draw and the path effect are
            // applied.
            paint.reset();
            super.draw(canvas, paint);
            paint.setPathEffect(pathEffect);

            if(style == Paint.Style.FILL || style == Paint.Style.FILL_AND_STROKE)   {
                canvas.drawPath(path, paint);
            }
            if(style == Paint.Style.STROKE || style == Paint.Style.FILL_AND_STROKE) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(strokeColor);
                canvas.drawPath(path, paint);
            }

            // Sub-shapes are drawn after the path, so they sit on top, and they use the paint as
            // this method left it.
            if(subShapes != null)   {
                for(IShape shape : subShapes)   {
                    shape.draw(canvas,paint);
                }
            }
        }
    }

    @Override
    public RectF getBound() {
        // This shape has no bound; callers get null.
        return null;
    }

    public Path getPath() {
        return path;
    }

    public PathEffect getPathEffect() {
        return pathEffect;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public void setPathEffect(PathEffect pathEffect) {
        this.pathEffect = pathEffect;
    }
}
