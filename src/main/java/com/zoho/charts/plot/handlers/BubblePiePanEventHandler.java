/*
 * Lets the user drag a group of bubble-pie arcs vertically: a short drag springs the arcs back,
 * and a long downward one drops them and removes their entries. Every other pan goes to
 * SimplePanHandler. execute follows the scroll recognizer. BEGIN records the start point and any
 * existing selection, and the first UPDATE fixes the pan direction and, for a vertical pan,
 * gathers the arcs and their resting center y values. Later UPDATEs shift those arcs by each
 * step's distanceY, and END picks filterShapes or drillShapes from the total. The fields carry
 * this state across events.
 */
package com.zoho.charts.plot.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.animation.MyPieCenterEvaluator;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer;
import com.zoho.charts.shape.ArcShape;
import com.zoho.charts.shape.BubblePiePlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class BubblePiePanEventHandler extends SimplePanHandler {
    /**
     * Touch position at BEGIN, used only at the first UPDATE to pick the pan direction.
     */
    private float startX;
    private float startY;
    /**
     * Sum of distanceY over a vertical pan. Its sign picks drill or filter at END, and its size
     * decides in filterShapes whether the entries are removed.
     */
    private float distMoved = 0;
    /**
     * Resting center y of each selected arc, keyed by entry, which the return animations use as
     * their target.
     */
    private final HashMap<Entry, Float> initialScatterValue = new HashMap<>();
    /**
     * Chart of the current gesture, kept for the helpers and animation callbacks, which receive no
     * chart argument.
     */
    ZChart chartBase;

    /**
     * Arcs moved by the vertical pan, looked up from selectedEntries at the first UPDATE and
     * cleared at BEGIN.
     */
    ArrayList<ArcShape> selectedShapes = new ArrayList<>();
    ArrayList<Entry> selectedEntries = new ArrayList<>();
    private PanType panOrientation = PanType.NONE;
    private OperationType operationType = OperationType.NONE;

    /**
     * True from a BEGIN that landed on an arc until END, so that later events of the gesture reach
     * this handler even after the finger has left every arc.
     */
    private boolean isBeginHandled = false;

    /**
     * The shape under the finger at BEGIN.
     */
    private IShape beginShape;


    public enum PanType{
        Y_AXIS,
        X_AXIS,
        NONE
    }

    public enum OperationType{
        DRILL,
        FILTER,
        BOTH,
        NONE

    }

    /**
     * Resets each arc to its dataset's colour for its entry, which removes the gray of a
     * highlight. It does nothing when the series has no shape list.
     */
    public static void colorAllShapes(ZChart zChart, PlotSeries plotSeries ){
        if (plotSeries.getShapeList() != null) {
            List<IShape> iShapes = plotSeries.getShapeList();
            for (int i = 0; i < iShapes.size(); i++) {
                ArcShape arcShape = (ArcShape) iShapes.get(i);
                Entry entry = (Entry) arcShape.getData();
                DataSet dataset = zChart.getData().getDataSetForEntry(entry);
                arcShape.setColor(zChart.getColor(dataset,entry));
            }
        }
    }

    /**
     * Gathers, from each visible bubble-pie dataset, the visible entries whose x equals the given
     * entry's x.
     */
    private ArrayList<Entry> getEntriesForSelectedXValue(ZChart chart,Entry entry) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (DataSet dataSet : chart.getData().getDataSetByType(ZChart.ChartType.BUBBLE_PIE)) {
            if (dataSet.isVisible()){
                entries.addAll(dataSet.getVisibleEntriesForXValue(entry.getX()));
            }
        }
        return entries;
    }

    /**
     * Returns BOTH for any input, so drill and filter are both allowed in every pan.
     */
    private OperationType getOperationType(ZChart chart, List<Entry> selectedEntries) {
        return OperationType.BOTH;
    }

    /**
     * Compares absolute displacements. On an unrotated chart a move of 30 across and 10 down is
     * X_AXIS, and a rotated chart swaps the result. Equal values give Y_AXIS unrotated and X_AXIS
     * rotated.
     */
    private PanType getPanType(float x, float y){
        if (chartBase.isRotated()){
            if (x > y){
                return PanType.Y_AXIS;
            } else {
                return PanType.X_AXIS;
            }
        } else {
            if (x > y){
                return PanType.X_AXIS;
            } else {
                return PanType.Y_AXIS;
            }
        }
    }

    /**
     * Shifts each center in place, so successive UPDATE steps add up and the arcs track the
     * finger.
     */
    private void moveShapes(List<ArcShape> arcShapes, float y) {
        for (ArcShape arcShape : arcShapes) {
            arcShape.getCenter().y += y;
        }
    }

    /**
     * Must run before any moveShapes call, because the stored y is the resting position that the
     * return animations target.
     */
    private void prepareInitialValues(List<ArcShape> selectedShapes) {
        initialScatterValue.clear();
        for (ArcShape arcShape : selectedShapes) {
            Entry entry = (Entry) arcShape.getData();
            initialScatterValue.put(entry, arcShape.getCenter().y);
        }
    }

    /**
     * Animates each selected arc back to its stored y over 500 ms. The redraw listener sits on the
     * first child animation only, so at least one shape is required. That listener redraws the
     * chart for all arcs and re-enables touch when its fraction reaches 1.
     */
    public void drillShapes()
    {
        AnimatorSet animatorSet = new AnimatorSet();
        for (ArcShape arcShape : selectedShapes) {
            PointF endPoint = new PointF(arcShape.getCenter().x, initialScatterValue.get(arcShape.getData()));
            ObjectAnimator disappearAnimator = ObjectAnimator.ofObject((Object) arcShape, "center", new MyPieCenterEvaluator(),
                    arcShape.getCenter(), endPoint);
            animatorSet.play(disappearAnimator);
        }

        animatorSet.setDuration(500);
        ((ValueAnimator) animatorSet.getChildAnimations().get(0)).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                chartBase.invalidate();
                if (valueAnimator.getAnimatedFraction() == 1){
                    chartBase.setTouchEnabled(true);

                }
            }
        });
        animatorSet.start();
    }


    public void filterShapes(){
        // Removal needs a downward drag of at least 30% of the content height. For a height of
        // 1000 that is 300, and any shorter drag takes the else branch and springs back.
        if (distMoved >= chartBase.getContentRect().height()*.3f) {
            // Touch stays off until the drop ends, so no new gesture can start on arcs being
            // removed.
            chartBase.setTouchEnabled(false);
            AnimatorSet animatorSet = new AnimatorSet();
            for (ArcShape arcShape : selectedShapes) {
                // Adding the content bottom to the current y pushes each arc at least that far
                // down, below the content area.
                PointF endPoint = new PointF(arcShape.getCenter().x, arcShape.getCenter().y+chartBase.getContentRect().bottom);
                ObjectAnimator disappearAnimator = ObjectAnimator.ofObject((Object) arcShape, "center", new MyPieCenterEvaluator(),
                        arcShape.getCenter(), endPoint);
                animatorSet.play(disappearAnimator);
            }

            animatorSet.setDuration(500);
            ((ValueAnimator) animatorSet.getChildAnimations().get(0)).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    chartBase.invalidate();
                }
            });
            // Once the drop finishes, the entries are removed over 1000 ms: one entry through
            // removeEntry, several through removeEntries.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    chartBase.setTouchEnabled(true);
                    if(selectedEntries.size() > 1) {
                        chartBase.removeEntries(selectedEntries,1000L);
                    }else {
                        chartBase.removeEntry(selectedEntries.get(0),1000L);
                    }
                }
            });
            animatorSet.start();

        }else{
            AnimatorSet animatorSet = new AnimatorSet();
            for (ArcShape arcShape : selectedShapes) {
                PointF endPoint = new PointF(arcShape.getCenter().x, initialScatterValue.get(arcShape.getData()));
                ObjectAnimator disappearAnimator = ObjectAnimator.ofObject((Object) arcShape, "center", new MyPieCenterEvaluator(),
                        arcShape.getCenter(), endPoint);
                animatorSet.play(disappearAnimator);
            }

            animatorSet.setDuration(500);
            ((ValueAnimator) animatorSet.getChildAnimations().get(0)).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    chartBase.invalidate();
                    if (valueAnimator.getAnimatedFraction() == 1){
                        chartBase.setTouchEnabled(true);
                    }
                }
            });
            animatorSet.start();
        }

    }

    @Override
    public void execute(MotionEvent ev, IShape shape, ZChart chart, EventRecognizer recognizer) {

        ScrollEventRecognizer scrollEventRecognizer = (ScrollEventRecognizer) recognizer;

        // With no arc under the finger and no gesture already owned here, the event is an ordinary
        // chart pan.
        if (!(shape != null || isBeginHandled)) {
            super.execute(ev, shape, chart, recognizer);
            return;
        }

        switch (scrollEventRecognizer.state) {
            case BEGIN:
                isBeginHandled = true;
                beginShape = shape;
                panOrientation = PanType.NONE;
                operationType = OperationType.NONE;
                selectedEntries.clear();
                selectedShapes.clear();
                if (chartBase==null || chartBase!=chart){
                    chartBase = chart;
                }
                // An existing selection becomes the group to drag, whichever of its arcs the press
                // started on.
                if (chartBase.getLastSelectedEntries()!=null){
                    selectedEntries.addAll(chartBase.getLastSelectedEntries());
                    operationType = getOperationType(chartBase, selectedEntries);
                }
                startX = ev.getX();
                startY = ev.getY();
                initialScatterValue.clear();
                break;

            case UPDATE:
                if (!isBeginHandled) {
                    super.execute(ev, shape, chart, recognizer);
                    break;
                }
                // The direction is set once, from the total displacement since BEGIN, and holds
                // for the rest of the gesture.
                if (panOrientation == PanType.NONE){
                    panOrientation = getPanType(Math.abs(startX-ev.getX()),Math.abs(startY-ev.getY()));
                    if (panOrientation == PanType.Y_AXIS){

                        // With no prior selection, the group is taken from the arc pressed at
                        // BEGIN, not from the arc now under the finger.
                        if (selectedEntries.size()==0 ) {
                            Entry currentEntry = (Entry) ((ArcShape) beginShape).getData();
                            if (scrollEventRecognizer.distanceY < 0) {
                                selectedEntries = getEntriesForSelectedXValue(chartBase, currentEntry);
                            } else {
                                selectedEntries = getEntriesForSelectedXValue(chartBase, currentEntry);
                            }
                            operationType = getOperationType(chartBase, selectedEntries);
                        }else {
                            // A prior selection left the other arcs gray, so all colours are
                            // restored before the drag.
                            BubblePiePlotObject bubblePiePlotObject = (BubblePiePlotObject)chart.getPlotObjects().get(ZChart.ChartType.BUBBLE_PIE);
                            PlotSeries plotSeries = null;
                            if (bubblePiePlotObject != null){
                                plotSeries = bubblePiePlotObject.getBubblePieSeries();
                            }
                            if(plotSeries!=null) {
                                colorAllShapes(chartBase, plotSeries);
                            }
                        }
                        for (Entry entry : selectedEntries){
                            selectedShapes.add((ArcShape) chartBase.getShapeForObject(entry));
                        }
                        prepareInitialValues(selectedShapes);
                        // The chart selection is cleared only after the arcs are gathered, because
                        // selectedEntries was copied from it at BEGIN.
                        chart.selectEntry(null);
                        chart.highlightShapes.clear();
                    }else {
                        BubblePiePlotObject bubblePiePlotObject = (BubblePiePlotObject)chart.getPlotObjects().get(ZChart.ChartType.BUBBLE_PIE);
                        PlotSeries plotSeries = null;
                        if (bubblePiePlotObject != null){
                            plotSeries = bubblePiePlotObject.getBubblePieSeries();
                        }
                        if(plotSeries!=null) {
                            colorAllShapes(chartBase, plotSeries);
                        }
                    }
                }
                // On a horizontal pan, a selection is dropped once the finger is over an arc. The
                // chart scrolls through SimplePanHandler only when nothing is selected and it is
                // zoomed on either axis; otherwise it only redraws.
                if (panOrientation == PanType.X_AXIS){
                    if (chart.getLastSelectedEntries()!=null && shape!=null){
                        chart.highlightShapes.clear();
                        chartBase.selectEntry(null);
                    }
                    if (chart.getLastSelectedEntries()==null && (chart.getViewPortHandler().getScaleX()!=1 || chart.getViewPortHandler().getScaleY()!=1)){
                        super.execute(ev, shape, chart, recognizer);
                    }else {
                        chartBase.invalidate();
                    }
                }else {
                    // distMoved minus distanceY is the sum before this step. With BOTH, the else
                    // branch runs only when the sum returns to exactly 0. Example: after steps of
                    // +5 and then -5, the earlier sum is 5, so the arcs move by -5 back to rest.
                    distMoved += scrollEventRecognizer.distanceY;
                    if ((operationType == OperationType.BOTH || operationType == OperationType.DRILL) && distMoved < 0) {
                        moveShapes(selectedShapes, scrollEventRecognizer.distanceY);
                    } else if ((operationType == OperationType.BOTH || operationType == OperationType.FILTER) && distMoved > 0) {
                        moveShapes(selectedShapes, scrollEventRecognizer.distanceY);
                    } else {
                        // Undo the movement accumulated before this step and reset
                        if (distMoved - scrollEventRecognizer.distanceY != 0) {
                            moveShapes(selectedShapes, -(distMoved - scrollEventRecognizer.distanceY));
                        }
                        distMoved = 0;
                    }
                    chartBase.invalidate();
                }
                break;

            case END:
                if (!isBeginHandled) {
                    super.execute(ev, shape, chart, recognizer);
                    break;
                }
                // A positive total goes to filterShapes, and zero or negative to drillShapes. Both
                // need non-empty lists because they hook the first child animation.
                if (panOrientation == PanType.Y_AXIS){
                    if (selectedEntries.size() != 0 && this.selectedShapes.size() != 0) {
                        if(distMoved > 0){
                            filterShapes();
                        }else{
                            drillShapes();
                        }
                    } else {
                        super.execute(ev, shape, chart, recognizer);
                    }
                }else {
                    super.execute(ev, shape, chart, recognizer);
                }
                // This reset comes after filterShapes has read distMoved, which that method does
                // before starting its animation.
                distMoved = 0;
                isBeginHandled = false;
                break;
        }
    }
}
