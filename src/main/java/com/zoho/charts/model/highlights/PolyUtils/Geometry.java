package com.zoho.charts.model.highlights.PolyUtils;

/**
 * An edge of a polygon, tested against a leftward horizontal ray from a point (ray casting).
 */
public interface Geometry {

    boolean isIntersecting(Point point);
}
