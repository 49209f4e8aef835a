/*
 * Wraps one plot series: drawing goes straight to the series, and data lookups scan its shapes.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

public class AreaRangePlotObject extends DataPlotObject {

    @Override
    public IShape getShapeForObject(Object dataObject) {
        if(plotSeries != null) {
            if (plotSeries.getShapeList() != null) {
                // Matches by reference, not equals, and returns the first hit; each shape must be
                // an AbstractShape for the cast, and the result is null when there is no series,
                // no list or no match.
                for (IShape iShape : plotSeries.getShapeList()) {
                    if (((AbstractShape) iShape).getData() == dataObject) {
                        return iShape;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if(plotSeries != null) {
            plotSeries.draw(canvas,paint);
        }
    }

    /**
     * Sets the plotSeries field that draw and getShapeForObject read.
     */
    public void setAreaRangeSeries(PlotSeries plotSeries) {
        this.plotSeries = plotSeries;
    }

    public PlotSeries getAreaRangeSeries() {
        return plotSeries;
    }

}
