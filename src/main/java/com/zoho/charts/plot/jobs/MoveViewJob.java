package com.zoho.charts.plot.jobs;

import android.graphics.Matrix;
import android.view.View;

import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.ViewPortHandler;

/**
 * Moves the viewport so that a point in value space lands at the start of the content (its left
 * edge along the x axis and its top edge along the y axis), keeping the zoom.
 */
public class MoveViewJob implements Runnable {

    protected final ViewPortHandler mViewPortHandler;

    protected final Transformer mXTransformer;

    protected final Transformer mYTransformer;

    protected final View view;

    protected double xValue;

    protected double yValue;

    private final Matrix matrix = new Matrix();

    protected MoveViewJob(ViewPortHandler viewPortHandler, double xValue, double yValue, Transformer xTransformer, Transformer yTransformer, View view) {
        this.mViewPortHandler = viewPortHandler;
        this.xValue = xValue;
        this.yValue = yValue;
        this.mXTransformer = xTransformer;
        this.mYTransformer = yTransformer;
        this.view = view;
    }

    public static MoveViewJob getInstance(ViewPortHandler viewPortHandler, float xValue, float yValue, Transformer xTransformer, Transformer yTransformer, View view) {
        return new MoveViewJob(viewPortHandler, xValue, yValue, xTransformer, yTransformer, view);
    }

    @Override
    public void run() {
        moveTo(xValue, yValue);
    }

    /**
     * Shifts each touch matrix by the distance between the value's pixel and the content start on
     * that axis, then lets the chart lay its shapes out again.
     */
    protected void moveTo(double x, double y) {
        boolean rotated = view instanceof ZChart && ((ZChart) view).isRotated();
        float xStart = rotated ? mViewPortHandler.contentTop() : mViewPortHandler.contentLeft();
        float yStart = rotated ? mViewPortHandler.contentLeft() : mViewPortHandler.contentTop();

        float xPixel = mXTransformer.getPixelForValue(x);
        matrix.set(mViewPortHandler.getXTouchMatrix());
        matrix.postTranslate(xStart - xPixel, 0f);
        mViewPortHandler.refreshX(matrix, view, false);

        float yPixel = mYTransformer.getPixelForValue(y);
        matrix.set(mViewPortHandler.getYTouchMatrix());
        matrix.postTranslate(yStart - yPixel, 0f);
        mViewPortHandler.refreshY(matrix, view, false);

        if (view instanceof ZChart) {
            ((ZChart) view).plotAffected();
        }
        view.invalidate();
    }
}
