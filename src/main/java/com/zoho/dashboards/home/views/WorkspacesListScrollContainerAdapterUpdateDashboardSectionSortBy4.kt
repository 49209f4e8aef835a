/*
 * Sorts dashboards by their entity's lastAccessedTime, smallest value first, using that value's
 * own compareTo.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.dataModals.DashboardModal

import java.util.Comparator

class WorkspacesListScrollContainerAdapterUpdateDashboardSectionSortBy4<T> : Comparator<DashboardModal> {

  override fun compare(entry1: DashboardModal?, entry2: DashboardModal?): Int {
    // A null entry fails at !! with NullPointerException.
    return entry1!!.dashboardEntity.lastAccessedTime.compareTo(entry2!!.dashboardEntity.lastAccessedTime)
  }

}
