/*
 * Sorts dashboards by lowercased entity name, A to Z, using Locale.ROOT so results match on every
 * device locale.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.dataModals.DashboardModal

import java.util.Comparator
import java.util.Locale

class WorkspacesListScrollContainerAdapterUpdateDashboardSectionSortBy3<T> : Comparator<DashboardModal> {

  override fun compare(entry1: DashboardModal?, entry2: DashboardModal?): Int {
    // Lowercasing first places "alpha" before "Beta", which a raw compareTo would reverse. A null
    // argument throws NullPointerException.
    return entry1!!.dashboardEntity.name.lowercase(Locale.ROOT).compareTo(entry2!!.dashboardEntity.name.lowercase(Locale.ROOT))
  }

}
