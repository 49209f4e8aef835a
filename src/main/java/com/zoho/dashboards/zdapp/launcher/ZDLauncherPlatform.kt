/*
 * Lists what the launcher needs from the host: connectivity and on-premise support checks, host
 * trust tracking, the stored session and login target, scope checks, on-premise OAuth lookup,
 * consent and credential clearing.
 */
package com.zoho.dashboards.zdapp.launcher

import unnamed.ApiResult

internal interface ZDLauncherPlatform {
    fun isNetworkAvailable(): Boolean

    fun isOnPremiseSupported(): Boolean

    fun lastSuccessfulOnPremiseHost(): String?

    fun isOnPremiseHostTrusted(host: String): Boolean

    fun markOnPremiseHostTrusted(host: String)

    suspend fun lastSuccessfulLoginTarget(): ZDLauncherLastLoginTarget?

    suspend fun sessionSnapshot(): ZDLauncherSessionSnapshot

    suspend fun ensureRequiredScopes(): ZDScopeEnhancementResult

    /**
     * Untrusted SSL is off unless the caller opts in.
     */
    suspend fun fetchOnPremiseOAuthDetails(
        serverUrl: String,
        allowUntrustedSsl: Boolean = false,
    ): ApiResult

    suspend fun armPrivacyConsent()

    suspend fun clearOnPremiseCredentialsAfterValidationFailure()
}
