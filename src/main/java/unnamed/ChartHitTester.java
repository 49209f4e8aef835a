/*
 * Maps touch coordinates on a chart to data points and highlight records, with behaviour chosen by
 * the mode fixed at construction. In mode 1, both lookup methods measure the point's distance from
 * the centre of the zoom/pan bounds. They then scan the sunburst layout's segments for a visible
 * arc whose ring spans that distance and whose shape contains the point. In mode 0,
 * createHighlight builds a highlight for the point at a given index in the first pie group and
 * locates it among that group's visible points. In other modes, lookups go to the base class and
 * createHighlight returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChartHitTester extends AbstractHighlighter {

    /**
     * Value 1 turns on sunburst hit testing in getItemAt and getHighlight, and value 0 turns on
     * pie highlight creation in createHighlight; any other value falls back to the base class or
     * to null.
     */
    public final int mode;

    public ChartHitTester(PlotBase renderer, int mode) {
        super(renderer);
        this.mode = mode;
    }

    @Override
    public DataPoint getItemAt(HighlightPoint event) {
        switch (mode) {
            case 1: {
                float x = event.x;
                float y = event.y;
                PlotBase chart = chartModel;
                ChartPoint center = chart.zoomPan.bounds.getCenter();
                // distance of the point from the chart centre
                double deltaX = x > center.x ? x - center.x : center.x - x;
                double deltaY = y > center.y ? y - center.y : center.y - y;
                // Example: a centre of (100, 100) and a touch at (130, 60) give deltaX 30, deltaY
                // 40 and a distance of 50.
                float distance = (float) Math.sqrt(Math.pow(deltaY, 2.0) + Math.pow(deltaX, 2.0));
                // If there is no sunburst renderer, or the renderer has no layout, nothing is hit
                // and the result is null.
                SunburstRenderer renderer = (SunburstRenderer) chart.shapeFactories.get(ChartType.SUNBURST);
                if (renderer != null && renderer.layout != null) {
                    Iterator iterator = ((ArrayList) renderer.layout.segments).iterator();
                    while (iterator.hasNext()) {
                        Graphic shape = (Graphic) iterator.next();
                        ArcSegment segment = (ArcSegment) shape;
                        // Both radius bounds are exclusive, so with innerRadius 40 and outerRadius
                        // 50 a distance of exactly 50 misses this segment. The contains check runs
                        // only for visible segments inside the ring, and the first match in list
                        // order is returned.
                        if (distance > segment.innerRadius && distance < segment.outerRadius && shape.visible && segment.contains(x, y)) {
                            return (DataPoint) shape.data;
                        }
                    }
                }
                // Reached when there is no renderer, no layout, or no visible segment that
                // matches.
                return null;
            }
            default: {
                return super.getItemAt(event);
            }
        }
    }

    @Override
    public HighlightPoint getHighlight(float dx, float dy) {
        switch (mode) {
            case 1: {
                PlotBase chart = chartModel;
                AxisLabelFormatter helper = chart.layoutEngine;
                ChartPoint center = chart.zoomPan.bounds.getCenter();
                // distance of the point from the chart centre
                double deltaX = dx > center.x ? dx - center.x : center.x - dx;
                double deltaY = dy > center.y ? dy - center.y : center.y - dy;
                float distance = (float) Math.sqrt(Math.pow(deltaY, 2.0) + Math.pow(deltaX, 2.0));
                SunburstRenderer renderer = (SunburstRenderer) chart.shapeFactories.get(ChartType.SUNBURST);
                HighlightPoint highlight = null;
                DataPoint found = null;
                if (renderer != null && renderer.layout != null) {
                    // The loop does not stop at a match, so when several segments qualify, the
                    // last one in list order supplies the point.
                    for (Object element : (ArrayList) renderer.layout.segments) {
                        Graphic shape = (Graphic) element;
                        ArcSegment segment = (ArcSegment) shape;
                        if (distance > segment.innerRadius && distance < segment.outerRadius && shape.visible && segment.contains(dx, dy)) {
                            found = (DataPoint) shape.data;
                        }
                    }
                }
                if (found != null) {
                    DataGroup group = chart.config.dataSet.findGroup(found);
                    // The group index is the group's position in the data set's group list;
                    // ArrayList.indexOf gives -1 if the group is not in that list.
                    int groupIndex = ((ArrayList) chart.config.dataSet.groups).indexOf(group);
                    // The new highlight is also kept in lastHighlight, with 0 passed after the
                    // group index and the position fixed at AxisPosition.LEFT.
                    highlight = lastHighlight = new HighlightPoint(helper.getPrimaryValue(found), helper.getSecondValue(found), dx, dy, groupIndex, 0, AxisPosition.LEFT);
                }
                // Null when nothing was hit; lastHighlight then keeps its previous value.
                return highlight;
            }
            default: {
                return super.getHighlight(dx, dy);
            }
        }
    }

    @Override
    public final HighlightPoint createHighlight(float dx, float dy, int index) {
        switch (mode) {
            case 0: {
                PlotBase chart = chartModel;
                DataSet2 dataSet = chart.config.dataSet;
                // Only the first pie group is consulted, and index selects the point inside that
                // group.
                DataGroup group = (DataGroup) dataSet.getGroupsOf(ChartType.PIE).get(0);
                DataPoint point = group.pointAt(index);
                AxisLabelFormatter helper = chart.layoutEngine;
                Iterator iterator = helper.getVisiblePoints(group, point).iterator();
                // displayIndex starts at -1 and rises once for each visible point read, so it ends
                // as the point's position in the visible list; if the point is third, the loop
                // reads three items and stops at 2.
                int displayIndex = -1;
                DataPoint candidateElement;
                do {
                    if (!iterator.hasNext()) {
                        // If the point is not among the visible points, the position falls back to
                        // 0.
                        displayIndex = 0;
                        break;
                    }
                    candidateElement = (DataPoint) iterator.next();
                    displayIndex++;
                } while (candidateElement != point);
                Object primaryValue = helper.getPrimaryValue(point);
                Object secondValue = helper.getSecondValue(point);
                int groupIndex = ((ArrayList) chart.config.dataSet.groups).indexOf(group);
                return new HighlightPoint(primaryValue, secondValue, dx, dy, groupIndex, displayIndex, AxisPosition.LEFT);
            }
            default: {
                return null;
            }
        }
    }
}
