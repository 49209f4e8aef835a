/*
 * Tags chart entries that need special label or marker handling.
 */
package com.zoho.dashboards.dataModals

enum class ZDEntryType {
    NONE,
    NEGATIVE_BUTTERFLY_CHART_ENTRY,
    CONVERSION_BAR_LEVEL_MARKER_ENTRY
}
