/*
 * Adds bar-specific options to the axis-chart ones: an array of level marker colors and separate
 * MarkerProperties for target markers. When read from JSON, the colors go through
 * ColorArrayDeserializer. The color array stays null until set; the target properties start as a
 * default instance.
 */
package com.zoho.charts.model.datasetoption;

import com.google.gson.annotations.JsonAdapter;
import com.zoho.charts.ColorArrayDeserializer;

public class BarDataSetOption extends AxisChartDataSetOption {
    @JsonAdapter(ColorArrayDeserializer.class)
    private int[] levelMarkerColors;

    private MarkerProperties targetMarkerProperties = new MarkerProperties();


    public int[] getLevelMarkerColors() {
        return levelMarkerColors;
    }

    public MarkerProperties getTargetMarkerProperties() {
        return targetMarkerProperties;
    }

    public void setLevelMarkerColors(int[] levelMarkerColors) {
        this.levelMarkerColors = levelMarkerColors;
    }

    public void setTargetMarkerProperties(MarkerProperties targetMarkerProperties) {
        this.targetMarkerProperties = targetMarkerProperties;
    }
}
