/*
 * Sorts dashboards by entity lastAccessedTime, largest value first, because entry2 is compared
 * against entry1.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.dataModals.DashboardModal

import java.util.Comparator

class WorkspacesListScrollContainerAdapterUpdateDashboardSectionSortByDescending4<T> : Comparator<DashboardModal> {

  override fun compare(entry1: DashboardModal?, entry2: DashboardModal?): Int {
    // A null on either side fails at !! with NullPointerException.
    return entry2!!.dashboardEntity.lastAccessedTime.compareTo(entry1!!.dashboardEntity.lastAccessedTime)
  }

}
