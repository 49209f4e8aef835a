/*
 * Wraps one plot series for a radar chart. Drawing, copying and finding a data object's shape all
 * go through the inherited plotSeries field, which setRadarPlotSeries replaces. Turning data
 * labels on or off walks each series shape and switches only its text sub-shapes.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

public class RadarPlotObject extends DataPlotObject {
    /**
     * Puts a copy made by plotSeries.copy() into the given instance and returns that instance.
     * Only the series is set here, so a non-null series is expected.
     */
    public RadarPlotObject copy(RadarPlotObject copyShape) {
        copyShape.setRadarPlotSeries(this.plotSeries.copy());
        return copyShape;
    }

    public RadarPlotObject copy() {
        return copy(new RadarPlotObject());
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (plotSeries != null) {
            plotSeries.draw(canvas, paint);
        }
    }

    public PlotSeries getRadarSeries() {
        return plotSeries;
    }

    @Override
    public IShape getShapeForObject(Object obj) {
        if (plotSeries != null && plotSeries.getShapeList() != null) {
            for (IShape shape : plotSeries.getShapeList()) {
                DataAbstractShape dataAbstractShape = (DataAbstractShape) shape;
                // Matches by reference, not equals, and returns the first hit. Each shape in the
                // list must be a DataAbstractShape or the cast fails.
                if (dataAbstractShape.getData() == obj) {
                    return dataAbstractShape;
                }
            }
        }
        return null;
    }

    public void setRadarPlotSeries(PlotSeries plotSeries) {
        this.plotSeries = plotSeries;
    }

    @Override
    public void setVisibilityForDataLabels(boolean visibilityForDataLabel) {
        super.setVisibilityForDataLabels(visibilityForDataLabel);
        // Expects the series and its shape list to be set. Only TextShape sub-shapes are enabled
        // or disabled; other sub-shapes keep their state.
        List<IShape> shapeList = plotSeries.getShapeList();
        for (int i = 0; i < shapeList.size(); i++) {
            List<IShape> subShapes = shapeList.get(i).getSubShapes();
            if (subShapes != null) {
                for (int j = 0; j < subShapes.size(); j++) {
                    if (subShapes.get(j) instanceof TextShape) {
                        subShapes.get(j).setEnabled(visibilityForDataLabel);
                    }
                }
            }
        }
    }
}
