package com.zoho.charts.plot.handlers;

import android.view.MotionEvent;

import com.zoho.charts.shape.AxisObject;
import com.zoho.charts.shape.IShape;

/**
 * Acts on a tap on an axis: the event, the axis's shapes and the shape tapped (a label, a limit
 * line, ...) or null.
 */
public interface AxisEventHandler {

    void execute(MotionEvent event, AxisObject axisObject, IShape shape);
}
