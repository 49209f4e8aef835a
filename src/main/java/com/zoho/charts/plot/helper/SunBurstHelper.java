/*
 * Animates sunburst charts when data sets are added or removed, and dims the slices that are not
 * highlighted. Both entry points follow the same order. They change data-set visibility, register
 * a callback on the chart's sunburst data wrapper, and then call notifyDataSetChanged. The
 * callback runs once the new shapes are prepared, and it builds an AnimatorSet that moves each
 * slice from its old geometry to its new one. The old shape list is captured before the rebuild,
 * and the private animator builders pair it with the fresh list. Touch is disabled while an
 * animation plays, and sub-shape drawing is turned off.
 */
package com.zoho.charts.plot.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.plotdata.SunBurstPlotOption;
import com.zoho.charts.shape.ArcShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.SunBurstPlotObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SunBurstHelper {


    /**
     * Adds sets to the sunburst with an animation. The duration is split so that each nested
     * AnimatorSet runs for half of it. For example, 1000 ms gives 500 ms slice animations.
     */
    public static void doSunBurstAddSetAnimation(final ZChart chart, final List<DataSet> sets, long duration){


        // Taken before notifyDataSetChanged, so the list seen here is the shape list as it stood
        // before the sets were shown.
        final List<IShape> oldSeries = ((SunBurstPlotObject)chart.getPlotObjects().get(ZChart.ChartType.SUNBURST)).getSunBurstSeries().getShapeList();
        final SunBurstPlotObject plotObject  = (SunBurstPlotObject)chart.getPlotObjects().get(ZChart.ChartType.SUNBURST);


        // The sets must be visible before the rebuild, or their slices would not be among the
        // prepared shapes.
        for(DataSet set : sets){

            set.setVisible(true);

        }


        // Registered before notifyDataSetChanged so the callback is already in place when the
        // prepared shapes come back.
        chart.getSunBurstDataWrapper().setOnShapesPreparedOnJsResponse(()->{

            AnimatorSet animatorSet = new AnimatorSet();
            Animator piAnim = sunBurstAddAnimator(chart,oldSeries,duration / 2);

            animatorSet.playTogether(piAnim);
            animatorSet.setDuration(duration / 2);

            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    chart.setTouchEnabled(true);

                    // The listener is told of the added sets only after the animation ends, with
                    // the same sets list that was passed in.
                    if(chart.getChartActionListener() != null)
                        chart.getChartActionListener().onEntryAdded(chart.getChartInstance(), null, sets, true);

                    for(DataSet set : sets){

                        set.setVisible(true);

                    }

                }

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    chart.setTouchEnabled(false);

                    // Sub-shapes are hidden while slices move. The add animator's own end listener
                    // turns them back on.
                    plotObject.getSunBurstSeries().setDrawSubShapes(false);
                }
            });
            animatorSet.start();
        });

        // Triggers the shape rebuild that eventually fires the callback above.
        chart.notifyDataSetChanged(false);


    }

    /**
     * Removes sets with a collapsing animation. Nothing happens at all unless at least two data
     * sets in the chart are currently visible.
     */
    public static void doSunBurstDataSetRemoveAnimation(final ZChart chart, List<DataSet> sets, long duration){

        // Only the SUNBURST sets among the arguments are matched against shapes, although every
        // passed set is hidden below.
        ArrayList<DataSet>  dataSetsToRemove = ChartData.getDataSetByType(sets, ZChart.ChartType.SUNBURST);
        int visibleCount = 0;
        SunBurstPlotObject plotObject = ((SunBurstPlotObject)chart.getPlotObjects().get(ZChart.ChartType.SUNBURST));
        PlotSeries series = plotObject.getSunBurstSeries();

        ChartData dataObject = chart.getData();

        int dataSetCount         = chart.getData().getDataSetCount();

        for(int i = 0; i < dataSetCount; i++){

            if(dataObject.getDataSetByIndex(i).isVisible()){

                ++visibleCount;
            }

        }


        // With fewer than two visible sets the method returns without hiding anything.
        if(visibleCount >= 2){

            ArcShape  shape;
            final ArrayList<ArcShape> removedShapes = new ArrayList<>();


            for(DataSet dataSet : sets){

                dataSet.setVisible(false);

            }

            if(plotObject.getSunBurstSeries() != null && plotObject.getSunBurstSeries().getShapeList() != null){

                List<IShape> shapeList = series.getShapeList();

                // A shape is marked for removal if its entry belongs to a removed set, either
                // directly or as a child entry.
                for (IShape shape1 : shapeList) {

                    shape = (ArcShape) shape1;

                    for (DataSet dataSet : dataSetsToRemove) {

                        if (dataSet.contains((Entry) shape.getData())) {

                            removedShapes.add(shape);

                        }else if(dataSet.containsChildEntry((Entry) shape.getData())){

                            removedShapes.add(shape);
                        }

                    }

                }

                final List<Entry> removedEntries = new ArrayList<>();


                if(plotObject.getSunBurstSeries() != null && plotObject.getSunBurstSeries().getShapeList() != null){

                    final List<IShape> oldSeries = ((SunBurstPlotObject)chart.getPlotObjects().get(ZChart.ChartType.SUNBURST)).getSunBurstSeries().getShapeList();

                    // For every removed shape, the entry of the last remaining shape before it
                    Entry prevEntry = null;
                    // Maps each removed shape to the entry of the nearest surviving shape before
                    // it, or to null if none precedes it. For example, with old shapes [A, X, B]
                    // and X removed, X maps to A's set entry.
                    Map<IShape,Entry> prevValidMap = new HashMap<>();

                    for(IShape oldShape : oldSeries){

                            if(removedShapes.contains(oldShape)){
                                prevValidMap.put(oldShape, prevEntry);
                                continue;
                            }

                            ArcShape arcShape = (ArcShape)oldShape;

                            Entry entry = (Entry) arcShape.getData();
                            DataSet dataSet = chart.getData().getDataSetForChildEntry(entry);

                            // The surviving shape's entry is replaced by its set's entry at the
                            // index stored in objectData slot 0. The remove animator looks that
                            // entry up among the new shapes.
                            entry = dataSet.getEntryForIndex((Integer)entry.objectData.get(0));


                            prevEntry = entry;

                    }

                    // Dropping removed shapes from oldSeries lets the remove animator pair old and
                    // new shapes by index.
                    for(ArcShape arc : removedShapes){

                        removedEntries.add((Entry)arc.getData());
                        oldSeries.remove(arc);
                    }

                    chart.getSunBurstDataWrapper().setOnShapesPreparedOnJsResponse(() ->{

                        AnimatorSet animatorSet = new AnimatorSet();
                        // The removed shapes are not in the rebuilt list. The remove animator adds
                        // them back for the animation's duration so they can be drawn collapsing.
                        Animator piAnim = sunBurstRemoveAnimator(chart,oldSeries,removedShapes, prevValidMap ,duration / 2);

                        animatorSet.playTogether(piAnim);
                        animatorSet.setDuration(duration / 2);

                        animatorSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                chart.setTouchEnabled(true);

                                if(chart.getChartActionListener() != null)
                                    chart.getChartActionListener().onEntryDeleted(chart.getChartInstance(), null, sets, true);

                            }
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                chart.setTouchEnabled(false);

                            }
                        });
                        animatorSet.start();
                    });

                    chart.notifyDataSetChanged(false);
                }


            }

        }
    }

    /**
     * Shapes whose entry is not in entries get alpha 105. The others have their own colour set
     * again. When entries is null, every shape takes the second branch.
     */
    public static void highlightShapes(List<Entry> entries, ZChart chart, ZChart.ChartType chartType){
        SunBurstPlotObject plotObject = ((SunBurstPlotObject)chart.getPlotObjects().get(ZChart.ChartType.SUNBURST));
        PlotSeries sunBurstSeries = plotObject.getSunBurstSeries();

        List<IShape> shapeList = sunBurstSeries.getShapeList();
        ArcShape shape;


        for(IShape sunBurstShape : shapeList){

            shape = (ArcShape)sunBurstShape;

            if(entries != null && !entries.contains(shape.getData())){
                shape.setAlpha(105);
            }
            else
                shape.setColor(shape.getColor());


        }

        // Selection is recorded on the chart and a redraw is requested so the alpha changes show.
        chart.selectEntry(entries);
        chart.invalidate();


    }

    /**
     * Builds one animator per new shape by walking the new list while a pointer advances through
     * the old list. A shape whose data is the same object as the old shape at the pointer gets
     * PieHelper's update animation. Any other shape is treated as new and grows from a slice angle
     * of 0. For example, old [A, B] and new [A, N, B] gives: A update, N grows from B's start, B
     * update.
     */
    private static Animator sunBurstAddAnimator(final ZChart chart, List<IShape> oldSeries, long duration)
    {



        SunBurstPlotObject plotObject = (SunBurstPlotObject)chart.getPlotObjects().get(ZChart.ChartType.SUNBURST);

        SunBurstPlotOption plotOption = (SunBurstPlotOption) chart.getPlotOptions().get(ZChart.ChartType.SUNBURST);

        if(plotObject.getSunBurstSeries() != null && plotObject.getSunBurstSeries().getShapeList() != null){

            List<IShape> shapeList = plotObject.getSunBurstSeries().getShapeList();
            plotObject.getSunBurstSeries().setDrawSubShapes(false);

            // The array has one slot per new shape, and each branch fills slot i.
            ObjectAnimator[] animator = new ObjectAnimator[shapeList.size()];
            ObjectAnimator slideAnim = null;

            ArcShape shape;
            ArcShape oShape = null;
            int oshapePos = 0;

            for(int i = 0; i < shapeList.size(); i++){

                shape = (ArcShape)shapeList.get(i);
                if(oshapePos < oldSeries.size())
                    oShape = (ArcShape) oldSeries.get(oshapePos);
                else
                    oShape = null;

                // The match uses reference equality on the data object, so the old and new shapes
                // must share the same Entry instance.
                if(oshapePos < oldSeries.size() && oShape.getData() == shape.getData()){

                    ObjectAnimator objectAnimator = PieHelper.getUpdateAnimForShape(oShape, shape);
                    objectAnimator.setDuration(400);

                    animator[i] = objectAnimator;

                    oshapePos++;

                }

                else if(i == 0){

                    float sliceAngle = shape.getSliceAngle();

                    PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("sliceAngle", 0, sliceAngle);
                    PropertyValuesHolder p0 = PropertyValuesHolder.ofFloat("absoluteAngle", 0, shape.getAbsoluteAngle());

                    slideAnim = ObjectAnimator.ofPropertyValuesHolder(shape, p0, p1);
                    slideAnim.setDuration(400);

                    animator[i] = slideAnim;

                }

                else if(oShape != null){

                    // The new slice starts at the old shape's absolute angle minus its slice
                    // angle, which is where the unmatched old shape began. It then grows to its
                    // own angles.
                    PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("absoluteAngle", oShape.getAbsoluteAngle() -  oShape.getSliceAngle(), shape.getAbsoluteAngle());
                    PropertyValuesHolder p0 = PropertyValuesHolder.ofFloat("sliceAngle", 0, shape.getSliceAngle());

                    slideAnim = ObjectAnimator.ofPropertyValuesHolder(shape, p1, p0);
                    slideAnim.setDuration(400);

                    animator[i] = slideAnim;

                }

                else if(i == shapeList.size()){

                    PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("sliceAngle", 0, shape.getSliceAngle());

                    slideAnim = ObjectAnimator.ofPropertyValuesHolder(shape, p1);
                    slideAnim.setDuration(400);

                    animator[i] = slideAnim;

                }
                else{

                    // This branch is reached once the old list is used up. The slice then slides
                    // in from the plot option's max angle.
                    PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("absoluteAngle",  plotOption.getMaxAngle(), shape.getAbsoluteAngle());
                    PropertyValuesHolder p0 = PropertyValuesHolder.ofFloat("sliceAngle", 0, shape.getSliceAngle());

                    slideAnim = ObjectAnimator.ofPropertyValuesHolder(shape, p1, p0);
                    // The 400 ms set on each child is replaced by the AnimatorSet duration,
                    // because AnimatorSet.setDuration applies to all of its children.
                    slideAnim.setDuration(400);

                    animator[i] = slideAnim;

                }

            }

            // All children run together with one duration, so one update listener on the first
            // animator is enough to redraw the chart every frame.
            animator[0].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    chart.invalidate();
                }
            });

            animator[0].addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    chart.setTouchEnabled(true);
                    // Turns sub-shape drawing back on, after it was disabled both here and by the
                    // caller's start listener.
                    plotObject.getSunBurstSeries().setDrawSubShapes(true);

                }
                @Override
                public void onAnimationStart(Animator animation) {
                    chart.setTouchEnabled(false);

                }
            });

            AnimatorSet animSet = new AnimatorSet();
            animSet.setDuration(duration);
            animSet.playTogether(animator);

            return animSet;
        }

        else{

            // When the series or its shape list is absent, an empty set is returned so the caller
            // can still start and listen to it.
            return new AnimatorSet();

        }

    }

     /**
      * oldSeries must already exclude the removed shapes and be at least as long as the new shape
      * list, because surviving shapes are paired by index. Removed shapes fill the slots after the
      * surviving ones.
      */
     private static AnimatorSet sunBurstRemoveAnimator(final ZChart chart, List<IShape> oldSeries, final List<ArcShape> removedPies, Map<IShape, Entry> prevValidMap, long duration)
     {
         ArrayList<Entry> removedEntries = new ArrayList<>();

         SunBurstPlotObject plotObject = (SunBurstPlotObject) chart.getPlotObjects().get(ZChart.ChartType.SUNBURST);


         if (plotObject != null && plotObject.getSunBurstSeries() != null && plotObject.getSunBurstSeries().getShapeList() != null) {

             // Keyed by each new shape's entry, so a removed shape's preceding entry from
             // prevValidMap can find that shape's new angle.
             HashMap<Entry,ArcShape>  shapeMap = new HashMap<>();

             if (plotObject.getSunBurstSeries() != null && plotObject.getSunBurstSeries().getShapeList() != null) {

                 final List<IShape> shapeList = plotObject.getSunBurstSeries().getShapeList();
                 plotObject.getSunBurstSeries().setDrawSubShapes(false);

                 ArcShape shape;
                 ObjectAnimator[] animator = new ObjectAnimator[shapeList.size() + removedPies.size()];


                 for (int i = 0; i < shapeList.size(); i++) {

                     ArcShape oShape = (ArcShape) oldSeries.get(i);
                     shape = (ArcShape) shapeList.get(i);

                     ObjectAnimator slideAnim = null;

                     // Each surviving shape moves from its old absolute and slice angles to its
                     // new ones.
                     PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("absoluteAngle", oShape.getAbsoluteAngle(), shape.getAbsoluteAngle());
                     PropertyValuesHolder p0 = PropertyValuesHolder.ofFloat("sliceAngle", oShape.getSliceAngle(), shape.getSliceAngle());

                     slideAnim = ObjectAnimator.ofPropertyValuesHolder(shape, p1, p0);
                     slideAnim.setDuration(duration);
                     animator[i] = slideAnim;

                     shapeMap.put((Entry)shape.getData(),shape);

                 }

                 for (int i = 0; i < removedPies.size(); i++) {

                     shape = removedPies.get(i);
                     removedEntries.add((Entry) shape.getData());

                     Entry prevValid = prevValidMap.get(shape);

                     // A removed slice collapses toward its preceding surviving shape's new
                     // absolute angle. It falls back to 0 when there is no such shape or its entry
                     // has no new shape.
                     float endAngle = 0;

                     if(prevValid != null && shapeMap.get(prevValid) != null){

                         endAngle = shapeMap.get(prevValid).getAbsoluteAngle();
                     }


                     float startAngle = shape.getAbsoluteAngle();

                     PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("absoluteAngle", startAngle, endAngle);

                     // The slice angle shrinks to 0, so the removed arc vanishes as it slides.
                     PropertyValuesHolder p0 = PropertyValuesHolder.ofFloat("sliceAngle", shape.getSliceAngle(), 0);

                     ObjectAnimator slideAnim = ObjectAnimator.ofPropertyValuesHolder(shape, p1, p0);
                     slideAnim.setDuration(duration);

                     animator[shapeList.size() + i] = slideAnim;
                 }

                 // The last animator carries the frame redraw and the list bookkeeping. With no
                 // removed shapes, that is the last surviving shape's animator.
                 animator[animator.length - 1].addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                     @Override
                     public void onAnimationUpdate(ValueAnimator animation) {

                         chart.invalidate();
                     }
                 });

                 animator[animator.length - 1].addListener(new Animator.AnimatorListener() {
                     @Override
                     public void onAnimationStart(Animator animation) {
                         chart.setTouchEnabled(false);

                         // Removed shapes are put back into the live list only while the animation
                         // plays, so they are drawn shrinking. They are taken out again at the
                         // end.
                         shapeList.addAll(removedPies);
                         plotObject.getSunBurstSeries().setDrawSubShapes(false);
                     }

                     @Override
                     public void onAnimationEnd(Animator animation) {

                         chart.setTouchEnabled(true);

                         shapeList.removeAll(removedPies);
                         plotObject.getSunBurstSeries().setDrawSubShapes(true);
                     }

                     @Override
                     public void onAnimationCancel(Animator animation) {

                     }

                     @Override
                     public void onAnimationRepeat(Animator animation) {

                     }
                 });


                 AnimatorSet animSet = new AnimatorSet();
                 animSet.playTogether(animator);
                 animSet.setDuration(duration);

                 // PieHelper is given the removed entries and the set, along with the flag true.
                 PieHelper.addAnimationNotificationListener(chart, animSet, removedEntries, true);

                 return animSet;


             } else {

                 return new AnimatorSet();
             }

         } else {

             return new AnimatorSet();

         }
     }


}
