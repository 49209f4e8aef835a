/*
 * Plot object for a marimekko series. It draws the series when set, finds a shape by data
 * identity, and hit-tests a touch point against shape bounds. Data labels use the inherited toggle
 * over the series' own sub-shapes.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

public class MariMekkoPlotObject extends DataPlotObject {
    @Override
    public void draw(Canvas canvas, Paint paint) {
        if(plotSeries != null){
            plotSeries.draw(canvas, paint);
        }
    }


    public PlotSeries getMariMekkoSeries() {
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
     * Returns the first shape in list order whose bound contains the point. Each series shape must
     * be a BarShape.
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

    public void setMariMekkoSeries(PlotSeries lineSeries) {
        this.plotSeries = lineSeries;
    }
};
