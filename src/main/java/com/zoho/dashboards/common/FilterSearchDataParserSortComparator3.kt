/*
 * Case-insensitive alphabetical comparator for filter value models, keyed on displayValue.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.FilterDataModal

import java.util.Comparator
import java.util.Locale

class FilterSearchDataParserSortComparator3<T> : Comparator<FilterDataModal> {
    override fun compare(o1: FilterDataModal, o2: FilterDataModal): Int {
        // The default locale drives lowercasing; equal text in different case ties, and null
        // display values come first.
        return compareValues(o1.displayValue?.lowercase(Locale.getDefault()),o2.displayValue?.lowercase(Locale.getDefault()))
    }
}
