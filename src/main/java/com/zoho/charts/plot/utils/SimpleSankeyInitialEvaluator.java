/*
 * Animation evaluator that draws a sankey link growing from its source side: endValue must start
 * with a move, a top cubic, an end-cap line and a bottom cubic, in that order. For each fraction
 * it splits both curves at that fraction and rebuilds a closed outline from the first part of the
 * top curve, a line across, and the matching part of the bottom curve back to the start. The
 * result is the path list of a single reused shape, rewritten on every call.
 */
package com.zoho.charts.plot.utils;

import android.animation.TypeEvaluator;

import com.zoho.charts.shape.DataPathShape;

import java.util.List;

public class SimpleSankeyInitialEvaluator implements TypeEvaluator<List<DataPathShape.PathObject>> {

    DataPathShape dummyShape;
    /**
     * Holds two control X values, in x and y, written by getControlX.
     */
    MPPointF controlXPoints;

    public SimpleSankeyInitialEvaluator() {
        dummyShape = new DataPathShape(0,0);
        controlXPoints = MPPointF.getInstance();
    }

    /**
     * Both controls start at the midpoint of x and x2; for a sloped link wider than half its
     * height, one is pushed right by half the height. Example: x 0, x2 100, y 50, y2 10, y3 70
     * gives height 20 and controls 50 and 60.
     */
    private void getControlX(float x, float x2, float y, float y2, float y3, MPPointF outputPoint) {
        float height = Math.abs(y3 - y);
        float controlX1 = (x + x2)/2, controlX2 = controlX1;
        if(y2 != y) {
            if((x2 - x) > (height/2)) {
                if(y>y2) {
                    controlX2 = controlX2 + height/2;
                } else {
                    controlX1 = controlX1 + height/2;
                }
            }
        }
        outputPoint.x = controlX1;
        outputPoint.y = controlX2;
    }

    @Override
    public List<DataPathShape.PathObject> evaluate(float fraction, List<DataPathShape.PathObject> startValue, List<DataPathShape.PathObject> endValue) {
        int i=0;
        // Clears the last frame's commands, which also changes any list returned earlier.
        dummyShape.listOfPath.clear();

        DataPathShape.MovePathObject moveShape = (DataPathShape.MovePathObject) endValue.get(i++);
        DataPathShape.CubicPathObject topShape = (DataPathShape.CubicPathObject) endValue.get(i++);
        DataPathShape.LinePathObject endCapShape = (DataPathShape.LinePathObject) endValue.get(i++);
        DataPathShape.CubicPathObject bottomShape = (DataPathShape.CubicPathObject) endValue.get(i++);

        float moveX = moveShape.x;
        float topToX = topShape.x;
        float moveY = moveShape.y;
        float topToY = topShape.y;
        float bottomToY = bottomShape.y;
        float endCapLineToY = endCapShape.y;

        float x1 = topShape.controlX1;
        float y1 = topShape.controlY1;
        float x2 = topShape.controlX2;
        float y2 = topShape.controlY2;

        // split the top curve at fraction (de Casteljau) and keep its first part
        float remaining = 1.0f - fraction;
        float weightedMoveX = remaining * moveX;
        float xControl1 = fraction * x1 + weightedMoveX;
        float interpolatedTopX2 = fraction * x2 + x1 * remaining;
        float weightedTopToX = fraction * topToX;
        float xControl2 = fraction * interpolatedTopX2 + remaining * xControl1;
        float yControl1 = fraction * y1 + remaining * moveY;
        float interpolatedTopY2 = fraction * y2 + y1 * remaining;
        float yControl2 = fraction * interpolatedTopY2 + remaining * yControl1;

        getControlX(moveX, topToX, moveY, topToY, bottomToY, controlXPoints);

        dummyShape.moveTo(moveX, moveY);

        // Final de Casteljau step: this is the top curve's point at fraction, the move point at 0
        // and the top end point at 1.
        float xEnd = ((x2 * remaining + weightedTopToX) * fraction + interpolatedTopX2 * remaining) * fraction + remaining * xControl2;
        float yEnd = ((fraction * topToY + y2 * remaining) * fraction + interpolatedTopY2 * remaining) * fraction + remaining * yControl2;
        dummyShape.cubicTo(xEnd, yEnd, xControl1, yControl1, xControl2, yControl2);

        // Bottom Shape

        float bottomControlX2 = bottomShape.controlX2;
        float bottomControlY2 = bottomShape.controlY2;
        float bottomControlX1 = bottomShape.controlX1;
        float bottomControlY1 = bottomShape.controlY1;

        // The bottom curve is split from its far end at moveX, so its controls are taken in
        // reverse, second before first; its X span is taken from the top curve's end points.
        float interpolatedEndCapLineControlStartX1 = weightedMoveX + fraction * bottomControlX2;
        float interpolatedEndCapLineControlEndX1 = fraction * bottomControlX1 + bottomControlX2 * remaining;
        float endCapLineControlX = fraction * interpolatedEndCapLineControlEndX1 + remaining * interpolatedEndCapLineControlStartX1;
        float interpolatedEndCapLineControlStartY1 = fraction * bottomControlY2 + remaining * bottomToY;
        float interpolatedEndCapLineControlEndY1 = fraction * bottomControlY1 + bottomControlY2 * remaining;
        float endCapLineControlY = fraction * interpolatedEndCapLineControlEndY1 + remaining * interpolatedEndCapLineControlStartY1;

        // point of the reversed bottom curve at fraction
        float endCapLineX = ((bottomControlX1 * remaining + weightedTopToX) * fraction + interpolatedEndCapLineControlEndX1 * remaining) * fraction + remaining * endCapLineControlX;
        float endCapLineY = fraction * ((endCapLineToY * fraction + bottomControlY1 * remaining) * fraction + interpolatedEndCapLineControlEndY1 * remaining) + remaining * endCapLineControlY;
        // Closes the gap between the cut ends of the two curves.
        dummyShape.lineTo(endCapLineX, endCapLineY);

        // Returns to the bottom's start at moveX using the split controls in reverse order.
        dummyShape.cubicTo(moveX, bottomToY, endCapLineControlX, endCapLineControlY, interpolatedEndCapLineControlStartX1, interpolatedEndCapLineControlStartY1);
        dummyShape.close();

        return dummyShape.listOfPath;
    }
}
