/*
 * Draws an HSV colour picker: a hue and saturation wheel on the left and a vertical brightness
 * slider to its right, both sized from the view width. onSizeChanged builds the wheel bitmap and
 * sets the slider sizes. onDraw paints the wheel, the selector and the thumb from the shared hsv
 * array, and onTouchEvent writes hue, saturation or brightness back into hsv and tells the
 * listener. onDraw needs wheelBitmap, so onSizeChanged must run first. hsv is kept across instance
 * state in a Bundle.
 */
package com.zoho.vtouch.annotator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;


public class ColorPicker extends View {

    /**
     * Told of each colour the user picks: the colour, whether it came from a long press, and whether
     * it was picked from the recent colours.
     */
    public interface ColorChangeListener {
        void onColorChange(int colorCode, boolean isLongPress, boolean isRecent);
    }
    // Dimensions, paints and the current colour
    public int density, radius, centerX, centerY, sliderWidth, cornerRadius, sliderOffset;
    public final int sliderInset, touchMargin, touchPadding;
    public final double wheelDivisor;
    /**
     * Hue is in degrees from 0 to 360, and saturation and value are from 0 to 1. The picker starts
     * as white, with saturation 0 and value 1.
     */
    public float[] hsv;
    public Bitmap wheelBitmap;
    public Paint wheelPaint, sliderPaint, selectorPaint, thumbPaint;
    public RectF selectorRect, sliderRect;
    public float sliderHeight;

    // Listener
    public ColorChangeListener listener;

    public ColorPicker(Context context) {
        super(context);

        // Initialise dimension specific values; density is set first so they scale with it
        density = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1F, getContext().getResources().getDisplayMetrics());
        sliderInset = 8 * density;
        sliderWidth = 50 * density;
        cornerRadius = sliderWidth / 2;
        sliderOffset = 30 * density;
        touchMargin = 6 * density;
        touchPadding = 10 * density;

        wheelDivisor = 2D;

        hsv = new float[] { 0, 0F, 1F };

        init();
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Initialise dimension specific values; density is set first so they scale with it
        density = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1F, getContext().getResources().getDisplayMetrics());
        sliderInset = 8 * density;
        sliderWidth = 50 * density;
        cornerRadius = sliderWidth / 2;
        sliderOffset = 30 * density;
        touchMargin = 6 * density;
        touchPadding = 10 * density;

        wheelDivisor = 2D;

        hsv = new float[] { 0, 0F, 1F };

        init();
    }

    public ColorPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Initialise dimension specific values; density is set first so they scale with it
        density = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1F, getContext().getResources().getDisplayMetrics());
        sliderInset = 8 * density;
        sliderWidth = 50 * density;
        cornerRadius = sliderWidth / 2;
        sliderOffset = 30 * density;
        touchMargin = 6 * density;
        touchPadding = 10 * density;

        wheelDivisor = 2D;

        hsv = new float[] { 0, 0F, 1F };

        init();
    }

    /**
     * Sets up the paints: a black 4 px outline for the wheel selector, smoothed fill paints whose
     * shaders are set later for the wheel and slider, and a half-clear white 10 px ring for the
     * slider thumb.
     */
    public final void init() {
        density = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1F, getContext().getResources().getDisplayMetrics());

        selectorPaint = new Paint();
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(4F);
        selectorPaint.setARGB(255, 0, 0, 0);

        wheelPaint = new Paint();
        wheelPaint.setAntiAlias(true);
        wheelPaint.setDither(true);

        selectorRect = new RectF();

        sliderPaint = new Paint();
        sliderPaint.setAntiAlias(true);
        sliderPaint.setDither(true);

        thumbPaint = new Paint();
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setARGB(200, 255, 255, 255);
        thumbPaint.setStrokeWidth(10F);
    }

    public void setOnColorChangeListener(ColorChangeListener l) {
        listener = l;
    }

    /**
     * Only hsv changes and the view is redrawn. The listener is not called.
     */
    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Placing the centre at width/2.7 leaves room on the right for the slider. Example: width
        // 900 gives radius 300, centerX 333, a slider start at 333+300+75 = 708 and a slider end
        // at 858.
        centerX = (int) (getWidth() / 2.7);
        centerY = (int) (getHeight() / 2.0);

        // Draw the bitmap first
        canvas.drawBitmap(wheelBitmap, centerX - radius, centerY - radius, null);

        // Compute screen coordinate for the selector
        double rad = (float) Math.toRadians(hsv[0]);
        // The negated cos and sin match the atan2 + 180 used in onTouchEvent. Hue 180 at
        // saturation 1 puts the selector one radius to the right of centre.
        int x = (int) (-Math.cos(rad) * hsv[1] * radius) + centerX;
        int y = (int) (-Math.sin(rad) * hsv[1] * radius) + centerY;

        // The selector circle is about a tenth of the radius across. Radius 300 gives 29.4 px,
        // centred on (x, y).
        float selectorSize = radius * 0.098F;
        float selectorHalf = selectorSize / 2F;
        float selectorLeft = (int) (x - selectorHalf);
        float selectorTop = (int) (y - selectorHalf);
        selectorRect.set(selectorLeft, selectorTop, selectorLeft + selectorSize, selectorTop + selectorSize);
        canvas.drawOval(selectorRect, selectorPaint);

        // Draw slider
        int x_start = centerX + radius + sliderOffset;

        // Create gradient from current color to black/white
        float startUnsaturatedHSV[] = { hsv[0], hsv[1], 1F };
        // The slider fades from the current hue and saturation at full value to black. The black
        // end sits 60 px below the slider bottom, so the bottom edge is drawn a little lighter
        // than black.
        int colorStart = Color.HSVToColor(startUnsaturatedHSV);
        int colorEnd = Color.BLACK;

        // sliderRect and sliderHeight are rebuilt on every draw, and onTouchEvent reads both, so
        // slider touches depend on onDraw having run.
        sliderRect = new RectF(x_start, centerY - radius + sliderInset, x_start + sliderWidth, centerY + radius - sliderInset);
        sliderHeight = sliderRect.bottom - sliderRect.top;

        LinearGradient gradient = new LinearGradient(0, sliderRect.top, 0, sliderRect.bottom + 60, colorStart, colorEnd, Shader.TileMode.CLAMP);
        sliderPaint.setShader(gradient);
        canvas.drawRoundRect(sliderRect, cornerRadius, cornerRadius, sliderPaint);

        // Draw thumb
        float thumbYOffset = (1F - hsv[2]) * sliderHeight + sliderRect.top;

        // The thumb is moved up by half sliderWidth, or pinned half sliderWidth below the top when
        // it would go above. Example: top 20, height 560, sliderWidth 150. Value 0.5 gives 300,
        // then 225. Value 0.9 gives 76, and since 76-150 is less than 20, the thumb is pinned at
        // 95.
        if (thumbYOffset - sliderWidth < sliderRect.top) {
            thumbYOffset = sliderRect.top + sliderWidth / 2;
        }
        else {
            thumbYOffset = thumbYOffset - sliderWidth / 2;
        }

        canvas.drawCircle(x_start + sliderWidth / 2, thumbYOffset, (float) (sliderWidth / 2.4), thumbPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Using the smaller size keeps the view square, so centerY equals half the width.
        int finalDimension = Math.min(width, height);
        // Set to square dimension with circle = quadratic view
        setMeasuredDimension(finalDimension, finalDimension);
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // hsv is restored only from the Bundle that onSaveInstanceState writes. Any other state
        // goes straight to View.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            hsv = bundle.getFloatArray("color");
            super.onRestoreInstanceState(bundle.getParcelable("super"));
        }
        else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putFloatArray("color", hsv);
        bundle.putParcelable("super", super.onSaveInstanceState());

        return bundle;
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Size the wheel and slider from the new width
        radius = (int) (width / 3.0);
        // Example: width 900 gives radius 300, sliderWidth 150, cornerRadius 75 and sliderOffset
        // 75.
        sliderWidth = (int) (radius / wheelDivisor);
        cornerRadius = sliderWidth / 2;
        sliderOffset = sliderWidth / 2;

        // Initialise the color wheel
        int[] colorWheel = new int[12 + 1];
        float[] colorSpectrum = new float[] { 0f, 1f, 1f };

        for (int i = 0; i < colorWheel.length; i++) {
            // Hues in 30 degree steps, starting at 180
            colorSpectrum[0] = (180 + i * 30) % 360;
            colorWheel[i] = Color.HSVToColor(colorSpectrum);
        }

        // One color needs to be added to close the color wheel properly
        colorWheel[12] = colorWheel[0];
        int h = radius * 2;
        int w = radius * 2;
        SweepGradient sweepGradient = new SweepGradient(w / 2, h / 2, colorWheel, null);
        // Opaque white at the centre fades to clear white at the rim over the hues. This makes
        // saturation 0 at the centre and 1 at the edge.
        RadialGradient radialGradient = new RadialGradient(w / 2, h / 2, radius, 0xFFFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP);

        ComposeShader composeShader = new ComposeShader(sweepGradient, radialGradient, PorterDuff.Mode.SRC_OVER);
        wheelPaint.setShader(composeShader);

        // The bitmap is 2 × radius square, and onDraw places it radius pixels up and left of the
        // centre.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawCircle(w / 2, h / 2, radius, wheelPaint);
        wheelBitmap = bitmap;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // ACTION_DOWN has no break and runs the move code, so a single tap also picks a
            // colour.
            case MotionEvent.ACTION_DOWN:

            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getX();
                int y = (int) event.getY();

                int cx = x - centerX;
                int cy = y - centerY;
                double d = Math.sqrt(cx * cx + cy * cy);
                int x_start = centerX + radius + sliderOffset;

                // Inside the wheel, the angle gives hue and the distance gives saturation.
                // Example: radius 300 and a touch 150 px left of centre give atan2 = 180°, so hue
                // 360 and saturation 0.5.
                if (d <= radius) {
                    hsv[0] = (float) (Math.toDegrees(Math.atan2(cy, cx)) + 180);
                    hsv[1] = Math.max(0f, Math.min(1f, (float) (d / radius)));
                    invalidate();
                }
                else if (x >= x_start - touchMargin && x <= x_start + sliderWidth + touchPadding) {
                    if (y >= centerY - radius + sliderInset && y <= centerY + radius - sliderInset && d >= radius) {
                        // Example: top 20, height 560 and a touch at y 300 give 280, so value 0.5.
                        float sliderY = (int) event.getY() - sliderRect.top;
                        int cappedY = (int) Math.max(0f, Math.min(sliderHeight, sliderY));
                        hsv[2] = 1F - cappedY / sliderHeight;
                        invalidate();
                    }
                }

                // The listener fires on every down and move, even when the touch misses both areas
                // and hsv is unchanged. It is always passed false for long press and recent.
                if (listener != null) {
                    int color = Color.HSVToColor(hsv);
                    listener.onColorChange(color, false, false);
                }

                return true;

            case MotionEvent.ACTION_UP:
                // Consuming the up event ends the gesture here. Every other action falls to View.
                return true;
        }

        return super.onTouchEvent(event);
    }
}
