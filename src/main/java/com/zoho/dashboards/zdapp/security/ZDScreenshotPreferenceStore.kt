package com.zoho.dashboards.zdapp.security

import kotlinx.coroutines.flow.Flow

/**
 * Reads and updates whether screenshots are allowed.
 */
interface ZDScreenshotPreferenceStore {

    /**
     * Emits the stored allow-screenshots setting; collect it to follow changes.
     */
    fun allowScreenshotFlow(): Flow<Boolean>

    /**
     * Suspends while the new value is written.
     */
    suspend fun setScreenshotAllowed(allowed: Boolean)
}
