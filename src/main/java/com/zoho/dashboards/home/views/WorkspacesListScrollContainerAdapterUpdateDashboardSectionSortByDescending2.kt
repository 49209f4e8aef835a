/*
 * Sorts dashboards by case-insensitive entity name in descending order, lowercasing both names
 * with Locale.ROOT.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.dataModals.DashboardModal

import java.util.Comparator
import java.util.Locale

class WorkspacesListScrollContainerAdapterUpdateDashboardSectionSortByDescending2<T> : Comparator<DashboardModal> {

  override fun compare(entry1: DashboardModal?, entry2: DashboardModal?): Int {
    // Because entry2 is the receiver, a larger name yields a negative value and is placed earlier.
    // Nulls throw at !!.
    return entry2!!.dashboardEntity.name.lowercase(Locale.ROOT).compareTo(entry1!!.dashboardEntity.name.lowercase(Locale.ROOT))
  }

}
