package com.zoho.dashboards.zdapp.di

import com.zoho.dashboards.common.LegacyStartupReady
import com.zoho.dashboards.zdapp.ZDAnalyticsContract
import com.zoho.dashboards.zdapp.ZDLegalUrlsContract
import com.zoho.dashboards.zdapp.auth.ZDSSOKitProvider
import com.zoho.dashboards.zdapp.launcher.ZDOnPremiseSession
import com.zoho.dashboards.zdapp.privacy.data.ZDPrivacyConsentRepository
import com.zoho.dashboards.zdapp.push.ZDPushRuntime
import com.zoho.dashboards.zdapp.settings.ZDSettingsItemsProvider
import com.zoho.dashboards.zdfeature.settings.viewmodel.ZDSettingsRepositoryProtocol
import unnamed.FeatureSupport
import unnamed.NotificationText as ResourceString
import unnamed.TargetTypeProvider

/**
 * Composition host implemented by the Android Application; exposes the app's contracts,
 * repositories and resources to shared call-sites.
 */
interface ZDAppHost : LegacyStartupReady {
    /** Environment contract. */
    val environmentContract: TargetTypeProvider

    /** Legal/privacy URL source for settings and privacy flows. */
    val legalUrlsContract: ZDLegalUrlsContract

    /** Feature-gating contract. */
    val featureContract: FeatureSupport

    /** Optional push runtime; null by default. */
    val pushRuntime: ZDPushRuntime?
        get() = null

    /** Optional legacy preferences name used on upgrade; null by default. */
    val legacyUpgradePreferencesName: String?
        get() = null

    /** On-premise user/session source. */
    val onPremiseSession: ZDOnPremiseSession

    /** SSO/auth provider contract. */
    val ssoKitProvider: ZDSSOKitProvider

    /** App analytics contract. */
    val analyticsContract: ZDAnalyticsContract

    /** Settings repository. */
    val settingsRepository: ZDSettingsRepositoryProtocol

    /** Splash logo resource id. */
    val splashLogoRes: Int

    /** Settings about-logo resource id. */
    val aboutLogoRes: Int

    /** App-name resource. */
    val appNameResource: ResourceString

    /** Settings item factory. */
    val settingsItemsProvider: ZDSettingsItemsProvider

    /** Privacy consent state source. */
    val privacyConsentRepository: ZDPrivacyConsentRepository

    /** The host is ready immediately; nothing to wait for. */
    override suspend fun awaitStartupReady() {
    }

    /** Reloads cached on-premise user info through the host's synchronizer. */
    suspend fun refreshOnPremiseUserInfo() {
        // Requires the host to be an Android Context, or this throws. Every call on the same host
        // reuses one synchronizer, so repeated refreshes share its state instead of building a new
        // one each time.
        cachedOnPremiseUserInfoSynchronizer().refresh()
    }
}
