/*
 * Keeps one chart series as a list of Entry points in ascending x order, with cached x and y
 * bounds, an emptiness flag and a pair of maps that number only the visible entries. The
 * constructor, setValues, clear, removeEntry and notifyDataSetChanged recompute emptiness and
 * bounds from the list, while addEntry and addEntryOrdered only widen the bounds. The
 * visible-number maps change only in updateEntryIndexMapping, so it has to run after the list or
 * any entry's visibility changes, before getEntryIndex, getEntryForXValue or the getVisible...
 * searches can see the new state. Lookups by x value are binary searches that step around NaN x
 * values to a non-NaN neighbour. Lookups by x string scan linearly, and child lookups walk each
 * entry's childEntries tree depth first.
 */
package com.zoho.charts.model.data;

import com.zoho.charts.model.datasetoption.IDataSetOption;
import com.zoho.charts.plot.charts.ZChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The label goes to the superclass constructor, and isVisible, getLabel and super.copy are
 * inherited; when isVisible is false, most queries below return -1, null or an empty list.
 */
public class DataSet extends BaseDataSet {

    /**
     * True when no entry passes isValidEntry; calcMinMax and the visible lookups do nothing while
     * it is set.
     */
    private boolean isEmpty = false;

    protected int groupNo = 0;

    protected int stackNo = 0;

    private int axisIndex;

    public ZChart.ChartType chartType;

    /**
     * Never left null by the constructor or setValues; the binary searches below assume it is
     * sorted by ascending x.
     */
    protected List<Entry> mValues = null;

    /**
     * Bounds start at inverted extremes so the first entry compared sets both min and max; with no
     * visible entry scanned, min stays above max.
     */
    protected double mYMax = -Double.MAX_VALUE;

    protected double mYMin = Double.MAX_VALUE;

    protected double mXMax = -Double.MAX_VALUE;

    protected double mXMin = Double.MAX_VALUE;

    public ArrayList<Object> objectData = new ArrayList<>();

    /**
     * Together with indexEntryMapping, maps each visible entry to its position among visible
     * entries and back; keys use Entry equality and hashing.
     */
    private HashMap<Entry, Integer> entryIndexMapping = new HashMap<>();

    private HashMap<Integer, Entry> indexEntryMapping = new HashMap<>();

    /**
     * Number of mapped visible entries; the visible searches use it as their upper limit.
     */
    private int visibleEntryCount = 0;

	private IDataSetOption dataSetOption = null;
    
    /**
     * A single static list shared by every instance, used to pass one Double to calcYMinMax
     * without allocating.
     */
    private static final List<Double> DUMMY_LIST = new ArrayList<Double>();


    /**
     * A null list becomes an empty one. isEmptyCheck must run before calcMinMax, since calcMinMax
     * skips an empty set; the visible maps stay empty until updateEntryIndexMapping is called.
     */
    public DataSet(List<Entry> values, String label, ZChart.ChartType type) {
        super(label);
        this.chartType = type;
        this.mValues = values;

        if (mValues == null) {
            mValues = new ArrayList<Entry>();
        }
        isEmptyCheck();
        calcMinMax();
    }

    /**
     * Used by getEntryIndex when the nearest x differs from the target: UP steps to the next
     * non-NaN entry if the nearest x is below it, DOWN to the previous one if above, CLOSEST keeps
     * the nearest.
     */
    public enum Rounding {
        UP,
        DOWN,
        CLOSEST
    }

    /**
     * Defaults to CLOSEST rounding.
     */
    @Override
    public Entry getEntryForXValue(double x, double closestToY) {
        return getEntryForXValue(x, closestToY, Rounding.CLOSEST);
    }

    @Override
    public boolean addEntry(Entry e) {

        // A null entry is rejected before any flag or bound changes.
        if (e == null) {
            return false;
        }

        // Only a valid entry clears the empty flag; an invalid one is still stored.
        if (e.isValidEntry() && isEmpty) {
            isEmpty = false;
        }

        List<Entry> values = getValues();

        if (values == null) {
            values = new ArrayList<>();
        }

        // Bounds are only widened here, and the entry counts even if it is hidden; the visible
        // maps are not updated.
        calcMinMax(e);

        return values.add(e);
    }

    @Override
    public void addEntryOrdered(Entry entry) {

        if (entry == null) {
            return;
        }

        if (entry.isValidEntry() && isEmpty) {
            isEmpty = false;
        }

        if (mValues == null) {
            mValues = new ArrayList<Entry>();
        }

        calcMinMax(entry);

        // Appends when the list is empty or the new x is not below the last x; a NaN x on either
        // side also makes this test false, so the entry is appended.
        if (mValues.size() > 0 && (mValues.get(mValues.size() - 1)).getX() > entry.getX()) {

            int closestIndex = 0;
            // Stops at the first x greater than the new one, so equal x values keep insertion
            // order. Example: xs [1,3,3,5] with a new 3 stop at index 3, giving [1,3,3,new 3,5]. A
            // NaN x also stops the scan.
            while (closestIndex < mValues.size() && mValues.get(closestIndex).getX() <= entry.getX()) {
                closestIndex++;
            }
            mValues.add(closestIndex, entry);

        } else {
            mValues.add(entry);
        }

    }

    @Override
    public void calcMinMax() {

        // Returns without resetting, so an empty or hidden set keeps its previous bounds.
        if (isEmptyOrHidden()) {
            return;
        }

        // Reset before the rescan so values of removed or hidden entries no longer count.
        mYMax = -Double.MAX_VALUE;
        mYMin = Double.MAX_VALUE;
        mXMax = -Double.MAX_VALUE;
        mXMin = Double.MAX_VALUE;

        for (Entry e : mValues) {
            // Hidden entries are left out of the bounds.
            if (e.isVisible) {
                calcMinMax(e);
            }
        }
    }

    public void calcMinMaxX(Entry e) {

        if (e.getX() < mXMin) {
            mXMin = e.getX();
        }

        if (e.getX() > mXMax) {
            mXMax = e.getX();
        }
    }

    public void calcMinMaxY(Entry e) {

        if (e.getY() < mYMin) {
            mYMin = e.getY();
        }

        if (e.getY() > mYMax) {
            mYMax = e.getY();
        }
    }

    /**
     * Y0 can only lower the y minimum, never raise the maximum; a NaN Y0 is ignored. Example: y 5
     * with y0 2 can set the minimum to 2 while the maximum stays driven by 5.
     */
    public void calcMinY0(Entry e) {

        if (Double.isNaN(e.getY0())) {
            return;
        }

        if (e.getY0() < mYMin) {
            mYMin = e.getY0();
        }
    }

    public void calcMinMax(Entry e) {

        if (e == null) {
            return;
        }

        calcMinMaxX(e);
        calcMinMaxY(e);
        calcMinY0(e);

    }

    /**
     * Widens the y bounds with extra numbers stored in each visible entry's objectData at the
     * given positions. It does not reset the bounds, so it belongs after calcMinMax. Example:
     * positions [0,2] over objectData [4.0, "a", [1.0, 9.0]] feed 4, 1 and 9 into the bounds.
     */
    public void updateYMinMax(List<Integer> index) {

        List<Entry> values = getValues();
        if (values == null || values.isEmpty()) {
            return;
        }

        for (Entry e : values) {

            if (!e.isVisible) {
                continue;
            }

            updateYMinMax(e, index);
        }
    }

    private void updateYMinMax(Entry e, List<Integer> index) {

        ArrayList<Object> objectData = e.objectData;
        if (objectData == null || objectData.isEmpty()) {
            return;
        }

        // Positions past the end and null slots are skipped; values that are neither a List nor a
        // Double are ignored.
        for (Integer position : index) {

            int dataIndex = position;
            if (dataIndex >= objectData.size()) {
                continue;
            }

            Object data = objectData.get(dataIndex);
            if (data == null) {
                continue;
            }

            if (data instanceof List) {
                // The cast is unchecked; the list's elements are unboxed as Double in calcYMinMax.
                calcYMinMax(e, (List<Double>) data);
                continue;
            }

            // a single value is wrapped in the shared list
            if (data instanceof Double) {
                // Cleared before each use so the previous call's value is not counted again.
                List<Double> values = DUMMY_LIST;
                values.clear();
                values.add((Double) data);
                calcYMinMax(e, values);
            }
        }
    }

    /**
     * A NaN value fails both comparisons and never changes the bounds.
     */
    private void calcYMinMax(Entry e, List<Double> values) {

        for (Double value : values) {

            if (value < mYMin) {
                mYMin = value;
            }

            if (value > mYMax) {
                mYMax = value;
            }
        }
    }

    @Override
    public void clear() {
        // notifyDataSetChanged repeats the empty check and then calcMinMax returns early, so the
        // old bounds remain; the visible maps are not cleared here.
        mValues.clear();
        isEmpty = true;
        notifyDataSetChanged();
    }

    /**
     * Depth-first, testing the node itself before its children with equals; every node reached is
     * iterated through its childEntries list.
     */
    private boolean isChildEntryPresent(Entry e, Entry entry) {

        if (e.equals(entry)) {
            return true;
        }

        for (Entry entry1 : e.childEntries) {
            if (isChildEntryPresent(entry1, entry)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True on the first top-level entry whose subtree holds an equal entry.
     */
    public boolean containsChildEntry(Entry entry) {

        List<Entry> entries = getValues();

        for (Entry entry1 : entries) {

            if (isChildEntryPresent(entry1, entry)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The set counts as empty when the list is null, has no items, or has items none of which pass
     * isValidEntry. visibleEntryCount is zeroed only in those cases.
     */
    private void isEmptyCheck() {

        if (mValues == null || mValues.size() == 0) {
            isEmpty = true;
            visibleEntryCount = 0;
            return;
        }

        for (Entry entry : mValues) {

            if (entry.isValidEntry()) {
                isEmpty = false;
                return;
            }
        }

        isEmpty = true;
        visibleEntryCount = 0;


    }

    /**
     * Preorder search for an entry whose xString equals xStr, starting at the given node; returns
     * null when no node in the subtree matches.
     */
    private Entry traverseFlatTree(Entry entry, String xStr) {

        if (entry.getxString() != null && entry.getxString().equals(xStr)) {
            return entry;

        } else {
            for (Entry entry1 : entry.childEntries) {

                if (entry1.getxString() != null && entry1.getxString().equals(xStr)) {
                    return entry1;
                }

                Entry result = traverseFlatTree(entry1, xStr);

                if (result != null) {
                    return result;
                }
            }
        }
        return null;

    }

    /**
     * Each entry is duplicated with Entry.copy, while the data set option object is passed by
     * reference to the copy.
     */
    public DataSet copy() {

        List<Entry> values = new ArrayList<Entry>();
        int size = this.mValues.size();

		for (int i = 0, count = size; i < count; i++) {
			values.add(this.mValues.get(i).copy());
		}

        DataSet copy = new DataSet(values, getLabel(), chartType);
        // Copies the superclass fields onto the new set.
        copy(copy);
		
        copy.setDataSetOption(getDataSetOption());
        copy.setAxisIndex(getAxisIndex());
        copy.chartType = this.chartType;

        // Bounds are computed again after the superclass copy and the visible maps are built, so
        // the copy's lookups work without further calls.
        copy.calcMinMax();
        copy.updateEntryIndexMapping();

        return copy;
    }

    public void copy(DataSet copy) {
        super.copy(copy);
    }

    /**
     * Numbers visible entries in list order. Example: visibility [true, false, true] over entries
     * A, B, C maps A to 0 and C to 1 and leaves B out.
     */
    public void updateEntryIndexMapping() {

        entryIndexMapping.clear();
        indexEntryMapping.clear();

        visibleEntryCount = 0;
        int i = 0;

        // With no list, both maps stay cleared and the count stays 0.
        if (mValues == null) {
            return;
        }
        for (Entry entry : mValues) {

            if (entry.isVisible) {
                entryIndexMapping.put(entry, i);
                indexEntryMapping.put(i, entry);
                i++;
            }
        }

        visibleEntryCount = entryIndexMapping.size();

    }

    public boolean isEmptyOrHidden() {
        return isEmpty || !isVisible();
    }

    public boolean isNotEmptyAndVisible() {
        return !isEmpty && isVisible();
    }

    /**
     * Returns -1 for an entry that is hidden, absent, or added after the maps were last rebuilt.
     */
    public int getEnabledEntryIndex(Entry e) {

        if (entryIndexMapping.containsKey(e)) {
            return entryIndexMapping.get(e);
        }

        return -1;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    /**
     * Emptiness is checked first because calcMinMax skips an empty set; the visible maps are left
     * as they are.
     */
    public void notifyDataSetChanged() {
        isEmptyCheck();
        calcMinMax();
    }

    public int getStackNo() {
        return stackNo;
    }

    public int getGroupNo() {
        return groupNo;
    }


    //Ordinal scale
    public boolean isXOrdinal() {

        // True as soon as any non-null entry has an x string; null entries are skipped.
        for (Entry entry : mValues) {

            if (entry != null && entry.getxString() != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same test as isXOrdinal, applied to the y string.
     */
    public boolean isYOrdinal() {

        for (BaseEntry entry : mValues) {

            if (entry != null && entry.getyString() != null) {
                return true;
            }
        }

        return false;
    }

    /**
     * Collects the run of adjacent entries that starts at the first match and stops at the first
     * non-match, hidden entries included. Example: x strings ["a","a","b","a"] for "a" give the
     * first two only.
     */
    public ArrayList<Entry> getAllEntriesForXString(String xVal) {

        ArrayList<Entry> entryArrayList = new ArrayList<>();

        int tempIndex = getEntryIndexForXString(xVal);
        if (tempIndex != -1) {
            for (int i = tempIndex; i < mValues.size(); i++) {

                Entry entry = mValues.get(i);
                if (entry.getxString() != null && entry.getxString().equals(xVal)) {

                    entryArrayList.add(entry);

                } else {
                    break;
                }
            }

            return entryArrayList;
        }
        return entryArrayList;

    }

    /**
     * Like getAllEntriesForXString, but a hidden entry also ends the run.
     */
    public ArrayList<Entry> getVisibleEntriesForXString(String xVal) {

        ArrayList<Entry> entryArrayList = new ArrayList<>();

        int tempIndex = getEntryIndexForXString(xVal);
        if (tempIndex != -1) {
            for (int i = tempIndex; i < mValues.size(); i++) {

                Entry entry = mValues.get(i);
                if (entry.isVisible && entry.getxString() != null && entry.getxString().equals(xVal)) {

                    entryArrayList.add(entry);

                } else {
                    break;
                }
            }

            return entryArrayList;
        }
        return entryArrayList;

    }


    //XValue related

    @SuppressWarnings("Duplicates")
    /**
     * Returns a list of entries for the given x-value.
     */
    public List<Entry> getAllEntriesForXValue(double xValue) {

        // Binary search over the full list, hidden entries included, though only visible matches
        // are returned. Once a match is found, the start of the run of equal x values is found by
        // walking left, then the run is read rightward.
        ArrayList<Entry> entries = new ArrayList<Entry>();

        int low = 0;
        int high = getEntryCount() - 1;

        while (low <= high) {

            int m = (high + low) / 2;

            Entry curEntry = getEntryForIndex(m);

            double curXVal = curEntry.getX();

            // When the midpoint's x is NaN, the x of a non-NaN neighbour is used for the
            // comparison instead.
            if (Double.isNaN(curXVal)) {

                // With a NaN target, the neighbour nearer by index to m is chosen, ties going to
                // the earlier one; -1 means no entry has a non-NaN x.
                int closestEntry = getClosestEntryandIndex(m, m, Double.NaN);

                if(closestEntry == -1){
                    break;
                }

                // this is a case where the entry is NaN. We
                // have to check for a new entry that is not NaN if
                // there is one.
                curXVal = getEntryForIndex(closestEntry).getX();
            }

            if (xValue == curXVal) {

                // The match came from the substitute neighbour, so m moves to the non-NaN entry
                // whose x is nearest the target.
                if (Double.isNaN(curEntry.getX())) {

                    m = getClosestEntryandIndex(m, -1, xValue);

                    if(m == -1){
                        break;
                    }
                }

                int minIndex = m;

                // We have found an entry with the given x-value! Let's make sure
                // this value is not duplicated to the left or right and return it
                Entry temp = getEntryForIndex(minIndex - 1);

                // Walks left over equal or NaN x values, moving minIndex only to equal non-NaN
                // ones. Example: xs [2,2,2,5] with m at 1 sets minIndex to 0, and the scan then
                // returns indexes 0, 1 and 2.
                while (m > 0 && (temp.getX() == xValue || Double.isNaN(temp.getX()))) {

                    if (!Double.isNaN(temp.getX())) {
                        minIndex = m - 1;
                    }

                    temp = getEntryForIndex(--m - 1);
                }

                for (int count = getEntryCount(), n = minIndex; n < count; n++) {

                    Entry entry = getEntryForIndex(n);

                    if (entry.getX() == xValue) {

                        if (entry.isVisible) {
                            entries.add(entry);
                        }

                        continue;
                    }

                    // we are out of range. Return the list...
                    if (!Double.isNaN(entry.getX())) {
                        break;
                    }

                    // a NaN entry is skipped together with the entry after it
                    n++;
                }

                break;
            }

            // Halving the range like this needs the list to be sorted by x.
            if (xValue > curXVal) {
                low = m + 1;
            } else {
                high = m - 1;
            }
        }

        return entries;
    }
    
    /**
     * Same search as getAllEntriesForXValue, but the positions are visible numbers resolved
     * through getEnabledEntryForIndex, so the visible maps must be current.
     */
    @Override
    public List<Entry> getVisibleEntriesForXValue(double xValue) {

        ArrayList<Entry> entries = new ArrayList<Entry>();

        if (isEmptyOrHidden()) {
            return entries;
        }

        int startIndex = 0;
        int endIndex = getVisibleEntryCount() - 1;

        while (startIndex <= endIndex) {

            int midIndex = (endIndex + startIndex) / 2;

            Entry curEntry = getEnabledEntryForIndex(midIndex);

            double curXVal = curEntry.getX();

            if (Double.isNaN(curXVal)) {

                int closestEntryIndex = getClosestEnabledEntryandIndex(midIndex, midIndex, Double.NaN);

                if(closestEntryIndex == -1){
                    break;
                }

                // this is a case where the entry is NaN. We
                // have to check for a new entry that is not NaN if
                // there is one.
                curXVal = getEnabledEntryForIndex(closestEntryIndex).getX();
            }

            if (xValue == curXVal) {

                if (Double.isNaN(curEntry.getX())) {

                    midIndex = getClosestEnabledEntryandIndex(midIndex, -1, xValue);

                    if(midIndex == -1){
                        break;
                    }
                }

                int minIndex = midIndex;

                // We have found an entry with the given x-value! Let's make sure
                // this value is not duplicated to the left or right and return it
                Entry temp = getEnabledEntryForIndex(midIndex - 1);

                while (midIndex > 0 && (temp.getX() == xValue || Double.isNaN(temp.getX()))) {

                    if (!Double.isNaN(temp.getX())) {
                        minIndex = midIndex - 1;
                    }

                    temp = getEnabledEntryForIndex(--midIndex - 1);
                }

                for (int count = getVisibleEntryCount(), n = minIndex; n < count; n++) {

                    Entry entry = getEnabledEntryForIndex(n);

                    if (entry.getX() == xValue) {

                        // Filters out entries hidden since the visible maps were last rebuilt.
                        if (entry.isVisible) {
                            entries.add(entry);
                        }

                        continue;
                    }

                    // we are out of range. Return the list...
                    if (!Double.isNaN(entry.getX())) {
                        break;
                    }

                    // a NaN entry is skipped together with the entry after it
                    n++;
                }

                break;
            }

            if (xValue > curXVal) {
                startIndex = midIndex + 1;
            } else {
                endIndex = midIndex - 1;
            }
        }

        return entries;
    }

    /**
     * Visible-number search like getVisibleEntriesForXValue, also requiring y to equal yValue
     * exactly; a NaN yValue accepts any y.
     */
    public List<Entry> getVisibleEntriesForXYValue(double xValue, double yValue) {

        ArrayList<Entry> entries = new ArrayList<Entry>();

        if (isEmptyOrHidden()) {
            return entries;
        }

        int startIndex = 0;
        int endIndex = getVisibleEntryCount() - 1;

        while (startIndex <= endIndex) {

            int midIndex = (endIndex + startIndex) / 2;

            Entry curEntry = getEnabledEntryForIndex(midIndex);

            double curXVal = curEntry.getX();

            if (Double.isNaN(curXVal)) {

                int closestEntryIndex = getClosestEnabledEntryandIndex(midIndex, midIndex, Double.NaN);

                if(closestEntryIndex == -1){
                    break;
                }

                // this is a case where the entry is NaN. We
                // have to check for a new entry that is not NaN if
                // there is one.
                curXVal = getEnabledEntryForIndex(closestEntryIndex).getX();
            }

            if (xValue == curXVal) {

                if (Double.isNaN(curEntry.getX())) {

                    midIndex = getClosestEnabledEntryandIndex(midIndex, -1, xValue);

                    if(midIndex == -1){
                        break;
                    }
                }

                int minIndex = midIndex;

                // We have found an entry with the given x-value! Let's make sure
                // this value is not duplicated to the left or right and return it
                Entry temp = getEnabledEntryForIndex(midIndex - 1);

                while (midIndex > 0 && (temp.getX() == xValue || Double.isNaN(temp.getX()))) {

                    if (!Double.isNaN(temp.getX())) {
                        minIndex = midIndex - 1;
                    }

                    temp = getEnabledEntryForIndex(--midIndex - 1);
                }

                for (int count = getVisibleEntryCount(), n = minIndex; n < count; n++) {

                    Entry entry = getEnabledEntryForIndex(n);

                    if (entry.getX() == xValue) {

                        if (entry.isVisible && (Double.isNaN(yValue) || entry.getY() == yValue)) {
                            entries.add(entry);
                        }

                        continue;
                    }

                    // we are out of range. Return the list...
                    if (!Double.isNaN(entry.getX())) {
                        break;
                    }

                    // a NaN entry is skipped together with the entry after it
                    n++;
                }

                break;
            }

            if (xValue > curXVal) {
                startIndex = midIndex + 1;
            } else {
                endIndex = midIndex - 1;
            }
        }

        return entries;
    }

    //YValue related

    @SuppressWarnings("Duplicates")
    /**
     * Returns a list of entries for the given x-value and the given y-value.
     */
    public List<Entry> getAllEntriesForXYValue(double xValue, double yValue) {

        // Full-list search like getAllEntriesForXValue with the added y filter; a NaN yValue
        // accepts any y, and only visible entries are returned.
        ArrayList<Entry> entries = new ArrayList<Entry>();

        int low = 0;
        int high = getEntryCount() - 1;

        while (low <= high) {

            int m = (high + low) / 2;

            Entry curEntry = getEntryForIndex(m);

            double curXVal = curEntry.getX();

            if (Double.isNaN(curXVal)) {

                int closestEntryIndex = getClosestEntryandIndex(m, m, Double.NaN);

                if(closestEntryIndex == -1){
                    break;
                }

                // this is a case where the entry is NaN. We
                // have to check for a new entry that is not NaN if
                // there is one.
                curXVal = getEntryForIndex(closestEntryIndex).getX();
            }

            if (xValue == curXVal) {

                if (Double.isNaN(curEntry.getX())) {

                    m = getClosestEntryandIndex(m, -1, xValue);

                    if(m == -1){
                        break;
                    }
                }

                int minIndex = m;

                // We have found an entry with the given x-value! Let's make sure
                // this value is not duplicated to the left or right and return it
                Entry temp = getEntryForIndex(minIndex - 1);

                while (m > 0 && (temp.getX() == xValue || Double.isNaN(temp.getX()))) {

                    if (!Double.isNaN(temp.getX())) {
                        minIndex = m - 1;
                    }

                    temp = getEntryForIndex(--m - 1);
                }

                for (int count = getEntryCount(), n = minIndex; n < count; n++) {

                    Entry entry = getEntryForIndex(n);

                    if (entry.getX() == xValue) {

                        // Doubles are compared with exact equality, so a y that differs only by
                        // rounding does not match.
                        if (entry.isVisible && (Double.isNaN(yValue) || entry.getY() == yValue)) {
                            entries.add(entry);
                        }

                        continue;
                    }

                    // we are out of range. Return the list...
                    if (!Double.isNaN(entry.getX())) {
                        break;
                    }

                    // a NaN entry is skipped together with the entry after it
                    n++;
                }

                break;
            }

            if (xValue > curXVal) {
                low = m + 1;
            } else {
                high = m - 1;
            }
        }

        return entries;
    }


    //Misc

    public int getAxisIndex() {
        return axisIndex;
    }

    public void setAxisIndex(int axisIndex) {
        this.axisIndex = axisIndex;
    }


    /**
     * A null label prints as an empty string.
     */
    public String toSimpleString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DataSet, " + "label: " + (getLabel() == null ? "" : getLabel()) + ", " + "entries: " + mValues.size() + "\n");
        return sb.toString();
    }

    /**
     * Counts every stored entry, hidden and invalid ones included, unlike getVisibleEntryCount.
     */
    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append(toSimpleString());

        // Appends each entry's own text followed by a space.
        for (int i = 0; i < mValues.size(); i++) {
            sb.append(mValues.get(i).toString() + " ");
        }

        return sb.toString();
    }

    public List<Entry> getValues() {
        return mValues;
    }

    /**
     * The given list becomes the backing list itself; null is replaced by an empty list. Bounds
     * and emptiness are recomputed, but updateEntryIndexMapping must still be called for the
     * visible lookups.
     */
    public void setValues(List<Entry> values) {
        this.mValues = values;
        if (mValues == null) {
            mValues = new ArrayList<Entry>();
        }
        isEmptyCheck();
        notifyDataSetChanged();
    }

    /**
     * The bound getters return the cached values, which are the inverted starting extremes if no
     * visible entry has been scanned.
     */
    @Override
    public double getYMin() {
        return mYMin;
    }

    @Override
    public double getYMax() {
        return mYMax;
    }

    @Override
    public double getXMin() {
        return mXMin;
    }

    @Override
    public double getXMax() {
        return mXMax;
    }

    /**
     * List.remove removes only the first equal entry. Emptiness is rechecked either way, bounds
     * only after a removal, and the visible maps are left as they are.
     */
    @Override
    public boolean removeEntry(Entry e) {

        if (e == null) {
            return false;
        }

        if (mValues == null) {
            return false;
        }

        boolean removed = mValues.remove(e);
        isEmptyCheck();

        if (removed) {
            calcMinMax();
        }

        return removed;
    }

    /**
     * Returns the position of the provided entry.
     */
    @Override
    public int getEntryIndex(Entry e) {
        // Position in the full list, not among visible entries; -1 if absent.
        return mValues.indexOf(e);
    }

    /**
     * Returns the position of the entry that is closest to the given x-value.
     */
    @Override
    public int getEntryIndex(double x, double closestToY, Rounding rounding) {

        // Returns a visible number, not a list position. If the visible maps were never built,
        // visibleEntryCount is 0, high starts at -1 and the result is -1.
        if (isEmptyOrHidden()) {
            return -1;
        }

        // Binary search to find the closest  indexed attribute
        int low = 0;
        int high = getVisibleEntryCount() - 1;

        // Compares the distances of entries m and m+1 to x and keeps the half holding the nearer
        // one. Example: visible xs [0,10,20,30] with x 12 give m 1 (distances 2 and 8, high
        // becomes 1), then m 0 (12 and 2, low becomes 1), so the result is 1.
        while (low < high) {
            int m = (low + high) / 2;

            double d1 = getEnabledEntryForIndex(m).getX() - x, d2 = getEnabledEntryForIndex(m + 1).getX() - x;

            // A NaN x at m takes its distance from the nearest non-NaN neighbour; -1 is returned
            // when there is none.
            if (Double.isNaN(d1)) {
                int closestEntryIndex = getClosestEnabledEntryandIndex(m, m, Double.NaN);
                if(closestEntryIndex == -1){
                    return closestEntryIndex;
                }
                d1 = getEnabledEntryForIndex(closestEntryIndex).getX() - x;
            }
            // A NaN x at m+1 is treated as tied with m, so the sign of d1 decides the direction.
            if (Double.isNaN(d2)) {
                d2 = d1;
            }

            double d3;
            double d4;

            d3 = Math.abs(d1);
            d4 = Math.abs(d2);

            if (d4 < d3) {
                // We need to move up
                low = m + 1;
            } else if (d3 < d4 || d1 >= 0) {
                // We need to move down
                high = m;
            } else if (d1 < 0) {
                // We need to move up
                low = m + 1;
            }

        }

        // The loop ends with low equal to high, so high is the nearest position found.
        int closest = high;

        // A NaN x at the result is replaced by the non-NaN neighbour whose x is nearest the
        // target.
        if (closest != -1 && Double.isNaN(getEnabledEntryForIndex(closest).getX())) {
            closest = getClosestEnabledEntryandIndex(closest, -1, x);
        }

        if (closest != -1) {
            double closestXTemp = getEnabledEntryForIndex(closest).getX();

            if (rounding == Rounding.UP) { // round up

                // In the example above, UP turns index 1 (x 10) into index 2 (x 20); NaN x values
                // on the way are skipped.
                if (closestXTemp < x && closest < getVisibleEntryCount() - 1) {

                    for (int i = closest; i < getVisibleEntryCount() - 1; i++) {

                        if (!Double.isNaN(getEnabledEntryForIndex(i + 1).getX())) {
                            closest = i + 1;
                            break;
                        }
                    }

                }

            } else if (rounding == Rounding.DOWN) { // round down

                // DOWN in the same example leaves index 1, since 10 is not above 12.
                if (closestXTemp > x && closest > 0) {

                    for (int i = closest; i > 0; i--) {

                        if (!Double.isNaN(getEnabledEntryForIndex(i - 1).getX())) {
                            closest = i - 1;
                            break;
                        }
                    }

                }
            }

            // Among entries sharing the closest x-value, pick the one closest to the given y-value
            if (!Double.isNaN(closestToY)) {

                // real holds the x read at the nearest position before any rounding step.
                double real = closestXTemp;
                // Starts at 0.0 and takes the first run entry's y unless that y is NaN.
                double closestY = 0.0;
                
                Entry temp = getEnabledEntryForIndex(closest - 1);

                int minIndex = closest;

                // We have found an entry with the given x-value! Let's make sure
                // this value is not duplicated to the left or right and return it
                while (closest > 0 && (temp.getX() == real || Double.isNaN(temp.getX()))) {

                    if (Double.isNaN(temp.getX()) == false) {
                        minIndex = closest - 1;
                    }

                    temp = getEnabledEntryForIndex(--closest - 1);
                }

                if(!Double.isNaN(getEnabledEntryForIndex(minIndex).getY())){
                    closestY = getEnabledEntryForIndex(minIndex).getY();
                }

                // Keeps the run entry whose y is nearest closestToY, with strict comparison so the
                // earliest wins a tie. Example: ys [3,8,5] with closestToY 6 go 3, then 8
                // (distance 2), then 5 (distance 1), so the index of 5 is returned.
                int childClosest = minIndex;

                //Checking the y-value for closest x-value
                for (int i = minIndex; i < getVisibleEntryCount(); i++) {

                    Entry tempchild = getEnabledEntryForIndex(i);

                    if (tempchild.getX() == real || Double.isNaN(tempchild.getX())) {

                        if (!Double.isNaN(tempchild.getX()) && !Double.isNaN(tempchild.getY()) && Math.abs(tempchild.getY() - closestToY) < Math.abs(closestY - closestToY)) {
                            closestY = tempchild.getY();
                            childClosest = i;

                        }

                    }else {
                        break;
                    }
                }

                closest = childClosest;

            }
        }
        return closest;
    }

    public void setDataSetOption(IDataSetOption dataSetOption) {
        this.dataSetOption = dataSetOption;
    }

    public IDataSetOption getDataSetOption() {
        return dataSetOption;
    }

    /**
     * Linear scan of the full list, hidden entries included; a null xStr never matches since
     * equals(null) is false.
     */
    public int getEntryIndexForXString(String xStr) {
        for (int i = 0; i < mValues.size(); i++) {

            Entry entry = mValues.get(i);
            if (entry.getxString() != null && entry.getxString().equals(xStr)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Null when no entry carries that x string.
     */
    public Entry getEntryForXString(String xStr) {

        int entryIndex = getEntryIndexForXString(xStr);
        if (entryIndex > -1) {
            return mValues.get(entryIndex);
        }

        return null;
    }

    /**
     * Returns null rather than throwing when out of range. The searches call it with minIndex - 1,
     * which can be -1, and their loops test the index before reading the null.
     */
    @Override
    public Entry getEntryForIndex(int index) {

        if (mValues != null && index >= 0 && index < mValues.size()) {
            return mValues.get(index);
        }

        return null;
    }

    /**
     * getEntryIndex returns a visible number, so it is resolved through the visible map rather
     * than the full list.
     */
    @Override
    public Entry getEntryForXValue(double x, double closestToY, Rounding rounding) {

        if (isEmptyOrHidden()) {
            return null;
        }

        int i = getEntryIndex(x, closestToY, rounding);
        if (i > -1) {
            return getEnabledEntryForIndex(i);
        }

        return null;
    }

    /**
     * Checks each top-level entry's x string first, then its subtree, returning the first match in
     * list order; null for a null xStr or an empty or hidden set.
     */
    public Entry getChildEntryForXString(String xStr) {

        Entry entry;

        if (isEmptyOrHidden() || xStr == null) {
            return null;
        }

        for (int i = 0; i < mValues.size(); i++) {

            entry = mValues.get(i);

            if (entry.getxString() != null && entry.getxString().equals(xStr)) {
                return entry;

            } else if (entry.childEntries != null) {

                Entry receivedEntry = traverseFlatTree(entry, xStr);

                if (receivedEntry != null) {
                    return receivedEntry;
                }
            }
        }

        return null;
    }

    /**
     * Null for any number the visible maps do not hold.
     */
    public Entry getEnabledEntryForIndex(int index) {

        Entry temp = null;

        if (indexEntryMapping.containsKey(index)) {
            temp = indexEntryMapping.get(index);
        }

        return temp;
    }

    public int getVisibleEntryCount() {
        return visibleEntryCount;
    }

    /**
     * Finds the nearest non-NaN visible entries before and after prevIndex. With a non-NaN xValue
     * it returns the one whose x is nearer, ties going to the later one. Example: xs
     * [1,NaN,NaN,7], prevIndex 1 and xValue 6 give distances 5 and 1, so 3. With a NaN xValue it
     * picks by index distance to nextIndex, ties going to the earlier one.
     */
    public int getClosestEnabledEntryandIndex(int prevIndex, int nextIndex, double xValue) {

        if (isEmptyOrHidden()) {
            // Returns 0, not -1, for an empty or hidden set.
            return 0;
        }

        int previousEntry = -1;
        int nextEntry = -1;
        int i;
        double prevXValue;

        for (i = prevIndex - 1; i >= 0; i--) {
            prevXValue = getEnabledEntryForIndex(i).getX();
            if (!Double.isNaN(prevXValue)) {
                previousEntry = i;
                break;
            }
        }

        for (int j = prevIndex + 1; j < getVisibleEntryCount(); j++) {


            double nextXValue = getEnabledEntryForIndex(j).getX();

            if(!Double.isNaN(nextXValue)) {
                nextEntry = j;
                break;
            }
        }

        if (previousEntry==-1){
            if (nextEntry==-1){
                return -1;
            } else {
                return nextEntry;
            }
        }

        if (nextEntry==-1){
            return previousEntry;
        }

        if (!Double.isNaN(xValue) && (Math.abs(getEnabledEntryForIndex(previousEntry).getX() - xValue) < Math.abs(getEnabledEntryForIndex(nextEntry).getX() - xValue))){
            return previousEntry;
        }else {
            if (!Double.isNaN(xValue)){
                return nextEntry;
            }else {
                // A NaN xValue with nextIndex -1 gives 0 rather than either neighbour.
                if (nextIndex==-1){
                    return 0;
                }
                if (Math.abs(previousEntry-nextIndex) <= Math.abs(nextEntry-nextIndex)){
                    return previousEntry;
                }
                return nextEntry;
            }
        }
    }

/**
 * Same neighbour rule as getClosestEnabledEntryandIndex, applied to full-list positions and
 * without the empty or hidden guard.
 */
@SuppressWarnings("Duplicates")
    public int getClosestEntryandIndex(int prevIndex, int nextIndex, double xValue) {

        int previousEntry = -1;
        int nextEntry = -1;
        int i;
        double prevXValue;

        for (i = prevIndex - 1; i >= 0; i--) {
            prevXValue = getEntryForIndex(i).getX();
            if (!Double.isNaN(prevXValue)) {
                previousEntry = i;
                break;
            }
        }

        for (int j = prevIndex + 1; j < getEntryCount(); j++) {

            double nextXValue = getEntryForIndex(j).getX();

            if(!Double.isNaN(nextXValue)) {
                nextEntry = j;
                break;
            }
        }

        if (previousEntry == -1){
            if (nextEntry == -1){
                return -1;
            } else {
                return nextEntry;
            }
        }

        if (nextEntry == -1){
            return previousEntry;
        }

        if (!Double.isNaN(xValue) && (Math.abs(getEntryForIndex(previousEntry).getX() - xValue) < Math.abs(getEntryForIndex(nextEntry).getX() - xValue))){
            return previousEntry;
        }else {
            if (!Double.isNaN(xValue)){
                return nextEntry;
            }else {
                if (nextIndex == -1){
                    return 0;
                }
                if (Math.abs(previousEntry-nextIndex) <= Math.abs(nextEntry-nextIndex)){
                    return previousEntry;
                }
                return nextEntry;
            }
        }
    }
}
