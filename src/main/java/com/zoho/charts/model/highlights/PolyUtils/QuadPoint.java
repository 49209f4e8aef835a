package com.zoho.charts.model.highlights.PolyUtils;

/**
 * End point of a quadratic Bezier edge together with its control point.
 */
public class QuadPoint extends Point {

    public final double controlX;

    public final double controlY;

    public QuadPoint(double x, double y, double controlX, double controlY) {
        super(x, y);
        this.controlX = controlX;
        this.controlY = controlY;
    }
}
