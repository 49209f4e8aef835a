package com.zoho.dashboards.zdapp.launcher

import com.zoho.dashboards.zdapp.di.network.OnPremiseRequestUtil
import java.net.URI
import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import unnamed.ApiResult
import unnamed.ApiUnit
import unnamed.AppLogger
import unnamed.SuccessResult
import unnamed.ApiFailure

/**
 * On-premise launcher form logic: validates input, resolves the server URL and turns a Connect
 * action or a fetched OAuth response into the next form or login-modal state.
 */
internal class ZDOnPremiseFormController {

    /** Result of a user-initiated Connect action. */
    sealed class ConnectOutcome {
        data class UpdateForm(val state: ZDOnPremiseState) : ConnectOutcome()
        data class FetchOAuth(val state: ZDOnPremiseState) : ConnectOutcome()
        data class LaunchLogin(
            val state: ZDOnPremiseState,
            val auth: ZDLauncherOnPremiseAuthModal,
        ) : ConnectOutcome()
    }

    /** Host name and port taken from a server address, used as Host Name tab defaults. */
    data class HostDetails(val hostName: String, val portNumber: String)

    /** Clears the current error while preserving retained host fields. */
    fun dismissError(state: ZDOnPremiseState): ZDOnPremiseState =
        state.copy(errorKey = null)

    /** Clears the loading and SSL-consent state. */
    fun dismissSslConsent(state: ZDOnPremiseState): ZDOnPremiseState =
        state.copy(isConnecting = false, showSslConsent = false, allowUntrustedSsl = false)

    /** Creates the initial on-premise form state. */
    fun initialForm(retainedHost: String = ""): ZDOnPremiseState {
        val normalizedHost = normalizeServerUrl(retainedHost)
        val details = parseHostDetails(normalizedHost)
        return ZDOnPremiseState(
            selectedTab = OnPremiseTab.WebsiteAddress,
            serverUrl = normalizedHost,
            hostName = details?.hostName.orEmpty(),
            portNumber = details?.portNumber.orEmpty(),
        )
    }

    /** Validates input for the active tab and emits either field errors or the next workflow step. */
    fun onConnectRequested(state: ZDOnPremiseState): ConnectOutcome =
        when (state.selectedTab) {
            OnPremiseTab.WebsiteAddress -> {
                if (resolveServerUrl(state) == null) {
                    ConnectOutcome.UpdateForm(
                        state = state.copy(
                            errorKey = null,
                            serverUrlErrorKey = ZDLauncherError.InvalidServerAddress,
                        )
                    )
                } else {
                    // Consent flags are reset, so each new Connect has to obtain SSL consent
                    // again.
                    ConnectOutcome.FetchOAuth(
                        state = state.copy(
                            errorKey = null,
                            serverUrlErrorKey = null,
                            hostErrorKey = null,
                            portErrorKey = null,
                            showSslConsent = false,
                            allowUntrustedSsl = false,
                        )
                    )
                }
            }

            OnPremiseTab.HostName -> {
                val hostError = validateHostName(state.hostName)
                val portError = validatePort(state.portNumber)
                // Both checks always run, so host and port errors can be shown together.
                if (hostError != null || portError != null) {
                    ConnectOutcome.UpdateForm(
                        state = state.copy(
                            errorKey = null,
                            hostErrorKey = hostError,
                            portErrorKey = portError,
                        )
                    )
                } else {
                    ConnectOutcome.FetchOAuth(
                        state = state.copy(
                            errorKey = null,
                            serverUrlErrorKey = null,
                            hostErrorKey = null,
                            portErrorKey = null,
                            showSslConsent = false,
                            allowUntrustedSsl = false,
                        )
                    )
                }
            }
        }

    /** Updates the live host-name text and clears its local validation error. */
    fun onHostNameChanged(state: ZDOnPremiseState, hostName: String): ZDOnPremiseState =
        state.copy(hostName = hostName, errorKey = null, hostErrorKey = null)

    /** Clears loading state after the login modal is dismissed. */
    fun onLoginDismissed(state: ZDOnPremiseState): ZDOnPremiseState =
        state.copy(isConnecting = false, errorKey = null, showSslConsent = false)

    /** Applies an auth-modal failure while preserving the current active tab and URL inputs. */
    fun onLoginFailed(
        state: ZDOnPremiseState,
        error: ZDLauncherError,
    ): ZDOnPremiseState =
        state.copy(isConnecting = false, errorKey = error, showSslConsent = false)

    /** Updates the live port-number text and clears its local validation error. */
    fun onPortChanged(state: ZDOnPremiseState, port: String): ZDOnPremiseState =
        state.copy(portNumber = port, errorKey = null, portErrorKey = null)

    /** Updates the live server-address text and clears its local validation error. */
    fun onServerUrlChanged(state: ZDOnPremiseState, url: String): ZDOnPremiseState =
        state.copy(serverUrl = url, errorKey = null, serverUrlErrorKey = null)

    /** Handles the OAuth fetch response after the user allowed an untrusted certificate. */
    fun onSslConsentGranted(
        state: ZDOnPremiseState,
        rawResponse: ApiResult,
    ): ConnectOutcome {
        // An unresolvable address fails before the response is examined, so the login modal is
        // never built with an empty server URL.
        val serverUrl = resolveServerUrl(state) ?: return ConnectOutcome.UpdateForm(
            state = state.copy(
                isConnecting = false,
                errorKey = ZDLauncherError.InvalidServerAddress,
                showSslConsent = false,
            )
        )

        return when (rawResponse) {
            // ApiUnit keeps the form loading and the consent prompt hidden; it produces no login
            // or error.
            ApiUnit -> ConnectOutcome.UpdateForm(
                state = state.copy(isConnecting = true, showSslConsent = false)
            )

            is SuccessResult -> parseAuth(
                state = state,
                serverUrl = serverUrl,
                body = rawResponse.value as String,
            )

            is ApiFailure -> {
                AppLogger.tag(LOG_TAG)
                AppLogger.log("On-premise OAuth fetch failed: ${rawResponse.throwable.message}")
                // The consent prompt is offered only while untrusted SSL has not yet been allowed.
                // A certificate failure after consent falls through to a normal error, so the user
                // is never asked again in a loop.
                if (
                    rawResponse.throwable.isOnPremiseSslFailure() &&
                    !state.allowUntrustedSsl
                ) {
                    ConnectOutcome.UpdateForm(
                        state = state.copy(
                            isConnecting = false,
                            showSslConsent = true,
                            errorKey = null,
                        )
                    )
                } else {
                    ConnectOutcome.UpdateForm(
                        state = state.copy(
                            isConnecting = false,
                            showSslConsent = false,
                            errorKey = rawResponse.throwable.toOnPremiseLauncherError(),
                        )
                    )
                }
            }
        }
    }

    /** Switches the active tab and clears all field-specific validation or transport errors. */
    fun onTabChanged(state: ZDOnPremiseState, tab: OnPremiseTab): ZDOnPremiseState =
        state.copy(
            selectedTab = tab,
            errorKey = null,
            serverUrlErrorKey = null,
            hostErrorKey = null,
            portErrorKey = null,
        )

    /**
     * Resolves the current tab input into a normalized server URL, or null if the entry is empty.
     */
    fun resolveServerUrl(state: ZDOnPremiseState): String? {
        val rawServerUrl = when (state.selectedTab) {
            OnPremiseTab.WebsiteAddress -> state.serverUrl.trim()
            OnPremiseTab.HostName ->
                state.hostName.trim()
                    .stripScheme()
                    .let { host ->
                        val port = state.portNumber.trim()
                        when {
                            // An empty host yields null even when a port is filled in, and the
                            // elvis below returns null for the whole call.
                            host.isEmpty() -> null
                            port.isEmpty() -> host
                            else -> "$host:$port"
                        }
                    }
        } ?: return null

        // A blank website address trims to empty and resolves to null.
        if (rawServerUrl.isEmpty()) {
            return null
        }

        return normalizeServerUrl(rawServerUrl)
    }

    /** Converts a normalized web address into the equivalent host-name tab fields. */
    private fun parseHostDetails(serverUrl: String): HostDetails? {
        // URI throws on malformed input, which maps to null here. Empty input also gives null
        // because its host is null.
        val uri = runCatching { URI(serverUrl) }.getOrNull() ?: return null
        val hostName = uri.host?.takeIf { it.isNotBlank() } ?: return null
        val portNumber = uri.port.takeIf { it != -1 }?.toString()
        return HostDetails(
            hostName = hostName,
            portNumber = portNumber.orEmpty(),
        )
    }

    /** Removes URL schemes from host-name input so validation works on a bare host fragment. */
    private fun String.stripScheme(): String {
        // Locale.ROOT keeps the case-insensitive prefix check independent of the device locale.
        val lowered = lowercase(Locale.ROOT)
        return when {
            lowered.startsWith("https://") -> drop("https://".length).trim()
            lowered.startsWith("http://") -> drop("http://".length).trim()
            else -> this
        }
    }

    /** Trims the input, prefixes `https://` when no scheme is given and drops a trailing slash. */
    private fun normalizeServerUrl(raw: String): String {
        val value = raw.trim()
        if (value.isEmpty()) {
            return ""
        }

        val withScheme = if (
            value.startsWith("http://", ignoreCase = true) ||
            value.startsWith("https://", ignoreCase = true)
        ) {
            value
        } else {
            "https://$value"
        }

        return withScheme.removeSuffix("/")
    }

    /** Validates that the host-name tab contains a parseable host component. */
    private fun validateHostName(hostName: String): ZDLauncherError? {
        val normalized = hostName.trim().stripScheme()
        if (normalized.isEmpty()) {
            return ZDLauncherError.InvalidHostname
        }

        // The scheme is re-added because URI("host.example") parses as a path with a null host.
        val host = runCatching { URI(normalizeServerUrl(normalized)).host }.getOrNull()
        return if (host.isNullOrBlank()) {
            ZDLauncherError.InvalidHostname
        } else {
            null
        }
    }

    /** Validates the host-name tab port field, which must be a number from 1 to 65535. */
    private fun validatePort(port: String): ZDLauncherError? {
        // Unlike resolveServerUrl, Connect on the Host Name tab requires a port; a blank port is
        // rejected.
        if (port.isBlank()) {
            return ZDLauncherError.InvalidPort
        }

        // Non-numeric or overflowing input such as "99999999999" gives null and is rejected like
        // an out-of-range port.
        val portValue = port.toIntOrNull()
        return if (portValue == null || portValue !in MIN_PORT..MAX_PORT) {
            ZDLauncherError.InvalidPort
        } else {
            null
        }
    }

    /** Reads the OAuth client credentials from the server response into the login-modal inputs. */
    private fun parseAuth(
        state: ZDOnPremiseState,
        serverUrl: String,
        body: String,
    ): ConnectOutcome =
        runCatching {
            // Any failure here becomes connectionError: malformed JSON, a non-object root, a
            // missing "response" object, a non-primitive field, or a JSON null client_id or
            // client_secret.
            val response = Json
                .parseToJsonElement(body)
                .jsonObject
                .let { root ->
                    root["response"]?.jsonObject
                        ?: error("Missing OAuth response object")
                }
            // isLoading stays true while the login modal is shown. onLoginDismissed or
            // onLoginFailed clears it.
            ConnectOutcome.LaunchLogin(
                state = state.copy(
                    isConnecting = true,
                    errorKey = null,
                    showSslConsent = false,
                ),
                auth = ZDLauncherOnPremiseAuthModal(
                    serverUrl = serverUrl,
                    clientId = response["client_id"]?.jsonPrimitive?.contentOrNull
                        ?: error("Missing client_id"),
                    clientSecret = response["client_secret"]?.jsonPrimitive?.contentOrNull
                        ?: error("Missing client_secret"),
                    iamUrl = "$serverUrl/iam",
                    scopes = ZDOnPremiseSession.onPremiseOAuthScopes(
                        OnPremiseRequestUtil.buildNumber
                    ),
                ),
            )
        }.getOrElse { failure ->
            AppLogger.tag(LOG_TAG)
            AppLogger.log("On-premise OAuth parse failed: ${failure.message}")
            ConnectOutcome.UpdateForm(
                state = state.copy(
                    isConnecting = false,
                    errorKey = ZDLauncherError.ConnectionError,
                    showSslConsent = false,
                ),
            )
        }

    private companion object {
        const val LOG_TAG = "ZDOnPremiseFormController"
        const val MIN_PORT = 1
        const val MAX_PORT = 65535
    }
}
