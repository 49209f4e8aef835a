/*
 * Sorts dashboards in ascending order of entity lastAccessedTime, so the smallest value comes
 * first.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.dataModals.DashboardModal

import java.util.Comparator

class WorkspacesListScrollContainerAdapterUpdateDashboardSectionSortBy5<T> : Comparator<DashboardModal> {

  override fun compare(entry1: DashboardModal?, entry2: DashboardModal?): Int {
    // Equal times return zero, and a null argument throws at !!.
    return entry1!!.dashboardEntity.lastAccessedTime.compareTo(entry2!!.dashboardEntity.lastAccessedTime)
  }

}
