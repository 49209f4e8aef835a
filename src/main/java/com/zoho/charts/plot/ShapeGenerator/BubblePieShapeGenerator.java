/*
 * Builds the bubble-pie plot. Visible bubble-pie entries are grouped into bubbles by
 * BubblePieHelper, and each bubble is placed at its x/y pixel position with a diameter scaled from
 * its size value. Its entries become pie slices from a shared PieGenerator. Slice labels go just
 * outside the arc, either directly or, when not every label is shown, through per-entry offsets
 * and skip marks kept in ScreenPxMapper. The static generator, paint and measured size are shared
 * across calls and rewritten per slice, and results land in the BubblePiePlotObject as arc shapes
 * plus label sub-shapes.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Paint;
import android.graphics.PointF;
import android.util.Log;

import com.zoho.charts.kotlin.ArcParams;
import com.zoho.charts.kotlin.PieGenerator;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.highlights.PolyUtils.Point;
import com.zoho.charts.plot.charts.SingleChart;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.formatter.ValueFormatter;
import com.zoho.charts.plot.helper.BubblePieHelper;
import com.zoho.charts.plot.helper.PieHelper;
import com.zoho.charts.plot.plotdata.BubblePiePlotOption;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.Interpolator;
import com.zoho.charts.plot.utils.InterpolatorInstanciator;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.ScreenPxMapper;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.ArcShape;
import com.zoho.charts.shape.BubblePiePlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.Renderer.IShapeRenderer;
import com.zoho.charts.shape.TextShape;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class BubblePieShapeGenerator {
    /**
     * Reconfigured by setupPieGenerator before every render, so its value and angle functions
     * follow the current plot options.
     */
    private static final PieGenerator<Entry> PIE_GENERATOR = new PieGenerator<>();
    /**
     * Scratch paint and measured size reused for every label; Utils.calcTextSize writes width and
     * height into TEXT_SIZE, so its contents hold only for the text measured last.
     */
    private static final Paint TEXT_PAINT = new Paint();
    private static final FSize TEXT_SIZE = FSize.getInstance(0, 0);

    /**
     * Returns the largest non-NaN size among visible entries of visible data sets, or
     * -Double.MAX_VALUE when there are none; the value at sizeIndex must unbox to a double.
     */
    public static double getMaxSize(List<DataSet> dataSets, int sizeIndex) {
        double maxSize = -Double.MAX_VALUE;
        for (DataSet dataSet : dataSets) {
            if (dataSet.isVisible()) {
                for (Entry entry : dataSet.getValues()) {
                    if (entry.isVisible) {
                        double size = (double) entry.objectData.get(sizeIndex);
                        if (!Double.isNaN(size) && (size > maxSize)) {
                            maxSize = size;
                        }
                    }
                }
            }
        }
        return maxSize;
    }

    public static double getMinSize(List<DataSet> dataSets, int sizeIndex) {
        // Starts from 0 instead of the first size, so the result is never above 0: sizes 3, 8 and
        // 5 give 0, while -2 and 4 give -2.
        double minSize = 0;
        for (DataSet dataSet : dataSets) {
            if (dataSet.isVisible()) {
                for (Entry entry : dataSet.getValues()) {
                    if (entry.isVisible) {
                        double size = (double) entry.objectData.get(sizeIndex);
                        if (!Double.isNaN(size) && size < minSize) {
                            minSize = size;
                        }
                    }
                }
            }
        }
        return minSize;
    }

    /**
     * Slice values come from the pie value column, and every render spans slices from a fixed
     * start of 0 to mMaxAngle.
     */
    public static void setupPieGenerator(PieGenerator<Entry> pieGenerator, final BubblePiePlotOption plotOptions) {
        pieGenerator.setValue(new Function1<Entry, Double>() {
            @Override
            public Double invoke(Entry entry) {
                return (double) entry.objectData.get(plotOptions.pieValIndex);
            }
        });
        pieGenerator.setStartAngle(new Function1<Entry[], Double>() {
            @Override
            public Double invoke(Entry[] entries) {
                return 0.0d;
            }
        });
        pieGenerator.setEndAngle(new Function1<Entry[], Double>() {
            @Override
            public Double invoke(Entry[] entries) {
                return (double) plotOptions.mMaxAngle;
            }
        });
    }

    /**
     * Puts the label on the ray through the arc's mid angle, globalOffset pixels beyond the outer
     * radius, then shifts x by half the text width away from the centre: at 45 degrees it moves
     * right, at 180 degrees left. TEXT_PAINT must already hold the data set's text style, since it
     * is used for measuring.
     */
    public static TextShape generateDataLabel(String text, ArcShape arcShape, ViewPortHandler viewPortHandler, MPPointF pointF, float globalOffset, float xOffset, float yOffset, boolean isRotated) {
        float angle = PieHelper.getMidAngle(arcShape);
        PointF center = arcShape.getCenter();
        float textOffsetFromCenter = globalOffset;
        Utils.calcTextSize(TEXT_PAINT, text, TEXT_SIZE);
        // Converts the angle from degrees to radians.
        double radians = 0.017453292F * angle;
        float startX = (float) (Math.cos(radians) * (arcShape.getRadius() + textOffsetFromCenter) + center.x);
        float startY = (float) (Math.sin(radians) * (arcShape.getRadius() + textOffsetFromCenter) + center.y);

        float endX;

        // Angles up to 90 or from 270 lie on the right half of the circle, with screen y growing
        // downward.
        if (angle <= 90 || angle >= 270) {
            endX = startX + TEXT_SIZE.width / 2f;
        } else {
            endX = startX - TEXT_SIZE.width / 2f;
        }

        return BubbleShapeGenerator.generateLabels(isRotated, xOffset, yOffset, endX, startY, pointF, text, viewPortHandler, TEXT_SIZE, TEXT_PAINT);
    }

    /**
     * The plot object for BUBBLE_PIE must already be registered, or the setter call fails.
     */
    public static void generatePlotShapes(ZChart chart) {
        BubblePiePlotObject bubblePiePlotObject = (BubblePiePlotObject) chart.getPlotObjects().get(ZChart.ChartType.BUBBLE_PIE);
        PlotSeries plotSeries = generatePlotSeries(chart);
        bubblePiePlotObject.setBubblePieSeries(plotSeries);
    }

    /**
     * Generate bubble pie plot list from charts.
     * First group those similar bubbles
     * Then generate bubbles and pie for bubble
     *
     * @param chart charts which shapes to be generate
     */


    public static PlotSeries generatePlotSeries(ZChart chart) {
        PlotSeries plotSeries = new PlotSeries();
        ArrayList<IShape> plotShapes = new ArrayList<>();
        ArrayList<IShape> subShapes = new ArrayList<>();
        List<DataSet> validBubbleSet = chart.getData().getDataSetByType(ZChart.ChartType.BUBBLE_PIE);
        // Only the first non-empty visible data set triggers generation; that one pass groups all
        // bubble-pie data sets and the method returns right after, so later data sets are covered
        // through the grouping.
        for (DataSet dataSet : validBubbleSet) {
            if (dataSet.isNotEmptyAndVisible()) {
                try {
                    BubblePiePlotOption plotOptions = (BubblePiePlotOption) chart.getPlotOptions().get(ZChart.ChartType.BUBBLE_PIE);
                    int sizeIndex = plotOptions.sizeIndex;
                    int pieIndex = plotOptions.pieValIndex;
                    // The size range spans every visible bubble-pie entry, so bubbles from
                    // different data sets share one scale.
                    Interpolator<Double> sizeInterpolator = InterpolatorInstanciator.getInterpolator(getMinSize(chart.getData().getDataSetByType(ZChart.ChartType.BUBBLE_PIE), sizeIndex), getMaxSize(chart.getData().getDataSetByType(ZChart.ChartType.BUBBLE_PIE), sizeIndex));
                    Interpolator<Float> sizeInterpolatorPx = InterpolatorInstanciator.getInterpolator(plotOptions.minimumShapeSizeInPixel, plotOptions.maximumShapeSizeInPixel);
                    // Each group is one bubble: a position, a y-axis index, a size and a map whose
                    // keys are the entries drawn as its slices.
                    ArrayList<BubblePieHelper.BubblePieParam> bubblePieGroup = BubblePieHelper.groupBubblePieLayout(validBubbleSet, sizeIndex, pieIndex);
                    Transformer xTransformer = chart.getXTransformer();
                    Transformer yTransformer;
                    ViewPortHandler viewPortHandler = chart.getViewPortHandler();
                    DataSet pieContainedDataSet;
                    // Any mode other than SHOW_ALL routes labels through ScreenPxMapper's
                    // per-entry skip and offset records.
                    boolean bSkipLabels = chart.getDataLabelRenderingMode() != SingleChart.DataLabelRenderingMode.SHOW_ALL;
                    // Gap in pixels between a bubble's edge and its labels.
                    float labelOffset = Utils.convertDpToPixel(5);
                    for (BubblePieHelper.BubblePieParam entry : bubblePieGroup) {
                        yTransformer = chart.getYTransformer(entry.yAxisIndex);
                        float x = xTransformer.getPixelForValue(entry.x);
                        float y = yTransformer.getPixelForValue(entry.y);
                        // value is the bubble diameter in pixels; a NaN size falls back to the
                        // pixel size at percentage 0.
                        float value = (Double.isNaN(entry.size)) ? sizeInterpolatorPx.interpolate(0d) : sizeInterpolatorPx.interpolate(sizeInterpolator.getPercentage(entry.size));
                        // Re-bound for every bubble because the generator is shared static state.
                        setupPieGenerator(PIE_GENERATOR, plotOptions);
                        ArcParams[] pieArcParams = PIE_GENERATOR.render(entry.pieValues.keySet().toArray(new Entry[entry.pieValues.size()]));
                        ArrayList<ArcShape> arcShapeList = new ArrayList<>();
                        MPPointF valuePointF = MPPointF.getInstance(0.5f, 0.5f);

                        boolean isRotated = chart.isRotated();
                        // Scales the outer radius, which is half the diameter. For example, with
                        // a diameter of 40 and a percent of 0.25, the inner radius is 5 and the
                        // outer radius is 20.
                        float empty = plotOptions.innerRadiusPercent * value / 2;

                        for (ArcParams pieArc : pieArcParams) {
                            ArcShape arcShape = new ArcShape();
                            // Slice angle is the span between the generator's angles: start 90 and
                            // end 210 give a slice of 120 with absolute angle 210.
                            arcShape.setAbsoluteAngle((float) pieArc.getEndAngle());
                            arcShape.setSliceAngle((float) (pieArc.getEndAngle() - pieArc.getStartAngle()));
                            arcShape.setCenter(new PointF(x, y));
                            arcShape.setRadius(value / 2);
                            arcShape.setInnerArcRadius(empty);
                            arcShape.setColor(chart.getColor((Entry) pieArc.getData()));
                            arcShape.setValue(pieArc.getValue());
                            // All slices share the plot's rotation as their start angle.
                            arcShape.setStartAngle(plotOptions.mRotationAngle);
                            arcShape.setData(pieArc.getData());
                            // Looks up the owning data set so its renderer and label settings
                            // apply to this slice.
                            pieContainedDataSet = chart.getData().getDataSetForEntry((Entry) pieArc.getData());
                            IShapeRenderer shapeRenderer = null;
                            if (pieContainedDataSet != null) {
                                if (pieContainedDataSet.getDataSetOption() != null) {
                                    shapeRenderer = pieContainedDataSet.getDataSetOption().shapeRenderer;
                                }
                            }
                            if (shapeRenderer != null) {
                                arcShape.setRenderer(shapeRenderer);
                            }
                            // The inner hole is drawn only when innerRadiusPercent yields a
                            // positive radius.
                            arcShape.setInnerArcEnabled(empty > 0);
                            arcShape.setSliceSpace(0);
                            arcShape.setGradient(plotOptions.gradient);
                            // Added before label handling, so the continue statements below drop
                            // only the label, never the slice.
                            arcShapeList.add(arcShape);
                            if (pieContainedDataSet.isDrawValuesEnabled()) {
                                // Loads this data set's text style into the shared paint before
                                // any measuring or label building.
                                TEXT_PAINT.setTextSize(pieContainedDataSet.getValueTextSize());
                                TEXT_PAINT.setTypeface(pieContainedDataSet.getValueTypeface());
                                TEXT_PAINT.setColor(pieContainedDataSet.getValueTextColor());
                                TEXT_PAINT.setTextAlign(Paint.Align.LEFT);
                                float xValueOffSet = Utils.convertDpToPixel(pieContainedDataSet.getValueOffset().x);
                                float yValueOffSet = Utils.convertDpToPixel(pieContainedDataSet.getValueOffset().y);
                                ValueFormatter valueFormatter = pieContainedDataSet.getValueFormatter();
                                Entry pieValueEntry = (Entry) arcShape.getData();
                                String strValue = valueFormatter.getFormattedValue(pieValueEntry, pieValueEntry.getY());
                                if (bSkipLabels) {
                                    // An entry already marked skipped gets no label.
                                    if (ScreenPxMapper.isLabelSkippedForData(pieContainedDataSet, (Entry) pieArc.getData())) {
                                        continue;
                                    }
                                    Point labelOffset1 = ScreenPxMapper.getLabelOffsetForData(pieContainedDataSet, (Entry) pieArc.getData());
                                    // With no stored offset, the label is built normally and the
                                    // overlap check decides whether its offset is recorded or the
                                    // entry is marked skipped.
                                    if (labelOffset1 == null) {
                                        TextShape textShape = generateDataLabel(strValue, arcShape, viewPortHandler, valuePointF, labelOffset, xValueOffSet, yValueOffSet, isRotated);
                                        IShape overLappedElement = ScreenPxMapper.checkIfOverlap(textShape);
                                        if (overLappedElement != null) {
                                            // The offset is stored relative to the arc centre: a
                                            // label at (130, 90) on a centre of (100, 100) stores
                                            // (30, -10), which the branch below re-applies on
                                            // later passes.
                                            labelOffset1 = new Point(textShape.getX() - arcShape.getCenter().x, textShape.getY() - arcShape.getCenter().y);
                                            ScreenPxMapper.setLabelOffsetForData(pieContainedDataSet, (Entry) pieArc.getData(), labelOffset1);
                                            subShapes.add(textShape);
                                        } else {
                                            ScreenPxMapper.skipLabelForData(pieContainedDataSet, (Entry) pieArc.getData());
                                        }
                                    } else {
                                        // Reuses the stored offset instead of recomputing
                                        // placement, copying style from TEXT_PAINT.
                                        TextShape textShape = new TextShape();
                                        textShape.setText(strValue);
                                        textShape.setColor(TEXT_PAINT.getColor());
                                        textShape.setTypeface(TEXT_PAINT.getTypeface());
                                        textShape.setAlign(Paint.Align.LEFT);
                                        if (isRotated) {
                                            textShape.setRotationAngle(90);
                                        }
                                        textShape.setTextSize(TEXT_PAINT.getTextSize());
                                        textShape.setX((float) (arcShape.getCenter().x + labelOffset1.x));
                                        textShape.setY((float) (arcShape.getCenter().y + labelOffset1.y));
                                        subShapes.add(textShape);
                                    }
                                } else {
                                    FSize textSize = TEXT_SIZE;
                                    Utils.calcTextSize(TEXT_PAINT, strValue, textSize);
                                    if (!plotOptions.showLongDataLabels) {
                                        // Without showLongDataLabels, a label stays only if both
                                        // width and height are strictly below the bubble diameter:
                                        // on a 40-pixel bubble a 30 by 12 label stays, a 45 by 12
                                        // label is dropped.
                                        if (!(textSize.width < value && textSize.height < value)) {
                                            continue;
                                        }
                                    }
                                    subShapes.add(generateDataLabel(strValue, arcShape, viewPortHandler, valuePointF, labelOffset, xValueOffSet, yValueOffSet, isRotated));
                                }
                            }
                        }
                        // Slices of each bubble are appended in group order.
                        plotShapes.addAll(arcShapeList);
                    }
                    plotSeries.setShapeList(plotShapes);
                    plotSeries.setSubShapes(subShapes);
                } catch (Exception e) {
                    // On an exception the shapes built so far are still set below, while the label
                    // list is attached only on the normal path.
                    Log.e("Bubble pie", "error on creating shapes for bubble pie in generator", e);
                }

                plotSeries.setShapeList(plotShapes);
                return plotSeries;
            }
        }

        // Reached when no data set is non-empty and visible, returning a series with an empty
        // shape list.
        plotSeries.setShapeList(plotShapes);
        return plotSeries;
    }
}
