package com.zoho.charts.model.data;

import android.graphics.Typeface;

import com.zoho.charts.plot.components.YAxis;
import com.zoho.charts.plot.formatter.ValueFormatter;

import java.util.List;

/**
 * What ChartData does to each of its data sets when it applies a setting to all of them.
 */
public interface IDataSet {

    boolean addEntry(Entry e);

    boolean removeEntry(Entry e);

    YAxis.AxisDependency getAxisDependency();

    boolean needsFormatter();

    ValueFormatter getValueFormatter();

    boolean isHighlightEnabled();

    void setHighlightEnabled(boolean enabled);

    void setDrawValues(boolean enabled);

    void setValueFormatter(ValueFormatter f);

    void setValueTextColor(int color);

    void setValueTextColors(List<Integer> colors);

    void setValueTextSize(float size);

    void setValueTypeface(Typeface tf);
}
