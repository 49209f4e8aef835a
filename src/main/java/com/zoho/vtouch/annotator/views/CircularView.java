/*
 * Draws a circle, or an arc when the sweep is under 360 degrees, as a filled wedge beneath a
 * stroked outline. Radius, colours, border width, offset and angles are read from the circularView
 * styleable in the constructor. onMeasure turns the radius and offset into the bounds rectangle,
 * and onDraw paints both arcs into it. Because bounds is only built in onMeasure, drawing relies
 * on a measure pass having run first.
 */
package com.zoho.vtouch.annotator.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.Styleables;

public class CircularView extends View {

    public final Paint borderPaint;
    public final Paint backgroundPaint;
    public final int circleBorderWidth;
    public final int circleBorderColor;
    public int backgroundCircleColor;
    public RectF bounds;
    public int radius;
    public final int startAngle;
    public final int sweepAngle;
    public int circleRadiusOffset = 0;

    public CircularView(Context context) {
        this(context, null);
    }

    public CircularView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);


        TypedArray attributeArray = getContext().obtainStyledAttributes(attrs, Styleables.circularView);
        radius = attributeArray.getDimensionPixelSize(5, 0);
        // The default colour has alpha zero, so no fill shows until a colour is set.
        backgroundCircleColor = attributeArray.getColor(2, 0x00FFFFFF);
        circleBorderColor = attributeArray.getColor(3, Color.WHITE);
        circleBorderWidth = attributeArray.getDimensionPixelSize(4, 0);
        circleRadiusOffset = attributeArray.getDimensionPixelSize(6, 0);
        startAngle = attributeArray.getInteger(1, 0);
        // With the defaults, start 0 and sweep 360, a full circle is drawn.
        sweepAngle = attributeArray.getInteger(0, 360);

        borderPaint.setStrokeWidth(circleBorderWidth);
        borderPaint.setColor(circleBorderColor);
        attributeArray.recycle();

    }

    public int getBackgroundCircleColor() {
        return backgroundCircleColor;
    }

    public void setBackgroundCircleColor(int color) {
        this.backgroundCircleColor = color;
        invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int width = 0;
        int height = 0;

        // Under UNSPECIFIED the width stays 0.
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                width = widthSize;
        }

        // The radius is only derived when none came from XML; the derived value is stored, so
        // later passes skip this block and reuse it.
        if (radius == 0) {
            radius = width / 2;

            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            height = 0;

            switch (heightMode) {
                case MeasureSpec.AT_MOST:
                    height = radius * 2; // Expect the most around the 2x radius
                    break;
                case MeasureSpec.EXACTLY:
                    height = heightSize;
            }
            if (height/2 < radius)
                radius = height/2;

            // Example: width EXACTLY 200, height AT_MOST 500 and offset 10 give radius 100, which
            // is not capped because 100 is not under 100, and then 90.
            radius = radius - circleRadiusOffset;
        }

        // With radius 90 and offset 10 this is (20, 20, 178, 178).
        bounds = new RectF(circleRadiusOffset * 2, circleRadiusOffset * 2, radius * 2 - 2, radius * 2 - 2);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        height = 0;
        // Height is worked out again because the block above may have changed radius; in the
        // example AT_MOST gives 180, so the view measures 200 by 180, while UNSPECIFIED gives 0.
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                height = radius * 2; // Expect the most around the 2x radius
                break;
            case MeasureSpec.EXACTLY:
                height = heightSize;
        }

        setMeasuredDimension(width, height);
    }

    public void setCircleRadiusOffset(int radiusOffset){
        // The offset is only read in onMeasure, so a new value shows after the next measure pass.
        this.circleRadiusOffset = radiusOffset;
    }

    public void setCircleBorderWidth(int width){
        // This changes only the paint; the circleBorderWidth field keeps its XML value.
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setCircleBorderColor(int color){
        borderPaint.setColor(color);
        invalidate();
    }
    @Override
    public final void onDraw(Canvas canvas) {
        // Shifts all drawing one pixel right and down; bounds already ends 2 pixels short of twice
        // the radius.
        canvas.translate(1, 1);

        backgroundPaint.setColor(backgroundCircleColor);
        // The fill is drawn before the stroke, and useCenter gives the fill a wedge to the centre
        // when the sweep is under 360. The stroke leaves useCenter off, so no radius line shows.
        canvas.drawArc(bounds, startAngle, sweepAngle, true, backgroundPaint);

        canvas.drawArc(bounds, startAngle, sweepAngle, false, borderPaint);
    }
}
