/*
 * Lets a user hide and restore the level markers of a dial chart by tapping. A tap on a marker
 * removes its value and color from the current lists and pushes them onto the removed lists. A tap
 * outside the dial ring pops the latest removed marker back into its original position. After
 * either change, execute writes the current values into the series entry's level list and the plot
 * option's colors. filterOut or filterIn then captures the old shapes, calls notifyDataSetChanged
 * to rebuild them, and animates old geometry into new over one second, with chart touch turned off
 * while the animation runs.
 */
package com.zoho.charts.plot.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.animation.MyPieCenterEvaluator;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.CommonHelper;
import com.zoho.charts.plot.helper.DialHelper;
import com.zoho.charts.plot.helper.PieHelper;
import com.zoho.charts.plot.plotdata.DialPlotOption;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.shape.ArcShape;
import com.zoho.charts.shape.DialPlotObject;
import com.zoho.charts.shape.IShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Class used to handle the Levelwise filter for DialChart
 */
public class DialLevelHandler implements ChartEventHandler {

    ZChart chart;
    DialPlotOption plotOption;
    boolean enabled = true;

    ArrayList<Double> currentLevelValues = new ArrayList<>(); //maintain current level values to show in filtered dial chart
    ArrayList<Double> originalLevelValues = new ArrayList<>(); //maintain original level values

    /**
     * removedLevelValues and removedColors are pushed and popped together, so they act as one
     * stack of value and color pairs in which the last marker removed is the first restored.
     */
    ArrayList<Double> removedLevelValues = new ArrayList<>(); //maintain removed level values

    /**
     * currentColors stays parallel to currentLevelValues by index; every insert or removal on one
     * is mirrored on the other at the same position.
     */
    ArrayList<Integer> currentColors = new ArrayList<>(); //maintain current level colors for filtered dial chart
    ArrayList<Integer> removedColors = new ArrayList<>(); //maintain removed level colors
    ArrayList<Integer> originalColors = new ArrayList<>(); //maintain original level colors

    /**
     * The original and current lists both start as copies of the supplied values and colors; this
     * class never modifies the original lists afterwards, and originalLevelValues serves as the
     * reference order when a removed marker is restored.
     */
    public DialLevelHandler(ZChart chart, DialPlotOption plotOption, List<Double> levelMarkerValues, int[] levelMarkerColors) {
        this.chart = chart;
        this.plotOption = plotOption;
        originalLevelValues.addAll(levelMarkerValues);
        currentLevelValues.addAll(levelMarkerValues);

        for (int color : levelMarkerColors) {
            originalColors.add(color);
        }
        currentColors.addAll(originalColors);
    }

    /**
     * Method used to animate the markers when a new marker is added to the chart.
     * @param plotObject plotObject
     */
    private void filterIn(DialPlotObject plotObject) {
        // Old geometry must be read before notifyDataSetChanged rebuilds the shapes, so the old
        // series and old markers keep their pre-rebuild values as animation start points.
        Transformer transformer = chart.getXTransformer();
        RectF seriesRect = chart.getViewPortHandler().getContentRect();

        ArcShape oldSeries = (ArcShape) plotObject.getDialSeries().getShapeList().get(0);

        List<ArcShape> oldMarkers = plotObject.getLevelMarker();

        // With no markers drawn before, every new marker takes one of the grow-in branches below.
        oldMarkers = oldMarkers == null ? new ArrayList<ArcShape>() : oldMarkers;

        // Inserted markers start from this outer radius (the pixel position of 0 plus the pixel
        // span of one domain unit) and from an inner radius at the pixel position of 0, so they
        // expand into place.
        float oldRadius = transformer.getPixelForValue(0);
        float radius = oldRadius + transformer.getPixelRangeForDomainValue(1);

        float oldInnerArcRadius = transformer.getPixelForValue(0);
        PointF oldCenter = new PointF(seriesRect.centerX(), seriesRect.centerY());

        // Rebuilds the plot shapes from the level list and colors that execute has just updated,
        // so the shapes read after this call include the restored marker.
        chart.notifyDataSetChanged(false);

        ArcShape newSeries = (ArcShape) plotObject.getDialSeries().getShapeList().get(0);
        List<ArcShape> newMarkers = plotObject.getLevelMarker();

        RectF dialRect = chart.getViewPortHandler().getContentRect();
        PointF center = new PointF(dialRect.centerX(), dialRect.centerY());

        //Object animator properties
        ArrayList<Animator> animatorList = new ArrayList<>();

        ArrayList<ArcShape> otherMarkers = new ArrayList<>();

        // j walks the old markers in step with the new ones, and a new marker whose value equals
        // the old marker at j morphs from it. Example: old values [10, 40] and new [10, 30, 40].
        // The 10 matches and j becomes 1. The 30 does not match 40, so it grows from 40's old
        // start angle. The 40 then matches.
        int j = 0;
        for (int i = 0; i < newMarkers.size(); i++) {
            ArcShape newMarker = newMarkers.get(i);
            ArcShape oldShape = null;
            if (j < oldMarkers.size()) {
                oldShape = oldMarkers.get(j);
            }
            if ((j < oldMarkers.size()) && oldShape.getValue() == newMarker.getValue()) {
                animatorList.add(getDialAnimator(oldShape, newMarker));
                j++;
            } else if (i == 0) {
                float sliceAngle = newMarker.getSliceAngle();
                animatorList.add(ObjectAnimator.ofPropertyValuesHolder(newMarker,
                        PropertyValuesHolder.ofFloat("absoluteAngle", newMarker.getAbsoluteAngle() - newMarker.getSliceAngle(), newMarker.getAbsoluteAngle()),
                        PropertyValuesHolder.ofFloat("sliceAngle", 0f, sliceAngle),
                        PropertyValuesHolder.ofFloat("radius", radius, newMarker.getRadius()),
                        PropertyValuesHolder.ofFloat("innerArcRadius", oldInnerArcRadius, newMarker.getInnerArcRadius()),
                        PropertyValuesHolder.ofObject("center", new MyPieCenterEvaluator(), oldCenter, center)));

            } else if (i == newMarkers.size() - 1) {
                // An unmatched last marker grows from zero sweep while keeping its end angle; the
                // holders built here are reused for the deferred markers below.
                newMarker = newMarkers.get(i);
                float sliceAngle = newMarker.getSliceAngle();
                PropertyValuesHolder radiusHolder = PropertyValuesHolder.ofFloat("radius", radius, newMarker.getRadius());
                PropertyValuesHolder innerArcRadiusHolder = PropertyValuesHolder.ofFloat("innerArcRadius", oldInnerArcRadius, newMarker.getInnerArcRadius());
                PropertyValuesHolder centerHolder = PropertyValuesHolder.ofObject("center", new MyPieCenterEvaluator(), oldCenter, center);
                animatorList.add(ObjectAnimator.ofPropertyValuesHolder(newMarker,
                        PropertyValuesHolder.ofFloat("sliceAngle", 0f, sliceAngle),
                        radiusHolder,
                        innerArcRadiusHolder,
                        centerHolder));
                // Markers deferred because the old list ran out sweep from the last marker's end
                // angle to their own.
                for (ArcShape marker : otherMarkers) {
                    animatorList.add(ObjectAnimator.ofPropertyValuesHolder(marker,
                            PropertyValuesHolder.ofFloat("absoluteAngle", newMarker.getAbsoluteAngle(), marker.getAbsoluteAngle()),
                            PropertyValuesHolder.ofFloat("sliceAngle", 0f, marker.getSliceAngle()),
                            radiusHolder, innerArcRadiusHolder, centerHolder
                    ));
                }
            } else {
                // oldShape is null exactly when j has passed the end of the old markers; such a
                // marker has no old neighbour to start from, so it waits until the last marker is
                // reached.
                if (oldShape == null && j >= oldMarkers.size()) {
                    otherMarkers.add(newMarkers.get(i));
                } else {
                    animatorList.add(ObjectAnimator.ofPropertyValuesHolder(newMarker,
                            PropertyValuesHolder.ofFloat("absoluteAngle", oldShape.getAbsoluteAngle() - oldShape.getSliceAngle(), newMarker.getAbsoluteAngle()),
                            PropertyValuesHolder.ofFloat("sliceAngle", 0f, newMarker.getSliceAngle()),
                            PropertyValuesHolder.ofFloat("radius", radius, newMarker.getRadius()),
                            PropertyValuesHolder.ofFloat("innerArcRadius", oldInnerArcRadius, newMarker.getInnerArcRadius()),
                            PropertyValuesHolder.ofObject("center", new MyPieCenterEvaluator(), oldCenter, center)));
                }
            }
        }

        // The series arc also morphs from its pre-rebuild geometry.
        animatorList.add(getDialAnimator(oldSeries, newSeries));

        // The invalidate animator redraws the chart while the set runs, and its listener keeps
        // touch disabled for that time.
        Animator invalidateAnimator = CommonHelper.getInvalidateAnimator(chart);
        invalidateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                chart.setTouchEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                chart.setTouchEnabled(true);
            }
        });
        animatorList.add(invalidateAnimator);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        // setDuration on the set gives every child animator the same one-second length.
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    /**
     * Method used to animate the markers when the chart is filtered out.
     * @param plotObject plotObject
     */
    private void filterOut(DialPlotObject plotObject) {

        // Read before the rebuild so the series animation can start from the current geometry.
        ArcShape oldSeries = (ArcShape) plotObject.getDialSeries().getShapeList().get(0);

        List<ArcShape> oldMarkers = plotObject.getLevelMarker();
        // Collects the drawn shapes whose values are in removedLevelValues, with their full
        // geometry intact; newMarkers is the same list under another name.
        List<ArcShape> filteredMarkerList = new ArrayList<>();
        List<ArcShape> newMarkers = filteredMarkerList;
        for (ArcShape shape : oldMarkers) {
            if (removedLevelValues.contains(shape.getValue())) {
                filteredMarkerList.add(shape);
            }
        }

        chart.notifyDataSetChanged(false);

        ArcShape newSeries = (ArcShape) plotObject.getDialSeries().getShapeList().get(0);
        List<ArcShape> finalFilteredMarkers;
        // The rebuilt marker list; the shapes being removed are appended to it while the animation
        // runs so they are still drawn as they collapse.
        if (plotObject.getLevelMarker() != null) {
            finalFilteredMarkers = plotObject.getLevelMarker();
        } else {
            finalFilteredMarkers = new ArrayList<>();
        }

        // Unlike filterIn, these values are read after the rebuild and act as collapse targets: an
        // outer radius at the pixel position of 0 plus one domain unit, an inner radius at the
        // pixel position of 0, and the new content-rect center.
        Transformer transformer = chart.getXTransformer();

        float oldRadius = transformer.getPixelForValue(0);
        float radius = oldRadius + transformer.getPixelRangeForDomainValue(1);

        float oldInnerArcRadius = transformer.getPixelForValue(0);
        RectF prevDialRect = chart.getViewPortHandler().getContentRect();
        PointF oldCenter = new PointF(prevDialRect.centerX(), prevDialRect.centerY());

        HashMap<ArcShape, Double> markerValueMap = new HashMap<>();
        HashMap<Double, ArcShape> valueMarkerMap = new HashMap<>();

        // Example: with old values [10, 20, 30] and 20 removed, the 20 shape maps to 10; removing
        // the first marker maps it to 0.0, the starting previousValue.
        Double previousValue = 0.0;
        Double nextValue;
        //Map each removed marker to the value of the remaining marker before it
        for (int i = 0; i < oldMarkers.size(); i++) {
            ArcShape shape = oldMarkers.get(i);
            if (newMarkers.contains(shape)) {
                markerValueMap.put(shape, previousValue);
                continue;
            }
            previousValue = shape.getValue();
        }

        // Leaves only the kept old markers, which then line up index by index with the rebuilt
        // markers.
        oldMarkers.removeAll(newMarkers);

        //Object animator properties
        ArrayList<Animator> animatorList = new ArrayList<>();

        // Kept markers morph pairwise only when the rebuilt list is no longer than the remaining
        // old list; valueMarkerMap records each rebuilt shape by value so that removed markers can
        // find their predecessor.
        if (finalFilteredMarkers.size() <= oldMarkers.size()) {
            for (int i = 0; i < finalFilteredMarkers.size(); i++) {
                ArcShape oldShape = oldMarkers.get(i);
                ArcShape newShape = finalFilteredMarkers.get(i);
                animatorList.add(getDialAnimator(oldShape, newShape));
                valueMarkerMap.put(newShape.getValue(), newShape);
            }
        }
        for (int i = 0; i < newMarkers.size(); i++) {
            ArcShape shape = newMarkers.get(i);

            // By default a removed marker collapses onto its own start angle; if its predecessor
            // value maps to a rebuilt shape, it collapses onto that shape's final end angle
            // instead, so a removed 20 folds into where the rebuilt 10 now ends.
            float oldStartAngle = shape.getAbsoluteAngle() - shape.getSliceAngle();

            nextValue = markerValueMap.get(shape);
            if (nextValue != null && valueMarkerMap.containsKey(nextValue)) {
                oldStartAngle = valueMarkerMap.get(nextValue).getAbsoluteAngle();
            }

            PropertyValuesHolder angleHolder = PropertyValuesHolder.ofFloat("absoluteAngle", shape.getAbsoluteAngle(), oldStartAngle);
            PropertyValuesHolder sliceAngle = PropertyValuesHolder.ofFloat("sliceAngle", shape.getSliceAngle(), 0f);
            // Markers without an inner arc keep innerArcRadius at 0 throughout.
            float newRadius = shape.isInnerArcEnabled() ? shape.getInnerArcRadius() : 0;
            float oldRadiusNew = shape.isInnerArcEnabled() ? oldInnerArcRadius : 0;
            animatorList.add(ObjectAnimator.ofPropertyValuesHolder(shape,
                    angleHolder,
                    sliceAngle,
                    PropertyValuesHolder.ofFloat("innerArcRadius", newRadius, oldRadiusNew),
                    PropertyValuesHolder.ofFloat("radius", shape.getRadius(), radius),
                    PropertyValuesHolder.ofObject("center", new MyPieCenterEvaluator(), shape.getCenter(), oldCenter)));
        }

        // Only the series animator carries an update listener; because everything plays together,
        // its invalidate calls redraw the collapsing markers as well.
        ObjectAnimator dialAnimator = getDialAnimator(oldSeries, newSeries);
        dialAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                chart.invalidate();
            }
        });
        dialAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                chart.setTouchEnabled(false);
                // Appending the removed shapes keeps them drawn during the collapse, and removing
                // them at the end drops them from the chart.
                finalFilteredMarkers.addAll(newMarkers);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                chart.setTouchEnabled(true);
                finalFilteredMarkers.removeAll(newMarkers);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorList.add(dialAnimator);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    /**
     * Method to get the ObjectAnimator for the properties absoluteAngle, sliceAngle, radius, innerArcRadius and center
     * @param oldShape oldShape
     * @param newShape newShape
     * @return ObjectAnimator returns the object animator
     */
    private ObjectAnimator getDialAnimator(ArcShape oldShape, ArcShape newShape) {
        // Start values come from oldShape and end values from newShape, both read at call time, so
        // newShape is driven from the old geometry back to its own; oldShape itself is not
        // animated.
        return ObjectAnimator.ofPropertyValuesHolder(newShape,
                PropertyValuesHolder.ofFloat("absoluteAngle", oldShape.getAbsoluteAngle(), newShape.getAbsoluteAngle()),
                PropertyValuesHolder.ofFloat("sliceAngle", oldShape.getSliceAngle(), newShape.getSliceAngle()),
                PropertyValuesHolder.ofFloat("radius", oldShape.getRadius(), newShape.getRadius()),
                PropertyValuesHolder.ofFloat("innerArcRadius", oldShape.getInnerArcRadius(), newShape.getInnerArcRadius()),
                PropertyValuesHolder.ofObject("center", new MyPieCenterEvaluator(), oldShape.getCenter(), newShape.getCenter()));
    }

    /**
     * Method to get int[] from List<Integer>
     * @param value value
     * @return int[] returns the array
     */
    private int[] toIntArray(List<Integer> value) {
        // Unboxes each color in order so currentColors can be written into the plot option as an
        // int array.
        int[] result = new int[value.size()];
        for (int i = 0; i < value.size(); i++) {
            result[i] = value.get(i);
        }
        return result;
    }

    @Override
    public void execute(MotionEvent event, IShape highlightShape, ZChart chart, EventRecognizer eventRecognizer) {

        // Nothing happens when the chart has no dial plot.
        DialPlotObject plotObject = (DialPlotObject) chart.getPlotObjects().get(ZChart.ChartType.DIAL);
        if (plotObject == null) {
            return;
        }

        // The series arc's data entry holds the level list that both branches rewrite.
        ArcShape oldSeries = (ArcShape) plotObject.getDialSeries().getShapeList().get(0);

        RectF seriesRect = chart.getViewPortHandler().getContentRect();
        // The tap distance from the center is compared with the ring's outer and inner radii; with
        // inner 80 and outer 120, a tap at distance 50 or 150 counts as outside.
        float radius = DialHelper.getRadius(plotOption, seriesRect.width(), seriesRect.height());
        float innerRadius = DialHelper.getInnerRadius(plotOption, seriesRect.width(), seriesRect.height());
        float actualDistance = PieHelper.distanceToCenter(chart, event.getX(), event.getY());

        // When nothing has been removed, an outside tap falls to the removal branch, which acts
        // only if a marker contains the point.
        boolean shouldRevert = actualDistance < innerRadius || actualDistance > radius;
        //A tap outside the dial ring restores the most recently removed level
        if (shouldRevert && removedLevelValues.size() > 0) {

            // Value and color are popped as a pair, so markers are restored in the reverse order
            // of their removal.
            Double recentValue = removedLevelValues.remove(removedLevelValues.size() - 1);
            int recentColor = removedColors.remove(removedColors.size() - 1);
            // The restored value goes after the nearest earlier original value still shown, or at
            // the front if none is; its color goes at the same index. Example: original [10, 20,
            // 30, 40], current [10, 40], restoring 30. The 20 is absent and 10 is at index 0, so
            // 30 is inserted at index 1, giving [10, 30, 40].
            int oldIndex = originalLevelValues.indexOf(recentValue);
            if (oldIndex == 0) {
                currentLevelValues.add(0, recentValue);
                currentColors.add(0, recentColor);
            } else {
                while (oldIndex > 0) {
                    double buffer = originalLevelValues.get(oldIndex - 1);
                    int indexInNew = currentLevelValues.indexOf(buffer);
                    if (indexInNew != -1) {
                        currentLevelValues.add(indexInNew + 1, recentValue);
                        currentColors.add(indexInNew + 1, recentColor);
                        break;
                    }
                    oldIndex--;
                }
                // oldIndex reaches 0 only when no earlier original value is currently shown,
                // because the loop breaks before decrementing on a hit.
                if (oldIndex == 0) {
                    currentLevelValues.add(0, recentValue);
                    currentColors.add(0, recentColor);
                }

            }

            Entry dataObj = ((Entry) oldSeries.getData());
            // The entry's level list is refilled in place before filterIn triggers the rebuild.
            List<Double> levelList = (List<Double>) (dataObj.objectData.get(plotOption.levelMarkerDataIndex));
            levelList.clear();
            levelList.addAll(currentLevelValues);
            plotOption.levelMarkerColors = toIntArray(currentColors);
            filterIn(plotObject);

        } else {
            // Starts from the highlighted shape; when that is the series arc or null, the markers
            // are scanned for one under the tap, and the last match wins.
            ArcShape arcShape = (ArcShape) highlightShape;

            if (highlightShape == oldSeries || highlightShape == null) {
                for (ArcShape shape : plotObject.getLevelMarker()) {
                    if (shape.contains(event.getX(), event.getY())) {
                        arcShape = shape;
                    }
                }
            }

            // The value must be currently shown; its index is taken before removal so the color at
            // the same position can move to removedColors.
            if (arcShape != null && currentLevelValues.contains(arcShape.getValue())) {
                int index = currentLevelValues.indexOf(arcShape.getValue());
                currentLevelValues.remove(arcShape.getValue());
                removedLevelValues.add(arcShape.getValue());
                removedColors.add(currentColors.remove(index));
                Entry dataObj = ((Entry) oldSeries.getData());
                List<Double> levelList = (List<Double>) (dataObj.objectData.get(plotOption.levelMarkerDataIndex));
                levelList.clear();
                levelList.addAll(currentLevelValues);
                plotOption.levelMarkerColors = toIntArray(currentColors);
                filterOut(plotObject);
            }
        }
    }
}
