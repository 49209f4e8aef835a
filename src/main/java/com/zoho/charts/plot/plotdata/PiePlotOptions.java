/*
 * Holds the settings for pie charts on top of the polar options. These cover center circle and
 * ring colours, slice spacing, whether X and Y values sit inside or outside a slice, value line
 * styling, hole and transparent circle sizes, the minimum slice angle, and arrays of draw and
 * absolute angles. Most fields are public and also have getters and setters whose names keep the
 * field's m prefix, so a value can be changed either way. The constructor gives a default to every
 * field declared here, while the polar fields keep the defaults of PolarPlotBase.
 */
package com.zoho.charts.plot.plotdata;

import android.graphics.Color;

public class PiePlotOptions extends PolarPlotBase {

    /**
     * Private, unlike most fields here, so only getCenterCircleColor and setCenterCircleColor
     * reach it; it defaults to white. ringColor below works the same way, with a default of gray.
     */
    private int centerCircleColor;

    private int ringColor;

    public int sliceSpaceInPx;

    public enum ValuePosition {
        INSIDE_SLICE, OUTSIDE_SLICE
    }

    /**
     * The defaults differ: X values start inside the slice and Y values outside it.
     */
    public ValuePosition mXValuePosition;

    public ValuePosition mYValuePosition;

    public int mValueLineColor;

    public float mValueLineWidth;

    /**
     * Defaults to 75, while the two part lengths below default to 0.3 and 0.4; keep any new value
     * on the scale of that field's own default.
     */
    public float mValueLinePart1OffsetPercentage;

    public float mValueLinePart1Length;

    public float mValueLinePart2Length;

    public boolean mValueLineVariableLength;

    /**
     * Both angle arrays start as one-element arrays of zero. The setters keep the array passed in
     * and the getters return it, so a change made through one reference is seen by every holder of
     * that array.
     */
    public float[] mDrawAngles;

    public float[] mAbsoluteAngles;

    public boolean mDrawHole;

    public boolean mUsePercentValues;

    /**
     * Defaults to 0.4, whereas mTransparentCircleRadiusPercent defaults to 55, so set each on the
     * scale of its own default.
     */
    public float mHoleRadiusPercent;

    public float mTransparentCircleRadiusPercent;

    /**
     * The three ring and circle switches all default to true, and so does drawEntryLabel.
     */
    public boolean isOuterRingEnabled;

    public boolean isCenterCircleEnabled;

    public boolean isInnerRingEnabled;

    public boolean drawEntryLabel;

    public float mMinAngleForSlices;

    public PiePlotOptions() {
        mXValuePosition = ValuePosition.INSIDE_SLICE;
        mYValuePosition = ValuePosition.OUTSIDE_SLICE;

        mValueLineColor = Color.BLACK;
        mValueLineWidth = 1f;
        mValueLinePart1OffsetPercentage = 75.f;
        mValueLinePart1Length = 0.3f;
        mValueLinePart2Length = 0.4f;
        mValueLineVariableLength = true;
        centerCircleColor = Color.WHITE;
        ringColor = Color.GRAY;
        drawEntryLabel = true;
        sliceSpaceInPx = 0;
        mDrawAngles = new float[1];
        mAbsoluteAngles = new float[1];
        mDrawHole = false;
        mUsePercentValues = false;
        mHoleRadiusPercent = 0.4f;
        mTransparentCircleRadiusPercent = 55f;
        isOuterRingEnabled = true;
        isCenterCircleEnabled = true;
        isInnerRingEnabled = true;
        mMinAngleForSlices = 0f;
    }

    public int getCenterCircleColor() {
        return centerCircleColor;
    }

    public int getRingColor() {
        return ringColor;
    }

    public float[] getmAbsoluteAngles() {
        return mAbsoluteAngles;
    }

    public float[] getmDrawAngles() {
        return mDrawAngles;
    }

    public float getmHoleRadiusPercent() {
        return mHoleRadiusPercent;
    }

    public float getmMinAngleForSlices() {
        return mMinAngleForSlices;
    }

    public float getmTransparentCircleRadiusPercent() {
        return mTransparentCircleRadiusPercent;
    }

    public int getmValueLineColor() {
        return mValueLineColor;
    }

    public float getmValueLinePart1Length() {
        return mValueLinePart1Length;
    }

    public float getmValueLinePart1OffsetPercentage() {
        return mValueLinePart1OffsetPercentage;
    }

    public float getmValueLinePart2Length() {
        return mValueLinePart2Length;
    }

    public float getmValueLineWidth() {
        return mValueLineWidth;
    }

    public ValuePosition getmXValuePosition() {
        return mXValuePosition;
    }

    public ValuePosition getmYValuePosition() {
        return mYValuePosition;
    }

    public boolean isCenterCircleEnabled() {
        return isCenterCircleEnabled;
    }

    public boolean isDrawEntryLabel() {
        return drawEntryLabel;
    }

    public boolean isInnerRingEnabled() {
        return isInnerRingEnabled;
    }

    public boolean isOuterRingEnabled() {
        return isOuterRingEnabled;
    }

    public boolean ismDrawHole() {
        return mDrawHole;
    }

    public boolean ismUsePercentValues() {
        return mUsePercentValues;
    }

    public boolean ismValueLineVariableLength() {
        return mValueLineVariableLength;
    }

    public void setCenterCircleColor(int centerCircleColor) {
        this.centerCircleColor = centerCircleColor;
    }

    public void setCenterCircleEnabled(boolean centerCircleEnabled) {
        isCenterCircleEnabled = centerCircleEnabled;
    }

    public void setDrawEntryLabel(boolean drawEntryLabel) {
        this.drawEntryLabel = drawEntryLabel;
    }

    public void setInnerRingEnabled(boolean innerRingEnabled) {
        isInnerRingEnabled = innerRingEnabled;
    }

    public void setOuterRingEnabled(boolean outerRingEnabled) {
        isOuterRingEnabled = outerRingEnabled;
    }

    public void setRingColor(int ringColor) {
        this.ringColor = ringColor;
    }

    public void setmAbsoluteAngles(float[] mAbsoluteAngles) {
        this.mAbsoluteAngles = mAbsoluteAngles;
    }

    public void setmDrawAngles(float[] mDrawAngles) {
        this.mDrawAngles = mDrawAngles;
    }

    public void setmDrawHole(boolean mDrawHole) {
        this.mDrawHole = mDrawHole;
    }

    public void setmHoleRadiusPercent(float mHoleRadiusPercent) {
        this.mHoleRadiusPercent = mHoleRadiusPercent;
    }

    public void setmMinAngleForSlices(float mMinAngleForSlices) {
        this.mMinAngleForSlices = mMinAngleForSlices;
    }

    public void setmTransparentCircleRadiusPercent(float mTransparentCircleRadiusPercent) {
        this.mTransparentCircleRadiusPercent = mTransparentCircleRadiusPercent;
    }

    public void setmUsePercentValues(boolean mUsePercentValues) {
        this.mUsePercentValues = mUsePercentValues;
    }

    public void setmValueLineColor(int mValueLineColor) {
        this.mValueLineColor = mValueLineColor;
    }

    public void setmValueLinePart1Length(float mValueLinePart1Length) {
        this.mValueLinePart1Length = mValueLinePart1Length;
    }

    public void setmValueLinePart1OffsetPercentage(float mValueLinePart1OffsetPercentage) {
        this.mValueLinePart1OffsetPercentage = mValueLinePart1OffsetPercentage;
    }

    public void setmValueLinePart2Length(float mValueLinePart2Length) {
        this.mValueLinePart2Length = mValueLinePart2Length;
    }

    public void setmValueLineVariableLength(boolean mValueLineVariableLength) {
        this.mValueLineVariableLength = mValueLineVariableLength;
    }

    public void setmValueLineWidth(float mValueLineWidth) {
        this.mValueLineWidth = mValueLineWidth;
    }

    public void setmXValuePosition(ValuePosition mXValuePosition) {
        this.mXValuePosition = mXValuePosition;
    }

    public void setmYValuePosition(ValuePosition mYValuePosition) {
        this.mYValuePosition = mYValuePosition;
    }
}
