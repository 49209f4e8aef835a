/*
 * Orders Filter objects by their position field in ascending natural order using compareValues.
 */
package com.zoho.dashboards.common

import com.zoho.dashboards.dataModals.Filter

import java.util.Comparator

class FiltersDataParserSortComparator4<T> : Comparator<Filter> {
    override fun compare(o1: Filter, o2: Filter): Int {
        return compareValues(o1.position,o2.position)
    }
}
