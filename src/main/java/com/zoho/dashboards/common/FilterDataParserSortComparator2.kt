/*
 * Orders FilterDataModal items by displayValue without regard to case.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.FilterDataModal

import java.util.Comparator
import java.util.Locale

class FilterDataParserSortComparator2<T> : Comparator<FilterDataModal> {
    override fun compare(o1: FilterDataModal, o2: FilterDataModal): Int {
        // compareValues on default-locale lowercased text: "Zeta" follows "alpha", and null
        // display values come before any text.
        return compareValues(o1.displayValue?.lowercase(Locale.getDefault()),o2.displayValue?.lowercase(Locale.getDefault()))
    }
}
