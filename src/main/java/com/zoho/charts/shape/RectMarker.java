/*
 * Draws a rectangular marker whose bottom-left corner is the shape's (x, y), rotated about that
 * corner. It fills, strokes or does both according to the shape's style.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.zoho.charts.plot.ShapeGenerator.IMarkerShapeRenderer;

public class RectMarker implements IMarkerShapeRenderer {

	@Override
	public void drawMarker(MarkerShape shape, Canvas canvas, Paint paint)   {
		// The matching restore undoes the rotation so it does not carry into later drawing on the
		// canvas.
		canvas.save();
		canvas.rotate(shape.getRotationAngle(), shape.getX(), shape.getY());
		/* Draw the fill area of the rect */
		Paint.Style style = shape.getStyle();
		if(style == Paint.Style.FILL || style == Paint.Style.FILL_AND_STROKE) {
			paint.setStyle(Paint.Style.FILL);
			// Top is y minus height because canvas y grows downward. The fill keeps whatever color
			// the paint already has.
			canvas.drawRect(shape.getX(), shape.getY() - shape.getBoundSize().height, shape.getX() + shape.getBoundSize().width, shape.getY(), paint);
		}
		/* Draw the stroke area of the rect */
		if(style == Paint.Style.STROKE || style == Paint.Style.FILL_AND_STROKE) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(shape.getStrokeColor());
			paint.setAlpha(shape.getStrokeAlpha());
			canvas.drawRect(shape.getX(), shape.getY() - shape.getBoundSize().height, shape.getX() + shape.getBoundSize().width,shape.getY(), paint);
		}
		canvas.restore();

	}
}
