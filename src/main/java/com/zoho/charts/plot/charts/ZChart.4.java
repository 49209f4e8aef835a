package com.zoho.charts.plot.charts;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.datasetoption.AreaRadarDataSetOption;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.components.TimeScale;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.helper.PieHelper;
import com.zoho.charts.plot.plotdata.AreaPlotOption;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.wrapper.MariMekkoDataManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * The chart base that represents various type of charts.
 * ZChart is a superclass that represents various type of charts, such as
 * line charts, area charts, scatter charts and pie charts.
 */
public class ZChart extends SingleChart {
    public enum ChartType {PIE, BAR, LINE, AREA, AREA_RANGE, SCATTER, BUBBLE, FUNNEL, HEAT_MAP, DIAL, RADAR, PACKED_BUBBLE, WORD_CLOUD, BUBBLE_PIE, GEO_HEATMAP, WATERFALL, BOXPLOT, BAR_RANGE, MARIMEKKO, SANKEY, SUNBURST}

public MariMekkoDataManager mariMekkoDataManager;

@Override
    public void calcMinMaxInAxis(boolean bX, boolean bY) {
        if (plotObjects.containsKey(ChartType.PIE)) {
        /*used only for pie charts, computes the angles of the slices*/
            PieHelper.calcAnglesForPieData(this);
        } else if (plotObjects.containsKey(ChartType.DIAL) || plotObjects.containsKey(ChartType.RADAR)) {
            double dataXMin = 0;

            int minusVal = 0;
            if (plotObjects.containsKey(ChartType.DIAL)) {
                // Dial category axes span 0..n-1 and radar ones 0..n. With 5 categories a dial
                // gets 0..4 and a radar 0..5.
                minusVal = plotObjects.containsKey(ChartType.DIAL) ? 1 : 0;
            }
            if (mXAxis.isEnabled()) {
                if (mXAxis.getScaleType() == AxisBase.ScaleType.ORDINAL) {
                    mXAxis.setCurrentAxisCategory(new ArrayList<>(getData().getXUniqueStrings().values()), bX);
                    mXAxis.calculate(dataXMin, mXAxis.getCurrentAxisCategory().size());
                } else if (mXAxis.getScaleType() == AxisBase.ScaleType.POLAR_ORDINAL) {
                    mXAxis.setCurrentAxisCategory(new ArrayList<>(getData().getXUniqueStrings().values()), bX);
                    mXAxis.calculate(dataXMin, mXAxis.getCurrentAxisCategory().size() - minusVal);
                }
            }
            for (YAxis axisBase : yAxisList) {
                if (plotObjects.containsKey(ChartType.DIAL)) {
                    // Dial value axes get no top or bottom padding, so the scale ends at the
                    // computed limits.
                    axisBase.setSpaceTop(0);
                    axisBase.setSpaceBottom(0);
                }
                if (axisBase.isEnabled()) {
                    if (axisBase.getScaleType() == AxisBase.ScaleType.ORDINAL) {
                        minusVal = plotObjects.containsKey(ChartType.DIAL) ? 1 : 0;
                        ArrayList<String> yValues = new ArrayList<>(getData().getYUniqueStrings(axisBase.getAxisIndex()).values());
                        axisBase.setCurrentAxisCategory(yValues, bY);
                        axisBase.calculate(dataXMin, yValues.size() - minusVal);
                    } else if (axisBase.getScaleType() == AxisBase.ScaleType.POLAR_ORDINAL) {
                        minusVal = plotObjects.containsKey(ChartType.DIAL) ? 1 : 0;
                        ArrayList<String> yValues = new ArrayList<>(getData().getYUniqueStrings(axisBase.getAxisIndex()).values());
                        axisBase.setCurrentAxisCategory(yValues, bY);
                        axisBase.calculate(dataXMin, yValues.size() - minusVal);
                    } else {
                        double yMin = mData.getYMin(axisBase.getAxisIndex());
                        double yMax = mData.getYMax(axisBase.getAxisIndex());
                        // A dial with one distinct value would have a zero-width range, so it is
                        // stretched to zero. 40 gives 0..40 and -40 gives -40..0.
                        if (plotObjects.containsKey(ChartType.DIAL) && yMin == yMax) {
                            if (yMin >= 0) {
                                yMin = 0;
                            } else {
                                yMax = 0;
                            }
                        }
                        if (axisBase.getScaleType() == AxisBase.ScaleType.DATETIME) {
                            // When min equals max, no interval is chosen and the raw values go to
                            // calculate without rounding.
                            if (yMin != yMax) {
                                TimeScale timeScale = (TimeScale) axisBase.getScaleObject();
                                if (timeScale.timeScaleMode == TimeScale.TimeScaleMode.AUTO) {
                                    timeScale.intervalType = timeScale.getAutoIntervalType(yMin, yMax);
                                }
                                yMin = timeScale.getScaleMin(yMin);
                                yMax = timeScale.getScaleMax(yMax);
                            }
                        } else {
                            yMin = axisBase.getScaleObject().getScaleMin(yMin);
                            yMax = axisBase.getScaleObject().getScaleMax(yMax);
                        }
                        axisBase.calculate(yMin, yMax);
                    }
                }
            }
            axisCorrection();
        } else if (plotObjects.containsKey(ChartType.HEAT_MAP)) {
            if (mXAxis.isEnabled() && mXAxis.getScaleType() == AxisBase.ScaleType.ORDINAL) {
                mXAxis.setCurrentAxisCategory(new ArrayList<>(getData().getXUniqueStrings().values()), bX);
                // Heat map cells are centred on their category index, so the range gets half a
                // unit on each side. 4 categories give -0.5..3.5.
                mXAxis.calculate(-0.5, mXAxis.getCurrentAxisCategory().size() - 1 + 0.5);
            }
            for (YAxis axisBase : yAxisList) {
                // Heat map value axes are never padded, whatever the scale type.
                axisBase.setSpaceTop(0);
                axisBase.setSpaceBottom(0);
                if (axisBase.isEnabled() && axisBase.getScaleType() == AxisBase.ScaleType.ORDINAL) {
                    axisBase.setCurrentAxisCategory(new ArrayList<>(getData().getYUniqueStrings(axisBase.getAxisIndex()).values()), bY);
                    axisBase.calculate(-0.5, axisBase.getCurrentAxisCategory().size() - 1 + 0.5);
                }
            }
            axisCorrection();
        } else {
            double dataXMin = getData().getXMin();
            double dataXMax = getData().getXMax();
            if (mXAxis.isEnabled()) {
                if (mXAxis.getScaleType() == AxisBase.ScaleType.ORDINAL || mXAxis.getScaleType() == AxisBase.ScaleType.POLAR_ORDINAL) {
                    mXAxis.setCurrentAxisCategory(new ArrayList<>(getData().getXUniqueStrings().values()), bX);
                    if (plotObjects.containsKey(ChartType.MARIMEKKO)) {
                        // Marimekko widths are summed in the data manager, so the x range is
                        // 0..sizeSum rather than the data min and max. The field must be set
                        // whenever a MARIMEKKO plot is present.
                        mXAxis.calculate(0, mariMekkoDataManager.sizeSum);
                    } else {
                        mXAxis.calculate(dataXMin, dataXMax);
                    }
                } else {
                    if (mXAxis.getScaleType() == AxisBase.ScaleType.DATETIME) {
                        TimeScale timeScale = (TimeScale) mXAxis.getScaleObject();
                        if (dataXMin != dataXMax) {
                            if (timeScale.timeScaleMode == TimeScale.TimeScaleMode.AUTO) {
                                timeScale.intervalType = timeScale.getAutoIntervalType(dataXMin, dataXMax);
                            }
                            dataXMin = timeScale.getScaleMin(dataXMin);
                            dataXMax = timeScale.getScaleMax(dataXMax);
                        }
                    } else {
                        dataXMin = mXAxis.getScaleObject().getScaleMin(dataXMin);
                        dataXMax = mXAxis.getScaleObject().getScaleMax(dataXMax);
                    }
                    mXAxis.calculate(dataXMin, dataXMax);
                }
            }
            for (AxisBase axisBase : yAxisList) {
                if (axisBase.isEnabled()) {
                    if (axisBase.getScaleType() == AxisBase.ScaleType.ORDINAL || axisBase.getScaleType() == AxisBase.ScaleType.POLAR_ORDINAL) {
                        ArrayList<String> yValues = new ArrayList<>(getData().getYUniqueStrings(axisBase.getAxisIndex()).values());
                        axisBase.setCurrentAxisCategory(yValues, bY);
                        // Ordinal y axes span 0..n-1 here, with no half-unit margin as heat maps
                        // use.
                        axisBase.calculate(0, axisBase.getCurrentAxisCategory().size() - 1);
                    } else {
                        double yMin = mData.getYMin(axisBase.getAxisIndex());
                        double yMax = mData.getYMax(axisBase.getAxisIndex());

                        if (axisBase.getScaleType() == AxisBase.ScaleType.DATETIME) {
                            TimeScale timeScale = (TimeScale) axisBase.getScaleObject();
                            if (yMin != yMax) {
                                if (timeScale.timeScaleMode == TimeScale.TimeScaleMode.AUTO) {
                                    timeScale.intervalType = timeScale.getAutoIntervalType(yMin, yMax);
                                }
                                yMin = timeScale.getScaleMin(yMin);
                                yMax = timeScale.getScaleMax(yMax);
                            }
                        } else {
                            yMin = axisBase.getScaleObject().getScaleMin(yMin);
                            yMax = axisBase.getScaleObject().getScaleMax(yMax);
                        }
                        axisBase.calculate(yMin, yMax);
                    }
                }
            }
            axisCorrection();
        }
    }

    /**
     * Stores, for each enabled y axis, the union min and max of the final y values of all its data
     * sets into the data's min and max maps. The min starts from the axis default and the max from
     * -Double.MAX_VALUE, so an axis with no values keeps -Double.MAX_VALUE as its max.
     */
    public void calcMinMaxOfAxisInData() {
        if (!getPlotObjects().containsKey(ChartType.BAR)) {
            isChartStack();
        }
        for (YAxis yAxis : yAxisList) {
            if (yAxis.isEnabled()) {
                double unionMin = getAxisDefaultMinValue(yAxis);
                double unionMax = -1 * Double.MAX_VALUE;
                HashMap<Integer, LinkedHashMap<Integer, double[]>> dataMap = getFinalYDataValues().get(yAxis.getAxisIndex());
                for (Integer dataSetIndex : dataMap.keySet()) {
                    DataSet dataSet = getData().getDataSetByIndex(dataSetIndex);
                    HashMap<Integer, double[]> dataSetMap = dataMap.get(dataSetIndex);
                    // Index 1 of each point array is scanned for every data set. Range and box
                    // plot types also scan index 2 below, so both ends of each range count.
                    double[] values = Utils.collectionToDoubleArray(dataSetMap.values(), 1);
                    for (double value : values) {
                        if (value < unionMin) {
                            unionMin = value;
                        }
                        if (value > unionMax) {
                            unionMax = value;
                        }
                    }
                    if (dataSet.chartType == ChartType.AREA_RANGE || dataSet.chartType == ChartType.BOXPLOT || dataSet.chartType == ChartType.BAR_RANGE) {
                        values = Utils.collectionToDoubleArray(dataSetMap.values(), 2);
                        for (double value : values) {
                            if (value < unionMin) {
                                unionMin = value;
                            }
                            if (value > unionMax) {
                                unionMax = value;
                            }
                        }
                    }
                }
                getData().getMinYValues().put(yAxis.getAxisIndex(), unionMin);
                getData().getMaxYValues().put(yAxis.getAxisIndex(), unionMax);
            }
        }
    }

    /**
     * Anchors y axes used by visible bars, marimekko, waterfall and dial data sets at zero. Filled
     * areas are anchored too when startAreaFromZero holds. Custom axis limits are never changed
     * here.
     */
    public void axisCorrection() {
        // A set, so an axis shared by several data sets is corrected once.
        HashSet<Integer> axisIndices = new HashSet<>();
        ArrayList<DataSet> dataSets = getData().getDataSetByType(ChartType.AREA);

        if (dataSets != null && !dataSets.isEmpty()) {
            AreaPlotOption areaPlotOption = (AreaPlotOption) getPlotOptions().get(ChartType.AREA);
            // With no area plot option, areas start from zero.
            boolean startAreaFromZero = areaPlotOption != null ? areaPlotOption.startAreaFromZero : true;

            for (DataSet dataSet : dataSets) {
                // The cast requires every AREA data set to carry an AreaRadarDataSetOption.
                AreaRadarDataSetOption dataSetOption = (AreaRadarDataSetOption) dataSet.getDataSetOption();
                if (dataSet.isVisible() && dataSetOption.drawFilled && startAreaFromZero) {
                    axisIndices.add(dataSet.getAxisIndex());
                }
            }
        }

        ArrayList<DataSet> barDataSets = getData().getDataSetByType(ChartType.BAR);
        if (barDataSets != null && !barDataSets.isEmpty()) {
            for (DataSet dataSet : barDataSets) {
                if (dataSet.isVisible()) {
                    axisIndices.add(dataSet.getAxisIndex());
                }
            }
        }

        ArrayList<DataSet> marimekkoDataSets = getData().getDataSetByType(ChartType.MARIMEKKO);
        if (marimekkoDataSets != null && !marimekkoDataSets.isEmpty()) {
            for (DataSet dataSet : marimekkoDataSets) {
                if (dataSet.isVisible()) {
                    axisIndices.add(dataSet.getAxisIndex());
                }
            }
        }

        ArrayList<DataSet> waterFallDataSets = getData().getDataSetByType(ChartType.WATERFALL);
        if (waterFallDataSets != null && !waterFallDataSets.isEmpty()) {
            for (DataSet dataSet : waterFallDataSets) {
                if (dataSet.isVisible()) {
                    axisIndices.add(dataSet.getAxisIndex());
                }
            }
        }

        ArrayList<DataSet> dialDataSets = getData().getDataSetByType(ChartType.DIAL);
        if (dialDataSets != null && !dialDataSets.isEmpty()) {
            for (DataSet dataSet : dialDataSets) {
                if (dataSet.isVisible()) {
                    axisIndices.add(dataSet.getAxisIndex());
                }
            }
        }

        for (Integer axisIndex : axisIndices) {
            YAxis yAxis = getYAxis(axisIndex);
            // Indices with no matching axis, or whose axis is disabled, are skipped.
            if (yAxis == null || !yAxis.isEnabled()) {
                continue;
            }
            // All-positive data gets its axis minimum moved to 0, and the recorded data minimum
            // becomes 0 as well.
            if (!yAxis.isAxisMinCustom() && getData().getYMin(yAxis.getAxisIndex()) >= 0) {
                yAxis.setCurrentAxisMinimum(0);
                getData().getMinYValues().put(yAxis.getAxisIndex(), 0.0);
            } else if (yAxis.isAxisMinCustom() && yAxis.getAxisMinimum() < 0) {
                getData().getMinYValues().put(yAxis.getAxisIndex(), 0.0);
            }
            if (!yAxis.isAxisMaxCustom() && getData().getYMax(yAxis.getAxisIndex()) <= 0) {
                // If all data is 0, the maximum becomes 1 so the range is 0..1 rather than
                // zero-width. Otherwise all-negative data ends at 0.
                if (getData().getYMax(yAxis.getAxisIndex()) == 0 && getData().getYMin(yAxis.getAxisIndex()) == 0) {
                    yAxis.setCurrentAxisMaximum(1);
                    getData().getMaxYValues().put(yAxis.getAxisIndex(), 1.0);
                } else {
                    yAxis.setCurrentAxisMaximum(0);
                    getData().getMaxYValues().put(yAxis.getAxisIndex(), 0.0);
                }
            }
        }
    }
}
