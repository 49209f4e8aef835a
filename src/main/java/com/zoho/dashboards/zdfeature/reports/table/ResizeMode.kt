package com.zoho.dashboards.zdfeature.reports.table

/**
 * Modes that define how the table reacts to column resizing actions.
 */
enum class ResizeMode {
    ResizeLeft,

    ResizeRight,

    ResizeBoth
}
