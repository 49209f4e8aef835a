/*
 * Implements the push-token gateway by resolving an AccountSsoClient from the service's view-model
 * factory delegate on every call and casting each result to ApiResult. Register and unregister
 * both turn the PushRegistration into a DeviceRegistrationConfig first. Register sends it through
 * fetchUserKey and unregister through updateDeviceConfig.
 */
package com.zoho.dashboards.zdapp.push

import unnamed.AccountSsoClient
import unnamed.ApiResult
import unnamed.DataManagerHolder
import unnamed.DeviceRegistrationConfig
import unnamed.PushRegistration

/**
 * Routes device-token requests through the service's launcher repository.
 */
class ZDServicePushTokenGateway : ZDPushTokenGateway {
    override suspend fun register(registration: PushRegistration): ApiResult {
        // The client is looked up anew on each call, so nothing is cached between calls. If the
        // delegate is not an AccountSsoClient, the cast throws ClassCastException.
        val repository = DataManagerHolder.getService().tttViewModelFactory.delegate as AccountSsoClient
        return repository.fetchUserKey(registration.toDeviceConfig()) as ApiResult
    }

    override suspend fun unregister(registration: PushRegistration): ApiResult {
        val repository = DataManagerHolder.getService().tttViewModelFactory.delegate as AccountSsoClient
        return repository.updateDeviceConfig(registration.toDeviceConfig()) as ApiResult
    }

    override suspend fun fetchInstallationId(): ApiResult {
        return (DataManagerHolder.getService().tttViewModelFactory.delegate as AccountSsoClient).fetchInstallationId() as ApiResult
    }

    // The notification service's device config (the fields ExceptionMapper.toDataModel fills in the same order).
    private fun PushRegistration.toDeviceConfig() =
        DeviceRegistrationConfig(applicationId, token, installationId, osInfo, deviceName, vendor, publicKey = publicKey)
}
