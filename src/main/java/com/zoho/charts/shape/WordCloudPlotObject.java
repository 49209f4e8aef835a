/*
 * Holds the series of a word cloud, draws it when present and finds the shape whose data is a
 * given object.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

public class WordCloudPlotObject extends DataPlotObject {
    @Override
    public void draw(Canvas canvas, Paint paint) {
        if(plotSeries != null) {
            plotSeries.draw(canvas, paint);
        }
    }

    @Override
    public IShape getShapeForObject(Object obj) {
        if(plotSeries != null && plotSeries.getShapeList() != null) {
            for (IShape shape : plotSeries.getShapeList()) {
                DataAbstractShape dataAbstractShape = (DataAbstractShape) shape;
                // Compares by reference and returns the first matching shape. Every listed shape
                // must be a DataAbstractShape.
                if (obj == dataAbstractShape.getData()) {
                    return dataAbstractShape;
                }
            }
        }
        return null;
    }

    public PlotSeries getWordCloudSeries() {
        return plotSeries;
    }

    public void setWordCloudSeries(PlotSeries plotSeries) {
        this.plotSeries = plotSeries;
    }
}
