/*
 * Orders FilterDataModal search results by displayValue, case-insensitively.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.FilterDataModal

import java.util.Comparator
import java.util.Locale

class FilterSearchDataParserSortComparator2<T> : Comparator<FilterDataModal> {
    override fun compare(o1: FilterDataModal, o2: FilterDataModal): Int {
        // compareValues sees lowercased text, so "Delta" sorts before "echo"; a null displayValue
        // sorts before every non-null one.
        return compareValues(o1.displayValue?.lowercase(Locale.getDefault()),o2.displayValue?.lowercase(Locale.getDefault()))
    }
}
