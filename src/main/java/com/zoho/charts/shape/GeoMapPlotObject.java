/*
 * Plot object for a geo map series. It draws the series when one is set and looks up a shape by
 * reference equality with its data object, returning null when none matches.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

public class GeoMapPlotObject extends DataPlotObject {
    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (plotSeries != null) {
            plotSeries.draw(canvas, paint);
        }
    }


    public PlotSeries getGeoMapPlotSeries() {
        return this.plotSeries;
    }

    @Override
    public IShape getShapeForObject(Object obj) {

        // Every listed shape must be castable to AbstractShape.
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

    public void setGeoMapPlotSeries(PlotSeries geoMapPlotSeries) {
        this.plotSeries = geoMapPlotSeries;
    }
}
