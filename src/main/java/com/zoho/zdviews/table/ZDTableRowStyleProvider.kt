/*
 * Supplies the font color, background color and border for each column, looked up by column index.
 */
package com.zoho.zdviews.table

import androidx.compose.ui.graphics.Color
import com.zoho.zdcore.zdtable.table.ZDTableState

interface ZDTableRowStyleProvider {
    fun getFontColor(colIndex : Int) : Color
    fun getBackgroundColor(colIndex : Int) : Color
    fun getBorder(colIndex : Int) : ZDTableState.Cell.Border
}
