package com.zoho.charts.plot.formatter;

import com.zoho.charts.model.data.Entry;

/**
 * A data label formatter given as a single function of the value and its entry.
 */
public interface IValueFormatter {

    String getFormattedValue(double value, Entry entry);
}
