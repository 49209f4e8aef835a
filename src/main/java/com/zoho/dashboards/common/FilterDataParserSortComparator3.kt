/*
 * Alphabetical, case-insensitive ordering of filter value models by their displayValue.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.FilterDataModal

import java.util.Comparator
import java.util.Locale

class FilterDataParserSortComparator3<T> : Comparator<FilterDataModal> {
    override fun compare(o1: FilterDataModal, o2: FilterDataModal): Int {
        // Lowercasing uses the default locale, so "b" and "B" compare equal, and a null
        // displayValue ranks lowest.
        return compareValues(o1.displayValue?.lowercase(Locale.getDefault()),o2.displayValue?.lowercase(Locale.getDefault()))
    }
}
