/*
 * Orders ListDataModal items by lastAccessedTime, most recent first, by swapping compareValues
 * operands.
 */
package com.zoho.dashboards.home.views

class WorkspaceLastAccessedComparator5 : Comparator<ListDataModal> {
    override fun compare(o1: ListDataModal, o2: ListDataModal): Int =
        compareValues(o2.lastAccessedTime, o1.lastAccessedTime)
}
