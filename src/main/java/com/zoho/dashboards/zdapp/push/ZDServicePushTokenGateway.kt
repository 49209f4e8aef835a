package com.zoho.dashboards.zdapp.push

import unnamed.ApiResult
import unnamed.DataManagerHolder
import unnamed.PushRegistration

/**
 * Routes device-token requests through the service's launcher repository.
 */
class ZDServicePushTokenGateway : ZDPushTokenGateway {
    override suspend fun register(registration: PushRegistration): ApiResult {
        // The service is looked up on every call rather than cached, so each request uses whatever
        // service is current at call time.
        val repository = DataManagerHolder.getService().launcherRepository
        return repository.runTokenRequest(registration) { request -> repository.registerDeviceToken(request) }
    }

    override suspend fun unregister(registration: PushRegistration): ApiResult {
        val repository = DataManagerHolder.getService().launcherRepository
        return repository.runTokenRequest(registration) { request -> repository.unregisterDeviceToken(request) }
    }

    /**
     * No registration is involved here, so this call goes straight to the installation API instead
     * of through runTokenRequest.
     */
    override suspend fun fetchInstallationId(): ApiResult {
        return DataManagerHolder.getService().launcherRepository.installationApi.fetchInstallationId()
    }
}
