/*
 * Holds a chart's DataSets and derives from them the shared state that plotting reads: overall x
 * and y bounds, left- and right-axis y bounds, per-axis-index y bounds, and maps from x and y
 * category strings to numeric positions. The usual path first fixes the category orders, either
 * with setDefaultUniqueXStringOrder and setDefaultUniqueYStringOrder or with
 * calculateDefaultCategoryOrderFromData. prepareXYValues then rewrites each visible entry's x and
 * y from its strings, re-sorts the sets and recomputes bounds through calcMinMax. For grouped
 * bars, prepareCurrentBarGrouping resolves the group and stack arrays first, and
 * prepareGroupXYValues then spreads each category's bars across group slots. Removing sets or
 * entries reruns isEmptyCheck and calcMinMax, while adding them only widens the stored bounds.
 */
package com.zoho.charts.model.data;

import android.graphics.Typeface;
import android.util.Log;

import com.zoho.charts.model.highlights.Highlight;
import com.zoho.charts.plot.charts.ZChart;
import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.formatter.ValueFormatter;
import com.zoho.charts.plot.utils.EntryXComparator;
import com.zoho.charts.plot.utils.PlotUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The DataSet list is held by reference, and several methods rewrite entry x and y values in
 * place. A list passed to a constructor, and any set the caller keeps elsewhere, therefore sees
 * these changes.
 */
public class ChartData {

    /**
     * Maps each x category string to its position 0, 1, 2... in display order; rebuilt by
     * createUniqueXStringSet and read by getValForXString and the prepare methods.
     */
    private LinkedHashMap<String, Double> xCategoryOrder = new LinkedHashMap<>();
    /**
     * Reverse of xCategoryOrder, from position to string, rebuilt right after it and handed out
     * live by getXUniqueStrings.
     */
    private final LinkedHashMap<Double, String> dummyXCategoryOrder = new LinkedHashMap<>();
    /**
     * Per y-axis index, maps each y category string to its position; replaced per axis by
     * createUniqueYStringSet or setDefaultUniqueYStringOrder.
     */
    private HashMap<Integer,LinkedHashMap<String, Double>> yCategoryOrder = new HashMap<>();
    /**
     * Per y-axis index, maps a position key to its string; the key offset differs between
     * createUniqueYStringSet and setDefaultUniqueYStringOrder.
     */
    private final HashMap<Integer,LinkedHashMap<Double, String>> dummyYCategoryOrder = new HashMap<>();

    /**
     * Per y-axis index bounds, seeded by the first set on that index and widened by later ones in
     * calcMinMax(DataSet) and calcMinMaxCustom; calcMinMax() clears both maps before rebuilding
     * them.
     */
    private HashMap<Integer, Double> maxYValues = new HashMap<Integer, Double>();
    private HashMap<Integer, Double> minYValues = new HashMap<Integer, Double>();

    /**
     * Per y-axis index flag, set to false for each index in use by the constructors and to true by
     * setDefaultUniqueYStringOrder; read through isCustomYCategoryOrder(int).
     */
    private final HashMap<Integer,Boolean> isCustomYCategoryOrder = new HashMap<>();
    /**
     * Sets grouped by chart type in list order, filled by prepareDatasetTypeList, which the
     * constructors call.
     */
    private final HashMap<ZChart.ChartType,ArrayList<DataSet>> datasetTypes = new HashMap<>();
    /**
     * Ordered x category strings that createUniqueXStringSet turns into positions; taken from the
     * data unless setDefaultUniqueXStringOrder supplied them.
     */
    private ArrayList<String> defaultXOrder = new ArrayList<>();
    /**
     * Per y-axis index, ordered y category strings that createUniqueYStringSet turns into
     * positions.
     */
    private Map<Integer,List<String>> defaultYOrderMap = new HashMap<>();
    /**
     * Configured stack grouping, where each row is one stack listing bar-set indices;
     * currentStackGrouping holds the resolved form that the stack lookups read.
     */
    private int[][] stackGrouping  = new int[0][];
    private int[][] currentStackGrouping  = new int[0][];
    /**
     * Configured bar grouping with one row per side-by-side group; currentBarGroup holds the
     * grouping resolved by prepareCurrentBarGrouping, and its row count decides whether
     * prepareGroupXYValues repositions bars.
     */
    private int[][] barGroup  = new int[0][];
    private int[][] currentBarGroup  = new int[0][];
    /**
     * Chart types whose sets are appended to the bar sets when bars are grouped and positioned.
     */
    public ZChart.ChartType[] groupWithBar = new ZChart.ChartType[0];
    /**
     * When true, hidden sets still count toward the overall and per-index bounds, and their x
     * categories are sorted by entry visibility instead of all being treated as hidden.
     */
    public boolean retainScale = false;
    /**
     * Set by setDefaultUniqueXStringOrder; it stops calculateDefaultXOrderFromData from replacing
     * defaultXOrder and lets the visible entries of hidden sets keep their x categories.
     */
    private boolean isCustomXCategoryOrder = false;
    /**
     * True when no set is both non-empty and visible; while it is true, calcMinMax() leaves every
     * bound untouched.
     */
    private boolean isEmpty = false;

    /**
     * the maximum y-value in the whole data
     */
    protected double mYMax = -Double.MAX_VALUE;

    /**
     * the minimum y-value in the whole data
     */
    protected double mYMin = Double.MAX_VALUE;

    /**
     * the maximum x-value in the whole data
     */
    protected double mXMax = -Double.MAX_VALUE;

    /**
     * the minimum x-value in the whole data
     */
    protected double mXMin = Double.MAX_VALUE;


    /**
     * the maximum y-value the left axis dataset
     */
    public double mLeftAxisMax = -Double.MAX_VALUE;


    /**
     * the minimum y-value the left axis dataset
     */
    public double mLeftAxisMin = Double.MAX_VALUE;


    /**
     * the maximum y-value the right axis dataset
     */
    public double mRightAxisMax = -Double.MAX_VALUE;


    /**
     * the minimum y-value the right axis dataset
     */
    public double mRightAxisMin = Double.MAX_VALUE;

    /**
     * Arbitrary caller data; copy() passes the same reference on.
     */
    public Object userData = null;

    /**
     * Returns the live per-axis reverse map, not a copy, so changes made by the caller alter what
     * this object holds.
     */
    public HashMap<Integer, LinkedHashMap<Double, String>> getYUniqueStrings(){
        return dummyYCategoryOrder;
    }

    /**
     * array that holds all DataSets the ChartData object represents
     */
    protected List<DataSet> mDataSets;

    /**
     * Removal reruns the emptiness test and a full bound recalculation, because the removed set
     * may have held the extreme values.
     */
    public boolean removeDataSet(DataSet dataset) {
        if (dataset == null) {
            return false;
        }

        boolean removed = mDataSets.remove(dataset);

        // if a DataSet was removed
        if (removed) {
            isEmptyCheck();
            calcMinMax();
        }

        return removed;
    }


    /**
     * Returns a new list so that callers such as prepareCurrentBarGrouping can append other types
     * without altering datasetTypes; an unknown type gives an empty list.
     */
    public ArrayList<DataSet> getDataSetByType(ZChart.ChartType chartType) {
        if(datasetTypes.containsKey(chartType)){
            return new ArrayList<DataSet>(datasetTypes.get(chartType));
        }else{
            return new ArrayList<DataSet>();
        }
    }

    /**
     * Returns the first set in the given list whose contains accepts the entry; a null entry or no
     * match gives null.
     */
    public DataSet getDataSetForEntry(List<DataSet> dataSets, Entry e) {

        if (e == null) {
            return null;
        }

        for (int i = 0; i < dataSets.size(); i++) {

            DataSet dataSet = dataSets.get(i);

            if (dataSet.contains(e)) {
                return dataSet;
            }
        }

        return null;
    }

    /**
     * Counts sets whose isVisible is true; a null list counts as zero.
     */
    public int getVisibleDataSetCount(List<DataSet> dataSets) {
        if (dataSets == null) {
            return 0;
        }

        int count = 0;

        for (DataSet iSet : dataSets) {
            if (iSet.isVisible()) {
                count++;
            }
        }

        return count;
    }

    /**
     * Falls back to the right axis while the left maximum is still at its -Double.MAX_VALUE
     * sentinel (no visible left set), and the other way round; if both sides are unset, the
     * sentinel is returned.
     */
    public double getYMax(YAxis.AxisDependency axis) {
        if (axis == YAxis.AxisDependency.LEFT) {
            return (mLeftAxisMax == -Double.MAX_VALUE) ? mRightAxisMax : mLeftAxisMax;
        } else {
            return (mRightAxisMax == -Double.MAX_VALUE) ? mLeftAxisMax : mRightAxisMax;
        }
    }

    /**
     * Same fallback for the minimum, where the unset sentinel is Double.MAX_VALUE.
     */
    public double getYMin(YAxis.AxisDependency axis) {
        if (axis == YAxis.AxisDependency.LEFT) {
            return (mLeftAxisMin == Double.MAX_VALUE) ? mRightAxisMin : mLeftAxisMin;
        } else {
            return (mRightAxisMin == Double.MAX_VALUE) ? mLeftAxisMin : mRightAxisMin;
        }
    }

    /**
     * Looks the entry up by x, with NaN as the second argument, and delegates to
     * removeEntry(Entry, int); only the upper index bound is checked, so callers must pass a
     * non-negative index.
     */
    public boolean removeEntry(Double xValue, int dataSetIndex) {
        if (dataSetIndex >= mDataSets.size()) {
            return false;
        }
        Entry entry = mDataSets.get(dataSetIndex).getEntryForXValue(xValue, Double.NaN);

        if (entry == null) {
            return false;
        }
        return removeEntry(entry, dataSetIndex);
    }

    /**
     * Returns the maximum y-value in the all DataSets of the ChartData object.
     *
     * @return
     */
    public double getYMax() {
        // Stays at -Double.MAX_VALUE until some valid value has been merged in.
        return mYMax;
    }

    /**
     * Returns the minimum y-value in the all DataSets of the ChartData object.
     *
     * @return
     */
    public double getYMin() {
        // Stays at Double.MAX_VALUE until some valid value has been merged in.
        return mYMin;
    }


    /**
     * Searches only PACKED_BUBBLE and SUNBURST sets, whose entries are matched through
     * containsChildEntry; a null list or entry gives null.
     */
    public DataSet getDataSetForChildEntry(List<DataSet> dataSets, Entry entry) {

        if (dataSets == null || entry == null) {
            return null;
        }

        for (DataSet dataSet : dataSets) {

            if(dataSet.chartType == ZChart.ChartType.PACKED_BUBBLE || dataSet.chartType == ZChart.ChartType.SUNBURST){
                if (dataSet.containsChildEntry(entry)) {
                    return dataSet;
                }
            }
        }

        return null;
    }

    /**
     * Starts with an empty list so that addDataSet works at once; the data is flagged empty and no
     * bounds are computed.
     */
    public ChartData() {
        mDataSets = new ArrayList<DataSet>();
        isEmptyCheck();
        prepareDatasetTypeList();
        initiateIsCustomYCategoryOrder();
    }

    /**
     * Stores the caller's list itself. isEmptyCheck runs before notifyDataChanged so each set is
     * refreshed and the empty flag settled before calcMinMax reads it; notifyDataChanged repeats
     * that check.
     */
    public ChartData(List<DataSet> sets) {
        this.mDataSets = sets;
        isEmptyCheck();
        initiateIsCustomYCategoryOrder();
        prepareDatasetTypeList();
        notifyDataChanged();
    }


    /**
     * Extends the overall and per-axis min / max values with the given entry.
     */
    public void calcMinMax(Entry e, YAxis.AxisDependency axis) {
        // Only widens bounds and never resets them, so removing or lowering a value needs
        // calcMinMax() instead. Entries failing isValidEntry are ignored, and the per-index maps
        // are not touched.
        if (e.isValidEntry()) {

            if (mYMax < e.getY()) {
                mYMax = e.getY();
            }

            if (mYMin > e.getY()) {
                mYMin = e.getY();
            }

            if (mXMax < e.getX()) {
                mXMax = e.getX();
            }

            if (mXMin > e.getX()) {
                mXMin = e.getX();
            }

            // Any dependency other than LEFT is merged into the right-axis bounds.
            if (axis == YAxis.AxisDependency.LEFT) {
                if (mLeftAxisMax < e.getY()) {
                    mLeftAxisMax = e.getY();
                }

                if (mLeftAxisMin > e.getY()) {
                    mLeftAxisMin = e.getY();
                }
            } else {
                if (mRightAxisMax < e.getY()) {
                    mRightAxisMax = e.getY();
                }

                if (mRightAxisMin > e.getY()) {
                    mRightAxisMin = e.getY();
                }
            }
        }
    }


    /**
     * Recalculates the min / max values across all DataSets within this ChartData object.
     */
    public void calcMinMax() {
        // With no set that is both non-empty and visible, this returns at once and every bound
        // keeps its previous value.
        if (!isEmpty()) {
            minYValues.clear();
            maxYValues.clear();
            if (mDataSets != null) {
                mYMax = -Double.MAX_VALUE;
                mYMin = Double.MAX_VALUE;
                mXMax = -Double.MAX_VALUE;
                mXMin = Double.MAX_VALUE;

                // Hidden sets are skipped unless retainScale is set, and empty ones are skipped
                // inside calcMinMax(DataSet). This loop also widens the left and right bounds, but
                // those are reset just below.
                for (DataSet dataSet : mDataSets) {
                    if(!retainScale && !dataSet.isVisible()){
                        continue;
                    }
                    calcMinMax(dataSet);
                }

                // Left and right bounds are rebuilt from visible sets only, whatever retainScale
                // says. Each side is seeded from its first visible set, so real values rather than
                // the sentinels start the comparison.
                mLeftAxisMax = -Double.MAX_VALUE;
                mLeftAxisMin = Double.MAX_VALUE;
                mRightAxisMax = -Double.MAX_VALUE;
                mRightAxisMin = Double.MAX_VALUE;

                // left axis
                DataSet firstLeft = getFirstLeft(mDataSets);

                if (firstLeft != null) {
                    mLeftAxisMax = firstLeft.getYMax();
                    mLeftAxisMin = firstLeft.getYMin();


                    for (DataSet dataSet : mDataSets) {
                        if (dataSet.getAxisDependency() == YAxis.AxisDependency.LEFT)
                        {
                            if(dataSet.isVisible()){
                                if (dataSet.getYMin() < mLeftAxisMin) {
                                    mLeftAxisMin = dataSet.getYMin();
                                }

                                if (dataSet.getYMax() > mLeftAxisMax) {
                                    mLeftAxisMax = dataSet.getYMax();
                                }
                            }
                        }
                    }
                }

                // right axis
                DataSet firstRight = getFirstRight(mDataSets);

                // Same pass for the right axis; with no visible right set, both values stay at
                // their sentinels, and getYMax and getYMin fall back to the left axis.
                if (firstRight != null) {
                    mRightAxisMax = firstRight.getYMax();
                    mRightAxisMin = firstRight.getYMin();

                    for (DataSet dataSet : mDataSets) {
                        if (dataSet.getAxisDependency() == YAxis.AxisDependency.RIGHT)
                        {
                            if(dataSet.isVisible()){
                                if (dataSet.getYMin() < mRightAxisMin) {
                                    mRightAxisMin = dataSet.getYMin();
                                }

                                if (dataSet.getYMax() > mRightAxisMax) {
                                    mRightAxisMax = dataSet.getYMax();
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Runs the category mapping over every set this object holds.
     */
    public void prepareXYValues()
    {
        prepareXYValues(mDataSets);
    }

    /**
     * The varargs array is copied into a new ArrayList, so the caller's array is not kept.
     */
    public ChartData(DataSet... dataSets) {
        this.mDataSets = arrayToList(dataSets);
        isEmptyCheck();
        initiateIsCustomYCategoryOrder();
        prepareDatasetTypeList();
        notifyDataChanged();
    }

    private List<DataSet> arrayToList(DataSet[] sets) {
        List<DataSet> dataSets = new ArrayList<DataSet>();
        Collections.addAll(dataSets, sets);
        return dataSets;
    }

    /**
     * Merges a set's current bounds like calcMinMax(DataSet), but without first calling the set's
     * own calcMinMax and without an empty check, so it keeps the bounds that DataSet.updateYMinMax
     * just computed for the selected indices.
     */
    private void calcMinMaxCustom(DataSet dataSet)
    {
        if (mYMax < dataSet.getYMax()) {
            mYMax = dataSet.getYMax();
        }

        if (mYMin > dataSet.getYMin()) {
            mYMin = dataSet.getYMin();
        }

        if (mXMax < dataSet.getXMax()) {
            mXMax = dataSet.getXMax();
        }

        if (mXMin > dataSet.getXMin()) {
            mXMin = dataSet.getXMin();
        }

        // The first set met for an axis index seeds both of its per-index values; later sets on
        // that index only widen them.
        int index = dataSet.getAxisIndex();
        if(minYValues.containsKey(dataSet.getAxisIndex())){
            if (dataSet.mYMin < minYValues.get(index)) {
                minYValues.put(index, dataSet.mYMin);
            }

            if (dataSet.mYMax > maxYValues.get(index)) {
                maxYValues.put(index, dataSet.mYMax);
            }
        }else{
            minYValues.put(index, dataSet.mYMin);
            maxYValues.put(index, dataSet.mYMax);
        }

        // LEFT sets widen the left bounds; every other dependency widens the right ones.
        if (dataSet.getAxisDependency() == YAxis.AxisDependency.LEFT) {

            if (mLeftAxisMax < dataSet.getYMax()) {
                mLeftAxisMax = dataSet.getYMax();
            }

            if (mLeftAxisMin > dataSet.getYMin()) {
                mLeftAxisMin = dataSet.getYMin();
            }
        } else {

            if (mRightAxisMax < dataSet.getYMax()) {
                mRightAxisMax = dataSet.getYMax();
            }

            if (mRightAxisMin > dataSet.getYMin()) {
                mRightAxisMin = dataSet.getYMin();
            }
        }
    }


    /**
     * Calculate the default category order for both x and y axis from the data. A custom x category order, if set, is retained.
     */
    public void calculateDefaultCategoryOrderFromData(){

        // X goes before y, though the two are independent; neither call rebuilds the position
        // maps, which happens in prepareXYValues or prepareGroupXYValues.
        calculateDefaultXOrderFromData();
        calculateDefaultYOrderFromData();
    }

    private void calculateDefaultXOrderFromData(){

        // A custom x order is kept. Otherwise strings are listed in first-seen order over all
        // sets, hidden or not, with nulls skipped; sets with x strings Jan, Feb and Feb, Mar give
        // Jan, Feb, Mar.
        if(!isCustomXCategoryOrder){
            defaultXOrder = new ArrayList<String>();
            // Serves as a seen-set so each string is added once.
            HashMap<String,String> setValues = new HashMap<>();
            for(DataSet dataSet : getDataSets()){
                final List<Entry> values = dataSet.getValues();
                for(final Entry entry: values){
                    final String xStringDataBC = entry.getxString();
                    if (xStringDataBC != null && setValues.get(xStringDataBC) == null) {
                        setValues.put(xStringDataBC,xStringDataBC);
                        defaultXOrder.add(xStringDataBC);
                    }
                }
            }
        }
    }

    private void calculateDefaultYOrderFromData(){

        // Rebuilt from scratch on every call, with no check of isCustomYCategoryOrder, so a list
        // stored by setDefaultUniqueYStringOrder is replaced by the data's first-seen order.
        defaultYOrderMap = new HashMap<>();
        HashMap<String,String> setValues = new HashMap<>();
        for(DataSet dataSet : getDataSets()){

            int axisIndex = dataSet.getAxisIndex();

            List<String> defaultYOrderList = defaultYOrderMap.get(axisIndex);
            if(defaultYOrderList == null){
                defaultYOrderList = new ArrayList<>();
                defaultYOrderMap.put(axisIndex,defaultYOrderList);
            }

            // Reseeds the seen-set from the axis list so that two sets on the same axis index
            // share one duplicate-free list.
            setValues.clear();
            for(String strValue : defaultYOrderList){
                setValues.put(strValue,strValue);
            }

            final List<Entry> values = dataSet.getValues();
            for(final Entry entry: values){
                final String yStringDataBC = entry.getyString();
                if (yStringDataBC != null && setValues.get(yStringDataBC) == null) {
                    setValues.put(yStringDataBC,yStringDataBC);
                    defaultYOrderList.add(yStringDataBC);
                }
            }
        }
    }


    /**
     * Create a unique string set of the x-axis with a value for each unique string, leaving out strings of hidden entries
     */

    private void createUniqueXStringSet() {
        // Cleared first, so a category with no place in the new order does not survive from an
        // earlier call.
        xCategoryOrder.clear();

        HashMap<String, String> uniqueXValues = new HashMap<String, String>();
        HashMap<String, String> visibleXStrings = new HashMap<String, String>();

        // Sets that are visible, or kept by a custom order or retainScale, split their strings
        // into hidden-entry and visible-entry ones; any other, hidden set counts all its strings
        // as hidden.
        for (DataSet dataSetBC : mDataSets) {
            if (dataSetBC.isVisible() || isCustomXCategoryOrder || retainScale) {
                List<Entry> values = dataSetBC.mValues;
                for (Entry entry : values) {
                    String xStringDataBC = entry.getxString();
                    if (!entry.isVisible && xStringDataBC != null && uniqueXValues.get(xStringDataBC) == null) {
                        uniqueXValues.put(xStringDataBC, xStringDataBC);
                    } else if (entry.isVisible && xStringDataBC != null && visibleXStrings.get(xStringDataBC) == null) {
                        visibleXStrings.put(xStringDataBC, xStringDataBC);
                    }
                }
            } else {
                List<Entry> values = dataSetBC.mValues;
                for (Entry entry : values) {
                    String xStringDataBC = entry.getxString();
                    if (xStringDataBC != null && uniqueXValues.get(xStringDataBC) == null) {
                        uniqueXValues.put(xStringDataBC, xStringDataBC);
                    }
                }
            }
        }

        double val = 0d;
        for (String key : defaultXOrder) {
            // A string gets a position if it was seen on a visible entry above, or was never seen
            // as hidden, as with a custom category that has no data. With defaultXOrder A, B, C
            // and B only on hidden entries, A maps to 0 and C maps to 1.
            if (visibleXStrings.containsKey(key) || !uniqueXValues.containsKey(key)) {
                xCategoryOrder.put(key, val++);
            }
        }

        // The reverse map is rebuilt from the new positions so both directions agree.
        Iterator<String> keyIterator = xCategoryOrder.keySet().iterator();
        dummyXCategoryOrder.clear();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            dummyXCategoryOrder.put(xCategoryOrder.get(key), key);
        }
    }

    /**
     * Unlike createUniqueXStringSet, this ignores set visibility and the custom order. A hidden
     * entry marks its string and a later visible entry unmarks it, so a string is dropped when the
     * last entry carrying it, in list order, is hidden.
     */
    private void createUniqueXStringSetBeforeCategoryChange() { // creating unique set of strings from given data
        xCategoryOrder.clear();

        HashMap<String, String> uniqueXValues = new HashMap<String, String>();

        for (DataSet dataSetBC : mDataSets) {
                List<Entry> values = dataSetBC.mValues;
                for (Entry entry : values) {
                    String xStringDataBC = entry.getxString();

                    if(!entry.isVisible && xStringDataBC != null && uniqueXValues.get(xStringDataBC) == null)
                    {
                        uniqueXValues.put(xStringDataBC, xStringDataBC);
                    } else if(entry.isVisible && xStringDataBC != null && uniqueXValues.get(xStringDataBC) != null){
                        uniqueXValues.remove(xStringDataBC);
                    }

                }
        }

        // Unmarked strings of defaultXOrder get consecutive positions from 0, and the reverse map
        // is then rebuilt.
        double val = 0;
        for(String key : defaultXOrder) {
            if (uniqueXValues.get(key) == null) {
                xCategoryOrder.put(key, val);
                val++;
            }
        }
        Iterator<String> keyIterator = xCategoryOrder.keySet().iterator();
        dummyXCategoryOrder.clear();
        while (keyIterator.hasNext()){
            String key = keyIterator.next();
            dummyXCategoryOrder.put(xCategoryOrder.get(key),key);
        }
    }


    /**
     * Follows the same rule as createUniqueXStringSet, but per y-axis index and without the
     * custom-order or retainScale exceptions: a hidden set counts all its y strings as hidden.
     */
    private void createUniqueYStringSet() {
        HashMap<Integer, Map<String, String>> yValuesMap = new HashMap<Integer, Map<String, String>>();
        HashMap<Integer, Map<String, String>> visibleStringSets = new HashMap<>();
        for (DataSet dataSet : mDataSets) {
            Map<String, String> uniqueYValues = yValuesMap.get(dataSet.getAxisIndex());
            Map<String, String> visibleValues = visibleStringSets.get(dataSet.getAxisIndex());

            if (uniqueYValues == null) {
                uniqueYValues = new HashMap<>();
                yValuesMap.put(dataSet.getAxisIndex(), uniqueYValues);
            }
            if (visibleValues == null) {
                visibleValues = new HashMap<>();
                visibleStringSets.put(dataSet.getAxisIndex(), visibleValues);
            }
            boolean isVisible = dataSet.isVisible();
            List<Entry> values = dataSet.mValues;
            if (isVisible) {
                for (Entry entry : values) {
                    String yStringDataBC = entry.getyString();
                    if (!entry.isVisible && yStringDataBC != null && uniqueYValues.get(yStringDataBC) == null) {
                        uniqueYValues.put(yStringDataBC, yStringDataBC);
                    } else if (entry.isVisible && yStringDataBC != null && visibleValues.get(yStringDataBC) == null) {
                        visibleValues.put(yStringDataBC, yStringDataBC);
                    }
                }
            } else {
                for (Entry entry : values) {
                    String yStringDataBC = entry.getyString();
                    if (yStringDataBC != null && uniqueYValues.get(yStringDataBC) == null) {
                        uniqueYValues.put(yStringDataBC, yStringDataBC);
                    }
                }
            }
        }

        // Only axes with a non-empty default list are rebuilt, and others keep what yCategoryOrder
        // and dummyYCategoryOrder held. A string is kept if it is visible somewhere or was never
        // seen hidden on that axis, which includes every string of an axis with no sets.
        for (Integer key : defaultYOrderMap.keySet()) {
            List<String> list = defaultYOrderMap.get(key);
            Map<String, String> uniqueValues = yValuesMap.get(key);
            Map<String, String> visibleValues = visibleStringSets.get(key);
            if (list != null && !list.isEmpty()) {
                LinkedHashMap<String, Double> yOrder = new LinkedHashMap<>();
                LinkedHashMap<Double, String> dummyOrder = new LinkedHashMap<>();
                double doubleCount = 0d;
                for (String string : list) {
                    if ((visibleValues != null && visibleValues.containsKey(string)) || uniqueValues == null || !uniqueValues.containsKey(string)) {
                        // The reverse key is one above the forward position: with Low and High
                        // both kept, Low maps to 0 and is keyed 1.0 in the reverse map, and High
                        // maps to 1 and is keyed 2.0.
                        dummyOrder.put(doubleCount + 1, string);
                        yOrder.put(string, doubleCount);
                        doubleCount++;
                    }
                }
                yCategoryOrder.put(key, yOrder);
                dummyYCategoryOrder.put(key, dummyOrder);
            }
        }
    }

    /**
     * Per-axis counterpart of createUniqueXStringSetBeforeCategoryChange: a string is left out
     * when the last entry carrying it on that axis index, in list order, is hidden, whatever the
     * set's visibility.
     */
    private void createUniqueYStringSetBeforeCategoryChange() { // creating unique set of strings from given data
        HashMap<Integer, Map<String, String>> yValuesMap = new HashMap<Integer, Map<String, String>>();

        for (DataSet dataSet : mDataSets) {
            Map<String, String> uniqueYValues = yValuesMap.get(dataSet.getAxisIndex());
            if (uniqueYValues == null) {
                uniqueYValues = new HashMap<String, String>();
                yValuesMap.put(dataSet.getAxisIndex(), uniqueYValues);
            }

            List<Entry> values = dataSet.mValues;

            for (Entry entry : values) {
                String yStringDataBC = entry.getyString();
                if (!entry.isVisible && yStringDataBC != null && uniqueYValues.get(yStringDataBC) == null) {
                    uniqueYValues.put(yStringDataBC, yStringDataBC);
                } else if (entry.isVisible && yStringDataBC != null && uniqueYValues.get(yStringDataBC) != null) {
                    uniqueYValues.remove(yStringDataBC);
                }
            }
        }

        // Each axis with a non-empty default list gets forward positions from 0 and reverse keys
        // one higher, as in createUniqueYStringSet.
        for (Integer key : defaultYOrderMap.keySet()) {
            List<String> list = defaultYOrderMap.get(key);
            Map<String, String> uniqueValues = yValuesMap.get(key);

            if (list != null && !list.isEmpty()) {
                LinkedHashMap<String, Double> yOrder = new LinkedHashMap<>();
                LinkedHashMap<Double, String> dummyOrder = new LinkedHashMap<>();
                double doubleCount = 0d;
                for (String string : list) {
                    if (uniqueValues.get(string) == null) {
                        dummyOrder.put(doubleCount + 1, string);
                        yOrder.put(string, doubleCount++);
                    }
                }
                yCategoryOrder.put(key, yOrder);
                dummyYCategoryOrder.put(key, dummyOrder);
            }
        }
    }

    /**
     * Static filter over any list that keeps list order and ignores visibility;
     * getVisibleDataSetByType adds the visibility test.
     */
    public static ArrayList<DataSet> getDataSetByType(List<DataSet> dataSets, ZChart.ChartType chartType){

        ArrayList<DataSet> specifiedDataSet = new ArrayList<DataSet>();
        for(DataSet dataSet : dataSets){
            if(dataSet.chartType == chartType){
                specifiedDataSet.add(dataSet);
            }
        }
        return specifiedDataSet;
    }

    /**
     * Returns the row of currentBarGroup that lists the given index, or -1 when no row does; with
     * {{0, 1}, {2}}, index 2 gives 1 and index 3 gives -1.
     */
    private int getGroupNoOfBarSet(int index){
        for(int i = 0 ; i < currentBarGroup.length ; i++){
            int groups[] = currentBarGroup[i];
            for(int groupNo : groups){
                if(groupNo == index){
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Same lookup over currentStackGrouping, giving the stack row or -1.
     */
    private int getGroupNoOfBarSetInStack(int index){
        for(int i = 0 ; i < currentStackGrouping.length ; i++){
            int groups[] = currentStackGrouping[i];
            for(int stackNo : groups){
                if(stackNo == index){
                    return i;
                }
            }
        }
        return -1;
    }

    public static ArrayList<DataSet> getVisibleDataSetByType(List<DataSet> dataSets, ZChart.ChartType chartType){

        ArrayList<DataSet> specifiedDataSet = new ArrayList<DataSet>();
        for(DataSet dataSet : dataSets){
            if(dataSet.isVisible() && dataSet.chartType == chartType){
                specifiedDataSet.add(dataSet);
            }
        }
        return specifiedDataSet;
    }

    /**
     * Clears all flags and registers each axis index in use as not custom; the constructors call
     * it, so a new object starts with no custom y order.
     */
    private void initiateIsCustomYCategoryOrder()
    {
        isCustomYCategoryOrder.clear();
        for(DataSet dataSet : getDataSets()){
            if(!isCustomYCategoryOrder.containsKey(dataSet.getAxisIndex())){
                isCustomYCategoryOrder.put(dataSet.getAxisIndex(),false);
            }
        }
    }

    /**
     * A null or empty list is empty outright. Otherwise each set is refreshed first so that
     * isNotEmptyAndVisible sees current values; the data counts as empty when no set is both
     * non-empty and visible, so data whose sets are all hidden is empty.
     */
    private void isEmptyCheck() {
        if (mDataSets == null || mDataSets.size() == 0) {
            isEmpty = true;
            return;
        }

        for (DataSet dataSet : mDataSets) {
            dataSet.notifyDataSetChanged();
        }

        for (DataSet dataSet : mDataSets) {
            if (dataSet.isNotEmptyAndVisible()) {
                isEmpty = false;
                return;
            }
        }
        isEmpty = true;
    }

    /**
     * Groups sets by chart type, keeping list order within each type.
     */
    private void prepareDatasetTypeList(){
        datasetTypes.clear();
        for(DataSet dataSet : mDataSets){
            if(!datasetTypes.containsKey(dataSet.chartType)){
                datasetTypes.put(dataSet.chartType,new ArrayList<DataSet>());
            }
            datasetTypes.get(dataSet.chartType).add(dataSet);
        }
    }

    /**
     * The index passed to the group lookups counts only non-empty visible sets, the same way
     * prepareGroupXYValues counts; other sets keep their earlier groupNo and stackNo.
     */
    private void setGroupStackNoForSets(List<DataSet> barCharts){
        int count = 0;
        for(DataSet dataSet : barCharts){
            if(dataSet.isNotEmptyAndVisible()){
                dataSet.groupNo = getGroupNoOfBarSet(count);
                dataSet.stackNo = getGroupNoOfBarSetInStack(count);
                count++;
            }
        }
    }

    /**
     * A null set is ignored.
     */
    public void addDataSet(DataSet d) {
        if (d == null) {
            return;
        }

       // Clears the empty flag for any non-empty set, hidden or not, without running isEmptyCheck.
       if (!d.isEmpty()){
            if(isEmpty){
                isEmpty = false;
            }
        }

        // Bounds are merged before the set joins the list, and they only widen; nothing is reset.
        calcMinMax(d);
        mDataSets.add(d);
    }

    /**
     * Adds an Entry to the DataSet at the specified index.
     *
     * @param e
     * @param dataSetIndex
     */
    public void addEntry(Entry e, int dataSetIndex) {

        // Indices outside 0 to size minus one are logged and ignored.
        if (mDataSets.size() > dataSetIndex && dataSetIndex >= 0) {
            IDataSet set = mDataSets.get(dataSetIndex);

            // add the entry to the dataset
            if (!set.addEntry(e)) {
                // A rejected entry leaves the bounds and the empty flag unchanged.
                return;
            }
            // Only empty data needs the check, because adding an entry can turn empty data
            // non-empty but never the reverse.
            if (isEmpty) {
                isEmptyCheck();
            }
            // Widens the overall and side bounds with the new entry; the per-index maps stay as
            // they were.
            calcMinMax(e, set.getAxisDependency());

        } else {
            Log.e("enableDataSetAndSplit", "Cannot add Entry because dataSetIndex too high or too low.");
        }
    }

    /**
     * Recalculates the min / max values of the given DataSet and merges them
     * into the overall and per-axis values of this data object.
     *
     * @param dataSet the DataSet to take into account
     */
    public void calcMinMax(DataSet dataSet) {

        // Empty sets contribute nothing and are not recalculated.
        if (dataSet.isEmpty()) {
            return;
        }

        // The set recomputes its own bounds first, so the merge below uses current values.
        dataSet.calcMinMax();

        if (mYMax < dataSet.getYMax()) {
            mYMax = dataSet.getYMax();
        }

        if (mYMin > dataSet.getYMin()) {
            mYMin = dataSet.getYMin();
        }

        if (mXMax < dataSet.getXMax()) {
            mXMax = dataSet.getXMax();
        }

        if (mXMin > dataSet.getXMin()) {
            mXMin = dataSet.getXMin();
        }

        // Per-index bounds: sets on index 0 with y ranges [2, 5] and then [-1, 3] leave min -1 and
        // max 5, the first seeding both values and the second only widening them.
        int index = dataSet.getAxisIndex();
        if(minYValues.containsKey(dataSet.getAxisIndex())){
            if (dataSet.mYMin < minYValues.get(index)) {
                minYValues.put(index, dataSet.mYMin);
            }

            if (dataSet.mYMax > maxYValues.get(index)) {
                maxYValues.put(index, dataSet.mYMax);
            }
        }else{
            minYValues.put(index, dataSet.mYMin);
            maxYValues.put(index, dataSet.mYMax);
        }


        // LEFT sets widen the left bounds; every other dependency widens the right ones.
        if (dataSet.getAxisDependency() == YAxis.AxisDependency.LEFT) {

            if (mLeftAxisMax < dataSet.getYMax()) {
                mLeftAxisMax = dataSet.getYMax();
            }

            if (mLeftAxisMin > dataSet.getYMin()) {
                mLeftAxisMin = dataSet.getYMin();
            }
        } else {

            if (mRightAxisMax < dataSet.getYMax()) {
                mRightAxisMax = dataSet.getYMax();
            }

            if (mRightAxisMin > dataSet.getYMin()) {
                mRightAxisMin = dataSet.getYMin();
            }
        }
    }

    /**
     * Removes all DataSets (and thereby Entries) from the ChartData object.
     */
    public void clearValues() {
        // Clears the held list itself, which is the caller's list when it came through the list
        // constructor.
        if (mDataSets != null) {
            mDataSets.clear();
            isEmpty = true;
        }
        // notifyDataChanged then finds the data empty, so calcMinMax returns without touching the
        // bounds; the category maps also keep their earlier contents.
        notifyDataChanged();
    }


    /**
     * Returns true if this data object contains the specified DataSet.
     *
     * @param dataSet
     * @return
     */
    public boolean contains(DataSet dataSet) {
        // Matches with DataSet.equals rather than by identity.
        for (DataSet set : mDataSets) {
            if (set.equals(dataSet)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates a copy of this ChartData object. The DataSets are copied, the
     * category orders and per-axis min / max maps are shared.
     */
    public ChartData copy() {
        // Each set is copied and refreshed. The new object computes its own bounds in its
        // constructor, and the assignments below then overwrite them with this object's values.
        List<DataSet> dataSets = new ArrayList<DataSet>();

        for (DataSet set : getDataSets()) {
            DataSet copy = set.copy();
            copy.notifyDataSetChanged();
            dataSets.add(copy);
        }

        ChartData data = new ChartData(dataSets);
        // These assignments share the same map and list instances, so changing a category order or
        // per-index bound in one object changes it in the other. The reverse maps, custom-order
        // flags, groupings, groupWithBar and retainScale are not carried over and keep their
        // starting values.
        data.xCategoryOrder = xCategoryOrder;
        data.yCategoryOrder = yCategoryOrder;
        data.defaultXOrder = defaultXOrder;
        data.defaultYOrderMap = defaultYOrderMap;
        data.mXMin = mXMin;
        data.mXMax = mXMax;
        data.minYValues = minYValues;
        data.maxYValues = maxYValues;
        data.mLeftAxisMin = mLeftAxisMin;
        data.mLeftAxisMax = mLeftAxisMax;
        data.mRightAxisMin = mRightAxisMin;
        data.mRightAxisMax = mRightAxisMax;
        data.mYMin = mYMin;
        data.mYMax = mYMax;
        data.userData = userData;
        return data;
    }

    /**
     * Returns the configured grouping array itself, not a copy.
     */
    public int[][] getBarGroup() {
        return barGroup;
    }

    /**
     * Builds a fresh type-to-sets map for any list, keeping list order per type, without touching
     * datasetTypes.
     */
    public Map<ZChart.ChartType,List<DataSet>> getChartTypeDataSetMap(List<DataSet> dataSets){

        Map<ZChart.ChartType,List<DataSet>> ChartTypeDataSetMap = new HashMap<ZChart.ChartType,List<DataSet>>();
        for(DataSet dataSet : dataSets){
            if(!ChartTypeDataSetMap.containsKey(dataSet.chartType)){
                ChartTypeDataSetMap.put(dataSet.chartType,new ArrayList<DataSet>());
            }
            ChartTypeDataSetMap.get(dataSet.chartType).add(dataSet);
        }

        return ChartTypeDataSetMap;
    }

    /**
     * Each entry goes under the type of the first set containing it, falling back to the
     * child-entry lookup for packed bubble and sunburst sets; entries found in neither are
     * dropped.
     */
    public Map<ZChart.ChartType,List<Entry>> getChartTypeEntryMap(List<Entry> entries){

        Map<ZChart.ChartType,List<Entry>> ChartTypeEntryMap = new HashMap<ZChart.ChartType,List<Entry>>();
        for(Entry entry : entries){
            DataSet set = getDataSetForEntry(entry);
            if(set == null){
                set = getDataSetForChildEntry(entry);
                if(set == null){
                    continue;
                }
            }
            if(!ChartTypeEntryMap.containsKey(set.chartType)){
                ChartTypeEntryMap.put(set.chartType,new ArrayList<Entry>());
            }
            ChartTypeEntryMap.get(set.chartType).add(entry);
        }

        return ChartTypeEntryMap;
    }

    /**
     * A null list gives null.
     */
    public int[] getColors() {

        if (mDataSets == null) {
            return null;
        }

        // Works in two passes: the first sizes the array and the second copies colors set by set
        // in list order, so a set with colors [r, g] followed by one with [b] gives [r, g, b].
        int clrcnt = 0;

        for (int i = 0; i < mDataSets.size(); i++) {
            clrcnt += mDataSets.get(i).getColors().size();
        }

        int[] colors = new int[clrcnt];
        int cnt=0;

        for (int i = 0; i < mDataSets.size(); i++) {
            for(Integer color:mDataSets.get(i).getColors()){
                colors[cnt] = color;
                cnt++;

            }
        }

        return colors;
    }

    public int[][] getCurrentBarGroup() {
        return currentBarGroup;
    }

    public int[][] getCurrentStackGrouping() {
        return currentStackGrouping;
    }

    /**
     * Returns the DataSet object at the given index in the DataSet array.
     *
     * @param index
     * @return
     */
    public DataSet getDataSetByIndex(int index) {

        // A null list or an index out of range, negative ones included, gives null instead of
        // throwing.
        if (mDataSets == null || index < 0 || index >= mDataSets.size()) {
            return null;
        }

        return mDataSets.get(index);
    }

    /**
     * Returns the first DataSet object with the given label.
     *
     * @param label
     * @param ignoreCase if true, the search is not sensitive to the capitalization
     * @return
     */
    public DataSet getDataSetByLabel(String label, boolean ignoreCase) {

        // An index of -1 from the search means no match and yields null.
        int index = getDataSetIndexByLabel(mDataSets, label, ignoreCase);

        if (index < 0 || index >= mDataSets.size()) {
            return null;
        }
        else return mDataSets.get(index);
    }

    /**
     * Returns the number of DataSet objects this data object contains.
     *
     * @return
     */
    public int getDataSetCount() {

        if (mDataSets == null) {
            return 0;
        }

        return mDataSets.size();
    }

    /**
     * Same search as getDataSetForChildEntry(List, Entry), over this object's own sets.
     */
    public DataSet getDataSetForChildEntry(Entry e) {

        if (e == null) {
            return null;
        }

        for (DataSet dataSet : getDataSets()) {

            if(dataSet.chartType == ZChart.ChartType.PACKED_BUBBLE || dataSet.chartType == ZChart.ChartType.SUNBURST){
                if (dataSet.containsChildEntry(e)) {
                    return dataSet;
                }
            }
        }

        return null;
    }

    /**
     * Returns the first set in list order whose contains accepts the entry; a null entry or no
     * match gives null.
     */
    public DataSet getDataSetForEntry(Entry e) {

        if (e == null) {
            return null;
        }

        for (int i = 0; i < mDataSets.size(); i++) {

            DataSet dataSet = mDataSets.get(i);

            if (dataSet.contains(e)) {
                return dataSet;
            }
        }

        return null;
    }

    /**
     * Returns the first matching index, or -1 if none matches. The label is the receiver of
     * equals, so it must not be null, while a set's label may be.
     */
    public int getDataSetIndexByLabel(List<DataSet> dataSets, String label, boolean ignorecase) {

        if (ignorecase) {
            for (int i = 0; i < dataSets.size(); i++)
                if (label.equalsIgnoreCase(dataSets.get(i).getLabel()))
                    return i;
        }

        else {
            for (int i = 0; i < dataSets.size(); i++)
                if (label.equals(dataSets.get(i).getLabel()))
                    return i;
        }

        return -1;
    }

    public String[] getDataSetLabels() {

        String[] types = new String[mDataSets.size()];

        for (int i = 0; i < mDataSets.size(); i++) {
            types[i] = mDataSets.get(i).getLabel();
        }

        return types;
    }

    /**
     * Returns all DataSet objects this ChartData object holds.
     *
     * @return
     */
    public List<DataSet> getDataSets() {
        return mDataSets;
    }

    public Set<ZChart.ChartType> getDatasetTypes() {
        return datasetTypes.keySet();
    }

    public ArrayList<String> getDefaultXOrder() {
        // Returns a copy so callers cannot change the stored order.
        return new ArrayList<>(defaultXOrder);
    }

    /**
     * Returns the total number of y-values across all DataSet objects the this
     * object represents.
     *
     * @return
     */
    public int getEntryCount() {
        // Counts the entries of all sets, hidden ones included.
        int count = 0;

        for (DataSet ds : mDataSets) {
            count += ds.getEntryCount();
        }

        return count;
    }

    /**
     * Returns the Entry that is highlighted.
     *
     * @param highlight
     * @return
     */
    public Entry getEntryForHighlight(Highlight highlight) {

        // A dataset index at or beyond the set count gives null; otherwise the entry is looked up
        // by the highlight's x and y.
        if (highlight.getDataSetIndex() >= mDataSets.size()) {
            return null;
        } else {
            return mDataSets.get(highlight.getDataSetIndex()).getEntryForXValue(highlight.getX(), highlight.getY());
        }
    }

    /**
     * Returns the first LEFT set that is visible, or null; calcMinMax() seeds the left bounds from
     * it.
     */
    public DataSet getFirstLeft(List<DataSet> dataSets){

        for (DataSet dataSet : dataSets) {
            if ((dataSet.getAxisDependency() == YAxis.AxisDependency.LEFT)  && dataSet.isVisible())
            {
                return dataSet;
            }
        }

        return null;
    }

    /**
     * Returns the first RIGHT set that is visible, or null; calcMinMax() seeds the right bounds
     * from it.
     */
    public DataSet getFirstRight(List<DataSet> dataSets) {

        for (DataSet dataSet : dataSets) {
            if ((dataSet.getAxisDependency() == YAxis.AxisDependency.RIGHT)  && dataSet.isVisible())
            {
                return dataSet;
            }
        }
        return null;
    }

    /**
     * Returns the index of the given DataSet, or -1 if it is not contained.
     *
     * @param d
     * @return
     */
    public int getIndexOfDataSet(DataSet d) {

        return mDataSets.indexOf(d);
    }

    /**
     * Returns the DataSet that has the most visible Entries from the all the DataSet availble in this ChartData Object
     *
     * @return
     */
    public DataSet getMaxEntryCountSet() {
        // Starting below zero makes the first set win even with no visible entries, and the strict
        // comparison keeps the earliest set on a tie. Only visible entry counts are compared; set
        // visibility is not checked.
        if(mDataSets != null && !mDataSets.isEmpty()){
            DataSet max = mDataSets.get(0);
            int maxEntryCount = -1;
            for (DataSet set : mDataSets) {
                if (set.getVisibleEntryCount() > maxEntryCount) {
                    maxEntryCount = set.getVisibleEntryCount();
                    max = set;
                }
            }
            return max;
        }
        return null;
    }

    /**
     * Live map, not a copy; calcMinMax() clears and refills it.
     */
    public HashMap<Integer, Double> getMaxYValues()
    {
        return maxYValues;
    }

    public HashMap<Integer, Double> getMinYValues()
    {
        return minYValues;
    }

    public int[][] getStackGrouping() {
        return stackGrouping;
    }
    /**
     * Positions start at 0, so -1 signals a string that is not a current category.
     */
    public double getValForXString(String value){
        if(xCategoryOrder.containsKey(value)){
            return xCategoryOrder.get(value);
        }
        return -1;
    }

    /**
     * Returns the number of visible DataSet objects.
     *
     * @return
     */
    public int getVisibleDataSetCount() {
        if (mDataSets == null) {
            return 0;
        }

        int count = 0;

        for (DataSet iSet : mDataSets) {
            if (iSet.isVisible()) {
                count++;
            }
        }

        return count;
    }

    /**
     * Returns the total number of visible y-values across all DataSet objects
     * the this object represents.
     *
     * @return
     */
    public int getVisibleEntryCount() {
        // Hidden sets are skipped entirely; each visible set adds its visible-entry count.
        int count = 0;
        for (DataSet ds : mDataSets) {
            if(ds.isVisible()){
                count += ds.getVisibleEntryCount();
            }
        }
        return count;
    }

    /**
     * Returns the maximum x-value this data object holds.
     *
     * @return
     */
    public double getXMax() {
        // With x categories in use, prepareXYValues widens this to at least category count minus
        // one; with several bar groups, prepareGroupXYValues sets it to the end of the last
        // category slot, and mXMin to -0.5.
        return mXMax;
    }

    /**
     * Returns the minimum x-value this data object holds.
     *
     * @return
     */
    public double getXMin() {
        return mXMin;
    }

    public HashMap<Double, String> getXUniqueStrings(){
        // Live reverse map from x positions to category strings.
        return dummyXCategoryOrder;
    }

    /**
     * Returns the highest y-value of the DataSets on the given axis index.
     *
     * @return
     */
    public double getYMax(int index) {

        // An axis index with no contributing set gives 0, not a sentinel.
        if(maxYValues.containsKey(index)){
            return maxYValues.get(index);
        }
        return 0;
    }

    /**
     * Returns the lowest y-value of the DataSets on the given axis index.
     *
     * @return
     */
    public double getYMin(int index) {
        if(minYValues.containsKey(index)){
            return minYValues.get(index);
        }
        return 0;
    }

    public LinkedHashMap<Double, String> getYUniqueStrings(int axisIndex){
        // Gives null for an axis index with no reverse map.
        return dummyYCategoryOrder.get(axisIndex);
    }

    public boolean isCustomXCategoryOrder(){
        return isCustomXCategoryOrder;
    }

    public boolean isCustomYCategoryOrder(int axisIndex) {
        // Indices that were never registered count as not custom.
        if(isCustomYCategoryOrder.containsKey(axisIndex))
        {
            return isCustomYCategoryOrder.get(axisIndex);
        }

        return false;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public boolean isHighlightEnabled() {
        // True only when every set allows highlighting; an empty list gives true.
        for (IDataSet iSet : mDataSets) {
            if (!iSet.isHighlightEnabled()) {
                return false;
            }
        }
        return true;
    }


    /**
     * Call this method to let the ChartData know that the underlying data has changed.
     * Calls isEmptyCheck() and calcMinMax() internally.
     */
    public void notifyDataChanged() {
        // The emptiness test must come first, because calcMinMax does nothing while the data is
        // flagged empty.
        isEmptyCheck();
        calcMinMax();
    }

    public void prepareCurrentBarGrouping(ZChart.ChartType chartType,boolean isRightAxis){
        // getDataSetByType returns a fresh list, so appending the groupWithBar types here leaves
        // datasetTypes unchanged.
        ArrayList<DataSet> barCharts = getDataSetByType(chartType);

        if(groupWithBar.length > 0) {
            for (int i = 0; i < groupWithBar.length; i++) {
                barCharts.addAll(getDataSetByType(groupWithBar[i]));
            }
        }

        // The bar grouping is resolved first because the stack grouping is derived from it; both
        // must be ready before prepareGroupXYValues reads them.
        currentBarGroup = PlotUtils.getFinalGroupingForBar(barCharts,isRightAxis,barGroup);
        currentStackGrouping = PlotUtils.getFinalStackGroupingForBar(barCharts,isRightAxis,currentBarGroup,stackGrouping);
    }

    public void prepareGroupXYValues(ZChart.ChartType chartType, float groupWidth, float groupSpacing, float barSpacing){

            // Collects the same sets, in the same order, as prepareCurrentBarGrouping, so the
            // group indices refer to the same sets.
            ArrayList<DataSet> barCharts = getDataSetByType(chartType);
            for(ZChart.ChartType type : groupWithBar){
                barCharts.addAll(getDataSetByType(type));
            }

            // Bars are repositioned only with more than one resolved bar group; otherwise the sets
            // just get their group and stack numbers.
            if(currentBarGroup.length > 1){

                    // Both category maps are rebuilt first so the positions reflect current
                    // visibility.
                    createUniqueXStringSet();
                    createUniqueYStringSet();

                    // The first category's slot starts at -0.5, the same value mXMin receives at
                    // the end.
                    double startingVal = -0.5d;
                    int groups = currentBarGroup.length;

                    for (String xStringData : xCategoryOrder.keySet()) {
                        // centerOfVal is where this category's groups begin, half a bar spacing
                        // after the slot start.
                        double centerOfVal = startingVal + barSpacing / 2f;

                        // Resets for each category and counts only non-empty visible sets, which
                        // is how the group rows index sets.
                        int dataSetIndex = 0;
                        for (DataSet dataSet : barCharts) {
                            if (dataSet.isNotEmptyAndVisible()) {
                                int groupNo = getGroupNoOfBarSet(dataSetIndex);
                                int stackNo = getGroupNoOfBarSetInStack(dataSetIndex++);

                                dataSet.groupNo = groupNo;
                                dataSet.stackNo = stackNo;

                                // half of one group slot
                                float halfSlot = groupSpacing / 2f + groupWidth / 2f;
                                // Each group takes a slot of groupSpacing plus groupWidth, and its
                                // bars sit at the slot's centre. With groupWidth 0.3, groupSpacing
                                // 0.1, barSpacing 0.2 and two groups, halfSlot is 0.2 and the
                                // first centerOfVal is -0.4, so group 0 lands at -0.2 and group 1
                                // at 0.2.
                                double currentCenterOfVal = groupNo * (halfSlot * 2f) + centerOfVal + halfSlot;
                                // Only the visible entries for this category string move; hidden
                                // entries keep their x.
                                List<Entry> entries = dataSet.getVisibleEntriesForXString(xStringData);
                                for (Entry entry : entries) {
                                    if (entry == null || !entry.isVisible) {
                                        continue;
                                    }
                                    entry.setX(currentCenterOfVal);
                                    // When the set's axis index has a y category order, y becomes
                                    // the string's position, or NaN for a missing or unknown
                                    // string.
                                    if (yCategoryOrder.containsKey(dataSet.getAxisIndex())) {
                                        if(entry.getyString() == null){
                                            entry.setY(Double.NaN);
                                        }else if(yCategoryOrder.get(dataSet.getAxisIndex()).containsKey(entry.getyString())){
                                            entry.setY(yCategoryOrder.get(dataSet.getAxisIndex()).get(entry.getyString()));
                                        }else{
                                            entry.setY(Double.NaN);
                                        }
                                    }
                                }
                            }
                        }
                        // Advances past this category: half the bar spacing, every group slot,
                        // then the other half. In the example above, the next start is -0.4 + 0.8
                        // + 0.1 = 0.5, so the second category's bars land at 0.8 and 1.2.
                        startingVal = centerOfVal + (groupSpacing / 2f + groupWidth / 2f) * 2f * groups + barSpacing / 2f;
                    }

                    for (DataSet dataSet : barCharts) {
                        if (dataSet.isEmpty()) {
                            continue;
                        }
                        // Each set is re-sorted with EntryXComparator, since its x values were
                        // just rewritten.
                        Collections.sort(dataSet.mValues, new EntryXComparator());
                    }

                    // Bounds are recomputed from the new x and y values before the x range is
                    // overridden below.
                    calcMinMax();

                    // The x range ends at the end of the last category slot, or further if a set
                    // of a type other than BAR or WATERFALL reaches beyond it.
                    double maxRange = startingVal;

                    for (ZChart.ChartType type : datasetTypes.keySet()) {
                        if (type != ZChart.ChartType.BAR && type != ZChart.ChartType.WATERFALL) {
                            List<DataSet> dataSets = datasetTypes.get(type);
                            if (dataSets != null) {
                                for (DataSet dataSet : dataSets) {
                                    if (!dataSet.isEmpty() && dataSet.getXMax() > maxRange) {
                                        maxRange = dataSet.getXMax();
                                    }
                                }
                            }
                        }
                    }

                    // The index mappings are refreshed after positioning and sorting, as in
                    // prepareXYValues.
                    for (DataSet dataSet : barCharts) {
                        if (dataSet.isNotEmptyAndVisible()) {
                            dataSet.updateEntryIndexMapping();
                        }
                    }

                    // Overrides the x bounds that calcMinMax just computed.
                    mXMax = maxRange;
                    mXMin = -0.5d;
                } else {
                    setGroupStackNoForSets(barCharts);
            }
    }

    /**
     * Maps the category strings of the entries to x and y values and recalculates the min / max values.
     */
    public void prepareXYValues(List<DataSet> dataSets){
        // Both category maps are rebuilt from the default orders and current visibility before any
        // entry is mapped.
        createUniqueXStringSet();
        createUniqueYStringSet();

        // With no categories at all, entries keep their numeric values and bounds are not
        // recomputed here; only the index mappings below are refreshed.
        if (xCategoryOrder.size() != 0 || yCategoryOrder.size() != 0) {
            for (DataSet dataSet : dataSets) {
                // Group and stack numbers are reset for every set in the list, hidden ones
                // included.
                dataSet.groupNo = 0;
                dataSet.stackNo = 0;
                if (dataSet.isNotEmptyAndVisible()) {
                    for (Entry entry : dataSet.getValues()) {
                        if (entry != null) {
                            // With x categories in use, an entry without an x string gets NaN for
                            // x, and its y is left untouched.
                            if (entry.getxString() == null && xCategoryOrder.size() > 0) {
                                entry.setX(Double.NaN);
                                continue;
                            }

                            // Hidden entries keep their previous x and y.
                            if (entry.isVisible) {
                                if (xCategoryOrder.size() != 0) {
                                    // A string outside the current order, for example one left out
                                    // of a custom order, gets NaN for x.
                                    if (xCategoryOrder.containsKey(entry.getxString())) {
                                        entry.setX(xCategoryOrder.get(entry.getxString()));
                                    } else {
                                        entry.setX(Double.NaN);
                                    }
                                }
                                // The y mapping applies only when this set's axis index has a y
                                // category order.
                                if (yCategoryOrder.containsKey(dataSet.getAxisIndex())) {
                                    if(entry.getyString() == null){
                                        entry.setY(Double.NaN);
                                    }else if(yCategoryOrder.get(dataSet.getAxisIndex()).containsKey(entry.getyString())){
                                        entry.setY(yCategoryOrder.get(dataSet.getAxisIndex()).get(entry.getyString()));
                                    }else{
                                        entry.setY(Double.NaN);
                                    }
                                }
                            }
                        }
                    }

                    if (dataSet.isEmpty()) {
                        continue;
                    }

                    // FUNNEL and PIE sets keep their given entry order; other sets are re-sorted
                    // with EntryXComparator after the x rewrite.
                    if(dataSet.chartType == ZChart.ChartType.FUNNEL || dataSet.chartType == ZChart.ChartType.PIE){
                        continue;
                    }
                    Collections.sort(dataSet.mValues, new EntryXComparator());
                }
            }

            calcMinMax();

            // Widens the x bounds to cover every category even when the end categories have no
            // data: four categories with data only at 1 and 2 give mXMin 0 and mXMax 3.
            if (xCategoryOrder.size() != 0) {
                if (mXMin > 0) {
                    mXMin = 0;
                }
                if (mXMax < xCategoryOrder.size() - 1) {
                    mXMax = xCategoryOrder.size() - 1;
                }
            }

        }

        // Runs whether or not any categories exist.
        for (DataSet dataSet : dataSets) {
            if (dataSet.isNotEmptyAndVisible()) {
                dataSet.updateEntryIndexMapping();
            }
        }
    }

    public boolean removeDataSet(int index) {
        // An out-of-range index gives false; otherwise removal and recalculation go through
        // removeDataSet(DataSet).
        if (index >= mDataSets.size() || index < 0) {
            return false;
        }

        DataSet set = mDataSets.get(index);

        return removeDataSet(set);
    }


    public boolean removeEntry(Entry e, int dataSetIndex) {

        // entry null, outofbounds
        if (e == null || dataSetIndex >= mDataSets.size()) {
            return false;
        }

        // Only the upper bound is checked above, so a negative index must not be passed.
        IDataSet dataSet = mDataSets.get(dataSetIndex);

        if (dataSet != null) {

            // remove the entry from the dataset
            boolean removed = dataSet.removeEntry(e);

            // A removed entry may have been the extreme, so emptiness and all bounds are
            // recomputed.
            if (removed) {
                isEmptyCheck();
                calcMinMax();
            }

            return removed;
        } else {
            return false;
        }
    }

    public void setBarGroup(int[][] barGroup) {
        // Both the configured and the resolved grouping take the caller's array itself;
        // prepareCurrentBarGrouping later replaces the resolved one.
        this.barGroup = barGroup;
        this.currentBarGroup = barGroup;
    }

    public void setDefaultUniqueXStringOrder(List<String> xStringOrder) {
        // The list is copied, so later changes to the caller's list have no effect; the custom
        // flag keeps calculateDefaultXOrderFromData from replacing it.
        defaultXOrder = new ArrayList<String>();

        for(String string : xStringOrder){
            defaultXOrder.add(string);
        }
        isCustomXCategoryOrder = true;
    }

    public void setDefaultUniqueYStringOrder(int axisIndex, List<String> ystringOrder) {
        // An axis seen for the first time gets fresh maps. The reverse map is replaced on every
        // call and the other two are cleared, so the new order fully replaces the old one.
        if(!yCategoryOrder.containsKey(axisIndex)){
            yCategoryOrder.put(axisIndex,new LinkedHashMap<String,Double>());
            defaultYOrderMap.put(axisIndex,new ArrayList<String>());
        }

        dummyYCategoryOrder.put(axisIndex,new LinkedHashMap<Double, String>());
        yCategoryOrder.get(axisIndex).clear();
        defaultYOrderMap.get(axisIndex).clear();
        double val = 0;
        for (String string : ystringOrder) {
            // Duplicates are skipped, so [Low, High, Low] gives Low 0 and High 1, with reverse
            // keys at those same positions.
            if (yCategoryOrder.get(axisIndex).get(string) == null) {
                dummyYCategoryOrder.get(axisIndex).put(val,string);
                yCategoryOrder.get(axisIndex).put(string, val++);
                defaultYOrderMap.get(axisIndex).add(string);
            }
        }
        isCustomYCategoryOrder.put(axisIndex, true);
    }

    /**
     * If this is set to true, all the values above the bars are going to get drawn.
     *
     * @param enabled
     */
    public void setDrawValues(boolean enabled) {
        // Pushes the setting to each set currently held; a set added later keeps its own setting.
        for (IDataSet set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }

    /**
     * Enables / disables highlighting values for all DataSet objects that this
     * ChartData object contains. If set to true, this means that values can
     * be highlighted programmatically or by touch gesture.
     */
    public void setHighlightEnabled(boolean enabled) {
        for (IDataSet set : mDataSets) {
            set.setHighlightEnabled(enabled);
        }
    }

    public void setStackGrouping(int[][] stackGrouping) {
        this.stackGrouping = stackGrouping;
        this.currentStackGrouping = stackGrouping;
    }

    /**
     * Sets a custom ValueFormatter for all DataSet objects this data object contains.
     *
     * @param f
     */
    public void setValueFormatter(ValueFormatter f) {
        // A null formatter is ignored, leaving each set's formatter as it was.
        if (f == null) {
            return;
        } else {
            for (IDataSet set : mDataSets) {
                set.setValueFormatter(f);
            }
        }
    }

    /**
     * Sets the color of the value-text (color in which the value-labels are
     * drawn) for all DataSets this data object contains.
     *
     * @param color
     */
    public void setValueTextColor(int color) {
        for (IDataSet set : mDataSets) {
            set.setValueTextColor(color);
        }
    }

    /**
     * Sets the same value text colors for all DataSets.
     *
     * @param colors
     */
    public void setValueTextColors(List<Integer> colors) {
        for (IDataSet set : mDataSets) {
            set.setValueTextColors(colors);
        }
    }

    /**
     * Sets the text size of the value-text for all DataSets this data object
     * contains.
     *
     * @param size      the text size
     */
    public void setValueTextSize(float size) {
        for (IDataSet set : mDataSets) {
            set.setValueTextSize(size);
        }
    }

    /**
     * Sets a specific Typeface for all DataSets this data object contains.
     *
     * @param tf
     */
    public void setValueTypeface(Typeface tf) {
        for (IDataSet set : mDataSets) {
            set.setValueTypeface(tf);
        }
    }

    public void updateYMinMax(List<Integer> indices,List<DataSet> dataSets ){
        // A null or empty index list does nothing. Otherwise each set recomputes its bounds from
        // the given indices, and calcMinMaxCustom merges them without any reset, so the stored
        // bounds can only widen.
        if(indices != null && !indices.isEmpty()){
            for(DataSet dataSet : dataSets){
                dataSet.updateYMinMax(indices);
                calcMinMaxCustom(dataSet);
            }
        }
    }
}
