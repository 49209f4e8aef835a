package com.zoho.charts.model.property;

/**
 * A closed interval of values, [from, to], such as one band of a colour axis.
 */
public class Range {

    public double from;

    public double to;

    /**
     * Whether the value lies in the interval, both ends included; a reversed interval counts the
     * same.
     */
    public boolean contains(double value) {
        return value >= Math.min(from, to) && value <= Math.max(from, to);
    }
}
