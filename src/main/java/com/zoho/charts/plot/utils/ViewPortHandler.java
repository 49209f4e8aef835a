package com.zoho.charts.plot.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * Holds the chart's size, the content rectangle inside the offsets, and the two touch matrices
 * that carry the user's zoom and pan. The X matrix works on the axis running along the category
 * direction and the Y matrix on the value direction; each maps one coordinate (the matrix's x
 * slot), so a Transformer applies the matrix of its own axis. On a rotated viewport the X axis
 * runs along the content height and the Y axis along the content width.
 */
public class ViewPortHandler {

    /** touch matrix of the x axis (zoom and pan along the category direction). */
    private final Matrix xTouchMatrix = new Matrix();

    /** touch matrix of the y axis (zoom and pan along the value direction). */
    private final Matrix yTouchMatrix = new Matrix();

    /** the area of the chart that the plot uses, inside the offsets. */
    protected RectF mContentRect = new RectF();

    protected float mChartWidth = 0f;

    protected float mChartHeight = 0f;

    private float mMinScaleX = 1f;

    private float mMaxScaleX = Float.MAX_VALUE;

    private float mMinScaleY = 1f;

    private float mMaxScaleY = Float.MAX_VALUE;

    private float mScaleX = 1f;

    private float mScaleY = 1f;

    private float mTransX = 0f;

    private float mTransY = 0f;

    private boolean viewportRotated = false;

    private final float[] matrixBuffer = new float[9];

    public ViewPortHandler() {
    }

    /**
     * Sets the chart's size and keeps the current offsets around the content.
     */
    public void setChartDimens(float width, float height) {
        float offsetLeft = this.offsetLeft();
        float offsetTop = this.offsetTop();
        float offsetRight = this.offsetRight();
        float offsetBottom = this.offsetBottom();

        mChartHeight = height;
        mChartWidth = width;

        restrainViewPort(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    public boolean hasChartDimens() {
        return mChartHeight > 0 && mChartWidth > 0;
    }

    /**
     * Places the content rectangle inside the given offsets from each side of the chart.
     */
    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public float offsetLeft() {
        return mContentRect.left;
    }

    public float offsetRight() {
        return mChartWidth - mContentRect.right;
    }

    public float offsetTop() {
        return mContentRect.top;
    }

    public float offsetBottom() {
        return mChartHeight - mContentRect.bottom;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    /**
     * Returns a pooled point at the centre of the content rectangle.
     */
    public MPPointF getContentCenter() {
        return MPPointF.getInstance(mContentRect.centerX(), mContentRect.centerY());
    }

    public float getChartHeight() {
        return mChartHeight;
    }

    public float getChartWidth() {
        return mChartWidth;
    }

    public void setViewportRotated(boolean rotated) {
        this.viewportRotated = rotated;
    }

    /** length in pixels of the axis that the X touch matrix moves. */
    private float xLength() {
        return viewportRotated ? contentHeight() : contentWidth();
    }

    /** length in pixels of the axis that the Y touch matrix moves. */
    private float yLength() {
        return viewportRotated ? contentWidth() : contentHeight();
    }

    public Matrix getXTouchMatrix() {
        return xTouchMatrix;
    }

    public Matrix getYTouchMatrix() {
        return yTouchMatrix;
    }

    /**
     * Takes the given matrix as the new X touch matrix, keeps its scale within the limits and its
     * translation within the content, and redraws the chart when asked.
     */
    public void refreshX(Matrix newMatrix, View chart, boolean invalidate) {
        newMatrix.getValues(matrixBuffer);
        float[] limited = limit(matrixBuffer[Matrix.MSCALE_X], matrixBuffer[Matrix.MTRANS_X], mMinScaleX, mMaxScaleX, xLength());
        mScaleX = limited[0];
        mTransX = limited[1];
        xTouchMatrix.setScale(mScaleX, 1f);
        xTouchMatrix.postTranslate(mTransX, 0f);
        if (invalidate && chart != null) {
            chart.invalidate();
        }
    }

    /**
     * Same as refreshX for the Y touch matrix.
     */
    public void refreshY(Matrix newMatrix, View chart, boolean invalidate) {
        newMatrix.getValues(matrixBuffer);
        float[] limited = limit(matrixBuffer[Matrix.MSCALE_X], matrixBuffer[Matrix.MTRANS_X], mMinScaleY, mMaxScaleY, yLength());
        mScaleY = limited[0];
        mTransY = limited[1];
        yTouchMatrix.setScale(mScaleY, 1f);
        yTouchMatrix.postTranslate(mTransY, 0f);
        if (invalidate && chart != null) {
            chart.invalidate();
        }
    }

    /**
     * Clamps the scale to [minScale, maxScale] and the translation so that the scaled content
     * still covers the visible length (or, when smaller than it, stays inside it).
     */
    private static float[] limit(float scale, float trans, float minScale, float maxScale, float length) {
        float limitedScale = Math.min(Math.max(minScale, scale), maxScale);
        float spare = length - length * limitedScale;
        float low = Math.min(0f, spare);
        float high = Math.max(0f, spare);
        float limitedTrans = Math.min(Math.max(trans, low), high);
        if (Float.isNaN(limitedTrans)) {
            limitedTrans = 0f;
        }
        return new float[]{limitedScale, limitedTrans};
    }

    /**
     * Sets the absolute zoom of both axes, keeping the centre of the content in place.
     */
    public void setZoom(float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        float centerX = xLength() / 2f;
        float centerY = yLength() / 2f;

        matrix.setScale(scaleX, 1f);
        matrix.postTranslate(centerX - (centerX - mTransX) * (scaleX / mScaleX), 0f);
        refreshX(matrix, null, false);

        matrix.setScale(scaleY, 1f);
        matrix.postTranslate(centerY - (centerY - mTransY) * (scaleY / mScaleY), 0f);
        refreshY(matrix, null, false);
    }

    /**
     * Sets the zoom and translation of both axes at once.
     */
    public void setZoomAndTranslate(float scaleX, float scaleY, float transX, float transY) {
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, 1f);
        matrix.postTranslate(transX, 0f);
        refreshX(matrix, null, false);

        matrix.setScale(scaleY, 1f);
        matrix.postTranslate(transY, 0f);
        refreshY(matrix, null, false);
    }

    public void setMinimumScaleX(float xScale) {
        if (xScale < 0f) {
            xScale = 0f;
        }
        mMinScaleX = xScale;
        refreshX(xTouchMatrix, null, false);
    }

    public void setMinimumScaleY(float yScale) {
        if (yScale < 0f) {
            yScale = 0f;
        }
        mMinScaleY = yScale;
        refreshY(yTouchMatrix, null, false);
    }

    public float getMinScaleX() {
        return mMinScaleX;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getScaleY() {
        return mScaleY;
    }

    public float getTransX() {
        return mTransX;
    }

    public float getTransY() {
        return mTransY;
    }

    public boolean isFullyZoomedOut() {
        return isFullyZoomedOutX() && isFullyZoomedOutY();
    }

    public boolean isFullyZoomedOutX() {
        return !(mScaleX > mMinScaleX || mMinScaleX > 1f);
    }

    public boolean isFullyZoomedOutY() {
        return !(mScaleY > mMinScaleY || mMinScaleY > 1f);
    }

    public boolean canZoomOutMoreX() {
        return mScaleX > mMinScaleX;
    }

    public boolean canZoomInMoreX() {
        return mScaleX < mMaxScaleX;
    }

    public boolean canZoomOutMoreY() {
        return mScaleY > mMinScaleY;
    }

    public boolean canZoomInMoreY() {
        return mScaleY < mMaxScaleY;
    }

    public boolean isInBoundsX(float x) {
        return isInBoundsLeft(x) && isInBoundsRight(x);
    }

    public boolean isInBoundsY(float y) {
        return isInBoundsTop(y) && isInBoundsBottom(y);
    }

    public boolean isInBounds(float x, float y) {
        return isInBoundsX(x) && isInBoundsY(y);
    }

    /** one pixel of tolerance keeps points on the edge inside despite rounding. */
    public boolean isInBoundsLeft(float x) {
        return mContentRect.left <= x + 1;
    }

    public boolean isInBoundsRight(float x) {
        x = (float) ((int) (x * 100.f)) / 100.f;
        return mContentRect.right >= x - 1;
    }

    public boolean isInBoundsTop(float y) {
        return mContentRect.top <= y;
    }

    public boolean isInBoundsBottom(float y) {
        y = (float) ((int) (y * 100.f)) / 100.f;
        return mContentRect.bottom >= y;
    }
}
