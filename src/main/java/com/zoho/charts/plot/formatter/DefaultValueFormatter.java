package com.zoho.charts.plot.formatter;

import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.components.AxisBase;

import java.text.DecimalFormat;
import java.text.Format;

/**
 * Writes numbers with a fixed number of decimals and grouped thousands (e.g. 1,234.5 with one
 * decimal), or through a given Format.
 */
public class DefaultValueFormatter extends ValueFormatter {

    protected Format mFormat;

    protected int mDecimalDigits;

    public DefaultValueFormatter(int digits) {
        setup(digits);
    }

    public DefaultValueFormatter(Format format) {
        this.mFormat = format;
    }

    /**
     * Sets the number of decimals the formatter writes.
     */
    public void setup(int digits) {
        this.mDecimalDigits = digits;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            if (i == 0) {
                b.append(".");
            }
            b.append("0");
        }
        mFormat = new DecimalFormat("###,###,###,##0" + b);
    }

    @Override
    public String getFormattedValue(Entry entry, Object value) {
        if (value instanceof Number) {
            return mFormat.format(((Number) value).doubleValue());
        }
        return super.getFormattedValue(entry, value);
    }

    @Override
    public String getAxisLabel(double value, AxisBase axis) {
        return mFormat.format(value);
    }
}
