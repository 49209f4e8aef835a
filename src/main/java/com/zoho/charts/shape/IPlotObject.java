package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * The shapes a chart type drew for its data: it draws them, finds the shape made for a data
 * object, hands out copies of its series' shapes and shows or hides their data labels.
 */
public interface IPlotObject {

    void draw(Canvas canvas, Paint paint);

    IShape getShapeForObject(Object data);

    List<IShape> getPlotSeriesShapeList();

    void setVisibilityForDataLabels(boolean visible);
}
