/*
 * Holds the settings for funnel charts: padding, spacing between slices, stem size, maximum slice
 * height, stroke, funnel type, which text to show, and reversal. The constructor sets every
 * private field to a fixed default, and getters and setters expose them. It also owns a
 * per-data-set map from entries to FunnelSlicePoint values, returned as the live map so that
 * callers fill and read it in place. The spacing generator is created lazily:
 * getFunnelInterSpaceGenerator makes a DefaultFunnelInterSpace on first use unless one was set.
 */
package com.zoho.charts.plot.plotdata;

import android.graphics.Color;

import com.google.gson.annotations.JsonAdapter;
import com.zoho.charts.ColorDeserializer;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.utils.FunnelSlicePoint;
import com.zoho.charts.plot.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class FunnelPlotOption extends IPlotOptions {

    private float outerPadding;
    private float interSliceSpacing;
    private float stemWidth;
    private float stemHeight;
    private float maxSliceHeight;
    private IFunnelInterSpaceGenerator funnelInterSpaceGenerator;
    public enum FunnelType {Height, Width, None}

    @JsonAdapter(ColorDeserializer.class)
    private int strokeColor;
    private float strokeWidth;

    public enum FunnelDataToShow {showValue, showLabel, showPercent}
    private FunnelDataToShow dataToShow;
    /**
     * This field is public yet also wrapped by isAutoInterSliceSpacing and
     * setAutoInterSliceSpacing, and both routes change the same value.
     */
    public boolean autoInterSliceSpacing;
    private FunnelType funnelType;

    private boolean reversed;

    /**
     * Final, so the map object stays fixed for the life of the options, but its contents can
     * change; getFunnelDataMap hands out this same instance.
     */
    private final Map<DataSet, Map<Entry, FunnelSlicePoint>> funnelDataMap = new HashMap<>();


    public FunnelDataToShow getDataToShow() {
        return dataToShow;
    }

    public Map<DataSet, Map<Entry, FunnelSlicePoint>> getFunnelDataMap() {
        return funnelDataMap;
    }

    /**
     * Passing null to setFunnelInterSpaceGenerator makes the next call here build a fresh default
     * again.
     */
    public IFunnelInterSpaceGenerator getFunnelInterSpaceGenerator(){
        if(funnelInterSpaceGenerator == null){
            funnelInterSpaceGenerator = new DefaultFunnelInterSpace();
        }
        return funnelInterSpaceGenerator;
    }

    public FunnelType getFunnelType() {
        return funnelType;
    }

    public float getInterSliceSpacing() {
        return interSliceSpacing;
    }

    public float getMaxSliceHeight() {
        return maxSliceHeight;
    }

    public float getOuterPadding() {
        return outerPadding;
    }

    public float getStemHeight() {
        return stemHeight;
    }

    public float getStemWidth() {
        return stemWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public boolean isAutoInterSliceSpacing() {
        return autoInterSliceSpacing;
    }

    public boolean isReversed() {
        return reversed;
    }

    public void setAutoInterSliceSpacing(boolean autoInterSliceSpacing) {
        this.autoInterSliceSpacing = autoInterSliceSpacing;
    }

    public void setDataToShow(FunnelDataToShow dataToShow) {
        this.dataToShow = dataToShow;
    }

    public void setFunnelInterSpaceGenerator(IFunnelInterSpaceGenerator funnelInterSpaceGenerator) {
        this.funnelInterSpaceGenerator = funnelInterSpaceGenerator;
    }

    public void setFunnelType(FunnelType funnelType) {
        this.funnelType = funnelType;
    }

    public void setInterSliceSpacing(float interSliceSpacing) {
        this.interSliceSpacing = interSliceSpacing;
    }

    public void setMaxSliceHeight(float maxSliceHeight) {
        this.maxSliceHeight = maxSliceHeight;
    }

    public void setOuterPadding(float outerPadding) {
        this.outerPadding = outerPadding;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public void setStemHeight(float stemHeight) {
        this.stemHeight = stemHeight;
    }

    public void setStemWidth(float stemWidth) {
        this.stemWidth = stemWidth;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public FunnelPlotOption() {
        outerPadding = 50;
        interSliceSpacing = 20;
        stemWidth = 200;
        stemHeight = 500;
        maxSliceHeight = 200;
        strokeColor = Color.BLACK;
        strokeWidth = 1;
        funnelType = FunnelType.Height;
        dataToShow = FunnelDataToShow.showLabel;
        autoInterSliceSpacing = false;
        reversed = false;
    }

    public interface IFunnelInterSpaceGenerator {
        float getInterSpace(ZChart zChart, int dataSetLength, float requestedSliceHeight);
    }

    /**
     * An inner class, so each instance keeps a reference to the FunnelPlotOption that made it.
     */
    public class DefaultFunnelInterSpace implements IFunnelInterSpaceGenerator {

        float spacePercent = 10f;
        @Override
        public float getInterSpace(ZChart zChart, int dataSetLength, float requestedSliceHeight) {
            float spacePx = Utils.convertDpToPixel(5f);
            // Takes spacePercent percent of the height per slice, so requestedSliceHeight 400 with
            // dataSetLength 4 gives 10% of 100 = 10 px. A dataSetLength of 0 turns a positive
            // height into Infinity, which leaves the 5 dp value as the result.
            float maxSpaceAllowed = ((spacePercent / 100) * (requestedSliceHeight / dataSetLength));
            // Caps the gap at 5 dp. If that converts to 15 px, the example above returns min(15,
            // 10) = 10 px.
            return Math.min(spacePx, maxSpaceAllowed);
        }
    }
}
