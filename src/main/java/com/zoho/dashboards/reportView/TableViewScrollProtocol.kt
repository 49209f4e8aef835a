package com.zoho.dashboards.reportView

/**
 * Tells the table handler that the table rows were scrolled sideways, so the header and the other
 * rows follow.
 */
interface TableViewScrollProtocol {
    fun horizontalScroll(offset: Int)
}
