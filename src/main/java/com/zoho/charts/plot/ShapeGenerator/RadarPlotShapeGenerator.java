/*
 * Builds the drawable shapes of radar data sets: for each visible set, a stroked outline path plus
 * optional fill, value labels and point markers, gathered into a PlotSeries that
 * generatePlotShapes hands to the chart's radar plot object. Each data point becomes pixels by
 * passing its y value through a y-axis Transformer and its x value through the x-axis Transformer,
 * and Utils.getPosition then places that pair around a pivot, the content center. Linear and
 * stepped modes join points with straight segments, while monotone mode feeds points one at a time
 * to pointToAdd, which keeps its progress in a MonoTone object, uses slope3, slope2 and
 * addCurveToPath to emit cubic segments, and relies on MonoTone.lineEnds to finish the last one.
 * Stacked fills join a data set's ring to the ring of an earlier data set traced the other way.
 * Several static point and paint objects are reused by every call, so their contents hold only
 * until the next call that writes them.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;

import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.datasetoption.AreaRadarDataSetOption;
import com.zoho.charts.model.datasetoption.LineDatasetOption;
import com.zoho.charts.model.datasetoption.MarkerProperties;
import com.zoho.charts.model.highlights.PolyUtils.Point;
import com.zoho.charts.plot.charts.SingleChart;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.formatter.ValueFormatter;
import com.zoho.charts.plot.plotdata.RadarPlotOptions;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.MPPointD;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.ScreenPxMapper;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.shape.DataAbstractShape;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.RadarPlotObject;
import com.zoho.charts.shape.Renderer.IShapeRenderer;
import com.zoho.charts.shape.TextShape;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Every method here is static and the class keeps no instance state, so callers use it through the
 * class name.
 */
public class RadarPlotShapeGenerator extends ScatterShapeGenerator {
    
    /**
     * Shared by all generatePlotSeries calls; its min and max are rewritten for each data set and
     * read again later in the same iteration to pick minX and maxX, so nothing may reuse it in
     * between.
     */
    private static final ScatterShapeGenerator.XBounds M_X_BOUNDS = new ScatterShapeGenerator.XBounds(); //here to avoid repeated allocations

    /**
     * One Paint reused for all value labels; each user resets size, typeface, color and alignment
     * from the current data set first, otherwise the previous data set's settings would carry
     * over.
     */
    private static final Paint LABEL_PAINT = new Paint();

    /**
     * Scratch point that Utils.getPosition writes in several methods; its x and y must be copied
     * into the path before any other call overwrites it. addCurveToPath uses it for the segment
     * end point.
     */
    private static final MPPointF POINT_F = MPPointF.getInstance(0,0);
    /**
     * Scratch storage for the first and second Bezier control points computed in addCurveToPath.
     */
    private static final MPPointF CONTROL_POINT_1 = MPPointF.getInstance();
    private static final MPPointF CONTROL_POINT_2 = MPPointF.getInstance();

    /**
     * Appends one cubic segment that runs from point to prevPoint in data units: despite the local
     * names, point is the segment start and prevPoint its end. slopeJump is the tangent (dy/dx) at
     * the start and t the tangent at the end; each control point sits a third of the x gap along
     * its tangent. Example: start (0,0), end (3,6), slopeJump 2, t 2 give dx 1, controls (1,2) and
     * (2,4) and end (3,6), all converted to pixels afterwards.
     */
    public static void addCurveToPath(MPPointD point, MPPointD prevPoint, double slopeJump, double t, DataPathShape path, Transformer xTransformer, Transformer yTransformer, MPPointF pivot) {
        double prevX = point.x, prevY = point.y;
        double currentX = prevPoint.x, currentY = prevPoint.y;
        // With a zero x gap dx is 0, so both control points collapse onto the x of the start and
        // end.
        double dx = (currentX - prevX) / 3;

        // The y value goes through yTransformer and becomes the first argument of
        // Utils.getPosition, the x value through xTransformer the second, the same order every
        // path builder in this class uses.
        float cp1x = yTransformer.getPixelForValue(prevY + (slopeJump * dx));
        float cp1y = xTransformer.getPixelForValue(prevX + dx);
        MPPointF p1 = CONTROL_POINT_1;
        Utils.getPosition(pivot,cp1x,cp1y, p1);

        float cp2x = yTransformer.getPixelForValue(currentY - (t * dx));
        float cp2y = xTransformer.getPixelForValue(currentX - dx);
        MPPointF p2 = CONTROL_POINT_2;
        Utils.getPosition(pivot,cp2x,cp2y, p2);

        float px = yTransformer.getPixelForValue(currentY);
        float py = xTransformer.getPixelForValue(currentX);
        MPPointF p = POINT_F;
        Utils.getPosition(pivot,px,py, p);

        //end, control 1, control 2
        path.cubicTo(p.x, p.y, p1.x, p1.y, p2.x, p2.y);
    }

    /**
     * Closes an area by dropping from the current path position to a baseline: two straight lines
     * at the baseline level, first at lastLessX and then at lastX, then close. The level is the
     * chart's baseline value when set, else the axis y minimum when positive, else 0; with no
     * baseline, a minimum of 5 gives 5 and a minimum of -3 gives 0. It works in plain pixel
     * coordinates with no pivot.
     */
    public static void closeSubPath(ZChart chart, DataSet dataSet, DataPathShape dataPathShape, double lastX, double lastLessX){
        double minLimit = 0;
        if (chart.getBaseLine() != null) {
            minLimit = chart.getBaseLine().value;
        } else if (chart.getData().getYMin(dataSet.getAxisIndex()) > 0.0) {
            minLimit = chart.getData().getYMin(dataSet.getAxisIndex());
        }
        double minLimitPixel = chart.getYTransformer(dataSet.getAxisIndex()).getPixelForValue(minLimit);

        // When the chart is rotated the roles swap: the baseline pixel is passed as the x
        // coordinate and the x-axis pixel as the y coordinate.
        if(chart.isRotated()){
            dataPathShape.lineTo((float) minLimitPixel, chart.getXTransformer().getPixelForValue(lastLessX));
           dataPathShape.lineTo((float) minLimitPixel, chart.getXTransformer().getPixelForValue(lastX));
        }else {
            dataPathShape.lineTo(chart.getXTransformer().getPixelForValue(lastLessX), (float) minLimitPixel);
            dataPathShape.lineTo(chart.getXTransformer().getPixelForValue(lastX), (float) minLimitPixel);
        }
        dataPathShape.close();
    }

    /**
     * Returns null when either array is empty; otherwise builds the outline with
     * generateLineSeries around chart.getCenterOffsets() and styles it as a stroke in the data set
     * color. The option must be an AreaRadarDataSetOption or the cast throws, and unequal array
     * lengths make generateLineSeries throw; neither is caught here.
     */
    public static DataPathShape generate(ZChart chart, DataSet dataSet, double[] processedXData, double[] processedYData) throws Exception {

        if (processedXData.length == 0 || processedYData.length == 0) {
            return null;
        }
        AreaRadarDataSetOption areaLineDataSetOption = (AreaRadarDataSetOption) dataSet.getDataSetOption();

        DataPathShape dataPathShape;

        dataPathShape = generateLineSeries(processedXData, processedYData, chart, dataSet, areaLineDataSetOption.mode, chart.getCenterOffsets());

        dataPathShape.setColor(dataSet.getColor());
        dataPathShape.setPathEffect(areaLineDataSetOption.pathEffect);
        dataPathShape.setStrokeWidth(areaLineDataSetOption.lineWidth);
        dataPathShape.setStyle(Paint.Style.STROKE);
        dataPathShape.setData(dataSet);

        return dataPathShape;
    }

    /**
     * MONOTONE gets curved segments; every other mode, STEPPED included, goes to the
     * straight-segment builder, which handles STEPPED itself. Unequal lengths throw because both
     * builders index the arrays in parallel.
     */
    public static DataPathShape generateFill(double[] processedXData, double[] processedYData, ZChart chart, DataSet dataSet, LineDatasetOption.Mode mode, MPPointF pivot) throws Exception {

        if (processedXData.length != processedYData.length) {
            throw new Exception("array lengths should be same");
        }

        DataPathShape dataPathShape = null;
        switch (mode) {
            case MONOTONE:
                dataPathShape = generateFillForMonoTone(processedXData, processedYData, chart, dataSet, pivot);
                break;
            default:
                dataPathShape = generateFillForLinear(processedXData, processedYData, chart, dataSet, mode,pivot);
                break;
        }
        return dataPathShape;
    }

    private static DataPathShape generateFillForLinear(double[] processedXData, double[] processedYData, ZChart chart, DataSet dataSet, LineDatasetOption.Mode mode, MPPointF pivot) {

        // Allocated per call rather than taken from POINT_F, so this fill's positions never share
        // storage with other builders.
        MPPointF p = MPPointF.getInstance(0,0);

        DataPathShape dataPathShape = new DataPathShape();

        Transformer xTransformer = chart.getXAxis().getTransformer();
        Transformer yTransformer = chart.getYAxis(dataSet.getAxisIndex()).getTransformer();

        // Values below the axis minimum are raised to it before conversion, the same clamp the
        // labels and markers use, so the fill edge and the markers agree.
        double axisMin = chart.getYAxis(dataSet.getAxisIndex()).getAxisMinimum();

        // startingPoint stays true until the first entry with a usable x, so that entry opens the
        // path with moveTo and every later used entry connects with lineTo.
        boolean isYNan = false, isXNan = false, startingPoint = true;
        for (int i = 0; i < processedXData.length; i++) {
            isXNan = Double.isNaN(processedXData[i]);
            isYNan = Double.isNaN(processedYData[i]);
            if (!isYNan && !(isXNan)) {
                double valToMoveX = processedXData[i];
                float valToDrawX = xTransformer.getPixelForValue(valToMoveX);
                float valToDrawY = yTransformer.getPixelForValue(Math.max(processedYData[i], axisMin));

                if (!startingPoint) {
                    // Index i - 1 is in range here because startingPoint turns false only after an
                    // earlier entry was used.
                    float tempY = yTransformer.getPixelForValue(Math.max(processedYData[i - 1], axisMin));
                    // STEPPED inserts a corner at the new x with the previous y. Example: (x0, 2)
                    // then (x1, 5) give the corners (x0, 2), (x1, 2), (x1, 5).
                    if (mode == LineDatasetOption.Mode.STEPPED) {
                        Utils.getPosition(pivot,tempY, valToDrawX, p);
                        dataPathShape.lineTo(p.x, p.y);
                    }
                    Utils.getPosition(pivot,valToDrawY, valToDrawX, p);
                    dataPathShape.lineTo(p.x, p.y);
                } else {
                    Utils.getPosition(pivot,valToDrawY, valToDrawX, p);
                    dataPathShape.moveTo(p.x, p.y);
                }
            } else if (!isXNan) {
                // a missing y value is drawn at the center
                if (!startingPoint) {
                    dataPathShape.lineTo(pivot.x,pivot.y);
                } else {
                    dataPathShape.moveTo(pivot.x, pivot.y);
                }
            } else {
                // An entry with NaN x adds nothing and does not count as the starting point.
                continue;
            }

            startingPoint = false;
        }

        // close joins the last point back to the first, completing the ring.
        dataPathShape.close();
        return dataPathShape;
    }

    /**
     * Builds a stacked band: the current set's ring is drawn forward, the path steps to the
     * current set's first point and then the previous set's first point, jumps to the previous
     * set's last point and walks the previous ring back to its first point, so both rings lie in
     * one subpath traced in opposite directions. Both previous arrays must be non-empty, because
     * indexes 0 and length - 1 are read unchecked.
     */
    private static DataPathShape generateFillForLinearStack(double[] x_axis_value_array, double[] prev_x_axis_value_array, double[] y_array_model, double[] prev_y_array_model, ZChart chart, DataSet dataSet, LineDatasetOption.Mode mode, MPPointF pivot) {
        
        MPPointF p = MPPointF.getInstance(0,0);

        DataPathShape dataPathShape = new DataPathShape();

        Transformer xTransformer = chart.getXAxis().getTransformer();
        Transformer yTransformer = chart.getYAxis(dataSet.getAxisIndex()).getTransformer();

        double axisMin = chart.getYAxis(dataSet.getAxisIndex()).getAxisMinimum();
        boolean isYNan = false, isXNan = false;
        // isFirstPoint is the inverse of startingPoint in the other builders: false until the
        // first usable entry has opened the path.
        boolean isFirstPoint =false;

        for (int i = 0; i < x_axis_value_array.length; i++) {
            isXNan = Double.isNaN(x_axis_value_array[i]);
            isYNan = Double.isNaN(y_array_model[i]);
            if (!isYNan && !(isXNan)) {
                double valToMoveX = x_axis_value_array[i];
                float valToDrawX = xTransformer.getPixelForValue(valToMoveX);
                float valToDrawY = yTransformer.getPixelForValue(Math.max(y_array_model[i], axisMin));

                if(!isFirstPoint){
                    Utils.getPosition(pivot,valToDrawY, valToDrawX, p);
                    dataPathShape.moveTo(p.x, p.y);
                    isFirstPoint = true;
                }else {
                    float tempY = yTransformer.getPixelForValue(Math.max(y_array_model[i - 1], axisMin));
                    if (mode == LineDatasetOption.Mode.STEPPED) {
                        Utils.getPosition(pivot,tempY, valToDrawX, p);
                        dataPathShape.lineTo(p.x, p.y);
                    }

                    Utils.getPosition(pivot,valToDrawY, valToDrawX, p);
                    dataPathShape.lineTo(p.x, p.y);
                }
            } else if (!isXNan) {
                if(!isFirstPoint){
                    dataPathShape.moveTo(pivot.x,pivot.y);
                    isFirstPoint = true;
                }else {
                    dataPathShape.lineTo(pivot.x,pivot.y);
                }
            }
        }
        // Returns to the current set's first point so its ring is closed before crossing over; a
        // NaN y there maps to the pivot as in the loop, and a NaN x adds nothing.
        if (!Double.isNaN(x_axis_value_array[0]) && !Double.isNaN(y_array_model[0])) {
            double valToMoveX = x_axis_value_array[0];
            float valToDrawX = xTransformer.getPixelForValue(valToMoveX);
            float valToDrawY = yTransformer.getPixelForValue(Math.max(y_array_model[0], axisMin));
            Utils.getPosition(pivot,valToDrawY, valToDrawX, p);
            dataPathShape.lineTo(p.x, p.y);
        } else if(!Double.isNaN(x_axis_value_array[0])){
            dataPathShape.lineTo(pivot.x,pivot.y);
        }

        // Crosses to the previous set's first point under the same NaN rules.
        if (!Double.isNaN(prev_x_axis_value_array[0]) && !Double.isNaN(prev_y_array_model[0])) {
            double valToMoveX = prev_x_axis_value_array[0];
            float valToDrawX = xTransformer.getPixelForValue(valToMoveX);
            float valToDrawY = yTransformer.getPixelForValue(Math.max(prev_y_array_model[0], axisMin));
            Utils.getPosition(pivot,valToDrawY, valToDrawX, p);
            dataPathShape.lineTo(p.x, p.y);
        } else if(!Double.isNaN(prev_x_axis_value_array[0])){
            dataPathShape.lineTo(pivot.x,pivot.y);
        }

        // walk the previous data set backwards to close the band
        double valToMoveX = prev_x_axis_value_array[prev_x_axis_value_array.length - 1];
        // The backward walk starts at the previous set's last point; the loop below then goes from
        // length - 2 down to 0, ending at its first point.
        float valToDrawX = xTransformer.getPixelForValue(valToMoveX);
        float valToDrawY = yTransformer.getPixelForValue(Math.max(prev_y_array_model[prev_y_array_model.length - 1], axisMin));
        Utils.getPosition(pivot,valToDrawY, valToDrawX, p);
        dataPathShape.lineTo(p.x, p.y);

        for (int i = prev_x_axis_value_array.length - 2; i >= 0; i--) {
            double xValPlus1 = prev_x_axis_value_array[i + 1];
            double xVal = prev_x_axis_value_array[i];
            valToDrawX = xTransformer.getPixelForValue(xVal);
            valToDrawY = yTransformer.getPixelForValue(Math.max(prev_y_array_model[i], axisMin));
            // The reverse corner (x of i + 1, y of i) is the same corner the forward stepped walk
            // uses between these two points, so the band edge retraces the steps exactly.
            if (mode == LineDatasetOption.Mode.STEPPED) {
                Utils.getPosition(pivot,valToDrawY, xTransformer.getPixelForValue(xValPlus1), p);
                dataPathShape.lineTo(p.x, p.y);
            }
            Utils.getPosition(pivot,valToDrawY, valToDrawX, p);
            dataPathShape.lineTo(p.x, p.y);
        }
        dataPathShape.close();
        return dataPathShape;
    }

    /**
     * Feeds every entry, raised to the axis minimum, through pointToAdd, lets lineEnds draw the
     * final segment, and closes the path. NaN x values are not skipped: Math.max keeps a NaN, and
     * pointToAdd then replaces it with the matching scale minimum, unlike
     * getCubicMonotoneDataSetPathWithNAN, which drops NaN x entries.
     */
    private static DataPathShape generateFillForMonoTone(double[] processedXData, double[] processedYData, ZChart chart, DataSet dataSet, MPPointF pivot) {

        DataPathShape dataPathShape = new DataPathShape();
        Transformer yTransformer = chart.getYTransformer(dataSet.getAxisIndex());
        Transformer xTransformer = chart.getXTransformer();
        double axisMin = chart.getYAxis(dataSet.getAxisIndex()).getAxisMinimum();
        MPPointD pointNextReference;
        MonoTone monoTone = new MonoTone();
        monoTone.isFill = true;

        int re = processedXData.length;
        int le = re - 1;

        boolean inside = false;

        MPPointD pointNextIterator = MPPointD.getInstance(0,0);

        // The loop runs one step past the last index; that step brings no new point and only turns
        // inside off. Trace: i = 0 turns inside on and resets switchOption, each i up to le adds a
        // point, and i = re calls lineEnds once. With empty arrays the extra step is the only one,
        // inside never turns on, and an empty closed path comes back.
        for (int i = 0; i <= re; i++) {
            if (i > le) {
                pointNextReference = pointNextIterator;
            } else {
                pointNextIterator.x = processedXData[i];
                pointNextIterator.y = Math.max(processedYData[i], axisMin);
                pointNextReference = pointNextIterator;
            }
            boolean iterateInside = i > le;

            // starts the line at the first point and ends it after the last one
            if (iterateInside == inside) {
                inside = !inside;
                if (inside) {
                    monoTone.switchOption = 0;
                } else {
                    monoTone.lineEnds(chart,dataSet,dataPathShape,xTransformer,yTransformer,pivot);
                }
            }
            if (inside) {
                pointToAdd(pointNextReference.x, pointNextReference.y, monoTone, dataPathShape, xTransformer, yTransformer, pivot);
            }
        }
        dataPathShape.close();
        return dataPathShape;
    }

    /**
     * Configures the shared LABEL_PAINT from the data set and delegates to
     * TextShapeGenerator.generateTextShape with the dp offsets converted to pixels, the pivot, 0
     * and Float.NaN; the value and coordinate arrays are forwarded as given.
     */
    public static List<IShape> generateLabels(ZChart chart, DataSet dataSet, ArrayList<String> formattedValues, float[] xArr, float[] yArrSplittedAfterNaN, MPPointF pivot) {
        List<IShape> textShapes = new ArrayList<>(xArr.length);

        Paint labelPaint = LABEL_PAINT;
        labelPaint.setTextSize(dataSet.getValueTextSize());
        labelPaint.setTypeface(dataSet.getValueTypeface());
        labelPaint.setColor(dataSet.getValueTextColor());
        labelPaint.setTextAlign(Paint.Align.LEFT);
        float offsetX = Utils.convertDpToPixel(dataSet.getValueOffset().x);
        float offsetY = Utils.convertDpToPixel(dataSet.getValueOffset().y);

        boolean reversed = chart.getYAxis(dataSet.getAxisIndex()).isInverted();

        textShapes.addAll(TextShapeGenerator.generateTextShape(formattedValues, xArr, offsetX, yArrSplittedAfterNaN, offsetY, pivot, 0, Float.NaN, labelPaint));
        return textShapes;
    }

    /**
     * Same walk as generateFillForLinear, for the outline: usable entries are joined by straight
     * lines (plus a corner in STEPPED mode), NaN y entries go to the pivot, NaN x entries are
     * skipped, and close joins the ends. Positions go through the shared POINT_F and are copied
     * into the path immediately.
     */
    private static DataPathShape generateLineForLinear(double[] processedXData, double[] processedYData, ZChart chart, DataSet dataSet, LineDatasetOption.Mode mode, MPPointF pivot) {

        DataPathShape dataPathShape = new DataPathShape();

        Transformer xTransformer = chart.getXAxis().getTransformer();
        Transformer yTransformer = chart.getYAxis(dataSet.getAxisIndex()).getTransformer();

        double axisMin = chart.getYAxis(dataSet.getAxisIndex()).getAxisMinimum();

        boolean isYNan = false, isXNan = false, startingPoint = true;
        for (int i = 0; i <= processedXData.length - 1; i++) {
            isXNan = Double.isNaN(processedXData[i]);
            isYNan = Double.isNaN(processedYData[i]);
            if (!isYNan && !(isXNan)) {
                double valToMoveX = processedXData[i];
                float valToDrawX = xTransformer.getPixelForValue(valToMoveX);
                float valToDrawY = yTransformer.getPixelForValue(Math.max(processedYData[i], axisMin));

                if(!startingPoint){
                    float tempY = yTransformer.getPixelForValue(Math.max(processedYData[i - 1], axisMin));
                    if (mode == LineDatasetOption.Mode.STEPPED) {
                        MPPointF p = POINT_F;
                        Utils.getPosition(pivot,tempY, valToDrawX,p);
                        dataPathShape.lineTo(p.x,p.y);
                    }
                    MPPointF p = POINT_F;
                    Utils.getPosition(pivot,valToDrawY, valToDrawX,p);
                    dataPathShape.lineTo(p.x,p.y);
                }else {
                    MPPointF p = POINT_F;
                    Utils.getPosition(pivot,valToDrawY, valToDrawX,p);
                    dataPathShape.moveTo(p.x,p.y);
                }
            } else if (!isXNan) {
                if(!startingPoint){
                    dataPathShape.lineTo(pivot.x,pivot.y);
                }else {
                    dataPathShape.moveTo(pivot.x,pivot.y);
                }
            } else {
                continue;
            }
            startingPoint = false;
        }

        dataPathShape.close();
        return dataPathShape;
    }

    /**
     * Outline dispatch: MONOTONE uses the NaN-skipping curve builder, every other mode the
     * straight-segment builder. The length check throws, and generatePlotSeries catches that per
     * data set.
     */
    public static DataPathShape generateLineSeries(double[] processedXData, double[] processedYData, ZChart chart, DataSet dataSet, LineDatasetOption.Mode mode, MPPointF pivot) throws Exception {

        if (processedXData.length != processedYData.length) {
            throw new Exception("array lengths should be same");
        }

        DataPathShape dataPathShape = null;
        switch (mode) {
            case MONOTONE:
                dataPathShape = getCubicMonotoneDataSetPathWithNAN(chart, dataSet, processedXData, processedYData, pivot);
                break;
            default:
                dataPathShape = generateLineForLinear(processedXData, processedYData, chart, dataSet, mode, pivot);
                break;
        }

        return dataPathShape;
    }

    /**
     * The outer loop only searches for the first radar data set that is non-empty and visible;
     * once it finds one, the inner loop builds shapes for every radar data set in getDataSets(),
     * skipping empty or hidden ones, and the method returns. With no qualifying set the series
     * gets an empty list. Each outline carries its own fill, labels and markers as sub shapes.
     */
    public static PlotSeries generatePlotSeries(ZChart chart) {
        
        PlotSeries plotSeries = new PlotSeries();
        
        List<IShape> shapeList = new ArrayList<>();
        List<DataSet> dataSets = chart.getData().getDataSetByType(ZChart.ChartType.RADAR);
        RadarPlotOptions radarPlotOptions = (RadarPlotOptions) chart.getPlotOptions().get(ZChart.ChartType.RADAR);
        for (DataSet dataSet : dataSets) {
            if (dataSet.isNotEmptyAndVisible()) {
                MPPointF center = chart.getViewPortHandler().getContentCenter();
                boolean isStacked = chart.isStack(ZChart.ChartType.RADAR);
                List<DataSet> datasetList = chart.getData().getDataSets();
                // Final values are looked up by axis index and then by a data set's position in
                // getDataSets(), so index below must stay the position in that full list, not a
                // count of radar sets.
                HashMap finalDataSetXDataMapForDrawLine = chart.getFinalYDataValues();
                // An exception while building one data set skips only that data set; the others
                // are still generated and returned.
                try {
                    // Every mode except SHOW_ALL turns on per-entry overlap handling; align is
                    // passed on to ScreenPxMapper's positioning call.
                    boolean hideLabel = chart.getDataLabelRenderingMode() != SingleChart.DataLabelRenderingMode.SHOW_ALL;
                    boolean align = chart.getDataLabelRenderingMode() == SingleChart.DataLabelRenderingMode.ALIGN;
                    RectF contentRect = chart.getViewPortHandler().getContentRect();
                    // The visible x range is widened to whole numbers, for example a current range
                    // of 0.4 to 6.2 becomes 0 to 7.
                    double xStart = Math.floor(chart.getXAxis().getCurrentAxisMin());
                    double xEnd = Math.ceil(chart.getXAxis().getCurrentAxisMax());
                    for (int index = 0; index < datasetList.size(); index++) {
                        DataSet ds = datasetList.get(index);
                        if (ds.chartType == ZChart.ChartType.RADAR) {
                            try {
                            // An empty or hidden radar data set yields no shape at all, not even
                            // an empty outline.
                            if (ds.isEmptyOrHidden()) continue;
                            
                            boolean isDrawValuesEnabled = ds.isDrawValuesEnabled();
                            AxisBase yAxis = chart.getYAxis(ds.getAxisIndex());
                            HashMap axisValuesMap = (HashMap) finalDataSetXDataMapForDrawLine.get(ds.getAxisIndex());
                            // Each map value is an {x, y} pair; column 0 gives the x array and
                            // column 1 the y array, both read from the same unmodified values
                            // collection, so equal positions belong to the same pair.
                            HashMap<Integer, double[]> xyValuesMap = (HashMap<Integer, double[]>) axisValuesMap.get(index);
                            
                            double[] xDataArr = Utils.collectionToDoubleArray(xyValuesMap.values(),0);
                            double[] yDataArr = Utils.collectionToDoubleArray(xyValuesMap.values(),1);
                            
                            // A data set without final values is skipped and produces no shape.
                            if(xDataArr.length == 0 || yDataArr.length == 0) continue;

                            // The shared paint is set up for this data set before its labels are
                            // made, because generateShapeForTextAt below reads LABEL_PAINT.
                            Paint labelPaint = LABEL_PAINT;
                            labelPaint.setTextSize(ds.getValueTextSize());
                            labelPaint.setTypeface(ds.getValueTypeface());
                            labelPaint.setColor(ds.getValueTextColor());
                            labelPaint.setTextAlign(Paint.Align.LEFT);

                            IShapeRenderer shapeRenderer = null;
                            if (ds.getDataSetOption() != null) {
                                shapeRenderer = ds.getDataSetOption().shapeRenderer;
                            }

                            DataPathShape dataPathShape;

                            LinkedList<IShape> subShapeList = new LinkedList<>();
                            // Like the cast in generate, this requires an AreaRadarDataSetOption;
                            // any other type throws and the catch below leaves the data set out.
                            AreaRadarDataSetOption radarDataSetOption = (AreaRadarDataSetOption) ds.getDataSetOption();

                            MarkerProperties markerProperties = radarDataSetOption.getShapeProperties();

                            FSize shapeSize;
                            // A missing marker size counts as zero, so newly placed labels in
                            // overlap mode are then not lifted at all.
                            if (markerProperties.getSize() != null) {
                                shapeSize = markerProperties.getSize();
                            } else {
                                shapeSize = FSize.getInstance(0f, 0f);
                            }
                            // Half the marker height, used to lift a newly placed label above its
                            // marker in overlap mode.
                            float height2 = shapeSize.height / 2;

                            // set fills min and max from the chart and data set, and the scans
                            // then adjust them. Scanning down, the last match wins, so min ends at
                            // the lowest index whose x is at least xStart; scanning up, max ends
                            // at the highest index whose x is at most xEnd.
                            M_X_BOUNDS.set(chart, ds);
                            for (int i2 = M_X_BOUNDS.min; i2 >= 0; i2--) {
                                if (xDataArr[i2] >= xStart) {
                                    M_X_BOUNDS.min = i2;
                                }
                            }
                            for (int i2 = M_X_BOUNDS.max; i2 < xDataArr.length; i2++) {
                                if (xDataArr[i2] <= xEnd) {
                                    M_X_BOUNDS.max = i2;
                                }
                            }

                            // One extra point is kept on each side, clamped to the array, so
                            // segments that cross the range edge are still drawn. Example: x =
                            // [0,1,2,3,4], xStart 1, xEnd 3 and set giving min = max = 2: the
                            // scans give 1 and 3, and widening gives 0 and 4.
                            M_X_BOUNDS.min = Math.max(0, M_X_BOUNDS.min - 1);
                            M_X_BOUNDS.max = Math.min(M_X_BOUNDS.max + 1, xDataArr.length - 1);

                            // The end argument is max + 1, which never exceeds the array length
                            // because max was clamped to length - 1.
                            double[] lineObjXModel = Utils.getSubArray(xDataArr, M_X_BOUNDS.min, M_X_BOUNDS.max + 1);
                            double[] lineObjYModel = Utils.getSubArray(yDataArr, M_X_BOUNDS.min, M_X_BOUNDS.max + 1);

                            // center, the content center, is the pivot shared by this data set's
                            // outline, fill, labels and markers.
                            dataPathShape = generateLineSeries(lineObjXModel, lineObjYModel, chart, ds, radarDataSetOption.mode, center);

                            dataPathShape.setColor(ds.getColor());
                            dataPathShape.setPathEffect(radarDataSetOption.pathEffect);
                            dataPathShape.setStrokeWidth(radarDataSetOption.lineWidth);
                            dataPathShape.setStyle(Paint.Style.STROKE);
                            dataPathShape.setData(ds);

                            if (shapeRenderer != null) {
                                dataPathShape.setRenderer(shapeRenderer);
                            }
                            DataPathShape dataPathShape1;

                            // A fill is built only when drawFilled is set; otherwise the outline's
                            // sub shapes are just labels and markers.
                            if (radarDataSetOption.drawFilled) {

                                ScatterShapeGenerator.XBounds xBounds2 = new ScatterShapeGenerator.XBounds();

                                double[] prev_lineObjXModel, prev_lineObjYModel;
                                int prevIndex;
                                // Searches backwards for the nearest earlier data set on the same
                                // axis that is visible and whose maximum y has the same sign as
                                // this one's; a maximum of exactly 0 on either side never matches.
                                // Without a match prevIndex ends at -1.
                                for (prevIndex = index - 1; prevIndex >= 0; prevIndex--) {
                                    DataSet ds2 = datasetList.get(prevIndex);
                                    if (ds2.isVisible() && ds2.getAxisIndex() == ds.getAxisIndex()) {
                                        if (ds.getYMax() > 0 && ds2.getYMax() > 0) {
                                            break;
                                        } else if (ds.getYMax() < 0 && ds2.getYMax() < 0) {
                                            break;
                                        }
                                    }
                                }

                                // Without a partner, or when not stacking, the lower edge is y = 0
                                // at the same x values. generateFill ignores these arrays, so they
                                // only shape stacked fills.
                                if (prevIndex < 0 || !isStacked) {
                                    prev_lineObjYModel = new double[lineObjYModel.length];
                                    Arrays.fill(prev_lineObjYModel, 0);
                                    prev_lineObjXModel = lineObjXModel;
                                } else {
                                    HashMap<Integer, double[]> prev_xyValuesMap = (HashMap<Integer, double[]>) axisValuesMap.get(prevIndex);
                                    double[] prev_xDataArr = Utils.collectionToDoubleArray(prev_xyValuesMap.values(),0);

                                    // The partner's window comes from its own x values, with the
                                    // one-point widening applied before the scans rather than
                                    // after.
                                    xBounds2.set(chart, datasetList.get(prevIndex));
                                    xBounds2.min = Math.max(0, xBounds2.min - 1);
                                    xBounds2.max = Math.min(xBounds2.max + 1, prev_xDataArr.length - 1);

                                    for (int i2 = xBounds2.min; i2 >= 0; i2--) {
                                        if (prev_xDataArr[i2] >= xStart) {
                                            xBounds2.min = i2;
                                        }
                                    }
                                    for (int i2 = xBounds2.max; i2 < prev_xDataArr.length; i2++) {
                                        if (prev_xDataArr[i2] <= xEnd) {
                                            xBounds2.max = i2;
                                        }
                                    }
                                    // The partner's y column is read from the same map values as
                                    // its x column, so the two sub arrays stay paired.
                                    prev_lineObjYModel = Utils.getSubArray(Utils.collectionToDoubleArray(prev_xyValuesMap.values(),1), xBounds2.min, xBounds2.max + 1);
                                    prev_lineObjXModel = Utils.getSubArray(prev_xDataArr, xBounds2.min, xBounds2.max + 1);
                                }

                                LineDatasetOption.Mode mode = radarDataSetOption.mode;
                                if (isStacked) {
                                    dataPathShape1 = generateStackFill(lineObjXModel, prev_lineObjXModel, lineObjYModel, prev_lineObjYModel, chart, ds, mode, center);
                                } else {
                                    dataPathShape1 = generateFill(lineObjXModel, lineObjYModel, chart, ds, mode, center);
                                }

                                dataPathShape1.setLabel("fill");
                                dataPathShape1.setColor(ds.getColor());
                                // Any areaFillColor other than -1 replaces the data set color for
                                // the fill only; the outline keeps ds.getColor().
                                if (radarDataSetOption.areaFillColor != -1) {
                                    dataPathShape1.setColor(radarDataSetOption.areaFillColor);
                                }
                                // Alpha, fill style and the radar plot gradient apply to the fill
                                // shape only.
                                dataPathShape1.setAlpha(radarDataSetOption.areaFillAlpha);
                                dataPathShape1.setStyle(Paint.Style.FILL);
                                dataPathShape1.setGradient(radarPlotOptions.gradient);

                                // The fill becomes the first sub shape, ahead of every label and
                                // marker of this data set.
                                subShapeList.add(dataPathShape1);
                            }
                            List<IShape> textShapeList = new ArrayList<>();
                            DataSet dataSet1 = ds;
                            List<IShape> markerList = new ArrayList<>();
                            ValueFormatter valueFormatter = dataSet1.getValueFormatter();

                            float offsetX = Utils.convertDpToPixel(dataSet1.getValueOffset().x);
                            float offsetY = Utils.convertDpToPixel(dataSet1.getValueOffset().y);
                            
                            // minX and maxX are the x values at the widened window ends and drop
                            // labels and markers outside the drawn part.
                            double minX = xDataArr[M_X_BOUNDS.min];
                            double maxX = xDataArr[M_X_BOUNDS.max];

                            double axisMin = yAxis.getAxisMinimum();
                            MPPointF ptMid = MPPointF.getInstance();
                            Transformer xTransformer = chart.getXAxis().getTransformer();
                            Transformer yTransformer = chart.getYTransformer(ds.getAxisIndex());
                            // Pivot (0.5, 1) applies to labels placed through
                            // generateShapeForTextAt; the stored-offset branch sets x and y
                            // directly instead.
                            MPPointF textPivot = MPPointF.getInstance(0.5f, 1.0f);

                            // Labels and markers follow the final value map: each key is an entry
                            // index for getEntryForIndex, and the map's y gives the position,
                            // while the label text and the NaN test use the entry's own getY().
                            for (Map.Entry<Integer, double[]> entry : xyValuesMap.entrySet()) {
                                Entry entryForPlot = ds.getEntryForIndex(entry.getKey());
                                if (entryForPlot != null) {
                                    if (!entryForPlot.isVisible) {
                                        continue;
                                    }
                                    double entryXValue = entry.getValue()[0];
                                    double entryYValue = entryForPlot.getY();
                                    // An entry with NaN final x, NaN own y, or x outside minX to
                                    // maxX gets neither a label nor a marker.
                                    if (Double.isNaN(entryXValue) || Double.isNaN(entryYValue) || entryXValue < minX || entryXValue > maxX) {
                                        continue;
                                    }

                                    float xIndex = xTransformer.getPixelForValue(entryXValue);
                                    float yIndex = yTransformer.getPixelForValue(Math.max(entry.getValue()[1], axisMin)); //values less than axisMin would be drawn past the axis
                                    // ptMid is this entry's screen point, reused for both its
                                    // label and its marker.
                                    Utils.getPosition(center, yIndex, xIndex, ptMid);

                                    if (isDrawValuesEnabled) {
                                        // Overlap mode keeps one decision per entry in
                                        // ScreenPxMapper: an entry marked skipped gets no label, a
                                        // stored offset is reused relative to the current point,
                                        // and only an entry with neither is positioned and
                                        // checked.
                                        if (hideLabel) {
                                            if (!ScreenPxMapper.isLabelSkippedForData(dataSet1, entryForPlot)) {
                                                String formattedValue = valueFormatter.getFormattedValue(entryForPlot, ((Double) entryForPlot.getY()));
                                                Point offsetObj = ScreenPxMapper.getLabelOffsetForData(dataSet1, entryForPlot);

                                                if (offsetObj != null) {
                                                    TextShape textShape = new TextShape();
                                                    textShape.setText(formattedValue);
                                                    textShape.setColor(labelPaint.getColor());
                                                    textShape.setTypeface(labelPaint.getTypeface());
                                                    textShape.setAlign(Paint.Align.LEFT);
                                                    textShape.setTextSize(labelPaint.getTextSize());
                                                    // A stored offset places the label at the same
                                                    // displacement from the point as when it was first
                                                    // accepted, so it follows the point across rebuilds.
                                                    textShape.setX((float) (ptMid.x + offsetObj.x));
                                                    textShape.setY((float) (ptMid.y + offsetObj.y));
                                                    subShapeList.add(textShape);
                                                } else {
                                                    float tempX = ptMid.x;
                                                    float tempY = ptMid.y;

                                                    tempX += offsetX;
                                                    // The first placement adds offsetX and offsetY and
                                                    // subtracts half the marker height from y, lifting
                                                    // the label by half a marker in Android screen
                                                    // coordinates, where y grows downward.
                                                    tempY = tempY + offsetY - height2;

                                                    TextShape textShape = TextShapeGenerator.generateShapeForTextAt(formattedValue, tempX, tempY, textPivot, 0, Float.NaN, LABEL_PAINT);

                                                    // A non-null result means the label was fitted
                                                    // within the content rect; its final offset from the
                                                    // point is stored for reuse. A null result marks the
                                                    // entry skipped, so while the mark stays, later
                                                    // calls stop at the skip check above.
                                                    if (ScreenPxMapper.stepAndPositionForPointCharts(textShape, contentRect, shapeSize, offsetY, 0, align) != null) {
                                                        ScreenPxMapper.setLabelOffsetForData(dataSet1, entryForPlot, new Point(textShape.getX() - ptMid.x, textShape.getY() - ptMid.y));
                                                        subShapeList.add(textShape);
                                                    } else {
                                                        ScreenPxMapper.skipLabelForData(dataSet1, entryForPlot);
                                                    }
                                                }
                                            }
                                        } else {
                                            // SHOW_ALL places every label at the point plus the
                                            // offsets, with no overlap test and no half-marker
                                            // lift.
                                            String formattedValue = valueFormatter.getFormattedValue(entryForPlot, ((Double) entryForPlot.getY()));
                                            float tempX = ptMid.x;
                                            float tempY = ptMid.y;

                                            tempX += offsetX;
                                            tempY += offsetY;

                                            TextShape textShape = TextShapeGenerator.generateShapeForTextAt(formattedValue, tempX, tempY, textPivot, 0, Float.NaN, LABEL_PAINT);

                                            subShapeList.add(textShape);
                                        }
                                    }
                                    // A marker is added only when drawing shapes is enabled and
                                    // shape properties exist; it carries the entry as its data.
                                    if (radarDataSetOption.isDrawShapeEnabled()) {
                                        if (radarDataSetOption.getShapeProperties() != null) {
                                            DataAbstractShape markerShape = MarkerShapeCreator.createMarker(markerProperties, ptMid.x, ptMid.y, 0);
                                            markerShape.setData(entryForPlot);
                                            subShapeList.add(markerShape);
                                        }
                                    }
                                }
                            }
                            // ptMid came from the MPPointF pool and goes back after the entry
                            // loop; center goes back once all data sets are done.
                            MPPointF.recycleInstance(ptMid);
                            
                            // The sub shapes are attached to the outline, which is then this data
                            // set's single entry in the shape list.
                            dataPathShape.setSubShapes(subShapeList);
                            shapeList.add(dataPathShape);
                            } catch (Exception e) {
                                Log.e("generating line", String.valueOf(e.getMessage()));
                            }
                        }
                    }
                } catch (Exception e) {
                    
                    Log.e("generating line", String.valueOf(e.getMessage()));
                }
                MPPointF.recycleInstance(center);
                // every radar data set is generated above once any of them is visible
                plotSeries.setShapeList(shapeList);
                return plotSeries;
            }
        }
        // Reached only when no radar data set is non-empty and visible; the series then carries an
        // empty list.
        plotSeries.setShapeList(shapeList);
        return plotSeries;
    }

    /**
     * Requires a RadarPlotObject stored under ChartType.RADAR: another type fails the cast, and a
     * missing entry makes the call on null throw NullPointerException.
     */
    public static void generatePlotShapes(ZChart chart) {
        RadarPlotObject radarPlotObject = (RadarPlotObject) chart.getPlotObjects().get(ZChart.ChartType.RADAR);
        radarPlotObject.setRadarPlotSeries(generatePlotSeries(chart));
    }

    /**
     * Each pair must match in length, though the current and previous sets may differ from each
     * other; dispatch then follows the mode as in generateFill, to the monotone or the
     * straight-segment band builder.
     */
    public static DataPathShape generateStackFill(double[] processedXData, double[] processedXDataReverse, double[] processedYData, double[] processedYDataReverse, ZChart chart, DataSet dataSet, LineDatasetOption.Mode mode, MPPointF pivot) throws Exception {

        if (processedXData.length != processedYData.length || processedXDataReverse.length != processedYDataReverse.length) {
            throw new Exception("array lengths should be same");
        }

        DataPathShape dataPathShape = null;
        switch (mode) {
            case MONOTONE:
                dataPathShape = generateStackFillForMonoTone(processedXData, processedXDataReverse, processedYData, processedYDataReverse, chart, dataSet, pivot);
                break;
            default:
                dataPathShape = generateFillForLinearStack(processedXData, processedXDataReverse, processedYData, processedYDataReverse, chart, dataSet, mode, pivot);
                break;
        }

        return dataPathShape;
    }

    /**
     * Draws the current set's curve forward with the pointToAdd state machine, steps to its first
     * point and then to the previous set's first point, jumps to the previous set's last point,
     * appends the previous set's monotone curve reversed, and closes. The forward curve keeps NaN
     * x values, while the reversed one comes from the NaN-skipping builder.
     */
    private static DataPathShape generateStackFillForMonoTone(double[] processedXData, double[] processedXDataReverse, double[] processedYData, double[] processedYDataReverse, ZChart chart, DataSet dataSet, MPPointF pivot) {

        DataPathShape dataPathShape = new DataPathShape();
        Transformer yTransformer = chart.getYTransformer(dataSet.getAxisIndex());
        Transformer xTransformer = chart.getXTransformer();
        boolean inside = false;
        double axisMin = chart.getYAxis(dataSet.getAxisIndex()).getAxisMinimum();
        int re = processedXData.length;
        int le = re - 1;

        boolean iterateInside;
        MPPointD pointNextReference;
        MPPointD pointNextIterator = MPPointD.getInstance(0, 0);

        MonoTone monoTone = new MonoTone();
        for (int i = 0; i <= re; i++) {
            if (i > le) {
                pointNextReference = pointNextIterator;
            } else {
                pointNextIterator.x = processedXData[i];
                pointNextIterator.y = Math.max(processedYData[i], axisMin);
                pointNextReference = pointNextIterator;
            }
            iterateInside = i > le;
            if (iterateInside == inside) {
                inside = !inside;
                if (inside) {
                    monoTone.switchOption = 0;
                } else {
                    monoTone.lineEnds(chart, dataSet, dataPathShape, xTransformer, yTransformer, pivot);
                }
            }
            if (inside) {
                pointToAdd(pointNextReference.x, pointNextReference.y, monoTone, dataPathShape, xTransformer, yTransformer, pivot);
            }
        }

        // Same NaN rules as the straight band: a NaN y maps to the pivot, and a NaN x adds
        // nothing.
        if (!Double.isNaN(processedXData[0]) && !Double.isNaN(processedYData[0])) {

            float valToMoveY = yTransformer.getPixelForValue(Math.max(processedYData[0], axisMin));
            float valToDrawX = xTransformer.getPixelForValue(processedXData[0]);

            MPPointF p = POINT_F;
            Utils.getPosition(pivot,valToMoveY, valToDrawX, p);
            dataPathShape.lineTo(p.x, p.y);
        } else if (!Double.isNaN(processedXData[0])) {
            dataPathShape.lineTo(pivot.x, pivot.y);
        }
        if (!Double.isNaN(processedXDataReverse[0]) && !Double.isNaN(processedYDataReverse[0])) {
            float valToMoveY = yTransformer.getPixelForValue(Math.max(processedYDataReverse[0], axisMin));
            float valToDrawX = xTransformer.getPixelForValue(processedXDataReverse[0]);
            MPPointF p = POINT_F;
            Utils.getPosition(pivot, valToMoveY, valToDrawX, p);
            dataPathShape.lineTo(p.x, p.y);
        } else if (!Double.isNaN(processedXDataReverse[0])) {
            dataPathShape.lineTo(pivot.x, pivot.y);
        }

        // Moves to the previous set's last point, where the reversed curve below begins; reading
        // index length - 1 requires a non-empty previous array.
        float valToMoveY = yTransformer.getPixelForValue(Math.max(processedYDataReverse[processedYDataReverse.length - 1], axisMin));
        float valToDrawX = xTransformer.getPixelForValue(processedXDataReverse[processedXDataReverse.length - 1]);
        MPPointF p = POINT_F;
        Utils.getPosition(pivot,valToMoveY, valToDrawX, p);
        dataPathShape.lineTo(p.x, p.y);

        // the previous data set's curve is appended in reverse order
        DataPathShape temp = getCubicMonotoneDataSetPathWithNAN(chart, dataSet, processedXDataReverse, processedYDataReverse, pivot);
        DataPathShape tempReversed = new DataPathShape();
        // Reverses the previous outline's curve. Entry 0 of its list is the move, and the final
        // entry is not copied. Each entry i gets a curve ending at its own point, using entry i +
        // 1's control points in swapped order because that segment is walked the other way. A list
        // of two entries holds a single point and one of three holds two points joined by a line;
        // in both cases the first point is reached with a straight line.
        if(temp.listOfPath.size() > 3 ) {
            // Example: previous points A, B, C give the list [move A, curve to B, curve to C,
            // final entry] of size 4; the loop starts at i = 1, drawing to B with the C segment's
            // controls swapped, then i = 0 draws to A with the B segment's controls swapped.
            for (int i = temp.listOfPath.size() - 3; i >= 0; i--) {
                if(i>0) {
                    DataPathShape.CubicPathObject cubicPathObject = (DataPathShape.CubicPathObject) temp.getListOfPath().get(i);
                    DataPathShape.CubicPathObject cubicPathObjectToMod = (DataPathShape.CubicPathObject) temp.getListOfPath().get(i + 1);
                    tempReversed.cubicTo(cubicPathObject.x, cubicPathObject.y, cubicPathObjectToMod.controlX2, cubicPathObjectToMod.controlY2, cubicPathObjectToMod.controlX1, cubicPathObjectToMod.controlY1);
                }else {
                    DataPathShape.MovePathObject cubicPathObject = (DataPathShape.MovePathObject) temp.getListOfPath().get(i);
                    DataPathShape.CubicPathObject cubicPathObjectToMod = (DataPathShape.CubicPathObject) temp.getListOfPath().get(i + 1);
                    tempReversed.cubicTo(cubicPathObject.x, cubicPathObject.y, cubicPathObjectToMod.controlX2, cubicPathObjectToMod.controlY2, cubicPathObjectToMod.controlX1, cubicPathObjectToMod.controlY1);
                }
            }
        }else if(temp.listOfPath.size() == 2 || temp.listOfPath.size() == 3) {
            DataPathShape.MovePathObject cubicPathObject = (DataPathShape.MovePathObject) temp.getListOfPath().get(0);
            tempReversed.lineTo(cubicPathObject.x, cubicPathObject.y);
        }
        // The reversed entries follow the jump to the previous last point, so the path runs from
        // there back to the previous first point before closing.
        dataPathShape.listOfPath.addAll(tempReversed.listOfPath);
        dataPathShape.close();
        return dataPathShape;
    }

    /**
     * Builds a monotone curve through the entries, each raised to the axis minimum, and skips any
     * entry with NaN x so that its neighbours join directly; a NaN y still reaches pointToAdd,
     * which moves it to the y scale minimum. The path is closed at the end.
     */
    public static DataPathShape getCubicMonotoneDataSetPathWithNAN(ZChart chart, DataSet dataSet, double[] processedXData, double[] processedYData, MPPointF pivot) {

        DataPathShape dataPathShape = new DataPathShape();
        Transformer yTransformer = chart.getYTransformer(dataSet.getAxisIndex());
        Transformer xTransformer = chart.getXTransformer();
        boolean inside = false;
        double axisMin = chart.getYAxis(dataSet.getAxisIndex()).getAxisMinimum();
        int re = processedXData.length;
        int le = re - 1;

        MPPointD pointNextReference;
        boolean iterateInside;
        MPPointD pointNextIterator = MPPointD.getInstance(0, 0);
        MonoTone monoTone = new MonoTone();
        for (int i = 0; i <= re; i++) {
            if (i > le) {
                pointNextReference = pointNextIterator;
            } else {
                // The continue comes before the inside toggle, so the first entry with a real x,
                // not necessarily index 0, opens the curve; when every x is NaN nothing is drawn.
                if (Double.isNaN(processedXData[i])) continue;
                pointNextIterator.x = processedXData[i];
                pointNextIterator.y = Math.max(processedYData[i], axisMin);
                pointNextReference = pointNextIterator;
            }
            iterateInside = i > le;
            if (iterateInside == inside) {
                inside = !inside;
                if (inside) {
                    monoTone.switchOption = 0;
                } else {
                    monoTone.lineEnds(chart,dataSet,dataPathShape,xTransformer,yTransformer,pivot);
                }
            }
            if (inside) {
                pointToAdd(pointNextReference.x, pointNextReference.y, monoTone, dataPathShape, xTransformer, yTransformer, pivot);
            }
        }

        dataPathShape.close();
        return dataPathShape;
    }

    /**
     * Progress of one monotone curve between pointToAdd calls. switchOption counts the points seen
     * (0, 1, 2, then stays at 3), prevPrevXY and prevXY are the last two points in data units, and
     * t0 is the tangent already chosen at prevPrevXY, used as the start tangent of the next
     * segment. Each curve needs a new instance, or reset, before its first point.
     */
    public static class MonoTone {

        boolean isFill = false;

        MPPointD counterStartXY, prevXY, prevPrevXY;

        double t0;

        int switchOption;

        public MonoTone() {
            counterStartXY = MPPointD.getInstance(0,0);
            t0 = Double.NaN;
            switchOption = 0;
            prevPrevXY = MPPointD.getInstance(0,0);
            prevXY = MPPointD.getInstance(0,0);
        }

        /**
         * Draws the last segment, which pointToAdd always leaves pending: a straight line to
         * prevXY after exactly two points, a curve from prevPrevXY to prevXY after three or more,
         * and nothing after fewer than two. For the points (0,0), (1,2), (2,3) traced at
         * pointToAdd, slope2 gives (3 · 1 − 1.5) / 2 = 0.75 as the end tangent at (2,3).
         */
        public void lineEnds(ZChart chart, DataSet dataSet, DataPathShape dataPathShape, Transformer xTransformer, Transformer yTransformer, MPPointF pivot) {
            MPPointF valuePoint;

            // valuePoint is taken from the pool and recycled after the switch, whichever case ran.
            valuePoint = MPPointF.getInstance();
            switch (switchOption) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    float valToDrawY, valToDrawX;
                    valToDrawY = yTransformer.getPixelForValue(prevXY.y);
                    valToDrawX = xTransformer.getPixelForValue(prevXY.x);
                    Utils.getPosition(pivot, valToDrawY, valToDrawX, valuePoint);
                    dataPathShape.lineTo(valuePoint.x, valuePoint.y);
                    break;
                case 3:
                    double t1 = slope2(prevPrevXY, prevXY, t0);
                    addCurveToPath(prevPrevXY, prevXY, t0, t1, dataPathShape, xTransformer, yTransformer, pivot);
                    break;
                default:
                    break;
            }
            MPPointF.recycleInstance(valuePoint);
        }

        /**
         * Puts the instance back into the no-points state so it can start another curve.
         */
        public void reset(){
            t0 = Double.NaN;
            switchOption = 0;
            prevPrevXY = MPPointD.getInstance(0,0);
            prevXY = MPPointD.getInstance(0,0);
        }
    }

    /**
     * Adds one data point and draws the segment ending at the previous point, because that
     * segment's end tangent needs the new point: the first call moves to the point, the second
     * only records it, the third draws the first segment, and each later call draws one segment.
     * Example with (0,0), (1,2), (2,3): the third call gets tangent 1.5 at (1,2) from slope3 and
     * start tangent 2.25 at (0,0) from slope2, then draws (0,0) to (1,2).
     */
    public static void pointToAdd(double x, double y, MonoTone monoTone, DataPathShape dataPathShape, Transformer xTransformer, Transformer yTransformer, MPPointF pivot) {

        double X = x;
        double Y = y;
        // NaN coordinates are replaced by the matching transformer's scale minimum, and y is then
        // raised to at least the y scale minimum.
        if (Double.isNaN(x)) {
            X = xTransformer.getScaleMin();
        }
        if (Double.isNaN(y)) {
            Y = yTransformer.getScaleMin();
        }

        Y = Math.max(Y, yTransformer.getScaleMin());

        MPPointD prevPrev = monoTone.prevPrevXY;
        MPPointD prev = monoTone.prevXY;
        double t0 = monoTone.t0;
        float valToDrawX, valToDrawY;
        switch (monoTone.switchOption) {
            case 0:
                monoTone.switchOption = 1;
                monoTone.counterStartXY = MPPointD.getInstance(X, Y);
                t0 = Double.NaN;
                valToDrawY = yTransformer.getPixelForValue(Y);
                valToDrawX = xTransformer.getPixelForValue(X);
                MPPointF p = POINT_F;
                Utils.getPosition(pivot,valToDrawY, valToDrawX,p);
                dataPathShape.moveTo(p.x, p.y);
                break;
            case 1:
                // The second point draws nothing yet; its segment waits for a third point to fix
                // the tangent at its end.
                monoTone.switchOption = 2;
                t0 = Double.NaN;
                break;
            case 2:
                monoTone.switchOption = 3;
                // A zero x gap, for example from repeated x values, makes the slope infinite or
                // NaN; it is replaced by 0 so the control points stay finite.
                double secantSlope = slope3(prevPrev, prev, X, Y);
                if (Double.isInfinite(secantSlope) || Double.isNaN(secantSlope)) {
                    secantSlope = 0;
                }
                t0 = secantSlope;
                // No earlier tangent exists yet, so the start tangent at the first point is
                // derived from the first secant and the middle tangent by slope2.
                double t1 = slope2(prevPrev, prev, t0);
                if (Double.isInfinite(t1) || Double.isNaN(t1)) {
                    t1 = 0;
                }
                addCurveToPath(prevPrev, prev, t1, t0, dataPathShape, xTransformer, yTransformer, pivot);
                break;
            default:
                // From the fourth point on, the pending segment gets the stored t0 at its start
                // and the new slope3 tangent at its end; that end tangent becomes the next start
                // tangent.
                secantSlope = slope3(prevPrev, prev, X, Y);
                if (Double.isInfinite(secantSlope) || Double.isNaN(secantSlope)) {
                    secantSlope = 0;
                }
                addCurveToPath(prevPrev, prev, t0, secantSlope, dataPathShape, xTransformer, yTransformer, pivot);
                t0 = secantSlope;
        }
        // Shifts the window so the new point becomes prevXY, and stores t0 for the next call and
        // for lineEnds.
        monoTone.prevPrevXY = monoTone.prevXY;
        monoTone.prevXY = MPPointD.getInstance(X, Y);
        monoTone.t0 = t0;
    }

    /**
     * Tangent at one end of the a–b segment given the tangent t at the other end: three times the
     * secant minus t, halved; a zero x gap returns t unchanged. Example: a (1,2), b (2,3), t 1.5
     * give (3 − 1.5) / 2 = 0.75.
     */
    public static double slope2(MPPointD a, MPPointD b, double t) {
        double h = b.x - a.x;
        return h != 0 ? (3 * (b.y - a.y) / h - t) / 2 : t;
    }

    /**
     * Tangent at b for the points a, b and (cpx, cpy). With secants of equal sign it is the
     * smallest of the two secant sizes and half the weighted average p, doubled by the sign sum
     * and given that sign; with opposite signs the sum is 0 and so is the tangent, which keeps the
     * curve from overshooting at a peak or dip. Example: (0,0), (1,2), (2,3) give s0 2, s1 1, p
     * 1.5 and 2 · min(2, 1, 0.75) = 1.5, while (0,0), (1,2), (2,0) give 0.
     */
    public static double slope3(MPPointD a, MPPointD b, double cpx, double cpy) {
        double h0 = b.x - a.x;
        double h1 = cpx - b.x;
        double s0 = (b.y - a.y) / h0;
        double s1 = (cpy - b.y) / h1;
        double p = (s0 * h1 + s1 * h0) / (h0 + h1);
        double t1 = ((s0 < 0 ? -1 : 1) + (s1 < 0 ? -1 : 1)) * Math.min(Math.min(Math.abs(s0), Math.abs(s1)), 0.5 * Math.abs(p));
        return t1;
    }
}
