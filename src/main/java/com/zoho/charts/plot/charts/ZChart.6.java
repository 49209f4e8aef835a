package com.zoho.charts.plot.charts;

import com.zoho.charts.model.data.BaseLine;
import com.zoho.charts.model.data.DataSet;
import com.zoho.charts.model.data.Entry;
import com.zoho.charts.model.data.LegendEntry;
import com.zoho.charts.model.data.NoteEntry;
import com.zoho.charts.model.data.Notes;
import com.zoho.charts.model.datasetoption.WaterFallDataSetOption;
import com.zoho.charts.model.highlights.Highlight;
import com.zoho.charts.plot.components.ColorAxis;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.helper.BarHelper;
import com.zoho.charts.plot.helper.BoxPlotHelper;
import com.zoho.charts.plot.helper.WaterFallHelper;
import com.zoho.charts.plot.plotdata.IPlotOptions;
import com.zoho.charts.plot.plotdata.WaterFallPlotOptions;
import com.zoho.charts.plot.utils.CommonTransformer;
import com.zoho.charts.plot.utils.MPPointD;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.PolarTransformer;
import com.zoho.charts.plot.utils.Transformer;
import com.zoho.charts.shape.AbstractShape;
import com.zoho.charts.shape.IShape;
import com.zoho.charts.shape.MarkerShape;
import com.zoho.charts.wrapper.GeoMapDataWrapper;
import com.zoho.charts.wrapper.PackedBubbleDataWrapper;
import com.zoho.charts.wrapper.SankeyDataWrapper;
import com.zoho.charts.wrapper.SunBurstDataWrapper;
import com.zoho.charts.wrapper.WordCloudDataWrapper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.TextUtils2;

/**
 * A chart that combines several chart types, keyed by ChartType in plotOptions and plotObjects. It
 * maps values to pixels per y axis index and colours entries through a shared colour axis.
 */
public class ZChart extends SingleChart {

    protected CommonTransformer commonTransformer;

    public enum ChartType {
        PIE, BAR, LINE, AREA, AREA_RANGE, SCATTER, BUBBLE, FUNNEL, HEAT_MAP, DIAL, RADAR, PACKED_BUBBLE, WORD_CLOUD, BUBBLE_PIE, GEO_HEATMAP, WATERFALL, BOXPLOT, BAR_RANGE, MARIMEKKO, SANKEY, SUNBURST;
    }

    protected float mMinOffset;

    protected BaseLine baseLine;

    private float[] mGetPositionBuffer;
    private List<ChartType> drawOrder;
    private ColorAxis colorAxis;
    private Notes notes;

    private SankeyDataWrapper sankeyDataWrapper;
    private SunBurstDataWrapper sunBurstDataWrapper;
    private PackedBubbleDataWrapper packedBubbleDataWrapper;
    private GeoMapDataWrapper geoMapDataWrapper;
    private WordCloudDataWrapper wordCloudDataWrapper;

    public void dataCalculation() {
        // A word cloud needs only the x/y preparation, so the grouping and min/max passes are
        // skipped.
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
        // These adjustments run after calcMinMaxOfAxisInData so that they act on the ranges it
        // computed.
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

    public int getColor(DataSet dataSet, Entry entry) {
        // -1 is returned when either argument is null.
        if (dataSet == null || entry == null)
            return -1;
        IPlotOptions plotOption = (IPlotOptions) getPlotOptions().get(dataSet.chartType);
        ChartType chartType = dataSet.chartType;
        // A colour index of -1 colours by data set label and index. Pie and funnel instead colour
        // each entry by its x string and entry index.
        if (plotOption.colourIndex == -1) {
            if (chartType != ChartType.PIE && chartType != ChartType.FUNNEL) {
                return colorAxis.getColor(dataSet.getLabel(), getData().getIndexOfDataSet(dataSet));
            }
            int entryIndex = dataSet.getEntryIndex(entry);
            return colorAxis.getColor(entry.getxString(), entryIndex);
        }
        if (chartType == ChartType.WATERFALL) {
            int cascadeDataIndex = ((WaterFallPlotOptions) plotOption).cascadeCategoriesDataIndex;
            boolean isCascade = cascadeDataIndex >= 0
                    && Integer.parseInt(entry.objectData.get(cascadeDataIndex).toString()) != 0;
            WaterFallDataSetOption dataSetOption = (WaterFallDataSetOption) dataSet.getDataSetOption();
            if (dataSetOption != null) {
                // Cascade colour takes precedence over rising and falling colour. A y of exactly 0
                // counts as rising. An option set to -1 is skipped, falling through to the colour
                // axis.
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

    @Override
    public double getYChartMin() {
        return 0;
    }

    @Override
    public double getYChartMax() {
        return 0;
    }

    public double getAxisRange(int axisIndex) {

        // 0 is returned when no y axis has the given index.
        for (YAxis yAxis : yAxisList) {
            if (yAxis.getAxisIndex() == axisIndex) {
                return yAxis.mAxisRange;
            }
        }
        return 0;
    }

    @Override
    public void highlightDataSet(DataSet selectedDataSet) {
        // A null selection reuses the last selected data set, and nothing happens if none was
        // selected.
        if (selectedDataSet == null) {
            if (getLastSelectedDataSet() == null)
                return;
            selectedDataSet = getLastSelectedDataSet();
        }

        ChartType chartType = selectedDataSet.chartType;
        switch (chartType){
            // Scatter and bubble data sets get no data set highlight here.
            case BUBBLE:
            case SCATTER:
                break;
            case BAR:
            case MARIMEKKO: {
                // Selecting the already selected data set passes null to the helper.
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

    @Override
    public IShape getShapeForHighlight(Highlight highlight) {
        // The data set's shape is preferred, falling back to the shape of the highlighted entry.
        IShape shape = getShapeForObject(mData.getDataSetByIndex(highlight.getDataSetIndex()));
        if (shape == null) {
            return getShapeForObject(getHighlighter().getEntryForHighlight(highlight));
        }
        return shape;
    }

    public void getValuesByTouchPoint(float x, float y, int axisIndex, MPPointD outputPoint) {
        // A polar transformer maps the touch point to an angle about the centre offsets before the
        // pixel is converted to a value.
        if(getXTransformer() instanceof PolarTransformer){
            x = ((PolarTransformer) getXTransformer()).getAngleForTouchPoint(getCenterOffsets(),x,y);
        }

        outputPoint.x = (double) getXTransformer().getValueForPixel(x);
        if(getYTransformer(axisIndex) instanceof PolarTransformer)
            y = ((PolarTransformer)getYTransformer(axisIndex)).getAngleForTouchPoint(getCenterOffsets(),x,y);
        outputPoint.y = (double) getYTransformer(axisIndex).getValueForPixel(y);
    }

    public MPPointD getPixelForValues(double x, double y, int axisIndex) {
        MPPointD point = MPPointD.getInstance(0, 0);
        point.x = getXTransformer().getPixelForValue(x);
        point.y = getYTransformer(axisIndex).getPixelForValue(y);
        return point;
    }

    public MPPointF getPosition(Entry e, int axisIndex) {
        if (e == null)
            return null;

        // Writing into the shared buffer means it must hold at least two floats and that calls
        // must not overlap.
        mGetPositionBuffer[0] = getXTransformer().getPixelForValue(e.getX());
        mGetPositionBuffer[1] = getYTransformer(axisIndex).getPixelForValue(e.getY());
        return MPPointF.getInstance(mGetPositionBuffer[0], mGetPositionBuffer[1]);

    }

    @Override
    public void computeScroll() {
        startScroll();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (direction > 0) {
            // The smallest allowed translation is -(scaleX - 1) times the content size, which uses
            // height when rotated. With scaleX 2 and width 500 the limit is -500, so at transX
            // -300 scrolling in the positive direction is still possible.
            float value = -(getViewPortHandler().getScaleX() - 1.0f) * (isRotated()?getViewPortHandler().contentHeight():getViewPortHandler().contentWidth());
            return  value < getViewPortHandler().getTransX();
        } else {
            // Scrolling the other way is possible only while the content is shifted left of its
            // origin.
            return getViewPortHandler().getTransX() < 0;
        }
    }

    public ArrayList<Entry> getEntriesForX(double xValue) {
        ArrayList<Entry> entries = new ArrayList<Entry>();
        Iterator<DataSet> iterator = TextUtils2.chartDataSetIterator(this);
        while (iterator.hasNext()) {
            DataSet dataSet = iterator.next();
            // Entries from invisible data sets are never collected.
            if (!dataSet.isVisible()) {
                continue;
            }
            entries.addAll(dataSet.getVisibleEntriesForXValue(xValue));
        }
        return entries;
    }

    public ArrayList<Entry> getEntriesForXY(double xValue, double yValue) {
        ArrayList<Entry> entries = new ArrayList<Entry>();
        Iterator<DataSet> iterator = TextUtils2.chartDataSetIterator(this);
        while (iterator.hasNext()) {
            DataSet dataSet = iterator.next();
            if (!dataSet.isVisible()) {
                continue;
            }
            entries.addAll(dataSet.getVisibleEntriesForXYValue(xValue, yValue));
        }
        return entries;
    }

    public Transformer getYTransformer(int axisIndex) {
        // The first y axis whose axis index matches is used, not the list position. Null means no
        // axis has that index, and getPixelForValues and getPosition dereference the result
        // unchecked.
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

    public void computeLegendEntries() {
        ArrayList<LegendEntry> legendEntries = new ArrayList<>();
        //Add customized legendEntries
        legendEntries.addAll(colorAxis.prepareLegendEntries(this));
        if(chartActionListener != null)
            chartActionListener.onLegendDataChange(this,legendEntries);
    }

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

    public YAxis createYAxis(){
        // Each new axis gets its own transformer built on the viewport's shared y touch matrix, so
        // every y axis follows the same y touch transforms.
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

    public IShape getNoteShapeForEntry(Entry entry){
        if(this.noteShapes == null || this.noteShapes.isEmpty())
            return null;
        for(int i = 0; i < this.noteShapes.size() ; i++){
            NoteEntry noteData = (NoteEntry) this.noteShapes.get(i).getData();
            // Matching is by reference, not equality.
            if(noteData.noteData == entry){
                return this.noteShapes.get(i);
            }
        }
        return null;
    }

    public IShape getNoteShapeByTouchPoint(float x, float y){
        if (notes == null || noteShapes == null || noteShapes.isEmpty())
            return null;
        NoteEntry[] noteEntries = notes.noteEntries;
        // Shapes are matched to note entries by position, so noteShapes must have at least as many
        // shapes as there are note entries, in the same order. Bounds are exclusive, so a touch on
        // an edge misses.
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

    public AbstractShape getEquivalentOldShape(List<IShape> shapes , AbstractShape newShape){
        for(IShape s : shapes){
            AbstractShape oldShape = (AbstractShape) s;
            Object oldShapeData = oldShape.getData();
            // An old shape matches a new one only when both hold the same data object. Every shape
            // in the list must be an AbstractShape.
            if(oldShapeData == newShape.getData()){
                return oldShape;
            }
        }
        return null;
    }

    public DataSet getNextDataSet(DataSet currentDataSet){

        int currentDataSetIndex = currentDataSet != null ? getData().getIndexOfDataSet(currentDataSet) : -1;
        int dataSetCount = mData.getDataSetCount();
        int startSearchDataSetIndex = 0;
        // Returning here keeps the modulo below from dividing by zero.
        if (dataSetCount == 0) {
            return null;
        }
        startSearchDataSetIndex = currentDataSetIndex + 1;

        // The search starts after the current data set and wraps, so it covers all data sets and
        // ends on the current one. With three data sets and current index 2 it checks 0, 1 and 2.
        // A null current starts at index 0. If that is the only visible data set it is returned
        // again.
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

    public double getNextXPlotValue(double lastSelectedXPlotValue){
        Iterator<DataSet> iterator = TextUtils2.chartDataSetIterator(this);
        double minDistanceBelow = Double.MAX_VALUE;
        double minDistanceAbove = Double.MAX_VALUE;
        while (iterator.hasNext()) {
            DataSet dataSet = iterator.next();
            if (!dataSet.isVisible()) {
                continue;
            }
            // Entries whose x equals the last value are never returned, so a tie cannot keep
            // selection in place.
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
        // The name minDistanceBelow holds the smallest x strictly after the last value, and
        // minDistanceAbove the smallest x at or before it. Preferring the first makes navigation
        // move forward and wrap to the lowest x once nothing lies ahead. For example, with last 5
        // and candidates 7 and 2 it returns 7, and with candidates 2 and 1 it returns 1. It
        // returns Double.MAX_VALUE when no visible data set yields an entry.
        return (minDistanceBelow == Double.MAX_VALUE)? minDistanceAbove : minDistanceBelow;
    }

    public Entry getNextVisibleEntry(DataSet dataSet, double lastSelectedXPlotValue){
        int startSearchIndexEntry = -1;
        int firstSearchIndexEntry = -1;
        if (!Double.isNaN(lastSelectedXPlotValue)) { //NaN means there is no previous selection
            Entry highestXEntryAfterLastValue = dataSet.getEntryForXValue(lastSelectedXPlotValue,
                    Float.NaN,
                    DataSet.Rounding.CLOSEST);
            startSearchIndexEntry = dataSet.getEntryIndex(highestXEntryAfterLastValue);
            // A closest entry lying past the last value is taken directly. Otherwise the scan
            // starts one index after it.
            if (highestXEntryAfterLastValue.getX() > lastSelectedXPlotValue)
                return highestXEntryAfterLastValue;
        }
        int xValueCount = dataSet.getValues().size();
        startSearchIndexEntry++;
        // Wrapping to 0 when the start passes the end makes the do-while cycle through every index
        // exactly once.
        startSearchIndexEntry = startSearchIndexEntry == xValueCount ? 0 : startSearchIndexEntry;
        firstSearchIndexEntry = startSearchIndexEntry;
        do {
            Entry entry = dataSet.getEntryForIndex(startSearchIndexEntry);
            // The scan skips entries whose x equals the last selection and entries with NaN x or
            // y.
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
        int startSearchIndexEntry = -1;
        int firstSearchIndexEntry = -1;
        if (!Double.isNaN(lastSelectedXPlotValue)) { //NaN means there is no previous selection
            Entry entry = dataSet.getEntryForXValue(lastSelectedXPlotValue,
                    Float.NaN,
                    DataSet.Rounding.CLOSEST);
            if(entry == null)
                return null;
            startSearchIndexEntry = dataSet.getEntryIndex(entry);
            // The closest entry is accepted only if it is visible and not below the value.
            // Otherwise the scan moves forward from the next index.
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
        // The search runs backwards and wraps from index 0 to the last index. With five entries
        // and a non-matching closest entry at index 0, it checks 4, 3, 2, 1 and then 0.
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
}
