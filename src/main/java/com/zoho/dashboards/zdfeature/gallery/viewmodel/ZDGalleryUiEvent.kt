/*
 * Outputs for the host: open a dashboard by workspace, org and dashboard ids, or close.
 */
package com.zoho.dashboards.zdfeature.gallery.viewmodel

sealed class ZDGalleryUiEvent {
    data class OpenDashboard(
        val workspaceId: Long,
        val orgId: Long,
        val dashboardId: Long
    ) : ZDGalleryUiEvent()

    data object Close : ZDGalleryUiEvent()
}
