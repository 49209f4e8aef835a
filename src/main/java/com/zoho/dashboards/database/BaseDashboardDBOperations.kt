/*
 * Declares database operations for workspaces, dashboards and reports, and most of them report
 * their outcome through a completion callback instead of a return value. It also carries one
 * shared layout routine. That routine checks a dashboard's report_config entries, and for each
 * orientation in which all entries still have default sizes, it rewrites those sizes in place.
 * Non-text reports get one fixed size, and text cards get sizes based on how many sit next to each
 * other.
 */
package com.zoho.dashboards.database

import com.zoho.dashboards.dataModals.DashboardLayoutModal
import com.zoho.dashboards.dataModals.DashboardProperties
import com.zoho.dashboards.dataModals.ReportLayoutModal
import com.zoho.dashboards.dataModals.ReportMeasurementSize
import com.zoho.dashboards.dataModals.ReportProperties
import com.zoho.dashboards.dataModals.WorkSpaceProperties
import com.zoho.dashboards.common.ZDDashboardViewThemeProperties
import kotlinx.coroutines.Job

interface BaseDashboardDBOperations {
    val job: Job?

    fun clearDB(completionBlock: (() -> Unit))

    fun writeWorkspaceToDB(workspace: WorkSpaceProperties, completionBlock: (() -> Unit))

    /**
     * The default passes the workspace to its own prepareWorkspaceEntity, using the same object as
     * both receiver and argument.
     */
    fun prepareWorkspaceEntity(workspace: WorkSpaceProperties): WorkspaceEntity = workspace.prepareWorkspaceEntity(workspace)

    fun writeReportToDB(report: ReportProperties, isDataFetched: Boolean, completionBlock: (() -> Unit))

    fun writeDashboardToDB(dashboard: DashboardProperties, completionBlock: (() -> Unit))

    fun updateReportInDB(report: ReportProperties, completionBlock: () -> Unit)

    fun retrieveWorkspaceFromDB(id: Long, completionBlock: (workspaceProperties: WorkSpaceProperties?) -> Unit)

    fun retrieveWorkspaceName(id: Long, completionBlock: (name: String?) -> Unit)

    fun getWorkspaceOrgId(id: Long, onComplete: (orgId: Long) -> Unit) {

    }

    /**
     * The theme defaults to null, so callers may leave it out, and the nullable result means
     * callers must handle a missing report.
     */
    fun retrieveReportFromDB(id: Long, configId: Long, dashboardId: Long, workspaceId: Long, dashboardViewThemeProperties: ZDDashboardViewThemeProperties? = null,
                             completionBlock: (reportProperties: ReportProperties ?) -> Unit)

    /**
     * Unlike retrieveReportFromDB, this method has no default for the theme, so it must be passed,
     * even when it is null.
     */
    fun retrieveDashboardReport(dashboardId: Long, configId: Long, dashboardViewThemeProperties: ZDDashboardViewThemeProperties?, completionBlock: (reportProperties: ReportProperties?) -> Unit)

    fun writeDashboardReport(report: ReportProperties, completionBlock: () -> Unit)

    fun retrieveDashboardFromDB(id: Long, completionBlock: (dashboardProperties: DashboardProperties?) -> Unit)

    /**
     * Forwards to the companion, so implementers and static callers run the same layout rules.
     */
    fun validateLayoutSizes(reports : ArrayList<ReportProperties>, dashboardLayout : DashboardLayoutModal) {
        Companion.validateLayoutSizes(reports, dashboardLayout)
    }

    companion object{
        /**
         * Changes the measurement objects of dashboardLayout.report_config in place and returns
         * nothing. The reports list is only used to look up each config's chart type by id. A null
         * report_config counts as an empty list.
         */
        fun validateLayoutSizes(reports : ArrayList<ReportProperties>, dashboardLayout : DashboardLayoutModal){
            // Each flag stays true only if every config still has a default size in that
            // orientation, so one customised entry protects that whole orientation from being
            // rewritten.
            var isDefaultPortrait = true
            var isDefaultLandscape = true

            val reportLayouts = dashboardLayout.report_config ?: arrayListOf()

            reportLayouts.forEach {
                if (!it.measurement.portrait.isPortraitDefault()) isDefaultPortrait = false
                if (!it.measurement.landscape.isLandscapeDefault()) isDefaultLandscape = false
            }

            // If only one orientation is still default, the code below still runs but only changes
            // that orientation.
            if (!isDefaultPortrait && !isDefaultLandscape) return

            // Consecutive text cards are grouped and sized in rows of up to four
            val confirmGroups = arrayListOf<ArrayList<ReportLayoutModal>>()
            var currentGroup = arrayListOf<ReportLayoutModal>()

            reportLayouts.forEach { rConfig ->
                val rLayout = reports.firstOrNull { it.id.toLong() == rConfig.id }
                // A config with no matching report is skipped and does not end a text-card run, so
                // text cards on either side of it land in the same group.
                rLayout?.let {
                    if (it.metaChartType.isTexCard()) {
                        currentGroup.add(rConfig)
                    } else {
                        // A matched non-text report closes the current run. Starting a new list
                        // stops the stored group from growing any further.
                        if (currentGroup.isNotEmpty()) {
                            confirmGroups.add(currentGroup)
                            currentGroup = arrayListOf()
                        }
                        // Non-text reports get fixed sizes only in the orientations whose flag is
                        // still true.
                        if (isDefaultPortrait) rConfig.measurement.portrait = ReportMeasurementSize(4, 12, 4,12)
                        if (isDefaultLandscape) rConfig.measurement.landscape = ReportMeasurementSize(8, 6, 6,6)
                    }
                }
            }

            // Stores a run that reaches the end of the list, because no later non-text report
            // closed it.
            if (currentGroup.isNotEmpty()){
                confirmGroups.add(currentGroup)
            }

            confirmGroups.forEach {
                var textSize = it

                // Takes rows of four from the front while more than four cards remain, so the
                // leftover always holds 1 to 4 cards. For example, 9 cards give rows of 4, 4 and
                // 1, and 8 cards give 4 and 4. removeFirstOrNull cannot return null here because
                // the size is above four.
                while (textSize.size > 4) {
                    val internalTexts = arrayListOf<ReportLayoutModal>()
                    textSize.removeFirstOrNull()?.let { internalTexts.add(it) }
                    textSize.removeFirstOrNull()?.let { internalTexts.add(it) }
                    textSize.removeFirstOrNull()?.let { internalTexts.add(it) }
                    textSize.removeFirstOrNull()?.let { internalTexts.add(it) }

                    if (isDefaultPortrait) setPortraitTextCardSizes(internalTexts)
                    if (isDefaultLandscape) setLandscapeTextCardSizes(internalTexts)
                }

                // The leftover is sized by its own count, so a single leftover card gets the
                // one-card layout.
                if (isDefaultPortrait) setPortraitTextCardSizes(textSize)
                if (isDefaultLandscape) setLandscapeTextCardSizes(textSize)
            }
        }

        /**
         * Chooses sizes by row length, and counts outside 1 to 4 match no branch and change
         * nothing. With three cards, the first two use width 6 and the third uses width 12, which
         * is the single-card width.
         */
        private fun setPortraitTextCardSizes(textSize: ArrayList<ReportLayoutModal>) {
            when (textSize.size) {
                1 -> {
                    textSize.getOrNull(0)?.measurement?.portrait = ReportMeasurementSize(2, 12, 2, 12)
                }

                2 -> {
                    textSize.getOrNull(0)?.measurement?.portrait = ReportMeasurementSize(2, 6, 2, 6)
                    textSize.getOrNull(1)?.measurement?.portrait = ReportMeasurementSize(2, 6, 2, 6)
                }

                3 -> {
                    textSize.getOrNull(0)?.measurement?.portrait = ReportMeasurementSize(2, 6, 2, 4)
                    textSize.getOrNull(1)?.measurement?.portrait = ReportMeasurementSize(2, 6, 2, 4)
                    textSize.getOrNull(2)?.measurement?.portrait = ReportMeasurementSize(2, 12, 2, 4)
                }

                4 -> {
                    textSize.getOrNull(0)?.measurement?.portrait = ReportMeasurementSize(2, 6, 2, 4)
                    textSize.getOrNull(1)?.measurement?.portrait = ReportMeasurementSize(2, 6, 2, 4)
                    textSize.getOrNull(2)?.measurement?.portrait = ReportMeasurementSize(2, 6, 2, 4)
                    textSize.getOrNull(3)?.measurement?.portrait = ReportMeasurementSize(2, 6, 2, 4)
                }
            }
        }

        /**
         * In landscape, with three cards, the first keeps the single-card size (4, 6, 3, 6) and
         * the other two take the row-of-four size (4, 3, 3, 3).
         */
        private fun setLandscapeTextCardSizes(textSize: ArrayList<ReportLayoutModal>) {
            when (textSize.size) {
                1 -> {
                    textSize.getOrNull(0)?.measurement?.landscape = ReportMeasurementSize(4, 6, 3, 6)
                }

                2 -> {
                    textSize.getOrNull(0)?.measurement?.landscape = ReportMeasurementSize(4, 6, 3, 6)
                    textSize.getOrNull(1)?.measurement?.landscape = ReportMeasurementSize(4, 6, 3, 6)
                }

                3 -> {
                    textSize.getOrNull(0)?.measurement?.landscape = ReportMeasurementSize(4, 6, 3, 6)
                    textSize.getOrNull(1)?.measurement?.landscape = ReportMeasurementSize(4, 3, 3, 3)
                    textSize.getOrNull(2)?.measurement?.landscape = ReportMeasurementSize(4, 3, 3, 3)
                }

                4 -> {
                    textSize.getOrNull(0)?.measurement?.landscape = ReportMeasurementSize(4, 3, 3, 3)
                    textSize.getOrNull(1)?.measurement?.landscape = ReportMeasurementSize(4, 3, 3, 3)
                    textSize.getOrNull(2)?.measurement?.landscape = ReportMeasurementSize(4, 3, 3, 3)
                    textSize.getOrNull(3)?.measurement?.landscape = ReportMeasurementSize(4, 3, 3, 3)
                }

            }
        }
    }
}
