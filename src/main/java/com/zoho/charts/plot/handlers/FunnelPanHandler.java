/*
 * Lets the user drag a funnel slice sideways to delete it. execute receives the gesture states
 * BEGIN, UPDATE and END in that order, and the dragged shape, its starting point coordinates and
 * the running horizontal offset are kept in fields between calls. While the finger moves, the
 * slice's move and line points are shifted by the distance from where the finger went down. The
 * slice and its first sub shape fade as that distance nears 40% of the content width. On release
 * short of that limit, or when only one valid entry is left, the slice animates back to its start;
 * otherwise the chart is asked to remove the slice's entry.
 */
package com.zoho.charts.plot.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.MotionEvent;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.ShapeGenerator.FunnelShapeGenerator;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.utils.Interpolator;
import com.zoho.charts.plot.utils.InterpolatorInstanciator;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.FunnelPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.TextShape;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FunnelPanHandler implements ChartEventHandler {

    /**
     * Set only at BEGIN; UPDATE and END read it, so they depend on a BEGIN having come first.
     */
    private ZChart funnelChart;
    private float previousX;
    /**
     * Total drag from initX, recomputed on each UPDATE rather than summed; a finger down at 300
     * and now at 250 gives -50.
     */
    private float xTrans;
    private float xDist;
    /**
     * Slice being dragged, captured once per gesture by setInitShape and cleared again at BEGIN.
     */
    private DataPathShape dataPathShape;
    /**
     * Finger x at BEGIN, the fixed origin that xTrans is measured from.
     */
    private float initX;
    /**
     * Drag distance at which the slice is fully transparent and past which a release requests
     * removal; set per gesture to 40% of the content width.
     */
    private float maxTransLimit;
    /**
     * Snapshot of the captured slice's move and line coordinates in path order. Both the drag and
     * the reset animation add their offset to these x values, not to the already moved ones, so
     * shifts never compound.
     */
    private List<MPPointF> originalPoints = null;

    /**
     * Collects x,y of each move and line object in path order; other kinds of path object add
     * nothing to the list.
     */
    private List<MPPointF> getPointsFromPathObject(DataPathShape dataPathShape){
        List<MPPointF> points = new ArrayList<>();
        for (DataPathShape.PathObject pathObject : dataPathShape.getListOfPath()) {
            if(pathObject instanceof DataPathShape.MovePathObject) {
                DataPathShape.MovePathObject movePathObject = (DataPathShape.MovePathObject) pathObject;
                points.add(MPPointF.getInstance(movePathObject.x,movePathObject.y));
            }else if(pathObject instanceof DataPathShape.LinePathObject){
                DataPathShape.LinePathObject linePathObject = (DataPathShape.LinePathObject) pathObject;
                points.add(MPPointF.getInstance(linePathObject.x,linePathObject.y));
            }
        }
        return  points;
    }
    /**
     * Series holding the funnel slice shapes, read from the chart's funnel plot object.
     */
    private PlotSeries getFunnelSeries(){
        FunnelPlotObject funnelPlotObject = (FunnelPlotObject) funnelChart.getPlotObjects().get(ZChart.ChartType.FUNNEL);
        return funnelPlotObject.getFunnelSeries();
    }
    /**
     * Sets each move and line point to its captured x plus xTrans and leaves y alone, so the slice
     * slides horizontally with the finger.
     */
    private void moveShapeObject(){
        int i = 0;
        for (DataPathShape.PathObject pathObject : dataPathShape.getListOfPath()) {
            if(pathObject instanceof DataPathShape.MovePathObject){
                ((DataPathShape.MovePathObject)pathObject).x = originalPoints.get(i).x + xTrans ;
            }else if(pathObject instanceof DataPathShape.LinePathObject){
                ((DataPathShape.LinePathObject)pathObject).x = originalPoints.get(i).x + xTrans;
            }
            i++;
        }
    }
    private void removeEntry(){

        final Entry entry = (Entry) dataPathShape.getData();
        entry.isVisible = false;
        List<IShape> iShapeList = getFunnelSeries().getShapeList();
        iShapeList.remove(dataPathShape);

        funnelChart.notifyDataSetChanged(false);
        List<IShape> shapes = getFunnelSeries().getShapeList();
        getFunnelSeries().setDrawSubShapes(false);
        LinkedList<Animator> animats=new LinkedList<Animator>();
        for (int z = 0;z <shapes.size() ; z++) {

            final DataPathShape oldShape = (DataPathShape) iShapeList.get(z);
            final DataPathShape newShape = (DataPathShape) shapes.get(z);
            addTempPoints(oldShape,newShape);

            final List<MPPointF> oldPathPoints = getPointsFromPathObject(oldShape);
            final List<MPPointF> newPathPoints =  getPointsFromPathObject(newShape);

            ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0, 1);
            scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float t = animation.getAnimatedFraction();
                    ArrayList<DataPathShape.PathObject> startPathObjects = newShape.getListOfPath();
                    ArrayList<DataPathShape.PathObject> endPathObjects = oldShape.getListOfPath();
                    for (int i = 0; i < startPathObjects.size() -1; i++) {
                        DataPathShape.PathObject startPathObject = startPathObjects.get(i);
                        DataPathShape.PathObject endPathObject = endPathObjects.get(i);
                        if(startPathObject instanceof DataPathShape.MovePathObject){
                            startPathObject.x = ((1- t)* oldPathPoints.get(i).getX() + t * newPathPoints.get(i).getX());
                            startPathObject.y = ((1- t)* oldPathPoints.get(i).getY() + t * newPathPoints.get(i).getY());

                        }else if(startPathObject instanceof DataPathShape.LinePathObject){
                            startPathObject.x = ((1- t)* oldPathPoints.get(i).getX() + t * newPathPoints.get(i).getX());
                            startPathObject.y = ((1- t)* oldPathPoints.get(i).getY() + t * newPathPoints.get(i).getY());
                        }
                    }
                }

            });

            animats.add(scaleAnimator);
        }

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1f);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                funnelChart.invalidate();
            }
        });
        animats.add(alphaAnimator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animats);
        animatorSet.setDuration(500);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                funnelChart.setTouchEnabled(true);
                getFunnelSeries().setDrawSubShapes(true);
                funnelChart.notifyDataSetChanged(false);
                funnelChart.invalidate();
                ArrayList<Entry> list = new ArrayList<>();
                list.add(entry);
                if(funnelChart.getChartActionListener()!=null) {
                    funnelChart.getChartActionListener().onEntryDeleted(funnelChart, list, null, false);
                    funnelChart.selectEntry(null);
                }

            }
        });
        animatorSet.start();
    }
    private void addTempPoints(DataPathShape oldShape, DataPathShape newShape) {

        ArrayList<DataPathShape.PathObject> newPathPoints =  newShape.getListOfPath();
        ArrayList<DataPathShape.PathObject> oldPathPoints =  oldShape.getListOfPath();

        List<MPPointF> oldPathObject = getPointsFromPathObject(oldShape);
        List<MPPointF> newPathObject = getPointsFromPathObject(newShape);

        int newSize = getActualSize(newPathPoints);
        int oldSIze  =getActualSize( oldPathPoints);

        if (newSize == 6 && oldSIze == 4) {

            addTempPoints(oldShape, oldPathObject);
        } else if (newSize == 4 && oldSIze == 6) {

            addTempPoints(newShape, newPathObject);
        }
    }

    private void addTempPoints(DataPathShape dataPath, List<MPPointF> pathPoints) {
        float x3 = (pathPoints.get(1).x + pathPoints.get(2).x)/2;
        float y3  =(pathPoints.get(1).y + pathPoints.get(2).y)/2;
        float x4 = (pathPoints.get(0).x + pathPoints.get(3).x)/2;
        float y4 =(pathPoints.get(0).y + pathPoints.get(3).y)/2;
        dataPath.getListOfPath().add(2, new DataPathShape.LinePathObject(x3, y3));
        dataPath.getListOfPath().add(5, new DataPathShape.LinePathObject(x4, y4));
    }

    private int getActualSize(ArrayList<DataPathShape.PathObject> oldPathPoints) {

        return oldPathPoints.size() - 1;
    }
    /**
     * Maps drag distance linearly onto alpha from 255 down to 0, clamped at maxTransLimit. With a
     * 500 px content width the limit is 200, so an xTrans of -50 gives 255 * (1 - 50/200) =
     * 191.25, rounded to 191, and any drag of 200 or more gives 0.
     */
    private int getNewAlphaValue(){
        float transval = 255 * (float) (1.0 - (Math.abs(xTrans) > maxTransLimit ? maxTransLimit : Math.abs(xTrans)) / maxTransLimit);
        return Math.round(transval);
    }
    @Override
    public void execute(MotionEvent event, IShape shape, ZChart chart, EventRecognizer eventRecognizer) {
        switch (eventRecognizer.state) {
            case BEGIN:
                // The previous gesture's slice is dropped first; otherwise setInitShape would keep
                // it and ignore the newly touched shape.
                resetInitShape();
                setInitShape(shape);
                this.funnelChart = chart;
                maxTransLimit =  chart.getViewPortHandler().contentWidth()*0.40f;
                initX = previousX =event.getX();
                xTrans = 0;
                break;
            case UPDATE:
                xDist = event.getX() - previousX;

                // Measured from the down point, not from the previous event.
                xTrans = event.getX() - initX;

                previousX = event.getX();

                // Captures a slice only when none is held yet, so the slice taken first stays the
                // dragged one even if the finger passes over others, and a drag that began off a
                // slice can still pick one up.
                setInitShape(shape);
                // With no slice captured, the drag moves and fades nothing.
                if(dataPathShape!=null) {
                    moveShapeObject();
                    setAlphaValue(getNewAlphaValue());
                    funnelChart.invalidate();
                }
                break;
            case END:
                // Released before the limit: the slice slides back and its alpha returns to 255.
                if(Math.abs(xTrans) < maxTransLimit) {
                    resetAnimation();
                }else {

                    // Removal is only requested while more than one valid entry remains in the
                    // first funnel data set, so a swipe never removes the last one; otherwise the
                    // slice is sent back.
                    List<Entry> validEntries = FunnelShapeGenerator.getValidEntries((funnelChart.getData().getDataSetByType(ZChart.ChartType.FUNNEL).get(0)).getValues());
                    if(validEntries.size()>1 && dataPathShape != null){
                         // The chart performs the removal with a 500 ms duration; this branch
                         // leaves the dragged shape where it is.
                         chart.removeEntry((Entry)dataPathShape.getData(),500);
                    }else{
                        resetAnimation();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Animates the captured slice over 300 ms from its dragged position back to its captured
     * points, raising its alpha to 255 at the same time.
     */
    private void resetAnimation(){

        if (dataPathShape == null) {
            return;
        }

        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0, 1);
        ArrayList<DataPathShape.PathObject> startPathObjects = dataPathShape.getListOfPath();
        // Shape, points and offset are copied into finals so a running animation keeps its targets
        // when the next BEGIN clears the fields.
        final DataPathShape animShape = dataPathShape;
        final List<MPPointF> animPoints = originalPoints;
        final float animTrans = xTrans;
        final Interpolator<Float> alphaInterpolator1 = InterpolatorInstanciator.getInterpolator(dataPathShape.getAlpha(), 255F);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = animation.getAnimatedFraction();

                int i = 0;
                for (DataPathShape.PathObject pathObject : animShape.getListOfPath()) {

                    if(pathObject instanceof DataPathShape.MovePathObject){
                        DataPathShape.MovePathObject movePathObject =(DataPathShape.MovePathObject) pathObject;
                        // (1 - t) * animTrans shrinks the offset to zero: with animTrans -80 and a
                        // captured x of 120, x is 40 at t = 0, 80 at t = 0.5 and 120 at t = 1.
                        movePathObject.x = ((1 - t) * animTrans + animPoints.get(i).x);
                    } else if(pathObject instanceof DataPathShape.LinePathObject){
                        DataPathShape.LinePathObject linePathObject =(DataPathShape.LinePathObject) pathObject;
                        linePathObject.x = ((1 - t) * animTrans + animPoints.get(i).x);
                    }
                    i++;
                }
                // Alpha runs from whatever the drag left it at up to fully opaque.
                int alpha = Math.round(alphaInterpolator1.interpolate(Double.valueOf(t)).floatValue());
                animShape.setAlpha(alpha);
                // The first sub shape is cast to TextShape and faded along with the slice.
                if(animShape.getSubShapes() != null && animShape.getSubShapes().size() > 0) {
                    ((TextShape) animShape.getSubShapes().get(0)).setAlpha(alpha);
                }

                funnelChart.invalidate();
            }
        });
        scaleAnimator.setDuration(300);

        scaleAnimator.start();
    }

    /**
     * Cleared at BEGIN so each gesture captures its own slice and point snapshot.
     */
    private void resetInitShape(){
        dataPathShape =null;
        originalPoints = null;
    }
    /**
     * Applies the alpha to the slice and to its first sub shape, which is cast to TextShape.
     */
    private void setAlphaValue(int alpha){
        dataPathShape.setAlpha(alpha);
        if(dataPathShape.getSubShapes() != null && dataPathShape.getSubShapes().size() > 0) {
            TextShape textShape = (TextShape) dataPathShape.getSubShapes().get(0);
            textShape.setAlpha(alpha);
        }

    }
    /**
     * Only the first non-null shape of a gesture is taken, together with a snapshot of its points.
     */
    private void setInitShape(IShape shape) {
        if (shape != null && dataPathShape == null) {
            dataPathShape = (DataPathShape) shape;
            originalPoints = getPointsFromPathObject(dataPathShape);
        }
    }
}
