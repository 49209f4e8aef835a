/*
 * Holds the shapes that make up one chart axis (axis line, tick labels, major and minor tick
 * marks, limit lines, title, base line and grid lines) and draws or hit-tests them. draw paints
 * everything except the grid lines, which drawGridLines paints in a separate call, so the caller
 * decides when grids are drawn relative to the rest. Each shape part starts null and is skipped
 * until it is set, and the setters keep the caller's list reference. getShapeForTouchPoint checks
 * tick labels, then the title, then limit-line labels, and returns the first hit.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.zoho.charts.plot.utils.Utils;

import java.util.List;

public class AxisObject {
    /**
     * AxisObjectGroup.getAxisObjectForTouchPoint calls contains on this rectangle without a null
     * check, so it must be set before touch lookups reach this axis.
     */
    private RectF bound;
    private List<IShape> tickLabelShapes = null;
    private List<IShape> tickMarkShapes = null;
    private List<IShape> minorTickMarkShapes = null;
    private List<IShape> gridLineShapes = null;
    private IShape axisLine = null;
    private List<IShape> limitLineShapes = null;
    private TextShape axisTitle = null;
    private IShape baseLine = null;
    private Object data = null;
    private String label = "";

    /**
     * Paints in a fixed order, so where shapes overlap the later ones cover the earlier ones: axis
     * line, tick labels, tick marks, minor tick marks, limit lines, title, then base line. Grid
     * lines are left to drawGridLines.
     */
    public void draw(Canvas canvas, Paint paintObject) {
        if(axisLine != null) {
            axisLine.draw(canvas, paintObject);
        }

        if(tickLabelShapes != null) {
            for(IShape shape : tickLabelShapes) {
                shape.draw(canvas, paintObject);
            }
        }

        if(tickMarkShapes != null) {
            for(IShape shape : tickMarkShapes) {
                shape.draw(canvas, paintObject);
            }
        }

        if(minorTickMarkShapes != null) {
            for(IShape shape : minorTickMarkShapes) {
                shape.draw(canvas, paintObject);
            }
        }

        if(limitLineShapes != null) {
            for(IShape shape : limitLineShapes) {
                shape.draw(canvas, paintObject);
            }
        }

        if(axisTitle != null) {
            axisTitle.draw(canvas, paintObject);
        }

        if(baseLine != null){
            baseLine.draw(canvas, paintObject);
        }
    }

    public void drawGridLines(Canvas canvas, Paint paintObject) {
        if(gridLineShapes != null) {
            for(IShape shape : gridLineShapes) {
                shape.draw(canvas, paintObject);
            }
        }
    }

    public IShape getAxisLine() {
        return axisLine;
    }

    public TextShape getAxisTitle() {
        return axisTitle;
    }

    public IShape getBaseLine() {
        return baseLine;
    }

    public RectF getBound() {
        return bound;
    }

    public Object getData() {
        return data;
    }

    public List<IShape> getGridLineShapes() {
        return gridLineShapes;
    }

    public String getLabel() {
        return label;
    }

    public List<IShape> getLimitLineShapes() {
        return limitLineShapes;
    }

    public List<IShape> getMinorTickMarkShapes() {
        return minorTickMarkShapes;
    }

    /**
     * Always returns null; axis shapes are not looked up by data object.
     */
    public IShape getShapeForObject(Object object) {
        return null;
    }

    /**
     * Uses the event's first-pointer coordinates. The order of the checks sets the priority, so a
     * tick label overlapping the title wins. Returns null when nothing is hit.
     */
    public IShape getShapeForTouchPoint(MotionEvent event) {
        if(tickLabelShapes != null) {
            for(IShape shape : tickLabelShapes) {
                if(shape.contains(event.getX(), event.getY())) {
                    return shape;
                }
            }
        }

        if(axisTitle != null) {
            // The title is tested against its bound rectangle rather than through its own contains
            // method.
            if(axisTitle.getBound().contains(event.getX(), event.getY())) {
                return axisTitle;
            }
        }

        if(limitLineShapes != null && !limitLineShapes.isEmpty()) {
            for (IShape limitLineShape : limitLineShapes) {
                List<IShape> subShapes = limitLineShape.getSubShapes();
                // Only limit lines with at least two sub-shapes are tested. The element at index 1
                // must be a TextShape, otherwise the cast below throws ClassCastException.
                if (subShapes != null && !subShapes.isEmpty() && subShapes.size() >= 2) {
                    //Level label shape -- (Level value shape) this will be the index 1.
                    TextShape labelShape = (TextShape) subShapes.get(1);
                    if (Utils.contains(labelShape, event.getX(), event.getY())) {
                        return labelShape;
                    }
                }
            }
        }

        return null;
    }

    public List<IShape> getTickLabelShapes() {
        return tickLabelShapes;
    }

    public List<IShape> getTickMarkShapes() {
        return tickMarkShapes;
    }

    public void setAxisLine(IShape axisLine) {
        this.axisLine = axisLine;
    }

    public void setAxisTitle(TextShape axisTitle) {
        this.axisTitle = axisTitle;
    }

    /**
     * Accepts only a LineShape, although the field and getBaseLine use the wider IShape type.
     */
    public void setBaseLine(LineShape baseLine) {
        this.baseLine = baseLine;
    }

    public void setBound(RectF bound) {
        this.bound = bound;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setGridLineShapes(List<IShape> gridLineShapes) {
        this.gridLineShapes = gridLineShapes;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLimitLineShapes(List<IShape> limitLineShapes) {
        this.limitLineShapes = limitLineShapes;
    }

    public void setMinorTickMarkShapes(List<IShape> minorTickMarkShapes) {
        this.minorTickMarkShapes = minorTickMarkShapes;
    }

    public void setTickLabelShapes(List<IShape> tickLabelShapes) {
        this.tickLabelShapes = tickLabelShapes;
    }

    public void setTickMarkShapes(List<IShape> tickMarkShapes) {
        this.tickMarkShapes = tickMarkShapes;
    }
}
