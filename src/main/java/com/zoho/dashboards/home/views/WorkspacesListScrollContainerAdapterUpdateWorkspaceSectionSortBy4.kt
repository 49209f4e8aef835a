/*
 * Sorts ListDataModal items by lastAccessedTime, smallest value first. A null item throws at !!.
 */
package com.zoho.dashboards.home.views

import java.util.Comparator

class WorkspacesListScrollContainerAdapterUpdateWorkspaceSectionSortBy4<T> : Comparator<ListDataModal> {

  override fun compare(entry1: ListDataModal?, entry2: ListDataModal?): Int {
    return entry1!!.lastAccessedTime.compareTo(entry2!!.lastAccessedTime)
  }

}
