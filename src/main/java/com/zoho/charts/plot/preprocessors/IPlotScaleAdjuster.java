/*
 * Holds the results the plot scale adjusters produce: x pads and per-axis y pads in axis units,
 * plus x and y zoom factors. Subclasses fill these through the setters in
 * prepareViewportAdjustmentProperties, and callers read them with the getters.
 */
package com.zoho.charts.plot.preprocessors;

import com.zoho.charts.plot.charts.ZChart;

import java.util.HashMap;

public abstract class IPlotScaleAdjuster {

    private double xMinPadVal = 0;
    private double xMaxPadVal = 0;
    private float scaleX = 1;
    private float scaleY = 1;
    /**
     * Y pads are keyed by axis index, and an axis without an entry reads as 0.
     */
    private final HashMap<Integer, Double> yMinPadVal = new HashMap<>();
    private final HashMap<Integer, Double> yMaxPadVal = new HashMap<>();

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public double getYMaxPadVal(int yAxisId) {
        if (!this.yMaxPadVal.containsKey(yAxisId))
            return 0d;
        return yMaxPadVal.get(yAxisId);
    }

    public double getYMinPadVal(int yAxisId) {
        if (!this.yMinPadVal.containsKey(yAxisId))
            return 0d;
        return yMinPadVal.get(yAxisId);
    }

    public double getxMaxPadVal() {
        return xMaxPadVal;
    }

    public double getxMinPadVal() {
        return xMinPadVal;
    }

    public abstract void prepareViewportAdjustmentProperties(ZChart chart, float maxVisibleCount);

    /**
     * Restores the defaults and empties the y maps, which would otherwise keep entries for axes
     * that a later run skips.
     */
    public void resetValues() {
        setScaleX(1f);
        setScaleY(1f);
        setxMinPadVal(0f);
        setxMaxPadVal(0f);
        yMinPadVal.clear();
        yMaxPadVal.clear();
    }

    /**
     * Zoom never goes below 1: NaN or smaller values are stored as 1, so 0.66 becomes 1.
     */
    public void setScaleX(float scaleX) {
        if(Double.isNaN(scaleX) || scaleX <1 )
            scaleX = 1;
        this.scaleX = scaleX;
    }

    public void setScaleY(float scaleY) {
        if(Double.isNaN(scaleY) || scaleY <1 )
            scaleY = 1;
        this.scaleY = scaleY;
    }

    /**
     * NaN pads are stored as 0, while negative and infinite values are kept as given.
     */
    public void setYMaxPadVal(int axisId, double yMaxPadVal) {
        if (Double.isNaN(yMaxPadVal))
            this.yMaxPadVal.put(axisId, 0d);
        else
            this.yMaxPadVal.put(axisId, yMaxPadVal);
    }

    public void setYMinPadVal(int axisId, double yMinPadVal) {
        if (Double.isNaN(yMinPadVal))
            this.yMinPadVal.put(axisId, 0d);
        else
            this.yMinPadVal.put(axisId, yMinPadVal);
    }

    public void setxMaxPadVal(double xMaxPadVal) {
        if (Double.isNaN(xMaxPadVal))
            this.xMaxPadVal = 0d;
        else
            this.xMaxPadVal = xMaxPadVal;
    }

    public void setxMinPadVal(double xMinPadVal) {
        if (Double.isNaN(xMinPadVal))
            this.xMinPadVal = 0d;
        else
            this.xMinPadVal = xMinPadVal;
    }


}
