/*
 * Maps a touch point on a chart to a highlighted data point, and maps a highlight back to its
 * point, with one of three behaviours picked by kind: 0 hit-tests funnel segments, 1 hit-tests geo
 * heatmap polygons, and any other value hit-tests word-cloud words. getHighlight stores its result
 * in the highlight field, which getLastHighlight returns. findPoint turns a HighlightResult back
 * into its DataPoint using the series id, label and index it carries. Every lookup reads the chart
 * field, so chart must be set before either method runs.
 */
package unnamed;

import android.util.Log;

import com.zoho.charts.plot.plotdata.GeoMapPlotOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SeriesHighlighter implements Highlighter {
    /**
     * Every lookup reads this field without a null check; the no-argument constructor leaves it
     * unset.
     */
    public ChartModel chart;
    /**
     * Fixed at construction; it selects the switch branch in findPoint and getHighlight.
     */
    public final int kind;
    /**
     * Holds the last hit from getHighlight and is cleared on a miss, except that the funnel branch
     * leaves it alone when the chart has no funnel series.
     */
    public HighlightResult highlight;

    /**
     * Uses kind 2, so both methods take their default word-cloud branch.
     */
    public SeriesHighlighter() {
        this.kind = 2;
    }

    /**
     * All three branches return the same field, so kind makes no difference here.
     */
    @Override
    public final HighlightResult getLastHighlight() {
        switch (this.kind) {
            case 0:
                return this.highlight;
            case 1:
                return this.highlight;
            default:
                return this.highlight;
        }
    }

    /**
     * Resolves a highlight to its point, returning null when no matching point is found.
     */
    @Override
    public final DataPoint findPoint(HighlightResult highlightResult) {
        int i = this.kind;
        DataPoint result = null;
        switch (i) {
            // Funnel: the group is looked up by series id, and getClass throws
            // NullPointerException for a missing data set or group. The label then narrows the
            // group to its visible points, and an index at or past their count, such as 3 out of
            // 3, gives null.
            case 0: {
                ChartBase chartModel = this.chart;
                AxisLabelFormatter axisLabelFormatter = chartModel.layoutEngine;
                DataSet2 dataSet = chartModel.model.dataSet;
                dataSet.getClass();
                DataGroup findGroup = dataSet.findGroup(highlightResult.seriesId);
                findGroup.getClass();
                ArrayList visiblePoints = axisLabelFormatter.getVisiblePoints(findGroup, highlightResult.label);
                int i2 = highlightResult.index;
                return i2 < visiblePoints.size() ? (DataPoint) visiblePoints.get(i2) : result;
            }
            // Geo heatmap: seriesId and index are ignored, and the label alone identifies the
            // point.
            case 1: {
                ChartBase chartModel = this.chart;
                LinkedHashMap linkedHashMap = chartModel.model.seriesHolder.seriesByType;
                ChartType chartType = ChartType.GEO_HEATMAP;
                Object obj = linkedHashMap.get(chartType);
                // A chart without a GEO_HEATMAP series throws NullPointerException here.
                obj.getClass();
                GeoHeatmapSeries geoHeatmapSeries = (GeoHeatmapSeries) obj;
                DataSet2 dataSet2 = chartModel.model.dataSet;
                List list;
                // A missing data set or group list is treated as empty, so the search finds
                // nothing and returns null.
                if (dataSet2 == null || (list = (ArrayList) dataSet2.groups) == null) {
                    list = new ArrayList<>();
                }
                chartType.getClass();
                ArrayList arrayList = new ArrayList<>();
                for (DataGroup dataGroup2 : (List<DataGroup>) list) {
                    if (dataGroup2.visible && dataGroup2.type == chartType) {
                        arrayList.add(dataGroup2);
                    }
                }
                // Groups are searched in data-set order, and the first selectable point whose
                // label matches wins.
                for (DataGroup dataGroup : (ArrayList<DataGroup>) arrayList) {
                    ArrayList arrayList2 = dataGroup.points;
                    arrayList2.getClass();
                    for (DataPoint treeNode2 : (ArrayList<DataPoint>) arrayList2) {
                        if (!treeNode2.selectable) {
                            continue;
                        }
                        AxisLabelFormatter axisLabelFormatter2 = chartModel.layoutEngine;
                        axisLabelFormatter2.getClass();
                        GeoMapPlotOptions.GeoMapKey coordinateFormat = geoHeatmapSeries.coordinateFormat;
                        String label;
                        // For LATLONG and LONGLAT keys, the label is the primary and second values
                        // joined by a dash, so 12.5 and 77.2 give 12.5-77.2. For other keys it is
                        // the primary value if that is a String; otherwise it is null and the
                        // point is skipped.
                        if (coordinateFormat != GeoMapPlotOptions.GeoMapKey.LATLONG && coordinateFormat != GeoMapPlotOptions.GeoMapKey.LONGLAT) {
                            Object primaryValue = axisLabelFormatter2.getPrimaryValue(treeNode2);
                            label = primaryValue instanceof String ? (String) primaryValue : null;
                        } else {
                            label = axisLabelFormatter2.getPrimaryValue(treeNode2) + "-" + axisLabelFormatter2.getSecondValue(treeNode2);
                        }
                        if (label == null || !label.equals(highlightResult.label)) {
                            continue;
                        }
                        return treeNode2;
                    }
                }
                return result;
            }
            // Word cloud: unlike the funnel branch, a missing data set or group yields null
            // instead of an exception, and the points come from findPointsFor.
            default: {
                int i3 = highlightResult.index;
                ChartBase chartModel = this.chart;
                DataSet2 dataSet = chartModel.model.dataSet;
                if (dataSet != null) {
                    DataGroup findGroup2 = dataSet.findGroup(highlightResult.seriesId);
                    if (findGroup2 != null) {
                        ArrayList findPointsFor = chartModel.layoutEngine.findPointsFor(findGroup2, highlightResult.label);
                        if (i3 < findPointsFor.size()) {
                            result = (DataPoint) findPointsFor.get(i3);
                        }
                    }
                }
                return result;
            }
        }
    }

    /**
     * Hit-tests the touch point (f, f1) against the chart's drawn shapes and records any hit in
     * highlight.
     */
    @Override
    public final HighlightResult getHighlight(float f, float f1) {
        int i = this.kind;
        HighlightResult result = null;
        switch (i) {
            case 0: {
                ChartBase chartModel = this.chart;
                AxisLabelFormatter axisLabelFormatter = chartModel.layoutEngine;
                Object series = chartModel.model.seriesHolder.seriesByType.get(ChartType.FUNNEL);
                FunnelSeries funnelSeries;
                if (series instanceof FunnelSeries) {
                    funnelSeries = (FunnelSeries) series;
                } else {
                    funnelSeries = null;
                }
                // The stored highlight is touched only once a funnel series is found; without one,
                // null is returned and the old highlight stays.
                if (funnelSeries != null) {
                    HashMap segments = funnelSeries.segments;
                    // Segments are keyed first by group, then by point. Groups come in HashMap
                    // order, so when segments overlap, data order does not decide which one wins.
                    for (DataGroup dataGroup : (Set<DataGroup>) segments.keySet()) {
                        Object groupSegments = segments.get(dataGroup);
                        groupSegments.getClass();
                        Map map = (Map) groupSegments;
                        for (DataPoint point : (ArrayList<DataPoint>) dataGroup.points) {
                            FunnelSegment segment = (FunnelSegment) map.get(point);
                            // Points without a segment, or with an empty outline, cannot be hit
                            // and are skipped.
                            if (segment != null && !segment.outline.isEmpty()) {
                                // Horizontal extent of the segment, taken from its corners
                                float[] horizontal;
                                // Inverted funnels take the horizontal extent from corners 0 and
                                // 1, and a missing corner counts as position 0. Upright funnels
                                // use corners 3 and 2, which must exist or getClass throws
                                // NullPointerException.
                                if (funnelSeries.inverted) {
                                    FunnelCorner[] corners = FunnelGeometry.corners(segment);
                                    FunnelCorner first = corners[0];
                                    float end = 0.0F;
                                    float start = first != null ? first.position : 0.0F;
                                    FunnelCorner second = corners[1];
                                    if (second != null) {
                                        end = second.position;
                                    }
                                    horizontal = new float[]{start, end};
                                } else {
                                    FunnelCorner[] corners = FunnelGeometry.corners(segment);
                                    FunnelCorner fourth = corners[3];
                                    fourth.getClass();
                                    float start = fourth.position;
                                    FunnelCorner third = corners[2];
                                    third.getClass();
                                    horizontal = new float[]{start, third.position};
                                }
                                float[] vertical = FunnelGeometry.verticalRange(segment);
                                // Bounds are inclusive on all four sides: with a horizontal extent
                                // of [10, 50] and a vertical extent of [0, 20], a touch at (50,
                                // 20) hits and one at (51, 20) misses.
                                if (horizontal[0] <= f && horizontal[1] >= f && vertical[0] <= f1 && vertical[1] >= f1) {
                                    DataSet2 dataSet = chartModel.model.dataSet;
                                    dataSet.getClass();
                                    int indexOf = ((ArrayList) dataSet.groups).indexOf(dataGroup);
                                    // The point's index is computed but not kept; the result
                                    // records the group's position in the data set's group list
                                    // and the touch coordinates.
                                    dataGroup.pointIndex(point);
                                    Object primaryValue = axisLabelFormatter.getPrimaryValue(point);
                                    Object secondValue = axisLabelFormatter.getSecondValue(point);
                                    TooltipAlignment alignment = TooltipAlignment.LEFT;
                                    // Assigning and returning together means the first hit ends
                                    // the whole search.
                                    return this.highlight = new HighlightResult(primaryValue, secondValue, f, f1, indexOf, 0, alignment);
                                }
                            }
                        }
                    }
                    // A miss clears the previous highlight.
                    this.highlight = null;
                    return null;
                }
                return null;
            }
            // Geo heatmap: any Exception inside the try is logged and ends as a miss, including
            // the NullPointerException from a missing renderer or series.
            case 1: {
                ChartBase chartModel = this.chart;
                AxisLabelFormatter axisLabelFormatter = chartModel.layoutEngine;
                try {
                    LinkedHashMap renderers = chartModel.seriesRenderers;
                    ChartType chartType = ChartType.GEO_HEATMAP;
                    Object renderer = renderers.get(chartType);
                    renderer.getClass();
                    ShapeLayout layout = ((GeoHeatmapRenderer) renderer).layout;
                    // With no layout there is nothing drawn to hit, so the highlight is cleared at
                    // once.
                    if (layout == null) {
                        this.highlight = null;
                        return result;
                    }
                    ArrayList shapes = (ArrayList) layout.shapes;
                    Object series = chartModel.model.seriesHolder.seriesByType.get(chartType);
                    series.getClass();
                    GeoHeatmapSeries geoHeatmapSeries = (GeoHeatmapSeries) series;
                    // Shapes are tested in layout order and the first one containing the touch
                    // wins; shapes whose data is not a DataPoint are skipped.
                    for (ChartShape shape : (ArrayList<ChartShape>) shapes) {
                        shape.getClass();
                        GeoShape geoShape = (GeoShape) shape;
                        Object data = geoShape.data;
                        DataPoint point;
                        if (data instanceof DataPoint) {
                            point = (DataPoint) data;
                        } else {
                            point = null;
                        }
                        if (point == null) {
                            continue;
                        }
                        // A fresh polygon is built for each shape; these four fields are its reset
                        // state, which is repeated whenever a ring fails the test.
                        PolygonBuilder polygon = new PolygonBuilder();
                        polygon.vertices = new ArrayList<>();
                        polygon.edges = new ArrayList<>();
                        polygon.bounds = new PolygonBounds(1);
                        polygon.startNew = true;
                        Iterator iterator = geoShape.path.iterator();
                        iterator.getClass();
                        // Valid points extend the current ring; a path break closes it and tests the touch point
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            next.getClass();
                            PathPoint pathPoint = (PathPoint) next;
                            if (!Float.isNaN(pathPoint.x) && !Float.isNaN(pathPoint.y)) {
                                float x = pathPoint.x;
                                float y = pathPoint.y;
                                polygon.addVertex(new PlanePoint(x, y));
                                continue;
                            }
                            // A NaN point that is not a PathBreak is dropped without ending the
                            // ring.
                            if (!(pathPoint instanceof PathBreak)) {
                                continue;
                            }
                            polygon.close();
                            // A ring that misses is discarded and the next ring of the same shape
                            // starts empty, so a path with two islands split by one break tests
                            // each island on its own.
                            if (!polygon.contains(new PlanePoint(f, f1))) {
                                polygon.vertices = new ArrayList<>();
                                polygon.edges = new ArrayList<>();
                                polygon.bounds = new PolygonBounds(1);
                                polygon.startNew = true;
                                polygon.closed = false;
                                continue;
                            }
                            DataSet2 dataSet = chartModel.model.dataSet;
                            // A hit whose point has no data set or group is passed over, and
                            // scanning continues.
                            if (dataSet == null) {
                                continue;
                            }
                            DataGroup dataGroup = dataSet.groupOf(point);
                            if (dataGroup == null) {
                                continue;
                            }
                            axisLabelFormatter.getClass();
                            GeoMapPlotOptions.GeoMapKey coordinateFormat = geoHeatmapSeries.coordinateFormat;
                            String label;
                            if (coordinateFormat != GeoMapPlotOptions.GeoMapKey.LATLONG && coordinateFormat != GeoMapPlotOptions.GeoMapKey.LONGLAT) {
                                Object primaryValue = axisLabelFormatter.getPrimaryValue(point);
                                if (primaryValue instanceof String) {
                                    label = (String) primaryValue;
                                } else {
                                    label = null;
                                }
                            } else {
                                label = axisLabelFormatter.getPrimaryValue(point) + "-" + axisLabelFormatter.getSecondValue(point);
                            }
                            if (label == null) {
                                continue;
                            }
                            Object secondValue = axisLabelFormatter.getSecondValue(point);
                            DataSet2 dataSet2 = chartModel.model.dataSet;
                            dataSet2.getClass();
                            int indexOf = ((ArrayList) dataSet2.groups).indexOf(dataGroup);
                            TooltipAlignment alignment = TooltipAlignment.LEFT;
                            // The result's first value is the built label, not the raw primary
                            // value used by the funnel and word-cloud branches.
                            result = new HighlightResult(label, secondValue, f, f1, indexOf, 0, alignment);
                            this.highlight = result;
                            return result;
                        }
                        // The last ring has no trailing break, so it is closed and tested here
                        // after the loop under the same rules; a miss resets the polygon before
                        // the next shape.
                        polygon.close();
                        if (polygon.contains(new PlanePoint(f, f1))) {
                            DataSet2 dataSet = chartModel.model.dataSet;
                            if (dataSet == null) {
                                continue;
                            }
                            DataGroup dataGroup = dataSet.groupOf(point);
                            if (dataGroup == null) {
                                continue;
                            }
                            axisLabelFormatter.getClass();
                            GeoMapPlotOptions.GeoMapKey coordinateFormat = geoHeatmapSeries.coordinateFormat;
                            String label;
                            if (coordinateFormat != GeoMapPlotOptions.GeoMapKey.LATLONG && coordinateFormat != GeoMapPlotOptions.GeoMapKey.LONGLAT) {
                                Object primaryValue = axisLabelFormatter.getPrimaryValue(point);
                                if (primaryValue instanceof String) {
                                    label = (String) primaryValue;
                                } else {
                                    label = null;
                                }
                            } else {
                                label = axisLabelFormatter.getPrimaryValue(point) + "-" + axisLabelFormatter.getSecondValue(point);
                            }
                            if (label == null) {
                                continue;
                            }
                            Object secondValue = axisLabelFormatter.getSecondValue(point);
                            DataSet2 dataSet2 = chartModel.model.dataSet;
                            dataSet2.getClass();
                            int indexOf = ((ArrayList) dataSet2.groups).indexOf(dataGroup);
                            TooltipAlignment alignment = TooltipAlignment.LEFT;
                            result = new HighlightResult(label, secondValue, f, f1, indexOf, 0, alignment);
                            this.highlight = result;
                            return result;
                        }
                        polygon.vertices = new ArrayList<>();
                        polygon.edges = new ArrayList<>();
                        polygon.bounds = new PolygonBounds(1);
                        polygon.startNew = true;
                        polygon.closed = false;
                    }
                } catch (Exception e) {
                    // Logged under a fixed tag; control then falls through to clear the highlight
                    // and return null.
                    Log.e("error in GeoHighlighter", "" + e);
                }
                this.highlight = null;
                return null;
            }
            // Word cloud: the highlight is cleared first, so a missing renderer, layout or shape
            // list leaves it null.
            default: {
                this.highlight = null;
                ChartBase chartModel = this.chart;
                AxisLabelFormatter axisLabelFormatter = chartModel.layoutEngine;
                Object renderer = chartModel.seriesRenderers.get(ChartType.WORD_CLOUD);
                WordCloudRenderer wordCloudRenderer;
                if (renderer instanceof WordCloudRenderer) {
                    wordCloudRenderer = (WordCloudRenderer) renderer;
                } else {
                    wordCloudRenderer = null;
                }
                if (wordCloudRenderer != null) {
                    ShapeLayout layout = wordCloudRenderer.layout;
                    if (layout != null) {
                        ArrayList shapes = (ArrayList) layout.shapes;
                        if (shapes != null) {
                            // The smallest word under the touch point wins
                            double smallestArea = Double.MAX_VALUE;
                            for (ChartShape shape : (ArrayList<ChartShape>) shapes) {
                                if (!shape.visible) {
                                    continue;
                                }
                                WordShape wordShape = (WordShape) shape;
                                // Among visible words containing the point, the one with the
                                // smallest width times height is kept: if a 40x10 word and a 20x8
                                // word are both under the touch, the 20x8 word wins with area 160.
                                if (wordShape.contains(f, f1)) {
                                    ShapeSize size = wordShape.size();
                                    float width = size.width();
                                    // Strict less-than keeps the earlier word when two words have
                                    // equal area.
                                    if (size.height() * width < smallestArea) {
                                        float width2 = size.width();
                                        smallestArea = size.height() * width2;
                                        Object data = wordShape.data;
                                        data.getClass();
                                        DataPoint point = (DataPoint) data;
                                        DataSet2 dataSet = chartModel.model.dataSet;
                                        if (dataSet != null) {
                                            DataGroup dataGroup = dataSet.groupOf(point);
                                            if (dataGroup == null) {
                                                continue;
                                            }
                                            Object primaryValue = axisLabelFormatter.getPrimaryValue(point);
                                            Object secondValue = axisLabelFormatter.getSecondValue(point);
                                            // The result is anchored at the word's label position
                                            // rather than at the touch point.
                                            float labelX = wordShape.labelX;
                                            float labelY = wordShape.labelY;
                                            DataSet2 dataSet2 = chartModel.model.dataSet;
                                            dataSet2.getClass();
                                            int indexOf = ((ArrayList) dataSet2.groups).indexOf(dataGroup);
                                            TooltipAlignment alignment = TooltipAlignment.LEFT;
                                            result = new HighlightResult(primaryValue, secondValue, labelX, labelY, indexOf, 0, alignment);
                                        }
                                    }
                                }
                            }
                            // Only the final, smallest hit is stored, or null when no word
                            // matched.
                            this.highlight = result;
                        }
                    }
                }
                return result;
            }
        }
    }

    /**
     * A kind of 0 selects the funnel behaviour, 1 the geo heatmap behaviour, and any other value
     * the word-cloud behaviour.
     */
    public SeriesHighlighter(ChartModel chartModel, int i) {
        this.kind = i;
        this.chart = chartModel;
    }
}
