/*
 * Drives a long-press on a bar chart: the pressed bar widens and keeps its color while every other
 * bar narrows and turns gray, the emphasis follows the finger across bars, and release restores
 * every bar. execute branches on the recognizer state: BEGIN selects the entry and runs
 * magnifyOut, UPDATE moves the emphasis with magnifyInOut, and END clears the selection and runs
 * magnifyIn. The chart, the emphasized bar and widthReduceValue persist between calls, and
 * widthReduceValue is set only in magnifyOut, so the other two animations depend on an earlier
 * BEGIN. endRunningAnimation runs before each new animation so that the next one reads settled
 * geometry.
 */
package com.zoho.charts.plot.handlers;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.MotionEvent;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.BarHelper;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.shape.BarPlotObject;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.IShape;

import java.util.ArrayList;
import java.util.List;

public class SingleMultiBarLongPressHandler implements ChartEventHandler {


    private ZChart barChart;
    /**
     * Bar that currently has the emphasis; set on BEGIN and on each UPDATE that reaches a new
     * entry, and restored on END.
     */
    private BarShape previous;
    /**
     * A tenth of the first bar's width, taken at BEGIN. A bar of width 40 gives 4, so a gray bar
     * at x 100 moves to x 104 with width 32, and the pressed bar at x 100 moves to x 96 with width
     * 48, keeping both centered.
     */
    private float widthReduceValue;
    private ValueAnimator magnifyOut, magnifyInOut, magnifyIn;
    /**
     * True only between a BEGIN that landed on a bar and the matching END; lets UPDATE and END run
     * while the finger is between bars.
     */
    private boolean isBeginHandled = false;

    /**
     * Ending a running ValueAnimator jumps it to its final frame, so shapes reach their end
     * geometry before the next animation records its start values; otherwise the new animation
     * would start from a half-finished position.
     */
    private void endRunningAnimation(){

        if(magnifyOut != null && magnifyOut.isRunning()){
            magnifyOut.end();
        }

        if(magnifyInOut != null &&  magnifyInOut.isRunning()){
            magnifyInOut.end();
        }

        if(magnifyIn !=null && magnifyIn.isRunning()){
            magnifyIn.end();
        }
    }

    /**
     * Undoes the emphasis: the given bar shrinks by widthReduceValue on each side and every other
     * bar grows by the same amount, while all colors return to their data set colors at once.
     */
    private void magnifyIn(BarShape barShape, boolean rotated, long duration){
        // Touch stays off until the listener sees the last frame, so a new press cannot start
        // mid-restore.
        barChart.setTouchEnabled(false);
        // The raw List cast lets the series' shape list be read as BarShape; this assumes the
        // chart holds a BAR plot object.
        final ArrayList<BarShape> shapeList = (ArrayList<BarShape>) (List) ((BarPlotObject) barChart.getPlotObjects().get(ZChart.ChartType.BAR)).getBarSeries().getShapeList();
        final float[] startX = new float[shapeList.size()];
        final float[] startWidth = new float[shapeList.size()];
        final float[] endX = new float[shapeList.size()];
        final float[] endWidth = new float[shapeList.size()];
        for(int i = 0; i < shapeList.size(); i++){
            BarShape currentShape = shapeList.get(i);
            if(currentShape == barShape){
                DataSet dataSet = barChart.getData().getDataSetForEntry((Entry)currentShape.getData());
                currentShape.setColor(dataSet.getColor(dataSet.getEntryIndex((Entry)currentShape.getData())));
                startX[i] = BarHelper.getX(rotated, currentShape);
                startWidth[i] = BarHelper.getWidth(rotated, currentShape);
                // These end values reverse the widening given by magnifyOut or magnifyInOut, e.g.
                // x 96 width 48 returns to x 100 width 40.
                endX[i] = BarHelper.getX(rotated, currentShape) + widthReduceValue;
                endWidth[i] = BarHelper.getWidth(rotated, currentShape) - (widthReduceValue *2);
            }
            else{
                DataSet dataSet = barChart.getData().getDataSetForEntry((Entry)currentShape.getData());
                currentShape.setColor(dataSet.getColor(dataSet.getEntryIndex((Entry)currentShape.getData())));
                startX[i] = BarHelper.getX(rotated, currentShape);
                startWidth[i] = BarHelper.getWidth(rotated, currentShape);
                endX[i] = BarHelper.getX(rotated, currentShape) - widthReduceValue;
                endWidth[i] = BarHelper.getWidth(rotated, currentShape) + (widthReduceValue *2);
            }
        }
        magnifyIn = ValueAnimator.ofFloat(0, 1);
        magnifyIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedFraction = animation.getAnimatedFraction();
                for(int i = 0; i < shapeList.size(); i++){
                    BarShape currentShape = shapeList.get(i);
                    // Linear blend of start and end; at fraction 0.5 an x going from 96 to 100 is
                    // 98.
                    BarHelper.setX(rotated, currentShape, startX[i] * (1 - animatedFraction) + (endX[i] * animatedFraction));
                    BarHelper.setWidth(rotated, currentShape, startWidth[i] * (1 - animatedFraction) + (endWidth[i] * animatedFraction));
                }
                // end() also delivers the last frame, so touch is turned back on even when this
                // animation is cut short by endRunningAnimation.
                if(animation.getAnimatedFraction() == 1){
                    barChart.setTouchEnabled(true);
                }
                barChart.invalidate();
            }
        });
        magnifyIn.setDuration(duration);
        magnifyIn.start();
    }

    /**
     * Moves the emphasis between two bars only; the rest keep their narrowed gray geometry. The
     * value runs from 0 to widthReduceValue, and the factors 2 and 4 give a total shift of twice
     * that value and a width change of four times it. With widthReduceValue 4, the old bar goes
     * from x 96 width 48 to x 104 width 32, and the new bar goes the opposite way.
     */
    private void magnifyInOut(BarShape previous, BarShape current, boolean rotated, long duration){
        float startPreviousX = BarHelper.getX(rotated, previous);
        float startPreviousWidth = BarHelper.getWidth(rotated, previous);
        float startCurrentX = BarHelper.getX(rotated, current);
        float startCurrentWidth = BarHelper.getWidth(rotated, current);
        DataSet dataSet = barChart.getData().getDataSetForEntry((Entry)current.getData());
        int color = dataSet.getColor(dataSet.getEntryIndex((Entry)current.getData()));
        // Colors swap at once; only the geometry animates.
        previous.setColor(Color.GRAY);
        current.setColor(color);

        magnifyInOut = ValueAnimator.ofFloat(0, widthReduceValue);
        magnifyInOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float factor = (Float)animation.getAnimatedValue();
                BarHelper.setX(rotated, previous, startPreviousX + (factor * 2));
                BarHelper.setWidth(rotated, previous, startPreviousWidth - (factor * 4));
                BarHelper.setX(rotated, current, startCurrentX - (factor * 2));
                BarHelper.setWidth(rotated, current, startCurrentWidth + (factor * 4));
                barChart.invalidate();
            }
        });
        magnifyInOut.setDuration(duration);
        magnifyInOut.start();
    }

    /**
     * Starts the emphasis. The shrink amount is recomputed from the first shape's width on each
     * BEGIN, which assumes bars share one width and the list is not empty.
     */
    private void magnifyOut(final BarShape barShape, boolean rotated, long duration){
        final ArrayList<BarShape> shapeList = (ArrayList<BarShape>) (List) ((BarPlotObject) barChart.getPlotObjects().get(ZChart.ChartType.BAR)).getBarSeries().getShapeList();
        widthReduceValue = 0.1f * BarHelper.getWidth(rotated, shapeList.get(0));
        float[] startX = new float[shapeList.size()];
        float[] startWidth = new float[shapeList.size()];
        float[] endX = new float[shapeList.size()];
        float[] endWidth = new float[shapeList.size()];
        for(int i = 0; i < shapeList.size(); i++){
            BarShape currentShape = shapeList.get(i);
            if(currentShape != barShape){
                // Only bars other than the pressed one turn gray; the pressed bar's color is set
                // by execute before this call.
                currentShape.setColor(Color.GRAY);
                startX[i] = BarHelper.getX(rotated, currentShape);
                startWidth[i] = BarHelper.getWidth(rotated, currentShape);
                endX[i] = BarHelper.getX(rotated, currentShape) + widthReduceValue;
                endWidth[i] = BarHelper.getWidth(rotated, currentShape) - (widthReduceValue *2);
            }
            else{
                startX[i] = BarHelper.getX(rotated, currentShape);
                startWidth[i] = BarHelper.getWidth(rotated, currentShape);
                endX[i] = BarHelper.getX(rotated, currentShape) - widthReduceValue;
                endWidth[i] = BarHelper.getWidth(rotated, currentShape) + (widthReduceValue *2);
            }
        }

        magnifyOut = ValueAnimator.ofFloat(0, 1);
        magnifyOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedFraction = animation.getAnimatedFraction();
                for(int i = 0; i < shapeList.size(); i++){
                    BarShape currentShape = shapeList.get(i);
                    BarHelper.setX(rotated, currentShape, startX[i] * (1 - animatedFraction) + (endX[i] * animatedFraction));
                    BarHelper.setWidth(rotated, currentShape, startWidth[i] * (1 - animatedFraction) + (endWidth[i] * animatedFraction));
                }
                barChart.invalidate();
            }
        });
        magnifyOut.setDuration(duration);
        magnifyOut.start();
    }

	/**
	 * Entry point for each recognizer event; shapes passed in are cast to BarShape, so only bar
	 * shapes are expected.
	 */
	@Override
    public void execute(MotionEvent event, IShape tappedShape, ZChart barChart, EventRecognizer eventRecognizer) {
        BarShape tappedBarShape = (BarShape) tappedShape;
        // After a BEGIN on a bar, UPDATE and END are handled even when the finger is off every bar.
        if (tappedShape != null || isBeginHandled) {
            switch (eventRecognizer.state) {
                case BEGIN:

                    // Keeps the chart that raised the event so the animation helpers read and
                    // redraw that chart.
                    if (this.barChart == null || this.barChart != barChart) {
                        this.barChart = barChart;
                    }
                    if(tappedShape != null) {
                        isBeginHandled = true;
                        previous = (BarShape) tappedShape;
                        // Find the first selected entry to handle the same tapped shape validation.
                        List<Entry> prevSelectedEntries = this.barChart.getLastSelectedEntries();
                        // No prior selection: select the pressed entry and magnify it.
                        if (prevSelectedEntries == null) {
                            List<Entry> selectEntryList = new ArrayList<>();
                            selectEntryList.add((Entry) previous.getData());
                            this.barChart.selectEntry(selectEntryList);
                            endRunningAnimation();
                            magnifyOut(previous, this.barChart.isRotated(), 300L);
                        } else if ( prevSelectedEntries.get(0) == tappedBarShape.getData()) {
                            previous = tappedBarShape;
                            DataSet dataSet = this.barChart.getData().getDataSetForEntry((Entry) previous.getData());
                            int color = dataSet.getColor(dataSet.getEntryIndex((Entry) previous.getData()));
                            previous.setColor(color);
                            endRunningAnimation();
                            magnifyOut(previous, this.barChart.isRotated(), 300L);
                        } else {
                            previous = tappedBarShape;
                            List<Entry> selectEntryList = new ArrayList<>();
                            selectEntryList.add((Entry) previous.getData());
                            this.barChart.selectEntry(selectEntryList);
                            DataSet dataSet = this.barChart.getData().getDataSetForEntry((Entry) previous.getData());
                            int color = dataSet.getColor(dataSet.getEntryIndex((Entry) previous.getData()));
                            previous.setColor(color);
                            endRunningAnimation();
                            magnifyOut(previous, this.barChart.isRotated(), 300L);
                        }
                    }
                    break;
                case UPDATE:
                    // Reacts only when the finger reaches a bar holding a different entry; sliding
                    // into a gap (null shape) leaves the current emphasis in place.
                    if(isBeginHandled && tappedBarShape!=null && tappedBarShape.getData() != previous.getData()) {
                        List<Entry> selectEntryList = new ArrayList<>();
                        selectEntryList.add((Entry) tappedBarShape.getData());
                        this.barChart.selectEntry(selectEntryList);
                        endRunningAnimation();
                        magnifyInOut(previous, tappedBarShape, this.barChart.isRotated(), 300L);
                        // Updated after the call because magnifyInOut still needs the old bar as
                        // its shrinking side.
                        previous = tappedBarShape;
                    }
                    break;
                case END:
                    if (!isBeginHandled) {
                        break;
                    }
                    // Passing null clears the chart's selection.
                    this.barChart.selectEntry(null);
                    endRunningAnimation();
                    magnifyIn(previous, this.barChart.isRotated(), 300L);
                    // Reset so later UPDATE or END events off any bar are ignored until the next
                    // BEGIN on a bar.
                    isBeginHandled = false;
                    break;
                default:
                    break;
            }
        }
    }
}
