/*
 * Lists what a chart selection targets: nothing, an axis, series, point or filter.
 */
package com.zoho.dashboards.dataModals

/**
 * @suppress
 */
enum class ChartSelectionType {
    None, X,  Y,  Series, Point,Filter;
}
