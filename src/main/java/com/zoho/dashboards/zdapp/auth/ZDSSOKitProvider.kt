package com.zoho.dashboards.zdapp.auth

import com.zoho.dashboards.zdapp.di.ZDAppDataServicesRegistrar
import unnamed.SsoService

/**
 * Provides the active SSO/authentication engine.
 */
interface ZDSSOKitProvider {
    /** Returns the appropriate SSO service (cloud or on-premise) for the given dashboard source. */
    fun getSSOKit(isOnPremise: Boolean = false): SsoService

    /** Initializes the SSO engine. */
    fun initializeSSO()

    /**
     * Refreshes every data-services singleton that caches a credential-derived value.
     */
    fun refreshDataServices() {
        // Overriders must call this default themselves to keep the registrar refresh.
        ZDAppDataServicesRegistrar.refresh()
    }
}
