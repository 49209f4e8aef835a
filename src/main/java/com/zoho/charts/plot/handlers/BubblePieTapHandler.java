/*
 * Toggles a highlighted group of bubble-pie entries on tap. Tapping an arc keeps in colour the
 * entries that share its x and dims every other arc to gray at alpha 50. Tapping the same group
 * again restores every arc and clears the selection, and tapping another group moves the highlight
 * there. The chart's last selected entries are the only state, so nothing is kept in the handler
 * between taps.
 */
package com.zoho.charts.plot.handlers;

import android.graphics.Color;
import android.view.MotionEvent;

import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.shape.ArcShape;
import com.zoho.charts.shape.BubblePiePlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;

import java.util.ArrayList;
import java.util.List;

public class BubblePieTapHandler implements ChartEventHandler {

    /**
     * Moves the highlight from lastEntries to selectedEntries. Arcs in neither list are left
     * unchanged, since they are already dimmed.
     */
    private void changeHighlightedEntries(ZChart chart, List<IShape> shapes, List<Entry> lastEntries, List<Entry> selectedEntries) {
        for (IShape iShape : shapes) {
            ArcShape arcShape = (ArcShape) iShape;
            Entry entry = (Entry) arcShape.getData();
            if (lastEntries.contains(entry)) {
                arcShape.setColor(Color.GRAY);
                arcShape.setAlpha(50);
            } else if (selectedEntries.contains(entry)) {
                arcShape.setAlpha(255);
                arcShape.setColor(chart.getColor(entry));
            }
        }
    }

    /**
     * Dims only the arcs outside selectedEntries. It serves the first tap, when nothing is
     * selected and every arc still shows its colour.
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
     * Restores full alpha and the chart colour of each arc's entry, undoing every dimmed arc at
     * once.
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
    public void execute(MotionEvent ev, IShape shape, ZChart chart, EventRecognizer recognizer) {
        // A tap that misses every arc changes nothing, including an existing selection.
        if (shape != null) {
            ArcShape arcShape = (ArcShape) shape;
            Entry entry = (Entry) arcShape.getData();
            BubblePiePlotObject bubblePiePlotObject = (BubblePiePlotObject) chart.getPlotObjects().get(ZChart.ChartType.BUBBLE_PIE);
            if (bubblePiePlotObject != null) {
                PlotSeries plotSeries = bubblePiePlotObject.getBubblePieSeries();
                if (plotSeries != null && plotSeries.getShapeList() != null) {
                    ArrayList<Entry> entries = chart.getEntriesForX(entry.getX());
                    if (chart.getLastSelectedEntries() == null) {
                        highlightEntries(plotSeries.getShapeList(), entries);
                        chart.selectEntry(entries);
                    } else {
                        // A tap on any arc whose x yields the same entry list as the current
                        // selection switches the highlight off.
                        if (chart.getLastSelectedEntries().equals(entries)) {
                            resetHighlightedEntries(chart, plotSeries.getShapeList());
                            chart.selectEntry(null);
                        } else {
                            changeHighlightedEntries(chart, plotSeries.getShapeList(), chart.getLastSelectedEntries(), entries);
                            chart.selectEntry(entries);
                        }
                    }
                    chart.invalidate();
                }
            }
        }
    }
}
