/*
 * Sorts ListDataModal items in ascending order by lowercased name, so "a" and "A" tie.
 */
package com.zoho.dashboards.home.views

import java.util.Comparator
import java.util.Locale

class WorkspacesListScrollContainerAdapterUpdateFavouriteSectionSortBy2<T> : Comparator<ListDataModal> {

  override fun compare(entry1: ListDataModal?, entry2: ListDataModal?): Int {
    // Either argument being null throws at the !! operator.
    return entry1!!.name.lowercase(Locale.ROOT).compareTo(entry2!!.name.lowercase(Locale.ROOT))
  }

}
