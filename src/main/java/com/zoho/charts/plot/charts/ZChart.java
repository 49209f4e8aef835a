package com.zoho.charts.plot.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.zoho.charts.model.data.BaseLine;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.data.NoteEntry;
import com.zoho.charts.model.data.Notes;
import com.zoho.charts.model.datasetoption.AreaRadarDataSetOption;
import com.zoho.charts.model.highlights.ChartHighlighter;
import com.zoho.charts.plot.ShapeGenerator.RadarPlotShapeGenerator;
import com.zoho.charts.plot.ShapeGenerator.WordCloudShapeGenerator;
import com.zoho.charts.plot.components.ColorAxis;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.helper.DialHelper;
import com.zoho.charts.plot.helper.PieHelper;
import com.zoho.charts.plot.listener.TouchListenerBase;
import com.zoho.charts.plot.plotdata.AreaPlotOption;
import com.zoho.charts.plot.plotdata.LinePlotOption;
import com.zoho.charts.plot.plotdata.PolarPlotBase;
import com.zoho.charts.plot.preprocessors.IPlotScaleAdjuster;
import com.zoho.charts.plot.preprocessors.PxPaddingScaleAdjuster;
import com.zoho.charts.plot.utils.CommonTransformer;
import com.zoho.charts.plot.utils.MPPointD;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.shape.AxisObjectGroup;
import com.zoho.charts.shape.RadarPlotObject;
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
import java.util.List;
import java.util.Set;

import unnamed.TextUtils2;

public class ZChart extends SingleChart {
    private boolean updatePlotShapesOnPlotChanges;

    boolean isFirstPlotPrepared = false;
    private List<ChartType> drawOrder = null;
    protected BaseLine baseLine;

    public static enum ChartType {
        PIE, BAR, LINE, AREA, AREA_RANGE, SCATTER, BUBBLE, FUNNEL, HEAT_MAP, DIAL, RADAR, PACKED_BUBBLE, WORD_CLOUD, BUBBLE_PIE, GEO_HEATMAP, WATERFALL, BOXPLOT, BAR_RANGE, MARIMEKKO, SANKEY, SUNBURST
    }
  
    protected int mMaxVisibleCount;

    protected CommonTransformer commonTransformer;

    public boolean backGroundEnabled = false;

    public Drawable backGround;

    public boolean borderEnabled;

    public int borderColor;

    public int borderWidth;

    public PathEffect borderDashPathEffect;

    private final Rect backgroundBoundRect = new Rect();

    private final Canvas secondaryCanvas = new Canvas();

    public boolean showPlot;

    protected float mMinOffset;
    
    private ColorAxis colorAxis;

    ChartHighlighter chartHighlighter;

    private IPlotScaleAdjuster customScaleAdjuster;

    private float[] mGetPositionBuffer;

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

    private float cPointX;

    private float cPointY;

    private float touchStartX;

    private float touchStartY;

    private float previousFixedYScale;

    private float previousFixedXScale;

    private WordCloudShapeGenerator wordCloudShapeGenerator;

    public List<NoteEntry> selectedNoteEntryList = new ArrayList<>();

    public AxisObjectGroup axisObjectGroup;

    private Notes notes;
    
    private float velocityX, velocityY;
    private long decelerationLastTime;
    private TouchListenerBase axisTouchListener;


    private GeoMapDataWrapper geoMapDataWrapper;

    private PackedBubbleDataWrapper packedBubbleDataWrapper;

    private WordCloudDataWrapper wordCloudDataWrapper;

    private boolean invalidateForWordCloud;

    private SankeyDataWrapper sankeyDataWrapper;

    private SunBurstDataWrapper sunBurstDataWrapper;

    public MariMekkoDataManager mariMekkoDataManager;

    private final HashMap<ChartType, List<Entry>> tempEntriesForType = new HashMap<>();

    boolean isScrollEndCalled = false;

    private boolean sendOnScrollEndActionListener = true;

    public YAxis createYAxis(YAxis.AxisDependency dependency) {
        // Each axis gets its own Transformer over the shared y touch matrix and is appended to
        // yAxisList.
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
        MPPointD result = MPPointD.getInstance(0, 0);
        getValuesByTouchPoint(x, y, axisIndex, result);
        return result;
    }

    public int getColor(Entry entry) {
        // packed bubble entries are children of their data set's entries
        if (plotObjects.containsKey(ChartType.PACKED_BUBBLE)) {
            return getColor(getData().getDataSetForChildEntry(entry), entry);
        }
        return getColor(getData().getDataSetForEntry(entry), entry);
    }

    public int getColor(DataSet ds) {
        // The colour is looked up by label and by the set's index in the chart data.
        return colorAxis.getColor(ds.getLabel(), getData().getIndexOfDataSet(ds));
    }

    public ZChart(Context context) {
        super(context);
    }

    /**
     * Recomputes the current y axis limits for axes that carry visible bar, marimekko, waterfall
     * or dial sets. It also covers filled area sets when areas start from zero, which is the
     * default when no AREA plot option exists. It then adds pixel padding to custom x axis limits.
     */
    private void axisPaddingCorrection() {

        Set<Integer> axisIndexSet = new HashSet<>();

        List<DataSet> dataSets = getData().getDataSetByType(ChartType.AREA);

        if (dataSets == null || dataSets.isEmpty()) {
            // Do nothing

        } else {
            AreaPlotOption plotOption = (AreaPlotOption) getPlotOptions().get(ChartType.AREA);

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


        // Holds the value text size of the last visible bar set. It is converted into a value
        // range below.
        double barMinPadding = 0d;

        List<DataSet> barDataSets = getData().getDataSetByType(ChartType.BAR);

        float offSet;

        // Content height when rotated, width otherwise. It is passed with barMinPadding to
        // returnPadPixelForValue.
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

            double minPixelValue = this.plotScaleAdjusterManager.getYPxMinPaddingValue(axisIndex);

            double maxPixelValue = this.plotScaleAdjusterManager.getYPxMaxPaddingValue(axisIndex);

            double range = PxPaddingScaleAdjuster.returnPadPixelForValue(yAxis1.mAxisRange, barMinPadding, offSet);

            // Non-negative data without a custom minimum start the axis at zero, less the minimum
            // pixel padding.
            if (!yAxis1.isAxisMinCustom() && getData().getYMin(yAxis1.getAxisIndex()) >= 0) {
                yAxis1.setCurrentAxisMinimum(0d - minPixelValue);
            } else if (yAxis1.isAxisMinCustom()) {
                double minVal = yAxis1.getScaleObject().getScaleConvertedValue(yAxis1.getCustomAxisMinimum());
                // The extra range is subtracted only when the data minimum stays at or above the
                // custom minimum even after removing range. Otherwise only the pixel padding is
                // applied.
                if (getData().getYMin() >= yAxis1.getCustomAxisMinimum() && (getData().getYMin(yAxis1.getAxisIndex()) - range) >= yAxis1.getCustomAxisMinimum()) {
                    yAxis1.setCurrentAxisMinimum(minVal - minPixelValue - range);
                } else {
                    yAxis1.setCurrentAxisMinimum(minVal - minPixelValue);
                }

            }

            // When the axis data are all at or below zero and no custom maximum is set, the
            // maximum becomes the padding value. That value is also written back into the data's
            // max y values.
            if (!yAxis1.isAxisMaxCustom() && ((getData().getYMax(yAxis1.getAxisIndex()) == 0 && getData().getYMin(yAxis1.getAxisIndex()) == 0) || (getData().getYMax(yAxis1.getAxisIndex()) <= 0))) {
                yAxis1.setCurrentAxisMaximum(maxPixelValue);
                getData().getMaxYValues().put(yAxis1.getAxisIndex(), maxPixelValue);
            } else if (yAxis1.isAxisMaxCustom()) {
                double maxVal = yAxis1.getScaleObject().getScaleConvertedValue(yAxis1.getCustomAxisMaximum());

                // Range is added only when the data maximum lies at most range below the custom
                // maximum.
                if (getData().getYMax(yAxis1.getAxisIndex()) <= yAxis1.getCustomAxisMaximum() && (getData().getYMax(yAxis1.getAxisIndex()) + range) >= yAxis1.getCustomAxisMaximum()) {
                    yAxis1.setCurrentAxisMaximum(maxVal + maxPixelValue + range);
                } else {
                    yAxis1.setCurrentAxisMaximum(maxVal + maxPixelValue);
                }

            }
        }

        if (mXAxis.isEnabled()) {

            // Only custom x limits with nonzero pixel padding are changed. Other x limits keep
            // their values.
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
     * Shifts the viewport so that a pie or dial sweeping at most 180 degrees fills the content
     * area. A sweep above 180 degrees, or a missing plot option for the type, leaves the viewport
     * untouched.
     */
    private void centerPlotForPieDial(ChartType chartType) {
        PolarPlotBase polarPlotBase = (PolarPlotBase) getPlotOptions().get(chartType);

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
        // Brings endAngle into [0, 360). For example, start 270 with a clockwise sweep of 180
        // gives 450, which becomes 90. Start 90 with an anticlockwise sweep of 180 gives -90,
        // which becomes 270.
        if (endAngle >= 360)
            endAngle -= 360;
        if (endAngle < 0) {
            endAngle = 360 + endAngle;
        }

        float offsetTop = mViewPortHandler.offsetTop();
        float offsetRight = mViewPortHandler.offsetRight();
        float offsetBottom = mViewPortHandler.offsetBottom();
        float offsetLeft = mViewPortHandler.offsetLeft();

        // Both examples above land here, because the sweep crosses 0 degrees between 270 and 90.
        // Branches are tested in order, so a sweep that matches two conditions takes the first
        // one.
        if ((startAngle >= 270 && endAngle <= 90 && polarPlotBase.isClockWiseDirection) ||
                (startAngle <= 90 && endAngle >= 270 && !polarPlotBase.isClockWiseDirection)) {
            // A dial in an area more than twice as tall as it is wide is offset by its centre text
            // width instead of half the radius. This reads the first DIAL data set, so at least
            // one must exist.
            if(chartType == ChartType.DIAL && chartWidth * 2 < chartHeight){
                float xOffset = chartWidth - Math.max(mViewPortHandler.offsetLeft(), DialHelper.centerTextSize(getData().getDataSetByType(ChartType.DIAL).get(0)).width());
                offsetLeft = -xOffset;
            } else {
                offsetRight += (radius / 2);
                offsetLeft = -(offsetLeft + (radius / 2));
            }
        } else if ((startAngle >= 90 && endAngle >= startAngle && endAngle <= 270 && polarPlotBase.isClockWiseDirection) ||
                (startAngle <= 270 && endAngle >= 90 && startAngle >= endAngle && !polarPlotBase.isClockWiseDirection)) {
            if(chartType == ChartType.DIAL && chartWidth * 2 < chartHeight){
                float xOffset = chartWidth - Math.max(mViewPortHandler.offsetRight(), DialHelper.centerTextSize(getData().getDataSetByType(ChartType.DIAL).get(0)).width());
                offsetRight = -xOffset;
            } else {
                offsetLeft += (radius / 2);
                offsetRight = -(offsetRight + (radius / 2));
            }
        } else if ((startAngle >= 0 && endAngle >= 180 && !polarPlotBase.isClockWiseDirection)
                || (startAngle == 180 && endAngle == 0 && polarPlotBase.isClockWiseDirection)) {
            if(chartType == ChartType.DIAL && chartHeight * 2 < chartWidth){
                float yOffset = chartHeight - mViewPortHandler.offsetBottom() - DialHelper.centerTextSize(getData().getDataSetByType(ChartType.DIAL).get(0)).height();
                offsetBottom = -yOffset;
            } else {
                offsetTop += (radius / 2);
                offsetBottom -= (radius / 2);
            }
        } else if ((startAngle == 180 && endAngle == 0 && !polarPlotBase.isClockWiseDirection)
                || (startAngle >= 0 && startAngle <= endAngle && endAngle <= 180 && polarPlotBase.isClockWiseDirection)) {
            if(chartType == ChartType.DIAL && chartHeight * 2 < chartWidth){
                float yOffset = chartHeight - mViewPortHandler.offsetTop() - DialHelper.centerTextSize(getData().getDataSetByType(ChartType.DIAL).get(0)).height();
                offsetTop = -yOffset;
            } else {
                offsetBottom += (radius / 2);
                offsetTop = -(offsetTop + (radius / 2));
            }
        }
        // Offsets set by the branches above may be negative here.
        mViewPortHandler.restrainViewPort(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    /**
     * Only radar series shapes are cleared and regenerated. Other plot types keep their shapes.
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
     * Returns 0 as soon as a set on this axis is a bar or a stacked line or area. Otherwise it
     * returns the lowest y minimum among visible AREA_RANGE sets, skipping NaN. Double.MAX_VALUE
     * means no set gave a minimum.
     */
    private double getAxisDefaultMinValue(YAxis yAxis){
        int axisIndex = yAxis.getAxisIndex();
        double val = Double.MAX_VALUE;
        Iterator dataSetIterator = TextUtils2.chartDataSetIterator(this);
        while (dataSetIterator.hasNext()){
            DataSet set = (DataSet) dataSetIterator.next();
            if(set.getAxisIndex() != axisIndex){
                continue;
            }

            if(set.chartType.equals(ChartType.BAR)){
                return 0d;
            }

            // A LINE set here requires a LINE plot option, and an AREA set requires an AREA
            // option. A missing option throws NullPointerException.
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
     * Collects the chart types found in dataSets. Duplicates collapse and order is not kept.
     */
    private Set<ChartType> getChartTypes(List<DataSet> dataSets) {
        HashSet<ChartType> ret = new HashSet<>();
        for(DataSet ds: dataSets) {
            ret.add(ds.chartType);
        }
        return ret;
    }

    /**
     * Lines starting with "//" are dropped, and the rest are joined with no separator, because
     * readLine strips line endings. Text is decoded with the platform default charset. Both the
     * reader and the stream are closed once reading ends normally.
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
     * Builds one list per stack grouping, in grouping order, by mapping indices into dataSets.
     * Indices past the end are skipped, so a group may be empty. Any exception is logged and the
     * groups built so far are returned.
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

}
