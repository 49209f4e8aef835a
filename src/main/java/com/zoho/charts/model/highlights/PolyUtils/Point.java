package com.zoho.charts.model.highlights.PolyUtils;

/**
 * A point in pixel space, used as a polygon vertex and as a label offset.
 */
public class Point {

    public final double x;

    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
