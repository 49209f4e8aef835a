/*
 * Turns HEAT_MAP data sets into rectangular cell shapes. Each point's precomputed x and y values
 * are widened by a half-size on both axes, mapped to pixels and put in ascending order so sizes
 * are positive. Cells are then culled against the viewport along the category axis and swapped
 * into vertical layout when the chart is rotated. When a size column is configured, each cell's
 * half-size is interpolated between a fifth of and the full half bar size. Cells take their colour
 * from the chart, plus an optional value label built by generateLabelForBar with a static Paint,
 * Rect and FSize shared by all calls. generatePlotShapes stores the series on the chart's HEAT_MAP
 * plot object.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.ColorAxis;
import com.zoho.charts.plot.plotdata.HeatMapPlotOption;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.Interpolator;
import com.zoho.charts.plot.utils.InterpolatorInstanciator;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.BarShape;
import com.zoho.charts.shape.HeatMapPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.Renderer.IShapeRenderer;
import com.zoho.charts.shape.TextShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HeatMapShapeGenerator extends TextShapeGenerator {
    /**
     * Shared by all calls: generatePlotSeries sets its text size per data set before
     * generateLabelForBar measures with it, so a label's measured size depends on the last text
     * size set there.
     */
    private final static Paint VALUE_PAINT = new Paint();
    /**
     * Scratch outputs overwritten on each label measurement; their contents hold only until the
     * next call.
     */
    private final static Rect BOUND = new Rect();
    private final static FSize VALUE_SIZE = FSize.getInstance(0, 0);

    /**
     * Replaces the bar's sub-shapes with a single value label. When truncation is off and the
     * label plus a 4 dp margin does not fit across the bar, it returns early and leaves the
     * sub-shapes untouched.
     */
    private static void generateLabelForBar(ZChart zChart,DataSet dataSet , BarShape barShape){
        List<IShape> barChartSubShapes = new ArrayList<>();

        // Labels run at 90 degrees on rotated charts, and the measured text box is rotated by the
        // same angle before the fit test.
        int defaultTextAngle = zChart.isRotated() ? 90 : 0;
        float textSize = dataSet.getValueTextSize();
        HeatMapPlotOption plotOption= (HeatMapPlotOption) zChart.getPlotOptions().get(ZChart.ChartType.HEAT_MAP);
        Entry entry = (Entry) barShape.getData();

        // Linear colour axes pass the raw colour-column object to the formatter; other legend
        // types pass its string form.
        String formattedValue = zChart.getColorAxis().getLegendType() == ColorAxis.Type.LINEAR ? dataSet.getValueFormatter().getFormattedValue(entry, entry.objectData.get(plotOption.colourIndex)) : dataSet.getValueFormatter().getFormattedValue(entry, entry.objectData.get(plotOption.colourIndex).toString());
        Paint valuePaint = VALUE_PAINT;
        // Measured with VALUE_PAINT, whose text size was last set by generatePlotSeries for the
        // current data set, not with textSize, which is applied to the shape only afterwards.
        valuePaint.getTextBounds(formattedValue, 0, formattedValue.length(), BOUND);
        float labelWidth = BOUND.width();
        float labelHeight = BOUND.height();
        FSize textRotatedSize = VALUE_SIZE;
        Utils.getSizeOfRotatedRectangleByDegrees(labelWidth, labelHeight, defaultTextAngle, textRotatedSize);

        float defaultLabelMargin = Utils.convertDpToPixel(4);
        float maxWidth;
        if (zChart.isRotated()) {
            HeatMapPlotOption plotOptions = (HeatMapPlotOption) zChart.getPlotOptions().get(ZChart.ChartType.HEAT_MAP);
            // On rotated charts the bar's height holds the cell's extent along the category axis,
            // so it is compared with the label's rotated height. With truncation on, the label is
            // always kept and given that extent as maxWidth.
            if(!plotOptions.truncateLongDataLabels && Math.abs(barShape.getHeight())<textRotatedSize.height+defaultLabelMargin)
                return;

            maxWidth =  barShape.getHeight();
        } else {
            HeatMapPlotOption plotOptions = (HeatMapPlotOption) zChart.getPlotOptions().get(ZChart.ChartType.HEAT_MAP);
            if(!plotOptions.truncateLongDataLabels && Math.abs(barShape.getWidth())<textRotatedSize.width+defaultLabelMargin)
                return;

            maxWidth = barShape.getWidth();
        }

        MPPointF valueTextAnchorPoint;
        float valCenterY,valCenterX;
        if (!zChart.isRotated()) {
            valCenterY = barShape.centerY();
            // Unrotated labels use a centre anchor on the cell centre; rotated ones use anchor (0,
            // 0.5) at the same centre point.
            valueTextAnchorPoint = new MPPointF(0.5f, 0.5f);
            valCenterX = barShape.centerX();
        } else {
            valCenterX = barShape.centerX();
            valueTextAnchorPoint = new MPPointF(0, 0.5f);
            valCenterY = barShape.centerY();
        }

        TextShape textShape = generateShapeForTextAt(formattedValue, valCenterX, valCenterY, valueTextAnchorPoint, defaultTextAngle, maxWidth, valuePaint);
        textShape.setRotationAngle(defaultTextAngle);
        textShape.setLabel("label");
        textShape.setTextSize(textSize);
        textShape.setTypeface(dataSet.getValueTypeface());
        textShape.setColor(dataSet.getValueTextColor());
        barChartSubShapes.add(textShape);
        // Any sub-shapes the bar had are replaced, so a bar carries at most this one label.
        barShape.setSubShapes(barChartSubShapes);
    }

    /**
     * Returns an empty series when no HEAT_MAP data set is both non-empty and visible. Otherwise
     * any exception while building is logged, and the cells built before it are still returned.
     */
    public static PlotSeries generatePlotSeries(ZChart zChart){
        HeatMapPlotOption plotOption= (HeatMapPlotOption) zChart.getPlotOptions().get(ZChart.ChartType.HEAT_MAP);;
        PlotSeries plotSeries = new PlotSeries();
        List<IShape> mainShapeList=new ArrayList<>();
        List<DataSet> dataSets = zChart.getData().getDataSetByType(ZChart.ChartType.HEAT_MAP);
        boolean isDataSetVisible = false;
        for (DataSet visibilitySet : dataSets) {
            if (visibilitySet.isNotEmptyAndVisible()) {
                isDataSetVisible = true;
                break;
            }
        }
        if (!isDataSetVisible) {
            plotSeries.setShapeList(mainShapeList);
            return plotSeries;
        }
        try {
            final Transformer trans = zChart.getXTransformer();

            double Low,High,Xvalue;
            float Width,x,y;

            float shapeWidth,shapeHeight;
            float min,max;

            // tempHight is half the configured cell size in data units; maxSize and minSize are
            // 80% and 20% of it. E.g. fBarSize 1 gives half-size 0.5, minSize 0.1 and maxSize 0.4,
            // so sized cells extend from 0.1 to 0.5 each way.
            double tempHight=plotOption.fBarSize/2;
            double maxSize = tempHight*0.8f;
            double minSize = tempHight*0.2f;

            boolean isRotation = zChart.isRotated();
            // Keyed by axis index, then data set index, then entry index; each array holds the
            // point's x at position 0 and y at position 1, in data units.
            HashMap<Integer,HashMap<Integer, LinkedHashMap<Integer, double[]>>> finalValueMap = zChart.getFinalYDataValues();

            ArrayList<DataSet> sets = zChart.getData().getDataSetByType(ZChart.ChartType.HEAT_MAP);
            Interpolator<Double> interpolator;
            // Without a size column the interpolator is built over an empty range and is never
            // consulted.
            if(plotOption.sizeIndex > -1){
                double min_zValue = getMinSize(sets,plotOption.sizeIndex);
                double max_zValue = getMaxSize(sets,plotOption.sizeIndex);
                interpolator= InterpolatorInstanciator.getInterpolator(min_zValue, max_zValue);
            }
            else{
                interpolator = InterpolatorInstanciator.getInterpolator(0.0, 0.0);
            }

            // Loops over every data set by index so that i matches the data set key used in
            // finalValueMap.
            for (int i = 0; i < zChart.getData().getDataSetCount(); i++) {

                DataSet dataSet = zChart.getData().getDataSetByIndex(i);
                // Set before the type and visibility check, so the shared paint holds this set's
                // text size when its labels are measured.
                VALUE_PAINT.setTextSize(dataSet.getValueTextSize());
                // as not to render hidden and empty series
                if (dataSet.chartType == ZChart.ChartType.HEAT_MAP
                        && !dataSet.isEmptyOrHidden() && dataSet.isVisible()) {
                    final Transformer trans1 = zChart.getYTransformer(dataSet.getAxisIndex());

                    HashMap<Integer, LinkedHashMap<Integer, double[]>> indexMap = finalValueMap.get(dataSet.getAxisIndex());

                    LinkedHashMap<Integer, double[]> valueList = indexMap.get(i);

                    if(valueList == null)
                        continue;

                    IShapeRenderer shapeRenderer=null;
                    if(dataSet.getDataSetOption()!=null)
                        shapeRenderer=dataSet.getDataSetOption().shapeRenderer;


                    for(Map.Entry<Integer, double[]> indexValue : valueList.entrySet())
                    {
                        // Negative entry indexes, missing entries and NaN coordinates produce no
                        // cell.
                        if(indexValue.getKey() < 0) continue;

                        Entry entry = dataSet.getEntryForIndex(indexValue.getKey());
                        if(entry == null)
                            continue;

                        if(Double.isNaN(indexValue.getValue()[0]) || Double.isNaN(indexValue.getValue()[1]))
                            continue;
                        BarShape rect=new BarShape();

                        Xvalue = indexValue.getValue()[0];
                        High = indexValue.getValue()[1];

                        if(plotOption.sizeIndex > -1){
                            // The size column is parsed from its string form, and the half-size
                            // becomes minSize plus the interpolated share of maxSize: with
                            // fBarSize 1 and a percentage of 0.5 that is 0.1 + 0.5 × 0.4 = 0.3. A
                            // NaN value gives the minimum.
                            double zValue = Double.parseDouble(entry.objectData.get(plotOption.sizeIndex).toString());
                            tempHight = minSize+(Double.isNaN(zValue) ? 0 : (interpolator.getPercentage(zValue) * maxSize));
                        }
                        // Width holds the right edge in data units here, not a width: the cell
                        // spans Xvalue ± half-size, e.g. Xvalue 2 and half-size 0.5 give 1.5 to
                        // 2.5.
                        Low = Xvalue-tempHight;
                        Width = (float) (Xvalue+tempHight);

                        // y is the pixel of the upper data edge and shapeHeight that of the lower;
                        // both pixel pairs are put in ascending order next.
                        y = trans1.getPixelForValue((float) (High+tempHight));
                        shapeHeight = trans1.getPixelForValue((float) (High-tempHight));
                        x = trans.getPixelForValue((float) Low);
                        shapeWidth = trans.getPixelForValue(Width);
                        // Swaps x and shapeWidth without a temporary, e.g. x 250 and shapeWidth
                        // 150 become 150 and 250, so the later subtraction gives a positive size;
                        // the y block does the same for the vertical pair.
                        if (x > shapeWidth) {
                            min = x;max = shapeWidth;
                            shapeWidth = min + max;
                            shapeWidth = shapeWidth - max;
                            x = min + max - shapeWidth;
                        }
                        if (shapeHeight < y) {
                            min = y;max = shapeHeight;
                            shapeHeight = min + max;
                            shapeHeight = shapeHeight - max;
                            y = min + max - shapeHeight;
                        }
                        // From here shapeWidth and shapeHeight are pixel sizes, e.g. 250 - 150 =
                        // 100.
                        shapeWidth =shapeWidth- x; shapeHeight =shapeHeight -y;
                        // right is the pixel end of the cell along the category axis. The cell is
                        // kept when its span passes the viewport's left and right checks, or the
                        // top and bottom checks on rotated charts, where these x pixels become
                        // vertical positions.
                        float right =x+shapeWidth;
                        // check if this rect is out of bounds or not
                        if(isRotation?
                                zChart.getViewPortHandler().isInBoundsTop(right)
                                && zChart.getViewPortHandler().isInBoundsBottom(x)
                                : zChart.getViewPortHandler().isInBoundsLeft(right)
                                && zChart.getViewPortHandler().isInBoundsRight(x))
                        {
                            // On rotated charts the category axis is vertical, so pixel x and y
                            // and the two sizes trade places.
                            if(isRotation) {
                                rect.setX(y);
                                rect.setY(x);
                                rect.setWidth(shapeHeight);
                                rect.setHeight(shapeWidth);
                            }else{
                                rect.setX(x);
                                rect.setY(y);
                                rect.setWidth(shapeWidth);
                                rect.setHeight(shapeHeight);
                            }

                            rect.setLabel("bar");
                            rect.setData(entry);

                            rect.setColor(zChart.getColor(dataSet,entry));

                            rect.setGradient(plotOption.gradient);
                            // Called after the geometry is set, because generateLabelForBar reads
                            // the bar's size and centre.
                            if(dataSet.isDrawValuesEnabled()) {
                                generateLabelForBar(zChart,dataSet,rect);
                            }
                            if(shapeRenderer!=null)
                            {
                                rect.setRenderer(shapeRenderer);
                            }
                            mainShapeList.add(rect);
                        }
                    }

                }
            }
        }catch(Exception e){
            Log.e("generatingHeatMapSeries", "Could not generate heat map series", e);
        }
        plotSeries.setShapeList(mainShapeList);

        return plotSeries;
    }

    /**
     * The chart must already hold a HEAT_MAP plot object; its heat map series is set to a freshly
     * built one on each call.
     */
    public static void generatePlotShapes(ZChart zChart){

        HeatMapPlotObject heatMapPlotObject = (HeatMapPlotObject) zChart.getPlotObjects().get(ZChart.ChartType.HEAT_MAP);

        heatMapPlotObject.setHeatMapSeries(generatePlotSeries(zChart));
    }

    /**
     * Returns the largest non-NaN value of the given column over visible entries of visible sets,
     * or -Double.MAX_VALUE when there is none.
     */
    private static double getMaxSize(List<DataSet> sets, int index){
        double temp = -Double.MAX_VALUE;
        for(DataSet set : sets){
            if(set.isVisible()) {
                for (Entry entry : set.getValues()) {
                    if (!entry.isVisible)
                        continue;
                    double value = (double) entry.objectData.get(index);
                    if (Double.isNaN(value))
                        continue;
                    if (value > temp) {
                        temp = value;
                    }
                }
            }
        }
        return temp;
    }
    /**
     * Returns the smallest non-NaN value among visible entries of visible sets, but never more
     * than 0, since lowest starts at 0. Values 3, 5 and 9 give 0, while values -2 and 4 give -2,
     * so the sizing range always begins at or below zero.
     */
    private static double getMinSize(List<DataSet> sets, int index){
        double temp = -Double.MAX_VALUE;
        double lowest = 0;
        for(DataSet set : sets){
            if(set.isVisible()) {
                for (Entry entry : set.getValues()) {
                    if (!entry.isVisible)
                        continue;
                    double value = (double) entry.objectData.get(index);
                    if (Double.isNaN(value))
                        continue;
                    if (value > temp) {
                        temp = value;
                    }
                    if (value < lowest) {
                        lowest = value;
                    }
                }
            }
        }
        return lowest;
    }
}
