/*
 * Turns packed-bubble layout data into marker shapes with optional value labels and stores them as
 * the packed bubble plot object's series. The public entry point passes generatePlotSeries a map
 * from data set index to per-bubble attribute maps. For each bubble, generatePlotSeries styles the
 * marker from its data set, sizes it from its radius through the chart transformers, finds its
 * entry along an index path, colours it and attaches a label if the label fits. Labels are
 * measured with one shared static Paint and FSize, so the paint must be set up for a data set
 * before its labels are generated.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.datasetoption.AxisChartDataSetOption;
import com.zoho.charts.model.datasetoption.MarkerProperties;
import com.zoho.charts.model.datasetoption.PackedBubbleDataSetOption;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.plotdata.PackedBubblePlotOption;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.IPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.PackedBubblePlotObject;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.TextShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackedBubbleShapeGenerator extends TextShapeGenerator {

    /**
     * Shared by every label; generatePlotSeries sets its size, typeface and colour for each data
     * set, and generateLabels measures and draws with it.
     */
    private static final Paint LABEL_PAINT = new Paint();
    private static final FSize LABEL_SIZE = FSize.getInstance(0, 0);

    /**
     * Returns null when the measured text is wider or taller than w, the bubble width; for
     * example, a 30 px wide label in a 25 px bubble is dropped. When the chart is rotated, x and y
     * swap places and the text is turned 90 degrees, and each offset is still added to its own
     * coordinate.
     */
    private static TextShape generateLabels(boolean isRotated, float enlargedOffsetX, float enlargedOffsetY, float x, float y, float w, MPPointF labelAnchor, String text) {
        Paint paint = LABEL_PAINT;
        FSize labelSize = LABEL_SIZE;
        Utils.calcTextSize(paint, text, labelSize);
        // labels that do not fit inside the bubble are skipped
        if (labelSize.width > w || labelSize.height > w) {
            return null;
        } else {
            if(isRotated) {
                return TextShapeGenerator.generateShapeForTextAt(text, y+enlargedOffsetY, x+enlargedOffsetX, labelAnchor, 90, Float.NaN, paint);
            }else
                return TextShapeGenerator.generateShapeForTextAt(text, x+enlargedOffsetX, y+enlargedOffsetY, labelAnchor, 0, Float.NaN, paint);
        }
    }

    /**
     * Any exception stops generation. It is logged, and the shapes built up to that point are
     * still put in the returned series.
     */
    private static PlotSeries generatePlotSeries(ZChart chart, Map<Integer, List<Map<String, Object>>> packedBubbleMap) {

        PlotSeries series = new PlotSeries();
        List<IShape> shapes = new ArrayList<>();

        try {
            // One size object is given to each data set's marker properties, and its width and
            // height are rewritten before each createMarker call.
            FSize size = FSize.getInstance(0, 0);
            // A centre anchor places each label in the middle of its bubble.
            MPPointF anchor = MPPointF.getInstance(0.5f, 0.5f);
            float enlargedOffsetX = 0, enlargedOffsetY = 0;
            for(int dataSetIndex : packedBubbleMap.keySet()){
                if(dataSetIndex >= 0) {
                    DataSet dataSet = chart.getData().getDataSetByIndex(dataSetIndex);
                    if(dataSet != null) {
                        dataSet.getAxisIndex();
                        break;
                    }
                }
            }
            PackedBubblePlotOption packedBubblePlotOption = (PackedBubblePlotOption) chart.getPlotOptions().get(ZChart.ChartType.PACKED_BUBBLE);
            for (Integer dataSetIndex : packedBubbleMap.keySet()) {
                // In FLAT pack mode, bubbles stored under key -1 are not drawn.
                if (dataSetIndex == -1 && packedBubblePlotOption.packMode == PackedBubblePlotOption.PackMode.FLAT) {
                    continue;
                }
                DataSet dataSet = chart.getData().getDataSetByIndex(dataSetIndex);
                AxisChartDataSetOption bubbleDataSetOption = null;
                if (dataSet != null) {
                    bubbleDataSetOption = (PackedBubbleDataSetOption) dataSet.getDataSetOption();
                }

                MarkerProperties markerProperties;
                if (dataSet != null) {

                    markerProperties = bubbleDataSetOption.getShapeProperties();

                    // This must run before any label of this data set is measured, because
                    // generateLabels uses this same shared Paint.
                    Paint labelPaint = LABEL_PAINT;
                    labelPaint.setTextSize(dataSet.getValueTextSize());
                    labelPaint.setTypeface(dataSet.getValueTypeface());
                    labelPaint.setColor(dataSet.getValueTextColor());
                    labelPaint.setTextAlign(Paint.Align.LEFT);

                    // Value offsets are stored in dp and are converted to pixels once per data
                    // set.
                    enlargedOffsetX = Utils.convertDpToPixel(dataSet.getValueOffset().x);
                    enlargedOffsetY = Utils.convertDpToPixel(dataSet.getValueOffset().y);

                } else {
                    // A key with no data set gets a grey circle marker. Its offsets are reset so
                    // that no offset is carried over from an earlier data set.
                    markerProperties = new MarkerProperties();
                    markerProperties.setFillColor(Color.GRAY);
                    markerProperties.setFillAlpha(100);
                    markerProperties.setStrokeColor(Color.GRAY);
                    markerProperties.setStrokeAlpha(200);
                    markerProperties.setType(MarkerShape.MarkerType.CIRCLE);
                    markerProperties.setStrokeWidth(1);
                    enlargedOffsetX = 0;
                    enlargedOffsetY = 0;
                }

                markerProperties.setSize(size);
                // The stroke width is subtracted from each bubble's span so that the outline stays
                // inside the laid-out radius.
                int strokeWidth = markerProperties.getStrokeWidth();

                for (Map<String, Object> data : packedBubbleMap.get(dataSetIndex)) {

                    // Each bubble map is read for the radius, value, x, y, name and indexArray
                    // keys.
                    float actualRadius = (int) data.get("radius");
                    Double boxedValue = (Double) data.get("value");
                    double value = boxedValue;
                    float x = chart.getPlotTransformerX().getPixelForValue((int) data.get("x"));
                    float y = chart.getPlotTransformerY().getPixelForValue((int) data.get("y"));

                    // If the transformer maps x minus radius to x plus radius onto 20 pixels and
                    // the stroke is 1, the marker width is 19.
                    float dw = chart.getPlotTransformerX().getPixelRangeForDomainValue(x - actualRadius, x + actualRadius)-strokeWidth;
                    float dh = chart.getPlotTransformerY().getPixelRangeForDomainValue(y - actualRadius, y + actualRadius)-strokeWidth;
                    size.width = dw;
                    size.height = dh;
                    MarkerShape markerShape = MarkerShapeCreator.createMarker(markerProperties, x, y, 0);
                    String label = (String) data.get("name");
                    Entry entry = null;

                    // walk down the entry tree along the index path
                    if(dataSet != null && label != null){
                        // The first index picks the entry in the data set, and each later index
                        // picks a child of the previous entry; for example, [2, 0] resolves to the
                        // first child of entry 2.
                        List<Integer> indexArray = (List<Integer>) data.get("indexArray");
                        if(indexArray.size() > 0) {
                            entry = dataSet.getEntryForIndex(indexArray.get(0));
                            for (int index = 1; index < indexArray.size(); index++){
                                entry = entry.childEntries.get(indexArray.get(index));
                            }
                        }
                    }

                    // A negative colourIndex colours every bubble by its data set. Otherwise the
                    // bubble is coloured by its resolved entry, and if no entry was found it keeps
                    // the colour createMarker gave it.
                    if (dataSet != null && packedBubblePlotOption.colourIndex < 0) {
                        markerShape.setColor(chart.getColor(dataSet));
                        markerShape.setAlpha(markerProperties.getFillAlpha());
                    } else if (entry != null) {
                        markerShape.setColor(chart.getColor(entry));
                        markerShape.setAlpha(markerProperties.getFillAlpha());
                    }
                    markerShape.setGradient(packedBubblePlotOption.gradient);

                    // The entry is null for bubbles without a data set or a name.
                    markerShape.setData(entry);

                    // Labels appear only when the data set draws values and the value is not NaN,
                    // and they must fit within the marker width computed above.
                    if (dataSet != null && dataSet.isDrawValuesEnabled()) {
                        if (!Double.isNaN(value)){
                            TextShape textShape = generateLabels(chart.isRotated(),enlargedOffsetX, enlargedOffsetY, x, y, size.width,anchor ,dataSet.getValueFormatter().getFormattedValue(entry, boxedValue));
                            if(textShape != null){
                                markerShape.addSubShape(textShape);
                            }
                        }
                    }
                    shapes.add(markerShape);
                }
            }
        } catch (Exception e) {
            Log.e("packed bubble", "error on creating shapes for packed bubble in generator");
        }
        series.setShapeList(shapes);
        return series;
    }

    /**
     * Fails on the cast if the plot object registered under PACKED_BUBBLE is not a
     * PackedBubblePlotObject.
     */
    public static void generatePlotShapes(ZChart chart,  Map<Integer, List<Map<String, Object>>> packedBubbleMap){
        HashMap<ZChart.ChartType, IPlotObject> plotObjects = chart.getPlotObjects();
        PackedBubblePlotObject pbPlotObj = (PackedBubblePlotObject) plotObjects.get(ZChart.ChartType.PACKED_BUBBLE);
        pbPlotObj.setPackedBubbleSeries(generatePlotSeries(chart, packedBubbleMap));
    }
}
