/*
 * Turns drags on a stacked waterfall chart into drill and filter gestures, and hands drags across
 * the value axis to the inherited pan logic. On the first drill-direction movement the handler
 * snapshots every bar's position and length along the value axis. Each later update turns the
 * accumulated drag into a progress from 0 to 1 and interpolates bars between that snapshot and a
 * target layout cached in per-gesture maps. With a data set already selected, the drag stretches
 * or collapses that set's bars; otherwise it acts on the bars sharing the touched bar's x value.
 * On release the gesture either commits or animates the bars back, and BEGIN must come before
 * UPDATE and END.
 */
package com.zoho.charts.plot.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.Log;
import android.view.MotionEvent;

import com.zoho.charts.model.data.BaseDataSet;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.BarHelper;
import com.zoho.charts.plot.helper.CommonHelper;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer;
import com.zoho.charts.plot.utils.Constants;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.DataAbstractShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.WaterFallPlotObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Subclasses override drillInEntries to commit a drill-in; the rest of the gesture handling is
 * shared.
 */
public class StackWaterFallPanHandler extends SimplePanHandler {

    private BarShape selectedShape;
    private DataSet selectedDataSet;
    private Constants.Action panOrientation = Constants.Action.NONE;
    /**
     * distToFilter and distToDrill start at 500 and 700 but are replaced when a drill starts;
     * totYDist is the signed drag accumulated over UPDATEs and is reset only at END.
     */
    private float xDist, yDist, previousX, previousY, totYDist = 0, distToFilter = 500f, distToDrill = 700f, origHalfWid = 0;
    /**
     * allowBarPan lets the clamped full-progress frame at a threshold be applied once, then blocks
     * repeats until the drag falls back under the threshold; isBeginHandled tells UPDATE and END
     * whether this handler owns the gesture or must delegate.
     */
    private boolean allowBarPan = true, isBeginHandled;
    /**
     * Set to -1 on rotated charts so a drag along the value axis keeps the same sign meaning in
     * both orientations.
     */
    private int invertYDist = 1;
    private ZChart chart;
    /**
     * Bars whose entry has the touched bar's x value; the lookup that fills it can yield null.
     */
    private ArrayList<BarShape> sameXBarShapes = new ArrayList<>();
    private Entry[] entryArray = null;
    /**
     * Snapshot of each entry's start and length along the value axis, keyed by entry; every
     * interpolation and every back animation starts from these values.
     */
    private final HashMap<Entry, Float> intialYPx = new HashMap<>();
    private final HashMap<Entry, Float> intialHeight = new HashMap<>();
    /**
     * Targets for drill in, drill out, filter in and filter out, each as a start map and a length
     * map. Each pair is filled lazily by the first update that needs it, cleared at BEGIN, and
     * cleared again when a back animation ends, so targets are computed once per gesture.
     */
    private final HashMap<Entry, Float> drillInYPxValues = new HashMap<>();
    private final HashMap<Entry, Float> drillInHeightValues = new HashMap<>();
    private final HashMap<Entry, Float> drillOutYPxValues = new HashMap<>();
    private final HashMap<Entry, Float> drillOutHeightValues = new HashMap<>();
    private final HashMap<Entry, Float> filterInYPxValues = new HashMap<>();
    private final HashMap<Entry, Float> filterInHeightValues = new HashMap<>();
    private final HashMap<Entry, Float> filterOutYPxValues = new HashMap<>();
    private final HashMap<Entry, Float> filterOutHeightValues = new HashMap<>();
    /**
     * Waterfall data sets, refreshed at each BEGIN and used for visibility counts, recoloring and
     * removal.
     */
    private ArrayList<DataSet> dataSetForBar = new ArrayList<>();

    @Override
    public void execute(MotionEvent e, IShape shape, ZChart chart, EventRecognizer evtRecognizer) {

        // Helper methods read this field, so it must point at the chart that delivered the current
        // event.
        if (this.chart == null || this.chart != chart) {
            this.chart = chart;
        }

        // With no touched shape and no gesture in progress, the whole event is ordinary panning
        // and goes to SimplePanHandler.
        if (shape == null && !isBeginHandled) {
            super.execute(e, shape, chart, evtRecognizer);
            return;
        }

        // The recognizer is cast to a scroll recognizer, and the chart must hold a waterfall plot
        // object, or these casts fail.
        ScrollEventRecognizer scrollEvtRecognizer = (ScrollEventRecognizer) evtRecognizer;
        WaterFallPlotObject waterFallPlotObject = (WaterFallPlotObject) this.chart.getPlotObjects().get(ZChart.ChartType.WATERFALL);
        PlotSeries WaterFallSeries = waterFallPlotObject.getWaterFallSeries();

        switch (scrollEvtRecognizer.state) {

            case BEGIN:

                // Per-gesture reset; the orientation is decided later, at the first UPDATE.
                selectedShape = null;
                panOrientation = Constants.Action.NONE;
                dataSetForBar = this.chart.getData().getDataSetByType(ZChart.ChartType.WATERFALL);

                if(entryArray == null){
                    entryArray = new Entry[dataSetForBar.get(0).getValues().size()];
                    dataSetForBar.get(0).getValues().toArray(entryArray);
                }

                // A data set selected before the gesture switches the drag from the per-x drill to
                // whole-data-set filtering.
                if(chart.getLastSelectedDataSet() != null){
                    selectedDataSet = chart.getLastSelectedDataSet();
                } else {
                    selectedDataSet = null;
                }

                // Start point from which the first UPDATE measures the drag direction.
                previousX = e.getX();
                previousY = e.getY();

                // Clearing the targets forces them to be rebuilt from the new snapshot rather than
                // reusing the previous gesture's layout.
                filterInYPxValues.clear();
                filterInHeightValues.clear();
                filterOutYPxValues.clear();
                filterOutHeightValues.clear();
                drillInYPxValues.clear();
                drillInHeightValues.clear();
                drillOutYPxValues.clear();
                drillOutHeightValues.clear();

                // A rotated chart lays the value axis horizontally, so the drag sign is inverted
                // there.
                invertYDist = chart.isRotated() ? -1 : 1;
                isBeginHandled = true;

                break;

            case UPDATE:

                // An UPDATE with no BEGIN of this handler is treated as plain panning.
                if (!isBeginHandled) {
                    super.execute(e, shape, chart, evtRecognizer);
                    return;
                }

                // Orientation is decided once, from the displacement between the BEGIN point and
                // the first UPDATE. For example, on an unrotated chart a move of 30 px across and
                // 10 px down gives PAN.
                if (panOrientation == Constants.Action.NONE) {

                    xDist = Math.abs(previousX - e.getX());
                    yDist = Math.abs(previousY - e.getY());
                    panOrientation = getRequiredActionType(xDist, yDist);

                    // A drill needs a touched bar. Without one this update is dropped, and since
                    // the orientation stays DRILL with no selected shape, later updates of the
                    // gesture match neither branch below.
                    if (panOrientation == Constants.Action.DRILL) {
                        if(shape != null) {
                            // Sub-shapes stay hidden while bars are moved; the back animations
                            // draw them again when they finish.
                            WaterFallSeries.setDrawSubShapes(false);
                            // The snapshot must exist before any interpolation, because each step
                            // interpolates from it rather than from the bars' already moved
                            // geometry.
                            prepareInitialValues();
                            selectedShape = (BarShape) shape;
                            double x = ((Entry) selectedShape.getData()).getX();
                            sameXBarShapes = findXBarShapes(x);
                            // Both thresholds become 60% of the content extent along the value
                            // axis; for example, a 700 px plot needs 420 px of drag to reach full
                            // progress.
                            distToDrill = BarHelper.getHeight(this.chart.isRotated(), this.chart.getViewPortHandler().getContentRect()) * 0.6f;
                            distToFilter = BarHelper.getHeight(this.chart.isRotated(), this.chart.getViewPortHandler().getContentRect()) * 0.6f;
                            // Starting half thickness for narrowing the other x groups during a
                            // drill in.
                            origHalfWid = getOrigBarWidthHalf(selectedShape);
                        }else {
                            return;
                        }
                    }
                }

                if (panOrientation == Constants.Action.DRILL && selectedShape != null) {

                    // Only the recognizer's per-event distance along the value axis is used, with
                    // its sign flipped on rotated charts.
                    float distPx = yDist = chart.isRotated() ? scrollEvtRecognizer.distanceX : scrollEvtRecognizer.distanceY;
                    yDist = distPx * invertYDist;
                    totYDist = totYDist + yDist;

                    // Progress is |totYDist| divided by the threshold. For example, totYDist -210
                    // with distToFilter 420 gives 0.5. A negative total stretches the selected
                    // set's bars and a positive one collapses them.
                    if(selectedDataSet != null){
                        if(totYDist < 0) {
                            if (Math.abs(totYDist) < distToFilter){
                                filterInDataSetBars(selectedDataSet, Math.abs(totYDist / distToFilter));
                                allowBarPan = true;
                            } else if (Math.abs(totYDist) >= distToFilter){
                                // Clamping keeps progress at exactly 1 beyond the threshold, and
                                // allowBarPan keeps that full frame from being applied again on
                                // further movement.
                                totYDist = -(distToFilter);
                                if (allowBarPan)
                                    filterInDataSetBars(selectedDataSet, Math.abs(totYDist / distToFilter));
                                allowBarPan = false;
                            }
                        } else if(totYDist > 0) {
                            if (totYDist < distToFilter){
                                filterOutDataSetBars(selectedDataSet, Math.abs(totYDist / distToFilter));
                                allowBarPan = true;
                            } else if (totYDist >= distToFilter){
                                totYDist = distToFilter;
                                if (allowBarPan)
                                    filterOutDataSetBars(selectedDataSet, Math.abs(totYDist / distToFilter));
                                allowBarPan = false;
                            }
                        }
                    } else {
                        // With no selected data set the drag acts only on the touched x group: a
                        // negative total drills in and a positive one drills out.
                        if (totYDist < 0) {
                            if (Math.abs(totYDist) < distToDrill){
                                float progress = Math.abs(totYDist / distToDrill);
                                drillInXBars(sameXBarShapes, progress);
                                allowBarPan = true;
                            }
                            else if (Math.abs(totYDist) >= distToDrill) {
                                yDist = distToDrill - Math.abs(totYDist);
                                totYDist = -(distToDrill);
                                if (allowBarPan) {
                                    float progress = Math.abs(totYDist / distToDrill);
                                    drillInXBars(sameXBarShapes, progress);
                                }
                                allowBarPan = false;
                            }
                            // While drilling in, the other x groups narrow in step. For example,
                            // progress 0.5 with origHalfWid 10 gives a half width of 5, so those
                            // bars are 10 px thick; at the threshold they reach zero.
                            float interpolateWidthProgress = 1.0f  - Math.abs(totYDist / distToDrill);
                            changeBarWidth(sameXBarShapes, interpolateWidthProgress * origHalfWid);
                        }else if (totYDist > 0) {
                            if (totYDist < distToDrill){
                                drillOutXBars(sameXBarShapes, Math.abs(totYDist / distToDrill));
                                allowBarPan = true;
                            }
                            else if (totYDist >= distToDrill) {
                                totYDist = distToDrill;
                                if(allowBarPan) {
                                    drillOutXBars(sameXBarShapes, Math.abs(totYDist / distToDrill));
                                }
                                allowBarPan = false;
                            }
                        }
                    }

                    // Redraws once per update, after all bar geometry for this step has been set.
                    chart.invalidate();

                } else if (panOrientation == Constants.Action.PAN) {

                    // Across-axis drags scroll the plot and redraw it.
                    chart.scrollPlot(e, scrollEvtRecognizer);
                    chart.plotAffected();
                    chart.invalidate();

                }

                break;

            case END:
                if (!isBeginHandled) {
                    super.execute(e, shape, chart, evtRecognizer);
                    return;
                }

                // Decides between commit and revert from the final totYDist. The clamping during
                // UPDATE keeps it from going past either threshold.
                if (panOrientation == Constants.Action.DRILL) {
                    if(selectedDataSet != null){
                        if(totYDist < 0) {
                            // Filter-in commits when the drag ended within 100 px of the threshold
                            // and more than one data set is visible; with distToFilter 420 that
                            // needs |totYDist| above 320. Otherwise the bars animate back from the
                            // current progress to 0.
                            if(Math.abs(totYDist) - distToFilter > -100 && chart.getData().getVisibleDataSetCount(dataSetForBar) > 1) {
                                filterInDataSet(selectedDataSet);
                                selectedDataSet = null;
                                chart.selectDataSet(null);
                            }else{
                                chart.selectDataSet(null);
                                animateDataSetBack(selectedDataSet, filterInYPxValues, filterInHeightValues, Math.abs(totYDist / distToFilter), 0f);
                            }
                        }else if(totYDist > 0) {
                            // Filter-out commits only at the full threshold and only with more
                            // than one visible set, removing the selected set with a 600 ms
                            // animation; every other outcome animates back.
                            if(totYDist >= distToFilter) {

                                if(chart.getData().getVisibleDataSetCount(dataSetForBar) > 1){
                                    chart.removeDataSet(selectedDataSet, 600);
                                    selectedDataSet = null;
                                    chart.selectDataSet(null);
                                }else{
                                    chart.selectDataSet(null);
                                    animateDataSetBack(selectedDataSet, filterOutYPxValues, filterOutHeightValues, Math.abs(totYDist / distToFilter), 0f);
                                }
                            } else {
                                chart.selectDataSet(null);
                                animateDataSetBack(selectedDataSet, filterOutYPxValues, filterOutHeightValues, Math.abs(totYDist / distToFilter), 0f);
                            }
                        }
                    } else {
                        // A drill commits only at the full threshold: drilling in calls the
                        // overridable hook, and drilling out removes the group's entries. Shorter
                        // drags animate back.
                        if(sameXBarShapes != null) {
                            if (totYDist < 0) {
                                if (Math.abs(totYDist) >= distToDrill) {
                                    drillInEntries(sameXBarShapes);
                                } else {
                                    animateEntriesBack(sameXBarShapes, drillInYPxValues, drillInHeightValues, Math.abs(totYDist / distToDrill), 0f, true);
                                }
                            } else if (totYDist > 0) {
                                if (totYDist >= distToDrill) {
                                    drillOutEntries(sameXBarShapes);
                                    chart.selectDataSet(null);
                                } else {
                                    animateEntriesBack(sameXBarShapes, drillOutYPxValues, drillOutHeightValues, Math.abs(totYDist / distToDrill), 0f, false);
                                }
                            }
                        }
                    }
                }else{
                    // Non-drill gestures finish by scrolling the plot once more.
                    chart.scrollPlot(e, scrollEvtRecognizer);
                    chart.plotAffected();
                    chart.invalidate();
                }
                // Resets so the next gesture starts from zero distance and decides its orientation
                // again.
                totYDist = 0;
                panOrientation = Constants.Action.NONE;
                isBeginHandled = false;

                break;
        }

    }

    // Need to implement in derived classes
    public void drillInEntries(ArrayList<BarShape> sameXBarShapes) {
        // The default does not drill. It logs, then animates the handler's current x group from
        // the current progress back to the snapshot, restoring widths; a subclass overrides this
        // to commit.
        Log.d("drill cancelled", "extend drillInEntries method in stackPanHandler to write your own drill logic");
        animateEntriesBack(this.sameXBarShapes, drillInYPxValues, drillInHeightValues, Math.abs(totYDist / distToDrill), 0f, true);
    }

    /**
     * Re-sizes every bar outside the given group to a thickness of twice newHalfWid around its
     * current center, along x, or along y when rotated. For example, center 100 with newHalfWid 4
     * gives start 96 and thickness 8.
     */
    private void changeBarWidth(ArrayList<BarShape> sameXBarShapes, float newHalfWid) {

        WaterFallPlotObject barPlotObject = (WaterFallPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WATERFALL);
        PlotSeries barPlotSeries = barPlotObject.getWaterFallSeries();

        for (IShape shape : barPlotSeries.getShapeList()) {
            BarShape barShape = (BarShape) shape;
            if (!sameXBarShapes.contains(barShape)) {
                if (chart.isRotated()) {
                    float origCntrY = barShape.centerY();
                    barShape.setY(barShape.centerY() - newHalfWid);
                    (barShape).setHeight(newHalfWid * 2);

                    // When newHalfWid has the opposite sign to origHalfWid, the start passes the
                    // center, so the bar is pinned at the center with zero thickness instead of
                    // being drawn inverted.
                    if (origHalfWid < 0) {
                        if (barShape.getY() < origCntrY) {
                            barShape.setY(origCntrY);
                            (barShape).setHeight(0);
                        }
                    } else {
                        if (barShape.getY() > origCntrY) {
                            barShape.setY(origCntrY);
                            (barShape).setHeight(0);
                        }
                    }
                } else {
                    float origCntrX = barShape.centerX();
                    barShape.setX(barShape.centerX() - newHalfWid);
                    (barShape).setWidth(newHalfWid * 2);

                    if (origHalfWid < 0) {
                        if (barShape.getX() < origCntrX) {
                            barShape.setX(origCntrX);
                            (barShape).setWidth(0);
                        }
                    } else {
                        if (barShape.getX() > origCntrX) {
                            barShape.setX(origCntrX);
                            (barShape).setWidth(0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Blocks touch, then runs a 400 ms animation from startValue to endValue; callers pass the
     * current progress and 0. Each frame interpolates the group between the snapshot and the given
     * targets.
     */
    private void animateEntriesBack(final ArrayList<BarShape> sameXBarShapes, final HashMap<Entry, Float> fromYPx, final HashMap<Entry, Float> fromHeight, float startValue, float endValue, final boolean changeWid){
        chart.setTouchEnabled(false);
        WaterFallPlotObject waterFallPlotObject = (WaterFallPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WATERFALL);
        final PlotSeries WaterFallSeries = waterFallPlotObject.getWaterFallSeries();
        ValueAnimator upAnim = ValueAnimator.ofFloat(startValue, endValue);
        upAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator upAnim) {
                float progress = (float) upAnim.getAnimatedValue();
                BarHelper.interpolateYHeightValues(chart, sameXBarShapes, intialYPx, intialHeight, fromYPx, fromHeight, (float) upAnim.getAnimatedValue());
                if(changeWid){
                    // At progress 0 this yields origHalfWid, so the other groups regain their full
                    // thickness as the animation ends.
                    changeBarWidth(sameXBarShapes, (1 - progress) * origHalfWid);
                }
                // On the last frame the targets are cleared so the next gesture rebuilds them,
                // touch is allowed again and sub-shapes are drawn again.
                if (upAnim.getAnimatedFraction() ==1) {
                    fromYPx.clear();
                    fromHeight.clear();
                    chart.setTouchEnabled(true);
                    WaterFallSeries.setDrawSubShapes(true);
                }
            }
        });
        upAnim.setDuration(400);
        upAnim.start();
    }

    /**
     * Does the same as animateEntriesBack for every bar in the series. It first clears the
     * selection and recolors bars outside the set with their own data set's color.
     */
    private void animateDataSetBack(final DataSet set, final HashMap<Entry, Float> fromYPx, final HashMap<Entry, Float> fromHeight, float startValue, float endValue){
        WaterFallPlotObject waterFallPlotObject = (WaterFallPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WATERFALL);
        final PlotSeries WaterFallSeries = waterFallPlotObject.getWaterFallSeries();
        chart.selectDataSet(null);
        chart.setTouchEnabled(false);

        for(IShape barShape : WaterFallSeries.getShapeList()){
            BarShape bar = ((BarShape) barShape);
            Entry entry = ((Entry) bar.getData());
            if(!set.contains(entry)) {
                DataSet dataSet2 = chart.getData().getDataSetForEntry(dataSetForBar, entry);
                bar.setColor(chart.getColor(dataSet2, entry));
            }
        }

        // The interpolation helper takes BarShape lists, so the series shapes are copied into one.
        final ArrayList<BarShape> barShapes = new ArrayList<>(WaterFallSeries.getShapeList().size());
        for (IShape barShape : WaterFallSeries.getShapeList()) {
            barShapes.add(((BarShape) barShape));
        }

        ValueAnimator upAnim = ValueAnimator.ofFloat(startValue, endValue);
        upAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator upAnim) {
                BarHelper.interpolateYHeightValues(chart, barShapes, intialYPx, intialHeight, fromYPx, fromHeight, (float) upAnim.getAnimatedValue());
                if (upAnim.getAnimatedFraction() ==1) {
                    // The final frame also drops the handler's selected data set.
                    selectedDataSet = null;
                    fromYPx.clear();
                    fromHeight.clear();
                    chart.setTouchEnabled(true);
                    WaterFallSeries.setDrawSubShapes(true);
                }
            }
        });
        upAnim.setDuration(400);
        upAnim.start();
    }

    /**
     * Targets are built once per gesture. Unrotated, the group bar whose lower edge y+height is
     * largest stretches by distToDrill toward smaller y while the others shift by distToDrill, so
     * the group moves up while its last bar keeps its base. For example, with distToDrill 420, a
     * bar at y 300 and height 100 becomes y -120 and height 520, still ending at 400.
     */
    private void drillInXBars(ArrayList<BarShape> sameXBarShapes, float progress) {

        if (drillInYPxValues.isEmpty() && drillInHeightValues.isEmpty()) {
            float y;
            DataAbstractShape lastBarShape = null;
            // Rotated charts pick the bar with the smallest x as the one that stretches.
            if(chart.isRotated()){
                y = Float.MAX_VALUE;
                for (BarShape barShape : sameXBarShapes) {
                    if(lastBarShape == null){
                        lastBarShape = barShape;
                    }
                    float cur = barShape.getX();
                    if (cur < y) {
                        lastBarShape = barShape;
                        y = cur;
                    }
                }
            }else {
                y = -Float.MAX_VALUE;
                for (BarShape barShape : sameXBarShapes) {
                    if(lastBarShape == null){
                        lastBarShape = barShape;
                    }
                    float cur = barShape.getY() + barShape.getHeight();
                    if (cur > y) {
                        lastBarShape = barShape;
                        y = cur;
                    }
                }
            }
            //Prepare bar values for interpolation
            if (chart.isRotated()) {
                for (BarShape barShape : sameXBarShapes) {
                    if (barShape.getData() == lastBarShape.getData()) {
                        Entry entry = ((Entry) barShape.getData());
                        float newHeight = barShape.getWidth();
                        // On rotated charts a positive thickness stretches the last bar forward in
                        // place; a non-positive one shifts its start by distToDrill and shortens
                        // it by the same amount.
                        if(newHeight > 0) {
                            drillInYPxValues.put(entry, intialYPx.get((entry)));
                            drillInHeightValues.put(entry, intialHeight.get((entry)) + distToDrill);
                        } else {
                            drillInYPxValues.put(entry, intialYPx.get((entry)) + distToDrill);
                            drillInHeightValues.put(entry, intialHeight.get((entry)) - distToDrill);
                        }
                    } else {
                        Entry entry = ((Entry) barShape.getData());
                        drillInYPxValues.put(entry, intialYPx.get((entry)) + distToDrill);
                        drillInHeightValues.put(entry, intialHeight.get((entry)));
                    }
                }
            }else {
                for (BarShape barShape : sameXBarShapes) {
                    if (barShape.getData() == lastBarShape.getData()) {
                        Entry entry = ((Entry) barShape.getData());
                        float newHeight = barShape.getHeight();
                        // Unrotated, a negative-length last bar keeps its start and grows more
                        // negative; a positive one moves up by distToDrill and grows by the same
                        // amount.
                        if(newHeight < 0) {
                            drillInYPxValues.put(entry, intialYPx.get((entry)));
                            drillInHeightValues.put(entry, intialHeight.get((entry)) - distToDrill);
                        } else {
                            drillInYPxValues.put(entry, intialYPx.get((entry)) - distToDrill);
                            drillInHeightValues.put(entry, intialHeight.get((entry)) + distToDrill);
                        }
                    } else {
                        Entry entry = ((Entry) barShape.getData());
                        drillInYPxValues.put(entry, intialYPx.get((entry)) - distToDrill);
                        drillInHeightValues.put(entry, intialHeight.get((entry)));
                    }
                }
            }
        }

        //Interpolate Values
        BarHelper.interpolateYHeightValues(chart, sameXBarShapes, intialYPx, intialHeight, drillInYPxValues, drillInHeightValues, progress);
    }

    /**
     * The entries of the dragged group are removed through CommonHelper with an 800 ms animation.
     */
    private void drillOutEntries(ArrayList<BarShape> sameXBarShapes) {
        ArrayList<Entry> removeEntries = new ArrayList<>();

        for (BarShape bar : sameXBarShapes) {
            Entry entry = (Entry) bar.getData();
            removeEntries.add(entry);
        }

        // Also remove the entries with the same x string from hidden data sets
        if(removeEntries.size() > 0){
            // The first entry's x string stands for the whole group, since every bar here shares
            // one x value.
            String xString = removeEntries.get(0).getxString();
            ArrayList<DataSet> dataSets = chart.getData().getDataSetByType(ZChart.ChartType.WATERFALL);
            for(DataSet dataSet : dataSets){
                if(!dataSet.isVisible()) {
                    ArrayList<Entry> entries = dataSet.getAllEntriesForXString(xString);
                    removeEntries.addAll(entries);
                }
            }
        }

        CommonHelper.removeEntries(chart, removeEntries, 800);
    }

    /**
     * Targets are built once per gesture: every bar in the group collapses to zero length at one
     * shared edge. Unrotated, that is the largest snapshot y+height; rotated, it is the smallest
     * snapshot start. For example, bars at y 100 with height 50 and at y 150 with height 80 both
     * collapse at 230.
     */
    private void drillOutXBars(ArrayList<BarShape> sameXBarShapes, float progress) {

        // The sentinel starts at the opposite extreme so the first bar always replaces it.
        float y;
        if (chart.isRotated())
            y = Float.MAX_VALUE;
        else
            y = -Float.MAX_VALUE;

        if (drillOutYPxValues.isEmpty() && drillOutHeightValues.isEmpty()) {

            for (BarShape barShape : sameXBarShapes) {

                float cur;
                if (chart.isRotated()) {
                    cur = (intialYPx.get(barShape.getData()));
                } else {
                    cur = (intialYPx.get(barShape.getData())) + (intialHeight.get(barShape.getData()));
                }
                if ((!chart.isRotated() && cur > y) || (chart.isRotated() && cur < y)) {
                    y = cur;
                }
            }

            //Prepare bar values for interpolation
            for (BarShape barShape : sameXBarShapes) {
                 Entry entry = ((Entry) barShape.getData());
                 drillOutYPxValues.put(entry, y);
                 drillOutHeightValues.put(entry, 0f);
            }
        }

        BarHelper.interpolateYHeightValues(chart, sameXBarShapes, intialYPx, intialHeight, drillOutYPxValues, drillOutHeightValues, progress);
    }

    /**
     * Targets are built once per gesture over every unique x string. In each stack holding a bar
     * of the selected set, that bar spans the stack's full extent, and the other bars collapse to
     * zero length at the end lying on their side of the selected bar. Stacks without such a bar
     * receive no targets.
     */
    private void filterInDataSetBars(DataSet selectedDataSet, float progress) {
        float minYPx, maxYPx;
        if (filterInYPxValues.isEmpty() && filterInHeightValues.isEmpty()) {

            for(String xValueString : chart.getData().getXUniqueStrings().values()) {
                ArrayList<BarShape> xBarShapeList = BarHelper.findXBarShapes(this.chart, xValueString, ZChart.ChartType.WATERFALL);
                if (xBarShapeList == null)
                    continue;
                maxYPx = getMinYPxOrMaxYPxForBarShapes(xBarShapeList, true);
                minYPx = getMinYPxOrMaxYPxForBarShapes(xBarShapeList, false);
                BarShape selectedBar = null;
                for (BarShape barShape : xBarShapeList) {
                    Entry entry = (Entry) barShape.getData();
                    if (selectedDataSet.contains(entry)) {
                        selectedBar = barShape;
                        break;
                    }
                }

                if (selectedBar != null) {
                    for (BarShape curBarShape : xBarShapeList) {
                        Entry entry = (Entry) curBarShape.getData();
                        if (entry == selectedBar.getData()) {
                            //Prepare bar values for interpolation
                            float curHeight = intialHeight.get(entry);
                            if (curHeight < 0) {
                                filterInYPxValues.put(entry, minYPx);
                                filterInHeightValues.put(entry, maxYPx - minYPx);
                            } else {
                                filterInYPxValues.put(entry, maxYPx);
                                filterInHeightValues.put(entry, minYPx - maxYPx);
                            }
                        } else {
                            //Prepare bar values for interpolation
                            float cur = BarHelper.getY(chart.isRotated(), curBarShape);
                            float max = BarHelper.getY(chart.isRotated(), selectedBar);
                            if (cur < max) {
                                filterInYPxValues.put(entry, maxYPx);
                                filterInHeightValues.put(entry, 0f);
                            } else {
                                filterInYPxValues.put(entry, minYPx);
                                filterInHeightValues.put(entry, 0f);
                            }
                        }
                    }
                }
            }
        }

        // Unlike the drill methods, filtering interpolates every bar in the series.
        WaterFallPlotObject waterFallPlotObject = (WaterFallPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WATERFALL);
        final PlotSeries WaterFallSeries = waterFallPlotObject.getWaterFallSeries();
        final ArrayList<BarShape> barShapes = new ArrayList<>(WaterFallSeries.getShapeList().size());
        for (IShape barShape : WaterFallSeries.getShapeList()) {
            barShapes.add(((BarShape) barShape));
        }

        //Interpolate Values
        BarHelper.interpolateYHeightValues(chart, barShapes, intialYPx, intialHeight, filterInYPxValues, filterInHeightValues, progress);
    }

    /**
     * With min true this returns the smallest near edge over the bars; a bar with negative length
     * counts from y+height, so y 200 with height -50 gives 150. Otherwise it returns the largest
     * far edge. Both read only the snapshot.
     */
    private float getMinYPxOrMaxYPxForBarShapes(ArrayList<BarShape> xBarShapeList, boolean min) {
        float minYPx, maxYPx;
        if(min) {
            minYPx = Float.MAX_VALUE;

            for(BarShape bar: xBarShapeList) {
                Object entry = bar.getData();
                float curYPx = intialYPx.get(entry);
                float curHeight = intialHeight.get(entry);
                if(curHeight < 0) {
                    curYPx += curHeight;
                }
                if (curYPx < minYPx) {
                    minYPx = curYPx;
                }
            }
            return minYPx;
        }else {
            maxYPx = -Float.MAX_VALUE;
            for(BarShape bar: xBarShapeList) {
                Object entry = bar.getData();
                float curYPx = intialYPx.get(entry);
                float curHeight = intialHeight.get(entry);
                if(!(curHeight < 0)) {
                    curYPx += curHeight;
                }
                if (curYPx > maxYPx) {
                    maxYPx = curYPx;
                }
            }
            return maxYPx;
        }
    }

    /**
     * Collects the stacks holding no bar of the selected set and fades them from alpha 1 to 0 over
     * 400 ms, then removes every other visible waterfall set over 600 ms. When every stack holds a
     * selected bar, the removal starts at once and runs over 800 ms.
     */
    private void filterInDataSet(final DataSet selectedDataSet) {

        final ArrayList<BarShape> barShapes = new ArrayList<>();
        loop1: for(String xValueString : chart.getData().getXUniqueStrings().values()) {
            ArrayList<BarShape> xBarShapeList = BarHelper.findXBarShapes(this.chart, xValueString, ZChart.ChartType.WATERFALL);
            if (xBarShapeList == null)
                continue;
            for (BarShape barShape : xBarShapeList) {
                Entry entry = (Entry) barShape.getData();
                if (selectedDataSet.contains(entry)) {
                    // A single bar of the selected set keeps the whole stack out of the fade list.
                    continue loop1;
                }
            }
            barShapes.addAll(xBarShapeList);
        }

        if(!barShapes.isEmpty()){
            ValueAnimator fadeOutAnim = CommonHelper.getInterpolateAlphaAnimation(barShapes, chart, 1, 0);
            fadeOutAnim.setDuration(400);
            fadeOutAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ArrayList<DataSet> dataSetToRemove = new ArrayList<>();
                    for(BaseDataSet baseDataSet: dataSetForBar){
                        DataSet dataSet = ((DataSet) baseDataSet);
                        if(dataSet != selectedDataSet && dataSet.isVisible()){
                            dataSetToRemove.add(dataSet);
                        }
                    }
                    StackWaterFallPanHandler.this.chart.selectDataSet(null);
                    CommonHelper.removeDataSets(StackWaterFallPanHandler.this.chart, dataSetToRemove, 600);
                }
            });
            fadeOutAnim.start();

        }else{
            ArrayList<DataSet> dataSetToRemove = new ArrayList<>();
            for(BaseDataSet baseDataSet: dataSetForBar){
                DataSet dataSet = ((DataSet) baseDataSet);
                if(dataSet != selectedDataSet && dataSet.isVisible()){
                    dataSetToRemove.add(dataSet);
                }
            }
            chart.selectDataSet(null);
            CommonHelper.removeDataSets(chart, dataSetToRemove, 800);
        }
    }

    /**
     * Targets for collapsing the selected set come from BarHelper, computed once per gesture, and
     * are then applied to every bar in the series.
     */
    private void filterOutDataSetBars(DataSet selectedDataSet, float progress) {

        if (filterOutYPxValues.isEmpty() && filterOutHeightValues.isEmpty()) {

            ArrayList<DataSet> dataSets = new ArrayList<>();
            dataSets.add(selectedDataSet);
            BarHelper.prepareStackSetRemoveInterpolateValues(chart, dataSets, intialHeight, ZChart.ChartType.WATERFALL, filterOutYPxValues, filterOutHeightValues);
        }

        WaterFallPlotObject waterFallPlotObject = (WaterFallPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WATERFALL);
        final PlotSeries WaterFallSeries = waterFallPlotObject.getWaterFallSeries();
        final ArrayList<BarShape> barShapes = new ArrayList<>(WaterFallSeries.getShapeList().size());
        for (IShape barShape : WaterFallSeries.getShapeList()) {
            barShapes.add(((BarShape) barShape));
        }

        BarHelper.interpolateYHeightValues(chart, barShapes, intialYPx, intialHeight, filterOutYPxValues, filterOutHeightValues, progress);
    }

    /**
     * Half of the bar's thickness across the value axis, as measured by BarHelper for the current
     * rotation.
     */
    private float getOrigBarWidthHalf(BarShape shape) {
        return BarHelper.getWidth(chart.isRotated(), shape)/2;
    }

    /**
     * Matches x values by exact double equality and returns null, not an empty list, when nothing
     * matches, which is why END checks for null.
     */
    private ArrayList<BarShape> findXBarShapes(double x) {

        WaterFallPlotObject waterFallPlotObject = (WaterFallPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WATERFALL);
        PlotSeries waterFallSeries = waterFallPlotObject.getWaterFallSeries();

        ArrayList<BarShape> xBars = null;

        for (IShape barShape : waterFallSeries.getShapeList()) {

            Entry entry = ((Entry) ((BarShape) barShape).getData());

            if (entry.getX() == x) {
                if (xBars == null) {
                    xBars = new ArrayList<>();
                }
                xBars.add((BarShape) barShape);
            }
        }

        return xBars;
    }

    /**
     * Rotation swaps the roles: on a rotated chart a mostly horizontal drag drills. A tie goes to
     * DRILL unrotated and to PAN rotated.
     */
    private Constants.Action getRequiredActionType(float x, float y) {
        if (chart.isRotated()) {
            if (x > y)
                return Constants.Action.DRILL;
            return Constants.Action.PAN;
        } else {
            if (x > y)
                return Constants.Action.PAN;
            return Constants.Action.DRILL;
        }
    }

    /**
     * Rebuilds the snapshot from the bars' current geometry along the value axis, keyed by entry;
     * a repeated entry keeps only its last bar's values.
     */
    private void prepareInitialValues() {

        intialYPx.clear();
        intialHeight.clear();

        WaterFallPlotObject waterFallPlotObject = (WaterFallPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WATERFALL);
        PlotSeries WaterFallSeries = waterFallPlotObject.getWaterFallSeries();
        Object entry;
        for (IShape shape : WaterFallSeries.getShapeList()) {
            BarShape shape1 = (BarShape) shape;
            entry = shape1.getData();
            intialYPx.put(((Entry) entry), BarHelper.getY(chart.isRotated(), shape1));
            intialHeight.put(((Entry) entry), BarHelper.getHeight(chart.isRotated(), shape1));
        }
    }

}
