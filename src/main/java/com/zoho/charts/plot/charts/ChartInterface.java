package com.zoho.charts.plot.charts;

import android.graphics.RectF;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.plot.utils.MPPointF;

/**
 * What a chart tells about its data and its layout.
 */
public interface ChartInterface {

    /** the centre of the chart view. */
    MPPointF getCenterOfView();

    /** the centre of the content area. */
    MPPointF getCenterOffsets();

    RectF getContentRect();

    ChartData getData();

    /** the largest distance in pixels from a touch at which a value is still highlighted. */
    float getMaxHighlightDistance();

    double getXChartMax();

    double getXChartMin();

    double getXRange();

    double getYChartMin();

    double getYChartMax();

    /** the most values a chart shows labels for. */
    int getMaxVisibleCount();

    /** prepares the mapping from values to pixels for the current content size. */
    void prepareValuePxMatrix();
}
