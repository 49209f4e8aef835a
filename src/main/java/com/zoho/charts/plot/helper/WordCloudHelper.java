/*
 * Animates and recolours the text shapes of a word cloud plot. pushInitialAnimation waits until
 * the word cloud data wrapper runs its callback, then reveals the shapes one after another. The
 * add and removal helpers fade matching shapes in or out by alpha, and the align helpers move each
 * new shape from the position, size and angle of its old counterpart. The remove-or-disable
 * helpers either drop matching shapes from the series list or disable them. The highlight and
 * reset methods grey out, colour or restore shapes according to the current and previous
 * selections.
 */
package com.zoho.charts.plot.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.TextShape;
import com.zoho.charts.shape.WordCloudPlotObject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class WordCloudHelper {

    /**
     * Greys out and half-fades (alpha 125 of 255, fill and stroke) every shape whose entry is not
     * selected. Selected shapes are left as they are. selectedEntries must not be null, since
     * contains is called on it.
     */
    public static void highlightSelectedShapes(PlotSeries plotSeries, List<Entry> selectedEntries) {
        if (plotSeries.getShapeList() != null) {
            for (IShape iShape : plotSeries.getShapeList()) {
                TextShape shape = (TextShape) iShape;
                if (!selectedEntries.contains(shape.getData())) {
                    shape.setColor(Color.GRAY);
                    shape.setAlpha(125);
                    shape.setStrokeAlpha(125);
                }
            }
        }
    }


    /**
     * Pairs each new shape with the old shape the chart reports as equivalent. It animates the new
     * shape's text size, x, y and rotation from the old values to its own. New shapes with no
     * counterpart get no animator and show in their final state at once. If no pair is found the
     * returned set is empty, and durations are left to the caller.
     */
    public static AnimatorSet getAlignPreExistingShapeAnim(final ZChart chart, List<IShape> oldWordCloudShapes, List<IShape> newWordCloudShapes) {
        chart.stopScroll();
        AnimatorSet animatorSet = new AnimatorSet();
        if(oldWordCloudShapes != null && newWordCloudShapes != null) {
            LinkedList<Animator> animatorList = new LinkedList<Animator>();

            for (int i = 0; i < newWordCloudShapes.size(); i++) {
                if (i >= newWordCloudShapes.size()) {
                    continue;
                }
                TextShape newWordShape = (TextShape) newWordCloudShapes.get(i);
                TextShape oldWordShape = (TextShape) chart.getEquivalentOldShape(oldWordCloudShapes, newWordShape);
                if (oldWordShape != null) {
                    float start = oldWordShape.getX();
                    float end = newWordShape.getX();
                    PropertyValuesHolder propertyX = PropertyValuesHolder.ofFloat("x",start, end);
                    PropertyValuesHolder propertyY = PropertyValuesHolder.ofFloat("y", oldWordShape.getY(), newWordShape.getY());
                    PropertyValuesHolder propertyRotationAngle = PropertyValuesHolder.ofFloat("rotationAngle", oldWordShape.getRotationAngle(), newWordShape.getRotationAngle());
                    PropertyValuesHolder propertyTextSize = PropertyValuesHolder.ofFloat("textSize", oldWordShape.getTextSize(), newWordShape.getTextSize());
                    ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(newWordShape, propertyTextSize, propertyX, propertyY, propertyRotationAngle);
                    animatorList.add(anim);
                }
            }

            if(!animatorList.isEmpty()){
                // One update listener on the last animator is enough to redraw the chart each
                // frame, because all animators play together. Adding it to each animator would
                // invalidate once per shape per frame.
                ObjectAnimator lastAnim = (ObjectAnimator) animatorList.get(animatorList.size()-1);
                lastAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        chart.invalidate();
                    }
                });

                animatorSet.playTogether(animatorList);
            }
        }
        return animatorSet;
    }

    /**
     * Disables every shape whose entry was added and fades them together from alpha 0 to 1,
     * enabling them when the fade starts, so they stay disabled until the animation begins.
     * Returns an empty list when the plot object, the entries or the shapes are missing or empty.
     * When no shape matches, the list still holds one fade over an empty shape list.
     */
    public static List<Animator> getWordCloudAddAnimatorListForEntries(final ZChart chart, List<Entry> addedEntries) {
        ArrayList<Animator> animatorList = new ArrayList<>();;
        WordCloudPlotObject plotObject = (WordCloudPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WORD_CLOUD);
        if (plotObject != null) {
            final PlotSeries plotSeries = plotObject.getWordCloudSeries();
            if (addedEntries != null && !addedEntries.isEmpty() && plotSeries != null && plotSeries.getShapeList() != null && !plotSeries.getShapeList().isEmpty() ) {
                List<IShape> shapes = plotSeries.getShapeList();
                // Kept final because the start listener re-enables exactly these collected shapes.
                final ArrayList<AbstractShape> wordCloudShapes = new ArrayList();
                for (IShape iShape : shapes) {
                    TextShape shape = (TextShape) iShape;
                    if (addedEntries.contains(shape.getData())) {
                        shape.setEnabled(false);
                        wordCloudShapes.add(shape);
                    }
                }
                Animator interpolateShapesAnim = CommonHelper.getInterpolateAlphaAnimation(wordCloudShapes, chart, 0f, 1f);
                animatorList.add(interpolateShapesAnim);
                interpolateShapesAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        for (AbstractShape shape : wordCloudShapes) {
                            shape.setEnabled(true);
                        }
                    }
                });
            }
        }
        return animatorList;
    }

    /**
     * Flattens all entries of the added data sets into one list and reuses the entry-based path. A
     * null or empty list yields an empty animator list.
     */
    public static List<Animator> getWordCloudAddAnimatorListForSets(final ZChart chart, List<DataSet> addedSets) {

        List<Entry> addedEntries = new ArrayList<>();
        if(addedSets != null && !addedSets.isEmpty()) {
            for(DataSet dataSet: addedSets){
                addedEntries.addAll(dataSet.getValues());
            }
            return getWordCloudAddAnimatorListForEntries(chart,addedEntries);
        }

        return new ArrayList<>();
    }

    /**
     * Fades matching shapes from alpha 1 to 0 without removing them from the series list, and
     * stops drawing sub-shapes while the fade runs. The guards match the add variant: any missing
     * or empty input returns an empty list.
     */
    public static List<Animator> getWordCloudRemovalAnimatorListForEntries(final ZChart chart, List<Entry> removedEntries) {
        ArrayList<Animator> animatorList = new ArrayList<>();;
        WordCloudPlotObject plotObject = (WordCloudPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WORD_CLOUD);
        if (plotObject != null) {
            final PlotSeries plotSeries = plotObject.getWordCloudSeries();
            if (removedEntries != null && !removedEntries.isEmpty() && plotSeries != null && plotSeries.getShapeList() != null && !plotSeries.getShapeList().isEmpty() ) {
                List<IShape> shapes = plotSeries.getShapeList();
                ArrayList<AbstractShape> wordCloudShapes = new ArrayList();
                for (IShape iShape : shapes) {
                    TextShape shape = (TextShape) iShape;
                    if (removedEntries.contains(shape.getData())) {
                        wordCloudShapes.add(shape);
                    }
                }
                Animator interpolateShapesAnim = CommonHelper.getInterpolateAlphaAnimation(wordCloudShapes, chart, 1f, 0f);
                animatorList.add(interpolateShapesAnim);
                interpolateShapesAnim.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        plotSeries.setDrawSubShapes(true);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        plotSeries.setDrawSubShapes(false);
                    }
                });
            }
        }
        return animatorList;
    }

    /**
     * Uses the same flattening as the add variant, delegating to the entry-based removal fade.
     */
    public static List<Animator> getWordCloudRemovalAnimatorListForSets(final ZChart chart, List<DataSet> removeSets) {
        List<Entry> removedEntries = new ArrayList<>();
        if(removeSets != null && !removeSets.isEmpty()) {
            for(DataSet dataSets: removeSets){
                removedEntries.addAll(dataSets.getValues());
            }
            return getWordCloudRemovalAnimatorListForEntries(chart,removedEntries);
        }
        return new ArrayList<>();
    }

    /**
     * Wraps the align animation between the old shapes and the series' current shapes in an outer
     * set. It gives the inner set the duration and stops drawing sub-shapes while the outer set
     * runs. Returns an empty list if there is no word cloud plot object or its series has no
     * shapes.
     */
    public static List<Animator> getWordCloudSeriesAlignAnimatorList(final ZChart chart, List<IShape> oldWordCloudShapes, long duration) {
        ArrayList<Animator> animatorList = new ArrayList<>();
        WordCloudPlotObject plotObject = (WordCloudPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WORD_CLOUD);
        if(plotObject != null) {
            final PlotSeries plotSeries = plotObject.getWordCloudSeries();
            if (plotSeries != null && plotSeries.getShapeList() != null && !plotSeries.getShapeList().isEmpty()) {
                AnimatorSet nameUpdateAnimation = getAlignPreExistingShapeAnim(chart, oldWordCloudShapes, plotSeries.getShapeList());
                nameUpdateAnimation.setDuration(duration);
                // removeAllListeners clears AnimatorListener callbacks on the first child only.
                // The invalidating listener sits on the last child and is an update listener,
                // which this call does not touch.
                if (!nameUpdateAnimation.getChildAnimations().isEmpty()) {
                    nameUpdateAnimation.getChildAnimations().get(0).removeAllListeners();
                }
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(nameUpdateAnimation);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        plotSeries.setDrawSubShapes(true);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        plotSeries.setDrawSubShapes(false);
                    }
                });
                animatorList.add(animatorSet);
            }
        }
        return animatorList;
    }

    /**
     * Applies a selection change in two steps. Shapes previously selected are greyed at alpha 125,
     * then shapes in the new selection get their entry colour at full alpha. Because the second
     * check runs after the first, a shape in both lists ends up coloured as selected. Shapes in
     * neither list are unchanged, and both lists must be non-null.
     */
    public static void highlightSelectedShapes(PlotSeries plotSeries, ZChart chart, List<Entry> selectedEntries, List<Entry> prevSelectedEntries) {
        if (plotSeries.getShapeList() != null) {
            for (IShape iShape : plotSeries.getShapeList()) {
                TextShape shape = (TextShape) iShape;
                if(prevSelectedEntries.contains(shape.getData())){
                    shape.setColor(Color.GRAY);
                    shape.setAlpha(125);
                    shape.setStrokeAlpha(125);
                }

                if(selectedEntries.contains(shape.getData())){
                    shape.setColor(chart.getColor((Entry) shape.getData()));
                    shape.setAlpha(255);
                    shape.setStrokeAlpha(255);
                }
            }
        }
    }

    /**
     * Nothing is animated right away. The runnable is stored on the word cloud data wrapper, and
     * it builds and starts the animation only when the wrapper runs it.
     */
    public static void pushInitialAnimation(final ZChart chart, final Animator.AnimatorListener animatorListener, final long duration) {
        chart.getWordCloudDataWrapper().setOnShapesPreparedOnJsResponse(new Runnable() {
            @Override
            public void run() {
                WordCloudPlotObject plotObject = (WordCloudPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WORD_CLOUD);
                if(plotObject != null) {
                    PlotSeries plotSeries = plotObject.getWordCloudSeries();
                    if (plotSeries != null && plotSeries.getShapeList() != null) {
                        AnimatorSet initialAnimSet = new AnimatorSet();
                        LinkedList<Animator> animatorList = new LinkedList<Animator>();
                        // The total duration is split evenly. Each shape gets a property-less
                        // animator of length delay, starting at index * delay, that acts as a
                        // timer enabling the shape when it ends. With duration 1000 and 4 shapes,
                        // delay is 250 and shapes are enabled at 250, 500, 750 and 1000 ms.
                        // Integer division makes delay 0 when there are more shapes than
                        // milliseconds, so all shapes are enabled at once. Math.max keeps an empty
                        // list from dividing by zero.
                        long delay = duration / Math.max(plotSeries.getShapeList().size(), 1);
                        int index = 0;
                        for (IShape iShape : plotSeries.getShapeList()) {
                            final TextShape eachShape = (TextShape) iShape;
                            eachShape.setEnabled(false);
                            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(eachShape);
                            animator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationStart(animation);
                                    eachShape.setEnabled(true);
                                }
                            });
                            animator.setDuration(delay);
                            animator.setStartDelay(index * delay);
                            animatorList.add(animator);
                            index++;
                        }
                        if (!animatorList.isEmpty()) {
                            // Invalidating chart
                            Animator invalidate = CommonHelper.getInvalidateAnimator(chart);
                            invalidate.setDuration(duration);
                            animatorList.add(invalidate);

                            initialAnimSet.playTogether(animatorList);
                            // Touch is blocked during the reveal and restored on both end and
                            // cancel, so a cancelled reveal does not leave touch disabled. The
                            // caller's listener is added after this one.
                            initialAnimSet.addListener(new AnimatorListenerAdapter() {

                                @Override
                                public void onAnimationCancel(Animator animation) {
                                    super.onAnimationCancel(animation);
                                    chart.setTouchEnabled(true);
                                    chart.invalidate();
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    chart.setTouchEnabled(true);
                                    chart.invalidate();
                                }

                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    chart.setTouchEnabled(false);
                                }
                            });

                            if(animatorListener != null) {
                                initialAnimSet.addListener(animatorListener);
                            }

                            initialAnimSet.start();
                        }
                    }
                }
            }
        });
    }

    /**
     * For each shape, every data set in the list that contains its entry either marks the shape
     * for removal or disables it. Removal happens through removeAll after the loop, because
     * removing while iterating the series list would throw ConcurrentModificationException. A
     * shape found in several data sets may be marked more than once, which removeAll handles. A
     * null list or a missing plot object or series does nothing.
     */
    public static void removeOrDisableWordShapesForDataSet(ZChart chart, List<DataSet> dataSetList, boolean shouldRemove) {
        WordCloudPlotObject plotObject = (WordCloudPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WORD_CLOUD);
        if(dataSetList != null && plotObject != null) {
            PlotSeries wordCloudSeries = plotObject.getWordCloudSeries();
            if (wordCloudSeries != null && wordCloudSeries.getShapeList() != null) {
                ArrayList<IShape> shapesToRemove = new ArrayList<IShape>();
                for (IShape iShape : wordCloudSeries.getShapeList()) {
                    TextShape shape = (TextShape) iShape;
                    for(DataSet dataSet: dataSetList){
                        // Shapes whose entry belongs to none of the listed data sets are left
                        // untouched.
                        if (dataSet.contains((Entry) shape.getData())) {
                           if(shouldRemove) {
                               shapesToRemove.add(shape);
                           } else {
                                shape.setEnabled(false);
                           }
                        }
                    }
                }
                wordCloudSeries.getShapeList().removeAll(shapesToRemove);
            }
        }
    }

    /**
     * Works like the data set variant but matches shapes by whether their entry is in
     * entriesToRemove. With shouldRemove false the shapes stay in the list, disabled.
     */
    public static void removeOrDisableWordShapesForEntries(ZChart chart, final List<Entry> entriesToRemove, boolean shouldRemove) {
        WordCloudPlotObject plotObject = (WordCloudPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WORD_CLOUD);
        if(entriesToRemove != null && plotObject != null) {
            PlotSeries wordCloudSeries = plotObject.getWordCloudSeries();
            if (wordCloudSeries != null && wordCloudSeries.getShapeList() != null) {
                ArrayList<IShape> shapesToRemove = new ArrayList<IShape>();
                for (IShape iShape : wordCloudSeries.getShapeList()) {
                    TextShape shape = (TextShape) iShape;
                    if (entriesToRemove.contains((Entry) shape.getData())) {
                        if(shouldRemove){
                            shapesToRemove.add(shape);
                        } else {
                            shape.setEnabled(false);
                        }
                    }
                }
                wordCloudSeries.getShapeList().removeAll(shapesToRemove);
            }
        }
    }

    /**
     * Restores the data set colour and full alpha (fill and stroke) for every shape whose entry is
     * not in prevSelectedEntries. Previously selected shapes keep their current look.
     * prevSelectedEntries must be non-null.
     */
    public static void resetAllShapes(ZChart chart, PlotSeries plotSeries, List<Entry> prevSelectedEntries) {
        if (plotSeries.getShapeList() != null) {
            for (IShape iShape : plotSeries.getShapeList()) {
                TextShape shape = (TextShape) iShape;
                Entry entry = (Entry) shape.getData();
                if(!prevSelectedEntries.contains(entry)){
                    DataSet dataSet = chart.getData().getDataSetForEntry(entry);
                    shape.setColor(chart.getColor(dataSet, entry));
                    shape.setAlpha(255);
                    shape.setStrokeAlpha(255);
                }
            }
        }
    }
}
