/*
 * Sorts ListDataModal items by lowercased name in descending order. "b" before "A" gives a
 * negative result, and nulls throw.
 */
package com.zoho.dashboards.home.views

import java.util.Comparator
import java.util.Locale

class WorkspacesListScrollContainerAdapterUpdateFavouriteSectionSortByDescending2<T> : Comparator<ListDataModal> {

  override fun compare(entry1: ListDataModal?, entry2: ListDataModal?): Int {
    return entry2!!.name.lowercase(Locale.ROOT).compareTo(entry1!!.name.lowercase(Locale.ROOT))
  }

}
