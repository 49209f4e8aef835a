package com.zoho.charts.plot.charts;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.data.Notes;
import com.zoho.charts.model.highlights.ChartHighlighter;
import com.zoho.charts.model.highlights.ChartHighlighterManager;
import com.zoho.charts.plot.components.ColorAxis;
import com.zoho.charts.plot.components.XAxis;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.helper.BarHelper;
import com.zoho.charts.plot.helper.BoxPlotHelper;
import com.zoho.charts.plot.helper.HeatMapHelper;
import com.zoho.charts.plot.helper.LineAreaHelper;
import com.zoho.charts.plot.helper.PieHelper;
import com.zoho.charts.plot.helper.ScatterBubbleHelper;
import com.zoho.charts.plot.helper.SunBurstHelper;
import com.zoho.charts.plot.helper.WaterFallHelper;
import com.zoho.charts.plot.jobs.AnimatedMoveViewJob;
import com.zoho.charts.plot.jobs.MoveViewJob;
import com.zoho.charts.plot.listener.AxisTouchListener;
import com.zoho.charts.plot.listener.ChartTouchListener;
import com.zoho.charts.plot.listener.TouchListenerBase;
import com.zoho.charts.plot.plotdata.BarPlotOptions;
import com.zoho.charts.plot.plotdata.LinePlotOption;
import com.zoho.charts.plot.plotdata.MariMekkoPlotOption;
import com.zoho.charts.plot.plotdata.RadarPlotOptions;
import com.zoho.charts.plot.plotdata.WaterFallPlotOptions;
import com.zoho.charts.plot.preprocessors.IPlotScaleAdjuster;
import com.zoho.charts.plot.preprocessors.PlotScaleAdjusterManager;
import com.zoho.charts.plot.utils.CommonTransformer;
import com.zoho.charts.plot.utils.MPPointD;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.shape.AxisObjectGroup;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.wrapper.GeoMapDataWrapper;
import com.zoho.charts.wrapper.MariMekkoDataManager;
import com.zoho.charts.wrapper.PackedBubbleDataWrapper;
import com.zoho.charts.wrapper.SankeyDataWrapper;
import com.zoho.charts.wrapper.WordCloudDataWrapper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ZChart extends SingleChart {

    /**
     * Reused by each highlightEntries call. A type mapped to null means its helper gets called
     * with null rather than with a list of entries.
     */
    private final HashMap<ChartType,List<Entry>> tempEntriesForType = new HashMap<>();

    public enum ChartType{
        PIE,BAR,LINE,AREA,AREA_RANGE,SCATTER,BUBBLE,FUNNEL,HEAT_MAP,DIAL,RADAR,PACKED_BUBBLE,WORD_CLOUD,BUBBLE_PIE,GEO_HEATMAP,WATERFALL, BOXPLOT,BAR_RANGE,MARIMEKKO,SANKEY,SUNBURST
    }

    public boolean backGroundEnabled = false;
    private final Rect backgroundBoundRect = new Rect();

    public Drawable backGround;

    private final Canvas secondaryCanvas = new Canvas();

    public boolean borderEnabled;
    public boolean showPlot;
    public int borderColor;
    public int borderWidth;
    public PathEffect borderDashPathEffect;

    private List<ChartType> drawOrder;

    private PackedBubbleDataWrapper packedBubbleDataWrapper;
    private WordCloudDataWrapper wordCloudDataWrapper;
    private SankeyDataWrapper sankeyDataWrapper;
    private GeoMapDataWrapper geoMapDataWrapper;
    public MariMekkoDataManager mariMekkoDataManager;

    private boolean invalidateForWordCloud;

    private Notes notes;

    private IPlotScaleAdjuster customScaleAdjuster;

    private ColorAxis colorAxis;

    private boolean updatePlotShapesOnPlotChanges;

    public AxisObjectGroup axisObjectGroup;

    private TouchListenerBase axisTouchListener;

    ChartHighlighter chartHighlighter;

    protected float mMinOffset;

    @Override
    public void initChartProperties() {

        // Transformers are built from the view-port handler, so the base initialisation must run
        // first.
        super.initChartProperties();

        commonTransformer = new CommonTransformer(mViewPortHandler);
        plotTransformerX = new Transformer(mViewPortHandler.getXTouchMatrix());
        plotTransformerY = new Transformer(mViewPortHandler.getYTouchMatrix());

        // The x axis gets its own Transformer over the x touch matrix, separate from
        // plotTransformerX.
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

        // Holds one x,y pair.
        mGetPositionBuffer = new float[2];

        mDragXEnabled = true;

        mDragYEnabled = true;

    }

    public boolean isChartStack(){
        for (ChartType ct : getPlotOptions().keySet()) {
            if(isStack(ct)){
                return true;
            }
        }
        return false;
    }

    boolean isFirstPlotPrepared;

    private float[] mGetPositionBuffer;

    protected CommonTransformer commonTransformer;

    protected int mMaxVisibleCount;

    @Override
    public void notifyDataSetChanged(boolean updateLegend) {
        if(mData == null || !updatePlotShapesOnPlotChanges)
            return;

        // Only stacked area, line or radar plots set retainScale. Any other stacking, bar
        // included, leaves it false.
        mData.retainScale = isStack(ChartType.AREA) || isStack(ChartType.LINE) || isStack(ChartType.RADAR);

        mData.notifyDataChanged();
        updateChartHighlighterForCombo();

        if(chartActionListener != null){
            isCustomDataEmpty = chartActionListener.checkEmptyData(this);
        }

        // A listener's verdict that the data is empty counts the same as mData being empty. Both
        // take the early-return path, which skips axis and shape preparation.
        if(isCustomDataEmpty || mData.isEmpty()){
            // The pending word-cloud callback runs at most once; it is cleared right after
            // running.
            if(wordCloudDataWrapper != null && wordCloudDataWrapper.getOnShapesPreparedOnJsResponse() != null){
               wordCloudDataWrapper.getOnShapesPreparedOnJsResponse().run();
               wordCloudDataWrapper.setOnShapesPreparedOnJsResponse(null);
            }

            if(sankeyDataWrapper != null && sankeyDataWrapper.getOnShapesPreparedOnJsResponse() != null){
                sankeyDataWrapper.prepareShapes(true, false);
            }

            clearOldSeriesForEmptyData();

            if(updateLegend)
                computeLegendEntries();
            return;
        }

        updateYAxisVisiblity();

        dataCalculation();

        if(mariMekkoDataManager != null) {
            MariMekkoPlotOption mariMekkoPlotOption = (MariMekkoPlotOption) plotOptions.get(ChartType.MARIMEKKO);
            if(mariMekkoPlotOption != null)
                mariMekkoDataManager.prepareMekkoSizeData(mData.getDataSetByType(ChartType.MARIMEKKO), mariMekkoPlotOption.sizeIndex);
        }

        // Axis paddings go back to zero before calcMinMaxInAxis, so pads from the previous data
        // never carry into the new ranges.
        mXAxis.setMinPadVal(0);

        mXAxis.setMaxPadVal(0);

        for (YAxis yAxis : yAxisList) {
            yAxis.setMinPadVal(0);
            yAxis.setMaxPadVal(0);
        }

        // The first argument is false only when the x axis has a custom category order and the
        // legend is not being updated.
        calcMinMaxInAxis(!mXAxis.isCustomCategoryOrderEnabled()||updateLegend,true);

        if(updateLegend)
            computeLegendEntries();

        calculateOffsets();

        // The flag is true whenever a bar, waterfall, heat map, box plot or bar range plot exists,
        // or a custom scale adjuster is set.
        plotPrepared(plotObjects.containsKey(ChartType.BAR) || plotObjects.containsKey(ChartType.WATERFALL) || plotObjects.containsKey(ChartType.HEAT_MAP) || plotObjects.containsKey(ChartType.BOXPLOT) || plotObjects.containsKey(ChartType.BAR_RANGE) || customScaleAdjuster != null);

        // Runs after plotPrepared and calculateOffsets, so the listener receives the range they
        // produced.
        if(rangeUpdateListener != null) {
            rangeUpdateListener.onXRangeUpdated(getXAxis().getCurrentAxisMin(), getXAxis().getCurrentAxisMax());
        }

        // The screen mapping must be set up before prepareShapes, which builds shapes in screen
        // space.
        setupScreenPxMapping();
        prepareShapes(true);
    }

    public boolean isInBound(float x) {
        // On a rotated chart the value is checked against the top and bottom bounds instead of
        // left and right.
        if (isRotated())
            return getViewPortHandler().isInBoundsTop(x)
                    && getViewPortHandler().isInBoundsBottom(x);
        return getViewPortHandler().isInBoundsLeft(x) && getViewPortHandler().isInBoundsRight(x);
    }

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

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void moveViewToAnimated(double xValue, double yValue, int axisNo, Animator.AnimatorListener listener, long duration) {

        MPPointD bounds = getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),axisNo);

        Log.d("bound x",bounds.x+"");

        // Visible y span of the axis at the current zoom, for example a range of 100 at scaleY 2
        // gives 50, so yDelta is 25.
        float yAxisRange = (float) (getAxisRange(axisNo) / mViewPortHandler.getScaleY());

        float yDelta = (float) (yAxisRange / 2f);

        // The target y is raised by half the visible span. The start point is the value currently
        // at the top-left corner of the content area.
        AnimatedMoveViewJob job = AnimatedMoveViewJob.getInstance(mViewPortHandler, (float)xValue, (float)yValue + yDelta, getXTransformer(), getYTransformer(axisNo), this, (float) bounds.x, (float) bounds.y, listener, duration);

        addViewportJob(job);

        // The job has already received bounds.x and bounds.y as floats, so the pooled point can be
        // returned here.
        MPPointD.recycleInstance(bounds);
    }

    public void moveViewToX(double xValue) {

        MoveViewJob job = MoveViewJob.getInstance(mViewPortHandler, (float)xValue, 0.0f, getXTransformer(), getYTransformer(0), this);

        addViewportJob(job);
    }

    public boolean isStack(ChartType type){
        if(!getPlotOptions().containsKey(type)){
            return false;
        }
        // Types without plot options were handled above and never reach these casts.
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


    public boolean isXYChart(){
        // Funnel is neither polar nor XY. A chart with no plot objects counts as XY.
        return !(plotObjects.containsKey(ChartType.PIE) || plotObjects.containsKey(ChartType.FUNNEL) || plotObjects.containsKey(ChartType.DIAL) || plotObjects.containsKey(ChartType.RADAR));
    }

    @Override
    public void highlightEntries(List<Entry> entries) {
        highlightShapes.clear();
        // A null list re-dispatches every type that holds a last-selected entry, passing null to
        // its helper. An empty list leaves the map as it was, so helpers run again with the
        // previous call's lists.
        if(entries == null){
            tempEntriesForType.clear();
            for (Entry temp : getLastSelectedEntries()) {
                // An entry is looked up as a child entry first, then as a top-level entry of a
                // data set.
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

        // Types without a case here, such as funnel or radar, get no highlight shapes, since
        // highlightShapes was cleared above.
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

    @Override
    public void onDraw(Canvas canvas){
        super.onDraw(canvas);

        if(mData == null || isCustomDataEmpty || mData.isEmpty()){
            return;
        }

        Canvas secondaryModeCanvas = canvas;

        // In secondary-bitmap mode nothing is drawn until onSizeChanged has created the bitmap
        // with a positive size.
        if(isDrawUsingSecondaryBitmap() && secondaryBitmap == null){
            return;
        }

        if(isDrawUsingSecondaryBitmap()){
            secondaryBitmap.eraseColor(Color.TRANSPARENT);
            secondaryCanvas.setBitmap(secondaryBitmap);
            secondaryModeCanvas = secondaryCanvas;
        }

        int saveCount = secondaryModeCanvas.save();

        // Only XY charts clip plots to the content rect. Polar and funnel charts may draw outside
        // it.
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

        // A non-empty drawOrder replaces plotObjects iteration: only the listed types are drawn,
        // in list order. Each listed type must have a plot object.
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
                    // Same unclipped pie handling as in the drawOrder branch.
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

        // The clip is dropped before the axes are drawn, so axis labels can extend outside the
        // content rect.
        secondaryModeCanvas.restoreToCount(saveCount);

        if(axisObjectGroup != null) {

            chartPaint.reset();

            axisObjectGroup.draw(secondaryModeCanvas, chartPaint);

        }

        // Everything drawn so far, axes included, is composited onto the real canvas in one bitmap
        // draw.
        if(isDrawUsingSecondaryBitmap()){
            canvas.drawBitmap(secondaryBitmap, 0,0,null);
        }

        // The border goes straight onto the real canvas, on top of the composited bitmap and
        // unclipped.
        if(borderEnabled){
            chartPaint.reset();
            chartPaint.setColor(borderColor);
            chartPaint.setStrokeWidth(borderWidth);
            chartPaint.setPathEffect(borderDashPathEffect);
            chartPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(getViewPortHandler().getContentRect(),chartPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Set before super.onSizeChanged, so it is already true while the base class handles the
        // new size.
        invalidateForWordCloud = true;
        super.onSizeChanged(w, h, oldw, oldh);

        // Without secondary-bitmap mode, or for a zero size, any existing bitmap is kept.
        if(!isDrawUsingSecondaryBitmap() || w <= 0 || h <= 0){
            return;
        }

        // The old bitmap is recycled before being replaced, so two full-size buffers are never
        // held at once.
        if (secondaryBitmap != null) {
            secondaryBitmap.recycle();
        }

        // ARGB_4444 uses 2 bytes per pixel. A 1080×1920 view costs about 4.1 MB instead of 8.3 MB
        // with ARGB_8888.
        secondaryBitmap = Bitmap.createBitmap(w,h, Bitmap.Config.ARGB_4444);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base class always sees the event first, even when the chart itself returns false.
        super.onTouchEvent(event);

        if (mTouchListenerBase != null &&  mData != null && !isCustomDataEmpty && !mData.isEmpty()) {
            if (!mTouchEnabled) {
                return false;
            }

            // Once the chart listener has consumed a down action, the rest of that gesture stays
            // with it even if it leaves the plot.
            if(mTouchListenerBase.isDownActionConsumed() || isTouchPointInsidePlot(event.getX(),event.getY())){
                return mTouchListenerBase.onTouch(this, event);
            }else{
                // Outside the plot the axis listener gets first chance. Events it declines fall
                // back to the chart listener.
                if(axisTouchListener.onTouch(this,event)){
                    return true;
                }else{
                    return mTouchListenerBase.onTouch(this, event);
                }
            }
        }

        return false;
    }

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

    /**
     * Throws if no y axis exists at that index only if getYAxis does; the value comes from the
     * axis itself.
     */
    public boolean isInverted(int axis){
        return getYAxis(axis).isInverted();
    }

    /**
     * Only bar and marimekko plots can be percent-stacked. Every other type returns false.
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

    private float previousFixedXScale;
    private float previousFixedYScale;

    private boolean mScaleXEnabled, mScaleYEnabled;

    private boolean mCustomViewPortEnabled;
    private boolean mDragXEnabled, mDragYEnabled;
}
