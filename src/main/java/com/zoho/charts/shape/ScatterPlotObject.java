/*
 * Holds the series of a scatter chart, draws it when present and finds the shape whose data is a
 * given object.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

public class ScatterPlotObject extends DataPlotObject {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if(plotSeries != null) {
            plotSeries.draw(canvas,paint);
        }
    }

    public PlotSeries getScatterSeries() {
        return plotSeries;
    }

    @Override
    public IShape getShapeForObject(Object obj) {
        if(plotSeries != null && plotSeries.getShapeList() != null) {
            for(IShape shape : plotSeries.getShapeList()) {
                DataAbstractShape dataAbstractShape = (DataAbstractShape) shape;
                // Compares by reference and returns the first match. Every shape in the list must
                // be a DataAbstractShape.
                if(obj == dataAbstractShape.getData()) {
                    return dataAbstractShape;
                }
            }
        }
        return null;
    }

    public void setScatterSeries(PlotSeries plotSeries) {
        this.plotSeries = plotSeries;
    }

}
