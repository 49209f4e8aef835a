/*
 * Leaves entry storage and lookup to subclasses through the abstract methods, and builds the
 * shared behaviour on top of them: contains walks the entries by index, while the colour and
 * value-text getters pick from lists by index modulo their size. The constructors seed each list
 * with one colour so those getters always find a value. setValueFormatter wraps a value-based
 * IValueFormatter in a ValueFormatter, and copy hands the appearance settings to a subclass's
 * duplicate.
 */
package com.zoho.charts.model.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.formatter.IValueFormatter;
import com.zoho.charts.plot.formatter.ValueFormatter;
import com.zoho.charts.plot.utils.MPPointF;
import com.zoho.charts.plot.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Appearance and behaviour shared by every data set: label, colours, visibility, the axis it is
 * drawn against and how its value labels look.
 */
public abstract class BaseDataSet implements IDataSet {

    /** colours of the set; entry i takes colour i modulo the count. */
    protected List<Integer> mColors;

    /** colours of the value labels; entry i takes colour i modulo the count. */
    protected List<Integer> mValueColors;

    /**
     * The no-argument constructor leaves this default; the label constructor replaces it after
     * running that constructor.
     */
    private String mLabel = "DataSet";

    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;

    /** whether the set's entries can be highlighted by touch. */
    public boolean highlightEnabled = true;

    /** whether the value labels are drawn. */
    public boolean drawValues = true;

    /** whether entry icons are drawn; the library's renderers draw none. */
    public boolean drawIcons = true;

    protected ValueFormatter mValueFormatter;

    protected Typeface mValueTypeface;

    /**
     * Replaced in the constructor by 10 dp converted to pixels.
     */
    protected float mValueTextSize = 17f;

    /**
     * Kept for the set's lifetime; setValueOffset writes into it rather than storing the caller's
     * point.
     */
    protected MPPointF mValueOffset = new MPPointF();

    protected boolean mVisible = true;

    protected boolean mNeedLegend = true;

    public BaseDataSet() {
        mColors = new ArrayList<>();
        mValueColors = new ArrayList<>();
        mColors.add(Color.rgb(140, 234, 255));
        mValueColors.add(Color.BLACK);
        mValueTextSize = Utils.convertDpToPixel(10f);
    }

    public BaseDataSet(String label) {
        // Runs the no-argument constructor first, so the colour lists and text size are set before
        // the label is.
        this();
        this.mLabel = label;
    }

    public abstract List<Entry> getValues();

    public abstract int getEntryCount();

    public abstract Entry getEntryForIndex(int index);

    public abstract int getEntryIndex(Entry e);

    public abstract int getEntryIndex(double x, double closestToY, DataSet.Rounding rounding);

    public abstract Entry getEntryForXValue(double x, double closestToY);

    public abstract Entry getEntryForXValue(double x, double closestToY, DataSet.Rounding rounding);

    public abstract List<Entry> getVisibleEntriesForXValue(double xValue);

    public abstract void addEntryOrdered(Entry e);

    public abstract void calcMinMax();

    public abstract void clear();

    public abstract double getYMin();

    public abstract double getYMax();

    public abstract double getXMin();

    public abstract double getXMax();

    /**
     * Whether the entry is one of the set's own entries.
     */
    public boolean contains(Entry e) {
        // A linear scan by index using the entries' equals, so its cost grows with the entry
        // count.
        for (int i = 0; i < getEntryCount(); i++) {
            if (getEntryForIndex(i).equals(e)) {
                return true;
            }
        }
        return false;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public int getColor() {
        // The list must not be empty, since get(0) would throw.
        return mColors.get(0);
    }

    public int getColor(int index) {
        // With three colours, index 4 gives colour 1 and index -2 gives colour 2; an empty list
        // makes the modulo divide by zero.
        return mColors.get(Math.abs(index) % mColors.size());
    }

    public void setColors(List<Integer> colors) {
        // Keeps the caller's list itself, so changes to it later show in the set.
        this.mColors = colors;
    }

    /**
     * Makes the set one colour.
     */
    public void setColor(int color) {
        // A fresh list, not a cleared one, so any list passed to setColors earlier is left
        // untouched.
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public boolean isNeedLegend() {
        return mNeedLegend;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    @Override
    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    /**
     * Whether the set has no formatter of its own yet, so the chart's default one applies.
     */
    @Override
    public boolean needsFormatter() {
        return mValueFormatter == null;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    @Override
    public void setValueFormatter(ValueFormatter f) {
        mValueFormatter = f;
    }

    /**
     * Takes a formatter given as a function of the value and its entry.
     */
    public void setValueFormatter(final IValueFormatter f) {
        // Null clears the formatter, so needsFormatter becomes true and the chart's default
        // applies again.
        if (f == null) {
            mValueFormatter = null;
            return;
        }
        mValueFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(Entry entry, Object value) {
                // A Number value is passed on as a double, so an Integer 5 arrives as 5.0; any
                // other value falls back to the entry's y, or NaN when there is no entry.
                if (value instanceof Number) {
                    return f.getFormattedValue(((Number) value).doubleValue(), entry);
                }
                return f.getFormattedValue(entry != null ? entry.getY() : Double.NaN, entry);
            }
        };
    }

    public int getValueTextColor() {
        return mValueColors.get(0);
    }

    public int getValueTextColor(int index) {
        // Same modulo rule as getColor(int); the list must not be empty.
        return mValueColors.get(Math.abs(index) % mValueColors.size());
    }

    @Override
    public void setValueTextColor(int color) {
        mValueColors = new ArrayList<>();
        mValueColors.add(color);
    }

    @Override
    public void setValueTextColors(List<Integer> colors) {
        mValueColors = colors;
    }

    public Typeface getValueTypeface() {
        return mValueTypeface;
    }

    @Override
    public void setValueTypeface(Typeface tf) {
        mValueTypeface = tf;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    @Override
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public MPPointF getValueOffset() {
        return mValueOffset;
    }

    public void setValueOffset(MPPointF offset) {
        // Copies the coordinates, so changing the caller's point later has no effect here.
        mValueOffset.x = offset.x;
        mValueOffset.y = offset.y;
    }

    /**
     * Copies the appearance settings of this set into the given one.
     */
    protected void copy(BaseDataSet baseDataSet) {
        // The colour lists are new lists, so the two sets can change colours separately; the
        // formatter and typeface are shared as the same objects.
        baseDataSet.mAxisDependency = mAxisDependency;
        baseDataSet.mColors = new ArrayList<>(mColors);
        baseDataSet.mValueColors = new ArrayList<>(mValueColors);
        baseDataSet.mLabel = mLabel;
        baseDataSet.highlightEnabled = highlightEnabled;
        baseDataSet.drawValues = drawValues;
        baseDataSet.mValueFormatter = mValueFormatter;
        baseDataSet.mValueTypeface = mValueTypeface;
        baseDataSet.mValueTextSize = mValueTextSize;
        baseDataSet.mValueOffset = MPPointF.getInstance(mValueOffset);
        baseDataSet.mVisible = mVisible;
        baseDataSet.mNeedLegend = mNeedLegend;
    }
}
