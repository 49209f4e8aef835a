/*
 * Orders filter value models by displayValue, ignoring case.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.FilterDataModal

import java.util.Comparator
import java.util.Locale

class FiltersDataParserSortComparator1<T> : Comparator<FilterDataModal> {
    override fun compare(o1: FilterDataModal, o2: FilterDataModal): Int {
        // Lowercases with Locale.ROOT, so the order does not change with the device language; a
        // null displayValue sorts first.
        return compareValues(o1.displayValue?.lowercase(Locale.ROOT),o2.displayValue?.lowercase(Locale.ROOT))
    }
}
