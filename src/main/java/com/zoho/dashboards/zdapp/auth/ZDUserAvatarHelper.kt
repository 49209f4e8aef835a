package com.zoho.dashboards.zdapp.auth

import com.zoho.dashboards.zdapp.di.ZDAppHost
import unnamed.SsoService
import com.zoho.zdcommon.dataModal.TargetType

/**
 * Resolves profile-picture URLs on the Contacts host that matches the app's target environment.
 */
object ZDUserAvatarHelper {

    private const val DEFAULT_CONTACTS_HOST = "https://contacts.example"
    private const val LOCAL_CONTACTS_HOST = "https://contacts.local.example"

    /**
     * The on-premise kit is chosen only for the OnPremise target.
     */
    suspend fun fetchAuthHeaders(appHost: ZDAppHost): Map<String, String>? =
        appHost.ssoKitProvider.getSSOKit(isOnPremise = appHost.environmentContract.targetType == TargetType.OnPremise)
            .getAuthHeader()

    /**
     * Returns the Contacts avatar URL for [zuid], or `null` when the id is blank or no Contacts
     * host is available.
     */
    fun resolveAvatarUrl(
        appHost: ZDAppHost,
        zuid: String,
    ): String? {
        if (zuid.isBlank()) return null
        val contactsHost = resolveContactsHost(appHost) ?: return null
        return "$contactsHost/file/download?fs=thumb&ID=$zuid"
    }

    /**
     * The default kit is the cloud one; only the IDC branch reads it.
     */
    fun resolveContactsHost(
        appHost: ZDAppHost,
        cloudSsoKit: SsoService = appHost.ssoKitProvider.getSSOKit(),
    ): String? =
        resolveContactsHost(appHost.environmentContract.targetType, cloudSsoKit)

    fun resolveContactsHost(targetType: TargetType, cloudSsoKit: SsoService): String? =
        when (targetType) {
            TargetType.IDC, TargetType.PreIDC, TargetType.Csez -> {
                // transformURL is consulted only when signed in; a null result falls back to the
                // default host.
                if (cloudSsoKit.isUserSignedIn()) {
                    cloudSsoKit.transformURL(DEFAULT_CONTACTS_HOST) ?: DEFAULT_CONTACTS_HOST
                } else {
                    DEFAULT_CONTACTS_HOST
                }
            }
            TargetType.Local -> LOCAL_CONTACTS_HOST
            TargetType.WL -> DEFAULT_CONTACTS_HOST
            // On-premise has no Contacts host, so avatar URLs are always null there.
            TargetType.OnPremise -> null
        }

    /** Avatar URL for the signed-in user (cloud session first, then on-premise), or `null` when there is none. */
    fun resolveCurrentUserAvatarUrl(
        appHost: ZDAppHost
    ): String? {
        val ssoKitProvider = appHost.ssoKitProvider
        // The cloud user id is preferred; the on-premise one is used only when the cloud kit has
        // none.
        val details = ssoKitProvider.getSSOKit(false).getUserDetails()?.id
            ?: ssoKitProvider.getSSOKit(true).getUserDetails()?.id ?: return null

        return resolveAvatarUrl(
            appHost = appHost,
            zuid = details
        )
    }

}
