package com.zoho.charts.shape.Renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.zoho.charts.model.Gradient.Gradient;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.IShape;

/**
 * Draws a DataPathShape: its path filled and/or stroked as its style says, with its gradient and
 * path effect, then its sub-shapes on top.
 */
public class DataPathShapeRenderer implements IShapeRenderer {

    private final Path path = new Path();

    @Override
    public void render(IShape shape, Canvas canvas, Paint paint) {
        DataPathShape dataPathShape = (DataPathShape) shape;
        if (!dataPathShape.isEnabled() || dataPathShape.getListOfPath().isEmpty()) {
            return;
        }
        // Reset first so shader, effect or style from the previous shape do not carry over.
        paint.reset();
        path.reset();
        dataPathShape.getPath(path);

        Gradient gradient = dataPathShape.getGradient();
        if (gradient != null) {
            paint.setShader(gradient.applyGradient(dataPathShape.getBound(), dataPathShape.getColor()));
        }
        RendererUtils.preparePaint(dataPathShape, paint);
        paint.setPathEffect(dataPathShape.getPathEffect());

        Paint.Style style = dataPathShape.getStyle();
        if (style == Paint.Style.FILL || style == Paint.Style.FILL_AND_STROKE) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);
        }
        if (style == Paint.Style.STROKE || style == Paint.Style.FILL_AND_STROKE) {
            // The stroke pass uses the stroke colour (without the gradient) only when the path is
            // also filled; a path that is only stroked (a line series) keeps its own colour.
            paint.setStyle(Paint.Style.STROKE);
            if (style == Paint.Style.FILL_AND_STROKE) {
                paint.setShader(null);
                paint.setColor(dataPathShape.getStrokeColor());
                paint.setAlpha(dataPathShape.getStrokeAlpha());
            }
            canvas.drawPath(path, paint);
        }
        paint.setPathEffect(null);

        if (dataPathShape.getSubShapes() != null) {
            for (IShape subShape : dataPathShape.getSubShapes()) {
                subShape.draw(canvas, paint);
            }
        }
    }
}
