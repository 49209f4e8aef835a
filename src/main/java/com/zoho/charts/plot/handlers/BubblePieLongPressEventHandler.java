/*
 * Drives the bubble-pie highlight through the phases of a long press. It recolours the arc shapes
 * of the chart's bubble-pie series and pushes the chosen entries into the chart's selection.
 * execute reads the recognizer state and passes the series' shape list to one of three helpers:
 * one for the first dimming, one for a move onto an arc with a different entry group, and one for
 * release. The fields carry the pressed arc and its group between events, and END empties them for
 * the next gesture.
 */
package com.zoho.charts.plot.handlers;

import android.graphics.Color;
import android.view.MotionEvent;

import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.listener.GestureState;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.plot.recognizer.LongPressEventRecognizer;
import com.zoho.charts.shape.ArcShape;
import com.zoho.charts.shape.BubblePiePlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;

import java.util.ArrayList;
import java.util.List;

/**
 * Long press on a bubble-pie arc: while held, only the arcs sharing the pressed arc's x value keep
 * their colour, and the rest are dimmed to gray at alpha 50. Releasing restores every arc and
 * clears the chart selection. Events with no shape under the touch are ignored, except the release.
 */
public class BubblePieLongPressEventHandler implements ChartEventHandler {

    /**
     * Arc under the finger at the last BEGIN or UPDATE. UPDATE compares against it by reference to
     * skip repeated moves over the same arc.
     */
    ArcShape selectedShape;
    /**
     * Entries currently kept in colour. The list is replaced from chart.getEntriesForX on each arc
     * change and emptied at END.
     */
    List<Entry> selectedEntries;

    public BubblePieLongPressEventHandler() {
        selectedEntries = new ArrayList<>();
    }

    /**
     * Swaps one highlighted group for another and leaves arcs outside both lists alone, since
     * BEGIN already dimmed them. The new group is tested first, so an arc in both lists keeps its
     * colour, while an arc only in lastEntries turns gray at alpha 50.
     */
    private void changeHighlightedEntries(ZChart chart, List<IShape> shapes, List<Entry> lastEntries, List<Entry> selectedEntries) {
        for (IShape iShape : shapes) {
            ArcShape arcShape = (ArcShape) iShape;
            Entry entry = (Entry) arcShape.getData();
            if (selectedEntries.contains(entry)) {
                arcShape.setAlpha(255);
                arcShape.setColor(chart.getColor(entry));
            } else if (lastEntries.contains(entry)) {
                arcShape.setColor(Color.GRAY);
                arcShape.setAlpha(50);
            }
        }
    }

    /**
     * Dims only the arcs whose entry is outside selectedEntries. Arcs in the list are not touched,
     * so they must already show their normal colour.
     */
    private void highlightEntries(List<IShape> shapes, List<Entry> selectedEntries) {
        for (IShape iShape : shapes) {
            ArcShape arcShape = (ArcShape) iShape;
            if (!selectedEntries.contains(arcShape.getData())) {
                arcShape.setColor(Color.GRAY);
                arcShape.setAlpha(50);
            }
        }
    }

    /**
     * Sets full alpha and the chart's colour for every arc's entry, which undoes dimming from
     * either helper.
     */
    private void resetHighlightedEntries(ZChart chart, List<IShape> shapes) {
        for (IShape iShape : shapes) {
            ArcShape arcShape = (ArcShape) iShape;
            Entry entry = (Entry) arcShape.getData();
            arcShape.setAlpha(255);
            arcShape.setColor(chart.getColor(entry));
        }
    }

    @Override
    public void execute(MotionEvent ev, IShape shape, final ZChart chart, EventRecognizer recognizer) {
        // A press or move off every arc is ignored, but END passes even with no shape so that a
        // release always clears the highlight.
        if (shape != null || recognizer.state == GestureState.END) {
            BubblePiePlotObject bubblePiePlotObject = (BubblePiePlotObject) chart.getPlotObjects().get(ZChart.ChartType.BUBBLE_PIE);
            PlotSeries plotSeries = null;
            if (bubblePiePlotObject != null) {
                plotSeries = bubblePiePlotObject.getBubblePieSeries();
            }
            if (plotSeries != null && plotSeries.getShapeList() != null) {
                LongPressEventRecognizer longPressEventRecognizer = (LongPressEventRecognizer) recognizer;
                switch (longPressEventRecognizer.state) {
                    case BEGIN:
                        // An existing chart selection is kept and added to the list instead of the
                        // pressed arc's group. selectedShape then stays null, so the first UPDATE
                        // over any arc gets past the same-arc check.
                        if (chart.getLastSelectedEntries() != null) {
                            selectedEntries.addAll(chart.getLastSelectedEntries());
                        } else {
                            selectedShape = (ArcShape) shape;
                            selectedEntries = chart.getEntriesForX(((Entry) selectedShape.getData()).getX());
                        }
                        highlightEntries(plotSeries.getShapeList(), selectedEntries);
                        chart.selectEntry(selectedEntries);
                        chart.invalidate();
                        break;
                    case UPDATE:
                        // Still over the same arc, so there is nothing to recolour.
                        if (selectedShape == shape) {
                            break;
                        }
                        selectedShape = (ArcShape) shape;
                        selectedEntries = chart.getEntriesForX(((Entry) selectedShape.getData()).getX());
                        // An arc whose x gives the same entry list as the current selection
                        // already has matching colours, so no redraw is needed.
                        if (chart.getLastSelectedEntries().equals(selectedEntries)) {
                            break;
                        }
                        changeHighlightedEntries(chart, plotSeries.getShapeList(), chart.getLastSelectedEntries(), selectedEntries);
                        chart.selectEntry(selectedEntries);
                        chart.invalidate();
                        break;
                    case END:
                        // All arcs are restored, not only the selected ones, because the dimmed
                        // arcs are the ones outside the selection.
                        resetHighlightedEntries(chart, plotSeries.getShapeList());
                        selectedEntries.clear();
                        selectedShape = null;
                        chart.selectEntry(null);
                        chart.invalidate();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
