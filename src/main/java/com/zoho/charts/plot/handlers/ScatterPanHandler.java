/*
 * Handles pan gestures over scatter or bubble markers: a mostly vertical drag moves the chosen
 * markers, and on release they either animate back or, past 30% of the content height, animate off
 * the plot and have their entries removed. BEGIN records the start point and any entries already
 * selected on the chart. The first UPDATE fixes the axis from the larger travel, gathers the
 * markers to move and saves their starting y values, and later UPDATEs shift them by the
 * recognizer's distanceY. END chooses filterShapes or drillShapes from the sign of the summed
 * distance. Horizontal pans, and pans not begun on a marker, go to SimplePanHandler.
 */
package com.zoho.charts.plot.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.ScatterBubbleHelper;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.PlotSeries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScatterPanHandler extends SimplePanHandler {

    float sizeOfHighlight = Utils.convertDpToPixel(2);
    ZChart chartBase;
    private float xDist, yDist;
    private float startX, startY;
    /**
     * Running sum of the recognizer's distanceY during a vertical pan; a positive value means the
     * markers went toward larger screen y, which selects filtering at END. Reset to 0 at END and
     * whenever a step goes in a direction the operation does not allow.
     */
    private float distMoved = 0;
    private PanType panType = PanType.NONE;
    private OperationType operationType = OperationType.NONE;
    private PlotSeries series;
    private ZChart.ChartType type;
    private MarkerShape selectedShape;
    /**
     * Screen y of each selected marker before the pan moved it, keyed by its entry; drillShapes
     * and the short-drag branch of filterShapes animate back to these values.
     */
    private final HashMap<Entry, Float> intialScatterValue = new HashMap<>();
    private ScrollEventRecognizer scrollEventRecognizer;
    ArrayList<MarkerShape> selectedShapes = new ArrayList<>();
    ArrayList<Entry> selectedEntries = new ArrayList<>();

    /**
     * Denotes the axis in which Pan is done
     */
    public enum PanType {

        /**
         * denotes the Y - axis
         */
        Y_AXIS,

        /**
         * denotes the X-axis
         */
        X_AXIS,

        /**
         * denotes that no axis is determined yet
         */
        NONE

    }

    /**
     * Defines the operation Type Used
     */
    public enum OperationType {

        /**
         * Defines that drill operation is done in vertical pan
         */
        DRILL,

        /**
         * Defines that filter operation is done in vertical pan
         */
        FILTER,

        /**
         * Defines that both drill and filter operations are allowed in vertical pan
         */
        BOTH,

        /**
         * Defines that no operation is done
         */
        NONE

    }

    /**
     * Set at BEGIN and cleared at END, so UPDATE and END still reach the switch while the finger
     * is off every marker.
     */
    private boolean isBeginHandled = false;

    /**
     * Gathers the visible entries at primaryEntry's x from every visible data set of the given
     * type, so one vertical pan can move a whole column of markers.
     */
    private ArrayList<Entry> getEntriesForSelectedXValue(ZChart chart, Entry primaryEntry, MotionEvent event, ZChart.ChartType type) {

        ArrayList<Entry> list = new ArrayList<>();
        for (DataSet set : chart.getData().getDataSetByType(type)) {
            if (set.isVisible()) {

                final List<Entry> entryList = set.getVisibleEntriesForXValue(primaryEntry.getX());
                list.addAll(entryList);

            }
        }
        return list;
    }

    /**
     * FILTER for more than one entry; BOTH for a single entry when only one data set is visible or
     * the chart has only one entry at that x; DRILL otherwise. Reads list.get(0), so the list must
     * not be empty.
     */
    private OperationType getOperationType(ZChart chart, List<Entry> list) {
        if (list.size() > 1) {
            return OperationType.FILTER;
        } else if (chart.getData().getVisibleDataSetCount() == 1 || chart.getEntriesForX(list.get(0).getX()).size() == 1) {
            return OperationType.BOTH;
        }
        return OperationType.DRILL;
    }

    /**
     * The larger travel wins; on a rotated chart the screen directions swap roles. Equal travel
     * counts as vertical on an unrotated chart, e.g. xDist 5 and yDist 5 give Y_AXIS.
     */
    private PanType getPanType(float xDist, float yDist) {
        PanType type;
        if (chartBase.isRotated()) {
            type = xDist > yDist ? PanType.Y_AXIS : PanType.X_AXIS;
        } else {
            type = xDist > yDist ? PanType.X_AXIS : PanType.Y_AXIS;
        }
        return type;
    }

    private void moveShapes(List<MarkerShape> shapes, float yDistMoved) {
        for (MarkerShape shape : shapes) {
            shape.setY(shape.getY() + yDistMoved);
        }
    }

    /**
     * Taken once per pan, right after the markers are gathered, so later moves can be undone
     * against these values.
     */
    private void prepareInitialValues(List<MarkerShape> shapes) {
        intialScatterValue.clear();
        for (MarkerShape shape : shapes) {
            Entry entry = (Entry) shape.getData();
            intialScatterValue.put(entry, shape.getY());
        }
    }

    /**
     * Brings the shapes to it initial position they were before PAN operation
     */
    public void drillShapes() {

        // All y animators start together over 500 ms; only the first child gets the listener that
        // redraws and re-enables touch at fraction 1, so selectedShapes must not be empty, which
        // END checks before calling this.
        AnimatorSet animatorSet = new AnimatorSet();
        for (MarkerShape shape : selectedShapes) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(shape, "y", shape.getY(), intialScatterValue.get(shape.getData()));
            animatorSet.play(animator);
        }
        animatorSet.setDuration(500);
        ValueAnimator objectAnimator = (ValueAnimator) animatorSet.getChildAnimations().get(0);
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                chartBase.invalidate();
                float fraction = animation.getAnimatedFraction();
                if (fraction == 1.0f) {
                    chartBase.setTouchEnabled(true);
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Drives the pan through the recognizer's BEGIN, UPDATE and END states, sharing per-gesture
     * fields between the calls.
     */
    @Override
    public void execute(MotionEvent event, IShape shape, ZChart chartBase, EventRecognizer eventRecognizer) {

        scrollEventRecognizer = (ScrollEventRecognizer) eventRecognizer;
        //so that pan is actually executed on a marker shape
        if (shape == null && !isBeginHandled) {
            super.execute(event, shape, chartBase, eventRecognizer);
            return;
        }

        switch (scrollEventRecognizer.state) {

            case BEGIN:
                isBeginHandled = true;
                panType = PanType.NONE;
                operationType = OperationType.NONE;
                selectedEntries.clear();
                selectedShapes.clear();
                if (shape instanceof MarkerShape) {
                    selectedShape = (MarkerShape) shape;
                }
                if (this.chartBase == null || this.chartBase != chartBase)
                    this.chartBase = chartBase;
                // Scatter is chosen whenever its plot options are present, even when bubble
                // options also exist.
                type = this.chartBase.getPlotOptions().containsKey(ZChart.ChartType.SCATTER) ? ZChart.ChartType.SCATTER : ZChart.ChartType.BUBBLE;
                // A selection made earlier, such as by a tap, becomes the set of entries to pan,
                // and the marker of its first entry becomes selectedShape.
                if (chartBase.getLastSelectedEntries() != null) {
                    selectedEntries.addAll(chartBase.getLastSelectedEntries());
                    operationType = getOperationType(this.chartBase, selectedEntries);
                    selectedShape = (MarkerShape) this.chartBase.getShapeForObject(selectedEntries.get(0));
                }
                startX = event.getX();
                startY = event.getY();
                intialScatterValue.clear();
                break;
            case UPDATE:
                // Finds the axis in which scroll is done
                if (panType == PanType.NONE) {
                    // Worked example: start (100, 200), event (110, 260) gives xDist 10 and yDist
                    // 60, so Y_AXIS on an unrotated chart. This runs only while panType is NONE,
                    // so the axis stays fixed for the rest of the gesture.
                    xDist = Math.abs(startX - event.getX());
                    yDist = Math.abs(startY - event.getY());
                    panType = getPanType(xDist, yDist);
                    if (panType == PanType.Y_AXIS) {
                        if (selectedEntries.size() == 0) {
                            if (shape != null) {
                                selectedShape = (MarkerShape) shape;
                            }
                            Entry entry = (Entry) selectedShape.getData();
                            // With no earlier selection, the sign of the first vertical step sets
                            // the scope: a negative distanceY takes only the touched entry, any
                            // other value takes every visible entry at the same x.
                            if(scrollEventRecognizer.distanceY < 0) {
                                selectedEntries.add(entry);
                            } else {
                                selectedEntries = getEntriesForSelectedXValue(this.chartBase, entry, event, type);
                            }
                            operationType = getOperationType(this.chartBase, selectedEntries);
                        } else {
                            // With an earlier selection, the series is recoloured through
                            // colorAllShapes before its markers are moved.
                            series = ScatterBubbleHelper.getPlotSeriesForType(chartBase.getPlotObjects(), type);
                            if (series != null) {
                                ScatterBubbleHelper.colorAllShapes(this.chartBase, series);
                            }
                        }
                        for (Entry e : selectedEntries) {
                            selectedShapes.add((MarkerShape) this.chartBase.getShapeForObject(e));
                        }
                        prepareInitialValues(selectedShapes);
                        // Clears the chart's selection and highlight list so the moving markers
                        // are no longer drawn as selected.
                        chartBase.selectEntry(null);
                        chartBase.highlightShapes.clear();

                    }
                }
                // Horizontal pans never move markers.
                if (panType == PanType.X_AXIS) {
                    if (chartBase.getLastSelectedEntries() != null && shape != null) {
                        chartBase.highlightShapes.clear();
                        chartBase.selectEntry(null);
                        series = ScatterBubbleHelper.getPlotSeriesForType(chartBase.getPlotObjects(), type);
                        if (series != null) {
                            ScatterBubbleHelper.colorAllShapes(this.chartBase, series);
                        }
                    }
                    // With a selection, or with an unzoomed viewport (both scales 1), the chart is
                    // only redrawn; otherwise the base handler scrolls the zoomed view.
                    if (chartBase.getLastSelectedEntries() != null ||
                            (chartBase.getViewPortHandler().getScaleX() == 1.0f && chartBase.getViewPortHandler().getScaleY() == 1.0f)) {
                        this.chartBase.invalidate();
                        return;
                    } else {
                        super.execute(event, shape, chartBase, eventRecognizer);
                        return;
                    }
                }
                // Worked example: under BOTH, steps of -10 then -5 give distMoved -15 and move the
                // markers by -10 and -5. Under DRILL, a following step of +20 makes distMoved 5,
                // which falls to the else branch.
                distMoved = distMoved + scrollEventRecognizer.distanceY;
                if ((operationType == OperationType.BOTH || operationType == OperationType.DRILL) && distMoved < 0) {
                    moveShapes(selectedShapes, scrollEventRecognizer.distanceY);
                } else if ((operationType == OperationType.BOTH || operationType == OperationType.FILTER) && distMoved > 0) {
                    moveShapes(selectedShapes, scrollEventRecognizer.distanceY);
                } else {
                    // direction not allowed for this operation: undo the previous offset
                    double temp = distMoved - scrollEventRecognizer.distanceY;
                    if (temp != 0)
                        moveShapes(selectedShapes, -(float) temp);
                    distMoved = 0;
                }
                this.chartBase.invalidate();
                break;

            case END:

                // Filters only when the summed move is positive; zero or a negative sum drills,
                // which returns the markers to their saved positions.
                if ((panType == PanType.Y_AXIS) && (selectedEntries.size() != 0) && (selectedShapes.size() != 0)) {

                    if (distMoved > 0)
                        filterShapes();
                    else
                        drillShapes();
                } else {
                    super.execute(event, shape, chartBase, eventRecognizer);
                }
                // Per-gesture reset; panType, operationType and the selection lists are reset at
                // the next BEGIN.
                distMoved = 0;
                selectedShape = null;
                isBeginHandled = false;
                break;
        }
    }

    /**
     * Filters the shapes in filter operation
     */
    public void filterShapes() {

        // The threshold is 30% of the content height, e.g. a height of 1000 px needs distMoved of
        // at least 300. Touch stays disabled until the animation ends.
        if (distMoved >= (chartBase.getContentRect().height() * 0.3f)) {
            chartBase.setTouchEnabled(false);
            AnimatorSet animatorSet = new AnimatorSet();

            for (MarkerShape shape : selectedShapes) {
                // Shifting each marker down by contentRect.bottom carries it below the plot area.
                ObjectAnimator animator = ObjectAnimator.ofFloat(shape, "y", shape.getY(), shape.getY() + chartBase.getContentRect().bottom);
                animatorSet.play(animator);
            }
            animatorSet.setDuration(500);

            ValueAnimator objectAnimator = (ValueAnimator) animatorSet.getChildAnimations().get(0);
            objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    chartBase.invalidate();
                }
            });
            // Once the markers are off the plot, touch comes back and the entries are removed,
            // passing 1000 to removeEntries for several entries or to removeEntry for one.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    chartBase.setTouchEnabled(true);
                    if (selectedEntries.size() > 1) {
                        chartBase.removeEntries(selectedEntries, 1000);
                    } else {
                        chartBase.removeEntry(selectedEntries.get(0), 1000);
                    }

                }
            });
            animatorSet.start();
        } else {
            // A short drag only animates the markers back to their saved y values, as drillShapes
            // does.
            AnimatorSet animatorSet = new AnimatorSet();
            for (MarkerShape shape : selectedShapes) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(shape, "y", shape.getY(), intialScatterValue.get(shape.getData()));
                animatorSet.play(animator);
            }
            animatorSet.setDuration(500);

            ValueAnimator objectAnimator = (ValueAnimator) animatorSet.getChildAnimations().get(0);
            objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    chartBase.invalidate();
                    float fraction = animation.getAnimatedFraction();
                    if (fraction == 1.0f) {
                        chartBase.setTouchEnabled(true);
                    }
                }
            });
            animatorSet.start();
        }
    }

}
