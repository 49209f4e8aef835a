/*
 * Exposes relative period options for a filter, empty unless isRelVal is true.
 */
package com.zoho.dashboards.components

internal fun com.zoho.dashboards.dataModals.Filter.timeSlicerRelativePeriodOptions(): List<Pair<String, String>> {
    if (!isRelVal) return emptyList()
    return TimeSlicerRelativePeriodOptions.build(startRange, baseListValues)
}
