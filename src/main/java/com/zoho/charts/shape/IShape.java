package com.zoho.charts.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

/**
 * A drawable element of a chart: it knows its bounds, whether it holds a point, how to draw itself
 * and how to copy itself, and carries the data and label it stands for.
 */
public interface IShape {

    void draw(Canvas canvas, Paint paint);

    RectF getBound();

    boolean contains(float x, float y);

    IShape copy();

    boolean isEnabled();

    void setEnabled(boolean isEnabled);

    Object getData();

    void setData(Object data);

    String getLabel();

    void setLabel(String label);

    double getValue();

    void setValue(double value);

    List<IShape> getSubShapes();

    void setSubShapes(List<IShape> subShapes);

    void addSubShape(IShape shape);

    void addAllSubShape(List<IShape> shapeList);
}
