package com.zoho.dashboards.reportView

/**
 * Calls the table's adapters make to the table handler: scrolling to a cell and the column and
 * row resize handles.
 */
interface TableViewResizeProtoCol {
    /** Column whose resize handle is shown, or -1. */
    var columnIndex: Int
    /** Row whose resize handle is shown, or -1. */
    var rowIndex: Int
    fun scrollToColumn(index: Int)
    fun scrollToRow(index: Int)
    fun updateResizeView()
    fun moveResizeView(dx: Int, dy: Int)
    fun addWithResizeView(x: Float, index: Int)
    fun addHeightResizeView(y: Float, index: Int)
    fun removeResizeView()
    fun computeHorizontalScrollContentSize()
}
