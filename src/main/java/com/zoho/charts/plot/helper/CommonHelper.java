/*
 * Drives animated changes to a ZChart: alpha fades, adding or removing data sets and entries,
 * moving the viewport, and the first appearance animation of axis charts. Removal runs in two
 * phases: per-type removal animators play for half the duration, then the items are hidden, the
 * chart is rebuilt, and surviving shapes, tick labels, grid lines and axis lines slide from a
 * snapshot of their old state to their new one. Adding runs the other way round: existing shapes
 * realign first, then the new shapes animate in. Touch input is disabled while these phases run
 * and re-enabled in their end listeners, and the public add/remove methods return at once while
 * touch is off. Per-chart-type work is dispatched by ChartType to the Bar, LineArea,
 * ScatterBubble, BoxPlot, Radar and other helpers.
 */
package com.zoho.charts.plot.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.graphics.RectF;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.property.Range;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.jobs.AnimatedMoveViewJob;
import com.zoho.charts.plot.plotdata.BarPlotOptions;
import com.zoho.charts.plot.plotdata.IPlotOptions;
import com.zoho.charts.plot.utils.Interpolator;
import com.zoho.charts.plot.utils.InterpolatorInstanciator;
import com.zoho.charts.plot.utils.MPPointD;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.AreaRangePlotObject;
import com.zoho.charts.shape.AxisObject;
import com.zoho.charts.shape.BarPlotObject;
import com.zoho.charts.shape.BarRangePlotObject;
import com.zoho.charts.shape.BoxPlotObject;
import com.zoho.charts.shape.BubblePiePlotObject;
import com.zoho.charts.shape.BubblePlotObject;
import com.zoho.charts.shape.DataAbstractShape;
import com.zoho.charts.shape.IPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.LineAreaPlotObject;
import com.zoho.charts.shape.LineShape;
import com.zoho.charts.shape.MariMekkoPlotObject;
import com.zoho.charts.shape.PackedBubblePlotObject;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.RadarPlotObject;
import com.zoho.charts.shape.ScatterPlotObject;
import com.zoho.charts.shape.TextShape;
import com.zoho.charts.shape.WaterFallPlotObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static methods and no fields; all shared state lives on the ZChart that is passed in,
 * mainly its plot objects, axis object group, touch-enabled flag and deletedList.
 */
public class CommonHelper {

    /**
     * Retrieves a {@link ValueAnimator} which interpolates alpha value of shapes.
     * @param shape list of shapes
     * @param chart instance of ZChart.
     * @return instance of {@link ValueAnimator}.
     */
    public static ValueAnimator getInterpolateAlphaAnimation(final List<? extends AbstractShape> shape, final ZChart chart, int startAlpha, int endAlpha){
        // The returned animator is built but not started, so the caller must start it; scrolling
        // is stopped first so the fade does not run against a moving viewport.
        chart.stopScroll();
        // Maps the animator's 0..1 fraction onto startAlpha..endAlpha; its result is cast to Float
        // below, so for these int arguments the interpolator has to hand back a Float or each
        // frame throws ClassCastException.
        final Interpolator fillAlphaInterpolator = InterpolatorInstanciator.getInterpolator(startAlpha, endAlpha);
        ValueAnimator tempAnimation = ValueAnimator.ofFloat(0, 1);
        tempAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                for (AbstractShape abstractShape : shape){
                    // Only the fill alpha is set here and every shape gets the same value; stroke
                    // alpha is left as it was, unlike the single-shape overload below.
                    abstractShape.setAlpha(((Float) fillAlphaInterpolator.interpolate((double) currentValue)).intValue());
                }
                // One invalidate per frame, after all shapes in the list have their new alpha.
                chart.invalidate();
            }
        });
        return tempAnimation;
    }

    /**
     * Retrieves a {@link ValueAnimator} which interpolates alpha value of shape.
     * @param shape AbstractShape
     * @param chart instance of ZChart.
     * @return instance of {@link ValueAnimator}.
     */
    public static ValueAnimator getInterpolateAlphaAnimation(final AbstractShape shape, final ZChart chart, int startAlpha, int endAlpha){
        chart.stopScroll();
        // ofInt already yields integers between startAlpha and endAlpha, so no interpolator or
        // cast is needed; the animator is returned unstarted.
        ValueAnimator tempAnimation = ValueAnimator.ofInt(startAlpha, endAlpha);
        tempAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                // Fill and stroke alpha move together, so the outline fades at the same rate as
                // the fill.
                shape.setAlpha(currentValue);
                shape.setStrokeAlpha(currentValue);
                chart.invalidate();
            }
        });
        return tempAnimation;
    }

    /**
     * The type of the first element decides how the whole list is read: Range objects, Strings
     * matched by membership, or else a numeric [min, max] pair. An empty list returns false. In
     * the Range and numeric cases value must be a Double.
     */
    public static boolean isColorValueSelected(List<Object> selectedValues, Object value) {

        if(selectedValues.size() > 0){
            if(selectedValues.get(0) instanceof Range){
                // The raw-List cast only reinterprets the list; every element must be a Range,
                // otherwise the loop throws ClassCastException on the first element that is not.
                for (Range range : (List<Range>) (List) selectedValues) {
                    if (range.contains(((Double) value))) {
                        return true;
                    }
                }
            }else if (selectedValues.get(0) instanceof String){
                // String case: plain membership using equals, so value need not be a Double here.
                return selectedValues.contains(value);
            }else{
                // Numeric case reads only the first two elements as an inclusive range: with
                // [10.0, 20.0], a value of 20.0 is selected and 20.5 is not. A list with one
                // element throws IndexOutOfBoundsException.
                if (((Double) value) >= ((double)selectedValues.get(0)) && ((Double) value) <= ((double) selectedValues.get(1))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Attaches, but does not start, an end listener that turns touch back on and reports the
     * change; deleteOperation chooses onEntryDeleted over onEntryAdded, and the data sets are
     * passed with a null entry list and a true flag, as the data-set paths below do.
     */
    public static void addAnimationNotificationListener(final ZChart chart, Animator animator, final List<DataSet> dataSets, final boolean deleteOperation) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                chart.setTouchEnabled(true);
                if (chart.getChartActionListener() != null) {
                    if (deleteOperation) {
                        chart.getChartActionListener().onEntryDeleted(chart, null, dataSets, true);
                    } else {
                        chart.getChartActionListener().onEntryAdded(chart, null, dataSets, true);
                    }
                }
            }
        });
    }

    public static void addDataSets(ZChart chart, List<DataSet> sets, long duration) {
        // Returns silently while touch is off; every animation started in this class turns touch
        // off for its whole run, so a second add cannot begin mid-animation.
        if(!chart.isTouchEnabled())return;

        // allVisible stays true only when no set needs the chart's own add path; a single word
        // cloud, bubble pie or packed bubble set sends the whole list, including sets of other
        // types, to chart.addDataSets.
        boolean allVisible = true;
        for (DataSet visibleSet : sets) {
            if (visibleSet.chartType == ZChart.ChartType.WORD_CLOUD || visibleSet.chartType == ZChart.ChartType.BUBBLE_PIE || visibleSet.chartType == ZChart.ChartType.PACKED_BUBBLE) {
                chart.addDataSets(sets, duration);
                allVisible = false;
                break;
            }
        }
        if (allVisible) {
            // Touch is turned off and scrolling stopped before anything is snapshotted, so the
            // captured positions are not changed by input during the animation.
            chart.setTouchEnabled(false);
            chart.stopScroll();
            // Hides the component labels of bar-range and box-plot plot objects for the duration
            // of the animation; doAnimEndSteps turns them back on when it finishes.
            doAnimStartSteps(chart);

            // removeDataSets pushes a list of the deleted sets to the front of deletedList; a
            // fresh copy of the re-added sets is passed to remove, so that record is dropped when
            // it equals this copy.
            List<DataSet> enableDataSets = new ArrayList<>();
            for (DataSet dataSet:sets) {
                enableDataSets.add(dataSet);
            }
            chart.deletedList.remove(enableDataSets);
            // Starts the add sequence: existing shapes realign first, then the new sets animate in
            // from that method's end listener.
            enableDataSetsAndAnimateExisting(chart, sets, duration);
        }
    }

    public static void addEntries(final ZChart chart, final List<Entry> entries, long duration) {
        // Same guard as addDataSets: nothing happens while another animation has touch disabled.
        if(!chart.isTouchEnabled())return;

        boolean allVisible = true;
        for (Entry entry : entries) {
            DataSet dataSet = chart.getData().getDataSetForEntry(entry);
            // An entry whose data set cannot be found is skipped in this type check rather than
            // stopping the loop.
            if(dataSet == null) continue;
            // Funnel is delegated here as well as the three types addDataSets delegates; one such
            // entry sends the whole list to chart.addEntries and skips the animated path.
            if (dataSet.chartType == ZChart.ChartType.FUNNEL || dataSet.chartType == ZChart.ChartType.BUBBLE_PIE || dataSet.chartType == ZChart.ChartType.WORD_CLOUD || dataSet.chartType == ZChart.ChartType.PACKED_BUBBLE) {
                chart.addEntries(entries, duration);
                allVisible = false;
                break;
            }
        }
        if(allVisible) {
            chart.stopScroll();
            chart.setTouchEnabled(false);
            doAnimStartSteps(chart);

            List<Entry> entry = new ArrayList<>();
            for (Entry en:entries) {
                entry.add(en);
            }
            // Drops the deletedList record that removeEntries pushed, matched by equality with
            // this copy of the entries.
            chart.deletedList.remove(entry);
            // Starts the two-phase entry addition; touch stays off until the include animation
            // ends.
            enableEntriesAndAnimateExisting(chart, entries, duration);
        }
    }

    /**
     * Centers the viewport to a specified point with an animation.
     * @param xValue the new center x-value of the viewport
     * @param yValue the new center y-value of the viewport
     * @param mAxisPosition position of the y axis.
     * @param listener callback when the animation is finished
     * @param durationMillis animation duration in milliseconds
     */
    @TargetApi(11)
    public static void centerViewToAnimated(ZChart chart, double xValue, double yValue, int mAxisPosition, Animator.AnimatorListener listener, long durationMillis) {
        // Data values at the content area's top-left corner; they are the starting point the move
        // job animates from.
        MPPointD bounds = chart.getValuesByTouchPoint(chart.getViewPortHandler().contentLeft(), chart.getViewPortHandler().contentTop(), mAxisPosition);

        // Visible span on each axis is the full axis range divided by the current zoom: an x range
        // of 100 at scaleX 2 shows 50 units, so centering on x = 40 gives a left edge of 40 - 25 =
        // 15, and the y target is yValue plus half the visible y span.
        double yRange = chart.getAxisRange(mAxisPosition) / chart.getViewPortHandler().getScaleY();
        double xRange = chart.getXAxis().mAxisRange / chart.getViewPortHandler().getScaleX();

        // The job gets the left and top targets in data units, both transformers and the start
        // values as floats, so bounds is not needed after this line.
        Runnable job = AnimatedMoveViewJob.getInstance(chart.getViewPortHandler(), xValue - xRange / 2.0, yRange / 2.0 + yValue, chart.getXTransformer(), chart.getYTransformer(mAxisPosition), chart, (float) bounds.x, (float) bounds.y, listener, durationMillis);

        // The job is queued on the chart rather than run directly; the chart decides when it
        // executes.
        chart.addViewportJob(job);

        // bounds came from a pool; its values were already copied into the job as floats, so the
        // point is returned to the pool here.
        MPPointD.recycleInstance(bounds);
    }

    /**
     * Hides the dataSets and animates the remaining shapes, tick labels, grid lines and axis lines
     * into their new positions.
     */
    private static void disableDataSetsAndAnimateExisting(final ZChart chart, final List<DataSet> dataSets, final long duration) {
        // Shapes of the sets being hidden are disabled first, through the per-type helpers, before
        // the snapshot below is taken.
        removeOrDisableShapesDataSet(chart, chart.getData().getChartTypeDataSetMap(dataSets), true);
        chart.setTouchEnabled(false);
        boolean has_boxPlot = false;
        List<DataSet> box_plot_dataSets = new ArrayList<>();
        // Marks each set hidden; box-plot sets are also noted, and has_boxPlot decides below
        // whether the chart is rebuilt.
        for(DataSet dataSet : dataSets) {
            if(dataSet.chartType == ZChart.ChartType.BOXPLOT){
                has_boxPlot = true;
                box_plot_dataSets.add(dataSet);
            }
            dataSet.setVisible(false);
        }
        // Sets still visible after the hide; they decide which chart types get alignment
        // animators.
        List<DataSet> visibleSets = new ArrayList<>();
        Iterator<?> iterator = chart.getData().getDataSets().iterator();
        while (iterator.hasNext()) {
            DataSet visibleSet = (DataSet) iterator.next();
            if (visibleSet.isVisible()) {
                visibleSets.add(visibleSet);
            }
        }

        // Only chart types that still have visible sets are realigned; a type whose last set was
        // hidden gets no alignment animator.
        final Map<ZChart.ChartType, List<DataSet>> chartTypeNewToggleMap = chart.getData().getChartTypeDataSetMap(visibleSets);
        // All four snapshots must be taken before notifyDataSetChanged rebuilds the shapes, since
        // the alignment builders compare these old shapes against the rebuilt ones.
        final Map<ZChart.ChartType, List<IShape>> chartTypeOldShapeMap = prepareChartTypeToShapeMap(chart);
        final Map<AxisObject, Map<String, TextShape>> tickShapeMap = prepareTickShapeMap(chart);
        final Map<AxisObject, Map<String, LineShape>> gridShapeMap = prepareGridLineShape(chart);
        List<IShape> axisLineShapes = prepareAxisLineShapes(chart);
        // The x-axis range before the rebuild; scatter and bubble alignment receives it along with
        // the shapes.
        double initialMin = chart.getXAxis().getCurrentAxisMin();
        double initialMax = chart.getXAxis().getCurrentAxisMax();
        // The chart is not rebuilt when a box-plot set was hidden and other sets remain visible;
        // if no visible set is left, it is rebuilt even with box plots among the hidden sets.
        boolean boxPlot_deleted = has_boxPlot && !visibleSets.isEmpty();
        if (!(boxPlot_deleted)) {
            chart.notifyDataSetChanged(false);
        }
        // anim_remove true tells the per-type helpers to use their removal-alignment variants.
        final AnimatorSet animatorSet = (getAnimatorSetForAlignSets(chart, chartTypeNewToggleMap, chartTypeOldShapeMap, duration, true, initialMin, initialMax));
        AnimatorSet axisAnimator = getAnimatorSetForAlignTickEntries(chart, tickShapeMap, duration);
        AnimatorSet gridAnimator = getAnimatorSetForAlignGridEntries(chart, gridShapeMap, duration);
        AnimatorSet axisLineAnimatorSet = getAnimatorSetForAlignAxisLine(chart, axisLineShapes, duration);
        // Without any per-type animator the set would have nothing to run, so an invalidate-only
        // animator keeps it running for the duration and redrawing each frame.
        if (animatorSet.getChildAnimations().isEmpty()) {
            animatorSet.play(getInvalidateAnimator(chart));
        }
        // Tick labels, grid lines and axis lines animate together with the series shapes.
        animatorSet.playTogether(axisAnimator);
        animatorSet.playTogether(gridAnimator);
        animatorSet.playTogether(axisLineAnimatorSet);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Touch is restored, box-plot and bar-range component labels are turned back on,
                // and the listener is told the sets were deleted.
                chart.setTouchEnabled(true);
                doAnimEndSteps(chart);
                if (chart.getChartActionListener() != null) {
                    chart.getChartActionListener().onEntryDeleted(chart, null, dataSets, true);
                }
            }
        });
    }

    /**
     * Hides the entries and animates the remaining shapes, tick labels, grid lines and axis lines
     * into their new positions.
     */
    private static void disableEntriesAndAnimateExisting(final ZChart chart, final List<Entry> entries, final long duration) {
        // Entries are grouped by chart type before they are hidden; the same map drives shape
        // disabling, the rebuild check and alignment.
        final Map<ZChart.ChartType, List<Entry>> chartTypeNewToggleMap = chart.getData().getChartTypeEntryMap(entries);
        // Only bar, waterfall, marimekko, scatter, bubble and box-plot entries have shapes
        // disabled here; other types pass through with nothing done.
        removeOrDisableShapesEntry(chart, chartTypeNewToggleMap, true);
        chart.setTouchEnabled(false);
        // Entries are hidden by flag only; they stay in their data sets.
        for (Entry entry : entries) {
            entry.isVisible = false;
        }
        // Snapshots must come before notifyDataSetChanged so the aligners can compare old and
        // rebuilt shapes.
        final Map<ZChart.ChartType, List<IShape>> chartTypeOldShapeMap = prepareChartTypeToShapeMap(chart);
        final Map<AxisObject, Map<String, TextShape>> tickShapeMap = prepareTickShapeMap(chart);
        final Map<AxisObject, Map<String, LineShape>> gridShapeMap = prepareGridLineShape(chart);
        List<IShape> axisLineShapes = prepareAxisLineShapes(chart);
        double initialMin = chart.getXAxis().getCurrentAxisMin();
        double initialMax = chart.getXAxis().getCurrentAxisMax();

        // Any box-plot entry among the removed ones skips the rebuild; here there is no exception
        // for the case where nothing is left visible.
        if (!(chartTypeNewToggleMap.containsKey(ZChart.ChartType.BOXPLOT))) {
            chart.notifyDataSetChanged(false);
        }
        // Unlike the data-set path, alignment covers only the types of the removed entries, not
        // every remaining visible type.
        final AnimatorSet animatorSet = (getAnimatorSetForAlignEntries(chart, chartTypeNewToggleMap, chartTypeOldShapeMap, duration, true, initialMin, initialMax));
        AnimatorSet axisAnimator = getAnimatorSetForAlignTickEntries(chart, tickShapeMap, duration);
        AnimatorSet gridAnimator = getAnimatorSetForAlignGridEntries(chart, gridShapeMap, duration);
        AnimatorSet axisLineAnimatorSet = getAnimatorSetForAlignAxisLine(chart, axisLineShapes, duration);
        if (animatorSet.getChildAnimations().isEmpty()) {
            animatorSet.play(getInvalidateAnimator(chart));
        }
        animatorSet.playTogether(axisAnimator);
        animatorSet.playTogether(gridAnimator);
        animatorSet.playTogether(axisLineAnimatorSet);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // End of the second phase: touch back on, component labels restored, listener told
                // which entries were deleted.
                chart.setTouchEnabled(true);
                doAnimEndSteps(chart);
                if(chart.getChartActionListener() != null){
                    chart.getChartActionListener().onEntryDeleted(chart, entries, null, false);
                }
            }
        });
    }

    private static void doAnimEndSteps(ZChart chart) {

        // Only BAR_RANGE and BOXPLOT plot objects have component label shapes switched here; every
        // other chart type is passed over.
        Set<ZChart.ChartType> chartTypes = chart.getPlotObjects().keySet();
        for (ZChart.ChartType chartType : chartTypes) {
            switch (chartType) {
                case BAR_RANGE:
                    BarRangePlotObject barRangePlotObject = ((BarRangePlotObject) chart.getPlotObjects().get(chartType));
                    // true turns component labels back on after an add or remove animation has
                    // finished.
                    barRangePlotObject.drawComponentLabelShapes(true);
                    break;
                case BOXPLOT:
                    BoxPlotObject boxPlotObject = ((BoxPlotObject) chart.getPlotObjects().get(chartType));
                    boxPlotObject.drawComponentLabelShapes(true);
                    break;
            }
        }
    }

    private static void doAnimStartSteps(ZChart chart) {
        // Mirror of doAnimEndSteps: component labels are switched off before shapes start moving,
        // for the same two chart types.
        Set<ZChart.ChartType> chartTypes = chart.getPlotObjects().keySet();
        for (ZChart.ChartType chartType : chartTypes) {
            switch (chartType) {
                case BAR_RANGE:
                    BarRangePlotObject barRangePlotObject = ((BarRangePlotObject) chart.getPlotObjects().get(chartType));
                    barRangePlotObject.drawComponentLabelShapes(false);
                    break;
                case BOXPLOT:
                    BoxPlotObject boxPlotObject = ((BoxPlotObject) chart.getPlotObjects().get(chartType));
                    boxPlotObject.drawComponentLabelShapes(false);
                    break;
            }
        }
    }

    /**
     * Makes the dataSets visible, aligns the existing shapes and then animates the added dataSets in.
     */
    private static void enableDataSetsAndAnimateExisting(final ZChart chart, final List<DataSet> sets, final long duration) {

        // Visible sets are collected before the new sets are made visible, so the alignment map
        // covers only sets that were already shown.
        List<DataSet> visibleSets = new ArrayList<>();
        List<DataSet> boxPlotBarRange = new ArrayList<>();
        Iterator<?> iterator = chart.getData().getDataSets().iterator();
        while (iterator.hasNext()) {
            DataSet visibleSet = (DataSet) iterator.next();
            if (visibleSet.isVisible()) {
                visibleSets.add(visibleSet);
            }
        }
        // Touch is switched off for the alignment phase; the end listener turns it back on, and
        // the include phase turns it off again.
        chart.setTouchEnabled(false);
        final Map<ZChart.ChartType, List<DataSet>> chartTypeNewToggleMap = chart.getData().getChartTypeDataSetMap(visibleSets);
        // Snapshot of old shapes, ticks, grid lines and axis lines, taken before the new sets are
        // visible and before any rebuild.
        final Map<ZChart.ChartType, List<IShape>> chartTypeOldShapeMap = prepareChartTypeToShapeMap(chart);
        final Map<AxisObject, Map<String, TextShape>> tickShapeMap = prepareTickShapeMap(chart);
        final Map<AxisObject, Map<String, LineShape>> gridShapeMap = prepareGridLineShape(chart);
        List<IShape> axisLineShapes = prepareAxisLineShapes(chart);

        // The added sets become visible only after the snapshot; box-plot and bar-range sets among
        // them are noted for the rebuild check.
        for (DataSet dataSet :sets) {
            dataSet.setVisible(true);
            if(dataSet.chartType == ZChart.ChartType.BOXPLOT || dataSet.chartType == ZChart.ChartType.BAR_RANGE){
                boxPlotBarRange.add(dataSet);
            }
        }
        double initialMin = chart.getXAxis().getCurrentAxisMin();
        double initialMax = chart.getXAxis().getCurrentAxisMax();
        // Rebuilds when none of the added sets is a box plot or bar range, or when nothing was
        // visible before the add.
        if (boxPlotBarRange.size() == 0 || visibleSets.isEmpty()) {
            chart.notifyDataSetChanged(false);
        }
        // Series alignment gets half of duration; the other half goes to includeDataSetsAnimation,
        // which starts when this set ends.
        final AnimatorSet animatorSet = (getAnimatorSetForAlignSets(chart, chartTypeNewToggleMap, chartTypeOldShapeMap, duration / 2, false, initialMin, initialMax));
        AnimatorSet axisAnimator = getAnimatorSetForAlignTickEntries(chart, tickShapeMap, duration);
        AnimatorSet gridAnimator = getAnimatorSetForAlignGridEntries(chart, gridShapeMap, duration);
        AnimatorSet axisLineAnimatorSet = getAnimatorSetForAlignAxisLine(chart, axisLineShapes, duration);
        if (animatorSet.getChildAnimations().isEmpty()) {
            animatorSet.play(getInvalidateAnimator(chart));
        }
        // Called with disable false for the added sets, after the alignment animators were built
        // from the snapshot.
        removeOrDisableShapesDataSet(chart, chart.getData().getChartTypeDataSetMap(sets), false);
        animatorSet.playTogether(axisAnimator);
        animatorSet.playTogether(gridAnimator);
        animatorSet.playTogether(axisLineAnimatorSet);

        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // When the realignment finishes, the new sets' shapes are animated in, using the
                // snapshot of old shapes taken above.
                chart.setTouchEnabled(true);
                includeDataSetsAnimation(chart, sets, chartTypeOldShapeMap, duration / 2);
            }
        });
    }

    /**
     * Makes the entries visible, aligns the existing shapes and then animates the added entries in.
     */
    private static void enableEntriesAndAnimateExisting(final ZChart chart, final List<Entry> entries, final long duration) {
        // Touch is off from here until the include phase ends; the alignment end listener
        // re-enables it only briefly.
        chart.setTouchEnabled(false);
        // Grouping by chart type happens while the entries are still hidden; the same map is
        // reused for alignment and for re-enabling shapes.
        final Map<ZChart.ChartType, List<Entry>> chartTypeNewToggleMap = chart.getData().getChartTypeEntryMap(entries);
        final Map<ZChart.ChartType, List<IShape>> chartTypeOldShapeMap = prepareChartTypeToShapeMap(chart);
        final Map<AxisObject, Map<String, TextShape>> tickShapeMap = prepareTickShapeMap(chart);
        final Map<AxisObject, Map<String, LineShape>> gridShapeMap = prepareGridLineShape(chart);
        List<IShape> axisLineShapes = prepareAxisLineShapes(chart);
        // Entries are flagged visible only after the snapshot, so old shapes reflect the chart
        // without them.
        for (Entry entry : entries) {
            entry.isVisible = true;
        }
        double initialMin = chart.getXAxis().getCurrentAxisMin();
        double initialMax = chart.getXAxis().getCurrentAxisMax();
        // As on removal, a box-plot entry among the added ones skips the rebuild.
        if (!(chartTypeNewToggleMap.containsKey(ZChart.ChartType.BOXPLOT))) {
            chart.notifyDataSetChanged(false);
        }
        // anim_remove false makes line, area and radar helpers use their entry-addition variants;
        // half of duration is used here.
        final AnimatorSet animatorSet = (getAnimatorSetForAlignEntries(chart, chartTypeNewToggleMap, chartTypeOldShapeMap, duration / 2, false, initialMin, initialMax));
        AnimatorSet axisAnimator = getAnimatorSetForAlignTickEntries(chart, tickShapeMap, duration);
        AnimatorSet gridAnimator = getAnimatorSetForAlignGridEntries(chart, gridShapeMap, duration);
        AnimatorSet axisLineAnimatorSet = getAnimatorSetForAlignAxisLine(chart, axisLineShapes, duration);
        if (animatorSet.getChildAnimations().isEmpty()) {
            animatorSet.play(getInvalidateAnimator(chart));
        }
        // Shapes of the added entries are re-enabled after the alignment animators have been
        // built.
        removeOrDisableShapesEntry(chart, chartTypeNewToggleMap, false);
        animatorSet.playTogether(axisAnimator);
        animatorSet.playTogether(gridAnimator);
        animatorSet.playTogether(axisLineAnimatorSet);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                chart.setTouchEnabled(true);
                // Second half of duration: the added entries animate in, compared against the
                // shape snapshot taken before they were visible.
                includeEntriesAnimation(chart, entries, chartTypeOldShapeMap, duration / 2);
            }
        });
    }

    private static AnimatorSet getAnimatorSetForAlignAxisLine(final ZChart chart, List<IShape> oldAxisLines, long duration) {
        // Pairs each rebuilt axis line with a snapshot line whose data is equal: unmatched new
        // lines fade in, matched ones slide, and snapshot lines left over fade out.
        List<Animator> animatorList = new ArrayList<>();
        ObjectAnimator objectAnimator;
        // The lines as they stand after the rebuild; the caller passes in the lines captured
        // before it.
        List<IShape> newAxisLines = prepareAxisLineShapes(chart);
        // A copy, so matched lines can be crossed off without changing the caller's list; what is
        // left at the end is the lines of axes that went away.
        List<IShape> deletedAxisLine = new ArrayList<>(oldAxisLines);

        for (int index = 0; index < newAxisLines.size(); index++) {
            LineShape newLine = (LineShape) newAxisLines.get(index);
            LineShape oldLine = (LineShape) getAxisLineShapeForAxis(deletedAxisLine, newLine.getData());
            if (oldLine == null) {
                // A line for a new axis fades from 0 to 255; it sets no duration of its own and
                // takes the set's duration.
                objectAnimator = ObjectAnimator.ofInt(newLine, "alpha", 0, 255);
                animatorList.add(objectAnimator);
            } else {

                // Removing the match means two new lines can never both pair with the same old
                // line.
                deletedAxisLine.remove(oldLine);

                // The new line is moved from the old end points to its own, so the rebuilt shape
                // is drawn starting where the old one was.
                PropertyValuesHolder propertyValuesHolder[] = new PropertyValuesHolder[4];
                propertyValuesHolder[0] = PropertyValuesHolder.ofFloat("startX", oldLine.getStartX(), newLine.getStartX());
                propertyValuesHolder[1] = PropertyValuesHolder.ofFloat("endX", oldLine.getEndX(), newLine.getEndX());
                propertyValuesHolder[2] = PropertyValuesHolder.ofFloat("startY", oldLine.getStartY(), newLine.getStartY());
                propertyValuesHolder[3] = PropertyValuesHolder.ofFloat("endY", oldLine.getEndY(), newLine.getEndY());

                objectAnimator = ObjectAnimator.ofPropertyValuesHolder(newLine, propertyValuesHolder);
                objectAnimator.setDuration(duration);
                animatorList.add(objectAnimator);
            }
        }

        // Old lines with no new partner fade from 255 to 0.
        for (int index = 0; index < deletedAxisLine.size(); index++) {
            LineShape oldLine = (LineShape) deletedAxisLine.get(index);
            objectAnimator = ObjectAnimator.ofInt(oldLine, "alpha", 255, 0);
            objectAnimator.setDuration(duration);
            animatorList.add(objectAnimator);
        }

        // Every line animator runs at the same time, for the given duration.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.playTogether(animatorList);
        return animatorSet;
    }

    /**
     * Builds the animator set that aligns the entry shapes of each chart type.
     *
     * @param newToggleList   New map of List< Entry> need to be aligned.
     * @param mapOfShapeList map of List< IShape> of each Entry view.
     */
    private static AnimatorSet getAnimatorSetForAlignEntries(ZChart chart, Map<ZChart.ChartType, List<Entry>> newToggleList, Map<ZChart.ChartType, List<IShape>> mapOfShapeList, long duration, boolean anim_remove, double initialMin, double initialMax) {
        // For each chart type of the toggled entries, asks that type's helper for alignment
        // animators over the snapshot shapes; types not listed, such as bar range, add nothing.
        List<Animator> animatorList = new ArrayList<>();
        for (ZChart.ChartType type : newToggleList.keySet()) {
            List<Entry> entry = newToggleList.get(type);
            List<IShape> shapeList = mapOfShapeList.get(type);
            // Bar, waterfall and box-plot helpers receive anim_remove themselves; line, area and
            // radar choose between separate removal and addition methods here.
            if (type == ZChart.ChartType.BAR || type == ZChart.ChartType.WATERFALL || type == ZChart.ChartType.MARIMEKKO) {
                animatorList.addAll(BarHelper.getBarSeriesAlignAnimatorListForEntry(chart, entry, shapeList, type, duration, anim_remove));
            } else if (type == ZChart.ChartType.LINE || type == ZChart.ChartType.AREA || type == ZChart.ChartType.AREA_RANGE) {
                if (anim_remove) {
                    animatorList.addAll(LineAreaHelper.getLineSeriesAlignAnimatorListForEntry(chart, entry, type, shapeList, duration));
                } else {
                    animatorList.addAll(LineAreaHelper.getLineEntriesAdditionAnimatorList(chart, entry, type, shapeList, duration));
                }
            } else  if (type == ZChart.ChartType.RADAR) {
                if (anim_remove) {
                    animatorList.addAll(RadarHelper.getLineSeriesAlignAnimatorListForEntry(chart, entry, shapeList, duration));
                } else {
                    animatorList.addAll(RadarHelper.getLineEntriesAdditionAnimatorList(chart, entry, shapeList, duration));
                }
            } else if (type == ZChart.ChartType.BUBBLE || type == ZChart.ChartType.SCATTER ) {
                // Scatter and bubble alignment takes the x-axis range from before the rebuild
                // instead of the entry list.
                animatorList.addAll(ScatterBubbleHelper.getScatterBubbleSeriesAlignAnimatorList(chart,shapeList, duration, type, initialMin, initialMax));
            } else if (type == ZChart.ChartType.BOXPLOT) {
                animatorList.addAll(BoxPlotHelper.getBarSeriesAlignAnimatorListForEntry(chart, entry, shapeList, type, duration, anim_remove));
            }
        }
        // The extra FunnelHelper animator is added only when some helper returned animators, so an
        // empty result stays empty and callers can spot it with getChildAnimations().isEmpty().
        if (animatorList.size() > 0) {
            animatorList.add(FunnelHelper.getDummyAnimator(chart));
        }
        // All child animators play together under a single duration.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    private static AnimatorSet getAnimatorSetForAlignGridEntries(final ZChart chart, Map<AxisObject, Map<String, LineShape>> oldGridMap, long duration) {
        // Grid lines are matched per axis by label: new labels fade in, matched lines slide to
        // their new ends, and labels that vanished fade out while they slide toward their value's
        // new pixel position.
        List<Animator> animatorList = new ArrayList<>();
        ObjectAnimator objectAnimator;
        boolean isRotated = chart.isRotated();

        Map<AxisObject, Map<String, LineShape>> newGridMapList = prepareGridLineShape(chart);
        final Map<AxisObject, LinkedList<LineShape>> deletedGridElements = new HashMap<>();
        for (AxisObject axisObject : newGridMapList.keySet()) {
            AxisBase axisBase = (AxisBase) axisObject.getData();
            // The axis object may be a rebuilt instance, so the old grid map is searched by the
            // identity of the AxisBase the object holds.
            AxisObject oldAxisObject = getGridAxisObjectForAxis(oldGridMap, axisBase);
            PropertyValuesHolder propertyValuesHolder[];

            Map<String, LineShape> gridMapList = newGridMapList.get(axisObject);
            Map<String, LineShape> oldGridMapList = oldGridMap.get(oldAxisObject);
            // The coordinate that runs along the axis: "x" for an unrotated x axis and "y" when
            // rotated; a y axis uses the opposite.
            String valueProperty = "y";
            if (axisBase.isXAxis()) {
                valueProperty = (isRotated ? "y" : "x");
            } else {
                valueProperty = (isRotated ? "x" : "y");
            }
            for (String key : gridMapList.keySet()) {
                LineShape newLine = gridMapList.get(key);
                // When the axis had no old grid map, every line counts as new and fades in.
                LineShape oldLine = oldGridMapList != null ? oldGridMapList.get(key) : null;
                if (oldLine == null) {
                    // Fade-in sets no duration; it takes the set's duration.
                    objectAnimator = ObjectAnimator.ofInt(newLine, "alpha", 0, 255);
                    animatorList.add(objectAnimator);
                } else {
                    // startX runs from the old line's start to the new line's start; the other
                    // three end points animate the same way.
                    float startX = oldLine.getStartX();
                    float endX = newLine.getStartX();

                    propertyValuesHolder = new PropertyValuesHolder[4];
                    propertyValuesHolder[0] = PropertyValuesHolder.ofFloat("startX", startX, endX);
                    propertyValuesHolder[1] = PropertyValuesHolder.ofFloat("endX", oldLine.getEndX(), newLine.getEndX());
                    propertyValuesHolder[2] = PropertyValuesHolder.ofFloat("startY", oldLine.getStartY(), newLine.getStartY());
                    propertyValuesHolder[3] = PropertyValuesHolder.ofFloat("endY", oldLine.getEndY(), newLine.getEndY());

                    objectAnimator = ObjectAnimator.ofPropertyValuesHolder(newLine, propertyValuesHolder);
                    objectAnimator.setDuration(duration);
                    animatorList.add(objectAnimator);

                }
            }

            // Old lines with no new partner are appended to the axis object's live grid list so
            // they keep being drawn while they fade, and are recorded for removal once the
            // animation ends.
            List<IShape> finalGridList = axisObject.getGridLineShapes();
            LinkedList<LineShape> linkedList = new LinkedList<>();
            if (oldGridMapList != null) {
                for (String key : oldGridMapList.keySet()) {
                    LineShape newLine = gridMapList.get(key);
                    LineShape oldLine = oldGridMapList.get(key);
                    if (newLine == null) {
                        finalGridList.add(oldLine);
                        linkedList.add(oldLine);

                        PropertyValuesHolder alpha = PropertyValuesHolder.ofInt("alpha", oldLine.getAlpha(), 0);
                        // The removed line's value mapped through the rebuilt transformer; ordinal
                        // axes key data by String and the others by double, so the line's data
                        // must be of that type.
                        float axisLineEnd = axisBase.isOrdinal() ? axisBase.getTransformer().getPixelForValue((String) oldLine.getData()) : axisBase.getTransformer().getPixelForValue(((double) oldLine.getData()));
                        // Starts from the line's old position along the axis, read from the start
                        // point that matches valueProperty, and ends at the pixel where its value
                        // now maps.
                        PropertyValuesHolder startCoordinate = PropertyValuesHolder.ofFloat(valueProperty, (axisBase.isXAxis() ? (isRotated ? oldLine.getStartY() : oldLine.getStartX()) : (isRotated ? oldLine.getStartX() : oldLine.getStartY())), axisLineEnd);

                        // On an ordinal axis the vanished line only fades; on other axes it also
                        // slides toward its value's new pixel position.
                        if (axisBase.isOrdinal()) {
                            objectAnimator = ObjectAnimator.ofPropertyValuesHolder(oldLine, alpha);
                        } else {
                            objectAnimator = ObjectAnimator.ofPropertyValuesHolder(oldLine, startCoordinate, alpha);
                        }
                        objectAnimator.setDuration(duration);
                        animatorList.add(objectAnimator);
                    }
                }
            }
            // Every axis gets an entry, possibly empty, so the end listener can clean up each axis
            // the same way.
            deletedGridElements.put(axisObject, linkedList);
        }
        // A single update listener on the first animator is enough to redraw every frame, since
        // all the animators run together.
        if (!animatorList.isEmpty()) {
            ((ObjectAnimator) animatorList.get(0)).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    chart.invalidate();
                }
            });
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.playTogether(animatorList);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Takes the faded lines back out of each axis's grid list, leaving only the
                // rebuilt lines.
                for (AxisObject axisObject : deletedGridElements.keySet()) {
                    LinkedList<LineShape> linkedList = (deletedGridElements.get(axisObject));
                    if (linkedList != null) {
                        axisObject.getGridLineShapes().removeAll(linkedList);
                    }
                }
            }
        });
        return animatorSet;
    }

    /**
     * Builds the animator set that aligns the dataSet shapes of each chart type.
     *
     * @param newToggleList   New map of List< DataSet> need to be aligned.
     * @param mapOfShapeList map of List< IShape> of each dataSet view.
     */
    private static AnimatorSet getAnimatorSetForAlignSets(ZChart chart, Map<ZChart.ChartType, List<DataSet>> newToggleList, Map<ZChart.ChartType, List<IShape>> mapOfShapeList, long duration, boolean anim_remove, double initialMin, double initialMax) {
        // Per-type alignment for toggled data sets; unlike the entry version there is no radar
        // branch, and line, area and area range ignore anim_remove.
        List<Animator> animatorList = new ArrayList<>();
        for (ZChart.ChartType type : newToggleList.keySet()) {
            List<DataSet> dataSet = newToggleList.get(type);
            List<IShape> shapeList = mapOfShapeList.get(type);
            if (type == ZChart.ChartType.BAR || type == ZChart.ChartType.WATERFALL || type == ZChart.ChartType.MARIMEKKO) {
                animatorList.addAll(BarHelper.getBarSeriesAlignAnimatorListForSet(chart, dataSet, shapeList, type, duration, anim_remove));
            } else if (type == ZChart.ChartType.LINE || type == ZChart.ChartType.AREA || type == ZChart.ChartType.AREA_RANGE) {
                // Line, area and area range get one method whether sets are being removed or
                // added.
                animatorList.addAll(LineAreaHelper.getLineSeriesAlignAnimatorListForSet(chart, dataSet, type, shapeList, duration));
            } else if (type == ZChart.ChartType.BUBBLE || type == ZChart.ChartType.SCATTER ) {
                animatorList.addAll(ScatterBubbleHelper.getScatterBubbleSeriesAlignAnimatorList(chart,shapeList, duration, type, initialMin, initialMax));
            } else if (type == ZChart.ChartType.BOXPLOT || type == ZChart.ChartType.BAR_RANGE) {
                animatorList.addAll(BoxPlotHelper.getBarSeriesAlignAnimatorListForSet(chart, dataSet, shapeList, type, duration, anim_remove));
            }
        }
        // Same rule as for entries: the FunnelHelper animator is added only when some helper
        // contributed, so callers can still see an empty set.
        if (animatorList.size() > 0) {
            animatorList.add(FunnelHelper.getDummyAnimator(chart));
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    /**
     * Retrieves the animator set which aligns the positions of the axis tick labels.
     *
     * @param oldTickShapes old text shape list
     * @param duration duration of the animation
     * @return instance of AnimationSet which contains the instances of {@link ObjectAnimator} as a child.
     */
    private static AnimatorSet getAnimatorSetForAlignTickEntries(final ZChart chart, Map<AxisObject, Map<String, TextShape>> oldTickShapes, long duration) {
        // Tick labels are matched per axis by their text: new texts fade in, matched ones move and
        // rotate to their new place, and vanished ones fade while sliding toward their value's new
        // pixel.
        List<Animator> animatorList = new ArrayList<>();
        ObjectAnimator objectAnimator;
        boolean isRotated = chart.isRotated();

        // Labels as they stand after the rebuild; oldTickShapes was captured before it.
        Map<AxisObject, Map<String, TextShape>> newTickMapList = prepareTickShapeMap(chart);
        final Map<AxisObject, LinkedList<TextShape>> deletedTextElements = new HashMap<>();
        for (AxisObject axisObject : newTickMapList.keySet()) {
            AxisBase axisBase = (AxisBase) axisObject.getData();
            // The old map is searched by AxisBase identity because the axis object holding it may
            // be a new instance.
            AxisObject oldAxisObject = getAxisObjectForAxis(oldTickShapes, axisBase);
            PropertyValuesHolder propertyValuesHolder[];

            Map<String, TextShape> tickMapList = newTickMapList.get(axisObject);
            Map<String, TextShape> oldTickMapList = oldTickShapes.get(oldAxisObject);
            String valueProperty = "y";
            if (axisBase.isXAxis()) {
                valueProperty = (isRotated ? "y" : "x");
            } else {
                valueProperty = (isRotated ? "x" : "y");
            }
            // When an axis had no old labels, oldTickMapList is null and every label on it counts
            // as new.
            for (String key : tickMapList.keySet()) {
                TextShape newText = tickMapList.get(key);
                TextShape oldText = oldTickMapList != null ? oldTickMapList.get(key) : null;
                if (oldText == null) {
                    RectF oldTextBound = new RectF(newText.getBound());
                    RectF rotatedTextBound = new RectF(newText.getBound());

                    // computes the bound of the new text moved outside the content rect
                    float distanceFromLeft = BarHelper.getLeft(isRotated, oldTextBound) - BarHelper.getLeft(isRotated, chart.getViewPortHandler().getContentRect());
                    float distanceFromRight = BarHelper.getRight(isRotated, chart.getViewPortHandler().getContentRect()) - BarHelper.getRight(isRotated, oldTextBound);
                    if (distanceFromLeft < distanceFromRight) {
                        float leftShift = BarHelper.getRight(isRotated, chart.getViewPortHandler().getContentRect()) - BarHelper.getLeft(isRotated, oldTextBound);
                        float rightShift = BarHelper.getRight(isRotated, chart.getViewPortHandler().getContentRect()) - BarHelper.getRight(isRotated, oldTextBound);
                        BarHelper.setLeft(isRotated, rotatedTextBound, BarHelper.getLeft(isRotated, chart.getViewPortHandler().getContentRect()) - leftShift);
                        BarHelper.setRight(isRotated, rotatedTextBound, BarHelper.getLeft(isRotated, chart.getViewPortHandler().getContentRect()) - rightShift);
                    } else {
                        float leftShift = BarHelper.getLeft(isRotated, oldTextBound) - BarHelper.getLeft(isRotated, chart.getViewPortHandler().getContentRect());
                        float rightShift = BarHelper.getRight(isRotated, oldTextBound) - BarHelper.getLeft(isRotated, chart.getViewPortHandler().getContentRect());
                        BarHelper.setLeft(isRotated, rotatedTextBound, BarHelper.getRight(isRotated, chart.getViewPortHandler().getContentRect()) + leftShift);
                        BarHelper.setRight(isRotated, rotatedTextBound, BarHelper.getRight(isRotated, chart.getViewPortHandler().getContentRect()) + rightShift);
                    }
                    // A label with no old counterpart fades in from 0 to 255 at its final
                    // position, taking the set's duration.
                    objectAnimator = ObjectAnimator.ofInt(newText, "alpha", 0, 255);
                    animatorList.add(objectAnimator);
                } else {

                    // A matched label moves from the old x, y and rotation angle to its own, so
                    // the text appears to travel rather than jump.
                    propertyValuesHolder = new PropertyValuesHolder[3];
                    propertyValuesHolder[0] = PropertyValuesHolder.ofFloat("x", oldText.getX(), newText.getX());
                    propertyValuesHolder[1] = PropertyValuesHolder.ofFloat("y", oldText.getY(), newText.getY());
                    propertyValuesHolder[2] = PropertyValuesHolder.ofFloat("rotationAngle", oldText.getRotationAngle(), newText.getRotationAngle());

                    objectAnimator = ObjectAnimator.ofPropertyValuesHolder(newText, propertyValuesHolder);
                    objectAnimator.setDuration(duration);
                    animatorList.add(objectAnimator);

                }
            }

            // Old labels with no new partner are appended to the axis object's live label list so
            // they stay drawn while fading, and are recorded for removal at the end.
            List<IShape> finalTickList = axisObject.getTickLabelShapes();
            LinkedList<TextShape> linkedList = new LinkedList<>();
            if (oldTickMapList != null) {
                for (String key : oldTickMapList.keySet()) {
                    TextShape oldText = oldTickMapList.get(key);
                    TextShape newText = tickMapList.get(key);
                    if (newText == null) {
                        finalTickList.add(oldText);
                        linkedList.add(oldText);

                        RectF oldTextBound = new RectF(oldText.getBound());
                        RectF rotatedTextBound = new RectF(oldText.getBound());

                        // computes the bound of the old text moved outside the content rect
                        float distanceFromLeft = BarHelper.getLeft(isRotated, oldTextBound) - BarHelper.getLeft(isRotated, chart.getViewPortHandler().getContentRect());
                        float distanceFromRight = BarHelper.getRight(isRotated, chart.getViewPortHandler().getContentRect()) - BarHelper.getRight(isRotated, oldTextBound);
                        if (distanceFromLeft < distanceFromRight) {
                            BarHelper.setLeft(isRotated, rotatedTextBound, BarHelper.getLeft(isRotated, chart.getViewPortHandler().getContentRect()) - BarHelper.getLeft(isRotated, oldTextBound) - oldTextBound.width());
                            BarHelper.setRight(isRotated, rotatedTextBound, BarHelper.getLeft(isRotated, chart.getViewPortHandler().getContentRect()) - BarHelper.getRight(isRotated, oldTextBound));
                        } else {
                            BarHelper.setLeft(isRotated, rotatedTextBound, BarHelper.getRight(isRotated, chart.getViewPortHandler().getContentRect()) + BarHelper.getLeft(isRotated, oldTextBound));
                            BarHelper.setRight(isRotated, rotatedTextBound, BarHelper.getRight(isRotated, chart.getViewPortHandler().getContentRect()) + BarHelper.getRight(isRotated, oldTextBound));
                        }

                        // Fades from the label's current alpha, not from 255, so an already dimmed
                        // label does not flash brighter.
                        PropertyValuesHolder alpha = PropertyValuesHolder.ofInt("alpha", oldText.getAlpha(), 0);

                        // Pixel position of the old label's value under the rebuilt transformer;
                        // the data has to be a String on ordinal axes and a double on the others.
                        float axisLineEnd = axisBase.isOrdinal() ? axisBase.getTransformer().getPixelForValue((String) oldText.getData()) : axisBase.getTransformer().getPixelForValue(((double) oldText.getData()));
                        // The slide starts from whichever of x or y runs along the axis, as chosen
                        // by valueProperty, and ends where the value now maps.
                        PropertyValuesHolder startCoordinate = PropertyValuesHolder.ofFloat(valueProperty, (axisBase.isXAxis() ? (isRotated ? oldText.getY() : oldText.getX()) : (isRotated ? oldText.getX() : oldText.getY())), axisLineEnd);

                        // Ordinal labels only fade, since their category value need not have a
                        // position on the rebuilt axis.
                        if (axisBase.isOrdinal()) {
                            objectAnimator = ObjectAnimator.ofPropertyValuesHolder(oldText, alpha);
                        } else {
                            objectAnimator = ObjectAnimator.ofPropertyValuesHolder(oldText, startCoordinate, alpha);
                        }
                        objectAnimator.setDuration(duration);
                        animatorList.add(objectAnimator);
                    }
                }
            }
            // An empty list is still recorded so the end listener handles every axis the same way.
            deletedTextElements.put(axisObject, linkedList);
        }
        // One redraw listener on the first animator covers every label animator running in
        // parallel.
        if (!animatorList.isEmpty()) {
            ((ObjectAnimator) animatorList.get(0)).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    chart.invalidate();
                }
            });
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.playTogether(animatorList);
        // After the fade the vanished labels are removed from each axis's live list.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (AxisObject axisObject : deletedTextElements.keySet()) {
                    LinkedList<TextShape> linkedList = (deletedTextElements.get(axisObject));
                    if (linkedList != null) {
                        axisObject.getTickLabelShapes().removeAll(linkedList);
                    }
                }
            }
        });
        return animatorSet;
    }

    /**
     * Builds the animator set that animates the added entries of each chart type.
     *
     * @param newToggleList New map of List< Entry> need to be aligned.
     * @param oldShapeList    map of the old List< IShape> of each chart type.
     */
    private static AnimatorSet getAnimatorSetForIncludeEntries(ZChart chart, Map<ZChart.ChartType, List<Entry>> newToggleList, Map<ZChart.ChartType, List<IShape>> oldShapeList, long duration) {
        // Shapes of the rebuilt chart that belong to the added entries; line, area, area range and
        // radar always get an empty list from this lookup.
        Map<ZChart.ChartType, List<IShape>> mapOfShapeList = getChartTypeShapeMapInEntry(chart, newToggleList);
        List<Animator> animatorList = new ArrayList<>();
        for (ZChart.ChartType type : newToggleList.keySet()) {
            List<Entry> entry = newToggleList.get(type);
            List<IShape> shapeList = mapOfShapeList.get(type);
            if (type == ZChart.ChartType.BAR || type == ZChart.ChartType.WATERFALL || type == ZChart.ChartType.MARIMEKKO) {
                animatorList.addAll(BarHelper.getBarSeriesAddAnimatorListEntry(chart, entry, shapeList, oldShapeList.get(type), type, duration));
            } else if (type == ZChart.ChartType.LINE || type == ZChart.ChartType.AREA || type == ZChart.ChartType.AREA_RANGE) {
                // Line and area additions are built from the entries and type alone; the shape
                // list is not passed.
                animatorList.addAll(LineAreaHelper.getLineEntriesAdditionAnimatorList(chart, entry, type));
            } else if (type == ZChart.ChartType.RADAR) {
                animatorList.addAll(RadarHelper.getLineEntriesAdditionAnimatorList(chart, entry));
            } else if (type == ZChart.ChartType.BUBBLE || type == ZChart.ChartType.SCATTER) {
                // Scatter and bubble additions use only the new shapes, not the entries.
                animatorList.addAll(ScatterBubbleHelper.getScatterBubbleAddAnimatorListForEntry(chart, shapeList, type));
            } else if (type == ZChart.ChartType.BOXPLOT) {
                List<IShape> oldShapes = oldShapeList.get(type);
                animatorList.addAll(BoxPlotHelper.getBarSeriesAddAnimatorListEntry(chart, entry, shapeList, oldShapes, type, duration));
            }
        }
        if (animatorList.size() > 0) {
            animatorList.add(FunnelHelper.getDummyAnimator(chart));
        }
        // An invalidate animator is always added here, so this set is never empty and always
        // redraws each frame.
        animatorList.add(getInvalidateAnimator(chart));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    /**
     * Builds the animator set that animates the added dataSets of each chart type.
     *
     * @param newToggleList New map of List< DataSet> need to be aligned.
     * @param oldShapeList    map of the old List< IShape> of each chart type.
     */
    private static AnimatorSet getAnimatorSetForIncludeSets(ZChart chart, Map<ZChart.ChartType, List<DataSet>> newToggleList, Map<ZChart.ChartType, List<IShape>> oldShapeList, long duration) {
        // Shapes in the rebuilt chart whose data belongs to the added sets, grouped by chart type.
        Map<ZChart.ChartType, List<IShape>> mapOfShapeList = getChartTypeShapeMapInDS(chart, newToggleList);
        List<Animator> animatorList = new ArrayList<>();
        for (ZChart.ChartType type : newToggleList.keySet()) {
            List<DataSet> dataSet = newToggleList.get(type);
            List<IShape> shapeList = mapOfShapeList.get(type);
            if (type == ZChart.ChartType.BAR || type == ZChart.ChartType.WATERFALL || type == ZChart.ChartType.MARIMEKKO) {
                animatorList.addAll(BarHelper.getBarSeriesAddAnimatorListDataSet(chart, dataSet, shapeList, oldShapeList.get(type), type, duration));
            } else if (type == ZChart.ChartType.LINE || type == ZChart.ChartType.AREA || type == ZChart.ChartType.AREA_RANGE) {
                // Line and area additions get the matching shapes but not the old snapshot.
                animatorList.addAll(LineAreaHelper.getLineAddAnimatorList(chart, dataSet, type, shapeList));
            } else if (type == ZChart.ChartType.BUBBLE || type == ZChart.ChartType.SCATTER) {
                // The scatter and bubble helper returns a single animator here, so it is added
                // rather than merged in.
                animatorList.add(ScatterBubbleHelper.getScatterBubbleAddAnimatorListForDataSet(chart, dataSet,shapeList, type));
            } else if (type == ZChart.ChartType.BOXPLOT || type == ZChart.ChartType.BAR_RANGE) {
                List<IShape> oldShapes = oldShapeList.get(type);
                animatorList.addAll(BoxPlotHelper.getBarSeriesAddAnimatorListDataSet(chart, dataSet, shapeList, oldShapes, type, duration));
            }
        }
        if (animatorList.size() > 0) {
            animatorList.add(FunnelHelper.getDummyAnimator(chart));
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setDuration(duration);
        return animatorSet;
    }


    /**
     * Builds the animator set that animates the removal of entries of each chart type.
     *
     * @param entryList map of List< Entry> removed from chart.
     * @param duration  duration of the animation
     * @return instance of AnimatorSet.
     */
    private static AnimatorSet getAnimatorSetForRemovedEntries(ZChart chart,
                                                               Map<ZChart.ChartType, List<Entry>> entryList, long duration) {
        // Per-type removal animators for entries; chart types not listed contribute nothing.
        List<Animator> animatorList = new ArrayList<>();
        for (ZChart.ChartType type : entryList.keySet()) {
            if (type == ZChart.ChartType.BAR || type == ZChart.ChartType.WATERFALL || type == ZChart.ChartType.MARIMEKKO) {
                animatorList.addAll(BarHelper.getBarEntriesRemoveAnimatorList(chart, entryList.get(type), type));
            } else if (type == ZChart.ChartType.LINE || type == ZChart.ChartType.AREA || type == ZChart.ChartType.AREA_RANGE) {
                animatorList.addAll(LineAreaHelper.getLineEntriesRemovalAnimatorList(chart, entryList.get(type), type));
            } else if (type == ZChart.ChartType.RADAR) {
                animatorList.addAll(RadarHelper.getLineEntriesRemovalAnimatorList(chart, entryList.get(type)));
            } else if (type == ZChart.ChartType.BUBBLE || type == ZChart.ChartType.SCATTER) {
                animatorList.addAll(ScatterBubbleHelper.getScatterBubbleEntriesRemoveAnimatorList(chart, entryList.get(type), type));
            } else if (type == ZChart.ChartType.BOXPLOT) {
                animatorList.addAll(BoxPlotHelper.getBarEntriesRemoveAnimatorList(chart, entryList.get(type), type));
            }
        }
        // Added even when no helper returned anything, so this set is never empty and the
        // invalidate fallback in removeEntries never applies.
        animatorList.add(FunnelHelper.getDummyAnimator(chart));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    /**
     * Builds the animator set that animates the removal of dataSets of each chart type.
     *
     * @param toggledItems Map of List< DataSet> removed from chart
     * @param duration     duration of the animation.
     * @return instance of AnimatorSet.
     */
    private static AnimatorSet getAnimatorSetForRemovedSets(ZChart chart, Map<ZChart.ChartType, List<DataSet>> toggledItems, long duration) {
        // Per-type removal animators for whole data sets; radar has no branch here.
        List<Animator> animatorList = new ArrayList<>();
        for (ZChart.ChartType type : toggledItems.keySet()) {
            if (type == ZChart.ChartType.BAR || type == ZChart.ChartType.WATERFALL || type == ZChart.ChartType.MARIMEKKO) {
                animatorList.addAll(BarHelper.getBarSeriesRemovalAnimatorList(chart, toggledItems.get(type), type));
            } else if (type == ZChart.ChartType.LINE || type == ZChart.ChartType.AREA || type == ZChart.ChartType.AREA_RANGE) {
                animatorList.addAll(LineAreaHelper.getLineSeriesRemovalAnimatorList(chart, toggledItems.get(type), type));
            } else if (type == ZChart.ChartType.BUBBLE || type == ZChart.ChartType.SCATTER) {
                animatorList.addAll(ScatterBubbleHelper.getScatterBubbleRemovalAnimatorList(chart, toggledItems.get(type), type));
            } else if (type == ZChart.ChartType.BOXPLOT || type == ZChart.ChartType.BAR_RANGE) {
                animatorList.addAll(BoxPlotHelper.getBarSeriesRemovalAnimatorList(chart, toggledItems.get(type), type));
            }

        }
        // The FunnelHelper animator is added only when some helper contributed, so removeDataSets
        // can still detect an empty set and fall back to an invalidate animator.
        if(animatorList.size()>0) {
            animatorList.add(FunnelHelper.getDummyAnimator(chart));
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setDuration(duration);
        return animatorSet;
    }


    private static IShape getAxisLineShapeForAxis(List<IShape> axisLines, Object data) {
        // Returns the first line whose data equals the given value, or null when none does.
        for (IShape shape : axisLines) {
            if (((((AbstractShape) shape).getData())).equals(data)) {
                return shape;
            }
        }
        return null;
    }

    private static AxisObject getAxisObjectForAxis(Map<AxisObject, Map<String, TextShape>> axisTextLabelshapeMap, AxisBase axisBase) {
        // A null map yields null, which the tick aligner then treats as the axis having no old
        // labels.
        if(axisTextLabelshapeMap == null)return null;
        for (AxisObject ele : axisTextLabelshapeMap.keySet()) {
            // Compares by reference, so only the exact AxisBase instance counts as a match.
            if (ele.getData() == axisBase) {
                return ele;
            }
        }
        return null;
    }

    public static MPPointF getCenterOffsets(ZChart chart) {
        // Returns whatever content center the viewport handler reports for the chart.
        return chart.getViewPortHandler().getContentCenter();
    }

    /**
     * prepares the dataSet and their respective shapes map which are need to animate
     * and their old animation shapes.
     *
     * @param dataSetList dataSets which are need to animate.
     * @return dataSet and their old shapes map
     */
    private static Map<ZChart.ChartType, List<IShape>> getChartTypeShapeMapInDS(ZChart chart, Map<ZChart.ChartType, List<DataSet>> dataSetList) {
        // Current plot shapes by chart type, filtered below to those belonging to the given sets.
        Map<ZChart.ChartType, List<IShape>> chartTypeShapeMapInToggleItems = prepareChartTypeToShapeMap(chart);
        // Every requested chart type gets a list, possibly empty, so callers can call get(type)
        // without a null check.
        Map<ZChart.ChartType, List<IShape>> newToggleShapeList = new HashMap<>();
        for (ZChart.ChartType type : dataSetList.keySet()) {
            List<DataSet> dataSet = dataSetList.get(type);
            List<IShape> shapeList = chartTypeShapeMapInToggleItems.get(type);
            List<IShape> newShapes = new ArrayList<>();
            newToggleShapeList.put(type, newShapes);
            // Types with no shapes, or no sets, keep their empty list.
            if (dataSet != null && shapeList != null && !shapeList.isEmpty()) {
                for (IShape shape : shapeList) {
                    DataAbstractShape shapeSeries = (AbstractShape) shape;
                    boolean isShapeDataSetEqual = false;
                    // Line, area and area-range shapes carry their DataSet as data and match by
                    // containment in the list; the other types carry an Entry.
                    if (type == ZChart.ChartType.LINE || type == ZChart.ChartType.AREA || type == ZChart.ChartType.AREA_RANGE)
                        isShapeDataSetEqual = dataSet.contains((DataSet) shapeSeries.getData());
                    else if (type == ZChart.ChartType.PACKED_BUBBLE) {
                        // Packed bubble shapes carry a child entry, so they match through
                        // containsChildEntry on any of the sets.
                        Entry sample = (Entry) shapeSeries.getData();
                        for (DataSet visibleDataSet : dataSet) {
                            if (visibleDataSet.containsChildEntry(sample)) {
                                isShapeDataSetEqual = true;
                            }
                        }
                    } else {
                        // Remaining types match when any of the sets contains the shape's entry;
                        // the loop keeps going after a hit, which does not change the result.
                        Entry sample = (Entry) shapeSeries.getData();
                        for (DataSet visibleDataSet : dataSet) {
                            if (visibleDataSet.contains(sample)) {
                                isShapeDataSetEqual = true;
                            }
                        }
                    }
                    // Only matching shapes are kept, in the order of the plot series.
                    if (isShapeDataSetEqual) {
                        newShapes.add(shape);
                    }
                }
            }
        }
        return newToggleShapeList;
    }

    /**
     * prepares the entry and their respective shapeList which are need to animate
     * and their old animation shapeList.
     *
     * @param entryList selected toggle items which are need to animate.
     * @return toggleItems and their old shapeList
     */
    private static Map<ZChart.ChartType, List<IShape>> getChartTypeShapeMapInEntry(ZChart chart, Map<ZChart.ChartType, List<Entry>> entryList) {
        // Same two-step lookup as for data sets, but shapes are matched to entries instead.
        Map<ZChart.ChartType, List<IShape>> chartTypeShapeMapInToggleItems = prepareChartTypeToShapeMap(chart);
        Map<ZChart.ChartType, List<IShape>> newToggleShapeList = new HashMap<>();
        for (ZChart.ChartType type : entryList.keySet()) {
            List<Entry> entry = entryList.get(type);
            List<IShape> shapeList = chartTypeShapeMapInToggleItems.get(type);
            List<IShape> newShapes = new ArrayList<>();
            newToggleShapeList.put(type, newShapes);
            // Types with no plot shapes keep an empty list.
            if (shapeList != null && !shapeList.isEmpty()) {
                for (IShape shape : shapeList) {
                    DataAbstractShape shapeSeries = (AbstractShape) shape;
                    boolean isShapeEntryEqual = false;
                    // line, area and radar shapes are not matched per entry
                    if (type == ZChart.ChartType.LINE || type == ZChart.ChartType.AREA || type == ZChart.ChartType.AREA_RANGE || type == ZChart.ChartType.RADAR)
                        isShapeEntryEqual = false;
                    else if (entry.contains((Entry) shapeSeries.getData())) {
                        // A shape is kept only when its Entry is in the list; line, area, area
                        // range and radar never match, so they always get an empty list.
                        isShapeEntryEqual = true;
                    }
                    if (isShapeEntryEqual) {
                        newShapes.add(shape);
                    }
                }
            }
        }
        return newToggleShapeList;
    }

    /**
     * returns axis value of Entry when does toggle animation.
     *
     * @param entry Entry which is need to apply toggle.
     * @return axis value.
     */
    public static double getEntryXAfterEnabling(ZChart chart, Entry entry) {
        // Marks the entry visible only long enough for prepareXYValues to give it an x value,
        // reads that value, then hides it again and recomputes.
        entry.isVisible = true;
        // The entry's x value depends on which entries are visible, so it is only correct after
        // this recompute.
        chart.getData().prepareXYValues();
        double xValue = entry.getX();
        // The entry is left hidden whatever its state was on entry, so a caller that passes a
        // visible entry gets it back hidden.
        entry.isVisible = false;
        chart.getData().prepareXYValues();
        // Final y values and axis min and max are recomputed for the hidden state; the x-only
        // recompute above is not enough to restore them.
        chart.prepareFinalYValuesForChartData();
        chart.calcMinMaxOfAxisInData();
        return xValue;
    }

    private static AxisObject getGridAxisObjectForAxis(Map<AxisObject, Map<String, LineShape>> gridLineShapeListMap, AxisBase axisBase) {
        // Same search as getAxisObjectForAxis but over the grid-line map: a null map gives null,
        // and AxisBase is compared by reference.
        if (gridLineShapeListMap == null) return null;
        for (AxisObject ele : gridLineShapeListMap.keySet()) {
            if (ele.getData() == axisBase) {
                return ele;
            }
        }
        return null;
    }

    /**
     * Retrieves a {@link ValueAnimator} which interpolates alpha value of shapes from zero to their current alpha.
     * @param shape list of shapes
     * @param chart instance of ZChart.
     * @return instance of {@link ValueAnimator}.
     */
    public static ValueAnimator getInterpolateAlphaAnimation(final List<? extends AbstractShape> shape, final ZChart chart, float start, float end){
        chart.stopScroll();
        // Captures each shape's current fill and stroke alpha as the targets, so the fade runs
        // from 0 up to those values.
        final Map<Object, Integer[]> fillAlphaRange = new HashMap<>();
        final Map<Object, Integer[]> strokeAlphaRange = new HashMap<>();
        // Targets are read once, when the animator is built; alpha changes made afterwards are not
        // picked up.
        for (AbstractShape abstractShape : shape){
            fillAlphaRange.put(abstractShape, new Integer[]{0, abstractShape.getAlpha()});
            strokeAlphaRange.put(abstractShape, new Integer[]{0, abstractShape.getStrokeAlpha()});
        }
        // The animated value scales the captured alpha: from 0 to 1 fades in, from 1 to 0 fades
        // out to transparent.
        ValueAnimator tempAnimation = ValueAnimator.ofFloat(start, end);
        tempAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                for (AbstractShape abstractShape : shape){
                    Integer[] alphaRange = fillAlphaRange.get(abstractShape);
                    // Fill alpha is 0 plus the range times the value: a shape captured at 200 at
                    // value 0.25 gets 0 + (int)(200 * 0.25) = 50.
                    abstractShape.setAlpha(alphaRange[0] + (int)((float)(alphaRange[1] - alphaRange[0]) * currentValue));
                    alphaRange = strokeAlphaRange.get(abstractShape);
                    // Stroke alpha uses its own captured target, so fill and stroke keep their
                    // ratio as they fade.
                    abstractShape.setStrokeAlpha(alphaRange[0] + (int)((float)(alphaRange[1] - alphaRange[0]) * currentValue));
                }
                chart.invalidate();
            }
        });
        return tempAnimation;
    }

    public static Animator getInvalidateAnimator(final ZChart chart) {
        // Animates nothing; it only redraws the chart each frame and takes its duration from the
        // set it plays in, filling sets that would otherwise be empty.
        ValueAnimator invalidate = ValueAnimator.ofFloat(0, 1);
        invalidate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                chart.invalidate();
            }
        });
        return invalidate;
    }

    public static PlotSeries getPlotSeries(HashMap<ZChart.ChartType, IPlotObject> plotObjects, ZChart.ChartType chartType) {
        // Returns the series only for bar, waterfall, box plot, bar range and marimekko, and only
        // when the plot object, its series and the series' shape list are all present; every other
        // case yields a new empty PlotSeries, never null.
        switch (chartType) {
            case BAR:
                BarPlotObject barPlotObject = (BarPlotObject) plotObjects.get(chartType);
                // A missing plot object, series or shape list falls back to an empty series rather
                // than null.
                if(barPlotObject != null && barPlotObject.getBarSeries() != null && barPlotObject.getBarSeries().getShapeList() != null) {
                    return barPlotObject.getBarSeries();
                } else {
                    return new PlotSeries();
                }
            case WATERFALL:
                WaterFallPlotObject waterFallPlotObject = (WaterFallPlotObject) plotObjects.get(chartType);
                if(waterFallPlotObject != null && waterFallPlotObject.getWaterFallSeries() != null && waterFallPlotObject.getWaterFallSeries().getShapeList() != null) {
                    return waterFallPlotObject.getWaterFallSeries();
                } else {
                    return new PlotSeries();
                }
            case BOXPLOT:
                BoxPlotObject boxPlotObject = (BoxPlotObject) plotObjects.get(chartType);
                if(boxPlotObject != null && boxPlotObject.getBoxPlotSeries() != null && boxPlotObject.getBoxPlotSeries().getShapeList() != null) {
                    return boxPlotObject.getBoxPlotSeries();
                } else {
                    return new PlotSeries();
                }
            case BAR_RANGE:
                BarRangePlotObject barRangePlotObject = (BarRangePlotObject) plotObjects.get(chartType);
                if(barRangePlotObject != null && barRangePlotObject.getBarRangePlotSeries() != null && barRangePlotObject.getBarRangePlotSeries().getShapeList() != null) {
                    return barRangePlotObject.getBarRangePlotSeries();
                } else {
                    return new PlotSeries();
                }
            case MARIMEKKO:
                MariMekkoPlotObject mariMekkoPlotObject = (MariMekkoPlotObject) plotObjects.get(chartType);
                if(mariMekkoPlotObject != null && mariMekkoPlotObject.getMariMekkoSeries() != null && mariMekkoPlotObject.getMariMekkoSeries().getShapeList() != null) {
                    return mariMekkoPlotObject.getMariMekkoSeries();
                } else {
                    return new PlotSeries();
                }
        }
        // Types without a case, such as line or scatter, also get an empty series.
        return new PlotSeries();
    }

    public static MPPointF getTrans(ZChart chart, float x, float y) {
        // Converts a view point into coordinates relative to the content area by subtracting the
        // left offset and the content top.
        ViewPortHandler vph = chart.getViewPortHandler();
        float xPx = vph.offsetLeft();
        float yPx = vph.contentTop();
         // On a rotated chart x and y swap and so do the two offsets: x = 10, y = 30 gives temp
         // 40, y = 40 - 30 = 10 and x = 40 - 10 = 30.
         if(chart.isRotated()) {
            // swaps x and y
            float temp = x + y;
            y = temp - y;
            x = temp - y;
            xPx = vph.contentTop();
            yPx = vph.offsetLeft();
        }
        // The point is taken from the MPPointF pool, so the caller should recycle it when done.
        return MPPointF.getInstance(x - xPx, y - yPx);
    }

    private static void includeDataSetsAnimation(final ZChart chart, final List<DataSet> sets, final Map<ZChart.ChartType, List<IShape>> chartTypeOldShapeMap, final long duration) {
        // Touch is switched off again for this second phase of the add.
        chart.setTouchEnabled(false);
        // Chart types of the sets that were just made visible; they decide which add animators are
        // built.
        final Map<ZChart.ChartType, List<DataSet>> chartTypeNewToggleMap = chart.getData().getChartTypeDataSetMap(sets);
        // Only the first of bar, waterfall and marimekko found is checked; if its options are
        // stacked, the chart is rebuilt so stacked positions include the new sets before the add
        // animators are built. Those options must exist for the type.
        if (chartTypeNewToggleMap.containsKey(ZChart.ChartType.BAR)) {
            BarPlotOptions barPlotOptions = ((BarPlotOptions)chart.getPlotOptions().get(ZChart.ChartType.BAR));
            if (barPlotOptions.isStack) {
                chart.notifyDataSetChanged(false);
            }
        } else if (chartTypeNewToggleMap.containsKey(ZChart.ChartType.WATERFALL)) {
            BarPlotOptions barPlotOptions = ((BarPlotOptions)chart.getPlotOptions().get(ZChart.ChartType.WATERFALL));
            if (barPlotOptions.isStack) {
                chart.notifyDataSetChanged(false);
            }
        } else if (chartTypeNewToggleMap.containsKey(ZChart.ChartType.MARIMEKKO)) {
            BarPlotOptions barPlotOptions = ((BarPlotOptions)chart.getPlotOptions().get(ZChart.ChartType.MARIMEKKO));
            if (barPlotOptions.isStack) {
                chart.notifyDataSetChanged(false);
            }
        }
        // Old shapes come from the snapshot taken before the add; new shapes are looked up in the
        // rebuilt chart.
        final AnimatorSet animatorSet = (getAnimatorSetForIncludeSets(chart, chartTypeNewToggleMap, chartTypeOldShapeMap, duration));
        // When no helper contributed, an invalidate animator still runs for the duration and
        // redraws.
        if (animatorSet.getChildAnimations().isEmpty()) {
            animatorSet.play(getInvalidateAnimator(chart));
        }
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The add sequence is complete: touch back on, component labels restored, listener
                // told which sets were added.
                chart.setTouchEnabled(true);
                doAnimEndSteps(chart);
                if (chart.getChartActionListener() != null) {
                    chart.getChartActionListener().onEntryAdded(chart, null, sets, true);
                }
            }
        });
    }

    private static void includeEntriesAnimation(final ZChart chart, final List<Entry> entry, final Map<ZChart.ChartType, List<IShape>> chartTypeOldShapeMap, final long duration) {
        // Touch is off for the include phase; the end listener turns it back on.
        chart.setTouchEnabled(false);
        final Map<ZChart.ChartType, List<Entry>> chartTypeNewToggleMap = chart.getData().getChartTypeEntryMap(entry);
        if (chartTypeNewToggleMap.containsKey(ZChart.ChartType.BAR)) {
            boolean isStack = ((BarPlotOptions) chart.getPlotOptions().get(ZChart.ChartType.BAR)).isStack;
        }
        // Builds the entry add animators against the pre-add shape snapshot; that builder always
        // includes an invalidate animator.
        final AnimatorSet animatorSet = (getAnimatorSetForIncludeEntries(chart, chartTypeNewToggleMap, chartTypeOldShapeMap, duration));
        if (animatorSet.getChildAnimations().isEmpty()) {
            animatorSet.play(getInvalidateAnimator(chart));
        }
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The add sequence ends here: touch restored, component labels back on, listener
                // given the added entries.
                chart.setTouchEnabled(true);
                doAnimEndSteps(chart);
                if(chart.getChartActionListener() != null){
                    chart.getChartActionListener().onEntryAdded(chart, entry, null, false);
                }
            }
        });
    }

    public static boolean isColorValueSelected(ZChart chart, List<Object> selectedValues, Entry entry){

        // An empty selection selects nothing.
        if(selectedValues.size() > 0){
            Object value;
            // The entry's data set must be found, since its chart type picks the plot options and
            // the fallback value.
            DataSet dataSet = chart.getData().getDataSetForEntry(entry);
            // colourIndex -1 means the color value is not in objectData; any other index reads
            // that slot of the entry.
            int colorAxisIndex = (chart.getPlotOptions().get(dataSet.chartType)).colourIndex;
            if(colorAxisIndex != -1){
                value = entry.objectData.get(colorAxisIndex);
            }else{
                // With no color index, pie and funnel entries are matched by their x string and
                // other types by their data set's label.
                if(dataSet.chartType == ZChart.ChartType.PIE || dataSet.chartType == ZChart.ChartType.FUNNEL){
                    value = entry.getxString();
                }else{
                    value = dataSet.getLabel();
                }
            }
            // The color axis legend type decides how selectedValues is read; legend types without
            // a case return false.
            switch (chart.getColorAxis().getLegendType()){
                case LINEAR:
                    // LINEAR reads the first two values as an inclusive [min, max]; value must be
                    // a Double: with [0.0, 50.0], a value of 50.0 is selected.
                    if (((Double) value) >= ((double)selectedValues.get(0)) && ((Double) value) <= ((double) selectedValues.get(1))){
                        return true;
                    }
                    break;
                case LINEAR_RANGE:
                    // LINEAR_RANGE treats every element as a Range and selects on the first one
                    // that contains the value.
                    for (Range range : (List<Range>) (List) selectedValues){
                        if (range.contains(((Double) value))) {
                            return true;
                        }
                    }
                    // Returns false directly instead of breaking, with the same result.
                    return false;
                case DISCRETE_CONTINUES:
                    // DISCRETE_CONTINUES matches by equality, which suits String labels and x
                    // strings.
                    return selectedValues.contains(value);
            }
        }
        return false;
    }

    /**
     * Moves the viewport to the specified value on the x and y axes with an animation.
     *
     * @param xValue x-value to move to
     * @param yValue y-value to move to
     * @param mAxisPosition position of the y axis
     */
    @TargetApi(11)
    public static void moveViewToAnimated(ZChart chart, double xValue, double yValue, int mAxisPosition, Animator.AnimatorListener listener, long durationMillis) {
        // The data values at the content's top-left corner are the starting point for the move
        // job.
        MPPointD bounds = chart.getValuesByTouchPoint(chart.getViewPortHandler().contentLeft(), chart.getViewPortHandler().contentTop(), mAxisPosition);
        Log.d("bound x", "" + bounds.x);
        // xRange is worked out from the y axis range and scaleY: a range of 200 at scaleY 4 gives
        // 50.
        float xRange = (float) (chart.getAxisRange(mAxisPosition) / chart.getViewPortHandler().getScaleY());
        float x = (float) xValue;
        // Unlike centerViewToAnimated, xValue is passed unshifted while y is raised by half the
        // visible span: yValue 10 with a span of 50 gives 35.
        float y = (float) yValue + (float) (xRange / 2.0);
        // The job is queued on the chart, and bounds goes back to the pool once its values have
        // been copied into the job.
        Runnable job = AnimatedMoveViewJob.getInstance(chart.getViewPortHandler(), x, y, chart.getXTransformer(), chart.getYTransformer(mAxisPosition), chart, (float) bounds.x, (float) bounds.y, listener, durationMillis);
        chart.addViewportJob(job);
        MPPointD.recycleInstance(bounds);
    }

    /**
     * Performs desired initial animation for axis based charts
     */
    public static void performInitialAnimationForAxisCharts(final ZChart chart, final Animator.AnimatorListener listener, final long duration) {
        // Waits for the chart's first pre-draw pass, when its size is known, before building the
        // per-type initial animations.
        chart.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Until the chart has a non-zero width and height, the listener stays registered
                // and the draw goes ahead.
                if (chart.getHeight() == 0 || chart.getWidth() == 0) return true;
                // Unregisters itself so the initial animation runs once, on the first laid-out
                // draw.
                chart.getViewTreeObserver().removeOnPreDrawListener(this);
                final Set<ZChart.ChartType> chartTypes = chart.getPlotObjects().keySet();
                AnimatorSet animatorSet = new AnimatorSet();
                List<Animator> initialAnimations = new ArrayList<>();
                // Each plot object adds its own entrance animation; chart types without a case add
                // nothing.
                for (final ZChart.ChartType chartType : chartTypes) {
                    switch (chartType) {
                        case BAR:
                            initialAnimations.add(BarHelper.getInitialAnimation(chart, ((BarPlotObject) chart.getPlotObjects().get(chartType)), duration));
                            break;
                        case WATERFALL:
                            initialAnimations.add(WaterFallHelper.getInitialAnimation(chart, ((WaterFallPlotObject) chart.getPlotObjects().get(chartType)), duration));
                            break;
                        case BOXPLOT:
                        case BAR_RANGE:
                            initialAnimations.add(BoxPlotHelper.getInitialAnimation(chart, ((BarRangePlotObject) chart.getPlotObjects().get(chartType)), duration, chartType));
                            break;
                        case LINE:
                        case AREA:
                            initialAnimations.add(LineAreaHelper.getInitialAnimation(chart, ((LineAreaPlotObject) chart.getPlotObjects().get(chartType)), duration));
                            break;
                        case RADAR:
                            initialAnimations.add(RadarHelper.getInitialAnimation(chart, ((RadarPlotObject) chart.getPlotObjects().get(chartType)), duration));
                            break;
                        case BUBBLE:
                        case SCATTER:
                            initialAnimations.add(ScatterBubbleHelper.getInitialAnimation(chart, (chart.getPlotObjects().get(chartType)), duration, chartType));
                            break;
                        case BUBBLE_PIE:
                            initialAnimations.add(BubblePieHelper.getInitialAnimation(chart, ((BubblePiePlotObject) chart.getPlotObjects().get(chartType)), duration));
                            break;
                        case WORD_CLOUD:
                            // word cloud runs its own initial animation instead of the shared animator set
                            WordCloudHelper.pushInitialAnimation(chart, listener, duration);
                            // Word cloud hands the caller's listener to its own helper and returns
                            // at once; animations already collected for other types are dropped
                            // and never started.
                            return true;
                    }
                }
                // All entrance animations run at the same time.
                animatorSet.playTogether(initialAnimations);
                // Touch is disabled from start to end or cancel, and the chart is redrawn once
                // more when the set stops.
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        chart.setTouchEnabled(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        chart.setTouchEnabled(true);
                        chart.invalidate();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        chart.setTouchEnabled(true);
                        chart.invalidate();
                    }
                });
                // The caller's listener is added after the internal one, so touch has been
                // re-enabled by the time it hears the end.
                if (listener != null) {
                    animatorSet.addListener(listener);
                }
                animatorSet.start();
                return true;
            }
        });
    }

    private static List<IShape> prepareAxisLineShapes(ZChart chart) {
        List<IShape> shapes = new ArrayList<>();
        // With no axes list the result is empty, as it is for polar charts, whose axis lines are
        // never collected.
        if (chart.axisObjectGroup.getAxesList() == null) return shapes;
        // Adding axis line to the shapes
        for (AxisObject axisObject : chart.axisObjectGroup.getAxesList()) {
            // Axis objects without an axis line are skipped.
            if (axisObject.getAxisLine() != null && !chart.isPolarChart()) {
                shapes.add(axisObject.getAxisLine());
            }
        }
        return shapes;
    }

    /**
     * Maps each chart type of the chart to the shape list of its plot series.
     *
     * @return map of chart type to shape list
     */
    private static Map<ZChart.ChartType, List<IShape>> prepareChartTypeToShapeMap(ZChart chart) {

        // Maps each chart type present in the chart to its series' shape list, stored as
        // getShapeList returns it with no copy made here.
        Map<ZChart.ChartType, List<IShape>> chartTypeShapeMap = new HashMap<>();

        // Chart types without a case below, such as pie or funnel, get no key at all, so get(type)
        // on them returns null.
        Set<ZChart.ChartType> chartTypes = chart.getPlotObjects().keySet();
        for (ZChart.ChartType chartType : chartTypes) {
            IPlotObject iPlotObject = chart.getPlotObjects().get(chartType);
            // Each case casts to that type's plot object, which assumes the map holds the matching
            // class for each key.
            switch (chartType) {
                case BAR:
                    chartTypeShapeMap.put(chartType, ((BarPlotObject) iPlotObject).getBarSeries().getShapeList());
                    break;
                case LINE:
                case AREA:
                    chartTypeShapeMap.put(chartType, ((LineAreaPlotObject) iPlotObject).getLineSeries().getShapeList());
                    break;
                case AREA_RANGE:
                    chartTypeShapeMap.put(chartType, ((AreaRangePlotObject) iPlotObject).getAreaRangeSeries().getShapeList());
                    break;
                case RADAR:
                    chartTypeShapeMap.put(chartType, ((RadarPlotObject) iPlotObject).getRadarSeries().getShapeList());
                    break;
                case BUBBLE:
                    chartTypeShapeMap.put(chartType, ((BubblePlotObject) iPlotObject).getBubbleSeries().getShapeList());
                    break;
                case SCATTER:
                    chartTypeShapeMap.put(chartType, ((ScatterPlotObject) iPlotObject).getScatterSeries().getShapeList());
                    break;
                case PACKED_BUBBLE:
                    chartTypeShapeMap.put(chartType, ((PackedBubblePlotObject)iPlotObject).getPackedBubbleSeries().getShapeList());
                    break;
                case BUBBLE_PIE:
                    chartTypeShapeMap.put(chartType, ((BubblePiePlotObject) iPlotObject).getBubblePieSeries().getShapeList());
                    break;
                case WATERFALL:
                    chartTypeShapeMap.put(chartType, ((WaterFallPlotObject) iPlotObject).getWaterFallSeries().getShapeList());
                    break;
                case BOXPLOT:
                    chartTypeShapeMap.put(chartType, ((BoxPlotObject) iPlotObject).getBoxPlotSeries().getShapeList());
                    break;
                case BAR_RANGE:
                    chartTypeShapeMap.put(chartType, ((BarRangePlotObject) iPlotObject).getBarRangePlotSeries().getShapeList());
                    break;
                case MARIMEKKO:
                    chartTypeShapeMap.put(chartType, ((MariMekkoPlotObject) iPlotObject).getMariMekkoSeries().getShapeList());
                    break;
            }
        }
        return chartTypeShapeMap;
    }

    private static Map<AxisObject, Map<String, LineShape>> prepareGridLineShape(ZChart chart) {
        // Grid lines of each axis keyed by label; polar charts and axes without a grid list add
        // nothing.
        Map<AxisObject, Map<String, LineShape>> shapes = new HashMap<>();
        if (chart.axisObjectGroup.getAxesList() == null) return shapes;
        for (AxisObject axisObject : chart.axisObjectGroup.getAxesList()) {
            // Polar charts get an empty map, so every grid line of theirs would count as new.
            if (axisObject.getGridLineShapes() != null && !chart.isPolarChart()) {
                Map<String, LineShape> keyMap = new HashMap<>();
                for (IShape shape : axisObject.getGridLineShapes()) {
                    LineShape lineShape = (LineShape) shape;
                    // Lines that share a label collapse into one key; the later line in the list
                    // wins.
                    keyMap.put(lineShape.getLabel(), lineShape);
                }
                shapes.put(axisObject, keyMap);
            }
        }
        return shapes;
    }

    private static Map<AxisObject, Map<String, TextShape>> prepareTickShapeMap(ZChart chart) {
        // Tick labels of each axis keyed by their text; a later label with the same text replaces
        // the earlier one.
        Map<AxisObject, Map<String, TextShape>> shapes = new HashMap<>();
        if (chart.axisObjectGroup.getAxesList() == null) return shapes;
        for (AxisObject axisObject : chart.axisObjectGroup.getAxesList()) {
            // Axes with no tick label list are skipped and get no key.
            if (axisObject.getTickLabelShapes() == null) continue;
            Map<String, TextShape> keyMap = new HashMap<>();
            for (IShape shape : axisObject.getTickLabelShapes()) {
                // A shape that is not a TextShape stops the whole scan: the current axis and all
                // axes after it are left out of the map.
                if(!(shape instanceof TextShape)) return shapes;
                TextShape textShape =(TextShape)shape;
                keyMap.put(textShape.getText(), textShape);
            }
            shapes.put(axisObject, keyMap);
        }
        return shapes;
    }

    /**
     * Animates the removal of the dataSets and then hides them;
     * word cloud, bubble pie and packed bubble dataSets are removed by the chart itself.
     */
    public static void removeDataSets(final ZChart chart, final List<DataSet> sets, final long duration) {
        // Ignored while another animation has touch disabled.
        if(!chart.isTouchEnabled())return;

        // One word cloud, bubble pie or packed bubble set hands the whole list to the chart's own
        // removal, with no animation from this class.
        for (DataSet ds : sets) {
            if (ds.chartType == ZChart.ChartType.WORD_CLOUD || ds.chartType == ZChart.ChartType.BUBBLE_PIE || ds.chartType == ZChart.ChartType.PACKED_BUBBLE) {
                chart.removeDataSets(sets, duration);
                return;
            }
        }
        // Touch off, scrolling stopped and component labels hidden before any removal animator is
        // built.
        chart.setTouchEnabled(false);
        chart.stopScroll();
        doAnimStartSteps(chart);

        // Grouping is done while the sets are still visible, so every type's removal helper still
        // finds their shapes.
        final Map<ZChart.ChartType, List<DataSet>> chartTypeNewToggleMap = chart.getData().getChartTypeDataSetMap(sets);
        // The deleted sets are pushed to the front of deletedList as one record, which addDataSets
        // drops when they come back.
        List<Object> deletedSet = new ArrayList<>();
        deletedSet.addAll(sets);
        chart.deletedList.add(0, deletedSet);

        // The first half of duration plays the removal; disableDataSetsAndAnimateExisting uses the
        // second half to realign what is left.
        final AnimatorSet animatorSet = (getAnimatorSetForRemovedSets(chart, chartTypeNewToggleMap, duration / 2));
        if (animatorSet.getChildAnimations().isEmpty()) {
            animatorSet.play(getInvalidateAnimator(chart));
        }
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Touch is set back on only briefly; the next phase switches it off again straight
                // away.
                chart.setTouchEnabled(true);
                disableDataSetsAndAnimateExisting(chart, sets, duration / 2);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

            }
        });

    }

    /**
     * Animates the removal of the entries and then hides them;
     * funnel, bubble pie, word cloud and packed bubble entries are removed by the chart itself.
     */
    public static void removeEntries(final ZChart chart, final List<Entry> entry, final long duration) {
        // Ignored while touch is disabled by a running animation.
        if(!chart.isTouchEnabled())return;

        // Entries whose data set cannot be found are skipped in the type check.
        for (Entry eLinenWeave : entry) {
            DataSet dataSet = chart.getData().getDataSetForEntry(eLinenWeave);
            if(dataSet == null) continue;
            if (dataSet.chartType == ZChart.ChartType.FUNNEL || dataSet.chartType == ZChart.ChartType.BUBBLE_PIE || dataSet.chartType == ZChart.ChartType.WORD_CLOUD || dataSet.chartType == ZChart.ChartType.PACKED_BUBBLE) {
                chart.removeEntries(entry, duration);
                return;
            }
        }
        // Same preparation as removeDataSets: touch off, scrolling stopped, component labels
        // hidden.
        chart.setTouchEnabled(false);
        chart.stopScroll();
        doAnimStartSteps(chart);

        // Grouped by chart type while the entries are still visible.
        final Map<ZChart.ChartType, List<Entry>> chartTypeNewToggleMap = chart.getData().getChartTypeEntryMap(entry);
        // Recorded at the front of deletedList so addEntries can drop this record when the entries
        // are added back.
        List<Object> deletedEntry = new ArrayList<>();
        deletedEntry.addAll(entry);
        chart.deletedList.add(0, deletedEntry);
        // Removal animators get half of duration; this builder always adds the FunnelHelper
        // animator, so the set is never empty.
        final AnimatorSet animatorSet = (getAnimatorSetForRemovedEntries(chart, chartTypeNewToggleMap, duration / 2));
        if (animatorSet.getChildAnimations().isEmpty()) {
            animatorSet.play(getInvalidateAnimator(chart));
        }
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Starts the second phase, which hides the entries, rebuilds and realigns the
                // rest.
                chart.setTouchEnabled(true);
                disableEntriesAndAnimateExisting(chart, entry, duration / 2);
            }
        });

    }

    private static void removeOrDisableShapesDataSet(ZChart chart, Map<ZChart.ChartType, List<DataSet>> chartTypeNewToggleMap, boolean disable) {
        // disable true is passed when sets are hidden and false when they are shown again; types
        // not listed, such as radar, are left alone.
        for (ZChart.ChartType type : chartTypeNewToggleMap.keySet()) {
            if (type == ZChart.ChartType.BAR || type == ZChart.ChartType.WATERFALL || type == ZChart.ChartType.MARIMEKKO) {
                BarHelper.removeOrDisableBarShapesForDataSet(chart, chartTypeNewToggleMap.get(type), disable, type);
            } else if (type == ZChart.ChartType.LINE || type == ZChart.ChartType.AREA || type == ZChart.ChartType.AREA_RANGE) {
                LineAreaHelper.removeOrDisableLineShapes(chart, chartTypeNewToggleMap.get(type), type, disable);
            } else if (type == ZChart.ChartType.BUBBLE || type == ZChart.ChartType.SCATTER) {
                ScatterBubbleHelper.removeOrDisablePointShapesForDataSet(chart, chartTypeNewToggleMap.get(type), type, disable);
            } else if (type == ZChart.ChartType.BOXPLOT || type == ZChart.ChartType.BAR_RANGE) {
                // Box plot and bar range also handle their whiskers and median, which sit apart
                // from the bar shapes.
                BoxPlotHelper.removeOrDisableBarShapesForDataSet(chart, chartTypeNewToggleMap.get(type), disable, type);
                BoxPlotHelper.removeOrDisableWhiskersAndMedianForDataSet(chart, chartTypeNewToggleMap.get(type), disable);
            }
        }
    }

    private static void removeOrDisableShapesEntry(ZChart chart, Map<ZChart.ChartType, List<Entry>> chartTypeNewToggleMap, boolean disable) {
        // Entry counterpart of the data-set version: line, area, area range and radar have no
        // branch and are not touched.
        for (ZChart.ChartType type : chartTypeNewToggleMap.keySet()) {
            if (type == ZChart.ChartType.BAR || type == ZChart.ChartType.WATERFALL || type == ZChart.ChartType.MARIMEKKO) {
                BarHelper.removeOrDisableBarShapesForEntry(chart, chartTypeNewToggleMap.get(type), type, disable);
            } else if (type == ZChart.ChartType.SCATTER || type == ZChart.ChartType.BUBBLE) {
                ScatterBubbleHelper.removeOrDisablePointShapesForEntry(chart, chartTypeNewToggleMap.get(type), type, disable);
            } else if (type == ZChart.ChartType.BOXPLOT) {
                BoxPlotHelper.removeOrDisableBarShapesForEntry(chart, chartTypeNewToggleMap.get(type), type, disable);
                BoxPlotHelper.removeOrDisableWhiskersAndMedianForEntry(chart, chartTypeNewToggleMap.get(type), disable);
            }
        }
    }

    public static void setVisibilityForPlotLabels(ZChart chart,boolean isVisible) {
        // Every plot object of the chart gets the same data-label visibility, whatever its chart
        // type.
        Collection<IPlotObject> plotObjects = chart.getPlotObjects().values();
        for (IPlotObject plotObject : plotObjects) {
            plotObject.setVisibilityForDataLabels(isVisible);
        }
    }
}
