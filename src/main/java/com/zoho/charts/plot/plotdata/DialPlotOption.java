/*
 * Holds the settings for dial charts: needle and target marker shapes, level marker colours,
 * padding, min/max labels, the target label and an optional target indicator line. It builds on
 * the polar options. Its constructor narrows the sweep to 180 degrees and sets the rotation to 180
 * degrees, then attaches a NeedleMarker and a RectMarker as custom renderers. Level marker colours
 * cycle through an array via getLevelMarkerColor, and the indicator dash effect stays null until
 * enableTargetIndicatorDashedLine is called.
 */
package com.zoho.charts.plot.plotdata;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.google.gson.annotations.JsonAdapter;
import com.zoho.charts.ColorArrayDeserializer;
import com.zoho.charts.ColorDeserializer;
import com.zoho.charts.model.datasetoption.MarkerProperties;
import com.zoho.charts.plot.formatter.DefaultValueFormatter;
import com.zoho.charts.plot.formatter.SIUnitFormat;
import com.zoho.charts.plot.formatter.ValueFormatter;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.NeedleMarker;
import com.zoho.charts.shape.RectMarker;

public class DialPlotOption extends PolarPlotBase {
    public float needleLengthPercent = 0.85f;
    public float needleHeightPercent = 0.1f;

    /**
     * Gson reads this array through ColorArrayDeserializer, and getLevelMarkerColor falls back to
     * gray when it is null or empty.
     */
    @JsonAdapter(ColorArrayDeserializer.class)
    public int[] levelMarkerColors = {Color.GRAY};
    public int levelMarkerSpaceInPx = 0;
    public int levelMarkerDataIndex = -1;

    public float dialInnerPaddingPercent = 0;
    public float dialOuterPaddingPercent = 0;

    public float padding = 0f;

    public MarkerProperties targetShapeProperty = new MarkerProperties();
    public int targetMarkerDataIndex = -1;
    public boolean isTargetValueEnabled = false;
    public boolean isNeedleEnabled = true;
    public MarkerProperties needleShapeProperty = new MarkerProperties();

    public boolean isMinMaxLabelEnabled;
    public float minMaxTextSizePx;
    public float minSpaceBetweenMinMaxLabels;
    @JsonAdapter(ColorDeserializer.class)
    public int minMaxTextColor;
    public Typeface minMaxTypeFace;

    public float minMaxLabelXOffsetPx;

    public boolean isCurvedEdgeDial;
    public boolean isDrawValueCircle;

    public boolean isTargetLabelEnabled;
    public float targetLabelTextSize;
    public int targetLabelTextColor;

    public boolean isTargetIndicatorLineEnabled;
    public float targetIndicatorLineWidth;
    public int targetIndicatorLineColor;
    private DashPathEffect mTargetIndicatorDashPathEffect;

    public ValueFormatter targetLabelValueFormatter;
    public ValueFormatter minMaxLabelValueFormatter;


    /**
     * The superclass constructor and the field initializers above run before this body, so
     * needleShapeProperty and targetShapeProperty already exist when their renderers are set here.
     */
    public DialPlotOption() {
        isMinMaxLabelEnabled = false;
        minMaxTextSizePx = 20f;
        minSpaceBetweenMinMaxLabels = 20f;
        minMaxTextColor = Color.BLACK;
        minMaxTypeFace = null;
        minMaxLabelXOffsetPx = 10f;
        isCurvedEdgeDial = false;
        isDrawValueCircle = true;
        isTargetLabelEnabled = false;
        targetLabelTextSize = 40f;
        targetLabelTextColor = Color.BLACK;
        isTargetIndicatorLineEnabled = false;
        targetIndicatorLineWidth = 1f;
        targetIndicatorLineColor = Color.BLACK;
        mTargetIndicatorDashPathEffect = null;
        mMaxAngle = 180;
        mRotationAngle = 180f;
        needleShapeProperty.setCustomMarkerRenderer(new NeedleMarker());
        needleShapeProperty.setType(MarkerShape.MarkerType.CUSTOM);
        targetShapeProperty.setType(MarkerShape.MarkerType.CUSTOM);
        targetShapeProperty.setCustomMarkerRenderer(new RectMarker());
        targetLabelValueFormatter = new DefaultValueFormatter(new SIUnitFormat());
        // Both formatter fields now point to one DefaultValueFormatter, so assigning a new
        // formatter to one field leaves the other unchanged.
        minMaxLabelValueFormatter = targetLabelValueFormatter;
    }

    /**
     * Builds a two-entry interval array, dash length then gap length, with phase shifting where
     * the pattern starts; each call replaces the previous effect.
     */
    public void enableTargetIndicatorDashedLine(float lineLength,float gapLength,float phase) {
       mTargetIndicatorDashPathEffect = new DashPathEffect(new float[]{lineLength,gapLength}, phase);
    }

    public DashPathEffect getTargetIndicatorDashPathEffect() {
        return mTargetIndicatorDashPathEffect;
    }

    /**
     * Wraps the position around the colour array, so with three colours position 4 gives index 4 %
     * 3 = 1. The position must not be negative, since Java's % keeps the sign and would give a
     * negative index.
     */
    public int getLevelMarkerColor(int position) {
        if (levelMarkerColors == null || levelMarkerColors.length == 0) {
            return Color.GRAY;
        }
        return levelMarkerColors[position % levelMarkerColors.length];
    }
}
