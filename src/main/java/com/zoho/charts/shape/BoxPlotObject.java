/*
 * Extends the range plot by drawing median lines after everything the parent draws, so medians
 * appear over bars, whiskers and component labels. The box-series getter and setter are aliases
 * for the parent's range series.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class BoxPlotObject extends BarRangePlotObject {

    List<LineShape> medianShapes = new ArrayList<LineShape>();

    @Override
    public void draw(Canvas canvas, Paint paintObject) {
        super.draw(canvas, paintObject);

        for(IShape shape : medianShapes) {
            shape.draw(canvas, paintObject);
        }
    }

    public PlotSeries getBoxPlotSeries() {
        return getBarRangePlotSeries();
    }

    public List<LineShape> getMedianShapes() {
        return medianShapes;
    }

    public void setBoxPlotSeries(PlotSeries boxSeries) {
        setBarRangePlotSeries(boxSeries);
    }

    /**
     * A null argument becomes an empty list, so the median loop in draw needs no null check.
     */
    public void setMedianShapes(List<LineShape> medianShapes) {
        if(medianShapes == null) {
            this.medianShapes = new ArrayList<LineShape>();
        } else {
            this.medianShapes = medianShapes;
        }
    }
}
