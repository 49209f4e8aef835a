/*
 * Stores one report entity through the DAO. Any exception is logged and swallowed under a tag that
 * differs from the other insert helpers.
 */
package com.zoho.dashboards.database

import unnamed.AppLogger

fun insertReportEntity(
    helper: GalleryDBHelper,
    reportEntity: ReportEntity
) {
    try {
        helper.galleryDAO.insert(
            reportEntity
        )
    } catch (e: Exception) {
        AppLogger.tag("Database operation")
        AppLogger.error(e.localizedMessage.orEmpty())
    }
}
