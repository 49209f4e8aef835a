/*
 * Holds one row's height, per-column widths and an optional selected column index.
 */
package com.zoho.zdviews.table

data class ZDTableRowStyle(val height : Float, val columnWidths : List<Float>, val selectedColumn : Int? = null)
