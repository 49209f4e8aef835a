/*
 * Holds the series of a waterfall chart and treats its shapes as bars. It draws them, finds a bar
 * by its data object or by a touch point, and switches the bars' text sub-shapes for data labels.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

public class WaterFallPlotObject extends DataPlotObject {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if(plotSeries != null) {
            plotSeries.draw(canvas,paint);
        }
    }

    @Override
    public IShape getShapeForObject(Object obj) {
        if(plotSeries != null && plotSeries.getShapeList() != null) {
            for(IShape shape : plotSeries.getShapeList()) {
                DataAbstractShape dataAbstractShape = (DataAbstractShape) shape;
                // Compares by reference and returns the first match. Each shape must be a
                // DataAbstractShape.
                if(dataAbstractShape.getData() == obj) {
                    return dataAbstractShape;
                }
            }
        }
        return null;
    }

    public BarShape getShapeForTouchPoint(float xPosition,float yPosition)  {
        if(plotSeries != null && plotSeries.getShapeList() != null) {
            for(IShape shape : plotSeries.getShapeList()) {
                // Every shape checked must be a BarShape. The first bar whose bound contains the
                // point is returned, so where bars overlap the earlier one in the list wins; null
                // means no bar was hit.
                BarShape barShape = (BarShape)shape;
                RectF rectF = barShape.getBound();
                if(rectF.contains(xPosition,yPosition)) {
                    return barShape;
                }
            }
        }
        return null;
    }

    public PlotSeries getWaterFallSeries() {
        return plotSeries;
    }

    @Override
    public void setVisibilityForDataLabels(boolean visibilityForDataLabel) {
        super.setVisibilityForDataLabels(visibilityForDataLabel);
        // Expects the series and its shape list to be set. Only TextShape sub-shapes change.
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

    public void setWaterFallSeries(PlotSeries plotSeries) {
        this.plotSeries = plotSeries;
    }
}
