/*
 * Wraps a single series of bubble-pie shapes, drawing it when set and finding a shape by the
 * identity of its data object.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

public class BubblePiePlotObject extends DataPlotObject {

    @Override
    public void draw(Canvas canvas, Paint paintObject) {
        if(plotSeries != null) {
            plotSeries.draw(canvas, paintObject);
        }
    }

    public PlotSeries getBubblePieSeries() {
        return plotSeries;
    }

    /**
     * Compares data with ==, not equals, and assumes every series shape is an AbstractShape;
     * returns null when no shape matches or the series is unset.
     */
    public IShape getShapeForObject(Object object) {
        if(plotSeries != null && plotSeries.getShapeList() != null) {
            for(IShape shape : plotSeries.getShapeList()) {
                AbstractShape abstractShape = (AbstractShape)shape;
                if(abstractShape.getData() == object) {
                    return abstractShape;
                }
            }
        }
        return null;
    }

    public void setBubblePieSeries(PlotSeries bubblePieSeries) {
        this.plotSeries = bubblePieSeries;
    }
}
