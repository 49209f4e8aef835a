package com.zoho.charts.shape.Renderer;

import android.graphics.Paint;

import com.zoho.charts.shape.AbstractShape;

/**
 * The default renderers of the shapes, and the paint set-up they share.
 */
public class RendererUtils {

    public static final IShapeRenderer ARC_SHAPE_RENDERER = new ArcShapeRenderer();

    public static final IShapeRenderer BAR_SHAPE_RENDERER = new BarShapeRenderer();

    public static final IShapeRenderer DATA_PATH_SHAPE_RENDERER = new DataPathShapeRenderer();

    public static final IShapeRenderer DRAWABLE_SHAPE_RENDERER = new DrawableShapeRenderer();

    public static final IShapeRenderer TEXT_SHAPE_RENDERER = new TextShapeRenderer();

    /**
     * Gives the paint the shape's anti-aliasing, colour, alpha, stroke width and style. The alpha
     * is set after the colour, since setting the colour also sets the alpha. A shader already on
     * the paint stays.
     */
    public static void preparePaint(AbstractShape shape, Paint paint) {
        paint.setAntiAlias(shape.isAntiAlias());
        paint.setColor(shape.getColor());
        paint.setAlpha(shape.getAlpha());
        paint.setStrokeWidth(shape.getStrokeWidth());
        paint.setStyle(shape.getStyle());
    }
}
