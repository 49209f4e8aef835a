/*
 * Sorts dashboards by entity name in ascending, case-insensitive order, lowercasing with
 * Locale.ROOT so the device locale has no effect.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.dataModals.DashboardModal

import java.util.Comparator
import java.util.Locale

class WorkspacesListScrollContainerAdapterUpdateDashboardSectionSortBy2<T> : Comparator<DashboardModal> {

  override fun compare(entry1: DashboardModal?, entry2: DashboardModal?): Int {
    // "Report" and "report" compare equal and return zero, and either entry being null throws at
    // !!.
    return entry1!!.dashboardEntity.name.lowercase(Locale.ROOT).compareTo(entry2!!.dashboardEntity.name.lowercase(Locale.ROOT))
  }

}
