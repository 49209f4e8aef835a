package com.zoho.dashboards.zdapp.launcher.deeplink

/**
 * Treats a host as the same domain when `https://<host>` equals what [transformUrl]
 * returns for it ([ZDDeepLinkDomain.isSameDomain]).
 */
object ZDDeepLinkDomain {

    fun isSameDomain(host: String?, transformUrl: (host: String) -> String): Boolean {
        // Null, empty or whitespace-only hosts are never the same domain, and transformUrl is then
        // not called.
        if (host.isNullOrBlank()) return false

        val normalizedUrl = "https://$host"

        return normalizedUrl == transformUrl(host)
    }
}
