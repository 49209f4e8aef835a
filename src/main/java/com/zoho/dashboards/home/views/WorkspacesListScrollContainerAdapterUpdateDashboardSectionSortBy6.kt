/*
 * Sorts dashboards by the lastAccessedTime of each entity, smallest first, through that value's
 * compareTo.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.dataModals.DashboardModal

import java.util.Comparator

class WorkspacesListScrollContainerAdapterUpdateDashboardSectionSortBy6<T> : Comparator<DashboardModal> {

  override fun compare(entry1: DashboardModal?, entry2: DashboardModal?): Int {
    // Passing a null entry throws NullPointerException through the !! operator.
    return entry1!!.dashboardEntity.lastAccessedTime.compareTo(entry2!!.dashboardEntity.lastAccessedTime)
  }

}
