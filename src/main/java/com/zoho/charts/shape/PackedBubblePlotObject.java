/*
 * Holds the packed bubble chart's plot series, kept in the inherited plotSeries field, and draws
 * it only once one has been set. The lookup method returns the shape in the series whose data is
 * the given object. The label toggle walks each shape's sub-shapes and switches only the text
 * shapes on or off.
 */
package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * This class contains packed bubble series in a structure form for easy access
 */

public class PackedBubblePlotObject extends DataPlotObject {

    public PackedBubblePlotObject() {
        super();
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (plotSeries != null) {
            plotSeries.draw(canvas, paint);
        }
    }

    /**
     * @return the packedBubbleSeries
     */
    public PlotSeries getPackedBubbleSeries() {
        return plotSeries;
    }
    /**
     * @return Shape for data
     */
    @Override
    public IShape getShapeForObject(Object data) {
        // Data is matched by reference (==), not equals, and each shape is cast to AbstractShape.
        // Null is returned when there is no series, no list or no match.
        if (plotSeries != null) {
            if (plotSeries.getShapeList() != null) {
                for (IShape shape : plotSeries.getShapeList()) {
                    if (((AbstractShape) shape).getData() == data) {
                        return shape;
                    }
                }
            }
        }
        return null;
    }
    /**
     * @param packedBubbleSeries the packedBubbleSeries to set
     */
    public void setPackedBubbleSeries(PlotSeries packedBubbleSeries) {
        this.plotSeries = packedBubbleSeries;
    }

    @Override
    public void setVisibilityForDataLabels(boolean visibility) {
        // Requires plotSeries and its shape list to be non-null when called.
        List<IShape> shapes = plotSeries.getShapeList();

        for (int i = 0; i < shapes.size(); i++) {
            List<IShape> subShapes = shapes.get(i).getSubShapes();
            if (subShapes != null) {
                for (int j = 0; j < subShapes.size(); j++) {
                    // Only text sub-shapes, such as value labels, are toggled; any other
                    // sub-shapes keep their state.
                    if (subShapes.get(j) instanceof TextShape) {
                        subShapes.get(j).setEnabled(visibility);
                    }
                }
            }
        }
    }
}
