/*
 * Sorts dashboards in descending order of entity lastAccessedTime by swapping the comparison
 * operands.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.dataModals.DashboardModal

import java.util.Comparator

class WorkspacesListScrollContainerAdapterUpdateDashboardSectionSortByDescending5<T> : Comparator<DashboardModal> {

  override fun compare(entry1: DashboardModal?, entry2: DashboardModal?): Int {
    // A larger lastAccessedTime on entry1 yields a negative value, so that dashboard is placed
    // earlier.
    return entry2!!.dashboardEntity.lastAccessedTime.compareTo(entry1!!.dashboardEntity.lastAccessedTime)
  }

}
