/*
 * Animates a funnel chart's slices in two ways: a staggered reveal when the chart is first drawn,
 * and morphs when entries are shown or hidden. Adding or removing entries works by toggling
 * Entry.isVisible and rebuilding the chart with notifyDataSetChanged. The shape lists from before
 * and after the rebuild are then paired by index, and value animators interpolate each path's
 * coordinates between point snapshots taken with getPointsFromPathObject. Meanwhile the affected
 * slice collapses to, or grows from, a flat shape placed between its visible neighbours, using the
 * FunnelSlicePoint map. Touch is disabled while these animations run; after an add or remove the
 * chart is rebuilt again and the action listener is told.
 */
package com.zoho.charts.plot.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.ViewTreeObserver;

import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.data.LegendEntry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.plotdata.FunnelPlotOption;
import com.zoho.charts.plot.utils.FunnelSlicePoint;
import com.zoho.charts.plot.utils.Interpolator;
import com.zoho.charts.plot.utils.InterpolatorInstanciator;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.DataAbstractShape;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.FunnelPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.TextShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Holds only static helpers and keeps no fields, so every call reads its state afresh from the
 * ZChart passed in.
 */
public class FunnelHelper {

    /**
     * Counts the path objects minus the last one, which is the same range the update loops below
     * write to, since they stop at size-1. A result of 4 or 6 tells a 4-point path from a 6-point
     * one.
     */
    private static int getActualSize(ArrayList<DataPathShape.PathObject> listPath)
    {
        int actualSize = listPath.size()-1;
        return actualSize;
    }

    /**
     * Reaches the funnel slices through the plot object stored under the FUNNEL chart type. Most
     * helpers here read or edit the series' shape list through this call.
     */
    public static PlotSeries getFunnelSeries(ZChart funnelChart){
        FunnelPlotObject funnelPlotObject = ((FunnelPlotObject)funnelChart.getPlotObjects().get(ZChart.ChartType.FUNNEL));
        return funnelPlotObject.getFunnelSeries();
    }

    /**
     * Shows the given hidden entries with an animation. Two layouts are needed: one with the
     * entries visible, to get their new shapes and the geometry the other slices should end at,
     * and one without them, which is where the morph starts.
     */
    public static void addEntries(final List<Entry> funnelEntries, final ZChart funnelChart,long animDuration){

        // The new slice shapes, one per entry and in entry order; each one is animated open from a
        // collapsed shape.
        final ArrayList<DataPathShape> dataPathShapeList = new ArrayList<>();

        // Make the entry visible temporarily to get added shape
        for(Entry entry:funnelEntries){
            entry.isVisible =true;
        }

        // First rebuild: with the entries visible, the chart builds their shapes and lays every
        // slice out as it should look at the end.
        funnelChart.notifyDataSetChanged(false);

        // Captured while the entries are visible; it becomes the from side of doFilterAnimation,
        // while the series list read again at the call below becomes the to side.
        final List<IShape> shapeList = getFunnelSeries(funnelChart).getShapeList();
        for(Entry entry:funnelEntries) {
            // The cast assumes the chart built a DataPathShape for every entry passed in.
            DataPathShape insertedShape = (DataPathShape) funnelChart.getShapeForObject(entry);
            // Hidden again so that the next rebuild lays the chart out without these entries.
            // doFilterAnimation makes them visible again once it has built their animators.
            entry.isVisible = false;
            dataPathShapeList.add(insertedShape);
        }
        // Second rebuild: the series now holds the layout without the new entries, which is the
        // starting point of the morph.
        funnelChart.notifyDataSetChanged(false);

        // Takes the new shapes out so the remaining ones line up by index with the layout without
        // the entries. For example, a with-entry list [s0, new, s2] becomes [s0, s2], matching the
        // two shapes of the other layout.
        for(DataPathShape shape:dataPathShapeList){
            shapeList.remove(shape);
        }


        // isAdd is true, so each shape of the current series morphs from its own geometry to the
        // geometry of its partner in the with-entries layout.
        doFilterAnimation(dataPathShapeList, funnelEntries, funnelChart, animDuration, shapeList, getFunnelSeries(funnelChart).getShapeList(), true);

    }

    /**
     * A point at exactly (0,0) means "no neighbour" in the lookups below, because they start from
     * MPPointF(0,0) and only overwrite it when a neighbour exists. A real corner at the origin is
     * therefore read as missing as well.
     */
    private static boolean isZeroValue(MPPointF mpPointF) {
        return mpPointF.getX()==0 && mpPointF.getY()==0;
    }

    /**
     * Pads a 4-point path to 6 points. It inserts the midpoint of points 1 and 2, and the midpoint
     * of points 0 and 3, as extra line corners. The midpoints are read from the snapshot taken
     * before any insert, so the first insert does not change the second one's inputs.
     */
    private static void addTempPoints(DataPathShape firstShape,List<MPPointF> firstShapPoints)
    {
        // Example: points 1=(2,0) and 2=(8,0) give (5,0), and points 0=(0,10) and 3=(10,10) give
        // (5,10) below.
        float firstLevelmidx = (firstShapPoints.get(1).x+firstShapPoints.get(2).x)/2;
        float firstLevelmidy  = (firstShapPoints.get(1).y+firstShapPoints.get(2).y)/2;

        float secondLevelmidx  = (firstShapPoints.get(0).x+firstShapPoints.get(3).x)/2;
        float secondLevelmidy  = (firstShapPoints.get(0).y+firstShapPoints.get(3).y)/2;

        DataPathShape.LinePathObject firstlinePathObject = new DataPathShape.LinePathObject(firstLevelmidx,firstLevelmidy);
        // The second insert uses index 5 because the first has already shifted the list by one.
        // The result is [p0, p1, m12, p2, p3, m03] followed by the trailing path object, which
        // gives a size of 7 and an actual size of 6.
        DataPathShape.LinePathObject secondlinePathObject = new DataPathShape.LinePathObject(secondLevelmidx,secondLevelmidy);

        // Add 3rd Point
        firstShape.getListOfPath().add(2,firstlinePathObject);

        // Add 6th Point
        firstShape.getListOfPath().add(5,secondlinePathObject);
    }

    /**
     * Makes the two paths of a pair the same length before they are morphed index by index. If one
     * has 4 points and the other 6, the 4-point one gets the two midpoints. Any other mix, equal
     * counts included, is left unchanged. The inserted points stay in the path until a rebuild
     * replaces it.
     */
    private static void addTempPoints(DataPathShape firstShape,DataPathShape secondShape)
    {
        ArrayList<DataPathShape.PathObject> firstListPathObject = firstShape.getListOfPath();
        ArrayList<DataPathShape.PathObject> secondListPathObject = secondShape.getListOfPath();
        // Both snapshots are taken before any insertion; the 4-point overload reads its midpoints
        // from them.
        List<MPPointF> firstShapPoints = getPointsFromPathObject(firstShape);
        List<MPPointF> secondShapPoints = getPointsFromPathObject(secondShape);

        if(getActualSize(secondListPathObject)==6&&getActualSize(firstListPathObject)==4)
        {
            addTempPoints(firstShape,firstShapPoints);
        }
        else if(getActualSize(secondListPathObject)==4&&getActualSize(firstListPathObject)==6)
        {
            addTempPoints(secondShape,secondShapPoints);
        }
    }

    /**
     * Animates one slice in or out while every slice in toList morphs to match. toList and
     * fromList are paired by index, so fromList needs at least toList.size() shapes, and only
     * toList's shapes are written to. When adding, a shape moves from its own current geometry to
     * that of its fromList partner; when removing, it moves the other way. Every animator plays
     * together for animDuration.
     */
    public static void doFilterAnimation(final DataPathShape dataPathShape, final ZChart funnelChart, long animDuration, final List<IShape> fromList, final List<IShape> toList, final boolean isAdd) {
        // The slice's entry is used both to find its index in getAnimatorForShape and to report
        // the change to the listener.
        final Entry functionalEntry = (Entry) dataPathShape.getData();
        LinkedList<Animator> animatorSet = new LinkedList<>();

        // This animator collapses the slice when isAdd is false, or grows it from the collapsed
        // shape when isAdd is true, and fades its label to match.
        Animator shapeAnimator = getAnimatorForShape(dataPathShape, functionalEntry, funnelChart, isAdd);
        animatorSet.add(shapeAnimator);

        // Runs over toList's length; a shorter fromList throws here.
        for(int i=0;i<toList.size();i++){
            final DataPathShape fromShape = (DataPathShape) fromList.get(i);
            final DataPathShape toShape = (DataPathShape) toList.get(i);

            // Pads one side of the pair first, so both point lists below have the same count and
            // index i means the same corner in each.
            addTempPoints(fromShape,toShape);

            List<MPPointF> fromPathPoints = null;
            List<MPPointF> toPathPoints = null;
            // When adding, toShape currently shows the layout without the slice, so its own points
            // are the start and its partner's points are the end; removing reverses that.
            if (isAdd) {
                // If added an entry
                fromPathPoints = getPointsFromPathObject(toShape);
                toPathPoints = getPointsFromPathObject(fromShape);
            } else {
                // If removed an entry
                fromPathPoints = getPointsFromPathObject(fromShape);
                toPathPoints = getPointsFromPathObject(toShape);
            }

            // One 0-to-1 animator per pair; the actual coordinates come from the two snapshots
            // captured in the listener.
            ValueAnimator pathFilterAnimator = ValueAnimator.ofFloat(0,1);
            // Copied into finals for the anonymous listener. The snapshots are taken before the
            // animation starts, so writes to toShape's path do not move the endpoints.
            final List<MPPointF> finalFromPathPoints = fromPathPoints;
            final List<MPPointF> finalToPathPoints = toPathPoints;
            pathFilterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedFraction = animation.getAnimatedFraction();

                    ArrayList<DataPathShape.PathObject> toListPath = toShape.getListOfPath();
                    ArrayList<DataPathShape.PathObject> fromListPath = fromShape.getListOfPath();
                    // The last path object is skipped. Index i in the path lines up with index i
                    // in the snapshots only while every object before the last is a move or a
                    // line, because only those are collected into the point lists.
                    for(int i=0;i<toListPath.size()-1;i++){
                        DataPathShape.PathObject toPathObject = toListPath.get(i);
                        DataPathShape.PathObject fromPathObject = fromListPath.get(i);
                        if(toPathObject instanceof DataPathShape.MovePathObject){
                            // Linear interpolation: with fraction 0.25, from x 40 and to x 120, x
                            // = 0.25*120 + 0.75*40 = 60.
                            toPathObject.x = (animatedFraction*finalToPathPoints.get(i).getX()) + ((1-animatedFraction)*finalFromPathPoints.get(i).getX());
                            toPathObject.y = (animatedFraction*finalToPathPoints.get(i).getY()) + ((1-animatedFraction)*finalFromPathPoints.get(i).getY());
                        }
                        else if (toPathObject instanceof DataPathShape.LinePathObject){
                            toPathObject.x = (animatedFraction*finalToPathPoints.get(i).getX()) + ((1-animatedFraction)*finalFromPathPoints.get(i).getX());
                            toPathObject.y = (animatedFraction*finalToPathPoints.get(i).getY()) + ((1-animatedFraction)*finalFromPathPoints.get(i).getY());
                        }
                    }
                }
            });
            animatorSet.add(pathFilterAnimator);
        }

        // Add the shape back to series for drawing
        getFunnelSeries(funnelChart).getShapeList().add(0,dataPathShape);
        // The value animators only edit path coordinates, so this extra animator invalidates the
        // chart on every frame to get them drawn.
        Animator listLastPointAnimator = getDummyAnimator(funnelChart);
        animatorSet.add(listLastPointAnimator);

        final AnimatorSet animatorSet1 = new AnimatorSet();
        // Setting the duration on the AnimatorSet applies it to every child, so the slice, the
        // morphs and the redraw animator all finish together.
        animatorSet1.playTogether(animatorSet);
        animatorSet1.setDuration(animDuration);
        animatorSet1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The sub shapes of the morphing slices are disabled while their geometry is in
                // motion and re-enabled in onAnimationEnd.
                for(IShape shape:toList){
                    DataAbstractShape dataAbstractShape = (AbstractShape) shape;
                    if(dataAbstractShape.getSubShapes() != null) {
                        for(IShape subshape : dataAbstractShape.getSubShapes()) {
                            ((AbstractShape) subshape).setEnabled(false);
                        }
                    }
                }

                (funnelChart).setTouchEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                for(IShape shape:toList){
                    DataAbstractShape dataAbstractShape = (AbstractShape) shape;
                    if(dataAbstractShape.getSubShapes() != null) {
                        for(IShape subshape : dataAbstractShape.getSubShapes()) {
                            ((AbstractShape) subshape).setEnabled(true);
                        }
                    }
                }

                (funnelChart).setTouchEnabled(true);
                // Rebuilding from entry visibility replaces the interpolated geometry, including
                // any padding points, with a freshly laid-out funnel.
                funnelChart.notifyDataSetChanged(false);
                funnelChart.invalidate();

                // Holds just this slice's entry; the same list is passed to both the added and the
                // deleted callback.
                List<Entry> deletedEntryList = new ArrayList<Entry>();
                deletedEntryList.add(functionalEntry);
                // Clears the last selected entry, since slices have been added to or dropped from
                // the layout.
                funnelChart.updateLastSelectedEntry(null);

                if(funnelChart.getChartActionListener() != null) {

                    if(isAdd) {
                        funnelChart.getChartActionListener().onEntryAdded(funnelChart, deletedEntryList, null, false);
                    } else {
                        funnelChart.getChartActionListener().onEntryDeleted(funnelChart, deletedEntryList, null, false);
                    }
                }
            }
        });
        animatorSet1.start();
    }

    /**
     * The multi-entry form of the method above, following the same pairing, interpolation and
     * listener rules. All given shapes are collapsed or grown at once, and the full entries list
     * is reported to the listener.
     */
    private static void doFilterAnimation(final List<DataPathShape> dataPathShapeList, final List<Entry> entries, final ZChart funnelChart, long animDuration, final List<IShape> fromList, final List<IShape> toList, final boolean isAdd) {
        LinkedList<Animator> animatorSet = new LinkedList<>();

        // One collapse or grow animator per shape, built while the entries are still hidden.
        animatorSet.addAll(getAnimatorForShape(dataPathShapeList, funnelChart, isAdd));

        // Visibility is set only after the animators above exist. This makes the neighbour lookups
        // in getNewYValue and getNewXEnds skip the other entries being added, and place each
        // collapsed slice between slices already shown. The rebuild in onAnimationEnd then lays
        // the chart out with these entries visible.
        if(isAdd) {
            for(Entry entry:entries){
                entry.isVisible = true;
            }
        }

        // Same pairing as in the single-shape version: fromList must be at least as long as
        // toList.
        for(int i=0;i<toList.size();i++){
            final DataPathShape fromShape = (DataPathShape) fromList.get(i);
            final DataPathShape toShape = (DataPathShape) toList.get(i);

            addTempPoints(fromShape,toShape);

            List<MPPointF> fromPathPoints = null;
            List<MPPointF> toPathPoints = null;
            if (isAdd) {
                // If added an entry
                fromPathPoints = getPointsFromPathObject(toShape);
                toPathPoints = getPointsFromPathObject(fromShape);
            } else {
                // If removed an entry
                fromPathPoints = getPointsFromPathObject(fromShape);
                toPathPoints = getPointsFromPathObject(toShape);
            }

            // Endpoints come from snapshots captured before the animation, so writing into
            // toShape's path does not move them.
            ValueAnimator pathFilterAnimator = ValueAnimator.ofFloat(0,1);
            final List<MPPointF> finalFromPathPoints = fromPathPoints;
            final List<MPPointF> finalToPathPoints = toPathPoints;
            pathFilterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedFraction = animation.getAnimatedFraction();

                    ArrayList<DataPathShape.PathObject> toListPath = toShape.getListOfPath();
                    ArrayList<DataPathShape.PathObject> fromListPath = fromShape.getListOfPath();
                    // Only move and line objects before the last path object are written; their
                    // indices must match the snapshot lists.
                    for(int i=0;i<toListPath.size()-1;i++){
                        DataPathShape.PathObject toPathObject = toListPath.get(i);
                        DataPathShape.PathObject fromPathObject = fromListPath.get(i);
                        if(toPathObject instanceof DataPathShape.MovePathObject){
                            toPathObject.x = (animatedFraction*finalToPathPoints.get(i).getX()) + ((1-animatedFraction)*finalFromPathPoints.get(i).getX());
                            toPathObject.y = (animatedFraction*finalToPathPoints.get(i).getY()) + ((1-animatedFraction)*finalFromPathPoints.get(i).getY());
                        }
                        else if (toPathObject instanceof DataPathShape.LinePathObject){
                            toPathObject.x = (animatedFraction*finalToPathPoints.get(i).getX()) + ((1-animatedFraction)*finalFromPathPoints.get(i).getX());
                            toPathObject.y = (animatedFraction*finalToPathPoints.get(i).getY()) + ((1-animatedFraction)*finalFromPathPoints.get(i).getY());
                        }
                    }
                }
            });
            animatorSet.add(pathFilterAnimator);
        }

        // Add the shapes back to series for drawing
        for(DataPathShape shape:dataPathShapeList){
            // Each shape is inserted at index 0, so the list order is reversed at the front: [a,
            // b] ends up as [b, a, ...].
            getFunnelSeries(funnelChart).getShapeList().add(0,shape);
        }
        Animator listLastPointAnimator = getDummyAnimator(funnelChart);
        // Invalidates on every frame, since the value animators only change coordinates.
        animatorSet.add(listLastPointAnimator);

        final AnimatorSet animatorSet1 = new AnimatorSet();
        animatorSet1.playTogether(animatorSet);
        // Applies animDuration to every child of the set.
        animatorSet1.setDuration(animDuration);
        animatorSet1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                for(IShape shape:toList){
                    DataAbstractShape dataAbstractShape = (AbstractShape) shape;
                    if(dataAbstractShape.getSubShapes() != null) {
                        for(IShape subshape : dataAbstractShape.getSubShapes()) {
                            ((AbstractShape) subshape).setEnabled(false);
                        }
                    }
                }

                // Touch stays off until onAnimationEnd turns it back on.
                funnelChart.setTouchEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                for(IShape shape:toList){
                    DataAbstractShape dataAbstractShape = (AbstractShape) shape;
                    if(dataAbstractShape.getSubShapes() != null) {
                        for(IShape subshape : dataAbstractShape.getSubShapes()) {
                            ((AbstractShape) subshape).setEnabled(true);
                        }
                    }
                }

                funnelChart.setTouchEnabled(true);
                // Rebuilds from entry visibility: added entries are now visible and removed ones
                // hidden, so the layout replaces the interpolated paths.
                funnelChart.notifyDataSetChanged(false);
                funnelChart.invalidate();
                funnelChart.updateLastSelectedEntry(null);

                if(funnelChart.getChartActionListener() != null) {

                    if(isAdd) {
                        // Reports the full entries list, including entries that removeEntries
                        // skipped for having no shape.
                        funnelChart.getChartActionListener().onEntryAdded(funnelChart, entries, null, false);
                    } else {
                        funnelChart.getChartActionListener().onEntryDeleted(funnelChart, entries, null, false);
                    }
                }
            }
        });
        animatorSet1.start();
    }

    /**
     * Gives the y at which a slice collapses: the previous visible slice's point 0 and the next
     * visible slice's point 3, averaged when both exist. Example: previous y 120 and next y 180
     * give 150. With one neighbour its y is used as it is; with none the result is 0, which
     * callers read as "keep the slice's own midpoints".
     */
    private static float getNewYValue(ZChart funnelChart, int index) {
        ChartData chartData = funnelChart.getData();
        DataSet dataSet = chartData.getDataSetByType(ZChart.ChartType.FUNNEL).get(0);

        Map<Entry,FunnelSlicePoint> funnelSlicePointMap = ((FunnelPlotOption)funnelChart.getPlotOptions().get(ZChart.ChartType.FUNNEL)).getFunnelDataMap().get(dataSet);
        // Stays at (0,0), meaning no neighbour, unless a valid previous entry is found.
        MPPointF prevFirst = MPPointF.getInstance(0, 0);

        MPPointF nextFirst = MPPointF.getInstance(0, 0);

        int prevIndex = getPrevValidIndex(funnelChart, index);
        if (prevIndex != -1) {
            Entry prevEntry = dataSet.getEntryForIndex(prevIndex);
            // Requires a slice-point entry for every visible neighbour; the map comes from the
            // funnel plot option for the first funnel data set.
            FunnelSlicePoint prevFunnelSlicePoint = funnelSlicePointMap.get(prevEntry);
            prevFirst = prevFunnelSlicePoint.getPoints().get(0);
        }

        int nextIndex = getNextValidIndex(funnelChart, index);
        if (nextIndex != -1) {
            Entry nextEntry = dataSet.getEntryForIndex(nextIndex);
            FunnelSlicePoint nextFunnelSlicePoint = funnelSlicePointMap.get(nextEntry);
            // The next slice's point 3 is paired with the previous slice's point 0, following the
            // point order in the slice-point lists.
            nextFirst = nextFunnelSlicePoint.getPoints().get(3);
        }

        // A neighbour whose point is exactly (0,0) counts as absent here.
        if (!isZeroValue(prevFirst) && !isZeroValue(nextFirst)) {
            return (prevFirst.getY() + nextFirst.getY()) / 2;
        } else if (!isZeroValue(prevFirst) && isZeroValue(nextFirst)) {
            return prevFirst.getY();
        } else if (isZeroValue(prevFirst) && !isZeroValue(nextFirst)) {
            return nextFirst.getY();
        }

        return 0;
    }

    /**
     * Gives the two x ends of the flat shape a slice collapses to, for the Height and None funnel
     * types. It averages the previous slice's points 0 and 1 with the next slice's matching
     * points. Example: previous x 20 and 80 with next x 30 and 70 give {25, 75}.
     */
    private static float[] getNewXEnds(ZChart funnelChart, int index) {
        float[] xends = new float[2];
        xends[0] = 0;
        // {0, 0} is the "no result" value; callers only use the ends when both are non-zero.
        xends[1] = 0;

        ChartData chartData = funnelChart.getData();
        DataSet dataSet = chartData.getDataSetByType(ZChart.ChartType.FUNNEL).get(0);

        Map<Entry,FunnelSlicePoint> funnelSlicePointMap = ((FunnelPlotOption)funnelChart.getPlotOptions().get(ZChart.ChartType.FUNNEL)).getFunnelDataMap().get(dataSet);
        MPPointF prevFirst = MPPointF.getInstance(0, 0);
        MPPointF prevSecond = MPPointF.getInstance(0, 0);

        MPPointF nextFirst = MPPointF.getInstance(0, 0);
        MPPointF nextSecond = MPPointF.getInstance(0, 0);

        int prevIndex = getPrevValidIndex(funnelChart, index);
        if (prevIndex != -1) {
            Entry prevEntry = dataSet.getEntryForIndex(prevIndex);
            FunnelSlicePoint prevFunnelSlicePoint = funnelSlicePointMap.get(prevEntry);
            prevFirst = prevFunnelSlicePoint.getPoints().get(0);
            // The previous slice's points 0 and 1 are read by position, with no check of its point
            // count.
            prevSecond = prevFunnelSlicePoint.getPoints().get(1);
        }

        int nextIndex = getNextValidIndex(funnelChart, index);
        if (nextIndex != -1) {
            Entry nextEntry = dataSet.getEntryForIndex(nextIndex);
            FunnelSlicePoint nextFunnelSlicePoint = funnelSlicePointMap.get(nextEntry);
            // For a 4-point next slice the matching corners are 3 and 2. A 6-point slice has
            // padding points in between, so 4 and 3 are used instead.
            nextFirst = nextFunnelSlicePoint.getPoints().get(3);
            nextSecond = nextFunnelSlicePoint.getPoints().get(2);
            if(nextFunnelSlicePoint.getPoints().size() == 6){
                nextFirst = nextFunnelSlicePoint.getPoints().get(4);
                nextSecond = nextFunnelSlicePoint.getPoints().get(3);
            }
        }

        // Both pairs present: average them. Only next present: use next. Only previous present:
        // use previous. A mixed case, where one point of a pair is (0,0), leaves {0, 0}.
        if (!isZeroValue(prevFirst) && !isZeroValue(prevSecond) && !isZeroValue(nextFirst) && !isZeroValue(nextSecond)) {
            xends[0] = (prevFirst.getX() + nextFirst.getX()) / 2;
            xends[1] = (prevSecond.getX() + nextSecond.getX()) / 2;
        } else if (isZeroValue(prevFirst) && isZeroValue(prevSecond) && !isZeroValue(nextFirst) && !isZeroValue(nextSecond)) {
            xends[0] = nextFirst.getX();
            xends[1] = nextSecond.getX();
        } else if (!isZeroValue(prevFirst) && !isZeroValue(prevSecond) && isZeroValue(nextFirst) && isZeroValue(nextSecond)) {
            xends[0] = prevFirst.getX();
            xends[1] = prevSecond.getX();
        }

        return xends;
    }

    /**
     * Walks backwards from index to the nearest entry that is visible and has an x string, and
     * returns -1 when there is none.
     */
    private static int getPrevValidIndex(ZChart funnelChart, int index) {
        ChartData chartData = funnelChart.getData();
        DataSet dataSet = chartData.getDataSetByType(ZChart.ChartType.FUNNEL).get(0);
        Entry prevEntry;
        do {
            index--;
            prevEntry = dataSet.getEntryForIndex(index);
        } while(!(prevEntry == null || (prevEntry != null && prevEntry.getxString() != null && prevEntry.isVisible)));

        if (prevEntry != null) {
            return index;
        }
        return -1;
    }

    /**
     * Walks forwards to the nearest visible entry with an x string, and returns -1 once
     * getEntryForIndex gives null past the end.
     */
    private static int getNextValidIndex(ZChart funnelChart, int index) {
        ChartData chartData = funnelChart.getData();
        DataSet dataSet = chartData.getDataSetByType(ZChart.ChartType.FUNNEL).get(0);
        Entry nextEntry;
        do {
            index++;
            nextEntry = dataSet.getEntryForIndex(index);
        } while(!(nextEntry == null || (nextEntry != null && nextEntry.getxString() != null && nextEntry.isVisible)));

        if (nextEntry != null) {
            return index;
        }

        return -1;
    }

    /**
     * Builds the animator that collapses a slice to a flat shape between its neighbours, or grows
     * it back from that shape. Example: corners (10,60), (0,0), (100,0) and (90,60) have midpoints
     * (50,0) and (50,60). A neighbour y of 30 collapses all four to (50,30). For Height or None
     * with ends {25, 75}, the result is instead the segment from (25,30) to (75,30).
     */
    private static ValueAnimator getAnimatorForShape(final DataPathShape dataPathShape, final Entry entry,final ZChart funnelChart, final boolean isAdd) {
        final List<MPPointF> points = getPointsFromPathObject(dataPathShape);
        final List<MPPointF> newPoints = new ArrayList<>();

        // The slice's position in the first funnel data set, used to find its visible neighbours.
        int index = funnelChart.getData().getDataSetByType(ZChart.ChartType.FUNNEL).get(0).getEntryIndex(entry);
        // halfWidth1 and halfHeight1 are the midpoint of points 1 and 2; halfWidth2 and
        // halfHeight2 are the midpoint of points 0 and 3.
        float halfWidth1 = (points.get(1).x + points.get(2).x)/2;
        float halfHeight1 = (points.get(1).y + points.get(2).y)/2;

        float halfWidth2 = (points.get(0).x + points.get(3).x)/2;
        float halfHeight2 = (points.get(0).y + points.get(3).y)/2;

        float newYValue = getNewYValue(funnelChart, index);
        if(newYValue != 0) {
            // A non-zero neighbour y flattens both edges onto the same line; with 0 each edge
            // collapses to its own midpoint instead.
            halfHeight1 = halfHeight2 = newYValue;
        }
        // The collapsed target has the same number of points as the slice, so the update loop can
        // interpolate index by index.
        newPoints.add(MPPointF.getInstance(halfWidth2,halfHeight2));
        newPoints.add(MPPointF.getInstance(halfWidth1,halfHeight1));
        newPoints.add(MPPointF.getInstance(halfWidth1,halfHeight1));
        // 6-point slices get two extra collapsed points in the 1, 1, 2, 2 midpoint order, matching
        // the padding layout built by addTempPoints.
        if (points.size() == 6) {
            newPoints.add(MPPointF.getInstance(halfWidth1,halfHeight1));
            newPoints.add(MPPointF.getInstance(halfWidth2,halfHeight2));
        }
        newPoints.add(MPPointF.getInstance(halfWidth2,halfHeight2));

        // Take the x ends from the neighbouring slices for Height and None funnel types
        FunnelPlotOption funnelPlotOption = ((FunnelPlotOption)funnelChart.getPlotOptions().get(ZChart.ChartType.FUNNEL));
        if(funnelPlotOption.getFunnelType() == FunnelPlotOption.FunnelType.Height || funnelPlotOption.getFunnelType() == FunnelPlotOption.FunnelType.None) {
            float[] newXEnds = getNewXEnds(funnelChart, index);
            // Uses neighbour x ends only when both are non-zero; otherwise the midpoint target
            // above stays.
            if (newXEnds[0] != 0 && newXEnds[1] != 0) {
                newPoints.clear();
                if (points.size() == 6) {
                    newPoints.add(MPPointF.getInstance(newXEnds[0],halfHeight2));
                    newPoints.add(MPPointF.getInstance(newXEnds[1],halfHeight1));
                    newPoints.add(MPPointF.getInstance(newXEnds[1],halfHeight1));
                    newPoints.add(MPPointF.getInstance(newXEnds[1],halfHeight1));
                    newPoints.add(MPPointF.getInstance(newXEnds[0],halfHeight2));
                    newPoints.add(MPPointF.getInstance(newXEnds[0],halfHeight2));
                } else if (points.size() == 4) {
                    newPoints.add(MPPointF.getInstance(newXEnds[0],halfHeight2));
                    newPoints.add(MPPointF.getInstance(newXEnds[1],halfHeight1));
                    newPoints.add(MPPointF.getInstance(newXEnds[1],halfHeight1));
                    newPoints.add(MPPointF.getInstance(newXEnds[0],halfHeight2));
                }
            }
        }

        // The first sub shape is taken as the slice's label and faded along with it; the cast
        // assumes it is a TextShape.
        final TextShape textShape = dataPathShape.getSubShapes() != null ? (TextShape)dataPathShape.getSubShapes().get(0) : null;
        // Removing fades the label from its current alpha to 0; adding fades it from 0 to 255.
        final Interpolator alphaInterpolator = InterpolatorInstanciator.getInterpolator(textShape != null && !isAdd ? textShape.getAlpha() : 0, isAdd ? 255 : 0);

        ValueAnimator pathFilterAnimator = ValueAnimator.ofFloat(0,1);
        pathFilterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedFraction = animation.getAnimatedFraction();
                if(textShape != null){
                    // Rounds the interpolated alpha to an int, for example 127.5 becomes 128.
                    textShape.setAlpha(Math.round((float)alphaInterpolator.interpolate((double)animatedFraction)));
                }

                ArrayList<DataPathShape.PathObject> listOfPath = dataPathShape.getListOfPath();
                List<MPPointF> fromList = points;
                List<MPPointF> toList = newPoints;
                // Adding runs the same two point lists backwards, from collapsed to full.
                if(isAdd) {
                    fromList = newPoints;
                    toList = points;
                }
                // Writes only move and line objects before the last path object, using the
                // index-aligned point lists.
                for(int i=0;i<listOfPath.size()-1;i++){
                    DataPathShape.PathObject pathObject = listOfPath.get(i);
                    if(pathObject instanceof DataPathShape.MovePathObject){
                        pathObject.x = (animatedFraction*toList.get(i).getX()) + ((1-animatedFraction)*fromList.get(i).getX());
                        pathObject.y = (animatedFraction*toList.get(i).getY()) + ((1-animatedFraction)*fromList.get(i).getY());
                    }
                    else if (pathObject instanceof DataPathShape.LinePathObject){
                        pathObject.x = (animatedFraction*toList.get(i).getX()) + ((1-animatedFraction)*fromList.get(i).getX());
                        pathObject.y = (animatedFraction*toList.get(i).getY()) + ((1-animatedFraction)*fromList.get(i).getY());
                    }
                }

            }
        });

        return pathFilterAnimator;
    }

    /**
     * The list form of the method above: one animator per shape, in list order, with the same
     * collapse targets and label fades.
     */
    private static List<ValueAnimator> getAnimatorForShape(final List<DataPathShape> dataPathShape, final ZChart funnelChart, final boolean isAdd) {
        List<ValueAnimator> valueAnimators = new ArrayList<>();
        for(DataPathShape dataPathsh:dataPathShape)
        {

            final List<MPPointF> points = getPointsFromPathObject(dataPathsh);
            final List<MPPointF> newPoints = new ArrayList<>();

            final Entry functionalEntry = (Entry)dataPathsh.getData();
            // Looks the entry up in the data set at index 0, which is where its neighbours are
            // found.
            int index = funnelChart.getData().getDataSetByIndex(0).getEntryIndex(functionalEntry);
            float halfWidth1 = (points.get(1).x + points.get(2).x)/2;
            float halfHeight1 = (points.get(1).y + points.get(2).y)/2;

            float halfWidth2 = (points.get(0).x + points.get(3).x)/2;
            float halfHeight2 = (points.get(0).y + points.get(3).y)/2;

            // The same neighbour y rule applies: a non-zero value flattens both edges onto it.
            float newYValue = getNewYValue(funnelChart, index);
            if(newYValue != 0) {
                halfHeight1 = halfHeight2 = newYValue;
            }
            newPoints.add(MPPointF.getInstance(halfWidth2,halfHeight2));
            newPoints.add(MPPointF.getInstance(halfWidth1,halfHeight1));
            newPoints.add(MPPointF.getInstance(halfWidth1,halfHeight1));
            if (points.size() == 6) {
                newPoints.add(MPPointF.getInstance(halfWidth1,halfHeight1));
                newPoints.add(MPPointF.getInstance(halfWidth2,halfHeight2));
            }
            newPoints.add(MPPointF.getInstance(halfWidth2,halfHeight2));

            // Take the x ends from the neighbouring slices for Height and None funnel types
            FunnelPlotOption funnelPlotOption = ((FunnelPlotOption)funnelChart.getPlotOptions().get(ZChart.ChartType.FUNNEL));
            // For Height and None, neighbour x ends replace the midpoint target whenever both are
            // non-zero.
            if(funnelPlotOption.getFunnelType() == FunnelPlotOption.FunnelType.Height || funnelPlotOption.getFunnelType() == FunnelPlotOption.FunnelType.None) {
                float[] newXEnds = getNewXEnds(funnelChart, index);
                if (newXEnds[0] != 0 && newXEnds[1] != 0) {
                    newPoints.clear();
                    if (points.size() == 6) {
                        newPoints.add(MPPointF.getInstance(newXEnds[0],halfHeight2));
                        newPoints.add(MPPointF.getInstance(newXEnds[1],halfHeight1));
                        newPoints.add(MPPointF.getInstance(newXEnds[1],halfHeight1));
                        newPoints.add(MPPointF.getInstance(newXEnds[1],halfHeight1));
                        newPoints.add(MPPointF.getInstance(newXEnds[0],halfHeight2));
                        newPoints.add(MPPointF.getInstance(newXEnds[0],halfHeight2));
                    } else if (points.size() == 4) {
                        newPoints.add(MPPointF.getInstance(newXEnds[0],halfHeight2));
                        newPoints.add(MPPointF.getInstance(newXEnds[1],halfHeight1));
                        newPoints.add(MPPointF.getInstance(newXEnds[1],halfHeight1));
                        newPoints.add(MPPointF.getInstance(newXEnds[0],halfHeight2));
                    }
                }
            }

            final TextShape textShape = dataPathsh.getSubShapes() != null ? (TextShape)dataPathsh.getSubShapes().get(0) : null;
            // The label fades from its current alpha to 0 on remove, or from 0 to 255 on add.
            final Interpolator alphaInterpolator = InterpolatorInstanciator.getInterpolator(textShape != null && !isAdd ? textShape.getAlpha() : 0, isAdd ? 255 : 0);

            ValueAnimator pathFilterAnimator = ValueAnimator.ofFloat(0,1);
            pathFilterAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedFraction = animation.getAnimatedFraction();
                    if(textShape != null){
                        textShape.setAlpha(Math.round((float)alphaInterpolator.interpolate((double)animatedFraction)));
                    }

                    ArrayList<DataPathShape.PathObject> listOfPath = dataPathsh.getListOfPath();

                    List<MPPointF> fromList = points;
                    List<MPPointF> toList = newPoints;
                    // The same snapshots are swapped for an add, so the shape opens from the
                    // collapsed points.
                    if(isAdd) {
                        fromList = newPoints;
                        toList = points;
                    }
                    for(int i=0;i<listOfPath.size()-1;i++){
                        DataPathShape.PathObject pathObject = listOfPath.get(i);
                        if(pathObject instanceof DataPathShape.MovePathObject){
                            pathObject.x = (animatedFraction*toList.get(i).getX()) + ((1-animatedFraction)*fromList.get(i).getX());
                            pathObject.y = (animatedFraction*toList.get(i).getY()) + ((1-animatedFraction)*fromList.get(i).getY());
                        }
                        else if (pathObject instanceof DataPathShape.LinePathObject){
                            pathObject.x = (animatedFraction*toList.get(i).getX()) + ((1-animatedFraction)*fromList.get(i).getX());
                            pathObject.y = (animatedFraction*toList.get(i).getY()) + ((1-animatedFraction)*fromList.get(i).getY());
                        }
                    }

                }
            });

            valueAnimators.add(pathFilterAnimator);
        }

        return valueAnimators;
    }

    /**
     * Returns an animator that only invalidates the chart on each frame. It sets no duration of
     * its own, so the duration comes from the caller or from the AnimatorSet it joins.
     */
    public static Animator getDummyAnimator(final ZChart funnelChart) {
        ValueAnimator dummyAnim = ValueAnimator.ofFloat(0,1);
        dummyAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                funnelChart.invalidate();
            }
        });
        return dummyAnim;
    }

    /**
     * Reads the x and y of every move and line path object into a new list. Other kinds are
     * skipped, so the list can be shorter than the path. The coordinates are read as floats at
     * call time, so later edits to the path do not change the list.
     */
    public static List<MPPointF> getPointsFromPathObject(DataPathShape dataPathShape) {
        List<MPPointF> points = new ArrayList<>();
        ArrayList<DataPathShape.PathObject> listOfPath = dataPathShape.getListOfPath();
        for(DataPathShape.PathObject pathObject:listOfPath) {
            if(pathObject instanceof DataPathShape.MovePathObject) {
                DataPathShape.MovePathObject movePathObject = (DataPathShape.MovePathObject)pathObject;
                points.add(MPPointF.getInstance(movePathObject.x,movePathObject.y));
            } else if(pathObject instanceof DataPathShape.LinePathObject) {
                DataPathShape.LinePathObject linePathObject = (DataPathShape.LinePathObject)pathObject;
                points.add(MPPointF.getInstance(linePathObject.x,linePathObject.y));
            }
        }
        return points;
    }

    /**
     * Plays the opening animation once the chart has a size. Each slice grows from a collapsed
     * shape, and the slices start one after another from the last entry to the first; all of them
     * finish together at duration.
     */
    public static void performAnimation(final ZChart funnelChart, final Animator.AnimatorListener animatorListener, final long duration) {

        final ViewTreeObserver vto = funnelChart.getViewTreeObserver();

        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {

                // Returning true lets this frame draw and keeps the listener registered until the
                // view has a size.
                if(funnelChart.getHeight() == 0 || funnelChart.getWidth() == 0) {
                    return true;
                }

                // Removes the listener so the opening animation runs only once.
                funnelChart.getViewTreeObserver().removeOnPreDrawListener(this);
                PlotSeries funnelSeries = getFunnelSeries(funnelChart);
                // Returning false cancels this frame; the invalidate asks for another one.
                if(funnelSeries == null || funnelSeries.getShapeList() == null || funnelSeries.getShapeList().isEmpty()) {
                    funnelChart.invalidate();
                    return false;
                }

                final Map<Entry,FunnelSlicePoint> funnelSlicePointMap = getFunnelSlicePointMap(funnelChart);

                // Ordered from the last data set entry to the first, and limited to entries that
                // are drawable and non-zero.
                List<IShape> orderedShapeList = getOrderedShapeList(funnelChart, getFunnelSeries(funnelChart).getShapeList());
                if(orderedShapeList == null || orderedShapeList.isEmpty()) {
                    funnelChart.invalidate();
                    return false;
                }

                // Example: a duration of 1000 with 4 slices gives 250 per step.
                long childDuration = (duration/orderedShapeList.size());

                for(int i=0; i<orderedShapeList.size(); i++) {
                    final IShape shapeObject = orderedShapeList.get(i);
                    // Each ordered shape's entry must have a slice-point list in the map.
                    final List<MPPointF> allPoints = funnelSlicePointMap.get(((DataPathShape)shapeObject).getData()).getPoints();

                    // Collapse the shape before it is animated open
                    updateShapeObject(funnelChart, shapeObject, 0, allPoints);

                    // Slice i starts at i*childDuration and runs for the rest of the duration.
                    // Slice 2 in the example starts at 500 and runs for 500, so every slice ends
                    // at 1000.
                    long startDelay = i*childDuration;
                    long childAnimDuration = duration-startDelay;
                    ValueAnimator shapeAnimator = ValueAnimator.ofFloat(0,1);
                    shapeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float animatedFraction = animation.getAnimatedFraction();
                            updateShapeObject(funnelChart, shapeObject, animatedFraction, allPoints);
                        }
                    });
                    shapeAnimator.setDuration(childAnimDuration);
                    shapeAnimator.setStartDelay(startDelay);
                    shapeAnimator.start();
                }

                // Runs for the full duration, redraws each frame and brackets the whole opening:
                // touch and sub-shape drawing are off until it ends.
                Animator dummyAnimator = getDummyAnimator(funnelChart);
                dummyAnimator.setDuration(duration);
                dummyAnimator.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        funnelChart.setTouchEnabled(false);
                        // Labels are not drawn while the slices are still growing.
                        getFunnelSeries(funnelChart).setDrawSubShapes(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        funnelChart.setTouchEnabled(true);
                        getFunnelSeries(funnelChart).setDrawSubShapes(true);
                    }
                });
                if(animatorListener != null) {
                    // The caller's listener is added after the built-in one, so it hears the same
                    // start and end.
                    dummyAnimator.addListener(animatorListener);
                }
                dummyAnimator.start();

                // Lets this frame draw the slices already collapsed at fraction 0.
                return true;
            }
        });
    }

    /**
     * Reads the per-entry slice points the funnel plot option holds for the first funnel data set.
     */
    private static Map<Entry,FunnelSlicePoint> getFunnelSlicePointMap(ZChart funnelChart) {
        ChartData chartData = funnelChart.getData();
        DataSet dataSet = chartData.getDataSetByType(ZChart.ChartType.FUNNEL).get(0);
        FunnelPlotOption funnelPlotOption = (FunnelPlotOption) funnelChart.getPlotOptions().get(ZChart.ChartType.FUNNEL);
        Map<Entry, FunnelSlicePoint> entryFunnelSlicePointMap = funnelPlotOption.getFunnelDataMap().get(dataSet);
        return entryFunnelSlicePointMap;
    }

    /**
     * Sets a slice to its opening state at animatedFraction. Points 0 and 1 stay fixed while the
     * bottom edge sweeps down from point 0's y to point 3's y. Example: with (0,0), (100,0),
     * (80,50), (20,50) and fraction 0.5, newY=25, newX=10 and newUX=90, giving (0,0), (100,0),
     * (90,25), (10,25).
     */
    private static void updateShapeObject(ZChart funnelChart, IShape shapeObject, float animatedFraction, List<MPPointF> allPoints) {

        DataPathShape dataPathShape = (DataPathShape)shapeObject;
        Entry entry = (Entry)dataPathShape.getData();

        List<MPPointF> newPoints = new ArrayList<>();

        float y1 = allPoints.get(0).getY();
        float y2 = allPoints.get(3).getY();
        float diffHeight = y1 - y2;
        // Moves from y1 at fraction 0 to y2 at fraction 1.
        float newY = y1 - (diffHeight * animatedFraction);

        float x1 = allPoints.get(0).getX();
        float x2 = allPoints.get(3).getX();
        float diffWidth = x1 - x2;
        float newX = x1 - (diffWidth * animatedFraction);

        float x3 = allPoints.get(1).getX();
        float x4 = allPoints.get(2).getX();
        float diffUpperX = x4 - x3;
        // The upper x moves from point 1's x toward point 2's x.
        float newUX = x3 + (diffUpperX * animatedFraction);

        // Points 0 and 1 are reused as they are, not copied.
        newPoints.add(allPoints.get(0));
        newPoints.add(allPoints.get(1));
        newPoints.add(MPPointF.getInstance(newUX,newY));
        newPoints.add(MPPointF.getInstance(newX,newY));
        // A 6-point slice uses its own corners: the side points move from point 0's y toward point
        // 2's y, while the bottom pair keeps using newY, which is based on point 3.
        if(allPoints.size() == 6) {
            float X1 = allPoints.get(0).getX();
            float X2 = allPoints.get(4).getX();
            // Using absolute widths means point 4 always moves left from point 0's x and point 3
            // always moves right from point 1's x, by an amount that grows with the fraction.
            float diffwidth = Math.abs(X1 - X2);
            float diffwidth1 = X1 - (diffwidth * animatedFraction);

            float X3 = allPoints.get(1).getX();
            float X4 = allPoints.get(3).getX();
            float diffwidth2 = Math.abs(X4 - X3);
            float diffwidth3 = (diffwidth2 * animatedFraction);

            // y1 here is still point 0's y, so Y1 moves from point 0's y toward point 2's y.
            float diffheight = allPoints.get(0).getY() - allPoints.get(2).getY();
            float Y1 = y1 - (diffheight * animatedFraction);

            newPoints.clear();
            newPoints.add(allPoints.get(0));
            newPoints.add(allPoints.get(1));
            newPoints.add(MPPointF.getInstance(allPoints.get(2).getX(),Y1));
            newPoints.add(MPPointF.getInstance(X3 + diffwidth3,newY));
            newPoints.add(MPPointF.getInstance(diffwidth1,newY));
            newPoints.add(MPPointF.getInstance(allPoints.get(5).getX(),Y1));

        }


        // Writes only move and line objects before the last path object; newPoints must have at
        // least that many points.
        ArrayList<DataPathShape.PathObject> listOfPath = dataPathShape.getListOfPath();
        for(int i=0;i<listOfPath.size()-1;i++){
            DataPathShape.PathObject pathObject = listOfPath.get(i);
            if(pathObject instanceof DataPathShape.MovePathObject){
                pathObject.x = newPoints.get(i).getX();
                pathObject.y = newPoints.get(i).getY();
            }
            else if (pathObject instanceof DataPathShape.LinePathObject){
                pathObject.x = newPoints.get(i).getX();
                pathObject.y = newPoints.get(i).getY();
            }
        }
    }

    /**
     * Returns the shapes for drawable entries, from the last data set entry to the first. An entry
     * counts as drawable when it is visible, has an x string and has a non-zero, non-NaN y.
     */
    private static List<IShape> getOrderedShapeList(ZChart funnelChart, List<IShape> dataPathShapeList) {

        List<IShape> copyList = new ArrayList<>();

        Map<Entry,DataPathShape> entryObjectMap = new HashMap<>();
        // Keys each shape by its entry; a duplicate entry keeps the last shape seen.
        for(IShape dataPathShape : dataPathShapeList) {
            DataAbstractShape shape = (DataAbstractShape)(DataPathShape)dataPathShape;
            entryObjectMap.put((Entry)shape.getData(), (DataPathShape) shape);
        }

        ChartData chartData = funnelChart.getData();
        DataSet dataSet = chartData.getDataSetByType(ZChart.ChartType.FUNNEL).get(0);
        // Walking the data set backwards makes the stagger in performAnimation begin with the last
        // entry.
        for(int i=dataSet.getEntryCount()-1;i>=0;i--) {
            Entry entry = dataSet.getEntryForIndex(i);
            if(entry.isVisible && entry.getxString() != null && entry.getY() != 0 && !Double.isNaN(entry.getY())) {
                DataPathShape shape = entryObjectMap.get(entry);
                // Adds whatever the map holds for the entry, which is null when no shape in the
                // list carries that entry.
                copyList.add(shape);
            }
        }

        return copyList;
    }
    /**
     * Hides the given entries with an animation: each slice collapses between its neighbours while
     * the remaining slices move into the layout without them.
     */
    public static void removeEntries(final List<Entry> entries, final ZChart funnelChart,long animDuration){
        final ArrayList<DataPathShape> dataPathShapeList = new ArrayList<>();
        // Read before the rebuild; after the removals below it becomes the from side of
        // doFilterAnimation.
        final List<IShape> shapeList = getFunnelSeries(funnelChart).getShapeList();

        for(Entry entry:entries){
            IShape shape = funnelChart.getShapeForObject(entry);
            // Entries that have no shape are skipped. The others are still hidden and animated.
            if(shape == null) {
                continue;
            }
            DataPathShape deletedShape = (DataPathShape)shape;
            dataPathShapeList.add(deletedShape);
            // Removed before the rebuild so the list left over pairs by index with the layout that
            // no longer has these slices.
            shapeList.remove(deletedShape);
            entry.isVisible = false;
        }

        // Rebuilds with the entries hidden; the series list read at the call below is the target
        // layout.
        funnelChart.notifyDataSetChanged(false);
        // isAdd is false, so the remaining slices go from their old geometry to the new one, and
        // the removed slices are put back in the series until the animation ends.
        doFilterAnimation(dataPathShapeList, entries, funnelChart, animDuration, shapeList, getFunnelSeries(funnelChart).getShapeList(), false);
    }

    /**
     * Builds one animator per index pair that moves the to-shape's label between the two labels'
     * positions; on add the direction is reversed. Pairs where either side has no label are
     * skipped, so the result can be shorter than the list.
     */
    private static List<Animator> getTextShapeAnimatorList(List<IShape> fromShapeList, List<IShape> toShapeList, boolean isAdd) {
        List<Animator> animatorList = new ArrayList<>();
        for(int i=0;i<toShapeList.size();i++){
            DataPathShape toShape = (DataPathShape)toShapeList.get(i);
            DataPathShape fromShape = (DataPathShape)fromShapeList.get(i);
            List<IShape> toTextShapeList = toShape.getSubShapes();
            List<IShape> fromTextShapeList = fromShape.getSubShapes();
            Entry functionalEntry = (Entry)toShape.getData();
            // Checked before the casts below, so a pair with an empty or missing sub-shape list
            // adds nothing.
            if(toTextShapeList == null || toTextShapeList.isEmpty() || fromTextShapeList == null || fromTextShapeList.isEmpty()) {
                continue;
            }
            TextShape toTextShape = (TextShape)toTextShapeList.get(0);
            TextShape fromTextShape = (TextShape)fromTextShapeList.get(0);

            // Adding starts at the to-label's own position and ends at the from-label's position;
            // removing does the reverse.
            float fromX = isAdd ? toTextShape.getX() : fromTextShape.getX();
            float toX = isAdd ? fromTextShape.getX() : toTextShape.getX();
            float fromY = isAdd ? toTextShape.getY() : fromTextShape.getY();
            float toY = isAdd ? fromTextShape.getY() : toTextShape.getY();

            // ObjectAnimator sets the named float properties x and y through the TextShape's setX
            // and setY methods on each frame.
            Animator alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(toTextShape,
                    PropertyValuesHolder.ofFloat("x",fromX,toX),
                    PropertyValuesHolder.ofFloat("y",fromY,toY));
            animatorList.add(alphaAnimator);
        }
        return animatorList;
    }

    /**
     * The same test the neighbour walks use: non-null, visible and with an x string.
     */
    public static boolean isEntryAllowed(Entry entry) {
        return entry != null && entry.isVisible && entry.getxString() != null;
    }

    /**
     * Builds one legend item per visible entry that has an x string, in data set order.
     */
    public static ArrayList<LegendEntry> getLegendEntries(ZChart funnelChart) {
        ArrayList<LegendEntry> legendEntries = new ArrayList<LegendEntry>();
        ChartData chartData = funnelChart.getData();
        DataSet dataSet = chartData.getDataSetByType(ZChart.ChartType.FUNNEL).get(0);

        int entryCount = dataSet.getEntryCount();
        for(int i=0;i<entryCount;i++) {
            Entry entry = dataSet.getEntryForIndex(i);
            if(entry.isVisible && entry.getxString() != null) {
                // The colour is taken by the entry's data set index, not by its legend position,
                // so hiding entry 2 still leaves entry 3 with colour 3.
                LegendEntry legendEntry = new LegendEntry(entry.getxString(), dataSet.getColor(i));
                legendEntry.data = entry;
                legendEntries.add(legendEntry);
            }
        }

        return legendEntries;
    }
}
