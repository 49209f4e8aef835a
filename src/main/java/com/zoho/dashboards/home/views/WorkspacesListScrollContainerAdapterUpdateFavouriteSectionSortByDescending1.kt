/*
 * Sorts ListDataModal items by name from Z to A, ignoring case. Swapping entry2 and entry1
 * reverses the ascending result.
 */
package com.zoho.dashboards.home.views

import java.util.Comparator
import java.util.Locale

class WorkspacesListScrollContainerAdapterUpdateFavouriteSectionSortByDescending1<T> : Comparator<ListDataModal> {

  override fun compare(entry1: ListDataModal?, entry2: ListDataModal?): Int {
    return entry2!!.name.lowercase(Locale.ROOT).compareTo(entry1!!.name.lowercase(Locale.ROOT))
  }

}
