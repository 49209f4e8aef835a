/*
 * Sizes the bars of one chart type as fractions of one x unit. It also sets the x padding and
 * horizontal zoom needed to keep bars within their pixel width limits.
 * prepareViewportAdjustmentProperties starts from zero pads and calls
 * findWidthRestrictionScaleForPadVal, which measures once and, when there are several bar groups,
 * lays out the grouped x values and measures again. Without pixel limits, an even split of each
 * unit is used instead. Results go to the inherited setters and to the shared BarPlotOptions
 * fractions fBarWidth, fBarSpace, fGroupSpace and levelMarkerWidth.
 */
package com.zoho.charts.plot.preprocessors;

import android.util.Log;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.plotdata.BarPlotOptions;

import java.util.ArrayList;
import java.util.List;

public class BarPlotScaleAdjuster extends IPlotScaleAdjuster {

    /**
     * Chart type whose data sets and plot options are read; the constructor always replaces this
     * initial value.
     */
    private ZChart.ChartType type = ZChart.ChartType.PIE;


    public BarPlotScaleAdjuster(ZChart.ChartType type) {
        this.type = type;
    }

    /**
     * Fallback split where n bars, n bar gaps and one group gap fill exactly one x unit. With n =
     * 4 this gives a pad of 0.125 per side, fGroupSpace 0.025, slot 0.24375, fBarWidth 0.219375
     * and fBarSpace 0.024375, and 4 × 0.24375 + 0.025 = 1.
     */
    private void adjustSpacesForDefaultScale(ZChart chart) {
        List<DataSet> dataSets = chart.getData().getDataSetByType(this.type);
        List<DataSet> nullDataSets = new ArrayList<DataSet>();
        for (DataSet d : dataSets) {
            if (d.isEmptyOrHidden())
                nullDataSets.add(d);
        }
        dataSets.removeAll(nullDataSets);

        int[][] barGroup = chart.getData().getCurrentBarGroup();
        BarPlotOptions options = (BarPlotOptions) chart.getPlotOptions().get(this.type);
        int length = barGroup.length;

        // Stacked bars, missing options or a single group keep the pads and fractions set earlier.
        if (options == null || options.isStack || length <= 1)
            return;

        float dataSetCount = length;
        double padValue = 0.5f / dataSetCount;
        setxMinPadVal(padValue);
        setxMaxPadVal(padValue);

        options.fGroupSpace = 0.1f * (1 / dataSetCount);
        float slotWidth = (1f - options.fGroupSpace) / dataSetCount;
        options.fBarWidth = 0.9f * slotWidth;
        options.fBarSpace = 0.1f * slotWidth;
        chart.getData().prepareGroupXYValues(this.type, options.fBarWidth, options.fBarSpace, options.fGroupSpace);
    }

    private void findWidthRestrictionScale(ZChart chart, double xMinPadVal, double xMaxPadVal) {
        List<DataSet> dataSets = chart.getData().getDataSetByType(this.type);
        List<DataSet> nullDataSets = new ArrayList<DataSet>();
        for (DataSet d : dataSets) {
            if (d.isEmptyOrHidden())
                nullDataSets.add(d);
        }
        dataSets.removeAll(nullDataSets);

        if (chart.getData().getVisibleDataSetCount(dataSets) == 0) {
            return;
        }

        int[][] barGroup = chart.getData().getCurrentBarGroup();
        BarPlotOptions options = (BarPlotOptions) chart.getPlotOptions().get(this.type);
        // With no pixel limits, pads start at half a unit per side and the default split may then
        // narrow them.
        if (options == null || (options.barMinWidPx == 0 && options.barMaxWidPx == 0)) {
            setxMinPadVal(0.5f);
            setxMaxPadVal(0.5f);
            adjustSpacesForDefaultScale(chart);
            return;
        }

        float viewPortWidth = chart.isRotated() ? chart.getViewPortHandler().contentHeight() : chart.getViewPortHandler().contentWidth();

        float dataSetCount = barGroup.length;

        // From prepareViewportAdjustmentProperties the pads arrive as 0, so with 3 groups each
        // becomes 0.5 / 3 ≈ 0.167, unless the viewport is restricted to the level marker width.
        if ((xMinPadVal < 0.5f) && (!options.isRestrictViewPortToLevelMarkerWidth())) {
            xMinPadVal = 0.5 / dataSetCount;
        }

        if ((xMaxPadVal < 0.5f) && (!options.isRestrictViewPortToLevelMarkerWidth())) {
            xMaxPadVal = 0.5 / dataSetCount;
        }

        // Pixels one x unit needs at the widest and at the narrowest bar, where a wider level
        // marker sets the width. For example, barMaxWidPx 40, barMinWidPx 20, barSpacePx 4,
        // groupSpacePx 10 and 3 groups give 142 and 82.
        float maxRequiredWidPxGroupCount = (Math.max(options.barMaxWidPx, options.levelMarkerWidthPixel) + options.barSpacePx) * dataSetCount + options.groupSpacePx;
        float minRequiredWidPxGroupCount = (Math.max(options.barMinWidPx, options.levelMarkerWidthPixel) + options.barSpacePx) * dataSetCount + options.groupSpacePx;


        // Units to show are the data span plus the axis spaces plus both pads; x from 0 to 9 with
        // pads of 1/6 gives 9.33. A single x value uses the axis range instead.
        double maxGroupCount = (chart.getData().getXMax() + chart.getXAxis().getSpaceMax()) - (chart.getData().getXMin() - chart.getXAxis().getSpaceMin());
        maxGroupCount += xMinPadVal + xMaxPadVal;
        if (chart.getData().getXMin() == chart.getData().getXMax()) {
            maxGroupCount = chart.getXAxis().mAxisRange + (xMinPadVal + xMaxPadVal);
        }

        boolean isBarVisibleAtMaxWidPx = maxRequiredWidPxGroupCount * maxGroupCount <= viewPortWidth;
        float requiredWidPxToRender = isBarVisibleAtMaxWidPx ? maxRequiredWidPxGroupCount : minRequiredWidPxGroupCount;

        float widthPerUnit = (float) (viewPortWidth / (maxGroupCount));

        // With a 1000 px viewport, 142 × 9.33 overflows, and widthPerUnit ≈ 107 lies between the
        // limits and is used, so scale stays 1. At 500 px widthPerUnit is ≈ 53.6, so 82 px is kept
        // and scale becomes ≈ 1.53.
        if (widthPerUnit >= minRequiredWidPxGroupCount && widthPerUnit <= maxRequiredWidPxGroupCount) {
            requiredWidPxToRender = widthPerUnit;
        }

        float scale = Math.max(1, requiredWidPxToRender / widthPerUnit);

        Log.d("fBarWidth req in adjust" , ""+ ((requiredWidPxToRender - options.barSpacePx * dataSetCount - options.groupSpacePx) / dataSetCount ));
        // For 107 px per unit and 3 bars, fBarWidth = (107 − 12 − 10) / 107 / 3 ≈ 0.265.
        options.fBarWidth = (requiredWidPxToRender - options.barSpacePx * dataSetCount - options.groupSpacePx) / requiredWidPxToRender / dataSetCount;
        options.fGroupSpace = options.groupSpacePx / requiredWidPxToRender;
        options.fBarSpace = options.barSpacePx / requiredWidPxToRender;

        setxMinPadVal(xMinPadVal);
        setxMaxPadVal(xMaxPadVal);
        setScaleX(scale);

        // Bars fit at full width, so the spare room becomes padding. At 2000 px each side gains
        // (2000 / 142 − 9.33) / 2 ≈ 2.37 units.
        if (isBarVisibleAtMaxWidPx) {
            double remainingWidthUnit = ((viewPortWidth / requiredWidPxToRender) - maxGroupCount) / 2;
            setxMinPadVal(getxMinPadVal() + remainingWidthUnit);
            setxMaxPadVal(getxMaxPadVal() + remainingWidthUnit);
        }

        if (options.levelMarkerWidthPixel != 0 && options.levelMarkerWidthPixel > options.barMaxWidPx) {
            options.levelMarkerWidth = options.fBarWidth;
            options.fBarWidth = options.levelMarkerWidth / options.levelMarkerWidthPixel * options.barMaxWidPx;
        } else
            options.levelMarkerWidth = options.levelMarkerWidthPixel / options.barMaxWidPx;

        if(dataSetCount == 0) {
            options.fBarWidth = 0;
            options.fBarSpace = 0;
            options.fGroupSpace = 0;
            options.levelMarkerWidth = 0;
        }
    }

    @Override
    public void prepareViewportAdjustmentProperties(ZChart chart, float viewportScaleX) {
        double xMinPadVal = 0, xMaxPadVal = 0;
        findWidthRestrictionScaleForPadVal(chart, xMinPadVal, xMaxPadVal);
    }

    public void findWidthRestrictionScaleForPadVal(ZChart chart, double xMinPadVal, double xMaxPadVal) {
        findWidthRestrictionScale(chart, xMinPadVal, xMaxPadVal);
        BarPlotOptions options = (BarPlotOptions) chart.getPlotOptions().get(this.type);
        // calculate optimized barWidth with padded values
        if (chart.getData().getCurrentBarGroup().length > 1) {
            chart.getData().prepareGroupXYValues(this.type, options.fBarWidth, options.fBarSpace, options.fGroupSpace);
            // The second pass measures the layout made with the first pass's fractions, starting
            // from the same pads.
            findWidthRestrictionScale(chart, xMinPadVal, xMaxPadVal);
        }
    }

    /**
     * Bars get no padding below the y minimum.
     */
    @Override
    public double getYMinPadVal(int yAxisId) {
        return 0;
    }
}
