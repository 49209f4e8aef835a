/*
 * Runs the animated transitions of a packed-bubble chart when datasets or entries are added or
 * removed, when the plot pans to centre an entry, and when the chart first appears. Before a
 * re-layout, each flow takes a copy of the current shape list and the x-axis range. It then
 * registers a Runnable through setOnShapesPreparedOnJsResponse and calls notifyDataSetChanged.
 * That Runnable plays the animators that move the old shapes to their new positions. Additions run
 * align and then grow-in, while removals run shrink and then re-layout and align. Every animator
 * set and the pan animator turn touch off at start and back on at end.
 */
package com.zoho.charts.plot.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.ViewTreeObserver;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.listener.GestureState;
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.MyFSizeEvaluator;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.PackedBubblePlotObject;
import com.zoho.charts.shape.PlotSeries;

import java.util.ArrayList;
import java.util.List;

public class PackedBubbleHelper {

    /**
     * Animates datasets into the chart in two phases, each lasting duration / 2 (800 ms gives two
     * 400 ms sets). Phase one moves the existing shapes to the new layout, and phase two animates
     * the shapes of the added datasets. The datasets are made visible before the re-layout so the
     * new layout includes them.
     */
    public static void doPackedBubbleAddDatasetsAnimation(ZChart chart, List<DataSet> entryArrayList, long duration){

        // Copied before notifyDataSetChanged so the align phase still has the shapes as they were
        // laid out before the change; it stays empty when no packed-bubble plot object exists yet.
        final List<IShape> oldShapes = new ArrayList<>();
        PackedBubblePlotObject oldPlotObject = (PackedBubblePlotObject)chart.getPlotObjects().get(ZChart.ChartType.PACKED_BUBBLE);
        if(oldPlotObject != null){
            oldShapes.addAll(oldPlotObject.getPackedBubbleSeries().getShapeList());
        }
        for (DataSet dataSet :entryArrayList){
            dataSet.setVisible(true);
        }
        // The axis range is read now, before the re-layout, and handed to the align animator
        // together with the old shapes.
        double axisMin = chart.getXAxis().getCurrentAxisMin();
        double axisMax = chart.getXAxis().getCurrentAxisMax();
        // Registered before the notifyDataSetChanged call at the end of this method, so the
        // Runnable is in place when the wrapper hands over prepared shapes.
        chart.getPackedBubbleDataWrapper().setOnShapesPreparedOnJsResponse(new Runnable() {
            @Override
            public void run() {
                AnimatorSet packedAnimatorSet = new AnimatorSet();
                ZChart.ChartType chartType = ZChart.ChartType.PACKED_BUBBLE;
                // Wrapped in a new ArrayList so the invalidate animator can be appended and played
                // together with the align animators.
                List<Animator> animatorList = new ArrayList<>(ScatterBubbleHelper.getScatterBubbleSeriesAlignAnimatorList(chart, oldShapes, duration / 2, chartType, axisMin, axisMax));
                animatorList.add( CommonHelper.getInvalidateAnimator(chart));
                packedAnimatorSet.playTogether(animatorList);
                packedAnimatorSet.setDuration(duration / 2);
                // Called with false for the datasets being added, before phase one starts; the
                // removal flows call it with true once their shrink phase has ended.
                ScatterBubbleHelper.removeOrDisablePointShapesForDataSet(chart, entryArrayList, chartType, false);
                packedAnimatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        chart.setTouchEnabled(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        chart.setTouchEnabled(true);

                        // Phase two is built only when phase one ends, and the plot object is read
                        // again here so the add animation targets the shapes of the new layout.
                        AnimatorSet animatorset = new AnimatorSet();
                        List<Animator> animatorList = new ArrayList<>();

                        PackedBubblePlotObject plotObject = (PackedBubblePlotObject)chart.getPlotObjects().get(ZChart.ChartType.PACKED_BUBBLE);
                        // Only shapes whose entries belong to the added datasets are passed in, so
                        // the shapes already present are not animated a second time.
                        animatorList.add(ScatterBubbleHelper.getScatterBubbleAddAnimatorListForDataSet(chart, entryArrayList, getShapeForAddedDatasets(plotObject,entryArrayList), ZChart.ChartType.PACKED_BUBBLE));
                        animatorList.add( CommonHelper.getInvalidateAnimator(chart));
                        animatorset.playTogether(animatorList);
                        animatorset.setDuration(duration / 2);
                        animatorset.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                chart.setTouchEnabled(false);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                chart.setTouchEnabled(true);

                                // The listener is told only after both phases finish. A null entry
                                // list, the datasets and true mark this as a dataset-level add.
                                if(chart.getChartActionListener()!=null){
                                    chart.getChartActionListener().onEntryAdded(chart, null, entryArrayList, true);
                                }
                            }
                        });

                        animatorset.start();

                    }
                });
                packedAnimatorSet.start();
            }
        });
        // Starts the re-layout; everything after this point is driven by the Runnable registered
        // above.
        chart.notifyDataSetChanged(false);

    }

    /**
     * Entry-level counterpart of doPackedBubbleAddDatasetsAnimation with the same two
     * half-duration phases. Visibility is set through each entry's isVisible field, and the added
     * shapes are picked by list membership instead of dataset containment.
     */
    public static void doPackedBubbleAddEntriesAnimation(ZChart chart, List<Entry> entryArrayList, long duration){

        // Marked visible before the snapshot and the notifyDataSetChanged call so the new layout
        // includes these entries.
        for (Entry entry : entryArrayList) {
            entry.isVisible = true;
        }
        final List<IShape> oldShapes = new ArrayList<>();
        PackedBubblePlotObject oldPlotObject = (PackedBubblePlotObject)chart.getPlotObjects().get(ZChart.ChartType.PACKED_BUBBLE);
        if(oldPlotObject != null){
            oldShapes.addAll(oldPlotObject.getPackedBubbleSeries().getShapeList());
        }
        double axisMin = chart.getXAxis().getCurrentAxisMin();
        double axisMax = chart.getXAxis().getCurrentAxisMax();
        chart.getPackedBubbleDataWrapper().setOnShapesPreparedOnJsResponse(new Runnable() {
            @Override
            public void run() {
                AnimatorSet packedAnimatorSet = new AnimatorSet();
                ZChart.ChartType chartType = ZChart.ChartType.PACKED_BUBBLE;
                List<Animator> animatorList = new ArrayList<>(ScatterBubbleHelper.getScatterBubbleSeriesAlignAnimatorList(chart, oldShapes, duration / 2, chartType, axisMin, axisMax));
                animatorList.add( CommonHelper.getInvalidateAnimator(chart));
                packedAnimatorSet.playTogether(animatorList);
                packedAnimatorSet.setDuration(duration / 2);
                // Called with false for the entries being added, before the align phase starts.
                ScatterBubbleHelper.removeOrDisablePointShapesForEntry(chart, entryArrayList, chartType, false);
                packedAnimatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        chart.setTouchEnabled(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        chart.setTouchEnabled(true);

                        AnimatorSet animatorset = new AnimatorSet();

                        PackedBubblePlotObject plotObject = (PackedBubblePlotObject)chart.getPlotObjects().get(ZChart.ChartType.PACKED_BUBBLE);
                        // getShapeForAddedEntries keeps only the new-layout shapes whose data is
                        // one of the added entries.
                        List<Animator> animatorList = new ArrayList<>(ScatterBubbleHelper.getScatterBubbleAddAnimatorListForEntry(chart, getShapeForAddedEntries(plotObject,entryArrayList), ZChart.ChartType.PACKED_BUBBLE));
                        animatorList.add( CommonHelper.getInvalidateAnimator(chart));
                        animatorset.playTogether(animatorList);
                        animatorset.setDuration(duration / 2);
                        animatorset.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                chart.setTouchEnabled(false);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                chart.setTouchEnabled(true);
                                if(chart.getChartActionListener()!=null){
                                    // The entry list goes in the first slot and false marks an
                                    // entry-level add, the mirror of the dataset call.
                                    chart.getChartActionListener().onEntryAdded(chart, entryArrayList, null, false);
                                }
                            }
                        });

                        animatorset.start();
                    }
                });
                packedAnimatorSet.start();
            }
        });
        chart.notifyDataSetChanged(false);
    }

    /**
     * Removes datasets in the opposite order to adding them. It first shrinks their shapes for
     * duration / 2 while they are still laid out. It then hides the datasets, copies the remaining
     * shapes and re-lays out the chart. Finally it aligns the survivors for another duration / 2.
     */
    public static void doPackedBubbleRemoveDatasetsAnimation(final ZChart chart, final List<DataSet> entryArrayList, final long duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Built from the current layout, before any visibility change, so the shapes being removed
        // still exist to animate.
        List<Animator> animatorList = new ArrayList<>(ScatterBubbleHelper.getScatterBubbleRemovalAnimatorList(chart, entryArrayList, ZChart.ChartType.PACKED_BUBBLE));
        animatorList.add( CommonHelper.getInvalidateAnimator(chart));
        animatorSet.playTogether(animatorList);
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
                // Runs with true only after the shrink has finished, so the removed shapes are not
                // touched while they are still animating.
                ScatterBubbleHelper.removeOrDisablePointShapesForDataSet(chart, entryArrayList, ZChart.ChartType.PACKED_BUBBLE, true);
                // Hidden before notifyDataSetChanged below so the new layout leaves these datasets
                // out.
                for (DataSet dataSet: entryArrayList){
                    dataSet.setVisible(false);
                }
                // Copied after hiding but before the re-layout, so the copy still holds the
                // positions the survivors are about to move from.
                final List<IShape> oldShapes = new ArrayList<>();
                final PackedBubblePlotObject oldPlotObject = (PackedBubblePlotObject)chart.getPlotObjects().get(ZChart.ChartType.PACKED_BUBBLE);
                if(oldPlotObject != null){
                    oldShapes.addAll(oldPlotObject.getPackedBubbleSeries().getShapeList());
                }
                double axisMin = chart.getXAxis().getCurrentAxisMin();
                double axisMax = chart.getXAxis().getCurrentAxisMax();
                // Registered before the notifyDataSetChanged call below, so the align phase runs
                // once the new shapes are prepared.
                chart.getPackedBubbleDataWrapper().setOnShapesPreparedOnJsResponse(new Runnable() {
                    @Override
                    public void run() {
                        AnimatorSet packedAnimatorSet = new AnimatorSet();
                            List<Animator> animatorList = new ArrayList<>(ScatterBubbleHelper.getScatterBubbleSeriesAlignAnimatorList(chart, oldShapes, duration / 2, ZChart.ChartType.PACKED_BUBBLE, axisMin, axisMax));
                            animatorList.add( CommonHelper.getInvalidateAnimator(chart));
                            packedAnimatorSet.playTogether(animatorList);
                            packedAnimatorSet.setDuration(duration / 2);

                            packedAnimatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    chart.setTouchEnabled(false);
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    chart.setTouchEnabled(true);
                                    if(chart.getChartActionListener()!=null){
                                        // Fired after the align phase, so listeners see the final
                                        // layout; the null/datasets/true pattern marks a
                                        // dataset-level delete.
                                        chart.getChartActionListener().onEntryDeleted(chart, null, entryArrayList, true);
                                    }
                                }
                            });

                            packedAnimatorSet.start();
                    }
                });
                chart.notifyDataSetChanged(false);
            }
        });
        // The duration is set after the listener but before start, which is all the AnimatorSet
        // needs.
        animatorSet.setDuration(duration / 2);
        animatorSet.start();
    }

    /**
     * Entry-level counterpart of doPackedBubbleRemoveDatasetsAnimation. It shrinks the entries'
     * shapes, hides the entries through isVisible, re-lays out the chart and aligns the rest, with
     * each phase lasting duration / 2.
     */
    public static void doPackedBubbleRemoveEntriesAnimation(final ZChart chart, final List<Entry> entryArrayList, final long duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Removal animators are built while the entries are still visible and their shapes still
        // exist.
        List<Animator> animatorList = new ArrayList<>(ScatterBubbleHelper.getScatterBubbleEntriesRemoveAnimatorList(chart, entryArrayList, ZChart.ChartType.PACKED_BUBBLE));
        animatorList.add( CommonHelper.getInvalidateAnimator(chart));
        animatorSet.playTogether(animatorList);
        animatorSet.setDuration(duration / 2);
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
                ScatterBubbleHelper.removeOrDisablePointShapesForEntry(chart, entryArrayList, ZChart.ChartType.PACKED_BUBBLE, true);
                // Hidden after the shrink and before the re-layout, so the new layout drops them.
                for (Entry entry: entryArrayList){
                    entry.isVisible = false;
                }
                final List<IShape> oldShapes = new ArrayList<>();
                final PackedBubblePlotObject oldPlotObject = (PackedBubblePlotObject)chart.getPlotObjects().get(ZChart.ChartType.PACKED_BUBBLE);
                if(oldPlotObject != null){
                    oldShapes.addAll(oldPlotObject.getPackedBubbleSeries().getShapeList());
                }
                double axisMin = chart.getXAxis().getCurrentAxisMin();
                double axisMax = chart.getXAxis().getCurrentAxisMax();
                chart.getPackedBubbleDataWrapper().setOnShapesPreparedOnJsResponse(new Runnable() {
                    @Override
                    public void run() {
                        AnimatorSet packedAnimatorSet = new AnimatorSet();
                            List<Animator> animatorList = new ArrayList<>(ScatterBubbleHelper.getScatterBubbleSeriesAlignAnimatorList(chart, oldShapes, duration / 2, ZChart.ChartType.PACKED_BUBBLE, axisMin, axisMax));
                            animatorList.add( CommonHelper.getInvalidateAnimator(chart));
                            packedAnimatorSet.playTogether(animatorList);
                            packedAnimatorSet.setDuration(duration / 2);

                            packedAnimatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    chart.setTouchEnabled(false);
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    chart.setTouchEnabled(true);
                                    if(chart.getChartActionListener()!=null){
                                        // The entry list in the first slot and false mark an
                                        // entry-level delete.
                                        chart.getChartActionListener().onEntryDeleted(chart, entryArrayList, null, false);
                                    }
                                }
                            });

                            packedAnimatorSet.start();
                    }
                });
                chart.notifyDataSetChanged(false);
            }
        });

        animatorSet.start();
    }

    /**
     * Returns the series shapes whose entry is a child of any given dataset, as judged by
     * containsChildEntry. It returns an empty list when the plot object, its series, the shape
     * list or the dataset list is null. Each shape's data is cast to Entry, so every shape in the
     * series must be an AbstractShape carrying an Entry.
     */
    static List<IShape> getShapeForAddedDatasets(PackedBubblePlotObject oldPlotObject,List<DataSet> entryArrayList){
        List<IShape> newShapes = new ArrayList<>();
        if (oldPlotObject == null || oldPlotObject.getPackedBubbleSeries() == null || oldPlotObject.getPackedBubbleSeries().getShapeList() == null) {
            return newShapes;
        }
        List<IShape> allShapes = oldPlotObject.getPackedBubbleSeries().getShapeList();
        List<IShape> shapeList = new ArrayList<>();
        if (entryArrayList == null) {
            return shapeList;
        }
        for (IShape iShape : allShapes) {
            Entry entry = (Entry) ((AbstractShape) iShape).getData();
            boolean found = false;
            // Every dataset is checked for each shape. The shape is kept if at least one dataset
            // reports the entry as its child.
            for (DataSet dataSet : entryArrayList) {
                if (dataSet.containsChildEntry(entry)) {
                    found = true;
                }
            }
            if (found) {
                shapeList.add(iShape);
            }
        }
        return shapeList;
    }

    /**
     * Returns the series shapes whose data appears in the given entry list, with membership
     * decided by List.contains and so by Entry equality. It returns a new empty list when the plot
     * object, series or shape list is null. The entry list must be non-null whenever the series
     * has shapes.
     */
    static List<IShape> getShapeForAddedEntries(PackedBubblePlotObject oldPlotObject,List<Entry> entryArrayList){

        List<IShape> newShapes = new ArrayList<>();
        if (oldPlotObject == null || oldPlotObject.getPackedBubbleSeries() == null || oldPlotObject.getPackedBubbleSeries().getShapeList() == null) {
            return newShapes;
        }
        List<IShape> allShapes = oldPlotObject.getPackedBubbleSeries().getShapeList();
        List<IShape> shapeList = new ArrayList<>();
        // When the series is empty, the series' own empty list is returned rather than the freshly
        // made one.
        if (allShapes.isEmpty()) {
            return allShapes;
        }
        for (IShape iShape : allShapes) {
            Entry entry = (Entry) ((AbstractShape) iShape).getData();
            if (entryArrayList.contains(entry)) {
                shapeList.add(iShape);
            }
        }
        return shapeList;
    }

    /**
     * Pans the plot so the entry's marker lands on the content centre, over the given duration. It
     * returns at once when no shape maps to the entry. The shape found for the entry must be a
     * MarkerShape because of the cast. The caller's listener, if any, is added after the internal
     * one that toggles touch and re-lays out the chart at the end.
     */
    public static void moveToEntry(final ZChart chart, Entry entry, Animator.AnimatorListener listener, long duration) {
        MarkerShape markerShape = (MarkerShape) chart.getShapeForObject(entry);
        if(markerShape==null){
            return;
        }
        ViewPortHandler viewPortHandler = chart.getViewPortHandler();
        float transX = chart.getViewPortHandler().getTransX();
        float transY = chart.getViewPortHandler().getTransY();
        // This offset is how far the plot must scroll. For example, a centre x of 200 and a marker
        // x of 300 give -100, so with transX 10 the "x" value animates from 10 to -90.
        float centerDiffX = viewPortHandler.getContentCenter().x - markerShape.getX();
        float centerDiffY = viewPortHandler.getContentCenter().y - markerShape.getY();
        PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("x",transX,centerDiffX+transX);
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("y",transY,centerDiffY+transY);

        // One recognizer is reused for every frame, in UPDATE state, so scrollPlot treats each
        // frame as a continuing scroll.
        final ScrollEventRecognizer recognizer = new ScrollEventRecognizer();
        recognizer.state = GestureState.UPDATE;
        // The distance fields start at the animation's start values because the update listener
        // reads them as the previous frame's value.
        recognizer.distanceX = transX;
        recognizer.distanceY = transY;
        ValueAnimator valueAnimator = ValueAnimator.ofPropertyValuesHolder(translationX,translationY);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Turns the absolute animated value into the step since the last frame. If the
                // previous value was 10 and the current one is -40, scrollPlot receives -50.
                recognizer.distanceX = (float)animation.getAnimatedValue("x") - recognizer.distanceX;
                recognizer.distanceY = (float)animation.getAnimatedValue("y") - recognizer.distanceY;
                chart.scrollPlot(null, recognizer);
                chart.plotAffected();
                chart.invalidate();
                // Stores the absolute value again so the next frame's step is measured from here.
                // Between these lines the field holds a step, and outside them it holds a
                // position.
                recognizer.distanceX = (float)animation.getAnimatedValue("x");
                recognizer.distanceY = (float)animation.getAnimatedValue("y");
            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                chart.setTouchEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                chart.setTouchEnabled(true);
                // Re-lays out the chart once panning ends, so the shapes reflect the final
                // translation.
                chart.notifyDataSetChanged(false);
            }
        });

        if(listener!=null){
            valueAnimator.addListener(listener);
        }
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * Plays the opening animation, in which every marker moves from the chart's centre offsets to
     * its laid-out position and grows from zero size to its laid-out size. Without a packed-bubble
     * data wrapper it only schedules a single redraw on the next pre-draw pass. Otherwise it waits
     * for the shapes-prepared callback, which clears itself on first run.
     */
    public static void performInitialAnimation(final ZChart chart, final Animator.AnimatorListener animatorListener, final long duration) {

        if(chart.getPackedBubbleDataWrapper() == null ){
            chart.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself so it fires once, and returning true lets that
                    // frame draw.
                    chart.getViewTreeObserver().removeOnPreDrawListener(this);
                    chart.invalidate();
                    return true;
                }
            });
            return;
        }

        chart.getPackedBubbleDataWrapper().setOnShapesPreparedOnJsResponse(new Runnable() {
            @Override
            public void run() {
                // Cleared first so later shape preparations do not replay the opening animation.
                // If the plot object is missing, the method then returns without animating or
                // redrawing.
                chart.getPackedBubbleDataWrapper().setOnShapesPreparedOnJsResponse(null);
            PackedBubblePlotObject packedBubblePlotObject = (PackedBubblePlotObject)chart.getPlotObjects().get(ZChart.ChartType.PACKED_BUBBLE);
            if(packedBubblePlotObject == null){
                return;
            }
            final PlotSeries plotSeries = packedBubblePlotObject.getPackedBubbleSeries();
            if(plotSeries!= null && plotSeries.getShapeList()!= null){
                List<Animator> animatorList = new ArrayList<>();
                // A single zero-size FSize is shared as the start value by every marker's size
                // animation.
                FSize from = FSize.getInstance(0,0);
                MPPointF centerOffset = chart.getCenterOffsets();
                for(IShape iShape:plotSeries.getShapeList()){
                    MarkerShape shape = (MarkerShape)iShape;
                    PropertyValuesHolder xProperty = PropertyValuesHolder.ofFloat("x",centerOffset.x,shape.getX());
                    PropertyValuesHolder yProperty = PropertyValuesHolder.ofFloat("y",centerOffset.y,shape.getY());
                    // The end value is a fresh FSize copied from the current width and height, not
                    // the shape's own FSize instance. The evaluator is built around that instance.
                    PropertyValuesHolder sizeProperty = PropertyValuesHolder.ofObject("boundSize", new MyFSizeEvaluator(shape.getBoundSize()), from, FSize.getInstance(shape.getBoundSize().width, shape.getBoundSize().height));
                    // ObjectAnimator sets the properties by name, so MarkerShape must expose
                    // setters for x, y and boundSize that accept these value types.
                    Animator animator = ObjectAnimator.ofPropertyValuesHolder(shape,xProperty,yProperty,sizeProperty);
                    animatorList.add(animator);
                }
                animatorList.add( CommonHelper.getInvalidateAnimator(chart));
                AnimatorSet set = new AnimatorSet();
                set.playTogether(animatorList);
                set.setDuration(duration);
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        chart.setTouchEnabled(false);
                        // Sub-shapes are hidden while markers grow and shown again when the set
                        // ends.
                        plotSeries.setDrawSubShapes(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        chart.setTouchEnabled(true);
                        plotSeries.setDrawSubShapes(true);
                    }
                });
                if(animatorListener!=null){
                    set.addListener(animatorListener);
                }
                set.start();
            }else{
                // When there is no series or no shape list, the chart is simply redrawn without
                // animation.
                chart.invalidate();
            }
            }
        });
    }
}
