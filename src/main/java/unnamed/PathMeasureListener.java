package unnamed;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * Hooks a chart renderer calls per axis to measure, collect and offset segments.
 */
public interface PathMeasureListener {

    Pair measureSegment(ChartRenderer3 renderer, ChartAxis2 axis);

    void collectSegments(ChartRenderer3 renderer, ChartAxis2 axis, ArrayList segmentList);

    void offsetSegment(ChartRenderer3 renderer, ChartAxis2 axis,
            float segmentIndexToOffset, float offset);
}
