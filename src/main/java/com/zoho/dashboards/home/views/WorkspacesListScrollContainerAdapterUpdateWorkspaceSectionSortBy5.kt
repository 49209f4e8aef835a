/*
 * Sorts ListDataModal items in ascending lastAccessedTime order, and throws NullPointerException
 * on a null argument.
 */
package com.zoho.dashboards.home.views

import java.util.Comparator

class WorkspacesListScrollContainerAdapterUpdateWorkspaceSectionSortBy5<T> : Comparator<ListDataModal> {

  override fun compare(entry1: ListDataModal?, entry2: ListDataModal?): Int {
    return entry1!!.lastAccessedTime.compareTo(entry2!!.lastAccessedTime)
  }

}
