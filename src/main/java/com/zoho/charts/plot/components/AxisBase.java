package com.zoho.charts.plot.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.google.gson.annotations.JsonAdapter;
import com.zoho.charts.ColorDeserializer;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.formatter.DefaultAxisValueFormatter;
import com.zoho.charts.plot.formatter.ValueFormatter;
import com.zoho.charts.plot.handlers.AxisEventListener;
import com.zoho.charts.plot.utils.FSize;
import com.zoho.charts.plot.utils.PolarTransformer;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.plot.utils.Utils;
import com.zoho.charts.plot.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * base class for all axes
 */
public abstract class AxisBase extends ComponentBase {

    public static final String AXIS_LIMITLINE_LABEL = "AXIS_LIMITLINE";
    public static final String AXIS_TICK_LABEL = "AXIS_TICK";
    public static final String AXIS_TITLE_LABEL = "AXIS_TITLE";

    /**
     * Scale type of axis
     */
    public enum ScaleType {
        ORDINAL,
        LINEAR,
        DATETIME,
        POLAR_LINEAR,
        POLAR_ORDINAL,
        LOG,
        SQUARE_ROOT
    }

    /**
     * Tick type of axis
     */
    public enum TickType {
        DEFAULT,
        CUSTOM
    }

    /**
     * Tick label position of axis
     */
    public enum TickLabelPosition {
        DEFAULT,
        LEFT,
        RIGHT,
        CENTER
    }

    /**
     * Label count type of x axis for distribution
     */
    public enum LabelCountType {
        AUTO,
        FORCED
    }
    /**
     * Sets the label count together with the way it is distributed
     */
    public void setLabelCount(
        int count,
        LabelCountType formattedStyle
    ) {
        // This call resets mForceLabels before the distribution type is recorded.
        setLabelCount(count);
        labelCountType = formattedStyle;
    }


    /**
     * How label positions are distributed; set together with the count by setLabelCount(int,
     * LabelCountType).
     */
    public LabelCountType labelCountType = LabelCountType.AUTO;

    /**
     * Custom Tick Label rotation angle
     */
    protected float userRotationAngle = 60;

    /**
     * is tick label angle is custom.
     */
    protected boolean isCustomRotation = false;
    /**
     * Default constructor
     */
    public AxisBase(ZChart chart, ViewPortHandler viewPortHandler, Transformer transformer) {
        this.chart = chart;
        this.mViewPortHandler = viewPortHandler;
        this.transformer = transformer;
        // default text size of every axis, can be changed with setTextSize
        this.mTextSize = Utils.convertDpToPixel(10f);
        // Label offsets start at 5 dp on every side, converted to pixels.
        this.labelOffset.set(Utils.convertDpToPixel(5f), Utils.convertDpToPixel(5f), Utils.convertDpToPixel(5f), Utils.convertDpToPixel(5f));
        // The title gets 5 dp on its top and right sides only; left and bottom start at zero.
        this.axisTitleOffset.set(Utils.convertDpToPixel(5f), 0f, 0f, Utils.convertDpToPixel(5f));
        mLimitLines = new ArrayList<>();
        tapEventListener = new AxisEventListener();
    }

    /**
     * Transformer to transform values to pixels and the other way around.
     */
    protected Transformer transformer;

    /**
     * @return Get transformer of this axis
     */
    public Transformer getTransformer() {
        return transformer;
    }

    public void setTransformer(Transformer transformer){
        this.transformer = transformer;
    }

    protected ViewPortHandler mViewPortHandler;

    /**
     * Get the viewport handler of this axis
     *
     * @return
     */
    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /**
     * X axes use the viewport's X touch matrix; every other axis uses the Y touch matrix.
     */
    private Matrix getRequiredTouchMatrix() {
        if (this instanceof XAxis) {
            return mViewPortHandler.getXTouchMatrix();
        } else {
            return mViewPortHandler.getYTouchMatrix();
        }
    }

    public void setViewPortHandler(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }
    /**
     * Chart instance of this axis.
     */
    protected ZChart chart;

    public ZChart getChart() {
        return chart;
    }

    public AxisEventListener tapEventListener;

    /**
     * limit lines of this axis
     */
    protected List<LimitLine> mLimitLines;

    protected boolean mForceLabels = false;
    protected boolean mDrawGridLines = false;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;

    /**
     * if true, limitlines are drawn behind data and not on top
     */
    protected boolean mDrawLimitLineBehindData = false;

    /**
     * If true, limitline will be visible even when axis is hidden.
     */
    public boolean drawLimitLineWhenAxisHidden = true;

    /**
     * if true, grid lines are drawn behind data and not on top
     */
    protected boolean mDrawGridLinesBehindData = true;

    /**
     * true if a custom minimum/maximum has been set for this axis
     */
    protected boolean mCustomAxisMin = false, mCustomAxisMax = false;

    /**
     * the custom axis minimum/maximum in scale units
     */
    protected double customAxisMin = 0, customAxisMax = 0;

    protected float mGranularity = 1.0f;

    /**
     * if true, the set interval of the axis will never be larger than the
     * granularity
     */
    protected boolean mGranularityEnabled = false;
    protected double maximumDecimalInterval = 0.3;
    protected double minPadVal;
    protected double maxPadVal;
    private float minPxPadVal = 0f;
    private float maxPxPadVal = 0f;


    // VALUES TO BE CALCULATED FROM PLOTTED VALUES
    /**
     * the actual array of entries
     */
    public double[] mAxisValueEntries = new double[0];

    /**
     * axis label entries only used for bar and line charts
     */
    public String[] mAxisLabelEntries = new String[0];

    /**
     * the number of axis entries
     */
    public int mEntryCount;

    /**
     * the number of decimal digits to use
     */
    public int mDecimals;

    /**
     * Default label count. setLabelCount keeps it within 1..25.
     */
    private int mLabelCount = 6;
    private double customInterval = Double.NaN;
    /**
     * These sizes are raw pixels; unlike the text and line sizes they are not converted from dp.
     */
    private float tickMarkSize = 10f;
    private float minorTickMarkSize = 8f;

    public double interval = 0.0;
    public double dataMax;
    public double dataMin;
    protected ITickProvider tickProvider;
    protected ScaleType scaleType = ScaleType.ORDINAL;

    public void setScaleType(ScaleType type) {
        // Switching into or out of the polar scale types swaps the transformer type: leaving polar
        // gets a plain Transformer and entering polar gets a PolarTransformer, both built on this
        // axis's touch matrix. Moving between two polar types, or between two non-polar types,
        // keeps the existing transformer.
        if((scaleType == ScaleType.POLAR_ORDINAL || scaleType == ScaleType.POLAR_LINEAR) && !(type == ScaleType.POLAR_ORDINAL || type == ScaleType.POLAR_LINEAR)) {
            setTransformer(new Transformer(getRequiredTouchMatrix()));
        } else if (scaleType != ScaleType.POLAR_ORDINAL && scaleType != ScaleType.POLAR_LINEAR && (type == ScaleType.POLAR_ORDINAL || type == ScaleType.POLAR_LINEAR)) {
            setTransformer(new PolarTransformer(getRequiredTouchMatrix()));
        }
        // The old scale type must still be in the field while the polar checks above run, so this
        // assignment has to stay after them.
        scaleType = type;
        switch (type) {
            case LINEAR: scaleObject = new LinearScale(); break;
            case POLAR_LINEAR: scaleObject = new LinearScale(); break;
            case DATETIME: scaleObject = new TimeScale(); break;
            case POLAR_ORDINAL: scaleObject = new OrdinalScale(); break;
            case ORDINAL: scaleObject = new OrdinalScale(); break;
            case LOG: scaleObject = new LogScale(); break;
            case SQUARE_ROOT: scaleObject = new SquareRootScale(); break;
        }
        // This runs after any transformer swap, so the transformer in use always maps through the
        // newly created scale object.
        transformer.scale = scaleObject;
    }
    public ScaleType getScaleType(){
        return scaleType;
    }

    private float minorTickMarkOffsetInPx;
    private int minorTickMarkCount = 0;
    private int minorTickMarkColor = Color.BLACK;
    private float tickMarkOffsetInPx;
    private boolean isDrawTickMark = false;
    private boolean isDrawMinorTickMark = false;
    public TickLabelPosition tickLabelPosition = TickLabelPosition.DEFAULT;
    protected TickType tickType = TickType.DEFAULT;

    public AxisScaleBase getScaleObject() {
        return scaleObject;
    }

    protected AxisScaleBase  scaleObject = new OrdinalScale();
    public List<String> customCategoryOrder = null;

    public List<String> getCurrentAxisCategory() {
        return currentAxisCategory;
    }
    /**
     * this is the space that is left out on the certain axis side
     */
    public float axisOffset = 0f;
    /**
     * NaN means no maximum tick width has been set.
     */
    protected float maxTickWidth = Float.NaN;
    protected float maxTickHeight = Float.NaN;
    protected float minAxisSize = 0f;
    protected boolean forceMaxTickWidth = false;
    /**
     * If this is set to true, the drawn tick value starting from left of the axis start line marker
     */
    protected boolean isTruncateTick = false;
    private boolean visible = true;

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    /**
     * Returns true if the granularity is enabled for axis labels.
     */
    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    /**
     * Sets the minimum interval the axis can have when zooming in. Default is
     * 1f. If you're values are very small, like 0.0001f, you should set this
     * value to a lower value manually.
     *
     * @param granularity
     */
    public void setGranularity(float granularity) {
        // Setting a granularity also turns granularity on.
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    /**
     * Returns the minimum interval between values in this axis. Default is 1f
     */
    public float getGranularity() {
        return mGranularity;
    }


    public boolean isForceMaxTickWidth() {
        return forceMaxTickWidth;
    }

    public void setForceMaxTickWidth(boolean forceMaxTickWidth) {
        this.forceMaxTickWidth = forceMaxTickWidth;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    public double getMaximumDecimalInterval() {
        return maximumDecimalInterval;
    }

    public void setMaximumDecimalInterval(double maximumDecimalInterval) {
        this.maximumDecimalInterval = maximumDecimalInterval;
    }

    /**
     * custom formatter that is used instead of the auto-formatter if set
     */
    protected ValueFormatter mAxisValueFormatter;

    /**
     * the rotation angle of the axis labels in degrees when drawing. Default is
     * 60.
     */
    protected float mLabelRotationAngle = 60f;

    public Paint getAxisLabelPaint() {
        // The typeface and size are reapplied on every call, so later setter changes take effect.
        // The same Paint instance is returned each time.
        axisLabelPaint.setTypeface(getTypeface());
        axisLabelPaint.setTextSize(getTextSize());
        return axisLabelPaint;
    }

    Paint axisLabelPaint = new Paint();

    protected double mSpaceMin = 0d, mSpaceMax = 0d;

    public double mAxisMinimum = 0d, mAxisMaximum = 0d, mAxisRange = 0d;

    public double getAxisMinimum() {
        return mAxisMinimum;
    }

    public double getAxisMaximum() {
        return mAxisMaximum;
    }

    /**
     * The range is the absolute difference, so it stays positive when the minimum lies above the
     * maximum. For example, min 10 and max 2 give 8.
     */
    public void setCurrentAxisMinimum(double value) {
        this.mAxisMinimum = value;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    public void setCurrentAxisMaximum(double value) {
        // Keeps mAxisRange consistent with the new maximum in the same way.
        this.mAxisMaximum = value;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    public abstract float getRequiredLabelHeightOffset();

    public abstract float getRequiredLabelWidthOffset();

    public void addLimitLine(LimitLine line) {
        mLimitLines.add(line);
    }

    public void removeLimitLine(LimitLine line) {
        mLimitLines.remove(line);
    }

    public void removeAllLimitLines() {
        mLimitLines.clear();
    }

    private String axisTitle = "";
    public boolean drawAxisTitle = true;
    private Typeface axisTitleTypeface = null;
    private float axisTitleSize = Utils.convertDpToPixel(15f);
    protected int axisTitleColor = Color.BLACK;
    protected final TextOffset axisTitleOffset = new TextOffset();

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public Paint getAxisTitlePaint() {
        // Typeface, size and color are refreshed from the title fields before each use. The same
        // Paint instance is returned.
        mAxisTitlePaint.setTypeface(getAxisTitleTypeface());
        mAxisTitlePaint.setTextSize(getAxisTitleSize());
        mAxisTitlePaint.setColor(getAxisTitleColor());
        return mAxisTitlePaint;
    }

    private final Paint mAxisTitlePaint = new Paint();

    /**
     * Set this to true to enable the drawing of axis title.
     * Default: true
     *
     * @param enabled
     */
    public void setDrawAxisTitle(boolean enabled) {
        this.drawAxisTitle = enabled;
    }

    public boolean isDrawAxisTitle() {
        return drawAxisTitle;
    }

    public void setCustomAxisMinimum(double value) {
        mCustomAxisMin = true;
        // The value is stored in the units of the scale object current at call time. Set the scale
        // type before the custom minimum, or the stored value will be in the wrong units.
        customAxisMin = scaleObject.getScaleConvertedValue(value);
    }

    public void setCustomAxisMaximum(double value) {
        mCustomAxisMax = true;
        // Stored in the current scale's units, just like the custom minimum, so set the scale type
        // first.
        customAxisMax = scaleObject.getScaleConvertedValue(value);
    }

    public void resetAxisMinimum() {
        mCustomAxisMin = false;
    }

    public void resetAxisMaximum() {
        mCustomAxisMax = false;
    }

    public void setSpaceMin(double value) {
        this.mSpaceMin = value;
    }

    public void setSpaceMax(double value) {
        this.mSpaceMax = value;
    }

    /**
     * Sets the number of label entries for the y-axis max =
     * 25, min = 1, default: 6,
     *
     */
    public void setLabelCount(int count) {

        // The count is clamped to 1..25. For example, 30 becomes 25 and 0 becomes 1.
        if (count > 25) {
            count = 25;
        }

        if (count < 1) {
            count = 1;
        }

        mLabelCount = count;

        // no forced count
        mForceLabels = false;
    }

    /**
     * Returns the currently set number of label entries for the y-axis
     */
    public int getLabelCount() {
        return mLabelCount;
    }

    public void setCustomInterval(double customInterval) {
        this.customInterval = customInterval;
    }

    public double getCustomInterval() {
        return customInterval;
    }

    /**
     * Returns true if the custom interval is set, non-zero and not larger than the current axis range
     */
    public boolean isValidCustomInterval() {
        double customInterval = getCustomInterval();
        double range = Math.abs(getCurrentAxisMax() - getCurrentAxisMin());
        // The custom interval is compared in original units. For a square-root axis the current
        // min and max are in scale units, so both ends are converted back before taking the range.
        if (scaleType == ScaleType.SQUARE_ROOT) {
            SquareRootScale squareRootScale = (SquareRootScale) scaleObject;
            range = Math.abs(squareRootScale.getOriginalValueFromScale(getCurrentAxisMax())
                    - squareRootScale.getOriginalValueFromScale(getCurrentAxisMin()));
        }
        // NaN, the initial value, means no custom interval is set. A zero interval, or one wider
        // than the visible range, is rejected.
        return !Double.isNaN(customInterval) && customInterval != 0 && customInterval <= range;
    }

    public boolean isXAxis() {
        return (this instanceof XAxis);
    }

    public boolean isAxisMinCustom() {
        return mCustomAxisMin;
    }

    public boolean isAxisMaxCustom() {
        return mCustomAxisMax;
    }

    protected boolean mInverted = false;

    public void setInverted(boolean isInverted) {
        mInverted = isInverted;
    }

    public boolean isInverted() {
        return mInverted;
    }

    public double getSpaceMin() {
        return mSpaceMin;
    }

    public double getSpaceMax() {
        return mSpaceMax;
    }

    ////////////////// AXISTICK START ////////////////////////
    public Typeface getAxisTitleTypeface() {
        return axisTitleTypeface;
    }

    /**
     * set this to true to draw the grid lines for attached to the axis.
     * Default: false
     *
     * @param enabled
     */
    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    /**
     * returns true if drawing grid lines is enabled for this axis.
     */
    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    /**
     * Enables / disables drawing the x-axis / y-axis labels for this axis.
     *
     * @param enabled
     */
    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    /**
     * returns true if drawing the x-axis / y-axis labels for this axis is
     * enabled.
     */
    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    /**
     * Enables / disables drawing the line of this axis.
     *
     * @param enabled
     */
    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    /**
     * returns true if drawing the line of this axis is enabled.
     */
    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    /**
     * array of limitlines that can be set for the axis
     *
     * @return
     */
    public List<LimitLine> getLimitLines() {
        return mLimitLines;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return mDrawLimitLineBehindData;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        mDrawLimitLineBehindData = enabled;
    }

    /**
     * the rotation angle of the axis labels in degrees when drawing.
     *
     * @param angleDegrees
     */
    public void setLabelRotationAngle(float angleDegrees) {
        // The angle is recorded both as the drawing angle and as the user's choice, and rotation
        // is flagged as custom.
        mLabelRotationAngle = angleDegrees;
        userRotationAngle = angleDegrees;
        isCustomRotation = true;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }

    /**
     * sets the formatter to be used for formatting the axis labels instead of
     * using the auto formatter
     *
     * @param f
     */
    public void setValueFormatter(ValueFormatter f) {
        if (f == null) {
            // Passing null falls back to a default formatter using the current decimal count. A
            // later change to mDecimals is picked up by getValueFormatter.
            mAxisValueFormatter = new DefaultAxisValueFormatter(mDecimals);
        } else {
            mAxisValueFormatter = f;
        }
    }

    /**
     * returns the formatter used for formatting the axis labels
     */
    public ValueFormatter getValueFormatter() {
        // A default formatter is rebuilt whenever mDecimals has changed since it was created. For
        // example, one built with 1 decimal is replaced once mDecimals becomes 2. Formatters set
        // by the caller are never replaced here.
        if (mAxisValueFormatter == null ||
                (mAxisValueFormatter instanceof DefaultAxisValueFormatter &&
                        ((DefaultAxisValueFormatter) mAxisValueFormatter).getDecimalDigits() != mDecimals)) {
            mAxisValueFormatter = new DefaultAxisValueFormatter(mDecimals);
        }

        return mAxisValueFormatter;
    }


    public TickType getTickType() {
        return tickType;
    }

    public void setTickType(TickType tickType) {
        this.tickType = tickType;
    }

    /**
     * Largest tick label size measured so far.
     */
    protected float currentTickMaxHeight = 1;

    protected float currentTickMaxWidth = 1;

    public float getCurrentTickMaxHeight() {
        return currentTickMaxHeight;
    }

    public float getCurrentTickMaxWidth() {
        return currentTickMaxWidth;
    }

    /**
     * returns the formatted label that is at the specified index
     *
     * @param index
     * @return
     */
    public String getFormattedLabel(int index) {

        // Numeric entries take priority over label entries. An index out of range gives an empty
        // string, not an exception.
        if (mAxisValueEntries.length > 0) {
            return !(index < 0) && !(index >= mAxisValueEntries.length) ? getValueFormatter()
                    .getAxisLabel(mAxisValueEntries[index], this) : "";
        }

        // For Axis Labels
        if (mAxisLabelEntries.length > 0) {
            return !(index < 0) && !(index >= mAxisLabelEntries.length) ? getValueFormatter()
                    .getAxisLabel(mAxisLabelEntries[index], this) : "";
        }
        return "";
    }

    /**
     * Get Axis tick size for index
     */
    public FSize getCustomTickSize(int index) {
        // Returns null for an out-of-range index but a 0 x 0 size when there are no entries at
        // all. Any entries present require a non-null tick provider.
        if (mAxisValueEntries.length > 0) {
            if (index < 0 || index >= mAxisValueEntries.length)
                return null;
            return tickProvider.getTickSizeForData(this, Double.valueOf(mAxisValueEntries[index]));
        }
        if (mAxisLabelEntries.length > 0) {
            if (index < 0 || index >= mAxisLabelEntries.length)
                return null;
            return tickProvider.getTickSizeForData(this, mAxisLabelEntries[index]);
        }
        return FSize.getInstance(0, 0);
    }

    /**
     * Get Maximum possible Axis Tick Size
     */
    public void calcMaxCustomTickSize() {
        // The maxima only ever grow; they are never reset here and start at 1. Entries with a null
        // size are skipped.
        if (mAxisValueEntries.length > 0) {
            for (int i = 0; i < mAxisValueEntries.length; i++) {
                FSize tickSize = getCustomTickSize(i);
                if (tickSize != null) {
                    if (tickSize.width > currentTickMaxWidth) {
                        currentTickMaxWidth = tickSize.width;
                    }
                    if (tickSize.height > currentTickMaxHeight) {
                        currentTickMaxHeight = tickSize.height;
                    }
                }
            }
        } else if (mAxisLabelEntries.length > 0) {
            for (int i = 0; i < mAxisLabelEntries.length; i++) {
                FSize tickSize = getCustomTickSize(i);
                if (tickSize != null) {
                    if (tickSize.width > currentTickMaxWidth) {
                        currentTickMaxWidth = tickSize.width;
                    }
                    if (tickSize.height > currentTickMaxHeight) {
                        currentTickMaxHeight = tickSize.height;
                    }
                }
            }
        }
    }

    /**
     * Get Maximum possible Default Axis Tick Size
     */
    public void calcMaxDefaultTickSize() {
        // One FSize instance is reused for every measurement. Only the running maxima keep results
        // across iterations.
        Paint paint = getAxisLabelPaint();
        FSize tickSize = FSize.getInstance(0, 0);
        if (mAxisValueEntries.length > 0) {
            for (int i = 0; i < mAxisValueEntries.length; i++) {
                String label = getFormattedLabel(i);
                if (label != null) {
                    Utils.calcTextSize(paint, label, tickSize);
                    if (tickSize.width > currentTickMaxWidth) {
                        currentTickMaxWidth = tickSize.width;
                    }
                    if (tickSize.height > currentTickMaxHeight) {
                        currentTickMaxHeight = tickSize.height;
                    }
                }
            }
        } else if (mAxisLabelEntries.length > 0) {
            for (int i = 0; i < mAxisLabelEntries.length; i++) {
                String label = getFormattedLabel(i);
                if (label != null) {
                    Utils.calcTextSize(paint, label, tickSize);
                    if (tickSize.width > currentTickMaxWidth) {
                        currentTickMaxWidth = tickSize.width;
                    }
                    if (tickSize.height > currentTickMaxHeight) {
                        currentTickMaxHeight = tickSize.height;
                    }
                }
            }
        }

    }


    /**
     * custom axis minimum converted back from scale units
     */
    public double getCustomAxisMinimum() {
        // This converts back with whatever scale object is current now, which may not be the one
        // that converted the value when it was stored.
        return scaleObject.getOriginalValueFromScale(customAxisMin);
    }

    /**
     * custom axis maximum converted back from scale units
     */
    public double getCustomAxisMaximum() {
        return scaleObject.getOriginalValueFromScale(customAxisMax);
    }

    /**
     * the path effect of the grid lines that makes dashed lines possible.
     */
    private DashPathEffect mGridDashPathEffect = null;

    /**
     * the path effect of the axis line that makes dashed lines possible.
     */
    private DashPathEffect mAxisLineDashPathEffect = null;

    /**
     * returns true if the grid lines are drawn in dashed mode
     */
    public boolean isGridDashedLineEnabled() {
        return mGridDashPathEffect != null;
    }

    /**
     * returns true if the axis line is drawn in dashed mode
     */
    public boolean isAxisLineDashedLineEnabled() {
        return mAxisLineDashPathEffect != null;
    }

    /**
     * the path effect of the axis line that makes dashed lines possible.
     * returns null if not dashed lines should be drawn
     */
    public DashPathEffect getAxisLineDashPathEffect() {
        return mAxisLineDashPathEffect;
    }

    /**
     * set this to true to make the grid lines be drawn in dashed mode, like
     * "- - - - - -".
     *
     * @param lineLength the length of the line pieces
     * @param spaceLength the length of space inbetween the line pieces
     * @param phase offset, in degrees (normally, use 0)
     */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[] {
                lineLength, spaceLength
        }, phase);
    }

    /**
     * disable the grid line dashing
     */
    public void disableGridDashedLine() {
        mGridDashPathEffect = null;
    }

    /**
     * set this to true to make the lines of this axis be drawn in dashed mode,
     * like "- - - - - -". Default: disabled default = false
     *
     * @param lineLength the length of the line pieces
     * @param spaceLength the length of space inbetween the line pieces
     * @param phase offset, in degrees (normally, use 0)
     */
    public void enableAxisLineDashedLine(float lineLength, float spaceLength, float phase) {
        mAxisLineDashPathEffect = new DashPathEffect(new float[] {
                lineLength, spaceLength
        }, phase);
    }

    /**
     * disable the axis line dashing
     */
    public void disableAxisLineDashedLine() {
        mAxisLineDashPathEffect = null;
    }

    public void setGridDashedLine(DashPathEffect effect) {
        this.mGridDashPathEffect = effect;
    }

    public void setAxisLineDashedLine(DashPathEffect effect) {
        this.mAxisLineDashPathEffect = effect;
    }

    /**
     * Color of the grid lines default = Color.GRAY
     */
    @JsonAdapter(value = ColorDeserializer.class)
    private int mGridColor = Color.GRAY;

    /**
     * stroke width of the grid lines
     */
    private float mGridLineWidth = 1f;

    /**
     * stroke width of the axis line
     */
    private float mAxisLineWidth = 1f;

    /**
     * color of the axis line
     */
    @JsonAdapter(value = ColorDeserializer.class)
    private int mAxisLineColor = Color.GRAY;

    public double getMinPadVal() {
        return minPadVal;
    }

    public double getMaxPadVal() {
        return maxPadVal;
    }

    public void setMinPadVal(double minPadVal) {
        this.minPadVal = minPadVal;
    }

    public void setMaxPadVal(double maxPadVal) {
        this.maxPadVal = maxPadVal;
    }

    public float getMinPxPadVal() {
        return minPxPadVal;
    }

    public float getMaxPxPadVal() {
        return maxPxPadVal;
    }

    public void setMinPxPadVal(float minPadVal) {
        this.minPxPadVal = minPadVal;
    }

    public void setMaxPxPadVal(float maxPadVal) {
        this.maxPxPadVal = maxPadVal;
    }



    public boolean isOrdinal() {
        return scaleType == ScaleType.ORDINAL || scaleType == ScaleType.POLAR_ORDINAL;
    }

    /**
     * This is to calculate axis spacing. (Space between axis lines eg : spacing between Vertical Grid lines)
     */
    public void computeAxisValues() {
        // Continuous scale types compute their ticks from the current min and max. Ordinal types
        // compute them from the current category list instead.
        if (scaleType == ScaleType.POLAR_LINEAR || scaleType == ScaleType.LINEAR || scaleType == ScaleType.DATETIME || scaleType == ScaleType.LOG || scaleType == ScaleType.SQUARE_ROOT) {
            scaleObject.computeAxisValues(getCurrentAxisMin(), getCurrentAxisMax(), this);
        } else if (scaleType == ScaleType.ORDINAL || scaleType == ScaleType.POLAR_ORDINAL) {
            ((OrdinalScale)scaleObject).computeAxisValues(currentAxisCategory, this);
        }
    }

    public int getAxisIndex() {
        return axisIndex;
    }

    public void setAxisIndex(int axisIndex) {
        this.axisIndex = axisIndex;
    }

    private int axisIndex;

    public ITickProvider getTickProvider() {
        return  tickProvider;
    }

    public boolean isTruncateTick() {
        return isTruncateTick;
    }

    public void setTruncateTick(boolean truncateTick) {
        this.isTruncateTick = truncateTick;
    }

    /**
     * Setting a provider makes ticks custom, and clearing it with null returns to default ticks.
     * getCustomTickSize depends on the provider being set.
     */
    public void setTickProvider(ITickProvider tickProvider) {
        this.tickProvider = tickProvider;
        if (tickProvider != null) {
            setTickType(TickType.CUSTOM);
        } else {
            setTickType(TickType.DEFAULT);
        }
    }


    public boolean isCustomCategoryOrderEnabled() {
        // An empty custom order counts as not set.
        return customCategoryOrder != null && customCategoryOrder.size() > 0;
    }

    private List<String> currentAxisCategory = new ArrayList<>();

    public void setCurrentAxisCategory(List<String> currentAxisCategory, boolean isXAxis) {
        this.currentAxisCategory = currentAxisCategory;
    }

    public double getOrginalValueBasedOnScaleType(double value) {
        // Only square-root and log scales store values in transformed units. All other types
        // return the value unchanged.
        if (getScaleType() == ScaleType.SQUARE_ROOT || getScaleType() == ScaleType.LOG) {
            return scaleObject.getOriginalValueFromScale(value);
        } else {
            return value;
        }

    }

    public double getOriginalAxisMinBasedOnScale() {
        return getOrginalValueBasedOnScaleType(getCurrentAxisMin());
    }

    public double getOriginalAxisMaxBasedOnScale() {
        return getOrginalValueBasedOnScaleType(getCurrentAxisMax());
    }

    public float getMaxTickHeight() {
        return maxTickHeight;
    }

    public void setMaxTickHeight(float maxTickHeight) {
        this.maxTickHeight = maxTickHeight;
    }

    public float getMaxTickWidth() {
        return maxTickWidth;
    }

    public void setMaxTickWidth(float maxTickWidth) {
        this.maxTickWidth = maxTickWidth;
    }

    /**
     * Computes the offset from the chart view edge to the plot area in pixels.
     */
    public abstract void computeRequiredOffset();

    public abstract double getCurrentAxisMin();

    public abstract double getCurrentAxisMax();

    /**
     * Get Axis required width.
     */
    public float getRequiredWidth() {
        // No space is reserved when the axis is disabled, or when neither labels nor title are
        // drawn.
        if (!isEnabled() || (!isDrawLabelsEnabled() && !isDrawAxisTitle())) {
            return 0;
        }

        float width = labelOffset.left;

        if (isDrawLabelsEnabled()) {
            // The rotated label width is used, so the space matches labels drawn at the rotation
            // angle.
            width += mLabelRotatedWidth + labelOffset.right;
        }

        // Axis Title isDrawAxisTitle
        if (isDrawAxisTitle()) {
            Paint paint = getAxisTitlePaint();
            Utils.calcTextHeight(paint, getAxisTitle());
            // The title adds one line height plus its left and right offsets.
            width += Utils.getLineHeight(paint) + axisTitleOffset.left + axisTitleOffset.right;
        }

        return width;
    }

    /**
     * Get Axis required height.
     */
    public float getRequiredHeight() {
        // Returns zero in the same cases as getRequiredWidth.
        if (!isEnabled() || (!isDrawLabelsEnabled() && !isDrawAxisTitle())) {
            return 0;
        }

        float height = labelOffset.top;

        if (isDrawLabelsEnabled()) {
            height += mLabelRotatedHeight + labelOffset.bottom;
        }

        // Axis Title isDrawAxisTitle
        if (isDrawAxisTitle()) {
            Paint paint = getAxisTitlePaint();
            Utils.calcTextHeight(paint, getAxisTitle());
            // The title adds one line height plus its top and bottom offsets.
            height += Utils.getLineHeight(paint) + axisTitleOffset.top + axisTitleOffset.bottom;
        }

        return height;
    }

    /**
     * Get the minimum axis size.
     */
    public float getMinimumAxisSize() {
        return minAxisSize;
    }

    /**
     * Sets the minimum axis size required to show the axis.
     */
    public void setMinimumAxisSize(float size) {
        minAxisSize = size;
    }

    /**
     * Get the longest line width of the axis labels.
     */
    public int mLabelWidth = 1;

    /**
     * Get the longest line height of the axis labels.
     */
    public int mLabelHeight = 1;

    /**
     * Get the first line rotated width of the axis labels.
     */
    public int mLabelRotatedWidth = 1;

    /**
     * Get the first line rotated height of the axis labels.
     */
    public int mLabelRotatedHeight = 1;

    /**
     * Get axis title size
     */
    public float getAxisTitleSize() {
        return axisTitleSize;
    }

    /**
     * Sets the axis title text size.
     *
     * @param textSize should be greater than zero.
     */
    public void setAxisTitleSize(float textSize) {
        this.axisTitleSize = textSize;
    }

    /**
     * Get axis title color
     */
    public int getAxisTitleColor() {
        return axisTitleColor;
    }

    /**
     * Sets the axis title text color.
     */
    public void setAxisTitleColor(int color) {
        this.axisTitleColor = color;
    }

    /**
     * Set typeface to axis title.
     */
    public void setAxisTitleTypeface(Typeface t) {
        axisTitleTypeface = t;
    }


    /**
     * Get axis title
     */
    public String getAxisTitle() {
        return axisTitle;
    }

    /**
     * Sets the axis title text.
     */
    public void setAxisTitle(String axisTitle) {
        // Null is ignored and the previous title is kept.
        if (axisTitle != null) {
            this.axisTitle = axisTitle;
        }
    }

    public TextOffset getAxisTitleOffset() {
        return axisTitleOffset;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public void setAxisLineColor(int mAxisLineColor) {
        this.mAxisLineColor = mAxisLineColor;
    }


    /**
     * Set Axis LineWidth in Xaxis and Yaxis.
     */
    public void setAxisLineWidth(float axisLineWidth) {
        // The argument is in dp; the stored and returned width is in pixels.
        this.mAxisLineWidth = Utils.convertDpToPixel(axisLineWidth);
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridColor(int gridColor) {
        this.mGridColor = gridColor;
    }

    public float getGridLineWidth() {
        return mGridLineWidth;
    }

    public void setGridLineWidth(float gridLineWidth) {
        // The argument is in dp; the stored and returned width is in pixels.
        mGridLineWidth = Utils.convertDpToPixel(gridLineWidth);
    }

    public boolean isOffsetNeededForLimitLine() {
        // An offset is needed only when there is at least one limit line and limit lines are drawn
        // even while the axis is hidden.
        if (getLimitLines() == null || getLimitLines().size() <= 0 || !isDrawLimitLineWhenAxisHidden()) {
            return false;
        }
        return true;
    }


    public boolean isDrawTickMark() {
        return isDrawTickMark;
    }

    public boolean isDrawLimitLineWhenAxisHidden() {
        return drawLimitLineWhenAxisHidden;
    }

    public void setDrawLimitLineWhenAxisHidden(boolean drawLimitLineWhenAxisHidden) {
        this.drawLimitLineWhenAxisHidden = drawLimitLineWhenAxisHidden;
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashPathEffect;
    }

    public boolean isDrawGridLinesBehindDataEnabled() {
        return mDrawGridLinesBehindData;
    }

    public void setDrawGridLinesBehindData(boolean enabled) {
        mDrawGridLinesBehindData = enabled;
    }

    public abstract void calculate(double min, double max);


    public float getTickMarkOffsetInPx() {
        return tickMarkOffsetInPx;
    }

    public void setTickMarkOffsetInPx(float tickMarkOffsetInPx) {
        this.tickMarkOffsetInPx = tickMarkOffsetInPx;
    }

    public float getTickMarkSize() {
        return tickMarkSize;
    }


    public int getMinorTickMarkColor() {
        return minorTickMarkColor;
    }

    public int getMinorTickMarkCount() {
        return minorTickMarkCount;
    }

    public float getMinorTickMarkSize() {
        return minorTickMarkSize;
    }

    public float getMinorTickMarkOffsetInPx() {
        return minorTickMarkOffsetInPx;
    }

    public boolean isDrawMinorTickMark() {
        return isDrawMinorTickMark;
    }

    public void setTickMarkSizeInPx(float tickMarkSize) {
        this.tickMarkSize = tickMarkSize;
    }

    public void setMinorTickMarkSizeInPx(float tickMarkSize) {
        this.minorTickMarkSize = tickMarkSize;
    }

    public void setMinorTickMarkOffsetInPx(float tickMarkOffsetInPx) {
        this.minorTickMarkOffsetInPx = tickMarkOffsetInPx;
    }

    public void setMinorTickMarkCount(int minorTickMarkCount) {
        this.minorTickMarkCount = minorTickMarkCount;
    }

    public void setMinorTickMarkColor(int minorTickMarkColor) {
        this.minorTickMarkColor = minorTickMarkColor;
    }

    public void setDrawTickMark(boolean isDrawTickMark) {
        this.isDrawTickMark = isDrawTickMark;
    }

    public void setDrawMinorTickMark(boolean isDrawMinorTickMark) {
        this.isDrawMinorTickMark = isDrawMinorTickMark;
    }

    public float getLimitValueMaxWidth() {
        float maxWidth = 0;

        if (getLimitLines() != null) {
            // One Paint is reused for all limit lines and reset to the axis text settings before
            // each measurement.
            Paint limitLinePaint = new Paint();
            for (LimitLine limitLine : getLimitLines()) {
                if (!limitLine.isEnabled()) {
                    continue;
                }

                // Lines that show neither their value nor a marker need no label space.
                if (!(limitLine.isDrawLimitValueEnabled() || limitLine.isMarkerEnabled())) {
                    continue;
                }

                limitLinePaint.setTypeface(getTypeface());
                limitLinePaint.setTextSize(getTextSize());
                String value = getValueFormatter().getAxisLabel(limitLine.getLimit(), this);
                float labelWidth = Utils.calcTextWidth(limitLinePaint, value);

                if (getLabelRotationAngle() != 0f) {
                    // With a nonzero rotation angle, the width of the rotated label's bounding box
                    // is used instead of the plain text width.
                    labelWidth = Utils.getSizeOfRotatedRectangleByDegrees(labelWidth,
                            Utils.calcTextHeight(limitLinePaint, value), getLabelRotationAngle()).width;
                }

                // The line's own stroke width is added to the label width.
                float width = labelWidth + limitLine.getLineWidth();

                if (width > maxWidth) {
                    maxWidth = width;
                }
            }
        }

        // Truncation caps the result at the max tick width. That field starts as NaN, and Math.min
        // returns NaN if either argument is NaN.
        return isTruncateTick() ? Math.min(maxWidth, getMaxTickWidth()) : maxWidth;
    }

    public float getLimitValueMaxHeight() {
        // A null list yields zero height. Entries are filtered like in getLimitValueMaxWidth.
        if (getLimitLines() == null) {
            return 0;
        }

        float maxHeight = 0;

        Paint limitLinePaint = new Paint();
        for (LimitLine limitLine : getLimitLines()) {
            if (!limitLine.isEnabled()) {
                continue;
            }

            if (!(limitLine.isDrawLimitValueEnabled() || limitLine.isMarkerEnabled())) {
                continue;
            }

            limitLinePaint.setTypeface(getTypeface());
            limitLinePaint.setTextSize(getTextSize());
            String value = getValueFormatter().getAxisLabel(limitLine.getLimit(), this);
            float valueHeight = Utils.calcTextHeight(limitLinePaint, value);
            if (getLabelRotationAngle() != 0f) {
                // With a nonzero rotation angle, the height of the rotated label's bounding box is
                // used.
                valueHeight = Utils.getSizeOfRotatedRectangleByDegrees(Utils.calcTextWidth(limitLinePaint, value),
                        valueHeight, getLabelRotationAngle()).height;
            }

            float height = valueHeight + limitLine.getLineWidth();

            if (height > maxHeight) {
                maxHeight = height;
            }
        }

        return maxHeight;
    }


    /**
     * @param value tick label Ordinal as string
     * @return value in double
     */
    public double getValueForTickLabel(String value) {
        // The returned value is the category index for ordinal axes, or the entry value otherwise.
        // Double.NaN means no label matched.
        boolean isOrdinal = (this.getScaleType() == ScaleType.ORDINAL
                || this.getScaleType() == ScaleType.POLAR_ORDINAL);
        // An ordinal axis with a null category list falls into the else branch, where the inner
        // check also fails, so it ends with NaN.
        if (isOrdinal && this.getCurrentAxisCategory() != null) {
            double from = this.getCurrentAxisMin();
            double to = this.getCurrentAxisMax();
            // Only categories in the visible window are searched. The window is floored or ceiled
            // to whole indices and clamped to the data range and the category list bounds.
            // Example: current min 1.4, max 5.2, dataMin 0, dataMax 4 and 10 categories give from
            // 1 and to 5. The data max then lowers to to 4, so indices 1 to 4 are searched.
            from = Math.floor(from);
            if(from < this.dataMin){
                from = Math.floor(dataMin);
            }
            to = Math.ceil(to);
            if(to > this.dataMax) {
                to = Math.ceil(this.dataMax);
            }
            if(from < 0)
                from = 0;

            if(to > this.getCurrentAxisCategory().size() - 1) {
                to = this.getCurrentAxisCategory().size() - 1;
            }
            // If clamping leaves from above to, the loop does not run and NaN is returned. The
            // first matching index wins when labels repeat.
            for(int index = (int)from; index <= (int) to; index++) {
                if(this.getValueFormatter().getAxisLabel(this.getCurrentAxisCategory().get(index),this).equals(value)){
                    return index;
                }
            }
        } else {
            boolean isNotOrdinal = (this.getScaleType() != ScaleType.ORDINAL
                                    && this.getScaleType() != ScaleType.POLAR_ORDINAL);
            if (isNotOrdinal) {
                // Only the first mEntryCount computed entries are searched. The stored entry value
                // is returned, not its index.
                for (int index = 0; index < this.mEntryCount; index++) {
                    String label = this.getFormattedLabel(index);
                    if(label.equals(value)){
                        return this.mAxisValueEntries[index];
                    }
                }
            }
        }
        return Double.NaN;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible){
        this.visible = visible;
    }

}
