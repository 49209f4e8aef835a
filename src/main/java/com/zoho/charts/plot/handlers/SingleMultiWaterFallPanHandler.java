/*
 * Turns drags on a waterfall chart into either a plot scroll or a drill on the touched bar,
 * picking between them on the first move from its direction and the chart's rotation. A drill
 * moves the bar's value-axis edge by the accumulated scroll distance, and while the bar stretches,
 * every other bar of the waterfall series narrows. On release, the bar's entry or data set is
 * removed with animation if the drag passed the filter distance and enough stays visible;
 * otherwise the bar and widths animate back. The selected shape, threshold and original geometry
 * are captured on the first UPDATE and shared by all helpers until the next BEGIN, so BEGIN must
 * come before UPDATE and END.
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
import com.zoho.charts.plot.helper.CommonHelper;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.DataAbstractShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.WaterFallPlotObject;

import java.util.ArrayList;
import java.util.List;

public class SingleMultiWaterFallPanHandler extends SimplePanHandler {

    /**
     * Bar being drilled: set on the first UPDATE that picks DRILL over a shape, cleared on BEGIN,
     * and read by END to choose between filtering, restoring and scrolling.
     */
    private BarShape selectedShape;
    /**
     * Start coordinate, value-axis length and half thickness of the selected bar, read through
     * BarHelper with the rotation flag when the drill starts; animateTop returns the bar to the
     * first two, and changeBarWidth scales the third.
     */
    private float origTop;
    private float origHeight;
    private float origHalfWid;
    private ZChart barChart;
    /**
     * Drill threshold, set to 30% of the selected bar's length: negative when unrotated, positive
     * when rotated. totDist is clamped at it, and canFilter tests against its negation; an
     * unrotated bar of height 200 gives -60, so filtering needs totDist >= 60.
     */
    private float drillDist = -300f;
    /**
     * Value-axis scroll distance accumulated since BEGIN; reset at BEGIN and END, and resynced
     * from the bar's geometry by isBarReseted.
     */
    private float totDist = 0;
    private float xDist;
    private float yDist;
    /**
     * Lets drillBar run once on the update that reaches the threshold, so the bar lands exactly on
     * it; further updates past the threshold leave the bar alone until the distance comes back
     * under it.
     */
    private boolean allowBarPan = true;

    /**
     * Touch point at BEGIN; the first UPDATE measures its displacement from here to choose the
     * action.
     */
    private float previousX;
    private float previousY;

    /**
     * Chosen once per gesture on the first UPDATE and NONE until then.
     */
    private Action action = Action.NONE;
    /**
     * True when an unrotated bar has negative height or a rotated bar has positive width. In that
     * case a drill changes only the length; otherwise the start edge moves and the length takes
     * the opposite change.
     */
    private boolean filterTypeOnlyHeight = false;

    private final float distMoved = 0;
    private final int sortCycle = 0;
    /**
     * Values of the first data set, copied on the first BEGIN and kept across later gestures.
     */
    private Entry[] entryArray = null;

    /**
     * Set once BEGIN reaches the switch, so later events of the same gesture still come here when
     * no shape is under the finger.
     */
    private boolean isBeginHandled = false;

    public enum Action {DRILL, PAN, NONE}

    @Override
    public void execute(MotionEvent event, IShape shape, ZChart bars, EventRecognizer recognizer) {

        if (barChart == null || barChart != bars) {
            barChart = bars;
        }
        ScrollEventRecognizer scrollEventRecognizer = (ScrollEventRecognizer) recognizer;

        // An event with no shape before any handled BEGIN is a plain scroll for the superclass.
        if (shape == null && !isBeginHandled) {
            super.execute(event, shape, bars, recognizer);
            return;
        }

        switch (scrollEventRecognizer.state) {

            case BEGIN: {

                isBeginHandled = true;
                selectedShape = null;
                action = Action.NONE;

                // Copied only once; the local array shadows the field until it is assigned.
                if (entryArray == null) {
                    Entry[] entryArray = new Entry[barChart.getData().getDataSetByIndex(0).getValues().size()];
                    entryArray = barChart.getData().getDataSetByIndex(0).getValues().toArray(entryArray);
                    this.entryArray = entryArray;
                }

                previousX = event.getX();
                previousY = event.getY();
                totDist = 0;
            }
            break;

            case UPDATE: {

                // Decided from the larger displacement since BEGIN: unrotated, vertical drills and
                // horizontal pans; rotated, the reverse. A tie drills when unrotated and pans when
                // rotated.
                if (action == Action.NONE) {
                    xDist = Math.abs(previousX - event.getX());
                    yDist = Math.abs(previousY - event.getY());
                    action = getRequiredActionType(xDist, yDist);

                    if (action == Action.DRILL && shape != null) {
                        selectedShape = (BarShape) shape;

                        filterTypeOnlyHeight = (!barChart.isRotated() && selectedShape.getHeight() < 0) ||
                                (barChart.isRotated() && selectedShape.getWidth() > 0);

                        drillDist = (barChart.isRotated() ? Math.abs(selectedShape.getWidth()) : -Math.abs(selectedShape.getHeight())) * 0.3f;

                        origTop = getOrigStartValue(selectedShape);
                        origHeight = BarHelper.getHeight(barChart.isRotated(), selectedShape);
                        origHalfWid = getOrigBarWidthHalf(selectedShape);
                    }
                }

                if (action == Action.DRILL) {
                    if (selectedShape != null) {
                        // Value-axis part of this event's scroll distance; yDist keeps it as the
                        // step passed to drillBar.
                        float distance = barChart.isRotated() ? scrollEventRecognizer.distanceX : scrollEventRecognizer.distanceY;
                        yDist = distance;
                        totDist += distance;

                        // Below the threshold the whole step is applied. Unrotated, totDist must
                        // stay above drillDist; rotated, below it.
                        if (barChart.isRotated() ? totDist < drillDist : totDist > drillDist) {
                            drillBar(selectedShape, yDist);
                            allowBarPan = true;
                        } else {
                            // clamp the drill at the threshold distance
                            yDist = drillDist - (totDist - yDist);
                            totDist = drillDist;

                            if (allowBarPan)
                                drillBar(selectedShape, yDist);
                            allowBarPan = false;
                        }

                        // Order matters: the bound stops the length from crossing zero, then
                        // isBarReseted resyncs totDist, and only then is the width factor computed
                        // from totDist.
                        checkBarDrillBound(selectedShape);
                        isBarReseted(selectedShape);

                        if (canChangeBarWidth(totDist)) {
                            // With drillDist -60 and totDist -30 the factor is 0.5, so other bars
                            // get half their original half thickness; at the threshold they reach
                            // 0.
                            float factor = (1f - (totDist / drillDist));
                            changeBarWidth(selectedShape, origHalfWid * factor);
                        }

                        barChart.invalidate();
                        // Returning keeps the PAN branch below from also running for this event.
                        return;
                    }
                }

                if (action == Action.PAN) {
                    barChart.scrollPlot(event, scrollEventRecognizer);
                    barChart.plotAffected();
                    barChart.invalidate();
                }

            }
            break;

            case END: {

                if (selectedShape != null) {
                    // Filtering needs totDist to reach the negated threshold, plus either one data
                    // set with more than one visible entry or more than one visible data set.
                    if (((barChart.getData().getDataSetCount() == 1 && barChart.getData().getVisibleEntryCount() > 1 && canFilter(totDist, drillDist)) ||
                            (barChart.getData().getVisibleDataSetCount() > 1 && canFilter(totDist, drillDist)))) {

                        DataSet dataSet = barChart.getData().getDataSetForEntry((Entry) selectedShape.getData());

                        // With several data sets the touched entry's whole data set is removed;
                        // otherwise only the entry. The selection is cleared first in both cases.
                        if (barChart.getData().getDataSetCount() > 1) {
                            barChart.selectDataSet(null);
                            removeShapes(dataSet);
                        } else {
                            barChart.selectEntry(null);
                            removeShapes((Entry) selectedShape.getData());
                        }

                    } else if (action == Action.DRILL) {
                        if (barChart.getData().getDataSetCount() > 1) {
                            barChart.selectDataSet(null);
                        } else {
                            barChart.selectEntry(null);
                        }
                        animateTop();
                    }
                } else {
                    // The gesture started over a shape but no bar was drilled, so it ends as a
                    // plot scroll.
                    barChart.scrollPlot(event, scrollEventRecognizer);
                    barChart.plotAffected();
                    barChart.invalidate();
                }

                totDist = 0;
                isBeginHandled = false;

            }
            break;
        }
    }

    /**
     * Widths change only while the bar stretches, which is when totDist has drillDist's sign:
     * negative unrotated, positive rotated.
     */
    private boolean canChangeBarWidth(float totDist) {
        if (barChart.isRotated()) {
            return totDist > 0;
        }
        return totDist < 0;
    }

    /**
     * filterDist is drillDist, so the test is against its negation: unrotated with drillDist -60,
     * totDist must be at least 60; rotated with drillDist 45, at most -45.
     */
    private boolean canFilter(float totDist, float filterDist) {
        if (barChart.isRotated()) {
            return totDist <= -filterDist;
        }
        return totDist >= -filterDist;
    }

    /**
     * Writes the bar's start coordinate on the value axis: x when rotated, y otherwise.
     */
    private void setBarValue(BarShape currentShape, float value) {
        if (barChart.isRotated()) {
            currentShape.setX(value);
        } else {
            currentShape.setY(value);
        }
    }

    private float getOrigBarWidthHalf(BarShape shape) {
        return BarHelper.getWidth(barChart.isRotated(), shape) / 2;
    }

    private float getOrigStartValue(BarShape shape) {
        return BarHelper.getY(barChart.isRotated(), shape);
    }

    private Action getRequiredActionType(float xDistance, float yDistance) {
        if (barChart.isRotated()) {
            if (xDistance > yDistance)
                return Action.DRILL;
            else
                return Action.PAN;
        }

        if (xDistance > yDistance) {
            return Action.PAN;
        } else {
            return Action.DRILL;
        }
    }

    /**
     * Sets the length to zero when a drill would flip its sign for the bar's side. With
     * filterTypeOnlyHeight, an unrotated height stays at or below 0 and a rotated width at or
     * above 0; otherwise the opposite holds.
     */
    private void checkBarDrillBound(BarShape currentshape) {

        boolean rotated = barChart.isRotated();
        boolean isForNegative = filterTypeOnlyHeight;

        if (rotated) {
            if (isForNegative) {
                if (currentshape.getWidth() < 0) {
                    currentshape.setWidth(0f);
                }
            } else {
                if (currentshape.getWidth() > 0) {
                    currentshape.setWidth(0f);
                }
            }
        } else {
            if (isForNegative) {
                if (currentshape.getHeight() > 0) {
                    currentshape.setHeight(0f);
                }
            } else {
                if (currentshape.getHeight() < 0) {
                    currentshape.setHeight(0f);
                }
            }
        }
    }

    // Recomputes the travelled distance when the bar has been pushed back past its original size.
    private void isBarReseted(BarShape currentShape) {

        boolean rotated = barChart.isRotated();
        boolean isForNegative = filterTypeOnlyHeight;

        if (rotated) {
            BarShape barShape = selectedShape;
            if (isForNegative) {
                // Rotated bar longer than at drill start: totDist becomes the positive excess, for
                // example width 130 against 100 gives 30.
                if (barShape.getWidth() > origHeight) {
                    totDist = selectedShape.getWidth() - origHeight;
                }
            } else {
                // Rotated bar whose start edge moved past origTop: totDist becomes x - origTop.
                if (barShape.getX() > origTop) {
                    totDist = currentShape.getX() - origTop;
                }
            }
        } else {
            BarShape barShape = selectedShape;
            if (isForNegative) {
                // A more negative height means a longer bar: heights -100 originally and -130 now
                // give totDist -30.
                if (barShape.getHeight() < origHeight) {
                    totDist = Math.abs(origHeight) - Math.abs(currentShape.getHeight());
                }
            } else {
                // Top above its original position means a longer bar: origTop 100 and y 80 give
                // totDist -20.
                if (barShape.getY() < origTop) {
                    totDist = currentShape.getY() - origTop;
                }
            }
        }
    }

    /**
     * Applies one step along the value axis. With filterTypeOnlyHeight only the length changes;
     * otherwise the start edge moves by the step and the length shrinks by the same amount, so the
     * far edge stays put: y 100 and height 50 with step -10 become y 90 and height 60.
     */
    private void drillBar(BarShape barShape, float yDistance) {
        boolean rotated = barChart.isRotated();
        boolean isForNegative = filterTypeOnlyHeight;

        if (rotated) {
            if (isForNegative) {
                barShape.setWidth(barShape.getWidth() + yDistance);
            } else {
                barShape.setX(barShape.getX() + yDistance);
                barShape.setWidth(barShape.getWidth() - yDistance);
            }
        } else {
            if (isForNegative) {
                barShape.setHeight(barShape.getHeight() + yDistance);
            } else {
                barShape.setY(barShape.getY() + yDistance);
                barShape.setHeight(barShape.getHeight() - yDistance);
            }
        }
    }

    /**
     * Animates the selected bar's start and length from their current values back to origTop and
     * origHeight over 300 ms, through the same BarHelper accessors that captured them.
     */
    private void animateTop() {

        if (selectedShape != null) {

            AnimatorSet animatorSet = new AnimatorSet();
            // Touch stays off while the bar springs back and is turned on again in the update
            // where the height animation's fraction reaches 1.
            barChart.setTouchEnabled(false);

            final boolean rotated = barChart.isRotated();

            float startY = BarHelper.getY(rotated, selectedShape);
            float startHeight = BarHelper.getHeight(rotated, selectedShape);

            final ValueAnimator heightAndPivotAnimator = ValueAnimator.ofPropertyValuesHolder(
                    PropertyValuesHolder.ofFloat("height", startHeight, origHeight),
                    PropertyValuesHolder.ofFloat("point", startY, origTop));

            heightAndPivotAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator heightAnimation) {
                    BarHelper.setHeight(rotated, selectedShape, (float) heightAnimation.getAnimatedValue("height"));
                    BarHelper.setY(rotated, selectedShape, (float) heightAnimation.getAnimatedValue("point"));
                    barChart.invalidate();

                    if (heightAnimation.getAnimatedFraction() == 1f) {
                        barChart.setTouchEnabled(true);
                    }

                }
            });

            // Runs totDist down to 0 through the same factor used during the drill, so the factor
            // returns to 1 and the other bars regain origHalfWid.
            if (canChangeBarWidth(totDist)) {
                ValueAnimator widthAnimator = ValueAnimator.ofFloat(totDist, 0f);

                widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator widthAnimation) {
                        float factor = (1f - ((float) widthAnimation.getAnimatedValue() / drillDist));
                        changeBarWidth(selectedShape, origHalfWid * factor);
                    }
                });

                animatorSet.play(heightAndPivotAnimator).with(widthAnimator);
                animatorSet.setDuration(300);
                animatorSet.start();
            } else {
                animatorSet.play(heightAndPivotAnimator);
                animatorSet.setDuration(300);
                animatorSet.start();
            }
        }
    }

    /**
     * dist is the new half thickness; each bar except switchedShape is rebuilt around its current
     * centre, so a centre of 100 with dist 10 gives start 90 and thickness 20. The sign checks
     * collapse a bar to zero thickness instead of letting it flip relative to origHalfWid.
     */
    private void changeBarWidth(BarShape switchedShape, float dist) {
        WaterFallPlotObject plotObject = (WaterFallPlotObject) barChart.getPlotObjects().get(ZChart.ChartType.WATERFALL);
        List<IShape> shapeList = plotObject.getWaterFallSeries().getShapeList();

        for (IShape shape : shapeList) {
            BarShape bar = (BarShape) shape;
            if (bar != switchedShape) {
                if (barChart.isRotated()) {
                    float xOrigin = bar.centerY();
                    bar.setY(xOrigin - dist);
                    bar.setHeight(2 * dist);

                    if (origHalfWid < 0) {
                        if (bar.getY() < xOrigin) {
                            bar.setY(xOrigin);
                            bar.setHeight(0f);
                        }
                    } else {
                        if (bar.getY() > xOrigin) {
                            bar.setY(xOrigin);
                            bar.setHeight(0f);
                        }
                    }
                } else {
                    float xOrigin = bar.centerX();
                    bar.setX(xOrigin - dist);
                    bar.setWidth(2 * dist);

                    if (origHalfWid < 0) {
                        if (bar.getX() < xOrigin) {
                            bar.setX(xOrigin);
                            bar.setWidth(0f);
                        }
                    } else {
                        if (bar.getX() > xOrigin) {
                            bar.setX(xOrigin);
                            bar.setWidth(0f);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shifts every listed bar along the category axis by distMoved: y when rotated, x otherwise.
     */
    private void panBars(List<IShape> currentBars, float distMoved) {
        if (barChart.isRotated()) {
            for (IShape shape : currentBars) {
                BarShape bar = (BarShape) shape;
                bar.setY(bar.getY() + distMoved);
            }
        } else {
            for (IShape shape : currentBars) {
                BarShape bar = (BarShape) shape;
                bar.setX(bar.getX() + distMoved);
            }
        }
    }

    /**
     * Collects the waterfall bars whose entry belongs to dataSet and shrinks them by height over
     * 300 ms; only after that animation ends is the data set removed from the chart, with an 800
     * ms duration.
     */
    private void removeShapes(final DataSet dataSet) {

        WaterFallPlotObject plotObject = (WaterFallPlotObject) barChart.getPlotObjects().get(ZChart.ChartType.WATERFALL);
        List<IShape> shapeList = plotObject.getWaterFallSeries().getShapeList();

        ArrayList<BarShape> barList = new ArrayList<>();
        for (IShape s : shapeList) {
            DataAbstractShape shape = (BarShape) s;
            if ((dataSet.contains((Entry) shape.getData()))) {
                barList.add((BarShape) shape);
            }
        }

        AnimatorSet animatorSet = BarHelper.getRemoveShapeByHeightAnimation(barChart, barList, 300);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                List<DataSet> dataSets = new ArrayList<>();
                dataSets.add(dataSet);
                CommonHelper.removeDataSets(barChart, dataSets, 800);
            }
        });

        animatorSet.start();
    }

    /**
     * Same sequence for one entry: its shape is shrunk over 300 ms, then the entry is removed from
     * the chart with an 800 ms duration.
     */
    private void removeShapes(final Entry entry) {

        ArrayList<BarShape> barList = new ArrayList<>();
        barList.add((BarShape)barChart.getShapeForObject(entry));
        AnimatorSet animatorSet = BarHelper.getRemoveShapeByHeightAnimation(barChart, barList, 300);

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                List<Entry> entryList = new ArrayList<>();
                entryList.add(entry);
                CommonHelper.removeEntries(barChart, entryList, 800);
            }
        });

        animatorSet.start();
    }
}
