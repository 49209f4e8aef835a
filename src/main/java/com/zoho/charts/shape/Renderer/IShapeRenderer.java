package com.zoho.charts.shape.Renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.zoho.charts.shape.IShape;

/**
 * Draws a shape on a canvas; lets a shape's look be swapped without changing the shape.
 */
public interface IShapeRenderer {

    void render(IShape shape, Canvas canvas, Paint paint);
}
