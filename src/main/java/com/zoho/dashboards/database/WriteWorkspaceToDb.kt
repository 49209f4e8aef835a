/*
 * Runs the workspace insert on the IO dispatcher, then logs and calls completionBlock in the
 * caller's context, but only if the insert returns normally.
 */
package com.zoho.dashboards.database

import java.util.ArrayList
import unnamed.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun writeWorkspaceToDb(
    completionBlock: () -> Unit,
    helper: GalleryDBHelper,
    workspaceEntity: WorkspaceEntity,
    dashboardEntities: ArrayList<DashboardEntity>,
    dashboardIds: List<Long>,
    reportEntities: ArrayList<ReportEntity>,
    reportIds: List<Long>
) {
    withContext(Dispatchers.IO) {
        insertWorkspaceEntity(
            helper,
            workspaceEntity,
            dashboardEntities,
            dashboardIds,
            reportEntities,
            reportIds
        )
    }

    AppLogger.tag("DB Operation")
    AppLogger.info("writeWorkspaceToDB Ended")

    // A DAO exception from insertWorkspaceEntity propagates out of withContext, so it skips both
    // the log and this callback and reaches the caller instead.
    completionBlock()
}
