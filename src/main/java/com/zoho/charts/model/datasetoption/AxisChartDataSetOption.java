/*
 * Holds dataset options for axis charts: whether shapes are drawn, and the MarkerProperties those
 * shapes use. The properties start as a default instance, and the setter replaces that instance
 * with the one it is given.
 */
package com.zoho.charts.model.datasetoption;

public class AxisChartDataSetOption extends IDataSetOption {

    public boolean drawShapeEnabled = true;

    protected MarkerProperties shapeProperties = new MarkerProperties();

    public MarkerProperties getShapeProperties() {
        return shapeProperties;
    }

    public boolean isDrawShapeEnabled() {
        return drawShapeEnabled;
    }

    public void setDrawShapeEnabled(boolean drawShapeEnabled) {
        this.drawShapeEnabled = drawShapeEnabled;
    }

    public void setShapeProperties(MarkerProperties shapeProperties) {
        this.shapeProperties = shapeProperties;
    }
}
