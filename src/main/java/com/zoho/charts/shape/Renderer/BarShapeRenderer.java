/*
 * Draws a BarShape as a plain axis-aligned rectangle. Level-marker bars are drawn first,
 * underneath. The paint is then reset, given the optional gradient shader and prepared from the
 * shape, and the rectangle is filled, stroked or both according to the style. Sub-shapes are drawn
 * last, on top.
 */
package com.zoho.charts.shape.Renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.zoho.charts.model.Gradient.Gradient;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.IShape;

import java.util.List;

import static android.graphics.Paint.Style.FILL;
import static android.graphics.Paint.Style.FILL_AND_STROKE;
import static android.graphics.Paint.Style.STROKE;

public class BarShapeRenderer implements IShapeRenderer {

    /**
     * Expects a BarShape; a disabled bar draws nothing, not even its level markers or sub-shapes.
     */
    @Override
    public void render(IShape shape, Canvas canvas, Paint paint) {
        BarShape barShape = (BarShape) shape;
        Gradient gradient = barShape.getGradient();
        if(barShape.isEnabled()) {
            List<BarShape> levelMarker = barShape.getLevelMarkerShapes();
            if(levelMarker != null && !levelMarker.isEmpty()) {
                for (BarShape levelMarkerBarShape : levelMarker) {
                    levelMarkerBarShape.draw(canvas, paint);
                }
            }

            paint.reset();

            // The gradient is sized to the bar's bound and is set after the reset, which would
            // otherwise drop it.
            if(gradient != null) {
                Shader shader = gradient.applyGradient(barShape.getBound(), barShape.getColor());
                paint.setShader(shader);
            }

            RendererUtils.preparePaint(barShape, paint);

            if(barShape.getStyle() == FILL || barShape.getStyle() == FILL_AND_STROKE) {
                paint.setStyle(FILL);
                canvas.drawRect(barShape.getX(), barShape.getY(), barShape.getX()+barShape.getWidth(),barShape.getY()+barShape.getHeight(),paint);
            }

            if(barShape.getStyle() == FILL_AND_STROKE || barShape.getStyle() == STROKE) {
                paint.setStyle(STROKE);
                // Stroke colour and alpha replace the fill values for the outline pass.
                paint.setColor(barShape.getStrokeColor());
                paint.setAlpha(barShape.getStrokeAlpha());
                canvas.drawRect( barShape.getX(), barShape.getY(), barShape.getX()+barShape.getWidth(),barShape.getY()+barShape.getHeight(),paint);
            }
            if (barShape.getSubShapes() != null) {
                for (IShape subShape : barShape.getSubShapes()) {
                    subShape.draw(canvas, paint);
                }
            }
        }
    }

}
