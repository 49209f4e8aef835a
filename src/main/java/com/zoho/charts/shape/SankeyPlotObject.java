/*
 * Holds the pieces of a Sankey chart: the plot series, plus separate lists of node bars and node
 * labels. Drawing paints the series, then the nodes, then the labels, so the labels end up on top.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class SankeyPlotObject extends DataPlotObject {
    List<BarShape> nodeShapes = new ArrayList<BarShape>();
    List<TextShape> nodeLabels = new ArrayList<TextShape>();

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if(plotSeries != null) {
            plotSeries.draw(canvas,paint);
        }

        for(BarShape shape : nodeShapes) {
            shape.draw(canvas,paint);
        }
        for(TextShape shape : nodeLabels) {
            shape.draw(canvas,paint);
        }
    }

    public List<TextShape> getNodeLabelShapes() {
        return nodeLabels;
    }

    public List<BarShape> getNodeShapes() {
        return nodeShapes;
    }

    public PlotSeries getSankeyPlotSeries() {
        return plotSeries;
    }

    /**
     * No shape lookup is done for this chart; the result is always null.
     */
    @Override
    public IShape getShapeForObject(Object obj) {
        return null;
    }

    public void setDrawNodeLabelShape(boolean isDraw)   {
        for(TextShape shape : nodeLabels) {
            shape.setEnabled(isDraw);
        }
    }

    /**
     * A null list is replaced by an empty one, so draw and setDrawNodeLabelShape can loop without
     * checks. A non-null list is kept by reference, so later changes to it show here.
     */
    public void setNodeLabelShapes(List<TextShape> nodeLabels) {
        if(nodeLabels == null)  {
            this.nodeLabels = new ArrayList<TextShape>();
        } else {
            this.nodeLabels = nodeLabels;
        }
    }

    public void setNodeShapes(List<BarShape> nodeShapes) {
        if(nodeShapes == null)  {
            this.nodeShapes = new ArrayList<BarShape>();
        } else {
            this.nodeShapes = nodeShapes;
        }
    }

    public void setSankeyPlotSeries(PlotSeries plotSeries) {
        this.plotSeries = plotSeries;
    }
}
