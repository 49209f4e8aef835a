package com.zoho.charts.model.highlights;

import com.zoho.charts.plot.components.YAxis;

/**
 * Object that describes the details of a highlighted value on a certain
 * dataset.
 *
 */
public class Highlight {

    private float mDrawX, mDrawY;
    private String mXString = null;
    /**
     * Unset values stay NaN. Highlights keyed by a string x leave mX as NaN.
     */
    private double mX = Double.NaN, mY = Double.NaN, mY0 = Double.NaN;
    private float mXPx, mYPx;
    private float mY0Px = Float.NaN;
    /**
     * -1 means there is no data index. Only the two pixel constructors set it.
     */
    private int mDataIndex = -1;
    private final int mDataSetIndex;
    private int mStackIndex = -1;
    private YAxis.AxisDependency axis;

    /**
     * Stacked-bar form: y stays NaN and stackIndex selects the value within the stack.
     */
    public Highlight(double x, int dataSetIndex, int stackIndex) {
        this(x, Double.NaN, dataSetIndex);
        this.mStackIndex = stackIndex;
    }

    public Highlight(double x, double y, int dataSetIndex) {
        this.mX = x;
        this.mY = y;
        this.mDataSetIndex = dataSetIndex;
    }

    public Highlight(String x, double y, float xPx, float yPx, int dataSetIndex, int dataIndex, YAxis.AxisDependency axis) {
        this.mXString = x;
        this.mY = y;
        this.mXPx = xPx;
        this.mYPx = yPx;
        this.mDataSetIndex = dataSetIndex;
        this.mDataIndex = dataIndex;
        this.axis = axis;
    }

    /**
     * xPx and yPx hold the pixel position the highlight was made at, either the touch point or a
     * shape position.
     */
    public Highlight(double x, double y, float xPx, float yPx, int dataSetIndex, int dataIndex, YAxis.AxisDependency axis) {
        this.mX = x;
        this.mY = y;
        this.mXPx = xPx;
        this.mYPx = yPx;
        this.mDataSetIndex = dataSetIndex;
        this.mDataIndex = dataIndex;
        this.axis = axis;
    }

    /**
     * Compares dataset index, x, stack index and data index only; y, pixel positions and mXString
     * are ignored. Since NaN never equals NaN, two highlights with a NaN x never compare equal
     * here.
     */
    public boolean equalTo(Highlight h) {
        if (h == null) {
            return false;
        } else {
            if (this.mDataSetIndex == h.mDataSetIndex && this.mX == h.mX && this.mStackIndex == h.mStackIndex
                    && this.mDataIndex == h.mDataIndex)
                return true;
            else
                return false;
        }
    }

    public YAxis.AxisDependency getAxis() {
        return axis;
    }

    public int getDataIndex() {
        return mDataIndex;
    }

    /**
     * @return The index of the DataSet the highlighted value belongs to.
     */
    public int getDataSetIndex() {

        return mDataSetIndex;
    }

    /**
     * @return The x-position (pixels) on which this highlight object was last
     * drawn.
     */
    public float getDrawX() {
        return mDrawX;
    }

    /**
     * @return The y-position (pixels) on which this highlight object was last
     * drawn.
     */
    public float getDrawY() {
        return mDrawY;
    }

    /**
     * @return The index of the stack-value this highlight refers to, or -1 if
     * none.
     */
    public int getStackIndex() {

        return mStackIndex;
    }

    public double getX() {
        return mX;
    }

    public float getXPx() {
        return mXPx;
    }


    public double getY() {
        return mY;
    }

    public double getY0() {
        return mY0;
    }

    public float getY0Px() {
        return mY0Px;
    }

    public float getYPx() {
        return mYPx;
    }

    public String getmXString() {
        return mXString;
    }

    /**
     * @return true if the referenced value is contained in a stacked value
     * array.
     */
    public boolean isStacked() {
        return mStackIndex >= 0;
    }

    public void setDataIndex(int dataIndex) {
        mDataIndex = dataIndex;
    }

    /**
     * Records where the highlight was last drawn, kept apart from xPx and yPx.
     */
    public void setDraw(float x, float y) {
        this.mDrawX = x;
        this.mDrawY = y;
    }

    /**
     * Sets the lower value of the highlighted value.
     */
    public void setY0(double y0) {
        this.mY0 = y0;
    }

    public void setY0Px(float y0) {
        this.mY0Px = y0;
    }

    public void setmXString(String mXValString) {
        this.mXString = mXValString;
    }

    @Override
    public String toString() {
        return "Highlight, x: " + mX + ", y: " + mY + ", dataSetIndex: " + mDataSetIndex + ", stackIndex (only stacked barentry): " + mStackIndex;
    }
}
