/*
 * Maps data values to colors for a chart and builds the matching legend entries.
 * prepareLegendEntries is the entry point: it fills the working palette dColors, then either
 * derives categories or a numeric min/max from the chart's data sets (when no stops, categories or
 * ranges are configured) or uses the configured ones. This produces tempStops, tempColors,
 * tempCategories and axisMin/axisMax. It then hands the chart its selected color data and returns
 * legend entries. getColor and indexOfColourValue read that working state, so their results depend
 * on a prior prepareLegendEntries call. The legend type picks category lookup, range lookup, or
 * linear interpolation between stops.
 */
package com.zoho.charts.plot.components;

import android.graphics.Color;

import com.google.gson.annotations.JsonAdapter;
import com.zoho.charts.ColorArrayDeserializer;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.data.LegendEntry;
import com.zoho.charts.model.property.Range;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.plotdata.IPlotOptions;
import com.zoho.charts.plot.utils.InterpolatorInstanciator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ColorAxis {

    /**
     * Configured palette; when non-empty, prepareColors copies it into dColors as is.
     */
    @JsonAdapter(ColorArrayDeserializer.class)
    private int[] colors = new int[0];

    /**
     * Working palette that every color lookup indexes modulo its length; after prepareColors it is
     * never empty.
     */
    @JsonAdapter(ColorArrayDeserializer.class)
    private int[] dColors = new int[0];

    /**
     * Per-stop colors built by the prepare*Stops methods, parallel by position to tempStops (one
     * per range for LINEAR_RANGE).
     */
    @JsonAdapter(ColorArrayDeserializer.class)
    private int[] tempColors = new int[0];

    private Type legendType = Type.DISCRETE;

    /**
     * Configured stops; tempStops is the working copy, which may gain minValue and maxValue at
     * either end.
     */
    private double[] stops = new double[0];
    private double[] tempStops = new double[0];

    private Range[] ranges = new Range[0];

    /**
     * Configured categories; tempCategories holds either these or the ones computeMinMax derives
     * from the data.
     */
    private String[] categories = new String[0];
    private String[] tempCategories = new String[0];

    /**
     * The ±MAX_VALUE starting values act as the "no numeric range found" sentinels tested in
     * computeMinMax and prepareLegendEntries.
     */
    private double axisMin = Double.MAX_VALUE;
    private double axisMax = -Double.MAX_VALUE;

    /**
     * NaN means unset; when set, these override the computed axis bounds.
     */
    private double minValue = Double.NaN;
    private double maxValue = Double.NaN;

    /**
     * Leaves return their Double at colorIndex, or -MAX_VALUE when objectData is null, too short
     * or NaN, so that leaf never wins Math.max; parents return the maximum over their children,
     * e.g. children 3, NaN, 7 give 7.
     */
    private double computeMaxOnEntryForLinear(Entry entry,int colorIndex) {
        double entryMax = -Double.MAX_VALUE;

        if (entry.childEntries.size() == 0) {
            if(entry.objectData == null || !(entry.objectData.size() > colorIndex)) {
                return entryMax;
            }
            double val = (double) entry.objectData.get(colorIndex);
            if (Double.isNaN(val)) {
                return entryMax;
            }
            return val;
        }

        for (Entry child : entry.childEntries) {
            entryMax = Math.max(entryMax, computeMaxOnEntryForLinear(child,colorIndex));
        }

        return entryMax;
    }

    /**
     * Gathers either unique category strings or a numeric min/max across all data sets, then
     * stores them in tempCategories and axisMin/axisMax.
     */
    private void computeMinMax(ZChart chart) {

        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;

        ArrayList<String> uniqueValues = new ArrayList<String>();

        Iterator<DataSet> iterator = chart.getData().getDataSets().iterator();
        while (iterator.hasNext()) {

            DataSet dataSet = iterator.next();

            ZChart.ChartType type = dataSet.chartType;

            IPlotOptions options = chart.getPlotOptions().get(type);

            // Non-pie, non-funnel sets contribute their label as one category when there is no
            // color index or the type is DISCRETE.
            if ((options.colourIndex == -1 || legendType == Type.DISCRETE) &&
                    (type != ZChart.ChartType.PIE && type != ZChart.ChartType.FUNNEL)) {
               if(dataSet.getLabel() != null && !uniqueValues.contains(dataSet.getLabel())) {
                   uniqueValues.add(dataSet.getLabel());
               }
            } else {
                for (Entry entry : dataSet.getValues()) {
                    // Pie and funnel sets in that case contribute each entry's x string, with no
                    // duplicate check.
                    if (options.colourIndex == -1 || legendType == Type.DISCRETE) {
                        uniqueValues.add(entry.getxString());
                        continue;
                    }

                    // DISCRETE_CONTINUES reads a String at the color index; repeated values are
                    // kept once.
                    if (legendType == Type.DISCRETE_CONTINUES) {
                        String val = (String) entry.objectData.get(options.colourIndex);
                        if (!uniqueValues.contains(val)) {
                            uniqueValues.add(val);
                        }
                    } else {
                        double entryMin = computeMinOnEntryForLinear(entry,options.colourIndex);
                        if (entryMin < min) {
                            min = entryMin;
                        }

                        double entryMax = computeMaxOnEntryForLinear(entry,options.colourIndex);
                        if (entryMax > max) {
                            max = entryMax;
                        }
                    }
                }
            }
        }

        // Categories override any numeric result: min 0 and max count-1, so three categories give
        // an axis of 0 to 2.
        if (!uniqueValues.isEmpty()) {
            min = 0;
            max = uniqueValues.size() - 1;

            tempCategories = new String[uniqueValues.size()];
            int index = 0;
            for (String val : uniqueValues) {
                tempCategories[index] = val;
                index++;
            }
        }

        // If no numeric value was found, axisMin and axisMax keep their previous values.
        if (min == Double.MAX_VALUE || max == -Double.MAX_VALUE) {
            return;
        }

        axisMin = min;
        axisMax = max;

        if (!Double.isNaN(minValue)) {
            axisMin = minValue;
        }

        if (!Double.isNaN(maxValue)) {
            axisMax = maxValue;
        }
    }

    /**
     * Mirror of computeMaxOnEntryForLinear: skipped leaves yield MAX_VALUE so they never win
     * Math.min.
     */
    private double computeMinOnEntryForLinear(Entry entry, int colorIndex) {
        double entryMin = Double.MAX_VALUE;

        if (entry.childEntries.size() == 0) {
            if (entry.objectData == null || !(entry.objectData.size() > colorIndex)) {
                return entryMin;
            }
            double val = (double) entry.objectData.get(colorIndex);
            if (Double.isNaN(val)) {
                return entryMin;
            }

            return val;
        }

        for (Entry child : entry.childEntries) {
            entryMin = Math.min(entryMin, computeMinOnEntryForLinear(child,colorIndex));
        }

        return entryMin;
    }

    /**
     * LINEAR_RANGE picks the first range containing the value (which must be a Double);
     * DISCRETE_CONTINUES picks by the value's position in tempCategories; otherwise a non-negative
     * colorIndex picks directly. Indexes wrap, so position 4 with three colors uses dColors[1]; no
     * match returns the fallback -3355444.
     */
    private int getColorsForDiscrete(Object value, int colorIndex) {
        int color = -3355444;
        if (legendType == Type.LINEAR_RANGE) {
            for (int i = 0; i < ranges.length; i++) {
                if (ranges[i].contains((Double) value)) {
                    return dColors[i % dColors.length];
                }
            }
        } else if (legendType == Type.DISCRETE_CONTINUES) {
            for (int i = 0; i < tempCategories.length; i++) {
                if (tempCategories[i] != null && tempCategories[i].equals(value)) {
                    return dColors[i % dColors.length];
                }
            }
        } else if (colorIndex >= 0) {
            return dColors[colorIndex % dColors.length];
        }
        return color;
    }

    /**
     * Returns an empty list until stops or categories have been prepared; LINEAR yields one
     * gradient entry, LINEAR_RANGE one entry per range labelled "from-to", DISCRETE_CONTINUES one
     * per non-null category.
     */
    private ArrayList<LegendEntry> getLegendEntries(ZChart chart) {
        ArrayList<LegendEntry> legendEntries = new ArrayList<LegendEntry>();

        if (tempStops.length != 0 || tempCategories.length != 0) {
            if (this.legendType == Type.LINEAR) {
                LegendEntry e = new LegendEntry();
                e.type = this.legendType;
                e.colors = tempColors;
                e.data = tempStops;
                e.label = "linear";
                legendEntries.add(e);
            } else if (legendType == Type.LINEAR_RANGE) {
                for (int i = 0; i < this.ranges.length; i++) {
                    Range range = this.ranges[i];
                    LegendEntry e = new LegendEntry();
                    e.type = this.legendType;
                    e.colors = new int[]{dColors[i % dColors.length]};
                    e.data = range;
                    e.label = range.from + "-" + range.to;
                    legendEntries.add(e);
                }
            } else if (legendType == Type.DISCRETE_CONTINUES) {
                for (int i = 0; i < this.tempCategories.length; i++) {
                    String category = this.tempCategories[i];
                    if (category != null) {
                        LegendEntry e = new LegendEntry();
                        e.type = this.legendType;
                        e.colors = new int[]{this.tempColors[i % dColors.length]};
                        e.data = category;
                        e.label = category;
                        legendEntries.add(e);
                    }
                }
            } else {
                // i picks the color by data set position, while j counts labelled non-pie,
                // non-funnel sets (with or without an entry) to stay in step with the labels
                // computeMinMax collected.
                for (int i = 0, j = 0; i < chart.getData().getDataSets().size(); i++) {
                    DataSet set = chart.getData().getDataSetByIndex(i);

                    if (set.isNeedLegend() || set.getLabel() == null) {
                        // One entry per point with non-NaN x and y; k advances for skipped points
                        // too, so colors and labels stay aligned by position.
                        if (set.chartType == ZChart.ChartType.PIE || set.chartType == ZChart.ChartType.FUNNEL) {

                            int k = 0;
                            for (Entry entry : set.getValues()) {
                                if (!Double.isNaN(entry.getX()) && !Double.isNaN(entry.getY())) {
                                    LegendEntry e = new LegendEntry();
                                    e.type = this.legendType;
                                    e.colors = new int[]{this.tempColors[k % tempColors.length]};
                                    e.data = entry;
                                    e.label = this.tempCategories[k % tempCategories.length];
                                    e.isAvailable = entry.isVisible;
                                    legendEntries.add(e);
                                }
                                k++;
                            }
                        } else if (set.getLabel() != null) {
                            LegendEntry e = new LegendEntry();
                            e.type = this.legendType;
                            e.colors = new int[]{this.tempColors[i % tempColors.length]};
                            e.data = set;
                            e.label = tempCategories[j % tempCategories.length];
                            e.isAvailable = set.isVisible();
                            legendEntries.add(e);
                            j++;
                        }
                    } else {
                        j++;
                    }
                }
            }

        }

        return legendEntries;
    }

    /**
     * Returns the working palette, not the configured one.
     */
    public int[] getAxisColors() {
        return dColors;
    }

    /**
     * Returns the configured categories, not those derived from data.
     */
    public String[] getCategories() {
        return categories;
    }

    /**
     * Discrete types need a String, which is turned into its category index; other types need a
     * Double, and NaN gives the fallback color. Non-linear types then delegate with the original
     * object. For LINEAR with tempStops [0, 50, 100], value 75 falls in segment 1, fraction
     * (75-50)/(100-50) = 0.5, half-way between tempColors[1] and tempColors[2].
     */
    public int getColor(Object obj, int colourIndex) {
        double value;

        if(legendType == Type.DISCRETE_CONTINUES || legendType == Type.DISCRETE) {
            if(obj == null) {
                return -3355444;
            }
            value = indexOfCategory((String)obj);
        } else {
            value =  (double) obj;
            if (Double.isNaN(value)) {
                return -3355444;
            }
        }

        if(legendType != Type.LINEAR) {
            return getColorsForDiscrete(obj,colourIndex);
        }

        int index = indexOfColourValue(value);
        if (index == -1) {
            return -3355444;
        }
        // indexOfColourValue returns at most tempStops.length - 2, so index2 stays in bounds.
        int index2 = index + 1;

        double stop1 = tempStops[index];
        double stop2 = tempStops[index2];

        double fraction = (value - stop1) / (stop2 - stop1);

        // Clamps the fraction to [0, 1].
        if (fraction > 1) {
            fraction = 1;
        } else if (fraction < 0) {
            fraction = 0;
        }

        // Equal stops make the division 0/0 (NaN) or infinite, so the midpoint is used instead.
        if (stop1 == stop2) {
            fraction = 0.5;

        }

        return InterpolatorInstanciator.getColorInterpolator(tempColors[index % tempColors.length],tempColors[index2 % tempColors.length]).interpolate(fraction);
    }

    public int[] getColors() {
        return colors;
    }

    public Type getLegendType() {
        return legendType;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public double getMinValue() {
        return minValue;
    }

    public Range[] getRanges() {
        return ranges;
    }

    public double[] getStops() {
        return stops;
    }

    /**
     * Returns -1 when no non-null category equals the argument.
     */
    public int indexOfCategory(String category) {
        for (int i = 0; i < tempCategories.length; i++) {
            if (tempCategories[i] != null && tempCategories[i].equals(category)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Values outside [axisMin, axisMax] and stop lists shorter than two give -1; otherwise the
     * segment whose upper stop is the first at or above the value, so with stops [0, 50, 100] both
     * 0 and 50 map to segment 0.
     */
    public int indexOfColourValue(double value) {
        if (value < axisMin || value > axisMax) {
            return -1;
        }

        for (int i = 1; i < tempStops.length; i++) {
            if (value <= tempStops[i]) {
                return i - 1;
            }
        }

        return -1;
    }

    /**
     * Priority: configured colors, then all data set colors in order, then a yellow and green
     * pair; the local list shadows the colors field.
     */
    public void prepareColors(List<DataSet> dataSets) {
        if (colors.length != 0) {
            dColors = new int[colors.length];
            for (int i = 0; i < colors.length; i++) {
                dColors[i] = colors[i];
            }
            return;
        }

        ArrayList<Integer> colors = new ArrayList<Integer>();
        for (DataSet dataSet : dataSets) {
            colors.addAll(dataSet.getColors());
        }

        if (colors.size() <= 0) {
            dColors = new int[]{Color.YELLOW, Color.GREEN};
            return;
        }

        dColors = new int[colors.size()];

        for (int i = 0; i < colors.size(); i++) {
            dColors[i] = colors.get(i);
        }

    }

    /**
     * Colors must be prepared first because every stop-building method reads dColors; the chart's
     * color data and the legend then read the resulting temp arrays.
     */
    public ArrayList<LegendEntry> prepareLegendEntries(ZChart chart) {
        prepareColors(chart.getData().getDataSets());

        // Nothing configured, so categories or bounds come from the data.
        if (stops.length == 0 && this.categories.length == 0 && this.ranges.length == 0) {
            computeMinMax(chart);

            if ((this.legendType == Type.DISCRETE || this.legendType == Type.DISCRETE_CONTINUES) && this.tempCategories.length != 0) {
                prepareDiscreteContinuesStops(tempCategories);
            } else if ((this.legendType == Type.LINEAR || this.legendType == Type.LINEAR_RANGE) && (axisMin != Double.MAX_VALUE && axisMax != -Double.MAX_VALUE)) {
                // LINEAR_RANGE without configured ranges becomes LINEAR over the data's min and
                // max.
                legendType = Type.LINEAR;
                prepareLinearStops(new double[]{ axisMin,axisMax});
            }
        } else {
            switch (legendType) {
                case LINEAR_RANGE:
                    prepareRangeStops();
                    break;
                case LINEAR:
                    prepareLinearStops(this.stops);
                    break;
                // DISCRETE and DISCRETE_CONTINUES use the configured categories.
                default:
                    prepareDiscreteContinuesStops(this.categories);
                    break;
            }
        }

        setCurrentColorData(chart);

        return getLegendEntries(chart);
    }

    /**
     * Each category gets a stop equal to its index and a color by position, giving an axis of 0 to
     * n-1; the array must be non-empty because tempStops[0] is read.
     */
    private void prepareDiscreteContinuesStops(String[] categories) {
        this.tempStops = new double[categories.length];
        this.tempColors = new int[categories.length];

        for (int i = 0; i < categories.length; i++) {
            tempStops[i] = i;
            tempColors[i] = dColors[i % dColors.length];
        }
        this.axisMin = tempStops[0];
        this.axisMax = tempStops[tempStops.length - 1];

        this.tempCategories = categories;
    }

    /**
     * Pads the stops with minValue in front and maxValue at the end when set and different from
     * the end stops; stops [10, 20] with minValue 0 become tempStops [0, 10, 20], axis 0 to 20,
     * colored dColors[0..2] by position.
     */
    private void prepareLinearStops(double[] stops) {
        this.axisMin = stops[0];
        this.axisMax = stops[stops.length - 1];

        int count = stops.length;

        if (!Double.isNaN(minValue) && minValue != this.axisMin) {
            count++;
        }

        if (!Double.isNaN(maxValue) && maxValue != this.axisMax) {
            count++;
        }

        tempStops = new double[count];
        tempColors = new int[count];

        int i = 0;
        if (!Double.isNaN(minValue) && minValue != this.axisMin) {
            this.axisMin = minValue;
            tempStops[i] = minValue;
            tempColors[i] = dColors[i % dColors.length];
            i++;
        }
        for (double d : stops) {
            tempStops[i] = d;
            tempColors[i] = dColors[i % dColors.length];
            i++;
        }

        if (!Double.isNaN(maxValue) && maxValue != this.axisMax) {
            this.axisMax = maxValue;
            tempStops[i] = maxValue;
            tempColors[i] = dColors[i % dColors.length];
        }
    }

    /**
     * Two stops per range and one color per range; ranges 0-10 and 11-20 give tempStops [0, 10,
     * 12, 20] and an axis of 0 to 20.
     */
    public void prepareRangeStops() {
        this.tempStops = new double[this.ranges.length * 2];
        this.tempColors = new int[ranges.length];

        int k = 0;
        for (int j = 0; j < ranges.length; j++) {
            Range range = ranges[j];

            tempColors[j] = dColors[j % dColors.length];

            if (j == 0) {
                tempStops[k++] = range.from;
            } else {
                // later ranges start one above their lower bound
                tempStops[k++] = range.from + 1;
            }
            tempStops[k++] = range.to;
        }
        this.axisMin = tempStops[0];
        this.axisMax = tempStops[tempStops.length - 1];
    }

    /**
     * Gives the chart [axisMin, axisMax] for LINEAR, the configured ranges for LINEAR_RANGE, and
     * the working categories otherwise.
     */
    private void setCurrentColorData(ZChart chart) {
        ArrayList<Object> colorData = new ArrayList<Object>();
        switch (legendType) {
            case LINEAR:
                colorData.add(axisMin);
                colorData.add(axisMax);
                break;
            case LINEAR_RANGE:
                for (Range r : getRanges()) {
                    colorData.add(r);
                }
                break;
            default:
                for (String s : tempCategories) {
                    colorData.add(s);
                }
                break;
        }

        chart.setSelectedColorObject(colorData);
    }

    public void setCategories(String[] categories) {
        this.categories = categories;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setLegendType(Type legendType) {
        this.legendType = legendType;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public void setRanges(Range[] ranges) {
        this.ranges = ranges;
    }

    public void setStops(double[] stops) {
        this.stops = stops;
    }

    public enum Type {
        DISCRETE, DISCRETE_CONTINUES, LINEAR, LINEAR_RANGE
    }
}
