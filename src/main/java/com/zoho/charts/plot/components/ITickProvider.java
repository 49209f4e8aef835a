package com.zoho.charts.plot.components;

import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.shape.IShape;

/**
 * Supplies custom tick labels for an axis: the shape drawn for a category or value at a position,
 * and its size (used to lay the axis out). A null shape leaves the tick out.
 */
public interface ITickProvider {

    IShape getTickShapeForData(AxisBase axis, String data, float x, float y);

    FSize getTickSizeForData(AxisBase axis, String data);

    IShape getTickShapeForData(AxisBase axis, Double data, float x, float y);

    FSize getTickSizeForData(AxisBase axis, Double data);
}
