package com.zoho.charts.model.highlights;

import com.zoho.charts.kotlin.ArcParams;
import com.zoho.charts.kotlin.PieGenerator;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.ShapeGenerator.BubblePieShapeGenerator;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.plotdata.BubblePiePlotOption;
import com.zoho.charts.plot.utils.MPPointF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class that implements the IHighlighter for bubble pie chart.
 */
public class BubblePieHighlighter extends ChartHighlighter {
    /**
     * This PieGenerator used in Bubble Pie Chart.
     */
    private static final PieGenerator<Entry> PIE_GENERATOR = new PieGenerator<>();

    /**
     * This function use to fetch the Angle for Point.
     * @param pivot Pivot Point.
     * @param pivotX x value of the point.
     * @param pivotY y value of the point.
     * @return angle of point.
     */
    private float getAngleForPoint(MPPointF pivot,float pivotX,float pivotY) {
        // Returns degrees clockwise from the right of the pivot, matching screen angles. Right
        // gives 360, below 90, left 180 and above 270. A touch exactly on the pivot divides zero
        // by zero and yields NaN, which fails every slice test below.
        double tan = Math.acos((pivotY - pivot.y) / Math.hypot(pivotX - pivot.x, pivotY - pivot.y));
        float angle = (float) Math.toDegrees(tan);
        if (pivotX > pivot.x) {
            angle = 360f - angle;
        }
        float calculatedAngle = angle + 90;
        if (calculatedAngle > 360)
            calculatedAngle = calculatedAngle - 360;
        return calculatedAngle;
    }

    /**
     * This function use to fetch the distance from the center.
     * @param pivotX x value of pivot.
     * @param pivotY y value of pivot.
     * @param entryX x value of entry.
     * @param entryY y value of entry.
     * @return float value of distance.
     */
    private float getDistanceFromCenter(float pivotX, float pivotY, float entryX, float entryY) {
        return (float) Math.hypot(pivotX - entryX, pivotY - entryY);
    }

    public BubblePieHighlighter(ZChart mChart) {
        super(mChart);
    }

    /**
     * This function returns the highLight selectedPoint.
     * @param h List<Highlight>
     * @param derivedX derived x value of selected axis.
     * @param derivedY derived y value of selected axis.
     * @param axis dependency of axis.
     * @param minDistance float value of minDistance.
     * @return Highlight.
     */
    @Override
    public Highlight getClosestHighlightByPixel(List<Highlight> h, float derivedX, float derivedY, YAxis.AxisDependency axis, float minDistance) {
        BubblePiePlotOption piePlotOption = (BubblePiePlotOption) mChart.getPlotOptions().get(ZChart.ChartType.BUBBLE_PIE);
        // The shared static generator is reconfigured from the current plot options before each
        // use.
        BubblePieShapeGenerator.setupPieGenerator(PIE_GENERATOR, piePlotOption);

        float minX = Float.MAX_VALUE;

        List<Entry> hittedEntries = new ArrayList<>();
        MPPointF minXPoint = MPPointF.getInstance(0, 0);

        Map<Entry, Highlight> entryHighlightMap = new HashMap<>(h.size());

        float pieMinDistance = Float.MAX_VALUE;
        for (int i = 0; i < h.size(); i++) {
            Highlight high = h.get(i);

            if (axis == null || high.getAxis() == axis) {
                Entry entry = closestEntryForSetMap.get(high.getDataSetIndex()).get(high.getDataIndex());
                // Only entries at neededX with a numeric y and a numeric pie value take part. The
                // value at pieValIndex must be a Double.
                if (entry.getX() == neededX && !Double.isNaN(entry.getY()) && !Double.isNaN((Double) entry.objectData.get(piePlotOption.pieValIndex))) {
                    float pieDistance = getDistanceFromCenter(derivedX, derivedY, high.getXPx(), high.getYPx());

                    // The bubble whose center is nearest the touch wins. Later highlights with
                    // exactly that center pixel are gathered as slices of the same pie.
                    if (pieDistance < pieMinDistance) {
                        minXPoint.x = high.getXPx();
                        minXPoint.y = high.getYPx();
                        minX = high.getXPx();
                        hittedEntries.clear();
                        hittedEntries.add(entry);
                        entryHighlightMap.put(entry, high);
                        pieMinDistance = pieDistance;
                    } else if (high.getXPx() == minX && high.getYPx() == minXPoint.y) {
                        hittedEntries.add(entry);
                        entryHighlightMap.put(entry, high);
                    }
                }
            }
        }
        // With no qualifying entry, the list stays empty, no arcs are rendered and the method
        // returns null.
        float angle = getAngleForPoint(minXPoint, derivedX, derivedY);

        MPPointF.recycleInstance(minXPoint);

        ArcParams[] arcParams = PIE_GENERATOR.render(hittedEntries.toArray(new Entry[0]));
        // Java's % keeps the sign, so a negative rotation stays negative here. The slice angles
        // below are normalised again.
        double startAngle = piePlotOption.mRotationAngle % 360;

        // A single slice is returned without testing the angle.
        if (arcParams.length == 1) {
            return entryHighlightMap.get((arcParams[0]).getData());
        }
        for (ArcParams arcParam : arcParams) {
            // A slice spanning mMaxAngle covers the whole sweep, so any angle hits it.
            if (arcParam.getEndAngle() - arcParam.getStartAngle() == piePlotOption.mMaxAngle) {
                return entryHighlightMap.get(arcParam.getData());
            }
            // This normalises into [0, 360). For example, 300 plus a rotation of 90 gives 30, and
            // -30 gives 330.
            double sliceStartAngle = ((arcParam.getStartAngle() + startAngle) % 360 + 360) % 360;
            double sliceEndAngle = ((arcParam.getEndAngle() + startAngle) % 360 + 360) % 360;

            double startAngleVal = arcParam.getStartAngle();
            double endAngleVal = arcParam.getEndAngle();

            if (startAngleVal >= 0 && endAngleVal >= 0) {
                // A slice that wraps past 0, such as 330 to 30, contains angles of at least 330 or
                // at most 30.
                if (sliceStartAngle > sliceEndAngle && (angle >= sliceStartAngle || angle <= sliceEndAngle))
                    return entryHighlightMap.get(arcParam.getData());
                if (angle >= sliceStartAngle && angle <= sliceEndAngle)
                    return entryHighlightMap.get(arcParam.getData());
            } else {
                // When either raw bound is negative, the slice runs from start down to end, so the
                // containment tests are mirrored.
                if (sliceStartAngle < sliceEndAngle && (angle <= sliceStartAngle || angle >= sliceEndAngle))
                    return entryHighlightMap.get(arcParam.getData());
                if (angle <= sliceStartAngle && angle >= sliceEndAngle)
                    return entryHighlightMap.get(arcParam.getData());
            }
        }
        return null;
    }
}
