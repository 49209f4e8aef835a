package com.zoho.charts.plot.components;

/**
 * The chart's description text component (text style and offsets from ComponentBase).
 */
public class Description extends ComponentBase {
}
