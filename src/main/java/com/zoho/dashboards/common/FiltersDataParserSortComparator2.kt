/*
 * Alphabetical, case-insensitive comparator over FilterDataModal displayValue.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.FilterDataModal

import java.util.Comparator
import java.util.Locale

class FiltersDataParserSortComparator2<T> : Comparator<FilterDataModal> {
    override fun compare(o1: FilterDataModal, o2: FilterDataModal): Int {
        // After default-locale lowercasing, "Kiwi" precedes "lemon", and null display values
        // precede any text.
        return compareValues(o1.displayValue?.lowercase(Locale.getDefault()),o2.displayValue?.lowercase(Locale.getDefault()))
    }
}
