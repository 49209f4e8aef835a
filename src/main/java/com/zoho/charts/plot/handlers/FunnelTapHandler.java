/*
 * Highlights a tapped funnel slice by widening it sideways and toggles the selection. Tapping a
 * new slice restores the previously selected one and widens the new one in a single 300 ms
 * animation; tapping the selected slice again only restores it. The widening starts from the
 * slice's stored points, looked up in the funnel plot options. It moves points 0 and 3 (and 4 and
 * 5 in six-point slices) left by HIGHLIGHT_SHIFT and the other points right by the same amount.
 * Touch is disabled while the animation runs, and the chart selection is updated when it ends;
 * highlightShape is static so other handlers can trigger the same effect.
 */
package com.zoho.charts.plot.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.plotdata.FunnelPlotOption;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.utils.FunnelSlicePoint;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.FunnelPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FunnelTapHandler implements ChartEventHandler {

    /**
     * Horizontal distance in pixels that each point of a highlighted slice is moved, left or right
     * depending on its index.
     */
    private static final float HIGHLIGHT_SHIFT = 40f;

    private static PlotSeries getFunnelSeries(ZChart chart){
        FunnelPlotObject funnelPlotObject = (FunnelPlotObject) chart.getPlotObjects().get(ZChart.ChartType.FUNNEL);
        return funnelPlotObject.getFunnelSeries();
    }

    /**
     * x becomes the base point's x plus shiftDistance scaled by the fraction t; y is untouched and
     * other kinds of path object are skipped.
     */
    private static void updateX(DataPathShape.PathObject pathObject, MPPointF point, float shiftDistance, float t) {
        if (pathObject instanceof DataPathShape.MovePathObject) {
            DataPathShape.MovePathObject movePathObject = (DataPathShape.MovePathObject)pathObject;
            movePathObject.x = shiftDistance * t + point.getX();
        } else if (pathObject instanceof DataPathShape.LinePathObject) {
            DataPathShape.LinePathObject linePathObject = (DataPathShape.LinePathObject) pathObject;
            linePathObject.x = shiftDistance * t + point.getX();
        }
    }

    /**
     * Widening (shouldRestore false) starts from the stored points with +40; restoring starts from
     * the widened points with -40. Indices 0, 3, 4 and 5 get the sign flipped again. E.g. a stored
     * x of 100 at index 1 widens to 120 at t = 0.5 and 140 at t = 1, and restoring gives 140 -
     * 40t, back to 100 at t = 1.
     */
    private static void updateDataPathShape(DataPathShape dataPathShape, FunnelSlicePoint funnelSlicePoint,
                                            boolean shouldRestore, float t) {
        if (funnelSlicePoint == null) {
            return;
        }

        ArrayList<DataPathShape.PathObject> startPathObjects = dataPathShape.getListOfPath();
        List<MPPointF> points = shouldRestore ? getShiftedPoints(funnelSlicePoint) : funnelSlicePoint.getPoints();
        float shiftDistance = shouldRestore ? -HIGHLIGHT_SHIFT : HIGHLIGHT_SHIFT;

        // Path size minus one equal to 6 selects the six-point layout; every other size takes the
        // four-point one.
        if ((startPathObjects.size() - 1) == 6) {
            updateX(startPathObjects.get(0), points.get(0), -shiftDistance, t);
            updateX(startPathObjects.get(4), points.get(4), -shiftDistance, t);
            updateX(startPathObjects.get(5), points.get(5), -shiftDistance, t);

            updateX(startPathObjects.get(1), points.get(1), shiftDistance, t);
            updateX(startPathObjects.get(2), points.get(2), shiftDistance, t);
            updateX(startPathObjects.get(3), points.get(3), shiftDistance, t);
        } else {
            updateX(startPathObjects.get(0), points.get(0), -shiftDistance, t);
            updateX(startPathObjects.get(3), points.get(3), -shiftDistance, t);

            updateX(startPathObjects.get(1), points.get(1), shiftDistance, t);
            updateX(startPathObjects.get(2), points.get(2), shiftDistance, t);
        }
    }

    /**
     * Points come from the funnel data map keyed first by the first funnel data set, then by the
     * shape's entry; null when the shape or its data is null.
     */
    private static FunnelSlicePoint getFunnelSlicePoint(DataPathShape dataPathShape, ZChart chart) {
        if (dataPathShape == null || dataPathShape.getData() == null) {
            return null;
        }

        Entry entry = (Entry) dataPathShape.getData();
        DataSet dataSet = chart.getData().getDataSetByType(ZChart.ChartType.FUNNEL).get(0);
        return ((FunnelPlotOption) chart.getPlotOptions().get(ZChart.ChartType.FUNNEL)).getFunnelDataMap().get(dataSet).get(entry);
    }

    /**
     * Rebuilds the widened layout with the same per-index signs as updateDataPathShape, so a
     * restore starts exactly where a finished widening ended.
     */
    private static List<MPPointF> getShiftedPoints(FunnelSlicePoint funnelSlicePoint) {
        List<MPPointF> shiftedPoints = new ArrayList<>();
        List<MPPointF> initialPoints = funnelSlicePoint.getPoints();
        // Here the stored point count itself is checked, not the path size.
        if (initialPoints.size() == 6) {
            shiftedPoints.add(MPPointF.getInstance(initialPoints.get(0).x - HIGHLIGHT_SHIFT, initialPoints.get(0).y));
            shiftedPoints.add(MPPointF.getInstance(initialPoints.get(1).x + HIGHLIGHT_SHIFT, initialPoints.get(1).y));
            shiftedPoints.add(MPPointF.getInstance(initialPoints.get(2).x + HIGHLIGHT_SHIFT, initialPoints.get(2).y));
            shiftedPoints.add(MPPointF.getInstance(initialPoints.get(3).x + HIGHLIGHT_SHIFT, initialPoints.get(3).y));
            shiftedPoints.add(MPPointF.getInstance(initialPoints.get(4).x - HIGHLIGHT_SHIFT, initialPoints.get(4).y));
            shiftedPoints.add(MPPointF.getInstance(initialPoints.get(5).x - HIGHLIGHT_SHIFT, initialPoints.get(5).y));
        } else {
            shiftedPoints.add(MPPointF.getInstance(initialPoints.get(0).x - HIGHLIGHT_SHIFT, initialPoints.get(0).y));
            shiftedPoints.add(MPPointF.getInstance(initialPoints.get(1).x + HIGHLIGHT_SHIFT, initialPoints.get(1).y));
            shiftedPoints.add(MPPointF.getInstance(initialPoints.get(2).x + HIGHLIGHT_SHIFT, initialPoints.get(2).y));
            shiftedPoints.add(MPPointF.getInstance(initialPoints.get(3).x - HIGHLIGHT_SHIFT, initialPoints.get(3).y));
        }

        return shiftedPoints;
    }

    /**
     * Finds the shape whose data is the very object held as the first last-selected entry,
     * comparing by identity; null when nothing is selected or no shape matches.
     */
    private static DataPathShape getLastSelectedShape(ZChart chart) {
        List<Entry> lastSelectedEntries = chart.getLastSelectedEntries();
        if (lastSelectedEntries == null || lastSelectedEntries.isEmpty()) {
            return null;
        }

        Entry lastSelectedEntry = lastSelectedEntries.get(0);
        List<IShape> shapes = getFunnelSeries(chart).getShapeList();
        if (shapes == null || shapes.isEmpty()) {
            return null;
        }

        for (IShape shape : shapes) {
            DataPathShape dataPathShape = (DataPathShape) shape;
            if (dataPathShape.getData() == lastSelectedEntry) {
                return dataPathShape;
            }
        }
        return null;
    }

    /**
     * Blocks touches while the animation runs. At the end it selects selectedShape's entry, or
     * clears the selection when that shape is null, then re-enables touch and redraws.
     */
    private static  AnimatorListenerAdapter getAnimationAdaptor(IShape selectedShape, ZChart chart){
        return new AnimatorListenerAdapter(){
            @Override
            public void onAnimationStart(Animator animator) {
                chart.setTouchEnabled(false);
            }
            @Override
            public void onAnimationEnd(Animator animator) {
                ArrayList<Entry> entries=null;
                if(selectedShape!=null) {
                    entries = new ArrayList<>();
                    entries.add((Entry) ((DataPathShape) selectedShape).getData());
                }
                chart.selectEntry(entries);
                chart.setTouchEnabled(true);
                chart.invalidate();
            }
        };
    }

    public static void highlightShape(IShape selectedShape, ZChart chart) {
        DataPathShape lastSelectedShape = getLastSelectedShape(chart);
        if ((lastSelectedShape == null) && (selectedShape == null)) {
            return;
        }

        // Tapping the slice that is already selected turns this into a pure restore, and the end
        // listener then clears the selection.
        if (lastSelectedShape != null && selectedShape != null && lastSelectedShape == selectedShape) {
            selectedShape = null;
        }

        final IShape shape = selectedShape;
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0f, 1f);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = animation.getAnimatedFraction();
                // The old selection narrows and the new one widens in the same frame from the same
                // t.
                if (lastSelectedShape != null) {
                    FunnelSlicePoint funnelSlicePoint = getFunnelSlicePoint(lastSelectedShape, chart);
                    updateDataPathShape(lastSelectedShape, funnelSlicePoint, true, t);
                }
                if (shape != null) {
                    // Widen the newly selected shape
                    DataPathShape dataPathShape = (DataPathShape) shape;
                    FunnelSlicePoint funnelSlicePoint = getFunnelSlicePoint(dataPathShape, chart);
                    updateDataPathShape(dataPathShape, funnelSlicePoint, false, t);
                }

                chart.invalidate();
            }
        });

        scaleAnimator.setDuration(300);
        // Gets the possibly nulled selectedShape, so the end listener selects or deselects to
        // match what was animated.
        scaleAnimator.addListener(getAnimationAdaptor(selectedShape,chart));
        scaleAnimator.start();
    }

    @Override
    public void execute(MotionEvent event, IShape shape, ZChart chart, EventRecognizer eventRecognizer) {
        // Taps outside any slice are ignored; the current selection stays.
        if (shape == null) {
            return;
        }
        DataPathShape dataPathShape = (DataPathShape) shape;
        highlightShape(shape,chart);
    }
}
