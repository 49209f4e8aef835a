/*
 * Sorts ListDataModal items by lastAccessedTime, smallest first. A null item throws
 * NullPointerException.
 */
package com.zoho.dashboards.home.views

import java.util.Comparator

class WorkspacesListScrollContainerAdapterUpdateFavouriteSectionSortBy3<T> : Comparator<ListDataModal> {

  override fun compare(entry1: ListDataModal?, entry2: ListDataModal?): Int {
    return entry1!!.lastAccessedTime.compareTo(entry2!!.lastAccessedTime)
  }

}
