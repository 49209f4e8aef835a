/*
 * Sorts dashboards A to Z by entity name, lowercasing both names with Locale.ROOT so that letter
 * case does not change the order.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.dataModals.DashboardModal

import java.util.Comparator
import java.util.Locale

class WorkspacesListScrollContainerAdapterUpdateDashboardSectionSortBy1<T> : Comparator<DashboardModal> {

  override fun compare(entry1: DashboardModal?, entry2: DashboardModal?): Int {
    // For example, "apple" against "Banana" returns a negative value, and a null entry throws
    // NullPointerException at !!.
    return entry1!!.dashboardEntity.name.lowercase(Locale.ROOT).compareTo(entry2!!.dashboardEntity.name.lowercase(Locale.ROOT))
  }

}
