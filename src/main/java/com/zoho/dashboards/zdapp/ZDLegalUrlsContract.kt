package com.zoho.dashboards.zdapp

/**
 * Exposes legal policy URLs (privacy policy and terms of service).
 *
 * Default URLs are available as [DEFAULT_PRIVACY_URL] and [DEFAULT_TERMS_URL].
 */
interface ZDLegalUrlsContract {

    val privacyPolicyUrl: String

    val termsOfServiceUrl: String

    /**
     * Fallbacks for implementers; the interface never assigns them to the properties itself.
     */
    companion object {
        const val DEFAULT_PRIVACY_URL = "https://www.vendor.example/privacy.html"
        const val DEFAULT_TERMS_URL = "https://www.vendor.example/terms.html"
    }
}
