/*
 * Computes layout data for bar, stacked and waterfall plots, and rebuilds a chart from a JSON
 * render string. The two grouping helpers turn index groups over the chart's datasets into
 * positions in the list of non-empty visible datasets, which getValidDataSets builds.
 * getFinalYValuesForSets turns each visible dataset's entries into per-entry coordinate arrays,
 * stacking values per x value when clipping is on; for waterfall sets it reads the cascade column
 * from the chart's WATERFALL plot options. zChartRenderer reads the legend, axes, color axis, data
 * and plot options in that order, using Gson with the two nested deserializers to pick concrete
 * option classes by chart type.
 */
package com.zoho.charts.plot.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.datasetoption.AreaRadarDataSetOption;
import com.zoho.charts.model.datasetoption.BarDataSetOption;
import com.zoho.charts.model.datasetoption.BubbleDataSetOption;
import com.zoho.charts.model.datasetoption.IDataSetOption;
import com.zoho.charts.model.datasetoption.LineDatasetOption;
import com.zoho.charts.model.datasetoption.PackedBubbleDataSetOption;
import com.zoho.charts.model.datasetoption.ScatterDataSetOption;
import com.zoho.charts.model.datasetoption.WaterFallDataSetOption;
import com.zoho.charts.model.datasetoption.WordCloudDatasetOption;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.components.ColorAxis;
import com.zoho.charts.plot.components.LimitLine;
import com.zoho.charts.plot.components.XAxis;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.container.ChartContainer;
import com.zoho.charts.plot.legend.LegendView;
import com.zoho.charts.plot.plotdata.AreaPlotOption;
import com.zoho.charts.plot.plotdata.AreaRangePlotOption;
import com.zoho.charts.plot.plotdata.BarPlotOptions;
import com.zoho.charts.plot.plotdata.BoxPlotOptions;
import com.zoho.charts.plot.plotdata.BubblePiePlotOption;
import com.zoho.charts.plot.plotdata.BubblePlotOptions;
import com.zoho.charts.plot.plotdata.DialPlotOption;
import com.zoho.charts.plot.plotdata.FunnelPlotOption;
import com.zoho.charts.plot.plotdata.GeoMapPlotOptions;
import com.zoho.charts.plot.plotdata.HeatMapPlotOption;
import com.zoho.charts.plot.plotdata.IPlotOptions;
import com.zoho.charts.plot.plotdata.LinePlotOption;
import com.zoho.charts.plot.plotdata.PackedBubblePlotOption;
import com.zoho.charts.plot.plotdata.PiePlotOptions;
import com.zoho.charts.plot.plotdata.RadarPlotOptions;
import com.zoho.charts.plot.plotdata.ScatterPlotOption;
import com.zoho.charts.plot.plotdata.WaterFallPlotOptions;
import com.zoho.charts.plot.plotdata.WordCloudPlotOption;
import com.zoho.charts.shape.MarkerShape;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlotUtils {

    /**
     * Maps a label rotation angle to an anchor ratio in [0, 1] that changes within each 45-degree
     * band. The remainder within the band is scaled to a fraction, which is flipped when the
     * ceiling of angle/45 is odd. For 30 degrees the fraction is 0.667 and ceil(0.667) is 1, so
     * 0.333 is returned. For 60 degrees the fraction is 0.333 and ceil(1.333) is 2, so 0.333
     * stays. An exact 45 gives 0 and an exact 90 gives 1.
     */
    public static float anchorRatioForRotationAngle(float xLabelRotationAngle){
        float anchorRatio = 1f;
        if(xLabelRotationAngle != 0) {
            anchorRatio = (xLabelRotationAngle % 45) / 45;
            float num1 = xLabelRotationAngle/45;
            // Java float % keeps the sign of the dividend, so for negative angles the fraction is
            // zero or negative and is replaced by 1 in either branch. For -30, ceil(-0.667) is
            // -0.0, which equals 0, so the even branch runs and 1 is returned.
            float num2 = (float) Math.ceil( num1 ) % 2;
            if(num2 != 0){
                // A zero remainder means the angle is an exact multiple of 45, which counts as a
                // full ratio of 1 before the flip, so odd multiples give 0.
                anchorRatio = anchorRatio >0 ? anchorRatio : 1;
                anchorRatio = 1 - anchorRatio;
            }else {
                anchorRatio = anchorRatio >0 ? anchorRatio:1f;
            }
        }else {
            anchorRatio = 1f ;
        }
        return anchorRatio;
    }

    /**
     * Rewrites bar groups, given as indexes into chartDataSets, so that they index the list from
     * getValidDataSets. Empty or hidden members are dropped, groups left with no member are
     * dropped, and each group's indexes are sorted. Valid datasets that no group names are
     * appended: all in one final group when isMergeUnassigned is set, otherwise one single-member
     * group each. Example: sets A..E with B hidden and grouping [[0,1],[2]] give
     * [[0],[1],[2],[3]], or [[0],[1],[2,3]] when merging.
     */
    public static int[][] getFinalGroupingForBar(List<DataSet> chartDataSets, boolean isMergeUnassigned, int[][] barsGrouping) {
        List<DataSet> validDataSets = PlotUtils.getValidDataSets(chartDataSets);
        int countOfValidDataSet = validDataSets.size();
        int count = 0;
        int countOfValidBars = 0;
        int countOfNonEmptyGroups = 0;
        // The first pass counts every listed index, the valid ones among them, and the groups that
        // keep at least one valid member; these counts size the result array.
        for (int[] groupIndices : barsGrouping) {
            boolean isValidGroup = false;
            for (int groupIndex : groupIndices) {
                if (chartDataSets.get(groupIndex).isNotEmptyAndVisible()) {
                    countOfValidBars++;
                    isValidGroup = true;
                }
            }
            count += groupIndices.length;
            if (isValidGroup)
                countOfNonEmptyGroups++;
        }
        // When the valid dataset count equals the total number of listed indexes, the input array
        // is returned unchanged, with its original indexes and without remapping.
        if (countOfValidDataSet == count) {
            return barsGrouping;
        }
        // Holds slots for the kept groups plus either one merged group or one group per valid
        // dataset not counted in a group; the final copyOf trims unused slots.
        int[][] modifiedGroupIndices = new int[countOfNonEmptyGroups + (isMergeUnassigned ? 1 : Math.abs(countOfValidDataSet - countOfValidBars))][];
        // Every grouped dataset is removed from this copy, so after the loop it holds only
        // datasets that no group mentions; each remove(Object) call drops one matching element.
        List<DataSet> dataSetList = new ArrayList<>(chartDataSets);
        int finalGroupIndex = 0;
        int countTotalValidBars = 0;
        for (int[] groupIndices : barsGrouping) {
            int[] newGroupingIndices = new int[groupIndices.length];
            int countValidBars = 0;
            boolean isValidGroup = false;
            for (int index : groupIndices) {
                DataSet temp = chartDataSets.get(index);
                if (temp.isNotEmptyAndVisible()) {
                    // indexOf finds the dataset's position in the valid list by equals, and that
                    // position is the index the result uses.
                    newGroupingIndices[countValidBars] = validDataSets.indexOf(temp);
                    countValidBars++;
                    countTotalValidBars++;
                    isValidGroup = true;
                }
                dataSetList.remove(temp);
            }
            if (isValidGroup) {
                // Trims the group to its valid members, then sorts it; the sort works on the
                // stored array, hence finalGroupIndex - 1.
                modifiedGroupIndices[finalGroupIndex] = Arrays.copyOf(newGroupingIndices, countValidBars);
                finalGroupIndex++;
                Arrays.sort(modifiedGroupIndices[finalGroupIndex - 1]);
            }

        }
        // Runs only when some valid datasets were not placed by any group.
        if (countTotalValidBars < countOfValidDataSet) {
            //store the indexes of remaining data set in difference data set
            int[] groupingIndexes = new int[isMergeUnassigned ? countOfValidDataSet - countTotalValidBars : 1];
            // With merging, groupingIndexes has exactly one slot per unplaced valid dataset.
            // Without merging it is left unfilled, and each such dataset becomes its own group
            // instead.
            int count_ = 0;
            for (DataSet difference : dataSetList) {
                if (difference.isNotEmptyAndVisible()) {
                    int index = validDataSets.indexOf(difference);
                    if (isMergeUnassigned) {
                        groupingIndexes[count_] = index;
                        count_++;
                    } else {
                        modifiedGroupIndices[finalGroupIndex] = new int[]{index};
                        finalGroupIndex++;
                    }
                }
            }

            if (isMergeUnassigned) {
                modifiedGroupIndices[finalGroupIndex] = groupingIndexes;
                finalGroupIndex++;
                Arrays.sort(modifiedGroupIndices[finalGroupIndex - 1]);
            }
        }
        // Cuts the array down to the slots actually filled.
        return Arrays.copyOf(modifiedGroupIndices, finalGroupIndex);
    }

    /**
     * Builds the stacking groups for bars as positions in the valid dataset list. Without
     * isMergeUnassigned, every index in barsGrouping becomes its own single-member stack, so
     * nothing stacks. With merging, each stack group is remapped as in getFinalGroupingForBar.
     * Each bar group then adds one more group holding its indexes that no stack group covers. The
     * indexes of barsGrouping are compared directly with valid positions, so they are read as
     * positions in the valid list.
     */
    public static int[][] getFinalStackGroupingForBar(List<DataSet> chartDataSets, boolean isMergeUnassigned, int[][] barsGrouping, int[][] barsStackGrouping) {
        List<DataSet> validDataSets = PlotUtils.getValidDataSets(chartDataSets);
        int countOfValidDataSet = validDataSets.size();

        // The result has one slot per valid dataset. barsGrouping must list no more indexes than
        // that, or the store throws ArrayIndexOutOfBoundsException; fewer indexes leave trailing
        // null slots.
        if (!isMergeUnassigned) {
            // stack group indices for each dataset
            int[][] indexes = new int[countOfValidDataSet][];
            int finalIndex = 0;

            for(int[] barStackGroupIndices : barsGrouping){
                for(int groupIndex : barStackGroupIndices){
                    indexes[finalIndex] = new int[]{groupIndex};
                    finalIndex++;
                }
            }

            return indexes;
        }

        int countOfValidBars = 0;
        int count = 0;
        for (int[] groupIndices : barsStackGrouping) {
            for (int groupIndex : groupIndices) {
                if (chartDataSets.get(groupIndex).isNotEmptyAndVisible()) {
                    countOfValidBars++;
                }
            }
            count += groupIndices.length;
        }

        // Same shortcut as in getFinalGroupingForBar: equal counts return barsStackGrouping as
        // given, without remapping.
        if (countOfValidDataSet == count) {
            return barsStackGrouping;
        }

        // valid stack groups first, then the unstacked indexes of each bar group
        int[][] modifiedGroupIndices = new int[barsStackGrouping.length + barsGrouping.length][];
        // Records the valid positions already placed in a stack group, so they are left out of the
        // per-bar-group remainders below. Each loop adds at most one row per input group, so the
        // array size is never exceeded.
        Set<Integer> validBars = new HashSet<>(countOfValidBars);
        int countTotalValidBars = 0;
        int finalGroupIndex = 0;

        for (int[] groupIndices : barsStackGrouping) {

            int[] newGroupingIndices = new int[groupIndices.length];
            int countValidBars = 0;
            boolean isValidGroup = false;

            for (int index : groupIndices) {
                DataSet temp = chartDataSets.get(index);
                if (temp.isNotEmptyAndVisible()) {
                    int validIndex = validDataSets.indexOf(temp);
                    newGroupingIndices[countValidBars] = validIndex;
                    countValidBars++;
                    countTotalValidBars++;
                    validBars.add(validIndex);

                    isValidGroup = true;
                }
            }

            if (isValidGroup) {
                modifiedGroupIndices[finalGroupIndex] = Arrays.copyOf(newGroupingIndices, countValidBars);
                finalGroupIndex++;
                Arrays.sort(modifiedGroupIndices[finalGroupIndex - 1]);
            }

        }

        // Example: with four valid sets, stacks [[0,1]] and bar groups [[0,1,2],[3]] give
        // [[0,1],[2],[3]].
        if (countTotalValidBars < countOfValidDataSet) {
            // store the indexes of each bar group that are not part of a stack group
            for(int[] barGroupIndices : barsGrouping){
                int[] groupingIndex = new int[barGroupIndices.length];
                int count_ = 0;
                for(int groupIndex : barGroupIndices){
                    if(!validBars.contains(groupIndex)){
                        groupingIndex[count_] = groupIndex;
                        count_++;
                    }
                }

                // A bar group whose members are all stacked still yields an empty array here
                // rather than being skipped.
                modifiedGroupIndices[finalGroupIndex] = Arrays.copyOf(groupingIndex, count_);
                finalGroupIndex++;
                Arrays.sort(modifiedGroupIndices[finalGroupIndex - 1]);
            }
        }
        return Arrays.copyOf(modifiedGroupIndices, finalGroupIndex);
    }

    // Returns a map of DataSetIndex to a map of EntryIndex to YValues.
    // YValues is [xValue, yValue] or [xValue, yValue, y0] without clip, and [xValue, stackedValue, yValue] with clip.
    public static HashMap<Integer, LinkedHashMap<Integer, double[]>> getFinalYValuesForSets(ZChart chart, List<DataSet> dataSets, boolean isClip, boolean isPercentage){
        // The LinkedHashMap keeps datasets in the order they are first put. Keys are each set's
        // index in the chart data from getIndexOfDataSet, not its position in dataSets. A null or
        // empty list returns an empty map.
        LinkedHashMap<Integer, LinkedHashMap<Integer, double[]>> finalYValuesSet = new LinkedHashMap<>();
        if(dataSets == null || dataSets.isEmpty())
            return finalYValuesSet;

        // get x values based on clip ability
        double[] xValues;
        if(isClip){
            // With a custom category order on a line-family chart, judged by the first dataset
            // only, the x values are the category positions 0..n-1, where n is the number of
            // unique x strings in the chart data.
            if(chart.getXAxis().isCustomCategoryOrderEnabled() && isLineFamily(dataSets.get(0).chartType)){
                int len = chart.getData().getXUniqueStrings().values().size();
                xValues = new double[len];
                for(int i = 0; i  < len; i++){
                    xValues[i] = i;
                }
            }else {
                // Otherwise the x values are the sorted distinct non-NaN x values of visible
                // entries across all sets, so every set is visited at every x value that any set
                // uses.
                xValues = getSortedUniqueNonNanX(dataSets);
            }
        }else{
            xValues = new double[dataSets.get(0).getEntryCount()]; // only its length is used, as initial capacity
        }

        for(int i = 0; i  < dataSets.size(); i++){
            DataSet set = dataSets.get(i);

            if(set.isEmptyOrHidden())
                continue;

            // Each visible, non-empty set gets an empty map sized to the x count. The clip
            // branches fill these maps, while the non-clip branch replaces them.
            finalYValuesSet.put(chart.getData().getIndexOfDataSet(set), new LinkedHashMap<>(xValues.length));
        }

        // Stacked mode: x values are handled in ascending order, and at each one the sets are
        // stacked in list order. Positive values go on plusTotal and negative ones on minusTotal,
        // and each entry stores [x, top of its stack segment, raw y].
        if(isClip && !isPercentage){
            // running end value of each waterfall dataset, keyed by its position in dataSets
            HashMap<Integer,Double> cascadeEndValues = new HashMap<>();
            // Keyed by position in dataSets, whereas finalYValuesSet is keyed by chart data index;
            // each waterfall set starts its cascade at 0.
            for(int i = 0; i < dataSets.size(); i++) {
                if(dataSets.get(i).chartType == ZChart.ChartType.WATERFALL)
                    cascadeEndValues.put(i, 0d);
            }

            // plusTotal and minusTotal hold the stack heights reached at the current x; totalValue
            // carries the running waterfall level into the next x.
            double plusTotal = 0;
            double minusTotal = 0;
            double totalValue = 0;
            // Counter for negative keys, shared across all sets and x values so that each
            // missing-entry key is distinct.
            int missedXForValidSets = 0;

            boolean isCascadeValueAdded = false; // true once a cascade entry was stacked for the current xValue
            int cascadeObjIdx ;

            for(int xIdx = 0; xIdx < xValues.length; xIdx++){
                double xValue = xValues[xIdx];

                // At each new x, the previous x's dominant total is used: the negative total when
                // its magnitude exceeds the positive one. After a cascade entry it becomes the new
                // level; otherwise it is added to the running level. Example for one waterfall set
                // with y 10 at x0, y 5 at x1 and a cascade entry with y 0 at x2: the levels are 0,
                // 10 and 15, and the entries store 10, 15 and 15.
                if(isCascadeValueAdded){
                    totalValue = minusTotal * -1 > plusTotal ? minusTotal : plusTotal;
                }else{
                    totalValue += minusTotal * -1 > plusTotal ? minusTotal : plusTotal;
                }

                isCascadeValueAdded = false;
                boolean isLastValuePositive = true; // NaN values and missing entries follow the side of the last stacked value
                plusTotal = 0;
                minusTotal = 0;

                // isLastValuePositive is reset per x, not per set, so a NaN entry follows the sign
                // of the last value stacked by any earlier set at the same x.
                for(int i = 0; i  < dataSets.size(); i++){
                    DataSet set = dataSets.get(i);
                    if(set.isEmptyOrHidden())
                        continue;

                    boolean isWaterfallGraph = set.chartType == ZChart.ChartType.WATERFALL;
                    WaterFallPlotOptions plotOptions = null;
                    double totalCascadeValue = 0;
                    if(isWaterfallGraph) {
                        plotOptions = (WaterFallPlotOptions) chart.getPlotOptions().get(ZChart.ChartType.WATERFALL);
                        // This set's cascade end value from the previous x, used as the y of a
                        // cascade entry whose y is 0 or NaN.
                        totalCascadeValue = cascadeEndValues.get(i);
                    }
                    List<Entry> eList = set.getVisibleEntriesForXValue(xValue);
                    // The lookup finds a map here because every set that passes isEmptyOrHidden
                    // was given one earlier.
                    HashMap<Integer, double[]> indexedEntries = finalYValuesSet.get(chart.getData().getIndexOfDataSet(set));

                    if(eList.size() > 0){
                        double startVal = 0;
                        double startValMinus = 0;
                        // Last x value stored for an AREA set. Starting from Double.MIN_VALUE lets
                        // the first entry through for any x other than that value.
                        double curEntX = Double.MIN_VALUE;
                        double prevEntYPlus = 0; // stores the added value till the end of the entry
                        double prevEntYMinus = 0; // stores the reduced value till the end of the entry

                        // base of waterfall entries that are not cascade entries
                        double cascadeStartValue = 0;

                        for(Entry e: eList){

                            if(!e.isVisible)
                                continue;

                            boolean isCascade = false;
                            if(isWaterfallGraph){
                                // An entry is a cascade when the value in its objectData at the
                                // cascade column parses to a non-zero integer; parseInt throws
                                // NumberFormatException on non-integer text, and a column of -1
                                // turns cascades off.
                                cascadeObjIdx = plotOptions.cascadeCategoriesDataIndex;
                                if(cascadeObjIdx != -1)
                                    isCascade = Integer.parseInt(e.objectData.get(cascadeObjIdx).toString()) != 0;
                            }

                            double y = e.getY();

                            // A NaN y counts as 0 and leaves the sign flag as it was, while any
                            // real y sets the flag to positive. The branch below therefore sends a
                            // NaN entry to the negative stack when the previous value at this x
                            // was negative.
                            if(Double.isNaN(y)){
                                y = 0;
                            }else {
                                isLastValuePositive = true;
                            }

                            // A cascade entry with y 0 (or NaN) shows the set's accumulated value
                            // instead.
                            if(isCascade){
                                if(y == 0)
                                    y = totalCascadeValue;
                            }

                            if(y >= 0 && isLastValuePositive) {
                                // Bar entries that share this x within one set add up. Other types
                                // keep only the current y, and the set's contribution is the
                                // largest of them, tracked by prevEntYPlus.
                                if (set.chartType == ZChart.ChartType.BAR) {
                                    startVal += y;
                                } else if (isWaterfallGraph) {
                                    // A non-cascade waterfall entry sits on the running level. A
                                    // cascade entry sits on 0 and marks that the level must be
                                    // reset at the next x.
                                    if(!isCascade)
                                        cascadeStartValue = totalValue;
                                    else
                                        isCascadeValueAdded = true;

                                    startVal = y;
                                } else if (set.chartType != ZChart.ChartType.AREA || xValue != curEntX) {
                                    startVal = y;
                                }

                                int eIdx = set.getEntryIndex(e);
                                if(set.chartType == ZChart.ChartType.AREA){
                                    if(xValue != curEntX) { // avoid duplicate values for the given xvalue
                                        indexedEntries.put(eIdx, new double[]{xValue, plusTotal + startVal + cascadeStartValue, e.getY()});
                                        curEntX = xValue;
                                    }
                                }else
                                    indexedEntries.put(eIdx, new double[]{xValue, plusTotal + startVal + cascadeStartValue, e.getY()});

                                if(startVal > prevEntYPlus){
                                    prevEntYPlus = startVal;
                                }

                                isLastValuePositive = true;
                            }else{

                                // The negative side mirrors the positive one using minusTotal and
                                // startValMinus. Here AREA entries are not deduplicated, and the
                                // set's contribution is its most negative value, tracked by
                                // prevEntYMinus.
                                if(set.chartType == ZChart.ChartType.BAR) {
                                    startValMinus += y;
                                }else {
                                    if(isWaterfallGraph){
                                        if(!isCascade)
                                            cascadeStartValue = totalValue;
                                        else
                                            isCascadeValueAdded = true;
                                    }
                                    startValMinus = y;
                                }
                                indexedEntries.put(set.getEntryIndex(e), new double[]{xValue, minusTotal + startValMinus + cascadeStartValue, e.getY()});

                                if(startValMinus < prevEntYMinus){
                                    prevEntYMinus = startValMinus;
                                }

                                isLastValuePositive = false;
                            }
                        }
                        // The set's tallest positive and deepest negative values at this x raise
                        // the stack for the sets that follow it.
                        plusTotal += prevEntYPlus;
                        minusTotal += prevEntYMinus;

                        // The cascade end carries over from the previous x, unless a cascade entry
                        // appeared at this x in this or an earlier set; in that case it restarts
                        // from this x's values.
                        if(isWaterfallGraph) {
                            if (!isCascadeValueAdded)
                                cascadeEndValues.put(i, totalCascadeValue + prevEntYPlus + prevEntYMinus);
                            else
                                cascadeEndValues.put(i, prevEntYPlus + prevEntYMinus);
                        }

                    }else{
                        // missing entries are stored under negative keys so they don't clash with entry indexes
                        missedXForValidSets--;
                        // A set with no entries at this x still gets a point at the current stack
                        // height on the side of the last value, with NaN y, keyed -1, -2 and so
                        // on.
                        indexedEntries.put(missedXForValidSets, new double[]{xValue, isLastValuePositive? plusTotal : minusTotal, Double.NaN});
                    }
                }

            }
        }else if(isClip && isPercentage){
            // Percent mode: each x is handled in two passes. The first sums the non-negative,
            // non-NaN y of all visible sets; the second stacks each entry's share of that sum as a
            // percentage. Example: values 30 and 10 in two sets give a total of 40 and stored tops
            // of 75 and 100.
            int missedXForValidSets = 0;
            for(int xIdx = 0; xIdx < xValues.length; xIdx++) {
                double xValue = xValues[xIdx];

                // The LinkedHashMap keeps the second pass in dataset order; sets with no entries
                // at this x are still included, with an empty list.
                HashMap<DataSet, List<Entry>> dataSetHashMap = new LinkedHashMap<>();
                double totalYValue = 0;

                for(int i = 0; i  < dataSets.size(); i++) {
                    DataSet set = dataSets.get(i);

                    if(set.isEmptyOrHidden())
                        continue;

                    List<Entry> eList = set.getVisibleEntriesForXValue(xValue);

                    for(Entry e : eList){
                        double y = e.getY();
                        // Negative and NaN values add nothing to the 100 percent base.
                        if(Double.isNaN(y) || y < 0)
                            y = 0;
                        totalYValue += y;
                    }

                    dataSetHashMap.put(set, eList);
                }

                double totalValue = 0;

                for(DataSet set : dataSetHashMap.keySet()){
                    List<Entry> eList = dataSetHashMap.get(set);

                    HashMap<Integer, double[]> indexedEntries = finalYValuesSet.get(chart.getData().getIndexOfDataSet(set));

                    if(eList.size() > 0){
                        double percentageValue = 0;
                        double startVal = 0;
                        double prevEntYPlus = 0; // stores the added value till the end of the entry

                        for(Entry e: eList){
                            double y = e.getY();
                            if(Double.isNaN(y) || y < 0){
                                y = 0;
                            }

                            // A total of 0 leaves every share at 0 instead of dividing by zero.
                            if(y != 0 && totalYValue != 0) {
                                percentageValue = (y / totalYValue) * 100;
                            }else{
                                percentageValue = 0;
                            }

                            // Bar shares at the same x inside one set accumulate, while other
                            // types keep the last share; prevEntYPlus holds the largest share for
                            // stacking the next set.
                            if(set.chartType == ZChart.ChartType.BAR) {
                                startVal += percentageValue;
                            }else {
                                startVal = percentageValue;
                            }

                            indexedEntries.put(set.getEntryIndex(e), new double[]{xValue, totalValue + startVal, e.getY()});

                            if(startVal > prevEntYPlus){
                                prevEntYPlus = startVal;
                            }
                        }
                        totalValue += prevEntYPlus;

                    }else{
                        // for missing entries
                        missedXForValidSets--;
                        // A missing entry sits on the current stacked percentage with NaN y, under
                        // the shared negative key counter.
                        indexedEntries.put(missedXForValidSets, new double[]{xValue, totalValue, Double.NaN});
                    }
                }
            }
        }else {
            // regular rendering without clip or in stack way
            int dataSetIdx = -1;
            // Unstacked mode: each set is processed on its own, in entry order. It stores [x, y],
            // or [x, y, y0] for AREA_RANGE, BOXPLOT and BAR_RANGE, keyed by entry index; only bars
            // and waterfalls transform y.
            for(int i = 0; i < dataSets.size(); i++) {
                DataSet set = dataSets.get(i);
                if(set.isEmptyOrHidden())
                    continue;

                boolean isAreaRange = set.chartType == ZChart.ChartType.AREA_RANGE;
                boolean isWaterfallChart = set.chartType == ZChart.ChartType.WATERFALL;
                boolean isBarChart = set.chartType == ZChart.ChartType.BAR;
                boolean isBoxPlot = set.chartType == ZChart.ChartType.BOXPLOT;
                boolean isBarRangeChart = set.chartType == ZChart.ChartType.BAR_RANGE;

                // dataSetIdx holds the cascade column; it is set anew for each waterfall set and
                // read only in the waterfall branch.
                if(isWaterfallChart) {
                    WaterFallPlotOptions plotOptions = (WaterFallPlotOptions) chart.getPlotOptions().get(ZChart.ChartType.WATERFALL);
                    int cascadeObjIdx = plotOptions.cascadeCategoriesDataIndex;
                    dataSetIdx = cascadeObjIdx;
                }

                double previousXValue = Double.NaN;
                double negXValues = 0;
                double posXValues = 0;
                double previousValue = 0;
                LinkedHashMap<Integer, double[]> values = new LinkedHashMap<>();

                for (int j = 0; j < set.getEntryCount(); j++) {
                    Entry e = set.getEntryForIndex(j);

                    if(!e.isVisible){
                        continue;
                    }

                    double y = e.getY();
                    double y0 = e.getY0();

                    // Bars and waterfalls treat a missing y as 0 so that it still stacks; range
                    // types do the same for both bounds.
                    if((isBarChart || isWaterfallChart) && Double.isNaN(y)) {
                        y = 0;
                    }

                    if(isAreaRange || isBoxPlot || isBarRangeChart){
                        if(Double.isNaN(y)) {
                            y = 0;
                        }
                        if(Double.isNaN(y0)) {
                            y0 = 0;
                        }
                    }

                    // After the replacements above, this catches NaN x for every type and NaN y
                    // for types that were not zeroed; such entries keep their raw values.
                    if(Double.isNaN(e.getX()) || Double.isNaN(y)) {
                        if (!isAreaRange && !isBoxPlot && !isBarRangeChart) {
                            values.put(j, new double[]{e.getX(), y});
                        } else {
                            values.put(j, new double[]{e.getX(), y, y0});
                        }
                        continue; // NaN values are stored without stacking
                    }

                    // Bar stacking joins only consecutive entries with the same x, and both
                    // running sums restart when x changes. Example: entries (1, 4), (1, -2) and
                    // (1, 3) store 4, -2 and 7.
                    if(isBarChart) {
                        if( Double.isNaN(previousXValue) || previousXValue != e.getX()){
                            negXValues = 0;
                            posXValues = 0;
                            previousXValue = e.getX();
                        }
                    }

                    if(isBarChart) {
                        if (y >= 0){
                            previousValue = posXValues + y;
                            posXValues += y;
                            y = previousValue;
                        }else {
                            previousValue = negXValues + y;
                            negXValues += y;
                            y = previousValue;
                        }
                    } else if(isWaterfallChart){
                        // Waterfall y becomes a running sum over the set's entries. A cascade
                        // entry with non-zero y restarts the sum at that y, while one with y 0
                        // shows the current sum. Example: 10, 5 and a zero cascade store 10, 15
                        // and 15.
                        boolean isCascade = (dataSetIdx != -1 && Integer.parseInt(e.objectData.get(dataSetIdx).toString()) != 0);
                        if(isCascade){
                            if(y != 0) {
                                previousValue = y;
                            }
                        } else {
                            previousValue += y;
                        }
                        y = previousValue;
                    }

                    if (isAreaRange || isBoxPlot || isBarRangeChart) {
                        values.put(j, new double[]{e.getX(), y, y0});
                    } else {
                        values.put(j, new double[]{e.getX(), y});
                    }
                }
                // Replaces the empty map prefilled for this set.
                finalYValuesSet.put(chart.getData().getIndexOfDataSet(set), values);
            }
        }
        return finalYValuesSet;
    }

    // returns sorted unique Nan removed x values
    private static double[] getSortedUniqueNonNanX(List<DataSet> dataSets) {
        // The first set's entry count serves only as an initial capacity. Hidden sets are not
        // skipped here; only empty sets and invisible entries are.
        HashSet<Double> xValues = new HashSet<>(dataSets.get(0).getEntryCount());
        double[] uniqueXValues;
        int i = 0;

        for (DataSet set : dataSets) {
            if (set.isEmpty())
                continue;

            for (Entry e : set.getValues()) {
                if (!e.isVisible)
                    continue;

                if (!Double.isNaN(e.getX())) {
                    xValues.add(e.getX());
                }
            }
        }

        uniqueXValues = new double[xValues.size()];
        for (double uniqueXVal : xValues) {
            uniqueXValues[i] = uniqueXVal;
            i++;
        }
        // Sorting yields ascending x so the stacked loop walks x values in order; boxing as Double
        // keeps 0.0 and -0.0 as two distinct values.
        Arrays.sort(uniqueXValues);

        return uniqueXValues;
    }

    /**
     * Keeps non-empty visible datasets in their original order; a dataset's position in this list
     * is the index the grouping methods use.
     */
    public static List<DataSet> getValidDataSets(List<DataSet> chartDataSets) {
        List<DataSet> validDataSet = new ArrayList<DataSet>();
        for (DataSet dataSet : chartDataSets) {
            if (dataSet.isNotEmptyAndVisible()) {
                validDataSet.add(dataSet);
            }
        }
        return validDataSet;
    }

    /**
     * True only for LINE, AREA, RADAR and AREA_RANGE; every other type gives false.
     */
    public static boolean isLineFamily(ZChart.ChartType chartType) {
        switch (chartType) {
            case LINE:
            case AREA:
            case RADAR:
            case AREA_RANGE:
                return true;
            default:
                return false;
        }
    }

    /**
     * Gson adapter for the plot options map. Each JSON key that names a chart type is parsed into
     * that type's plot option class, and keys without a case are dropped. The private constructor
     * limits creation to PlotUtils, where zChartRenderer registers it.
     */
    public static class PlotOptionDeserializer implements JsonDeserializer<HashMap<ZChart.ChartType, IPlotOptions>> {
        private PlotOptionDeserializer() {}

        @Override
        public HashMap<ZChart.ChartType, IPlotOptions> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            HashMap<ZChart.ChartType, IPlotOptions> plotData = new HashMap<>();
            JsonObject options = json.getAsJsonObject();

            for(Map.Entry<String, JsonElement> entry : options.entrySet()) {
                String key = entry.getKey();
                // Keys must match the enum constant names exactly, since string switches are
                // case-sensitive.
                switch (key) {
                    case "BAR":
                        plotData.put(ZChart.ChartType.BAR, context.deserialize(entry.getValue(), BarPlotOptions.class));
                        break;
                    case "AREA" :
                        plotData.put(ZChart.ChartType.AREA, context.deserialize(entry.getValue(), AreaPlotOption.class));
                        break;
                    case "PIE":
                        plotData.put(ZChart.ChartType.PIE, context.deserialize(entry.getValue(), PiePlotOptions.class));
                        break;
                    case "LINE" :
                        plotData.put(ZChart.ChartType.LINE, context.deserialize(entry.getValue(), LinePlotOption.class));
                        break;
                    case "DIAL":
                        plotData.put(ZChart.ChartType.DIAL, context.deserialize(entry.getValue(), DialPlotOption.class));
                        break;
                    case "RADAR":
                        plotData.put(ZChart.ChartType.RADAR, context.deserialize(entry.getValue(), RadarPlotOptions.class));
                        break;
                    case "AREA_RANGE":
                        plotData.put(ZChart.ChartType.AREA_RANGE, context.deserialize(entry.getValue(), AreaRangePlotOption.class));
                        break;
                    case "WORD_CLOUD":
                        plotData.put(ZChart.ChartType.WORD_CLOUD, context.deserialize(entry.getValue(), WordCloudPlotOption.class));
                        break;
                    case "BOXPLOT":
                        plotData.put(ZChart.ChartType.BOXPLOT, context.deserialize(entry.getValue(), BoxPlotOptions.class));
                        break;
                    case "SCATTER":
                        plotData.put(ZChart.ChartType.SCATTER, context.deserialize(entry.getValue(), ScatterPlotOption.class));
                        break;
                    case "BUBBLE":
                        plotData.put(ZChart.ChartType.BUBBLE, context.deserialize(entry.getValue(), BubblePlotOptions.class));
                        break;
                    case "FUNNEL":
                        plotData.put(ZChart.ChartType.FUNNEL, context.deserialize(entry.getValue(), FunnelPlotOption.class));
                        break;
                    case "HEAT_MAP":
                        plotData.put(ZChart.ChartType.HEAT_MAP, context.deserialize(entry.getValue(), HeatMapPlotOption.class));
                        break;
                    case "GEO_HEATMAP":
                        plotData.put(ZChart.ChartType.GEO_HEATMAP, context.deserialize(entry.getValue(), GeoMapPlotOptions.class));
                        break;
                    case "PACKED_BUBBLE":
                        plotData.put(ZChart.ChartType.PACKED_BUBBLE, context.deserialize(entry.getValue(), PackedBubblePlotOption.class));
                        break;
                    case "BUBBLE_PIE":
                        plotData.put(ZChart.ChartType.BUBBLE_PIE, context.deserialize(entry.getValue(), BubblePiePlotOption.class));
                        break;
                    case "WATERFALL":
                        plotData.put(ZChart.ChartType.WATERFALL, context.deserialize(entry.getValue(), WaterFallPlotOptions.class));
                        break;
                }
            }
            return plotData;
        }
    }

    /**
     * Gson adapter that reads the dataset JSON's type field and parses its setOption member into
     * the matching option class. AREA, RADAR and AREA_RANGE share AreaRadarDataSetOption, and any
     * type without a case yields null.
     */
    public static class DataSetOptionDeserializer implements JsonDeserializer<IDataSetOption> {
        /**
         * Holds the type of the most recent object this instance parsed, so it is overwritten for
         * each dataset option read through the Gson built in zChartRenderer.
         */
        public ZChart.ChartType chartType;

        private DataSetOptionDeserializer() {}

        @Override
        public IDataSetOption deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject dataSetObject = json.getAsJsonObject();
            // valueOf throws IllegalArgumentException for a name that is not a ChartType constant.
            chartType = ZChart.ChartType.valueOf(dataSetObject.get("type").getAsString());
            switch (chartType) {
                case BAR:
                    return context.deserialize(dataSetObject.get("setOption"), BarDataSetOption.class);
                case LINE:
                    return context.deserialize(dataSetObject.get("setOption"), LineDatasetOption.class);
                case AREA:
                    return context.deserialize(dataSetObject.get("setOption"), AreaRadarDataSetOption.class);
                case RADAR:
                    return context.deserialize(dataSetObject.get("setOption"), AreaRadarDataSetOption.class);
                case AREA_RANGE:
                    return context.deserialize(dataSetObject.get("setOption"), AreaRadarDataSetOption.class);
                case SCATTER:
                    return context.deserialize(dataSetObject.get("setOption"), ScatterDataSetOption.class);
                case BUBBLE:
                    return context.deserialize(dataSetObject.get("setOption"), BubbleDataSetOption.class);
                case PACKED_BUBBLE:
                    return context.deserialize(dataSetObject.get("setOption"), PackedBubbleDataSetOption.class);
                case WATERFALL:
                    return context.deserialize(dataSetObject.get("setOption"), WaterFallDataSetOption.class);
                case WORD_CLOUD:
                    return context.deserialize(dataSetObject.get("setOption"), WordCloudDatasetOption.class);
            }
            return null;
        }
    }


    /**
     * Copies the shared axis settings from the JSON object onto an axis. The getX calls throw
     * JSONException when a key is missing, while the optDouble reads give NaN instead.
     */
    private static void parseAxisBase(AxisBase mAxisLeft, JSONObject yAxisObj, Gson gson) throws JSONException {

        //parsing AxisBase Properties
        mAxisLeft.getLabelOffset().set((float) yAxisObj.getJSONObject("labelOffset").getDouble("left"), (float) yAxisObj.getJSONObject("labelOffset").getDouble("top"), (float) yAxisObj.getJSONObject("labelOffset").getDouble("right"), (float) yAxisObj.getJSONObject("labelOffset").getDouble("bottom"));
        mAxisLeft.setTextSize((float) yAxisObj.getDouble("mTextSize"));
        mAxisLeft.setTextColor(yAxisObj.getInt("mTextColor"));
        mAxisLeft.setTickType(AxisBase.TickType.valueOf(yAxisObj.get("tickType").toString()));
        // The single pxPadVal value is used for both the maximum and the minimum padding.
        mAxisLeft.setMaxPxPadVal((float) yAxisObj.getDouble("pxPadVal"));
        mAxisLeft.setMinPxPadVal((float) yAxisObj.getDouble("pxPadVal"));
        mAxisLeft.setMinimumAxisSize((float) yAxisObj.getDouble("minAxisSize"));
        mAxisLeft.setSpaceMin(yAxisObj.getDouble("mSpaceMin"));
        mAxisLeft.setSpaceMax(yAxisObj.getDouble("mSpaceMax"));
        mAxisLeft.mDecimals = yAxisObj.getInt("mDecimals");
        mAxisLeft.labelCountType = AxisBase.LabelCountType.valueOf(yAxisObj.get("labelCountType").toString());
        mAxisLeft.setLabelCount(yAxisObj.getInt("mLabelCount"));
        mAxisLeft.setAxisTitle(yAxisObj.getString("axisTitle"));
        mAxisLeft.setDrawAxisTitle(yAxisObj.getBoolean("drawAxisTitle"));
        mAxisLeft.getAxisTitleOffset().set((float) yAxisObj.getJSONObject("axisTitleOffset").getDouble("left"), (float) yAxisObj.getJSONObject("axisTitleOffset").getDouble("top"), (float) yAxisObj.getJSONObject("axisTitleOffset").getDouble("right"), (float) yAxisObj.getJSONObject("axisTitleOffset").getDouble("bottom"));
        mAxisLeft.setDrawTickMark(yAxisObj.getBoolean("isDrawTickMark"));
        mAxisLeft.setTickMarkSizeInPx((float) yAxisObj.getDouble("tickMarkSize"));
        mAxisLeft.setMaxTickWidth((float) yAxisObj.optDouble("maxTickWidth"));
        mAxisLeft.setMaxTickHeight((float) yAxisObj.optDouble("maxTickHeight"));
        mAxisLeft.setForceMaxTickWidth(yAxisObj.getBoolean("forceMaxTickWidth"));
        mAxisLeft.setTruncateTick(yAxisObj.getBoolean("isTruncateTick"));
        mAxisLeft.setInverted(yAxisObj.getBoolean("mInverted"));
        mAxisLeft.setGridColor(yAxisObj.getInt("mGridColor"));
        mAxisLeft.setAxisLineColor(yAxisObj.getInt("mAxisLineColor"));
        mAxisLeft.setEnabled(yAxisObj.getBoolean("mEnabled"));
        mAxisLeft.setAxisIndex(yAxisObj.getInt("axisIndex"));
        mAxisLeft.setVisible(yAxisObj.getBoolean("visible"));
        mAxisLeft.setScaleType(AxisBase.ScaleType.valueOf(yAxisObj.get("scaleType").toString()));
        mAxisLeft.setDrawGridLines(yAxisObj.getBoolean("mDrawGridLines"));
        mAxisLeft.setDrawAxisLine(yAxisObj.getBoolean("mDrawAxisLine"));
        mAxisLeft.setDrawLabels(yAxisObj.getBoolean("mDrawLabels"));
        mAxisLeft.setDrawLimitLinesBehindData(yAxisObj.getBoolean("mDrawLimitLineBehindData"));
        mAxisLeft.setDrawGridLinesBehindData(yAxisObj.getBoolean("mDrawGridLinesBehindData"));
        mAxisLeft.setLabelRotationAngle((float) yAxisObj.getDouble("mLabelRotationAngle"));
        mAxisLeft.setAxisLineWidth((float) yAxisObj.getDouble("mAxisLineWidth"));
        mAxisLeft.setGridLineWidth((float) yAxisObj.getDouble("mGridLineWidth"));
        mAxisLeft.setMaximumDecimalInterval((float) yAxisObj.getDouble("maximumDecimalInterval"));

        if (yAxisObj.getJSONArray("mLimitLines").length() > 0) {
            for (int i = 0; i < yAxisObj.getJSONArray("mLimitLines").length(); i++) {
                // Each limit line is parsed by Gson from its JSON text, switched on and added to
                // the axis in array order.
                LimitLine limitLine = gson.fromJson(yAxisObj.getJSONArray("mLimitLines").get(i).toString(), LimitLine.class);
                limitLine.setEnabled(true);
                mAxisLeft.addLimitLine(limitLine);
            }
        }
    }

    /**
     * Reads legend enablement, continuous mode, orientation, position and marker type from the
     * legend object; enum names must match exactly.
     */
    private static void parseLegend(JSONObject jsonObject, LegendView legendView) throws JSONException {
        legendView.setEnable(jsonObject.getJSONObject("legend").getBoolean("enable"));
        legendView.setContinuousLegend(jsonObject.getJSONObject("legend").getBoolean("continuousLegend"));
        legendView.setOrientation(LegendView.Orientation.valueOf(jsonObject.getJSONObject("legend").getString("orientation")));
        legendView.setPosition(LegendView.Position.valueOf(jsonObject.getJSONObject("legend").getString("position")));
        legendView.formProperties.setType(MarkerShape.MarkerType.valueOf(jsonObject.getJSONObject("legend").getJSONObject("formProperties").getString("type")));
    }

    /**
     * Applies the XAxis-specific position and clipping flag first, then the shared settings
     * through parseAxisBase.
     */
    private static void parseXAxis(ZChart zChart, JSONObject xAxisObj, Gson gson) throws JSONException {
        XAxis xAxis = zChart.getXAxis();
        //parsing XAxis Properties
        xAxis.setPosition(XAxis.XAxisPosition.valueOf(xAxisObj.getString("mPosition")));
        xAxis.setAvoidFirstLastClipping(xAxisObj.getBoolean("mAvoidFirstLastClipping"));

        //parsing AxisBase Properties
        parseAxisBase(xAxis, xAxisObj, gson);
    }

    private static void parseYAxis(ZChart zChart, JSONObject yAxisObj, Gson gson) throws JSONException {

        // Each JSON entry goes to the axis returned by createYAxis for its dependency, then gets
        // its YAxis-only settings and the shared ones. The spacing percentages use optDouble, so
        // missing keys give NaN.
        YAxis mAxisLeft;


        //parsing YAxis Properties
        mAxisLeft = zChart.createYAxis(YAxis.AxisDependency.valueOf(yAxisObj.getString("mAxisDependency")));
        mAxisLeft.setDrawBottomYLabelEntry(yAxisObj.getBoolean("mDrawBottomYLabelEntry"));
        mAxisLeft.setDrawTopYLabelEntry(yAxisObj.getBoolean("mDrawTopYLabelEntry"));
        mAxisLeft.setPosition(YAxis.YAxisLabelPosition.valueOf(yAxisObj.getString("mPosition")));
        mAxisLeft.setSpaceTop((float) yAxisObj.optDouble("mSpacePercentTop"));
        mAxisLeft.setSpaceBottom((float) yAxisObj.optDouble("mSpacePercentBottom"));

        //parsing AxisBase Properties
        parseAxisBase(mAxisLeft, yAxisObj, gson);

    }

    /**
     * Applies a serialized chart description to the container's chart and returns that same chart
     * object. The legend, x axis, every y axis, rotation and border flags, color axis, data and
     * plot options are read in that order. The WATERFALL entry stored here is what
     * getFinalYValuesForSets reads for the cascade column.
     */
    public static ZChart zChartRenderer(ChartContainer chartContainer, String renderString) throws JSONException {
        // JSON has no NaN literal, so every NaN in the text is turned into null before parsing;
        // replaceAll matches the text anywhere, including inside string values.
        renderString = renderString.replaceAll("NaN", "null");
        ZChart zChart = chartContainer.getChart();
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The anonymous TypeToken subclasses capture the generic types, so Gson uses the custom
        // adapters wherever these declared types appear.
        gsonBuilder.registerTypeAdapter(new TypeToken<HashMap<ZChart.ChartType, IPlotOptions>>() {}.getType(), new PlotOptionDeserializer());
        gsonBuilder.registerTypeAdapter(new TypeToken<IDataSetOption>() {}.getType(), new DataSetOptionDeserializer());
        Gson gson = gsonBuilder.create();

        JSONObject jsonObject = new JSONObject(renderString);
        parseLegend(jsonObject, chartContainer.getLegend());
        JSONObject xAxisObj = new JSONObject(jsonObject.get("xAxis").toString());
        parseXAxis(zChart, xAxisObj, gson);
        JSONArray yAxisArray = new JSONArray(jsonObject.get("yAxis").toString());
        for (int i = 0; i < yAxisArray.length(); i++) {
            JSONObject yAxisObj = yAxisArray.getJSONObject(i);
            parseYAxis(zChart, yAxisObj, gson);
        }
        zChart.setRotated(jsonObject.getBoolean("isRotated"));
        zChart.borderEnabled = jsonObject.getBoolean("borderEnabled");

        zChart.setColorAxis(gson.fromJson(jsonObject.get("colorAxis").toString(), ColorAxis.class));
        // The parsed ChartData is used only for its datasets, which are wrapped in a new ChartData
        // before setData is called with the flag true.
        zChart.setData(new ChartData(gson.fromJson(jsonObject.get("data").toString(), ChartData.class).getDataSets()), true);

        HashMap<ZChart.ChartType, IPlotOptions> plotOptions = zChart.getPlotOptions();
        HashMap<ZChart.ChartType, IPlotOptions> deserializedPlotOptions = gson.fromJson(jsonObject.get("plotOption").toString(),new TypeToken<HashMap<ZChart.ChartType, IPlotOptions>>() {}.getType());

        // Parsed options are merged into the chart's existing map: types present in the JSON are
        // overwritten, and other types keep their current options.
        for (ZChart.ChartType chartType : deserializedPlotOptions.keySet()) {
            plotOptions.put(chartType, deserializedPlotOptions.get(chartType));
        }

        return zChart;
    }
}
