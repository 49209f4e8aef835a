/*
 * Contract for measuring, collecting into a caller's list and offsetting segments, given a
 * PlotBase renderer and ChartAxis2 axis.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Pair;

public interface PathMeasureListener {

    Pair measureSegment(PlotBase renderer, ChartAxis2 axis);

    void collectSegments(PlotBase renderer, ChartAxis2 axis, ArrayList segmentList);

    void offsetSegment(PlotBase renderer, ChartAxis2 axis,
            float segmentIndexToOffset, float offset);
}
