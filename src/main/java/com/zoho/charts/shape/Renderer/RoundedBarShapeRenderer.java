/*
 * Draws a bar as a rounded rectangle with fixed corner radii. Any level-marker bars are painted
 * first, behind it, then the fill and/or outline chosen by the bar's paint style, and finally any
 * sub-shapes on top. The shared Paint is reset after the level markers so their settings do not
 * carry into the bar, and a gradient, when present, is installed as a shader before the bar's own
 * paint settings are applied.
 */
package com.zoho.charts.shape.Renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.zoho.charts.model.Gradient.Gradient;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.IShape;

import java.util.List;

public class RoundedBarShapeRenderer implements IShapeRenderer {

    /**
     * Horizontal and vertical corner radii in pixels, used for both the fill and the outline; they
     * are public and can be changed after construction.
     */
    public float rx ;
    public float ry ;

    public RoundedBarShapeRenderer(float rx, float ry){
        this.rx = rx;
        this.ry = ry;
    }

    @Override
    public void render(IShape shape, Canvas canvas, Paint paint) {
        // A shape that is not a BarShape fails this cast with a ClassCastException.
        BarShape barShape = (BarShape)shape;
        Gradient gradient = barShape.getGradient();

        if(barShape.isEnabled()) {

            List<BarShape> levelMarkerShapes = barShape.getLevelMarkerShapes();
            if(levelMarkerShapes != null && !levelMarkerShapes.isEmpty()) {
                for(BarShape levelMarkerShape : levelMarkerShapes) {
                    levelMarkerShape.draw(canvas, paint);
                }
            }
            paint.reset();
            if(gradient != null) {
                paint.setShader(gradient.applyGradient(barShape.getBound(), barShape.getColor()));
            }
            RendererUtils.preparePaint(barShape, paint);

            // With FILL_AND_STROKE both blocks run, the fill first and then the outline over it in
            // the stroke colour and alpha, so the edge stays visible.
            if(barShape.getStyle() == Paint.Style.FILL || barShape.getStyle() == Paint.Style.FILL_AND_STROKE) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(barShape.getX(), barShape.getY(),
                        barShape.getX() + barShape.getWidth(),
                        barShape.getY() + barShape.getHeight(),
                        rx, ry, paint);
            }

            if(barShape.getStyle() == Paint.Style.FILL_AND_STROKE || barShape.getStyle() == Paint.Style.STROKE) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(barShape.getStrokeColor());
                paint.setAlpha(barShape.getStrokeAlpha());
                canvas.drawRoundRect(barShape.getX(), barShape.getY(),
                        barShape.getX() + barShape.getWidth(),
                        barShape.getY() + barShape.getHeight(),
                        rx, ry, paint);
            }

            // Sub-shapes are drawn last so they sit on top, and they receive the paint still in
            // its stroke or fill state.
            if(barShape.getSubShapes() != null) {
                for(IShape subShape : barShape.getSubShapes()) {
                    subShape.draw(canvas, paint);
                }
            }
        }
    }
}
