package com.zoho.charts.plot.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.zoho.charts.model.datasetoption.MarkerProperties;
import com.zoho.charts.plot.utils.Utils;

/**
 * A line drawn across the plot at a value of an axis (a target or threshold), with an optional
 * marker and the value as a label.
 */
public class LimitLine extends ComponentBase {

    /** the axis value the line stands at. */
    private final float mLimit;

    /** what the line marks. */
    protected final String mLabel;

    private float mLineWidth = 2f;

    private int mLineColor = Color.rgb(237, 91, 91);

    private DashPathEffect mDashPathEffect = null;

    private MarkerProperties markerProperties = new MarkerProperties();

    private boolean markerEnabled = false;

    private boolean drawLimitValueEnabled = false;

    public LimitLine(float limit, String label) {
        mLimit = limit;
        mLabel = label;
    }

    public float getLimit() {
        return mLimit;
    }

    /**
     * Line width in dp, kept between 0.2 and 12 and stored in pixels.
     */
    public void setLineWidth(float width) {
        if (width < 0.2f) {
            width = 0.2f;
        }
        if (width > 12.0f) {
            width = 12.0f;
        }
        mLineWidth = Utils.convertDpToPixel(width);
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    public int getLineColor() {
        return mLineColor;
    }

    /**
     * Draws the line dashed: lineLength drawn, spaceLength left out, starting phase into the
     * pattern (all in pixels).
     */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffect() {
        return mDashPathEffect;
    }

    public MarkerProperties getMarkerProperties() {
        return markerProperties;
    }

    public boolean isMarkerEnabled() {
        return markerEnabled;
    }

    public void setMarkerEnabled(boolean markerEnabled) {
        this.markerEnabled = markerEnabled;
    }

    public boolean isDrawLimitValueEnabled() {
        return drawLimitValueEnabled;
    }

    public void setDrawLimitValueEnabled(boolean drawLimitValueEnabled) {
        this.drawLimitValueEnabled = drawLimitValueEnabled;
    }
}
