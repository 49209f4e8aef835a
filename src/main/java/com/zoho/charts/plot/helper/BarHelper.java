/*
 * Builds and runs Android property animations for bar-type chart shapes as data sets and entries
 * are added, removed, hidden or highlighted, and supplies rotation-aware geometry accessors used
 * throughout. The inclusion and removal paths share one pattern: read the y range of one axis, let
 * the chart rebuild its shapes with notifyDataSetChanged, write the old range back so the rebuilt
 * shapes are laid out on the old scale, animate each rebuilt shape from its matching old shape
 * found by getEquivalentOldShape, slide unmatched shapes in or out past the content edges, and
 * finally animate the axis to the new range. Touch is switched off while most of these run, and
 * the series stops drawing sub-shapes during shape animations. When the chart is rotated the
 * helpers swap x with y and width with height, so "y" and "height" in callers mean the value
 * direction and "x" and "width" the category direction.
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
import android.view.ViewTreeObserver;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.data.LegendEntry;
import com.zoho.charts.plot.charts.SingleChart;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.plotdata.BarPlotOptions;
import com.zoho.charts.plot.plotdata.IPlotOptions;
import com.zoho.charts.plot.utils.EntryYComparator;
import com.zoho.charts.plot.utils.PlotUtils;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.shape.BarPlotObject;
import com.zoho.charts.shape.BarRangePlotObject;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.BoxPlotObject;
import com.zoho.charts.shape.IPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.MariMekkoPlotObject;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.WaterFallPlotObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members; each method reads the chart's plot objects, plot options and data
 * directly. Calls must run on a thread with a Looper, since several methods create a Handler or
 * start animators.
 */
public class BarHelper {

    /**
     * Colour that highlightShapes gives to every shape whose entry is not in the highlighted list.
     * It is a public static field, so a new value applies to every chart on its next highlight
     * call.
     */
    public static int barDelightedColor = Color.GRAY;

    /**
     * Recalculates the plot after shapes were removed and animates the remaining shapes into their new place,
     * followed by the y axis when its range changed.
     */
    public static void alignPlot(final ZChart chart, final List<Entry> deletedEntries, final List<DataSet> sets, final long duration, final int axisIndex) {
        // The cast assumes the BAR key maps to a BarPlotObject; a missing plot object, series or
        // shape list ends the call before touch is switched off.
        BarPlotObject plotObject = (BarPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BAR);
        if (plotObject == null || plotObject.getBarSeries() == null || plotObject.getBarSeries().getShapeList() == null) {
            return;
        }
        // The shape list held now serves as the old shapes; the new list is read again after
        // plotAffected, and the animation builders pair the two lists shape by shape through
        // getEquivalentOldShape.
        final List<IShape> oldSeries = ((BarPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BAR)).getBarSeries().getShapeList();
        // Touch stays off until the combined animation ends; the end listener turns it back on.
        chart.setTouchEnabled(false);
        // The range is read before notifyDataSetChanged, so it still reflects the data before the
        // removal; the range read right after it is the target for the axis animation.
        final double startYmin = chart.getData().getYMin(axisIndex);
        final double startYmax = chart.getData().getYMax(axisIndex);
        chart.notifyDataSetChanged(false);
        final double endYmin = chart.getData().getYMin(axisIndex);
        final double endYmax = chart.getData().getYMax(axisIndex);
        // Writing the old range back and recalculating the axis makes the rebuilt shapes use the
        // old scale. Example: deleting the only bar of value 100 when the rest peak at 40 gives
        // start max 100 and end max 40; the remaining bars first slide sideways on the 0 to 100
        // scale, then the axis animation rescales to 0 to 40.
        chart.getData().getMinYValues().put(axisIndex, startYmin);
        chart.getData().getMaxYValues().put(axisIndex, startYmax);
        chart.getYAxis(axisIndex).calculate(startYmin, startYmax);
        // Order matters: the axis range is fixed first, then offsets are computed from it, then
        // plotAffected builds shapes from both.
        chart.axisCorrection();
        chart.calculateOffsets();
        chart.plotAffected();
        // The check repeats because plotAffected rebuilds the series; without a shape list nothing
        // is animated.
        if (plotObject.getBarSeries() != null && plotObject.getBarSeries().getShapeList() != null) {
            List<IShape> newSeries = ((BarPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BAR)).getBarSeries().getShapeList();
            final AnimatorSet alignAnim = getAlignPreExistingShapeAnimByX(chart, oldSeries, newSeries);
            // Shape motion gets 70% of the duration and the axis animation in the end listener
            // gets the remaining 30%. Example: 1000 ms gives 700 ms of sliding, then 300 ms of
            // rescaling.
            alignAnim.setDuration((long)(duration * 0.7));
            final AnimatorSet eeAnim = getEnterExitAnimForExistingData(chart, null, oldSeries, newSeries);
            eeAnim.setDuration((long)(duration * 0.7));
            AnimatorSet animSet = new AnimatorSet();
            // Matched shapes move to their new places while unmatched shapes slide in or out over
            // the same time.
            animSet.play(alignAnim).with(eeAnim);
            animSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    chart.setTouchEnabled(true);
                    // Entry deletions pass sets as null, so the flag is true only for a data set
                    // removal with at least one set.
                    boolean isAnyDataSetRemoved = sets != null && sets.size() > 0;
                    if(chart.getChartActionListener() != null) {
                        chart.getChartActionListener().onEntryDeleted(chart, deletedEntries, sets, isAnyDataSetRemoved);
                    }
                    // Exact double comparison: any change in either bound takes the animated
                    // branch. When both are equal, one more rebuild and a redraw finish the job,
                    // since the restored range is already the final one.
                    if (startYmin == endYmin && startYmax == endYmax) {
                        chart.notifyDataSetChanged(false);
                        chart.invalidate();
                    } else {
                        // The axis moves from the old range to the new one over the last 30% of
                        // the duration.
                        chart.animateAxis(chart.getYAxis(axisIndex), startYmin, startYmax, endYmin, endYmax, (long)(duration * 0.3));
                    }
                }
            });
            animSet.start();
        }
    }

    /**
     * Hides the given sets, removes their shapes from the bar series and aligns the remaining shapes.
     */
    private static void disableDataSetsAndAlign(final ZChart chart, final List<DataSet> sets, final long duration) {
        // The bar series must exist with a shape list and sets must be non-null, otherwise nothing
        // happens, not even hiding the sets.
        final  BarPlotObject plotObject = (BarPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BAR);
        if (sets != null && plotObject != null && plotObject.getBarSeries() != null && plotObject.getBarSeries().getShapeList() != null) {
            PlotSeries barSeries = plotObject.getBarSeries();
            final List<IShape> shapesToBeDeletedList = new ArrayList<IShape>();
            // Scrolling stops before shapes are collected, so a running fling does not shift them
            // during the change.
            chart.stopScroll();
            // A shape contained in several of the given sets is added once per set; removeAll
            // below treats the duplicates the same as one entry.
            for (IShape shape : barSeries.getShapeList()) {
                BarShape barShape = (BarShape) shape;
                for (DataSet set : sets) {
                    if (set.contains((Entry) barShape.getData())) {
                        shapesToBeDeletedList.add(barShape);
                    }
                }
            }
            // Hiding the sets before alignPlot makes its notifyDataSetChanged leave them out of
            // the rebuilt shapes and of the new y range.
            for (DataSet set : sets) {
                set.setVisible(false);
            }

            // All sets of this call are stored as one group at the front of chart.deletedList, so
            // the most recent removal comes first.
            ArrayList<Object> deletedSets = new ArrayList<Object>();
            deletedSets.addAll(sets);
            chart.deletedList.add(0, deletedSets);

            // Because the shapes leave the current list before alignPlot captures it, they appear
            // in neither the old nor the new list and vanish instead of sliding out.
            barSeries.getShapeList().removeAll(shapesToBeDeletedList);
            // Only the first set's axis drives the range capture and the axis animation; the list
            // must hold at least one set because get(0) is read.
            BarHelper.alignPlot(chart, null, sets, duration, sets.get(0).getAxisIndex());
        }
    }

    /**
     * Returns the shapes of the given chart type whose entry has exactly this x string, in series
     * order. It returns null rather than an empty list when the series has no shape list or
     * nothing matches, so callers test for null.
     */
    public static ArrayList<BarShape> findXBarShapes(ZChart chart, String xString, ZChart.ChartType chartType) {
        PlotSeries barSeries = BarHelper.getPlotSeries(chart.getPlotObjects(), chartType);
        // getPlotSeries hands back a fresh PlotSeries when the chart has no live one; this check
        // stops the scan on a series without a list.
        if (barSeries.getShapeList() == null) {
            return null;
        }
        ArrayList<BarShape> xShapes = null;
        for (IShape shape : barSeries.getShapeList()) {
            BarShape barShape = (BarShape) shape;
            Entry e = (Entry) barShape.getData();
            // Every shape's entry must carry a non-null x string, since equals is called on it.
            if (e.getxString().equals(xString)) {
                if (xShapes == null) {
                    xShapes = new ArrayList<BarShape>();
                }
                xShapes.add(barShape);
            }
        }
        return xShapes;
    }

    /**
     * Scans the bar series in list order and returns the first shape whose stored bounds contain
     * the point, so with overlapping shapes the earlier one wins; null when nothing matches or no
     * bar series exists.
     */
    public static BarShape getBarShapeInPoint(final ZChart chart, float px, float py) {
        final BarPlotObject plotObject = (BarPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BAR);
        if (plotObject != null && plotObject.getBarSeries() != null && plotObject.getBarSeries().getShapeList() != null) {
            for (IShape shape : plotObject.getBarSeries().getShapeList()) {
                BarShape barShape = (BarShape) shape;
                // The test uses the bounds as stored, with no rotation swap of the point.
                if (barShape.getBound().contains(px, py)) {
                    return barShape;
                }
            }
        }
        return null;
    }

    /**
     * Folds one shape into a running base edge; base is NaN until the first shape sets it.
     * Unrotated: negative values on a normal axis, or non-negative values on an inverted one,
     * offer their top edge and the minimum is kept; every other case offers its bottom edge,
     * position plus height, and the maximum is kept. Rotated: the same sign test picks the left
     * edge with a minimum, otherwise the right edge with a maximum. Example: unrotated normal
     * axis, positive bars at y 40 height 60 and y 70 height 30 both offer 100, so the base is 100.
     */
    public static float getBase(BarShape barShape, float base, boolean isAxisInverted, boolean isChartRotated) {
        if (barShape != null) {
            Entry data = (Entry) barShape.getData();
            // A NaN value counts as 0 and therefore takes the non-negative branch.
            double y = Double.isNaN(data.getY()) ? 0.0 : data.getY();
            if (!isChartRotated) {
                if (y < 0 && !isAxisInverted || y >= 0 && isAxisInverted) {
                    float left = barShape.getY();
                    // A NaN base is replaced by the first candidate, so the first shape always
                    // sets the base.
                    if (Float.isNaN(base) || left < base) {
                        base = left;
                    }
                }
                else {
                    float right = barShape.getY() + barShape.getHeight();
                    if (Float.isNaN(base) || right > base) {
                        base = right;
                    }
                }
            }
            else {
                if (y >= 0 && isAxisInverted || y < 0 && !isAxisInverted) {
                    float left = barShape.getX();
                    if (Float.isNaN(base) || left < base) {
                        base = left;
                    }
                }
                else {
                    float right = barShape.getX() + barShape.getWidth();
                    if (Float.isNaN(base) || right > base) {
                        base = right;
                    }
                }
            }
        }
        return base;
    }

    /**
     * Tests a point against a rectangle, swapping px and py when the chart is rotated.
     */
    public static boolean barContains(RectF rect, boolean isChartRotated, float px, float py) {
        if (isChartRotated) {
            return rect.contains(py, px);
        }
        else {
            return rect.contains(px, py);
        }
    }

    /**
     * Groups the shapes that match the x string by the y axis index of their data set, looked up
     * among dataSets. A null shape list yields a map holding only key -1 with an empty list, which
     * callers skip. The result is a HashMap, so axis keys come back in no fixed order.
     */
    public static HashMap<Integer, ArrayList<BarShape>> findXBarShapes(ChartData chartData, List<DataSet> dataSets, List<IShape> shapeList, String xString) {
        HashMap<Integer, ArrayList<BarShape>> axisMap = new HashMap<Integer, ArrayList<BarShape>>();
        if (shapeList == null) {
            axisMap.put(-1, new ArrayList<BarShape>());
            return axisMap;
        }
        for (IShape shape : shapeList) {
            BarShape barShape = (BarShape) shape;
            Entry e = (Entry) barShape.getData();
            if (e.getxString().equals(xString)) {
                // Each matching entry must belong to one of dataSets, since the axis index is read
                // from the set found for it.
                DataSet dataSet = chartData.getDataSetForEntry(dataSets, e);
                if (!axisMap.containsKey(dataSet.getAxisIndex())) {
                    axisMap.put(dataSet.getAxisIndex(), new ArrayList<BarShape>());
                }
                axisMap.get(dataSet.getAxisIndex()).add(barShape);
            }
        }
        return axisMap;
    }

    /**
     * Builds, but does not start, a staggered grow-in of every bar: for each unique x string, each
     * shape's length grows from 0 while its position moves from the base edge of its axis at that
     * x to its final place. Start delays rise with the x step and the data set's group number, so
     * bars appear x string by x string in the iteration order of the unique strings, and group by
     * group within each.
     */
    public static AnimatorSet getInitialAnimation(final ZChart chart, final BarPlotObject plotObject, long duration) {
        AnimatorSet animSet = new AnimatorSet();
        if(plotObject != null && plotObject.getBarSeries() != null && plotObject.getBarSeries().getShapeList() != null) {
            BarPlotOptions plotOptions = (BarPlotOptions) chart.getPlotOptions().get(ZChart.ChartType.BAR);
            // A copy, so the removeAll calls below shrink only this working list and leave the
            // series alone; each later x string then searches fewer shapes.
            final ArrayList<IShape> shapesToBeAnimated = new ArrayList<IShape>(plotObject.getBarSeries().getShapeList());

            ArrayList<Animator> animList = new ArrayList<Animator>(shapesToBeAnimated.size());

            ChartData chartData = chart.getData();
            ArrayList<DataSet> barDataSets = new ArrayList<DataSet>(chartData.getDataSetByType(ZChart.ChartType.BAR));

            // In a rotated chart the value direction is horizontal, so position and length animate
            // as "x" and "width".
            boolean isChartRotated = chart.isRotated();
            final String angleProperty = isChartRotated ? "x" : "y";
            final String startLengthProperty = isChartRotated ? "width" : "height";
            float base ;
            HashMap<Integer, List<BarShape>> axisToShapesMap = new HashMap<Integer, List<BarShape>>();
            HashMap<Integer, Float> baseValueMap = new HashMap<Integer, Float>();

            // The visible x span, rounded up, sets how many x steps share the duration.
            double xRange = Math.ceil(chart.getXAxis().getCurrentAxisMax() - chart.getXAxis().getCurrentAxisMin());
            // Lag per step is duration divided by the span and then by the number of bar groups.
            // Example: 1000 ms with a span of 4.5, rounded to 5, gives 200 ms per x step; with 2
            // groups each step is 100 ms. A zero span or no groups gives no lag, so every bar
            // starts at once.
            long subShapeLagTime = xRange != 0.0 && chartData.getCurrentBarGroup().length > 0
                    ? (long) (duration / xRange) / chartData.getCurrentBarGroup().length : 0L;

            // xOffset counts the group slots used by earlier x strings and is the stagger index
            // where the current x string starts.
            int xOffset = 0;
            boolean maxShapeIndexFound ;
            for (String xString : chart.getData().getXUniqueStrings().values()) {
                maxShapeIndexFound = false;
                //finds the barShapes whose string value equals x String.
                final HashMap<Integer, ArrayList<BarShape>> xShapesMap = BarHelper.findXBarShapes(chartData, barDataSets, shapesToBeAnimated, xString);
                axisToShapesMap.clear();
                baseValueMap.clear();
                // First pass, per axis: take the matched shapes out of the working list and fold
                // their edges into that axis's base at this x.
                for (Integer barAxisIndex : xShapesMap.keySet()) {
                    if (barAxisIndex == -1) {
                        continue;
                    }
                    AxisBase barAxis = chart.getYAxis(barAxisIndex);
                    shapesToBeAnimated.removeAll(xShapesMap.get(barAxisIndex)); // Removes the shape which is added to list.
                    //Maps the shapes which are belongs to same axis.
                    if (!axisToShapesMap.containsKey(barAxisIndex)) {
                        axisToShapesMap.put(barAxisIndex, new ArrayList<BarShape>());
                    }
                    // The base restarts for each axis, so bars on different y axes at the same x
                    // grow from their own base edge.
                    base = Float.NaN;
                    for (BarShape shape : xShapesMap.get(barAxisIndex)) {
                        axisToShapesMap.get(barAxisIndex).add(shape);
                        // baseValueMap is written only when the base changes; the base starts as
                        // NaN, which differs from every value, so the first shape always writes
                        // it.
                        float newBase = BarHelper.getBase(shape, base, barAxis.isInverted(), isChartRotated);
                        if (base != newBase) {
                            baseValueMap.put(barAxisIndex, newBase);
                            base = newBase;
                        }
                    }
                    // Set only when this x string had shapes on a real axis, so x strings without
                    // shapes do not advance the stagger.
                    maxShapeIndexFound = true;
                }
                //add all shapes of x index to the animation.
                long startDelay = 0L;
                // Second pass: one animator per shape, each starting from the base found for its
                // own axis.
                for (Integer barAxisIndex : xShapesMap.keySet()) {
                    if (barAxisIndex == -1) {
                        continue;
                    }
                    for (IShape shape : xShapesMap.get(barAxisIndex)) {
                        final BarShape barShape = (BarShape) shape;
                        float angle = getY(isChartRotated,barShape);
                        float length = getHeight(isChartRotated,barShape);
                        // Length runs from 0 to its final value while position runs from the base
                        // edge to its final value, so the bar appears to grow out of the base.
                        PropertyValuesHolder startLengthHolder = PropertyValuesHolder.ofFloat(startLengthProperty, 0f, length);
                        PropertyValuesHolder angleHolder = PropertyValuesHolder.ofFloat(angleProperty, baseValueMap.get(barAxisIndex), angle);
                        // The shape is hidden until its own animator starts, so it is not drawn at
                        // full size while waiting out its delay.
                        barShape.setEnabled(false);
                        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(barShape, angleHolder, startLengthHolder);
                        AnimatorListenerAdapter animatorListenerAdapter = new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                barShape.setEnabled(true);
                            }
                        };

                        Entry entry = (Entry) barShape.getData();
                        // entries without data keep the delay of the previous shape
                        if (entry != null) {
                            DataSet dataSet = chartData.getDataSetForEntry(entry);
                            // Delay is (xOffset plus group number) times the lag, capped at the
                            // whole duration. Example: lag 100 ms, xOffset 4 and group 1 give 500
                            // ms, leaving a 500 ms run for a 1000 ms duration.
                            startDelay = Math.min((xOffset + dataSet.getGroupNo())*subShapeLagTime, duration);
                        }
                        animator.addListener(animatorListenerAdapter);
                        animator.setStartDelay(startDelay);
                        // Subtracting the delay makes every bar finish at the end of the duration;
                        // a delay at the cap leaves a run of zero length.
                        animator.setDuration(duration - startDelay);
                        animList.add(animator);
                    }
                }
                // xOffset moves on by the number of groups. Example with 2 groups and lag 100 ms:
                // the first x string's groups start at 0 and 100 ms, the next x string's at 200
                // and 300 ms.
                if (maxShapeIndexFound) {
                    xOffset +=  chartData.getCurrentBarGroup().length;
                }

            }
            // The shape animators carry no update listener, so this animator redraws the chart on
            // every frame for the full duration.
            Animator invalidateAnimator = CommonHelper.getInvalidateAnimator(chart);
            invalidateAnimator.setDuration(duration);
            animList.add(invalidateAnimator);
            // Sub-shapes are hidden while bars change size and shown again when the set ends.
            animSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    plotObject.getBarSeries().setDrawSubShapes(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    plotObject.getBarSeries().setDrawSubShapes(true);
                }
            });
            // The set gets no duration of its own. setDuration on an AnimatorSet applies to every
            // child, so a caller that sets one replaces the per-bar durations computed here while
            // the start delays stay.
            animSet.playTogether(animList);
        }
        return animSet;
    }

    /**
     * Runs a grow-in for stacked bars once the chart has a size: at each x string, every segment
     * on the same axis grows from one shared base edge, all segments at once with no stagger.
     */
    public static void performInitialAnimationForStack(final ZChart chart, final Animator.AnimatorListener animatorListener, final long duration) {

        // The work waits for a pre-draw pass because shape positions need a laid-out view.
        ViewTreeObserver observer = chart.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override public boolean onPreDraw() {

                // Returning true lets the frame draw and keeps the listener registered for the
                // next pass, until the view has a non-zero size.
                if(chart.getHeight() == 0 || chart.getWidth() == 0 ){
                    return true;
                }
                // The listener removes itself so the animation is set up only once.
                chart.getViewTreeObserver().removeOnPreDrawListener(this);

                final BarPlotObject plotObject = (BarPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BAR);
                // With nothing to animate, the chart is redrawn and this frame is cancelled by
                // returning false.
                if(plotObject == null || plotObject.getBarSeries() == null || plotObject.getBarSeries().getShapeList() == null) {
                    chart.invalidate();
                    return false;
                }
                // Working copy; the removeAll calls below shrink only the copy.
                final ArrayList<IShape> shapesToBeAnimated = new ArrayList<IShape>(plotObject.getBarSeries().getShapeList());
                final boolean isChartRotated = chart.isRotated();

                final ChartData chartData = chart.getData();
                ArrayList<DataSet> barDataSets = new ArrayList<DataSet>(chartData.getDataSetByType(ZChart.ChartType.BAR));

                final String angleProperty = isChartRotated ? "x" : "y";
                final String startLengthProperty = isChartRotated ? "width" : "height";
                Float base = Float.NaN;
                HashMap<Integer, List<BarShape>> axisToShapesMap = new HashMap<Integer, List<BarShape>>();
                HashMap<Integer, Float> baseValueMap = new HashMap<Integer, Float>();
                ArrayList<Animator> animList = new ArrayList<Animator>(plotObject.getBarSeries().getShapeList().size());

                //finds the barShapes whose string value equals x String.
                for (String xString : chart.getData().getXUniqueStrings().values()) {
                    final HashMap<Integer, ArrayList<BarShape>> xShapesMap = BarHelper.findXBarShapes(chartData, barDataSets, shapesToBeAnimated, xString);
                    axisToShapesMap.clear();
                    baseValueMap.clear();
                    for (Integer barAxisIndex : xShapesMap.keySet()) {
                        if (barAxisIndex == -1) {
                            continue;
                        }
                        AxisBase barAxis = chart.getYAxis(barAxisIndex);
                        shapesToBeAnimated.removeAll(xShapesMap.get(barAxisIndex)); // Removes the shape which is added to list.
                        //Maps the shapes which are belongs to same axis.
                        if (!axisToShapesMap.containsKey(barAxisIndex)) {
                            axisToShapesMap.put(barAxisIndex, new ArrayList<BarShape>());
                        }
                        // The base restarts for each axis at each x, so each stack grows from the
                        // base edge of its own axis.
                        base = Float.NaN;
                        for (BarShape shape : xShapesMap.get(barAxisIndex)) {
                            axisToShapesMap.get(barAxisIndex).add(shape);
                            float newBase = BarHelper.getBase(shape, base, barAxis.isInverted(), isChartRotated);
                            if (base != newBase) {
                                baseValueMap.put(barAxisIndex, newBase);
                                base = newBase;
                            }
                        }
                    }
                    //add all shapes of x index to the animation.
                    for (Integer barAxisIndex : xShapesMap.keySet()) {
                        if (barAxisIndex == -1) {
                            continue;
                        }
                        for (IShape shape : xShapesMap.get(barAxisIndex)) {
                            BarShape barShape = (BarShape) shape;
                            float angle = getY(isChartRotated,barShape);

                            float length = getHeight(isChartRotated,barShape);
                            PropertyValuesHolder startLengthHolder = PropertyValuesHolder.ofFloat(startLengthProperty, 0f, length);
                            // Every segment of a stack starts from the same base edge, not from
                            // the end of the segment below it, and moves to its own final position
                            // while its length grows.
                            PropertyValuesHolder angleHolder = PropertyValuesHolder.ofFloat(angleProperty, baseValueMap.get(barAxisIndex), angle);
                            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(barShape, angleHolder, startLengthHolder);
                            animList.add(animator);
                        }
                    }
                }
                // Redraws on every frame; its duration comes from the set's setDuration below,
                // which applies to all children.
                Animator invalidateAnimator = CommonHelper.getInvalidateAnimator(chart);
                animList.add(invalidateAnimator);

                AnimatorSet animSet = new AnimatorSet();
                // Touch is off and sub-shapes are hidden for the whole run.
                animSet.addListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationStart(Animator animation) {
                        chart.setTouchEnabled(false);
                        plotObject.getBarSeries().setDrawSubShapes(false);
                    }

                    @Override public void onAnimationEnd(Animator animation) {
                        plotObject.getBarSeries().setDrawSubShapes(true);
                        chart.setTouchEnabled(true);
                    }

                });

                // The caller's listener is added after the internal one, so it is notified after
                // the touch and sub-shape flags are changed.
                if(animatorListener != null) {
                    animSet.addListener(animatorListener);
                }
                animSet.playTogether(animList);
                // One duration for every child and no start delays, so all segments move together.
                animSet.setDuration(duration);
                animSet.start();
                return true;
            }
        });

    }

    /**
     * Grow-in for non-stacked bars once the chart has a size: each bar grows from its own edge,
     * independently of the others, over one shared duration.
     */
    public static void performInitialAnimation(final ZChart chart, final Animator.AnimatorListener animatorListener, final long duration) {

        ViewTreeObserver observer = chart.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override public boolean onPreDraw() {

                if(chart.getHeight() == 0 || chart.getWidth() == 0 ){
                    return true;
                }

                chart.getViewTreeObserver().removeOnPreDrawListener(this);


                final BarPlotObject plotObject = (BarPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BAR);
                if(plotObject == null || plotObject.getBarSeries() == null || plotObject.getBarSeries().getShapeList() == null) {
                    chart.invalidate();
                    return false;
                }
                boolean isChartRotated = chart.isRotated();
                final String angleProperty = isChartRotated ? "x" : "y";
                final String startLengthProperty = isChartRotated ? "width" : "height";

                ArrayList<Animator> animList = new ArrayList<Animator>(plotObject.getBarSeries().getShapeList().size());
                BarShape barShape ;
                for (IShape shape : plotObject.getBarSeries().getShapeList()) {
                    barShape = (BarShape) shape;
                    Entry entry = (Entry) barShape.getData();
                    DataSet dataSet = chart.getData().getDataSetForEntry(entry);
                    // Both halves of this test reduce to the axis's inverted flag, so the result
                    // is that flag in either orientation.
                    boolean isInverted = (chart.getYAxis(dataSet.getAxisIndex()).isInverted() && !isChartRotated) || (chart.getYAxis(dataSet.getAxisIndex()).isInverted() && isChartRotated);
                    float angle = getY(isChartRotated,barShape);
                    float length = getHeight(isChartRotated,barShape);
                    PropertyValuesHolder startLengthHolder = PropertyValuesHolder.ofFloat(startLengthProperty, 0f, length);
                    ObjectAnimator animator;
                    // On an inverted axis negative values animate their position; on a normal axis
                    // positive values do. For those bars position runs from position plus length
                    // to position, so the edge at position plus length stays fixed. Example:
                    // unrotated normal axis, bar at y 40 height 60: y runs 100 to 40 and height 0
                    // to 60, so the bottom stays at 100.
                    if(isInverted) {
                        if (entry.getY() < 0) {
                            PropertyValuesHolder angleHolder = PropertyValuesHolder.ofFloat(angleProperty,  angle + length, angle);
                            animator = ObjectAnimator.ofPropertyValuesHolder(barShape, angleHolder, startLengthHolder);
                        } else {
                            // Non-negative values on an inverted axis keep their position edge
                            // fixed and only grow in length.
                            animator = ObjectAnimator.ofPropertyValuesHolder(barShape, startLengthHolder);
                        }
                    } else {
                        if (entry.getY() > 0) {
                            PropertyValuesHolder angleHolder = PropertyValuesHolder.ofFloat(angleProperty,  angle + length, angle);
                            animator = ObjectAnimator.ofPropertyValuesHolder(barShape, angleHolder, startLengthHolder);
                        } else {
                            // Values of 0 or less, and NaN values since every comparison with NaN
                            // is false, keep their position edge and only grow in length.
                            animator = ObjectAnimator.ofPropertyValuesHolder(barShape,  startLengthHolder);
                        }

                    }
                    animList.add(animator);
                }
                if(animList.size() > 0) {
                    // One update listener on the last animator redraws for all, since every child
                    // gets the same duration from the set.
                    final ValueAnimator lastAnimator = (ValueAnimator)animList.get(animList.size() - 1);
                    lastAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                chart.invalidate();
                            }
                    });

                    AnimatorSet animSet = new AnimatorSet();
                    animSet.playTogether(animList);
                    animSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            chart.setTouchEnabled(false);
                            plotObject.getBarSeries().setDrawSubShapes(false);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            plotObject.getBarSeries().setDrawSubShapes(true);
                            chart.setTouchEnabled(true);
                        }

                    });
                    if(animatorListener != null) {
                        animSet.addListener(animatorListener);
                    }

                    animSet.setDuration(duration);
                    animSet.start();
                }else {
                    chart.invalidate();
                    return false;
                }
                return true;
            }
        });

    }

    /**
     * Builds, without a duration, one animator per new shape that has an equivalent old shape,
     * moving x, y, width and height from the old values to the new ones. Raw properties are used,
     * so the same code serves rotated charts. New shapes without a match are left for the
     * enter/exit animation.
     */
    public static AnimatorSet getAlignPreExistingShapeAnimByX(final ZChart chart, List<IShape> oldSeries, List<IShape> newSeries) {
        // Stops any fling so the content and shapes stay still while old and new are paired.
        chart.stopScroll();
        LinkedList<android.animation.Animator> anims = new LinkedList<android.animation.Animator>();
        AnimatorSet animSet = new AnimatorSet();
        if(oldSeries == null || newSeries == null){
            return animSet;
        }
        for (int i = 0; i < newSeries.size(); i++) {
            if(i >= newSeries.size()){
                continue;
            }
            BarShape shape = (BarShape) newSeries.get(i);
            // getEquivalentOldShape pairs a rebuilt shape with its counterpart among the old
            // shapes; null means the shape has no counterpart.
            BarShape oldShape = (BarShape) chart.getEquivalentOldShape(oldSeries, shape);
            if (oldShape != null) {
                PropertyValuesHolder startXHolder = PropertyValuesHolder.ofFloat("x", oldShape.getX(), shape.getX());
                PropertyValuesHolder startWidthHolder = PropertyValuesHolder.ofFloat("width", oldShape.getWidth(), shape.getWidth());
                PropertyValuesHolder startAngleHolder = PropertyValuesHolder.ofFloat("y", oldShape.getY(), shape.getY());
                PropertyValuesHolder startHeightHolder = PropertyValuesHolder.ofFloat("height", oldShape.getHeight(), shape.getHeight());
                // The animator drives the new shape's own properties, ending them at the values
                // the rebuild gave them.
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(shape, startXHolder, startWidthHolder, startAngleHolder, startHeightHolder);
                anims.add(animator);
            }
        }
        // Only the first animator redraws the chart; all children run together for one duration,
        // so one listener covers the whole set.
        if(!anims.isEmpty()) {
            ((ObjectAnimator) anims.get(0)).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    chart.invalidate();
                }
            });
            animSet.playTogether(anims);
        }
        return animSet;
    }

    /**
     * Slides shapes across the content edges along the category direction: rebuilt shapes without
     * an old counterpart come in from outside, and old shapes without a new counterpart go out and
     * are then dropped. Shapes whose entries are in addedEntries do not slide in, since other
     * animations grow them in place. The returned set has no duration.
     */
    public static AnimatorSet getEnterExitAnimForExistingData(final ZChart chart, List<Entry> addedEntries, List<IShape> oldSeries, List<IShape> newSeries) {
        chart.stopScroll();
        LinkedList<android.animation.Animator> anims = new LinkedList<android.animation.Animator>();
        AnimatorSet animSet = new AnimatorSet();
        // Without old shapes, as on a first layout, nothing slides.
        if(oldSeries == null || oldSeries.isEmpty()){
            return  animSet;
        }
        // A null list is treated as empty, so every unmatched new shape slides in.
        List<Entry> entries = addedEntries;
        if(entries == null){
            entries = new ArrayList<Entry>();
        }
        if(newSeries == null){
            return animSet;
        }
        final List<IShape> finalShapeList = newSeries;
        LinkedList<IShape> shapesToBeDeletedList = new LinkedList<IShape>();
        int newSeriesSize = newSeries.size();
        boolean isChartRotated = chart.isRotated();
        // Unlike the grow animations, this property is the category direction: "x" in a normal
        // chart, "y" in a rotated one.
        final String angleProperty = isChartRotated ? "y" : "x";

        RectF currRect;
        RectF newRect ;
        float distnceToLeft;
        float distnceToRight;
        float leftLength;
        float rightLength;
        // First pass: rebuilt shapes that enter.
        for (int i = 0; i < newSeriesSize; i++) {
            if(i >= newSeries.size()){
                continue;
            }
            BarShape shape = (BarShape) newSeries.get(i);
            BarShape oldShape = (BarShape) chart.getEquivalentOldShape(oldSeries, shape);
            if (oldShape == null && !entries.contains((Entry) shape.getData())) {
                currRect = new RectF(shape.getBound());
                newRect = new RectF(shape.getBound());

                // The distances from the content's start and end edges decide which side a shape
                // enters from.
                distnceToLeft = getLeft(isChartRotated,currRect) - getLeft(isChartRotated,chart.getViewPortHandler().getContentRect());
                distnceToRight = getRight(isChartRotated,chart.getViewPortHandler().getContentRect()) - getRight(isChartRotated,currRect);

                // Nearer the start edge: the start position is the content start minus the
                // distance from the shape's start to the content end. Example: content 0 to 1000,
                // shape 100 to 150: distances 100 and 850, so it starts at 0 minus 900, which is
                // -900, and slides to 100. Only the start edge of newRect is read later.
                if (distnceToLeft < distnceToRight) {
                    leftLength = getRight(isChartRotated,chart.getViewPortHandler().getContentRect()) - getLeft(isChartRotated,currRect);
                    rightLength = getRight(isChartRotated,chart.getViewPortHandler().getContentRect()) - getRight(isChartRotated,currRect);
                    setLeft(isChartRotated,newRect, (getLeft(isChartRotated,chart.getViewPortHandler().getContentRect()) - leftLength));
                    setRight(isChartRotated,newRect, (getLeft(isChartRotated,chart.getViewPortHandler().getContentRect()) - rightLength));
                } else {
                    // Nearer the end edge, ties included: start position is the content end plus
                    // the distance from the start edge. Example: content 0 to 1000, shape at 900:
                    // it starts at 1900 and slides back to 900.
                    rightLength = getRight(isChartRotated,currRect) - getLeft(isChartRotated,chart.getViewPortHandler().getContentRect());
                    setLeft(isChartRotated,newRect, (getRight(isChartRotated,chart.getViewPortHandler().getContentRect()) + distnceToLeft));
                    setRight(isChartRotated,newRect, (getRight(isChartRotated,chart.getViewPortHandler().getContentRect()) + rightLength));
                }
                // Only the position animates, from the off-screen start to the shape's current
                // place; the width is untouched.
                anims.add(ObjectAnimator.ofFloat(shape, angleProperty, getLeft(isChartRotated,newRect), getX(isChartRotated,shape)));
            }
        }
        final LinkedList<IShape> finalShapesToBeDeletedList = shapesToBeDeletedList;
        int oldSeriesSize = oldSeries.size();
        // Second pass: old shapes that the rebuild dropped.
        for (int i = 0; i < oldSeriesSize; i++) {
            BarShape shape = (BarShape) oldSeries.get(i);
            BarShape oldShape = (BarShape) chart.getEquivalentOldShape(newSeries, shape);
            // The search runs the other way round, looking for the old shape in the new list.
            if (oldShape == null) {
                // The old shape is appended to the new list so it keeps being drawn while it
                // leaves; this changes the list passed in as newSeries.
                newSeries.add(shape);
                shapesToBeDeletedList.add(shape);
                currRect = new RectF(shape.getBound());
                newRect = new RectF(shape.getBound());

                distnceToLeft = getLeft(isChartRotated,currRect) - getLeft(isChartRotated,chart.getViewPortHandler().getContentRect());
                distnceToRight = getRight(isChartRotated,chart.getViewPortHandler().getContentRect()) - getRight(isChartRotated,currRect);

                // Leaving past the start edge: target is minus the distance from the start edge
                // minus the width. Example: content start 0, shape at 100 with width 50: it moves
                // from 100 to -150.
                if (distnceToLeft < distnceToRight) {

                    setLeft(isChartRotated,newRect, -distnceToLeft - shape.getWidth());
                    setRight(isChartRotated,newRect, getLeft(isChartRotated,chart.getViewPortHandler().getContentRect()) - getRight(isChartRotated,currRect));
                } else {
                    // Leaving past the end edge: target is the content end plus the current start.
                    // Example: content end 1000, shape at 900: it moves from 900 to 1900.
                    setLeft(isChartRotated,newRect, (getRight(isChartRotated,chart.getViewPortHandler().getContentRect()) + getLeft(isChartRotated,currRect)));
                    setRight(isChartRotated,newRect, (getRight(isChartRotated,chart.getViewPortHandler().getContentRect()) + getRight(isChartRotated,currRect)));
                }
                // Moves from the current position to the off-screen target; the size stays the
                // same.
                anims.add(ObjectAnimator.ofFloat(shape, angleProperty, getX(isChartRotated,shape), getLeft(isChartRotated,newRect)));
            }
        }
        // One redraw listener on the first animator serves the whole set.
        if(!anims.isEmpty()) {
            ((ObjectAnimator) anims.get(0)).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    chart.invalidate();
                }
            });
            animSet.playTogether(anims);
            // The appended shapes leave the list only when the set ends; this listener exists
            // whenever a shape was appended, because each append also adds an animator.
            animSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    finalShapeList.removeAll(finalShapesToBeDeletedList);
                }
            });
        }
        return animSet;
    }

    /**
     * Returns a list holding one fade of the given entries' shapes from alpha 1 to 0, or an empty
     * list for no entries. The shapes stay in the series; only their alpha changes, and sub-shapes
     * are hidden during the fade.
     */
    public static List<Animator> getBarEntriesRemoveAnimatorList(final ZChart chart, List<Entry> entries, final ZChart.ChartType chartType) {
        ArrayList<Animator> animList = new ArrayList<Animator>();
        if (entries == null || entries.isEmpty()) {
            return animList;
        }
        List<IShape> shapeList = getPlotSeries(chart.getPlotObjects(), chartType).getShapeList();
        final List<IShape> shapesToBeDeleted = new ArrayList<IShape>();
        for (IShape shape : shapeList) {
            BarShape barShape = (BarShape) shape;
            // Matching uses List.contains, so it follows Entry.equals.
            if (entries.contains((Entry) barShape.getData())) {
                shapesToBeDeleted.add(barShape);
            }
        }
        // The raw List cast lets the list of bar shapes pass to the fade helper.
        Animator removeEntriesAnimator = CommonHelper.getInterpolateAlphaAnimation((List) shapesToBeDeleted, chart, 1f, 0f);
        removeEntriesAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(true);
            }
        });
        animList.add(removeEntriesAnimator);
        return animList;
    }

    /**
     * Collapses the shapes of the given data sets to zero length and leaves the rest. Returns an
     * empty list when the type filter gives null. Each animator is a ValueAnimator whose values
     * are written through the rotation-aware setters, so one path handles both orientations; no
     * listener here redraws the chart.
     */
    private static List<Animator> getBarHeightAnimatorList(final ZChart chart, List<DataSet> dataSets, final ZChart.ChartType chartType) {
        ArrayList<Animator> animList = new ArrayList<Animator>();
        if (ChartData.getDataSetByType(dataSets, chartType) == null) {
            return animList;
        }
        final boolean isChartRotated = chart.isRotated();
        for (IShape shape : getPlotSeries(chart.getPlotObjects(), chartType).getShapeList()) {
            final BarShape barShape = (BarShape) shape;
            if (ScatterBubbleHelper.isEntryAvailableInDataSets((Entry) barShape.getData(), dataSets)) {
                float barHeight = getHeight(isChartRotated, barShape);
                float angle = getY(isChartRotated, barShape);
                // Unrotated positive lengths and rotated negative lengths move their position to
                // position plus length while shrinking, so the bar collapses onto that edge.
                // Example: unrotated y 40 height 60: position 40 to 100, height 60 to 0.
                boolean isDownside = isChartRotated ? barHeight < 0 : barHeight > 0;
                PropertyValuesHolder heightHolder = PropertyValuesHolder.ofFloat("height", barHeight, 0);
                // "point" is only a key for getAnimatedValue; the listener applies it with setY,
                // which writes x in a rotated chart.
                PropertyValuesHolder yholder = PropertyValuesHolder.ofFloat("point", angle, isDownside ? barHeight + angle : angle);
                ValueAnimator shapeAnim = ValueAnimator.ofPropertyValuesHolder(heightHolder, yholder);
                shapeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        setHeight(isChartRotated, barShape, (Float) animation.getAnimatedValue("height"));
                        setY(isChartRotated, barShape, (Float) animation.getAnimatedValue("point"));
                    }
                });
                animList.add(shapeAnim);
            }
        }
        // A 0 to 1 animator with no updates, present only to hide sub-shapes while the list plays;
        // its timing comes from whoever plays the list.
        Animator subShapesAnimator = ValueAnimator.ofFloat(0f, 1f);
        subShapesAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(true);
            }
        });
        animList.add(subShapesAnimator);
        return animList;
    }

    /**
     * Stacked charts first get the align and enter/exit animation for the whole series with the
     * given duration; every chart then gets a grow-in of the added shapes built with duration 0.
     * Sub-shapes are hidden during the grow-in.
     */
    public static List<Animator> getBarSeriesAddAnimatorListDataSet(final ZChart chart, List<DataSet> dataSets, List<IShape> addedShapeList, List<IShape> oldSeries, final ZChart.ChartType chartType, long duration) {
        ArrayList<Animator> animList = new ArrayList<Animator>();
        if (((BarPlotOptions) chart.getPlotOptions().get(chartType)).isStack) {
            animList.addAll(getStackedBarSeriesIncludeAnimatorListForSet(chart, dataSets, oldSeries, chartType, duration));
        }
        ArrayList<BarShape> addedShapes = new ArrayList<BarShape>();
        for (IShape shape : addedShapeList) {
            addedShapes.add((BarShape) shape);
        }
        // The grow-in looks up neighbouring segments among oldSeries, so a new segment starts at
        // the edge of an existing segment of the same stack.
        Animator addAnim = getNewIncludeShapeByHeightAnimation(chart, addedShapes, oldSeries, chartType, 0);
        addAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(true);
            }
        });
        animList.add(addAnim);
        return animList;
    }

    /**
     * Same grow-in as the data set variant, for added entries, without the stacked alignment step.
     */
    public static List<Animator> getBarSeriesAddAnimatorListEntry(final ZChart chart, List<Entry> entries, List<IShape> addedShapeList, List<IShape> oldSeries, final ZChart.ChartType chartType, long duration) {
        ArrayList<Animator> animList = new ArrayList<Animator>();
        BarPlotOptions plotOptions = (BarPlotOptions) chart.getPlotOptions().get(chartType);
        ArrayList<BarShape> addedShapes = new ArrayList<BarShape>();
        for (IShape shape : addedShapeList) {
            addedShapes.add((BarShape) shape);
        }
        Animator addAnim = getNewIncludeShapeByHeightAnimation(chart, addedShapes, oldSeries, chartType, 0);
        animList.add(addAnim);
        addAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(true);
            }
        });
        return animList;
    }

    public static List<Animator> getBarSeriesAlignAnimatorListForEntry(final ZChart chart, List<Entry> entries, List<IShape> oldSeries, final ZChart.ChartType chartType, long duration, boolean forceAlign) {
        ArrayList<Animator> animList = new ArrayList<Animator>();
        List<IShape> newSeries = getPlotSeries(chart.getPlotObjects(), chartType).getShapeList();
        // The series is read now, so the chart must already hold its rebuilt shapes when this is
        // called.
        AnimatorSet alignAnim = getAlignPreExistingShapeAnimByX(chart, oldSeries, newSeries);
        alignAnim.setDuration(duration);
        AnimatorSet eeAnim = getEnterExitAnimForExistingData(chart, entries, oldSeries, newSeries);
        eeAnim.setDuration(duration);
        AnimatorSet animSet = new AnimatorSet();
        // Sub-shapes are hidden while the align and slide animations run.
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(true);
            }
        });
        animSet.play(alignAnim).with(eeAnim);
        animList.add(animSet);
        return animList;
    }

    /**
     * For a stacked chart without forceAlign it returns only the retain animation, where shapes
     * keep their old value-direction geometry and take their new category-direction geometry;
     * otherwise it returns align plus enter/exit with the given duration.
     */
    public static List<Animator> getBarSeriesAlignAnimatorListForSet(final ZChart chart, List<DataSet> dataSets, List<IShape> oldSeries, final ZChart.ChartType chartType, long duration, boolean forceAlign) {
        ArrayList<Animator> animList = new ArrayList<Animator>();
        List<IShape> newSeries = getPlotSeries(chart.getPlotObjects(), chartType).getShapeList();
        if (((BarPlotOptions) chart.getPlotOptions().get(chartType)).isStack && !forceAlign) {
            AnimatorSet retainAnim = retainOldShapeValuesAnim(chart, oldSeries, newSeries);
            // The retain set joins the list only when it has children, though its listener is
            // attached either way.
            if (!retainAnim.getChildAnimations().isEmpty()) {
                animList.add(retainAnim);
            }
            retainAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(true);
                }
            });
            return animList;
        }
        AnimatorSet alignAnim = getAlignPreExistingShapeAnimByX(chart, oldSeries, newSeries);
        alignAnim.setDuration(duration);
        if (!alignAnim.getChildAnimations().isEmpty()) {
            // removeAllListeners clears only Animator listeners of the first child; the update
            // listener that redraws the chart stays in place.
            alignAnim.getChildAnimations().get(0).removeAllListeners();
        }
        // A null added-entry list lets every unmatched new shape slide in.
        AnimatorSet eeAnim = getEnterExitAnimForExistingData(chart, null, oldSeries, newSeries);
        eeAnim.setDuration(duration);
        if (!eeAnim.getChildAnimations().isEmpty()) {
            eeAnim.getChildAnimations().get(0).removeAllListeners();
        }
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(alignAnim).with(eeAnim);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(true);
            }
        });
        animList.add(animSet);
        return animList;
    }

    /**
     * Stacked charts collapse the removed sets inside their stacks with one interpolation
     * animator; other charts shrink each removed bar's length. The chart type must have plot
     * options, since isStack is read from the result of getPlotOption.
     */
    public static List<Animator> getBarSeriesRemovalAnimatorList(ZChart chart, List<DataSet> dataSets, ZChart.ChartType chartType) {
        if (getPlotOption(chart.getPlotOptions(), chartType).isStack) {
            ArrayList<Animator> animList = new ArrayList<Animator>();
            ValueAnimator stackSetsRemoveAnim = getStackSetsRemoveAnimator(chart, dataSets, chartType);
            if (stackSetsRemoveAnim != null) {
                animList.add(stackSetsRemoveAnim);
            }
            return animList;
        }
        return getBarHeightAnimatorList(chart, dataSets, chartType);
    }

    /**
     * Align and enter/exit for stacked inclusion; entries of the added sets are kept out of the
     * slide-in because the grow-in handles them.
     */
    private static List<Animator> getStackedBarSeriesIncludeAnimatorListForSet(ZChart chart, List<DataSet> dataSets, List<IShape> oldSeries, ZChart.ChartType chartType, long duration) {
        ArrayList<Animator> animList = new ArrayList<Animator>();
        List<IShape> newSeries = getPlotSeries(chart.getPlotObjects(), chartType).getShapeList();
        BarPlotOptions plotOptions = (BarPlotOptions) chart.getPlotOptions().get(chartType);
        ArrayList<Entry> addedEntries = new ArrayList<Entry>();
        for (DataSet dataSet : dataSets) {
            addedEntries.addAll(dataSet.getValues());
        }
        AnimatorSet alignAnim = getAlignPreExistingShapeAnimByX(chart, oldSeries, newSeries);
        alignAnim.setDuration(duration);
        if (!alignAnim.getChildAnimations().isEmpty()) {
            alignAnim.getChildAnimations().get(0).removeAllListeners();
        }
        AnimatorSet eeAnim = getEnterExitAnimForExistingData(chart, addedEntries, oldSeries, newSeries);
        eeAnim.setDuration(duration);
        if (!eeAnim.getChildAnimations().isEmpty()) {
            eeAnim.getChildAnimations().get(0).removeAllListeners();
        }
        AnimatorSet animSet = new AnimatorSet();
        animSet.play(alignAnim).with(eeAnim);
        animList.add(animSet);
        return animList;
    }

    /**
     * Removes the data sets' shapes from the series when isDelete is set, or disables them in
     * place otherwise, leaving disabled shapes in the list. A null list does nothing.
     */
    public static void removeOrDisableBarShapesForDataSet(final ZChart chart, final List<DataSet> dataSets, final boolean isDelete, final ZChart.ChartType chartType) {
        if(dataSets == null) {
            return;
        }
        PlotSeries barSeries = BarHelper.getPlotSeries(chart.getPlotObjects(), chartType );
        final List<IShape> shapesToBeDeletedList = new ArrayList<IShape>();
        for (IShape shape : barSeries.getShapeList()) {
            BarShape barShape = (BarShape) shape;
            for (DataSet set : dataSets) {
                if (set.contains((Entry) barShape.getData())) {
                    if(isDelete) {
                        shapesToBeDeletedList.add(barShape);
                    }else{
                        barShape.setEnabled(false);
                    }
                }
            }
        }
        // Removal happens after the scan so the list is not changed while it is being iterated.
        if(isDelete) {
            barSeries.getShapeList().removeAll(shapesToBeDeletedList);
        }
    }

    /**
     * Same as the data set variant, matching shapes by List.contains on the given entries.
     */
    public static void removeOrDisableBarShapesForEntry(final ZChart chart, final List<Entry> entries, final ZChart.ChartType chartType, final boolean isDelete) {
        if(entries == null) {
            return;
        }
        PlotSeries barSeries = BarHelper.getPlotSeries(chart.getPlotObjects(), chartType);
        final List<IShape> shapesToBeDeletedList = new ArrayList<IShape>();
        for (IShape shape : barSeries.getShapeList()) {
            BarShape barShape = (BarShape) shape;
            if (entries.contains((Entry) barShape.getData())) {
                if(isDelete) {
                    shapesToBeDeletedList.add(barShape);
                }else{
                    barShape.setEnabled(false);
                }
            }
        }
        if(isDelete) {
            barSeries.getShapeList().removeAll(shapesToBeDeletedList);
        }
    }

    /**
     * Animates the inclusion of data sets the caller has already made visible. An empty list does
     * nothing; the range capture and the axis animation use the first set's axis only.
     */
    private static void alignPlotForDataSetsInclusion(final ZChart chart, final List<DataSet> addedSets, final long duration) {
        if(addedSets.isEmpty()){
            return;
        }
        final int axisIndex = addedSets.get(0).getAxisIndex();
        final BarPlotObject plotObject = (BarPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BAR);
        if(plotObject == null || plotObject.getBarSeries() == null || plotObject.getBarSeries().getShapeList() == null) {
            return;
        }
        // The current list serves as the old shapes; the rebuilt list is read again after
        // plotAffected.
        final List<IShape> oldShapeList = plotObject.getBarSeries().getShapeList();
        final double startYMin = chart.getData().getYMin(addedSets.get(0).getAxisIndex());
        final double startYMax = chart.getData().getYMax(addedSets.get(0).getAxisIndex());
        // The caller made the sets visible, so the range read after this rebuild covers them.
        chart.notifyDataSetChanged(false);
        final double endYMin = chart.getData().getYMin(addedSets.get(0).getAxisIndex());
        final double endYmax = chart.getData().getYMax(addedSets.get(0).getAxisIndex());
        // Same rewind as in alignPlot: shapes are laid out on the old range first and the axis
        // moves at the end.
        chart.getData().getMinYValues().put(axisIndex, startYMin);
        chart.getData().getMaxYValues().put(axisIndex, startYMax);
        chart.getYAxis(axisIndex).calculate(startYMin, startYMax);
        chart.axisCorrection();
        chart.calculateOffsets();
        chart.plotAffected();
        if(plotObject.getBarSeries() == null || plotObject.getBarSeries().getShapeList() == null) {
            return;
        }
        List<IShape> newSeries = ((BarPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BAR)).getBarSeries().getShapeList();
        AnimatorSet alignAnim = getAlignPreExistingShapeAnimByX(chart, oldShapeList, newSeries);
        ArrayList<BarShape> addedShapes = new ArrayList<BarShape>();
        BarShape newShape ;
        // Added shapes are the rebuilt shapes whose entries belong to any of the added sets.
        for (int i = 0; i < newSeries.size(); i++) {
            newShape = (BarShape) newSeries.get(i);
            if (ScatterBubbleHelper.isEntryAvailableInDataSets((Entry) newShape.getData(), addedSets)) {
                addedShapes.add(newShape);
            }
        }
        // Built with duration 0; the stack option below sets its real duration.
        AnimatorSet addAnim = getIncludeShapeByHeightAnimation(chart, addedShapes, 0);
        AnimatorSet eeAnim = new AnimatorSet();
        ArrayList<Animator> eeAnimList = new ArrayList<Animator>();
        // One enter/exit set for all added data sets. It excludes the entries of every added set
        // from the slide-in.
        ArrayList<Entry> addedEntries = new ArrayList<Entry>();
        for (DataSet dataSet : addedSets) {
            addedEntries.addAll(dataSet.getValues());
        }
        eeAnimList.add(getEnterExitAnimForExistingData(chart, addedEntries, oldShapeList, newSeries));
        eeAnim.playTogether(eeAnimList);
        final AnimatorSet animSet = new AnimatorSet();
        BarPlotOptions plotOptions = (BarPlotOptions) chart.getPlotOptions().get(ZChart.ChartType.BAR);
        // Stacked: align, slide and grow run together for 70% of the duration. Grouped: align and
        // slide run for 40%, then the grow-in runs for 30%. Either way the axis gets the last 30%.
        // Example: 1000 ms grouped gives 400 ms of moving, 300 ms of growing, then 300 ms of axis.
        if(plotOptions.isStack){
            alignAnim.setDuration((long) (duration * 0.7f));
            eeAnim.setDuration((long) (duration * 0.7f));
            addAnim.setDuration((long) (duration * 0.7f));
            animSet.play(alignAnim).with(eeAnim).with(addAnim);
        }else{
            alignAnim.setDuration((long) (duration * 0.4f));
            eeAnim.setDuration((long) (duration * 0.4f));
            addAnim.setDuration((long) (duration * 0.3f));
            animSet.play(alignAnim).with(eeAnim).before(addAnim);
        }
        // Touch is off from the start of the combined set until its end.
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                chart.setTouchEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                chart.setTouchEnabled(true);
                if(chart.getChartActionListener() != null) {
                    // Reported as a data set addition: no entry list, the sets, and true.
                    chart.getChartActionListener().onEntryAdded(chart, null, addedSets, true);
                }
                // Equal ranges need only one more rebuild and a redraw; otherwise the axis
                // animates from the old range to the new one.
                if(startYMin == endYMin && startYMax == endYmax) {
                    chart.notifyDataSetChanged(false);
                    chart.invalidate();
                } else {
                    chart.animateAxis(chart.getYAxis(axisIndex), startYMin, startYMax, endYMin, endYmax, (long) (duration * 0.3f));
                }
            }
        });
        animSet.start();
    }
    
     /**
      * Single-set variant of the inclusion above; it reports the one set to the listener inside a
      * new list. Scrolling stops before the null check, so it stops even when nothing else
      * happens.
      */
     public static void alignPlotForDataSetInclusion(final ZChart chart, final DataSet addedDataSet, final long duration) {
        chart.stopScroll();
        if (addedDataSet == null) {
            return ;
        }
        final int axisIndex = addedDataSet.getAxisIndex();
        final BarPlotObject plotObject = (BarPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BAR);
        if(plotObject == null || plotObject.getBarSeries() == null || plotObject.getBarSeries().getShapeList() == null) {
            return;
        }
        // The current list serves as the old shapes; the rebuilt list is read again after
        // plotAffected.
        final List<IShape> oldShapeList = plotObject.getBarSeries().getShapeList();

        final double startYmin = chart.getData().getYMin(addedDataSet.getAxisIndex());
        final double startYmax = chart.getData().getYMax(addedDataSet.getAxisIndex());
        chart.notifyDataSetChanged(false);
        final double endYmin = chart.getData().getYMin(addedDataSet.getAxisIndex());
        final double endYmax = chart.getData().getYMax(addedDataSet.getAxisIndex());
        chart.getData().getMinYValues().put(axisIndex, startYmin);
        chart.getData().getMaxYValues().put(axisIndex, startYmax);
        chart.getYAxis(axisIndex).calculate(startYmin, startYmax);
        chart.axisCorrection();
        chart.calculateOffsets();
        chart.plotAffected();
        if(plotObject.getBarSeries() == null || plotObject.getBarSeries().getShapeList() == null) {
            return;
        }

        final List<IShape> newSeries = plotObject.getBarSeries().getShapeList();
        final AnimatorSet alignAnim = getAlignPreExistingShapeAnimByX(chart, oldShapeList, newSeries);

        ArrayList<BarShape> addedShapes = new ArrayList<BarShape>();
        BarShape newShape ;

        // Added shapes are found with DataSet.contains on the one added set.
        for (int i = 0; i < newSeries.size(); i++) {
            newShape = (BarShape) newSeries.get(i);
            if (addedDataSet.contains((Entry) newShape.getData())) {
                addedShapes.add(newShape);
            }
        }

        final AnimatorSet addAnim = getIncludeShapeByHeightAnimation(chart, addedShapes, 0);
        // The added set's values are kept out of the slide-in, so its bars only grow.
        final AnimatorSet eeAnim = getEnterExitAnimForExistingData(chart, addedDataSet.getValues(), oldShapeList, newSeries);
        AnimatorSet animSet = new AnimatorSet();

        // Same timing split as the multi-set inclusion: stacked runs all three for 70%, grouped
        // runs align and slide for 40% and then the grow-in for 30%.
        if(((BarPlotOptions) chart.getPlotOptions().get(ZChart.ChartType.BAR)).isStack){
                    alignAnim.setDuration((long) (duration * 0.7f));
                    eeAnim.setDuration((long) (duration * 0.7f));
                    addAnim.setDuration((long) (duration * 0.7f));
                    animSet.play(alignAnim).with(eeAnim).with(addAnim);
        } else {
                    alignAnim.setDuration((long) (duration * 0.4f));
                    eeAnim.setDuration((long) (duration * 0.4f));
                    addAnim.setDuration((long) (duration * 0.3f));
                    animSet.play(alignAnim).with(eeAnim).before(addAnim);
        }

        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                chart.setTouchEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                chart.setTouchEnabled(true);
                if(chart.getChartActionListener() != null) {
                    ArrayList<DataSet> arrayList = new ArrayList<DataSet>();
                    arrayList.add(addedDataSet);
                    chart.getChartActionListener().onEntryAdded(chart, null, arrayList, true);
                }
                if(startYmin == endYmin && startYmax == endYmax) {
                    chart.notifyDataSetChanged(false);
                    chart.invalidate();
                } else {
                    chart.animateAxis(chart.getYAxis(axisIndex), startYmin, startYmax, endYmin, endYmax, (long) (duration * 0.3f));
                }
            }
        });

        animSet.start();
    }

    /**
     * Brings hidden entries back: marks them visible, rebuilds, moves matched shapes from old to
     * new geometry, sends unmatched old shapes out past the end edge, and grows every rebuilt
     * shape without an old match from one shared base line. It builds its own alignment rather
     * than calling the shared builders.
     */
    public static void alignPlotForEntriesInclusion(final ZChart chart, final List<Entry> entries, final long duration) {
        if (entries == null) {
            return;
        }
        // Visibility is set before the rebuild so notifyDataSetChanged includes these entries in
        // both the shapes and the new range.
        for (Entry e : entries) {
            e.isVisible = true;
        }
        final ArrayList<BarShape> addedShapes = new ArrayList<BarShape>();
        final List<IShape> shapesToBeDeleted = new ArrayList<IShape>();
        // The list must be non-empty; the first entry's set decides which axis is rewound and
        // animated.
        DataSet dataSet = chart.getData().getDataSetForEntry(entries.get(0));
        final int axisIndex = dataSet.getAxisIndex();
        final BarPlotObject plotObject = (BarPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BAR);
        if (plotObject == null || plotObject.getBarSeries() == null || plotObject.getBarSeries().getShapeList() == null) {
            return;
        }
        final List<IShape> oldShapeList = plotObject.getBarSeries().getShapeList();
        final double startYmin = chart.getData().getYMin(dataSet.getAxisIndex());
        final double startYmax = chart.getData().getYMax(dataSet.getAxisIndex());
        chart.notifyDataSetChanged(false);
        final double endYmin = chart.getData().getYMin(dataSet.getAxisIndex());
        final double endYmax = chart.getData().getYMax(dataSet.getAxisIndex());
        chart.getData().getMinYValues().put(axisIndex, startYmin);
        chart.getData().getMaxYValues().put(axisIndex, startYmax);
        chart.getYAxis(axisIndex).calculate(startYmin, startYmax);
        chart.axisCorrection();
        chart.calculateOffsets();
        chart.plotAffected();
        if (plotObject.getBarSeries() == null || plotObject.getBarSeries().getShapeList() == null) {
            return;
        }
        final List<IShape> newSeries = plotObject.getBarSeries().getShapeList();
        final boolean isChartRotated = chart.isRotated();
        LinkedList<Animator> anims = new LinkedList<Animator>();
        AnimatorSet animSet = new AnimatorSet();
        AnimatorSet alignAnimSet = new AnimatorSet();
        // Matched old shapes leave oldShapeList as they are paired, so afterwards it holds only
        // old shapes that no rebuilt shape matches.
        for (int i = 0; i < newSeries.size(); i++) {
            BarShape shape = (BarShape) newSeries.get(i);
            BarShape oldShape = (BarShape) chart.getEquivalentOldShape(oldShapeList, shape);
            if (oldShape != null) {
                anims.add(ObjectAnimator.ofPropertyValuesHolder(shape,
                        PropertyValuesHolder.ofFloat("x", oldShape.getX(), shape.getX()),
                        PropertyValuesHolder.ofFloat("y", oldShape.getY(), shape.getY()),
                        PropertyValuesHolder.ofFloat("width", oldShape.getWidth(), shape.getWidth()),
                        PropertyValuesHolder.ofFloat("height", oldShape.getHeight(), shape.getHeight())));
                // oldShapeList is the series list from before the rebuild, so this changes that
                // former list.
                oldShapeList.remove(oldShape);
            } else {
                // Every rebuilt shape without an old match is grown, which covers shapes newly
                // brought into view as well as the given entries.
                addedShapes.add(shape);
                // Hidden until the grow-in starts, so it is not drawn at full size during the
                // alignment.
                shape.setEnabled(false);
            }
        }
        final String angleProperty = isChartRotated ? "y" : "x";
        // old shapes without a counterpart move out past the right edge of the content
        if (oldShapeList.size() != 0) {
            // The first leftover's rotation-aware width is used for all leftovers.
            float barWidth = getWidth(isChartRotated, (BarShape) oldShapeList.get(0));
            for (int i = 0; i < oldShapeList.size(); i++) {
                BarShape shape = (BarShape) oldShapeList.get(i);
                newSeries.add(shape);
                shapesToBeDeleted.add(shape);
                RectF newRect = new RectF(shape.getBound());
                // Target start is the content end plus the current start, so every leftover leaves
                // past the end edge whichever side it was near. Example: content end 1000, shape
                // at 300: it moves from 300 to 1300.
                float newLeft = getRight(isChartRotated, chart.getViewPortHandler().getContentRect()) + getLeft(isChartRotated, newRect);
                float newRight = getRight(isChartRotated, chart.getViewPortHandler().getContentRect()) + getRight(isChartRotated, newRect) + barWidth;
                setLeft(isChartRotated, newRect, newLeft);
                setRight(isChartRotated, newRect, newRight);
                anims.add(ObjectAnimator.ofFloat(shape, angleProperty, getX(isChartRotated, shape), getLeft(isChartRotated, newRect)));
            }
            // Leftovers are added last, so the last animator is an exit, and its end removes them
            // from the live list.
            anims.get(anims.size() - 1).addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    newSeries.removeAll(shapesToBeDeleted);
                }
            });
        }
        // The last animator redraws the chart; all animators in this set share one duration.
        if (!anims.isEmpty()) {
            ((ObjectAnimator) anims.get(anims.size() - 1)).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    chart.invalidate();
                }
            });
            alignAnimSet.playTogether(anims);
        }

        AnimatorSet addAnimSet = null;
        if (addedShapes.size() > 0) {
            // One base for every grown shape: the smallest bottom, which is the left edge, in a
            // rotated chart, and the largest bottom edge otherwise. Float.MIN_VALUE is the
            // smallest positive float, so in a normal chart the start is effectively 0 before the
            // maximum is taken.
            float base = chart.isRotated() ? Float.MAX_VALUE : Float.MIN_VALUE;
            for (BarShape shape : addedShapes) {
                if (chart.isRotated()) {
                    if (getBottom(isChartRotated, shape.getBound()) < base) {
                        base = getBottom(isChartRotated, shape.getBound());
                    }
                } else if (getBottom(isChartRotated, shape.getBound()) > base) {
                    base = getBottom(isChartRotated, shape.getBound());
                }
            }
            addAnimSet = new AnimatorSet();
            ValueAnimator[] animArray = new ValueAnimator[addedShapes.size()];
            int ix = 0;
            for (final BarShape shape : addedShapes) {
                // The values are applied through setY and setHeight, so they land on x and width
                // in a rotated chart.
                ValueAnimator shapeAnim = ValueAnimator.ofPropertyValuesHolder(
                        PropertyValuesHolder.ofFloat("y", base, getY(isChartRotated, shape)),
                        PropertyValuesHolder.ofFloat("height", 0f, getHeight(isChartRotated, shape)));
                shapeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        setY(isChartRotated, shape, (Float) animation.getAnimatedValue("y"));
                        setHeight(isChartRotated, shape, (Float) animation.getAnimatedValue("height"));
                        chart.invalidate();
                    }
                });
                animArray[ix++] = shapeAnim;
            }
            addAnimSet.playTogether(animArray);
            // The grow-in takes 30% of the duration.
            addAnimSet.setDuration((long) (duration * 0.3f));
            // Shapes disabled above become visible when the grow-in starts.
            addAnimSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    for (BarShape shape : addedShapes) {
                        shape.setEnabled(true);
                    }
                }
            });
        }

        // One listener reports completion and runs the axis step; it is attached to whichever set
        // finishes last.
        AnimatorListenerAdapter inclusionListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                chart.setTouchEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                chart.setTouchEnabled(true);
                if (chart.getChartActionListener() != null) {
                    chart.getChartActionListener().onEntryAdded(chart, entries, null, false);
                }
                if (startYmin == endYmin && startYmax == endYmax) {
                    chart.notifyDataSetChanged(false);
                    chart.invalidate();
                } else {
                    chart.animateAxis(chart.getYAxis(axisIndex), startYmin, startYmax, endYmin, endYmax, (long) (duration * 0.3f));
                }
            }
        };
        // With shapes to grow: alignment 40%, then grow-in 30%, then the axis 30%. Without:
        // alignment 70%, then the axis.
        if (addAnimSet != null) {
            addAnimSet.addListener(inclusionListener);
            alignAnimSet.setDuration((long) (duration * 0.4f));
            animSet.play(alignAnimSet).before(addAnimSet);
            animSet.start();
            return;
        }
        alignAnimSet.setDuration((long) (duration * 0.7f));
        alignAnimSet.addListener(inclusionListener);
        animSet.play(alignAnimSet);
        animSet.start();
    }

    /**
     * Single-entry inclusion: the start range is read before the entry is made visible and the end
     * range after the rebuild, so only the end range accounts for the entry.
     */
    public static void alignPlotForEntryInclusion(final ZChart chart, final Entry addedEntry, final long duration) {
        chart.stopScroll();
        final BarPlotObject plotObject = (BarPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BAR);
        if(plotObject == null || plotObject.getBarSeries() == null || plotObject.getBarSeries().getShapeList() == null) {
            return;
        }
        final List<IShape> oldShapeList = plotObject.getBarSeries().getShapeList();
        // The added entry's set decides which axis is rewound and animated.
        final int axisIndex = chart.getData().getDataSetForEntry(addedEntry).getAxisIndex();
        final double startYMin = chart.getData().getYMin(axisIndex);
        final double startYMax = chart.getData().getYMax(axisIndex);
        // Visibility is set after the start range is read and before notifyDataSetChanged rebuilds
        // shapes and range.
        addedEntry.isVisible = true;
        chart.notifyDataSetChanged(false);
        final double endYmin = chart.getData().getYMin(axisIndex);
        final double endYmax = chart.getData().getYMax(axisIndex);
        chart.getData().getMinYValues().put(axisIndex, startYMin);
        chart.getData().getMaxYValues().put(axisIndex, startYMax);
        chart.getYAxis(axisIndex).calculate(startYMin, startYMax);
        chart.axisCorrection();
        chart.calculateOffsets();
        chart.plotAffected();
        if(plotObject.getBarSeries() == null || plotObject.getBarSeries().getShapeList() == null) {
            return;
        }

        final List<IShape> newSeries = plotObject.getBarSeries().getShapeList();
        final AnimatorSet alignAnim = getAlignPreExistingShapeAnimByX(chart, oldShapeList, newSeries);
        alignAnim.setDuration((long) (duration * 0.4f));

        ArrayList<BarShape> addedShapes = new ArrayList<BarShape>();
        BarShape newShape ;
        // Only the first rebuilt shape whose entry is equalTo the added entry is grown; the loop
        // stops there.
        for (int i = 0; i < newSeries.size(); i++) {
            if(i >= newSeries.size()){
                continue;
            }
            newShape = (BarShape) newSeries.get(i);
            if (((Entry)newShape.getData()).equalTo(addedEntry)) {
                addedShapes.add(newShape);
                break;
            }
        }

        // The grow-in gets 30% of the duration directly.
        AnimatorSet addAnim = getIncludeShapeByHeightAnimation(chart, addedShapes, (long) (duration * 0.3f));

        ArrayList<Entry> addedEntries = new ArrayList<Entry>();
        addedEntries.add(addedEntry);
        // The added entry is kept out of the slide-in, so its bar only grows.
        AnimatorSet eeAnim = getEnterExitAnimForExistingData(chart, addedEntries, oldShapeList, newSeries);
        eeAnim.setDuration((long) (duration * 0.4f));
        AnimatorSet animSet = new AnimatorSet();
        // Align and slide run together for 40%, then the grow-in; the axis takes the last 30% from
        // the end listener.
        animSet.play(alignAnim).with(eeAnim).before(addAnim);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                chart.setTouchEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                chart.setTouchEnabled(true);
                if(chart.getChartActionListener() != null) {
                    ArrayList<Entry> arrayList = new ArrayList<Entry>(1);
                    arrayList.add(addedEntry);
                    chart.getChartActionListener().onEntryAdded(chart, arrayList, null, false);
                }
                if(startYMin == endYmin && startYMax == endYmax) {
                    chart.notifyDataSetChanged(false);
                    chart.invalidate();
                } else {
                    chart.animateAxis(chart.getYAxis(axisIndex), startYMin, startYMax, endYmin, endYmax, (long)(duration * 0.3f));
                }
            }
        });
        animSet.start();
    }

    /**
     * Collapses each given shape to zero length over the given duration, redrawing on every frame,
     * and returns a set that is not started. A null or empty list returns an empty set.
     */
    public static AnimatorSet getRemoveShapeByHeightAnimation(final ZChart chart, ArrayList<BarShape> removedShapes, long duration) {
        chart.stopScroll();
        final boolean isChartRotated = chart.isRotated();
        AnimatorSet animSet = new AnimatorSet();
        if (removedShapes == null || removedShapes.size() == 0) {
            return animSet;
        }
        ValueAnimator[] animArray = new ValueAnimator[removedShapes.size()];
        AnimatorSet singleAnimSet = new AnimatorSet();
        int ix = 0;
        BarShape barShape;
        for (IShape eachBarBound : removedShapes) {
            barShape = (BarShape) eachBarBound;
            float barHeight = getHeight(isChartRotated, barShape);
            float angle = getY(isChartRotated, barShape);
            // Same edge rule as the height-collapse list: unrotated positive lengths and rotated
            // negative lengths collapse onto position plus length.
            boolean isDownside = isChartRotated ? barHeight < 0 : barHeight > 0;
            PropertyValuesHolder heightHolder = PropertyValuesHolder.ofFloat("height", barHeight, 0);
            PropertyValuesHolder yholder = PropertyValuesHolder.ofFloat("point", angle, isDownside ? barHeight + angle : angle);
            ValueAnimator shapeAnim = ValueAnimator.ofPropertyValuesHolder(heightHolder, yholder);
            final BarShape finalEachBarBound = barShape;
            shapeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // "height" and "point" are only keys here; the rotation-aware setters map them
                    // to width and x when rotated.
                    setHeight(isChartRotated, finalEachBarBound, (float) animation.getAnimatedValue("height"));
                    setY(isChartRotated, finalEachBarBound, (Float) animation.getAnimatedValue("point"));
                    chart.invalidate();
                }
            });
            animArray[ix++] = shapeAnim;
        }
        singleAnimSet.playTogether(animArray);
        singleAnimSet.setDuration(duration);
        return singleAnimSet;
    }

    /**
     * Wraps one set in a list and hands it to CommonHelper.removeDataSets.
     */
    public static void removeDataSetOnStack(ZChart chart, DataSet dataSet, long duration) {
        ArrayList<DataSet> removedSets = new ArrayList<DataSet>();
        removedSets.add(dataSet);
        CommonHelper.removeDataSets(chart, removedSets, duration);
    }

    /**
     * A null set restores every shape's own colour and clears the data set selection.
     */
    public static void highlightDataSet(final ZChart chart, DataSet selectedDataSet, ZChart.ChartType chartType) {
        List<Entry> entries = selectedDataSet != null ? selectedDataSet.getValues() : null;
        highlightShapes(entries, chart, chartType);
        chart.selectDataSet(selectedDataSet);
        chart.invalidate();
    }

    /**
     * Highlights the given entries, scrolling first when the first entry lies outside the visible
     * x range. A non-empty list is recorded as the selection at once; an empty list does nothing;
     * null restores all colours and clears the entry selection.
     */
    public static void highlightEntries(final ZChart chart, final List<Entry> selectedEntries, final ZChart.ChartType chartType) {
        if(selectedEntries != null && selectedEntries.size() > 0) {
            Entry firstEntry = selectedEntries.get(0);
            // Strict bounds: an entry exactly at the visible minimum or maximum counts as outside
            // and triggers the scroll.
            if (firstEntry.getX() < chart.getXAxis().getCurrentAxisMax() && firstEntry.getX() > chart.getXAxis().getCurrentAxisMin()) {
                highlightShapes(selectedEntries, chart, chartType);
            } else {
                // Touch stays off during the 300 ms scroll; colours change 350 ms later, after the
                // scroll's time has passed.
                chart.setTouchEnabled(false);
                // The value held is the set's axis index; it picks a y axis from the list, whose
                // own axis index is then passed on.
                int dataSetIndex = chart.getData().getDataSetForEntry(firstEntry).getAxisIndex();
                chart.moveViewToAnimated(firstEntry.getX(), 0, (chart.getYAxisList().get(dataSetIndex)).getAxisIndex(), null, 300L);
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chart.setTouchEnabled(true);
                        highlightShapes(selectedEntries, chart, chartType);
                    }
                }, 350);
            }
            chart.selectEntry(selectedEntries);
            chart.invalidate();
        }else if(selectedEntries == null){
            highlightShapes(null, chart, chartType);
            chart.selectEntry(null);
            chart.invalidate();
        }
    }

    /**
     * Gives each shape of the chart type either its data set's colour for its entry or
     * barDelightedColor. A null list counts every shape as selected.
     */
    private static void highlightShapes(List<Entry> entries, ZChart chart, ZChart.ChartType chartType) {
        PlotSeries series = BarHelper.getPlotSeries(chart.getPlotObjects(), chartType);
        for (IShape shape : series.getShapeList()) {
            BarShape barShape = (BarShape) shape;
            // Matching uses List.contains on the shape's data, so it follows Entry.equals.
            if (entries == null || entries.contains(barShape.getData())) {
                DataSet dataSet = chart.getData().getDataSetForEntry((Entry) barShape.getData());
                // The colour is looked up by the entry's index in its set, so per-entry colours
                // come back as they were.
                barShape.setColor(dataSet.getColor(dataSet.getEntryIndex((Entry) barShape.getData())));
            } else {
                barShape.setColor(barDelightedColor);
            }
        }
    }

    /**
     * Removes data sets with animation, unless that would leave no visible set or touch is off, as
     * it is during the animations here. Example: 3 visible sets and 3 to remove leave 0, so
     * nothing happens. Stacked charts collapse the sets inside their stacks; grouped charts shrink
     * the bars' widths, then hide the sets and realign.
     */
    public static void removeDataSets(final ZChart chart, final List<DataSet> dataSets, final long duration) {
        if (chart.getData().getVisibleDataSetCount() - dataSets.size() <= 0 || !chart.isTouchEnabled()) {
            return;
        }
        chart.stopScroll();
        // The last selected set is cleared before removal.
        chart.updateLastSelectedDataSet(null);
        BarPlotOptions plotOptions = (BarPlotOptions) chart.getPlotOptions().get(ZChart.ChartType.BAR);
        if (plotOptions.isStack) {
            BarHelper.removeDataSetsOnStack(chart, dataSets, duration);
        } else {
            chart.setTouchEnabled(false);
            // Timeline for 1000 ms: the width shrink runs from 0 to 700 ms, and the realign starts
            // at 800 ms with 300 ms, which alignPlot splits into 210 ms of shape motion and, if
            // the range changed, 90 ms of axis.
            BarHelper.runShrinkDataSetsWidthAnimation(chart, dataSets, (long) (duration * 0.7));
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Touch comes back here, and alignPlot switches it off again for its own run.
                    chart.setTouchEnabled(true);
                    disableDataSetsAndAlign(chart, dataSets, (long) (duration * 0.3));
                }
            }, (long) (duration * 0.8));
        }
    }

    /**
     * Stacked removal: if at least one set stays visible, collapses the removed sets inside their
     * stacks for half the duration, then hides them and realigns in the other half.
     */
    public static void removeDataSetsOnStack(final ZChart chart, final List<DataSet> dataSets, final float duration) {
        // Example: 2 visible sets and 2 to remove returns at once.
        if (chart.getData().getVisibleDataSetCount() <= dataSets.size()) {
            return;
        }
        chart.stopScroll();
        final BarPlotObject plotObject = (BarPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BAR);
        if (plotObject == null || plotObject.getBarSeries() == null || plotObject.getBarSeries().getShapeList() == null) {
            return;
        }

        final PlotSeries barSeries = plotObject.getBarSeries();

        // Targets are computed now, while the sets are still visible, because the stack lookups
        // need them in the valid set list.
        final ValueAnimator stackSetsRemoveAnim = BarHelper.getStackSetsRemoveAnimator(chart, dataSets, ZChart.ChartType.BAR);
        if (stackSetsRemoveAnim != null) {
            stackSetsRemoveAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    chart.setTouchEnabled(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    chart.setTouchEnabled(true);
                    // Hiding and realigning start only after the collapse, so alignPlot takes the
                    // collapsed geometry of the remaining shapes as the old layout.
                    BarHelper.disableDataSetsAndAlign(chart, dataSets, (long) (duration * 0.5f));
                    barSeries.setDrawSubShapes(true);
                }
            });
            // Half the duration for the collapse; the other half goes to disableDataSetsAndAlign.
            stackSetsRemoveAnim.setDuration((long) (duration * 0.5f));
            stackSetsRemoveAnim.start();
        }
    }

    /**
     * Snapshots each shape's current value-direction position and length by entry, computes
     * targets, and returns one unstarted 0 to 1 animator that blends between them on each frame.
     * The maps are keyed by Entry, so shapes whose entries are equal share one slot.
     */
    private static ValueAnimator getStackSetsRemoveAnimator(final ZChart chart, List<DataSet> dataSets, final ZChart.ChartType chartType) {
        final HashMap<Entry, Float> initialYPxValues = new HashMap<Entry, Float>();
        final HashMap<Entry, Float> initialHeightValues = new HashMap<Entry, Float>();

        final HashMap<Entry, Float> targetYPxValues = new HashMap<Entry, Float>();
        final HashMap<Entry, Float> targetHeightValues = new HashMap<Entry, Float>();

        final boolean isChartRotated = chart.isRotated();
        PlotSeries plotSeries = getPlotSeries(chart.getPlotObjects(), chartType);
        Entry data;

        for (IShape shape : plotSeries.getShapeList()) {
            BarShape barShape = (BarShape) shape;
            data = (Entry) barShape.getData();
            initialYPxValues.put(data, getY(isChartRotated, barShape));
            initialHeightValues.put(data, getHeight(isChartRotated, barShape));
        }

        // Targets are filled only for entries prepare handles; shapes without a target stay where
        // they are during the run.
        prepareStackSetRemoveInterpolateValues(chart, dataSets, initialHeightValues, chartType, targetYPxValues, targetHeightValues);
        // The shape list is copied now, so shapes added to the series later are not animated.
        final List<BarShape> shapesToBeAnimated = new ArrayList<BarShape>(plotSeries.getShapeList().size());
        for (IShape iShape : plotSeries.getShapeList()) {
            shapesToBeAnimated.add((BarShape) iShape);
        }

        ValueAnimator removeAnimator = ValueAnimator.ofFloat(0, 1);
        removeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                interpolateYHeightValues(chart, shapesToBeAnimated, initialYPxValues, initialHeightValues, targetYPxValues, targetHeightValues, value);
            }
        });
        removeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                getPlotSeries(chart.getPlotObjects(), chartType).setDrawSubShapes(true);
            }
        });
        return removeAnimator;
    }

    /**
     * Linear blend per shape: value 0 gives the initial geometry and 1 the target. Example:
     * initial y 100, target 160 and value 0.25 give 160 times 0.25 plus 100 times 0.75, which is
     * 115. Shapes with no target are skipped, and the chart is redrawn once per call.
     */
    public static void interpolateYHeightValues(ZChart chart, List<BarShape> shapes, HashMap<Entry, Float> initialYPxValues,
                                                HashMap<Entry, Float> initialHeightValues,
                                                HashMap<Entry, Float> targetYPxValues,
                                                HashMap<Entry, Float> targetHeightValues, float value) {
        for (BarShape shape : shapes) {
            Entry data = (Entry) shape.getData();
            if (!targetYPxValues.containsKey(data)) {
                continue;
            }
            float initialY = initialYPxValues.get(data);
            float initialHeight = initialHeightValues.get(data);
            float targetY = targetYPxValues.get(data);
            float targetHeight = targetHeightValues.get(data);
            // Rotation is read per shape, so position and length land on x and width in a rotated
            // chart.
            setY(chart.isRotated(),  shape, (targetY * value + initialY * (1 - value)));
            setHeight(chart.isRotated(), shape, (targetHeight * value + initialHeight * (1 - value)));
        }
        chart.invalidate();
    }

    /**
     * Removes entries: marks them hidden, fades their shapes out over 70% of the duration, then
     * drops those shapes and realigns the rest over the remaining 30%.
     */
    public static void removeEntries(final ZChart chart, final List<Entry> entries, final long duration) {
        if(entries == null || entries.isEmpty()){
            return ;
        }
        BarPlotObject plotObject = (BarPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BAR);
        if(plotObject == null || plotObject.getBarSeries() == null || plotObject.getBarSeries().getShapeList() == null) {
            return;
        }

        // Both names refer to the same live list, so removal after the fade changes the series
        // itself.
        final List<IShape> oldShapeList = plotObject.getBarSeries().getShapeList();

        List<IShape> newSeries = plotObject.getBarSeries().getShapeList();
        final List<IShape> shapesToBeDeleted = new ArrayList<IShape>();
        for (IShape shape : newSeries) {
            BarShape barShape = (BarShape) shape;
            if (entries.contains((Entry) barShape.getData())) {
                shapesToBeDeleted.add(barShape);
            }
        }

        // The first entry's set decides which axis alignPlot rewinds and animates.
        final int dataSetOfFirstEntry = chart.getData().getDataSetForEntry(entries.get(0)).getAxisIndex();
        // Hidden before the fade, so the rebuild inside alignPlot leaves these entries out of
        // shapes and range.
        for(Entry e : entries){
            e.isVisible = false;
        }

        // The raw List cast lets the shape list pass to the fade helper.
        ValueAnimator removeEntriesAnimator = CommonHelper.getInterpolateAlphaAnimation((List) shapesToBeDeleted, chart, 1f, 0f);
        removeEntriesAnimator.setDuration((long) (duration * 0.7));
        removeEntriesAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                chart.setTouchEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                chart.setTouchEnabled(true);
                // The faded shapes are removed only after the fade. alignPlot then runs with the
                // remaining 30% of the given duration.
                oldShapeList.removeAll(shapesToBeDeleted);
                BarHelper.alignPlot(chart, entries, null, (long) (duration * 0.3), dataSetOfFirstEntry);
            }
        });
        removeEntriesAnimator.start();
    }

    /**
     * One legend entry per labelled bar data set, in set order; sets without a label get none.
     * Hidden sets stay in the legend but are marked unavailable.
     */
    public static ArrayList<LegendEntry> getLegendEntries(SingleChart chart) {
        ArrayList<LegendEntry> entries = new ArrayList<LegendEntry>();
        List<DataSet> validDataSets = chart.getData().getDataSetByType(ZChart.ChartType.BAR);
        for (int i = 0; i < validDataSets.size(); i++) {
            DataSet dataSet = validDataSets.get(i);
            LegendEntry entry = null;
            if (dataSet.getLabel() != null) {
                // The colour is read with the set's position in the bar-set list as the index.
                entry = new LegendEntry(dataSet.getLabel(), dataSet.getColor(i));
                entry.data = dataSet;
                entries.add(entry);
            }
            // The entry is null for unlabelled sets, so only listed entries are marked.
            if (!dataSet.isVisible() && entry != null) {
                entry.isAvailable = false;
            }
        }
        return entries;
    }

    /**
     * Casts the stored options; null when the chart has none for this type.
     */
    public static BarPlotOptions getPlotOption(HashMap<ZChart.ChartType, IPlotOptions> plotOptions, ZChart.ChartType chartType) {
        if (plotOptions.containsKey(chartType)) {
            return (BarPlotOptions) plotOptions.get(chartType);
        }
        return null;
    }

    /**
     * Returns the live series for the chart type only when its plot object, series and shape list
     * all exist; otherwise a new PlotSeries not connected to the chart, so changes made to it do
     * not reach the chart. Each case casts the stored plot object to the class for that type.
     */
    public static PlotSeries getPlotSeries(HashMap<ZChart.ChartType, IPlotObject> plotObjects, ZChart.ChartType chartType){
        switch (chartType){
            case BAR:
                BarPlotObject barPlotObject = (BarPlotObject) plotObjects.get(chartType);
                if(barPlotObject != null && barPlotObject.getBarSeries() != null && barPlotObject.getBarSeries().getShapeList() != null){
                    return barPlotObject.getBarSeries();
                }
                return new PlotSeries();
            case MARIMEKKO:
                MariMekkoPlotObject marimekkoPlotObject = (MariMekkoPlotObject) plotObjects.get(chartType);
                if(marimekkoPlotObject != null && marimekkoPlotObject.getMariMekkoSeries() != null && marimekkoPlotObject.getMariMekkoSeries().getShapeList() != null){
                    return marimekkoPlotObject.getMariMekkoSeries();
                }
                return new PlotSeries();
            case BAR_RANGE:
                BarRangePlotObject barRangePlotObject = (BarRangePlotObject) plotObjects.get(chartType);
                if(barRangePlotObject != null && barRangePlotObject.getBarRangePlotSeries() != null && barRangePlotObject.getBarRangePlotSeries().getShapeList() != null){
                    return barRangePlotObject.getBarRangePlotSeries();
                }
                return new PlotSeries();
            case BOXPLOT:
                BoxPlotObject boxPlotObject = (BoxPlotObject) plotObjects.get(chartType);
                if(boxPlotObject != null && boxPlotObject.getBoxPlotSeries() != null && boxPlotObject.getBoxPlotSeries().getShapeList() != null){
                    return boxPlotObject.getBoxPlotSeries();
                }
                return new PlotSeries();
            case WATERFALL :
                WaterFallPlotObject waterFallPlotObject = (WaterFallPlotObject) plotObjects.get(chartType);
                if(waterFallPlotObject != null && waterFallPlotObject.getWaterFallSeries() != null && waterFallPlotObject.getWaterFallSeries().getShapeList() != null){
                    return waterFallPlotObject.getWaterFallSeries();
                }
                return new PlotSeries();
        }
        // Any chart type not listed also gets a new, unconnected series.
        return new PlotSeries();
    }

    /**
     * Finds a segment in an earlier visible data set of the same group and stack, at the same x
     * value and sign as the given shape, stepping back one set at a time until one has matches.
     * dataSetXShapes maps data set index to x value to shapes. Among the matches it picks, on the
     * positive side, the largest x when rotated and the smallest y otherwise; the negative side is
     * the reverse. Returns null if no earlier set qualifies.
     */
    public static BarShape getPreviousBarShape(ZChart chart, BarShape barShape, Map<Integer, Map<Double, List<BarShape>>> dataSetXShapes, boolean positive){
        Entry entry = (Entry) barShape.getData();
        DataSet dataSet = chart.getData().getDataSetForEntry(entry);
        BarShape sibilingShape = null;
        ArrayList<BarShape> sibilingShapes = new ArrayList<BarShape>();
        Map<Double, List<BarShape>> xShapes ;
        List<BarShape> barShapes;
        Entry siblingEntry ;
        boolean isChartRotated = chart.isRotated();
        while (true) {
            // Each step asks for the nearest visible set before the current one; the set reached
            // becomes the next starting point, so the walk only moves backward and ends when -1
            // comes back.
            int dataSetIndex = getPreviousVisibleDataSetIndex(chart, dataSet);
            if (dataSetIndex != -1) {
                xShapes = dataSetXShapes.get(dataSetIndex);
                if (xShapes == null || xShapes.isEmpty()) {
                    dataSet = chart.getData().getDataSetByIndex(dataSetIndex);
                    continue;
                }
                barShapes = xShapes.get(entry.getX());
                if (barShapes == null || barShapes.isEmpty()) {
                    dataSet = chart.getData().getDataSetByIndex(dataSetIndex);
                    continue;
                }
                sibilingShapes.clear();
                for (BarShape barShape1 : barShapes) {
                    siblingEntry = (Entry) barShape1.getData();
                    // Zero values count as positive.
                    if (positive && siblingEntry.getY() >= 0 || !positive && siblingEntry.getY() < 0) {
                        sibilingShapes.add(barShape1);
                    }
                }
                for (BarShape barShape1 : sibilingShapes) {
                    // The conditional operator binds looser than ||, so each side of the ?: is a
                    // complete pair of orientation tests.
                    if (sibilingShape == null 
                            ||( positive ? (isChartRotated && getY(isChartRotated,sibilingShape) < getY(isChartRotated,barShape1))
                                    || (!isChartRotated && getY(isChartRotated,sibilingShape) > getY(isChartRotated,barShape1))
                                    :  (isChartRotated && getY(isChartRotated,sibilingShape) > getY(isChartRotated,barShape1))
                                    || (!isChartRotated && getY(isChartRotated,sibilingShape) < getY(isChartRotated,barShape1))))  {
                        sibilingShape = barShape1;
                    }
                }
                // The search stops at the first set that has any match of the right sign.
                if (sibilingShape != null) {
                    break;
                }
                dataSet = chart.getData().getDataSetByIndex(dataSetIndex);
            } else {
                break;
            }
        }
        return sibilingShape;
    }

    /**
     * Scans every data set from index 0 upward in the same group and stack, including the shape's
     * own set and hidden sets, for shapes at the same x value with the requested sign, and returns
     * the pick from the first set with matches. The pick is the reverse of getPreviousBarShape: on
     * the positive side the smallest x when rotated and the largest y otherwise.
     */
    public static BarShape getPreviousOtherBarShape(ZChart chart, BarShape barShape, Map<Integer, Map<Double, List<BarShape>>> dataSetXShapes, boolean positive){
        Entry entry = (Entry) barShape.getData();
        DataSet dataSet = chart.getData().getDataSetForEntry(entry);
        BarShape sibilingShape = null;
        ArrayList<BarShape> sibilingShapes = new ArrayList<BarShape>();
        Map<Double, List<BarShape>> xShapes ;
        List<BarShape> barShapes;
        Entry siblingEntry ;
        boolean isChartRotated = chart.isRotated();
        for (int i = 0; i <chart.getData().getDataSetCount(); i++) {
              xShapes = dataSetXShapes.get(i);
              DataSet oDataSet = chart.getData().getDataSetByIndex(i);
               // Sets in another group or stack, and sets with no shapes in the index, are
               // skipped.
               if (oDataSet.getGroupNo() != dataSet.getGroupNo() || oDataSet.getStackNo() != dataSet.getStackNo() ||  xShapes == null || xShapes.isEmpty()) {
                    continue;
              }

                barShapes = xShapes.get(entry.getX());
                if (barShapes == null || barShapes.isEmpty()) {
                    continue;
                }
                sibilingShapes.clear();
                for (BarShape barShape1 : barShapes) {
                    siblingEntry = (Entry) barShape1.getData();
                    if (positive && siblingEntry.getY() >= 0 || !positive && siblingEntry.getY() < 0) {
                        sibilingShapes.add(barShape1);
                    }
                }

                for (BarShape barShape1 : sibilingShapes) {
                    if (sibilingShape == null
                            || (positive ? (isChartRotated && getY(isChartRotated,sibilingShape) > getY(isChartRotated,barShape1))
                            || (!isChartRotated && getY(isChartRotated,sibilingShape) < getY(isChartRotated,barShape1))
                            : (isChartRotated && getY(isChartRotated,sibilingShape) < getY(isChartRotated,barShape1))
                            || (!isChartRotated && getY(isChartRotated,sibilingShape) > getY(isChartRotated,barShape1))))  {
                        sibilingShape = barShape1;
                    }
                }

                if (sibilingShape != null) {
                    break;
                }
           }
        return sibilingShape;
    }

    /**
     * Like getPreviousOtherBarShape, with the same pick rule, but scans only sets after the
     * shape's own set in data set order.
     */
    public static BarShape getNextBarShape(ZChart chart, BarShape barShape, Map<Integer, Map<Double, List<BarShape>>> dataSetXShapes, boolean positive){
        Entry entry = (Entry) barShape.getData();
        DataSet dataSet = chart.getData().getDataSetForEntry(entry);
        BarShape sibilingShape = null;
        ArrayList<BarShape> sibilingShapes = new ArrayList<BarShape>();
        boolean isChartRotated = chart.isRotated();
        Map<Double, List<BarShape>> xShapes ;
        List<BarShape> barShapes;
        Entry siblingEntry ;
        // Starts just after the shape's own set and stops at the first set with a match.
        for (int i = chart.getData().getIndexOfDataSet(dataSet) + 1; i < chart.getData().getDataSetCount(); i++) {
              xShapes = dataSetXShapes.get(i);
              DataSet oDataSet = chart.getData().getDataSetByIndex(i);
              if (oDataSet.getGroupNo() != dataSet.getGroupNo() || oDataSet.getStackNo() != dataSet.getStackNo()) {
                    continue;
                }
                if (xShapes == null || xShapes.isEmpty()) {
                    continue;
                }
                barShapes = xShapes.get(entry.getX());

                if (barShapes == null || barShapes.isEmpty()) {
                    continue;
                }
                sibilingShapes.clear();
                for (BarShape barShape1 : barShapes) {
                    siblingEntry = (Entry) barShape1.getData();
                    if (positive && siblingEntry.getY() >= 0 || !positive && siblingEntry.getY() < 0) {
                        sibilingShapes.add(barShape1);
                    }
                }

                for (BarShape barShape1 : sibilingShapes) {
                    if (sibilingShape == null
                            || (positive ? (isChartRotated && getY(isChartRotated,sibilingShape)> getY(isChartRotated,barShape1))
                            || (!isChartRotated && getY(isChartRotated,sibilingShape) < getY(isChartRotated,barShape1))
                            : (isChartRotated && getY(isChartRotated,sibilingShape) < getY(isChartRotated,barShape1))
                            || (!isChartRotated && getY(isChartRotated,sibilingShape) > getY(isChartRotated,barShape1))))  {
                        sibilingShape = barShape1;
                    }
                }

                if (sibilingShape != null) {
                    break;
                }

            }


        return sibilingShape;
    }

    /**
     * Returns the index of the nearest earlier visible set sharing the given set's group and stack
     * number, or -1 when the set is first or none qualifies.
     */
    private static int getPreviousVisibleDataSetIndex(ZChart chart, DataSet dataSet) {

        int index = chart.getData().getIndexOfDataSet(dataSet);
        if (index == 0) {
            return -1;
        }
        index--;
        DataSet prevDataSet;
        // Walks down to index 0 inclusive.
        do {
            prevDataSet = chart.getData().getDataSetByIndex(index);
            if (prevDataSet.isVisible() && dataSet.getGroupNo() == prevDataSet.getGroupNo() && dataSet.getStackNo() == prevDataSet.getStackNo()) {
                return index;
            }
        } while (--index >= 0);
        return -1;
    }

    /**
     * Shrinks one data set's bars to zero width around their centres and starts at once; touch is
     * off while it runs. Example: a bar at x 100 with width 40 has centre 120; x runs 100 to 120
     * while width runs 40 to 0, so halfway it spans 110 to 130 and the centre stays at 120.
     */
    public static void runShrinkDataSetWidthAnimation(final ZChart chart, final DataSet dataSet, long duration) {
        chart.stopScroll();
        if (dataSet == null) {
            return;
        }
        AnimatorSet setRemoveAnimSet = new AnimatorSet();
        // The names are keys for getAnimatedValue only; the listener writes the values through the
        // rotation-aware setters.
        final String xProperty = "xStartPx";
        final String widthProperty = "width";
        PropertyValuesHolder startHolder;
        PropertyValuesHolder bottomHolder;
        final boolean isChartRotated = chart.isRotated();
        LinkedList<Animator> shapeAnimations = new LinkedList<Animator>();
        // The series comes from the set's own chart type.
        final PlotSeries barSeries = getPlotSeries(chart.getPlotObjects(),dataSet.chartType);
        for (IShape shape : barSeries.getShapeList()) {
            final BarShape barShape = (BarShape) shape;
            if (dataSet.contains((Entry) barShape.getData())) {
                startHolder = PropertyValuesHolder.ofFloat(xProperty, getX(isChartRotated,barShape) , getWidthCenter(isChartRotated,barShape));
                bottomHolder = PropertyValuesHolder.ofFloat(widthProperty, getWidth(isChartRotated,barShape), 0);
                ValueAnimator shapeAnimator = ValueAnimator.ofPropertyValuesHolder(startHolder, bottomHolder);
                shapeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        setX(isChartRotated,barShape, (float) animation.getAnimatedValue(xProperty));
                        setWidth(isChartRotated,barShape, (float) animation.getAnimatedValue(widthProperty));
                    }
                });
                shapeAnimations.add(shapeAnimator);
            }
        }
        // Only the last animator redraws; all children share the set's duration.
        if (!shapeAnimations.isEmpty()) {
            ((ValueAnimator) shapeAnimations.get(shapeAnimations.size() - 1)).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    chart.invalidate();
                }
            });
            setRemoveAnimSet.playTogether(shapeAnimations);
            setRemoveAnimSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    chart.setTouchEnabled(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    chart.setTouchEnabled(true);
                }
            });

            setRemoveAnimSet.setDuration(duration);
            setRemoveAnimSet.start();
        }
    }

    /**
     * Multi-set width shrink on the bar series, started at once; nothing runs without a bar series
     * or when no shape belongs to the sets.
     */
    public static void runShrinkDataSetsWidthAnimation(final ZChart chart, List<DataSet> dataSetsToRemoved, long duration) {
        chart.stopScroll();
        BarPlotObject plotObject = (BarPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BAR);
        if (dataSetsToRemoved == null || plotObject == null || plotObject.getBarSeries() == null || plotObject.getBarSeries().getShapeList() == null) {
            return;
        }
        AnimatorSet setRemoveAnimSet = new AnimatorSet();
        List<Animator> shapeAnimations = getBarWidthShrinkAnimatorList(chart, dataSetsToRemoved) ;
        if (!shapeAnimations.isEmpty()) {
            ((ValueAnimator) shapeAnimations.get(shapeAnimations.size() - 1)).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    chart.invalidate();
                }
            });
            setRemoveAnimSet.playTogether(shapeAnimations);
            setRemoveAnimSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    chart.setTouchEnabled(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    chart.setTouchEnabled(true);
                }
            });
            setRemoveAnimSet.setDuration(duration);
            setRemoveAnimSet.start();
        }
    }

    /**
     * Builds one unstarted width-shrink animator per bar shape whose entry is in the given sets.
     * The list stays empty unless at least one given set is of type BAR.
     */
    private static List<Animator> getBarWidthShrinkAnimatorList(final ZChart chart, List<DataSet> dataSetToRemoved) {
        String xProperty = "xStartPx";
        String widthProperty = "width";
        PropertyValuesHolder widthHolder;
        PropertyValuesHolder startHolder;

        final boolean isChartRotated = chart.isRotated();

        LinkedList<Animator> shapeAnimations = new LinkedList<Animator>();
        List<DataSet> barDataSet = ChartData.getDataSetByType(dataSetToRemoved, ZChart.ChartType.BAR);
        BarPlotObject barPlotObject = (BarPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BAR);
        if (  barDataSet == null || barDataSet.isEmpty() || barPlotObject == null || barPlotObject.getBarSeries().getShapeList() == null) {
            return shapeAnimations;
        }

        for (IShape shape : barPlotObject.getBarSeries().getShapeList()) {
            final BarShape barShape = (BarShape) shape;
            if ( ScatterBubbleHelper.isEntryAvailableInDataSets((Entry) barShape.getData(), dataSetToRemoved)) {
                // The category position moves to the centre while the width goes to 0, so each bar
                // narrows symmetrically about its centre.
                startHolder = PropertyValuesHolder.ofFloat(xProperty, getX(isChartRotated,barShape) , getWidthCenter(isChartRotated,barShape));
                widthHolder = PropertyValuesHolder.ofFloat(widthProperty, getWidth(isChartRotated,barShape), 0);
                ValueAnimator shapeAnimator = ValueAnimator.ofPropertyValuesHolder(startHolder, widthHolder);
                shapeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        setX(isChartRotated,barShape, (float) animation.getAnimatedValue(xProperty));
                        setWidth(isChartRotated,barShape, (float) animation.getAnimatedValue(widthProperty));

                    }
                });

                shapeAnimations.add(shapeAnimator);
            }
        }

        return shapeAnimations;
    }

    /**
     * Grows the given shapes in place: each length runs from 0 to its final value while its
     * position runs from a start edge shared by every bar of the same sign at its x. The shapes
     * are disabled at once and enabled when the set starts. A null or empty list returns an empty
     * set.
     */
    public static AnimatorSet getIncludeShapeByHeightAnimation(final ZChart chart, final ArrayList<BarShape> addedShapes, long duration) {
        chart.stopScroll();
        final boolean isChartRotated = chart.isRotated();
        AnimatorSet animSet = new AnimatorSet();
        if (addedShapes == null) {
            return animSet;
        }
        ValueAnimator[] animArray = new ValueAnimator[addedShapes.size()];
        int ix = 0;
        for (BarShape shape : addedShapes) {
            shape.setEnabled(false);
        }
        if (addedShapes.size() == 0) {
            return animSet;
        }

        ArrayList<Entry> entries = new ArrayList<Entry>();
        // positiveSumValMap holds each entry's position and negativeSumValMap its length, both
        // read from the rebuilt shapes; positiveMinValMap receives each entry's start edge.
        HashMap<Entry, Float> positiveSumValMap = new HashMap<Entry, Float>();
        HashMap<Entry, Float> negativeSumValMap = new HashMap<Entry, Float>();
        HashMap<Entry, Float> positiveMinValMap = new HashMap<Entry, Float>();
        Collection<String> xStrings = chart.getData().getXUniqueStrings().values();
        ArrayList<BarShape> shapeList;

        //Setup the map with shape list and y , height
        for (String xString : xStrings) {
            // Every shape of the BAR series at each x is read, not only the added ones, so the
            // start edge is the outermost edge of the whole column.
            shapeList = findXBarShapes(chart,xString, ZChart.ChartType.BAR);
            if (shapeList == null) {
                continue;
            }
            entries.clear();
            for (BarShape shape : shapeList) {
                Entry e = (Entry) shape.getData();
                entries.add(e);
                positiveSumValMap.put(e, getY(isChartRotated,shape));
                negativeSumValMap.put(e, getHeight(isChartRotated,shape));
            }
            // Inversion is taken from the first entry's axis at this x only; the expression
            // reduces to that axis's inverted flag.
            boolean isInverted = false;
            if (entries.size() > 0) {
                DataSet dataSet = chart.getData().getDataSetForEntry(entries.get(0));
                isInverted = (chart.getYAxis(dataSet.getAxisIndex()).isInverted() && !isChartRotated) || (chart.getYAxis(dataSet.getAxisIndex()).isInverted() && isChartRotated);
            }

            // Positive entries on a normal axis, or negative ones on an inverted axis, yield the
            // largest position plus length; all others yield the smallest position. Example:
            // unrotated normal axis, positive bars at y 40 height 60 and y 70 height 30 both give
            // 100, so every positive bar at this x grows out of y 100.
            float maxYPos = -Float.MAX_VALUE;
            float minYPos = Float.MAX_VALUE;
            for (Entry entry : entries) {
                if (isInverted) {
                   if (entry.getY() < 0) {
                        float yPos = positiveSumValMap.get(entry) + negativeSumValMap.get(entry);
                        if (yPos > maxYPos) {
                            maxYPos = yPos;
                        }
                    } else {
                        float yPos = positiveSumValMap.get(entry);
                        if (yPos < minYPos) {
                            minYPos = yPos;
                        }
                    }
                } else {
                    if (entry.getY() > 0) {
                        float yPos = positiveSumValMap.get(entry) + negativeSumValMap.get(entry);
                        if (yPos > maxYPos) {
                            maxYPos = yPos;
                        }
                    } else {
                        float yPos = positiveSumValMap.get(entry);
                        if (yPos < minYPos) {
                            minYPos = yPos;
                        }
                    }
                }
            }
            // Each entry takes the value for its sign; a sign with no entries keeps its extreme
            // starting value, but then no entry reads it.
            for (Entry entry : entries) {
                if (isInverted) {
                    if (entry.getY() < 0) {
                        positiveMinValMap.put(entry, maxYPos);
                    } else {
                        positiveMinValMap.put(entry, minYPos);
                    }
                } else {
                    if (entry.getY() > 0) {
                        positiveMinValMap.put(entry, maxYPos);
                    } else {
                        positiveMinValMap.put(entry, minYPos);
                    }

                }
            }
        }

        //Animated the shape which was added
        for (BarShape shape : addedShapes) {
            float barHeight = getHeight(isChartRotated,shape);

            Entry e = (Entry) shape.getData();

            final String heightProperty = isChartRotated ? "width" : "height";
            final String yProperty = isChartRotated ? "x" : "y";
            // In a rotated chart these are width and x.
            PropertyValuesHolder heightHolder = PropertyValuesHolder.ofFloat(heightProperty, 0, barHeight);
            PropertyValuesHolder yHolder = PropertyValuesHolder.ofFloat(yProperty, positiveMinValMap.get(e), positiveSumValMap.get(e));
            ObjectAnimator shapeAnim = ObjectAnimator.ofPropertyValuesHolder(shape, heightHolder, yHolder);

            animArray[ix++] = shapeAnim;
        }

            // The empty check above guarantees at least one animator; the last one redraws the
            // chart.
            animArray[ix -1].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    chart.invalidate();
                }
            });

        animSet.playTogether(animArray);
        // Several callers pass 0 and set the duration on the returned set afterwards.
        animSet.setDuration(duration);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                for(BarShape shape : addedShapes){
                    shape.setEnabled(true);
                }
            }
        });
        return animSet;
    }

    /**
     * Grow-in for added shapes that starts each new segment at the edge of a neighbour in the same
     * stack, found among shapeList; with no neighbour it starts from an edge shared by the added
     * shapes at the same x. The added shapes are disabled at once and enabled when the set starts.
     */
    public static AnimatorSet getNewIncludeShapeByHeightAnimation(final ZChart chart, final ArrayList<BarShape> addedShapes, List<IShape> shapeList,ZChart.ChartType chartType, long duration) {
        chart.stopScroll();
        final boolean isChartRotated = chart.isRotated();
        AnimatorSet animSet = new AnimatorSet();
        if (addedShapes == null) {
            return animSet;
        }
        ValueAnimator[] animArray = new ValueAnimator[addedShapes.size()];
        int ix = 0;
        for (BarShape shape : addedShapes) {
            shape.setEnabled(false);
        }

        // Index of shapeList by data set index, then x value, then shapes, used by the three
        // neighbour searches.
        HashMap<Integer,  Map<Double, List<BarShape>>> xEntries = new HashMap<Integer, Map<Double, List<BarShape>>>();
        for (IShape ishape : shapeList) {
            BarShape shape = (BarShape) ishape;
            Entry e = (Entry) shape.getData();
            DataSet dataSet = chart.getData().getDataSetForEntry(e);
            int index = chart.getData().getIndexOfDataSet(dataSet);
            Map<Double, List<BarShape>> xShapeEneries = xEntries.get(index);
            if(xShapeEneries == null){
                xShapeEneries = new HashMap<Double, List<BarShape>>();
                xEntries.put(index, xShapeEneries);
            }
            List<BarShape> xShape = xShapeEneries.get(e.getX());
            if(xShape == null){
                xShape = new ArrayList<BarShape>();
                xShapeEneries.put(e.getX(), xShape);
            }
            xShape.add(shape);
        }

        // The index is built even for an empty list; an empty list then returns the empty set.
        if (addedShapes.size() == 0) {
            return animSet;
        }

        Collection<String> xStrings = chart.getData().getXUniqueStrings().values();
        ArrayList<BarShape> currShapes;
        java.util.HashMap<DataSet, List<Entry>> eDataSetList = new HashMap<DataSet, List<Entry>>();
        HashMap<Entry, Float> positiveSumValMap = new HashMap<Entry, Float>();
        HashMap<String, Float> xStringMap = new HashMap<String, Float>();

        //Setup the map with shape list and y , height
        for (String xString : xStrings) {
            currShapes = findXBarShapes(chart,xString, chartType);
            if (currShapes == null) {
                continue;
            }
            // NaN marks that this x string has no start edge yet.
            xStringMap.put(xString, Float.NaN);
            // findXBarShapes returns a fresh list, so retainAll narrows it to the added shapes at
            // this x without touching the series.
            currShapes.retainAll(addedShapes);
            eDataSetList.clear();
            for (BarShape shape : currShapes) {
                Entry e = (Entry) shape.getData();
                DataSet dataSet = chart.getData().getDataSetForEntry(e);

                AxisBase yAxis =  chart.getYAxis(dataSet.getAxisIndex());
                if(eDataSetList.get(dataSet) == null) {
                    eDataSetList.put(dataSet, new ArrayList<Entry>());
                }
                List<Entry>entries1 = eDataSetList.get(dataSet);
                entries1.add(e);
                float shapeY = getY(chart.isRotated(), shape);
                float shapeHeight =  getHeight(chart.isRotated(), shape);
                positiveSumValMap.put(e, shapeY);

                float maxY = xStringMap.get(xString);
                // Inverted axis: non-negative entries keep the smallest position, negative entries
                // keep the largest position plus length. Normal axis: non-negative entries keep
                // the largest position plus length, negative ones the smallest position. Positive
                // and negative entries at the same x update the same value.
                if(yAxis.isInverted()) {
                    if(e.getY() >= 0) {
                        if(!Float.isNaN(maxY)) {
                            maxY = Math.min(shapeY, maxY);
                        } else {
                            maxY = shapeY;
                        }
                        xStringMap.put(xString, maxY);
                    }else if(e.getY() < 0) {
                        float bottomY = shapeY + shapeHeight;
                        if(!Float.isNaN(maxY)) {
                            bottomY = Math.max(bottomY, maxY);
                        }
                        xStringMap.put(xString, bottomY);
                    }
                } else {
                    if(e.getY() >= 0) {
                        if(!Float.isNaN(maxY)) {
                            maxY = Math.max(shapeY + shapeHeight, maxY);
                        } else {
                            maxY = shapeY + shapeHeight;
                        }
                        xStringMap.put(xString, maxY);
                    } else if( e.getY() < 0) {
                        if(!Float.isNaN(maxY)) {
                            maxY = Math.min(shapeY, maxY);
                        } else {
                            maxY = shapeY;
                        }
                        xStringMap.put(xString, maxY);
                    }
                }
            }


            for (DataSet dataSet  :eDataSetList.keySet()) {

                AxisBase yAxis = chart.getYAxis(dataSet.getAxisIndex());
                boolean isInverted = (yAxis.isInverted() && !isChartRotated) || (yAxis.isInverted() && isChartRotated);

                float maxYPos = -Float.MAX_VALUE;
                float minYPos = Float.MAX_VALUE;
                for (Entry entry : eDataSetList.get(dataSet)) {

                    if (isInverted) {
                        if (entry.getY() < 0) {
                            float yPos = positiveSumValMap.get(entry);
                            if (yPos > maxYPos) {
                                maxYPos = yPos;
                            }
                        }  else {
                            float yPos = positiveSumValMap.get(entry);
                            if (yPos < minYPos) {
                                minYPos = yPos;
                            }
                        }
                    } else {
                        if (entry.getY() >= 0) {
                            float yPos = positiveSumValMap.get(entry);
                            if (yPos > maxYPos) {
                                maxYPos = yPos;

                            }
                        } else {
                            float yPos = positiveSumValMap.get(entry);
                            if (yPos < minYPos) {
                                minYPos = yPos;
                            }
                        }
                    }
                }
            }
        }

        //Animated the shape which was added
        float y;
        for (BarShape shape : addedShapes) {
            float barHeight = getHeight(isChartRotated,shape);

            Entry e = (Entry) shape.getData();
            DataSet dataSet = chart.getData().getDataSetForEntry(e);
            final boolean isInverted = chart.getYAxis(dataSet.getAxisIndex()).isInverted();
            final String heightProperty = isChartRotated ? "width" : "height";
            final String yProperty = isChartRotated ? "x" : "y";
            PropertyValuesHolder heightHolder = PropertyValuesHolder.ofFloat(heightProperty,  0, barHeight);

            y = getY(isChartRotated, shape);

            // The fallback start is the shared edge of this entry's x string.
            PropertyValuesHolder yHolder = PropertyValuesHolder.ofFloat(yProperty,  xStringMap.get(e.getxString()), y);
            BarShape sibilingShape;
            // First choice: a segment of the same sign in the nearest earlier visible set of the
            // stack.
            sibilingShape = getPreviousBarShape(chart, shape, xEntries, e.getY() >= 0);

            if(sibilingShape == null) {
                // Second choice: a segment of the opposite sign in any set of the same group and
                // stack.
                sibilingShape = getPreviousOtherBarShape(chart, shape, xEntries, !(e.getY() >= 0));
            }

            if(sibilingShape != null) {
                float height = getHeight(isChartRotated, sibilingShape);
                float otherY = getY(isChartRotated, sibilingShape);

                // With an earlier neighbour, the start is the neighbour's position or position
                // plus length depending on axis inversion and sign. Example: unrotated normal
                // axis, positive new segment, neighbour at y 60 height 40: the new segment's
                // position starts at 60 with length 0 and grows from the neighbour's top.
                if(isInverted ) {
                    if(e.getY() >= 0) {
                        yHolder = PropertyValuesHolder.ofFloat(yProperty,  otherY+ height, y);
                    } else if (e.getY() < 0) {
                        yHolder = PropertyValuesHolder.ofFloat(yProperty,  otherY, y);
                    }
                } else {
                    if(e.getY() >= 0) {
                        yHolder = PropertyValuesHolder.ofFloat(yProperty,  otherY, y);
                    } else if(e.getY() < 0) {
                        yHolder = PropertyValuesHolder.ofFloat(yProperty,  otherY + height, y);
                    }
                }
            } else {
                // Third choice: a segment of the same sign in a later set, with the start at the
                // opposite edge of that segment. Example: unrotated normal axis, positive new
                // segment, later segment at y 50 height 30: start position 80.
                sibilingShape = getNextBarShape(chart, shape, xEntries, e.getY() >= 0);
                if(sibilingShape != null) {
                    float otherY = getY(isChartRotated, sibilingShape);
                    float height = getHeight(isChartRotated, sibilingShape);

                    if(isInverted ) {
                        if(e.getY() >= 0) {
                            yHolder = PropertyValuesHolder.ofFloat(yProperty,  otherY, y);
                        } else if (e.getY() < 0) {
                            yHolder = PropertyValuesHolder.ofFloat(yProperty,  otherY + height, y);
                        }
                    } else {
                        if(e.getY() >= 0) {
                            yHolder = PropertyValuesHolder.ofFloat(yProperty,  otherY + height, y);
                        } else if(e.getY() < 0) {
                            yHolder = PropertyValuesHolder.ofFloat(yProperty,  otherY, y);
                        }
                    }
                }
            }

            // Length and position animate together on the shape under the rotation-aware property
            // names.
            ObjectAnimator shapeAnim = ObjectAnimator.ofPropertyValuesHolder(shape, heightHolder,yHolder);
            animArray[ix++] = shapeAnim;
        }

        // At least one animator exists here, guaranteed by the empty check above.
        animArray[ix -1].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                chart.invalidate();
            }
        });


        animSet.playTogether(animArray);
        // The callers in this class pass 0 as the duration.
        animSet.setDuration(duration);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                for(BarShape shape : addedShapes){
                    shape.setEnabled(true);
                }
            }
        });
        return animSet;
    }

    /**
     * Returns the smallest near edge or the largest far edge of the shapes in the value direction,
     * treating a negative length as reaching backward. Example: position 100 with length -30
     * counts as 70 for the minimum; position 40 with length 60 counts as 100 for the maximum. A
     * null or empty list gives Float.MAX_VALUE or -Float.MAX_VALUE.
     */
    private static float getMinYPxOrMaxYPxForBarShapes(ZChart chart, ArrayList<BarShape> shapes, boolean isMin) {
        float value = isMin ? Float.MAX_VALUE : -Float.MAX_VALUE;
        if (shapes != null && shapes.size() != 0) {
            for (BarShape shape : shapes) {
                float y = getY(chart.isRotated(), shape);
                float height = getHeight(chart.isRotated(), shape);
                if (isMin) {
                    if (height < 0f) {
                        y += height;
                    }
                    if (y < value) {
                        value = y;
                    }
                } else {
                    if (!(height < 0f)) {
                        y += height;
                    }
                    if (y > value) {
                        value = y;
                    }
                }
            }
        }
        return value;
    }

    /**
     * For each matched shape, keeps the old value-direction geometry and moves the
     * category-direction geometry to the new layout; old shapes with no new match slide out past
     * the end or start edge depending on their entry's x pixel and are removed from both lists at
     * the end. Matched old shapes are also given the new category-direction geometry.
     */
    public static AnimatorSet retainOldShapeValuesAnim(final ZChart chart, final List<IShape> oldSeries, final List<IShape> newSeries) {
        chart.stopScroll();
        LinkedList<Animator> retainAnims = new LinkedList<Animator>();
        AnimatorSet animSet = new AnimatorSet();
        if (oldSeries == null || newSeries == null) {
            return animSet;
        }
        boolean isChartRotated = chart.isRotated();
        for (int i = 0; i < newSeries.size(); i++) {
            BarShape shape = (BarShape) newSeries.get(i);
            BarShape oldShape = (BarShape) chart.getEquivalentOldShape(oldSeries, shape);
            if (oldShape != null) {
                // Equal start and end values pin a property at the old value for the whole run.
                PropertyValuesHolder xHolder = PropertyValuesHolder.ofFloat("x", oldShape.getX(), oldShape.getX());
                PropertyValuesHolder yHolder = PropertyValuesHolder.ofFloat("y", oldShape.getY(), oldShape.getY());
                PropertyValuesHolder widthHolder = PropertyValuesHolder.ofFloat("width", oldShape.getWidth(), oldShape.getWidth());
                PropertyValuesHolder heightHolder = PropertyValuesHolder.ofFloat("height", oldShape.getHeight(), oldShape.getHeight());
                // only the stacking direction moves to the new values, the other direction keeps the old ones
                if (isChartRotated) {
                    heightHolder = PropertyValuesHolder.ofFloat("height", oldShape.getHeight(), shape.getHeight());
                    yHolder = PropertyValuesHolder.ofFloat("y", oldShape.getY(), shape.getY());
                    // The old shape takes the new category-direction geometry, so later
                    // comparisons against it see the new layout.
                    oldShape.setY(shape.getY());
                    oldShape.setHeight(shape.getHeight());
                } else {
                    xHolder = PropertyValuesHolder.ofFloat("x", oldShape.getX(), shape.getX());
                    widthHolder = PropertyValuesHolder.ofFloat("width", oldShape.getWidth(), shape.getWidth());
                    oldShape.setX(shape.getX());
                    oldShape.setWidth(shape.getWidth());
                }
                // Holders for all four properties are passed, so during the run every property of
                // the new shape is driven by this animator.
                retainAnims.add(ObjectAnimator.ofPropertyValuesHolder(shape, xHolder, widthHolder, yHolder, heightHolder));
            }
        }
        LinkedList<Animator> anims = new LinkedList<Animator>();
        final LinkedList<IShape> shapesToBeDeleted = new LinkedList<IShape>();
        final String angleProperty = isChartRotated ? "y" : "x";
        for (int i = 0; i < oldSeries.size(); i++) {
            BarShape shape = (BarShape) oldSeries.get(i);
            // Old shapes missing from the new list are appended to it, slide out, and are removed
            // when the set ends.
            if (chart.getEquivalentOldShape(newSeries, shape) == null) {
                newSeries.add(shape);
                shapesToBeDeleted.add(shape);
                RectF currRect = new RectF(shape.getBound());
                RectF newRect = new RectF(shape.getBound());
                Entry entry = (Entry) shape.getData();
                // An entry whose x pixel is at or past the content end leaves past the end edge,
                // with target start at current start plus content end. Others leave past the
                // start, with target at content start minus current start minus width. Example:
                // content 0 to 1000, shape at 100 with width 50: target -150.
                if (chart.getXTransformer().getPixelForValue(entry.getX()) >= getRight(isChartRotated, chart.getViewPortHandler().getContentRect())) {
                    setLeft(isChartRotated, newRect, getLeft(isChartRotated, currRect) + getRight(isChartRotated, chart.getViewPortHandler().getContentRect()));
                    setRight(isChartRotated, newRect, getRight(isChartRotated, currRect) + getRight(isChartRotated, chart.getViewPortHandler().getContentRect()));
                } else {
                    setLeft(isChartRotated, newRect, getLeft(isChartRotated, chart.getViewPortHandler().getContentRect()) - getLeft(isChartRotated, currRect) - shape.getWidth());
                    setRight(isChartRotated, newRect, getLeft(isChartRotated, chart.getViewPortHandler().getContentRect()) - getRight(isChartRotated, currRect));
                }
                anims.add(ObjectAnimator.ofFloat(shape, angleProperty, getX(isChartRotated, shape), getLeft(isChartRotated, newRect)));
            }
        }
        // The redraw listener is attached only when shapes leave; with only retained shapes,
        // nothing in this set redraws the chart.
        if (!anims.isEmpty()) {
            ((ObjectAnimator) anims.get(0)).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    chart.invalidate();
                }
            });
            // Removal from both lists after the run keeps the leaving shapes drawn until they are
            // off screen.
            animSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    newSeries.removeAll(shapesToBeDeleted);
                    oldSeries.removeAll(shapesToBeDeleted);
                }
            });
        }
        if (!retainAnims.isEmpty()) {
            // Retained shapes are played together with the leaving ones in one set.
            anims.addAll(retainAnims);
        }
        if (!anims.isEmpty()) {
            animSet.playTogether(anims);
        }
        return animSet;
    }

    /**
     * Value-direction length: width in a rotated chart, height otherwise. The helpers below follow
     * the same swap, so callers can write one code path for both orientations.
     */
    public static float getHeight(boolean isChartRotated, BarShape plotObjects){
        return isChartRotated ? plotObjects.getWidth() : plotObjects.getHeight();
    }


    /**
     * Category-direction size: height in a rotated chart, width otherwise.
     */
    public static float getWidth(boolean isChartRotated, BarShape plotObjects){
        return isChartRotated ? plotObjects.getHeight() : plotObjects.getWidth();
    }

    /**
     * RectF versions of the same swap.
     */
    public static float getHeight(boolean isChartRotated, RectF plotObjects){
        return isChartRotated ? plotObjects.width() : plotObjects.height();
    }

    public static float getWidth(boolean isChartRotated, RectF plotObjects){
        return isChartRotated ? plotObjects.height() : plotObjects.width();
    }

    /**
     * Category start edge: top when rotated, left otherwise; getRight gives the matching end edge,
     * bottom or right.
     */
    public static float getLeft(boolean isChartRotated, RectF plotObjects){
        return isChartRotated ? plotObjects.top : plotObjects.left;
    }

    public static float getRight(boolean isChartRotated, RectF plotObjects){
        return isChartRotated ? plotObjects.bottom : plotObjects.right;
    }

    /**
     * Writes the category start edge under the same swap.
     */
    public static void  setLeft(boolean isChartRotated, RectF plotObjects, float value) {
        if(isChartRotated){
            plotObjects.top = value;
        } else {
            plotObjects.left = value;
        }
    }

    public static void setRight(boolean isChartRotated, RectF plotObjects, float value){
        if(isChartRotated){
            plotObjects.bottom = value;
        } else {
            plotObjects.right = value;
        }
    }

    /**
     * Writes the category position: y when rotated.
     */
    public static void setX(boolean isChartRotated, BarShape plotObjects, float value){
        if(isChartRotated){
            plotObjects.setY(value);
        } else {
            plotObjects.setX(value);
        }
    }

    /**
     * Writes the value position: x when rotated.
     */
    public static void  setY(boolean isChartRotated,BarShape plotObjects, float value){
        if(isChartRotated){
            plotObjects.setX(value);
        } else {
            plotObjects.setY(value);
        }
    }

    /**
     * In a rotated chart a bar's top becomes its right edge, so setTop writes right; getTop reads
     * the same field back.
     */
    public static void setTop(boolean isChartRotated, RectF plotObjects, float value){
        if(isChartRotated){
            plotObjects.right = value;
        } else {
            plotObjects.top = value;
        }
    }

    /**
     * In a rotated chart a bar's bottom becomes its left edge; getBottom reads the same field.
     */
    public static void setBottom(boolean isChartRotated, RectF plotObjects, float value){
        if(isChartRotated){
            plotObjects.left = value;
        } else {
            plotObjects.bottom = value;
        }
    }

    /**
     * Writes the category size: height when rotated.
     */
    public static void setWidth(boolean isChartRotated, BarShape plotObjects, float value){
        if(isChartRotated){
            plotObjects.setHeight(value);
        } else {
            plotObjects.setWidth(value);
        }
    }

    /**
     * Writes the value length: width when rotated.
     */
    public static void setHeight(boolean isChartRotated,BarShape plotObjects, float value){
        if(isChartRotated){
            plotObjects.setWidth(value);
        } else {
            plotObjects.setHeight(value);
        }
    }


    /**
     * Centre along the value direction: centerX when rotated, centerY otherwise.
     */
    public static float getHeigtCenter(boolean isChartRotated, RectF plotObjects){
        return isChartRotated ? plotObjects.centerX() : plotObjects.centerY();
    }

    /**
     * Centre along the category direction, used as the target of the width shrink.
     */
    public static float getWidthCenter(boolean isChartRotated, BarShape plotObjects){
        return isChartRotated ? plotObjects.centerY() : plotObjects.centerX();
    }

    public static float getBottom(boolean isChartRotated, RectF plotObjects){
        return isChartRotated ? plotObjects.left : plotObjects.bottom;
    }

    public static float getTop (boolean isChartRotated, RectF plotObjects){
        return isChartRotated ? plotObjects.right : plotObjects.top;
    }

    /**
     * Category position: y when rotated; getY returns the value position, x when rotated.
     */
    public static float getX(boolean isChartRotated, BarShape plotObjects){
        return isChartRotated ? plotObjects.getY() : plotObjects.getX();
    }

    public static float getY(boolean isChartRotated, BarShape plotObjects){
        return isChartRotated ? plotObjects.getX() : plotObjects.getY();
    }

    /**
     * Fills target position and length for every shape at every x when data sets leave a stack.
     * Removed segments collapse to zero length at a shifted edge; kept segments keep their length
     * and shift toward the baseline by the total length of removed segments lying between them and
     * the baseline in the same stack. Shapes at x strings with no matches get no targets.
     */
    public static void prepareStackSetRemoveInterpolateValues(ZChart chart, List<DataSet> dataSetsToRemoved,
                                HashMap<Entry, Float> initialHeights, ZChart.ChartType chartType,
                                HashMap<Entry, Float> targetYPxValues,
                                HashMap<Entry, Float> targetHeightValues) {
        ArrayList<BarShape> shapes;
        boolean isChartRotated = chart.isRotated();
        Collection<String> xStrings = chart.getData().getXUniqueStrings().values();
        ArrayList<DataSet> barDataSet = chart.getData().getDataSetByType(chartType);
        // The stack lookups in the helper methods unbox the map value for each set they find, so
        // every removed set and every kept set at these x strings must be among the sets
        // PlotUtils.getValidDataSets returns here.
        List<DataSet> visibleDataSet = PlotUtils.getValidDataSets(barDataSet);
        // The map holds each set's stack number, keyed by set.
        java.util.HashMap<DataSet, Integer> dataSetIndexHashMap = new HashMap<DataSet, Integer>();

        for(DataSet dataSet : visibleDataSet) {
            dataSetIndexHashMap.put(dataSet, dataSet.getStackNo());
        }

        for (String xString : xStrings) {
            shapes = findXBarShapes(chart,xString, chartType);
            if (shapes == null) {
                continue;
            }
            // currentYPos only carries the shift: setTop writes it and getTop reads the same field
            // back.
            RectF currentYPos = new RectF();

            for (BarShape shape : shapes) {
                Entry dataPoint = (Entry) shape.getData();
                if (ScatterBubbleHelper.isEntryAvailableInDataSets((Entry) shape.getData(), dataSetsToRemoved)) {
                    if (dataPoint.getY() >= 0) {
                            float totalPosHeight = BarHelper.getTotalHeightInOtherPositiveFilteredEntries(shape, shapes, dataSetsToRemoved, barDataSet, isChartRotated, dataSetIndexHashMap);
                            BarHelper.setTop(isChartRotated, currentYPos, totalPosHeight);
                            if (isChartRotated) {
                                // Removed, rotated, non-negative: target position is shift plus
                                // current position, and the shift is negative here, moving it
                                // left.
                                targetYPxValues.put(dataPoint, BarHelper.getTop(isChartRotated, currentYPos) + BarHelper.getY(isChartRotated,shape));
                            } else {
                                // Removed, unrotated, non-negative: collapses onto its lower edge
                                // plus the shift. Example: removed segment at y 200 height 100
                                // with nothing removed below it: shift 0, target y 300, height 0.
                                targetYPxValues.put(dataPoint, BarHelper.getTop(isChartRotated, currentYPos) + (BarHelper.getY(isChartRotated,shape) + BarHelper.getHeight(isChartRotated,shape)));
                            }
                        } else {
                            // Removed negative segments use the negative-side shift; unrotated
                            // they collapse at their top edge, rotated at position plus length.
                            BarHelper.setTop(isChartRotated, currentYPos, BarHelper.getTotalHeightInOtherNegativeFilteredEntries(shape, shapes, dataSetsToRemoved, barDataSet, isChartRotated, dataSetIndexHashMap));
                            if (isChartRotated) {
                                targetYPxValues.put(dataPoint, BarHelper.getTop(isChartRotated, currentYPos) + (BarHelper.getY(isChartRotated,shape) + BarHelper.getHeight(isChartRotated,shape)));
                            } else {
                                targetYPxValues.put(dataPoint, BarHelper.getTop(isChartRotated, currentYPos) + BarHelper.getY(isChartRotated,shape));
                            }
                        }
                        // Every removed segment ends at zero length.
                        targetHeightValues.put(dataPoint, 0f);
                } else {
                    if (dataPoint.getY() >= 0) {
                        BarHelper.setTop(isChartRotated, currentYPos, BarHelper.getTotalHeightInOtherPositiveFilteredEntries(shape, shapes, dataSetsToRemoved, barDataSet, isChartRotated, dataSetIndexHashMap));
                        // Kept, non-negative: position shifts and length stays. Example: kept
                        // segment at y 120 height 80 above a removed one at y 200 height 100:
                        // shift 100, target y 220 with height 80, so it ends resting on 300.
                        targetYPxValues.put(dataPoint, BarHelper.getTop(isChartRotated, currentYPos) + BarHelper.getY(isChartRotated,shape));
                        targetHeightValues.put(dataPoint, initialHeights.get(dataPoint));
                    } else if (dataPoint.getY() < 0) {
                        BarHelper.setTop(isChartRotated, currentYPos, BarHelper.getTotalHeightInOtherNegativeFilteredEntries(shape, shapes, dataSetsToRemoved, barDataSet, isChartRotated, dataSetIndexHashMap));
                        targetYPxValues.put(dataPoint, BarHelper.getTop(isChartRotated, currentYPos) + BarHelper.getY(isChartRotated,shape));
                        targetHeightValues.put(dataPoint, initialHeights.get(dataPoint));
                    }
                }
            }
        }
    }


    /**
     * Sums the lengths of removed non-negative segments in the same stack that lie nearer the
     * baseline than baseShape: below it on screen in a normal chart, left of it in a rotated one.
     * The sum is returned as is unrotated and negated when rotated, so adding it moves the base
     * toward the baseline in both. Returns 0 when baseShape's entry is in none of the original
     * sets.
     */
    public static float getTotalHeightInOtherPositiveFilteredEntries(BarShape baseShape, ArrayList<BarShape> shapes, List<DataSet> removeDataSetList, List<DataSet> originalDataSetList, boolean isChartRotated, HashMap<DataSet, Integer> dataSetIndex) {
        float totalSumHeight = 0;
        Entry entry;
        float y1, y2;
        DataSet baseDataSet = getSetForEntry(originalDataSetList, (Entry)baseShape.getData());
        if(baseDataSet == null) {
            return 0;
        }
        int baseDataSetStackNo = dataSetIndex.get(baseDataSet);

        int currentDataSetIndex;
        for (BarShape sibilingShape : shapes) {
            entry = (Entry) sibilingShape.getData();
            if(!ScatterBubbleHelper.isEntryAvailableInDataSets(entry, removeDataSetList)) {
                continue;
            }
            DataSet currentDataSet = getSetForEntry(originalDataSetList, entry);
            currentDataSetIndex = dataSetIndex.get(currentDataSet);
            // Only segments whose set has the same stack number as the base shape's set count.
            boolean isLessModifiedNeed = baseDataSetStackNo == currentDataSetIndex;

            // A segment never counts against itself, because its position is not less than its
            // own.
            if (entry.getY() >= 0  && isLessModifiedNeed) {
                    if (!isChartRotated) {
                        y1 = getY(isChartRotated, baseShape);
                        y2 = getY(isChartRotated, sibilingShape);
                        if (y1 < y2) {
                            totalSumHeight += getHeight(isChartRotated, sibilingShape);
                        }
                    } else {
                        y1 = getY(isChartRotated, baseShape);
                        y2 = getY(isChartRotated, sibilingShape);
                        if (y1 > y2) {
                            totalSumHeight += getHeight(isChartRotated, sibilingShape);
                        }
                    }

            }
        }
        return isChartRotated ? -(totalSumHeight) : totalSumHeight;
    }

    /**
     * Negative counterpart: sums removed negative segments in the same stack above the base on
     * screen, or right of it when rotated, negated unrotated and returned as is when rotated.
     */
    public static float getTotalHeightInOtherNegativeFilteredEntries(BarShape baseShape, ArrayList<BarShape> shapes, List<DataSet> removeDataSetList, List<DataSet> originalDataSetList, boolean isChartRotated, HashMap<DataSet, Integer> dataSetIndex) {
        float totalSumHeight = 0;
        DataSet baseDataSet = getSetForEntry(originalDataSetList, (Entry)baseShape.getData());
        if(baseDataSet == null) {
            return 0;
        }
        Entry entry;
        float y1;
        float y2;
        int baseDataSetStackNo = dataSetIndex.get(baseDataSet);
        int currentDataSetIndex;
        for (BarShape siblingShape : shapes) {
            entry = (Entry) siblingShape.getData();
            if(!ScatterBubbleHelper.isEntryAvailableInDataSets(entry, removeDataSetList)) {
                continue;
            }
            DataSet currentDataSet = getSetForEntry(originalDataSetList, entry);
            currentDataSetIndex = dataSetIndex.get(currentDataSet);
            boolean isLessModifiedNeed = baseDataSetStackNo == currentDataSetIndex;

            if (entry.getY() < 0 && isLessModifiedNeed) {
                if (!isChartRotated) {
                    y1 = getY(isChartRotated, baseShape);
                    y2 = getY(isChartRotated, siblingShape);
                    if (y1 > y2) {
                        totalSumHeight += getHeight(isChartRotated, siblingShape);
                    }
                } else {
                    y1 = getY(isChartRotated, baseShape);
                    y2 = getY(isChartRotated, siblingShape);
                    if (y1 < y2) {
                        totalSumHeight += getHeight(isChartRotated, siblingShape);
                    }
                }
            }
        }

        return isChartRotated ? totalSumHeight : -(totalSumHeight);
    }

    /**
     * First set that contains the entry, found with DataSet.contains; null when none does.
     */
    private static DataSet getSetForEntry(List<DataSet> dataSets, Entry entry) {
        for (DataSet set : dataSets) {
            if (set.contains(entry)) {
                return set;
            }
        }
        return null;
    }

    /**
     * Hides data sets without the width shrink: refuses when no set would stay visible or touch is
     * off, then records each set, removes their shapes and realigns. The list must be non-empty,
     * since the first set's axis is read.
     */
    public static void disableDataSets(final ZChart chart, final List<DataSet> dataSetList, final long duration) {
        if (chart.getData().getVisibleDataSetCount() <= dataSetList.size() || !chart.isTouchEnabled()) {
            return;
        }
        chart.stopScroll();
        ArrayList<IShape> shapeList = new ArrayList<IShape>();
        // Each set is pushed separately at index 0, so the last set of the list ends up first in
        // deletedList.
        for (DataSet set : dataSetList) {
            set.setVisible(false);

            ArrayList<Object> arrayList = new ArrayList<Object>();
            arrayList.add(set);
            chart.deletedList.add(0, arrayList);
        }

        
        // Without a bar series the listener is told at once and nothing animates.
        BarPlotObject plotObject = (BarPlotObject) chart.getPlotObjects().get(ZChart.ChartType.BAR);
        if (plotObject == null || plotObject.getBarSeries() == null || plotObject.getBarSeries().getShapeList() == null) {
            if(chart.getChartActionListener() != null) {
                chart.getChartActionListener().onEntryDeleted(chart, null, dataSetList, true);
            }
            return;
        }
        PlotSeries barSeries = plotObject.getBarSeries();

        for (IShape shape : barSeries.getShapeList()) {
            BarShape barShape = (BarShape) shape;
            for (DataSet set : dataSetList) {
                if (set.contains((Entry) barShape.getData())) {
                    shapeList.add(barShape);
                    // break stops after the first matching set, so each shape is added once.
                    break;
                }
            }
        }
        barSeries.getShapeList().removeAll(shapeList);
        // The selection is cleared before realignment.
        chart.selectDataSet(null);
        // The first set's axis is rewound and animated.
        alignPlot(chart, null, dataSetList, duration, dataSetList.get(0).getAxisIndex());
    }

    /**
     * Makes the sets visible before the inclusion animation so its rebuild includes them; the last
     * selected set is cleared first.
     */
    public static void addDataSets(final ZChart chart, final List<DataSet> dataSets, final long duration) {
        chart.stopScroll();
        chart.updateLastSelectedDataSet(null);
        for (DataSet dataSet : dataSets) {
            dataSet.setVisible(true);
        }
        alignPlotForDataSetsInclusion(chart, dataSets, duration);
    }

    /**
     * Shows hidden entries: when the first entry's bar would be at least partly on screen it
     * animates at once; otherwise it centres the view on it over 200 ms with touch off and
     * animates 300 ms later. Nothing happens when the chart has no bar options.
     */
    public static void addEntries(final ZChart chart, final List<Entry> entries, final long duration) {
        if(entries == null || entries.isEmpty()){
            return;
        }
        DataSet dataSet = chart.getData().getDataSetForEntry(entries.get(0));
        // The x the first entry will have once it is enabled, from CommonHelper.
        double entryXAfterEnabling = CommonHelper.getEntryXAfterEnabling(chart, entries.get(0));
        BarPlotOptions options = ((BarPlotOptions)chart.getPlotOptions().get(ZChart.ChartType.BAR));
        if(options != null) {
            // Half the bar width in x units on each side. Example: fBarWidth 0.8 and x 5 test the
            // pixels for 4.6 and 5.4.
            float barWidth = options.fBarWidth / 2;
            Transformer xTransformer = chart.getXTransformer();
            float startPx = xTransformer.getPixelForValue(entryXAfterEnabling - barWidth);
            float endPx = xTransformer.getPixelForValue(entryXAfterEnabling + barWidth);
            // Either edge in bounds counts as visible.
            if(chart.isInBound(startPx) || chart.isInBound(endPx)){
                alignPlotForEntriesInclusion(chart, entries, duration);
            } else {
                CommonHelper.centerViewToAnimated(chart, entryXAfterEnabling, 0, dataSet.getAxisIndex(), null, 200);
                Handler handler = new Handler();
                // Touch stays off until the delayed run, which turns it on again before starting
                // the inclusion.
                chart.setTouchEnabled(false);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chart.setTouchEnabled(true);
                        alignPlotForEntriesInclusion(chart, entries, duration);
                    }
                }, 300);
            }
        }
    }

    /**
     * Sorts each non-empty, visible bar data set's entries by y with EntryYComparator, ascending
     * or descending; charts with a custom x category order are left unchanged.
     */
    public static void sortChartData(ChartData chartData, boolean ascending) {
        EntryYComparator comparator = new EntryYComparator(ascending);
        if (chartData.isCustomXCategoryOrder()) {
            return;
        }
        for (DataSet dataSet : chartData.getDataSets()) {
            if (!dataSet.isEmptyOrHidden() && dataSet.chartType == ZChart.ChartType.BAR) {
                List<Entry> values = dataSet.getValues();
                // Sorts in place and writes the same list back with setValues.
                Collections.sort(values, comparator);
                dataSet.setValues(values);
            }
        }
    }
}
