package com.zoho.charts.plot.charts;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.google.gson.annotations.SerializedName;
import com.zoho.charts.model.data.ChartData;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.data.IDataSet;
import com.zoho.charts.model.data.LegendEntry;
import com.zoho.charts.model.highlights.ChartHighlighterManager;
import com.zoho.charts.model.highlights.Highlight;
import com.zoho.charts.model.highlights.IHighlighter;
import com.zoho.charts.plot.animation.ChartAnimator;
import com.zoho.charts.plot.animation.Easing;
import com.zoho.charts.plot.components.Description;
import com.zoho.charts.plot.components.XAxis;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.formatter.DefaultValueFormatter;
import com.zoho.charts.plot.formatter.ValueFormatter;
import com.zoho.charts.plot.handlers.ChartEventListener;
import com.zoho.charts.plot.listener.TouchListenerBase;
import com.zoho.charts.plot.plotdata.IPlotOptions;
import com.zoho.charts.plot.preprocessors.PlotScaleAdjusterManager;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.ScreenPxMapper;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.plot.utils.ViewPortHandler;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.IPlotObject;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.MarkerShape;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public abstract class SingleChart extends RelativeLayout implements ChartInterface {

    protected boolean isScreenPxMapperInitialized;
    protected ChartHighlighterManager comboHighlighter;
    protected PreRenderCallBack preRenderCallBack;
    public ChartEventListener tapEventListener;
    public ChartEventListener scrollEventListener;
    public ChartEventListener longPressEventListener;
    public ChartEventListener pinchEventListener;
    public ChartEventListener doubleTapEventListener;
    protected ChartActionListener chartActionListener;
    public RangeUpdateListener rangeUpdateListener;
    protected TouchListenerBase mTouchListenerBase;
    protected Paint chartPaint;
    protected List<Object> selectedColorObject;
    protected Transformer plotTransformerY;
    protected Transformer plotTransformerX;
    protected int currentWidth;
    protected int currentHeight;
    protected DataLabelRenderingMode dataLabelRenderingMode=DataLabelRenderingMode.SHOW_ALL;

    public static final String LOG_TAG = "ZChart";
    protected boolean mLogEnabled;

    public Highlight[] mIndicesToHighlight;
    protected ArrayList<Runnable> mJobs = new ArrayList<>();
    public LinkedList<IShape> highlightShapes = new LinkedList<>();
    private boolean mOffsetsCalculated;
    private Paint noDataPaint;
    private final Rect noDataTextBound = new Rect();
    private String mNoDataText;
    protected boolean mTouchEnabled;
    private boolean mDragDecelerationEnabled;

    protected boolean mDrawMarkers;

    @SerializedName("data")
    protected ChartData mData;
    @SerializedName("plotOption")
    protected HashMap<ZChart.ChartType,IPlotOptions> plotOptions = new HashMap<>();

    protected HashMap<ZChart.ChartType, IPlotObject> plotObjects = new HashMap<>();

    /**
     * Keyed by axis index, then data set index, then entry index. getStackedYValForEntry reads
     * element [1] of the stored array.
     */
    protected HashMap<Integer, HashMap<Integer, LinkedHashMap<Integer, double[]>>> finalYDataValues = new HashMap<>();

    @SerializedName("yAxis")
    protected List<YAxis> yAxisList = new ArrayList<>();

    protected final HashMap<ZChart.ChartType, List<DataSet>> tempSetsForType = new HashMap<>();

    @SerializedName("xAxis")
    protected XAxis mXAxis;
    protected IHighlighter mHighlighter;
    protected PlotScaleAdjusterManager plotScaleAdjusterManager;

    /**
     * Last Datasets selected on the chart  shape/text
     */
    protected DataSet selectedDataSet;

    /**
     * Last entries selected on the chart label/shape/text
     */
    protected List<Entry> selectedEntries;

    protected final Matrix mMatrix = new Matrix();


    private boolean mUnbind;

    private float mDragDecelerationFrictionCoef;

    protected ValueFormatter mDefaultValueFormatter;

    protected Bitmap secondaryBitmap;
    private boolean isDrawUsingSecondaryBitmap;
    private boolean isRotated;
    protected boolean isCustomDataEmpty;

    protected List<MarkerShape> noteShapes;
    // /////////////////////////////////
    // /////// OFFSET
    // /////////////////////////////////
    private float mExtraTopOffset;
    private float mExtraRightOffset;
    private float mExtraBottomOffset;
    private float mExtraLeftOffset;
    public LinkedList<List<Object>> deletedList=new LinkedList<>();

    protected ChartAnimator mAnimator;
    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    protected float mMaxHighlightDistance = 0f;

    protected ViewPortHandler mViewPortHandler=new ViewPortHandler();

    //Description  object for chart.
    protected Description mDescription;


    /**
     * variable to specify whether all the touches are disabled including both chart and axis.
     */
    public boolean screenTouchEnabled = true;


    public HashMap<ZChart.ChartType, IPlotOptions> getPlotOptions() {
        return this.plotOptions;
    }

    /**
     * Returns null when the chart type has no plot object or the object is null. The shape found
     * is cast to AbstractShape.
     */
    public AbstractShape getShapeForObject(Object entryObject, ZChart.ChartType chartType) {
        if (getPlotObjects().containsKey(chartType) && entryObject!= null) {
            return (AbstractShape) plotObjects.get(chartType).getShapeForObject(entryObject);
        }
        return null;
    }

    public ArrayList<AbstractShape> getShapesForObject(List<Object> entryObject, ZChart.ChartType chartType) {
        ArrayList<AbstractShape> entryShapes = new ArrayList<>();
        if(getPlotObjects().containsKey(chartType) && entryObject!= null) {
            for (Object object : entryObject) {
                IShape shape = plotObjects.get(chartType).getShapeForObject(object);
                if(shape!=null) {
                    entryShapes.add((AbstractShape) shape);
                }
            }
        }
        return entryShapes;
    }


    public SingleChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initChartProperties();
    }

    public SingleChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initChartProperties();
    }

    public boolean saveToGallery(String title, int quality) {
        // Defaults to the DCIM root (empty dirPath) and PNG.
        return saveToGallery(title, "", "ZChart chart snapshot", Bitmap.CompressFormat.PNG, quality)
                ;
    }

    public boolean saveToGallery(String title) {
        return saveToGallery(title, "", "ZChart chart snapshot", Bitmap.CompressFormat.PNG, 40);
    }

    public SingleChart(Context context) {
        super(context);
        initChartProperties();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Only when setUnbindEnabled(true) was called. Afterwards every child view of the chart
        // has been removed, so the chart cannot be reattached as it was.
        if (mUnbind) {
            unbindDrawables(this);
        }
    }

    /**
     * Works recursively: background drawable callbacks are cleared and child views removed at
     * every level of the tree.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    public abstract void addDataSet(DataSet ds, long duration);

    public abstract void addDataSets(List<DataSet> ds, long duration);

    public abstract void addEntries(List<Entry> entries, long duration);

    public abstract void addEntry(Entry entry, long duration);

    /**
     * Jobs that depend on chart dimensions run right away once the dimensions are known. Otherwise
     * they wait in mJobs until onSizeChanged posts them.
     */
    public void addViewportJob(Runnable job) {

        if (mViewPortHandler.hasChartDimens()) {
            post(job);
        } else {
            mJobs.add(job);
        }
    }

    public void animateX(int durationMillis) {
        mAnimator.animateX(durationMillis);
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        mAnimator.animateX(durationMillis, easing);
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easingX,
                          Easing.EasingFunction easingY) {
        mAnimator.animateXY(durationMillisX, durationMillisY, easingX, easingY);
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easing) {
        mAnimator.animateXY(durationMillisX, durationMillisY, easing);
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        mAnimator.animateY(durationMillis, easing);
    }

    public void animateXY(int durationX, int durationY) {
        mAnimator.animateXY(durationX, durationY);
    }

    public abstract void calcMinMaxInAxis(boolean pinchX, boolean pinchY);

    /**
     * This will make the chart reinitialize the view.
     */
    public abstract void calculateOffsets();

    /**
     * Sets the data object to null, drops the highlights and refreshes the chart by calling invalidate().
     */
    public void clear() {
        // Resetting the offsets flag makes the next assigned data recalculate offsets on its first
        // draw.
        mData = null;
        mOffsetsCalculated = false;
        mIndicesToHighlight = null;
        invalidate();
    }

    /**
     * Remove all data from the viewPortJobs list.
     */
    public void clearAllViewportJobs() {
        mJobs.clear();
    }

    /**
     * Removes all DataSets (and thereby Entries) from the chart. Does not set the data object to null. Also refreshes the
     * chart by calling invalidate().
     */
    public void clearValues() {
        // mData must be non-null here. Unlike clear(), this keeps the data object and only empties
        // it.
        mData.clearValues();
        invalidate();
    }

    /**
     * Disables scroll touch event
     */
    public void disableScroll() {
        // Stops parents such as scroll containers from intercepting this chart's touch gestures.
        // enableScroll undoes it.
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    public void enableScroll() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }

    /**
     * get the animator
     *
     * @return animator
     */
    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    /**
     * Returns the center point of the chart.
     *
     * @return
     */
    public MPPointF getCenter() {
        // This is the centre of the whole view. getCenterOffsets returns the centre of the content
        // area instead.
        return MPPointF.getInstance(getWidth() / 2f, getHeight() / 2f);
    }

    @Override
    public MPPointF getCenterOfView() {
        return getCenter();
    }

    @Override
    public MPPointF getCenterOffsets() {
        return mViewPortHandler.getContentCenter();
    }

    public ChartActionListener getChartActionListener() {
        return chartActionListener;
    }

    /**
     * Returns the chart as a bitmap for the displayed chart
     *
     * @return bitmap of the view
     */
    public Bitmap getChartBitmap() {

        // RGB_565 has no alpha channel. The background, or white when there is none, is painted
        // first so areas the view leaves transparent do not stay black. The view must have a
        // non-zero size, otherwise Bitmap.createBitmap throws.
        Bitmap bmp = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        Drawable bgDrawable = getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        draw(canvas);
        return bmp;
    }

    @Override
    public RectF getContentRect() {
        return mViewPortHandler.getContentRect();
    }

    @Override
    public ChartData getData() {
        return mData;
    }

    /**
     * Returns the DataLabelRenderingMode
     *
     * @return get the configured rendering mode
     */
    public DataLabelRenderingMode getDataLabelRenderingMode() {
        return dataLabelRenderingMode;
    }

    public ValueFormatter getDefaultValueFormatter() {
        return this.mDefaultValueFormatter;
    }

    /**
     * Returns the Description object of the chart that is responsible for holding and rendering the
     * description text.
     *
     * @return
     */
    public Description getDescription() {
        return mDescription;
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    /**
     * Getter for the extra bottom offset
     *
     * @return
     */
    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    /**
     * Getter for the extra left offset
     *
     * @return
     */
    public float getExtraLeftOffset() {
        return mExtraLeftOffset;
    }

    /**
     * Getter for the extra right offset
     *
     * @return
     */
    public float getExtraRightOffset() {
        return mExtraRightOffset;
    }

    /**
     * Getter for the extra top offset
     *
     * @return
     */
    public float getExtraTopOffset() {
        return mExtraTopOffset;
    }

    /**
     * Returns the corresponding highlight object that contains information
     * about the highlighted value such as its dataset-index, the selected range or stack-index (only stacked bar).
     *
     * @param x The x-value on the chart.
     * @param y The y-value on the chart.
     * @return
     */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        // With no data this logs and returns null instead of asking a highlighter.
        // initChartProperties sets comboHighlighter to null, so it must be assigned before any
        // touch lookup on a chart with data.
        if (mData == null || isCustomDataEmpty || mData.isEmpty()) {
            Log.e(LOG_TAG, "Can't select by touch. No data set.");
            return null;
        } else {
            if (comboHighlighter.isCombo()) {
                // On a rotated chart the screen axes are swapped, so x and y are passed in reverse
                // order.
                return isRotated() ? comboHighlighter.getHighlight(y, x) : comboHighlighter.getHighlight(x, y);
            } else {
                return isRotated() ? getHighlighter().getHighlight(y, x) : getHighlighter().getHighlight(x, y);
            }
        }
    }

    public IHighlighter getHighlighter() {
        return mHighlighter;
    }

    public ArrayList<Runnable> getJobs() {
        return mJobs;
    }

    public DataSet getLastSelectedDataSet() {
        return selectedDataSet;
    }

    public List<Entry> getLastSelectedEntries() {
        return selectedEntries;
    }

    /**
     * Returns the bitmap position for drawing marker (tooltip-view)
     *
     * @param highlight
     * @return array of 2 values representing x and y
     */
    public float[] getMarkerPosition(Highlight highlight) {
        return new float[]{highlight.getDrawX(), highlight.getDrawY()};
    }

    /**
     * Returns the maximum distance in pixels which is allowed to highlight a value.
     *
     * @return
     */
    @Override
    public float getMaxHighlightDistance() {
        return mMaxHighlightDistance;
    }

    public Paint getNoDataPaint() {
        return noDataPaint;
    }

    public List<MarkerShape> getNoteShapes() {
        return noteShapes;
    }

    public HashMap<ZChart.ChartType, IPlotObject> getPlotObjects() {
        return plotObjects;
    }

    public IPlotOptions getPlotOptions(ZChart.ChartType chartType) {
        return plotOptions.get(chartType);
    }

    public Transformer getPlotTransformerX() {
        return plotTransformerX;
    }

    public Transformer getPlotTransformerY() {
        return plotTransformerY;
    }

    public PreRenderCallBack getPreRenderCallBack() {
        return preRenderCallBack;
    }

    public List<Object> getSelectedColorObject() {
        return selectedColorObject;
    }

    /**
     * Returns the corresponding shape that contains information
     * about the highlighted value such as its dataset-index and entry-index
     *
     * @param x The x-value on the chart.
     * @param y The y-value on the chart.
     * @return
     */
    public IShape getShapeByTouchPoint(float x, float y) {
        // Touches outside the view port bounds return null before any highlight lookup.
        if (!getViewPortHandler().isInBounds(x, y)) {
            return null;
        }
        Highlight highlight = getHighlightByTouchPoint(x, y);
        if (highlight != null) {
            return getShapeForHighlight(highlight);
        }

        return null;
    }

    public abstract IShape getShapeForEntryIndex(int axisIndex, int entryIndex);

    public abstract IShape getShapeForHighlight(Highlight highlight);

    public IShape getShapeForObject(Object entryObject) {
        if (entryObject == null)
            return null;

        // Returns the first match across chart types. HashMap iteration order is unspecified, so
        // when several types hold a shape for the object, which one is returned is not fixed.
        Set<ZChart.ChartType> chartTypes = plotObjects.keySet();
        for (ZChart.ChartType chartType : chartTypes) {
            IShape shapeForObject = plotObjects.get(chartType).getShapeForObject(entryObject);
            if (shapeForObject != null) {
                return shapeForObject;
            }
        }

        return null;
    }

    /**
     * Unlike getShapeForObject, this collects matches from every chart type, so one object can add
     * several shapes. Null input gives an empty list.
     */
    public ArrayList<AbstractShape> getShapesForObject(List<Object> entryObject) {
        ArrayList<AbstractShape> entryShapes = new ArrayList<>();
        if (entryObject != null){
            for (Object object : entryObject) {
                Set<ZChart.ChartType> chartTypes = plotObjects.keySet();
                for (ZChart.ChartType chartType : chartTypes) {
                    IShape shapeForObject = (plotObjects.get(chartType)).getShapeForObject(object);
                    if (shapeForObject != null) {
                        entryShapes.add((AbstractShape)shapeForObject);
                    }
                }
            }
            return entryShapes;
        }
        return entryShapes;
    }

    /**
     * The stacked value is element [1] of the array stored under axis index, data set index and
     * entry index. Any failure in that chain, such as a missing key or a short array, returns 0.
     */
    public double getStackedYValForEntry(Entry e) {
        DataSet set = mData.getDataSetForEntry(e);
        int dataSetIndex = mData.getIndexOfDataSet(set);
        try {
            int stackDataSetIndex = set.getEntryIndex(e);
            return finalYDataValues.get(set.getAxisIndex()).get(dataSetIndex).get(stackDataSetIndex)[1];
        } catch (Exception ex) {
        }
        return 0;
    }

    public ViewPortHandler getViewPortHandler() {
        return this.mViewPortHandler;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    @Override
    public double getXChartMax() {
        return mXAxis.mAxisMaximum;
    }

    @Override
    public double getXChartMin() {
        return mXAxis.mAxisMinimum;
    }

    @Override
    public double getXRange() {
        return mXAxis.mAxisRange;
    }

    public double getYMax() {
        return mData.getYMax();
    }

    public double getYMin() {
        return mData.getYMin();
    }


    public abstract void highlightDataSet(DataSet set);
    public abstract void highlightEntries(List<Entry> entries);

    /**
     * initialize all paints and stuff
     */
    public void initChartProperties() {

        setWillNotDraw(false);
        // Every animation frame requests a redraw. postInvalidate is used because it also works
        // from a thread other than the UI thread.
        mAnimator = new ChartAnimator(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                postInvalidate();
            }
        });

        Utils.init(getContext());

        // The default highlight distance is 500dp, converted to pixels once here.
        mMaxHighlightDistance = Utils.convertDpToPixel(500f);
        mDescription = new Description();

        tapEventListener = new ChartEventListener();
        scrollEventListener = new ChartEventListener();
        doubleTapEventListener = new ChartEventListener();
        longPressEventListener = new ChartEventListener();
        pinchEventListener = new ChartEventListener();
        chartPaint = new Paint();
        if (mLogEnabled)
            Log.i("", "Chart.init()");
        highlightShapes.clear();
        plotOptions.clear();
        plotObjects.clear();
        noteShapes = null;
        isRotated = false;
        isCustomDataEmpty = false;

        isDrawUsingSecondaryBitmap = true;
        // This overrides the field initialiser's SHOW_ALL, so a new chart builds the screen pixel
        // map on its first size change unless SHOW_ALL is set before that.
        dataLabelRenderingMode = DataLabelRenderingMode.ALIGN;
        mLogEnabled = false;
        mData = null;

        // drag
        mDragDecelerationEnabled = true;

        mDragDecelerationFrictionCoef = 0.9f;

        mDefaultValueFormatter = new DefaultValueFormatter(0);

        mTouchEnabled = true;
        mNoDataText = "No chart data available.";
        comboHighlighter = null;
        mExtraTopOffset = 0.f;
        mExtraRightOffset = 0.f;
        mExtraBottomOffset = 0.f;
        mExtraLeftOffset = 0.f;
        mOffsetsCalculated=false;
        mDrawMarkers=true;
        isScreenPxMapperInitialized=false;
        mUnbind=false;
    }

    public boolean isDragDecelerationEnabled() {
        return mDragDecelerationEnabled;
    }

    public boolean isDrawUsingSecondaryBitmap() {
        return isDrawUsingSecondaryBitmap;
    }

    /**
     * Stricter than the check in onDraw: data with no entries also counts as empty.
     */
    public boolean isEmpty() {
        return mData == null || isCustomDataEmpty || mData.isEmpty()
                || mData.getEntryCount() <= 0;
    }

    public boolean isLogEnabled() {
        return mLogEnabled;
    }

    public boolean isRotated() {
        return isRotated;
    }

    public boolean isScreenTouchEnabled() {
        return screenTouchEnabled;
    }

    /**
     * Both flags must be on for touch handling.
     */
    public boolean isTouchEnabled() {
        return mTouchEnabled && screenTouchEnabled;
    }

    public abstract void notifyDataSetChanged(boolean keepAxis);

    @Override
    public void onDraw(Canvas canvas) {

        // This is the same emptiness test used by setData and getHighlightByTouchPoint. Unlike
        // isEmpty(), it does not treat a zero entry count as empty.
        if (mData == null || isCustomDataEmpty || mData.isEmpty()) {
            // The pre and post callbacks still fire on an empty chart, wrapped around the no-data
            // text.
            if(preRenderCallBack!=null) {
                preRenderCallBack.onPreDraw((ZChart) this, canvas,chartPaint);
            }
            // If no data, inform the user
            if (!TextUtils.isEmpty(mNoDataText)) {
                MPPointF c = getCenter();
                // This default paint (black, 15dp) is created on first use and only when
                // setNoDataPaint has not supplied one.
                if (noDataPaint == null) {
                    noDataPaint = new Paint();
                    noDataPaint.setColor(Color.BLACK);
                    noDataPaint.setTextSize(Utils.convertDpToPixel(15f));
                }
                // The text is centred on the view: x = cx - width / 2 and y = cy + height / 2,
                // because drawText positions the baseline. For a 400 x 300 view and 121 x 20
                // bounds, integer division gives x = 200 - 60 = 140 and y = 150 + 10 = 160.
                noDataPaint.getTextBounds(mNoDataText, 0, mNoDataText.length(), noDataTextBound);
                canvas.drawText(mNoDataText, c.x - noDataTextBound.width() / 2, c.y + noDataTextBound.height() / 2, noDataPaint);
            }
            if(preRenderCallBack!=null) {
                preRenderCallBack.onPostDraw((ZChart) this, canvas,chartPaint);
            }
        }else {
            // Offsets are calculated once per data assignment. setData and clear reset the flag so
            // the next draw recalculates them.
            if(!mOffsetsCalculated){
                calculateOffsets();
                mOffsetsCalculated=true;
            }
        }


    }



    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The 50dp default applies under UNSPECIFIED, is capped by the limit under AT_MOST, and is
        // ignored under EXACTLY. The result is never smaller than the suggested minimum size.
        int defaultPx = (int) Utils.convertDpToPixel(50f);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), View.resolveSize(defaultPx, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), View.resolveSize(defaultPx, heightMeasureSpec)));
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (mLogEnabled)
            Log.i(LOG_TAG, "OnSizeChanged()");

        // Only sizes strictly between 0 and 10000 on both sides reach the view port handler. Any
        // other size keeps the previous dimensions, so jobs queued through addViewportJob stay
        // deferred until a usable size arrives.
        if (w > 0 && h > 0 && w < 10000 && h < 10000) {
            if (mLogEnabled)
                Log.i(LOG_TAG, "Setting chart dimens, width: " + w + ", height: " + h);
            mViewPortHandler.setChartDimens(w, h);
        } else {
            if (mLogEnabled)
                Log.w(LOG_TAG, "*Avoiding* setting chart dimens! width: " + w + ", height: " + h);
        }

        // Every mode except SHOW_ALL needs the screen pixel map sized to the view. Switching back
        // to SHOW_ALL resets the map with 0 x 0, but only if an earlier size change had built it.
        if (this.dataLabelRenderingMode != DataLabelRenderingMode.SHOW_ALL) {
            ScreenPxMapper.initializePxArray((ZChart) this, w, h);
            isScreenPxMapperInitialized = true;
        } else {
            if (isScreenPxMapperInitialized) {
                ScreenPxMapper.initializePxArray((ZChart) this, 0, 0);
                isScreenPxMapperInitialized = false;
            }
        }

        currentWidth = w;
        currentHeight = h;
        // This runs after the dimensions and the pixel map are set, so the rebuild sees the new
        // size. Passing true keeps the current axis state.
        notifyDataSetChanged(true);

        // Queued jobs are posted, not run inline, so they execute after this layout pass. The list
        // is cleared afterwards so each job runs only once.
        for (Runnable r : mJobs) {
            post(r);
        }


        mJobs.clear();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public abstract void prepareShapes(boolean resetData);

    public abstract void removeDataSet(DataSet ds, long duration);

    public abstract void removeDataSets(List<DataSet> ds, long duration);

    public abstract void removeEntries(List<Entry> entries, long duration);

    public abstract void removeEntry(Entry entry, long duration);

    public void removeViewportJob(Runnable job) {
        mJobs.remove(job);
    }

    public void restorePlotShapes() {
        prepareShapes(false);
        invalidate();
    }

    /**
     * Saves the chart as an image file of the given name under DCIM in external storage and
     * registers it with the media store.
     *
     * @param pictureName  name of the file
     * @param dirPath      directory name below DCIM. Set "" for DCIM itself.
     * @param fileDecs     description for the saved image
     * @param imageFormat  image format, decides the file extension and mime type
     * @param imageQuality image quality, 0-100
     * @return true for success
     */
    public boolean saveToGallery(String pictureName, String dirPath, String fileDecs,
                                 Bitmap.CompressFormat imageFormat, int imageQuality) {

        // The chart bitmap is written to the file first, then the path is registered with the
        // media store.
        long currentTime = System.currentTimeMillis();
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(rootPath + "/DCIM/" + dirPath);
        // Returns false only when the directory is missing and cannot be created.
        if (!file.exists() && !file.mkdirs()) {

            return false;
        }

        String mimeType = "image/png";
        // The extension is appended unless the name already ends with it. JPEG and any other
        // format become image/jpeg with ".jpg"; a name already ending in ".jpeg" is kept as is.
        switch (imageFormat) {
            case PNG:
                mimeType = "image/png";
                if (!pictureName.endsWith(".png"))
                    pictureName += ".png";
                break;
            case WEBP:
                mimeType = "image/webp";
                if (!pictureName.endsWith(".webp"))
                    pictureName += ".webp";
                break;
            case JPEG:
            default:
                mimeType = "image/jpeg";
                if (!(pictureName.endsWith(".jpg") || pictureName.endsWith(".jpeg")))
                    pictureName += ".jpg";
        }

        String fileName = file.getAbsolutePath() + "/" + pictureName;
        try {
            OutputStream out = new FileOutputStream(fileName);
            try {
                getChartBitmap().compress(imageFormat, imageQuality, out);
                out.flush();
            } finally {
                out.close();
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Saving chart image failed", e);
            return false;
        }
        long fileSize = new File(fileName).length();

        ContentValues values = new ContentValues(8);

        // store the details
        values.put(MediaStore.Images.Media.TITLE, pictureName);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, pictureName);
        values.put(MediaStore.Images.Media.DATE_ADDED, currentTime / 1000);
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
        values.put(MediaStore.Images.Media.DESCRIPTION, fileDecs);
        values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        values.put(MediaStore.Images.ImageColumns.DATA, fileName);
        values.put(MediaStore.Images.ImageColumns.SIZE, fileSize);

        // Success means the media store returned a row URI for the insert.
        return getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) != null;
    }

    public boolean saveToPath(String title, String pathOnSD) {

        Bitmap b = getChartBitmap();

        try {
            // Output the file
            OutputStream stream = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + pathOnSD + "/" + title + ".png");

            try {
                // PNG is lossless, so Bitmap.compress ignores the quality value of 40 here.
                b.compress(Bitmap.CompressFormat.PNG, 40, stream);
            } finally {
                stream.close();
            }
            return true;

        } catch (Exception e) {
            Log.e("error", String.valueOf(e.getMessage()));
            return false;
        }
    }

    public void setChartActionListener(ChartActionListener chartActionListener) {
        this.chartActionListener = chartActionListener;
    }

    /**
     * set a data object to the chart, this needs to be called before any other operation/modification/query on
     * the chart
     *
     * @param data
     */
    public void setData(ChartData data, boolean isOrientationChanged) {

        mData = data;
        // The flag is reset before the empty check, so even null or empty data forces an offset
        // recalculation once real data is drawn.
        mOffsetsCalculated = false;

        if (mData == null || isCustomDataEmpty || mData.isEmpty()) {
            return;
        }

        // calculate how many digits are needed
        setupDefaultFormatter(data.getYMin(), data.getYMax());

        for (IDataSet set : mData.getDataSets()) {
            // Sets that need a formatter, or already share the default one, receive the retuned
            // default. Sets with their own formatter keep it.
            if (set.needsFormatter() || set.getValueFormatter() == mDefaultValueFormatter) {
                set.setValueFormatter(mDefaultValueFormatter);
            }
        }

        // The default category order is computed before notifyDataChanged.
        mData.calculateDefaultCategoryOrderFromData();
        mData.notifyDataChanged();

        if (mLogEnabled) {
            Log.i(LOG_TAG, "Data is set.");
        }
    }

    /**
     * Set the rendering mode for data labels
     *
     * @param dataLabelRenderingMode the rendering mode for data labels
     */
    public void setDataLabelRenderingMode(DataLabelRenderingMode dataLabelRenderingMode) {
        this.dataLabelRenderingMode = dataLabelRenderingMode;
    }



    public void setDefaultValueFormatter(ValueFormatter valueFormatter) {
        this.mDefaultValueFormatter = valueFormatter;
    }

    /**
     * Sets the Description object to the chart that is responsible for holding and rendering the
     * description text.
     *
     * @param description
     */
    public void setDescription(Description description) {
        this.mDescription = description;
    }

    /**
     * Enables or disables deceleration after a drag gesture.
     */
    public void setDragDecelerationEnabled(boolean enabled) {
        this.mDragDecelerationEnabled = enabled;
    }

    /**
     * Deceleration friction coefficient in [0 ; 1] interval, higher values indicate that speed will decrease slowly, for example if it set to 0, it will stop immediately.
     * 1 is an invalid value, and will be converted to 0.999f automatically.
     *
     * @param newValue
     */
    public void setDragDecelerationFrictionCoef(float newValue) {

        // The value is clamped into [0, 0.999]. For example -0.2 becomes 0 and 1.5 becomes 0.999.
        if (newValue < 0.f)
            newValue = 0.f;

        if (newValue >= 1f)
            newValue = 0.999f;

        this.mDragDecelerationFrictionCoef = newValue;
    }

    public void setDrawUsingSecondaryBitmap(boolean isDrawUsingSecondaryBitmap) {
        this.isDrawUsingSecondaryBitmap = isDrawUsingSecondaryBitmap;
    }

    /**
     * set an extra offset to the bottom of the chart (dp)
     *
     * @param offset
     */
    public void setExtraBottomOffset(float offset) {
        // Stored in pixels, so the offset getters return pixels, not the dp passed in.
        mExtraBottomOffset = Utils.convertDpToPixel(offset);
    }

    /**
     * set an extra offset to the left of the chart (dp)
     *
     * @param offset
     */
    public void setExtraLeftOffset(float offset) {
        mExtraLeftOffset = Utils.convertDpToPixel(offset);
    }

    /**
     * Set an extra offset for all 4 sides of the chart (in dp).
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        setExtraLeftOffset(left);
        setExtraTopOffset(top);
        setExtraRightOffset(right);
        setExtraBottomOffset(bottom);
    }

    /**
     * set an extra offset to the right of the chart (dp)
     *
     * @param offset
     */
    public void setExtraRightOffset(float offset) {
        mExtraRightOffset = Utils.convertDpToPixel(offset);
    }

    /**
     * set an extra offset to the top of the chart (dp)
     *
     * @param offset
     */
    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = Utils.convertDpToPixel(offset);
    }

    /**
     * Enabled or disable hardware acceleration for the graphics
     *
     * @param enabled true to enable hardware acceleration, false to disable
     */
    public void setHardwareAccelerationEnabled(boolean enabled) {
        if (enabled)
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        else
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void setHighlighter(IHighlighter highlighter) {
        mHighlighter = highlighter;
    }

    public void setLastSelectedDataSet(DataSet selectedDataSet) {
        this.selectedDataSet = selectedDataSet;
    }

    /**
     * Enables or disables logging of the chart.
     */
    public void setLogEnabled(boolean enabled) {
        this.mLogEnabled = enabled;
    }

    /**
     * Sets the maximum distance in screen dp a touch can be away from an entry to cause it to get highlighted.
     * Default: 500dp
     */
    public void setMaxHighlightDistance(float distDp) {
        // Converted from dp to pixels at the time it is set.
        mMaxHighlightDistance = Utils.convertDpToPixel(distDp);
    }

    /**
     * set a new paint object for the NoDataTextDescription, this paint defines how the "no data available" text is drawn
     * @param noDataPaint
     */
    public void setNoDataPaint(Paint noDataPaint) {
        this.noDataPaint = noDataPaint;
    }

    /**
     * Set a text that represents what the chart should display in case that
     * there is no data. Default: "No chart data available."
     *
     * @param text
     */
    public void setNoDataText(String text) {
        this.mNoDataText = text;
    }

    public void setPreRenderCallBack(PreRenderCallBack preRenderCallBack) {
        this.preRenderCallBack = preRenderCallBack;
    }

    /**
     * Sets whether the chart is rotated and passes it on to the view port handler.
     */
    public void setRotated(boolean rotated) {
        // The view port handler is kept in sync so that its rotation matches the one used for
        // touch lookups.
        isRotated = rotated;
        mViewPortHandler.setViewportRotated(rotated);
    }

    public void setScreenTouchEnabled(boolean screenTouchEnabled) {
        this.screenTouchEnabled = screenTouchEnabled;
    }

    public void setSelectedColorObject(List<Object> selectedEntryCategory) {
        this.selectedColorObject = selectedEntryCategory;
    }

    /**
     * Set this to false to disable all gestures / touch operations on the chart. Default: true
     * <p>
     * This also means that axis and legend tapping won't work.
     */
    public void setTouchEnabled(boolean enabled) {

        // While screen touch is disabled, mTouchEnabled is forced to false whatever is requested.
        // Re-enabling screen touch later does not restore it; this setter has to be called again.
        if (!isScreenTouchEnabled()) {
            this.mTouchEnabled = false;
        } else {
            this.mTouchEnabled = enabled;
        }

    }

    public void setUnbindEnabled(boolean enabled) {
        this.mUnbind = enabled;
    }

    /**
     * calculates the no.of digits to avoid ambiguity
     */
    public void setupDefaultFormatter(double min, double max) {

        // Only a DefaultValueFormatter is tuned. A custom default formatter is left unchanged.
        if (!(mDefaultValueFormatter instanceof DefaultValueFormatter))
            return;

        // With fewer than two entries there is no spread, so the larger magnitude is the
        // reference: min -4 and max 3 give 4. Otherwise the span is used: min 2.5 and max 3.0 give
        // 0.5.
        double reference;
        if (mData == null || isCustomDataEmpty || mData.isEmpty() || mData.getEntryCount() < 2) {
            reference = Math.max(Math.abs(min), Math.abs(max));
        } else {
            reference = Math.abs(max - min);
        }

        ((DefaultValueFormatter) mDefaultValueFormatter).setup(Utils.getDecimals(reference));
    }

    public boolean valuesToHighlight() {
        // Only the first element is checked; an array whose first slot is null counts as having
        // nothing to highlight.
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 &&
                mIndicesToHighlight[0] != null;
    }

    public interface ChartActionListener {
        void onEntryAdded(ZChart chart, List<Entry> entries, List<DataSet> sets, boolean isAnimating);

        void onEntryDeleted(ZChart chart, List<Entry> entries, List<DataSet> sets, boolean isAnimating);

        void onLegendDataChange(ZChart chart, List<LegendEntry> legendEntryList);

        boolean checkEmptyData(ZChart chart);

        void onScrollEnd(ZChart chart);

        void onValueSelected(ZChart zChart,List<Entry> entries);

    }

    public interface PreRenderCallBack {
        public void onShapesPrepared(ZChart chart, HashMap<ZChart.ChartType, IPlotObject> plotObjects);
        public void onPreDraw(ZChart chart, Canvas canvas, Paint chartPaint);
        public void onPostDraw(ZChart chart, Canvas canvas, Paint chartPaint);
    }

    public interface RangeUpdateListener {
        public void onXRangeUpdated(double newMin, double newMax);
    }

    /**
     * SHOW_ALL is the only mode that does not build the screen pixel map in onSizeChanged.
     */
    public enum DataLabelRenderingMode {
        SHOW_ALL,

        SKIP,

        ALIGN,


    }


}
