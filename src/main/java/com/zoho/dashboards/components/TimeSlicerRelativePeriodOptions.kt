/*
 * Turns a filter's base list values into display-to-reference pairs for relative period choices,
 * and returns nothing once a start range is set. Each entry is trimmed first. Entries with a blank
 * side, or with the default reference, are dropped.
 */
package com.zoho.dashboards.components

import java.math.BigDecimal

internal object TimeSlicerRelativePeriodOptions {

    fun build(
        startRange: BigDecimal?,
        baseListValues: Iterable<com.zoho.dashboards.dataModals.FilterDataModal>
    ): List<Pair<String, String>> {
        if (startRange != null) return emptyList()
        return baseListValues
            .mapNotNull { item -> mapItem(item) }
    }

    internal fun mapItem(item: com.zoho.dashboards.dataModals.FilterDataModal): Pair<String, String>? {
        val refValue = item.referenceValue?.trim()
        val displayValue = item.displayValue?.trim()
        if (refValue.isNullOrEmpty() || displayValue.isNullOrEmpty()) return null

        return when (refValue) {
            TimeSlicerValidationHelper.DEF_VAL_REFERENCE -> null

            else -> displayValue to refValue
        }
    }
}
