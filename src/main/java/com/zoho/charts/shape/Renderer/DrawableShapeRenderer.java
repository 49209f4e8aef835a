/*
 * Draws a DrawableShape by fitting its Android Drawable to the shape's rectangle and then drawing
 * any sub-shapes on top; the Paint is only handed on to the sub-shapes.
 */
package com.zoho.charts.shape.Renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.zoho.charts.shape.DrawableShape;
import com.zoho.charts.shape.IShape;

public class DrawableShapeRenderer implements IShapeRenderer {

    @Override
    public void render(IShape shape, Canvas canvas, Paint paint) {
        DrawableShape drawableShape = (DrawableShape) shape;
        Drawable drawable = drawableShape.getDrawable();
        // Nothing is drawn, sub-shapes included, when the shape is disabled or has no drawable.
        // Bounds are cast to int, which truncates toward zero, so x 10.7 becomes 10.
        if(drawableShape.isEnabled() && drawable != null) {
            drawable.setBounds((int)drawableShape.getX(), (int)drawableShape.getY(), (int)(drawableShape.getX()+drawableShape.getWidth()), (int) (drawableShape.getY()+drawableShape.getHeight()));
            drawable.draw(canvas);

            if (drawableShape.getSubShapes() != null) {
                for (IShape subShape : drawableShape.getSubShapes()) {
                    subShape.draw(canvas, paint);
                }
            }
        }
    }
}
