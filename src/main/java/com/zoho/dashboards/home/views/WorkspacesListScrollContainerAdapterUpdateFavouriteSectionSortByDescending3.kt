/*
 * Sorts ListDataModal items by lastAccessedTime, largest first, because entry2 is compared against
 * entry1. Nulls throw.
 */
package com.zoho.dashboards.home.views

import java.util.Comparator

class WorkspacesListScrollContainerAdapterUpdateFavouriteSectionSortByDescending3<T> : Comparator<ListDataModal> {

  override fun compare(entry1: ListDataModal?, entry2: ListDataModal?): Int {
    return entry2!!.lastAccessedTime.compareTo(entry1!!.lastAccessedTime)
  }

}
