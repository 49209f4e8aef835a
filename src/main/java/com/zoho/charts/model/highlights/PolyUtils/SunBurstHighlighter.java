/*
 * Resolves touches on a sunburst chart by walking the sunburst series' arc shapes. It first
 * filters by the touch's distance from the chart center, which must lie strictly between an arc's
 * inner and outer radius, and then asks the shape whether it contains the point.
 * getEntryForHighlight repeats this hit test from a highlight's stored pixel position.
 * getHighlight wraps the matched entry in a new Highlight. getClosestHighlight always returns
 * null.
 */
package com.zoho.charts.model.highlights.PolyUtils;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.highlights.Highlight;
import com.zoho.charts.model.highlights.PieRadarHighlighter;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.PieHelper;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.ArcShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.SunBurstPlotObject;

import java.util.List;

public class SunBurstHighlighter extends PieRadarHighlighter {

    public SunBurstHighlighter(ZChart chart) {
        super(chart);
    }

    @Override
    public Highlight getClosestHighlight(int index, float x, float y) {
        return null;
    }

    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        if (mChart != null) {
            float x = highlight.getXPx();
            float y = highlight.getYPx();
            float distance = PieHelper.distanceToCenter(mChart, x, y);
            // Both lookups read the same shape list, so an entry found by getHighlight can be
            // found again from the highlight's pixel coordinates.
            SunBurstPlotObject plotObject = (SunBurstPlotObject) mChart.getPlotObjects().get(ZChart.ChartType.SUNBURST);
            if (plotObject.getSunBurstSeries() != null) {
                List<IShape> sunBurstList = plotObject.getSunBurstSeries().getShapeList();
                for (IShape shape : sunBurstList) {
                    // Every shape in the sunburst series is cast to ArcShape, so the list must
                    // hold only arcs.
                    ArcShape arcShape = (ArcShape) shape;
                    // The cheap radius test runs before contains. A touch exactly on a ring
                    // boundary matches neither neighbouring ring.
                    if (distance > arcShape.getInnerArcRadius() && distance < arcShape.getRadius()) {
                        if (shape.isEnabled() && shape.contains(x,y)) {
                            // Returns the first matching shape, while getHighlight keeps scanning
                            // and ends on the last match.
                            return (Entry) ((AbstractShape) shape).getData();
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        float distance = PieHelper.distanceToCenter(mChart, x, y);
        SunBurstPlotObject plotObject = (SunBurstPlotObject) mChart.getPlotObjects().get(ZChart.ChartType.SUNBURST);
        Entry selectedEntry = null;
        if (plotObject.getSunBurstSeries() != null) {
            List<IShape> sunBurstList = plotObject.getSunBurstSeries().getShapeList();
            for (IShape shape : sunBurstList) {
                ArcShape arcShape = (ArcShape) shape;
                if (distance > arcShape.getInnerArcRadius() && distance < arcShape.getRadius()) {
                    if (shape.isEnabled() && shape.contains(x,y)) {
                        // The loop does not stop, so when several shapes match, the last one in
                        // list order wins.
                        selectedEntry = (Entry) ((AbstractShape) shape).getData();
                    }
                }
            }
        }
        if(selectedEntry == null) return null;
        // The data set is found from the entry as a child entry, and the data index is always 0.
        DataSet setForChildEntry = mChart.getData().getDataSetForChildEntry(selectedEntry);
        int i = mChart.getData().getIndexOfDataSet(setForChildEntry);
        return new Highlight(selectedEntry.getX(),selectedEntry.getY(),x,y,i,0,setForChildEntry.getAxisDependency());
    }
}
