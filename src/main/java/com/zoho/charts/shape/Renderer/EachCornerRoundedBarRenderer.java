/*
 * Draws a BarShape as a rectangle whose four corners each have their own radius. The radii are
 * kept both as four fields and as an eight-value radiusArray; render builds its outline from
 * radiusArray alone. Level markers are drawn underneath and sub-shapes on top, and the fill and
 * stroke passes use the same path.
 */
package com.zoho.charts.shape.Renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.zoho.charts.model.Gradient.Gradient;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.IShape;

import java.util.List;

import static android.graphics.Paint.Style.FILL;
import static android.graphics.Paint.Style.FILL_AND_STROKE;
import static android.graphics.Paint.Style.STROKE;

/**
 * Renders a bar with a separate radius for each corner.
 */
public class EachCornerRoundedBarRenderer implements IShapeRenderer {

    private float topLeftRadius = 0f;
    private float topRightRadius = 0f;
    private float bottomLeftRadius = 0f;
    private float bottomRightRadius = 0f;
    /**
     * Two entries per corner, x radius then y radius: indices 0-1 top-left, 2-3 top-right, 4-5
     * bottom-right, 6-7 bottom-left, the order Path.addRoundRect reads. All zeros give square
     * corners.
     */
    private float[] radiusArray;

    /**
     * Static, so one Path is shared by every instance of this renderer; each use resets it first.
     */
    private static final Path PATH = new Path();

    /**
     * All radii start at zero, so bars have square corners until a setter is called.
     */
    public EachCornerRoundedBarRenderer() {
        radiusArray = new float[8];
    }

    public EachCornerRoundedBarRenderer(float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
        radiusArray = new float[8];
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        radiusArray[0] = topLeftRadius;
        radiusArray[1] = topLeftRadius;
        radiusArray[2] = topRightRadius;
        radiusArray[3] = topRightRadius;
        radiusArray[4] = bottomRightRadius;
        radiusArray[5] = bottomRightRadius;
        radiusArray[6] = bottomLeftRadius;
        radiusArray[7] = bottomLeftRadius;
    }

    /**
     * Builds a rounded rectangle into PATH from the four radius fields using quadratic curves,
     * starting on the right edge just below the top-right corner and running top, left, bottom,
     * right, which is counter-clockwise on screen.
     */
    private void prepareRoundedRect(float left, float top, float right, float bottom) {
        PATH.reset();
        float width = right - left;
        float height = bottom - top;

        // A corner's rx and ry become half the width or height only when its radius exceeds that
        // half; otherwise the previous corner's value is kept, starting from 0. With width 40 and
        // topRightRadius 30, rx is 20; with topRightRadius 10 it is 0 and that corner stays
        // square.
        float rx, ry;

        // top-right corner
        rx = (topRightRadius > width / 2) ? width / 2 : 0f;
        ry = (topRightRadius > height / 2) ? height / 2 : 0f;
        // The straight run between corners is what is left after two corner widths, e.g. 40 - 2*20
        // = 0.
        float widthMinusCorners = (width - (2 * rx));

        PATH.moveTo(right, top + ry);
        // rQuadTo takes offsets from the current point; its control point lands on the corner
        // itself, so the curve bends around it.
        PATH.rQuadTo(0, -ry, -rx, -ry);//top-right corner
        PATH.rLineTo(-widthMinusCorners, 0);

        // top-left corner
        rx = (topLeftRadius > width / 2) ? width / 2 : rx;
        ry = (topLeftRadius > height / 2) ? height / 2 : ry;
        float heightMinusCorners = (height - (2 * ry));


        PATH.rQuadTo(-rx, 0, -rx, ry);//top-left corner
        PATH.rLineTo(0, heightMinusCorners);

        // bottom-left corner
        rx = (bottomLeftRadius > width / 2) ? width / 2 : rx;
        ry = (bottomLeftRadius > height / 2) ? height / 2 : ry;
        widthMinusCorners = (width - (2 * rx));

        PATH.rQuadTo(0, ry, rx, ry);//bottom-left corner
        PATH.rLineTo(widthMinusCorners, 0);

        // bottom-right corner
        rx = (bottomRightRadius > width / 2) ? width / 2 : rx;
        ry = (bottomRightRadius > height / 2) ? height / 2 : ry;
        heightMinusCorners = (height - (2 * ry));
        PATH.rQuadTo(rx, 0, rx, -ry);//bottom-right corner
        PATH.rLineTo(0, -heightMinusCorners);

        PATH.close();
    }

    /**
     * @return the bottomLeftRadius
     */
    public float getBottomLeftRadius() {
        return bottomLeftRadius;
    }

    /**
     * @return the bottomRightRadius
     */
    public float getBottomRightRadius() {
        return bottomRightRadius;
    }

    /**
     * @return the radiusArray
     */
    public float[] getRadiusArray() {
        // Returns the array render draws from, not a copy, so writes to it change later drawing.
        return radiusArray;
    }

    /**
     * @return the topLeftRadius
     */
    public float getTopLeftRadius() {
        return topLeftRadius;
    }

    /**
     * @return the topRightRadius
     */
    public float getTopRightRadius() {
        return topRightRadius;
    }

    /**
     * Expects a BarShape; a disabled bar draws nothing.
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

            if(gradient != null) {
                Shader shader = gradient.applyGradient(barShape.getBound(), barShape.getColor());
                paint.setShader(shader);
            }

            RendererUtils.preparePaint(barShape, paint);

            PATH.reset();
            // addRoundRect reads the eight radii from radiusArray, so the array needs at least
            // eight entries.
            PATH.addRoundRect(barShape.getX(), barShape.getY(), barShape.getX() + barShape.getWidth(), barShape.getY() + barShape.getHeight(), radiusArray, Path.Direction.CW);
            if (barShape.getStyle() == FILL || barShape.getStyle() == FILL_AND_STROKE) {
                paint.setStyle(FILL);
                canvas.drawPath(PATH, paint);
            }

            if(barShape.getStyle() == FILL_AND_STROKE || barShape.getStyle() == STROKE) {
                paint.setStyle(STROKE);
                paint.setColor(barShape.getStrokeColor());
                paint.setAlpha(barShape.getStrokeAlpha());
                canvas.drawPath(PATH, paint);
            }

            if (barShape.getSubShapes() != null) {
                for (IShape subShape : barShape.getSubShapes()) {
                    subShape.draw(canvas, paint);
                }
            }
        }
    }

    /**
     * @param bottomLeftRadius the bottomLeftRadius to set.
     */

    public void setBottomLeftRadius(float bottomLeftRadius) {
        // Updates the bottom-left field and its x/y pair at indices 6 and 7 of radiusArray, which
        // is what render draws from.
        this.bottomLeftRadius = Math.max(bottomLeftRadius, 0);

        this.radiusArray[6] = bottomLeftRadius;
        this.radiusArray[7] = bottomLeftRadius;
    }

    /**
     * @param bottomRightRadius the bottomRightRadius to set.
     */
    public void setBottomRightRadius(float bottomRightRadius) {
        // Updates the bottom-right field and its pair at indices 4 and 5 of radiusArray.
        this.bottomRightRadius = Math.max(bottomRightRadius, 0);

        this.radiusArray[4] = bottomRightRadius;
        this.radiusArray[5] = bottomRightRadius;
    }

    /**
     * @param radiusArray the radiusArray to set.
     */

    public void setRadiusArray(float[] radiusArray) {
        // Keeps the caller's array itself; later setters write into it, and render reads it in the
        // order given for the field.
        this.radiusArray = radiusArray;
    }

    /**
     * @param topLeftRadius the topLeftRadius to set.
     */
    public void setTopLeftRadius(float topLeftRadius) {
        // Updates the top-left field and its pair at indices 0 and 1 of radiusArray.
        this.topLeftRadius = Math.max(topLeftRadius, 0);

        this.radiusArray[0] = topLeftRadius;
        this.radiusArray[1] = topLeftRadius;
    }

    /**
     * @param topRightRadius the topRightRadius to set.
     */
    public void setTopRightRadius(float topRightRadius) {
        // Updates the top-right field and its pair at indices 2 and 3 of radiusArray.
        this.topRightRadius = Math.max(topRightRadius, 0);

        this.radiusArray[2] = topRightRadius;
        this.radiusArray[3] = topRightRadius;
    }
}
