/*
 * Builds the drawable shapes for line, area and area-range series: one stroked path per data set,
 * an optional filled region, and child shapes for value labels and point markers.
 * generatePlotSeries drives the work. For each visible data set of the requested chart type it
 * trims the precomputed values to the visible x range. It then routes them by mode to straight or
 * stepped segments, or to a monotone cubic curve built one point at a time by the MonoTone state
 * machine through pointToAdd, slope3, slope2 and addCurveToPath. A NaN x or y splits a path into
 * separate runs, and each filled run is closed either down to a baseline value or back along a
 * base series walked in reverse. Static scratch points, a label paint and a bounds object are
 * shared by all calls, so whatever is written into them lasts only until the next call.
 */
package com.zoho.charts.plot.ShapeGenerator;

import android.graphics.Paint;
import android.graphics.Rect;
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
import com.zoho.charts.plot.plotdata.IPlotOptions;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.MPPointD;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.ScreenPxMapper;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.DataAbstractShape;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.LineAreaPlotObject;
import com.zoho.charts.shape.PlotSeries;
import com.zoho.charts.shape.Renderer.IShapeRenderer;
import com.zoho.charts.shape.TextShape;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Every method here is static; the only per-call state is held in MonoTone instances and the local
 * path objects each generator creates.
 */
public class LineShapeGenerator extends ScatterShapeGenerator
{
    /**
     * Shared scratch objects reused by every call instead of allocating per point; a value written
     * into one is overwritten by the next call that uses it.
     */
    private static final XBounds X_BOUNDS = new XBounds();
    /**
     * generatePlotSeries sets size, typeface, colour and alignment on this paint for each data
     * set, and generateLabels measures label text with it, so the two must run in that order.
     */
    private static final Paint LABEL_PAINT = new Paint();
    private static final Rect LABEL_BOUND = new Rect();
    private static final MPPointF POINT_F = MPPointF.getInstance(0, 0);
    /**
     * Hold the two Bezier control points in pixels between computing them and passing them to
     * cubicTo in addCurveToPath.
     */
    private static final MPPointF CONTROL_POINT_1 = MPPointF.getInstance();
    private static final MPPointF CONTROL_POINT_2 = MPPointF.getInstance();

    /**
     * Appends one cubic segment from p1 to p2 in value space: each control point sits one third of
     * the x gap in from its end, raised along that end's tangent. For example, p1 (0,0), p2 (3,6),
     * startTangent 1 and endTangent 2 give x = 1, control points (1,1) and (2,4), and end point
     * (3,6). Each point is mapped through the transformers before drawing. The path must already
     * hold a current point at p1.
     */
    public static void addCurveToPath(MPPointD p1, MPPointD p2, double startTangent, double endTangent, DataPathShape dataPathShape, Transformer xTrans, Transformer yTrans, boolean isRotated)
    {
        double x1=p1.x, y1=p1.y;
        double x2=p2.x, y2=p2.y;

        // the control points
        double x = (x2 - x1) / 3.0;
        // Control points are computed in data units and only then mapped to pixels, so the
        // tangents are slopes in data units, not in screen units.
        Utils.getXYPixelForChart(isRotated, CONTROL_POINT_1, xTrans.getPixelForValue(x1+x), yTrans.getPixelForValue(y1 + x * startTangent));
        Utils.getXYPixelForChart(isRotated, CONTROL_POINT_2, xTrans.getPixelForValue(x2-x), yTrans.getPixelForValue(y2 - x * endTangent));
        Utils.getXYPixelForChart(isRotated, POINT_F, xTrans.getPixelForValue(x2), yTrans.getPixelForValue(y2));
        // DataPathShape.cubicTo takes the end point first and then the two control points, unlike
        // the usual control-control-end order.
        dataPathShape.cubicTo(POINT_F.x,POINT_F.y,
                CONTROL_POINT_1.x,CONTROL_POINT_1.y,
                CONTROL_POINT_2.x,CONTROL_POINT_2.y);
    }

    /**
     * True once at least two points have been added to the current monotone run (state THIRD_POINT
     * or later); with zero or one point there is no area to close.
     */
    private static boolean canCloseSubPathForMonotone(MonoTone.SwitchCase prevState)
    {
        return prevState != MonoTone.SwitchCase.FIRST_POINT && prevState != MonoTone.SwitchCase.SECOND_POINT;
    }

    /**
     * Closes a filled run by dropping from the end x to the fill baseline, running back along the
     * baseline to the start x, and closing the sub-path, which returns it to the run's first
     * point.
     */
    public static void closeSubPath(DataPathShape dataPathShape, boolean isRotated, double startValue, double endValue, double fillMinValue, Transformer xTrans, Transformer yTrans, LineDatasetOption.Mode mode)
    {
        float yPoint = yTrans.getPixelForValue(fillMinValue);
        float endX= xTrans.getPixelForValue(endValue);
        float startX = xTrans.getPixelForValue(startValue);
        // In a rotated chart the value axis is horizontal, so the baseline pixel becomes the x
        // coordinate and the category pixels become y.
        if(isRotated)
        {
            // Monotone fills keep the whole path made of cubic commands, using cubics whose
            // control points equal their end point; these draw straight edges.
            if(mode == LineDatasetOption.Mode.MONOTONE)
            {
                dataPathShape.cubicTo(yPoint, endX, yPoint, endX, yPoint, endX);
                dataPathShape.cubicTo(yPoint, startX, yPoint, startX, yPoint, startX);
            }
            else
            {
                dataPathShape.lineTo(yPoint, endX);
                dataPathShape.lineTo(yPoint, startX);
            }
        }
        else
        {
            if(mode == LineDatasetOption.Mode.MONOTONE)
            {
                dataPathShape.cubicTo(endX, yPoint, endX, yPoint, endX, yPoint);
                dataPathShape.cubicTo(startX, yPoint, startX, yPoint, startX, yPoint);
            }
            else
            {
                dataPathShape.lineTo(endX, yPoint);
                dataPathShape.lineTo(startX, yPoint);
            }
        }
        dataPathShape.close();
    }

    /**
     * Walks a base series backwards from index prevIndex down to currentIndex, drawing the lower
     * edge of a stacked fill, then closes the sub-path. It first draws a line from the top run's
     * last point to the base at prevIndex. The base arrays are read at the same indices as the top
     * run, so the two are taken to be index-aligned.
     */
    public static void closeSubPathForLinear(DataPathShape dataPathShape, boolean isRotated, LineDatasetOption.Mode mode, double[] baseX, double[] baseY, int prevIndex, int currentIndex, Transformer xTrans, Transformer yTrans)
    {
        float startXPoint = xTrans.getPixelForValue(baseX[prevIndex]);
        float startYPoint = yTrans.getPixelForValue(baseY[prevIndex]);

        Utils.getXYPixelForChart(isRotated, POINT_F, startXPoint, startYPoint);
        dataPathShape.lineTo(POINT_F.x,POINT_F.y);

        // When stepped, each backward step first moves along the value axis to the y of point j
        // while staying at the x of point j + 1, then along the category axis to x of point j.
        // This retraces the forward step shape in reverse.
        for(int j = prevIndex - 1; j >= currentIndex; j--)
        {
            float currentX = xTrans.getPixelForValue(baseX[j]);
            float currentY = yTrans.getPixelForValue(baseY[j]);
            float prevX = xTrans.getPixelForValue(baseX[j + 1]);
            boolean isStepped = mode == LineDatasetOption.Mode.STEPPED;
            if(isStepped)
            {
                Utils.getXYPixelForChart(isRotated, POINT_F, prevX, currentY);
                dataPathShape.lineTo(POINT_F.x,POINT_F.y);
            }
            Utils.getXYPixelForChart(isRotated, POINT_F, currentX, currentY);
            dataPathShape.lineTo(POINT_F.x,POINT_F.y);
        }

        dataPathShape.close();
    }

    /**
     * Closes a monotone stacked fill. It draws a straight edge from the top curve's end down to
     * the base point at startIndex. It then appends the base curve from startIndex back to
     * endIndex, so startIndex is the run's highest index and endIndex its lowest.
     */
    public static void closeSubPathForMonotone(DataPathShape path, boolean isRotated, double x[], double y[], int startIndex, int endIndex, Transformer xTrans, Transformer yTrans)
    {
        // This cubic has all three points equal, so it draws a straight edge from where the top
        // curve ended to the base's last point of the run.
        Utils.getXYPixelForChart(isRotated, POINT_F, xTrans.getPixelForValue(x[startIndex]), yTrans.getPixelForValue(y[startIndex]));
        path.cubicTo(POINT_F.x,POINT_F.y,
                POINT_F.x,POINT_F.y,
                POINT_F.x,POINT_F.y);
        // The indices are passed swapped on purpose: the base curve is built forwards, from the
        // run's first index to its last, with no z array, and only then reversed below.
        DataPathShape dataPathShape = getCubicMonotoneDataSetPathWithNAN(xTrans, yTrans, x, y, null, endIndex, startIndex, isRotated);
        DataPathShape tempPath = new DataPathShape();
        // The built path is one MovePathObject followed by CubicPathObjects. Each reversed segment
        // ends at point j and takes segment j + 1's control points in swapped order, which traces
        // the same Bezier curve backwards.
        if(dataPathShape.getListOfPath().size() > 2)
        {
            // walk the base curve backwards, swapping the control points
            for(int j = dataPathShape.getListOfPath().size() - 2; j >= 0; --j)
            {

                // For j = 0 the end point comes from the opening move command rather than a cubic,
                // hence the different cast.
                if(j > 0)
                {
                    DataPathShape.CubicPathObject currentPathObject = (DataPathShape.CubicPathObject)dataPathShape.getListOfPath().get(j);
                    DataPathShape.CubicPathObject pathObject = (DataPathShape.CubicPathObject)dataPathShape.getListOfPath().get(j + 1);
                    tempPath.cubicTo(currentPathObject.x,currentPathObject.y,
                            pathObject.controlX2,pathObject.controlY2,
                            pathObject.controlX1,pathObject.controlY1);
                }
                else
                {
                    DataPathShape.MovePathObject currentPathObject = (DataPathShape.MovePathObject)dataPathShape.getListOfPath().get(j);
                    DataPathShape.CubicPathObject pathObject = (DataPathShape.CubicPathObject)dataPathShape.getListOfPath().get(j + 1);
                    tempPath.cubicTo(currentPathObject.x,currentPathObject.y,
                            pathObject.controlX2,pathObject.controlY2,
                            pathObject.controlX1,pathObject.controlY1);
                }
            }
        }
        else if(dataPathShape.getListOfPath().size() == 2)
        {
            // Two entries means the base run had two points, drawn as a straight degenerate cubic;
            // going back only needs a straight edge to the first point.
            DataPathShape.MovePathObject pathObject = (DataPathShape.MovePathObject)dataPathShape.getListOfPath().get(0);
            tempPath.cubicTo(pathObject.x,pathObject.y,
                    pathObject.x,pathObject.y,
                    pathObject.x,pathObject.y);
        }
        // The reversed commands are appended straight into the caller's path list, so the fill
        // continues from the current point without a new move.
        path.getListOfPath().addAll(tempPath.listOfPath);
        path.close();
    }

    /**
     * Builds a non-stacked area fill. STEPPED and every non-MONOTONE mode use the straight-segment
     * builder with the mode passed through; MONOTONE uses the monotone builder. Throws when the x
     * and y arrays differ in length.
     */
    public static DataPathShape generateFill(double[] xVal, double[] yVal, ZChart chart, DataSet dataSet, LineDatasetOption.Mode mode, boolean isRotated) throws Exception {
        if(xVal.length != yVal.length)
        {
            throw new Exception("array lengths should be same");
        }
        else
        {
            DataPathShape lineDataPathShape = null;
            switch(mode) {
                case STEPPED:
                    lineDataPathShape = generateFillForLinear(xVal, yVal, chart, dataSet, mode, isRotated);
                    break;
                case MONOTONE:
                    lineDataPathShape = generateFillForMonoTone(xVal, yVal, chart, dataSet, isRotated);
                    break;
                default:
                    lineDataPathShape = generateFillForLinear(xVal, yVal, chart, dataSet, mode, isRotated);
            }

            return lineDataPathShape;
        }
    }

    /**
     * Traces each run of valid points left to right and closes it down to fillMinValue. Unlike
     * most methods here, it works with its own local POINT_F rather than the shared static one.
     */
    private static DataPathShape generateFillForLinear(double[] xVal, double[] yVal, ZChart chart, DataSet dataSet, LineDatasetOption.Mode mode, boolean isRotated) {
        MPPointF POINT_F = MPPointF.getInstance(0, 0);
        DataPathShape areaDataPathShape = new DataPathShape();
        Transformer xTrans = chart.getXTransformer();
        Transformer yTrans = chart.getYTransformer(dataSet.getAxisIndex());
        double startValue = 0;
        double endValue = 0;

        double fillMinValue;
        // The fill floor is the chart's baseline value if one is set, otherwise the axis minimum
        // when that is positive, else zero. For example, a minimum of 5 fills down to 5, while a
        // minimum of -3 fills down to 0.
        if(chart.getBaseLine() != null) {
            fillMinValue = chart.getBaseLine().value;
        }
        else if(chart.getData().getYMin(dataSet.getAxisIndex()) > 0) {
            fillMinValue = chart.getData().getYMin(dataSet.getAxisIndex());
        }
        else {
            fillMinValue = 0;
        }

        boolean isPlotPathStarted = true;

        for(int j = 0; j < xVal.length; ++j)
        {
            if(!Double.isNaN(xVal[j]) && !Double.isNaN(yVal[j]))
            {
                float currentX = xTrans.getPixelForValue(xVal[j]);
                float currentY = yTrans.getPixelForValue(yVal[j]);

                if(isPlotPathStarted)
                {
                    startValue = xVal[j];
                    Utils.getXYPixelForChart(isRotated, POINT_F, currentX, currentY);
                    areaDataPathShape.moveTo(POINT_F.x,POINT_F.y);
                    isPlotPathStarted = false;
                    endValue = startValue;
                }
                else
                {
                    // When the path is already started, point j - 1 is valid: a NaN at j - 1 would
                    // have reset isPlotPathStarted to true.
                    float prevY = yTrans.getPixelForValue(yVal[j - 1]);
                    boolean isStepped = mode == LineDatasetOption.Mode.STEPPED;
                    // A step first runs horizontally at the previous y to the current x, then
                    // vertically to the current y. For example, from pixel (10,50) to (20,30) it
                    // draws (20,50) and then (20,30).
                    if(isStepped)
                    {
                        Utils.getXYPixelForChart(isRotated, POINT_F, currentX, prevY);
                        areaDataPathShape.lineTo(POINT_F.x,POINT_F.y);
                    }

                    endValue = xVal[j];
                    Utils.getXYPixelForChart(isRotated, POINT_F, currentX, currentY);
                    areaDataPathShape.lineTo(POINT_F.x,POINT_F.y);
                }
            }
            else if(!isPlotPathStarted)
            {
                // A NaN ends the current run at the previous index; startValue and endValue are
                // zeroed so the check after the loop skips an already closed run.
                closeSubPath(areaDataPathShape, isRotated, startValue, xVal[j - 1], fillMinValue, xTrans, yTrans, LineDatasetOption.Mode.LINEAR);
                isPlotPathStarted = true;
                startValue = 0;
                endValue = 0;
            }
        }

        // Closes the last run if it is still open. A run of a single point leaves startValue equal
        // to endValue and is left unclosed.
        if(startValue != endValue)
            closeSubPath(areaDataPathShape, isRotated, startValue, endValue, fillMinValue, xTrans, yTrans, LineDatasetOption.Mode.LINEAR);
        return areaDataPathShape;
    }

    /**
     * Builds a stacked fill: the top edge runs forwards through yVal and each run is closed by
     * walking the base arrays backwards with closeSubPathForLinear. prevIndex tracks the first
     * index of the current run.
     */
    private static DataPathShape generateFillForLinearStack(double[] xVal, double[] baseX, double[] yVal, double[] baseY, ZChart chart, DataSet dataSet, LineDatasetOption.Mode mode, boolean isRotated)
    {
        MPPointF POINT_F = MPPointF.getInstance(0, 0);
        DataPathShape areaDataPathShape = new DataPathShape();
        Transformer xTrans = chart.getXTransformer();
        Transformer yTrans = chart.getYTransformer(dataSet.getAxisIndex());

        boolean isPlotPathStarted = true;

        int prevIndex = 0;

        for(int j = 0; j < xVal.length; ++j)
        {
            if(!Double.isNaN(xVal[j]) && !Double.isNaN(yVal[j]))
            {
                float currentX = xTrans.getPixelForValue(xVal[j]);
                float currentY = yTrans.getPixelForValue(yVal[j]);

                if(isPlotPathStarted)
                {
                    double startValue = xVal[j];
                    Utils.getXYPixelForChart(isRotated, POINT_F, currentX, currentY);
                    areaDataPathShape.moveTo(POINT_F.x,POINT_F.y);
                    isPlotPathStarted = false;
                }
                else
                {
                    float prevY=  yTrans.getPixelForValue(yVal[j - 1]);
                    boolean isStepped  = mode == LineDatasetOption.Mode.STEPPED;
                    if(isStepped)
                    {
                        Utils.getXYPixelForChart(isRotated, POINT_F, currentX, prevY);
                        areaDataPathShape.lineTo(POINT_F.x,POINT_F.y);
                    }
                    Utils.getXYPixelForChart(isRotated, POINT_F, currentX, currentY);
                    areaDataPathShape.lineTo(POINT_F.x,POINT_F.y);
                }
            }
            else if(isPlotPathStarted)
            {
                // Leading or repeated NaNs push the run start past them, so the next run begins at
                // the first valid index.
                prevIndex = j + 1;
            }
            else
            {
                // A NaN ends the run that spans prevIndex to j - 1, so the base is walked from j -
                // 1 back to prevIndex.
                closeSubPathForLinear(areaDataPathShape, isRotated, mode, baseX, baseY, j - 1, prevIndex, xTrans, yTrans);
                prevIndex = j + 1;
                isPlotPathStarted = true;
            }
        }

        // The last close always starts from the base's final index, whether or not the top's final
        // point was valid.
        closeSubPathForLinear(areaDataPathShape, isRotated, mode, baseX, baseY, baseX.length - 1, prevIndex, xTrans, yTrans);

        return areaDataPathShape;
    }

    /**
     * Builds a non-stacked monotone fill by feeding each point to pointToAdd with fill mode on.
     * lineEnds then finishes each run and drops it to fillMin through closeSubPath.
     */
    private static DataPathShape generateFillForMonoTone(double[] xVal, double[] yVal, ZChart chart, DataSet dataSet, boolean isRotated)
    {
        DataPathShape areaDataPath = new DataPathShape();
        Transformer yTrans = chart.getYTransformer(dataSet.getAxisIndex());
        Transformer xTrans = chart.getXTransformer();
        int valueSize = xVal.length;
        int size = valueSize - 1;
        double fillMin;
        if(chart.getBaseLine() != null) {
            fillMin = chart.getBaseLine().value;
        }
        else if(chart.getData().getYMin(dataSet.getAxisIndex()) > 0) {
            fillMin = chart.getData().getYMin(dataSet.getAxisIndex());
        }
        else {
            fillMin = 0;
        }

        boolean isValueSetAdding = false;
        MonoTone monoTone = new MonoTone();
        monoTone.setFill(true, fillMin);
        MPPointD POINT_D = MPPointD.getInstance(0.0,0.0);
        int index = 0;

        // one pass beyond the last value ends the final segment
        while(index <= valueSize) {
            // The loop runs one extra pass at index == valueSize with no new point read. That pass
            // only serves to end the final run.
            if(index <= size) {
                POINT_D.x = xVal[index];
                POINT_D.y = yVal[index];

                boolean currentIsValid;
                if(Double.isNaN(POINT_D.x) || Double.isNaN(POINT_D.y)) {
                    currentIsValid = false;
                } else {
                    currentIsValid = true;
                }

                // A NaN finishes the current run, including its fill close, and resets the curve
                // state so the next valid point starts a fresh run.
                if(!currentIsValid) {
                    monoTone.lineEnds(areaDataPath, xTrans, yTrans, chart.isRotated());
                    monoTone.reset();
                    ++index;
                    continue;
                }
            }

            boolean isPastEnd;
            if(!(index > size)) {
                isPastEnd = false;
            } else {
                isPastEnd = true;
            }

            // isValueSetAdding turns on at the first valid index, which puts the state machine at
            // FIRST_POINT. It turns off on the extra pass, which ends the last run. In between the
            // two flags differ, so this block is skipped.
            if(isPastEnd == isValueSetAdding) {
                if(isValueSetAdding) {
                    monoTone.lineEnds(areaDataPath, xTrans, yTrans, chart.isRotated());
                } else {
                    monoTone.switchCase = MonoTone.SwitchCase.FIRST_POINT;
                }

                isValueSetAdding = !isValueSetAdding;
            }

            if(isValueSetAdding) {
                pointToAdd(POINT_D.x, POINT_D.y, monoTone, areaDataPath, xTrans, yTrans, true, chart.isRotated());
            }

            ++index;
        }

        return areaDataPath;
    }

    /**
     * Measures the text width with LABEL_PAINT and places the label through TextShapeGenerator.
     * When isLabelInclination is set, which callers pass as the rotated flag, the coordinates
     * swap: the value pixel becomes x and inclinedOffset is taken from y. Callers pass half the
     * marker height as inclinedOffset, so the label sits that far off the point.
     */
    public static TextShape generateLabels(boolean isLabelInclination, boolean isInverse, float inclinedOffset, float paddingX, float paddingY, String labelText, float currentX, float currentY, MPPointF labelOffset, ViewPortHandler viewPortHandler)
    {
        LABEL_PAINT.getTextBounds(labelText, 0, labelText.length(), LABEL_BOUND);
        return isLabelInclination ?  TextShapeGenerator.generateDataLabelsWithinViewPort(labelText, currentY + paddingY, currentX + paddingX - inclinedOffset, labelOffset, 0, LABEL_BOUND.width(), LABEL_PAINT, viewPortHandler, false) :  TextShapeGenerator.generateDataLabelsWithinViewPort(labelText, currentX + paddingX, paddingY + currentY - inclinedOffset, labelOffset, 0, LABEL_BOUND.width(), LABEL_PAINT, viewPortHandler, isLabelInclination);
    }

    /**
     * Draws straight or stepped segments through the valid points. A point counts as valid only
     * when its x, y and z are all non-NaN; any invalid point breaks the line, and the next valid
     * point starts a new sub-path with a move.
     */
    private static DataPathShape generateLineForLinear(double[] xValues, double[] yValues, double[] zValues, ZChart chart, DataSet dataSet, LineDatasetOption.Mode mode, boolean isRotated)
    {
        DataPathShape linePath = new DataPathShape();

        float prevY;
        double xVal;
        double yVal;
        boolean isContinuousPlotPath = true;

        for(int i = 0; i <= xValues.length - 1; ++i)
        {
            if(!Double.isNaN(zValues[i]) && !Double.isNaN(xValues[i]) && !Double.isNaN(yValues[i]))
            {
                xVal = xValues[i];
                yVal = yValues[i];
                float currentX = chart.getXTransformer().getPixelForValue(xVal);
                float currentY = chart.getYTransformer(dataSet.getAxisIndex()).getPixelForValue(yVal);
                if(isContinuousPlotPath)
                {
                    Utils.getXYPixelForChart(isRotated, POINT_F, currentX, currentY);
                    linePath.moveTo(POINT_F.x,POINT_F.y);
                    isContinuousPlotPath = false;
                }
                else
                {
                    // As in the fill builder, index i - 1 is valid here, since an invalid point
                    // would have set isContinuousPlotPath.
                    prevY= chart.getYTransformer(dataSet.getAxisIndex()).getPixelForValue(yValues[i - 1]);
                    boolean isStepped = mode == LineDatasetOption.Mode.STEPPED;
                    if(isStepped)
                    {
                        Utils.getXYPixelForChart(isRotated, POINT_F, currentX, prevY);
                        linePath.lineTo(POINT_F.x,POINT_F.y);
                    }

                    Utils.getXYPixelForChart(isRotated, POINT_F, currentX, currentY);
                    linePath.lineTo(POINT_F.x,POINT_F.y);
                }
            }
            else
                isContinuousPlotPath = true;
        }
        return linePath;
    }

    /**
     * Builds the stroked line for one series. STEPPED and LINEAR, and any other non-MONOTONE mode,
     * use straight segments; MONOTONE builds the whole range 0..length-1 as a monotone cubic
     * curve. Only x and y lengths are checked before zValues is indexed.
     */
    public static DataPathShape generateLineSeries(double[] xValues, double[] yValues, double[] zValues, ZChart chart, DataSet dataSet, LineDatasetOption.Mode mode, boolean isRotated) throws Exception {
        if(xValues.length != yValues.length)
        {
            throw new Exception("array lengths should be same");
        }
        else
        {
            DataPathShape dataPathShape = null;
            switch(mode)
            {
                case STEPPED:
                case LINEAR:
                    dataPathShape = generateLineForLinear(xValues, yValues, zValues, chart, dataSet, mode, isRotated);
                    break;
                case MONOTONE:
                    dataPathShape = getCubicMonotoneDataSetPathWithNAN(chart.getXTransformer(), chart.getYTransformer(dataSet.getAxisIndex()), xValues, yValues, zValues, 0, yValues.length - 1, chart.isRotated());
                    break;
                default:
                    dataPathShape = generateLineForLinear(xValues, yValues, zValues, chart, dataSet, mode, isRotated);
            }

            return dataPathShape;
        }
    }

    /**
     * Generates the plot series for the specified chart type.
     *
     * @param chart The chart for which the plot series should be generated.
     * @param chartType The type of the chart.
     */
    public static PlotSeries generatePlotSeries(ZChart chart, ZChart.ChartType chartType)
    {
        // Returns a series with an empty shape list when no data set of this type is visible.
        // Otherwise each drawable data set adds one line shape, and that shape carries its fill,
        // labels and markers as sub-shapes.
        PlotSeries series = new PlotSeries();
        IPlotOptions plotOptions = chart.getPlotOptions().get(chartType);

        boolean isVisible = false;
        Iterator<DataSet> typeDataSetIterator = chart.getData().getDataSetByType(chartType).iterator();
        while(typeDataSetIterator.hasNext())
        {
            if(typeDataSetIterator.next().isNotEmptyAndVisible())
            {
                isVisible = true;
                break;
            }
        }
        if(!isVisible)
        {
            series.setShapeList(new ArrayList<IShape>());
            return series;
        }

        List<DataSet> dataSetList = chart.getData().getDataSets();
        ArrayList shapeList = new ArrayList();
        // Indexed by y-axis index and then by data set index. Each inner map's values are double
        // arrays: column 0 is x and column 1 is y, and column 2 holds the stacked value or, for
        // area-range charts, the low y. Its keys are entry indexes.
        HashMap finalYDataValues = chart.getFinalYDataValues();

        try
        {
            // The visible x range, widened outward to whole numbers by floor and ceil.
            double minX = Math.floor(chart.getXAxis().getOriginalAxisMinBasedOnScale());
            double maxX = Math.ceil(chart.getXAxis().getOriginalAxisMaxBasedOnScale());
            boolean isRotated = chart.isRotated();
            boolean skipLabel = chart.getDataLabelRenderingMode() != SingleChart.DataLabelRenderingMode.SHOW_ALL;
            boolean shiftLabel = chart.getDataLabelRenderingMode() == SingleChart.DataLabelRenderingMode.ALIGN;
            RectF viewPortRect = chart.getViewPortHandler().getContentRect();

            for(int dataSetIndex = 0; dataSetIndex < dataSetList.size(); ++dataSetIndex)
            {
                DataSet dataSet = dataSetList.get(dataSetIndex);
                if(dataSet.chartType != chartType)
                    continue;
                if(!dataSet.isEmptyOrHidden())
                {
                    AxisBase yAxis = chart.getYAxis(dataSet.getAxisIndex());
                    HashMap finalValues = (HashMap) ((HashMap)finalYDataValues.get(dataSet.getAxisIndex())).get(dataSetIndex);
                    double[] xValues = Utils.collectionToDoubleArray(finalValues.values(), 0);
                    double[] yValues = Utils.collectionToDoubleArray(finalValues.values(), 1);
                    // Stacked charts other than area-range use column 2 as the z array that marks
                    // gaps. Otherwise y is reused, so the z check adds nothing beyond the y check.
                    double[] zValues = chartType != ZChart.ChartType.AREA_RANGE && chart.isStack(chartType) ? Utils.collectionToDoubleArray(finalValues.values(), 2) : yValues;
                    double[] yStartValues = new double[0];
                    if(xValues.length == 0 || yValues.length == 0)
                        continue;
                    IShapeRenderer renderer = dataSet.getDataSetOption() != null ? dataSet.getDataSetOption().shapeRenderer : null;

                    Paint labelPaint = LABEL_PAINT;
                    labelPaint.setTextSize(dataSet.getValueTextSize());
                    labelPaint.setTypeface(dataSet.getValueTypeface());
                    labelPaint.setColor(dataSet.getValueTextColor());
                    labelPaint.setTextAlign(Paint.Align.LEFT);
                    float labelPaddingX = Utils.convertDpToPixel(dataSet.getValueOffset().x);
                    float labelPaddingY = Utils.convertDpToPixel(dataSet.getValueOffset().y);
                    boolean isInversed = chart.getYAxis(dataSet.getAxisIndex()).isInverted();
                    // Labels in rotated charts are turned 90 degrees, in the direction set by
                    // whether the y axis is inverted; unrotated labels stay level.
                    int labelAngle = isRotated ? (isInversed ? 90 : -90) : 0;
                    ValueFormatter formatter = dataSet.getValueFormatter();
                    LinkedList shapes = new LinkedList();

                    LineDatasetOption lineOption = (LineDatasetOption)dataSet.getDataSetOption();
                    AreaRadarDataSetOption areaRadarOption = null;
                    if(chartType == ZChart.ChartType.AREA || chartType == ZChart.ChartType.AREA_RANGE)
                        areaRadarOption = (AreaRadarDataSetOption)dataSet.getDataSetOption();

                    // The shared X_BOUNDS is overwritten for every data set; the two loops below
                    // then adjust its min and max against the visible range.
                    XBounds xBounds = X_BOUNDS;
                    xBounds.set(chart, dataSet);

                    int startXIndex;
                    // Scanning down from min, min ends at the lowest index at or below its start
                    // whose x is at least minX. If no index qualifies, min is left unchanged. The
                    // loop after it moves max the same way up to the highest index whose x is at
                    // most maxX.
                    for(startXIndex = xBounds.min; startXIndex >= 0; --startXIndex)
                    {
                        if(xValues[startXIndex] >= minX)
                            xBounds.min = startXIndex;
                    }

                    for(startXIndex = xBounds.max; startXIndex < xValues.length; ++startXIndex)
                    {
                        if(xValues[startXIndex] <= maxX)
                            xBounds.max = startXIndex;
                    }

                    // Three extra points are kept on each side, clamped to the array, so segments
                    // crossing the viewport edges are still built. For example, bounds 10..20 in
                    // 25 values become 7..23, and 1..24 become 0..24.
                    xBounds.min = Math.max(0, xBounds.min - 3);
                    xBounds.max = Math.min(xBounds.max + 3, xValues.length - 1);
                    double[] xSubValues = Utils.getSubArray(xValues, xBounds.min, xBounds.max + 1);
                    double[] ySubValues = Utils.getSubArray(yValues, xBounds.min, xBounds.max + 1);
                    double[] zSubValues = Utils.getSubArray(zValues, xBounds.min, xBounds.max + 1);
                    if(chartType == ZChart.ChartType.AREA_RANGE)
                        yStartValues = Utils.getSubArray(Utils.collectionToDoubleArray(finalValues.values(), 2), xBounds.min, xBounds.max + 1);

                    DataPathShape lineSeriesShape = generateLineSeries(xSubValues, ySubValues, zSubValues, chart, dataSet, lineOption.mode, chart.isRotated());

                    if (chartType == ZChart.ChartType.AREA_RANGE)
                    {
                        // For area-range charts the low boundary is built as a second line, and
                        // its commands are appended to the high line's path, so one stroked shape
                        // draws both edges.
                        DataPathShape areaRangeReturnSeries = LineShapeGenerator.generateLineSeries(xSubValues, yStartValues, yStartValues, chart, dataSet, lineOption.mode, chart.isRotated());
                        if (areaRangeReturnSeries != null && areaRangeReturnSeries.listOfPath != null)
                            lineSeriesShape.listOfPath.addAll(areaRangeReturnSeries.listOfPath);
                    }

                    lineSeriesShape.setColor(dataSet.getColor());
                    lineSeriesShape.setPathEffect(lineOption.pathEffect);
                    lineSeriesShape.setStrokeWidth(lineOption.lineWidth);
                    lineSeriesShape.setStyle(Paint.Style.STROKE);
                    lineSeriesShape.setData(dataSet);

                    if(renderer != null)
                        lineSeriesShape.setRenderer(renderer);

                    if((chartType == ZChart.ChartType.AREA || chartType == ZChart.ChartType.AREA_RANGE) && areaRadarOption.drawFilled)
                    {
                        DataPathShape areaFillShape = null;
                        int prevSeries = dataSetIndex - 1;
                        double[] xBaseValues;
                        if(chartType != ZChart.ChartType.AREA_RANGE) {
                            // Searches backwards for the nearest earlier visible series of the
                            // same type on the same axis whose maximum y has the same sign. If
                            // either maximum is exactly zero, that series never matches and the
                            // search moves on.
                            for(; prevSeries >= 0; --prevSeries) {
                                DataSet prevDataset = dataSetList.get(prevSeries);
                                if(prevDataset.isVisible() && prevDataset.chartType == chartType && prevDataset.getAxisIndex() == dataSet.getAxisIndex()) {
                                    if(dataSet.getYMax() > 0.0D && prevDataset.getYMax() > 0.0D) {
                                        break;
                                    }

                                    if(dataSet.getYMax() < 0.0D && prevDataset.getYMax() < 0.0D) {
                                        break;
                                    }
                                }
                            }

                            // Only a stacked chart uses the matched series as its base. Its slice
                            // bounds start from this series' padded bounds and are then widened
                            // against the visible range, as above.
                            if(prevSeries >= 0 && chart.isStack(chartType))
                            {
                                // the previous stacked series forms the base of this fill
                                XBounds prevSeriesBounds = new XBounds();
                                Map prevSeriesPointsMap = (Map)((HashMap)finalYDataValues.get(dataSet.getAxisIndex())).get(prevSeries);
                                double[] prevSeriesXValues = Utils.collectionToDoubleArray(prevSeriesPointsMap.values(), 0);

                                prevSeriesBounds.min = Math.max(0, xBounds.min);
                                prevSeriesBounds.max = Math.min(xBounds.max, prevSeriesXValues.length - 1);

                                int prevPointIndex;
                                for(prevPointIndex = prevSeriesBounds.min; prevPointIndex >= 0; --prevPointIndex)
                                {
                                    if(prevSeriesXValues[prevPointIndex] >= minX)
                                        prevSeriesBounds.min = prevPointIndex;
                                }

                                for(prevPointIndex = prevSeriesBounds.max; prevPointIndex < prevSeriesXValues.length; ++prevPointIndex)
                                {
                                    if(prevSeriesXValues[prevPointIndex] <= maxX)
                                        prevSeriesBounds.max = prevPointIndex;
                                }

                                yStartValues = Utils.getSubArray(Utils.collectionToDoubleArray(prevSeriesPointsMap.values(), 1), prevSeriesBounds.min, prevSeriesBounds.max + 1);
                                xBaseValues = Utils.getSubArray(prevSeriesXValues, prevSeriesBounds.min, prevSeriesBounds.max + 1);
                            }
                            else
                            {
                                // With no matching earlier series the base is zero at this series'
                                // own x values. That base only takes effect through
                                // generateStackFill, i.e. when the chart is stacked.
                                yStartValues = new double[ySubValues.length];

                                for(int i = 0; i < yStartValues.length; ++i) {
                                    yStartValues[i] = 0.0D;
                                }
                                xBaseValues = xSubValues;
                            }
                        }
                        else
                        {
                            xBaseValues = xSubValues;
                        }

                        // Non-stacked areas fill down to a baseline; stacked areas and area-range
                        // fills are closed along the base arrays.
                        if(!chart.isStack(chartType) && chartType != ZChart.ChartType.AREA_RANGE)
                            areaFillShape = generateFill(xSubValues, ySubValues, chart, dataSet, lineOption.mode, chart.isRotated());
                        else
                            areaFillShape = generateStackFill(xSubValues, xBaseValues, ySubValues, yStartValues, chart, dataSet, lineOption.mode, chart.isRotated());

                        areaFillShape.setLabel("fill");
                        areaFillShape.setColor(dataSet.getColor());
                        areaFillShape.setGradient(plotOptions.gradient);
                        // An areaFillColor of -1 keeps the data set colour for the fill.
                        if (areaRadarOption.areaFillColor != -1)
                            areaFillShape.setColor(areaRadarOption.areaFillColor);
                        areaFillShape.setAlpha(areaRadarOption.areaFillAlpha);
                        areaFillShape.setStyle(Paint.Style.FILL);
                        shapes.add(areaFillShape);
                    }

                    // Labels and markers use the same padded slice as the path, taking its first
                    // and last x values as the inclusive limits.
                    double xSubValuesActualMin = xValues[xBounds.min];
                    double xSubValuesActualMax = xValues[xBounds.max];
                    // Labels are drawn only if enabled and the data set's visible entry count does
                    // not exceed the chart's maximum visible count.
                    boolean drawValuesEnabled = dataSet.isDrawValuesEnabled() && dataSet.getVisibleEntryCount() <= chart.getMaxVisibleCount();
                    MarkerProperties shapeProperties = lineOption.getShapeProperties();
                    FSize markerSize = shapeProperties.getSize() != null ? shapeProperties.getSize() : FSize.getInstance(0.0F, 0.0F);
                    float markerSize_2 = markerSize.height / 2.0F;
                    boolean plotPointShape = lineOption.isDrawShapeEnabled();
                    Transformer xTransformer = chart.getXTransformer();
                    Transformer yTransformer = yAxis.getTransformer();

                    for(Iterator valuesIterator = finalValues.entrySet().iterator(); valuesIterator.hasNext(); )
                    {
                        Map.Entry entry = (Map.Entry)valuesIterator.next();

                        // Each key is an entry index; entries that no longer resolve are skipped.
                        // NaN checks use the entry's raw y and y0, not the final values.
                        Entry dataEntry = dataSet.getEntryForIndex((Integer)entry.getKey());
                        if (dataEntry == null)
                            continue;

                        double xValue = ((double[])entry.getValue())[0];
                        double yValue = ((double[])entry.getValue())[1];
                        boolean isYEmpty = Double.isNaN(dataEntry.getY());
                        boolean isY0Empty = Double.isNaN(dataEntry.getY0());

                        if(!Double.isNaN(xValue) && xValue >= xSubValuesActualMin && xValue <= xSubValuesActualMax)
                        {
                            float currentX = xTransformer.getPixelForValue(xValue);
                            float currentY = yTransformer.getPixelForValue(yValue);
                            float currentY0 = chartType == ZChart.ChartType.AREA_RANGE ? yTransformer.getPixelForValue(((double[])entry.getValue())[2]) : 0.0F;

                            if(drawValuesEnabled || plotPointShape)
                            {
                                MPPointF labelAnchor = MPPointF.getInstance();
                                MPPointF enterAnchor = getPositionAnchorForText(chart.isRotated(), yAxis.isInverted());
                                TextShape labelShape = null;
                                TextShape labelShape0 = null;

                                Point labelOffset;
                                if(drawValuesEnabled)
                                {
                                    // In every mode except SHOW_ALL, ScreenPxMapper remembers each
                                    // entry's outcome. A skipped entry gets no label. An entry
                                    // with a stored offset is placed at that offset from its
                                    // anchor without running the layout again. Otherwise the label
                                    // is laid out and the result stored.
                                    if(skipLabel)
                                    {
                                        if(!ScreenPxMapper.isLabelSkippedForData(dataSet, dataEntry))
                                        {
                                            labelOffset = ScreenPxMapper.getLabelOffsetForData(dataSet, dataEntry);
                                            Utils.getXYPixelForChart(chart.isRotated(), labelAnchor, currentX, currentY);

                                            // With no stored result, the label is generated and
                                            // fitted by stepAndPositionForPointCharts. Its offset
                                            // from the screen anchor is then stored, or the entry
                                            // is marked skipped when no label survives.
                                            if(labelOffset == null)
                                            {
                                                if (!isYEmpty)
                                                {
                                                    labelShape = generateLabels(isRotated, isInversed, markerSize_2, labelPaddingX, labelPaddingY, formatter.getFormattedValue(dataEntry, Double.valueOf(dataEntry.getY())), currentX, currentY, enterAnchor, chart.getViewPortHandler());
                                                    labelShape = ScreenPxMapper.stepAndPositionForPointCharts(labelShape, viewPortRect, markerSize, labelPaddingY, 0, shiftLabel);
                                                }

                                                if (chartType == ZChart.ChartType.AREA_RANGE && !isY0Empty)
                                                {
                                                    labelShape0 = generateLabels(isRotated, isInversed, markerSize_2, labelPaddingX, labelPaddingY, formatter.getFormattedValue(dataEntry, Double.valueOf(dataEntry.getY0())), currentX, currentY0, enterAnchor, chart.getViewPortHandler());
                                                    labelShape0 = ScreenPxMapper.stepAndPositionForPointCharts(labelShape0, viewPortRect, markerSize, labelPaddingY, 0, shiftLabel);
                                                }

                                                // An area-range entry keeps labels only when both
                                                // its high and low labels survive; if one is
                                                // missing, the entry is marked skipped and neither
                                                // is added.
                                                if(chartType == ZChart.ChartType.AREA_RANGE && labelShape != null && labelShape0 != null)
                                                {
                                                    ScreenPxMapper.setLabelOffsetForData(dataSet, dataEntry, new Point(labelShape.getX() - labelAnchor.x, labelShape.getY() - labelAnchor.y));
                                                    shapes.add(labelShape);
                                                    shapes.add(labelShape0);
                                                }
                                                else if(chartType != ZChart.ChartType.AREA_RANGE && labelShape != null)
                                                {
                                                    ScreenPxMapper.setLabelOffsetForData(dataSet, dataEntry, new Point(labelShape.getX() - labelAnchor.x, labelShape.getY() - labelAnchor.y));
                                                    shapes.add(labelShape);
                                                }
                                                else
                                                {
                                                    ScreenPxMapper.skipLabelForData(dataSet, dataEntry);
                                                }
                                            }
                                            else
                                            {
                                                // Rebuilds the label directly from the stored
                                                // offset, copying text style from labelPaint and
                                                // applying labelAngle. The low label reuses the same
                                                // offset from its own anchor.
                                                labelShape = new TextShape();
                                                labelShape.setText(formatter.getFormattedValue(dataEntry, dataEntry.getY()));
                                                labelShape.setColor(labelPaint.getColor());
                                                labelShape.setTypeface(labelPaint.getTypeface());
                                                labelShape.setAlign(Paint.Align.LEFT);
                                                labelShape.setRotationAngle((float)labelAngle);
                                                labelShape.setTextSize(labelPaint.getTextSize());
                                                labelShape.setX((float)((double)labelAnchor.x + labelOffset.x));
                                                labelShape.setY((float)((double)labelAnchor.y + labelOffset.y));
                                                shapes.add(labelShape);

                                                if(chartType == ZChart.ChartType.AREA_RANGE)
                                                {
                                                    Utils.getXYPixelForChart(chart.isRotated(), labelAnchor, currentX, currentY0);

                                                    labelShape0 = new TextShape();
                                                    labelShape0.setText(formatter.getFormattedValue(dataEntry, dataEntry.getY0()));
                                                    labelShape0.setColor(labelPaint.getColor());
                                                    labelShape0.setTypeface(labelPaint.getTypeface());
                                                    labelShape0.setAlign(Paint.Align.LEFT);
                                                    labelShape0.setTextSize(labelPaint.getTextSize());
                                                    labelShape0.setX((float)((double)labelAnchor.x + labelOffset.x));
                                                    labelShape0.setRotationAngle((float)labelAngle);
                                                    labelShape0.setY((float)((double)labelAnchor.y + labelOffset.y));
                                                    shapes.add(labelShape0);
                                                }
                                            }
                                        }
                                    }
                                    else
                                    {
                                        // SHOW_ALL mode adds every label that formats to a
                                        // non-null string, with no viewport fitting or stored
                                        // offsets.
                                        if(!isYEmpty)
                                        {
                                            String stringValue = formatter.getFormattedValue(dataEntry, dataEntry.getY());

                                            if(stringValue != null)
                                            {
                                                labelShape = generateLabels(isRotated, isInversed, markerSize_2, labelPaddingX, labelPaddingY, stringValue, currentX, currentY, enterAnchor, chart.getViewPortHandler());
                                                shapes.add(labelShape);
                                            }
                                        }

                                        if(chartType == ZChart.ChartType.AREA_RANGE && !isY0Empty)
                                        {
                                            String stringValue = formatter.getFormattedValue(dataEntry, dataEntry.getY0());

                                            if(stringValue != null)
                                            {
                                                labelShape0 = generateLabels(isRotated, isInversed, markerSize_2, labelPaddingX, labelPaddingY, stringValue, currentX, currentY0, enterAnchor, chart.getViewPortHandler());
                                                shapes.add(labelShape0);
                                            }
                                        }
                                    }
                                }

                                // A marker is added for each non-NaN y and, in area-range charts,
                                // each non-NaN y0. Each marker carries its entry as data.
                                if(plotPointShape)
                                {
                                    if(!isYEmpty)
                                    {
                                        Utils.getXYPixelForChart(chart.isRotated(), labelAnchor, currentX, currentY);
                                        DataAbstractShape pointShape = MarkerShapeCreator.createMarker(shapeProperties, labelAnchor.x, labelAnchor.y, 0.0F);
                                        pointShape.setData(dataEntry);
                                        shapes.add(pointShape);
                                    }

                                    if(chartType == ZChart.ChartType.AREA_RANGE && !isY0Empty)
                                    {
                                        Utils.getXYPixelForChart(chart.isRotated(), labelAnchor, currentX, currentY0);
                                        DataAbstractShape pointShape = MarkerShapeCreator.createMarker(shapeProperties, labelAnchor.x, labelAnchor.y, 0.0F);
                                        pointShape.setData(dataEntry);
                                        shapes.add(pointShape);
                                    }
                                }

                                // Both points return to the MPPointF pool once this entry's shapes
                                // are built.
                                MPPointF.recycleInstance(enterAnchor);
                                MPPointF.recycleInstance(labelAnchor);
                            }
                        }
                    }

                    lineSeriesShape.setSubShapes(shapes);
                    shapeList.add(lineSeriesShape);
                }
            }
        }
        catch(Exception ex)
        {
            // Any failure, including a length-mismatch exception, is logged. Data sets finished
            // before it keep their shapes; the failing one and those after it are left out.
            Log.e("generating line", String.valueOf(ex.getMessage()));
        }

        series.setShapeList(shapeList);
        return series;
    }

    /**
     * Generates the plot shapes to draw for the lines and areas of the chart.
     *
     * @param chart The chart for which the plot lines should be generated.
     * @param chartType The type of the chart to which the chart lines should be generated.
     */
    public static void generatePlotShapes(ZChart chart, ZChart.ChartType chartType)
    {
        ((LineAreaPlotObject)chart.getPlotObjects().get(chartType)).setLineSeries(generatePlotSeries(chart, chartType));
    }

    /**
     * Builds a fill closed along base arrays. STEPPED and every non-MONOTONE mode use straight
     * segments; MONOTONE uses cubic curves. The top pair and the base pair are length-checked
     * separately, so the top and base may differ in length.
     */
    public static DataPathShape generateStackFill(double[] xVal, double[] baseX, double[] yVal, double[] baseY, ZChart chart, DataSet dataSet, LineDatasetOption.Mode mode, boolean isRotated) throws Exception {
        if(xVal.length != yVal.length || baseX.length != baseY.length)
        {
            throw new Exception("array lengths should be same");
        }
        else
        {
            DataPathShape lineDataPathShape = null;
            switch(mode) {
                case STEPPED:
                    lineDataPathShape = generateFillForLinearStack(xVal, baseX, yVal, baseY, chart, dataSet, mode, isRotated);
                    break;
                case MONOTONE:
                    lineDataPathShape = generateStackFillForMonoTone(xVal, baseX, yVal, baseY, chart, dataSet, isRotated);
                    break;
                default:
                    lineDataPathShape = generateFillForLinearStack(xVal, baseX, yVal, baseY, chart, dataSet, mode, isRotated);
            }

            return lineDataPathShape;
        }
    }

    /**
     * Builds a monotone stacked fill. Fill mode is never set on the MonoTone, so lineEnds ends
     * each run without dropping to a baseline; instead closeSubPathForMonotone walks the base
     * curve back to the run's start. prevIndex tracks each run's first index.
     */
    private static DataPathShape generateStackFillForMonoTone(double[] xVal, double[] baseX, double[] yVal, double[] baseY, ZChart chart, DataSet dataSet, boolean isRotated)
    {
        DataPathShape areaDataPath = new DataPathShape();
        Transformer yTrans = chart.getYTransformer(dataSet.getAxisIndex());
        Transformer xTrans = chart.getXTransformer();
        int valueSize = xVal.length;
        int size = valueSize - 1;
        int prevIndex = 0;

        boolean isValueSetAdding = false;
        MonoTone monoTone = new MonoTone();
        MPPointD POINT_D = MPPointD.getInstance(0.0,0.0);
        int index = 0;

        // one pass beyond the last value ends the final segment
        while(index <= valueSize) {
            if(index <= size) {
                POINT_D.x = xVal[index];
                POINT_D.y = yVal[index];

                boolean currentIsValid;
                if(Double.isNaN(POINT_D.x) || Double.isNaN(POINT_D.y)) {
                    currentIsValid = false;
                } else {
                    currentIsValid = true;
                }

                if(!currentIsValid) {
                    // The state is read before reset so the check below sees how many points the
                    // finished run had.
                    MonoTone.SwitchCase prevState = monoTone.switchCase;
                    monoTone.lineEnds(areaDataPath, xTrans, yTrans, chart.isRotated());
                    monoTone.reset();
                    if(canCloseSubPathForMonotone(prevState)) {
                        closeSubPathForMonotone(areaDataPath, isRotated, baseX, baseY, index - 1, prevIndex, xTrans, yTrans);
                    }
                    // The next run can begin no earlier than the index after this NaN.
                    prevIndex = index + 1;
                    ++index;
                    continue;
                }
            }

            boolean isPastEnd;
            if(!(index > size)) {
                isPastEnd = false;
            } else {
                isPastEnd = true;
            }

            if(isPastEnd == isValueSetAdding) {
                if(isValueSetAdding) {
                    MonoTone.SwitchCase prevState = monoTone.switchCase;
                    monoTone.lineEnds(areaDataPath, xTrans, yTrans, chart.isRotated());
                    // The final run is closed from the base's last index back to its start,
                    // provided it had at least two points.
                    if(canCloseSubPathForMonotone(prevState)) {
                        closeSubPathForMonotone(areaDataPath, isRotated, baseX, baseY, baseY.length - 1, prevIndex, xTrans, yTrans);
                    }

                    prevIndex = size;
                } else {
                    monoTone.switchCase = MonoTone.SwitchCase.FIRST_POINT;
                }

                isValueSetAdding = !isValueSetAdding;
            }

            if(isValueSetAdding) {
                pointToAdd(POINT_D.x, POINT_D.y, monoTone, areaDataPath, xTrans, yTrans, true, chart.isRotated());
            }

            ++index;
        }

        return areaDataPath;
    }

    /**
     * Builds a monotone cubic path over startIndex..endIndex inclusive. A NaN x or y ends the run
     * and resets the state. A NaN z keeps the point in the tangent history but leaves the curve
     * broken at it. zVal may be null, in which case no point is marked invalid.
     */
    public static DataPathShape getCubicMonotoneDataSetPathWithNAN(Transformer xTrans, Transformer yTrans, double[] xVal, double[] yVal, double[] zVal, int startIndex, int endIndex, boolean isRotated)
    {
        DataPathShape dataPathShape = new DataPathShape();
        boolean isValueSetAdding = false;
        MonoTone monoTone = new MonoTone();
        MPPointD POINT_D = MPPointD.getInstance(0.0,0.0);
        int index = startIndex;

        // one pass beyond endIndex ends the final segment
        while(index <= endIndex+1) {
            boolean breakPointAvail = false;
            boolean currentIsValid = true;
            if(index <= endIndex) {
                POINT_D.x = xVal[index];
                POINT_D.y = yVal[index];

                if(Double.isNaN(POINT_D.x) || Double.isNaN(POINT_D.y)) {
                    breakPointAvail = true;
                }

                if(breakPointAvail) {
                    monoTone.lineEnds(dataPathShape, xTrans, yTrans, isRotated);
                    monoTone.reset();
                    index++;
                    continue;
                }

                // An invalid point still goes to pointToAdd with currentIsValid false, so it
                // shapes its neighbours' tangents while no segment is drawn to it.
                if(zVal != null && Double.isNaN(zVal[index])) {
                    currentIsValid = false;
                }
            }

            // Same on/off switch as in the fill builders: it turns on at the first valid index and
            // off on the extra pass after endIndex, which ends the last run.
            boolean isPastEnd = index > endIndex;
            if(isPastEnd == isValueSetAdding) {
                if(isValueSetAdding) {
                    monoTone.lineEnds(dataPathShape, xTrans, yTrans, isRotated);
                } else {
                    monoTone.switchCase = MonoTone.SwitchCase.FIRST_POINT;
                }

                isValueSetAdding = !isValueSetAdding;
            }

            if(isValueSetAdding) {
                pointToAdd(POINT_D.x, POINT_D.y, monoTone, dataPathShape, xTrans, yTrans, currentIsValid, isRotated);
            }
            index++;
        }

        return dataPathShape;
    }

    /**
     * Advances the MonoTone state by one point. A segment is drawn only once the point after its
     * end is known, since that point is needed for the end tangent: the third point draws the
     * first segment, and each later point draws the segment before it. lineEnds draws the last
     * segment.
     */
    public static void pointToAdd(double currentX, double currentY, MonoTone monoTone, DataPathShape dataPathShape, Transformer xTrans, Transformer yTrans, boolean currentIsValid, boolean isRotated)
    {
        double stageN;
        double tangent;
        switch(monoTone.switchCase) {
            // With three points known, stageN is the tangent at the middle point. slope2 then
            // derives the first point's tangent from it. For points (0,0), (1,2), (2,3) this gives
            // 1.5 and 2.25, and the segment drawn runs from (0,0) to (1,2).
            case THIRD_POINT:
                monoTone.switchCase = MonoTone.SwitchCase.FOURTH_POINT;

                stageN = slope3(monoTone.prevPrevXY, monoTone.prevXY, currentX, currentY);
                if(Double.isInfinite(stageN) || Double.isNaN(stageN)) {
                    stageN = 0.0D;
                }

                tangent = slope2(monoTone.prevPrevXY, monoTone.prevXY, stageN);

                if(Double.isInfinite(tangent) || Double.isNaN(tangent)) {
                    tangent = 0.0D;
                }

                if(monoTone.isPathStarted) {
                    if(!monoTone.isPrevPointMoveTo) {
                        addCurveToPath(monoTone.prevPrevXY, monoTone.prevXY, tangent, stageN, dataPathShape, xTrans, yTrans, isRotated);
                    }

                    monoTone.isPrevPointMoveTo = false;
                }

                // After a break, the next valid point opens a new sub-path with a move. An invalid
                // point pauses drawing and enters FOURTH_POINT_BREAK.
                if(currentIsValid && !monoTone.isPathStarted) {
                    monoTone.counterStartXY = MPPointD.getInstance(currentX, currentY);
                    Utils.getXYPixelForChart(isRotated, POINT_F, xTrans.getPixelForValue(currentX), yTrans.getPixelForValue(currentY));
                    dataPathShape.moveTo(POINT_F.x,POINT_F.y);
                    monoTone.isPrevPointMoveTo = true;
                    monoTone.isPathStarted = true;
                } else if(!currentIsValid) {
                    monoTone.isPrevPointMoveTo = false;
                    monoTone.isPathStarted = false;
                    monoTone.switchCase = MonoTone.SwitchCase.FOURTH_POINT_BREAK;
                }
                break;
            // The first point only opens the path; no tangent exists yet, so t0 becomes NaN.
            case FIRST_POINT:
                if(currentIsValid) {
                    monoTone.counterStartXY = MPPointD.getInstance(currentX, currentY);
                    Utils.getXYPixelForChart(isRotated, POINT_F, xTrans.getPixelForValue(currentX), yTrans.getPixelForValue(currentY));
                    dataPathShape.moveTo(POINT_F.x,POINT_F.y);
                    monoTone.isPrevPointMoveTo = true;
                    monoTone.isPathStarted = true;
                } else {
                    monoTone.isPathStarted = false;
                }

                monoTone.switchCase = MonoTone.SwitchCase.SECOND_POINT;
                stageN = Double.NaN;
                break;
            // Marks a segment as pending when the path is open; if the first point was invalid,
            // the path is opened here instead.
            case SECOND_POINT:
                if(currentIsValid) {
                    if(monoTone.isPathStarted) {
                        monoTone.isPrevPointMoveTo = false;
                    } else {
                        monoTone.counterStartXY = MPPointD.getInstance(currentX, currentY);
                        Utils.getXYPixelForChart(isRotated, POINT_F, xTrans.getPixelForValue(currentX), yTrans.getPixelForValue(currentY));
                        dataPathShape.moveTo(POINT_F.x,POINT_F.y);
                        monoTone.isPrevPointMoveTo = true;
                        monoTone.isPathStarted = true;
                    }
                } else {
                    monoTone.isPathStarted = false;
                }

                stageN = Double.NaN;
                monoTone.switchCase = MonoTone.SwitchCase.THIRD_POINT;
                break;
            // While paused, each point only updates the tangent history. A valid point reopens the
            // path with a move and returns to FOURTH_POINT; an invalid one keeps the state
            // unchanged.
            case FOURTH_POINT_BREAK:
                stageN = slope3(monoTone.prevPrevXY, monoTone.prevXY, currentX, currentY);
                if(!Double.isInfinite(stageN) && !Double.isNaN(stageN)) {
                    tangent = stageN;
                } else {
                    tangent = 0.0D;
                }

                if(currentIsValid && !monoTone.isPathStarted) {
                    monoTone.counterStartXY = MPPointD.getInstance(currentX, currentY);
                    Utils.getXYPixelForChart(isRotated, POINT_F, xTrans.getPixelForValue(currentX), yTrans.getPixelForValue(currentY));
                    dataPathShape.moveTo(POINT_F.x,POINT_F.y);
                    monoTone.isPrevPointMoveTo = true;
                    monoTone.isPathStarted = true;
                    monoTone.switchCase = MonoTone.SwitchCase.FOURTH_POINT;
                }

                stageN = tangent;
                break;
            // Steady state: draws the segment between the two previous points, using the stored
            // tangent t0 at its start and the new tangent at its end.
            default:
                stageN = slope3(monoTone.prevPrevXY, monoTone.prevXY, currentX, currentY);
                if(Double.isInfinite(stageN) || Double.isNaN(stageN)) {
                    stageN = 0.0D;
                }

                if(monoTone.isPathStarted) {
                    if(!monoTone.isPrevPointMoveTo) {
                        addCurveToPath(monoTone.prevPrevXY, monoTone.prevXY, monoTone.t0, stageN, dataPathShape, xTrans, yTrans, isRotated);
                    }

                    monoTone.isPrevPointMoveTo = false;
                }

                if(currentIsValid && !monoTone.isPathStarted) {
                    monoTone.counterStartXY = MPPointD.getInstance(currentX, currentY);
                    Utils.getXYPixelForChart(isRotated, POINT_F, xTrans.getPixelForValue(currentX), yTrans.getPixelForValue(currentY));
                    dataPathShape.moveTo(POINT_F.x,POINT_F.y);
                    monoTone.isPrevPointMoveTo = true;
                    monoTone.isPathStarted = true;
                } else if(!currentIsValid) {
                    monoTone.isPrevPointMoveTo = false;
                    monoTone.isPathStarted = false;
                    monoTone.switchCase = MonoTone.SwitchCase.FOURTH_POINT_BREAK;
                }
        }

        // The window slides by one point, so t0 now holds the tangent at the new prevPrevXY.
        monoTone.prevPrevXY = monoTone.prevXY;
        monoTone.prevXY = MPPointD.getInstance(currentX, currentY);
        monoTone.t0 = stageN;
    }

    /**
     * Returns the end tangent for the segment from prev to current, given the tangent stageN at
     * the other end, or stageN itself when the x gap is zero. For example, prev (1,2), current
     * (2,3) and stageN 1.5 give (3 * 1 - 1.5) / 2 = 0.75.
     */
    public static double slope2(MPPointD prev, MPPointD current, double stageN)
    {
        double h = current.x - prev.x;
        return h != 0.0D ? (3.0D *(current.y - prev.y) / h - stageN) / 2.0D : stageN;
    }

    /**
     * Returns the tangent at prev from its two neighbouring secants s0 and s1. It is zero when
     * they have opposite signs, and otherwise takes the sign they share, limited in size by
     * min(|s0|, |s1|, |p| / 2). Points (0,0), (1,2), (2,3) give s0 = 2, s1 = 1 and p = 1.5, so 2 *
     * 0.75 = 1.5. Equal x values give infinite or NaN results, which callers replace with zero.
     */
    public static double slope3(MPPointD prevPrev, MPPointD prev, double currentX, double currentY)
    {
        double h0 = prev.x - prevPrev.x;
        double h1 = currentX - prev.x;
        double s0 = (prev.y - prevPrev.y) / h0;
        double s1 = (currentY - prev.y) / h1;
        double p = (s0 * h1 + s1 * h0) / (h0 + h1);
        // A secant of exactly zero counts as positive here, so a flat neighbour next to a falling
        // one yields zero.
        double slope = (s0 < 0.0D ? -1 : 1) +
                (s1 < 0.0D ? -1 : 1);
        slope *= Math.min(Math.min(Math.abs(s0), Math.abs(s1)), Math.abs(p) * 0.5D);
        return slope;
    }

    /**
     * Holds the sliding three-point state of one monotone curve while pointToAdd and lineEnds
     * build it. One instance serves a whole path; reset starts a new run after a gap.
     */
    public static class MonoTone
    {
        private boolean isFill;
        private double fillMinValue;
        /**
         * The first point of the current run; fills use its x as the start of the closing edge.
         */
        MPPointD counterStartXY;
        /**
         * Tangent at prevPrevXY, carried to the next call; NaN until three points have been seen.
         */
        double t0;
        LineShapeGenerator.MonoTone.SwitchCase switchCase;
        /**
         * True right after a move, meaning no segment leads into prevXY yet, so neither pointToAdd
         * nor lineEnds draws a curve ending there.
         */
        boolean isPrevPointMoveTo;
        boolean isPathStarted;
        MPPointD prevPrevXY;
        MPPointD prevXY;

        /**
         * Draws the last segment of a run, then closes it to the fill baseline when fill mode is
         * on. Nothing is drawn unless a segment is pending.
         */
        public void lineEnds(DataPathShape dataPathShape, Transformer xTrans, Transformer yTrans, boolean isRotated)
        {
            if(this.isPathStarted) {
                if(!this.isPrevPointMoveTo) {
                    LineShapeGenerator.MonoTone.SwitchCase currentCase = this.switchCase;

                    float x;
                    float y;
                    switch(currentCase) {
                        // Only two points were added, so no tangent exists and a straight
                        // degenerate cubic joins them. Pixels are swapped by hand for rotated
                        // charts.
                        case THIRD_POINT:
                            x = xTrans.getPixelForValue(this.prevXY.x);
                            y = yTrans.getPixelForValue(this.prevXY.y);

                            if(isRotated)
                            {
                                dataPathShape.cubicTo(y,x,
                                        y,x,
                                        y,x);
                            }
                            else
                            {
                                dataPathShape.cubicTo(x,y,
                                        x,y,
                                        x,y);
                            }

                            if(this.isFill) {
                                closeSubPath(dataPathShape, isRotated, this.counterStartXY.x, this.prevXY.x, this.fillMinValue, xTrans, yTrans, LineDatasetOption.Mode.MONOTONE);
                            }
                            break;
                        // The final segment uses t0 at its start, and at its end a tangent derived
                        // by slope2, since no following point exists.
                        case FOURTH_POINT:
                            double endTangent = slope2(this.prevPrevXY, this.prevXY, this.t0);
                            LineShapeGenerator.addCurveToPath(this.prevPrevXY, this.prevXY, this.t0, endTangent, dataPathShape, xTrans, yTrans, isRotated);

                            if(this.isFill) {
                                closeSubPath(dataPathShape, isRotated, this.counterStartXY.x, this.prevXY.x, this.fillMinValue, xTrans, yTrans, LineDatasetOption.Mode.MONOTONE);
                            }
                            break;
                        default:
                            break;
                    }
                }

            }
        }

        /**
         * Clears the point history and returns to FIRST_POINT. It leaves isPathStarted,
         * isPrevPointMoveTo, counterStartXY and the fill settings unchanged.
         */
        public void reset()
        {
            this.t0 = Double.NaN;
            this.switchCase = SwitchCase.FIRST_POINT;
            this.prevPrevXY = MPPointD.getInstance(0.0,0.0);
            this.prevXY = MPPointD.getInstance(0.0,0.0);
        }

        /**
         * Must be called before points are added for lineEnds to close each run down to
         * fillMinValue.
         */
        public void setFill(boolean isFill, double fillMinValue)
        {
            this.isFill = isFill;
            this.fillMinValue = fillMinValue;
        }

        /**
         * Every point field ends as a fresh (0,0) instance, and isFill starts false, so runs are
         * not closed to a baseline until setFill is called.
         */
        public MonoTone()
        {
            this.isFill = false;
            this.fillMinValue = 0.0D;
            this.counterStartXY = null;
            this.t0 = Double.NaN;
            this.switchCase = SwitchCase.FIRST_POINT;
            this.isPrevPointMoveTo = false;
            this.isPathStarted = false;
            this.prevPrevXY = null;
            this.prevXY = null;
            this.counterStartXY = MPPointD.getInstance(0.0,0.0);
            this.prevPrevXY = MPPointD.getInstance(0.0,0.0);
            this.prevXY = MPPointD.getInstance(0.0,0.0);
        }

        /**
         * Counts the points taken so far in the current run, capped at FOURTH_POINT.
         * FOURTH_POINT_BREAK marks a run paused by an invalid point.
         */
        public static enum SwitchCase {
            FIRST_POINT,
            SECOND_POINT,
            THIRD_POINT,
            FOURTH_POINT,
            FOURTH_POINT_BREAK;

            private SwitchCase() {
            }
        }
    }
}
