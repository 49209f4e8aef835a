/*
 * Turns a chart's legend options and data groups into color-axis data. It groups DataGroups by
 * chart type, then picks a base palette. From the legend's categories, stops, min/max or ranges it
 * derives stops and stop colors, then collects legend values and matching colors. When the legend
 * defines none of those, values and colors come from the data groups instead, walked in
 * chart-style order. Both lists may be resized to one count, wrapped in a SeriesData carrying
 * either a color-stop builder or ChartSeries, and turned into legend entries. plot must be set
 * before build, which fills the public fields as it goes.
 */
package unnamed;

import com.zoho.charts.plot.components.ColorAxis;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.NotImplementedError;
import kotlinx.coroutines.flow.FlowCollector;
import com.zoho.zdcore.zdcommon.libs.ZDColor;

public final class SeriesBuilder {

    /**
     * Source of the legend options and chart styles (plot.model.options) and of the value
     * formatter (plot.layoutEngine); build dereferences it without a null check, so it must be set
     * first.
     */
    public PlotBase plot;

    // in case of discrete group
    public String[] labels;

    // stop values: numbers for linear and linear-range scales, indices for discrete-continues scales
    public double[] stops = new double[0];

    // used for all scales
    public double startValue;
    public double endValue;
    /**
     * Base palette picked at the start of the legend-driven path; stop colors and range legend
     * entries take colors[i % colors.length], so a palette shorter than the stop count repeats
     * from its start.
     */
    public ZDColor[] colors;
    /**
     * One entry per stop for DISCRETE_CONTINUES and LINEAR, but one per range (half of
     * stops.length) for LINEAR_RANGE; while empty, build takes colors from the data groups.
     */
    public ZDColor[] stopColors = new ZDColor[0];

    /**
     * Result of build, assigned only when the collected values and colors are both nonempty.
     */
    public SeriesData seriesData;

    /**
     * Needs plot set; dataGroupList is only read. Throws NotImplementedError when a DISCRETE
     * legend sets any of stops, categories, ranges, min or max.
     */
    public final void build(List dataGroupList) {

        // Insertion order keeps chart types in first-seen order and each type's groups in input
        // order; later lookups use the chart-style keys.
        LinkedHashMap groupsByType = new LinkedHashMap<>();
        for (DataGroup dataGroup : (List<DataGroup>) dataGroupList) {
            List list = (List) groupsByType.get(dataGroup.chartType);
            if (list == null) {
                list = new ArrayList();
                groupsByType.put(dataGroup.chartType, list);
            }
            list.add(dataGroup);
        }
        LegendOptions legend = this.plot.model.options.legend;
        // Legend-driven path, entered when any of stops, categories, ranges, min or max is set.
        // Otherwise stops and stopColors keep their current contents (empty on a fresh builder),
        // which sends the value and color steps below to the data groups.
        if (!legend.stops.isEmpty() || !legend.categories.isEmpty() || !legend.ranges.isEmpty() || !Double.isNaN(legend.min) || !Double.isNaN(legend.max)) {
            LegendOptions legendOptions = this.plot.model.options.legend;
            // Without explicit legend colors the palette is every group's colors concatenated in
            // input order; a group whose colors list is null is skipped.
            if (legendOptions.colors.size() == 0) {
                ArrayList groupColors = new ArrayList();
                for (DataGroup dataGroup : (List<DataGroup>) dataGroupList) {
                    List groupColorList = dataGroup.colors;
                    if (groupColorList != null) {
                        groupColors.addAll((Collection) groupColorList);
                    }
                }
                if (groupColors.size() > 0) {
                    this.colors = new ZDColor[groupColors.size()];
                    int size = groupColors.size();
                    for (int i = 0; i < size; i++) {
                        ((Object[]) this.colors)[i] = groupColors.get(i);
                    }
                } else {
                    // No colors anywhere: a two-color default keeps colors.length nonzero for the
                    // modulo indexing below.
                    this.colors = new ZDColor[]{Colors.DEFAULT_START, Colors.DEFAULT_END,};
                }
            } else {
                List legendColors = legendOptions.colors;
                this.colors = new ZDColor[legendColors.size()];
                int size = legendOptions.colors.size();
                for (int i = 0; i < size; i++) {
                    Object color = legendColors.get(i);
                    ((Object[]) this.colors)[i] = color;
                }
            }
            ColorAxis.Type seriesType = legend.seriesType;
            ColorAxis.Type discreteType = ColorAxis.Type.DISCRETE;
            int index = 0;
            if (seriesType == discreteType) {
                throw new NotImplementedError();
            } else if (seriesType == ColorAxis.Type.DISCRETE_CONTINUES) {
                // Stops are the category indices. Example: three categories and two colors give
                // stops [0, 1, 2], stopColors [c0, c1, c0], startValue 0 and endValue 2.
                // categories must be nonempty, since stops[0] is read after the loop.
                ArrayList categories = legend.categories;
                this.stops = new double[categories.size()];
                this.stopColors = new ZDColor[categories.size()];
                int categoryCount = categories.size();
                double[] stopValues;
                while (true) {
                    stopValues = this.stops;
                    if (index >= categoryCount) {
                        break;
                    }
                    stopValues[index] = (double) index;
                    ZDColor[] targetColors = this.stopColors;
                    ZDColor[] sourceColors = this.colors;
                    targetColors[index] = sourceColors[index % sourceColors.length];
                    index++;
                }
                this.startValue = stopValues[0];
                this.endValue = this.stops[categories.size() - 1];
                // labels keeps category order, so label i pairs with stop i and stopColors[i].
                Object[] array = categories.toArray(new String[0]);
                this.labels = (String[]) array;
            } else if (seriesType == ColorAxis.Type.LINEAR) {
                // start and end default to the first and last listed stop (NaN when there are
                // none); min and max each add one extra stop only when set and different from that
                // end. Example: stops [10, 20], min 0 and max 50 give stops [0, 10, 20, 50],
                // colored from palette indices 0 to 3.
                ArrayList linearStops = legend.stops;
                LegendOptions linearLegend = this.plot.model.options.legend;
                Double first = (Double) ListUtils.firstOrNull(linearStops);
                double firstValue = first == null ? Double.NaN : first.doubleValue();
                this.startValue = firstValue;
                Double last = (Double) ListUtils.lastOrNull(linearStops);
                double lastValue = last == null ? Double.NaN : last.doubleValue();
                this.endValue = lastValue;
                int stopCount = ((ArrayList) linearStops).size();
                // These two tests must stay the same as the ones that write the extra stops below,
                // or the array size and the number of writes disagree.
                if (!Double.isNaN(linearLegend.min) && linearLegend.min != firstValue) {
                    stopCount++;
                }
                if (!Double.isNaN(linearLegend.max) && linearLegend.max != lastValue) {
                    stopCount++;
                }
                this.stops = new double[stopCount];
                this.stopColors = new ZDColor[stopCount];
                if (!Double.isNaN(linearLegend.min) && linearLegend.min != firstValue) {
                    double min = linearLegend.min;
                    this.startValue = min;
                    this.stops[0] = min;
                    ZDColor[] targetColors = this.stopColors;
                    ZDColor[] sourceColors = this.colors;
                    targetColors[0] = sourceColors[0 % sourceColors.length];
                    // The prepended min takes slot 0, so every listed stop shifts one place and
                    // takes the next palette index for its color.
                    index = 1;
                }
                for (Object stop : linearStops) {
                    // Each listed stop must be a Number.
                    double stopValue = ((Number) stop).doubleValue();
                    this.stops[index] = stopValue;
                    ZDColor[] targetColors = this.stopColors;
                    ZDColor[] sourceColors = this.colors;
                    targetColors[index] = sourceColors[index % sourceColors.length];
                    index++;
                }
                // endValue still equals the last listed stop here, so this is the same test as in
                // the size count above.
                if (!Double.isNaN(linearLegend.max) && linearLegend.max != this.endValue) {
                    double max = linearLegend.max;
                    this.endValue = max;
                    this.stops[index] = max;
                    ZDColor[] targetColors = this.stopColors;
                    ZDColor[] sourceColors = this.colors;
                    targetColors[index] = sourceColors[index % sourceColors.length];
                }
            } else if (seriesType == ColorAxis.Type.LINEAR_RANGE) {
                LegendOptions rangeLegend = this.plot.model.options.legend;
                // Each range writes two stops, start then end, and one color. Starts after the
                // first are raised by 1.0. Example: ranges (0, 10) and (10, 20) give stops [0, 10,
                // 11, 20], stopColors [c0, c1], startValue 0 and endValue 20. ranges must be
                // nonempty, since stops[0] is read afterwards.
                this.stops = new double[rangeLegend.ranges.size() * 2];
                this.stopColors = new ZDColor[rangeLegend.ranges.size()];
                int rangeCount = rangeLegend.ranges.size();
                int stopIndex = 0;
                for (int rangeIndex = 0; rangeIndex < rangeCount; rangeIndex++) {
                    Object rangeItem = rangeLegend.ranges.get(rangeIndex);
                    DoublePair range = (DoublePair) rangeItem;
                    ZDColor[] targetColors = this.stopColors;
                    ZDColor[] sourceColors = this.colors;
                    targetColors[rangeIndex] = sourceColors[rangeIndex % sourceColors.length];
                    double[] rangeStops = this.stops;
                    double rangeStart = range.first;
                    if (rangeIndex == 0) {
                        rangeStops[stopIndex] = rangeStart;
                    } else {
                        rangeStops[stopIndex] = 1.0d + rangeStart;
                    }
                    int endIndex = stopIndex + 1;
                    double[] endStops = this.stops;
                    endStops[endIndex] = range.second;
                    stopIndex = endIndex + 1;
                }
                double[] allStops = this.stops;
                this.startValue = allStops[0];
                this.endValue = allStops[allStops.length - 1];
            } else {
                Checks.unreachable();
                return;
            }
        }
        // values gets one entry per legend item; where they come from depends on whether stops is
        // still empty.
        ArrayList values = new ArrayList();
        if (this.stops.length == 0) {
            // Data-driven path: chart types are visited in chartStyles order, and a style whose
            // type has no data groups adds nothing.
            for (Map.Entry entry : (Set<Map.Entry>) this.plot.model.options.chartStyles.entrySet()) {
                List groups = (List) groupsByType.get(entry.getKey());
                if (groups != null) {
                    ChartType chartType = (ChartType) entry.getKey();
                    // The style's index picks which entry of each point's values is used; -1 means
                    // none.
                    int valueIndex = ((AbstractStyleState) entry.getValue()).index;
                    ArrayList typeValues = new ArrayList();
                    for (DataGroup dataGroup : (List<DataGroup>) groups) {
                        ArrayList groupValues = new ArrayList();
                        ChartConfig config = this.plot.model;
                        AxisLabelFormatter formatter = this.plot.layoutEngine;
                        KeyValue1 options = config.options;
                        LegendOptions groupLegend = options.legend;
                        if (this.stops.length == 0) {
                            // One value per group (its name, or sankey node names) unless the
                            // style has a value index or the type is funnel, pie or a grouped bar;
                            // those take one value per data point instead.
                            if (valueIndex == -1 && chartType != ChartType.FUNNEL && chartType != ChartType.PIE && (chartType != ChartType.BAR || !((BarStyle) options.chartStyles.get(chartType)).grouped)) {
                                if (chartType == ChartType.SANKEY) {
                                    // sankey: distinct source nodes followed by distinct target nodes
                                    LinkedHashSet sources = new LinkedHashSet();
                                    LinkedHashSet targets = new LinkedHashSet();
                                    // LinkedHashSet drops repeats but keeps order, so a node that
                                    // is both source and target appears once, at its source
                                    // position. Example: points A to B and B to C give [A, B, C].
                                    LinkedHashSet nodes = new LinkedHashSet();
                                    Iterator pointIterator = ((ArrayList) dataGroup.points).iterator();
                                    while (pointIterator.hasNext()) {
                                        DataPoint dataPoint = (DataPoint) pointIterator.next();
                                        sources.add(String.valueOf(formatter.getPrimaryValue(dataPoint)));
                                        targets.add(String.valueOf(formatter.getSecondValue(dataPoint)));
                                    }
                                    nodes.addAll(sources);
                                    nodes.addAll(targets);
                                    groupValues.addAll(nodes);
                                } else {
                                    groupValues.add(dataGroup.name);
                                }
                            } else {
                                Iterable<DataPoint> points = (Iterable<DataPoint>) dataGroup.points;
                                for (DataPoint point : points) {
                                    // Falls back to the formatted primary value when no index is
                                    // set or the point has too few values; a null primary value
                                    // becomes an empty string, so each point still yields one
                                    // entry.
                                    if (valueIndex == -1 || point.values.size() <= valueIndex) {
                                        Object primaryValue = formatter.getPrimaryValue(point);
                                        groupValues.add(primaryValue != null ? primaryValue : "");
                                    } else {
                                        groupValues.add(point.values.get(valueIndex));
                                    }
                                }
                            }
                        } else {
                            ColorAxis.Type groupSeriesType = groupLegend.seriesType;
                            if (groupSeriesType == ColorAxis.Type.DISCRETE) {
                                throw new NotImplementedError();
                            } else if (groupSeriesType == ColorAxis.Type.DISCRETE_CONTINUES) {
                                for (String label : this.labels) {
                                    if (label == null) {
                                        label = "";
                                    }
                                    groupValues.add(label);
                                }
                            } else if (groupSeriesType == ColorAxis.Type.LINEAR || groupSeriesType == ColorAxis.Type.LINEAR_RANGE) {
                                for (double stop : this.stops) {
                                    groupValues.add(Double.valueOf(stop));
                                }
                            } else {
                                Checks.unreachable();
                                return;
                            }
                        }
                        typeValues.addAll(groupValues);
                    }
                    values.addAll(typeValues);
                }
            }
            ColorAxis.Type valueSeriesType = this.plot.model.options.legend.seriesType;
            if (valueSeriesType == ColorAxis.Type.LINEAR) {
                double minValue = Double.MAX_VALUE;
                double maxValue = -1.7976931348623157E308d;
                for (Object value : values) {
                    minValue = Math.min(minValue, UiUtils.toDouble(value));
                    maxValue = Math.max(maxValue, UiUtils.toDouble(value));
                }
                values.clear();
                values.add(Double.valueOf(minValue));
                values.add(Double.valueOf(maxValue));
            } else if (valueSeriesType == ColorAxis.Type.LINEAR_RANGE) {
                // Consecutive values become ranges, the first starting at 0. Example: values 5, 8
                // become (0, 5) and (5, 8), so values then holds DoublePair objects instead of
                // single values.
                ArrayList ranges = new ArrayList();
                double previous = 0.0d;
                for (Object value : values) {
                    double current = UiUtils.toDouble(value);
                    ranges.add(new DoublePair(previous, current));
                    previous = current;
                }
                values.clear();
                values.addAll(ranges);
            }
        } else {
            // Legend-driven path: values come straight from the labels or stops built above; a
            // null label becomes an empty string.
            ColorAxis.Type legendSeriesType = legend.seriesType;
            if (legendSeriesType == ColorAxis.Type.DISCRETE) {
                // discrete scales add no values here
            } else if (legendSeriesType == ColorAxis.Type.DISCRETE_CONTINUES) {
                for (String label : this.labels) {
                    if (label == null) {
                        label = "";
                    }
                    values.add(label);
                }
            } else if (legendSeriesType == ColorAxis.Type.LINEAR || legendSeriesType == ColorAxis.Type.LINEAR_RANGE) {
                for (double stop : this.stops) {
                    values.add(Double.valueOf(stop));
                }
            } else {
                Checks.unreachable();
                return;
            }
        }
        // seriesColors mirrors values: the stop colors when there are any, otherwise every data
        // group's colors in chart-style order.
        ArrayList seriesColors = new ArrayList();
        if (this.stopColors.length == 0) {
            for (Map.Entry entry : (Set<Map.Entry>) this.plot.model.options.chartStyles.entrySet()) {
                List groups = (List) groupsByType.get(entry.getKey());
                if (groups != null) {
                    ChartType colorChartType = (ChartType) entry.getKey();
                    int colorValueIndex = ((AbstractStyleState) entry.getValue()).index;
                    ArrayList typeColors = new ArrayList();
                    LegendOptions typeLegend = this.plot.model.options.legend;
                    if (this.stopColors.length == 0) {
                        Iterator groupIterator = groups.iterator();
                        while (groupIterator.hasNext()) {
                            List groupColorList = ((DataGroup) groupIterator.next()).colors;
                            if (groupColorList != null) {
                                typeColors.addAll((Collection) groupColorList);
                            }
                        }
                    } else {
                        ColorAxis.Type typeSeriesType = typeLegend.seriesType;
                        if (typeSeriesType == ColorAxis.Type.DISCRETE) {
                            throw new NotImplementedError();
                        } else if (typeSeriesType == ColorAxis.Type.DISCRETE_CONTINUES || typeSeriesType == ColorAxis.Type.LINEAR || typeSeriesType == ColorAxis.Type.LINEAR_RANGE) {
                            ZDColor[] currentStopColors = this.stopColors;
                            int length = currentStopColors.length;
                            for (int i = 0; i < length; i++) {
                                ZDColor color = currentStopColors[i];
                                if (color != null) {
                                    typeColors.add(color);
                                }
                            }
                        } else {
                            Checks.unreachable();
                            return;
                        }
                    }
                    seriesColors.addAll(typeColors);
                }
            }
        } else {
            ColorAxis.Type colorSeriesType = legend.seriesType;
            if (colorSeriesType == ColorAxis.Type.DISCRETE) {
                // discrete scales add no colors here
            } else if (colorSeriesType == ColorAxis.Type.DISCRETE_CONTINUES || colorSeriesType == ColorAxis.Type.LINEAR || colorSeriesType == ColorAxis.Type.LINEAR_RANGE) {
                // A null stop color is replaced by Colors.FALLBACK, so no position is dropped.
                for (ZDColor color : this.stopColors) {
                    if (color == null) {
                        color = Colors.FALLBACK;
                    }
                    seriesColors.add(color);
                }
            } else {
                Checks.unreachable();
                return;
            }
        }
        // make the color count match the value count
        if (legend.fitColors && values.size() != seriesColors.size()) {
            // Example: 3 values with 5 colors drop the last 2 colors; 5 values with 3 colors
            // append PALETTE[3] and PALETTE[4], each index being the new color's position modulo
            // the palette length. Without fitColors the counts may stay different.
            if (values.size() < seriesColors.size()) {
                List trimmed = ListUtils.dropLast(seriesColors.size() - values.size(), seriesColors);
                seriesColors.clear();
                seriesColors.addAll((Collection) trimmed);
            } else {
                ZDColor[] palette = DefaultColors3.PALETTE;
                for (int colorIndex = seriesColors.size(); colorIndex < values.size(); colorIndex++) {
                    seriesColors.add(palette[colorIndex % palette.length]);
                }
            }
        }
        ColorAxis.Type dataSeriesType = this.plot.model.options.legend.seriesType;
        // Nothing is built when either list is empty; seriesData then keeps whatever it held
        // before.
        if (!values.isEmpty() && !seriesColors.isEmpty()) {
            SeriesData seriesData = new SeriesData();
            seriesData.layout = values;
            seriesData.lineEnds = seriesColors;
            seriesData.directions = dataSeriesType;
            ArrayList series = new ArrayList();
            seriesData.charBuffer = series;
            if (dataSeriesType == ColorAxis.Type.DISCRETE || dataSeriesType == ColorAxis.Type.DISCRETE_CONTINUES) {
                // Discrete types get no ChartSeries: values and colors go into a ChartBuilder2 set
                // as the color stops.
                ChartBuilder2 colorStopsBuilder = new ChartBuilder2(15);
                ((FlowCollector) colorStopsBuilder.primary).addAll(values);
                colorStopsBuilder.addColors(seriesColors);
                seriesData.colorStops = colorStopsBuilder;
            } else if (dataSeriesType == ColorAxis.Type.LINEAR) {
                // A single series spanning all values (the min/max pair or the legend stops) with
                // every color as a stop.
                LinearScale scale = LinearScale.DEFAULT;
                ChartSeries linearSeries = new SeriesImpl(scale, null, null);
                linearSeries.setValues(values);
                linearSeries.setColors(SeriesData.convertColorStops(seriesColors));
                series.add(linearSeries);
            } else if (dataSeriesType == ColorAxis.Type.LINEAR_RANGE) {
                // One flat-colored series per color: color k is used for both ends, and its values
                // are layout entries 2k and 2k+1, the start/end pairs that LINEAR_RANGE stops
                // produce.
                Iterator colorIterator = SeriesData.convertColorStops(seriesColors).iterator();
                int rangeStopIndex = 0;
                while (colorIterator.hasNext()) {
                    ColorItem colorItem = (ColorItem) colorIterator.next();
                    ColorItem[] rangeColors = {colorItem, colorItem};
                    LinearScale rangeScale = LinearScale.DEFAULT;
                    ChartSeries rangeSeries = new SeriesImpl(rangeScale, null, null);
                    rangeSeries.setValues(ArrayUtils.toList(new Double[]{UiUtils.toDouble(ListUtils.getOrNull(rangeStopIndex, (ArrayList) seriesData.layout)), UiUtils.toDouble(ListUtils.getOrNull(rangeStopIndex + 1, (ArrayList) seriesData.layout))}));
                    rangeStopIndex += 2;
                    rangeSeries.setColors(ArrayUtils.toList(rangeColors));
                    series.add(rangeSeries);
                }
            } else {
                Checks.unreachable();
                return;
            }
            this.seriesData = seriesData;
        }
        // Legend entries come from this.seriesData, so nothing is produced while it is null.
        ArrayList legendItems = new ArrayList();
        LegendOptions itemLegend = this.plot.model.options.legend;
        SeriesData builtData = this.seriesData;
        if (builtData != null) {
            List dataValues = (ArrayList) builtData.layout;
            List dataColors = (ArrayList) builtData.lineEnds;
            ArrayList colorList = new ArrayList(dataColors);
            ColorAxis.Type itemSeriesType = itemLegend.seriesType;
            if (itemSeriesType == ColorAxis.Type.LINEAR) {
                // A linear legend is a single entry named "linear" with the first color and the
                // full color list; build returns right after adding it.
                Object firstColor = colorList.get(0 % colorList.size());
                Legend linearItem = new Legend("linear", (ZDColor) firstColor);
                linearItem.colors = colorList;
                legendItems.add(linearItem);
                return;
            } else if (itemSeriesType == ColorAxis.Type.LINEAR_RANGE) {
                // One entry per legend range, colored from the base palette rather than the series
                // colors; the label joins the doubles as Java prints them. Example: the second
                // range (10, 20) with palette [c0, c1] gets c1 and label "10.0-20.0".
                int rangeCount = itemLegend.ranges.size();
                for (int rangeIndex = 0; rangeIndex < rangeCount; rangeIndex++) {
                    Object rangeItem = itemLegend.ranges.get(rangeIndex);
                    DoublePair range = (DoublePair) rangeItem;
                    Legend rangeEntry = new Legend();
                    ZDColor[] itemColors = new ZDColor[1];
                    ZDColor[] sourceColors = this.colors;
                    itemColors[0] = sourceColors[rangeIndex % sourceColors.length];
                    rangeEntry.colors = ArrayUtils.toList(itemColors);
                    rangeEntry.label = range.first + "-" + range.second;
                    legendItems.add(rangeEntry);
                }
            } else if (itemSeriesType == ColorAxis.Type.DISCRETE_CONTINUES) {
                // Null labels are skipped. The color is stopColors[labelIndex % colors.length], in
                // bounds because stopColors has one slot per label. Example: 3 labels and 2
                // palette colors read stopColors[0], [1], [0].
                int labelCount = this.labels.length;
                for (int labelIndex = 0; labelIndex < labelCount; labelIndex++) {
                    String label = this.labels[labelIndex];
                    if (label != null) {
                        Legend labelEntry = new Legend();
                        ZDColor[] itemColors = new ZDColor[1];
                        itemColors[0] = this.stopColors[labelIndex % this.colors.length];
                        labelEntry.colors = ArrayUtils.toList(itemColors);
                        labelEntry.label = label;
                        legendItems.add(labelEntry);
                    }
                }
            } else {
                // Remaining types, DISCRETE among them, get one entry per value: its toString
                // text, the color at the same position (cycling when colors are fewer) and the
                // value itself.
                int itemIndex = 0;
                for (Object value : dataValues) {
                    String text = value.toString();
                    Object itemColor = colorList.get(itemIndex % colorList.size());
                    Legend valueEntry = new Legend(text, (ZDColor) itemColor);
                    valueEntry.value = value;
                    legendItems.add(valueEntry);
                    itemIndex++;
                }
            }
        }
    }
}
