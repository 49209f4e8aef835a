/*
 * Base for plot objects backed by one PlotSeries that subclasses read and replace. It hands out a
 * copy of the series shapes and, by default, toggles TextShape entries among the series' direct
 * sub-shapes.
 */
package com.zoho.charts.shape;

import java.util.List;

abstract class DataPlotObject implements IPlotObject {
    protected PlotSeries plotSeries = new PlotSeries();

    public DataPlotObject() {
    }

    @Override
    public List<IShape> getPlotSeriesShapeList() {
        return plotSeries.copyShapeList();
    }

    @Override
    public void setVisibilityForDataLabels(boolean visibleStatus) {
        List<IShape> shapes = plotSeries.getSubShapes();
        if (shapes != null) {
            for (int i = 0; i < shapes.size(); i++) {
                if (shapes.get(i) instanceof TextShape) {
                    shapes.get(i).setEnabled(visibleStatus);
                }
            }
        }
    }
}
