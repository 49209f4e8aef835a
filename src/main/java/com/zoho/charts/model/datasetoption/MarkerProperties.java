/*
 * Describes how a marker is drawn: shape type, stroke width, stroke and fill colors with their
 * alphas, dash intervals and phase, paint style, size, and an optional custom renderer. Both
 * colors are decoded through ColorDeserializer when read from JSON. copy writes every field into a
 * target and returns it. It gives the target its own dash array and size object, so changing those
 * on one instance leaves the other unchanged; the renderer is shared by reference.
 */
package com.zoho.charts.model.datasetoption;

import android.graphics.Color;
import android.graphics.Paint;

import com.google.gson.annotations.JsonAdapter;
import com.zoho.charts.ColorDeserializer;
import com.zoho.charts.plot.ShapeGenerator.IMarkerShapeRenderer;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.shape.MarkerShape;

import java.util.Arrays;

public class MarkerProperties {


    private MarkerShape.MarkerType type = MarkerShape.MarkerType.CIRCLE;
    private int strokeWidth = 4;

    @JsonAdapter(ColorDeserializer.class)
    private int strokeColor = Color.BLACK;

    @JsonAdapter(ColorDeserializer.class)
    private int fillColor = Color.BLACK;
    private int strokeAlpha = 255;

    private int fillAlpha = 100;
    private float[] lineDashIntervals;
    private float lineDashPhase = 0f;
    private Paint.Style style = Paint.Style.FILL_AND_STROKE;
    /**
     * Defaults to a 0 by 0 size.
     */
    private FSize size = FSize.getInstance(0,0);
    private IMarkerShapeRenderer customMarkerRenderer;

    public MarkerProperties() {
    }

    public MarkerProperties copy() {
        return copy(new MarkerProperties());
    }

    /**
     * Overwrites the given target's fields and returns that same object. When this instance has no
     * dash intervals, the target's existing array is left in place rather than cleared.
     */
    public MarkerProperties copy(MarkerProperties toBeCopied) {
        toBeCopied.type = getType();
        toBeCopied.strokeWidth = getStrokeWidth();
        toBeCopied.strokeColor = getStrokeColor();
        toBeCopied.fillColor = getFillColor();
        toBeCopied.fillAlpha = getFillAlpha();
        toBeCopied.strokeAlpha = getStrokeAlpha();
        toBeCopied.lineDashPhase = getLineDashPhase();
        toBeCopied.style = getStyle();
        if (lineDashIntervals != null) {
            toBeCopied.lineDashIntervals = Arrays.copyOf(lineDashIntervals, lineDashIntervals.length);
        }
        // A new FSize is built from width and height rather than sharing the source object; this
        // reads size directly, so size must not be null when copying.
        toBeCopied.size = FSize.getInstance(size.width, size.height);
        // The renderer is shared, not duplicated, so both instances draw through the same renderer
        // object.
        toBeCopied.customMarkerRenderer = getCustomMarkerRenderer();

        return toBeCopied;
    }

    public IMarkerShapeRenderer getCustomMarkerRenderer() {
        return customMarkerRenderer;
    }

    public int getFillAlpha() {
        return fillAlpha;
    }

    public int getFillColor() {
        return fillColor;
    }

    public float[] getLineDashIntervals() {
        return lineDashIntervals;
    }

    public float getLineDashPhase() {
        return lineDashPhase;
    }

    public FSize getSize() {
        return size;
    }

    public int getStrokeAlpha() {
        return strokeAlpha;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public Paint.Style getStyle() {
        return style;
    }

    public MarkerShape.MarkerType getType() {
        return type;
    }

    public void setCustomMarkerRenderer(IMarkerShapeRenderer customMarkerRenderer) {
        this.customMarkerRenderer = customMarkerRenderer;
    }

    public void setFillAlpha(int fillAlpha) {
        this.fillAlpha = fillAlpha;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    /**
     * Stores the given array; only copy makes a separate array.
     */
    public void setLineDashIntervals(float[] lineDashIntervals) {
        this.lineDashIntervals = lineDashIntervals;
    }

    public void setLineDashPhase(float lineDashPhase) {
        this.lineDashPhase = lineDashPhase;
    }

    /**
     * Stores the given object; a null here makes copy fail when it reads width and height.
     */
    public void setSize(FSize size) {
        this.size = size;
    }

    public void setStrokeAlpha(int strokeAlpha) {
        this.strokeAlpha = strokeAlpha;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setStyle(Paint.Style style) {
        this.style = style;
    }

    public void setType(MarkerShape.MarkerType type) {
        this.type = type;
    }
}
