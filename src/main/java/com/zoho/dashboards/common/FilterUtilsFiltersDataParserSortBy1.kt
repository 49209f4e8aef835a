/*
 * Sorts filter entries by display value case-insensitively, lowercasing with the invariant locale.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.FilterDataModal

class FilterUtilsFiltersDataParserSortBy1 <T>: Comparator<T> {
    /**
     * Null display values sort first.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        (a as FilterDataModal).displayValue?.lowercase(),
        (b as FilterDataModal).displayValue?.lowercase()
    )
}
