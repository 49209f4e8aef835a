/*
 * Turns precomputed sunburst layout nodes, grouped by data set index, into arc shapes centred on
 * the chart's content area, each optionally carrying a value label as a sub-shape. Each node map
 * supplies angles x0/x1 in radians, integer radii y0/y1, a traverseIndex for colour and an
 * indexArray path to its entry. generatePlotSeries converts the nodes into arcs, and
 * generatePlotShapes stores the result on the chart's sunburst plot object. The label paint and
 * size buffer are static and are restyled for each data set.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.formatter.ValueFormatter;
import com.zoho.charts.plot.helper.PieHelper;
import com.zoho.charts.plot.plotdata.SunBurstPlotOption;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.InterpolatorInstanciator;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.ArcShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.SunBurstPlotObject;
import com.zoho.charts.shape.TextShape;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SunBurstShapeGenerator extends TextShapeGenerator {
    private static final Paint LABEL_PAINT = new Paint();
    private static final FSize LABEL_SIZE = FSize.getInstance(0f, 0f);

    /**
     * Measures the text into the shared size buffer and returns null when it is wider or taller
     * than maximumShapeSize. Rotated charts swap the coordinates and turn the text 90 degrees.
     */
    private static TextShape generateLabels(boolean isRotated, float labelOffsetX, float labelOffsetY, float xPos,
                                            float yPos, float maximumShapeSize, MPPointF anchor, String value) {
        Paint labelPaint = LABEL_PAINT;
        FSize labelSize = LABEL_SIZE;
        Utils.calcTextSize(labelPaint, value, labelSize);
        if(labelSize.width > maximumShapeSize  || labelSize.height > maximumShapeSize ) {
            return null;
        }
        TextShape textShape;
        if (isRotated) {
            textShape = generateShapeForTextAt(value, yPos + labelOffsetY, xPos + labelOffsetX, anchor, 90f, Float.NaN, labelPaint);
        } else {
            textShape = generateShapeForTextAt(value, xPos + labelOffsetX, yPos + labelOffsetY, anchor, 0f, Float.NaN, labelPaint);
        }
        return textShape;
    }

    private static PlotSeries generatePlotSeries(ZChart chart , Map<Integer, List<Map<String, Object>>> plotList) {
        PlotSeries plotSeries = new PlotSeries();
        ArrayList<IShape> shapes = new ArrayList<>();

        try {
            // The centre anchor puts each label's middle on its arc midpoint.
            MPPointF anchor = MPPointF.getInstance(0.5f, 0.5f);
            RectF contentRect = chart.getViewPortHandler().getContentRect();
            for (int dataSetIndex : plotList.keySet()) {
                if (dataSetIndex < 0) {
                    continue;
                }
                DataSet dataSet = chart.getData().getDataSetByIndex(dataSetIndex);
                if (dataSet == null) {
                    continue;
                }
                break;
            }

            SunBurstPlotOption plotOptions = (SunBurstPlotOption) chart.getPlotOptions(ZChart.ChartType.SUNBURST);
            // A key of -1 is skipped; any other key is expected to name an existing data set.
            for (int dataSetIndex : plotList.keySet()) {

                if(dataSetIndex == -1) {
                    continue;
                }
                DataSet dataSet = chart.getData().getDataSetByIndex(dataSetIndex);
                Paint labelPaint = LABEL_PAINT;
                labelPaint.setTextSize(dataSet.getValueTextSize());
                labelPaint.setTypeface(dataSet.getValueTypeface());
                labelPaint.setColor(dataSet.getValueTextColor());
                // The interpolation fraction is traverseIndex times 1/node count; for example,
                // with 4 nodes, traverseIndex 2 gives 0.5.
                double factor = 1.0 /(float) plotList.get(dataSetIndex).size();
                int index = 0;
                float sliceSpace = plotOptions.innerCirclesPadding;
                int mainColor = dataSet.getColor();
                int color2;
                // color2 is the far end of the blend: SOLID keeps one colour, TINT brightens by
                // 1.5 and any other mode uses -1.5.
                if (plotOptions.fillColorMode == SunBurstPlotOption.FillColorMode.SOLID) {
                    color2 = mainColor;
                } else if (plotOptions.fillColorMode == SunBurstPlotOption.FillColorMode.TINT) {
                    color2 = Utils.brighter(mainColor, 1.5);
                } else {
                    color2 = Utils.brighter(mainColor, -1.5);
                }
                for( Map<String, Object> node : plotList.get(dataSetIndex) ) {
                    String label = (String) node.get("name");
                    // The casts need Double for value, x0 and x1, and Integer for y0, y1 and
                    // traverseIndex; another type throws and ends generation through the catch
                    // below.
                    Double yValue = (Double) node.get("value");
                    double mYValue = yValue;
                    // Layout angles arrive in radians and are converted to degrees for the arc.
                    float startAngle = (float) Math.toDegrees((Double) node.get("x0"));
                    float endAngle = (float) Math.toDegrees((Double) node.get("x1"));
                    float drawAngle = endAngle - startAngle;
                    double innerRadius = (Integer) node.get("y0");
                    double outerRadius = (Integer) node.get("y1");
                    // Thickness is taken before padding, so padding moves the label radius
                    // outward; for example, inner 40, outer 80 and padding 2 give thickness 40 and
                    // a label radius of 62.
                    double thickness = outerRadius - innerRadius;

                    int colorIndex = (Integer) node.get("traverseIndex");
                    // each slice blends from the data set's main colour at its own position
                    int sliceColor = InterpolatorInstanciator.getColorInterpolator(mainColor, color2).interpolate(colorIndex  * factor);
                    // Every node after the first in a data set has its inner edge pushed out by
                    // the ring padding.
                    if (index != 0) {
                        innerRadius += sliceSpace;
                    }

                    ArcShape arcShape = PieShapeGenerator.generateArcShape(new PointF(contentRect.centerX(), contentRect.centerY()), endAngle, drawAngle, (float) outerRadius, (float) innerRadius);
                    // The plot's rotation angle is stored as the arc's start angle.
                    arcShape.setStartAngle(plotOptions.mRotationAngle);
                    arcShape.setColor(sliceColor);
                    arcShape.setLabel(label);
                    arcShape.setInnerArcEnabled(true);
                    arcShape.setSliceSpace(plotOptions.sliceSpaceInPx);
                    arcShape.setValue(mYValue);
                    Entry entry = null;
                    // The first path element picks a top-level entry and each later element picks
                    // a child, walking down the tree; unlabelled nodes or empty paths leave the
                    // entry null.
                    if (label != null) {
                        List<Integer> indexArray = (List<Integer>) node.get("indexArray");
                        if ( indexArray.size() > 0) {
                            entry = dataSet.getEntryForIndex(indexArray.get(0));
                            for (int i = 1; i < indexArray.size(); i++) {
                                int ii = indexArray.get(i);
                                entry = entry.childEntries.get(ii);
                            }
                            // The entry's objectData is replaced with its path so the entry
                            // records where it sits in the tree.
                            entry.objectData.clear();
                            entry.objectData.addAll(indexArray);
                        }
                    }
                    arcShape.setData(entry);
                    // 0.017453292 is pi/180, which converts the mid angle to radians; the label
                    // sits halfway across the ring.
                    float angle = PieHelper.getMidAngle(arcShape);
                    float labelX = (float) (contentRect.centerX() + (innerRadius + thickness / 2) * Math.cos(angle * 0.017453292f));
                    float labelY = (float) (contentRect.centerY() + (innerRadius + thickness / 2) * Math.sin(angle * 0.017453292f));

                    if (dataSet.isDrawValuesEnabled() && !Double.isNaN(mYValue)) {
                        ValueFormatter formatter = dataSet.getValueFormatter();
                        String value = formatter.getFormattedValue(entry, yValue);
                        // The arc's bound width is the size limit, so a label that does not fit is
                        // dropped rather than drawn over neighbouring arcs.
                        TextShape labelShape = generateLabels(chart.isRotated(), 0, 0, labelX, labelY, arcShape.getBound().width(), anchor, value);
                        if(labelShape != null) {
                            arcShape.addSubShape(labelShape);
                        }
                    }
                    shapes.add(arcShape);
                    index++;
                }
            }
        } catch (Exception e) {
            Log.e("packed bubble", "error on creating shapes for packed bubble in generator");
        }
        plotSeries.setShapeList(shapes);
        return plotSeries;
    }

    /**
     * Replaces the sunburst plot object's series; the chart must already hold a SunBurstPlotObject
     * under the sunburst type.
     */
    public static void generatePlotShapes(ZChart chart, Map<Integer, List<Map<String, Object>>> plotList){
        PlotSeries series = generatePlotSeries(chart, plotList);
        SunBurstPlotObject plotObject = (SunBurstPlotObject)chart.getPlotObjects().get(ZChart.ChartType.SUNBURST);
        plotObject.setSunBurstSeries(series);
    }

}
