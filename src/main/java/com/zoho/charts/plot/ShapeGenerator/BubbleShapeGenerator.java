/*
 * Builds the drawable shapes for a chart's bubble data sets: one marker per visible, on-screen
 * entry, plus optional value labels. Each entry's size value is mapped to a percentage between the
 * smallest and largest visible sizes, and that percentage is mapped into the plot options' pixel
 * size range. X and y values are read from the chart's final value map and converted to pixels by
 * the chart transformers. Label placement either shows every label that fits or uses
 * ScreenPxMapper's per-entry skip and offset records to avoid overlaps. XBounds separately finds
 * the range of enabled entry indices within the visible x range.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Paint;
import android.util.Log;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.datasetoption.BubbleDataSetOption;
import com.zoho.charts.model.highlights.PolyUtils.Point;
import com.zoho.charts.plot.charts.SingleChart;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.formatter.ValueFormatter;
import com.zoho.charts.plot.plotdata.BubblePlotOptions;
import com.zoho.charts.plot.plotdata.IPlotOptions;
import com.zoho.charts.plot.plotdata.ScatterPlotOption;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.Interpolator;
import com.zoho.charts.plot.utils.InterpolatorInstanciator;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.ScreenPxMapper;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.BubblePlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.TextShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class BubbleShapeGenerator extends TextShapeGenerator {

    /**
     * Shared scratch objects, static for the whole class. Each data set resets the paint's size,
     * typeface, color and alignment, and each calcTextSize call overwrites TEXT_SIZE before it is
     * read.
     */
    private static final Paint TEXT_PAINT = new Paint();
    private static final FSize TEXT_SIZE = FSize.getInstance(0,0);


    /**
     * In rotated charts the pixel coordinates and offsets trade places and the label is turned 90
     * degrees. Only the measured width of fSize is passed on, not its height.
     */
    public static TextShape generateLabels(boolean isRotated,float offsetX,float offSetY,float pixelX,float pixelY,MPPointF pointf, String text, ViewPortHandler handler,FSize fSize,Paint paint) {
        if (isRotated) {
            return generateDataLabelsWithinViewPort(text, pixelY + offSetY, pixelX + offsetX, pointf, 90, fSize.width, paint, handler,isRotated);
        } else {
            return generateDataLabelsWithinViewPort(text, pixelX + offsetX, pixelY + offSetY, pointf, 0, fSize.width, paint, handler,isRotated);
        }
    }

    public static PlotSeries generatePlotSeries(ZChart zChart) {
        PlotSeries bubbleSeries = new PlotSeries();
        List<IShape> scatterSeriesShapeList = new ArrayList<IShape>();
        boolean isDataSetAvailable = false;
        // Returns an empty series at once when no bubble data set is both non-empty and visible,
        // so the size and pixel interpolators are never built from empty input.
        for (DataSet dataSet : zChart.getData().getDataSetByType(ZChart.ChartType.BUBBLE)) {
            if (dataSet.isNotEmptyAndVisible()) {
                isDataSetAvailable = true;
                break;
            }
        }

        if (!isDataSetAvailable) {
            bubbleSeries.setShapeList(scatterSeriesShapeList);
            return bubbleSeries;
        }


        List<DataSet> dataSets = zChart.getData().getDataSets();

        HashMap<ZChart.ChartType, IPlotOptions> scatterPlotOptions = zChart.getPlotOptions();
        int sizeIndex = ((BubblePlotOptions) scatterPlotOptions.get(ZChart.ChartType.BUBBLE)).sizeIndex;
        // Keyed by axis index, then by the data set's position in the full data set list (not only
        // bubble sets). Each entry's array holds x at column 0 and y at column 1.
        HashMap<Integer, HashMap<Integer, LinkedHashMap<Integer, double[]>>> keepOrder = zChart.getFinalYDataValues();
        double minSize = getMinSize(zChart.getData().getDataSetByType(ZChart.ChartType.BUBBLE), sizeIndex);
        double maxSize = getMaxSize(zChart.getData().getDataSetByType(ZChart.ChartType.BUBBLE), sizeIndex);
        BubblePlotOptions scatterPlotOption = (BubblePlotOptions) zChart.getPlotOptions().get(ZChart.ChartType.BUBBLE);
        // Two-step scaling: a size value becomes a percentage of the data's size range, and that
        // percentage becomes a pixel diameter between the plot options' minimum and maximum shape
        // sizes.
        Interpolator<Double> dataPointInterpolator=InterpolatorInstanciator.getInterpolator(minSize,maxSize);
        Interpolator<Float> pixelInterpolator=InterpolatorInstanciator.getInterpolator(scatterPlotOption.minimumShapeSizeInPixel,scatterPlotOption.maximumShapeSizeInPixel);
        boolean shouldCheckLabelOverlap = zChart.getDataLabelRenderingMode() != SingleChart.DataLabelRenderingMode.SHOW_ALL;
        boolean isRotated=zChart.isRotated();
        try {
            List<IShape> labelsList = new ArrayList<>();
            // Culling bounds along the x pixel axis, which is vertical when rotated. They extend
            // half the largest bubble past the content edges, so a bubble whose center is slightly
            // off-screen but whose body still shows is kept.
            float leftX = (zChart.isRotated() ? zChart.getViewPortHandler().getContentRect().top : zChart.getViewPortHandler().getContentRect().left) - scatterPlotOption.maximumShapeSizeInPixel / 2f;
            float rightX = (zChart.isRotated() ? zChart.getViewPortHandler().getContentRect().bottom : zChart.getViewPortHandler().getContentRect().right) + scatterPlotOption.maximumShapeSizeInPixel / 2f;

            for (int i = 0; i < dataSets.size(); i++) {
                DataSet set = dataSets.get(i);
                if (set.chartType != ZChart.ChartType.BUBBLE || set.isEmptyOrHidden()) continue;
                boolean isDrawValues = set.isDrawValuesEnabled();
                HashMap<Integer, LinkedHashMap<Integer, double[]>> axisSet = keepOrder.get(set.getAxisIndex());
                // Uses i, the index in the full list, matching how the value map is keyed.
                HashMap<Integer, double[]> map = axisSet.get(i);

                double[] xDbl = Utils.collectionToDoubleArray(map.values(), 0);
                double[] yDbl = Utils.collectionToDoubleArray(map.values(), 1);

                if (xDbl.length == 0 || yDbl.length == 0) continue;
                BubbleDataSetOption shapeDataSetOption = (BubbleDataSetOption) set.getDataSetOption();
                float[] xdata = zChart.getXTransformer().getPixelForValue(xDbl);
                float[] ydata = zChart.getYTransformer(set.getAxisIndex()).getPixelForValue(yDbl);

                MPPointF labelPointBottomRight = MPPointF.getInstance();
                TEXT_PAINT.setTextSize(set.getValueTextSize());
                TEXT_PAINT.setTypeface(set.getValueTypeface());
                TEXT_PAINT.setColor(set.getValueTextColor());
                TEXT_PAINT.setTextAlign(Paint.Align.LEFT);
                float offsetX = Utils.convertDpToPixel(set.getValueOffset().x);
                float offSetY = Utils.convertDpToPixel(set.getValueOffset().y);
                ValueFormatter formatter = set.getValueFormatter();
                // Index into xdata and ydata. It advances once per visible entry, whether the
                // entry is drawn or culled, and hidden entries skip it, so the pixel arrays are
                // read in step with visible entries only.
                int dataSetPtr = 0;
                for (int j = 0; j < set.getEntryCount(); j++) {
                    MPPointF pointF = MPPointF.getInstance(0.5f, 0.5f);
                    Entry entry = set.getEntryForIndex(j);
                    if (!entry.isVisible) continue;
                    float xPixel = xdata[dataSetPtr];
                    float yPixel = ydata[dataSetPtr];
                    // NaN pixels, and centers at or beyond the widened bounds, produce no marker
                    // and no label.
                    if (!Double.isNaN(xPixel) && !Double.isNaN(yPixel) && !(xPixel <= leftX) && !(xPixel >= rightX)) {
                        Utils.getXYPixelForChart(zChart.isRotated(), labelPointBottomRight, xPixel, yPixel);
                        Double entrySize = (Double) entry.objectData.get(scatterPlotOption.sizeIndex);
                        float entrySizeInPixel;
                        // A NaN size takes the pixel interpolator's value at a percentage of 0.
                        if (Double.isNaN(entrySize.doubleValue())) {
                            entrySizeInPixel = pixelInterpolator.interpolate(0.0);
                        } else
                            entrySizeInPixel = (float) (pixelInterpolator.interpolate((dataPointInterpolator.getPercentage(entrySize))));
                        // The shape properties belong to the data set and are shared by its
                        // entries, so the size must be set right before createMarker reads it for
                        // this entry.
                        shapeDataSetOption.getShapeProperties().setSize(FSize.getInstance(entrySizeInPixel, entrySizeInPixel));
                        MarkerShape markerShape = MarkerShapeCreator.createMarker(shapeDataSetOption.getShapeProperties(), labelPointBottomRight.x, labelPointBottomRight.y, 0f);

                        if (isDrawValues) {
                            // In overlap-checking mode, ScreenPxMapper keeps a per-entry decision.
                            // Entries marked as skipped get no label. Entries with a stored offset
                            // are rebuilt directly at that offset. Only entries with neither are
                            // laid out and tested.
                            if (shouldCheckLabelOverlap) {
                                if(!ScreenPxMapper.isLabelSkippedForData(set,entry)) {
                                    String value = formatter.getFormattedValue(entry,entry.getY());
                                    Utils.calcTextSize(TEXT_PAINT, value, TEXT_SIZE);
                                    Point offsetPoint = ScreenPxMapper.getLabelOffsetForData(set, entry);
                                    if (offsetPoint == null) {
                                        TextShape textShape = generateLabels(isRotated, offsetX, offSetY, xPixel, yPixel, pointF,value, zChart.getViewPortHandler(), TEXT_SIZE, TEXT_PAINT);
                                        // A label is kept only if it fits strictly inside the
                                        // bubble, unless long labels are allowed. Example: a 40 px
                                        // bubble keeps a 30x12 label but drops a 45x12 one.
                                        if (scatterPlotOption.showLongDataLabels || (TEXT_SIZE.width < entrySizeInPixel && TEXT_SIZE.height < entrySizeInPixel)) {
                                            // A non-null result keeps the label and stores its
                                            // position relative to the marker. A null result marks
                                            // the entry as skipped, so the entry is not laid out
                                            // again.
                                            if (ScreenPxMapper.checkIfOverlap(textShape) != null) {
                                                ScreenPxMapper.setLabelOffsetForData(set, entry, new Point(textShape.getX() - markerShape.getX(), textShape.getY() - markerShape.getY()));
                                                labelsList.add(textShape);
                                            } else ScreenPxMapper.skipLabelForData(set, entry);
                                        } else ScreenPxMapper.skipLabelForData(set, entry);
                                    } else {
                                        // Rebuilds the label from the stored offset without
                                        // measuring or testing overlap again, so it stays fixed
                                        // relative to its marker.
                                        TextShape dataLabel = new TextShape();
                                        dataLabel.setText(value);
                                        dataLabel.setColor(TEXT_PAINT.getColor());
                                        dataLabel.setTypeface(TEXT_PAINT.getTypeface());
                                        dataLabel.setAlign(Paint.Align.LEFT);
                                        if (isRotated)
                                            dataLabel.setRotationAngle(90.0f);
                                        dataLabel.setTextSize(TEXT_PAINT.getTextSize());
                                        dataLabel.setX((float) (markerShape.getX() + offsetPoint.x));
                                        dataLabel.setY((float) (markerShape.getY() + offsetPoint.y));
                                        labelsList.add(dataLabel);
                                    }
                                }
                            } else {
                                // Show-all mode: only the fit-inside-bubble test applies, and no
                                // ScreenPxMapper state is read or written.
                                String value = formatter.getFormattedValue(entry,entry.getY());
                                Utils.calcTextSize(TEXT_PAINT, value, TEXT_SIZE);
                                if (scatterPlotOption.showLongDataLabels || (TEXT_SIZE.width < entrySizeInPixel && TEXT_SIZE.height < entrySizeInPixel)) {
                                    labelsList.add(generateLabels(isRotated, offsetX, offSetY, xPixel, yPixel, pointF,value, zChart.getViewPortHandler(), TEXT_SIZE, TEXT_PAINT));
                                }
                            }
                        }
                        dataSetPtr++;
                        markerShape.setData(entry);
                        markerShape.setGradient(scatterPlotOption.gradient);
                        scatterSeriesShapeList.add(markerShape);
                    } else dataSetPtr++;
                }
            }
            // Labels are attached as sub-shapes only if the loop ends without an exception.
            bubbleSeries.setSubShapes(labelsList);
        } catch (Exception e) {
            // Any exception is logged and swallowed. The markers collected before it are still
            // returned as the shape list.
            Log.e("generating line", String.valueOf(e.getMessage()), e);
        }
            bubbleSeries.setShapeList(scatterSeriesShapeList);
            return bubbleSeries;
    }

    /**
     * Stores the freshly built series on the chart's bubble plot object, replacing the one it held
     * before.
     */
    public static void generatePlotShapes(ZChart zChart){
        ((BubblePlotObject)zChart.getPlotObjects().get(ZChart.ChartType.BUBBLE)).setBubbleSeries(generatePlotSeries(zChart));
    }

    /**
     * Largest non-NaN size among visible entries of visible data sets, where a missing size counts
     * as NaN. Returns -Double.MAX_VALUE when no such size exists.
     */
    private static double getMaxSize(List<DataSet> dataSetByType, int sizeIndex) {
        double maxSize = -Double.MAX_VALUE;
        for (DataSet ds : dataSetByType) {
            if (!ds.isVisible()) continue;
            for (Entry entry : ds.getValues()) {
                if(!entry.isVisible)continue;
                Double boxedSize = (Double) entry.objectData.get(sizeIndex);
                double currentSize = boxedSize == null ? Double.NaN : boxedSize;
                if (Double.isNaN(currentSize)) continue;
                if (currentSize > maxSize)
                    maxSize = currentSize;
            }
        }
        return maxSize;
    }

    /**
     * Scans the same entries as getMaxSize, skipping hidden data sets, hidden entries, and missing
     * or NaN sizes, and its result is used as the lower end of the size interpolator.
     */
    private static double getMinSize(List<DataSet> dataSetByType, int sizeIndex) {
        double minSize = -Double.MAX_VALUE, maxSize = 0f;
        for (DataSet ds : dataSetByType) {
            if (!ds.isVisible()) continue;
            for (Entry entry : ds.getValues()) {
                if(!entry.isVisible)continue;
                Double boxedSize = (Double) entry.objectData.get(sizeIndex);
                double currentSize = boxedSize == null ? Double.NaN : boxedSize;
                if (Double.isNaN(currentSize)) continue;
                if (currentSize > minSize)
                    minSize = currentSize;
                if (currentSize < maxSize)
                    maxSize = currentSize;
            }
        }
        return maxSize;
    }

    /**
     * Index range of enabled entries whose x values fall in the axis's current range, widened on
     * both sides by half the largest bubble.
     */
    public static class XBounds{
        public int max;
        public int min;
        public int range;

        public void set(ZChart zChart, DataSet dataSet){
            ScatterPlotOption scatterPlotOption = (BubblePlotOptions) (zChart.getPlotOptions().get(ZChart.ChartType.BUBBLE));
            // Half of the largest bubble's pixel size, converted into x-axis domain units.
            double minSizeInDomain=zChart.getXTransformer().getDomainRangeForPixelRange(scatterPlotOption.maximumShapeSizeInPixel)/2;
            double from = zChart.getXAxis().getCurrentAxisMin()-minSizeInDomain , to = zChart.getXAxis().getCurrentAxisMax()+minSizeInDomain;
            // Swaps the bounds through their sum so that from is not greater than to. Example:
            // from 10 and to 2 give temp 12, then to becomes 10 and from becomes 2.
            if(from>to){
                double temp = from+ to;
                to = temp - to;
                from = temp - to;
            }
            // Rounds the lower bound down and the upper bound up, so entries at the edges are
            // included.
            Entry entryFrom = dataSet.getEntryForXValue(from, Float.NaN, DataSet.Rounding.DOWN);
            Entry entryTo = dataSet.getEntryForXValue(to, Float.NaN, DataSet.Rounding.UP);
            // A bound with no matching entry falls back to index 0. Range is max minus min, so it
            // is 0 when both lookups fail.
            min = entryFrom == null ? 0 : dataSet.getEnabledEntryIndex(entryFrom);
            max = entryTo == null ? 0 : dataSet.getEnabledEntryIndex(entryTo);
            range = max - min;
        }
    }



}
