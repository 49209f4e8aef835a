/*
 * Handles scroll gestures on a bar chart and turns each gesture into either a pan or a drill on
 * the touched bar. execute receives BEGIN, UPDATE and END states. BEGIN resets per-gesture state,
 * the first UPDATE picks the action by comparing movement along the two axes, and END commits or
 * rolls back what the drag did. A drill stretches or shrinks the touched bar while narrowing the
 * others, and a long enough shrink removes its entry or data set. Panning once the plot can no
 * longer scroll in the negative horizontal direction shifts the bars and can step a three-stage
 * sort cycle. Gestures that begin away from any bar go to SimplePanHandler.
 */
package com.zoho.charts.plot.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.BarHelper;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer;
import com.zoho.charts.shape.BarPlotObject;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.IShape;

import java.util.ArrayList;
import java.util.List;

/**
 * Most fields are reset or recomputed for each gesture. entryArray, sortCycle and sortOrder
 * persist across gestures to drive the sort cycle.
 */
public class SingleMultiBarPanHandler extends SimplePanHandler {
    /**
     * Bar being drilled. It stays null for pans, and END uses a non-null value to choose the drill
     * branch.
     */
    private BarShape selectedShape;
    /**
     * Captured when a drill starts: origTop is the start coordinate that animateTop restores, and
     * origHalfWid is the half width the other bars scale from.
     */
    private float origTop, origHalfWid;
    /**
     * Both first hold the absolute distance from the BEGIN point used to choose the action; yDist
     * is then reused as the per-update drag along the value axis.
     */
    private float xDist, yDist;

    private Action action = Action.NONE;
    private float previousX;
    private float previousY;
    /**
     * Replaced at drill start by 30% of the bar's length, negative when unrotated and positive
     * when rotated. It is the stretch limit, and its negation is the filter threshold.
     */
    private float drillDist = -300;
    /**
     * Running sum of the drag along the value axis since the drill began, clamped at drillDist and
     * resynced from the bar's geometry by isBarReseted.
     */
    private float totDist = 0;
    /**
     * Sum of the half-distances the bars were shifted during an edge pan; END turns it into a
     * percentage of the content width.
     */
    private float distMoved;

    /**
     * Cleared once an edge pan starts shifting bars; END reads false as a sort gesture.
     */
    private boolean allowScroll = true;
    private boolean allowSort;

    /**
     * Passed to BarHelper.sortChartData and flipped after each sort. With two sorts per cycle,
     * every cycle starts from true.
     */
    private boolean sortOrder = true;
    /**
     * Lets the update that first crosses the drill limit move the bar by the remaining distance,
     * then blocks movement while the drag stays beyond the limit.
     */
    private boolean allowBarPan = true;
    /**
     * Stage of the sort cycle: 0 snapshots and sorts, 1 sorts the other way, 2 restores the
     * snapshot order.
     */
    private int sortCycle = 0;

    /**
     * Signed bar length read through BarHelper at drill start; animateTop animates back to it and
     * isBarReseted compares against it.
     */
    private float origHeight;
    /**
     * True when an unrotated bar has negative height or a rotated bar has positive width; drillBar
     * then changes only the length, not the start coordinate.
     */
    private boolean filterTypeOnlyHeight = false;
    /**
     * Snapshot of the first dataset's order, filled on the first BEGIN and refreshed before the
     * first sort of each cycle.
     */
    private Entry[] entryArray = null;

    /**
     * Set on BEGIN so the rest of the gesture stays here even when a later event carries no shape;
     * cleared at END.
     */
    private boolean isBeginHandled = false;
    private ZChart barChart;

    @Override
    public void execute(MotionEvent motionEvent, IShape shape, ZChart chart, EventRecognizer eventRecognizer) {

        if (barChart == null || barChart != chart) {
            barChart = chart;
        }

        ScrollEventRecognizer er = (ScrollEventRecognizer) eventRecognizer;
        // A gesture whose BEGIN has no shape never sets isBeginHandled, so each of its events goes
        // to the parent pan handler.
        if(shape == null && isBeginHandled == false) {
            super.execute(motionEvent, shape, chart, eventRecognizer);
            return;
        }
        switch (er.state) {
            case BEGIN:
                isBeginHandled = true;
                allowScroll = true;
                // Edge-pan sorting is offered only when exactly one data set is visible.
                allowSort = barChart.getData().getVisibleDataSetCount() == 1? true: false;
                selectedShape = null;
                action = Action.NONE;
                // The snapshot is taken on the first BEGIN only; later it is refreshed solely at
                // sort stage 0.
                if(entryArray == null) {
                    entryArray = new Entry[barChart.getData().getDataSetByIndex(0).getValues().size()];
                    barChart.getData().getDataSetByIndex(0).getValues().toArray(entryArray);
                }
                previousX = motionEvent.getX();
                previousY = motionEvent.getY();
                totDist = 0;

                break;
            case UPDATE:
                if (action == Action.NONE) {  //  no action specified yet so identify the action from movement along the axis
                    xDist = Math.abs(previousX - motionEvent.getX());
                    yDist = Math.abs(previousY - motionEvent.getY());
                    // For example, an unrotated chart moved 40 px horizontally and 10 px
                    // vertically gives PAN, and the action then stays fixed for the gesture.
                    action = getRequiredActionType(xDist, yDist);

                    if(action == Action.DRILL && shape != null) {
                        selectedShape = (BarShape) shape;
                        // These two cases mark bars that extend in the negative direction of their
                        // axis, which drillBar and the bound checks treat differently.
                        boolean rotatedCondn1 = !barChart.isRotated() && selectedShape.getHeight() < 0;
                        boolean rotatedCondn2 = barChart.isRotated() && selectedShape.getWidth() > 0;
                        filterTypeOnlyHeight = false;
                        if (rotatedCondn1 || rotatedCondn2) {
                            filterTypeOnlyHeight = true;
                        }
                        // For example, an unrotated bar 200 px high gives -60, and a rotated bar
                        // 150 px wide gives 45.
                        drillDist = 0.3f * ((barChart.isRotated()) ? Math.abs(selectedShape.getWidth()) : -Math.abs(selectedShape.getHeight()));
                        origTop = getOrigStartValue(selectedShape);

                        origHeight = BarHelper.getHeight(barChart.isRotated(), selectedShape);
                        origHalfWid = getOrigBarWidthHalf(selectedShape);
                    }
                }
                if(action == Action.DRILL && selectedShape != null) {
                    // Per-update delta along the value axis, read from the recognizer rather than
                    // from the raw event.
                    yDist = barChart.isRotated() ? er.distanceX: er.distanceY;
                    totDist += yDist;
                    // Example with drillDist -60: totDist -50 plus a step of -20 gives -70, so the
                    // step shrinks to -10 and totDist stops at -60.
                    if(!(barChart.isRotated() ? totDist < drillDist: totDist > drillDist)) {
                        // clamp the drag to the drill limit
                        yDist = drillDist - (totDist - yDist);
                        totDist = drillDist;
                        if(allowBarPan) {
                            drillBar(selectedShape, yDist);
                        }
                        allowBarPan = false;
                    }
                    else {
                        drillBar(selectedShape, yDist);
                        allowBarPan = true;
                    }
                    // The bound check runs first so the bar can't flip past zero length. The
                    // resync then makes totDist match how far the bar actually moved.
                    checkBarDrillBound(selectedShape);
                    isBarReseted(selectedShape);
                    if(canChangeBarWidth(totDist)) {
                        // With drillDist -60 and totDist -30 this gives 0.5, so the other bars
                        // shrink to half their width; at the limit they reach zero.
                        float normalizedVal = 1 - (totDist / drillDist);
                        changeBarWidth(selectedShape, origHalfWid * normalizedVal);
                    }
                    chart.invalidate();
                }
                else if (action == Action.PAN){
                    if(allowScroll) {
                        chart.scrollPlot(motionEvent, er);
                        barChart.plotAffected();
                        chart.invalidate();
                    }
                    // At the scroll edge with sorting allowed, scrolling stops and every bar
                    // shifts by half the drag, which END measures against the 20% threshold.
                    if (!barChart.canScrollHorizontally(-1) && allowSort) {
                        allowScroll = false;
                        distMoved += (barChart.isRotated()? er.distanceY: er.distanceX)/2;
                        panBars(((BarPlotObject)barChart.getPlotObjects().get(ZChart.ChartType.BAR)).getBarSeries().getShapeList(), (barChart.isRotated()? er.distanceY: er.distanceX)/2);
                        chart.invalidate();
                    }
                    else {
                        barChart.plotAffected();
                        barChart.invalidate();
                    }
                }
                break;
            case END:
                // allowScroll is false only after an edge pan, so this branch decides whether to
                // sort.
                if(!allowScroll){
                    // For example, a content width of 1000 and distMoved 250 give 25%, which is
                    // enough to sort when there is exactly one data set.
                    float percentageMoved = 100f * (distMoved / barChart.getContentRect().width());
                    if(percentageMoved > 20 && barChart.getData().getDataSetCount() == 1){
                        barChart.selectEntry(null);
                        sortCycle %= 3;

                        // Rebuilds the snapshot order, skipping entries no longer in the data set,
                        // then appends entries added since the snapshot after them.
                        if(sortCycle == 2) {
                            ArrayList<Entry> originalDataList = new ArrayList<>(entryArray.length);
                            for(Entry entry: entryArray) {
                                if(barChart.getData().getDataSetByIndex(0).getValues().contains(entry)) {
                                    originalDataList.add(entry);
                                }
                            }
                            for(Object value: barChart.getData().getDataSetByIndex(0).getValues()) {
                                if(!originalDataList.contains(value)) {
                                    originalDataList.add((Entry) value);
                                }
                            }
                            barChart.getData().getDataSetByIndex(0).setValues(originalDataList);
                            barChart.notifyDataSetChanged(false);
                            animateAllNewBars();
                        }
                        else {
                            // The snapshot is retaken at the start of every cycle, so stage 2
                            // returns to the order the data had before that cycle's first sort.
                            if(sortCycle == 0) {
                                entryArray = new Entry[barChart.getData().getDataSetByIndex(0).getValues().size()];
                                barChart.getData().getDataSetByIndex(0).getValues().toArray(entryArray);
                            }
                            BarHelper.sortChartData(barChart.getData(), sortOrder);
                            barChart.notifyDataSetChanged(false);
                            animateAllNewBars();
                            sortOrder = !sortOrder;
                        }
                        sortCycle++;
                    }
                    else {
                        // Too short a drag leaves the data unchanged and only refreshes and
                        // redraws the plot.
                        barChart.plotAffected();
                        barChart.invalidate();
                    }
                    distMoved = 0;
                    allowScroll = true;
                }
                else if(selectedShape != null) {
                    // Filtering needs the drag to pass the threshold and keeps the chart from
                    // emptying: a lone data set must still show more than one entry, or several
                    // data sets must be visible.
                    if((barChart.getData().getDataSetCount() == 1 && barChart.getData().getVisibleEntryCount() > 1 && canFilter(totDist, drillDist))
                        || ((barChart.getData().getVisibleDataSetCount() > 1) && canFilter(totDist, drillDist))){
                        DataSet toBeRemoved = barChart.getData().getDataSetForEntry((Entry)selectedShape.getData());
                        // With more than one data set, the whole set holding the touched entry is
                        // removed; otherwise only that entry is removed.
                        if(barChart.getData().getDataSetCount() > 1) {
                            barChart.selectDataSet(null);
                            removeShapes(toBeRemoved);
                        }
                        else {
                            barChart.selectEntry(null);
                            removeShapes((Entry) selectedShape.getData());
                        }
                    }
                    else if(action == Action.DRILL) {
                        if(barChart.getData().getDataSetCount() > 1) {
                            barChart.selectDataSet(null);
                        }
                        else {
                            barChart.selectEntry(null);
                        }
                        animateTop();
                    }
                }
                else {
                    // No bar was drilled, so the END event is handed to scrollPlot to finish the
                    // scroll.
                    chart.scrollPlot(motionEvent, er);
                    barChart.plotAffected();
                    chart.invalidate();
                }
                totDist = 0;
                isBeginHandled = false;
                break;
        }
    }

    private boolean canFilter(float totDist, float drillDist){
        // Filtering triggers on a drag opposite to stretching, at least as long as the drill
        // limit; with drillDist -60 an unrotated bar needs totDist of 60 or more.
        return barChart.isRotated()? totDist <= -drillDist: totDist >= -drillDist;
    }

    private boolean canChangeBarWidth(float totDist){
        // Only drags in the stretching direction narrow the other bars.
        return barChart.isRotated()? totDist > 0: totDist < 0;
    }

    /**
     * Keeps the drilled bar's length from crossing zero, which would otherwise flip the bar to the
     * other side of its base.
     */
    private void checkBarDrillBound(BarShape shp) {
        if (barChart.isRotated()) {
            if(filterTypeOnlyHeight) {
                if(shp.getWidth() < 0){
                    shp.setWidth(0);
                }
            }
            else {
                if(shp.getWidth() > 0){
                    shp.setWidth(0);
                }
            }
        } else {
            if(filterTypeOnlyHeight) {
                if(shp.getHeight() > 0){
                    shp.setHeight(0);
                }
            }
            else {
                if(shp.getHeight() < 0){
                    shp.setHeight(0);
                }
            }
        }
    }

    /**
     * When the bar has moved beyond its original extent, totDist is recomputed from the bar's
     * offset so the width scaling and filter check follow the actual geometry.
     */
    private void isBarReseted(BarShape shp) {
        if (barChart.isRotated()) {
            if(filterTypeOnlyHeight) {
                if(selectedShape.getWidth() > origHeight){
                    totDist = selectedShape.getWidth() - origHeight;
                }
            }
            else {
                if(selectedShape.getX() > origTop){
                    totDist = shp.getX() - origTop;
                }
            }
        }
        else {
            if(filterTypeOnlyHeight) {
                if(selectedShape.getHeight() < origHeight){
                    totDist = Math.abs(origHeight) - Math.abs(shp.getHeight());
                }
            }
            else {
                if(selectedShape.getY() < origTop){
                    totDist = shp.getY() - origTop;
                }
            }
        }
    }

    /**
     * Movement across the value axis means PAN and movement along it means DRILL. Ties give DRILL
     * on unrotated charts and PAN on rotated ones.
     */
    private Action getRequiredActionType(float xDistance, float yDistance) {
        if (barChart.isRotated()) {
            if (xDistance > yDistance) {
                return Action.DRILL;
            } else {
                return Action.PAN;
            }
        } else {
            if (xDistance > yDistance) {
                return Action.PAN;
            } else {
                return Action.DRILL;
            }
        }
    }

    /**
     * Writes the value-axis coordinate: x when rotated, y otherwise.
     */
    private void setBarValue(BarShape shp, float value) {
        if (barChart.isRotated()) {
                shp.setX(value);
        } else {
            shp.setY(value);
        }
    }

    private float getOrigStartValue(BarShape shp) {
        // Reads the start coordinate through BarHelper for the current orientation; animateTop
        // restores this value.
        return BarHelper.getY(barChart.isRotated(), shp);
    }

    private float getOrigBarWidthHalf(BarShape shp) {
        return BarHelper.getWidth(barChart.isRotated(), shp)/2;
    }

    /**
     * The normal case moves the start coordinate and subtracts the same amount from the length, so
     * the far end stays fixed. Bars extending negatively change only their length.
     */
    private void drillBar(BarShape shp, float moveDist) {
        if (barChart.isRotated()){
            if(filterTypeOnlyHeight) {
                shp.setWidth(shp.getWidth() + moveDist);
            }
            else {
                shp.setX(shp.getX() + moveDist);
                shp.setWidth(shp.getWidth() - moveDist);
            }
        }else {
            if(filterTypeOnlyHeight) {
                shp.setHeight(shp.getHeight() + moveDist);
            }
            else {
                shp.setY(shp.getY() + moveDist);
                shp.setHeight(shp.getHeight() - moveDist);
            }
        }
    }

    /**
     * Re-centres every bar except the drilled one so it spans twice moveDist around its own
     * centre, along the category axis.
     */
    private void changeBarWidth(BarShape exception, float moveDist) {
        for (IShape shp : ((BarPlotObject) barChart.getPlotObjects().get(ZChart.ChartType.BAR)).getBarSeries().getShapeList()) {
            BarShape shape = (BarShape) shp;
            if (shape != exception) {
                if (barChart.isRotated()) {
                    float origCenter = shape.centerY();
                    shape.setY(origCenter - moveDist);
                    shape.setHeight(2* moveDist);
                    // A start coordinate on the wrong side of the centre means a negative span, so
                    // the bar collapses to zero width at its centre; the sign of origHalfWid
                    // decides which side is wrong.
                    if(origHalfWid < 0){
                        if(shape.getY() < origCenter){
                            shape.setY(origCenter);
                            shape.setHeight(0);
                        }
                    }
                    else {
                        if(shape.getY() > origCenter){
                            shape.setY(origCenter);
                            shape.setHeight(0);
                        }
                    }
                } else {
                    float origCenter = shape.centerX();
                    shape.setX(origCenter - moveDist);
                    shape.setWidth(2* moveDist);
                    if(origHalfWid < 0){
                        if(shape.getX() < origCenter){
                            shape.setX(origCenter);
                            shape.setWidth(0);
                        }
                    }
                    else {
                        if(shape.getX() > origCenter){
                            shape.setX(origCenter);
                            shape.setWidth(0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Gesture intent fixed by the first UPDATE; NONE means it is still undecided.
     */
    public enum Action {
        DRILL,
        PAN ,
        NONE
    }

    /**
     * Shifts every bar along the category axis by the given distance without touching the data.
     */
    private void panBars(List<IShape> shapes, float distance) {
        if (barChart.isRotated()) {
            for (IShape shape : shapes) {
                ((BarShape) shape).setY(((BarShape) shape).getY() + distance);
            }
        } else {
            for (IShape shape : shapes) {
                ((BarShape) shape).setX(((BarShape) shape).getX() + distance);
            }
        }
    }

    /**
     * Animates the entry's bar away over 300 ms and only then asks the chart to remove the entry,
     * so the shrink finishes before the data changes.
     */
    private void removeShapes(Entry entry) {
        ArrayList<BarShape> shapes = new ArrayList<>();
        BarShape shape = (BarShape) barChart.getShapeForObject(entry);
        shapes.add(shape);
        AnimatorSet animatorSet = BarHelper.getRemoveShapeByHeightAnimation(barChart, shapes, 300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ArrayList<Entry> entries = new ArrayList<>();
                entries.add(entry);
                barChart.removeEntries(entries, 800);
            }
        });
        animatorSet.start();
    }

    /**
     * Collects every bar whose entry belongs to the set, animates them away together, and then
     * removes the set from the chart.
     */
    private void removeShapes(DataSet set) {
        ArrayList<BarShape> shapes = new ArrayList<>();
        for(IShape shape: ((BarPlotObject)barChart.getPlotObjects().get(ZChart.ChartType.BAR)).getBarSeries().getShapeList()) {
            BarShape barShape = (BarShape) shape;
            if(set.contains((Entry) barShape.getData())) {
                shapes.add(barShape);
            }
        }
        AnimatorSet animatorSet = BarHelper.getRemoveShapeByHeightAnimation(barChart, shapes, 300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                barChart.removeDataSet(set, 800);
            }
        });
        animatorSet.start();
    }

    /**
     * Returns the drilled bar to its original length and start coordinate over 300 ms. Touch is
     * disabled until the bar animation reports full progress.
     */
    private void animateTop() {
        if(selectedShape != null) {
            AnimatorSet animtorSet = new AnimatorSet();
            barChart.setTouchEnabled(false);
            final boolean rotated = barChart.isRotated();
            final float origStart = BarHelper.getY(rotated, selectedShape);
            ValueAnimator barAnimator = ValueAnimator.ofPropertyValuesHolder(
                    PropertyValuesHolder.ofFloat("height", BarHelper.getHeight(rotated, selectedShape), origHeight),
                    PropertyValuesHolder.ofFloat("point", origStart, origTop));

            barAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    BarHelper.setHeight(rotated, selectedShape, (float)animation.getAnimatedValue("height"));
                    BarHelper.setY(rotated, selectedShape, (float)animation.getAnimatedValue("point"));
                    barChart.invalidate();
                    if(animation.getAnimatedFraction() == 1) {
                        barChart.setTouchEnabled(true);
                    }
                }
            });
            // While the other bars are narrowed, totDist is animated back to 0 alongside, so their
            // widths return to origHalfWid as normalizedVal reaches 1.
            if(canChangeBarWidth(totDist)){
                ValueAnimator totDistAnimator = ValueAnimator.ofFloat(totDist, 0);
                totDistAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float dragDist = (float)animation.getAnimatedValue();
                        float normalizedVal = 1 - (dragDist / drillDist);
                        changeBarWidth(selectedShape, origHalfWid * normalizedVal);
                    }
                });
                animtorSet.play(barAnimator).with(totDistAnimator);
                animtorSet.setDuration(300);
                animtorSet.start();
            }
            else {
                animtorSet.play(barAnimator);
                animtorSet.setDuration(300);
                animtorSet.start();
            }
        }
    }

    /**
     * Plays the grow-in animation on every bar after a sort or restore, with touch disabled until
     * it ends.
     */
    private void animateAllNewBars() {
        barChart.setTouchEnabled(false);
        ArrayList<BarShape> shapes = new ArrayList<>();
        for (IShape shape : ((BarPlotObject) barChart.getPlotObjects().get(ZChart.ChartType.BAR)).getBarSeries().getShapeList()) {
            shapes.add((BarShape) shape);
        }

        AnimatorSet animatorSet = BarHelper.getIncludeShapeByHeightAnimation(barChart, shapes, 500);
        // On an Android AnimatorSet, setDuration applies 700 ms to each child animation, replacing
        // the length passed to BarHelper.
        animatorSet.setDuration(700);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                barChart.setTouchEnabled(true);
            }
        });
        animatorSet.start();
    }
}
