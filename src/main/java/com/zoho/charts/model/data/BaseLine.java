package com.zoho.charts.model.data;

import android.graphics.Color;
import android.graphics.PathEffect;

/**
 * The value that bars grow from (instead of zero), and whether a line is drawn across the plot at
 * it.
 */
public class BaseLine {

    public double value = 0;

    public boolean showLine = true;

    public int lineColor = Color.BLACK;

    public float lineWidth = 1f;

    /** dashes of the line; null draws it solid. */
    public PathEffect pathEffect = null;
}
