package com.zoho.charts.wrapper;

import com.zoho.charts.plot.charts.ZChart;

import java.util.ArrayList;

/**
 * Prepares a chart type's data for the JavaScript layout library that places its shapes, and
 * builds the shapes from the library's answer.
 */
public interface IDataManager {

    ZChart getChart();

    /** the pages (script bundles) the data supplier must load before it can lay the data out. */
    ArrayList<String> getJsFilesToBeLoaded();
}
