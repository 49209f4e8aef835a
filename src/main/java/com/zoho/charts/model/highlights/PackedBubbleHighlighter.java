/*
 * Hit-tests packed-bubble markers by their bounding boxes, where only leaf entries (no child
 * entries) count as targets. getHighlight returns a highlight for the first leaf whose box
 * contains the touch. getHighlightForEntry builds one at the matching shape's centre, and
 * getEntryForHighlight resolves a highlight's pixel position back, first by exact centre match and
 * then by box containment. Errors in either highlight method are logged and yield null.
 */
package com.zoho.charts.model.highlights;

import android.graphics.RectF;
import android.util.Log;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.PackedBubblePlotObject;

import java.util.List;

public class PackedBubbleHighlighter implements IHighlighter {

    /**
     * One rectangle shared by all instances; each hit test overwrites all four edges before
     * calling contains.
     */
    private static final RectF BOUND = new RectF();

    ZChart chart;

    public PackedBubbleHighlighter(ZChart chart) {
        this.chart = chart;
    }

    @Override
    public Entry getEntryForHighlight(Highlight highlight) {

        if (chart != null) {

            float x = highlight.getXPx();
            float y = highlight.getYPx();

            // Null when there is no packed-bubble plot object or it has no series, which returns
            // null below.
            List<IShape> shapeList = chart.getPlotObjects().containsKey(ZChart.ChartType.PACKED_BUBBLE) &&
                    ((PackedBubblePlotObject) chart.getPlotObjects().get(ZChart.ChartType.PACKED_BUBBLE)).getPackedBubbleSeries() != null
                    ? ((PackedBubblePlotObject) chart.getPlotObjects()
                    .get(ZChart.ChartType.PACKED_BUBBLE)).getPackedBubbleSeries().getShapeList() : null;

            if (shapeList == null) return null;

            // A leaf bubble whose centre is exactly this point wins over an overlapping box.
            for (IShape iShape : shapeList) {
                MarkerShape shape = (MarkerShape) iShape;
                Entry entry = (Entry) shape.getData();
                // Exact float equality catches highlights made by getHighlightForEntry, whose
                // pixel position is the shape's centre.
                if (entry != null && entry.childEntries.size() == 0 && shape.getX() == x && shape.getY() == y) {
                    return entry;
                }
            }

            for (IShape iShape : shapeList) {
                MarkerShape shape = (MarkerShape) iShape;
                Entry entry = (Entry) shape.getData();
                if (entry != null && entry.childEntries.size() == 0) {
                    // Box centred on the marker, e.g. centre (100, 80) with bound size 40 by 20
                    // gives left 80, right 120, top 70, bottom 90; RectF.contains excludes the
                    // right and bottom edges, so (120, 85) misses.
                    BOUND.left = shape.getX() - shape.getBoundSize().width / 2;
                    BOUND.right = shape.getX() + shape.getBoundSize().width / 2;
                    BOUND.top = shape.getY() - shape.getBoundSize().height / 2;
                    BOUND.bottom = shape.getY() + shape.getBoundSize().height / 2;
                    if (BOUND.contains(x, y)) {
                        return entry;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        try {
            if(chart == null) {
                return null;
            }
            // No null guard here; a missing plot object or series throws and is caught below,
            // returning null.
            List<IShape> shapeList = ((PackedBubblePlotObject) chart.getPlotObjects()
                    .get(ZChart.ChartType.PACKED_BUBBLE)).getPackedBubbleSeries().getShapeList();
            for (IShape iShape : shapeList) {
                MarkerShape shape = (MarkerShape) iShape;

                Entry entry = (Entry) shape.getData();
                if (entry != null && entry.childEntries.size() == 0) {
                    BOUND.left = shape.getX() - shape.getBoundSize().width / 2;
                    BOUND.right = shape.getX() + shape.getBoundSize().width / 2;
                    BOUND.top = shape.getY() - shape.getBoundSize().height / 2;
                    BOUND.bottom = shape.getY() + shape.getBoundSize().height / 2;

                    if (BOUND.contains(x, y)) {
                        // The data set is found through the child-entry lookup since leaves may
                        // sit under parent entries.
                        DataSet set = chart.getData().getDataSetForChildEntry(entry);
                        int setIndex = chart.getData().getIndexOfDataSet(set);
                        return new Highlight(entry.getxString(), entry.getY(), x, y, setIndex,
                                0, set.getAxisDependency());
                    }
                }
            }
        }catch (Exception e){
            Log.e("pack highlighter", "error in highlight for touch point");
        }
        return null;
    }

    @Override
    public Highlight getHighlightForAllSet(float x, float y) { 
        return getHighlight(x, y);
    }

    public Highlight getHighlightForEntry(Entry e){
        try {
            if(chart == null) {
                return null;
            }
            List<IShape> shapeList = ((PackedBubblePlotObject) chart.getPlotObjects()
                    .get(ZChart.ChartType.PACKED_BUBBLE)).getPackedBubbleSeries().getShapeList();
            for (IShape iShape : shapeList) {
                MarkerShape shape = (MarkerShape) iShape;

                Entry entry = (Entry) shape.getData();
                // Matches any entry equal to the given one, leaf or not, unlike the touch test.
                if (entry != null && entry.equals(e)) {
                    DataSet set = chart.getData().getDataSetForChildEntry(entry);
                    int setIndex = chart.getData().getIndexOfDataSet(set);
                    // Pixel position is the shape's centre rather than a touch point.
                    return new Highlight(entry.getxString(), entry.getY(), shape.getX(), shape.getY(), setIndex,
                            0, set.getAxisDependency());
                }
            }
        }catch (Exception ex){
            Log.e("pack highlighter", "error in highlight for touch point");
        }
        return null;
    }
}
