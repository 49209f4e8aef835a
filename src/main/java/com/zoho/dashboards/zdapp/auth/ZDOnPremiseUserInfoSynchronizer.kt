package com.zoho.dashboards.zdapp.auth

import android.content.Context
import com.zoho.dashboards.zdapp.launcher.ZDOnPremiseSession
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.Logger
import unnamed.UserDetails

/**
 * ZDOnPremiseUserInfoSynchronizer owns the on-premise `/getuserdetails` synchronization flow.
 */
class ZDOnPremiseUserInfoSynchronizer(
    private val onPremiseSession: ZDOnPremiseSession,
    private val ssoKitProvider: ZDSSOKitProvider,
    private val context: Context? = null,
    private val resolveBaseUrl: () -> String? = { resolveOnPremiseBaseUrl(context, ssoKitProvider) },
    private val resolveRequestHeaders: suspend () -> Map<String, String> = {
        fetchOnPremiseRequestHeaders(context, ssoKitProvider)
    },
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val fetchUserInfoResponse: suspend (String, Map<String, String>) -> String? =
        { url, requestHeaders ->
            // A missing context and an empty response are both logged the same way.
            context?.let {
                fetchOnPremiseUserInfoResponse(
                    url = url,
                    context = it.applicationContext,
                    ssoKitProvider = ssoKitProvider,
                    requestHeaders = requestHeaders
                )
            } ?: run {
                Logger.tag("ZDOnPremUserInfo")
                Logger.log("On-premise user details fetch skipped: missing Android context.")
                null
            }
        }
) {

    // Runs on ioDispatcher and returns null when signed out, when no server base URL exists, on
    // timeout or empty fetch, or when parsing fails.
    suspend fun refresh(): UserDetails? = withContext(ioDispatcher) {
        val sso = ssoKitProvider.getSSOKit(isOnPremise = true)
        if (!sso.isUserSignedIn) {
            return@withContext null
        }

        val serverBaseUrl = sso.getServerBaseUrl()
            ?.trim()
            ?.trimEnd('/')
            ?.ifBlank { null }
            ?: return@withContext null

        // The resolver's URL wins when non-blank after trailing slashes are dropped, else the SSO
        // server URL is used.
        val resolvedBaseUrl = resolveBaseUrl()
            ?.trimEnd('/')
            ?.ifBlank { null }
            ?: serverBaseUrl
        val userDetailsUrl = "$resolvedBaseUrl/getuserdetails"
        val requestHeaders = resolveRequestHeaders()
        // A fetch longer than 30 seconds is treated like an empty response.
        val response = withTimeoutOrNull(30_000L) {
            fetchUserInfoResponse(userDetailsUrl, requestHeaders)
        }
            ?: return@withContext null

        val userDetails = parseOnPremiseUserInfo(response) ?: return@withContext null
        // Reached only after a successful parse, so no failed step saves anything.
        onPremiseSession.saveUserInfo(userDetails)
        userDetails
    }
}
