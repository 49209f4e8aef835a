/*
 * Sorts ListDataModal items A to Z by name, lowercased with Locale.ROOT so letter case is ignored.
 */
package com.zoho.dashboards.home.views

import java.util.Comparator
import java.util.Locale

class WorkspacesListScrollContainerAdapterUpdateWorkspaceSectionSortBy1<T> : Comparator<ListDataModal> {

  override fun compare(entry1: ListDataModal?, entry2: ListDataModal?): Int {
    // "alpha" against "Beta" returns negative, and a null argument throws at !!.
    return entry1!!.name.lowercase(Locale.ROOT).compareTo(entry2!!.name.lowercase(Locale.ROOT))
  }

}
