/*
 * Sorts ListDataModal items by case-insensitive name in ascending order, so equal names ignoring
 * case return zero.
 */
package com.zoho.dashboards.home.views

import java.util.Comparator
import java.util.Locale

class WorkspacesListScrollContainerAdapterUpdateWorkspaceSectionSortBy2<T> : Comparator<ListDataModal> {

  override fun compare(entry1: ListDataModal?, entry2: ListDataModal?): Int {
    // A null on either side throws NullPointerException.
    return entry1!!.name.lowercase(Locale.ROOT).compareTo(entry2!!.name.lowercase(Locale.ROOT))
  }

}
