/*
 * Sorts filter value models alphabetically by their display text, ignoring letter case.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.FilterDataModal

import java.util.Comparator
import java.util.Locale

class FilterDataParserSortComparator1<T> : Comparator<FilterDataModal> {
    override fun compare(o1: FilterDataModal, o2: FilterDataModal): Int {
        // Both sides are lowercased with the default locale, so "Apple" precedes "banana", and a
        // null displayValue sorts first.
        return compareValues(o1.displayValue?.lowercase(Locale.getDefault()),o2.displayValue?.lowercase(Locale.getDefault()))
    }
}
