/*
 * Implements the launcher's platform operations by delegating to the app host, the launcher
 * activity and its login target store. Arming privacy consent resolves the active user, migrates
 * legacy web-view settings when a legacy preferences name exists, and then requests consent. Scope
 * enhancement chooses the on-premise or the default SSO kit depending on the session. The
 * on-premise OAuth lookup checks connectivity first and returns an error result when offline.
 */
package com.zoho.dashboards.zdapp.launcher

import android.content.Context
import com.zoho.dashboards.common.SessionHelperFunctions
import com.zoho.dashboards.zdapp.auth.resolveActiveUserDetailsAfterRefresh
import com.zoho.dashboards.zdapp.di.ZDAppDataServicesRegistrar
import com.zoho.dashboards.zdapp.di.ZDAppHost
import com.zoho.dashboards.zdapp.migration.ZDLegacySettingsMigrator
import com.zoho.dashboards.zdapp.privacy.ZDPrivacyConsentController
import unnamed.ApiResult
import unnamed.Edition
import unnamed.ErrorResult
import unnamed.Feature
import unnamed.SsoService

internal class ZDLauncherPlatformImpl(
    private val activity: ZDLauncherActivity,
    private val app: ZDAppHost,
    private val appContext: Context
) : ZDLauncherPlatform {
    override suspend fun armPrivacyConsent() {
        // Returns without migrating or requesting consent when no user resolves or the user has no
        // zuid.
        val user = resolveActiveUserDetailsAfterRefresh(app) ?: return
        val identity = user.zuid ?: return
        app.legacyUpgradePreferencesName?.let { sharedPreferencesName ->
            ZDLegacySettingsMigrator.migrateWebViews(
                activity,
                sharedPreferencesName,
                app.settingsRepository::saveTableAsWebView,
                app.settingsRepository::savePivotAsWebView
            )
        }
        val consentRepository = app.privacyConsentRepository ?: return
        ZDPrivacyConsentController.requestForUserIfNeeded(identity, consentRepository)
    }

    override suspend fun clearOnPremiseCredentialsAfterValidationFailure() {
        com.zoho.dashboards.zdapp.launcher.clearOnPremiseCredentialsAfterValidationFailure(app)
    }

    // A signed-in on-premise session uses the on-premise SSO kit and asks for the on-premise scopes.
    override suspend fun ensureRequiredScopes(): ZDScopeEnhancementResult {
        // The kit for true is queried first; if no user is signed in there or no on-premise
        // session exists, the kit for false is used and no extra scopes are passed.
        var ssoService: SsoService = app.ssoKitProvider.getSSOKit(true)
        val onPremiseSignedIn = ssoService.isUserSignedIn() && app.onPremiseSession.hasSession
        if (!onPremiseSignedIn) {
            ssoService = app.ssoKitProvider.getSSOKit(false)
        }
        val scopes = if (onPremiseSignedIn) activity.onPremiseEnhancementScopes(app) else null
        return activity.awaitScopeEnhancement(ssoService, scopes)
    }

    override suspend fun fetchOnPremiseOAuthDetails(
        serverUrl: String,
        allowUntrustedSsl: Boolean
    ): ApiResult =
        if (!isNetworkAvailable()) {
            // When offline, this returns an error result without attempting the request.
            ErrorResult(ZDOnPremiseNoNetworkException())
        } else {
            // Falls back to Edition.ZA when no app variant has been registered.
            fetchValidatedOnPremiseOAuthResponse(
                serverUrl,
                ZDAppDataServicesRegistrar.currentAppVariant ?: Edition.ZA,
                activity.resolveAppVersionName(),
                allowUntrustedSsl
            )
        }

    override fun isNetworkAvailable(): Boolean = isDeviceNetworkAvailable(appContext)

    override fun isOnPremiseHostTrusted(host: String): Boolean = app.onPremiseSession.isHostTrusted(host)

    override fun isOnPremiseSupported(): Boolean = app.featureContract.isSupported(Feature.OnPremise, null)

    override suspend fun lastSuccessfulLoginTarget(): ZDLauncherLastLoginTarget? {
        // Suspends until the store has loaded, so the target is not read before it is populated.
        activity.launcherLoginTargetStore.awaitLoaded()
        return activity.launcherLoginTargetStore.lastSuccessfulLoginTarget
    }

    override fun lastSuccessfulOnPremiseHost(): String? = app.onPremiseSession.lastSuccessfulHost

    override fun markOnPremiseHostTrusted(host: String) {
        app.onPremiseSession.markHostTrusted(host)
        // Also sets the shared SessionHelperFunctions trust flag, which is a single global flag
        // rather than a per-host one.
        SessionHelperFunctions.isTrusted = true
    }

    override suspend fun sessionSnapshot(): ZDLauncherSessionSnapshot =
        activity.resolveSessionSnapshot(app)
}
