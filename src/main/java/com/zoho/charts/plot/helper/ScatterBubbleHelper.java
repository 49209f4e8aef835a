/*
 * Drives the add, remove, highlight and first-draw animations for scatter, bubble and
 * packed-bubble plots drawn on a ZChart. Public entry points such as addDataSets, addEntries,
 * removeDataSets and removeEntries change visibility flags on the data and then hand off to an
 * align routine. That routine records the x-axis range and the y extents, rebuilds the plot
 * through notifyDataSetChanged, calculateOffsets and plotAffected, and builds AnimatorSets that
 * move each marker from its old shape to its rebuilt one. Old and new shapes are paired with
 * chart.getEquivalentOldShape, and the series' shape list is the shared state these helpers read
 * and edit in place. Touch is switched off while an animation runs and switched back on in its end
 * listener, which also notifies the chart action listener and animates the y axis when its extent
 * changed.
 */
package com.zoho.charts.plot.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.view.ViewTreeObserver;

import com.zoho.charts.model.data.BaseDataSet;
import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.data.LegendEntry;
import com.zoho.charts.model.datasetoption.AxisChartDataSetOption;
import com.zoho.charts.model.datasetoption.MarkerProperties;
import com.zoho.charts.plot.charts.SingleChart;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.plotdata.AxisChartPlotOption;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.MyFSizeEvaluator;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.BubblePlotObject;
import com.zoho.charts.shape.IPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.PackedBubblePlotObject;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.ScatterPlotObject;
import com.zoho.charts.shape.SimplePathShape;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Holds no state besides sizeOfHighlight; every method is static and takes the chart it works on
 * as a parameter.
 */
public class ScatterBubbleHelper {

    /**
     * Extra width in pixels that getHighLightedShapes adds to a marker's bound size for its
     * highlight copy; 2 dp, converted once when the class is loaded.
     */
    public static float sizeOfHighlight = Utils.convertDpToPixel(2f);


    /**
     * Returns at once while touch is disabled, which is the state the animations in this class
     * leave the chart in until they end, so a second add cannot start over a running one. The
     * chart type and axis come from the first set, so the list must not be empty and its sets
     * should share one type.
     */
    public static void addDataSets(ZChart chart, List<DataSet> dataSets, long duration){

        if(!chart.isTouchEnabled()){
            return;
        }

        // Scrolling stops and touch is turned off before the data changes;
        // alignPlotForDataSetsInclusion turns touch back on when its animation ends, or straight
        // away when the series is missing.
        chart.stopScroll();
        chart.setTouchEnabled(false);
        chart.updateLastSelectedDataSet(null);
        // Visibility is set before the align step rebuilds the plot, so the rebuilt series can
        // include these sets' markers.
        for (DataSet set : dataSets){
            set.setVisible(true);
        }
        alignPlotForDataSetsInclusion(chart, dataSets, duration, dataSets.get(0).chartType);
    }

    /**
     * All entries are taken to belong to the data set of the first entry, whose axis index and
     * chart type are used for the whole batch. On an ordinal x axis the entry's plotted x comes
     * from CommonHelper.getEntryXAfterEnabling; on other axes the raw x value is used.
     */
    public static void addEntries(final ZChart chart, final List<Entry> entries, final long duration){

        final DataSet dataSet = chart.getData().getDataSetForEntry(entries.get(0));
        double entryXAfterEnabling;
        if(chart.getXAxis().getScaleType() == AxisBase.ScaleType.ORDINAL){
            entryXAfterEnabling = CommonHelper.getEntryXAfterEnabling(chart, entries.get(0));
        } else {
            entryXAfterEnabling = entries.get(0).getX();
        }
        // Both pixels come from the same x value, so the bound test below checks a single point.
        float startPixel = chart.getXTransformer().getPixelForValue(entryXAfterEnabling);
        float endPixel = chart.getXTransformer().getPixelForValue(entryXAfterEnabling);

        // Bring the entry into view first when it lies outside the visible range
        if(chart.getViewPortHandler().canZoomOutMoreX() && !chart.isInBound(startPixel) && !chart.isInBound(endPixel)){
            CommonHelper.centerViewToAnimated(chart, entryXAfterEnabling, 0.0, dataSet.getAxisIndex(), null, 200L);
            // The Handler waits 300 ms, which is 100 ms longer than the 200 ms centering
            // animation. Only then are the entries made visible and aligned, so the inclusion
            // animation starts from the recentred view.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (Entry entry : entries){
                        entry.isVisible = true;
                    }
                    alignPlotForEntriesInclusion(chart, entries, duration, dataSet.chartType);
                }
            }, 300L);
            return;
        }

        // Path taken when the entry is already in view or the chart cannot zoom out further; the
        // entries are shown and aligned immediately.
        for (Entry entry : entries){
            entry.isVisible = true;
        }
        alignPlotForEntriesInclusion(chart, entries, duration, dataSet.chartType);
    }

    /**
     * Restores each marker's fill colour, fill alpha, stroke colour and stroke alpha from the
     * marker properties of the data set that owns its entry, which undoes greyAllShapes. Each
     * shape must be a MarkerShape whose data is an Entry of a data set with an
     * AxisChartDataSetOption.
     */
    public static void colorAllShapes(ZChart chart, PlotSeries series){

        if(series.getShapeList() != null){

            List<IShape> shapes = series.getShapeList();

            for (int i = 0; i < shapes.size(); i++){

                MarkerShape shape = (MarkerShape) shapes.get(i);
                DataSet set = chart.getData().getDataSetForEntry((Entry) shape.getData());
                AxisChartDataSetOption axisChartDataSetOption = (AxisChartDataSetOption) set.getDataSetOption();
                MarkerProperties properties = axisChartDataSetOption.getShapeProperties();
                shape.setColor(properties.getFillColor());
                shape.setAlpha(properties.getFillAlpha());
                shape.setStrokeColor(properties.getStrokeColor());
                shape.setStrokeAlpha(properties.getStrokeAlpha());
            }
        }
    }

    /**
     * Paints every marker in the series grey, with fill alpha 100 and stroke alpha 200, whatever
     * data set it belongs to. colorAllShapes brings back the per-set colours.
     */
    public static void greyAllShapes(ZChart chart, PlotSeries series){

        if(series.getShapeList() != null){

            List<IShape> shapes = series.getShapeList();

            for (int i = 0; i < shapes.size(); i++){

                AbstractShape shape = (MarkerShape) shapes.get(i);
                shape.setColor(Color.GRAY);
                shape.setStrokeColor(Color.GRAY);
                shape.setAlpha(100);
                shape.setStrokeAlpha(200);
            }
        }
    }

    /**
     * Runs after the fade in removeDataSets. It collects every shape whose entry belongs to any of
     * the given sets, hides those sets, pushes them as one group onto chart.deletedList, takes the
     * shapes out of the live series list and then realigns. A shape is added once for each set
     * that contains its entry, and removeAll drops it either way.
     */
    public static void disableDataSetsAndAlign(ZChart chart, List<DataSet> dataSet, long duration){

        List<AbstractShape> deleteShapes = new ArrayList<>();
        PlotSeries series = ScatterBubbleHelper.getPlotSeriesForType(chart.getPlotObjects(), dataSet.get(0).chartType);
        if (series != null && series.getShapeList() != null) {
            List<IShape> shapes = ScatterBubbleHelper.getPlotSeriesForType(chart.getPlotObjects(), dataSet.get(0).chartType).getShapeList();

            for (IShape shape : shapes) {
                AbstractShape shape1 = (AbstractShape) shape;
                for (DataSet set : dataSet){
                    if(set.contains((Entry) shape1.getData())){
                        deleteShapes.add(shape1);
                    }
                }
            }

            // Hiding the sets before alignPlot rebuilds the plot keeps their entries out of the
            // new layout.
            for (DataSet set : dataSet){
                set.setVisible(false);
            }
            List<Object> list = new ArrayList<>();
            list.addAll(dataSet);
            // Inserting at index 0 keeps the latest deletion group at the front of deletedList.
            chart.deletedList.add(0, list);

            // The shapes leave the live list before alignPlot takes its before snapshot, so they
            // are not treated as exiting markers that should slide out.
            ScatterBubbleHelper.getPlotSeriesForType(chart.getPlotObjects(), dataSet.get(0).chartType).getShapeList().removeAll(deleteShapes);
            // Axis index and chart type come from the first set. Passing the sets as
            // deletedDataSets makes the end listener report a data-set deletion that needs the x
            // axis moved.
            alignPlot(chart, null, dataSet, duration, dataSet.get(0).getAxisIndex(), dataSet.get(0).chartType);
        }
    }

    /**
     * Realigns a series after shapes were removed from it. It keeps the y extents for axisIndex
     * and the current x range, rebuilds, reads the new values, then writes the old y extents back
     * and recalculates the y axis on them, so the plot is first laid out on the old y scale. If
     * the x range moved, or the axis is ordinal, markers slide over 70% of duration and the y axis
     * then animates to the new extents over 30%. Nothing happens when the series or its shape list
     * is missing.
     */
    public static void alignPlot(ZChart chart, List<Entry> deletedEntries, List<DataSet> deletedDataSets, long duration, int axisIndex, ZChart.ChartType type){
        PlotSeries series = getPlotSeriesForType(chart.getPlotObjects(), type);

        if(series != null && series.getShapeList() != null){
            chart.setTouchEnabled(false);
            // The list reference is read before the rebuild; after plotAffected the series list is
            // fetched again, and the two are paired shape by shape through getEquivalentOldShape.
            List<IShape> beforeShape = series.getShapeList();
            double minY = chart.getData().getYMin(axisIndex);
            double maxY = chart.getData().getYMax(axisIndex);
            double beforeXMin = chart.getXAxis().getCurrentAxisMin();
            double beforeXMax = chart.getXAxis().getCurrentAxisMax();
            // The values read before and after notifyDataSetChanged bracket the rebuild, so
            // comparing them shows what the removal changed on each axis.
            chart.notifyDataSetChanged(false);
            double afterXMin = chart.getXAxis().getCurrentAxisMin();
            double afterXMax = chart.getXAxis().getCurrentAxisMax();
            double afterMinY = chart.getData().getYMin(axisIndex);
            double afterMaxY = chart.getData().getYMax(axisIndex);
            // Writing the old extents back makes the first layout keep the previous y scale.
            // afterMinY and afterMaxY are held in locals for the axis animation at the end.
            chart.getData().getMinYValues().put(axisIndex, minY);
            chart.getData().getMaxYValues().put(axisIndex, maxY);
            chart.getYAxis(axisIndex).calculate(minY, maxY);
            chart.calculateOffsets();
            chart.plotAffected();
            final List<IShape> afterShape = getPlotSeriesForType(chart.getPlotObjects(), type).getShapeList();

            // An ordinal axis always takes the animated path, even when its numeric range is
            // unchanged. On other axes this path runs only when the minimum or the maximum moved,
            // for example when the removed set held the largest x.
            if(beforeXMin != afterXMin || beforeXMax != afterXMax || chart.getXAxis().getScaleType() == AxisBase.ScaleType.ORDINAL){

                AnimatorSet alignPreExistingShapeAnim = new AnimatorSet();
                alignPreExistingShapeAnim = getAlignPreExistingShapeAnim(chart, beforeShape, afterShape, type);
                AnimatorSet enterAndExitAnim = new AnimatorSet();
                enterAndExitAnim = getEnterExitAnimForExistingData(chart, null, beforeShape, afterShape, beforeXMin, beforeXMax);
                AnimatorSet addAndAlignSets = new AnimatorSet();

                // Moving the surviving markers and sliding the entering or exiting ones play at
                // the same time. The duration set on the combined set replaces the durations of
                // its children.
                addAndAlignSets.play(alignPreExistingShapeAnim).with(enterAndExitAnim);
                addAndAlignSets.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        chart.setTouchEnabled(true);

                        // Listeners are told the x axis needs moving only when whole data sets
                        // were deleted, not when the deletion was a list of entries.
                        boolean isMoveXAxisNeeded = deletedDataSets != null && deletedDataSets.size() > 0 ? true : false;
                        if(chart.getChartActionListener() != null){
                            chart.getChartActionListener().onEntryDeleted(chart, deletedEntries, deletedDataSets, isMoveXAxisNeeded);
                        }

                        // When the y extents changed, animateAxis moves the y axis from the old to
                        // the new values over 30% of duration. Otherwise one more rebuild and
                        // redraw finishes the change.
                        if(minY != afterMinY || maxY != afterMaxY){
                            chart.animateAxis(chart.getYAxis(axisIndex), minY, maxY, afterMinY, afterMaxY, (long) (duration * 0.3));
                        } else {
                            chart.notifyDataSetChanged(false);
                            chart.invalidate();
                        }
                    }
                });
                addAndAlignSets.setDuration((long) (duration * 0.7f));
                addAndAlignSets.start();
            } else {
                chart.setTouchEnabled(true);

                boolean isMoveXAxisNeeded = deletedDataSets != null && deletedDataSets.size() > 0 ? true : false;
                if(chart.getChartActionListener() != null){
                    chart.getChartActionListener().onEntryDeleted(chart, deletedEntries, deletedDataSets, isMoveXAxisNeeded);
                }

                if(minY != afterMinY || maxY != afterMaxY){
                    chart.animateAxis(chart.getYAxis(axisIndex), minY, maxY, afterMinY, afterMaxY, (long) (duration * 0.3));
                } else {
                    chart.notifyDataSetChanged(false);
                    chart.invalidate();
                }
            }
        }
    }

    /**
     * Builds one animator for each new marker that has an old equivalent, moving its x and y from
     * the old shape's position to its own. For PACKED_BUBBLE the bound size is also animated, from
     * the old size to a copy of the new one, through MyFSizeEvaluator. New markers with no
     * equivalent get nothing here; getEnterExitAnimForExistingData deals with those. An empty set
     * comes back when either list is null or when no marker is matched.
     */
    public static AnimatorSet getAlignPreExistingShapeAnim(ZChart chart, List<IShape> oldSeries, List<IShape> newSeries, ZChart.ChartType type){

        chart.stopScroll();
        AnimatorSet animatorSet = new AnimatorSet();
        if (oldSeries == null || newSeries == null) {
            return animatorSet;
        }

        LinkedList<Animator> animatorList = new LinkedList<>();

        for (int i = 0; i < newSeries.size(); i++) {

            if (i >= newSeries.size()) {
                break;
            }

            MarkerShape shape = (MarkerShape) newSeries.get(i);
            MarkerShape equivalentShape = (MarkerShape) chart.getEquivalentOldShape(oldSeries, shape);

            if(equivalentShape != null) {
                // Animating from the old values to the new ones on the new shape means the rebuilt
                // marker starts drawn where its old one stood.
                PropertyValuesHolder propertyValuesHolderX = PropertyValuesHolder.ofFloat("x", equivalentShape.getX(), shape.getX());
                PropertyValuesHolder propertyValuesHolderY = PropertyValuesHolder.ofFloat("y", equivalentShape.getY(), shape.getY());

                Animator animator = type == ZChart.ChartType.PACKED_BUBBLE ? ObjectAnimator.ofPropertyValuesHolder(shape, PropertyValuesHolder.ofObject("boundSize", new MyFSizeEvaluator(shape.getBoundSize()), equivalentShape.getBoundSize(), new FSize(shape.getBoundSize().width, shape.getBoundSize().height)), propertyValuesHolderX, propertyValuesHolderY) : ObjectAnimator.ofPropertyValuesHolder(shape, propertyValuesHolderX, propertyValuesHolderY);
                animatorList.add(animator);
            }
        }

        // Only the last animator calls invalidate on each frame. Because all of them play
        // together, one redraw per frame covers every marker.
        if (!animatorList.isEmpty()) {
            ObjectAnimator animator = (ObjectAnimator) animatorList.get(animatorList.size()-1);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    chart.invalidate();
                }
            });
            animatorSet.playTogether(animatorList);
        }

        return animatorSet;
    }

    /**
     * Builds the slide animations for markers that exist on only one side of the rebuild. Old
     * markers with no equivalent in newSeries are appended to it so they keep being drawn, slide
     * to the pixel their x maps to under the new transform, and are removed from newSeries when
     * the set ends. New markers with no old equivalent slide in from one side, unless their entry
     * is in removedOrAddedEntries, which leaves them to the caller's own add animation. A null
     * removedOrAddedEntries counts as empty.
     */
    public static AnimatorSet getEnterExitAnimForExistingData(ZChart chart, List<Entry> removedOrAddedEntries, final List<IShape> oldSeries, final List<IShape> newSeries, double beforeAxisMin, double beforeAxisMax) {

        AnimatorSet animatorSet = new AnimatorSet();
        if(removedOrAddedEntries == null){
            removedOrAddedEntries = new ArrayList<>();
        }
        chart.stopScroll();
        LinkedList<Animator> preMapAnimatorList = new LinkedList<>();
        final LinkedList<MarkerShape> shapesToBeDeletedAndAddedToNewSeries = new LinkedList<>();

        if (oldSeries != null) {
            //Old exiting shapes
            for (int i = 0; i < oldSeries.size(); i++) {
                final MarkerShape shape = (MarkerShape) oldSeries.get(i);
                final MarkerShape equivalentNewMarkerShape = (MarkerShape) chart.getEquivalentOldShape(newSeries, shape);
                if (equivalentNewMarkerShape == null) {
                    // A shape is appended before its entry is checked; a shape without an entry is
                    // removed again at once, so both lists end up unchanged for it.
                    newSeries.add(shape);
                    shapesToBeDeletedAndAddedToNewSeries.add(shape);
                    Entry entry = (Entry) shape.getData();
                    if (entry == null) {
                        newSeries.remove(shape);
                        shapesToBeDeletedAndAddedToNewSeries.remove(shape);
                        continue;
                    }
                    // The target pixel uses the transformer as it is after the rebuild, so an
                    // exiting marker moves to where its x now maps, which may lie outside the
                    // content area.
                    float pixelForValue = chart.getXTransformer().getPixelForValue(entry.getX());
                    preMapAnimatorList.add(ObjectAnimator.ofFloat(shape, "x", shape.getX(), pixelForValue));
                }
            }
        }

        for (int i = 0; i < newSeries.size(); i++) {
            if (i >= newSeries.size()) {
                break;
            }
            // This loop also walks the exiting shapes appended above, since they are now part of
            // newSeries.
            MarkerShape shape = (MarkerShape) newSeries.get(i);
            final Entry entry = (Entry) shape.getData();

            if (entry == null) {
                continue;
            }

            MarkerShape equivalentShape = null;
            if (oldSeries != null) {
                equivalentShape = (MarkerShape) chart.getEquivalentOldShape(oldSeries, shape);
            }

            if (equivalentShape == null) {
                if (!removedOrAddedEntries.contains(shape.getData())) {
                    float x = shape.getX();
                    float initialX = 0;
                    float finalX = 0;
                    // An entry at or left of the old axis minimum on a non-inverted axis starts
                    // one content width to the left of its final x; any other entering marker
                    // starts one content width to the right. Example: with contentLeft 40,
                    // contentRight 440 and final x 100, the left case gives diff 400 and a start
                    // of -300. The right case gives diff -400 and a start of 500.
                    if (entry.getX() <= beforeAxisMin && !chart.getXAxis().isInverted()) {
                        initialX = chart.getViewPortHandler().contentLeft();
                        finalX = chart.getViewPortHandler().contentRight();
                    } else {
                        initialX = chart.getViewPortHandler().contentRight();
                        finalX = chart.getViewPortHandler().contentLeft();
                    }
                    float diff = finalX - initialX;
                    float val1 = x - diff;
                    preMapAnimatorList.add(ObjectAnimator.ofFloat(shape, "x", val1, x));
                }
            }
        }
        // The first animator alone calls invalidate on each frame, which redraws the whole set.
        if (!preMapAnimatorList.isEmpty()) {
            ObjectAnimator animator = ((ObjectAnimator) preMapAnimatorList.get(0));
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    chart.invalidate();
                }
            });
            animatorSet.playTogether(preMapAnimatorList);
            // When the set ends the exiting shapes are dropped from newSeries. In the align
            // methods that list is the live series list read after the rebuild, so the exiting
            // markers stop being drawn.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    newSeries.removeAll(shapesToBeDeletedAndAddedToNewSeries);
                }
            });
        }

        return animatorSet;
    }

    /**
     * Builds the highlight for a group of shared entries. It is a black 3 px stroke line through
     * the marker of the first entry, drawn across the content area horizontally when the chart is
     * rotated and vertically otherwise. Its sub-shapes are enlarged copies of each entry's marker,
     * styled from the marker properties of that entry's data set. The first entry must have a
     * shape on the chart, because its x or y places the line.
     */
    public static SimplePathShape getHighLightedShapes(List<Entry> sharedEntries, ZChart chart, ZChart.ChartType type){

        MarkerShape kshape = (MarkerShape) chart.getShapeForObject(sharedEntries.get(0));
        Path line = new Path();
        if(chart.isRotated()){
            line.moveTo(chart.getViewPortHandler().contentLeft(), kshape.getY());
            line.lineTo(chart.getViewPortHandler().contentRight(), kshape.getY());
        } else {
            line.moveTo(kshape.getX(), chart.getViewPortHandler().contentTop());
            line.lineTo(kshape.getX(), chart.getViewPortHandler().contentBottom());
        }
        SimplePathShape line_shape = new SimplePathShape();
        line_shape.setPath(line);
        line_shape.setLabel("highlight");
        line_shape.setStrokeColor(Color.BLACK);
        line_shape.setStyle(Paint.Style.STROKE);
        line_shape.setStrokeWidth(3f);
        List<IShape> shapeList = new ArrayList<>(sharedEntries.size());

        List<Object> entryList = new ArrayList<>(sharedEntries.size());
        for (Object entry : sharedEntries){
            entryList.add(entry);
        }
        List<? extends IShape> shapes = chart.getShapesForObject(entryList, type);
        for (IShape shape : shapes){
            MarkerShape markerShape = (MarkerShape) shape;
            Entry entry = (Entry) markerShape.getData();
            MarkerProperties properties = ((AxisChartDataSetOption) chart.getData().getDataSetForEntry(entry).getDataSetOption()).getShapeProperties();
            MarkerShape markerShape1 = new MarkerShape();
            markerShape1.setX(markerShape.getX());
            markerShape1.setY(markerShape.getY());
            // Width and height of the copy are both the original width plus sizeOfHighlight; a
            // marker 20 px wide gets a square bound of 20 px plus 2 dp, and the original height is
            // not used.
            float width = markerShape.getBoundSize().width + sizeOfHighlight;
            markerShape1.setBoundSize(FSize.getInstance(width, width));
            markerShape1.setType(properties.getType());
            markerShape1.setStyle(Paint.Style.FILL_AND_STROKE);
            markerShape1.setColor(properties.getFillColor());
            markerShape1.setStrokeColor(properties.getStrokeColor());
            markerShape1.setAlpha(properties.getFillAlpha());
            markerShape1.setStrokeAlpha(properties.getStrokeAlpha());
            // The copy uses FILL_AND_STROKE with a stroke 2 px wider than the original, so its
            // outline shows around the marker beneath it.
            markerShape1.setStrokeWidth(markerShape.getStrokeWidth() + 2f);
            shapeList.add(markerShape1);
        }

        line_shape.setSubShapes(shapeList);
        return line_shape;
    }

    /**
     * Drops each shape into place from the bottom of the content area. There is one ValueAnimator
     * per shape, running from contentBottom to the shape's current y, which writes y and calls
     * invalidate on every frame. Shapes are disabled at once and enabled again when the set
     * starts, so they stay disabled through any wait the caller adds by ordering this set after
     * others. The given duration is applied to every child; null or empty input gives an empty
     * set.
     */
    public static AnimatorSet getIncludeShapeByHeightAnimation(final ZChart chart, final ArrayList<MarkerShape> shapes, long duration) {

        chart.stopScroll();
        AnimatorSet animatorSet = new AnimatorSet();
        if(shapes != null){

            for (MarkerShape shape : shapes) {
                shape.setEnabled(false);
            }

            ValueAnimator[] animatorList = new ValueAnimator[shapes.size()];
            int ind = 0;
            if (shapes.size() != 0) {
                for (final MarkerShape shape : shapes) {
                    // The end value is read now, so shape.getY() must already hold the final
                    // position from the rebuild.
                    ValueAnimator animator = ValueAnimator.ofFloat(chart.getViewPortHandler().contentBottom(), shape.getY());
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float y = (float) animation.getAnimatedValue();
                            shape.setY(y);
                            chart.invalidate();
                        }
                    });
                    animatorList[ind] = animator;
                    ind++;
                }

                animatorSet.playTogether(animatorList);
                animatorSet.setDuration(duration);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        for(MarkerShape shape : shapes){
                            shape.setEnabled(true);
                        }
                    }
                });
            }
        }

        return animatorSet;
    }

    /**
     * Makes one legend entry for each data set of the given type that has a label. The colour is
     * dataSet.getColor(i), where i is the set's position in that type's list. Sets without a label
     * get no entry, and hidden sets get an entry marked unavailable.
     */
    public static ArrayList<LegendEntry> getLegendEntries(SingleChart chart, ZChart.ChartType type){

        ArrayList<LegendEntry> legendEntries = new ArrayList<LegendEntry>();
        List<DataSet> dataSets = chart.getData().getDataSetByType(type);
        for(int i = 0 ; i < dataSets.size(); i++){

            BaseDataSet dataSet = dataSets.get(i);
            LegendEntry legendEntry = null;

            if(dataSet.getLabel() != null) {
                legendEntry = new LegendEntry(dataSet.getLabel(), dataSet.getColor(i));
                legendEntry.data = dataSet;
                legendEntries.add(legendEntry);
            }

            if(!dataSet.isVisible() && legendEntry != null){
                legendEntry.isAvailable = false;
            }
        }

        return legendEntries;
    }

    /**
     * Returns null when the map holds no plot object for type. SCATTER and BUBBLE read their own
     * series, and any other type is read from the PACKED_BUBBLE key. Callers should therefore pass
     * one of these three types only.
     */
    public static PlotSeries getPlotSeriesForType(HashMap<ZChart.ChartType, IPlotObject> plotObjectHashMap, ZChart.ChartType type){

        if(!plotObjectHashMap.containsKey(type)){
            return null;
        }

        PlotSeries plotSeries;
        if(type == ZChart.ChartType.SCATTER){
            ScatterPlotObject scatterPlotObject = (ScatterPlotObject) plotObjectHashMap.get(type);
            plotSeries = scatterPlotObject.getScatterSeries();
        } else if (type == ZChart.ChartType.BUBBLE) {
            BubblePlotObject bubblePlotObject = (BubblePlotObject) plotObjectHashMap.get(type);
            plotSeries = bubblePlotObject.getBubbleSeries();
        } else {
            PackedBubblePlotObject packedBubblePlotObject = (PackedBubblePlotObject) plotObjectHashMap.get(ZChart.ChartType.PACKED_BUBBLE);
            plotSeries = packedBubblePlotObject.getPackedBubbleSeries();
        }

        return plotSeries;
    }

    /**
     * Builds a fade of shapesToAnimate from alpha 0 to 1, but only when datasetList holds a set of
     * the given type; otherwise the set comes back empty. Shapes are disabled now and enabled when
     * the set starts. When the set is ordered after the alignment in the inclusion methods, the
     * new markers stay disabled until the alignment ends.
     */
    public static AnimatorSet getScatterBubbleAddAnimatorListForDataSet(ZChart chart, List<DataSet> datasetList, List<IShape> shapesToAnimate, ZChart.ChartType type){

        AnimatorSet animatorSet = new AnimatorSet();

        ArrayList<DataSet> addedDataSets = ChartData.getDataSetByType(datasetList, type);
        if(addedDataSets != null && !addedDataSets.isEmpty()){
            if(shapesToAnimate != null && !shapesToAnimate.isEmpty()){
                final ArrayList<AbstractShape> markerShapes = new ArrayList<>();
                for (IShape shape : shapesToAnimate){
                    AbstractShape markerShape = (AbstractShape) shape;
                    markerShape.setEnabled(false);
                    markerShapes.add(markerShape);
                }
                ValueAnimator interpolateAlphaAnimation = CommonHelper.getInterpolateAlphaAnimation(markerShapes, chart, 0f, 1f);
                animatorSet.play(interpolateAlphaAnimation);
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        for(AbstractShape markerShape : markerShapes){
                            markerShape.setEnabled(true);
                        }
                    }
                });
            }
        }

        return animatorSet;
    }

    /**
     * PACKED_BUBBLE shapes fade in from alpha 0. Every other type drops in from the content bottom
     * through getIncludeShapeByHeightAnimation with duration 0, so its set has a zero duration
     * unless a parent set overrides it. Null or empty input gives an empty list.
     */
    public static List<Animator> getScatterBubbleAddAnimatorListForEntry(ZChart chart, List<IShape> shapesToBeAnimated, ZChart.ChartType type){

        List<Animator> animatorList = new ArrayList<>();

        if(shapesToBeAnimated == null || shapesToBeAnimated.isEmpty()){
            return animatorList;
        }

        if(type == ZChart.ChartType.PACKED_BUBBLE){
            final ArrayList<AbstractShape> markerShapes = new ArrayList<>();
            for (IShape shape : shapesToBeAnimated){
                AbstractShape markerShape = (AbstractShape) shape;
                markerShape.setEnabled(false);
                markerShapes.add(markerShape);
            }
            ValueAnimator interpolateAlphaAnimation = CommonHelper.getInterpolateAlphaAnimation(markerShapes, chart, 0f, 1f);
            interpolateAlphaAnimation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    for(AbstractShape abstractShape : markerShapes) {
                        abstractShape.setEnabled(true);
                    }
                }
            });
            animatorList.add(interpolateAlphaAnimation);
        }else{
            final ArrayList<MarkerShape> addedShapeValues = new ArrayList<>();
            for (IShape shape : shapesToBeAnimated){
                addedShapeValues.add((MarkerShape) shape);
            }
            animatorList.add(getIncludeShapeByHeightAnimation(chart, addedShapeValues, 0));
        }

        return animatorList;
    }

    /**
     * Fades every marker whose entry is in entries from alpha 1 to 0 and returns that single fade.
     * The list is empty for null or empty entries or a missing series. When the series exists but
     * no marker matches, the fade is still returned with no shapes in it.
     */
    public static List<Animator> getScatterBubbleEntriesRemoveAnimatorList(ZChart chart, List<Entry> entries, ZChart.ChartType type){

        List<Animator> animatorList = new ArrayList<>();

        if(entries == null || entries.isEmpty()){
            return animatorList;
        }

        PlotSeries plotSeries = getPlotSeriesForType(chart.getPlotObjects(), type);

        if(plotSeries != null){
            List<IShape> shapes = plotSeries.getShapeList();
            List<AbstractShape> removedShapeValues = new ArrayList<>();
            for (IShape shape : shapes){
                MarkerShape markerShape = (MarkerShape) shape;
                if(entries.contains((Entry) markerShape.getData())){
                    removedShapeValues.add(markerShape);
                }
            }

            ValueAnimator interpolateAlphaAnimation = CommonHelper.getInterpolateAlphaAnimation(removedShapeValues, chart, 1f, 0f);
            animatorList.add(interpolateAlphaAnimation);
        }

        return animatorList;
    }

    /**
     * Fades out the markers that belong to the sets of the given type in datasetList. For
     * PACKED_BUBBLE a marker matches when the set holds its entry as a child entry; for other
     * types it matches when the set holds the entry directly. The list holds one fade, or none
     * when no set of that type is given or the series is empty. A marker is collected once for
     * each set that matches it.
     */
    public static List<Animator> getScatterBubbleRemovalAnimatorList(ZChart chart, List<DataSet> datasetList, ZChart.ChartType type){

        List<Animator> animatorList = new ArrayList<>();

        ArrayList<DataSet> addedDataSets = ChartData.getDataSetByType(datasetList, type);
        PlotSeries plotSeries = getPlotSeriesForType(chart.getPlotObjects(), type);
        if(addedDataSets != null && !addedDataSets.isEmpty()){
            if(plotSeries != null && plotSeries.getShapeList() != null && !plotSeries.getShapeList().isEmpty()){
                List<IShape> shapes = plotSeries.getShapeList();
                List<AbstractShape> removedShapeValues = new ArrayList<>();
                for (IShape shape : shapes){
                    MarkerShape markerShape = (MarkerShape) shape;
                    for(DataSet dataSet : addedDataSets){
                        if(type != ZChart.ChartType.PACKED_BUBBLE){
                            if(dataSet.contains((Entry) markerShape.getData())){
                                removedShapeValues.add(markerShape);
                            }
                        } else if(type == ZChart.ChartType.PACKED_BUBBLE) {
                            if(dataSet.containsChildEntry((Entry) markerShape.getData())){
                                removedShapeValues.add(markerShape);
                            }
                        }

                    }
                }
                ValueAnimator interpolateAlphaAnimation = CommonHelper.getInterpolateAlphaAnimation(removedShapeValues, chart, 1f, 0f);
                animatorList.add(interpolateAlphaAnimation);
                // Sub-shape drawing is turned off while the fade runs and turned back on when it
                // ends.
                interpolateAlphaAnimation.addListener(new AnimatorListenerAdapter() {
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
     * Joins the move of the surviving markers and the slide of entering and exiting markers into
     * one set, which is returned in a list for a caller that runs it with others. The first child
     * animator of each part has its listeners cleared, while the set-level listeners stay,
     * including the one that removes exiting shapes. Sub-shape drawing is off while the set runs.
     * The list is empty when the series has no shapes.
     */
    public static List<Animator> getScatterBubbleSeriesAlignAnimatorList(ZChart chart, List<IShape> oldShapes, long
            duration, ZChart.ChartType type, double beforeXAxisMin, double beforeXAxisMax){

        List<Animator> animatorList = new ArrayList<>();
        PlotSeries plotSeries = getPlotSeriesForType(chart.getPlotObjects(), type);

        if(plotSeries != null && plotSeries.getShapeList() != null && !plotSeries.getShapeList().isEmpty()){

            List<IShape> nes = plotSeries.getShapeList();
            AnimatorSet alignPreExistingShapeAnim = getAlignPreExistingShapeAnim(chart, oldShapes, nes, type);
            if(!alignPreExistingShapeAnim.getChildAnimations().isEmpty()) {
                alignPreExistingShapeAnim.getChildAnimations().get(0).removeAllListeners();
            }
            AnimatorSet enterExitAnimForExistingData = ScatterBubbleHelper.getEnterExitAnimForExistingData(chart, null, oldShapes, nes, beforeXAxisMin, beforeXAxisMax);

            if(!enterExitAnimForExistingData.getChildAnimations().isEmpty()) {
                enterExitAnimForExistingData.getChildAnimations().get(0).removeAllListeners();
            }

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(alignPreExistingShapeAnim).with(enterExitAnimForExistingData);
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

        return animatorList;
    }

    /**
     * Picks a pixel width between neighbouring visible entries, compared against the plot option's
     * maxWidthZoomRestrictionPixel. Each gap counts as wide when it is above that limit and as
     * narrow otherwise. When narrow gaps outnumber wide ones, the smallest narrow gap is returned.
     * Otherwise the result is the pixel gap of the pair with the largest x difference, or the
     * limit itself when no pair was measured.
     */
    public static float getMaxWidthBetweenEntriesAcrossAllVisibleData(ZChart chart, ZChart.ChartType type) {

        List<DataSet> dataSets = chart.getData().getDataSetByType(type);
        float maxWidthToAutoFit = ((AxisChartPlotOption) chart.getPlotOptions().get(type)).maxWidthZoomRestrictionPixel;
        Transformer transformer = chart.getXTransformer();
        TreeSet<Float> xValues = new TreeSet<>();
        float value = 0;
        // -Double.MAX_VALUE in max means no pair has been measured yet, and Float.MAX_VALUE in
        // max2 means no narrow gap has been seen.
        double max = -Double.MAX_VALUE;
        float max2 = Float.MAX_VALUE;
        int maxWidthCount = 0, minWidthCount = 0;
        for (int i =0; i< dataSets.size(); i++){

            DataSet dataSet = dataSets.get(i);

            if(!dataSet.isVisible()){
                continue;
            }

            int entryCount = dataSet.getEntryCount();
            int lastIndex = entryCount-1;

            Entry leftEntry = null;
            int ii;
            // Finds the first visible entry of the set; ii ends one past lastIndex when none is
            // visible, and the pair loop then does not run.
            for(ii = 0; ii <= lastIndex;ii++){
                leftEntry = dataSet.getEntryForIndex(ii);
                if(leftEntry.isVisible){
                    break;
                }
            }

            // When the first visible entry is the set's last entry, the set has only one point to
            // place. Its pixel goes into xValues, so it can be measured against single points from
            // other sets below.
            if(ii == lastIndex && leftEntry != null && !Double.isNaN(leftEntry.getX())){
                xValues.add(transformer.getPixelForValue(leftEntry.getX()));
                continue;
            }

            // Walks neighbouring pairs. When the right entry is hidden, NaN or has the same x,
            // leftEntry is kept and ii still advances, so the left entry is paired with the next
            // usable entry.
            for(; ii< lastIndex;ii++){

                if(!leftEntry.isVisible || Double.isNaN(leftEntry.getX())){
                    leftEntry = dataSet.getEntryForIndex(ii+1);
                    continue;
                }

                Entry rightEntry = dataSet.getEntryForIndex(ii+1);

                if(!rightEntry.isVisible || Double.isNaN(rightEntry.getX()) || rightEntry.getX() == leftEntry.getX()){
                    continue;
                }

                float value1 =Math.abs( (float) transformer.getPixelForValue(rightEntry.getX()) - transformer.getPixelForValue(leftEntry.getX()));
                // Example with a limit of 50: pixel gaps 30, 20 and 70 give one wide and two
                // narrow gaps, so the result is 20. Gaps 30 and 70 give one of each, and the pair
                // with the largest x difference decides the result.
                if(value1 > maxWidthToAutoFit)
                {
                    maxWidthCount++;
                } else {
                    minWidthCount++;
                    if(value1 < max2){
                        max2 = value1;
                    }
                }

                //here value is the x values difference so the value should be maximum, WIDTH should be the max of all.
                double value2 = rightEntry.getX() - leftEntry.getX();
                // value follows the pixel gap of the pair with the widest x difference, not the
                // widest pixel gap. These match when x maps linearly to pixels.
                if (value2 > max) {
                    //WIDTH is maximum value of all.
                    max = value2;
                    value =value1;
                }
                leftEntry = dataSet.getEntryForIndex(ii+1);
            }
        }

        // The points of single-entry sets are measured against each other in pixel order, because
        // TreeSet keeps them sorted.
        if(xValues.size() > 1){
            Iterator<Float> iterator = xValues.iterator();
            float previousValue = iterator.next();
            while(iterator.hasNext()){
                float key = iterator.next();
                float width = key - previousValue;
                if(width > maxWidthToAutoFit) {
                    maxWidthCount++;
                    if(width > value){
                        value = width;
                        // Setting max here marks the result as measured, so the fallback to the
                        // limit below does not overwrite a width found only among single points.
                        max = 1000;
                    }
                } else {
                    minWidthCount++;
                    if(width < max2){
                        max2 = width;
                    }
                }
                previousValue = key;
            }
        }

        // With no measured pair, or a zero x difference, the result falls back to the limit.
        value = (max != -Double.MAX_VALUE && max != 0) ? value : maxWidthToAutoFit;

        // When wide and narrow gaps are equal in number, value is returned rather than the
        // smallest gap. When every gap is wide, max2 stays at its sentinel but this branch is not
        // reached.
        if(maxWidthCount < minWidthCount){
            return max2 != Float.MAX_VALUE ? max2 : 0;
        }

        return value;
    }

    /**
     * True when any set in the list contains the entry; an empty list gives false.
     */
    public static boolean isEntryAvailableInDataSets(Entry entry, List<DataSet> dataSetList){
        for(DataSet dataSet : dataSetList){
            if(dataSet.contains(entry)){
                return true;
            }
        }
        return false;
    }

    /**
     * Single-set form of alignPlotForDataSetsInclusion. Unlike alignPlot it does not write the old
     * y extents back into the chart data; it only recalculates the y axis on them. When the x
     * range moved, or the axis is ordinal, existing markers realign and entering or exiting
     * markers slide for half the duration, then the new set's markers fade in for the other half.
     * Otherwise the fade takes the whole duration.
     */
    public static void alignPlotForDataSetInclusion(ZChart chart, final DataSet addedDataSet, long duration, ZChart.ChartType type){

        chart.stopScroll();
        PlotSeries plotSeries = getPlotSeriesForType(chart.getPlotObjects(), type);
        if(plotSeries == null || plotSeries.getShapeList() == null){
            return;
        }

        chart.setTouchEnabled(false);

        int axisIndex = addedDataSet.getAxisIndex();
        List<IShape> beforeShape = getPlotSeriesForType(chart.getPlotObjects(), type).getShapeList();
        double minY = chart.getData().getYMin(axisIndex);
        double maxY = chart.getData().getYMax(axisIndex);
        double beforeXMin = chart.getXAxis().getCurrentAxisMin();
        double beforeXMax = chart.getXAxis().getCurrentAxisMax();
        chart.notifyDataSetChanged(false);
        double afterXMin = chart.getXAxis().getCurrentAxisMin();
        double afterXMax = chart.getXAxis().getCurrentAxisMax();
        double afterMinY = chart.getData().getYMin(axisIndex);
        double afterMaxY = chart.getData().getYMax(axisIndex);
        // The y axis is laid out on the extents from before the change, so only the x changes
        // animate first; the y change follows in the end listener.
        chart.getYAxis(axisIndex).calculate(minY, maxY);
        chart.calculateOffsets();
        chart.plotAffected();
        final List<IShape> afterShape = getPlotSeriesForType(chart.getPlotObjects(), type).getShapeList();

        // When the x range changes, existing shapes are realigned before the added shapes fade in
        AnimatorSet alignAlreadyAvailableShapesAnimatorSet = new AnimatorSet();
        if(beforeXMin != afterXMin || beforeXMax != afterXMax || chart.getXAxis().getScaleType() == AxisBase.ScaleType.ORDINAL){
            alignAlreadyAvailableShapesAnimatorSet = getAlignPreExistingShapeAnim(chart, beforeShape, afterShape, type);
            alignAlreadyAvailableShapesAnimatorSet.setDuration(((long) (duration * 0.5f)));
        }

        // Picks out the rebuilt markers that belong to the added set; these are the ones that fade
        // in.
        ArrayList<IShape> addedShapesDatas = new ArrayList<>();
        for(int i=0; i<afterShape.size();i++){
            MarkerShape shape = (MarkerShape) afterShape.get(i);
            if(addedDataSet.contains((Entry) shape.getData())){
                addedShapesDatas.add(shape);
            }
        }

        ArrayList<DataSet> dataSetList = new ArrayList<>();
        dataSetList.add(addedDataSet);

        AnimatorSet scatterBubbleAddAnimatorListForDataSet = getScatterBubbleAddAnimatorListForDataSet(chart, dataSetList, addedShapesDatas, type);
        scatterBubbleAddAnimatorListForDataSet.setDuration(((long) (duration * 0.5f)));


        AnimatorSet enterExitAnimForExistingData = new AnimatorSet();
        if(beforeXMin != afterXMin || beforeXMax != afterXMax || chart.getXAxis().getScaleType() == AxisBase.ScaleType.ORDINAL) {
            // The added set's values are passed as removedOrAddedEntries, so its markers are not
            // slid in from a side and only fade in.
            enterExitAnimForExistingData = getEnterExitAnimForExistingData(chart, addedDataSet.getValues(), beforeShape, afterShape, beforeXMin, beforeXMax);
            enterExitAnimForExistingData.setDuration((long) (duration * 0.5f));
        }

        AnimatorSet animatorSet = new AnimatorSet();

        if(beforeXMin != afterXMin || beforeXMax != afterXMax || chart.getXAxis().getScaleType() == AxisBase.ScaleType.ORDINAL) {
            // before() makes the fade wait until both the realignment and the slides have
            // finished.
            animatorSet.play(alignAlreadyAvailableShapesAnimatorSet).with(enterExitAnimForExistingData).before(scatterBubbleAddAnimatorListForDataSet);
        } else {
            scatterBubbleAddAnimatorListForDataSet.setDuration(duration);
            animatorSet.play(scatterBubbleAddAnimatorListForDataSet);
        }

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                chart.setTouchEnabled(true);

                ArrayList<DataSet> addedDataSetsList = new ArrayList<>();
                addedDataSetsList.add(addedDataSet);
                // Reports the added set with the x-axis flag set to true, once the animation has
                // finished.
                chart.getChartActionListener().onEntryAdded(chart, null, addedDataSetsList, true);

                if(minY != afterMinY || maxY != afterMaxY){
                    chart.animateAxis(chart.getYAxis(axisIndex), minY, maxY, afterMinY, afterMaxY, (long) (duration * 0.3f));
                } else {
                    chart.notifyDataSetChanged(false);
                    chart.invalidate();
                }
            }
        });

        animatorSet.start();
    }

    /**
     * Multi-set version used by addDataSets. Touch is turned off before the series is looked up
     * and turned back on if the series or its list is missing. The axis index comes from the first
     * added set.
     */
    public static void alignPlotForDataSetsInclusion(ZChart chart, final List<DataSet> addedDataSets, long duration, ZChart.ChartType type){

        chart.stopScroll();
        chart.setTouchEnabled(false);
        int axisIndex = addedDataSets.get(0).getAxisIndex();
        PlotSeries plotSeries = getPlotSeriesForType(chart.getPlotObjects(), type);
        if(plotSeries == null || plotSeries.getShapeList() == null){
            chart.setTouchEnabled(true);
            return;
        }

        List<IShape> beforeShape = getPlotSeriesForType(chart.getPlotObjects(), type).getShapeList();
        double minY = chart.getData().getYMin(axisIndex);
        double maxY = chart.getData().getYMax(axisIndex);
        double beforeXMin = chart.getXAxis().getCurrentAxisMin();
        double beforeXMax = chart.getXAxis().getCurrentAxisMax();
        chart.notifyDataSetChanged(false);
        double afterXMin = chart.getXAxis().getCurrentAxisMin();
        double afterXMax = chart.getXAxis().getCurrentAxisMax();
        double afterMinY = chart.getData().getYMin(axisIndex);
        double afterMaxY = chart.getData().getYMax(axisIndex);
        chart.getYAxis(axisIndex).calculate(minY, maxY);
        chart.calculateOffsets();
        chart.plotAffected();
        final List<IShape> afterShape = getPlotSeriesForType(chart.getPlotObjects(), type).getShapeList();

        AnimatorSet alignAlreadyAvailableShapesAnimatorSet = new AnimatorSet();
        if(beforeXMin != afterXMin || beforeXMax != afterXMax || chart.getXAxis().getScaleType() == AxisBase.ScaleType.ORDINAL) {
            alignAlreadyAvailableShapesAnimatorSet = getAlignPreExistingShapeAnim(chart, beforeShape, afterShape, type);
            alignAlreadyAvailableShapesAnimatorSet.setDuration(((long) (duration * 0.5f)));
        }

        // A rebuilt marker fades in when any of the added sets contains its entry.
        ArrayList<IShape> addedShapesDatas = new ArrayList<>();
        for(int i=0; i<afterShape.size();i++){
            MarkerShape shape = (MarkerShape) afterShape.get(i);
            if(isEntryAvailableInDataSets((Entry) shape.getData(), addedDataSets)){
                addedShapesDatas.add(shape);
            }
        }

        AnimatorSet scatterBubbleAddAnimatorListForDataSet = getScatterBubbleAddAnimatorListForDataSet(chart, addedDataSets, addedShapesDatas, type);
        scatterBubbleAddAnimatorListForDataSet.setDuration(((long) (duration * 0.5f)));

        AnimatorSet enterExitAnimForExistingData = new AnimatorSet();
        ArrayList<Animator> animatorArrayList = new ArrayList<>();
        // One enter-exit set is built for each added set, each of which keeps that set's own
        // values out of the slide-in. All of them run together over half the duration.
        if(beforeXMin != afterXMin || beforeXMax != afterXMax || chart.getXAxis().getScaleType() == AxisBase.ScaleType.ORDINAL) {
            for (DataSet addedDataSet : addedDataSets) {
                AnimatorSet enterExitAnimForExistingData1 = getEnterExitAnimForExistingData(chart, addedDataSet.getValues(), beforeShape, afterShape, beforeXMin, beforeXMax);
                animatorArrayList.add(enterExitAnimForExistingData1);
            }
        }

        // When the range did not change the list is empty, and this set is not played, because the
        // else branch plays only the fade.
        enterExitAnimForExistingData.playTogether(animatorArrayList);
        enterExitAnimForExistingData.setDuration((long) (duration * 0.5f));

        AnimatorSet animatorSet = new AnimatorSet();
        if(beforeXMin != afterXMin || beforeXMax != afterXMax || chart.getXAxis().getScaleType() == AxisBase.ScaleType.ORDINAL) {
            animatorSet.play(alignAlreadyAvailableShapesAnimatorSet).with(enterExitAnimForExistingData).before(scatterBubbleAddAnimatorListForDataSet);
        } else {
            scatterBubbleAddAnimatorListForDataSet.setDuration(duration);
            animatorSet.play(scatterBubbleAddAnimatorListForDataSet);
        }

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                chart.setTouchEnabled(true);

                chart.getChartActionListener().onEntryAdded(chart, null, addedDataSets, true);

                if(minY != afterMinY || maxY != afterMaxY){
                    chart.animateAxis(chart.getYAxis(axisIndex), minY, maxY, afterMinY, afterMaxY, (long) (duration * 0.3f));
                } else {
                    chart.notifyDataSetChanged(false);
                    chart.invalidate();
                }
            }
        });

        animatorSet.start();
    }

    /**
     * Adds one entry with the same snapshot and rebuild steps as alignPlot, including writing the
     * old y extents back. Its marker then drops in from the content bottom after any realignment.
     * The marker is matched with equalTo, and the search stops at the first match.
     */
    public static void alignPlotForEntryInclusion(ZChart chart, final Entry addedEntry, long duration, ZChart.ChartType type){

        chart.stopScroll();
        PlotSeries plotSeries = getPlotSeriesForType(chart.getPlotObjects(), type);
        if(plotSeries == null || plotSeries.getShapeList() == null){
            return;
        }

        chart.setTouchEnabled(false);
        DataSet dataSet = chart.getData().getDataSetForEntry(addedEntry);
        int axisIndex = dataSet.getAxisIndex();
        List<IShape> beforeShape = getPlotSeriesForType(chart.getPlotObjects(), type).getShapeList();
        double minY = chart.getData().getYMin(axisIndex);
        double maxY = chart.getData().getYMax(axisIndex);
        double beforeXMin = chart.getXAxis().getCurrentAxisMin();
        double beforeXMax = chart.getXAxis().getCurrentAxisMax();
        chart.notifyDataSetChanged(false);
        double afterXMin = chart.getXAxis().getCurrentAxisMin();
        double afterXMax = chart.getXAxis().getCurrentAxisMax();
        double afterMinY = chart.getData().getYMin(axisIndex);
        double afterMaxY = chart.getData().getYMax(axisIndex);
        chart.getData().getMinYValues().put(axisIndex, minY);
        chart.getData().getMaxYValues().put(axisIndex, maxY);
        chart.getYAxis(axisIndex).calculate(minY, maxY);
        chart.calculateOffsets();
        chart.plotAffected();
        final List<IShape> afterShape = getPlotSeriesForType(chart.getPlotObjects(), type).getShapeList();

        AnimatorSet alignAlreadyAvailableShapesAnimatorSet = new AnimatorSet();
        if(beforeXMin != afterXMin || beforeXMax != afterXMax || chart.getXAxis().getScaleType() == AxisBase.ScaleType.ORDINAL) {
            alignAlreadyAvailableShapesAnimatorSet = getAlignPreExistingShapeAnim(chart, beforeShape, afterShape, type);
            alignAlreadyAvailableShapesAnimatorSet.setDuration(((long) (duration * 0.4f)));
        }

        ArrayList<MarkerShape> addedShapesDatas = new ArrayList<>();
        for(int i=0; i<afterShape.size();i++){
            MarkerShape shape = (MarkerShape) afterShape.get(i);
            if(((Entry) shape.getData()).equalTo(addedEntry)){
                addedShapesDatas.add(shape);
                break;
            }
        }

        // The drop-in lasts 30% of duration and follows a 40% realignment when the range moved.
        // The y-axis animation in the end listener takes another 30%.
        AnimatorSet scatterBubbleAddAnimatorListForDataSet = getIncludeShapeByHeightAnimation(chart, addedShapesDatas, (long) (duration * 0.3f));

        AnimatorSet enterExitAnimForExistingData = new AnimatorSet();
        if(beforeXMin != afterXMin || beforeXMax != afterXMax || chart.getXAxis().getScaleType() == AxisBase.ScaleType.ORDINAL) {
            ArrayList<Entry> addedEntryList = new ArrayList<>(1);
            addedEntryList.add(addedEntry);
            enterExitAnimForExistingData = getEnterExitAnimForExistingData(chart, addedEntryList, beforeShape, afterShape, beforeXMin, beforeXMax);
            enterExitAnimForExistingData.setDuration(((long) (duration * 0.4f)));
        }

        AnimatorSet animatorSet = new AnimatorSet();
        if(beforeXMin != afterXMin || beforeXMax != afterXMax || chart.getXAxis().getScaleType() == AxisBase.ScaleType.ORDINAL) {
            animatorSet.play(alignAlreadyAvailableShapesAnimatorSet).with(enterExitAnimForExistingData).before(scatterBubbleAddAnimatorListForDataSet);
        } else {
            animatorSet.play(scatterBubbleAddAnimatorListForDataSet);
        }

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                chart.setTouchEnabled(true);
                // Reports the single added entry as a list, with no data sets and the x-axis flag
                // false.
                if(chart.getChartActionListener() != null){
                    ArrayList<Entry> addedEntries = new ArrayList<>(1);
                    addedEntries.add(addedEntry);
                    chart.getChartActionListener().onEntryAdded(chart, addedEntries, null, false);
                }

                if(minY != afterMinY || maxY != afterMaxY){
                    chart.animateAxis(chart.getYAxis(axisIndex), minY, maxY, afterMinY, afterMaxY, (long) (duration * 0.3f));
                } else {
                    chart.notifyDataSetChanged(false);
                    chart.invalidate();
                }
            }
        });

        animatorSet.start();
    }

    /**
     * Adds several entries with the same steps as alignPlotForEntryInclusion; the axis index and
     * data set come from the first entry. Every added marker drops in from the content bottom at
     * the same time.
     */
    public static void alignPlotForEntriesInclusion(ZChart chart, final List<Entry> addedEntries, long duration, ZChart.ChartType type){

        chart.stopScroll();
        PlotSeries plotSeries = getPlotSeriesForType(chart.getPlotObjects(), type);
        if(plotSeries == null || plotSeries.getShapeList() == null){
            return;
        }

        chart.setTouchEnabled(false);
        DataSet dataSet = chart.getData().getDataSetForEntry(addedEntries.get(0));
        int axisIndex = dataSet.getAxisIndex();
        List<IShape> beforeShape = getPlotSeriesForType(chart.getPlotObjects(), type).getShapeList();
        double minY = chart.getData().getYMin(axisIndex);
        double maxY = chart.getData().getYMax(axisIndex);
        double beforeXMin = chart.getXAxis().getCurrentAxisMin();
        double beforeXMax = chart.getXAxis().getCurrentAxisMax();
        chart.notifyDataSetChanged(false);
        double afterXMin = chart.getXAxis().getCurrentAxisMin();
        double afterXMax = chart.getXAxis().getCurrentAxisMax();
        double afterMinY = chart.getData().getYMin(axisIndex);
        double afterMaxY = chart.getData().getYMax(axisIndex);
        chart.getData().getMinYValues().put(axisIndex, minY);
        chart.getData().getMaxYValues().put(axisIndex, maxY);
        chart.getYAxis(axisIndex).calculate(minY, maxY);
        chart.calculateOffsets();
        chart.plotAffected();
        final List<IShape> afterShape = getPlotSeriesForType(chart.getPlotObjects(), type).getShapeList();

        AnimatorSet alignAlreadyAvailableShapesAnimatorSet = new AnimatorSet();
        if(beforeXMin != afterXMin || beforeXMax != afterXMax || chart.getXAxis().getScaleType() == AxisBase.ScaleType.ORDINAL) {
            alignAlreadyAvailableShapesAnimatorSet = getAlignPreExistingShapeAnim(chart, beforeShape, afterShape, type);
            alignAlreadyAvailableShapesAnimatorSet.setDuration(((long) (duration * 0.4f)));
        }

        ArrayList<MarkerShape> addedShapesDatas = new ArrayList<>();
        for(int i=0; i<afterShape.size();i++){
            MarkerShape shape = (MarkerShape) afterShape.get(i);
            if(addedEntries.contains((Entry) shape.getData())){
                addedShapesDatas.add(shape);
                // The search stops once one marker has been found for each entry; for 3 entries it
                // ends at the third match instead of scanning the rest of the list.
                if(addedEntries.size() == addedShapesDatas.size()){
                    break;
                }
            }
        }

        AnimatorSet scatterBubbleAddAnimatorListForDataSet = getIncludeShapeByHeightAnimation(chart, addedShapesDatas, (long) (duration * 0.3f));

        AnimatorSet enterExitAnimForExistingData = new AnimatorSet();
        if(beforeXMin != afterXMin || beforeXMax != afterXMax || chart.getXAxis().getScaleType() == AxisBase.ScaleType.ORDINAL) {
            enterExitAnimForExistingData = getEnterExitAnimForExistingData(chart, addedEntries, beforeShape, afterShape, beforeXMin, beforeXMax);
            enterExitAnimForExistingData.setDuration(((long) (duration * 0.4f)));
        }

        AnimatorSet animatorSet = new AnimatorSet();
        if(beforeXMin != afterXMin || beforeXMax != afterXMax || chart.getXAxis().getScaleType() == AxisBase.ScaleType.ORDINAL) {
            animatorSet.play(alignAlreadyAvailableShapesAnimatorSet).with(enterExitAnimForExistingData).before(scatterBubbleAddAnimatorListForDataSet);
        } else {
            animatorSet.play(scatterBubbleAddAnimatorListForDataSet);
        }

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                chart.setTouchEnabled(true);
                chart.getChartActionListener().onEntryAdded(chart, addedEntries, null, false);

                if(minY != afterMinY || maxY != afterMaxY){
                    chart.animateAxis(chart.getYAxis(axisIndex), minY, maxY, afterMinY, afterMaxY, (long) (duration * 0.3f));
                } else {
                    chart.notifyDataSetChanged(false);
                    chart.invalidate();
                }
            }
        });

        animatorSet.start();
    }

    /**
     * Builds the first-draw grow animation for a scatter or bubble plot object. Markers are
     * grouped by entry x, the groups are sorted by x, and each group grows its bound size from 0
     * to its stored size. Group i starts after i times duration/n and runs for the rest of
     * duration, so every group ends at duration. Example: duration 1000 with 4 distinct x values
     * gives starts at 0, 250, 500 and 750 and lengths of 1000, 750, 500 and 250.
     */
    public static AnimatorSet getInitialAnimation(ZChart chart, IPlotObject plotObject, long duration, ZChart.ChartType type) {

        AnimatorSet animatorSet = new AnimatorSet();
        PlotSeries series = null;

        if(plotObject != null){

            // Any type other than SCATTER is cast to BubblePlotObject.
            if(type == ZChart.ChartType.SCATTER){
                series = ((ScatterPlotObject) plotObject).getScatterSeries();
            } else {
                series = ((BubblePlotObject) plotObject).getBubbleSeries();
            }

            if(series != null && series.getShapeList() != null) {

                // Markers with the same x share one group and grow together.
                HashMap<Double, List<MarkerShape>> xValueToShapeMap = new HashMap<>();
                ArrayList<Animator> animatorList = new ArrayList<>();

                Map<MarkerShape, FSize> markerShapeFSizeMap = new HashMap<>();
                for (IShape shape : series.getShapeList()){
                    MarkerShape markerShape = (MarkerShape) shape;
                    double xValue = ((Entry) markerShape.getData()).getX();
                    List<MarkerShape> shapeList = xValueToShapeMap.get(xValue);
                    if(shapeList == null){
                        shapeList = new ArrayList<>();
                        xValueToShapeMap.put(xValue, shapeList);
                    }
                    shapeList.add(markerShape);
                    // Final sizes are copied before any frame runs, because the update listener
                    // overwrites boundSize in place.
                    markerShapeFSizeMap.put(markerShape, FSize.getInstance(markerShape.getBoundSize().width, markerShape.getBoundSize().height));
                }

                ArrayList<Double> sortedXValues = new ArrayList<>(xValueToShapeMap.keySet());
                Collections.sort(sortedXValues);

                // Math.max keeps the division away from zero when the series has no shapes.
                long xDuration = duration/Math.max(1, sortedXValues.size());
                long delay = 0;
                for (int i = 0; i < sortedXValues.size(); i++){

                    List<MarkerShape> shapeList = xValueToShapeMap.get(sortedXValues.get(i));

                    if(shapeList == null || shapeList.isEmpty()){
                        continue;
                    }

                    delay = i * xDuration;
                    long dur = (duration-delay);

                    for(MarkerShape shape : shapeList){
                        shape.setEnabled(false);
                    }

                    ValueAnimator animator = ValueAnimator.ofFloat(0 , 1);

                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // getAnimatedFraction gives the interpolated progress from 0 to 1, so
                            // each frame scales the stored size from zero up to full.
                            float animatedValue = animation.getAnimatedFraction();
                            for(MarkerShape shape : shapeList){
                                FSize fSize = markerShapeFSizeMap.get(shape);
                                shape.getBoundSize().width = (fSize.width * animatedValue);
                                shape.getBoundSize().height = (fSize.height * animatedValue);
                            }


                        }
                    });

                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            for(MarkerShape shape : shapeList){
                                shape.setEnabled(true);
                            }
                        }
                    });
                    animator.setDuration(dur);
                    animator.setStartDelay(delay);
                    animatorList.add(animator);
                }

                // This animator runs for duration plus the last group's start delay, so it lasts
                // past the point where every group has ended.
                Animator valueAnimator = CommonHelper.getInvalidateAnimator(chart);
                valueAnimator.setDuration(duration + delay);
                animatorList.add(valueAnimator);

                animatorSet.playTogether(animatorList);
                // Copied into a local that is never reassigned, so the listener below can capture
                // it.
                PlotSeries finalSeries = series;
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        finalSeries.setDrawSubShapes(true);
                    }
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        finalSeries.setDrawSubShapes(false);
                    }
                });
            }
        }

        return animatorSet;
    }

    /**
     * A null or empty selection clears the selection and redraws. Otherwise, if the first entry's
     * x lies strictly inside the current axis range, the highlight line is added at once. If it
     * does not, the view moves to that x over 300 ms with touch off, and the highlight is added
     * 350 ms later, after the move. In both cases the selection is also set and the chart redrawn
     * straight away.
     */
    public static void highlightEntries(final ZChart chart, final List<Entry> selectedEntries, final ZChart.ChartType type){

        if(selectedEntries == null || selectedEntries.size() == 0){
            chart.selectEntry(null);
            chart.invalidate();
        } else {

            final Entry entry = selectedEntries.get(0);

            // The check is strict, so an entry lying exactly on the current minimum or maximum
            // takes the moving path.
            if(entry.getX() < chart.getXAxis().getCurrentAxisMax() && entry.getX() > chart.getXAxis().getCurrentAxisMin()){

                SimplePathShape line_shape = getHighLightedShapes(selectedEntries, chart, type);
                chart.highlightShapes.add(line_shape);
                chart.selectEntry(selectedEntries);
                chart.invalidate();
            } else {

                chart.setTouchEnabled(false);
                int axisIndex = chart.getData().getDataSetForEntry(entry).getAxisIndex();
                chart.moveViewToAnimated(entry.getX(), 0, axisIndex, null, 300);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chart.setTouchEnabled(true);
                        SimplePathShape line_shape = getHighLightedShapes(selectedEntries, chart, type);
                        chart.highlightShapes.add(line_shape);
                        chart.selectEntry(selectedEntries);
                        chart.invalidate();
                    }
                }, 350);
            }
            chart.selectEntry(selectedEntries);
            chart.invalidate();
        }
    }

    /**
     * Gives the same grow-by-x effect as getInitialAnimation, but waits for the first pre-draw
     * pass in which the chart has a non-zero width and height, and starts the group animators
     * directly. Touch and sub-shape drawing are switched through a separate animator that lasts
     * duration, and the caller's listener is attached to it.
     */
    public static void performInitialAnimation(final ZChart chart, final Animator.AnimatorListener animatorListener, long duration, final ZChart.ChartType type){

        final ViewTreeObserver viewTreeObserver = chart.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                // Returning true lets this draw go ahead and keeps the listener for the next pass.
                if(chart.getHeight() == 0 || chart.getWidth() == 0){
                    return true;
                }

                // The listener removes itself so the animation starts only once.
                chart.getViewTreeObserver().removeOnPreDrawListener(this);
                PlotSeries series = getPlotSeriesForType(chart.getPlotObjects(), type);
                if(series != null && series.getShapeList() != null) {

                    HashMap<Double, List<MarkerShape>> xValueToShapeMap = new HashMap<>();

                    Map<MarkerShape, FSize> markerShapeFSizeMap = new HashMap<>();
                    for (IShape shape : series.getShapeList()){
                        MarkerShape markerShape = (MarkerShape) shape;
                        double xValue = ((Entry) markerShape.getData()).getX();
                        List<MarkerShape> shapeList = xValueToShapeMap.get(xValue);
                        if(shapeList == null){
                            shapeList = new ArrayList<>();
                            xValueToShapeMap.put(xValue, shapeList);
                        }
                        shapeList.add(markerShape);
                        markerShapeFSizeMap.put(markerShape, FSize.getInstance(markerShape.getBoundSize().width, markerShape.getBoundSize().height));
                    }

                    ArrayList<Double> sortedXValues = new ArrayList<>(xValueToShapeMap.keySet());
                    Collections.sort(sortedXValues);

                    long xDuration = duration/Math.max(1, sortedXValues.size());

                    for (int i= 0; i < sortedXValues.size(); i++){

                        List<MarkerShape> shapeList = xValueToShapeMap.get(sortedXValues.get(i));

                        if(shapeList == null || shapeList.isEmpty()){
                            continue;
                        }

                        long delay = i * xDuration;
                        long dur = (duration-delay);

                        for(MarkerShape shape : shapeList){
                            shape.setEnabled(false);
                        }

                        ValueAnimator animator = ValueAnimator.ofFloat(0 , 1);

                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float animatedValue = animation.getAnimatedFraction();
                                for(MarkerShape shape : shapeList){
                                    FSize fSize = markerShapeFSizeMap.get(shape);
                                    shape.getBoundSize().width = (fSize.width * animatedValue);
                                    shape.getBoundSize().height = (fSize.height * animatedValue);
                                }


                            }
                        });

                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                for(MarkerShape shape : shapeList){
                                    shape.setEnabled(true);
                                }
                            }
                        });
                        animator.setDuration(dur);
                        animator.setStartDelay(delay);
                        animator.start();
                    }

                    // Every group ends at delay plus (duration minus delay), which equals
                    // duration. The dummy animator with that same length therefore turns touch and
                    // sub-shape drawing back on just as the last group finishes.
                    Animator dummyAnimator = FunnelHelper.getDummyAnimator(chart);
                    dummyAnimator.setDuration(duration);
                    dummyAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            chart.setTouchEnabled(true);
                            series.setDrawSubShapes(true);
                        }
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            chart.setTouchEnabled(false);
                            series.setDrawSubShapes(false);
                        }
                    });

                    if(animatorListener != null) {
                        dummyAnimator.addListener(animatorListener);
                    }
                    dummyAnimator.start();
                } else {
                    chart.invalidate();
                    return false;
                }

                return true;
            }
        });
    }

    /**
     * Does nothing when the removal would leave no visible data set, or while touch is off.
     * Example: with 3 visible sets, removing 2 proceeds because 3 - 2 = 1, while removing 3
     * returns. The markers fade over 70% of duration, then disableDataSetsAndAlign hides the sets,
     * drops their shapes and realigns over the remaining 30%.
     */
    public static void removeDataSets(final ZChart chart, final List<DataSet> sets, final long duration) {

        if(chart.getData().getVisibleDataSetCount() - sets.size() <= 0 || !chart.isTouchEnabled()){
            return;
        }

        chart.stopScroll();
        chart.setTouchEnabled(false);
        chart.updateLastSelectedDataSet(null);
        PlotSeries plotSeries = getPlotSeriesForType(chart.getPlotObjects(), sets.get(0).chartType);
        if (plotSeries == null || plotSeries.getShapeList() == null) {
            chart.setTouchEnabled(true);
            return;
        }

        List<Animator> bubbleScatterRemovalAnimatorList = getScatterBubbleRemovalAnimatorList(chart, sets, sets.get(0).chartType);

        if (bubbleScatterRemovalAnimatorList.isEmpty()) {
            chart.setTouchEnabled(true);
            return;
        }

        // getScatterBubbleRemovalAnimatorList returns at most one animator, and it is the fade.
        ValueAnimator valueAnimator = (ValueAnimator) bubbleScatterRemovalAnimatorList.get(0);
        valueAnimator.setDuration((long) (duration * 0.7));
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                disableDataSetsAndAlign(chart, sets, (long) (duration * 0.3));
            }
        });
        valueAnimator.start();
    }

    /**
     * Entries are marked hidden before the fade so the realignment leaves them out. Faded shapes
     * are removed from the list before alignPlot, which then runs with the remaining 30% of the
     * given duration. All entries must belong to the first entry's data set.
     */
    public static void removeEntries(final ZChart chart, final List<Entry> entries, final long duration) {

        final DataSet dataSet = chart.getData().getDataSetForEntry(entries.get(0));
        int axisIndex = dataSet.getAxisIndex();
        final List<IShape> oldSeries =  getPlotSeriesForType(chart.getPlotObjects(), dataSet.chartType).getShapeList();
        final List<AbstractShape> removedShapeValues = new ArrayList<>();
        for (IShape shape : oldSeries) {
            MarkerShape markerShape = (MarkerShape) shape;
            if (entries.contains((Entry) markerShape.getData())) {
                removedShapeValues.add(markerShape);
            }
        }

        for (Entry entry : entries){
            entry.isVisible = false;
        }

        ValueAnimator animator = CommonHelper.getInterpolateAlphaAnimation(removedShapeValues, chart, 1f, 0f);
        animator.setDuration((long) (duration * 0.7));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // oldSeries is the live list, so the removal takes effect before alignPlot
                // snapshots the series and the faded markers are not slid out again.
                oldSeries.removeAll(removedShapeValues);
                alignPlot(chart, entries, null, (long) (duration * 0.3), axisIndex, dataSet.chartType);
            }
        });
        animator.start();
    }

    /**
     * With removeShapes true, the markers of the given sets are taken out of the series list; with
     * false they stay in it but are disabled. Nothing happens for a null or empty set list or an
     * empty series.
     */
    public static void removeOrDisablePointShapesForDataSet(ZChart chart, List<DataSet> dataSets, ZChart.ChartType type, boolean removeShapes){

        PlotSeries plotSeries = getPlotSeriesForType(chart.getPlotObjects(), type);

        if(dataSets == null || dataSets.isEmpty() || plotSeries == null || plotSeries.getShapeList() == null || plotSeries.getShapeList().isEmpty()){
            return;
        }

        List<AbstractShape> pointShapesToRemove = new ArrayList<>();

        List<IShape> dataSetPointShapes = plotSeries.getShapeList();

        for(IShape iShape : dataSetPointShapes){
            AbstractShape abstractShape = (AbstractShape) iShape;
            for(DataSet dataSet : dataSets){
                // && binds tighter than ||, so this reads as a direct entry match for non-packed
                // types or a child-entry match for PACKED_BUBBLE, the same rule the removal fade
                // uses.
                if(type != ZChart.ChartType.PACKED_BUBBLE && dataSet.contains((Entry) abstractShape.getData()) || type == ZChart.ChartType.PACKED_BUBBLE && dataSet.containsChildEntry((Entry) abstractShape.getData())){
                    if(removeShapes) {
                        pointShapesToRemove.add(abstractShape);
                    } else {
                        abstractShape.setEnabled(false);
                    }
                }
            }

        }

        // Shapes are collected during the loop and removed afterwards, because the for-each is
        // iterating over this same list.
        plotSeries.getShapeList().removeAll(pointShapesToRemove);
    }

    /**
     * Entry form of removeOrDisablePointShapesForDataSet; markers whose entry is in entries are
     * removed or disabled. A null entry list or an empty series returns at once, and an empty
     * entry list leaves the series unchanged.
     */
    public static void removeOrDisablePointShapesForEntry(ZChart chart, List<Entry> entries, ZChart.ChartType type, boolean removeShapes){

        PlotSeries plotSeries = getPlotSeriesForType(chart.getPlotObjects(), type);

        if(entries == null || plotSeries == null || plotSeries.getShapeList() == null || plotSeries.getShapeList().isEmpty()){
            return;
        }

        List<AbstractShape> pointShapesToRemove = new ArrayList<>();

        List<IShape> dataSetPointShapes = plotSeries.getShapeList();

        for(IShape iShape : dataSetPointShapes){
            AbstractShape abstractShape = (AbstractShape) iShape;
            if(entries.contains((Entry) abstractShape.getData())){
                if(removeShapes) {
                    pointShapesToRemove.add(abstractShape);
                } else {
                    abstractShape.setEnabled(false);
                }
            }

        }

        plotSeries.getShapeList().removeAll(pointShapesToRemove);
    }
}
