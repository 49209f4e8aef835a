/*
 * Holds the paint attributes that shapes share (fill color, alpha, stroke settings, style,
 * anti-aliasing and gradient) and pushes the fill-related ones onto a Paint before a subclass
 * draws. Setting a fill or stroke color also resets the matching alpha from that color's alpha
 * channel, so a separate alpha must be set afterwards. The copy methods move these fields onto
 * another shape after the parent class has copied its own state.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.gson.annotations.JsonAdapter;
import com.zoho.charts.ColorDeserializer;
import com.zoho.charts.model.Gradient.Gradient;

public abstract class AbstractShape extends DataAbstractShape {

    /**
     * Gson reads this value through ColorDeserializer, and strokeColor is read the same way.
     */
    @JsonAdapter(ColorDeserializer.class)
    protected int color = Color.GREEN;

    protected Gradient gradient = null;

    protected float strokeWidth = 1;

    @JsonAdapter(ColorDeserializer.class)
    protected int strokeColor = Color.BLACK;

    protected int strokeAlpha = 255;

    protected Paint.Style style = Paint.Style.FILL;

    protected int alpha = 255;

    protected boolean isAntiAlias = true;

    /**
     * Copies into the given shape; setColor runs before setAlpha so the source's own alpha
     * replaces the alpha channel taken from its color, and the stroke pair follows the same order.
     */
    public void copy(AbstractShape abstractShape) {
        super.copy(abstractShape);
        abstractShape.setColor(getColor());
        abstractShape.setStyle(getStyle());
        abstractShape.setAlpha(getAlpha());
        abstractShape.setStrokeWidth(getStrokeWidth());
        abstractShape.setStrokeColor(getStrokeColor());
        abstractShape.setStrokeAlpha(getStrokeAlpha());
        abstractShape.setAntiAlias(isAntiAlias());
        abstractShape.setGradient(getGradient());
    }

    @Override
    public IShape copy() {
        // The returned copy is an anonymous subclass whose getBound always returns an empty RectF.
        AbstractShape abstractShape = new AbstractShape() {
            @Override
            public RectF getBound() {
                return new RectF();
            }
        };
        super.copy(abstractShape);
        abstractShape.setColor(getColor());
        abstractShape.setStyle(getStyle());
        abstractShape.setAlpha(getAlpha());
        abstractShape.setStrokeWidth(getStrokeWidth());
        abstractShape.setStrokeColor(getStrokeColor());
        abstractShape.setStrokeAlpha(getStrokeAlpha());
        abstractShape.setAntiAlias(isAntiAlias());
        return abstractShape;
    }

    /**
     * For example, 0x80FF0000 sets alpha to 128, replacing any alpha set earlier.
     */
    public void setColor(int color) {
        this.color = color;
        setAlpha(Color.alpha(color));
    }

    public int getColor() {
        return color;
    }

    public Paint.Style getStyle() {
        return style;
    }

    public void setStyle(Paint.Style style) {
        this.style = style;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeAlpha() {
        return strokeAlpha;
    }

    public void setStrokeAlpha(int strokeAlpha) {
        this.strokeAlpha = strokeAlpha;
    }

    /**
     * As with setColor, this replaces strokeAlpha with the color's alpha channel.
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setStrokeAlpha(Color.alpha(strokeColor));
    }

    public boolean isAntiAlias() {
        return isAntiAlias;
    }

    public void setAntiAlias(boolean antiAlias) {
        isAntiAlias = antiAlias;
    }

    public Gradient getGradient() {
        return gradient;
    }

    public void setGradient(Gradient gradient) {
        this.gradient = gradient;
    }

    /**
     * Only fill-related paint state is set here; strokeColor, strokeAlpha and gradient are not
     * applied.
     */
    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setAntiAlias(isAntiAlias);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        // Paint.setColor also sets the paint's alpha, so setAlpha must come after it or the
        // separate alpha would be lost.
        paint.setAlpha(alpha);
        paint.setStyle(style);
    }
}
