/*
 * Maps axis domain values, either numbers or category names, to screen pixels along one axis and
 * back again. prepareMatrixValuePx builds a domain interpolator over the padded min to max and a
 * pixel interpolator over 0 to the pixel range, and valueToPx chains the two. The getPixelForValue
 * methods pass that result through the touch matrix and then through the x-only offset matrix.
 * getValueForPixel and getDomainRangeForPixelRange undo the two matrices in reverse order before
 * calling pxToValue. minPad and maxPad take effect only when the interpolators are rebuilt.
 */
package com.zoho.charts.plot.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.zoho.charts.plot.components.AxisScaleBase;

import java.util.List;

/**
 * Transformer class used to convert the domain values to pixel values.
 */

public class Transformer {

    /** optional axis scale applied to values before they are mapped to pixels. */
    public AxisScaleBase scale = null;

    /** touch matrix applied after the value to pixel mapping. */
    private Matrix touchMatrix = new Matrix();

    /** current offset of the axis. */
    protected float offset = 0.f;

    /**
     * Raw bounds and pixel range from the last prepare call, kept unpadded so
     * reCalculateValuePxMatrix can rebuild with new pads.
     */
    private double min = 0.0;

    private double max = 0.0;

    private double range = 0.0;

    /**
     * Extra domain added below min and above max; for example min 10, max 20, minPad 2 and maxPad
     * 3 give a domain of 8 to 25.
     */
    private double minPad = 0.0;

    private double maxPad = 0.0;

    /**
     * Half the value given to setPadding, added to each category index so categories sit inward
     * from the axis ends.
     */
    private float padding = 0.0f;

    protected List<String> categories;

    /**
     * Both stay null until the first prepare call, and until then valueToPx and pxToValue return
     * their input unchanged.
     */
    Interpolator<Double> domainInterpolator;
    Interpolator<Float> pxInterpolator;

    /**
     * The touch matrix is kept by reference, so changes made to it elsewhere appear in every later
     * mapping.
     */
    public Transformer(Matrix touchMatrix) {
        this.touchMatrix = touchMatrix;
    }

    /**
     * Prepares the interpolators that map domain values to pixels.
     *
     * @param pxRange pixel range of the axis
     * @param min minimum domain value
     * @param max maximum domain value
     */

    public void prepareMatrixValuePx(double pxRange, double min, double max) {

        this.range = pxRange;
        this.min = min;
        this.max = max;

        // Pads widen the domain, not the pixel range, so the data is pushed inward on screen.
        double minValue = min - minPad;
        double maxValue = max + maxPad;
        double valueToPixelMatrixScaleX = maxValue - minValue;

        if (valueToPixelMatrixScaleX == 0) {
            valueToPixelMatrixScaleX = 1;
        }

        double scaleX = (pxRange / valueToPixelMatrixScaleX);

        if (Double.isInfinite(scaleX)) {
            scaleX = 0;
        }

        // Non-finite bounds fall back to 0 so the interpolators receive finite ends.
        if(Double.isNaN(minValue) || Double.isInfinite(minValue)) {
            minValue = 0.0d;
        }

        if(Double.isNaN(maxValue) || Double.isInfinite(maxValue)) {
            maxValue = 0.0d;
        }

        domainInterpolator = InterpolatorInstanciator.<Double>getInterpolator(minValue, maxValue);
        pxInterpolator = InterpolatorInstanciator.<Float>getInterpolator(0.0f, (float)pxRange);
    }

    /**
     * Only an x translation is stored, and every value-to-pixel path applies it last, after the
     * touch matrix.
     */
    public void prepareMatrixOffset(float offset) {
        this.offset = offset;
        mMatrixOffset.reset();
        mMatrixOffset.postTranslate(offset, 0);
    }

    /**
     * Categories sit at indices 0 to size-1, so five names give a domain of 0 to 4.
     */
    public void prepareMatrixValuePx(double range, List<String> categories) {
        this.categories = categories;
        prepareMatrixValuePx(range, 0.0d, categories.size()-1);
    }

    /**
     * Rebuilds the interpolators from the stored bounds; setMinPad and setMaxPad do not do this
     * themselves.
     */
    public void reCalculateValuePxMatrix() {
        prepareMatrixValuePx(range, min, max);
    }

    /**
     * The result holds x,y pairs with y left at 0 because Matrix.mapPoints reads pairs, and
     * getArrayOfMappedPoints later keeps only the x entries.
     */
    public float[] mapArrayOfValuesToPx(double[] values) {
        float ptsF[] = new float[values.length*2];
        for(int i = 0; i < values.length; i++) {
            ptsF[i*2] = valueToPx(values[i]);
        }
        return ptsF;
    }

    public float[] mapArrayOfValuesToPx(String[] values) {
        float ptsF[] = new float[values.length*2];
        for(int i = 0; i < values.length; i++) {
            if(categories.contains(values[i])) {
                ptsF[i*2] = valueToPx(padding+(float)categories.indexOf(values[i]));
            } else {
                // A name missing from the category list maps to pixel 0 before the matrices run.
                ptsF[i*2] = 0.0f;
            }
        }
        return ptsF;
    }

    /**
     * The order is axis scale, interpolation, touch matrix, then offset, using the shared
     * tempMapPointArray as scratch.
     */
    public float getPixelForValue(double x) {
        double value = x;
        if(scale != null) {
            value = scale.getScaleConvertedValue(x);
        }

        tempMapPointArray[0] = valueToPx(value);
        getTouchMatrix().mapPoints(tempMapPointArray);
        mMatrixOffset.mapPoints(tempMapPointArray);
        return tempMapPointArray[0];
    }

    public float[] getPixelForValue(double[] values) {
        if(scale != null) {

            // The caller's array is overwritten with the scale-converted values.
            for(int i = 0; i < values.length; i++) {
                values[i] = scale.getScaleConvertedValue(values[i]);
            }
        }

        float pxValues[] = new float[values.length*2];

        for(int i = 0; i < values.length; i++) {
            pxValues[i*2] = valueToPx(values[i]);
        }
        getTouchMatrix().mapPoints(pxValues);
        mMatrixOffset.mapPoints(pxValues);
        // Drops the y slots, giving one pixel per input value.
        return getArrayOfMappedPoints(pxValues);
    }

    public float[] getPixelForValue(String[] values) {
        float ptsF[] = mapArrayOfValuesToPx(values);
        getTouchMatrix().mapPoints(ptsF);
        mMatrixOffset.mapPoints(ptsF);
        return getArrayOfMappedPoints(ptsF);
    }

    /**
     * Keeps the even-indexed entries, so {x0, y0, x1, y1} yields {x0, x1}.
     */
    public float[] getArrayOfMappedPoints(float[] mappedPoints) {
        float ptsF[] = new float[mappedPoints.length/2];

        for(int i = 0; i < mappedPoints.length; i++) {
            if((i % 2)==0) {
                ptsF[i/2] = mappedPoints[i];
            }
        }
        return ptsF;
    }

    /**
     * Returns 0 when no categories are set; otherwise the category index plus padding goes through
     * the same chain as numeric values.
     */
    public float getPixelForValue(String x) {

        if(categories == null || categories.size() == 0) {
            return 0;
        }

        tempMapPointArray[0] = padding + (float)categories.indexOf(x);

        tempMapPointArray[0] = valueToPx(tempMapPointArray[0]);
        getTouchMatrix().mapPoints(tempMapPointArray);
        mMatrixOffset.mapPoints(tempMapPointArray);
        return tempMapPointArray[0];
    }

    public Matrix getTouchMatrix() {
        return touchMatrix;
    }

    /**
     * Holds only the translation set by prepareMatrixOffset and is the identity until then.
     */
    protected Matrix mMatrixOffset = new Matrix();

    /**
     * Two slots because Matrix.mapPoints works on x,y pairs; only slot 0 carries a value.
     */
    private final float[] tempMapPointArray = { 0.f, 0.f };

    /**
     * Takes the value's fractional position in the padded domain from domainInterpolator, then
     * reads the pixel at that fraction from pxInterpolator.
     */
    public float valueToPx(double ptsF) {

        if(domainInterpolator == null || pxInterpolator == null) {
            return (float)ptsF;
        }

        return pxInterpolator.interpolate(domainInterpolator.getPercentage(ptsF)).floatValue();
    }

    /**
     * Reverses valueToPx by finding the fraction along the pixel range, then the domain value at
     * that fraction; the touch and offset matrices are not undone here.
     */
    public double pxToValue(float ptsF) {

        if(domainInterpolator == null || pxInterpolator == null) {
            return ptsF;
        }


        double percentage = pxInterpolator.getPercentage(ptsF);
        return domainInterpolator.interpolate(percentage);
    }

    /**
     * A scratch matrix reused for inversions, so each use overwrites what the previous inversion
     * left in it.
     */
    protected Matrix mPixelToValueMatrixBuffer = new Matrix();

    /**
     * Returns the on-screen width between two domain values, in which the touch matrix's zoom
     * scales the span while the offset translation leaves it unchanged.
     */
    public float getPixelRangeForDomainValue(double startValue, double endValue) {

        float right = valueToPx(endValue);
        float left = valueToPx(startValue);

        RectF matrixSurface = new RectF(left, 0.0f, right, 0.0f);
        getTouchMatrix().mapRect(matrixSurface);
        mMatrixOffset.mapRect(matrixSurface);
        return matrixSurface.width();

    }

    public float getPixelRangeForDomainValue(double range) {

        // Subtracts both half-paddings; after setPadding(1), a range of 5 categories spans 0 to 4.
        float right = valueToPx(range-(2*padding));
        float left = valueToPx(0);

        RectF matrixSurface = new RectF(left, 0.0f, right, 0.0f);
        getTouchMatrix().mapRect(matrixSurface);
        mMatrixOffset.mapRect(matrixSurface);
        return matrixSurface.width();
    }

    /**
     * Undoes the offset and then the touch matrix on a span from 0 to range, and returns the
     * absolute domain difference across it.
     */
    public double getDomainRangeForPixelRange(float range) {
        RectF matrixSurface = new RectF(0.0f, 0.0f, range, 0.0f);

        Matrix inverseMatrixOffset = mPixelToValueMatrixBuffer;
        inverseMatrixOffset.reset();
        mMatrixOffset.invert(inverseMatrixOffset);
        inverseMatrixOffset.mapRect(matrixSurface);
        Matrix inverseTouchMatrix = mPixelToValueMatrixBuffer;
        // Reuses the buffer, which works because the offset inverse has already been applied
        // above.
        getTouchMatrix().invert(inverseTouchMatrix);
        inverseTouchMatrix.mapRect(matrixSurface);

        return Math.abs(pxToValue(matrixSurface.right) - pxToValue(matrixSurface.left));
    }

    /**
     * Padded bounds read straight from the fields, without the NaN fallback used when the
     * interpolators are built.
     */
    public double getScaleMax() {
        return max+maxPad;
    }

    public double getScaleMin() {
        return min-minPad;
    }

    public void setMinPad(double minPad) {
        this.minPad = minPad;
    }

    public void setMaxPad(double maxPad) {
        this.maxPad = maxPad;
    }

    /**
     * Stores half the value, so 10 becomes 5, and zero or negative input becomes 0.
     */
    public void setPadding(float padding) {
        this.padding = padding>0?padding/2:0;
    }

    public float getPadding() {
        return padding;
    }

    public double getMaxPad() {
        return maxPad;
    }

    public double getMinPad() {
        return minPad;
    }

    /**
     * Undoes the offset, then the touch matrix, then the interpolation, then the axis scale.
     */
    public double getValueForPixel(float x) {

        float[] pts = new float[2];
        pts[0] = x;
        pts[1] = 0.0f;

        Matrix inverseMatrixOffset = mPixelToValueMatrixBuffer;
        Matrix inverseTouchMatrix = new Matrix();
        mMatrixOffset.invert(inverseMatrixOffset);

        inverseMatrixOffset.mapPoints(pts);

        // A copy of the touch matrix is inverted into the buffer, replacing the offset inverse
        // already applied.
        inverseTouchMatrix.set(getTouchMatrix());
        inverseTouchMatrix.invert(inverseMatrixOffset);

        inverseMatrixOffset.mapPoints(pts);

        // Converts back out of the axis scale so the caller gets a value in the original units.
        if(scale != null) {
            return scale.getOriginalValueFromScale(pxToValue(pts[0]));
        }

        return pxToValue(pts[0]);
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public List<String> getCategories() {
        return categories;
    }
}
