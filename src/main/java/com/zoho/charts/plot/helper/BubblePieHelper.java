/*
 * Builds Android property animations for a bubble-pie chart, in which visible entries that share a
 * point and an axis are drawn as slices of one bubble. Each add or remove method keeps the current
 * arc shape list, changes entry or data set visibility, calls notifyDataSetChanged to rebuild the
 * shapes, and then pairs the rebuilt shapes with the old ones through the chart. Paired slices
 * tween their angles, radius, inner radius and center from the old values to the new ones.
 * Unpaired slices take start or end geometry from a neighbouring slice in the same bubble, which
 * is found by comparing groupBubblePieLayout results from before and after the change. Each add
 * and remove path ends by turning touch back on and reporting to the chart's action listener.
 */
package com.zoho.charts.plot.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.ViewTreeObserver;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.animation.MyPieCenterEvaluator;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.plotdata.BubblePiePlotOption;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.ArcShape;
import com.zoho.charts.shape.BubblePiePlotObject;
import com.zoho.charts.shape.IShape;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Bubble Pie Helper class
 */
public class BubblePieHelper {

    /*BubblePie animations for added and removed entries and data sets*/
    public static void doBubblePieSeriesAddEntriesAnimation(final ZChart chart, final List<Entry> addedEntries, long animationDuration) {
        // Makes the given entries visible and rebuilds the chart. Slices that already existed
        // tween from their old geometry to their new geometry, and the added slices rise from the
        // bottom of the content area. When the series has no shape list, nothing is animated and
        // the listener is told at once.
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> animatorList = new ArrayList<>();
        BubblePiePlotObject bubblePiePlotObject = (BubblePiePlotObject) chart.getPlotObjects().get(ZChart.ChartType.BUBBLE_PIE);
        if(bubblePiePlotObject.getBubblePieSeries() != null && bubblePiePlotObject.getBubblePieSeries().getShapeList() != null) {
            // This list is read before notifyDataSetChanged, so its shapes still hold the
            // pre-change geometry that serves as each tween's start value.
            List<IShape> oldShapes = bubblePiePlotObject.getBubblePieSeries().getShapeList();
            ArrayList<ArcShape> newShapes = new ArrayList<>(0);

            for (Entry entry : addedEntries) {
                // Entries must be visible before the rebuild, or they get no shapes to animate.
                entry.isVisible = true;
            }
            chart.notifyDataSetChanged(false);

            List<IShape> nowShapes = bubblePiePlotObject.getBubblePieSeries().getShapeList();
            for(IShape iShape : nowShapes) {
                ArcShape newShape = (ArcShape) iShape;
                // getEquivalentOldShape looks up the pre-change shape that stands for the same
                // data as newShape. The tween runs on the rebuilt shape itself, so it ends exactly
                // at the values the rebuild computed.
                ArcShape oldShape = (ArcShape) chart.getEquivalentOldShape(oldShapes, newShape);
                if(oldShape != null) {
                    animatorList.add(ObjectAnimator.ofPropertyValuesHolder(newShape,
                            PropertyValuesHolder.ofFloat("absoluteAngle", oldShape.getAbsoluteAngle(), newShape.getAbsoluteAngle()),
                            PropertyValuesHolder.ofFloat("sliceAngle", oldShape.getSliceAngle(), newShape.getSliceAngle()),
                            PropertyValuesHolder.ofFloat("radius", oldShape.getRadius(), newShape.getRadius()),
                            PropertyValuesHolder.ofFloat("innerArcRadius", oldShape.getInnerArcRadius(), newShape.getInnerArcRadius()),
                            PropertyValuesHolder.ofObject("center", new MyPieCenterEvaluator(), oldShape.getCenter(), newShape.getCenter())));
                        }
                        else {
                            // An unmatched shape belongs to one of the added entries and has no
                            // old geometry, so only its center is animated, by
                            // getIncludeShapeByHeightAnimation.
                            newShapes.add(newShape);
                        }
                    }

            animatorList.addAll(getIncludeShapeByHeightAnimation(chart, newShapes));

            // The invalidate animator goes into the same playTogether set, so it runs with the
            // same duration as the shape tweens.
            animatorList.add(CommonHelper.getInvalidateAnimator(chart));
            animatorSet.playTogether(animatorList);

            // Runs when the whole set ends. It turns touch back on and reports the added entries,
            // with null for the data set list and false for the last flag.
            final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation, boolean isReverse) {
                    chart.setTouchEnabled(true);
                    if (chart.getChartActionListener() != null)
                        chart.getChartActionListener().onEntryAdded(chart, addedEntries, null, false);
                }
            };

            animatorSet.addListener(animatorListener);
            // AnimatorSet.setDuration applies this duration to every child animator, which
            // overrides any duration the children had.
            animatorSet.setDuration(animationDuration);
            animatorSet.start();
        }
        else
        {
            // With no shape list to compare against, the entries' visibility is left as it was and
            // the callback runs straight away.
            chart.setTouchEnabled(true);
            if (chart.getChartActionListener() != null)
                chart.getChartActionListener().onEntryAdded(chart, addedEntries, null, false);
        }
    }
    /**
     * Shows the given data sets and animates the change. Matched slices tween old to new. An added
     * slice in a bubble that already existed grows out of a neighbouring old slice. A slice in a
     * wholly new bubble opens from zero angle. The listener receives the sets with the last flag
     * true.
     */
    public static void doBubblePieSeriesAddSetAnimation(final ZChart chart, final List<DataSet> addedSets, long animationDuration) {
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> animatorList = new ArrayList<>();
        BubblePiePlotObject bubblePiePlotObject = (BubblePiePlotObject) chart.getPlotObjects().get(ZChart.ChartType.BUBBLE_PIE);
        if(bubblePiePlotObject.getBubblePieSeries() != null && bubblePiePlotObject.getBubblePieSeries().getShapeList() != null)
        {
            List<IShape> oldShapes = bubblePiePlotObject.getBubblePieSeries().getShapeList();
            BubblePiePlotOption plotOption = (BubblePiePlotOption) chart.getPlotOptions().get(ZChart.ChartType.BUBBLE_PIE);
            ArrayList<DataSet> dataSets = chart.getData().getDataSetByType(ZChart.ChartType.BUBBLE_PIE);
            // This grouping is taken while the added sets still have their prior visibility, so
            // comparing it with the grouping after the rebuild shows which bubbles and slices
            // already existed.
            ArrayList<BubblePieParam> oldBubblePieParams = groupBubblePieLayout(dataSets, plotOption.sizeIndex, plotOption.pieValIndex);
            for (DataSet dataSet : addedSets) {
                dataSet.setVisible(true);
            }
            chart.notifyDataSetChanged(false);
            // The same dataSets list is grouped again, now that setVisible(true) has been applied
            // and the data rebuilt.
            ArrayList<BubblePieParam> newBubblePieParams = groupBubblePieLayout(dataSets, plotOption.sizeIndex, plotOption.pieValIndex);
            // Checked again after the rebuild. If the series or its shape list is now null, the
            // inner else reports at once without animating.
            if(bubblePiePlotObject.getBubblePieSeries() != null && bubblePiePlotObject.getBubblePieSeries().getShapeList() != null) {
                List<IShape> nowShapes = bubblePiePlotObject.getBubblePieSeries().getShapeList();
                ArrayList<ArcShape> newShapes = new ArrayList<>(0);
                for (IShape iShape : nowShapes) {
                    ArcShape newShape = (ArcShape) iShape;
                    ArcShape oldShape = (ArcShape) chart.getEquivalentOldShape(oldShapes, newShape);
                    if (oldShape != null) {
                        PropertyValuesHolder angleAnim = PropertyValuesHolder.ofFloat("absoluteAngle", oldShape.getAbsoluteAngle(), newShape.getAbsoluteAngle());
                        PropertyValuesHolder sliceAnim = PropertyValuesHolder.ofFloat("sliceAngle", oldShape.getSliceAngle(), newShape.getSliceAngle());
                        PropertyValuesHolder sizeAnim = PropertyValuesHolder.ofFloat("radius", oldShape.getRadius(), newShape.getRadius());
                        PropertyValuesHolder doughHoleSizeAnim = PropertyValuesHolder.ofFloat("innerArcRadius", oldShape.getInnerArcRadius(), newShape.getInnerArcRadius());
                        PropertyValuesHolder centerAnim = PropertyValuesHolder.ofObject("center", new MyPieCenterEvaluator(), oldShape.getCenter(), newShape.getCenter());
                        Animator animator = ObjectAnimator.ofPropertyValuesHolder(newShape, angleAnim, sliceAnim, sizeAnim, doughHoleSizeAnim, centerAnim);
                        animatorList.add(animator);
                    } else {
                        newShapes.add(newShape);
                    }
                }
                // For each slice with no matched old shape, the new group holding its entry is
                // found first. The break at the end of the match stops the search, so only the
                // first group that holds the entry is used.
                for (ArcShape newShape : newShapes) {
                    Entry entry = (Entry) newShape.getData();
                    for (BubblePieParam newBubblePieParam : newBubblePieParams) {
                        if (newBubblePieParam.containsPieEntry(entry)) {
                            BubblePieParam oldBubblePieParam = null;
                            for (BubblePieParam oldBubblePieParamTemp : oldBubblePieParams)
                            {
                                // BubblePieParam.equals compares position, size and axis but not
                                // pieValues, so the same bubble matches before and after even
                                // though its set of slices has changed.
                                if(oldBubblePieParamTemp.equals(newBubblePieParam))
                                {
                                    oldBubblePieParam = oldBubblePieParamTemp;
                                    break;
                                }
                            }
                            if (oldBubblePieParam != null) {
                                // previous: last entry before the checked one that already existed,
                                // next: first entry from the checked one on that already existed
                                boolean reacheCheckedIndex = false;
                                Entry previous = null;
                                Entry next = null;
                                // pieValues keeps insertion order, which is data set order and
                                // then entry order. Example: the new group holds [A, B, C, D], the
                                // old group held A and D, and C is being checked. A sets previous;
                                // B is skipped; C reaches the checked entry but is not old; D is
                                // old and past the checked point, so next is D and previous stays
                                // A.
                                for (Entry data : newBubblePieParam.pieValues.keySet()) {
                                    if (data == entry)
                                        reacheCheckedIndex = true;
                                    if (reacheCheckedIndex && oldBubblePieParam.containsPieEntry(data)) {
                                        next = data;
                                        break;
                                    }
                                    if (oldBubblePieParam.containsPieEntry(data))
                                        previous = data;
                                }
                                // When previous has an old shape, the new slice starts with zero
                                // width at that shape's old absolute angle, radius, inner radius
                                // and center, so it appears to split out of its neighbour.
                                ArcShape oldShape = (ArcShape) getOldShapeForEntry(oldShapes, previous);
                                if (oldShape != null) {
                                    PropertyValuesHolder angleAnim = PropertyValuesHolder.ofFloat("absoluteAngle", oldShape.getAbsoluteAngle(), newShape.getAbsoluteAngle());
                                    PropertyValuesHolder sliceAnim = PropertyValuesHolder.ofFloat("sliceAngle", 0, newShape.getSliceAngle());
                                    PropertyValuesHolder sizeAnim = PropertyValuesHolder.ofFloat("radius", oldShape.getRadius(), newShape.getRadius());
                                    PropertyValuesHolder doughHoleSizeAnim = PropertyValuesHolder.ofFloat("innerArcRadius", oldShape.getInnerArcRadius(), newShape.getInnerArcRadius());
                                    PropertyValuesHolder centerAnim = PropertyValuesHolder.ofObject("center", new MyPieCenterEvaluator(), oldShape.getCenter(), newShape.getCenter());
                                    Animator animator = ObjectAnimator.ofPropertyValuesHolder(newShape, angleAnim, sliceAnim, sizeAnim, doughHoleSizeAnim, centerAnim);
                                    animatorList.add(animator);
                                } else {
                                    // With no earlier surviving slice, the new slice opens from
                                    // absolute angle 0. If a later old slice exists, its radius,
                                    // inner radius and center are also used as start values.
                                    PropertyValuesHolder angleAnim = PropertyValuesHolder.ofFloat("absoluteAngle", 0, newShape.getAbsoluteAngle());
                                    PropertyValuesHolder sliceAnim = PropertyValuesHolder.ofFloat("sliceAngle", 0, newShape.getSliceAngle());
                                    ArcShape nextOldShape = (ArcShape) getOldShapeForEntry(oldShapes, next);
                                    Animator animator;
                                    if (nextOldShape != null) {
                                        PropertyValuesHolder sizeAnim = PropertyValuesHolder.ofFloat("radius", nextOldShape.getRadius(), newShape.getRadius());
                                        PropertyValuesHolder doughHoleSizeAnim = PropertyValuesHolder.ofFloat("innerArcRadius", nextOldShape.getInnerArcRadius(), newShape.getInnerArcRadius());
                                        PropertyValuesHolder centerAnim = PropertyValuesHolder.ofObject("center", new MyPieCenterEvaluator(), nextOldShape.getCenter(), newShape.getCenter());
                                        animator = ObjectAnimator.ofPropertyValuesHolder(newShape, angleAnim, sliceAnim, sizeAnim, doughHoleSizeAnim, centerAnim);
                                    } else {
                                        // With no old neighbour on either side, only the two
                                        // angles are tweened. Radius and center stay at the values
                                        // the rebuild gave them.
                                        animator = ObjectAnimator.ofPropertyValuesHolder(newShape, angleAnim, sliceAnim);
                                    }
                                    animatorList.add(animator);
                                }
                            } else {
                                /*Entirely a new Shape, will be Expanded from 0 - newShape value*/
                                PropertyValuesHolder angleAnim = PropertyValuesHolder.ofFloat("absoluteAngle", 0, newShape.getAbsoluteAngle());
                                PropertyValuesHolder sliceAnim = PropertyValuesHolder.ofFloat("sliceAngle", 0, newShape.getSliceAngle());
                                Animator animator = ObjectAnimator.ofPropertyValuesHolder(newShape, angleAnim, sliceAnim);
                                animatorList.add(animator);
                            }
                            break;
                        }
                    }
                }
                // Added after every shape tween so that one invalidation animator runs for the
                // whole set.
                animatorList.add(CommonHelper.getInvalidateAnimator(chart));

                final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                        chart.setTouchEnabled(true);
                        if (chart.getChartActionListener() != null)
                            chart.getChartActionListener().onEntryAdded(chart, null, addedSets, true);
                    }
                };

                animatorSet.playTogether(animatorList);
                animatorSet.addListener(animatorListener);
                animatorSet.setDuration(animationDuration);
                animatorSet.start();
            }
            else
            {
                chart.setTouchEnabled(true);
                if (chart.getChartActionListener() != null)
                    chart.getChartActionListener().onEntryAdded(chart, null, addedSets, true);
            }
        }
        else
        {
            chart.setTouchEnabled(true);
            if (chart.getChartActionListener() != null)
                chart.getChartActionListener().onEntryAdded(chart, null, addedSets, true);
        }
    }


    /**
     * Hides the given entries and rebuilds the chart. Surviving slices tween to their new
     * geometry, and removed slices fade out. If no entry stays visible, all old shapes fade
     * instead, and the data is rebuilt once more after the fade.
     */
    public static void doBubblePieSeriesRemoveEntriesAnimation(final ZChart chart, final List<Entry> removedEntries, long animationDuration) {
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> animatorList = new ArrayList<>();
        BubblePiePlotObject bubblePiePlotObject = (BubblePiePlotObject) chart.getPlotObjects().get(ZChart.ChartType.BUBBLE_PIE);
        if(bubblePiePlotObject.getBubblePieSeries() != null && bubblePiePlotObject.getBubblePieSeries().getShapeList() != null)
        {
            List<IShape> oldShapes = bubblePiePlotObject.getBubblePieSeries().getShapeList();

            for (Entry entry : removedEntries) {
                entry.isVisible = false;
            }
            chart.notifyDataSetChanged(false);
            // The visible-entry count is read after the rebuild, so zero means the chart now has
            // nothing to draw.
            if(chart.getData().getVisibleEntryCount() == 0)
            {
                // A separate list is used so that the listener can remove exactly these shapes
                // from oldShapes after the alpha animation ends.
                final ArrayList<AbstractShape> oldShapesLocal = new ArrayList<>(oldShapes.size());
                for (IShape iShape : oldShapes) {
                    oldShapesLocal.add((AbstractShape) iShape);
                }
                // CommonHelper builds an alpha animation over the given shapes from 1 to 0.
                Animator animator = CommonHelper.getInterpolateAlphaAnimation(oldShapesLocal, chart, 1,0);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationStart(animation);
                        oldShapes.removeAll(oldShapesLocal);
                    }
                });
                animatorList.add(animator);

                animatorList.add(CommonHelper.getInvalidateAnimator(chart));
                animatorSet.playTogether(animatorList);

                final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                        // Rebuilt again once the fade is done and the old shapes have been taken
                        // out of their list.
                        chart.notifyDataSetChanged(false);
                        chart.setTouchEnabled(true);
                        if (chart.getChartActionListener() != null)
                            chart.getChartActionListener().onEntryDeleted(chart, removedEntries, null, false);
                    }
                };
                animatorSet.addListener(animatorListener);
                animatorSet.setDuration(animationDuration);
                animatorSet.start();

                // Returning here skips the per-slice pairing below, because there are no rebuilt
                // shapes to pair with.
                return;
            }

            List<IShape> nowShapes = bubblePiePlotObject.getBubblePieSeries().getShapeList();

            final List<ArcShape> removedEntriesShape= new ArrayList<>(0);
            // Pairing runs from the old shapes to the rebuilt ones, the opposite way from the add
            // methods. A match tweens the rebuilt shape, and an old shape with no match is the
            // slice of a removed entry.
            for(IShape iShape : oldShapes) {
                ArcShape oldShape = (ArcShape) iShape;
                ArcShape nowShape = (ArcShape) chart.getEquivalentOldShape(nowShapes, oldShape);
                if(nowShape != null) {
                    PropertyValuesHolder angleAnim = PropertyValuesHolder.ofFloat("absoluteAngle", oldShape.getAbsoluteAngle(), nowShape.getAbsoluteAngle());
                    PropertyValuesHolder sliceAnim = PropertyValuesHolder.ofFloat("sliceAngle", oldShape.getSliceAngle(), nowShape.getSliceAngle());
                    PropertyValuesHolder sizeAnim = PropertyValuesHolder.ofFloat("radius", oldShape.getRadius(), nowShape.getRadius());
                    PropertyValuesHolder doughHoleSizeAnim = PropertyValuesHolder.ofFloat("innerArcRadius", oldShape.getInnerArcRadius(), nowShape.getInnerArcRadius());
                    PropertyValuesHolder centerAnim = PropertyValuesHolder.ofObject("center", new MyPieCenterEvaluator(), oldShape.getCenter(), nowShape.getCenter());
                    Animator animator = ObjectAnimator.ofPropertyValuesHolder(nowShape, angleAnim, sliceAnim, sizeAnim, doughHoleSizeAnim, centerAnim);
                    animatorList.add(animator);
                }
                else {
                    removedEntriesShape.add(oldShape);
                }
            }

            Animator animator = CommonHelper.getInterpolateAlphaAnimation(removedEntriesShape, chart, 1,0);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // The removed slices are put back into the rebuilt list when the fade starts,
                    // so the series keeps drawing them while they fade. They are taken out when it
                    // ends.
                    nowShapes.addAll(removedEntriesShape);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    nowShapes.removeAll(removedEntriesShape);
                }
            });
            animatorList.add(animator);

            animatorList.add(CommonHelper.getInvalidateAnimator(chart));
            animatorSet.playTogether(animatorList);

            final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation, boolean isReverse) {
                    chart.setTouchEnabled(true);
                    if (chart.getChartActionListener() != null)
                        chart.getChartActionListener().onEntryDeleted(chart, removedEntries, null, false);
                }
            };
            animatorSet.addListener(animatorListener);
            animatorSet.setDuration(animationDuration);
            animatorSet.start();
        }
        else
        {
            chart.setTouchEnabled(true);
            if (chart.getChartActionListener() != null)
                chart.getChartActionListener().onEntryDeleted(chart, removedEntries, null, false);
        }
    }


    /**
     * Hides the given data sets and animates the change. Surviving slices tween to their new
     * geometry. A removed slice collapses into a neighbouring slice that is still shown, or to
     * zero angle. If no data set stays visible, every old slice shrinks to zero before the data is
     * rebuilt.
     */
    public static void doBubblePieSeriesRemoveSetAnimation(final ZChart chart, final List<DataSet> removedSets, long animationDuration) {

        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> animatorList = new ArrayList<>();
        BubblePiePlotObject bubblePiePlotObject = (BubblePiePlotObject) chart.getPlotObjects().get(ZChart.ChartType.BUBBLE_PIE);
        if(bubblePiePlotObject.getBubblePieSeries() != null && bubblePiePlotObject.getBubblePieSeries().getShapeList() != null) {
            List<IShape> oldShapes = bubblePiePlotObject.getBubblePieSeries().getShapeList();
            BubblePiePlotOption plotOption = (BubblePiePlotOption) chart.getPlotOptions().get(ZChart.ChartType.BUBBLE_PIE);
            ArrayList<DataSet> dataSets = chart.getData().getDataSetByType(ZChart.ChartType.BUBBLE_PIE);
            // This grouping is taken before the sets are hidden, so it still lists the slices that
            // are about to disappear.
            ArrayList<BubblePieParam> oldBubblePieParams = groupBubblePieLayout(dataSets, plotOption.sizeIndex, plotOption.pieValIndex);

            for (DataSet dataSet : removedSets) {
                dataSet.setVisible(false);
            }

            // Checked before notifyDataSetChanged, so on this branch the old shapes stay in place
            // while their slice angles shrink. The rebuild waits for the end of the set.
            if(chart.getData().getVisibleDataSetCount() == 0)
            {
                for(IShape iShape : oldShapes)
                {
                    final ArcShape arcShape = (ArcShape) iShape;
                    Animator animator = ObjectAnimator.ofPropertyValuesHolder(arcShape,
                            PropertyValuesHolder.ofFloat("sliceAngle",arcShape.getSliceAngle(), 0));
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation, boolean isReverse) {
                            // Each slice removes itself from the old list when its own shrink
                            // ends.
                            oldShapes.remove(arcShape);
                        }
                    });
                    animatorList.add(animator);
                }

                animatorList.add(CommonHelper.getInvalidateAnimator(chart));
                animatorSet.playTogether(animatorList);

                final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                        chart.notifyDataSetChanged(false);
                        chart.setTouchEnabled(true);
                        if (chart.getChartActionListener() != null)
                            chart.getChartActionListener().onEntryDeleted(chart, null, removedSets, true);
                    }
                };
                animatorSet.addListener(animatorListener);
                animatorSet.setDuration(animationDuration);
                animatorSet.start();

                return;
            }

            // For the partial case, the rebuild happens at once so that the target geometry of the
            // surviving slices is known.
            chart.notifyDataSetChanged(false);

            ArrayList<BubblePieParam> newBubblePieParams = groupBubblePieLayout(dataSets, plotOption.sizeIndex, plotOption.pieValIndex);

            List<IShape> nowShapes = bubblePiePlotObject.getBubblePieSeries().getShapeList();
            ArrayList<ArcShape> newShapes = new ArrayList<>(0);

            // Here newShapes collects old shapes that have no rebuilt counterpart; these are the
            // slices of the hidden sets.
            for(IShape iShape : oldShapes) {
                ArcShape oldShape = (ArcShape) iShape;
                ArcShape nowShape = (ArcShape) chart.getEquivalentOldShape(nowShapes, oldShape);

                if(nowShape != null) {
                    PropertyValuesHolder angleAnim = PropertyValuesHolder.ofFloat("absoluteAngle", oldShape.getAbsoluteAngle(), nowShape.getAbsoluteAngle());
                    PropertyValuesHolder sliceAnim = PropertyValuesHolder.ofFloat("sliceAngle", oldShape.getSliceAngle(), nowShape.getSliceAngle());
                    PropertyValuesHolder sizeAnim = PropertyValuesHolder.ofFloat("radius", oldShape.getRadius(), nowShape.getRadius());
                    PropertyValuesHolder doughHoleSizeAnim = PropertyValuesHolder.ofFloat("innerArcRadius", oldShape.getInnerArcRadius(), nowShape.getInnerArcRadius());
                    PropertyValuesHolder centerAnim = PropertyValuesHolder.ofObject("center", new MyPieCenterEvaluator(), oldShape.getCenter(), nowShape.getCenter());
                    Animator animator = ObjectAnimator.ofPropertyValuesHolder(nowShape, angleAnim, sliceAnim, sizeAnim, doughHoleSizeAnim, centerAnim);
                    animatorList.add(animator);
                }
                else {
                    newShapes.add(oldShape);
                }
            }

            for(final ArcShape oldShape : newShapes) {
                Entry entry = (Entry) oldShape.getData();
                for(BubblePieParam oldBubblePieParam : oldBubblePieParams)
                {
                    if (oldBubblePieParam.containsPieEntry(entry))
                    {
                        BubblePieParam newBubblePieParam = null;
                        for (BubblePieParam newBubblePieParamTemp : newBubblePieParams)
                        {
                            if(newBubblePieParamTemp.equals(oldBubblePieParam))
                            {
                                newBubblePieParam = newBubblePieParamTemp;
                                break;
                            }
                        }
                        if (newBubblePieParam != null) {
                            // previous: last entry before the checked one that is still shown,
                            // next: first entry from the checked one on that is still shown
                            boolean reacheCheckedIndex = false;
                            Entry previous = null;
                            Entry next = null;
                            // The roles are swapped from the add case: the old group's order is
                            // walked, and membership in the new group marks a surviving slice.
                            // Example: the old group is [A, B, C], the new group keeps A and C,
                            // and B is checked. previous is A and next is C.
                            for (Entry data : oldBubblePieParam.pieValues.keySet()) {
                                if(data == entry)
                                    reacheCheckedIndex = true;
                                if(reacheCheckedIndex && newBubblePieParam.containsPieEntry(data))
                                {
                                    next = data;
                                    break;
                                }
                                if(newBubblePieParam.containsPieEntry(data))
                                    previous = data;
                            }
                            // The rebuilt shape of the surviving previous entry is looked up
                            // through the chart. The removed slice then closes to zero width at
                            // that shape's new absolute angle and takes on its radius, inner
                            // radius and center.
                            ArcShape nowShape = (ArcShape) chart.getShapeForObject(previous, ZChart.ChartType.BUBBLE_PIE);
                            if (nowShape != null) {
                                PropertyValuesHolder angleAnim = PropertyValuesHolder.ofFloat("absoluteAngle", oldShape.getAbsoluteAngle(), nowShape.getAbsoluteAngle());
                                PropertyValuesHolder sliceAnim = PropertyValuesHolder.ofFloat("sliceAngle", oldShape.getSliceAngle(), 0);
                                PropertyValuesHolder sizeAnim = PropertyValuesHolder.ofFloat("radius", oldShape.getRadius(), nowShape.getRadius());
                                PropertyValuesHolder doughHoleSizeAnim = PropertyValuesHolder.ofFloat("innerArcRadius", oldShape.getInnerArcRadius(), nowShape.getInnerArcRadius());
                                PropertyValuesHolder centerAnim = PropertyValuesHolder.ofObject("center", new MyPieCenterEvaluator(), oldShape.getCenter(), nowShape.getCenter());
                                Animator animator = ObjectAnimator.ofPropertyValuesHolder(oldShape, angleAnim, sliceAnim, sizeAnim, doughHoleSizeAnim, centerAnim);
                                // The old shape is not in the rebuilt list, so it is added back
                                // when its animator starts and removed when it ends. Without this
                                // it would not be drawn while it collapses.
                                animator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                                        nowShapes.remove(oldShape);
                                    }

                                    @Override
                                    public void onAnimationStart(Animator animation, boolean isReverse) {
                                        nowShapes.add(oldShape);
                                    }
                                });
                                animatorList.add(animator);
                            } else {
                                // With no surviving earlier slice, the removed slice collapses
                                // toward absolute angle 0. If the next surviving slice has a
                                // rebuilt shape, the removed slice also moves toward that shape's
                                // size and center.
                                PropertyValuesHolder angleAnim = PropertyValuesHolder.ofFloat("absoluteAngle", oldShape.getAbsoluteAngle(), 0);
                                PropertyValuesHolder sliceAnim = PropertyValuesHolder.ofFloat("sliceAngle", oldShape.getSliceAngle(), 0);
                                nowShape = (ArcShape) chart.getShapeForObject(next, ZChart.ChartType.BUBBLE_PIE);
                                Animator animator;
                                if (nowShape != null) {
                                    PropertyValuesHolder sizeAnim = PropertyValuesHolder.ofFloat("radius", oldShape.getRadius(), nowShape.getRadius());
                                    PropertyValuesHolder doughHoleSizeAnim = PropertyValuesHolder.ofFloat("innerArcRadius", oldShape.getInnerArcRadius(), nowShape.getInnerArcRadius());
                                    PropertyValuesHolder centerAnim = PropertyValuesHolder.ofObject("center", new MyPieCenterEvaluator(), oldShape.getCenter(), nowShape.getCenter());
                                    animator = ObjectAnimator.ofPropertyValuesHolder(oldShape, angleAnim, sliceAnim, sizeAnim, doughHoleSizeAnim, centerAnim);
                                } else {
                                    animator = ObjectAnimator.ofPropertyValuesHolder(oldShape, angleAnim, sliceAnim);
                                }
                                animator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                                        nowShapes.remove(oldShape);
                                    }

                                    @Override
                                    public void onAnimationStart(Animator animation, boolean isReverse) {
                                        nowShapes.add(oldShape);
                                    }
                                });
                                animatorList.add(animator);
                            }
                        } else {
                            /*Shape without a remaining group, will be Collapsed from oldShape - 0 value*/
                            PropertyValuesHolder angleAnim = PropertyValuesHolder.ofFloat("absoluteAngle", oldShape.getAbsoluteAngle(), 0);
                            PropertyValuesHolder sliceAnim = PropertyValuesHolder.ofFloat("sliceAngle", oldShape.getSliceAngle(), 0);
                            Animator animator = ObjectAnimator.ofPropertyValuesHolder(oldShape, angleAnim, sliceAnim);
                            animator.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation, boolean isReverse) {
                                    nowShapes.remove(oldShape);
                                }

                                @Override
                                public void onAnimationStart(Animator animation, boolean isReverse) {
                                    nowShapes.add(oldShape);
                                }
                            });
                            animatorList.add(animator);
                        }
                        break;
                    }
                }
            }
            // One invalidation animator covers every shape tween in the set.
            animatorList.add(CommonHelper.getInvalidateAnimator(chart));

            final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation, boolean isReverse) {
                    chart.setTouchEnabled(true);
                    if (chart.getChartActionListener() != null)
                        chart.getChartActionListener().onEntryDeleted(chart, null, removedSets, true);
                }
            };

            animatorSet.playTogether(animatorList);
            animatorSet.addListener(animatorListener);
            animatorSet.setDuration(animationDuration);
            animatorSet.start();
        }
        else
        {
            chart.setTouchEnabled(true);
            if (chart.getChartActionListener() != null)
                chart.getChartActionListener().onEntryDeleted(chart, null, removedSets, true);
        }


    }
    /**
     * Stops chart scrolling, then builds one animator for each shape that moves only its center.
     * The center starts at the same x and at the content area's bottom. Example: a center of (120,
     * 80) with contentBottom 400 starts at (120, 400) and rises to (120, 80). An empty list gives
     * an empty result, but scrolling is still stopped.
     */
    private static List<Animator> getIncludeShapeByHeightAnimation(ZChart chart, List<ArcShape> newShapes) {
        chart.stopScroll();
        ArrayList<Animator> animatorList = new ArrayList<>(newShapes.size());

        if(newShapes.size() != 0) {

            MyPieCenterEvaluator pieCenterEvaluator = new MyPieCenterEvaluator();
            for (ArcShape arcShape : newShapes) {
                PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofObject("center", pieCenterEvaluator, new PointF(arcShape.getCenter().x, chart.getViewPortHandler().contentBottom()), arcShape.getCenter());
                animatorList.add(ObjectAnimator.ofPropertyValuesHolder(arcShape, propertyValuesHolder));
            }

        }
        return animatorList;
    }

    /**
     * Returns an AnimatorSet that has not been started, so the caller decides when it runs. Each
     * slice opens from zero absolute and slice angle to its current values. Sub-shape drawing is
     * off while the set runs. With no plot object, series or shapes, the set is empty and has no
     * duration or listener.
     */
    public static AnimatorSet getInitialAnimation(final ZChart chart, BubblePiePlotObject bubblePiePlotObject, long time) {
        AnimatorSet animatorSet = new AnimatorSet();
        if(bubblePiePlotObject != null && bubblePiePlotObject.getBubblePieSeries() != null && bubblePiePlotObject.getBubblePieSeries().getShapeList() != null) {
            // The current angles are read as end values before any animator runs. The animators
            // set the angles to 0 only when the set starts.
            List<IShape> shapeList = bubblePiePlotObject.getBubblePieSeries().getShapeList();
            ObjectAnimator[] objectAnimators = new ObjectAnimator[shapeList.size()];
            for (int count = 0; count < shapeList.size(); count++) {
                ArcShape arcShape = (ArcShape) shapeList.get(count);
                PropertyValuesHolder pvhSliceAngle = PropertyValuesHolder.ofFloat("sliceAngle", 0, arcShape.getSliceAngle());
                PropertyValuesHolder pvhAbsoluteAngle = PropertyValuesHolder.ofFloat("absoluteAngle", 0, arcShape.getAbsoluteAngle());
                objectAnimators[count] = ObjectAnimator.ofPropertyValuesHolder(arcShape, pvhAbsoluteAngle, pvhSliceAngle);
            }
            if (objectAnimators.length > 0) {
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        bubblePiePlotObject.getBubblePieSeries().setDrawSubShapes(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        bubblePiePlotObject.getBubblePieSeries().setDrawSubShapes(true);
                    }
                });

                animatorSet.playTogether(objectAnimators);
                animatorSet.playTogether(CommonHelper.getInvalidateAnimator(chart));
                animatorSet.setDuration(time);
            }
        }

        return animatorSet;
    }

    /**
     * Matches by reference (==), not equals. The first shape whose data is that very entry object
     * is returned, or null when none is found.
     */
    private static IShape getOldShapeForEntry(List<IShape> oldShapes, Entry entry) {
        for (IShape iShape : oldShapes) {
            AbstractShape abstractShape = (AbstractShape) iShape;
            if(abstractShape.getData() == entry)
            {
                return abstractShape;
            }
        }
        return null;
    }


    /*Bubble Pie Entries Layout*/
    public static class BubblePieParam
    {
        /**
         * Bubble position and size come from the first entry that formed the group. When xString
         * or yString is non-null, equals compares those strings instead of the numbers.
         */
        public double x, y, size;
        public String xString, yString;
        public int yAxisIndex = 0;
        /**
         * Maps each slice entry to its pie value. LinkedHashMap keeps insertion order, and the
         * previous and next searches in the add-set and remove-set animations depend on that
         * order.
         */
        public LinkedHashMap<Entry, Double> pieValues = new LinkedHashMap<>();
        /**
         * Position of the creating data set among the sets that were not skipped during grouping,
         * or -1 until grouping sets it.
         */
        public int dataSetIndex = -1;

        public boolean containsPieEntry(Entry entry)
        {
            return pieValues.containsKey(entry);
        }

        /**
         * Equality ignores pieValues and dataSetIndex. For each axis it uses the string form when
         * this object's string is non-null, and Double.compare otherwise, so NaN equals NaN but
         * 0.0 does not equal -0.0. Example: two groups with xString "Q1", the same y, size 5 and
         * axis 0 are equal even if their numeric x differs.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            BubblePieParam that = (BubblePieParam) o;
            return (xString != null ? xString.equals(that.xString) : Double.compare(that.x, x) == 0) &&
                    (yString != null ? yString.equals(that.yString) : Double.compare(that.y, y) == 0) &&
                    Double.compare(that.size, size) == 0&&
                    yAxisIndex == that.yAxisIndex;
        }

        @Override
        public int hashCode() {
            return Objects.hash(x, xString, y, yString, size, yAxisIndex);
        }

        /**
         * Matches by exact numeric x and y with ==, plus the axis, whatever the strings hold. A
         * match from another data set adds the entry as a new slice. A match from the data set
         * that created the group returns true without storing the entry, so that entry is absorbed
         * and gets no slice key. Example: sets 0 and 1 both have an entry at (1, 2) on axis 0, so
         * the group gains set 1's entry.
         */
        public boolean isSame(Entry entry, int yAxisIndex, int pieValIndex, int dataSetIndex)
        {
            boolean same = this.x == entry.getX() && this.y == entry.getY() && this.yAxisIndex == yAxisIndex;
            if(same)
            {
                if(this.dataSetIndex == dataSetIndex)
                    return true;
                else
                {
                    pieValues.put(entry, (Double) entry.objectData.get(pieValIndex));
                    return true;
                }

            }
            return false;
        }


    }

    /**
     * Groups the visible entries of the given data sets into bubbles. Empty or hidden sets are
     * skipped without advancing dataSetIndex. Entries that are hidden, or whose x, y or pie value
     * is NaN, are skipped. The first matching group absorbs an entry; otherwise the entry starts a
     * new group at the end of the list. objectData must hold Double values at sizeIndex and
     * pieValIndex, or the casts fail. Example: set 0 has P(1,2) and Q(3,4), and set 1 has R(1,2)
     * on the same axis; the groups are {P, R} and then {Q}.
     */
    public static ArrayList<BubblePieParam> groupBubblePieLayout(List<DataSet> dataSets, int sizeIndex, int pieValIndex)
    {
        ArrayList<BubblePieParam> bubblePieParams = new ArrayList<>();
        int dataSetIndex = 0;
        for(DataSet dataSet : dataSets) {
            if(dataSet.isEmptyOrHidden())
                continue;
            List<Entry> values = dataSet.getValues();
            for (Entry entry : values) {
                if (!entry.isVisible || Double.isNaN(entry.getX()) || Double.isNaN(entry.getY()) || Double.isNaN((Double) entry.objectData.get(pieValIndex)))
                    continue;
                boolean found = false;
                for(BubblePieParam bubblePiePram : bubblePieParams)
                {
                    // isSame can change the group it returns true for, so the loop must stop at
                    // the first match or the entry could be stored twice.
                    if(bubblePiePram.isSame(entry, dataSet.getAxisIndex(), pieValIndex, dataSetIndex))
                    {
                        found = true;
                        break;
                    }
                }
                if(!found) {
                    BubblePieParam bubblePieParam = new BubblePieParam();
                    bubblePieParam.x = entry.getX();
                    bubblePieParam.xString = entry.getxString();
                    bubblePieParam.y = entry.getY();
                    bubblePieParam.yString = entry.getyString();
                    // The bubble size comes only from this first entry. Later entries that join
                    // the group do not change it.
                    bubblePieParam.size = (Double) entry.objectData.get(sizeIndex);
                    bubblePieParam.yAxisIndex = dataSet.getAxisIndex();

                    bubblePieParam.dataSetIndex = dataSetIndex;
                    bubblePieParam.pieValues.put(entry, (Double) entry.objectData.get(pieValIndex));

                    bubblePieParams.add(bubblePieParam);
                }
            }
            dataSetIndex++;
        }
        return bubblePieParams;
    }

    /**
     * This method is used to perform the shape initial Animation while rendering the chart first time
     */
    public static void performInitialAnimation(final ZChart chart, final Animator.AnimatorListener animatorListener, final long animationDuration) {


        /*Perform these steps only once the chart has a non-zero size*/

        ViewTreeObserver viewTreeObserver = chart.getViewTreeObserver();
        // The listener fires on every pre-draw pass until the chart has a nonzero size. It then
        // removes itself, so the animation is set up once.
        viewTreeObserver.addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {

                        // Width and height of the chart
                        int height = chart.getHeight();
                        int width = chart.getWidth();

                        // Skip pre-draw passes while the chart has no size
                        if(height == 0 || width == 0)
                            return true;

                        // Stop further invocations of onPreDraw()
                        chart.getViewTreeObserver().removeOnPreDrawListener(this);

                        final BubblePiePlotObject bubblePiePlotObject = (BubblePiePlotObject) chart.getPlotObjects().get(ZChart.ChartType.BUBBLE_PIE);

                        // If the plot object, series or shape list is missing, the chart is
                        // redrawn and no animation runs.
                        if(bubblePiePlotObject == null || bubblePiePlotObject.getBubblePieSeries() == null || bubblePiePlotObject.getBubblePieSeries().getShapeList() == null) {
                            chart.invalidate();
                            // Returning false from onPreDraw cancels this drawing pass, and the
                            // invalidate call above schedules a new one.
                            return false;
                        }

                        // Get BubblePieSeries shape from the plot object
                        List<IShape> shapeList = bubblePiePlotObject.getBubblePieSeries().getShapeList();

                        // For each shape, animate the absolute angle and the slice angle from 0
                        ObjectAnimator[] objectAnimators = new ObjectAnimator[shapeList.size()];
                        for(int count = 0; count < shapeList.size(); count++) {
                            ArcShape arcShape = (ArcShape) shapeList.get(count);
                            // The current angles are read as end values before the animators run.
                            // The animators set the angles to 0 when they start.
                            float sliceAngle = arcShape.getSliceAngle();
                            PropertyValuesHolder pvhSliceAngle = PropertyValuesHolder.ofFloat("sliceAngle", 0, sliceAngle);
                            PropertyValuesHolder pvhAbsoluteAngle = PropertyValuesHolder.ofFloat("absoluteAngle", 0, arcShape.getAbsoluteAngle());
                            objectAnimators[count] = ObjectAnimator.ofPropertyValuesHolder(arcShape, pvhAbsoluteAngle, pvhSliceAngle);
                        }

                        // Do not animate when no shape is present
                        if(objectAnimators.length <= 0)
                            return false;

                        // Invalidate the chart during animation to see the updated view with slice angle of each shape
                        objectAnimators[objectAnimators.length - 1].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                chart.invalidate();
                            }
                        });

                        // Disable touch and sub shapes until the animation is finished
                        objectAnimators[0].addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                chart.setTouchEnabled(false);
                                bubblePiePlotObject.getBubblePieSeries().setDrawSubShapes(false);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                chart.setTouchEnabled(true);
                                bubblePiePlotObject.getBubblePieSeries().setDrawSubShapes(true);
                            }
                        });

                        // Animate all shapes together
                        AnimatorSet animatorSet = new AnimatorSet();
                        // The caller's listener is optional and is attached to the set as a whole,
                        // not to a single slice.
                        if(animatorListener != null) {
                            animatorSet.addListener(animatorListener);
                        }
                        animatorSet.playTogether(objectAnimators);
                        animatorSet.setDuration(animationDuration);
                        animatorSet.start();
                        // Returning true lets the current frame draw while the animation begins.
                        return true;
                    }
                });
    }

}
