/*
 * Builds Android animators and applies shape changes for box plot and bar range charts, whose plot
 * objects hold bar shapes in a plot series, plus whisker shapes and, for box plots, median lines.
 * A whisker or median belongs to a bar when both return the same entry object from getData, and
 * whiskers are told apart by label. Added data grows new bars from neighbouring edges, with their
 * whiskers and medians moving along, and removed data collapses them. Realignment calls
 * notifyDataSetChanged(false) itself, then pairs old and new shapes by data and slides unmatched
 * ones across the content rectangle. Most animations switch the series' sub-shape drawing off when
 * they start and back on when they end.
 */
package com.zoho.charts.plot.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Handler;

import com.zoho.charts.model.data.BaseEntry;
import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.shape.BarRangePlotObject;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.BoxPlotObject;
import com.zoho.charts.shape.IPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.LineShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.custom.WhiskerShape;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Holds no instance state: both fields are constants and every method is static, reading and
 * changing the shapes of the chart's plot objects that are passed in or looked up through the
 * chart.
 */
public class BoxPlotHelper {

    /**
     * Label that marks a whisker as the maximum one. Code here compares labels only against this
     * value, so a whisker with any other label for the same entry is treated as the minimum
     * whisker.
     */
    public static final String MAX_WHISKER_LINE = "max_whisker_horizontal_line";
    public static final String MIN_WHISKER_LINE = "min_whisker_line";

    /**
     * Pairs each new median line with an old one that holds the very same data object, compared by
     * reference and not by equals. Each pair gets an animator that moves the new shape from the
     * old coordinates to its own. New lines with no partner get no animator, and null lists give
     * an empty set.
     */
    public static AnimatorSet getAlignPreExistingMedianAnimByX(List<LineShape> oldSeries, List<LineShape> newSeries) {
        LinkedList<Animator> animatorList = new LinkedList<>();
        AnimatorSet ret = new AnimatorSet();
        if (oldSeries == null || newSeries == null){
            return ret;
        }

        // work on a copy so that each old shape is matched at most once
        int idx;
        // The old list itself is never modified; pairing consumes entries of this copy instead.
        List<LineShape> oldSeriesCopy = new ArrayList<>(oldSeries);
        for (int i = 0; i < newSeries.size(); i++) {
            LineShape newShape = newSeries.get(i);
            for (idx = 0; idx < oldSeriesCopy.size(); idx++) {
                LineShape oldShape = oldSeriesCopy.get(idx);
                // Reference comparison: two distinct entries that are equal by value do not pair.
                if (newShape.getData() != oldShape.getData()){
                    continue;
                }

                float oldEdge = oldShape.getStartX();
                float newEdge = newShape.getStartX();
                // Each holder runs from the old shape's value to the new one's. ObjectAnimator
                // resolves the property names to setters on the target, so the new shape starts at
                // the old position and ends where it already belongs.
                PropertyValuesHolder startX = PropertyValuesHolder.ofFloat("startX", oldEdge, newEdge);
                PropertyValuesHolder startY = PropertyValuesHolder.ofFloat("startY", oldShape.getStartY(), newShape.getStartY());
                PropertyValuesHolder endX = PropertyValuesHolder.ofFloat("endX", oldShape.getEndX(), newShape.getEndX());
                PropertyValuesHolder endY = PropertyValuesHolder.ofFloat("endY", oldShape.getEndY(), newShape.getEndY());
                Animator animator = ObjectAnimator.ofPropertyValuesHolder(newShape, startX, endX, startY, endY);

                animatorList.add(animator);
                // Dropping the matched old shape makes it unavailable to later new shapes. The
                // break then moves on to the next new shape.
                oldSeriesCopy.remove(oldShape);
                break;
            }
        }
        // No duration is set here, so the caller's set or the animator defaults decide timing.
        // With no matches the set plays an empty list.
        ret.playTogether(animatorList);
        return ret;
    }

    /**
     * Same pairing as the median variant, but a pair also needs equal labels. This is what keeps
     * the max and min whiskers of one entry from swapping, since both share the entry. The connect
     * point is animated as well as both ends.
     */
    public static AnimatorSet getAlignPreExistingWhiskerAnimByX(List<WhiskerShape> oldSeries, List<WhiskerShape> newSeries) {
        LinkedList<Animator> animatorList = new LinkedList<>();
        AnimatorSet ret = new AnimatorSet();
        if (oldSeries == null || newSeries == null){
            return ret;
        }

        // work on a copy so that each old shape is matched at most once
        int idx;
        List<WhiskerShape> oldSeriesCopy = new ArrayList<>(oldSeries);
        for (int i = 0; i < newSeries.size(); i++) {
            WhiskerShape newShape = newSeries.get(i);
            for (idx = 0; idx < oldSeriesCopy.size(); idx++) {
                WhiskerShape oldShape = oldSeriesCopy.get(idx);
                // Objects.equals lets two null labels count as equal instead of throwing.
                if (newShape.getData() != oldShape.getData() ||
                        !Objects.equals(newShape.getLabel(), oldShape.getLabel())){
                    continue;
                }

                float oldEdge = oldShape.getStartX();
                float newEdge = newShape.getStartX();
                PropertyValuesHolder startX = PropertyValuesHolder.ofFloat("startX", oldEdge, newEdge);
                PropertyValuesHolder startY = PropertyValuesHolder.ofFloat("startY", oldShape.getStartY(), newShape.getStartY());
                PropertyValuesHolder endX = PropertyValuesHolder.ofFloat("endX", oldShape.getEndX(), newShape.getEndX());
                PropertyValuesHolder endY = PropertyValuesHolder.ofFloat("endY", oldShape.getEndY(), newShape.getEndY());
                PropertyValuesHolder connectX = PropertyValuesHolder.ofFloat("connectToX", oldShape.getConnectToX(), newShape.getConnectToX());
                PropertyValuesHolder connectY = PropertyValuesHolder.ofFloat("connectToY", oldShape.getConnectToY(), newShape.getConnectToY());
                Animator animator = ObjectAnimator.ofPropertyValuesHolder(newShape, startX, endX, startY, endY, connectX, connectY);

                animatorList.add(animator);
                oldSeriesCopy.remove(oldShape);
                break;
            }
        }
        ret.playTogether(animatorList);
        return ret;
    }

    /**
     * Fades out every bar, whisker and median whose entry is in the given list, as one alpha
     * animation from 1 to 0. Whiskers and medians are always read from the BOXPLOT plot object,
     * while bars come from the series for chartType. The result holds that single animator, or is
     * empty when the list is null or empty or no box plot object exists.
     */
    public static List<Animator> getBarEntriesRemoveAnimatorList(ZChart chart, List<Entry> addedEntries, ZChart.ChartType chartType) {
        final ArrayList<Animator> animatorList = new ArrayList<>();
        BoxPlotObject boxPlotObject = (BoxPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BOXPLOT);
        if (addedEntries == null || addedEntries.isEmpty() || boxPlotObject == null){
            return animatorList;
        }

        List<IShape> shapeList = getPlotSeries(chart.getPlotObjects(), chartType).getShapeList();
        List<IShape> removeList = new ArrayList<>();
        for (IShape shape : shapeList) {
            // The cast requires every shape in the series to be a BarShape; anything else throws
            // ClassCastException.
            BarShape bar = (BarShape) shape;
            // List.contains uses equals, unlike the reference comparisons used when pairing
            // shapes.
            if (addedEntries.contains((Entry) bar.getData())) {
                removeList.add(bar);
            }
        }
        if(boxPlotObject.getWhiskersShapes() != null) {
            for (WhiskerShape whisker : boxPlotObject.getWhiskersShapes()) {
                if (addedEntries.contains((Entry) whisker.getData())) {
                    removeList.add(whisker);
                }
            }
        }
        if(boxPlotObject.getMedianShapes() != null) {
            for (LineShape median : boxPlotObject.getMedianShapes()) {
                if (addedEntries.contains((Entry) median.getData())) {
                    removeList.add(median);
                }
            }
        }

        // The raw List cast lets the mixed list of bars, whiskers and medians be passed as one
        // collection.
        Animator removeAnim = CommonHelper.getInterpolateAlphaAnimation((List) removeList, chart, 1.0f, 0.0f);
        // The series is looked up again in each callback rather than captured, so the flag lands
        // on whatever series the plot object holds at that moment.
        removeAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                BoxPlotHelper.getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                BoxPlotHelper.getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(true);
            }
        });
        animatorList.add(removeAnim);

        return animatorList;
    }

    /**
     * Collapses each bar whose entry lies in the given data sets to zero height, and moves its
     * whiskers and, for box plots, its median onto the edge the bar shrinks toward. All animators
     * are returned unstarted, together with one extra animator that only carries the sub-shape
     * toggle.
     */
    private static List<Animator> getBarHeightAnimatorList(ZChart chart, List<DataSet> addedDataSets, ZChart.ChartType chartType) {
        final ArrayList<Animator> animatorList = new ArrayList<>();
        final ArrayList<DataSet> toBeRemovedDatasets = ChartData.getDataSetByType(addedDataSets, chartType);
        final BarRangePlotObject plotObject = (BarRangePlotObject) chart.getPlotObjects().get(chartType);
        // Returns an empty list when no data set of this chart type is among the given ones, or
        // when the chart has no plot object of that type.
        if (toBeRemovedDatasets == null || plotObject == null) {
            return animatorList;
        }

        // When the chart is rotated the value axis is horizontal, so the X-named properties carry
        // the value direction.
        final boolean rotated = chart.isRotated();
        final String startYProp = rotated ? "startX" : "startY";
        final String endYProp = rotated ? "endX" : "endY";
        final String connectToYProp = rotated ? "connectToX" : "connectToY";

        PlotSeries plotSeries = getPlotSeries(chart.getPlotObjects(), chartType);
        WhiskerShape minWhisker = null;
        WhiskerShape maxWhisker = null;
        // Working copy of the whiskers: the original list is not modified while matching below.
        final ArrayList<WhiskerShape> whiskerShapes = new ArrayList<>(plotObject.getWhiskersShapes());
        for (IShape shape : plotSeries.getShapeList()) {
            final BarShape eachShape = (BarShape) shape;
            // Bars whose entry is not in any of the given data sets are left untouched.
            if (!ScatterBubbleHelper.isEntryAvailableInDataSets((Entry) eachShape.getData(), addedDataSets)) {
                continue;
            }

            float height = BarHelper.getHeight(rotated, eachShape);
            float tempY = BarHelper.getY(rotated, eachShape);
            // Example, not rotated: y 50 and height 30 give growUpward true, so "point" runs from
            // 50 to 80 while the height runs from 30 to 0, and the bar shrinks onto its far edge.
            // With height -30 the point stays at 50.
            final boolean growUpward = rotated ? height < 0 : height > 0;

            // The values are named holders and not object properties. The listener below reads
            // them back and writes them through BarHelper, which chooses width or height and x or
            // y from the rotation flag.
            ValueAnimator valueAnimator = ValueAnimator.ofPropertyValuesHolder(
                    PropertyValuesHolder.ofFloat("height", height, 0),
                    PropertyValuesHolder.ofFloat("point", tempY, growUpward ? tempY + height : tempY));
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    BarHelper.setHeight(rotated, eachShape, (float)valueAnimator.getAnimatedValue("height"));
                    BarHelper.setY(rotated, eachShape, (float)valueAnimator.getAnimatedValue("point"));
                }
            });
            animatorList.add(valueAnimator);

            // Same end point as the animated "point" above, so the attached shapes meet the bar
            // where it vanishes.
            float movingEdge = growUpward ? tempY + height : tempY;
            for (WhiskerShape whiskerShape : whiskerShapes) {
                // Matching is by the identical entry object. The label decides which of the two
                // whisker slots is filled.
                if (whiskerShape.getData() == eachShape.getData()) {
                    if (whiskerShape.getLabel().equals(MAX_WHISKER_LINE)) {
                        maxWhisker = whiskerShape;
                    } else {
                        minWhisker = whiskerShape;
                    }

                    animatorList.add(ObjectAnimator.ofPropertyValuesHolder(whiskerShape,
                            PropertyValuesHolder.ofFloat(startYProp, rotated ? whiskerShape.getStartX() : whiskerShape.getStartY(), movingEdge),
                            PropertyValuesHolder.ofFloat(endYProp, rotated ? whiskerShape.getEndX() : whiskerShape.getEndY(), movingEdge),
                            PropertyValuesHolder.ofFloat(connectToYProp, rotated ? whiskerShape.getConnectToX() : whiskerShape.getConnectToY(), movingEdge)));
                    // Once both whiskers of this entry are found the slots are reset for the next
                    // bar and the scan stops.
                    if (minWhisker != null && maxWhisker != null) {
                        minWhisker = null;
                        maxWhisker = null;
                        break;
                    }
                }
            }

            // Only box plot objects carry median lines; a bar range chart skips this block.
            if (plotObject instanceof BoxPlotObject) {
                BoxPlotObject boxPlotObject = (BoxPlotObject) chart.getPlotObjects().get(chartType);
                if (boxPlotObject.getMedianShapes() != null) {
                    for (LineShape lineShape : boxPlotObject.getMedianShapes()) {
                        if (lineShape.getData() == eachShape.getData()) {
                            animatorList.add(ObjectAnimator.ofPropertyValuesHolder(lineShape,
                                    PropertyValuesHolder.ofFloat(startYProp, rotated ? lineShape.getStartX() : lineShape.getStartY(), movingEdge),
                                    PropertyValuesHolder.ofFloat(endYProp, rotated ? lineShape.getEndX() : lineShape.getEndY(), movingEdge)));
                            break;
                        }
                    }
                }
            }

            // List.remove with null changes nothing, so a slot that was reset or never filled
            // leaves the copy as it is.
            whiskerShapes.remove(minWhisker);
            whiskerShapes.remove(maxWhisker);
        }

        // toggles drawing of sub shapes for the duration of the removal
        Animator invalidateAnimator = ValueAnimator.ofFloat(0, 1);
        invalidateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                BoxPlotHelper.getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                BoxPlotHelper.getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(true);
            }
        });

        animatorList.add(invalidateAnimator);

        return animatorList;
    }

    /**
     * Grows the given new bars, with their whiskers and medians, from neighbouring edges.
     * Sub-shape drawing is switched off for the length of that animation. The addedDataSets and
     * duration arguments are not read.
     */
    public static List<Animator> getBarSeriesAddAnimatorListDataSet(ZChart chart, List<DataSet> addedDataSets, List<IShape> toBeAddedBarPlotSeries, List<IShape> entireBarPlotSeries, ZChart.ChartType chartType, long duration) {
        ArrayList<Animator> animatorList = new ArrayList<>();

        ArrayList<BarShape> addedBarShapes = new ArrayList<>();
        for (IShape shape : toBeAddedBarPlotSeries) {
            addedBarShapes.add((BarShape) shape);
        }

        // A duration of 0 is passed on, so getNewIncludeShapeByHeightAnimation sets that on its
        // own set.
        Animator growBars = getNewIncludeShapeByHeightAnimation(chart, addedBarShapes, entireBarPlotSeries, chartType, 0);
        growBars.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                BoxPlotHelper.getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                BoxPlotHelper.getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(true);
            }
        });

        animatorList.add(growBars);
        return animatorList;
    }

    /**
     * Same growth animation as the data-set variant, for entries. Attaching the listener after
     * adding the animator to the list makes no difference, since the list holds the same object.
     */
    public static List<Animator> getBarSeriesAddAnimatorListEntry(ZChart chart, List<Entry> addedEntries, List<IShape> toBeAddedBarPlotSeries, List<IShape> entireBarPlotSeries, ZChart.ChartType chartType, long duration) {
        ArrayList<Animator> animatorList = new ArrayList<>();

        ArrayList<BarShape> addedBarShapes = new ArrayList<>();
        for (IShape shape : toBeAddedBarPlotSeries) {
            addedBarShapes.add((BarShape) shape);
        }

        Animator growBars = getNewIncludeShapeByHeightAnimation(chart, addedBarShapes, entireBarPlotSeries, chartType, 0);
        animatorList.add(growBars);

        growBars.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                BoxPlotHelper.getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                BoxPlotHelper.getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(true);
            }
        });
        return animatorList;
    }

    // Animates the bar, whisker and median shapes from their positions before notifyDataSetChanged(false) to the new ones
    public static List<Animator> getBarSeriesAlignAnimatorListForEntry(ZChart chart,
                                                                       List<Entry> dataToBeAddedAfterRemoval,
                                                                       List<IShape> toBeAddedBarPlotSeries,
                                                                       ZChart.ChartType chartType,
                                                                       long duration,
                                                                       boolean rescale) {
        ArrayList<Animator> animatorList = new ArrayList<>();

        // Whisker and median lists always come from the BOXPLOT plot object, whatever chartType
        // is. A null list is replaced by an empty one so that the pairing helpers always get
        // lists.
        final BoxPlotObject boxPlotObject = (BoxPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BOXPLOT);
        List<WhiskerShape> oldWhiskerSeries = boxPlotObject.getWhiskersShapes();
        if (oldWhiskerSeries == null){
            oldWhiskerSeries = new ArrayList<>();
        }
        List<LineShape> oldMedianSeries = boxPlotObject.getMedianShapes();
        if (oldMedianSeries == null){
            oldMedianSeries = new ArrayList<>();
        }

        // Old lists are read before this call and new ones after it, so the pairs built below
        // compare shapes across the refresh. The bar series is read only after it, because the old
        // bars arrive through toBeAddedBarPlotSeries.
        chart.notifyDataSetChanged(false);
        List<IShape> newPlotSeries = getPlotSeries(chart.getPlotObjects(), chartType).getShapeList();

        List<WhiskerShape> newWhiskerSeries = boxPlotObject.getWhiskersShapes();
        if (newWhiskerSeries == null){
            newWhiskerSeries = new ArrayList<>();
        }
        List<LineShape> newMedianSeries = boxPlotObject.getMedianShapes();
        if (newMedianSeries == null){
            newMedianSeries = new ArrayList<>();
        }

        // Only the two BarHelper sets get the duration. The whisker and median sets keep whatever
        // duration they had when they are joined below.
        AnimatorSet alignPreExistingShapeAnim = BarHelper.getAlignPreExistingShapeAnimByX(chart,
                toBeAddedBarPlotSeries,
                newPlotSeries);
        alignPreExistingShapeAnim.setDuration(duration);

        AnimatorSet enterExitAnimForExistingData = BarHelper.getEnterExitAnimForExistingData(chart,
                dataToBeAddedAfterRemoval,
                toBeAddedBarPlotSeries,
                newPlotSeries);
        enterExitAnimForExistingData.setDuration(duration);

        AnimatorSet alignPreExistingWhiskerAnim = getAlignPreExistingWhiskerAnimByX(oldWhiskerSeries, newWhiskerSeries);
        AnimatorSet enterExitAnimForExistingWhiskerData = getWhiskerEnterExitAnimForExistingData(chart,
                dataToBeAddedAfterRemoval,
                oldWhiskerSeries,
                newWhiskerSeries);

        AnimatorSet alignPreExistingMedianAnim = getAlignPreExistingMedianAnimByX(oldMedianSeries, newMedianSeries);
        AnimatorSet enterExitAnimForExistingMedianData = getMedianEnterExitAnimForExistingData(chart,
                dataToBeAddedAfterRemoval,
                oldMedianSeries,
                newMedianSeries);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                BoxPlotHelper.getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                BoxPlotHelper.getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(true);
            }
        });

        // All six sets start together under one parent, whose listener switches sub-shape drawing
        // off for the whole run.
        animatorSet.play(alignPreExistingShapeAnim)
                .with(enterExitAnimForExistingData)
                .with(alignPreExistingWhiskerAnim)
                .with(enterExitAnimForExistingWhiskerData)
                .with(alignPreExistingMedianAnim)
                .with(enterExitAnimForExistingMedianData);

        animatorList.add(animatorSet);
        return animatorList;
    }

    // Animates the bar, whisker and median shapes from their positions before notifyDataSetChanged(false) to the new ones
    public static List<Animator> getBarSeriesAlignAnimatorListForSet(ZChart chart,
                                                                     List<DataSet> dataSetsToBeAddedAfterRemoval,
                                                                     List<IShape> toBeAddedBarPlotSeries,
                                                                     ZChart.ChartType chartType,
                                                                     long duration,
                                                                     boolean rescale) {

        ArrayList<Animator> animatorList = new ArrayList<>();

        List<LineShape> oldMedianSeries = new ArrayList<>();
        List<LineShape> newMedianSeries = new ArrayList<>();
        // Medians start as empty lists and stay empty unless the plot object is a box plot, so the
        // median pairing below produces nothing for bar range charts.
        final BarRangePlotObject barRangePlotObject = (BarRangePlotObject) chart.getPlotObjects().get(chartType);
        //all bar range plots have whiskers
        List<WhiskerShape> oldWhiskerSeries = barRangePlotObject.getWhiskersShapes();
        if (oldWhiskerSeries == null){
            oldWhiskerSeries = new ArrayList<>();
        }
        if (barRangePlotObject instanceof BoxPlotObject) {
            final BoxPlotObject boxPlotObject = (BoxPlotObject)chart.getPlotObjects().get(ZChart.ChartType.BOXPLOT);
            //box plot obj has median shapes as well
            oldMedianSeries = boxPlotObject.getMedianShapes();
            if (oldMedianSeries == null){
                oldMedianSeries = new ArrayList<>();
            }
        }

        // Old shapes are captured above and new ones below this refresh; moving it would make both
        // sides read the same state.
        chart.notifyDataSetChanged(false);
        List<IShape> newPlotSeries = getPlotSeries(chart.getPlotObjects(), chartType).getShapeList();
        if (barRangePlotObject instanceof BoxPlotObject) {
            newMedianSeries = ((BoxPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BOXPLOT)).getMedianShapes();
            if (newMedianSeries == null) {
                newMedianSeries = new ArrayList<>();
            }
        }

        List<WhiskerShape> newWhiskerSeries = barRangePlotObject.getWhiskersShapes();
        if (newWhiskerSeries == null){
            newWhiskerSeries = new ArrayList<>();
        }

        AnimatorSet alignPreExistingShapeAnim = BarHelper.getAlignPreExistingShapeAnimByX(chart, toBeAddedBarPlotSeries, newPlotSeries);
        alignPreExistingShapeAnim.setDuration(duration);
        // Any listeners BarHelper put on the first child of its set are dropped, so only the
        // listener added to animatorSet below reacts to start and end.
        if(!alignPreExistingShapeAnim.getChildAnimations().isEmpty()) alignPreExistingShapeAnim.getChildAnimations().get(0).removeAllListeners();

        // Passing null means no new shape is skipped as newly added data; the whisker and median
        // helpers turn null into an empty list.
        AnimatorSet enterExitAnimForExistingData = BarHelper.getEnterExitAnimForExistingData(chart, null, toBeAddedBarPlotSeries, newPlotSeries);
        enterExitAnimForExistingData.setDuration(duration);
        if(!enterExitAnimForExistingData.getChildAnimations().isEmpty()) enterExitAnimForExistingData.getChildAnimations().get(0).removeAllListeners();

        AnimatorSet alignPreExistingWhiskerAnim = getAlignPreExistingWhiskerAnimByX(oldWhiskerSeries, newWhiskerSeries);
        AnimatorSet enterExitAnimForExistingMinMaxData = getWhiskerEnterExitAnimForExistingData(chart, null, oldWhiskerSeries, newWhiskerSeries);

        AnimatorSet alignPreExistingMedianAnim = getAlignPreExistingMedianAnimByX(oldMedianSeries, newMedianSeries);
        AnimatorSet enterExitAnimForExistingMedianData = getMedianEnterExitAnimForExistingData(chart, null, oldMedianSeries, newMedianSeries);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alignPreExistingShapeAnim)
                .with(enterExitAnimForExistingData)
                .with(alignPreExistingWhiskerAnim)
                .with(enterExitAnimForExistingMinMaxData)
                .with(alignPreExistingMedianAnim)
                .with(enterExitAnimForExistingMedianData);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                BoxPlotHelper.getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                BoxPlotHelper.getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(true);
            }
        });
        animatorList.add(animatorSet);
        return animatorList;

    }

    /**
     * Removal of whole data sets is the height-collapse animation, with the same arguments passed
     * through.
     */
    public static List<Animator> getBarSeriesRemovalAnimatorList(ZChart chart, List<DataSet> dataSetToBeRemoved, ZChart.ChartType chartType) {
        return getBarHeightAnimatorList(chart, dataSetToBeRemoved, chartType);
    }

    /**
     * Entry animation for a freshly drawn chart. Whiskers and, for box plots, medians go through
     * the alpha animation from 0 to 1. Box plot bars grow from their base, while bar range bars
     * use WaterFallHelper's stacking animation. Component labels and sub-shapes are hidden while
     * it runs. Returns an empty set when there is no series or shape list.
     */
    public static AnimatorSet getInitialAnimation(ZChart chart, BarRangePlotObject plotObject, long duration, final ZChart.ChartType chartType) {
        final AnimatorSet animatorSet = new AnimatorSet();
        PlotSeries plotSeries = (chartType == ZChart.ChartType.BOXPLOT? ((BoxPlotObject) plotObject).getBoxPlotSeries() : plotObject.getBarRangePlotSeries());
        if (plotObject == null || plotSeries == null || plotSeries.getShapeList() == null){
            return animatorSet;
        }
        // The shape list is copied, so the animators are built from a fixed snapshot of it.
        ArrayList<IShape> series = new ArrayList<>(plotSeries.getShapeList());
        ArrayList<Animator> animatorList = new ArrayList<>(series.size());

        if (plotObject.getWhiskersShapes() != null){
            animatorList.add(CommonHelper.getInterpolateAlphaAnimation(plotObject.getWhiskersShapes(),
                    chart,
                    0f,
                    1f));
        }

        if (plotObject instanceof BoxPlotObject) {
            BoxPlotObject boxPlotObject = (BoxPlotObject)plotObject;
            animatorList.addAll(getInitialSingleGroupAnim(chart, series, chartType));
            if (boxPlotObject.getMedianShapes() != null){
                animatorList.add(CommonHelper.getInterpolateAlphaAnimation(boxPlotObject.getMedianShapes(),
                        chart,
                        0f,
                        1f));
            }
        }

        else {
            animatorList.addAll(WaterFallHelper.getInitialStackAnim(chart, series, chartType));
        }

        // Keeps the chart redrawing while the children run; CommonHelper builds it.
        animatorList.add(CommonHelper.getInvalidateAnimator(chart));

        // Label and sub-shape drawing are off for the whole run and restored when it ends, so only
        // the animated shapes are visible meanwhile.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                plotObject.drawComponentLabelShapes(false);
                BoxPlotHelper.getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                plotObject.drawComponentLabelShapes(true);
                BoxPlotHelper.getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(true);
            }
        });
        // setDuration on the set applies one duration to every child added above.
        animatorSet.playTogether(animatorList);
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    /**
     * For each bar, builds an ObjectAnimator that grows its height (width when rotated) from 0 to
     * its laid-out size. At the same time its y (x when rotated) moves from the base BarHelper
     * computes, taking the axis' inversion into account, to its final edge. Each shape's current
     * geometry is read as the target, so the shapes must already be laid out.
     */
    private static ArrayList<Animator> getInitialSingleGroupAnim(ZChart chart, List<IShape> shapes, ZChart.ChartType chartType) {

        ArrayList<Animator> animatorList = new ArrayList<>(shapes.size());
        final ChartData data = chart.getData();
        final ArrayList<DataSet> barDataSets = new ArrayList<>(data.getDataSetByType(chartType));

        boolean rotated = chart.isRotated();
        String dim = rotated ? "width" : "height";
        String edge = rotated ? "x" : "y";
        for (final IShape each : shapes) {
            final BarShape eachBar = (BarShape) each;
            // The data set is looked up among data sets of this chart type only; its axis index
            // chooses the Y axis whose inversion is used.
            DataSet dataSet = data.getDataSetForEntry(barDataSets, (Entry) eachBar.getData());
            float height = BarHelper.getHeight(rotated, eachBar);

            PropertyValuesHolder val = PropertyValuesHolder.ofFloat(dim,
                    0,
                    height);
            PropertyValuesHolder origin;
            origin = PropertyValuesHolder.ofFloat(edge,
                    BarHelper.getBase(eachBar,
                            Float.NaN,
                            chart.getYAxis(dataSet.getAxisIndex()).isInverted(),
                            rotated),
                    BarHelper.getY (rotated, eachBar));
            animatorList.add(ObjectAnimator.ofPropertyValuesHolder(each, origin, val));
        }
        return animatorList;
    }

    /**
     * Slides median lines in or out along the category direction (x unrotated, y rotated). New
     * medians with no old partner, and whose entry is not in dataToBeAddedAfterRemoval, enter from
     * beyond the nearer edge of the content rectangle. Old medians with no new partner leave
     * toward it. Pairs that do match are skipped here; the align method moves them.
     */
    public static AnimatorSet getMedianEnterExitAnimForExistingData(ZChart chart, List<Entry> dataToBeAddedAfterRemoval, List<LineShape> oldSeries, List<LineShape> newSeries) {
        AnimatorSet ret = new AnimatorSet();
        if (oldSeries == null || oldSeries.isEmpty()){
            return ret;
        }
        // A null data list counts as empty. A null or empty old list, or a null new list, returns
        // an empty set before anything is built.
        if (dataToBeAddedAfterRemoval == null){
            dataToBeAddedAfterRemoval = new ArrayList<>();
        }
        if (newSeries == null){
            return ret;
        }

        LinkedList<Animator> animatorList = new LinkedList<>();
        LinkedList<LineShape> toBeRemovedNewSeries = new LinkedList<>();
        int idx;
        boolean isRotated = chart.isRotated();
        String startYPropName = isRotated ? "startY" : "startX";
        String endYPropName = isRotated ? "endY" : "endX";

        RectF clipRect = chart.getViewPortHandler().getContentRect();
        for (int i = 0; i < newSeries.size(); i++) {
            LineShape newShape = newSeries.get(i);
            // Medians for entries being added are left alone here; other animations bring those
            // in.
            if (dataToBeAddedAfterRemoval.contains(newShape.getData())) {
                continue;
            }

            LineShape oldShape = null;
            for (idx = 0; idx < oldSeries.size(); idx++) {
                LineShape candidate = oldSeries.get(idx);
                if (newShape.getData() == candidate.getData() &&
                        Objects.equals(newShape.getLabel(), candidate.getLabel())){
                    oldShape = candidate;
                    break;
                }
            }
            if (oldShape != null){
                continue;
            }

            float startPoint = isRotated ? newShape.getStartY() : newShape.getStartX();
            float endPoint = isRotated ? newShape.getEndY() : newShape.getEndX();

            float newY1, newY2;

            // Example with left 0 and right 100, start 20 and end 30: 20 ≤ 70, so startDistance is
            // 80, endDistance 70, and the line enters from -80 to -70. It starts off the left
            // side, as far from that edge as it sits from the right.
            if (startPoint - BarHelper.getLeft(isRotated, clipRect) <= BarHelper.getRight(isRotated, clipRect) - endPoint) {
                float startDistance = BarHelper.getRight(isRotated, clipRect) - startPoint;
                float endDistance = BarHelper.getRight(isRotated, clipRect) - endPoint;
                newY1 =  BarHelper.getLeft(isRotated, clipRect) - startDistance;
                newY2 = BarHelper.getLeft(isRotated, clipRect) - endDistance;
            }
            else {
                float startDistance = startPoint - BarHelper.getLeft(isRotated, clipRect);
                float endDistance = endPoint - BarHelper.getLeft(isRotated, clipRect);
                newY1 = startDistance + BarHelper.getRight(isRotated, clipRect);
                newY2 = endDistance + BarHelper.getRight(isRotated, clipRect);
            }

            PropertyValuesHolder startY = PropertyValuesHolder.ofFloat(startYPropName, newY1, isRotated ? newShape.getStartY() : newShape.getStartX());
            PropertyValuesHolder endY = PropertyValuesHolder.ofFloat(endYPropName, newY2, isRotated ? newShape.getEndY() : newShape.getEndX());
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(newShape, startY, endY);
            animatorList.add(animator);
        }

        // Exit pass: each old median with no partner in the new list slides out. It is appended to
        // the new list so that it is still held there during the animation.
        for (int i = 0; i < oldSeries.size(); i++) {
            LineShape newShape = null;
            LineShape oldShape = oldSeries.get(i);
            for (idx = 0; idx < newSeries.size(); idx++) {
                LineShape candidate = newSeries.get(idx);
                if (oldShape.getData() == candidate.getData() &&
                        oldShape.getLabel().equals(candidate.getLabel())){
                    newShape = candidate;
                    break;
                }
            }
            if (newShape != null){
                continue;
            }
            // The append happens now, while the animator is built and not when it starts, so the
            // caller's list already includes the exiting shape.
            newSeries.add(oldShape);
            toBeRemovedNewSeries.add(oldShape);

            float startPoint = isRotated ? oldShape.getStartY() : oldShape.getStartX();
            float endPoint = isRotated ? oldShape.getEndY() : oldShape.getEndX();
            float newY1, newY2;

            // Example with left 0 and right 100, start 20 and end 30: 20 < 70, so the line moves
            // to -20 and -30, mirrored about the left edge. The other case adds the right edge
            // instead.
            if (startPoint - BarHelper.getLeft(isRotated, clipRect) < BarHelper.getRight(isRotated, clipRect) - endPoint) {
                newY1 = BarHelper.getLeft(isRotated, clipRect) - startPoint;
                newY2 = BarHelper.getLeft(isRotated, clipRect) - endPoint;
            }
            else {
                newY1 = BarHelper.getRight(isRotated, clipRect) + startPoint;
                newY2 = BarHelper.getRight(isRotated, clipRect) + endPoint;
            }

            PropertyValuesHolder startY = PropertyValuesHolder.ofFloat(startYPropName, isRotated ? oldShape.getStartY() : oldShape.getStartX(), newY1);
            PropertyValuesHolder endY = PropertyValuesHolder.ofFloat(endYPropName, isRotated ? oldShape.getEndY() : oldShape.getEndX(), newY2);

            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(oldShape, startY, endY);
            animatorList.add(animator);
        }

        // When the set ends, the appended old medians are removed again, leaving the list with
        // only the new shapes.
        if (!animatorList.isEmpty()) {
            ret.playTogether(animatorList);
            final List<LineShape> finalNewSeries = newSeries;
            final LinkedList<LineShape> finalToBeRemovedNewSeries = toBeRemovedNewSeries;
            ret.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    finalNewSeries.removeAll(finalToBeRemovedNewSeries);
                }
            });
        }
        return ret;
    }

    /**
     * Grows newly added bars, and moves their whiskers and medians, from a starting edge taken
     * from neighbouring bars. The bars are disabled while the animation is built and enabled, with
     * their whiskers and medians, when the set starts. Neighbours come from a map of every bar in
     * allShapes by data set index and x value. At least one animator must be collected before the
     * last one gets its invalidation listener.
     */
    public static AnimatorSet getNewIncludeShapeByHeightAnimation(ZChart chart,
                                                            ArrayList<BarShape> barShapes,
                                                            List<IShape> allShapes,
                                                            ZChart.ChartType chartType,
                                                            long duration) {

        boolean rotated = chart.isRotated();
        AnimatorSet animatorSet = new AnimatorSet();
        BarRangePlotObject plotObject = (BarRangePlotObject) chart.getPlotObjects().get(chartType);
        BoxPlotObject boxPlotObject = (BoxPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BOXPLOT);
        if (barShapes == null || plotObject == null){
            return animatorSet;
        }

        // Mutable copy of all whiskers; whiskers claimed by a bar are removed from it as the loop
        // goes on.
        ArrayList<WhiskerShape> whiskerCollectionCopyFull = new ArrayList<>(plotObject.getWhiskersShapes());
        List<WhiskerShape> addedWhiskerShapes = new ArrayList<>();
        ArrayList<LineShape> addedMedianShapes = new ArrayList<>();
        List<Animator> currentChildAnimations = new ArrayList<>();

        // Disabled until the set starts, so the bars do not show at full size before their growth
        // begins.
        for(IShape shape : barShapes){
            BarShape bshape = (BarShape) shape;
            bshape.setEnabled(false);
        }

        // Bars grouped by the index of their data set, then by entry x, giving BarHelper the
        // candidates for previous and next bars on the same x.
        final HashMap<Integer, Map<Double, List<BarShape>>> preShapeMap = new HashMap<>();
        for (IShape shape : allShapes) {
            BarShape barShape = (BarShape) shape;
            Entry entry = (Entry) barShape.getData();
            DataSet dataSet = chart.getData().getDataSetForEntry(entry);
            int index = chart.getData().getIndexOfDataSet(dataSet);
            Map<Double, List<BarShape>> indexMap = preShapeMap.get(index);
            if (indexMap == null) {
                indexMap = new HashMap<>();
                preShapeMap.put(index, indexMap);
            }
            List<BarShape> list = indexMap.get(entry.getX());
            if (list == null) {
                list = new ArrayList<>();
                indexMap.put(entry.getX(), list);
            }
            list.add(barShape);
        }

        // An empty list returns only after the neighbour map is built, giving an empty,
        // unconfigured set.
        if (barShapes.size() == 0) {
            return animatorSet;
        }

        // Per-entry y, height and cross base, filled while scanning each x category below.
        final HashMap<BaseEntry, Float> entryYMap = new HashMap<>();
        final HashMap<BaseEntry, Float> entryHeightMap = new HashMap<>();
        final HashMap<BaseEntry, Float> entryCrossBaseMap = new HashMap<>();
        float startPoint, height;
        Collection<String> xAxisStrings = chart.getData().getXUniqueStrings().values();
        List<BaseEntry> xEntries = new ArrayList<>();
        Map<DataSet, List<BaseEntry>> setMap = new HashMap<>();
        Map<String, Float> maxYMap = new HashMap<>();
        List<BarShape> xBarShapes;
        // Each unique x string of the chart's data is handled in turn, with only the bars being
        // added at that x.
        for(String xString : xAxisStrings){
            xBarShapes = BarHelper.findXBarShapes(chart, xString, chartType);
            if(xBarShapes == null){
                continue;
            }
            maxYMap.put(xString, Float.NaN);
            // BarHelper's bars at this x are reduced to those that are being added.
            xBarShapes.retainAll(barShapes);
            xEntries.clear();
            setMap.clear();

            for (BarShape barShape : xBarShapes) {
                Entry entry = (Entry) barShape.getData();
                DataSet set = chart.getData().getDataSetForEntry(entry);

                if (setMap.get(set) == null) {
                    setMap.put(set, new ArrayList<>());
                }
                setMap.get(set).add(entry);
                xEntries.add(entry);

                startPoint = BarHelper.getY(chart.isRotated(),barShape);
                height = BarHelper.getHeight(chart.isRotated(), barShape);

                entryYMap.put(entry, startPoint);
                entryHeightMap.put(entry, height);

                // Example: added bars at x "A" for y 5 (edge 100, height 40) and y 3 (edge 60,
                // height 20). The first gives 140 and 80 is not larger, so 140 stays. A negative
                // entry instead keeps the smallest starting edge.
                float maxVal = maxYMap.get(xString);
                if (entry.getY() >= 0 && (Float.isNaN(maxVal) || startPoint + height > maxVal)) {
                    maxYMap.put(xString, startPoint + height);
                } else if (entry.getY() < 0 && (Float.isNaN(maxVal) || startPoint < maxVal)) {
                    maxYMap.put(xString, startPoint);
                }

            }
            float positivePredecessor, negativePredecessor;
            // For each data set at this x, positivePredecessor becomes the largest edge among
            // entries on one side of zero and negativePredecessor the smallest edge among the
            // other side. The variable expr decides which sign counts as positive, and it holds
            // whenever the set's Y axis is inverted.
            for (DataSet set : setMap.keySet()) {
                boolean expr = (chart.getYAxis(set.getAxisIndex()).isInverted() && !chart.isRotated()) || (chart.getYAxis(set.getAxisIndex()).isInverted() && chart.isRotated());
                // This is -Float.MAX_VALUE, the lowest finite float, so the first qualifying edge
                // always replaces it. If a side has no entries its sentinel is kept.
                positivePredecessor = -3.4028235E38f;
                negativePredecessor = Float.MAX_VALUE;
                for (BaseEntry entry : setMap.get(set)) {

                    if (expr) {
                        if (entry.getY() < 0) {
                            if (entryYMap.get(entry) > positivePredecessor) {
                                positivePredecessor = entryYMap.get(entry);
                            }
                        } else {
                            if (entryYMap.get(entry) < negativePredecessor) {
                                negativePredecessor = entryYMap.get(entry);
                            }
                        }
                    }
                    else {
                        if (entry.getY() >= 0) {
                            if (entryYMap.get(entry) > positivePredecessor) {
                                positivePredecessor = entryYMap.get(entry);
                            }
                        } else {
                            if (entryYMap.get(entry) < negativePredecessor) {
                                negativePredecessor = entryYMap.get(entry);
                            }
                        }
                    }
                }
                // Every entry of the set gets the extreme edge of its own side as the default
                // point from which it grows.
                for (BaseEntry entry : setMap.get(set)) {
                    if (expr) {
                        if (entry.getY() < 0) {
                            entryCrossBaseMap.put(entry, positivePredecessor);
                        }
                        else {
                            entryCrossBaseMap.put(entry, negativePredecessor);
                        }
                    }
                    else {
                        if (entry.getY() >= 0) {
                            entryCrossBaseMap.put(entry, positivePredecessor);
                        }
                        else {
                            entryCrossBaseMap.put(entry, negativePredecessor);
                        }
                    }
                }

            }
        }

        // For each bar being added: find its two whiskers and median, grow the bar, and move those
        // shapes from the chosen start point to their final positions.
        for (BarShape shape : barShapes) {
            float barHeight = BarHelper.getHeight(rotated, shape);
            Entry entry = (Entry) shape.getData();
            WhiskerShape min = null, max = null;
            for (WhiskerShape whiskerShape: whiskerCollectionCopyFull) {
                if (whiskerShape.getData() == entry) {
                    if (whiskerShape.getLabel().equals(MAX_WHISKER_LINE)) {
                        max = whiskerShape;
                    } else {
                        min = whiskerShape;
                    }
                    if(max != null && min != null) {
                        break;
                    }
                }

            }

            LineShape median = null;
            if (plotObject instanceof BoxPlotObject) {
                // Iterates a copy of the median list. If several medians share the entry, the last
                // one found wins.
                for (LineShape lineShape : new ArrayList<>(boxPlotObject.getMedianShapes())) {
                    if (lineShape.getData() == entry) {
                        median = lineShape;
                    }
                }
            }

            // Claimed whiskers leave the copy so later bars do not scan them again. Removing null,
            // when one whisker was not found, leaves the copy unchanged. Only the whiskers and
            // median that were found are kept for enabling.
            whiskerCollectionCopyFull.remove(max);
            whiskerCollectionCopyFull.remove(min);
            if (max != null) addedWhiskerShapes.add(max);
            if (min != null) addedWhiskerShapes.add(min);
            if (median != null) addedMedianShapes.add(median);

            // Unrotated charts grow along y and height; rotated ones along x and width, with the
            // line properties switched to match.
            String dim = rotated ? "width" : "height";
            String edge = rotated ? "x" : "y";
            String startYPropName = rotated ? "startX" : "startY";
            String endYPropName = rotated ? "endX" : "endY";
            String toYPropName = rotated ? "connectToX" : "connectToY";

            PropertyValuesHolder heightHolder = PropertyValuesHolder.ofFloat(dim,
                    0,
                    barHeight);
            float barY = BarHelper.getY(rotated, shape);
            // Unboxing the map value requires the entry to have been recorded while scanning the x
            // categories; a missing entry throws NullPointerException.
            startPoint = entryCrossBaseMap.get(entry);
            PropertyValuesHolder edgeHolder = PropertyValuesHolder.ofFloat(edge,
                    startPoint,
                    barY);
            // The fourth argument tells BarHelper whether the entry is non-negative, which picks
            // the side on which it looks for the previous bar.
            BarShape otherBar = BarHelper.getPreviousBarShape(chart, shape, preShapeMap, entry.getY() >= 0);
            ObjectAnimator growBars = ObjectAnimator.ofPropertyValuesHolder(shape,
                    heightHolder,
                    edgeHolder);

            // A positive rotated bar or a negative unrotated one starts at the far edge (edge plus
            // size) of the previous bar. If there is none it starts at the near edge of the next
            // bar, or else at the extreme stored for its x string.
            if (entry.getY() >= 0 && rotated || entry.getY() < 0 && !rotated) {
                if(otherBar == null){
                    otherBar = BarHelper.getPreviousOtherBarShape(chart, shape, preShapeMap, !(entry.getY() >= 0));
                }

                if(otherBar != null) {
                    startPoint = BarHelper.getY(rotated, otherBar) + BarHelper.getHeight(rotated, otherBar);
                } else {
                    BarShape nextBar = BarHelper.getNextBarShape(chart, shape, preShapeMap, entry.getY() >= 0);
                    if(nextBar != null){
                        startPoint = BarHelper.getY(rotated, nextBar);
                    } else {
                        startPoint = maxYMap.get(entry.getxString());
                    }
                }
                edgeHolder = PropertyValuesHolder.ofFloat(edge,
                        startPoint,
                        barY);
                growBars = ObjectAnimator.ofPropertyValuesHolder(shape,
                        heightHolder,
                        edgeHolder);
            } else if (entry.getY() >= 0 && !rotated || entry.getY() < 0 && rotated) {
                PropertyValuesHolder.ofFloat(edge,
                        startPoint + barHeight,
                        barY);

                // A positive unrotated bar or a negative rotated one starts at the previous bar's
                // edge. If there is none it starts at the next bar's far edge, or else at the x
                // string's stored extreme.
                if(otherBar == null) {
                    otherBar = BarHelper.getPreviousOtherBarShape(chart, shape, preShapeMap, !(entry.getY() >= 0));
                }
                if(otherBar != null) {
                    startPoint = BarHelper.getY(rotated, otherBar);
                } else {
                    BarShape nextBar = BarHelper.getNextBarShape(chart, shape, preShapeMap, entry.getY() >= 0);
                    if(nextBar != null){
                        startPoint = BarHelper.getY(rotated, nextBar) + BarHelper.getHeight(rotated, nextBar);
                    } else {
                        startPoint = maxYMap.get(entry.getxString());
                    }
                }
                edgeHolder = PropertyValuesHolder.ofFloat(edge,
                        startPoint,
                        barY);
                growBars = ObjectAnimator.ofPropertyValuesHolder(shape,
                        heightHolder,
                        edgeHolder);
            }

            // The whiskers and the median all start on the bar's chosen start point, so they open
            // out from the bar as it grows.
            if (min != null) {
                currentChildAnimations.add(ObjectAnimator.ofPropertyValuesHolder(
                        min,
                        PropertyValuesHolder.ofFloat(startYPropName, startPoint, rotated? min.getStartX(): min.getStartY()),
                        PropertyValuesHolder.ofFloat(endYPropName,   startPoint, rotated? min.getEndX(): min.getEndY()),
                        PropertyValuesHolder.ofFloat(toYPropName, startPoint, rotated? min.getConnectToX(): min.getConnectToY())));
            }

            if (max != null) {
                currentChildAnimations.add(ObjectAnimator.ofPropertyValuesHolder(
                        max,
                        PropertyValuesHolder.ofFloat(startYPropName, startPoint, rotated? max.getStartX(): max.getStartY()),
                        PropertyValuesHolder.ofFloat(endYPropName,   startPoint, rotated? max.getEndX(): max.getEndY()),
                        PropertyValuesHolder.ofFloat(toYPropName, startPoint, rotated? max.getConnectToX(): max.getConnectToY())));
            }

            if (median != null) {
                currentChildAnimations.add(ObjectAnimator.ofPropertyValuesHolder(
                        median,
                        PropertyValuesHolder.ofFloat(startYPropName, startPoint, rotated? median.getStartX(): median.getStartY()),
                        PropertyValuesHolder.ofFloat(endYPropName, startPoint, rotated? median.getEndX(): median.getEndY())));
            }

            // The bar's animator is added after its whiskers and median, so when the loop ends the
            // last list element is the last bar's growth.
            currentChildAnimations.add(growBars);
        }

        // invalidate the chart on every frame of the last animator
        ((ValueAnimator)currentChildAnimations.get(currentChildAnimations.size() - 1)).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                chart.invalidate();
            }
        });

        // All children run together, with the duration passed in.
        animatorSet.playTogether(currentChildAnimations);
        animatorSet.setDuration(duration);
        final BarRangePlotObject finalPlotObject = plotObject;
        final List<WhiskerShape> addedWhiskerShapesOut = addedWhiskerShapes;
        final ArrayList<BarShape> addedShapes = barShapes;
        final List<LineShape> finalMedianLineShapes = addedMedianShapes;
        // Shapes become visible exactly when growth starts, because their animated start values
        // are applied at that moment.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                for(BarShape shape : addedShapes) {
                    shape.setEnabled(true);
                }

                if (finalPlotObject.getWhiskersShapes().size() != 0) {
                    for (WhiskerShape whiskerShape : addedWhiskerShapesOut) {
                        whiskerShape.setEnabled(true);
                    }
                }

                if (plotObject instanceof BoxPlotObject && boxPlotObject.getMedianShapes().size() != 0) {
                    for (LineShape shape : finalMedianLineShapes) {
                        shape.setEnabled(true);
                    }
                }
            }
        });
        return animatorSet;
    }

    /**
     * Returns the live series of the box plot or bar range plot object when it and its shape list
     * exist. Otherwise it returns a new PlotSeries attached to no plot object, so flags set on
     * that result reach no chart. Chart types other than these two always get the new instance.
     */
    public static PlotSeries getPlotSeries(HashMap<ZChart.ChartType, IPlotObject> plotObjects, ZChart.ChartType chartType) {
        switch (chartType) {
            case BOXPLOT:
                BoxPlotObject boxPlotObject = (BoxPlotObject) plotObjects.get(chartType);
                if (boxPlotObject != null && boxPlotObject.getBoxPlotSeries() != null && boxPlotObject.getBoxPlotSeries().getShapeList() != null){
                    return boxPlotObject.getBoxPlotSeries();
                }
                return new PlotSeries();
            case BAR_RANGE:
                BarRangePlotObject barRangePlotObject = (BarRangePlotObject) plotObjects.get(chartType);
                if (barRangePlotObject != null && barRangePlotObject.getBarRangePlotSeries() != null && barRangePlotObject.getBarRangePlotSeries().getShapeList() != null){
                    return barRangePlotObject.getBarRangePlotSeries();
                }
                return new PlotSeries();
        }
        return new PlotSeries();
    }

    /**
     * Collapse animation for a single box entry. The bar's size runs to zero while the given
     * whiskers and median move onto the edge it shrinks toward, with the same growUpward rule as
     * the data-set removal. Null whiskers or median are skipped; the bar must not be null.
     * Animators are returned unstarted, in no set.
     */
    public static List<Animator> getRemoveAnimatorForBoxEntryShapes(BarShape bar, WhiskerShape whiskerMax, WhiskerShape whiskerMin, LineShape median, boolean rotated) {
        ArrayList<Animator> removeAnimatorList = new ArrayList<>();
        String startYPropName = rotated ? "startX" : "startY";
        String endYPropName = rotated ? "endX" : "endY";
        String toYPropName = rotated ? "connectToX" : "connectToY";

        float height = BarHelper.getHeight(rotated, bar);
        float tempY = BarHelper.getY(rotated, bar);
        final boolean growUpward = rotated ? height < 0 : height > 0;
        // Named values applied by the listener through BarHelper. Example, rotated with height -20
        // at x 70: growUpward is true, so the point runs to 50 while the size goes to 0.
        ValueAnimator valueAnimator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("height", height, 0),
                PropertyValuesHolder.ofFloat("point", tempY, growUpward ? tempY + height : tempY));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                BarHelper.setHeight(rotated, bar, (float)valueAnimator.getAnimatedValue("height"));
                BarHelper.setY(rotated, bar, (float)valueAnimator.getAnimatedValue("point"));
            }
        });
        removeAnimatorList.add(valueAnimator);

        float movingEdge = growUpward ? tempY + height : tempY;

        if (whiskerMax != null){
            removeAnimatorList.add(ObjectAnimator.ofPropertyValuesHolder(
                    whiskerMax,
                    PropertyValuesHolder.ofFloat(startYPropName, rotated? whiskerMax.getStartX(): whiskerMax.getStartY(), movingEdge),
                    PropertyValuesHolder.ofFloat(endYPropName,   rotated? whiskerMax.getEndX(): whiskerMax.getEndY(), movingEdge),
                    PropertyValuesHolder.ofFloat(toYPropName,rotated? whiskerMax.getConnectToX(): whiskerMax.getConnectToY(), movingEdge)));
        }

        if (whiskerMin != null){
            removeAnimatorList.add(ObjectAnimator.ofPropertyValuesHolder(
                    whiskerMin,
                    PropertyValuesHolder.ofFloat(startYPropName, rotated? whiskerMin.getStartX(): whiskerMin.getStartY(), movingEdge),
                    PropertyValuesHolder.ofFloat(endYPropName,   rotated? whiskerMin.getEndX(): whiskerMin.getEndY(), movingEdge),
                    PropertyValuesHolder.ofFloat(toYPropName,rotated? whiskerMin.getConnectToX(): whiskerMin.getConnectToY(), movingEdge)));
        }

        if (median != null) {
            removeAnimatorList.add(ObjectAnimator.ofPropertyValuesHolder(
                    median,
                    PropertyValuesHolder.ofFloat(startYPropName, rotated? median.getStartX(): median.getStartY(), movingEdge),
                    PropertyValuesHolder.ofFloat(endYPropName, rotated? median.getEndX(): median.getEndY(), movingEdge)));
        }

        return removeAnimatorList;
    }

    /**
     * Whisker counterpart of the median enter/exit animation: unmatched new whiskers slide in from
     * beyond the nearer content edge, and unmatched old ones slide out and are kept in newSeries
     * until the set ends. The connect point moves with both ends, keeping the whisker's shape
     * during the slide.
     */
    public static AnimatorSet getWhiskerEnterExitAnimForExistingData(ZChart chart,
                                                               List<Entry> newSeriesData,
                                                               List<WhiskerShape> oldSeries,
                                                               List<WhiskerShape> newSeries) {
        AnimatorSet ret = new AnimatorSet();
        if (oldSeries == null || oldSeries.isEmpty()){
            return ret;
        }
        if (newSeriesData == null){
            newSeriesData = new ArrayList<>();
        }
        if (newSeries == null){
            return ret;
        }

        LinkedList<Animator> animatorList = new LinkedList<>();
        LinkedList<WhiskerShape> toBeRemovedNewSeries = new LinkedList<>();
        int idx;
        boolean isRotated = chart.isRotated();
        String startYPropName = isRotated ? "startY" : "startX";
        String endYPropName = isRotated ? "endY" : "endX";
        // The connect point moves along the same axis as the ends, so the whole whisker slides as
        // one piece.
        String toYPropName = isRotated ? "connectToY" : "connectToX";

        RectF clipRect = chart.getViewPortHandler().getContentRect();
        for (int i = 0; i < newSeries.size(); i++) {
            WhiskerShape newShape = newSeries.get(i);
            if (newSeriesData.contains(newShape.getData())) {
                continue;
            }

            WhiskerShape oldShape = null;
            for (idx = 0; idx < oldSeries.size(); idx++) {
                WhiskerShape candidate = oldSeries.get(idx);
                if (newShape.getData() == candidate.getData() &&
                        Objects.equals(newShape.getLabel(), candidate.getLabel())){
                    oldShape = candidate;
                    break;
                }
            }
            if (oldShape != null){
                continue;
            }

            float startPoint = isRotated ? newShape.getStartY() : newShape.getStartX();
            float endPoint = isRotated ? newShape.getEndY() : newShape.getEndX();
            float newY0, newY1, newY2;

            // Example with left 0 and right 100, ends at 20 and 30 and connect point at 25: the
            // distances 80, 70 and 75 give start values -80, -70 and -75. The three points keep
            // their spacing to the left of the content area.
            if (startPoint - BarHelper.getLeft(isRotated, clipRect) <= BarHelper.getRight(isRotated, clipRect) - endPoint) {
                float startDistance = BarHelper.getRight(isRotated, clipRect) - startPoint;
                float endDistance = BarHelper.getRight(isRotated, clipRect) - endPoint;
                float connectToDistance = BarHelper.getRight(isRotated, clipRect) - (isRotated ? newShape.getConnectToY() : newShape.getConnectToX());
                newY1 =  BarHelper.getLeft(isRotated, clipRect) - startDistance;
                newY2 = BarHelper.getLeft(isRotated, clipRect) - endDistance;
                newY0 = BarHelper.getLeft(isRotated, clipRect) - connectToDistance;
            }
            else {
                float startDistance = startPoint - BarHelper.getLeft(isRotated, clipRect);
                float endDistance = endPoint - BarHelper.getLeft(isRotated, clipRect);
                float connectToDistance = (isRotated ? newShape.getConnectToY() : newShape.getConnectToX()) - BarHelper.getLeft(isRotated, clipRect);
                newY1 = startDistance + BarHelper.getRight(isRotated, clipRect);
                newY2 = endDistance + BarHelper.getRight(isRotated, clipRect);
                newY0 = connectToDistance + BarHelper.getRight(isRotated, clipRect);
            }

            PropertyValuesHolder startY = PropertyValuesHolder.ofFloat(startYPropName, newY1, isRotated ? newShape.getStartY() : newShape.getStartX());
            PropertyValuesHolder endY = PropertyValuesHolder.ofFloat(endYPropName, newY2, isRotated ? newShape.getEndY() : newShape.getEndX());
            PropertyValuesHolder toY = PropertyValuesHolder.ofFloat(toYPropName, newY0, isRotated ? newShape.getConnectToY() : newShape.getConnectToX());

            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(newShape, startY, endY, toY);
            animatorList.add(animator);
        }

        for (int i = 0; i < oldSeries.size(); i++) {
            WhiskerShape newShape = null;
            WhiskerShape oldShape = oldSeries.get(i);
            for (idx = 0; idx < newSeries.size(); idx++) {
                WhiskerShape candidate = newSeries.get(idx);
                if (oldShape.getData() == candidate.getData() &&
                        oldShape.getLabel().equals(candidate.getLabel())){
                    newShape = candidate;
                    break;
                }
            }
            if (newShape != null){
                continue;
            }
            // Appended immediately so that the exiting whisker is held in the new list while it
            // animates. The set's end listener removes it.
            newSeries.add(oldShape);
            toBeRemovedNewSeries.add(oldShape);

            float startPoint = isRotated ? oldShape.getStartY() : oldShape.getStartX();
            float endPoint = isRotated ? oldShape.getEndY() : oldShape.getEndX();
            float newY0, newY1, newY2;

            if (startPoint - BarHelper.getLeft(isRotated, clipRect) < BarHelper.getRight(isRotated, clipRect) - endPoint) {
                newY1 = BarHelper.getLeft(isRotated, clipRect) - startPoint;
                newY2 = BarHelper.getLeft(isRotated, clipRect) - endPoint;
                newY0 = BarHelper.getLeft(isRotated, clipRect) - (isRotated ? oldShape.getConnectToY() : oldShape.getConnectToX());
            }
            else {
                newY1 = BarHelper.getRight(isRotated, clipRect) + startPoint;
                newY2 = BarHelper.getRight(isRotated, clipRect) + endPoint;
                newY0 = BarHelper.getRight(isRotated, clipRect) + (isRotated ? oldShape.getConnectToY() : oldShape.getConnectToX());
            }

            PropertyValuesHolder startY = PropertyValuesHolder.ofFloat(startYPropName, isRotated ? oldShape.getStartY() : oldShape.getStartX(), newY1);
            PropertyValuesHolder endY = PropertyValuesHolder.ofFloat(endYPropName, isRotated ? oldShape.getEndY() : oldShape.getEndX(), newY2);
            PropertyValuesHolder toY = PropertyValuesHolder.ofFloat(toYPropName, isRotated ? oldShape.getConnectToY() : oldShape.getConnectToX(), newY0);

            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(oldShape, startY, endY, toY);
            animatorList.add(animator);
        }

        if (!animatorList.isEmpty()) {
            ret.playTogether(animatorList);
            final List<WhiskerShape> finalNewSeries = newSeries;
            final LinkedList<WhiskerShape> finalToBeRemovedNewSeries = toBeRemovedNewSeries;
            ret.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    finalNewSeries.removeAll(finalToBeRemovedNewSeries);
                }
            });
        }
        return ret;
    }

    /**
     * Highlights the bars of the data set, greying all others, or restores all colours when
     * dataSet is null. It then marks the set as selected and redraws.
     */
    public static void highlightDataSet(ZChart chart, DataSet dataSet, ZChart.ChartType chartType) {
        highlightShapes(dataSet != null ? dataSet.getValues() : null, chart, chartType);
        chart.selectDataSet(dataSet);
        chart.invalidate();
    }

    /**
     * Highlights the bars of the given entries. If the first entry lies outside the visible x
     * range, the view is moved there first and the highlight is applied after a delay. A null list
     * clears highlighting and selection; an empty list does nothing.
     */
    public static void highlightEntries(final ZChart chart, final List<Entry> entries, final ZChart.ChartType chartType) {
        if (entries != null && entries.size() > 0) {
            //the first entry decides whether the view has to be moved before highlighting
            Entry mainEntry = entries.get(0);
            // Strict comparisons: an entry exactly at the current axis minimum or maximum takes
            // the move path.
            if(mainEntry.getX() < chart.getXAxis().getCurrentAxisMax() && mainEntry.getX() > chart.getXAxis().getCurrentAxisMin()) {
                highlightShapes(entries, chart, chartType);
            }
            else {
                // Touch stays off until the delayed task runs, so user gestures cannot interfere
                // with the move.
                chart.setTouchEnabled(false);
                int axisIndex = chart.getData().getDataSetForEntry(mainEntry).getAxisIndex();
                // The y target is 0.0 and the axis index comes from the Y axis at the entry's data
                // set axis index. The 350 ms delay below is longer than the 300 passed here.
                chart.moveViewToAnimated(mainEntry.getX(),0.0,(chart.getYAxisList().get(axisIndex)).getAxisIndex(), null, 300L);
                // new Handler() binds to the calling thread's Looper, so this path must run on a
                // thread that has one.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chart.setTouchEnabled(true);
                        highlightShapes(entries, chart, chartType);
                    }
                }, 350L);
            }
            // Selection and redraw happen at once, even when the colour change waits for the
            // delayed task.
            chart.selectEntry(entries);
            chart.invalidate();
        } else if (entries == null) {
            highlightShapes(null, chart, chartType);
            chart.selectEntry(null);
            chart.invalidate();
        }
    }

    /**
     * With a null list every bar gets its colour from the chart again. Otherwise bars whose entry
     * is not listed turn grey and listed ones get their own colour back.
     */
    private static void highlightShapes(List<Entry> entries, ZChart chart, ZChart.ChartType chartType) {
        for (IShape shape : getPlotSeries(chart.getPlotObjects(), chartType).getShapeList()) {
            BarShape rect = (BarShape) shape;
            if (entries != null && !entries.contains(rect.getData())) {
                rect.setColor(Color.GRAY);
                continue;
            }
            rect.setColor(chart.getColor(chart.getData().getDataSetForEntry((Entry) rect.getData()), (Entry) rect.getData()));
        }
    }

    /**
     * For bars whose entry belongs to any given data set, showInLegend chooses between taking the
     * bar out of the series and keeping it disabled. Each bar is handled once, at the first data
     * set that contains it.
     */
    public static void removeOrDisableBarShapesForDataSet(ZChart chart, List<DataSet> addedDataSets, boolean showInLegend, ZChart.ChartType chartType) {
        if (addedDataSets == null) {
            return;
        }

        PlotSeries plotSeries = getPlotSeries(chart.getPlotObjects(), chartType);
        List<IShape> removeList = new ArrayList<>();
        for (IShape shape : plotSeries.getShapeList()) {
            BarShape bar = (BarShape) shape;
            for (DataSet dataSet : addedDataSets) {
                if (dataSet.contains((Entry) bar.getData())) {
                    if(showInLegend){
                        removeList.add(bar);
                        break;
                    }
                    bar.setEnabled(false);
                    break;
                }
            }
        }
        // Removal waits until the for-each has finished, since changing an ArrayList while
        // iterating it with for-each throws.
        plotSeries.getShapeList().removeAll(removeList);
    }

    /**
     * Entry variant of the bar removal: listed entries' bars are taken out of the series when
     * showInLegend is true, otherwise disabled in place.
     */
    public static void removeOrDisableBarShapesForEntry(ZChart chart, List<Entry> addedEntries, ZChart.ChartType chartType, boolean showInLegend) {
        if (addedEntries == null) {
            return;
        }
        PlotSeries plotSeries = getPlotSeries(chart.getPlotObjects(), chartType);
        List<IShape> removeList = new ArrayList<>();
        for (IShape shape : plotSeries.getShapeList()) {
            BarShape bar = (BarShape) shape;
            if (addedEntries.contains((Entry) bar.getData())) {
                if(showInLegend){
                    removeList.add(bar);
                    continue;
                }
                bar.setEnabled(false);
            }
        }
        plotSeries.getShapeList().removeAll(removeList);
    }

    /**
     * Applies the same remove-or-disable rule to the box plot's whiskers and medians for entries
     * in the given data sets. Nothing happens when the list is null or the chart has no box plot
     * object, and each null shape list is skipped.
     */
    public static void removeOrDisableWhiskersAndMedianForDataSet(ZChart chart, List<DataSet> dataSetsToBeAdded, boolean showInLegend) {

        if (dataSetsToBeAdded == null){
            return;
        }

        final BoxPlotObject boxPlotObject = (BoxPlotObject)chart.getPlotObjects().get(ZChart.ChartType.BOXPLOT);
        if (boxPlotObject != null) {

            List<WhiskerShape> removeWhiskerList = new ArrayList<>();
            List<LineShape> dataToBeRemovedAfterRemovalMediansShapes = new ArrayList<>();

            if (boxPlotObject.getWhiskersShapes() != null) {
                for (WhiskerShape whiskerShape : boxPlotObject.getWhiskersShapes()) {
                    for (DataSet dataSet : dataSetsToBeAdded) {
                        if (dataSet.contains((Entry) whiskerShape.getData())) {
                            if(showInLegend) {
                                removeWhiskerList.add(whiskerShape);
                                break;
                            }
                            whiskerShape.setEnabled(false);
                            break;
                        }
                    }
                }
                // Removed after iteration, for the same reason as the bar list.
                boxPlotObject.getWhiskersShapes().removeAll(removeWhiskerList);
            }
            if (boxPlotObject.getMedianShapes() != null) {
                for (LineShape lineShape : boxPlotObject.getMedianShapes()) {
                    for (DataSet dataSet : dataSetsToBeAdded) {
                        if (dataSet.contains((Entry) lineShape.getData())) {
                            if(showInLegend) {
                                dataToBeRemovedAfterRemovalMediansShapes.add(lineShape);
                                break;
                            }
                            lineShape.setEnabled(false);
                            break;
                        }
                    }
                }
                boxPlotObject.getMedianShapes().removeAll(dataToBeRemovedAfterRemovalMediansShapes);
            }
        }
    }

    /**
     * Entry variant for whiskers and medians: shapes whose entry is in the list are removed when
     * showInLegend is true, otherwise disabled. Matching uses List.contains, so equals decides
     * membership.
     */
    public static void removeOrDisableWhiskersAndMedianForEntry(ZChart chart, List<Entry> addedDataSets, boolean showInLegend) {
        if (addedDataSets == null){
            return;
        }

        final BoxPlotObject boxPlotObject = (BoxPlotObject)chart.getPlotObjects().get(ZChart.ChartType.BOXPLOT);
        if (boxPlotObject != null) {

            List<WhiskerShape> removeWhiskerList = new ArrayList<>();
            List<LineShape> dataToRemain = new ArrayList<>();

            if (boxPlotObject.getWhiskersShapes() != null) {
                for (WhiskerShape whiskerShape : boxPlotObject.getWhiskersShapes()) {
                    if (addedDataSets.contains((Entry) whiskerShape.getData())) {
                        if(showInLegend){
                            removeWhiskerList.add(whiskerShape);
                            continue;
                        }
                        whiskerShape.setEnabled(false);
                    }
                }
                boxPlotObject.getWhiskersShapes().removeAll(removeWhiskerList);
            }
            if (boxPlotObject.getMedianShapes() != null) {

                for (LineShape lineShape : boxPlotObject.getMedianShapes()) {
                    if (addedDataSets.contains((Entry) lineShape.getData())) {
                        if(showInLegend) {
                            dataToRemain.add(lineShape);
                            continue;
                        }
                        lineShape.setEnabled(false);
                    }
                }
                // The medians collected in dataToRemain are the ones removed here.
                boxPlotObject.getMedianShapes().removeAll(dataToRemain);
            }
        }
    }
}
