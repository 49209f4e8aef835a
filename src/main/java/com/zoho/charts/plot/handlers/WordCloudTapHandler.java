/*
 * Handles a tap on a word in a word cloud. If the tapped TextShape lies fully inside the chart's
 * content rectangle, doHighlight toggles the selection in place. Otherwise the inherited
 * animateZoomTo zooms the viewport onto the word and reapplies the highlight on every animation
 * frame. With one data set the unit of selection is the tapped entry, and with several it is the
 * whole data set that holds the entry. execute stores the plot object and the tapped entry in
 * fields before starting the zoom, because animateZoomTo calls back
 * getSelectedShapeFromCurrentPlotSeries, which uses them to find the word's shape again under the
 * new zoom.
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

/**
 * <p>
 * This class extends from ZoomTapHandler and implements the corresponding methods
 * for executing chartTap gesture in order to zoom to or highlight the tapped word of the WordCloud
 * <p/>
 */
public class WordCloudTapHandler extends ZoomTapHandler implements ChartEventHandler {

    /**
     * Set by execute and read by getSelectedShapeFromCurrentPlotSeries; while it is null, that
     * lookup returns null.
     */
    private WordCloudPlotObject dWordCloudPlotObject= null;
    /**
     * Entry of the most recently tapped word; it is matched with equals against each shape's data
     * to find that word's shape after the zoom has been applied.
     */
    private Entry selectedEntry = null;

    /**
     * This function is used to highlight a touched word and reset all the other words if it has already been touched once.
     *
     * @param chart the chart
     * @param shape   which is an instance of TextShape
     */
    public void doHighlight(ZChart chart, TextShape shape) {
        // The shape's data is cast to Entry; its data set is used only in the multi-data-set
        // branch below.
        Entry entry = (Entry) shape.getData();
        DataSet touchDataSet = chart.getData().getDataSetForEntry(entry);
        // With one data set, selection works word by word. When the last selection equals this
        // one-element list, the tap counts as a repeat and the final branch clears it.
        if (chart.getData().getDataSets().size() == 1) {
            ArrayList<Entry> selectedEntries = new ArrayList<>(1);
            selectedEntries.add(entry);
            PlotSeries plotSeries = ((WordCloudPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WORD_CLOUD)).getWordCloudSeries();
            // No earlier selection, so only the new word is highlighted and recorded.
            if (chart.getLastSelectedEntries() == null) {
                if (plotSeries != null) {
                    WordCloudHelper.highlightSelectedShapes(plotSeries, selectedEntries);

                }
                chart.selectEntry(selectedEntries);
            } else if (!chart.getLastSelectedEntries().equals(selectedEntries)) {
                // A different word was selected before: the previous entries are passed along with
                // the new ones, and then the chart's selection is replaced.
                if (plotSeries != null) {
                    WordCloudHelper.highlightSelectedShapes(plotSeries, chart, selectedEntries, chart.getLastSelectedEntries());
                }
                chart.selectEntry(selectedEntries);
            } else {
                // The same word was tapped twice: the shapes of the last selection are reset and
                // the chart's selection is cleared, which toggles the highlight off.
                if (plotSeries != null) {
                    WordCloudHelper.resetAllShapes(chart, plotSeries, chart.getLastSelectedEntries());
                }
                chart.selectEntry(null);
            }
        } else {
            // With several data sets, selection works on whole data sets. The same three cases
            // apply, this time comparing the tapped entry's data set with the last selected one.
            PlotSeries plotSeries = ((WordCloudPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WORD_CLOUD)).getWordCloudSeries();
            if (chart.getLastSelectedDataSet() == null) {
                if (plotSeries != null) {
                    WordCloudHelper.highlightSelectedShapes(plotSeries, touchDataSet.getValues());
                }
                chart.selectDataSet(touchDataSet);
            } else if (!chart.getLastSelectedDataSet().equals(touchDataSet)) {
                // Read before selectDataSet replaces it, so the old values can still be handed to
                // the helper.
                DataSet lastSelectedDataSet = chart.getLastSelectedDataSet();
                if (plotSeries != null) {
                    WordCloudHelper.highlightSelectedShapes(plotSeries, chart, touchDataSet.getValues(), lastSelectedDataSet.getValues());
                }
                chart.selectDataSet(touchDataSet);
            } else {
                PlotSeries series = ((WordCloudPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WORD_CLOUD)).getWordCloudSeries();
                if (series != null) {
                    WordCloudHelper.resetAllShapes(chart, series, chart.getLastSelectedDataSet().getValues());
                }
                chart.selectDataSet(null);
            }
        }
    }

    /**
     * This function is used to highlight the touched word, or zoom to it when it is not fully visible
     */
    @Override
    public void execute(MotionEvent event, IShape touchedShape, final ZChart chart, EventRecognizer gestureRecognizer) {
        // A null shape does nothing; otherwise the shape is cast to TextShape and its data to
        // Entry.
        if (touchedShape != null) {
            final TextShape shape = (TextShape) touchedShape;
            final Entry tappedEntry = (Entry) shape.getData();
            final WordCloudPlotObject wordCloudPlotObject = (WordCloudPlotObject) chart.getPlotObjects().get(ZChart.ChartType.WORD_CLOUD);
            // Stored for getSelectedShapeFromCurrentPlotSeries, which animateZoomTo calls while it
            // computes the zoom target.
            dWordCloudPlotObject = wordCloudPlotObject;
            if (dWordCloudPlotObject == null || dWordCloudPlotObject.getWordCloudSeries() == null) {
                return;
            }
            // Set before any zoom so that the lookup finds this word's shape.
            selectedEntry = tappedEntry;
            RectF drawableRect = shape.getBound();
            ViewPortHandler viewPortHandler = chart.getViewPortHandler();
            // True when any edge of the word's bound leaves the content rectangle. For example,
            // with content spanning x 0 to 400, a bound with left -10 counts as not visible and
            // takes the zoom path.
            boolean notVisible = drawableRect.left < viewPortHandler.contentLeft() || drawableRect.right > viewPortHandler.contentRight() ||
                    drawableRect.top < viewPortHandler.contentTop() || drawableRect.bottom > viewPortHandler.contentBottom();
            // A fully visible word has its selection toggled in place and the chart is redrawn,
            // with no zoom.
            if (!notVisible) {
                doHighlight(chart, shape);
                chart.invalidate();
                return;
            }
            final DataSet currentSet = chart.getData().getDataSetForEntry(tappedEntry);

            final List<Entry > currentSelectedEntries = new ArrayList<>();
            // Same rule as in doHighlight: more than one data set means the whole data set is
            // highlighted, otherwise only the tapped entry. This path only highlights and does not
            // call selectEntry or selectDataSet.
            final boolean isSeriesSelect = chart.getData().getDataSets().size() > 1;
            if (!isSeriesSelect) {
                currentSelectedEntries.add(tappedEntry);
            }

            // This listener runs on each frame after the base class listener has applied that
            // frame's zoom and translation, so the highlight is reapplied at every intermediate
            // zoom.
            animateZoomTo(chart, shape, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (isSeriesSelect) {
                        WordCloudHelper.highlightSelectedShapes(wordCloudPlotObject.getWordCloudSeries(), currentSet.getValues());
                    } else {
                        WordCloudHelper.highlightSelectedShapes(wordCloudPlotObject.getWordCloudSeries(), currentSelectedEntries);
                    }
                }
            });
        }
    }

    /**
     * Scans the word-cloud series in order and returns the first shape whose data equals
     * selectedEntry. It returns null when no plot object is stored, the series is missing or no
     * shape matches; every shape in the series is cast to TextShape.
     */
    @Override
    public AbstractShape getSelectedShapeFromCurrentPlotSeries() {
        if (dWordCloudPlotObject != null && dWordCloudPlotObject.getWordCloudSeries() != null) {
            List<IShape> shapeList = dWordCloudPlotObject.getWordCloudSeries().getShapeList();
            for (IShape shape : shapeList) {
                TextShape textShape = (TextShape) shape;
                if (textShape.getData() != null && textShape.getData().equals(selectedEntry)) {
                    return (AbstractShape) shape;
                }
            }
        }
        return null;
    }
}
