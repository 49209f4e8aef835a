/*
 * Maps touches on a word-cloud chart to entries. getHighlight checks each enabled text shape that
 * contains the point and keeps the one with the smallest bounding area. It builds a Highlight
 * keyed by the entry's x string. getEntryForHighlight looks entries up again by that x string and
 * the highlight's data index. getHighlightForAllSet behaves exactly like getHighlight.
 */
package com.zoho.charts.model.highlights;

import android.graphics.RectF;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.TextShape;
import com.zoho.charts.shape.WordCloudPlotObject;

import java.util.List;

public class WordCloudHighlighter implements IHighlighter {
   protected ZChart chart;
   public WordCloudHighlighter(ZChart chart){
       this.chart=chart;
   }

    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        // Searches all entries with the highlight's x string, not only visible ones.
        List<Entry> visibleEntriesForXValue = chart.getData().getDataSetByIndex(highlight.getDataSetIndex()).getAllEntriesForXString(highlight.getmXString());
        // An out-of-range data index yields null.
        Entry entry = highlight.getDataIndex() < visibleEntriesForXValue.size() ? visibleEntriesForXValue.get(highlight.getDataIndex()) : null;
        return entry;
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        WordCloudPlotObject po = (WordCloudPlotObject)chart.getPlotObjects().get(ZChart.ChartType.WORD_CLOUD);
        // Without a word-cloud plot object no highlight is possible.
        if(po==null) return null;
        List<IShape> ShapeList = po.getWordCloudSeries().getShapeList();
        Highlight highlight = null;
        double minArea = Double.MAX_VALUE;
        for (IShape shape: ShapeList){
            if(!shape.isEnabled()) continue;
            TextShape textShape=(TextShape)shape;
                    if(Utils.contains(textShape, x, y)){
                        RectF bound = textShape.getBound();
                        // Picks the smallest box among overlapping words: a 100x20 word (area
                        // 2000) loses to a 40x10 word (area 400) inside it. Equal areas keep the
                        // earlier shape.
                        if(bound.height()*bound.width() < minArea){
                            minArea = bound.height() * bound.width();
                            Entry data = (Entry)textShape.getData();
                            DataSet dataSet = chart.getData().getDataSetForEntry(data);
                            // The data index is always 0 and the axis is always LEFT; the x is the
                            // entry's x string.
                            highlight = new Highlight(data.getxString(),data.getY(),textShape.getX(),textShape.getY(),chart.getData().getIndexOfDataSet(dataSet),0, YAxis.AxisDependency.LEFT);
                        }
                    }
        }
        return highlight;
    }

    @Override
    public Highlight getHighlightForAllSet(float x, float y) {
        return getHighlight(x, y);
    }

}
