/*
 * Plot object for a heat map series. It draws the series, finds shapes by data identity or by
 * touch point, and toggles data labels inside each cell's sub-shapes.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

public class HeatMapPlotObject extends DataPlotObject {
    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (plotSeries != null) {
            plotSeries.draw(canvas, paint);
        }
    }


    public PlotSeries getHeatMapSeries() {
        return this.plotSeries;
    }

    @Override
    public IShape getShapeForObject(Object obj) {

        if (null != plotSeries && null != plotSeries.getShapeList()) {
            for (IShape obtainedShape : plotSeries.getShapeList()) {
                DataAbstractShape iShape = (AbstractShape) obtainedShape;
                if (iShape.getData() == obj) {
                    return iShape;
                }
            }
        }
        return null;
    }

    /**
     * Hit-tests in list order and returns the first shape whose bound contains (x, y), so where
     * shapes overlap the earlier one wins. Every series shape must be a BarShape, or the cast
     * throws ClassCastException.
     */
    public BarShape getShapeForTouchPoint(float x, float y) {

        if (null != plotSeries && null != plotSeries.getShapeList()) {
            for (IShape obtainedShape : plotSeries.getShapeList()) {
                BarShape iShape = (BarShape) obtainedShape;
                if (iShape.getBound().contains(x, y)) {
                    return iShape;
                }
            }
        }
        return null;
    }

    public void setHeatMapSeries(PlotSeries heatMapSeries) {
        this.plotSeries = heatMapSeries;
    }

    @Override
    public void setVisibilityForDataLabels(boolean visibleStatus) {
        // Walks each series shape's sub-shapes rather than the series' own sub-shapes. The series
        // must be non-null.
        List<IShape> shapes = plotSeries.getShapeList();
        for (int i = 0; i < shapes.size(); i++) {
            IShape shape = shapes.get(i);
            List<IShape> subshapes = shape.getSubShapes();
            if (subshapes != null) {
                for (int j = 0; j < subshapes.size(); j++) {
                    if(subshapes.get(j) instanceof TextShape){
                        subshapes.get(j).setEnabled(visibleStatus);
                    }
                }
            }
        }
    }
}
