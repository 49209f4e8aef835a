package com.zoho.dashboards.zdapp.migration

import android.content.Context
import com.zoho.dashboards.zdapp.push.ZDLegacyPushState
import unnamed.KeyEncryptionScheme
import unnamed.KeyScheme
import unnamed.SecurePreferences
import unnamed.SlotHolder
import unnamed.ValueEncryptionScheme

class ZDLegacyUpgradePreferencesReader(
    context: Context,
    internal val preferencesName: String
) {

    /**
     * Holding the application context keeps a long-lived reader from retaining an Activity.
     */
    private val appContext = context.applicationContext

    fun read(): ZDLegacyUpgradeSnapshot {
        val keysetHandle = SlotHolder(appContext).apply {
            setKeyScheme(KeyScheme.AES256_GCM)
        }.buildKeyset()
        val legacyPreferences = SecurePreferences.create(
            preferencesName,
            keysetHandle.keyReference,
            appContext,
            KeyEncryptionScheme.AES256_SIV,
            ValueEncryptionScheme.AES256_GCM
        )

        // Absent strings become empty strings. pushNotificationAllowed defaults to true, unlike
        // the other flag.
        val pushState = ZDLegacyPushState(
            publicKey = legacyPreferences.getString("PnsPePublicKey", "") ?: "",
            privateKey = legacyPreferences.getString("PnsPePrivateKey", "") ?: "",
            userKey = legacyPreferences.getString("PnsUserKey", "") ?: "",
            fcmToken = legacyPreferences.getString("FcmToken", "") ?: "",
            cnToken = legacyPreferences.getString("CNToken", "") ?: "",
            pushInstallationId = legacyPreferences.getString("Push_Installation_Id", "") ?: "",
            pushRegistrationNeeded = legacyPreferences.getBoolean("PushRegistrationNeeded", false),
            pushNotificationAllowed = legacyPreferences.getBoolean("PushNotificationAllowed", true)
        )

        // The contains check tells a stored false apart from an absent key. Absent gives null, so
        // the migrator skips it.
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
