/*
 * Plot object for a line or area series. It draws the series, finds a shape whose data is the same
 * object as the argument, and switches data labels on or off.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

public class LineAreaPlotObject extends DataPlotObject {
    @Override
    public void draw(Canvas canvas, Paint paint) {
        if(plotSeries != null){
            plotSeries.draw(canvas, paint);
        }
    }


    public PlotSeries getLineSeries() {
        return this.plotSeries;
    }

    @Override
    public IShape getShapeForObject(Object obj) {
        // Returns null when the series or its shape list is null, or when no shape's data is obj.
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

    public void setLineSeries(PlotSeries lineSeries) {
        this.plotSeries = lineSeries;
    }

    @Override
    public void setVisibilityForDataLabels(boolean visibleStatus) {
        // Toggles TextShape entries one level down, in each series shape's sub-shapes, and skips
        // null entries. The series and its shape list must be non-null.
        List<IShape> shapes = plotSeries.getShapeList();
        for (int i = 0; i < shapes.size(); i++) {
            IShape shape = shapes.get(i);
            List<IShape> subshapes = shape.getSubShapes();
            if (subshapes != null) {
                for (int j = 0; j < subshapes.size(); j++) {
                    if (subshapes.get(j) != null && subshapes.get(j) instanceof TextShape) {
                        subshapes.get(j).setEnabled(visibleStatus);
                    }
                }
            }
        }
    }
};
