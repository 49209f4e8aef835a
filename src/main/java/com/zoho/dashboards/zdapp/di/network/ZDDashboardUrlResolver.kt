/*
 * Builds the URLs the network layer calls from the edition, the target type and an optional
 * white-label domain. resolveDomainOnly picks the root domain, and resolveBaseUrl adds the
 * edition's server path to it. resolveHostName can then add "/public". The ZA domain is worked out
 * on its own, is never cached and checks the caller's saved-domain and on-premise-host lambdas
 * first. For signed-in users, default URLs may be rewritten through the SSO kit's transformURL.
 */
package com.zoho.dashboards.zdapp.di.network

import com.zoho.dashboards.zdapp.auth.ZDSSOKitProvider
import unnamed.Edition
import unnamed.ReportUtils
import com.zoho.zdcommon.dataModal.TargetType

/**
 * Resolves the server path, the "dashboards." domain (cached after the first
 * successful lookup) and the base, hostname and ZA domain URLs built on them.
 */
internal class ZDDashboardUrlResolver(
    private val buildType: Edition,
    private val targetType: TargetType,
    private val whiteLabelDomainUrl: String? = null,
) {

    @Volatile
    private var domainURL: String? = null

    /**
     * A WL target wins over any edition. Editions not listed give an empty path.
     */
    internal fun getServerUrlPath(): String {
        return if (targetType == TargetType.WL) {
            "wlapp/zd"
        } else when (buildType) {
            Edition.ZD, Edition.ZAD, Edition.ZA -> "zd"
            Edition.MEAPD,
            Edition.MEAP-> {
                // A build number that cannot be parsed is treated as a current build.
                val buildNumber = OnPremiseRequestUtil.buildNumber.toIntOrNull() ?: 5400

                // Example: "5300" gives "zd", while "5400" or an unparseable "abc" gives "mezd".
                if (buildNumber >= 5400) "mezd" else "zd"
            }
            else -> ""
        }
    }

    internal fun resolveDomainOnly(ssoKitProvider: ZDSSOKitProvider): String {
        val boundary = if (buildType.isMeapEdition()) "enterprise.example" else "primary.example"
        // This read takes no lock. The value is checked again under the lock so that two first
        // callers do not both do the lookup.
        domainURL?.let { return it }

        synchronized(this) {
            domainURL?.let { return it }
            val sSKit = ssoKitProvider.getSSOKit()
            val url = when {
                // White-label builds ignore the target type and cache either the white-label URL
                // or the default dashboards domain, each ending in one slash.
                buildType.isWhiteLabel() ->
                    "${whiteLabelDomainUrl ?: "https://dashboards.$boundary"}/".also { domainURL = it }

                else -> when (targetType) {
                    TargetType.Local -> "https://dashboardsqa.localprimary.example/"
                    TargetType.OnPremise -> {
                        val serverUrl = ssoKitProvider.getSSOKit(isOnPremise = true).getServerBaseUrl()
                        val baseUrl = serverUrl?.trimEnd()?.takeIf { it.isNotBlank() }
                        baseUrl?.let { serverBase ->
                            val trimmedServerBase = serverBase.trimEnd('/')
                            "$trimmedServerBase/"
                        }
                    }

                    TargetType.WL -> "${whiteLabelDomainUrl ?: "https://dashboards.$boundary"}/"
                    TargetType.IDC, TargetType.PreIDC, TargetType.Csez -> {
                        if (sSKit.isUserSignedIn()) {
                            (sSKit.transformURL("https://dashboards.$boundary/")
                                ?: "https://dashboards.$boundary/")
                        } else {
                            // Returned without caching, so a later call after sign-in can still
                            // get the transformed URL.
                            return "https://dashboards.$boundary/"
                        }
                    }
                }.also { domainURL = it }
            }
            return url ?: ""
        }
    }

    /**
     * Recomputed on every call. OnPremise never transforms the URL, even when the user is signed
     * in. MEAP editions default to the enterprise analytics host.
     */
    internal fun defaultZaDomainUrl(ssoKitProvider: ZDSSOKitProvider): String {
        return when (targetType) {
            TargetType.Local -> "https://analytics.localprimary.example"
            TargetType.WL -> {
                if (whiteLabelDomainUrl != null) whiteLabelDomainUrl
                else "https://analytics.primary.example"
            }

            else -> {
                val defaultUrl = if (buildType.isMeapEdition()) "https://analyticsplus.enterprise.example"
                else "https://analytics.primary.example"
                val ssoKit = ssoKitProvider.getSSOKit(isOnPremise = false)
                if (targetType != TargetType.OnPremise && ssoKit.isUserSignedIn()) {
                    ssoKit.transformURL(defaultUrl) ?: defaultUrl
                } else {
                    defaultUrl
                }
            }
        }
    }

    internal fun resolveBaseUrl(ssoKitProvider: ZDSSOKitProvider): String {
        val domain = resolveDomainOnly(ssoKitProvider)
        // With a blank domain the result is empty, not a bare server path.
        if (domain.isBlank()) {
            return ""
        }
        return ReportUtils.concat(domain, getServerUrlPath())
    }

    internal fun resolveHostName(ssoKitProvider: ZDSSOKitProvider, isPublic: Boolean): String {
        val base = resolveBaseUrl(ssoKitProvider)
        // With isPublic true, "/public" is added to the base URL. With an empty base the result is
        // just "/public" joined to "".
        return if(isPublic)  ReportUtils.concat(base,"/public") else base
    }

    internal fun resolveZaDomainUrl(
        ssoKitProvider: ZDSSOKitProvider,
        getSavedZaDomain: () -> String,
        getOnPremiseHost: () -> String,
    ): String {
        return when (targetType) {
            // Local uses the saved domain unless it is blank. OnPremise returns the host lambda's
            // value as it is, even when it is empty.
            TargetType.Local -> getSavedZaDomain().ifBlank { defaultZaDomainUrl(ssoKitProvider) }
            TargetType.OnPremise ->  getOnPremiseHost()
            TargetType.WL -> whiteLabelDomainUrl ?: defaultZaDomainUrl(ssoKitProvider)
            else -> defaultZaDomainUrl(ssoKitProvider)
        }
    }
}
