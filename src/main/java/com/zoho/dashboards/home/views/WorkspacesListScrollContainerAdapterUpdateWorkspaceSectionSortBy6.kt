/*
 * Sorts ListDataModal items so the smallest lastAccessedTime comes first. Equal times return zero,
 * and nulls throw.
 */
package com.zoho.dashboards.home.views

import java.util.Comparator

class WorkspacesListScrollContainerAdapterUpdateWorkspaceSectionSortBy6<T> : Comparator<ListDataModal> {

  override fun compare(entry1: ListDataModal?, entry2: ListDataModal?): Int {
    return entry1!!.lastAccessedTime.compareTo(entry2!!.lastAccessedTime)
  }

}
