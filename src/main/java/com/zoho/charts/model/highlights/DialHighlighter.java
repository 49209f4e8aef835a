/*
 * Turns a touch on the dial chart into a highlight: touches outside the ring between the inner and
 * outer radius are rejected, then the enabled shapes of the dial series are hit-tested. The
 * matching shape's entry becomes a Highlight placed at the touch pixels and tied to the first dial
 * data set.
 */
package com.zoho.charts.model.highlights;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.helper.DialHelper;
import com.zoho.charts.plot.helper.PieHelper;
import com.zoho.charts.plot.plotdata.DialPlotOption;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.DialPlotObject;
import com.zoho.charts.shape.IShape;

/**
 * Class that implements the IHighlighter for Dial chart.
 */

public class DialHighlighter extends PieRadarHighlighter {
    public DialHighlighter(ZChart chart) {
        super(chart);
    }

    @Override
    public Highlight getClosestHighlight(int index, float x, float y) {
        // Always null, so index-based lookup never yields a dial highlight.
        return null;
    }

    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        return super.getEntryForHighlight(highlight);
    }

    @Override
    public Highlight getHighlight(float x, float y) {
        DialPlotOption  gaugeOptions = (DialPlotOption) mChart.getPlotOptions().get(ZChart.ChartType.DIAL);
        float touchedDistanceFromTheCenter = PieHelper.distanceToCenter(mChart, x, y);

        // Both radii come from the dial options and the current content rect size, so the ring
        // follows the viewport.
        float radius = DialHelper.getRadius(gaugeOptions, mChart.getViewPortHandler().getContentRect().width(), mChart.getViewPortHandler().getContentRect().height());
        float innerRadius  = DialHelper.getInnerRadius(gaugeOptions, mChart.getViewPortHandler().getContentRect().width(), mChart.getViewPortHandler().getContentRect().height());

        // For example, with radius 100 and inner radius 60, a touch 50 pixels from the center
        // returns null.
        if(touchedDistanceFromTheCenter > radius || touchedDistanceFromTheCenter < innerRadius) {
            return null;
        }

        DialPlotObject dialPlotObject = (DialPlotObject) mChart.getPlotObjects().get(ZChart.ChartType.DIAL);
        Entry e = null;
        if(dialPlotObject.getDialSeries() != null) {
            for (IShape shape : dialPlotObject.getDialSeries().getShapeList()) {
                // The loop does not break, so when several enabled shapes contain the point, the
                // last one in the list wins.
                if(shape.isEnabled() && shape.contains(x, y))
                    e = (Entry) ((AbstractShape) shape).getData();
            }
        }

        if (e == null) {
            return null;
        } else {
            DataSet dataSet = mChart.getData().getDataSetByType(ZChart.ChartType.DIAL).get(0);
            // The highlight's pixel position is the touch point rather than the entry's position,
            // and its data index is always 0.
            return new Highlight(e.getX(), e.getY(), x, y, mChart.getData().getIndexOfDataSet(dataSet), 0, dataSet.getAxisDependency());
        }
    }
}
