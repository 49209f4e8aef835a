package com.zoho.charts.plot.charts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import com.zoho.charts.model.data.BaseLine;
import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.data.LegendEntry;
import com.zoho.charts.model.data.NoteEntry;
import com.zoho.charts.model.data.Notes;
import com.zoho.charts.model.datasetoption.AreaRadarDataSetOption;
import com.zoho.charts.model.datasetoption.WaterFallDataSetOption;
import com.zoho.charts.model.highlights.AreaRangeHighlighter;
import com.zoho.charts.model.highlights.BarHighlighter;
import com.zoho.charts.model.highlights.BubblePieHighlighter;
import com.zoho.charts.model.highlights.ChartHighlighter;
import com.zoho.charts.model.highlights.ChartHighlighterManager;
import com.zoho.charts.model.highlights.DialHighlighter;
import com.zoho.charts.model.highlights.FunnelHighlighter;
import com.zoho.charts.model.highlights.GeoMapHighlighter;
import com.zoho.charts.model.highlights.Highlight;
import com.zoho.charts.model.highlights.MariMekkoHighlighter;
import com.zoho.charts.model.highlights.PackedBubbleHighlighter;
import com.zoho.charts.model.highlights.PieHighlighter;
import com.zoho.charts.model.highlights.PolyUtils.SunBurstHighlighter;
import com.zoho.charts.model.highlights.RadarHighlighter;
import com.zoho.charts.model.highlights.SankeyHighlighter;
import com.zoho.charts.model.highlights.WordCloudHighlighter;
import com.zoho.charts.plot.ShapeGenerator.AreaRangeShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.BarRangeShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.BarShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.BoxPlotShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.BubblePieShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.BubbleShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.DialShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.FunnelShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.HeatMapShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.HorizontalXAxisGroupGenerator;
import com.zoho.charts.plot.ShapeGenerator.HorizontalYAxisGroupGenerator;
import com.zoho.charts.plot.ShapeGenerator.LineShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.MariMekkoShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.PieShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.PolarAxisGroupGenerator;
import com.zoho.charts.plot.ShapeGenerator.RadarPlotShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.RadiusAxisGroupGenerator;
import com.zoho.charts.plot.ShapeGenerator.ScatterShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.WaterFallShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.WordCloudShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.XAxisGroupGenerator;
import com.zoho.charts.plot.ShapeGenerator.YAxisGroupGenerator;
import com.zoho.charts.plot.components.AxisBase;
import com.zoho.charts.plot.components.ColorAxis;
import com.zoho.charts.plot.components.TimeScale;
import com.zoho.charts.plot.components.XAxis;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.formatter.ValueFormatter;
import com.zoho.charts.plot.helper.BarHelper;
import com.zoho.charts.plot.helper.BoxPlotHelper;
import com.zoho.charts.plot.helper.BubblePieHelper;
import com.zoho.charts.plot.helper.CommonHelper;
import com.zoho.charts.plot.helper.DialHelper;
import com.zoho.charts.plot.helper.FunnelHelper;
import com.zoho.charts.plot.helper.HeatMapHelper;
import com.zoho.charts.plot.helper.LineAreaHelper;
import com.zoho.charts.plot.helper.PackedBubbleHelper;
import com.zoho.charts.plot.helper.PieHelper;
import com.zoho.charts.plot.helper.RadarHelper;
import com.zoho.charts.plot.helper.SankeyHelper;
import com.zoho.charts.plot.helper.ScatterBubbleHelper;
import com.zoho.charts.plot.helper.SunBurstHelper;
import com.zoho.charts.plot.helper.WaterFallHelper;
import com.zoho.charts.plot.helper.WordCloudHelper;
import com.zoho.charts.plot.jobs.AnimatedMoveViewJob;
import com.zoho.charts.plot.jobs.MoveViewJob;
import com.zoho.charts.plot.listener.AxisTouchListener;
import com.zoho.charts.plot.listener.ChartTouchListener;
import com.zoho.charts.plot.listener.GestureState;
import com.zoho.charts.plot.listener.TouchListenerBase;
import com.zoho.charts.plot.plotdata.AreaPlotOption;
import com.zoho.charts.plot.plotdata.AreaRangePlotOption;
import com.zoho.charts.plot.plotdata.BarPlotOptions;
import com.zoho.charts.plot.plotdata.BarRangePlotOption;
import com.zoho.charts.plot.plotdata.BoxPlotOptions;
import com.zoho.charts.plot.plotdata.BubblePiePlotOption;
import com.zoho.charts.plot.plotdata.BubblePlotOptions;
import com.zoho.charts.plot.plotdata.DialPlotOption;
import com.zoho.charts.plot.plotdata.FunnelPlotOption;
import com.zoho.charts.plot.plotdata.GeoMapPlotOptions;
import com.zoho.charts.plot.plotdata.HeatMapPlotOption;
import com.zoho.charts.plot.plotdata.IPlotOptions;
import com.zoho.charts.plot.plotdata.LinePlotOption;
import com.zoho.charts.plot.plotdata.MariMekkoPlotOption;
import com.zoho.charts.plot.plotdata.PackedBubblePlotOption;
import com.zoho.charts.plot.plotdata.PiePlotOptions;
import com.zoho.charts.plot.plotdata.PolarPlotBase;
import com.zoho.charts.plot.plotdata.RadarPlotOptions;
import com.zoho.charts.plot.plotdata.SankeyPlotOption;
import com.zoho.charts.plot.plotdata.ScatterPlotOption;
import com.zoho.charts.plot.plotdata.SunBurstPlotOption;
import com.zoho.charts.plot.plotdata.WaterFallPlotOptions;
import com.zoho.charts.plot.plotdata.WordCloudPlotOption;
import com.zoho.charts.plot.preprocessors.BarPlotScaleAdjuster;
import com.zoho.charts.plot.preprocessors.BubblePlotScaleAdjuster;
import com.zoho.charts.plot.preprocessors.FunnelPlotScaleAdjuster;
import com.zoho.charts.plot.preprocessors.HeatMapPlotScaleAdjuster;
import com.zoho.charts.plot.preprocessors.IPlotScaleAdjuster;
import com.zoho.charts.plot.preprocessors.LinePlotScaleAdjuster;
import com.zoho.charts.plot.preprocessors.PiePlotScaleAdjuster;
import com.zoho.charts.plot.preprocessors.PlotScaleAdjusterManager;
import com.zoho.charts.plot.preprocessors.PxPaddingScaleAdjuster;
import com.zoho.charts.plot.preprocessors.ScatterPlotScaleAdjuster;
import com.zoho.charts.plot.recognizer.PinchEventRecognizer;
import com.zoho.charts.plot.recognizer.ScrollEventRecognizer;
import com.zoho.charts.plot.utils.CommonTransformer;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.MPPointD;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.PlotUtils;
import com.zoho.charts.plot.utils.PolarTransformer;
import com.zoho.charts.plot.utils.ScreenPxMapper;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.AreaRangePlotObject;
import com.zoho.charts.shape.AxisObject;
import com.zoho.charts.shape.AxisObjectGroup;
import com.zoho.charts.shape.BarPlotObject;
import com.zoho.charts.shape.BarRangePlotObject;
import com.zoho.charts.shape.BoxPlotObject;
import com.zoho.charts.shape.BubblePiePlotObject;
import com.zoho.charts.shape.BubblePlotObject;
import com.zoho.charts.shape.DataPathShape;
import com.zoho.charts.shape.DialPlotObject;
import com.zoho.charts.shape.FunnelPlotObject;
import com.zoho.charts.shape.GeoMapPlotObject;
import com.zoho.charts.shape.HeatMapPlotObject;
import com.zoho.charts.shape.IPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.LineAreaPlotObject;
import com.zoho.charts.shape.MariMekkoPlotObject;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.shape.PackedBubblePlotObject;
import com.zoho.charts.shape.PiePlotObject;
import com.zoho.charts.shape.RadarPlotObject;
import com.zoho.charts.shape.SankeyPlotObject;
import com.zoho.charts.shape.ScatterPlotObject;
import com.zoho.charts.shape.SunBurstPlotObject;
import com.zoho.charts.shape.WaterFallPlotObject;
import com.zoho.charts.shape.WordCloudPlotObject;
import com.zoho.charts.shape.noteGenerator.NoteShapeGenerator;
import com.zoho.charts.wrapper.GeoMapDataWrapper;
import com.zoho.charts.wrapper.MariMekkoDataManager;
import com.zoho.charts.wrapper.PackedBubbleDataWrapper;
import com.zoho.charts.wrapper.SankeyDataWrapper;
import com.zoho.charts.wrapper.SunBurstDataWrapper;
import com.zoho.charts.wrapper.WordCloudDataWrapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class ZChart extends SingleChart {
    /**
     * When false, notifyDataSetChanged returns before doing any work and prepareShapes returns
     * without rebuilding anything, so the chart keeps showing its previous shapes;
     * initChartProperties sets it to true.
     */
    private boolean updatePlotShapesOnPlotChanges;

    boolean isFirstPlotPrepared = false;
    /**
     * Optional list of chart types to paint, in paint order; when null or empty, onDraw paints
     * every key of plotObjects in the map's iteration order instead.
     */
    private List<ChartType> drawOrder = null;
    protected BaseLine baseLine;

    /**
     * Key for the per-type maps plotObjects and plotOptions. setData creates entries only for
     * types that have a case in initiatePlotObjects and initiatePlotOptions, so DONUT and COMBO
     * never get a plot object or options of their own.
     */
    public static enum ChartType {
        PIE, BAR, LINE, AREA, AREA_RANGE, SCATTER, BUBBLE, FUNNEL, HEAT_MAP, DIAL, RADAR, PACKED_BUBBLE, WORD_CLOUD, BUBBLE_PIE, GEO_HEATMAP, WATERFALL, BOXPLOT, BAR_RANGE, MARIMEKKO, SANKEY, SUNBURST, DONUT, COMBO
    }
  
    /**
     * Initialised to 100 by initChartProperties and changed through setMaxVisibleValueCount.
     */
    protected int mMaxVisibleCount;

    /**
     * Built over the viewport handler in initChartProperties and exposed only through the
     * deprecated getCommonTransformer.
     */
    protected CommonTransformer commonTransformer;

    /**
     * When true, onDraw stretches backGround over the content rectangle before grid lines are
     * painted, so backGround must then be non-null.
     */
    public boolean backGroundEnabled = false;

    public Drawable backGround;

    /**
     * Border settings: when borderEnabled is set, onDraw strokes the content rectangle last, over
     * axes and plots, with borderColor, borderWidth and the optional dash effect;
     * initChartProperties resets them to off, gray, 6 and no dash.
     */
    public boolean borderEnabled;

    public int borderColor;

    public int borderWidth;

    public PathEffect borderDashPathEffect;

    /**
     * Scratch integer rectangle into which the float content rectangle is rounded each frame to
     * set the background drawable's bounds.
     */
    private final Rect backgroundBoundRect = new Rect();

    /**
     * Wraps secondaryBitmap when drawing goes through the off-screen bitmap; onDraw rebinds it to
     * the bitmap each frame.
     */
    private final Canvas secondaryCanvas = new Canvas();

    /**
     * When false, prepareShapes builds no plot shapes and calculateOffsets collapses the content
     * rectangle to zero height, leaving only the axes.
     */
    public boolean showPlot;

    /**
     * Minimum offset in dp on each side of the content; calculateOffsets converts it to pixels and
     * clamps every side to at least this. initChartProperties sets 15.
     */
    protected float mMinOffset;
    
    /**
     * Source of every series and entry colour and of the legend entries; replaceable through
     * setColorAxis.
     */
    private ColorAxis colorAxis;

    /**
     * One shared highlighter for line, area, scatter, bubble and heat map sets;
     * initiatePlotOptions registers this same instance with comboHighlighter for each of those
     * types.
     */
    ChartHighlighter chartHighlighter;

    /**
     * Optional caller-supplied adjuster. While set, plotPrepared takes padding and x scale from it
     * instead of plotScaleAdjusterManager, and notifyDataSetChanged always asks plotPrepared to
     * recompute the scale.
     */
    private IPlotScaleAdjuster customScaleAdjuster;

    /**
     * Two-float scratch buffer for getPosition, allocated in initChartProperties and overwritten
     * on every call.
     */
    private float[] mGetPositionBuffer;

    /**
     * Set by setViewPortOffsets; while true, calculateOffsets does nothing, so the caller's
     * offsets survive data changes until initChartProperties clears the flag.
     */
    private boolean mCustomViewPortEnabled = false;

    /**
     * enables scaling on the x axis
     */
    private boolean mScaleXEnabled;

    /**
     * enables scaling on the y axis
     */
    private boolean mScaleYEnabled;

    /**
     * enables dragging on the x axis
     */
    private boolean mDragXEnabled;

    /**
     * enables dragging on the y axis
     */
    private boolean mDragYEnabled;

    /**
     * Current synthetic touch position of a fling; startScroll advances it by velocity times
     * elapsed time on each frame.
     */
    private float cPointX;

    private float cPointY;

    /**
     * Position of the previous fling frame; its difference to cPointX and cPointY is the distance
     * scrolled in one frame.
     */
    private float touchStartX;

    private float touchStartY;

    /**
     * Viewport scales at the last rebuild of the screen pixel mapping; performZoom compares the
     * current scales against them.
     */
    private float previousFixedYScale;

    private float previousFixedXScale;

    private WordCloudShapeGenerator wordCloudShapeGenerator;

    public List<NoteEntry> selectedNoteEntryList = new ArrayList<>();

    /**
     * Axis objects rebuilt by prepareShapes; onDraw paints their grid lines beneath the plots and
     * the axes themselves above them, outside the content clip.
     */
    public AxisObjectGroup axisObjectGroup;

    /**
     * Optional annotations; when set, prepareShapes builds noteShapes from them and onDraw paints
     * those shapes while notes.isEnabled holds.
     */
    private Notes notes;
    
    /**
     * Fling velocity in pixels per second; startScroll multiplies it by the friction coefficient
     * every frame, and zero on both axes means no fling is running.
     */
    private float velocityX, velocityY;
    /**
     * Animation clock time of the last fling frame, used to turn velocity into a per-frame
     * distance.
     */
    private long decelerationLastTime;
    /**
     * Gets touches that start outside the plot area before the plot listener sees them.
     */
    private TouchListenerBase axisTouchListener;


    /**
     * Per-type data wrappers, created lazily in setData when a set of the matching type appears;
     * prepareShapes hands shape building for those types to them.
     */
    private GeoMapDataWrapper geoMapDataWrapper;

    private PackedBubbleDataWrapper packedBubbleDataWrapper;

    private WordCloudDataWrapper wordCloudDataWrapper;

    /**
     * Tells the word cloud and sankey wrappers to redo their layout on the next prepareShapes; set
     * by setData and onSizeChanged, and cleared once a wrapper has received it.
     */
    private boolean invalidateForWordCloud;

    private SankeyDataWrapper sankeyDataWrapper;

    private SunBurstDataWrapper sunBurstDataWrapper;

    /**
     * Created afresh in setData whenever a marimekko set is found; notifyDataSetChanged fills its
     * size data and calcMinMaxInAxis uses its sizeSum as the x range.
     */
    public MariMekkoDataManager mariMekkoDataManager;

    /**
     * Scratch map from chart type to entries, cleared and refilled at the start of addEntries,
     * removeEntries and highlightEntries; its contents are valid only until the next of those
     * calls.
     */
    private final HashMap<ChartType, List<Entry>> tempEntriesForType = new HashMap<>();

    /**
     * Set when a scroll gesture ends; startScroll reports onScrollEnd once the fling velocity
     * reaches zero and then clears it, so the callback fires once per gesture.
     */
    boolean isScrollEndCalled = false;

    /**
     * Cleared by stopScrollToPerformNextScroll to suppress the onScrollEnd callback of the current
     * fling; scrollPlot sets it again when the next gesture ends.
     */
    private boolean sendOnScrollEndActionListener = true;

    /**
     * The new axis's transformer works on the shared y touch matrix, so all y axes pan and zoom
     * together. Its position in yAxisList decides the order in which calculateOffsets stacks it
     * beside other axes on the same side.
     */
    public YAxis createYAxis(YAxis.AxisDependency dependency) {
        Transformer transformer = new Transformer(mViewPortHandler.getYTouchMatrix());
        YAxis yAxis = new YAxis(this, mViewPortHandler, transformer, dependency);
        yAxisList.add(yAxis);
        return yAxis;
    }

    /**
     * Returns a recyclable MPPointD instance holding the chart values
     * at the given touch point.
     * @param x touch x in pixels
     * @param y touch y in pixels
     * @param axisIndex index of the y axis used for the conversion
     * @return the values at the touch point
     */
    public MPPointD getValuesByTouchPoint(float x, float y, int axisIndex) {
        // The pooled point is filled in place by the four-argument overload and belongs to the
        // caller afterwards.
        MPPointD result = MPPointD.getInstance(0, 0);
        getValuesByTouchPoint(x, y, axisIndex, result);
        return result;
    }

    /**
     * Resolves the owning data set first and then hands over to getColor(DataSet, Entry), which
     * returns -1 when no set owns the entry.
     */
    public int getColor(Entry entry) {
        // packed bubble entries are children of their data set's entries
        if (plotObjects.containsKey(ChartType.PACKED_BUBBLE)) {
            return getColor(getData().getDataSetForChildEntry(entry), entry);
        }
        return getColor(getData().getDataSetForEntry(entry), entry);
    }

    /**
     * Colours by the set's label and its index in the chart data, the same rule getColor(DataSet,
     * Entry) uses for series-coloured types.
     */
    public int getColor(DataSet ds) {
        return colorAxis.getColor(ds.getLabel(), getData().getIndexOfDataSet(ds));
    }

    public ZChart(Context context) {
        super(context);
    }

    /**
     * Widens the current range of each enabled y axis that carries visible bars, marimekko,
     * waterfall or dial sets, or filled areas drawn from zero, by the padding the scale adjusters
     * computed, and shifts custom x axis bounds by the x padding. plotPrepared calls it right
     * after calcMinMaxInAxis, so the adjustment is applied to the freshly calculated bounds.
     */
    private void axisPaddingCorrection() {

        Set<Integer> axisIndexSet = new HashSet<>();

        List<DataSet> dataSets = getData().getDataSetByType(ChartType.AREA);

        if (dataSets == null || dataSets.isEmpty()) {
            // Do nothing

        } else {
            AreaPlotOption plotOption = (AreaPlotOption) getPlotOptions().get(ChartType.AREA);

            // Filled areas anchor their axis unless the area options turn startAreaFromZero off;
            // with no area options present the default is on.
            boolean startAreaFromZero = true;

            if (plotOption != null) {
                startAreaFromZero = plotOption.startAreaFromZero;
            }

            for (DataSet dataSet : dataSets) {
                AreaRadarDataSetOption dataSetOption = (AreaRadarDataSetOption) dataSet.getDataSetOption();
                if (dataSet.isVisible() && dataSetOption.drawFilled && startAreaFromZero) {
                    axisIndexSet.add(dataSet.getAxisIndex());
                }
            }
        }


        // Ends up as the value text size of the last visible bar set, or 0 with no visible bars;
        // it feeds the extra range computed below.
        double barMinPadding = 0d;

        List<DataSet> barDataSets = getData().getDataSetByType(ChartType.BAR);

        // The content width, or its height when the chart is rotated, passed to
        // returnPadPixelForValue together with the axis range.
        float offSet;

        if (isRotated()) {
            offSet = getContentRect().height();
        } else {
            offSet = getContentRect().width();
        }

        if (barDataSets == null || barDataSets.isEmpty()) {

        } else {
            for (DataSet set : barDataSets) {
                if (set.isVisible()) {
                    axisIndexSet.add(set.getAxisIndex());
                    barMinPadding = set.getValueTextSize();
                }
            }

        }

           List<DataSet> mariMekkoDataSets = getData().getDataSetByType(ChartType.MARIMEKKO);


            if (mariMekkoDataSets == null || mariMekkoDataSets.isEmpty()) {
                // Do nothing
            } else {

                for (DataSet dataSet : mariMekkoDataSets) {
                    if(dataSet.isVisible()){
                        axisIndexSet.add(dataSet.getAxisIndex());

                    }
                }
            }

        List<DataSet> waterfallDataSets = getData().getDataSetByType(ChartType.WATERFALL);

        if (waterfallDataSets == null || waterfallDataSets.isEmpty()){
        } else {

            for (DataSet set : waterfallDataSets){
                if (set.isVisible()){
                    axisIndexSet.add(set.getAxisIndex());
                }
            }
        }

        List<DataSet> dialDataSets = getData().getDataSetByType(ChartType.DIAL);
        if(dialDataSets == null || dialDataSets.isEmpty()){

        }else {
            for(DataSet set : dialDataSets){
                if(set.isVisible()){
                    axisIndexSet.add(set.getAxisIndex());
                }
            }
        }

        for (int axisIndex : axisIndexSet) {
            YAxis yAxis1 = getYAxis(axisIndex);

            if (yAxis1 == null || !yAxis1.isEnabled())
                continue;

            // Padding values from the scale adjusters for this axis, subtracted from and added to
            // the axis bounds below.
            double minPixelValue = this.plotScaleAdjusterManager.getYPxMinPaddingValue(axisIndex);

            double maxPixelValue = this.plotScaleAdjusterManager.getYPxMaxPaddingValue(axisIndex);

            // Extra margin derived from the axis range, the bar value text size and the content
            // length; it is added only next to custom bounds, under the conditions below.
            double range = PxPaddingScaleAdjuster.returnPadPixelForValue(yAxis1.mAxisRange, barMinPadding, offSet);

            // Non-negative data without a custom minimum starts the axis just below zero by the
            // padding. A custom minimum is converted through the scale object and lowered by the
            // padding, plus range when the data minimum stays at least range above it: custom 10,
            // data 50, range 5 gives 10 - pad - 5; data 12 gives 10 - pad, since 12 - 5 falls
            // below 10.
            if (!yAxis1.isAxisMinCustom() && getData().getYMin(yAxis1.getAxisIndex()) >= 0) {
                yAxis1.setCurrentAxisMinimum(0d - minPixelValue);
            } else if (yAxis1.isAxisMinCustom()) {
                double minVal = yAxis1.getScaleObject().getScaleConvertedValue(yAxis1.getCustomAxisMinimum());
                if (getData().getYMin(yAxis1.getAxisIndex()) >= yAxis1.getCustomAxisMinimum() && (getData().getYMin(yAxis1.getAxisIndex()) - range) >= yAxis1.getCustomAxisMinimum()) {
                    yAxis1.setCurrentAxisMinimum(minVal - minPixelValue - range);
                } else {
                    yAxis1.setCurrentAxisMinimum(minVal - minPixelValue);
                }

            }

            // All-zero or non-positive data without a custom maximum tops the axis at the padding
            // value and records it as the data maximum. A custom maximum gets the padding, plus
            // range when the data maximum lies within range below it: custom 100, data 97, range 5
            // gives 100 + pad + 5; data 90 gives 100 + pad, since 95 stays under 100.
            if (!yAxis1.isAxisMaxCustom() && ((getData().getYMax(yAxis1.getAxisIndex()) == 0 && getData().getYMin(yAxis1.getAxisIndex()) == 0) || (getData().getYMax(yAxis1.getAxisIndex()) <= 0))) {
                yAxis1.setCurrentAxisMaximum(maxPixelValue);
                getData().getMaxYValues().put(yAxis1.getAxisIndex(), maxPixelValue);
            } else if (yAxis1.isAxisMaxCustom()) {
                double maxVal = yAxis1.getScaleObject().getScaleConvertedValue(yAxis1.getCustomAxisMaximum());

                if (getData().getYMax(yAxis1.getAxisIndex()) <= yAxis1.getCustomAxisMaximum() && (getData().getYMax(yAxis1.getAxisIndex()) + range) >= yAxis1.getCustomAxisMaximum()) {
                    yAxis1.setCurrentAxisMaximum(maxVal + maxPixelValue + range);
                } else {
                    yAxis1.setCurrentAxisMaximum(maxVal + maxPixelValue);
                }

            }
        }

        // Custom x bounds are shifted only when the x axis actually has padding on that side.
        if (mXAxis.isEnabled()) {

            if (mXAxis.isAxisMinCustom() && mXAxis.getMinPxPadVal() != 0) {
                mXAxis.setCurrentAxisMinimum(mXAxis.getScaleObject().getScaleConvertedValue(mXAxis.getCustomAxisMinimum()) - plotScaleAdjusterManager.getXPxMinPaddingValue());
            }

            if (mXAxis.isAxisMaxCustom() && mXAxis.getMaxPxPadVal() != 0) {
                double maxVal = mXAxis.getScaleObject().getScaleConvertedValue(mXAxis.getCustomAxisMaximum());

                mXAxis.setCurrentAxisMaximum(maxVal + plotScaleAdjusterManager.getXPxMaxPaddingValue());

            }

        }
    }


    /**
     * For pie and dial plots sweeping at most 180 degrees, moves the content rectangle past one
     * view edge so the partial circle uses the space its missing part would take. The end angle is
     * normalised into 0 to 360, then the arc falls into one of four cases by start angle, end
     * angle and turning direction, tested in order.
     */
    private void centerPlotForPieDial(ChartType chartType) {
        PolarPlotBase polarPlotBase = (PolarPlotBase) getPlotOptions().get(chartType);

        // Missing options or a sweep above 180 degrees leave the offsets that calculateOffsets
        // already set.
        if (polarPlotBase == null || polarPlotBase.mMaxAngle > 180)
            return;

        RectF r = getViewPortHandler().getContentRect();
        float chartWidth = r.width();
        float chartHeight = r.height();

        float radius = PieHelper.getRadius(this);
        float startAngle = polarPlotBase.mRotationAngle;
        float endAngle = startAngle + polarPlotBase.mMaxAngle;
        if(!polarPlotBase.isClockWiseDirection) {
            endAngle = startAngle - polarPlotBase.mMaxAngle;
        }
        // Wraps the end angle into 0 to 360: start 270 clockwise with a 180 sweep gives 450, then
        // 90; start 90 anticlockwise with a 180 sweep gives -90, then 270.
        if (endAngle >= 360)
            endAngle -= 360;
        if (endAngle < 0) {
            endAngle = 360 + endAngle;
        }

        float offsetTop = mViewPortHandler.offsetTop();
        float offsetRight = mViewPortHandler.offsetRight();
        float offsetBottom = mViewPortHandler.offsetBottom();
        float offsetLeft = mViewPortHandler.offsetLeft();

        // Worked case: start 270, end 90, clockwise lands here. Half the radius is added to one
        // side's offset and the opposite side's offset turns negative, so the content rectangle
        // reaches past that view edge. The checks run in order, so an arc matching several
        // conditions takes the first.
        if ((startAngle >= 270 && endAngle <= 90 && polarPlotBase.isClockWiseDirection) ||
                (startAngle <= 90 && endAngle >= 270 && !polarPlotBase.isClockWiseDirection)) {
            // A dial in a content area less than half as wide as tall instead pulls the left edge
            // out by the content width minus the larger of the left offset and the centre text
            // width.
            if(chartType == ChartType.DIAL && chartWidth * 2 < chartHeight){
                float xOffset = chartWidth - Math.max(mViewPortHandler.offsetLeft(), DialHelper.centerTextSize(getData().getDataSetByType(ChartType.DIAL).get(0)).width());
                offsetLeft = -xOffset;
            } else {
                offsetRight += (radius / 2);
                offsetLeft = -(offsetLeft + (radius / 2));
            }
        } else if ((startAngle >= 90 && endAngle >= startAngle && endAngle <= 270 && polarPlotBase.isClockWiseDirection) ||
                (startAngle <= 270 && endAngle >= 90 && startAngle >= endAngle && !polarPlotBase.isClockWiseDirection)) {
            // Worked case: start 90, end 270, clockwise lands here and mirrors the previous case
            // on the opposite side.
            if(chartType == ChartType.DIAL && chartWidth * 2 < chartHeight){
                float xOffset = chartWidth - Math.max(mViewPortHandler.offsetRight(), DialHelper.centerTextSize(getData().getDataSetByType(ChartType.DIAL).get(0)).width());
                offsetRight = -xOffset;
            } else {
                offsetLeft += (radius / 2);
                offsetRight = -(offsetRight + (radius / 2));
            }
        } else if ((startAngle >= 0 && endAngle >= 180 && !polarPlotBase.isClockWiseDirection)
                || (startAngle == 180 && endAngle == 0 && polarPlotBase.isClockWiseDirection)) {
            // Worked case: start 180 with a clockwise 180 sweep ends at 360, wrapped to 0, and
            // lands here; the dial variant applies when the content is less than half as tall as
            // wide.
            if(chartType == ChartType.DIAL && chartHeight * 2 < chartWidth){
                float yOffset = chartHeight - mViewPortHandler.offsetBottom() - DialHelper.centerTextSize(getData().getDataSetByType(ChartType.DIAL).get(0)).height();
                offsetBottom = -yOffset;
            } else {
                offsetTop += (radius / 2);
                offsetBottom -= (radius / 2);
            }
        } else if ((startAngle == 180 && endAngle == 0 && !polarPlotBase.isClockWiseDirection)
                || (startAngle >= 0 && startAngle <= endAngle && endAngle <= 180 && polarPlotBase.isClockWiseDirection)) {
            // Worked case: start 0 with a clockwise 180 sweep ends at 180 and lands here,
            // mirroring the previous case vertically.
            if(chartType == ChartType.DIAL && chartHeight * 2 < chartWidth){
                float yOffset = chartHeight - mViewPortHandler.offsetTop() - DialHelper.centerTextSize(getData().getDataSetByType(ChartType.DIAL).get(0)).height();
                offsetTop = -yOffset;
            } else {
                offsetBottom += (radius / 2);
                offsetTop = -(offsetTop + (radius / 2));
            }
        }
        // Negative offsets are passed through unchanged, letting the content rectangle extend
        // beyond the view.
        mViewPortHandler.restrainViewPort(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    /**
     * Only the radar series is cleared and regenerated when the data becomes empty; other plot
     * objects keep their last shapes, which onDraw does not paint for empty data.
     */
    private void clearOldSeriesForEmptyData() {
        for (ChartType chartType : plotObjects.keySet()) {
            if (chartType == ChartType.RADAR) {
                ((RadarPlotObject) getPlotObjects().get(ChartType.RADAR)).getRadarSeries().getShapeList().clear();
                RadarPlotShapeGenerator.generatePlotShapes(this);
            }
        }
    }

    /**
     * Starting minimum for calcMinMaxOfAxisInData. A bar, stacked line or stacked area set on this
     * axis returns 0 at the first one met, whatever its visibility; otherwise the lowest y minimum
     * among visible area range sets is used, and Double.MAX_VALUE remains when there are none, so
     * any data value replaces it.
     */
    private double getAxisDefaultMinValue(YAxis yAxis){
        int axisIndex = yAxis.getAxisIndex();
        double val = Double.MAX_VALUE;
        Iterator dataSetIterator = getData().getDataSets().iterator();
        while (dataSetIterator.hasNext()){
            DataSet set = (DataSet) dataSetIterator.next();
            if(set.getAxisIndex() != axisIndex){
                continue;
            }

            if(set.chartType.equals(ChartType.BAR)){
                return 0d;
            }

            if(set.chartType.equals(ChartType.LINE) && ((LinePlotOption)getPlotOptions().get(ChartType.LINE)).isStack){
                return 0d;
            }

            if(set.chartType.equals(ChartType.AREA) && ((LinePlotOption)getPlotOptions().get(ChartType.AREA)).isStack){
                return 0d;
            }

            if(set.chartType.equals(ChartType.AREA_RANGE)) {
                if(set.isVisible() && !Double.isNaN(set.getYMin()) && set.getYMin() < val) {
                    val = set.getYMin();
                }
            }
        }
        return val;
    }

    /**
     * Distinct chart types of the given sets, used to choose between animated and plain add or
     * remove paths.
     */
    private Set<ChartType> getChartTypes(List<DataSet> dataSets) {
        HashSet<ChartType> ret = new HashSet<>();
        for(DataSet ds: dataSets) {
            ret.add(ds.chartType);
        }
        return ret;
    }

    /**
     * Reads the stream line by line, drops lines starting with //, and joins the rest with no
     * separator: lines "a", "// note", "b" give "ab". Both the reader and the stream are closed
     * afterwards.
     */
    private String getFileContentsInStream(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));

        StringBuilder sb = new StringBuilder();
        boolean isDone = false;
        while(!isDone) {
            String newLine = reader.readLine();
            isDone = newLine == null;
            if(newLine != null && !newLine.startsWith("//")) {
                sb.append(newLine);
            }
        }

        reader.close();

        in.close();

        return sb.toString();
    }

    /**
     * Splits the given sets into the chart data's current stack groups. Each group's indices are
     * positions in the given list, not global set indices, and indices past the list's end are
     * skipped, so groups can come back short or empty. Any exception is logged and the groups
     * built so far are returned.
     */
    private List<List<DataSet>> getStackableSets(List<DataSet> dataSets) {
        List<List<DataSet>> ret = new ArrayList<>(mData.getCurrentStackGrouping().length);
        try {
            for (int[] grouping: mData.getCurrentStackGrouping()) {
                List<DataSet> groupedDataSet = new ArrayList<>();
                for (int index: grouping) {
                    if(index < dataSets.size()) {
                        groupedDataSet.add(dataSets.get(index));
                    }
                }
                ret.add(groupedDataSet);
            }
        }
        catch (Exception e) {
            Log.e("zchart", "getStackableSets err: " + e);
        }
        return ret;
    }

    /**
     * Creates one plot object per distinct chart type in data set order, replacing those from
     * earlier data. Types without a case, such as DONUT and COMBO, get none.
     */
    private void initiatePlotObjects() {
        plotObjects.clear();
        for (DataSet dataset : mData.getDataSets()) {
            if (!plotObjects.containsKey(dataset.chartType)) {
                switch (dataset.chartType) {
                    case PIE: plotObjects.put(ChartType.PIE,new PiePlotObject()); break;
                    case BAR: plotObjects.put(ChartType.BAR, new BarPlotObject()); break;
                    case LINE: plotObjects.put(ChartType.LINE, new LineAreaPlotObject()); break;
                    case AREA: plotObjects.put(ChartType.AREA, new LineAreaPlotObject()); break;
                    case AREA_RANGE: plotObjects.put(ChartType.AREA_RANGE, new AreaRangePlotObject()); break;
                    case SCATTER: plotObjects.put(ChartType.SCATTER, new ScatterPlotObject()); break;
                    case BUBBLE: plotObjects.put(ChartType.BUBBLE, new BubblePlotObject()); break;
                    case FUNNEL: plotObjects.put(ChartType.FUNNEL,new FunnelPlotObject()); break;
                    case HEAT_MAP: plotObjects.put(ChartType.HEAT_MAP,new HeatMapPlotObject()); break;
                    case DIAL: plotObjects.put(ChartType.DIAL,new DialPlotObject()); break;
                    case RADAR: plotObjects.put(ChartType.RADAR,new RadarPlotObject()); break;
                    case PACKED_BUBBLE: plotObjects.put(ChartType.PACKED_BUBBLE,new PackedBubblePlotObject()); break;
                    case WORD_CLOUD: plotObjects.put(ChartType.WORD_CLOUD, new WordCloudPlotObject()); break;
                    case BUBBLE_PIE: plotObjects.put(ChartType.BUBBLE_PIE, new BubblePiePlotObject()); break;
                    case GEO_HEATMAP: plotObjects.put(ChartType.GEO_HEATMAP, new GeoMapPlotObject()); break;
                    case SUNBURST: plotObjects.put(ChartType.SUNBURST, new SunBurstPlotObject()); break;
                    case WATERFALL: plotObjects.put(ChartType.WATERFALL, new WaterFallPlotObject()); break;
                    case BOXPLOT: plotObjects.put(ChartType.BOXPLOT, new BoxPlotObject()); break;
                    case BAR_RANGE: plotObjects.put(ChartType.BAR_RANGE, new BarRangePlotObject()); break;
                    case MARIMEKKO: plotObjects.put(ChartType.MARIMEKKO, new MariMekkoPlotObject()); break;
                    case SANKEY: plotObjects.put(ChartType.SANKEY, new SankeyPlotObject()); break;
                }
            }
        }
    }

    /**
     * Creates default options for each distinct chart type and picks a highlighter. mHighlighter
     * is overwritten for every new type, so it ends as the highlighter of the last new type met in
     * data set order; comboHighlighter collects the highlighters of cartesian types, with only the
     * bar one registered with true.
     */
    private void initiatePlotOptions() {
        plotOptions.clear();

        for (DataSet dataset : mData.getDataSets()) {

            if (!plotOptions.containsKey(dataset.chartType)) {
                switch (dataset.chartType) {
                    case PIE:
                        plotOptions.put(ChartType.PIE, new PiePlotOptions());
                        mHighlighter = new PieHighlighter(this);
                        break;

                    case BAR:

                        List<DataSet> bardataSets = mData.getDataSetByType(ChartType.BAR);

                        BarPlotOptions barPlotOptions = new BarPlotOptions();

                        int[][] barGroupDatasets = mData.getBarGroup();

                        int number_of_barDataset = 0;

                        for (int[] barGroupDatasetIndex : barGroupDatasets) {
                            number_of_barDataset += barGroupDatasetIndex.length;
                        }

                        int number_of_barGroups = mData.getBarGroup().length;

                        // One bar slot per ungrouped bar set plus one per group: 5 bar sets with
                        // groups {0,1} and {2,3} give 5 - 4 + 2 = 3 slots.
                        float number_of_bars = (bardataSets.size() - number_of_barDataset) + number_of_barGroups;

                        // One category unit is shared 70/20/10 between bar width, bar space and
                        // group space, divided by the slot count: with 3 slots, width 0.233, space
                        // 0.067 and group space 0.033.
                        barPlotOptions.fBarWidth = (0.7f / number_of_bars);
                        barPlotOptions.fBarSpace = (0.2f / number_of_bars);
                        barPlotOptions.fGroupSpace = (0.1f / number_of_bars);

                        plotOptions.put(ChartType.BAR, barPlotOptions);

                        BarHighlighter barHighlighter = new BarHighlighter(this, ChartType.BAR);
                        mHighlighter = barHighlighter;
                        comboHighlighter.add(barHighlighter, true);
                        break;

                    case LINE:
                        // Line, area, scatter, bubble and heat map reuse the one chartHighlighter
                        // rather than creating their own.
                        plotOptions.put(ChartType.LINE, new LinePlotOption());
                        mHighlighter = chartHighlighter;
                        comboHighlighter.add(chartHighlighter, false);
                        break;

                    case AREA:
                        plotOptions.put(ChartType.AREA, new AreaPlotOption());
                        mHighlighter = chartHighlighter;
                        comboHighlighter.add(chartHighlighter, false);
                        break;

                    case AREA_RANGE:
                        plotOptions.put(ChartType.AREA_RANGE, new AreaRangePlotOption());
                        AreaRangeHighlighter areaRangeHighlighter = new AreaRangeHighlighter(this);
                        mHighlighter = areaRangeHighlighter;
                        comboHighlighter.add(areaRangeHighlighter, false);
                        break;

                    case SCATTER:
                        plotOptions.put(ChartType.SCATTER, new ScatterPlotOption());
                        mHighlighter = chartHighlighter;
                        comboHighlighter.add(chartHighlighter, false);
                        break;

                    case BUBBLE:
                        plotOptions.put(ChartType.BUBBLE, new BubblePlotOptions());
                        mHighlighter = chartHighlighter;
                        comboHighlighter.add(chartHighlighter, false);
                        break;

                    case FUNNEL:
                        plotOptions.put(ChartType.FUNNEL,new FunnelPlotOption());
                        mHighlighter = new FunnelHighlighter(this);
                        break;

                    case HEAT_MAP:
                        plotOptions.put(ChartType.HEAT_MAP,new HeatMapPlotOption());
                        mHighlighter = chartHighlighter;
                        comboHighlighter.add(chartHighlighter, false);
                        break;

                    case DIAL:
                        plotOptions.put(ChartType.DIAL,new DialPlotOption());
                        mHighlighter = new DialHighlighter(this);
                        break;

                    case RADAR:
                        plotOptions.put(ChartType.RADAR,new RadarPlotOptions());
                        mHighlighter = new RadarHighlighter(this);
                        break;

                    case PACKED_BUBBLE:
                        plotOptions.put(ChartType.PACKED_BUBBLE,new PackedBubblePlotOption());
                        mHighlighter = new PackedBubbleHighlighter(this);
                        break;

                    case WORD_CLOUD:
                        plotOptions.put(ChartType.WORD_CLOUD, new WordCloudPlotOption());
                        mHighlighter = new WordCloudHighlighter(this);
                        break;

                    case BUBBLE_PIE:
                        plotOptions.put(ChartType.BUBBLE_PIE, new BubblePiePlotOption());
                        mHighlighter = new BubblePieHighlighter(this);
                        break;

                    case GEO_HEATMAP:
                        plotOptions.put(ChartType.GEO_HEATMAP, new GeoMapPlotOptions());
                        mHighlighter = new GeoMapHighlighter(this);
                        break;

                    case SUNBURST:
                        plotOptions.put(ChartType.SUNBURST, new SunBurstPlotOption());
                        mHighlighter = new SunBurstHighlighter(this);
                        break;
                    case WATERFALL:
                        plotOptions.put(ChartType.WATERFALL, new WaterFallPlotOptions());
                        // Waterfall, box plot and bar range reuse BarHighlighter, told which chart
                        // type to look at.
                        BarHighlighter waterfallHighlighter = new BarHighlighter(this, ChartType.WATERFALL);
                        mHighlighter = waterfallHighlighter;
                        comboHighlighter.add(waterfallHighlighter, false);
                        break;

                    case BOXPLOT:
                        plotOptions.put(ChartType.BOXPLOT, new BoxPlotOptions());
                        BarHighlighter boxPlotHighlighter = new BarHighlighter(this, ChartType.BOXPLOT);
                        mHighlighter = boxPlotHighlighter;
                        comboHighlighter.add(boxPlotHighlighter, false);
                        break;

                    case BAR_RANGE:
                        plotOptions.put(ChartType.BAR_RANGE, new BarRangePlotOption());
                        BarHighlighter barRangeHighlighter = new BarHighlighter(this, ChartType.BAR_RANGE);
                        mHighlighter = barRangeHighlighter;
                        comboHighlighter.add(barRangeHighlighter, false);
                        break;

                    case MARIMEKKO:
                        plotOptions.put(ChartType.MARIMEKKO, new MariMekkoPlotOption());
                        mHighlighter = new MariMekkoHighlighter(this);
                        break;

                    case SANKEY:
                        plotOptions.put(ChartType.SANKEY, new SankeyPlotOption());
                        mHighlighter = new SankeyHighlighter(this);
                        break;
                }
            }
        }
    }

    /**
     * Rebuilds the scale adjuster list from the current plot objects, so it must run after
     * initiatePlotObjects. Scatter, bubble and line-family adjusters are told whether bars are
     * also present; bubble and bubble pie, and the four bar-like types, share one adjuster class
     * parameterised by type. Types without a case, such as radar or dial, add nothing before the
     * padding adjuster.
     */
    private void initiatePreProcessors() {
        plotScaleAdjusterManager.getListOfViewPortProcessor().clear();
        boolean hasBarChart = plotObjects.containsKey(ChartType.BAR);

        for (ChartType type : plotObjects.keySet()) {
            switch (type) {

                case SCATTER:
                    plotScaleAdjusterManager.add(new ScatterPlotScaleAdjuster(hasBarChart));
                    break;

                case BUBBLE:
                case BUBBLE_PIE:
                    plotScaleAdjusterManager.add(new BubblePlotScaleAdjuster(type, hasBarChart));
                    break;

                case LINE:
                    plotScaleAdjusterManager.add(new LinePlotScaleAdjuster(ChartType.LINE, hasBarChart));
                    break;

                case AREA:
                    plotScaleAdjusterManager.add(new LinePlotScaleAdjuster(ChartType.AREA, hasBarChart));
                    break;

                case AREA_RANGE:
                    plotScaleAdjusterManager.add(new LinePlotScaleAdjuster(ChartType.AREA_RANGE, hasBarChart));
                    break;

                case BAR:
                case BOXPLOT:
                case WATERFALL:
                case BAR_RANGE:
                    plotScaleAdjusterManager.add(new BarPlotScaleAdjuster(type));
                    break;

                case FUNNEL:
                    plotScaleAdjusterManager.add(new FunnelPlotScaleAdjuster());
                    break;

                case HEAT_MAP:
                    plotScaleAdjusterManager.add(new HeatMapPlotScaleAdjuster());
                    break;

                case PIE:
                    plotScaleAdjusterManager.add(new PiePlotScaleAdjuster());
                    break;
            }
        }
        // Always added after the chart-specific adjusters.
        plotScaleAdjusterManager.add(new PxPaddingScaleAdjuster());
    }

    /**
     * Types whose shapes are positioned through plotTransformerX and plotTransformerY instead of
     * the axis transformers; prepareOffsetMatrix and prepareValuePxMatrix branch on this.
     */
    private boolean isPlotTransformerChart() {
        return getPlotObjects().containsKey(ChartType.PACKED_BUBBLE) ||
                getPlotObjects().containsKey(ChartType.WORD_CLOUD) || getPlotObjects().containsKey(ChartType.GEO_HEATMAP) ||
                getPlotObjects().containsKey(ChartType.SANKEY) || getPlotObjects().containsKey(ChartType.SUNBURST);
    }

    /**
     * Cartesian and funnel plots test the content rectangle; the others test a circle around the
     * centre whose radius is half the smaller content side, e.g. 150 for a 400 by 300 content
     * area, with points on the rim counting as inside.
     */
    private boolean isTouchPointInsidePlot(float x, float y) {
        boolean isTouchPointInside;

        if (isXYChart() || plotObjects.containsKey(ChartType.FUNNEL)) {
            isTouchPointInside = getContentRect().contains(x, y);
        } else {
            float distance = PieHelper.distanceToCenter(this, x, y);
            RectF content = getViewPortHandler().getContentRect();
            boolean isOutSideCircle = distance > Math.min(content.width() / 2f, content.height() / 2f);
            isTouchPointInside = !isOutSideCircle;
        }
        return isTouchPointInside;
    }

    /**
     * Stack grouping has to be prepared before the grouped x positions, which are laid out from
     * the bar width, bar space and group space in the type's options.
     */
    private void prepareGroupXYValuesForBarFamily(ChartType type) {
        BarPlotOptions option = (BarPlotOptions) plotOptions.get(type);

        getData().prepareCurrentBarGrouping(type, option.isStack);

        getData().prepareGroupXYValues(type, option.fBarWidth, option.fBarSpace, option.fGroupSpace);
    }

    /**
     * Seeds a fling from the recogniser's end velocity at the release point; the invalidation
     * leads the framework to call computeScroll, which runs startScroll frame by frame.
     */
    private void scrollByVelocity(MotionEvent me, ScrollEventRecognizer scrollEvent) {

        velocityX = scrollEvent.velocityX;
        velocityY = scrollEvent.velocityY;
        cPointX = me.getX();
        cPointY = me.getY();


        touchStartX = cPointX;
        touchStartY = cPointY;
        decelerationLastTime = AnimationUtils.currentAnimationTimeMillis();

        Utils.postInvalidateOnAnimation(this);
    }

    /**
     * Runs only when dataLabelRenderingMode is not SHOW_ALL. The pixel array is sized once from
     * the view size at that moment; later calls just update translation, scale and rotation and
     * reset the visible label mapping.
     */
    private void setupScreenPxMapping() {
        if (dataLabelRenderingMode != SingleChart.DataLabelRenderingMode.SHOW_ALL) {
            if (!isScreenPxMapperInitialized) {
                ScreenPxMapper.initializePxArray(this, currentWidth, currentHeight);
                this.isScreenPxMapperInitialized = true;
            }
            ScreenPxMapper.updateTranslationValue(isRotated(), mViewPortHandler.getTransX(), mViewPortHandler.getTransY());
            ScreenPxMapper.updateScaleValue(isRotated(), mViewPortHandler.getScaleX(), mViewPortHandler.getScaleY());
            ScreenPxMapper.isRotated = isRotated();
            ScreenPxMapper.resetVisibleLabelMapping();
        }
    }

    // Advances a decelerating fling by one frame; notifies scroll end once the velocity has reached zero.
    private void startScroll() {

        // A fling is running while either velocity is non-zero; otherwise the pending scroll-end
        // callback, if any, is delivered.
        if (velocityX != 0.f || velocityY != 0.f) {


            long currentTime = AnimationUtils.currentAnimationTimeMillis();


            // Friction is applied before the distance is computed: 1000 px/s with coefficient 0.9
            // becomes 900 px/s and moves 14.4 px over a 16 ms frame.
            velocityX *= getDragDecelerationFrictionCoef();
            velocityY *= getDragDecelerationFrictionCoef();

            float timeInterval = (float) (currentTime - decelerationLastTime) / 1000.f;

            float distanceDx = velocityX * timeInterval;
            float distanceDy = velocityY * timeInterval;
            cPointX += distanceDx;
            cPointY += distanceDy;


            // A synthetic move event at the advanced position stands in for the finger; it is
            // recycled once scrollPlot has used it.
            MotionEvent eventsUp = MotionEvent.obtain(currentTime, currentTime, MotionEvent.ACTION_MOVE, cPointX, cPointY, 0);

            float x = touchStartX;
            float y = touchStartY;

            // Directions with dragging disabled get zero distance, so the fling moves only along
            // enabled directions.
            float distanceX = isDragXEnabled() ? cPointX - x : 0;
            float distanceY = isDragYEnabled() ? cPointY - y : 0;

            touchStartX = cPointX;
            touchStartY = cPointY;

            ScrollEventRecognizer scrollEvent = new ScrollEventRecognizer();
            scrollEvent.distanceX = distanceX;
            scrollEvent.distanceY = distanceY;
            // Any state other than END makes scrollPlot translate the viewport; END would start
            // another fling.
            scrollEvent.state = GestureState.BEGIN;
            scrollPlot(eventsUp, scrollEvent);

            eventsUp.recycle();


            decelerationLastTime = currentTime;

            // Keeps animating until both velocities drop below 0.01 px/s; then offsets are
            // recomputed once, a redraw is requested and the velocities are zeroed, so the next
            // computeScroll takes the scroll-end branch.
            if (Math.abs(velocityX) >= 0.01 ||
                    Math.abs(velocityY) >= 0.01) {
                plotAffected();
                Utils.postInvalidateOnAnimation(this);
            }
            else {
                calculateOffsets();
                postInvalidate();
                velocityX = velocityY = 0.f;
            }
        }
        else {
            if (isScrollEndCalled) {
                isScrollEndCalled = false;
                if (this.chartActionListener != null && sendOnScrollEndActionListener) {
                    this.chartActionListener.onScrollEnd(this);
                }
            }
        }
    }

    /**
     * Runs on every notifyDataSetChanged, since set visibility can change between calls.
     */
    private void updateChartHighlighterForCombo() {
        //In combo charts the BarHighlighter is used while any bar data set is visible.
        Set<ChartType> dataSetChartTypes = mData.getDatasetTypes();
        if (dataSetChartTypes.size() > 1 && dataSetChartTypes.contains(ChartType.BAR)) {
            boolean isAnyBarVisible = false;
            List<DataSet> dataSets = mData.getDataSetByType(ChartType.BAR);
            for (DataSet set : dataSets) {
                if (set.isVisible()) {
                    isAnyBarVisible = true;
                    break;
                }
            }
            if (isAnyBarVisible) {
                // An existing bar highlighter is kept instead of being rebuilt on each call.
                if (!(mHighlighter instanceof BarHighlighter)) {
                    mHighlighter = new BarHighlighter(this, ChartType.BAR);
                }
            } else {
                // With every bar set hidden a fresh ChartHighlighter is used, not the shared
                // chartHighlighter.
                mHighlighter = new ChartHighlighter(this);
            }
        } else if (dataSetChartTypes.size() > 1 && dataSetChartTypes.contains(ChartType.AREA_RANGE)) {
            // Combos containing area range but no bar also get a fresh ChartHighlighter;
            // single-type charts keep what initiatePlotOptions chose.
            mHighlighter = new ChartHighlighter(this);
        }
    }

    /**
     * Passes the configured whisker indices, skipping -1 ones, to the chart data's updateYMinMax
     * together with all sets of the type; with neither configured it does nothing. dataCalculation
     * calls it after calcMinMaxOfAxisInData has stored the per-axis bounds.
     */
    private void updateDataYMinMaxForBoxPlots(ChartType type) {
        BarRangePlotOption boxPlotOption = (BarRangePlotOption) plotOptions.get(type);
        //  minWhiskerIndex is index of DataSet used for MinWhisker Value
        int minWhiskerIndex = boxPlotOption.minWhiskersDataIndex;
        //  maxWhiskerIndex is index of DataSet used for MaxWhisker Value
        int maxWhiskerIndex = boxPlotOption.maxWhiskersDataIndex;
        if (minWhiskerIndex == -1 && maxWhiskerIndex == -1) {
            return;
        }
        ArrayList<Integer> dataIndexList = new ArrayList<>();
        if (minWhiskerIndex != -1) {
            dataIndexList.add(minWhiskerIndex);
        }
        if (maxWhiskerIndex != -1) {
            dataIndexList.add(maxWhiskerIndex);
        }
        ArrayList<DataSet> barRangeDataList = getData().getDataSetByType(type);
        getData().updateYMinMax(dataIndexList, barRangeDataList);
    }

    /**
     * Same pattern for bullet bars: the configured level and target marker indices, skipping -1
     * ones, go to updateYMinMax with all bar sets; with neither configured nothing happens.
     */
    private void updateDataYMinMaxForBullet() {

        BarPlotOptions plotOption = (BarPlotOptions) plotOptions.get(ChartType.BAR);
        //  levelDataSetIndex is index of DataSet used for Level Marker Value
        int levelDataSetIndex = plotOption.levelMarkerDataIndex;
        //  targetDataSetIndex is index of DataSet used for Target Marker Value
        int targetDataSetIndex = plotOption.targetMarkerDataIndex;
        if (levelDataSetIndex == -1 && targetDataSetIndex == -1) {
            return;
        }
        ArrayList<Integer> dataIndexList = new ArrayList<>();
        if (levelDataSetIndex != -1) {
            dataIndexList.add(levelDataSetIndex);
        }
        if (targetDataSetIndex != -1) {
            dataIndexList.add(targetDataSetIndex);
        }
        ArrayList<DataSet> barDataList = getData().getDataSetByType(ChartType.BAR);
        getData().updateYMinMax(dataIndexList, barDataList);
    }

    /**
     * Same pattern for dials, using the dial options' level and target marker indices and all dial
     * sets.
     */
    private void updateDataYMinMaxForDial() {
        DialPlotOption dialPlotOption = (DialPlotOption) plotOptions.get(ChartType.DIAL);
        //  levelDataSetIndex is index of DataSet used for Level Marker Value
        int levelDataSetIndex = dialPlotOption.levelMarkerDataIndex;
        //  targetDataSetIndex is index of DataSet used for Target Marker Value
        int targetDataSetIndex = dialPlotOption.targetMarkerDataIndex;
        if (levelDataSetIndex == -1 && targetDataSetIndex == -1) {
            return;
        }
        ArrayList<Integer> dataIndexList = new ArrayList<>();
        if (levelDataSetIndex != -1) {
            dataIndexList.add(levelDataSetIndex);
        }
        if (targetDataSetIndex != -1) {
            dataIndexList.add(targetDataSetIndex);
        }
        ArrayList<DataSet> barRangeDataList = getData().getDataSetByType(ChartType.DIAL);
        getData().updateYMinMax(dataIndexList, barRangeDataList);
    }


    /**
     * Single-set add. Cartesian types, marimekko and sankey go to CommonHelper. The rest act only
     * while touch is enabled: radar animates in after its group is dropped from deletedList;
     * packed bubble, word cloud, bubble pie and waterfall are passed on to addDataSets, where
     * waterfall falls through to CommonHelper. Other types only stop scrolling and clear the set
     * selection.
     */
    @Override
    public void addDataSet(DataSet dataSet, long duration) {
        switch (dataSet.chartType) {
            case BAR:
            case LINE:
            case AREA:
            case AREA_RANGE:
            case SCATTER:
            case BUBBLE:
            case BOXPLOT:
            case BAR_RANGE:
            case MARIMEKKO:
            case SANKEY:
                break;
            default:
                if (isTouchEnabled()) {
                    stopScroll();
                    updateLastSelectedDataSet(null);
                    ArrayList<DataSet> dataSetList = new ArrayList<>();
                    dataSetList.add(dataSet);
                    switch (dataSet.chartType) {
                        case RADAR:
                            // deletedList holds removal groups as lists; removing an equal
                            // one-element list drops the group that removing this set pushed, if
                            // one exists.
                            deletedList.remove(dataSetList);
                            dataSet.setVisible(true);
                            RadarHelper.addDataSets(this, dataSetList, duration);
                            return;
                        case PACKED_BUBBLE:
                        case WORD_CLOUD:
                        case BUBBLE_PIE:
                        case WATERFALL:
                            //WordCloud addDataSet animation is handled only in the addDataSets method. Hence calling addDatasets with single dataSet as a list
                            addDataSets(dataSetList, duration);
                            return;
                        default:
                            break;
                    }
                }
                return;
        }
        ArrayList<DataSet> sets = new ArrayList<>();
        sets.add(dataSet);
        CommonHelper.addDataSets(this, sets, duration);
    }

    /**
     * Types with dedicated add animations are handled here, and only while touch is enabled, which
     * those animations switch off while they run; other types go to CommonHelper. A mix of types
     * skips animation: the sets are shown, data is refreshed and onEntryAdded is sent at once.
     */
    @Override
    public void addDataSets(List<DataSet> newDataSets, long duration) {
        Set<ChartType> datasetTypes = getChartTypes(newDataSets);
        if (datasetTypes.contains(ChartType.RADAR) || datasetTypes.contains(ChartType.WORD_CLOUD) || datasetTypes.contains(ChartType.BUBBLE_PIE) || datasetTypes.contains(ChartType.PACKED_BUBBLE) || datasetTypes.contains(ChartType.SUNBURST)) {
            if (isTouchEnabled()) {
                stopScroll();
                updateLastSelectedDataSet(null);
                List<DataSet> dataSetList = new ArrayList<>();
                dataSetList.addAll(newDataSets);
                deletedList.remove(dataSetList);
                if (datasetTypes.size() > 1) {
                    for (DataSet dataSet : newDataSets) {
                        dataSet.setVisible(true);
                    }
                    setTouchEnabled(true);
                    notifyDataSetChanged(false);
                    //Invoke the onEntryAdded event to listen whenever a series is added
                    if (getChartActionListener() != null) {
                        getChartActionListener().onEntryAdded(this, null, newDataSets, true);
                    }
                    invalidate();
                } else {
                    // Only the first set's type is checked, since all sets share a single type on
                    // this branch.
                    ChartType chartType = newDataSets.get(0).chartType;
                    switch (chartType) {
                        case RADAR:
                            RadarHelper.addDataSets(this, newDataSets, duration);
                            break;
                        case PACKED_BUBBLE:
                            setTouchEnabled(false);
                            PackedBubbleHelper.doPackedBubbleAddDatasetsAnimation(this, newDataSets, duration);
                            break;
                        case WORD_CLOUD:
                            setTouchEnabled(false);
                            for (DataSet set : newDataSets) {
                                set.setVisible(true);
                            }
                            // Word shapes from before the new layout, captured so the existing
                            // words can be animated to their new places.
                            List<IShape> oldShapes = new ArrayList<>();
                            WordCloudPlotObject wordCloudPlotObject = (WordCloudPlotObject) getPlotObjects().get(ChartType.WORD_CLOUD);
                            if (wordCloudPlotObject != null) {
                                oldShapes.addAll(wordCloudPlotObject.getWordCloudSeries().getShapeList());
                            }
                            // The word layout is produced asynchronously; this callback runs once
                            // the wrapper has prepared the new shapes, which the
                            // notifyDataSetChanged call below starts. It plays two halves of the
                            // duration: existing words moving to their new places, then the new
                            // words appearing, after which touch is re-enabled and onEntryAdded
                            // sent.
                            wordCloudDataWrapper.setOnShapesPreparedOnJsResponse(new Runnable() {
                                @Override
                                public void run() {
                                    AnimatorSet set = new AnimatorSet();
                                    ArrayList<Animator> list = new ArrayList<>(WordCloudHelper.getWordCloudSeriesAlignAnimatorList(getChartInstance(), oldShapes, duration));
                                    set.playTogether(list);
                                    // An empty AnimatorSet would end at once, so an invalidate
                                    // animator is played to keep the half-duration timing.
                                    if (list.isEmpty()) {
                                        set.play(CommonHelper.getInvalidateAnimator(getChartInstance()));
                                    }
                                    // The align and the add animations each take half of the duration.
                                    set.setDuration(duration / 2);

                                    // The new sets' word shapes are removed or disabled before the
                                    // align phase starts, so only the add phase brings them in.
                                    WordCloudHelper.removeOrDisableWordShapesForDataSet(getChartInstance(), newDataSets, false);
                                    set.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            AnimatorSet set = new AnimatorSet();
                                            List<Animator> animatorList = WordCloudHelper.getWordCloudAddAnimatorListForSets(getChartInstance(), newDataSets);
                                            set.playTogether(animatorList);
                                            if (animatorList.isEmpty()) {
                                                set.play(CommonHelper.getInvalidateAnimator(getChartInstance()));
                                            }
                                            set.setDuration(duration / 2);
                                            set.addListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    setTouchEnabled(true);
                                                    //Invoke the onEntryAdded event to listen whenever a series is added
                                                    if (getChartActionListener() != null) {
                                                        getChartActionListener().onEntryAdded(getChartInstance(), null, newDataSets, true);
                                                    }
                                                }
                                            });
                                            set.start();
                                        }
                                    });
                                    set.start();
                                }
                            });
                            // Starts the relayout whose completion runs the callback above; with
                            // empty data, notifyDataSetChanged runs the callback directly.
                            notifyDataSetChanged(false);
                            break;
                        case BUBBLE_PIE:
                            setTouchEnabled(false);
                            stopScroll();
                            BubblePieHelper.doBubblePieSeriesAddSetAnimation(this, newDataSets, duration);
                            break;
                        case SUNBURST:
                            setTouchEnabled(false);
                            stopScroll();
                            SunBurstHelper.doSunBurstAddSetAnimation(this, newDataSets, duration);
                    }
                }
            }
            return;
        }
        CommonHelper.addDataSets(this, newDataSets, duration);
    }

    /**
     * Groups the entries by owning chart type, trying direct and then child membership and
     * skipping entries no set owns. If any entry belongs to pie, funnel, bubble pie, word cloud,
     * packed bubble or sankey, the whole list takes the animated path, which needs touch enabled;
     * otherwise everything goes to CommonHelper.
     */
    @Override
    public void addEntries(List<Entry> entries, long duration) {
        tempEntriesForType.clear();
        for (Entry entry : entries) {
            DataSet dataSet = getData().getDataSetForEntry(entry);
            if (dataSet == null) {
                dataSet = getData().getDataSetForChildEntry(entry);
            }
            if (dataSet == null) {
                continue;
            }
            if (!tempEntriesForType.containsKey(dataSet.chartType)) {
                tempEntriesForType.put(dataSet.chartType, new ArrayList<Entry>());
            }
            tempEntriesForType.get(dataSet.chartType).add(entry);
        }


        if (tempEntriesForType.containsKey(ChartType.PIE) || tempEntriesForType.containsKey(ChartType.FUNNEL) || tempEntriesForType.containsKey(ChartType.BUBBLE_PIE) || tempEntriesForType.containsKey(ChartType.WORD_CLOUD) || tempEntriesForType.containsKey(ChartType.PACKED_BUBBLE) || tempEntriesForType.containsKey(ChartType.SANKEY)) {
            if (isTouchEnabled()) {

                stopScroll();
                setTouchEnabled(false);
                updateLastSelectedEntry(null);
                deletedList.remove(entries);
                // Entries of more than one type are shown without animation; cartesian entries
                // passed along with a special-type one also end up here.
                if (tempEntriesForType.size() > 1) {
                    for (Entry entry : entries) {
                        entry.isVisible = true;
                    }
                    setTouchEnabled(true);
                    notifyDataSetChanged(false);
                    //Invoke the onEntryAdded event to listen whenever entries are added
                    if (getChartActionListener() != null) {
                        getChartActionListener().onEntryAdded(this, entries, null, false);
                    }
                    invalidate();
                    return;
                }
                // Only one type is present at this point, and its helper receives the full entry
                // list.
                for (ChartType type : tempEntriesForType.keySet()) {
                    switch (type) {
                        case PIE:
                            PieHelper.addEntries(this, entries, duration);
                            break;
                        case FUNNEL:
                            FunnelHelper.addEntries(entries, this, duration);
                            break;
                        case SANKEY:
                            SankeyHelper.addEntries(this, entries, duration);
                            break;
                        case PACKED_BUBBLE:
                            setTouchEnabled(false);
                            PackedBubbleHelper.doPackedBubbleAddEntriesAnimation(this, entries, duration);
                            break;
                        // Same two-phase word cloud flow as in addDataSets, applied to individual
                        // entries.
                        case WORD_CLOUD:
                            for (Entry entry : entries) {
                                entry.isVisible = true;
                            }
                            List<IShape> oldShapes = new ArrayList<>();
                            WordCloudPlotObject wordCloudPlotObject = (WordCloudPlotObject) getPlotObjects().get(ChartType.WORD_CLOUD);
                            if (wordCloudPlotObject != null) {
                                oldShapes.addAll(wordCloudPlotObject.getWordCloudSeries().getShapeList());
                            }
                            wordCloudDataWrapper.setOnShapesPreparedOnJsResponse(new Runnable() {
                                @Override
                                public void run() {
                                    AnimatorSet set = new AnimatorSet();
                                    ArrayList<Animator> list = new ArrayList<>(WordCloudHelper.getWordCloudSeriesAlignAnimatorList(getChartInstance(), oldShapes, duration));
                                    set.playTogether(list);
                                    if (list.isEmpty()) {
                                        set.play(CommonHelper.getInvalidateAnimator(getChartInstance()));
                                    }
                                    // The align and the add animations each take half of the duration.
                                    set.setDuration(duration / 2);

                                    WordCloudHelper.removeOrDisableWordShapesForEntries(getChartInstance(), entries, false);
                                    set.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            AnimatorSet set = new AnimatorSet();
                                            List<Animator> animatorList = WordCloudHelper.getWordCloudAddAnimatorListForEntries(getChartInstance(), entries);
                                            set.playTogether(animatorList);
                                            if (animatorList.isEmpty()) {
                                                set.play(CommonHelper.getInvalidateAnimator(getChartInstance()));
                                            }
                                            set.setDuration(duration / 2);
                                            set.addListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    setTouchEnabled(true);
                                                    //Invoke the onEntryAdded event to listen whenever an entry is added to a word cloud.
                                                    if (getChartActionListener() != null) {
                                                        getChartActionListener().onEntryAdded(getChartInstance(), entries, null, false);
                                                    }
                                                }
                                            });
                                            set.start();
                                        }
                                    });
                                    set.start();
                                }
                            });
                            notifyDataSetChanged(false);
                            break;
                        case BUBBLE_PIE:
                            BubblePieHelper.doBubblePieSeriesAddEntriesAnimation(this, entries, duration);
                            break;
                    }
                }
            }
            return;
        }
        CommonHelper.addEntries(this, entries, duration);
    }

    /**
     * Single-entry add. Cartesian types, radar, marimekko and sankey go to CommonHelper; an entry
     * that no set owns just re-enables touch.
     */
    @Override
    public void addEntry(Entry entry, long duration) {
        DataSet dataSet = getData().getDataSetForEntry(entry);
        if (dataSet == null) {
            dataSet = getData().getDataSetForChildEntry(entry);
        }
        if (dataSet == null) {
            setTouchEnabled(true);
            return;
        }
        switch (dataSet.chartType) {
            case RADAR:
            case BAR:
            case LINE:
            case AREA:
            case AREA_RANGE:
            case SCATTER:
            case BUBBLE:
            case BOXPLOT:
            case BAR_RANGE:
            case MARIMEKKO:
            case SANKEY:
                ArrayList<Entry> entryList = new ArrayList<>();
                entryList.add(entry);
                CommonHelper.addEntries(this, entryList, duration);
                break;
            default:
                stopScroll();
                updateLastSelectedEntry(null);
                List<Entry> entries = new ArrayList<>();
                entries.add(entry);
                deletedList.remove(entries);
                switch (dataSet.chartType) {
                    case PIE:
                        PieHelper.addEntry(this, entry);
                        break;
                    case FUNNEL:
                        // The funnel is built twice: with the entry visible to get its target
                        // shape, then with it hidden so the series matches the picture before the
                        // add. The entry is marked visible again without a rebuild, and
                        // doFilterAnimation moves from the first build's shapes minus the target
                        // to the current ones, true marking an add.
                        entry.isVisible = true;
                        notifyDataSetChanged(false);
                        List<IShape> oldShapes = FunnelHelper.getFunnelSeries(this).getShapeList();
                        DataPathShape destinationShape = (DataPathShape) getShapeForObject(entry);
                        entry.isVisible = false;
                        notifyDataSetChanged(false);
                        entry.isVisible = true;
                        oldShapes.remove(destinationShape);
                        FunnelHelper.doFilterAnimation(destinationShape, this, duration, oldShapes, FunnelHelper.getFunnelSeries(this).getShapeList(), true);
                        break;
                    case PACKED_BUBBLE:
                    case WORD_CLOUD:
                    case BUBBLE_PIE:
                    case SUNBURST:
                        // These types animate through addEntries with a one-element list.
                        ArrayList<Entry> wordCloudEntry = new ArrayList<>();
                        wordCloudEntry.add(entry);
                        addEntries(wordCloudEntry, duration);
                        break;
                }
        }
    }

    /**
     * Only one custom adjuster is kept; a new one replaces the old, and removeScaleAdjuster clears
     * it.
     */
    public void addScaleAdjuster(IPlotScaleAdjuster adjuster) {
        customScaleAdjuster = adjuster;
    }

    /**
     * Jobs need the chart's dimensions: with them known the job is posted to the view's message
     * queue, otherwise it waits in mJobs.
     */
    @Override
    public void addViewportJob(Runnable job) {
        if (mViewPortHandler.hasChartDimens()) {
            post(job);
        } else {
            mJobs.add(job);
        }
    }

    /**
     * Animates an axis from one range to another with touch disabled; identical ranges return at
     * once. When the new span is larger, the label interval is set up front to span over label
     * count. Every frame recomputes axis correction, both matrices and shapes; the last frame
     * re-enables touch and runs a full notifyDataSetChanged.
     */
    public void animateAxis(final AxisBase axis, final double fromStart, final double fromEnd, final double toStart, final double toEnd, long duration) {
        if (fromStart == toStart && fromEnd == toEnd) {
            return;
        }
        stopScroll();
        setTouchEnabled(false);

        double diffDiff = Math.abs(fromStart - fromEnd);
        double diffNew = Math.abs(toStart - toEnd);
        if (diffNew > diffDiff) {
            axis.interval = diffNew / axis.getLabelCount();
        }


        // Bounds move linearly: going from 0 to 10 gives startDiff -10, so at fraction 0.5 the
        // start is 0 - (-10 × 0.5) = 5.
        final double startDiff = (fromStart - toStart);
        final double diff = (fromEnd - toEnd);


        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                axis.calculate(fromStart - startDiff * fraction, fromEnd - diff * fraction);
                axisCorrection();
                prepareOffsetMatrix();
                prepareValuePxMatrix();
                prepareShapes(false);
                invalidate();
                if (animation.getAnimatedFraction() == 1.0f) {
                    setTouchEnabled(true);
                    notifyDataSetChanged(false);
                }
            }
        });

        animator.setDuration(duration);
        animator.start();
    }

/**
 * Computes each axis's range from the prepared data; bX and bY are passed to
 * setCurrentAxisCategory for ordinal axes. Pie only needs slice angles; dial and radar, heat map
 * and all other charts take separate branches, each but pie ending with axisCorrection.
 */
@Override
    public void calcMinMaxInAxis(boolean bX, boolean bY) {
        if (plotObjects.containsKey(ChartType.PIE)) {
        /*used only for pie charts, computes the angles of the slices*/
            PieHelper.calcAnglesForPieData(this);
        } else if (plotObjects.containsKey(ChartType.DIAL) || plotObjects.containsKey(ChartType.RADAR)) {
            // Polar ordinal ranges start at 0 and span the category count: dial drops one, so n
            // categories give 0 to n - 1, while radar keeps 0 to n.
            double dataXMin = 0;

            int minusVal = 0;
            if (plotObjects.containsKey(ChartType.DIAL)) {
                minusVal = plotObjects.containsKey(ChartType.DIAL) ? 1 : 0;
            }
            if (mXAxis.isEnabled()) {
                if (mXAxis.getScaleType() == AxisBase.ScaleType.ORDINAL) {
                    mXAxis.setCurrentAxisCategory(new ArrayList<>(getData().getXUniqueStrings().values()), bX);
                    mXAxis.calculate(dataXMin, mXAxis.getCurrentAxisCategory().size());
                } else if (mXAxis.getScaleType() == AxisBase.ScaleType.POLAR_ORDINAL) {
                    mXAxis.setCurrentAxisCategory(new ArrayList<>(getData().getXUniqueStrings().values()), bX);
                    mXAxis.calculate(dataXMin, mXAxis.getCurrentAxisCategory().size() - minusVal);
                }
            }
            for (YAxis axisBase : yAxisList) {
                if (plotObjects.containsKey(ChartType.DIAL)) {
                    // Dial axes get no extra space above or below the data.
                    axisBase.setSpaceTop(0);
                    axisBase.setSpaceBottom(0);
                }
                if (axisBase.isEnabled()) {
                    if (axisBase.getScaleType() == AxisBase.ScaleType.ORDINAL) {
                        minusVal = plotObjects.containsKey(ChartType.DIAL) ? 1 : 0;
                        ArrayList<String> yValues = new ArrayList<>(getData().getYUniqueStrings(axisBase.getAxisIndex()).values());
                        axisBase.setCurrentAxisCategory(yValues, bY);
                        axisBase.calculate(dataXMin, yValues.size() - minusVal);
                    } else if (axisBase.getScaleType() == AxisBase.ScaleType.POLAR_ORDINAL) {
                        minusVal = plotObjects.containsKey(ChartType.DIAL) ? 1 : 0;
                        ArrayList<String> yValues = new ArrayList<>(getData().getYUniqueStrings(axisBase.getAxisIndex()).values());
                        axisBase.setCurrentAxisCategory(yValues, bY);
                        axisBase.calculate(dataXMin, yValues.size() - minusVal);
                    } else {
                        double yMin = mData.getYMin(axisBase.getAxisIndex());
                        double yMax = mData.getYMax(axisBase.getAxisIndex());
                        // A flat dial range is extended to zero: 40 to 40 becomes 0 to 40, and -5
                        // to -5 becomes -5 to 0.
                        if (plotObjects.containsKey(ChartType.DIAL) && yMin == yMax) {
                            if (yMin >= 0) {
                                yMin = 0;
                            } else {
                                yMax = 0;
                            }
                        }
                        // Date-time scales pick an interval only for a non-empty range and then
                        // snap both ends through the time scale; other scales snap through their
                        // scale object.
                        if (axisBase.getScaleType() == AxisBase.ScaleType.DATETIME) {
                            if (yMin != yMax) {
                                TimeScale timeScale = (TimeScale) axisBase.getScaleObject();
                                if (timeScale.timeScaleMode == TimeScale.TimeScaleMode.AUTO) {
                                    timeScale.intervalType = timeScale.getAutoIntervalType(yMin, yMax);
                                }
                                yMin = timeScale.getScaleMin(yMin);
                                yMax = timeScale.getScaleMax(yMax);
                            }
                        } else {
                            yMin = axisBase.getScaleObject().getScaleMin(yMin);
                            yMax = axisBase.getScaleObject().getScaleMax(yMax);
                        }
                        axisBase.calculate(yMin, yMax);
                    }
                }
            }
            axisCorrection();
        } else if (plotObjects.containsKey(ChartType.HEAT_MAP)) {
            if (mXAxis.isEnabled() && mXAxis.getScaleType() == AxisBase.ScaleType.ORDINAL) {
                mXAxis.setCurrentAxisCategory(new ArrayList<>(getData().getXUniqueStrings().values()), bX);
                // Heat map categories sit on integer positions, so the range runs half a cell past
                // each end: 3 categories give -0.5 to 2.5.
                mXAxis.calculate(-0.5, mXAxis.getCurrentAxisCategory().size() - 1 + 0.5);
            }
            for (YAxis axisBase : yAxisList) {
                axisBase.setSpaceTop(0);
                axisBase.setSpaceBottom(0);
                if (axisBase.isEnabled() && axisBase.getScaleType() == AxisBase.ScaleType.ORDINAL) {
                    axisBase.setCurrentAxisCategory(new ArrayList<>(getData().getYUniqueStrings(axisBase.getAxisIndex()).values()), bY);
                    axisBase.calculate(-0.5, axisBase.getCurrentAxisCategory().size() - 1 + 0.5);
                }
            }
            axisCorrection();
        } else {
            double dataXMin = getData().getXMin();
            double dataXMax = getData().getXMax();
            if (mXAxis.isEnabled()) {
                if (mXAxis.getScaleType() == AxisBase.ScaleType.ORDINAL || mXAxis.getScaleType() == AxisBase.ScaleType.POLAR_ORDINAL) {
                    mXAxis.setCurrentAxisCategory(new ArrayList<>(getData().getXUniqueStrings().values()), bX);
                    // Marimekko x spans 0 to the manager's total size rather than the data's x
                    // range.
                    if (plotObjects.containsKey(ChartType.MARIMEKKO)) {
                        mXAxis.calculate(0, mariMekkoDataManager.sizeSum);
                    } else {
                        mXAxis.calculate(dataXMin, dataXMax);
                    }
                } else {
                    if (mXAxis.getScaleType() == AxisBase.ScaleType.DATETIME) {
                        TimeScale timeScale = (TimeScale) mXAxis.getScaleObject();
                        if (dataXMin != dataXMax) {
                            if (timeScale.timeScaleMode == TimeScale.TimeScaleMode.AUTO) {
                                timeScale.intervalType = timeScale.getAutoIntervalType(dataXMin, dataXMax);
                            }
                            dataXMin = timeScale.getScaleMin(dataXMin);
                            dataXMax = timeScale.getScaleMax(dataXMax);
                        }
                    } else {
                        dataXMin = mXAxis.getScaleObject().getScaleMin(dataXMin);
                        dataXMax = mXAxis.getScaleObject().getScaleMax(dataXMax);
                    }
                    mXAxis.calculate(dataXMin, dataXMax);
                }
            }
            for (AxisBase axisBase : yAxisList) {
                if (axisBase.isEnabled()) {
                    if (axisBase.getScaleType() == AxisBase.ScaleType.ORDINAL || axisBase.getScaleType() == AxisBase.ScaleType.POLAR_ORDINAL) {
                        ArrayList<String> yValues = new ArrayList<>(getData().getYUniqueStrings(axisBase.getAxisIndex()).values());
                        axisBase.setCurrentAxisCategory(yValues, bY);
                        // Ordinal y axes span 0 to the last category index.
                        axisBase.calculate(0, axisBase.getCurrentAxisCategory().size() - 1);
                    } else {
                        double yMin = mData.getYMin(axisBase.getAxisIndex());
                        double yMax = mData.getYMax(axisBase.getAxisIndex());

                        if (axisBase.getScaleType() == AxisBase.ScaleType.DATETIME) {
                            TimeScale timeScale = (TimeScale) axisBase.getScaleObject();
                            if (yMin != yMax) {
                                if (timeScale.timeScaleMode == TimeScale.TimeScaleMode.AUTO) {
                                    timeScale.intervalType = timeScale.getAutoIntervalType(yMin, yMax);
                                }
                                yMin = timeScale.getScaleMin(yMin);
                                yMax = timeScale.getScaleMax(yMax);
                            }
                        } else {
                            yMin = axisBase.getScaleObject().getScaleMin(yMin);
                            yMax = axisBase.getScaleObject().getScaleMax(yMax);
                        }
                        axisBase.calculate(yMin, yMax);
                    }
                }
            }
            axisCorrection();
        }
    }

    /**
     * Stores, for each enabled y axis, the smallest and largest final y value of its sets in the
     * chart data. It reads finalYDataValues, so prepareFinalYValuesForChartData must have run
     * first.
     */
    public void calcMinMaxOfAxisInData() {
        if (!getPlotObjects().containsKey(ChartType.BAR)) {
            isChartStack();
        }
        for (YAxis yAxis : yAxisList) {
            if (yAxis.isEnabled()) {
                // Starts from getAxisDefaultMinValue, so axes with bars or stacked lines never
                // report a minimum above zero.
                double unionMin = getAxisDefaultMinValue(yAxis);
                double unionMax = -1 * Double.MAX_VALUE;
                HashMap<Integer, LinkedHashMap<Integer, double[]>> dataMap = getFinalYDataValues().get(yAxis.getAxisIndex());
                for (Integer dataSetIndex : dataMap.keySet()) {
                    DataSet dataSet = getData().getDataSetByIndex(dataSetIndex);
                    HashMap<Integer, double[]> dataSetMap = dataMap.get(dataSetIndex);
                    // The values at index 1 are collected for every set; area range, box plot and
                    // bar range sets also contribute the values at index 2.
                    double[] values = Utils.collectionToDoubleArray(dataSetMap.values(), 1);
                    for (double value : values) {
                        if (value < unionMin) {
                            unionMin = value;
                        }
                        if (value > unionMax) {
                            unionMax = value;
                        }
                    }
                    if (dataSet.chartType == ChartType.AREA_RANGE || dataSet.chartType == ChartType.BOXPLOT || dataSet.chartType == ChartType.BAR_RANGE) {
                        values = Utils.collectionToDoubleArray(dataSetMap.values(), 2);
                        for (double value : values) {
                            if (value < unionMin) {
                                unionMin = value;
                            }
                            if (value > unionMax) {
                                unionMax = value;
                            }
                        }
                    }
                }
                // An enabled axis without data is stored with its starting values,
                // Double.MAX_VALUE (or the default minimum) and -Double.MAX_VALUE.
                getData().getMinYValues().put(yAxis.getAxisIndex(), unionMin);
                getData().getMaxYValues().put(yAxis.getAxisIndex(), unionMax);
            }
        }
    }

    /**
     * Anchors the bounds of y axes holding visible filled-from-zero areas, bars, marimekko,
     * waterfall or dial sets at zero, writing both the axis's current bounds and the data's stored
     * bounds.
     */
    public void axisCorrection() {
        HashSet<Integer> axisIndices = new HashSet<>();
        ArrayList<DataSet> dataSets = getData().getDataSetByType(ChartType.AREA);

        if (dataSets != null && !dataSets.isEmpty()) {
            AreaPlotOption areaPlotOption = (AreaPlotOption) getPlotOptions().get(ChartType.AREA);
            boolean startAreaFromZero = areaPlotOption != null ? areaPlotOption.startAreaFromZero : true;

            for (DataSet dataSet : dataSets) {
                AreaRadarDataSetOption dataSetOption = (AreaRadarDataSetOption) dataSet.getDataSetOption();
                if (dataSet.isVisible() && dataSetOption.drawFilled && startAreaFromZero) {
                    axisIndices.add(dataSet.getAxisIndex());
                }
            }
        }

        ArrayList<DataSet> barDataSets = getData().getDataSetByType(ChartType.BAR);
        if (barDataSets != null && !barDataSets.isEmpty()) {
            for (DataSet dataSet : barDataSets) {
                if (dataSet.isVisible()) {
                    axisIndices.add(dataSet.getAxisIndex());
                }
            }
        }

        ArrayList<DataSet> marimekkoDataSets = getData().getDataSetByType(ChartType.MARIMEKKO);
        if (marimekkoDataSets != null && !marimekkoDataSets.isEmpty()) {
            for (DataSet dataSet : marimekkoDataSets) {
                if (dataSet.isVisible()) {
                    axisIndices.add(dataSet.getAxisIndex());
                }
            }
        }

        ArrayList<DataSet> waterFallDataSets = getData().getDataSetByType(ChartType.WATERFALL);
        if (waterFallDataSets != null && !waterFallDataSets.isEmpty()) {
            for (DataSet dataSet : waterFallDataSets) {
                if (dataSet.isVisible()) {
                    axisIndices.add(dataSet.getAxisIndex());
                }
            }
        }

        ArrayList<DataSet> dialDataSets = getData().getDataSetByType(ChartType.DIAL);
        if (dialDataSets != null && !dialDataSets.isEmpty()) {
            for (DataSet dataSet : dialDataSets) {
                if (dataSet.isVisible()) {
                    axisIndices.add(dataSet.getAxisIndex());
                }
            }
        }

        for (Integer axisIndex : axisIndices) {
            YAxis yAxis = getYAxis(axisIndex);
            if (yAxis == null || !yAxis.isEnabled()) {
                continue;
            }
            // Non-negative data without a custom minimum starts at 0. A custom minimum below zero
            // keeps its axis bound but records 0 as the data minimum.
            if (!yAxis.isAxisMinCustom() && getData().getYMin(yAxis.getAxisIndex()) >= 0) {
                yAxis.setCurrentAxisMinimum(0);
                getData().getMinYValues().put(yAxis.getAxisIndex(), 0.0);
            } else if (yAxis.isAxisMinCustom() && yAxis.getAxisMinimum() < 0) {
                getData().getMinYValues().put(yAxis.getAxisIndex(), 0.0);
            }
            // Non-positive data without a custom maximum ends at 0, except all-zero data, which
            // gets 1 so the range is not empty: bars of 0 only give 0 to 1, bars from -20 to -5
            // give a maximum of 0.
            if (!yAxis.isAxisMaxCustom() && getData().getYMax(yAxis.getAxisIndex()) <= 0) {
                if (getData().getYMax(yAxis.getAxisIndex()) == 0 && getData().getYMin(yAxis.getAxisIndex()) == 0) {
                    yAxis.setCurrentAxisMaximum(1);
                    getData().getMaxYValues().put(yAxis.getAxisIndex(), 1.0);
                } else {
                    yAxis.setCurrentAxisMaximum(0);
                    getData().getMaxYValues().put(yAxis.getAxisIndex(), 0.0);
                }
            }
        }
    }


    /**
     * Derives the four viewport offsets from axis labels, titles, limit values and extra offsets,
     * restrains the viewport to them and, for most chart types, rebuilds the transformer matrices
     * that depend on the content rectangle.
     */
    @Override
    public void calculateOffsets() {
        // Offsets set through setViewPortOffsets are left alone.
        if (!mCustomViewPortEnabled) {
            float offsetLeft = 0f, offsetRight = 0f, offsetTop = 0f, offsetBottom = 0f;
            // space taken by the axes on each side of the plot
            float xAxisOffsetLeft = 0f, xAxisOffsetRight = 0f, xAxisOffsetTop = 0f, xAxisOffsetBottom = 0f;

            // Every side is clamped to at least mMinOffset, converted from dp to pixels.
            float minOffset = Utils.convertDpToPixel(mMinOffset);

            // Packed bubble and geo maps reserve only the extra offsets and return before the
            // showPlot handling.
            if (getPlotObjects().containsKey(ChartType.PACKED_BUBBLE) || getPlotObjects().containsKey(ChartType.GEO_HEATMAP)) {

                this.mViewPortHandler.restrainViewPort(Math.max(minOffset, getExtraLeftOffset()), Math.max(minOffset, getExtraTopOffset()), Math.max(minOffset, getExtraRightOffset()), Math.max(minOffset, getExtraBottomOffset()));
                prepareValuePxMatrix();
                prepareOffsetMatrix();
                return;
            } else if (isXYChart()) {

                // Space for the limit-value labels of y axes that are hidden but still draw limit
                // lines outside the chart; it is combined with the axis space by max, not by sum.
                float limitValPosOffsetLeft = 0, limitValPosOffsetRight = 0, limitValPosOffsetTop = 0, limitValPosOffsetBottom = 0;

                if (this.isRotated()) {
                    // rotated: left y axes go on top, right y axes at the bottom, the x axis on the left or right

                    for (YAxis yAxis : yAxisList) {
                        // Hidden axes take no stacking slot, so their axisOffset is 0.
                        if (yAxis.isEnabled() && !yAxis.isVisible() && yAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART && yAxis.isOffsetNeededForLimitLine()) {
                            float maxHeight = yAxis.getLimitValueMaxHeight();
                            maxHeight += maxHeight > 0 ? yAxis.getLabelOffset().top + yAxis.getLabelOffset().bottom : 0f;
                            if (yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                                limitValPosOffsetTop = Math.max(limitValPosOffsetTop, maxHeight);
                            } else {
                                limitValPosOffsetBottom = Math.max(limitValPosOffsetBottom, maxHeight);
                            }
                            yAxis.axisOffset = 0;
                        }
                    }

                    for (YAxis yAxis : yAxisList) {
                        if (yAxis.isEnabled() && yAxis.isVisible()) {
                            boolean isLabelDrawn = yAxis.isDrawLabelsEnabled();
                            boolean isTitleDrawn = yAxis.isDrawAxisTitle() && !yAxis.getAxisTitle().isEmpty();
                            float labelHeightOffset = 0f, limitValMaxHeight = 0f;
                            // A visible axis first reserves its limit label height; drawn labels
                            // then replace that with the required label height, and the larger of
                            // the two is kept below.
                            if (yAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART && yAxis.isOffsetNeededForLimitLine()) {
                                limitValMaxHeight = yAxis.getLimitValueMaxHeight();
                                labelHeightOffset = (limitValMaxHeight > 0 ? yAxis.getLabelOffset().top + yAxis.getLabelOffset().bottom : 0f) + limitValMaxHeight;
                            }
                            if (isLabelDrawn) {
                                yAxis.computeRequiredOffset();
                                labelHeightOffset = yAxis.getRequiredLabelHeightOffset();
                            }
                            // Left-dependent axes stack above the content and record their offset
                            // as minus the space already used; right-dependent ones stack below it
                            // with a positive offset.
                            if (yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                                if (isLabelDrawn) {

                                    // Worked numbers: required 20 and limit 25 keep 25, plus
                                    // description 4, plus label padding 3 + 3 gives 35 with the
                                    // title off; the axis then takes max(35, its minimum size).
                                    labelHeightOffset = Math.max(labelHeightOffset, limitValMaxHeight);
                                    labelHeightOffset += yAxis.getDescriptionOffset();
                                    labelHeightOffset = yAxis.getLabelOffset().top + yAxis.getLabelOffset().bottom + labelHeightOffset + (yAxis.isDrawAxisTitle() ? yAxis.getAxisTitleOffset().top + yAxis.getAxisTitleOffset().bottom : 0.f);
                                } else if (isTitleDrawn) {
                                    labelHeightOffset = Math.max(labelHeightOffset, limitValMaxHeight);
                                    labelHeightOffset += yAxis.getDescriptionOffset();
                                    labelHeightOffset = yAxis.getLabelOffset().top + yAxis.getLabelOffset().bottom + labelHeightOffset + (yAxis.isDrawAxisTitle() ? yAxis.getAxisTitleOffset().top + yAxis.getAxisTitleOffset().bottom : 0.f);
                                }
                                // Axes without labels or title still occupy at least their minimum
                                // axis size.
                                yAxis.axisOffset = -xAxisOffsetTop;
                                xAxisOffsetTop += Math.max(labelHeightOffset, yAxis.getMinimumAxisSize());
                            } else {
                                if (isLabelDrawn) {

                                    labelHeightOffset = Math.max(labelHeightOffset, limitValMaxHeight);
                                    labelHeightOffset += yAxis.getDescriptionOffset();
                                    labelHeightOffset = yAxis.getLabelOffset().top + yAxis.getLabelOffset().bottom + labelHeightOffset + (yAxis.isDrawAxisTitle() ? yAxis.getAxisTitleOffset().top + yAxis.getAxisTitleOffset().bottom : 0.f);
                                }
                                yAxis.axisOffset = xAxisOffsetBottom;
                                xAxisOffsetBottom += Math.max(labelHeightOffset, yAxis.getMinimumAxisSize());
                            }
                        }
                    }

                    if (mXAxis.isEnabled()) {

                        // The x axis counts labels and title only when visible; its limit value
                        // width is still reserved when the axis sits at BOTTOM, or at TOP with
                        // limit lines needing space.
                        boolean isLabelDrawn = mXAxis.isDrawLabelsEnabled() && mXAxis.isVisible();
                        boolean isTitleDrawn = mXAxis.isDrawAxisTitle() && !mXAxis.getAxisTitle().isEmpty() && mXAxis.isVisible();


                        float labelWidthOffset = 0;
                        float limitValMaxWidth = 0;
                        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || (mXAxis.getPosition() == XAxis.XAxisPosition.TOP && mXAxis.isOffsetNeededForLimitLine())) {

                            limitValMaxWidth = mXAxis.getLimitValueMaxWidth();
                            labelWidthOffset = mXAxis.getLabelOffset().left + mXAxis.getLabelOffset().right + limitValMaxWidth;
                        }
                        if (isLabelDrawn) {
                            mXAxis.computeRequiredOffset();

                            float maxLabelWidth = Math.max(limitValMaxWidth, mXAxis.getRequiredLabelWidthOffset());
                            labelWidthOffset = mXAxis.getLabelOffset().left + mXAxis.getLabelOffset().right + mXAxis.getDescriptionOffset() + (mXAxis.isDrawAxisTitle() ? mXAxis.getAxisTitleOffset().left + mXAxis.getAxisTitleOffset().right : 0.f) + maxLabelWidth;


                        } else if (isTitleDrawn) {
                            // Title-only space is added on top of any limit-value width already
                            // reserved.
                            labelWidthOffset += mXAxis.getLabelOffset().left + mXAxis.getLabelOffset().right + mXAxis.getDescriptionOffset() + (mXAxis.isDrawAxisTitle() ? mXAxis.getAxisTitleOffset().left + mXAxis.getAxisTitleOffset().right : 0.f);

                        }
                        // Rotated, the x axis occupies the left side for bottom positions and the
                        // right side for top positions.
                        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {

                            xAxisOffsetLeft += Math.max(labelWidthOffset, mXAxis.getMinimumAxisSize());
                        } else if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {
                            xAxisOffsetRight += Math.max(labelWidthOffset, mXAxis.getMinimumAxisSize());
                        }
                    }
                } else {

                    // The unrotated layout mirrors the rotated one: y axes stack left and right by
                    // dependency, and the x axis takes the bottom or the top.
                    for (YAxis yAxis : yAxisList) {
                        if (yAxis.isEnabled() && !yAxis.isVisible() && yAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART && yAxis.isOffsetNeededForLimitLine()) {
                            float maxWidth = yAxis.getLimitValueMaxWidth();
                            maxWidth += maxWidth > 0 ? yAxis.getLabelOffset().left + yAxis.getLabelOffset().right : 0f;
                            if (yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                                limitValPosOffsetLeft = Math.max(limitValPosOffsetLeft, maxWidth);
                            } else {
                                limitValPosOffsetRight = Math.max(limitValPosOffsetRight, maxWidth);
                            }
                            yAxis.axisOffset = 0;
                        }
                    }

                    for (YAxis yAxis : yAxisList) {
                        if (yAxis.isEnabled() && yAxis.isVisible()) {
                            boolean isLabelDrawn = yAxis.isDrawLabelsEnabled();
                            boolean isTitleDrawn = yAxis.isDrawAxisTitle() && !yAxis.getAxisTitle().isEmpty();
                            float labelWidthOffset = 0f, limitValMaxWidth = 0f;
                            if (yAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART && yAxis.isOffsetNeededForLimitLine()) {
                                limitValMaxWidth = yAxis.getLimitValueMaxWidth();
                                labelWidthOffset = (limitValMaxWidth > 0 ? yAxis.getLabelOffset().left + yAxis.getLabelOffset().right : 0f) + limitValMaxWidth;
                            }
                            if (isLabelDrawn) {
                                yAxis.computeRequiredOffset();
                                labelWidthOffset = yAxis.getRequiredLabelWidthOffset();
                            }
                            if (yAxis.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                                if (isLabelDrawn) {
                                    labelWidthOffset = Math.max(labelWidthOffset, limitValMaxWidth);
                                    labelWidthOffset += yAxis.getDescriptionOffset();
                                    labelWidthOffset = yAxis.getLabelOffset().left + yAxis.getLabelOffset().right + labelWidthOffset + (yAxis.isDrawAxisTitle() ? yAxis.getAxisTitleOffset().left + yAxis.getAxisTitleOffset().right : 0.f);
                                } else if (isTitleDrawn) {

                                    labelWidthOffset = Math.max(labelWidthOffset, limitValMaxWidth);
                                    labelWidthOffset += yAxis.getDescriptionOffset();
                                    labelWidthOffset = yAxis.getLabelOffset().left + yAxis.getLabelOffset().right + labelWidthOffset + (yAxis.isDrawAxisTitle() ? yAxis.getAxisTitleOffset().left + yAxis.getAxisTitleOffset().right : 0.f);
                                }
                                // Left axes record minus the width already used on the left, so
                                // the first gets 0 and the next minus the first one's width.
                                yAxis.axisOffset = -xAxisOffsetLeft;
                                xAxisOffsetLeft += Math.max(labelWidthOffset, yAxis.getMinimumAxisSize());
                            } else {
                                if (isLabelDrawn) {
                                    labelWidthOffset = Math.max(labelWidthOffset, limitValMaxWidth);
                                    labelWidthOffset += yAxis.getDescriptionOffset();
                                    labelWidthOffset = yAxis.getLabelOffset().left + yAxis.getLabelOffset().right + labelWidthOffset + (yAxis.isDrawAxisTitle() ? yAxis.getAxisTitleOffset().left + yAxis.getAxisTitleOffset().right : 0.f);
                                } else if (isTitleDrawn) {

                                    labelWidthOffset = Math.max(labelWidthOffset, limitValMaxWidth);
                                    labelWidthOffset += yAxis.getDescriptionOffset();
                                    labelWidthOffset = yAxis.getLabelOffset().left + yAxis.getLabelOffset().right + labelWidthOffset + (yAxis.isDrawAxisTitle() ? yAxis.getAxisTitleOffset().left + yAxis.getAxisTitleOffset().right : 0.f);
                                }
                                yAxis.axisOffset = xAxisOffsetRight;
                                xAxisOffsetRight += Math.max(labelWidthOffset, yAxis.getMinimumAxisSize());
                            }

                        }
                    }


                    if (mXAxis.isEnabled()) {
                        boolean isLabelDrawn = mXAxis.isDrawLabelsEnabled() && mXAxis.isVisible();
                        boolean isTitleDrawn = mXAxis.isDrawAxisTitle() && !mXAxis.getAxisTitle().isEmpty() && mXAxis.isVisible();

                        float labelHeightOffset = 0;
                        float limitValMaxHeight = 0;
                        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || (mXAxis.getPosition() == XAxis.XAxisPosition.TOP && mXAxis.isOffsetNeededForLimitLine())) {

                            limitValMaxHeight = mXAxis.getLimitValueMaxHeight();
                            labelHeightOffset = mXAxis.getLabelOffset().top + mXAxis.getLabelOffset().bottom + limitValMaxHeight;
                        }
                        if (isLabelDrawn) {
                            mXAxis.computeRequiredOffset();
                            float maxLabelHeight = Math.max(limitValMaxHeight, mXAxis.getRequiredLabelHeightOffset());
                            labelHeightOffset = mXAxis.getLabelOffset().top + mXAxis.getLabelOffset().bottom + mXAxis.getDescriptionOffset() + (mXAxis.isDrawAxisTitle() ? mXAxis.getAxisTitleOffset().top + mXAxis.getAxisTitleOffset().bottom : 0.f) + maxLabelHeight;
                        } else if (isTitleDrawn) {
                            labelHeightOffset += mXAxis.getLabelOffset().top + mXAxis.getLabelOffset().bottom + mXAxis.getDescriptionOffset() + (mXAxis.isDrawAxisTitle() ? mXAxis.getAxisTitleOffset().top + mXAxis.getAxisTitleOffset().bottom : 0.f);
                        }
                        // Inside positions reserve the same space as the outside ones.
                        if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {

                            xAxisOffsetBottom += Math.max(labelHeightOffset, mXAxis.getMinimumAxisSize());
                        } else if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {
                            xAxisOffsetTop += Math.max(labelHeightOffset, mXAxis.getMinimumAxisSize());
                        }
                    }
                }

                // Extra offsets are added to the stacked axis space on each side.
                offsetTop = getExtraTopOffset() + xAxisOffsetTop;
                offsetRight = getExtraRightOffset() + xAxisOffsetRight;
                offsetBottom = getExtraBottomOffset() + xAxisOffsetBottom;
                offsetLeft = getExtraLeftOffset() + xAxisOffsetLeft;
                // Each side gets the largest of the minimum offset, the axis space and the
                // limit-label reservation.
                this.mViewPortHandler.restrainViewPort(Math.max(minOffset, Math.max(offsetLeft, limitValPosOffsetLeft)), Math.max(minOffset, Math.max(offsetTop, limitValPosOffsetTop)), Math.max(minOffset, Math.max(offsetRight, limitValPosOffsetRight)), Math.max(minOffset, Math.max(offsetBottom, limitValPosOffsetBottom)));


                // With a restricted level-marker layout, the bar area is narrowed and centred when
                // it needs less than the content width.
                if (getPlotObjects().containsKey(ChartType.BAR)) {
                    BarPlotOptions barPlotOptions = ((BarPlotOptions) getPlotOptions().get(ChartType.BAR));
                    if (barPlotOptions.isRestrictViewPortToLevelMarkerWidth()) {
                        if (barPlotOptions.levelMarkerWidthPixel != 0f) {
                            // Layout length is the wider of level marker and bar, plus bar space,
                            // times the x axis range: (30 + 10) × 10 = 400 px in a 1000 px chart
                            // leaves 300 px on each side.
                            float layoutWidth = (float) ((Math.max(barPlotOptions.levelMarkerWidthPixel, barPlotOptions.barMaxWidPx) + barPlotOptions.barSpacePx) * mXAxis.mAxisRange);
                            if (layoutWidth < mViewPortHandler.contentWidth()) {
                                if (!isRotated()) {
                                    offsetLeft = getViewPortHandler().getChartWidth() / 2.f - layoutWidth / 2.f;
                                    offsetRight = getViewPortHandler().getChartWidth() - (getViewPortHandler().getChartWidth() / 2.f + layoutWidth / 2.f);
                                } else {
                                    offsetTop = getViewPortHandler().getChartHeight() / 2.f - layoutWidth / 2.f;
                                    offsetBottom = getViewPortHandler().getChartHeight() - (getViewPortHandler().getChartHeight() / 2.f + layoutWidth / 2.f);
                                }
                            }
                            // Restrains again with the centred offsets, still clamped to the
                            // minimum offset.
                            this.mViewPortHandler.restrainViewPort(Math.max(minOffset, offsetLeft), Math.max(minOffset, offsetTop), Math.max(minOffset, offsetRight), Math.max(minOffset, offsetBottom));

                        }
                    }

                }
                if (mLogEnabled)
                    Log.i("ZChart", "offsetLeft: " + offsetLeft + ", offsetTop: " + offsetTop + ", offsetRight: " + offsetRight + ", offsetBottom: " + offsetBottom);

                if (mLogEnabled) {
                    Log.i("ZChart", "Content: " + mViewPortHandler.getContentRect().toString());
                }

                prepareOffsetMatrix();
                prepareValuePxMatrix();
            } else if (getPlotObjects().containsKey(ChartType.FUNNEL)) {
                // Funnels use the larger of outer padding and extra offset per side, and return
                // before the matrices and the showPlot handling.
                FunnelPlotOption option = (FunnelPlotOption) getPlotOptions().get(ChartType.FUNNEL);
                float outerPadding = option.getOuterPadding();
                this.mViewPortHandler.restrainViewPort(Math.max(outerPadding, getExtraLeftOffset()), Math.max(outerPadding, getExtraTopOffset()), Math.max(outerPadding, getExtraRightOffset()), Math.max(outerPadding, getExtraBottomOffset()));
                return;
            } else {
                if (getPlotObjects().containsKey(ChartType.PIE)) {
                    PiePlotOptions piePlotOptions = (((PiePlotOptions) getPlotOptions().get(ChartType.PIE)));
                    DataSet dataSet = getData().getDataSetByType(ChartType.PIE).get(0);
                    // -999 marks that no outside labels exist; the resulting negative side offset
                    // is then replaced by the minimum offset.
                    float valuesWidth = -999;
                    if (dataSet.isDrawValuesEnabled() || (piePlotOptions.isDrawEntryLabel() && (piePlotOptions.mXValuePosition == PiePlotOptions.ValuePosition.OUTSIDE_SLICE || piePlotOptions.mYValuePosition == PiePlotOptions.ValuePosition.OUTSIDE_SLICE))) {

                        Paint textPaint = new Paint();
                        textPaint.setTextSize(dataSet.getValueTextSize());

                        int entryCount = dataSet.getEntryCount();
                        ValueFormatter formatter = dataSet.getValueFormatter();

                        // Measures the widest outside label among visible entries, category
                        // strings and formatted values alike, so both sides can fit it.
                        for (int i = 0; i < entryCount; i++) {
                            Entry entry = dataSet.getEntryForIndex(i);
                            String s = formatter.getFormattedValue(entry, entry.getY());

                            if (!entry.isVisible) continue;
                            if (entry.getxString() != null && piePlotOptions.mXValuePosition == PiePlotOptions.ValuePosition.OUTSIDE_SLICE) {
                                valuesWidth = Math.max(valuesWidth, Utils.calcTextWidth(textPaint, entry.getxString()));
                            }
                            if (!Double.isNaN(entry.getY()) && piePlotOptions.mYValuePosition == PiePlotOptions.ValuePosition.OUTSIDE_SLICE) {
                                valuesWidth = Math.max(valuesWidth, Utils.calcTextWidth(textPaint, s));
                            }

                        }
                    }
                    // Horizontal sides get the label width plus 10 px; vertical sides only the
                    // minimum offset.
                    mViewPortHandler.restrainViewPort(Math.max(minOffset, valuesWidth + 10f), Math.max(minOffset, 0f), Math.max(minOffset, valuesWidth + 10f), Math.max(minOffset, 0f));
                    centerPlotForPieDial(ChartType.PIE);

                } else if (getPlotObjects().containsKey(ChartType.DIAL)) {
                    float labelWidthOffset = 0, labelHeightOffset = 0;


                    // The loop keeps the values of the last enabled, visible, labelled axis: an
                    // outside-label axis sets both offsets from its label size plus its largest
                    // label padding.
                    for (YAxis yAxis : yAxisList) {
                        if (yAxis.isEnabled() && yAxis.isDrawLabelsEnabled() && yAxis.isVisible()) {
                            yAxis.computeRequiredOffset();

                            if (yAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                                labelWidthOffset = yAxis.getRequiredLabelWidthOffset();
                                labelWidthOffset += Math.max(Math.max(yAxis.getLabelOffset().left, yAxis.getLabelOffset().right), Math.max(yAxis.getLabelOffset().top, yAxis.getLabelOffset().bottom));
                                labelHeightOffset = yAxis.getRequiredLabelHeightOffset();
                                labelHeightOffset += Math.max(Math.max(yAxis.getLabelOffset().left, yAxis.getLabelOffset().right), Math.max(yAxis.getLabelOffset().top, yAxis.getLabelOffset().bottom));
                            } else {
                                // an axis with its labels inside the chart discards the offsets found so far
                                labelWidthOffset = 0;
                                labelHeightOffset = 0;
                            }
                        }

                    }
                    if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() && mXAxis.isVisible()) {
                        mXAxis.computeRequiredOffset();
                    }

                    // Whatever the axes need, the dial still reserves room for its minimum and
                    // maximum labels.
                    FSize fSize = DialHelper.getOffsetNeededForMinMaxLAbel(this);
                    labelWidthOffset = labelWidthOffset < fSize.width ? fSize.width : labelWidthOffset;
                    labelHeightOffset = labelHeightOffset < fSize.height ? fSize.height : labelHeightOffset;


                    // Horizontal sides get 10 px beyond the label space; the pooled size is
                    // recycled after use.
                    this.mViewPortHandler.restrainViewPort(Math.max(minOffset, getExtraLeftOffset() + labelWidthOffset + 10.f), Math.max(minOffset, getExtraTopOffset() + labelHeightOffset), Math.max(minOffset, getExtraRightOffset() + labelWidthOffset + 10.f), Math.max(minOffset, getExtraBottomOffset() + labelHeightOffset));

                    centerPlotForPieDial(ChartType.DIAL);
                    prepareValuePxMatrix();
                    prepareOffsetMatrix();
                    FSize.recycleInstance(fSize);

                } else if (getPlotObjects().containsKey(ChartType.RADAR)) {
                    // Radar reserves room only for the x axis category labels, plus 10 px on every
                    // side; y axes just compute their own offsets.
                    float labelWidthOffset = 0, labelHeightOffset = 0;
                    if (mXAxis.isEnabled() && mXAxis.isVisible()) {
                        mXAxis.computeRequiredOffset();
                        if (mXAxis.isDrawLabelsEnabled()) {
                            labelWidthOffset = mXAxis.getRequiredLabelWidthOffset();

                            labelWidthOffset += Math.max(mXAxis.getLabelOffset().left, mXAxis.getLabelOffset().right);
                            labelHeightOffset = mXAxis.getRequiredLabelHeightOffset();
                            labelHeightOffset += Math.max(mXAxis.getLabelOffset().top, mXAxis.getLabelOffset().bottom);
                        }
                    }


                    for (YAxis axis :
                            this.yAxisList) {
                        if (axis.isEnabled() && axis.isVisible()) {
                            axis.computeRequiredOffset();
                        }
                    }

                    this.mViewPortHandler.restrainViewPort(Math.max(minOffset, getExtraLeftOffset() + labelWidthOffset + 10.f), Math.max(minOffset, getExtraTopOffset() + labelHeightOffset + 10.f), Math.max(minOffset, getExtraRightOffset() + labelWidthOffset + 10.f), Math.max(minOffset, getExtraBottomOffset() + labelHeightOffset + 10.f));

                    prepareValuePxMatrix();
                    prepareOffsetMatrix();
                }
            }

            // Without a plot, the content collapses to zero height. If the top or bottom axis
            // space exceeds half the chart height, it is placed on the x axis line; otherwise at
            // mid height, e.g. top and bottom both 400 in an 800 px chart. The local offsets are
            // non-zero only for cartesian charts.
            if (!showPlot) {
                if (getViewPortHandler().getChartHeight() / 2 < offsetBottom || getViewPortHandler().getChartHeight() / 2 < offsetTop) {
                    if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {
                        this.mViewPortHandler.restrainViewPort(Math.max(minOffset, offsetLeft), offsetTop - mXAxis.getDescriptionOffset() - mXAxis.getLabelOffset().bottom, Math.max(minOffset, offsetRight), getViewPortHandler().getChartHeight() - (offsetTop - mXAxis.getDescriptionOffset() - mXAxis.getLabelOffset().bottom));
                    }
                    if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                        this.mViewPortHandler.restrainViewPort(Math.max(minOffset, offsetLeft), getViewPortHandler().getChartHeight() - offsetBottom + mXAxis.getDescriptionOffset() + mXAxis.getLabelOffset().bottom, Math.max(minOffset, offsetRight), getViewPortHandler().getChartHeight() - (getViewPortHandler().getChartHeight() - offsetBottom + mXAxis.getDescriptionOffset() + mXAxis.getLabelOffset().bottom));
                    }
                } else {
                    this.mViewPortHandler.restrainViewPort(Math.max(minOffset, offsetLeft), getViewPortHandler().getChartHeight() / 2f, Math.max(minOffset, offsetRight), getViewPortHandler().getChartHeight() / 2f);
                }
            }


        }
    }

    /**
     * Prepares the data for plotting in a fixed order: x and y values, bar-family grouped x
     * positions, stacked final y values, per-axis minimum and maximum, then marker and whisker
     * adjustments. Word clouds need only the first step.
     */
    public void dataCalculation() {
        if (plotObjects.containsKey(ChartType.WORD_CLOUD)) {
            mData.prepareXYValues();
            return;
        }
        mData.prepareXYValues();
        // bar-like chart types need grouped x positions before the y values are prepared
        if (plotOptions.containsKey(ChartType.BAR))
            prepareGroupXYValuesForBarFamily(ChartType.BAR);
        if (plotOptions.containsKey(ChartType.WATERFALL))
            prepareGroupXYValuesForBarFamily(ChartType.WATERFALL);
        if (plotOptions.containsKey(ChartType.BOXPLOT))
            prepareGroupXYValuesForBarFamily(ChartType.BOXPLOT);
        if (plotOptions.containsKey(ChartType.BAR_RANGE))
            prepareGroupXYValuesForBarFamily(ChartType.BAR_RANGE);
        prepareFinalYValuesForChartData();
        calcMinMaxOfAxisInData();
        if (plotObjects.containsKey(ChartType.BAR))
            updateDataYMinMaxForBullet();
        if (plotObjects.containsKey(ChartType.DIAL))
            updateDataYMinMaxForDial();
        if (plotObjects.containsKey(ChartType.BOXPLOT))
            updateDataYMinMaxForBoxPlots(ChartType.BOXPLOT);
        if (plotObjects.containsKey(ChartType.BAR_RANGE))
            updateDataYMinMaxForBoxPlots(ChartType.BAR_RANGE);
    }

    public ZChart getChartInstance() {
        return this;
    }

    /**
     * Colours one entry. With colourIndex -1, series types colour by the set and pie and funnel by
     * the entry's category and index. Otherwise the entry's objectData value at colourIndex picks
     * the colour, and waterfall options may override it first.
     */
    public int getColor(DataSet dataSet, Entry entry) {
        if (dataSet == null || entry == null)
            return -1;
        IPlotOptions plotOption = getPlotOptions().get(dataSet.chartType);
        ChartType chartType = dataSet.chartType;
        if (plotOption.colourIndex == -1) {
            if (chartType != ChartType.PIE && chartType != ChartType.FUNNEL) {
                return colorAxis.getColor(dataSet.getLabel(), getData().getIndexOfDataSet(dataSet));
            }
            int entryIndex = dataSet.getEntryIndex(entry);
            return colorAxis.getColor(entry.getxString(), entryIndex);
        }
        if (chartType == ChartType.WATERFALL) {
            // A waterfall entry is a cascade when a cascade index is configured and its objectData
            // value there parses to a non-zero integer. Priority is cascade, then rising for y ≥
            // 0, then falling for y < 0, each only when its colour is not -1: y = -3 with a
            // falling colour set takes that colour.
            int cascadeDataIndex = ((WaterFallPlotOptions) plotOption).cascadeCategoriesDataIndex;
            boolean isCascade = cascadeDataIndex >= 0
                    && Integer.parseInt(entry.objectData.get(cascadeDataIndex).toString()) != 0;
            WaterFallDataSetOption dataSetOption = (WaterFallDataSetOption) dataSet.getDataSetOption();
            if (dataSetOption != null) {
                if (isCascade && dataSetOption.cascadeCategoriesColor != -1)
                    return dataSetOption.cascadeCategoriesColor;
                if (entry.getY() >= 0 && dataSetOption.risingCategoriesColor != -1)
                    return dataSetOption.risingCategoriesColor;
                if (entry.getY() < 0 && dataSetOption.fallingCategoriesColor != -1)
                    return dataSetOption.fallingCategoriesColor;
            }
        }
        return colorAxis.getColor(entry.objectData.get(plotOption.colourIndex), -1);
    }

    public ColorAxis getColorAxis() {
        return colorAxis;
    }

    /**
     * Returns 0; this chart keeps its y ranges per axis instead.
     */
    @Override
    public double getYChartMin() {
        return 0;
    }

    @Override
    public double getYChartMax() {
        return 0;
    }

    /**
     * Returns 0 when no y axis has the index.
     */
    public double getAxisRange(int axisIndex) {

        for (YAxis yAxis : yAxisList) {
            if (yAxis.getAxisIndex() == axisIndex) {
                return yAxis.mAxisRange;
            }
        }
        return 0;
    }

    /**
     * Highlights a whole data set. A null argument stands for the last selected set, and nothing
     * happens if there is none. For bar, marimekko, box plot, bar range and waterfall, passing the
     * already-selected set hands null to the helper, so the highlight toggles off; bubble and
     * scatter are ignored.
     */
    @Override
    public void highlightDataSet(DataSet selectedDataSet) {
        if (selectedDataSet == null) {
            if (getLastSelectedDataSet() == null)
                return;
            selectedDataSet = getLastSelectedDataSet();
        }

        ChartType chartType = selectedDataSet.chartType;
        switch (chartType){
            case BUBBLE:
            case SCATTER:
                break;
            case BAR:
            case MARIMEKKO: {
                selectedDataSet = selectedDataSet != getLastSelectedDataSet() ? selectedDataSet : null;
                BarHelper.highlightDataSet(this, selectedDataSet, chartType);
                break;
            }
            case BAR_RANGE:
            case BOXPLOT: {
                selectedDataSet = selectedDataSet != getLastSelectedDataSet() ? selectedDataSet : null;
                BoxPlotHelper.highlightDataSet(this, selectedDataSet, chartType);
                break;
            }
            case WATERFALL: {
                selectedDataSet = selectedDataSet != getLastSelectedDataSet() ? selectedDataSet : null;
                WaterFallHelper.highlightDataSet(this, selectedDataSet);
                break;
            }
            default:
                break;
        }

    }

    @Override
    @Deprecated
    public IShape getShapeForEntryIndex(int dataSetIndex, int index) {
        return null;
    }

    /**
     * Looks up a shape registered for the whole data set first, falling back to the shape of the
     * highlighted entry.
     */
    @Override
    public IShape getShapeForHighlight(Highlight highlight) {
        IShape shape = getShapeForObject(mData.getDataSetByIndex(highlight.getDataSetIndex()));
        if (shape == null) {
            return getShapeForObject(getHighlighter().getEntryForHighlight(highlight));
        }
        return shape;
    }

    /**
     * Converts a touch point into chart values, writing into outputPoint. Polar transformers first
     * turn the touch position into an angle around the content centre before the pixel-to-value
     * conversion.
     */
    public void getValuesByTouchPoint(float x, float y, int axisIndex, MPPointD outputPoint) {
        if(getXTransformer() instanceof PolarTransformer){
            x = ((PolarTransformer) getXTransformer()).getAngleForTouchPoint(getCenterOffsets(),x,y);
        }

        outputPoint.x = getXTransformer().getValueForPixel(x);
        if(getYTransformer(axisIndex) instanceof PolarTransformer)
            y = ((PolarTransformer)getYTransformer(axisIndex)).getAngleForTouchPoint(getCenterOffsets(),x,y);
        outputPoint.y = getYTransformer(axisIndex).getValueForPixel(y);
    }

    /**
     * The returned point comes from the MPPointD pool.
     */
    public MPPointD getPixelForValues(double x, double y, int axisIndex) {
        MPPointD point = MPPointD.getInstance(0, 0);
        point.x = getXTransformer().getPixelForValue(x);
        point.y = getYTransformer(axisIndex).getPixelForValue(y);
        return point;
    }

    /**
     * Pixel position of an entry on the given y axis, computed through the shared scratch buffer;
     * a null entry gives null.
     */
    public MPPointF getPosition(Entry e, int axisIndex) {
        if (e == null)
            return null;

        mGetPositionBuffer[0] = getXTransformer().getPixelForValue(e.getX());
        mGetPositionBuffer[1] = getYTransformer(axisIndex).getPixelForValue(e.getY());
        return MPPointF.getInstance(mGetPositionBuffer[0], mGetPositionBuffer[1]);

    }

    /**
     * The framework calls this while drawing; each call advances a running fling by one frame.
     */
    @Override
    public void computeScroll() {
        startScroll();
    }

    /**
     * The x translation ranges from -(scaleX - 1) × content length up to 0, the length being the
     * height when rotated. With scaleX 2 and a 500 px width, forward scrolling is possible while
     * transX is above -500, backward while it is below 0.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (direction > 0) {
            float value = -(getViewPortHandler().getScaleX() - 1.0f) * (isRotated()?getViewPortHandler().contentHeight():getViewPortHandler().contentWidth());
            return  value < getViewPortHandler().getTransX();
        } else {
            return getViewPortHandler().getTransX() < 0;
        }
    }

    /**
     * Collects, in data set order, the visible entries at this x from every visible set.
     */
    public ArrayList<Entry> getEntriesForX(double xValue) {
        ArrayList<Entry> entries = new ArrayList<Entry>();
        Iterator<DataSet> iterator = getData().getDataSets().iterator();
        while (iterator.hasNext()) {
            DataSet dataSet = iterator.next();
            if (!dataSet.isVisible()) {
                continue;
            }
            entries.addAll(dataSet.getVisibleEntriesForXValue(xValue));
        }
        return entries;
    }

    public ArrayList<Entry> getEntriesForXY(double xValue, double yValue) {
        ArrayList<Entry> entries = new ArrayList<Entry>();
        Iterator<DataSet> iterator = getData().getDataSets().iterator();
        while (iterator.hasNext()) {
            DataSet dataSet = iterator.next();
            if (!dataSet.isVisible()) {
                continue;
            }
            entries.addAll(dataSet.getVisibleEntriesForXYValue(xValue, yValue));
        }
        return entries;
    }

    /**
     * Transformer of the y axis with this index, or null when no axis has it.
     */
    public Transformer getYTransformer(int axisIndex) {
        for (YAxis yAxis : yAxisList) {
            if (yAxis.getAxisIndex() == axisIndex) {
                return yAxis.getTransformer();
            }
        }
        return null;
    }

    public Transformer getXTransformer() {

        return mXAxis.getTransformer();
    }

    public List<YAxis> getYAxisList() {
        return yAxisList;
    }

    /**
     * Returns null when the list is empty or no axis has this index.
     */
    public YAxis getYAxis(int axisIndex) {
        List<YAxis> yAxisList = getYAxisList();
        if (yAxisList != null && !yAxisList.isEmpty()) {
            for (YAxis axis : yAxisList) {
                if (axis.getAxisIndex() == axisIndex) {
                    return axis;
                }
            }
        }
        return null;
    }

    /**
     * Builds legend entries from the colour axis and hands them to the action listener; nothing is
     * kept when no listener is set.
     */
    public void computeLegendEntries() {
        ArrayList<LegendEntry> legendEntries = new ArrayList<>();
        //Add customized legendEntries
        legendEntries.addAll(colorAxis.prepareLegendEntries(this));
        if(chartActionListener != null)
            chartActionListener.onLegendDataChange(this,legendEntries);
    }

    /**
     * Entry under a touch point, found through the highlighter's hit test; null when nothing is
     * hit.
     */
    public Entry getEntryByTouchPoint(float x, float y) {
        Highlight highlight = getHighlightByTouchPoint(x, y);
        if (highlight != null) {
            return mData.getEntryForHighlight(highlight);
        }
        return null;
    }

    public DataSet getDataSetByTouchPoint(float x, float y) {
        Highlight highlight = getHighlightByTouchPoint(x, y);
        if (highlight != null) {
            return mData.getDataSetByIndex(highlight.getDataSetIndex());
        }
        return null;
    }

    @Override
    public int getMaxVisibleCount(){
        return Integer.MAX_VALUE;
    }

    /**
     * Same as createYAxis(LEFT).
     */
    public YAxis createYAxis(){
        Transformer transformer = new Transformer(mViewPortHandler.getYTouchMatrix());
        YAxis yAxis = new YAxis(this,mViewPortHandler,transformer, YAxis.AxisDependency.LEFT);
        yAxisList.add(yAxis);
        return yAxis;
    }

    public List<ChartType> getDrawOrder() {
        return drawOrder;
    }

    public float getMinOffset() {
        return mMinOffset;
    }

    public BaseLine getBaseLine() {
        return baseLine;
    }

    public Notes getNotes() {
        return notes;
    }

    public HashMap<Integer, HashMap<Integer, LinkedHashMap<Integer, double[]>>> getFinalYDataValues() {
        return finalYDataValues;
    }

    public GeoMapDataWrapper getGeoMapDataWrapper() {
        return geoMapDataWrapper;
    }

    public PackedBubbleDataWrapper getPackedBubbleDataWrapper() {
        return packedBubbleDataWrapper;
    }

    public SankeyDataWrapper getSankeyDataWrapper() {
        return sankeyDataWrapper;
    }

    public SunBurstDataWrapper getSunBurstDataWrapper() {
        return sunBurstDataWrapper;
    }

    public WordCloudDataWrapper getWordCloudDataWrapper() {
        return wordCloudDataWrapper;
    }

    /**
     * Finds the note shape whose note data is this very entry object, compared by identity; null
     * when there are no note shapes.
     */
    public IShape getNoteShapeForEntry(Entry entry){
        if(this.noteShapes == null || this.noteShapes.isEmpty())
            return null;
        for(int i = 0; i < this.noteShapes.size() ; i++){
            NoteEntry noteData = (NoteEntry) this.noteShapes.get(i).getData();
            if(noteData.noteData == entry){
                return this.noteShapes.get(i);
            }
        }
        return null;
    }

    /**
     * Hit-tests notes by index: the i-th note entry is taken to own the i-th note shape. Shape x
     * and y are the top-left corner, and points on the border do not count.
     */
    public IShape getNoteShapeByTouchPoint(float x, float y){
        if (notes == null || noteShapes == null || noteShapes.isEmpty())
            return null;
        NoteEntry[] noteEntries = notes.noteEntries;
        for (int i = 0; i < noteEntries.length; i++) {
            MarkerShape shape = this.noteShapes.get(i);
            float left = shape.getX();
            float top = shape.getY();
            float right = left + shape.getBoundSize().width;
            float bottom = top + shape.getBoundSize().height;
            if(x > left && x < right && y > top && y < bottom)
                return shape;
        }
        return null;
    }

    @Deprecated
    public CommonTransformer getCommonTransformer() {
        return commonTransformer;
    }

    /**
     * Pairs a new shape with the old shape that carries the same data object, compared by
     * identity; the first match wins, and null means none.
     */
    public AbstractShape getEquivalentOldShape(List<IShape> shapes , AbstractShape newShape){
        for(IShape s : shapes){
            AbstractShape oldShape = (AbstractShape) s;
            Object oldShapeData = oldShape.getData();
            if(oldShapeData == newShape.getData()){
                return oldShape;
            }
        }
        return null;
    }

    /**
     * Cycles through data sets starting after the current one and returns the first visible set,
     * wrapping around and checking the current set last. With 4 sets, current index 3 and only set
     * 1 visible, the search starts at 0, skips it and returns set 1. A null current starts at 0;
     * no visible set gives null.
     */
    public DataSet getNextDataSet(DataSet currentDataSet){

        int currentDataSetIndex = currentDataSet != null ? getData().getIndexOfDataSet(currentDataSet) : -1;
        int dataSetCount = mData.getDataSetCount();
        int startSearchDataSetIndex = 0;
        if (dataSetCount == 0) {
            return null;
        }
        startSearchDataSetIndex = currentDataSetIndex + 1;

        startSearchDataSetIndex = startSearchDataSetIndex % dataSetCount;
        int endSearchDataSetIndex = startSearchDataSetIndex;
        do {
            DataSet dataSet = mData.getDataSetByIndex(startSearchDataSetIndex);
            if(dataSet.isVisible())
                return dataSet;

            startSearchDataSetIndex = startSearchDataSetIndex + 1;
            startSearchDataSetIndex = startSearchDataSetIndex % dataSetCount;
        } while (startSearchDataSetIndex != endSearchDataSetIndex);
        return null;
    }

    /**
     * Chooses the x value to step to from lastSelectedXPlotValue. Each visible set offers its next
     * visible entry; the result is the smallest offered x at or above the last value or, if every
     * offer wrapped around, the smallest at or below it. Offers 7 and 9 after 5 give 7; offers 1
     * and 2 give 1. With NaN the smallest offer wins; with no offers Double.MAX_VALUE comes back.
     */
    public double getNextXPlotValue(double lastSelectedXPlotValue){
        Iterator<DataSet> iterator = getData().getDataSets().iterator();
        double minDistanceBelow = Double.MAX_VALUE;
        double minDistanceAbove = Double.MAX_VALUE;
        while (iterator.hasNext()) {
            DataSet dataSet = iterator.next();
            if (!dataSet.isVisible()) {
                continue;
            }
            Entry entry = getNextVisibleEntry(dataSet,lastSelectedXPlotValue);
            if(entry != null){

                if(((entry.getX() >= lastSelectedXPlotValue)&& (entry.getX() < minDistanceBelow))
                         || (Double.isNaN(lastSelectedXPlotValue) && ((entry.getX() < minDistanceBelow) )))// NaN means there is no previous selection
                    minDistanceBelow = entry.getX();
                if(((entry.getX() <= lastSelectedXPlotValue)&& (entry.getX() < minDistanceAbove))
                                || (Double.isNaN(lastSelectedXPlotValue) && ((entry.getX() < minDistanceAbove)))) {// NaN means there is no previous selection
                    minDistanceAbove = entry.getX();
                }

            }
        }
        return (minDistanceBelow == Double.MAX_VALUE)? minDistanceAbove : minDistanceBelow;
    }

    /**
     * Finds the entry of this set to step to after lastSelectedXPlotValue. A closest entry above
     * the value is returned directly; otherwise a forward scan from the next index, wrapping
     * around, returns the first visible entry with real x and y and a different x. For x values 1,
     * 3, 5, 7 and a last value of 3 the scan starts at 5. NaN starts the scan at index 0.
     */
    public Entry getNextVisibleEntry(DataSet dataSet, double lastSelectedXPlotValue){
        int startSearchIndexEntry = -1;
        int firstSearchIndexEntry = -1;
        if (!Double.isNaN(lastSelectedXPlotValue)) { //NaN means there is no previous selection
            Entry highestXEntryAfterLastValue = dataSet.getEntryForXValue(lastSelectedXPlotValue,
                    Float.NaN,
                    DataSet.Rounding.CLOSEST);
            if (highestXEntryAfterLastValue == null)
                return null;
            startSearchIndexEntry = dataSet.getEntryIndex(highestXEntryAfterLastValue);
            if (highestXEntryAfterLastValue.getX() > lastSelectedXPlotValue)
                return highestXEntryAfterLastValue;
        }
        int xValueCount = dataSet.getValues().size();
        startSearchIndexEntry++;
        startSearchIndexEntry = startSearchIndexEntry == xValueCount ? 0 : startSearchIndexEntry;
        firstSearchIndexEntry = startSearchIndexEntry;
        do {
            Entry entry = dataSet.getEntryForIndex(startSearchIndexEntry);
            if(entry.isVisible && entry.getX() != lastSelectedXPlotValue && !Double.isNaN(entry.getX()) && !Double.isNaN(entry.getY()))
                return entry;
            startSearchIndexEntry = startSearchIndexEntry + 1;
            startSearchIndexEntry = startSearchIndexEntry % xValueCount;
        } while (startSearchIndexEntry != firstSearchIndexEntry);
        return null;
    }

    /**
     * Finds the next visible entry of the given data set whose x value is not below the given value.
     * @param dataSet - dataSet to search in.
     * @param lastSelectedXPlotValue - the found entry's x value is at least this value.
     * @return the visible Entry, or null if there is none
     */
    public Entry getNextVisibleHighestXEntry(DataSet dataSet ,double lastSelectedXPlotValue){
        // The closest entry is returned directly when visible and not below the value; otherwise a
        // forward scan wraps once through all entries, skipping hidden or NaN ones: values 1, 3, 5
        // with a last value of 3.8 start at 3, scan on and return 5.
        int startSearchIndexEntry = -1;
        int firstSearchIndexEntry = -1;
        if (!Double.isNaN(lastSelectedXPlotValue)) { //NaN means there is no previous selection
            Entry entry = dataSet.getEntryForXValue(lastSelectedXPlotValue,
                    Float.NaN,
                    DataSet.Rounding.CLOSEST);
            if(entry == null)
                return null;
            startSearchIndexEntry = dataSet.getEntryIndex(entry);
            if (entry.isVisible && entry.getX() >= lastSelectedXPlotValue)
                return entry;
        }
        int xValueCount = dataSet.getValues().size();
        startSearchIndexEntry++;
        startSearchIndexEntry = startSearchIndexEntry == xValueCount ? 0 : startSearchIndexEntry;
        firstSearchIndexEntry = startSearchIndexEntry;
        do {
            Entry entry = dataSet.getEntryForIndex(startSearchIndexEntry);
            if(!entry.isVisible || Double.isNaN(entry.getX())){
                startSearchIndexEntry = startSearchIndexEntry + 1;
                startSearchIndexEntry = startSearchIndexEntry % xValueCount;
            }else{
                if(entry.getX() >= lastSelectedXPlotValue)
                    return entry;
                startSearchIndexEntry = startSearchIndexEntry + 1;
                startSearchIndexEntry = startSearchIndexEntry % xValueCount;
            }
        } while (startSearchIndexEntry != firstSearchIndexEntry);
        return null;
    }

    /**
     * Finds the previous visible entry of the given data set whose x value is not above the given value.
     * @param dataSet - dataSet to search in.
     * @param lastSelectedXPlotValue - the found entry's x value is at most this value.
     * @return the visible Entry, or null if there is none
     */
    public Entry getNextVisibleLowestXEntry(DataSet dataSet ,double lastSelectedXPlotValue){
        // Mirror of the previous method, scanning backwards and wrapping from index 0 to the last
        // index: values 1, 3, 5 with a last value of 4.2 start at the closest entry 5, which is
        // above the value, so the scan moves back and returns 3.
        int startSearchIndexEntry = -1;
        int firstSearchIndexEntry = -1;
        if (!Double.isNaN(lastSelectedXPlotValue)) { //NaN means there is no previous selection
            Entry highestXEntryAfterLastValue = dataSet.getEntryForXValue(lastSelectedXPlotValue,
                    Float.NaN,
                    DataSet.Rounding.CLOSEST);
            startSearchIndexEntry = dataSet.getEntryIndex(highestXEntryAfterLastValue);
            if (highestXEntryAfterLastValue == null) {
                return null;
            }
            if (highestXEntryAfterLastValue.isVisible && highestXEntryAfterLastValue.getX() <= lastSelectedXPlotValue)
                return highestXEntryAfterLastValue;
        }
        int xValueCount = dataSet.getValues().size();
        startSearchIndexEntry--;
        startSearchIndexEntry = startSearchIndexEntry < 0 ? xValueCount -1 : startSearchIndexEntry;
        firstSearchIndexEntry = startSearchIndexEntry;
        do {
            Entry entry = dataSet.getEntryForIndex(startSearchIndexEntry);
            if(entry.isVisible && !Double.isNaN(entry.getX())){
                if(entry.getX() <= lastSelectedXPlotValue)
                    return entry;
            }
            int index = startSearchIndexEntry - 1;
            startSearchIndexEntry = index < 0 ? xValueCount -1 : index;

        } while (startSearchIndexEntry != firstSearchIndexEntry);
        return null;
    }

    /**
     * Resets the chart to defaults after the superclass does. The x axis and the plot transformers
     * are built over the viewport handler's x and y touch matrices, so they follow pan and zoom.
     * Listeners, highlighters and the scale adjuster manager are recreated, and per-data state
     * such as y axes, final y values, deletedList, the custom viewport flag, the custom adjuster
     * and notes is cleared.
     */
    @Override
    public void initChartProperties() {

        super.initChartProperties();

        commonTransformer = new CommonTransformer(mViewPortHandler);
        plotTransformerX = new Transformer(mViewPortHandler.getXTouchMatrix());
        plotTransformerY = new Transformer(mViewPortHandler.getYTouchMatrix());

        mXAxis = new XAxis(this, mViewPortHandler,new Transformer(mViewPortHandler.getXTouchMatrix()));

        mTouchListenerBase = new ChartTouchListener(this, 0f);
        axisTouchListener = new AxisTouchListener(this);

        plotScaleAdjusterManager = new PlotScaleAdjusterManager(this);
        comboHighlighter = new ChartHighlighterManager(this);
        chartHighlighter = new ChartHighlighter(this);

        borderEnabled = false;
        showPlot = true;
        borderColor = Color.GRAY;
        borderWidth = 6;
        borderDashPathEffect = null;
        invalidateForWordCloud = false;
        notes = null;
        customScaleAdjuster = null;
        colorAxis = new ColorAxis();
        updatePlotShapesOnPlotChanges = true;
        finalYDataValues.clear();
        yAxisList.clear();
        mCustomViewPortEnabled = false;
        mMinOffset = 15f;
        axisObjectGroup = new AxisObjectGroup();
        tempSetsForType.clear();

        isFirstPlotPrepared = true;

        mMatrix.reset();

        previousFixedXScale = 1f;

        previousFixedYScale = 1f;

        mScaleXEnabled = true;

        mScaleYEnabled = true;

        deletedList.clear();

        mMaxVisibleCount = 100;

        mGetPositionBuffer = new float[2];

        mDragXEnabled = true;

        mDragYEnabled = true;

    }

    /**
     * True if any type that has options is stacked according to isStack.
     */
    public boolean isChartStack(){
        for (ChartType ct : getPlotOptions().keySet()) {
            if(isStack(ct)){
                return true;
            }
        }
        return false;
    }

    /**
     * Recomputes everything after a data change; it does nothing without data or while shape
     * updates are switched off. Empty data, whether reported by the chart data or by the
     * listener's checkEmptyData, only flushes pending asynchronous layout work, clears the radar
     * series and optionally refreshes the legend.
     */
    @Override
    public void notifyDataSetChanged(boolean updateLegend) {
        if(mData == null || !updatePlotShapesOnPlotChanges)
            return;

        // Stacked line, area or radar charts set retainScale on the chart data before it
        // recomputes.
        mData.retainScale = isStack(ChartType.AREA) || isStack(ChartType.LINE) || isStack(ChartType.RADAR);

        mData.notifyDataChanged();
        updateChartHighlighterForCombo();

        if(chartActionListener != null){
            isCustomDataEmpty = chartActionListener.checkEmptyData(this);
        }

        if(isCustomDataEmpty || mData.isEmpty()){
            // A word cloud add or remove waiting for its layout is run and dropped here, so its
            // animations and the re-enabling of touch still happen when the data becomes empty.
            if(wordCloudDataWrapper != null && wordCloudDataWrapper.getOnShapesPreparedOnJsResponse() != null){
               wordCloudDataWrapper.getOnShapesPreparedOnJsResponse().run();
               wordCloudDataWrapper.setOnShapesPreparedOnJsResponse(null);
            }

            // A sankey waiting for a layout response rebuilds its shapes right away.
            if(sankeyDataWrapper != null && sankeyDataWrapper.getOnShapesPreparedOnJsResponse() != null){
                sankeyDataWrapper.prepareShapes(true, false);
            }

            clearOldSeriesForEmptyData();

            if(updateLegend)
                computeLegendEntries();
            return;
        }

        // Axis enabling comes first because prepareFinalYValuesForChartData and
        // calcMinMaxOfAxisInData cover only enabled y axes.
        updateYAxisVisiblity();

        dataCalculation();

        // Marimekko sizes are prepared after dataCalculation and before calcMinMaxInAxis, which
        // reads their total as the x range.
        if(mariMekkoDataManager != null) {
            MariMekkoPlotOption mariMekkoPlotOption = (MariMekkoPlotOption) plotOptions.get(ChartType.MARIMEKKO);
            if(mariMekkoPlotOption != null)
                mariMekkoDataManager.prepareMekkoSizeData(mData.getDataSetByType(ChartType.MARIMEKKO), mariMekkoPlotOption.sizeIndex);
        }

        // Padding from the previous pass is cleared so the axis ranges below start from the bare
        // data; plotPrepared installs fresh padding.
        mXAxis.setMinPadVal(0);

        mXAxis.setMaxPadVal(0);

        for (YAxis yAxis : yAxisList) {
            yAxis.setMinPadVal(0);
            yAxis.setMaxPadVal(0);
        }

        // The x flag is false only when the x axis has a custom category order and the legend is
        // not being updated.
        calcMinMaxInAxis(!mXAxis.isCustomCategoryOrderEnabled()||updateLegend,true);

        if(updateLegend)
            computeLegendEntries();

        calculateOffsets();

        // Bar-like charts, heat maps and custom adjusters recompute the viewport's minimum and
        // current x scale; other types keep the current zoom.
        plotPrepared(plotObjects.containsKey(ChartType.BAR) || plotObjects.containsKey(ChartType.WATERFALL) || plotObjects.containsKey(ChartType.HEAT_MAP) || plotObjects.containsKey(ChartType.BOXPLOT) || plotObjects.containsKey(ChartType.BAR_RANGE) || customScaleAdjuster != null);

        if(rangeUpdateListener != null) {
            rangeUpdateListener.onXRangeUpdated(getXAxis().getCurrentAxisMin(), getXAxis().getCurrentAxisMax());
        }

        setupScreenPxMapping();
        prepareShapes(true);
    }

    /**
     * Tests a pixel coordinate against the content bounds along one direction: vertical bounds
     * when rotated, horizontal ones otherwise.
     */
    public boolean isInBound(float x) {
        if (isRotated())
            return getViewPortHandler().isInBoundsTop(x)
                    && getViewPortHandler().isInBoundsBottom(x);
        return getViewPortHandler().isInBoundsLeft(x) && getViewPortHandler().isInBoundsRight(x);
    }

    /**
     * Only the packed bubble and geo map wrappers are closed on detach.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(packedBubbleDataWrapper != null){
            packedBubbleDataWrapper.closeDataWrapper();
        }
        if(geoMapDataWrapper != null){
            geoMapDataWrapper.closeDataWrapper();
        }
    }

    /**
     * Animates the viewport so the given point comes into view. The content's top-left corner in
     * values is the starting position, and the target y is raised by half the visible y range:
     * range 100 at scaleY 2 shows 50, so 25 is added.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void moveViewToAnimated(double xValue, double yValue, int axisNo, Animator.AnimatorListener listener, long duration) {

        MPPointD bounds = getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),axisNo);

        Log.d("bound x",bounds.x+"");

        float yAxisRange = (float) (getAxisRange(axisNo) / mViewPortHandler.getScaleY());

        float yDelta = yAxisRange / 2f;

        AnimatedMoveViewJob job = AnimatedMoveViewJob.getInstance(mViewPortHandler, (float)xValue, (float)yValue + yDelta, getXTransformer(), getYTransformer(axisNo), this, (float) bounds.x, (float) bounds.y, listener, duration);

        addViewportJob(job);

        MPPointD.recycleInstance(bounds);
    }

    /**
     * Moves the viewport to an x value without animation, using axis 0's transformer and y 0.
     */
    public void moveViewToX(double xValue) {

        MoveViewJob job = MoveViewJob.getInstance(mViewPortHandler, (float)xValue, 0.0f, getXTransformer(), getYTransformer(0), this);

        addViewportJob(job);
    }

    /**
     * Reads the stack flag from the type's options; types without options, and types other than
     * bar, line, area, waterfall, radar and marimekko, are never stacked.
     */
    public boolean isStack(ChartType type){
        if(!getPlotOptions().containsKey(type)){
            return false;
        }
        switch (type){
            case BAR:
                return ((BarPlotOptions) getPlotOptions().get(ChartType.BAR)).isStack;
            case AREA:
            case LINE:
                return ((LinePlotOption) getPlotOptions().get(type)).isStack;
            case WATERFALL:
                return ((WaterFallPlotOptions) getPlotOptions().get(ChartType.WATERFALL)).isStack;
            case RADAR:
                return ((RadarPlotOptions) getPlotOptions().get(ChartType.RADAR)).isStack;
            case MARIMEKKO:
                return ((MariMekkoPlotOption) getPlotOptions().get(ChartType.MARIMEKKO)).isStack;
            default:
                return false;
        }
    }

    public boolean isPolarChart(){
        return plotObjects.containsKey(ChartType.PIE) || plotObjects.containsKey(ChartType.DIAL) || plotObjects.containsKey(ChartType.RADAR);
    }


    /**
     * Anything that is not pie, funnel, dial or radar counts as cartesian here, including word
     * clouds and packed bubbles.
     */
    public boolean isXYChart(){
        return !(plotObjects.containsKey(ChartType.PIE) || plotObjects.containsKey(ChartType.FUNNEL) || plotObjects.containsKey(ChartType.DIAL) || plotObjects.containsKey(ChartType.RADAR));
    }

    /**
     * Highlights entries, dispatching per chart type to the helpers after clearing existing
     * highlight shapes. null re-applies the last selection: each of its types is mapped to a null
     * list, so the helpers are called with null. A non-empty list is regrouped by type first.
     */
    @Override
    public void highlightEntries(List<Entry> entries) {
        highlightShapes.clear();
        if(entries == null){
            tempEntriesForType.clear();
            for (Entry temp : getLastSelectedEntries()) {
                DataSet child = getData().getDataSetForChildEntry(temp);
                if(child == null){
                   child = getData().getDataSetForEntry(temp);
                }
                if(!tempEntriesForType.containsKey(child.chartType)){
                    tempEntriesForType.put(child.chartType,null);
                }
            }
        }else if(entries.size() > 0){
            tempEntriesForType.clear();
            for (Entry temp : entries) {
                DataSet child = getData().getDataSetForChildEntry(temp);
                if(child == null){
                    child = getData().getDataSetForEntry(temp);
                }

                if(!tempEntriesForType.containsKey(child.chartType)){
                    tempEntriesForType.put(child.chartType,new ArrayList<>());
                }
                tempEntriesForType.get(child.chartType).add(temp);
            }
        }

        for (ChartType type : tempEntriesForType.keySet()) {
            switch (type){
                case BUBBLE:
                case SCATTER:
                    ScatterBubbleHelper.highlightEntries(this,tempEntriesForType.get(type),type);
                    break;
                case HEAT_MAP:
                    HeatMapHelper.highlightEntries(this,tempEntriesForType.get(type));
                    break;
                case PIE:
                    PieHelper.highlight(this,tempEntriesForType.get(type));
                    break;
                case MARIMEKKO:
                case BAR:
                    BarHelper.highlightEntries(this,tempEntriesForType.get(type),type);
                    break;
                case LINE:
                case AREA:
                    LineAreaHelper.highlightEntries(this,tempEntriesForType.get(type));
                    break;
                case WATERFALL:
                    WaterFallHelper.highlightEntries(this,tempEntriesForType.get(type));
                    break;
                case BOXPLOT:
                case BAR_RANGE:
                    BoxPlotHelper.highlightEntries(this,tempEntriesForType.get(type),type);
                    break;
                case SUNBURST:
                    SunBurstHelper.highlightShapes(tempEntriesForType.get(type),this,type);
                    break;
            }
        }
    }

    /**
     * Paints in a fixed order: background, grid lines, the pre-draw callback, plot objects, notes,
     * the post-draw callback and highlight shapes inside the content clip, then axes outside it,
     * then the border. Empty data adds nothing beyond the superclass's drawing.
     */
    @Override
    public void onDraw(Canvas canvas){
        super.onDraw(canvas);

        if(mData == null || isCustomDataEmpty || mData.isEmpty()){
            return;
        }

        Canvas secondaryModeCanvas = canvas;

        // In off-screen mode nothing is drawn until onSizeChanged has created the bitmap, and each
        // frame starts from a transparent bitmap.
        if(isDrawUsingSecondaryBitmap() && secondaryBitmap == null){
            return;
        }

        if(isDrawUsingSecondaryBitmap()){
            secondaryBitmap.eraseColor(Color.TRANSPARENT);
            secondaryCanvas.setBitmap(secondaryBitmap);
            secondaryModeCanvas = secondaryCanvas;
        }

        int saveCount = secondaryModeCanvas.save();

        // Only cartesian charts are clipped to the content rectangle, so their shapes outside it
        // are not painted.
        if(isXYChart()){
           secondaryModeCanvas.clipRect(mViewPortHandler.getContentRect());
        }

        if(backGroundEnabled) {
            getViewPortHandler().getContentRect().round(backgroundBoundRect);
            backGround.setBounds(backgroundBoundRect);
            backGround.draw(canvas);
        }

        if(axisObjectGroup != null) {

            chartPaint.reset();

            axisObjectGroup.drawGridLines(secondaryModeCanvas, chartPaint);

        }

        chartPaint.reset();

        if(preRenderCallBack != null){
            preRenderCallBack.onPreDraw(this,secondaryModeCanvas,chartPaint);
        }

        Set<ChartType> set = plotObjects.keySet();

        // Pie objects are painted with the clip removed, then the clip is applied again; restoring
        // to the saved count and saving anew keeps saveCount valid for the final restore.
        if(drawOrder != null && drawOrder.size() != 0){
            for (ChartType type : drawOrder) {
                chartPaint.reset();
                if(type == ChartType.PIE){
                    // pie is drawn without the content-rect clip, then the clip is restored
                    secondaryModeCanvas.restoreToCount(saveCount);
                    plotObjects.get(type).draw(secondaryModeCanvas,chartPaint);
                    saveCount = secondaryModeCanvas.save();
                    secondaryModeCanvas.clipRect(mViewPortHandler.getContentRect());
                } else {
                    plotObjects.get(type).draw(secondaryModeCanvas,chartPaint);
                }
            }
        }else {
            for (ChartType type : set) {
                chartPaint.reset();
                if(type == ChartType.PIE){
                    secondaryModeCanvas.restoreToCount(saveCount);
                    plotObjects.get(type).draw(secondaryModeCanvas,chartPaint);
                    saveCount = secondaryModeCanvas.save();
                    secondaryModeCanvas.clipRect(mViewPortHandler.getContentRect());
                } else {
                    plotObjects.get(type).draw(secondaryModeCanvas,chartPaint);
                }
            }
        }

        if(noteShapes != null && notes != null && notes.isEnabled) {
            for (MarkerShape ms : noteShapes) {
                ms.draw(secondaryModeCanvas, chartPaint);
            }
        }

        chartPaint.reset();
        if(preRenderCallBack != null){
            preRenderCallBack.onPostDraw(this,secondaryModeCanvas,chartPaint);
        }

        chartPaint.reset();
        if(highlightShapes != null){
            for (IShape is : highlightShapes) {
                chartPaint.reset();
                is.draw(secondaryModeCanvas,chartPaint);
            }
        }

        // Axes are painted after the clip is removed, so their labels can lie outside the content
        // rectangle.
        secondaryModeCanvas.restoreToCount(saveCount);

        if(axisObjectGroup != null) {

            chartPaint.reset();

            axisObjectGroup.draw(secondaryModeCanvas, chartPaint);

        }

        // The finished off-screen bitmap is copied onto the view canvas before the border is
        // stroked.
        if(isDrawUsingSecondaryBitmap()){
            canvas.drawBitmap(secondaryBitmap, 0,0,null);
        }

        if(borderEnabled){
            chartPaint.reset();
            chartPaint.setColor(borderColor);
            chartPaint.setStrokeWidth(borderWidth);
            chartPaint.setPathEffect(borderDashPathEffect);
            chartPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(getViewPortHandler().getContentRect(),chartPaint);
        }
    }

    /**
     * Marks the word cloud for a new layout and, in off-screen mode with a positive size, replaces
     * the bitmap with a new ARGB_4444 one of the new size, recycling the old.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        invalidateForWordCloud = true;
        super.onSizeChanged(w, h, oldw, oldh);

        if(!isDrawUsingSecondaryBitmap() || w <= 0 || h <= 0){
            return;
        }

        if (secondaryBitmap != null) {
            secondaryBitmap.recycle();
        }

        secondaryBitmap = Bitmap.createBitmap(w,h, Bitmap.Config.ARGB_4444);
    }

    /**
     * Routes touches once data is present, refusing them while touch is disabled. A gesture whose
     * down the plot listener consumed, or a touch inside the plot, goes to the plot listener;
     * other touches are offered to the axis listener first and fall back to the plot listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        if (mTouchListenerBase != null &&  mData != null && !isCustomDataEmpty && !mData.isEmpty()) {
            if (!mTouchEnabled) {
                return false;
            }

            if(mTouchListenerBase.isDownActionConsumed() || isTouchPointInsidePlot(event.getX(),event.getY())){
                return mTouchListenerBase.onTouch(this, event);
            }else{
                if(axisTouchListener.onTouch(this,event)){
                    return true;
                }else{
                    return mTouchListenerBase.onTouch(this, event);
                }
            }
        }

        return false;
    }

    /**
     * True when either direction can be dragged.
     */
    public boolean isDragEnabled() {
        return mDragXEnabled || mDragYEnabled;
    }

    public boolean isDragXEnabled() {
        return mDragXEnabled;
    }

    public boolean isDragYEnabled() {
        return mDragYEnabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public boolean isUpdatePlotShapesOnPlotChanges() {
        return updatePlotShapesOnPlotChanges;
    }

    public boolean isInverted(int axis){
        return getYAxis(axis).isInverted();
    }

    /**
     * Only bar and marimekko can be percent stacked; both are read through BarPlotOptions.
     */
    public boolean isPercentStack(ChartType type){
        if(!getPlotOptions().containsKey(type)){
            return false;
        }else{
            if(type == ChartType.BAR || type == ChartType.MARIMEKKO){
                return ((BarPlotOptions)getPlotOptions().get(type)).isPercentStack;
            }
            return false;
        }
    }

    /**
     * Applies one pinch step. direction 0 scales both axes, 1 only x and 2 only y, with 1 and 2
     * swapped on rotated charts. Each axis is scaled about the pinch midpoint from
     * CommonHelper.getTrans, only when the viewport can still zoom further that way. Afterwards
     * axes, offsets and padding are recomputed without touching the minimum scales, shapes are
     * rebuilt and the range listener gets the new x range.
     */
    public void performZoom(MotionEvent event, PinchEventRecognizer
            pinchEventRecognizer, MPPointF mid, int direction) {
        MPPointF posForObjAnim = CommonHelper.getTrans(this, mid.x, mid.y);
        ViewPortHandler vpHandler = getViewPortHandler();
        if (isRotated()) {
            if (direction == 1) {
                direction = 2;
            } else if (direction == 2) {
                direction = 1;
            }
        }
        // A pinch scale below 1 zooms out.
        boolean isZoomOut = pinchEventRecognizer.scale < 1;
        if (direction == 0) {
            boolean canZoomMoreX = isZoomOut ? vpHandler.canZoomOutMoreX() : vpHandler
                    .canZoomInMoreX();
            boolean canZoomMoreY = isZoomOut ? vpHandler.canZoomOutMoreY() : vpHandler
                    .canZoomInMoreY();
            float scaleX = isScaleXEnabled() ? pinchEventRecognizer.scale : 1f;
            float scaleY = isScaleYEnabled() ? pinchEventRecognizer.scale : 1f;
            if (canZoomMoreX) {
                mMatrix.set(getViewPortHandler().getXTouchMatrix());
                mMatrix.postScale(scaleX, 1f, posForObjAnim.x, posForObjAnim.y);
                getViewPortHandler().refreshX(mMatrix, this, false);
            }
            if (canZoomMoreY) {
                mMatrix.set(getViewPortHandler().getYTouchMatrix());
                // The y touch matrix is scaled in its x component, the same component scrollPlot
                // translates.
                mMatrix.postScale(scaleY, 1f, posForObjAnim.y, posForObjAnim.x);
                getViewPortHandler().refreshY(mMatrix, this, false);
            }
        } else if (direction == 1 && isScaleXEnabled()) {
            boolean canZoomMoreX = isZoomOut ? vpHandler.canZoomOutMoreX() : vpHandler.canZoomInMoreX();
            if (canZoomMoreX) {
                mMatrix.set(getViewPortHandler().getXTouchMatrix());
                mMatrix.postScale(pinchEventRecognizer.scale, 1f, posForObjAnim.x, posForObjAnim.y);
                getViewPortHandler().refreshX(mMatrix, this, false);
            }
        } else if (direction == 2 && isScaleYEnabled()) {
            boolean canZoomMoreY = isZoomOut ? vpHandler.canZoomOutMoreY() : vpHandler.canZoomInMoreY();
            if (canZoomMoreY) {
                mMatrix.set(getViewPortHandler().getYTouchMatrix());
                mMatrix.postScale(pinchEventRecognizer.scale, 1f, posForObjAnim.x, posForObjAnim.y);
                getViewPortHandler().refreshY(mMatrix, this, false);
            }
        }

        // Padding is reset before recomputing the ranges, as in notifyDataSetChanged;
        // plotPrepared(false) installs new padding without resetting the scale.
        mXAxis.setMinPadVal(0);
        mXAxis.setMaxPadVal(0);
        for (AxisBase yAxes : yAxisList) {
            yAxes.setMinPadVal(0);
            yAxes.setMaxPadVal(0);
        }
        calcMinMaxInAxis(false, false);
        calculateOffsets();
        plotPrepared(false);

        // Rebuild the screen pixel mapping only once the scale has changed noticeably
        if (Math.abs(previousFixedXScale - getViewPortHandler().getScaleX()) >= 0.02f || Math.abs(previousFixedYScale - getViewPortHandler().getScaleY()) >= 0.02f) {
            // Worked numbers: from 1.0, a scale of 1.015 keeps the old mapping, while 1.03
            // rebuilds it and becomes the new reference.
            previousFixedXScale = getViewPortHandler().getScaleX();
            previousFixedYScale = getViewPortHandler().getScaleY();
            setupScreenPxMapping();
        }
        plotAffected();
        invalidate();

        if (rangeUpdateListener != null) {
            rangeUpdateListener.onXRangeUpdated(getXAxis().getCurrentAxisMin(), getXAxis().getCurrentAxisMax());
        }

        MPPointF.recycleInstance(posForObjAnim);
    }

    /**
     * Rebuilds shapes only; axis ranges and offsets stay as they are.
     */
    public void plotAffected() {
        prepareShapes(false);
    }

    /**
     * Installs axis padding and optionally a new x scale, then reruns data calculation, axis
     * ranges, padding correction, both matrices and offsets. Radar, dial and pie charts without a
     * custom adjuster skip all of it. A custom adjuster replaces plotScaleAdjusterManager and does
     * not set minimum scales.
     */
    public void plotPrepared(boolean isMinMaxChanged) {
        if (plotObjects.containsKey(ChartType.RADAR) || plotObjects.containsKey(ChartType.DIAL) || plotObjects.containsKey(ChartType.PIE) || customScaleAdjuster != null) {
            if (customScaleAdjuster != null) {
                float scaleX1 = getViewPortHandler().getScaleX();
                customScaleAdjuster.prepareViewportAdjustmentProperties(this, scaleX1);
                if (mXAxis != null) {
                    mXAxis.setMinPadVal(customScaleAdjuster.getxMinPadVal());
                    mXAxis.setMaxPadVal(customScaleAdjuster.getxMaxPadVal());
                }
                if (yAxisList != null) {
                    for (AxisBase yAxis : yAxisList) {
                        yAxis.setMinPadVal(customScaleAdjuster.getYMinPadVal(yAxis.getAxisIndex()));
                        yAxis.setMaxPadVal(customScaleAdjuster.getYMaxPadVal(yAxis.getAxisIndex()));
                    }
                }
                // Adjust ViewPortScale, based on the current situation
                if (isMinMaxChanged) {
                    // The new scale replaces the current one while the x translation is kept:
                    // scale 3 with transX -200 gives a matrix scaled by 3 and translated by -200.
                    float currentTransX = mViewPortHandler.getTransX();
                    float finalScaleX = customScaleAdjuster.getScaleX();
                    getViewPortHandler().getXTouchMatrix().setScale(finalScaleX, 1f);
                    getViewPortHandler().getXTouchMatrix().postTranslate(currentTransX, 0f);
                    getViewPortHandler().refreshX(getViewPortHandler().getXTouchMatrix(), this, false);
                }
                dataCalculation();
                calcMinMaxInAxis(false, false);
                axisPaddingCorrection();
                prepareValuePxMatrix();
                prepareOffsetMatrix();
                calculateOffsets();
            }
            return;
        }
        // The manager's pre-processing yields the x padding, per-axis y padding and the scales
        // used below.
        plotScaleAdjusterManager.startPreProcessing(isMinMaxChanged);
        if (mXAxis != null) {
            mXAxis.setMinPadVal(plotScaleAdjusterManager.getXMinPadVal());
            mXAxis.setMaxPadVal(plotScaleAdjusterManager.getXMaxPadVal());
        }
        if (yAxisList != null) {
            for (AxisBase yAxis : yAxisList) {
                yAxis.setMinPadVal(plotScaleAdjusterManager.getYMinPadVal(yAxis.getAxisIndex()));
                yAxis.setMaxPadVal(plotScaleAdjusterManager.getYMaxPadVal(yAxis.getAxisIndex()));
            }
        }
        // Adjust ViewPortScale, based on the current situation
        if (isMinMaxChanged) {
            float currentTransX = mViewPortHandler.getTransX();
            float finalScaleX = plotScaleAdjusterManager.getScaleX();
            // Minimum scales are set before the x touch matrix is rewritten, and refreshX then
            // applies the new matrix.
            getViewPortHandler().setMinimumScaleY(plotScaleAdjusterManager.getScaleY());
            getViewPortHandler().setMinimumScaleX(finalScaleX);
            getViewPortHandler().getXTouchMatrix().setScale(finalScaleX, 1f);
            getViewPortHandler().getXTouchMatrix().postTranslate(currentTransX, 0f);
            getViewPortHandler().refreshX(getViewPortHandler().getXTouchMatrix(), this, false);
        }
        // calculateOffsets runs last and, for cartesian charts, rebuilds both matrices again from
        // the final content rectangle.
        dataCalculation();
        calcMinMaxInAxis(false, false);
        axisPaddingCorrection();
        prepareValuePxMatrix();
        prepareOffsetMatrix();
        calculateOffsets();

    }

    /**
     * Rebuilds finalYDataValues: for each enabled y axis, the final y values, stacked where
     * configured, of its non-empty sets grouped by chart type. Line-family sets are included even
     * when hidden, other sets only when visible; disabled axes get no entry.
     */
    public void prepareFinalYValuesForChartData() {
        this.finalYDataValues.clear();
        for (AxisBase yAxis : getYAxisList()) {
            tempSetsForType.clear();
            if (yAxis.isEnabled()) {
                Iterator iterator = getData().getDataSets().iterator();
                while (iterator.hasNext()) {
                    DataSet chartDataSet = (DataSet) iterator.next();
                    if (chartDataSet.getAxisIndex() == yAxis.getAxisIndex() && !chartDataSet.isEmpty() && (PlotUtils.isLineFamily(chartDataSet.chartType) || chartDataSet.isVisible())) {
                        if (!tempSetsForType.containsKey(chartDataSet.chartType)) {
                            tempSetsForType.put(chartDataSet.chartType, new ArrayList<DataSet>());
                        }
                        tempSetsForType.get(chartDataSet.chartType).add(chartDataSet);
                    }
                }
                finalYDataValues.put(yAxis.getAxisIndex(), new HashMap<>());
                HashMap tempYValues = new HashMap<>();
                // Bars are computed per stack group so each group stacks on its own; percent
                // stacking applies only to stacked types. Results are merged with putAll, so a
                // later group's key replaces an earlier one with the same key.
                for (ChartType type : tempSetsForType.keySet()) {
                    boolean isStack = isStack(type);
                    if (type == ChartType.BAR) {
                        List<List<DataSet>> stackBarSets = getStackableSets(tempSetsForType.get(type));
                        for (List<DataSet> barSet : stackBarSets) {
                            tempYValues.putAll(PlotUtils.getFinalYValuesForSets(this, barSet, isStack, isStack && isPercentStack(type)));
                        }
                    } else {
                        tempYValues.putAll(PlotUtils.getFinalYValuesForSets(this, tempSetsForType.get(type), isStack, isStack && isPercentStack(type)));
                    }
                }
                finalYDataValues.get(yAxis.getAxisIndex()).putAll(tempYValues);
            }
        }
    }

    /**
     * Applies the content offset to every transformer. Cartesian y transformers get the top offset
     * and the x transformer the left offset, swapped when rotated; plot-transformer charts apply
     * the same to plotTransformerY and plotTransformerX. Dial and radar shift their
     * non-polar-scale transformers by the inner radius instead.
     */
    public void prepareOffsetMatrix() {
        float xOffset = !isRotated() ? mViewPortHandler.contentTop() : mViewPortHandler.offsetLeft();
        float yOffset = !isRotated() ? mViewPortHandler.offsetLeft() : mViewPortHandler.contentTop();
        if (!plotObjects.containsKey(ChartType.DIAL) && !plotObjects.containsKey(ChartType.RADAR)) {
            if (isPlotTransformerChart()) {
                plotTransformerX.prepareMatrixOffset(yOffset);
                plotTransformerY.prepareMatrixOffset(xOffset);
            } else {
                for (YAxis axis : yAxisList) {
                    axis.getTransformer().prepareMatrixOffset(xOffset);
                }
                getXTransformer().prepareMatrixOffset(yOffset);
            }
        } else {
            // Inner radius is innerRadiusPercent of half the smaller content side, e.g. 0.2 × 150
            // = 30 for a 400 by 300 content area; dials take the base radius from DialHelper
            // instead.
            float defaultRadius;
            RectF contentRect = getViewPortHandler().getContentRect();
            defaultRadius = Math.min(contentRect.height() / 2f, contentRect.width() / 2f);

            PolarPlotBase dialPlotOption;
            if (plotObjects.containsKey(ChartType.DIAL)) {
                dialPlotOption = (PolarPlotBase) getPlotOptions().get(ChartType.DIAL);
                defaultRadius = DialHelper.getRadius(dialPlotOption, contentRect.width(), contentRect.height());
            } else {
                dialPlotOption = (PolarPlotBase) getPlotOptions().get(ChartType.RADAR);
            }
            float innerRadius = dialPlotOption.innerRadiusPercent * defaultRadius;
            for (AxisBase axis : yAxisList) {
                if (axis.getScaleType() != AxisBase.ScaleType.POLAR_ORDINAL && axis.getScaleType() != AxisBase.ScaleType.POLAR_LINEAR) {
                    axis.getTransformer().prepareMatrixOffset(innerRadius);
                }
            }
            if (mXAxis.getScaleType() != AxisBase.ScaleType.POLAR_ORDINAL && mXAxis.getScaleType() !=
                    AxisBase.ScaleType.POLAR_LINEAR) {
                getXTransformer().prepareMatrixOffset(innerRadius);
            }
        }
    }

    /**
     * Rebuilds plot shapes per type, then axis objects, note shapes and the shapes-prepared
     * callback. Empty data only clears the radar series; with showPlot false only the axis part
     * runs.
     */
    @Override
    public void prepareShapes(boolean isMinMaxChanges) {
        if (showPlot) {
            if (getData() == null || isCustomDataEmpty || getData().isEmpty()) {
                clearOldSeriesForEmptyData();
                return;
            } else {
                if (!updatePlotShapesOnPlotChanges) {
                    return;
                }
                for (ChartType plotObject : plotObjects.keySet()) {
                    switch (plotObject) {
                        case PIE:
                            PieShapeGenerator.generatePlotShapes(this);
                            break;
                        case DIAL:
                            DialShapeGenerator.generatePlotShapes(this);
                            break;
                        case BAR:
                            BarShapeGenerator.generatePlotShapes(this);
                            break;
                        case AREA:
                        case LINE:
                            LineShapeGenerator.generatePlotShapes(this, plotObject);
                            break;
                        case AREA_RANGE:
                            AreaRangeShapeGenerator.generatePlotShapes(this);
                            break;
                        case RADAR:
                            RadarPlotShapeGenerator.generatePlotShapes(this);
                            break;
                        case SCATTER:
                            ScatterShapeGenerator.generatePlotShapes(this);
                            break;
                        case BUBBLE:
                            BubbleShapeGenerator.generatePlotShapes(this);
                            break;
                        case BUBBLE_PIE:
                            BubblePieShapeGenerator.generatePlotShapes(this);
                            break;
                        case HEAT_MAP:
                            HeatMapShapeGenerator.generatePlotShapes(this);
                            break;
                        case FUNNEL:
                            FunnelShapeGenerator.generatePlotShapes(this);
                            break;
                        case WORD_CLOUD:
                            // Word cloud and sankey receive invalidateForWordCloud, which is
                            // cleared after they take it.
                            wordCloudDataWrapper.prepareShapes(isMinMaxChanges, invalidateForWordCloud);
                            invalidateForWordCloud = false;
                            break;
                        // Geo map, packed bubble and sunburst return right away, skipping the
                        // axis, note and callback steps below.
                        case GEO_HEATMAP:
                            geoMapDataWrapper.prepareShapes(isMinMaxChanges);
                            return;
                        case PACKED_BUBBLE:
                            packedBubbleDataWrapper.prepareShapes(isMinMaxChanges);
                            return;
                        case WATERFALL:
                            WaterFallShapeGenerator.generatePlotShapes(this);
                            break;
                        case BOXPLOT:
                            BoxPlotShapeGenerator.generatePlotShapes(this);
                            break;
                        case BAR_RANGE:
                            BarRangeShapeGenerator.generatePlotShapes(this);
                            break;
                        case MARIMEKKO:
                            MariMekkoShapeGenerator.generatePlotShapes(this);
                            break;
                        case SANKEY:
                            sankeyDataWrapper.prepareShapes(isMinMaxChanges, invalidateForWordCloud);
                            invalidateForWordCloud = false;
                            break;
                        case SUNBURST:
                            sunBurstDataWrapper.prepareShapes(isMinMaxChanges);
                            return;
                    }
                }
            }
        }
        // Axis values are computed for enabled visible axes before their objects are generated.
        for (AxisBase axis : yAxisList) {
            if (axis.isEnabled() && axis.isVisible()) {
                axis.computeAxisValues();
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isVisible()) {
            mXAxis.computeAxisValues();
        }
        ArrayList<AxisObject> axisGroupList = new ArrayList<>();
        if (mXAxis.isEnabled() && mXAxis.isVisible()) {
            // Radar uses the polar generator for its x axis and dial the radius one; cartesian
            // charts pick the horizontal generators when rotated.
            if (plotObjects.containsKey(ChartType.RADAR)) {
                if (mXAxis.isEnabled() && mXAxis.isVisible()) {
                    AxisObject axisGroup = PolarAxisGroupGenerator.generateAxisGroup(this, mXAxis);
                    axisGroupList.add(axisGroup);
                }
            } else if (plotObjects.containsKey(ChartType.DIAL)) {
                if (mXAxis.isEnabled() && mXAxis.isVisible()) {
                    AxisObject axisGroup = RadiusAxisGroupGenerator.generateAxisGroup(this, mXAxis, yAxisList.get(0));
                    axisGroupList.add(axisGroup);
                }
            } else {
                if (isRotated()) {
                    axisGroupList.add(HorizontalXAxisGroupGenerator.generateAxisGroup(this, mXAxis));
                } else {
                    axisGroupList.add(XAxisGroupGenerator.generateAxisGroup(this, mXAxis));
                }
            }
        } else {
            // A hidden x axis still contributes its limit lines, in a zero-sized group, when they
            // need space; dial and radar never do.
            if (!mXAxis.isVisible() && mXAxis.isOffsetNeededForLimitLine() && !plotObjects.containsKey(ChartType.DIAL)&& !plotObjects.containsKey(ChartType.RADAR)) {
                AxisObject axisGroup = new AxisObject();
                if (isRotated()) {
                    axisGroup.setLimitLineShapes(HorizontalXAxisGroupGenerator.generateLimitLineShape(this, mXAxis));
                } else {
                    axisGroup.setLimitLineShapes(new ArrayList<>(XAxisGroupGenerator.generateLimitLineShape(this, mXAxis)));
                }
                if (axisGroup.getLimitLineShapes().size() > 0) {
                    axisGroup.setBound(new RectF(0,0,0,0));
                    axisGroupList.add(axisGroup);
                }
            }
        }
        // Y axes follow the x axis logic, with the polar and radius generators swapped between
        // dial and radar.
        for (AxisBase axis : yAxisList) {
            if (axis.isEnabled() && axis.isVisible()) {
                if (plotObjects.containsKey(ChartType.DIAL)) {
                    if (axis.isEnabled() && axis.isVisible()) {
                        AxisObject axisGroup = PolarAxisGroupGenerator.generateAxisGroup(this, (YAxis) axis);
                        axisGroupList.add(axisGroup);
                    }
                } else if (plotObjects.containsKey(ChartType.RADAR)) {
                    if (axis.isEnabled() && axis.isVisible()) {
                        AxisObject axisGroup = RadiusAxisGroupGenerator.generateAxisGroup(this, (YAxis) axis, mXAxis);
                        axisGroupList.add(axisGroup);
                    }

                } else {
                    if (isRotated()) {
                        axisGroupList.add(HorizontalYAxisGroupGenerator.generateAxisGroup(this, (YAxis) axis));
                    } else {
                        axisGroupList.add(YAxisGroupGenerator.generateAxisGroup(this, (YAxis) axis));
                    }
                }
            } else {
                if (!axis.isVisible() && !plotObjects.containsKey(ChartType.DIAL) && !plotObjects.containsKey(ChartType.RADAR) && axis.isOffsetNeededForLimitLine()) {
                    AxisObject axisGroup = new AxisObject();
                    if (isRotated()) {
                        axisGroup.setLimitLineShapes(new ArrayList<>(HorizontalYAxisGroupGenerator.generateLimitLineShape(this, (YAxis) axis)));
                    } else {
                        axisGroup.setLimitLineShapes(YAxisGroupGenerator.generateLimitLineShape(this, (YAxis) axis));
                    }
                    if (axisGroup.getLimitLineShapes().size() > 0) {
                        axisGroup.setBound(new RectF(0,0,0,0));
                        axisGroupList.add(axisGroup);
                    }
                }
            }
        }
        axisObjectGroup.setAxesList(axisGroupList);
        if (notes != null) {
            noteShapes = NoteShapeGenerator.generateNotes(this);
        }

        if (preRenderCallBack != null) {
            preRenderCallBack.onShapesPrepared(this, plotObjects);
        }
    }

    /**
     * Maps axis values to pixels for the current content size, swapping width and height when
     * rotated. Dial and radar build polar mappings, cartesian charts linear ones per axis, and
     * plot-transformer charts a pixel-to-pixel mapping.
     */
    @Override
    public void prepareValuePxMatrix() {
        float contentHeight;
        float contentWidth;
        contentWidth = !isRotated() ? mViewPortHandler.contentWidth() : mViewPortHandler.contentHeight();
        contentHeight = isRotated() ? mViewPortHandler.contentWidth() : mViewPortHandler.contentHeight();
        if (getPlotObjects().containsKey(ChartType.DIAL)) {
            DialPlotOption dialPlotOptions = (DialPlotOption) getPlotOptions().get(ChartType.DIAL);
            // Dial value axes sweep maxAngle degrees from the start angle in the configured
            // direction, spanning the axis minimum to maximum.
            for (YAxis yAxis : yAxisList) {
                PolarTransformer polarTransformer = (PolarTransformer) yAxis.getTransformer();
                polarTransformer.setClockWise(dialPlotOptions.isClockWiseDirection);
                polarTransformer.setStartAngle(dialPlotOptions.mRotationAngle);
                float maxAngle = dialPlotOptions.mMaxAngle;
                yAxis.getTransformer().prepareMatrixValuePx(maxAngle, yAxis.mAxisMinimum, yAxis.mAxisMaximum);
            }
            RectF contentRect = getViewPortHandler().getContentRect();
            float radius = DialHelper.getRadius(dialPlotOptions, contentRect.width(), contentRect.height());
            // Radial span of the x axis: the radius minus its inner part, e.g. 150 with 0.2 inner
            // gives 120.
            float innerRadius = radius - radius * dialPlotOptions.innerRadiusPercent;
            if (mXAxis.getScaleType() == AxisBase.ScaleType.ORDINAL) {
                mXAxis.getTransformer().setMinPad(Math.abs(mXAxis.mAxisMinimum));
                // Ordinal padding is the distance from the axis bounds to the first and last
                // category index: -0.5 to 3.5 with 4 categories gives 0.5 on both sides.
                mXAxis.getTransformer().setMaxPad(Math.abs(mXAxis.mAxisMaximum - ((float) mXAxis.getCurrentAxisCategory().size() - 1)));
                mXAxis.getTransformer().prepareMatrixValuePx(innerRadius, mXAxis.getCurrentAxisCategory());
                mXAxis.getTransformer().setPadding(dialPlotOptions.padding);
            } else {
                mXAxis.getTransformer().prepareMatrixValuePx(innerRadius, mXAxis.mAxisMinimum, mXAxis.mAxisMaximum);
            }
        } else if (getPlotObjects().containsKey(ChartType.RADAR)) {
            RadarPlotOptions radarPlotOptions = (RadarPlotOptions) getPlotOptions().get(ChartType.RADAR);
            PolarTransformer polarTransformer = (PolarTransformer) mXAxis.getTransformer();
            polarTransformer.setClockWise(radarPlotOptions.isClockWiseDirection);
            polarTransformer.setStartAngle(radarPlotOptions.mRotationAngle);
            float value = radarPlotOptions.mMaxAngle;
            if (mXAxis.getScaleType() == AxisBase.ScaleType.POLAR_ORDINAL) {
                mXAxis.getTransformer().setCategories(mXAxis.getCurrentAxisCategory());
                mXAxis.getTransformer().prepareMatrixValuePx(value, mXAxis.mAxisMinimum, mXAxis.mAxisMaximum);
            } else {
                mXAxis.getTransformer().prepareMatrixValuePx(value, mXAxis.mAxisMinimum, mXAxis.mAxisMaximum);
            }
            // Radar values span half the smaller content side minus the inner part: 150 for 400 by
            // 300 content, times 1 - 0.2, gives 120.
            RectF contentRect = getViewPortHandler().getContentRect();
            float width = contentRect.width() / 2.f;
            float height = contentRect.height() / 2.f;
            float radius = Math.min(width, height);
            radius -= radius * radarPlotOptions.innerRadiusPercent;
            for (YAxis yAxis : yAxisList) {
                if (yAxis.getScaleType() == AxisBase.ScaleType.ORDINAL) {
                    yAxis.getTransformer().setCategories(yAxis.getCurrentAxisCategory());
                    yAxis.getTransformer().prepareMatrixValuePx(radius, yAxis.mAxisMinimum, yAxis.mAxisMaximum);
                } else {
                    yAxis.getTransformer().prepareMatrixValuePx(radius, yAxis.mAxisMinimum, yAxis.mAxisMaximum);
                }
            }
        } else {
            if (!isPlotTransformerChart()) {
                for (YAxis yAxis : yAxisList) {
                    // Non-inverted y axes pass maximum before minimum, the reverse of the inverted
                    // case and of the x axis, so the order of the bounds decides the axis
                    // direction.
                    if (yAxis.getScaleType() == AxisBase.ScaleType.ORDINAL) {
                        if (yAxis.isInverted()) {
                            yAxis.getTransformer().setCategories(yAxis.getCurrentAxisCategory());
                            yAxis.getTransformer().prepareMatrixValuePx(contentHeight, yAxis.mAxisMinimum, yAxis.mAxisMaximum);
                        } else {
                            yAxis.getTransformer().setCategories(yAxis.getCurrentAxisCategory());
                            yAxis.getTransformer().prepareMatrixValuePx(contentHeight, yAxis.mAxisMaximum, yAxis.mAxisMinimum);
                        }
                    } else {
                        if (yAxis.isInverted()) {
                            yAxis.getTransformer().prepareMatrixValuePx(contentHeight, yAxis.mAxisMinimum, yAxis.mAxisMaximum);
                        } else {
                            yAxis.getTransformer().prepareMatrixValuePx(contentHeight, yAxis.mAxisMaximum, yAxis.mAxisMinimum);
                        }
                    }
                }
                if (mXAxis.getScaleType() == AxisBase.ScaleType.ORDINAL) {
                    if (mXAxis.isInverted()) {
                        mXAxis.getTransformer().setCategories(mXAxis.getCurrentAxisCategory());
                        mXAxis.getTransformer().prepareMatrixValuePx(contentWidth, mXAxis.mAxisMaximum, mXAxis.mAxisMinimum);
                    } else {
                        mXAxis.getTransformer().setCategories(mXAxis.getCurrentAxisCategory());
                        mXAxis.getTransformer().prepareMatrixValuePx(contentWidth, mXAxis.mAxisMinimum, mXAxis.mAxisMaximum);
                    }
                } else {
                    if (!mXAxis.isInverted()) {
                        getXTransformer().prepareMatrixValuePx(contentWidth, mXAxis.mAxisMinimum, mXAxis.mAxisMaximum);
                    } else {
                        getXTransformer().prepareMatrixValuePx(contentWidth, mXAxis.mAxisMaximum, mXAxis.mAxisMinimum);
                    }
                }
            } else {
                // Plot-transformer charts map content pixels onto themselves; sunburst then
                // redefines x as 0 to its maximum angle.
                plotTransformerX.prepareMatrixValuePx(contentWidth, 0, contentWidth);
                plotTransformerY.prepareMatrixValuePx(contentHeight, 0, contentHeight);
                if (getPlotObjects().containsKey(ChartType.SUNBURST)) {
                    float maxAngle = ((SunBurstPlotOption) getPlotOptions(ChartType.SUNBURST)).getMaxAngle();
                    plotTransformerX.prepareMatrixValuePx(maxAngle, 0, maxAngle);
                    plotTransformerY.prepareMatrixValuePx(contentHeight, 0, contentHeight);
                }
            }
        }
    }

    /**
     * Reads a text asset through getFileContentsInStream; an IOException is printed and null
     * returned.
     */
    public String readFileAsString(String filePath, Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(filePath);
            json = getFileContentsInStream(is);
        } catch (IOException exc) {
            exc.printStackTrace();
        }
        return json;
    }

    /**
     * Single-set removal. Cartesian types, marimekko and sankey go to CommonHelper. The rest act
     * only while touch is enabled: the set is pushed as a group to the front of deletedList, then
     * packed bubble, bubble pie, word cloud and waterfall continue in removeDataSets, and radar
     * hides the set and animates its removal.
     */
    @Override
    public void removeDataSet(DataSet set, long duration) {
        switch (set.chartType) {
            case BAR:
            case LINE:
            case AREA:
            case AREA_RANGE:
            case BUBBLE:
            case SCATTER:
            case BOXPLOT:
            case BAR_RANGE:
            case MARIMEKKO:
            case SANKEY:
                ArrayList<DataSet> dataSetList = new ArrayList<>();
                dataSetList.add(set);
                CommonHelper.removeDataSets(this, dataSetList, duration);
                break;
            default:
                if (isTouchEnabled()) {
                    ArrayList<Object> removeDataList = new ArrayList<>();
                    removeDataList.add(set);
                    deletedList.add(0, removeDataList);
                    ArrayList<DataSet> dataSets = new ArrayList<>();
                    dataSets.add(set);
                    switch (set.chartType) {
                        case PACKED_BUBBLE:
                        case BUBBLE_PIE:
                        case WORD_CLOUD:
                        case WATERFALL:
                            removeDataSets(dataSets, duration);
                            break;
                        case RADAR:
                            stopScroll();
                            setTouchEnabled(false);
                            updateLastSelectedDataSet(null);
                            set.setVisible(false);
                            RadarHelper.removeDataSets(this, dataSets, duration);
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Mirror of addDataSets for removal, pushing the sets as one group to the front of
     * deletedList. Mixed types hide the sets without animation and send onEntryDeleted at once; a
     * single type plays its own removal animation.
     */
    @Override
    public void removeDataSets(List<DataSet> dataSets, long duration) {
        Set<ChartType> chartTypeSet = getChartTypes(dataSets);
        if (chartTypeSet.contains(ChartType.RADAR) || chartTypeSet.contains(ChartType.WORD_CLOUD) || chartTypeSet.contains(ChartType.BUBBLE_PIE) || chartTypeSet.contains(ChartType.PACKED_BUBBLE) || chartTypeSet.contains(ChartType.SUNBURST)) {
            if (isTouchEnabled()) {
                stopScroll();
                updateLastSelectedDataSet(null);
                ArrayList<Object> removedObjList = new ArrayList<>();
                removedObjList.addAll(dataSets);
                deletedList.add(0, removedObjList);
                if (chartTypeSet.size() > 1) {
                    for (DataSet dataSet : dataSets) {
                        dataSet.setVisible(false);
                    }
                    setTouchEnabled(true);
                    notifyDataSetChanged(false);
                    if (getChartActionListener() != null) {
                        getChartActionListener().onEntryDeleted(this, null, dataSets, true);
                    }
                    invalidate();
                } else {
                    switch (((dataSets.get(0)).chartType)) {
                        case PACKED_BUBBLE:
                            PackedBubbleHelper.doPackedBubbleRemoveDatasetsAnimation(this, dataSets, duration);
                            break;
                        case SUNBURST:
                            SunBurstHelper.doSunBurstDataSetRemoveAnimation(this, dataSets, duration);
                            break;
                        case RADAR:
                            RadarHelper.removeDataSets(this, dataSets, duration);
                            break;
                        case BUBBLE_PIE:
                            setTouchEnabled(false);
                            stopScroll();
                            BubblePieHelper.doBubblePieSeriesRemoveSetAnimation(this, dataSets, duration);
                            break;
                        case WORD_CLOUD:
                            setTouchEnabled(false);
                            stopScroll();
                            // Word cloud removal in two halves: the removal animators play first,
                            // then the sets are hidden, the remaining words relaid out
                            // asynchronously and animated to their new places, after which touch
                            // returns and onEntryDeleted is sent.
                            AnimatorSet animatorSet = new AnimatorSet();
                            List<Animator> animatorList = new ArrayList<>(WordCloudHelper.getWordCloudRemovalAnimatorListForSets(this, dataSets));
                            animatorSet.playTogether(animatorList);
                            if (animatorList.isEmpty())
                                animatorSet.play(CommonHelper.getInvalidateAnimator(this));
                            animatorSet.setDuration(duration / 2);
                            animatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Remove the words of the data sets, then hide the data sets themselves
                                    WordCloudHelper.removeOrDisableWordShapesForDataSet(ZChart.this.getChartInstance(), dataSets, true);
                                    for (DataSet dataSet : dataSets) {
                                        dataSet.setVisible(false);
                                    }
                                    List<IShape> oldShapes = new ArrayList<>();
                                    WordCloudPlotObject wordCloudPlotObject = (WordCloudPlotObject) ZChart.this.getPlotObjects().get(ChartType.WORD_CLOUD);
                                    if (wordCloudPlotObject != null) {
                                        oldShapes.addAll(wordCloudPlotObject.getWordCloudSeries().getShapeList());
                                    }

                                    wordCloudDataWrapper.setOnShapesPreparedOnJsResponse(new Runnable() {
                                        @Override
                                        public void run() {
                                            AnimatorSet doAnimation = new AnimatorSet();
                                            List<Animator> animators = new ArrayList<>(WordCloudHelper.getWordCloudSeriesAlignAnimatorList(getChartInstance(), oldShapes, duration));
                                            doAnimation.playTogether(animators);
                                            if (animators.isEmpty()) {
                                                doAnimation.play(CommonHelper.getInvalidateAnimator(getChartInstance()));
                                            }
                                            doAnimation.setDuration(duration / 2);
                                            doAnimation.addListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    setTouchEnabled(true);
                                                    if (getChartActionListener() != null) {
                                                        getChartActionListener().onEntryDeleted(ZChart.this.getChartInstance(), null, dataSets, true);
                                                    }
                                                }
                                            });
                                            doAnimation.start();
                                        }
                                    });
                                    // Starts the relayout whose completion runs the callback set
                                    // just above.
                                    ZChart.this.notifyDataSetChanged(false);
                                }
                            });
                            animatorSet.start();
                            break;
                        default:
                            break;
                    }
                }
            }
        } else {
            CommonHelper.removeDataSets(this, dataSets, duration);
        }
    }


    /**
     * Mirror of addEntries for removal. Unlike the add path it does not require touch to be
     * enabled; the entries are pushed as one group to the front of deletedList and the entry
     * selection is cleared before any animation.
     */
    @Override
    public void removeEntries(List<Entry> dataList, long duration) {
        tempEntriesForType.clear();
        for (Entry entry : dataList) {
            DataSet dataSet = getData().getDataSetForEntry(entry);
            if (dataSet == null) {
                dataSet = getData().getDataSetForChildEntry(entry);
            }
            if (dataSet == null) {
                continue;
            }
            if (!tempEntriesForType.containsKey(dataSet.chartType)) {
                tempEntriesForType.put(dataSet.chartType, new ArrayList<Entry>());
            }
            tempEntriesForType.get(dataSet.chartType).add(entry);
        }

        if (tempEntriesForType.containsKey(ChartType.PIE) || tempEntriesForType.containsKey(ChartType.FUNNEL) || tempEntriesForType.containsKey(ChartType.BUBBLE_PIE)
                || tempEntriesForType.containsKey(ChartType.WORD_CLOUD) || tempEntriesForType.containsKey(ChartType.PACKED_BUBBLE) || tempEntriesForType.containsKey(ChartType.SANKEY)) {
            stopScroll();
            setTouchEnabled(false);
            ArrayList<Object> removedShapeList = new ArrayList<>();
            removedShapeList.addAll(dataList);
            deletedList.add(0, removedShapeList);
            updateLastSelectedEntry(null);
            // Entries of several types are hidden without animation.
            if (tempEntriesForType.size() > 1) {
                for (Entry entry : dataList) {
                    entry.isVisible = false;
                }
                setTouchEnabled(true);
                notifyDataSetChanged(false);
                if (getChartActionListener() != null) {
                    getChartActionListener().onEntryDeleted(this, dataList, null, false);
                }
                invalidate();
            } else {
                Set<ChartType> chartTypes = tempEntriesForType.keySet();
                for (ChartType chartType : chartTypes) {
                    switch (chartType) {
                        case BUBBLE_PIE:
                            BubblePieHelper.doBubblePieSeriesRemoveEntriesAnimation(this, dataList, duration);
                            break;
                        case PACKED_BUBBLE:
                            PackedBubbleHelper.doPackedBubbleRemoveEntriesAnimation(this, tempEntriesForType.get(chartType), duration);
                            break;
                        case WORD_CLOUD:
                            // Same two-phase word cloud removal as in removeDataSets, applied to
                            // individual entries.
                            AnimatorSet animatorSet = new AnimatorSet();
                            List<Animator> animatorList = new ArrayList<>(WordCloudHelper.getWordCloudRemovalAnimatorListForEntries(this, tempEntriesForType.get(chartType)));
                            animatorSet.playTogether(animatorList);
                            if (animatorList.isEmpty())
                                animatorSet.play(CommonHelper.getInvalidateAnimator(this));
                            animatorSet.setDuration(duration / 2);
                            animatorSet.addListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Remove the words of the entries, then hide the entries themselves
                                    WordCloudHelper.removeOrDisableWordShapesForEntries(ZChart.this.getChartInstance(), dataList, true);
                                    for (Entry entry : dataList) {
                                        entry.isVisible = false;
                                    }

                                    List<IShape> oldShapes = new ArrayList<>();
                                    WordCloudPlotObject wordCloudPlotObject = (WordCloudPlotObject) ZChart.this.getPlotObjects().get(ChartType.WORD_CLOUD);
                                    if (wordCloudPlotObject != null) {
                                        oldShapes.addAll(wordCloudPlotObject.getWordCloudSeries().getShapeList());
                                    }

                                    wordCloudDataWrapper.setOnShapesPreparedOnJsResponse(new Runnable() {
                                        @Override
                                        public void run() {
                                            AnimatorSet doAnimation = new AnimatorSet();
                                            List<Animator> animators = new ArrayList<>(WordCloudHelper.getWordCloudSeriesAlignAnimatorList(getChartInstance(), oldShapes, duration));
                                            doAnimation.playTogether(animators);
                                            if (animators.isEmpty()) {
                                                doAnimation.play(CommonHelper.getInvalidateAnimator(getChartInstance()));
                                            }
                                            doAnimation.setDuration(duration / 2);
                                            doAnimation.addListener(new AnimatorListenerAdapter() {
                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    setTouchEnabled(true);
                                                    if (getChartActionListener() != null) {
                                                        getChartActionListener().onEntryDeleted(ZChart.this.getChartInstance(), dataList, null, false);
                                                    }
                                                }
                                            });
                                            doAnimation.start();
                                        }
                                    });
                                    ZChart.this.notifyDataSetChanged(false);
                                }
                            });
                            animatorSet.start();
                            break;
                        case PIE:
                            PieHelper.removeEntries(this, dataList, duration);
                            break;
                        case FUNNEL:
                            FunnelHelper.removeEntries(dataList, this, duration);
                            break;
                        case SANKEY:
                            SankeyHelper.removeEntries(this, dataList, duration);
                            break;
                        default:
                            for (Entry entry : dataList) {
                                entry.isVisible = false;
                            }
                            setTouchEnabled(true);
                            notifyDataSetChanged(false);
                            invalidate();
                            break;
                    }
                }
            }
        } else {
            CommonHelper.removeEntries(this, dataList, duration);
        }
    }

    /**
     * Single-entry removal. Pie, bubble pie, word cloud, sunburst and packed bubble go through
     * removeEntries; cartesian types, radar, marimekko and sankey through CommonHelper. Others,
     * funnel among them, hide the entry, push it onto deletedList and refresh, and funnel also
     * animates from the shapes before to those after.
     */
    @Override
    public void removeEntry(final Entry e, long delay) {
        DataSet set = getData().getDataSetForEntry(e);
        if(set == null) {
            set = getData().getDataSetForChildEntry(e);
            if(set == null) {
                setTouchEnabled(true);
                return;
            }
        }
        List<Entry> entries = new ArrayList<>();
        entries.add(e);
        switch (set.chartType) {
            case PIE:
            case BUBBLE_PIE:
            case WORD_CLOUD:
            case SUNBURST:
            case PACKED_BUBBLE:
                removeEntries(entries, delay);
                break;
            case BAR:
            case LINE:
            case AREA:
            case RADAR:
            case AREA_RANGE:
            case BAR_RANGE:
            case BOXPLOT:
            case BUBBLE:
            case SCATTER:
            case MARIMEKKO:
            case SANKEY:
                CommonHelper.removeEntries(this, entries, delay);
                break;
            default:
                stopScroll();
                e.isVisible = false;

                List<Object> group = new ArrayList<>();
                group.add(e);
                deletedList.add(0, group);
                updateLastSelectedEntry(null);

                switch (set.chartType) {
                    case FUNNEL:
                        // The removed entry's shape is taken out of the before-list and handed to
                        // the filter animation on its own, false marking a removal.
                        List<IShape> shapeList_before = FunnelHelper.getFunnelSeries(this).getShapeList();
                        IShape toRemove = (getPlotObjects().get(ChartType.FUNNEL)).getShapeForObject(e);
                        shapeList_before.remove(toRemove);
                        notifyDataSetChanged(false);
                        List<IShape> shapeList_after = FunnelHelper.getFunnelSeries(this).getShapeList();
                        FunnelHelper.doFilterAnimation((DataPathShape) toRemove, this, delay, shapeList_before, shapeList_after, false);
                        break;
                    default:
                        notifyDataSetChanged(false);
                        invalidate();
                }
        }
    }

    public void removeScaleAdjuster() {
        this.customScaleAdjuster = null;
    }

    /**
     * A minimum x scale of 1 lets the user zoom back out to the unscaled view.
     */
    public void resetMinimumScaleX() {
        if(mViewPortHandler != null) {
            mViewPortHandler.setMinimumScaleX(1.0f);
        }
    }

    /**
     * Applies one scroll step. An END gesture hands over to the fling; other states translate the
     * x touch matrix by the x distance and the y touch matrix, in its x component, by the y
     * distance, with distances swapped on rotated charts. Only the translation is updated in the
     * screen pixel mapping.
     */
    public void scrollPlot(MotionEvent event, ScrollEventRecognizer scrollEventRecognizer) {
        if (scrollEventRecognizer.state == GestureState.END) {
            isScrollEndCalled = true;
            sendOnScrollEndActionListener = true;
            scrollByVelocity(event, scrollEventRecognizer);
        } else {
            float distanceX = scrollEventRecognizer.distanceX;
            float distanceY = scrollEventRecognizer.distanceY;
            if (isRotated()) {
                distanceX = scrollEventRecognizer.distanceY;
                distanceY = scrollEventRecognizer.distanceX;
            }

            Matrix matrix = mMatrix;
            matrix.set(getViewPortHandler().getXTouchMatrix());
            matrix.postTranslate(distanceX, 0);
            getViewPortHandler().refreshX(matrix, this, false);

            matrix.set(getViewPortHandler().getYTouchMatrix());
            matrix.postTranslate(distanceY, 0);
            getViewPortHandler().refreshY(matrix, this, false);

            if(rangeUpdateListener != null) {
                rangeUpdateListener.onXRangeUpdated(getXAxis().getCurrentAxisMin(), getXAxis().getCurrentAxisMax());
            }

            ScreenPxMapper.updateTranslationValue(isRotated(), this.mViewPortHandler.getTransX(), this.mViewPortHandler.getTransY());
        }
    }

    /**
     * Stores the selection and reports the set's entries, or null, to the action listener.
     */
    public void selectDataSet(DataSet dataSet) {
        updateLastSelectedDataSet(dataSet);

        if(chartActionListener != null) {
            chartActionListener.onValueSelected(this, dataSet != null ? dataSet.getValues() : null);
        }
    }

    public void selectEntry(List<Entry> entries) {
        updateLastSelectedEntry(entries);

        if(chartActionListener != null) {
            chartActionListener.onValueSelected(this, entries);
        }
    }

    public void setBaseLine(BaseLine baseLine) {
        this.baseLine = baseLine;
    }

    public void setColorAxis(ColorAxis colorAxis) {
        this.colorAxis = colorAxis;
    }

    /**
     * Installs new data and rebuilds everything derived from chart types in dependency order:
     * options and highlighters, plot objects, then scale adjusters, which read plotObjects. Custom
     * category orders are copied into the data, and a set needing a wrapper creates it.
     */
    @Override
    public void setData(ChartData data, boolean showAnimation) {
        super.setData(data, showAnimation);
        initiatePlotOptions();
        initiatePlotObjects();
        initiatePreProcessors();

        if (mXAxis.getScaleType() == AxisBase.ScaleType.ORDINAL || mXAxis.getScaleType() == AxisBase.ScaleType.POLAR_ORDINAL) {
            if (plotObjects.containsKey(ChartType.RADAR)) {
                // Radar x axes get 25 labels.
                mXAxis.setLabelCount(25);
            }
            if (mXAxis.customCategoryOrder != null) {
                getData().setDefaultUniqueXStringOrder(mXAxis.customCategoryOrder);
            }
        }

        for (YAxis yAxis : getYAxisList()) {
            if (yAxis.isEnabled()) {
                if (yAxis.getScaleType() == AxisBase.ScaleType.ORDINAL || yAxis.getScaleType() == AxisBase.ScaleType.POLAR_ORDINAL) {
                    if (yAxis.customCategoryOrder != null) {
                        getData().setDefaultUniqueYStringOrder(yAxis.getAxisIndex(), yAxis.customCategoryOrder);
                    }
                }
            }
        }

        // The loop stops at the first set that needs a wrapper, so at most one is set up per call.
        // Packed bubble, sunburst and geo wrappers are created once and load their scripts; word
        // cloud and sankey reuse theirs but flag a relayout; marimekko always gets a fresh
        // manager.
        Iterator iterator = getData().getDataSets().iterator();
        while (iterator.hasNext()) {
            DataSet set = (DataSet) iterator.next();
            if (set.chartType == ChartType.PACKED_BUBBLE && packedBubbleDataWrapper == null) {
                packedBubbleDataWrapper = new PackedBubbleDataWrapper(this);
                packedBubbleDataWrapper.loadJSFiles();
                break;
            }
            else if(set.chartType == ChartType.SUNBURST && sunBurstDataWrapper == null) {
                sunBurstDataWrapper = new SunBurstDataWrapper(this);
                sunBurstDataWrapper.loadJSFiles();
                break;
            }
            else if (set.chartType == ChartType.GEO_HEATMAP && geoMapDataWrapper == null) {
                geoMapDataWrapper = new GeoMapDataWrapper(this);
                geoMapDataWrapper.loadJSFiles();
                break;
            }
            else if (set.chartType == ChartType.WORD_CLOUD) {
                if (wordCloudDataWrapper == null) {
                    wordCloudDataWrapper = new WordCloudDataWrapper(this);
                }
                invalidateForWordCloud = true;
                break;
            }
            else if (set.chartType == ChartType.SANKEY) {
                if (sankeyDataWrapper == null) {
                    sankeyDataWrapper = new SankeyDataWrapper(this);
                }
                invalidateForWordCloud = true;
                break;
            } else if (set.chartType == ChartType.MARIMEKKO) {
                mariMekkoDataManager = new MariMekkoDataManager();
                break;
            }
        }
    }

    /**
     * Enables or disables dragging on both the x-axis and the y-axis.
     *
     * @param enabled
     */
    public void setDragEnabled(boolean enabled) {
        this.mDragXEnabled = enabled;
        this.mDragYEnabled = enabled;
    }

    public void setDragXEnabled(boolean mDragXEnabled) {
        this.mDragXEnabled = mDragXEnabled;
    }

    public void setDragYEnabled(boolean mDragYEnabled) {
        this.mDragYEnabled = mDragYEnabled;
    }

    /**
     * Set this to true to enable zooming in the chart, false otherwise
     *
     * @param enabled
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setDrawOrder(List<ChartType> drawOrder) {
        this.drawOrder = drawOrder;
    }

    public void setMaxVisibleValueCount(int count) {
        this.mMaxVisibleCount = count;
    }

    /**
     * Sets the minimum offset.
     */
    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    public void setMinimumScaleX(float scaleXDimenPercentage) {
        if(mViewPortHandler != null) {
            mViewPortHandler.setMinimumScaleX(scaleXDimenPercentage);
        }
    }

    public void setNotes(Notes notes) {
        this.notes = notes;
    }

    /**
     * Set this to true to enable zooming on the x-axis, false otherwise
     *
     */
    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    /**
     * Set this to true to enable zooming on the y-axis, false otherwise
     *
     */
    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    /**
     * Allows to update Plot shapes on X and Y axis's min and max changes
     *
     * @param updatePlotShapesOnPlotChanges
     */
    public void setUpdatePlotShapesOnPlotChanges(boolean updatePlotShapesOnPlotChanges) {
        this.updatePlotShapesOnPlotChanges = updatePlotShapesOnPlotChanges;
    }

    /**
     * Fixes the viewport offsets. The change is posted to the view's message queue, and from now
     * on calculateOffsets leaves the viewport alone until initChartProperties runs.
     */
    public void setViewPortOffsets(final float left, final float top, final float right, final float bottom) {
        mCustomViewPortEnabled = true;
        post(new Runnable() {

            @Override
            public void run() {

                mViewPortHandler.restrainViewPort(left, top, right, bottom);
                prepareOffsetMatrix();
                prepareValuePxMatrix();
            }
        });
    }

    /**
     * Ends a fling at once; the next computeScroll then delivers any pending scroll-end callback.
     */
    public void stopScroll() {
        velocityX = 0;
        velocityY = 0;
    }

    /**
     * Ends a fling without its scroll-end callback; sendOnScrollEndActionListener is set again
     * when the next gesture ends.
     */
    public void stopScrollToPerformNextScroll() {
        sendOnScrollEndActionListener = false;
        velocityX = 0;
        velocityY = 0;
    }

    /**
     * Swaps the positions of two y-axes and exchanges their axis dependencies.
     *
     * @param swapAxisIndex1 Swap indexes corresponds to the YAxis obtained using {@link ZChart#getYAxis(int)}
     * @param swapAxisIndex2 Swap indexes corresponds to the YAxis obtained using {@link ZChart#getYAxis(int)}
     */
    public void swapAxis(int swapAxisIndex1, int swapAxisIndex2) {

        YAxis axis1 = getYAxis(swapAxisIndex1);
        YAxis axis2 = getYAxis(swapAxisIndex2);

        if(axis1 == null || axis2 == null) {
            return;
        }

        YAxis.AxisDependency dependency1 = axis1.getAxisDependency();
        YAxis.AxisDependency dependency2 = axis2.getAxisDependency();

        // Positions are exchanged by removing both axes and reinserting in ascending index order:
        // [A, B, C] swapping A and C gives [B], then [C, B], then [C, B, A]. Dependencies are
        // exchanged too, so each axis takes the other's side in calculateOffsets.
        int index1 = getYAxisList().indexOf(axis1);
        int index2 = getYAxisList().indexOf(axis2);

        YAxis yAxis2 = getYAxisList().get(index2);
        YAxis yAxis1 = getYAxisList().get(index1);

        getYAxisList().remove(axis2);
        getYAxisList().remove(axis1);

        if(index1 <= index2) {
            getYAxisList().add(index1, yAxis2);
            getYAxisList().add(index2, yAxis1);
        }
        else {
            getYAxisList().add(index2, yAxis1);
            getYAxisList().add(index1, yAxis2);
        }

        yAxis1.setAxisDependency(dependency2);
        yAxis2.setAxisDependency(dependency1);

        // A full refresh recomputes offsets for the new axis order.
        notifyDataSetChanged(false);
        invalidate();
    }

    /**
     * Update last selected DataSet
     */
    public void updateLastSelectedDataSet(DataSet selectedDataSet) {
        if(selectedDataSet != null) {
            this.selectedDataSet = selectedDataSet;
        } else {
            // Clearing the selection also drops the highlight shapes, so onDraw stops painting
            // them.
            highlightShapes.clear();
            this.selectedDataSet = null;
        }
    }

    /**
     * Update last selected entry
     */
    public void updateLastSelectedEntry(List<Entry> entries) {
        if(entries != null) {
            this.selectedEntries = entries;
        } else {
            highlightShapes.clear();
            selectedEntries = null;
        }
    }

    /**
     * Enables exactly the y axes that carry at least one visible set other than a word cloud, and
     * enables the x axis only if one of those axes is in the list. A chart holding only word
     * clouds ends with every axis disabled.
     */
    public void updateYAxisVisiblity() {
        ChartData data = getData();
        if(data == null || isCustomDataEmpty || data.isEmpty()) {
            return;
        }

        mXAxis.setEnabled(false);

        Set<Integer> enabledAxises = new HashSet<Integer>();

        for (DataSet dataSet : data.getDataSets()) {
            if(dataSet.isVisible()) {
                if(dataSet.chartType == ChartType.WORD_CLOUD) {
                    continue;
                }

                enabledAxises.add(dataSet.getAxisIndex());
            }
        }

        for(YAxis yAxis : getYAxisList()) {
            if(enabledAxises.contains(yAxis.getAxisIndex())) {
                yAxis.setEnabled(true);
                mXAxis.setEnabled(true);
            } else {
                yAxis.setEnabled(false);
            }
        }
    }
}
