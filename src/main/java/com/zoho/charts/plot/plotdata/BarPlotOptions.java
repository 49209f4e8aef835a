/*
 * Holds the drawing settings for bar charts as plain fields, extending the axis chart options with
 * bar sizing and spacing in pixels or fractions, value-label and target-label placement, level and
 * target marker settings, and stacking options. Nearly every field is public and is read or
 * written directly. Only the value-above-bar flag and the viewport restriction flag are private,
 * each behind a getter and a setter. Every field starts from the default given at its declaration,
 * since the class has no constructor of its own.
 */
package com.zoho.charts.plot.plotdata;

import android.graphics.Color;
import android.graphics.Typeface;

import com.google.gson.annotations.JsonAdapter;
import com.zoho.charts.ColorDeserializer;
import com.zoho.charts.plot.formatter.DefaultValueFormatter;
import com.zoho.charts.plot.formatter.ValueFormatter;

public class BarPlotOptions extends AxisChartPlotOption {
    public float barMinWidPx = 0;   //In Pixel
    public float barMaxWidPx = 0;   //In Pixel
    public float barSpacePx = 0;   //Spacing bar in secondary axis, In pixel
    public float groupSpacePx = 0;   // Spacing group in primary axis, In pixel
    /**
     * The defaults of fBarSpace (0.2) and fBarWidth (0.8) add up to 1.0, while fGroupSpace has no
     * initializer and so starts at 0.
     */
    public float fBarSpace = 0.2F;
    public float fBarWidth = 0.8F;
    public float fGroupSpace;
    public float levelMarkerWidth = 0;

    public enum LabelRotation {
        VERTICAL, HORIZONTAL
    }
    public LabelRotation labelRotation = LabelRotation.HORIZONTAL;

    public enum LabelPosition {
        TOP, CENTER, BOTTOM
    }
    public LabelPosition labelPosition = LabelPosition.TOP;

    public boolean isTargetLabelEnabled = false;   // Enable disable the target value text
    public float targetLabelTextSize = 40f;        // Target value text size
    public int targetLabelTextColor = Color.BLACK; // Target value text color

    public float targetLabelXOffset = 20F;         // Horizontal padding of target value text
    public float targetLabelYOffset = 20F;         // Vertical padding of target value text

    public enum VerticalTargetLabelPosition {
        TOP, BOTTOM, CENTER
    }
    public VerticalTargetLabelPosition verticalTargetLabelPosition = VerticalTargetLabelPosition.CENTER;

    public enum HorizontalTargetLabelPosition {
        LEFT, RIGHT, CENTER
    }

    public HorizontalTargetLabelPosition horizontalTargetLabelPosition = HorizontalTargetLabelPosition.CENTER;

    public float levelMarkerWidthPixel = 0;
     /**
      * Both data indexes default to -1, which lies below any zero-based position in a list.
      */
     public int levelMarkerDataIndex = -1;
     public int targetMarkerDataIndex = -1;

    public float segmentSpacePx = 3f;   // Spacing between each segment , In pixel
    public float stackSpacePx = 0;     //Spacing between each stack,In pixel
    private boolean restrictViewPortToLevelMarkerWidth = false;
    public boolean isStack = false;
    public boolean isPercentStack = false;
    public boolean showStackSumValue = false;
    public Typeface stackSumValueTypeFace = null;
    /**
     * Gson reads this colour through ColorDeserializer instead of as a plain int; the other colour
     * fields in this class have no such adapter.
     */
    @JsonAdapter(ColorDeserializer.class)
    public int stackSumValueTextColor = Color.BLACK;
    public int stackSumValueTextSizeInPx = 35;
    public ValueFormatter stackSumValueFormatter = new DefaultValueFormatter(1);
    public float stackCornerRadius = 0f;
    /**
     * Defaults to true, and is read and written only through isDrawValueAboveBar and
     * setDrawValueAboveBar.
     */
    private boolean mDrawValueAboveBar = true;


    public void setDrawValueAboveBar(boolean isDrawAboveValue) {
        mDrawValueAboveBar = isDrawAboveValue;
    }

    public boolean isDrawValueAboveBar() {
        return mDrawValueAboveBar;
    }

    public void setRestrictViewPortToLevelMarkerWidth(boolean restrict) {
        restrictViewPortToLevelMarkerWidth = restrict;
    }

    public boolean isRestrictViewPortToLevelMarkerWidth() {
        return restrictViewPortToLevelMarkerWidth;
    }
}
