/*
 * Sorts ListDataModal items by name ascending, lowercasing with Locale.ROOT so the device locale
 * cannot change the order.
 */
package com.zoho.dashboards.home.views

import java.util.Comparator
import java.util.Locale

class WorkspacesListScrollContainerAdapterUpdateWorkspaceSectionSortBy3<T> : Comparator<ListDataModal> {

  override fun compare(entry1: ListDataModal?, entry2: ListDataModal?): Int {
    // Null items fail at !!.
    return entry1!!.name.lowercase(Locale.ROOT).compareTo(entry2!!.name.lowercase(Locale.ROOT))
  }

}
