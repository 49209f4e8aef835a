/*
 * Keeps an ordered list of AxisObject and passes drawing, grid drawing and touch lookup to each
 * axis in turn. The list is created on the first add, and while it is null every method returns
 * without doing anything. setAxesList replaces the list with the given reference.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class AxisObjectGroup {
    private List<AxisObject> axesList = null;

    /**
     * The argument must not be null, because addAll on a null list throws NullPointerException.
     */
    public void addAllAxis(List<AxisObject> axisList) {
        if(axesList == null) {
            axesList = new ArrayList<>();
        }
        this.axesList.addAll(axisList);
    }

    public void addAxis(AxisObject axisObject) {
        if(axesList == null) {
            axesList = new ArrayList<>();
        }
        this.axesList.add(axisObject);
    }

    public void draw(Canvas canvas, Paint paintObject) {
        if(axesList != null) {
            for(AxisObject axisObject : axesList) {
                axisObject.draw(canvas, paintObject);
            }
        }
    }

    public void drawGridLines(Canvas canvas, Paint paintObject) {
        if(axesList != null) {
            for(AxisObject axisObject : axesList) {
                axisObject.drawGridLines(canvas, paintObject);
            }
        }
    }

    public List<AxisObject> getAxesList() {
        return axesList;
    }

    /**
     * Returns the first axis whose bound contains the point, so earlier axes win where bounds
     * overlap. Every axis in the list needs a non-null bound.
     */
    public AxisObject getAxisObjectForTouchPoint(MotionEvent event) {
        if(axesList != null) {
            for(AxisObject axisObject : axesList) {
                if(axisObject.getBound().contains(event.getX(), event.getY())) {
                    return axisObject;
                }
            }
        }
        return null;
    }

    /**
     * Always returns null; lookup by data object is not done at group level.
     */
    public IShape getShapeForObject(Object object) {
        return null;
    }

    public void setAxesList(List<AxisObject> axesList) {
        this.axesList = axesList;
    }
}
