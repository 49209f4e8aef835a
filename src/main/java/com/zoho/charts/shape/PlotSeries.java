/*
 * Holds a list of shapes plus an optional list of series-level sub-shapes and draws them when
 * enabled. copy duplicates the flags and a new list holding the same shape objects, while
 * copyShapeList copies each shape through its own copy method. setDrawSubShapes both sets the flag
 * for series sub-shapes and enables or disables each shape's own sub-shapes.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class PlotSeries {
    /**
     * Starts as an empty list; setShapeList may replace it with null, which draw and copyShapeList
     * both handle.
     */
    private List<IShape> shapeList = new ArrayList<IShape>();
    private boolean enabled = true;
    private boolean drawSubShapes = true;
    private List<IShape> subShapes = null;

    public PlotSeries() {
    }

    public PlotSeries copy() {
        return copy(new PlotSeries());
    }

    /**
     * subShapes is not carried over, so the target keeps its own sub-shape list.
     */
    public PlotSeries copy(PlotSeries plotSeries) {
        plotSeries.enabled = enabled;
        plotSeries.drawSubShapes = drawSubShapes;
        plotSeries.shapeList = shapeList != null ? new ArrayList<>(shapeList) : null;
        return plotSeries;
    }

    public List<IShape> copyShapeList() {
        ArrayList<IShape> iShapes = new ArrayList<>();
        if (shapeList == null) {
            return iShapes;
        }
        for (IShape shape : shapeList) {
            iShapes.add(shape.copy());
        }
        return iShapes;
    }

    /**
     * Nothing is drawn when disabled or when the list is null; series sub-shapes are drawn after
     * all shapes, so they appear on top.
     */
    public void draw(Canvas canvas, Paint paint) {
        if (enabled && getShapeList() != null) {
            for (IShape shape : getShapeList()) {
                shape.draw(canvas, paint);
            }
            if (subShapes != null && drawSubShapes) {
                for (IShape subShape : subShapes) {
                    subShape.draw(canvas, paint);
                }
            }
        }
    }

    public boolean getDrawSubShapes() {
        return drawSubShapes;
    }

    public List<IShape> getShapeList() {
        return shapeList;
    }

    public List<IShape> getSubShapes() {
        return subShapes;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * For example, passing false hides labels attached to each marker as well as the series-level
     * sub-shapes.
     */
    public void setDrawSubShapes(boolean drawSubShapes) {
        this.drawSubShapes = drawSubShapes;

        if (shapeList != null) {
            for (IShape shape : shapeList) {
                if (shape.getSubShapes() != null) {
                    for (IShape shapeChild : shape.getSubShapes()) {
                        shapeChild.setEnabled(drawSubShapes);
                    }
                }
            }
        }
    }
    /**
     * @param enabled the enabled to set
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * @param shapeList the shapeList to set
     */
    public void setShapeList(List<IShape> shapeList) {
        this.shapeList = shapeList;
    }

    public void setSubShapes(List<IShape> subShapes) {
        this.subShapes = subShapes;
    }
}
