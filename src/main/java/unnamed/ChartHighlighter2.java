/*
 * Finds the chart point nearest a touch position. getHighlight clears the shared candidate list
 * and per-series point map, then collectHighlightCandidates picks, in every interactive visible
 * series, the visible point whose primary value maps closest to the touch x. It adds a
 * ChartHighlight for each point that shares that primary value. minDistance then decides which
 * value-axis side has a candidate nearest the touch y, and findNearest keeps the candidate on that
 * side that is closest in straight-line distance, within the canvas's maximum highlight distance.
 * The result is stored as the last highlight, and findPoint turns a highlight back into its
 * DataPoint.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChartHighlighter2 implements Highlighter {
    /**
     * Candidates from the latest getHighlight call. The list is cleared at the start of that call
     * and filled by collectHighlightCandidates, which returns this same list.
     */
    public final ArrayList highlightCandidates;
    public ChartHighlight highlight;
    /**
     * Maps a series position in the data set to the points found for its nearest primary value; a
     * candidate's pointIndex indexes into that list.
     */
    public final HashMap pointsByIndex;
    public final PlotBase model;

    public ChartHighlighter2(PlotBase chartRenderer) {
        this.model = chartRenderer;
        this.highlightCandidates = new ArrayList();
        this.pointsByIndex = new HashMap();
    }

    /**
     * Returns the smallest vertical gap between f and any candidate on the given axis side, or
     * Float.MAX_VALUE when no candidate is on that side. For candidates at y 40 and 90 on LEFT and
     * f 70, the result is 20.
     */
    public static float minDistance(List list, float f, AxisPosition axisPosition) {
        axisPosition.getClass();
        int size = list.size();
        float f2 = Float.MAX_VALUE;
        for (int i = 0; i < size; i++) {
            ChartHighlight highlightCandidate = (ChartHighlight) list.get(i);
            if (highlightCandidate.axis == axisPosition) {
                float abs = Math.abs(highlightCandidate.y - f);
                if (abs < f2) {
                    f2 = abs;
                }
            }
        }
        return f2;
    }

    @Override
    public final ChartHighlight getLastHighlight() {
        return this.highlight;
    }

    /**
     * Looks up the points of the highlight's series that share its x value and returns the one at
     * pointIndex, or null when that list is empty or too short.
     */
    @Override
    public final DataPoint findPoint(ChartHighlight highlightCandidate) {
        int pointIndex = highlightCandidate.pointIndex;
        PlotBase plotBase = this.model;
        AxisLabelFormatter formatter = plotBase.layoutEngine;
        DataSet2 dataSet2 = plotBase.config.dataSet;
        dataSet2.getClass();
        DataGroup series = dataSet2.getSeries(highlightCandidate.seriesIndex);
        series.getClass();
        ArrayList pointsFor = formatter.findPointsFor(series, highlightCandidate.xValue);
        if (pointsFor.isEmpty() || pointIndex >= pointsFor.size()) {
            return null;
        }
        return (DataPoint) pointsFor.get(pointIndex);
    }

    /**
     * Builds candidates for the touch x coordinate f. In each series only the visible point with
     * the smallest absolute gap between its mapped primary value and f is used; ties go to the
     * earlier point because the comparison is strict. Series that are hidden, not interactive, or
     * lacking a primary or value axis add nothing. Returns null when the configuration has no data
     * set.
     */
    public ArrayList collectHighlightCandidates(float f) {
        ChartAxis2 valueAxis;
        PlotBase chartRenderer = this.model;
        DataSet2 dataSet = chartRenderer.config.dataSet;
        if (dataSet == null) {
            return null;
        }
        int size = dataSet.groups.size();
        for (int i = 0; i < size; i++) {
            DataGroup series = dataSet.getSeries(i);
            series.getClass();
            if (series.interactive && series.isVisible()) {
                ArrayList arrayList = new ArrayList();
                ChartAxis2 primaryAxis = chartRenderer.renderState;
                // Both the shared primary axis and this series' value axis are needed to turn
                // values into screen positions.
                if (primaryAxis != null && (valueAxis = chartRenderer.getSeriesAt(SeriesLabelsKt.groupSeriesIndex(series))) != null) {
                    // The stacked-set entry for this series must exist; getClass throws a
                    // NullPointerException when it is absent.
                    Object obj = chartRenderer.stackedSetsByKey.get(SeriesLabelsKt.groupSeriesIndex(series));
                    obj.getClass();
                    AxisLabelFormatter axisLabelFormatter = chartRenderer.layoutEngine;
                    double d = Double.MAX_VALUE;
                    DataPoint dataPoint = null;
                    for (DataPoint dataPoint2 : (ArrayList<DataPoint>) series.points) {
                        if (dataPoint2.visible) {
                            double value = primaryAxis.getScale().mapValue(axisLabelFormatter.getPrimaryValue(dataPoint2)) - f;
                            if (Math.abs(value) < d) {
                                d = Math.abs(value);
                                dataPoint = dataPoint2;
                            }
                        }
                    }
                    if (dataPoint != null) {
                        // Every point with the same primary value as the closest one becomes a
                        // candidate, so points sharing one x position are offered together.
                        ArrayList pointsFor = axisLabelFormatter.findPointsFor(series, axisLabelFormatter.getPrimaryValue(dataPoint));
                        if (!pointsFor.isEmpty()) {
                            // Stored so findNearest can resolve a candidate's pointIndex back to a
                            // point in this list.
                            this.pointsByIndex.put(Integer.valueOf(i), pointsFor);
                            int size2 = pointsFor.size();
                            for (int i2 = 0; i2 < size2; i2++) {
                                DataPoint dataPoint3 = (DataPoint) pointsFor.get(i2);
                                int e = series.points.indexOf(dataPoint3);
                                Object value2 = axisLabelFormatter.getPrimaryValue(dataPoint3);
                                axisLabelFormatter.getSecondValue(dataPoint3);
                                if (!((Map) obj).isEmpty()) {
                                    Integer valueOf = Integer.valueOf(i);
                                    Object obj2 = ((Map) obj).get(valueOf);
                                    obj2.getClass();
                                    if (((LinkedHashMap) obj2).get(Integer.valueOf(e)) != null) {
                                        Object obj3 = ((Map) obj).get(valueOf);
                                        obj3.getClass();
                                        Object obj4 = ((LinkedHashMap) obj3).get(Integer.valueOf(e));
                                        obj4.getClass();
                                        TransferInfo si = (TransferInfo) obj4;
                                    }
                                }
                                float value3 = (float) primaryAxis.getScale().mapValue(value2);
                                Object secondValue = axisLabelFormatter.getSecondValue(dataPoint3);
                                // Each candidate carries its raw x and y values, their screen
                                // positions on the primary and value axes, the series position i,
                                // its index in pointsFor, and the value-axis side used later to
                                // split candidates.
                                arrayList.add(new ChartHighlight(value2, secondValue, value3, (float) valueAxis.getScale().mapValue(secondValue), i, i2, valueAxis.chartOptions.position));
                            }
                        }
                    }
                }
                this.highlightCandidates.addAll(arrayList);
            }
        }
        return this.highlightCandidates;
    }

    /**
     * Returns the candidate on the given axis side whose screen point is closest to (f, f2) in
     * straight-line distance, or null if none is nearer than f3. Each closer match lowers f3: with
     * a limit of 50 and candidates at distances 30 then 20, the second wins.
     */
    public ChartHighlight findNearest(List list, float f, float f2, AxisPosition axisPosition, float f3) {
        axisPosition.getClass();
        int size = list.size();
        ChartHighlight highlightCandidate = null;
        for (int i = 0; i < size; i++) {
            ChartHighlight highlightCandidate2 = (ChartHighlight) list.get(i);
            if (highlightCandidate2.axis == axisPosition) {
                Integer valueOf = Integer.valueOf(highlightCandidate2.seriesIndex);
                Object obj = this.pointsByIndex.get(valueOf);
                obj.getClass();
                DataPoint dataPoint = (DataPoint) ((List) obj).get(highlightCandidate2.pointIndex);
                float hypot = (float) Math.hypot(f - highlightCandidate2.x, f2 - highlightCandidate2.y);
                if (hypot < f3) {
                    highlightCandidate = highlightCandidate2;
                    f3 = hypot;
                }
            }
        }
        return highlightCandidate;
    }

    @Override
    public ChartHighlight getHighlight(float f, float f2) {
        // Candidates and point lists from a previous touch are cleared first, because
        // collectHighlightCandidates only appends to them.
        this.highlightCandidates.clear();
        this.pointsByIndex.clear();
        ArrayList collectHighlightCandidates = collectHighlightCandidates(f);
        collectHighlightCandidates.getClass();
        if (collectHighlightCandidates.isEmpty()) {
            this.highlight = null;
        } else {
            PlotBase plotBase = this.model;
            // On a transposed canvas the value axes sit on TOP and BOTTOM instead of LEFT and
            // RIGHT, so the sides compared follow the canvas orientation.
            float minDistance = minDistance(collectHighlightCandidates, f2, plotBase.config.getCanvas().isTransposed() ? AxisPosition.TOP : AxisPosition.LEFT);
            float minDistance2 = minDistance(collectHighlightCandidates, f2, plotBase.config.getCanvas().isTransposed() ? AxisPosition.BOTTOM : AxisPosition.RIGHT);
            ChartConfig5 chartConfig5 = plotBase.config;
            // The side whose nearest candidate is closer in y is searched. On a tie, the RIGHT or
            // BOTTOM side is searched. For example, gaps of 12 on LEFT and 30 on RIGHT search LEFT
            // only.
            this.highlight = findNearest(collectHighlightCandidates, f, f2, minDistance < minDistance2 ? chartConfig5.getCanvas().isTransposed() ? AxisPosition.TOP : AxisPosition.LEFT : chartConfig5.getCanvas().isTransposed() ? AxisPosition.BOTTOM : AxisPosition.RIGHT, chartConfig5.getCanvas().maxHighlightDistance);
        }
        return this.highlight;
    }
}
