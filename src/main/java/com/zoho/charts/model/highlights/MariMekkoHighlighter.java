/*
 * Adapts bar highlighting to marimekko charts, whose columns have variable widths. getPxPoints
 * places an entry at the centre of its x string's start-to-end span, and getValsForTouch maps a
 * touched pixel x back to the x string whose stacked-size range contains it.
 */
package com.zoho.charts.model.highlights;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.utils.MPPointD;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.Transformer;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class MariMekkoHighlighter extends BarHighlighter {

    public MariMekkoHighlighter(ZChart chart) {
        super(chart, ZChart.ChartType.MARIMEKKO);
    }

    @Override
    public void getPxPoints(Entry entry, DataSet dataSet, int axisIndex, MPPointF points) {
        // Final y values are keyed by the data set's axis index, then the given axis index, then
        // the entry's index; element 1 of the resulting array gives the pixel y.
        double[] valArray = (double[]) ((LinkedHashMap) ((HashMap) mChart.getFinalYDataValues().get(dataSet.getAxisIndex()))
                .get(axisIndex)).get(dataSet.getEntryIndex(entry));

        Double[] startAndEndValues = mChart.mariMekkoDataManager.xStringSizeMap.get(entry.getxString());
        Transformer xTransformer = mChart.getXTransformer();
        // Column centre, e.g. start 20 and end 60 give value 40, converted to pixels.
        points.x = xTransformer.getPixelForValue((startAndEndValues[0] + startAndEndValues[1]) / 2);
        points.y = mChart.getYTransformer(dataSet.getAxisIndex()).getPixelForValue(valArray[1]);
    }

    @Override
    public MPPointD getValsForTouch(float x, float y) {
        MPPointD vals = MPPointD.getInstance(0, 0);
        double xDataVal = mChart.getXTransformer().getValueForPixel(x);
        String xString = mChart.mariMekkoDataManager.getXStringContainsStackedSizeVal(xDataVal);

        // If no x string contains the touched value, both coordinates stay 0; y always uses the
        // axis-0 transformer.
        if (xString != null) {
            vals.x = mChart.getData().getValForXString(xString);
            vals.y = mChart.getYTransformer(0).getValueForPixel(y);
        }
        return vals;
    }
}
