/*
 * Reads one report entity by id and workspace id and logs the read. A null result means no stored
 * report matched.
 */
package com.zoho.dashboards.database

import timber.log.Timber

internal suspend fun GalleryDBHelper.loadReport(
    id: Long,
    workspaceId: Long,
    configId: Long
): ReportEntity? {
    val reportDB = if (configId == 0L) {
        galleryDAO.getReport(id,workspaceId)
    } else {
        galleryDAO.getReport(id,workspaceId)
    }
    Timber.tag("DB Operation").d("retrieveReportFromDB Data Retrieved from db")
    return reportDB
}
