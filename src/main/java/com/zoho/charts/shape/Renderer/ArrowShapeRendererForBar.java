/*
 * Draws a bar as a horizontal arrow across its middle instead of a rectangle: a 5 px stroked shaft
 * spanning 80% of the bar's width, with two barbs 30 px back and 20 px out meeting at the
 * right-hand tip.
 */
package com.zoho.charts.shape.Renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.IShape;

public class ArrowShapeRendererForBar implements IShapeRenderer {

    private int rotationAngle;
    private final FSize size = FSize.getInstance(0, 0);

    public ArrowShapeRendererForBar(int rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public int getRotationAngle() {
        return this.rotationAngle;
    }

    /**
     * Expects a BarShape. The canvas is moved to the bar's centre so the arrow is drawn around the
     * origin; save and restore undo both the move and any rotation.
     */
    @Override
    public void render(IShape shape, Canvas canvas, Paint paint) {
        BarShape barShape = (BarShape) shape;
        paint.setColor(barShape.getColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5f);
        canvas.save();
        float width = barShape.getWidth() * 0.8f;
        float height = barShape.getHeight();
        float y = barShape.getY();  // top
        float x = barShape.getX(); // startX
        canvas.translate(x + (barShape.getWidth() / 2), y + (barShape.getHeight() / 2));
        // Any nonzero rotationAngle turns the arrow a quarter turn clockwise, so the tip points
        // down instead of right.
        if (rotationAngle != 0) {
            canvas.rotate(90);
        }
        Utils.getSizeOfRotatedRectangleByDegrees(width, height, 0, size);
        canvas.drawLine(-width / 2, 0, width / 2, 0, paint);
        canvas.drawLine(width / 2 - 30, -20, width / 2, 0, paint);
        canvas.drawLine(width / 2 - 30, 20, width / 2, 0, paint);

        if (rotationAngle != 0) {
            canvas.rotate(0);
        }
        canvas.restore();
    }

    public void setRotationAngle(int rotationAngle) {
        this.rotationAngle = rotationAngle;
    }
}
