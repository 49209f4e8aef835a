/*
 * Sorts dashboards from Z to A by lowercased entity name, which reverses the ascending name order.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.dataModals.DashboardModal

import java.util.Comparator
import java.util.Locale

class WorkspacesListScrollContainerAdapterUpdateDashboardSectionSortByDescending3<T> : Comparator<DashboardModal> {

  override fun compare(entry1: DashboardModal?, entry2: DashboardModal?): Int {
    // "zeta" against "Alpha" puts "zeta" first. Equal names return zero, and null entries throw
    // NullPointerException.
    return entry2!!.dashboardEntity.name.lowercase(Locale.ROOT).compareTo(entry1!!.dashboardEntity.name.lowercase(Locale.ROOT))
  }

}
