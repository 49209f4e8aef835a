/*
 * Sealed navigation outcomes: consent was agreed, or a URL tied to a legal link should open.
 */
package com.zoho.dashboards.zdapp.privacy.viewmodel

import com.zoho.dashboards.zdfeature.settings.viewmodel.LegalLink

sealed class ZDPrivacyConsentDestination {
    data object Agreed: ZDPrivacyConsentDestination()
    data class OpenUrl(val url: String, val link: LegalLink) : ZDPrivacyConsentDestination()
}
