/*
 * Immutable folder choice for saving; validation only checks that one is selected.
 */
package com.zoho.dashboards.zdfeature.askzia

data class ZDAskZiaReportSaveFolderDestination(
    val folderId: String,
    val name: String,
    val hierarchyLevel: Int
)
