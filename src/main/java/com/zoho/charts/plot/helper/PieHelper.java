/*
 * Static helpers for a pie chart turn entry values into slice angles, map touch points to angles
 * and entries, and animate slices when entries are added, removed or highlighted. The add and
 * remove paths follow one order. They read the pie series' shape list, change each entry's
 * isVisible flag, call notifyDataSetChanged so the chart rebuilds its shapes, then read the list
 * again and animate each new shape from its old counterpart's angles. While those animations run,
 * touch is disabled and the series' sub-shapes are hidden; animation listeners restore both.
 * Shared state is the angle arrays in PiePlotOptions and the three static animator fields.
 */
package com.zoho.charts.plot.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.ViewTreeObserver;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.data.LegendEntry;
import com.zoho.charts.plot.animation.MyPieCenterEvaluator;
import com.zoho.charts.plot.charts.SingleChart;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.plotdata.PiePlotOptions;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.ArcShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PiePlotObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Every member is static, so the animator fields below are shared by every chart that calls these
 * helpers.
 */
public class PieHelper {


    /**
     * Holds the animator most recently started by sliceInOut; each call replaces the reference.
     */
    private static ValueAnimator sliceInOut;
    /**
     * Holds the animator most recently started by sliceIn, which moves a slice's center back.
     */
    private static ObjectAnimator sliceIn;
    /**
     * Holds the animator most recently started by sliceOut, which moves a slice's center outward.
     */
    private static ObjectAnimator sliceOut;


    /**
     * Adds an end listener that acts only when the chart has an action listener. It reports the
     * entries as deleted or added, depending on deleteOperation, and then reports a null
     * selection.
     */
    public static void addAnimationNotificationListener(final ZChart chart, Animator animator, final List<Entry> entries, final boolean deleteOperation){
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if(chart.getChartActionListener() != null){
                    if(deleteOperation) {
                        chart.getChartActionListener().onEntryDeleted(chart, entries, null, false);
                    }else{
                        chart.getChartActionListener().onEntryAdded(chart, entries, null, false);
                    }
                    chart.getChartActionListener().onValueSelected(chart, null);
                }

            }
        });
    }

    /**
     * Animates newly visible entries into the pie inside one AnimatorSet of the given duration:
     * new slices grow while kept slices slide from their old angles to their recalculated ones.
     */
    public static void addEntries(final ZChart chart, final List<Entry> entries, long duration){
        PiePlotObject piePlotObject = (PiePlotObject) chart.getPlotObjects().get(ZChart.ChartType.PIE);
        // Does nothing unless the pie plot object, its series and its shape list exist.
        if(piePlotObject != null && piePlotObject != null && piePlotObject.getPieSeries() != null && piePlotObject.getPieSeries().getShapeList() != null) {
            // Touch goes off here, before the rebuild, and comes back on in the end listener of
            // the extra animator added below.
            chart.setTouchEnabled(false);
            // The list reference taken before the rebuild gives the starting angles; the list read
            // after notifyDataSetChanged gives the targets.
            List<IShape> oldSeries = piePlotObject.getPieSeries().getShapeList();

            // The flag is set before the rebuild because calcAnglesForPieData and getYValueSum
            // skip entries whose isVisible is false.
            for(Entry entry : entries){
                entry.isVisible = true;
            }

            chart.notifyDataSetChanged(false);
            if(piePlotObject != null && piePlotObject.getPieSeries() != null && piePlotObject.getPieSeries().getShapeList() != null) {
                List<IShape> newSeries = piePlotObject.getPieSeries().getShapeList();

                // Sub-shapes stay hidden until the extra animator's end listener shows them again.
                piePlotObject.getPieSeries().setDrawSubShapes(false);
                List<Animator> animatorList = new ArrayList<>();

                // j walks the old list and advances only when the new shape at i has the same data
                // object as the old shape at j, so old shapes are matched in order. Example: old
                // [A, C] and new [A, B, C]. A matches and j becomes 1, B does not match C, and C
                // then matches the old C.
                int j = 0;
                ArcShape arcShape;
                // Collects unmatched shapes found after the old list is used up, other than the
                // first and last. Their animators are built once the last shape is reached, so
                // they can start from its angle.
                List<ArcShape> emptyShapes = new ArrayList<>();
                for (int i = 0; i < newSeries.size(); i++) {
                    arcShape = (ArcShape) newSeries.get(i);
                    ArcShape oldShape;
                    if (j < oldSeries.size()) {
                        oldShape = (ArcShape) oldSeries.get(j);
                    } else {
                        oldShape = null;
                    }
                    // Matching compares data objects by identity, not by value.
                    if (j < oldSeries.size() && oldShape.getData() == arcShape.getData()) {
                        // A kept slice moves from its old end angle and width to its new ones.
                        animatorList.add(ObjectAnimator.ofPropertyValuesHolder(arcShape,
                                PropertyValuesHolder.ofFloat("absoluteAngle", oldShape.getAbsoluteAngle(), arcShape.getAbsoluteAngle()),
                                PropertyValuesHolder.ofFloat("sliceAngle", oldShape.getSliceAngle(), arcShape.getSliceAngle())));

                        j++;
                    } else {
                        // An unmatched first slice grows from 0° in both end angle and width.
                        if (i == 0) {
                            float finalSliceAngle = arcShape.getSliceAngle();
                            animatorList.add(ObjectAnimator.ofPropertyValuesHolder(arcShape,
                                    PropertyValuesHolder.ofFloat("absoluteAngle", 0, arcShape.getAbsoluteAngle()),
                                    PropertyValuesHolder.ofFloat("sliceAngle", (long) 0, finalSliceAngle)));
                        } else if (i == newSeries.size() - 1) {
                            // An unmatched last slice grows only its width from 0; its end angle
                            // stays at the value the rebuild gave it.
                            ArcShape lastArcShapeToAnimate = (ArcShape) newSeries.get(i);
                            animatorList.add(ObjectAnimator.ofPropertyValuesHolder(lastArcShapeToAnimate,
                                    PropertyValuesHolder.ofFloat("sliceAngle", (long) 0, lastArcShapeToAnimate.getSliceAngle())));
                            // Each deferred shape starts its end angle at the last slice's final
                            // end angle and grows its width from 0. Because j never moves back,
                            // every shape after the old list runs out is unmatched, so this branch
                            // always runs when anything was deferred.
                            for(ArcShape arcShape1 : emptyShapes){
                                float startAngle = lastArcShapeToAnimate.getAbsoluteAngle();
                                float endAngle = arcShape1.getAbsoluteAngle();
                                animatorList.add(ObjectAnimator.ofPropertyValuesHolder(arcShape1,
                                        PropertyValuesHolder.ofFloat("absoluteAngle", startAngle, endAngle),
                                        PropertyValuesHolder.ofFloat("sliceAngle", 0, arcShape1.getSliceAngle())));
                            }
                        } else if (oldShape == null && j >= oldSeries.size()) {
                            // Reached only once the old list is exhausted, since oldShape is null
                            // exactly when j is past its end.
                            emptyShapes.add((ArcShape) newSeries.get(i));
                        } else {
                            // A new middle slice starts at the start edge of the old slice at j,
                            // which is that slice's end angle minus its width, and grows to its
                            // own end angle. Example: an old slice ending at 200° with width 80°
                            // gives a start of 120°.
                            animatorList.add(ObjectAnimator.ofPropertyValuesHolder(arcShape,
                                    PropertyValuesHolder.ofFloat("absoluteAngle", oldShape.getAbsoluteAngle() - oldShape.getSliceAngle(), arcShape.getAbsoluteAngle()),
                                    PropertyValuesHolder.ofFloat("sliceAngle", 0, arcShape.getSliceAngle())));
                        }
                    }
                }

                // The animator from FunnelHelper carries the listener that turns touch and
                // sub-shapes off at the start of the set and back on at its end.
                Animator animator = FunnelHelper.getDummyAnimator(chart);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        chart.setTouchEnabled(true);
                        piePlotObject.getPieSeries().setDrawSubShapes(true);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        chart.setTouchEnabled(false);
                        piePlotObject.getPieSeries().setDrawSubShapes(false);
                    }
                });
                animatorList.add(animator);
                // playTogether starts every animator at once, and setDuration on the set gives
                // each child the same duration.
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animatorList);
                animatorSet.setDuration(duration);
                // Adds the end notification that reports these entries as added and clears the
                // selection.
                addAnimationNotificationListener(chart, animatorSet, entries, false);
                animatorSet.start();


            }
        }
    }

    /**
     * Single-entry form of addEntries: each slice gets a fixed 400 ms, matched slices use
     * getUpdateAnimForShape, and an unmatched last slice grows only its width.
     */
    public static void addEntry(final ZChart chart, final Entry entry){
        PiePlotObject piePlotObject = (PiePlotObject) chart.getPlotObjects().get(ZChart.ChartType.PIE);
        if(piePlotObject != null && piePlotObject != null && piePlotObject.getPieSeries() != null && piePlotObject.getPieSeries().getShapeList() != null) {
            // Read before the rebuild so the old angles stay available as starting values.
            List<IShape> oldSeries = piePlotObject.getPieSeries().getShapeList();

            entry.isVisible = true;

            chart.notifyDataSetChanged(false);
            if(piePlotObject != null && piePlotObject.getPieSeries() != null && piePlotObject.getPieSeries().getShapeList() != null) {
                List<IShape> newSeries = piePlotObject.getPieSeries().getShapeList();

                piePlotObject.getPieSeries().setDrawSubShapes(false);
                // One animator per new shape, indexed like the new list.
                ObjectAnimator[] animators = new ObjectAnimator[newSeries.size()];

                // j advances through the old list only on a data match, as in addEntries.
                int j = 0;
                ArcShape arcShape;
                for (int i = 0; i < newSeries.size(); i++) {
                    arcShape = (ArcShape) newSeries.get(i);
                    ArcShape oldShape;
                    if (j < oldSeries.size()) {
                        oldShape = (ArcShape) oldSeries.get(j);
                    } else {
                        oldShape = null;
                    }
                    // A kept slice moves from the old shape's end angle and width to the new
                    // shape's.
                    if (j < oldSeries.size() && oldShape.getData() == arcShape.getData()) {
                        ObjectAnimator objectAnimator = getUpdateAnimForShape(oldShape, arcShape);
                        objectAnimator.setDuration(400);
                        animators[i] = objectAnimator;
                        j++;
                    } else {
                        // An unmatched first slice grows from 0° in both end angle and width.
                        if (i == 0) {
                            float finalSliceAngle = arcShape.getSliceAngle();
                            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(arcShape,
                                    PropertyValuesHolder.ofFloat("absoluteAngle", 0, arcShape.getAbsoluteAngle()),
                                    PropertyValuesHolder.ofFloat("sliceAngle", (long) 0, finalSliceAngle));
                            objectAnimator.setDuration(400);
                            animators[i] = objectAnimator;
                        } else if (i == newSeries.size() - 1) {
                            // An unmatched last slice grows its width from 0 and keeps its end
                            // angle.
                            ArcShape lastArcShapeToAnimate = (ArcShape) newSeries.get(i);
                            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(lastArcShapeToAnimate,
                                    PropertyValuesHolder.ofFloat("sliceAngle", (long) 0, lastArcShapeToAnimate.getSliceAngle()));
                            objectAnimator.setDuration(400);
                            animators[i] = objectAnimator;
                        } else {
                            // An unmatched middle slice starts at the start edge of the old shape
                            // at j, which is that shape's end angle minus its width.
                            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(arcShape,
                                    PropertyValuesHolder.ofFloat("absoluteAngle", oldShape.getAbsoluteAngle() - oldShape.getSliceAngle(), arcShape.getAbsoluteAngle()),
                                    PropertyValuesHolder.ofFloat("sliceAngle", 0, arcShape.getSliceAngle()));
                            objectAnimator.setDuration(400);
                            animators[i] = objectAnimator;
                        }
                    }
                }

                // All animators start together with the same 400 ms, so the first one alone
                // redraws each frame and marks the end of the whole set.
                animators[0].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        chart.invalidate();
                    }
                });

                // At the end, touch and sub-shapes come back and the one entry is reported as
                // added; unlike addEntries, no selection callback is sent.
                animators[0].addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        chart.setTouchEnabled(true);
                        piePlotObject.getPieSeries().setDrawSubShapes(true);

                        List<Entry> addedValues = new ArrayList<>();
                        addedValues.add(entry);
                        if(chart.getChartActionListener() != null){
                            chart.getChartActionListener().onEntryAdded(chart, addedValues, null, false);
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        chart.setTouchEnabled(false);
                    }
                });

                // The set has no duration of its own, so each animator keeps its 400 ms.
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animators);
                animatorSet.start();


            }
        }
    }

    /**
     * Returns the value's share of maxAngle as value / yValueSum * maxAngle, counting NaN as 0.
     * Example: 25 out of a sum of 100 with maxAngle 360 gives 90. A yValueSum of 0 makes the
     * double division yield NaN or infinity.
     */
    private static float calcAngle(double value, double yValueSum, double maxAngle) {
        float retVal =  (float) ((Double.isNaN(value) ? 0.0 : value) / yValueSum * maxAngle);
        return retVal;
    }

    /**
     * calculates the draw and absolute angles of the pie slices
     */
    public static  void calcAnglesForPieData(ZChart chart) {
        ChartData chartData = chart.getData();
        // Nothing is computed when the chart has no pie plot options.
        PiePlotOptions piePlotOptions = (PiePlotOptions) chart.getPlotOptions().get(ZChart.ChartType.PIE);
        if(piePlotOptions != null){
            float mYValueSum = 0;
            List<DataSet> dataSets = chartData.getDataSetByType(ZChart.ChartType.PIE);
            // Both angle arrays are sized to the first pie data set's visible entry count. Arrays
            // of that size are reused and zeroed, because slots that get no angle below must read
            // 0.
            int entryCount = dataSets.get(0).getVisibleEntryCount();
            DataSet dataSet = dataSets.get(0);
            if(piePlotOptions.mDrawAngles.length != entryCount){
                piePlotOptions.mDrawAngles = new float[entryCount];
            }else{
                for(int i = 0; i < entryCount; i++){
                    piePlotOptions.mDrawAngles[i] = 0;
                }
            }
            if(piePlotOptions.mAbsoluteAngles.length != entryCount){
                piePlotOptions.mAbsoluteAngles = new float[entryCount];
            }else{
                for(int i = 0; i < entryCount; i++){
                    piePlotOptions.mAbsoluteAngles[i] = 0;
                }
            }
            // The sum counts only visible entries that have an x string, the same entries that get
            // an angle below.
            mYValueSum = getYValueSum(chart);

                final float mMinAngleForSlices = piePlotOptions.mMinAngleForSlices;
                final float mMaxAngle = piePlotOptions.mMaxAngle;

                // recalculate the anglepart of each slice
                    float newangle;
                    // The minimum slice angle is applied only when it is non-zero and every slice
                    // can get it within mMaxAngle. Example: 5 slices with a minimum of 30 need
                    // 150, which fits in 360, so the limit is on.
                    boolean limitEnabled = mMinAngleForSlices != 0f && entryCount * mMinAngleForSlices <= mMaxAngle;
                    // offset totals how far small slices fall short of the minimum; diff totals
                    // how far larger slices exceed it.
                    float offset = 0.0f;
                    float diff = 0.0f;

                    // Holds each slot's angle after the minimum is applied; it is read only when
                    // the limit is on.
                    float[] nonVisibleAngles = new float[entryCount];

                    // Slot index into the angle arrays. It counts visible entries only, and
                    // Math.min keeps it at most entryCount - 1.
                    int visibleAngleCount = 0;
                    for (int j = 0; j < dataSet.getEntryCount(); j++) {
                        Entry e = dataSet.getEntryForIndex(j);
                        // Null and hidden entries take no slot.
                        if(e == null || e.isVisible == false){
                            continue;
                        }

                        // A visible entry without an x string takes a slot but gets no angle, so
                        // its slot keeps the 0 written above.
                        if(e.getxString() == null){
                            visibleAngleCount++;
                            visibleAngleCount = Math.min(visibleAngleCount, entryCount-1);
                    }else{
                            // Angles use the absolute y value, so a negative value gives the same
                            // slice size as its positive counterpart.
                            newangle = calcAngle(Math.abs(dataSet.getEntryForIndex(j).getY()), mYValueSum, mMaxAngle);
                            if (limitEnabled) {
                                // check is the angle minus the minimum. A slice at or under the
                                // minimum is raised to it and adds its shortfall to offset; any
                                // other slice keeps its angle and adds its excess to diff.
                                float check = newangle - mMinAngleForSlices;

                                if (check <= 0) {
                                    nonVisibleAngles[visibleAngleCount] = mMinAngleForSlices;
                                    offset += -check;
                                } else {
                                    nonVisibleAngles[visibleAngleCount] = newangle;
                                    diff += check;
                                }
                            }

                        // The raw angle is stored as the draw angle here; when the limit is on,
                        // the whole array is replaced after the loop.
                        piePlotOptions.mDrawAngles[visibleAngleCount] = newangle;
                            // Absolute angles are running totals, so each holds its slice's end
                            // angle measured from the pie's start.
                            if (visibleAngleCount == 0) {
                            piePlotOptions.mAbsoluteAngles[visibleAngleCount] = newangle;
                            } else {
                                // continue from the nearest preceding slice that already has an angle
                                boolean prevUndefined = true;
                                // Slots of entries without an x string stay 0, so the search steps
                                // back over them. Example: draw angles [90, 0, 60] give absolute
                                // angles [90, 0, 150].
                                for(int i = visibleAngleCount - 1; i >= 0; i--){
                                    if(piePlotOptions.mAbsoluteAngles[i] > 0){
                                        prevUndefined = false;
                                        piePlotOptions.mAbsoluteAngles[visibleAngleCount] = piePlotOptions.mAbsoluteAngles[i] + piePlotOptions.mDrawAngles[visibleAngleCount];
                                        break;
                                    }
                                }
                                // With no earlier positive end angle, the slice ends at its own
                                // width, as if it started at 0°.
                                if(prevUndefined){
                                    piePlotOptions.mAbsoluteAngles[visibleAngleCount] = piePlotOptions.mDrawAngles[visibleAngleCount];
                                }
                        }
                            visibleAngleCount++;
                            visibleAngleCount = Math.min(visibleAngleCount, entryCount-1);
                    }



                }

                // Takes the total shortfall back from the slices above the minimum in proportion
                // to their excess, then rebuilds the running totals. Example: raw [10, 350] with
                // minimum 30 become [30, 350], with offset 20 and diff 320. The second slice loses
                // 320 / 320 * 20 = 20, giving [30, 330] and end angles [30, 360].
                if (limitEnabled) {
                    for (int j = 0; j < entryCount; j++) {
                        nonVisibleAngles[j] = nonVisibleAngles[j] - (((nonVisibleAngles[j] - mMinAngleForSlices) / diff) * offset);
                        if (j == 0) {
                            piePlotOptions.mAbsoluteAngles[0] = nonVisibleAngles[0];
                        } else {
                            piePlotOptions.mAbsoluteAngles[j] = piePlotOptions.mAbsoluteAngles[j - 1] + nonVisibleAngles[j];
                        }
                    }
                    // mDrawAngles now refers to the adjusted array itself.
                    piePlotOptions.mDrawAngles = nonVisibleAngles;
                }

            }
    }

    /**
     * Calculates the distance from the center to the argument(x height of triangle)
     *
     */
    public static  float distanceToCenter(ZChart chart, float x, float y) {
        /**
         * get the triangle a
         */
        MPPointF c = CommonHelper.getCenterOffsets(chart);

        // a and b are the absolute horizontal and vertical offsets from the center, and the
        // distance is their hypotenuse. Example: offsets 3 and 4 give 5.
        float a;
        float b;

        if (x > c.x){
            a = x - c.x;
        }else {
            a = c.x - x;
        }
        if (y > c.y){
            b = y - c.y;
        }else{
            b = c.y - y;
        }

        // triangle b
        float distanceToCenter = (float) Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));
        // The center point comes from MPPointF's recycle pool and goes back to it here, so c must
        // not be read after this line.
        MPPointF.recycleInstance(c);
        return distanceToCenter;
    }

    /**
     * Builds, without starting, a set that moves each new shape from the angles of the old shape
     * at the same index, so oldShapes must be at least as long as newShapes. Either list being
     * null gives an empty set, and the caller sets the duration.
     */
    public static AnimatorSet getAlignAnimation(final ZChart chart, final List<IShape> oldShapes, final List<IShape> newShapes){
        List<Animator> shapeAnimatorList = new ArrayList<>();
        AnimatorSet alignAnimation = new AnimatorSet();
        if(oldShapes != null && newShapes != null){
            for(int i=0; i<newShapes.size(); i++){
                ObjectAnimator alignAnimator = getUpdateAnimForShape((ArcShape) oldShapes.get(i), (ArcShape) newShapes.get(i));
                shapeAnimatorList.add(alignAnimator);
            }
            // Only the last animator redraws the chart on each frame; since all run together, that
            // one redraw per frame covers every shape.
            if(shapeAnimatorList.size() > 0){
                ((ValueAnimator) shapeAnimatorList.get(shapeAnimatorList.size() - 1)).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        chart.invalidate();
                    }
                });
            }
            alignAnimation.playTogether(shapeAnimatorList);
        }
        return alignAnimation;
    }

    /**
     * calculates the needed angle for a given touch point
     */
    public static  float getAngleForPoint(ZChart chart, float x, float y) {
        MPPointF c = CommonHelper.getCenterOffsets(chart);

        // tx and ty are offsets from the center in screen coordinates, where y grows downward.
        double tx = x - c.x;
        double ty = y - c.y;
        double length = Math.sqrt(ty * ty + tx * tx);
        // acos of ty over the distance gives the angle from straight down, from 0° to 180°, the
        // same on both sides; points right of the center are then mirrored to 360° minus it.
        double r = Math.acos(ty / length);

        float angle = (float) Math.toDegrees(r);

        // Example: a point directly right gives acos 90°, mirrored to 270°, plus 90° is 360°.
        // Below gives 90°, left gives 180° and above gives 270°. The result runs clockwise from
        // the right within (0, 360] and is NaN at the center itself, where length is 0.
        if (x > c.x) {
            angle = 360f - angle;
        }

        // add 90°
        angle = angle + 90f;

        // neutralize overflow
        if (angle > 360f) {
            angle = angle - 360f;
        }
        // Returns the pooled center point before the method returns.
        MPPointF.recycleInstance(c);
        return angle;
    }

    /**
     * Center of the content rectangle, used as the target when a raised slice moves back.
     */
    private static PointF getCenterForHighlight(RectF bounds){
        return new PointF(bounds.centerX(), bounds.centerY());
    }

    /**
     * Moves the content center by highlightHeight along angle, given in degrees; 0.017453292 is π
     * / 180. Example: angle 90 and height 40 give a point 40 px below the center, since screen y
     * grows downward.
     */
    private static PointF getCenterForHighlight(RectF bounds, float angle, float highlightHeight){
        float highlightCenterX = (float) (highlightHeight * Math.cos(angle * 0.017453292F));
        float highlightCenterY = (float) (highlightHeight * Math.sin(angle * 0.017453292F));
        PointF futureCenter = new PointF(bounds.centerX() + highlightCenterX, bounds.centerY() + highlightCenterY);
        return futureCenter;
    }

    /**
     * returns the index of the entry whose slice lies at the given angle, or -1 if there is none.
     */
    public static  int getEntryIndexForAngle(ZChart chart, float angle) {
        PiePlotOptions piePlotOptions = (PiePlotOptions) chart.getPlotOptions().get(ZChart.ChartType.PIE);
        if(piePlotOptions == null){
            return -1;
        }

        // get the angle from where to start
        float a = Utils.getNormalizedAngle(angle - piePlotOptions.mRotationAngle);
        // The angle is first taken relative to the rotation angle; for counter-clockwise pies it
        // is mirrored so it compares with the same running end angles.
        a = piePlotOptions.isClockWiseDirection ? a : 360 - a;

        ArrayList<DataSet> dataSets = chart.getData().getDataSetByType(ZChart.ChartType.PIE);
        DataSet dataSet = dataSets.get(0);
        // The first slot whose end angle exceeds a holds the slice under that angle. Example: end
        // angles [90, 150, 360] and a = 100 give slot 1.
        for (int i = 0; i < piePlotOptions.mAbsoluteAngles.length; i++) {

            // Negative end angles are skipped.
            if(piePlotOptions.mAbsoluteAngles[i] < 0){
                continue;
            }

            if (piePlotOptions.mAbsoluteAngles[i] > a){
                int shapeindex = -1;
                // Slot i counts only visible entries, so it is mapped back to a data set index by
                // counting visible entries. Example: visibility [yes, no, yes, yes] maps slot 1 to
                // index 2.
                for(int j=0; j<dataSet.getEntryCount(); j++){
                    if(!dataSet.getEntryForIndex(j).isVisible){
                        continue;
                    }
                    shapeindex++;
                    if(shapeindex == i){
                        return j;
                    }
                }
                // -1 when the data set has fewer visible entries than the slot index needs.
                return -1;
            }

        }

        return -1; // return -1 if no index found
    }

    /**
     * Hole radius in pixels: the hole percentage times the pie radius, or 0 when no hole is drawn.
     * Example: radius 200 and percentage 0.5 give 100.
     */
    public static float getInnerRadius(ZChart chart) {
        float mShejpRadiusPercent = getRadius(chart);
        PiePlotOptions mPiePlotOptions = (PiePlotOptions) chart.getPlotOptions().get(ZChart.ChartType.PIE);
        return mPiePlotOptions.mDrawHole ? mPiePlotOptions.getmHoleRadiusPercent() * mShejpRadiusPercent : 0.f;
    }

    /**
     * Returns the angle halfway between a slice's two edges. absoluteAngle is the slice's end as
     * an offset from the arc's start angle, added when clockwise and subtracted otherwise. The
     * other edge lies sliceAngle back. Example, clockwise: start 270, absolute 90 and slice 90
     * give edges 360 and 270, so the midpoint is 315. Counter-clockwise, the same values give
     * edges 180 and 270 and a midpoint of 225.
     */
    public static float getMidAngle(ArcShape arcShape){
        float startAngle = arcShape.getAbsoluteAngle();
        float sliceAngle = arcShape.getSliceAngle();
        float centerAngle = startAngle + arcShape.getStartAngle();
        if(!arcShape.isClockWise()){
            centerAngle = arcShape.getStartAngle()-startAngle;
        }
        if(arcShape.isClockWise()){
            startAngle = centerAngle - sliceAngle;
        }else{
            startAngle = centerAngle + sliceAngle;
        }

        float pieStartAngle = (centerAngle + startAngle) / 2.f; // (left + right) / 2
        if(pieStartAngle > 360){
            pieStartAngle -= 360;
        }else if(pieStartAngle < 0){
            pieStartAngle += 360;
        }
        return pieStartAngle;
    }

    /**
     * Makes one legend entry per entry with an x string, colored by its index in the first pie
     * data set. Hidden entries still get one, with isAvailable false; entries without an x string
     * get none.
     */
    public static ArrayList<LegendEntry> getLegendEntries(SingleChart chart) {
        ArrayList<LegendEntry> mEntries = new ArrayList<>();
        ArrayList<DataSet> dataSets = chart.getData().getDataSetByType(ZChart.ChartType.PIE);
        for (int i = 0; i < dataSets.get(0).getEntryCount(); i++) {
            DataSet dataSet = dataSets.get(0);
            Entry data = dataSet.getEntryForIndex(i);
            LegendEntry entry = null;
            if(data.getxString() != null){
                entry = new LegendEntry(data.getxString(), dataSet.getColor(i));
                entry.data = data;
                mEntries.add(entry);
            }
            if (!data.isVisible) {
                if(entry != null) {
                    entry.isAvailable = false;
                }
            }
        }
        return mEntries;
    }

    /**
     * Builds, without starting, an animator that drives the shape's radius property from its
     * current radius to value through the property's setter.
     */
    public static ObjectAnimator getRadiusAnim(ArcShape arcShape, float value, long duration){
        ObjectAnimator sliceAnim = ObjectAnimator.ofFloat(arcShape, "radius", new float[]{arcShape.getRadius(), value});
        sliceAnim.setDuration(duration);
        return sliceAnim;
    }

    /**
     * Wraps the one entry in a list and hands it to removeEntryExitAnim.
     */
    public static AnimatorSet getRemoveEntryExitAnim(final ZChart chart, final Entry entry){
        return removeEntryExitAnim(chart, new ArrayList<>(Arrays.asList(entry)));
    }

    /**
     * Returns the radius of the chart in pixels.
     */
    public static  float getRadius(ZChart chart) {
        // Half the shorter side of the content rectangle. Example: a 600 × 400 rectangle gives
        // 200.
        RectF mContentRect = chart.getViewPortHandler().getContentRect();
        return Math.min(mContentRect.width() / 2f, mContentRect.height() / 2f);
    }


    /**
     * Targets the new shape, starting from the old shape's end angle and width and ending at the
     * new shape's own values; the caller sets the duration.
     */
    public static ObjectAnimator getUpdateAnimForShape(ArcShape oldShape, ArcShape newShape){
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(newShape,
                PropertyValuesHolder.ofFloat("absoluteAngle", oldShape.getAbsoluteAngle(), newShape.getAbsoluteAngle()),
                PropertyValuesHolder.ofFloat("sliceAngle", oldShape.getSliceAngle(), newShape.getSliceAngle()));
        return objectAnimator;
    }

    /**
     * Calculates the sum of the absolute y-values of the visible, labelled entries of the pie data set.
     */
    public static float getYValueSum(ZChart chart) {
        float yValueSum = 0f;

        ArrayList<DataSet> dataSets = chart.getData().getDataSetByType(ZChart.ChartType.PIE);
        // No pie data sets gives a sum of 0.
        if(dataSets == null){
            return 0;
        }
        DataSet dataSet = dataSets.get(0);


        for (int j = 0; j < dataSet.getEntryCount(); j++) {

            Entry entry = dataSet.getEntryForIndex(j);
            double y = entry.getY();
            // Only visible entries with an x string and a non-NaN y count, each by absolute value.
            // Example: labelled visible values 10, -30 and NaN sum to 40.
            if(entry.isVisible && entry.getxString() != null && !Double.isNaN(y)){
                yValueSum +=  Math.abs(y);
            }
        }
        return yValueSum;
    }

    /**
     * With entries, raises each entry's slice 40 px outward along its mid angle; with null, lowers
     * the last selected slice. Either way it then updates the selection and redraws.
     */
    public static void highlight(final ZChart chart, final List<Entry> highlightEntries){
        if(highlightEntries != null){
            ArcShape arcShape = null;
            PointF futureCenter = null;
            // Each entry starts its own animation, and the static fields keep only the last one.
            for(Entry entry : highlightEntries) {
                arcShape = (ArcShape) chart.getShapeForObject(entry);
                float angle = getMidAngle(arcShape);
                futureCenter = getCenterForHighlight(chart.getViewPortHandler().getContentRect(), angle, 40f);
                // With no earlier selection only the new slice moves out. Otherwise the first
                // previously selected slice moves back to the content center while the new one
                // moves out. The previous selection is read here, before selectEntry runs below.
                if (chart.getLastSelectedEntries() == null) {
                    // no arcShape raised yet!
                    sliceOut(chart, arcShape, futureCenter, 300);
                } else {
                    ArcShape oldArcShape = (ArcShape) chart.getShapeForObject(chart.getLastSelectedEntries().get(0));
                    PointF oldCenter = getCenterForHighlight(chart.getViewPortHandler().getContentRect());
                    sliceInOut(chart, oldArcShape, arcShape, oldCenter, futureCenter, 300);
                }
            }


            chart.selectEntry(highlightEntries);
            chart.invalidate();
        }
        // no entries: move the last selected slice back and clear the selection
        else {
            // Reads the first entry of the previous selection, so a selection must already exist
            // on this path.
            ArcShape arcShape = (ArcShape) chart.getShapeForObject(chart.getLastSelectedEntries().get(0));
            PointF oldCenter = getCenterForHighlight(chart.getViewPortHandler().getContentRect());

            sliceIn(chart, arcShape, oldCenter, 300);

            chart.selectEntry(null);
            chart.invalidate();
        }
    }

    /**
     * Tests whether angle test lies between a slice's two edges, using the same edge rules as
     * getMidAngle. to = start + sweep is the far edge, from lies sliceStart back from it, and
     * negative edges are wrapped by adding 360. test is reduced only when above 360, so 360 itself
     * stays 360.
     */
    public static  boolean isAngleWithinArc(float test, float start, float sweep, float sliceStart, boolean isClockWise){
        if(test>360){
            test %=360;
        }
        // Example, clockwise: start 270, sweep 90 and sliceStart 90 give to = 360 and from = 270.
        // to then wraps to 0; since from > to, the range crosses 0°, and test passes in [270, 360]
        // or at 0.
        float to = start + sweep;
        float from = (to - sliceStart) % 360;
        // Counter-clockwise, the far edge is start minus (sweep - sliceStart), and to lies
        // sliceStart below it. Example: start 270, sweep 90 and sliceStart 90 give from = 270 and
        // to = 180, so test must lie in [180, 270].
        if(!isClockWise){
            sweep = sweep - sliceStart;
            from = start - sweep;
        }
        if (from < 0) {
            from = (from + 360)%360;
        }

        to %= 360;
        if(!isClockWise){
            to = from - sliceStart;
        }
        if (to < 0) {
            to = (to + 360)%360 ;
        }

        if(isClockWise) {
            // A non-negative sliceStart puts from before to going clockwise; when from > to, the
            // arc crosses 0° and either side of it is accepted.
            if (sliceStart >= 0) {
                if (from > to) {
                    return (test >= from && test <= 360) || (test >= 0 && test <= to);
                } else {
                    return test >= from && test <= to;
                }
            } else {
                // A negative sliceStart reverses the edges, so test must lie between to and from.
                // If from plus sliceStart drops below 0, the arc crosses 0° and the wrapped part
                // near 360 is accepted too.
                if(from >= 0){
                    float newFrom = from + sliceStart;
                    if(newFrom < 0){
                        return (test >= 0 && test <= from) || (test >= 360 + newFrom);
                    }
                }
                return test <= from && test >= to;
            }
        }else{
            // Counter-clockwise mirrors the clockwise cases with the sign test on sliceStart
            // reversed.
            if (sliceStart < 0) {
                if (from > to) {
                    return (test >= from && test <= 360) || (test >= 0 && test <= to);
                } else {
                    return test >= from && test <= to;
                }
            } else {
                if(from >= 0){
                    float newFrom = from - sliceStart;
                    if(newFrom < 0){
                        return (test >= 0 && test <= from) || (test >= 360 + newFrom);
                    }
                }
                return test <= from && test >= to;
            }
        }
    }

    /**
     * Waits until the chart view has a non-zero size, then grows every slice from 0° in one set of
     * the given duration. The pre-draw listener removes itself first, so the animation starts only
     * once.
     */
    public static void performInitialAnimation(final ZChart chart, final Animator.AnimatorListener animatorListener, long duration){
        chart.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        // Returning true lets the zero-size draw go ahead and keeps the listener
                        // for the next pass.
                        if(chart.getHeight() == 0 || chart.getWidth() == 0){
                            return true;
                        }
                        // Remove after draw.
                        chart.getViewTreeObserver().removeOnPreDrawListener(this);
                        final PiePlotObject piePlotObject = (PiePlotObject) chart.getPlotObjects().get(ZChart.ChartType.PIE);

                        if(piePlotObject != null && piePlotObject.getPieSeries() != null && piePlotObject.getPieSeries().getShapeList() != null) {
                            List<IShape> newSeries = piePlotObject.getPieSeries().getShapeList();
                            int intialAnimLength = newSeries.size();
                            final ObjectAnimator[] initalAnimators = new ObjectAnimator[newSeries.size()];
                            ArcShape arcShape;
                            // Every shape starts from an end angle and width of 0.
                            for (int i = 0; i < newSeries.size(); i++) {
                                arcShape = (ArcShape) newSeries.get(i);
                                float finalSliceAngle = arcShape.getSliceAngle();
                                ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(arcShape,
                                        PropertyValuesHolder.ofFloat("absoluteAngle", 0, arcShape.getAbsoluteAngle()),
                                        PropertyValuesHolder.ofFloat("sliceAngle", (long) 0, finalSliceAngle));
                                initalAnimators[i] = objectAnimator;

                            }

                            // An empty shape list cancels this draw pass; the check has to come
                            // before indexing intialAnimLength - 1.
                            if (initalAnimators.length <= 0) {
                                return false;
                            }

                            // The animators start together with one duration, so the last one
                            // alone redraws each frame.
                            initalAnimators[intialAnimLength - 1].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    chart.invalidate();
                                }
                            });

                            // The first animator turns touch and sub-shapes off when the whole
                            // animation starts and back on when it ends.
                            initalAnimators[0].addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    chart.setTouchEnabled(true);
                                    piePlotObject.getPieSeries().setDrawSubShapes(true);
                                }

                                @Override
                                public void onAnimationStart(Animator animation) {
                                    chart.setTouchEnabled(false);
                                    piePlotObject.getPieSeries().setDrawSubShapes(false);
                                }
                            });
                            AnimatorSet animatorSet = new AnimatorSet();
                            // The caller's listener, if given, observes the whole set.
                            if (animatorListener != null) {
                                animatorSet.addListener(animatorListener);
                            }
                            animatorSet.playTogether(initalAnimators);
                            animatorSet.setDuration(duration);
                            animatorSet.start();
                        }else {
                            // Without a shape list the chart is redrawn and this draw pass is
                            // cancelled.
                            chart.invalidate();
                            return false;
                        }
                        // true lets the current draw go ahead with the animation already started.
                        return true;
                    }
                });
    }

    /**
     * Removes several entries. While at least one visible entry would remain, startMultiRemove
     * closes the gaps; otherwise every slice shrinks to zero width and the chart is rebuilt
     * afterwards. Example: 5 visible and 2 to remove take the first path, while 2 and 2 take the
     * second.
     */
    public static void removeEntries(final ZChart chart, final List<Entry> entries, long duration){
        // The remaining count uses the data set at index 0 and entries.size().
        if(chart.getData().getDataSetByIndex(0).getVisibleEntryCount() - entries.size() > 0){
            List<ArcShape> removedArcShapes = new ArrayList<>();
            PiePlotObject piePlotObject = (PiePlotObject) chart.getPlotObjects().get(ZChart.ChartType.PIE);
            if(piePlotObject != null && piePlotObject != null && piePlotObject.getPieSeries() != null && piePlotObject.getPieSeries().getShapeList() != null) {
                chart.setTouchEnabled(false);

                // Collects the shapes whose data is one of the entries; List.contains compares
                // with equals.
                for(IShape shape : piePlotObject.getPieSeries().getShapeList()){
                    ArcShape arcShape = (ArcShape) shape;
                    if(entries.contains(arcShape.getData())){
                        removedArcShapes.add(arcShape);
                    }
                }
                startMultiRemove(chart, removedArcShapes, duration);
            }
        }else{
            AnimatorSet removeAnimatorSet = new AnimatorSet();
            List<Animator> animatorList = new ArrayList<>();
            PiePlotObject piePlotObject = (PiePlotObject) chart.getPlotObjects().get(ZChart.ChartType.PIE);
            if(piePlotObject != null && piePlotObject != null && piePlotObject.getPieSeries() != null && piePlotObject.getPieSeries().getShapeList() != null) {
                chart.setTouchEnabled(false);
                final List<IShape> oldSeries = piePlotObject.getPieSeries().getShapeList();

                // Here the entries are hidden first but the chart is rebuilt only after the
                // animation, so the current shapes are the ones animated.
                for(Entry oldEntry : entries){
                    oldEntry.isVisible = false;
                }
                // Each shape's width goes from its current value to 0, and the shape leaves the
                // list when its animator ends.
                for(IShape curArcShape : oldSeries){
                    final ArcShape arcShape = (ArcShape) curArcShape;
                    Animator sliceAnimator = ObjectAnimator.ofPropertyValuesHolder(arcShape,
                            PropertyValuesHolder.ofFloat("sliceAngle", arcShape.getSliceAngle(), 0)
                    );
                    sliceAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation, boolean isReverse) {
                            oldSeries.remove(arcShape);
                        }
                    });
                    animatorList.add(sliceAnimator);
                }
                // CommonHelper's invalidate animator joins the set beside the slice animators.
                animatorList.add(CommonHelper.getInvalidateAnimator(chart));

                removeAnimatorSet.playTogether(animatorList);
                // After the set ends, the chart is rebuilt from the hidden entries and touch is
                // restored. Listeners then get the deletion and a null selection.
                removeAnimatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation, boolean isReverse) {
                        chart.notifyDataSetChanged(false);
                        chart.setTouchEnabled(true);
                        if(chart.getChartActionListener() != null){
                            chart.getChartActionListener().onEntryDeleted(chart, entries, null, false);
                            chart.getChartActionListener().onValueSelected(chart, null);
                        }

                    }
                });
                removeAnimatorSet.setDuration(duration);
                removeAnimatorSet.start();
            }
        }
    }

    /**
     * Removes one entry in two phases. First the slice's radius, and its inner arc radius when
     * enabled, shrink to 0 over 30% of duration; then startRemove realigns the other slices over
     * the remaining 70%. Example: 1000 ms gives 300 ms then 700 ms.
     */
    public static void removeEntry(final ZChart chart, final Entry entry, long duration){
        PiePlotObject piePlotObject = (PiePlotObject) chart.getPlotObjects().get(ZChart.ChartType.PIE);
        if(piePlotObject != null && piePlotObject != null && piePlotObject.getPieSeries() != null && piePlotObject.getPieSeries().getShapeList() != null) {
            final ArcShape removedArcShape = (ArcShape) piePlotObject.getShapeForObject(entry);
            // An entry without a shape is ignored.
            if(removedArcShape == null){
                return;
            }
            AnimatorSet removeAnimation  =new AnimatorSet();
            if(removedArcShape.isInnerArcEnabled()){
                removeAnimation.play(ObjectAnimator.ofFloat(removedArcShape, "innerArcRadius", removedArcShape.getInnerArcRadius(), 0));
            }
            ValueAnimator reduceRadius = getRadiusAnim(removedArcShape, 0, (long) (duration*0.3));
            reduceRadius.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    chart.invalidate();
                }
            });
            // Each play call adds an animator with no ordering between them, so both run together,
            // and the set's 30% duration overrides each child's.
            removeAnimation.play(reduceRadius);

            removeAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    chart.setTouchEnabled(false);
                    piePlotObject.getPieSeries().setDrawSubShapes(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Touch is turned on here, and startRemove turns it off again before aligning.
                    chart.setTouchEnabled(true);
                    startRemove(chart, entry, removedArcShape, (long) (duration*0.7f));

                }
            });
            removeAnimation.setDuration((long) (duration*0.3));
            removeAnimation.start();

        }
    }

    /**
     * Builds, without starting, a set that shrinks the radius, and the inner arc radius when
     * enabled, of each entry's shape to 0; the caller sets the duration and starts it. Entries
     * without a shape are skipped, and a chart without pie shapes gets an empty set.
     */
    public static AnimatorSet removeEntryExitAnim(final ZChart chart, List<Entry> entries){
        PiePlotObject piePlotObject = (PiePlotObject) chart.getPlotObjects().get(ZChart.ChartType.PIE);
        AnimatorSet  removeAnimation  =new AnimatorSet();

        if(piePlotObject != null && piePlotObject != null && piePlotObject.getPieSeries() != null && piePlotObject.getPieSeries().getShapeList() != null){

            for(Entry entry : entries){
                final ArcShape removedArcShape = (ArcShape) piePlotObject.getShapeForObject(entry);
                if(removedArcShape == null){
                    continue;
                }

                if(removedArcShape.isInnerArcEnabled()){
                    removeAnimation.play(ObjectAnimator.ofFloat(removedArcShape, "innerArcRadius", removedArcShape.getInnerArcRadius(), 0));
                }
                // The 0 duration passed here is replaced by the set's duration when the caller
                // sets one.
                ValueAnimator reduceRadius = getRadiusAnim(removedArcShape, 0, 0);
                reduceRadius.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        chart.invalidate();
                    }
                });
                removeAnimation.play(reduceRadius);
            }
            // Touch is off while the set runs and on again at its end.
            removeAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    chart.setTouchEnabled(true);
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    chart.setTouchEnabled(false);
                }
            });
        }
        return removeAnimation;
    }

    /**
     * Moves a slice's center from its current position to futureCenter through
     * MyPieCenterEvaluator, redrawing each frame. At the end, sub-shapes are shown again and touch
     * is restored. A null slice does nothing.
     */
    public static void sliceIn(final ZChart chart, final ArcShape src, PointF futureCenter, long duration){
        if(src == null){
            return;
        }
        sliceIn = ObjectAnimator.ofObject(src, "center", new MyPieCenterEvaluator(), src.getCenter(), futureCenter);
        sliceIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                chart.invalidate();
            }
        });
        sliceIn.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                PiePlotObject piePlotObject = (PiePlotObject) chart.getPlotObjects().get(ZChart.ChartType.PIE);
                piePlotObject.getPieSeries().setDrawSubShapes(true);
                chart.setTouchEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        sliceIn.setDuration(duration);
        sliceIn.start();

    }

    /**
     * Moves two slices together within one animator: src goes linearly toward futureCenter1 while
     * dst goes toward futureCenter2. highlight uses this to drop the old selection while raising
     * the new one.
     */
    public static void sliceInOut(final ZChart chart, final ArcShape src, final ArcShape dst, final PointF futureCenter1, final PointF futureCenter2, long duration){
        if(src == null || dst == null){
            return;
        }
        // The starting centers are read once here; each frame blends them with the targets.
        final PointF previousCenter1  = src.getCenter();
        final PointF currentCenter1 = new PointF();

        final PointF previousCenter2  = dst.getCenter();
        final PointF currentCenter2 = new PointF();
        final PiePlotObject piePlotObject = (PiePlotObject) chart.getPlotObjects().get(ZChart.ChartType.PIE);
        if(piePlotObject == null || piePlotObject.getPieSeries() == null || piePlotObject.getPieSeries().getShapeList() == null){
            return;
        }
        // Sub-shapes are hidden before the movement starts.
        piePlotObject.getPieSeries().setDrawSubShapes(false);

        sliceInOut = ValueAnimator.ofFloat(0f, 1f);
        sliceInOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                    // Linear blend: at phase 0.5, a start of (100, 100) and a target of (140, 100)
                    // give (120, 100). The same two PointF objects are passed to setCenter on
                    // every frame.
                    float phase = animation.getAnimatedFraction();
                    currentCenter1.x = previousCenter1.x * (1 - phase) + futureCenter1.x * phase;
                    currentCenter1.y = previousCenter1.y * (1 - phase) + futureCenter1.y * phase;
                src.setCenter(currentCenter1);

                currentCenter2.x = previousCenter2.x * (1 - phase) + futureCenter2.x * phase;
                currentCenter2.y = previousCenter2.y * (1 - phase) + futureCenter2.y * phase;
                    dst.setCenter(currentCenter2);

                    // Touch is restored on the frame where the fraction reaches 1.
                    if (animation.getAnimatedFraction() == 1f) {
                        chart.setTouchEnabled(true);
                    }
                    chart.invalidate();

            }
        });

        sliceInOut.setDuration(duration);

        sliceInOut.start();
    }

    /**
     * Moves a slice's center outward to futureCenter, redrawing each frame. Sub-shapes are hidden
     * first; the end listener restores only touch, and sliceIn shows sub-shapes again when a slice
     * is lowered.
     */
    public static void sliceOut(final ZChart chart, final ArcShape dst, PointF futureCenter, long duration){
        if(dst == null){
            return;
        }
        final PiePlotObject piePlotObject = (PiePlotObject) chart.getPlotObjects().get(ZChart.ChartType.PIE);
        if(piePlotObject == null || piePlotObject.getPieSeries() == null || piePlotObject.getPieSeries().getShapeList() == null){
            return;
        }

        piePlotObject.getPieSeries().setDrawSubShapes(false);

        sliceOut = ObjectAnimator.ofObject(dst, "center", new MyPieCenterEvaluator(), dst.getCenter(), futureCenter);
        sliceOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                chart.invalidate();
            }
        });
        sliceOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                chart.setTouchEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        sliceOut.setDuration(duration);
        sliceOut.start();
    }

    /**
     * Removes several shapes at once: each removed slice collapses onto the end edge of the kept
     * slice before it, while the kept slices slide to their recalculated angles. Example: removing
     * B from [A, B, C] records A for B. After the rebuild, B shrinks to width 0 at A's new end
     * angle while A and C realign.
     */
    private static void startMultiRemove(final ZChart chart, final List<ArcShape> arcShapesTobeRemoved, long duration) {
        List<Entry> entries = new ArrayList<>();
        PiePlotObject piePlotObject = (PiePlotObject) chart.getPlotObjects().get(ZChart.ChartType.PIE);
        if(piePlotObject != null && piePlotObject != null && piePlotObject.getPieSeries() != null && piePlotObject.getPieSeries().getShapeList() != null) {
        final List<IShape> oldSeries = piePlotObject.getPieSeries().getShapeList();
        Entry prevEntry = null;
        HashMap<IShape, Entry> arcShapeEntryMap = new HashMap<>();
        HashMap<Entry, ArcShape> entryArcShapeMap = new HashMap<>();

        // Maps each removed shape to the data of the nearest kept shape before it, or to null when
        // none comes before it.
        for(IShape curArcShape : oldSeries){
            if(arcShapesTobeRemoved.contains(curArcShape)){
                arcShapeEntryMap.put(curArcShape, prevEntry);
                continue;
            }
            prevEntry = (Entry) ((ArcShape) curArcShape).getData();
        }

        // Entries are hidden and their shapes removed from the old list before the rebuild, so the
        // old list then holds only kept shapes, in order, for pairing by index.
        for(ArcShape arcShape : arcShapesTobeRemoved){
            Entry entry = (Entry) arcShape.getData();
            entry.isVisible = false;
            entries.add(entry);
            oldSeries.remove(arcShape);
        }

        chart.notifyDataSetChanged(false);
        if(piePlotObject != null && piePlotObject.getPieSeries() != null && piePlotObject.getPieSeries().getShapeList() != null) {
            final List<IShape> newSeries = piePlotObject.getPieSeries().getShapeList();

            piePlotObject.getPieSeries().setDrawSubShapes(false);

            // Kept shapes fill the first newSeries.size() slots and removed shapes the rest, so
            // the last slot belongs to a removed shape whenever any are removed.
            ObjectAnimator[] removeAnimatorSetList = new ObjectAnimator[newSeries.size()+arcShapesTobeRemoved.size()];

            // Pairs kept shapes by index, which needs the old list to be at least as long as the
            // new one.
            for (int i = 0; i < newSeries.size(); i++) {
                ArcShape firstArcShape = (ArcShape) oldSeries.get(i);
                ArcShape secondArcShape = (ArcShape) newSeries.get(i);

                ObjectAnimator alignAnimator = ObjectAnimator.ofPropertyValuesHolder(secondArcShape,
                        PropertyValuesHolder.ofFloat("absoluteAngle", firstArcShape.getAbsoluteAngle(), secondArcShape.getAbsoluteAngle()),
                        PropertyValuesHolder.ofFloat("sliceAngle", firstArcShape.getSliceAngle(), secondArcShape.getSliceAngle()));
                alignAnimator.setDuration(duration);
                removeAnimatorSetList[i] = alignAnimator;
                // Records the rebuilt shape for each entry so a removed slice can find its
                // neighbour's new end angle.
                entryArcShapeMap.put((Entry) secondArcShape.getData(), secondArcShape);
            }
            for(int i=0; i<arcShapesTobeRemoved.size(); i++){
                ArcShape arcShapeToBeRemoved = arcShapesTobeRemoved.get(i);
                Entry prevEntryBeforeArc = arcShapeEntryMap.get(arcShapeToBeRemoved);
                // A removed slice with no kept shape before it collapses to 0°.
                float index = 0;
                if(prevEntryBeforeArc != null) {
                    if (entryArcShapeMap.get(prevEntryBeforeArc) != null) {
                        index = entryArcShapeMap.get(prevEntryBeforeArc).getAbsoluteAngle();
                    }
                }

                ObjectAnimator alignAnimator = ObjectAnimator.ofPropertyValuesHolder(arcShapeToBeRemoved,
                        PropertyValuesHolder.ofFloat("absoluteAngle", arcShapeToBeRemoved.getAbsoluteAngle(), index),
                        PropertyValuesHolder.ofFloat("sliceAngle", arcShapeToBeRemoved.getSliceAngle(), 0));
                alignAnimator.setDuration(duration);
                removeAnimatorSetList[newSeries.size()+i] = alignAnimator;
            }
            // All animators start together with one duration, so the last one alone redraws each
            // frame and carries the start and end listener.
            removeAnimatorSetList[removeAnimatorSetList.length - 1].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    chart.invalidate();
                }
            });
            removeAnimatorSetList[removeAnimatorSetList.length - 1].addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    chart.setTouchEnabled(false);
                    // Removed shapes go back into the drawn list while the animation runs and are
                    // taken out again at its end.
                    newSeries.addAll(arcShapesTobeRemoved);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    chart.setTouchEnabled(true);
                    newSeries.removeAll(arcShapesTobeRemoved);
                    piePlotObject.getPieSeries().setDrawSubShapes(true);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            AnimatorSet alignAnimation = new AnimatorSet();
            alignAnimation.playTogether(removeAnimatorSetList);
            alignAnimation.setDuration(duration);
            // Reports the hidden entries as deleted, and the selection as cleared, when the set
            // ends.
            addAnimationNotificationListener(chart, alignAnimation, entries, true);
            alignAnimation.start();
        }

    }
    }

    /**
     * Second phase of removeEntry: drops the shape, hides the entry, rebuilds, then moves each
     * remaining shape from the angles of the old shape at the same index. At the end it restores
     * touch and sub-shapes and reports the deletion.
     */
    private static void startRemove(final ZChart chart, final Entry entry, final ArcShape arcShapeToBeRemoved, long duration) {
        PiePlotObject piePlotObject = (PiePlotObject) chart.getPlotObjects().get(ZChart.ChartType.PIE);
        if (piePlotObject != null && piePlotObject != null && piePlotObject.getPieSeries() != null && piePlotObject.getPieSeries().getShapeList() != null) {
            List<IShape> oldSeries = piePlotObject.getPieSeries().getShapeList();

            // The shape leaves the old list first, so index i in the old list lines up with index
            // i in the rebuilt one.
            oldSeries.remove(arcShapeToBeRemoved);
            entry.isVisible = false;

            chart.notifyDataSetChanged(false);
            if (piePlotObject != null && piePlotObject.getPieSeries() != null && piePlotObject.getPieSeries().getShapeList() != null) {
                final List<IShape> newSeries = piePlotObject.getPieSeries().getShapeList();

                piePlotObject.getPieSeries().setDrawSubShapes(false);

                chart.setTouchEnabled(false);
                AnimatorSet alignAnimation = getAlignAnimation(chart, oldSeries, newSeries);
                alignAnimation.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        chart.setTouchEnabled(true);
                        piePlotObject.getPieSeries().setDrawSubShapes(true);
                        List<Entry> entries = new ArrayList<>();
                        entries.add(entry);
                        if(chart.getChartActionListener() != null){
                            chart.getChartActionListener().onEntryDeleted(chart, entries, null, false);
                        }

                    }
                });

                // The set's duration applies to every align animator.
                alignAnimation.setDuration(duration);
                alignAnimation.start();
            }
        }

    }

}
