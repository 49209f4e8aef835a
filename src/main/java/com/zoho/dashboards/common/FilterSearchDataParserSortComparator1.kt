/*
 * Sorts search results of filter values alphabetically by display text, ignoring case.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.FilterDataModal

import java.util.Comparator
import java.util.Locale

class FilterSearchDataParserSortComparator1<T> : Comparator<FilterDataModal> {
    override fun compare(o1: FilterDataModal, o2: FilterDataModal): Int {
        // With default-locale lowercasing, "Cat" and "cat" tie, and any null displayValue sorts
        // ahead of text.
        return compareValues(o1.displayValue?.lowercase(Locale.getDefault()),o2.displayValue?.lowercase(Locale.getDefault()))
    }
}
