/*
 * Builds the grow-in animation for waterfall bars and recolours bars when entries or a data set
 * are selected. getInitialAnimation copies the series' shape list and hands it to one of two
 * paths. The stacked path groups bars by unique x value and y-axis and grows each group from one
 * shared base. The single-group path grows each bar from its own base. Selection calls go through
 * highlightShapes, which greys unselected bars and restores the cascade, rising or falling colour
 * of the rest; highlightEntries first scrolls the chart when the first selected entry lies outside
 * the visible x range.
 */
package com.zoho.charts.plot.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.os.Handler;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.datasetoption.WaterFallDataSetOption;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.plotdata.WaterFallPlotOptions;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.WaterFallPlotObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WaterFallHelper {

    /**
     * Returns an empty, unstarted AnimatorSet when the plot object, its series or its shape list
     * is null. Otherwise every child runs together for the given duration, since setDuration on an
     * AnimatorSet applies to each child.
     */
    public static AnimatorSet getInitialAnimation(final ZChart chart, final WaterFallPlotObject plotObject, long duration) {

        AnimatorSet animatorSet = new AnimatorSet();
        if(plotObject != null && plotObject.getWaterFallSeries() != null && plotObject.getWaterFallSeries().getShapeList() != null) {
            WaterFallPlotOptions plotOptions = (WaterFallPlotOptions) chart.getPlotOptions().get(ZChart.ChartType.WATERFALL);
            // The copy matters because getInitialStackAnim removes shapes from the list it
            // receives, so passing the series list itself would empty it.
            ArrayList<IShape> shapeArrayList = new ArrayList<IShape>(plotObject.getWaterFallSeries().getShapeList());
            ArrayList<Animator> animatorList = new ArrayList<Animator>(shapeArrayList.size());
            // The waterfall plot options are dereferenced without a null check, so they must be
            // present in the chart's plot options whenever waterfall shapes exist.
            if(plotOptions.isStack){
                animatorList.addAll(getInitialStackAnim(chart, shapeArrayList, ZChart.ChartType.WATERFALL));
            } else {
                animatorList.addAll(getInitialSingleGroupAnim(chart, shapeArrayList));
            }

            // Invalidating chart
            Animator invalidate = CommonHelper.getInvalidateAnimator(chart);
            animatorList.add(invalidate);

            // Sub-shapes are switched off when the animation starts and drawn again only once it
            // ends.
            animatorSet.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    plotObject.getWaterFallSeries().setDrawSubShapes(true);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    plotObject.getWaterFallSeries().setDrawSubShapes(false);
                }
            });
            animatorSet.playTogether(animatorList);
            animatorSet.setDuration(duration);
        }
        return animatorSet;
    }



    /**
     * Animates each bar on its own. Its position property moves from the base computed for that
     * bar alone (previous base NaN) to its laid-out position, while its extent grows from 0 to its
     * laid-out size. On a rotated chart bars grow horizontally, so x and width are animated
     * instead of y and height.
     */
    private static ArrayList<Animator> getInitialSingleGroupAnim(ZChart chart, List<IShape> shapeList) {

        ArrayList<Animator> animatorList = new ArrayList<Animator>(shapeList.size());

        ChartData chartData = chart.getData();
        ArrayList<DataSet> dataSets = new ArrayList<>(chartData.getDataSetByType(ZChart.ChartType.WATERFALL));

        boolean isRotated = chart.isRotated();
        String propertyY = isRotated ? "x" : "y";
        String propertyHeight = isRotated ? "width" : "height";
        for (IShape iBarShape : shapeList) {
            BarShape shape = (BarShape) iBarShape;
            // The data set lookup gives the bar's y-axis, whose inverted flag is passed to getBase
            // to pick the side the bar grows from.
            DataSet dataSet = chartData.getDataSetForEntry(dataSets, (Entry) shape.getData());
            float currentY = BarHelper.getY(isRotated, shape);
            float currentHeight = BarHelper.getHeight(isRotated, shape);
            PropertyValuesHolder y = PropertyValuesHolder.ofFloat(propertyY,
                    BarHelper.getBase(shape, Float.NaN, chart.getYAxis(dataSet.getAxisIndex()).isInverted(), isRotated), currentY);
            PropertyValuesHolder height = PropertyValuesHolder.ofFloat(propertyHeight, 0f, currentHeight);
            animatorList.add(ObjectAnimator.ofPropertyValuesHolder(shape, y, height));
        }
        return animatorList;
    }


    /**
     * Groups bars that share an x value and a y-axis and grows every bar in a group from one base,
     * so the group rises as one unit. Each processed bar is removed from shapeList, so callers
     * must pass a list they can afford to lose.
     */
    public static ArrayList<Animator> getInitialStackAnim(ZChart chart, List<IShape> shapeList, ZChart.ChartType chartType) {

        ArrayList<Animator> animatorList = new ArrayList<Animator>(shapeList.size());

        ChartData chartData = chart.getData();
        ArrayList<DataSet> dataSets = new ArrayList<>(chartData.getDataSetByType(chartType));

        boolean isRotated = chart.isRotated();
        String propertyY = isRotated ? "x" : "y";
        String propertyHeight = isRotated ? "width" : "height";

        HashMap<Integer, List<BarShape>> axisXbarShapes = new HashMap<>();
        HashMap<Integer, ArrayList<BarShape>> axisIndexAndX;
        HashMap<Integer, Float> bases = new HashMap<>();

        float floatX;
        float prevBase;

        // Each unique x string is handled on its own, and the per-x maps are cleared so bases
        // found for one x never carry over to the next.
        for(String x : chart.getData().getXUniqueStrings().values()) {

            axisIndexAndX = BarHelper.findXBarShapes(chartData, dataSets, shapeList, x);
            axisXbarShapes.clear();
            bases.clear();

            for (Integer axisIndex : axisIndexAndX.keySet()) {
                // Bars whose data set has no valid axis (index -1) are skipped and get no
                // animator.
                if (axisIndex == -1) continue; // continue for invalid axis index
                AxisBase axisBase = chart.getYAxis(axisIndex);
                shapeList.removeAll(axisIndexAndX.get(axisIndex));

                if (!axisXbarShapes.containsKey(axisIndex)) {
                    axisXbarShapes.put(axisIndex, new ArrayList<>());
                }

                // getBase is given the base found for the previous bar in the group. Because NaN
                // never equals any float, the first bar of each axis always records a base. Later
                // bars overwrite it only when their base differs from the one before, so the group
                // ends up with the last distinct base.
                prevBase = Float.NaN;
                for (BarShape barShape : axisIndexAndX.get(axisIndex)) {
                    axisXbarShapes.get(axisIndex).add(barShape);
                    floatX = BarHelper.getBase(barShape, prevBase, axisBase.isInverted(), isRotated);
                    if (prevBase != floatX) {
                        bases.put(axisIndex, floatX);
                        prevBase = floatX;
                    }
                }
            }

            for (Integer axisIndex : axisIndexAndX.keySet()) {

                if (axisIndex == -1) continue; // continue for invalid axis index

                for (IShape iBarShape : axisIndexAndX.get(axisIndex)) {
                    BarShape shape = (BarShape) iBarShape;
                    float currentY = BarHelper.getY(isRotated, shape);
                    float currentHeight = BarHelper.getHeight(isRotated, shape);
                    // Every bar of the axis group starts from the single base recorded in the
                    // first pass, which is why bases are collected in a separate loop before any
                    // animator is built.
                    PropertyValuesHolder y = PropertyValuesHolder.ofFloat(propertyY, bases.get(axisIndex), currentY);
                    PropertyValuesHolder height = PropertyValuesHolder.ofFloat(propertyHeight, 0f, currentHeight);
                    animatorList.add(ObjectAnimator.ofPropertyValuesHolder(shape, y, height));
                }
            }
        }

        return animatorList;
    }

    /**
     * A null data set passes a null selection, which gives every bar its normal colour, and then
     * clears the chart's data set selection.
     */
    public static void highlightDataSet(final ZChart chart, DataSet dataSet) {
        List<Entry> selectedEntries = dataSet != null ? dataSet.getValues() : null;
        highlightShapes(selectedEntries, chart);
        chart.selectDataSet(dataSet);
        chart.invalidate();
    }

    /**
     * Only the first entry decides whether to scroll. Its x must lie strictly between the current
     * axis minimum and maximum, so an entry exactly on an edge also triggers a scroll.
     */
    public static void highlightEntries(final ZChart chart, final List<Entry> selectedEntries) {
        if (selectedEntries != null && selectedEntries.size() > 0) {
            Entry selectedModelEntry = selectedEntries.get(0);
            if (selectedModelEntry.getX() < chart.getXAxis().getCurrentAxisMax() && selectedModelEntry.getX() > chart.getXAxis().getCurrentAxisMin()) {
                highlightShapes(selectedEntries, chart);
            } else {
                // Touch is disabled while the view scrolls to the entry's x over 300 ms. The task
                // delayed by 350 ms runs after that scroll, re-enables touch and recolours the
                // bars. The no-argument Handler posts to the calling thread's Looper, so this
                // branch must run on a thread that has one.
                chart.setTouchEnabled(false);
                DataSet dataSet = chart.getData().getDataSetForEntry(selectedModelEntry);
                int axisIndex = dataSet.getAxisIndex();
                // The data set's axis index selects from the y-axis list, and that axis's own
                // getAxisIndex is the value moveViewToAnimated receives.
                YAxis yAxis = chart.getYAxisList().get(axisIndex);
                int visibleYAxisIndex = yAxis.getAxisIndex();
                chart.moveViewToAnimated(selectedModelEntry.getX(), 0, visibleYAxisIndex, null, 300);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chart.setTouchEnabled(true);
                        highlightShapes(selectedEntries,chart);
                    }
                }, 350);
            }
            // The selection is recorded and the chart redrawn at once, before the delayed
            // recolouring in the scroll case.
            chart.selectEntry(selectedEntries);
            chart.invalidate();
        } else {
            // An empty, non-null list changes nothing; only null clears the highlight and the
            // entry selection.
            if (selectedEntries == null) {
                highlightShapes(null, chart);
                chart.selectEntry(null);
                chart.invalidate();
            }
        }
    }

    /**
     * With a null selection every bar gets its normal colour. Otherwise bars whose entry is not
     * selected turn grey and selected bars get their normal colour.
     */
    private static void highlightShapes(List<Entry> selectedEntries, ZChart chart) {
        WaterFallPlotObject wfPlotObj = (WaterFallPlotObject)chart.getPlotObjects().get(ZChart.ChartType.WATERFALL);
        if (wfPlotObj != null && wfPlotObj.getWaterFallSeries() != null && wfPlotObj.getWaterFallSeries().getShapeList() != null) {
            List<IShape> shapeList = wfPlotObj.getWaterFallSeries().getShapeList();
            WaterFallPlotOptions plotOptions = (WaterFallPlotOptions) chart.getPlotOptions().get(ZChart.ChartType.WATERFALL);
            for (IShape iShape : shapeList) {
                BarShape shape = (BarShape) iShape;
                if(selectedEntries != null && !selectedEntries.contains(shape.getData())){
                    shape.setColor(Color.GRAY);
                } else {
                    Entry entry = (Entry) shape.getData();
                    DataSet dataSet = chart.getData().getDataSetForEntry(entry);
                    WaterFallDataSetOption waterFallDataSetOption = (WaterFallDataSetOption) dataSet.getDataSetOption();
                    // A cascade flag is read from the entry's objectData at
                    // cascadeCategoriesDataIndex, and any non-zero integer there takes the cascade
                    // colour ahead of the rising or falling choice. A value that is not an integer
                    // string makes Integer.parseInt throw NumberFormatException. In every category
                    // an option colour of -1 means none is set, and the data set's colour for that
                    // entry index is used instead.
                    if(plotOptions.cascadeCategoriesDataIndex >= 0 && (Integer.parseInt(entry.objectData.get(plotOptions.cascadeCategoriesDataIndex).toString()) != 0)){
                        if(waterFallDataSetOption != null && waterFallDataSetOption.cascadeCategoriesColor != -1){
                            shape.setColor(waterFallDataSetOption.cascadeCategoriesColor);
                        }else {
                            shape.setColor(dataSet.getColor(dataSet.getEntryIndex(entry)));
                        }
                    }else if (entry.getY() >= 0) {
                        if(waterFallDataSetOption != null && waterFallDataSetOption.risingCategoriesColor != -1){
                            shape.setColor(waterFallDataSetOption.risingCategoriesColor);
                        }else {
                            shape.setColor(dataSet.getColor(dataSet.getEntryIndex(entry)));
                        }
                    } else if (entry.getY() < 0) {
                        if(waterFallDataSetOption != null && waterFallDataSetOption.fallingCategoriesColor != -1){
                            shape.setColor(waterFallDataSetOption.fallingCategoriesColor);
                        }else {
                            shape.setColor(dataSet.getColor(dataSet.getEntryIndex(entry)));
                        }
                    }
                }
            }
        }
    }
}
