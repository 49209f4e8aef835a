/*
 * Sorts filter value models by display text regardless of letter case.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.FilterDataModal

import java.util.Comparator
import java.util.Locale

class FiltersDataParserSortComparator3<T> : Comparator<FilterDataModal> {
    override fun compare(o1: FilterDataModal, o2: FilterDataModal): Int {
        // compareValues on default-locale lowercased displayValue, so case differences tie and a
        // null value comes first.
        return compareValues(o1.displayValue?.lowercase(Locale.getDefault()),o2.displayValue?.lowercase(Locale.getDefault()))
    }
}
