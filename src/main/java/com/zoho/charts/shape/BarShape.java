/*
 * Models a bar as a rectangle with an origin (x, y) and a signed width and height, either of which
 * may be negative. getBound normalizes this into a RectF whose left is not greater than its right
 * and whose top is not greater than its bottom, and contains relies on it. Drawing goes to a
 * swappable renderer that defaults to RendererUtils.BAR_SHAPE_RENDERER, and copy duplicates the
 * level-marker bars deeply.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.zoho.charts.shape.Renderer.IShapeRenderer;
import com.zoho.charts.shape.Renderer.RendererUtils;

import java.util.ArrayList;
import java.util.List;

public class BarShape extends AbstractShape {
    float x;
    float y;
    float height;
    float width;

    /**
     * Null unless set; copy gives the new bar its own copies of each marker.
     */
    private List<BarShape> levelMarkerShapes;
    private IShapeRenderer renderer = RendererUtils.BAR_SHAPE_RENDERER;

    /**
     * The midpoint also holds for negative width: with x=10 and width=-4 it gives (10+6)/2 = 8.
     */
    public float centerX() {
        return (this.x + (this.x + this.width)) / 2;
    }

    public float centerY() {
        return (this.y + (this.y + this.height)) / 2;
    }

    @Override
    public boolean contains(float x, float y) {
        return getBound().contains(x, y);
    }

    @Override
    public BarShape copy() {
        // The renderer is shared by reference, while level markers are copied one by one through
        // their own copy. The inherited state is then copied by AbstractShape.copy.
        BarShape barShape = new BarShape();
        barShape.setX(this.getX());
        barShape.setY(this.getY());
        barShape.setHeight(this.getHeight());
        barShape.setWidth(this.getWidth());
        barShape.setRenderer(this.getRenderer());
        if(getLevelMarkerShapes() != null) {
            List<BarShape> markerShapes = new ArrayList<>();
            for(BarShape markerShape : this.getLevelMarkerShapes()) {
                markerShapes.add(markerShape.copy());
            }
            barShape.setLevelMarkerShapes(markerShapes);
        }
        super.copy(barShape);
        return barShape;
    }

    @Override
    public void draw(Canvas canvas, Paint paintObject) {
        // There is no null check, so a null set through setRenderer makes this throw.
        renderer.render(this, canvas, paintObject);
    }

    /**
     * Puts the smaller coordinate first on each axis, as RectF.contains requires. For example,
     * x=10, y=20, width=-4, height=6 takes the width<0 branch and gives RectF(6, 20, 10, 26).
     */
    @Override
    public RectF getBound() {
        if(height < 0 && width < 0){
            return new RectF(x + width, y + height, x, y);
        }else if(height >= 0 && width >= 0){
            return new RectF(x, y, x + width, y + height);
        }else if(width < 0){
            return new RectF(x + width, y, x, y + height);
        }else if(height < 0){
            return new RectF(x, y + height, x + width, y);
        }
        // Reachable only when width or height is NaN, because for real numbers one of the branches
        // above always matches. The result is a zero-size rectangle at (x, y).
        return new RectF(x, y, x, y);
    }

    public float getHeight() {
        return height;
    }

    public List<BarShape> getLevelMarkerShapes() {
        return levelMarkerShapes;
    }

    public IShapeRenderer getRenderer() {
        return renderer;
    }

    public float getWidth() {
        return width;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setLevelMarkerShapes(List<BarShape> levelMarkerShapes) {
        this.levelMarkerShapes = levelMarkerShapes;
    }

    public void setRenderer(IShapeRenderer renderer) {
        this.renderer = renderer;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
