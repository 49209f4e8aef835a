package com.zoho.charts.plot.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Outline of one funnel slice: its corner points in pixels, in drawing order.
 */
public class FunnelSlicePoint {

    private List<MPPointF> points = new ArrayList<>();

    public List<MPPointF> getPoints() {
        return points;
    }

    public void setPoints(List<MPPointF> points) {
        this.points = points;
    }
}
