/*
 * Holds the settings shared by polar charts: rotation, sweep angle and direction, inner radius,
 * and the text drawn at the center with its font, colour, size values, bounds and offset. The
 * constructor first calls the IPlotOptions constructor, then sets a default for every field.
 * DialPlotOption and PiePlotOptions inherit these defaults, and DialPlotOption then overwrites the
 * rotation and sweep. All fields are public, and some also have getters and setters, so both
 * routes change the same values.
 */
package com.zoho.charts.plot.plotdata;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;

import com.zoho.charts.plot.utils.MPPointF;

public class PolarPlotBase extends IPlotOptions {

    public float mRotationAngle;

    /**
     * The constructor still sets this to true, and isClockWiseDirection and setClockWiseDirection
     * still read and write it.
     */
    @Deprecated (since = "use maxAngle with negative value instead", forRemoval = true)
    public boolean isClockWiseDirection;

    public float innerRadiusPercent;

    /**
     * Defaults to 360 here, and DialPlotOption sets it to 180.
     */
    public float mMaxAngle;

    public CharSequence mCenterText;

    public float centerSpanTextBoundPercent;

    public Layout.Alignment centerSpanTextAlignment;

    public Typeface centerTextFont;

    public int centerTextColor;

    /**
     * Defaults to 15, with minCenterTextSizeInDp at 10 and centerTextSizeStep at 1.
     */
    public int centerTextSizeInDp;

    public int minCenterTextSizeInDp;

    public int centerTextSizeStep;

    public boolean fitCTInInnerCircle;

    public MPPointF mCenterTextOffset;

    public boolean mDrawCenterText;

    public float mCenterTextRadiusPercent;

    public PolarPlotBase() {
        super();
        mRotationAngle = 0f;
        isClockWiseDirection = true;
        innerRadiusPercent = 0.7f;
        mMaxAngle = 360f;
        mCenterText = "";
        centerSpanTextBoundPercent = 0.7f;
        centerSpanTextAlignment = Layout.Alignment.ALIGN_CENTER;
        centerTextFont = null;
        centerTextColor = Color.BLACK;
        centerTextSizeInDp = 15;
        minCenterTextSizeInDp = 10;
        centerTextSizeStep = 1;
        fitCTInInnerCircle = false;
        // setCenterTextOffset later stores whatever point it is given, replacing this one without
        // making a copy.
        mCenterTextOffset = MPPointF.getInstance(0, 0);
        mDrawCenterText = true;
        // Defaults to 100, while innerRadiusPercent and centerSpanTextBoundPercent default to 0.7,
        // so keep each value on the scale of its own default.
        mCenterTextRadiusPercent = 100.f;
    }

    public Layout.Alignment getCenterSpanTextAlignment() {
        return centerSpanTextAlignment;
    }

    public float getCenterSpanTextBoundPercent() {
        return centerSpanTextBoundPercent;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public MPPointF getCenterTextOffset() {
        return mCenterTextOffset;
    }

    public float getMaxAngle() {
        return mMaxAngle;
    }

    public float getmCenterTextRadiusPercent() {
        return mCenterTextRadiusPercent;
    }

    public boolean isClockWiseDirection() {
        return isClockWiseDirection;
    }

    public boolean isDrawCenterText() {
        return mDrawCenterText;
    }

    public void setCenterSpanTextAlignment(Layout.Alignment centerSpanTextAlignment) {
        this.centerSpanTextAlignment = centerSpanTextAlignment;
    }

    public void setCenterSpanTextBoundPercent(float centerSpanTextBoundPercent) {
        this.centerSpanTextBoundPercent = centerSpanTextBoundPercent;
    }

    public void setCenterText(CharSequence mCenterText) {
        this.mCenterText = mCenterText;
    }

    public void setCenterTextOffset(MPPointF mCenterTextOffset) {
        this.mCenterTextOffset = mCenterTextOffset;
    }

    public void setClockWiseDirection(boolean clockWiseDirection) {
        isClockWiseDirection = clockWiseDirection;
    }

    public void setDrawCenterText(boolean mDrawCenterText) {
        this.mDrawCenterText = mDrawCenterText;
    }

    public void setMaxAngle(float mMaxAngle) {
        this.mMaxAngle = mMaxAngle;
    }

    public void setmCenterTextRadiusPercent(float mCenterTextRadiusPercent) {
        this.mCenterTextRadiusPercent = mCenterTextRadiusPercent;
    }
}
