/*
 * Plot object for a funnel series. It draws the series when present, finds a shape by its data
 * object, and toggles data labels inside each funnel shape.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

public class FunnelPlotObject extends DataPlotObject {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (getFunnelSeries() == null) {
            return;
        }
        getFunnelSeries().draw(canvas, paint);
    }

    public PlotSeries getFunnelSeries() {
        return this.plotSeries;
    }

    @Override
    public IShape getShapeForObject(Object obj) {
        // Returns the first series shape whose getData() is exactly obj by reference, or null.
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

    public void setFunnelSeries(PlotSeries funnelSeries) {
        this.plotSeries = funnelSeries;
    }

    @Override
    public void setVisibilityForDataLabels(boolean visibleStatus) {
        // Unlike the base version, this goes one level deeper: for each series shape it enables or
        // disables the TextShape entries among that shape's own sub-shapes. The series and its
        // shape list must both be non-null.
        List<IShape> shapeList = plotSeries.getShapeList();
        for (int shapeIndex = 0; shapeIndex < shapeList.size(); shapeIndex++) {
            IShape shape = shapeList.get(shapeIndex);
            List<IShape> subShapes = shape.getSubShapes();
            if (subShapes != null) {
                for (int subShapeIndex = 0; subShapeIndex < subShapes.size(); subShapeIndex++) {
                    if (subShapes.get(subShapeIndex) instanceof TextShape) {
                        subShapes.get(subShapeIndex).setEnabled(visibleStatus);
                    }
                }
            }
        }
    }
}
