/*
 * Draws a six-pointed star centred on the shape's point, with an outer radius of half the bound
 * width. Any gradient and dash pattern are put on the paint before the fill, the stroke or both.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

public class StarMarker {
	private static final Path STAR_PATH = new Path();

	public static void drawMarker(MarkerShape shape, Canvas canvas, Paint paint)   {
		STAR_PATH.reset();
		float radius = shape.getBoundSize().width/2f;
		//star points
		double totalPoints =  12;

		//outer circle radius
		double r1 = radius;

		//initializing
		float angle = (float)(2 * Math.PI / totalPoints);
		// The first vertex is an outer point, one 30-degree step (2π/12) from +x.
		float pX = (float)(shape.getX() + r1 * Math.cos(angle));
		float pY =  (float)(shape.getY() + r1 * Math.sin(angle));

		STAR_PATH.moveTo(pX, pY);
		STAR_PATH.lineTo(pX, pY);

		for (int k=2; k<=totalPoints; k++)
		{
			// Even k gives an inner vertex at half the radius and odd k an outer one at the full
			// radius. For example, radius 10 puts k=2 at 5 units and 60 degrees, k=3 at 10 units
			// and 90 degrees, and k=12 at 5 units on the +x axis.
			double r3 = (k%2 + 1)*radius/2f;
			double a = k*angle;
			float x = (float)(shape.getX() + r3 * Math.cos(a));
			float y = (float)(shape.getY() + r3 * Math.sin(a));
			STAR_PATH.lineTo(x, y);
		}

		STAR_PATH.close();

		Paint.Style style = shape.getStyle();
		if(shape.gradient != null)	{
			// The gradient spans the square that bounds the outer circle.
			RectF rect = new RectF(shape.getX() - radius, shape.getY() - radius, shape.getX() + radius, shape.getY() + radius);
			Shader shader = shape.gradient.applyGradient(rect,shape.getColor());
			paint.setShader(shader);
		}

		if(shape.getLineDashIntervals() != null && shape.getLineDashIntervals().length > 0) {
			DashPathEffect effect = new DashPathEffect(shape.getLineDashIntervals(),shape.getLineDashPhase());
			paint.setPathEffect(effect);
		}

		if(style == Paint.Style.FILL || style == Paint.Style.FILL_AND_STROKE) {
			paint.setStyle(Paint.Style.FILL);
			canvas.drawPath(STAR_PATH, paint);
		}

		if(style == Paint.Style.STROKE || style == Paint.Style.FILL_AND_STROKE) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(shape.getStrokeWidth());
			paint.setColor(shape.getStrokeColor());
			paint.setAlpha(shape.getStrokeAlpha());
			canvas.drawPath(STAR_PATH, paint);
		}
	}
}
