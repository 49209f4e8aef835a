package com.zoho.dashboards.zdapp.push

import unnamed.ApiResult
import unnamed.PushRegistration

/**
 * Seam to the push-registration backend. Each method returns an [ApiResult].
 */
interface ZDPushTokenGateway {
    /**
     * Register and unregister take the same PushRegistration; outcomes come back as ApiResult
     * values.
     */
    suspend fun register(registration: PushRegistration): ApiResult
    suspend fun unregister(registration: PushRegistration): ApiResult
    suspend fun fetchInstallationId(): ApiResult
}
