/*
 * Static helpers for the heat-map chart: selecting entries, scrolling first when the selection is
 * off screen, fading unselected cells, and two first-draw reveal animations. Both reveals wait for
 * a pre-draw pass with a real view size and disable every cell. They then re-enable cells on
 * staggered timers, one x column at a time in ascending x or one cell at a time in random order.
 * Meanwhile a dummy animator lasting the full time keeps touch and sub-shape drawing off and
 * carries the caller's listener.
 */
package com.zoho.charts.plot.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.ViewTreeObserver;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.HeatMapPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class HeatMapHelper {

    /**
     * A non-empty list selects and highlights those entries. Null clears the highlight and the
     * selection. An empty list does nothing.
     */
    public static void highlightEntries(final ZChart chart, final List<Entry> entries) {
        if(entries != null && entries.size() > 0){
            final Entry entry = entries.get(0);

            // Only the first entry's x is tested, and it must lie strictly inside the visible x
            // range; a value exactly on the boundary counts as out of view.
            if(entry.getX() < chart.getXAxis().getCurrentAxisMax() && entry.getX() > chart.getXAxis().getCurrentAxisMin()){
                highlightShapes(entries, chart);
            }else{
                chart.setTouchEnabled(false);

                DataSet set = chart.getData().getDataSetForEntry(entry);
                int yAxisIndex = set.getAxisIndex();
                YAxis yAxis = chart.getYAxisList().get(yAxisIndex);
                // The view scrolls for 300ms. Highlighting is posted 350ms later so it runs after
                // the scroll ends, and touch stays off until then. new Handler() binds to the
                // calling thread's Looper.
                chart.moveViewToAnimated(entry.getX(),0, yAxis.getAxisIndex(),null,300);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chart.setTouchEnabled(true);
                        highlightShapes(entries, chart);
                    }
                },350);
            }
            // The selection is recorded at once, even while the highlight is still pending on the
            // handler.
            chart.selectEntry(entries);
            chart.invalidate();
        }else if(entries == null){
            highlightShapes(null, chart);
            chart.selectEntry(null);
            chart.invalidate();
        }
    }

    /**
     * With null entries every cell is restored to its colour at full alpha. Otherwise selected
     * cells get their colour at full alpha and the rest drop to alpha 50 with their colour kept.
     */
    public static void highlightShapes(List<Entry> entries, ZChart chart){
        HeatMapPlotObject object = (HeatMapPlotObject) chart.getPlotObjects().get(ZChart.ChartType.HEAT_MAP);
        if(object == null || object.getHeatMapSeries() == null || object.getHeatMapSeries().getShapeList() == null){
            return;
        }

        for(IShape shape : object.getHeatMapSeries().getShapeList()){
            BarShape barShape = (BarShape) shape;
            if(entries == null || entries.contains(barShape.getData())){
                barShape.setColor(chart.getColor((Entry) barShape.getData()));
                barShape.setAlpha(255);
            }else{
                barShape.setAlpha(50);
            }
        }
    }

    public static void performInitialAnimation(final ZChart chart, final Animator.AnimatorListener animatorListener, final long time) {
        chart.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if(chart.getHeight() == 0 || chart.getWidth()==0){
                    //In sometimes call comes before generating the width and height
                    // so we stop the animation until we get the valid width and height
                    return true;
                }
                chart.getViewTreeObserver().removeOnPreDrawListener(this);

                HeatMapPlotObject heatMapPlotObject = (HeatMapPlotObject) chart.getPlotObjects().get(ZChart.ChartType.HEAT_MAP);
                if (heatMapPlotObject == null || heatMapPlotObject.getHeatMapSeries() == null || heatMapPlotObject.getHeatMapSeries().getShapeList() == null) {
                    chart.invalidate();
                    return false;
                }

                final PlotSeries series = heatMapPlotObject.getHeatMapSeries();
                // Cells are grouped by their entry's x value so each column fades in as one unit.
                final HashMap<Double, List<BarShape>> barMap = new HashMap<>();
                Iterator<IShape> iterator = series.getShapeList().iterator();

                while(iterator.hasNext()){
                    BarShape shape = (BarShape) iterator.next();
                    Entry entry = (Entry) shape.getData();
                    double valX = entry.getX();
                    if(barMap.get(valX) == null){
                        List<BarShape> list = new ArrayList<>();
                        list.add(shape);
                        barMap.put(valX, list);
                    }else{
                        List<BarShape> list = barMap.get(valX);
                        list.add(shape);
                    }
                }

                // Sorted keys make the columns appear from the lowest x upward.
                List<Double> keyList = new ArrayList<>(barMap.keySet());
                Collections.sort(keyList);

                // Max(1, ...) avoids dividing by zero. Example: time 1000 and 4 columns give 250.
                // Column i waits 250*i and runs 1000 - 250*i, so every column finishes at 1000.
                long delayedByEachIdx = time / Math.max(1, keyList.size());

                for(int i = 0;i < keyList.size();i++){
                    double key = keyList.get(i);
                    final List<BarShape> barShapeList = barMap.get(key);
                    if(barShapeList == null || barShapeList.isEmpty()){
                        continue;
                    }
                    final long delayTime = i * delayedByEachIdx;
                    final long durationTime = time - delayTime;

                    for(BarShape shape : barShapeList){
                        // Cells stay hidden until their column's animator reports its start.
                        shape.setEnabled(false);
                    }

                    // CommonHelper supplies the 0 to 1 animator for this column's shapes. Its
                    // start listener re-enables them, so a column becomes visible only once its
                    // own animation starts.
                    ValueAnimator animator = CommonHelper.getInterpolateAlphaAnimation(barShapeList, chart,0f,1f);
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            for(BarShape shape : barShapeList){
                                shape.setEnabled(true);
                            }
                        }
                    });
                    animator.setDuration(durationTime);
                    animator.setStartDelay(delayTime);
                    animator.start();
                }

                // This animator lasts the full reveal time, so touch and sub-shapes stay off until
                // the last column finishes.
                Animator dummyAnimator = FunnelHelper.getDummyAnimator(chart);
                dummyAnimator.setDuration(time);
                dummyAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        chart.setTouchEnabled(false);
                        series.setDrawSubShapes(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        chart.setTouchEnabled(true);
                        series.setDrawSubShapes(true);
                    }
                });

                if(animatorListener != null){
                    dummyAnimator.addListener(animatorListener);
                }
                dummyAnimator.start();

                return true;
            }
        });
    }

    /**
     * Reveals cells one by one in a random order, each simply switched on at its time, with the
     * same touch lock and listener handling as the column reveal.
     */
    public static void performRandomInitialAnimation(final ZChart chart, final Animator.AnimatorListener animatorListener, final long time) {
        chart.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if(chart.getHeight() == 0 || chart.getWidth()==0){
                    //In sometimes call comes before generating the width and height
                    // so we stop the animation until we get the valid width and height
                    return true;
                }
                chart.getViewTreeObserver().removeOnPreDrawListener(this);

                HeatMapPlotObject heatMapPlotObject = (HeatMapPlotObject) chart.getPlotObjects().get(ZChart.ChartType.HEAT_MAP);
                if (heatMapPlotObject == null || heatMapPlotObject.getHeatMapSeries() == null || heatMapPlotObject.getHeatMapSeries().getShapeList() == null) {
                    chart.invalidate();
                    return false;
                }

                final PlotSeries series = heatMapPlotObject.getHeatMapSeries();
                List<IShape> shapeList = heatMapPlotObject.getHeatMapSeries().getShapeList();
                List<BarShape> barShapeList = new ArrayList<>();

                for(IShape shape : shapeList){
                    BarShape barShape = (BarShape) shape;
                    barShapeList.add(barShape);
                    barShape.setEnabled(false);
                }

                // The order is shuffled on every run, so no two reveals need to match.
                Collections.shuffle(barShapeList);
                // Long division drops the remainder. Example: time 1000 and 3 cells give 333, so
                // the last cell starts at 666.
                long delayedByEachIdx = time / Math.max(1, barShapeList.size());

                for(int i = 0;i < barShapeList.size();i++){
                    final BarShape barShape = barShapeList.get(i);
                    long delayTime = i * delayedByEachIdx;
                    long durationTime = time - delayTime;

                    ValueAnimator animator = ValueAnimator.ofFloat(0f,1f);
                    // The first update after the start delay switches the cell on, so it appears
                    // at once rather than fading; later updates set the same value again.
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            barShape.setEnabled(true);
                        }
                    });
                    animator.setDuration(durationTime);
                    animator.setStartDelay(delayTime);
                    animator.start();
                }

                Animator dummyAnimator = FunnelHelper.getDummyAnimator(chart);
                dummyAnimator.setDuration(time);
                dummyAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        chart.setTouchEnabled(false);
                        series.setDrawSubShapes(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        chart.setTouchEnabled(true);
                        series.setDrawSubShapes(true);
                    }
                });

                if(animatorListener != null){
                    dummyAnimator.addListener(animatorListener);
                }
                dummyAnimator.start();

                return true;
            }
        });
    }
}
