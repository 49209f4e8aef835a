/*
 * Handles taps on words in a word-cloud chart. execute remembers the plot object and the tapped
 * entry. It then either zooms the chart when the tapped word's bounds spill outside the content
 * area, highlighting after the animation, or toggles selection in place through doHighlight. With
 * one data set the selection unit is the single entry; with several it is the whole data set
 * containing it. getSelectedShapeFromCurrentPlotSeries later finds the shape for the remembered
 * entry in the remembered series, so it returns a shape only after execute has run.
 */
package com.zoho.charts.plot.handlers;

import android.animation.ValueAnimator;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.WordCloudHelper;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.TextShape;
import com.zoho.charts.shape.WordCloudPlotObject;

import java.util.ArrayList;
import java.util.List;

public class WordCloudZoomTapHandler extends ZoomTapHandler implements ChartEventHandler {

    /**
     * Set on each non-null tap, even when the word-cloud object is missing, and read by
     * getSelectedShapeFromCurrentPlotSeries.
     */
    private WordCloudPlotObject dWordCloudPlotObject = null;
    private Entry selectedEntry = null;

    @Override
    public void execute(final MotionEvent e, final IShape shape, final ZChart chart, EventRecognizer eventRecognizer) {
        if (shape == null) {
            return;
        }
            // Taps are expected on text shapes whose data is an Entry; any other shape type fails
            // this cast.
            final TextShape textShape = (TextShape) shape;
            final Entry entry = (Entry) textShape.getData();
            final WordCloudPlotObject wordCloudPlotObject = (WordCloudPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WORD_CLOUD);
            dWordCloudPlotObject = wordCloudPlotObject;

            if (wordCloudPlotObject == null || wordCloudPlotObject.getWordCloudSeries() == null) {
                return;
            }
            selectedEntry= entry;
            RectF boundingRect = textShape.getBound();
            ViewPortHandler viewPortHandler = chart.getViewPortHandler();

            // A word partly outside the content rectangle is zoomed to first. For example, a bound
            // with right edge 510 against contentRight 500 takes this branch, while a fully
            // visible word is highlighted immediately.
            if (boundingRect.left < viewPortHandler.contentLeft() || boundingRect.right > viewPortHandler.contentRight()
                    || boundingRect.top < viewPortHandler.contentTop() || boundingRect.bottom > viewPortHandler.contentBottom()) {

                final DataSet currentSet = chart.getData().getDataSetForEntry(entry);
                final List<Entry> currentSelectedEntries = new ArrayList<>();
                // With several data sets a tap selects the whole series, so the single-entry list
                // stays empty.
                final boolean isSeriesSelect = chart.getData().getDataSets().size() > 1;

                if(!isSeriesSelect){
                    currentSelectedEntries.add(entry);
                }

                // Highlighting waits for the animation callback. This branch changes shape
                // highlighting only and does not call selectEntry or selectDataSet on the chart.
                animateZoomTo(chart, textShape,  (ValueAnimator animator) -> {
                        if(isSeriesSelect){
                            WordCloudHelper.highlightSelectedShapes(wordCloudPlotObject.getWordCloudSeries(),
                                    currentSet.getValues());
                        }else{
                            WordCloudHelper.highlightSelectedShapes(wordCloudPlotObject.getWordCloudSeries(),
                                    currentSelectedEntries);
                        }



                });

            } else {
                doHighlight(chart, textShape);
                chart.invalidate();
            }
    }


        /**
         * Toggles selection in three ways. With nothing selected, it highlights the target. With a
         * different selection, it highlights the target against the previous one. Tapping the
         * current selection resets the shapes and clears it.
         */
        protected void doHighlight(ZChart chart, TextShape shape) {
        Entry entry = (Entry) shape.getData();
        DataSet set = chart.getData().getDataSetForEntry(entry);

            // The one-element list is compared with the chart's last selection by list equality,
            // so tapping the same word twice takes the reset branch.
            if (chart.getData().getDataSets().size() == 1) {
                List<Entry> targetEntries = new ArrayList<>();
                targetEntries.add(entry);

                WordCloudPlotObject wordCloudPlotObject = ((WordCloudPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WORD_CLOUD));
                PlotSeries wordCloudPlotSeries = wordCloudPlotObject.getWordCloudSeries();

                if(chart.getLastSelectedEntries() == null){

                    if(wordCloudPlotSeries != null){
                        WordCloudHelper.highlightSelectedShapes(wordCloudPlotSeries, targetEntries);
                    }
                    chart.selectEntry(targetEntries);

                }else if(!chart.getLastSelectedEntries().equals(targetEntries)){

                    if(wordCloudPlotSeries != null){
                        // Unlike the first-selection call, this one also passes the chart and the
                        // previous selection.
                        WordCloudHelper.highlightSelectedShapes(wordCloudPlotSeries, chart,targetEntries, chart.getLastSelectedEntries());
                    }
                    chart.selectEntry(targetEntries);

                }else{
                    if (wordCloudPlotSeries != null) {
                        WordCloudHelper.resetAllShapes(chart, wordCloudPlotSeries, chart.getLastSelectedEntries());
                    }
                    chart.selectEntry(null);
                }
            }else{

                WordCloudPlotObject wordCloudPlotObject = ((WordCloudPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WORD_CLOUD));
                PlotSeries wordCloudPlotSeries = wordCloudPlotObject.getWordCloudSeries();

                // Same three-way toggle as above, keyed on the data set that contains the tapped
                // entry.
                if (chart.getLastSelectedDataSet() == null){

                    if(wordCloudPlotSeries != null){
                        WordCloudHelper.highlightSelectedShapes(wordCloudPlotSeries, set.getValues());
                    }

                    chart.selectDataSet(set);

                }else if (!chart.getLastSelectedDataSet().equals(set)){

                    DataSet lastSelectedDataSet = chart.getLastSelectedDataSet();
                    if(wordCloudPlotSeries != null){
                        WordCloudHelper.highlightSelectedShapes(wordCloudPlotSeries, chart,set.getValues(), lastSelectedDataSet.getValues());
                    }
                    chart.selectDataSet(set);
                } else{

                    PlotSeries wordCloudPlotSeries1 = ((WordCloudPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WORD_CLOUD)).getWordCloudSeries();
                    if (wordCloudPlotSeries1 != null){
                        WordCloudHelper.resetAllShapes(chart, wordCloudPlotSeries1, chart.getLastSelectedDataSet().getValues());
                    }
                    chart.selectDataSet(null);
                }
            }
    }

    @Override
    public AbstractShape getSelectedShapeFromCurrentPlotSeries(){
        // Searches the series saved by the last execute, matching shapes whose data equals the
        // saved entry. Returns null if nothing was saved or no shape matches.
        if(dWordCloudPlotObject != null && dWordCloudPlotObject.getWordCloudSeries() != null){
            PlotSeries wordCloudPlotSeries = dWordCloudPlotObject.getWordCloudSeries();
            for(IShape shape : wordCloudPlotSeries.getShapeList()){
                TextShape textShape = (TextShape) shape;
                if(textShape.getData() != null && textShape.getData().equals(selectedEntry)) {
                    return  textShape;
                }
            }
        }
        return  null;
    }
}
