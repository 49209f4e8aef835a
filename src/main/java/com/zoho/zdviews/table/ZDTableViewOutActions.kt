/*
 * Callbacks for cell clicks and for reaching the end of the list.
 */
package com.zoho.zdviews.table

import com.zoho.zdcore.zdtable.table.ZDTableState

interface ZDTableViewOutActions {
    fun onCellClicked(cell : ZDTableState.Cell)

    fun onListEndReached(rowIndex: Int)
}
