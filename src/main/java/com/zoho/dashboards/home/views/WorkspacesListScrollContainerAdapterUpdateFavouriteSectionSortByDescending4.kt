/*
 * Sorts ListDataModal items in descending order of lastAccessedTime by swapping the operands, and
 * throws on null.
 */
package com.zoho.dashboards.home.views

import java.util.Comparator

class WorkspacesListScrollContainerAdapterUpdateFavouriteSectionSortByDescending4<T> : Comparator<ListDataModal> {

  override fun compare(entry1: ListDataModal?, entry2: ListDataModal?): Int {
    return entry2!!.lastAccessedTime.compareTo(entry1!!.lastAccessedTime)
  }

}
