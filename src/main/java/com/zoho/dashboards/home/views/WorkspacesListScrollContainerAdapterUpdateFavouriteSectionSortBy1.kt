/*
 * Sorts ListDataModal items A to Z by name, ignoring case through Locale.ROOT lowercasing.
 */
package com.zoho.dashboards.home.views

import java.util.Comparator
import java.util.Locale

class WorkspacesListScrollContainerAdapterUpdateFavouriteSectionSortBy1<T> : Comparator<ListDataModal> {

  override fun compare(entry1: ListDataModal?, entry2: ListDataModal?): Int {
    // A null item throws NullPointerException at !!.
    return entry1!!.name.lowercase(Locale.ROOT).compareTo(entry2!!.name.lowercase(Locale.ROOT))
  }

}
