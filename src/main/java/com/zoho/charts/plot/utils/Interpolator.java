package com.zoho.charts.plot.utils;

/**
 * Maps a fraction to a value between two ends (interpolate), and a value back to its fraction
 * (getPercentage).
 */
public interface Interpolator<T> {

    T interpolate(Double fraction);

    double getPercentage(T value);
}
