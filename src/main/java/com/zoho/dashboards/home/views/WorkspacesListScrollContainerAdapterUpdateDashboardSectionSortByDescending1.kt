/*
 * Sorts dashboards by entity name Z to A, ignoring case, by comparing entry2 against entry1.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.dataModals.DashboardModal

import java.util.Comparator
import java.util.Locale

class WorkspacesListScrollContainerAdapterUpdateDashboardSectionSortByDescending1<T> : Comparator<DashboardModal> {

  override fun compare(entry1: DashboardModal?, entry2: DashboardModal?): Int {
    // Swapping the operands reverses the order: "Banana" against "apple" returns negative, so
    // "Banana" sorts first.
    return entry2!!.dashboardEntity.name.lowercase(Locale.ROOT).compareTo(entry1!!.dashboardEntity.name.lowercase(Locale.ROOT))
  }

}
