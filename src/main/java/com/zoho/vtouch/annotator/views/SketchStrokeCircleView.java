/*
 * A View that draws a filled disc with a stroked ring and, optionally, a small dot, all centred in
 * the canvas. initPaints builds the three paints and the ring bounds from the public fields as
 * they are when it runs. Changes made afterwards to radius, StrokeWidth or the colours show only
 * after initPaints runs again.
 */
package com.zoho.vtouch.annotator.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zoho.zadashboards.R;

public class SketchStrokeCircleView extends View {
    public int strokeColor=Color.LTGRAY;
    public int fillColor;
    public int StrokeWidth;
	public int backgroundColor;
    public Paint arcPaint;
    public Paint fillPaint;
	public Paint ringPaint;
    public int radius;
    public RectF bounds;
    public int centerRadius=5;
    public boolean showCenterDot;
    public int minStrokeWidth;
    public SketchStrokeCircleView(Context context) {
        super(context);
		// Only this constructor loads backgroundColor before initPaints. The other constructors
		// leave it at 0, which Android treats as transparent.
		backgroundColor=getContext().getResources().getColor(R.color.count_tile_bg);
        initPaints();
    }

    public SketchStrokeCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }
    public SketchStrokeCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }
    public final void initPaints() {
    	
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        // fillColor is 0 unless it is set before this runs.
        fillPaint.setColor(fillColor);
        
        // The bounds are a square of side 2*radius at the origin, inset by the stroke width. For
        // example, radius 20 and StrokeWidth 2 give (2, 2, 38, 38). At construction both fields
        // are 0, which gives an empty rectangle.
        bounds = new RectF(StrokeWidth, StrokeWidth, radius * 2 - StrokeWidth, radius * 2 - StrokeWidth);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setColor(backgroundColor);
        ringPaint.setStrokeWidth(radius);
		
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(strokeColor);
        arcPaint.setStrokeWidth(StrokeWidth);
    }
    @Override
    public final void onDraw(Canvas canvas) {
    	 super.onDraw(canvas);
         // The disc is centred in the canvas, but the arc bounds are anchored at the top left. The
         // two line up only when the canvas is 2*radius on each side.
         canvas.drawCircle(canvas.getWidth()/2, canvas.getHeight()/2, radius, ringPaint);
         // A 360-degree sweep with useCenter false draws a closed ring with no wedge.
         canvas.drawArc(bounds, 0, 360, false, arcPaint);
         if(showCenterDot)
         canvas.drawCircle(canvas.getWidth()/2, canvas.getHeight()/2, centerRadius, fillPaint);
	}

  public void setMinStrokeWidth(int val)
  {
	  this.minStrokeWidth=val;
  }
   
   

}
