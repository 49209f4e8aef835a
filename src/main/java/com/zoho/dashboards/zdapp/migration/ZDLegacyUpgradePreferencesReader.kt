/*
 * Opens the legacy app's encrypted preferences under a given name and reads them into one
 * ZDLegacyUpgradeSnapshot holding push-registration state, the two web-view flags and the theme
 * name. Each read() call opens the store afresh, and any exception from opening or reading
 * propagates to the caller.
 */
package com.zoho.dashboards.zdapp.migration

import android.content.Context
import com.zoho.dashboards.zdapp.push.ZDLegacyPushState
import com.zoho.dashboards.zdapp.launcher.openEncryptedPreferences

class ZDLegacyUpgradePreferencesReader(
    context: Context,
    internal val preferencesName: String
) {

    /**
     * Holds the application context rather than the one passed in, so a reader that is kept around
     * does not retain an activity.
     */
    private val appContext = context.applicationContext

    fun read(): ZDLegacyUpgradeSnapshot {
        // The legacy app's encrypted preferences (MasterKey AES256_GCM, keys AES256_SIV, values
        // AES256_GCM), opened the same way as the on-premise build number reader opens them.
        val legacyPreferences = openEncryptedPreferences(appContext, preferencesName)

        // Missing string keys and null values become empty strings, so every push field is
        // non-null.
        val pushState = ZDLegacyPushState(
            publicKey = legacyPreferences.getString("PnsPePublicKey", "") ?: "",
            privateKey = legacyPreferences.getString("PnsPePrivateKey", "") ?: "",
            userKey = legacyPreferences.getString("PnsUserKey", "") ?: "",
            fcmToken = legacyPreferences.getString("FcmToken", "") ?: "",
            pushyToken = legacyPreferences.getString("CNToken", "") ?: "",
            installationId = legacyPreferences.getString("Push_Installation_Id", "") ?: "",
            // The legacy flag says a registration is still needed, so registered is its negation.
            registered = !legacyPreferences.getBoolean("PushRegistrationNeeded", false),
            userPreferenceAllowed = legacyPreferences.getBoolean("PushNotificationAllowed", true)
        )

        // contains() separates an absent key from a stored false, giving null when the legacy app
        // never set the flag.
        val tableWebView = if (legacyPreferences.contains("tableWebView")) {
            legacyPreferences.getBoolean("tableWebView", false)
        } else {
            null
        }
        val pivotWebView = if (legacyPreferences.contains("pivotWebView")) {
            legacyPreferences.getBoolean("pivotWebView", false)
        } else {
            null
        }

        return ZDLegacyUpgradeSnapshot(
            pushState = pushState,
            tableWebView = tableWebView,
            pivotWebView = pivotWebView,
            theme = legacyPreferences.getString("ZD_APP_THEME", null)
        )
    }
}
