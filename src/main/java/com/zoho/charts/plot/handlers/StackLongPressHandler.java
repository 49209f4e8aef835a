/*
 * Turns a long press on a stacked bar chart into a magnifier that follows the finger. BEGIN
 * selects every enabled bar with the pressed bar's x label, and magnifyOut widens those bars while
 * it greys and narrows the rest. UPDATE adds up the pan distance until one axis passes minPan.
 * Along one axis it then moves the selection to the label under the finger with magnifyInOut;
 * along the other it selects the whole data set under the finger. END clears the chart's
 * selection, plays magnifyIn to restore colors and sizes, and resets the per-gesture flags. Each
 * animation starts after endRunningAnimation, so its start geometry comes from finished frames.
 */
package com.zoho.charts.plot.handlers;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.MotionEvent;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.SingleChart;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.charts.ZChart.ChartType;
import com.zoho.charts.plot.helper.BarHelper;
import com.zoho.charts.plot.plotdata.BarPlotOptions;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.recognizer.LongPressEventRecognizer;
import com.zoho.charts.plot.utils.Constants;
import com.zoho.charts.shape.BarPlotObject;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;

import java.util.ArrayList;

/**
 * One instance carries the gesture's state between its BEGIN, UPDATE and END calls; END resets the
 * orientation, the pan totals and the flags so the next press starts from NONE.
 */
public class StackLongPressHandler implements ChartEventHandler {

    /**
     * Data set under the finger at BEGIN or at the last vertical step. If the finger reaches a bar
     * of another data set under the same label, a horizontal magnifier switches to vertical.
     */
    private DataSet previouslySelectedDataSet;
    /**
     * X label of the bar group now magnified. A finger over a different label switches VERTICAL to
     * HORIZONTAL, and in HORIZONTAL it moves the magnifier.
     */
    private String previouslySelectedLabel = null;
    private ZChart zChart;
    /**
     * Entries of the bars now widened. magnifyInOut reads this as the old group before it is
     * replaced, and magnifyIn shrinks these bars back at END.
     */
    private ArrayList<Entry> selectedEntries = null;
    /**
     * Stays NONE until the summed pan passes minPan on one axis, and returns to NONE at END.
     */
    private Constants.Orientation magnifierOrientation = Constants.Orientation.NONE;
    /**
     * Makes the VERTICAL step run once per data set rather than on every UPDATE. It is cleared
     * whenever the orientation flips, so the step runs again.
     */
    private boolean isVerticalMagnifyHandled = false;
    /**
     * Set to true by each BEGIN branch that lands on a bar; when true, END restores the bars with
     * magnifyIn.
     */
    private boolean startedWithVerMagnify = false;

    /**
     * Set at BEGIN. Bars shift x by this amount and change width by twice it, so the middle x +
     * width / 2 stays where it was.
     */
    private float widthReduceValue;
    /**
     * Kept so endRunningAnimation can finish whichever one is still running before a new one
     * captures its start positions.
     */
    private ValueAnimator magnifyOut, magnifyinOut, magnifyIn;
    /**
     * True only after BEGIN landed on a bar; UPDATE and END do nothing until it is set.
     */
    private boolean isBeginHandled;

    /**
     * Pan distance, in the recognizer's distance units, that an axis must pass before the
     * magnifier picks an orientation.
     */
    private final float minPan = 50;
    /**
     * Absolute pan distances added up over UPDATE events while the orientation is NONE; both are
     * reset at END.
     */
    private float totPanHor = 0, totPanVer = 0;



    /**
     * Undoes magnifyOut for the same entries. Bars outside selectedEntries move by
     * -widthReduceValue and widen by twice it, and selected bars do the opposite; every bar gets
     * its data set color back. Example with widthReduceValue 2: a greyed bar at x 102, width 16
     * returns to x 100, width 20, and a widened bar at x 98, width 24 also ends at 100, 20.
     */
    private void magnifyIn(ArrayList<Entry> selectedEntries, final boolean rotated, long duration)
    {
        // Touch stays off until the last frame, so no new press starts while the bars are
        // mid-resize.
        zChart.setTouchEnabled(false);
        final ArrayList<IShape> shapeList = (ArrayList<IShape>) ((BarPlotObject)zChart.getPlotObjects().get(ChartType.BAR)).getBarSeries().getShapeList();
        // Start and end values are captured once per shape index; the listener then interpolates
        // linearly between them.
        final float[] startX = new float[shapeList.size()], startWidth = new float[shapeList.size()], endX = new float[shapeList.size()], endWidth = new float[shapeList.size()];
        for (int i = 0; i < shapeList.size(); i++) {
            BarShape bs = (BarShape) shapeList.get(i);
            if(!selectedEntries.contains(bs.getData()))
            {
                // Both branches restore the bar's own data set color; they differ only in which
                // way the geometry moves.
                DataSet ds = ((SingleChart)zChart).getData().getDataSetForEntry((Entry) bs.getData());
                bs.setColor(ds.getColor(ds.getEntryIndex((Entry) bs.getData())));

                startX[i] = BarHelper.getX(rotated, bs);
                startWidth[i] = BarHelper.getWidth(rotated, bs);

                endX[i] = BarHelper.getX(rotated, bs) - widthReduceValue;
                endWidth[i] = BarHelper.getWidth(rotated, bs) + (2 * widthReduceValue);
            }
            else
            {
                DataSet ds = ((SingleChart)zChart).getData().getDataSetForEntry((Entry) bs.getData());
                bs.setColor(ds.getColor(ds.getEntryIndex((Entry) bs.getData())));

                startX[i] = BarHelper.getX(rotated, bs);
                startWidth[i] = BarHelper.getWidth(rotated, bs);

                endX[i] = BarHelper.getX(rotated, bs) + widthReduceValue;
                endWidth[i] = BarHelper.getWidth(rotated, bs) - (2 * widthReduceValue);
            }
        }

        magnifyIn = ValueAnimator.ofFloat(0f, 1f);
        magnifyIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                for (int i = 0; i < shapeList.size(); i++) {
                    float fraction = animation.getAnimatedFraction();
                    BarShape bs = (BarShape) shapeList.get(i);
                    BarHelper.setX(rotated, bs, (1 - fraction) * startX[i] + endX[i] * fraction);
                    BarHelper.setWidth(rotated, bs, (1 - fraction) * startWidth[i] + endWidth[i] * fraction);
                }
                // ValueAnimator.end(), used by endRunningAnimation, also delivers this final
                // frame, so touch is turned back on even when the animation is cut short.
                if(animation.getAnimatedFraction() == 1f)
                {
                    zChart.setTouchEnabled(true);
                }
                zChart.invalidate();
            }
        });
        magnifyIn.setDuration(duration);
        magnifyIn.start();
    }

    /**
     * Moves the magnifier from one label group to another. Bars only in preTestbeds narrow and
     * turn grey, bars only in poTestbeds widen and take their data set color, and all other bars
     * turn grey without moving. The animated value runs from 0 to widthReduceValue, so x shifts by
     * twice it and width by four times it. Example with widthReduceValue 2: an old bar at x 98,
     * width 24 ends at x 102, width 16, and a new bar at x 102, width 16 ends at 98, 24.
     */
    private void magnifyInOut(final ArrayList<Entry> preTestbeds, final ArrayList<Entry> poTestbeds, final boolean rotated, long duration)
    {
        final ArrayList<IShape> shapeList = (ArrayList<IShape>) ((BarPlotObject)zChart.getPlotObjects().get(ChartType.BAR)).getBarSeries().getShapeList();
        // One slot for each old or new entry. arrInd advances only for bars in either list, in
        // shapeList order.
        final float[] startX = new float[preTestbeds.size() + poTestbeds.size()], startWidth = new float[preTestbeds.size() + poTestbeds.size()];
        boolean isSelParallelHandled = false;
        int arrInd = 0;
        for (int i = 0; i < shapeList.size(); i++) {
            BarShape bs = (BarShape) shapeList.get(i);
            // The first bar found in both lists keeps its size and uses a slot without filling it.
            // The listener repeats this same walk, so its slot indices match these.
            if(!isSelParallelHandled && preTestbeds.contains(bs.getData()) && poTestbeds.contains(bs.getData()))
            {
                isSelParallelHandled = true;
                arrInd++;
                continue;
            }
            if(preTestbeds.contains(bs.getData()))
            {
                bs.setColor(Color.GRAY);

                startX[arrInd] = BarHelper.getX(rotated, bs);
                startWidth[arrInd] = BarHelper.getWidth(rotated, bs);

                arrInd++;
            }
            else if(poTestbeds.contains(bs.getData()))
            {
                DataSet ds = ((SingleChart)zChart).getData().getDataSetForEntry((Entry) bs.getData());
                bs.setColor(ds.getColor(ds.getEntryIndex((Entry) bs.getData())));

                startX[arrInd] = BarHelper.getX(rotated, bs);
                startWidth[arrInd] = BarHelper.getWidth(rotated, bs);

                arrInd++;
            }
            else
            {
                bs.setColor(Color.GRAY);
            }
        }

        // Unlike magnifyIn, touch is not turned off during this animation.
        magnifyinOut = ValueAnimator.ofFloat(0f, widthReduceValue);
        magnifyinOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float)animation.getAnimatedValue();
                boolean isSelParallelHandled = false;
                int arrInd = 0;
                // Repeats the walk above so that arrInd reaches the same slot for the same bar.
                for (int i = 0; i < shapeList.size(); i++) {
                    BarShape bs = (BarShape) shapeList.get(i);
                    if(!isSelParallelHandled && preTestbeds.contains(bs.getData()) && poTestbeds.contains(bs.getData()))
                    {
                        isSelParallelHandled = true;
                        arrInd++;
                        continue;
                    }
                    if(preTestbeds.contains(bs.getData()))
                    {
                        BarHelper.setX(rotated, bs,  startX[arrInd] + 2 * fraction);
                        BarHelper.setWidth(rotated, bs, startWidth[arrInd] - 4 * fraction);

                        arrInd++;
                    }
                    else if(poTestbeds.contains(bs.getData()))
                    {
                        BarHelper.setX(rotated, bs, startX[arrInd] - 2 * fraction);
                        BarHelper.setWidth(rotated, bs, startWidth[arrInd] + 4 * fraction);

                        arrInd++;
                    }
                }
                zChart.invalidate();
            }
        });
        magnifyinOut.setDuration(duration);
        magnifyinOut.start();
    }

    /**
     * Greys the bars outside selectedEntries, shifts their x by widthReduceValue and narrows them
     * by twice it. Selected bars shift and widen the same amounts the other way and keep their
     * current color. Example with widthReduceValue 2: a bar at x 100, width 20 becomes x 102,
     * width 16 when unselected and x 98, width 24 when selected.
     */
    private void magnifyOut(ArrayList<Entry> selectedEntries, final boolean rotated, long duration)
    {
        final ArrayList<IShape> shapeList = (ArrayList<IShape>) ((BarPlotObject)zChart.getPlotObjects().get(ChartType.BAR)).getBarSeries().getShapeList();
        final float[] startX = new float[shapeList.size()], startWidth = new float[shapeList.size()], endX = new float[shapeList.size()], endWidth = new float[shapeList.size()];
        for (int i = 0; i < shapeList.size(); i++) {
            BarShape bs = (BarShape) shapeList.get(i);
            if(!selectedEntries.contains(bs.getData()))
            {
                bs.setColor(Color.GRAY);

                startX[i] = BarHelper.getX(rotated, bs);
                startWidth[i] = BarHelper.getWidth(rotated, bs);

                endX[i] = BarHelper.getX(rotated, bs) + widthReduceValue;
                endWidth[i] = BarHelper.getWidth(rotated, bs) - (2 * widthReduceValue);
            }
            else
            {
                startX[i] = BarHelper.getX(rotated, bs);
                startWidth[i] = BarHelper.getWidth(rotated, bs);

                endX[i] = BarHelper.getX(rotated, bs) - widthReduceValue;
                endWidth[i] = BarHelper.getWidth(rotated, bs) + (2 * widthReduceValue);
            }
        }

        magnifyOut = ValueAnimator.ofFloat(0f, 1f);
        magnifyOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                for (int i = 0; i < shapeList.size(); i++) {
                    float fraction = animation.getAnimatedFraction();
                    BarShape bs = (BarShape) shapeList.get(i);
                    BarHelper.setX(rotated, bs, (1 - fraction) * startX[i] + endX[i] * fraction);
                    BarHelper.setWidth(rotated, bs, (1 - fraction) * startWidth[i] + endWidth[i] * fraction);
                }
                zChart.invalidate();
            }
        });
        magnifyOut.setDuration(duration);
        magnifyOut.start();
    }


    /**
     * Gives each bar outside ds its own data set color back and leaves bars inside ds unchanged;
     * END calls it when startedWithVerMagnify is false.
     */
    public void deselectDataSet(DataSet ds) {
        ArrayList<IShape> shapeList = (ArrayList<IShape>) ((BarPlotObject)zChart.getPlotObjects().get(ChartType.BAR)).getBarSeries().getShapeList();
        for (IShape shape : shapeList) {
            BarShape bar = (BarShape) shape;
            if (!ds.contains((Entry) bar.getData())) {
                DataSet dataSet = zChart.getData().getDataSetForEntry((Entry) bar.getData());
                bar.setColor(dataSet.getColor(dataSet.getEntryIndex((Entry) bar.getData())));
            }
        }
    }

    /**
     * end() jumps each running animator to its final values, so the shapes sit at their target
     * sizes before the next animation reads its start positions. A new animation started mid-way
     * would capture half-finished sizes.
     */
    public void endRunningAnimation()
    {
        if(magnifyOut != null && magnifyOut.isRunning())
        {
            magnifyOut.end();
        }
        if(magnifyinOut != null && magnifyinOut.isRunning())
        {
            magnifyinOut.end();
        }
        if(magnifyIn != null && magnifyIn.isRunning())
        {
            magnifyIn.end();
        }
    }


    /**
     * Runs once per recognizer state. It looks up the pressed bar's entry and data set, then
     * applies the BEGIN, UPDATE or END step below.
     */
    @Override
    public void execute(MotionEvent event, IShape selectedShape, ZChart zChart, EventRecognizer recognizer) {
        // Caches the chart, because the animation helpers take no chart argument and need the one
        // that sent this event.
        if(this.zChart == null || this.zChart != zChart)
        {
            this.zChart = zChart;
        }
        // UPDATE and END without a shape still proceed when BEGIN was handled, but UPDATE
        // breaks on a null shape.
        if(selectedShape == null && !isBeginHandled)
            return;
        // The cast requires a LongPressEventRecognizer; its distanceX and distanceY feed the pan
        // totals in UPDATE.
        LongPressEventRecognizer lpRecognizer = (LongPressEventRecognizer)recognizer;
        BarShape selectedBarShape = (BarShape)selectedShape;
        Entry selectedEntry = selectedBarShape != null ? (Entry)selectedBarShape.getData() : null;
        DataSet selectedDataSet = this.zChart.getData().getDataSetForEntry(selectedEntry);
        // The bar series whose shape list every step below walks.
        PlotSeries portSeries = ((BarPlotObject)zChart.getPlotObjects().get(ChartType.BAR)).getBarSeries();
        switch(recognizer.state)
        {
            case BEGIN:
                BarPlotOptions barPlotOptions = (BarPlotOptions) this.zChart.getPlotOptions().get(ChartType.BAR);
                // bars shrink/grow by a tenth of the first bar's width
                widthReduceValue = BarHelper.getWidth(this.zChart.isRotated(), (BarShape)portSeries.getShapeList().get(0)) * 0.1F;
                // A BEGIN that lands on no bar leaves isBeginHandled false, so the UPDATE and END
                // events of that press do nothing.
                if(selectedBarShape == null)
                    break;
                isBeginHandled = true;
                // All three branches set startedWithVerMagnify, record the pressed data set and
                // label, select the label group and play magnifyOut. With no data set selected,
                // bars keep their colors. In the other two branches, each bar of the pressed label
                // is first reset to its data set color.
                if(this.zChart.getLastSelectedDataSet() == null)
                {
                    startedWithVerMagnify = true;
                    previouslySelectedDataSet = selectedDataSet;
                    previouslySelectedLabel = selectedEntry.getxString();

                    ArrayList<Entry> selectedEntries = new ArrayList<>();
                    // Hidden bars are skipped, and a group is every enabled bar whose label string
                    // equals the pressed bar's.
                    for(IShape sh : portSeries.getShapeList())
                    {
                        if(!sh.isEnabled())
                            continue;
                        Entry tBed = (Entry) ((BarShape)sh).getData();
                        if(tBed.getxString().equals(selectedEntry.getxString()))
                        {
                            selectedEntries.add(tBed);
                        }
                    }
                    this.selectedEntries = selectedEntries;
                    this.zChart.selectEntry(selectedEntries);
                    // The chart is told of the selection first; finishing the running animations
                    // before magnifyOut means it reads settled positions.
                    endRunningAnimation();
                    magnifyOut(this.selectedEntries, this.zChart.isRotated(), 300L);
                }
                else if(this.zChart.getLastSelectedDataSet() == selectedDataSet)
                {
                    startedWithVerMagnify = true;
                    previouslySelectedDataSet = selectedDataSet;
                    previouslySelectedLabel = selectedEntry.getxString();

                    ArrayList<Entry> selectedEntries = new ArrayList<>();
                    for(IShape sh : portSeries.getShapeList())
                    {
                        if(!sh.isEnabled())
                            continue;
                        BarShape bs = (BarShape) sh;
                        Entry tBed = (Entry) bs.getData();
                        if(tBed.getxString().equals(selectedEntry.getxString()))
                        {
                            // The label's bars get their data set color back before magnifyOut
                            // greys every other bar.
                            DataSet ds = ((SingleChart)zChart).getData().getDataSetForEntry((Entry) bs.getData());
                            bs.setColor(ds.getColor(ds.getEntryIndex(tBed)));
                            selectedEntries.add(tBed);
                        }
                    }
                    this.selectedEntries = selectedEntries;
                    this.zChart.selectEntry(selectedEntries);
                    endRunningAnimation();
                    magnifyOut(this.selectedEntries, this.zChart.isRotated(), 300L);
                }
                else
                {
                    startedWithVerMagnify = true;
                    previouslySelectedDataSet = selectedDataSet;
                    previouslySelectedLabel = selectedEntry.getxString();

                    ArrayList<Entry> selectedEntries = new ArrayList<>();
                    for(IShape sh : portSeries.getShapeList())
                    {
                        if(!sh.isEnabled())
                            continue;
                        BarShape bs = (BarShape) sh;
                        Entry tBed = (Entry) bs.getData();
                        if(tBed.getxString().equals(selectedEntry.getxString()))
                        {
                            DataSet ds = ((SingleChart)zChart).getData().getDataSetForEntry((Entry) bs.getData());
                            bs.setColor(ds.getColor(ds.getEntryIndex(tBed)));
                            selectedEntries.add(tBed);
                        }
                    }
                    this.selectedEntries = selectedEntries;
                    this.zChart.selectEntry(selectedEntries);
                    endRunningAnimation();
                    magnifyOut(this.selectedEntries, this.zChart.isRotated(), 300L);
                }
                break;
            case UPDATE:

                // UPDATE needs a bar under the finger, so moving off every bar leaves the
                // magnifier where it is.
                if(selectedBarShape == null || !isBeginHandled)
                    break;

                // This first switch only chooses or changes the orientation, and the second switch
                // acts on it in the same event. So the event that picks an orientation also
                // applies it.
                switch (magnifierOrientation) {
                    case NONE:
                        totPanHor += Math.abs(lpRecognizer.distanceX);
                        totPanVer += Math.abs(lpRecognizer.distanceY);
                        // Horizontal is tested first, so it wins when both totals pass minPan.
                        // Example: totals of 30 horizontal and 60 vertical give VERTICAL, while 60
                        // and 70 give HORIZONTAL.
                        magnifierOrientation = totPanHor > minPan ? (Constants.Orientation.HORIZONTAL) : ( totPanVer > minPan ? (Constants.Orientation.VERTICAL) : (Constants.Orientation.NONE) );
                        // On a rotated chart the two results are swapped, so each mode is reached
                        // by panning along the other screen axis.
                        if(this.zChart.isRotated() && magnifierOrientation != (Constants.Orientation.NONE))
                        {
                            magnifierOrientation = magnifierOrientation == (Constants.Orientation.HORIZONTAL) ? (Constants.Orientation.VERTICAL) : (Constants.Orientation.HORIZONTAL);
                        }
                        break;
                    case HORIZONTAL:
                        // Under the same label, a different data set under the finger flips the
                        // mode to vertical and re-arms the vertical step.
                        if (selectedEntry.getxString().equals(previouslySelectedLabel) && this.previouslySelectedDataSet != selectedDataSet) {
                            magnifierOrientation = Constants.Orientation.VERTICAL;
                            isVerticalMagnifyHandled = false;
                        }
                        break;
                    case VERTICAL:
                        // A different label under the finger flips the mode to horizontal.
                        if (!selectedEntry.getxString().equals(previouslySelectedLabel)) {
                            magnifierOrientation = Constants.Orientation.HORIZONTAL;
                            isVerticalMagnifyHandled = false;
                        }
                        break;
                }

                switch (magnifierOrientation) {
                    case HORIZONTAL:
                        // Acts only when the label under the finger differs from the one now
                        // magnified.
                        if (!selectedEntry.getxString().equals(previouslySelectedLabel)) {
                            previouslySelectedLabel = selectedEntry.getxString();
                            ArrayList<Entry> selectedEntries = new ArrayList<>();
                            for(IShape tbShape : portSeries.getShapeList())
                            {
                                if(!tbShape.isEnabled())
                                    continue;
                                Entry tBed = (Entry) ((BarShape) tbShape).getData();
                                if(tBed.getxString().equals(selectedEntry.getxString()))
                                {
                                    selectedEntries.add(tBed);
                                }
                            }
                            endRunningAnimation();
                            // magnifyInOut needs the old list as its preTestbeds, so it runs
                            // before this.selectedEntries is replaced.
                            magnifyInOut(this.selectedEntries, selectedEntries, this.zChart.isRotated(), 300L);
                            this.selectedEntries = selectedEntries;
                            this.zChart.selectEntry(this.selectedEntries);
                        }
                        break;
                    case VERTICAL:
                        // Once handled, further events over the same data set change nothing.
                        if (previouslySelectedDataSet == selectedDataSet && isVerticalMagnifyHandled)
                            break;
                        isVerticalMagnifyHandled = true;
                        previouslySelectedDataSet = selectedDataSet;
                        ArrayList<Entry> selectedEntries = new ArrayList<>();
                        for(IShape tbShape : portSeries.getShapeList())
                        {
                            if(!tbShape.isEnabled())
                                continue;
                            BarShape bs = (BarShape) tbShape;
                            Entry tBed = (Entry) bs.getData();
                            // Each enabled bar of the data set under the finger gets its own color
                            // back.
                            if(selectedDataSet.contains(tBed))
                            {
                                bs.setColor(selectedDataSet.getColor(selectedDataSet.getEntryIndex(tBed)));
                                selectedEntries.add(tBed);
                            }
                        }
                        endRunningAnimation();
                        // Here previouslySelectedDataSet already equals selectedDataSet. The local
                        // selectDataSet greys every bar outside that data set, and the chart's
                        // selectDataSet below records the selection.
                        if(startedWithVerMagnify) {
                            selectDataSet(previouslySelectedDataSet);
                            this.zChart.invalidate();
                        }
                        this.zChart.selectDataSet(selectedDataSet);

                        break;
                }
                break;
            case END:

                // The END of a press that never began on a bar changes nothing.
                if(!isBeginHandled)
                    break;

                // The chart's selection is cleared the way it was set: by data set after a
                // vertical move, by entry otherwise.
                if(this.magnifierOrientation == Constants.Orientation.VERTICAL)
                    this.zChart.selectDataSet(null);
                else
                    this.zChart.selectEntry(null);
                endRunningAnimation();
                if(startedWithVerMagnify) {
                    // Restores sizes and colors for the bars that were last widened.
                    magnifyIn(this.selectedEntries, this.zChart.isRotated(), 300L);
                }
                else
                {
                    deselectDataSet(previouslySelectedDataSet);
                    this.zChart.invalidate();
                }
                // Resets the per-gesture state so the next BEGIN starts with no orientation, zero
                // pan totals and no handled press.
                this.previouslySelectedDataSet = null;
                this.previouslySelectedLabel = null;
                this.magnifierOrientation = Constants.Orientation.NONE;
                this.isVerticalMagnifyHandled = false;
                this.totPanVer = this.totPanHor = 0;
                this.startedWithVerMagnify = false;
                isBeginHandled = false;
                break;
        }
    }

    /**
     * Greys every bar outside ds and leaves bars inside ds unchanged. It changes colors only, so
     * callers invalidate the chart afterwards.
     */
    public void selectDataSet(DataSet ds) {
        ArrayList<IShape> shapeList = (ArrayList<IShape>) ((BarPlotObject)zChart.getPlotObjects().get(ChartType.BAR)).getBarSeries().getShapeList();
        for (IShape shape : shapeList) {
            BarShape bar = (BarShape) shape;
            if (!ds.contains((Entry) bar.getData())) {
                bar.setColor(Color.GRAY);
            }
        }
    }

}
