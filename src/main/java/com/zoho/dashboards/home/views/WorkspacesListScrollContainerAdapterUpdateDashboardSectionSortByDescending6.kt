/*
 * Sorts dashboards so that the largest entity lastAccessedTime comes first, by comparing entry2 to
 * entry1.
 */
package com.zoho.dashboards.home.views

import com.zoho.dashboards.dataModals.DashboardModal

import java.util.Comparator

class WorkspacesListScrollContainerAdapterUpdateDashboardSectionSortByDescending6<T> : Comparator<DashboardModal> {

  override fun compare(entry1: DashboardModal?, entry2: DashboardModal?): Int {
    // Equal times return zero and keep their relative order under a stable sort. Nulls throw at
    // !!.
    return entry2!!.dashboardEntity.lastAccessedTime.compareTo(entry1!!.dashboardEntity.lastAccessedTime)
  }

}
