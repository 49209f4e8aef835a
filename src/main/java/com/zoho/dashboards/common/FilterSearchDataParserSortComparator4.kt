/*
 * Sorts filter value search results by display text, treating upper and lower case alike.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.FilterDataModal

import java.util.Comparator
import java.util.Locale

class FilterSearchDataParserSortComparator4<T> : Comparator<FilterDataModal> {
    override fun compare(o1: FilterDataModal, o2: FilterDataModal): Int {
        // "Mango" precedes "orange" after default-locale lowercasing; a missing displayValue sorts
        // ahead of all text.
        return compareValues(o1.displayValue?.lowercase(Locale.getDefault()),o2.displayValue?.lowercase(Locale.getDefault()))
    }
}
