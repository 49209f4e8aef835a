/*
 * Adapts the security library's data store to the screenshot preference interface by returning its
 * stored flag stream unchanged and passing writes to its setter.
 */
package com.zoho.dashboards.zdapp.security

import com.zoho.zdsecurity.SecurityDataStoreManager
import kotlinx.coroutines.flow.Flow

/**
 * [ZDScreenshotPreferenceStore] backed by the security library's [SecurityDataStoreManager].
 */
class ZDSecurityScreenshotPreferenceStore(
    private val securityDataStore: SecurityDataStoreManager,
) : ZDScreenshotPreferenceStore {

    /**
     * The store's flow is returned directly, with no mapping or default added here.
     */
    override fun allowScreenshotFlow(): Flow<Boolean> = securityDataStore.screenshotAllowed

    override suspend fun setScreenshotAllowed(allowed: Boolean) {
        securityDataStore.setScreenshotAllowed(allowed)
    }
}
