/*
 * A data shape that paints an android Drawable, handing the drawing to a renderer that defaults to
 * the shared drawable renderer. The position and size fields are only stored and copied here; the
 * bounding box comes from the Drawable itself.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.zoho.charts.shape.Renderer.IShapeRenderer;
import com.zoho.charts.shape.Renderer.RendererUtils;

public class DrawableShape extends DataAbstractShape {
    Drawable drawable;
    float x;
    float y;
    float width = 0;
    float height = 0;
    private IShapeRenderer renderer;

    public DrawableShape() {
        this.renderer = RendererUtils.DRAWABLE_SHAPE_RENDERER;
    }

    @Override
    public DrawableShape copy() {
        // The copy shares the same Drawable instance and renderer with this shape, so changing the
        // drawable's bounds affects both shapes.
        DrawableShape copy = new DrawableShape();
        super.copy(copy);
        copy.drawable = this.drawable;
        copy.x = this.x;
        copy.y = this.y;
        copy.width = this.width;
        copy.height = this.height;
        copy.renderer = this.renderer;
        return copy;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        renderer.render(this, canvas, paint);
    }

    @Override
    public RectF getBound() {
        // Uses the Drawable's current bounds, not x, y, width and height. A drawable must be set
        // first, or a NullPointerException follows.
        Rect bounds = drawable.getBounds();
        return new RectF(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public float getHeight() {
        return height;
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

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setHeight(float height) {
        this.height = height;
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
