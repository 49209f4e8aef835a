/*
 * Handles taps on a Sankey chart by hit-testing node bars and links itself, and only when no shape
 * was passed in. A node tap selects every visible entry whose x or y string equals the node label
 * and keeps the nodes at the other end of those links lit. A link tap selects that link's entry
 * and both of its end labels. Repeating the current selection, or tapping empty space while
 * something is selected, calls resetHighlighter. highlightEntries dims everything outside the
 * selection with fixed alphas, while resetHighlighter restores the opacities from
 * SankeyPlotOption.
 */
package com.zoho.charts.plot.handlers;

import android.view.MotionEvent;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.SankeyHelper;
import com.zoho.charts.plot.plotdata.SankeyPlotOption;
import com.zoho.charts.plot.recognizer.EventRecognizer;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.DataAbstractShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.SankeyPlotObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SankeyTapHandler implements ChartEventHandler
{
    /**
     * Alpha values on a 0 to 255 scale, where 255 is fully opaque; they are applied to links and
     * nodes outside the selection.
     */
    protected int nonHighlightLinkAlpha = 10;
    protected int nonHighlightNodeAlpha = 50;

    @Override
    public void execute(MotionEvent e, IShape ob, ZChart base, EventRecognizer recognizer) {

        SankeyPlotObject sankeyPlotObject = (SankeyPlotObject) base.getPlotObjects().get(ZChart.ChartType.SANKEY);

        // A call with a non-null shape does nothing.
        if (ob == null) {
            List<Entry> entries = new ArrayList<>();
            Set<String> highlightLabel = new HashSet<>();
            // Only the first Sankey data set is searched for matching entries.
            DataSet finalDataSet = base.getData().getDataSetByType(ZChart.ChartType.SANKEY).get(0);

            String label = null;
            // The first node bar that contains the touch point wins.
            for (BarShape barShape : sankeyPlotObject.getNodeShapes()) {
                if (barShape.contains(e.getX(), e.getY())) {
                    label = barShape.getLabel();
                    highlightLabel.add(barShape.getLabel());
                    break;
                }
            }

            if (label != null) {
                for (Entry entry : finalDataSet.getValues()) {
                    if (!entry.isVisible) {
                        continue;
                    }
                    // A match on the x string adds the entry's y string as a highlighted label,
                    // and a match on the y string adds the x string, so both ends of each
                    // connected link stay lit.
                    if (entry.getxString() != null && entry.getxString().equals(label)){
                        entries.add(entry);
                        highlightLabel.add(entry.getyString());
                    } else if (entry.getyString() != null && entry.getyString().equals(label)){
                        entries.add(entry);
                        highlightLabel.add(entry.getxString());
                    }
                }
            }
            else {
                List<IShape> shapes = ((SankeyPlotObject) base.getPlotObjects().get(ZChart.ChartType.SANKEY)).getSankeyPlotSeries().getShapeList();
                // When no node was hit, SankeyHelper looks for a link under the touch point.
                DataAbstractShape d = SankeyHelper.getTouchedLink(shapes, e.getX(), e.getY());
                if (d != null) {
                   Entry entry = (Entry) d.getData();
                   entries.add(entry);
                   highlightLabel.add(entry.getxString());
                   highlightLabel.add(entry.getyString());
                } else {
                    // Empty space resets only when something is selected, and returns early so
                    // that nothing is redrawn otherwise.
                    if (base.getLastSelectedEntries() != null) {
                        resetHighlighter(base);
                    }
                    return;
                }
            }

            // Compares the selection as lists, so the same entries in the same order act as a
            // toggle.
            if (base.getLastSelectedEntries() != null && base.getLastSelectedEntries().equals(entries)) {
                resetHighlighter(base);
            } else {
                highlightEntries(base, entries, highlightLabel);
            }
        }
    }

    public void highlightEntries(ZChart chart, List<Entry> entries, Set<String> highlightLabel) {
        SankeyPlotObject sankeyPlotObject = (SankeyPlotObject) chart.getPlotObjects().get(ZChart.ChartType.SANKEY);
        List<IShape> allLinks = sankeyPlotObject.getSankeyPlotSeries().getShapeList();

        for (BarShape barShape : sankeyPlotObject.getNodeShapes()) {
            // A node stays fully opaque only if its label is in the highlight set.
            if (!highlightLabel.contains(barShape.getLabel())) {
                barShape.setAlpha(nonHighlightNodeAlpha);
            } else {
                barShape.setAlpha(255);
            }
        }

        for (IShape shape : allLinks) {
            AbstractShape abstractShape = (AbstractShape) shape;
            // A link is kept opaque when its data entry is in the selected list.
            if (!entries.contains(abstractShape.getData())) {
                abstractShape.setAlpha(nonHighlightLinkAlpha);
            }  else {
                abstractShape.setAlpha(255);
            }
        }

        chart.selectEntry(entries);
        chart.invalidate();
    }

    public void resetHighlighter(ZChart chart) {
        SankeyPlotObject sankeyPlotObject = (SankeyPlotObject) chart.getPlotObjects().get(ZChart.ChartType.SANKEY);
        List<IShape> allLinks = sankeyPlotObject.getSankeyPlotSeries().getShapeList();

        // The cast requires the Sankey plot option to be a SankeyPlotOption; its node and link
        // opacities are the resting values.
        SankeyPlotOption sankeyPlotOption = (SankeyPlotOption) chart.getPlotOptions().get(ZChart.ChartType.SANKEY);
        for (BarShape barShape : sankeyPlotObject.getNodeShapes()) {
             barShape.setAlpha(sankeyPlotOption.nodeOpacity);
        }

        for (IShape shape : allLinks) {
            AbstractShape abstractShape = (AbstractShape) shape;
            abstractShape.setAlpha(sankeyPlotOption.linkOpacity);
        }

        chart.selectEntry(null);
        chart.invalidate();
    }
}
