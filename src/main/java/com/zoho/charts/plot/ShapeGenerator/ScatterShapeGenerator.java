/*
 * Builds the drawable shapes for every visible scatter data set of a chart: one marker for each
 * visible entry whose pixel position lies inside a slightly widened plot area, plus optional value
 * labels. generatePlotSeries reads the chart's precomputed x/y values and maps them to pixels
 * through the chart's transformers. It collects markers as the series' shape list and labels as
 * its sub-shapes, and generatePlotShapes stores that series on the chart's scatter plot object.
 * Label text is measured with a static Paint and Rect that every call shares, so each data set's
 * text style must be set on the paint before its labels are measured. When labels may be hidden,
 * ScreenPxMapper keeps each entry's label offset or skipped state, so later passes reuse an
 * earlier placement decision.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.datasetoption.MarkerProperties;
import com.zoho.charts.model.datasetoption.ScatterDataSetOption;
import com.zoho.charts.model.highlights.PolyUtils.Point;
import com.zoho.charts.plot.charts.SingleChart;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.formatter.ValueFormatter;
import com.zoho.charts.plot.plotdata.ScatterPlotOption;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.ScreenPxMapper;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.ScatterPlotObject;
import com.zoho.charts.shape.TextShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScatterShapeGenerator extends TextShapeGenerator{

    private static final Rect LABEL_BOUND = new Rect();
    private static final Paint TEXT_PAINT = new Paint();


    /**
     * Span of enabled entry indices that covers the x-axis range currently shown; set must run
     * before min, max or range are read.
     */
    public static class XBounds {
        public int min, max, range;
        public void set(ZChart chart, DataSet dataSet) {
            Entry entryFrom = null;
            Entry entryTo = null;

            double minValue = chart.getXAxis().getOriginalAxisMinBasedOnScale(), maxValue = chart.getXAxis().getOriginalAxisMaxBasedOnScale();

            // Swaps the bounds with add/subtract steps when the axis is reversed, so the lower
            // value is looked up with DOWN rounding; for example, min 10 and max 2 become 2 and
            // 10.
            if(minValue > maxValue) {
                minValue = minValue + maxValue;
                maxValue = minValue -  maxValue;
                minValue = minValue - maxValue;
            }
            // The lower edge is looked up rounding down and the upper edge rounding up, so the
            // span reaches outward to the entries at the edges of the visible range.
            entryFrom = dataSet.getEntryForXValue(minValue, Float.NaN, DataSet.Rounding.DOWN);
            entryTo = dataSet.getEntryForXValue(maxValue, Float.NaN, DataSet.Rounding.UP);

             // A missing entry counts as index 0; for example, indices 3 and 10 give range 7, and
             // if neither entry is found all three fields are 0.
             min =  entryFrom == null ? 0 : dataSet.getEnabledEntryIndex(entryFrom);
             max =  entryTo == null ? 0 :dataSet.getEnabledEntryIndex(entryTo);
             range = max - min;
        }
    }

    /**
     * The label is lifted along the value axis by maximumShapeSize; in rotated charts the incoming
     * x and y pixels swap roles, so the lift is applied to xPos. For example, xPos 100, yPos 200,
     * size 6 and zero offsets give a label at (100, 194). LABEL_BOUND must already hold this
     * text's bounds, because its width is passed as the label width.
     */
    public static TextShape generateLabels(boolean inverted,boolean isRotated,float labelOffsetX,float labelOffsetY,float xPos,
                                            float yPos,float maximumShapeSize,MPPointF anchor,String value,ViewPortHandler mViewPortHandler) {

        if (isRotated) {
            return generateDataLabelsWithinViewPort(value, yPos + labelOffsetY, xPos - maximumShapeSize + labelOffsetX, anchor, 0, LABEL_BOUND.width(), TEXT_PAINT, mViewPortHandler,false);
        } else {
            return generateDataLabelsWithinViewPort(value, xPos + labelOffsetX, yPos - maximumShapeSize + labelOffsetY, anchor, 0, LABEL_BOUND.width(), TEXT_PAINT,mViewPortHandler,isRotated);
        }
    }
    /**
     * Gives the same anchor, horizontal centre and y fraction 1, for every combination of
     * arguments.
     */
    public static MPPointF getPositionAnchorForText(boolean isRotated, boolean isInverted) {
        return MPPointF.getInstance(0.5f,1);
    }

    /**
     * Returns a series whose shape list holds the markers and whose sub-shapes hold the labels;
     * when no scatter data set has visible data, only an empty shape list is set.
     */
    public static PlotSeries generatePlotSeries(ZChart chart) {
        PlotSeries  plotSeries = new PlotSeries();
        ArrayList<IShape> shapes = new ArrayList<>();
        ArrayList<IShape> textShapes = new ArrayList<>();
        boolean plotFound = false;
        List<DataSet> dataSetList = chart.getData().getDataSetByType(ZChart.ChartType.SCATTER);
        for (DataSet dataSet:dataSetList){
            if (dataSet.isNotEmptyAndVisible()){
                plotFound = true;
                break;
            }
        }

        if (!plotFound){
            plotSeries.setShapeList(shapes);
            return plotSeries;
        }
        List<DataSet> mDataSets = chart.getData().getDataSets();
        ScatterPlotOption plotOption = (ScatterPlotOption)chart.getPlotOptions().get(ZChart.ChartType.SCATTER);
        HashMap finalYDataValues = chart.getFinalYDataValues();
        try {
            // These are bounds along the x axis in pixels; a rotated chart runs x vertically, so
            // the top and bottom edges are used instead.
            float leftBound = chart.getViewPortHandler().getContentRect().left;
            float rightBound = chart.getViewPortHandler().getContentRect().right;
            if(chart.isRotated()){
                leftBound = chart.getViewPortHandler().getContentRect().top;
                rightBound = chart.getViewPortHandler().getContentRect().bottom;
            }
            float maximumShapeSize = plotOption.maximumShapeSizeInPixel;
            // Widens by half the largest marker, so a marker whose centre sits just outside the
            // plot but still overlaps it is kept; for example, left 50 with size 10 becomes 45.
            leftBound = leftBound - maximumShapeSize/2;
            rightBound = rightBound + maximumShapeSize/2;
            boolean isRotated = chart.isRotated();
            // Any mode other than SHOW_ALL sends labels through fit checking and cached placement,
            // and ALIGN also asks the placer to align them.
            boolean skip = chart.getDataLabelRenderingMode() != SingleChart.DataLabelRenderingMode.SHOW_ALL;
            boolean isAligned = chart.getDataLabelRenderingMode() == SingleChart.DataLabelRenderingMode.ALIGN;
            RectF contentRect = chart.getViewPortHandler().getContentRect();

            // Loops over the full data set list rather than the scatter subset, so i matches the
            // data set key used inside finalYDataValues.
            for (int i = 0; i < mDataSets.size(); i++) {
                if (mDataSets.get(i).chartType != ZChart.ChartType.SCATTER) {
                    continue;
                }
                DataSet dataSet = mDataSets.get(i);
                if (dataSet.isEmptyOrHidden()){
                    continue;
                }
                boolean isDrawLabel = dataSet.isDrawValuesEnabled();
                int axisIndex = dataSet.getAxisIndex();
                AxisBase yAxis = chart.getYAxis(axisIndex);
                boolean isInverted = yAxis.isInverted();

                // The values are nested by axis index and then data set index; columns 0 and 1 of
                // the stored values give the x and y arrays.
                HashMap thisValue = (HashMap) ((HashMap) finalYDataValues.get(axisIndex)).get(i);
                double[] finalXValues = Utils.collectionToDoubleArray(thisValue.values(),0);
                double[] finalYValues = Utils.collectionToDoubleArray(thisValue.values(),1);

                // Empty value arrays produce nothing, which also keeps the pixel lookups below
                // from indexing empty arrays.
                if (finalXValues.length == 0){
                    continue;
                }
                if (finalYValues.length == 0){
                    continue;
                }
                ScatterDataSetOption scatterDataSetOption = (ScatterDataSetOption) dataSet.getDataSetOption();
                float[] pixelX = chart.getXTransformer().getPixelForValue(finalXValues);
                float[] pixelY = chart.getYTransformer(dataSet.getAxisIndex()).getPixelForValue(finalYValues);
                // The shared paint is restyled for each data set before any of its labels are
                // measured, since measured bounds depend on size and typeface.
                TEXT_PAINT.setTextSize(dataSet.getValueTextSize());
                TEXT_PAINT.setTypeface(dataSet.getValueTypeface());
                TEXT_PAINT.setColor(dataSet.getValueTextColor());
                TEXT_PAINT.setTextAlign(Paint.Align.LEFT);
                float labelOffsetX = Utils.convertDpToPixel(dataSet.getValueOffset().x);
                float labelOffsetY = Utils.convertDpToPixel(dataSet.getValueOffset().y);
                // index into the pixel arrays; advances only for visible entries
                int labelIndex = 0;
                ValueFormatter formatter = dataSet.getValueFormatter();
                // A data set without marker properties draws no markers or labels.
                if (scatterDataSetOption.getShapeProperties() == null){
                    continue;
                }
                MarkerProperties markerProperties = scatterDataSetOption.getShapeProperties();
                FSize markerSize;
                // A missing size falls back to zero, so labels then get no lift above the point.
                if (markerProperties.getSize() != null) {
                    markerSize = markerProperties.getSize();
                } else {
                    markerSize = FSize.getInstance(0,0);
                }
                // Half of the marker height is later used as the lift that puts a label above its
                // marker.
                float maximumShapeSizeInPixel = markerSize.height;
                MPPointF anchor = MPPointF.getInstance();
                float xPos, yPos;
                for (int j = 0; j < dataSet.getEntryCount(); j++) {
                    int entryIndex = j;
                    Entry entryForIndex = dataSet.getEntryForIndex(entryIndex);
                    // Hidden entries are skipped without advancing labelIndex, because the pixel
                    // arrays hold one position for each visible entry in order.
                    if (!entryForIndex.isVisible) {
                        continue;
                    }
                    xPos = pixelX[labelIndex];
                    yPos = pixelY[labelIndex];
                    // A NaN position gives neither a marker nor a label, yet labelIndex still
                    // advances below so later entries stay paired with their pixels.
                    if (!Double.isNaN(xPos) && !Double.isNaN(yPos)) {
                        // Only the x position is bounds-checked against the widened range.
                        if(xPos>leftBound && xPos<rightBound){
                            // Fills anchor with the drawing coordinates, which accounts for
                            // rotated charts before the marker is placed.
                            Utils.getXYPixelForChart(isRotated,anchor,xPos,yPos);
                            MarkerShape markerShape = MarkerShapeCreator.createMarker(markerProperties, anchor.x, anchor.y, 0);
                            if(isDrawLabel){
                                if (skip) {
                                    // An entry that an earlier pass marked as skipped gets no
                                    // label at all.
                                    if(!ScreenPxMapper.isLabelSkippedForData(dataSet, entryForIndex)){
                                        MPPointF labelAnchor = getPositionAnchorForText(isRotated, yAxis.isInverted());
                                        String value = formatter.getFormattedValue(entryForIndex, entryForIndex.getY());
                                        Point labelOffset = ScreenPxMapper.getLabelOffsetForData(dataSet, entryForIndex);
                                        TextShape labelShape;
                                        // With no cached offset, this is the first placement:
                                        // measure the text, build the label, then check whether it
                                        // fits.
                                        if (labelOffset == null) {
                                            Paint labelPaint = TEXT_PAINT;
                                            labelPaint.getTextBounds(value, 0, value.length(), LABEL_BOUND);
                                            labelShape = generateLabels( isInverted, isRotated, labelOffsetX, labelOffsetY, xPos, yPos, maximumShapeSizeInPixel / 2, labelAnchor, value,chart.getViewPortHandler());

                                            // A null result means the label has no room, so the
                                            // entry is marked skipped; otherwise its offset from
                                            // the marker is cached. For example, a label at (100,
                                            // 194) over a marker at (100, 200) stores (0, -6).
                                            if (ScreenPxMapper.stepAndPositionForPointCharts(labelShape, contentRect, markerSize, labelOffsetY, 0,isAligned) != null) {
                                                double xOffset =  labelShape.getX() - markerShape.getX();
                                                double yOffset =  labelShape.getY() - markerShape.getY();
                                                Point labelOffsetOnDrag = new Point(xOffset, yOffset);
                                                ScreenPxMapper.setLabelOffsetForData(dataSet, entryForIndex, labelOffsetOnDrag);
                                                textShapes.add(labelShape);
                                            } else {
                                                ScreenPxMapper.skipLabelForData(dataSet, entryForIndex);
                                            }
                                        } else {
                                            // A cached offset rebuilds the label directly at
                                            // marker plus offset, left aligned, without running
                                            // the fit check again.
                                            labelShape = new TextShape();
                                            labelShape.setText(value);
                                            Paint labelPaint = TEXT_PAINT;
                                            labelShape.setColor(labelPaint.getColor());
                                            labelShape.setTypeface(labelPaint.getTypeface());
                                            labelShape.setAlign(Paint.Align.LEFT);
                                            labelShape.setTextSize(labelPaint.getTextSize());
                                            labelShape.setX((float) (markerShape.getX() + labelOffset.x));
                                            labelShape.setY((float) (markerShape.getY() + labelOffset.y));
                                            textShapes.add(labelShape);
                                        }
                                    }
                                } else {
                                    // In SHOW_ALL mode every label is added with no fit check and
                                    // no caching.
                                    MPPointF labelAnchor = getPositionAnchorForText(isRotated, yAxis.isInverted());
                                    String value = formatter.getFormattedValue(entryForIndex, entryForIndex.getY());
                                    Paint labelPaint = TEXT_PAINT;
                                    labelPaint.getTextBounds(value, 0, value.length(), LABEL_BOUND);
                                    TextShape labelShape;
                                    labelShape = generateLabels( isInverted, isRotated, labelOffsetX, labelOffsetY, xPos, yPos, maximumShapeSizeInPixel / 2, labelAnchor, value,chart.getViewPortHandler());
                                    textShapes.add(labelShape);
                                }
                            }
                            // The marker keeps its entry so the shape can be mapped back to its
                            // data.
                            markerShape.setData(entryForIndex);
                            markerShape.setGradient(plotOption.gradient);
                            shapes.add(markerShape);
                        }
                    }
                    labelIndex++;
                }
            }
        } catch (Exception e) {
            Log.e("generating line", String.valueOf(e.getMessage()));
        }
        plotSeries.setShapeList(shapes);
        plotSeries.setSubShapes(textShapes);
        return plotSeries;
    }

    /**
     * Builds the series and replaces the scatter plot object's series with it; the chart must
     * already hold a ScatterPlotObject under the scatter type.
     */
    public static void generatePlotShapes(ZChart chart){
        PlotSeries series = generatePlotSeries(chart);
        ScatterPlotObject plotObject = (ScatterPlotObject)chart.getPlotObjects().get(ZChart.ChartType.SCATTER);
        plotObject.setScatterSeries(series);
    }

}
