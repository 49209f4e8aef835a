package com.zoho.charts.plot.formatter;

import com.zoho.charts.model.data.Entry;
import com.zoho.charts.plot.components.AxisBase;

/**
 * Turns values into the text of data labels and axis labels. Subclasses override the forms they
 * need; by default a number is written through getAxisLabel(double, AxisBase) and anything else
 * through its toString().
 */
public abstract class ValueFormatter {

    /**
     * Text of a data label for the entry; value is the number or text the label shows.
     */
    public String getFormattedValue(Entry entry, Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Number) {
            return getAxisLabel(((Number) value).doubleValue(), null);
        }
        return value.toString();
    }

    /**
     * Text of an axis label for a category.
     */
    public String getAxisLabel(String value, AxisBase axis) {
        return value;
    }

    /**
     * Text of an axis label for a number; whole numbers are written without decimals.
     */
    public String getAxisLabel(double value, AxisBase axis) {
        if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }
}
