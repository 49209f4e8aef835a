/*
 * Highlights scatter or bubble entries during a long press. BEGIN and UPDATE select every entry
 * sharing the pressed marker's x value. BEGIN keeps any existing selection, and otherwise greys
 * the series first. UPDATE follows the finger and re-highlights only when the matched entries
 * change. END restores the series colours and clears the highlight shapes and the selection. The
 * chart, the chart type, the series and the selected list are kept in fields between the phases of
 * one press.
 */
package com.zoho.charts.plot.handlers;

import android.view.MotionEvent;

import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.ScatterBubbleHelper;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.recognizer.LongPressEventRecognizer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.PlotSeries;

import java.util.ArrayList;
import java.util.List;

public class ScatterLongPressHandler implements ChartEventHandler {

    ZChart chartBase;
    /**
     * Kept across calls: BEGIN may append to it, UPDATE replaces it, and END empties it.
     */
    List<Entry> selectedEntries = new ArrayList<>();
    MarkerShape selectedShape;
    float sizeOfHighlight = Utils.convertDpToPixel(2f);
    private ZChart.ChartType type;
    private PlotSeries series;

    @Override
    public void execute(MotionEvent e, IShape ob, ZChart base, EventRecognizer recognizer) {
        // Events without a shape are ignored at BEGIN and UPDATE; END is always handled.
        LongPressEventRecognizer event = (LongPressEventRecognizer) recognizer;
        switch (event.state) {

            case BEGIN:
                if (ob == null) {
                    break;
                }
                if (chartBase == null || chartBase != base) {
                    this.chartBase = base;
                }
                // Scatter is chosen when the plot options contain it, otherwise bubble.
                type = base.getPlotOptions().containsKey(ZChart.ChartType.SCATTER) ? ZChart.ChartType.SCATTER : ZChart.ChartType.BUBBLE;
                // With a selection already in place, its entries are appended and the shapes are
                // not greyed again.
                if (chartBase.getLastSelectedEntries() != null) {
                    selectedEntries.addAll(chartBase.getLastSelectedEntries());
                } else {
                    selectedShape = (MarkerShape) ob;
                    // Every entry with the same x as the pressed marker's entry.
                    selectedEntries = chartBase.getEntriesForX(((Entry) selectedShape.getData()).getX());
                    series = ScatterBubbleHelper.getPlotSeriesForType(base.getPlotObjects(), type);
                    if (series != null) {
                        ScatterBubbleHelper.greyAllShapes(chartBase, series);
                    }
                }
                chartBase.highlightEntries(selectedEntries);
                chartBase.invalidate();
                break;

            case UPDATE:
                if (ob == null) {
                    break;
                }
                if (chartBase == null || chartBase != base) {
                    this.chartBase = base;
                }
                // Fills in the type when no BEGIN has set it yet.
                if (type == null) {
                    type = base.getPlotOptions().containsKey(ZChart.ChartType.SCATTER) ? ZChart.ChartType.SCATTER : ZChart.ChartType.BUBBLE;
                }
                selectedShape = (MarkerShape) ob;
                selectedEntries = chartBase.getEntriesForX(((Entry) selectedShape.getData()).getX());
                // Re-highlights only when the entries under the finger differ from the current
                // selection, so no needless redraw happens.
                if (!selectedEntries.equals(chartBase.getLastSelectedEntries())) {
                    chartBase.highlightEntries(selectedEntries);
                    chartBase.invalidate();
                }
                break;

            case END:
                // END needs a chart stored by an earlier BEGIN or UPDATE that had a shape.
                if (chartBase == null) {
                    break;
                }
                // The series is looked up again from the stored type, because BEGIN may have
                // skipped setting it.
                series = ScatterBubbleHelper.getPlotSeriesForType(base.getPlotObjects(), type);
                if (series != null) {
                    ScatterBubbleHelper.colorAllShapes(chartBase, series);
                }
                chartBase.highlightShapes.clear();

                // Clears the list and the marker so the next press starts fresh.
                selectedEntries.clear();
                selectedShape = null;
                chartBase.selectEntry(null);
                chartBase.invalidate();
                break;

            default:
                break;
        }

    }
}
