/*
 * Marks which date range field, From or To, is active, or None.
 */
package com.zoho.dashboards.zdfeature.filter.ui.editor

internal enum class DateRangeFieldSection {
    None,
    From,
    To,
}
