/*
 * Orders items by name in reverse alphabetical order, ignoring case, by comparing lowercased names
 * with operands swapped.
 */
package com.zoho.dashboards.home.views

class WorkspaceNameComparator2 : Comparator<ListDataModal> {
    override fun compare(o1: ListDataModal, o2: ListDataModal): Int = compareValues(o2.name.lowercase(), o1.name.lowercase())
}
