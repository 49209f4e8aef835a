/*
 * Builds the Android animators that move line, area and area-range chart shapes when the chart
 * first appears, when data sets or entries are added, removed or realigned, and when entries are
 * highlighted. Most transitions follow one path. The code recalculates chart values and
 * regenerates shapes through LineShapeGenerator or AreaRangeShapeGenerator. It pads the shorter
 * path-object list with addPathObjectForLinear so both lists have equal counts. Then it animates
 * the "listOfPath" property from old to new with MyDataPathShapeEvaluator. Stroke reveals grow a
 * DashPathEffect across the measured path length. Sub shapes other than "fill" are disabled while
 * shapes move, and listeners re-enable them along with touch.
 */
package com.zoho.charts.plot.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.view.ViewTreeObserver;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.datasetoption.AreaRadarDataSetOption;
import com.zoho.charts.model.datasetoption.AxisChartDataSetOption;
import com.zoho.charts.model.datasetoption.LineDatasetOption;
import com.zoho.charts.plot.ShapeGenerator.AreaRangeShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.LineShapeGenerator;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.MyDataPathShapeEvaluator;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.AreaRangePlotObject;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.DataPathShape.PathObject;
import com.zoho.charts.shape.IPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.LineAreaPlotObject;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.SimplePathShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Holds only static members and is used without instances. The static scratch fields below are
 * shared by every caller, so path measurement here must not run on more than one thread at once.
 */
public class LineAreaHelper {

    /**
     * Reusable Path that DataPathShape.getPath fills before each length measurement. Every user
     * calls reset() first so segments from an earlier shape do not add to the measured length.
     */
    private static final Path MEASURE_PATH = new Path();

    /**
     * Placeholder shape built with (0, 0); both copy overloads clear its listOfPath before doing
     * their own work.
     */
    private static final DataPathShape DUMMY_SHAPE = new DataPathShape(0,0);


    /**
     * Returns a new path object of the same concrete kind with the same coordinates, so later
     * edits to the copy leave the source untouched. setTopOfFillToLine relies on this when it
     * repeats an element into two different lists.
     */
    private static PathObject copy(PathObject pathObject) {

        DUMMY_SHAPE.listOfPath.clear();

        // A null input yields null, and setTopOfFillToLine then keeps a null marker element.
        if(pathObject == null) {
            return null;
        }

        if(pathObject instanceof DataPathShape.LinePathObject) {

            DataPathShape.LinePathObject linePathObject = (DataPathShape.LinePathObject) pathObject;
            return new DataPathShape.LinePathObject(linePathObject.x, linePathObject.y);

        } else if(pathObject instanceof DataPathShape.CubicPathObject) {

            DataPathShape.CubicPathObject cubicPathObject = (DataPathShape.CubicPathObject) pathObject;
            return new DataPathShape.CubicPathObject(cubicPathObject.x, cubicPathObject.y, cubicPathObject.controlX1,
                    cubicPathObject.controlY1, cubicPathObject.controlX2, cubicPathObject.controlY2);

        } else if(pathObject instanceof DataPathShape.MovePathObject) {

            DataPathShape.MovePathObject movePathObject = (DataPathShape.MovePathObject) pathObject;
            return new DataPathShape.MovePathObject(movePathObject.x, movePathObject.y);
        }

        // Any object that is not a line, cubic or move object is treated as a close command, which
        // has no coordinates to carry over.
        return new DataPathShape.ClosePathObject();
    }

    /**
     * Morphs the current line or area-range shapes after entries are added, using shapes captured
     * by the caller as the start state. It returns an empty list when there are no entries or no
     * shapes are plotted yet. Otherwise it returns one AnimatorSet that the caller must start.
     * When the set ends or is cancelled, the entries become visible, values are recalculated for
     * every data set of this type, the shapes are regenerated and touch is re-enabled.
     */
    public static List<Animator> getLineEntriesAdditionAnimatorList(final ZChart chart, final List<Entry> entries, final ZChart.ChartType chartType, List<IShape> oldShapes, long duration) {

        List<Animator> animators = new ArrayList<>();

        if(entries == null || entries.isEmpty()) {

            return animators;
        }

        // With no plotted shapes there is nothing to morph from, so the method leaves the entries
        // and chart state untouched.
        if(getPlotSeriesShapeList(chartType, chart.getPlotObjects().get(chartType)).isEmpty()) {

            return animators;
        }

        final List<DataSet> dataSetList = chart.getData().getDataSetByType(chartType);

        for (Entry entry: entries) {

            // Entries are flagged invisible before the recalculation and shape generation below
            // run. The listener flips them back and rebuilds the shapes once the animation
            // finishes.
            entry.isVisible = false;
        }

        // Recomputes final Y values and corrects the axes before shapes are generated, so the new
        // shapes use the updated scale.
        dataCalculationForAddAnimHelper(chart);

        if (isLineOrArea(chartType)) {
            LineShapeGenerator.generatePlotShapes(chart, chartType);
        } else {
            AreaRangeShapeGenerator.generatePlotShapes(chart);
        }

        List<IShape> newShapes = getPlotSeriesShapeList(chartType, chart.getPlotObjects().get(chartType));

        List<Animator> tempAnimators = new ArrayList<>(newShapes.size());

        for (IShape shape1 : newShapes) {

            DataPathShape newShape = (DataPathShape) shape1;
            // The code reads oldShape.listOfPath directly, so every regenerated shape needs a
            // matching entry in oldShapes.
            DataPathShape oldShape = (DataPathShape) chart.getEquivalentOldShape(oldShapes, newShape);

            // Every data set reaching this loop must carry a LineDatasetOption, including
            // area-range sets, because the cast is unconditional. Its mode decides whether padding
            // happens.
            LineDatasetOption dataSetOption = (LineDatasetOption) ((DataSet) newShape.getData()).getDataSetOption();

            // The evaluator pairs path objects by index, so in non-stepped modes the shorter list
            // is padded to the longer one's size. For example, an old line of 5 objects and a new
            // line of 7 gives the old shape 2 duplicated points. Stepped shapes are not padded
            // here.
            if (dataSetOption.mode != LineDatasetOption.Mode.STEPPED) {
                if (newShape.listOfPath.size() < oldShape.listOfPath.size()) {
                    addPathObjectForLinear(newShape, oldShape, dataSetOption.mode);
                } else if (oldShape.listOfPath.size() < newShape.listOfPath.size()) {
                    addPathObjectForLinear(oldShape, newShape, dataSetOption.mode);
                }
            }

            // ObjectAnimator finds the "listOfPath" setter on the shape by reflection. It starts
            // at the old list and ends at the new one, so the shape settles exactly on its
            // regenerated geometry.
            tempAnimators.add(ObjectAnimator.ofObject(newShape, "listOfPath", new MyDataPathShapeEvaluator(), oldShape.listOfPath, newShape.listOfPath));
            // Markers and other non-fill sub shapes would sit at their final positions while the
            // line is still moving, so they are hidden. The fill is skipped because it gets its
            // own animator below.
            setEnableForSubShapeExceptFill(newShape.getSubShapes(), false);

            //Only for the fill sub shape
            DataPathShape oldShapeFill = getFillShapeFromDataPathShape(oldShape);
            DataPathShape newShapeFill = getFillShapeFromDataPathShape(newShape);

            // The fill is animated only when both the old and new shapes carry a "fill" sub shape.
            // Otherwise the fill simply shows its new geometry.
            if (newShapeFill != null && oldShapeFill != null) {

                if (newShapeFill.listOfPath.size() < oldShapeFill.listOfPath.size()) {

                    if (dataSetOption.mode != LineDatasetOption.Mode.STEPPED) {
                        addPathObjectForLinear(newShapeFill, oldShapeFill, dataSetOption.mode);
                    }
                    // After padding, the fill's upper edge is overwritten with the padded line's
                    // points so the filled area stays glued to the line throughout the morph. This
                    // copy happens even for stepped mode, where no fill padding was done.
                    setTopOfFillToLine(newShape.listOfPath, newShapeFill.listOfPath, oldShapeFill.listOfPath);

                } else if (oldShapeFill.listOfPath.size() < newShapeFill.listOfPath.size()) {

                    if (dataSetOption.mode != LineDatasetOption.Mode.STEPPED) {
                        addPathObjectForLinear(oldShapeFill, newShapeFill, dataSetOption.mode);
                    }
                    // Mirror case: the old fill is the shorter one, so the old line's points
                    // define its top edge.
                    setTopOfFillToLine(oldShape.listOfPath, oldShapeFill.listOfPath, newShapeFill.listOfPath);
                }

                tempAnimators.add(ObjectAnimator.ofObject(newShapeFill, "listOfPath", new MyDataPathShapeEvaluator(), oldShapeFill.listOfPath, newShapeFill.listOfPath));
            }
        }

        AnimatorSet animatorSet = new AnimatorSet();
        // The morph animators only change data, so an animator from CommonHelper joins the same
        // set and plays alongside them.
        tempAnimators.add(CommonHelper.getInvalidateAnimator(chart));
        animatorSet.playTogether(tempAnimators);

        // End and cancel run the same restoration, so a cancelled add still leaves the entries
        // visible and the shapes rebuilt.
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {

                for (Entry entry : entries) {
                    entry.isVisible = true;
                }

                // Unlike the add-time helper, this also re-prepares X/Y values for all data sets
                // of this chart type before recomputing final Y values and axes.
                dataCalculationForRemoveAnimHelper(chart, dataSetList);

                if (isLineOrArea(chartType)) {
                    LineShapeGenerator.generatePlotShapes(chart, chartType);
                } else {
                    AreaRangeShapeGenerator.generatePlotShapes(chart);
                }
                chart.invalidate();

                chart.setTouchEnabled(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                for (Entry entry : entries) {
                    entry.isVisible = true;
                }

                dataCalculationForRemoveAnimHelper(chart, dataSetList);

                if (isLineOrArea(chartType)) {
                    LineShapeGenerator.generatePlotShapes(chart, chartType);
                } else {
                    AreaRangeShapeGenerator.generatePlotShapes(chart);
                }
                chart.invalidate();

                chart.setTouchEnabled(true);
            }
        });

        animators.add(animatorSet);

        return animators;
    }

    /**
     * Splits the added sets by option type. Sets with an AreaRadarDataSetOption grow up from the
     * baseline by height, and all others are drawn along their length. It returns the unstarted
     * animators for both groups. chartType is only used for the height group's shape lookup.
     */
    public static List<Animator> getLineAddAnimatorList(final ZChart chart, List<DataSet> addedSets, ZChart.ChartType chartType, List<IShape> oldShapes) {

        List<Animator> animators = new ArrayList<>();

        List<DataSet> lineDataSets = new ArrayList<>();

        List<DataSet> areaRadarDataSets = new ArrayList<>();

        for(DataSet dataSet : addedSets) {

            boolean areaRadarDataSet = dataSet.getDataSetOption() instanceof AreaRadarDataSetOption;

            if(areaRadarDataSet) {
                areaRadarDataSets.add(dataSet);
            } else {
                lineDataSets.add(dataSet);
            }

        }

        // Shapes that already existed are enabled first so they keep drawing while the added ones
        // animate in.
        for(IShape shape : oldShapes) {
            shape.setEnabled(true);
        }

        if(!lineDataSets.isEmpty()) {
            animators.addAll(getIncludeAnimationsByLength(chart, lineDataSets));
        }

        if(!areaRadarDataSets.isEmpty()) {
            animators.addAll(getIncludeAnimationsByHeight(chart, areaRadarDataSets, chartType));
        }

        return animators;
    }

    /**
     * Creates one height animation per added set. A set without a plotted shape yields an empty
     * AnimatorSet from getHeightAnimForIncludedShape rather than being skipped.
     */
    private static List<Animator> getIncludeAnimationsByHeight(ZChart chart, List<DataSet> dataSets, ZChart.ChartType chartType) {

        List<Animator> animators = new ArrayList<>();

        for(DataSet addedSet : dataSets) {

            DataPathShape addedShape = (DataPathShape)chart.getShapeForObject(addedSet, chartType);

            AnimatorSet icAnim = getHeightAnimForIncludedShape(addedShape, chart);

            animators.add(icAnim);
        }

        return animators;
    }

    /**
     * Reveals each added shape's stroke from its start to its end. A dash whose drawn part grows
     * from 0 to the full path length does this. Sets without a shape produce no animator. Every
     * sub shape, fill included, stays disabled until the reveal ends. Redraws are not triggered
     * here, so the caller's set must invalidate the chart.
     */
    private static List<Animator> getIncludeAnimationsByLength(ZChart chart, List<DataSet> dataSets) {
        List<Animator> animators = new ArrayList<>();
        for(DataSet addedSet : dataSets) {
            final DataPathShape addedShape = (DataPathShape)chart.getShapeForObject(addedSet);

            // getShapeForObject may find no shape for a set, for instance one not yet plotted, so
            // such sets are skipped.
            if(addedShape != null) {
                if(addedShape.getSubShapes() != null) {
                    for(IShape shape : addedShape.getSubShapes()) {
                        shape.setEnabled(false);
                    }
                }

                Path measurePath = MEASURE_PATH;
                measurePath.reset();
                // PathMeasure starts on the first contour only. The nextContour loop adds each
                // further contour so the total covers paths with several move-to breaks. For
                // example, contours of 120 px and 80 px give 200 px.
                PathMeasure shapePathMeasure = new PathMeasure(addedShape.getPath(measurePath), false);
                float length = shapePathMeasure.getLength();
                while (shapePathMeasure.nextContour()) {
                    length += shapePathMeasure.getLength();
                }

                final float pathLength = length;

                final PathEffect originalPathEffect = addedShape.getPathEffect();
                // A dash of 0 drawn and pathLength gap hides the whole stroke before the first
                // animation frame, so the shape does not flash fully drawn.
                addedShape.setPathEffect(new DashPathEffect(new float[]{0, pathLength}, 0));

                ValueAnimator icAnim = ValueAnimator.ofFloat(0.0f,pathLength);
                icAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Each frame draws the first phase pixels and then a gap of the full
                        // length, which covers the rest of the path. For example, with a 200 px
                        // path at fraction 0.25 the phase is 50, so only the first 50 px show.
                        float phase = (float) animation.getAnimatedValue();

                        float[] intervals = new float[] {
                                phase, pathLength
                        };

                        DashPathEffect dpe =  new DashPathEffect(intervals, 0);


                        if(originalPathEffect != null) {
                            // ComposePathEffect applies the inner reveal dash first and the
                            // shape's own effect second, so a shape with its own dash pattern
                            // keeps that look while it is revealed.
                            ComposePathEffect composePathEffect = new ComposePathEffect(originalPathEffect, dpe);
                            addedShape.setPathEffect(composePathEffect);
                        } else {
                            addedShape.setPathEffect(dpe);
                        }

                        // On the last frame the original effect is put back so the finished shape
                        // carries no leftover reveal dash.
                        if(animation.getAnimatedFraction() == 1.0f) {
                            addedShape.setPathEffect(originalPathEffect);
                        }
                    }
                });
                // Re-enables every sub shape, fill included, which mirrors the blanket disable
                // done before measuring.
                icAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if(addedShape.getSubShapes() != null) {
                            for(IShape shape : addedShape.getSubShapes()) {
                                shape.setEnabled(true);
                            }
                        }
                    }
                });
                animators.add(icAnim);
            }
        }

        return animators;
    }

    /**
     * Returns an unstarted set that reveals each line-series shape in turn with staggered delays.
     * Filled area-radar shapes grow by height instead and take no stagger slot, because index
     * advances only for length reveals. An empty AnimatorSet comes back when the plot object,
     * series or shape list is missing. When the set ends, the series is allowed to draw sub shapes
     * again.
     */
    public static AnimatorSet getInitialAnimation(ZChart chart, final LineAreaPlotObject plotObject, long duration) {

        AnimatorSet animatorSet = new AnimatorSet();

        if(plotObject != null && plotObject.getLineSeries() != null && plotObject.getLineSeries().getShapeList() != null) {

            // The stagger step is the duration split across all shapes. For example, 900 ms over 3
            // shapes gives 300 ms, so reveals start at 0, 300 and 600 ms. Math.max guards an empty
            // list against division by zero.
            long delayPerShape = duration / Math.max(1, plotObject.getLineSeries().getShapeList().size());

            List<Animator> animators = new ArrayList<>();

            long startDelay = 0;

            int index = 0;

            for(IShape shape : plotObject.getLineSeries().getShapeList()) {

                final DataPathShape pathShape = (DataPathShape) shape;

                DataSet dataSet = (DataSet) pathShape.getData();

                // Filled area-radar shapes are grown from the baseline over the full duration with
                // no delay. continue skips the length setup and leaves index unchanged.
                if(dataSet.getDataSetOption() instanceof AreaRadarDataSetOption && ((AreaRadarDataSetOption) dataSet.getDataSetOption()).drawFilled) {

                    AnimatorSet heightAnimator = getHeightAnimForIncludedShape(pathShape, chart);
                    heightAnimator.setDuration(duration);
                    animators.add(heightAnimator);
                    continue;
                }

                Path measurePath = MEASURE_PATH;
                measurePath.reset();
                PathMeasure shapePathMeasure = new PathMeasure(pathShape.getPath(measurePath), false);
                float length = shapePathMeasure.getLength();
                while (shapePathMeasure.nextContour()) {
                    length += shapePathMeasure.getLength();
                }

                final float pathLength = length;

                final PathEffect originalPathEffect = pathShape.getPathEffect();
                pathShape.setPathEffect(new DashPathEffect(new float[]{0, pathLength}, 0));

                // Non-fill sub shapes are hidden until this shape's reveal ends. The fill stays as
                // it is because it is not part of the stroke reveal.
                setEnableForSubShapeExceptFill(pathShape.getSubShapes(), false);

                ValueAnimator icAnim = ValueAnimator.ofFloat(0.0f,pathLength);
                icAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float phase = (float) animation.getAnimatedValue();

                        float[] intervals = new float[] {
                                phase, pathLength
                        };

                        DashPathEffect dpe =  new DashPathEffect(intervals, 0);

                        if(originalPathEffect != null) {
                            ComposePathEffect composePathEffect = new ComposePathEffect(originalPathEffect, dpe);
                            pathShape.setPathEffect(composePathEffect);
                        } else {
                            pathShape.setPathEffect(dpe);
                        }

                        if(animation.getAnimatedFraction() == 1.0f) {
                            pathShape.setPathEffect(originalPathEffect);
                        }
                    }
                });

                icAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setEnableForSubShapeExceptFill(pathShape.getSubShapes(), true);
                    }
                });

                // startDelay keeps the last shape's delay after the loop, and the invalidate
                // animator below uses it.
                startDelay = index * delayPerShape;
                icAnim.setDuration(duration);
                icAnim.setStartDelay(startDelay);
                animators.add(icAnim);
                index++;
            }

            Animator invalidateAnimator = CommonHelper.getInvalidateAnimator(chart);
            // The redraw animator runs for the duration plus the last start delay so frames keep
            // coming until the final reveal ends. For example, 900 + 600 gives 1500 ms.
            invalidateAnimator.setDuration(duration + startDelay);
            animators.add(invalidateAnimator);

            animatorSet.playTogether(animators);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Sub-shape drawing for the whole series is switched back on only after every
                    // child animator has finished.
                    plotObject.getLineSeries().setDrawSubShapes(true);
                }
            });
        }

        return animatorSet;
    }

    /**
     * Waits for the first pre-draw pass in which the chart has a non-zero laid-out and measured
     * size, then builds and starts staggered stroke reveals for every line-series shape. Touch and
     * sub-shape drawing are off while the set runs. The optional caller listener is attached to
     * the same set.
     */
    public static void performInitialAnimation(final ZChart chart, final ZChart.ChartType chartType, final Animator.AnimatorListener animatorListener, final long duration) {

        chart.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                // Until the view is laid out, the listener lets each draw pass continue by
                // returning true and waits for a later pass.
                if(chart.getHeight() != 0 && chart.getWidth() != 0 && chart.getMeasuredWidth() > 0 && chart.getMeasuredHeight() > 0) {

                    // The listener unregisters itself on the first sized pass so the animation is
                    // built and started only once.
                    chart.getViewTreeObserver().removeOnPreDrawListener(this);

                    final LineAreaPlotObject plotObject = (LineAreaPlotObject) chart.getPlotObjects().get(chartType);

                    // With nothing to animate, the chart is invalidated and false is returned. In
                    // Android, false cancels the current draw pass, and the invalidate schedules a
                    // fresh one.
                    if(plotObject == null || plotObject.getLineSeries() == null || plotObject.getLineSeries().getShapeList() == null) {
                        chart.invalidate();
                        return false;
                    }

                    AnimatorSet animatorSet = new AnimatorSet();

                    List<Animator> animators = new ArrayList<>();

                    // Same stagger as getInitialAnimation: the duration divided by the shape
                    // count, with at least 1 as the divisor.
                    long delayPerShape = duration / Math.max(1, plotObject.getLineSeries().getShapeList().size());

                    for(int i = 0; i < plotObject.getLineSeries().getShapeList().size(); i++) {

                        final DataPathShape pathShape = (DataPathShape) plotObject.getLineSeries().getShapeList().get(i);

                        MEASURE_PATH.reset();
                        PathMeasure shapePathMeasure = new PathMeasure(pathShape.getPath(MEASURE_PATH), false);
                        float length = shapePathMeasure.getLength();
                        while (shapePathMeasure.nextContour()) {
                            length += shapePathMeasure.getLength();
                        }

                        final float pathLength = length;

                        final PathEffect originalPathEffect = pathShape.getPathEffect();
                        pathShape.setPathEffect(new DashPathEffect(new float[]{0, pathLength}, 0));

                        ValueAnimator icAnim = ValueAnimator.ofFloat(0.0f,pathLength);
                        icAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float phase = (float) animation.getAnimatedValue();

                                float[] intervals = new float[] {
                                        phase, pathLength
                                };

                                DashPathEffect dpe =  new DashPathEffect(intervals, 0);

                                if(originalPathEffect != null) {
                                    ComposePathEffect composePathEffect = new ComposePathEffect(originalPathEffect, dpe);
                                    pathShape.setPathEffect(composePathEffect);
                                } else {
                                    pathShape.setPathEffect(dpe);
                                }

                                if(animation.getAnimatedFraction() == 1.0f) {
                                    pathShape.setPathEffect(originalPathEffect);
                                }

                                // No separate redraw animator exists in this method, so each
                                // reveal frame invalidates the chart itself.
                                chart.invalidate();
                            }
                        });
                        // Shape i waits i steps. AnimatorSet.setDuration below gives every child
                        // the full duration but leaves these delays intact, so the whole set lasts
                        // the duration plus (count - 1) steps.
                        icAnim.setStartDelay(i * delayPerShape);
                        animators.add(icAnim);
                    }

                    animatorSet.playTogether(animators);
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            chart.setTouchEnabled(true);
                            plotObject.getLineSeries().setDrawSubShapes(true);
                        }

                        // Touch and sub-shape drawing are switched off as soon as the set starts,
                        // so markers do not appear ahead of their partly drawn lines.
                        @Override
                        public void onAnimationStart(Animator animation) {
                            chart.setTouchEnabled(false);
                            plotObject.getLineSeries().setDrawSubShapes(false);
                        }
                    });

                    // The caller's listener is optional and is added to the same set as the
                    // internal one.
                    if(animatorListener != null) {
                        animatorSet.addListener(animatorListener);
                    }

                    // Applies the duration to every child animator; the stagger delays above
                    // remain as they were.
                    animatorSet.setDuration(duration);
                    animatorSet.start();
                }

                return true;
            }
        });
    }

    /**
     * Area-range counterpart of performInitialAnimation. After layout, every area-range shape
     * grows from its baseline at the same time, with no stagger. A 0-to-1 animator invalidates the
     * chart on each frame. Touch is disabled during the set, and sub-shape drawing is enabled when
     * it ends.
     */
    public static void performInitialAnimationForAreaRange(final ZChart chart, final Animator.AnimatorListener animatorListener, final long duration) {

        chart.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                if(chart.getHeight() != 0 && chart.getWidth() != 0 && chart.getMeasuredWidth() > 0 && chart.getMeasuredHeight() > 0) {

                    chart.getViewTreeObserver().removeOnPreDrawListener(this);

                    final AreaRangePlotObject plotObject = (AreaRangePlotObject) chart.getPlotObjects().get(ZChart.ChartType.AREA_RANGE);

                    if(plotObject == null || plotObject.getAreaRangeSeries() == null || plotObject.getAreaRangeSeries().getShapeList() == null) {
                        chart.invalidate();
                        return false;
                    }

                    AnimatorSet animatorSet = new AnimatorSet();

                    List<Animator> animators = new ArrayList<>();

                    for(int i = 0; i < plotObject.getAreaRangeSeries().getShapeList().size(); i++) {
                        animators.add(getHeightAnimForIncludedShape((DataPathShape) plotObject.getAreaRangeSeries().getShapeList().get(i), chart));
                    }

                    // Height animators only change path data, so this extra animator exists solely
                    // to trigger a redraw every frame. setDuration below stretches it to match the
                    // others.
                    ValueAnimator invalidateAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    invalidateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            chart.invalidate();
                        }
                    });
                    animators.add(invalidateAnimator);

                    animatorSet.playTogether(animators);
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            chart.setTouchEnabled(true);
                            plotObject.getAreaRangeSeries().setDrawSubShapes(true);
                        }

                        // Unlike the line variant, sub-shape drawing is not switched off at start;
                        // it is only forced on at the end.
                        @Override
                        public void onAnimationStart(Animator animation) {
                            chart.setTouchEnabled(false);
                        }
                    });

                    if(animatorListener != null) {
                        animatorSet.addListener(animatorListener);
                    }

                    animatorSet.setDuration(duration);
                    animatorSet.start();
                }

                return true;
            }
        });
    }

    /**
     * Builds a highlight as a 3 px black stroke across the content area at the first entry's x. It
     * is vertical normally and horizontal when the chart is rotated, and is labelled "highlight".
     * A filled marker is attached for each visible entry whose options define shape properties.
     * Null entries give null. A non-null list needs at least one element because get(0) is read.
     */
    public static AbstractShape getHighLightedShapes (List<Entry> entries,ZChart chart) {
        if(entries == null) {
            return null;
        }

        // The first entry's data set decides which axis's final values are read for every entry,
        // so all entries are looked up through that one map.
        DataSet dataSet = chart.getData().getDataSetForEntry(entries.get(0));
        float highlightedValues[] = new float[2];
        int axisIndex = dataSet.getAxisIndex();
        // Final values are keyed by data set index and then entry index. The arrays give the x
        // value at [0] and the y value at [1], which feed the x and y transformers below.
        HashMap<Integer, LinkedHashMap<Integer, double[]>> finalYDataValue = chart.getFinalYDataValues().get(axisIndex);
        highlightedValues[0] = chart.getXTransformer().getPixelForValue(entries.get(0).getX());

        Path subshapePath = new Path();
        // When rotated, the x transformer's pixel runs down the screen, so the guide line spans
        // from the content's left to right at that height.
        if(chart.isRotated()) {
            subshapePath.moveTo(chart.getViewPortHandler().contentLeft(), highlightedValues[0]);
            subshapePath.lineTo(chart.getViewPortHandler().contentRight(), highlightedValues[0]);
        }else {
            subshapePath.moveTo(highlightedValues[0], chart.getViewPortHandler().contentTop());
            subshapePath.lineTo(highlightedValues[0], chart.getViewPortHandler().contentBottom());
        }
        SimplePathShape simplePathShape = new SimplePathShape();
        simplePathShape.setPath(subshapePath);
        simplePathShape.setLabel("highlight");
        simplePathShape.setStrokeColor(Color.BLACK);
        simplePathShape.setStyle(Paint.Style.STROKE);
        simplePathShape.setStrokeWidth(3);

        ArrayList<IShape> subShapes = new ArrayList<>(entries.size());
        for(Entry entry : entries) {
            DataSet ds = chart.getData().getDataSetForEntry(entry);
            int entryIndex = ds.getEntryIndex(entry);
            int dsIndex = chart.getData().getIndexOfDataSet(ds);
            // Each entry's option is cast to LineDatasetOption, so every highlighted entry must
            // belong to a set with that option type.
            AxisChartDataSetOption dataSetOption = (LineDatasetOption) ds.getDataSetOption();
            if(ds.isVisible() && dataSetOption.getShapeProperties()!=null) {

                // The marker box is the smaller of the configured width and height plus a 2 dp
                // margin in pixels. For example, an 8 x 10 shape on a screen where 1 dp is 2 px
                // gives a 12 x 12 px box.
                float shapeSize = Math.min(dataSetOption.getShapeProperties().getSize().width, dataSetOption.getShapeProperties().getSize().height);
                float distanceFromEdge = Utils.convertDpToPixel(2);
                float size = shapeSize + distanceFromEdge;
                float[] coord = {chart.getXTransformer().getPixelForValue(finalYDataValue.get(dsIndex).get(entryIndex)[0]), chart.getYTransformer(ds.getAxisIndex()).getPixelForValue(finalYDataValue.get(dsIndex).get(entryIndex)[1])};
                MarkerShape markerShape;
                // A rotated chart swaps axes, so the x-transformer pixel becomes the marker's y
                // and the y-transformer pixel its x.
                if(chart.isRotated()) {
                    markerShape = new MarkerShape();
                    markerShape.setX(coord[1]);
                    markerShape.setY(coord[0]);
                }else {
                    markerShape = new MarkerShape();
                    markerShape.setX(coord[0]);
                    markerShape.setY(coord[1]);
                }
                markerShape.setBoundSize(FSize.getInstance(size,size));
                markerShape.setType(dataSetOption.getShapeProperties().getType());
                markerShape.setStyle(Paint.Style.FILL);
                markerShape.setColor(dataSetOption.getShapeProperties().getFillColor());
                subShapes.add(markerShape);
            }
        }

        simplePathShape.setSubShapes(subShapes);

        return simplePathShape;
    }

    /**
     * Replaces any existing highlight with one for the given entries and selects them. If the
     * first entry's x is not strictly inside the visible axis range, the chart first scrolls there
     * over 300 ms with touch off. The highlight is then built after a delay. A null list clears
     * the selection. An empty list only clears the highlight shapes and does not redraw.
     */
    public static void highlightEntries(final ZChart chart, final List<Entry> entries) {

        // Highlights are cleared up front, so a new call always removes the previous highlight,
        // even when it ends up adding nothing.
        chart.highlightShapes.clear();

        if(entries != null && entries.size()>0) {

            Entry entry = entries.get(0);

            double maxX = chart.getXAxis().getCurrentAxisMax();
            double minX = chart.getXAxis().getCurrentAxisMin();

            // The range test is strict, so an entry exactly on the current minimum or maximum also
            // scrolls. For example, on a 0 to 10 axis, x = 10 triggers the move.
            if(!(entry.getX() < maxX && entry.getX() > minX)) {

                chart.setTouchEnabled(false);

                DataSet dataSet = chart.getData().getDataSetForEntry(entry);
                int axisIndex = dataSet.getAxisIndex();

                chart.moveViewToAnimated(entry.getX(), 0, (chart.getYAxisList().get(axisIndex)).getAxisIndex(), null, 300);

                // new Handler() binds to the calling thread's Looper, so this path must run on a
                // thread with one, such as the UI thread. The 350 ms delay outlasts the 300 ms
                // move, so the highlight pixels come from the scrolled position.
                Handler handler = new Handler();

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        chart.setTouchEnabled(true);


                        AbstractShape highlightedSimplePathShape = getHighLightedShapes(entries, chart);
                        chart.highlightShapes.add(highlightedSimplePathShape);

                        chart.selectEntry(entries);

                        chart.invalidate();
                    }
                }, 350);

            } else {

                AbstractShape highlightShape = getHighLightedShapes(entries,chart);
                chart.highlightShapes.add(highlightShape);

                chart.selectEntry(entries);

                chart.invalidate();
            }
        } else if (entries == null) {

            chart.selectEntry(null);

            chart.invalidate();
        }
    }

    /**
     * Grows a shape and its fill upward from a baseline. It builds a copy of the path in which
     * every point keeps its position along the category axis and has its value coordinate pinned
     * to the baseline pixel. It then animates from that flat copy to the real path. Non-fill sub
     * shapes stay disabled until the set ends. A null shape returns an empty AnimatorSet. The set
     * is returned unstarted and without a duration.
     */
    public static AnimatorSet getHeightAnimForIncludedShape(final DataPathShape addedShape, ZChart chart) {

        if (addedShape != null) {

            List<Animator> icAnims = new ArrayList<>(2);

            int axisIndex = ((DataSet)addedShape.getData()).getAxisIndex();

            // The baseline is zero unless the axis data lies wholly above zero. For example, a
            // minimum of -20 gives a baseline at 0, and a minimum of 15 gives a baseline at 15.
            double dataMinimum = Math.max(0, chart.getData().getYMin(axisIndex));

            final float yBasePixel = chart.getYTransformer(axisIndex).getPixelForValue(dataMinimum);

            DataPathShape newPath = new DataPathShape();

            // The flat copy mirrors each source element in order and in kind, so the evaluator can
            // pair them index by index. When rotated, the x coordinate is the value coordinate and
            // is the one pinned.
            for (int i = 0; i < addedShape.listOfPath.size(); i++) {

                if (addedShape.listOfPath.get(i) instanceof DataPathShape.LinePathObject) {

                    if (chart.isRotated()) {

                        newPath.lineTo(yBasePixel, addedShape.listOfPath.get(i).y);
                    } else {

                        newPath.lineTo(addedShape.listOfPath.get(i).x, yBasePixel);
                    }

                } else if (addedShape.listOfPath.get(i) instanceof DataPathShape.CubicPathObject) {

                    DataPathShape.CubicPathObject cubicPathObject = (DataPathShape.CubicPathObject) addedShape.listOfPath.get(i);

                    if (chart.isRotated()) {

                        newPath.cubicTo(yBasePixel, cubicPathObject.y, yBasePixel, cubicPathObject.controlY1, yBasePixel, cubicPathObject.controlY2);
                    } else {

                        newPath.cubicTo(cubicPathObject.x, yBasePixel, cubicPathObject.controlX1, yBasePixel, cubicPathObject.controlX2, yBasePixel);
                    }

                } else if (addedShape.listOfPath.get(i) instanceof DataPathShape.MovePathObject) {

                    if (chart.isRotated()) {

                        newPath.moveTo(yBasePixel, addedShape.listOfPath.get(i).y);
                    } else {

                        newPath.moveTo(addedShape.listOfPath.get(i).x, yBasePixel);
                    }

                } else if(addedShape.listOfPath.get(i) instanceof DataPathShape.ClosePathObject) {
                    newPath.close();
                }
            }
            // The animation starts at the flattened list and ends at the shape's own list, so the
            // shape finishes on its real geometry.
            icAnims.add(ObjectAnimator.ofObject(addedShape, "listOfPath", new MyDataPathShapeEvaluator(), newPath.listOfPath, addedShape.listOfPath));

            setEnableForSubShapeExceptFill(addedShape.getSubShapes(), false);
            //Only for the fill sub shape
            DataPathShape fillShape = getFillShapeFromDataPathShape(addedShape);

            // A fill is flattened the same way against the same baseline, so the area rises in
            // step with its line.
            if (fillShape != null) {
                DataPathShape newPathFill = new DataPathShape();
                for (int i = 0; i < fillShape.listOfPath.size(); i++) {

                    if (fillShape.listOfPath.get(i) instanceof DataPathShape.LinePathObject) {

                        if (chart.isRotated()) {

                            newPathFill.lineTo(yBasePixel, fillShape.listOfPath.get(i).y);
                        } else {

                            newPathFill.lineTo(fillShape.listOfPath.get(i).x, yBasePixel);
                        }

                    } else if (fillShape.listOfPath.get(i) instanceof DataPathShape.CubicPathObject) {

                        DataPathShape.CubicPathObject cubicPathObject = (DataPathShape.CubicPathObject) fillShape.listOfPath.get(i);

                        if (chart.isRotated()) {

                            newPathFill.cubicTo(yBasePixel, cubicPathObject.y, yBasePixel, cubicPathObject.controlY1, yBasePixel, cubicPathObject.controlY2);
                        } else {

                            newPathFill.cubicTo(cubicPathObject.x, yBasePixel, cubicPathObject.controlX1, yBasePixel, cubicPathObject.controlX2, yBasePixel);
                        }

                    } else if (fillShape.listOfPath.get(i) instanceof DataPathShape.MovePathObject) {

                        if (chart.isRotated()) {

                            newPathFill.moveTo(yBasePixel, fillShape.listOfPath.get(i).y);
                        } else {

                            newPathFill.moveTo(fillShape.listOfPath.get(i).x, yBasePixel);
                        }

                    } else if(fillShape.listOfPath.get(i) instanceof DataPathShape.ClosePathObject) {
                        newPathFill.close();
                    }
                }
                icAnims.add(ObjectAnimator.ofObject(fillShape, "listOfPath", new MyDataPathShapeEvaluator(), newPathFill.listOfPath, fillShape.listOfPath));

            }

            AnimatorSet animatorSet = new AnimatorSet();
            // Only non-fill sub shapes are re-enabled, matching the set of shapes disabled above.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setEnableForSubShapeExceptFill(addedShape.getSubShapes(), true);
                }
            });
            animatorSet.playTogether(icAnims);

            return animatorSet;
        }

        return new AnimatorSet();
    }

    /**
     * Returns the first sub shape labelled "fill", cast to DataPathShape, or null when there is
     * none. The shape's sub-shape list must be non-null and every label non-null, because both are
     * read without checks.
     */
    public static DataPathShape getFillShapeFromDataPathShape(DataPathShape dataPathShape) {
        for(IShape shape : dataPathShape.getSubShapes()) {
            AbstractShape abstractShape = (AbstractShape)shape;
            if(abstractShape.getLabel().equals("fill")) {
                return (DataPathShape) abstractShape;
            }
        }

        return null;
    }

    /**
     * Combines two animations for an added data set. Shapes that already existed morph from their
     * old to their new geometry. The added set's shape is revealed along its stroke length and
     * redraws the chart on every frame. Both play together in the returned unstarted set. If the
     * added set has no shape, only the morph of the existing shapes is included.
     */
    public static AnimatorSet addAnimByLength(ZChart chart, DataSet addedSet, List<IShape> oldShapes, List<IShape> newShapes) {

        List<Animator> icAnims = new ArrayList<>(2);

        // Morphs every existing shape whose data matches between the old and new lists. See that
        // method for the padding and the end-of-animation restore.
        Animator tempAnimator = getHeightAnimationForExistingShape(oldShapes, newShapes);

        icAnims.add(tempAnimator);

        final DataPathShape addedShape = (DataPathShape)chart.getShapeForObject(addedSet);

        if(addedShape != null) {

            if(addedShape.getSubShapes() != null) {
                for(IShape shape : addedShape.getSubShapes()) {
                    shape.setEnabled(false);
                }
            }

            Path measurePath = MEASURE_PATH;
            measurePath.reset();
            PathMeasure shapePathMeasure = new PathMeasure(addedShape.getPath(measurePath), false);
            float length = shapePathMeasure.getLength();
            while (shapePathMeasure.nextContour()) {
                length += shapePathMeasure.getLength();
            }

            final float pathLength = length;

            final PathEffect originalPathEffect = addedShape.getPathEffect();
            addedShape.setPathEffect(new DashPathEffect(new float[]{0, pathLength}, 0));

            ValueAnimator icAnim = ValueAnimator.ofFloat(0.0f,pathLength);
            icAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float phase = (float) animation.getAnimatedValue();

                    float[] intervals = new float[] {
                            phase, pathLength
                    };

                    DashPathEffect dpe =  new DashPathEffect(intervals, 0);

                    if(originalPathEffect != null) {
                        ComposePathEffect composePathEffect = new ComposePathEffect(originalPathEffect, dpe);
                        addedShape.setPathEffect(composePathEffect);
                    } else {
                        addedShape.setPathEffect(dpe);
                    }

                    if(animation.getAnimatedFraction() == 1.0f) {
                        addedShape.setPathEffect(originalPathEffect);
                    }

                    // Unlike getIncludeAnimationsByLength, this reveal triggers its own redraw, so
                    // the caller does not need a separate invalidate animator.
                    chart.invalidate();

                }
            });
            icAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if(addedShape.getSubShapes() != null) {
                        for(IShape shape : addedShape.getSubShapes()) {
                            shape.setEnabled(true);
                        }
                    }
                }
            });
            icAnims.add(icAnim);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(icAnims);

        return animatorSet;
    }

    /**
     * Grows the added set's shape from the baseline while the existing shapes morph. An invalidate
     * animator is included so frames are redrawn.
     */
    public static AnimatorSet addAnimByHeight(ZChart chart, DataSet addedSet, List<IShape> oldShapes, List<IShape> newShapes) {

        List<Animator> icAnims = new ArrayList<>(2);

        Animator tempAnimator = getHeightAnimationForExistingShape(oldShapes, newShapes);

        icAnims.add(tempAnimator);

        final DataPathShape addedShape = (DataPathShape)chart.getShapeForObject(addedSet);

        Animator heightAnimator = LineAreaHelper.getHeightAnimForIncludedShape(addedShape, chart);

        icAnims.add(heightAnimator);

        icAnims.add(CommonHelper.getInvalidateAnimator(chart));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(icAnims);

        return animatorSet;
    }



    /**
     * Pairs each new shape with every old shape that wraps the same data and morphs old into new.
     * Matching is by equals() on the data, checked for every pair. Padding happens in every mode
     * here, stepped included. When an animator ends, the new shape's list is replaced by a copy
     * taken before padding, so the duplicated points added for the animation do not persist.
     */
    public static AnimatorSet getHeightAnimationForExistingShape(List<IShape> oldShapes, List<IShape> newShapes) {

        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>(newShapes.size());

        for (IShape shape1 : newShapes) {

            for (IShape shape2 : oldShapes) {

                final DataPathShape oldShape = (DataPathShape) shape2;
                final DataPathShape newShape = (DataPathShape) shape1;

                // The option is cast for every pair before the data check, so every new shape's
                // data must carry a LineDatasetOption even if it has no match.
                LineDatasetOption dataSetOption = (LineDatasetOption)((DataSet) newShape.getData()).getDataSetOption();

                if (newShape.getData().equals(oldShape.getData())) {

                    // The copy is taken before addPathObjectForLinear swaps in a padded list, so
                    // it holds the shape's real geometry.
                    final ArrayList<DataPathShape.PathObject> originalList = copy(newShape.listOfPath);
                    if (newShape.listOfPath.size() < oldShape.listOfPath.size()) {
                        addPathObjectForLinear(newShape, oldShape, dataSetOption.mode);
                    } else if (oldShape.listOfPath.size() < newShape.listOfPath.size()) {
                        addPathObjectForLinear(oldShape, newShape, dataSetOption.mode);
                    }


                    Animator tempAnimator = ObjectAnimator.ofObject(newShape, "listOfPath", new MyDataPathShapeEvaluator(), oldShape.listOfPath, newShape.listOfPath);
                    animators.add(tempAnimator);
                    tempAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            setEnableForSubShapeExceptFill(newShape.getSubShapes(), true);
                            // Restores the unpadded geometry once the morph has landed on the
                            // padded list.
                            newShape.listOfPath = originalList;
                        }
                    });
                    setEnableForSubShapeExceptFill(newShape.getSubShapes(), false);
                    //Only for the fill sub shape
                    final DataPathShape oldShapeFill = getFillShapeFromDataPathShape(oldShape);
                    final DataPathShape newShapeFill = getFillShapeFromDataPathShape(newShape);

                    if (newShapeFill != null && oldShapeFill != null) {

                        final ArrayList<DataPathShape.PathObject> originalListFill = copy(newShapeFill.listOfPath);

                        // The fill is padded to the longer fill. Its top edge is then overwritten
                        // from the line so the line and the area move together.
                        if (newShapeFill.listOfPath.size() < oldShapeFill.listOfPath.size()) {
                            addPathObjectForLinear(newShapeFill, oldShapeFill, dataSetOption.mode);
                            setTopOfFillToLine(newShape.listOfPath, newShapeFill.listOfPath, oldShapeFill.listOfPath);
                        } else if (oldShapeFill.listOfPath.size() < newShapeFill.listOfPath.size()) {
                            addPathObjectForLinear(oldShapeFill, newShapeFill, dataSetOption.mode);
                            setTopOfFillToLine(oldShape.listOfPath, oldShapeFill.listOfPath, newShapeFill.listOfPath);
                        }


                        Animator tempAnimator1 = ObjectAnimator.ofObject(newShapeFill, "listOfPath", new MyDataPathShapeEvaluator(), oldShapeFill.listOfPath, newShapeFill.listOfPath);
                        tempAnimator1.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // Restores the fill's unpadded list once its morph has finished,
                                // as for the line.
                                newShapeFill.listOfPath = originalListFill;
                            }
                        });
                        animators.add(tempAnimator1);
                    }
                }
            }
        }
        animatorSet.playTogether(animators);
        return animatorSet;
    }

    /**
     * Fades out the shapes, and their fills, whose data set is among the given sets for this chart
     * type. Each fades from its current alpha to zero. Non-fill sub shapes are disabled at once.
     * It returns an empty list when no given set matches this type or nothing is plotted.
     */
    public static List<Animator> getLineSeriesRemovalAnimatorList(ZChart chart, List<DataSet> dataSets, ZChart.ChartType chartType) {

        List<Animator> icAnims = new ArrayList<>();

        // dataSetList holds the sets returned for this chart type. Shapes whose data is among them
        // are the ones faded.
        List<DataSet> dataSetList = ChartData.getDataSetByType(dataSets, chartType);

        List<IShape> oldShapes = getPlotSeriesShapeList(chartType, chart.getPlotObjects().get(chartType));

        if(dataSetList != null && !dataSetList.isEmpty() && !oldShapes.isEmpty()) {

            AnimatorSet animatorSet = new AnimatorSet();

            for(IShape shape : oldShapes) {

                AbstractShape dataAbstractShape = (AbstractShape) shape;

                if(dataSetList.contains(dataAbstractShape.getData())) {

                    //To make the shape invisible
                    ValueAnimator animator = CommonHelper.getInterpolateAlphaAnimation(dataAbstractShape, chart, dataAbstractShape.getAlpha(),0);
                    setEnableForSubShapeExceptFill(dataAbstractShape.getSubShapes(), false);
                    // play() without with or after adds the animator with no dependency, so all
                    // the fades start together.
                    animatorSet.play(animator);

                    AbstractShape fillShape = getFillShapeFromDataPathShape((DataPathShape) dataAbstractShape);
                    if(fillShape != null) {
                        ValueAnimator fillAnimator = CommonHelper.getInterpolateAlphaAnimation(fillShape, chart, fillShape.getAlpha(),0);
                        animatorSet.play(fillAnimator);
                    }
                }
            }

            icAnims.add(animatorSet);
        }

        return icAnims;
    }

    /**
     * Morphs the shapes passed in by the caller into the shapes the chart currently holds for this
     * type, as one set.
     */
    public static List<Animator> getLineSeriesAlignAnimatorListForSet(ZChart chart, List<DataSet> dataSets, ZChart.ChartType chartType, List<IShape> shapes, long duration) {

        List<Animator> animators = new ArrayList<>();

        animators.add(getHeightAnimationForExistingShape(shapes, getPlotSeriesShapeList(chartType, chart.getPlotObjects().get(chartType))));

        return animators;
    }

    /**
     * Realigns shapes after entry changes that the caller has already applied and regenerated.
     * Each current shape morphs from its matching shape in shapes. Non-stepped lists are padded,
     * and sub shapes are re-enabled per shape at the end. The entries list only decides whether
     * any work is done.
     */
    public static List<Animator> getLineSeriesAlignAnimatorListForEntry(final ZChart chart, List<Entry> entries, ZChart.ChartType chartType, List<IShape> shapes, long duration) {

        List<Animator> animators = new ArrayList<>();

        if(entries == null || entries.isEmpty()) {

            return animators;
        }

        List<IShape> newShapes = getPlotSeriesShapeList(chartType, chart.getPlotObjects().get(chartType));

        List<Animator> tempAnimators = new ArrayList<>(newShapes.size());

        for (final IShape shape1 : newShapes) {

            final DataPathShape newShape = (DataPathShape) shape1;
            // As in the other entry paths, every current shape needs a match in shapes, because
            // its list is read without a null check.
            final DataPathShape oldShape = (DataPathShape) chart.getEquivalentOldShape(shapes, newShape);

            LineDatasetOption dataSetOption = (LineDatasetOption) ((DataSet) newShape.getData()).getDataSetOption();

            if (dataSetOption.mode != LineDatasetOption.Mode.STEPPED) {
                if (newShape.listOfPath.size() < oldShape.listOfPath.size()) {
                    addPathObjectForLinear(newShape, oldShape, dataSetOption.mode);
                } else if (oldShape.listOfPath.size() < newShape.listOfPath.size()) {
                    addPathObjectForLinear(oldShape, newShape, dataSetOption.mode);
                }
            }

            Animator tempAnimator = ObjectAnimator.ofObject(newShape, "listOfPath", new MyDataPathShapeEvaluator(), oldShape.listOfPath, newShape.listOfPath);
            tempAnimators.add(tempAnimator);
            tempAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setEnableForSubShapeExceptFill(newShape.getSubShapes(), true);
                }
            });
            setEnableForSubShapeExceptFill(newShape.getSubShapes(), false);


            //Only for the fill sub shape
            DataPathShape newShapeFill = getFillShapeFromDataPathShape(newShape);
            DataPathShape oldShapeFill = getFillShapeFromDataPathShape(oldShape);


            if (newShapeFill != null && oldShapeFill != null) {

                if (newShapeFill.listOfPath.size() < oldShapeFill.listOfPath.size()) {

                    if (dataSetOption.mode != LineDatasetOption.Mode.STEPPED) {
                        addPathObjectForLinear(newShapeFill, oldShapeFill, dataSetOption.mode);
                    }
                    setTopOfFillToLine(newShape.listOfPath, newShapeFill.listOfPath, oldShapeFill.listOfPath);

                } else if (oldShapeFill.listOfPath.size() < newShapeFill.listOfPath.size()) {

                    if (dataSetOption.mode != LineDatasetOption.Mode.STEPPED) {
                        addPathObjectForLinear(oldShapeFill, newShapeFill, dataSetOption.mode);
                    }
                    setTopOfFillToLine(oldShape.listOfPath, oldShapeFill.listOfPath, newShapeFill.listOfPath);
                }

                Animator tempAnimator1 = ObjectAnimator.ofObject(newShapeFill, "listOfPath", new MyDataPathShapeEvaluator(), oldShapeFill.listOfPath, newShapeFill.listOfPath);
                tempAnimator1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setEnableForSubShapeExceptFill(newShapeFill.getSubShapes(), true);
                    }
                });
                tempAnimators.add(tempAnimator1);

            }
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(tempAnimators);

        animators.add(animatorSet);
        return animators;
    }

    /**
     * Returns the shape list of the series held by the plot object: the line series for line or
     * area, and the area-range series otherwise. A new empty list is returned when the plot
     * object, series or list is missing, so callers can test isEmpty without null checks.
     */
    private static List<IShape> getPlotSeriesShapeList(ZChart.ChartType chartType, IPlotObject plotObject) {

        if(plotObject == null) {

            return new ArrayList<>();
        }

        if(isLineOrArea(chartType)) {

            LineAreaPlotObject lineAreaPlotObject = (LineAreaPlotObject)plotObject;

            PlotSeries plotSeries = lineAreaPlotObject.getLineSeries();

            if(plotSeries != null && plotSeries.getShapeList() != null) {

                return plotSeries.getShapeList();
            } else {

                return new ArrayList<>();
            }

        } else {

            AreaRangePlotObject areaRangePlotObject = (AreaRangePlotObject)plotObject;

            PlotSeries plotSeries = areaRangePlotObject.getAreaRangeSeries();

            if(plotSeries != null && plotSeries.getShapeList() != null) {

                return plotSeries.getShapeList();
            } else {

                return new ArrayList<>();
            }
        }
    }

    /**
     * Any chart type other than AREA or LINE is routed to the area-range branches in this class.
     */
    private static boolean isLineOrArea(ZChart.ChartType chartType) {
        return chartType == ZChart.ChartType.AREA || chartType == ZChart.ChartType.LINE;
    }

    /**
     * Recomputes final Y values and then corrects the axes. Unlike the remove variant, it does not
     * re-prepare X/Y values first.
     */
    private static void dataCalculationForAddAnimHelper(ZChart chart) {
        chart.prepareFinalYValuesForChartData();
        chart.axisCorrection();
    }

    /**
     * Re-prepares X/Y values for the given sets, then final Y values, then axes. The listeners
     * call it after entries are made visible again so the restored entries are counted.
     */
    private static void dataCalculationForRemoveAnimHelper(ZChart chart, List<DataSet> dataSets) {
        chart.getData().prepareXYValues(dataSets);
        chart.prepareFinalYValuesForChartData();
        chart.axisCorrection();
    }

    /**
     * Animates newly added entries growing out of their nearest visible neighbours. Each entry is
     * first moved onto a neighbour, and start shapes are generated from that collapsed data. These
     * shapes then morph into the shapes the chart currently holds. On end or cancel, every entry
     * gets back its original x, y and y0, and values and shapes are rebuilt. Touch is disabled
     * from the set's start until then. It returns an empty list when there are no entries or no
     * shapes.
     */
    public static List<Animator> getLineEntriesAdditionAnimatorList(final ZChart chart, List<Entry> addedEntries, final ZChart.ChartType chartType) {

        List<Animator> animators = new ArrayList<>();

        if(addedEntries == null || addedEntries.isEmpty()) {

            return animators;
        }

        List<IShape> oldShapes = getPlotSeriesShapeList(chartType, chart.getPlotObjects().get(chartType));

        if(oldShapes.isEmpty()) {

            return animators;
        }

        // Maps each added entry to its neighbours and original coordinates. Every added entry gets
        // a value, so the listeners' lookups never miss.
        final HashMap<Entry, AnimSupportClass> entryMap = new HashMap<>();

        final List<DataSet> dataSetList = chart.getData().getDataSetByType(chartType);

        // Hidden first, so the neighbour lookups in prepareAnimSupportClassAndEntry see them as
        // not visible.
        for (Entry entry: addedEntries) {

           entry.isVisible = false;
        }

        // Records the originals and moves every added entry onto a neighbour, which also makes it
        // visible again.
        prepareAnimSupportClassAndEntry(chart, addedEntries, entryMap);

        dataCalculationForAddAnimHelper(chart);

        // The start shapes come from generatePlotSeries while the entries sit on their neighbours,
        // so the morph starts at the chart's look before the additions.
        oldShapes = LineShapeGenerator.generatePlotSeries(chart, chartType).getShapeList();

        // The targets are the shapes currently stored in the chart's plot objects for this type.
        List<IShape> newShapes = getPlotSeriesShapeList(chartType, chart.getPlotObjects().get(chartType));

        List<Animator> tempAnimators = new ArrayList<>(newShapes.size());

        for (IShape shape1 : newShapes) {

            final DataPathShape newShape = (DataPathShape) shape1;
            final DataPathShape oldShape = (DataPathShape) chart.getEquivalentOldShape(oldShapes, newShape);

            LineDatasetOption dataSetOption = (LineDatasetOption) ((DataSet) newShape.getData()).getDataSetOption();

            if (dataSetOption.mode != LineDatasetOption.Mode.STEPPED) {
                if (newShape.listOfPath.size() < oldShape.listOfPath.size()) {
                    addPathObjectForLinear(newShape, oldShape, dataSetOption.mode);
                } else if (oldShape.listOfPath.size() < newShape.listOfPath.size()) {
                    addPathObjectForLinear(oldShape, newShape, dataSetOption.mode);
                }
            }

            Animator tempAnimator = ObjectAnimator.ofObject(newShape, "listOfPath", new MyDataPathShapeEvaluator(), oldShape.listOfPath, newShape.listOfPath);
            tempAnimators.add(tempAnimator);
            tempAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setEnableForSubShapeExceptFill(newShape.getSubShapes(), true);
                }
            });
            setEnableForSubShapeExceptFill(newShape.getSubShapes(), false);


            //Only for the fill sub shape
            DataPathShape newShapeFill = getFillShapeFromDataPathShape(newShape);
            DataPathShape oldShapeFill = getFillShapeFromDataPathShape(oldShape);


            if (newShapeFill != null && oldShapeFill != null) {

                if (newShapeFill.listOfPath.size() < oldShapeFill.listOfPath.size()) {

                    if (dataSetOption.mode != LineDatasetOption.Mode.STEPPED) {
                        addPathObjectForLinear(newShapeFill, oldShapeFill, dataSetOption.mode);
                    }
                    setTopOfFillToLine(newShape.listOfPath, newShapeFill.listOfPath, oldShapeFill.listOfPath);

                } else if (oldShapeFill.listOfPath.size() < newShapeFill.listOfPath.size()) {

                    if (dataSetOption.mode != LineDatasetOption.Mode.STEPPED) {
                        addPathObjectForLinear(oldShapeFill, newShapeFill, dataSetOption.mode);
                    }
                    setTopOfFillToLine(oldShape.listOfPath, oldShapeFill.listOfPath, newShapeFill.listOfPath);
                }

                Animator tempAnimator1 = ObjectAnimator.ofObject(newShapeFill, "listOfPath", new MyDataPathShapeEvaluator(), oldShapeFill.listOfPath, newShapeFill.listOfPath);
                tempAnimator1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setEnableForSubShapeExceptFill(newShapeFill.getSubShapes(), true);
                    }
                });
                tempAnimators.add(tempAnimator1);

            }
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(tempAnimators);

        animatorSet.addListener(new AnimatorListenerAdapter() {

            // Touch is disabled only once the set actually starts, not when it is built.
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                chart.setTouchEnabled(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

                for (Entry entry : addedEntries) {
                    // Original coordinates are restored before the recalculation below, so the
                    // rebuilt shapes show the entries at their real positions.
                    entry.setY(entryMap.get(entry).origY);
                    entry.setY0(entryMap.get(entry).origY0);
                    entry.setX(entryMap.get(entry).origX);
                    entry.isVisible = true;
                }

                dataCalculationForRemoveAnimHelper(chart, dataSetList);

                if (isLineOrArea(chartType)) {
                    LineShapeGenerator.generatePlotShapes(chart, chartType);
                } else {
                    AreaRangeShapeGenerator.generatePlotShapes(chart);
                }
                chart.invalidate();

                chart.setTouchEnabled(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                for (Entry entry : addedEntries) {
                    entry.setY(entryMap.get(entry).origY);
                    entry.setY0(entryMap.get(entry).origY0);
                    entry.setX(entryMap.get(entry).origX);
                    entry.isVisible = true;
                }
                dataCalculationForRemoveAnimHelper(chart, dataSetList);

                if (isLineOrArea(chartType)) {
                    LineShapeGenerator.generatePlotShapes(chart, chartType);
                } else {
                    AreaRangeShapeGenerator.generatePlotShapes(chart);
                }
                chart.invalidate();

                chart.setTouchEnabled(true);
            }
        });

        animators.add(animatorSet);

        return animators;
    }

    /**
     * Animates entries being removed by collapsing them onto their nearest neighbours. It records
     * the originals, moves each entry onto a neighbour, recomputes final Y values and regenerates
     * shapes, then morphs the current shapes into the collapsed ones. On end or cancel, the
     * entries get their coordinates back but stay hidden, and values, axes and shapes are rebuilt.
     * This path neither toggles touch nor adds a redraw animator.
     */
    public static List<Animator> getLineEntriesRemovalAnimatorList(final ZChart chart, final List<Entry> entries, final ZChart.ChartType chartType) {

        List<Animator> animators = new ArrayList<>();

        if(entries == null || entries.isEmpty()) {

            return animators;
        }

        List<IShape> oldShapes = getPlotSeriesShapeList(chartType, chart.getPlotObjects().get(chartType));

        final HashMap<Entry, AnimSupportClass> entryMap = new HashMap<>();

        for (Entry entry: entries) {

            entry.isVisible = false;
        }

        // This makes the entries visible again but on a neighbour's coordinates, so the
        // regenerated target shapes show each removed point merged into its neighbour.
        prepareAnimSupportClassAndEntry(chart, entries, entryMap);

        // Only final Y values are recomputed here. The axes are left as they are until the
        // listener recalculates them.
        chart.prepareFinalYValuesForChartData();

        if (isLineOrArea(chartType)) {
            LineShapeGenerator.generatePlotShapes(chart, chartType);
        } else {
            AreaRangeShapeGenerator.generatePlotShapes(chart);
        }

        // Targets are read after the regeneration, while oldShapes was taken before it.
        List<IShape> newShapes = getPlotSeriesShapeList(chartType, chart.getPlotObjects().get(chartType));

        List<Animator> tempAnimators = new ArrayList<>(newShapes.size());

        for (IShape shape1 : newShapes) {

            final DataPathShape newShape = (DataPathShape) shape1;
            final DataPathShape oldShape = (DataPathShape) chart.getEquivalentOldShape(oldShapes, newShape);

            LineDatasetOption dataSetOption = (LineDatasetOption) ((DataSet) newShape.getData()).getDataSetOption();

            if (dataSetOption.mode != LineDatasetOption.Mode.STEPPED) {
                if (newShape.listOfPath.size() < oldShape.listOfPath.size()) {
                    addPathObjectForLinear(newShape, oldShape, dataSetOption.mode);
                } else if (oldShape.listOfPath.size() < newShape.listOfPath.size()) {
                    addPathObjectForLinear(oldShape, newShape, dataSetOption.mode);
                }
            }

            Animator tempAnimator = ObjectAnimator.ofObject(newShape, "listOfPath", new MyDataPathShapeEvaluator(), oldShape.listOfPath, newShape.listOfPath);
            tempAnimators.add(tempAnimator);
            tempAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setEnableForSubShapeExceptFill(newShape.getSubShapes(), true);
                }
            });
            setEnableForSubShapeExceptFill(newShape.getSubShapes(), false);


            //Only for the fill sub shape
            DataPathShape newShapeFill = getFillShapeFromDataPathShape(newShape);
            DataPathShape oldShapeFill = getFillShapeFromDataPathShape(oldShape);


            if (newShapeFill != null && oldShapeFill != null) {

                if (newShapeFill.listOfPath.size() < oldShapeFill.listOfPath.size()) {

                    if (dataSetOption.mode != LineDatasetOption.Mode.STEPPED) {
                        addPathObjectForLinear(newShapeFill, oldShapeFill, dataSetOption.mode);
                    }
                    setTopOfFillToLine(newShape.listOfPath, newShapeFill.listOfPath, oldShapeFill.listOfPath);

                } else if (oldShapeFill.listOfPath.size() < newShapeFill.listOfPath.size()) {

                    if (dataSetOption.mode != LineDatasetOption.Mode.STEPPED) {
                        addPathObjectForLinear(oldShapeFill, newShapeFill, dataSetOption.mode);
                    }
                    setTopOfFillToLine(oldShape.listOfPath, oldShapeFill.listOfPath, newShapeFill.listOfPath);
                }

                Animator tempAnimator1 = ObjectAnimator.ofObject(newShapeFill, "listOfPath", new MyDataPathShapeEvaluator(), oldShapeFill.listOfPath, newShapeFill.listOfPath);
                tempAnimator1.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        setEnableForSubShapeExceptFill(newShapeFill.getSubShapes(), true);
                    }
                });
                tempAnimators.add(tempAnimator1);

            }
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(tempAnimators);

        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {

                for (Entry entry : entries) {
                    entry.setY(entryMap.get(entry).origY);
                    entry.setY0(entryMap.get(entry).origY0);
                    entry.setX(entryMap.get(entry).origX);
                    // The entries end hidden. Unlike the add path, the listener uses the add-time
                    // helper, so X/Y values are not re-prepared.
                    entry.isVisible = false;
                }

                dataCalculationForAddAnimHelper(chart);

                if (isLineOrArea(chartType)) {
                    LineShapeGenerator.generatePlotShapes(chart, chartType);
                } else {
                    AreaRangeShapeGenerator.generatePlotShapes(chart);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                for (Entry entry : entries) {
                    entry.setY(entryMap.get(entry).origY);
                    entry.setY0(entryMap.get(entry).origY0);
                    entry.setX(entryMap.get(entry).origX);
                    entry.isVisible = false;
                }

                dataCalculationForAddAnimHelper(chart);

                if (isLineOrArea(chartType)) {
                    LineShapeGenerator.generatePlotShapes(chart, chartType);
                } else {
                    AreaRangeShapeGenerator.generatePlotShapes(chart);
                }
            }
        });

        animators.add(animatorSet);

        return animators;
    }

    /**
     * Fills entryMap and moves each entry onto its closer neighbour by y. Neighbours are found
     * first for every entry, while the callers have them flagged invisible and before any entry
     * moves. A neighbour with NaN y is ignored. An entry with no usable neighbour stays visible at
     * its own coordinates.
     */
    private static void prepareAnimSupportClassAndEntry(ZChart chart, List<Entry> addedEntries, HashMap<Entry, AnimSupportClass> entryMap) {

        for(Entry entry : addedEntries) {
            final DataSet dataSet = chart.getData().getDataSetForEntry(entry);
            Entry nextEntry = chart.getNextVisibleHighestXEntry(dataSet, entry.getX());
            Entry prevEntry = chart.getNextVisibleLowestXEntry(dataSet, entry.getX());
            entryMap.put(entry, new AnimSupportClass(prevEntry, nextEntry, entry.getX(), entry.getY(),entry.getY0()));
        }

        // Second pass: entries become visible here, so later chart calculations include them at
        // the borrowed coordinates.
        for (Entry entry: addedEntries) {
            entry.isVisible=true;
            Entry nextEntry = entryMap.get(entry).nextEntry;
            Entry prevEntry = entryMap.get(entry).prevEntry;
            // The closer neighbour by y wins, and ties go to the previous one. For example, with
            // previous y 10, next y 30 and entry y 25, the next is 5 away against 15, so the entry
            // takes the next entry's x, y and y0.
            if(nextEntry !=null && prevEntry !=null && !Double.isNaN(nextEntry.getY()) && !Double.isNaN(prevEntry.getY())) {
                if (Math.abs(nextEntry.getY() - entry.getY()) < Math.abs(prevEntry.getY() - entry.getY())) {
                    entry.setY(nextEntry.getY());
                    entry.setY0(nextEntry.getY0());
                    entry.setX(nextEntry.getX());

                } else {
                    entry.setY(prevEntry.getY());
                    entry.setY0(prevEntry.getY0());
                    entry.setX(prevEntry.getX());

                }
            } else if (nextEntry != null && !Double.isNaN(nextEntry.getY())) {
                entry.setY(nextEntry.getY());
                entry.setY0(nextEntry.getY0());
                entry.setX(nextEntry.getX());

            } else if (prevEntry !=null && !Double.isNaN(prevEntry.getY())) {
                entry.setY(prevEntry.getY());
                entry.setY0(prevEntry.getY0());
                entry.setX(prevEntry.getX());

            }
        }
    }

    /**
     * Deep copies a path list element by element, creating new line, cubic, move and close objects
     * so that later padding or overwrites do not touch the source. Elements of any other kind are
     * left out of the copy.
     */
    public static ArrayList<DataPathShape.PathObject> copy(ArrayList<DataPathShape.PathObject> listOfPathObjects) {

        DUMMY_SHAPE.listOfPath.clear();

        ArrayList<DataPathShape.PathObject> copyList = new ArrayList<>(listOfPathObjects.size());

        for (int i = 0; i < listOfPathObjects.size(); i++) {

            if (listOfPathObjects.get(i) instanceof DataPathShape.LinePathObject) {

                DataPathShape.LinePathObject linePathObject = (DataPathShape.LinePathObject) listOfPathObjects.get(i);

                copyList.add(new DataPathShape.LinePathObject(linePathObject.x, linePathObject.y));

            } else if (listOfPathObjects.get(i) instanceof DataPathShape.CubicPathObject) {
                DataPathShape.CubicPathObject cubicPathObject = (DataPathShape.CubicPathObject) listOfPathObjects.get(i);

                copyList.add(new DataPathShape.CubicPathObject(cubicPathObject.x, cubicPathObject.y, cubicPathObject.controlX1,
                        cubicPathObject.controlY1, cubicPathObject.controlX2, cubicPathObject.controlY2));

            } else if(listOfPathObjects.get(i) instanceof DataPathShape.MovePathObject) {

                DataPathShape.MovePathObject movePathObject = (DataPathShape.MovePathObject) listOfPathObjects.get(i);

                copyList.add(new DataPathShape.MovePathObject(movePathObject.x, movePathObject.y));
            } else if(listOfPathObjects.get(i) instanceof DataPathShape.ClosePathObject) {

                copyList.add(new DataPathShape.ClosePathObject());
            }
        }
        return copyList;
    }

    /**
     * Remembers an entry's neighbours and its original x, y and y0 while the entry is temporarily
     * moved onto a neighbour. The listeners read the originals back to restore the entry.
     */
    public static class AnimSupportClass{
        public Entry prevEntry;
        public Entry nextEntry;
        public double origX;
        public double origY;
        public double origY0;
        public AnimSupportClass(Entry prevEntry, Entry nextEntry, double origX, double origY, double origY0) {
            this.prevEntry = prevEntry;
            this.nextEntry = nextEntry;
            this.origX = origX;
            this.origY = origY;
            this.origY0 = origY0;
        }
    }

    /**
     * For every plotted shape whose data set is in dataSets, removes it from the series shape list
     * when remove is true and disables it otherwise. Nothing happens when dataSets is null or no
     * shapes are plotted.
     */
    public static void removeOrDisableLineShapes(ZChart chart, List<DataSet> dataSets, ZChart.ChartType chartType, boolean remove) {

        List<IShape> shapes = getPlotSeriesShapeList(chartType, chart.getPlotObjects().get(chartType));

        if(dataSets == null || shapes.isEmpty()) {

            return;
        }

        List<IShape> removedShape = new ArrayList<>();

        for(IShape shape : shapes) {

            DataPathShape dataPathShape = (DataPathShape)shape;

            // Matches are collected first and removed after the loop, because removing inside the
            // for-each would throw ConcurrentModificationException.
            if(dataSets.contains((DataSet)dataPathShape.getData())) {

                if(remove) {
                    removedShape.add(dataPathShape);
                } else {
                    dataPathShape.setEnabled(false);
                }
            }
        }

        shapes.removeAll(removedShape);
    }

    /**
     * Makes a fill's top edge follow its line. listOfPath is the line, listOfPath1 is the fill
     * being edited, and listOfPath2 is the other fill in the pair. Each line element's coordinates
     * are copied into the fill element at the same index when both are the same kind. The fill
     * must have at least as many elements as the line. The repeat step below can then grow both
     * fill lists.
     */
    public static void setTopOfFillToLine(List<DataPathShape.PathObject> listOfPath, ArrayList<DataPathShape.PathObject> listOfPath1,ArrayList<DataPathShape.PathObject> listOfPath2) {

        int extraElementsInFill = -1;
        Object lastElementInFill = null;
        Object lastElementInFillOriginal = null;

        // The scan runs before the coordinates are overwritten. For example, with a line of 8
        // objects and a scan that stops at fill index 6, the extra count is 8 - 6 = 2. A copy of
        // fill element 6 is later inserted twice at index 8 in listOfPath1. The element found the
        // same way in listOfPath2 is inserted twice at index 8 there.
        int secondClosePathObjectIndex = getSecondClosePathObjectIndex(listOfPath1);
        if(secondClosePathObjectIndex != -1 && listOfPath.size() > secondClosePathObjectIndex) {
            lastElementInFill = copy(getSecondClosePathObject(listOfPath1));
            lastElementInFillOriginal = copy(getSecondClosePathObject(listOfPath2));
            extraElementsInFill = listOfPath.size() - secondClosePathObjectIndex;
        }

        // Mismatched kinds at an index, and close objects, are left unchanged.
        for (int i = 0; i < listOfPath.size(); i++) {

            if(listOfPath.get(i) instanceof DataPathShape.LinePathObject && listOfPath1.get(i) instanceof DataPathShape.LinePathObject) {

                DataPathShape.LinePathObject linePathObject = (DataPathShape.LinePathObject)listOfPath.get(i);
                DataPathShape.LinePathObject linePathObject1 = (DataPathShape.LinePathObject)listOfPath1.get(i);

                linePathObject1.x = linePathObject.x;
                linePathObject1.y = linePathObject.y;

            } else if(listOfPath.get(i) instanceof DataPathShape.CubicPathObject && listOfPath1.get(i) instanceof DataPathShape.CubicPathObject) {

                DataPathShape.CubicPathObject cubicPathObject = (DataPathShape.CubicPathObject)listOfPath.get(i);
                DataPathShape.CubicPathObject cubicPathObject1 = (DataPathShape.CubicPathObject)listOfPath1.get(i);

                cubicPathObject1.x = cubicPathObject.x;
                cubicPathObject1.y = cubicPathObject.y;
                cubicPathObject1.controlX1 = cubicPathObject.controlX1;
                cubicPathObject1.controlY1 = cubicPathObject.controlY1;
                cubicPathObject1.controlX2 = cubicPathObject.controlX2;
                cubicPathObject1.controlY2 = cubicPathObject.controlY2;

            } else if(listOfPath.get(i) instanceof DataPathShape.MovePathObject && listOfPath1.get(i) instanceof DataPathShape.MovePathObject) {

                DataPathShape.MovePathObject movePathObject = (DataPathShape.MovePathObject)listOfPath.get(i);
                DataPathShape.MovePathObject movePathObject1 = (DataPathShape.MovePathObject)listOfPath1.get(i);

                movePathObject1.x = movePathObject.x;
                movePathObject1.y = movePathObject.y;

            }
        }

        // Copies are inserted at the line's length in both fills, so the two lists grow by the
        // same count and stay paired for the evaluator.
        if(lastElementInFill != null && listOfPath2 != null) {
            for (int i = 0; i < extraElementsInFill; i++) {

                listOfPath1.add(listOfPath.size(), (PathObject) lastElementInFill);
                listOfPath2.add(listOfPath.size(), (PathObject) lastElementInFillOriginal);
            }
        }
    }

    /**
     * Enables or disables every sub shape except those labelled "fill". A null list is ignored.
     * Each sub shape must be an AbstractShape with a non-null label.
     */
    public static void setEnableForSubShapeExceptFill(List<IShape> shapeList, boolean enable) {

        if(shapeList != null) {
            for (IShape shape : shapeList) {
                AbstractShape abstractShape = (AbstractShape) shape;
                if (!abstractShape.getLabel().equals("fill")) {
                    abstractShape.setEnabled(enable);
                }
            }
        }
    }

    /**
     * Pads the first shape to match the second, contour by contour. It walks both shapes with
     * nextContour, grows each contour of the first shape by the absolute size difference, and
     * joins the results into a new list that replaces the first shape's listOfPath. When the two
     * shapes have different contour counts, no contour is copied and the first shape gets an empty
     * list.
     */
    public static void addPathObjectForLinear(DataPathShape newMeasuredShape, DataPathShape oldMeasuredShape, LineDatasetOption.Mode mode) {

        List<DataPathShape.PathObject> listOfPathObjectForNewShape = new ArrayList<DataPathShape.PathObject>(newMeasuredShape.listOfPath.size());

        int contourSize = newMeasuredShape.getContourSize();

        // Contours are paired by position, so padding is only attempted when both shapes have the
        // same number of contours.
        if(contourSize == oldMeasuredShape.getContourSize()) {

            for (int i = 0; i < contourSize; i++) {

                ArrayList<DataPathShape.PathObject> shape1ContourList = newMeasuredShape.nextContour();
                ArrayList<DataPathShape.PathObject> shape2ContourList = oldMeasuredShape.nextContour();

                // The absolute difference is used, so callers pass the shorter shape first.
                // Otherwise the longer one would grow further.
                if (shape1ContourList.size() != shape2ContourList.size()) {

                    int listSizeDiff = Math.abs(shape1ContourList.size() - shape2ContourList.size());

                    addPathObjectsForLinear(shape1ContourList, listSizeDiff, mode);

                    listOfPathObjectForNewShape.addAll(shape1ContourList);
                } else {

                    listOfPathObjectForNewShape.addAll(shape1ContourList);
                }
            }
        }

        // nextContour keeps a cursor on each shape. Resetting both lets later walks start from the
        // first contour again.
        newMeasuredShape.resetContour();
        oldMeasuredShape.resetContour();

        newMeasuredShape.listOfPath = (ArrayList<DataPathShape.PathObject>) listOfPathObjectForNewShape;
    }

    /**
     * Grows a path list by diffSize objects by inserting copies of existing line or cubic objects
     * at spread-out positions. A repeated point adds a zero-length segment, so the drawn shape
     * stays the same. For example, with 5 objects and diffSize 2, insertions land after index 2
     * and then after index 5, giving 7 objects.
     */
    public static void addPathObjectsForLinear(List<DataPathShape.PathObject> originalList,int diffSize, LineDatasetOption.Mode mode) {

        // Stepped mode inserts copies in pairs, so its targets are half as many and its strides
        // twice as long. requiredSize is fixed before halving, so the loop still reaches the full
        // size.
        boolean isStepped = (mode == LineDatasetOption.Mode.STEPPED);
        int evenEven = 1;


        int requiredSize = diffSize + originalList.size();

        int targetIndexUpdateAfterXIterations = 1;

        int targetNode = 1;

        int xIter = 1;
        int xIterCount = 0;
        int targetPosition;

        if(isStepped) {
            xIter = 2;
            diffSize = diffSize / xIter;
        }

        // Insertions per position before the target moves on: diffSize spread over the gaps after
        // the first object, rounded up, and at least 1. For example, 2 over 4 gaps gives 1.
        double tempSize = Math.ceil((float)diffSize / (originalList.size() - (evenEven)));
        targetIndexUpdateAfterXIterations = (int) Math.max(1, tempSize);

        if(isStepped) {
            targetIndexUpdateAfterXIterations *= 2;
        }

        // Spacing between insert positions, taken as (size - 1) / diffSize, truncated to an int,
        // and at least 1. For example, 4 / 2 gives 2.
        tempSize = Math.floor(originalList.size() - evenEven) / diffSize;
        targetNode = (int) Math.max(1, tempSize);

        if(isStepped) {
            targetNode *= 2;
            targetNode %= originalList.size();
        }

        // step by which the insert position moves on
        int targetNode1 = targetNode;

        // targetNode1 keeps the unwrapped stride for later advances, while targetNode is wrapped
        // to a valid index.
        targetNode = targetNode % originalList.size();

        DataPathShape dataPathShape = new DataPathShape(0, 0);

        // Each pass inserts at least one object, so the loop ends once the list reaches
        // requiredSize.
        while (originalList.size() < requiredSize) {

            targetPosition = targetNode;

            if (originalList.get(targetPosition) instanceof DataPathShape.LinePathObject) {

                DataPathShape.LinePathObject pathObject = (DataPathShape.LinePathObject)originalList.get(targetPosition);

                // The copy goes right after its source, so both sit at the same point.
                originalList.add(targetPosition + 1, new DataPathShape.LinePathObject(pathObject.x, pathObject.y));

                if(isStepped) {
                    originalList.add(targetPosition + 1 + 1, new DataPathShape.LinePathObject(pathObject.x, pathObject.y));
                    xIterCount++;
                }

            } else if (originalList.get(targetPosition) instanceof DataPathShape.CubicPathObject) {

                DataPathShape.CubicPathObject pathObject = (DataPathShape.CubicPathObject)originalList.get(targetPosition);

                originalList.add(targetPosition + 1, new DataPathShape.CubicPathObject(pathObject.x, pathObject.y, pathObject.controlX1, pathObject.controlY1, pathObject.controlX2, pathObject.controlY2));

            } else {

                // Move and close objects are not duplicated. The search starts one step further on
                // to find a line or cubic to copy.
                targetPosition = (targetPosition + 1) % originalList.size();

                // A list holding only a move gets a drawable point at the move's coordinates: a
                // line in LINEAR mode and a cubic with all controls on that point otherwise.
                if (originalList.size() == 1) {

                    if (mode == LineDatasetOption.Mode.LINEAR) {

                        DataPathShape.MovePathObject movePathObject = (DataPathShape.MovePathObject) originalList.get(targetNode);

                        originalList.add(targetPosition + 1, new DataPathShape.LinePathObject(movePathObject.x, movePathObject.y));

                    } else {

                        DataPathShape.MovePathObject movePathObject = (DataPathShape.MovePathObject) originalList.get(targetNode);

                        originalList.add(targetPosition + 1, new DataPathShape.CubicPathObject(movePathObject.x, movePathObject.y, movePathObject.x, movePathObject.y, movePathObject.x, movePathObject.y));

                    }
                } else {

                    // The scan relies on a line or cubic object following the move or close at
                    // this position.
                    while (!(originalList.get(targetPosition) instanceof DataPathShape.LinePathObject) && !(originalList.get(targetPosition) instanceof DataPathShape.CubicPathObject)) {

                        targetPosition++;
                    }

                    if (originalList.get(targetPosition) instanceof DataPathShape.LinePathObject) {

                        DataPathShape.LinePathObject pathObject = (DataPathShape.LinePathObject) originalList.get(targetPosition);

                        originalList.add(targetPosition + 1, new DataPathShape.LinePathObject(pathObject.x, pathObject.y));

                    } else {

                        if (originalList.get(targetPosition) instanceof DataPathShape.CubicPathObject) {

                            DataPathShape.CubicPathObject pathObject = (DataPathShape.CubicPathObject) originalList.get(targetPosition);

                            originalList.add(targetPosition + 1, new DataPathShape.CubicPathObject(pathObject.x, pathObject.y, pathObject.controlX1, pathObject.controlY1, pathObject.controlX2, pathObject.controlY2));
                        }
                    }
                }
            }

            xIterCount++;

            // After the set number of insertions, the target advances by the stride plus that
            // count and wraps to the list's current size. For example, from 2 with stride 2 and
            // count 1 in a list now 6 long, the next target is 5.
            if (xIterCount == targetIndexUpdateAfterXIterations) {
                targetNode = (targetNode + targetNode1 + targetIndexUpdateAfterXIterations) % originalList.size();

                // A wrapped target of 0 is bumped to 1 so the leading object is not picked.
                if(targetNode == 0) {
                    targetNode = 1;
                }

                xIterCount = 0;
            }
        }
        dataPathShape.listOfPath.clear();
    }

    /**
     * Returns the straight-line distance between two line points, truncated to an int. For
     * example, (0, 0) to (3, 4) gives 5. Any other pair of kinds gives 0.
     */
    private static int distanceBetween(PathObject pathObject1, PathObject pathObject2) {

        if(pathObject1 instanceof DataPathShape.LinePathObject && pathObject2 instanceof DataPathShape.LinePathObject) {

            DataPathShape.LinePathObject linePathObject1 = (DataPathShape.LinePathObject) pathObject1;
            DataPathShape.LinePathObject linePathObject2 = (DataPathShape.LinePathObject) pathObject2;

            double xDistanceSquare = Math.pow(linePathObject1.x - linePathObject2.x, 2);

            return (int) Math.sqrt(Math.pow(linePathObject1.y - linePathObject2.y, 2) + xDistanceSquare);
        }

        return 0;
    }

    /**
     * Returns start + (end - start) * factor for two line points. Because factor is an int, 0
     * gives the start, 1 gives the end, and 2 gives a point past the end. For example, from (0, 0)
     * to (10, 20) with factor 1, the result is (10, 20). Both arguments must be line objects
     * because of the casts.
     */
    private static PathObject pointBetween(PathObject pathObject1, PathObject pathObject2, int factor) {

        DataPathShape.LinePathObject startPathObject = (DataPathShape.LinePathObject) pathObject1;
        DataPathShape.LinePathObject endPathObject = (DataPathShape.LinePathObject) pathObject2;

        float startX = startPathObject.x;
        float xDifference = endPathObject.x - startX;
        float scale = factor;
        float startY = startPathObject.y;
        float y = ((endPathObject.y - startY) * scale + startY);

        return new DataPathShape.LinePathObject(xDifference * scale + startX, y);
    }

    /**
     * Looks at the element two from the end and walks back toward index 1, returning the first
     * element that isSame does not match. Because isSame is only true for equal line or cubic
     * objects, a move or close at that spot is returned immediately. It returns null for lists
     * shorter than 2 or when every checked element matches.
     */
    private static PathObject getSecondClosePathObject(ArrayList<DataPathShape.PathObject> list) {

        if(list.size() < 2) {
            return null;
        }

        PathObject lastPathObject = list.get(list.size() - 2);

        for(int i = list.size() - 1 - 1; i > 0; i--) {

            PathObject pathObject = list.get(i);
            if(!isSame(lastPathObject, pathObject)) {
                return pathObject;
            }
        }

        return null;
    }

    /**
     * Index form of the same scan, returning -1 where the other returns null. setTopOfFillToLine
     * pairs the two calls on the same list.
     */
    private static int getSecondClosePathObjectIndex(ArrayList<DataPathShape.PathObject> list) {

        if(list.size() < 2) {
            return -1;
        }

        PathObject lastPathObject = list.get(list.size() - 2);

        for(int i = list.size() - 1 - 1; i > 0; i--) {

            PathObject pathObject = list.get(i);
            if(!isSame(lastPathObject, pathObject)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Exact float equality of every coordinate, for two line objects or two cubic objects only.
     * Mixed kinds, moves and closes always compare as different.
     */
    private static boolean isSame(PathObject pathObject1, PathObject pathObject2) {
        if(pathObject1 instanceof DataPathShape.LinePathObject && pathObject2 instanceof DataPathShape.LinePathObject && ((DataPathShape.LinePathObject) pathObject1).x == ((DataPathShape.LinePathObject) pathObject2).x && ((DataPathShape.LinePathObject) pathObject1).y == ((DataPathShape.LinePathObject) pathObject2).y) {

            return true;

        } else if(pathObject1 instanceof DataPathShape.CubicPathObject && pathObject2 instanceof DataPathShape.CubicPathObject && ((DataPathShape.CubicPathObject) pathObject1).x == ((DataPathShape.CubicPathObject) pathObject2).x && ((DataPathShape.CubicPathObject) pathObject1).y == ((DataPathShape.CubicPathObject) pathObject2).y &&
                ((DataPathShape.CubicPathObject) pathObject1).controlX1 == ((DataPathShape.CubicPathObject) pathObject2).controlX1 && ((DataPathShape.CubicPathObject) pathObject1).controlY1 == ((DataPathShape.CubicPathObject) pathObject2).controlY1 &&
                ((DataPathShape.CubicPathObject) pathObject1).controlX2 == ((DataPathShape.CubicPathObject) pathObject2).controlX2 && ((DataPathShape.CubicPathObject) pathObject1).controlY2 == ((DataPathShape.CubicPathObject) pathObject2).controlY2) {

            return true;
        }

        return false;
    }

}
