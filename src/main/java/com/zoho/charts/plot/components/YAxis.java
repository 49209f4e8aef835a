/*
 * Computes a value axis's range, tick interval and label space, and reports which values are
 * currently visible. calculate() combines data bounds with any enabled limit lines, then pads the
 * result by the top and bottom percentages or replaces it with custom bounds; it stores
 * mAxisRange, which computeRequiredOffset() later uses to pick an interval and measure ticks
 * before passing the largest tick size to the scale object. setCurrentAxisCategory() keeps a
 * running record of the widest and tallest category label, so a new category list only needs
 * measuring for entries it adds. Layout reads the offset getters, and the visible min and max come
 * from viewport edge pixels mapped back through the transformer.
 */
package com.zoho.charts.plot.components;

import android.graphics.Paint;

import com.google.gson.annotations.JsonAdapter;
import com.zoho.charts.ColorDeserializer;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.formatter.ValueFormatter;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.plot.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Class representing the y-axis labels settings and its bounds it may have.
 */
public class YAxis extends AxisBase {

    /**
     * Stored and returned here only; they are not read anywhere in this class.
     */
    private boolean mDrawBottomYLabelEntry = true;
    private boolean mDrawTopYLabelEntry = true;
    /**
     * Zero-line settings are only stored here and exposed through getters.
     */
    protected boolean mDrawZeroLine = false;
    private boolean mUseAutoScaleRestrictionMin = false;
    private boolean mUseAutoScaleRestrictionMax = false;
    /**
     * Read through ColorDeserializer when the axis is loaded from JSON.
     */
    @JsonAdapter(ColorDeserializer.class)
    protected int mZeroLineColor = -7829368;
    protected float mZeroLineWidth = 1f;
    /**
     * Percent of the unpadded range added above the maximum in calculate(), unless a custom
     * maximum is set; with a range of 50 the default 10 adds 5.
     */
    protected float mSpacePercentTop = 10f;
    protected float mSpacePercentBottom = 10f;
    /**
     * INSIDE_CHART makes both required label offsets return 0.
     */
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;

    private AxisDependency mAxisDependency;
     public boolean showOnlyMinMaxLabels=false;
     /**
      * Caches used by setCurrentAxisCategory() to avoid remeasuring labels: the longest formatted
      * label and its raw category for DEFAULT ticks, and the raw categories holding the max width
      * and max height for other tick types; an empty string means nothing is cached.
      */
     private String previousLongestLabelForOrdinal = "";
     private String previousLongestLabelForOrdinalUnFormatted = "";
     private String previousMaxWidthLabelForOrdinalUnFormatted = "";
     private String previousMaxHeightLabelForOrdinalUnFormatted = "";

    /**
     * The transformer is given this axis's LinearScale object, so pixel/value conversions and
     * calculate() go through the same scale; the first two title-offset components are set to 5dp
     * each.
     */
    public YAxis(ZChart chart, ViewPortHandler viewPortHandler, Transformer transformer, AxisDependency axisDependency) {
        super(chart,viewPortHandler,transformer);
        this.mAxisDependency = axisDependency;
        axisTitleOffset.set(Utils.convertDpToPixel(5),Utils.convertDpToPixel(5),0,0);
        scaleObject = new LinearScale();
        transformer.scale=scaleObject;
        scaleType = AxisBase.ScaleType.LINEAR;

    }

    /**
     * Same setup as the four-argument constructor, with the dependency fixed to LEFT.
     */
    public YAxis(ZChart chart, ViewPortHandler viewPortHandler, Transformer transformer) {
        super(chart,viewPortHandler,transformer);
        this.mAxisDependency = AxisDependency.LEFT;
        axisTitleOffset.set(Utils.convertDpToPixel(5),Utils.convertDpToPixel(5),0,0);
        scaleObject = new LinearScale();
        transformer.scale=scaleObject;
        scaleType = AxisBase.ScaleType.LINEAR;

    }

    /**
     * Returns the longest formatted ordinal label recorded by setCurrentAxisCategory().
     */
    private String getLongestLabelOfAllDataForOrdinal1() {
        return this.previousLongestLabelForOrdinal;
    }


    /**
     * Double.MAX_VALUE as dataMin and -Double.MAX_VALUE as dataMax mean "no bound". With both
     * missing the range becomes -1..1; with only dataMin missing and dataMax 5 it becomes 4..5.
     */
    @Override
    public void calculate(double dataMin, double dataMax) {
        // fall back to a unit range when data bounds are missing
        double dataMinValue = dataMin;
        double dataMaxValue = dataMax;
        if (dataMin == Double.MAX_VALUE && dataMax == -Double.MAX_VALUE) {
            dataMinValue = -1;
            dataMaxValue = 1;
        } else if (dataMin == Double.MAX_VALUE) {
            dataMinValue = dataMax - 1;
        } else if (dataMax == -Double.MAX_VALUE) {
            dataMaxValue = dataMin + 1;
        }

        // Start inverted so the first enabled limit line sets both; with none they stay at the
        // float extremes.
        float limitMin =  Float.MAX_VALUE;
        float limitMax =-Float.MAX_VALUE;

        // include enabled limit lines in the range
        if (mLimitLines != null) {
            for (LimitLine limit : mLimitLines) {
                if (!limit.isEnabled())
                    continue;

                float lmt = limit.getLimit();

                if (lmt > limitMax)
                    limitMax = lmt;

                if (lmt < limitMin)
                    limitMin = lmt;
            }
        }

          // Limit values pass through the scale object's conversion before being compared with the
          // data bounds, the same conversion applied to the visible bounds in getCurrentAxisMax().
          limitMin = (float)scaleObject.getScaleConvertedValue(limitMin);
          limitMax = (float)scaleObject.getScaleConvertedValue(limitMax);


        // The range widens to cover both the data and every enabled limit line.
        double min = Math.min(limitMin, dataMinValue);
        double max = Math.max(limitMax, dataMaxValue);


        // in case all values are equal
        if (Math.abs( max- min ) == 0f) {
            // Widens a zero-width range by a power of ten taken from the original dataMin. For all
            // values at 250, log10 gives 2.397, the ceiling gives 3, and the range becomes
            // -750..1250. A dataMin of 0 is treated as 1, which gives ±1; a negative dataMin makes
            // log10 NaN, which casts to 0 and also gives ±1.
            int exp= (int) Math.ceil(Math.log10(dataMin==0 ? 1:dataMin));
             max += Math.pow(10,exp);
             min  -= Math.pow(10,exp);
        }

        // Measured before padding; both space percentages are applied to this width.
        double range = Math.abs(max - min);


         // A custom minimum replaces the percentage padding, but minPadVal is subtracted in both
         // paths. For example, data 0..100 with 10% space and no pad gives a minimum of -10.
         if (mCustomAxisMin) {
             min = customAxisMin - minPadVal;
         } else {
             min = min - (range / 100) * getSpaceBottom() - minPadVal;
         }

         mAxisMinimum = min;

        if (mCustomAxisMax) {
            max = customAxisMax+maxPadVal;
        } else {
            // The matching top side: data 0..100 with 10% space gives a maximum of 110; a custom
            // maximum ignores the space percentage but still adds maxPadVal.
            max = max + (range / 100) * getSpaceTop() + maxPadVal;
        }

         mAxisMaximum = max;

         // Stores the raw arguments, including any "no bound" markers, not the fallback or padded
         // values.
         this.dataMin = dataMin;
         this.dataMax = dataMax;

        // calc actual range
         mAxisRange = Math.abs(max - min);

    }



    /**
     * Sets the top space in percent of the full range. Default 10f
     *
     * @param percent
     */
    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    /**
     * Returns the top space in percent of the full range. Default 10f
     *
     * @return
     */
    public float getSpaceTop() {
        return mSpacePercentTop;
    }

    /**
     * Sets the bottom space in percent of the full range. Default 10f
     *
     * @param percent
     */
    public void setSpaceBottom(float percent) {
        mSpacePercentBottom = percent;
    }

    /**
     * Returns the bottom space in percent of the full range. Default 10f
     *
     * @return
     */
    public float getSpaceBottom() {
        return mSpacePercentBottom;
    }

    /**
     * Returns true if the this axis needs horizontal offset, false if no offset
     * is needed.
     *
     * @return
     */
    public boolean needsOffset() {

        // True when the axis is enabled and either its labels are drawn outside the chart or the
        // limit-line list is non-null, even when that list is empty.
        if(isEnabled() && ((isDrawLabelsEnabled() && getLabelPosition() == YAxisLabelPosition.OUTSIDE_CHART )|| getLimitLines() != null))
            return true;

        return false;
    }
    
    /**
     * Returns Paint.getFontMetrics' recommended line spacing at the axis title text size, or 0
     * when the title is empty.
     */
    public float getDescriptionOffset(){
        float descriptionOffset = 0;
        if(!getAxisTitle().equals("")){
            Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
            Paint p = new Paint();
            p.setTextSize(getAxisTitleSize());
            descriptionOffset = p.getFontMetrics(fontMetrics);
        }
        return descriptionOffset;
    }

    /**
     * Returns true if the zeroline should be drawn.
     *
     * @return
     */
    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }


    /**
     * Returns the color of the zeroline.
     *
     * @return
     */
    public int getZeroLineColor() {
        return mZeroLineColor;
    }

    /**
     * Returns the line width of the zeroline.
     *
     * @return
     */
    public float getZeroLineWidth() {
        return mZeroLineWidth;
    }

    /**
     * Returns yAxis depend one left or right
     *
     * @return
     */
    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setAxisDependency(AxisDependency axisDependency) {
        this.mAxisDependency = axisDependency;
    }
    /**
     * Returns the position of the YLabels
     *
     * @return
     */
    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }


    /**
     * When orientationRequired is set, updates the cached max tick size before the base class
     * stores the new list, so getCurrentAxisCategory() still returns the previous list here. If
     * the cached largest labels are still present, only categories new in this list are measured;
     * otherwise the cache and maxima are reset and every category is measured.
     */
    @Override
    public void setCurrentAxisCategory(List<String> currentAxisCategory, boolean orientationRequired) {

        if(orientationRequired){
            if(tickType != TickType.DEFAULT) {
                List<String> prevCat = getCurrentAxisCategory();
                if (prevCat.size() > currentAxisCategory.size()) {
                    ArrayList<String> newCat = new ArrayList<>(currentAxisCategory);
                    // Both cached labels must survive; if either was removed, the stored maximum
                    // may belong to a label that is gone, so everything is reset and remeasured.
                    if (currentAxisCategory.contains(previousMaxWidthLabelForOrdinalUnFormatted) && currentAxisCategory.contains(previousMaxHeightLabelForOrdinalUnFormatted)) {
                        newCat.removeAll(prevCat);
                    }else{
                        previousMaxWidthLabelForOrdinalUnFormatted = "";
                        previousMaxHeightLabelForOrdinalUnFormatted = "";
                        currentTickMaxHeight = 0;
                        currentTickMaxWidth = 0;
                    }
                    for (String unFormattedString : newCat) {
                        // Non-DEFAULT ticks are measured by the tick provider on raw strings;
                        // width and height are tracked separately, and null sizes are skipped.
                        FSize size = tickProvider.getTickSizeForData(this,unFormattedString);
                        if (size != null) {
                            if(size.width > currentTickMaxWidth){
                                currentTickMaxWidth = size.width;
                                previousMaxWidthLabelForOrdinalUnFormatted = unFormattedString;
                            }
                            if(size.height > currentTickMaxHeight){
                                currentTickMaxHeight = size.height;
                                previousMaxHeightLabelForOrdinalUnFormatted = unFormattedString;
                            }
                        }
                    }
                } else {
                   ArrayList<String> newCat = new ArrayList<>(currentAxisCategory);
                    if (currentAxisCategory.contains(previousMaxWidthLabelForOrdinalUnFormatted) && currentAxisCategory.contains(previousMaxHeightLabelForOrdinalUnFormatted)) {
                        newCat.removeAll(prevCat);
                    }else{
                        previousMaxWidthLabelForOrdinalUnFormatted = "";
                        previousMaxHeightLabelForOrdinalUnFormatted = "";
                        currentTickMaxHeight = 0;
                        currentTickMaxWidth = 0;
                    }
                    for (String unFormattedString : newCat) {
                        FSize size = tickProvider.getTickSizeForData(this,unFormattedString);
                        if (size != null) {
                            if(size.width > currentTickMaxWidth){
                                currentTickMaxWidth = size.width;
                                previousMaxWidthLabelForOrdinalUnFormatted = unFormattedString;
                            }
                            if(size.height > currentTickMaxHeight){
                                currentTickMaxHeight = size.height;
                                previousMaxHeightLabelForOrdinalUnFormatted = unFormattedString;
                            }
                        }
                    }
                }
            }else {
                // DEFAULT ticks measure the formatter's text with the label paint, starting from
                // the character length of the cached longest label.
                int maxLength = previousLongestLabelForOrdinal.length();
                List<String> prevCat = getCurrentAxisCategory();
                Paint p = getAxisLabelPaint();
                ValueFormatter formatter = getValueFormatter();
                if (prevCat.size() > currentAxisCategory.size()) {
                    ArrayList<String> newCat = new ArrayList<>(currentAxisCategory);
                    if (!currentAxisCategory.contains(previousLongestLabelForOrdinalUnFormatted)) {
                        previousLongestLabelForOrdinal = "";
                        previousLongestLabelForOrdinalUnFormatted = "";
                        maxLength = 0;
                        currentTickMaxHeight = 0;
                        currentTickMaxWidth = 0;
                    } else {
                        newCat.removeAll(prevCat);
                    }
                    for (String unFormattedString : newCat) {
                        String formattedString = formatter.getAxisLabel(unFormattedString, this);
                        // Strings shorter than the current longest are skipped without measuring.
                        // A measured string replaces the maxima only when it is strictly wider,
                        // and its height is taken along with it. Example: previous list [A, BBB],
                        // new list [BBB, CC, DDDD]: BBB is cached and kept, so only CC and DDDD
                        // are checked; CC is too short, and DDDD is measured.
                        if (formattedString != null && maxLength <= formattedString.length()) {
                            FSize size = Utils.calcTextSize(p, formattedString);
                            if (currentTickMaxWidth < (size.width)) {
                                currentTickMaxWidth = size.width;
                                currentTickMaxHeight = (size.height);
                                maxLength = formattedString.length();
                                previousLongestLabelForOrdinal = formattedString;
                                previousLongestLabelForOrdinalUnFormatted = unFormattedString;
                            }
                        }
                    }
                } else {
                    ArrayList<String> newCat = new ArrayList<>(currentAxisCategory);
                    if (!currentAxisCategory.contains(previousLongestLabelForOrdinalUnFormatted)) {
                        previousLongestLabelForOrdinal = "";
                        previousLongestLabelForOrdinalUnFormatted = "";
                        maxLength = 0;
                        currentTickMaxHeight = 0;
                        currentTickMaxWidth = 0;
                    } else {
                        newCat.removeAll(prevCat);
                    }
                    for (String unFormattedString : newCat) {
                        String formattedString = formatter.getAxisLabel(unFormattedString, this);
                        if (formattedString != null && maxLength <= formattedString.length()) {
                            FSize size = Utils.calcTextSize(p, formattedString);
                            if (currentTickMaxWidth < (size.width)) {
                                currentTickMaxWidth = size.width;
                                currentTickMaxHeight = (size.height);
                                maxLength = formattedString.length();
                                previousLongestLabelForOrdinal = formattedString;
                                previousLongestLabelForOrdinalUnFormatted = unFormattedString;
                            }
                        }
                    }
                }
            }
        }

        super.setCurrentAxisCategory(currentAxisCategory,orientationRequired);

    }

    /**
     * Resets the tick maxima, picks an interval, computes axis values, measures ticks, then hands
     * the maxima to the scale object. Scale types not in the switch skip straight to computeSize
     * with the maxima left as setCurrentAxisCategory() set them.
     */
    @Override
    public void computeRequiredOffset() {
        switch (scaleType) {
            case LINEAR:
            case POLAR_LINEAR:
            case LOG:
            case SQUARE_ROOT:

                currentTickMaxWidth = 0;
                currentTickMaxHeight = 0;
                // These scale types require scaleObject to be a LinearScale, or the cast fails.
                double val = ((LinearScale)scaleObject).getInterval(this,mAxisRange, getLabelCount());
                interval = val;
                computeAxisValues();
                if(tickType == TickType.DEFAULT) {
                    calcMaxDefaultTickSize();
                }
                else {
                    calcMaxCustomTickSize();
                }
                break;

            case DATETIME:
                currentTickMaxWidth = 0;
                currentTickMaxHeight = 0;
                TimeScale timeAxisUtil = ((TimeScale)scaleObject);
                // The range is converted to date units, divided by the label count, floored at 1
                // and rounded up, then multiplied by the unit value of the interval type. For
                // example, a range of 30 units with 6 labels gives 5 units.
                val = Math.ceil(Math.max(1, timeAxisUtil.convertToNormalDate(mAxisRange) / getLabelCount()));
                interval = val * TimeScale.getValue(timeAxisUtil.intervalType);
                computeAxisValues();

                if(tickType == TickType.DEFAULT) {
                    calcMaxDefaultTickSize();
                }
                else {
                    calcMaxCustomTickSize();
                }
                break;
        }
        scaleObject.computeSize(chart,this,currentTickMaxWidth,currentTickMaxHeight);
    }

    @Override
    public double getCurrentAxisMax() {

        // Only when zoomed in on Y and the content is wider than 10 pixels is the bound read from
        // the viewport edge; otherwise the calculated maximum is returned. The top edge (left when
        // rotated) holds the maximum, and the opposite edge holds it when the axis is inverted.
        if(mViewPortHandler != null && mViewPortHandler.contentWidth() > 10 && !mViewPortHandler.isFullyZoomedOutY() ) {

            float p1 ;
            float p2 ;
                if(chart.isRotated()){
                p1 =  mViewPortHandler.contentRight();
                p2 =  mViewPortHandler.contentLeft();
            }
            else{
                    p1 =  mViewPortHandler.contentBottom();
                    p2 = mViewPortHandler.contentTop();
                }

            if(!isInverted()) {
                return scaleObject.getScaleConvertedValue(transformer.getValueForPixel(p2));
            }
            else {
                return scaleObject.getScaleConvertedValue(transformer.getValueForPixel(p1));
            }
        }

        return mAxisMaximum;
    }

    @Override
    public double getCurrentAxisMin() {

        // Mirrors getCurrentAxisMax(): the bottom edge (right when rotated) gives the minimum,
        // swapped when inverted, and otherwise mAxisMinimum is returned.
        if(mViewPortHandler != null && mViewPortHandler.contentWidth() > 10 && !mViewPortHandler.isFullyZoomedOutY() ) {
            float p1 ;
            float p2 ;
            if(chart.isRotated()){
                p1 =  mViewPortHandler.contentRight();
                p2 =  mViewPortHandler.contentLeft();
            }else{
                    p1 =  mViewPortHandler.contentBottom();
                    p2 = mViewPortHandler.contentTop();
                }

            if(!isInverted()) {
                return scaleObject.getScaleConvertedValue(transformer.getValueForPixel(p1));
            }
            else {
                return scaleObject.getScaleConvertedValue(transformer.getValueForPixel(p2));
            }
        }
        return mAxisMinimum;
    }

    /**
     * Sets the position of the YLabels - where to draw them? ON /
     * WITHOUT(outside) the chart.
     *
     * @param pos
     */
    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }

    /**
     * Sets the color of the zero line.
     *
     * @param color
     */
    public void setZeroLineColor(int color) {
        mZeroLineColor = color;
    }

    /**
     * Sets the line width of the zero line. Default 1f.
     *
     * @param width
     */
    public void setZeroLineWidth(float width) {
        // The width is given in dp and stored in pixels.
        mZeroLineWidth = Utils.convertDpToPixel( width);
    }

    /**
     * Returns true if drawing the top y-label entry is enabled
     * @return
     */
    public boolean isDrawTopYLabelEntryEnabled() {
        return mDrawTopYLabelEntry;
    }

    /**
     * Sets the draw top y-label-entry feature to a custom value.
     * Da not disabled if you don't know what you are doing!
     * @param enabled
     */
    public void setDrawTopYLabelEntry(boolean enabled) {
        mDrawTopYLabelEntry = enabled;
    }

    /**
     * Sets the draw bottom y-label entry feature to a custom value.
     * Da not disable if you don't know what you are doing!
     * @param enabled
     */
    public void setDrawBottomYLabelEntry(boolean enabled) {
        mDrawBottomYLabelEntry = enabled;
    }

    /**
     * Returns true if drawing the bottom y-label entry is enabled
     * @return
     */
    public boolean isDrawBottomYLabelEntryEnabled() {
        return mDrawBottomYLabelEntry;
    }

    @Deprecated
    public boolean isUseAutoScaleMinRestriction() {
        // These deprecated flags are only stored and returned here.
        return mUseAutoScaleRestrictionMin;
    }

    @Deprecated
    public boolean isUseAutoScaleMaxRestriction() {
        return mUseAutoScaleRestrictionMax;
    }

    @Deprecated
    public void setUseAutoScaleMinRestriction(boolean enabled) {
        mUseAutoScaleRestrictionMin = enabled;
    }

    @Deprecated
    public void setUseAutoScaleMaxRestriction(boolean enabled) {
        mUseAutoScaleRestrictionMax = enabled;
    }

    /**
     * the position of the y-labels relative to the chart
     */
    public enum YAxisLabelPosition {
        /**
         * INSIDE_CHART labels need no layout offset, and needsOffset() then depends only on the
         * limit lines.
         */
        OUTSIDE_CHART, INSIDE_CHART
    }

    /**
     * which axis?
     */
    public enum AxisDependency {
        /**
         * LEFT is the dependency used by the three-argument constructor.
         */
        LEFT, RIGHT
    }

    @Override
    public float getRequiredLabelWidthOffset() {

        // Major tick length includes its offset only when tick marks are drawn; minor ticks count
        // only when they are enabled with a count above 0.
        float tickMarkLength = isDrawTickMark()?getTickMarkSize()+getTickMarkOffsetInPx():0;
        float minorTickLength = 0f;
        if(isDrawMinorTickMark() && getMinorTickMarkCount() > 0){
            minorTickLength = getMinorTickMarkSize()+getMinorTickMarkOffsetInPx();
        }
        if(getLabelPosition() == YAxisLabelPosition.INSIDE_CHART){
            return 0f;
        }
        // Ordinal or custom ticks add only the major tick size, without its offset. Other axes
        // return a forced maxTickWidth when one is set, or else the label width (capped by
        // maxTickWidth when truncating) plus the longer of the major and minor tick lengths. For
        // example, a 40px label with a 4+2 major tick and a 2+2 minor tick gives 46.
        if (scaleType == ScaleType.ORDINAL ||tickType== TickType.CUSTOM) {
            return mLabelRotatedWidth+ (isDrawTickMark()?getTickMarkSize():0f);
        } else {
            if (isForceMaxTickWidth() && !Float.isNaN(maxTickWidth)) {
                return maxTickWidth;
            }
            float labelWidth = isTruncateTick() ? Math.min(mLabelRotatedWidth, maxTickWidth) : mLabelRotatedWidth;
            return labelWidth+Math.max(tickMarkLength,minorTickLength);
        }
    }

    @Override
    public float getRequiredLabelHeightOffset() {
        if(getLabelPosition() == YAxisLabelPosition.INSIDE_CHART){
            return 0f;
        }
        // Mirrors the width rules using the rotated label height. maxTickWidth is also the forced
        // value and truncation cap here, and only the major tick size is added, without minor
        // ticks or offsets.
        if (scaleType == ScaleType.ORDINAL || tickType== TickType.CUSTOM) {
            return mLabelRotatedHeight+ (isDrawTickMark()?getTickMarkSize():0f);
        } else {
            if (isForceMaxTickWidth() && !Float.isNaN(maxTickWidth)) {
                return maxTickWidth;
            }
            float labelHeight = isTruncateTick() ? Math.min(mLabelRotatedHeight, maxTickWidth) : mLabelRotatedHeight;
            return labelHeight+ (isDrawTickMark()?getTickMarkSize():0f);
        }
    }
}
