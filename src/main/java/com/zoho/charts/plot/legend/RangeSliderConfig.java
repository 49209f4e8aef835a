/*
 * Holds the look and behavior settings of a range slider: track and thumb proportions, label font,
 * size and color, label and orientation flags, the action listener, the label formatter and three
 * marker styles. Getters and setters only store and return values, except that the label formatter
 * falls back to a default on first read. The constructor fills the thumb and unhighlight markers
 * with filled light-gray custom markers, while the highlight marker starts null. One instance can
 * be shared: ThumbView reads the thumb marker and orientation, TouchActionListener reads the
 * orientation, and RangeSliderViewAdapter may clear the unhighlight marker.
 */
package com.zoho.charts.plot.legend;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.zoho.charts.model.datasetoption.MarkerProperties;
import com.zoho.charts.shape.MarkerShape;

public class RangeSliderConfig {
    /**
     * The three proportion fields are fractions, so 0.9 stands for 90 percent and 0.05 for 5
     * percent.
     */
    private float trackerLengthPercent = 0.9F;
    private float trackerHeightPercent = 0.25F;
    private float thumbWidthPercentage = 0.05f;
    private Typeface labelFont = Typeface.DEFAULT;
    private float labelSizeInDP = 10F;
    private int labelColor = Color.BLACK;
    private RangeSlider.RangeSliderActionListener rangeSliderActionListener;
    private RangeSlider.RangeSliderLabelFormatter rangeSliderLabelFormatter;
    private boolean verticalForced = false;
    /**
     * Package-private, unlike the other fields. When true, ThumbView rotates its marker by 270
     * degrees and TouchActionListener follows vertical movement instead of horizontal.
     */
    boolean isVertical = false;
    private boolean showMinMaxLabels = false;
    private boolean drawLabels = true;

    /**
     * No default is built for this marker, so callers must handle null until one is set.
     */
    private MarkerProperties highlightMarkerProperty = null;
    private MarkerProperties unHighlightMarkerProperty = null;
    private MarkerProperties thumbViewMarkerProperty = null;


    public RangeSliderConfig() {

        //thumb View Marker Properties
        MarkerProperties markerProperty = new MarkerProperties();
        // Thumb default is a solid, fully opaque light-gray fill whose shape comes from
        // CustomThumbMarker.
        markerProperty.setStyle(Paint.Style.FILL);
        markerProperty.setFillColor(Color.LTGRAY);
        markerProperty.setFillAlpha(255);
        markerProperty.setType(MarkerShape.MarkerType.CUSTOM);
        markerProperty.setCustomMarkerRenderer(new CustomThumbMarker());
        thumbViewMarkerProperty = markerProperty;


        //default Unhighlight Marker Properties
        MarkerProperties unHighlightProperty = new MarkerProperties();
        // Unhighlight default matches the thumb fill but is drawn by the tracker's
        // DefaultUnHighlightMarker.
        unHighlightProperty.setStyle(Paint.Style.FILL);
        unHighlightProperty.setFillColor(Color.LTGRAY);
        unHighlightProperty.setFillAlpha(255);
        unHighlightProperty.setType(MarkerShape.MarkerType.CUSTOM);
        unHighlightProperty.setCustomMarkerRenderer(new TrackerView.DefaultUnHighlightMarker());
        unHighlightMarkerProperty = unHighlightProperty;

    }


    public MarkerProperties getHighlightMarkerProperty() {
        return highlightMarkerProperty;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public Typeface getLabelFont() {
        return labelFont;
    }

    public float getLabelSizeInDP() {
        return labelSizeInDP;
    }

    public RangeSlider.RangeSliderActionListener getRangeSliderActionListener() {
        return rangeSliderActionListener;
    }

    /**
     * The default formatter is created on first read and kept. Setting null later makes the next
     * read create a fresh default.
     */
    public RangeSlider.RangeSliderLabelFormatter getRangeSliderLabelFormatter() {
        if(rangeSliderLabelFormatter == null)
            rangeSliderLabelFormatter = new DefaultRangeSliderLabelFormatter();
        return rangeSliderLabelFormatter;
    }

    public MarkerProperties getThumbViewMarkerProperty() {
        return thumbViewMarkerProperty;
    }

    public float getThumbWidthPercentage() {
        return thumbWidthPercentage;
    }

    public float getTrackerHeightPercent() {
        return trackerHeightPercent;
    }

    public float getTrackerLengthPercent() {
        return trackerLengthPercent;
    }

    /**
     * Can become null at run time, because RangeSliderViewAdapter clears it when all linear values
     * are equal.
     */
    public MarkerProperties getUnHighlightMarkerProperty() {
        return unHighlightMarkerProperty;
    }

    public boolean isDrawLabels() {
        return drawLabels;
    }

    public boolean isShowMinMaxLabels() {
        return showMinMaxLabels;
    }

    public boolean isVertical() {
        return isVertical;
    }

    public boolean isVerticalForced() {
        return verticalForced;
    }

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public void setHighlightMarkerProperty(MarkerProperties highlightMarkerProperty) {
        this.highlightMarkerProperty = highlightMarkerProperty;
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
    }

    public void setLabelFont(Typeface labelFont) {
        this.labelFont = labelFont;
    }

    public void setLabelSizeInDP(float labelSizeInDP) {
        this.labelSizeInDP = labelSizeInDP;
    }

    public void setRangeSliderActionListener(RangeSlider.RangeSliderActionListener rangeSliderActionListener) {
        this.rangeSliderActionListener = rangeSliderActionListener;
    }

    public void setRangeSliderLabelFormatter(RangeSlider.RangeSliderLabelFormatter rangeSliderLabelFormatter) {
        this.rangeSliderLabelFormatter = rangeSliderLabelFormatter;
    }

    public void setShowMinMaxLabels(boolean showMinMaxLabels) {
        this.showMinMaxLabels = showMinMaxLabels;
    }

    /**
     * Passing null makes ThumbView skip drawing its marker.
     */
    public void setThumbViewMarkerProperty(MarkerProperties thumbViewMarkerProperty) {
        this.thumbViewMarkerProperty = thumbViewMarkerProperty;
    }

    public void setThumbWidthPercentage(float thumbWidthPercentage) {
        this.thumbWidthPercentage = thumbWidthPercentage;
    }

    public void setTrackerHeightPercent(float trackerHeightPercent) {
        this.trackerHeightPercent = trackerHeightPercent;
    }

    public void setTrackerLengthPercent(float trackerLengthPercent) {
        this.trackerLengthPercent = trackerLengthPercent;
    }

    public void setUnHighlightMarkerProperty(MarkerProperties unHighlightMarkerProperty) {
        this.unHighlightMarkerProperty = unHighlightMarkerProperty;
    }

    public void setVertical(boolean vertical) {
        isVertical = vertical;
    }

    public void setVerticalForced(boolean verticalForced) {
        this.verticalForced = verticalForced;
    }
}
