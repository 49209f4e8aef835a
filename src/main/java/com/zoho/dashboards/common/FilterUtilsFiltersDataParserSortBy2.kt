/*
 * Orders filter entries by lowercased display value under the default locale, so "apple" precedes
 * "Banana".
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.FilterDataModal
import java.util.Locale

class FilterUtilsFiltersDataParserSortBy2 <T>: Comparator<T> {
    /**
     * Null display values sort first; arguments must be FilterDataModal.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        (a as FilterDataModal).displayValue?.lowercase(Locale.getDefault()),
        (b as FilterDataModal).displayValue?.lowercase(Locale.getDefault())
    )
}
