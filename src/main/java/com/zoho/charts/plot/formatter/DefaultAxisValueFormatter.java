/*
 * The decimal pattern is built once, in the constructor. For example, digits 2 gives
 * "###,###,###,##0.00", so 1234.5 is written as "1,234.50"; digits 0 or fewer adds no decimal
 * part.
 */
package com.zoho.charts.plot.formatter;

import com.zoho.charts.plot.components.AxisBase;

import java.text.DecimalFormat;

/**
 * Default formatter of axis labels: a fixed number of decimals with grouped thousands.
 */
public class DefaultAxisValueFormatter extends ValueFormatter {

    protected DecimalFormat mFormat;

    protected int digits;

    public DefaultAxisValueFormatter(int digits) {
        this.digits = digits;
        StringBuilder b = new StringBuilder();
        // The dot goes in only before the first zero, so the decimal part never starts with an
        // empty dot.
        for (int i = 0; i < digits; i++) {
            if (i == 0) {
                b.append(".");
            }
            b.append("0");
        }
        mFormat = new DecimalFormat("###,###,###,##0" + b);
    }

    @Override
    public String getAxisLabel(double value, AxisBase axis) {
        return mFormat.format(value);
    }

    public int getDecimalDigits() {
        return digits;
    }
}
