/*
 * Pairs the URL to open with its LegalLink.
 */
package com.zoho.dashboards.zdfeature.settings.viewmodel

data class ZDPrivacySecurityOpenUrl(
    val url: String,
    val link: LegalLink
)
