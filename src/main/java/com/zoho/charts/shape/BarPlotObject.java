/*
 * Wraps one bar series, held in the plotSeries field inherited from DataPlotObject. It draws the
 * series and finds a bar either by its data object or by touch position.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

public class BarPlotObject extends DataPlotObject {

    @Override
    public void draw(Canvas canvas, Paint paintObject) {
        if(plotSeries != null) {
            plotSeries.draw(canvas, paintObject);
        }
    }

    public PlotSeries getBarSeries() {
        return plotSeries;
    }

    /**
     * Matches by reference identity (==), not equals, so the caller must pass the same object
     * stored on the shape. Every shape in the series must be an AbstractShape, or the cast throws.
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

    /**
     * Casts every shape to BarShape and returns the first one whose bound contains the point. This
     * works for bars with negative width or height because BarShape.getBound normalizes the
     * rectangle.
     */
    public BarShape getShapeForTouchPoint(float x, float y) {
        if(plotSeries != null && plotSeries.getShapeList() != null) {
            List<IShape> shapeList = plotSeries.getShapeList();
            for (IShape shape : shapeList) {
                BarShape barShape = (BarShape) shape;
                if (barShape.getBound().contains(x, y)) {
                    return barShape;
                }
            }
        }
        return null;
    }

    public void setBarSeries(PlotSeries barSeries) {
        this.plotSeries = barSeries;
    }
}
