package com.zoho.dashboards.workspaceView

import com.zoho.dashboards.dataModals.DashboardModal
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.zdcore.modals.ZDViewMeta
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test

/** A workspace opened by link keeps its lists in memory: a dashboard's fetched reports reach the list's watchers. */
class WorkspaceRepositoryNoDBTest {

    @Test
    fun fetchedReportsReachTheDashboardList() {
        val repository = WorkspaceRepositoryNoDB()
        repository.dashboards.value = listOf(DashboardModal().apply { dashboardEntity.id = 7 })
        val shown = repository.dashboards.value
        val report = ReportProperties().apply { dbid = "7"; zdViewMeta = ZDViewMeta.DashboardReport(title = "Sales", viewId = 70, configId = 1) }
        repository.updateDashboardToList(DashboardProperties().apply { id = "7"; reports = arrayListOf(report) })
        // The state flow takes a list only when it differs from the one it holds; else watchers see nothing new.
        assertNotSame(shown, repository.dashboards.value)
        assertEquals(listOf(70L), repository.dashboards.value[0].reports?.map { it.reportMeta.viewId })
    }
}
