package com.zoho.dashboards.zdfeature.gallery.viewmodel

import kotlinx.coroutines.CoroutineScope
import unnamed.DashboardListProducer

/**
 * Creates [DashboardListProducer] instances scoped to [CoroutineScope].
 */
fun interface ZDGalleryDashboardListProducerProvider {
    /** Creates a dashboard list producer for the given workspace and scope. */
    fun create(workspaceId: Long, scope: CoroutineScope): DashboardListProducer
}
