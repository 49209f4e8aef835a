/*
 * Supplies per-column background color, font color and border edges for a row.
 */
package com.zoho.dashboards.zdfeature.reports.table

import androidx.compose.ui.graphics.Color
import unnamed.CellEdges

interface ZDTableRowStyleProvider {
    fun getBackgroundColor(colIndex: Int): Color
    fun getFontColor(colIndex: Int): Color
    fun getBorder(colIndex: Int): CellEdges
}
