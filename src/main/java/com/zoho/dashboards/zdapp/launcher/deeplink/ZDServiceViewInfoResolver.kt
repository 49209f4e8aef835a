package com.zoho.dashboards.zdapp.launcher.deeplink

import unnamed.ApiUnit
import unnamed.DashboardApiClient
import unnamed.DataManagerHolder
import unnamed.SuccessResult
import unnamed.ZDViewInfoModal
import unnamed.ApiFailure

/** [ZDViewInfoResolver] backed by [DashboardApiClient.fetchViewInfo]. */
class ZDServiceViewInfoResolver : ZDViewInfoResolver {
    override suspend fun resolve(viewId: Long): ZDResolvedViewInfo? {
        val apiClient = DataManagerHolder.getService().scheduleClient
        val result = apiClient.fetchViewInfo(viewId)
        // Only SuccessResult yields info. ApiFailure and ApiUnit both map to null, so callers
        // cannot tell a failure from no data.
        return when (result) {
            is SuccessResult -> (result.value as? ZDViewInfoModal)?.toResolved(viewId)
            is ApiFailure -> null
            ApiUnit -> null
        }
    }

}
