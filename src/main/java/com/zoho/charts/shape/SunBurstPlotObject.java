/*
 * Holds the series of a sunburst chart. It draws the series, finds the shape bound to a data
 * object by reference, and switches the text sub-shapes of every series shape on or off for data
 * labels.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

public class SunBurstPlotObject extends DataPlotObject {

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
                // The first shape whose data is the same object wins. Each listed shape must be a
                // DataAbstractShape.
                if (obj == dataAbstractShape.getData()) {
                    return dataAbstractShape;
                }
            }
        }
        return null;
    }

    public PlotSeries getSunBurstSeries() {
        return plotSeries;
    }

    public void setSunBurstSeries(PlotSeries plotSeries) {
        this.plotSeries = plotSeries;
    }

    @Override
    public void setVisibilityForDataLabels(boolean visibilityForDataLabel) {
        super.setVisibilityForDataLabels(visibilityForDataLabel);
        // Runs after the superclass update and expects the series and its shape list to be set.
        // Non-text sub-shapes are left as they are.
        List<IShape> shapeList = plotSeries.getShapeList();
        for(int i=0; i<shapeList.size(); i++){
            List<IShape> subShapes = shapeList.get(i).getSubShapes();
            if(subShapes != null) {
                for(int j=0; j<subShapes.size(); j++)   {
                    if(subShapes.get(j) instanceof TextShape)   {
                        subShapes.get(j).setEnabled(visibilityForDataLabel);
                    }
                }
            }
        }
    }
}
