package com.zoho.dashboards.dataModals

/**
 * Where a label sits in a cell. CellProperty defaults to Center.
 */
enum class LabelPosition {
    Center,
    Middle  // only for text
}
